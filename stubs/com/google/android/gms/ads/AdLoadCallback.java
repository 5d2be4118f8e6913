/*
 * Stand-in: Google Mobile Ads' AdLoadCallback, told whether a full-screen ad of type AdT loaded.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
