/*
 * Stand-in: Google Mobile Ads' AdSize; isAnchoredAdaptive marks an anchored adaptive size, as the
 * SDK's getCurrentOrientationAnchoredAdaptiveBannerAdSize sets it.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean isAnchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
