package com.easy.apps.collection.find_my_lost_phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A Geocoder that knows the addresses of a few points (Android 15's own one waits for a location
 * service), and the device's position as its location providers report it.
 */
@Implements(Geocoder.class)
public class MapsGeocoder {
    private static final List<Address> PLACES = new ArrayList<>();

    /** The geocoder answers this address line for this point. */
    public static void know(double latitude, double longitude, String line) {
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, line);
        address.setLocality(line.substring(line.lastIndexOf(", ") + 2));
        address.setCountryName("India");
        PLACES.add(address);
    }

    /** Location on, both providers enabled, and their last fix at the point. */
    public static void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) AppStart.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(provider, fix);
        }
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address address : PLACES) {
            if (found.size() < maxResults && Math.abs(address.getLatitude() - latitude) < 1e-6
                    && Math.abs(address.getLongitude() - longitude) < 1e-6) {
                found.add(address);
            }
        }
        return found;
    }
}
