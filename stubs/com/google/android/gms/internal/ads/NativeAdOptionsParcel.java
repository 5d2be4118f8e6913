/*
 * Stand-in: Google Mobile Ads' NativeAdOptionsParcel (short name n5.pt); holds nothing the
 * stand-in loader reads.
 */
package com.google.android.gms.internal.ads;

public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
              boolean customMuteThisAdRequested, int mediaAspectRatio) {
    }
}
