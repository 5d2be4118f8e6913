/*
 * Robolectric tests, on SDK 35, of the call announcer's settings screens and of how their saved
 * values reach the announcing services. Most tests click a row on Call_Setting_Activity through
 * openDialog, change the dialog's widgets, and then read the SpeakCallerName preferences or run
 * MyServiceForCall through announceCall to hear what it says. Speech is checked with
 * ShadowTextToSpeech, for the text spoken and for rate and pitch read from the engine's parameter
 * bundle. tapRow lays a RecyclerView out by hand so its rows exist as children and can be clicked
 * by their label.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.BroadCastFolder.MyReceiverForCall;
import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.apps.collection.find_my_lost_phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

import app.zalritor.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AnnouncerSettingsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // SpeakCallerName is the file these tests expect both the settings screens and the
        // services to read and write.
        prefs = app.getSharedPreferences("SpeakCallerName", 0);
        // The engine answers LANG_AVAILABLE for "eng" and lists English.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // PrefsHelper keeps the first context's preferences in a static.
        PrefsHelper.instance.prefs = null;
    }

    @Test
    public void callTextsSavedInTheirDialogsAreWhatTheCallServiceSays() {
        Call_Setting_Activity a = Robolectric.buildActivity(Call_Setting_Activity.class).setup().get();
        AlertDialog before = openDialog(a, R.id.before_caller_name);
        EditText beforeEdit = before.findViewById(R.id.edit_text);
        // With nothing saved, the before-name field opens showing Excuse Me.
        assertEquals("Excuse Me", beforeEdit.getText().toString());
        beforeEdit.setText("Attention please");
        before.findViewById(R.id.ok).performClick();
        // OK both saves the text and dismisses the dialog.
        assertFalse(before.isShowing());
        AlertDialog after = openDialog(a, R.id.after_caller_name);
        ((EditText) after.findViewById(R.id.edit_text_after_caller)).setText("is on the line");
        after.findViewById(R.id.ok_after).performClick();

        // The service joins before-text, caller name and after-text with single spaces: "Attention
        // please" + "Bob" + "is on the line". announceCall supplies Bob.
        assertEquals("Attention please Bob is on the line", shadowOf(announceCall().tts).getLastSpokenText());
    }

    @Test
    public void smsTextsAreSavedUnderTheKeysTheSmsServiceReads() {
        Call_Setting_Activity a = Robolectric.buildActivity(Call_Setting_Activity.class).setup().get();
        AlertDialog before = openDialog(a, R.id.before_sms_announcment);
        ((EditText) before.findViewById(R.id.edit_text_before_sms)).setText("New text from");
        before.findViewById(R.id.ok_befr_sms).performClick();
        AlertDialog after = openDialog(a, R.id.after_sms_announment);
        ((EditText) after.findViewById(R.id.edit_text_after_sms)).setText("saying");
        after.findViewById(R.id.ok_aftr_sms).performClick();

        // The SMS texts are checked only in the preferences, under the two keys the SMS service is
        // expected to read.
        assertEquals("New text from", prefs.getString("before_sms_announcment_pref", null));
        assertEquals("saying", prefs.getString("after_sms_announcment_pref", null));
        assertFalse(after.isShowing());
    }

    @Test
    public void delayAndRepeatChoicesStoreIndexAndValue() {
        Call_Setting_Activity a = Robolectric.buildActivity(Call_Setting_Activity.class).setup().get();
        AlertDialog delay = openDialog(a, R.id.delay_btw_announment);
        // Item 3 of the delay list stores both its position, 3, and the value it maps to, 4000 ms.
        // A click on an item also closes the dialog.
        shadowOf(delay).clickOnItem(3);
        assertEquals(3, prefs.getInt("DelaySpeakingOption", -1));
        assertEquals(4000, prefs.getInt("DelayInMilliSeconds", -1));
        assertFalse(delay.isShowing());

        // Item 5 of the repeat list maps to a count of 8, again saved next to its index.
        shadowOf(openDialog(a, R.id.repeat_caller_announment)).clickOnItem(5);
        assertEquals(5, prefs.getInt("RepeatSpeakingOption", -1));
        assertEquals(8, prefs.getInt("RepeatSpeakCount", -1));
    }

    @Test
    public void batteryThresholdFromItsDialogGatesTheCallReceiver() {
        Call_Setting_Activity a = Robolectric.buildActivity(Call_Setting_Activity.class).setup().get();
        AlertDialog battery = openDialog(a, R.id.linear_battery_threshold);
        TextView message = battery.findViewById(R.id.mybattry_txt);
        // With nothing saved, the bar starts at 15. Moving it to 50 rewrites the label at once,
        // before OK is pressed.
        assertEquals("No announcement on less than 15%", message.getText().toString());
        ((SeekBar) battery.findViewById(R.id.batterySeekbar)).setProgress(50);
        assertEquals("No announcement on less than 50%", message.getText().toString());
        battery.findViewById(R.id.ok).performClick();
        assertFalse(battery.isShowing());

        Intent ringing = new Intent("android.intent.action.PHONE_STATE")
                .putExtra("state", "RINGING").putExtra("incoming_number", "5551234");
        // Clears services started earlier so the null check below sees only what this ringing
        // broadcast starts.
        shadowOf(app).clearStartedServices();
        // The receiver takes the level from the sticky ACTION_BATTERY_CHANGED broadcast. 40 is
        // below the saved 50, so no service starts. After the level 60 broadcast below, it is
        // above the threshold and MyServiceForCall starts.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40));
        // onReceive is called directly on a new receiver, so no registration or looper run is
        // needed.
        new MyReceiverForCall().onReceive(app, ringing);
        assertNull(shadowOf(app).getNextStartedService());

        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60));
        new MyReceiverForCall().onReceive(app, ringing);
        assertEquals(MyServiceForCall.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void resetClearsTheSettingsOnlyAfterYes() {
        prefs.edit().putString("Before_announcment_pref", "Hi").putFloat("rate", 2f).commit();
        Call_Setting_Activity a = Robolectric.buildActivity(Call_Setting_Activity.class).setup().get();
        // No leaves the saved text as it was; only yes clears anything.
        openDialog(a, R.id.reset_to_default).findViewById(R.id.no_btn).performClick();
        assertEquals("Hi", prefs.getString("Before_announcment_pref", null));

        AlertDialog reset = openDialog(a, R.id.reset_to_default);
        reset.findViewById(R.id.yes_btn).performClick();
        // An empty getAll means yes clears every key in the file, including rate, not just the
        // texts.
        assertTrue(prefs.getAll().isEmpty());
        assertFalse(reset.isShowing());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        Call_Setting_Activity a = Robolectric.buildActivity(Call_Setting_Activity.class).setup().get();
        // rows and screens are matched by index: rows[i] must open screens[i].
        int[] rows = {R.id.announment_settings, R.id.ringtone_btn, R.id.linear_volume_settings};
        Class<?>[] screens = {Announment_Setting_Activity.class, RingtoneSettingActivity.class, VolumeSettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            // Every second click goes through the interstitial's one-second wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        RingtoneSettingActivity r = Robolectric.buildActivity(RingtoneSettingActivity.class).setup().get();
        int[] cards = {R.id.rel_ringtone, R.id.rel_noti, R.id.rel_alarm};
        for (int i = 0; i < cards.length; i++) {
            r.findViewById(cards[i]).performClick();
            // Each sound card starts the system sound settings for a result with its own request
            // code: 1001, 1002 and 1003 in card order.
            org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(r).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_SOUND_SETTINGS, sent.intent.getAction());
            assertEquals(1001 + i, sent.requestCode);
        }
    }

    @Test
    public void chosenRateAndPitchAreTheOnesSpokenWith() {
        Announment_Setting_Activity a = Robolectric.buildActivity(Announment_Setting_Activity.class).setup().get();
        a.findViewById(R.id.linear_click_speech_rate).performClick();
        // Both speech dialogs use the rv_speech_rate list id; rows are found by their label text.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_speech_rate), "Very fast");
        a.findViewById(R.id.linear_click_change_pitch).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_speech_rate), "Very low");

        // The test card speaks the sample the way the announcers will.
        a.findViewById(R.id.linear_click_text_voice).performClick();
        assertEquals(a.getString(R.string.speaking_example), shadowOf(a.tts).getLastSpokenText());
        // Very fast gives rate 200 and Very low gives pitch 25, that is 2.0 and 0.25.
        assertRateAndPitch(a.tts, 200, 25);

        // A call service built afterwards reads the same saved choices, so its engine carries the
        // same rate and pitch.
        assertRateAndPitch(announceCall().tts, 200, 25);
    }

    @Test
    public void languageDialogSavesAndSaysTheChosenLanguage() {
        Announment_Setting_Activity a = Robolectric.buildActivity(Announment_Setting_Activity.class).setup().get();
        a.findViewById(R.id.linear_click_change_speech_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's temporary engine must finish init before its list can be used, so its init
        // listener is fired with SUCCESS before the row is looked for; setUp made US English
        // available to it.
        shadowOf(a.tempTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tapRow(dialog.findViewById(R.id.listViewss), "English");

        // Two keys are saved: key1 holds the three-letter code the services read, and lang holds
        // the display name.
        assertEquals("eng", prefs.getString("key1", null));
        assertEquals("English", prefs.getString("lang", null));
        assertEquals("You have selected English", shadowOf(a.tempTts).getLastSpokenText());
    }

    @Test
    public void speechScreensListTheirChoices() {
        ChangeSpeechRateActivity rate = Robolectric.buildActivity(ChangeSpeechRateActivity.class).setup().get();
        tapRow(rate.recyclerView, "Slow");
        // Slow maps to rate 0.75; a delta of 0 requires that exact float.
        assertEquals(0.75f, prefs.getFloat("rate", 0f), 0f);
        ChangeSpeechPitchActivity pitch = Robolectric.buildActivity(ChangeSpeechPitchActivity.class).setup().get();
        // The pitch screen lists seven choices.
        assertEquals(7, pitch.recyclerView.getAdapter().getItemCount());
        ActivityController<Change_SpeechLanguage_Activity> screen = Robolectric.buildActivity(Change_SpeechLanguage_Activity.class).setup();
        Change_SpeechLanguage_Activity language = screen.get();
        // onInit is called directly so the language rows are filled before tapRow.
        language.onInit(TextToSpeech.SUCCESS);
        tapRow(language.recyclerView, "English");
        assertEquals("eng", prefs.getString("key1", null));
        // Leaving the screen releases its engine.
        screen.pause().stop().destroy();
        // The engine is read from the destroyed activity's field, so this checks the engine that
        // screen used.
        assertTrue(shadowOf(language.tts).isShutdown());
    }

    @Test
    public void volumeSeekBarsSetTheirStreams() {
        VolumeSettingsActivity v = Robolectric.buildActivity(VolumeSettingsActivity.class).setup().get();
        AudioManager audio = v.getSystemService(AudioManager.class);
        ((SeekBar) v.findViewById(R.id.alarm_seekbar)).setProgress(3);
        // The bar with id alarm_seekbar drives STREAM_MUSIC, to the step given by its progress.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Without Do Not Disturb access the notification bar asks for it instead.
        SeekBar notification = v.findViewById(R.id.notification_seekbar);
        // The notification volume before the move is kept to show that it does not change while
        // policy access is missing.
        int unchanged = audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        notification.setProgress(unchanged + 2);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(v).getNextStartedActivity().getAction());
        assertEquals(unchanged, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        shadowOf(v.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        // Once policy access is granted, the same bar writes its progress straight to
        // STREAM_NOTIFICATION.
        notification.setProgress(4);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }

    /**
     * Clicks a settings row and returns the newest AlertDialog, so the row must show its dialog
     * during the click.
     */
    private static AlertDialog openDialog(Call_Setting_Activity a, int row) {
        a.findViewById(row).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // Runs the call service for a ringing call from "Bob" once its engine is ready.
    private static MyServiceForCall announceCall() {
        // callerName is a static on the receiver that the service takes the name from, so setting
        // it here skips the broadcast.
        MyReceiverForCall.callerName = "Bob";
        // Only create runs, with no onStartCommand, and onInit is called by hand so the
        // announcement starts at once.
        MyServiceForCall service = Robolectric.buildService(MyServiceForCall.class).create().get();
        service.onInit(TextToSpeech.SUCCESS);
        return service;
    }

    private static void assertRateAndPitch(TextToSpeech tts, int rate, int pitch) {
        // setSpeechRate/setPitch keep the value times 100 in the engine's parameters.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        // mParams is read by reflection because TextToSpeech has no getter for rate or pitch.
        assertEquals(rate, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(pitch, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
    }

    private static void tapRow(RecyclerView list, String label) {
        // Measures at 480 by 4000 pixels so every row of these short lists is laid out as a child.
        // A row below that height would not exist and the search would end in fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.list_item_label)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Reached only when no child's list_item_label text equals the label.
        fail("no row " + label);
    }
}
