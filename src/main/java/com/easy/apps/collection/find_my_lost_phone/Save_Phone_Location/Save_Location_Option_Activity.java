/*
 * Menu screen for the location features: it loads a native ad and an interstitial, sets the title,
 * and wires the back button, the new-location card and the saved-locations card to listeners built
 * from this activity and a number. Each ad call takes three ad ids looked up by key from AdPrefs,
 * followed by the views it fills.
 */
package com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.CallContactClickListener;
import app.listeners.SaveContactClickListener;

import savelocation.SavedLocationsClickListener;

public class Save_Location_Option_Activity extends AppCompatActivity {

    public AdManager adManager;
    public RelativeLayout backLayout;
    public CardView parkingButton, savedParkingButton;


    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_location_option);

        // Kept in a field, so the instance that requested the native ad and the interstitial stays
        // referenced by the activity after onCreate returns.
        adManager = new AdManager(this);
        // Gets the native ad container, its layout and the shimmer view, in that order, after the
        // three ad ids.
        adManager.loadNativeAd(
                AdPrefs.getGoogleAdId(this, "fb_native2"),
                AdPrefs.getGoogleAdId(this, "third_a_native"),
                AdPrefs.getGoogleAdId(this, "third_native"),
                findViewById(R.id.native_ad_container),
                findViewById(R.id.google_native_lay1),
                findViewById(R.id.shimmer));

        // Takes only the three ad ids, since an interstitial needs no view in this layout.
        adManager.loadInterstitial(
                AdPrefs.getGoogleAdId(this, "fb_interstitial2"),
                AdPrefs.getGoogleAdId(this, "third_a_interstitial"),
                AdPrefs.getGoogleAdId(this, "third_interstitial"));

        TextView counter = findViewById(R.id.counter_text);
        counter.setText("Save Phone Location");
        backLayout = findViewById(R.id.imgBack);
        backLayout.setVisibility(View.VISIBLE);

        backLayout.setOnClickListener(new CallContactClickListener(this, 2));
        parkingButton = findViewById(R.id.parkingBtn);
        savedParkingButton = findViewById(R.id.savedParkingBtn);

        // The two cards use different listener classes, each given this activity and its own
        // number.
        parkingButton.setOnClickListener(new SaveContactClickListener(this, 1));

        savedParkingButton.setOnClickListener(new SavedLocationsClickListener(this, 0));

    }
}
