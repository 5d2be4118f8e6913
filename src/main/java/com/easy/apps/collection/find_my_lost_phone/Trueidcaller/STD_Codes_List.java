/*
 * Reads assets/india.json whole in onCreate, parses it with JsonParser into CityData and copies
 * each City's name and code into a StdCode for StdCodeAdapter. The adapter keeps a reference to
 * this same codes list and draws row i from it, so a tapped position indexes codes directly. The
 * city name and its 0-prefixed code go to STDDetailsActivity under "cityName" and "cityCode".
 */
package com.easy.apps.collection.find_my_lost_phone.Trueidcaller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.codes.STDDetailsActivity;

import app.phone.ui.StdCode;
import app.ui.StdCodeAdapter;
import app.zalritor.BackPressClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import json.JsonParser;

import models.City;
import models.CityData;

/**
 * Lists India's cities with their STD codes (assets/india.json). A row opens STDDetailsActivity,
 * which shows the city on the map.
 */
public class STD_Codes_List extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ListView listView;
    public ArrayList<StdCode> codes = new ArrayList<>();
    public StdCodeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_codes_list);
        ((TextView) findViewById(R.id.counter_text)).setText("STD Codes");
        findViewById(R.id.imgBack).setOnClickListener(new BackPressClickListener(this, 1));
        String json = null;
        try (InputStream is = getAssets().open("india.json")) {
            // The buffer takes its size from available(), and a single read is expected to fill
            // it.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        for (City city : new JsonParser().fromJson(CityData.class, json).cities) {
            StdCode code = new StdCode();
            code.name = city.name;
            // The code is stored bare; StdCodeAdapter adds the leading 0 only when it draws the
            // row, so 80 shows as "080".
            code.code = city.code;
            codes.add(code);
        }
        adapter = new StdCodeAdapter(this, codes);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // The position matches codes because the adapter's getView and getItem read that same
        // list.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, STDDetailsActivity.class);
            intent.putExtra("cityName", codes.get(position).name);
            // The code as the row shows it, with the trunk 0.
            intent.putExtra("cityCode", "0" + codes.get(position).code);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        // Nothing beyond the default back handling.
        super.onBackPressed();
    }
}
