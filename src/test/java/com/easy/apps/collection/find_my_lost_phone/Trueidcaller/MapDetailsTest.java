/*
 * Drives the map screen reached from home through the location details screen, with MapsGeocoder
 * in place of Geocoder. Each test places the device with MapsGeocoder.deviceAt, then walks home,
 * the location card and show_map. One test taps the map through its click listener and checks the
 * address sheet, the marker and the sheet state; the other checks the map-type buttons and the
 * my-location switch.
 */
package com.easy.apps.collection.find_my_lost_phone.Trueidcaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.AppStart;
import com.easy.apps.collection.find_my_lost_phone.LocationDetails;
import com.easy.apps.collection.find_my_lost_phone.MapsGeocoder;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapsGeocoder.class)
public class MapDetailsTest {

    private static MapDetails openFromHome() throws Exception {
        // The camera check in the first test reads this longitude back, 77.5946.
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        AppStart.launchToHome().findViewById(R.id.rel_location).performClick();
        AppStart.run(1500);
        LocationDetails details = (LocationDetails) AppStart.start(AppStart.nextOwnStart());
        details.findViewById(R.id.show_map).performClick();
        AppStart.run(1500);
        MapDetails screen = (MapDetails) AppStart.start(AppStart.nextOwnStart());
        AppStart.run(100);
        return screen;
    }

    @Test
    public void aTapShowsThatPlacesAddressInTheSheetWithAMarker() throws Exception {
        // Registered before the screen opens, so a tap at exactly these coordinates resolves to
        // this street text.
        MapsGeocoder.know(13.0827, 80.2707, "Anna Salai, Chennai");
        MapDetails screen = openFromHome();
        assertEquals(77.5946, screen.map.camera.target.longitude, 1e-9);

        screen.map.onMapClickListener.onMapClick(new LatLng(13.0827, 80.2707));
        assertEquals("Anna Salai, Chennai", ((TextView) screen.findViewById(R.id.map_address)).getText().toString());
        assertEquals(" Lat:13.0827, Long:80.2707 ", screen.map.markers.get(0).title);
        AppStart.run(500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, screen.behavior.getState());

        // A second tap at a place the geocoder does not know replaces the first marker rather than
        // adding one, and the sheet falls back to the no-address message.
        screen.map.onMapClickListener.onMapClick(new LatLng(10.0, 10.0));
        assertEquals(1, screen.map.markers.size());
        assertEquals("No address found for this place.", ((TextView) screen.findViewById(R.id.map_address)).getText().toString());

        screen.findViewById(R.id.map_sheet_close).performClick();
        AppStart.run(500);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, screen.behavior.getState());
    }

    @Test
    public void buttonsSetTheMapTypeAndTheSwitchTheMyLocationLayer() throws Exception {
        MapDetails screen = openFromHome();
        int[] buttons = {R.id.map_normal, R.id.map_satellite, R.id.map_terrain};
        // Going from terrain (3) down to normal (1) makes every click change the type, since each
        // new value differs from the one before it.
        for (int type = 3; type >= 1; type--) {
            screen.findViewById(buttons[type - 1]).performClick();
            assertEquals(type, screen.map.mapType);
        }
        assertFalse(screen.map.myLocationEnabled);
        screen.locationToggle.performClick();
        assertTrue(screen.map.myLocationEnabled);
    }
}
