package com.easy.apps.collection.find_my_lost_phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app the way Android does: the manifest's content providers once per process, then
 * the MAIN/LAUNCHER activity read from the package manager.
 */
public final class AppStart {
    private static boolean providersInstalled;

    private AppStart() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent, resolved from the manifest. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ActivityInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        return main.setClassName(info.packageName, info.name);
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        installProviders();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run for the given time. */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next start of one of the app's own activities, passing over system screens. */
    public static Intent nextOwnStart() {
        Intent intent;
        do {
            intent = nextStarted();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** From the launcher, through the splash's remote config and app-open ad, to the next screen. */
    public static Activity launchToNextScreen() throws Exception {
        start(launcherIntent());
        run(2000);
        return start(nextOwnStart());
    }

    /** The permissions the start screen checks before it opens the home screen. */
    public static final String[] START_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
            "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE"};

    /** From the launcher to the home screen, as a user who granted the permissions taps the start screen. */
    public static Activity launchToHome() throws Exception {
        Activity start = launchToNextScreen();
        shadowOf(app()).grantPermissions(START_PERMISSIONS);
        start.findViewById(R.id.rel_start).performClick();
        run(1500);
        return start(nextOwnStart());
    }

    /** Android installs a process's providers (lifecycle-process among them) before any activity. */
    @SuppressWarnings("unchecked")
    private static void installProviders() throws Exception {
        if (providersInstalled) {
            return;
        }
        providersInstalled = true;
        ProviderInfo[] providers = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }
}
