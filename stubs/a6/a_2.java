/*
 * Stand-in: Google Maps' Marker (short name a6.a_2), a marker placed on a y5.b_2 map; a is its
 * delegate, whose g() removes it.
 */
package a6;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class a_2 {
    public final LatLng position;
    public final String title;
    public final Delegate a = new Delegate();
    private final List<a_2> owner;

    public a_2(List<a_2> owner, LatLng position, String title) {
        this.owner = owner;
        this.position = position;
        this.title = title;
    }

    public final class Delegate {
        public final void g() throws RemoteException {
            a_2.this.owner.remove(a_2.this);
        }
    }
}
