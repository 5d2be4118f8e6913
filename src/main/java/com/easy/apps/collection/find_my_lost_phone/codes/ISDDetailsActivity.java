/*
 * Shows one place's ISD code and marks the place on a Google map. onCreate reads "cityName" and
 * "cityCode" from the extras into the text views and shows a dialog the user cannot cancel until
 * the map fragment reports ready. onMapReady closes the dialog, looks up the name with Geocoder on
 * a background thread and, back on the main thread, drops a marker on the first match at zoom 7.
 * The options menu switches the map between its satellite and normal types.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.helpers.AppUtils;

public class ISDDetailsActivity extends AppCompatActivity implements OnMapReadyCallback {
    public GoogleMap googleMap;
    public LatLng location;
    public ProgressDialog progressDialog;
    public TextView nameText,codeText;
    public String cityName,cityCode;
    /**
     * True while the map shows the normal type; the layer menu item flips it.
     */
    public boolean isDefaultLayer = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the layout draw behind the system bars; the toolbar is made transparent so the
        // content shows through it.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setContentView(R.layout.activity_isddetails);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ISD Code Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this,R.style.MyDialog);
        progressDialog.setMessage("Please Wait...");
        // Cannot be cancelled, so it stays up until onMapReady dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        cityName = getIntent().getExtras().getString("cityName");
        cityCode = getIntent().getExtras().getString("cityCode");
        nameText = findViewById(R.id.tv_Name);
        // A TextView scrolls its text sideways only while it is selected and scrolls horizontally;
        // both are set for long names.
        nameText.setSelected(true);
        nameText.setHorizontallyScrolling(true);
        nameText.requestLayout();
        codeText = findViewById(R.id.tv_Code);
        nameText.setText(cityName);
        codeText.setText(cityCode);
        Fragment mapFrag = getSupportFragmentManager().findFragmentById(R.id.map);
        // Throws straight away if the layout has no fragment with this id, instead of failing
        // later at the cast.
        Objects.requireNonNull(mapFrag);
        ((SupportMapFragment) mapFrag).getMapAsync(ISDDetailsActivity.this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Closed before geocoding starts, so the lookup runs without a dialog.
        progressDialog.dismiss();
        this.googleMap = googleMap;
        // When no geocoding service is present, the map stays without a marker.
        if(Geocoder.isPresent()) {
            this.googleMap.clear();
            // The lookup can go to the network, so it runs off the main thread; the marker is
            // placed back on the main thread.
            new Thread(() -> {
            try {
                Geocoder geocoder = new Geocoder(this);
                // Looks up at most five matches for the name.
                @SuppressLint("MissingPermission") List<Address> addresses= geocoder.getFromLocationName(cityName, 5); // get the found Address Objects
                ArrayList<LatLng> coordinates = new ArrayList<>(addresses.size()); // A list to save the coordinates if they are available
                for(Address address : addresses){
                    // Matches without both a latitude and a longitude are skipped.
                    if(address.hasLatitude() && address.hasLongitude()){
                        coordinates.add(new LatLng(address.getLatitude(), address.getLongitude()));
                    }
                }
                // With no usable match, nothing is placed and the camera does not move.
                if(coordinates.size() > 0) runOnUiThread(() -> {
                    // The first usable match decides both the marker and the camera.
                    location=coordinates.get(0);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(location);
                    this.googleMap.addMarker(markerOptions);
                    this.googleMap.moveCamera(AppUtils.newLatLngZoom(location, 7));
                });
            } catch (IOException ignored) {
            }
            }).start();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_layer, menu);
        // Returning true makes the inflated layer menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.m_layer) {
            // Toggles the map between the two map types.
            if (isDefaultLayer) {
                // isDefaultLayer starts true, so the first tap passes the satellite type and the
                // next one the normal type.
                isDefaultLayer = false;
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } else {
                isDefaultLayer = true;
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
