/*
 * Stand-in: Google Maps' ICameraUpdateFactoryDelegate. A camera update is a CameraPosition in an
 * ObjectWrapper; a NaN zoom, tilt or bearing keeps the map's current one.
 */
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class ICameraUpdateFactoryDelegate {
    /** Moves to the point, keeping zoom, tilt and bearing. */
    public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        return new ObjectWrapper(new CameraPosition(latLng, Float.NaN, Float.NaN, Float.NaN));
    }

    public final IObjectWrapper newCameraPosition(CameraPosition position) throws RemoteException {
        return new ObjectWrapper(position);
    }

    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        return new ObjectWrapper(new CameraPosition(latLng, zoom, Float.NaN, Float.NaN));
    }
}
