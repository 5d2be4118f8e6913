package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept on this device, in the private "local_settings" preferences.
 */
public final class LocalSettings {
    public final SharedPreferences prefs;

    public LocalSettings(Context context) {
        this.prefs = context.getSharedPreferences("local_settings", Context.MODE_PRIVATE);
    }
}
