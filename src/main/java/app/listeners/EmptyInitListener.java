package app.listeners;

import initialization.AdInitListener;
import initialization.AdInitStatus;

/**
 * Ad init callback that ignores the initialization result entirely.
 */
public final class EmptyInitListener implements AdInitListener {
    @Override
    public final void onInitializationComplete(AdInitStatus adInitStatus) {
    }

    public EmptyInitListener() {
    }
}
