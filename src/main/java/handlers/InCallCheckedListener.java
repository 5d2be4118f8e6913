/*
 * Writes the incoming-call switch's state through the activity's shared editor each time the
 * switch flips.
 */
package handlers;

import android.widget.CompoundButton;

import com.easy.apps.collection.find_my_lost_phone.CallSettingActivity;

/** Saves the incoming-call switch as "in_call_value" in the screen's "call_setings" preferences. */
public final class InCallCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CallSettingActivity activity;

    public InCallCheckedListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // apply updates the in-memory value at once and writes to disk in the background, so the
        // UI thread never waits.
        activity.editor.putBoolean("in_call_value", isChecked);
        activity.editor.apply();
    }
}
