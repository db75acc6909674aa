package com.web.hoonam.jafari.etehadiyekharobar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: opens the activity that the manifest names as launcher
 * and prints what the home screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity named in the manifest. This is null when no activity is marked as
        // launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // 2 s lets posted start-up work finish before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("title: " + ((TextView) home.findViewById(R.id.title)).getText());
        // The six home tiles, in the order MainActivityTest clicks them.
        int[] tiles = {R.id.azaHeyatText, R.id.parvaneText, R.id.mobasheratText,
                R.id.pangGaneText, R.id.hashtomText, R.id.azaText};
        for (int tile : tiles)
            System.out.println("tile: " + ((TextView) home.findViewById(tile)).getText());
    }
}
