/*
 * Tests Call_Announcer_Activity through Robolectric. Each test opens the activity, clicks its rows
 * and buttons, and checks the values saved in the "SpeakCallerName" preferences and the drawables
 * shown by each switch or checkbox. Further tests cover the dialog that asks for notification
 * access before SMS announcing is turned on, the warning shown for zero media volume, the settings
 * button, and a ringing call that must not start the call service once call announcing is off.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceNotificationForSMS;
import com.easy.apps.collection.find_my_lost_phone.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.zalritor.PrefsHelper;

/** Call_Announcer_Activity: the nine option rows, the SMS access dialog, the warning and settings. */
@RunWith(RobolectricTestRunner.class)
public class CallAnnouncerActivityTest {
    /**
     * Set in setUp before every test, so each test uses the current Robolectric application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Drops the preferences held by the shared PrefsHelper instance, so a test does not reuse
        // the one cached by an earlier test.
        PrefsHelper.instance.prefs = null;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new activity through create, start and resume, so it reads the saved
     * values afresh.
     */
    private static Call_Announcer_Activity open() {
        return Robolectric.buildActivity(Call_Announcer_Activity.class).setup().get();
    }

    /**
     * Returns the resource id the image view's drawable was created from, which tells on and off
     * drawables apart.
     */
    private static int shown(Call_Announcer_Activity activity, int imageId) {
        return shadowOf(((ImageView) activity.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachRowFlipsItsSavedValueAndImageTogetherAndShowsThemOnReopen() {
        // Notification access is there, so the SMS row switches without the dialog.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ServiceNotificationForSMS.class).flattenToString());
        // Columns: clickable row id, image view id, preference key, default value when unset,
        // drawable for 1, drawable for 0.
        Object[][] rows = {
                {R.id.linear_sw_on_call, R.id.sw_call, "call", 1, R.drawable.sw_onned, R.drawable.sw_offed},
                {R.id.linear_sw_on_sms, R.id.sw_sms, "sms", 0, R.drawable.sw_onned, R.drawable.sw_offed},
                {R.id.linear_sw_contacts, R.id.sw_contactss, "sender_contact", 0, R.drawable.sw_onned, R.drawable.sw_offed},
                {R.id.linear_announce_call_actives, R.id.cb_call_activess, "AnnounceCallActive", 0, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_cb_silent_mode, R.id.cb_silent_mode, "AnnounceSilentMode", 0, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_cb_vibrate_mode, R.id.cb_vibrate, "AnnounceVibratetMode", 0, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_stop_sms_volme_key, R.id.cb_stop_sms_volme_key, "StopSmsVolKey", 1, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_lower_ringtone, R.id.cb_lower_ringtone, "AnnounceLowerTones", 1, R.drawable.cb_tick, R.drawable.cb_empty},
                {R.id.linear_stop_annou_shake, R.id.cb_stop_annou_shake, "StopWhileShakes", 1, R.drawable.cb_tick, R.drawable.cb_empty},
        };
        Call_Announcer_Activity activity = open();
        for (Object[] row : rows) {
            String key = (String) row[2];
            // The value before the tap uses the row's default, so the first tap on "call" starts
            // from 1 and should save 0.
            int before = prefs().getInt(key, (Integer) row[3]);
            activity.findViewById((Integer) row[0]).performClick();
            // Each tap flips the saved value between 0 and 1; the key is the failure message.
            assertEquals(key, 1 - before, prefs().getInt(key, -1));
            // Every row shows what is saved, also the one a tap changed alongside (SMS sets sender_contact).
            assertShowsSaved(activity, rows);
        }
        // A newly opened activity must show the same states read back from preferences.
        assertShowsSaved(open(), rows);
    }

    private void assertShowsSaved(Call_Announcer_Activity activity, Object[][] rows) {
        for (Object[] row : rows) {
            int saved = prefs().getInt((String) row[2], (Integer) row[3]);
            assertEquals((String) row[2], saved == 1 ? row[4] : row[5], shown(activity, (Integer) row[1]));
        }
    }

    @Test
    public void smsOnWithoutAccessAsksForItThroughTheDialog() {
        Call_Announcer_Activity activity = open();
        // Notification access is not granted in this test, so turning SMS on opens the access
        // dialog instead of switching at once.
        activity.findViewById(R.id.linear_sw_on_sms).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.allow_btn).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", asked.intent.getAction());
        // The notification listener settings screen is started for result with request code 444,
        // which is the code passed back to onActivityResult below.
        assertEquals(444, asked.requestCode);
        assertFalse(dialog.isShowing());

        // Back without access: the switch is drawn off.
        activity.onActivityResult(444, 0, null);
        assertEquals(R.drawable.sw_offed, shown(activity, R.id.sw_sms));

        // Resets sms to off, so the next tap on a new activity tries to turn it on again and shows
        // the dialog.
        prefs().edit().putInt("sms", 0).commit();
        activity = open();
        activity.findViewById(R.id.linear_sw_on_sms).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // While the dialog is open, the switch is already drawn on.
        assertEquals(R.drawable.sw_onned, shown(activity, R.id.sw_sms));
        dialog.findViewById(R.id.dont_btn).performClick();
        // Declining in the dialog draws the switch off again and closes the dialog.
        assertEquals(R.drawable.sw_offed, shown(activity, R.id.sw_sms));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void zeroMediaVolumeShowsTheWarning() {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        TextView alert = open().findViewById(R.id.mediavolume_alert);
        assertFalse(alert.getText().toString().isEmpty());

        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        alert = open().findViewById(R.id.mediavolume_alert);
        assertTrue(alert.getText().toString().isEmpty());
    }

    @Test
    public void settingsButtonOpensCallSettings() {
        Call_Announcer_Activity activity = open();
        activity.findViewById(R.id.btn_setting).performClick();
        // The settings activity starts only after the main looper advances, so two seconds of
        // looper time pass before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Call_Setting_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void callToggleOffKeepsARingingCallSilent() {
        // A sticky battery broadcast with level 80 is sent before the call toggle is tested.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
        // call defaults to 1, so one tap turns call announcing off and saves 0.
        open().findViewById(R.id.linear_sw_on_call).performClick();
        assertEquals(0, prefs().getInt("call", -1));

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every service started so far; none of them may be MyServiceForCall while call
        // announcing is off.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(MyServiceForCall.class.getName().equals(i.getComponent().getClassName()));
        }
    }
}
