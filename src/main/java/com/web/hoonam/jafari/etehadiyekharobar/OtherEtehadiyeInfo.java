/*
 * Shows the details of one record from DatabaseOpenHelper. onCreate reads the row id from the
 * launching intent's "_id" extra and runs getOthersEtehadiye(int) with it. It then fills labelled
 * TextViews from the row's columns and closes the cursor and helper before returning.
 * OthersEtehadiye starts this activity and supplies the id, and the back image only closes the
 * screen.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class OtherEtehadiyeInfo extends Activity {

    private ImageView back;
    private Cursor cursor;
    private TextView title,name,reeis,dabir,nayeb1,nayeb2,khzane,tel1,tel2,saat,address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_etehadiye_info);

        Intent reciveIntent = getIntent();
        DatabaseOpenHelper databaseOpenHelper = new DatabaseOpenHelper(OtherEtehadiyeInfo.this);
        // -1 is used when the intent carries no "_id" extra. What the query returns for it is up
        // to DatabaseOpenHelper; if it returns no rows, moveToFirst fails and the fields keep
        // their layout text.
        cursor = databaseOpenHelper.getOthersEtehadiye(reciveIntent.getIntExtra("_id", -1));

        title = (TextView)findViewById(R.id.title);
        // Every label gets the shared MainActivity.tf typeface. title only gets the typeface, and
        // its text stays as the layout sets it.
        title.setTypeface(MainActivity.tf);
        name = (TextView)findViewById(R.id.name);
        name.setTypeface(MainActivity.tf);
        reeis = (TextView)findViewById(R.id.reeis);
        reeis.setTypeface(MainActivity.tf);
        tel1 = (TextView)findViewById(R.id.tel1);
        tel1.setTypeface(MainActivity.tf);
        nayeb1 = (TextView)findViewById(R.id.nayeb1);
        nayeb1.setTypeface(MainActivity.tf);
        nayeb2 = (TextView)findViewById(R.id.nayeb2);
        nayeb2.setTypeface(MainActivity.tf);
        dabir = (TextView)findViewById(R.id.dabir);
        dabir.setTypeface(MainActivity.tf);
        khzane = (TextView)findViewById(R.id.khazane);
        khzane.setTypeface(MainActivity.tf);
        saat = (TextView)findViewById(R.id.saat);
        saat.setTypeface(MainActivity.tf);
        address = (TextView)findViewById(R.id.address);
        address.setTypeface(MainActivity.tf);


        // Only the first row is read. Each column is null-checked, so a missing value shows as the
        // bare label prefix instead of "null". Columns are not read in order: dabir takes column 9
        // and khzane column 8, and the address block appends column 2 after column 11.
        if(cursor.moveToFirst()) {
            name.setText("اتحادیه صنف : " + (cursor.getString(1)!= null?cursor.getString(1):""));
            reeis.setText("رئیس  : " + (cursor.getString(4)!= null?cursor.getString(4):""));
            tel1.setText("شماره تماس : " + (cursor.getString(5)!= null?cursor.getString(5):""));
            nayeb1.setText("نایب رئیس  اول : " + (cursor.getString(6)!= null?cursor.getString(6):""));
            nayeb2.setText("نایب رئیس دوم :  " + (cursor.getString(7)!= null?cursor.getString(7):""));
            dabir.setText("دبیر : " + (cursor.getString(9)!= null?cursor.getString(9):""));
            khzane.setText("خزانه دار : " + (cursor.getString(8)!= null?cursor.getString(8):""));
            saat.setText("ساعت کار اتحادیه : \n" + (cursor.getString(10)!= null?cursor.getString(10):""));
            address.setText("آدرس اتحادیه (اراک) : \n\n" + (cursor.getString(11)!= null?cursor.getString(11):"") + "\n\n" + " شماره  تماسهای دیگر: \n\n" + (cursor.getString(2)!= null?cursor.getString(2):""));
        }
        // Both are closed as soon as the fields are filled. The text has been copied into the
        // views, and nothing later in this activity reads the cursor or helper.
        cursor.close();
        databaseOpenHelper.close();

        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flashes a translucent white highlight (alpha 100 of 255) and clears it 150 ms
                // later. finish() is called right away and does not wait for that delay.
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

    }
}
