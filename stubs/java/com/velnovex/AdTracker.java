package com.velnovex;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the ad library's location tracker: it only tells whether the device has location.
 */
public class AdTracker extends AdController {
    public AdTracker(AdBrowserView view, Context context) {
        super(view, context);
    }

    public boolean buildLayout() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
    }
}
