/*
 * Stand-in helper for the Facebook Audience Network stand-ins: how a load answers when there is no
 * ad to serve.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    /** About one ad request's round trip; the answer never comes within the load call. */
    static final long DELAY_MS = 100;

    private NoFill() {
    }

    /** Posts listener.onError(ad, NO_FILL) to the main looper. */
    static void answer(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        }, DELAY_MS);
    }
}
