package com.easy.apps.collection.find_my_lost_phone.Trueidcaller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.Locale;

import ads.helpers.AppUtils;
import app.listeners.StdResultClickListener;
import app.listeners.ObjectClickListener;
import app.listeners.StartClickListener;
import app.phone.ui.MapClickListener;
import app.phone.ui.MapReadyCallback;
import app.zalritor.ActivityBackClickListener;

/**
 * Map of the current location. A tap on the map reverse-geocodes that point, marks it and lists its
 * address in the bottom sheet; a switch shows the my-location layer and three buttons set the map
 * type. MapReadyCallback and app.phone.ui.MapClickListener do the map work.
 */
public class MapDetails extends AppCompatActivity {
    /** StartClickListener takes any kind above 2 to MapDetails. */
    public static final int MAP_KIND = 3;
    public GoogleMap map;
    public BottomSheetBehavior behavior;
    public SwitchCompat locationToggle;
    public Geocoder geocoder;
    public List<Address> addresses;
    public LatLng selectedLatLng;
    public int clickCount;
    public TextView addressText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);
        ((TextView) findViewById(R.id.counter_text)).setText("Location Details");
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        geocoder = new Geocoder(this, Locale.getDefault());
        addressText = findViewById(R.id.map_address);
        behavior = BottomSheetBehavior.from(findViewById(R.id.map_bottom_sheet));
        // The sheet's close control collapses it (ActivityBackClickListener's MapDetails branch).
        findViewById(R.id.map_sheet_close).setOnClickListener(new ActivityBackClickListener(this, 1));
        locationToggle = findViewById(R.id.map_my_location);
        locationToggle.setOnCheckedChangeListener((button, isChecked) -> {
            if (map != null && hasLocationPermission()) {
                map.setMyLocationEnabled(isChecked);
            }
        });
        findViewById(R.id.map_normal).setOnClickListener(new StdResultClickListener(this, 2));
        findViewById(R.id.map_satellite).setOnClickListener(new StartClickListener(this, MAP_KIND));
        findViewById(R.id.map_terrain).setOnClickListener(new ObjectClickListener(2, this));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new MapReadyCallback(this));
    }

    /** Taps on the map go to MapClickListener. */
    public void initMap() {
        map.setOnMapClickListener(new MapClickListener(this));
    }

    /** The map opens as a normal road map. */
    public void initMapSettings() {
        map.setMapType(1);
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Centres the map on the last known location at street zoom, network fix first, then GPS; with
     * no permission or no fix the map keeps its view.
     */
    public void onMapInitialized() {
        addressText.setText("Tap on the map to see the address of a place.");
        if (!hasLocationPermission()) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location != null) {
            map.moveCamera(AppUtils.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15f));
        }
    }

    /** Lists each address's lines in the sheet and opens it; an empty result says so. */
    public void displayAddresses(List<Address> addresses) {
        StringBuilder text = new StringBuilder();
        if (addresses != null) {
            for (Address address : addresses) {
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(address.getAddressLine(i));
                }
            }
        }
        addressText.setText(text.length() > 0 ? text.toString() : "No address found for this place.");
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
