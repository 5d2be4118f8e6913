/*
 * Tools menu screen that loads an interstitial and a native ad from the "third" set of ad ids. It
 * wires the back button and the device and system cards to their listeners.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.listeners.SettingsClickListener;
import app.listeners.SpeechRateClickListener;
import app.listeners.ToolsClickListener;

public class Mobile_Tools_Activity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public CardView deviceCard;
    public CardView systemCard;
    public AdManager adManager;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_mobile_tools);
        adManager = new AdManager(this);
        // Each ad call takes three ids looked up in AdPrefs by key; the interstitial is requested
        // before the native ad.
        adManager.loadInterstitial(AdPrefs.getGoogleAdId(this, "fb_interstitial2"), AdPrefs.getGoogleAdId(this, "third_a_interstitial"), AdPrefs.getGoogleAdId(this, "third_interstitial"));
        adManager.loadNativeAd(AdPrefs.getGoogleAdId(this, "fb_native2"), AdPrefs.getGoogleAdId(this, "third_a_native"), AdPrefs.getGoogleAdId(this, "third_native"), this.findViewById(R.id.native_ad_container), this.findViewById(R.id.google_native_lay1), this.findViewById(R.id.shimmer));
        deviceCard = this.findViewById(R.id.rel_device);
        systemCard = this.findViewById(R.id.rel_system);
        // The back listener gets DEFAULT_INDEX (0), while both cards below pass 1 as their int
        // argument.
        this.findViewById(R.id.back).setOnClickListener(new SpeechRateClickListener(this, DEFAULT_INDEX));
        deviceCard.setOnClickListener(new ToolsClickListener(this, 1));
        systemCard.setOnClickListener(new SettingsClickListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

}
