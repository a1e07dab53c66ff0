package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner sizes.
 */
public final class AdSize {
    /**
     * Unlike the real sizes, these carry no width or height.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
