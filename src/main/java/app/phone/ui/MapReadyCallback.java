/*
 * Finishes map setup for a MapDetails activity once its GoogleMap is ready. It stores the map,
 * runs initMap and initMapSettings, and with location permission sets the my-location layer to
 * match locationToggle. It then calls onMapInitialized.
 */
package app.phone.ui;

import android.os.RemoteException;

import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import maps.model.RemoteCallException;

public final class MapReadyCallback implements OnMapReadyCallback
{
    public final MapDetails detailsActivity;

    public MapReadyCallback(final MapDetails detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public final void onMapReady(final GoogleMap map) {
        // Storing the map comes first because the permission branch reads it back from the
        // activity.
        this.detailsActivity.map = map;
        this.detailsActivity.initMap();
        this.detailsActivity.initMapSettings();
        if (this.detailsActivity.hasLocationPermission()) {
            GoogleMap googleMap = this.detailsActivity.map;
            boolean isChecked = this.detailsActivity.locationToggle.isChecked();

            try {
                googleMap.delegate.setMyLocationEnabled(isChecked);
            } catch (RemoteException e) {
                // The checked RemoteException is rethrown unchecked, so onMapInitialized is not
                // reached when this call fails.
                throw new RemoteCallException(e);
            }
        }

        this.detailsActivity.onMapInitialized();
    }
}
