package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdLoadCallback extends FullScreenContentCallback {
    public final AdManager owner;

    public AdLoadCallback(AdManager owner) {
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
