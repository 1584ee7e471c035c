/*
 * Shows a paged list of active players fetched from the server and lets the user narrow it by
 * category and subcategory. onCreateView wires the RecyclerView, pull-to-refresh and a scroll
 * listener, then calls loadcoaches for the first page. Each loadcoaches call queues one Volley
 * request for five rows; the response handler appends the rows to modelListcoaches and tells
 * PlayersAdapter about them. The setclick flag picks the plain list (0) or the search list (1),
 * and the isLoadMoreRunningcoaches and isLoadMoreCompletedcoaches flags stop overlapping or
 * pointless page loads. The search dialog is filled by LoadcategoryTaskk, which loads categories
 * and then calls loadsubcategory; its search button reloads in search mode using the ids held in
 * shared fields.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.FeedsListModelcoaches;
import howdy.app.com.howdy.adapters.PlayersAdapter;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.MultiSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields carry views or server state between the Volley callbacks and the listeners. The
 * static ones are shared by every instance of this fragment.
 */
public class PlayersFragment extends Fragment {
    LinearLayout linearlayoutcoaches;
    /**
     * True while a page request is in flight. The scroll listener checks it so a second page is
     * not requested before the first returns. The response and error handlers clear it.
     */
    private boolean isLoadMoreRunningcoaches = false;
    /**
     * Set once a page comes back with fewer than five rows, or once the requested offset reaches
     * the server total. It blocks further scroll loads until a refresh, a visibility reset or
     * onCreateView clears it.
     */
    private boolean isLoadMoreCompletedcoaches = false;
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    LoadcategoryTaskk loadcategoryTask;
    ProgressDialog dialog, dialogg;
    JSONObject jsonObject, errorObject, errorCodeObject;
    JSONArray data, jsonArraycategory, jsonArraysubcategory;
    /**
     * Backing list for the adapter. The field is reassigned on refresh, on error code 1 and in
     * search mode. The adapter only sees the new list when update() is called or a new
     * PlayersAdapter is built on it.
     */
    public ArrayList<FeedsListModelcoaches> modelListcoaches = new ArrayList<>();
    /**
     * maxCount holds the server's _metadata.total from the latest list response. It is compared
     * with the skip offset of that request.
     */
    int totalItemCount, maxCount, listSize;
    ProgressDialog progress;
    RequestManager requestManager;
    LinearLayoutManager mLayoutManager;
    /**
     * The last list URL built. After queueing, it is also the key removed from the Volley cache.
     */
    public String getcoaches_url;
    public PlayersAdapter mAdaptercoaches;
    LinearLayout loadmoreProgress;
    /**
     * Filter JSON of the most recent list request. loadcoaches stores it here after building the
     * URL.
     */
    String dataa;
    public String categry, subcategry, subcategoryid;
    int codevalue;
    /**
     * Id of the last category parsed from the category response, not of the selected one.
     */
    public static String categoryid;
    String code;
    /**
     * Comma-separated ids of the selected categories, made from List.toString() with the brackets
     * removed. For example, ids 3 and 7 become "3, 7". This is passed as the category argument in
     * search mode.
     */
    public static String categoryiddata;
    /**
     * Mode flag: 0 means the plain player list and 1 means category search results. It decides
     * which ids the scroll listener forwards to loadcoaches.
     */
    public int setclick;
    /**
     * subcategoryidd is the last selected subcategory id, set by loadsubcategory and its spinner
     * listener. Search-mode requests use it.
     */
    public static String subcategoryidd, subcategoryid1;
    public static RecyclerView recyclerViewcoaches;
    private Context contexT;
    Button close;
    public static String editstatussubject, like_count, createdon;
    String message;
    /**
     * Error code string of the latest list response, stored before the code-1 check.
     */
    public static String jsonresultvalue;
    public String[] jsoncategorydataid;

    JSONArray jsonArray_subcategories, jsonArray_categories, categoryid_list;
    ArrayList<String> CategoryName;
    ArrayList<String> Subcategory;
    public static LinearLayout linearlayoutsearchh;
    public static RelativeLayout linearlayoutsearch, rly_default_create_txt;
    public static String slectedcategorydata;
    TextView txt_create_event, textView_default_msg;
    Spinner spinner, spinner1;
    public String categoryadded, subcategoryadded;
    /**
     * Ids of the currently selected categories. It is rebuilt from scratch on each category
     * response and on each spinner change.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    /**
     * One single-element JSONArray per selected category or subcategory. Each holds an object with
     * "value" and "display" keys.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    SearchView search;
    String[] yy;
    /**
     * keygroup is set to 1 when a search starts. numberOfEqualElements records the index of the
     * last entry preselected from the view lists.
     */
    int keygroup, numberOfEqualElements;
    Button searchcontent;
    JSONObject jsonObject3;
    MultiSpinnerSearch searchMultiSpinnerLimit, searchMultiplecategory;
    /**
     * Set after any failed list request. The error handler therefore retries the first page
     * automatically at most once for this fragment instance.
     */
    boolean first = false;
    /**
     * Final list that becomes the backing list in search mode and after an error code of 1. It is
     * cleared when a new search starts.
     */
    private final ArrayList<FeedsListModelcoaches> modelListcoachessearch = new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Category names and subcategory ids that mark spinner entries as preselected, in addition to
     * the first entry, which is always preselected.
     */
    ArrayList<String> CategoryViewName = new ArrayList<String>();
    ArrayList<String> SubCategoryViewId = new ArrayList<String>();
    /**
     * Placeholder animation that stays visible until the first list response arrives.
     */
    ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_coaches, container, false);
        // The activity is captured once here. Every later request, adapter and toast-free view
        // update uses this stored context.
        contexT = getActivity();
        CommonUtils.hideKeyPad(contexT);
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        requestManager = Glide.with(contexT);
        loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);
        recyclerViewcoaches = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatuscoaches);
        linearlayoutsearch = (RelativeLayout) rootView.findViewById(R.id.linearlayoutsearch);
        linearlayoutcoaches = (LinearLayout) rootView.findViewById(R.id.linearlayoutcoaches);
        // The adapter starts on the empty list. Rows appear once a loadcoaches response appends to
        // the list and calls update().
        mAdaptercoaches = new PlayersAdapter(modelListcoaches, requestManager, contexT);
        mLayoutManager = new LinearLayoutManager(contexT);
        recyclerViewcoaches.setLayoutManager(mLayoutManager);
        recyclerViewcoaches.setItemAnimator(new DefaultItemAnimator());
        recyclerViewcoaches.setAdapter(mAdaptercoaches);
        recyclerViewcoaches.setDrawingCacheEnabled(true);
        shimmerFrameLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        // The shimmer runs until the first successful HTTP response stops it and hides it. A
        // failed request leaves it running.
        shimmerFrameLayout.startShimmer();
        rly_default_create_txt = (RelativeLayout) rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) rootView.findViewById(R.id.textView_default_msg);
        recyclerViewcoaches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging check. The current item count becomes the skip offset for the next page.
                LinearLayoutManager llm = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = llm.getItemCount();
                int lastVisibleItem = llm.findLastVisibleItemPosition();
                int totalItemCounts = recyclerView.getAdapter().getItemCount();
                // Only an idle scroll state can trigger a load, so each fling triggers at most one
                // check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads start when the last visible row is within three rows of the end. With
                    // 10 rows loaded, the threshold is 7, so a last visible position of 8 requests
                    // skip 10.
                    int lastvisibleitemposition = totalItemCounts - 3;
                    if (lastVisibleItem >= lastvisibleitemposition) {
                        // Setting the running flag before the call prevents a second idle event
                        // from queueing a duplicate page.
                        if (!isLoadMoreRunningcoaches && !isLoadMoreCompletedcoaches) {
                            isLoadMoreRunningcoaches = true;
                            // Search mode keeps paging with the selected category and
                            // subcategoryidd. Browse mode passes subcategoryid1, but loadcoaches
                            // ignores the ids when its mode argument is 0.
                            if (setclick == 1) {
                                setclick = 1;
                                loadcoaches(totalItemCount, categoryiddata, subcategoryidd, 1);
                            } else {
                                setclick = 0;
                                loadcoaches(totalItemCount, categoryiddata, subcategoryid1, 0);
                            }
                        }
                    }
                }
            }
        });
        //configuring the SwipeRefreshLayout
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        //adding a listener to the SwipeRefreshLayout that reloads the list from the start
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh returns to browse mode, clears the completion flag and gives the field a new
            // empty list. The skip-0 response then rebuilds the rows from scratch and hands that
            // list to the adapter through update().
            mSwipeRefreshLayout.setRefreshing(true);
            setclick = 0;
            isLoadMoreCompletedcoaches = false;
            modelListcoaches = new ArrayList<>();
            loadcoaches(0, categoryiddata, subcategoryid1, 0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);

        // Posted so it runs on the UI thread after this method returns, leaving the refresh
        // indicator off on first display.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                mSwipeRefreshLayout.setRefreshing(false);

            }
        });
        // The create link in the empty-state panel opens the free/paid group choice.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });
        // Initial load in browse mode from offset 0. The category and subcategory are null because
        // browse mode does not use them.
        isLoadMoreCompletedcoaches = false;
        loadcoaches(0, null, null, 0);
        return rootView;

    }

    /**
     * Requests one page of five active players with user_type_id 2, newest id first, skipping
     * totalItemCount rows. The setclick parameter chooses the plain list URL (0) or the
     * category/subcategory search URL (1). The parameters shadow the fields with the same names,
     * so this method never changes the fragment's setclick or categoryiddata.
     */
    public void loadcoaches(final int totalItemCount, final String categoryiddata, final String subcategory_id, final int setclick) {
        // The access token is read on every call, so each page uses the current session token.
        final String stringtitle_access = LoginSessionManagement.getAccessToken(contexT);
        if (setclick == 0) {
            // With totalItemCount 10, the filter asks for limit 5 and skip 10, which are rows 11
            // to 15. The trailing &result=player is outside the JSON, so it reaches the server as
            // a separate query parameter.
            String dataa = "{\"limit\":\"5\",\"order\":\"id desc\",\"skip\":\" " + totalItemCount + "\" ,\"where\":{\"user_type_id\":\"2\",\"is_active\":\"1\"}}" +
                    "&result=player";
            getcoaches_url = HowdyUtils.getplayerslistview(stringtitle_access) + "&filter=" + dataa.toString();
            Log.e("getfeeds_url", getcoaches_url);
            this.dataa = dataa;
        } else {
            // Same where, order and limit as browse mode, but with no result parameter. The
            // category and subcategory ids go into the URL instead.
            String dataa = "{\"where\":{\"user_type_id\":\"2\",\"is_active\":\"1\"},\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\"" + totalItemCount + "\"}";
            getcoaches_url = HowdyUtils.categorysubcategorysearch(categoryiddata, subcategory_id, stringtitle_access) + "&filter=" + dataa.toString();
            Log.e("coach esurl", getcoaches_url);
            Log.e("butonclickurl", String.valueOf(setclick));
            this.dataa = dataa;
        }
        // Volley delivers both listeners on the main thread, so they can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getcoaches_url,
                new com.android.volley.Response.Listener<String>() {
                    public void onResponse(String response) {
                        try {
                            // Any parseable or unparseable HTTP response hides the placeholder,
                            // because these steps run before the JSON is parsed.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            isLoadMoreRunningcoaches = false;
                            // A body that is not JSON jumps to the outer catch. That catch only
                            // stops the refresh indicator and hides the footer.
                            jsonObject = new JSONObject(response);

                            //stop refreshing
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            loadmoreProgress.setVisibility(View.GONE);
                            try {
                                // The first pass handles error code "1" as "no records". A
                                // response without an "error" object throws here, the exception is
                                // swallowed, and processing continues with the second pass.
                                errorCodeObject = jsonObject.getJSONObject("error");
                                jsonresultvalue = errorCodeObject.getString("code");
                                if (errorCodeObject.getString("code").equalsIgnoreCase("1")) {
                                    // With maxCount at 0, any non-negative offset satisfies the
                                    // check below. The completion flag is therefore set and paging
                                    // stops.
                                    maxCount = 0;
                                    listSize = modelListcoaches.size();
                                    // The backing list now aliases modelListcoachessearch.
                                    // Whatever that list holds is what the rebuilt adapter shows.
                                    modelListcoaches = modelListcoachessearch;
                                    rly_default_create_txt.setVisibility(View.VISIBLE);
                                    txt_create_event.setText(R.string.creategroup);
                                    // The theme colour is stored as a decimal integer string and
                                    // parsed to an ARGB int for the tint.
                                    rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT))));
                                    txt_create_event.setVisibility(View.GONE);
                                    // Partner sessions (partner_id not 0) use the stored theme
                                    // colour. Otherwise the status_bar colour resource is used.
                                    if (CommonUtils.partner_id != 0) {
                                        textView_default_msg.setText(contexT.getString(R.string.Norecordsfound));
                                        txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                    } else {
                                        textView_default_msg.setText(contexT.getString(R.string.Norecordsfound));
                                        txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                        textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                    }


                                    // A new adapter and layout manager replace the old ones, so
                                    // the view shows the aliased list rather than the rows it
                                    // showed before.
                                    mAdaptercoaches = new PlayersAdapter(modelListcoaches, requestManager, contexT);
                                    mLayoutManager = new LinearLayoutManager(contexT);
                                    recyclerViewcoaches.setLayoutManager(mLayoutManager);
                                    recyclerViewcoaches.setItemAnimator(new DefaultItemAnimator());
                                    recyclerViewcoaches.setAdapter(mAdaptercoaches);
                                    isLoadMoreRunningcoaches = false;
                                    if (totalItemCount >= maxCount) {
                                        isLoadMoreCompletedcoaches = true;
                                    }
                                }
                            } catch (JSONException e) {

                            }
                            // The second pass runs for every JSON response not starting with
                            // "<HTML>", including code 1. In that case getInt("code") returns 1
                            // and the block below is skipped.
                            if (response != null && !response.startsWith("<HTML>")) {
                                Log.e("onResponse--se", response);
                                try {

                                    errorObject = jsonObject.getJSONObject("error");

                                    message = errorObject.getString("message");
                                    // _metadata.total is read before the code check. A response
                                    // without it throws here and adds no rows.
                                    maxCount = jsonObject.getJSONObject("_metadata").getInt("total");

                                    if (errorObject.getInt("code") == 0 && jsonObject.has("data")) {

                                        data = jsonObject.getJSONArray("data");

                                        // A short page means the server has no more rows, so
                                        // scrolling stops requesting more.
                                        if (data.length() < 5) {
                                            isLoadMoreCompletedcoaches = true;
                                        }

                                        // The create-group prompt appears only when the very first
                                        // page is empty. Later empty pages leave the existing rows
                                        // alone.
                                        if (totalItemCount == 0) {

                                            if (data.length() == 0) {
                                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                                txt_create_event.setText(R.string.creategroup);
                                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT))));

                                                if (CommonUtils.partner_id != 0) {
                                                    // Partner sessions prefix the message with the
                                                    // stored domain name. Otherwise the fixed greeting
                                                    // and the fixed green colour below are used.
                                                    textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creategroupcontent));
                                                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                                } else {
                                                    textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.creategroupcontent));
                                                    txt_create_event.setBackgroundColor(Color.parseColor("#3e6402"));
                                                    textView_default_msg.setTextColor(Color.parseColor("#3e6402"));
                                                }

                                            }

                                        }
                                        // curSize is the list size before appending, which is
                                        // where the inserted range starts.
                                        int curSize = modelListcoaches.size();
                                        for (int i = 0; i < data.length(); i++) {


                                            // Each row must carry profile_url and a user_profiles
                                            // object with organization, occupation and first_name.
                                            // A missing key throws, ends the loop, and skips the
                                            // adapter update below.
                                            JSONObject coach = data.getJSONObject(i);
                                            Log.e("profilecoach", coach.getString("profile_url"));
                                            JSONObject userProfiles = coach.getJSONObject("user_profiles");
                                            String organization = userProfiles.getString("organization");
                                            Log.e("profilecoachorg", organization);
                                            String Occupation = userProfiles.getString("occupation");
                                            Log.e("profilecoachorg", Occupation);
                                            String firstname = userProfiles.getString("first_name");

                                            // Search mode points the backing list at
                                            // modelListcoachessearch, which the search button
                                            // cleared, so search results accumulate there. Both
                                            // branches add the same model built from the row and
                                            // the whole response.
                                            if (setclick == 1) {
                                                modelListcoaches = modelListcoachessearch;

                                                modelListcoachessearch.size();
                                                Log.e("butonclickurlinside", String.valueOf(setclick));
                                                modelListcoaches.add(new FeedsListModelcoaches("",
                                                        organization, Occupation, firstname, coach, jsonObject, 0));

                                            } else {
                                                modelListcoaches.add(new FeedsListModelcoaches("",
                                                        organization, Occupation, firstname, coach, jsonObject, 0));
                                            }

                                        }
                                        // The adapter is updated only when rows arrived. Both
                                        // branches do the same thing: pass the current list, send
                                        // a full change notice, then insert the range. With 10
                                        // rows before and 5 new ones, the inserted range is
                                        // positions 10 to 14.
                                        if (data.length() > 0) {
                                            rly_default_create_txt.setVisibility(View.GONE);
                                            if (isLoadMoreRunningcoaches) {
                                                mAdaptercoaches.update(modelListcoaches);
                                                mAdaptercoaches.notifyDataSetChanged();
                                                mAdaptercoaches.notifyItemRangeInserted(curSize, data.length());
                                            } else {
                                                mAdaptercoaches.update(modelListcoaches);
                                                mAdaptercoaches.notifyDataSetChanged();
                                                mAdaptercoaches.notifyItemRangeInserted(curSize, data.length());
                                            }
                                            // After search results arrive, the keyboard opened by
                                            // the search dialog is hidden.
                                            if (setclick == 1) {
                                                CommonUtils.hideKeyPad(contexT);
                                            }
                                        }
                                        isLoadMoreRunningcoaches = false;
                                        // Completion when the requested offset has reached the
                                        // total. With a total of 12, a request at skip 15 sets the
                                        // flag, and the 2-row page at skip 10 already set it
                                        // through the short-page rule.
                                        if (totalItemCount >= maxCount) {
                                            isLoadMoreCompletedcoaches = true;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            // Reached only when the body is not JSON. No rows change and the
                            // running flag stays as cleared above.
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            loadmoreProgress.setVisibility(View.GONE);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            // Only a failed first page gets an automatic retry, and only once, while the network
            // check reports a connection. The retry uses browse mode even if the failed call was a
            // search.
            @Override
            public void onErrorResponse(VolleyError error) {
                //stop refreshing
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (totalItemCount == 0) {
                    if (!first && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadcoaches(0, null, null, 0);
                    }
                }
                // After any failure, later first-page errors are not retried. The running flag is
                // cleared so scrolling can try again.
                first = true;
                isLoadMoreRunningcoaches = false;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });

        // Each call uses the app's one RequestQueue. Removing the cache entry keyed by this URL
        // keeps a stored copy from being served for it.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(getcoaches_url);
    }

    /**
     * Runs when the pager shows or hides this page. When shown, it rebinds the activity's shared
     * search icon to this fragment's search flow. The icon is set GONE in both branches.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new task is needed on each click because an AsyncTask instance can execute
                    // only once. The dialog opens right away, and its spinners fill when the
                    // category and subcategory responses arrive.
                    loadcategoryTask = new LoadcategoryTaskk();
                    loadcategoryTask.execute();
                    groupsearchlayout();
                }
            });

            // Coming back to the page after a search resets to browse mode and reloads from offset
            // 0 into a new list.
            if (setclick == 1) {
                setclick = 0;
                isLoadMoreCompletedcoaches = false;
                modelListcoaches = new ArrayList<>();
                loadcoaches(0, null, null, 0);


            }
        } else {
            // fragment is no longer visible
            MainActivity.searchIcon.setVisibility(View.GONE);

        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs on destroy. Nothing else is released here beyond the superclass work.
        Log.e("onDestroy", "");
    }

    // Asks which type of group to create
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate));
        // The dialog cannot be dismissed with back or an outside touch, so only the three buttons
        // close it.
        builder.setCancelable(false);
        // The free and paid buttons start AddGroupEventActivity with the same extras, except for
        // the free_group text that names the group type.
        builder.setPositiveButton(
                R.string.free,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent httpIntent = new Intent(getActivity(), AddGroupEventActivity.class);
                        httpIntent.putExtra("free_group", "free group");
                        httpIntent.putExtra("crated_msg", "group_list");
                        httpIntent.putExtra("group", 1);
                        startActivity(httpIntent);

                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(
                R.string.paid,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent httpIntent = new Intent(getActivity(), AddGroupEventActivity.class);
                        httpIntent.putExtra("free_group", "paid group");
                        httpIntent.putExtra("crated_msg", "group_list");
                        httpIntent.putExtra("group", 1);
                        startActivity(httpIntent);
                        dialog.cancel();

                    }
                });
        builder.setNeutralButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the search dialog. The two spinner fields are replaced on every call, so the async
     * category and subcategory responses fill the most recently opened dialog.
     */
    public void groupsearchlayout() {
        AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        // The name lists are reset for each dialog. The selected-id lists and the shared category
        // fields are not reset here.
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(contexT);
        View dialogView = inflater.inflate(R.layout.layout_coachsearch, null);
        LinearLayout searchLayout = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearchh);
        close = (Button) dialogView.findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);
        searchMultiSpinnerLimit = (MultiSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnerLimit);
        searchMultiplecategory = (MultiSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchcontent = (Button) dialogView.findViewById(R.id.searchcontent);
        searchcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search sets mode 1, which the scroll listener and setUserVisibleHint both check.
                // Both lists are cleared so results start empty.
                setclick = 1;
                keygroup = 1;
                Log.e("butonclick", String.valueOf(setclick));
                modelListcoaches.clear();
                modelListcoachessearch.clear();
                // Uses the totalItemCount field as the offset. That field is separate from the
                // scroll listener's local variable and is 0 unless assigned. The category and
                // subcategory come from the spinner selections.
                loadcoaches(totalItemCount, categoryiddata, subcategoryidd, 1);
                dialogBuilder.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });

        dialogBuilder.setView(dialogView);

        dialogBuilder.show();
    }

    /**
     * Loads the subcategories for a comma-separated list of category ids and fills the subcategory
     * spinner. The first entry is always preselected and recorded, as is any entry whose id is in
     * SubCategoryViewId. subcategoryidd ends as the last preselected id.
     */
    public void loadsubcategory(final String cateid) {
        String urlRoute = HowdyUtils.Get_Sub_Cate(cateid, LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", urlRoute);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlRoute, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    List<KeyPairBoolData> listArray = new ArrayList<>();
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        jsonArray_subcategories = responseObject.getJSONArray("data");
                        Log.e("SubCategoryViewId==--", String.valueOf(SubCategoryViewId));
                        for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                            JSONObject json_data = jsonArray_subcategories.getJSONObject(i);
                            subcategry = json_data.getString("name");
                            subcategoryid = json_data.getString("id");
                            KeyPairBoolData h = new KeyPairBoolData();
                            h.setName(subcategry);
                            h.setId(json_data.getInt("id"));
                            h.setSelected(false);
                            if (i == 0) {
                                h.setSelected(true);
                                // subcategoryidlist and itemselectedsubcategory are appended to
                                // here, not reset, so repeated loads add entries until the spinner
                                // listener rebuilds them.
                                subcategoryidlist.add(subcategoryid);
                                subcategoryidd = subcategoryid;
                                JSONObject jsonstring = new JSONObject();
                                jsonstring.put("value", subcategoryid);
                                jsonstring.put("display", subcategry);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonstring);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                            } else if (SubCategoryViewId.contains(subcategoryid)) {
                                numberOfEqualElements = i;
                                Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                                h.setSelected(true);
                                subcategoryidlist.add(subcategoryid);
                                subcategoryidd = subcategoryid;
                                JSONObject jsonstring = new JSONObject();
                                jsonstring.put("value", subcategoryid);
                                jsonstring.put("display", subcategry);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonstring);
                                itemselectedsubcategory.add(jsonArraysubcategory);

                            }
                            listArray.add(h);
                        }
                        // On each selection change, both selection lists are rebuilt from the
                        // checked items. subcategoryidd becomes the id of the last checked item
                        // and keeps its old value if none are checked.
                        searchMultiSpinnerLimit.setItems(listArray, -1, new SpinnerListener() {
                            @Override
                            public void onItemsSelected(List<KeyPairBoolData> items) {
                                itemselectedsubcategory = new ArrayList<JSONArray>();
                                subcategoryidlist = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i).isSelected()) {
                                        String subcategryname = items.get(i).getName();
                                        try {
                                            subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                            JSONObject jsonstring = new JSONObject();
                                            jsonstring.put("value", items.get(i).getId());
                                            jsonstring.put("display", subcategryname);
                                            jsonArraysubcategory = new JSONArray();
                                            jsonArraysubcategory.put(jsonstring);
                                            itemselectedsubcategory.add(jsonArraysubcategory);
                                            subcategoryidd = String.valueOf(items.get(i).getId());
                                            Log.e("asubcategogort", subcategoryidd);
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                                Log.e("itemselected---", itemselectedsubcategory.toString());
                                Log.e("subcategoryidlist---", subcategoryidlist.toString());
                            }
                        });
                        // Limit 0 is passed with a listener that shows the Choose_one toast when
                        // the spinner reports the limit was exceeded.
                        searchMultiSpinnerLimit.setLimit(0, new MultiSpinnerSearch.LimitExceedListener() {
                            @Override
                            public void onLimitListener(KeyPairBoolData data) {
                                Toast.makeText(getActivity(), getString(
                                        R.string.Choose_one), Toast.LENGTH_SHORT
                                ).show();
                            }
                        });

                        Log.e("listArray1", "" + String.valueOf(listArray.size()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            // Returns an empty parameter map. A GET request in Volley sends no body, so these
            // parameters are not transmitted.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("Content-Type", "application/x-www-form-urlencoded");
                return map;
            }


        };

        // Same shared queue and cache removal as the list request, keyed by this URL.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(urlRoute);
    }

    /**
     * The background step only builds and queues a Volley request. It returns at once, and the
     * listener later runs on the main thread to fill the category spinner and trigger the
     * subcategory load.
     */
    class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            String urlRoute = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", urlRoute);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlRoute, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {

                        try {
                            List<KeyPairBoolData> listArray = new ArrayList<>();

                            JSONObject responseObject = new JSONObject(response);
                            Log.e("LoadcategoryTask ", response);
                            JSONArray categoriesArray = responseObject.getJSONArray("data");
                            // The category id list is rebuilt for each response.
                            // itemselectedcategory is appended to until the spinner listener
                            // replaces it.
                            categoryidlist = new ArrayList<>();
                            for (int i = 0; i < categoriesArray.length(); i++) {
                                JSONObject json_categorydata = categoriesArray.getJSONObject(i);
                                categry = json_categorydata.getString("name");
                                // The static categoryid is overwritten for every entry, so after
                                // the loop it holds the last category's id.
                                categoryid = json_categorydata.getString("id");
                                KeyPairBoolData h = new KeyPairBoolData();
                                h.setName(json_categorydata.getString("name"));
                                h.setId(json_categorydata.getInt("id"));
                                // The first category is always preselected, as is any whose name
                                // is in CategoryViewName. In these entries the name goes under
                                // "value" and the id under "display".
                                if (i == 0) {
                                    h.setSelected(true);
                                    JSONObject jsonstring = new JSONObject();
                                    jsonstring.put("value", categry);
                                    jsonstring.put("display", categoryid);
                                    categoryidlist.add(categoryid);
                                    jsonArraycategory = new JSONArray();
                                    jsonArraycategory.put(jsonstring);
                                    itemselectedcategory.add(jsonArraycategory);
                                } else if (CategoryViewName.contains(categry)) {
                                    numberOfEqualElements = i;
                                    JSONObject jsonstring = new JSONObject();
                                    jsonstring.put("value", categry);
                                    jsonstring.put("display", categoryid);
                                    categoryidlist.add(categoryid);
                                    jsonArraycategory = new JSONArray();
                                    jsonArraycategory.put(jsonstring);
                                    itemselectedcategory.add(jsonArraycategory);
                                    h.setSelected(true);
                                }
                                listArray.add(h);
                            }

                            // Joins the preselected ids: a list printing as [4, 9] becomes "4, 9".
                            // This is stored for search mode and used to load the matching
                            // subcategories before the user changes anything.
                            String cateid = categoryidlist.toString();
                            String newCatID = cateid.replace("[", "").replace("]", "");
                            categoryiddata = newCatID;
                            loadsubcategory(newCatID);
                            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                                @Override
                                public void onItemsSelected(List<KeyPairBoolData> items) {
                                    // With nothing selected, the spinner is reopened and a toast
                                    // shown, but the method carries on. categoryiddata then
                                    // becomes empty and subcategories are requested for it.
                                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                                        searchMultiplecategory.performClick();
                                        Toast.makeText(getActivity(), getString(
                                                R.string.Choose_one), Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                    itemselectedcategory = new ArrayList<JSONArray>();
                                    categoryidlist = new ArrayList<>();
                                    for (int i = 0; i < items.size(); i++) {
                                        if (items.get(i).isSelected()) {
                                            String categryname = items.get(i).getName();
                                            try {
                                                JSONObject jsonstring = new JSONObject();
                                                //category name value
                                                jsonstring.put("value", categryname);
                                                //category id value
                                                jsonstring.put("display", items.get(i).getId());
                                                // slectedcategorydata ends as the id of the last
                                                // checked category.
                                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                                jsonArraycategory = new JSONArray();
                                                jsonArraycategory.put(jsonstring);
                                                itemselectedcategory.add(jsonArraycategory);
                                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                                // JSONArray(Object) accepts a Java array only from
                                                // API 19. categoryid_list holds just the current
                                                // item's id because the array is rebuilt for each
                                                // item.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    }
                                    // Joins the checked ids the same way as above and reloads the
                                    // subcategories, which appends new preselections to the
                                    // subcategory lists.
                                    String cateid = categoryidlist.toString();
                                    categoryiddata = cateid.replace("[", "").replace("]", "");
                                    Log.e("category", categoryiddata);
                                    loadsubcategory(categoryiddata);

                                }
                            });
                            searchMultiplecategory.setLimit(0, new MultiSpinnerSearch.LimitExceedListener() {
                                @Override
                                public void onLimitListener(KeyPairBoolData data) {
                                    Toast.makeText(getActivity(), getString(
                                            R.string.Choose_one), Toast.LENGTH_SHORT
                                    ).show();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {


                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }
            }) {
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("Content-Type", "application/x-www-form-urlencoded");
                    return map;
                }
            };
            // The category request is never cached, waits up to 30 seconds, and is not retried.
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(urlRoute);
            return null;


        }
    }
}
