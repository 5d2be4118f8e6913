package util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities for the ad helpers.
 */
public final class IntentStarter {
    public static void launchIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
