/*
 * Lists the post offices of one district, given by the "key" and "name" extras. It loads them a
 * page at a time as the list is scrolled to its end, and opens the post office screen for a tapped
 * row through the ad manager. The scroll listener starts a PostOfficeLoadTask when the last row
 * shows, no load is running and lastPage is "no". The task shows a progress dialog and fetches and
 * parses the page in the background. It also advances page there and sets lastPage and loading.
 * onPostExecute appends its rows to postOffices and refreshes the adapter.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;

import ads.helpers.AppUtils;

import app.ads.AdManager;
import app.ads.AdPrefs;

import handlers.FinishClickListener;

import pincode.ApiClient;
import pincode.ResultAdapter;
import pincode.ResultItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ResultAdapter postOfficeAdapter;
    /**
     * Used both as the request path and as the prefix of each row's key.
     */
    public String districtKey;
    public Intent postOfficeIntent;
    public ArrayList<ResultItem> postOffices;
    public ListView listView;
    public TextView counterText;
    public RelativeLayout backButton;
    public AdManager adManager;
    /**
     * Becomes "yes" once a page reports current_page equal to last_page. No scroll load starts
     * after that.
     */
    public String lastPage = "no";
    /**
     * Set true when a task starts and false once a page yields a row, so an empty page stops
     * further loads.
     */
    public boolean loading = false;
    /**
     * Starts empty, which selects the request without an s= parameter.
     */
    public String searchTerm = "";
    public int page = 1;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district);
        // Kept in a field because the click listener later opens screens through it. An
        // interstitial is loaded here as well as the banner.
        adManager = new AdManager(this);
        adManager.loadBanner(
                AdPrefs.getGoogleAdId(this,"fb_banner2"),
                AdPrefs.getGoogleAdId(this,"third_a_banner"),
                AdPrefs.getGoogleAdId(this,"third_banner"),
                findViewById(R.id.banner_container),
                findViewById(R.id.adView)
        );
        adManager.loadInterstitial(
                AdPrefs.getGoogleAdId(this,"fb_interstitial2"),
                AdPrefs.getGoogleAdId(this,"third_a_interstitial"),
                AdPrefs.getGoogleAdId(this,"third_interstitial")
        );

        counterText = findViewById(R.id.counter_text);

        // RelativeLayout
        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new FinishClickListener(this,1));

        // Retrieve Bundle data passed from Previous Activity
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the intent must carry "key" and "name".
        districtKey = bundle.getString("key");
        String districtName = bundle.getString("name");

        counterText.setText(districtName);

        postOffices = new ArrayList<>();
        postOfficeAdapter = new ResultAdapter(PlaceActivity.this, postOffices);

        // Assign adapter to ListView
        listView = findViewById(R.id.listView);
        listView.setAdapter(postOfficeAdapter);

        // ListView Item Click Listener
        listView.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // The row's key and title go to PostOfficeActivity with type "post". The
                    // intent is handed to adManager to start instead of going to startActivity.
                    postOfficeIntent = new Intent(PlaceActivity.this, PostOfficeActivity.class);
                    String key = postOffices.get(position).key;
                    String name = postOffices.get(position).title;
                    Bundle extras = new Bundle();
                    extras.putString("key", key);
                    extras.putString("name", name);
                    extras.putString("type", "post");
                    postOfficeIntent.putExtras(extras);
                    adManager.startActivityWithAd(postOfficeIntent);
                });

        // ListView ScrollListener
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Also true for an empty list (0 + 0 == 0), so a scroll report from the empty list
                // requests the first page.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !loading && lastPage=="no") {
                    // Without a network only a toast is shown. The next scroll report that passes
                    // the test tries again, since loading was not set.
                    if(AppUtils.isNetworkAvailable(getApplicationContext()))
                    {
                        new PostOfficeLoadTask().execute();
                    }
                    else {
                        Toast.makeText(PlaceActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    public final class PostOfficeLoadTask extends AsyncTask<Void, Void, Void> {
        // Filled off the main thread; the adapter's list takes them in onPostExecute.
        public final ArrayList<ResultItem> rows = new ArrayList<>();
        public ProgressDialog progressDialog;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Closes the scroll gate before the dialog shows, so repeated scroll reports start no
            // second task.
            loading = true;
            progressDialog = new ProgressDialog(PlaceActivity.this);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting Post Offices");
            progressDialog.show();
        }

        @Override
        public final Void doInBackground(Void... arg0) {
            JSONObject jsonContentObj;
            Log.v("test", searchTerm);
            // With key K, page 2 and no term the request is "K?data=1&page=2". A term adds "&s="
            // followed by the term as given.
            if(searchTerm!="") {
                jsonContentObj = ApiClient.fetchJson(districtKey+"?data=1&page="+page+"&s="+searchTerm);
            } else {
                jsonContentObj = ApiClient.fetchJson(districtKey+"?data=1&page="+page);
            }
            if(jsonContentObj!=null) {
                try {
                    if(jsonContentObj.length()>0) {
                        JSONObject contentDataObject = jsonContentObj.getJSONObject("data");
                        JSONArray contentArrayObj = contentDataObject.getJSONArray("data");
                        Log.v("test", contentDataObject.getString("current_page"));
                        Log.v("test", contentDataObject.getString("last_page"));
                        Log.v("test", lastPage);
                        // Compared as strings, so current_page 4 and last_page 4 give "4" equals
                        // "4". lastPage becomes "yes" while this page's rows are still read.
                        if(contentDataObject.getString("current_page").equals(contentDataObject.getString("last_page"))){
                            lastPage = "yes";
                        }
                        int postOfficeCounts = contentArrayObj.length();
                        if(postOfficeCounts>0){
                            for (int i = 0; i<postOfficeCounts; i++) {

                                JSONObject office = contentArrayObj.getJSONObject(i);

                                String title = office.getString("officename");
                                String pincode = office.getString("pincode");

                                ResultItem postOffice = new ResultItem();
                                postOffice.title = title + " - " + pincode;
                                // The whole path has its spaces turned into underscores. Title
                                // "Main Road" under key K gives "K/Main_Road", with any spaces in
                                // K also replaced.
                                postOffice.key = (districtKey + "/" + title).replace(" ", "_");

                                rows.add(postOffice);

                                // Cleared on each row, so a page with at least one row reopens the
                                // gate, while an empty page leaves it closed.
                                loading = false;
                            }
                        }
                        // Advanced only after the data object and array parse, so a failed or
                        // empty response asks for the same page on the next load.
                        page++;
                    }
                } catch (JSONException e) {
                    // A bad entry ends the loop, but rows read before it are still appended.
                    Log.i("TAG", ""+e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog closes whether or not any rows came back.
            progressDialog.dismiss();
            postOffices.addAll(rows);
            // Tests the whole list, so the toast appears only when no page has brought anything.
            if(postOffices.size()>0)
            {
                postOfficeAdapter.notifyDataSetChanged();
            }
            else
            {
                Toast.makeText(PlaceActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
