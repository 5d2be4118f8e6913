/*
 * Stores the after-SMS announcement text from the dialog in the activity's preferences, counts the
 * save on the activity, persists that count and dismisses the dialog.
 */
package app.zalritor;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class AfterSmsSaveListener implements View.OnClickListener {
    public final Call_Setting_Activity activity;
    public final AlertDialog dialog;

    public AfterSmsSaveListener(Call_Setting_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A new editor is taken from prefs and kept on the activity; the text is committed
        // synchronously before the counter is touched.
        this.activity.editor = this.activity.prefs.edit();
        this.activity.editor.putString("after_sms_announcment_pref", this.activity.afterSmsEdit.getText().toString());
        this.activity.editor.commit();
        Log.d("TAG", "onClick:false " + this.activity.debugInfo);
        // Example: an afterSmsCounter of 0 becomes 1, and 1 is written under "Mycounter4" with
        // apply.
        this.activity.afterSmsCounter++;
        this.activity.editor = this.activity.prefs.edit();
        this.activity.editor.putInt("Mycounter4", activity.afterSmsCounter);
        this.activity.editor.apply();
        this.dialog.dismiss();
    }
}
