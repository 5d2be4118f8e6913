package callbacks;

import android.content.IntentSender;
import android.util.Log;

import com.easy.apps.collection.find_my_lost_phone.Activity.Start_Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Told what Play knows of a newer version. An available update that may be installed immediately
 * starts Play's update flow; its result comes back to Start_Activity under request code 123.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final Start_Activity activity;

    public UpdateCheckListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.myAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                Log.e("UpdateCheckListener", "Could not start the update flow", e);
            }
        }
    }
}
