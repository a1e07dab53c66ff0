package com.velnovex;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the ad library's screen reporter: it tells the screen's size, density and
 * orientation.
 */
public class ScreenAdController extends AdController {
    public ScreenAdController(AdBrowserView view, Context context) {
        super(view, context);
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int buildLayout() {
        return metrics().widthPixels;
    }

    public int closeAd() {
        return metrics().heightPixels;
    }

    public float sendPing() {
        return metrics().density;
    }

    public int requestAd() {
        return context.getResources().getConfiguration().orientation;
    }
}
