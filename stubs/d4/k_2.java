/*
 * Stand-in: Google Mobile Ads' NativeAd.OnNativeAdLoadedListener (short name d4.k_2).
 */
package d4;

public interface k_2 {
    void onNativeAdLoaded(Object nativeAd);
}
