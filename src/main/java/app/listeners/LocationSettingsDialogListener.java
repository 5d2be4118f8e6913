/*
 * Dialog button handler that opens the system location source settings screen from the stored
 * Find_AddressActivity, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;

public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener
{
    public final Find_AddressActivity activity;

    public LocationSettingsDialogListener(final Find_AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
