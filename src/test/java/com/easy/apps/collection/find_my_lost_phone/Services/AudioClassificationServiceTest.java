package com.easy.apps.collection.find_my_lost_phone.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.easy.apps.collection.find_my_lost_phone.Activity.Clap_FullScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Random;

/**
 * Exercises AudioClassificationService two ways: whole-service runs where FedMicrophone feeds
 * sample arrays in as microphone input, and direct runs of its ClapDetector over samples, frame by
 * frame. A clap opens Clap_FullScreenActivity. The tests also check that no alarm opens when the
 * toggle_key preference is off or an alarm is already marked running.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioClassificationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<AudioClassificationService> controller;

    private AudioClassificationService listen(short[] samples) throws InterruptedException {
        // Detection is switched on before the service starts, and the controller is kept so
        // tearDown can destroy it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("toggle_key", true).commit();
        FedMicrophone mic = FedMicrophone.install(samples);
        this.controller = Robolectric.buildService(AudioClassificationService.class).create().startCommand(0, 1);
        mic.awaitHeard();
        // The main looper is idled after awaitHeard returns, so work posted while the samples were
        // handled runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return this.controller.get();
    }

    @After
    public void tearDown() {
        if (this.controller != null) {
            this.controller.destroy();
        }
        ShadowAudioRecord.clearSource();
        // isRunning is static, so it is reset here, or a test that sets it would block the alarm
        // in the next test.
        Clap_FullScreenActivity.isRunning = false;
    }

    @Test
    public void clapInMicrophoneSamplesOpensTheAlarm() throws InterruptedException {
        AudioClassificationService service = listen(FedMicrophone.clap());

        Intent alarm = shadowOf(app).getNextStartedActivity();
        assertEquals(Clap_FullScreenActivity.class.getName(), alarm.getComponent().getClassName());
        // The alarm is started from a service, which needs the new-task flag, and the service runs
        // in the foreground with a notification.
        assertTrue((alarm.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void silenceOpensNothingAndStoppingReleasesTheMicrophone() throws InterruptedException {
        listen(new short[44100]);
        AudioRecord record = this.controller.get().recorder;

        assertNull(shadowOf(app).getNextStartedActivity());
        this.controller.destroy();
        // Cleared so tearDown does not destroy the service a second time.
        this.controller = null;
        assertEquals(AudioRecord.STATE_UNINITIALIZED, record.getState());
    }

    @Test
    public void clapOpensTheAlarmOnlyWithDetectionOnAndNoAlarmUp() {
        AudioClassificationService service = Robolectric.buildService(AudioClassificationService.class).create().get();
        // Built without a start command; listening is set by hand so onClap is reached without a
        // microphone.
        service.listening = true;

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("toggle_key", false).commit();
        service.onClap();
        assertNull(shadowOf(app).getNextStartedActivity());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("toggle_key", true).commit();
        Clap_FullScreenActivity.isRunning = true;
        service.onClap();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static int claps(AudioClassificationService.ClapDetector detector, short[] samples) {
        int claps = 0;
        short[] frame = new short[AudioClassificationService.ClapDetector.FRAME];
        // Steps through non-overlapping frames of ClapDetector.FRAME samples; a trailing part
        // shorter than a frame is dropped, and each frame for which onFrame returns true counts as
        // one clap.
        for (int start = 0; start + frame.length <= samples.length; start += frame.length) {
            System.arraycopy(samples, start, frame, 0, frame.length);
            if (detector.onFrame(frame, frame.length)) {
                claps++;
            }
        }
        return claps;
    }

    /** Noise at the given amplitude, with a burst of extra amplitude from sample from to to. */
    private static short[] noise(double amplitude, int from, int to, double burst) {
        // The fixed seed 2 makes every call give the same noise, so the clap counts are
        // repeatable.
        Random random = new Random(2);
        short[] s = new short[44100];
        for (int i = 0; i < s.length; i++) {
            double a = i >= from && i < to ? amplitude + burst : amplitude;
            // Each sample is uniform between minus and plus its amplitude; inside the burst that
            // amplitude is the base plus the burst, for example 60 + 9000 = 9060.
            s[i] = (short) (a * (2 * random.nextDouble() - 1));
        }
        return s;
    }

    /**
     * The burst covers samples 11025 to 33075, 22050 samples in all, and the detector reports no
     * clap for it.
     */
    @Test
    public void longLoudSoundIsNotAClap() {
        // Half a second of loud sound after quiet: speech or music, not a clap.
        assertEquals(0, claps(new AudioClassificationService.ClapDetector(), noise(60, 11025, 33075, 15000)));
    }

    /**
     * Samples 22050 to 23373 are 1323 samples, the 30 ms burst named below.
     */
    @Test
    public void clapMustStandWellAboveTheBackground() {
        // The same 30 ms burst is a clap in a quiet room, and not over loud noise.
        assertEquals(1, claps(new AudioClassificationService.ClapDetector(), noise(60, 22050, 23373, 9000)));
        // Over noise of amplitude 4000 the burst reaches 13000, about three times the background,
        // against about 150 times over noise of 60, and it is not counted.
        assertEquals(0, claps(new AudioClassificationService.ClapDetector(), noise(4000, 22050, 23373, 9000)));
    }
}
