package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdLoadCallback extends FullScreenContentCallback {
    public final AdManager owner;

    public AdLoadCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void f() {
        // Requests a new Google interstitial with the owner's current Google id, which is set by
        // loadInterstitial.
        owner.loadGoogleInterstitial(owner.interstitialGoogleId);
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {
    }

    @Override
    public void k() {
    }
}
