/*
 * Stand-in: Google Maps' Marker, a marker placed on a GoogleMap; its delegate's remove() takes it
 * off the map.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import java.util.List;

public final class Marker {
    public final LatLng position;
    public final String title;
    public final Delegate delegate = new Delegate();
    private final List<Marker> owner;

    public Marker(List<Marker> owner, LatLng position, String title) {
        this.owner = owner;
        this.position = position;
        this.title = title;
    }

    public final class Delegate {
        public final void remove() throws RemoteException {
            Marker.this.owner.remove(Marker.this);
        }
    }
}
