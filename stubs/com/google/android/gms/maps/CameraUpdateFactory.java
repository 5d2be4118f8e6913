/*
 * Stand-in: Google Maps' factory statics merged under one short name (d.d_2): i is
 * CameraUpdateFactory's delegate, a is BitmapDescriptorFactory.fromResource and c is
 * CameraUpdateFactory.newLatLngZoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static final ICameraUpdateFactoryDelegate i = new ICameraUpdateFactoryDelegate();

    private CameraUpdateFactory() {
    }

    public static BitmapDescriptor a(int resourceId) {
        return new BitmapDescriptor(new ObjectWrapper(resourceId));
    }

    public static IObjectWrapper c(LatLng latLng, float zoom) {
        return i.newLatLngZoom(latLng, zoom);
    }
}
