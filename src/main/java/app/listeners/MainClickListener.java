/*
 * Two-way click dispatch by kind. Kind 0 opens the saved-location options through Main_Activity's
 * AdManager, but only when device location is on, and otherwise shows the GPS dialog. Any other
 * kind backs out of CallSettingActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.CallSettingActivity;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;

// Click handler for several activities; the action depends on kind.
public final class MainClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final int kind;

    public MainClickListener(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) this.host;
                // LocationUtils decides whether location is enabled; while it is off, the next
                // screen is never opened.
                if (LocationUtils.isLocationEnabled(activity)) {
                    activity.adManager.startActivityWithAd(new Intent(activity, Save_Location_Option_Activity.class));
                } else if (!activity.isFinishing()) {
                    activity.showGpsDialog();
                }
                return;
            }
            default:
                ((CallSettingActivity) this.host).onBackPressed();
        }
    }
}
