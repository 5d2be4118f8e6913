/*
 * Builds the menu screen for STD, ISD and PIN codes. onCreate inflates the layout, starts the
 * native and interstitial ad loads through AdManager with ids looked up in AdPrefs, and then wires
 * each card. The three top cards get listener objects, and the list and search rows open their
 * screens through the same AdManager instance.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.ISD_Codes_List;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.STD_Codes_List;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.DismissClickListener;
import app.zalritor.NavigationClickListener;
import app.zalritor.MenuClickListener;

import codeutils.StdClickListener;

/**
 * Menu screen with cards for STD, ISD and PIN codes, the STD and ISD code lists and the
 * post-office search. It loads a native ad into the shimmer and container views and also loads
 * an interstitial.
 */
public class CodesActivity extends AppCompatActivity
{
    public static final int defaultFlag = 0;
    public RelativeLayout backLayout;
    /**
     * Kept as a field because the click lambdas set up in onCreate call it after onCreate has
     * returned.
     */
    public AdManager adHelper;
    public CardView stdCard,isdCard,pinCard;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_code);
        adHelper = new AdManager(this);
        // Each ad load gets three ids, each looked up by its own AdPrefs key, followed by the
        // container, the native layout and the shimmer view.
        adHelper.loadNativeAd(AdPrefs.getGoogleAdId(this,"fb_native2"),AdPrefs.getGoogleAdId(this,"third_a_native"),AdPrefs.getGoogleAdId(this,"third_native")
                ,findViewById(R.id.native_ad_container),findViewById(R.id.google_native_lay1),findViewById(R.id.shimmer));
        // Started here, before any click, so an interstitial can already be loaded when a list or
        // search row is tapped.
        adHelper.loadInterstitial(AdPrefs.getGoogleAdId(this,"fb_interstitial2"),AdPrefs.getGoogleAdId(this,"third_a_interstitial"),AdPrefs.getGoogleAdId(this,"third_interstitial"));
        TextView counterText = findViewById(R.id.counter_text);
        counterText.setText("STD/ISD/PIN Code");
        backLayout = findViewById(R.id.imgBack);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new DismissClickListener(2,this));
        stdCard = findViewById(R.id.rel_std);
        isdCard = findViewById(R.id.rel_isd);
        pinCard = findViewById(R.id.rel_pin);
        stdCard.setOnClickListener(new StdClickListener(this));
        isdCard.setOnClickListener(new NavigationClickListener(this,2));
        pinCard.setOnClickListener(new MenuClickListener(this,2));
        // These screens are started by passing the Intent to adHelper.startActivityWithAd, not by
        // calling startActivity directly.
        findViewById(R.id.rel_std_list).setOnClickListener(v -> adHelper.startActivityWithAd(new Intent(this, STD_Codes_List.class)));
        findViewById(R.id.rel_isd_list).setOnClickListener(v -> adHelper.startActivityWithAd(new Intent(this, ISD_Codes_List.class)));
        // The search screen reads its first term from the extras and has its own search field.
        findViewById(R.id.rel_pin_search).setOnClickListener(v -> adHelper.startActivityWithAd(
                new Intent(this, PinSearchActivity.class).putExtra("search_term", "")));
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
