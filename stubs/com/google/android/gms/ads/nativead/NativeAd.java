/*
 * Stand-in: Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener; a load answers "no
 * fill", so no NativeAd is ever made.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
