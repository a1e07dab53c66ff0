package com.startapp.android.publish.nativead;

import android.content.Context;

/**
 * Stand-in for StartApp's native ad details. The stand-in native ad never loads, so the app never
 * holds one.
 */
public interface NativeAdDetails {
    void sendClick(Context context);
}
