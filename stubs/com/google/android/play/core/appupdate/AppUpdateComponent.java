/*
 * Stand-in: Play in-app update's component (short name j7.e_2); a.zza_5() provides the
 * AppUpdateManager.
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateComponent {
    public final a_3 a;

    public AppUpdateComponent(AppUpdateModule module) {
        this.a = new a_3(new AppUpdateManager());
    }

    public static final class a_3 {
        private final AppUpdateManager appUpdateManager;

        a_3(AppUpdateManager appUpdateManager) {
            this.appUpdateManager = appUpdateManager;
        }

        public Object zza_5() {
            return appUpdateManager;
        }
    }
}
