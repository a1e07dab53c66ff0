package com.velnovex;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the ad library's AdController. It requests no ad and touches no network: it shows
 * the config it was given in its AdBrowserView, and pauses, resumes and destroys that view.
 */
public class AdController {
    protected Context context;
    protected AdBrowserView secondaryView;
    private JSONObject config;

    public AdController(Activity activity, String sectionId) {
        this(new AdBrowserView(activity), activity);
    }

    public AdController(AdBrowserView view, Context context) {
        this.secondaryView = view;
        this.context = context;
    }

    /** The library hides its strings; this stand-in hands them back as they are. */
    public static String decode(String text) {
        return text;
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    public void show() {
        secondaryView.loadData(String.valueOf(config));
    }

    public void onResume() {
        secondaryView.onResume();
    }

    public void onPause() {
        secondaryView.onPause();
    }

    public void onDestroy() {
        secondaryView.destroy();
    }

    public void forceClose() {
        onDestroy();
    }
}
