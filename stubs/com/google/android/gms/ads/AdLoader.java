/*
 * Stand-in: Google Mobile Ads' AdLoader and its Builder (short names d4.d_2, d4.d_2.a_2); a load
 * answers "no fill" through the AdListener set on the builder.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

public final class AdLoader {
    /** The loader's delegate; c.d() is isLoading(). */
    public final c_3 c = new c_3();
    private final AdListenerWrapper adListener;

    AdLoader(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    /** loadAd(request) */
    public void a(AdRequest request) {
        final AdListenerWrapper listener = adListener;
        if (listener != null) {
            NoFill.answer(new Runnable() {
                @Override
                public void run() {
                    listener.a.c(NoFill.error());
                }
            });
        }
    }

    public static final class a_2 {
        /** The builder's delegate that takes the listeners and options. */
        public final b_3 b = new b_3();

        public a_2(Context context, String adUnitId) {
        }

        /** build() */
        public AdLoader a() {
            return new AdLoader(b.adListener);
        }
    }

    public static final class b_3 {
        AdListenerWrapper adListener;

        /** forNativeAd(listener) */
        public void R0(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        }

        /** withAdListener(listener) */
        public void C0(AdListenerWrapper listener) throws RemoteException {
            this.adListener = listener;
        }

        /** withNativeAdOptions(options) */
        public void N4(NativeAdOptionsParcel options) throws RemoteException {
        }
    }

    public static final class c_3 {
        /** isLoading(): the stand-in answers at once, so it is never loading. */
        public boolean d() throws RemoteException {
            return false;
        }
    }
}
