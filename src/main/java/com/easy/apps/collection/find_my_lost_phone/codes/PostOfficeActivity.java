/*
 * Shows the post offices for one search and lets the user move to related searches from any row.
 * onCreate reads the "key", "name" and "type" extras into query, placeName and searchType, then
 * sets up the banner, the back button and the header. It then binds an adapter to the empty
 * postOffices list and, if the network is up, starts FetchPostOfficesTask. The task builds the
 * request path from searchType and query, parses the JSON into its own rows list off the main
 * thread, and appends those rows to postOffices in onPostExecute. onClickText turns a tap on a
 * row's district, state, pincode or office name into a new activity with fresh extras.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;

import ads.helpers.AppUtils;

import app.ads.AdManager;
import app.ads.AdPrefs;

import pincode.ApiClient;
import data.PostOffice;
import data.PostOfficeAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.BackClickListener;

public class PostOfficeActivity extends AppCompatActivity
{
    /**
     * Backs postOfficeAdapter, so it must be changed in place rather than replaced, or the list
     * view stops seeing new rows.
     */
    public ArrayList<PostOffice> postOffices;
    public PostOfficeAdapter postOfficeAdapter;
    public ListView listView;
    /**
     * The "key" extra: a pincode for "pin" searches, or an office slug for "post" searches when
     * this class starts itself.
     */
    public String query;
    public String placeName;
    /**
     * The "type" extra. It chooses the request path and where each row's state comes from in
     * doInBackground; this class itself only sends "post" or "pin".
     */
    public String searchType;
    /**
     * Reused for each navigation in onClickText; only the latest Intent is kept.
     */
    public Intent intent;
    public static final int START_VALUE = 0;
    public TextView counterView;
    public RelativeLayout backButton;
    /**
     * The tapped text view's parent is taken as the list row, and the row's adapter position is
     * used as an index into postOffices. The district and state cases always open a new screen.
     * The pincode and office-name cases open one only when the tapped value differs from the
     * current query.
     */
    public void onClickText(View view)
    {
        int position = this.listView.getPositionForView((View)view.getParent());
        switch (view.getId())
        {
            case R.id.textViewDistrict:
                // A district tap passes districtSlug and districtName with no "type" extra.
                this.intent = new Intent(this, com.easy.apps.collection.find_my_lost_phone.codes.PlaceActivity.class);
                String districtKey = this.postOffices.get(position).districtSlug;
                String districtName = this.postOffices.get(position).districtName;
                Bundle districtExtras = new Bundle();
                districtExtras.putString("key", districtKey);
                districtExtras.putString("name", districtName);
                this.intent.putExtras(districtExtras);
                this.startActivity(this.intent);
                break;
            case R.id.textViewPincode:
                Log.v("test", this.postOffices.get(position).pincode);
                // Keeps a tap on this screen's own pincode from stacking an identical screen.
                // Example: with query "110001", tapping pincode "110001" does nothing, while
                // tapping "110002" opens a "pin" search for it.
                if (!this.query.equals(this.postOffices.get(position).pincode)) {
                    this.intent = new Intent(this, com.easy.apps.collection.find_my_lost_phone.codes.PostOfficeActivity.class);
                    String pincodeKey = this.postOffices.get(position).pincode;
                    // A pincode search has no separate display name, so the pincode is used as
                    // both key and header text.
                    String pincodeName = this.postOffices.get(position).pincode;
                    Bundle pincodeExtras = new Bundle();
                    pincodeExtras.putString("key", pincodeKey);
                    pincodeExtras.putString("name", pincodeName);
                    pincodeExtras.putString("type", "pin");
                    this.intent.putExtras(pincodeExtras);
                    this.startActivity(this.intent);
                    break;
                }
                break;
            case R.id.textViewName:
                Log.v("test", this.postOffices.get(position).officeSlug);
                Log.v("test", this.query);
                // officeSlug has the same form that a "post" search sends as its key, so tapping
                // the office this screen was opened for does nothing.
                if (!this.query.equals(this.postOffices.get(position).officeSlug)) {
                    this.intent = new Intent(this, com.easy.apps.collection.find_my_lost_phone.codes.PostOfficeActivity.class);
                    String officeKey = this.postOffices.get(position).officeSlug;
                    String officeName = this.postOffices.get(position).officeName;
                    Bundle officeExtras = new Bundle();
                    officeExtras.putString("key", officeKey);
                    officeExtras.putString("name", officeName);
                    officeExtras.putString("type", "post");
                    this.intent.putExtras(officeExtras);
                    this.startActivity(this.intent);
                    break;
                }
                break;
            case R.id.textViewState:
                // A state tap opens DistrictActivity with the state's slug and name.
                this.intent = new Intent(this, com.easy.apps.collection.find_my_lost_phone.codes.DistrictActivity.class);
                String stateKey = this.postOffices.get(position).stateSlug;
                String stateName = this.postOffices.get(position).stateName;
                Bundle stateExtras = new Bundle();
                stateExtras.putString("key", stateKey);
                stateExtras.putString("name", stateName);
                this.intent.putExtras(stateExtras);
                this.startActivity(this.intent);
                break;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);


        counterView = findViewById(R.id.counter_text);
        AdManager adManager = new AdManager(this);
        LinearLayout bannerContainer = this.findViewById(R.id.banner_container);
        RelativeLayout adView = this.findViewById(R.id.adView);
        adManager.loadBanner(AdPrefs.getGoogleAdId(this, "fb_banner2"), AdPrefs.getGoogleAdId(this, "third_a_banner"), AdPrefs.getGoogleAdId(this, "third_banner"), bannerContainer, adView);
        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this,2));
        Bundle extras = this.getIntent().getExtras();
        // The launching Intent must carry extras; all three strings are read from it without a
        // null check.
        this.query = extras.getString("key");
        this.placeName = extras.getString("name");
        this.searchType = extras.getString("type");
        // The header shows the display name, not the key.
        counterView.setText(this.placeName);
        // The adapter wraps this same list. The task's onPostExecute fills it from the parsed
        // rows and notifies the adapter.
        this.postOffices = new ArrayList<>();
        this.postOfficeAdapter = new PostOfficeAdapter(this, this.postOffices);
        this.listView = this.findViewById(R.id.listView);
        this.listView.setAdapter(this.postOfficeAdapter);
        // Without a network the task never runs, so the list stays empty and only the toast
        // appears.
        if (AppUtils.isNetworkAvailable(getApplicationContext()))
            new FetchPostOfficesTask().execute();
        else
            Toast.makeText(this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs one request per screen. onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs off it.
     */
    public final class FetchPostOfficesTask extends AsyncTask<Void, Void, Void>
    {
        // Filled off the main thread; the adapter's list takes them in onPostExecute.
        public final ArrayList<PostOffice> rows = new ArrayList<>();
        /**
         * Created in onPreExecute and dismissed in onPostExecute, whether or not any rows were
         * found.
         */
        public ProgressDialog progressDialog;
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(PostOfficeActivity.this);
            this.progressDialog.setTitle("Hey Wait Please...");
            this.progressDialog.setMessage("Getting Post Office Details");
            this.progressDialog.show();
        }
        @Override
        public final Void doInBackground(Void ... params) {
            // Example: a "pin" search for "110001" requests "pincode/110001?data=1". A "post"
            // search for "delhi/New_Delhi/Connaught_Place" requests
            // "delhi/New_Delhi/Connaught_Place?data=1".
            String path = "pincode/";
            if (PostOfficeActivity.this.searchType.equals("post"))
                path = "";
            JSONObject jsonObject = ApiClient.fetchJson(path + PostOfficeActivity.this.query + "?data=1");
            // When fetchJson gives null or an empty object, nothing is parsed and rows stays
            // empty, which leads to "No Data Found".
            if (jsonObject != null) {
                try {
                    if (jsonObject.length() > 0) {
                        // A missing "data" array or a missing top-level "state" for a post search
                        // falls to the outer catch, and no rows are added.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        JSONObject stateObject;
                        String stateSlug = "";
                        String stateName = "";
                        // Only post searches take the state from a top-level "state" object. Pin
                        // searches take it from each entry's own "state" object below.
                        if (PostOfficeActivity.this.searchType.equals("post")) {
                            stateObject = jsonObject.getJSONObject("state");
                            stateSlug = stateObject.getString("slug");
                            stateName = stateObject.getString("name");
                        }
                        if (jsonArray.length() > 0) {
                            for (int index = 0; index < jsonArray.length(); index++) {
                                PostOffice postOffice = new PostOffice();
                                JSONObject postOfficeJson = jsonArray.getJSONObject(index);
                                // These fields are read outside the inner try. If any is missing,
                                // the outer catch ends the whole loop, keeping only the rows added
                                // before that entry.
                                String name = postOfficeJson.getString("officename");
                                String pinCode = postOfficeJson.getString("pincode");
                                String districtName = postOfficeJson.getString("districtname");
                                // In pin searches stateSlug and stateName are overwritten for
                                // every entry, so each row carries its own state.
                                if (PostOfficeActivity.this.searchType.equals("pin")) {
                                    JSONObject stateJson = postOfficeJson.getJSONObject("state");
                                    stateSlug = stateJson.getString("slug");
                                    stateName = stateJson.getString("name");
                                }
                                String officeType = postOfficeJson.getString("officetype");
                                String deliveryStatus = postOfficeJson.getString("deliverystatus");
                                String divisionName = postOfficeJson.getString("divisionname");
                                String regionName = postOfficeJson.getString("regionname");
                                String circleName = postOfficeJson.getString("circlename");
                                // If taluk, telephone or either related office is missing, that
                                // office is skipped and the loop goes on with the next one.
                                try {
                                    String taluk = postOfficeJson.getString("taluk");
                                    String telephone = postOfficeJson.getString("telephone");
                                    String relatedSuboffice = postOfficeJson.getString("related_suboffice");
                                    String relatedHeadoffice = postOfficeJson.getString("related_headoffice");
                                    // Fields are set only after all four optional reads succeed,
                                    // so a skipped entry never reaches rows half-filled.
                                    postOffice.officeName = name;
                                    postOffice.pincode = pinCode;
                                    postOffice.districtName = districtName;
                                    postOffice.stateName = stateName;
                                    postOffice.officeType = officeType;
                                    postOffice.deliveryStatus = deliveryStatus;
                                    postOffice.divisionName = divisionName;
                                    postOffice.regionName = regionName;
                                    postOffice.circleName = circleName;
                                    postOffice.taluk = taluk;
                                    postOffice.telephone = telephone;
                                    postOffice.relatedSubOffice = relatedSuboffice;
                                    postOffice.relatedHeadOffice = relatedHeadoffice;
                                    // Example: stateSlug "delhi", district "New Delhi" and office
                                    // "Connaught Place" give "delhi/New Delhi/Connaught Place",
                                    // then "delhi/New_Delhi/Connaught_Place" after every space
                                    // becomes an underscore.
                                    postOffice.officeSlug = stateSlug + "/" + districtName + "/" + name;
                                    postOffice.officeSlug = postOffice.officeSlug.replace(" ", "_");
                                    // Built the same way without the office part. PlaceActivity
                                    // receives it as its key.
                                    postOffice.districtSlug = stateSlug + "/" + districtName;
                                    postOffice.districtSlug = postOffice.districtSlug.replace(" ", "_");
                                    postOffice.stateSlug = stateSlug;
                                    rows.add(postOffice);

                                } catch (JSONException e) {
                                    Log.i("TAG", "" + e.getLocalizedMessage());
                                    continue;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }
            // Results travel through the task's rows list, not the return value.
            return null;
        }
        @Override
        public final void onPostExecute(final Void result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            // The rows are appended on the main thread into the list the adapter wraps. The
            // adapter is notified only when the list has any rows.
            postOffices.addAll(rows);
            if (postOffices.size() > 0)
                postOfficeAdapter.notifyDataSetChanged();
            else
                Toast.makeText(PostOfficeActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
        }
    }
}
