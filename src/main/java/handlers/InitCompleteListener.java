package handlers;

import initialization.AdInitStatus;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The application's ad SDK start-up callback; nothing waits on the result.
 */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(AdInitStatus adInitStatus) {
    }
}
