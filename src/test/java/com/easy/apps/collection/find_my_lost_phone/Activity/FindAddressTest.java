/*
 * Tests the find-address screen with the MapsGeocoder shadow, which fixes the device's location
 * and maps coordinates to address strings, and with a map whose markers, camera, map type and
 * click listener the tests read directly. openFromHome goes through the home card as a user would;
 * the other tests build the screen alone to cover the permission request and the teardown of
 * location updates.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.AppStart;
import com.easy.apps.collection.find_my_lost_phone.MapsGeocoder;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapsGeocoder.class)
public class FindAddressTest {

    /**
     * Clicks the home card, waits past the home screen's timed gate, launches the intent it
     * started and runs briefly so the map and the first address are ready.
     */
    private static Find_AddressActivity openFromHome() throws Exception {
        Main_Activity home = (Main_Activity) AppStart.launchToHome();
        home.findViewById(R.id.cv_Addressfind).performClick();
        AppStart.run(1500);
        Find_AddressActivity screen = (Find_AddressActivity) AppStart.start(AppStart.nextOwnStart());
        AppStart.run(100);
        return screen;
    }

    @Test
    public void showsTheAddressOfTheDeviceAndOfATappedPoint() throws Exception {
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        MapsGeocoder.know(12.9716, 77.5946, "MG Road, Bengaluru");
        MapsGeocoder.know(13.0827, 80.2707, "Anna Salai, Chennai");
        Find_AddressActivity screen = openFromHome();
        TextView address = screen.findViewById(R.id.tvLocationDetail);
        GoogleMap map = screen.googleMap;

        assertEquals("MG Road, Bengaluru", address.getText().toString());
        // Opening puts exactly one marker at the device's position and zooms to 13.75.
        assertEquals(1, map.markers.size());
        assertEquals(12.9716, map.markers.get(0).position.latitude, 1e-9);
        assertEquals(13.75f, map.camera.zoom, 0f);

        // A tap replaces the marker instead of adding one, moves the camera to the tapped point at
        // the same zoom, and shows that point's address.
        map.onMapClickListener.onMapClick(new LatLng(13.0827, 80.2707));
        assertEquals("Anna Salai, Chennai", address.getText().toString());
        assertEquals(1, map.markers.size());
        assertEquals(80.2707, map.markers.get(0).position.longitude, 1e-9);
        assertEquals(80.2707, map.camera.target.longitude, 1e-9);
        assertEquals(13.75f, map.camera.zoom, 0f);

        // Copy puts the address currently shown, here the tapped point's, on the clipboard.
        screen.findViewById(R.id.cv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Anna Salai, Chennai", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theFourButtonsSetTheMapType() throws Exception {
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        Find_AddressActivity screen = openFromHome();
        int[] buttons = {R.id.rel_normal, R.id.rel_satellite, R.id.rel_terrain, R.id.rel_hybrid};
        // Buttons are clicked in reverse so each assert sees a change from the previous click; in
        // button order normal, satellite, terrain and hybrid set types 1 to 4.
        for (int type = 4; type >= 1; type--) {
            screen.findViewById(buttons[type - 1]).performClick();
            assertEquals(type, screen.googleMap.mapType);
        }
    }

    @Test
    public void theMapIsSetUpOnceThePermissionAskedFor1122IsGranted() throws Exception {
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Started alone without location permission, the screen asks with request code 1122 and
        // leaves the map unset.
        Find_AddressActivity screen = (Find_AddressActivity) AppStart.start(new Intent(AppStart.app(), Find_AddressActivity.class));
        AppStart.run(100);
        assertEquals(1122, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNull(screen.googleMap);

        shadowOf(AppStart.app()).grantPermissions(location);
        // The grant is recorded in the shadow first, then the result is delivered; the map is then
        // set up with the device's marker.
        screen.onRequestPermissionsResult(1122, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppStart.run(100);
        assertNotNull(screen.googleMap);
        assertEquals(1, screen.googleMap.markers.size());
    }

    @Test
    public void closingTheScreenStopsItsLocationUpdates() {
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        shadowOf(AppStart.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With permissions granted up front, setup registers exactly one location listener, and
        // the full teardown must remove it.
        ActivityController<Find_AddressActivity> screen = Robolectric.buildActivity(Find_AddressActivity.class).setup();
        ShadowLocationManager manager = shadowOf((LocationManager) AppStart.app().getSystemService(Context.LOCATION_SERVICE));
        assertEquals(1, manager.getLocationUpdateListeners().size());

        screen.pause().stop().destroy();
        assertEquals(0, manager.getLocationUpdateListeners().size());
    }
}
