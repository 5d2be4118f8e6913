/*
 * Stand-in: Google's FusedLocationProviderClient, made for an activity.
 */
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;

public final class FusedLocationProviderClient extends GoogleApi {
    public FusedLocationProviderClient(Activity activity) {
        super(activity);
    }
}
