package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Contacts_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Mobile_Tools_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Unknown_Number_Activity;

/**
 * Action 0 expects Main_Activity and opens mobile tools. Any other value expects
 * Unknown_Number_Activity and opens contacts. Both open through the activity's AdManager, which
 * shows an interstitial on every "Count"-th opening.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int action;


    public NavigationClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity main_Activity = (Main_Activity) target;
                main_Activity.adManager.startActivityWithAd(new Intent(main_Activity, Mobile_Tools_Activity.class));
                return;
            }
            default: {
                Unknown_Number_Activity unknown_Number_Activity = (Unknown_Number_Activity) target;
                unknown_Number_Activity.nativeAds.startActivityWithAd(new Intent(unknown_Number_Activity, Contacts_Activity.class));
            }
        }
    }
}
