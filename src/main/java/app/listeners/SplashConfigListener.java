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
        Splash_Screen_Activity a = this.activity;
        if (task.isSuccessful()) {
            // Set before AppOpenRunnable runs, so the manager it builds finds this unit id in
            // place.
            AppOpenManager.adUnitId = a.remoteConfig.getString("app_open");
            // The long is narrowed to int, so a value outside the int range wraps.
            int count = (int) a.remoteConfig.getLong("count");
            // commit() writes synchronously, so "Count" is stored before the click handlers read
            // it from this file.
            a.getSharedPreferences("Count", Context.MODE_PRIVATE).edit().putInt("Count", count).commit();
            int default_count = (int) a.remoteConfig.getLong("default_count");
            a.getSharedPreferences("Default", Context.MODE_PRIVATE).edit().putInt("Default", default_count).commit();
            AdPrefs.saveShowFlag(a,"show",a.remoteConfig.getBoolean("show"));
            AdPrefs.saveShowFlag(a,"first_show",a.remoteConfig.getBoolean("first_show"));
            AdPrefs.saveShowFlag(a,"app_open_show",a.remoteConfig.getBoolean("app_open_show"));
            AdPrefs.saveShowFlag(a,"fb",a.remoteConfig.getBoolean("fb"));
            AdPrefs.saveShowFlag(a,"first_show",a.remoteConfig.getBoolean("first_show"));
            AdPrefs.saveShowFlag(a,"home_show",a.remoteConfig.getBoolean("home_show"));
            AdPrefs.saveShowFlag(a,"show_option",a.remoteConfig.getBoolean("show_option"));

            AdPrefs.saveGoogleAdId(a,"fb_interstitial", a.remoteConfig.getString("fb_interstitial"));
            AdPrefs.saveGoogleAdId(a,"fb_native",a.remoteConfig.getString("fb_native"));
            AdPrefs.saveGoogleAdId(a,"fb_banner", a.remoteConfig.getString("fb_banner"));

            AdPrefs.saveGoogleAdId(a,"fb_interstitial1", a.remoteConfig.getString("fb_interstitial1"));
            AdPrefs.saveGoogleAdId(a,"fb_native1",a.remoteConfig.getString("fb_native1"));
            AdPrefs.saveGoogleAdId(a,"fb_banner1", a.remoteConfig.getString("fb_banner1"));

            AdPrefs.saveGoogleAdId(a,"fb_interstitial2", a.remoteConfig.getString("fb_interstitial2"));
            AdPrefs.saveGoogleAdId(a,"fb_native2",a.remoteConfig.getString("fb_native2"));
            AdPrefs.saveGoogleAdId(a,"fb_banner2", a.remoteConfig.getString("fb_banner2"));

            // Here the remote keys differ from the stored ones: the f_ keys are saved under
            // first_a_, second_a_ and third_a_ names.
            AdPrefs.saveGoogleAdId(a,"first_a_interstitial", a.remoteConfig.getString("f_interstitial"));
            AdPrefs.saveGoogleAdId(a,"first_a_native",a.remoteConfig.getString("f_native"));
            AdPrefs.saveGoogleAdId(a,"first_a_banner", a.remoteConfig.getString("f_banner"));

            AdPrefs.saveGoogleAdId(a,"second_a_interstitial", a.remoteConfig.getString("f_interstitial1"));
            AdPrefs.saveGoogleAdId(a,"second_a_native",a.remoteConfig.getString("f_native1"));
            AdPrefs.saveGoogleAdId(a,"second_a_banner", a.remoteConfig.getString("f_banner1"));

            AdPrefs.saveGoogleAdId(a,"third_a_interstitial", a.remoteConfig.getString("f_interstitial2"));
            AdPrefs.saveGoogleAdId(a,"third_a_native",a.remoteConfig.getString("f_native2"));
            AdPrefs.saveGoogleAdId(a,"third_a_banner", a.remoteConfig.getString("f_banner2"));

            AdPrefs.saveGoogleAdId(a,"first_interstitial", a.remoteConfig.getString("interstitial"));
            AdPrefs.saveGoogleAdId(a,"first_native",a.remoteConfig.getString("native"));
            AdPrefs.saveGoogleAdId(a,"first_banner", a.remoteConfig.getString("banner"));


            AdPrefs.saveGoogleAdId(a,"second_interstitial", a.remoteConfig.getString("interstitial1"));
            AdPrefs.saveGoogleAdId(a,"second_native",a.remoteConfig.getString("native1"));
            AdPrefs.saveGoogleAdId(a,"second_banner", a.remoteConfig.getString("banner1"));


            AdPrefs.saveGoogleAdId(a,"third_interstitial", a.remoteConfig.getString("interstitial2"));
            AdPrefs.saveGoogleAdId(a,"third_native",a.remoteConfig.getString("native2"));
            AdPrefs.saveGoogleAdId(a,"third_banner",a.remoteConfig.getString("banner2"));
            // Set only after every value above has been stored.
            AdPrefs.splashExitPending = true;
            // new Handler() binds to this thread's looper and throws if the thread has none. The
            // manager starts 100 ms later. On a failed fetch only the toast below runs, and
            // nothing here is stored or started.
            new Handler().postDelayed(new AppOpenRunnable(a), 100);
        } else {
            Toast.makeText(a, "Fetch failed", Toast.LENGTH_SHORT).show();
        }
    }
}
