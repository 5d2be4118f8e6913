package app.listeners;

import j4.c_2;
import initialization.AdInitStatus;

/**
 * Ad init callback that ignores the initialization result.
 */
public final class EmptyAdapterListener implements c_2 {
    public EmptyAdapterListener() {
    }

    @Override
    public final void onInitializationComplete(AdInitStatus adInitStatus) {
    }
}
