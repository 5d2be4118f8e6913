/*
 * Sends a click to one of four actions by the int code given at construction, casting the target
 * to the activity type that code expects. Codes 0 and 1 open the call announcer or the number
 * search through the host's ad-wrapped launcher. Code 2 opens the system sound settings for a
 * result, and any other value goes back from the user details screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Unknown_Number_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.SearchNumberActivity;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.UserDetailsActivity;

public final class ForwardClickListener implements View.OnClickListener {
        public final AppCompatActivity target;
    public final int action;

    public ForwardClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity main_Activity = (Main_Activity) target;
                // Opens through the activity's AdManager, which shows an interstitial on every
                // "Count"-th opening.
                main_Activity.adManager.startActivityWithAd(new Intent(main_Activity, Call_Announcer_Activity.class));
                return;
            }
            case 1: {
                Unknown_Number_Activity unknown_Number_Activity = (Unknown_Number_Activity) target;
                // Unknown_Number_Activity exposes its launcher as nativeAds, not as adManager the
                // way Main_Activity does, but both take the same explicit Intent through
                // startActivityWithAd.
                unknown_Number_Activity.nativeAds.startActivityWithAd(new Intent(unknown_Number_Activity, SearchNumberActivity.class));
                return;
            }
            case 2: {
                RingtoneSettingActivity ringtoneSettingActivity = (RingtoneSettingActivity) target;
                // This implicit intent carries only the sound-settings action. Request code 1003
                // lets RingtoneSettingActivity tell this return apart in onActivityResult, since
                // NavClickListener and OverlayClickListener open the same screen with 1001 and
                // 1002.
                Intent intent = new Intent();
                intent.setAction("android.settings.SOUND_SETTINGS");
                ringtoneSettingActivity.startActivityForResult(intent, 1003);
                return;
            }
            default: {
                UserDetailsActivity userDetailsActivity = (UserDetailsActivity) target;
                userDetailsActivity.onBackPressed();
            }
        }
    }
}
