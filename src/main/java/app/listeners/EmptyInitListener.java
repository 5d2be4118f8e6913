/*
 * Another no-op Mobile Ads initialization callback; the completion status it receives is discarded
 * and nothing else happens.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class EmptyInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }

    public EmptyInitListener() {
    }
}
