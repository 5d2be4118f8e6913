/*
 * Stand-in: Google Maps' BitmapDescriptorFactory; an icon made from a drawable holds its resource
 * id.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(new ObjectWrapper(resourceId));
    }
}
