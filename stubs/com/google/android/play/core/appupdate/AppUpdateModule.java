/*
 * Stand-in: Play in-app update's module that carries the context.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateModule {
    public AppUpdateModule(Context context) {
    }
}
