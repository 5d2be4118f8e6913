package app.graph;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.config.Configuration;

/**
 * True while the battery is not low.
 */
public final class BatteryNotLowTracker extends BroadcastReceiverConstraintTracker<Boolean> {
    // The share of a full charge at and below which the battery counts as low.
    public static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public BatteryNotLowTracker(Context context, Configuration configuration) {
        super(context, configuration);
    }

    /**
     * Read from the sticky battery broadcast: an unknown status, or a level above 15 % of the
     * scale, is not low. Null when there is no such broadcast yet.
     */
    @Override
    public final Boolean getInitialState() {
        Intent battery = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float share = level / (float) scale;
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || share > BATTERY_LOW_THRESHOLD;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public final void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
            setState(true);
        } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            setState(false);
        }
    }
}
