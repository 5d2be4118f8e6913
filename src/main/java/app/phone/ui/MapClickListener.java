/*
 * Handles two callbacks for the activity it is given. A picker selection casts that activity to
 * STDActivity, and a map click casts it to MapDetails, so each callback works only when the
 * activity is of that type. A map click stores the point, reverse-geocodes it to one address,
 * clears the map, shows the address and drops a draggable marker titled with the rounded
 * coordinates. If geocoding throws an IOException, a connection toast appears and the map is left
 * as it was. Every click advances clickCount, including a click with a null point.
 */
package app.phone.ui;

import android.widget.Toast;

import picker.OnCountrySelectedListener;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.Trueidcaller.MapDetails;
import com.easy.apps.collection.find_my_lost_phone.codes.STDActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import ads.helpers.AppUtils;
import maps.model.MarkerOptions;

import java.io.IOException;
import java.text.DecimalFormat;

public final class MapClickListener implements GoogleMap.OnMapClickListener, OnCountrySelectedListener {
    public final androidx.appcompat.app.AppCompatActivity activity;

    public MapClickListener(final androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCountrySelected(int n) {
        // n indexes cities. The city's name becomes selectedCountry and is also the text shown;
        // its STD code becomes selectedCity. The search card shows the two.
        final STDActivity stdActivity = (STDActivity)this.activity;
        stdActivity.selectedCountry = stdActivity.cities.get(n).name;
        stdActivity.selectedCity = stdActivity.cities.get(n).code;
        stdActivity.cityNameView.setText(stdActivity.selectedCountry);
    }
    
    @Override
    public final void onMapClick(final LatLng latLng) {
        final MapDetails mapDetails = (MapDetails)this.activity;
        if (latLng != null) {
            mapDetails.selectedLatLng = latLng;
            try {
                // Asks for at most one address; if this call throws, the clear, display and marker
                // steps below are all skipped.
                mapDetails.addresses = mapDetails.geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                // Clearing before adding the marker removes the previous click's marker, so only
                // the latest point is marked.
                mapDetails.map.clear();
                mapDetails.displayAddresses(mapDetails.addresses);
                GoogleMap map = mapDetails.map;
                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.setPosition(latLng);
                // The pattern keeps up to four decimals, e.g. a latitude of 24.86146 is shown as
                // 24.8615.
                markerOptions.title = " Lat:" + new DecimalFormat("##.####").format(latLng.latitude) + ", Long:" + new DecimalFormat("##.####").format(latLng.longitude) + " ";
                markerOptions.draggable = true;
                markerOptions.icon = AppUtils.bitmapDescriptorFromResource(R.drawable.ic_locatoin);
                map.addMarker(markerOptions);
            }
            catch (IOException ex) {
                Toast.makeText(mapDetails, "Check your Internet connection.", Toast.LENGTH_SHORT).show();
            }
        }
        // Click counter wraps back to zero after four clicks
        if (++mapDetails.clickCount == 4) {
            mapDetails.clickCount = 0;
        }
    }
}
