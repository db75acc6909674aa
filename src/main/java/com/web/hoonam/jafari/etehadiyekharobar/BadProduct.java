/*
 * Lists the rows of the Product table and filters them by a name typed by the user. onCreate opens
 * a DatabaseOpenHelper and binds getProduct's cursor to the list through the inner MyAdapter.
 * Search and refresh both close the current cursor, query again and set a new adapter over the
 * result. onDestroy closes the last cursor and the helper. Rows expand to show extra detail when
 * their icon is tapped.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class BadProduct extends AppCompatActivity {
    private TextView title,search,refresh;
    private ImageView back;
    private LinearLayout searchLayout,refreshLayout;
    private DatabaseOpenHelper db;
    /**
     * The one cursor the list shows. It is closed before each requery and in onDestroy.
     */
    private Cursor cursor;
    private MyAdapter adapter;
    private ListView listView;
    private EditText name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bad_product);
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


        back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A short highlight that a posted runnable clears after 150 ms. finish() is called
                // immediately.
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

        // Loads every product ordered by name.
        cursor=db.getProduct();
        adapter=new MyAdapter(this, R.layout.product_items, cursor);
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
                // The close comes before the new query so the previous result is released, and the
                // list is rebound two lines later.
                cursor.close();
                // The name is matched as a substring. An empty field returns all products ordered
                // by name.
                cursor=db.getProduct(name.getText().toString());
                // This passes aza_items as the resource while refresh passes product_items.
                // getView always inflates product_items, so the rows look the same either way.
                adapter=new MyAdapter(BadProduct.this, R.layout.aza_items, cursor);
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
                cursor.close();
                // Drops the name filter and shows every product again, though the typed text stays
                // in the field.
                cursor=db.getProduct();
                adapter=new MyAdapter(BadProduct.this, R.layout.product_items, cursor);
                listView.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursor from the latest search or refresh.
        cursor.close();
        db.close();
    }

    /**
     * Created with no items of its own. Both getCount and getView read the cursor directly.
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
            // Returns the cursor's row count, and only values of zero or less become 0.
            return (cursor.getCount() > 0) ? cursor.getCount() : 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflator = LayoutInflater.from(context);
            // Each call inflates a fresh row and ignores convertView, so every shown row repeats
            // this setup.
            final View itemView = inflator.inflate(R.layout.product_items, parent, false);

            final LinearLayout hideLayout=(LinearLayout)itemView.findViewById(R.id.hideLayout);
            final ImageView pic=(ImageView)itemView.findViewById(R.id.pic);
            // Tapping pic shows or hides hideLayout and switches the icon. The toggle state
            // belongs to this row view only.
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

            TextView name = (TextView) itemView.findViewById(R.id.name3);
            name.setTypeface(MainActivity.tf);

            TextView tejari = (TextView) itemView.findViewById(R.id.tejari);
            tejari.setTypeface(MainActivity.tf);

            TextView elat = (TextView) itemView.findViewById(R.id.elat);
            elat.setTypeface(MainActivity.tf);

            TextView mostanad = (TextView) itemView.findViewById(R.id.mostanad);
            mostanad.setTypeface(MainActivity.tf);

            // Column 1 is shown bare, and columns 2, 3 and 4 each follow a fixed label, with nulls
            // shown as empty. The label before column 4 ends in a newline, so that text starts on
            // its own line.
            if (cursor.moveToPosition(position)) {
                name.setText((((cursor.getString(1) != null) ? cursor.getString(1) : "")));
                tejari.setText(" نام تجاری : " + (((cursor.getString(2) != null) ? cursor.getString(2) : "")));
                elat.setText(" دلیل غیر مجاز بودن : " + (((cursor.getString(3) != null) ? cursor.getString(3) : "")));
                mostanad.setText(" مستندات :\n " + (((cursor.getString(4) != null) ? cursor.getString(4) : "")));

            }
            final Animation slideIn = AnimationUtils.loadAnimation(BadProduct.this, android.R.anim.slide_in_left);
            slideIn.setDuration(1000);
            // Hides the row, then slides it in after (position % 6) * 150 ms. For example,
            // position 8 waits 2 * 150 = 300 ms.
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
