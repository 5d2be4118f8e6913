package startup;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Starts the ad SDK when the application is created; the listener hears when it is ready.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }
}
