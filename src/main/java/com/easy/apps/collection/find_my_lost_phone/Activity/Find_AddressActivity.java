/*
 * Shows the device's position, and the address the Geocoder finds for it, once the location
 * permissions are granted. Two paths share fields. readLastLocation registers locationListener and
 * takes a last-known fix into currentLatitude, currentLongitude and latLng. setupMap gets the map,
 * and onMapReady then calls updateMap, which places the marker at latLng. The marker appears only
 * if latLng was set before updateMap runs. onResume calls checkGpsEnabled each time, which either
 * prompts to enable GPS or reads the location again. Permission codes 1122 and 10 and activity
 * result 200 each lead back to both setupMap and readLastLocation.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.ads.AdManager;
import app.ads.AdPrefs;
import app.listeners.BackClickListener;
import app.listeners.CancelDialogListener;
import app.listeners.ChooserClickListener;
import app.listeners.LocationSettingsDialogListener;
import app.listeners.MapClickListener;
import app.listeners.MultiClickListener;
import app.listeners.AnnouncementSettingsClickListener;
import app.listeners.StdResultClickListener;
import app.listeners.StartClickListener;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Shows the device position on a map with a marker, and the street address from Geocoder.
 * onMapReady receives the map object requested in setupMap.
 */
public class Find_AddressActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Index of the first permission result and of the first Geocoder address and address line, and
     * the int argument of several click listeners.
     */
    public static final int DEFAULT_INDEX = 0;
    public LinearLayout normalLayout;
    public LinearLayout satelliteLayout;
    public LinearLayout terrainLayout;
    public LinearLayout hybridLayout;
    /**
     * Set only from a last-known fix in readLastLocation and passed on to updateAddress.
     */
    public double currentLatitude;
    public double currentLongitude;
    public TextView addressText;
    public boolean isGpsEnabled = false;
    /**
     * Keeps its value between calls, so once a fix is stored, a later call with only GPS enabled
     * skips the GPS branch.
     */
    public Location location;
    public GoogleMap googleMap;
    /**
     * Written by readLastLocation and by locationListener; read by updateMap to place the marker.
     */
    public LatLng latLng;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_addressfind);
        new AdManager(this).loadBanner(AdPrefs.getGoogleAdId(this, "fb_banner1"), AdPrefs.getGoogleAdId(this, "second_a_banner"), AdPrefs.getGoogleAdId(this, "second_banner"), this.findViewById(R.id.banner_container), this.findViewById(R.id.adView));

        ((TextView) this.findViewById(R.id.counter_text)).setText("Address Find");
        this.findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this, DEFAULT_INDEX));
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Both permissions must already be granted to go straight to the map; if either is
        // missing, code 1122 asks for both and the map waits for onRequestPermissionsResult.
        if (!(ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1122);
        } else {
            checkGpsEnabled();
            setupMap();
        }
        RelativeLayout relativeLayout = this.findViewById(R.id.rel_main);
        normalLayout = this.findViewById(R.id.rel_normal);
        satelliteLayout = this.findViewById(R.id.rel_satellite);
        terrainLayout = this.findViewById(R.id.rel_terrain);
        hybridLayout = this.findViewById(R.id.rel_hybrid);
        addressText = this.findViewById(R.id.tvLocationDetail);
        this.findViewById(R.id.cv_copy).setOnClickListener(new MultiClickListener(this, DEFAULT_INDEX));
        normalLayout.setOnClickListener(new ChooserClickListener(this, DEFAULT_INDEX));
        satelliteLayout.setOnClickListener(new AnnouncementSettingsClickListener(this, DEFAULT_INDEX));
        terrainLayout.setOnClickListener(new StdResultClickListener(this, DEFAULT_INDEX));
        hybridLayout.setOnClickListener(new StartClickListener(this, DEFAULT_INDEX));
        // readLastLocation may already have run through checkGpsEnabled. It does nothing unless
        // both permissions are granted.
        readLastLocation();
    }

    public final void updateMap() {
        if (googleMap != null) {
            googleMap.getUiSettings().setControlEnabled(false);
            try {
                googleMap.delegate.setLayerEnabled(true);
            } catch (RemoteException e) {
                throw new maps.model.RemoteCallException(e);
            }
            // Either permission is enough here, while onCreate and readLastLocation require both.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
                // latLng comes from a last-known location in readLastLocation or from
                // locationListener. Without it the map shows no marker.
                if (latLng != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.position(latLng);
                    googleMap.addMarker(options);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.75f));
                    // The map click listener is attached only when a marker was placed.
                    googleMap.setOnMapClickListener(new MapClickListener(this));
                }
            }
        }
    }

    public final void checkGpsEnabled() {
        LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, only the dialog appears and no location is read here; with GPS on,
        // readLastLocation also tries the network provider first.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("GPS is disabled. for batter work you want to enable it");
            // The dialog cannot be dismissed with back, so the user must pick Enable or Cancel.
            builder.setCancelable(false);
            builder.setPositiveButton("Enable", new LocationSettingsDialogListener(this));
            builder.setNegativeButton("Cancel", new CancelDialogListener());
            builder.create().show();
        } else {
            readLastLocation();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((LocationManager) this.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 10 comes from readLastLocation and 1122 from onCreate; every other code
        // goes to the superclass.
        if (requestCode == 10 || requestCode == 1122) {
            // Only the first result is read; for both request codes that is fine location.
            if (grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED) {
                setupMap();
                readLastLocation();
                return;
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so with GPS off the prompt
        // appears each time the screen resumes.
        checkGpsEnabled();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    public final void updateAddress(double currentLatitude, double currentLongitude) {
        try {
            // Asks for at most one result; an empty list makes get throw, and that and any
            // geocoder failure land in the catch, leaving the text unchanged.
            List<Address> fromLocation = new Geocoder(this, Locale.getDefault()).getFromLocation(currentLatitude, currentLongitude, 1);
            Address address = fromLocation.get(DEFAULT_INDEX);
            String addressline = address.getAddressLine(DEFAULT_INDEX);
            addressText.setText(addressline);
        } catch (Exception e) {
            Log.d("jdoe", Objects.requireNonNull(e.getMessage()));
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        this.googleMap = map;
        this.updateMap();
    }

    public final void setupMap() {
        // The map is requested once. onMapReady stores it and calls updateMap, and the second check
        // covers a map that is already present.
        if (googleMap == null) {
            Fragment mapFragment = getSupportFragmentManager().findFragmentById(R.id.provider_map);
            SupportMapFragment supportMapFragment = (SupportMapFragment) Objects.requireNonNull(mapFragment);
            supportMapFragment.getMapAsync(Find_AddressActivity.this);
        }
        if (googleMap != null) {
            updateMap();
        }
    }

    public final void readLastLocation() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // The field is refreshed here on each call that has both permissions.
            isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With neither provider enabled, nothing changes and no updates are registered.
            if (isGpsEnabled || isNetworkEnabled) {
                if (isNetworkEnabled) {
                    // Updates reach locationListener at most once a minute (60000 ms) and only
                    // after 1000 m of movement.
                    manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 1000, locationListener);
                    Log.d("Network", "Network");
                    // The last-known fix can be null when the provider has no cached position; the
                    // fields are then left as they were.
                    location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location != null) {
                        currentLatitude = location.getLatitude();
                        currentLongitude = location.getLongitude();
                        latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        updateAddress(currentLatitude, currentLongitude);
                    }
                }
                // GPS is queried only when the network gave no fix and location is still unset.
                if (isGpsEnabled && location == null) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 10);
                    } else {
                        // Same one-minute and 1000 m limits as the network registration, with the
                        // same listener.
                        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 1000, locationListener);
                        Log.d("GPS Enabled", "GPS Enabled");
                        location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            currentLatitude = location.getLatitude();
                            currentLongitude = location.getLongitude();
                            latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            updateAddress(currentLatitude, currentLongitude);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // The location is read first, so that when the map already exists the updateMap call
            // inside setupMap has a latLng for the marker.
            readLastLocation();
            setupMap();
        }
    }

    /**
     * One shared instance that is registered with both providers and removed in onDestroy; only
     * onLocationChanged has a body.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onProviderDisabled(String provider) {
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public final void onLocationChanged(Location location) {
            // Only latLng changes here. The coordinate fields, the address text and the marker
            // stay as they are until readLastLocation or updateMap runs again.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    };
}
