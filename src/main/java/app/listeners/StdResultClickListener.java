/*
 * Casts the shared AppCompatActivity host to the screen that kind belongs to, so each instance
 * must be paired with the right activity. Map switches take effect at once on the activity's map.
 * The ringtone screen opens through the activity's AdManager, like the other settings screens. The
 * result branch only copies fields into views.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;
import com.easy.apps.collection.find_my_lost_phone.codes.STDActivity;

/**
 * Handles several buttons, chosen by kind: 0 Find_AddressActivity's terrain map, 1
 * Call_Setting_Activity's ringtone settings, 2 MapDetails' normal map, and any other value
 * STDActivity's search, which shows the result card.
 */
public final class StdResultClickListener implements View.OnClickListener {
    public final AppCompatActivity host;
    public final int kind;

    public StdResultClickListener(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((Find_AddressActivity) this.host).googleMap.setMapType(3);
                return;
            }
            case 1: {
                Call_Setting_Activity activity = (Call_Setting_Activity) this.host;
                // startActivityWithAd decides by itself whether an interstitial precedes the
                // ringtone screen.
                activity.adManager.startActivityWithAd(new Intent(activity, RingtoneSettingActivity.class));
                return;
            }
            case 2: {
                ((MapDetails) this.host).map.setMapType(1);
                return;
            }
            default:
                STDActivity activity = (STDActivity) this.host;
                // The card is shown and filled from selectedCountry and selectedCity as they
                // currently stand. Nothing is computed or validated here, and the city text goes
                // into codeView.
                activity.displayResultCard.setVisibility(View.VISIBLE);
                activity.nameView.setText(activity.selectedCountry);
                activity.codeView.setText(activity.selectedCity);
        }
    }
}
