/*
 * Shows an about page: HTML bodies are wrapped in a right-to-left page that uses a font from the
 * app's assets, written to one cache file, and loaded into a WebView by file URL. After the layout
 * is set, the main message is written and loaded inside a runnable posted to a main-thread
 * handler. Tapping the history label writes a second body into the same file and shows it in a
 * WebView inside a dialog, so the file and the data field hold whichever body was written last. A
 * second label opens a dialog built from its own layout, and the back image flashes a highlight
 * and then closes the activity.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class About extends Activity {
	private ImageView back;
	private TextView tarikhcheText;
	private TextView hoonam;
	private TextView title;
	/**
	 * The single cache file that every page here is written to; each write replaces what was
	 * there.
	 */
	private File out;
	private WebView webView;

	/**
	 * The most recent HTML body; the history click overwrites the message body stored here.
	 */
	private String data;

	// Wraps the given body in an RTL page using the bundled font and writes it to the file
	private void createHtmlFile(String html, File out) {
		String data;

		data = "<html><head><meta http-equiv?=\"Content-type\"content?= \"text/html; cbarset?=?utf-8\"/><meta name=\"format-detection\" content=\"telephone=no\"/><style type=\"text/css\">@font-face{font-family: \"b_yekan\";src: url('file:///android_asset/fonts/BYEKAN.TTF');}body {font-family: \"b_yekan\";}</style></head><body id=\"body\" style=\"line-height:25px;text-align:justify; background-color:transparent\" dir=\"rtl\">"
				+ html + "</body></html>";

		try {
			writeToTempFile(data, out);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opening the stream without append truncates the file, so each call fully replaces the
	 * earlier page; getBytes() encodes with the platform default charset.
	 */
	private void writeToTempFile(String html, File out) throws IOException {
		FileOutputStream fos = new FileOutputStream(out);
		fos.write(html.getBytes());
		fos.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Fixed file name inside the app's external cache directory, so every visit reuses the
		// same file.
		out = new File(this.getExternalCacheDir(), "temp.html");
		// The file is created only when absent; if creation throws, the trace is printed and setup
		// continues.
		if (!out.exists())
			try {
				out.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		data = "<p><h3><center>پیام رئیس اتحادیه خواربار و لبنیات شهرستان اراک </center></h3></p><p>خدمات مربوط ،تولید ،توزیع و فروش انواع مواد غذایی و لبنی و عطاری را به عهده دارد .این خدمت فاخر از طریق 3000 فروشگاه عمده فروشی و خرده فروشی با همت و تلاش صد ها فروشنده با تجربه به شهروندان عزیز  شهر اراک ارائه میشود .</p><p>در راستای تحقق این خدمت ارزنده بر انیم تا با تکیه بر  باور های ذیل سیر تحقق هدف خود را هموار سازیم :</p><p>1_سلامتی و تندرستی خانواده بزرگ مصرف کننده خواربار و لبنیات </p><p>2_تکیه بر خرد جمعی و توانمندسازی فروشندگان و توزیع  کنندگان با اعتقاد به هم افزایی و هم گرایی </p><p>3_خدمت رسانی بی وقفه ،روان و موثر به توزیع کنندگان و مصرف کنندگان </p><p>4_شفافیت و صداقت در پاسخگویی به مشتریان </p><p>5_حفظ عدالت و انصاف در کسب </p><p>6_بهبود مستمر </p><p>امید که در پرتوی برنامه ریزی دقیق و اثر بخش در رعایت ارزش های کسب و کار به حدی از مطلوبیت برسیم که :</p><p><center>《اعضاء هرگز ما را فراموش نکنند 》</center></p><p><center>رئیس اتحادیه خواربار و لبنیات</center></p><p><center>کامران نیکو</center></p><p></p>";
				// A handler created on the UI thread posts to the main looper, so this runnable
				// runs after onCreate returns, with the layout already inflated.
				final Handler handler = new Handler();
		handler.post(new Runnable() {

			@Override
			public void run() {
				createHtmlFile(data, out);
				webView = (WebView) findViewById(R.id.webView);
				webView.getSettings().setDefaultTextEncodingName("UTF-8");
			webView.getSettings().setSupportZoom(true);
				webView.loadUrl("file:///" + out.getPath());
			}
		});
title=(TextView)findViewById(R.id.title);
// All labels share the typeface held statically by MainActivity.
title.setTypeface(MainActivity.tf);
		hoonam = (TextView) findViewById(R.id.hoonam);
hoonam.setTypeface(MainActivity.tf);
		hoonam.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(About.this);
				// Inflated with no parent because the dialog becomes the view's container through
				// setView.
				LinearLayout layout = (LinearLayout) LayoutInflater.from(About.this).inflate(
						R.layout.honame_layout, null);
				// This lookup runs on the dialog layout, so only the copy inside the dialog gets
				// the typeface; the activity's field of the same name is untouched.
				TextView hoonam=(TextView)layout.findViewById(R.id.hoonam);			
				hoonam.setTypeface(MainActivity.tf);
				builder.setView(layout);
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		});
		tarikhcheText = (TextView) findViewById(R.id.tarikhcheText);
tarikhcheText.setTypeface(MainActivity.tf);
		tarikhcheText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(About.this);
				LinearLayout layout = (LinearLayout) LayoutInflater.from(About.this).inflate(
						R.layout.tarikhche, null);
				// A local WebView that belongs to the dialog and hides the activity's webView
				// field.
				final WebView webView = (WebView) layout.findViewById(R.id.WebView1);
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
				webView.getSettings().setSupportZoom(true);
				data="<p><h3><center>تاریخچه اتحادیه خواربار ولبنیات شهرستان اراک </center></h3></p><p>در سال 1362 اتحادیه خوار و اتحادیه لبنیات به صورت مجزا  به ثبت رسیده است که  از همان سال ها شروع به فعالیت نموده اند</p><p>اولین رئیس اتحادیه خوار بار اقای فرهاد کیانی وسپس اقایان حاج پرویز نوری ؛ مرحوم بهمن توکلی ؛ مرحوم حاج کوروش فرهمند  واقای بهرام صالحی به عنوان رئیس اتحادیه بوده وفعالیت داشته اند.</p><p>اولین رئیس اتحادیه لبنیات مرحوم اقای سیاوش رحیمی  وسپس اقایان داریوش کاظمی ، منصور افشار واقای داریوش کاظمی بعنوان رئیس اتحادیه فعالیت داشته اند .</p><p>درتاریخ 93/3/29 پیشنهاد  یکی شدن اتحادیه به تصویب  کمیسیون نظارت واتاق اصناف رسیده است  و درتاریخ 94/7/12 انتخابات هیئت مدیره هر  دو اتحادیه انجام شده است  ودر تاریخ 94/7/29 اتحادیه خوابار ولبنیات شهرستان اراک در یک مکان  شروع به فعالیت نموده است. که طی انتخابات صورت گرفته آقای کامران نیکو به عنوان رئیس اتحادیه واقایان نادر سپهری نائب رئیس اول وداریوش کاظمی نائب رئیس دوم – حمید روشن خزانه دار – امید شکوهی دبیر اتحادیه  وجواد طاهری وسعید مرادی به عنوان هیئت   مدیره واقای یوسف بهرامی بعنوان بازرس اتحادیه مشغول به فعالیت می باشند .</p>";
				// Overwrites the shared file and the data field with the history body, and the
				// dialog's WebView then loads that same file.
				createHtmlFile(data,out);
				webView.loadUrl("file:///"+out.getPath());
				// Built-in zoom controls are enabled only for the dialog view; the main page
				// enables zoom support alone.
				webView.getSettings().setBuiltInZoomControls(true);
				builder.setView(layout);
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// An alpha of 100 out of 255 gives a semi-transparent white flash, which is
				// cleared 150 ms later.
				back.setBackgroundColor(Color.argb(100, 255, 255, 255));
				back.postDelayed(new Runnable() {

					@Override
					public void run() {
						back.setBackgroundColor(Color.argb(0, 255, 255, 255));

					}
				}, 150);
				// finish() is called at once, without waiting for the delayed reset, so the
				// highlight is cleared while the activity is already closing.
				About.this.finish();
			}
		});
	}

}
