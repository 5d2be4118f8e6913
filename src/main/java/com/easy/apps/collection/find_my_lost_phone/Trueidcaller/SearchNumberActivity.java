/*
 * Takes a phone number with a chosen country code and, after a one-second wait, opens
 * UserDetailsActivity with the number, its code and a "place+carrier" text. The country picker
 * validates what is typed in numberField. A tap on the search card checks validity and
 * connectivity, shows a blocking progress dialog and posts a delayed runnable. The runnable
 * removes spaces and leading zeros from the digits, picks a lookup by country code and sets
 * AppState.currentScreen to 12, which UserDetailsActivity reads to choose its extras.
 * lookupPakistanCarrier and lookupIndianNetwork each parse a JSON asset with Gson and match a
 * prefix of the digits.
 */
package com.easy.apps.collection.find_my_lost_phone.Trueidcaller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import app.ads.AdManager;
import app.ads.AdPrefs;

import common.AppState;

import app.listeners.NavClickListener;

import models.IndianNetwork;
import models.IndianNetworkList;
import models.PakNetwork;
import models.PakNetworkList;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;


import ads.helpers.AppUtils;

public class SearchNumberActivity extends AppCompatActivity {

    public AdManager adManager;
    /**
     * Created non-cancelable in onCreate and shown when a search starts; for codes other than +91
     * the delayed runnable goes on only while it is still showing.
     */
    public ProgressDialog progressDialog;
    public EditText numberField;
    public CardView searchCard;
    /**
     * Once registerCarrierNumberEditText links it to numberField, the picker judges the typed
     * digits; its selected code with '+' also decides the branch taken in the search runnable.
     */
    public CountryCodePicker countryPicker;
    public String FetchedPhone;
    public static final int defaultCode = 0;
    /** The dial code UserDetailsLauncher passes on as "concode". */
    public String dialCode;

    /** The search card's listener that UserDetailsLauncher reports back to. */
    public static final class SearchClickListener {
        public final SearchNumberActivity searchActivity;

        public SearchClickListener(SearchNumberActivity searchActivity) {
            this.searchActivity = searchActivity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = new AdManager(this);
        setContentView(R.layout.activity_search_number);

        TextView counter_text = findViewById(R.id.counter_text);
        counter_text.setText("Search Mobile Number");
        RelativeLayout imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new NavClickListener(this, 3));

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Searching");
        progressDialog.setMessage("Please Wait...");
        // Not cancelable, so the user cannot close it during the one-second wait that the non-+91
        // branch relies on.
        progressDialog.setCancelable(false);

        String fb_banner = AdPrefs.getGoogleAdId(this, "fb_native2");
        String google_ad = AdPrefs.getGoogleAdId(this, "third_a_native");
        String google_ad2 = AdPrefs.getGoogleAdId(this, "third_native");
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        FrameLayout frameLayout = findViewById(R.id.google_native_lay1);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer);

        // Each ad call gets three unit ids read from AdPrefs by key; the native call also gets the
        // two containers and the shimmer view it fills.
        adManager.loadNativeAd(fb_banner, google_ad, google_ad2, nativeAdLayout, frameLayout, shimmer);
        adManager.loadInterstitial(AdPrefs.getGoogleAdId(this, "fb_interstitial2"), AdPrefs.getGoogleAdId(this, "third_a_interstitial"), AdPrefs.getGoogleAdId(this, "third_interstitial"));

        countryPicker = findViewById(R.id.ccpPicker);
        numberField = findViewById(R.id.number);
        searchCard = findViewById(R.id.rel_search);
        // Linking the field lets isValidFullNumber check the typed digits against the selected
        // country.
        countryPicker.registerCarrierNumberEditText(numberField);
        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Clearing drops digits typed for the old country, and registering again keeps the
                // picker tied to the field after the change.
                numberField.setText("");
                countryPicker.registerCarrierNumberEditText(numberField);
            }
        });

        searchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search goes ahead only when isValidFullNumber() returns true. Otherwise a
                // toast is shown and nothing else runs.
                if (!countryPicker.isValidFullNumber()) {
                    Toast.makeText(SearchNumberActivity.this, "Invalid Mobile Number.", Toast.LENGTH_SHORT).show();
                } else {
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {

                        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                            // Shown before the runnable is posted, so it stays up through the
                            // one-second delay.
                            progressDialog.show();

                            // Created on the UI thread, so the posted runnable runs there and may
                            // touch views and start activities.
                            Handler handler = new Handler();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // +91 has a path of its own: the phone text puts a space after
                                    // the code, and locationn comes from the Indian prefix table.
                                    if (Objects.requireNonNull(countryPicker.getSelectedCountryCodeWithPlus()).equals("+91")) {

                                        // 12 tells UserDetailsActivity to read the phone, concode,
                                        // onlyNumber and locationn extras set below.
                                        AppState.currentScreen = 12;
                                        Intent intent = new Intent(SearchNumberActivity.this, UserDetailsActivity.class);
                                        String phone = numberField.getText().toString().trim();
                                        String digits="";
                                        // Spaces are removed one character at a time, e.g. "098765
                                        // 43210" becomes "09876543210".
                                        for(int i=0;i<phone.length();i++){
                                            if(phone.charAt(i)!=' '){
                                                digits+=phone.charAt(i);
                                            }
                                        }
                                        Log.v("uuu",digits);
                                        digits=digits.replaceAll(" ","");
                                        // Cuts at the first non-zero digit: "09876543210" gives
                                        // "9876543210". If every digit is zero, index stays 0 and
                                        // the string is kept whole.
                                        if (digits.startsWith("0")) {
                                            int index = 0;
                                            for (int i = 0; i < digits.length(); i++) {
                                                if (digits.charAt(i) != '0') {
                                                    index = i;
                                                    break;
                                                }
                                            }
                                            digits = digits.substring(index);
                                        }
                                        // With code +91 and digits 9876543210 this is "+91
                                        // 9876543210", and concode is "91".
                                        String phonetext = countryPicker.getSelectedCountryCodeWithPlus() + " " + digits;
                                        String concode = Objects.requireNonNull(countryPicker.getSelectedCountryCodeWithPlus()).replace("+", "");
                                        // phonetext here begins with "+91", so lookupIndianNetwork
                                        // supplies locationn.
                                        if (phonetext.startsWith("+")) {
                                            intent.putExtra("locationn", lookupIndianNetwork(digits));
                                        } else {
                                            intent.putExtra("locationn", lookupPakistanCarrier(digits));
                                        }
                                        intent.putExtra("phone", phonetext);
                                        intent.putExtra("concode", concode);
                                        // onlyNumber carries the digits without code, spaces or
                                        // leading zeros; UserDetailsActivity looks for it inside
                                        // contact numbers.
                                        intent.putExtra("onlyNumber", digits.replaceAll(" ",""));
                                        // Finishing after the hand-off takes this form off the
                                        // back stack, so going back from the details screen does
                                        // not return here.
                                        startActivity(intent);
                                        progressDialog.dismiss();
                                        finish();
                                    } else {
                                        AppState.currentScreen = 12;
                                        // If the dialog is no longer showing, nothing in this
                                        // branch runs and this screen stays open.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(SearchNumberActivity.this, UserDetailsActivity.class);
                                            String phone = numberField.getText().toString().trim();
                                            String digits = "";
                                            for (int i = 0; i < phone.length(); i++) {
                                                if (phone.charAt(i) != ' ') {
                                                    digits += phone.charAt(i);
                                                }
                                            }
                                            digits = digits.replaceAll(" ", "");
                                            if (digits.startsWith("0")) {
                                                int index = 0;
                                                for (int i = 0; i < digits.length(); i++) {
                                                    if (digits.charAt(i) != '0') {
                                                        index = i;
                                                        break;
                                                    }
                                                }
                                                digits = digits.substring(index);
                                            }
                                            // Unlike the +91 path, no space joins code and digits:
                                            // +44 with 2071234567 gives "+442071234567".
                                            String phonetext = countryPicker.getSelectedCountryCodeWithPlus() + "" + digits;
                                            String concode = Objects.requireNonNull(countryPicker.getSelectedCountryCodeWithPlus()).replace("+", "");
                                            // "+92" always uses the Pakistan table, "+1" and "+44"
                                            // their fixed places. Other codes choose a table by
                                            // whether the code starts with '+'.
                                            if (Objects.requireNonNull(countryPicker.getSelectedCountryCodeWithPlus()).equals("+92")) {
                                                // UserDetailsActivity splits locationn into place
                                                // and carrier on '+'; the table gives the carrier
                                                // only, so the place goes in front as
                                                // UserDetailsLauncher does.
                                                intent.putExtra("locationn", "Karachi+" + lookupPakistanCarrier(digits));
                                            } else if (concode.equals("1")) {
                                                // As UserDetailsLauncher gives the US and the UK.
                                                intent.putExtra("locationn", "New York+Un Known");
                                            } else if (concode.equals("44")) {
                                                intent.putExtra("locationn", "London+Tesco Mobile");
                                            } else {
                                                if (phonetext.startsWith("+")) {
                                                    intent.putExtra("locationn", lookupIndianNetwork(digits));
                                                } else {
                                                    intent.putExtra("locationn", lookupPakistanCarrier(digits));
                                                }
                                            }
                                            intent.putExtra("phone", phonetext);
                                            intent.putExtra("concode", concode);
                                            intent.putExtra("onlyNumber", digits.replaceAll(" ",""));
                                            startActivity(intent);
                                            progressDialog.dismiss();
                                            finish();
                                        }
                                    }
                                }
                            }, 1000L);
                        }
                    } else {
                        Toast.makeText(SearchNumberActivity.this, "Check your Internet connection.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Returns a carrier name for the first three digits of a number, or "Carrier unavailable."
     * when the number has fewer than three characters. Table prefixes carry a leading zero, so "0"
     * is put back in front of the digits the caller stripped: "3001234567" looks for "0300". The
     * first matching entry's name is returned; no match or a read failure gives "Carrier Unknown".
     * The result has no '+', so the +92 caller puts a place and '+' in front.
     */
    public String lookupPakistanCarrier(String number) {
        String code = "Carrier unavailable.";
        String readJson = null;
        if (number.length() < 3) {
            return code;
        }
        try {
            InputStream is = this.getAssets().open("paknetwork.json");
            // The asset is read in one call into a buffer sized by available(), then decoded as
            // UTF-8 for Gson.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            readJson = new String(buffer, "UTF-8");

            PakNetworkList networkList = new Gson().fromJson(readJson, PakNetworkList.class);
            List<PakNetwork> list = networkList.networks;

            String prefix = TextUtils.substring(number, 0, 3);
            for (int i = 0; i < list.size(); i++) {
                Log.v("lll", list.get(i).prefix);
                if (list.get(i).prefix.equals("0" + prefix)) {
                    code = list.get(i).name;
                    return code;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return "Carrier Unknown";
    }

    /**
     * Matches the first four digits against indiannetworkinfo.json and returns "region+operator",
     * with both names taken from AppState by the entry's codes. The fallback "Unknown+Unknown"
     * keeps the same two-part form, so UserDetailsActivity can still split it on '+'.
     */
    public String lookupIndianNetwork(String number) {
        String readJson = null;
        String prefix = "";
        try {
            InputStream is = this.getAssets().open("indiannetworkinfo.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            readJson = new String(buffer, "UTF-8");

            IndianNetworkList networkList = new Gson().fromJson(readJson, IndianNetworkList.class);
            List<IndianNetwork> list = networkList.networks;
            // "9876543210" gives prefix "9876". With four characters or fewer the prefix stays
            // empty, so only an entry with an empty prefix could match.
            if (number.length() > 4) {
                prefix = TextUtils.substring(number, 0, 4);
            }
            for (int i = 0; i < list.size(); i++) {
                Log.v("lll", list.get(i).prefix);
                if (list.get(i).prefix.equals(prefix)) {
                    return AppState.regionName(list.get(i).circleCode) + "+" + AppState.operatorName(list.get(i).operatorCode);
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return "Unknown+Unknown";
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
