package app.ads;

import android.view.View;

import d4.k_2;

/**
 * Google native ad callback for AdManager.loadGoogleNative: a loaded ad shows in the Google frame
 * in place of the shimmer and the Facebook layout.
 */
public final class NativeAdLoadedListener implements k_2 {
    public final AdManager manager;

    public NativeAdLoadedListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        manager.shimmerLayout.stopShimmer();
        manager.shimmerLayout.setVisibility(View.GONE);
        manager.nativeAdLayout.setVisibility(View.GONE);
        manager.nativeAdFrame.setVisibility(View.VISIBLE);
    }
}
