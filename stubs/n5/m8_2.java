/*
 * Stand-in: the fused location client's getLastLocation call (short name n5.m8_2.k). There is no
 * fused provider here, so it answers with LocationManager's newest last-known fix among the
 * enabled providers, or null.
 */
package n5;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class m8_2 {
    public static final m8_2 k = new m8_2();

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
