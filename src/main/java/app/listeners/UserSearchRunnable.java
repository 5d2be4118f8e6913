/*
 * Builds the result sheet for a phone number search and runs on the main thread one second after
 * ActionClickListener shows the progress dialog. It reads the country code picker and writes the
 * results into fields of Search_Mobile_Activity, binding the sheet's views into that activity as
 * well. It may place markers on the activity's GoogleMap. It then wires the call and save buttons
 * to listeners that later read those same fields, shows the sheet, clears the input and dismisses
 * the progress dialog.
 */
package app.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import com.easy.apps.collection.find_my_lost_phone.Activity.Search_Mobile_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ads.helpers.AppUtils;
import models.IsdCodeList;
import json.JsonParser;
import maps.model.MarkerOptions;
import common.AppState;

public final class UserSearchRunnable implements Runnable
{
    public final Search_Mobile_Activity activity;

    public UserSearchRunnable(Search_Mobile_Activity search_mobile_activity) {
        activity = search_mobile_activity;
    }

    // Builds and shows the bottom sheet with the details of the searched number
    @Override
    public final void run() {
        // The dial code is kept as a decimal string without a plus, such as 44, so it can be
        // compared with the literals below and prefixed with + for the JSON lookup.
        activity.countryCode = "" + activity.ccp.getSelectedCountryCodeAsInt();
        // currentScreen is a shared static, and setting it to 12 here is what searchMode reads
        // back just below to choose the first branch.
        AppState.currentScreen = 12;
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_user_search);
        activity.img_profile = dialog.findViewById(R.id.imageView);
        activity.textName = dialog.findViewById(R.id.username);
        activity.textView = dialog.findViewById(R.id.phonenumber);
        activity.textCarrier = dialog.findViewById(R.id.mobNet);
        activity.textDetail = dialog.findViewById(R.id.location);
        final LinearLayout callButton = dialog.findViewById(R.id.ic_call);
        final LinearLayout saveButton = dialog.findViewById(R.id.ic_save);
        final int searchMode = AppState.currentScreen;
        if (searchMode == 12) {
            // number is the picker's formatted form, used for display and for calls; search holds
            // the full digit string; carrierName is the activity's lookup on the plus-prefixed
            // number.
            activity.number = activity.ccp.getFormattedFullNumber();
            activity.search = "" + activity.ccp.getFullNumber();
            activity.carrierName = activity.lookupCarrier(activity.ccp.getFullNumberWithPlus());
            final String countryCode = activity.countryCode;
            // For the four dial codes listed, location and carrier come from carrierName; any
            // other code takes its location name from the bundled isdcodes.json table and leaves
            // textCarrier unset.
            if (!countryCode.equals("92") && !countryCode.equals("91") && !countryCode.equals("1") && !countryCode.equals("44")) {
                activity.textView.setText(activity.number);
                String json;
                try {
                    final InputStream input = activity.getAssets().open("isdcodes.json");
                    final byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    json = new String(buffer, StandardCharsets.UTF_8);
                }
                catch (IOException e) {
                    e.printStackTrace();
                    json = null;
                }
                activity.isdCodes = new JsonParser().fromJson(IsdCodeList.class, json).isdCodes;
                // Look up the location name for the selected dial code
                for (int n = 0; n < activity.isdCodes.size(); n++) {
                    if (!activity.isdCodes.get(n).code.equalsIgnoreCase("+" + countryCode)) {
                        continue;
                    }
                    activity.textDetail.setText(activity.isdCodes.get(n).countryName);
                    activity.location = activity.isdCodes.get(n).countryName;
                    Log.v("ssaa", countryCode + "   " + activity.isdCodes.get(n).countryName);
                    Log.v("ssaa", activity.location);
                    break;
                }
                activity.loadContactMatch();
            } else {
                activity.textView.setText(activity.number);
                // split takes a regex, so the plus is escaped: Region+Carrier gives location
                // Region and carrier text Carrier, and at least one plus is needed for split[1] to
                // exist.
                final String[] split = activity.carrierName.split("\\+");
                final String location = activity.location = split[0];
                activity.textDetail.setText(location);
                activity.textCarrier.setText(split[1]);
                activity.loadContactMatch();
            }
        }
        else if (searchMode == 13) {
            activity.number = activity.ccp.getFormattedFullNumber();
            // This branch also reads the name and img extras from the launching Intent; img is
            // parsed as a URI for the profile image only when it is present.
            activity.circle = activity.getIntent().getExtras().getString("name");
            activity.nameCountry = activity.getIntent().getExtras().getString("img");
            activity.search = "" + activity.ccp.getFullNumber();
            activity.carrierName = activity.lookupCarrier(activity.ccp.getFullNumberWithPlus());
            final String image = activity.nameCountry;
            if (image != null) {
                activity.img_profile.setImageURI(Uri.parse(image));
            }
            final String[] split = activity.carrierName.split("\\+");
            final String location = activity.location = split[0];
            activity.textDetail.setText(location);
            activity.textCarrier.setText(split[1]);
        }
        final String latitude = activity.latitude;
        // A latitude string longer than three characters counts as usable; latitude and longitude
        // are then both parsed as doubles, and the camera moves to that point at zoom 10.
        if (latitude != null && latitude.length() > 3) {
            final GoogleMap map = activity.googleMap;
            final MarkerOptions marker = new MarkerOptions();
            marker.setPosition(new LatLng(Double.parseDouble(activity.latitude), Double.parseDouble(activity.longitude)));
            marker.title = "User Loaction";
            map.addMarker(marker);
            activity.googleMap.moveCamera(AppUtils.newLatLngZoom(new LatLng(Double.parseDouble(activity.latitude), Double.parseDouble(activity.longitude)), 10.0f));
        }
        final int mode = AppState.currentScreen;
        // Geocoding runs only in modes 10 to 13 and only when a Geocoder backend is present; it is
        // a synchronous lookup of up to five addresses for activity.location.
        if ((mode == 11 || mode == 10 || mode == 12 || mode == 13) && Geocoder.isPresent()) {
            try {
                final String locationText = activity.location;
                Log.v("qwe", activity.carrierName);
                final List<Address> addresses = new Geocoder(activity).getFromLocationName(locationText, 5);
                final ArrayList<LatLng> points = new ArrayList<>(addresses.size());
                for (final Address address : addresses) {
                    if (address.hasLatitude() && address.hasLongitude()) {
                        points.add(new LatLng(address.getLatitude(), address.getLongitude()));
                    }
                }
                // Only the first address with coordinates gets a marker; if none has them the map
                // is left as it is, and an IOException from the lookup is ignored in the same way.
                if (!points.isEmpty()) {
                    final GoogleMap map = activity.googleMap;
                    final MarkerOptions marker = new MarkerOptions();
                    marker.setPosition(points.get(0));
                    marker.title = "Loaction";
                    map.addMarker(marker);
                    activity.googleMap.moveCamera(AppUtils.newLatLngZoom(points.get(0), 10.0f));
                }
            }
            catch (IOException e) { }
        }
        // The call and save buttons read number and circle from the activity when
        // clicked, not now.
        callButton.setOnClickListener(new CallContactClickListener(activity, 1));
        saveButton.setOnClickListener(new SaveContactClickListener(activity, 0));
        dialog.show();
        activity.editText.setText("");
        activity.progressDialog.dismiss();
    }
}
