/*
 * Static access to two private preference files. "google_ad_id" holds ad id strings, and "Show"
 * holds flags such as "fb" and "show", which AdManager reads to choose an ad network and whether
 * to show the wait dialog. Only the splash activity type can write the values.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.easy.apps.collection.find_my_lost_phone.Activity.Splash_Screen_Activity;

public final class AdPrefs {
    // Set once the splash has stored the config values; cleared by the first app-open callback
    // that leaves the splash.
    public static boolean splashExitPending;

    public static void saveGoogleAdId(Splash_Screen_Activity activity, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("google_ad_id", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit() writes synchronously, so the value is on disk before this method returns.
        editor.commit();
    }

    public static String getGoogleAdId(Context context, String key) {
        Log.d("Utils", "Get:" + key);
        // Returns "1" for a key that was never saved.
        return context.getSharedPreferences("google_ad_id", Context.MODE_PRIVATE).getString(key, "1");
    }

    public static boolean getShowFlag(Context context, String key) {
        Log.d("Utils", "Get:" + key);
        // Returns false for a missing key, so until a flag is saved AdManager uses Google alone
        // and starts activities without the wait dialog.
        return context.getSharedPreferences("Show", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void saveShowFlag(Splash_Screen_Activity activity, String key, boolean value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("Show", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
