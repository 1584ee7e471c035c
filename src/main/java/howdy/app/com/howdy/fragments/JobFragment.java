/*
 * Shows a paged job list in a RecyclerView, filled by Volley GET requests whose URLs come from
 * HowdyUtils and the login session, plus a search dialog that filters by title and by a place
 * geocoded to coordinates. loadjob is the one load path: view creation, each resume,
 * pull-to-refresh, scrolling near the end and the dialog's search button all call it, and it
 * stores the module id and type it was given so later calls reuse them. Its response handler
 * appends rows to thirdList, which the adapter reads, while isLoadMoreRunning and
 * isLoadMoreCompleted decide whether another page may be requested. The search title, place text
 * and coordinates are static fields, so every instance of the fragment sees the same values. After
 * the view is built, organization() stores an organization JSON object in CommonUtils, and the
 * nested adapter feeds Google Places suggestions to the location field.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobFragment extends Fragment {

    /**
     * Written once per row while a response is parsed, so after a load they hold the values of the
     * last row read.
     */
    public String title, description, category_id, sub_category_id, module_name;
    /**
     * A moduleid of "0" selects the all-jobs URL with module type "all"; any other id selects the
     * JobList URL for that module. flag is set to "job" at the start of every load and then to
     * each row's own flag value.
     */
    public String flag, moduletype, moduleid = "0", user_id;
    public String start_date, end_date, grouptype;
    private RecyclerView recyclerView;
    DynamicListAdapter mDynamicListAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    FrameLayout rootmaintopicLayout;
    View jobs, finalfulllistcommunity;
    ShimmerFrameLayout shimmerFrameLayout;
    CardView card_viewJob;
    /**
     * Rows shown by the adapter. A first-page response clears it and later pages append to it;
     * callers that start a fresh load also swap in a new empty list first.
     */
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    String getfeeds_url;
    Layout app_main;
    boolean first = false;
    private Context contexT;
    /**
     * Set to 1 by the search icon and never set back in this class, so it only marks that search
     * mode has been entered.
     */
    int search = 0;
    String key_search = "", experiences;
    int key;
    String[] itemsWeek;
    LinearLayout linearlayoutsearch;
    /**
     * isLoadMoreRunning blocks a second page request while one is in flight; isLoadMoreCompleted
     * stops paging until the next first-page response resets it.
     */
    private boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;
    int maxCount;
    /**
     * Static, so the last search's place text, title and coordinates outlive the dialog and stay
     * in use for every later load until a new search replaces them.
     */
    public static String strlocation = "",job_title,latForVol,longForVol;
    private int listsizejob;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.community_activity, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_list);
        rootView.findViewById(R.id.rlyout_top).setVisibility(View.GONE);
        rootmaintopicLayout = (FrameLayout) rootView.findViewById(R.id.rootmaintopicLayout);
        finalfulllistcommunity = rootView.findViewById(R.id.communitylist);
        shimmerFrameLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        card_viewJob = (CardView) rootView.findViewById(R.id.card_viewJob);
        card_viewJob.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
        shimmerFrameLayout.setVisibility(View.VISIBLE); shimmerFrameLayout.startShimmer();
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        // Partner id 0 hides the activity's bottom navigation; any other partner id shows it.
        if(CommonUtils.partner_id==0){
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
        }else{
            MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);
        }

        // Checked before the arguments are read, so it sees the field's current value: "0" on a
        // fresh instance, or the id stored by an earlier load if the view is rebuilt.
        if(moduleid.equals("0")){
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
        }

        MainActivity.location.setVisibility(View.GONE);
        MainActivity.city.setVisibility(View.GONE);

        // Without arguments getArguments() returns null and the catch keeps the previous values. A
        // bundle without "moduleid" sets it to null, which the null checks below turn into "0"
        // with type "all".
        try {
            moduleid = getArguments().getString("moduleid");
            moduletype = getArguments().getString("moduletype");

        } catch (Exception e) {
            e.printStackTrace();
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A fresh list is swapped in here; the adapter still holds the old one until the
                // response hands the new list over.
                thirdList = new ArrayList<>();
                mSwipeRefreshLayout.setRefreshing(true);
                if (moduleid != null && !moduleid.equals("0")){
                    loadjob(0, "job", moduleid, moduletype);
                }
                else{
                    moduleid = "0";
                    loadjob(0,  "job", moduleid, "all");
                }
            }
        });
        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);

        // Posted so it runs after the layout pass, leaving the refresh spinner off when the screen
        // first appears.
        mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadjob reads the session through contexT, so no load may start before this line.
        contexT = getActivity();
        mDynamicListAdapter = new DynamicListAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mDynamicListAdapter);

        // The same choice of ids is made by the refresh listener and onResume: a real module id
        // loads that module with its type, anything else loads every job with type "all".
        if (moduleid != null && !moduleid.equals("0")) {
            loadjob(0, "job", moduleid, moduletype);
        }
        else {
            moduleid = "0";
            loadjob(0, "job", moduleid, "all");
        }
        organization();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The offset for the next page is the count of rows already in the adapter,
                // placeholder rows included. Example: 15 rows loaded, so total is 15 and a page is
                // requested once the last visible position reaches 11, asking to skip 15.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();

                int total = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Load the next page once the list is scrolled near its end
                    if (lastVisible >= total - 4 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        // Set before the request so later idle scroll events don't send the same
                        // page again. It is cleared after a response that carries a "data"
                        // array, a body that cannot be read, or an error.
                        isLoadMoreRunning = true;
                        // Both branches make the same call; the partner id only changes the filter
                        // that loadjob builds.
                        if(CommonUtils.partner_id==0){
                            loadjob(totalItemCount, "job", moduleid, moduletype);
                        }
                        else{
                            loadjob(totalItemCount, "job", moduleid, moduletype);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The first tap puts the fragment into search mode for good and opens the search dialog.
        MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = 1;
                groupsearchlayout();
            }
        });

    }

    /**
     * Stores its arguments in the fields first, so the scroll listener and refresh reuse the
     * module id and type of the last load. totalItemCount is the row offset: 0 means a first page
     * that replaces the list, anything larger appends a page.
     */
    private void loadjob(int totalItemCount, String flag, String moduleid, String moduletype) {
        this.moduleid = moduleid;
        this.moduletype = moduletype;
        this.flag = flag;
        String filtr= "";
        // Partners get a page of 15 rows ordered by id descending and limited to their subdomain
        // and partner id; others get a plain page of 15. Both add the company id and the company
        // position from the session.
        if (CommonUtils.partner_id != 0) {
            filtr = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" "+totalItemCount+"\"}" +
                    "&where={\"subdomain\":"+LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":"+ LoginSessionManagement.getDomainID(contexT)+"}" +
                    "&com_id="+ LoginSessionManagement.getCompany_id(contexT)+"&rec_com="+ LoginSessionManagement.getPositionofCompany(contexT);
        } else {
            filtr = "{\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}" +
                    "&com_id="+ LoginSessionManagement.getCompany_id(contexT)+"&rec_com="+ LoginSessionManagement.getPositionofCompany(contexT);
        }
        // The flag argument is overwritten here, so every URL below is built with "job".
        this.flag = "job";
        // search stays 1 once the search icon has been tapped. From then on, while a title or a
        // location is set, refreshes, resumes and page loads all build a search URL, which always
        // asks for the first 10 rows. Title plus location wins over title only, which wins over
        // location only. With both empty, the plain list URL below is built.
        if(search == 1 && !(key_search.equals("") && strlocation.equals(""))) {
            if (!strlocation.equals("") && !key_search.equals("") ) {
                getfeeds_url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag,
                        moduleid, moduletype) + "&filter={limit:10,skip:0}&search={\"latitude\":" + latForVol + ",\"longitude\":" + longForVol + ",\"title\":\"" + key_search + "\"}";
                Log.e("getjoburl", getfeeds_url);
            }
            else if(!key_search.equals("")){
                getfeeds_url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag,
                        moduleid, moduletype) + "&filter={limit:10,skip:0}&search={\"title\":\"" + key_search+"\"}";
                Log.e("getjoburl", getfeeds_url);
            }
            else if(!strlocation.equals("")){
                getfeeds_url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag,
                        moduleid, moduletype) + "&filter={limit:10,skip:0}&search={\"latitude\":" + latForVol + ",\"longitude\":" + longForVol + "}";
                Log.e("getjoburl", getfeeds_url);
            }
        }else {
            // Without search terms, module "0" uses the community list URL and any other module
            // uses the jobs URL, each followed by the page filter.
            if (moduleid.equals("0")) {
                getfeeds_url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag,
                        moduleid, moduletype) + "&filter=" + filtr;
            } else {
                getfeeds_url = HowdyUtils.JobList(LoginSessionManagement.getAccessToken(contexT), "jobs", moduleid, moduletype)
                        + "&filter=" + filtr;
            }
        }
        Log.e("getjoburl", getfeeds_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getfeeds_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The shimmer placeholder and the swipe spinner are stopped for every
                        // response, readable or not.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null){
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }

                        // Only a first-page response (offset 0) clears the list and lets paging
                        // run again; later pages append to it.
                        if (totalItemCount == 0) {
                            thirdList.clear();
                            isLoadMoreCompleted = false;
                        }
                        // A body starting with "<HTML>" is treated as an unreadable reply and only
                        // raises the internet toast; the list and adapter are left as they are.
                        if (response != null && !response.startsWith("<HTML>")){
                            Log.e("onResponse--feeds", response);
                            try {
                                TopicListObject topicListObject;
                                JSONObject jsonObj = new JSONObject(response);
                                // The reply carries an "error" object whose code 0 means success;
                                // any other code falls through to the single placeholder row
                                // further down.
                                JSONObject metaJsonObject = jsonObj.getJSONObject("error");
                                if (metaJsonObject.getInt("code") == 0) {
                                    String feedsStatus = metaJsonObject.getString("message");
                                    // A "No record Found." message adds a placeholder row only for
                                    // a first-page load; during a page load nothing is added, so
                                    // the rows already shown stay alone.
                                    if (feedsStatus.equalsIgnoreCase("No record Found.") && !isLoadMoreRunning) {
                                        topicListObject = new TopicListObject("No Message found", "error", moduleid,
                                                "1", 2, jsonObj, moduletype);
                                        thirdList.add(topicListObject);
                                        topicListObject.setrecruiter(moduletype);
                                    } else {
                                        // The server's total row count, kept to stop paging once
                                        // the offset reaches it.
                                        maxCount = jsonObj.getJSONObject("_metadata").getInt("total");
                                        Log.e("currentpage", String.valueOf(jsonObj.getJSONObject("_metadata").getInt("current_page")));
                                        Log.e("last_page", String.valueOf(jsonObj.getJSONObject("_metadata").getInt("last_page")));
                                        Log.e("tovalue", String.valueOf(jsonObj.getJSONObject("_metadata").getInt("to")));
                                        Log.e("maxcount", String.valueOf(maxCount));
                                        if (jsonObj.has("data")) {
                                            JSONArray feedsArray = jsonObj.getJSONArray("data");
                                            Log.e("data", String.valueOf(feedsArray));
                                            // A page with fewer than 14 rows is taken as the last
                                            // one. Example: a full page of 15 keeps paging open,
                                            // while 13 closes it. Search URLs ask for only 10
                                            // rows, so each search page closes paging.
                                            if (feedsArray.length() < 14) {
                                                isLoadMoreCompleted = true;
                                            }

                                            for (int i = 0; i < feedsArray.length(); i++) {
                                                Log.e("datalengthjob", String.valueOf(feedsArray.length()));
                                                JSONObject alldatajson = feedsArray.getJSONObject(i);
                                                // Every key is read with getString or getInt, which
                                                // throw when it is missing, so a row without one
                                                // ends the loop through the catch below; rows added
                                                // before it stay in the list.
                                                title = alldatajson.getString("title");
                                                description = alldatajson.getString("address");
                                                // These three values are thrown away, so the calls
                                                // only enforce that the keys exist.
                                                alldatajson.getString("category_id");
                                                alldatajson.getString("sub_category_id");
                                                alldatajson.getString("module_name");
                                                user_id = alldatajson.getString("user_id");
                                                // Overwrites the fragment's flag with the row's
                                                // value; the next loadjob sets it back to "job".
                                                JobFragment.this.flag = alldatajson.getString("flag");
                                                Log.e(" start_date", title);
                                                String moduleId = alldatajson.getString("module_id");
                                                // The row's "id" is passed to TopicListObject as its
                                                // fifth argument.
                                                int partner_id = alldatajson.getInt("id");
                                                topicListObject = new TopicListObject(description, title, user_id, moduleId, partner_id,
                                                        alldatajson, moduletype);
                                                thirdList.add(topicListObject);
                                                mDynamicListAdapter.setThirdList(thirdList, getContext());
                                                topicListObject.setrecruiter(moduletype);
                                                listsizejob = thirdList.size();
                                            }
                                            // An empty "data" array on a first page adds the
                                            // placeholder row; the recruiter setting on it is
                                            // applied only when the partner id is 65.
                                            if (feedsArray.length() == 0) {
                                                if (!isLoadMoreRunning) {
                                                    topicListObject = new TopicListObject("No Message found", "error", moduleid,
                                                            "1", 2, jsonObj, moduletype);
                                                    thirdList.add(topicListObject);
                                                    mDynamicListAdapter.setThirdList(thirdList, getContext());
                                                    if(CommonUtils.partner_id == 65) {
                                                        topicListObject.setrecruiter(moduletype);
                                                    }
                                                }
                                            }

                                            // Cleared only on this path, which is reached when the
                                            // reply has a "data" array.
                                            isLoadMoreRunning = false;
                                            // Compares the offset of this request with the server
                                            // total. Example: total 30 and a request that skipped
                                            // 30 rows closes paging even if rows came back.
                                            if (totalItemCount >= maxCount) {
                                                isLoadMoreCompleted = true;
                                            }
                                        }
                                    }
                                } else {
                                    // A non-zero code appends the placeholder row on first pages
                                    // and page loads alike, and reattaches the adapter to the
                                    // RecyclerView.
                                    topicListObject = new TopicListObject("No Message found", "error", moduleid,
                                            "1", 2, jsonObj, moduletype);
                                    thirdList.add(topicListObject);
                                    Log.e("thirdlistempty", String.valueOf(thirdList));
                                    mDynamicListAdapter.setThirdList(thirdList, getContext());
                                    recyclerView.setAdapter(mDynamicListAdapter);
                                    topicListObject.setrecruiter(moduletype);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                isLoadMoreRunning = false;
                            }
                            // Runs after every readable reply, successful or not, so the adapter
                            // always ends up holding the current list.
                            mDynamicListAdapter.setThirdList(thirdList, getContext());
                            mDynamicListAdapter.update(thirdList, contexT, 3);
                            mDynamicListAdapter.notifyDataSetChanged();
                        }
                        else{
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors stop the swipe spinner and the shimmer and show the internet toast; the
                // list is left unchanged.
                if (error != null) {
                    if (mSwipeRefreshLayout != null)
                        mSwipeRefreshLayout.setRefreshing(false);
                }
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                isLoadMoreRunning = false;
                CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                first = true;
            }
        });

        // Each request waits up to 30 seconds and is never retried, and its reply is not stored in
        // the Volley cache.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Loads share the application-wide queue instead of building one per call.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        // Volley keys a GET request's cache entry by its URL, so this drops any earlier stored
        // reply for the same URL.
        Cache cache = requestQueue.getCache();
        cache.remove(getfeeds_url);

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible", "ClassAdinFragment ");
        super.onAttachFragment(childFragment);
    }

    public void groupsearchlayout() {
        // Builds the search dialog: a title field, a hidden expertise spinner, an experience
        // spinner filled from itemsWeek and a location field with place suggestions.
        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        LayoutInflater inflater = LayoutInflater.from(contexT);
        View dialogView = inflater.inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = (Button) dialogView.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchcontent = (EditText) dialogView.findViewById(R.id.keywordsearchh);
        SingleSpinnerSearch searchMultiSpinner = (SingleSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnercategory);
        final SingleSpinnerSearch searchMultiSpinner_expertise = (SingleSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnerexpertise);
        searchMultiSpinner_expertise.setVisibility(View.GONE);
        Spinner experience = (Spinner) dialogView.findViewById(R.id.experience);
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
        Button close = (Button) dialogView.findViewById(R.id.close);
        // Must be filled before spinner_multi_terms, which builds the spinner's adapter from this
        // array.
        itemsWeek = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10+"};
        keywordsearchcontent.setHint(getString(R.string.title));
        spinner_multi_terms(experience);

        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the title field has focus, its parent is told not to intercept touches so the text
        // can scroll inside the dialog; a scroll action hands events back to the parent.
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keywordsearchcontent.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });
        // Closing hides the search panel and dismisses the dialog without changing any search
        // field or loading anything.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearlayoutsearch.setVisibility(View.GONE);
                dialogBuilder.dismiss();

            }
        });
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both terms are stored before anything else, so they take effect for every later
                // load even when this click sends no request.
                strlocation = location_addressatv.getText().toString().trim();
                key_search = keywordsearchcontent.getText().toString().trim();
                searchcontentgroupdata.setEnabled(false);
                linearlayoutsearch.setVisibility(View.GONE);

                // Title plus place: the place text is geocoded to its best single match, the
                // coordinates are kept in the static fields and in the session, and a first page
                // is requested. With no match nothing is loaded here, and later loads still build
                // a search URL with whatever coordinates the static fields already hold.
                if(!keywordsearchcontent.getText().toString().equals("") && !strlocation.equals("")) {
                    strlocation = location_addressatv.getText().toString().trim();
                    job_title=keywordsearchcontent.getText().toString();
                    try {

                        Geocoder coder = new Geocoder(contexT);
                        List<Address> locationAddress = coder.getFromLocationName(location_addressatv.getText().toString(), 1);
                        if (!locationAddress.isEmpty()) {
                            latForVol = String.valueOf(locationAddress.get(0).getLatitude());
                            longForVol = String.valueOf(locationAddress.get(0).getLongitude());
                            Log.e("Lat", latForVol);
                            Log.e("Long", longForVol);
                            Log.e("Location", location_addressatv.getText().toString());
                            // The latitude and longitude are written to the session through
                            // separate calls, and printOtpSessionData runs after each write.
                            LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                            LoginSessionManagement.printOtpSessionData(contexT);
                            LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                            LoginSessionManagement.printOtpSessionData(contexT);
                            thirdList = new ArrayList<>();
                            loadjob(0, "job", moduleid, "all");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if(!strlocation.equals("") ){
                    strlocation = location_addressatv.getText().toString().trim();
                    job_title=keywordsearchcontent.getText().toString();
                    try {
                        Geocoder coder = new Geocoder(contexT);
                        List<Address> locationAddress = coder.getFromLocationName(location_addressatv.getText().toString(), 1);
                        if (!locationAddress.isEmpty()) {
                            latForVol = String.valueOf(locationAddress.get(0).getLatitude());
                            longForVol = String.valueOf(locationAddress.get(0).getLongitude());
                            Log.e("Lat", latForVol);
                            Log.e("Long", longForVol);
                            Log.e("Location", location_addressatv.getText().toString());
                            LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                            LoginSessionManagement.printOtpSessionData(contexT);
                            LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                            LoginSessionManagement.printOtpSessionData(contexT);
                            thirdList = new ArrayList<>();
                            loadjob(0, "job", moduleid, "all");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if(!key_search.equals("")){
                    thirdList = new ArrayList<>();
                    loadjob(0, "job", moduleid, "all");
                }

                // The keyboard is hidden and the dialog closed on every search tap, whether or not
                // a request was sent.
                CommonUtils.hideKeyPad(contexT);
                dialogBuilder.dismiss();
            }
        });

        dialogBuilder.setView(dialogView);
        dialogBuilder.show();

    }

    /**
     * Returns the place descriptions that Google Places Autocomplete suggests for the input. This
     * is a blocking HTTP call; the adapter below calls it from performFiltering, which Filter runs
     * on a worker thread. A URL or I/O error returns an empty list. A JSON error before
     * "predictions" is read also gives an empty list, while one inside the loop returns the rows
     * read so far.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = new ArrayList<>();
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            // The typed text is URL-encoded as UTF-8 before being added as the input parameter.
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + "/autocomplete" + "/json");
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            // Reads the whole reply in chunks of up to 1024 characters before any parsing starts.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // Runs on the early returns as well, so the connection is released on every path.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
// Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
// Extract the Place descriptions from the results
            resultList = new ArrayList(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }
        return resultList;
    }

    private void spinner_multi_terms(final Spinner experience) {
        // The spinner shows the ten choices from itemsWeek, "1" to "10+".
        experience.setAdapter(new ArrayAdapter(contexT, android.R.layout.simple_spinner_item, itemsWeek));
        Log.e("itemfffs", String.valueOf(itemsWeek.length));
        experience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen entry's text, such as "10+", as a string.
                experiences = String.valueOf(experience.getItemAtPosition(i));
                Log.e("edt_txt_seatsadapt", String.valueOf(experiences));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Fetches organization data with the session's access token and replaces
     * CommonUtils.organizationobject with the parsed reply. A reply that is not valid JSON, or a
     * failed request, leaves the earlier object in place.
     */
    public void organization() {
        String url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(contexT));
        Log.e("topic add", url);

        StringRequest postGroup = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("group_pay_res", String.valueOf(response));
                            try {

                                CommonUtils.organizationobject = new JSONObject(response);
                                Log.e("organizationobject",String.valueOf(CommonUtils.organizationobject));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error",String.valueOf(error));
                        }

                    }
                }) {

            // Volley sends getParams only as the body of POST and PUT requests, so this empty map
            // is never sent for this GET.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Log.e("addtopicparams", String.valueOf(params));
                return params;

            }

            // An empty map adds no headers beyond Volley's own.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postGroup);

        // Drops any cached reply for this URL, which Volley uses as the cache key of a GET
        // request.
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    @Override
    public void onResume() {
        // Every resume swaps in a fresh list and requests the first page again, with the same
        // module choice as the refresh listener.
        thirdList = new ArrayList<>();
        if (moduleid != null && !moduleid.equals("0")) {
            loadjob(0, "job", moduleid, moduletype);}
        else {
            moduleid = "0";
            loadjob(0,  "job", moduleid, "all");
        }
        super.onResume();
    }

    /**
     * Supplies the location field's suggestions from its own resultList instead of the
     * ArrayAdapter's storage, so getCount and getItem read only that list. The filter fetches
     * suggestions through autocomplete() on Filter's worker thread and swaps the list in once
     * results are published.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int autoCompleteTextViewId) {
            super(context, autoCompleteTextViewId);
        }

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public String getItem(int position) {
            return (String) resultList.get(position);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // A null constraint returns empty results with no values, so no request is
                    // made.
                    if (constraint != null) {
                        ArrayList<String> newList = autocomplete(constraint.toString());
                        filterResults.values = newList;
                        filterResults.count = newList.size();

                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (constraint != null) {
                        // Replaced only for a non-null constraint, so a null one keeps the earlier
                        // suggestions.
                        resultList = (ArrayList) results.values;
                    }
                    // One or more suggestions refresh the dropdown; none marks the data as
                    // invalid.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return filter;
        }
    }

}
