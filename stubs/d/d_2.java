/*
 * Stand-in: Google Maps' factory statics merged under one short name (d.d_2): i is
 * CameraUpdateFactory's delegate, a is BitmapDescriptorFactory.fromResource and c is
 * CameraUpdateFactory.newLatLngZoom.
 */
package d;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public final class d_2 {
    public static final z5.a_2 i = new z5.a_2();

    private d_2() {
    }

    public static i3.i_2 a(int resourceId) {
        return new i3.i_2(new ObjectWrapper(resourceId));
    }

    public static l5.b_2 c(LatLng latLng, float zoom) {
        return i.newLatLngZoom(latLng, zoom);
    }
}
