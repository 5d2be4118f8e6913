/*
 * Saves the after-call announcement text from the dialog into the activity's preferences, bumps
 * the activity's save counter, stores it and closes the dialog.
 */
package app.zalritor;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class AfterAnnouncementSaveListener implements View.OnClickListener {
    public final Call_Setting_Activity activity;
    public final AlertDialog dialog;

    public AfterAnnouncementSaveListener(Call_Setting_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text goes out with commit, which blocks until written; the counter below uses apply,
        // which writes in the background.
        this.activity.editor = this.activity.prefs.edit();
        this.activity.editor.putString("After_announcment_pref", this.activity.afterCallerEdit.getText().toString());
        this.activity.editor.commit();
        Log.d("TAG", "onClick:false " + this.activity.debugInfo);
        // The activity field is raised before it is stored, so a counter of 2 becomes 3 and 3 is
        // saved under "Mycounter2".
        this.activity.afterCallerCounter++;
        this.activity.editor = this.activity.prefs.edit();
        this.activity.editor.putInt("Mycounter2", activity.afterCallerCounter);
        this.activity.editor.apply();
        this.dialog.dismiss();
    }
}
