/*
 * Map tap handler for Find_AddressActivity. It refreshes the displayed address for the tapped
 * coordinates, recentres the camera there at the current zoom, then removes all overlays and adds
 * a single marker.
 */
package app.listeners;

import android.os.RemoteException;

import ads.helpers.AppUtils;

import com.easy.apps.collection.find_my_lost_phone.Activity.Find_AddressActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import maps.model.MarkerOptions;
import maps.model.RemoteCallException;

// Moves the map to the tapped point, keeping the zoom, and marks it.
public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final Find_AddressActivity activity;

    public MapClickListener(Find_AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        activity.updateAddress(latLng.latitude, latLng.longitude);
        GoogleMap map = activity.googleMap;
        CameraPosition position;
        try {
            // The zoom is read straight from the map's delegate. The checked RemoteException is
            // wrapped because onMapClick cannot throw it.
            position = map.delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        map.moveCamera(AppUtils.newLatLngZoom(latLng, position.zoom));
        // clear() drops every earlier marker, so only the new one remains after this tap.
        activity.googleMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        activity.googleMap.addMarker(markerOptions);
    }
}
