/*
 * Starts the SavedLocation screen through the activity's adManager when the listener was made with
 * kind 0; any other kind ignores taps.
 */
package savelocation;

import android.content.Intent;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.SavedLocation;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;

/**
 * Kind 0: the saved-locations button of Save_Location_Option_Activity, which opens the list
 * through the screen's ad gate.
 */
public final class SavedLocationsClickListener implements View.OnClickListener {
    public final Save_Location_Option_Activity activity;
    public final int kind;

    public SavedLocationsClickListener(Save_Location_Option_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            // The intent goes to startActivityWithAd rather than being started here, so that call
            // controls the launch.
            this.activity.adManager.startActivityWithAd(new Intent(this.activity, SavedLocation.class));
        }
    }
}
