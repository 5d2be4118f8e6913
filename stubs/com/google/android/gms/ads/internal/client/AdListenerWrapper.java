/*
 * Stand-in: Google Mobile Ads' internal wrapper that hands an AdListener to the loader (short name
 * l4.p3_2).
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    public final AdListener a;

    public AdListenerWrapper(AdListener adListener) {
        this.a = adListener;
    }
}
