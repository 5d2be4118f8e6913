/*
 * Routes a click to one of two screens, picked by an int code fixed at construction: code 0 sends
 * the target a back press, and any other code collapses the target's bottom sheet.
 */
package app.zalritor;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ChangeSpeechRateActivity;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;

public final class ActivityBackClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    public ActivityBackClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts target to the class its code expects, so a mismatch throws
        // ClassCastException at the cast. For example, code 1 with a MapDetails target collapses
        // the sheet.
        switch (this.action) {
            case 0:
                ChangeSpeechRateActivity changeSpeechRateActivity = (ChangeSpeechRateActivity) this.target;
                changeSpeechRateActivity.onBackPressed();
                return;
            default:
                MapDetails mapDetails = (MapDetails) this.target;
                mapDetails.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
        }
    }
}
