package app.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Google native ad callback for AdManager.loadGoogleNative: a loaded ad shows in the Google frame
 * in place of the shimmer and the Facebook layout.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;

    public NativeAdLoadedListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        manager.shimmerLayout.stopShimmer();
        manager.shimmerLayout.setVisibility(View.GONE);
        manager.nativeAdLayout.setVisibility(View.GONE);
        manager.nativeAdFrame.setVisibility(View.VISIBLE);
    }
}
