package app.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Audience Network native ad callbacks for AdManager.loadNativeAd: a loaded ad shows in the
 * Facebook layout in place of the shimmer; an error falls back to Google with the native key.
 */
public final class FacebookNativeListener implements NativeAdListener {
    public final AdManager manager;

    public FacebookNativeListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        manager.shimmerLayout.stopShimmer();
        manager.shimmerLayout.setVisibility(View.GONE);
        manager.nativeAdFrame.setVisibility(View.GONE);
        manager.nativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        manager.loadGoogleNative(manager.nativeAdKey);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
