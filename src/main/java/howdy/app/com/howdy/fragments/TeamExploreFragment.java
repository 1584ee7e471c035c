/*
 * Lists teams in a paged RecyclerView and lets the user narrow that list by keyword, category,
 * subcategory, expertise level and a geocoded location. Scrolling near the end, swipe refresh,
 * onResume, visibility changes and the search dialog's buttons all call loadevents, which picks a
 * URL, sends a Volley GET and turns each returned row into an EventsObject through eventDatas
 * before the adapter is updated. Search choices live in static fields shared by every instance,
 * and the keygroup field marks that the search dialog has been opened. loadSpinnerData must be
 * paired with groupsearchlayout, because its response fills the spinner that the dialog creates;
 * picking a category then triggers getsubcategory.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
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

/**
 * Holds the view references, the paging flags and the search selections for the team list. Most
 * search values are static, so a selection made in one instance is still seen by the next one and
 * by calls made after the dialog is gone.
 */
public class TeamExploreFragment extends Fragment {
    /**
     * These three pieces are joined in autocomplete as base plus "/autocomplete" plus "/json", and
     * the encoded input and key are then added as query parameters.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";
    /**
     * Public and replaced in the response handler when a search returns no rows, so a reference
     * taken earlier from outside may point at an adapter the RecyclerView no longer shows.
     */
    public GroupListAdapter mAdapter;
    EventsObject eventsObject;
    private Context contexT;
    RelativeLayout inviteLayout;
    TextView badge_text_view, badge_text_Count;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Rows parsed by eventDatas are appended here. Refresh, onResume and the search paths swap in
     * a new empty list, so the adapter only sees the new contents once the response handler passes
     * the list through mAdapter.update.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    String group_list_data_url;
    public RecyclerView recyclerView;
    LinearLayout loadmoreProgress;
    /**
     * Set true by the scroll listener before a page request and set back to false in the response
     * handler after the data array is read, so a second page is not requested while one is in
     * flight.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set true when a response holds fewer than 20 rows, matching the "limit":"20" in the search
     * filters; once true it stays true for this instance and the scroll listener stops asking for
     * more pages.
     */
    private boolean isLoadMoreCompleted = false;
    int maxCount, setclickgroup;
    LinearLayout group;
    ImageView createTxtImg, myTxtVImg, findImg;
    TextView myTxtV, createTxt, findTxt;
    LinearLayout linearlayoutsearch;
    RelativeLayout rly_default_create_txt, topLayout;
    String subcategoryidd;
    TextView txt_create_event, textView_default_msg, textView_titl, textView_desc;
    ImageView imgLogo, plusIcon;
    /**
     * Set to 1 whenever the search dialog opens or its search button is pressed; the response
     * handler reads this field, not the loadevents argument, to decide whether to show the
     * no-results dialog and hide the keypad.
     */
    public int keygroup;
    Spinner spinnercat, spinnersubcat;
    public String subcategoryadded, categoryadded;
    JSONArray jsonArray_categories, jsonArray_subcategories;
    ArrayList<String> CategoryName, Categorychoose;
    ArrayList<String> Subcategory, Subcategorychoose, finalSubcategory;
    ShimmerFrameLayout shimmerFrameLayout;
    public static double latresult, longresult;
    /**
     * Geocoded latitude and longitude as strings, filled after a location search; both are reset
     * to "" when the search dialog is opened, so a later search without a location does not reuse
     * old coordinates.
     */
    public static String latForVol = "", longForVol = "";
    /**
     * categoryiddata holds the id of the category chosen in the spinner. subcategoryid1 is
     * overwritten by getsubcategory with the last row's id and then by the search button with the
     * chosen subcategory id or null.
     */
    public static String categoryiddata, subcategoryid1;
    /**
     * Becomes true after the first network error, which limits the automatic first-page retry in
     * the error listener to one for the life of this instance.
     */
    boolean first = false;
    public static String category, subcategory;
    String expertise;
    /**
     * Chosen subcategory id, or null when the placeholder or an "Any" entry is selected; several
     * filters in loadevents read this static field directly instead of the subcategory argument.
     */
    public static String subcat;
    /**
     * keywordsearch is the trimmed keyword from the last search and is passed by paging, refresh
     * and resume calls; passexpertise is the expertise spinner position as a string, "0" for the
     * placeholder.
     */
    public static String keywordsearch, locationsearch, keywordsearchdata, strlocation, passexpertise;
    String spinnerexpertiseadded;
    String spinnercategoryadded, spinnersubcatadded;
    AppBarLayout id_appbar;
    String[] Expertise;
    String categoryid;
    String categry;
    ProgressDialog dialog;

    /**
     * Inflates the shared list layout, relabels its three top buttons for teams, recolors text and
     * icons from the stored background setting and wires the create, invite and "My Teams"
     * actions. It also changes visibility of static views owned by MainActivity, so it assumes
     * that activity has already created them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view_Layout = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        id_appbar = view_Layout.findViewById(R.id.id_appbar);
        id_appbar.setVisibility(View.VISIBLE);
        // The search icon lives in MainActivity; this fragment keeps it hidden here and again in
        // setUserVisibleHint.
        MainActivity.searchIcon.setVisibility(View.GONE);
        recyclerView = view_Layout.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = view_Layout.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = view_Layout.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view_Layout.findViewById(R.id.txt_create_event);
        textView_default_msg = view_Layout.findViewById(R.id.textView_default_msg);
        // The default panel's button and the "Create Team" tab both end in dialog(), which asks
        // whether the team should be free or paid.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
        // The floating create controls are static views in MainActivity and are shown whenever
        // this view is built.
        MainActivity.fabLayout.setVisibility(View.VISIBLE);
        MainActivity.fabImage.setVisibility(View.VISIBLE);
        MainActivity.fab.setVisibility(View.VISIBLE);

        // Fresh lists per view: CategoryName is filled by loadSpinnerData, Subcategory and
        // Subcategorychoose by getsubcategory.
        CategoryName = new ArrayList<String>();
        Subcategory = new ArrayList<String>();
        Subcategorychoose = new ArrayList<String>();
        finalSubcategory = new ArrayList<String>();

        imgLogo = view_Layout.findViewById(R.id.imgLogo);
        textView_titl = view_Layout.findViewById(R.id.textView_titl);
        textView_desc = view_Layout.findViewById(R.id.textView_desc);
        plusIcon = view_Layout.findViewById(R.id.plusIcon);
        // Background setting "0" gives black text on the empty-list panel and a black create
        // button with white text and icon; other settings keep the layout's own colors for this
        // panel.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));
        }
        findTxt = view_Layout.findViewById(R.id.findTxt);
        findTxt.setText("Find Teams");
        createTxt = view_Layout.findViewById(R.id.createTxt);
        createTxt.setText("Create Team");
        myTxtV = view_Layout.findViewById(R.id.myTxtV);
        myTxtV.setText("My Teams");
        myTxtVImg = view_Layout.findViewById(R.id.myTxtVImg);
        findImg = view_Layout.findViewById(R.id.findImg);
        createTxtImg = view_Layout.findViewById(R.id.createTxtImg);

        // The top tab row is recolored separately: settings "0" and "1" make labels and icons
        // white, "2" makes them black, and any other value leaves the layout colors unchanged.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            myTxtVImg.setColorFilter(getResources().getColor(R.color.white));
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            myTxtVImg.setColorFilter(getResources().getColor(R.color.black));
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        badge_text_view = view_Layout.findViewById(R.id.badge_text_view);
        badge_text_Count = view_Layout.findViewById(R.id.badge_text_Count);
        inviteLayout = view_Layout.findViewById(R.id.inviteLayout);
        topLayout = view_Layout.findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);

        // Forwarding with performClick keeps a single place, the txt_create_event listener, that
        // opens the free/paid dialog.
        createTxt.setOnClickListener(v -> txt_create_event.performClick());

        // The find tab is hidden, but its listener is still set; it does the same work as the
        // search icon listener installed in setUserVisibleHint.
        view_Layout.findViewById(R.id.findImg).setVisibility(View.GONE);
        findTxt.setVisibility(View.GONE);
        // Coordinates are cleared before the categories are requested and the dialog is built, so
        // a search that skips the location field runs without the previous location.
        findTxt.setOnClickListener(v -> {
            latForVol = "";
            longForVol = "";
            loadSpinnerData();
            groupsearchlayout();
        });
        // The invite row is shown only when a response reports invite_count above zero; it opens
        // FragmentActivity with key 4.
        inviteLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 4);
            startActivity(intent);
        });

        // Opens FragmentActivity with key 14 for the user's own teams.
        myTxtV.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 14);
            startActivity(intent);
        });

        return view_Layout;
    }

    /**
     * Finishes setup after the views exist: stores the context, starts the shimmer placeholder,
     * attaches the adapter and layout manager, and wires scroll paging and swipe refresh. The
     * first data request is not made here but in onResume, which runs later.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // loadevents and all network callbacks use this context, so they rely on onViewCreated
        // having run before them.
        contexT = getActivity();

        group = view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        // The shimmer keeps running until the first successful response, which stops and hides it;
        // an error response leaves it running.
        shimmerFrameLayout.startShimmer();

        // The adapter starts with the same list object as groupObjectArray, but later reloads
        // replace that field, which is why the response handler pushes the list back with update.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Pages the list when scrolling stops near the bottom. The offset sent is the layout
        // manager's item count, so with 20 rows shown the next request uses "20".
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // Trigger point three rows before the end: with 20 items this is 17, so a stop
                // with the last visible position at 17 or later requests the next page.
                int load_more_item_count = recyclerView.getAdapter().getItemCount() - 3;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Both flags must be clear: a running request blocks a duplicate, and a short
                    // final page marks the list as complete.
                    if ((lastVisible >= load_more_item_count) && (!isLoadMoreRunning) && (!isLoadMoreCompleted)) {
                        isLoadMoreRunning = true;
                        String total_Item_Count = String.valueOf(totalItemCount);
                        // The page mode follows setclickgroup, not keygroup; mode 1 uses the
                        // search pagination URLs and mode 0 the explore pagination URLs.
                        if (setclickgroup == 1) {
                            setclickgroup = 1;
                            loadevents(total_Item_Count, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 1);

                        } else {
                            setclickgroup = 0;
                            loadevents(total_Item_Count, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);

                        }
                    }
                }
            }
        });
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // Refresh starts over at offset "0" in explore mode with the current static filters; the
        // old rows stay on screen until the response updates the adapter with the new list.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            groupObjectArray = new ArrayList<>();
            mSwipeRefreshLayout.setRefreshing(true);

            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);

        });

        // configure the SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark
        );

        // Posted so the refreshing indicator is cleared after the view is attached and laid out.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
    }

    /**
     * Builds group_list_data_url from the mode, the paging offset and the filters, then sends it
     * as a GET. Mode 1 chooses among many search filters by which values are set; mode 0 uses the
     * explore list. The keygroup argument shadows the field, and the response handler reads the
     * field, not this argument. Offset "0" means a fresh first page.
     */
    public void loadevents(String total_Item_Count, String keywordsearch, String category, String subcategory, String expertise, String lattitude, String longitude, int keygroup) {
        try {

            // In search mode a nonzero offset uses the plain pagination URLs, which carry no
            // filter, so later pages of a search are not narrowed by it.
            if (keygroup == 1) {

                if (!total_Item_Count.equalsIgnoreCase("0")) {
                    // A nonzero partner_id switches to the domain-scoped URL builders, which also
                    // take the stored domain user id and domain id.
                    if (CommonUtils.partner_id != 0) {
                        group_list_data_url = HowdyUtils.classlist_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), total_Item_Count);
                    } else {
                        group_list_data_url = HowdyUtils.class_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), total_Item_Count);
                    }

                } else {
                    // With every filter present the JSON filter holds a title match, level,
                    // category and subcategory, and latitude and longitude go in as separate query
                    // parameters. The subcategory value comes from the static subcat, not from the
                    // subcategory argument.
                    if (category != null && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && lattitude != null && longitude != null) {
                        // Each filter here is built by concatenation and ends with the same fixed
                        // conditions, includes, "order":"id desc", "limit":"20" and "skip":0, so a
                        // first page holds at most 20 rows. jsonText escapes the keyword; keyword
                        // "run" yields "title":{"like":"%run%"}.
                        String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category +
                                "\",\"sub_category_id\":\"" + subcat + " " +
                                "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                        // The whole filter string is URL-encoded as UTF-8 before it is appended
                        // after "&filter=", so quotes and braces survive in the query string.
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                "&filter=" + URLEncoder.encode(s, "UTF-8");

                        Log.e("latcatsubcatkeycat", group_list_data_url);

                    } else {
                        // Keyword, expertise and category are all set; the inner branches differ
                        // by whether usable coordinates are present and whether a subcategory is
                        // chosen.
                        if (!expertise.equalsIgnoreCase("0") && !("").equalsIgnoreCase(keywordsearch) && category != null) {
                            // Coordinates present: filter by title, level and category, and send
                            // latitude and longitude as query parameters.
                            if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && category != null) {

                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category +
                                        "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupschlatpasexpercatt", group_list_data_url);
                            } else if (keywordsearch != null && category != "11" && expertise.equalsIgnoreCase("0") && subcat != null && lattitude.equalsIgnoreCase("0") || longitude.equalsIgnoreCase("0")) {
                                String s = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"}" + ",\"category_id\":" + categoryiddata + "," + "\"sub_category_id\":" + subcat +
                                        ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                            } else if (lattitude.equalsIgnoreCase("0") || (longitude.equalsIgnoreCase("0") && keywordsearch != null && expertise != "0" && category != null)) {
                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category +
                                        "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupsearchpasexpertcat", group_list_data_url);
                            }
                        } else if (!("").equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {

                            // Keyword set and no expertise. With coordinates and a chosen
                            // subcategory, the filter adds category and a subcategory_id key taken
                            // from the static subcat.
                            if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && keywordsearch != null && category != "11" && subcat != null) {

                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"subcategory_id\":\"" + subcat +
                                        "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("grouchlatlatkeycatsub", group_list_data_url);
                            } else if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && keywordsearch != null && category != "11") {

                                // Coordinates present but no subcategory: title plus category,
                                // with the coordinates as query parameters.
                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category +
                                        "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("grouchlatlatkeycat", group_list_data_url);
                            } else if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && keywordsearch != null) {

                                // Coordinates present and the category test failed: title only,
                                // plus the coordinates.
                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("grouchlatlatkey", group_list_data_url);
                            } else if (!lattitude.equalsIgnoreCase("0") && (!longitude.equalsIgnoreCase("0") || keywordsearch == null)) {
                                // Coordinates are not usable here, so the filter carries no
                                // coordinates; with a subcategory it matches title, category and
                                // subcategory.
                                if (keywordsearch != null && category != "11" && subcat != null) {
                                    String s = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) +
                                            " \"%\"}" + ",\"category_id\":" + categoryiddata + "," + "\"sub_category_id\":" + subcat +
                                            ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                            "&filter=" + URLEncoder.encode(s, "UTF-8");
                                    Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                                } else if (lattitude.equalsIgnoreCase("0") || (longitude.equalsIgnoreCase("0") && category != "11" && subcat != null)) {
                                    // Entered only when the keyword or subcategory test above
                                    // fails; filters by category and subcategory without a title.
                                    String s = "{\"where\":{" + "\"category_id\":" + categoryiddata + "," + "\"sub_category_id\":" + subcat +
                                            ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                            "&filter=" + URLEncoder.encode(s, "UTF-8");
                                    Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                                }

                            } else {
                                // Keyword-only filter with no coordinates, used when none of the
                                // coordinate tests above hold.
                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupUrlkeywordonly", group_list_data_url);
                            }
                        } else if (!("").equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && category == "11") {
                            if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && expertise == "0" && keywordsearch != null && category != null) {
                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category +
                                        "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupschlatkeycat", group_list_data_url);
                            } else if (lattitude.equalsIgnoreCase("0") || (longitude.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && category != null)) {
                                String s = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"}," + "\"category_id\":\"" + category +
                                        "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groukeycatt", group_list_data_url);
                            }
                        } else if (category != null && (subcategory.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0"))) {
                            // Matches calls that pass the literal string "null" as subcategory,
                            // which the search button does for category-only searches. With
                            // coordinates and a static subcat, the filter adds the subcategory id.
                            if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && category != "11" && subcat != null) {
                                String s = "{\"where\":{\"category_id\":" + categoryiddata + "," + "\"sub_category_id\":\" " + subcat +
                                        " \",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("gslatlongaddress", group_list_data_url);
                            } else if (lattitude.equalsIgnoreCase("0") || (longitude.equalsIgnoreCase("0") && category != null)) {
                                // Category-only filter without coordinates, using the static
                                // categoryiddata.
                                String s = "{\"where\":{" + "\"category_id\":" + categoryiddata +
                                        ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupsearchcategoryUrl", group_list_data_url);
                            }
                        } else if (category != null && !subcategory.equalsIgnoreCase("null") && subcategory != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                            // Category and a real subcategory with no keyword or expertise; the
                            // category id must not be "11" and subcategoryid1 must not be "27015",
                            // matching the checks in the search button's own branch.
                            if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && category != null) {
                                String s = "{\"where\":{\"category_id\":" + categoryiddata + "," + "\"sub_category_id\":" + subcat +
                                        ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                            } else if (lattitude.equalsIgnoreCase("0") || (longitude.equalsIgnoreCase("0") && category != null)) {
                                String s = "{\"where\":{" + "\"category_id\":" + categoryiddata + "," + "\"sub_category_id\":" + subcat +
                                        ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                            }
                        } else if (!expertise.equalsIgnoreCase("0") && ("").equalsIgnoreCase(keywordsearch)) {
                            // Expertise chosen with an empty keyword: the filter matches on level
                            // alone, with coordinates when they are usable.
                            if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && keywordsearch != null) {

                                String s = "{\"where\":{\"level\":" + expertise + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupsearchlatpas", group_list_data_url);
                            } else if (lattitude.equalsIgnoreCase("0") || (longitude.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0"))) {

                                // Same level-only filter without coordinates.
                                String s = "{\"where\":{\"level\":" + expertise + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupsearchpas", group_list_data_url);
                            }
                        } else if (!expertise.equalsIgnoreCase("0") && !("").equalsIgnoreCase(keywordsearch)) {
                            // Expertise and keyword both set: filter by title and level, with
                            // coordinates when usable.
                            if (lattitude != null && longitude != null && lattitude != "0" && longitude != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {

                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupsearchlatpasexpert", group_list_data_url);
                            } else if (lattitude.equalsIgnoreCase("0") || (longitude.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0"))) {
                                String s = "{\"where\":{\"title\":{\"like\":\"%" +
                                        jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";


                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("groupsearchpasexpert", group_list_data_url);
                            }
                        } else if (!lattitude.equalsIgnoreCase("0") && (!longitude.equalsIgnoreCase("0") || !("").equalsIgnoreCase(keywordsearch) || !("0").equalsIgnoreCase(expertise) || category == null || subcat != null)) {
                            // Location-only search: no keyword and no expertise, so the filter
                            // keeps just the fixed conditions and the coordinates narrow the
                            // result.
                            if (lattitude != null && longitude != null && ("").equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {
                                Log.e("entering lat only", "entering pass exper");

                                String s = "{\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lattitude + "&longitude=" + longitude +
                                        "&filter=" + URLEncoder.encode(s, "UTF-8");
                                Log.e("gslatonlys", group_list_data_url);
                            }
                        } else {
                            // Fallback for search mode: filter by the static categoryiddata alone,
                            // without coordinates.
                            String s = "{\"where\":{" + "\"category_id\":" + categoryiddata +
                                    ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
                                    "&filter=" + URLEncoder.encode(s, "UTF-8");
                            Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                        }
                    }
                }

            } else {

                // Explore mode sets the first-page URL and then swaps in a pagination URL when the
                // offset is not "0"; offset "40" goes through team_list_data_pagenation_explore
                // with "40". A keygroup argument other than 0 or 1 leaves the URL as it was.
                if (keygroup == 0) {
                    if (CommonUtils.partner_id != 0) {
                        group_list_data_url = HowdyUtils.team_List_Explore_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
                    } else {
                        group_list_data_url = HowdyUtils.team_List_Explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT));
                    }

                    if (!total_Item_Count.equalsIgnoreCase("0")) {
                        if (CommonUtils.partner_id != 0) {
                            group_list_data_url = HowdyUtils.teamlist_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), total_Item_Count);
                        } else {
                            group_list_data_url = HowdyUtils.team_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), total_Item_Count);
                        }

                    }
                    Log.e("myEventsListUrl", group_list_data_url);
                }

            }
        } catch (Exception e) {
            // Any exception while building the URL is only logged; the request below is still sent
            // with group_list_data_url as it stands, which may be the URL set by an earlier call.
            e.printStackTrace();
        }


        // The response handler hides the loading states, updates the invite badge, appends parsed
        // rows and decides between the filled list, the empty panel and the no-results dialog.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stopped on any response, successful or not, so the placeholder does not stay on
                // screen.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                // The refresh layout is null-checked because this callback can arrive after the
                // view has been torn down.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);

                }

                loadmoreProgress.setVisibility(View.GONE);

                Log.e("myEvents OnResponse", response);

                // A body starting with "<HTML>" (case-sensitive) is treated as a failed fetch and
                // only shows the internet toast.
                if (response != null && !response.startsWith("<HTML>")) {
                    JSONObject jObject;
                    try {
                        // getJSONArray and getInt throw when "data" or "invite_count" is missing,
                        // which jumps to the JSONException handler and skips the rest of the
                        // update.
                        jObject = new JSONObject(response);
                        final JSONArray jsonares = jObject.getJSONArray("data");
                        int invite_count = jObject.getInt("invite_count");
                        if (invite_count > 0) {
                            inviteLayout.setVisibility(View.VISIBLE);
                            badge_text_view.setText("Invited Teams");
                            badge_text_Count.setText(invite_count + "");
                        } else {
                            inviteLayout.setVisibility(View.GONE);
                        }
                        // In search mode an empty result clears the rows and installs a new empty
                        // adapter and layout manager so no previous rows remain, then shows a
                        // dialog whose OK button hides the keypad.
                        if (jsonares.length() == 0 && TeamExploreFragment.this.keygroup == 1) {
                            groupObjectArray.clear();
                            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);

                            final AlertDialog alertDialogBuilder = new AlertDialog.Builder(contexT).create();
                            alertDialogBuilder.setTitle(contexT.getString(R.string.searchresult));
                            alertDialogBuilder.setMessage(contexT.getString(R.string.Norecordsfound));
                            alertDialogBuilder.setButton(AlertDialog.BUTTON_NEUTRAL, contexT.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int which) {
                                    CommonUtils.hideKeyPad(contexT);
                                    arg0.dismiss();

                                }
                            });
                            alertDialogBuilder.show();
                        }

                        if (jObject.has("data")) {
                            final JSONArray jsonresoponr = jObject.getJSONArray("data");
                            // A page with fewer rows than the requested limit of 20 is taken as
                            // the last one; a page of 13 rows sets isLoadMoreCompleted.
                            if (jsonresoponr.length() < 20) {
                                isLoadMoreCompleted = true;
                            }
                            if (jsonresoponr.length() > 0) {
                                rly_default_create_txt.setVisibility(View.GONE);
                                // The unread count is copied from the size of
                                // CommonUtils.hmShowUnReadImageInEvents before the rows are added.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                for (int i = 0; i < jsonresoponr.length(); i++) {
                                    // Each row goes through eventDatas; a row that throws there is
                                    // left out while the loop continues.
                                    eventDatas(jsonresoponr.getJSONObject(i));
                                }

                                // update hands the adapter the current list object, needed because
                                // reloads replace groupObjectArray with a new list.
                                mAdapter.update(groupObjectArray);
                                mAdapter.notifyDataSetChanged();

                                if (TeamExploreFragment.this.keygroup == 1) {
                                    CommonUtils.hideKeyPad(contexT);
                                }
                            } else if (total_Item_Count.equalsIgnoreCase("0") && jsonresoponr.length() == 0) {
                                // An empty first page shows the default create panel, tinted with
                                // the stored theme color parsed as an integer, and labeled with
                                // the stored prefix plus "Team".
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText("Create a Free or Paid team");
                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + "Team");
                                textView_desc.setText("No Team Found");
                                textView_default_msg.setText(contexT.getResources().getString(R.string.creatteamcontent));
                            }
                            // Lets the scroll listener request another page after this response
                            // has been read.
                            isLoadMoreRunning = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // CommonUtils.toastShort shows the shared no-internet message for HTML bodies.
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            // Network failure: clears refreshing, hides the page spinner and, for a first-page
            // failure, retries once in explore mode when the device reports a connection.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Because first becomes true right after the retry is queued, the retry's own
                // failure does not trigger another, so at most one automatic retry happens per
                // instance.
                if (total_Item_Count.equals("0") && !first) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadevents("0", keywordsearch, TeamExploreFragment.category, TeamExploreFragment.subcategory, TeamExploreFragment.this.expertise, lattitude, longitude, 0);
                    }
                }

                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });

        // The app's shared RequestQueue is used. The cached entry for this URL is removed and
        // caching is turned off so the list is fetched fresh. The retry policy allows a 30000 ms
        // timeout with no retries.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(group_list_data_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Escapes a string for insertion inside a JSON string literal. JSONObject.quote wraps and
     * escapes it, and the outer quotes are stripped: a value of He said "hi" comes back as He said
     * \"hi\". A null value returns null, which concatenation writes as the text null.
     */
    private static String jsonText(String value) {
        if (value == null) {
            return null;
        }
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Turns one team row into an EventsObject and appends it to groupObjectArray. Any missing key
     * but gender_id makes a getter throw; the exception is logged and that row is left out, so one malformed row
     * does not stop the rest of the page.
     */
    public void eventDatas(JSONObject jsonObject) {
        try {

            // eventsObject is a field reused for each row, so after the loop it holds the last row
            // parsed.
            eventsObject = new EventsObject();
            String id = jsonObject.getString("id");
            Log.e("id", id);
            String title = jsonObject.getString("title");
            Log.e("title", title);
            String is_paid = jsonObject.getString("is_paid_group");
            Log.e("is_paid", is_paid);
            String created_date = jsonObject.getString("created");
            Log.e("is_paid", is_paid);
            JSONObject category_object = jsonObject.getJSONObject("category");
            String category = category_object.getString("display_name");
            Log.e("category", category);
            JSONObject sub_category_object = jsonObject.getJSONObject("sub_category");
            String sub_category = sub_category_object.getString("display_name");
            Log.e("sub_category", sub_category);

            String min_age = jsonObject.getString("min_age");
            Log.e("min_age", min_age);
            String max_age = jsonObject.getString("max_age");
            Log.e("min_age", max_age);
            // optInt yields 0 when gender_id is missing or not numeric, which falls through to
            // "Both" below.
            int gender_id = jsonObject.optInt("gender_id", 0);
            Log.e("min_age", max_age);
            String attachment = jsonObject.getString("group_image_url");
            String type = jsonObject.getString("group_type");
            String user_user_id_profile = jsonObject.getString("user_id");
            Log.e("user_idgroups", user_user_id_profile);
            String views_count_display = jsonObject.getString("views_count_display");

            if (String.valueOf(gender_id).equalsIgnoreCase("null")) {
                Log.e("null", "null");
                eventsObject.setAdmin("Both");

            } else {
                // Gender code 1 becomes "Male", 2 "Female", and any other value "Both", stored
                // through setAdmin.
                if (gender_id == 1) {
                    eventsObject.setAdmin("Male");

                } else if (gender_id == 2) {
                    eventsObject.setAdmin("Female");

                } else {
                    eventsObject.setAdmin("Both");

                }
            }
            // getString returns the text "null" for a JSON null, so a missing age limit shows as
            // "Any"; the minimum age goes into event_month and the maximum into event_time.
            if (min_age.equalsIgnoreCase("null")) {
                eventsObject.setEvent_month("Any");
            } else {
                eventsObject.setEvent_month(min_age);
            }

            if (max_age.equalsIgnoreCase("null")) {
                eventsObject.setEvent_time("Any");
            } else {
                eventsObject.setEvent_time(max_age);
            }

            // An empty category name becomes "Any" and is stored through setAddress; the
            // subcategory name goes through setDescription, so the adapter must read these slots
            // for these values.
            if (category.equalsIgnoreCase("")) {
                Log.e("category", "category");
                eventsObject.setAddress("Any");
            } else {
                Log.e("category1", "category");
                eventsObject.setAddress(category);
            }
            if (sub_category.equalsIgnoreCase("")) {
                eventsObject.setDescription("Any");

            } else {
                eventsObject.setDescription(sub_category);

            }

            eventsObject.setId(id);
            eventsObject.setTitle(title);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(created_date);
            eventsObject.setImage_url(attachment);
            // The mail icon flag is set to "0" for every row built here.
            eventsObject.setMail_icon("0");

            eventsObject.setgroup_type(type);
            eventsObject.setUser_user_id_profile(user_user_id_profile);
            eventsObject.setviews_count(views_count_display);
            // Appending to the field list is what the response handler later hands to the adapter.
            groupObjectArray.add(eventsObject);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Each resume discards the old list and requests the first explore page with the current
     * static filters, showing the refresh indicator. The keygroup field is not reset, so if a
     * search was opened earlier, an empty response still shows the no-results dialog.
     */
    @Override
    public void onResume() {
        groupObjectArray = new ArrayList<>();
        loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Asks whether the new team is free or paid and opens AddGroupEventActivity; both choices send
     * the same extras except "free_group", which is "free group" or "paid group". The dialog
     * cannot be dismissed by back or outside touches, so one of its three buttons must be used.
     */
    public void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Team_Type_to_create)).setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // "crated_msg" is "team_list" and "group" is 0 for both choices.
                        final Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "team_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);


                        dialogInterface.cancel();

                    }
                }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                final Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                intent.putExtra("free_group", "paid group");
                intent.putExtra("crated_msg", "team_list");
                intent.putExtra("group", 0);
                startActivity(intent);

                dialogInterface.cancel();

            }
        })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible", "ClassExploreFragment ");
        super.onAttachFragment(childFragment);

    }

    /**
     * When the page becomes visible after a search has been opened (keygroup 1), the plain explore
     * list is reloaded from offset "0"; keygroup itself stays 1. The search icon's listener is
     * installed here and does the same work as the find tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isVisibleToUser) {


            // Mode 0 is passed, so the search filter is not reapplied even though the static
            // search values are still set.
            if (keygroup == 1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<>();
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
            }

            MainActivity.searchIcon.setVisibility(View.GONE);

            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    latForVol = "";
                    longForVol = "";
                    loadSpinnerData();
                    groupsearchlayout();

                }
            });

        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Builds and shows the search dialog with keyword, location, category, subcategory and
     * expertise inputs. Setting keygroup to 1 here means later responses use search-mode handling
     * even if the dialog is just closed.
     */
    public void groupsearchlayout() {
        AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        //This is for spinner values
        final ArrayList<String> expertiseNames = new ArrayList<String>();
        // Position 0 is the placeholder, so the expertise values sent are "1" to "6" in the order
        // listed, and "0" means no expertise chosen.
        expertiseNames.add("Choose Expertise");
        expertiseNames.add("Beginner");
        expertiseNames.add("Intermediate");
        expertiseNames.add("Expert");
        expertiseNames.add("Enthusiast/Fan");
        expertiseNames.add("Professional");
        expertiseNames.add("Coach/Teacher");
        LayoutInflater inflater = LayoutInflater.from(contexT);
        View dialogView = inflater.inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = dialogView.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = dialogView.findViewById(R.id.searchcontentgroupdata);
        EditText keywordsearchcontent = dialogView.findViewById(R.id.keywordsearchh);
        EditText locationsearchcontent = dialogView.findViewById(R.id.locationsearchh);
        EditText organization = dialogView.findViewById(R.id.organization);
        spinnercat = dialogView.findViewById(R.id.Spinnercategory);
        spinnersubcat = dialogView.findViewById(R.id.SpinnerSubcategory);
        keygroup = 1;
        final AutoCompleteTextView location_addressatv = dialogView.findViewById(R.id.location_addressatv);
        // Location suggestions come from the nested adapter, whose filter calls autocomplete off
        // the main thread.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        Spinner spinnerexpertise = dialogView.findViewById(R.id.SpinnerExpertise);
        Button close = dialogView.findViewById(R.id.close);
        // Closing hides the keypad, reloads the explore list from offset "0" and dismisses the
        // dialog. The progress dialog is dismissed after a fixed 50 ms, not when the request
        // finishes.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyPad(contexT);
                linearlayoutsearch.setVisibility(View.GONE);

                mSwipeRefreshLayout.setRefreshing(true);
                final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
                Handler pdCanceller = new Handler();
                pdCanceller.postDelayed(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 50);
                dialogBuilder.dismiss();
            }
        });
        //Creating the ArrayAdapter instance having the expertise list
        ArrayAdapter adapter = new ArrayAdapter(contexT, android.R.layout.simple_spinner_item, expertiseNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerexpertise.setAdapter(adapter);
        // ArrayAdapter item ids are positions, so choosing "Intermediate" at position 2 sets
        // passexpertise to "2", which becomes the "level" value in the search filter.
        spinnerexpertise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // On selecting a spinner item
                spinnerexpertiseadded = parent.getItemAtPosition(position).toString();
                Log.e("spinnerdata", spinnerexpertiseadded);
                for (int i = 0; i < expertiseNames.size(); i++) {

                    if (spinnerexpertiseadded.matches(expertiseNames.get(i))) {

                        passexpertise = String.valueOf(parent.getItemIdAtPosition(position));
                        Log.e("expertise", passexpertise);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //Categories Spinner
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(contexT,
                android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Finds the chosen name in the category data and stores its id, then clears the old
        // subcategory choices and requests the new ones. A spinner reports its initial selection
        // too, so the first category is stored and its subcategories fetched without a user tap.
        spinnercat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

                categoryadded = spinnercat.getItemAtPosition(spinnercat.getSelectedItemPosition()).toString();

                Log.e("jadfh", CategoryName.get(position));
                try {
                    // The lookup is by exact name; with duplicate names the first match wins and
                    // the loop stops there.
                    for (int i = 0; i < jsonArray_categories.length(); i++) {
                        JSONObject categoryObject = jsonArray_categories.getJSONObject(i);
                        String categry = categoryObject.getString("name");
                        if (categoryadded.equals(categry)) {

                            categoryiddata = categoryObject.getString("id");
                            categoryid.split(",");
                            categoryObject.getString("name");
                            Log.e("category", categry);

                            Log.e("spinnercategoryidd", categoryiddata);
                            // Cleared before the request because getsubcategory's response adds a
                            // new placeholder and names to this list.
                            Subcategorychoose.clear();
                            getsubcategory(categoryiddata);
                            return;
                        }
                        ((BaseAdapter) spinnercat.getAdapter()).notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnercat.setSelection(0);
            }
        });

        //Sub categories Spinner
        spinnersubcat.setFocusableInTouchMode(true);
        spinnersubcat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    spinnersubcat.getWindowToken();
                }
            }
        });
        // Turns the chosen subcategory name into the static subcat id. The placeholder and the two
        // "Any" names clear subcat to null; a name found in the data sets subcat to its id.
        spinnersubcat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subcategoryadded = spinnersubcat.getItemAtPosition(spinnersubcat.getSelectedItemPosition()).toString();

                Log.e("subcategory", subcategoryadded);
                try {
                    if (subcategoryadded.equalsIgnoreCase("Choose Subcategory")) {
                        subcat = null;
                        return;
                    }
                    for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                        JSONObject subcategoryObject = jsonArray_subcategories.getJSONObject(i);
                        String subcategry = subcategoryObject.getString("name");


                        if (subcategoryadded.equals(subcategry)) {
                            if (subcategoryadded.equalsIgnoreCase("Any -All- Does Not Matter") || subcategoryadded.equalsIgnoreCase("Any")) {
                                subcat = null;
                                Log.e("null for any allsubcat", "null for any all");

                            } else {
                                subcategoryidd = subcategoryObject.getString("id");
                                subcategoryObject.getString("name");

                                subcat = subcategoryidd;
                                Log.e("subspinnercategory", subcategry);
                                Log.e("subspinnercategoryidd", subcategoryidd);
                                Log.e("selectedsub", subcat);
                            }
                            return;
                        }
                    }
                    ((BaseAdapter) spinnersubcat.getAdapter()).notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached only when the chosen name matched no subcategory in the data, which
                // resets the spinner to its placeholder.
                spinnersubcat.setSelection(0);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected the subcategory names are cleared and the spinner loses
                // its adapter until the next category is picked.
                Subcategory.clear();
                spinnersubcat.setAdapter(null);
            }
        });
        // Copies the dialog's choices into static fields and picks which filters go to loadevents
        // in mode 1. With a location the choice happens after geocoding; without one, coordinates
        // "0","0" are passed so loadevents takes its no-coordinate branches. The dialog closes at
        // the end either way.
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                keygroup = 1;
                passexpertise = passexpertise;
                Log.e("passexpertise", passexpertise);
                categoryiddata = categoryiddata;
                Log.e("categorydatainclusion", String.valueOf(categoryiddata));
                // subcategoryid1 takes the chosen subcategory so the "27015" check here and in
                // loadevents reads the current choice.
                subcategoryid1 = subcat;

                strlocation = location_addressatv.getText().toString().trim();
                Log.e("strlocation", strlocation);
                linearlayoutsearch.setVisibility(View.GONE);
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<>();
                // The trimmed keyword goes into the static keywordsearch, which later paging,
                // refresh and resume calls also pass.
                keywordsearch = keywordsearchcontent.getText().toString().trim();
                keywordsearchdata = keywordsearchcontent.getText().toString().trim();
                Log.e("keywordsear", keywordsearchdata);

                // All inputs empty shows a validation message instead of searching.
                if (keywordsearchcontent.getText().toString().equals("") && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
                    Snackbar mSnackBar = Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT);
                    mSnackBar.show();
                    searchcontentgroupdata.setEnabled(true);
                } else if (!strlocation.equals("")) {

                    if (strlocation.equals("") || strlocation.equals("")) {

                    } else {

                        final String locationText = location_addressatv.getText().toString();
                        // The Handler is created on the thread running the click, so results
                        // posted to it run back on the main thread where views can be touched.
                        final Handler mainHandler = new Handler();
                        new Thread(() -> {
                        try {
                            // Only the first geocoder result is used, looked up away from the main
                            // thread. An empty result or an IOException from the geocoder sends no
                            // search, but the dialog still closes.
                            List<Address> addresses = new Geocoder(contexT).getFromLocationName(locationText, 1);
                            mainHandler.post(() -> {
                            if (!addresses.isEmpty()) {

                                latForVol = String.valueOf(addresses.get(0).getLatitude());
                                longForVol = String.valueOf(addresses.get(0).getLongitude());
                                Log.e("Lat", latForVol);
                                Log.e("Long", longForVol);
                                Log.e("Location", location_addressatv.getText().toString());
                                // The coordinates are also saved through LoginSessionManagement.
                                LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                LoginSessionManagement.printOtpSessionData(contexT);
                                LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                LoginSessionManagement.printOtpSessionData(contexT);


                                // The branches below are tried in order and the first match wins,
                                // so a more specific case must come before a broader one when they
                                // are edited.
                                if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && (keywordsearch != null) && (latForVol != null) && longForVol != null) {
                                    Log.e("enterlatbcatkey,cat", "entecatlat,cat");

                                    loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1);
                                } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("") && (latForVol != null) && longForVol != null) {
                                    Log.e("enterlatcat,cat", "entecatlat,cat");
                                    // Category without a subcategory passes the literal "null" as
                                    // subcategory, which selects loadevents' category-only branch.
                                    loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1);

                                } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && keywordsearch != null && (latForVol != null) && longForVol != null && subcat != null) {
                                    Log.e("entering,keycatlatsub", "entering  keycatlat");
                                    // Keyword, category and subcategory without expertise;
                                    // expertise is passed as "0".
                                    loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1);
                                } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && (latForVol != null) && longForVol != null) {
                                    Log.e("entering,keycatlat", "entering  keycatlat");
                                    Log.e("entering,keycatlat", "entering  keycatlat");
                                    // Keyword and category without a subcategory; the static
                                    // subcategory field is passed.
                                    loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1);
                                } else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && (keywordsearch != null) && (latForVol != null) && (longForVol != null)) {
                                    Log.e("entering pass,keycat", "entering pass keycat");
                                    // Expertise chosen with any category other than "11"; passes
                                    // the keyword and expertise with the location.
                                    loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1);
                                } else if (categoryiddata != null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                                    Log.e("enterlatsub,cat", "entersub,cat");
                                    if (categoryiddata.equalsIgnoreCase("11")) {
                                        // Both sides of this category check make the same call.
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1);

                                    } else {
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1);

                                    }
                                } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && (latForVol != null) && (longForVol != null)) {

                                    // Expertise with category "11" and no keyword; passes
                                    // subcategoryid1 as the subcategory.
                                    loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1);
                                    Log.e("enterexpertise", "enterexpertise");
                                } else if (keywordsearch != null && passexpertise != "0" && (latForVol != null) && longForVol != null) {
                                    Log.e("entering pass,key", "entering pass expert");
                                    loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1);

                                } else if (strlocation != null) {
                                    Log.e("entering lat only", "entering pass expert");
                                    // Location with nothing else matched: loadevents receives the
                                    // coordinates and falls to its location-only filter.
                                    loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1);
                                }

                            }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        }).start();
                    }


                } else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata == "11" && "".equalsIgnoreCase(keywordsearch) && subcat == null) {
                    // No location from here on: coordinates "0","0" are passed to every call.
                    loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1);
                    Log.e("enterexpertise", "enterexpertise");
                } else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata != "11" && subcat != null && passexpertise.equalsIgnoreCase("0")) {
                    Log.e("entering catsubcat,key", "entering pass expert");
                    // Keyword with a category other than "11" and a subcategory, no expertise.
                    loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1);
                }
                else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat == null) {
                    Log.e("entering pass,keycat", "entering pass keycat");
                    // Expertise, category and keyword, no subcategory.
                    loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1);
                }



                else if (categoryiddata != null && subcat != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                    Log.e("entersub,cat", "entersub,cat");
                    // Category and subcategory only, with the same "11" and "27015" exclusions
                    // that loadevents checks.
                    loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1);
                } else if (categoryiddata != null && subcat == null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                    if (categoryiddata.equalsIgnoreCase("11")) {
                        Log.e("entercat,cat", "entecat,cat");
                        // Category alone; the "11" case passes the literal id with "null" as
                        // subcategory, the other case passes categoryiddata with "null".
                        loadevents("0", "", "11", "null", passexpertise, "0", "0", 1);
                    } else {
                        Log.e("entercat,cat", "entecat,cat");
                        loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0", 1);
                    }
                } else if (keywordsearch != null && !(keywordsearch.equalsIgnoreCase("")) && !passexpertise.equalsIgnoreCase("0")) {
                    Log.e("entering pass,key", "entering pass expert");
                    // Keyword with expertise; the static category and subcategory fields are
                    // passed instead of the spinner choices.
                    loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1);

                }  else if (keywordsearch != null) {
                    Log.e("keywordsearch", keywordsearch);
                    // Final fallback: any non-null keyword, even empty, is searched with the
                    // current static filters.
                    loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1);
                }


                CommonUtils.hideKeyPad(contexT);

                // The dialog closes right away; in the location case the search is sent later,
                // once geocoding returns.
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Requests the category list and fills the category spinner. The response assigns spinnercat's
     * adapter, so groupsearchlayout must have created the spinner before it arrives; the callers
     * call this first and build the dialog immediately after.
     */
    private void loadSpinnerData() {

        String categoryurl = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(contexT));
        Log.e("category url", categoryurl);
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        StringRequest stringJor = new StringRequest(Request.Method.GET, categoryurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JSONObject jsonObject = null;
                try {
//got json response and converted to json
                    jsonObject = new JSONObject(s);
                    Log.e("response", s);
                    // Kept in a field so the category spinner's listener can map a chosen name
                    // back to its id.
                    jsonArray_categories = jsonObject.getJSONArray("data");
                    JSONArray dataarray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < dataarray.length(); i++) {
                        JSONObject categoryObject = dataarray.getJSONObject(i);
//Picked up the name and id
                        String categry = categoryObject.getString("name");
                        // categoryid ends up holding the last row's id after the loop.
                        categoryid = categoryObject.getString("id");
                        Log.e("category", categry);
                        CategoryName.add(categry);
                    }

                    // Names are appended to CategoryName without clearing it first, so the list
                    // grows with each call.
                    spinnercat.setAdapter(new ArrayAdapter<String>(contexT,
                            android.R.layout.simple_spinner_item, CategoryName));
                    spinnercat.setSelection(0);

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                }
        },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    volleyError.printStackTrace();
                }
            });
        // Unlike loadevents, this request keeps Volley's default retry count with a 30000 ms
        // timeout.
        stringJor.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rQueue.add(stringJor);
    }

    /**
     * Fetches the subcategories of one category and shows them under a "Choose Subcategory"
     * placeholder. Names are ["A","B"] in data gives a spinner list of ["Choose
     * Subcategory","A","B"].
     */
    private void getsubcategory(final String categoryiddata) {
        // The name buffer is cleared here, while the list shown in the spinner is cleared by the
        // category listener before this call.
        Subcategory.clear();
//Getting subcategory's according to categoryid
        String subcategoryurl = HowdyUtils.Get_Sub_Cat(categoryiddata, LoginSessionManagement.getAccessToken(contexT));
        Log.e("phooo", subcategoryurl);
        StringRequest subcategoryRequest = new StringRequest(Request.Method.GET, subcategoryurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            JSONObject object = null;
//Trying to get the response
                            try {
                                object = new JSONObject(response);
                                jsonArray_subcategories = object.getJSONArray("data");
                                Subcategorychoose.add("Choose Subcategory");
                                for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                                    JSONObject subcategoryObject = jsonArray_subcategories.getJSONObject(i);
                                    String subcategry = subcategoryObject.getString("name");
                                    // subcategoryid1 is left with the last row's id until the
                                    // search button sets it from subcat.
                                    subcategoryid1 = subcategoryObject.getString("id");
                                    Subcategory.add(subcategry);
                                }
                                // Names are inserted after index 0, so the placeholder stays
                                // first.
                                Subcategorychoose.addAll(1, Subcategory);
                                Log.e("subcat", String.valueOf(Subcategorychoose));
                                spinnersubcat.setAdapter(new ArrayAdapter<>(contexT,
                                        android.R.layout.simple_spinner_item, Subcategorychoose));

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
        }
        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("params", String.valueOf(params));
                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The request sends a form-encoded Content-Type header.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(subcategoryRequest);
        // The cache entry for this URL is removed right after the request is queued.
        requestQueue.getCache().remove(subcategoryurl);
    }

    /**
     * Feeds place suggestions to the location field. The filter replaces resultList with the
     * descriptions returned by autocomplete, and getCount and getItem read that list instead of
     * the ArrayAdapter's own storage.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        /**
         * Null until the first filtering pass returns, which getCount treats as zero suggestions.
         */
        private ArrayList resultList;
        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }
        @Override
        public int getCount() {
            return resultList != null ? resultList.size() : 0;
        }
        @Override
        public String getItem(int index) {
            return (String) resultList.get(index);
        }
        @Override
        public Filter getFilter() {
            // performFiltering runs on the Filter's worker thread, which is why the blocking HTTP
            // call in autocomplete is made there; publishResults runs on the main thread.
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // A null constraint returns empty results with count 0.
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
// Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());
// Assign the data to the FilterResults
                        filterResults.values = newList;
                        filterResults.count = newList != null ? newList.size() : 0;
                    }
                    return filterResults;
                }
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // For a null constraint the previous suggestions are kept; otherwise they are
                    // replaced, possibly by null when autocomplete failed.
                    if (constraint != null) {
                        resultList = (ArrayList) results.values;
                    }
                    // No results invalidates the data set so the drop-down closes.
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

    /**
     * Fetches place predictions for the typed text and returns their descriptions in order. A
     * malformed URL or I/O failure returns null; a JSON error returns the list as far as it was
     * built, or null when "predictions" is missing.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE
                    + OUT_JSON);
            // The input is URL-encoded, so "new york" is sent as "?input=new+york"; the key comes
            // from CommonUtils.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            // The whole body is read in 1024-char chunks before any parsing.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
// Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
// Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }
        return resultList;
    }

}
