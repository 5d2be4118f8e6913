/*
 * Stand-in: Google Mobile Ads' AdLoader and its Builder; a load answers "no fill" through the
 * AdListener set on the builder. The app reaches the loader's and the builder's delegates, which
 * the SDK keeps private, so they carry names that say what they do.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

public final class AdLoader {
    /** The loader's delegate, which isLoading() asks. */
    public final LoaderDelegate delegate = new LoaderDelegate();
    private final AdListenerWrapper adListener;

    AdLoader(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final AdListenerWrapper listener = adListener;
        if (listener != null) {
            NoFill.answer(new Runnable() {
                @Override
                public void run() {
                    listener.adListener.onAdFailedToLoad(NoFill.error());
                }
            });
        }
    }

    public static final class Builder {
        /** The builder's delegate that takes the listeners and options. */
        public final BuilderDelegate delegate = new BuilderDelegate();

        public Builder(Context context, String adUnitId) {
        }

        public AdLoader build() {
            return new AdLoader(delegate.adListener);
        }
    }

    public static final class BuilderDelegate {
        AdListenerWrapper adListener;

        /** What forNativeAd(listener) hands its listener to. */
        public void addNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        }

        /** What withAdListener(listener) hands its listener to. */
        public void setAdListener(AdListenerWrapper listener) throws RemoteException {
            this.adListener = listener;
        }

        /** What withNativeAdOptions(options) hands its options to. */
        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        }
    }

    public static final class LoaderDelegate {
        /** The stand-in answers at once, so it is never loading. */
        public boolean isLoading() throws RemoteException {
            return false;
        }
    }
}
