package app.listeners;

import j4.c_2;
import initialization.AdInitStatus;

/**
 * Ad init callback that ignores the initialization result entirely.
 */
public final class EmptyInitListener implements c_2 {
    @Override
    public final void onInitializationComplete(AdInitStatus adInitStatus) {
    }

    public EmptyInitListener() {
    }
}
