/*
 * Lists every SaveLocation row. onCreate reads the whole table into a list of maps keyed "id",
 * "Name", "latitude", "longitude" and "Date", hands that list to SavedLocationAdapter, shows the
 * empty-state layout when there are no rows, and turns a tap on a row into opening
 * CheeckSavedLocation with that row's id. The list is built only in onCreate, so it shows the
 * table as it was when the screen was created.
 */
package com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.BackClickListener;

import savelocation.LocationDbHelper;
import savelocation.SavedLocationAdapter;

public class SavedLocation extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LocationDbHelper dbHelper;
    /**
     * One map per row; the "Date" key holds the Note column, which AddParkingMap fills with its
     * date text.
     */
    public ArrayList<HashMap<String, String>> locations;
    public LinearLayout emptyLayout;
    /**
     * Per-row scratch values; after the loop they hold the last row's values.
     */
    public String locationId, locationName, longitude, latitude, date;
    public RelativeLayout backLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_location);
        new AdManager(this)
                .loadBanner(AdPrefs.getGoogleAdId(this, "fb_banner1"),
                        AdPrefs.getGoogleAdId(this, "second_a_banner"),
                        AdPrefs.getGoogleAdId(this, "second_banner"),
                        findViewById(R.id.banner_container),
                        findViewById(R.id.adView));
        TextView counter = findViewById(R.id.counter_text);
        counter.setText("Saved Phone Location");
        backLayout = findViewById(R.id.imgBack);
        emptyLayout = findViewById(R.id.nolocatoin);
        backLayout.setVisibility(View.VISIBLE);

        backLayout.setOnClickListener(new BackClickListener(this, 1));


        recyclerView = findViewById(R.id.recyclerView);
        dbHelper = new LocationDbHelper(this);
        locations = new ArrayList<>();
        // A one-column grid, so rows are laid out one per line.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        String selectQuery = "SELECT * FROM SaveLocation";
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery(selectQuery, null);
        cursor.getCount();
        // Columns are read by position: 0 id, 1 name, 2 latitude, 3 longitude, 4 note.
        while (cursor.moveToNext()) {

            locationId = cursor.getString(0);
            locationName = cursor.getString(1);
            latitude = cursor.getString(2);
            longitude = cursor.getString(3);
            date = cursor.getString(4);
            // A new map per row, so each list entry keeps its own values even though the fields
            // are reused.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("id", locationId);
            hashMap.put("Name", locationName);
            hashMap.put("latitude", latitude);
            hashMap.put("longitude", longitude);
            hashMap.put("Date", date);
            locations.add(hashMap);

        }
        // The adapter gets the same list object that the tap handler indexes, so a position from
        // the list view maps to the same entry.
        SavedLocationAdapter adapter = new SavedLocationAdapter(getApplicationContext(), this.locations);
        recyclerView.setAdapter(adapter);

        if (locations.size() > 0) {
            // INVISIBLE hides the empty-state layout but keeps its space in the layout.
            emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);

        }
        cursor.close();
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(SavedLocation.this, CheeckSavedLocation.class);
                // position is an adapter position used to index the same list that was handed to
                // the adapter.
                intent.putExtra("id", locations.get(position).get("id"));
                startActivity(intent);

            }
        }));
    }
}
