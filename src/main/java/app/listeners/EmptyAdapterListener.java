/*
 * Mobile Ads SDK initialization callback that ignores the reported status, so startup continues
 * without reacting to adapter results.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class EmptyAdapterListener implements OnInitializationCompleteListener {
    public EmptyAdapterListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
