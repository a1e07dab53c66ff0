package com.velnovex;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the ad library's web view: a plain WebView that loads HTML text.
 */
public class AdBrowserView extends WebView {
    public AdBrowserView(Context context) {
        super(context);
    }

    public void loadData(String data) {
        loadData(data, "text/html", "UTF-8");
    }
}
