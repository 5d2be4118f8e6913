package zalritor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.SeekBar;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;

/**
 * The notification volume bar. Like the ring bar, it needs Do Not Disturb access, because turning
 * the notification stream down to 0 can change the ringer mode.
 */
public final class NotificationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VolumeSettingsActivity activity;

    public NotificationSeekBarListener(VolumeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            // Progress is the stream index unchanged: the bar's max is the stream's max.
            activity.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);
        } else {
            activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
