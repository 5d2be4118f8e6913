/*
 * Stand-in: Google Mobile Ads' internal logger.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
