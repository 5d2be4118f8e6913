package com.easy.apps.collection.find_my_lost_phone.NearBy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.AppStart;
import com.easy.apps.collection.find_my_lost_phone.MapsGeocoder;
import com.easy.apps.collection.find_my_lost_phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts from the home screen's nearby card with the device placed by MapsGeocoder.deviceAt, then
 * checks the grid of place kinds and the map search that tapping one sends out. A second test
 * checks that GPSTrackerService reads a position without keeping a listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {

    @Test
    public void aPlaceKindOpensAMapSearchForItAroundTheDevice() throws Exception {
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        AppStart.launchToHome().findViewById(R.id.cv_nearby).performClick();
        AppStart.run(1500);
        PlacesNoListActivity places = (PlacesNoListActivity) AppStart.start(AppStart.nextOwnStart());
        RecyclerView grid = places.findViewById(R.id.revPlacesList);
        // The grid lists 15 place kinds, with Police at adapter position 1.
        assertEquals(15, grid.getAdapter().getItemCount());

        RecyclerView.ViewHolder police = grid.findViewHolderForAdapterPosition(1);
        assertEquals("Police", ((TextView) police.itemView.findViewById(R.id.txtPlaceName)).getText().toString());
        police.itemView.performClick();
        Intent search = AppStart.nextStarted();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The geo URI is built from the device's last fix, latitude then longitude, with the
        // tapped kind's label as the query, and the intent is pinned to the maps app package.
        assertEquals("geo:12.9716,77.5946?q=Police", search.getDataString());
        assertEquals("com.google.android.apps.maps", search.getPackage());
    }

    @Test
    public void theTrackerTakesItsReadingWithoutStayingRegistered() {
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        // Fine location is granted first so the tracker may read the last known fix that deviceAt
        // set.
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GPSTrackerService tracker = new GPSTrackerService(AppStart.app());
        assertEquals(77.5946, tracker.longitude, 1e-9);
        LocationManager manager = (LocationManager) AppStart.app().getSystemService(Context.LOCATION_SERVICE);
        // Once the constructor has read the longitude, no location listener is left registered
        // with the manager.
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }
}
