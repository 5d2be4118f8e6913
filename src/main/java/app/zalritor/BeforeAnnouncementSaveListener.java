/*
 * Saves the before-call announcement text from the dialog into the activity's preferences,
 * increments the activity's counter, stores it and dismisses the dialog.
 */
package app.zalritor;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class BeforeAnnouncementSaveListener implements View.OnClickListener {
    public final Call_Setting_Activity activity;
    public final AlertDialog dialog;

    public BeforeAnnouncementSaveListener(Call_Setting_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text write uses commit and finishes before the counter is raised; the counter write
        // later uses apply.
        this.activity.editor = this.activity.prefs.edit();
        this.activity.editor.putString("Before_announcment_pref", this.activity.beforeCallerEdit.getText().toString());
        this.activity.editor.commit();
        Log.d("TAG", "onClick:false " + this.activity.debugInfo);
        // Example: a beforeCallerCounter of 4 becomes 5, and 5 is saved under "Mycounter1".
        this.activity.beforeCallerCounter++;
        this.activity.editor = this.activity.prefs.edit();
        this.activity.editor.putInt("Mycounter1", activity.beforeCallerCounter);
        this.activity.editor.apply();
        this.dialog.dismiss();
    }
}
