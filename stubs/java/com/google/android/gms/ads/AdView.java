package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner view: a plain, empty view that never requests or shows
 * an ad.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing; the real view requests an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
