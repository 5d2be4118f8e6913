package ads.helpers;

import android.util.Log;

/**
 * Logging for AdCacheHelper at an android.util.Log priority (Log.INFO, Log.WARN).
 */
public final class Logger {
    public static final String TAG = "AdCacheHelper";

    private Logger() {
    }

    /**
     * The message is formatted with args when there are any; a throwable's stack trace follows it.
     */
    public static void log(int priority, Throwable throwable, String message, Object... args) {
        if (args.length > 0) {
            message = String.format(message, args);
        }
        if (throwable != null) {
            message = message + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, TAG, message);
    }
}
