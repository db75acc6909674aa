/*
 * Presents a screen of panels, four of which pulse in opacity. Tapping one of these four opens an
 * AlertDialog built from its own layout resource. Each tap inflates that layout afresh, applies
 * MainActivity.tf to its TextViews by ID and shows the dialog, so nothing carries over between
 * taps. The screen reads and writes no data; all dialog text comes from the layouts. The back
 * image only closes the activity.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ParvaneKasb extends Activity {

    private ImageView back;
    private TextView title,sabtName,copy,taeid,pardakht,bazrasi;
    /**
     * One animation object shared by all four pulsing panels, so changing its duration or values
     * affects every one of them.
     */
    private AlphaAnimation alphaAnimation;
    private LinearLayout sabtLayout,copyLayout,bazrasiLayout,taeidLayout,pardakhtLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parvane_kasb);

        title = (TextView)findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);

        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same back-button feedback as elsewhere: the highlight is cleared 150 ms later
                // while finish() runs immediately.
                back.setBackgroundColor(Color.argb(100,255,255,255));
                back.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        back.setBackgroundColor(Color.argb(0,255,255,255));
                    }
                },150);
                finish();
            }
        });

        // Fades from full opacity to half over 1000 ms. With INFINITE repeat and the default
        // RESTART mode, each cycle snaps back to full opacity and fades again.
        alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setDuration(1000);

        sabtName = (TextView)findViewById(R.id.sabtName);
        sabtName.setTypeface(MainActivity.tf);
        copy = (TextView)findViewById(R.id.copy);
        copy.setTypeface(MainActivity.tf);
        bazrasi = (TextView)findViewById(R.id.bazrasi);
        bazrasi.setTypeface(MainActivity.tf);
        taeid = (TextView)findViewById(R.id.taeid);
        taeid.setTypeface(MainActivity.tf);
        pardakht = (TextView)findViewById(R.id.pardakht);
        pardakht.setTypeface(MainActivity.tf);

        // Panel containers whose click listeners open the dialogs. The TextViews fetched above
        // only receive the typeface.
        sabtLayout = (LinearLayout)findViewById(R.id.sabtLayout);
        copyLayout = (LinearLayout)findViewById(R.id.copyLayout);
        bazrasiLayout = (LinearLayout)findViewById(R.id.bazrasiLayout);
        taeidLayout = (LinearLayout)findViewById(R.id.taeidLayout);
        pardakhtLayout = (LinearLayout)findViewById(R.id.pardakhtLayout);

        // Started in onCreate, so the pulse begins as soon as the layout is shown. It never stops
        // on its own, since the repeat count is infinite.
        sabtLayout.startAnimation(alphaAnimation);
        copyLayout.startAnimation(alphaAnimation);
        taeidLayout.startAnimation(alphaAnimation);
        pardakhtLayout.startAnimation(alphaAnimation);

        sabtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder and view are made on every tap. The dialog is not kept in a field,
                // so this activity holds no reference to it after show().
                final AlertDialog.Builder builder = new AlertDialog.Builder(ParvaneKasb.this);
                // Inflated with a null root and attachToRoot false, so the view reaches setView
                // without a parent. The root element's layout params are not resolved against any
                // parent here.
                LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(ParvaneKasb.this).inflate(R.layout.sabt_name,
                        null,false);
                // These IDs are looked up inside the inflated dialog layout, not the activity's
                // view tree. Names like search therefore refer to the dialog's own views.
                TextView textView1 = (TextView)linearLayout.findViewById(R.id.search);
                textView1.setTypeface(MainActivity.tf);
                TextView textView2 = (TextView)linearLayout.findViewById(R.id.textView2);
                textView2.setTypeface(MainActivity.tf);
                TextView textView3 = (TextView)linearLayout.findViewById(R.id.textView3);
                textView3.setTypeface(MainActivity.tf);
                builder.setView(linearLayout);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the first panel, using copy_layout, which has seven TextViews to
                // style.
                final AlertDialog.Builder builder = new AlertDialog.Builder(ParvaneKasb.this);
                LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(ParvaneKasb.this).inflate(R.layout.copy_layout,
                        null,false);
                TextView textView1 = (TextView)linearLayout.findViewById(R.id.search);
                textView1.setTypeface(MainActivity.tf);
                TextView textView2 = (TextView)linearLayout.findViewById(R.id.textView2);
                textView2.setTypeface(MainActivity.tf);
                TextView textView3 = (TextView)linearLayout.findViewById(R.id.textView3);
                textView3.setTypeface(MainActivity.tf);

                // findViewById returns null if copy_layout lacks one of these IDs, and setTypeface
                // would then fail. The layout must keep every ID listed here.
                TextView textView4 = (TextView)linearLayout.findViewById(R.id.refresh);
                textView4.setTypeface(MainActivity.tf);
                TextView textView5 = (TextView)linearLayout.findViewById(R.id.TextView02);
                textView5.setTypeface(MainActivity.tf);
                TextView textView6 = (TextView)linearLayout.findViewById(R.id.TextView03);
                textView6.setTypeface(MainActivity.tf);
                TextView textView7 = (TextView)linearLayout.findViewById(R.id.TextView04);
                textView7.setTypeface(MainActivity.tf);

                builder.setView(linearLayout);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        taeidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taeid_layout is styled the same way, with five TextViews ending at TextView05.
                final AlertDialog.Builder builder = new AlertDialog.Builder(ParvaneKasb.this);
                LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(ParvaneKasb.this).inflate(R.layout.taeid_layout,
                        null,false);
                TextView textView1 = (TextView)linearLayout.findViewById(R.id.search);
                textView1.setTypeface(MainActivity.tf);
                TextView textView2 = (TextView)linearLayout.findViewById(R.id.textView2);
                textView2.setTypeface(MainActivity.tf);
                TextView textView3 = (TextView)linearLayout.findViewById(R.id.textView3);
                textView3.setTypeface(MainActivity.tf);
                TextView textView4 = (TextView)linearLayout.findViewById(R.id.refresh);
                textView4.setTypeface(MainActivity.tf);
                TextView textView5 = (TextView)linearLayout.findViewById(R.id.TextView05);
                textView5.setTypeface(MainActivity.tf);

                builder.setView(linearLayout);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        pardakhtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pardakht_layout gets six TextViews: the three shared IDs, then TextView01 to
                // TextView03.
                final AlertDialog.Builder builder = new AlertDialog.Builder(ParvaneKasb.this);
                LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(ParvaneKasb.this).inflate(R.layout.pardakht_layout,
                        null,false);
                TextView textView1 = (TextView)linearLayout.findViewById(R.id.search);
                textView1.setTypeface(MainActivity.tf);
                TextView textView2 = (TextView)linearLayout.findViewById(R.id.textView2);
                textView2.setTypeface(MainActivity.tf);
                TextView textView3 = (TextView)linearLayout.findViewById(R.id.textView3);
                textView3.setTypeface(MainActivity.tf);
                TextView textView4 = (TextView)linearLayout.findViewById(R.id.TextView01);
                textView4.setTypeface(MainActivity.tf);
                TextView textView5 = (TextView)linearLayout.findViewById(R.id.TextView02);
                textView5.setTypeface(MainActivity.tf);
                TextView textView6 = (TextView)linearLayout.findViewById(R.id.TextView03);
                textView6.setTypeface(MainActivity.tf);

                builder.setView(linearLayout);
                // create() then show() puts the dialog on screen at once over this activity.
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }
}
