/*
 * Stand-in: Google Mobile Ads' MobileAds; initialization completes at once with no adapters.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.AdapterStatus;

public final class MobileAds {
    private MobileAds() {
    }

    /** The listener is told on the main looper. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // The context is ignored, and nothing starts; only this one posted callback runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override
                    public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return Collections.emptyMap();
                    }
                });
            }
        });
    }
}
