package app.listeners;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import initialization.AdInitStatus;

/**
 * Ad init callback that ignores the initialization result.
 */
public final class EmptyAdapterListener implements OnInitializationCompleteListener {
    public EmptyAdapterListener() {
    }

    @Override
    public final void onInitializationComplete(AdInitStatus adInitStatus) {
    }
}
