package app.listeners;

import j4.c_2;
import initialization.AdInitStatus;

public final class SplashInitListener implements c_2
{
    /**
     * The initialization status is ignored; this callback does nothing.
     */
    @Override
    public final void onInitializationComplete(AdInitStatus adInitStatus) { }
}
