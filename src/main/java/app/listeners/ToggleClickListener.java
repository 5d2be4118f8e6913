/*
 * Sends a click to one of four actions by the int code fixed at construction, with the target cast
 * to the type that code expects. Code 0 toggles clap detection in Clap_To_Find_Activity, code 1
 * dismisses a dialog, and code 2 goes back from the places list. Any other value shows the ISD
 * result card. The toggle keeps the alarmOn flag, the stored toggle_key value and the icon in
 * step, and starts or stops AudioClassificationService to match.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import app.torch.TorchController;

import com.easy.apps.collection.find_my_lost_phone.Activity.Clap_To_Find_Activity;
import com.easy.apps.collection.find_my_lost_phone.NearBy.PlacesNoListActivity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Services.AudioClassificationService;
import com.easy.apps.collection.find_my_lost_phone.codes.ISDActivity;

public final class ToggleClickListener implements View.OnClickListener {
      public final Object target;
    public final int action;
    public ToggleClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Clap_To_Find_Activity clap_To_Find_Activity = (Clap_To_Find_Activity) target;
                // alarmOn works as the detection switch. Turning it off persists false and also
                // stops anything an alert started: the torch, the vibration and the listening
                // service.
                if (clap_To_Find_Activity.alarmOn) {
                    clap_To_Find_Activity.alarmOn = false;
                    clap_To_Find_Activity.offIcon.setImageResource(R.drawable.ic_off_unsel);
                    clap_To_Find_Activity.settingsStore.saveBoolean("toggle_key", Boolean.FALSE);
                    TorchController torchController = clap_To_Find_Activity.flashController;
                    // The torch is switched off only when its controller reports it on, so an idle
                    // torch is left untouched.
                    if (torchController.torchOn) {
                        torchController.setTorchEnabled(false);
                    }
                    clap_To_Find_Activity.vibrator.cancel();
                    // stopService returns false and does nothing when the service is not running,
                    // so this step also works when no detection was active.
                    clap_To_Find_Activity.stopService(new Intent(clap_To_Find_Activity, AudioClassificationService.class));
                    return;
                }
                clap_To_Find_Activity.alarmOn = true;
                clap_To_Find_Activity.settingsStore.saveBoolean("toggle_key", Boolean.TRUE);
                clap_To_Find_Activity.settingsStore.saveBoolean("toggle_key", Boolean.TRUE);
                clap_To_Find_Activity.offIcon.setImageResource(R.drawable.ic_off_sel);
                Log.e("OnAction:", "Dismiss");
                Intent intent = new Intent(clap_To_Find_Activity, AudioClassificationService.class);
                intent.setAction("com.truiton.foregroundservice.action.startforeground");
                // From API 26 the system limits started services, so startForegroundService is
                // used there, and it requires the service to call startForeground within a few
                // seconds. Older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    clap_To_Find_Activity.startForegroundService(intent);
                    return;
                } else {
                    clap_To_Find_Activity.startService(intent);
                    return;
                }
            }
            case 1: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            }
            case 2: {
                PlacesNoListActivity placesNoListActivity = (PlacesNoListActivity) target;
                placesNoListActivity.onBackPressed();
                return;
            }
            default: {
                ISDActivity iSDActivity = (ISDActivity) target;
                // The card is revealed and filled from selectedName and selectedCode as they stand
                // at click time, so the activity must set them before this runs.
                iSDActivity.resultCard.setVisibility(View.VISIBLE);
                iSDActivity.nameText.setText(iSDActivity.selectedName);
                iSDActivity.codeText.setText(iSDActivity.selectedCode);
            }
        }
    }
}
