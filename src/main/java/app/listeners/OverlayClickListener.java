/*
 * Sends a click to one of three actions by the int code fixed at construction, casting the target
 * to the type each code expects. Code 0 opens clap-to-find from Main_Activity once overlay
 * permission is held, and code 1 goes back from the unknown-number screen. Any other value opens
 * the system sound settings from RingtoneSettingActivity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Clap_To_Find_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Unknown_Number_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;

public final class OverlayClickListener implements View.OnClickListener {
       public final AppCompatActivity target;
    public final int action;

    public OverlayClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity main_Activity = (Main_Activity) target;
                // Without draw-over-apps permission, the click only sends the user to this app's
                // overlay permission page, addressed by a package: URI, with request code 5469. A
                // click made after the permission is granted reaches clap-to-find.
                if (!Settings.canDrawOverlays(main_Activity)) {
                    main_Activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + main_Activity.getPackageName())), 5469);
                    return;
                }
                main_Activity.adManager.startActivityWithAd(new Intent(main_Activity, Clap_To_Find_Activity.class));
                return;
            }
            case 1: {
                Unknown_Number_Activity unknown_Number_Activity = (Unknown_Number_Activity) target;
                unknown_Number_Activity.onBackPressed();
                return;
            }
            default: {
                RingtoneSettingActivity ringtoneSettingActivity = (RingtoneSettingActivity) target;
                Intent intent = new Intent();
                intent.setAction("android.settings.SOUND_SETTINGS");
                // Request code 1002 separates this return from the 1001 and 1003 launches of the
                // same settings screen.
                ringtoneSettingActivity.startActivityForResult(intent, 1002);
            }
        }
    }
}
