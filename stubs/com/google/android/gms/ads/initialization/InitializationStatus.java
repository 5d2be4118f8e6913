/*
 * Stand-in: Google Mobile Ads' InitializationStatus.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * What the ad SDK reports once initialization completes: one status per mediation adapter, keyed
 * by adapter class name.
 */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
