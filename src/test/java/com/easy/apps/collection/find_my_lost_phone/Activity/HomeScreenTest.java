/*
 * Tests the home screen's nine cards: where each leads, how a stored flag hides one, the
 * overlay-permission and location-off detours, the wait dialog on every Count-th navigation and
 * the exit flow on back. Flags in the Show, Count and click preference files are written before a
 * fresh Main_Activity is started, because the tests expect the home screen to read them when
 * created; the home launched in launch() keeps what it started with.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.AppStart;
import com.easy.apps.collection.find_my_lost_phone.LocationDetails;
import com.easy.apps.collection.find_my_lost_phone.NearBy.PlacesNoListActivity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;
import com.easy.apps.collection.find_my_lost_phone.codes.CodesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Main_Activity home;

    @Before
    public void launch() throws Exception {
        // Each test begins from a home screen reached through the full start chain.
        home = (Main_Activity) AppStart.launchToHome();
    }

    private static void locationOn(boolean on) {
        // Sets the secure location mode the location cards check; off makes them show the GPS
        // dialog instead of opening.
        Settings.Secure.putInt(AppStart.app().getContentResolver(), Settings.Secure.LOCATION_MODE,
                on ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : Settings.Secure.LOCATION_MODE_OFF);
    }

    private static void serve(String flag, boolean value) {
        // commit writes synchronously, so the flag is in place before the next screen is created.
        AppStart.app().getSharedPreferences("Show", Context.MODE_PRIVATE).edit().putBoolean(flag, value).commit();
    }

    private String open(int card) {
        home.findViewById(card).performClick();
        // Covers the gate's one-second "please wait" on every Count-th navigation.
        AppStart.run(1500);
        // Each call takes the next start from AppStart.nextOwnStart, so successive opens each see
        // their own card's start.
        return AppStart.nextOwnStart().getComponent().getClassName();
    }

    @Test
    public void eachCardOpensItsScreen() {
        // Location on and overlay granted so no card takes a detour to a dialog or settings page.
        locationOn(true);
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(Unknown_Number_Activity.class.getName(), open(R.id.number_location));
        assertEquals(Clap_To_Find_Activity.class.getName(), open(R.id.clap_to_find));
        assertEquals(Call_Announcer_Activity.class.getName(), open(R.id.caller_announcer));
        assertEquals(Mobile_Tools_Activity.class.getName(), open(R.id.cv_mobiletools));
        assertEquals(CodesActivity.class.getName(), open(R.id.rel_stdpin));
        assertEquals(Find_AddressActivity.class.getName(), open(R.id.cv_Addressfind));
        assertEquals(LocationDetails.class.getName(), open(R.id.rel_location));
        assertEquals(Save_Location_Option_Activity.class.getName(), open(R.id.save_location));
        assertEquals(PlacesNoListActivity.class.getName(), open(R.id.cv_nearby));
    }

    @Test
    public void numberLocationCardIsHiddenWithoutShowOption() throws Exception {
        // show_option is read when a home screen is created, so a new one is started; false hides
        // the number-location card as GONE, not just invisible.
        serve("show_option", false);
        Main_Activity other = (Main_Activity) AppStart.start(new Intent(home, Main_Activity.class));
        assertEquals(View.GONE, other.findViewById(R.id.number_location).getVisibility());
    }

    @Test
    public void clapCardWithoutOverlayPermissionOpensItsSettingsPage() {
        // Without overlay permission the clap card opens the overlay settings for a result with
        // request code 5469 instead of the clap screen.
        ShadowSettings.setCanDrawOverlays(false);
        home.findViewById(R.id.clap_to_find).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals(5469, settings.requestCode);
    }

    @Test
    public void locationCardsWithLocationOffOpenTheGpsDialog() {
        locationOn(false);
        // Each location card shows the dialog and its negative button dismisses it; after all four
        // and a further wait, no screen has been started.
        for (int card : new int[]{R.id.cv_Addressfind, R.id.rel_location, R.id.save_location, R.id.cv_nearby}) {
            home.findViewById(card).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppStart.run(0);
            assertFalse(dialog.isShowing());
        }
        AppStart.run(1500);
        assertNull(AppStart.nextOwnStart());

        home.findViewById(R.id.cv_nearby).performClick();
        // The positive button leads to the system location settings rather than the card's own
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.run(0);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppStart.nextStarted().getAction());
    }

    @Test
    public void everyCountthNavigationWaitsBehindThePleaseWaitDialog() throws Exception {
        // Count and click are ints stored under keys named like their files; show is set true as
        // well before the gated home screen is started.
        AppStart.app().getSharedPreferences("Count", Context.MODE_PRIVATE).edit().putInt("Count", 2).commit();
        AppStart.app().getSharedPreferences("click", Context.MODE_PRIVATE).edit().putInt("click", 2).commit();
        serve("show", true);
        Main_Activity gated = (Main_Activity) AppStart.start(new Intent(home, Main_Activity.class));

        // Click 2 of Count 2: the dialog covers a one-second wait, then the screen opens.
        gated.findViewById(R.id.caller_announcer).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Nothing starts while the dialog shows; one second later it is gone and the screen has
        // opened.
        assertNull(AppStart.nextOwnStart());
        AppStart.run(1000);
        assertFalse(wait.isShowing());
        assertEquals(Call_Announcer_Activity.class.getName(), AppStart.nextOwnStart().getComponent().getClassName());

        // Click 3 opens at once.
        gated.findViewById(R.id.cv_mobiletools).performClick();
        assertEquals(Mobile_Tools_Activity.class.getName(), AppStart.nextOwnStart().getComponent().getClassName());
    }

    @Test
    public void backLeavesWithHomeShowElseAsksInTheExitDialog() throws Exception {
        // After the start chain home_show is true, so back finishes the activity at once.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        serve("home_show", false);
        // With home_show false a fresh home screen answers back with an exit dialog: cancel
        // dismisses it and keeps the activity, exit finishes it.
        Main_Activity last = (Main_Activity) AppStart.start(new Intent(home, Main_Activity.class));
        last.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lout_cancel_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(last.isFinishing());
        last.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_exit).performClick();
        assertTrue(last.isFinishing());
    }
}
