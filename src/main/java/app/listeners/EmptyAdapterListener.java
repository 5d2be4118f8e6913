package app.listeners;

import initialization.AdInitListener;
import initialization.AdInitStatus;

/**
 * Ad init callback that ignores the initialization result.
 */
public final class EmptyAdapterListener implements AdInitListener {
    public EmptyAdapterListener() {
    }

    @Override
    public final void onInitializationComplete(AdInitStatus adInitStatus) {
    }
}
