/*
 * Stand-in: Google Mobile Ads' MobileAds (short name d4.l_2); initialization completes at once with
 * no adapters.
 */
package d4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

import initialization.AdInitStatus;
import initialization.AdapterStatus;
import j4.c_2;

public final class l_2 {
    private l_2() {
    }

    /** initialize(context, listener): the listener is told on the main looper. */
    public static void b(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new AdInitStatus() {
                    @Override
                    public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return Collections.emptyMap();
                    }
                });
            }
        });
    }
}
