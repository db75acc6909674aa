/*
 * Shows a menu of five layouts that pulse in opacity, each opening KomisiunInfo with its own
 * integer "_id" extra. KomisiunInfo hands that number to DatabaseOpenHelper.getPangGane, so each
 * layout's number has to match the row meant for it. The mapping is not in layout order: sabt
 * gives 2, copy gives 1, bazrasi gives 3, pardakht gives 4 and taeid gives 5. The back image
 * closes the screen the same way as on the other screens.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Komisiun extends Activity
{
    /**
     * The text views are looked up only to set their typeface; their text comes from the layout.
     */
    private TextView title,sabtName,copy,bazrasi,taeid,pardakht;
    private ImageView back;
    private LinearLayout sabtLayout,copyLayout,bazrasiLayout,taeidLayout,pardakhtLayout;
    private AlphaAnimation alphaAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_komisiun);
        title=(TextView)findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A translucent white flash on the back image, cleared 150 ms later, while
                // finish() runs right away.
                back.setBackgroundColor(Color.argb(100,255,255,255));
                back.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        back.setBackgroundColor(Color.argb(0,255,255,255));
                    }
                },150);
                finish();
            }
        });
        // One AlphaAnimation instance pulses from full to half opacity each second and repeats
        // without end. Because all five layouts share this instance, they pulse in step.
        alphaAnimation=new AlphaAnimation(1,0.5f);
        // INFINITE with the default RESTART mode means each one-second cycle jumps back to full
        // opacity instead of fading back up.
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setDuration(1000);
        sabtName=(TextView)findViewById(R.id.sabtName);
        sabtName.setTypeface(MainActivity.tf);
        copy=(TextView)findViewById(R.id.copy);
        copy.setTypeface(MainActivity.tf);
        bazrasi=(TextView)findViewById(R.id.bazrasi);
        bazrasi.setTypeface(MainActivity.tf);
        taeid=(TextView)findViewById(R.id.taeid);
        taeid.setTypeface(MainActivity.tf);
        pardakht=(TextView)findViewById(R.id.pardakht);
        pardakht.setTypeface(MainActivity.tf);

        sabtLayout=(LinearLayout)findViewById(R.id.sabtLayout);
        copyLayout=(LinearLayout)findViewById(R.id.copyLayout);
        bazrasiLayout=(LinearLayout)findViewById(R.id.bazrasiLayout);
        taeidLayout=(LinearLayout)findViewById(R.id.taeidLayout);
        pardakhtLayout=(LinearLayout)findViewById(R.id.pardakhtLayout);
        // The pulse is started in onCreate, so it runs from the moment the menu is shown.
        sabtLayout.startAnimation(alphaAnimation);
        copyLayout.startAnimation(alphaAnimation);
        bazrasiLayout.startAnimation(alphaAnimation);
        taeidLayout.startAnimation(alphaAnimation);
        pardakhtLayout.startAnimation(alphaAnimation);

        // Each tap builds a new Intent and starts KomisiunInfo on top of this screen, so returning
        // from it shows the menu again.
        sabtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Number 2 here; changing any of these five numbers changes which row KomisiunInfo
                // loads.
                Intent intent=new Intent(Komisiun.this,KomisiunInfo.class);
                intent.putExtra("_id",2);
                startActivity(intent);
            }
        });
        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(Komisiun.this,KomisiunInfo.class);
                intent.putExtra("_id",1);
                startActivity(intent);
            }
        });
        bazrasiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(Komisiun.this,KomisiunInfo.class);
                intent.putExtra("_id",3);
                startActivity(intent);
            }
        });
        // taeid sends 5 and pardakht below sends 4, the reverse of their order in the code.
        taeidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(Komisiun.this,KomisiunInfo.class);
                intent.putExtra("_id",5);
                startActivity(intent);
            }
        });
        pardakhtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(Komisiun.this,KomisiunInfo.class);
                intent.putExtra("_id",4);
                startActivity(intent);
            }
        });
    }
}
