/*
 * Screen for looking up a city's STD code. onCreate loads a native ad, wires the city picker, the
 * country picker and the search card to their listeners, and fills the city list from the bundled
 * "india.json" asset with India as the default country. loadCities reads the named asset file,
 * parses it into City objects, and appends each city name to cityNames. cityAdapter is built over
 * that same cityNames list before it is filled, so it shows whatever loadCities has added.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.phone.ui.MapClickListener;

import data.CityListAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

import app.listeners.MultiClickListener;
import app.listeners.ChooserClickListener;
import app.listeners.StdResultClickListener;

import models.City;
import models.CityData;

public class STDActivity extends AppCompatActivity {
    public CardView searchCard, displayResultCard;
    public RelativeLayout selectCityLayout, selectCountryLayout; public TextView cityNameView, countryNameView, counterView;
    public TextView nameView,codeView;
    public String selectedCity, selectedCountry;
    /**
     * Filled in the same order as cities, so an index into one list matches the other.
     */
    public ArrayList cityNames;
    /**
     * Replaced on every loadCities call by the parser's result, not filled in place.
     */
    public List<City> cities;
    public CityListAdapter cityAdapter;
    public static final int START_VALUE = 0;
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std);
        AdManager adManager = new AdManager(this);
        FrameLayout nativeFrame = findViewById(R.id.google_native_lay1);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer);
        adManager.loadNativeAd(AdPrefs.getGoogleAdId(this,"fb_native1"), AdPrefs.getGoogleAdId(this, "second_a_native"), AdPrefs.getGoogleAdId(this, "second_native"), nativeAdLayout, nativeFrame, shimmer);

        cityNameView = findViewById(R.id.cityName);
        nameView = findViewById(R.id.tv_Name);
        codeView = findViewById(R.id.tv_Code);
        countryNameView = findViewById(R.id.countryName);
        counterView = findViewById(R.id.counter_text);
        displayResultCard = findViewById(R.id.display_result);
        RelativeLayout back = findViewById(R.id.imgBack);
        back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        cityNames = new ArrayList();
        selectCityLayout = findViewById(R.id.rel_select_city);
        selectCountryLayout =findViewById(R.id.rel_select_country);
        searchCard =findViewById(R.id.cv_search);

        cities = new ArrayList();
        // The adapter wraps cityNames itself, so names appended later by loadCities appear through
        // it. "Select City" is passed as its third argument.
        cityAdapter = new CityListAdapter(this,cityNames,"Select City");
        selectCityLayout.setOnClickListener(new MultiClickListener(this,2));
        loadCities("india.json");
        countryNameView.setText("India");
        counterView.setText("Search STD Code");
        selectCountryLayout.setOnClickListener(new ChooserClickListener(this,3));
        // The adapter's listener is set after construction, so the adapter holds none until this
        // line runs.
        cityAdapter.listener = new MapClickListener(this);
        searchCard.setOnClickListener(new StdResultClickListener(this,3));
    }

    /**
     * Takes an asset file name such as "india.json". The file is decoded as UTF-8 and parsed into
     * CityData, and every parsed name is appended to cityNames. cityNames is not cleared here.
     */
    public final void loadCities(String country) {
        if (cities.size() > 0)
            cities.clear();
        String json = null;
        try {
            InputStream is = this.getAssets().open(country);
            // The buffer is sized from available() and filled with a single read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        cities = new JsonParser().fromJson(CityData.class, json).cities;
        for (int i = 0;i < cities.size();i++)
        {
            cityNames.add(cities.get(i).name);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button acts like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
