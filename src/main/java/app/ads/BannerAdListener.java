/*
 * Facebook banner listener for AdManager. On success it shows the Facebook container, and on error
 * it switches to the Google banner.
 */
package app.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class BannerAdListener implements AdListener {
    public final AdManager manager;

    public BannerAdListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        manager.facebookBannerContainer.setVisibility(View.VISIBLE);
        // Hides the Google container, which may already hold a view from an earlier fallback.
        manager.googleBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Starts the Google chain with bannerFallbackId, which can then retry once with bannerKey.
        manager.loadGoogleBanner(manager.bannerFallbackId);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
