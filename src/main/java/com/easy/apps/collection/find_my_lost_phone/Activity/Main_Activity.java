/*
 * Home screen that starts the ad SDKs, loads a native ad and an interstitial, and attaches a click
 * listener to each feature card. The "fb" flag decides whether Audience Network is also started
 * and which listener MobileAds reports to. A GPSTrackerService is created and its location's
 * coordinates are copied into its own fields. The "show_option" flag hides or shows the
 * number-location card. On back, the "home_show" flag decides between leaving at once and showing
 * an exit dialog. showGpsDialog builds a prompt, from string resources, for when GPS is off.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.NearBy.GPSTrackerService;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.listeners.ActivityClickListener;
import app.listeners.AddressClickListener;
import app.listeners.AdapterLogListener;
import app.listeners.MainCancelDialogListener;
import app.listeners.CodesClickListener;
import app.listeners.DismissClickListener;
import app.listeners.EmptyInitListener;
import app.listeners.ForwardClickListener;
import app.listeners.MainClickListener;
import app.listeners.MainExitListener;
import app.listeners.MainLocationClickListener;
import app.listeners.NavClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.OverlayClickListener;
import app.listeners.LocationSettingsListener;

public class Main_Activity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public AdManager adManager;
    public CardView numberLocation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        adManager = new AdManager(this);
        OnInitializationCompleteListener adInitListener;
        // The same flag picks both the extra SDK start and the completion listener passed to
        // MobileAds.
        if (AdPrefs.getShowFlag(this, "fb")) {
            AudienceNetworkAds.initialize(this);
            adInitListener = new EmptyInitListener();
        } else {
            adInitListener = new AdapterLogListener();
        }
        // MobileAds is started in both cases; only its listener differs.
        MobileAds.initialize(this, adInitListener);
        // Its isGpsEnabled, canGetLocation and location fields are read straight after
        // construction.
        GPSTrackerService gpsTrackerService = new GPSTrackerService(this);
        adManager.loadNativeAd(AdPrefs.getGoogleAdId(this, "fb_native1"), AdPrefs.getGoogleAdId(this, "second_a_native"), AdPrefs.getGoogleAdId(this, "second_native"), this.findViewById(R.id.native_ad_container), this.findViewById(R.id.google_native_lay1), this.findViewById(R.id.shimmer));
        adManager.loadInterstitial(AdPrefs.getGoogleAdId(this, "fb_interstitial1"), AdPrefs.getGoogleAdId(this, "second_a_interstitial"), AdPrefs.getGoogleAdId(this, "second_interstitial"));
        // Latitude and longitude are each copied only when the location is non-null; if either
        // flag is false, both keep whatever the constructor left.
        if (gpsTrackerService.isGpsEnabled && gpsTrackerService.canGetLocation) {
            if (gpsTrackerService.location != null) {
                gpsTrackerService.latitude = gpsTrackerService.location.getLatitude();
            }
            if (gpsTrackerService.location != null) {
                gpsTrackerService.longitude = gpsTrackerService.location.getLongitude();
            }
        }
        this.numberLocation = this.findViewById(R.id.number_location);
        // GONE takes the card out of the layout entirely; its click listener is attached either
        // way.
        if (AdPrefs.getShowFlag(this, "show_option")) {
            this.numberLocation.setVisibility(View.VISIBLE);
        } else {
            this.numberLocation.setVisibility(View.GONE);
        }
        this.numberLocation.setOnClickListener(new NavClickListener(this, DEFAULT_INDEX));
        this.findViewById(R.id.clap_to_find).setOnClickListener(new OverlayClickListener(this, DEFAULT_INDEX));
        this.findViewById(R.id.caller_announcer).setOnClickListener(new ForwardClickListener(this, DEFAULT_INDEX));
        this.findViewById(R.id.cv_mobiletools).setOnClickListener(new NavigationClickListener(this, DEFAULT_INDEX));
        this.findViewById(R.id.cv_Addressfind).setOnClickListener(new AddressClickListener(this, DEFAULT_INDEX));
        this.findViewById(R.id.rel_stdpin).setOnClickListener(new CodesClickListener(this));

        this.findViewById(R.id.rel_location).setOnClickListener(new MainLocationClickListener(this));
        this.findViewById(R.id.save_location).setOnClickListener(new MainClickListener(this, DEFAULT_INDEX));
        this.findViewById(R.id.cv_nearby).setOnClickListener(new ActivityClickListener(DEFAULT_INDEX, this));
    }

    public final void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message and button texts come from string resources; the positive button is handled
        // by LocationSettingsListener.
        builder.setMessage(this.getResources().getString(R.string.no_gps)).setCancelable(false).setPositiveButton(this.getResources().getString(R.string.enable_gps), new LocationSettingsListener(this));
        builder.setNegativeButton(this.getResources().getString(R.string.compass_cancel), new MainCancelDialogListener());
        AlertDialog alert = builder.create();
        builder.setCancelable(false);
        alert.show();
    }

    @Override
    public final void onBackPressed() {
        // When the flag is set, back behaves normally; otherwise the screen stays open and the
        // custom exit dialog is shown.
        if (AdPrefs.getShowFlag(this, "home_show")) {
            super.onBackPressed();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window, so only the dialog layout's own background is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back closes the dialog and leaves the home screen open.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custome_rate_dialoge);
            TextView exitText = dialog.findViewById(R.id.lout_cancel_exit);
            CardView exitCard = dialog.findViewById(R.id.lout_exit);
            exitText.setOnClickListener(new DismissClickListener(DEFAULT_INDEX, dialog));
            // The exit card's listener receives both this activity and the dialog.
            exitCard.setOnClickListener(new MainExitListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

}
