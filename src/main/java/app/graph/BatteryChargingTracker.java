/*
 * Reports a Boolean charging state: the initial value comes from the last battery-changed
 * broadcast, and later values come from the charging and discharging broadcasts received while
 * tracking.
 */
package app.graph;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.config.Configuration;

/**
 * True while the device is charging.
 */
public final class BatteryChargingTracker extends BroadcastReceiverConstraintTracker<Boolean> {
    public BatteryChargingTracker(Context context, Configuration configuration) {
        super(context, configuration);
    }

    /**
     * Read from the sticky battery broadcast: charging or full counts as charging. Null when there
     * is no such broadcast yet.
     */
    @Override
    public final Boolean getInitialState() {
        // Registering a null receiver subscribes nothing; it only returns the sticky
        // ACTION_BATTERY_CHANGED intent, if there is one.
        Intent battery = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        // A missing status extra yields -1, which matches neither charging constant, so the state
        // is false.
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BatteryManager.ACTION_CHARGING);
        filter.addAction(BatteryManager.ACTION_DISCHARGING);
        return filter;
    }

    @Override
    public final void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        // Any other action leaves the state unchanged, and setState also skips a value equal to
        // the current one.
        if (BatteryManager.ACTION_CHARGING.equals(action)) {
            setState(true);
        } else if (BatteryManager.ACTION_DISCHARGING.equals(action)) {
            setState(false);
        }
    }
}
