/*
 * Lists the phone's contacts, with their numbers, in a searchable list while a progress dialog is
 * shown. onCreate asks for READ_CONTACTS and calls loadContacts once it is granted, either at once
 * or from onRequestPermissionsResult. loadContacts opens a cursor over phone rows, shows the
 * dialog and posts a ContactsLoadTask to run one second later. The task walks the cursor on a
 * background thread to fill contacts, then on the UI thread wraps them in a ContactListAdapter,
 * which the search box filters by name. The cursor and handler fields are shared by every load and
 * cleaned up in onDestroy.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.listeners.CallContactClickListener;
import app.model.Contact;
import app.ui.ContactListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class Contacts_Activity extends AppCompatActivity {
    /**
     * Used as the click listener's int argument and as the index of the first permission result.
     */
    public static final int DEFAULT_INDEX = 0;
    public ContentResolver contentResolver;
    public Cursor cursor;
    public ProgressDialog progressDialog;
    public Handler handler;
    public ListView contactsList;
    public ContactListAdapter adapter;
    /**
     * Filled by ContactsLoadTask on a background thread and given to the adapter only in
     * onPostExecute; each loadContacts call replaces it with a new empty list.
     */
    public ArrayList<Contact> contacts = new ArrayList<>();

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_contacts);
        new AdManager(this).loadBanner(AdPrefs.getGoogleAdId(this, "fb_banner"), AdPrefs.getGoogleAdId(this, "first_a_banner"), AdPrefs.getGoogleAdId(this, "first_banner"), this.findViewById(R.id.banner_container), this.findViewById(R.id.adView));

        this.findViewById(R.id.back).setOnClickListener(new CallContactClickListener(this, DEFAULT_INDEX));
        RelativeLayout toolbar = this.findViewById(R.id.toolbar);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("Please Wait");
        this.progressDialog.setMessage("Getting Your Contacts...");
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
        // The request is asynchronous, so the check below still sees the state from before the
        // user answers; code 786 is matched again in onRequestPermissionsResult.
        requestPermissions(permissions, 786);
        // Runs now as well as after a grant. Each call replaces contacts with a new list and
        // queries again, so a second load does not add to the first. Before the grant the query
        // would throw, so it waits for onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    public final void loadContacts() {
        contacts = new ArrayList<>();
        this.contentResolver = getContentResolver();
        contactsList = findViewById(R.id.contacts_list);
        // Phone.CONTENT_URI gives one row per phone number, so a contact with two numbers appears
        // twice. Rows come sorted by display name, ascending. The cursor of an earlier load is
        // closed first, and its task dropped if it has not started.
        if (cursor != null) {
            cursor.close();
            handler.removeCallbacksAndMessages(null);
        }
        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

        // A new Handler each load, on the thread that calls loadContacts; the old one was cleared
        // above, so a task posted by a superseded load never starts.
        handler = new Handler();
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The task reads the cursor field when it runs, not when it is posted, so it always works
        // on the cursor of the latest load.
        handler.postDelayed(() -> new ContactsLoadTask().execute(), 1000L);
        EditText searchBox = findViewById(R.id.searchview);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // There is no adapter to filter until the load task has finished.
                if (adapter == null) {
                    return;
                }
                // Both the query and each name are lowercased with the default locale, so typing
                // "Jo" matches "John" and also "Bjorn".
                String query = charSequence.toString();
                query = query.toLowerCase(Locale.getDefault());
                // The shown list is rebuilt from allContacts on every keystroke, so deleting
                // characters widens the results again instead of filtering an already filtered
                // list.
                adapter.contacts.clear();
                // An empty box restores every entry in allContacts.
                if (query.length() == 0) {
                    adapter.contacts.addAll(adapter.allContacts);
                } else {
                    for (Contact contact : adapter.allContacts) {
                        if (contact.name.toLowerCase(Locale.getDefault()).contains(query)) {
                            adapter.contacts.add(contact);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 786 with its first result granted starts a load; a denial leaves the list
        // without an adapter and the dialog is never shown.
        if (requestCode == 786 && grantResults.length > 0 && grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The load task reads the cursor after a delay, so it is closed only when the screen goes,
        // and a task not yet started is dropped. There is no cursor when READ_CONTACTS was never
        // granted.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.cursor != null) {
            this.cursor.close();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class ContactsLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // If the query returned no cursor, nothing is added and onPostExecute sets an adapter
            // over an empty list.
            if (cursor != null) {
                try {
                    // This runs off the UI thread, so the toast has to be posted with
                    // runOnUiThread; an empty cursor still goes on to onPostExecute.
                    if (cursor.getCount() == 0) {
                        runOnUiThread(() -> Toast.makeText(Contacts_Activity.this, "Contact List Empty!", Toast.LENGTH_LONG).show());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A new cursor starts before its first row, so moveToNext visits each phone row
                // exactly once.
                while (cursor.moveToNext()) {
                    cursor.getString(cursor.getColumnIndex("contact_id"));
                    String name = cursor.getString(cursor.getColumnIndex("display_name"));
                    // For a phone row, data1 holds the phone number.
                    String number = cursor.getString(cursor.getColumnIndex("data1"));
                    cursor.getString(cursor.getColumnIndex("data2"));
                    String imageUri = cursor.getString(cursor.getColumnIndex("photo_thumb_uri"));
                    if (imageUri != null) {
                        // The thumbnail is decoded but not kept.
                        try {
                            MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(imageUri));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Contact contact = new Contact();
                    contact.name = name;
                    contact.number = number;
                    contacts.add(contact);
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The adapter exists only after the loop has finished, so until then the search
            // watcher returns early.
            adapter = new ContactListAdapter(Contacts_Activity.this, contacts);
            contactsList.setAdapter(adapter);
        }
    }
}
