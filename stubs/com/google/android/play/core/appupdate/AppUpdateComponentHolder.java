/*
 * Stand-in: Play in-app update's holder of the shared update component, which
 * AppUpdateManagerFactory.create makes once.
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateComponentHolder {
    public static AppUpdateComponent component;

    private AppUpdateComponentHolder() {
    }
}
