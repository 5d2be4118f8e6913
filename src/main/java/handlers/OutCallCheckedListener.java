/*
 * Persists the outgoing-call switch on every change, using the editor object the settings screen
 * holds.
 */
package handlers;

import android.widget.CompoundButton;

import com.easy.apps.collection.find_my_lost_phone.CallSettingActivity;

/** Saves the outgoing-call switch as "out_call_value" in the screen's "call_setings" preferences. */
public final class OutCallCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CallSettingActivity activity;

    public OutCallCheckedListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each change is applied straight away; apply writes the file in the background, and a
        // later read already sees the new value.
        activity.editor.putBoolean("out_call_value", isChecked);
        activity.editor.apply();
    }
}
