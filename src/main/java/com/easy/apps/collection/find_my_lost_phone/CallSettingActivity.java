/*
 * Screen with two switches for incoming and outgoing call settings, saved in the private
 * "call_setings" preferences file, plus a native ad and a back button. onCreate restores both
 * switches from in_call_value and out_call_value, which default to false, and only then attaches
 * the checked-change listeners. Those listeners are given this activity, whose preferences and
 * editor fields are public.
 */
package com.easy.apps.collection.find_my_lost_phone;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.AdManager;
import app.ads.AdPrefs;

import handlers.InCallCheckedListener;
import handlers.OutCallCheckedListener;

import app.listeners.MainClickListener;

public class CallSettingActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public SwitchCompat inCallSwitch;
    public SwitchCompat outCallSwitch;

    @Override
    @SuppressLint({"SetTextI18n", "CommitPrefEdits"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_settingg);

        // Initialize and load native ad
        AdManager nativeAdManager = new AdManager(this);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        FrameLayout fl_adplaceholder = findViewById(R.id.google_native_lay1);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer);
        nativeAdManager.loadNativeAd(
                AdPrefs.getGoogleAdId(this, "fb_native1"),
                AdPrefs.getGoogleAdId(this, "second_a_native"),
                AdPrefs.getGoogleAdId(this, "second_native"),
                nativeAdLayout,
                fl_adplaceholder,
                shimmer
        );
        findViewById(R.id.back).setOnClickListener(new MainClickListener(this, 1));

        preferences = getSharedPreferences("call_setings", MODE_PRIVATE);
        // One editor is opened here and kept in a field; nothing in this class commits it, and the
        // suppressed CommitPrefEdits warning covers it.
        editor = preferences.edit();
        outCallSwitch = findViewById(R.id.switchout);
        inCallSwitch = findViewById(R.id.switchincome);
        outCallSwitch.setChecked(preferences.getBoolean("out_call_value", false));
        inCallSwitch.setChecked(preferences.getBoolean("in_call_value", false));
        // The listeners are attached after setChecked, so restoring the saved state does not
        // trigger them.
        outCallSwitch.setOnCheckedChangeListener(new OutCallCheckedListener(this));
        inCallSwitch.setOnCheckedChangeListener(new InCallCheckedListener(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
