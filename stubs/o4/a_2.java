/*
 * Stand-in: Google Mobile Ads' InterstitialAd (short name o4.a_2); a load answers "no fill", so no
 * InterstitialAd is ever made.
 */
package o4;

import android.app.Activity;
import android.content.Context;

import d4.NoFill;
import d4.e_2;
import l.d_2;

public final class a_2 {
    private a_2() {
    }

    /** load(context, adUnitId, request, callback) */
    public static void b(Context context, String adUnitId, e_2 request, final b_2 callback) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                callback.g(NoFill.error());
            }
        });
    }

    /** setFullScreenContentCallback(callback) */
    public void c(d_2 callback) {
    }

    /** show(activity) */
    public void e(Activity activity) {
    }
}
