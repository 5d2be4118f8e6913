package com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.AppStart;
import com.easy.apps.collection.find_my_lost_phone.MapsGeocoder;
import com.easy.apps.collection.find_my_lost_phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import savelocation.LocationDbHelper;

/**
 * Walks the save-location flow end to end: home screen, options screen, AddParkingMap with the
 * device position and its address, a save into the SaveLocation table, the saved list, the detail
 * screen and delete. The MapsGeocoder shadow replaces Geocoder, so addresses come only from points
 * registered with know. The other tests cover loading the position after a permission result and
 * the route intent built from a stored row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapsGeocoder.class)
public class SaveLocationTest {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int rows() {
        // Counts rows in the SaveLocation table through a new LocationDbHelper, so each check
        // reads what the screens wrote to the database.
        return (int) android.database.DatabaseUtils.queryNumEntries(new LocationDbHelper(AppStart.app()).getReadableDatabase(), "SaveLocation");
    }

    /** A tap on the list's first row, as the list's touch listener sees it. */
    private static void tapFirstRow(RecyclerView list) {
        // A real down and up at the row's centre, 50 ms apart, are dispatched to the list so that
        // the list's touch listener is what handles the tap.
        View row = list.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theCurrentLocationIsSavedListedShownAndDeleted() throws Exception {
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        // The device fix and the geocoder's known point are the same, well within the shadow's
        // 1e-6 match, so the lookup returns this address.
        MapsGeocoder.know(12.9716, 77.5946, "MG Road, Bengaluru");
        AppStart.launchToHome().findViewById(R.id.save_location).performClick();
        AppStart.run(1500);
        Save_Location_Option_Activity options = (Save_Location_Option_Activity) AppStart.start(AppStart.nextOwnStart());

        options.findViewById(R.id.parkingBtn).performClick();
        AppStart.run(1500);
        AddParkingMap parking = (AddParkingMap) AppStart.start(AppStart.nextOwnStart());
        AppStart.run(100);
        View screen = parking.getWindow().getDecorView();
        assertEquals("MG Road, Bengaluru", text(screen, R.id.addressTxt));
        // The first marker sits at the fix, with the camera at zoom 18 and tilt 70.
        assertEquals(77.5946, parking.map.markers.get(0).position.longitude, 1e-9);
        assertEquals(18f, parking.map.camera.zoom, 0f);
        assertEquals(70f, parking.map.camera.tilt, 0f);
        parking.findViewById(R.id.saveparking_btn).performClick();
        assertEquals(1, rows());

        options.findViewById(R.id.savedParkingBtn).performClick();
        AppStart.run(1500);
        SavedLocation saved = (SavedLocation) AppStart.start(AppStart.nextOwnStart());
        RecyclerView list = saved.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("MG Road, Bengaluru", text(list.getChildAt(0), R.id.saved_name));
        // The row shows the address as its name and the two coordinates joined by a comma and a
        // space.
        assertEquals("12.9716, 77.5946", text(list.getChildAt(0), R.id.saved_coordinates));

        tapFirstRow(list);
        CheeckSavedLocation detail = (CheeckSavedLocation) AppStart.start(AppStart.nextOwnStart());
        View shown = detail.getWindow().getDecorView();
        assertEquals("12.9716", text(shown, R.id.latitude_txt));
        // The detail's note field shows the same text as the parking screen's date field, so the
        // save stored that date as the note.
        assertEquals(text(screen, R.id.date_txt), text(shown, R.id.addNote_edt));

        detail.findViewById(R.id.delete_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the dialog deletes the row and sends the user back to the list with only
        // FLAG_ACTIVITY_CLEAR_TOP set.
        dialog.findViewById(R.id.lout_delete).performClick();
        assertEquals(0, rows());
        Intent back = AppStart.nextOwnStart();
        assertEquals(SavedLocation.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void thePositionLoadsOnceTheAskedPermissionIsGranted() throws Exception {
        MapsGeocoder.deviceAt(12.9716, 77.5946);
        MapsGeocoder.know(12.9716, 77.5946, "MG Road, Bengaluru");
        AddParkingMap parking = (AddParkingMap) AppStart.start(new Intent(AppStart.app(), AddParkingMap.class));
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // With the permission not yet granted, opening the screen asks for fine location with
        // request code 1.
        assertEquals(1, shadowOf(parking).getLastRequestedPermission().requestCode);

        shadowOf(AppStart.app()).grantPermissions(fine);
        // The test grants the permission and then calls the result callback itself, with the same
        // code 1.
        parking.onRequestPermissionsResult(1, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        AppStart.run(100);
        assertEquals("MG Road, Bengaluru", text(parking.getWindow().getDecorView(), R.id.addressTxt));
        assertEquals(1, parking.map.markers.size());
    }

    @Test
    public void routeAsksGoogleMapsForDirectionsToTheSavedPoint() throws Exception {
        // The row goes straight into the table with the coordinates as text, and its id reaches
        // the detail screen as a string extra named "id".
        ContentValues row = new ContentValues();
        row.put("TrotlineName", "MG Road, Bengaluru");
        row.put("Latitude", "12.9716");
        row.put("Longitude", "77.5946");
        row.put("Note", "Monday 01-Jan-2024");
        long id = new LocationDbHelper(AppStart.app()).getWritableDatabase().insert("SaveLocation", null, row);
        CheeckSavedLocation detail = (CheeckSavedLocation) AppStart.start(
                new Intent(AppStart.app(), CheeckSavedLocation.class).putExtra("id", String.valueOf(id)));

        detail.findViewById(R.id.route_btn).performClick();
        Intent route = AppStart.nextStarted();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The coordinates come back with six decimals, 12.9716 as 12.971600, and the label in
        // parentheses is fixed text rather than the saved name.
        assertEquals("http://maps.google.com/maps?daddr=12.971600,77.594600 (Where the party is at)", route.getDataString());
        assertEquals("com.google.android.apps.maps", route.getPackage());
    }
}
