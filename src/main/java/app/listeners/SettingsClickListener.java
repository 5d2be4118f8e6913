/*
 * Sends a click to one of four actions by the int code fixed at construction, casting the target
 * to the activity each code expects. Codes 0 and 1 open call settings and system usage through
 * their host's ad launcher. Code 2 speaks a sample sentence with the saved voice settings, and any
 * other value refreshes the ISD country list adapter.
 */
package app.listeners;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Mobile_Tools_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Announment_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.codes.ISDActivity;
import com.easy.apps.collection.find_my_lost_phone.mobiletools.System_usage_activity;

import java.util.Locale;

public final class SettingsClickListener implements View.OnClickListener {
   public final AppCompatActivity target;
    public final int action;

    public SettingsClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Call_Announcer_Activity call_Announcer_Activity = (Call_Announcer_Activity) target;
                // Call_Announcer_Activity names its launcher adLoader; it is given the same kind
                // of explicit Intent through startActivityWithAd as the other hosts.
                call_Announcer_Activity.adLoader.startActivityWithAd(new Intent(call_Announcer_Activity, Call_Setting_Activity.class));
                return;
            }
            case 1: {
                Mobile_Tools_Activity mobile_Tools_Activity = (Mobile_Tools_Activity) target;
                mobile_Tools_Activity.adManager.startActivityWithAd(new Intent(mobile_Tools_Activity, System_usage_activity.class));
                return;
            }
            case 2: {
                Announment_Setting_Activity announment_Setting_Activity = (Announment_Setting_Activity) target;
                try {
                    // Each test click reapplies language, pitch and rate from prefs before
                    // speaking, so values saved since the last click are heard. The defaults are
                    // the eng language code and 1.0 for pitch and rate, which are the engine's
                    // normal values.
                    String string = announment_Setting_Activity.getResources().getString(R.string.speaking_example);
                    announment_Setting_Activity.tts.setLanguage(new Locale(announment_Setting_Activity.prefs.getString("key1", "eng")));
                    announment_Setting_Activity.tts.setPitch(announment_Setting_Activity.prefs.getFloat("pitch", 1.0f));
                    announment_Setting_Activity.tts.setSpeechRate(announment_Setting_Activity.prefs.getFloat("rate", 1.0f));
                    // QUEUE_FLUSH drops any sample still being spoken, so repeated clicks restart
                    // the sentence rather than queue copies. The toast does not depend on the
                    // value speak returns.
                    announment_Setting_Activity.tts.speak(string, TextToSpeech.QUEUE_FLUSH, null);
                    Toast.makeText(announment_Setting_Activity, "Voice working great !", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    // Any exception from these calls is only logged, and the click ends with no
                    // toast.
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                ((ISDActivity) target).countryAdapter.refresh();
            }
        }
    }
}
