/*
 * Stand-in: Google Mobile Ads' AdView (short name d4.g_2).
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
