/*
 * Searches post offices by a term, pages through the results as the user scrolls, and opens a post
 * office screen for the tapped row. The term arrives in the intent and can be edited. Each edit,
 * after a one-second pause, starts over at page 1 with a fresh results list and adapter.
 * PincodeSearchTask fetches one page per run and parses it off the main thread. In onPostExecute
 * it moves its rows, next page number and last-page flag into the activity fields. The loading and
 * lastPage fields gate the scroll listener, so one page is asked for at a time and none after the
 * last.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.apps.collection.find_my_lost_phone.R;

import ads.helpers.AppUtils;

import app.ads.AdManager;
import app.ads.AdPrefs;

import app.listeners.SaveContactClickListener;

import pincode.ApiClient;
import pincode.ResultAdapter;
import pincode.ResultItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinSearchActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ResultAdapter resultAdapter;
    public ProgressBar progressBar;
    /**
     * Replaced, not cleared, by initList. A task still holding the old list sees the change and
     * drops its answer.
     */
    public ArrayList<ResultItem> results;
    public ListView listView;
    public EditText searchInput;
    public String searchTerm;
    public RelativeLayout backButton;
    /**
     * Becomes "yes" once a kept response has current_page equal to last_page. The scroll listener
     * then asks for no more pages.
     */
    public String lastPage = "no";
    /**
     * Set when a task starts and cleared only when a kept page brings rows. An empty page leaves
     * it set, so scrolling asks for nothing more until a new search's page brings rows.
     */
    public boolean loading = false;
    /**
     * The page the next request asks for. A task advances it only after a parsed response it
     * keeps.
     */
    public int page = 1;
    /** Schedules the search a second after the last keystroke; cancelled when the screen goes. */
    public Timer timer = new Timer();

    /**
     * Starts one page request for the current searchTerm and page. It does not check loading
     * itself, so callers must gate it. It returns true in every case.
     */
    public final Boolean loadNextPage() {
            if(AppUtils.isNetworkAvailable(getApplicationContext()))
            {
                new PincodeSearchTask().execute();
            }
            else {
                Toast.makeText(PinSearchActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
            }
        return true;
    }

    /**
     * Builds a new results list and a new adapter over it, and sets that adapter on the ListView,
     * which drops the rows shown so far. onCreate must call it before wiring listView's listeners,
     * since listView is first assigned here.
     */
    public final Boolean initList() {
        results = new ArrayList<>();
        resultAdapter = new ResultAdapter(PinSearchActivity.this, results);

        // Assign adapter to ListView
        listView = findViewById(R.id.listViewSearch);
        listView.setAdapter(resultAdapter);
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_search);
        new AdManager(this)
                .loadBanner(
                        AdPrefs.getGoogleAdId(this,"fb_banner2"),
                        AdPrefs.getGoogleAdId(this,"third_a_banner"),
                        AdPrefs.getGoogleAdId(this,"third_banner"),
                        findViewById(R.id.banner_container),
                        findViewById(R.id.adView)
                );

        // Bundle
        Bundle bundle = getIntent().getExtras();
        // getExtras() is read without a null check, so this screen expects an intent that carries
        // "search_term".
        searchTerm = bundle.getString("search_term");

        TextView counterText = findViewById(R.id.counter_text);

        counterText.setText("Search");

        // RelativeLayout
        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);

        // Back button click listener
        backButton.setOnClickListener(new SaveContactClickListener(this,2));

        // EditText
        searchInput = findViewById(R.id.editTextSearch);
        // Assign value from Intent to EditText
        searchInput.setText(searchTerm);

        // Initialize List
        initList();

        // ProgressBar
        progressBar = findViewById(R.id.progressBar);

        // ListView Item Click Listener
        listView.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // The row's key and title go to PostOfficeActivity with type "post". Positions
                    // match results because the current adapter shows that list.
                    Intent postOfficeIntent = new Intent(PinSearchActivity.this, PostOfficeActivity.class);
                    String key = results.get(position).key;
                    String name = results.get(position).title;
                    Bundle extras = new Bundle();
                    extras.putString("key", key);
                    extras.putString("name", name);
                    extras.putString("type", "post");
                    postOfficeIntent.putExtras(extras);
                    startActivity(postOfficeIntent);
                });

        // ListView ScrollListener
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible, no request is running and more pages remain.
                // The test also holds for an empty list (0 + 0 == 0), so a scroll report from an
                // empty list asks for page 1.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !loading && lastPage=="no") {
                    loadNextPage();
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restart the search after a pause in typing
                if (s.length() != 0) {
                    // Only non-empty text schedules a search. Clearing the box leaves any pending
                    // search for the earlier term to run.
                    searchTerm = searchInput.getText().toString();
                    // Cancelling drops the search queued by the previous keystroke. A cancelled
                    // Timer cannot schedule again, so a new one replaces it.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                public void run() {
                                    // The TimerTask runs on the timer's own thread, so the reset
                                    // and the request move to the main thread, where views are
                                    // touched and AsyncTask must be started.
                                    runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Paging resets before initList so the new term
                                                    // starts at page 1 with the gate open. loadNextPage
                                                    // is called directly, which skips the loading check.
                                                    page = 1;
                                                    lastPage = "no";
                                                    initList();
                                                    loadNextPage();
                                                }
                                            });
                                }
                            }, 1000
                                                     /* delay in ms */
                    );
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Drops a search still waiting on its delay and ends the timer's thread.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * One page request. Its fields are taken on the main thread when the task is built, the
     * response is parsed into rows in the background, and onPostExecute applies the result to the
     * activity.
     */
    public final class PincodeSearchTask extends AsyncTask<Void, Void, Void> {
        // Filled off the main thread; the adapter's list takes them in onPostExecute.
        public final ArrayList<ResultItem> rows = new ArrayList<>();
        // The list and page this request is for, taken on the main thread. A new term replaces
        // the list, and the answer for the old one is then dropped in onPostExecute.
        public final ArrayList<ResultItem> list = results;
        /**
         * Copied from page when the task is built. It goes up by one after a parsed response and
         * is written back to page in onPostExecute.
         */
        public int pageNo = page;
        /**
         * Becomes "yes" when this page is the last one. It is copied to lastPage only if the
         * answer is kept.
         */
        public String last = "no";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Closes the scroll gate before the request starts, so later scroll reports don't
            // start a second task.
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... arg0) {
            // With page 2 and term "delhi" this requests "pincode-search?data=1&page=2&q=delhi".
            // The term is encoded, so "a & b" is sent as "a%20%26%20b".
            JSONObject jsonContentObj = ApiClient.fetchJson("pincode-search?data=1&page="+pageNo+"&q="+Uri.encode(searchTerm));
            if(jsonContentObj!=null) {
                try {
                    if(jsonContentObj.length()>0) {
                        JSONObject contentDataObject = jsonContentObj.getJSONObject("data");
                        JSONArray contentArrayObj = contentDataObject.getJSONArray("data");
                        // Both values are compared as strings, so current_page 3 with last_page 3
                        // gives "3" equals "3" and marks the end.
                        if(contentDataObject.getString("current_page").equals(contentDataObject.getString("last_page"))){
                            last = "yes";
                        }
                        int postOfficeCounts = contentArrayObj.length();
                        if(postOfficeCounts>0){
                            for (int i = 0; i<postOfficeCounts; i++) {

                                JSONObject office = contentArrayObj.getJSONObject(i);

                                String title = office.getString("officename");
                                String districtName = office.getString("districtname");
                                String pincode = office.getString("pincode");
                                JSONObject state = office.getJSONObject("state");
                                String slug = state.getString("slug");

                                ResultItem result = new ResultItem();
                                result.title = title + " - " + pincode;
                                // With officename "Main Road", districtname "North East", pincode
                                // "123456" and state slug "abc", the title is "Main Road - 123456"
                                // and the key is "abc/North_East/Main_Road".
                                result.key = (slug + "/" + districtName + "/" + title).replace(" ", "_");

                                rows.add(result);
                            }
                        }
                        // Reached only when the data object and array parsed. A JSONException
                        // skips it, so the same page is asked for next time.
                        pageNo++;
                    }
                } catch (JSONException e) {
                    // A bad entry stops the loop, but rows parsed before it are still applied.
                    Log.i("TAG", ""+e.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (list != results) return;
            progressBar.setVisibility(View.GONE);
            if (rows.size() > 0) loading = false;
            lastPage = last;
            page = pageNo;
            results.addAll(rows);
            // Checks the whole list, so the toast shows only when this search has found nothing at
            // all.
            if(results.size()>0)
            {
                resultAdapter.notifyDataSetChanged();
            }
            else
            {
                Toast.makeText(PinSearchActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
