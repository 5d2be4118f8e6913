/*
 * Shows a city's name and STD code and puts a map marker on the city. onCreate draws the layout
 * edge to edge, reads the "cityName" and "cityCode" extras, fills the two text views, shows a
 * blocking dialog and asks the map fragment for its map. onMapReady dismisses the dialog, stores
 * the map and geocodes the city name on a worker thread. It then posts the first result that has
 * coordinates back to the main thread, where the marker and camera are set. The layer menu item
 * switches the stored map between satellite and normal views, and map is null until onMapReady
 * runs.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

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

/**
 * Shows a city's STD code with a marker placed by geocoding the city name. The map object arrives
 * through onMapReady after this activity registers with the map fragment via getMapAsync(this).
 */
public class STDDetailsActivity extends AppCompatActivity implements OnMapReadyCallback {
    public TextView cityNameView, cityCodeView;
    public String cityName, cityCode;
    /**
     * Tracks which of the two values was last passed to map.setMapType, so the layer menu item can
     * alternate between them.
     */
    public boolean satelliteEnabled = true;
    /**
     * Set on the main thread from the first geocoded address that has both latitude and longitude;
     * null until then.
     */
    public LatLng location;
    public GoogleMap map;
    public ProgressDialog progressDialog;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = this.getWindow();
        // Lets the content draw behind the system bars. The toolbar is made transparent so the map
        // shows through it.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        this.setContentView(R.layout.activity_stddetails);
        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle("STD Code Details");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The dialog cannot be cancelled and stays up until onMapReady receives the map.
        this.progressDialog = new ProgressDialog(this, R.style.MyDialog);
        this.progressDialog.setMessage("Please Wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        final Bundle extras = this.getIntent().getExtras();
        // Both extras must be present in the launching Intent, which must carry extras at all.
        this.cityName = extras.getString("cityName");
        this.cityCode = extras.getString("cityCode");
        (this.cityNameView = findViewById(R.id.tv_Name)).setSelected(true);
        // Keeps a long city name on one line instead of wrapping it.
        this.cityNameView.setHorizontallyScrolling(true);
        this.cityNameView.requestLayout();
        this.cityCodeView = findViewById(R.id.tv_Code);
        this.cityNameView.setText(this.cityName);
        this.cityCodeView.setText(this.cityCode);
        ((SupportMapFragment) Objects.requireNonNull(this
                .getSupportFragmentManager().findFragmentById(R.id.map)))
                .getMapAsync(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_layer, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        if (menuItem.getItemId() == R.id.m_layer) {
            // Example: the flag starts true, so the first tap switches to satellite and clears the
            // flag. The second tap switches back to normal and sets it again.
            if (satelliteEnabled) {
                this.satelliteEnabled = false;
                this.map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } else {
                this.satelliteEnabled = true;
                this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onMapReady(final GoogleMap map) {
        // Dismissed first, so the dialog closes even when no Geocoder is available.
        progressDialog.dismiss();
        this.map = map;
        // Without a Geocoder the map is shown with no marker.
        if (!Geocoder.isPresent()) {
            return;
        }
        this.map.clear();
        // The lookup can go to the network, so it runs off the main thread; the marker is placed
        // back on the main thread.
        new Thread(() -> {
        try {
            // Asks for at most 5 matches for the city name. The list may be empty, and then no
            // marker is placed.
            final List<Address> addresses = new Geocoder(this).getFromLocationName(this.cityName, 5);
            final ArrayList<LatLng> coordinates = new ArrayList<>(addresses.size());
            for (Address address : addresses) {
                // Addresses without both coordinates are skipped, so coordinates.get(0) is the
                // first usable match in the Geocoder's order.
                if (address.hasLatitude() && address.hasLongitude()) {
                    coordinates.add(new LatLng(address.getLatitude(), address.getLongitude()));
                }
            }
            if (coordinates.size() > 0) runOnUiThread(() -> {
                this.location = coordinates.get(0);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(this.location);
                this.map.addMarker(markerOptions);
                // Centres the camera on the marker at zoom 7.0 through AppUtils.newLatLngZoom.
                this.map.moveCamera(AppUtils.newLatLngZoom(this.location, 7.0f));
            });
        } catch (final IOException ex) {
        }
        }).start();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
