/*
 * Tests the contacts screen against the LookupContacts provider: the list loads only after
 * READ_CONTACTS is granted, the search box filters rows by name, and each row's call and message
 * buttons send intents carrying that row's number. AsyncTask work runs inline, and idle() then
 * advances the main looper two seconds so posted results land before asserting.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void runLoadsInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Inflates a fresh row for the position from the adapter, so the name reflects the adapter's
     * current filtered contents.
     */
    private static String name(ListView list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void listsContactsOnceGrantedAndFiltersByName() {
        // install grants READ_CONTACTS, so the denial right after it is needed to start in the
        // denied state.
        LookupContacts.install(new String[]{"Asha Verma", "+91 98100 12345"}, new String[]{"Ravi Kumar", "+91 98450 11111"},
                new String[]{"Sara Ashraf", "+92 300 1234567"});
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        Contacts_Activity contacts = Robolectric.buildActivity(Contacts_Activity.class).setup().get();
        idle();
        ListView list = contacts.findViewById(R.id.contacts_list);
        // While denied, no adapter is attached at all, rather than an empty one.
        assertNull(list.getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The app-level grant comes first so the screen's own checks see it, then the result
        // callback is called directly with request code 786 as the system would deliver it.
        contacts.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(3, list.getAdapter().getCount());

        EditText search = contacts.findViewById(R.id.searchview);
        // Filtering is case-insensitive, matches anywhere in the name and applies before setText
        // returns: "ASH" keeps the first and third rows and drops the second; empty text restores
        // all three.
        search.setText("ASH");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Asha Verma", name(list, 0));
        assertEquals("Sara Ashraf", name(list, 1));
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void rowCallsOrMessagesItsNumber() {
        LookupContacts.install(new String[]{"Asha Verma", "+91 98100 12345"});
        Contacts_Activity contacts = Robolectric.buildActivity(Contacts_Activity.class).setup().get();
        idle();
        ListView list = contacts.findViewById(R.id.contacts_list);
        // A null convertView makes the adapter inflate a new row bound to row 0's number.
        View row = list.getAdapter().getView(0, null, list);

        row.findViewById(R.id.cv_call).performClick();
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI carries the number exactly as stored, plus sign and spaces included.
        assertEquals("tel:+91 98100 12345", call.getDataString());

        row.findViewById(R.id.cv_message).performClick();
        Intent message = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, message.getAction());
        // Messaging uses ACTION_VIEW with the SMS MIME type and passes the number in the address
        // extra, not in the data URI.
        assertEquals("vnd.android-dir/mms-sms", message.getType());
        assertEquals("+91 98100 12345", message.getStringExtra("address"));
    }

    @Test
    public void typingOrLeavingBeforeTheListLoads() {
        LookupContacts.install(new String[]{"Asha Verma", "+91 98100 12345"});
        // The search text is typed and the screen stopped before the load completes; once loaded,
        // the list still applies the filter, leaving one row.
        ActivityController<Contacts_Activity> screen = Robolectric.buildActivity(Contacts_Activity.class).setup();
        ((EditText) screen.get().findViewById(R.id.searchview)).setText("ASH");
        screen.pause().stop();
        idle();
        assertEquals(1, ((ListView) screen.get().findViewById(R.id.contacts_list)).getAdapter().getCount());
        // Destroy must close the cursor; LookupContacts' cursor throws on any move after close, so
        // a later read would fail.
        screen.destroy();
        assertTrue(LookupContacts.cursor.isClosed());

        // Here the screen is destroyed before idling, so the load's result arrives after destroy
        // and must still end with its cursor closed.
        Robolectric.buildActivity(Contacts_Activity.class).setup().pause().stop().destroy();
        idle();
        assertTrue(LookupContacts.cursor.isClosed());
    }
}
