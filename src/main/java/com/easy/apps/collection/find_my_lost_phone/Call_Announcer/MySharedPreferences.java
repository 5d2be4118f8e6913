/*
 * Preference screen built from an XML resource. On every pause and resume it copies any stored
 * "ringtone", "notification" and "alarm" strings from the default SharedPreferences into the
 * system's default ringtone, notification and alarm sounds.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.easy.apps.collection.find_my_lost_phone.R;

public class MySharedPreferences extends PreferenceActivity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read in onPause and onResume must match the keys in this resource; a key not
        // stored yet leaves that system default as it is.
        this.addPreferencesFromResource(R.xml.my_xml_sharedpreferences);

    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Each key is applied only if it exists, so the "<unset>" fallback is never what gets
            // parsed. setActualDefaultRingtoneUri writes system settings, and any exception it
            // raises is swallowed and leaves the later keys unapplied.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (sharedPreferences.contains("ringtone"))
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, Uri.parse(sharedPreferences.getString("ringtone", "<unset>")));
            if (sharedPreferences.contains("notification"))
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse(sharedPreferences.getString("notification", "<unset>")));
            if (sharedPreferences.contains("alarm"))
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, Uri.parse(sharedPreferences.getString("alarm", "<unset>")));
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Repeats the onPause copy, so the stored values are applied again each time the
            // screen comes back to the foreground.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (sharedPreferences.contains("ringtone"))
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, Uri.parse(sharedPreferences.getString("ringtone", "<unset>")));
            if (sharedPreferences.contains("notification"))
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse(sharedPreferences.getString("notification", "<unset>")));
            if (sharedPreferences.contains("alarm"))
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, Uri.parse(sharedPreferences.getString("alarm", "<unset>")));
        } catch (Exception ex) {
        }
    }
}
