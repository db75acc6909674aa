/*
 * A detail screen with two rows that pulse continuously; tapping either row opens a dialog built
 * from its own layout. All labels, including those inside the dialogs, use MainActivity.tf, so
 * this screen expects MainActivity to have set it first. The back button flashes and finishes the
 * activity.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Mobasherat extends Activity {

	private TextView title, madrak, taeid;
	private ImageView back;
	private AlphaAnimation alphaAnimation;
	private LinearLayout madrakLayout, taeidLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobasherat);
		title = (TextView) findViewById(R.id.title);
		title.setTypeface(MainActivity.tf);
		back = (ImageView) findViewById(R.id.back);
		// Tapping back flashes semi-transparent white for 150 ms and then finishes, returning to
		// whatever screen started this one.
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				back.setBackgroundColor(Color.argb(100, 255, 255, 255));
				back.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						back.setBackgroundColor(Color.argb(0, 255, 255, 255));
					}
				}, 150);
				finish();
			}
		});
		// Fades from fully opaque to half opacity over 1000 ms and repeats forever. Because one
		// instance drives both rows, they pulse in step.
		alphaAnimation=new AlphaAnimation(1, 0.5F);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setDuration(1000);
		madrak=(TextView)findViewById(R.id.madrak);
		madrak.setTypeface(MainActivity.tf);
		taeid=(TextView)findViewById(R.id.taeid);
		taeid.setTypeface(MainActivity.tf);
		madrakLayout=(LinearLayout)findViewById(R.id.madrakLayout);
		taeidLayout=(LinearLayout)findViewById(R.id.taeidLayout);
		madrakLayout.startAnimation(alphaAnimation);
		taeidLayout.startAnimation(alphaAnimation);
		madrakLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Inflates copy_layout2 and applies the shared typeface to its five text views
				// before showing it as a dialog.
				AlertDialog.Builder alert = new AlertDialog.Builder(Mobasherat.this);
				LinearLayout layout=(LinearLayout)LayoutInflater.from(Mobasherat.this).inflate(R.layout.copy_layout2, null, false);
				
				TextView t1=(TextView)layout.findViewById(R.id.search);
				t1.setTypeface(MainActivity.tf);
				TextView t2=(TextView)layout.findViewById(R.id.textView2);
				t2.setTypeface(MainActivity.tf);
				TextView t3=(TextView)layout.findViewById(R.id.textView3);
				t3.setTypeface(MainActivity.tf);
				TextView t4=(TextView)layout.findViewById(R.id.refresh);
				t4.setTypeface(MainActivity.tf);
				TextView t5 = (TextView) layout.findViewById(R.id.TextView02);
				t5.setTypeface(MainActivity.tf);
				alert.setView(layout);
				final AlertDialog alertDialog = alert.create();
				alertDialog.show();
			}
		});
		taeidLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Inflates taeid_layout2, applies the shared typeface to its three text views and
				// shows it, with no dialog buttons added.
				AlertDialog.Builder alert = new AlertDialog.Builder(
						Mobasherat.this);
				LinearLayout layout = (LinearLayout) LayoutInflater.from(
						Mobasherat.this).inflate(R.layout.taeid_layout2, null,
						false);

				TextView t1 = (TextView) layout.findViewById(R.id.search);
				t1.setTypeface(MainActivity.tf);
				TextView t2 = (TextView) layout.findViewById(R.id.textView2);
				t2.setTypeface(MainActivity.tf);
				TextView t3 = (TextView) layout.findViewById(R.id.TextView02);
				t3.setTypeface(MainActivity.tf);
				alert.setView(layout);
				final AlertDialog alertDialog = alert.create();
				alertDialog.show();
			}
		});
	}
}
