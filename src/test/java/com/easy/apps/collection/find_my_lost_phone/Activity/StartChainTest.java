/*
 * Follows the app's start chain through AppStart. The launcher opens the splash, which creates the
 * notification channel, stores the served flags and then opens the start screen; launchToHome
 * reaches the home screen with all nine cards visible. With no active network the splash stops at
 * an offline dialog whose try-again button restarts the splash and finishes the old one.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.easy.apps.collection.find_my_lost_phone.AppStart;
import com.easy.apps.collection.find_my_lost_phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdPrefs;

/** The start chain: launcher, splash, remote config, app-open ad, start screen, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void launcherStoresTheServedConfigAndOpensTheStartScreen() throws Exception {
        Activity splash = AppStart.start(AppStart.launcherIntent());
        assertTrue(splash instanceof Splash_Screen_Activity);
        // The channel must exist as soon as the splash is created, before any wait.
        assertNotNull(AppStart.app().getSystemService(NotificationManager.class).getNotificationChannel("Find My Phone"));

        // The app-open ad stand-in has no fill; its failure callback moves on.
        AppStart.run(2000);
        // After two seconds the served home_show flag is saved, the start screen has been started
        // and the splash is finishing.
        assertTrue(AdPrefs.getShowFlag(splash, "home_show"));
        assertEquals(Start_Activity.class.getName(), AppStart.nextOwnStart().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startTapWithPermissionsOnlineOpensHomeWithItsNineCards() throws Exception {
        Activity home = AppStart.launchToHome();
        assertTrue(home instanceof Main_Activity);
        // All nine cards are visible with the flags the chain stores.
        int[] cards = {R.id.number_location, R.id.clap_to_find, R.id.caller_announcer, R.id.cv_mobiletools,
                R.id.cv_Addressfind, R.id.rel_stdpin, R.id.rel_location, R.id.save_location, R.id.cv_nearby};
        for (int card : cards) {
            assertEquals(View.VISIBLE, home.findViewById(card).getVisibility());
        }
    }

    @Test
    public void offlineSplashShowsTheOfflineDialogWhoseTryAgainRestartsIt() throws Exception {
        // A null active network reads as offline; after the same two-second wait the splash has
        // started nothing.
        shadowOf(AppStart.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = AppStart.start(AppStart.launcherIntent());
        AppStart.run(2000);
        assertNull(AppStart.nextOwnStart());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tryagain).performClick();
        // Try again restarts the splash itself instead of moving on.
        Intent again = AppStart.nextOwnStart();
        assertEquals(Splash_Screen_Activity.class.getName(), again.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
