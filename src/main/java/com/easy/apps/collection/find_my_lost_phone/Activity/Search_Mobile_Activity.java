/*
 * Looks up where a phone number is registered and whose contact it is on the device. onCreate
 * binds a country picker to the number field, requests the map asynchronously, and attaches
 * listeners to the back and search buttons. lookupCarrier parses a number against the picker's
 * selected country. By country code it then reads a prefix table from a bundled JSON asset (codes
 * 92 and 91) or returns a fixed "place+carrier" string. loadContactMatch scans device contacts for
 * a number containing the search field and writes that contact's name and photo into textName and
 * img_profile. onCreate does not assign those two views, so they must be set before
 * loadContactMatch runs.
 */
package com.easy.apps.collection.find_my_lost_phone.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.hbb20.CountryCodePicker;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.AppState;

import app.listeners.ActionClickListener;
import app.listeners.CountryCodeChangeListener;
import app.listeners.FindClickListener;

import models.IndianNetwork;
import models.IndianNetworkList;
import models.IsdCode;
import models.PakNetwork;
import models.PakNetworkList;
import models.PhoneRecord;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;



public class Search_Mobile_Activity extends AppCompatActivity implements OnMapReadyCallback {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Supplies the default region for parsing in lookupCarrier and is tied to editText in
     * onCreate.
     */
    public CountryCodePicker ccp;
    public GoogleMap googleMap;
    public String carrierName = "";
    public String nameCountry = "";
    public String carrierDetails = "";
    public String networkName = "";
    public String location = "00.00";
    public String circle = "";
    public String number = "";
    public EditText editText;
    public TextView textCarrier;
    public TextView textName;
    public TextView textView;
    public TextView textDetail;
    public ProgressDialog progressDialog;
    public RelativeLayout btnSearch;
    public String countryCode;
    public List<PhoneRecord> editText_stateNumber;

    /**
     * Receives the matched contact's photo in loadContactMatch; it stays null unless assigned
     * outside onCreate.
     */
    public CircularImageView img_profile;
    /** Dial codes and country names read from isdcodes.json by UserSearchRunnable. */
    public List<IsdCode> isdCodes;
    /** A known position of the number, marked on the map when set; nothing sets it yet. */
    public String latitude = "";
    public String longitude = "";

    /**
     * Number text that loadContactMatch looks for in each contact; its spaces are removed before
     * matching, so "300 1234567" is searched as "3001234567".
     */
    public String search = "";

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);


        RelativeLayout imgBack = findViewById(R.id.imgBack);


        imgBack.setOnClickListener(new FindClickListener(this,1));

        // Built here but not shown; being non-cancelable, the back key cannot dismiss it once
        // shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Getting Your Location...");
        progressDialog.setCancelable(false);
        ccp = findViewById(R.id.ccpPicker);
        editText = findViewById(R.id.number);
        btnSearch = findViewById(R.id.rel_search);


        // Ties the number field to the picker so that the picker's selected country applies to the
        // digits typed there.
        ccp.registerCarrierNumberEditText(editText);

        // The listener gets this activity, so it can read or update this screen's fields when the
        // country changes.
        ccp.setOnCountryChangeListener(new CountryCodeChangeListener(this));


        // The cast assumes R.id.map holds a SupportMapFragment; if the layout lacks it,
        // mapFragment is null and the next call throws.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // This activity is the map callback; googleMap stays null until onMapReady runs.
        mapFragment.getMapAsync(this);

        btnSearch.setOnClickListener(new ActionClickListener(1,this));

    }


    @Override
    public final void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
    }




    /**
     * Returns "place+carrier" joined by "+", or "" when parsing throws NumberParseException or the
     * switch matches no code. The number is parsed twice with the same arguments, once for each
     * field read.
     */
    public final String lookupCarrier(String phone) {
        String carrier = "";
        try {
            // Without a leading "+", the picker's code is the region, so "03001234567" with
            // Pakistan selected gives country code 92 and national number 3001234567.
            String countryCode = "" + PhoneNumberUtil.getInstance().parse(phone, ccp.getSelectedCountryCode()).getCountryCode();
            long number = PhoneNumberUtil.getInstance().parse(phone, ccp.getSelectedCountryCode()).getNationalNumber();

            // Only "92", "91", "44" and "1" produce text; any other value leaves carrier empty.
            switch (countryCode) {
                case "92":

                    // "Karachi" is fixed for every 92 number; only the carrier varies, so
                    // 3001234567 yields "Karachi+" plus the name looked up for prefix "300".
                    carrier = "Karachi" + "+"+lookupPakistanCarrier(number + "");
                    break;

                case "91":
                     // lookupIndianCarrier already returns "circle+operator" or "Unknown+Unknown",
                     // so no place is prepended here.
                     carrier = lookupIndianCarrier(number + "");
                     Log.v("qwe",carrier);
                    break;
                case "44":

                    carrier = "London+Tesco Mobile";
                    break;
                case "1":
                    carrier = "New York+Un Known";

                    break;


            }


        } catch (NumberParseException e) {
            // On a parse failure, carrier keeps its initial empty value and that is returned.
            System.err.println("NumberParseException was thrown: " + e.toString());
            Log.v("code","False"+""+phone);

        }

        return carrier;
    }

    public final void loadContactMatch()
    {
        // Without READ_CONTACTS the query throws, and without a contacts provider there is no
        // cursor; the number is then shown without a contact name.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentResolver contentResolver = this.getContentResolver();
        // A null projection, selection and sort order return every column of every phone row in
        // the provider's default order.
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                null,
                null,
                null);
        if (cursor == null) {
            return;
        }
        // The loop stops at the first matching row, so with duplicates the earlier row's name and
        // photo win.
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            String img_uri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));

            Log.v("qwe","Contact1 : "+name+", Number "+phoneNo+", image_uri "+img_uri);

            // The search text is re-trimmed and stripped of spaces on every row, although it does
            // not change between rows.
            String searched = search.trim();
            StringBuilder withoutSpaces = new StringBuilder();
            // Only ' ' is removed, so "+92 300-1234567" becomes "+92300-1234567" and would not
            // contain "3001234567".
            for(int i=0;i<phoneNo.length();i++) {
                if(phoneNo.charAt(i)!=' ')
                    withoutSpaces.append(phoneNo.charAt(i));

            }
            String compactNumber=withoutSpaces.toString();
            Log.v("uuu",withoutSpaces.toString());
            searched = searched.replaceAll(" ", "");

             // The length test uses the raw number, spaces included, so stored numbers of eight
             // characters or fewer are never matched.
             if (phoneNo.length()>8) {
                // Substring match: a search of "3001234567" matches "+923001234567" and also any
                // longer number that happens to contain those digits.
                if (compactNumber.contains(searched)) {


                  // A match without a photo or a name leaves the previous image or text in place.
                  if (img_uri != null) {
                      img_profile.setImageURI(Uri.parse(img_uri));
                  }

                  if (name != null){

                      textName.setText(name);
                  }

                    break;
                }
             }
        }
        cursor.close();
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }




    /**
     * Takes the first four digits of the national number, finds that prefix in
     * indiannetworkinfo.json, and maps the entry's circle and operator codes to names through
     * AppState. The asset is read and parsed again on every call, with available() taken as the
     * file's full size.
     */
    public final String lookupIndianCarrier(String number) {
        try {
            InputStream input = getAssets().open("indiannetworkinfo.json");
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            String text = new String(buffer, StandardCharsets.UTF_8);
            Gson gson = new Gson();

            IndianNetworkList model = gson.fromJson(text, IndianNetworkList.class);
            List<IndianNetwork> networks = model.networks;

             String upperPrefix ="";

            // For "9876543210" the prefix is "9876"; a number of four digits or fewer gets no
            // prefix.
            if (number.length()>4) {
                 upperPrefix = TextUtils.substring(number, 0, 4);
            }
            for (int i = 0; i < networks.size(); i++) {
                Log.v("lll", networks.get(i).prefix);

                // Prefixes are compared exactly, and the first entry in file order wins.
                if (networks.get(i).prefix.equals(upperPrefix))
                {
                    // circle and operator, joined by "+"
                    return AppState.regionName(networks.get(i).circleCode)+"+"+AppState.operatorName(networks.get(i).operatorCode);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when no prefix matches or the asset cannot be read.
        return "Unknown+Unknown";
    }

    /**
     * Matches the first three digits, with a "0" prefixed, against paknetwork.json and returns
     * that entry's name. Fewer than three digits gives "Carrier unavailable."; no match or a read
     * error gives "Carrier Unknown".
     */
    public final String lookupPakistanCarrier(String number) {
        if (number.length() < 3) {
            return "Carrier unavailable.";
        }

        try {

            InputStream input = getAssets().open("paknetwork.json");
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            String text = new String(buffer, StandardCharsets.UTF_8);
            Gson gson = new Gson();

            PakNetworkList model = gson.fromJson(text, PakNetworkList.class);
            List<PakNetwork> networks = model.networks;

            String upperPrefix = TextUtils.substring(number, 0, 3);
            for (int i = 0; i < networks.size(); i++) {
                Log.v("lll", networks.get(i).prefix);

                // Prefixes in the file carry a leading zero, so national number 3001234567 is
                // looked up as "0300".
                if (networks.get(i).prefix.equals("0" + upperPrefix))
                {
                    return networks.get(i).name;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "Carrier Unknown";
    }
}
