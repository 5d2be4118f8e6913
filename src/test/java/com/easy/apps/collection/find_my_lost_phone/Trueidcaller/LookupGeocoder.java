/*
 * Replaces Geocoder for the tests that name it in their config: isPresent reports a geocoder, and
 * a name lookup gives one address with fixed coordinates for three exact names, Delhi, Karachi and
 * France, and an empty list for any other name.
 */
package com.easy.apps.collection.find_my_lost_phone.Trueidcaller;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A Geocoder that knows a few places by name (Android 15's own one waits for a location service). */
@Implements(Geocoder.class)
public class LookupGeocoder {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        // Matching is exact and case-sensitive, so "delhi" finds nothing; maxResults is not used.
        double[] at = "Delhi".equals(name) ? new double[]{28.6139, 77.2090}
                : "Karachi".equals(name) ? new double[]{24.8607, 67.0011}
                : "France".equals(name) ? new double[]{46.2276, 2.2137} : null;
        if (at != null) {
            Address address = new Address(Locale.ENGLISH);
            address.setLatitude(at[0]);
            address.setLongitude(at[1]);
            found.add(address);
        }
        return found;
    }
}
