/*
 * Shows the details of one row picked by the integer "_id" extra from the launching Intent. In
 * onCreate it queries DatabaseOpenHelper.getPangGane with that id and copies the first result row
 * into labelled text views. It then closes the cursor and the helper straight away, because
 * nothing reads them after onCreate. The back image flashes and finishes the screen as on the
 * other screens.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class KomisiunInfo extends AppCompatActivity
{
    private TextView title,reeis,nayeb,monshi,ozv1,ozv2,mostanadText,mostanad;
    private ImageView back;
    private Intent reciveIntent;
    private DatabaseOpenHelper db;
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_komisiun_info);
        reciveIntent=getIntent();
        db=new DatabaseOpenHelper(KomisiunInfo.this);
        // Falls back to -1 when the Intent carries no "_id" extra, and the query result then
        // decides what is shown.
        cursor=db.getPangGane(reciveIntent.getIntExtra("_id",-1));
        title=(TextView)findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);
        reeis=(TextView)findViewById(R.id.reeis);
        reeis.setTypeface(MainActivity.tf);
        nayeb=(TextView)findViewById(R.id.nayeb);
        nayeb.setTypeface(MainActivity.tf);
        monshi=(TextView)findViewById(R.id.monshi);
        monshi.setTypeface(MainActivity.tf);
        ozv1=(TextView)findViewById(R.id.ozv1);
        ozv1.setTypeface(MainActivity.tf);
        ozv2=(TextView)findViewById(R.id.ozv2);
        ozv2.setTypeface(MainActivity.tf);
        mostanadText=(TextView)findViewById(R.id.mostanadText);
        mostanadText.setTypeface(MainActivity.tf);
        mostanad=(TextView)findViewById(R.id.mostanad);
        mostanad.setTypeface(MainActivity.tf);

        // Only the first row is used. With no rows, every view keeps the text from the layout.
        if(cursor.moveToFirst())
        {
            // Column 1 is the title suffix, columns 2 to 4 are the three role lines, column 5 is
            // the plain document text, and columns 6 and 7 are the two member lines.
            title.setText(" اطلاعات کمیسیون "+(cursor.getString(1)!=null?cursor.getString(1):""));
            reeis.setText(" رئیس : "+(cursor.getString(2)!=null?cursor.getString(2):""));
            nayeb.setText(" نائب رئیس : "+(cursor.getString(3)!=null?cursor.getString(3):""));
            monshi.setText(" منشی : "+(cursor.getString(4)!=null?cursor.getString(4):""));
            ozv1.setText(" عضو : "+(cursor.getString(6)!=null?cursor.getString(6):""));
            ozv2.setText(" عضو : "+(cursor.getString(7)!=null?cursor.getString(7):""));
            mostanad.setText((cursor.getString(5)!=null?cursor.getString(5):""));
            // Member lines are removed entirely when their column is null, while the other lines
            // stay visible with only their prefix.
            if(cursor.getString(6)==null)
                ozv1.setVisibility(View.GONE);
            if(cursor.getString(7)==null)
                ozv2.setVisibility(View.GONE);
        }
        // Closing here, before the listener is set, works because every value has already been
        // copied into the views.
        cursor.close();
        db.close();

        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The highlight is cleared after 150 ms while finish() closes the screen at once.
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
    }
}
