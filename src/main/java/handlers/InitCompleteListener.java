package handlers;

import initialization.AdInitStatus;

import j4.c_2;

/**
 * The application's ad SDK start-up callback; nothing waits on the result.
 */
public final class InitCompleteListener implements c_2 {
    @Override
    public void onInitializationComplete(AdInitStatus adInitStatus) {
    }
}
