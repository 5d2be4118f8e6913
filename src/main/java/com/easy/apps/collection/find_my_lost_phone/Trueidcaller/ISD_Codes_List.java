/*
 * Reads assets/isdcodes.json whole in onCreate, parses it with JsonParser into an IsdCodeList and
 * copies each IsdCode into a CountryCode row for CountryCodeAdapter. The same codes list feeds the
 * adapter and the click handler, so a tapped position indexes it directly. The picked country
 * leaves under the extras "cityName" and "cityCode", the keys STD_Codes_List also uses for its
 * details screen.
 */
package com.easy.apps.collection.find_my_lost_phone.Trueidcaller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;
import com.easy.apps.collection.find_my_lost_phone.codes.ISDDetailsActivity;

import app.listeners.ChooserClickListener;
import app.phone.ui.CountryCode;
import app.phone.ui.CountryCodeAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import json.JsonParser;

import models.IsdCode;
import models.IsdCodeList;

/**
 * Lists the countries of assets/isdcodes.json with their dial codes. A row opens
 * ISDDetailsActivity, which shows the country on the map.
 */
public class ISD_Codes_List extends AppCompatActivity {
    public ListView listView;
    public ArrayList<CountryCode> codes = new ArrayList<>();
    public CountryCodeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd_codes_list);
        ((TextView) findViewById(R.id.counter_text)).setText("ISD Codes");
        findViewById(R.id.imgBack).setOnClickListener(new ChooserClickListener(this, 2));
        String json = null;
        try (InputStream is = getAssets().open("isdcodes.json")) {
            // available() sizes the buffer to the asset, and the one read is taken to fill it.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        for (IsdCode isdCode : new JsonParser().fromJson(IsdCodeList.class, json).isdCodes) {
            CountryCode code = new CountryCode();
            // The dial code is passed on as stored, with no prefix added here, unlike the trunk 0
            // the STD list puts before its codes.
            code.dialCode = isdCode.code;
            // The row's second text names the country.
            code.countryCode = isdCode.countryName;
            codes.add(code);
        }
        adapter = new CountryCodeAdapter(this, codes);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ISDDetailsActivity.class);
            // The country name and dial code go under the city keys, just as STD_Codes_List sends
            // a city.
            intent.putExtra("cityName", codes.get(position).countryCode);
            intent.putExtra("cityCode", codes.get(position).dialCode);
            startActivity(intent);
        });
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default back handling.
        super.onBackPressed();
    }
}
