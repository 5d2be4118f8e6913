package app.phone.ui;

import android.os.RemoteException;

import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;

import y5.b_2;
import y5.d_2;
import maps.model.RemoteCallException;

public final class MapReadyCallback implements d_2
{
    public final MapDetails detailsActivity;

    public MapReadyCallback(final MapDetails detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public final void a(final b_2 map) {
        this.detailsActivity.map = map;
        this.detailsActivity.initMap();
        this.detailsActivity.initMapSettings();
        // The my-location layer is only touched when permission is held. Its state follows
        // locationToggle.
        if (this.detailsActivity.hasLocationPermission()) {
            b_2 googleMap = this.detailsActivity.map;
            boolean isChecked = this.detailsActivity.locationToggle.isChecked();

            try {
                googleMap.delegate.setMyLocationEnabled(isChecked);
            } catch (RemoteException e) {
                // The failure is rethrown unchecked, so onMapInitialized is skipped.
                throw new RemoteCallException(e);
            }
        }

        // Runs last, after map setup and the location layer.
        this.detailsActivity.onMapInitialized();
    }
}
