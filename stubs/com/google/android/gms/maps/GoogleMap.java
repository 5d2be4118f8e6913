/*
 * Stand-in: Google Maps' GoogleMap. Nothing is drawn: the map records its markers, camera, map
 * type, my-location layer and click listener, so what the app computed can be read back. Markers
 * come as com.google.android.gms.maps.model.MarkerOptions or as the app's maps.model.MarkerOptions;
 * delegate takes the calls the app makes on the map's delegate.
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

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public final Delegate delegate = new Delegate();
    public final List<Marker> markers = new ArrayList<>();
    /** A new map looks at the whole world. */
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0f, 0.0f, 0.0f);
    public int mapType = MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;
    public OnMapClickListener onMapClickListener;
    private final UiSettings uiSettings = new UiSettings();

    public final Marker addMarker(com.google.android.gms.maps.model.MarkerOptions options) {
        return addMarker(options.position, options.title);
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
    public final void animateCamera(CameraUpdate update) {
        apply(update.remoteObject);
    }

    public final void clear() {
        this.markers.clear();
    }

    public final UiSettings getUiSettings() {
        return this.uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        apply(update.remoteObject);
    }

    public final void setMapType(int type) {
        this.mapType = type;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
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
        /** A map layer switch the app turns on; no layers are drawn here. */
        public final void setLayerEnabled(boolean enabled) throws RemoteException {
        }

        public final void moveCamera(IObjectWrapper update) throws RemoteException {
            apply(update);
        }

        public final void animateCamera(IObjectWrapper update) throws RemoteException {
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
