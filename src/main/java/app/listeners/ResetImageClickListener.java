/*
 * Handles a dialog button in Call_Announcer_Activity. It sets the activity's smsSwitch image to
 * the off drawable and closes the dialog, and changes no stored setting itself.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;

public final class ResetImageClickListener implements View.OnClickListener {
     public final Call_Announcer_Activity  activity;
    public final AlertDialog dialog;

    public ResetImageClickListener(Call_Announcer_Activity  activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.smsSwitch.setImageResource(R.drawable.sw_offed);
        dialog.dismiss();
    }
}
