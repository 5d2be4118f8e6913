/*
 * Stand-in: Google Maps' CameraUpdateFactory; delegate is the factory delegate, which the app's
 * code also calls directly.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static final ICameraUpdateFactoryDelegate delegate = new ICameraUpdateFactoryDelegate();

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(delegate.newLatLngZoom(latLng, zoom));
    }
}
