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
 * Shows one seek bar each for the ring, stream-3 and notification volumes, initialised from the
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
        // Only the last setVolumeControlStream call (stream 5) is in effect after onCreate, so the
        // hardware volume keys adjust that stream on this screen.
        this.setVolumeControlStream(2);
        try {
            // Each bar sits in its own try, so a missing view or audio service skips only that
            // bar.
            this.seekBar = this.findViewById(R.id.ringtone_seekbar);
            this.audioManager = ((AudioManager) this.getSystemService("audio"));
            // Stream 2 is AudioManager.STREAM_RING. The max is set before the progress so the
            // current level is placed within the stream's own range.
            this.seekBar.setMax(this.audioManager.getStreamMaxVolume(2));
            this.seekBar.setProgress(this.audioManager.getStreamVolume(2));
            this.seekBar.setOnSeekBarChangeListener(new NotificationVolumeSeekListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Stream 3 is AudioManager.STREAM_MUSIC; the fields seekBar and audioManager are
        // overwritten by each block.
        this.setVolumeControlStream(3);
        try {
            this.seekBar = this.findViewById(R.id.alarm_seekbar);
            this.audioManager = ((AudioManager) this.getSystemService("audio"));
            this.seekBar.setMax(this.audioManager.getStreamMaxVolume(3));
            this.seekBar.setProgress(this.audioManager.getStreamVolume(3));
            this.seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }

        // Stream 5 is AudioManager.STREAM_NOTIFICATION; after onCreate the seekBar field holds
        // this bar.
        this.setVolumeControlStream(5);
        try {
            this.seekBar = this.findViewById(R.id.notification_seekbar);
            this.audioManager = ((AudioManager) this.getSystemService("audio"));
            this.seekBar.setMax(this.audioManager.getStreamMaxVolume(5));
            this.seekBar.setProgress(this.audioManager.getStreamVolume(5));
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
