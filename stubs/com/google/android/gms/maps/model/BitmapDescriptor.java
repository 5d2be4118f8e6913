/*
 * Stand-in: Google Maps' BitmapDescriptor, a marker icon; remoteObject wraps the drawable's
 * resource id.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    public final IObjectWrapper remoteObject;

    public BitmapDescriptor(IObjectWrapper remoteObject) {
        this.remoteObject = remoteObject;
    }
}
