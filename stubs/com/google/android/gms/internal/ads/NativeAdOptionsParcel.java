/*
 * Stand-in: Google Mobile Ads' NativeAdOptionsParcel; holds nothing the stand-in loader reads.
 */
package com.google.android.gms.internal.ads;

public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
                                 boolean customMuteThisAdRequested, int mediaAspectRatio) {
    }
}
