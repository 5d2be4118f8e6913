/*
 * Stand-in: Google Maps' GoogleMap (short name y5.b_2; the app's maps.GoogleMap and
 * maps.MapController name it too). Nothing is drawn: the map records its markers, camera, map
 * type, my-location layer and click listener, so what the app computed can be read back.
 * Short members as the decompiled code calls them: a addMarker, b animateCamera, c clear,
 * d getUiSettings, e moveCamera, f setMapType, g setMyLocationEnabled, h setOnMapClickListener;
 * field a is the map delegate. Markers come as a6.b_2 (short callers) or maps.model.MarkerOptions.
 */
package y5;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import maps.model.MarkerOptions;

public final class b_2 {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public final Delegate a = new Delegate();
    public final Delegate delegate = this.a;
    public final List<a6.a_2> markers = new ArrayList<>();
    /** A new map looks at the whole world. */
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0f, 0.0f, 0.0f);
    /** 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public int mapType = 1;
    public boolean myLocationEnabled;
    public OnMapClickListener onMapClickListener;
    private final l5.f_2 uiSettings = new l5.f_2();

    public final a6.a_2 a(a6.b_2 options) {
        return addMarker(options.position, options.j);
    }

    public final a6.a_2 addMarker(MarkerOptions options) {
        return addMarker(options.position, options.title);
    }

    private a6.a_2 addMarker(LatLng position, String title) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        a6.a_2 marker = new a6.a_2(this.markers, position, title);
        this.markers.add(marker);
        return marker;
    }

    /** Nothing animates here: the camera is where the animation would end. */
    public final void b(l5.b_2 update) {
        apply(update);
    }

    public final void c() {
        clear();
    }

    public final void clear() {
        this.markers.clear();
    }

    public final l5.f_2 d() {
        return this.uiSettings;
    }

    public final void e(l5.b_2 update) {
        moveCamera(update);
    }

    public final void moveCamera(l5.b_2 update) {
        apply(update);
    }

    public final void f(int type) {
        setMapType(type);
    }

    public final void setMapType(int type) {
        this.mapType = type;
    }

    public final void g(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public final void h(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    private void apply(l5.b_2 update) {
        CameraPosition to = (CameraPosition) ((ObjectWrapper) update).value;
        CameraPosition now = this.camera;
        this.camera = new CameraPosition(to.target, keep(to.zoom, now.zoom), keep(to.tilt, now.tilt), keep(to.bearing, now.bearing));
    }

    private static float keep(float wanted, float current) {
        return Float.isNaN(wanted) ? current : wanted;
    }

    /** The map's delegate; only the calls the app makes on it. */
    public final class Delegate {
        /** A layer switch the app turns on; no layers are drawn here. */
        public final void j0(boolean enabled) throws RemoteException {
        }

        public final void W2(l5.b_2 update) throws RemoteException {
            apply(update);
        }

        public final void w1(l5.b_2 update) throws RemoteException {
            apply(update);
        }

        public final CameraPosition getCameraPosition() throws RemoteException {
            return b_2.this.camera;
        }

        public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
            b_2.this.myLocationEnabled = enabled;
        }
    }
}
