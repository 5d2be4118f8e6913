/*
 * Settings screen for the clap-to-find feature, with switches for sound, flash and vibration, a
 * toggle shown by the off icon, and a volume bar. onCreate starts interstitial and native ad
 * loads, restores each switch from default shared preferences and paints it with showSwitch, then
 * attaches click listeners. The sound switch is handled inline; the other switches and the toggle
 * use listener classes that are given this activity. The public flags and views are the state
 * those listeners and the screen share. The volume bar is restored from the saved seekBar
 * percentage, and the music stream volume is set to that percentage of its maximum.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.torch.TorchController;
import app.torch.PreferenceWriter;

import app.listeners.FindClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.ActionClickListener;
import app.listeners.VibrationActionClickListener;
import app.listeners.VolumeSeekBarListener;

public class Clap_To_Find_Activity extends AppCompatActivity {

    public static final int NO_VALUE = 0;
    public TorchController flashController;
    public Vibrator vibrator;
    public boolean volumeOn = false;
    public boolean flashOn = false;
    public boolean vibrateOn = false;
    public boolean alarmOn = false;
    public LinearLayout volumeLayout;
    public LinearLayout flashLayout;
    public LinearLayout vibrateLayout;
    public CardView volumeCard;
    public CardView vibrateCard;
    public CardView flashCard;
    public TextView volumeText;
    public TextView vibrateText;
    public TextView flashText;
    public ImageView offIcon;
    public SeekBar volumeSeekBar;
    public PreferenceWriter settingsStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clap_to_find);

        AdManager interstitialAdManager = new AdManager(this);
        interstitialAdManager.loadInterstitial(
                AdPrefs.getGoogleAdId(this, "fb_interstitial2"),
                AdPrefs.getGoogleAdId(this, "third_a_interstitial"),
                AdPrefs.getGoogleAdId(this, "third_interstitial")
        );

        findViewById(R.id.back).setOnClickListener(new FindClickListener(this, 0));

        this.settingsStore = new PreferenceWriter(this);
        this.flashController = new TorchController(this);

        AudioManager audioManager = (AudioManager) getSystemService(getString(R.string.audio));
        int maxVolume_alarm = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int maxVolume_ring = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        AudioManager am = (AudioManager) getSystemService("audio");
        this.vibrator = (Vibrator) getSystemService("vibrator");
        this.volumeLayout = findViewById(R.id.ic_volume);
        this.flashLayout = findViewById(R.id.ic_flashlight);
        this.vibrateLayout = findViewById(R.id.ic_vibrate);
        this.offIcon = findViewById(R.id.ic_off_unsel);
        this.volumeCard = findViewById(R.id.cv_volume);
        this.vibrateCard = findViewById(R.id.cv_vibrate);
        this.flashCard = findViewById(R.id.cv_flash);
        this.volumeText = findViewById(R.id.txt_volume);
        this.vibrateText = findViewById(R.id.txt_vibrate);
        this.flashText = findViewById(R.id.txt_flash);
        // Reopened, the screen shows the saved switches, painted as their listeners paint them.
        SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(this);
        // The keys and false defaults match those the full-screen alert reads, so a switch shows
        // ON only after it has been turned on and saved.
        this.volumeOn = saved.getBoolean("sound_key", false);
        this.flashOn = saved.getBoolean("flash_key", false);
        this.vibrateOn = saved.getBoolean("vibration_key", false);
        this.alarmOn = saved.getBoolean("toggle_key", false);
        showSwitch(this.volumeCard, this.volumeText, this.volumeOn);
        showSwitch(this.flashCard, this.flashText, this.flashOn);
        showSwitch(this.vibrateCard, this.vibrateText, this.vibrateOn);
        // Shows the selected image when toggle_key is true and the unselected image otherwise,
        // including when nothing is saved.
        this.offIcon.setImageResource(this.alarmOn ? R.drawable.ic_off_sel : R.drawable.ic_off_unsel);
        offIcon.setOnClickListener(new ToggleClickListener(0, this));
        flashLayout.setOnClickListener(new ActionClickListener(0, this));
        this.volumeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips volumeOn and repaints with the same colours showSwitch uses; the early
                // return keeps the on branch from running after the off branch.
                if (volumeOn) {
                    volumeOn = false;
                    volumeCard.setCardBackgroundColor(Color.parseColor("#EFEFFF"));
                    volumeText.setText("OFF");
                    volumeText.setTextColor(Color.parseColor("#5768FF"));
                    // Besides sound_key, three colour values are stored under card5_key, text5_key
                    // and text7_key: gray and dark when off, teal and white when on.
                    settingsStore.saveBoolean("sound_key", Boolean.FALSE);
                    settingsStore.saveInt(PreferenceWriter.colorGray, "card5_key");
                    settingsStore.saveInt(PreferenceWriter.colorDark, "text5_key");
                    settingsStore.saveInt(PreferenceWriter.colorDark, "text7_key");
                    return;
                }
                volumeOn = true;
                volumeCard.setCardBackgroundColor(Color.parseColor("#5768FF"));
                volumeText.setText("ON");
                volumeText.setTextColor(Color.parseColor("#FFFFFF"));
                settingsStore.saveBoolean("sound_key", Boolean.TRUE);
                settingsStore.saveInt(PreferenceWriter.colorTeal, "card5_key");
                settingsStore.saveInt(PreferenceWriter.colorWhite, "text5_key");
                settingsStore.saveInt(PreferenceWriter.colorWhite, "text7_key");
            }
        });
        vibrateLayout.setOnClickListener(new VibrationActionClickListener(0, this));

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

        this.volumeSeekBar = findViewById(R.id.seek_bar_voloum);
        // settingRun is written as the string "1" with commit(), which finishes writing before the
        // following lines read the same preferences.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.settingsStore.context).edit();
        editor.putString("settingRun", "1");
        editor.commit();
        String levelSaved = PreferenceManager.getDefaultSharedPreferences(this.settingsStore.context).getString("seekBar", "50");
        // The listener is attached before setProgress, so restoring the level goes through it
        // whenever the saved value differs from the bar's current progress.
        this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        // seekBar is stored as a string percentage, "50" when absent, and must parse as a decimal
        // integer or parseInt throws.
        this.volumeSeekBar.setProgress(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this.settingsStore.context).getString("seekBar", "50")));
        AudioManager audioService = (AudioManager) getSystemService(getString(R.string.audio));
        audioService.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Maps the percentage to a stream index: with "50" and a maximum of 15, 50 / 100 * 15 =
        // 7.5, which the cast truncates to 7; flag 0 means the change shows no volume panel and
        // plays no sound.
        audioService.setStreamVolume(AudioManager.STREAM_MUSIC, (int) ((Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(this.settingsStore.context).getString("seekBar", "50")) / 100.0f) * ((float) audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC))), 0);
    }

    /**
     * Paints one switch: a #5768FF card with white ON text when on, or an #EFEFFF card with
     * #5768FF OFF text when off, matching the inline sound listener.
     */
    private void showSwitch(CardView card, TextView text, boolean on) {
        card.setCardBackgroundColor(Color.parseColor(on ? "#5768FF" : "#EFEFFF"));
        text.setText(on ? "ON" : "OFF");
        text.setTextColor(Color.parseColor(on ? "#FFFFFF" : "#5768FF"));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
