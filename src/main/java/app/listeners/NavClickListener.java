/*
 * Sends a click to one of four actions by the int code fixed at construction, casting the target
 * to the type each code expects. Code 0 opens the unknown-number screen from Main_Activity through
 * its ad launcher, and code 1 restarts Start_Activity. Code 2 opens the system sound settings for
 * a result, and any other value goes back from the number search screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Start_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Unknown_Number_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.SearchNumberActivity;

public final class NavClickListener implements View.OnClickListener {
    public final AppCompatActivity target;
    public final int action;

    public NavClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity main_Activity = (Main_Activity) target;
                main_Activity.adManager.startActivityWithAd(new Intent(main_Activity, Unknown_Number_Activity.class));
                return;
            }
            case 1: {
                Start_Activity start_Activity = (Start_Activity) target;
                // Relaunches the activity with the same intent that started it, then finishes this
                // instance, so a fresh copy appears carrying the same action and extras.
                start_Activity.startActivity(start_Activity.getIntent());
                start_Activity.finish();
                return;
            }
            case 2: {
                RingtoneSettingActivity ringtoneSettingActivity = (RingtoneSettingActivity) target;
                Intent intent = new Intent();
                // Request code 1001 belongs to this listener; OverlayClickListener and
                // ForwardClickListener use 1002 and 1003 for the same settings screen, so the
                // result handler can tell the three apart.
                intent.setAction("android.settings.SOUND_SETTINGS");
                ringtoneSettingActivity.startActivityForResult(intent, 1001);
                return;
            }
            default: {
                SearchNumberActivity searchNumberActivity = (SearchNumberActivity) target;
                searchNumberActivity.onBackPressed();
            }
        }
    }
}
