/*
 * Shows the signed-in user's own classes in a paged RecyclerView and lets the user search them
 * through a filter dialog. Every fetch goes through loadevents. Keytype 0 asks HowdyUtils for the
 * plain list URL. Keytype 1 builds a JSON filter from keyword, category, subcategory, expertise
 * and coordinates, choosing the combination from the keyset code that the dialog's submit handler
 * stores and loaditer later replays for scroll paging. Volley responses are turned into
 * EventsObject rows by eventDatas, appended to groupObjectArray and shown by GroupListAdapter; a
 * handler loop started after each response copies unread counts onto those rows. Search inputs are
 * static fields shared by every instance; they are copied into lastSearch when the dialog opens
 * and put back by restoreSearch if the dialog is closed or cancelled.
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
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.MultiSpinnerSearch;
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
 * The lifecycle sets up the screen in stages. onCreateView inflates the layout and themes the
 * empty-state views. onViewCreated wires the list, scroll paging and swipe refresh, then starts
 * the first plain-list load. setUserVisibleHint shows the search icon owned by MainActivity and
 * hooks it up. keygroup decides which path scroll paging takes: 0 pages the plain list, and 1, set
 * by a search submit, replays the stored keyset through loaditer.
 */
public class ClassMyFragment extends Fragment {
    public RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressDialog dialog;
    EventsObject eventsObject;
    /**
     * These are static, so a value set by one instance's search dialog is seen by every instance
     * and survives view recreation. loadevents receives them as arguments, and its null checks
     * treat a value that was never set as absent.
     */
    public static String keywordsearch, category, subcategory, latForVol, longForVol, strlocation, locationsearch;
    /**
     * When true, the next onResume restarts the plain list from offset 0 and then resets the flag
     * to false. Nothing in this class sets it to true.
     */
    public static boolean reload;
    /**
     * Passed to loadevents only on plain-list loads (keytype 0). Those calls build their URL
     * without any filter arguments, so this value does not change the request.
     */
    String expertise;
    public GroupListAdapter mAdapter;
    /**
     * Rows accumulated across pages. eventDatas appends to it, badge_count edits its entries in
     * place, and mAdapter.update hands it to the adapter. Reset paths assign a new list, and the
     * new list reaches the adapter only through the next mAdapter.update call or a newly created
     * adapter.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    LinearLayout loadmoreProgress, group;
    /**
     * Guards against overlapping page requests. The scroll listener sets it before requesting a
     * page. It is cleared by the error listener, by an HTML-looking body, and by a response that
     * contains a data array; any other response leaves it as it was.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page returns fewer than 20 rows, which stops scroll paging. Swipe refresh, a
     * reload in onResume and a new search submit set it back to false.
     */
    private boolean isLoadMoreCompleted = false;
    boolean loading = false;
    /**
     * An instance field rather than a local, so a keytype 1 call whose conditions match none of
     * the branches sends whatever URL the previous call left here.
     */
    String  group_list_data_url, unread_msg, spinnerexpertiseadded;
    /**
     * 0 means the plain list and 1 means search results. The search submit sets it to 1 and
     * nothing in this class sets it back. Besides choosing the paging route, it controls the "no
     * records" snackbar, keypad hiding after results arrive, and the reload in setUserVisibleHint.
     */
    public int keygroup;
    /**
     * Assigned from getActivity in onViewCreated. Every request, toast and keypad call below reads
     * it, so loadevents must not run before onViewCreated has set it.
     */
    private Context contexT;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; the badge loop started in start() runs on it.
     */
    Handler ha = new Handler();
    /**
     * Keeps the badge loop re-posting itself. onStop clears it and also removes the pending
     * callbacks.
     */
    private boolean isRunning = false;
    /**
     * Becomes true after the first error. From then on, failed offset-0 loads no longer trigger
     * the automatic retry in the error listener.
     */
    boolean first = false;
    JSONArray jsonArray_categories, jsonArray_subcategories, categoryid_list, jsonArraysubcategory, jsonArraycategory;
    ArrayList<String> CategoryName, Subcategory, Subcategorychoose, finalSubcategory, Categorychoose, categoryidlist, subcategoryidlist;
    /**
     * keyset is the code for the search combination chosen by the submit handler, and loaditer
     * replays it for later pages. loadevents has a parameter with the same name that hides this
     * field; only the location-only branch reads the field explicitly through this.keyset.
     */
    public int setclickgroup, keyset;

    private LoadcategoryTaskk loadcategoryTask;
    /**
     * Six search values copied when the search icon is tapped, in the order latitude, longitude,
     * keyword, category id, subcategory id, expertise. restoreSearch reads them back by those
     * indices.
     */
    private String[] lastSearch;
    /**
     * Static search state fed by the dialog. The category spinner sets categoryiddata and
     * slectedcategorydata, the subcategory spinner sets subcat, and the expertise spinner sets
     * passexpertise to "0" through "6". The submit handler copies subcat into subcategoryid1,
     * which some filters and keyset 11 paging read.
     */
    public static String subcategoryid1, categoryiddata, slectedcategorydata, subcat, passexpertise;
    LinearLayout linearlayoutsearch;
    public String categoryadded, subcategoryadded, subcategry, subcategoryid;
    String subcategoryidd, categry, categoryid;

    MultiSpinnerSearch searchMultiSpinnerexpertise, searchMultiSpinnersubcat, searchMultiplecategory;
    /**
     * Temporaries reused while building spinner items: hhh for expertise, hh for categories and h
     * for subcategories.
     */
    KeyPairBoolData hhh, hh, h;
    /**
     * One single-entry JSONArray of a {value, display} pair per selected category or subcategory.
     * The spinner callbacks rebuild these lists from scratch on each selection.
     */
    ArrayList<JSONArray> itemselectedcategory, itemselectedsubcategory;
    /**
     * Consulted while the spinners load, to preselect entries besides the first: category names
     * are matched in CategoryViewName and subcategory ids in SubCategoryViewId. The constructor
     * creates both empty.
     */
    ArrayList<String> CategoryViewName, SubCategoryViewId;
    public String[] jsoncategorydataid;
    /**
     * Records the index of the most recent preselected match found while loading the category or
     * subcategory lists.
     */
    int numberOfEqualElements, maxCount;

    Spinner spinnercat, spinnersubcat;
    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout rly_default_create_txt;
    ImageView imgLogo, plusIcon;
    TextView textView_titl, textView_desc, textView_default_msg, txt_create_event;


    /**
     * Creates the selection lists that the spinner callbacks and loaders append to, before any
     * view exists; the remaining lists are created in onCreateView.
     */
    public ClassMyFragment() {

        categoryidlist = new ArrayList<>();
        subcategoryidlist = new ArrayList<>();
        itemselectedcategory = new ArrayList<>();
        itemselectedsubcategory = new ArrayList<>();
        CategoryViewName = new ArrayList<>();
        SubCategoryViewId = new ArrayList<>();
    }

    /**
     * Only inflates, looks up and themes the empty-state views and hooks up the create button.
     * Wiring the list and loading data wait for onViewCreated, where the activity context is
     * captured.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        recyclerView = view.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);

        rly_default_create_txt = (RelativeLayout) view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) view.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) view.findViewById(R.id.textView_default_msg);
        imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
        textView_titl = (TextView) view.findViewById(R.id.textView_titl);
        textView_desc = (TextView) view.findViewById(R.id.textView_desc);
        plusIcon = (ImageView) view.findViewById(R.id.plusIcon);

        // Any stored background setting other than "1" switches the empty-state texts, button and
        // icons to black and white. With "1", the colours from the layout stay as they are.
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));
        }
        // The create button in the empty-state panel opens the free-or-paid choice dialog, which
        // then starts the class creation screen.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });


        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();


        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Must come first: the adapter, the layout manager and the loadevents call below all use
        // this context.
        contexT = getActivity();


        group = (LinearLayout) view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);

        // The shimmer placeholder runs until the first successful response stops it and hides it;
        // the error listener leaves it running.
        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();


        // The adapter starts on the same list object that eventDatas appends to. Later pages reach
        // it through mAdapter.update followed by notifyDataSetChanged.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager mLayoutManager =
                        LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                // Worked example: with 20 rows loaded and item 17 the last visible one, 17 is at
                // least 20 - 3, so once scrolling stops the next page is requested with offset
                // "20".
                int totalItemCount = mLayoutManager.getItemCount();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                int adapterItemCount = recyclerView.getAdapter().getItemCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // load the next page when the last visible item is within 3 of the end
                    if (lastVisibleItem >= adapterItemCount - 3 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        // The layout manager's item count becomes the skip offset. For the plain
                        // list it selects the pagination URL; for a search it replaces the "skip"
                        // value in the filter.
                        String itemCount = String.valueOf(totalItemCount);
                        // In search mode the stored keyset is replayed so the next page keeps the
                        // same filters; otherwise the plain list is paged with keytype 0.
                        if (keygroup == 1) {
                            loaditer(itemCount);
                        } else {
                            setclickgroup = 0;
                            loadevents(itemCount, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                        }
                    }
                }
            }
        });

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);

        // A pull-to-refresh starts a new, empty list and re-enables paging, then always reloads
        // the plain list from offset 0 with keytype 0.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            groupObjectArray = new ArrayList<>();
            isLoadMoreCompleted = false;
            // Getting the data from server
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        });

        // Colours of the rotating refresh circle
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);

        // Runs once the view has been attached, clearing the refresh indicator so that the first
        // load below is shown only by the shimmer placeholder.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // The first page of the plain list; keytype 0 ignores the filter arguments.
        loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);

    }


    /**
     * Builds the request URL and sends a GET through the shared Volley queue. totalItemCount is
     * the skip offset as text. keytype 0 uses the plain list URLs from HowdyUtils; keytype 1 picks
     * one JSON filter according to which arguments are set and the keyset code. The filter
     * arguments hide the static fields of the same names, while category, subcategory and subcat
     * inside the body still refer to the statics.
     */
    public void loadevents(final String totalItemCount, final String keywordsearch, String categoryvalue, String subCategoryvalue, String expertise, final String latForVol, final String longForVol, int keytype, int keyset) {
        loading = true;

        // keytype 1 builds a search filter, keytype 0 loads the plain list
        if (keytype == 1) {

            CommonUtils.hideKeyPad(contexT);

            //lat long subcategory and category,expertise,keywordsearch
            if (categoryvalue != null && subCategoryvalue != null &&
                    !expertise.equalsIgnoreCase("0") &&
                    keywordsearch != null && latForVol != null &&
                    longForVol != null && keyset == 16) {
                // Keyset 16 puts all six filters inside whereHas, with the coordinates unquoted.
                // The subcategory id comes from the static subcat rather than subCategoryvalue;
                // both submit and paging pass subcat for this keyset, so the two agree. The outer
                // "where" limits rows to the current user with is_joined and is_approved "1", and
                // the "skip" written as "0" here is rewritten with the offset at the end.
                String groupUrlcatsubcategory1 = "{" +
                        "\"limit\":\"20\"," +
                        "\"include\":{" +
                        "\"3\":\"group_contact.attachment\"," +
                        "\"1\":\"group_contact.category\"," +
                        "\"2\":\"group_contact.sub_category\"," +

                        "\"group_contact\":{\"whereHas\":" +
                        "{" +
                        "\"category_id\"" + ":" + categoryvalue + "," +
                        "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                        "\"level\":" + expertise + "," +
                        "\"latitude\":" + latForVol + "," +
                        "\"longitude\":" + longForVol + "," +
                        "\"is_deleted\":\"0\"," +
                        "\"sub_category_id\"" + ":" + subcat + "," +
                        "\"is_group\":\"1\"," +
                        "\"is_active\":\"1\"" +
                        "," +
                        "\"group_type\":\"3\"}" +
                        "}" +
                        "}," +
                        "\"order\":\"id desc\"," +
                        "\"skip\":\"0\"," +
                        "\"where\":{" +
                        "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                        "\"is_joined\":\"1\"," +
                        "\"is_approved\":\"1\"" +
                        "}" +
                        "}";

                // The filter JSON is appended after "&filter=" as it is. Only the keyword inside
                // the like clause is replaced further down.
                String URLSS = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcatsubcategory1.toString();
                group_list_data_url = URLSS;
                Log.e("latcatsubcatkeycat", group_list_data_url);
            }
            //expertise, keyword and category
            else if (!"0".equalsIgnoreCase(expertise) && !"".equalsIgnoreCase(keywordsearch) && categoryvalue != null) {

                // This block is entered only when expertise is not "0", the keyword is not empty
                // and a category value is present. With keyset 10 and real coordinates, latitude
                // and longitude go as separate query parameters instead of whereHas fields; the
                // filter itself holds category, title and level.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" &&
                        !expertise.equalsIgnoreCase("0") &&
                        keywordsearch != null &&
                        categoryvalue != null && keyset == 10) {
                    String groupUrlexpert = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryvalue + "," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":" + expertise + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSSlatlon = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupUrlexpert.toString();
                    group_list_data_url = URLSSlatlon;
                    Log.e("groupschlatpasexpercatt", group_list_data_url);
                }
                //keyword and category
                else if (!"".equalsIgnoreCase(keywordsearch) && categoryvalue != "11" && expertise.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keyset == 7) {
                    // The || splits this test in two, because && binds tighter. The right half
                    // needs only longitude "0" and keyset 7. The filter sends category and
                    // subCategoryvalue but no title or level clause.
                    String groupUrlcatsubcategory = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryvalue + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"sub_category_id\"" + ":" + subCategoryvalue + "," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSSch = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcatsubcategory.toString();
                    group_list_data_url = URLSSch;
                    Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                }
                //expertise, keyword and category without location
                else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise != "0" && categoryvalue != null && keyset == 6) {
                    // Latitude "0" is enough to take this branch, because the other tests are
                    // joined by && to the longitude check only. Keyset 6 submits, which pass "0"
                    // coordinates, fail the two branches above and land here. The filter has
                    // category, title and level without coordinates.
                    String groupUrlcatarg = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryvalue + "," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":" + expertise + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}" +
                            ",\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"}" +
                            "}";

                    String URLS = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcatarg.toString();
                    group_list_data_url = URLS;
                    Log.e("invitespasexpertcat", group_list_data_url);
                }
            }
            //keyword without expertise
            else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {
                //location, keyword, category and subcategory
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && categoryvalue != "11" && subcat != null && keyset == 14) {
                    // Keyset 14 combines location, keyword, category and subcategory. Here
                    // latitude and longitude are written as quoted JSON strings, whereas most
                    // other branches insert them unquoted.
                    String groupUrlkeylatlatcat = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryvalue + "," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"latitude\"" + ":\"" + latForVol + "\"," +
                            "\"longitude\":\"" + longForVol + "\"," +
                            "\"is_deleted\":\"0\"," +
                            "\"sub_category_id\"" + ":" + subcat + "," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSförlat = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlkeylatlatcat.toString();
                    group_list_data_url = URLSförlat;
                    Log.e("grouchlatlatkeycatsub", group_list_data_url);
                }
                //location, keyword and category
                else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && categoryvalue != "11") {
                    // Location, keyword and category without a keyset test, so coordinates other
                    // than the literal "0" with a category value reach this when the keyset 14
                    // test above fails. Coordinates are unquoted.
                    String groupUrlkeylatlatcat = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryvalue + "," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"latitude\"" + ":" + latForVol + "," +
                            "\"longitude\":" + longForVol +
                            "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSförlat = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlkeylatlatcat.toString();
                    group_list_data_url = URLSförlat;
                    Log.e("grouchlatlatkeycat", group_list_data_url);
                }
                //location and keyword
                else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                    // Location and keyword only. The whereHas holds the title and the coordinates,
                    // with no category.
                    String groupUrllatlatkeyword = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"is_group\"" + ":\"1\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"latitude\":" + latForVol +
                            "," +
                            "\"longitude\":" + longForVol +
                            "," +
                            "\"group_type\":\"3\"," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_active\":\"1\"" +
                            "}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";
                    String URLSFORKEYWORS = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrllatlatkeyword.toString();
                    group_list_data_url = URLSFORKEYWORS;
                    Log.e("grouchlatlatkey", group_list_data_url);
                } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || categoryvalue != "" || keyset != 1)) {
                    // Keyword, category and subcategory without coordinates. It uses the
                    // subCategoryvalue argument, not the static subcat.
                    if (!keywordsearch.equalsIgnoreCase("") && categoryvalue != "11" && subCategoryvalue != null) {
                        String groupUrlcatsubcategory = "{" +
                                "\"limit\":\"20\"," +
                                "\"include\":{" +
                                "\"3\":\"group_contact.attachment\"," +
                                "\"1\":\"group_contact.category\"," +
                                "\"2\":\"group_contact.sub_category\"," +

                                "\"group_contact\":{\"whereHas\":" +
                                "{" +
                                "\"category_id\"" + ":" + categoryvalue + "," +
                                "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                                "\"is_deleted\":\"0\"," +
                                "\"sub_category_id\"" + ":" + subCategoryvalue + "," +
                                "\"is_group\":\"1\"," +
                                "\"is_active\":\"1\"" +
                                "," +
                                "\"group_type\":\"3\"}" +
                                "}" +
                                "}," +
                                "\"order\":\"id desc\"," +
                                "\"skip\":\"0\"," +
                                "\"where\":{" +
                                "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                                "\"is_joined\":\"1\"," +
                                "\"is_approved\":\"1\"" +
                                "}" +
                                "}";

                        String URLS = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcatsubcategory.toString();
                        group_list_data_url = URLS;
                        Log.e("groupkeychcatsubcatUrll", group_list_data_url);
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryvalue == "11" || subcat == null)) {
                        if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryvalue == "11" && subcat == null) {
                            // Category and subcategory without keyword or coordinates. The
                            // subcategory is read from the static subcat.
                            String groupUrlcatarg = "{" +
                                    "\"limit\":\"20\"," +
                                    "\"include\":{" +
                                    "\"3\":\"group_contact.attachment\"," +
                                    "\"1\":\"group_contact.category\"," +
                                    "\"2\":\"group_contact.sub_category\"," +

                                    "\"group_contact\":{\"whereHas\":" +
                                    "{" +
                                    "\"category_id\"" + ":" + categoryvalue + "," +
                                    "\"is_deleted\":\"0\"," +
                                    "\"sub_category_id\"" + ":" + subcat + "," +
                                    "\"is_group\":\"1\"," +
                                    "\"is_active\":\"1\"" +
                                    "," +
                                    "\"group_type\":\"3\"}" +
                                    "}" +
                                    "}" +
                                    ",\"order\":\"id desc\"," +
                                    "\"skip\":\"0\"," +
                                    "\"where\":{" +
                                    "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                                    "\"is_joined\":\"1\"," +
                                    "\"is_approved\":\"1\"" +
                                    "}" +
                                    "}";

                            String URL = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcatarg.toString();
                            group_list_data_url = URL;
                            Log.e("invitescatsubcatUrl", group_list_data_url);
                        }
                    } else {
                        // The same category and subcategory filter as above, built when the
                        // else-if just before does not match.
                        String groupUrlcategoryonly = "{" +
                                "\"limit\":\"20\"," +
                                "\"include\":" +
                                "{" +
                                "\"3\":\"group_contact.attachment\"," +
                                "\"1\":\"group_contact.category\"," +
                                "\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":" +
                                "{" +
                                "\"whereHas\":" +
                                "{" +
                                "\"category_id\":" + categoryvalue +
                                "," +
                                "\"is_deleted\":\"0\"," +
                                "\"sub_category_id\":" + subcat +
                                "," +
                                "\"is_group\":\"1\"," +
                                "\"is_active\":\"1\"," +
                                "\"group_type\":\"3\"" +
                                "}" +
                                "}" +
                                "}," +
                                "\"order\":\"id desc\"," +
                                "\"skip\":\"0\"," +
                                "\"where\":{" +
                                "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                                "\"is_joined\":\"1\"," +
                                "\"is_approved\":\"1\"" +
                                "}" +
                                "}";

                        String groupUrlcatagoryonly = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcategoryonly.toString();
                        group_list_data_url = groupUrlcatagoryonly;
                        Log.e("invitescatsubcatUrl", group_list_data_url);
                    }

                } else {
                    //keyword only
                    String groupUrlkeywordonly = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"is_group\"" + ":\"1\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"group_type\":\"3\"," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_active\":\"1\"" +
                            "}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    // Keyword-only filter. Worked trace for keyset 1 with keyword "yoga":
                    // expertise "0" and coordinates "0" skip every location branch, so the
                    // whereHas holds a title like "%yoga%" plus the fixed is_group, group_type,
                    // is_deleted and is_active values.
                    String URLSkeywordonly = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlkeywordonly.toString();
                    group_list_data_url = URLSkeywordonly;
                    Log.e("groupUrlkeywordonly", group_list_data_url);
                }
            }
            //keyword and category without expertise
            else if (expertise.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch) && categoryvalue != "11") {
                // Keyword and category with a location under keyset 13, with coordinates quoted.
                // The enclosing test needs expertise "0", a non-empty keyword and a category value
                // other than "11".
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && expertise == "0" && keywordsearch != null && categoryvalue != null && keyset == 13) {
                    String groupUrllatlatkeyword = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryvalue + "," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"latitude\"" + ":\"" + latForVol + "\"," +
                            "\"longitude\"" + ":\"" + longForVol + "\"," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSkeyword = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrllatlatkeyword.toString();
                    group_list_data_url = URLSkeyword;
                    Log.e("groupschlatkeycat", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch) && expertise == "0" && categoryvalue != null) {
                    // Keyword and category without coordinates. It is taken whenever latitude is
                    // "0", because the remaining tests attach by && to the longitude check only.
                    String groupUrlkeycat = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryvalue + "," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSkeycat = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlkeycat.toString();
                    group_list_data_url = URLSkeycat;
                    Log.e("groukeycatt", group_list_data_url);
                }
            }
            //category only
            else if (categoryvalue != null && subCategoryvalue.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                // Category with a location under keyset 15. The enclosing test requires the
                // subcategory argument to be the text "null", which is what the keyset 15, 3 and 4
                // calls pass.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && categoryvalue != "11" && subcat != null && keyset == 15) {
                    String groupUrlcatlatlong = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryvalue + "," +
                            "\"latitude\":" + latForVol + "," +
                            "\"longitude\":" + longForVol + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLScatlatlong = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcatlatlong.toString();
                    group_list_data_url = URLScatlatlong;
                    Log.e("gslatlongaddress", group_list_data_url);
                } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryvalue == null || subcat != null || keyset != 4)) {
                    if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryvalue == "11" && subcat == null) {
                        // Category plus the static subcat, without coordinates, chosen under the
                        // else-if just above.
                        String groupUrlcategoryonly = "{" +
                                "\"limit\":\"20\"," +
                                "\"include\":" +
                                "{" +
                                "\"3\":\"group_contact.attachment\"," +
                                "\"1\":\"group_contact.category\"," +
                                "\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":" +
                                "{" +
                                "\"whereHas\":" +
                                "{" +
                                "\"category_id\":" + categoryvalue +
                                "," +
                                "\"is_deleted\":\"0\"," +
                                "\"sub_category_id\":" + subcat +
                                "," +
                                "\"is_group\":\"1\"," +
                                "\"is_active\":\"1\"," +
                                "\"group_type\":\"3\"" +
                                "}" +
                                "}" +
                                "}," +
                                "\"order\":\"id desc\"," +
                                "\"skip\":\"0\"," +
                                "\"where\":{" +
                                "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                                "\"is_joined\":\"1\"," +
                                "\"is_approved\":\"1\"" +
                                "}" +
                                "}";

                        String groupUrlcatagoryonly = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcategoryonly.toString();
                        group_list_data_url = groupUrlcatagoryonly;
                        Log.e("invitescatsubcatUrl", group_list_data_url);
                    }
                } else {
                    // Category only. Worked trace for keyset 4 with category 5: expertise "0" and
                    // an empty keyword skip the earlier blocks, the "null" subcategory enters this
                    // block, and coordinates "0" fail both location tests, so the whereHas is just
                    // "category_id":5 and the fixed flags.
                    String groupUrlcategoryonly = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":" +
                            "{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{" +
                            "\"whereHas\":" +
                            "{" +
                            "\"category_id\":" + categoryvalue +
                            "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"," +
                            "\"group_type\":\"3\"" +
                            "}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String groupUrlcatagoryonly = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcategoryonly.toString();
                    group_list_data_url = groupUrlcatagoryonly;
                    Log.e("tinvitescategoryUrl", group_list_data_url);
                }
            }
            //category and subcategoryid
            else if (categoryvalue != null && !subCategoryvalue.equalsIgnoreCase("null") && subCategoryvalue != null && !categoryiddata.equalsIgnoreCase("11") && (!subcategoryid1.equalsIgnoreCase("27015") && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase(""))) {
                // The enclosing test calls equalsIgnoreCase on the statics categoryiddata and
                // subcategoryid1, so both must be set before it is evaluated. This branch puts the
                // static categoryiddata, not categoryvalue, into category_id, together with the
                // subCategoryvalue argument and unquoted coordinates.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && categoryvalue != null) {
                    String groupUrlcatsubcategory = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryiddata + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"sub_category_id\"" + ":" + subCategoryvalue + "," +

                            "\"latitude\":" + latForVol +
                            "," +
                            "\"longitude\":" + longForVol +
                            "," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";
                    String URLs = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcatsubcategory.toString();
                    group_list_data_url = URLs;
                    Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryvalue != null) {
                    // Category and subcategory without coordinates. Latitude "0" alone is enough
                    // to choose it.
                    String groupUrlcatsubcategory = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"category_id\"" + ":" + categoryiddata + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"sub_category_id\"" + ":" + subCategoryvalue + "," +

                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSI = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcatsubcategory.toString();
                    group_list_data_url = URLSI;
                    Log.e("nvitescatsubcatUrl", group_list_data_url);
                }


            }
            //expertise only
            else if (!expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && keyset == 11) {
                    // Expertise and location under keyset 11, with an empty keyword; the whereHas
                    // holds level and unquoted coordinates.
                    String groupUrlpaslatlog = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"level\"" + ":" + expertise + "," +
                            "\"latitude\":" + latForVol + "," +
                            "\"longitude\":" + longForVol + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSexpertlat = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlpaslatlog.toString();
                    group_list_data_url = URLSexpertlat;
                    Log.e("tactinviteslatpas", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0") && keyset == 8) {
                    // Expertise only. Worked trace for keyset 8 with expertise "3": an empty
                    // keyword and the "0" coordinates lead here, giving "level":3 with no category
                    // or title.
                    String groupUrlpaslatlogonly = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"level\"" + ":" + expertise + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSexperto = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlpaslatlogonly.toString();
                    group_list_data_url = URLSexperto;
                    Log.e("groupcontactinvitespas", group_list_data_url);
                }
            }
            //expertise and keyword
            else if (!expertise.equalsIgnoreCase("0") && keywordsearch != null) {
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {
                    // Expertise, keyword and location: title, level and unquoted coordinates.
                    String groupUrlexperonly = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":" + expertise + "," +
                            "\"latitude\":" + latForVol +
                            "," +
                            "\"longitude\":" + longForVol +
                            "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSexpert = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlexperonly.toString();
                    group_list_data_url = URLSexpert;
                    Log.e("actinviteslatpasexpert", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0") && keyset == 2) {
                    // Expertise and keyword without coordinates. Latitude "0" alone is enough to
                    // choose it, whatever the keyset.
                    String groupUrlexperonly = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":" + expertise + "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String URLSexpert = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlexperonly.toString();
                    group_list_data_url = URLSexpert;
                    Log.e("tactinvitespasexpert", group_list_data_url);
                }
            }
            //location only
            else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || !"".equalsIgnoreCase(keywordsearch) || !"0".equalsIgnoreCase(expertise) || categoryvalue == null || subcat != null || keyset != 7)) {
                // Reads the field this.keyset rather than the parameter, and needs the keyword to
                // be the text "0". That is exactly what the keyset 9 submit passes, since it sets
                // the field just before the call.
                if (latForVol != null && longForVol != null && keywordsearch.equalsIgnoreCase("0") && expertise == "0" && this.keyset == 9) {
                    Log.e("entering lat only", "entering pass exper");
                    String groupUrlexperonlatlog = "{" +
                            "\"limit\":\"20\"," +
                            "\"include\":{" +
                            "\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +

                            "\"group_contact\":{\"whereHas\":" +
                            "{" +
                            "\"latitude\":" + latForVol +
                            "," +
                            "\"longitude\":" + longForVol +
                            "," +
                            "\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\"," +
                            "\"is_active\":\"1\"" +
                            "," +
                            "\"group_type\":\"3\"}" +
                            "}" +
                            "}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":\"0\"," +
                            "\"where\":{" +
                            "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                            "\"is_joined\":\"1\"," +
                            "\"is_approved\":\"1\"" +
                            "}" +
                            "}";

                    String groupUrlexperonlys = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlexperonlatlog.toString();
                    group_list_data_url = groupUrlexperonlys;
                    Log.e("gslatonlys", group_list_data_url);
                }
            } else if (categoryvalue == "11") {
                // Category-only filter for a category value of "11", taken when none of the blocks
                // above matched.
                String groupUrlcategoryonly = "{" +
                        "\"limit\":\"20\"," +
                        "\"include\":" +
                        "{" +
                        "\"3\":\"group_contact.attachment\"," +
                        "\"1\":\"group_contact.category\"," +
                        "\"2\":\"group_contact.sub_category\"," +
                        "\"group_contact\":" +
                        "{" +
                        "\"whereHas\":" +
                        "{" +
                        "\"category_id\":" + categoryvalue +
                        "," +
                        "\"is_deleted\":\"0\"," +
                        "\"is_group\":\"1\"," +
                        "\"is_active\":\"1\"," +
                        "\"group_type\":\"3\"" +
                        "}" +
                        "}" +
                        "}," +
                        "\"order\":\"id desc\"," +
                        "\"skip\":\"0\"," +
                        "\"where\":{" +
                        "\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "," +
                        "\"is_joined\":\"1\"," +
                        "\"is_approved\":\"1\"" +
                        "}" +
                        "}";

                String groupUrlcatagoryonly = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlcategoryonly.toString();
                group_list_data_url = groupUrlcatagoryonly;
                Log.e("scattsubcatUrl", group_list_data_url);
            }
            if (group_list_data_url != null) {
                // encode the keyword inside the like filter and apply the page offset
                if (keywordsearch != null) {
                    // Swaps the quoted "%keyword%" text of the like clause for whatever
                    // CommonUtils.likeFilter returns for that keyword. Filters without a title
                    // clause have nothing to replace.
                    group_list_data_url = group_list_data_url.replace("\"%" + keywordsearch + "%\"", CommonUtils.likeFilter(keywordsearch));
                }
                // Worked example: with offset "40", "skip":"0" becomes "skip":"40". Every filter
                // asks for limit 20, so successive pages use offsets 0, 20, 40, and a page shorter
                // than 20 ends paging.
                group_list_data_url = group_list_data_url.replace("\"skip\":\"0\"", "\"skip\":\"" + totalItemCount + "\"");
            }
        }


        else if (keytype == 0) {
            // Offset "0" uses the first-page list URL for this user; any other offset switches to
            // the pagination URL built from the same token and user id.
            group_list_data_url = HowdyUtils.class_List_my(LoginSessionManagement.getAccessToken(contexT),LoginSessionManagement.getUserId(contexT));

            if (!totalItemCount.equalsIgnoreCase("0")) {
                group_list_data_url = HowdyUtils.class_List_data_pagenation_my(LoginSessionManagement.getAccessToken(contexT),LoginSessionManagement.getUserId(contexT),totalItemCount);

            }
            Log.e("myEventsListUrl", group_list_data_url);
        }

        StringRequest request = new StringRequest(Request.Method.GET, group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response, including one that fails to parse, ends the shimmer, the refresh
                // spinner and the load-more footer.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                loading = false;

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);

                Log.e("myEvents OnResponse", response);
                try {
                    JSONObject jObject = new JSONObject(response);
                    Log.e("myEvents OnResponse", response);
                    // This parse has its own try, so a non-JSON body only skips the check and
                    // falls through to the HTML test below. In search mode an empty data array
                    // clears the rows, installs a fresh adapter on the cleared list and shows the
                    // "no records" snackbar.
                    if (jObject.getJSONArray("data").length() == 0 && keygroup == 1) {
                        CommonUtils.hideKeyPad(contexT);
                        groupObjectArray.clear();
                        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);
                        String conditionvalidation = contexT.getString(R.string.Norecordsfound);
                        Snackbar.make(recyclerView, conditionvalidation, Snackbar.LENGTH_LONG).show();
                    }
                } catch (Exception ignored) {
                }

                // A null body or one starting with "<HTML>" is treated as a connectivity failure.
                // A toast is shown and paging is unlocked so the user can scroll to try again.
                if (response == null || response.startsWith("<HTML>")) {
                    isLoadMoreRunning = false;
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);


                        if (jsonObject.has("data")) {
                            JSONArray jArray = jsonObject.getJSONArray("data");
                            // Each response with a data array starts another badge loop. start
                            // runs badge_count at once, so unread markers are applied to rows
                            // present before this page is added.
                            start();

                            // Worked example: 47 matching rows arrive as pages of 20, 20 and 7.
                            // The third page is shorter than 20, which sets isLoadMoreCompleted,
                            // so no fourth request follows.
                            if (jArray.length() < 20) {
                                isLoadMoreCompleted = true;
                            }
                            int i;

                            // The create-class panel is shown only when the very first page is
                            // empty. Its tint comes from the stored theme colour parsed as an
                            // integer, and its title is the user's stored prefix followed by
                            // "Class".
                            if (totalItemCount.equalsIgnoreCase("0") && jArray.length() == 0) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText(R.string.createclass);
                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + "Class");
                                textView_desc.setText("No Class Found");
                                textView_default_msg.setText(contexT.getResources().getString(R.string.creatclasscontent));
                            }
                            else if (jArray.length() > 0) {
                                rly_default_create_txt.setVisibility(View.GONE);
                                // Copies the current size of the shared unread map in CommonUtils
                                // into the shared size counter before the rows are added.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                // eventDatas appends one EventsObject per row. A row missing a
                                // required field is logged and skipped, so the list can end up
                                // shorter than the page.
                                for (i = 0; i < jArray.length(); i++) {
                                    JSONObject membership = jArray.getJSONObject(i);
                                    eventDatas(membership);
                                }
                                // The adapter receives the accumulated list, then redraws
                                // everything; rows from earlier pages stay because eventDatas
                                // appended to the same list.
                                mAdapter.update(groupObjectArray);
                                mAdapter.notifyDataSetChanged();

                                if (keygroup == 1) {
                                    CommonUtils.hideKeyPad(contexT);
                                }

                            }
                            // Paging is unlocked only here on the success path, so a JSON body
                            // without a data array leaves the flag as it was.
                            isLoadMoreRunning = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {

                if (e != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

                // Only an offset-0 failure before any earlier error retries, and only when
                // NetworkCheck reports a connection. The retry is a plain-list load (keytype 0)
                // even if the failed request was a search. ClassMyFragment.this.expertise is named
                // explicitly because the parameter hides the field.
                if (totalItemCount.equals("0") && !first) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadevents("0", keywordsearch, category, subcategory, ClassMyFragment.this.expertise, latForVol, longForVol, 0, 0);
                    }
                }
                // Set after the check, so only the first failure retries; later offset-0 failures
                // just reset the flags.
                first = true;
                isLoadMoreRunning = false;

                loadmoreProgress.setVisibility(View.GONE);
                loading = false;
            }
        });

        // Removing the cache entry and turning caching off makes every load, including a refresh
        // of offset 0, come from the server.
        final RequestQueue MyRequestQueue = MyApplication.getInstance().getmRequestQueue();
        MyRequestQueue.getCache().remove(group_list_data_url);
        request.setShouldCache(false);

        int MY_SOCKET_TIMEOUT_MS = 30000;
        // Waits up to 30 seconds with zero retries; failures go straight to the error listener,
        // which makes its own single retry decision.
        request.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(request);


    }

    /**
     * Copies one membership row into an EventsObject through the adapter's setters: the gender
     * label goes to setAdmin, min and max age to setEvent_month and setEvent_time, the category
     * name to setAddress and the subcategory name to setDescription. It needs a nested
     * group_contact object with a category. Any missing required key throws, and the catch drops
     * the whole row.
     */
    public void eventDatas(JSONObject membership) {
        try {
            eventsObject = new EventsObject();
            String id = membership.getString("group_contact_id");
            Log.e("id", id);
            // getString throws for a missing key, so title, is_paid_group, min_age, max_age,
            // group_image_url, group_type and views_count_display must all be present in
            // group_contact, and created and user_id on the membership itself.
            String title = membership.getJSONObject("group_contact").getString("title");
            Log.e("title", title);
            String is_paid = membership.getJSONObject("group_contact").getString("is_paid_group");
            Log.e("is_paid", is_paid);
            String created = membership.getString("created");
            Log.e("is_paid", is_paid);
            String description = membership.getJSONObject("group_contact").getJSONObject("category").getString("display_name");
            Log.e("category", description);
            // The subcategory is optional: a missing or non-object sub_category gives an empty
            // name, which is later shown as "Any".
            JSONObject sub_category = membership.getJSONObject("group_contact").optJSONObject("sub_category");
            String category = sub_category == null ? "" : sub_category.getString("display_name");
            Log.e("sub_category", category);
            String min_age = membership.getJSONObject("group_contact").getString("min_age");
            Log.e("min_age", min_age);
            String max_age = membership.getJSONObject("group_contact").getString("max_age");
            Log.e("min_age", max_age);

            // optInt returns 0 when gender_id is missing or not a number, and 0 falls to the
            // "Both" label below.
            int gender_id = membership.getJSONObject("group_contact").optInt("gender_id");
            Log.e("min_age", max_age);
            String imageurl = membership.getJSONObject("group_contact").getString("group_image_url");



            String grouptype = membership.getJSONObject("group_contact").getString("group_type");
            String user_id = membership.getString("user_id");



            Log.e("user_idclasssmy", user_id);
            String viewscount = membership.getJSONObject("group_contact").getString("views_count_display");



            if (String.valueOf(gender_id).equalsIgnoreCase("null")) {
                Log.e("null", "null");
                eventsObject.setAdmin("Both");
            } else if (gender_id == 1) {
                eventsObject.setAdmin("Male");
            } else if (gender_id == 2) {
                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");
            }


            // getString returns a JSON null as the text "null", so a missing age limit is shown as
            // "Any"; a real age such as "18" is passed through unchanged.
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
            // An empty category name is shown as "Any"; otherwise the display name goes into the
            // address slot.
            if (description.equalsIgnoreCase("")) {
                Log.e("category", "category");
                eventsObject.setAddress("Any");
            } else {
                Log.e("category1", "category");
                eventsObject.setAddress(description);
            }
            if (category.equalsIgnoreCase("")) {
                eventsObject.setDescription("Any");
            } else {
                eventsObject.setDescription(category);
            }


            eventsObject.setId(id);
            eventsObject.setTitle(title);

            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(created);

            eventsObject.setImage_url(imageurl);
            // Starts at "0" unread; badge_count overwrites it when the shared unread map has an
            // entry for this id.
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(grouptype);
            eventsObject.setUser_user_id_profile(user_id);

            eventsObject.setviews_count(viewscount);


            // Appended only after every field has been read, so a row that throws partway adds
            // nothing.
            groupObjectArray.add(eventsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        if (getView().getViewTreeObserver().isAlive()) {

            Log.e("visible", "ClassInvitedFragment ");
        }
        // A pending reload discards the rows, re-enables paging, shows the refresh spinner and
        // requests the plain list from offset 0 before the flag is reset.
        if (reload) {
            isLoadMoreCompleted = false;
            groupObjectArray = new ArrayList<>();
            // Get the data from server
            mSwipeRefreshLayout.setRefreshing(true);

            // Call API to fetch the data from server
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
            reload = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }


    // method for dialog box for showing free group and paid group options
    public void dialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());


        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "class_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();

                    }
                })
                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "class_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();


                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
        builder.create().show();
    }


    // refreshes the unread badges every 30 seconds while running
    private void start() {
        // The first post has no delay, so badge_count runs at once. The runnable then re-posts
        // itself every 30000 ms for as long as isRunning stays true.
        isRunning = true;
        ha.postDelayed(new Runnable() {
            @Override
            public void run() {
                badge_count();
                if (isRunning) {
                    ha.postDelayed(this, 30000);
                }
            }
        }, 0);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag stops re-posting, and removeCallbacksAndMessages(null) drops every
        // pending run on this handler, including loops started by several responses.
        isRunning = false;
        ha.removeCallbacksAndMessages(null);
    }

    /**
     * Reads CommonUtils.classes as a JSON object keyed by class id. If it cannot be parsed, an
     * empty object is used and no row changes. Example: with {"42":"3"} and a row whose id is
     * "42", that row's mail icon value becomes "3" and the list redraws.
     */
    private void badge_count() {

        JSONObject getNoticeNumber = new JSONObject();
        try {
            getNoticeNumber = new JSONObject(String.valueOf(CommonUtils.classes));
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }

        for (int i = 0; i < groupObjectArray.size(); i++) {
            EventsObject obj = groupObjectArray.get(i);
            String uniqIds = obj.getId();
            Iterator<String> iterator = getNoticeNumber.keys();

            // Every key is compared with the row id; each match copies the count and notifies the
            // adapter, so a redraw happens once per matched row.
            while (iterator.hasNext()) {
                String uniqId = iterator.next();
                if (uniqId.equals(uniqIds)) {
                    try {
                        unread_msg = getNoticeNumber.getString(uniqId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    obj.setMail_icon(unread_msg);
                    groupObjectArray.set(i, obj);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible in search mode, the list is emptied and the plain
        // list reloaded from offset 0 with keytype 0.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (keygroup == 1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<>();
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
            }

            // The search icon belongs to MainActivity and is shared. Whichever fragment became
            // visible last installs its click listener, and a hidden page hides the icon.
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The snapshot is taken before the fields are blanked, so closing or
                    // cancelling the dialog can put the previous search back through
                    // restoreSearch.
                    lastSearch = new String[]{latForVol, longForVol, keywordsearch, categoryiddata, subcat, passexpertise};
                    // Blanking to empty strings and expertise "0" produces exactly the state the
                    // submit validation treats as "nothing chosen". The category list is requested
                    // before the dialog is built, and its callback fills the spinner once it
                    // arrives.
                    latForVol = "";
                    longForVol = "";
                    keywordsearch = "";
                    categoryiddata = "";
                    subcat = "";
                    passexpertise = "0";
                    loadcategoryTask = new LoadcategoryTaskk();
                    loadcategoryTask.execute();
                    groupcontactinviteslayout();
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows the search dialog. The expertise spinner is filled here, the category
     * spinner by LoadcategoryTaskk's callback and the subcategory spinner by loadsubcategory once
     * a category is picked. Submitting copies the selections into the static fields and calls
     * loadevents with a keyset code; a typed location is first turned into coordinates by the
     * Geocoder.
     */
    public void groupcontactinviteslayout() {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        LayoutInflater inflater = LayoutInflater.from(contexT);
        View dialogView = inflater.inflate(R.layout.layout_groupsearch, null);

        linearlayoutsearch = dialogView.findViewById(R.id.linearlayoutsearch);
        final Button searchcontentgroupdata = dialogView.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchcontent = (EditText) dialogView.findViewById(R.id.keywordsearchh);
        final EditText locationSearch = (EditText) dialogView.findViewById(R.id.locationsearchh);
        final EditText organizationSearch = (EditText) dialogView.findViewById(R.id.organization);

        searchMultiSpinnersubcat = (MultiSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = (MultiSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = (MultiSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnerexpertise);
        final List<KeyPairBoolData> expertiseItems = new ArrayList<>();
        final ArrayList<String> expertiselevelname = new ArrayList<>();
        // The label at position i gets id i and is mapped back to the code "0" through "6" in
        // onItemsSelected. For example, picking "Expert" sets passexpertise to "3", which becomes
        // the "level" value in the filter.
        expertiselevelname.add(0, "Choose Expertise - Any");
        expertiselevelname.add(1, "Beginner");
        expertiselevelname.add(2, "Intermediate");
        expertiselevelname.add(3, "Expert");
        expertiselevelname.add(4, "Enthusiast/Fan");
        expertiselevelname.add(5, "Professional");
        expertiselevelname.add(6, "Coach/Teacher");
        for (int i = 0; i < expertiselevelname.size(); i++) {
            hhh = new KeyPairBoolData();
            if (i == 0) {
                hhh.setSelected(true);
                hhh.setId(i);
                hhh.setName(expertiselevelname.get(i));
            } else {
                hhh.setId(i);
                hhh.setName(expertiselevelname.get(i));
                hhh.setSelected(false);
            }
            expertiseItems.add(hhh);
        }
        searchMultiSpinnerexpertise.setItems(expertiseItems, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // Choosing an expertise while no category is selected opens the category spinner
                // and shows the Choose_one toast; the expertise choice is still stored.
                if (searchMultiplecategory.getSelectedItems().size() == 0) {

                    searchMultiplecategory.performClick();
                    Toast.makeText(getActivity(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                }
                String expertiseName;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        expertiseName = items.get(i).getName();
                        Log.e("selectuser", expertiseName);
                        String.valueOf(items.get(i));
                        try {
                            if (expertiseName.equalsIgnoreCase("Choose Expertise - Any")) {
                                passexpertise = "0";
                            } else if ("Beginner".equalsIgnoreCase(expertiseName)) {
                                passexpertise = "1";
                            } else if ("Intermediate".equalsIgnoreCase(expertiseName)) {
                                passexpertise = "2";
                            } else if ("Expert".equalsIgnoreCase(expertiseName)) {
                                passexpertise = "3";
                            } else if ("Enthusiast/Fan".equalsIgnoreCase(expertiseName)) {
                                passexpertise = "4";
                            } else if ("Professional".equalsIgnoreCase(expertiseName)) {
                                passexpertise = "5";
                            } else if ("Coach/Teacher".equalsIgnoreCase(expertiseName)) {
                                passexpertise = "6";
                            }
                            Log.e("expertise", passexpertise);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        // MultiSpinnerSearch calls this listener when its limit is exceeded, and the user sees the
        // Choose_one toast.
        searchMultiSpinnerexpertise.setLimit(0, new MultiSpinnerSearch.LimitExceedListener() {
            @Override
            public void onLimitListener(KeyPairBoolData data) {
                Toast.makeText(getActivity(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
            }
        });
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
        // Suggestions come from GooglePlacesAutocompleteAdapter, whose filter makes a blocking
        // HTTP call on the filter's worker thread.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        Button close;
        close = (Button) dialogView.findViewById(R.id.close);
        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the edittext has focus, keep the parent from intercepting its scrolling
                if (keywordsearchcontent.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_SCROLL hands interception back to the parent and consumes the event;
                    // other actions return false so the EditText still handles them itself.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyPad(contexT);
                // Closing with the button puts the values from before the dialog back into the
                // static fields, so an abandoned edit does not change later paging.
                restoreSearch();
                dialogBuilder.dismiss();
            }
        });
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled to stop a second submit while one is in progress; it is re-enabled only
                // when validation rejects an empty search, because a valid search dismisses the
                // dialog.
                searchcontentgroupdata.setEnabled(false);
                keygroup = 1;
                passexpertise = passexpertise;
                Log.e("passexpertise", passexpertise);
                categoryiddata = categoryiddata;
                Log.e("categorydatainclusion", categoryiddata);
                // Copied before validation and again after it, so the subcategory-based filter
                // tests and keyset 11 paging see the current subcategory.
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();


                // The search counts as empty when the keyword box is blank, category and
                // subcategory still hold the empty strings set when the icon was tapped, and
                // expertise is "0".
                if (keywordsearchcontent.getText().toString().equals("") && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
                    Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);
                } else {
                    CommonUtils.hideKeyPad(contexT);
                    keygroup = 1;
                    passexpertise = passexpertise;
                    Log.e("passexpertise", passexpertise);
                    categoryiddata = categoryiddata;
                    Log.e("categorydatainclusion", categoryiddata);
                    subcategoryid1 = subcat;
                    strlocation = location_addressatv.getText().toString().trim();

                    linearlayoutsearch.setVisibility(View.GONE);
                    // A new search starts from an empty list with paging re-enabled; the chosen
                    // loadevents call then requests offset "0".
                    groupObjectArray = new ArrayList<>();
                    groupObjectArray.clear();
                    isLoadMoreCompleted = false;
                    keywordsearch = keywordsearchcontent.getText().toString();
                    Log.e("keywordsear", keywordsearch);

                    //a location was entered
                    if (!strlocation.equals("")) {

                        // A typed location is geocoded to a single best match on a background
                        // thread. The match is handled on the main thread through mainHandler,
                        // created here on the click's thread. No match, or an IOException, means
                        // no request is sent, while the dialog is still dismissed below.
                        if (!strlocation.equals("") && !strlocation.equals("")) {
                            final String locationText = location_addressatv.getText().toString();
                            final Handler mainHandler = new Handler();
                            // The geocoder is asked away from the main thread; its match is
                            // handled on the main thread.
                            new Thread(() -> {
                            Geocoder coder = new Geocoder(contexT);
                            List<Address> address;
                            try {
                                address = coder.getFromLocationName(locationText, 1);
                                mainHandler.post(() -> {
                                if (!address.isEmpty()) {
                                    Address location = address.get(0);
                                    // Coordinates are stored as decimal text, for example 12.97
                                    // becomes "12.97", and are also saved through
                                    // LoginSessionManagement.
                                    latForVol = String.valueOf(location.getLatitude());
                                    longForVol = String.valueOf(location.getLongitude());

                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    //cat ,subcat,expetise,lat,long,key
                                    if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
                                        keyset = 16;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
                                    }
                                    //cat,lat
                                    else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;
                                        loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);

                                    }
                                    //key,subcat,cat,lat
                                    else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != "" && !keywordsearch.equals("") && latForVol != null && longForVol != null && subcat != "") {
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        keyset = 14;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
                                    }
                                    //category,keyword,lat
                                    else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        keyset = 13;
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
                                    }

                                    //expertise,category,keyword,lat
                                    else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        keyset = 17;
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    }

                                    //subcategory and lat log
                                    else if (categoryiddata != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        keyset = 18;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

                                    }
                                    //expertise and lat long
                                    else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        keyset = 11;
                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
                                        Log.e("enterexpertise", "enterexpertise");
                                    }

                                    //expertise and keyword
                                    else if (keywordsearch != null && passexpertise != "0" && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,key", "entering pass expert");
                                        keyset = 10;
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    }
                                    //lat log only
                                    else if (latForVol != null && longForVol != null && passexpertise == "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("")) {
                                        keyset = 9;
                                        Log.e("entering lat only", "entering pass expert");
                                        // Passes the text "0" as the keyword, which is what the
                                        // location-only branch in loadevents tests for along with
                                        // keyset 9 in the field.
                                        loadevents("0", "0", categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
                                    }


                                }
                                });
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            }).start();
                        }
                    }
                    //no location: expertise only
                    else if (!passexpertise.equalsIgnoreCase("0") && "11".equals(categoryiddata) && "".equalsIgnoreCase(keywordsearch) && subcat == null) {
                        keyset = 8;
                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
                        Log.e("enterexpertise", "enterexpertise");
                    }

                    //when category and subcategory and keyword are filled
                    else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata != "11" && subcat != null && passexpertise.equalsIgnoreCase("0")) {
                        Log.e("entering catsubcat,key", "entering pass expert");
                        keyset = 7;
                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
                    }
                    //expertise, category and keyword are filled
                    else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat == null) {
                        Log.e("entering pass,keycat", "entering pass keycat");
                        keyset = 6;
                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
                    }
                    //category and subcategory filled
                    else if (categoryiddata != null && subcat != null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                        if (categoryiddata.equalsIgnoreCase("11")) {
                            Log.e("entercat,cat", "entecat,cat");
                            keyset = 5;
                            loadevents("0", "", "11", subcat, passexpertise, "0", "0", 1, keyset);
                        } else {
                            Log.e("entercatt,cat", "entecat,cat");
                            // This call does not assign keyset, so it sends, and loaditer later
                            // replays, whatever keyset the field already holds from an earlier
                            // search.
                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
                        }
                    }
                    //when category is filled
                    else if (categoryiddata != null && subcat == null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                        if (categoryiddata.equalsIgnoreCase("11")) {
                            Log.e("entercat,cat", "entecat,cat");
                            keyset = 3;
                            loadevents("0", "", "11", "null", passexpertise, "0", "0", 1, keyset);
                        } else {
                            keyset = 4;
                            Log.e("entercat,cat", "entecat,cat");
                            loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
                        }
                    }
                    //expertise and keyword
                    else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0")) {
                        Log.e("entering pass,key", "entering pass expert");
                        keyset = 2;
                        loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
                    }
                    //keyword
                    else if (keywordsearch != null) {
                        Log.e("keywordsearch", keywordsearch);
                        keyset = 1;
                        loadevents("0", keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
                    }

                    // The dialog closes right after the load or the geocoding thread starts,
                    // without waiting for results.
                    CommonUtils.hideKeyPad(contexT);
                    dialogBuilder.dismiss();

                }
            }
        });
        dialogBuilder.setView(dialogView);
        // Cancelling with back or an outside touch restores the snapshot, like the close button.
        dialogBuilder.setOnCancelListener(d -> restoreSearch());
        dialogBuilder.show();
    }

    private void restoreSearch() {
        // Before the first icon tap there is no snapshot, so nothing is restored.
        if (lastSearch == null) return;
        latForVol = lastSearch[0];
        longForVol = lastSearch[1];
        keywordsearch = lastSearch[2];
        categoryiddata = lastSearch[3];
        subcat = lastSearch[4];
        passexpertise = lastSearch[5];
    }


    /**
     * doInBackground only enqueues a Volley request and returns. Volley delivers the callbacks on
     * the main thread, where the category spinner is filled. In the list, the first category is
     * preselected and recorded, along with any name found in CategoryViewName.
     */
    class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            String requestURL = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));

            Log.e("category url", (requestURL));
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,
                    requestURL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            if (response != null) {

                                try {
                                    List<KeyPairBoolData> listArray = new ArrayList<>();
                                    JSONObject jObject = new JSONObject(response);
                                    Log.e("LoadcategoryTask ", response);
                                    JSONArray jsonArray = jObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        categry = obj.getString("name");
                                        categoryid = obj.getString("id");
                                        hh = new KeyPairBoolData();
                                        hh.setName(obj.getString("name"));
                                        hh.setId(obj.getInt("id"));
                                        //the first item is selected by default
                                        if (i == 0) {
                                            hh.setSelected(true);
                                            JSONObject categoryEntry = new JSONObject();
                                            categoryEntry.put("value", categry);
                                            // In these preselected entries "value" holds the
                                            // category name and "display" its id. categoryidlist
                                            // is appended to rather than reset, so it keeps ids
                                            // from earlier loads until a spinner selection
                                            // rebuilds it.
                                            categoryEntry.put("display", categoryid);
                                            categoryidlist.add(categoryid);
                                            jsonArraycategory = new JSONArray();
                                            jsonArraycategory.put(categoryEntry);
                                            itemselectedcategory.add(jsonArraycategory);

                                        } else if (CategoryViewName.contains(categry)) {
                                            numberOfEqualElements = i;
                                            JSONObject categoryEntry = new JSONObject();
                                            categoryEntry.put("value", categry);
                                            categoryEntry.put("display", categoryid);
                                            categoryidlist.add(categoryid);
                                            jsonArraycategory = new JSONArray();
                                            jsonArraycategory.put(categoryEntry);
                                            itemselectedcategory.add(jsonArraycategory);
                                            hh.setSelected(true);
                                        }

                                        listArray.add(hh);

                                    }


                                    categoryidlist.toString().replace("[", "").replace("]", "");
                                    searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                                        @Override
                                        public void onItemsSelected(List<KeyPairBoolData> items) {
                                            if (searchMultiplecategory.getSelectedItems().size() == 0) {

                                                searchMultiplecategory.performClick();
                                                Toast.makeText(getActivity(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                                            }
                                            // Each selection rebuilds the lists from scratch. With
                                            // several picks, the last selected id ends up in
                                            // categoryiddata and slectedcategorydata. Example:
                                            // picking ids 4 and 9 gives the list text "[4, 9]",
                                            // stripped to "4, 9" for the subcategory request, and
                                            // categoryiddata "9".
                                            itemselectedcategory = new ArrayList<>();
                                            JSONObject categoryEntry;
                                            categoryidlist = new ArrayList<>();

                                            for (int i = 0; i < items.size(); i++) {
                                                if (items.get(i).isSelected()) {
                                                    String CategoryNametwo = items.get(i).getName();
                                                    try {
                                                        categoryEntry = new JSONObject();
                                                        categoryEntry.put("value", CategoryNametwo);
                                                        categoryEntry.put("display", items.get(i).getId());
                                                        slectedcategorydata = String.valueOf(items.get(i).getId());
                                                        jsonArraycategory = new JSONArray();
                                                        jsonArraycategory.put(categoryEntry);
                                                        itemselectedcategory.add(jsonArraycategory);
                                                        categoryidlist.add(String.valueOf(items.get(i).getId()));
                                                        jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                                        categoryiddata = String.valueOf(items.get(i).getId());
                                                        Log.e("categoryselecttT", categoryiddata);

                                                        // The JSONArray constructor that takes an array
                                                        // exists only from API 19, so categoryid_list is
                                                        // only filled on those versions.
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                            categoryid_list = new JSONArray(jsoncategorydataid);
                                                        }

                                                    } catch (JSONException e) {
                                                    }
                                                }
                                            }
                                            String categoryidlistnew = categoryidlist.toString().replace("[", "").replace("]", "");

                                            searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                                            loadsubcategory(categoryidlistnew);

                                        }
                                    });
                                    searchMultiplecategory.setLimit(0, new MultiSpinnerSearch.LimitExceedListener() {
                                        @Override
                                        public void onLimitListener(KeyPairBoolData data) {
                                            Toast.makeText(getActivity(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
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
            })
            {

                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();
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
            // No caching and a 30 second timeout with no retries, the same settings as the class
            // list request.
            final RequestQueue MyRequestQueue = MyApplication.getInstance().getmRequestQueue();
            MyRequestQueue.getCache().remove(requestURL);
            jsonObjectRequest.setShouldCache(false);

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyRequestQueue.add(jsonObjectRequest);
            return null;
        }

    }


    /**
     * Blocks on the calling thread while it reads the whole response in chunks of 1024 characters.
     * It returns the "description" of each prediction in order. A bad URL or an I/O failure
     * returns null; a JSON error returns null or the descriptions collected so far.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + "/autocomplete" + "/json");
            // The typed text is URL-encoded as UTF-8, so spaces and commas in an address reach the
            // service intact.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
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

    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // Reports zero rows until the first filtering pass has stored a result list.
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
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());


                        // Assign the data to the FilterResults
                        filterResults.values = newList;
                        filterResults.count = newList.size();
                    }
                    return filterResults;
                }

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
     * Takes category ids as comma-separated text (for example "4, 9") and fills the subcategory
     * spinner. The first entry is preselected and recorded, as is any id found in
     * SubCategoryViewId. Picking in the spinner rebuilds the selection lists and sets subcat to
     * the last selected id, which becomes sub_category_id in the filters.
     */
    public void loadsubcategory(String categoryidlist) {
        String requestURLsubcategory = HowdyUtils.Get_Sub_Cate(categoryidlist,LoginSessionManagement.getAccessToken(contexT));

        Log.e("subcategoryurl", requestURLsubcategory);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,
                requestURLsubcategory,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            List<KeyPairBoolData> listArray = new ArrayList<>();
                            try {

                                JSONObject jObject = new JSONObject(response);

                                jsonArray_subcategories = jObject.getJSONArray("data");
                                Log.e("SubCategoryViewId==--", String.valueOf(SubCategoryViewId));

                                for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                                    JSONObject obj = jsonArray_subcategories.getJSONObject(i);
                                    subcategry = obj.getString("name");
                                    subcategoryid = obj.getString("id");
                                    h = new KeyPairBoolData();
                                    h.setName(obj.getString("name"));
                                    h.setId(obj.getInt("id"));
                                    h.setSelected(false);
                                    if (i == 0) {
                                        h.setSelected(true);
                                        subcategoryidlist.add(subcategoryid);
                                        JSONObject subcategoryEntry = new JSONObject();
                                        // Unlike the category entries, "value" holds the
                                        // subcategory id and "display" its name.
                                        subcategoryEntry.put("value", subcategoryid);
                                        subcategoryEntry.put("display", subcategry);
                                        jsonArraysubcategory = new JSONArray();
                                        jsonArraysubcategory.put(subcategoryEntry);
                                        itemselectedsubcategory.add(jsonArraysubcategory);
                                    } else if (SubCategoryViewId.contains(subcategoryid)) {
                                        numberOfEqualElements = i;
                                        Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                                        h.setSelected(true);
                                        subcategoryidlist.add(subcategoryid);
                                        JSONObject subcategoryEntry = new JSONObject();
                                        subcategoryEntry.put("value", subcategoryid);
                                        subcategoryEntry.put("display", subcategry);
                                        jsonArraysubcategory = new JSONArray();
                                        jsonArraysubcategory.put(subcategoryEntry);
                                        itemselectedsubcategory.add(jsonArraysubcategory);
                                    }

                                    listArray.add(h);
                                }

                                searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
                                    @Override
                                    public void onItemsSelected(final List<KeyPairBoolData> items) {
                                        JSONObject subcategoryEntry;
                                        String CategoryNametwo;
                                        itemselectedsubcategory = new ArrayList<>();
                                        subcategoryidlist = new ArrayList<>();
                                        for (int i = 0; i < items.size(); i++) {
                                            if (items.get(i).isSelected()) {
                                                CategoryNametwo = items.get(i).getName();
                                                try {
                                                    subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                                    subcategoryEntry = new JSONObject();
                                                    subcategoryEntry.put("value", items.get(i).getId());
                                                    subcategoryEntry.put("display", CategoryNametwo);
                                                    jsonArraysubcategory = new JSONArray();

                                                    jsonArraysubcategory.put(subcategoryEntry);

                                                    itemselectedsubcategory.add(jsonArraysubcategory);

                                                    subcategoryidd = String.valueOf(items.get(i).getId());
                                                    // With several subcategories picked, only the last
                                                    // one ends up in subcat and reaches the search.
                                                    subcat=subcategoryidd;
                                                    Log.e("asubcategogort",subcat);

                                                } catch (JSONException e) {
                                                }
                                            }
                                        }

                                        Log.e("itemselected---", itemselectedsubcategory.toString());
                                        Log.e("subcategoryidlist---", subcategoryidlist.toString());
                                    }
                                });

                                searchMultiSpinnersubcat.setLimit(0, new MultiSpinnerSearch.LimitExceedListener() {
                                    @Override
                                    public void onLimitListener(KeyPairBoolData data) {
                                        Toast.makeText(getActivity(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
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

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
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
        // Uses the shared queue; the request keeps Volley's default caching and retry settings,
        // unlike the class list request.
        final RequestQueue MyRequestQueue = MyApplication.getInstance().getmRequestQueue();
        MyRequestQueue.add(jsonObjectRequest);
        MyRequestQueue.getCache().remove(requestURLsubcategory);

    }

    // loads the next page of the last search, using the stored keyset
    public void loaditer(String totalitems) {

        // Each keyset is replayed with the same argument pattern the submit handler used, changing
        // only the offset. For example, keyset 4 at offset "20" rebuilds the category-only filter
        // with "skip":"20". A keyset with no case here, such as 0, sends no request and leaves
        // isLoadMoreRunning set.
        if (keyset == 1) {
            loadevents(totalitems, keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
        } else if (keyset == 2) {
            loadevents(totalitems, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        }
        else if (keyset == 3) {
            loadevents(totalitems, "", "11", "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 4) {
            loadevents(totalitems, "", categoryiddata, "null", "0", "0", "0", 1, keyset);
        } else if (keyset == 5) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);
        } else if (keyset == 8) {
            loadevents(totalitems, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 7) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);
        } else if (keyset == 6) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        }
        else if (keyset == 9) {
            // Keyset 9 pages with the current keyword, not the "0" the submit passed, so the
            // location-only test in loadevents, which needs the keyword "0", may not match again.
            loadevents(totalitems, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 10) {
            loadevents(totalitems, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 11) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 12) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 16) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 15) {
            loadevents(totalitems, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 14) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 13) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 17) {
            loadevents(totalitems, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        }
        else if (keyset == 18) {
            // Reassigning 18 leaves the value unchanged; the call repeats the submit's arguments
            // for subcategory with location.
            keyset=18;
            loadevents(totalitems, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        }
    }

}
