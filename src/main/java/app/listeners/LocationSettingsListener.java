/*
 * Dialog button handler that launches the system location source settings screen through
 * Main_Activity. It ignores which button was pressed, so the user can switch location on there.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public LocationSettingsListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
