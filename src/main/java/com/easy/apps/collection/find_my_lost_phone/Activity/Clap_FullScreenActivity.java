/*
 * Full-screen alert that, while shown, runs the torch, a repeating vibration and a looping sound,
 * each only if its saved switch (flash_key, vibration_key, sound_key) is true. onCreate starts a
 * native ad load and then the enabled effects. Back, the stop animation and onDestroy each clear
 * the static isRunning flag and stop whichever effects are running. Only onDestroy releases the
 * player. The window is flagged to show over the lock screen, wake the display and stay on, so the
 * alert can be seen on a locked phone.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import app.torch.TorchController;
import app.torch.PreferenceWriter;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.AdManager;
import app.ads.AdPrefs;

public class Clap_FullScreenActivity extends Activity {

    public Vibrator vibrator;
    public TorchController flashController;
    public MediaPlayer player;
    public static boolean isRunning = false;
    public LottieAnimationView stopAnimation;

    /**
     * Stops the effects before the default back handling finishes the activity; the player is only
     * stopped here, because onDestroy releases it afterwards.
     */
    @Override
    public final void onBackPressed() {
        isRunning = false;
        if (player.isPlaying()) {
            player.stop();
        }
        if (flashController.torchOn) {
            flashController.setTorchEnabled(false);
        }

        this.vibrator.cancel();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must run before setContentView, or the platform throws; the
        // fullscreen flag is set with it so the layout is inflated into a window with no title or
        // status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_clap_full_screen);

        // Initialize and load native ad
        AdManager nativeAdManager = new AdManager(this);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        FrameLayout fl_adplaceholder = findViewById(R.id.google_native_lay1);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer);
        nativeAdManager.loadNativeAd(
                AdPrefs.getGoogleAdId(this, "fb_native2"),
                AdPrefs.getGoogleAdId(this, "third_a_native"),
                AdPrefs.getGoogleAdId(this, "third_native"),
                nativeAdLayout,
                fl_adplaceholder,
                shimmer
        );


        // Set before any effect starts, so the flag is true for the whole time effects may be
        // running.
        isRunning = true;
        this.flashController = new TorchController(this);
        this.vibrator = (Vibrator) getSystemService("vibrator");
        AudioManager audioManager = (AudioManager) getSystemService(getString(R.string.audio));

        int maxVolume_alarm = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int maxVolume_ring = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        this.player = MediaPlayer.create(getApplicationContext(), R.raw.ss);
        RelativeLayout main = findViewById(R.id.const_show_full);
        TextView txt_show = findViewById(R.id.txt_show_full);
        stopAnimation = findViewById(R.id.stop);
        PreferenceWriter storeSettings = new PreferenceWriter(this);
        // Each effect defaults to off, so with no saved settings the screen opens with no torch,
        // vibration or sound.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("flash_key", false)) {
            this.flashController.setTorchEnabled(true);
        }
        if (PreferenceManager.getDefaultSharedPreferences(storeSettings.context).getBoolean("vibration_key", false)) {
            // Even entries are pauses and odd entries vibration times in milliseconds: wait 60,
            // buzz 120, wait 180, and so on up to buzz 480; repeat index 1 loops back to the 120
            // ms buzz, skipping the first 60 ms wait, until cancel() is called.
            this.vibrator.vibrate(new long[]{60, 120, 180, 240, 300, 360, 420, 480}, 1);
        }
        if (PreferenceManager.getDefaultSharedPreferences(storeSettings.context).getBoolean("sound_key", false)) {
            if (!this.player.isPlaying()) {
                this.player.start();
            }
            // Looping keeps the sound going until stop() is called on back, the stop button or
            // destroy.
            this.player.setLooping(true);
        }
        // Same teardown as back, then finish(), which leads to onDestroy and the player's release.
        this.stopAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Clap_FullScreenActivity.isRunning = false;
                if (player.isPlaying()) {
                    player.stop();
                }
                if (flashController.torchOn) {
                    flashController.setTorchEnabled(false);
                }
                vibrator.cancel();
                finish();
            }
        });
        // Added after the content is set: the window shows over the lock screen, dismisses a
        // non-secure keyguard, turns the screen on and keeps it on while this alert is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onDestroy() {
        // Clears the flag and stops every effect for exits that go through neither back nor the
        // stop button, and releases the player on every exit.
        isRunning = false;
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        if (flashController.torchOn) {
            flashController.setTorchEnabled(false);
        }
        vibrator.cancel();
        super.onDestroy();
    }
}
