/*
 * Broadcast-driven base for trackers: subclasses supply the intent filter and the handling of each
 * intent, while startTracking and stopTracking register and unregister one shared receiver on the
 * application context.
 */
package app.graph;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.config.Configuration;

/**
 * A tracker that follows its condition through system broadcasts, received while it tracks.
 */
public abstract class BroadcastReceiverConstraintTracker<T> extends ConstraintTracker<T> {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents are dropped, so subclasses can call intent.getAction() without a null
            // check.
            if (intent != null) {
                onBroadcastReceive(intent);
            }
        }
    };

    public BroadcastReceiverConstraintTracker(Context context, Configuration configuration) {
        super(context, configuration);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceive(Intent intent);

    @Override
    public final void startTracking() {
        this.appContext.registerReceiver(this.receiver, getIntentFilter());
    }

    @Override
    public final void stopTracking() {
        // Must follow a matching startTracking, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.appContext.unregisterReceiver(this.receiver);
    }
}
