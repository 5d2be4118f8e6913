/*
 * Saves the text typed in the activity's before-SMS field, increments the activity's counter and
 * stores it, then closes the dialog.
 */
package app.zalritor;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class SmsSaveClickListener implements View.OnClickListener {
    public final Call_Setting_Activity activity;
    public final AlertDialog dialog;

    public SmsSaveClickListener(Call_Setting_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The text is committed synchronously, while the counter below is saved with apply, which
        // writes in the background.
        activity.editor = activity.prefs.edit();
        activity.editor.putString("before_sms_announcment_pref", activity.beforeSmsEdit.getText().toString());
        activity.editor.commit();
        Log.d("TAG", "onClick:false " + activity.debugInfo);
        // The counter is incremented in memory before it is stored, so a counter of 2 is saved as
        // 3 under Mycounter3.
        ++activity.beforeSmsCounter;
        activity.editor = activity.prefs.edit();
        activity.editor.putInt("Mycounter3", activity.beforeSmsCounter);
        activity.editor.apply();
        dialog.dismiss();
    }
}
