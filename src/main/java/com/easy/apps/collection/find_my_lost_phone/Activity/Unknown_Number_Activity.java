/*
 * Shows a menu screen with three cards. onCreate loads a native ad and an interstitial through an
 * AdManager using the "third" IDs from AdPrefs. It then gives the back view and each card its own
 * click listener, each built with this activity and 1.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.listeners.AddressClickListener;
import app.listeners.ForwardClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.OverlayClickListener;

public class Unknown_Number_Activity extends AppCompatActivity{

    public static final int DEFAULT_FLAG = 0;

    /**
     * The three menu cards, wired in onCreate to ForwardClickListener, NavigationClickListener and
     * AddressClickListener in that order.
     */
    public CardView searchCard,contactsCard,settingsCard;
    public AdManager nativeAds;
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unknown_number);

        // Built before the listeners are attached, so its ads start loading as soon as the screen
        // is created.
        nativeAds = new AdManager(Unknown_Number_Activity.this);

        nativeAds.loadNativeAd(
                AdPrefs.getGoogleAdId(this,"fb_native2"),
                AdPrefs.getGoogleAdId(this,"third_a_native"),
                AdPrefs.getGoogleAdId(this,"third_native"),
                findViewById(R.id.native_ad_container),
                findViewById(R.id.google_native_lay1),
                findViewById(R.id.shimmer)
        );
        // Same argument order as loadNativeAd: Facebook ID first, then the two Google IDs.
        nativeAds.loadInterstitial(
                AdPrefs.getGoogleAdId(this, "fb_interstitial2"),
                AdPrefs.getGoogleAdId(this,"third_a_interstitial"),
                AdPrefs.getGoogleAdId(this, "third_interstitial")
        );


        RelativeLayout imgBack = findViewById(R.id.back);


        // The on-screen back button goes through OverlayClickListener, not onBackPressed, which
        // only calls the default.
        imgBack.setOnClickListener(new OverlayClickListener(this,1));

        searchCard = findViewById(R.id.cv_search);
        contactsCard = findViewById(R.id.cv_contacts);
        settingsCard = findViewById(R.id.cv_settings);

        searchCard.setOnClickListener(new ForwardClickListener(this,1));
        contactsCard.setOnClickListener(new NavigationClickListener(this,1));
        settingsCard.setOnClickListener(new AddressClickListener(this,1));

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
