package com.easy.apps.collection.find_my_lost_phone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.zalritor.MenuClickListener;
import app.zalritor.NavigationClickListener;

/**
 * "My Location" from the home screen: its button opens the current location on the map
 * (Trueidcaller.MapDetails) through the ad gate, and its back control leaves.
 */
public class LocationDetails extends AppCompatActivity {
    public AdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);
        adHelper = new AdManager(this);
        findViewById(R.id.show_map).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.back).setOnClickListener(new NavigationClickListener(this, 1));
    }
}
