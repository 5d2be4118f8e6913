/*
 * Drives the code screens reached from the home screen's rel_stdpin card: STD and ISD search, and
 * the STD and ISD lists with their detail screens. openFromHome walks home, then the codes menu,
 * then one card, asserting at each step which screen was started before building it. pick narrows
 * an open picker dialog to a single name and taps it. MumbaiGeocoder replaces Geocoder in the two
 * tests that put a place on the map and records the calling thread, so those tests can require the
 * lookup to run off the main thread; awaitMarker waits for that thread's marker.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.ISD_Codes_List;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.STD_Codes_List;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CodeLookupTest {
    /**
     * Started screens are recorded on the application's shadow, so each step reads the next one
     * from here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home card rel_stdpin, then the given card of the codes menu: the screen it opens, set up. */
    private <T extends Activity> T openFromHome(int card, Class<T> screen) {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(R.id.rel_stdpin).performClick();
        idle();
        Intent codes = shadowOf(app).getNextStartedActivity();
        assertEquals(CodesActivity.class.getName(), codes.getComponent().getClassName());
        // Built from the recorded intent, so the menu gets whatever extras home put in it.
        CodesActivity menu = Robolectric.buildActivity(CodesActivity.class, codes).setup().get();
        menu.findViewById(card).performClick();
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types into the open picker's search box and taps the one name left. */
    private static void pick(String typed) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.pick_search)).setText(typed);
        ListView names = picker.findViewById(R.id.pick_list);
        // Exactly one row must remain, so a typed fragment that matches two names fails here
        // instead of picking the wrong one.
        assertEquals(1, names.getAdapter().getCount());
        shadowOf(names).performItemClick(0);
        idle();
    }

    @Test
    public void stdSearchShowsThePickedCitysCode() {
        STDActivity std = openFromHome(R.id.rel_std, STDActivity.class);
        // India is the country shown before any choice is made.
        assertEquals("India", text(std, R.id.countryName));

        // Country chooser: the second of India, Pakistan, USA, UK.
        std.findViewById(R.id.rel_select_country).performClick();
        idle();
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.rv_speech_rate);
        // Position 1 of the chooser; its view holder exists only once the list has been laid out,
        // which the idle above allows.
        countries.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("Pakistan", text(std, R.id.countryName));

        // Lahore is second in pakistan.json: the search narrows the list, the pick keeps its index.
        std.findViewById(R.id.rel_select_city).performClick();
        idle();
        pick("lah");
        assertEquals("Lahore", text(std, R.id.cityName));

        std.findViewById(R.id.cv_search).performClick();
        assertEquals(View.VISIBLE, std.findViewById(R.id.display_result).getVisibility());
        assertEquals("Lahore", text(std, R.id.tv_Name));
        assertEquals("42", text(std, R.id.tv_Code));
    }

    @Test
    public void isdSearchShowsThePickedCountrysDialCode() {
        ISDActivity isd = openFromHome(R.id.rel_isd, ISDActivity.class);

        isd.findViewById(R.id.rel_select_country).performClick();
        idle();
        // Typing "ind" must leave only India in the country picker.
        pick("ind");
        assertEquals("India", text(isd, R.id.countryName));

        isd.findViewById(R.id.cv_search).performClick();
        assertEquals(View.VISIBLE, isd.findViewById(R.id.display_result).getVisibility());
        assertEquals("India", text(isd, R.id.tv_Name));
        assertEquals("+91", text(isd, R.id.tv_Code));
    }

    /** A Geocoder that knows Mumbai and India, and notes the thread that asked it last. */
    @Implements(Geocoder.class)
    public static class MumbaiGeocoder {
        /**
         * Static so the test can read it after the lookup thread is done; it holds only the thread
         * of the latest call.
         */
        static Thread asker;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            asker = Thread.currentThread();
            List<Address> found = new ArrayList<>();
            // Exact, case-sensitive names: Mumbai and India get fixed coordinates, and any other
            // name gets an empty list.
            boolean mumbai = name.equals("Mumbai");
            if (mumbai || name.equals("India")) {
                Address address = new Address(Locale.US);
                address.setLatitude(mumbai ? 19.076 : 20.5937);
                address.setLongitude(mumbai ? 72.8777 : 78.9629);
                found.add(address);
            }
            return found;
        }
    }

    @Test
    @Config(shadows = MumbaiGeocoder.class)
    public void stdListRowMarksItsCityOnTheMap() throws Exception {
        STD_Codes_List list = openFromHome(R.id.rel_std_list, STD_Codes_List.class);
        ListView rows = list.findViewById(R.id.listView);
        // Clicks the first row whose text contains Mumbai; the details screen it starts is read
        // back below.
        shadowOf(rows).clickFirstItemContainingText("Mumbai");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(STDDetailsActivity.class.getName(), opened.getComponent().getClassName());

        STDDetailsActivity details = Robolectric.buildActivity(STDDetailsActivity.class, opened).setup().get();
        idle();
        // The geocoding runs on another thread, and the marker appears only when the main looper
        // runs what that thread posted, so this polls instead of asserting straight away.
        awaitMarker(details.map);
        assertNotEquals(Looper.getMainLooper().getThread(), MumbaiGeocoder.asker);
        assertEquals("Mumbai", text(details, R.id.tv_Name));
        assertEquals("022", text(details, R.id.tv_Code));
        assertEquals(1, details.map.markers.size());
        LatLng marked = details.map.markers.get(0).position;
        assertEquals(19.076, marked.latitude, 1e-9);
        assertEquals(72.8777, marked.longitude, 1e-9);
        assertEquals(7.0f, details.map.camera.zoom, 0f);

        // The layer menu switches to satellite and back.
        shadowOf(details).clickMenuItem(R.id.m_layer);
        assertEquals(2, details.map.mapType);
        shadowOf(details).clickMenuItem(R.id.m_layer);
        assertEquals(1, details.map.mapType);
    }

    @Test
    public void isdListRowOpensItsCountrysDetails() {
        ISD_Codes_List list = openFromHome(R.id.rel_isd_list, ISD_Codes_List.class);
        // This path builds the details screen without idling and without a Geocoder shadow, so
        // only the name and the dial code are checked.
        shadowOf((ListView) list.findViewById(R.id.listView)).clickFirstItemContainingText("India");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ISDDetailsActivity.class.getName(), opened.getComponent().getClassName());

        ISDDetailsActivity details = Robolectric.buildActivity(ISDDetailsActivity.class, opened).setup().get();
        assertEquals("India", text(details, R.id.tv_Name));
        assertEquals("+91", text(details, R.id.tv_Code));
    }

    /** Waits for a map screen's lookup thread to hand its marker to the main looper. */
    private static void awaitMarker(GoogleMap map) throws InterruptedException {
        // Up to 50 rounds of a real 100 ms sleep followed by a looper idle, about five seconds in
        // all; if no marker has come by then it returns quietly, and the caller's asserts fail.
        for (int wait = 0; wait < 50 && map.markers.isEmpty(); wait++) {
            Thread.sleep(100);
            idle();
        }
    }

    @Test
    @Config(shadows = MumbaiGeocoder.class)
    public void isdDetailsMarkTheCountryWithoutGeocodingOnTheMainThread() throws Exception {
        // Opens the details screen directly with cityName and cityCode extras, without going
        // through the list.
        Intent india = new Intent(app, ISDDetailsActivity.class).putExtra("cityName", "India").putExtra("cityCode", "+91");
        ISDDetailsActivity details = Robolectric.buildActivity(ISDDetailsActivity.class, india).setup().get();
        idle();
        awaitMarker(details.googleMap);
        // 20.5937 is MumbaiGeocoder's latitude for "India", so the country name itself was
        // geocoded.
        assertEquals(20.5937, details.googleMap.markers.get(0).position.latitude, 1e-9);
        assertNotEquals(Looper.getMainLooper().getThread(), MumbaiGeocoder.asker);
    }
}
