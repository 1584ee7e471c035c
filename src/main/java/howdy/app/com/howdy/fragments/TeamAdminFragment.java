/*
 * Shows the signed-in user's admin teams in a paged list and lets the user narrow them through a
 * search dialog. loadevents builds one request URL, sends it through the shared Volley queue, and
 * its response handler turns each row into an EventsObject through eventDatas. Those rows are
 * appended to groupObjectArray and handed to mAdapter. The URL is either the plain admin-team list
 * or, in search mode, a JSON filter picked by a chain of branches over keyword, category,
 * subcategory, expertise and coordinates. onResume, swipe-to-refresh, the scroll listener, the
 * dialog's close button and the error handler all call loadevents, and the keygroup field decides
 * whether scroll paging repeats the search or pages the plain list. The search dialog fills its
 * category spinner through loadSpinnerData and its subcategory spinner through getsubcategory,
 * stores the chosen ids in static fields, and geocodes any typed location on a background thread
 * before sending the search.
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

import androidx.annotation.NonNull;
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

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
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
 * Most search criteria live in static fields, so every instance of this fragment shares them and
 * they keep their values when the fragment is rebuilt. The instance fields hold the views, the row
 * list and the paging flags that loadevents and its callbacks read and write.
 */
public class TeamAdminFragment extends Fragment {
    /**
     * Created in onViewCreated and replaced with a fresh adapter only when a search's first page
     * comes back empty. Otherwise it stays the same object and receives new rows through update.
     */
    public GroupListAdapter mAdapter;
    public RecyclerView recyclerView;
    TextView textView_titl,textView_desc;
    LinearLayout loadmoreProgress;
    EventsObject eventsObject;
    ProgressDialog dialog;
    RelativeLayout rly_default_create_txt;
    /**
     * CategoryName backs the category spinner. Subcategory holds the names from the latest
     * subcategory fetch, and Subcategorychoose is the subcategory spinner's list: a prompt entry
     * followed by those names.
     */
    ArrayList<String> CategoryName, Subcategory, Subcategorychoose, finalSubcategory;
    TextView textView_default_msg;
    ImageView imgLogo;
    ImageView plusIcon;
    TextView txt_create_event;
    /**
     * Holds the last URL that loadevents built. When a search matches none of the branches in
     * loadevents, this keeps its previous value and that URL is requested again.
     */
    String group_list_data_url;
    public String categoryadded, subcategoryadded;
    LinearLayout linearlayoutsearch;
    Spinner spinnercat, spinnersubcat;
    private Context contexT;
    /**
     * Stops repeated scroll events from starting overlapping page loads. It is cleared after a
     * response with a "data" array has been handled, or after an error.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set on each response with a "data" array: true when it holds fewer than 20 rows, which keeps
     * scroll paging off until a later load returns a full page.
     */
    private boolean isLoadMoreCompleted = false;
    /**
     * Search state shared through static fields. keywordsearch and passexpertise come from the
     * search dialog. latForVol and longForVol come from geocoding and are set to empty strings
     * when the search icon is tapped. category and subcategory are passed unchanged to every
     * plain-list load.
     */
    public static String keywordsearch, category, subcategory, subcat, passexpertise, latForVol, longForVol, strlocation, locationsearch;
    /**
     * categoryiddata is set from the chosen category's id. subcategoryid1 ends up as the id of the
     * last row of the latest subcategory fetch, and the search button then overwrites it with
     * subcat.
     */
    public static String categoryiddata, subcategoryid1;
    /**
     * loadSpinnerData sets this to the id of the last category row. The category listener splits
     * it at commas, so it must already be set when a category is picked, or that call throws
     * NullPointerException.
     */
    String categoryid;
    LinearLayout group;
    int maxCount;
    String[] Expertise;
    ShimmerFrameLayout shimmerFrameLayout;
    String max;
    /**
     * Starts at 0, and the search button sets it to 1; nothing in this class sets it back. It
     * decides which arguments the scroll listener repeats and whether an empty first page shows
     * the no-records dialog.
     */
    public int keygroup;
    String expertise, spinnersubcatadded, spinnercategoryadded, spinnerexpertiseadded, categry;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * setclickgroup records which mode the last scroll-triggered load used. totalcal holds the
     * last skip value that was parsed as a number.
     */
    int setclickgroup, totalcal;
    String subcategoryidd;
    /**
     * Rows shown by the list. Several callers replace this with a new list before reloading.
     * eventDatas appends to whichever list the field holds when the response arrives, and update
     * then hands that list to the adapter.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    /**
     * Latest category and subcategory rows from the server. The spinner listeners use them to map
     * a chosen display name back to its id.
     */
    JSONArray jsonArray_categories, jsonArray_subcategories;
    /**
     * Becomes true after the first error response, so the error handler retries a first-page load
     * at most once in the life of this fragment instance.
     */
    boolean first = false;

    /**
     * Inflates the list layout, wires the create button to the free or paid choice dialog, and
     * creates the spinner lists. The recycler itself is set up in onViewCreated, after the view
     * exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        recyclerView = view.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });
        // These lists are created once per view. The spinner code later clears and refills the
        // same objects rather than replacing them.
        CategoryName = new ArrayList<String>();
        Subcategory = new ArrayList<String>();
        Subcategorychoose = new ArrayList<String>();
        finalSubcategory = new ArrayList<String>();
        return view;
    }

    /**
     * Applies the theme, attaches the adapter, and registers scroll paging and swipe refresh. No
     * load starts here; the first request comes from onResume, which the fragment lifecycle runs
     * after this method.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contexT = getActivity();
        group = (LinearLayout) view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        // The shimmer placeholder stays on until the first response arrives; onResponse then stops
        // and hides it.
        shimmerFrameLayout.startShimmer();
        imgLogo=view.findViewById(R.id.imgLogo);
        textView_titl=view.findViewById(R.id.textView_titl);
        textView_desc=view.findViewById(R.id.textView_desc);
        plusIcon=view.findViewById(R.id.plusIcon);
        // A stored background of "0" turns the text and logo black and the create button white on
        // black. Any other value keeps the layout's own colours.
        String background=LoginSessionManagement.getBackground(getContext());
        if(background.equals("0"))
        {
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));
        }
        // The adapter is given the list object that exists now. Later loads replace
        // groupObjectArray, so update must be called again to point the adapter at the new list.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Loads the next page once scrolling stops near the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                final int totalItemCount = linearLayoutManager.getItemCount();
                int visibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Both counts come from the attached adapter. totalItemCount becomes the skip for
                // the next page.
                int totalitemcount = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 20 rows shown, stopping a scroll at position 17 or later starts a load
                    // with skip "20". The two flags stop a second scroll from firing while that
                    // request is in flight, or after a short page.
                    if (visibleItemPosition >= totalitemcount - 3 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        String skip = String.valueOf(totalItemCount);
                        // In search mode, paging repeats the dialog's criteria with keyGroup 1 and
                        // passes subcat as the subcategory. In any other mode, the plain
                        // admin-team list is paged with keyGroup 0.
                        if (keygroup == 1) {
                            setclickgroup = 1;
                            loadevents(skip, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1);
                        } else {
                            setclickgroup = 0;
                            loadevents(skip, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
                        }
                    }
                }
            }
        });
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // A refresh reloads the plain list from skip 0 with keyGroup 0 into a new empty row list,
        // so the next response does not append to the old rows.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            groupObjectArray = new ArrayList<>();
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posted to the view's message queue, so the indicator is cleared after the view is
        // attached and any pending refresh state has been set.
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Picks a URL and then issues one GET whose callbacks update the list. skip is the number of
     * rows already shown, as a string, and "0" means a first page. keyGroup 0 requests the plain
     * admin-team list; keyGroup 1 builds a JSON filter from the arguments plus the static subcat
     * and categoryiddata. The parameters shadow fields of the same names, so inside this method
     * category, subcategory, keywordsearch and expertise mean the arguments.
     */
    public void loadevents(String skip, String keywordsearch, String category, String subcategory, String expertise, String latForVol,
                           String longForVol, int keyGroup) {
        // Each search branch below sets group_list_data_url to the admin-groups URL and appends
        // the filter text after "&filter=". Branches that use a location also add latitude and
        // longitude. Most filters restrict is_group, group_type and is_deleted and ask for user,
        // category, sub_category and attachment records to be included.
        if (keyGroup == 1) {
            // The keyword's like pattern, quoted as a JSON string and URL-encoded, as every filter
            // below takes it.
            String titleLike = CommonUtils.likeFilter(keywordsearch);
            // A skip other than "0" means a scroll-triggered page of an earlier search. Only
            // category-based filters are built in this block, and the category-only filters use
            // the given skip with a limit of 20.
            if (!skip.equalsIgnoreCase("0")) {
                // Integer.parseInt throws NumberFormatException for a non-numeric skip. Callers
                // pass either "0" or an item count.
                totalcal = Integer.parseInt(skip);
                // Callers pass the literal string "null" as subcategory when none is chosen, and
                // "0" as expertise when none is chosen. A real null subcategory, as the scroll
                // listener passes, is read like "null"; a real null expertise throws
                // NullPointerException.
                if (category != null && (subcategory == null || subcategory.equalsIgnoreCase("null")) && expertise.equalsIgnoreCase("0")) {
                    // Category paging with coordinates also filters by the static subcat and sends
                    // the coordinates as separate query parameters.
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != "11" && subcat != null) {
                        String groupsearchcat = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                        group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupsearchcat.toString();
                        Log.e("gslatlongaddress", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != null) {
                        String groupsearchcateg = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"" + skip + "\",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                        group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchcateg.toString();
                        Log.e("groupsearchcategoryUrl", group_list_data_url);
                    }
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != null
                        && ("".equalsIgnoreCase(keywordsearch) && ("0").equalsIgnoreCase(expertise))) {
                    String groupsearchcateg = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"" + skip + "\",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchcateg.toString();
                    Log.e("groupsearchcategoryUrl", group_list_data_url);
                }
            } else if (category != null && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
                // Keyword, expertise level, category and subcategory with coordinates. This filter
                // sends level and skip as JSON numbers, and it also includes user_profiles and
                // user_avatar.
                String groupsearchkeycatsubcatlatpas = "{\"where\":{\"title\":{\"like\":" + titleLike + "},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1,\"group_type\":2,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\",\"4\":\"user_profiles\",\"5\":\"user_avatar\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupsearchkeycatsubcatlatpas.toString();
                Log.e("latcatsubcatkeycat", group_list_data_url);
            } else if (!"0".equalsIgnoreCase(expertise) && !"".equalsIgnoreCase(keywordsearch) && category != null) {
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && category != null) {
                    String groupsearchkeycat = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory + "\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupsearchkeycat.toString();
                    Log.e("groupschlatpasexpercatt", group_list_data_url);
                } else if (!"".equalsIgnoreCase(keywordsearch) && category != "11" && expertise.equalsIgnoreCase("0") && subcat != null && (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0"))) {
                    String groupkeychcatsubcatt = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory + "\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupkeychcatsubcatt.toString();
                    Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise != "0" && category != null) {
                    String groupsearchpasexpercat = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchpasexpercat.toString();
                    Log.e("groupsearchpasexpertcat", group_list_data_url);
                }
            } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11" && subcat != null) {
                    // Unlike the neighbouring filters, this one matches group_type 3 rather than
                    // 2.
                    String grouchlatlatkeycatsub = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grouchlatlatkeycatsub.toString();
                    Log.e("grouchlatlatkeycatsub", group_list_data_url);
                } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11") {
                    String grouchlatlatkeycat = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grouchlatlatkeycat.toString();
                    Log.e("grouchlatlatkeycat", group_list_data_url);
                } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                    String grouchlatlatkey = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grouchlatlatkey.toString();
                    Log.e("grouchlatlatkey", group_list_data_url);
                } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null)) {
                    if (keywordsearch != null && category != "11" && subcat != null) {
                        String groupkeychcatsubcat = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                        group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupkeychcatsubcat.toString();
                        Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != "11" && subcat != null) {
                        String groupsearchcatsubcat = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                        group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchcatsubcat.toString();
                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }
                } else {
                    // Keyword-only filter, built when no located or category branch above applies.
                    // Like the first-page filter at the top of this chain, it sends skip as a
                    // number and adds the profile and avatar includes.
                    String groupUrlkeywordonly = "{\"where\":{\"title\":{\"like\":" + titleLike + "},\"is_group\":1,\"group_type\":2,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\",\"4\":\"user_profiles\",\"5\":\"user_avatar\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupUrlkeywordonly.toString();
                    Log.e("groupUrlkeywordonly", group_list_data_url);
                }
            } else if (expertise.equalsIgnoreCase("0") && (!"".equalsIgnoreCase(keywordsearch) && category != "11")) {
                if (latForVol!= null && longForVol!= null && latForVol != "0" && longForVol != "0" && expertise == "0" && keywordsearch != null&& category != null) {
                    String groupschlatkeycat = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupschlatkeycat.toString();
                    Log.e("groupschlatkeycat", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && category != null) {
                    String groukeycatt = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groukeycatt.toString();
                    Log.e("groukeycatt", group_list_data_url);
                }
            } else if (category != null && subcategory.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0")) {
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != "11" && subcat != null) {
                    String groupsearchcat = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupsearchcat.toString();
                    Log.e("gslatlongaddress", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != null) {
                    // Limit 30 with the given skip. A full page of 30 leaves paging on, and the
                    // next scroll then sends the row count, for example "30", into the paging
                    // block above.
                    String groupsearchcateg = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"" + skip + "\",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchcateg.toString();
                    Log.e("groupsearchcategoryUrl", group_list_data_url);
                }
            } else if (category != null && !subcategory.equalsIgnoreCase("null") && subcategory != null && !categoryiddata.equalsIgnoreCase("11") && !"27015".equalsIgnoreCase(subcategoryid1) && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != null) {
                    String grouchlatcatsubcat = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + grouchlatcatsubcat.toString();
                    Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != null) {
                    String groupsearchcatsubcatt = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"category_id\":\"" + category + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchcatsubcatt.toString();
                    Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                }
            } else if (!expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                    String groupsearchlatpas = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupsearchlatpas.toString();
                    Log.e("groupsearchlatpas", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {
                    String groupsearchpas = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchpas.toString();
                    Log.e("groupsearchpas", group_list_data_url);
                }
            } else if (!expertise.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch)) {
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {
                    String groupsearchlatpasexpert = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"title\":{\"like\":" + titleLike + "},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupsearchlatpasexpert.toString();
                    Log.e("groupsearchlatpasexpert", group_list_data_url);
                } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {
                    String groupsearchpasexpert = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"title\":{\"like\":" + titleLike + "},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchpasexpert.toString();
                    Log.e("groupsearchpasexpert", group_list_data_url);
                }
            } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || category == null || !"".equalsIgnoreCase(keywordsearch)
                    || !("0").equalsIgnoreCase(expertise))) {
                if (latForVol != null && longForVol != null && keywordsearch.equalsIgnoreCase("") && expertise.equalsIgnoreCase("0")) {
                    Log.e("entering lat only", "entering pass exper");
                    String groupsearchlatonlys = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + groupsearchlatonlys.toString();
                    Log.e("gslatonlys", group_list_data_url);
                }
            } else {
                String groupsearchcateg = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"" + skip + "\",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"2\"}}";
                group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + groupsearchcateg.toString();
                Log.e("groupsearchcategoryUrl", group_list_data_url);
            }
        } else if (keyGroup == 0) {
            group_list_data_url = HowdyUtils.myAdminteam(LoginSessionManagement.getAccessToken(contexT));
            if (!skip.equalsIgnoreCase("0")) {
                group_list_data_url = HowdyUtils.myAdminteam_pagination(LoginSessionManagement.getAccessToken(contexT), skip);
            }
            Log.e("myEventsListUrl", group_list_data_url);
        }
        // The callbacks capture skip, which decides how an empty page is shown and where totalcal
        // starts.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Every response, successful or not, ends the shimmer, the refresh spinner and the
                // load-more indicator.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                Log.e("myEvents OnResponse", response);
                // A body that starts with "<HTML>" is treated as a non-JSON page and reported with
                // the connectivity toast. The startsWith test is case-sensitive.
                if (response != null && !response.startsWith("<HTML>")) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        // In search mode an empty first page empties the list, attaches a fresh
                        // adapter and shows a no-records dialog. An empty later page keeps the
                        // rows already shown.
                        if (jsonObj.getJSONArray("data").length() == 0) {
                            if (keygroup == 1 && skip.equalsIgnoreCase("0")) {
                                groupObjectArray.clear();
                                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);
                                AlertDialog noResultsDialog = new AlertDialog.Builder(contexT).create();
                                noResultsDialog.setTitle(contexT.getString(R.string.searchresult));
                                noResultsDialog.setMessage(contexT.getString(R.string.Norecordsfound));
                                noResultsDialog.setButton(AlertDialog.BUTTON_NEUTRAL,
                                        contexT.getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                CommonUtils.hideKeyPad(contexT);
                                                dialog.dismiss();
                                            }
                                        });
                                noResultsDialog.show();
                            }
                        }
                        if (jsonObj.has("data")) {
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            // totalcal is refreshed from skip on every response that contains a
                            // data array.
                            totalcal = Integer.parseInt(skip);
                            // For example, a page of 20 rows leaves paging on, while a page of 7
                            // rows sets this flag and stops scroll loads until a later reload
                            // returns a full page.
                            isLoadMoreCompleted = jsonArray.length() < 20;
                            // The empty-state panel appears only for an empty first page, and its
                            // texts and theme tint are set each time it is shown. The stored theme
                            // colour must be a decimal integer string, because parseInt reads it.
                            if (skip.equalsIgnoreCase("0") && jsonArray.length() == 0) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText("Create a Free or Paid team");
                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity())+" Team");
                                textView_desc.setText("No Team Found");
                                textView_default_msg.setText(contexT.getResources().getString(R.string.creatteamcontent));
                            }
                            if (jsonArray.length() > 0) {
                                rly_default_create_txt.setVisibility(View.GONE);
                                // Copies the current size of the shared unread map into the shared
                                // counter each time rows arrive.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each row is appended in server order. A row that fails to
                                    // parse is dropped inside eventDatas without stopping this
                                    // loop.
                                    eventDatas(jsonArray.getJSONObject(i));
                                }
                                // update passes the adapter the current list object. This matters
                                // because callers may have replaced groupObjectArray since the
                                // adapter was created.
                                mAdapter.update(groupObjectArray);
                                mAdapter.notifyDataSetChanged();
                                if (keygroup == 1) {
                                    CommonUtils.hideKeyPad(contexT);
                                }
                            }
                            isLoadMoreRunning = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body or an HTML page leaves the list unchanged and only shows the
                    // short connectivity toast.
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed first-page load is retried once per fragment instance, and only when
                // the device reports a connection. The retry is always a plain-list load (keyGroup
                // 0) using the static category and subcategory and the instance expertise,
                // whichever mode failed.
                if (error != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;
                if (skip.equals("0")) {
                    if (first == false) {
                        NetworkCheck networkCheck = new NetworkCheck(getActivity());
                        boolean wifi = networkCheck.isConnectingToInternet();
                        if (wifi) {
                            loadevents("0", keywordsearch, TeamAdminFragment.category, TeamAdminFragment.subcategory, TeamAdminFragment.this.expertise, latForVol, longForVol, 0);
                        }
                    }
                }
                first = true;
            }
        });
        // Any cached copy of this URL is dropped and caching is turned off, so each load reaches
        // the network. The retry policy allows a 30-second timeout and no retries.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(group_list_data_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Maps one team row to a new EventsObject and appends it to groupObjectArray. min_age is
     * stored through setEvent_month, max_age through setEvent_time, the gender label through
     * setAdmin, the category name through setAddress and the subcategory name through
     * setDescription. If a required key is missing, getString throws, the catch-all below runs,
     * and the row is not added.
     */
    public void eventDatas(JSONObject jsonObject) {
        try {
            // eventsObject is a field reassigned for each row; only the list keeps references to
            // the earlier rows.
            eventsObject = new EventsObject();
            String id = jsonObject.getString("id");
            Log.e("id", id);
            String title = jsonObject.getString("title");
            Log.e("title", title);
            String paid = jsonObject.getString("is_paid_group");
            Log.e("is_paid", paid);
            String event_date = jsonObject.getString("created");
            Log.e("is_paid", paid);
            // category and sub_category must be JSON objects. A null or missing one throws, and
            // the row is dropped by the catch below.
            String category = jsonObject.getJSONObject("category").getString("display_name");
            Log.e("category", category);
            String sub_category = jsonObject.getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category", sub_category);
            String minAge = jsonObject.getString("min_age");
            Log.e("min_age", minAge);
            String maxAge = jsonObject.getString("max_age");
            Log.e("min_age", maxAge);
            // optInt gives 0 when gender_id is JSON null or not a number, which is shown as Both
            // below.
            int genderId = jsonObject.optInt("gender_id", 0);
            Log.e("min_age", maxAge);
            String groupsImageUrl = jsonObject.getString("group_image_url");
            String group_type = jsonObject.getString("group_type");
            String user_id_group = jsonObject.getString("user_id");
            Log.e("user_idgroups", user_id_group);
            if (String.valueOf(genderId).equalsIgnoreCase("null")) {
                Log.e("null", "null");
                eventsObject.setAdmin("Both");
            } else if (genderId == 1) {
                eventsObject.setAdmin("Male");
            } else if (genderId == 2) {
                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");
            }

            String vicountdi = jsonObject.getString("views_count_display");

            // getString returns "null" for a JSON null, so an age bound of null shows as Any.
            if (minAge.equalsIgnoreCase("null")) {
                eventsObject.setEvent_month("Any");
            } else {
                eventsObject.setEvent_month(minAge);
            }
            if (maxAge.equalsIgnoreCase("null")) {
                eventsObject.setEvent_time("Any");
            } else {
                eventsObject.setEvent_time(maxAge);
            }
            // An empty display name for category or subcategory shows as Any.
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
            eventsObject.setIs_paid(paid);
            eventsObject.setEvent_date(event_date);
            eventsObject.setImage_url(groupsImageUrl);
            // setMail_icon gets the fixed value "0" for every row built here.
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(user_id_group);
            eventsObject.setviews_count(vicountdi);
            groupObjectArray.add(eventsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each resume reloads the plain list from skip 0 into a new empty row list, so coming back
     * from the team creation screen shows fresh rows. keyGroup 0 is passed even when keygroup is
     * 1.
     */
    @Override
    public void onResume() {
        groupObjectArray = new ArrayList<>();
        loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible", "ClassAdinFragment ");
        super.onAttachFragment(childFragment);
    }

    /**
     * Offers free or paid team creation. Both choices open AddGroupEventActivity with the same
     * extras except free_group, which is "free group" or "paid group". With setCancelable(false),
     * the back key does not dismiss the dialog; only its buttons do.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Team_Type_to_create)).setCancelable(
                false).setPositiveButton(R.string.free,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "team_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.paid,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "team_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();
                    }

                }).setNeutralButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The pager calls this as the page is shown or hidden. When the page is shown after a search,
     * the list reloads as the plain team list. The shared search icon is hidden either way, but
     * its click handler is replaced so it opens this page's search dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (keygroup == 1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<>();
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
            }
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Coordinates are set to empty strings so a location geocoded earlier does not
                    // carry into the new search. loadSpinnerData's response fills spinnercat,
                    // which groupsearchlayout assigns straight after on the same thread.
                    latForVol="";
                    longForVol="";
                    loadSpinnerData();
                    groupsearchlayout();
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows the search dialog. The spinner listeners turn each choice into the static
     * fields passexpertise, categoryiddata and subcat. The search button reads those fields plus
     * the keyword and location text to pick a loadevents call, while the close button reloads the
     * plain list instead.
     */
    public void groupsearchlayout() {
        final AlertDialog searchDialog = new AlertDialog.Builder(contexT).create();
        // Position 0 is the prompt and positions 1 to 6 are the levels. The selected position
        // becomes passexpertise, so choosing Expert sends "3".
        ArrayList expertiseNames = new ArrayList();
        expertiseNames.add("Choose Expertise");
        expertiseNames.add("Beginner");
        expertiseNames.add("Intermediate");
        expertiseNames.add("Expert");
        expertiseNames.add("Enthusiast/Fan");
        expertiseNames.add("Professional");
        expertiseNames.add("Coach/Teacher");
        LayoutInflater inflaters1 = LayoutInflater.from(contexT);
        final View pincodeView = inflaters1.inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = pincodeView.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = pincodeView.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchh = pincodeView.findViewById(R.id.keywordsearchh);
        final EditText locationsearchh = pincodeView.findViewById(R.id.locationsearchh);
        final EditText organization = pincodeView.findViewById(R.id.organization);
        spinnercat = pincodeView.findViewById(R.id.Spinnercategory);
        spinnersubcat = pincodeView.findViewById(R.id.SpinnerSubcategory);
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) pincodeView.findViewById(R.id.location_addressatv);
        Button close = (Button) pincodeView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideKeyPad(contexT);
                linearlayoutsearch.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(true);
                // The progress dialog is dismissed after 50 ms, whether or not the request has
                // finished by then.
                final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 50);
                searchDialog.dismiss();
            }
        });
        // Location suggestions come from autocomplete(), which the adapter's filter runs on its
        // worker thread as the user types.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        final Spinner spinner = (Spinner) pincodeView.findViewById(R.id.SpinnerExpertise);
        ArrayAdapter adapter = new ArrayAdapter(contexT, android.R.layout.simple_spinner_item, expertiseNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerexpertiseadded = adapterView.getItemAtPosition(i).toString();
                Log.e("spinnerdata", spinnerexpertiseadded);
                // passexpertise is set to the selected position once the selected name matches an
                // entry. matches treats each entry as a regular expression, and none of these
                // names contain metacharacters. Picking the prompt gives "0", which loadevents
                // reads as no expertise.
                for (int k = 0; k < expertiseNames.size(); k++) {
                    if (spinnerexpertiseadded.matches((String) expertiseNames.get(k))) {
                        passexpertise = String.valueOf(adapterView.getItemIdAtPosition(i));
                        Log.e("expertise", passexpertise);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        ArrayAdapter<String> category_adapter = new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item);
        category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnercat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the chosen name in jsonArray_categories. On a match it stores the id in
                // categoryiddata, clears the old subcategory choices and starts a subcategory
                // fetch for that id.
                categoryadded = spinnercat.getItemAtPosition(spinnercat.getSelectedItemPosition()).toString();
                Log.e("jadfh", CategoryName.get(position));
                try {
                    for (int i = 0; i < jsonArray_categories.length(); i++) {
                        JSONObject categoryObject = jsonArray_categories.getJSONObject(i);
                        String categry = (categoryObject.getString("name"));
                        if (categoryadded.equals(categry)) {
                            categoryiddata = categoryObject.getString("id");
                            String categary = categoryid.split(",")[0];
                            String displayname_category = categoryObject.getString("name");
                            Log.e("category", categry);
                            Log.e("spinnercategoryidd", categoryiddata);
                            Subcategorychoose.clear();
                            getsubcategory(categoryiddata);
                            break;
                        } else {
                            ((BaseAdapter) spinnercat.getAdapter()).notifyDataSetChanged();
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnersubcat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                subcategoryadded = spinnersubcat.getItemAtPosition(spinnersubcat.getSelectedItemPosition()).toString();

                Log.e("subcategory", subcategoryadded);
                try {
                    // Choosing the prompt entry clears subcat, so no subcategory is sent.
                    if (subcategoryadded.equalsIgnoreCase("Choose Subcategory")) {
                        subcat = null;
                        return;
                    }
                    for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                        JSONObject subcategoryObject = jsonArray_subcategories.getJSONObject(i);
                        String subcategry = (subcategoryObject.getString("name"));
                        if (subcategoryadded.equals(subcategry)) {
                            // The two Any entries also clear subcat; any other matched name stores
                            // its id in subcat.
                            if (subcategoryadded.equalsIgnoreCase("Any -All- Does Not Matter")) {
                                subcat = null;
                                Log.e("null for any allsubcat", "null for any all");
                            } else if (subcategoryadded.equalsIgnoreCase("Any")) {
                                subcat = null;
                                Log.e("null for any allsubcat", "null for any all");
                            } else {
                                subcategoryidd = subcategoryObject.getString("id");
                                String displayname_subcategory = subcategoryObject.getString("name");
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
                // Reached only when the name matched no subcategory row or parsing failed. The
                // selection goes back to the prompt, whose own selection event then clears subcat.
                spinnersubcat.setSelection(0);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnersubcat.setAdapter(null);

            }
        });
        // Switches on search mode and reads the dialog. With location text, the request is sent
        // only after geocoding finishes. Without it, coordinates "0" and "0" are passed, which
        // loadevents reads as no location. In both cases the dialog closes at once.
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keygroup = 1;
                passexpertise = passexpertise;
                Log.e("passexpertise", passexpertise);
                categoryiddata = categoryiddata;
                Log.e("categorydatainclusion", String.valueOf(categoryiddata));
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();
                linearlayoutsearch.setVisibility(View.GONE);
                // A new empty list, so search results do not append to the rows shown before. The
                // adapter only sees this list once a response with rows calls update.
                groupObjectArray = new ArrayList<>();
                groupObjectArray.clear();
                keywordsearch = keywordsearchh.getText().toString();
                Log.e("keywordsear", keywordsearch);
                if (!strlocation.equals("")) {
                    strlocation = location_addressatv.getText().toString().trim();
                    Log.e("strlocation", strlocation);
                    if (strlocation != null && !"".equals(strlocation)) {
                        final String locationText = location_addressatv.getText().toString();
                        final Handler mainHandler = new Handler();
                        new Thread(() -> {
                            // The Geocoder is asked for at most one result, away from the main
                            // thread. An empty result or an IOException sends no request, and the
                            // dialog still closes below.
                            List found = null;
                            try {
                                found = new Geocoder(contexT).getFromLocationName(locationText, 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            final List addressList = found;
                            if (addressList == null) {
                                return;
                            }
                            // Posted back through mainHandler, which the click created on the main
                            // thread, so the fields, the session writes and loadevents all run
                            // there.
                            mainHandler.post(() -> {
                            if (!addressList.isEmpty()) {
                                latForVol = String.valueOf(((Address) addressList.get(0)).getLatitude());
                                longForVol = String.valueOf(((Address) addressList.get(0)).getLongitude());
                                Log.e("Lat", latForVol);
                                Log.e("Long", longForVol);
                                Log.e("Location", location_addressatv.getText().toString());
                                // The geocoded coordinates are also saved to the login session,
                                // each followed by a debug print of the session.
                                LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                LoginSessionManagement.printOtpSessionData(contexT);
                                LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                LoginSessionManagement.printOtpSessionData(contexT);
                                // The first matching case decides which criteria are passed. Every
                                // call in this chain sends keyGroup 1 with the geocoded
                                // coordinates.
                                if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
                                    Log.e("enterlatccatkey,cat", "entecatlat,cat");
                                    loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1);
                                } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                    Log.e("enterlatcat,cat", "entecatlat,cat");
                                    loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1);
                                } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null && subcat != null) {
                                    Log.e("entering,keycatlatsub", "entering  keycatlat");
                                    loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1);
                                } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) {
                                    Log.e("entering,keycatlat", "entering  keycatlat");
                                    loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1);
                                } else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {
                                    Log.e("entering pass,keycat", "entering pass keycat");
                                    loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1);
                                } else if (categoryiddata != null && !categoryiddata.equalsIgnoreCase("11") && !"27015".equalsIgnoreCase(subcategoryid1) && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                                    Log.e("enterlatsub,cat", "entersub,cat");
                                    loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1);
                                } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                    loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1);
                                    Log.e("enterexpertise", "enterexpertise");
                                } else if (!"".equalsIgnoreCase(keywordsearch) && passexpertise != "0" && latForVol != null && longForVol != null) {
                                    Log.e("entering pass,key", "entering pass expert");
                                    loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1);
                                } else if (strlocation != null) {
                                    Log.e("entering lat only", "entering pass expert");
                                    loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1);
                                }
                            }
                            });
                        }).start();
                    }
                } else if (!"0".equalsIgnoreCase(passexpertise) && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") &&subcat==null) {
                    Log.e("entering pass,keycat", "entering pass keycat");
                    loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1);
                }
                else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && "0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch)) {
                    Log.e("entercat,cat", "entecat,cat");
                    loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, "0", "0", 1);
                }
                else if (categoryiddata != null && !categoryiddata.equalsIgnoreCase("11") && !"27015".equalsIgnoreCase(subcategoryid1) && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                    Log.e("entersub,cat", "entersub,cat");
                    loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1);
                } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("")) {
                    loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, "0", "0", 1);
                    Log.e("enterexpertise", "enterexpertise");
                }
                else if (keywordsearch != null && categoryiddata != "11" && subcat != null && passexpertise.equalsIgnoreCase("0")) {
                    Log.e("entering catsubcat,key", "entering pass expert");
                    loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1);
                } else if (categoryiddata != null && subcat == null&&  passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                    // Category id "11" is passed with an empty keyword and "null" as subcategory.
                    // Any other category sends its own id the same way.
                    if(categoryiddata.equalsIgnoreCase("11")){
                        Log.e("entercat,cat", "entecat,cat");
                        loadevents("0", "", "11", "null", passexpertise, "0", "0", 1);
                    }
                    else {
                        Log.e("entercat,cat", "entecat,cat");
                        loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0", 1);
                    }
                }
                else if (keywordsearch != null && !passexpertise.equalsIgnoreCase("0")) {
                    Log.e("entering pass,key", "entering pass expert");
                    loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1);
                } else if (keywordsearch != null) {
                    Log.e("keywordsearch", keywordsearch);
                    loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1);
                }
                searchDialog.dismiss();

            }
        });

        searchDialog.setView(pincodeView);
        searchDialog.show();
    }


    /**
     * Fetches the category rows and keeps them in jsonArray_categories for id lookup. It then
     * fills the category spinner with their names, in server order. The request gets a 30-second
     * timeout and one retry.
     */
    private void loadSpinnerData() {
        String category_url = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(contexT));
        Log.e("category url", category_url);
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, category_url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("response", response);
                            jsonArray_categories = jsonObject.getJSONArray("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            CategoryName.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject categoryObject = jsonArray.getJSONObject(i);

                                String namecategory = categoryObject.getString("name");
                                // Overwritten for each row, so categoryid ends as the last row's
                                // id.
                                categoryid = categoryObject.getString("id");
                                Log.e("category", namecategory);

                                CategoryName.add(namecategory);
                            }
                            spinnercat.setAdapter(new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, CategoryName));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30 * 1000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Fetches the subcategories of one category and rebuilds the subcategory spinner as the prompt
     * entry followed by the names. Subcategory is cleared here, and the category listener clears
     * Subcategorychoose before calling, so both lists start empty for each fetch.
     */
    private void getsubcategory(String categoryiddata) {
        Subcategory.clear();
        String url = HowdyUtils.Get_Sub_Cat(categoryiddata, LoginSessionManagement.getAccessToken(contexT));
        Log.e("phooo", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                jsonArray_subcategories = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                                    JSONObject subcategoryObject = jsonArray_subcategories.getJSONObject(i);
                                    String namesubcategory = subcategoryObject.getString("name");
                                    subcategoryid1 = subcategoryObject.getString("id");
                                    Subcategory.add(namesubcategory);
                                }
                                Subcategorychoose.add("Choose Subcategory");
                                // addAll at index 1 places the names after the prompt entry; for
                                // names A and B the spinner shows Choose Subcategory, A, B.
                                Subcategorychoose.addAll(1, Subcategory);
                                Log.e("subcat", String.valueOf(Subcategorychoose));
                                spinnersubcat.setAdapter(new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, Subcategorychoose));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            // No parameters are sent with this request.
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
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
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        queue.getCache().remove(url);
    }

    /**
     * Suggestion adapter for the location field. Its filter fetches predictions and publishes them
     * into resultList, which getCount and getItem read in place of the ArrayAdapter's own items.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {

        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // Zero until the first filter result arrives, and again whenever a lookup fails.
            return resultList == null ? 0 : resultList.size();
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
                    // performFiltering runs on the filter's worker thread, so the blocking network
                    // call in autocomplete does not hold up the main thread.
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        if (newList != null) {
                            filterResults.values = newList;
                            filterResults.count = newList.size();
                        }
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // A null constraint keeps the previous list. Otherwise the list becomes the
                    // new results, or null when the lookup failed, which getCount reads as zero.
                    if (constraint != null) {
                        resultList = (ArrayList) results.values;
                    }
                    // With at least one result the dropdown is refreshed; with none the data set
                    // is marked invalid.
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
     * Blocking lookup of place predictions for the typed text, returning their description
     * strings. It returns null on a URL or I/O failure, and also when the body has no predictions
     * array. If a single prediction fails to parse, it returns the descriptions read before that
     * one.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place");
            sb.append("/autocomplete");
            sb.append("/json");
            // The input is URL-encoded as UTF-8, so spaces and commas in an address are sent as
            // escapes.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // The reader uses the platform default charset and reads the body in 1024-char chunks
            // until the end of the stream.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            // Load the results into a StringBuilder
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
            // The connection is closed whether or not reading succeeded, and parsing then works
            // from the text already buffered.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
            // Extract the Place descriptions from the results
            resultList = new ArrayList<>(predsJsonArray.length());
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
