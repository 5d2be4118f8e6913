/*
 * Application class that prepares the process before any component runs. attachBaseContext
 * installs secondary dex files through MultiDexInstaller unless the VM already supports multidex.
 * onCreate starts SDK initialization with an InitCompleteListener and, on Android 8.0 and later,
 * registers the "Find My Phone" notification channel.
 */
package com.easy.apps.collection.find_my_lost_phone;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;


import handlers.InitCompleteListener;

import multidex.MultiDexInstaller;

import startup.SdkInitializer;

import java.io.File;
import java.util.HashSet;

public class MyApp extends Application {

    public static final int DEFAULT_ID = 0;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        HashSet installed = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        String message;
        // Secondary dex files only need installing when the VM cannot load them itself
        if (MultiDexInstaller.vmHasMultidexSupport) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            // A missing ApplicationInfo, whether the lookup throws or returns null, ends the
            // method without installing and without the final log. Any other failure is rethrown
            // as a RuntimeException carrying only the cause's message, which stops the app from
            // starting.
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // sourceDir is the installed APK and dataDir the app's private data directory,
                // both handed to the installer as files.
                MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException(new StringBuilder("MultiDex installation failed (").append(e.getMessage()).append(").")
                        .toString());
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        SdkInitializer.initialize(this, new InitCompleteListener());

        // Notification channels exist only from API 26; creating a channel whose ID already exists
        // leaves the existing one in place, so repeating this on every launch keeps a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The ID and visible name are the same string; low importance means notifications
            // posted to this channel make no sound.
            NotificationChannel mChannel = new NotificationChannel("Find My Phone", "Find My Phone", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(mChannel);
            }
        }

    }
}
