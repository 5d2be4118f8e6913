/*
 * Tests the mobile-number search screen with contacts from LookupContacts and the LookupGeocoder
 * shadow. A number entered with a country code opens a bottom sheet showing the matched contact's
 * name, the number's region and network, and one map marker. The sheet's call button dials the
 * number it shows.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.LookupGeocoder;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LookupGeocoder.class)
public class SearchMobileTest {

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsTheNumbersDetailsInABottomSheet() {
        LookupContacts.install(new String[]{"Asha Verma", "+91 98100 12345"});
        Search_Mobile_Activity screen = Robolectric.buildActivity(Search_Mobile_Activity.class).setup().get();
        // Idling first lets the screen finish its startup work before the country code and number
        // are entered.
        shadowOf(Looper.getMainLooper()).idle();
        ((CountryCodePicker) screen.findViewById(R.id.ccpPicker)).setCountryForPhoneCode(91);
        ((EditText) screen.findViewById(R.id.number)).setText("9810012345");
        screen.findViewById(R.id.rel_search).performClick();
        // Two seconds of main-looper time let the search results post and the sheet open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Asha Verma", text(sheet, R.id.username));
        assertEquals("Delhi", text(sheet, R.id.location));
        assertEquals("Airtel", text(sheet, R.id.mobNet));
        assertEquals(1, screen.googleMap.markers.size());

        sheet.findViewById(R.id.ic_call).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The URI is checked against the sheet's own number text, so the test does not fix how
        // that number is formatted.
        assertEquals("tel:" + text(sheet, R.id.phonenumber), call.getDataString());
    }
}
