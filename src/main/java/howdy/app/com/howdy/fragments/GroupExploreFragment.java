/*
 * Shows groups either as a category grid or as a list, narrowed by an inline filter (membership or
 * group, category, online or physical, age, location, subcategories) or by a search dialog
 * (keyword, category, subcategory, expertise, location). Both paths end in loadevents, which
 * concatenates a filter JSON, sends it with Volley and passes each returned record through
 * eventDatas into groupObjectArray and the adapter. Operation 0 reads strcrd, ispaidgrp, subcatid,
 * is_online and catLoadKey, while operation 1 reads keyset and the static search values. Scrolling
 * pages through loaditer after a dialog search and through explore loads otherwise. Spinner data
 * come from CommonUtils caches that are filled on demand.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
import howdy.app.com.howdy.adapters.SubCategoriesAdapter;
import howdy.app.com.howdy.adapters.SubCategoriesModel;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofCategory;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.net.URLEncoder;
import org.json.JSONException;
import android.app.AlertDialog;
import android.content.DialogInterface;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import android.annotation.SuppressLint;
import android.location.Address;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.widget.Button;
import com.google.android.material.snackbar.Snackbar;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import java.io.IOException;
import android.text.Editable;
import android.text.TextWatcher;
import howdy.app.com.howdy.Retrofit.Api;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import com.android.volley.AuthFailureError;
import com.bumptech.glide.Glide;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Screen for browsing groups. It offers find, create and my-groups entry points, and keeps search
 * filter state partly in instance fields and partly in public statics that other classes can read.
 *
 * Shows the group explore screen. The stored group filter decides whether it opens on a category
 * list or straight on the group list. The stored background setting ("0", "1" or "2") picks text
 * and icon colours, and "1" is the only one that uses white. The list pages in as the user scrolls
 * near its end.
 *
 * Lists groups for the explore and search screens. Each call builds a LoopBack-style filter JSON
 * by string concatenation, fetches it with Volley, and appends the results to groupObjectArray.
 *
 * Holds the group search dialog and the filter values it collects. The filters are static, so they
 * are shared by every instance and persist in the process between searches.
 *
 * Group explore screen with a filter flow: online or physical, age, gender, location and
 * subcategory. The filter handlers set the fields below and load the matching list with
 * loadevents.
 */
public class GroupExploreFragment extends Fragment {

    /**
     * Set to the host activity in onViewCreated. onCreateView runs before that, so in onCreateView
     * only the click handlers can rely on it, because they fire later. Most colour and resource
     * lookups in the handlers and responses go through this field rather than getContext().
     */
    private Context contexT;
    public RecyclerView recyclerView;
    /**
     * Replaced by a fresh instance each time the list is shown again, and every setAdapter call in
     * this class follows its own new instance. eventDatas feeds the current groupObjectArray into
     * whichever instance this field holds at the moment a record is parsed, so the attached
     * adapter and this field can differ only until the next parsed record.
     */
    public GroupListAdapterNew mAdapter;
    /**
     * Rebuilt as a new list before most loads, so the adapter may still hold an older list.
     * eventDatas bridges the two by calling mAdapter.update with this field after every record it
     * adds. Response handlers append to whatever list the field points to when the response
     * arrives, not to the list that existed when the request was sent.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    /**
     * Backs Category_ListAdapter. getEventCategory replaces it with a new list before each fetch.
     * The hidden checkbox in getView writes each bean's checked flag back into this list by
     * position.
     */
    List<BeanListofCategory> beanListofCategoryList_Array = new ArrayList<BeanListofCategory>();
    TextView resetfilters;
    ImageView findImg;
    JSONArray categoryid_list;
    ImageView findImg1;
    public String[] jsoncategorydataid;
    /**
     * The scroll listener sets it to 0 before a plain explore load. onViewCreated stops the
     * refresh spinner only when it is 1.
     */
    int setclickgroup;
    GridView recyclerView1;
    RecyclerView recyclerViewsub;
    ArrayList<String> CategoryName;
    RelativeLayout rly_cate;
    /**
     * Started from groupsearchlayout only when CommonUtils.catJsonArray is still null. Its
     * response stores the categories in that cache and then fills the search dialog's spinners.
     */
    LoadcategoryTaskk loadcategoryTask;
    /**
     * No-results panel. Shown when a first page comes back empty, hidden by every reset and by
     * loadcategory, and shown again by the subcategory Back button while lastPageSize is 0.
     */
    RelativeLayout nores;
    int backpress = 0;
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    /**
     * Container for the page 3 controls (age, gender, online or physical). location() shows it,
     * and every path that loads the result list hides it again.
     */
    public LinearLayout linearsub;
    int lastPageSize = 0;
    /**
     * Entry to the subcategory chooser. It becomes visible only on the result list after an inline
     * filter load, where its handler sets page 2 and calls loadcategory for the category in
     * strcrd.
     */
    TextView subcat_filter;
    /**
     * Holds the subcategory search box and list. loadcategory shows it when the subcategories
     * arrive; loads and the Back button hide it.
     */
    RelativeLayout search_sub_rlt;
    /**
     * catLoad and subcatLoad collect the ids of the preselected and the user-picked categories and
     * subcategories here. The spinner selection listeners replace each list with a new one on
     * every change, so after a selection the lists hold only the current choice.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<String> expertiselist = new ArrayList<>();
    /**
     * These statics belong to the class, not the view, so they keep their values after the view is
     * destroyed and are shared by every instance.
     *
     * These are static, so they are shared by every instance and outlive a recreated fragment.
     * Every load here passes them straight to loadevents.
     *
     * The statics are shared by all instances. The error retry reads category and subcategory from
     * here, not from the call's parameters.
     *
     * Static, so these values are shared by every instance of this fragment. They are passed
     * unchanged into each loadevents call below.
     *
     * Static, so the last chosen subcategory id stays readable after this fragment is gone.
     */
    public static String subcategory, category, subcategoryid1, subcat;
    String subcategoryidd;
    public static String passexpertise;
    /**
     * Each selected entry is wrapped as a one-element JSONArray holding a {value, display} object.
     * For categories value is the name and display the id; for subcategories it is the other way
     * round.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    public String subcategry, datafil, datafiltering, subcategoryadded, categoryadded;
    String categry;
    /**
     * Category id used by the search loads. catLoad sets it to the preselected category and its
     * spinner listener to the last selected one. The search icon and the find button reset it to
     * an empty string before opening the dialog, and many search branches insert it unquoted after
     * "category_id":, so it must hold a number when those branches run.
     */
    public static String categoryiddata;

    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    /**
     * filter_key of the current category. subcatLoad uses it as the key into
     * CommonUtils.subcatJson to find that category's subcategories, and the category listener
     * overwrites it with the last selected entry's key.
     */
    String subCatfilterKey = "";
    BeanListofCategory beanListofCategory_Obj;
    /**
     * Category id as a string, or empty for none. It comes from the "catLoad" argument and from
     * the explore adapter's callback, and it feeds both categoryFilter and the first-page variants
     * in loadevents. An empty value means no category clause from this source.
     */
    String catLoadKey = "";
    EditText editTextSearch;
    /**
     * Last key, 1 to 4, reported by the explore adapter's callback; the same callback chooses
     * catLoadKey from it.
     */
    public static int selectkey;
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    AutoCompleteTextView location_addressatvevent;
    ImageView imgLogo;
    TextView txt_create_event;
    TextView txt_create_event1;
    ImageView plusIcon;
    TextView textView_default_msg;
    TextView textView_titl;


    /**
     * exploreall and groupmsgs act as a two-way tab: the explore handler gives exploreall the
     * theme fill and puts the grey curved border and black text on groupmsgs.
     */
    TextView textView_desc, exploreall;
    RelativeLayout rly_default_create_txt, rly_list_grp;


    private GoogleMap googleMap;
    /**
     * Coordinates as decimal strings from the first Geocoder match, or empty after a reset. The
     * search dialog passes "0", "0" instead when no location is typed, and the inline online
     * choice clears both to empty before loading.
     */
    public static String latForVol, longForVol;
    /**
     * Copied from CommonUtils.CURRENT_LAT and CURRENT_LONG in onCreateView and read only to centre
     * the map and place its marker.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    SupportMapFragment mapFragment;
    String data;
    LatLng current;
    Marker currentMarker;
    String add_event_address;
    ArrayList<String> array_room_id;
    /**
     * The URL loadevents will request. Operation 1 resets it to null before choosing a branch, and
     * a null value makes loadevents return without sending anything.
     */
    String group_list_data_url;
    String categoryid;
    FloatingActionButton fbtn, fbtn2;
    EventsObject eventsObject;
    public String skipdata;
    /**
     * Category id chosen in the category grid, as a string. The operation 0 filters insert it as
     * it is after "category_id":, so it must be a JSON value such as 6; loadcategory also sends it
     * to fetch that category's subcategories. Every reset handler sets it back to empty.
     */
    String strcrd;
    TextView online, physical, choose, myTxtV, groupgrp, membershipgrp, groupmsgs;
    TextView age_does_not, age_choose, gen_does_not, gen_choose;
    RadioButton submale, subfemale, submixed;
    String[] items;
    RadioGroup ly_out_gen;
    EditText agesub;
    /**
     * Trimmed keyword from the search dialog. The find button and the search icon reset it to
     * empty before the dialog opens, and the dialog refuses to search while it stays empty.
     */
    public static String keywordsearch;
    TextView fbtn_next, back;
    ImageView back_img;
    ArrayAdapter<String> adapter1;
    public static String locationsearch;
    public static String strlocation;


    /**
     * subcat_id holds the raw string form of the subcategory adapter's selection list. ispaidgrp
     * is "1" for membership, "0" for plain groups, and empty or null before a choice; the category
     * grid refuses a tap until it is set, because the page 3 loads insert it into the filter.
     */
    String subcat_id, ispaidgrp;

    /**
     * Comma-joined, quoted subcategory ids built by fbtn from the subcategory adapter's selection,
     * for example the ids 5 and 7 become the string "5,7" with its quotes. In operation 0, null
     * picks the filter variant without sub_category_id, except the catLoadKey variants, which
     * write it out as a literal null.
     */
    String subcatid;
    String expertise;
    /**
     * Spinners in the search dialog. They are bound again each time groupsearchlayout inflates the
     * dialog, so catLoad and subcatLoad fill the most recent dialog's spinners.
     */
    SingleSpinnerSearch searchMultiplecategory;
    SingleSpinnerSearch searchMultiSpinnersubcat;
    SingleSpinnerSearch searchMultiSpinnerexpertise;

    /**
     * Id of the last category picked in the search dialog's category spinner, as a string.
     */
    public static String slectedcategorydata;

    /**
     * autocomplete builds its URL from literal strings equal to PLACES_API_BASE, TYPE_AUTOCOMPLETE
     * and OUT_JSON, so changing these constants does not change the URL it requests.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String URL = "";
    ArrayList<String> Categorychoose;
    ArrayList<String> Subcategorychoose;

    /**
     * Subcategory list from the last loadcategory response. filter() walks it, so it must already
     * hold that response before typing in the subcategory search box calls filter.
     */
    List<SubCategoriesModel.Datum> dob;
    SubCategoriesModel model;
    /**
     * Shows the subcategories after loadcategory. Its getArrayList() gives the ids the user
     * ticked, which fbtn turns into subcatid; filter() hands it narrowed lists as the user types.
     */
    public SubCategoriesAdapter sadapter;

    /**
     * The scroll listener requests another page only while this is false, and sets it true when a
     * request starts.
     *
     * isLoadMoreRunning is cleared after a page whose "data" parsed, or after an error.
     * isLoadMoreCompleted is set when a page returns fewer than 10 items, and cleared by a full one.
     */
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    boolean first = false;
    /**
     * Stays 0 in this class, so the explore tab handler clears the list and reloads the first page
     * on every click.
     */
    int exploreclick = 0;

    String str_location_addressatv;
    TextView findTxt, createTxt;
    ImageView createTxtImg, myTxtVImg;
    TextView badge_text_view, badge_text_Count;

    RelativeLayout inviteLayout, topLayout;
    AppBarLayout id_appbar;
    /**
     * Footer spinner shown while a later page loads. Every response, every error and the early
     * return for a null URL hide it again.
     */
    LinearLayout loadmoreProgress, linearlayoutsearch;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Placeholder animation started in onViewCreated; a successful response stops it and hides it.
     */
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Progress dialog of loadcategory, dismissed on both its response and its failure;
     * getEventCategory uses its own local dialog instead.
     */
    ProgressDialog dialog;
    Geocoder geoCoder;
    GPSTracker gps;

    LinearLayout group;
    /**
     * Scratch values of catLoad and subcatLoad: the category object being read and the one-element
     * arrays built for each selected entry.
     */
    JSONObject categoryObject;
    JSONArray jsonArray_categories, jsonArray_subcategories, jsonArraycategory, jsonArraysubcategory;
    Spinner spinnercat, spinnersubcat;
    /**
     * subloc is the address typed into the location field, read when fbtn2 or fbtn is pressed and
     * geocoded into latForVol and longForVol. age mirrors the age field through its text watcher.
     */
    String subloc, age, gen_name, gender_id;
    String[] Expertise;
    CardView card1, card2, card3, card4, card5, card6, card7, card8, card9;
    TextView cat1, cat2, cat3, cat4, cat5, cat6, cat7, cat8, cat9;
    public String subcategoryid;
    /**
     * select_CatName is the name of the last tapped grid category; loadcategory passes it to
     * SubCategoriesAdapter.
     */
    String spinnercategoryadded;
    String spinnersubcatadded;
    String spinnerexpertiseadded;
    String select_CatName;
    String userid;
    KeyPairBoolData h, hh, hhh;
    /**
     * keyset records which search combination last ran (1 to 17) so loaditer can repeat that call
     * for the next page. keygroup is 1 after a dialog search and 0 after any operation 0 load, and
     * it decides how the scroll listener pages.
     */
    public int keyset, shimmerclick, keygroup;
    /**
     * When is_online is 1, the explore filters add latitude/longitude to the query and
     * is_location_specific 1 to "where".
     *
     * Set to 0 by the online button and 1 by the physical button.
     */
    int is_online;
    int maxCount;
    int numberOfEqualElements;
    ArrayList<String> Subcategory;
    ArrayList<String> finalSubcategory;
    /**
     * Last preselected or picked category id and subcategory id, written by catLoad and subcatLoad
     * and their selection listeners.
     */
    public String finalcatId, finalsubCatId;
    String grpType = "1";
    private String mImageUrl = "";
    String subAdminArea = "";
    String subLocality = "";
    String postalCode = "";
    String locality = "";
    String countryName = "";
    /**
     * Set by the inline gender buttons: "2" for submale and for gen_choose, "1" for subfemale, and
     * empty for submixed or after any reset.
     */
    String gender = "0";
    /**
     * Which step of the inline filter is showing: 1 at start and after a reset, 2 while choosing
     * subcategories, 3 after a category tap. It decides where fbtn_next forwards, to fbtn2 on page
     * 3 in location() and to fbtn on page 2 in loadcategory. The find button gets its listener
     * only while page is 1 when the view is created.
     */
    int page = 1;
    /**
     * 1 after the user taps age_choose, 0 after age_does_not or a successful fbtn2 submit. While
     * it is 1, online and fbtn2 refuse to continue until the age field holds text.
     */
    int str_age = 0;
    /**
     * This single drawable instance is handed to four views in the reset handler, so any change to
     * it would show on all of them at once.
     *
     * This one GradientDrawable instance is set as the background of several views, so a change to
     * it shows on every view still using it.
     *
     * One drawable instance used as a background by four views in the reset handlers.
     */
    GradientDrawable shape = new GradientDrawable();

    /**
     * Inflates the layout, binds the views, applies the theme tint to the top buttons and wires
     * the reset, create, find, invite and my-groups handlers. The rest of the setup, including the
     * first list load, happens in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_recycler_layouts, container, false);
        try {
            // getArguments() returns null when the fragment was created without a bundle; the
            // resulting exception is caught and catLoadKey keeps its empty default, which means no
            // category clause from the arguments.
            catLoadKey = getArguments().getString("catLoad", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
        // The activity's floating buttons are static fields of MainActivity; this screen hides all
        // three each time its view is created.
        MainActivity.fabLayout.setVisibility(View.INVISIBLE);
        MainActivity.fabImage.setVisibility(View.INVISIBLE);
        MainActivity.fab.setVisibility(View.INVISIBLE);
        id_appbar = (AppBarLayout) rootView.findViewById(R.id.id_appbar);
        id_appbar.setVisibility(View.VISIBLE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);
        recyclerView1 = (GridView) rootView.findViewById(R.id.recyclerviewstatus1);
        rly_cate = (RelativeLayout) rootView.findViewById(R.id.rly_cate);
        recyclerViewsub = (RecyclerView) rootView.findViewById(R.id.recyclerviewsubcat);
        editTextSearch = (EditText) rootView.findViewById(R.id.subsearching);
        nores = (RelativeLayout) rootView.findViewById(R.id.noresponerlt);
        agesub = (EditText) rootView.findViewById(R.id.agesub);
        cat1 = (TextView) rootView.findViewById(R.id.txt1);
        cat2 = (TextView) rootView.findViewById(R.id.txt2);
        cat3 = (TextView) rootView.findViewById(R.id.txt3);
        cat4 = (TextView) rootView.findViewById(R.id.txt4);
        cat5 = (TextView) rootView.findViewById(R.id.txt5);
        cat6 = (TextView) rootView.findViewById(R.id.txt6);
        cat7 = (TextView) rootView.findViewById(R.id.txt7);
        cat8 = (TextView) rootView.findViewById(R.id.txt8);
        cat9 = (TextView) rootView.findViewById(R.id.txt9);
        card1 = (CardView) rootView.findViewById(R.id.card1);
        card2 = (CardView) rootView.findViewById(R.id.card2);
        card3 = (CardView) rootView.findViewById(R.id.card3);
        card4 = (CardView) rootView.findViewById(R.id.card4);
        card5 = (CardView) rootView.findViewById(R.id.card5);
        card6 = (CardView) rootView.findViewById(R.id.card6);
        card7 = (CardView) rootView.findViewById(R.id.card7);
        card8 = (CardView) rootView.findViewById(R.id.card8);
        card9 = (CardView) rootView.findViewById(R.id.card9);
        online = (TextView) rootView.findViewById(R.id.subonline);
        physical = (TextView) rootView.findViewById(R.id.subloc);
        choose = (TextView) rootView.findViewById(R.id.chooselocation);
        fbtn = (FloatingActionButton) rootView.findViewById(R.id.floatingActionButton);
        fbtn2 = (FloatingActionButton) rootView.findViewById(R.id.floatingActionButton1);
        search_sub_rlt = (RelativeLayout) rootView.findViewById(R.id.search_sub_rlt);
        linearsub = (LinearLayout) rootView.findViewById(R.id.linearsub);
        rly_list_grp = (RelativeLayout) rootView.findViewById(R.id.new_list);
        subcat_filter = (TextView) rootView.findViewById(R.id.subcat_filter);
        items = new String[]{"choose", "male", "female", "mixed"};


        membershipgrp = (TextView) rootView.findViewById(R.id.membershipgrp);
        groupgrp = (TextView) rootView.findViewById(R.id.groupgrp);
        exploreall = (TextView) rootView.findViewById(R.id.exploresub);
        groupmsgs = (TextView) rootView.findViewById(R.id.text_message);
        findImg1 = (ImageView) rootView.findViewById(R.id.findImg1);
        age_does_not = (TextView) rootView.findViewById(R.id.age_does_not);
        gen_does_not = (TextView) rootView.findViewById(R.id.gen_does_not);
        gen_choose = (TextView) rootView.findViewById(R.id.gen_choose);
        age_choose = (TextView) rootView.findViewById(R.id.age_choose);
        submale = (RadioButton) rootView.findViewById(R.id.submale);
        subfemale = (RadioButton) rootView.findViewById(R.id.subfemale);
        submixed = (RadioButton) rootView.findViewById(R.id.mixed);
        ly_out_gen = (RadioGroup) rootView.findViewById(R.id.ly_out_gen);
        fbtn_next = (TextView) rootView.findViewById(R.id.fbtn_next);
        back = (TextView) rootView.findViewById(R.id.back);
        back_img = (ImageView) rootView.findViewById(R.id.back_img);
        location_addressatvevent = (AutoCompleteTextView) rootView.findViewById(R.id.location_addressatvsubevent);
        latitude = CommonUtils.CURRENT_LAT;
        longitude = CommonUtils.CURRENT_LONG;
        findTxt = (TextView) rootView.findViewById(R.id.findTxt);
        findTxt.setText(getString(R.string.findgroups));
        createTxt = (TextView) rootView.findViewById(R.id.createTxt);
        createTxt.setText(getString(R.string.Create_Group));
        myTxtV = (TextView) rootView.findViewById(R.id.myTxtV);
        myTxtV.setText(getString(R.string.My_Groups));
        myTxtVImg = (ImageView) rootView.findViewById(R.id.myTxtVImg);
        resetfilters = (TextView) rootView.findViewById(R.id.resetfilters);
        findImg = (ImageView) rootView.findViewById(R.id.findImg);
        badge_text_view = (TextView) rootView.findViewById(R.id.badge_text_view);
        badge_text_Count = (TextView) rootView.findViewById(R.id.badge_text_Count);
        inviteLayout = (RelativeLayout) rootView.findViewById(R.id.inviteLayout);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);

        // The theme colour is stored as a decimal integer string and parsed on every use, here and
        // in the handlers; a value that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        createTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        findTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        myTxtV.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        subcat_filter.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        back.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));


        txt_create_event1 = (TextView) rootView.findViewById(R.id.txt_create_event1);

        // The reset button, the subcategory button and its icon start hidden; they appear only on
        // the result list after an inline filter load.
        subcat_filter.setVisibility(View.GONE);
        findImg1.setVisibility(View.GONE);
        resetfilters.setVisibility(View.GONE);



        // Clears every search filter and shows the default group view again.
        txt_create_event1.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {


                // Clearing strcrd, ispaidgrp and subcatid returns the next operation 0 load to
                // fewer clauses; with no partner id, categoryPaidFilter drops the category and
                // paid clauses once the first two are empty. ispaidgrp empty also makes the
                // category grid refuse taps until membership or group is chosen again.
                strcrd = "";


                subcat_id = "";
                ispaidgrp = "";
                subloc = "";
                age = "";
                gender = "";

                subcatid = null;

                // The result list hides and the find, create and my-groups buttons come back,
                // while rly_list_grp shows the category area again. Unlike the reset buttons in
                // location() and loadcategory, this handler leaves page as it is.
                recyclerView.setVisibility(View.GONE);
                findTxt.setVisibility(View.VISIBLE);
                createTxt.setVisibility(View.VISIBLE);
                createTxtImg.setVisibility(View.VISIBLE);
                myTxtV.setVisibility(View.VISIBLE);
                myTxtVImg.setVisibility(View.VISIBLE);
                findImg.setVisibility(View.VISIBLE);
                resetfilters.setVisibility(View.GONE);
                subcat_filter.setVisibility(View.GONE);
                findImg1.setVisibility(View.GONE);
                rly_list_grp.setVisibility(View.VISIBLE);


                nores.setVisibility(View.GONE);

                // Each later background call replaces the earlier one, so online and physical end
                // with the grey curved border and black text, while age_does_not and gen_does_not
                // end with a solid theme-colour fill and white text as the selected default.
                online.setBackgroundDrawable(shape);
                physical.setBackgroundDrawable(shape);
                gen_does_not.setBackground(shape);
                age_does_not.setBackground(shape);

                online.setTextColor(contexT.getResources().getColor(R.color.black));
                physical.setTextColor(contexT.getResources().getColor(R.color.black));
                online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                // The age, subcategory search and location fields are emptied so the next filter
                // pass starts blank.
                agesub.setText("");
                editTextSearch.setText("");
                location_addressatvevent.setText("");


            }
        });


        // Create goes through txt_create_event's handler, set in onViewCreated before any tap can
        // happen, which asks about batches first and then whether the group is free or paid.
        createTxt.setOnClickListener(v -> txt_create_event.performClick());

        // page is 1 on a new instance, so the find button is wired here. Its handler matches the
        // search icon's handler in setUserVisibleHint: reset the static search values, then open
        // the dialog.
        if (page == 1) {

            findTxt.setOnClickListener(v -> {
                // Clearing the static search values before the dialog opens keeps a new search
                // from reusing the location, keyword, category, subcategory or expertise of the
                // last one; passexpertise "0" is the Any level.
                latForVol = "";
                longForVol = "";
                keyset = 0;
                keywordsearch = "";
                categoryiddata = "";
                subcat = "";
                passexpertise = "0";
                groupsearchlayout();
            });
        }

        // Opens FragmentActivity with the int extra "key" set to 2; the my-groups button below
        // does the same with 12.
        inviteLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 2);
            startActivity(intent);
        });

        myTxtV.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 12);
            startActivity(intent);

        });


        return rootView;
    }

    /**
     * Finishes setup once the view exists: assigns contexT, styles the filter buttons, chooses
     * between the category grid and a direct list load, attaches the map when GPS is on, and
     * registers the explore, scroll, refresh and create handlers. The first list request goes out
     * before the swipe layout is looked up further down; its response arrives asynchronously,
     * after the rest of this method has run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contexT = getActivity();
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();
        group = (LinearLayout) view.findViewById(R.id.group);
        // The list container stays invisible and the shimmer placeholder runs until a successful
        // response stops it.
        group.setVisibility(View.INVISIBLE);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();
        // The shared shape is a rectangle with a 3 px stroke in the theme colour and a 15 px
        // corner radius.
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        shape.setCornerRadius(15);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewsub.setLayoutManager(manager);
        fbtn.setVisibility(View.INVISIBLE);
        fbtn2.setVisibility(View.INVISIBLE);
        // Each view ends with whichever background call comes last: the grey curved border for
        // membershipgrp, groupgrp, online, physical, gen_choose and age_choose, and a solid theme
        // colour for the does_not buttons, exploreall, groupmsgs and fbtn_next.
        membershipgrp.setBackgroundDrawable(shape);
        groupgrp.setBackgroundDrawable(shape);
        online.setBackgroundDrawable(shape);
        physical.setBackgroundDrawable(shape);
        gen_does_not.setBackground(shape);
        age_does_not.setBackground(shape);

        age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
        gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));

        gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
        age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
        gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
        gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
        exploreall.setTextColor(contexT.getResources().getColor(R.color.black));
        exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        groupmsgs.setTextColor(contexT.getResources().getColor(R.color.black));
        groupmsgs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
        groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
        online.setTextColor(contexT.getResources().getColor(R.color.black));
        physical.setTextColor(contexT.getResources().getColor(R.color.black));
        membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
        groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
        online.setBackgroundResource(R.drawable.linear_border_grey_curved);
        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
        fbtn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        resetfilters.setBackgroundDrawable(shape);
        // resetfilters keeps the shared shape and gets a theme-colour tint on top of it.
        resetfilters.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

        // Threshold 1 starts suggestions after the first typed character. Each suggestion round
        // calls autocomplete, a blocking network request, on the filter's worker thread.
        location_addressatvevent.setThreshold(1);
        location_addressatvevent.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        Log.e("groupFilter", LoginSessionManagement.groupFilter(getContext()));

        // groupFilter "1" opens on the category grid and leaves any list load to a later category
        // tap or explore click; any other value skips the grid and loads the unfiltered first
        // explore page at once.
        if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
            recyclerView.setVisibility(View.INVISIBLE);
            rly_list_grp.setVisibility(View.VISIBLE);

            getEventCategory();

        } else {

            rly_list_grp.setVisibility(View.GONE);
            linearsub.setVisibility(View.GONE);
            rly_cate.setVisibility(View.GONE);
            search_sub_rlt.setVisibility(View.GONE);
            // The adapter captures the current list, then the field gets a fresh one; eventDatas
            // later hands that fresh list to the adapter through update.
            mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
            groupObjectArray = new ArrayList<>();
            recyclerView.setVisibility(View.VISIBLE);
            // Offset "0" with operation 0 is a first-page explore load. Operation 0 does not read
            // keyword, category, subcategory or expertise; it builds the filter from strcrd,
            // ispaidgrp, subcatid, is_online and catLoadKey.
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }

        // Marks membership as chosen ("1") and highlights it, while groupgrp goes back to the grey
        // border. The text colour follows the stored background setting, white only for "1"; for a
        // stored value outside "0", "1" and "2", neither colour nor fill is set, so membershipgrp
        // keeps the shared shape.
        membershipgrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ispaidgrp = String.valueOf(1);
                membershipgrp.setBackgroundDrawable(shape);
                groupgrp.setBackgroundDrawable(shape);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    membershipgrp.setTextColor(getResources().getColor(R.color.black));
                    membershipgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    membershipgrp.setTextColor(getResources().getColor(R.color.white));
                    membershipgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    membershipgrp.setTextColor(getResources().getColor(R.color.black));
                    membershipgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }
                groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            }
        });
        // Mirror of the membership handler: ispaidgrp becomes "0" and the highlight moves to
        // groupgrp.
        groupgrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ispaidgrp = String.valueOf(0);
                membershipgrp.setBackgroundDrawable(shape);
                groupgrp.setBackgroundDrawable(shape);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    groupgrp.setTextColor(getResources().getColor(R.color.black));
                    groupgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    groupgrp.setTextColor(getResources().getColor(R.color.white));
                    groupgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    groupgrp.setTextColor(getResources().getColor(R.color.black));
                    groupgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }
                membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                membershipgrp.setTextColor(getResources().getColor(R.color.black));
            }
        });


        // These views are looked up here, after onCreateView; the onCreateView handlers that use
        // them, such as the create button and the reset link, only run on a tap, after this point.
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        createTxtImg = view.findViewById(R.id.createTxtImg);
        // The create prompt stays invisible here, and both the empty and the non-empty first-page
        // responses keep it invisible.
        rly_default_create_txt.setVisibility(View.INVISIBLE);
        imgLogo = view.findViewById(R.id.imgLogo);
        textView_titl = view.findViewById(R.id.textView_titl);
        textView_desc = view.findViewById(R.id.textView_desc);
        plusIcon = view.findViewById(R.id.plusIcon);

        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        new GPSTracker(getContext());
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The map is set up only when the GPS provider is enabled; otherwise the map, camera and
        // marker stay unset.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // Any exception while looking up the map is swallowed, so the rest
            // of the view setup still runs.
            try {
                current = new LatLng(latitude, longitude);
                // The map fragment is looked up in the activity's fragment manager, not in this
                // fragment's child manager.
                mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                // getMapAsync runs the callback on the main thread once the map is ready. The
                // camera jumps to zoom 8 on the stored coordinates and then animates to zoom 13
                // over 2000 ms; the draggable marker takes its title from the location field's
                // text at that moment.
                mapFragment.getMapAsync(map -> {
                googleMap = map;
                googleMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(current, 8));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);

                currentMarker = googleMap.addMarker(new MarkerOptions()
                        .position(current)
                        .title(location_addressatvevent.getText().toString().trim())
                        .draggable(true));
                });
            } catch (Exception e) {

            }
        }
        // Setting the adapter again replaces the one set earlier with a new instance.
        location_addressatvevent.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));


        // Every background value except "1" forces black text and icons on the shared controls;
        // the chain below then colours the top row and applies white where the value is "1".
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {

            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.white));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.black));
            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.black));
            groupmsgs.setTextColor(contexT.getResources().getColor(R.color.black));
            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));

            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.black));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        }

        // Per-background colouring of the top row and the filter controls. Only "1" uses white,
        // for the top buttons and their icons as well as exploreall, groupmsgs, fbtn_next,
        // resetfilters, subcat_filter and back; a value outside "0", "1" and "2" keeps the black
        // set by the block above.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {

            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.black));
            groupmsgs.setTextColor(contexT.getResources().getColor(R.color.black));
            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));
            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.black));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.black));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {

            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.white));
            groupmsgs.setTextColor(contexT.getResources().getColor(R.color.white));
            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));
            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.white));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.white));
            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.white));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.white));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {

            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.black));
            groupmsgs.setTextColor(contexT.getResources().getColor(R.color.black));
            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));
            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.black));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.black));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
        if (setclickgroup == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
        }


        // Switches to the full explore list: highlights exploreall over groupmsgs, hides the
        // category area, builds a new adapter whose callback loads a category shortcut, reloads
        // the first page and attaches a fresh layout manager.
        exploreall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exploreall.setBackgroundDrawable(shape);
                groupmsgs.setBackgroundDrawable(shape);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    exploreall.setTextColor(getResources().getColor(R.color.black));
                    exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    exploreall.setTextColor(getResources().getColor(R.color.white));
                    exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    exploreall.setTextColor(getResources().getColor(R.color.black));
                    exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }
                groupmsgs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                groupmsgs.setTextColor(getResources().getColor(R.color.black));

                rly_list_grp.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.GONE);
                mAdapter = new GroupListAdapterNew(groupObjectArray, getActivity(), new GroupListAdapterNew.ListAdapterListener() {

                    @Override
                    public void onClickAtOKButton(int position, int key) {
                        Toast.makeText(getActivity(), "Loading...", Toast.LENGTH_SHORT).show();
                        if (key == 1) {
                            selectkey = 1;
                            catLoadKey = "27045";

                        } else if (key == 2) {
                            selectkey = 2;
                            catLoadKey = "11";
                        } else if (key == 3) {
                            selectkey = 3;
                            catLoadKey = "27028";
                        } else if (key == 4) {
                            selectkey = 4;

                            catLoadKey = "";
                        }
                        // Clearing first empties the list the adapter may still hold, so stale
                        // rows disappear; the fresh list then collects the new page.
                        groupObjectArray.clear();
                        groupObjectArray = new ArrayList<>();
                        loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                        MainActivity.searchIcon.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(true);

                    }
                });
                if (exploreclick == 0) {
                    groupObjectArray.clear();
                    groupObjectArray = new ArrayList<>();
                    loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                    MainActivity.searchIcon.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(true);

                }
                // A fresh layout manager starts at position 0, so the reloaded list shows from the
                // top.
                mLayoutManager = new LinearLayoutManager(contexT);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                recyclerView.setVisibility(View.VISIBLE);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs the paging check only when scrolling stops. total is the row count and end
                // is three rows before the end. Example: with 10 rows and last visible index 7,
                // end is 7, so the next page is requested with offset "10". The running flag
                // allows one request at a time, and the completed flag stops paging after a short
                // page.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int total = linearLayoutManager.getItemCount();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                // Starts loading more when the last visible item is 3 away from the end
                int end = recyclerView.getAdapter().getItemCount() - 3;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (last >= end && !isLoadMoreRunning && !isLoadMoreCompleted) {

                        isLoadMoreRunning = true;
                        loadmoreProgress.setVisibility(View.VISIBLE);
                        String offset = String.valueOf(total);
                        // keygroup 1 means the rows came from the search dialog, so loaditer
                        // repeats that search with the new offset; otherwise the next explore page
                        // loads with operation 0.
                        if (keygroup == 1) {
                            loaditer(offset);

                        } else {
                            setclickgroup = 0;

                            loadevents(offset, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, keyset);
                        }


                    }
                }

            }

        });


        recyclerView.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

        // Pull-to-refresh reloads the first explore page with operation 0, which also sets
        // keygroup to 0, so a refresh leaves dialog search results and returns to the explore
        // filters.
        mSwipeRefreshLayout.setOnRefreshListener(()->{
            groupObjectArray = new ArrayList<>();
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);

        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
        // Posted so it runs after layout, leaving the refresh spinner off until a load turns it
        // on.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));


        // The create prompt opens the batches question first; createBatchesDialog then leads to
        // the free or paid question in dialog.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createBatchesDialog();

            }
        });
        // The list is replaced again at the end of setup; the first response, which arrives later,
        // appends to this list and passes it to the adapter.
        groupObjectArray = new ArrayList<>();
    }

    /**
     * Builds one request URL and sends it. totalItemCount is the skip offset as a string, "0" for
     * a first page. Operation 1 comes from the search dialog and loaditer; it picks a filter from
     * keyword, expertise, category and coordinates, with keyboard (the caller's keyset) breaking
     * ties, and asks for 20 rows. Operation 0 comes from the explore paths and asks for 10 rows;
     * other values fall through to Groups_List_Explore.
     */
    public void loadevents(final String totalItemCount, final String keywordsearch, final String category, final String subcategory, final String expertise, final String latForVol, final String longForVol, int operation, final int keyboard) {

        // category part passed to the HowdyUtils url builders
        String categoryFilter;
        if (!catLoadKey.equals("")) {
            // Example: catLoadKey "11" gives "category_id":11, with a trailing comma so a builder
            // can put the next key straight after it.
            categoryFilter = "\"category_id\":" + catLoadKey + ",";
        } else {
            categoryFilter = "";
        }

        userid = LoginSessionManagement.getDomain_userID(contexT);

        if (operation == 1) {
            group_list_data_url = null;

            try {
                // The branches below are tested top to bottom and the first match wins, so a
                // narrower combination must stay above a broader one. If no branch matches,
                // group_list_data_url stays null and no request is sent. newstrng has no
                // trailing comma, so it must stay the last key
                // inside "where", right after "is_deleted":0,.
                String newstrng = "\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + "," + "\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
                // lat,cat,subcat,expert,keyword
                if (category != null && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null && keyboard == 16) {
                    // A non-zero partner id adds the OR clause on user_id and partner_id to
                    // "where"; most filters below come in these two variants.
                    if (CommonUtils.partner_id != 0) {
                        // The keyword passes through jsonText, so quotes and backslashes in it are
                        // escaped inside the "like" string. sub_category_id comes from the static
                        // subcat, not from the subcategory parameter.
                        data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                    } else {
                        data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    }
                    // The coordinates travel as separate query parameters; only the filter JSON is
                    // URL-encoded, as UTF-8.
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                    Log.e("latcatsubcatkeycat", group_list_data_url);
                } else if (!"0".equalsIgnoreCase(expertise) && (!"".equalsIgnoreCase(keywordsearch) && category != null)) {
                    // keyword, expertise and category
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && category != null && keyboard == 10) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupschlatpasexpercatt", group_list_data_url);
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || expertise == "0" || category == null || keyboard != 6)) {
                        //keyword and category and subcategory
                        if (keywordsearch != null && category != "11" && expertise.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keyboard == 7) {
                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            } else {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                        }
                    } else {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupsearchpasexpertcat", group_list_data_url);
                    }
                } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {
                    // keyword without expertise
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11" && subcat != null) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkeycatsub", group_list_data_url);
                    } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11" && keyset == 13) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkeycat", group_list_data_url);
                    } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                        //keywordsearch
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";


                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkey", group_list_data_url);
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null)) {
                        if (keywordsearch != null && category != "11" && subcat != null) {
                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                            } else {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                        } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != "11" && subcat != null && keyboard == 7)) {
                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            } else {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                        }
                    } else {
                        //only keyword
                        if (CommonUtils.partner_id != 0) {
                            // Keyword only: the title match plus the fixed conditions (is_group,
                            // group_type, privacy_id not 3, is_active, is_deleted), with no
                            // coordinates.
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"}," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"}," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupUrlkeywordonly", group_list_data_url);
                    }
                } else if ("".equalsIgnoreCase(keywordsearch) && "0".equalsIgnoreCase(expertise) && latForVol.equalsIgnoreCase("0") && longForVol.equalsIgnoreCase("0") && category != null && subcat != null && keyboard == 5) {
                    // category and subcategory only
                    if (CommonUtils.partner_id != 0) {
                        data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    } else {
                        data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    }
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                    Log.e("grouhcatsubcatUrlonly", group_list_data_url);
                } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && category == "11") {
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && expertise == "0" && keywordsearch != null && category != null && keyset == 15) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                        Log.e("groupschlatkeycat", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && category != null)) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                        Log.e("groukeycatt", group_list_data_url);
                    }
                } else if (category != null && (subcategory.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0"))) {
                    // category without subcategory
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != "11" && subcat != null && keyboard == 16) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \"," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                        Log.e("gslatlongaddress", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != null && (keyboard == 4 || keyboard == 3))) {
                        // Without coordinates this is the category-only filter, reading
                        // categoryiddata rather than the category parameter.
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                        Log.e("groupsearchcategoryUrl", group_list_data_url);
                    }
                } else if (category != null && !subcategory.equalsIgnoreCase("null") && subcategory != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                    // category and subcategory without keyword and expertise
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != null && (keyset == 14 || keyset == 12)) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");

                        Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != null && keyboard == 7)) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }
                } else if (!expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                    // expertise without keyword
                    if (latForVol != null && (longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null)) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        } else {
                            data = "{\"where\":{\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                        Log.e("groupsearchlatpas", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0"))) {
                        // This variant carries no partner clause, whatever the partner id.
                        data = "{\"where\":{\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                        Log.e("groupsearchpas", group_list_data_url);
                    }
                } else if (!expertise.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch)) {
                    // expertise with keyword
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + "," + "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                        Log.e("groupsearchlatpasexpert", group_list_data_url);
                    } else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0"))) {
                        // this filter is not kept in the data field
                        String expertFilter = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"is_group\":1," + "\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(expertFilter, "UTF-8");
                        Log.e("groupsearchpasexpert", group_list_data_url);
                    }
                } else if (latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && keyset == 9) {
                    // location only
                    Log.e("entering lat only", "entering pass exper");
                    if (CommonUtils.partner_id != 0) {
                        data = "{\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0," + newstrng + "}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

                    } else {
                        data = "{\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1," + "\"is_deleted\":0}," + "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\"" + ",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}" + "}," + "\"order\":\"id desc\"" + ",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
                    }
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data.toString(), "UTF-8");
                    Log.e("gslatonlys", group_list_data_url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (operation == 0) {
                    // An explore load leaves search mode: the scroll listener now pages with
                    // operation 0 instead of loaditer, and setUserVisibleHint no longer reloads.
                    keygroup = 0;

                    // A non-zero offset is a later page. With a partner the filter repeats the
                    // explore conditions with that skip; without one, HowdyUtils builds the paging
                    // URL from the user id, the offset, categoryFilter and a privacy_id
                    // not-equal-3 clause.
                    if (!totalItemCount.equalsIgnoreCase("0")) {                              //load more

                        if (CommonUtils.partner_id != 0) {
                            // Two switches pick the variant: is_online 1 adds the coordinates as
                            // query parameters, and a non-null subcatid adds sub_category_id.
                            // strcrd and ispaidgrp go in as they are, so they must hold JSON
                            // values such as 6 and 1 for the filter to parse.
                            String nresult = (is_online == 1) ?
                                    (subcatid == null) ?
                                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :

                                    (subcatid == null) ?
                                            "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" : "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":" + totalItemCount + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}";

                            group_list_data_url = HowdyUtils.Groups_List_Explore_subdomainnewgender(LoginSessionManagement.getAccessToken(contexT)) + nresult;
                            Log.e("one", group_list_data_url);
                        } else {
                            group_list_data_url = HowdyUtils.Group_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), totalItemCount, categoryFilter, "{\"neq\":3}");
                            Log.e("two", group_list_data_url);
                        }
                    } else {          // initial Load
                        // First page. With a partner, one specific partner id takes HowdyUtils'
                        // own explore URL with the updated coordinates; every other partner id
                        // builds the filter inline below.
                        if (CommonUtils.partner_id != 0) {
                            if (CommonUtils.partner_id==71){
                                group_list_data_url = HowdyUtils.Groups_List_Explore_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), categoryFilter, "{\"neq\":3}", String.valueOf(CommonUtils.updated_latitude), String.valueOf(CommonUtils.updated_logitutde));
                                Log.e("three", group_list_data_url);

                            }

                            else {
                                // Same switches as the later pages, plus catLoadKey. When subcatid
                                // is null and catLoadKey is set, category_id comes from
                                // catLoadKey, ispaidgrp is still inserted, sub_category_id is
                                // written as a literal null, and for is_online 1 no coordinates
                                // are sent. Offline with neither catLoadKey nor subcatid, the
                                // filter has no category or paid clause.
                                String nresult = (is_online == 1) ?
                                        (subcatid == null) ?
                                                !catLoadKey.equals("") ?
                                                        "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + catLoadKey + ",\"is_paid_group\":" + ispaidgrp + "" +
                                                                ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}"
                                                        :
                                                        "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                                ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                                "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                        ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :

                                        (subcatid == null) ?
                                                (!catLoadKey.equals("")) ?
                                                        "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + catLoadKey + ",\"is_paid_group\":" + ispaidgrp + "" +
                                                                ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}"
                                                        :
                                                        "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"}," +
                                                                "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                                "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                        ",\"is_deleted\":\"0\"," + "\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}";

                                // Both first-page variants take the base URL from the same
                                // HowdyUtils builder; nresult supplies the optional coordinates
                                // and the whole filter.
                                group_list_data_url = HowdyUtils.Groups_List_Explore_subdomainnewgender(LoginSessionManagement.getAccessToken(contexT)) + nresult;
                                Log.e("three1", group_list_data_url);

                            }

                        } else {
                            // Initial load without a partner. Unlike the partner branch, the
                            // no-catLoadKey case still filters by strcrd and ispaidgrp when set. skip is
                            // the quoted string "0" because this is always the first page.
                            String nresult = (is_online == 1) ?
                                    (subcatid == null) ?
                                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"}," + categoryPaidFilter() + "" +
                                                    "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                            "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :

                                    (subcatid == null) ?
                                            (!catLoadKey.equals("")) ?
                                                    "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + catLoadKey + ",\"is_paid_group\":" + ispaidgrp + "" +
                                                            ",\"is_deleted\":\"0\",\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}"
                                                    :
                                                    "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"}," + categoryPaidFilter() + "" +
                                                            "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}" :
                                            "&filter={\"limit\":\"10\",\"include\":{\"1\":\"sub_category\",\"2\":\"attachment\",\"0\":\"category\"," + "\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(getContext()) + "}}},\"order\":\"id desc\",\"skip\":"+"\"0\"" + ",\"where\":{\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + "," + "\"is_paid_group\":" + ispaidgrp + "" +
                                                    ",\"is_deleted\":\"0\"," + "\"sub_category_id\":" + subcatid + ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\",\"is_location_specific\":" + is_online + "}}";

                            group_list_data_url = HowdyUtils.Groups_List_Explore_subdomainnewgender(LoginSessionManagement.getAccessToken(contexT)) + nresult;
                            Log.e("three1", group_list_data_url);
                        }
                    }
                } else {
                    // Reached for operation values other than 0 and 1; the explore URL comes from
                    // HowdyUtils with categoryFilter and "1".
                    group_list_data_url = HowdyUtils.Groups_List_Explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), categoryFilter, String.valueOf("1"));
                    Log.e("four", group_list_data_url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no URL there is nothing to send: the footer spinner is hidden and the running flag
        // cleared, so the scroll listener can ask again.
        if (group_list_data_url == null) {
            loadmoreProgress.setVisibility(View.GONE);
            isLoadMoreRunning = false;
            return;
        }
        // GET request. A success goes to onResponse, which parses the page; a failure goes to
        // onErrorResponse, which may retry the first page once.
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A successful response ends the shimmer placeholder and the refresh and footer
                // spinners before the body is examined.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                Log.e("Response", "1");
                Log.e("myEvents OnResponse", response);
                // A body starting with "<HTML>" is handled like a network failure and only shows
                // the internet toast.
                if (response != null && !response.startsWith("<HTML>") ) {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(response);
                        // Throws JSONException when "data" is missing or not an array, which skips
                        // every step below to the catch.
                        jobj.getJSONArray("data");

                        Log.e("Response", "2");
                        if (jobj.has("data")) {

                            JSONArray data = jobj.getJSONArray("data");

                            Log.e("jsonarraygroup", String.valueOf(data));

                            // lastPageSize holds the size of the last page received.
                            lastPageSize = data.length();

                            // The explore filters built here ask for 10 rows, so fewer marks the
                            // end. Example: a page of 7 sets isLoadMoreCompleted and the scroll
                            // listener stops asking; a page of 10 clears it.
                            if (data.length() < 10) {
                                isLoadMoreCompleted = true;
                            } else {
                                isLoadMoreCompleted = false;
                            }


                            // Only a first page that comes back empty switches to the no-results
                            // panel; an empty later page changes only the flags.
                            if (totalItemCount.equalsIgnoreCase("0")) {

                                if (data.length() == 0) {

                                    rly_default_create_txt.setVisibility(View.INVISIBLE);
                                    txt_create_event.setText(R.string.creategroup);

                                    rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                    CommonUtils.hideKeyPad(contexT);
                                    groupObjectArray.clear();
                                    recyclerView.setVisibility(View.INVISIBLE);
                                    nores.setVisibility(View.VISIBLE);
                                    // The reset link is shown only in category-grid mode, where
                                    // the inline filters can have been set.
                                    if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                                        txt_create_event1.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_create_event1.setVisibility(View.GONE);
                                    }
                                    try {
                                        // The title joins the session prefix key with " Groups";
                                        // if that lookup throws, the title keeps its earlier text.
                                        textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " Groups");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    textView_desc.setText("No Groups Found");
                                    textView_default_msg.setText(contexT.getResources().getString(R.string.creategroupcontent));
                                    // A placeholder row marked "g_explore" with price "A" is
                                    // appended to groupObjectArray.
                                    eventsObject = new EventsObject();
                                    eventsObject.setCheckers("g_explore");
                                    eventsObject.setPrice("A");
                                    groupObjectArray.add(eventsObject);
                                }
                            }
                            if (data.length() > 0) {

                                rly_default_create_txt.setVisibility(View.INVISIBLE);
                                // Snapshot of the unread-room map size, taken before the rows of
                                // this page are built.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();

                                // eventDatas gets the index within this page, so the first row of
                                // every page, not only of the first page, is marked "g_explore".
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject group = data.getJSONObject(i);
                                    eventDatas(group, i);
                                }
                                // After a dialog search the keyboard is hidden once rows arrive.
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
                    CommonUtils.toastShort(contexT,CommonUtils.INTERNET_TOAST_MESSAGE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // On error the refresh spinner stops; the shimmer is stopped only by onResponse.
                if (volleyError != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                // retry the initial load once while online
                if (totalItemCount.equals("0")) {
                    if (!first) {
                        NetworkCheck networkCheck = new NetworkCheck(getActivity());
                        boolean isNetwork = networkCheck.isConnectingToInternet();
                        if (isNetwork) {
                            // The retry is operation 0 with offset "0", so a failed first search
                            // page is retried as an explore first page. The statics and the
                            // expertise field are passed, but operation 0 builds its filter from
                            // strcrd, ispaidgrp, subcatid, is_online and catLoadKey.
                            loadevents("0", keywordsearch, GroupExploreFragment.category, GroupExploreFragment.subcategory, GroupExploreFragment.this.expertise, latForVol, longForVol, 0, keyset);
                        }
                    }
                }
                // first is set after every error, retried or not, and nothing in this class clears
                // it, so only the first failure in an instance can trigger the retry.
                first = true;
                isLoadMoreRunning = false;
                loadmoreProgress.setVisibility(View.GONE);

            }
        });

        // The app's one shared queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        try {
            // The cached copy is dropped and caching is turned off, so every page is fetched
            // fresh. The policy allows 30000 ms per attempt with 0 retries, so a timeout goes
            // straight to onErrorResponse.
            requestQueue.getCache().remove(group_list_data_url);
            jsonObjReq.setShouldCache(false);
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        } catch (Exception e) {
            Log.e("exp", String.valueOf(e));
            Log.e("exp", group_list_data_url);
        }
        requestQueue.add(jsonObjReq);
    }

    /**
     * Escapes a value for use inside a JSON string the caller already quotes: JSONObject.quote
     * adds the quotes and the escapes, and substring drops the quotes again. Example: say "hi"
     * becomes say \"hi\". A null value gives the four letters null, so a null keyword searches for
     * titles like %null%.
     */
    private static String jsonText(String value) {
        if (value == null) {
            return "null";
        }
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Builds the optional category and paid clauses for the no-partner first page. Each clause
     * ends with a comma because is_deleted follows it. Example: strcrd "6" and ispaidgrp "" give
     * "category_id":6, alone, and ispaidgrp "1" adds "is_paid_group":1,; a null or empty value
     * drops its clause.
     */
    private String categoryPaidFilter() {
        String filter = "";
        if (strcrd != null && !strcrd.equals("")) {
            filter += "\"category_id\":" + strcrd + ",";
        }
        if (ispaidgrp != null && !ispaidgrp.equals("")) {
            filter += "\"is_paid_group\":" + ispaidgrp + ",";
        }
        return filter;
    }


    /**
     * Parses one group record, appends it to groupObjectArray and pushes the whole list to the
     * adapter. Every key read below but gender_id is required: a missing key or a non-object
     * category throws, the catch drops this record, and nothing is added.
     */
    public void eventDatas(JSONObject object,  int g_event) {

        try {
            // A new model object per record; the field keeps the last one built.
            eventsObject = new EventsObject();

            final String id = object.getString("id");
            Log.e("id", id);

            final String title = object.getString("title");
            Log.e("title", title);

            final String is_paid = object.getString("is_paid_group");
            Log.e("is_paid", is_paid);

            final String created = object.getString("created");
            Log.e("is_paid", is_paid);


            // category and sub_category must be nested objects with display_name; a record without
            // a subcategory object fails here and is skipped.
            final JSONObject categoryval = object.getJSONObject("category");
            String category_val = categoryval.getString("display_name");
            Log.e("category", category_val);

            final JSONObject sub_categoryval = object.getJSONObject("sub_category");
            String sub_category_val = sub_categoryval.getString("display_name");
            Log.e("sub_category", sub_category_val);

            final String min_age = object.getString("min_age");
            Log.e("min_age", min_age);

            final String max_age = object.getString("max_age");
            Log.e("min_age", max_age);

            // A null gender_id reads as 0, shown as both.
            int gender = object.optInt("gender_id", 0);
            Log.e("min_age", max_age);

            final String user_id = object.getString("user_id");
            Log.e("user_idgroups", user_id);

            final String is_location_specific = object.getString("is_location_specific");
            Log.e("isLoc", is_location_specific);

            final String address = object.getString("address");
            Log.e("address", address);

            final String is_paid_group = object.getString("is_paid_group");
            Log.e("is_paid_group", is_paid_group);

            final String guest_invite = object.getString("guest_invite");
            Log.e("guest_invite", guest_invite);

            final String price_range = object.getString("price_range");
            final String average_rating = object.getString("average_rating");
            final String rated_count = object.getString("rated_count");
            final String like_count = object.getString("like_count");
            final String liked_user = object.getString("liked_user");
            final String comment_count = object.getString("comment_count");
            final String image_url = object.getString("group_image_url");
            Log.e("image_url", image_url);
            final String views_count_display = object.getString("views_count_display");
            final String group_type = object.getString("group_type");

            // store the parsed values in the event model; gender_id 1 = male, 2 = female, otherwise both
            if (gender == 1) {
                eventsObject.setAdmin("Male");
            }
            else if (gender == 2) {
                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");
            }
            eventsObject.setId(id);
            eventsObject.setTitle(title);
            // The category and subcategory names go into the address and description fields as
            // well as their own, and the minimum and maximum ages into the month and time fields.
            eventsObject.setAddress(category_val);
            eventsObject.setDescription(sub_category_val);
            eventsObject.setCategory(category_val);
            eventsObject.set_sub_Category(sub_category_val);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(created);
            eventsObject.setEvent_month(min_age);
            eventsObject.setEvent_time(max_age);
            eventsObject.setGroup_img(image_url);
            // The mail icon and the switch state start at "0" for every parsed row.
            eventsObject.setMail_icon("0");
           eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(user_id);
            eventsObject.setviews_count(views_count_display);
            eventsObject.setPrice(price_range);
            eventsObject.setIsloc(is_location_specific);
            eventsObject.setLoc_address(address);
            eventsObject.setIs_paid_explorer(is_paid_group);
            eventsObject.setSwitch_btn("0");
            eventsObject.setGuest_invite(guest_invite);

            eventsObject.setAverage_rating(average_rating);
            eventsObject.setRated_count(rated_count);
            eventsObject.setLike_count(like_count);
            eventsObject.setLiked_user(liked_user);
            eventsObject.setComment_count(comment_count);

            // Only the row with index 0 in its page is marked "g_explore".
            if (g_event == 0) {
                eventsObject.setCheckers("g_explore");

            }

            groupObjectArray.add(eventsObject);

            // The whole list goes to the adapter and is redrawn after each record, so a page of 10
            // triggers 10 full refreshes.
            mAdapter.update(groupObjectArray);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks whether the new group is free or paid and opens AddGroupEventActivity with the
     * "free_group", "crated_msg" and "group" extras. Only the free button forwards batches, the
     * "yes" or "no" from createBatchesDialog; the paid button leaves it out. Back and outside taps
     * cannot close it; Cancel just closes it.
     */
    public void dialog(final String batches){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate)).setCancelable(
                false).setPositiveButton(R.string.free,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1);
                        intent.putExtra("batches", batches);
                        startActivity(intent);
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.paid,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1);
                        startActivity(intent);
                        dialog.cancel();
                    }
                }).setNeutralButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * First step of creating a group. Yes passes "yes" to dialog, and Skip closes this alert and
     * passes "no". Inside each onClick, dialog(...) still calls the method, because Java resolves
     * a call by method name even though the parameter is also named dialog.
     */
    public void createBatchesDialog(){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage("Do You Have Different Batches For This Group ?").setCancelable(
                false).setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog("yes");
                    }
                }).setNeutralButton("Skip",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        dialog("no");

                    }
                });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (keygroup == 1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<EventsObject>();
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                MainActivity.searchIcon.setVisibility(View.GONE);
            }
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // reset the search filters before opening the search layout
                    latForVol = "";
                    longForVol = "";
                    keyset =  0;
                    keywordsearch = "";
                    categoryiddata = "";
                    subcat = "";
                    passexpertise = "0";

                    groupsearchlayout();

                }

        });


        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }

    //start searching functionality
    public void groupsearchlayout()
    {
        final android.app.AlertDialog dialogBuilder = new android.app.AlertDialog.Builder(contexT).create();
        @SuppressLint("InflateParams") final View dialogView = LayoutInflater.from(contexT).inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = (Button) dialogView.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchcontent = (EditText) dialogView.findViewById(R.id.keywordsearchh);
        final EditText memessearch = (EditText) dialogView.findViewById(R.id.locationsearchh);
        EditText organisation = (EditText) dialogView.findViewById(R.id.organization);
        searchMultiSpinnersubcat = dialogView.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = dialogView.findViewById(R.id.searchMultiSpinnerexpertise);
        List<KeyPairBoolData> users = new ArrayList<>();
        final List<String> expertiseNames = new ArrayList<>();
        expertiseNames.add(0, "Any");
        expertiseNames.add(1, "Beginner");
        expertiseNames.add(2, "Intermediate");
        expertiseNames.add(3, "Expert");
        expertiseNames.add(4, "Enthusiast/Fan");
        expertiseNames.add(5, "Professional");
        expertiseNames.add(6, "Coach/Teacher");

        // Index 0, Any, is the only preselected entry, and each id equals the level number the
        // listener below maps that name to.
        for (int i = 0; i < expertiseNames.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            hhh = h;
            if (i == 0) {
                (hhh).setSelected(true);
                (hhh).setId(i);
                (hhh).setName(expertiseNames.get(i));
            } else {
                (hhh).setId(i);
                (hhh).setName(expertiseNames.get(i));
                (hhh).setSelected(false);
            }

            users.add(hhh);
        }


        searchMultiSpinnerexpertise.setItems(users, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // Each selected name maps to its level; with more than one selected, the last one
                // wins.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        String expertiseName = items.get(i).getName();
                        Log.e("selectuser", expertiseName);
                        String.valueOf(items.get(i));
                        try {
                            if ("Any".equalsIgnoreCase(expertiseName)) {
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

                        } catch (Exception ignored) {

                        }

                    }
                }
            }
        });
        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the keyword field has focus it claims touch events from its parent, so long text
        // scrolls inside the field; a mouse-wheel scroll event hands them back and is consumed.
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
        Button close =(Button) dialogView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.hideKeyPad(contexT);
                dialogBuilder.dismiss();
            }
        });
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));

        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once; only the validation-error branches enable it again, and on
                // success the dialog is dismissed with the button still disabled.
                searchcontentgroupdata.setEnabled(false);
                keygroup = 1;
                passexpertise = passexpertise;
                categoryiddata = categoryiddata;
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();
                Log.e("strlocation", strlocation);
                keywordsearch = keywordsearchcontent.getText().toString().trim();
                // A search needs a keyword; with an empty one a snackbar shows and nothing loads.
                if (keywordsearch.equals("")) {
                    Snackbar.make(linearlayoutsearch, "Enter search keyword", Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);
                } else if (keywordsearch.equals("") && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
                    Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);
                } else {
                    CommonUtils.hideKeyPad(contexT);
                    mSwipeRefreshLayout.setRefreshing(false);
                    keygroup = 1;
                    passexpertise = passexpertise;
                    categoryiddata = categoryiddata;
                    subcategoryid1 = subcat;
                    strlocation = location_addressatv.getText().toString().trim();
                    Log.e("strlocation", strlocation);
                    linearlayoutsearch.setVisibility(View.GONE);
                    groupObjectArray = new ArrayList<>();
                    groupObjectArray.clear();
                    keywordsearch = keywordsearchcontent.getText().toString().trim();
                    Log.e("keywordsear", keywordsearch);


                    // With a location, the coordinates come from the geocoder and the keyset chain
                    // runs only when it finds a match; without one, the chain in the else branch
                    // runs with coordinates "0".
                    if (!strlocation.equals("")) {
                        strlocation = location_addressatv.getText().toString().trim();
                        Log.e("strlocation", strlocation);
                        if (strlocation.equals("") || strlocation.equals("")) {

                        } else {

                            Geocoder coder = new Geocoder(contexT);
                            List<Address> address;

                            try {
                                // Up to 2 matches are asked for and only the first is used; its
                                // coordinates are also saved to the session. getFromLocationName
                                // blocks until the lookup finishes.
                                address = coder.getFromLocationName(strlocation, 2);
                                if (address.isEmpty()) {

                                } else {
                                    latForVol = String.valueOf(address.get(0).getLatitude());
                                    longForVol = String.valueOf(address.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatv.getText().toString());
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    // Tested in order, first match wins. Each branch stores its
                                    // keyset before loading so loaditer can repeat the same call
                                    // for later pages. Example: keyword "yoga", a category, a
                                    // non-null subcat and expertise "2" match the first test and
                                    // give keyset 16.
                                    if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e(",cat", "entecatlat,cat");
                                        keyset = 16;
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1,keyset);
                                    }
                                    //Category and lat long only
                                    else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && "0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;
                                        loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1,keyset);
                                    }
                                    else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        keyset = 13;
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1,keyset);
                                    }
                                    //key category sub latitude long
                                    else if (!keywordsearch.equalsIgnoreCase("") && passexpertise.equalsIgnoreCase("0") && latForVol != null && longForVol != null && subcat != null && categoryiddata != null) {
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        keyset = 14;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1,keyset);
                                    }
                                    //cat subcat only
                                    else if ("0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) && categoryiddata != "" && !categoryiddata.equalsIgnoreCase("11") && subcat != "") {
                                        keyset = 12;
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1,keyset);
                                    }
                                    //pass cat and lattiude long
                                    else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        keyset = 11;
                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1,keyset);
                                        Log.e("enterexpertise", "enterexpertise");

                                    }
                                    //pass key lattude long
                                    else if (!"".equalsIgnoreCase(keywordsearch) && passexpertise != "0" && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,key", "entering pass expert");
                                        keyset = 10;
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1,keyset);

                                    } //latude long only
                                    else if (latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && "0".equalsIgnoreCase(passexpertise) && categoryiddata != null) {
                                        Log.e("entering lat only", "entering pass expert");
                                        keyset = 9;
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1,keyset);

                                    }
                                    //cat passexpertise and latitude and longitude
                                    else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        keyset = 17;
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1,keyset);


                                    }
                                }

                            } catch (IOException ex) {

                                ex.printStackTrace();

                            }


                        }

                    } else {
                        // location not given
                        if (!passexpertise.equalsIgnoreCase("0") && categoryiddata == "11" && "".equalsIgnoreCase(keywordsearch) && subcat == null) {
                            keyset = 8;
                            loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0",1, keyset);
                            Log.e("enterexpertise", "enterexpertise");

                        }
                        else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata != "11" && subcat != null && passexpertise.equalsIgnoreCase("0")) {
                            Log.e("entering catsubcat,key", "entering pass expert");
                            keyset = 7;
                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1,keyset);


                        } else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat == null) {
                            Log.e("entering pass,keycat", "entering pass keycat");
                            keyset = 6;

                            loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1,keyset);


                        } else if (categoryiddata != null && subcat != null && passexpertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                            Log.e("entersub,cat", "entersub,cat");
                            keyset = 5;

                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1,keyset);

                        }//cat
                        else if (categoryiddata != null && subcat == null && passexpertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {

                            if (categoryiddata.equalsIgnoreCase("11")) {
                                Log.e("entercat,cat", "entecat,cat");
                                keyset = 3;

                                loadevents("0", "", "11", "null", passexpertise, "0", "0", 1,keyset);

                            } else {
                                keyset = 4;

                                Log.e("entercat,cat", "entecat,cat");
                                loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0",1, keyset);

                            }


                        } else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0")) {

                            keyset = 2;

                            Log.e("entering pass,key", "entering pass expert");
                            loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1,keyset);

                        } else if (keywordsearch != null) {
                            Log.e("keywordsearch", keywordsearch);
                            skipdata = "0";
                            keyset = 1;

                            loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0",1, keyset);

                        }
                    }
                    // Reached on every submit that passed validation, whether or not a load
                    // started; the dialog closes with the button still disabled.
                    CommonUtils.hideKeyPad(contexT);
                    dialogBuilder.dismiss();
                }
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
        // Category spinner data: cached JSON fills the spinners at once; otherwise
        // LoadcategoryTaskk fetches the categories, then the subcategories if that cache is empty,
        // and fills the spinners when the responses arrive.
        if ((CommonUtils.catJsonArray) != null) {
           catLoad();
        } else {
        loadcategoryTask = new LoadcategoryTaskk();
        loadcategoryTask.execute();
        }
    }


    // Narrows the subcategory list to the entries whose name contains the given text
    private void filter(String text) {
        // Matching is case-insensitive and by substring, so an empty text keeps every entry; dob
        // must already hold loadcategory's result.
        List<SubCategoriesModel.Datum> filteredList = new ArrayList<>();
        for (SubCategoriesModel.Datum item : dob) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        sadapter.filterList(filteredList);
    }



    /**
     * Page 3 of the inline filter, shown after a category tap: age, gender, online or physical,
     * and location. Online loads at once, while physical shows the location field and waits for
     * fbtn2. Each path that loads uses operation 0 with the strcrd, ispaidgrp, subcatid and
     * is_online fields, then offers subcategory refinement and a reset.
     */
    public void location(){
        linearsub.setVisibility(View.VISIBLE);
        fbtn.setVisibility(View.GONE);
        choose.setVisibility(View.GONE);
        location_addressatvevent.setVisibility(View.GONE);
        subcat_filter.setVisibility(View.GONE);
        findImg1.setVisibility(View.GONE);
        agesub.setVisibility(View.GONE);


        submale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submale.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                subfemale.setTextColor(contexT.getResources().getColor(R.color.black));
                submixed.setTextColor(contexT.getResources().getColor(R.color.black));

                gender="2";
            }
        });

        subfemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submale.setTextColor(contexT.getResources().getColor(R.color.black));
                subfemale.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                submixed.setTextColor(contexT.getResources().getColor(R.color.black));
                gender="1";
            }
        });

        submixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submale.setTextColor(contexT.getResources().getColor(R.color.black));
                subfemale.setTextColor(contexT.getResources().getColor(R.color.black));
                submixed.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                gender="";
            }
        });


        age_does_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // str_age 0 means no age limit: the age field hides and is no longer required.
                str_age=0;
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                agesub.setVisibility(View.GONE);
            }
        });

        age_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // str_age 1 shows the age field, and online and fbtn2 then insist on a value.
                str_age=1;
                age_choose.setTextColor(contexT.getResources().getColor(R.color.white));
                age_choose.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
                age_does_not.setBackgroundResource(R.drawable.linear_border_grey_curved);
                agesub.setVisibility(View.VISIBLE);
            }
        });


        gen_does_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                ly_out_gen.setVisibility(View.GONE);
            }
        });

        gen_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gen_choose.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_choose.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
                gen_does_not.setBackgroundResource(R.drawable.linear_border_grey_curved);
                ly_out_gen.setVisibility(View.VISIBLE);
                gender="2";
            }
        });

        // On page 3 the Next control forwards to fbtn2, the same as pressing the location submit.
        if(page==3){
            CommonUtils.hideKeyPad(contexT);
            fbtn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fbtn2.performClick();
                }
            });
        }

        // Keeps age in step with the field as the user types; online and fbtn2 also read the field
        // directly before checking it.
        agesub.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString().toLowerCase();
            }

            @Override
            public void afterTextChanged(Editable s) {
                age = s.toString();
            }
        });



        // Online choice: is_online 0, so is_location_specific is sent as 0 and no coordinates go
        // out. With str_age 1 the age must be filled first, otherwise a toast asks for it. The
        // coordinates are cleared, the first explore page loads, and the view switches to the
        // result list with reset and subcategory controls.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                age=agesub.getText().toString();
                linearsub.setVisibility(View.VISIBLE);
                fbtn.setVisibility(View.GONE);
                choose.setVisibility(View.GONE);
                location_addressatvevent.setVisibility(View.GONE);
                subcat_filter.setVisibility(View.GONE);
                findImg1.setVisibility(View.GONE);
                is_online = 0;

                if(str_age==1){
                    if (age != null && !age.equals("")) {

                        choose.setVisibility(View.GONE);
                        location_addressatvevent.setVisibility(View.GONE);
                        linearsub.setVisibility(View.GONE);
                        fbtn2.setVisibility(View.GONE);
                        fbtn.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        search_sub_rlt.setVisibility(View.GONE);
                        mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);

                        groupObjectArray.clear();
                        groupObjectArray = new ArrayList<>();
                        latForVol = "";
                        longForVol = "";

                        // exploreall.performClick at the end of this branch installs the explore
                        // handler's adapter and starts another first-page load; both responses
                        // append to whatever list the field holds when they arrive.
                        loadevents("0", keywordsearch, category, subcategory,expertise,latForVol, longForVol ,0,0);

                        mSwipeRefreshLayout.setRefreshing(true);

                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);

                        findTxt.setVisibility(View.GONE);
                        createTxt.setVisibility(View.GONE);
                        createTxtImg.setVisibility(View.GONE);
                        myTxtV.setVisibility(View.GONE);
                        myTxtVImg.setVisibility(View.GONE);
                        findImg.setVisibility(View.GONE);


                        resetfilters.setVisibility(View.VISIBLE);
                        fbtn_next.setVisibility(View.GONE);


                        findImg1.setVisibility(View.GONE);
                        subcat_filter.setVisibility(View.VISIBLE);
                        // Opens the subcategory chooser for strcrd as page 2.
                        subcat_filter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fbtn.setVisibility(View.VISIBLE);
                                txt_create_event1.setVisibility(View.GONE);
                                page = 2;
                                loadcategory();
                            }
                        });


                        exploreall.performClick();

                        // Reset returns to page 1: the filter fields are cleared, the top buttons
                        // come back, the result list hides, and the filter buttons get their
                        // default look again. This version leaves the subcategory search box and
                        // the location field as they are.
                        resetfilters.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                strcrd = "";
                                subcat_id = "";
                                ispaidgrp = "";
                                subloc = "";
                                age = "";
                                gender="";
                                subcatid=null;

                                recyclerView.setVisibility(View.GONE);
                                findTxt.setVisibility(View.VISIBLE);
                                createTxt.setVisibility(View.VISIBLE);
                                createTxtImg.setVisibility(View.VISIBLE);

                                myTxtV.setVisibility(View.VISIBLE);
                                myTxtVImg.setVisibility(View.VISIBLE);
                                findImg.setVisibility(View.VISIBLE);

                                resetfilters.setVisibility(View.GONE);

                                rly_list_grp.setVisibility(View.VISIBLE);
                                nores.setVisibility(View.GONE);
                                subcat_filter.setVisibility(View.GONE);
                                findImg1.setVisibility(View.GONE);


                                resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
                                subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
                                findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                                back.setVisibility(View.GONE);
                                back_img.setVisibility(View.GONE);

                                online.setBackgroundDrawable(shape);
                                physical.setBackgroundDrawable(shape);
                                gen_does_not.setBackground(shape);
                                age_does_not.setBackground(shape);

                                membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                online.setTextColor(contexT.getResources().getColor(R.color.black));
                                physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                                age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                agesub.setText("");

                                page=1;

                            }
                        });
                    } else{
                        CommonUtils.toastShort(getContext(),"Enter your age");
                    }
                }else{
                    // Same flow without the age check, but in a different order:
                    // exploreall.performClick runs first, so the adapter attached below is the one
                    // that handler created.
                    choose.setVisibility(View.GONE);
                    location_addressatvevent.setVisibility(View.GONE);
                    linearsub.setVisibility(View.GONE);
                    fbtn2.setVisibility(View.GONE);
                    fbtn.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    search_sub_rlt.setVisibility(View.GONE);
                    mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
                    exploreall.performClick();


                    groupObjectArray.clear();
                    groupObjectArray = new ArrayList<>();
                    latForVol = "";
                    longForVol = "";


                    loadevents("0", keywordsearch, category, subcategory,expertise,latForVol, longForVol ,0,0);

                    mSwipeRefreshLayout.setRefreshing(true);

                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);

                    findTxt.setVisibility(View.GONE);
                    createTxt.setVisibility(View.GONE);
                    createTxtImg.setVisibility(View.GONE);
                    myTxtV.setVisibility(View.GONE);
                    myTxtVImg.setVisibility(View.GONE);
                    findImg.setVisibility(View.GONE);


                    resetfilters.setVisibility(View.VISIBLE);
                    fbtn_next.setVisibility(View.GONE);


                    findImg1.setVisibility(View.GONE);
                    subcat_filter.setVisibility(View.VISIBLE);
                    subcat_filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fbtn.setVisibility(View.VISIBLE);
                            txt_create_event1.setVisibility(View.GONE);
                            page = 2;
                            loadcategory();
                        }
                    });



                    // Same reset as in the age branch: page 1, cleared filter fields and default
                    // button looks, with the search box and location field left as they are.
                    resetfilters.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            strcrd = "";
                            subcat_id = "";
                            ispaidgrp = "";
                            subloc = "";
                            age = "";
                            gender="";
                            subcatid=null;

                            recyclerView.setVisibility(View.GONE);
                            findTxt.setVisibility(View.VISIBLE);
                            createTxt.setVisibility(View.VISIBLE);
                            createTxtImg.setVisibility(View.VISIBLE);

                            myTxtV.setVisibility(View.VISIBLE);
                            myTxtVImg.setVisibility(View.VISIBLE);
                            findImg.setVisibility(View.VISIBLE);

                            resetfilters.setVisibility(View.GONE);

                            rly_list_grp.setVisibility(View.VISIBLE);
                            nores.setVisibility(View.GONE);
                            subcat_filter.setVisibility(View.GONE);
                            findImg1.setVisibility(View.GONE);

                            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
                            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
                            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                            back.setVisibility(View.GONE);
                            back_img.setVisibility(View.GONE);

                            online.setBackgroundDrawable(shape);
                            physical.setBackgroundDrawable(shape);
                            gen_does_not.setBackground(shape);
                            age_does_not.setBackground(shape);

                            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                            membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                            groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            online.setTextColor(contexT.getResources().getColor(R.color.black));
                            physical.setTextColor(contexT.getResources().getColor(R.color.black));

                            online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                            gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                            age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            agesub.setText("");


                            page=1;

                        }
                    });

                }




            }
        });


        // Physical choice: is_online 1, so later loads send the coordinates and
        // is_location_specific 1. Only the highlight changes here; the location field and fbtn2
        // appear, and nothing loads until fbtn2 is pressed.
        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_online = 1;
                if (LoginSessionManagement.getBackground(contexT).equals("0")) {
                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    physical.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                    physical.setTextColor(contexT.getResources().getColor(R.color.black));
                } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("1")) {
                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    physical.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                    physical.setTextColor(contexT.getResources().getColor(R.color.white));
                } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("2")) {
                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    physical.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                    physical.setTextColor(contexT.getResources().getColor(R.color.black));
                }

                choose.setVisibility(View.VISIBLE);
                location_addressatvevent.setVisibility(View.VISIBLE);
                fbtn2.setVisibility(View.VISIBLE);
            }
        });


        // Location submit. With str_age 1 both age and location are required, otherwise only the
        // location; a missing one shows a toast and nothing loads. An address the geocoder cannot
        // match keeps the previous coordinates, and geocoder exceptions land in the catch and are
        // only logged.
        fbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subloc = location_addressatvevent.getText().toString();
                CommonUtils.hideKeyPad(contexT);
                age=agesub.getText().toString();
                try {

                    if(str_age==1){

                        if (age != null && !age.equals("")) {
                            if (subloc != null && !subloc.equals("")) {

                                List<Address> currentLocAddress = null;
                                Geocoder geocoder = new Geocoder(contexT);
                                // Up to 2 matches are asked for and only the first is used.
                                currentLocAddress = geocoder.getFromLocationName(subloc, 2);

                                if (!currentLocAddress.isEmpty()) {
                                    latForVol = String.valueOf(currentLocAddress.get(0).getLatitude());
                                    longForVol = String.valueOf(currentLocAddress.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatvevent.getText().toString());

                                }

                                linearsub.setVisibility(View.GONE);
                                fbtn2.setVisibility(View.GONE);

                                fbtn.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                search_sub_rlt.setVisibility(View.GONE);
                                mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);


                                groupObjectArray.clear();
                                groupObjectArray = new ArrayList<>();


                                loadevents("0", keywordsearch, category, subcategory,expertise,latForVol, longForVol,0,0);

                                mSwipeRefreshLayout.setRefreshing(true);

                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);

                                findTxt.setVisibility(View.GONE);
                                createTxt.setVisibility(View.GONE);
                                createTxtImg.setVisibility(View.GONE);
                                myTxtV.setVisibility(View.GONE);
                                myTxtVImg.setVisibility(View.GONE);
                                findImg.setVisibility(View.GONE);

                                resetfilters.setVisibility(View.VISIBLE);
                                fbtn_next.setVisibility(View.GONE);
                                // After a successful submit the age field is cleared and str_age
                                // goes back to 0.
                                agesub.setText("");

                                str_age=0;

                                findImg1.setVisibility(View.GONE);
                                subcat_filter.setVisibility(View.VISIBLE);
                                subcat_filter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        fbtn.setVisibility(View.VISIBLE);
                                        txt_create_event1.setVisibility(View.GONE);
                                        page = 2;
                                        loadcategory();
                                    }
                                });

                                // This reset also empties the subcategory search box and the
                                // location field, besides returning to page 1 with the default
                                // button looks.
                                resetfilters.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        strcrd = "";
                                        subcat_id = "";
                                        ispaidgrp = "";
                                        subloc = "";
                                        age = "";
                                        gender="";
                                        subcatid=null;

                                        recyclerView.setVisibility(View.GONE);
                                        findTxt.setVisibility(View.VISIBLE);
                                        createTxt.setVisibility(View.VISIBLE);
                                        createTxtImg.setVisibility(View.VISIBLE);

                                        myTxtV.setVisibility(View.VISIBLE);
                                        myTxtVImg.setVisibility(View.VISIBLE);
                                        findImg.setVisibility(View.VISIBLE);

                                        resetfilters.setVisibility(View.GONE);

                                        rly_list_grp.setVisibility(View.VISIBLE);
                                        nores.setVisibility(View.GONE);

                                        subcat_filter.setVisibility(View.GONE);
                                        findImg1.setVisibility(View.GONE);

                                        resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
                                        subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
                                        findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                                        back.setVisibility(View.GONE);
                                        back_img.setVisibility(View.GONE);

                                        online.setBackgroundDrawable(shape);
                                        physical.setBackgroundDrawable(shape);
                                        gen_does_not.setBackground(shape);
                                        age_does_not.setBackground(shape);

                                        membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                        membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                        groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        online.setTextColor(contexT.getResources().getColor(R.color.black));
                                        physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                        online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                        age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                        gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                        gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                                        age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                        age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        agesub.setText("");

                                        editTextSearch.setText("");
                                        location_addressatvevent.setText("");

                                        page = 1;

                                    }
                                });

                            }else{
                                CommonUtils.toastShort(getContext(),"Enter your location");
                            }
                        }else{
                            CommonUtils.toastShort(getContext(),"Enter your age");
                        }
                    }else{

                        // Without an age requirement only the location is checked; the rest
                        // matches the branch above, except that str_age is left as it is.
                        if (subloc != null && !subloc.equals("")) {

                            List<Address> currentLocAddress = null;
                            Geocoder geocoder = new Geocoder(contexT);
                            currentLocAddress = geocoder.getFromLocationName(subloc, 2);

                            if (!currentLocAddress.isEmpty()) {
                                latForVol = String.valueOf(currentLocAddress.get(0).getLatitude());
                                longForVol = String.valueOf(currentLocAddress.get(0).getLongitude());
                                Log.e("Lat", latForVol);
                                Log.e("Long", longForVol);
                                Log.e("Location", location_addressatvevent.getText().toString());

                            }

                            linearsub.setVisibility(View.GONE);
                            fbtn2.setVisibility(View.GONE);

                            fbtn.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            search_sub_rlt.setVisibility(View.GONE);
                            mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);


                            groupObjectArray.clear();
                            groupObjectArray = new ArrayList<>();


                            loadevents("0", keywordsearch, category, subcategory,expertise,latForVol, longForVol,0,0);

                            mSwipeRefreshLayout.setRefreshing(true);

                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);

                            findTxt.setVisibility(View.GONE);
                            createTxt.setVisibility(View.GONE);
                            createTxtImg.setVisibility(View.GONE);
                            myTxtV.setVisibility(View.GONE);
                            myTxtVImg.setVisibility(View.GONE);
                            findImg.setVisibility(View.GONE);

                            resetfilters.setVisibility(View.VISIBLE);
                            fbtn_next.setVisibility(View.GONE);
                            agesub.setText("");

                            findImg1.setVisibility(View.GONE);
                            subcat_filter.setVisibility(View.VISIBLE);
                            subcat_filter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page = 2;
                                    fbtn.setVisibility(View.VISIBLE);
                                    txt_create_event1.setVisibility(View.GONE);


                                    loadcategory();
                                }
                            });

                            // Same reset as above, including the search box and the location
                            // field.
                            resetfilters.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    strcrd = "";
                                    subcat_id = "";
                                    ispaidgrp = "";
                                    subloc = "";
                                    age = "";
                                    gender="";
                                    subcatid=null;

                                    recyclerView.setVisibility(View.GONE);
                                    findTxt.setVisibility(View.VISIBLE);
                                    createTxt.setVisibility(View.VISIBLE);
                                    createTxtImg.setVisibility(View.VISIBLE);

                                    myTxtV.setVisibility(View.VISIBLE);
                                    myTxtVImg.setVisibility(View.VISIBLE);
                                    findImg.setVisibility(View.VISIBLE);

                                    resetfilters.setVisibility(View.GONE);

                                    rly_list_grp.setVisibility(View.VISIBLE);
                                    nores.setVisibility(View.GONE);

                                    subcat_filter.setVisibility(View.GONE);
                                    findImg1.setVisibility(View.GONE);

                                    resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
                                    subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
                                    findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                                    back.setVisibility(View.GONE);
                                    back_img.setVisibility(View.GONE);

                                    online.setBackgroundDrawable(shape);
                                    physical.setBackgroundDrawable(shape);
                                    gen_does_not.setBackground(shape);
                                    age_does_not.setBackground(shape);

                                    membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                    membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                    groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                                    physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                    age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                    gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                    gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                                    age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                    age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    agesub.setText("");

                                    editTextSearch.setText("");
                                    location_addressatvevent.setText("");

                                    page = 1;

                                }
                            });

                        }else{
                            CommonUtils.toastShort(getContext(),"Enter your location");
                        }
                    }



                }catch (Exception e){
                    Log.e("logger", String.valueOf(e));
                }

            }
        });
    }

    /**
     * Page 2: fetches the subcategories of strcrd through Retrofit and shows them with a search
     * box. A null body leaves the screen as it was. fbtn turns the ticked subcategories into
     * subcatid, geocodes any typed location and reloads the first explore page; fbtn_next forwards
     * to fbtn on page 2, and Back returns to the results.
     */
    public void loadcategory() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.events.example/api/v1/subcategories/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Progress dialog shown until the call returns; dismissed on both the response and the
        // failure.
        dialog = new ProgressDialog(getContext());
        dialog.setMax(100);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        backpress = 1;
        Api api = retrofit.create(Api.class);
        // The query takes the category id and the access token; on Android, Retrofit delivers
        // these callbacks on the main thread.
        Call<SubCategoriesModel> call = api.getJson(strcrd, LoginSessionManagement.getAccessToken(contexT));
        call.enqueue(new Callback<SubCategoriesModel>() {
            @Override
            public void onResponse(Call<SubCategoriesModel> call, retrofit2.Response<SubCategoriesModel> response) {
                dialog.dismiss();
                model = response.body();
                if (model == null) {
                    return;
                }
                dob = model.getData();
                Log.e("grp", String.valueOf(dob));
                sadapter = new SubCategoriesAdapter(getContext(), dob, select_CatName);
                search_sub_rlt.setVisibility(View.VISIBLE);
                recyclerViewsub.setAdapter(sadapter);
                resetfilters.setVisibility(View.GONE);
                subcat_filter.setVisibility(View.GONE);
                findImg1.setVisibility(View.GONE);
                fbtn_next.setVisibility(View.VISIBLE);
                nores.setVisibility(View.GONE);
                fbtn_next.setText("Done");
                back_img.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                recyclerViewsub.setVisibility(View.VISIBLE);
                // Back closes the chooser and returns to the result view with reset and
                // subcategory buttons; subcatid and the list are left unchanged.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    recyclerViewsub.setVisibility(View.GONE);
                    linearsub.setVisibility(View.GONE);
                    fbtn2.setVisibility(View.GONE);
                    fbtn.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    back_img.setVisibility(View.GONE);
                    search_sub_rlt.setVisibility(View.GONE);
                    findTxt.setVisibility(View.GONE);
                    createTxt.setVisibility(View.GONE);
                    createTxtImg.setVisibility(View.GONE);
                    myTxtV.setVisibility(View.GONE);
                    myTxtVImg.setVisibility(View.GONE);
                    findImg.setVisibility(View.GONE);
                    resetfilters.setVisibility(View.VISIBLE);
                    subcat_filter.setVisibility(View.VISIBLE);
                    findImg1.setVisibility(View.GONE);
                    fbtn_next.setVisibility(View.GONE);
                    // The no-results panel comes back on Back only while lastPageSize is 0.
                    if(lastPageSize == 0){
                        nores.setVisibility(View.VISIBLE);
                    }
                    }
                });
                // Typing narrows the current dob into sadapter through filter().
                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = s.toString().toLowerCase();

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        filter(s.toString());
                    }
                });

                // page is read when the response arrives; the subcategory buttons set it to 2
                // before calling loadcategory, so Next then forwards to fbtn.
                if (page == 2) {
                    CommonUtils.hideKeyPad(contexT);
                    fbtn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fbtn.performClick();
                        }
                    });
                }

                fbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        linearsub.setVisibility(View.GONE);
                        agesub.setVisibility(View.GONE);
                        CommonUtils.hideKeyPad(contexT);
                        fbtn_next.setVisibility(View.GONE);
                        page = 2;
                        // Needs at least one ticked subcategory; otherwise a toast asks for one
                        // and nothing loads.
                        if (sadapter.getArrayList().size() > 0) {
                            // Example: ticked ids 5 and 7 print as [5, 7]; dropping the brackets
                            // and whitespace gives 5,7, and the added quotes make a quoted string
                            // that the filters insert after "sub_category_id":.
                            subcat_id = String.valueOf(sadapter.getArrayList());
                            subcatid = subcat_id.replaceAll("\\[", "").replaceAll("\\]", "");
                            subcatid = subcatid.replaceAll("\\s", "");
                            subcatid = "\"" + subcatid + "\"";
                            Log.e("polin",subcatid);
                            fbtn.setVisibility(View.GONE);
                            linearsub.setVisibility(View.VISIBLE);
                            choose.setVisibility(View.GONE);
                            location_addressatvevent.setVisibility(View.GONE);
                            subloc = location_addressatvevent.getText().toString();
                            if (!subloc.equals("")) {
                                Geocoder coder = new Geocoder(contexT);
                                List<Address> address;
                                try {
                                    // A typed location is geocoded here; no match or an
                                    // IOException keeps the previous coordinates.
                                    address = coder.getFromLocationName(subloc, 2);
                                    if (!address.isEmpty()) {

                                        latForVol = String.valueOf(address.get(0).getLatitude());
                                        longForVol = String.valueOf(address.get(0).getLongitude());
                                        Log.e("Lat", latForVol);
                                        Log.e("Long", longForVol);
                                        Log.e("Location", location_addressatvevent.getText().toString());
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                            linearsub.setVisibility(View.GONE);
                            fbtn2.setVisibility(View.GONE);
                            fbtn.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            search_sub_rlt.setVisibility(View.GONE);
                            // Same switch to the result list as the page 3 loads: new adapter,
                            // cleared list, first explore page with operation 0, then the reset
                            // and subcategory controls.
                            mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
                            groupObjectArray.clear();
                            groupObjectArray = new ArrayList<>();
                            loadevents("0",keywordsearch,category,subcategory,expertise,latForVol,longForVol,0,0);
                            mSwipeRefreshLayout.setRefreshing(true);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);
                            findTxt.setVisibility(View.GONE);
                            createTxt.setVisibility(View.GONE);
                            createTxtImg.setVisibility(View.GONE);
                            myTxtV.setVisibility(View.GONE);
                            myTxtVImg.setVisibility(View.GONE);
                            findImg.setVisibility(View.GONE);
                            resetfilters.setVisibility(View.VISIBLE);
                            fbtn_next.setVisibility(View.GONE);
                            subcat_filter.setVisibility(View.VISIBLE);
                            findImg1.setVisibility(View.GONE);

                        } else {
                            CommonUtils.toastShort(getContext(), "Select Any Sub Catergory");
                        }

                        Log.e("testing", String.valueOf(sadapter.getArrayList()));

                    }

                });

            }

            @Override
            public void onFailure(Call<SubCategoriesModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));
            }

        });

    }

    // Queries the Places autocomplete service; returns null on connection errors.
    public static ArrayList<String> autocomplete(String input) {
        // Sends the input URL-encoded as UTF-8 together with the Places API key, and reads the
        // whole body in 1024-char chunks before parsing. It runs on the filter's worker thread,
        // not the main thread.
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place");
            sb.append("/autocomplete");
            sb.append("/json");
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // HttpURLConnection.getInputStream throws IOException for HTTP error statuses, which
            // sends control to the catch that returns null.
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

        // Each prediction's "description" becomes one suggestion. A body without "predictions"
        // leaves resultList null; a bad entry part way stops the loop and returns the entries read
        // so far.
        try {
            JSONObject
                    jsonObj = new JSONObject(jsonResults.toString());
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
         * Repeats the last dialog search for the next page: each keyset sends the same arguments
         * as its branch in groupsearchlayout, with count as the offset and operation 1. Keysets
         * without a location pass "0", "0". A keyset not listed, such as 0, sends nothing.
         */
        public void loaditer(String count){
        if(keyset == 1){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 2){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 3){
            loadevents(count,"","11","null",passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 4){
            loadevents(count,"",categoryiddata,"null",passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 5){
            loadevents(count,keywordsearch,categoryiddata,subcat,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 8){
            loadevents(count,keywordsearch,categoryiddata,subcategory,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 7){
            loadevents(count,keywordsearch,categoryiddata,subcat,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 6){
            loadevents(count,keywordsearch,categoryiddata,subcategory,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 9){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 10){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 11){
            loadevents(count,keywordsearch,categoryiddata,subcategoryid1,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 12){
            loadevents(count,keywordsearch,categoryiddata,subcat,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 16){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 15){
            loadevents(count,keywordsearch,categoryiddata,"null",passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 14){
            loadevents(count,keywordsearch,categoryiddata,subcat,"0",latForVol,longForVol,1,keyset);
        }
        else if(keyset == 13){
            loadevents(count,keywordsearch,categoryiddata,subcategory,"0",latForVol,longForVol,1,keyset);
        }
        else if(keyset == 17){
            loadevents(count,keywordsearch,categoryiddata,subcategory,passexpertise,latForVol,longForVol,1,keyset);
        }
    }


    /**
     * Feeds the location fields' suggestions from autocomplete. resultList is replaced on each
     * publish, and getCount reports 0 until the first results arrive.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int index) {
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            // A new Filter for each getFilter call. performFiltering runs on a worker thread and
            // may block on the network; publishResults runs on the main thread and swaps
            // resultList there.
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
                        // A null constraint keeps the old list. More than 0 results redraws the
                        // list; otherwise it is marked invalid.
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
     * Fills the category spinner from CommonUtils.catJsonArray and preselects one entry: the
     * session's category for a partner, otherwise the first. The preselected entry also fills the
     * subcategory spinner and sets categoryiddata. Any exception, including a session category
     * that is not an integer, is swallowed before setItems, leaving the spinner unfilled.
     */
    private void catLoad() {
        try {
            List<KeyPairBoolData> listArray = new ArrayList<>();
            JSONArray catarray = CommonUtils.catJsonArray;
            for (int i = 0; i < catarray.length(); i++) {
                categoryObject = catarray.getJSONObject(i);
                categry = categoryObject.getString("name");
                categoryid = categoryObject.getString("id");
                subCatfilterKey = categoryObject.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(categoryObject.getString("name"));
                h.setId(categoryObject.getInt("id"));
                h.setObject(categoryObject.getString("filter_key"));
                if (CommonUtils.partner_id != 0) {
                    // partners get their own category preselected
                    if (categoryObject.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getActivity()))) {
                        h.setSelected(true);
                        subcatLoad(subCatfilterKey);
                        JSONObject jobj = new JSONObject();
                        jobj.put("value", categry);
                        jobj.put("display", categoryid);
                        finalcatId = categoryid;
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jobj);

                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata = categoryid;
                    }
                } else {
                    // otherwise the first category is preselected
                    if (i == 0) {
                        h.setSelected(true);
                        subcatLoad(subCatfilterKey);
                        JSONObject jobj = new JSONObject();
                        jobj.put("value", categry);
                        jobj.put("display", categoryid);
                        finalcatId = categoryid;
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jobj);

                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata = categoryid;
                    }
                }

                listArray.add(h);
            }

            categoryidlist.toString().replace("[", "").replace("]", "");
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // An empty selection reopens the spinner with a toast, and the lists below are
                    // still rebuilt.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    // The lists are rebuilt from the selection; with several selected, the last
                    // one's id, name and filter_key win, and the subcategory spinner reloads from
                    // that filter_key.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String categoryName = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());
                            try {
                                JSONObject jobj = new JSONObject();
                                jobj.put("value", categoryName);
                                jobj.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jobj);

                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                categoryiddata = finalcatId;
                                // The JSONArray constructor that takes an array needs API 19
                                // (KITKAT).
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    categoryidlist.toString().replace("[", "").replace("]", "");
                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    subcatLoad(subCatfilterKey);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fills the subcategory spinner from CommonUtils.subcatJson[filterKey], an object whose values
     * are the subcategory objects. The first entry is preselected and recorded in finalsubCatId
     * and the id lists, but static subcat is set only when the user picks in the spinner. A
     * missing filterKey throws and leaves the spinner as it was.
     */
    private void subcatLoad(String filterKey) {
        try {
            JSONObject subcatObj = CommonUtils.subcatJson.getJSONObject(filterKey);
            Iterator<String> keys = subcatObj.keys();
            List<KeyPairBoolData> listArray = new ArrayList<>();
            int i = 0;
            while (keys.hasNext()) {
                JSONObject subcategoryObject = subcatObj.getJSONObject(keys.next());
                subcategry = subcategoryObject.getString("name");
                subcategoryid = subcategoryObject.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(subcategoryObject.getInt("id"));
                h.setSelected(false);
                // the first subcategory is preselected
                if (i == 0) {
                    h.setSelected(true);
                    finalsubCatId = subcategoryid;
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jobj = new JSONObject();
                    jobj.put("value", subcategoryid);
                    jobj.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jobj);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }
                listArray.add(h);
                // i becomes 1 after the first entry, so only that one is preselected.
                i = 1;
            }

            subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
            searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // A selection rebuilds the id lists; the last selected id becomes subcat,
                    // which the search filters insert, and the same list object is also stored in
                    // CommonUtils.event_subcategory_id.
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String subcategoryName = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jobj = new JSONObject();
                                jobj.put("value", items.get(i).getId());
                                jobj.put("display", subcategoryName);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jobj);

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
     * Fetches every category's subcategories into CommonUtils.subcatJson, then fills the spinners
     * with catLoad. Errors are only logged, so the spinners stay as they were.
     */
    public void loadsubcategory() {
        String URL = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                CommonUtils.subcatJson = jsonObj.getJSONObject("data");
                                catLoad();
                            } catch (Exception e) {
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
        requestQueue.getCache().remove(URL);
    }

    /**
     * doInBackground only builds and queues a Volley request, which Volley sends on its own
     * threads, so the task returns as soon as it is queued. The response stores the categories in
     * CommonUtils.catJsonArray, then calls catLoad when subcategories are cached or
     * loadsubcategory to fetch them first.
     */
    private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            String URL = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));

            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObj = new JSONObject(response);
                                    CommonUtils.catJsonArray = jsonObj.getJSONArray("data");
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

            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.getCache().remove(URL);
            stringRequest.setShouldCache(false);

            // 30000 ms per attempt with 0 retries, the same policy as loadevents.
            int MY_SOCKET_TIMEOUT_MS = 30000;
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,

                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            return null;
        }
    }

    /**
     * Grid adapter over beanListofCategoryList_Array. Tapping a category image needs a membership
     * or group choice first; it then stores the id in strcrd, hides the top controls and moves to
     * page 3 through location().
     */
    private class Category_ListAdapter extends BaseAdapter {
        ListHolder holder;
        boolean isclick = false;

        @Override
        public int getCount() {
            return beanListofCategoryList_Array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofCategoryList_Array.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View view;
            // Recycled cells reuse the holder stored in the view's tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) contexT
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                view = inflater.inflate(R.layout.category_grid, null);
                holder = new ListHolder();
                holder.category_rlyout_bg = (RelativeLayout) view.findViewById(R.id.category_rlyout_bg);
                holder.category_name = (TextView) view.findViewById(R.id.category_name);
                holder.category_imageView = (ImageView) view.findViewById(R.id.category_imageView);
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ListHolder) view.getTag();
            }
            final BeanListofCategory beanListofCategory_Obj = beanListofCategoryList_Array.get(position);

            holder.category_name.setText(beanListofCategory_Obj.getName());

            // Image order: the URL when non-empty; otherwise a bundled picture for a category
            // named fitness, in any case; otherwise the launcher icon. A null URL loads nothing,
            // so a recycled cell keeps its earlier image.
            if (beanListofCategory_Obj.getImage_url() != null) {
                if (!beanListofCategory_Obj.getImage_url().equals("")) {
                    Glide.with(contexT).load(beanListofCategory_Obj.getImage_url()).into(holder.category_imageView);
                } else {
                    if (beanListofCategory_Obj.getName().equalsIgnoreCase("fitness")) {
                        Glide.with(contexT).load(R.drawable.cat_fitness).into(holder.category_imageView);
                    } else {
                        Glide.with(contexT).load(R.drawable.ic_launcher).into(holder.category_imageView);
                    }
                }
            }

            holder.checkBox.setVisibility(View.GONE);
            holder.category_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String catId = beanListofCategory_Obj.getId();
                    String place_autotext = location_addressatvevent.getText().toString().trim();
                    select_CatName = beanListofCategory_Obj.getName();

                    // A missing ispaidgrp stops the flow with a toast, since the page 3 loads
                    // insert it into the filter.
                    if (ispaidgrp == null || ispaidgrp.equals("")) {
                        CommonUtils.toastShort(getContext(), "Make sure to choose Membership or Group and the related Category.");

                    } else {
                        fbtn_next.setVisibility(View.VISIBLE);
                        strcrd = String.valueOf(catId);
                        rly_list_grp.setVisibility(View.GONE);
                        fbtn.setVisibility(View.GONE);
                        findTxt.setVisibility(View.GONE);
                        resetfilters.setVisibility(View.GONE);
                        createTxt.setVisibility(View.GONE);
                        myTxtV.setVisibility(View.GONE);
                        myTxtVImg.setVisibility(View.GONE);
                        findImg.setVisibility(View.GONE);
                        subcat_filter.setVisibility(View.GONE);
                        findImg1.setVisibility(View.GONE);
                        page = 3;

                        createTxtImg.setVisibility(View.GONE);
                        location();
                    }
                }
            });

            // The checkbox is hidden, yet its state is kept per bean. The listener is set before
            // setChecked, so restoring a recycled cell's state writes the bean's own value back to
            // it.
            holder.checkBox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(
                                CompoundButton buttonView,
                                boolean isChecked) {
                            beanListofCategoryList_Array.get(position)
                                    .setChecked(buttonView.isChecked());

                        }
                    });
            holder.checkBox.setTag(beanListofCategory_Obj);
            holder.checkBox.setChecked(beanListofCategoryList_Array.get(position)
                    .isChecked());
            return view;
        }
    }


    /**
     * Views of one grid cell, cached in the cell's tag by getView.
     */
    private class ListHolder {
        TextView category_name;
        ImageView category_imageView;
        RelativeLayout category_rlyout_bg;
        CheckBox checkBox;
    }

    /**
     * Loads the category grid. A blocking progress dialog shows until any response or error
     * arrives. When Error is "false", each category becomes a bean, and the adapter is set only
     * when at least one bean is kept.
     */
    private void getEventCategory() {
        String categoryUrl = HowdyUtils.Event_Category(LoginSessionManagement.getAccessToken(contexT));
        beanListofCategoryList_Array = new ArrayList<>();
        final ProgressDialog dialog = new ProgressDialog(contexT);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        recyclerView1.setVisibility(View.VISIBLE);
        rly_cate.setVisibility(View.GONE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, categoryUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        if (response != null
                                && !response.startsWith("<HTML>")) {
                            Log.e("Expolre_category _onResponse", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Error is read as a string and compared with "false"; a missing
                                // Error or message key throws, and the grid stays empty.
                                String Status = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                if (Status.equals("false")) {
                                    if (jsonObject.has("data")) {
                                        JSONArray jsn = jsonObject.getJSONArray("data");
                                        for (int i = 0; i < jsn.length(); i++) {
                                            beanListofCategory_Obj = new BeanListofCategory();
                                            JSONObject category = jsn.getJSONObject(i);
                                            String cateid = category.getString("id");
                                            String cate_Name = category.getString("name");
                                            String image_url = category.getString("image_url");

                                            beanListofCategory_Obj.setId(cateid);
                                            beanListofCategory_Obj.setName(cate_Name);
                                            beanListofCategory_Obj.setImage_url(image_url);
                                            // partners only see a fixed set of categories
                                            if (CommonUtils.partner_id != 0) {
                                                if (cateid.equals("11") || cateid.equals("27045") || cateid.equals("27028") || cateid.equals("6") || cateid.equals("12")
                                                        || cateid.equals("1") || cateid.equals("14") || cateid.equals("18") || cateid.equals("4")) {
                                                    beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                                }
                                            } else {
                                                beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                            }
                                        }
                                        if (beanListofCategoryList_Array.size() > 0) {
                                            Category_ListAdapter categoryadapter_cls = new Category_ListAdapter();
                                            recyclerView1.setAdapter(categoryadapter_cls);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
            }
        });
        // The request is handed to CommonUtils.timeOutError; this method adds it to no queue
        // itself.
        CommonUtils.timeOutError(contexT, categoryUrl, stringRequest);
        stringRequest.setShouldCache(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // consume the back key
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_UP of the back key is consumed; ACTION_DOWN and every other key
                // return false and carry on to other handlers.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged. The method never returns normally; its RuntimeException return type
        // lets a caller write throw rethrow$(e).
        throw (T) thrown;
    }
}
