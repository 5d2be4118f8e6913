/*
 * Stand-in: Google Maps' GoogleMap (short name y5.b_2; the app's maps.GoogleMap and
 * maps.MapController name it too). Nothing is drawn: the map records its markers, camera, map
 * type, my-location layer and click listener, so what the app computed can be read back.
 * Short members as the decompiled code calls them: a addMarker, b animateCamera, c clear,
 * d getUiSettings, e moveCamera, f setMapType, g setMyLocationEnabled, h setOnMapClickListener;
 * field a is the map delegate. Markers come as com.google.android.gms.maps.model.MarkerOptions (short callers) or maps.model.MarkerOptions.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import maps.model.MarkerOptions;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public final Delegate a = new Delegate();
    public final Delegate delegate = this.a;
    public final List<Marker> markers = new ArrayList<>();
    /** A new map looks at the whole world. */
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0f, 0.0f, 0.0f);
    /** 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
    public int mapType = 1;
    public boolean myLocationEnabled;
    public OnMapClickListener onMapClickListener;
    private final UiSettings uiSettings = new UiSettings();

    public final Marker a(com.google.android.gms.maps.model.MarkerOptions options) {
        return addMarker(options.position, options.j);
    }

    public final Marker addMarker(MarkerOptions options) {
        return addMarker(options.position, options.title);
    }

    private Marker addMarker(LatLng position, String title) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(this.markers, position, title);
        this.markers.add(marker);
        return marker;
    }

    /** Nothing animates here: the camera is where the animation would end. */
    public final void b(IObjectWrapper update) {
        apply(update);
    }

    public final void c() {
        clear();
    }

    public final void clear() {
        this.markers.clear();
    }

    public final UiSettings d() {
        return this.uiSettings;
    }

    public final void e(IObjectWrapper update) {
        moveCamera(update);
    }

    public final void moveCamera(IObjectWrapper update) {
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

    private void apply(IObjectWrapper update) {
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

        public final void W2(IObjectWrapper update) throws RemoteException {
            apply(update);
        }

        public final void w1(IObjectWrapper update) throws RemoteException {
            apply(update);
        }

        public final CameraPosition getCameraPosition() throws RemoteException {
            return GoogleMap.this.camera;
        }

        public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
            GoogleMap.this.myLocationEnabled = enabled;
        }
    }
}
