/*
 * Stand-in: Google Mobile Ads' internal wrapper that hands an AdListener to the loader.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    public final AdListener adListener;

    public AdListenerWrapper(AdListener adListener) {
        this.adListener = adListener;
    }
}
