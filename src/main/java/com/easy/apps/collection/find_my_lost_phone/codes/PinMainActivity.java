/*
 * Shows the list of Indian states under a banner ad, and opens the district screen for the state
 * the user taps. onCreate connects the adapter to the states list and, when a network is
 * available, starts a StateLoadTask whose progress dialog covers the request. The task parses the
 * response off the main thread into its own rows list. On the main thread it then appends those
 * rows to states and refreshes the adapter, so states is only ever changed on the main thread.
 * onDestroy cancels a running task and closes its dialog.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;

import ads.helpers.AppUtils;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.CallContactClickListener;

import pincode.ApiClient;
import pincode.StateAdapter;
import pincode.StateItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinMainActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public StateAdapter stateAdapter;
    public Intent districtIntent;
    public ListView listView;
    public RelativeLayout backButton;
    /**
     * Backs the adapter from onCreate onward. The task only appends to it, so the positions the
     * click listener reads always match the rows on screen.
     */
    public ArrayList<StateItem> states = new ArrayList<>();
    /**
     * Stays null when onCreate found no network, which is why onDestroy checks it before
     * cancelling.
     */
    public StateLoadTask loadTask;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // A load still running is cancelled with its dialog, so it never dismisses the dialog
        // after this window has gone or keeps this finished screen.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_main);
        new AdManager(this)
                .loadBanner(
                        AdPrefs.getGoogleAdId(this,"fb_banner2"),
                        AdPrefs.getGoogleAdId(this,"third_a_banner"),
                        AdPrefs.getGoogleAdId(this,"third_banner"),
                        findViewById(R.id.banner_container),
                        findViewById(R.id.adView)
                );
        TextView counterText = findViewById(R.id.counter_text);

        counterText.setText("India States");

        // RelativeLayout
        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);

        // Back button click listener
        backButton.setOnClickListener(new CallContactClickListener(this,3));

        // The adapter holds this same states list, so a later append only needs
        // notifyDataSetChanged.
        stateAdapter = new StateAdapter(this, states);
        // Assign adapter to ListView
        listView = findViewById(R.id.listView);
        listView.setAdapter(stateAdapter);

        // ListView Item Click Listener
        listView.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // Sends the state's slug as "key" and its display label as "name". The
                    // position indexes states directly because the adapter shows that list.
                    districtIntent = new Intent(PinMainActivity.this, DistrictActivity.class);
                    String key = states.get(position).slug;
                    String name = states.get(position).name;
                    Bundle bundle = new Bundle();
                    bundle.putString("key", key);
                    bundle.putString("name", name);
                    districtIntent.putExtras(bundle);
                    startActivity(districtIntent);
                });

        // With no network only a toast is shown. The list stays empty and nothing in this screen
        // tries again.
        if(AppUtils.isNetworkAvailable(getApplicationContext()))
        {
            loadTask = new PinMainActivity.StateLoadTask();
            loadTask.execute();
        }
        else {
            Toast.makeText(PinMainActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the states off the UI thread and appends them to states. The progress dialog stays
     * up from before the request until the results are handled or the screen is destroyed.
     */
    public final class StateLoadTask extends AsyncTask<Void, Void, Void> {
        // Filled off the main thread; the adapter's list takes them in onPostExecute.
        public final ArrayList<StateItem> rows = new ArrayList<>();
        public ProgressDialog progressDialog;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PinMainActivity.this);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting State Details");
            progressDialog.show();
        }

        @Override
        public final Void doInBackground(Void... arg0) {

            // A null or empty object leaves rows empty, which ends in the "No Data Found" toast.
            JSONObject jsonContentObj = ApiClient.fetchJson("states-india?data=1");
            if(jsonContentObj!=null) {
                try {
                    if(jsonContentObj.length()>0) {
                        JSONArray contentArrayObj = jsonContentObj.getJSONArray("data");
                        int stateCounts = contentArrayObj.length();
                        if(stateCounts>0){
                            for (int i = 0; i<stateCounts; i++) {
                                StateItem state = new StateItem();

                                JSONObject stateChildObject = contentArrayObj.getJSONObject(i);

                                // The label joins name and short_name, so name "Kerala" with
                                // short_name "KL" shows as "Kerala (KL)".
                                String stateName = stateChildObject.getString("name") + " (" + stateChildObject.getString("short_name") + ")";
                                String stateSlug = stateChildObject.getString("slug");
                                state.name = stateName;
                                state.slug = stateSlug;
                                rows.add(state);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed entry ends the loop, but rows parsed before it are kept and
                    // still shown.
                    Log.i("TAG", ""+e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed first, so the dialog closes whether or not any rows came back.
            progressDialog.dismiss();
            states.addAll(rows);
            // Tests the whole list after the append, so the toast appears only when nothing at all
            // has loaded.
            if(states.size()>0)
            {
                stateAdapter.notifyDataSetChanged();
            }
            else
            {
                Toast.makeText(PinMainActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
