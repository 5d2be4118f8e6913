/*
 * Stand-in: Google Maps' BitmapDescriptor (short name i3.i_2), a marker icon; i wraps the
 * drawable's resource id.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    public final IObjectWrapper i;

    public BitmapDescriptor(IObjectWrapper i) {
        this.i = i;
    }
}
