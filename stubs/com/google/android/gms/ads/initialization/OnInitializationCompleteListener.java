/*
 * Stand-in: Google Mobile Ads' OnInitializationCompleteListener.
 */
package com.google.android.gms.ads.initialization;

import initialization.AdInitStatus;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(AdInitStatus adInitStatus);
}
