/*
 * Stand-in helper for the Google Mobile Ads stand-ins: how a load answers when there is no ad to
 * serve.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    /** About one ad request's round trip; the answer never comes within the load call. */
    public static final long DELAY_MS = 100;

    private NoFill() {
    }

    /** Runs the failure callback on the main looper, after DELAY_MS. */
    public static void answer(Runnable failureCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(failureCallback, DELAY_MS);
    }

    /** The error a load fails with: ERROR_CODE_NO_FILL. */
    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
