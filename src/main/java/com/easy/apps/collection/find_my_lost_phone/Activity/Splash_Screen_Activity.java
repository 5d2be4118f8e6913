/*
 * Starts the ad SDKs, then branches on connectivity. Online, it sets Remote Config's minimum fetch
 * interval to zero and chains a fetch of the cached configs, FetchResultContinuation and
 * RemoteConfigContinuation. The outcome is then handed to SplashConfigListener. Offline, it shows
 * a full-screen dialog whose retry view gets a MultiClickListener, plus a toast. Back closes the
 * whole task.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.AudienceNetworkAds;

import ads.helpers.AppUtils;

import ads.RemoteConfigContinuation;
import callbacks.FetchResultContinuation;
import app.listeners.MultiClickListener;
import app.listeners.SplashConfigListener;
import app.listeners.SplashInitListener;

import com.google.android.gms.ads.MobileAds;

import app.tasks.TaskStarter;

import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfCacheExpiredContinuation;

public class Splash_Screen_Activity extends AppCompatActivity {

    public ProgressBar progressBar;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Both ad SDKs start before the connectivity check, so they are initialized offline too.
        MobileAds.initialize(this, new SplashInitListener());
        AudienceNetworkAds.initialize(this);
        //initiate view
        CardView no_internet = findViewById(R.id.no_internet);
        progressBar = findViewById(R.id.progess);
        //check if internet is connected or not

        if (AppUtils.isNetworkAvailable(Splash_Screen_Activity.this)) {
            // FirebaseApp.getInstance throws if the default app was never initialized.
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.checkNotDeleted();
            remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // Zero lets every later fetch go to the server instead of serving cached values.
            builder.minimumFetchIntervalInSeconds = 0L;
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder);
            // applies the settings on the remote config executor
            Executor executor = remoteConfig.executor;
            // The settings are applied as a task on the Remote Config executor, so they are not
            // applied when this call returns.
            TaskStarter.call(new SetConfigSettingsCallable(remoteConfig, configSettings), executor);
            // fetch, then activate, then hand the result to the listener
            ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            // Uses the stored minimum_fetch_interval_in_seconds, or the fetch handler's default
            // when none is stored.
            long minimumFetchIntervalInSeconds = fetchHandler.metadataClient.preferences.
                    getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // FetchIfCacheExpiredContinuation fetches only when the cached configs are older than
            // the interval read above. Each onSuccessTask step runs only if the previous step
            // succeeded.
            fetchHandler.fetchedConfigsCache.
                    get().continueWithTask(fetchHandler.executor,
                    new FetchIfCacheExpiredContinuation(fetchHandler, minimumFetchIntervalInSeconds))
                    .onSuccessTask(new FetchResultContinuation())
                    .onSuccessTask(
                    this.remoteConfig.executor,
                    new RemoteConfigContinuation(this.remoteConfig))
                    .addOnCompleteListener(this, new SplashConfigListener(Splash_Screen_Activity.this));
        } else {
            // Theme_Light makes the dialog cover the screen. Being cancelable, back dismisses it
            // without retrying.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.offline_dialog);
            View tryagain = dialog.findViewById(R.id.tryagain);
            tryagain.setOnClickListener(new MultiClickListener(Splash_Screen_Activity.this, 1));

            dialog.show();

            Toast.makeText(Splash_Screen_Activity.this, "Please connect internet", Toast.LENGTH_LONG).show();

        }

    }


    @Override
    public final void onBackPressed() {
        // finishAffinity finishes this activity and the activities below it that share its
        // affinity, instead of returning to an earlier screen.
        finishAffinity();
    }


}
