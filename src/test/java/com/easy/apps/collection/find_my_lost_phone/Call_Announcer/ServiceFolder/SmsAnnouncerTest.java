/*
 * Drives the spoken SMS and notification announcers under Robolectric. A styled notification like
 * a messaging app's is handed to a fresh ServiceNotificationForSMS, and the ServiceForSMS it
 * starts is built from that start intent. The test then fires that service's speech-engine init
 * listener itself and checks the speech. Switches are read from the "SpeakCallerName" preferences,
 * so each test writes them before posting. The shadows record what would be spoken, started,
 * stopped and notified, and main-looper work runs only when a test idles it.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.robolectric.RuntimeEnvironment;

import com.easy.apps.collection.find_my_lost_phone.R;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** SMS announcer (ServiceNotificationForSMS → ServiceForSMS) and the notification announcer. */
@RunWith(RobolectricTestRunner.class)
public class SmsAnnouncerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only US English is registered with the shadow engine, so a language such as "fra" set in
        // preferences is one the engine lacks.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
    }

    /**
     * Puts one bold span over the whole text, so the spoken strings only match if the announcers
     * take plain text out of styled titles.
     */
    private static CharSequence bold(String text) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /** Posts what a messaging app posts: styled sender and text. */
    private void postMessage(String sender, String text) {
        Notification notification = new Notification.Builder(app, "messages").setSmallIcon(R.drawable.app_logo)
                .setContentTitle(bold(sender)).setContentText(bold(text)).build();
        String pkg = "com.google.android.apps.messaging";
        // A new listener handles each post; the notification carries id 7, no tag, this process's
        // uid and user and the current time, with the messaging package as both package and op
        // package.
        ServiceNotificationForSMS listener = Robolectric.buildService(ServiceNotificationForSMS.class).create().get();
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 7, null, Process.myUid(), 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    /** The SMS service the listener started, created, with its speech engine ready. */
    private ServiceForSMS startedSmsService() {
        // Takes the listener's start request off the shadow queue; the service is then built with
        // that same intent, so whatever extras it carries reach onStartCommand.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceForSMS.class.getName(), intent.getComponent().getClassName());
        ServiceForSMS service = Robolectric.buildService(ServiceForSMS.class, intent).create().startCommand(0, 1).get();
        // The test reports a successful engine start itself, and spoken text is read only after
        // this.
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return service;
    }

    @Test
    public void messagingNotificationWithSmsOnSpeaksSenderThenMessage() {
        prefs().edit().putInt("sms", 1).putInt("sender_contact", 1).commit();
        postMessage("Ann", "See you at six");
        ServiceForSMS service = startedSmsService();

        // With sender_contact on, the sender is spoken alone first and then again with the message
        // body, both as plain strings without the bold styling.
        assertEquals(List.of("You have a message from Ann", "You have a message from Ann and the message is See you at six"),
                shadowOf(service.tts).getSpokenTextList());
        // The service shows a notification under id 111 whose title is the app's announcing
        // string.
        Notification announcing = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(111);
        assertEquals(app.getString(R.string.announcing), announcing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The stop is only seen after the main looper is idled, so it comes from work posted there
        // after speaking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void messagingNotificationWithSmsOffStartsNothing() {
        prefs().edit().putInt("sms", 0).commit();
        postMessage("Ann", "See you at six");
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void volumeChangeStopsTheSpeechWhenStopSmsVolKeyIsOn() {
        prefs().edit().putInt("sms", 1).putInt("sender_contact", 1).commit();
        postMessage("Ann", "See you at six");
        startedSmsService();

        // Another system setting changing leaves the speech alone.
        app.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
        // Content observers are called through the main looper, so each change is followed by an
        // idle before the stop queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStoppedService());

        // A change to the music speaker volume stops the service only when StopSmsVolKey is 1; at
        // 0 it is ignored, like the brightness change.
        prefs().edit().putInt("StopSmsVolKey", 0).commit();
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStoppedService());

        prefs().edit().putInt("StopSmsVolKey", 1).commit();
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServiceForSMS.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aLanguageTheEngineLacksAsksForItsVoiceData() {
        // "key1" holds the speech language, and "fra" was never registered with the shadow engine
        // in setUp.
        prefs().edit().putInt("sms", 1).putString("key1", "fra").commit();
        postMessage("Ann", "See you at six");
        ServiceForSMS sms = startedSmsService();
        // The notification announcer reads the same preference, so it meets the missing language
        // too.
        MyserviceNotification notifier = Robolectric.buildService(MyserviceNotification.class).create().get();
        shadowOf(notifier.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Nothing can be spoken, so neither stays running.
        assertTrue(shadowOf(sms).isStoppedBySelf());
        assertTrue(shadowOf(notifier).isStoppedBySelf());

        // Two install requests, one per service, each asking for voice data for exactly "fra".
        for (int service = 0; service < 2; service++) {
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, install.getAction());
            assertEquals(List.of("fra"), install.getStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR));
        }
    }

    @Test
    public void anEngineThatFailsToStartStopsTheAnnouncers() {
        // The services are created without a start command or preferences and get ERROR straight
        // into onInit; each must stop itself.
        ServiceForSMS sms = Robolectric.buildService(ServiceForSMS.class).create().get();
        sms.onInit(TextToSpeech.ERROR);
        MyserviceNotification notifier = Robolectric.buildService(MyserviceNotification.class).create().get();
        notifier.onInit(TextToSpeech.ERROR);
        MyServiceForCall call = Robolectric.buildService(MyServiceForCall.class).create().get();
        call.onInit(TextToSpeech.ERROR);
        assertTrue(shadowOf(sms).isStoppedBySelf());
        assertTrue(shadowOf(notifier).isStoppedBySelf());
        assertTrue(shadowOf(call).isStoppedBySelf());
    }

    @Test
    public void notificationAnnouncerSpeaksAndStopsAfterItsRepeats() {
        // "call" at 1 turns the notification announcer on, RepeatSpeakCount 2 gives two
        // utterances, and the Before_announcment_pref text goes in front of each.
        prefs().edit().putInt("call", 1).putInt("RepeatSpeakCount", 2).putString("Before_announcment_pref", "Sir, ").commit();
        MyserviceNotification service = Robolectric.buildService(MyserviceNotification.class).create().get();
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // One simulated second of main-looper time lets the repeat and the stop that were posted
        // there run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(List.of("Sir, You have new Notifcation", "Sir, You have new Notifcation"), shadowOf(service.tts).getSpokenTextList());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
