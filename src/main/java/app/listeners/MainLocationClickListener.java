/*
 * On a click in Main_Activity, opens LocationDetails through the activity's ad manager when
 * LocationUtils reports location enabled; otherwise it has the activity show its GPS dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.LocationDetails;

public final class MainLocationClickListener implements View.OnClickListener
{
    public final Main_Activity activity;

    public MainLocationClickListener(Main_Activity main_activity) {
        activity = main_activity;
    }

    @Override
    public final void onClick(View view) {
        if(LocationUtils.isLocationEnabled(activity)) {
            activity.adManager.startActivityWithAd(new Intent(activity, LocationDetails.class));
        } else if(!activity.isFinishing()) {
            //Enable Location
            activity.showGpsDialog();
        }
    }
}
