/*
 * Shows one saved location, picked by the "id" extra from the list screen, and offers deleting it
 * or routing to it. onCreate reads the row once into the name, latitude, longitude and note fields
 * and fills the text views; the delete dialog and the route button then rely on those fields and
 * on locationId. After a delete it starts SavedLocation with CLEAR_TOP.
 */
package com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import java.util.Locale;

import app.listeners.VibrationActionClickListener;

import savelocation.LocationDbHelper;

public class CheeckSavedLocation extends AppCompatActivity {

    public TextView nameText, latitudeText, longitudeText, noteText, deleteButton, routeButton;
    public LocationDbHelper dbHelper;
    public String locationId;
    public String name;
    public String longitude;
    public String note;
    public String latitude;
    public RelativeLayout backLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheeck_saved_location);
        // Loads a banner from three ad ids looked up by key, into the two banner views of this
        // layout.
        new AdManager(this)
                .loadBanner(AdPrefs.getGoogleAdId(this, "fb_banner2"),
                        AdPrefs.getGoogleAdId(this, "third_a_banner"),
                        AdPrefs.getGoogleAdId(this, "third_banner"),
                        findViewById(R.id.banner_container),
                        findViewById(R.id.adView));
        TextView counter = findViewById(R.id.counter_text);

        counter.setText("Detail");
        backLayout = findViewById(R.id.imgBack);
        backLayout.setVisibility(View.VISIBLE);

        backLayout.setOnClickListener(new VibrationActionClickListener(2, this));


        nameText = findViewById(R.id.locationName_edt);
        latitudeText = findViewById(R.id.latitude_txt);
        longitudeText = findViewById(R.id.longitude_txt);
        noteText = findViewById(R.id.addNote_edt);
        deleteButton = findViewById(R.id.delete_btn);
        routeButton = findViewById(R.id.route_btn);

        dbHelper = new LocationDbHelper(this);
        Intent intent = getIntent();
        // Integer.valueOf below throws NumberFormatException if this extra is missing or not a
        // number, which ends onCreate.
        locationId = intent.getStringExtra("id");
        // The id is parsed to an int before it is placed inside the quoted query, so only its
        // digits reach the SQL text.
        String selectQuery = "SELECT * FROM SaveLocation WHERE Id=" + "'" + Integer.valueOf(locationId) + "'";
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery(selectQuery, null);
        cursor.getCount();
        // Columns are read by position: 1 name, 2 latitude, 3 longitude, 4 note. If no row
        // matches, the fields stay null and the text views show nothing.
        while (cursor.moveToNext()) {
            name = cursor.getString(1);
            latitude = cursor.getString(2);
            longitude = cursor.getString(3);
            note = cursor.getString(4);
        }
        nameText.setText(name);
        latitudeText.setText(latitude);
        longitudeText.setText(longitude);
        noteText.setText(note);

        cursor.close();

        // Builds a fresh dialog on every tap; setCancelable lets back or an outside touch close it
        // without deleting.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(CheeckSavedLocation.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.custome_delete_dialoge);

                TextView cancel = dialog.findViewById(R.id.lout_cancel);
                CardView delete = dialog.findViewById(R.id.lout_delete);

                cancel.setOnClickListener(new DismissDialogListener(dialog));
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dbHelper.getWritableDatabase()
                                .execSQL("DELETE FROM SaveLocation WHERE Id='" + Integer.valueOf(locationId).intValue() + "'");
                        Toast.makeText(CheeckSavedLocation.this, "Deleted successfully.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        Intent intent = new Intent(CheeckSavedLocation.this, SavedLocation.class);
                        // If SavedLocation is already in the task, the activities above it, this
                        // one included, are finished.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                });
                dialog.show();

            }
        });
        routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.ENGLISH keeps a dot as the decimal separator; for example latitude 12.5
                // and longitude 7.25 give daddr=12.500000,7.250000 followed by the label in
                // parentheses. Double.valueOf throws if either stored string is null or not
                // numeric.
                String mapsUrl = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)",
                        Double.valueOf(latitude), Double.valueOf(longitude), "Where the party is at");
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(mapsUrl));
                // Limits the intent to the maps app package first; the catch below retries the
                // same link with no package set.
                intent.setPackage("com.google.android.apps.maps");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // fall back to any app that can open the link
                    try {
                        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(mapsUrl)));
                    } catch (ActivityNotFoundException innerEx) {
                        Toast.makeText(CheeckSavedLocation.this, "Please install a maps application", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }
}
