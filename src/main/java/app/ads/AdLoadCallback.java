package app.ads;

public final class AdLoadCallback extends l.d_2 {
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
