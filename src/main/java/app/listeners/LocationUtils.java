/*
 * Provides a static check that reads the location_mode secure setting through the activity's
 * content resolver. A missing setting is logged and treated as location off, so callers fall back
 * to their GPS prompt.
 */
package app.listeners;

import android.provider.Settings;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;

public final class LocationUtils {
    // Location counts as enabled for any mode other than off.
    public static boolean isLocationEnabled(Main_Activity main_Activity) {
        try {
            return Settings.Secure.getInt(main_Activity.getContentResolver(), "location_mode") != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
