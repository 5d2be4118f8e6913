/*
 * Stand-in: Google Mobile Ads' AppOpenAd and its load callback (short names f4.a_2, f4.a_2.a_3);
 * a load answers "no fill", so no AppOpenAd is ever made.
 */
package f4;

import android.app.Activity;
import android.content.Context;

import d4.NoFill;
import d4.e_2;
import d4.j_2;
import l.d_2;

public final class a_2 {
    private a_2() {
    }

    /** load(context, adUnitId, request, callback) */
    public static void b(Context context, String adUnitId, e_2 request, final a_3 callback) {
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
    public void d(Activity activity) {
    }

    /** AppOpenAdLoadCallback: j(ad) loaded, g(error) failed. */
    public abstract static class a_3 {
        public void g(j_2 error) {
        }

        public void j(Object ad) {
        }
    }
}
