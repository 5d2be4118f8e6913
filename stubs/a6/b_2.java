/*
 * Stand-in: Google Maps' MarkerOptions under its short name a6.b_2, as the decompiled code
 * fills it: l(LatLng) sets the position, j is the title and l the icon.
 */
package a6;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public LatLng position;
    public String j;
    public i3.i_2 l;

    public final b_2 l(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }
}
