package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener. The stand-in ads never load, so only
 * onAdFailedToLoad is ever called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
