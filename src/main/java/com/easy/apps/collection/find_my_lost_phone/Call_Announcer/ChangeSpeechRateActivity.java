/*
 * Shows a one-column list of five speech-rate labels, from very slow to very fast, with a banner
 * ad and a back button. It reuses PitchAdapter and sets the adapter's rateList flag to true before
 * attaching it, which is the one difference in how the adapter is set up compared with the pitch
 * screen. The labels are built synchronously in onCreate, and the progress bar is hidden before
 * the adapter is attached.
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

import app.zalritor.ActivityBackClickListener;
import app.zalritor.PermissionActivity;
import app.zalritor.PitchAdapter;

public class ChangeSpeechRateActivity extends PermissionActivity
{
    public RelativeLayout backButton;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public static final int DEFAULT_INT = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_speech_rate);
        ((TextView) findViewById(R.id.counter_text)).setText("Change Speech Rate");

        // Kept as a field only so its click listener can be set after the banner starts loading.
        this.backButton = findViewById(R.id.imgBack);
        AdManager adManager = new AdManager(this);
        adManager.loadBanner(AdPrefs.getGoogleAdId(this,"fb_banner1"),AdPrefs.getGoogleAdId(this,"second_a_banner"),
                AdPrefs.getGoogleAdId(this,"second_banner"),findViewById(R.id.banner_container),
                findViewById(R.id.adView));
        this.backButton.setOnClickListener(new ActivityBackClickListener(this,DEFAULT_INT));

        this.progressBar = findViewById(R.id.progressBar);

        // The returned preferences object is not kept.
        getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        this.recyclerView = findViewById(R.id.rv_speech_rate);

        // "normal" ends up at position 2 of indices 0 to 4, in the middle of the list.
        ArrayList<String> rates = new ArrayList<>();
        rates.add(getResources().getString(R.string.vslow));
        rates.add(getResources().getString(R.string.slow));
        rates.add(getResources().getString(R.string.normal));
        rates.add(getResources().getString(R.string.fast));
        rates.add(getResources().getString(R.string.vfast));

        PitchAdapter adapter = new PitchAdapter(this, rates);
        // Set before the adapter is handed to the RecyclerView.
        adapter.rateList = true;
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        this.progressBar.setVisibility(View.INVISIBLE);


        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }
}
