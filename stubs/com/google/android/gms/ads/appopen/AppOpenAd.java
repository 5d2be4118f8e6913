/*
 * Stand-in: Google Mobile Ads' AppOpenAd and its load callback (short names f4.a_2, f4.a_2.a_3);
 * a load answers "no fill", so no AppOpenAd is ever made.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAd {
    private AppOpenAd() {
    }

    /** load(context, adUnitId, request, callback) */
    public static void b(Context context, String adUnitId, AdRequest request, final a_3 callback) {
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
    public void d(Activity activity) {
    }

    /** AppOpenAdLoadCallback: j(ad) loaded, g(error) failed. */
    public abstract static class a_3 {
        public void g(LoadAdError error) {
        }

        public void j(Object ad) {
        }
    }
}
