/*
 * Applies each seek bar change directly as the music stream volume, through the settings
 * activity's audio manager.
 */
package app.zalritor;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VolumeSettingsActivity activity;

    public VolumeSeekBarListener(VolumeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean userInduced) {
        // Runs for changes made by the user and by code alike, since userInduced is ignored; flag
        // 0 keeps the system volume panel hidden.
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
