/*
 * Stand-in: Google Maps' OnMapReadyCallback (short name y5.d_2); a is onMapReady.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void a(GoogleMap map);
}
