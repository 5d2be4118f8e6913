package app.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import initialization.AdInitStatus;

/**
 * Ad init callback that ignores the initialization result entirely.
 */
public final class EmptyInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(AdInitStatus adInitStatus) {
    }

    public EmptyInitListener() {
    }
}
