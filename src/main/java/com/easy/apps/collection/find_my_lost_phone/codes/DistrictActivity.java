/*
 * Lists the districts of one state and opens a place list for the district that is tapped.
 * onCreate reads the state's URL key and name from the extras, shows the name as the title and,
 * only when a network is available, runs LoadDistrictsTask. The task fetches JSON from the key
 * plus "?data=1" off the main thread, turns each entry into a District whose URL joins the state
 * slug and district name, and hands the rows to the adapter's list on the main thread. onDestroy
 * cancels a running task and closes its dialog.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;

import app.ads.AdManager;
import app.ads.AdPrefs;

import ads.helpers.AppUtils;

import app.listeners.ToolsClickListener;

import pincode.ApiClient;
import codeutils.District;
import codeutils.DistrictAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictActivity extends AppCompatActivity
{
    public static final int defaultFlag = 0;
    public RelativeLayout backLayout;
    public TextView counterText;
    public String baseUrl;
    /**
     * The same list object the adapter was built with, so rows added here appear after
     * notifyDataSetChanged.
     */
    public ArrayList<District> districts;
    public DistrictAdapter adapter;
    public ListView listView;
    public Intent placeIntent;
    /**
     * Stays null when there was no network in onCreate, which is why onDestroy checks it.
     */
    public LoadDistrictsTask loadTask;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // A load still running is cancelled with its dialog, so it never dismisses the dialog
        // after this window has gone or keeps this finished screen.
        if (loadTask != null) {
            loadTask.cancel(true);
            // The dialog is never null here, because execute() runs onPreExecute on the main
            // thread before loadTask can be seen by onDestroy.
            loadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district);
        AdManager adHelper = new AdManager(this);
        adHelper.loadBanner(AdPrefs.getGoogleAdId(this,"fb_banner2"),AdPrefs.getGoogleAdId(this,"third_a_banner"),AdPrefs.getGoogleAdId(this,"third_banner"),
                findViewById(R.id.banner_container),findViewById(R.id.adView));
        counterText = findViewById(R.id.counter_text);
        backLayout = findViewById(R.id.imgBack);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new ToolsClickListener(this,3));
        // The incoming extras are expected to carry "key" and "name", the same pair this screen
        // passes on to PlaceActivity.
        Bundle bundle = getIntent().getExtras();
        bundle.getInt("id");
        baseUrl= bundle.getString("key");
        String name= bundle.getString("name");
        counterText.setText(name);
        districts = new ArrayList<>();
        adapter = new DistrictAdapter(this, districts);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                placeIntent = new Intent(DistrictActivity.this, PlaceActivity.class);
                // position indexes districts directly, which works because the adapter shows that
                // same list in the same order.
                String districtKey=districts.get(position).districtUrl;
                String districtName=districts.get(position).districtName;
                Bundle bundle = new Bundle();
                // The district URL becomes the next screen's "key", one level deeper than the
                // state key this screen received.
                bundle.putString("key", districtKey);
                bundle.putString("name", districtName);
                placeIntent.putExtras(bundle);
                startActivity(placeIntent);
            }
        });
        // Without a network no task is created, so no dialog appears and the list stays empty.
        if(AppUtils.isNetworkAvailable(getApplicationContext()))
        {
            loadTask = new LoadDistrictsTask();
            loadTask.execute();
        } else {
            Toast.makeText(this,"Internet Connection Not Available",Toast.LENGTH_LONG).show();
        }

    }
    public class LoadDistrictsTask extends AsyncTask<Void, Void, Void> {
        // Filled off the main thread; the adapter's list takes them in onPostExecute.
        public final ArrayList<District> rows = new ArrayList<>();
        public ProgressDialog progressDialog;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            progressDialog = new ProgressDialog(DistrictActivity.this);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting District Details");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // A null result from the fetch leaves rows empty, which later shows "No Data Found".
            JSONObject jsonObject = ApiClient.fetchJson(baseUrl+"?data=1");
            if (jsonObject != null) {
                try {
                    // An empty object has neither "data" nor "state", so it is skipped instead of
                    // failing the lookups below.
                    if (jsonObject.length() > 0) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        JSONObject stateObject=jsonObject.getJSONObject("state");
                        // The state slug is read once and put in front of every district in this
                        // response.
                        String state=stateObject.getString("slug");
                        int lenArray = array.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {
                                JSONObject innerObject = array.getJSONObject(jIndex);
                                String districtName = innerObject.getString("districtname");
                                District district = new District();
                                district.districtName = districtName;
                                String districtUrl= state+"/"+districtName ;
                                // Every space in the whole path becomes an underscore. Example:
                                // slug "goa" and district name "North Goa" give "goa/North Goa",
                                // then "goa/North_Goa".
                                district.districtUrl = districtUrl.replace(" ","_");
                                rows.add(district);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            districts.addAll(rows);
                // The list starts empty and is filled only here, so a size of zero means the fetch
                // gave no rows.
                if (districts.size() > 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(DistrictActivity.this,
                            "No Data Found", Toast.LENGTH_LONG).show();
                }
        }
    }
}
