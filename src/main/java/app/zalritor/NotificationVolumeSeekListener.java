/*
 * Sets the ring stream volume from the seek bar when the app has notification policy access.
 * Otherwise it opens the system screen where that access is granted.
 */
package app.zalritor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.SeekBar;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;

public final class NotificationVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VolumeSettingsActivity activity;

    public NotificationVolumeSeekListener(VolumeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The access check runs on every progress change. Without access, each movement opens the
        // settings screen again and that movement's value is not applied.
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            // progress is used directly as the ring stream's volume index; flag 0 keeps the system
            // volume panel from showing.
            activity.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
        } else {
            // Changing the ring volume needs Do Not Disturb access
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
