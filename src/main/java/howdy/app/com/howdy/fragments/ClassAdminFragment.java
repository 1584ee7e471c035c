/*
 * Shows the signed-in user's admin classes as a paged list and lets the user search them through a
 * dialog. onViewCreated wires the adapter, a scroll listener for paging, swipe refresh and the
 * activity's search icon, then calls loadevents for the first page. loadevents builds a request
 * URL, fetches it with Volley and turns each returned item into an EventsObject through
 * eventDatas, appending to groupObjectArray. The search dialog stores its choices in shared
 * fields, picks a keyset code and calls loadevents; loaditer replays that keyset for later pages.
 * Category and sub-category spinners are filled by LoadcategoryTaskk, loadsubcategory, catLoad and
 * subcatLoad, in that order.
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

/**
 * Most state lives in fields shared by the search dialog, the scroll listener, the Volley
 * callbacks and loadevents. All callbacks run on the main thread except the geocoding thread and
 * the autocomplete filter. keygroup switches the whole fragment between the plain admin list (0)
 * and search results (1).
 */
public class ClassAdminFragment extends Fragment {

    LinearLayout group;
    ProgressDialog dialog;
    String[] Expertise;
    String categry, categoryid;
    /**
     * These are static, so one set of values is shared by every instance of this fragment and
     * survives a new view. The search dialog and the spinner listeners write them. loadevents and
     * loaditer read them both as arguments and directly as fields.
     */
    public static String category, categoryiddata, keywordsearch, latForVol, locationsearch, longForVol, passexpertise, slectedcategorydata, strlocation, subcat, subcategory, subcategoryid1;
    ShimmerFrameLayout shimmerFrameLayout;
    String expertise;
    /**
     * Code of the search branch last chosen in groupsearchlayout: 0 after the search icon resets
     * it, otherwise 1 to 17. loaditer switches on it to repeat the same query for later pages.
     * loadevents gets it as setsetclickgroup and also reads the field itself in a few branches
     * (13, 15 and 12).
     */
    public int keyset;
    /**
     * Starts at 0 and is set to 1 when a search is submitted; no code in this class sets it back
     * to 0. With 1, the scroll listener pages through loaditer, and an empty first page clears the
     * list and shows a snackbar.
     */
    public int keygroup;
    public String finalsubCatId;
    public String finalcatId;
    public String categoryadded;
    public String subcategoryadded;
    public String subcategry, subcategoryid;
    String spinnercategoryadded, subcategoryidd, spinnersubcatadded, spinnerexpertiseadded;

    TextView txt_create_event;
    JSONArray categoryid_list;
    public String[] jsoncategorydataid;
    SingleSpinnerSearch searchMultiSpinnersubcat, searchMultiplecategory, searchMultiSpinnerexpertise;
    /**
     * Guards against overlapping page requests. The scroll listener sets it before asking for a
     * page, and every response path (success, JSON failure, HTML body, Volley error) clears it.
     */
    private boolean isLoadMoreRunning = false;
    EventsObject eventsObject;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public GroupListAdapter mAdapter;
    JSONObject categoryObject;
    String group_list_data_url;
    JSONArray jsonArraysubcategory, jsonArraycategory, jsonArray_categories, jsonArray_subcategories;
    String data, max;
    RelativeLayout rly_default_create_txt;
    TextView textView_titl, textView_desc, textView_default_msg;
    ImageView imgLogo, plusIcon;
    private Context contexT;
    Spinner spinnercat, spinnersubcat;
    ArrayList<String> CategoryName, Categorychoose, Subcategory, finalSubcategory, Subcategorychoose;
    LoadcategoryTaskk loadcategoryTask;
    KeyPairBoolData keyPairB, keyPairBoolA, keyPairBoolC;
    /**
     * Set from the length of each page: true once a page comes back short, false again after a
     * full one.
     */
    private boolean isLoadMoreCompleted = false;
    LinearLayout loadmoreProgress;
    /**
     * Lets the error listener retry the first page only once. It becomes true after the first
     * Volley error of any page and is never cleared.
     */
    boolean first = false;
    public RecyclerView recyclerView;
    LinearLayout linearlayoutsearch;
    /**
     * The rows shown by mAdapter. eventDatas appends to it. Refresh and search swap in a new empty
     * list, and the next response hands that list to the adapter through update.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    /**
     * The setclickgroup field starts at 0 and is only ever assigned 0. Every call that passes the
     * field therefore requests the plain admin-class URL. Searches pass a literal 1 instead.
     */
    int totalcal, setclickgroup;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<String> expertiselist = new ArrayList<>();
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();

    int maxCount, numberOfEqualElements;
    /**
     * filter_key of the selected category. subcatLoad uses it as the key into
     * CommonUtils.subcatJson to find that category's sub-categories.
     */
    String subCatfilterKey = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds the list, the load-more bar and an empty-state block with a create
        // button. The views are looked up here so loadevents can fill the empty state later.
        View rootView = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);
        imgLogo = rootView.findViewById(R.id.imgLogo);
        textView_titl = rootView.findViewById(R.id.textView_titl);
        textView_desc = rootView.findViewById(R.id.textView_desc);
        plusIcon = rootView.findViewById(R.id.plusIcon);

        //dark and light mode
        String str_event_groupColorMode = LoginSessionManagement.getBackground(getContext());
        // Any background mode other than "1" switches the empty-state texts and icons to black and
        // the create button to white on black. With "1", the layout's own colours stay.
        if (!str_event_groupColorMode.equals("1")) {
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));
        }

        // The create button only appears in the empty state. It opens the free-or-paid dialog,
        // which starts the class editor.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

        // These lists exist before onViewCreated runs. Other fields are only set once categories
        // arrive.
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();

        return rootView;
    }

    /**
     * contexT is taken from the activity here, and loadevents, the adapter and the dialogs use it.
     * No request may start before this line runs.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contexT = getActivity();
        group = view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();
        // The adapter shares groupObjectArray at first. Later responses pass it the current list
        // through update, because refresh and search replace the list object.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(view.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // True when the last visible row is within three of the end. For example, with 20
                // rows and row 17 the last visible one, 17 + 3 >= 20, so the next page is asked
                // for before the user hits the bottom.
                boolean endHasBeenReached = lastVisible + 3 >= view.getAdapter().getItemCount();
                // Acting only when scrolling comes to rest sends one request per fling, not one
                // per scroll event.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A page is requested only near the end, with no request in flight and after
                    // the last page was full (20 items).
                    if (endHasBeenReached && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        // The number of rows already in the adapter becomes the skip value. After
                        // a first page of 20, the next request skips 20.
                        String str_totalItemCount = (String.valueOf(totalItemCount));
                        // In search mode, the same filter is replayed with the new skip. Otherwise
                        // the plain admin-class list continues.
                        if (keygroup == 1) {
                            loaditer(str_totalItemCount);
                        } else {
                            setclickgroup = 0;
                            loadevents(str_totalItemCount, keywordsearch, category, subcategory, expertise, latForVol, longForVol, setclickgroup, setclickgroup);
                        }
                    }
                }
            }
        });

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // A fresh empty list replaces the shown one before page 0 is requested. The response then
        // appends to it and passes it to the adapter. Because the setclickgroup field is 0, a
        // refresh always reloads the plain admin list, even after a search.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            groupObjectArray = new ArrayList<>();
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, setclickgroup, setclickgroup);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posting defers the reset until the layout has attached the refresh view. Without it, the
        // spinner could keep showing from a restored state.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        // searchIcon is a static view on FragmentActivity (none in the main screen's class tabs).
        // Setting the listener here replaces whatever listener it had before.
        if (getActivity() instanceof FragmentActivity) {
            FragmentActivity.searchIcon.setVisibility(View.VISIBLE);
            FragmentActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap on the search icon resets every search filter before the dialog
                    // opens. "0" for expertise means any expertise. Coordinates become empty
                    // strings until a location is geocoded.
                    latForVol = "";
                    longForVol = "";
                    keywordsearch = "";
                    categoryiddata = "";
                    subcat = "";
                    passexpertise = "0";
                    keyset = 0;
                    // doInBackground only queues a Volley request. The spinners get their items
                    // when that response arrives, which can be after the dialog is already
                    // visible.
                    loadcategoryTask = new LoadcategoryTaskk();
                    loadcategoryTask.execute();

                    groupsearchlayout();
                }
            });
        }

        // Both branches request page 0 with the same arguments. With keygroup 1 (search results
        // when the view is recreated), the list is also emptied and replaced first. setclickgroup
        // is 0 here, so the plain admin-class URL is used.
        if (keygroup == 1) {
            groupObjectArray.clear();
            groupObjectArray = new ArrayList<>();
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, setclickgroup, setclickgroup);
        } else {
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, setclickgroup, setclickgroup);
        }

    }

    /**
     * Builds group_list_data_url and queues a GET for it. totalItemCount is the skip value as a
     * decimal string, "0" for the first page. setclickgroup 1 builds a filtered groups URL with a
     * JSON filter; 0 uses the admin-class URL; any other value reuses the previous URL.
     * setsetclickgroup carries the caller's keyset. Several branches read the fields subcat,
     * categoryiddata, subcategoryid1 and keyset instead of the parameters. If no inner branch
     * matches, the previous value of group_list_data_url is requested again.
     */
    public void loadevents(String totalItemCount, String keywordsearch, String category, String subcategory, String expertise, String latForVol,
                           String longForVol, int setclickgroup, int setsetclickgroup) {
        if (setclickgroup == 1) {
            // The keyword's like pattern, quoted as a JSON string and URL-encoded, as every filter
            // below takes it.
            String titleLike = CommonUtils.likeFilter(keywordsearch);
            // Branch for keyset 16: keyword, expertise level, category, sub-category and
            // coordinates together. It takes the sub-category from the subcat field, not the
            // parameter, and also includes the creator's profiles and avatar.
            if (category != null && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null && setsetclickgroup==16) {
                //                                /[category,sub_category,keyword,lat,long,experties]
                String filter = "{\"where\":{\"title\":{\"like\":" + titleLike + "},\"level\":" + expertise
                        + ",\"category_id\":\"" + category + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1"
                        + ",\"group_type\":3,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\","
                        + "\"3\":\"attachment\",\"4\":\"user_profiles\",\"5\":\"user_avatar\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                // The filter JSON is appended to the URL as is, with the keyword in it as
                // titleLike. The keyword sits between % signs, so the
                // title test is a substring match.
                group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                Log.e("latcatsubcatkeycat", group_list_data_url);
            } else if (!("0".equalsIgnoreCase(expertise)) && !("".equalsIgnoreCase(keywordsearch)) && (category != null) ) {
                ///[category,sub_category,keyword,experties]
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && category != null && setsetclickgroup==10) {

                    // keyset 10: category, sub-category (from the parameter), title, level and
                    // coordinates. Like most filters here, it asks for 20 rows, newest id first,
                    // with the creator, category, sub-category and attachment included.
                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\"," +
                            "\"skip\":" + totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "}," +
                            "\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("groupschlatpasexpercatt", group_list_data_url);

                } else if (!"".equalsIgnoreCase(keywordsearch) && (category != "11") && (expertise.equalsIgnoreCase("0")) && (subcat != null) && (latForVol.equalsIgnoreCase("0")) || (longForVol.equalsIgnoreCase("0")) && setsetclickgroup==7) {

                    // Same as above without the level and without coordinates, so it matches any
                    // expertise.
                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"}," +
                            "\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\"," +
                            "\"title\":{\"like\":" + titleLike + "}," +
                            "\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";

                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                    Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                } else  if ((latForVol.equalsIgnoreCase("0")) || (longForVol.equalsIgnoreCase("0")) && keywordsearch != null && (expertise != "0") && (category != null) && setsetclickgroup==6) {
                    // Category, title and level, with no sub-category and no coordinates. It is
                    // the no-location search with expertise, keyword and category.
                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" +
                            "" + totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                    Log.e("groupsearchpasexpertcat", group_list_data_url);

              }
            // [keyword]
            } else  if (!("".equalsIgnoreCase(keywordsearch)) && (expertise.equalsIgnoreCase("0"))) {

                // Keyword with coordinates, category and sub-category. Here the sub-category comes
                // from the parameter, and the subcat field only has to be non-null.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && (category != "11") && subcat != null) {

                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\"," +
                            "\"skip\":" + totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();

                    Log.e("grouchlatlatkeycatsub", group_list_data_url);

                } else  if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && (category != "11") && keyset == 13) {

                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("grouchlatlatkeycat", group_list_data_url);
                } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"}," +
                            "\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":{\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("grouchlatlatkey", group_list_data_url);

                } else if (!(latForVol.equalsIgnoreCase("0")) && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null)) {

                    // No-location keyword search within a category and the sub-category held in
                    // the subcat field.
                    if (keywordsearch != null && (category != "11") && subcat != null) {

                        //                                [category,sub_category,keyword]
                        String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" +
                                totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                        group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                        Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                    } else if ((latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0")) && (category != "11") && subcat != null && setsetclickgroup==7)) {

                        //                                 [category,sub_category]

                        String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"}," +
                                "\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\"," +
                                "\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                        group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);

                    }
                } else {
                    // [keyword] only
                    String filter = "{\"where\":{\"title\":{\"like\":" + titleLike + "},\"is_group\":1,\"group_type\":3,\"is_deleted\":0}," +
                            "\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\",\"4\":\"user_profiles\",\"5\":\"user_avatar\"}," +
                            "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                    Log.e("groupUrlkeywordonly", group_list_data_url);
                }
            } else if ((expertise.equalsIgnoreCase("0")) && (category != "11" && !"".equalsIgnoreCase(keywordsearch))) {
//                [category,keyword]
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && expertise == "0" && keywordsearch != null && category != null && keyset==15) {
                    String filter = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" +
                            "" + totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\"," +
                            "\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("groupschlatkeycat", group_list_data_url);

                } else if ((latForVol.equalsIgnoreCase("0")) || (longForVol.equalsIgnoreCase("0")) && keywordsearch != null && expertise == "0" && category != null) {
                    String filter = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" +
                            totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                    Log.e("groukeycatt", group_list_data_url);
                }
                // data only category
            } else if ((category != null) && (subcategory.equalsIgnoreCase("null")) && (expertise.equalsIgnoreCase("0"))) {

                // Located category-and-sub-category search for setsetclickgroup 16. The
                // sub-category comes from the subcat field.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && (category != "11") && subcat != null && setsetclickgroup==16) {

//                        [category,sub_category,lat,long]
                    String filter = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" +
                            totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat +
                            "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("gslatlongaddress", group_list_data_url);

                    //Searching only Category:
                } else if ((latForVol.equalsIgnoreCase("0")) || (longForVol.equalsIgnoreCase("0")) && (category != null) && (setsetclickgroup==4 || setsetclickgroup==3)) {
                    String filter = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + "\"" + totalItemCount + "\"," + "\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                    Log.e("groupsearchcategoryUrl", group_list_data_url);
                }
                // data category and sub category
            } else if ((category != null) && (!subcategory.equalsIgnoreCase("null") && subcategory != null) && (!categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015")) && (expertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase(""))) {

                // Located variant, for setsetclickgroup 14 or keyset field 12. It asks for 30
                // rows.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != null && (setsetclickgroup==14 || keyset==12)) {
                    String filter = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("grouchlatcatsubcatUrl", group_list_data_url);

                }else if((latForVol.equalsIgnoreCase("0")) || (longForVol.equalsIgnoreCase("0")) && (category != null) && setsetclickgroup==7) {
                    String filter = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                    Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                }
                // data only experties
            } else if (!(expertise.equalsIgnoreCase("0")) && ("".equalsIgnoreCase(keywordsearch))) {

                // With coordinates, the latitude and longitude are appended as separate query
                // parameters next to the filter.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                    //                          [experties,lat,long]
                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + totalItemCount + "" +
                            ",\"where\":{\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("groupsearchlatpas", group_list_data_url);

                } else if ((latForVol.equalsIgnoreCase("0")) || (longForVol.equalsIgnoreCase("0")) && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {
                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + totalItemCount + "" +
                            ",\"where\":{\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                    Log.e("groupsearchpas", group_list_data_url);
                }
                // [keyword,lat,long,experties] .
            } else if (!(expertise.equalsIgnoreCase("0")) && !("".equalsIgnoreCase(keywordsearch))) {

                // Located keyword and level search, 20 rows per page.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {
                    // keyword,lat,long,experties
                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + totalItemCount + ","
                            + "\"where\":{\"title\":{\"like\":" + titleLike + "},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("groupsearchlatpasexpert", group_list_data_url);

                } else if ((latForVol.equalsIgnoreCase("0")) || (longForVol.equalsIgnoreCase("0")) && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {
                    //[keyword,experties]

                    String filter = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"title\":{\"like\":" + titleLike + "},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                    Log.e("groupsearchpasexpert", group_list_data_url);

                }
                // lat and long
            } else if (!(latForVol.equalsIgnoreCase("0")) && (!(longForVol.equalsIgnoreCase("0")) || category == null || !"".equalsIgnoreCase(keywordsearch) || !"0".equalsIgnoreCase(expertise))) {

                // The filter keeps only the fixed group conditions; the coordinates go out as
                // query parameters.
                if (latForVol != null && longForVol != null && keywordsearch.equalsIgnoreCase("") && expertise.equalsIgnoreCase("0")) {
                    Log.e("entering lat only", "entering pass exper");

                    String filter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + totalItemCount + "," +
                            "\"where\":{\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + filter.toString();
                    Log.e("gslatonlys", group_list_data_url);

                }
            } // only category
            else {
                String filter = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + "\"" + totalItemCount + "\"," + "\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
                Log.e("groupsearchcategoryUrl", group_list_data_url);

            }

        } else if (setclickgroup == 0) {
            // The plain admin-class URL serves the first page. For a non-zero skip, the paginated
            // variant takes the count, e.g. "20" for the second page.
            group_list_data_url = HowdyUtils.myAdminclass(LoginSessionManagement.getAccessToken(contexT));

            if (!totalItemCount.equalsIgnoreCase("0")) {
                group_list_data_url = HowdyUtils.myAdminclass_pagination(LoginSessionManagement.getAccessToken(contexT), totalItemCount);
            }
            Log.e("myEventsListUrl", group_list_data_url);
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response ends the first-load placeholder, the refresh spinner and the
                // load-more bar, whatever the body holds.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                Log.e("myEvents OnResponse", response);
                // A body starting with "<HTML>" in exactly that case counts as a non-JSON page and
                // only shows the connectivity toast and clears isLoadMoreRunning. The list and
                // the empty state stay as they were.
                if (response != null && !response.startsWith("<HTML>")) {
                    try {
                        JSONObject eventListJsonobj = new JSONObject(response);
                        // getJSONArray throws when "data" is absent, so such a response ends in
                        // the catch below, which clears isLoadMoreRunning. An empty first page of
                        // a search (keygroup 1) clears the list, installs a fresh adapter and layout
                        // manager, and shows a snackbar.
                        if (eventListJsonobj.getJSONArray("data").length() == 0 && (keygroup == 1) && totalItemCount.equalsIgnoreCase("0")) {
                            CommonUtils.hideKeyPad(contexT);
                            groupObjectArray.clear();
                            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);

                            Snackbar.make(recyclerView, contexT.getString(R.string.Norecordsfound), Snackbar.LENGTH_LONG).show();
                        }
                        if (eventListJsonobj.has("data")) {

                            JSONArray data = eventListJsonobj.getJSONArray("data");
                            // totalcal keeps the skip of the last page that came back.
                            totalcal = Integer.parseInt(totalItemCount);
                            // The threshold is 20 whatever limit the filter asked for. A 10-row
                            // page therefore marks paging as complete, and a 30-row page leaves it
                            // open.
                            isLoadMoreCompleted = data.length() < 20;
                            // An empty first page shows the create-class block. Its tint comes
                            // from the theme colour stored in the session, parsed as an int, and
                            // its title uses the session prefix.
                            if (totalItemCount.equalsIgnoreCase("0") && (data.length() == 0)) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText(R.string.createclass);
                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " Class");
                                textView_desc.setText("No Class Found");
                                textView_default_msg.setText(contexT.getResources().getString(R.string.creatclasscontent));

                            }

                            // Only a non-empty page hides the empty state and touches the list. An
                            // empty later page changes nothing but the paging flags.
                            if (data.length() > 0) {
                                rly_default_create_txt.setVisibility(View.GONE);
                                // The unread-rooms counter in CommonUtils is copied from the size
                                // of its unread map.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();

                                // Each item is appended through eventDatas. An item missing any
                                // required field is skipped there and does not stop the loop.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject = data.getJSONObject(i);
                                    eventDatas(jsonObject);
                                }

                                // update gives the adapter the current list object, which may be a
                                // new one after refresh or search, and notifyDataSetChanged
                                // redraws all rows.
                                mAdapter.update(groupObjectArray);
                                mAdapter.notifyDataSetChanged();
                                if (keygroup == 1) {
                                    CommonUtils.hideKeyPad(contexT);
                                }
                            }
                            // Cleared here, in the catch below, for an HTML body and in the error
                            // listener.
                            isLoadMoreRunning = false;
                        }


                    } catch (JSONException e) {
                        // A body that is not valid JSON ends here. The list keeps its rows and the
                        // paging guard is released.
                        e.printStackTrace();
                        isLoadMoreRunning = false;
                    }
                } else {
                    isLoadMoreRunning = false;
                    // No toast appears for a null or HTML body when the page is later than the
                    // first; the shimmer and progress bar are already hidden above.
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Refresh is only reset for a non-null error, but the load-more bar and the paging
                // guard are always reset.
                if (error != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                }
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;
                // Only a failed first page is retried, once per fragment instance, and only with a
                // connection. The retry passes 0 as setclickgroup, so it fetches the plain
                // admin-class list even when a search failed.
                if (totalItemCount.equals("0") && first == false) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadevents("0", keywordsearch, ClassAdminFragment.category, ClassAdminFragment.subcategory, ClassAdminFragment.this.expertise, latForVol, longForVol, 0, 0);
                    }
                }
                // Set after any error, so this page's retry, and every later error, will not retry
                // again.
                first = true;
            }
        });

        // Caching is off and the cached entry for this URL is removed after queuing, so each call
        // goes to the server.
        stringRequest.setShouldCache(false);
        // 30-second timeout and no retries; a slow first page reaches the error listener after 30
        // seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(group_list_data_url);
    }

    /**
     * Turns one item of the response into an EventsObject and appends it to groupObjectArray. The
     * getString and getJSONObject calls throw on a missing key, which sends the item to the catch
     * and leaves the list unchanged. category and sub_category must be objects with a
     * display_name. An item is appended only after every field has been read.
     */
    public void eventDatas(JSONObject jsonObject) {
        try {
            eventsObject = new EventsObject();
            String id = jsonObject.getString("id");
            Log.e("id", id);
            String title = jsonObject.getString("title");
            Log.e("title", title);

            String is_paid_group = jsonObject.getString("is_paid_group");
            Log.e("is_paid", is_paid_group);
            String event_date = jsonObject.getString("created");
            Log.e("is_paid", is_paid_group);
            String category = jsonObject.getJSONObject("category").getString("display_name");
            Log.e("category", category);
            String sub_category = jsonObject.getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category", sub_category);
            String min_age = jsonObject.getString("min_age");
            Log.e("min_age", min_age);
            String max_age = jsonObject.getString("max_age");
            Log.e("min_age", max_age);

            // optInt returns 0 when gender_id is absent or not a number, so such items show
            // "Both".
            int gender_id = jsonObject.optInt("gender_id", 0);
            Log.e("min_age", max_age);
            String group_image_url = jsonObject.getString("group_image_url");
            String group_type = jsonObject.getString("group_type");
            String user_user_id_profile = jsonObject.getString("user_id");
            Log.e("user_idgroups", user_user_id_profile);

            String views_count = jsonObject.getString("views_count_display");

            if ((String.valueOf(gender_id).equalsIgnoreCase("null"))) {
                Log.e("null", "null");
                eventsObject.setAdmin("Both");
            } else if (gender_id == 1) {
                eventsObject.setAdmin("Male");
            } else if (gender_id == 2) {
                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");
            }

            // org.json's getString turns a JSON null into the text "null", so a missing age bound
            // shows as "Any". For example, min_age 18 and max_age null show 18 and "Any".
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

            // The category name is stored through setAddress and the sub-category name through
            // setDescription, the fields the adapter reads for those labels. Empty names show
            // "Any".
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
            eventsObject.setIs_paid(is_paid_group);
            eventsObject.setEvent_date(event_date);
            eventsObject.setImage_url(group_image_url);
            // Every row starts with "0" for the mail icon.
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(user_user_id_profile);
            eventsObject.setviews_count(views_count);
            groupObjectArray.add(eventsObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nothing is reloaded on resume; the list only changes through paging, refresh and search.
     */
    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Only logs that a child fragment was attached before passing it on.
     */
    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible", "ClassAdinFragment ");
        super.onAttachFragment(childFragment);
    }

    /**
     * Asks whether the new class is free or paid and starts AddGroupEventActivity. The free_group
     * extra is "free group" or "paid group", with crated_msg "class_list" and group 0.
     * setCancelable(false) means only the three buttons close the dialog.
     */
    public void dialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle(getString(R.string.Create));
        alertDialogBuilder.setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate));

        alertDialogBuilder.setCancelable(false)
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
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds and shows the search dialog: keyword, location with autocomplete, category,
     * sub-category and expertise spinners. On submit it writes the choices to the shared fields,
     * picks a keyset and calls loadevents with setclickgroup 1. The category spinners are filled
     * by catLoad and subcatLoad when the category request answers.
     */
    public void groupsearchlayout() {

        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        ArrayList<String> Expertise = new ArrayList();
        Expertise.add("Choose Expertise - Any");
        Expertise.add("Beginner");
        Expertise.add("Intermediate");
        Expertise.add("Expert");
        Expertise.add("Enthusiast/Fan");
        Expertise.add("Professional");
        Expertise.add("Coach/Teacher");

        LayoutInflater inflater1 = LayoutInflater.from(contexT);
        View dialogView = inflater1.inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = dialogView.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchcontent = dialogView.findViewById(R.id.keywordsearchh);
        final EditText locationSearchContent = dialogView.findViewById(R.id.locationsearchh);
        final EditText organizationContent = dialogView.findViewById(R.id.organization);
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
        Button closeButton = dialogView.findViewById(R.id.close);

        searchMultiSpinnersubcat = dialogView.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = dialogView.findViewById(R.id.searchMultiSpinnerexpertise);

        List<KeyPairBoolData> listArray = new ArrayList<>();
        List<String> Expertise1 = new ArrayList<>();


        // The position of each name is also its id and its expertise code. Index 0 is "any", and
        // indexes 1 to 6 match the passexpertise values set in the listener.
        Expertise1.add(0, "Choose Expertise - Any");
        Expertise1.add(1, "Beginner");
        Expertise1.add(2, "Intermediate");
        Expertise1.add(3, "Expert");
        Expertise1.add(4, "Enthusiast/Fan");
        Expertise1.add(5, "Professional");
        Expertise1.add(6, "Coach/Teacher");

        for (int i = 0; i < Expertise1.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            keyPairBoolC = h;
            // The "any" entry starts selected, matching the passexpertise "0" set when the search
            // icon is tapped.
            if (i == 0) {
                h.setSelected(true);
                h.setId(i);
                h.setName(Expertise1.get(i));
            } else {
                h.setId(i);
                h.setName(Expertise1.get(i));
                h.setSelected(false);
            }
            listArray.add(h);
        }
        // Each selected item maps its name to a code string, e.g. "Expert" to "3". When several
        // are selected, the last one wins. A name not in the list leaves passexpertise unchanged.
        searchMultiSpinnerexpertise.setItems(listArray, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        String expertiseName = items.get(i).getName();
                        Log.e("selectuser", expertiseName);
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
        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the keyword field has focus, the parent is told not to intercept touches, so the
        // field scrolls its own text inside the dialog. A scroll action gives control back to the
        // parent and consumes the event.
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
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
        // Closing keeps all chosen filters in the fields; the next tap on the search icon resets
        // them.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyPad(contexT);
                dialogBuilder.dismiss();

            }
        });
        // The adapter's filter asks the Places autocomplete service for suggestions as the user
        // types.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));

        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled to stop double submits. It is enabled again only when
                // validation fails; otherwise the dialog is dismissed.
                searchcontentgroupdata.setEnabled(false);
                keygroup = 1;
                passexpertise = passexpertise;
                categoryiddata = categoryiddata;
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();
                // With an empty keyword and no category, sub-category or expertise chosen, only a
                // snackbar appears and the dialog stays open.
                if (keywordsearchcontent.getText().toString().equals("") && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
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
                    strlocation = location_addressatv.getText().toString().trim();

                    linearlayoutsearch.setVisibility(View.GONE);
                    // A new empty list replaces the shown rows. The first response passes it to
                    // the adapter, so old results stay visible until then.
                    groupObjectArray = new ArrayList<>();
                    groupObjectArray.clear();
                    keywordsearch = keywordsearchcontent.getText().toString();
                    Log.e("keywordsear", keywordsearch);
                    // A typed location is geocoded before searching. Without one, the branch below
                    // searches with "0" coordinates.
                    if (!strlocation.equals("")) {
                        strlocation = location_addressatv.getText().toString().trim();
                        Log.e("strlocation", strlocation);
                        if (!strlocation.equals("") && !strlocation.equals("")) {
                            final String locationText = location_addressatv.getText().toString();
                            // The lookup runs on a worker thread; its result is handled on the
                            // main thread.
                            new Thread(() -> {
                            try {
                                // Geocoder blocks on the network, hence the worker thread. Only
                                // the first match is used.
                                List<Address> addressList = new Geocoder(contexT).getFromLocationName(locationText, 1);
                                // Posting to the list returns to the main thread before fields,
                                // views and loadevents are touched.
                                recyclerView.post(() -> {
                                // When the geocoder finds nothing, no request is made and the list
                                // stays as it was.
                                if (addressList.isEmpty() == false) {
                                    latForVol = String.valueOf(addressList.get(0).getLatitude());
                                    longForVol = String.valueOf(addressList.get(0).getLongitude());

                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatv.getText().toString());
                                    // The coordinates are also saved in the login session, each
                                    // followed by a debug dump of the session data.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    // The tests run in order and the first match wins, so changing
                                    // the order changes which filter is sent. Each branch stores
                                    // its keyset so loaditer can repeat the same arguments for
                                    // later pages.
                                    if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
                                        //latcatsubcatpasskeycat[category,sub_category,keyword,lat,long,experties]
                                        Log.e("enterlatcats,cat", "entecatlat,cat");
                                        keyset = 16;

                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && (passexpertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase("")) && latForVol != null && longForVol != null) {

                                        //                                    cat-cat
                                        //                                    latlongcat
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;

                                        loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null && subcat != null) {
                                        //lat,lon,cat,keyword,sub_cat
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        keyset = 14;

                                        loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) {
                                        //cat,keyword,lat,lon
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        keyset = 13;

                                        loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise != "0" && !(passexpertise.equalsIgnoreCase("0")) && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {

                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        keyset = 17;

                                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if ("0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) && (categoryiddata != "") && !categoryiddata.equalsIgnoreCase("11") && (subcat != "")) {

                                        //                                             cat -sub-category
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        keyset = 12;

                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        //lat,long,expertise
                                        keyset = 11;

                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
                                        Log.e("enterexpertise", "enterexpertise");
                                    } else if (!"".equalsIgnoreCase(keywordsearch) && (passexpertise != "0") && latForVol != null && longForVol != null) {

                                        Log.e("entering pass,key", "entering pass expert");
                                        keyset = 10;

                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (strlocation != null) {
                                        keyset = 9;
                                        Log.e("entering lat only", "entering pass expert");

                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    }
                                }
                                });
                            } catch (IOException e) {
                                // A geocoding I/O failure only prints the trace; no request is
                                // made and no message is shown.
                                e.printStackTrace();
                            }
                            }).start();

                        }
                    } else {

                        // Without a location, coordinates are passed as "0". Keyset 6 is set both
                        // here and in the category-and-sub-category branch below. loaditer's
                        // keyset 6 replay passes the subcat field as the sub-category.
                        if (!"0".equalsIgnoreCase(passexpertise) && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && (subcat == null)) {
                            //experties,keywordsearch,cat
                            keyset = 6;

                            Log.e("entering pass,keycat", "entering pass keycat");
                            loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
                        } else if (categoryiddata != null && (subcat == null || subcat.isEmpty()) && !categoryiddata.equalsIgnoreCase("11") && ("0".equalsIgnoreCase(passexpertise)) && ("".equalsIgnoreCase(keywordsearch))) {
                            //                                cat-cat
                            Log.e("entercat,cat", "entecat,cat");
                            keyset = 5;

                            loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
                        } else if ((categoryiddata != null && !categoryiddata.equalsIgnoreCase("11")) && (!subcategoryid1.equalsIgnoreCase("27015")) && (passexpertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase(""))) {
                            //cat,subcat
                            Log.e("entersub,cat", "entersub,cat");
                            keyset = 6;

                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
                        } else if (!(passexpertise.equalsIgnoreCase("0")) && ("".equalsIgnoreCase(keywordsearch))) {
                            keyset = 8;
                            loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
                            Log.e("enterexpertise", "enterexpertise");
                        } else if (keywordsearch != null && categoryiddata != "11" && subcat != null && (passexpertise.equalsIgnoreCase("0"))) {

                            Log.e("entering catsubcat,key", "entering pass expert");
                            keyset = 7;

                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
                        } else if (categoryiddata != null && subcat == null && (passexpertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase(""))) {

                            // Category "11" is passed as a fixed value with keyset 3; any other
                            // category uses keyset 4. Both send an empty keyword and "null" as the
                            // sub-category.
                            if (categoryiddata.equalsIgnoreCase("11")) {
                                Log.e("entercat,cat", "entecat,cat");
                                keyset = 3;

                                loadevents("0", "", "11", "null", passexpertise, "0", "0", 1, keyset);
                            } else {
                                keyset = 4;
                                Log.e("entercat,cat", "entecat,cat");

                                loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);

                            }

                        } else if (keywordsearch != null && !passexpertise.equalsIgnoreCase("0")) {
                            keyset = 2;
                            //experties,keywordsearch
                            Log.e("entering pass,key", "entering pass expert");

                            loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
                        } else if (keywordsearch != null) {
                            Log.e("keywordsearch", keywordsearch);
                            keyset = 1;
                            //keyword,
                            loadevents("0", keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
                        }

                    }
                    // The dialog closes as soon as the search starts. A pending geocode still runs
                    // and loads results afterwards.
                    dialogBuilder.dismiss();
                }

            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Sends a blocking GET to the Google Places autocomplete service for the typed text and
     * returns the description of each prediction. It must not run on the main thread; the
     * adapter's filter calls it from its worker thread. It returns null when the URL or connection
     * fails, or when the body is not JSON or has no predictions array. If an entry lacks a
     * description, the items read so far are returned.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + "/autocomplete" + "/json");
            // The input is URL-encoded as UTF-8, so spaces and commas in addresses survive the
            // query string.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // The body is read in 1024-character chunks until the stream ends.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            // The connection is closed on every path, including the early null returns.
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

    /**
     * Requests a later search page with the same arguments the dialog used for the current keyset,
     * changing only the skip. For example, keyset 4 with 30 rows shown asks for skip "30" on
     * categoryiddata with "null" as the sub-category. Keysets with a location send the stored
     * coordinates; the others send "0".
     */
    public void loaditer(String str_totalItemCount) {
        if (keyset == 1) {
            loadevents(str_totalItemCount, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 2) {
            loadevents(str_totalItemCount, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 3) {
            loadevents(str_totalItemCount, "", "11", "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 4) {
            loadevents(str_totalItemCount, "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 5) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 8) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 7) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 6) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 9) {
            loadevents(str_totalItemCount, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 10) {
            loadevents(str_totalItemCount, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 11) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 12) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 16) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 15) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 14) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset == 13) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset == 17) {
            loadevents(str_totalItemCount, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

        }
    }

    /**
     * Fills the category spinner from CommonUtils.catJsonArray. The first category is preselected,
     * its id goes into finalcatId, categoryidlist and categoryiddata, and its sub-categories are
     * loaded at once. Each spinner item keeps its filter_key as its object, so the listener can
     * find that category's sub-categories. Any exception, such as a missing array or key, leaves
     * the spinner partly or wholly unfilled without a message.
     */
    private void catLoad() {
        try {
            List<KeyPairBoolData> listArray = new ArrayList<>();

            final JSONArray catJsonArray = CommonUtils.catJsonArray;
            for (int i = 0; i < catJsonArray.length(); i++) {
                JSONObject jsonObject = catJsonArray.getJSONObject(i);
                categoryObject = jsonObject;
                categry = jsonObject.getString("name");
                categoryid = jsonObject.getString("id");
                subCatfilterKey = jsonObject.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(jsonObject.getString("name"));
                h.setId(jsonObject.getInt("id"));
                h.setObject(jsonObject.getString("filter_key"));

                // Selecting and loading only the first entry gives the dialog a valid category and
                // sub-category before the user touches the spinners.
                if (i == 0) {
                    h.setSelected(true);
                    subcatLoad(subCatfilterKey);

                    JSONObject jsonObject_categories = new JSONObject();
                    jsonObject_categories.put("value", categry);
                    jsonObject_categories.put("display", categoryid);
                    finalcatId = categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonObject_categories);  //   1st value
                    itemselectedcategory.add(jsonArraycategory);
                    categoryiddata = categoryid;
                }
                listArray.add(h);
            }
            categoryidlist.toString().replace("[", "")
                    .replace("]", "");

            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // An empty selection reopens the spinner and shows a toast. The lists below
                    // are still rebuilt, from whatever items are selected.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    // When several items are selected, the last one decides categoryiddata,
                    // finalcatId and subCatfilterKey.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String categoryName = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());
                            JSONObject jsonObject_categories = new JSONObject();

                            try {
                                jsonObject_categories.put("value", categoryName);
                                jsonObject_categories.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonObject_categories);  //   1st value
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                categoryiddata = finalcatId;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                    categoryidlist.toString().replace("[", "").replace("]", "");
                    // The sub-category spinner is shown and refilled for the filter key of the
                    // last selected category.
                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    subcatLoad(subCatfilterKey);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fills the sub-category spinner from the object stored under catfilterKey in
     * CommonUtils.subcatJson. Each value in it has a name and an id. The first one is preselected
     * and recorded in finalsubCatId and the selection lists, but the subcat field is only set when
     * the user picks in the spinner. A missing key throws a JSONException, which is printed and
     * leaves the spinner as it was.
     */
    private void subcatLoad(String catfilterKey) {
        try {
            JSONObject jsonObject = null;
            jsonObject = CommonUtils.subcatJson.getJSONObject(catfilterKey);
            Iterator<?> keyIterator = jsonObject.keys();

            List<KeyPairBoolData> listArray = new ArrayList<>();
            int i = 0;
            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                JSONObject subcategoryObject = jsonObject.getJSONObject(key);
                subcategry = subcategoryObject.getString("name");
                subcategoryid = subcategoryObject.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(subcategoryObject.getInt("id"));
                h.setSelected(false);
                // i only marks whether the first entry was handled. JSON key order decides which
                // sub-category starts selected.
                if (i == 0) {
                    h.setSelected(true);
                    JSONObject jsonObject_subcategories = new JSONObject();
                    finalsubCatId = subcategoryid;
                    subcategoryidlist.add(subcategoryid);
                    jsonObject_subcategories.put("value", subcategoryid);
                    jsonObject_subcategories.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObject_subcategories);  //   1st value
                    itemselectedsubcategory.add(jsonArraysubcategory);
                    i = 1;
                }

                listArray.add(h);
            }

            subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
            searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();
                    // The lists are rebuilt from the current selection. The last selected item
                    // sets subcat, which the search uses, and CommonUtils.event_subcategory_id
                    // points at the new id list.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String subcategoryName = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObject_subcategories = new JSONObject();
                                jsonObject_subcategories.put("value", items.get(i).getId());
                                jsonObject_subcategories.put("display", subcategoryName);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject_subcategories);  //   1st value
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd = String.valueOf(items.get(i).getId());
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

    /**
     * Fetches every sub-category and stores the response's data object in CommonUtils.subcatJson,
     * then fills the category spinner. catLoad must run after this store, because it calls
     * subcatLoad for the first category. A failed request only logs, and the spinners stay empty.
     */
    public void loadsubcategory() {
        String subcatsviewurl = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", subcatsviewurl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, subcatsviewurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject json = new JSONObject(response);
                                CommonUtils.subcatJson = json.getJSONObject("data");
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(subcatsviewurl);
    }

    /**
     * Only builds and queues the category request. Volley runs it on its own threads and delivers
     * the response on the main thread, where the spinners are filled.
     */
    private class LoadcategoryTaskk extends
            AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            String catviewurl = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", catviewurl);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, catviewurl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    JSONObject object = new JSONObject(response);

                                    final JSONArray catJsonArray = object.getJSONArray("data");
                                    // The categories are cached in CommonUtils. The sub-categories
                                    // are fetched only when CommonUtils.subcatJson is still null,
                                    // so later searches reuse them.
                                    CommonUtils.catJsonArray = catJsonArray;

                                    if (CommonUtils.subcatJson != null) {
                                        catLoad();
                                    } else {
                                        loadsubcategory();
                                    }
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
                    }
            ) {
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
            // No cache and one 30-second attempt, as for the list requests.
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(catviewurl);
            return null;
        }

    }

    /**
     * Supplies place suggestions to the location field. resultList is replaced on each filter
     * pass; getItem assumes it is non-null, which holds once getCount has reported items.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // Before the first results, or after a failed lookup, the adapter reports no rows.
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
                        filterResults.count = newList != null ? newList.size() : 0;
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
}
