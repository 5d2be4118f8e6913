/*
 * Saves each seek bar change as the battery threshold preference and shows the value in two labels
 * of the settings activity.
 */
package app.zalritor;

import android.widget.SeekBar;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class BatteryThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Call_Setting_Activity activity;

    public BatteryThresholdSeekListener(Call_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A new editor is made on every call, and commit writes synchronously, so each step of a
        // drag is written to storage. Example: progress 15 shows "15 %" and "No announcement on
        // less than 15%".
        activity.editor = activity.prefs.edit();
        activity.editor.putInt("battry_precent_pref", progress);
        activity.editor.commit();
        activity.batteryPercentText.setText(String.valueOf(progress) + " %");
        activity.batteryMessageText.setText("No announcement on less than " + String.valueOf(progress) + "%");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
