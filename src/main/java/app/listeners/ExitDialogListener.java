/*
 * Button handler for a dialog over Start_Activity. finishAffinity closes this activity and those
 * below it in the task that share its affinity, then the dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Activity.Start_Activity;

public final class ExitDialogListener implements View.OnClickListener {
    public final Start_Activity activity;
    public final Dialog dialog;

    public ExitDialogListener(Start_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAffinity();
        this.dialog.dismiss();
    }
}
