/*
 * Runs the start screen. onCreate initializes the ad SDKs according to the "fb" flag and fills an
 * AdManager with interstitial IDs from AdPrefs. It loads a Facebook or Google interstitial when
 * "first_show" is set, and loads a native ad into the layout's containers. It also gets an
 * AppUpdateManager from a shared component and queues an UpdateCheckListener on its update-info
 * task. Back opens an exit dialog instead of leaving. A result for request code 123 is reported by
 * toast; any code other than OK or CANCELED queues the update check again.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.AudienceNetworkAds;

import app.ads.AdManager;
import app.ads.AdPrefs;
import callbacks.UpdateCheckListener;
import app.listeners.ActivityClickListener;
import app.listeners.StartAdapterLogListener;
import app.listeners.EmptyAdapterListener;
import app.listeners.ExitDialogListener;
import app.listeners.ObjectClickListener;
import app.listeners.StartClickListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.tasks.MainThreadExecutor;
import com.google.android.play.core.tasks.OnSuccessCompletionListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

public class Start_Activity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public RelativeLayout rootView;
    public TextView textPrivacy;
    /**
     * Holds the IDs set in onCreate; load methods are called on it only after those IDs are
     * stored.
     */
    public AdManager adsManager;
    /**
     * Used in onCreate and again in onActivityResult to repeat the update check.
     */
    public AppUpdateManager myAppUpdateManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        OnInitializationCompleteListener initListener;
        // The "fb" flag decides both whether Audience Network starts and which listener
        // MobileAds.initialize gets.
        if (AdPrefs.getShowFlag(this, "fb")) {
            AudienceNetworkAds.initialize(this);
            initListener = new EmptyAdapterListener();
        } else {
            initListener = new StartAdapterLogListener();
        }
        MobileAds.initialize(this, initListener);


        adsManager = new AdManager(Start_Activity.this);

        // the shared update component is created once
        AppUpdateComponent updateComponent;
        // Checked under the class lock so only one AppUpdateComponent is ever stored in
        // AppUpdateComponentHolder.component, even with concurrent creates.
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity when the application context is null.
                AppUpdateModule updateModule = new AppUpdateModule(applicationContext == null ? this : applicationContext);
                AppUpdateComponentHolder.component = new AppUpdateComponent(updateModule);
            }
            updateComponent = AppUpdateComponentHolder.component;
        }
        // Each call to get on the component's provider supplies the manager used for both update
        // checks.
        myAppUpdateManager = updateComponent.appUpdateManagerProvider.get();

        // The three interstitial IDs are stored on adsManager before the load below, which reads
        // them back from its fields.
        String fbInterstitial = AdPrefs.getGoogleAdId(this, "fb_interstitial");
        String firstAInterstitial = AdPrefs.getGoogleAdId(this, "first_a_interstitial");
        String firstInterstitial = AdPrefs.getGoogleAdId(this, "first_interstitial");
        adsManager.interstitialGoogleId = firstAInterstitial;
        adsManager.interstitialRetryKey = firstInterstitial;
        adsManager.interstitialFacebookId = fbInterstitial;
        // An interstitial is loaded only when "first_show" is set; "fb" then picks Facebook over
        // Google.
        if (AdPrefs.getShowFlag(adsManager.activity, "first_show")) {
            if (AdPrefs.getShowFlag(adsManager.activity, "fb")) {
                adsManager.loadFacebookInterstitial(adsManager.interstitialFacebookId);
            } else {
                adsManager.loadGoogleInterstitial(adsManager.interstitialGoogleId);
            }
        }

        // The listener is attached with executor TaskExecutors.MAIN_THREAD before
        // result.notifyListeners() is called on the update check.
        Task result = myAppUpdateManager.getAppUpdateInfo();
        UpdateCheckListener updateListener = new UpdateCheckListener(this);
        MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
        result.listenerQueue.add(new OnSuccessCompletionListener(executor, updateListener));
        result.notifyListeners();

        // Arguments run Facebook ID, then two Google IDs, then the ad container, the Google layout
        // and the shimmer view, matching the order used on the unknown-number screen.
        adsManager.loadNativeAd(
                AdPrefs.getGoogleAdId(this, "fb_native"),
                AdPrefs.getGoogleAdId(this, "first_a_native"),
                AdPrefs.getGoogleAdId(this, "first_native"),
                findViewById(R.id.native_ad_container),
                findViewById(R.id.google_native_lay1),
                findViewById(R.id.shimmer)
        );

        rootView = findViewById(R.id.rel_start);
        textPrivacy = findViewById(R.id.privacypolicy);


        // VERSION_CODES.S is API 31; below it no runtime request is made.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            requestPermissions(new String[]{"android.permission.START_FOREGROUND_SERVICES_FROM_BACKGROUND"}, 101);
        }
        // The whole root layout acts as the start button.
        rootView.setOnClickListener(new StartClickListener(this, 1));
        textPrivacy.setOnClickListener(new ObjectClickListener(0, this));
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onBackPressed() {
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        final Dialog dialog = new Dialog(Start_Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custome_rate_dialoge);
        TextView exitText = dialog
                .findViewById(R.id.lout_cancel_exit);
        CardView exitCard = dialog
                .findViewById(R.id.lout_exit);

        // Both listeners receive the dialog so each can act on it; the exit card also gets this
        // activity.
        exitText.setOnClickListener(new ActivityClickListener(1, dialog));

        exitCard.setOnClickListener(new ExitDialogListener(this, dialog));

        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled; other codes just pass to super.
        if (requestCode == 123) {
            // RESULT_CANCELED is 0 and RESULT_OK is -1; any other value, such as 1, is treated as
            // a failure.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Repeats onCreate's update check with a new listener, so the flow can be offered
                // again after a failure.
                Task result = myAppUpdateManager.getAppUpdateInfo();
                UpdateCheckListener updateListener = new UpdateCheckListener(this);
                MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
                result.listenerQueue.add(new OnSuccessCompletionListener(executor, updateListener));
                result.notifyListeners();
            }
        }
    }
}
