package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen content callback of AdManager's Google interstitial: once the ad is dismissed, the
 * next one is loaded.
 */
public final class InterstitialReloadCallback extends FullScreenContentCallback {
    public final AdManager owner;

    public InterstitialReloadCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Requests a new Google interstitial with the owner's current Google id, which is set by
        // loadInterstitial.
        owner.loadGoogleInterstitial(owner.interstitialGoogleId);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
