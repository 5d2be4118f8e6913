package overlay;

import android.content.Intent;

/**
 * What an ad overlay launches: the intent, whether it should start from the ad's activity context,
 * and a value handed to the launched target.
 */
public final class LaunchIntentInfo {
    public final Intent intent;
    public final boolean preferActivity;
    public final String targetExtra;

    public LaunchIntentInfo(Intent intent, boolean preferActivity, String targetExtra) {
        this.intent = intent;
        this.preferActivity = preferActivity;
        this.targetExtra = targetExtra;
    }
}
