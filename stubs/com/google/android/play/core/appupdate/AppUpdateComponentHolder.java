/*
 * Stand-in: Play in-app update's holder of the shared update component (short name j7.d_2).
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateComponentHolder {
    public static AppUpdateComponent a;

    private AppUpdateComponentHolder() {
    }
}
