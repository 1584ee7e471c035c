/*
 * Shows a paged list of class groups the signed-in user has been invited to. Rows are fetched
 * twenty at a time as JSON through the app's shared Volley queue and turned into EventsObject rows
 * for GroupListAdapter. loadevents builds each request: mode 0 asks for the plain invited list,
 * and mode 1 builds a filter from the search dialog's keyword, category, subcategory, expertise
 * level and geocoded location. A submitted search sets keygroup to 1 and records its branch in
 * keyset, and loaditer replays that branch with a larger skip as the user scrolls. The search
 * criteria are static fields, so every instance of this fragment shares them.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassInvitedFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Scratch reference only. eventDatas assigns a fresh EventsObject to it for every row before
     * appending that object to groupObjectArray, so nothing should rely on it between calls.
     */
    EventsObject eventsObject;
    public GroupListAdapter mAdapter;
    /**
     * Rows behind mAdapter. Pull-to-refresh and a submitted search swap in a new list. The adapter
     * receives that new list through mAdapter.update only when a later page with at least one row
     * arrives. eventDatas always appends to whichever list this field holds at that moment.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();

    ShimmerFrameLayout shimmerFrameLayout;
    TextView txt_create_event, textView_default_msg, textView_titl, textView_desc;
    LinearLayout group;
    /**
     * URL of the most recent request. In mode 1 it is set only by the branch that matches, so when
     * no branch matches, the previous URL is sent again. The cache entry removed before queuing is
     * keyed by this same string.
     */
    String group_list_data_url;
    JSONArray jsonArraycategory, jsonArraysubcategory;
    Spinner spinnercat, spinnersubcat;
    LinearLayout linearlayoutsearch;
    ImageView imgLogo, plusIcon;


    int setclickgroup;
    LinearLayout loadmoreProgress;

    RelativeLayout rly_default_create_txt;
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
     SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The activity, captured in onViewCreated. loadevents, the dialogs and every adapter built
     * here read it, so none of them may run before onViewCreated.
     */
    private Context contexT;
    SingleSpinnerSearch searchMultiSpinnersubcat;
    SingleSpinnerSearch searchMultiplecategory;
    SingleSpinnerSearch searchMultiSpinnerexpertise;
    String expertise;
    String[] Expertise;
    /**
     * Set to 1 by the dialog's search button and never cleared in this class. While it is 1,
     * scrolling pages through loaditer with the stored keyset. An empty first page then resets the
     * list and shows the no-records snackbar, and a non-empty page hides the keypad.
     */
    public int keygroup;
    ArrayList<String> CategoryName, Subcategory, Subcategorychoose;
    ArrayList<String> Categorychoose;
    LoadcategoryTaskk loadcategoryTask;
    public String categoryadded;
    public String subcategoryadded;
    JSONObject categoryObject;
    public String subcategry, finalcatId, finalsubCatId;
    public String subcategoryid;
    public String[] jsoncategorydataid;
    String categry;
    /**
     * Static, like the other search fields below, so the value is shared by every instance of this
     * fragment and outlives the view. This is why the search icon saves a copy in lastSearch
     * before clearing it.
     */
    public static String category;
    JSONArray jsonArray_subcategories;
    String categoryid;
    JSONArray categoryid_list;
    /**
     * Copied from subcat when a search is submitted. The category-and-subcategory branches of
     * groupsearchlayout and loadevents compare it, and loaditer passes it for keyset 11.
     */
    public static String subcategoryid1;
    public static String subcategory;
    public static String countrycode;
    String subcategoryidd;
    /**
     * Category id used by the search. catLoad presets it to the first category and the category
     * spinner overwrites it with the picked id. The search icon clears it to an empty string, and
     * restoreSearch puts the saved value back.
     */
    public static String categoryiddata;
    JSONArray jsonArray_categories;
    /**
     * Subcategory id picked in the subcategory spinner. catLoad and subcatLoad never set it, so
     * after the search icon clears it to an empty string, it stays empty until the user picks a
     * subcategory.
     */
    public static String subcat;
    /**
     * Expertise level as a string from "0" to "6", equal to the label's position in the level list
     * of groupsearchlayout. "0" is the "Any" entry, and the search icon resets the field to "0".
     */
    public static String passexpertise;
    /**
     * Raw keyword as typed. loadevents runs it through filterText only in mode 1, just before
     * placing it inside the filter JSON.
     */
    public static String keywordsearch;
    public static String locationsearch;
    String spinnercategoryadded, spinnersubcatadded;
    public static String strlocation, slectedcategorydata;
    KeyPairBoolData h, hh, hhh;
    /**
     * Coordinates as strings. The geocoder in groupsearchlayout fills them with the first match
     * for the typed location, and the search icon sets them to empty strings. Searches without a
     * location pass the literal "0" to loadevents instead of reading these.
     */
    public static String latForVol, longForVol;
    /**
     * Code of the branch groupsearchlayout last chose. loaditer switches on it to repeat that
     * branch's loadevents call for later pages, and several conditions in loadevents also test it.
     * It keeps its value until another branch sets it.
     */
    public int keyset;
    String spinnerexpertiseadded;
    int numberOfEqualElements, maxCount;
    ProgressDialog dialog;
    ArrayList<String> finalSubcategory;
    ArrayList<String> categoryidlist = new ArrayList<String>();
   ArrayList<String> subcategoryidlist = new ArrayList<String>();
    ArrayList<String> expertiselist  = new ArrayList<String>();
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<JSONArray>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<JSONArray>();
    ArrayList<String> CategoryViewName = new ArrayList<String>();
    ArrayList<String> SubCategoryViewId = new ArrayList<String>();

    /**
     * autocomplete joins these three parts into the JSON endpoint of the Places Autocomplete web
     * service.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";
    /**
     * Turns true after the first failed request of this instance, so the error listener's
     * automatic reload of a first page happens at most once per fragment instance.
     */
    boolean first = false;
    /**
     * filter_key of the chosen category. subcatLoad uses it as the key into CommonUtils.subcatJson
     * to find that category's subcategories.
     */
    String subCatfilterKey = "";
    /**
     * Search fields saved by the search icon just before it clears them, in the order latitude,
     * longitude, keyword, category id, subcategory id, expertise. restoreSearch reads them by
     * these positions, so both places must change together.
     */
    private String[] lastSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the shared recycler layout. The views looked up here include the empty-state
        // block that the response handler shows when the first page comes back empty.
        View rootView = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatus);

        loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) rootView.findViewById(R.id.textView_default_msg);
        imgLogo = (ImageView) rootView.findViewById(R.id.imgLogo);
        textView_titl = (TextView) rootView.findViewById(R.id.textView_titl);
        textView_desc = (TextView) rootView.findViewById(R.id.textView_desc);
        plusIcon = rootView.findViewById(R.id.plusIcon);
        // Unless the stored background setting equals "1", the empty-state texts and logo are
        // tinted black and the create button becomes white on black. With "1", the layout's own
        // colors stay.
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));

            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));
        }
        // The empty state's create button opens the free-or-paid dialog, which then starts
        // AddGroupEventActivity.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set first, because the keypad helper, adapter, layout manager and every request
        // below use contexT.
        contexT = getActivity();
        CommonUtils.hideKeyPad(contexT);
        group = view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_containerg);
        // The shimmer placeholder runs until the first successful response is handled; onResponse
        // then stops and hides it for good.
        shimmerFrameLayout.startShimmer();
        CategoryName = new ArrayList<String>();
        Subcategory = new ArrayList<String>();
        Subcategorychoose = new ArrayList<String>();
        finalSubcategory = new ArrayList<String>();

        // The adapter is built over groupObjectArray; later pages reach it through mAdapter.update
        // in the response handler.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager llm = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = llm.getItemCount();
                int lastVisibleItem = llm.findLastVisibleItemPosition();


                // Pages only when scrolling has stopped and one of the last three rows is visible.
                // Example: with 20 rows loaded, the adapter count is 20, so a last visible
                // position of 17, 18 or 19 triggers the next request with a skip of 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem >= recyclerView.getAdapter().getItemCount() - 3) {
                        // isLoadMoreRunning stops a second page request while one is in flight;
                        // a response with a "data" array, an HTML page or an error clears it.
                        // isLoadMoreCompleted is set when a short page arrives, and a refresh or
                        // a new search sets it back to false.
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;
                            // totalItemCount, the number of rows already in the list, becomes the
                            // skip of the next page, so the server returns the rows after those
                            // already shown.
                            String count = String.valueOf(totalItemCount);
                            // After a search, loaditer repeats the search's own filter for the
                            // next page. Otherwise the plain invited list is paged in mode 0,
                            // which ignores the filter arguments passed here.
                            if (keygroup == 1) {

                                loaditer(count);
                            } else {
                                setclickgroup = 0;
                                loadevents(count, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                            }
                        }

                    }
                }
            }
        });


        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // A refresh starts a new list and clears isLoadMoreCompleted so paging can resume, then
        // reloads the first page in mode 0. keygroup is not reset, so a refresh after a search
        // shows the unfiltered first page.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            groupObjectArray = new ArrayList<EventsObject>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        });

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
        // Posted to the view, so it runs on the main thread after the current setup finishes and
        // leaves the refresh indicator off at start; the shimmer covers the first load instead.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
// if group search based on category or text key sent 1 as constant to reference pagination
        if (keygroup == 1) {
            // In search mode the list is emptied and replaced first. Both paths then request the
            // unfiltered first page in mode 0, so a newly created view always opens on the plain
            // invited list.
            groupObjectArray.clear();
            groupObjectArray = new ArrayList<EventsObject>();
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        }
        else
        {
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);

        }
        // The search icon is FragmentActivity's; in the main screen's class tabs there is none.
        if (!(getActivity() instanceof FragmentActivity)) return;
        FragmentActivity.searchIcon.setVisibility(View.VISIBLE);


        FragmentActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current search is saved before its fields are cleared. Cancel, or cancelling
                // the dialog with back, can then restore it, and later pages keep using it.
                lastSearch = new String[]{latForVol, longForVol, keywordsearch, categoryiddata, subcat, passexpertise};
                latForVol = "";
                longForVol = "";
                keywordsearch = "";
                categoryiddata = "";
                subcat = "";
                // Expertise goes back to "0", the "Any" entry, while the other fields become empty
                // strings. The search button's validation compares against exactly these values.
                passexpertise = "0";
                // Starts the category fetch that fills the dialog's spinners. Volley delivers the
                // response on the main thread after this handler returns, so groupsearchlayout
                // below has already created the spinners when catLoad runs.
                loadcategoryTask = new LoadcategoryTaskk();
                loadcategoryTask.execute();

                groupsearchlayout();
            }
        });
    }

    /**
     * Builds one page's request URL and queues it. totalItemCount is the number of rows to skip.
     * Mode 0 ignores every filter argument and asks for the plain invited list. Mode 1 builds a
     * JSON filter with a limit of 20, whose fields depend on which of keyword, categoryId,
     * subcategoryId, level and the coordinates are given. keyset is the branch code from
     * groupsearchlayout.
     */
    public void loadevents(String totalItemCount, String keywordsearch, String categoryId, String subcategoryId, String level, String latForVol, String longForVol, int mode, int keyset) {
        if (mode == 1) {
            // filterText escapes the keyword for JSON and then URL-encodes it, so quotes, spaces
            // and percent signs can sit inside the title's like pattern of a filter that itself
            // travels in the URL.
            keywordsearch = filterText(keywordsearch);

            // The stored contact number (kept in countrycode) and the stored email feed the OR
            // clause that ends every mode-1 filter, so only rows whose to_user or email field
            // matches them come back.
            countrycode = contexT.getSharedPreferences("tempSession", Context.MODE_PRIVATE).getString("currentUserContactNumber", "").toString();
            CommonUtils.email = contexT.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("email", "").toString();

            // Keyword, category, subcategory, expertise level and coordinates all given (keyset
            // 16). The filter checks all five values, and the coordinates go along as latitude and
            // longitude query parameters.
            if (categoryId != null && (subcategoryId != null && !level.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null && keyset == 16)) {

                // Shape shared by every filter below: limit 20, and include pulls each
                // group_contact's attachment, category and sub_category. whereHas narrows the
                // group_contact by the given fields plus fixed is_deleted, is_active, is_group and
                // group_type values, order is id descending, and skip pages. Example:
                // totalItemCount "40" with the limit of 20 asks for the third page.
                String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                        "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + level + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategoryId + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                // HowdyUtils.groupinvites supplies the base URL with the access token. The
                // coordinates travel as separate latitude and longitude parameters, not inside the
                // filter.
                group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                Log.e("latcatsubcatkeypascat", group_list_data_url);
            } else if (!"0".equalsIgnoreCase(level) && (!"".equalsIgnoreCase(keywordsearch) && categoryId != null)) {
                if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && !level.equalsIgnoreCase("0") && keywordsearch != null && categoryId != null && keyset == 10)) {
                    String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + level + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                    Log.e("groupschlatpasexpercatt", group_list_data_url);
                } else if (!"".equalsIgnoreCase(keywordsearch) && categoryId != "11" && level.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keyset == 7) {
                    String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + level + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategoryId + "\",\"is_group\":\"3\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                    Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && level != "0" && categoryId != null && keyset == 6) {

                    String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + level + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                    Log.e("invitespasexpertcat", group_list_data_url);
                }
            } else if (!"".equalsIgnoreCase(keywordsearch) && level.equalsIgnoreCase("0")) {

                if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && keywordsearch != null && categoryId != "11" && subcat != null && keyset == 14)) {


                    String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategoryId + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                    Log.e("grouchlatlatkeycatsub", group_list_data_url);
                } else if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && !"".equalsIgnoreCase(keywordsearch) && categoryId != "11")) {
                    String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                    Log.e("grouchlatlatkeycat", group_list_data_url);
                } else if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && keywordsearch != null)) {
                    String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                    Log.e("grouchlatlatkey", group_list_data_url);
                } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || keyset != 1)) {
                    if (keywordsearch != null && categoryId != "11" && subcat != null) {

                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategoryId + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                        Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryId != "11" && subcat != null) {

                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategoryId + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                        Log.e("invitescatsubcatUrl", group_list_data_url);
                    }


                } else {

                    String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                    Log.e("groupUrlkeywordonly", group_list_data_url);

                }
            } else if (level.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch) && categoryId != "11") {
                    if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && level == "0" && keywordsearch != null && categoryId != null && keyset == 13)) {

                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                        Log.e("groupschlatkeycat", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && level == "0" && categoryId != null) {
                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                        Log.e("groukeycatt", group_list_data_url);
                    }
                } else if (categoryId != null && (subcategoryId.equalsIgnoreCase("null") && level.equalsIgnoreCase("0"))) {
                    if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && categoryId != "11" && subcat != null && keyset == 15)) {
                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                        Log.e("gslatlongaddress", group_list_data_url);
                    }
                    else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryId != null && keyset == 4) {

                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                        Log.e("tinvitescategoryUrl", group_list_data_url);

                    }
                } else if (categoryId != null && !subcategoryId.equalsIgnoreCase("null") && subcategoryId != null && !categoryiddata.equalsIgnoreCase("11") && (!subcategoryid1.equalsIgnoreCase("27015")) && (level.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase(""))) {

                        if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && categoryId != null)) {
                            String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                    "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategoryId + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                            group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                            Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                        } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryId != null) {

                            String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                    "\"group_contact\":{\"whereHas\":{\"category_id\":\"" + categoryId + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategoryId + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                            group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                            Log.e("nvitescatsubcatUrl", group_list_data_url);

                        }


                } else if (!level.equalsIgnoreCase("0") && (keywordsearch.equalsIgnoreCase(""))) {


                    if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && keywordsearch != null && keyset == 11)) {
                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"level\":\"" + level + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                        Log.e("tactinviteslatpas", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !level.equalsIgnoreCase("0") && keyset == 8) {

                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"level\":\"" + level + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                        Log.e("groupcontactinvitespas", group_list_data_url);
                    }


                } else if (!level.equalsIgnoreCase("0") && keywordsearch != null) {
                    if (latForVol != null && longForVol != null && (latForVol != "0" && longForVol != "0" && !level.equalsIgnoreCase("0") && keywordsearch != null)) {
                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + level + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                        Log.e("actinviteslatkeysexpert", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !level.equalsIgnoreCase("0") && keyset == 2) {
                        String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":{\"whereHas\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + level + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";

                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + grp.toString();
                        Log.e("tactinviteskeyxpert", group_list_data_url);
                    }

                } else if (latForVol != null && longForVol != null && (keywordsearch.equalsIgnoreCase("") && level.equalsIgnoreCase("0") && keyset == 9)) {
                    Log.e("entering lat only", "entering pass exper");
                    String grp = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":{\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"3\"}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grp.toString();
                    Log.e("gslatonlys", group_list_data_url);
                }


        } else if (mode == 0) {

            // Mode 0 uses the plain invited-groups URL for the first page and switches to the
            // pagination variant, which takes the skip count, for any later page. Example:
            // totalItemCount "0" keeps class_Invited_Groups, while "20" switches to
            // class_List_data_pagenation_Invited_Groups with 20.
            group_list_data_url = HowdyUtils.class_Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserName(contexT));
            if (!totalItemCount.equalsIgnoreCase("0"))
                group_list_data_url = HowdyUtils.class_List_data_pagenation_Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserName(contexT), totalItemCount);
            Log.e("myEventsListUrl", group_list_data_url);


        }


        // Volley calls both listeners on the main thread, so they can touch views directly.
        StringRequest request = new StringRequest(Request.Method.GET, group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Every successful response first ends the shimmer, the refresh indicator and the
                // load-more footer, whatever it contains.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
                loadmoreProgress.setVisibility(View.GONE);
                Log.e("myEvents OnResponse", response);

                // An HTML page instead of JSON counts as a connection problem. The pager is
                // unlocked so the next scroll can try again, and a short toast is shown.
                if (response == null || response.startsWith("<HTML>")) {
                    isLoadMoreRunning = false;
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // In search mode an empty first page empties the list and installs a
                        // fresh adapter, then shows the no-records message.
                        if (jsonArray.length() == 0) {
                            if (keygroup == 1 && totalItemCount.equalsIgnoreCase("0")) {
                                CommonUtils.hideKeyPad(contexT);
                                groupObjectArray.clear();
                                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);
                                Snackbar.make(recyclerView, contexT.getString(R.string.Norecordsfound), Snackbar.LENGTH_LONG).show();
                            }
                        }
                        // This block runs only when the response has a "data" array.
                        // isLoadMoreRunning is cleared inside it, on an HTML page above, or by
                        // the error listener.
                        if (jsonObject.has("data")) {
                            JSONArray jsonArray_contact = jsonObject.getJSONArray("data");
                            // A page shorter than the limit of 20 is taken as the last one.
                            // Example: a page of 13 rows sets isLoadMoreCompleted, so further
                            // scrolling sends nothing until a refresh or a new search clears it. A
                            // page of exactly 20 leaves paging open.
                            if (jsonArray_contact.length() < 20) {
                                isLoadMoreCompleted = true;
                            }
                            if (jsonArray_contact.length() > 0) {

                                rly_default_create_txt.setVisibility(View.GONE);

                                // Copies the current size of CommonUtils.hmShowUnReadImageInEvents
                                // into unReadEventMessagesRoomsSize before the rows are added.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                // Rows are appended to groupObjectArray one by one. eventDatas
                                // drops any row it cannot read, so a page of 20 can add fewer than
                                // 20 items while still counting as a full page above.
                                for (int i = 0; i < jsonArray_contact.length(); i++) {
                                    eventDatas(jsonArray_contact.getJSONObject(i));
                                }
                                // Hands the current list to the adapter. After a refresh or a
                                // search this is the new list, which is how the replacement
                                // reaches the RecyclerView.
                                mAdapter.update(groupObjectArray);
                                mAdapter.notifyDataSetChanged();

                                if (keygroup == 1) {
                                    CommonUtils.hideKeyPad(contexT);
                                }

                            } else if (totalItemCount.equalsIgnoreCase("0") && jsonArray_contact.length() == 0) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText(R.string.createclass);
                                // The theme color setting is parsed with Integer.parseInt, so it
                                // must hold a decimal integer color.
                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " Class");
                                textView_desc.setText("No Class Found");
                                textView_default_msg.setText(contexT.getResources().getString(R.string.creatclasscontent));
                            }
                            isLoadMoreRunning = false;

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed first page is requested once more in mode 0, provided the device
                // reports a connection and no earlier failure happened in this instance. first is
                // then set, so any later failure only unlocks the pager. A failed later page is
                // not retried.
                if (totalItemCount.equals("0") && !first && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                    loadevents("0", ClassInvitedFragment.keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                }
                first = true;
                isLoadMoreRunning = false;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });

        // The app's one shared queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Removing the cached entry and turning caching off makes every load, including a refresh
        // of the same URL, go to the network.
        requestQueue.getCache().remove(group_list_data_url);
        request.setShouldCache(false);
        // A 30 second timeout with zero retries gives one attempt, after which the error listener
        // runs.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);


    }

    /**
     * Turns one invite object into an EventsObject and appends it to groupObjectArray. The id and
     * created date come from the top level; title, flags, names, ages and image come from the
     * nested group_contact. Any missing field or nested object throws, and the catch drops that
     * one row without touching the list.
     */
    public void eventDatas(JSONObject object) {

        try {
            eventsObject = new EventsObject();
            String Id = object.getString("group_contact_id");
            Log.e("id", Id);
            String title = object.getJSONObject("group_contact").getString("title");
            Log.e("title", title);

            String is_paid_group = object.getJSONObject("group_contact").getString("is_paid_group");
            Log.e("is_paid", is_paid_group);
            String created_date = object.getString("created");
            Log.e("is_paid", is_paid_group);
            String category_name = object.getJSONObject("group_contact").getJSONObject("category").getString("display_name");
            Log.e("category", category_name);
            String sub_category_name = object.getJSONObject("group_contact").getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category", sub_category_name);
            String min_age = object.getJSONObject("group_contact").getString("min_age");
            Log.e("min_age", min_age);
            String max_age = object.getJSONObject("group_contact").getString("max_age");
            Log.e("min_age", max_age);
            // gender_id is optional. 1 gives "Male" and 2 gives "Female"; 0, a missing value or
            // any other number gives "Both". The result is stored through setAdmin.
            int gender = object.getJSONObject("group_contact").optInt("gender_id", 0);
            Log.e("min_age", max_age);

            String image_url = object.getJSONObject("group_contact").getString("group_image_url");
            String group_type = object.getJSONObject("group_contact").getString("group_type");
            String views_count_display = object.getJSONObject("group_contact").getString("views_count_display");
            if (gender == 1) {

                eventsObject.setAdmin("Male");
            } else if (gender == 2) {
                eventsObject.setAdmin("Female");

            } else {
                eventsObject.setAdmin("Both");

            }


            eventsObject.setId(Id);

            eventsObject.setTitle(title);
            // The values go through EventsObject's existing setters: the category name as address,
            // the subcategory name as description, the created date as event date, the minimum age
            // as event month and the maximum age as event time.
            eventsObject.setAddress(category_name);
            eventsObject.setDescription(sub_category_name);
            eventsObject.setIs_paid(is_paid_group);
            eventsObject.setEvent_date(created_date);
            eventsObject.setEvent_month(min_age);
            eventsObject.setEvent_time(max_age);

            eventsObject.setImage_url(image_url);
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setviews_count(views_count_display);
            groupObjectArray.add(eventsObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Puts back the six search fields the search icon saved, and does nothing if the icon was
     * never tapped. Both Cancel and cancelling the dialog call it, so an abandoned search leaves
     * the earlier filters in place for paging.
     */
    private void restoreSearch() {
        if (lastSearch == null) return;
        latForVol = lastSearch[0];
        longForVol = lastSearch[1];
        keywordsearch = lastSearch[2];
        categoryiddata = lastSearch[3];
        subcat = lastSearch[4];
        passexpertise = lastSearch[5];
    }

    /**
     * Prepares text for a JSON string that travels in a URL. JSONObject.quote escapes quotes and
     * backslashes, the outer quotes are cut off, and the rest is URL-encoded as UTF-8 with spaces
     * as %20. Example: he said "hi" becomes he%20said%20%5C%22hi%5C%22. null stays null, and an
     * encoding failure returns the text unchanged.
     */
    private static String filterText(String text) {
        if (text == null) return null;
        String quoted = JSONObject.quote(text);
        try {
            return URLEncoder.encode(quoted.substring(1, quoted.length() - 1), "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            return text;
        }
    }

    /**
     * Asks whether the new class is free or paid, then opens AddGroupEventActivity with free_group
     * set to "free group" or "paid group". Both buttons also pass crated_msg "class_list" and
     * group 0. setCancelable(false) stops back and outside taps from closing the dialog, so the
     * user must press one of the three buttons.
     */
    public void dialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
// set title
        alertDialogBuilder.setTitle(getString(R.string.Create));
// set dialog message
        alertDialogBuilder.setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate)).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent addEvent = new Intent(getActivity(), AddGroupEventActivity.class);
                addEvent.putExtra("free_group", "free group");
                addEvent.putExtra("crated_msg", "class_list");
                addEvent.putExtra("group", 0);

                startActivity(addEvent);
                dialog.cancel();
            }
        }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent addEvent = new Intent(getActivity(), AddGroupEventActivity.class);
                addEvent.putExtra("free_group", "paid group");
                addEvent.putExtra("crated_msg", "class_list");
                addEvent.putExtra("group", 0);

                startActivity(addEvent);
                dialog.cancel();
            }
        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // if this button is clicked, just close
                // the dialog box and do nothing
                dialog.cancel();
            }
        });
// create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
// show it
        alertDialog.show();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible", "ClassInvitedFragment ");
        super.onAttachFragment(childFragment);

    }

    /**
     * Builds and shows the search dialog with keyword, location, category, subcategory and
     * expertise inputs. The category and subcategory spinners start empty and are filled by
     * catLoad when the fetch started by the search icon returns. The search button picks a keyset
     * branch from the filled inputs and calls loadevents in mode 1. Cancel, or cancelling the
     * dialog, restores the saved search.
     */
    public void groupsearchlayout() {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        LayoutInflater inflater = LayoutInflater.from(contexT);
        View dialogView = inflater.inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = (Button) dialogView.findViewById(R.id.searchcontentgroupdata);
        EditText keywordsearchcontent = (EditText) dialogView.findViewById(R.id.keywordsearchh);
        EditText locationsearchcontent = (EditText) dialogView.findViewById(R.id.locationsearchh);
        EditText organization = (EditText) dialogView.findViewById(R.id.organization);
        Button cancel = (Button) dialogView.findViewById(R.id.close);
        searchMultiSpinnersubcat = dialogView.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = dialogView.findViewById(R.id.searchMultiSpinnerexpertise);
        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the keyword box has focus, its parent is told not to intercept touches, so the box
        // can scroll its own text. ACTION_SCROLL events hand interception back to the parent and
        // are consumed. Returning false leaves every other event to default handling.
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (keywordsearchcontent.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });

        // Dismissing does not fire the cancel listener set at the end of this method, so
        // restoreSearch is called here directly.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearlayoutsearch.setVisibility(View.GONE);
                restoreSearch();
                dialogBuilder.dismiss();
            }
        });

        // A label's position in this list is its expertise code. Each option gets its index as id,
        // and "Any" at position 0 starts selected.
        List<KeyPairBoolData> listArray = new ArrayList<>();
        final ArrayList<String> level = new ArrayList<>();

        level.add(0, "Choose Expertise - Any");
        level.add(1, "Beginner");
        level.add(2, "Intermediate");
        level.add(3, "Expert");
        level.add(4, "Enthusiast/Fan");
        level.add(5, "Professional");
        level.add(6, "Coach/Teacher");

        for (int i = 0; i < level.size(); i++) {
            hhh = new KeyPairBoolData();
            if (i == 0) {
                hhh.setSelected(true);
                hhh.setId(i);
                hhh.setName(level.get(0));
            } else {
                hhh.setId(i);

                hhh.setName(level.get(i));
                hhh.setSelected(false);
            }
            listArray.add(hhh);
        }
        // Maps the selected label back to its code by comparing text; for example, "Expert" gives
        // "3". If a label above is renamed without changing this chain, passexpertise keeps its
        // previous value when that option is picked.
        searchMultiSpinnerexpertise.setItems(listArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {

                        String selectuserid = "", selectusername = "";

                        selectusername = items.get(i).getName();
                        Log.e("selectuser", selectusername);

                        selectuserid = String.valueOf(items.get(i));
                        try {
                            if (selectusername.equalsIgnoreCase("Choose Expertise - Any")) {
                                passexpertise = "0";
                            } else if ("Beginner".equalsIgnoreCase(selectusername)) {
                                passexpertise = "1";
                            } else if ("Intermediate".equalsIgnoreCase(selectusername)) {
                                passexpertise = "2";
                            } else if ("Expert".equalsIgnoreCase(selectusername)) {
                                passexpertise = "3";
                            } else if ("Enthusiast/Fan".equalsIgnoreCase(selectusername)) {
                                passexpertise = "4";
                            } else if ("Professional".equalsIgnoreCase(selectusername)) {
                                passexpertise = "5";
                            } else if ("Coach/Teacher".equalsIgnoreCase(selectusername)) {
                                passexpertise = "6";
                            }


                            Log.e("expertise", passexpertise);
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        });
        AutoCompleteTextView autoCompView = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
        // Suggestions for the location field come from the Places adapter below; the text chosen
        // there is later geocoded into coordinates.
        autoCompView.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));


        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot start another search. It is enabled
                // again only when the input is rejected; otherwise the dialog is dismissed.
                searchcontentgroupdata.setEnabled(false);
                keygroup = 1;

                passexpertise = passexpertise;
                Log.e("passexpertise", passexpertise);
                categoryiddata = categoryiddata;
                Log.e("categorydatainclusion", categoryiddata);
                subcategoryid1 = subcat;
                strlocation = autoCompView.getText().toString().trim();
                // Rejects the search when the keyword is empty and category, subcategory and
                // expertise still hold the values the search icon set. The location field plays no
                // part in this check.
                if ((keywordsearchcontent.getText().toString().equals("")) && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
                    Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);

                } else {

                    CommonUtils.hideKeyPad(contexT);
                    mSwipeRefreshLayout.setRefreshing(false);
                    keygroup = 1;

                    passexpertise = passexpertise;
                    Log.e("passexpertise", passexpertise);
                    categoryiddata = categoryiddata;
                    Log.e("categorydatainclusion", categoryiddata);
                    subcategoryid1 = subcat;
                    strlocation = autoCompView.getText().toString().trim();
                    linearlayoutsearch.setVisibility(View.GONE);
                    // A new list and a cleared isLoadMoreCompleted let paging start over for this
                    // search.
                    groupObjectArray = new ArrayList<EventsObject>();
                    groupObjectArray.clear();
                    isLoadMoreCompleted = false;

                    keywordsearch = keywordsearchcontent.getText().toString();
                    Log.e("keywordsear", keywordsearch);
                    // With a location, the request is sent later from the geocoder result. Without
                    // one, a branch below sends "0" for both coordinates right away.
                    if (!strlocation.equals("")) {

                        strlocation = autoCompView.getText().toString().trim();
                        Log.e("strlocation", strlocation);

                        if (strlocation.equals("") && strlocation.equals("")) {
                        } else {

                            final String locationText = autoCompView.getText().toString();
                            final Handler mainHandler = new Handler();
                            // The geocoder is asked away from the main thread; its match is
                            // handled on the main thread.
                            new Thread(() -> {
                            try {
                                Geocoder selected_place_geocoder = new Geocoder(contexT);
                                List<Address> address;
                                // The geocoder is asked for at most one match, and only the first
                                // is used. With no match nothing is requested, and a lookup
                                // failure is only printed; either way the dialog is still closed
                                // below.
                                address = selected_place_geocoder.getFromLocationName(locationText, 1);
                                mainHandler.post(() -> {
                                if (!address.isEmpty()) {
                                    latForVol = String.valueOf(address.get(0).getLatitude());
                                    longForVol = String.valueOf(address.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", autoCompView.getText().toString());
                                    // The coordinates are also written into the login session
                                    // store.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    // Branches are tested in order and the first match wins, so
                                    // the narrow combinations come first. keyset 9 is the last
                                    // resort: strlocation is never null on this path, so a
                                    // geocoded search that matches none of the others still sends
                                    // a request.
                                    if (categoryiddata != null && (subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null)) {
                                        Log.e(",cat", "entecatlat,cat");
                                        keyset = 16;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol,
                                                longForVol, 1, keyset);

                                    } else if ((categoryiddata != null && (subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0")) && keywordsearch.equalsIgnoreCase("")) && (latForVol != null && longForVol != null)) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;
                                        // Passing the text "null" as subcategory is what selects
                                        // the category-only filter in loadevents.
                                        loadevents("0", keywordsearch, categoryiddata, "null",
                                                passexpertise, latForVol, longForVol, 1, keyset);
                                        //List Events when searches by selecting only category(category_id)
                                    }

                                    else if ((passexpertise.equalsIgnoreCase("0") && (categoryiddata != "") && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) && subcat != "") {
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        keyset = 14;
                                        loadevents("0", keywordsearch, categoryiddata, subcat,
                                                "0", latForVol, longForVol, 1, keyset);
                                    }
                                    else if ((passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch)) && latForVol != null && longForVol != null) {
                                        keyset = 13;
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        loadevents("0", keywordsearch, categoryiddata, subcategory,
                                                "0", latForVol, longForVol, 1, keyset);
                                    }
                                    //List Events when searched by selecting  all expertise value and category_id

                                    else if (passexpertise != "0" && (!passexpertise.equalsIgnoreCase("0")) && (categoryiddata != "11") && (keywordsearch != null) && (latForVol != null && longForVol != null)) {
                                        keyset = 17;
                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        loadevents("0", keywordsearch, categoryiddata, subcategory,
                                                passexpertise, latForVol, longForVol, 1, keyset);
                                    }

                                    //List Events when searched by selecting both category_id and subcategory_id
                                    else if (categoryiddata != "" && (!categoryiddata.equalsIgnoreCase("11")) && (!subcategoryid1.equalsIgnoreCase("27015")) && (passexpertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase(""))) {
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        keyset = 18;
                                        loadevents("0", keywordsearch, categoryiddata, subcat,
                                                passexpertise, latForVol, longForVol, 1, keyset);

                                    }
                                    //List Events when searched by selecting  all expertise value and category_id

                                    else if (passexpertise != "0" && (categoryiddata == "11") && (keywordsearch.equalsIgnoreCase("")) && (latForVol != null && longForVol != null)) {
                                        keyset = 11;
                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1,
                                                passexpertise, latForVol, longForVol, 1, keyset);
                                        Log.e("enterexpertise", "enterexpertise");
                                    }
                                    //List Events when searches  keyword search and experties_level(expertise list)
                                    else if (!"".equalsIgnoreCase(keywordsearch) && passexpertise != "0" && (latForVol != null && longForVol != null)) {
                                        keyset = 10;
                                        Log.e("entering pass,key", "entering pass expert");
                                        loadevents("0", keywordsearch, category, subcategory,
                                                passexpertise, latForVol, longForVol, 1, keyset);
                                    }
                                    //List Events when searched by selecting  locationalone
                                    else if (strlocation != null) {
                                        keyset = 9;
                                        Log.e("entering lat only", "entering pass expert");
                                        loadevents("0", keywordsearch, category, subcategory,
                                                passexpertise, latForVol, longForVol, 1, keyset);
                                    }

                                }
                                });
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            }).start();
                        }
                    } else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata != "" && subcat != "" && "0".equalsIgnoreCase(passexpertise)) {
                        keyset = 7;
                        Log.e("entering catsubcat,key", "entering pass expert");
                        loadevents("0", keywordsearch, categoryiddata, subcat, "0", "0"
                                , "0", 1, keyset);

                    } else if (!"0".equalsIgnoreCase(passexpertise) && categoryiddata != null && (!keywordsearch.equalsIgnoreCase("")) && subcat == null) {
                        keyset = 6;
                        Log.e("entering pass,keycat", "entering pass keycat");
                        loadevents("0", keywordsearch, categoryiddata, subcategory,
                                passexpertise, "0", "0", 1, keyset);
                    } else if (!"0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch)) {
                        keyset = 8;
                        loadevents("0", keywordsearch, category, subcategory,
                                passexpertise, "0", "0", 1, keyset);
                        Log.e("enterexpertise", "enterexpertise");
                    } else if ((categoryiddata != "null") && (!"".equals(subcat)) && "".equalsIgnoreCase(keywordsearch)) {
                        Log.e("entersub,cat", "entersub,cat");
                        if ((categoryiddata != "0") && (subcat == null)) {
                            keyset = 5;
                            loadevents("0", keywordsearch, categoryiddata, subcat,
                                    "0", "0", "0", 1, keyset);

                        } else {
                            // This path does not set keyset. The previous search's code stays and
                            // decides what loaditer requests for later pages.
                            loadevents("0", keywordsearch, categoryiddata, subcat,
                                    "0", "0", "0", 1, keyset);
                        }

                    } else if ((categoryiddata != "0") && "".equalsIgnoreCase(keywordsearch)) {
                        // Category "11" keeps the chosen expertise level, while any other category
                        // sends "0" for it. Both pass "null" as subcategory to select the
                        // category-only filter.
                        if ("11".equalsIgnoreCase(categoryiddata)) {
                            Log.e("entercat,catttt", "entecat,cat");
                            keyset = 3;

                            loadevents("0", "", "11", "null",
                                    passexpertise, "0", "0", 1, keyset);

                        } else {
                            keyset = 4;
                            Log.e("entercat,catuuu", "entecat,cat");
                            loadevents("0", "", categoryiddata, "null",
                                    "0", "0", "0", 1, keyset);

                        }

                    } else if ((keywordsearch != null && !keywordsearch.equalsIgnoreCase("")) && !passexpertise.equalsIgnoreCase("0")) {
                        Log.e("entering pass,key", "entering pass expert");
                        keyset = 2;
                        loadevents("0", keywordsearch, category, subcategory,
                                passexpertise, "0", "0", 1, keyset);

                    } else if (keywordsearch != null) {
                        // Last fallback. Its only test is a non-null keyword, which text read from
                        // the field always is, so every search reaching it is sent as
                        // keyword-only.
                        keyset = 1;
                        Log.e("keywordsearchhh", keywordsearch);
                        loadevents("0", keywordsearch, category, subcategory,
                                "0", "0", "0", 1, keyset);
                    }
                    // The dialog closes right after the request, or the geocoding thread, has been
                    // started, so a geocoded search's results arrive after it is gone.
                    CommonUtils.hideKeyPad(contexT);
                    dialogBuilder.dismiss();

                }
            }
        });

        dialogBuilder.setView(dialogView);
        // Back or an outside tap cancels the dialog, which restores the saved search the same way
        // Cancel does.
        dialogBuilder.setOnCancelListener(d -> restoreSearch());
        dialogBuilder.show();

    }

    /**
     * Calls the Places Autocomplete web service synchronously and returns each prediction's
     * description text in the order received. A URL or network failure returns null. Bad JSON
     * returns null or only the descriptions parsed before the error. The call blocks on the
     * network, so it must run off the main thread, as it does inside Filter.performFiltering.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            // The input is URL-encoded as UTF-8 so spaces and commas in a partial address survive
            // in the query string.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            // The whole response body is read, in chunks of up to 1024 characters, before any
            // parsing starts.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // Runs on every path, including the early returns above, so the connection is always
            // released.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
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

    /**
     * Suggestion list for the location field. getCount and getItem read this class's own
     * resultList rather than ArrayAdapter's storage, and the Filter replaces that list with each
     * query's results.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // Reports zero before the first query, so the dropdown stays empty.
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int index) {
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // Runs on the Filter's worker thread, so the blocking network call is allowed
                    // here. A null constraint, as when the text is cleared, yields empty results
                    // with a count of zero.
                    if (constraint != null) {
                        ArrayList<String> newList = autocomplete(constraint.toString());
                        filterResults.values = newList;
                        filterResults.count = newList.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Back on the main thread, the list is replaced only for a real query. A count
                    // above zero refreshes the dropdown, and zero invalidates the adapter's data.
                    if (constraint != null) {
                        resultList = (ArrayList) results.values;
                    }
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

    // Subcategory JSON loading
    public void loadsubcategory() {
        // Fetches all subcategories and keeps the response's data object in
        // CommonUtils.subcatJson, keyed by each category's filter_key, then runs catLoad. The
        // category response calls this only while subcatJson is null, so later category loads
        // reuse the stored object.
        String url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", url);
        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                CommonUtils.subcatJson = jsonObject.getJSONObject("data");
                                catLoad();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError != null) {
                            Log.e("error", String.valueOf(volleyError));
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        final Map<String, String> params = new HashMap<>();
                        Log.e("params", String.valueOf(params));
                        return params;
                    }

                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                        return headers;
                    }
                };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }
    // Category JSON loading

    private void catLoad() {
        // Fills the category spinner from CommonUtils.catJsonArray. The first category starts
        // selected and becomes categoryiddata and finalcatId, and its subcategories load right
        // away, so both spinners show a choice before the user touches them. A JSON failure is
        // swallowed before setItems, leaving the spinner as it was.
        try {
            List<KeyPairBoolData> listArray = new ArrayList<>();

            JSONArray categories = CommonUtils.catJsonArray;
            for (int i = 0; i < categories.length(); i++) {
                categoryObject = categories.getJSONObject(i);
                categry = categoryObject.getString("name");
                categoryid = categoryObject.getString("id");
                subCatfilterKey = categoryObject.getString("filter_key");

                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(categoryObject.getString("name"));
                h.setId(categoryObject.getInt("id"));
                // The category's filter_key is stored as the item's object, so the listener can
                // find the subcategories of whatever is picked.
                h.setObject(categoryObject.getString("filter_key"));
                if (i == 0) {
                    h.setSelected(true);
                    subcatLoad(subCatfilterKey);
                    JSONObject jObjectCat = new JSONObject();
                    jObjectCat.put("value", categry);
                    jObjectCat.put("display", categoryid);
                    finalcatId = categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();

                    jsonArraycategory.put(jObjectCat);
                    itemselectedcategory.add(jsonArraycategory);
                    categoryiddata = categoryid;
                }
                listArray.add(h);
            }
            categoryidlist.toString().replace("[", "").replace("]", "");
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // An empty selection reopens the spinner and shows the Choose-one toast. The
                    // rest still runs and empties the selection lists; with nothing selected,
                    // categoryiddata and subCatfilterKey stay unchanged.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    String selectusername = "", selectuserid = "";
                    itemselectedcategory = new ArrayList<JSONArray>();
                    categoryidlist = new ArrayList<String>();
                    for (int i = 0; i < items.size(); i++) {
                        // If several items are selected, the last one wins for finalcatId,
                        // categoryiddata, slectedcategorydata and subCatfilterKey.
                        if (items.get(i).isSelected()) {
                            selectusername = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());
                            try {
                                JSONObject jObjectCat = new JSONObject();
                                jObjectCat.put("value", selectusername);
                                jObjectCat.put("display", items.get(i).getId());
                                selectuserid = String.valueOf(items.get(i).getId());
                                slectedcategorydata = selectuserid;
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jObjectCat);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                categoryiddata = finalcatId;
                                // The JSONArray constructor that takes an array exists only from
                                // API 19, hence the version check.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }

                            } catch (JSONException e) {

                            }


                        }


                    }
                    categoryidlist.toString().replace("[", "").replace("]", "");
                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    // Reloads the subcategory list for the picked category. subcat is not touched,
                    // so it keeps any earlier pick until a subcategory is chosen again.
                    subcatLoad(subCatfilterKey);
                }
            });
        } catch (Exception ex) {
        }
    }

    private void subcatLoad(String key) {
        // Fills the subcategory spinner with the entries under key in CommonUtils.subcatJson, in
        // the iteration order of that object's keys. The first entry starts selected and its id
        // goes into finalsubCatId, but subcat is set only from the listener. A missing key throws
        // JSONException, which is printed, and the spinner keeps its old items.
        try {
            JSONObject jsonObject = CommonUtils.subcatJson.getJSONObject(key);
            Iterator<String> iter = jsonObject.keys();
            List<KeyPairBoolData> listArray = new ArrayList<>();

            int i = 0;
            while (iter.hasNext()) {
                String subcategoryKey = iter.next();
                JSONObject mainjson = jsonObject.getJSONObject(subcategoryKey);
                subcategry = mainjson.getString("name");
                subcategoryid = mainjson.getString("id");

                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(mainjson.getInt("id"));
                h.setSelected(false);


                if (i == 0) {
                    h.setSelected(true);

                    finalsubCatId = subcategoryid;
                    // subcategoryidlist and itemselectedsubcategory are reset only in the
                    // listener, so each call here appends one more preselected entry to them.
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jObjectCat = new JSONObject();
                    jObjectCat.put("value", subcategoryid);
                    jObjectCat.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jObjectCat);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }

                listArray.add(h);
                i++;
            }
            subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
            searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    String selectusername = "", selectuserid = "";
                    itemselectedsubcategory = new ArrayList<JSONArray>();
                    subcategoryidlist = new ArrayList<String>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            selectusername = items.get(i).getName();

                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {

                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jObjectCat = new JSONObject();
                                jObjectCat.put("value", items.get(i).getId());
                                jObjectCat.put("display", selectusername);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jObjectCat);


                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd = String.valueOf(items.get(i).getId());
                                // subcat is what the search reads as the subcategory id.
                                // CommonUtils.event_subcategory_id now refers to the same list
                                // object, so additions made later in this loop show up there too.
                                subcat = subcategoryidd;

                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata", String.valueOf(CommonUtils.event_subcategory_id));


                            } catch (JSONException e) {

                            }


                        }


                    }
                    Log.e("itemselected---", itemselectedsubcategory.toString());
                    Log.e("subcategoryidlist---", subcategoryidlist.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /****************************************************************************************************
     *  It loads every time on Scroll down to load data on pagnination
     *******************************************************************************************************/
    public void loaditer(String totalItemCount) {
        // For each keyset that groupsearchlayout sets, the arguments here match the call it made
        // when setting that code. They are read from the current fields at scroll time, and only
        // the skip changes. Example: a keyword-only search (keyset 1) scrolled with totalItemCount
        // "20" asks for rows 21 to 40 of the same filter. A keyset with no case, such as the
        // initial 0, sends no request.
        if (keyset == 1) {
            loadevents(totalItemCount, keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
        }

        else if (keyset == 2) {
            loadevents(totalItemCount, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        }
        else if (keyset == 3) {
            loadevents(totalItemCount, "", "11", "null", passexpertise, "0", "0", 1, keyset);
        }
        else if (keyset == 4) {
            loadevents(totalItemCount, "", categoryiddata, "null", "0", "0", "0", 1, keyset);
        } else if (keyset == 5) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);

        } else if (keyset == 8) {
            loadevents(totalItemCount, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 7) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);
        } else if (keyset == 6) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);

        } else if (keyset == 9) {
            loadevents(totalItemCount, keywordsearch, category, subcategory, passexpertise, latForVol,
                    longForVol, 1, keyset);

        } else if (keyset == 10) {
            loadevents(totalItemCount, keywordsearch, category, subcategory, passexpertise, latForVol
                    , longForVol, 1, keyset);
        } else if (keyset == 11) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol
                    , longForVol, 1, keyset);
        } else if (keyset == 12) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol
                    , longForVol, 1, keyset);
        } else if (keyset == 16) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol
                    , longForVol, 1, keyset);
        } else if (keyset == 15) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, "null", passexpertise, latForVol
                    , longForVol, 1, keyset);
        } else if (keyset == 14) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, "0", latForVol
                    , longForVol, 1, keyset);
        } else if (keyset == 13) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcategory, "0", latForVol
                    , longForVol, 1, keyset);
        } else if (keyset == 17) {
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol
                    , longForVol, 1, keyset);
        } else if (keyset == 18) {
            keyset = 18;
            loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol
                    , longForVol, 1, keyset);
        }
    }


    /**
     * Only queues a Volley request from its worker thread and returns at once. The response,
     * delivered on the main thread, stores the categories in CommonUtils.catJsonArray and fills
     * the spinners, first fetching subcategories while CommonUtils.subcatJson is null. Categories
     * are fetched anew on every tap of the search icon.
     */
    private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            String url = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", url);
            StringRequest stringRequest =
                    new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    CommonUtils.catJsonArray = jsonObject.getJSONArray("data");
                                    if (CommonUtils.subcatJson != null) {
                                        catLoad();
                                    } else {
                                        loadsubcategory();
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            if (volleyError != null) {
                                Log.e("error", String.valueOf(volleyError));
                            }
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            final Map<String, String> params = new HashMap<>();
                            Log.e("paramsssofstatus", String.valueOf(params));
                            return params;
                        }

                        public Map<String, String> getHeaders() throws AuthFailureError {
                            HashMap<String, String> headers = new HashMap<>();
                            headers.put("Content-Type", "application/x-www-form-urlencoded");
                            return headers;
                        }
                    };

            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(url);

            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            return null;

        }
    }
}
