/*
 * Stand-in: Google Mobile Ads' InterstitialAd (short name o4.a_2); a load answers "no fill", so no
 * InterstitialAd is ever made.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    private InterstitialAd() {
    }

    /** load(context, adUnitId, request, callback) */
    public static void b(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                callback.g(NoFill.error());
            }
        });
    }

    /** setFullScreenContentCallback(callback) */
    public void c(FullScreenContentCallback callback) {
    }

    /** show(activity) */
    public void e(Activity activity) {
    }
}
