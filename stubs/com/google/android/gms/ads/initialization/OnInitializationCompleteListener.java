/*
 * Stand-in: Google Mobile Ads' OnInitializationCompleteListener (short name j4.c_2).
 */
package com.google.android.gms.ads.initialization;

import initialization.AdInitStatus;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(AdInitStatus adInitStatus);
}
