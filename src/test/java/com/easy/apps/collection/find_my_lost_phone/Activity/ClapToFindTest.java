/*
 * Drives the clap-to-find feature through Robolectric: the settings screen, the detection switch,
 * the listener service and the full-screen alarm. Each test builds its activities fresh, but they
 * share the app's default SharedPreferences. Values saved by taps on one screen are therefore read
 * by a screen built afterwards, which is how reopening is simulated. setUp gives the camera
 * manager one camera "0" so torch state can be read, runs AsyncTask work on the calling thread,
 * and makes every MediaPlayer source report a length. tearDown clears the fed audio source and the
 * alarm's static running flag so the next test starts from a stopped state.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Services.AudioClassificationService;
import com.easy.apps.collection.find_my_lost_phone.Services.FedMicrophone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClapToFindTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preference store the screens write to; tests read it to check what a tap saved, and
     * write it to preset effects before building the alarm.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Torch state is read through this manager's shadow, keyed by the camera id "0" that setUp
     * registers.
     */
    private final CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);

    @Before
    public void setUp() {
        // Without a registered camera there is no id whose torch can be switched; the no-camera
        // test removes it again to cover exactly that case.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The torch tasks run at once; their results still arrive through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every source gets a 1000 ms duration and a preparation delay of 0, so the alarm's player
        // can prepare and start without a real audio file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // The fed audio source lives in Robolectric's static AudioRecord shadow; clearing it keeps
        // one test's clap from reaching another test's listener.
        ShadowAudioRecord.clearSource();
        // isRunning is static and outlives the activity, so an alarm test that never stops would
        // otherwise leave it true for the next test.
        Clap_FullScreenActivity.isRunning = false;
    }

    /**
     * Checks a card's background colour and its ON/OFF label together, so a card that changes
     * colour without its text, or the reverse, fails.
     */
    private static void assertShown(Clap_To_Find_Activity screen, int card, int text, boolean on) {
        assertEquals(Color.parseColor(on ? "#5768FF" : "#EFEFFF"),
                ((CardView) screen.findViewById(card)).getCardBackgroundColor().getDefaultColor());
        assertEquals(on ? "ON" : "OFF", ((TextView) screen.findViewById(text)).getText().toString());
    }

    /**
     * Tells the switch's on and off icons apart by the drawable resource the image was last
     * created from, not by how it looks.
     */
    private static int icon(Clap_To_Find_Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.ic_off_unsel)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsAreSavedAndShownAgainOnReopen() {
        Clap_To_Find_Activity screen = Robolectric.buildActivity(Clap_To_Find_Activity.class).setup().get();
        // Volume and flashlight are tapped once each and vibrate twice, so vibrate ends back off;
        // the slider is then moved to 40.
        screen.findViewById(R.id.ic_volume).performClick();
        screen.findViewById(R.id.ic_flashlight).performClick();
        screen.findViewById(R.id.ic_vibrate).performClick();
        screen.findViewById(R.id.ic_vibrate).performClick();
        ((SeekBar) screen.findViewById(R.id.seek_bar_voloum)).setProgress(40);

        // Each default passed here is the opposite of the expected value, so a key that was never
        // written fails; the slider is stored as the string "40", not an int.
        assertTrue(prefs.getBoolean("sound_key", false));
        assertTrue(prefs.getBoolean("flash_key", false));
        assertFalse(prefs.getBoolean("vibration_key", true));
        assertEquals("40", prefs.getString("seekBar", null));

        // A second activity reads the same preferences, so its cards and slider must come up in
        // the saved state.
        Clap_To_Find_Activity reopened = Robolectric.buildActivity(Clap_To_Find_Activity.class).setup().get();
        assertShown(reopened, R.id.cv_volume, R.id.txt_volume, true);
        assertShown(reopened, R.id.cv_flash, R.id.txt_flash, true);
        assertShown(reopened, R.id.cv_vibrate, R.id.txt_vibrate, false);
        assertEquals(40, ((SeekBar) reopened.findViewById(R.id.seek_bar_voloum)).getProgress());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The saved 40 percent is applied to the music stream as an int fraction of its maximum:
        // with a maximum of 15, for example, (int) (0.4 × 15) = 6.
        assertEquals((int) (0.4f * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void detectionSwitchKeepsItsOwnStateAndStartsAndStopsTheListener() {
        Clap_To_Find_Activity screen = Robolectric.buildActivity(Clap_To_Find_Activity.class).setup().get();
        // Turning detection on saves toggle_key and starts the listener with the start-foreground
        // action; the vibrate card staying OFF shows the switch leaves the alert options alone.
        screen.findViewById(R.id.ic_off_unsel).performClick();

        assertTrue(prefs.getBoolean("toggle_key", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AudioClassificationService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.truiton.foregroundservice.action.startforeground", started.getAction());
        assertShown(screen, R.id.cv_vibrate, R.id.txt_vibrate, false);

        Clap_To_Find_Activity reopened = Robolectric.buildActivity(Clap_To_Find_Activity.class).setup().get();
        // The reopened screen shows the selected icon from toggle_key; a second click clears the
        // key, swaps back to the unselected icon and stops the same service.
        assertEquals(R.drawable.ic_off_sel, icon(reopened));
        assertShown(reopened, R.id.cv_vibrate, R.id.txt_vibrate, false);
        reopened.findViewById(R.id.ic_off_unsel).performClick();
        assertFalse(prefs.getBoolean("toggle_key", true));
        assertEquals(R.drawable.ic_off_unsel, icon(reopened));
        assertEquals(AudioClassificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void fromTheHomeCardAClapOpensTheAlarmWithTheChosenEffects() throws InterruptedException {
        // With overlay permission granted, the home card opens the clap screen rather than the
        // overlay settings page; the two-second idle covers the home screen's wait before it
        // starts.
        ShadowSettings.setCanDrawOverlays(true);
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(R.id.clap_to_find).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Clap_To_Find_Activity.class.getName(), opened.getComponent().getClassName());

        // Building the screen from the intent the home screen sent keeps whatever that intent
        // carries.
        Clap_To_Find_Activity screen = Robolectric.buildActivity(Clap_To_Find_Activity.class, opened).setup().get();
        // Only flash is switched on; sound and vibrate keep their defaults in this fresh test,
        // which the last two asserts expect to be off.
        screen.findViewById(R.id.ic_flashlight).performClick();
        screen.findViewById(R.id.ic_off_unsel).performClick();
        // The clap audio is installed before the service is created, so the listener reads it from
        // its first read onward.
        FedMicrophone mic = FedMicrophone.install(FedMicrophone.clap());
        // The service is built from the intent the switch started, then created and given one
        // start command, as the system would.
        ServiceController<AudioClassificationService> listener =
                Robolectric.buildService(AudioClassificationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // awaitHeard blocks this thread, hence the InterruptedException; only afterwards is the
        // main looper idled, so the activity start posted by the listener is delivered.
        mic.awaitHeard();
        shadowOf(Looper.getMainLooper()).idle();
        Intent alarm = shadowOf(app).getNextStartedActivity();
        // Destroying the listener before the assertions means a failing assert cannot leave it
        // reading audio.
        listener.destroy();
        assertEquals(Clap_FullScreenActivity.class.getName(), alarm.getComponent().getClassName());

        Clap_FullScreenActivity shown = Robolectric.buildActivity(Clap_FullScreenActivity.class, alarm).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the chosen effect runs: torch on, while vibration and sound stay off.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(shown.player.isPlaying());
    }

    @Test
    public void alarmRunsTorchVibrationAndSoundUntilStopped() {
        // commit writes synchronously, so the alarm built on the next line reads all three effects
        // as on.
        prefs.edit().putBoolean("flash_key", true).putBoolean("vibration_key", true).putBoolean("sound_key", true).commit();
        Clap_FullScreenActivity shown = Robolectric.buildActivity(Clap_FullScreenActivity.class).setup().get();
        // Torch results come back through the main looper, so it is idled before any torch check.
        shadowOf(Looper.getMainLooper()).idle();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        assertTrue(Clap_FullScreenActivity.isRunning);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(shadowOf(vibrator).isVibrating());
        // A repeat index of 1 makes the vibration pattern loop from its second entry until
        // cancelled.
        assertEquals(1, shadowOf(vibrator).getRepeat());
        assertTrue(shown.player.isPlaying());
        assertTrue(shown.player.isLooping());

        // Stop must undo all three effects, finish the activity and clear the static running flag
        // in one step.
        shown.findViewById(R.id.stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(shown.player.isPlaying());
        assertTrue(shown.isFinishing());
        assertFalse(Clap_FullScreenActivity.isRunning);
    }

    @Test
    public void alarmOnAPhoneWithNoCameraRunsAndStopsWithoutCrashing() {
        // The flash setting is on but there is no camera to switch; the test only requires the
        // alarm to start, report running and finish on stop without throwing.
        shadowOf(cameras).removeCamera("0");
        prefs.edit().putBoolean("flash_key", true).commit();
        Clap_FullScreenActivity shown = Robolectric.buildActivity(Clap_FullScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Clap_FullScreenActivity.isRunning);
        shown.findViewById(R.id.stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void alarmDestroyedWithoutBackOrStopEndsTorchVibrationAndSound() {
        prefs.edit().putBoolean("flash_key", true).putBoolean("vibration_key", true).putBoolean("sound_key", true).commit();
        ActivityController<Clap_FullScreenActivity> alarm = Robolectric.buildActivity(Clap_FullScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The player is captured before destroy, since the check afterwards needs the same
        // instance.
        MediaPlayer player = alarm.get().player;
        // Destroying without Stop or Back means the lifecycle teardown alone must switch
        // everything off; isReallyPlaying reads the shadow's own playing state.
        alarm.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(shadowOf(player).isReallyPlaying());
    }
}
