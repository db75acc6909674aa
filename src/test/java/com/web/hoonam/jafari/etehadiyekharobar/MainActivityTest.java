/*
 * Exercises the home screen under Robolectric: its tiles, its drawer menu and back handling, the
 * drawer rows, the contact dialog, and sharing the installed APK. Tiles and drawer rows are
 * checked through the intents the activity starts. The Forms row and share work on threads of
 * their own, so those tests poll for a started intent. setUp idles two seconds so delayed startup
 * work has run before any view is read.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;
    private DrawerLayout drawer;
    private ListView drawerList;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tiles are asserted visible later, which holds only after the delayed startup work has
        // run.
        idle(2000);
        drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawerList = (ListView) home.findViewById(R.id.left_drawer);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the drawer's slide to its end, as the frames that draw it would. */
    private void settle() {
        // Time alone does not advance the drawer's scroller here. computeScroll is called by hand,
        // and the second idle lets the open or closed callbacks run.
        idle(1000);
        drawer.computeScroll();
        idle(100);
    }

    private Class<?> nextStarted() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return classOf(intent);
    }

    /**
     * Package-private so DatabaseScreensTest can reuse it. A missing class becomes an
     * AssertionError, so callers need no throws clause.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachTileSlidesInAndStartsItsScreen() {
        int[][] tiles = {{R.id.azaHeyatLayout, R.id.azaHeyatText}, {R.id.parvaneLayout, R.id.parvaneText},
                {R.id.mobasheratLayout, R.id.mobasheratText}, {R.id.pangGaneLayout, R.id.pangGaneText},
                {R.id.hashtomLayout, R.id.hashtomText}, {R.id.azaLayout, R.id.azaText}};
        Class<?>[] screens = {HeyatModire.class, ParvaneKasb.class, Mobasherat.class, Komisiun.class,
                Hashtom.class, Aza.class};
        for (int i = 0; i < tiles.length; i++) {
            View tile = home.findViewById(tiles[i][0]);
            assertEquals(View.VISIBLE, tile.getVisibility());
            tile.performClick();
            assertEquals(screens[i], nextStarted());
            idle(200);
            // Two hundred ms after the click, the tile's text color has turned black.
            assertEquals(Color.BLACK, ((TextView) home.findViewById(tiles[i][1])).getCurrentTextColor());
        }
    }

    @Test
    public void menuTogglesTheDrawerAndBackClosesItBeforeLeaving() {
        View menu = home.findViewById(R.id.menu);
        menu.performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(drawerList));
        menu.performClick();
        settle();
        assertFalse(drawer.isDrawerOpen(drawerList));

        menu.performClick();
        settle();
        // The first back press only closes the open drawer and leaves the activity running; the
        // second back press finishes it.
        home.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(drawerList));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerRowsShowTheirIconsAndStartTheirScreens() throws Exception {
        // Six drawer rows, and each must show an icon drawable.
        assertEquals(6, drawerList.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            View row = drawerList.getAdapter().getView(i, null, drawerList);
            assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        }
        Class<?>[] screens = {About.class, Darsad.class, OthersEtehadiye.class, Forms.class, Quiz.class,
                BadProduct.class};
        for (int i = 0; i < screens.length; i++) {
            // Passes i as both position and id, so rows are told apart by position.
            drawerList.performItemClick(null, i, i);
            // Row 3 shows the shared static progress dialog at once, and then starts Forms off the
            // main thread. The loop polls up to 100 times with a 20 ms sleep (about 2 s) until the
            // intent appears.
            if (i == 3) {
                assertTrue(MainActivity.progressDialog.isShowing());
                assertEquals(MainActivity.progressDialog, ShadowProgressDialog.getLatestDialog());
                // Forms is started from a thread of its own
                for (int wait = 0; wait < 100 && shadowOf(home).peekNextStartedActivity() == null; wait++)
                    Thread.sleep(20);
            }
            assertEquals(screens[i], nextStarted());
        }
    }

    @Test
    public void contactOpensItsDialog() {
        home.findViewById(R.id.polText).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.search));
    }

    @Test
    public void shareOffersTheApkOnceItIsWhollyCopied() throws Exception {
        // The installed APK's bytes are the reference the copy must match.
        byte[] apk = Files.readAllBytes(new File(home.getApplicationInfo().publicSourceDir).toPath());
        File out = new File(home.getExternalFilesDir(null), "EtehadiyeKharoBar.apk");
        home.findViewById(R.id.share).performClick();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        // the copy runs on a thread of its own, which offers the file when it is done
        for (int wait = 0; wait < 100 && shadowOf(home).peekNextStartedActivity() == null; wait++)
            Thread.sleep(20);
        // Compared byte for byte only after the chooser was started, so the file must be wholly
        // copied before it is offered.
        assertArrayEquals(apk, Files.readAllBytes(out.toPath()));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent carries the copied file's Uri in EXTRA_STREAM, not the installed APK's
        // path.
        assertEquals(Uri.fromFile(out), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Running pending main-looper work lets the progress dialog close, and the next line
        // checks that it did.
        idle(0);
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }
}
