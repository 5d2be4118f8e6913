/*
 * Checks navigation around the number-location area: from the home screen to
 * Unknown_Number_Activity, from that menu's three cards to the search, contacts and call-setting
 * screens, and the menu's back button. Each hop goes through tapAndGetNext, which clicks a card,
 * advances the main looper and returns the class name of the next started activity.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.easy.apps.collection.find_my_lost_phone.CallSettingActivity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.SearchNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnknownNumberTest {
    /**
     * One Application for the whole test; its shadow's started-activity queue also receives the
     * starts made by the activities built below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private String tapAndGetNext(int card, android.app.Activity screen) {
        screen.findViewById(card).performClick();
        // Two seconds of looper time let a start that the click posts with a delay run before the
        // queue is read. A card that starts nothing leaves next null, and the method throws
        // NullPointerException instead of returning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void homeCardLeadsToTheMenuWhoseCardsOpenTheirScreens() {
        // Remote config turns the number_location card on.
        app.getSharedPreferences("Show", Context.MODE_PRIVATE).edit().putBoolean("show_option", true).commit();
        // The preference is committed before the activity is built, so the screen sees it during
        // setup.
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        assertEquals(Unknown_Number_Activity.class.getName(), tapAndGetNext(R.id.number_location, home));

        // The menu is built on its own with no intent, so its card checks do not depend on the
        // home screen's start.
        Unknown_Number_Activity menu = Robolectric.buildActivity(Unknown_Number_Activity.class).setup().get();
        assertEquals(SearchNumberActivity.class.getName(), tapAndGetNext(R.id.cv_search, menu));
        assertEquals(Contacts_Activity.class.getName(), tapAndGetNext(R.id.cv_contacts, menu));
        assertEquals(CallSettingActivity.class.getName(), tapAndGetNext(R.id.cv_settings, menu));

        menu.findViewById(R.id.back).performClick();
        assertTrue(menu.isFinishing());
    }
}
