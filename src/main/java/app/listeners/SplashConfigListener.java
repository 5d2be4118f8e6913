/*
 * Completion callback for the splash screen's remote config fetch. On success it copies each
 * remote value into local storage: the app-open ad unit into a static field of AppOpenManager, two
 * counters into their own SharedPreferences files, boolean flags through AdPrefs.saveShowFlag and
 * ad unit ids through AdPrefs.saveGoogleAdId. It then sets AdPrefs.splashExitPending and posts
 * AppOpenRunnable. On failure only a toast is shown.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import app.ads.AdPrefs;
import app.tasks.CompletedTask;
import app.tasks.OnCompleteListener;

import com.easy.apps.collection.find_my_lost_phone.Activity.Splash_Screen_Activity;
import com.easy.apps.collection.find_my_lost_phone.Utils.AppOpenManager;

// Stores the fetched remote config values and then starts the app-open ad manager.
public final class SplashConfigListener implements OnCompleteListener {
    public final Splash_Screen_Activity activity;

    public SplashConfigListener(Splash_Screen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(CompletedTask task) {
        // Nothing is written and nothing further is started from this listener unless the fetch
        // task succeeded.
        if (task.isSuccessful()) {
            // The value goes into a static field shared by every AppOpenManager, and it is written
            // before the one posted below is created.
            AppOpenManager.adUnitId = activity.remoteConfig.getString("app_open");
            // Remote longs are narrowed to int, so a value outside the int range would wrap.
            int count = (int) activity.remoteConfig.getLong("count");
            // commit() writes synchronously on this thread. StartClickListener reads this "Count"
            // entry as the ad interval and defaults to 2 when it is absent.
            activity.getSharedPreferences("Count", Context.MODE_PRIVATE).edit().putInt("Count", count).commit();
            int default_count = (int) activity.remoteConfig.getLong("default_count");
            activity.getSharedPreferences("Default", Context.MODE_PRIVATE).edit().putInt("Default", default_count).commit();
            AdPrefs.saveShowFlag(activity,"show",activity.remoteConfig.getBoolean("show"));
            AdPrefs.saveShowFlag(activity,"first_show",activity.remoteConfig.getBoolean("first_show"));
            AdPrefs.saveShowFlag(activity,"app_open_show",activity.remoteConfig.getBoolean("app_open_show"));
            AdPrefs.saveShowFlag(activity,"fb",activity.remoteConfig.getBoolean("fb"));
            AdPrefs.saveShowFlag(activity,"first_show",activity.remoteConfig.getBoolean("first_show"));
            AdPrefs.saveShowFlag(activity,"home_show",activity.remoteConfig.getBoolean("home_show"));
            AdPrefs.saveShowFlag(activity,"show_option",activity.remoteConfig.getBoolean("show_option"));

            // The fb groups are stored under the same names as their remote keys.
            AdPrefs.saveGoogleAdId(activity,"fb_interstitial", activity.remoteConfig.getString("fb_interstitial"));
            AdPrefs.saveGoogleAdId(activity,"fb_native",activity.remoteConfig.getString("fb_native"));
            AdPrefs.saveGoogleAdId(activity,"fb_banner", activity.remoteConfig.getString("fb_banner"));

            AdPrefs.saveGoogleAdId(activity,"fb_interstitial1", activity.remoteConfig.getString("fb_interstitial1"));
            AdPrefs.saveGoogleAdId(activity,"fb_native1",activity.remoteConfig.getString("fb_native1"));
            AdPrefs.saveGoogleAdId(activity,"fb_banner1", activity.remoteConfig.getString("fb_banner1"));

            AdPrefs.saveGoogleAdId(activity,"fb_interstitial2", activity.remoteConfig.getString("fb_interstitial2"));
            AdPrefs.saveGoogleAdId(activity,"fb_native2",activity.remoteConfig.getString("fb_native2"));
            AdPrefs.saveGoogleAdId(activity,"fb_banner2", activity.remoteConfig.getString("fb_banner2"));

            // Local names differ from remote ones here: the f_ keys with no suffix, suffix 1 and
            // suffix 2 become the first_a_, second_a_ and third_a_ entries.
            AdPrefs.saveGoogleAdId(activity,"first_a_interstitial", activity.remoteConfig.getString("f_interstitial"));
            AdPrefs.saveGoogleAdId(activity,"first_a_native",activity.remoteConfig.getString("f_native"));
            AdPrefs.saveGoogleAdId(activity,"first_a_banner", activity.remoteConfig.getString("f_banner"));

            AdPrefs.saveGoogleAdId(activity,"second_a_interstitial", activity.remoteConfig.getString("f_interstitial1"));
            AdPrefs.saveGoogleAdId(activity,"second_a_native",activity.remoteConfig.getString("f_native1"));
            AdPrefs.saveGoogleAdId(activity,"second_a_banner", activity.remoteConfig.getString("f_banner1"));

            AdPrefs.saveGoogleAdId(activity,"third_a_interstitial", activity.remoteConfig.getString("f_interstitial2"));
            AdPrefs.saveGoogleAdId(activity,"third_a_native",activity.remoteConfig.getString("f_native2"));
            AdPrefs.saveGoogleAdId(activity,"third_a_banner", activity.remoteConfig.getString("f_banner2"));

            // Likewise, interstitial, native and banner with no suffix, 1 and 2 become the first_,
            // second_ and third_ entries.
            AdPrefs.saveGoogleAdId(activity,"first_interstitial", activity.remoteConfig.getString("interstitial"));
            AdPrefs.saveGoogleAdId(activity,"first_native",activity.remoteConfig.getString("native"));
            AdPrefs.saveGoogleAdId(activity,"first_banner", activity.remoteConfig.getString("banner"));


            AdPrefs.saveGoogleAdId(activity,"second_interstitial", activity.remoteConfig.getString("interstitial1"));
            AdPrefs.saveGoogleAdId(activity,"second_native",activity.remoteConfig.getString("native1"));
            AdPrefs.saveGoogleAdId(activity,"second_banner", activity.remoteConfig.getString("banner1"));


            AdPrefs.saveGoogleAdId(activity,"third_interstitial", activity.remoteConfig.getString("interstitial2"));
            AdPrefs.saveGoogleAdId(activity,"third_native",activity.remoteConfig.getString("native2"));
            AdPrefs.saveGoogleAdId(activity,"third_banner",activity.remoteConfig.getString("banner2"));
            // The flag is raised before the runnable is posted, so it is already set when the
            // AppOpenManager is created.
            AdPrefs.splashExitPending = true;
            // Handler() binds to this thread's looper. The 100 ms delay lets this callback return
            // before AppOpenRunnable builds the manager.
            new Handler().postDelayed(new AppOpenRunnable(activity), 100);
        } else {
            // On failure nothing is stored and no app-open manager is created from here.
            Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show();
        }
    }
}
