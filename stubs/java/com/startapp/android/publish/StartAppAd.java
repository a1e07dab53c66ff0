package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for StartApp's interstitial ad: it never loads or shows an ad.
 */
public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public boolean showAd() {
        return false;
    }

    public void loadAd() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }
}
