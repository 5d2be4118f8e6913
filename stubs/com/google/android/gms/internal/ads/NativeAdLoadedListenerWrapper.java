/*
 * Stand-in: Google Mobile Ads' internal wrapper that hands an OnNativeAdLoadedListener to the
 * loader (short name n5.y30).
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener a;

    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
