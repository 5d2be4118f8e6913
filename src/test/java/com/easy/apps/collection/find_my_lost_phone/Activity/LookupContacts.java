/*
 * Serves a fixed contact list to any query on the contacts authority and keeps the latest cursor
 * so tests can check it was closed. install stores the rows, registers the provider and grants
 * READ_CONTACTS; every query then builds a new cursor from those rows, ignoring URI, projection,
 * selection and sort order. The rows are static and stay until the next install.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The phone's contacts for the lookup tests: a provider that answers every query with its rows. */
public class LookupContacts extends ContentProvider {
    /**
     * Empty until install, so a query before it returns a cursor with no rows.
     */
    private static String[][] rows = {};
    /** The cursor of the latest query; like a real one, it cannot move once closed. */
    public static MatrixCursor cursor;

    /** Installs the provider with (name, number) rows and grants READ_CONTACTS. */
    public static void install(String[]... nameAndNumber) {
        rows = nameAndNumber;
        Robolectric.setupContentProvider(LookupContacts.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Columns use the contacts data names: display_name holds the name and data1 the number,
        // with data2 fixed for every row.
        cursor = new MatrixCursor(new String[]{"contact_id", "display_name", "data1", "data2", "photo_thumb_uri", "photo_uri"}) {
            @Override
            public boolean onMove(int oldPosition, int newPosition) {
                // Checking on every move makes any read after close throw instead of returning
                // stale data.
                if (isClosed()) {
                    throw new IllegalStateException("cursor closed");
                }
                return true;
            }
        };
        for (int i = 0; i < rows.length; i++) {
            // Ids are 1-based positions, so the third row gets id 3; both photo columns are null.
            cursor.addRow(new Object[]{i + 1, rows[i][0], rows[i][1], 2, null, null});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded successfully.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
