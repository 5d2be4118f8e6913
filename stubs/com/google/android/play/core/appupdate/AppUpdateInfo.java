/*
 * Stand-in: Play in-app update's AppUpdateInfo (short name j7.a_2); the stand-in store never has
 * an update.
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    public static final int UPDATE_NOT_AVAILABLE = 1;
    /** UpdateAvailability.UPDATE_AVAILABLE */
    public static final int UPDATE_AVAILABLE = 2;
    /** AppUpdateType.IMMEDIATE */
    public static final int IMMEDIATE = 1;

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
