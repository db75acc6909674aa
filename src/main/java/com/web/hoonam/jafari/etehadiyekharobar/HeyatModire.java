/*
 * Shows a scrolling list of rows read through DatabaseOpenHelper.getHeyatModire(), one list item
 * per cursor row. onCreate opens the helper and the cursor and hands the cursor to the inner
 * adapter. The adapter reads the cursor each time the list asks for a row, so both stay open for
 * the whole life of the screen and are closed only in onDestroy. Each row shows two joined name
 * columns, two labelled columns and a picture loaded from assets by the row's id. Each row slides
 * in from the left, with a delay that depends on its position.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class HeyatModire extends Activity
{
    private TextView title;
    private ImageView back;
    private ListView listHeyatModire;
    /**
     * Kept as fields rather than locals so onDestroy can close them once the list no longer needs
     * the cursor.
     */
    private DatabaseOpenHelper db;
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heyat_modire);
        title=(TextView)findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping back flashes a translucent white highlight and schedules clearing it 150
                // ms later, while finish() closes the screen at once.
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
        listHeyatModire=(ListView)findViewById(R.id.listView);
        db=new DatabaseOpenHelper(HeyatModire.this);
        cursor=db.getHeyatModire();
        MyAdapter adapter=new MyAdapter(this,R.layout.heyat_modire_item_layout,cursor);
        listHeyatModire.setAdapter(adapter);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        cursor.close();
        db.close();
    }
    private class MyAdapter extends ArrayAdapter<String>
    {
        private Context context;
        private Cursor cursor;

        public MyAdapter(Context context,int resource,Cursor cursor){
            // No item list is passed to ArrayAdapter, so the row count comes only from the
            // overridden getCount and the row data only from the cursor.
            super(context,resource);
            this.context=context;
            this.cursor=cursor;
        }

        @Override
        public int getCount() {
            // Returns the cursor's row count as it is, so an empty query result gives an empty
            // list.
            if(cursor.getCount()>0)
                return cursor.getCount();
            else
                return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view= LayoutInflater.from(context).inflate(R.layout.heyat_modire_item_layout,parent,false);
            final TextView name=(TextView)view.findViewById(R.id.name1);
            name.setTypeface(MainActivity.tf);
            TextView semat=(TextView)view.findViewById(R.id.semat);
            semat.setTypeface(MainActivity.tf);
            TextView tel=(TextView)view.findViewById(R.id.tel);
            tel.setTypeface(MainActivity.tf);
            ImageView pic=(ImageView)view.findViewById(R.id.pic);
            // moveToPosition returns false for a position outside the result, and the row then
            // keeps the inflated layout's default texts and image.
            if(cursor.moveToPosition(position))
            {
                // Null columns become empty strings before joining, so null and "X" give " X"
                // instead of "null X".
                name.setText((cursor.getString(1)!=null?cursor.getString(1):"")+" "+(cursor.getString(2)!=null?cursor.getString(2):""));
                semat.setText(" سمت : "+(cursor.getString(3)!=null?cursor.getString(3):""));
                tel.setText(" تلفن : "+(cursor.getString(4)!=null?cursor.getString(4):""));
                // Column 0 picks the asset, so id 7 maps to images/heyatModire/a7.jpg. If that
                // asset is missing, the IOException is only printed and the picture keeps its
                // layout default.
                String path="images/heyatModire/a" + cursor.getInt(0) + ".jpg";
                try
                {
                    InputStream inputStream=context.getAssets().open(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    pic.setImageBitmap(bitmap);
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            // Uses the platform's slide_in_left animation, lengthened to one second.
            final Animation slideIn= AnimationUtils.loadAnimation(HeyatModire.this,android.R.anim.slide_in_left);
            slideIn.setDuration(1000);
            final View visibleView=view;
            // The row is hidden until its delayed animation starts, so it does not show in place
            // first and then jump.
            visibleView.setVisibility(View.INVISIBLE);
            // The delay is 150*(position%6) ms, for example 0 ms for position 0, 600 ms for 4 and
            // 0 again for 6. The stagger therefore repeats every six rows and never exceeds 750
            // ms.
            view.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    visibleView.startAnimation(slideIn);
                    visibleView.setVisibility(View.VISIBLE);
                }
            },(150*(position%6)));
            return view;
        }
    }
}
