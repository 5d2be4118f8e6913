package overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ads.helpers.Logger;

/**
 * Starts what an ad overlay launches.
 */
public final class OverlayLauncher {
    /** The extra under which the launched target gets LaunchIntentInfo.targetExtra. */
    public static final String EXTRA_TARGET = "overlay.target";

    /**
     * Starts a copy of the info's intent from the context, with targetExtra under EXTRA_TARGET when
     * set, then runs onLaunched. A context that is not an activity starts it in a new task. No info
     * starts nothing.
     */
    public static void launch(Context context, LaunchIntentInfo info, Runnable onLaunched, String targetExtra) {
        if (info == null) {
            Logger.log(Log.WARN, null, "No intent data for launcher overlay.");
            return;
        }
        Intent intent = new Intent(info.intent);
        if (targetExtra != null) {
            intent.putExtra(EXTRA_TARGET, targetExtra);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (onLaunched != null) {
            onLaunched.run();
        }
    }
}
