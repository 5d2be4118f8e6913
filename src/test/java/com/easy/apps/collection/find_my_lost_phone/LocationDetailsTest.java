package com.easy.apps.collection.find_my_lost_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks that the show-map button leads to a MapDetails start and that the back button finishes
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDetailsTest {

    @Test
    public void buttonOpensTheMapAndBackLeaves() throws Exception {
        LocationDetails screen = (LocationDetails) AppStart.start(new Intent(AppStart.app(), LocationDetails.class));
        screen.findViewById(R.id.show_map).performClick();
        AppStart.run(1500);
        // Only the component class of the next start request is checked, not its extras.
        assertEquals(MapDetails.class.getName(), AppStart.nextOwnStart().getComponent().getClassName());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
