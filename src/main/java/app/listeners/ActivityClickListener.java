/*
 * Runs one of several unrelated screen actions on a click, chosen by the action code fixed at
 * construction. The target is cast to the type that code expects, so a mismatched pair fails with
 * ClassCastException only when the view is clicked. Code 0 opens the nearby-places list through
 * Main_Activity's ad launcher when location is on, and otherwise shows its GPS prompt.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Change_SpeechLanguage_Activity;
import com.easy.apps.collection.find_my_lost_phone.NearBy.PlacesNoListActivity;
import com.easy.apps.collection.find_my_lost_phone.mobiletools.InforActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActivityClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity main_Activity = (Main_Activity) target;
                // Location state comes from the secure location_mode setting. When it is off and
                // the activity is already finishing, the click does nothing, so no dialog is shown
                // over a closing screen.
                if (LocationUtils.isLocationEnabled(main_Activity)) {
                    main_Activity.adManager.startActivityWithAd(new Intent(main_Activity, PlacesNoListActivity.class));
                } else if (!main_Activity.isFinishing()) {
                    main_Activity.showGpsDialog();
                }
                return;
            }
            case 1: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            }
            case 2: {
                Change_SpeechLanguage_Activity change_SpeechLanguage_Activity = (Change_SpeechLanguage_Activity) target;
                change_SpeechLanguage_Activity.onBackPressed();
                return;
            }
            // Every code other than 0, 1 and 2 lands here, negative values included.
            default: {
                InforActivity inforActivity = (InforActivity) target;
                inforActivity.onBackPressed();
            }
        }
    }
}
