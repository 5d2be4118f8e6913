/*
 * Stand-in: Play in-app update's component; appUpdateManagerProvider.get() provides the
 * AppUpdateManager.
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateComponent {
    public final AppUpdateManagerProvider appUpdateManagerProvider;

    public AppUpdateComponent(AppUpdateModule module) {
        this.appUpdateManagerProvider = new AppUpdateManagerProvider(new AppUpdateManager());
    }

    public static final class AppUpdateManagerProvider {
        private final AppUpdateManager appUpdateManager;

        AppUpdateManagerProvider(AppUpdateManager appUpdateManager) {
            this.appUpdateManager = appUpdateManager;
        }

        public AppUpdateManager get() {
            return appUpdateManager;
        }
    }
}
