/*
 * Shows a set of images from the app's assets in a WebView. A runnable posted from onCreate counts
 * the files under images/darsad, writes an HTML page with one img tag per file into temp.html in
 * the external cache directory, and loads that file. The Vector field collects the asset paths
 * found by the recursive walk. A back button closes the screen.
 */
package com.web.hoonam.jafari.etehadiyekharobar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class Darsad extends Activity {
    private TextView title;
    private WebView webView;
    private ImageView back;
    /**
     * Gets one entry per asset file found by listAssetFiles. Only its size is used afterwards.
     */
    private Vector<String> vector=new Vector<>();
    private File out;

    /**
     * Swallows the IOException after printing it, so a failed write still leads to loading
     * whatever the file holds.
     */
    private void createHtmlFile(String html){
        try {
            writeToTempFile(html);
        } catch (IOException e) {e.printStackTrace();}
    }
    private void writeToTempFile(String htmls) throws IOException {
        // Opening the stream truncates any existing temp.html, so each visit replaces the page.
        FileOutputStream fos=new FileOutputStream(out);
        // getBytes uses the platform default charset, which is UTF-8 on Android, matching the
        // WebView's default text encoding.
        fos.write(htmls.getBytes());
        fos.close();
    }
    /**
     * Walks the asset tree depth-first. A path whose list is empty is treated as a file and added
     * to vector. An IOException returns false, and each caller then returns false at once, ending
     * the walk.
     */
    private boolean listAssetFiles(String path) {
        String[] list;
        try { list = getAssets().list(path);
            if (list.length > 0) {
                for (String file : list) {
                    if (!listAssetFiles(path + "/" + file))
                        return false;
                }
            } else { vector.add(path); }
        } catch (IOException e) {
            return false;
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darsad);

        webView=(WebView)findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportZoom(true);
        Handler handler=new Handler();
        // The Handler is made on the main thread, so this runs there after onCreate returns and
        // the layout is set.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String text="";
                listAssetFiles("images/darsad");
                // Tags are numbered by count alone, not by the names found. Three files give
                // a1.jpg, a2.jpg and a3.jpg.
                for(int i=0;i<vector.size();i++)
                    text=text+"<img src=\"file:///android_asset/images/darsad/a"+(i+1)+".jpg\"/>";
                out=new File(getExternalCacheDir(),"temp.html");
                // Creates the file only if it is missing. The write below overwrites it either
                // way.
                if(!out.exists()){
                    try {
                        out.createNewFile();}
                    catch (IOException e) {e.printStackTrace();} }
                createHtmlFile("<html><head></head><body dir=\"rtl\">" + text + "</body></html>");
                webView.loadUrl("file:///" + out.getPath());
                // These zoom and viewport settings are applied right after loadUrl in the same
                // runnable.
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
            }
        });

        title = (TextView) findViewById(R.id.title);
        title.setTypeface(MainActivity.tf);

        back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
