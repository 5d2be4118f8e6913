/*
 * Each seek bar change is saved as a string under seekBar in the default shared preferences and is
 * applied at once to the music stream volume through the audio service of Clap_To_Find_Activity.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.easy.apps.collection.find_my_lost_phone.Activity.Clap_To_Find_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final Clap_To_Find_Activity activity;

    public VolumeSeekBarListener(Clap_To_Find_Activity clap_to_find_activity) {
        activity = clap_to_find_activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.settingsStore.context).edit();
        editor.putString("seekBar", "" + progress);
        editor.commit();
        //Set Volume
        AudioManager audio = (AudioManager)activity.getSystemService(activity.getString(R.string.audio));
        // progress is treated as a percentage of the stream's maximum and truncated toward zero,
        // so 50 with a maximum of 15 gives 7.5, which is set as 7; flag 0 shows no volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(progress / 100.0f * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
    }
    @Override public final void onStartTrackingTouch(SeekBar seekBar) { }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) { }
}
