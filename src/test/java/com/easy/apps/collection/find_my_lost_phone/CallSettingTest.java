/*
 * Checks that each click on the two switches of CallSettingActivity writes in_call_value or
 * out_call_value to the call_setings preferences, and that a newly built copy of the screen loads
 * those values back into its switches.
 */
package com.easy.apps.collection.find_my_lost_phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallSettingTest {

    @Test
    public void switchesAreSavedAndShownAgain() {
        CallSettingActivity settings = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        settings.findViewById(R.id.switchincome).performClick();
        // The same preferences object is read after each click, and it sees each value as soon as
        // the screen has written it.
        SharedPreferences prefs = settings.getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("in_call_value", false));
        assertFalse(prefs.getBoolean("out_call_value", false));

        settings.findViewById(R.id.switchout).performClick();
        assertTrue(prefs.getBoolean("out_call_value", false));
        settings.findViewById(R.id.switchincome).performClick();
        // The default is true here, so a false result proves the second click stored false rather
        // than the key being absent.
        assertFalse(prefs.getBoolean("in_call_value", true));

        // A second instance shows the state survives a rebuild: income, clicked twice, ends off;
        // out, clicked once, ends on.
        CallSettingActivity again = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.switchincome)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switchout)).isChecked());

        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
    }
}
