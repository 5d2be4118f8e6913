/*
 * Loads and shows a Google app-open ad, starting on the splash screen and again each time the app
 * process comes back to the foreground. The constructor registers the manager for per-activity
 * callbacks, which keep currentActivity on the newest started or resumed activity, and for process
 * callbacks, which route ON_START into showAdIfAvailable. loadAd requests an ad only when no
 * unexpired one is held; onAdLoaded stores it with its load time and, for the first load only,
 * shows it at once. appOpenAd, loadTime, isShowingAd and currentActivity are shared across these
 * callbacks, and AdPrefs.splashExitPending decides whether a dismissal or load failure also leaves
 * the splash.
 */
package com.easy.apps.collection.find_my_lost_phone.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Splash_Screen_Activity;
import com.easy.apps.collection.find_my_lost_phone.Activity.Start_Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdPrefs;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver
{
    /**
     * Null until a load succeeds and again after each dismissal; together with loadTime it decides
     * isAdAvailable.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so every instance shares it; it is read afresh on each loadAd call.
     */
    public static String adUnitId;
    // True until the first loaded ad has been shown from the splash screen.
    public boolean splashPending = true;
    /**
     * Set true only once the ad is really on screen, so showAdIfAvailable cannot start a second
     * show over it.
     */
    public boolean isShowingAd = false;
    /**
     * Milliseconds since the epoch of the last successful load; the starting 0 never counts,
     * because appOpenAd is still null then.
     */
    public long loadTime = 0;
    /**
     * Context for loading, showing and navigating; it is replaced on every start or resume and set
     * to null on any destroy.
     */
    public Activity currentActivity;
    public ProgressBar progressBar;
    public AppOpenManager(Splash_Screen_Activity splashActivity, ProgressBar progressBar)
    {
        currentActivity = splashActivity;
        this.progressBar = progressBar;
        // Keeps currentActivity on the activity in front, as the class comment says.
        splashActivity.getApplication().registerActivityLifecycleCallbacks(this);
        // With this observer, onStart below runs each time the whole app returns to the
        // foreground, not on every activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd()
    {
        // Keeps at most one ad. While an ad is on screen it is still held and unexpired, so the
        // loadAd call from the else branch of showAdIfAvailable returns here.
        if (isAdAvailable())
        {
            return;
        }
        // A fresh callback for each request replaces the field, so only the latest request's
        // callback is kept here.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback()
        {

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // The same one-shot navigation as in onAdDismissedFullScreenContent. "home_show"
                // chooses Start_Activity over Main_Activity, and currentActivity is finished so
                // Back does not return to it.
                if (AdPrefs.splashExitPending) {
                    AdPrefs.splashExitPending = false;
                    if (AdPrefs.getShowFlag(currentActivity, "home_show")) {
                        currentActivity.startActivity(new Intent(currentActivity, Start_Activity.class));
                    } else
                        currentActivity.startActivity(new Intent(currentActivity, Main_Activity.class));
                    currentActivity.finish();

                }

            }

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // Starts the four-hour window that isAdAvailable checks.
                loadTime = (new Date()).getTime();
                // Only the first loaded ad is shown straight away. Ads loaded later wait until
                // showAdIfAvailable runs from onStart.
                if (splashPending) {
                    progressBar.setVisibility(View.GONE);
                    showAdIfAvailable();
                    // Cleared after the show call, so the reload started on dismissal does not pop
                    // up a second ad.
                    splashPending = false;
                }
            }
        };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        AppOpenAd.load(currentActivity, adUnitId, request, loadCallback);
        Log.v("App_______", ""+adUnitId);

    }

    // A loaded ad is only used within four hours of loading.
    public boolean isAdAvailable()
    {
        // Example: an ad loaded at time t still counts at t plus 3 h 59 min. At t plus 4 h the
        // difference equals 14,400,000 ms, which is not less than the limit, so it is treated as
        // expired.
        return appOpenAd != null && (new Date().getTime() - loadTime < 4 * DateUtils.HOUR_IN_MILLIS);
    }

    public void showAdIfAvailable()
    {
        // When an ad is showing or none is fresh, the else branch requests one instead of showing.
        if (!isShowingAd && isAdAvailable())
        {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback()
                {
                    @Override
                    public final void onAdClicked() {
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        // The splash progress bar is hidden when the ad actually appears, not when
                        // the show is requested.
                        progressBar.setVisibility(View.GONE);
                        isShowingAd = true;

                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        // Dropping the shown ad makes isAdAvailable false, so the loadAd call
                        // below really requests a new one.
                        appOpenAd = null;
                        // After the dismissal, isShowingAd copies the "app_open_show" flag. When
                        // that flag is true, later showAdIfAvailable calls keep skipping the show.
                        isShowingAd = AdPrefs.getShowFlag(currentActivity, "app_open_show");
                        loadAd();
                        // AdPrefs.splashExitPending works as a one-shot gate. Whichever of
                        // onAdFailedToLoad or onAdDismissedFullScreenContent first sees it true
                        // clears it, so leaving the splash happens only once.
                        if (AdPrefs.splashExitPending) {
                            AdPrefs.splashExitPending = false;
                            if (AdPrefs.getShowFlag(currentActivity, "home_show")) {
                                currentActivity.startActivity(new Intent(currentActivity, Start_Activity.class));
                            } else
                                currentActivity.startActivity(new Intent(currentActivity, Main_Activity.class));
                            currentActivity.finish();

                        }

                    }

                };
            // The callback is attached before show() so the showed and dismissed events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else
        {
            Log.d("AppOpenManager", "Can not show ad.");
            // Also covers an expired ad: because of the time check, loadAd fetches a replacement.
            loadAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        // Runs on each return to the foreground; if no fresh ad is held, it only starts a load.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        // Set here and again on resume, so ads and navigation use the activity now in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Clears the reference whichever activity was destroyed; the next started or resumed
        // activity sets it again.
        currentActivity = null;
    }
}
