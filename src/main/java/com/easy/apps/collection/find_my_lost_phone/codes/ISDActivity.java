/*
 * Lets the user choose a country and look up its ISD code. onCreate reads isdcodes.json from the
 * assets, parses it with Gson into an IsdCodeList and copies each country name, in order, into
 * countryNames. That list goes to a CountryPicker titled "Select Country", whose selection
 * listener is a CountrySelectListener for this activity. The select row and the search card get
 * their own listener objects. The result views and the selected name and code are held in public
 * fields.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import models.IsdCode;
import models.IsdCodeList;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import codeutils.CountryPicker;
import codeutils.CountrySelectListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


import app.listeners.SettingsClickListener;
import app.listeners.ToggleClickListener;

public class ISDActivity extends AppCompatActivity
{
    public TextView counterText,countryNameText,nameText,codeText;
    public RelativeLayout backLayout,selectCountryLayout;
    /**
     * A raw list holding the names in the same order as countries, so index i in one matches index
     * i in the other.
     */
    public ArrayList countryNames;
    public CountryPicker countryAdapter;
    public CardView resultCard,searchCard;
    public List<IsdCode> countries;
    public String selectedName,selectedCode;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd);
        AdManager adHelper = new AdManager(this);
        adHelper.loadNativeAd(AdPrefs.getGoogleAdId(this,"fb_native1"),AdPrefs.getGoogleAdId(this,"second_a_native"),AdPrefs.getGoogleAdId(this,"second_native")
                ,findViewById(R.id.native_ad_container),findViewById(R.id.google_native_lay1),findViewById(R.id.shimmer));
        countryNameText = findViewById(R.id.countryName);
        countryNames = new ArrayList<>();
        selectCountryLayout = findViewById(R.id.rel_select_country);
        counterText = findViewById(R.id.counter_text);
        backLayout = findViewById(R.id.imgBack);
        counterText.setText("Search ISD Code");
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        nameText = findViewById(R.id.tv_Name);
        codeText = findViewById(R.id.tv_Code);
        resultCard = findViewById(R.id.display_result);
        searchCard = findViewById(R.id.cv_search);
        String json = null;
        try {
            InputStream is = getAssets().open("isdcodes.json");

            // available() is taken as the whole file length, and the buffer is filled by one read
            // call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The file's bytes are decoded as UTF-8.
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        IsdCodeList isdCodeList = new Gson().fromJson(json, IsdCodeList.class);

        countries=isdCodeList.isdCodes;
        // Copies names in file order; the picker shows them in the order of this list.
        for (int i = 0; i < countries.size(); i++) {
            countryNames.add(countries.get(i).countryName);
        }
        countryAdapter = new CountryPicker(this, countryNames, "Select Country");
        selectCountryLayout.setOnClickListener(new SettingsClickListener(this,3));
        // The listener is attached after the picker is built, so it is in place before the first
        // selection.
        countryAdapter.onSelectListener = new CountrySelectListener(this);
        searchCard.setOnClickListener(new ToggleClickListener(3,this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button works the same as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
