/*
 * Picks one of two click actions by the int code. Code 0 casts the target to Main_Activity and
 * opens the address finder, and any other code casts it to Unknown_Number_Activity and opens the
 * call settings screen. Both launches go through the host's startActivityWithAd helper rather than
 * startActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Unknown_Number_Activity;
import com.easy.apps.collection.find_my_lost_phone.CallSettingActivity;

public final class AddressClickListener implements View.OnClickListener {
     public final AppCompatActivity target;
    public final int action;


    public AddressClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity main_Activity = (Main_Activity) target;
                // With location off, the click only prompts for GPS, and does nothing when the
                // activity is finishing. The address screen is reached only with location on.
                if (!LocationUtils.isLocationEnabled(main_Activity)) {
                    if (!main_Activity.isFinishing()) {
                        main_Activity.showGpsDialog();
                        return;
                    }
                    return;
                }
                main_Activity.adManager.startActivityWithAd(new Intent(main_Activity, Find_AddressActivity.class));
                return;
            }
            default: {
                Unknown_Number_Activity unknown_Number_Activity = (Unknown_Number_Activity) target;
                unknown_Number_Activity.nativeAds.startActivityWithAd(new Intent(unknown_Number_Activity, CallSettingActivity.class));
                return;
            }
        }
    }
}
