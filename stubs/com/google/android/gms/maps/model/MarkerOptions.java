/*
 * Stand-in: Google Maps' MarkerOptions under its short name a6.b_2, as the decompiled code
 * fills it: l(LatLng) sets the position, j is the title and l the icon.
 */
package com.google.android.gms.maps.model;


public final class MarkerOptions {
    public LatLng position;
    public String j;
    public BitmapDescriptor l;

    public final MarkerOptions l(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }
}
