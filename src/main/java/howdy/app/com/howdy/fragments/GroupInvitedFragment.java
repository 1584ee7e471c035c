/*
 * Shows a paged list of groups the current user was invited to, and lets the user filter that list
 * through a search dialog. loadGroups builds a request URL and sends it with Volley: either the
 * plain invited-groups endpoint, or in search mode a hand-built JSON filter made from keyword,
 * category, subcategory, expertise and optional coordinates. The response handler turns each row
 * into an EventsObject through eventDatas and hands the growing list to the adapter. Scrolling
 * near the end calls loadGroups again with the loaded item count as offset, and loaditer replays
 * the last search by its keyset code. The dialog's spinners are filled from category data fetched
 * into CommonUtils, and the user's choices sit in static fields that later loads read.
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
import android.os.Looper;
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
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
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

/**
 * Holds the visible rows in groupObjectArray and two flags that gate paging. Many search values
 * are static, so every instance of this fragment shares them and they outlive any one instance.
 */
public class GroupInvitedFragment extends Fragment {

    /**
     * Adapter bound to recyclerView. A search that returns no rows replaces it with a fresh
     * adapter over the cleared list.
     */
    public GroupListAdapterNew mAdapter;
    public RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Rows shown by the list; eventDatas appends to it. Swipe refresh and the search button
     * replace it with a new empty list before loading, and that new list reaches the adapter only
     * when a response with rows calls update.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    LinearLayout loadmoreProgress, group;
    String group_list_data_url;
    /**
     * True while a page request started by scrolling is in flight, so further idle scroll events
     * do not send a second request for the same offset. The response handler, the JSON error path
     * and the error listener set it back to false.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set when a page returns fewer than 20 rows, the page size written into every search filter.
     * While it is true, scrolling requests no more pages; a full page of 20 clears it again.
     */
    private boolean isLoadMoreCompleted = false;
    /**
     * Task that fetches categories for the search dialog's spinners; each search icon click
     * creates and starts a new one.
     */
    LoadcategoryTaskk loadcategoryTask;
    JSONArray jsonArray_subcategories, categoryid_list, jsonArray_categories, jsonArraycategory, jsonArraysubcategory;
    EventsObject eventsObject;
    public String[] jsoncategorydataid;
    TextView txt_create_event;
    LinearLayout linearlayoutsearch;
    /**
     * Activity captured in onViewCreated. Requests, dialogs, preference reads and the adapter all
     * use it, so it must be set before any of them.
     */
    private Context contexT;
    TextView textView_default_msg, textView_titl, textView_desc;
    /**
     * Guards the single automatic retry in the error listener: false until the first error, then
     * true for the rest of this instance's life.
     */
    boolean first = false;
    SingleSpinnerSearch searchMultiplecategory, searchMultiSpinnerexpertise, searchMultiSpinnersubcat;
    ProgressDialog dialog;
    KeyPairBoolData hh, hhh, h;
    /**
     * Private flag set to 1 by the search button and read at the end of onViewCreated. It is a
     * different field from keygroup and from the keygrooup parameter of loadGroups.
     */
    private int keygrooup;
    /**
     * Keyword typed in the search dialog. The search icon resets it to "" and the search button
     * sets it from the keyword box.
     */
    public static String keywordsearch;
    public static String locationsearch;
    public static String subcategory;
    public static String strlocation;
    public static String subcat;
    public static String slectedcategorydata;
    public String categoryadded, subcategoryadded;


    ArrayList<String> CategoryName, Subcategory, Subcategorychoose;
    ArrayList<String> Categorychoose;
    String categry, categoryid;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<String> expertiselist = new ArrayList<>();
    ArrayList<String> finalSubcategory;
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    JSONObject categoryObject;
    /**
     * keygroup is set to 1 by the search button; the scroll listener and the response handler read
     * it to tell search paging from plain paging, and nothing in this class resets it. keyset is
     * the branch code the last search chose; loaditer replays it and some branches of loadGroups
     * test it.
     */
    public int keygroup, keyset;
    ImageView plusIcon, imgLogo;
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    Spinner spinnercat, spinnersubcat;
    int maxCount, numberOfEqualElements;
    /**
     * Contact number read from the "tempSession" preferences on each search load. It goes into the
     * filter's OR clause as to_user, beside the stored email.
     */
    public static String countrycode;
    /**
     * filter_key of the chosen category. It selects which object inside CommonUtils.subcatJson
     * fills the subcategory spinner.
     */
    String subCatfilterKey = "";
    int setclickgroup;
    /**
     * Expertise level as a string from "0" to "6", matching the index of the chosen expertise
     * item. "0" means any level, and most filters then leave out the level condition.
     */
    public String passexpertise;
    /**
     * Shared search state. categoryiddata holds the chosen category id, latForVol and longForVol
     * the geocoded coordinates as strings, and subcategoryid1 a copy of subcat taken when
     * searching. Inside loadGroups, parameters with the same names hide these fields.
     */
    public static String categoryiddata, latForVol, longForVol, category, subcategoryid1;
    String expertise;
    /**
     * Id of the last category picked in the category spinner, as a string; finalsubCatId is its
     * counterpart for the subcategory spinner.
     */
    public String finalcatId;
    public String finalsubCatId, subcategry, subcategoryid;
    String subcategoryidd;
    String[] Expertise;
    /**
     * Placeholder animation that runs until the first response arrives; the response handler stops
     * and hides it.
     */
    ShimmerFrameLayout shimmerFrameLayout;


    String spinnerexpertiseadded, spinnersubcatadded, spinnercategoryadded;
    /**
     * Panel with a create-group prompt, shown when the first page comes back empty and hidden
     * whenever rows arrive.
     */
    RelativeLayout rly_default_create_txt;

    public GroupInvitedFragment() {
        //Required empty public constructor
    }

    /**
     * Inflates the shared recycler layout and looks up only the list and the load-more footer
     * here. Every other view is found in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout) root.findViewById(R.id.loadmoreProgress);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the adapter and the first loadGroups call, since both use contexT.
        contexT = getActivity();
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();
        group = (LinearLayout) view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        txt_create_event = (TextView) view.findViewById(R.id.txt_create_event);


        // The search icon is FragmentActivity's; in the main screen's group tabs there is none.
        if (getActivity() instanceof FragmentActivity) {
        FragmentActivity.searchIcon.setVisibility(View.VISIBLE);
        FragmentActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every shared filter before opening a new dialog, so each search starts
                // with no keyword, category, subcategory or coordinates, and with expertise "0".
                latForVol = "";
                longForVol = "";
                keywordsearch = "";
                categoryiddata = "";
                subcat = "";
                passexpertise = "0";

                // Category loading starts before the dialog opens. The spinners are filled later,
                // once the category response (and the subcategory response, if it is needed)
                // arrives.
                loadcategoryTask = new LoadcategoryTaskk();
                loadcategoryTask.execute();
                // The dialog opens at once; its spinners stay empty until catLoad runs.
                groupsearchlayout();

            }
        });
        }

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        // Keeps running until onResponse stops it and hides the container.
        shimmerFrameLayout.startShimmer();

        // The adapter receives the list object that exists now. Later replacements of
        // groupObjectArray reach it only through update in the response handler.
        mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
        textView_default_msg = (TextView) view.findViewById(R.id.textView_default_msg);
        imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
        textView_titl = (TextView) view.findViewById(R.id.textView_titl);
        textView_desc = (TextView) view.findViewById(R.id.textView_desc);
        plusIcon = (ImageView) view.findViewById(R.id.plusIcon);



        // When the background preference is anything other than "1", the empty-state texts and
        // logo turn black and the create button shows white text on black.
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));

            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));

        }


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        rly_default_create_txt = (RelativeLayout) view.findViewById(R.id.rly_default_create_txt);




        recyclerView.setAdapter(mAdapter);
        // Pages in more rows when scrolling stops near the end of the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The cast succeeds because a LinearLayoutManager is set a few lines above.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();


                // Counts as the end when the last visible row is within three of the last item.
                // Example: with 20 items and last visible index 17, 17 + 3 = 20 ≥ 20, so the next
                // page is requested; at index 16 it is not.
                boolean endHasBeenReached = lastVisible + 3 >= recyclerView.getAdapter().getItemCount();

                // Only checked once the scroll settles, so one fling leads to at most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (endHasBeenReached) {
                        //the end has been reached, load the next page
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            // Set before the request so further idle events are ignored until a
                            // response or an error clears it.
                            isLoadMoreRunning = true;
                            // The loaded item count becomes the skip offset of the next page. With
                            // 20 rows loaded, the request skips 20.
                            String limitCount = String.valueOf(totalItemCount);
                            // After a search, paging goes through loaditer so the next page keeps
                            // the same keyset and filters. Otherwise the plain invited list is
                            // paged.
                            if (keygroup == 1) {
                                loaditer(limitCount);

                            } else {
                                setclickgroup = 0;
                                // Passes 0 for keygrooup, so loadGroups builds the plain
                                // invited-groups URL and ignores the filter arguments.
                                loadGroups(limitCount, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                            }
                        }
                    }
                }

            }
        });




        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // Pull to refresh reloads the first page of the plain invited list, even after a search,
        // because keygrooup 0 is passed.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A new empty list; the old rows stay on screen until the response hands this list to
            // the adapter.
            groupObjectArray = new ArrayList<EventsObject>();
            mSwipeRefreshLayout.setRefreshing(true);

            loadGroups("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);

        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Starts with the refresh indicator off; only a pull turns it on.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));



        // Opens the free/paid chooser that leads to group creation.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog();

            }
        });


        // Initial load. Both branches request the first page of the plain invited list with offset
        // "0".
        if (keygrooup == 1) {
            groupObjectArray.clear();
            groupObjectArray = new ArrayList<EventsObject>();
            loadGroups("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);

        } else {

            loadGroups("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        }
    }

    /**
     * Builds and sends one page request. With keygrooup 1 it assembles a JSON filter from the
     * given values, picking its shape by which values are set and by keyset. With 0 it uses the
     * plain invited-groups URL, switching to the paginated endpoint when totalItemCount is not
     * "0". When no branch assigns group_list_data_url, the request goes to the URL held from the
     * previous call.
     */
    public void loadGroups(String totalItemCount, String keywordsearch, String category, String subcategory, String expertise, String latForVol, String longForVol, int keygrooup, int keyset) {
        if (keygrooup == 1) {
            String filter;
            // Read on every call, so a changed contact number applies from the next page on.
            countrycode = contexT.getSharedPreferences("tempSession", Context.MODE_PRIVATE).getString("currentUserContactNumber", "");

            // Branch for keyset 16: keyword, category, subcategory and expertise together, sent
            // with coordinates.
            if (category != "0" && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null && keyset == 16) {

                // Filter shape shared by every branch: limit 20, include the contact's attachment,
                // category and sub_category, whereHas conditions on group_contact (here category,
                // title LIKE %keyword%, level, subcategory, plus fixed not-deleted, group, active
                // and group_type flags), order by id descending, skip the offset, and an OR clause
                // on to_user and email.
                filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                        + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," + "\"title\":"
                        + "{\"like\":" + "\"%" +
                        keywordsearch
                        + "%\"" + "},"
                        + "\"level\":" + "\"" + expertise + "\"," + "\"is_deleted\":\"0\","
                        + "\"sub_category_id\":" + "\"" + subcategory + "\","
                        + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                        + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                        "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                        "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                // Coordinates go as separate latitude and longitude query parameters. The filter
                // JSON is appended after filter= exactly as built.
                group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                        "&longitude=" + longForVol + "&filter=" + filter.toString();
                Log.e("latcatsubcatkeypascat", group_list_data_url);

            } else if (!"0".equalsIgnoreCase(expertise) && !"".equalsIgnoreCase(keywordsearch) && category != null) {

                // Branch for keyset 10: keyword, category and expertise with coordinates, and no
                // subcategory condition.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise
                        .equalsIgnoreCase("0")
                        && keywordsearch != null && category != null && keyset == 10) {
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," + "\"title\":"
                            + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"level\":" + "\"" + expertise + "\"," + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("groupschlatpasexpercatt", group_list_data_url);


                } else if (!"".equalsIgnoreCase(keywordsearch) && category !=
                        "" && expertise.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keyset == 7) {
                    // Keyword, category, expertise and subcategory conditions, sent without
                    // coordinates.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," + "\"title\":"
                            + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"level\":" + "\"" + expertise + "\"," + "\"is_deleted\":\"0\","
                            + "\"sub_category_id\":" + "\"" + subcategory + "\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                            + "&filter=" + filter.toString();

                    Log.e("groupkeychcatsubcatUrll", group_list_data_url);


                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") &&
                        keywordsearch != null && expertise != "0" && category !=
                        null && keyset == 6) {
                    // Keyword, category and expertise conditions without a subcategory, sent
                    // without coordinates.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," + "\"title\":"
                            + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"level\":" + "\"" + expertise + "\"," + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                            + "&filter=" + filter.toString();
                    Log.e("invitespasexpertcat", group_list_data_url);


                }
            } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {


                // Branch for keyset 14: keyword, category and subcategory with coordinates. There
                // is no level condition because expertise is "0" in this group.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category !=
                        "11" && subcat != null && keyset == 14) {


                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," + "\"title\":"
                            + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"is_deleted\":\"0\","
                            + "\"sub_category_id\":" + "\"" + subcategory + "\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";



                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("grouchlatlatkeycatsub", group_list_data_url);


                } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && (!"".equalsIgnoreCase(keywordsearch) && category !=
                        "11")) {


                    // Keyword and category conditions, sent with coordinates.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," + "\"title\":"
                            + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";



                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("grouchlatlatkeycat", group_list_data_url);


                } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch
                        != null) {
                    // Keyword condition alone, sent with coordinates; category is left out of
                    // whereHas.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"title\":" + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";

                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) +
                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("grouchlatlatkey", group_list_data_url);

                } else if (keywordsearch != null && category
                        != null && subcat != null) {

                    // Keyword, category and subcategory conditions, sent without coordinates.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," + "\"title\":"
                            + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"is_deleted\":\"0\","
                            + "\"sub_category_id\":" + "\"" + subcategory + "\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                            + "&filter=" + filter.toString();

                    Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != null && subcat != null) {


                    // For category "11" the filter carries only the category condition, with no
                    // subcategory.
                    if (category == "11" && subcat != null) {

                        filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                                + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," +
                                "\"is_deleted\":\"0\","
                                + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                                + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                                "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                                "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                                + "&filter=" + filter.toString();

                        Log.e("scatsubcatUrl", group_list_data_url);
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || category != "" || keyset != 1)) {
                        // Category and subcategory conditions without a keyword, sent without
                        // coordinates.
                        filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                                + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," +
                                "\"is_deleted\":\"0\","
                                + "\"sub_category_id\":" + "\"" + subcategory + "\","
                                + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                                + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                                "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                                "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                                + "&filter=" + filter.toString();
                        Log.e("invitescatsubcatUrl", group_list_data_url);
                    } else {

                        // Keyword condition alone, sent without coordinates.
                        filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                                "{\"whereHas\":{\"title\":" + "{\"like\":" + "\"%" + keywordsearch + "%\"" + "},"
                                + "\"is_deleted\":\"0\","
                                + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}}," +
                                "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                                "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                                "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                                + "&filter=" + filter.toString();
                        Log.e("groupUrlkeywordonly", group_list_data_url);
                    }
                }


            } else if ("0".equalsIgnoreCase(expertise) && !"".equalsIgnoreCase(keywordsearch) && category != "11") {


                // Branch for keyset 13: keyword and category with coordinates, and no level
                // because expertise is "0".
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && expertise == "0"
                        && keywordsearch != null && category != null && keyset == 13) {


                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," + "\"title\":"
                            + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("groupschlatkeycat", group_list_data_url);

                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && category != null) {
                    // The same keyword and category filter, sent without coordinates.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\","
                            + "\"title\":"
                            + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                            + "&filter=" + filter.toString();


                    Log.e("groukeycatt", group_list_data_url);
                }
            } else if (category != null && (subcategory.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch))) {


                // Branch for keyset 15: category alone, sent with coordinates. Callers pass
                // subcategory as the string "null" to reach this group of branches, as keysets 3,
                // 4 and 15 do.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category !=
                        "11" && subcat != null && keyset == 15) {


                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\","
                            + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("gslatlongaddress", group_list_data_url);


                } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || category == null || keyset != 4)) {
                    if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category == "11" && subcat == null) {

                        // Category-only filter, sent without coordinates.
                        filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                                + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," +
                                "\"is_deleted\":\"0\","
                                + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                                + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                                "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                                "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                                + "&filter=" + filter.toString();
                        Log.e("scatsubcatUrl", group_list_data_url);
                    }
                } else {
                    // Category-only filter without coordinates, for the remaining cases of this
                    // group.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," +
                            "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                            + "&filter=" + filter.toString();
                    Log.e("tinvitescategoryUrl", group_list_data_url);

                }
            } else if (category != null && !subcategory.equalsIgnoreCase("null") && subcategory!=null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015")  && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {

                // Category and subcategory conditions, sent with coordinates.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != null) {

                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," +
                            "\"is_deleted\":\"0\","
                            + "\"sub_category_id\":" + "\"" + subcategory + "\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("grouchlatcatsubcatUrl", group_list_data_url);

                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != null) {
                    if (category == "11") {
                        // Category "11" again gets a category-only filter.
                        filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                                + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," +
                                "\"is_deleted\":\"0\","
                                + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                                + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                                "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                                "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                                + "&filter=" + filter.toString();
                        Log.e("scatsubcatUrl", group_list_data_url);

                    } else {

                        // Category and subcategory conditions, sent without coordinates.
                        filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                                + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," +
                                "\"is_deleted\":\"0\","
                                + "\"sub_category_id\":" + "\"" + subcategory + "\","
                                + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                                + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                                "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                                "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                                + "&filter=" + filter.toString();
                        Log.e("nvitescatsubcatUrl", group_list_data_url);

                    }
                }

            } else if (!"0".equalsIgnoreCase(expertise) && keywordsearch.equalsIgnoreCase("")) {
                // Branch for keyset 11: only the expertise level, sent with coordinates.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && keyset == 11) {
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"level\":" + "\"" + expertise + "\",\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("tactinviteslatpas", group_list_data_url);

                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0") && keyset == 8) {
                    // Branch for keyset 8: only the expertise level, sent without coordinates.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"level\":" + "\"" + expertise + "\",\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                            + "&filter=" + filter.toString();
                    Log.e("groupcontactinvitespas", group_list_data_url);

                }
            } else if (!expertise.equalsIgnoreCase("0") && keywordsearch != null) {

                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise
                        .equalsIgnoreCase("0")
                        && keywordsearch != null) {
                    // Keyword and expertise level, sent with coordinates.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"title\":" + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"level\":" + "\"" + expertise + "\","
                            + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();

                    Log.e("actinviteslatkeysexpert", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise
                        .equalsIgnoreCase("0") && keyset == 2) {
                    // Branch for keyset 2: keyword and expertise level, sent without coordinates.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"title\":" + "{\"like\":" + "\"%" +
                            keywordsearch
                            + "%\"" + "},"
                            + "\"level\":" + "\"" + expertise + "\","
                            + "\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                            + "&filter=" + filter.toString();

                    Log.e("tactinviteskeyxpert", group_list_data_url);
                }
            } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || category == null || subcat != null || keyset != 7)) {
                // location-only search uses the last keyset chosen from the search dialog
                if (latForVol != null && longForVol != null && keywordsearch.equalsIgnoreCase("") && expertise.equalsIgnoreCase("0") && this.keyset == 9) {
                    Log.e("entering lat only", "entering pass exper");

                    // Location-only filter: whereHas holds just the fixed flags, so only the
                    // coordinates change between requests.
                    filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                            + "{\"whereHas\":{\"is_deleted\":\"0\","
                            + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                            + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                            "\"email\":" + "\"" + CommonUtils.email + "\"}}}";


                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol +
                            "&longitude=" + longForVol + "&filter=" + filter.toString();


                    Log.e("gslatonlys", group_list_data_url);
                }
            } else {

                // Fallback: category-only filter, sent without coordinates.
                filter = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":"
                        + "{\"whereHas\":{\"category_id\":" + "\"" + category + "\"," +
                        "\"is_deleted\":\"0\","
                        + "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},"
                        + "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                        "\"where\":" + "{\"OR\":{\"to_user\":" + "\"" + countrycode + "\"," +
                        "\"email\":" + "\"" + CommonUtils.email + "\"}}}";

                group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT))
                        + "&filter=" + filter.toString();


                Log.e("scatsubcatUrl", group_list_data_url);

            }


        } else if (keygrooup == 0) {
            // Plain mode. The first page comes from the invited-groups URL for the current user's
            // token and name.
            group_list_data_url = HowdyUtils.Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserName(contexT), contexT);
            // Any offset other than "0" switches to the paginated endpoint and passes
            // totalItemCount as the offset.
            if (!totalItemCount.equalsIgnoreCase("0")) {
                group_list_data_url = HowdyUtils.Groups_List_data_pagenation_Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserName(contexT), totalItemCount, contexT);
            }
            Log.e("myEventsListUrl_invited", group_list_data_url);
        }
        // Volley delivers both listeners on the main thread by default, so they can update views
        // directly.
        StringRequest myEventsList = new StringRequest(Request.Method.GET, group_list_data_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Every response, whatever its content, ends the shimmer, the refresh
                        // spinner and the load-more footer.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                        Log.e("myEvents OnResponse", response);
                        // A body starting with "<HTML>" counts as a failed call and only shows the
                        // network toast. startsWith is case-sensitive, so other casings go on to
                        // JSON parsing.
                        if (response != null && !response.toString().startsWith("<HTML>")) {
                            try {
                                JSONObject jObj = new JSONObject(response);


                                // A search with zero rows clears the list and binds a new adapter
                                // and layout manager so the old results disappear. This reads the
                                // keygroup field set by the search button, not the keygrooup
                                // parameter.
                                if (jObj.getJSONArray("data").length() == 0  && keygroup == 1) {

                                    CommonUtils.hideKeyPad(contexT);
                                    groupObjectArray.clear();
                                    Snackbar.make(recyclerView, contexT.getString(R.string.Norecordsfound), Snackbar.LENGTH_LONG).show();
                                    mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                                    recyclerView.setLayoutManager(mLayoutManager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(mAdapter);

                                }

                                if (jObj.has("data")) {
                                    JSONArray jsonArrayMyEvents = jObj.getJSONArray("data");
                                    // Fewer than 20 rows marks the last page. Example: 45
                                    // invitations arrive as 20, 20 and 5, and the third page stops
                                    // further paging. With exactly 40, one extra request returns 0
                                    // rows and sets the flag.
                                    if (jsonArrayMyEvents.length() < 20) {
                                        isLoadMoreCompleted = true;
                                    } else {
                                        isLoadMoreCompleted = false;
                                    }

                                    // Empty first page: shows the create prompt, tinted with the
                                    // stored theme colour and titled with the user's prefix plus "
                                    // Groups".
                                    if (totalItemCount.equalsIgnoreCase("0") && jsonArrayMyEvents.length() == 0 ) {
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setText(R.string.creategroup);

                                        // The stored theme colour must be a decimal integer string
                                        // for Integer.parseInt.
                                        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

                                        textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " Groups");
                                        textView_desc.setText("No Groups Found");
                                        textView_default_msg.setText(contexT.getResources().getString(R.string.creategroupcontent));

                                    }

                                    if (jsonArrayMyEvents.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        // Copies the current size of
                                        // CommonUtils.hmShowUnReadImageInEvents into
                                        // unReadEventMessagesRoomsSize each time rows arrive.
                                        CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();

                                        // Each row is appended through eventDatas, which skips
                                        // rows it cannot parse. The list can therefore grow by
                                        // fewer rows than the page holds.
                                        for (int i = 0; i < jsonArrayMyEvents.length(); i++) {
                                            JSONObject jsonObject = jsonArrayMyEvents.getJSONObject(i);
                                            eventDatas(jsonObject);
                                        }
                                        // Passes the current list, which may be a new object after
                                        // a refresh or search, to the adapter, then redraws every
                                        // row.
                                        mAdapter.update(groupObjectArray);
                                        mAdapter.notifyDataSetChanged();
                                        if (keygroup == 1) {
                                            CommonUtils.hideKeyPad(contexT);
                                        }
                                    }
                                    // Clears the paging guard once the data array is handled,
                                    // whether or not it held rows.
                                    isLoadMoreRunning = false;
                                }
                            } catch (JSONException e) {
                                // Malformed JSON clears the paging guard and shows the network
                                // toast; no rows are added.
                                e.printStackTrace();
                                isLoadMoreRunning = false;
                                CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                            }
                        } else {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stops the refresh spinner for any error.
                        if (error != null) {
                            if (mSwipeRefreshLayout != null)
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // Only a failed first page is retried, and only once: first becomes true
                        // after any error, so later failures are not retried. The retry loads the
                        // plain list (keygrooup 0), and only when NetworkCheck reports a
                        // connection.
                        if (totalItemCount.equals("0")) {
                            if (!first) {
                                if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                                    loadGroups("0", keywordsearch, GroupInvitedFragment.category, GroupInvitedFragment.subcategory, GroupInvitedFragment.this.expertise, latForVol, longForVol, 0, 0);
                                }
                            }
                        }
                        first = true;
                        isLoadMoreRunning = false;
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                }
        );
        // Uses the app-wide queue. Removing the cache entry and turning off caching make each page
        // come from the network.
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.getCache().remove(group_list_data_url);
        myEventsList.setShouldCache(false);
        // 30-second timeout and no retries, so a timeout goes straight to the error listener.
        myEventsList.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(myEventsList);

    }


    /**
     * Maps one response row into a new EventsObject and appends it to groupObjectArray. Top-level
     * fields give the id (group_contact_id), the created date and the counters; the nested
     * group_contact object gives the rest. A missing key throws JSONException before the append,
     * so that row is dropped and only its stack trace is printed.
     */
    public void eventDatas(JSONObject jsonObject) {
        try {

            String id, title, address, category, sub_category,
                    min_age, max_age, group_img, is_location_specific;
            String group_type, user_id, guest_invite, created, is_paid_group, price_range, rated_count, average_rating,
                    views_count_display, like_count, liked_user, comment_count;

            eventsObject = new EventsObject();

            id = jsonObject.getString("group_contact_id");
            Log.e("id", id);

            title = jsonObject.getJSONObject("group_contact").getString("title");
            Log.e("title", title);

            is_paid_group = jsonObject.getJSONObject("group_contact").getString("is_paid_group");
            Log.e("is_paid", is_paid_group);

            created = jsonObject.getString("created");
            Log.e("is_paid", is_paid_group);


            category = jsonObject.getJSONObject("group_contact").getJSONObject("category").getString("display_name");
            Log.e("category", category);

            sub_category = jsonObject.getJSONObject("group_contact").getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category", sub_category);

            min_age = jsonObject.getJSONObject("group_contact").getString("min_age");
            Log.e("min_age", min_age);

            max_age = jsonObject.getJSONObject("group_contact").getString("max_age");
            Log.e("min_age", max_age);

            // optInt returns 0 when gender_id is absent or not numeric, and 0 is shown as "Both".
            int genderId = jsonObject.getJSONObject("group_contact").optInt("gender_id", 0);
            Log.e("min_age", max_age);

            group_img = jsonObject.getJSONObject("group_contact").getString("group_image_url");
            group_type = jsonObject.getJSONObject("group_contact").getString("group_type");
            user_id = jsonObject.getJSONObject("group_contact").getString("user_id");
            Log.e("user_idclasssmy", user_id);
            is_location_specific = jsonObject.getJSONObject("group_contact").getString("is_location_specific");
            Log.e("isLoc", is_location_specific);
            address = jsonObject.getJSONObject("group_contact").getString("address");
            Log.e("address", address);
            guest_invite = jsonObject.getJSONObject("group_contact").getString("guest_invite");
            Log.e("guest_invite", guest_invite);

            views_count_display = jsonObject.getJSONObject("group_contact").getString("views_count_display");
            price_range = jsonObject.getJSONObject("group_contact").getString("price_range");
            average_rating = jsonObject.getString("average_rating");
            rated_count = jsonObject.getString("rated_count");
            like_count = jsonObject.getString("like_count");
            liked_user = jsonObject.getString("liked_user");
            comment_count = jsonObject.getString("comment_count");

            // Example: gender_id 1 gives "Male", 2 gives "Female", and 0 or 3 gives "Both", stored
            // through setAdmin.
            if (genderId == 1) {
                eventsObject.setAdmin("Male");

            } else if (genderId == 2) {
                eventsObject.setAdmin("Female");

            } else {
                eventsObject.setAdmin("Both");
            }
            eventsObject.setId(id);
            eventsObject.setTitle(title);
            // Several setters get other fields: the address slot gets the category display name,
            // the description slot the subcategory name, event_month the minimum age and
            // event_time the maximum age.
            eventsObject.setAddress(category);
            eventsObject.setDescription(sub_category);
            eventsObject.setCategory(category);
            eventsObject.set_sub_Category(sub_category);
            eventsObject.setIs_paid(is_paid_group);
            eventsObject.setEvent_date(created);
            eventsObject.setEvent_month(min_age);
            eventsObject.setEvent_time(max_age);
            eventsObject.setGroup_img(group_img);
            // Every row gets a fixed "0" for its mail icon and its switch button.
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(user_id);
            eventsObject.setviews_count(views_count_display);
            eventsObject.setPrice(price_range);
            eventsObject.setIsloc(is_location_specific);
            eventsObject.setLoc_address(address);
            eventsObject.setSwitch_btn("0");
            eventsObject.setGuest_invite(guest_invite);
            eventsObject.setAverage_rating(average_rating);
            eventsObject.setRated_count(rated_count);
            eventsObject.setLike_count(like_count);
            eventsObject.setLiked_user(liked_user);
            eventsObject.setComment_count(comment_count);
            // The append is the last step, so a row is added only when every field above was read.
            groupObjectArray.add(eventsObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Only calls through; returning to the fragment does not reload the list.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows a non-cancelable chooser. The free (positive) and paid (negative) buttons both open
     * AddGroupEventActivity, with "free_group" set to "free group" or "paid group", "crated_msg"
     * set to "group_list" and "group" set to 1. The neutral cancel button only closes the chooser.
     */
    public void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate)).setCancelable(
                false).setPositiveButton(R.string.free,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group","free group");
                        intent.putExtra("crated_msg","group_list");
                        intent.putExtra("group",1);
                        startActivity(intent);
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                intent.putExtra("free_group","paid group");
                intent.putExtra("crated_msg","group_list");
                intent.putExtra("group",1);
                startActivity(intent);
                dialog.cancel();
            }
        });
        builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Builds and shows the search dialog. The keyword box, the location box and three spinners
     * write into fields; the search button reads them, picks a keyset and calls loadGroups, either
     * at once or, when a location was typed, after geocoding it on a worker thread.
     */
    public void groupsearchlayout() {

        // A new dialog and view are built on each call. The spinner fields point at this view's
        // spinners, so catLoad and subcatLoad fill whichever dialog was built last.
        AlertDialog searchDialog = new AlertDialog.Builder(contexT).create();
        final View group_search = LayoutInflater.from(contexT).inflate(R.layout.layout_groupsearch, null);

        searchMultiSpinnersubcat = (SingleSpinnerSearch) group_search.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = (SingleSpinnerSearch) group_search.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = (SingleSpinnerSearch) group_search.findViewById(R.id.searchMultiSpinnerexpertise);
        linearlayoutsearch = (LinearLayout) group_search.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroup = (Button) group_search.findViewById(R.id.searchcontentgroupdata);
        EditText searchcontentkeyword = (EditText) group_search.findViewById(R.id.keywordsearchh);

        EditText searchcontentlocation = (EditText) group_search.findViewById(R.id.locationsearchh);
        EditText searhorganization = (EditText) group_search.findViewById(R.id.organization);

        AutoCompleteTextView location_addressatv = (AutoCompleteTextView) group_search.findViewById(R.id.location_addressatv);
        // Location suggestions come from the Places adapter defined below.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));

        Button selectcategory = (Button) group_search.findViewById(R.id.close);
        searchcontentkeyword.setMovementMethod(new ScrollingMovementMethod());
        // While the keyword box has focus it asks its parents not to intercept touches, so a drag
        // scrolls the text inside the box rather than the dialog. A scroll action hands
        // interception back.
        searchcontentkeyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (searchcontentkeyword.hasFocus()) {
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

        // The close button hides the search panel and closes the dialog without changing any
        // filter.
        selectcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linearlayoutsearch.setVisibility(View.GONE);
                searchDialog.dismiss();
            }
        });


        List<KeyPairBoolData> expertiseItems = new ArrayList<>();
        ArrayList<String> expertiseNames = new ArrayList<>();

        // Expertise choices. Each list index from 0 to 6 becomes passexpertise through the name
        // checks in the listener.
        expertiseNames.add(0, "Choose Expertise - Any");
        expertiseNames.add(1, "Beginner");
        expertiseNames.add(2, "Intermediate");
        expertiseNames.add(3, "Expert");
        expertiseNames.add(4, "Enthusiast/Fan");
        expertiseNames.add(5, "Professional");

        expertiseNames.add(6, "Coach/Teacher");
        // Item 0, the "any" choice, starts selected; all others start unselected.
        for (int i = 0; i < expertiseNames.size(); i++) {
            //  Create a new object for each list item
            hhh = new KeyPairBoolData();
            if (i == 0) {
                hhh.setSelected(true);
                hhh.setId(i);
                hhh.setName(expertiseNames.get(i));
            } else {
                hhh.setId(i);
                hhh.setName(expertiseNames.get(i));
                hhh.setSelected(false);
            }
            expertiseItems.add(hhh);
        }
        searchMultiSpinnerexpertise.setItems(expertiseItems, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // Maps the selected name back to its code. Example: "Beginner" gives "1",
                // "Coach/Teacher" gives "6" and the first item gives "0".
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {

                        String expertiseName = items.get(i).getName();
                        Log.e("selectuser", expertiseName);
                        String n = String.valueOf(items.get(i));

                        try {
                            if (expertiseName.equalsIgnoreCase("Choose Expertise - Any")) {
                                passexpertise = "0";
                            } else if ("Beginner".equalsIgnoreCase(expertiseName)) {
                                passexpertise = "1";
                            } else if (expertiseName.equalsIgnoreCase("Intermediate")) {
                                passexpertise = "2";
                            } else if (expertiseName.equalsIgnoreCase("Expert")) {
                                passexpertise = "3";
                            } else if (expertiseName.equalsIgnoreCase("Enthusiast/Fan")) {
                                passexpertise = "4";
                            } else if (expertiseName.equalsIgnoreCase("Professional")) {
                                passexpertise = "5";
                            } else if (expertiseName.equalsIgnoreCase("Coach/Teacher")) {
                                passexpertise = "6";
                            }

                            Log.e("expertise", passexpertise);


                        } catch (Exception e) {

                        }

                    }

                }
            }
        });

        searchcontentgroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabled to block double taps. Only the validation failure path turns it back
                // on, because a search that goes ahead closes the dialog.
                searchcontentgroup.setEnabled(false);
                CommonUtils.hideKeyPad(contexT);

                // Marks search mode for the scroll listener and the response handler. It is set
                // even when validation then fails.
                keygroup = 1;

                passexpertise = passexpertise;
                categoryiddata = categoryiddata;
                // subcategoryid1 copies subcat; loaditer and the branch checks read it.
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();


                // Shows the validation snackbar when the keyword, category and subcategory checks
                // find nothing entered and expertise is "0".
                if (searchcontentkeyword.getText().toString().equals("") && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
                    Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    searchcontentgroup.setEnabled(true);

                } else {
                    CommonUtils.hideKeyPad(contexT);
                    passexpertise = passexpertise;
                    categoryiddata = categoryiddata;
                    subcategoryid1 = subcat;
                    strlocation = location_addressatv.getText().toString().trim();
                    linearlayoutsearch.setVisibility(View.GONE);
                    // A new list object; its rows reach the adapter when the response calls
                    // update.
                    groupObjectArray = new ArrayList<EventsObject>();

                    groupObjectArray.clear();
                    keygrooup = 1;
                    // The keyword is taken untrimmed, so a keyword of spaces counts as non-empty.
                    keywordsearch = searchcontentkeyword.getText().toString();
                    Log.e("keywordsear", keywordsearch);


                    // With a location, the keyset is chosen only after geocoding finishes. Without
                    // one, the branches further down choose it right away.
                    if (!strlocation.equals("")) {
                        strlocation = location_addressatv.getText().toString().trim();
                        Log.e("strlocation", strlocation);
                        if (!strlocation.equals("") && !strlocation.equals("")) {
                            final String locationText = location_addressatv.getText().toString();
                            // Geocoder.getFromLocationName blocks on network I/O, so it runs on a
                            // plain thread. The result is posted to the main looper before any
                            // field or view is touched.
                            new Thread(() -> {
                            try {
                                Geocoder geocoder = new Geocoder(contexT);


                                // Asks for at most one match; only that match's coordinates are
                                // used.
                                List<Address> addresses = geocoder.getFromLocationName(locationText, 1);
                                new Handler(Looper.getMainLooper()).post(() -> {
                                // When no address matches, no request is sent. The dialog has
                                // already been dismissed on the main path.
                                if (!addresses.isEmpty()) {
                                    latForVol = String.valueOf(addresses.get(0).getLatitude());
                                    longForVol = String.valueOf(addresses.get(0).getLongitude());

                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatv.getText().toString());
                                    // Each successful lookup also saves the coordinates in the
                                    // session.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    // Branches are tried top to bottom and the first match wins.
                                    // keyset 16 applies when expertise is not "0" and the
                                    // category, subcategory, keyword and coordinate values are all
                                    // non-null.
                                    if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {

                                        Log.e("enterlatkey,cat", "entecatlat,cat");

                                        keyset = 16;
                                        loadGroups("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {

                                        Log.e("enterlatcat,cat", "entecatlat,cat");

                                        // keyset 15: category only, with empty keyword, null
                                        // subcat and category not "11". Subcategory is sent as
                                        // "null" so loadGroups takes its category-only group.
                                        keyset = 15;
                                        loadGroups("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != "" && keywordsearch != "" && latForVol != null && longForVol != null && subcat!="") {

                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        // keyset 14: keyword, category and subcategory, with
                                        // expertise sent as "0".
                                        keyset = 14;
                                        loadGroups("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) {
                                        // keyset 13: keyword and category, with expertise "0"; the
                                        // static subcategory is passed.
                                        keyset = 13;
                                        Log.e("entering,keycatlat", "entering  keycatlat");

                                        loadGroups("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);

                                    } else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {
                                        // keyset 17: expertise with keyword and category.
                                        // loadGroups has no keyset 17 test, so the filter shape
                                        // follows the other values.
                                        keyset = 17;
                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        loadGroups("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if (categoryiddata != "" && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        // keyset 18: category and subcategory without keyword or
                                        // expertise, sent with coordinates.
                                        keyset = 18;


                                        loadGroups("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);


                                    } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        // keyset 11: expertise with category "11" and an empty
                                        // keyword.
                                        keyset = 11;

                                        loadGroups("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
                                        Log.e("enterexpertise", "enterexpertise");

                                    } else if (!"".equalsIgnoreCase(keywordsearch) && passexpertise != "0" && latForVol != null && longForVol != null) {
                                        // keyset 10: keyword plus expertise. It passes the static
                                        // category and subcategory rather than the dialog's
                                        // categoryiddata.
                                        keyset = 10;
                                        Log.e("entering pass,key", "entering pass expert");
                                        loadGroups("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (strlocation != null) {
                                        // keyset 9: the last choice, a location-only search.
                                        keyset = 9;
                                        Log.e("entering lat only", "entering pass expert");
                                        loadGroups("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

                                    }

                                }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A Geocoder I/O failure posts the network toast to the main
                                // thread, and no load is sent.
                                new Handler(Looper.getMainLooper()).post(() -> CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE));
                            }
                            }).start();
                        }
                    } else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata != "" && subcat != "" && "0".equalsIgnoreCase(passexpertise)) {
                        // Without a location, coordinates are sent as "0", which loadGroups reads
                        // as no location. keyset 7 sends keyword, category and subcategory.
                        keyset = 7;
                        Log.e("entering catsubcat,key", "entering pass expert");
                        loadGroups("0", keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);
                    } else if (!"0".equalsIgnoreCase(passexpertise) && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat == null) {
                        // keyset 6: keyword, category and expertise, with the static subcategory.
                        keyset = 6;
                        Log.e("entering pass,keycat", "entering pass keycat");
                        loadGroups("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);

                    } else if (!"0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch)) {
                        // keyset 8: expertise without a keyword.
                        keyset = 8;
                        loadGroups("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
                        Log.e("enterexpertise", "enterexpertise");

                    } else if (!"null".equals(categoryiddata) && !"".equals(subcat) && !"0".equals(subcat) && "".equalsIgnoreCase(keywordsearch)
                            ) {
                        Log.e("entersub,cat", "entersub,cat");
                        // Both inner branches make the same call with keyset 5: category and
                        // subcat with an empty keyword.
                        if (categoryiddata != "0" && subcat == null) {
                            keyset = 5;
                            loadGroups("0", keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);

                        } else {
                            keyset = 5;
                            loadGroups("0", keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);

                        }


                    } else if (categoryiddata != "0" && "".equalsIgnoreCase(keywordsearch)
                            ) {
                        // Category "11" gets keyset 3 with the literal "11". Any other category
                        // gets keyset 4. Both send an empty keyword and subcategory "null".
                        if ("11".equalsIgnoreCase(categoryiddata)) {
                            Log.e("entercat,catttt", "entecat,cat");

                            keyset = 3;
                            loadGroups("0", "", "11", "null", passexpertise, "0", "0", 1, keyset);
                        } else {
                            keyset = 4;
                            Log.e("entercat,catuuu", "entecat,cat");
                            loadGroups("0", "", categoryiddata, "null", "0", "0", "0", 1, keyset);
                        }

                    } else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0")) {
                        Log.e("entering pass,key", "entering pass expert");
                        // keyset 2: keyword plus expertise without coordinates.
                        keyset = 2;
                        loadGroups("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
                    } else if (keywordsearch != null) {

                        // keyset 1: keyword only, expertise "0" and no coordinates.
                        keyset = 1;

                        Log.e("keywordsearchhh", keywordsearch);
                        loadGroups("0", keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
                    }

                    // The dialog closes right after the load or the geocoding thread starts, not
                    // after the response.
                    CommonUtils.hideKeyPad(contexT);
                    searchDialog.dismiss();


                }
            }
        });


        // The view must be set before show for the dialog to display it.
        searchDialog.setView(group_search);

        searchDialog.show();
    }

    /**
     * Synchronous Places autocomplete lookup. It sends the URL-encoded input with the API key,
     * reads the whole body and returns each prediction's description. It returns null when the URL
     * or connection fails or the body lacks a predictions array. It blocks, so it must run off the
     * main thread, as the filter below does.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + "/autocomplete" + "/json");
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            int read;
            // Reads the body in chunks of up to 1024 characters until read returns -1.
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {

            return resultList;
        } catch (IOException e) {

            return resultList;
        } finally {
            // The connection is closed in finally, after both success and failure.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
            // Sized to the prediction count. If an entry lacks a description, the descriptions
            // gathered before it are returned.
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
     * Suggestion adapter for the location box; each filter pass replaces its list.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        /**
         * Null until the first filter result arrives; getCount treats null as no rows.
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
            // Callers must pass an index below getCount.
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                // performFiltering runs on the Filter's worker thread, so the blocking network
                // call is allowed here. A null constraint yields empty results.
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        filterResults.values = newList;
                        // A null list from a failed lookup reports a count of 0.
                        filterResults.count = newList != null ? newList.size() : 0;


                    }
                    return filterResults;
                }

                // publishResults runs on the UI thread. It stores the new list (null after a
                // failed lookup, which getCount shows as empty), then calls notifyDataSetChanged
                // when there are rows and notifyDataSetInvalidated when there are none.
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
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

    /**
     * Replays the last search for the next page. Each keyset re-sends the same argument pattern
     * the search button used for it, with limitCount as the skip offset. A keyset with no branch
     * here sends no request.
     */
    public void loaditer(String limitCount) {

        // Example: keyset 1 with 20 rows loaded sends the keyword with skip 20, expertise "0" and
        // coordinates "0".
        if (keyset == 1) {
            loadGroups(limitCount, keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
        } else if (keyset == 2) {
            loadGroups(limitCount, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);

        } else if (keyset == 3) {
            // keyset 3 always sends the literal category "11" and subcategory "null".
            loadGroups(limitCount, "", "11", "null", passexpertise, "0", "0", 1, keyset);


        } else if (keyset == 4) {
            loadGroups(limitCount, "", categoryiddata, "null", "0", "0", "0", 1, keyset);

        } else if (keyset == 5) {
            loadGroups(limitCount, keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);

        } else if (keyset == 8) {
            loadGroups(limitCount, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);

        } else if (keyset == 7) {
            loadGroups(limitCount, keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);

        } else if (keyset == 6) {
            loadGroups(limitCount, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);

        } else if (keyset == 9) {

            // The location keysets read the current static coordinates.
            loadGroups(limitCount, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

        } else if (keyset == 10) {
            loadGroups(limitCount, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

        } else if (keyset == 11) {
            loadGroups(limitCount, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);

        } else if (keyset == 12) {
            loadGroups(limitCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

        } else if (keyset == 16) {
            loadGroups(limitCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 15) {
            loadGroups(limitCount, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 14) {


            loadGroups(limitCount, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 13) {

            loadGroups(limitCount, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 17) {

            loadGroups(limitCount, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 18) {
            keyset = 18;

            loadGroups(limitCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        }
 }


    /**
     * Fetches the category list. doInBackground only builds a Volley request and adds it to a new
     * queue. The response arrives later on the main thread, stores the categories in
     * CommonUtils.catJsonArray and fills the spinners through catLoad, loading subcategories first
     * when CommonUtils.subcatJson is still null.
     */
    private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            String url = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {


                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Stored in CommonUtils, where catLoad reads it.
                                    CommonUtils.catJsonArray = jsonObject.getJSONArray("data");

                                    // Subcategory data is kept in CommonUtils once fetched, so
                                    // later searches go straight to catLoad.
                                    if (CommonUtils.subcatJson != null) {
                                        catLoad();


                                    } else {
                                        loadsubcategory();
                                    }
                                } catch (Exception e) {
                                    // Any exception, including a missing data key, is only
                                    // printed, and the spinners stay empty.
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (error != null) {

                                Log.e("error", String.valueOf(error));

                            }
                        }
                    }) {
                // No parameters are sent; the request is a GET.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };
            // Each task run creates a new queue, separate from the app-wide queue that loadGroups
            // uses.
            RequestQueue requestQueue = Volley
                    .newRequestQueue(contexT);

            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(url);
            stringRequest.setShouldCache(false);
            // 30-second timeout and no retries.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            return null;
        }


    }


    /**
     * Fills the category spinner from CommonUtils.catJsonArray and preselects the first entry.
     * That entry's filter_key loads the subcategory spinner, and its id becomes categoryiddata.
     * Any parse error ends the loop silently before the spinner gets its items.
     */
    private void catLoad() {
        try {
            List<KeyPairBoolData> listtt = new ArrayList<>();
            JSONArray catJsonArray = CommonUtils.catJsonArray;

            for (int i = 0; i < catJsonArray.length(); i++) {
                // categoryObject, categry, categoryid and subCatfilterKey hold the current row
                // while looping, so they end up holding the last row.
                categoryObject = catJsonArray.getJSONObject(i);


                categry = categoryObject.getString("name");
                categoryid = categoryObject.getString("id");
                subCatfilterKey = categoryObject.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(categoryObject.getString("name"));
                h.setId(categoryObject.getInt("id"));
                h.setObject(categoryObject.getString("filter_key"));


                if (i == 0) {
                    h.setSelected(true);
                    // The first entry loads its subcategories at once, so both spinners start
                    // filled.
                    subcatLoad(subCatfilterKey);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", categry);
                    jsonObject.put("display", categoryid);

                    finalcatId = categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonObject);
                    itemselectedcategory.add(jsonArraycategory);
                    // From here categoryiddata is the first category's id until the user picks
                    // another.
                    categoryiddata=categoryid;


                }
                listtt.add(h);
            }
            categoryidlist.toString().replace("[","").replace("]","");

            // The listener rebuilds the selection state from scratch on each change.
            searchMultiplecategory.setItems(listtt, -1, new SpinnerListener() {

                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {

                    // An empty selection reopens the spinner and asks the user to choose one; the
                    // loop below then finds nothing selected.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    // Reset so only the current selection is kept.
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {


                        if (items.get(i).isSelected()) {
                            String value = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();

                            // When several items are selected, the last one decides finalcatId,
                            // categoryiddata and subCatfilterKey.
                            finalcatId = String.valueOf(items.get(i).getId());


                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", value);
                                jsonObject.put("display", items.get(i).getId());

                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();

                                jsonArraycategory.put(jsonObject);
                                itemselectedcategory.add(jsonArraycategory);




                                categoryidlist.add(String.valueOf(items.get(i).getId()));

                                jsoncategorydataid = new String[] {
                                        String.valueOf(items.get(i).getId())

                                };

                                categoryiddata = finalcatId;
                                // The JSONArray constructor that takes an array needs API 19
                                // (KITKAT), so on older versions categoryid_list keeps its
                                // previous value.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);

                                }

                            } catch (JSONException e) {

                            }


                        }

                    }



                    categoryidlist.toString().replace("[","").replace("]","");

                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    // Reloads the subcategory spinner for the last selected category. subcat keeps
                    // its old value until a subcategory is picked.
                    subcatLoad(subCatfilterKey);



                }
            });


        } catch (Exception ignored) {
        }

    }

    /**
     * Fills the subcategory spinner from CommonUtils.subcatJson. key selects an object whose
     * values are subcategory objects, listed in the iteration order of its keys. The first one is
     * preselected and recorded in finalsubCatId and the selection lists, but subcat changes only
     * when the user picks an item. A missing key or malformed entry prints the exception and
     * leaves the spinner as it was.
     */
    private void subcatLoad(String key) {
        try {
            // getJSONObject throws when key is absent, which ends the method before setItems.
            JSONObject objectSubcategory = CommonUtils.subcatJson.getJSONObject(key);

            Iterator<String> subcategoriesKey = objectSubcategory.keys();

            boolean isFirstItem = false;
            List<KeyPairBoolData> listArray = new ArrayList<>();

            while (subcategoriesKey.hasNext()) {
                JSONObject obj = objectSubcategory.getJSONObject(subcategoriesKey.next());
                subcategry = obj.getString("name");
                subcategoryid = obj.getString("id");


                KeyPairBoolData h = new KeyPairBoolData();

                h.setName(subcategry);
                h.setId(obj.getInt("id"));
                h.setSelected(false);


                // isFirstItem flips after the first pass, so exactly one item starts selected.
                if (!isFirstItem) {

                    isFirstItem = true;

                    h.setSelected(true);

                    finalsubCatId = subcategoryid;
                    // On each load these lists are added to, not reset, until the listener
                    // replaces them.
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", subcategoryid);
                    jsonObject.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObject);
                    itemselectedsubcategory.add(jsonArraysubcategory);

                }
                listArray.add(h);
            }
            subcategoryidlist.toString().replace("[","").replace("]","");
            Log.e("listArray1", "" + listArray.size());

            searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {

                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // New lists for each selection change, so only the current picks are kept.
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {


                        if (items.get(i).isSelected()) {
                            String value = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());


                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", items.get(i).getId());
                                jsonObject.put("display", value);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject);
                                itemselectedsubcategory.add(jsonArraysubcategory);


                                subcategoryidd = String.valueOf(items.get(i).getId());
                                // subcat is the value the search button and loaditer send as the
                                // subcategory.
                                subcat = subcategoryidd;

                                // Assigns this same list to CommonUtils.event_subcategory_id.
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

    /**
     * Fetches all subcategories, stores the "data" object in CommonUtils.subcatJson and then calls
     * catLoad, so the category spinner is filled only once both lists are present. Errors are only
     * logged.
     */
    public void  loadsubcategory()
    {

        String url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {

                            Log.e("response", String.valueOf(response));


                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                CommonUtils.subcatJson = jsonObject.getJSONObject("data");
                                catLoad();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {

                            Log.e("error", String.valueOf(error));

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Also uses a new queue; no retry policy is set, so Volley's default applies.
        RequestQueue requestQueue = Volley
                .newRequestQueue(contexT);

        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }


}
