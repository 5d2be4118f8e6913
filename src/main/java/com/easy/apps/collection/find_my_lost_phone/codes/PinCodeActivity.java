/*
 * Sets up the pin code screen. onCreate fills in the title, starts a banner load and an
 * interstitial load through AdManager using ids looked up in AdPrefs, and hands the back row and
 * the state search card to listener objects, each built with this activity and a number.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.ActionClickListener;
import app.listeners.VibrationActionClickListener;

public class PinCodeActivity extends AppCompatActivity
{
    public static final int defaultFlag = 0;
    public RelativeLayout backLayout;
    /**
     * Kept as a field, so the interstitial loaded in onCreate stays reachable through this
     * activity after onCreate returns.
     */
    public AdManager adHelper;
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        adHelper = new AdManager(this);
        // The banner gets three ids, each looked up by its own AdPrefs key, followed by its
        // container view and its ad view.
        adHelper.loadBanner(AdPrefs.getGoogleAdId(this,"fb_banner2"),AdPrefs.getGoogleAdId(this,"third_a_banner"),AdPrefs.getGoogleAdId(this,"third_banner")
                ,findViewById(R.id.banner_container),findViewById(R.id.adView));
        adHelper.loadInterstitial(AdPrefs.getGoogleAdId(this,"fb_interstitial2"),AdPrefs.getGoogleAdId(this,"third_a_interstitial"),AdPrefs.getGoogleAdId(this,"third_interstitial"));
        TextView counterText = findViewById(R.id.counter_text);
        counterText.setText("Pin Code");
        backLayout = findViewById(R.id.imgBack);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new ActionClickListener(4,this));
        CardView stateCard = findViewById(R.id.search_state);
        stateCard.setOnClickListener(new VibrationActionClickListener(3,this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
