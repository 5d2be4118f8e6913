/*
 * Stand-in: Google Maps' Marker (short name a6.a_2), a marker placed on a GoogleMap map; a is its
 * delegate, whose g() removes it.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;


import java.util.List;

public final class Marker {
    public final LatLng position;
    public final String title;
    public final Delegate a = new Delegate();
    private final List<Marker> owner;

    public Marker(List<Marker> owner, LatLng position, String title) {
        this.owner = owner;
        this.position = position;
        this.title = title;
    }

    public final class Delegate {
        public final void g() throws RemoteException {
            Marker.this.owner.remove(Marker.this);
        }
    }
}
