/*
 * Stand-in: Google Mobile Ads' InterstitialAd; a load answers "no fill", so no InterstitialAd is
 * ever made.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

public final class InterstitialAd {
    private InterstitialAd() {
    }

    /**
     * The context, unit id and request are ignored; the SDK sends a request for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(NoFill.error());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    public void show(Activity activity) {
    }
}
