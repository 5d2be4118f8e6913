package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Announment_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

/**
 * Handles two buttons, chosen by kind: 0 Find_AddressActivity's satellite map, and any other value
 * Call_Setting_Activity's announcement settings.
 */
public final class AnnouncementSettingsClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final int kind;

    public AnnouncementSettingsClickListener(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs a Find_AddressActivity host and sets map type 2. Any other kind needs a
        // Call_Setting_Activity.
        switch (this.kind) {
            case 0: {
                ((Find_AddressActivity) this.host).googleMap.setMapType(2);
                return;
            }
            default:
                Call_Setting_Activity activity = (Call_Setting_Activity) this.host;
                // Opened through the activity's AdManager, which shows an interstitial on every
                // "Count"-th opening.
                activity.adManager.startActivityWithAd(new Intent(activity, Announment_Setting_Activity.class));
        }
    }
}
