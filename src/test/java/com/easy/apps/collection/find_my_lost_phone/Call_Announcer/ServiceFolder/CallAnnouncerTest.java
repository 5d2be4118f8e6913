/*
 * Tests the caller-announcer path from the broadcast to the speech. setUp installs a test contacts
 * provider, a sticky battery level of 80, US English in the engine, READ_PHONE_STATE, and before
 * and after texts Hello and is calling. phoneState sends a PHONE_STATE broadcast and idles the
 * looper so MyReceiverForCall runs. startedCallService takes the service intent it queued, builds
 * the service with that intent and fires its engine's init. Tests then count spoken texts, advance
 * the looper for delays and repeats, and check ring volume, stops and sensor listeners.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.easy.apps.collection.find_my_lost_phone.Call_Announcer.BroadCastFolder.MyReceiverForCall;
import com.easy.apps.collection.find_my_lost_phone.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.zalritor.PrefsHelper;

/** Caller announcer: PHONE_STATE broadcast → MyReceiverForCall → MyServiceForCall speaking. */
@RunWith(RobolectricTestRunner.class)
public class CallAnnouncerTest {
    private Application app;

    /** The contacts provider: one saved contact, Ann Smith, under 5551234. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns a cursor with the caller's projection. Only when the URI's last segment is
         * 5551234 does it add one row, Ann Smith; addRow then needs the projection to have exactly
         * one column. Any other number gets an empty cursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("5551234".equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{"Ann Smith"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The helper keeps the preferences of an earlier test's application.
        PrefsHelper.instance.prefs = null;
        // Registered under the ContactsContract authority so the lookup by number reaches
        // Contacts.query.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // 80 is above the default 15% threshold, so the battery check does not block any call in
        // these tests.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Both texts are set so the expected sentence is exact: Hello, the name, is calling.
        prefs().edit().putString("Before_announcment_pref", "Hello").putString("After_announcment_pref", "is calling").commit();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
    }

    private void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // sendBroadcast only queues delivery; idle runs the receiver before the test reads the
        // started services.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void callState(int state) {
        // Sets the state TelephonyManager reports, apart from the broadcast's extra. The repeat,
        // volume and idle tests set both.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
    }

    /** The call service the receiver started, created, with its speech engine ready. */
    private MyServiceForCall startedCallService() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(MyServiceForCall.class.getName(), intent.getComponent().getClassName());
        // create then startCommand, with flags 0 and start id 1, runs the service with the
        // receiver's intent. Its engine becomes ready only on the next line.
        MyServiceForCall service = Robolectric.buildService(MyServiceForCall.class, intent).create().startCommand(0, 1).get();
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return service;
    }

    private static List<String> spoken(MyServiceForCall service) {
        return shadowOf(service.tts).getSpokenTextList();
    }

    @Test
    public void ringingSpeaksContactNameElseUnknownText() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        // Hello + Ann Smith + is calling, from the provider row for 5551234.
        assertEquals("Hello Ann Smith is calling", shadowOf(startedCallService().tts).getLastSpokenText());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5559876");
        String said = shadowOf(startedCallService().tts).getLastSpokenText();
        // 5559876 has no contact row, so the text uses the an_unknown string, and only its start
        // and end are checked.
        assertTrue(said, said.startsWith("Hello " + app.getString(R.string.an_unknown)) && said.endsWith("is calling"));
    }

    @Test
    public void repeatsAfterTheDelayUpToTheRepeatCountThenStops() {
        // Two announcements 3000 ms apart: idle speaks the first, 3000 ms of looper time speaks
        // the second, and then the count is reached and the service stops itself.
        prefs().edit().putInt("RepeatSpeakCount", 2).putInt("DelayInMilliSeconds", 3000).commit();
        // The reported state stays RINGING for the whole test.
        callState(TelephonyManager.CALL_STATE_RINGING);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        MyServiceForCall service = startedCallService();

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, spoken(service).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, spoken(service).size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void repeatedAnnouncementsGiveTheRingVolumeBackAfterTheCall() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Ring volume starts at 6. With no delay or repeat count saved, ten seconds give four
        // announcements, and ring is lowered to 1.
        audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);
        callState(TelephonyManager.CALL_STATE_RINGING);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        MyServiceForCall service = startedCallService();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(4, spoken(service).size());
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));

        callState(TelephonyManager.CALL_STATE_IDLE);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // onDestroy is called directly. The loop below sleeps for real, 100 times 100 ms, about
        // ten seconds at most, instead of idling the looper, because the restore does not run on
        // the main looper.
        service.onDestroy();
        // The service gives the volume back from its own thread, three seconds after it ends.
        for (int wait = 0; wait < 100 && audio.getStreamVolume(AudioManager.STREAM_RING) != 6; wait++) Thread.sleep(100);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void aLanguageTheEngineLacksAsksForItsVoiceData() {
        // fra was not made available in setUp, so the service asks to install that voice data,
        // speaks nothing and stops itself.
        prefs().edit().putString("key1", "fra").commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        MyServiceForCall service = startedCallService();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, install.getAction());
        // The extra carries the saved code as a one-item list.
        assertEquals(List.of("fra"), install.getStringArrayListExtra(TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR));
        assertTrue(spoken(service).isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aServiceThatNeverAnnouncedLeavesTheRingVolume() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);
        // Started at boot: no call has named a caller yet.
        MyReceiverForCall.callerName = null;
        MyServiceForCall service = Robolectric.buildService(MyServiceForCall.class).create().get();
        service.onInit(TextToSpeech.SUCCESS);
        service.onDestroy();
        // 3.5 seconds covers the delayed restore. With no announcement made, the volume must still
        // read 6.
        Thread.sleep(3500);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void aRunningCallServiceIsNotStartedAgainAndOtherStatesStopIt() {
        // The ActivityManager shadow lists MyServiceForCall as running, so a RINGING broadcast
        // must not start it again.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyServiceForCall.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        assertNull(shadowOf(app).getNextStartedService());

        // An unrecognised state makes the receiver start an intent that carries Orio true.
        phoneState("UNKNOWN", null);
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("Orio", false));
    }

    @Test
    public void idleStopsTheAnnouncement() {
        // A count of 100 would keep repeating, so a single spoken text after ten seconds shows
        // that IDLE ended the announcement.
        prefs().edit().putInt("RepeatSpeakCount", 100).commit();
        callState(TelephonyManager.CALL_STATE_RINGING);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        MyServiceForCall service = startedCallService();

        callState(TelephonyManager.CALL_STATE_IDLE);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // getNextStoppedService records the receiver's stopService call, separately from the
        // service stopping itself, which is checked below.
        assertEquals(MyServiceForCall.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, spoken(service).size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void shakeStopsTheAnnouncementWhenStopWhileShakesIsOn() {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the service is created so its shake listener has a
        // sensor to register with.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        MyServiceForCall service = startedCallService();
        assertFalse(shadowOf(service).isStoppedBySelf());

        for (int i = 0; i < 10; i++) {
            // Readings of 20 on each axis; timestamps step by 40,000,000 ns, that is 40 ms, so the
            // ten events span 360 ms.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{20f, 20f, 20f}).setTimestamp(i * 40_000_000L).build());
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theAnnouncersLetGoOfTheShakeSensorWhenTheyEnd() {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Each of the three announcer services must register a listener on create and leave none
        // after destroy; the message names the one that failed.
        for (Class<? extends Service> announcer : List.of(MyServiceForCall.class, ServiceForSMS.class, MyserviceNotification.class)) {
            ServiceController<? extends Service> created = Robolectric.buildService(announcer).create();
            // The list must be non-empty after create, so a service that never registered cannot
            // pass the empty check.
            assertFalse(shadowOf(sensorManager).getListeners().isEmpty());
            created.destroy();
            assertTrue(announcer.getName(), shadowOf(sensorManager).getListeners().isEmpty());
        }
    }

    @Test
    public void bootStartsTheSmsAndCallServices() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        // Drains the started-service queue in order; the assertion requires exactly the SMS
        // service, then the call service.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) started.add(i.getComponent().getClassName());
        assertEquals(List.of(ServiceForSMS.class.getName(), MyServiceForCall.class.getName()), started);
    }
}
