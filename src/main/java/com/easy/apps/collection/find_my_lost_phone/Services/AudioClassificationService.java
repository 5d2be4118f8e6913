package com.easy.apps.collection.find_my_lost_phone.Services;

import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.easy.apps.collection.find_my_lost_phone.Activity.Clap_FullScreenActivity;
import com.easy.apps.collection.find_my_lost_phone.R;

/**
 * Foreground service behind the clap-to-find switch (ToggleClickListener starts and stops it). It
 * reads the microphone and opens Clap_FullScreenActivity when it hears a clap.
 */
public class AudioClassificationService extends Service {

    // The channel MyApp creates.
    public static final String CHANNEL_ID = "Find My Phone";
    public static final int NOTIFICATION_ID = 7;
    // The one rate every device must record at.
    public static final int SAMPLE_RATE = 44100;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AudioRecord recorder;
    public Thread listenThread;
    public volatile boolean listening = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must go foreground at once.
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.clap_listening))
                .setOngoing(true)
                .build());
        if (!this.listening) {
            startListening();
        }
        return START_STICKY;
    }

    public void startListening() {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, ClapDetector.FRAME * 2 * 8));
        // Without RECORD_AUDIO, or with the microphone held by another app, there is nothing to
        // listen to.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            stopSelf();
            return;
        }
        record.startRecording();
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            stopSelf();
            return;
        }
        this.recorder = record;
        this.listening = true;
        this.listenThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ClapDetector detector = new ClapDetector();
                short[] frame = new short[ClapDetector.FRAME];
                while (listening) {
                    int read = record.read(frame, 0, frame.length);
                    // A negative count is an error, as after stop().
                    if (read < 0) {
                        return;
                    }
                    if (detector.onFrame(frame, read)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onClap();
                            }
                        });
                    }
                }
            }
        }, "clap-listener");
        this.listenThread.start();
    }

    /**
     * Runs on the main thread, where Clap_FullScreenActivity sets and clears isRunning.
     */
    public void onClap() {
        if (this.listening
                && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("toggle_key", false)
                && !Clap_FullScreenActivity.isRunning) {
            Intent intent = new Intent(this, Clap_FullScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        this.listening = false;
        if (this.recorder != null) {
            // stop() also ends a read that is waiting for samples.
            this.recorder.stop();
            try {
                this.listenThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            this.recorder.release();
            this.recorder = null;
        }
        super.onDestroy();
    }

    /**
     * Finds claps in 16-bit PCM: a short, loud onset well above the running background level. The
     * level of each 10 ms frame is its RMS. A frame louder than both MIN_LEVEL and RATIO times the
     * background opens an event; the event is a clap if the level falls below half that threshold
     * within MAX_FRAMES frames. Longer sounds (speech, music, a running tap) are not claps and feed
     * the background like quiet frames do.
     */
    public static final class ClapDetector {
        public static final int FRAME = SAMPLE_RATE / 100;
        // About -30 dBFS: a clap in the same room reaches it, room noise does not.
        public static final double MIN_LEVEL = 1000.0;
        public static final double RATIO = 6.0;
        public static final int MAX_FRAMES = 10;
        // Weight of a new frame in the running background level.
        public static final double BACKGROUND_WEIGHT = 0.05;

        public double background = -1.0;
        public double threshold;
        // Frames of the current event: 0 when none, -1 while a sound too long to be a clap lasts.
        public int loudFrames = 0;

        public boolean onFrame(short[] samples, int count) {
            if (count <= 0) {
                return false;
            }
            double sum = 0.0;
            for (int i = 0; i < count; i++) {
                sum += (double) samples[i] * samples[i];
            }
            double level = Math.sqrt(sum / count);
            if (this.background < 0.0) {
                this.background = level;
                return false;
            }
            if (this.loudFrames > 0) {
                if (level < this.threshold / 2.0) {
                    this.loudFrames = 0;
                    return true;
                }
                this.loudFrames++;
                if (this.loudFrames > MAX_FRAMES) {
                    this.loudFrames = -1;
                }
                return false;
            }
            double onset = Math.max(MIN_LEVEL, RATIO * this.background);
            if (this.loudFrames < 0) {
                // A long sound ends, or the background has risen to it.
                if (level < onset / 2.0) {
                    this.loudFrames = 0;
                }
            } else if (level > onset) {
                this.threshold = onset;
                this.loudFrames = 1;
                return false;
            }
            this.background += BACKGROUND_WEIGHT * (level - this.background);
            return false;
        }
    }
}
