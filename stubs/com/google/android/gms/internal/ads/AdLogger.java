/*
 * Stand-in: Google Mobile Ads' internal logger (short name n5.ca0).
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
