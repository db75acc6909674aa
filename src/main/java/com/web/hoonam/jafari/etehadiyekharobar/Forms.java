/*
 * Builds an HTML page from nothing but the number of entries in one asset folder and shows it in a
 * zoomable WebView, so the page follows how many files the folder holds. The constructor pair
 * fixes the folder and layout before onCreate runs. onCreate lists the folder, writes one img tag
 * per entry numbered from 1, and loads the page against the asset base URL. The WebViewClient
 * dismisses the progress dialog that MainActivity holds statically once the page finishes. The
 * back image flashes and closes the screen.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

/**
 * Shows the sample forms, the images under assets/images/forms named a1.jpg, a2.jpg ..., in one
 * page of a WebView, as Darsad shows its own. MainActivity shows its progressDialog before it
 * starts this screen; it is dismissed here once the page has loaded.
 */
public class Forms extends Activity {
    private TextView title;
    private WebView webView;
    private ImageView back;
    /**
     * Final and set only through the constructors, so every subclass picks its folder and layout
     * before onCreate reads them.
     */
    private final String folder;
    private final int layout;

    public Forms() {
        this("images/forms", R.layout.activity_forms);
    }

    /**
     * Subclasses such as Hashtom call this with their own asset folder and layout; the public
     * constructor uses the forms folder.
     */
    protected Forms(String folder, int layout) {
        this.folder = folder;
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        title = (TextView) findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode makes the page open zoomed out to the screen
        // width, with zoom left to the user.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The static dialog may be null when this screen is opened by a path that never
                // created it, for example the Hashtom tile.
                if (MainActivity.progressDialog != null)
                    MainActivity.progressDialog.dismiss();
            }
        });
        String text = "";
        try {
            // Only the count is used and the file names are not: a folder holding 3 files of any
            // names yields a1.jpg, a2.jpg and a3.jpg.
            int count = getAssets().list(folder).length;
            for (int i = 0; i < count; i++)
                text = text + "<img src=\"file:///android_asset/" + folder + "/a" + (i + 1) + ".jpg\"/>";
        } catch (IOException e) {
            // If listing fails, text stays empty and an empty right-to-left body is still loaded.
            e.printStackTrace();
        }
        webView.loadDataWithBaseURL("file:///android_asset/",
                "<html><head></head><body dir=\"rtl\">" + text + "</body></html>", "text/html", "UTF-8", null);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lights the button at alpha 100 and clears it 150 ms later, while finish() below
                // is called at once without waiting for that reset.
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
    }
}
