/*
 * Covers the screens that show fixed content: each one closes from its back button, pages are
 * loaded from files or built HTML, taps open the expected dialogs, and menu entries carry endless
 * animations. open() runs a screen through setup() and then lets 100 ms of main-looper work run,
 * so posted and delayed tasks have taken effect before any check.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Without this idle, work the screen posts during creation, such as starting the entry
        // animations, would not have run when the assertions look.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static String loadedPage(WebView webView) throws Exception {
        // The loaded URL is also the failure message, so a non-file URL shows what was loaded
        // instead.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///"));
        return new String(Files.readAllBytes(new File(url.substring("file:///".length())).toPath()),
                StandardCharsets.UTF_8);
    }

    /** Clicks the view and returns the dialog that it opened. */
    private static AlertDialog dialogOf(View view) {
        // Clearing first means the latest dialog can only be one this click opened, not one left
        // from an earlier step.
        ShadowAlertDialog.reset();
        view.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertPulses(Activity screen, int... layouts) {
        for (int layout : layouts) {
            Animation pulse = screen.findViewById(layout).getAnimation();
            assertNotNull(pulse);
            assertEquals(Animation.INFINITE, pulse.getRepeatCount());
        }
    }

    @Test
    public void everyScreenClosesOnItsBackButton() {
        // All fourteen screens must have a view with id back.
        Class<?>[] screens = {About.class, Darsad.class, Forms.class, Hashtom.class, ParvaneKasb.class,
                Mobasherat.class, Komisiun.class, KomisiunInfo.class, HeyatModire.class, Aza.class,
                BadProduct.class, OthersEtehadiye.class, OtherEtehadiyeInfo.class, Quiz.class};
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            activity.findViewById(R.id.back).performClick();
            // The simple class name is the failure message, so a failing loop step names its
            // screen.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void aboutShowsTheMessageTheHistoryAndTheCredit() throws Exception {
        About about = open(About.class);
        assertTrue(loadedPage((WebView) about.findViewById(R.id.webView)).contains("پیام رئیس اتحادیه"));

        AlertDialog history = dialogOf(about.findViewById(R.id.tarikhcheText));
        assertTrue(loadedPage((WebView) history.findViewById(R.id.WebView1)).contains("تاریخچه اتحادیه"));

        AlertDialog credit = dialogOf(about.findViewById(R.id.hoonam));
        assertNotNull(credit.findViewById(R.id.hoonam));
    }

    @Test
    public void imagePagesShowEveryImageOfTheirFolder() throws Exception {
        // Darsad is read from the URL it loaded, while Forms and Hashtom are read from the HTML
        // string they passed to loadDataWithBaseURL.
        String page = loadedPage((WebView) open(Darsad.class).findViewById(R.id.webView));
        assertTrue(page, page.contains("<img src=\"file:///android_asset/images/darsad/a1.jpg\"/>"));
        // Each folder holds one image, so the absence of a2.jpg shows the tag loop stops at the
        // entry count.
        assertFalse(page, page.contains("a2.jpg"));

        String[] folders = {"forms", "hashtom"};
        Activity[] screens = {open(Forms.class), open(Hashtom.class)};
        for (int i = 0; i < screens.length; i++) {
            WebView webView = (WebView) screens[i].findViewById(R.id.webView);
            String data = shadowOf(webView).getLastLoadDataWithBaseURL().data;
            assertTrue(data, data.contains("<img src=\"file:///android_asset/images/" + folders[i] + "/a1.jpg\"/>"));
            assertFalse(data, data.contains("a2.jpg"));
        }
    }

    @Test
    public void formsDismissesTheHomeScreensLoadingDialogOnceLoaded() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.progressDialog = ProgressDialog.show(home, "", "...");
        Forms forms = open(Forms.class);
        // The dialog is still showing after setup because the host does not finish loading the
        // page by itself.
        assertTrue(MainActivity.progressDialog.isShowing());
        // the host reports the page as loaded
        WebView webView = (WebView) forms.findViewById(R.id.webView);
        // Calling the client's onPageFinished by hand stands for the page completing its load.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/");
        assertFalse(MainActivity.progressDialog.isShowing());
    }

    @Test
    public void licenceStepsPulseAndOpenTheirDialogs() {
        ParvaneKasb licence = open(ParvaneKasb.class);
        assertPulses(licence, R.id.sabtLayout, R.id.copyLayout, R.id.taeidLayout, R.id.pardakhtLayout);

        AlertDialog sabt = dialogOf(licence.findViewById(R.id.sabtLayout));
        assertNotNull(sabt.findViewById(R.id.textView3));
        // Each dialog is identified by a view that only its own layout contains, and refresh's
        // absence rules out the madrak layout.
        assertNull(sabt.findViewById(R.id.refresh));
        assertNotNull(dialogOf(licence.findViewById(R.id.copyLayout)).findViewById(R.id.TextView04));
        assertNotNull(dialogOf(licence.findViewById(R.id.taeidLayout)).findViewById(R.id.TextView05));
        assertNotNull(dialogOf(licence.findViewById(R.id.pardakhtLayout)).findViewById(R.id.TextView01));

        ShadowAlertDialog.reset();
        View bazrasi = licence.findViewById(R.id.bazrasiLayout);
        assertEquals(View.VISIBLE, bazrasi.getVisibility());
        bazrasi.performClick();
        // The bazrasi entry is visible, but tapping it opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void agencyEntriesOpenTheirDialogs() {
        Mobasherat agency = open(Mobasherat.class);
        assertPulses(agency, R.id.madrakLayout, R.id.taeidLayout);
        AlertDialog madrak = dialogOf(agency.findViewById(R.id.madrakLayout));
        assertNotNull(madrak.findViewById(R.id.refresh));
        AlertDialog taeid = dialogOf(agency.findViewById(R.id.taeidLayout));
        assertNotNull(taeid.findViewById(R.id.TextView02));
        // textView3 belongs to the licence's sabt dialog, so its absence shows taeid inflates a
        // different layout.
        assertNull(taeid.findViewById(R.id.textView3));
    }

    @Test
    public void commissionsMenuPulses() {
        assertPulses(open(Komisiun.class), R.id.sabtLayout, R.id.copyLayout, R.id.bazrasiLayout,
                R.id.taeidLayout, R.id.pardakhtLayout);
    }
}
