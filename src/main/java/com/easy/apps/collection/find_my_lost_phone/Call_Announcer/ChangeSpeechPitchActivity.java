/*
 * Shows a one-column list of seven pitch labels, from very low to very high, through PitchAdapter,
 * with a banner ad and a back button. The adapter's rateList flag is left untouched here, whereas
 * the rate screen sets it to true on the same adapter class. The progress bar is hidden once the
 * list has been built, because the list is built synchronously in onCreate.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import java.util.ArrayList;

import app.listeners.ObjectClickListener;

import app.zalritor.PermissionActivity;
import app.zalritor.PitchAdapter;

public class ChangeSpeechPitchActivity extends PermissionActivity
{
    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    public static final int DEFAULT_INT = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_speech_pitch);
        TextView titleText = findViewById(R.id.counter_text);
        titleText.setText("Announcement Setting");

        RelativeLayout backButton = findViewById(R.id.imgBack);
        // The back listener takes its int first and the activity second, unlike most listeners in
        // this package.
        backButton.setOnClickListener(new ObjectClickListener(1,this));
        AdManager adManager = new AdManager(this);
        adManager.loadBanner(AdPrefs.getGoogleAdId(this,"fb_banner1"),AdPrefs.getGoogleAdId(this,"second_a_banner"),
                AdPrefs.getGoogleAdId(this,"second_banner"),findViewById(R.id.banner_container),
                findViewById(R.id.adView));

        progressBar = findViewById(R.id.progressBar);

        // The returned preferences object is discarded and not kept by this class.
        getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        recyclerView = findViewById(R.id.rv_speech_rate);

        // The list order is the order the adapter receives; "normal" sits at position 3 of 0 to 6.
        ArrayList<String> pitches = new ArrayList<>();
        pitches.add(getResources().getString(R.string.vlow));
        pitches.add(getResources().getString(R.string.lower));
        pitches.add(getResources().getString(R.string.low));
        pitches.add(getResources().getString(R.string.normal));
        pitches.add(getResources().getString(R.string.high));
        pitches.add(getResources().getString(R.string.higher));
        pitches.add(getResources().getString(R.string.vhigh));

        PitchAdapter adapter = new PitchAdapter(this, pitches);
        // A grid with a span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        progressBar.setVisibility(View.INVISIBLE);


        // Tells the RecyclerView that its own size does not change when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public final void onDestroy() {


        super.onDestroy();

    }
}
