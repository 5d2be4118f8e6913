/*
 * Stand-in: Google Mobile Ads' FullScreenContentCallback.
 */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdFailedToShowFullScreenContent callback.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
