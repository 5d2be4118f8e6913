/*
 * Stand-in: Google Maps' MarkerOptions, as the decompiled code fills it: position(LatLng) sets the
 * position; the title and icon are set as fields.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String title;
    public BitmapDescriptor icon;

    public final MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }
}
