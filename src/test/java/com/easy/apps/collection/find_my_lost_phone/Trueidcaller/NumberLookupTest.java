/*
 * Drives the phone-number lookup from the search screen to the caller details screen, with
 * LookupGeocoder answering place names. search builds the search screen, sets country and number,
 * taps search and returns the intent that followed. details checks that this intent targets
 * UserDetailsActivity and builds that screen from it. The tests cover the place and carrier shown
 * for each country, a saved contact's name, a refused number, and the call and save buttons.
 */
package com.easy.apps.collection.find_my_lost_phone.Trueidcaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.Activity.LookupContacts;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LookupGeocoder.class)
public class NumberLookupTest {

    /**
     * Runs the main looper's tasks due within the next two seconds of looper time, so posted work
     * such as a toast or a started screen has happened before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks the country, types the number and taps search; returns the screen that search started. */
    private static Intent search(String country, String number) {
        SearchNumberActivity search = Robolectric.buildActivity(SearchNumberActivity.class).setup().get();
        ((CountryCodePicker) search.findViewById(R.id.ccpPicker)).setCountryForNameCode(country);
        ((EditText) search.findViewById(R.id.number)).setText(number);
        search.findViewById(R.id.rel_search).performClick();
        idle();
        // Null when the search started nothing, which is how a refused number shows.
        return shadowOf(search).getNextStartedActivity();
    }

    private static UserDetailsActivity details(String country, String number) {
        Intent next = search(country, number);
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class, next).setup().get();
        idle();
        return details;
    }

    @Test
    public void indianNumberShowsItsCircleAndOperatorAndMarksTheCircle() {
        UserDetailsActivity details = details("IN", "9810012345");
        assertEquals("Delhi", text(details, R.id.location));
        assertEquals("Airtel", text(details, R.id.mobNet));
        // No contact is saved: the number stands in for the name.
        assertEquals("+91 9810012345", text(details, R.id.username));
        assertEquals(1, details.map.markers.size());
        // 28.6139 is the latitude LookupGeocoder gives for "Delhi", so the marker sits at the
        // place named in the location text.
        assertEquals(28.6139, details.map.markers.get(0).position.latitude, 1e-4);
    }

    @Test
    public void pakistaniNumberShowsItsCarrier() {
        UserDetailsActivity details = details("PK", "3001234567");
        assertEquals("Karachi", text(details, R.id.location));
        assertEquals("Jazz", text(details, R.id.mobNet));
    }

    @Test
    public void usAndUkNumbersShowTheirOwnPlaceAndCarrier() {
        UserDetailsActivity us = details("US", "984 512 3456");
        // New York and London are not names LookupGeocoder knows, so for these numbers only the
        // texts are checked, not any marker.
        assertEquals("New York", text(us, R.id.location));
        assertEquals("Un Known", text(us, R.id.mobNet));
        UserDetailsActivity uk = details("GB", "07911 123456");
        assertEquals("London", text(uk, R.id.location));
        assertEquals("Tesco Mobile", text(uk, R.id.mobNet));
    }

    @Test
    public void otherCountryShowsItsName() {
        UserDetailsActivity details = details("FR", "612345678");
        assertEquals("France", text(details, R.id.location));
    }

    @Test
    public void savedNumberShowsTheContactsName() {
        LookupContacts.install(new String[]{"Ravi Kumar", "+91 98450 11111"}, new String[]{"Asha Verma", "+91 98100 12345"});
        // Typed with a space and without +91, yet matched to the saved "+91 98100 12345".
        UserDetailsActivity details = details("IN", "98100 12345");
        assertEquals("Asha Verma", text(details, R.id.username));
        assertTrue(LookupContacts.cursor.isClosed());
        // A number with no saved contact must also leave the lookup cursor closed.
        details("IN", "9810099999");
        assertTrue(LookupContacts.cursor.isClosed());
    }

    @Test
    public void invalidNumberIsRefused() {
        // A five-digit number is refused: no screen is started, and a toast says why.
        assertNull(search("IN", "12345"));
        assertEquals("Invalid Mobile Number.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callDialsAndSaveOpensANewContact() {
        UserDetailsActivity details = details("IN", "9810012345");
        details.findViewById(R.id.ic_call).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is dialled as shown, with the country code in front and the space kept.
        assertEquals("tel:+91 9810012345", call.getDataString());

        details.findViewById(R.id.pop_save).performClick();
        Intent save = shadowOf(details).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, save.getAction());
        assertEquals("+91 9810012345", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // Saving starts the contacts insert action with the number and finishes this screen.
        assertTrue(details.isFinishing());
    }
}
