/*
 * Robolectric tests of the screen the splash leads to: before each test,
 * AppStart.launchToNextScreen runs the launcher activity, gives the main looper two seconds and
 * builds the activity it started. The tests then tap views or press back and check the intents,
 * permission requests and dialogs that follow. Started activities collect in the shadow
 * application's queue. Tests drain it with nextStarted or nextOwnStart, and a null from
 * nextOwnStart is how a test shows that no app screen was opened.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.easy.apps.collection.find_my_lost_phone.AppStart;
import com.easy.apps.collection.find_my_lost_phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private Start_Activity start;

    @Before
    public void launch() throws Exception {
        // The cast throws ClassCastException if the splash leads anywhere but Start_Activity, so
        // every test here also checks that order.
        start = (Start_Activity) AppStart.launchToNextScreen();
    }

    @Test
    public void privacyTextOpensThePolicyPage() {
        start.findViewById(R.id.privacypolicy).performClick();
        Intent view;
        // Passes over the permission request the screen made when it opened.
        do {
            // nextStarted returns null once the queue is empty, so if no ACTION_VIEW intent was
            // queued this loop ends with a NullPointerException on getAction, not a failed
            // assertion.
            view = AppStart.nextStarted();
        } while (!Intent.ACTION_VIEW.equals(view.getAction()));
        // Only the scheme is checked, so the page address can change without this test failing.
        assertEquals("https", view.getData().getScheme());
    }

    @Test
    public void tapWithoutPermissionsAsksForThemAndStays() {
        start.findViewById(R.id.rel_start).performClick();
        // With nothing granted, the tap must call requestPermissions. The shadow keeps the last
        // request, which must use code 200 and hold all six START_PERMISSIONS plus RECORD_AUDIO,
        // which START_PERMISSIONS does not list.
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(AppStart.START_PERMISSIONS)));
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.RECORD_AUDIO"));
        // 1500 ms is the wait launchToHome gives a granted tap before it reads the home screen's
        // start, so the null below means nothing was started rather than started late.
        AppStart.run(1500);
        assertNull(AppStart.nextOwnStart());
    }

    @Test
    public void offlineTapShowsTheOfflineDialogWhoseTryAgainRestartsTheStartScreen() {
        // Grants every start permission so the tap gets past the permission check, then clears the
        // active network so the connectivity check reports no connection.
        shadowOf(AppStart.app()).grantPermissions(AppStart.START_PERMISSIONS);
        shadowOf(AppStart.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start.findViewById(R.id.rel_start).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(AppStart.nextOwnStart());

        dialog.findViewById(R.id.tryagain).performClick();
        // Try again starts a new Start_Activity and finishes this one, so a retry begins on a
        // fresh copy of the screen.
        assertEquals(Start_Activity.class.getName(), AppStart.nextOwnStart().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelDismissesAndExitCloses() {
        // Back does not finish at once; it shows an exit dialog, whose buttons are reached through
        // the latest dialog.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lout_cancel_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        // The second back press builds a new dialog, so the reference is fetched again instead of
        // reusing the dismissed one.
        start.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lout_exit).performClick();
        assertTrue(start.isFinishing());
    }
}
