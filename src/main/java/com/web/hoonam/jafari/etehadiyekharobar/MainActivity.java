/*
 * The app's home screen: a grid of six tappable rows that slide up into place one after another, a
 * side drawer with six more destinations, a button that shares the installed APK, and a text that
 * opens a contact dialog. onCreate wires everything in one pass: the drawer adapter and toggle,
 * the shared typeface tf, the click handlers for the buttons and rows, and finally the staggered
 * slide-in animations. Drawer taps go through DrawerItemClickListener to selectItem, which maps a
 * position to a screen. The share button copies the APK on a background thread through copyFile
 * before the send chooser opens.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

	/**
	 * The home screen's labels; every one of them gets tf in onCreate. Each *Text label dims for
	 * 150 ms when its row (or, for polText, the label itself) is tapped.
	 */
	private TextView title, azaHeyatText, parvaneText, mobasheratText,
			pangGaneText, hashtomText, azaText, polText, polTel, polSms,
			polMail;
	/**
	 * The six tappable rows of the home grid. Each opens its own activity and each has its own
	 * slide-in animation, ta1 to ta6.
	 */
	private LinearLayout azaHeyatLayout, parvaneLayout, mobasheratLayout,
			pangGaneLayout, hashtomLayout, azaLayout;
	/**
	 * Static so that other activities can read it as MainActivity.tf, as Mobasherat does. They
	 * therefore rely on this onCreate having run earlier in the same process.
	 */
	public static Typeface tf;
	private ImageView menu, share;
	/**
	 * Screen size in pixels, filled once in onCreate. It sets the drawer width and the starting
	 * offset of the slide-in animations.
	 */
	private Point sizePoint;
	private TranslateAnimation ta1, ta2, ta3, ta4, ta5, ta6;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * There are six titles but only five icons. Drawer position 5 therefore has no entry in
	 * mDrawerImages.
	 */
	private String[] mDrawerTitles = new String[] { "درباره ما",
			"درصد و ضرایب سود", "دیگر اتحادیه های صنفی", "نمونه فرم ها", "پرسش و پاسخ",
			"کالاهای غیر مجاز" };
	private int[] mDrawerImages = new int[] { R.drawable.ic_about,
			R.drawable.ic_darsad, R.drawable.ic_aza_icon, R.drawable.ic_forms,
			R.drawable.ic_soal };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// setting navigation
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);
		mDrawerList
				.setAdapter(new ArrayAdapter<String>(this,
						R.layout.navigator_list, mDrawerTitles) {

					@Override
					public View getView(int position, View convertView,
							ViewGroup parent) {
						// A fresh row is inflated on every call and convertView is ignored. tf is
						// read when a row is built, not when the adapter is set, so the assignment
						// further down in onCreate is already in place by then.
						View view = LayoutInflater.from(MainActivity.this)
								.inflate(R.layout.navigator_list, null);
						TextView title = (TextView) view
								.findViewById(R.id.title);
						title.setTypeface(tf);
						title.setText(mDrawerTitles[position]);
						ImageView icon = (ImageView) view
								.findViewById(R.id.icon);
						// the last title has no icon
						try {
							// For position 5 the empty catch swallows the out-of-range index, so
							// that row's ImageView keeps whatever the row layout gives it.
							icon.setImageResource(mDrawerImages[position]);
						} catch (ArrayIndexOutOfBoundsException e) {
						}
						return view;
					}

				});
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		sizePoint = new Point();
		// The two conditions are exact complements, so one branch always fills sizePoint: getSize
		// from API 13 on, the older getWidth/getHeight before that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(sizePoint);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			sizePoint.x = display.getWidth();
			sizePoint.y = display.getHeight();
		}
		// Integer division happens before the multiplication: for a width of 1080 the result is
		// 1080 / 3 * 2 = 720, and for 1000 it is 333 * 2 = 666 rather than 667.
		mDrawerList.getLayoutParams().width = sizePoint.x / 3 * 2;
		// On API 11 and up, opening or closing the drawer makes the options menu rebuild. Older
		// APIs skip this because invalidateOptionsMenu does not exist there.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.ic_menu, R.string.drawer_open, R.string.drawer_close) {
			public void onDrawerClosed(View view) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					invalidateOptionsMenu();
				}
			}

			public void onDrawerOpened(View drawerView) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					invalidateOptionsMenu();
				}
			}
		};
		// Without this registration the toggle's onDrawerOpened and onDrawerClosed overrides would
		// never be called.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// end setting navigation
		// get fonts from assets into tf variable
		tf = Typeface.createFromAsset(getAssets(), "fonts/BYEKAN.TTF");
		// defining images and text
		menu = (ImageView) findViewById(R.id.menu);
		share = (ImageView) findViewById(R.id.share);
		title = (TextView) findViewById(R.id.title);
		title.setTypeface(tf);
		azaHeyatText = (TextView) findViewById(R.id.azaHeyatText);
		azaHeyatText.setTypeface(tf);
		parvaneText = (TextView) findViewById(R.id.parvaneText);
		parvaneText.setTypeface(tf);
		mobasheratText = (TextView) findViewById(R.id.mobasheratText);
		mobasheratText.setTypeface(tf);
		pangGaneText = (TextView) findViewById(R.id.pangGaneText);
		pangGaneText.setTypeface(tf);
		hashtomText = (TextView) findViewById(R.id.hashtomText);
		hashtomText.setTypeface(tf);
		azaText = (TextView) findViewById(R.id.azaText);
		azaText.setTypeface(tf);
		polText = (TextView) findViewById(R.id.polText);
		polText.setTypeface(tf);
		polTel = (TextView) findViewById(R.id.polTel);
		polTel.setTypeface(tf);
		polSms = (TextView) findViewById(R.id.polSms);
		polSms.setTypeface(tf);
		polMail = (TextView) findViewById(R.id.polMail);
		polMail.setTypeface(tf);
		azaHeyatLayout = (LinearLayout) findViewById(R.id.azaHeyatLayout);
		parvaneLayout = (LinearLayout) findViewById(R.id.parvaneLayout);
		mobasheratLayout = (LinearLayout) findViewById(R.id.mobasheratLayout);
		pangGaneLayout = (LinearLayout) findViewById(R.id.pangGaneLayout);
		hashtomLayout = (LinearLayout) findViewById(R.id.hashtomLayout);
		azaLayout = (LinearLayout) findViewById(R.id.azaLayout);
		menu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Tap feedback: a semi-transparent white background (alpha 100 of 255) is reset to
				// fully transparent 150 ms later by a posted Runnable. The other buttons use the
				// same pattern.
				menu.setBackgroundColor(Color.argb(100, 255, 255, 255));
				menu.postDelayed(new Runnable() {

					@Override
					public void run() {
						menu.setBackgroundColor(Color.argb(0, 255, 255, 255));
					}
				}, 150);
				// The menu button toggles the drawer according to its current state.
				if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
					mDrawerLayout.closeDrawer(mDrawerList);
				} else {
					mDrawerLayout.openDrawer(mDrawerList);
				}
			}
		});
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				share.setBackgroundColor(Color.argb(100, 255, 255, 255));
				share.postDelayed(new Runnable() {

					@Override
					public void run() {
						share.setBackgroundColor(Color.argb(0, 255, 255, 255));
					}
				}, 150);
				// The dialog is shown before any work starts. It is dismissed either by the
				// background thread when the copy ends or by the catch below.
				final ProgressDialog progressDialog = ProgressDialog.show(
						MainActivity.this, "",
						"در حال ایجاد فایل . . .");
				try {
					PackageManager pm = getPackageManager();
					// A flags value of 0 asks for no extra data. publicSourceDir is the path of
					// the installed APK, which becomes the copy source.
					ApplicationInfo ai = pm.getApplicationInfo(
							getPackageName(), 0);
					File srcFile = new File(ai.publicSourceDir);
					final Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("application/vnd.android.package-archive");

					// copy the installed APK to external storage so it can be shared
					File out = new File(
							MainActivity.this
									.getExternalFilesDir(null),
							"EtehadiyeKharoBar.apk");
					// The file is created only when it is missing. FileOutputStream then truncates
					// it, so a copy left by an earlier share is overwritten rather than appended
					// to.
					if (!out.exists())
						out.createNewFile();

					final InputStream inputStream = new FileInputStream(srcFile);
					final FileOutputStream outputStream = new FileOutputStream(
							out);
					// The URI is attached before the copy begins. It names the file that the
					// thread below fills.
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(out));
					// The copy runs off the UI thread. The dialog stays up until it has finished,
					// and only a whole copy is offered to the chooser.
					Thread t = new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								copyFile(inputStream, outputStream);
								startActivity(Intent
										.createChooser(intent,
												"لطفا نرم افزار اشتراک گذاری را انتخاب کنید"));
							} catch (IOException e) {
								e.printStackTrace();
							}
							// Reached both after a successful chooser launch and after an
							// IOException, so the dialog never outlives the thread.
							progressDialog.dismiss();
						}
					});
					t.start();
				} catch (Exception e) {
					// Every failure in the share flow before the copy starts, including a missing
					// package or an I/O error, ends here: it is logged under the tag ShareApp and
					// the dialog is closed.
					Log.e("ShareApp", e.getMessage());
					progressDialog.dismiss();
				}
			}
		});
		// The six row handlers share one pattern: the label dims to semi-transparent white, turns
		// back to black after 150 ms, and the row's activity starts straight away without waiting
		// for the reset.
		azaHeyatLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				azaHeyatText.setTextColor(Color.argb(100, 255, 255, 255));
				azaHeyatText.postDelayed(new Runnable() {

					@Override
					public void run() {
						azaHeyatText.setTextColor(Color.BLACK);
					}
				}, 150);
				Intent intent = new Intent(MainActivity.this, HeyatModire.class);
				startActivity(intent);
			}
		});
		parvaneLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				parvaneText.setTextColor(Color.argb(100, 255, 255, 255));
				parvaneText.postDelayed(new Runnable() {

					@Override
					public void run() {
						parvaneText.setTextColor(Color.BLACK);
					}
				}, 150);
				Intent i = new Intent(MainActivity.this, ParvaneKasb.class);
				startActivity(i);
			}
		});
		mobasheratLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mobasheratText.setTextColor(Color.argb(100, 255, 255, 255));
				mobasheratText.postDelayed(new Runnable() {

					@Override
					public void run() {
						mobasheratText.setTextColor(Color.BLACK);
					}
				}, 150);
				Intent i = new Intent(MainActivity.this, Mobasherat.class);
				startActivity(i);
			}
		});
		pangGaneLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				pangGaneText.setTextColor(Color.argb(100, 255, 255, 255));
				pangGaneText.postDelayed(new Runnable() {

					@Override
					public void run() {
						pangGaneText.setTextColor(Color.BLACK);
					}
				}, 150);
				Intent i = new Intent(MainActivity.this, Komisiun.class);
				startActivity(i);
			}
		});
		hashtomLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hashtomText.setTextColor(Color.argb(100, 255, 255, 255));
				hashtomText.postDelayed(new Runnable() {

					@Override
					public void run() {
						hashtomText.setTextColor(Color.BLACK);
					}
				}, 150);
				Intent i = new Intent(MainActivity.this, Hashtom.class);
				startActivity(i);
			}
		});
		azaLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				azaText.setTextColor(Color.argb(100, 255, 255, 255));
				azaText.postDelayed(new Runnable() {

					@Override
					public void run() {
						azaText.setTextColor(Color.BLACK);
					}
				}, 150);
				Intent i = new Intent(MainActivity.this, Aza.class);
				startActivity(i);
			}
		});
		polText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				polText.setTextColor(Color.argb(100, 255, 255, 255));
				polText.postDelayed(new Runnable() {

					@Override
					public void run() {
						polText.setTextColor(Color.BLACK);
					}
				}, 150);
				// Builds a dialog from the pol layout and applies tf to its three text views. No
				// buttons are added to the builder.
				AlertDialog.Builder alert = new AlertDialog.Builder(
						MainActivity.this);
				LinearLayout layout = (LinearLayout) LayoutInflater.from(
						MainActivity.this).inflate(R.layout.pol, null, false);

				TextView button = (TextView) layout.findViewById(R.id.search);
				button.setTypeface(tf);
				TextView t1 = (TextView) layout.findViewById(R.id.textView2);
				t1.setTypeface(tf);
				TextView t2 = (TextView) layout.findViewById(R.id.textView3);
				t2.setTypeface(tf);
				alert.setView(layout);
				final AlertDialog alertDialog = alert.create();
				alertDialog.show();
			}
		});

		// slide the menu items in from the bottom, one after another
		ta1 = new TranslateAnimation(azaHeyatLayout.getLeft(),
				azaHeyatLayout.getLeft(), sizePoint.y, azaHeyatLayout.getTop());
		// Each animation moves its row from sizePoint.y pixels below its own position to getTop()
		// below it, over 1000 ms. On a 1920-pixel-high screen, for example, every row starts 1920
		// pixels down. The first row starts at once.
		ta1.setDuration(1000);
		azaHeyatLayout.startAnimation(ta1);
		azaHeyatLayout.setVisibility(View.VISIBLE);

		ta2 = new TranslateAnimation(parvaneLayout.getLeft(),
				parvaneLayout.getLeft(), sizePoint.y, parvaneLayout.getTop());
		ta2.setDuration(1000);
		// The later rows start 100, 500, 700, 900 and 1100 ms after onCreate. Because each
		// animation lasts 1000 ms, the slides overlap and form a rising cascade.
		parvaneLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				parvaneLayout.startAnimation(ta2);
				parvaneLayout.setVisibility(View.VISIBLE);
			}
		}, 100);
		ta3 = new TranslateAnimation(mobasheratLayout.getLeft(),
				mobasheratLayout.getLeft(), sizePoint.y, mobasheratLayout
						.getTop());
		ta3.setDuration(1000);
		mobasheratLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				mobasheratLayout.startAnimation(ta3);
				mobasheratLayout.setVisibility(View.VISIBLE);
			}
		}, 500);
		ta4 = new TranslateAnimation(pangGaneLayout.getLeft(),
				pangGaneLayout.getLeft(), sizePoint.y, pangGaneLayout.getTop());
		ta4.setDuration(1000);
		pangGaneLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				pangGaneLayout.startAnimation(ta4);
				pangGaneLayout.setVisibility(View.VISIBLE);
			}
		}, 700);
		ta5 = new TranslateAnimation(hashtomLayout.getLeft(),
				hashtomLayout.getLeft(), sizePoint.y, hashtomLayout.getTop());
		ta5.setDuration(1000);
		hashtomLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				hashtomLayout.startAnimation(ta5);
				hashtomLayout.setVisibility(View.VISIBLE);
			}
		}, 900);
		ta6 = new TranslateAnimation(azaLayout.getLeft(), azaLayout.getLeft(),
				sizePoint.y, azaLayout.getTop());
		ta6.setDuration(1000);
		azaLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				azaLayout.startAnimation(ta6);
				azaLayout.setVisibility(View.VISIBLE);
			}
		}, 1100);
	}

	// the navigation view item
	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		/**
		 * Passes the tapped position unchanged; selectItem is the one place that maps positions to
		 * screens.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}

	/**
	 * The positions follow the order of mDrawerTitles. Reordering that array requires changing
	 * these cases to match. The drawer is closed before the new screen starts.
	 */
	private void selectItem(int position) {
		// The row is marked checked and the drawer begins closing before any screen is launched.
		mDrawerList.setItemChecked(position, true);
		mDrawerLayout.closeDrawer(mDrawerList);
		switch (position) {
		case 0:
			Intent i = new Intent(MainActivity.this, About.class);
			startActivity(i);
			break;
		case 1:
			Intent i1 = new Intent(MainActivity.this, Darsad.class);
			startActivity(i1);
			break;
		case 2:
			Intent i0 = new Intent(MainActivity.this, OthersEtehadiye.class);
			startActivity(i0);
			break;
		case 3:
			// The dialog is kept in the public static field, so it stays reachable after this
			// method returns. Nothing in this method dismisses it.
			progressDialog = ProgressDialog.show(MainActivity.this, "",
					"در حال بارگزاری . . .");
			// Only this position launches its activity from a new thread, with the dialog shown
			// while it does so. The other positions call startActivity directly.
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					Intent i2 = new Intent(MainActivity.this, Forms.class);
					startActivity(i2);
				}
			});
			t.start();
			break;
		case 4:
			Intent i3 = new Intent(MainActivity.this, Quiz.class);
			startActivity(i3);
			break;
		case 5:
			Intent i4 = new Intent(MainActivity.this, BadProduct.class);
			startActivity(i4);
			break;
		}
	}

	/**
	 * Assigned only in selectItem's position 3; it is null until that drawer item has been chosen
	 * once.
	 */
	public static ProgressDialog progressDialog;

	/**
	 * Back closes an open drawer first. Only when the drawer is closed does it fall through to the
	 * default behaviour and leave the screen.
	 */
	public void onBackPressed() {
		if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
			mDrawerLayout.closeDrawer(mDrawerList);
		} else
			super.onBackPressed();
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1. Each write uses only the number of bytes
	 * actually read, so the final partial chunk is not padded. Both streams are closed here, whether
	 * the copy succeeds or fails.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
