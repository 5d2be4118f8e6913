/*
 * Screen showing a three-column grid of nearby-place categories, each tile opening a map search
 * for that category. On creation it loads a banner ad, sets the title, wires the back control, and
 * takes a one-off location reading through GPSTrackerService into latitude and longitude. It then
 * fills the fixed category list and binds it to a PlacesAdapter with this activity as listener.
 * Click handlers later read the coordinates and the self reference in activity, so both are set
 * before the list is shown.
 */
package com.easy.apps.collection.find_my_lost_phone.NearBy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.listeners.ToggleClickListener;

import com.easy.apps.collection.find_my_lost_phone.R;

import models.PlaceItem;

import java.util.ArrayList;

public class PlacesNoListActivity extends BaseActivity implements  PlacesAdapter.PlaceSelectListener {

    /**
     * Self reference set in onCreate; PlaceClickListener reads it to get a Context for its toast.
     */
    public PlacesNoListActivity activity = null;
    /**
     * These stay 0.0 unless GPS is enabled at creation; with GPS off, even a network fix is not
     * copied here.
     */
    public Double latitude=0.0,longitude=0.0;
    public ArrayList<PlaceItem> places = new ArrayList<>();
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView placesList;
    public RelativeLayout backButtonLayout;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places_no_list);

        new AdManager(this).loadBanner(AdPrefs.getGoogleAdId(this, "fb_banner1"),AdPrefs.getGoogleAdId(this, "second_a_banner"),AdPrefs.getGoogleAdId(this, "second_banner"),findViewById(R.id.banner_container),findViewById(R.id.adView));

        TextView counter_text = findViewById(R.id.counter_text);
        counter_text.setText("Near by Place");

        backButtonLayout = findViewById(R.id.imgBack);
        backButtonLayout.setVisibility(View.VISIBLE);
        backButtonLayout.setOnClickListener(new ToggleClickListener(2, this));
        activity = this;

            GPSTrackerService gpsTracker = new GPSTrackerService(activity); // create a GPS object
            // Both flags must hold; when the tracker found no last-known fix, its latitude and
            // longitude are still their default 0.0 and are copied as such.
            if (gpsTracker.isGpsEnabled && gpsTracker.canGetLocation){
                if (gpsTracker.location != null) {
                    gpsTracker.latitude = gpsTracker.location.getLatitude();
                }
                latitude = gpsTracker.latitude;
                if (gpsTracker.location != null) {
                    gpsTracker.longitude = gpsTracker.location.getLongitude();
                }
                longitude = gpsTracker.longitude;
            }
        // set up the places options
        places.clear();
        // Arguments are type, icon, display name and keyword, the order PlaceFilter copies them
        // in; the display name is what the filter matches and what the map search sends.
        places.add(new PlaceItem("hospital", R.drawable.ic_hospital, "Hospital", "hospital"));
        places.add(new PlaceItem("police",R.drawable.ic_police, "Police", "police"));
        places.add(new PlaceItem("bus_station",R.drawable.ic_bus_station, "Bus station", "bus_station"));
        places.add(new PlaceItem("bank",R.drawable.bank_ic,"Bank", "Bank"));
        places.add(new PlaceItem("airport",R.drawable.ic_airport, "Airport","airport"));
        places.add(new PlaceItem("atm",R.drawable.ic_atm, "Atm", "atm"));
        places.add(new PlaceItem("train_station",R.drawable.train_station, "Train station", "train_station"));
        places.add(new PlaceItem("parking",R.drawable.parking, "Parking", "parking"));
        places.add(new PlaceItem("veterinary_care",R.drawable.veterianry, "Veterinary care", "veterinary_care"));
        places.add(new PlaceItem("restaurant",R.drawable.ic_restaurant, "Restaurant", "restaurant"));
        places.add(new PlaceItem("local_government_office",R.drawable.local_ofc, "Local government office", "local_government_office"));
        places.add(new PlaceItem("post_office",R.drawable.ic_post_ofc, "Post office", "post_office"));
        places.add(new PlaceItem("park",R.drawable.ic_park, "Park", "park"));
        places.add(new PlaceItem("pharmacy",R.drawable.ic_pharmacy, "Pharmacy", "pharmacy"));
        places.add(new PlaceItem("clothing_store",R.drawable.ic_clothing_store, "Clothing store", "clothing_store"));

        // set up the list for the places
        placesList = findViewById(R.id.revPlacesList);
        // Three columns, so the fifteen categories above fill five full rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        placesList.setLayoutManager(layoutManager);
        PlacesAdapter adapter = new PlacesAdapter(places);
        // Must be this activity, since PlaceClickListener casts listener back to
        // PlacesNoListActivity to read the coordinates.
        adapter.listener = this;
        placesList.setAdapter(adapter);

        TextView txtNoPlacesAvailable = findViewById(R.id.txtNoPlacesAvailable);
        // The category list always holds fifteen entries here, so the empty-state message is
        // hidden.
        txtNoPlacesAvailable.setVisibility(View.GONE);
    }

}
