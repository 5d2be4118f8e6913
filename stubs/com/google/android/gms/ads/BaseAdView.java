/*
 * Stand-in: Google Mobile Ads' BaseAdView; a load answers "no fill" through the AdListener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    /**
     * The size and unit id are dropped; the SDK throws from loadAd when they are unset.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (listener != null) {
            NoFill.answer(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(NoFill.error());
                }
            });
        }
    }
}
