/*
 * Handles the confirm button of a dialog shown over Call_Announcer_Activity. It opens the system
 * notification-listener settings with request code 444, so the return arrives in that activity's
 * onActivityResult under that code.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.easy.apps.collection.find_my_lost_phone.Activity.Call_Announcer_Activity;

public final class NotificationAccessListener implements View.OnClickListener {
    public final Call_Announcer_Activity activity;
    public final AlertDialog dialog;

    public NotificationAccessListener(Call_Announcer_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // If no activity handles the intent, or the launch throws anything else, a toast reports
        // it. The dialog is dismissed afterwards either way.
        try {
            activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 444);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.activity, "Opps Something went wrong...", Toast.LENGTH_LONG).show();
        } catch (Exception e2) {
            Toast.makeText(activity.activity, "Opps Something went wrong...", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
