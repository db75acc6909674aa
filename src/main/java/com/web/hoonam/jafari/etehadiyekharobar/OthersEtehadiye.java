/*
 * Lists records from DatabaseOpenHelper and narrows them by the text typed into the name field.
 * Tapping a row opens OtherEtehadiyeInfo. The activity keeps one open cursor and one helper for
 * its lifetime. Search and refresh each close the current cursor, fetch a new one and wrap it in a
 * new MyAdapter, and onDestroy closes whichever cursor is current, then the helper. The row-click
 * listener reads that same cursor field, so a tapped position is looked up in the list currently
 * on screen.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class OthersEtehadiye extends Activity {

    private ImageView back;
    private ListView listView;
    private TextView title,search,refresh;
    private LinearLayout searchLayout,refreshLayout;
    private EditText name;
    private Cursor cursor;
    /**
     * Replaced, not refreshed, every time the cursor changes, so it always wraps the cursor held
     * in the activity field.
     */
    MyAdapter adapter;
    private DatabaseOpenHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_etehadiye);
        // ADJUST_PAN shifts the window so the focused name field stays visible when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        db = new DatabaseOpenHelper(OthersEtehadiye.this);

        title = (TextView)findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);
        search = (TextView)findViewById(R.id.search);
        search.setTypeface(MainActivity.tf);
        refresh = (TextView)findViewById(R.id.refresh);
        refresh.setTypeface(MainActivity.tf);
        name = (EditText)findViewById(R.id.name);
        name.setTypeface(MainActivity.tf);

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
        // The listener is installed before cursor is first assigned. That order works because
        // cursor is only read when a row is clicked, and by then it holds the adapter's cursor.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                 Intent intent = new Intent(OthersEtehadiye.this,OtherEtehadiyeInfo.class);
                // Column 0 of the row is sent as the "_id" extra that OtherEtehadiyeInfo reads. If
                // moveToPosition fails, no activity is started.
                if (cursor.moveToPosition(position)){
                    intent.putExtra("_id", cursor.getInt(0));
                    startActivity(intent);
                }
            }
        });
        // The no-argument query loads the unfiltered list shown when the screen first opens.
        cursor = db.getOthersEtehadiye();
        adapter = new MyAdapter(OthersEtehadiye.this,R.layout.aza_items,cursor);
        listView.setAdapter(adapter);

        searchLayout = (LinearLayout)findViewById(R.id.searchLayout);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Touch feedback only: the label turns rgb(11,143,202) and returns to
                // rgb(255,45,45) after 150 ms, whatever the query returns.
                search.setBackgroundColor(Color.rgb(11,143,202));
                search.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        search.setBackgroundColor(Color.rgb(255,45,45));
                    }
                },150);
                // Each search replaces both fields; the earlier cursor is closed first.
                cursor.close();
                // The typed text is passed as is, including an empty string. How it matches rows
                // is decided by the String overload in DatabaseOpenHelper.
                cursor = db.getOthersEtehadiye(name.getText().toString());
                adapter = new MyAdapter(OthersEtehadiye.this,R.layout.aza_items,cursor);
                listView.setAdapter(adapter);
                
            }
        });

        refreshLayout = (LinearLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh.setBackgroundColor(Color.rgb(11,143,202));
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setBackgroundColor(Color.rgb(255,45,45));
                    }
                },150);
                // Same swap as search, but back to the unfiltered query. This undoes a filter
                // while leaving the name field's text in place.
                cursor.close();
                cursor = db.getOthersEtehadiye();
                 adapter = new MyAdapter(OthersEtehadiye.this,R.layout.aza_items,cursor);
                listView.setAdapter(adapter);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursor currently held, which after any search or refresh is the latest one.
        cursor.close();
        db.close();
    }

    /**
     * Backs an ArrayAdapter with a Cursor. The superclass is given no items, so getCount and
     * getView are overridden to read rows straight from the cursor passed in. The adapter never
     * closes that cursor; the activity does.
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
            // Reports the cursor's row count, with any count not above zero returned as 0.
            return cursor.getCount() > 0 ? cursor.getCount() : 0;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            // convertView is ignored, so a new row view is inflated on every call. Because of
            // this, the entrance animation below replays whenever a row is bound again, such as
            // when it scrolls back into view.
            final View item = LayoutInflater.from(context).inflate(R.layout.other_etehadiye, parent, false);

            TextView name = (TextView) item.findViewById(R.id.name2);
            name.setTypeface(MainActivity.tf);
            if (cursor.moveToPosition(position)) {
                name.setText((cursor.getString(1)) != null ? cursor.getString(1) : "");
            }

            final Animation slideIn = AnimationUtils.loadAnimation(OthersEtehadiye.this, android.R.anim.slide_in_left);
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
