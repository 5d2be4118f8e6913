package app.logging;

import android.util.Log;

/**
 * Debug logging for the constraint trackers and controllers, under "WM-" tags.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();
    // Android log tags longer than 23 characters are rejected before API 26.
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * "WM-" plus the name, cut to 23 characters.
     */
    public static String createTag(String name) {
        String tag = PREFIX + name;
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public final void log(String tag, String message) {
        Log.d(tag, message);
    }
}
