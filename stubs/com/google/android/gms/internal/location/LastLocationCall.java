/*
 * Stand-in: the fused location client's getLastLocation call. There is no
 * fused provider here, so it answers with LocationManager's newest last-known fix among the
 * enabled providers, or null.
 */
package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LastLocationCall {
    public static final LastLocationCall INSTANCE = new LastLocationCall();

    public final Location lastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
