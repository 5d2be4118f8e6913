package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import android.media.AudioManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.DismissClickListener;

import app.zalritor.NotificationVolumeSeekListener;
import zalritor.NotificationSeekBarListener;
import app.zalritor.PermissionActivity;
import app.zalritor.VolumeSeekBarListener;

/**
 * Shows one seek bar each for the ring, music and notification volumes, initialised from the
 * current AudioManager levels.
 */
public class VolumeSettingsActivity extends PermissionActivity {
    public static final int UNSET_VALUE;
    public AudioManager audioManager;
    public SeekBar seekBar;

    public VolumeSettingsActivity() {
        this.audioManager = null;
        this.seekBar = null;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_volume_settings);
        AdManager adLoader = new AdManager(this);
        LinearLayout banner_container = findViewById(R.id.banner_container);
        adLoader.loadBanner(AdPrefs.getGoogleAdId(this, "fb_banner2"), AdPrefs.getGoogleAdId(this, "third_a_banner"), AdPrefs.getGoogleAdId(this, "third_banner"),
                banner_container, findViewById(R.id.adView));

        ((TextView) this.findViewById(R.id.counter_text)).setText("Volume Setting");
        this.findViewById(R.id.imgBack).setOnClickListener(new DismissClickListener(1, this));
        // Only the last setVolumeControlStream call (STREAM_NOTIFICATION) is in effect after
        // onCreate, so the hardware volume keys adjust that stream on this screen.
        this.setVolumeControlStream(AudioManager.STREAM_RING);
        try {
            // Each bar sits in its own try, so a missing view or audio service skips only that
            // bar.
            this.seekBar = this.findViewById(R.id.ringtone_seekbar);
            this.audioManager = ((AudioManager) this.getSystemService("audio"));
            // The max is set before the progress so the current level is placed within the
            // stream's own range.
            this.seekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
            this.seekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_RING));
            this.seekBar.setOnSeekBarChangeListener(new NotificationVolumeSeekListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The fields seekBar and audioManager are overwritten by each block.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        try {
            this.seekBar = this.findViewById(R.id.alarm_seekbar);
            this.audioManager = ((AudioManager) this.getSystemService("audio"));
            this.seekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            this.seekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            this.seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }

        // After onCreate the seekBar field holds this bar.
        this.setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
        try {
            this.seekBar = this.findViewById(R.id.notification_seekbar);
            this.audioManager = ((AudioManager) this.getSystemService("audio"));
            this.seekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
            this.seekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
            this.seekBar.setOnSeekBarChangeListener(new NotificationSeekBarListener(this));
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    static {
        UNSET_VALUE = 0;
    }
}
