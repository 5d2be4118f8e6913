/*
 * Forwards a click as a back press to one of three activities, chosen by an int code set at
 * construction: 0 for RingtoneSettingActivity, 1 for STD_Codes_List, and any other value for
 * System_usage_activity.
 */
package app.zalritor;

import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.STD_Codes_List;
import com.easy.apps.collection.find_my_lost_phone.mobiletools.System_usage_activity;

public final class BackPressClickListener implements View.OnClickListener {
    public final int action;
    public final androidx.appcompat.app.AppCompatActivity target;

    public BackPressClickListener(androidx.appcompat.app.AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts target to the class its code names, so passing a different activity
        // throws ClassCastException. For example, code 1 with a RingtoneSettingActivity target
        // fails at the cast.
        switch (this.action) {
            case 0:
                RingtoneSettingActivity ringtoneSettingActivity = (RingtoneSettingActivity) this.target;
                ringtoneSettingActivity.onBackPressed();
                return;
            case 1:
                STD_Codes_List sTD_Codes_List = (STD_Codes_List) this.target;
                sTD_Codes_List.onBackPressed();
                return;
            default:
                System_usage_activity system_usage_activity = (System_usage_activity) this.target;
                system_usage_activity.onBackPressed();
                return;
        }
    }
}
