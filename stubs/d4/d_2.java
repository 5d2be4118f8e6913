/*
 * Stand-in: Google Mobile Ads' AdLoader and its Builder (short names d4.d_2, d4.d_2.a_2); a load
 * answers "no fill" through the AdListener set on the builder.
 */
package d4;

import android.content.Context;
import android.os.RemoteException;

import l4.p3_2;
import n5.pt;
import n5.y30;

public final class d_2 {
    /** The loader's delegate; c.d() is isLoading(). */
    public final c_3 c = new c_3();
    private final p3_2 adListener;

    d_2(p3_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd(request) */
    public void a(e_2 request) {
        final p3_2 listener = adListener;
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
        public d_2 a() {
            return new d_2(b.adListener);
        }
    }

    public static final class b_3 {
        p3_2 adListener;

        /** forNativeAd(listener) */
        public void R0(y30 listener) throws RemoteException {
        }

        /** withAdListener(listener) */
        public void C0(p3_2 listener) throws RemoteException {
            this.adListener = listener;
        }

        /** withNativeAdOptions(options) */
        public void N4(pt options) throws RemoteException {
        }
    }

    public static final class c_3 {
        /** isLoading(): the stand-in answers at once, so it is never loading. */
        public boolean d() throws RemoteException {
            return false;
        }
    }
}
