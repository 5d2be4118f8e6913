/*
 * Receives the Mobile Ads SDK initialization-complete callback and ignores the
 * InitializationStatus, so nothing here waits on or reacts to initialization.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class SplashInitListener implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) { }
}
