/*
 * Stand-in: Google Mobile Ads' InterstitialAdLoadCallback (short name o4.b_2): j(ad) loaded,
 * g(error) failed.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void g(LoadAdError error) {
    }

    public void j(Object ad) {
    }
}
