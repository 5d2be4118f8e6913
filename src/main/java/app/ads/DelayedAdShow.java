package app.ads;

import android.content.Intent;

/**
 * The delayed step of the ad gate, posted while the "please wait" dialog shows: kind 0 closes the
 * dialog, opens the screen and then shows the interstitial over it.
 */
public final class DelayedAdShow implements Runnable {
    public final int kind;
    public final AdManager adManager;
    public final Intent intent;

    public DelayedAdShow(int kind, AdManager adManager, Intent intent) {
        this.kind = kind;
        this.adManager = adManager;
        this.intent = intent;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                adManager.progressDialog.cancel();
                adManager.activity.startActivity(intent);
                adManager.showInterstitial();
                return;
            default:
        }
    }
}
