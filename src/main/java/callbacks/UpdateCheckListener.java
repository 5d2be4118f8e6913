package callbacks;

import android.content.IntentSender;
import android.util.Log;

import com.easy.apps.collection.find_my_lost_phone.Activity.Start_Activity;

import j7.a_2;
import s7.c_2;

/**
 * Told what Play knows of a newer version. An available update that may be installed immediately
 * starts Play's update flow; its result comes back to Start_Activity under request code 123.
 */
public final class UpdateCheckListener implements c_2<a_2> {
    public final Start_Activity activity;

    public UpdateCheckListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(a_2 appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == a_2.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(a_2.IMMEDIATE)) {
            try {
                activity.myAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, a_2.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                Log.e("UpdateCheckListener", "Could not start the update flow", e);
            }
        }
    }
}
