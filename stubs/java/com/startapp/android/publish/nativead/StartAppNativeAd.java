package com.startapp.android.publish.nativead;

import android.content.Context;

/**
 * Stand-in for StartApp's native ad: it never loads an ad.
 */
public class StartAppNativeAd {
    public StartAppNativeAd(Context context) {
    }
}
