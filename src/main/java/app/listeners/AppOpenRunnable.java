/*
 * Deferred step of the splash flow: when run, builds an AppOpenManager for the splash activity and
 * its progress bar. SplashConfigListener posts it 100 ms after storing the config.
 */
package app.listeners;

import com.easy.apps.collection.find_my_lost_phone.Activity.Splash_Screen_Activity;
import com.easy.apps.collection.find_my_lost_phone.Utils.AppOpenManager;

    public final class AppOpenRunnable implements Runnable {

        public final Splash_Screen_Activity activity;

        public AppOpenRunnable(Splash_Screen_Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            new AppOpenManager(this.activity, this.activity.progressBar);
        }
    }
