/*
 * One click handler shared by three activities, chosen by kind. Kinds 0 and 1 run the host's back
 * handling, and any other value opens the ISD screen through the host's ad helper. Each branch
 * casts host, so host must be the activity type that matches kind.
 */
package app.zalritor;

import android.content.Intent;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Announment_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.LocationDetails;
import com.easy.apps.collection.find_my_lost_phone.codes.CodesActivity;
import com.easy.apps.collection.find_my_lost_phone.codes.ISDActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public NavigationClickListener(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // If kind and host do not match, the cast throws ClassCastException when the click
        // happens, not at construction.
        switch (kind) {
            case 0:
                Announment_Setting_Activity backActivity = (Announment_Setting_Activity) host;
                backActivity.onBackPressed();
                return;

            case 1:
                LocationDetails detailsActivity = (LocationDetails) host;
                detailsActivity.onBackPressed();
                return;

            default:
                CodesActivity codesActivity = (CodesActivity) host;
                // The screen is started through the host's adHelper rather than a direct
                // startActivity call.
                codesActivity.adHelper.startActivityWithAd(new Intent(codesActivity, ISDActivity.class));
                return;
        }
    }
}
