/*
 * Stand-in: a short name for universal-image-loader's L logger; h(priority, error, message) hands on
 * to the served L, and i mirrors its debug-log switch (off by default).
 */
package ads.helpers;

import android.util.Log;

import com.nostra13.universalimageloader.utils.L;

public final class g_2 {
    public static boolean i;

    private g_2() {
    }

    public static void h(int priority, Throwable error, String message) {
        switch (priority) {
            case Log.DEBUG:
                L.d(message);
                break;
            case Log.INFO:
                L.i(message);
                break;
            case Log.WARN:
                L.w(message);
                break;
            default:
                if (message == null) {
                    L.e(error);
                } else {
                    L.e(error, message);
                }
        }
    }
}
