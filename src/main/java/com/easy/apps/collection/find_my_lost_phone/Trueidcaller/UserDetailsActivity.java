/*
 * Fills a details screen from intent extras chosen by AppState.currentScreen, then marks the map.
 * On screen 12, for codes 92, 91, 1 and 44 locationn is split on '+' into place and carrier; for
 * other codes the country name comes from isdcodes.json. In both cases findContactMatch may then
 * replace the shown name and photo from the phone's contacts. Screen 13 supplies name and image
 * directly. locationName, set in onCreate before getMapAsync, is what onMapReady geocodes, while
 * the call and save buttons work from phoneNumber.
 */
package com.easy.apps.collection.find_my_lost_phone.Trueidcaller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ForwardClickListener;

import com.google.gson.Gson;
import models.IsdCode;
import models.IsdCodeList;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import common.AppState;


import ads.helpers.AppUtils;

/**
 * Shows a looked-up number with its region, carrier and any matching contact name and photo, and
 * marks the map. getMapAsync is given this activity, and onMapReady takes the map to place
 * markers.
 */
public class UserDetailsActivity extends AppCompatActivity implements OnMapReadyCallback {
    public TextView nameView;
    public CircleImageView profileImage;
    public TextView phoneView;
    public TextView carrierView;
    public TextView locationView;
    public GoogleMap map;
    public ImageView callButton;
    public  ImageView saveButton;
    /**
     * The concode extra, digits without '+'; onCreate compares it with the four known codes and
     * looks up '+' plus it in isdcodes.json.
     */
    public String countryCode = "";
    public String locationText = "";
    public String imageUri = "";
    /**
     * latitude and longitude start empty; onMapReady adds a coordinate marker only when latitude
     * holds more than three characters, and both must then parse as doubles.
     */
    public String latitude = "";
    public String longitude = "";
    /**
     * Starts as "00.00" and is replaced by a region or country name on screens 12 and 13.
     * onMapReady geocodes whatever value it holds.
     */
    public String locationName = "00.00";
    public String contactName = "";
    /**
     * Digits without code, spaces or leading zeros; findContactMatch looks for them inside each
     * contact number.
     */
    public String onlyNumber = "";
    public static final int defaultCode = 0;
    public String phoneNumber="";
    public List<IsdCode> isdCodes;


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);

        phoneNumber="";
        profileImage=findViewById(R.id.pic);
        carrierView=findViewById(R.id.mobNet);
        carrierView.setSelected(true);
        TextView counter_text=findViewById(R.id.counter_text);
        counter_text.setText("User Location");
        RelativeLayout imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new ForwardClickListener(this, 3));
        nameView=findViewById(R.id.username);
        phoneView=findViewById(R.id.phonenumber);
        locationView=findViewById(R.id.location);

        callButton=findViewById(R.id.ic_call);
        saveButton=findViewById(R.id.pop_save);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from starting the call, for instance when CALL_PHONE is not
                // granted, is caught and ignored, so the tap then does nothing.
                try {
                    // phoneNumber becomes null when the phone extra is absent, and a toast is
                    // shown instead.
                    if(phoneNumber!=null){
                    Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                    phoneIntent.setData(Uri.parse("tel:"+phoneNumber));
                    startActivity(phoneIntent);
                }else{
                        Toast.makeText(getApplicationContext(),"Unable to Fetch Number",Toast.LENGTH_LONG).show();
                    }
            }catch (Exception e){

                    }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the contacts insert form filled with contactName and phoneNumber and
                // closes this screen. On screen 12 contactName stays empty, as findContactMatch
                // writes only to nameView.
                Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                contactIntent
                        .putExtra(ContactsContract.Intents.Insert.NAME, contactName)
                        .putExtra(ContactsContract.Intents.Insert.PHONE,phoneNumber );
                startActivity(contactIntent);
                finish();
            }
        });

        if (AppState.currentScreen==12) {
            // getExtras() must return extras here; the four values are those SearchNumberActivity
            // puts on its intent.
            phoneNumber = getIntent().getExtras().getString("phone");
            countryCode = getIntent().getExtras().getString("concode");
            onlyNumber = getIntent().getExtras().getString("onlyNumber");
            locationText = getIntent().getExtras().getString("locationn");

            // For these four codes locationn is read as "place+carrier"; for any other code the
            // country name comes from isdcodes.json and locationn is not shown.
            boolean isKnownCountry = (countryCode.equals("92") ||
                    countryCode.equals("91") ||
                    countryCode.equals("1") ||
                    countryCode.equals("44"));

            if(!isKnownCountry){
                // Only nameView gets the number here; phoneView and carrierView are not set on
                // this path.
                nameView.setText(phoneNumber);

                String readJson = null;
                try {
                    InputStream is = this.getAssets().open("isdcodes.json");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    readJson = new String(buffer, "UTF-8");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                IsdCodeList isdCodeList = new Gson().fromJson(readJson, IsdCodeList.class);
                isdCodes = isdCodeList.isdCodes;
                 // Takes the first entry whose code equals '+' plus countryCode, ignoring case;
                 // concode "971" is compared with "+971". Without a match locationName stays
                 // "00.00".
                 for(int i=0;i<isdCodes.size() ;i++)
                 {
                     if(isdCodes.get(i).code.equalsIgnoreCase("+"+countryCode))
                     {
                         locationView.setText(isdCodes.get(i).countryName);
                          locationName=isdCodes.get(i).countryName;
                         Log.v("ssaa",countryCode+"   "+isdCodes.get(i).countryName);
                         Log.v("ssaa",locationName);
                         break;
                   }
                 }

                findContactMatch();

            }else{
                nameView.setText(phoneNumber);
                phoneView.setText(phoneNumber);
                // split takes a regex, so '+' is escaped. "Karachi+Carrier Unknown" gives
                // ["Karachi", "Carrier Unknown"]. The text needs a non-empty part after '+', since
                // split drops a trailing empty part and index 1 would be missing.
                String[] locationNetwork = locationText.split("\\+");
                locationName=locationNetwork[0];
                locationView.setText(locationName);
                carrierView.setText(locationNetwork[1]);
                findContactMatch();
            }
        }

        else if (AppState.currentScreen==13) {
            // Screen 13 gives name and photo directly, so no contact search runs; the name extra
            // must not be null, as equals is called on it.
            contactName = getIntent().getExtras().getString("name");
            phoneNumber = getIntent().getExtras().getString("phone");
            imageUri = getIntent().getExtras().getString("img");
            onlyNumber = getIntent().getExtras().getString("onlyNumber");
            // nameView first shows the number and is replaced only when a non-empty name was
            // given.
            nameView.setText(phoneNumber);

            locationText = getIntent().getExtras().getString("locationn");
            if(!contactName.equals(""))
            nameView.setText(contactName);
            if(imageUri!= null) {
                profileImage.setImageURI(Uri.parse(imageUri));
            }
            String[] locationNetwork = locationText.split("\\+");
            locationName=locationNetwork[0];
            locationView.setText(locationName);
            carrierView.setText(locationNetwork[1]);
        }
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        // locationName is already set above, so the callback geocodes the place chosen for this
        // screen.
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map=googleMap;
        if(latitude!=null || latitude.equals("")){
            if(latitude.length()>3) {
                MarkerOptions marker = new MarkerOptions();
                marker.position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                marker.title = "User Loaction";
                this.map.addMarker(marker);
                this.map.moveCamera(AppUtils.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 10));
            }
        }
        // Geocoding runs for screens 10 to 13 and only when the device has a Geocoder backend.
        if(AppState.currentScreen==11 ||AppState.currentScreen==10||AppState.currentScreen==12 ||AppState.currentScreen==13) {
            if (Geocoder.isPresent()) {
                try {
                    Log.v("qwe",locationText);
                    Geocoder geocoder = new Geocoder(this);
                    // Asks for up to five addresses matching locationName, such as "London".
                    List<Address> addressList = geocoder.getFromLocationName(locationName, 5); // get the found Address Objects

                    // Addresses without coordinates are dropped and only the first remaining one
                    // gets a marker at zoom 10; with none, or on IOException, the map is left
                    // unmarked.
                    ArrayList<LatLng> ll = new ArrayList<LatLng>(addressList.size()); // A list to save the coordinates if they are available
                    for (Address address : addressList) {
                        if (address.hasLatitude() && address.hasLongitude()) {
                            ll.add(new LatLng(address.getLatitude(), address.getLongitude()));
                        }
                    }
                    if (!ll.isEmpty()) {
                        MarkerOptions marker = new MarkerOptions();
                        marker.position(ll.get(0));
                        marker.title = "User Loaction";
                        this.map.addMarker(marker);
                        this.map.moveCamera(AppUtils.newLatLngZoom(ll.get(0), 10));
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }
    /**
     * Scans every phone row in the contacts and, at the first whose number contains onlyNumber
     * once spaces are removed, shows that contact's photo and name. onlyNumber "9876543210"
     * matches "+91 98765 43210", whose digits are "+919876543210", and also "09876543210". The
     * cursor is closed both on a match and at the end of the scan.
     */
    @SuppressLint("Range")
    public void findContactMatch() {
        // Without READ_CONTACTS the query throws, and without a contacts provider there is no
        // cursor; the number is then shown without a contact name.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null);
        if (cur == null) {
            return;
        }
        while (cur.moveToNext()) {
            String name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String number = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String photoUri = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
            Log.v("qwe","Contact1 : " + name + ", Number " + number + ", image_uri "+photoUri);
            String target = onlyNumber.trim();
            String digits="";
            for(int i=0;i<number.length();i++){
                if(number.charAt(i)!=' '){
                    digits+=number.charAt(i);
                }
            }
            Log.v("uuu",digits);
            target = target.replaceAll(" ","");
            // The length test counts the raw number, spaces included, and rows of eight or fewer
            // characters are skipped before the substring check.
            if(number.length() <= 8) continue;
            if(digits.contains(target)) {
                if(photoUri!=null)
                    profileImage.setImageURI(Uri.parse(photoUri));
                if(name!=null)
                    nameView.setText(name);
                cur.close();
                return;
            }
        }
        cur.close();

    }
}
