package startup;

import android.content.Context;

import j4.c_2;

/**
 * Starts the ad SDK when the application is created; the listener hears when it is ready.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(Context context, c_2 listener) {
        d4.l_2.b(context, listener);
    }
}
