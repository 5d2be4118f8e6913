/*
 * Stand-in: Google Mobile Ads' BaseAdView (short name d4.i_2); a load answers "no fill" through
 * the AdListener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** loadAd(request) */
    public void a(AdRequest request) {
        final AdListener listener = adListener;
        if (listener != null) {
            NoFill.answer(new Runnable() {
                @Override
                public void run() {
                    listener.c(NoFill.error());
                }
            });
        }
    }
}
