package app.listeners;

import ads.init.AdInitListener;
import ads.init.AdInitStatus;

public final class SplashInitListener implements AdInitListener
{
    /**
     * The initialization status is ignored; this callback does nothing.
     */
    @Override
    public final void onInitialized(AdInitStatus adInitStatus) { }
}
