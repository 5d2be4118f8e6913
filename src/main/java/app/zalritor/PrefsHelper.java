/*
 * Saves one boolean into the app's named preferences through a shared static instance, fetching
 * the preferences on the first call and reusing them afterwards.
 */
package app.zalritor;

import android.content.Context;
import android.content.SharedPreferences;

import com.easy.apps.collection.find_my_lost_phone.R;

public final class PrefsHelper {
    public static PrefsHelper instance = new PrefsHelper();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public final void saveBoolean(final String key, final Boolean value, final Context context) {
        if (this.prefs == null) {
            // Only the first call's context is used to load prefs; later calls reuse it whatever
            // context they pass.
            this.prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        this.editor = this.prefs.edit();
        // value is unboxed here, so passing null throws NullPointerException.
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }
}
