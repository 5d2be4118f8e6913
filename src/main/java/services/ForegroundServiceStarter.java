package services;

import android.content.Context;
import android.content.Intent;

import compat.ServiceStarter;

/**
 * The same job as compat.ServiceStarter, kept under the name the SMS listener imports.
 */
public final class ForegroundServiceStarter {
    private ForegroundServiceStarter() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        ServiceStarter.startForegroundService(context, intent);
    }
}
