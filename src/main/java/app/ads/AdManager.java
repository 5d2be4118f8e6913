/*
 * Loads and shows banner, native and interstitial ads for one activity. The boolean "fb" in the
 * "Show" preferences (read through AdPrefs) chooses the Facebook SDK first, with Google as the
 * fallback; when it is false, Google is used alone. Each load method first stores its ids and
 * containers in public fields, and the listener callbacks read those fields later, so a load must
 * run before its callbacks fire. Google failures retry once with a second id. startActivityWithAd
 * counts launches in the "click" preferences and shows the loaded interstitial on every Nth
 * launch.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

public final class AdManager {
    public Activity activity;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitial;
    public InterstitialAd facebookInterstitial;
    public ProgressDialog progressDialog;
    public FrameLayout nativeAdFrame;
    public NativeAdLayout nativeAdLayout;
    public ShimmerFrameLayout shimmerLayout;
    public NativeAd nativeAd;
    public AdLoader nativeAdLoader;
    /**
     * Launch counter used by startActivityWithAd. It is restored from the "click" preferences, or
     * from the "Default" preference (itself defaulting to 1) on first run, and is saved again
     * after every launch.
     */
    public int clickCount;

    /**
     * Banner ids and containers stored by loadBanner and read later by BannerAdListener and the
     * Google banner listener.
     */
    public String bannerFacebookId;
    public LinearLayout facebookBannerContainer;
    public String bannerFallbackId;
    public String bannerKey;
    public RelativeLayout googleBannerContainer;

    public String nativeAdId;
    public String nativeAdKey;
    public String facebookNativeId;

    /**
     * Interstitial ids stored by loadInterstitial. The Facebook listener and
     * InterstitialReloadCallback read them again to reload after a dismissal or an error.
     */
    public String interstitialGoogleId;
    public String interstitialRetryKey;
    public String interstitialFacebookId;

    public AdManager(Activity activityInstance) {
        this.activity = activityInstance;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("click", Context.MODE_PRIVATE);
        Log.d("Utils", "Get:Default");
        clickCount = sharedPreferences.getInt("click", activity.getSharedPreferences("Default", Context.MODE_PRIVATE).getInt("Default", 1));
    }

    /**
     * With "fb" set, a Facebook banner goes into facebookContainer, and on error BannerAdListener
     * falls back to loadGoogleBanner with fallbackId. Otherwise the Google banner starts directly
     * with fallbackId, and key serves only as its retry id.
     */
    public void loadBanner(String facebookId, String fallbackId, String key,
                    LinearLayout facebookContainer, RelativeLayout googleContainer) {
        this.bannerFallbackId = fallbackId;
        this.bannerKey = key;
        this.bannerFacebookId = facebookId;
        this.facebookBannerContainer = facebookContainer;
        this.googleBannerContainer = googleContainer;

        if (AdPrefs.getShowFlag(activity, "fb")) {
            AdView adView = new AdView(activity, bannerFacebookId, AdSize.BANNER_HEIGHT_50);
            BannerAdListener adListener = new BannerAdListener(this);
            facebookBannerContainer.addView(adView);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            loadGoogleBanner(bannerFallbackId);
        }
    }

    /**
     * The Google path starts with nativeKey, and nativeId is its single retry. Where a loaded ad
     * is placed is left to the listener classes.
     */
    public void loadNativeAd(String facebookId, String nativeKey, String nativeId,
                      NativeAdLayout adLayout, FrameLayout adFrame, ShimmerFrameLayout shimmerLayout) {
        this.nativeAdKey = nativeKey;
        this.nativeAdId = nativeId;
        this.facebookNativeId = facebookId;
        this.nativeAdLayout = adLayout;
        this.nativeAdFrame = adFrame;
        this.shimmerLayout = shimmerLayout;

        if (AdPrefs.getShowFlag(activity, "fb")) {
            Log.v("Facebook_____", "Facebook_____" + facebookNativeId);
            nativeAd = new NativeAd(activity, facebookNativeId);
            FacebookNativeListener adListener = new FacebookNativeListener(this);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            loadGoogleNative(nativeAdKey);
        }
    }

    /**
     * Must follow loadBanner, because the listener and the addView call use googleBannerContainer,
     * facebookBannerContainer and bannerFallbackId stored there.
     */
    public void loadGoogleBanner(final String id) {

        BaseAdView adView = new com.google.android.gms.ads.AdView(activity);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Screen width in dp. For example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Screen height in dp, -1 when it cannot be read
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // For example, 2160 px / 2.625 = 822.86, which rounds to 823 dp.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }

        // Anchored adaptive banner size for the current width
        com.google.android.gms.ads.AdSize adSize;
        if (screenHeight == -1) {
            adSize = com.google.android.gms.ads.AdSize.INVALID;
        } else {
            // The height is capped at 15% of the screen height and never exceeds 90 dp. For
            // example, 823 dp gives min(90, 123) = 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Width bands pick the height. For example, 411 dp falls into the last band:
            // 411/320*50 = 64.2, which rounds to 64. A width of 700 dp gives 700/728*90, which
            // rounds to 87.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The height is clamped to at least 50 dp and at most maxHeight. In the example,
            // max(min(64, 90), 50) = 64, so the size is 411x64.
            adSize = new com.google.android.gms.ads.AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }

        adSize.isAnchoredAdaptive = true;

        adView.setAdSize(adSize);
        adView.setAdUnitId(id);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Showing the Google container hides the Facebook one. BannerAdListener.onAdLoaded
                // does the reverse.
                googleBannerContainer.setVisibility(View.VISIBLE);
                facebookBannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // This retries only when the failing id is the fallback id. The retry uses the
                // bannerKey id, so the chain stops after one retry unless both ids are equal.
                if (id.matches(bannerFallbackId)) {
                    loadGoogleBanner(bannerKey);
                }
            }
        });

        // Each call adds a new AdView, so a retry adds a second view to the same container.
        googleBannerContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
    }

    /**
     * The callback keeps whichever interstitial loaded last in the interstitial field, and
     * showInterstitial reads that field.
     */
    public void loadGoogleInterstitial(final String id) {

        InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                // After the ad is dismissed, InterstitialReloadCallback reloads it with
                // interstitialGoogleId, so one ad is kept ready.
                interstitialAd.setFullScreenContentCallback(new InterstitialReloadCallback(AdManager.this));
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError loadAdError) {
                // Cleared on failure so showInterstitial does not show an ad from an earlier load.
                interstitial = null;
                // Retries once with the interstitialRetryKey id, but only when the failed id is
                // interstitialGoogleId. A failing retry id therefore ends the chain unless both
                // ids match.
                if (id.matches(interstitialGoogleId)) {
                    loadGoogleInterstitial(interstitialRetryKey);
                }
            }
        };

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, id, adRequest, loadCallback);
    }

    /**
     * The failure listener reads nativeAdKey and nativeAdId, which loadNativeAd stores.
     */
    public void loadGoogleNative(final String id) {
        Log.v("Facebook_____", "Facebook_____GOOGLE" + id);

        AdLoader.Builder builder = new AdLoader.Builder(activity, id);
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
        try {
            builder.delegate.addNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Reads the field rather than a local, so it sees the loader built at the end of
                // this method. That loader is assigned before loadAd, so it is set when any
                // callback fires.
                AdLoader adLoader = nativeAdLoader;
                boolean isLoading = false;
                try {
                    isLoading = adLoader.delegate.isLoading();
                } catch (RemoteException e) {
                    AdLogger.warn("Failed to check if ad is loading.", e);
                }

                // A retry happens only when the loader has finished all its requests and the
                // failed id is nativeAdKey, so nativeAdId is tried once. If the RemoteException
                // branch runs, isLoading stays false.
                if (!isLoading) {
                    if (id.matches(nativeAdKey)) {
                        loadGoogleNative(nativeAdId);
                    }
                }
            }
        };

        try {
            builder.delegate.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to set AdListener.", e);
        }

        try {
            builder.delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to specify native ad options", e);
        }
        nativeAdLoader = builder.build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        nativeAdLoader.loadAd(new AdRequest(requestBuilder));
    }

    /**
     * Starts the intent and, on every Count-th call, also shows the interstitial. Count is read
     * from the "Count" preferences and defaults to 2. For example, with Count 2 and clickCount 1,
     * the first call shows no ad, and the next call (clickCount 2) shows one.
     */
    public void startActivityWithAd(final Intent intent) {

        Log.d("Utils", "Get:Count");
        if (clickCount %
                activity.getSharedPreferences("Count", Context.MODE_PRIVATE).getInt("Count", 2) == 0) {
            if (AdPrefs.getShowFlag(activity, "show")) {
                // With "show" set, a non-cancelable dialog covers the 1000 ms delay before the
                // launch and the ad. Otherwise both happen at once.
                showProgressDialog();
                // A Handler made with no arguments uses the calling thread's Looper, so this
                // method must run on a thread that has one, such as the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        activity.startActivity(intent);
                        showInterstitial();
                    }
                }, 1000);
            } else {
                activity.startActivity(intent);
                showInterstitial();
            }
        } else {
            activity.startActivity(intent);
        }

        // Runs right away, even in the delayed branch, so the count rises before the posted
        // Runnable starts the activity. apply() saves it asynchronously.
        clickCount++;
        SharedPreferences.Editor editor =
                activity.getSharedPreferences("click", Context.MODE_PRIVATE).edit();
        editor.putInt("click", clickCount);
        editor.apply();
    }

    /**
     * Shows nothing if no ad has loaded. With "fb" set, a loaded Facebook ad takes priority, and
     * the Google ad is used when Facebook has none ready, for example after a Facebook error has
     * started the Google load.
     */
    public void showInterstitial() {
        if (AdPrefs.getShowFlag(activity, "fb")) {
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
                return;
            }
            if (interstitial != null) {
                interstitial.show(activity);
            }
        } else {
            if (interstitial != null) {
                interstitial.show(activity);
            }
        }
    }

    /**
     * The ids must be stored before the load starts, because the reload and fallback callbacks
     * read them from the fields.
     */
    public void loadInterstitial(String facebookId, String googleId, String retryKey) {
        this.interstitialGoogleId = googleId;
        this.interstitialRetryKey = retryKey;
        this.interstitialFacebookId = facebookId;

        if (AdPrefs.getShowFlag(activity, "fb")) {
            loadFacebookInterstitial(interstitialFacebookId);
        } else {
            loadGoogleInterstitial(interstitialGoogleId);
        }
    }

    /**
     * Replaces facebookInterstitial with a new ad object, which showInterstitial shows only after
     * isAdLoaded reports true.
     */
    public void loadFacebookInterstitial(String id) {
        facebookInterstitial = new InterstitialAd(activity, id);
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads after each dismissal so an ad is ready for the next Count-th launch.
                loadFacebookInterstitial(interstitialFacebookId);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any Facebook error switches to the Google chain, where interstitialGoogleId can
                // be retried once with interstitialRetryKey.
                loadGoogleInterstitial(interstitialGoogleId);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Stored in progressDialog so the delayed Runnable in startActivityWithAd can cancel it. A
     * second call replaces the reference.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(activity, R.style.MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(activity.getString(R.string.please_wait));
        progressDialog.setMessage(activity.getString(R.string.load_ad));
        progressDialog.show();
    }
}
