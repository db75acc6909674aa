/*
 * Lists member rows from the database and lets the user narrow them by four text fields. onCreate
 * opens a DatabaseOpenHelper, fills the raste autocomplete with the distinct values from getRaste,
 * and binds the full getAza result to the list through the inner MyAdapter. Search and refresh
 * each close the current cursor, run a new query and bind a fresh adapter over it. The cursor
 * field holds the one result in use, and onDestroy closes it along with the helper.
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class Aza extends Activity {
    private TextView title,search,refresh;
    private ImageView back;
    private LinearLayout searchLayout,refreshLayout;
    private DatabaseOpenHelper db;
    /**
     * The cursor bound to the list right now. It is closed before each replacement and again in
     * onDestroy.
     */
    private Cursor cursor;
    private MyAdapter adapter;
    private ListView listView;
    private EditText name,parvane,address;
    private AutoCompleteTextView raste;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aza);
        // ADJUST_PAN pans the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        db=new DatabaseOpenHelper(this);

        title = (TextView) findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);

        search = (TextView) findViewById(R.id.search);
        search.setTypeface(MainActivity.tf);

        refresh = (TextView) findViewById(R.id.refresh);
        refresh.setTypeface(MainActivity.tf);

        name=(EditText)findViewById(R.id.name);
        name.setTypeface(MainActivity.tf);

        raste=(AutoCompleteTextView)findViewById(R.id.raste);
        raste.setTypeface(MainActivity.tf);
        // getRaste returns one row per distinct Raste value, and the array is sized to that row
        // count.
        Cursor c=db.getRaste();
        String[] list=new String[c.getCount()];
        // An empty cursor fails moveToFirst, and the autocomplete then gets a zero-length list.
        if(c.moveToFirst()){
            for(int z=0;z<c.getCount();z++){
                list[z]=c.getString(0);
                c.moveToNext();
            }
        }
        // Closed straight away because only the copied strings are kept.
        c.close();
        ArrayAdapter<String> adapter2=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        raste.setAdapter(adapter2);

        parvane=(EditText)findViewById(R.id.parvane);
        parvane.setTypeface(MainActivity.tf);

        address=(EditText)findViewById(R.id.address);
        address.setTypeface(MainActivity.tf);

        back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives a brief pressed look: semi-transparent white, cleared by the posted
                // runnable 150 ms later. finish() runs at once, not after the delay.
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

        listView=(ListView)findViewById(R.id.listView);

        cursor=db.getAza();
        // getView inflates aza_items itself, so the resource passed here does not decide the row
        // layout.
        adapter=new MyAdapter(this, R.layout.aza_items, cursor);
        listView.setAdapter(adapter);

        searchLayout=(LinearLayout)findViewById(R.id.searchLayout);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setBackgroundColor(Color.rgb(11, 143, 202));
                search.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        search.setBackgroundColor(Color.rgb(255, 45, 45));
                    }
                },150);
                // The old cursor is closed before the field is reassigned. The list gets a new
                // adapter a few lines below, so the adapter over the closed cursor is dropped.
                cursor.close();
                // The parvane text goes in as the second argument, so it is matched against the
                // Family column. An empty field adds no condition.
                cursor=db.getAza(name.getText().toString(),parvane.getText().toString(),raste.getText().toString(),address.getText().toString());
                // Each search builds a fresh adapter over the new cursor; the previous cursor is
                // closed and replaced, not reused.
                adapter=new MyAdapter(Aza.this, R.layout.aza_items, cursor);
                listView.setAdapter(adapter);
            }
        });
        refreshLayout=(LinearLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh.setBackgroundColor(Color.rgb(11, 143, 202));
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setBackgroundColor(Color.rgb(255, 45, 45));
                    }
                },150);
                // Reloads every member ordered by Family. Any text typed in the search fields is
                // left in place but ignored.
                cursor.close();
                cursor=db.getAza();
                adapter=new MyAdapter(Aza.this, R.layout.aza_items, cursor);
                listView.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes whichever cursor the last search or refresh left in the field.
        cursor.close();
        db.close();
    }

    /**
     * Built with no backing items, so the row count and contents come only from the cursor, which
     * getView reads by moving to each position.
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
            // Reports the cursor's row count. Only values of zero or less are mapped to 0.
            return (cursor.getCount() > 0) ? cursor.getCount() : 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflator = LayoutInflater.from(context);
            // A new row view is inflated on every call and convertView is not reused, so the setup
            // and the animation run again for each row shown.
            final View itemView = inflator.inflate(R.layout.aza_items, parent, false);

            // Tapping pic switches hideLayout between GONE and VISIBLE and swaps the icon. The
            // state lives only in this view, so a freshly inflated row starts from the layout's
            // default.
            final LinearLayout hideLayout=(LinearLayout)itemView.findViewById(R.id.hideLayout);
            final ImageView pic=(ImageView)itemView.findViewById(R.id.pic);
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(hideLayout.getVisibility()==View.GONE){
                        pic.setImageResource(R.drawable.ic_sign);
                        hideLayout.setVisibility(View.VISIBLE);
                    }
                    else{
                        pic.setImageResource(R.drawable.ic_plas);
                        hideLayout.setVisibility(View.GONE);
                    }
                }
            });

            TextView name = (TextView) itemView.findViewById(R.id.name1);
            name.setTypeface(MainActivity.tf);

            TextView raste = (TextView) itemView.findViewById(R.id.raste1);
            raste.setTypeface(MainActivity.tf);

            TextView address = (TextView) itemView.findViewById(R.id.address1);
            address.setTypeface(MainActivity.tf);

            // If the position is out of range, moveToPosition returns false and the texts keep
            // their layout defaults.
            if (cursor.moveToPosition(position)) {
                // Columns 1 and 2 are joined by a space, and a null column becomes an empty
                // string. For example, "Ali" and null give "Ali ".
                name.setText( (((cursor.getString(1) != null) ? cursor.getString(1) : "")+" "+((cursor.getString(2) != null) ? cursor.getString(2) : "")));
                // Column 4 follows one fixed label and, on the next line, column 3 follows
                // another. Nulls are shown as nothing.
                raste.setText(" رسته : " + (((cursor.getString(4) != null) ? cursor.getString(4) : "")));
                address.setText(" آدرس : " + (((cursor.getString(3) != null) ? cursor.getString(3) : "")));
            }
            final Animation slideIn = AnimationUtils.loadAnimation(Aza.this, android.R.anim.slide_in_left);
            slideIn.setDuration(1000);
            // Staggers the rows: each is hidden, then slides in after (position % 6) * 150 ms.
            // Position 0 waits 0 ms, 5 waits 750 ms and 6 waits 0 ms again.
            itemView.setVisibility(View.INVISIBLE);
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    itemView.startAnimation(slideIn);
                    itemView.setVisibility(View.VISIBLE);
                }
            }, (position % 6) * 150);
            return itemView;
        }
    }
}
