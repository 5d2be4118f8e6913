/*
 * Stand-in: Google Mobile Ads' internal logger (short name n5.ca0).
 */
package n5;

import android.util.Log;

public final class ca0 {
    private ca0() {
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
