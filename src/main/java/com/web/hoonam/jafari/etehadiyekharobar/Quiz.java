/*
 * Shows a list of two-field rows loaded by DatabaseOpenHelper.getQuiz(). onCreate opens one helper
 * and one cursor and hands the cursor to MyAdapter, which reads rows by position; onDestroy closes
 * both. Each row has an image that opens and shuts a hidden section of that row.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class Quiz extends Activity {

    private ImageView back;
    private TextView title;
    private Cursor cursor;
    private ListView listView;
    MyAdapter adapter;
    private DatabaseOpenHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        db = new DatabaseOpenHelper(Quiz.this);

        title = (TextView)findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);

        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        listView = (ListView)findViewById(R.id.listView);
        // Loaded once. This screen has no search or refresh, so this cursor stays open until
        // onDestroy.
        cursor = db.getQuiz();
        adapter = new MyAdapter(Quiz.this,R.layout.aza_items,cursor);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cursor.close();
        db.close();
    }
    /**
     * Same cursor-backed ArrayAdapter as in OthersEtehadiye, but it inflates quiz_items and adds
     * an expand toggle to each row.
     */
    private class MyAdapter extends ArrayAdapter<String> {

        private Context context;
        private Cursor cursor;

        public MyAdapter(Context context, int resource, Cursor cursor) {
            super(context, resource);
            this.context = context;
            this.cursor = cursor;
        }

        @Override
        public int getCount() {
            // Row count of the cursor, or 0 when the count is not above zero.
            return cursor.getCount() > 0 ? cursor.getCount() : 0;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            final View item = LayoutInflater.from(context).inflate(R.layout.quiz_items, parent, false);

            final LinearLayout hideLayout = (LinearLayout)item.findViewById(R.id.hideLayout);

            final ImageView pic = (ImageView)item.findViewById(R.id.pic);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle keys off hideLayout's current visibility. GONE becomes VISIBLE
                    // with ic_sign, and anything else becomes GONE with ic_plas. This state lives
                    // only in this freshly inflated view, so a row bound again starts from the
                    // layout's default.
                    if (hideLayout.getVisibility() == View.GONE){
                        pic.setImageResource(R.drawable.ic_sign);
                        hideLayout.setVisibility(View.VISIBLE);
                    } else {
                        pic.setImageResource(R.drawable.ic_plas);
                        hideLayout.setVisibility(View.GONE);
                    }
                }
            });


            TextView name = (TextView) item.findViewById(R.id.name1);
            name.setTypeface(MainActivity.tf);
            TextView raste = (TextView)item.findViewById(R.id.raste1);
            raste.setTypeface(MainActivity.tf);
            if (cursor.moveToPosition(position)) {
                // Column 1 fills the first field and column 2 the second. A null value leaves just
                // the label prefix.
                name.setText( " سوال : " + ((cursor.getString(1))!=null?cursor.getString(1):""));
                raste.setText(" جواب : " + ((cursor.getString(2))!=null?cursor.getString(2):""));
            }

            final Animation slideIn = AnimationUtils.loadAnimation(Quiz.this, android.R.anim.slide_in_left);
            slideIn.setDuration(1000);

            item.setVisibility(View.INVISIBLE);
            item.postDelayed(new Runnable() {
                @Override
                public void run() {
                    item.startAnimation(slideIn);
                    item.setVisibility(View.VISIBLE);
                }
            }, (position % 6) * 150);

            return item;

        }
    }
}
