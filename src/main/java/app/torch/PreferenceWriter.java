/*
 * Holds shared colour constants and writes single values into the app's default SharedPreferences.
 * Each save call opens its own editor and commits it at once, so nothing batches or queues between
 * calls. Callers supply a Context, which is kept for every later save.
 */
package app.torch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

/**
 * Colours are opaque ARGB ints parsed from "#RRGGBB" strings; for example "#ffffff" gives
 * 0xFFFFFFFF, which is -1 as an int.
 */
public final class PreferenceWriter {
    /**
     * Parsed once, when the class is initialised; a malformed string here would make
     * Color.parseColor throw and fail the class load.
     */
    public static final int colorGray = Color.parseColor("#D7D6D6");
    public static final int colorPurple = Color.parseColor("#BB17D2");
    public static final int colorTeal = Color.parseColor("#1C9581");
    public static final int colorOrange = Color.parseColor("#FF9E2E");
    public static final int colorDark = Color.parseColor("#292929");
    public static final int colorWhite = Color.parseColor("#ffffff");
    // Card and text colours the flash and vibration switches paint for ON and OFF.
    public static final int FLASH_CARD_ON = Color.parseColor("#5768FF");
    public static final int FLASH_CARD_OFF = Color.parseColor("#EFEFFF");
    public static final int FLASH_TEXT_ON = Color.parseColor("#FFFFFF");
    public static final int FLASH_TEXT_OFF = Color.parseColor("#5768FF");
    public static final int VIBRATION_CARD_ON = Color.parseColor("#5768FF");
    public static final int VIBRATION_CARD_OFF = Color.parseColor("#EFEFFF");
    public static final int VIBRATION_TEXT_ON = Color.parseColor("#FFFFFF");
    public static final int VIBRATION_TEXT_OFF = Color.parseColor("#5768FF");
    /**
     * Needed by both save methods to find the default preferences; it is never null-checked.
     */
    public Context context;

    public PreferenceWriter(Context context) {
        this.context = context;
    }

    /**
     * Unboxes value, so a null Boolean throws NullPointerException before anything is written.
     * commit() writes synchronously and its boolean result is ignored.
     */
    public final void saveBoolean(String key, Boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value.booleanValue());
        editor.commit();
    }

    /**
     * Takes value before key, the reverse of saveBoolean, so swapped arguments of these types
     * would not compile but are easy to misread. Writes with a blocking commit().
     */
    public final void saveInt(int value, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
