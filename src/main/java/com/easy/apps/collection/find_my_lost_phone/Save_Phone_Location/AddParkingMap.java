/*
 * Lets the user record where the phone is. onCreate builds the screen, fills the date line and
 * asks the map fragment for its map; onMapReady then either requests the fine-location permission
 * or fetches the last known location. The location listener stores the coordinates in the latitude
 * and longitude fields, reverse-geocodes them into the address text, moves the camera and replaces
 * the pin marker. Pressing save reads those fields and the two text views back and inserts them as
 * one SaveLocation row, so whatever the location callback or a place result in onActivityResult
 * last wrote is what gets stored.
 */
package com.easy.apps.collection.find_my_lost_phone.Save_Phone_Location;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.location.LastLocationCall;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import app.lifecycle.LifecycleHost;

import app.tasks.SuccessListenerHandler;
import app.tasks.TaskStopCallback;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;

import app.listeners.ActionClickListener;

import savelocation.LocationDbHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen that shows the current position on a map, lets the user switch map type and saves the
 * shown address, coordinates and date as one SaveLocation row. It implements OnMapReadyCallback so
 * it can be passed to the map fragment at the end of onCreate.
 */
public class AddParkingMap extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Created once in onCreate; the save button asks it for a writable database on every click.
     */
    public LocationDbHelper dbHelper;
    /**
     * Null until onMapReady runs, which is why each map-type button checks it before use.
     */
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    /**
     * Starts empty and is overwritten only when the geocoder returns at least one address.
     */
    public String fullAddress = "";
    public Double latitude;
    /**
     * The chained assignment sets both coordinates to 0.0, so a save before any location arrives
     * stores the text "0.0" for latitude and longitude.
     */
    public Double longitude = latitude = 0.0;
    public String countryName;
    public String locality;
    /**
     * The single pin this screen owns; the location callback removes it before adding a new one,
     * so this code keeps at most one pin on the map.
     */
    public Marker savedMarker;
    public Calendar calendar;
    public LinearLayout normalLayout, satelliteLayout, terrainLayout, hybridLayout;
    public TextView addressText, dateText, saveButton;
    public View mapView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_location_map);
        TextView counter = findViewById(R.id.counter_text);

        counter.setText("Save Location");
        RelativeLayout backLayout = findViewById(R.id.imgBack);
        backLayout.setOnClickListener(new ActionClickListener(3, this));
        dbHelper = new LocationDbHelper(this);
        addressText = findViewById(R.id.addressTxt);
        dateText = findViewById(R.id.date_txt);
        normalLayout = findViewById(R.id.normalmap);
        satelliteLayout = findViewById(R.id.satlitemap);
        terrainLayout = findViewById(R.id.terrianmap);
        hybridLayout = findViewById(R.id.hybridmap);
        saveButton = findViewById(R.id.saveparking_btn);
        calendar = Calendar.getInstance();

        // Both patterns use the default locale, so the text is the full weekday name, a space,
        // then day, short month name and four-digit year joined by dashes; this exact string is
        // what the save button later stores.
        String formattedDate = new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
        String dayOfTheWeek = new SimpleDateFormat("EEEE").format(new Date());
        dateText.setText(dayOfTheWeek + " " + formattedDate);

        // map is assigned only in onMapReady, so these four buttons do nothing until that callback
        // has run.
        normalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // normal map type
                if (map != null) map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
        satelliteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // satellite map type
                if (map != null) map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
        terrainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // terrain map type
                if (map != null) map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });
        hybridLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hybrid map type
                if (map != null) map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The address comes from the text view rather than fullAddress, so a place
                    // picked in onActivityResult is saved the same way as a geocoded one.
                    String addressTxt = addressText.getText().toString();
                    // Coordinates are stored as text made by String.valueOf, for example 51.5
                    // becomes "51.5".
                    String latitudeTxt = String.valueOf(latitude);
                    String longitudeTxt = String.valueOf(longitude);
                    String dateTxt = dateText.getText().toString();
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("TrotlineName", addressTxt);
                    values.put("Latitude", latitudeTxt);
                    values.put("Longitude", longitudeTxt);
                    // the date text is stored in the Note column
                    values.put("Note", dateTxt);
                    // SQLiteDatabase.insert returns -1 when the row could not be written, so only
                    // a real row id counts as success.
                    boolean result = db.insert("SaveLocation", null, values) != -1;

                    if (result) {
                        Toast.makeText(AddParkingMap.this, "Location Save", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(AddParkingMap.this, "Location Not Saved", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // Any exception, such as a failure while opening the database, shows the same
                    // message as a failed insert.
                    Toast.makeText(AddParkingMap.this, "Location Not Saved", Toast.LENGTH_SHORT).show();
                }

            }
        });


        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady on the main thread, so nothing in onCreate may
        // use map.
        mapFragment.getMapAsync(this);
        mapView = mapFragment.getView();

    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Enabling the my-location layer is only allowed after the fine-location permission
            // check above passes.
            map.setMyLocationEnabled(true);
            GoogleApi client = new FusedLocationProviderClient(this);
            // Builds a task call whose remote call is the last-location fetch and runs it through
            // the fused location client; the listener is queued on the returned completion source
            // below.
            TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
            builder.remoteCall = LastLocationCall.INSTANCE;
            builder.methodKey = 2414;
            TaskCompletionSource task = client.runApiCall(0, builder.build());
            app.tasks.OnSuccessListener successListener = new app.tasks.OnSuccessListener() {
                @Override
                public final void onSuccess(Object result) {
                    // The result is null when the device has no last known location, in which case
                    // nothing on the screen changes.
                    Location location = (Location) result;
                    if (location != null) {
                        // A fix with either coordinate exactly 0 is ignored, leaving the fields,
                        // address and marker as they were.
                        if (location.getLatitude() == 0 || location.getLongitude() == 0) {

                            return;
                        }
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        try {

                            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                            // Asks for at most one address; if the geocoder throws IOException the
                            // address text keeps its previous value, but the camera and marker
                            // steps below still run with the new coordinates.
                            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                            if (addresses != null && addresses.size() > 0) {
                                locality = addresses.get(0).getLocality();
                                countryName = addresses.get(0).getCountryName();
                                fullAddress = addresses.get(0).getAddressLine(0);
                                // The first address line already holds the locality and country,
                                // so they stand in, comma-separated, only when it is missing.
                                fullAddress = fullAddress != null ? fullAddress : locality + ", " + countryName;
                                addressText.setText(fullAddress);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        UiSettings uiSettings = map.getUiSettings();
                        // Remote failures from the map delegates are rethrown unchecked as
                        // RemoteCallException, here and in each camera and marker step below,
                        // which ends the callback at that step.
                        try {
                            uiSettings.delegate.applyControlSetting();
                        } catch (RemoteException e) {
                            throw new maps.model.RemoteCallException(e);
                        }
                        map.getUiSettings().setControlEnabled(false);
                        LatLng latLng = new LatLng(latitude, longitude);

                        // Target, zoom 18, tilt 70 degrees and bearing 110 degrees; this is the
                        // final position the animation reaches.
                        CameraPosition cameraPosition = new CameraPosition(latLng, 18, 70f, 110f);
                        GoogleMap googleMap = map;
                        LatLng latLng1 = new LatLng(latitude, longitude);

                        // move the camera onto the current position
                        IObjectWrapper newLatLng;
                        try {
                            ICameraUpdateFactoryDelegate cameraFactory = CameraUpdateFactory.delegate;
                            // checkNotNull throws if the camera factory has not been initialized,
                            // which stops the callback before the camera moves.
                            Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
                            newLatLng = cameraFactory.newLatLng(latLng1);
                            Preconditions.checkNotNull(newLatLng);
                        } catch (RemoteException e) {
                            throw new maps.model.RemoteCallException(e);
                        }

                        try {
                            // The instant move puts the camera over the point first, so the
                            // animation that follows only changes zoom, tilt and bearing, since
                            // its target is the same point.
                            googleMap.delegate.moveCamera(newLatLng);

                        } catch (RemoteException e) {
                            throw new maps.model.RemoteCallException(e);
                        }
                        googleMap = map;

                        // animate to the tilted and rotated camera position
                        IObjectWrapper newCameraPosition;
                        try {
                            ICameraUpdateFactoryDelegate cameraFactory = CameraUpdateFactory.delegate;
                            Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
                            newCameraPosition = cameraFactory.newCameraPosition(cameraPosition);
                            Preconditions.checkNotNull(newCameraPosition);
                        } catch (RemoteException e) {
                            throw new maps.model.RemoteCallException(e);
                        }

                        try {
                            googleMap.delegate.animateCamera(newCameraPosition);
                        } catch (RemoteException e) {
                            throw new maps.model.RemoteCallException(e);
                        }

                        // Removes the pin from an earlier callback so repeated location results do
                        // not stack markers.
                        if (savedMarker != null) {


                            try {
                                savedMarker.delegate.remove();
                            } catch (RemoteException e) {
                                throw new maps.model.RemoteCallException(e);
                            }
                        }
                        GoogleMap googleMap1 = map;


                        MarkerOptions markerOptions = new MarkerOptions();
                        // Uses the raw fix, which holds the same values just copied into latitude
                        // and longitude.
                        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
                        markerOptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.pin);

                        savedMarker = googleMap1.addMarker(markerOptions);

                    }
                }
            };

            // deliver the result on the main thread and drop the listener when this activity stops
            SuccessListenerHandler listenerWrapper = new SuccessListenerHandler<>(Tasks.MAIN_THREAD_EXECUTOR, successListener);
            // The wrapper is queued on the task first; the stop callback then keeps only a weak
            // reference to it.
            task.queue.enqueue(listenerWrapper);
            LifecycleHost lifecycleFragment = LifecycleCallback.getFragment(this);

            // An existing stop callback registered for this activity is reused, and a new one is
            // created only if none is found.
            TaskStopCallback stopCallback = lifecycleFragment.getCallbackOrNull(TaskStopCallback.class, "TaskOnStopCallback");

            if (stopCallback == null) {
                stopCallback = new TaskStopCallback(lifecycleFragment);
            }
            // pending is shared with the stop callback, so additions are made while holding its
            // lock.
            synchronized (stopCallback.pending) {
                stopCallback.pending.add(new WeakReference(listenerWrapper));
            }
            // Runs last, after the listener and its stop tracking are both in place.
            task.flushIfComplete();

        } else {
            // Request code 1. onRequestPermissionsResult sets the map up again once it is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        }


    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 with a non-empty result repeats the setup; a denial, or
        // the empty result of a cancelled request, leaves the map without a location.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // map is the instance stored by the first onMapReady call, the one that asked for the
            // permission.
            onMapReady(map);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also uses request code 1, but arrives through this callback rather than the permission
        // one, so the two do not collide.
        if (requestCode == 1) {
            // A successful result replaces the address and both coordinates, so the next save
            // stores the picked place; the camera and marker are left where they were.
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                addressText.setText(place.getAddress());
                latitude = place.getLatLng().latitude;
                longitude = place.getLatLng().longitude;
            }
        }
    }
}
