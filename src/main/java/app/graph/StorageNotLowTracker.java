/*
 * Reports a Boolean not-low storage state from the deprecated device-storage broadcasts: the
 * initial value comes from the sticky one, and later values come from those received while
 * tracking.
 */
package app.graph;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.config.Configuration;

/**
 * True while the device storage is not low.
 */
public final class StorageNotLowTracker extends BroadcastReceiverConstraintTracker<Boolean> {
    public StorageNotLowTracker(Context context, Configuration configuration) {
        super(context, configuration);
    }

    /**
     * Read from the sticky storage broadcast; with none yet, storage counts as not low.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final Boolean getInitialState() {
        // With a null receiver, this call only returns the sticky intent matching either action
        // and does not subscribe.
        Intent storage = this.appContext.registerReceiver(null, getIntentFilter());
        // An intent without an action cannot be classified, so it is treated like no broadcast at
        // all, and storage counts as not low.
        if (storage == null || storage.getAction() == null) {
            return true;
        }
        // The filter admits only the two storage actions, so any action that is not storage-low
        // here is storage-ok.
        return !Intent.ACTION_DEVICE_STORAGE_LOW.equals(storage.getAction());
    }

    @Override
    @SuppressWarnings("deprecation")
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_DEVICE_STORAGE_OK.equals(action)) {
            setState(true);
        } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(action)) {
            setState(false);
        }
    }
}
