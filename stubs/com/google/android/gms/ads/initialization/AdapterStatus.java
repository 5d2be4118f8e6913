/*
 * Stand-in: Google Mobile Ads' AdapterStatus.
 */
package com.google.android.gms.ads.initialization;

/**
 * One mediation adapter's initialization result.
 */
public interface AdapterStatus {
    String getDescription();

    /** Milliseconds the adapter took to initialize. */
    int getLatency();
}
