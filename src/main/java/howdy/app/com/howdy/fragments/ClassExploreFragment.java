/*
 * Runs the classes explore screen. onCreateView and onViewCreated pick a start layout from the
 * "name" argument and the stored groupFilter, then either show the category grid or load a class
 * list at once. Lists come from the server through Volley GET requests that carry a JSON filter in
 * the query string. loadevents builds that filter in mode 0 for the explore flow and in mode 1 for
 * the search dialog, and eventDatas turns each returned row into an EventsObject in
 * groupObjectArray. The explore flow runs from a category tap to location(), then optionally
 * loadcategory, and ends in loadevents or loadsocial; the search dialog stores a keyset code that
 * loaditer replays with a new offset as the list scrolls. Filter values live in static fields
 * shared by all instances, while keygroup, page, is_online and ispaidclass decide which branch
 * later calls take.
 */
package howdy.app.com.howdy.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.location.Geocoder;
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
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import howdy.app.com.howdy.adapters.CategoryGrid;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.FeedListModelSocial;
import howdy.app.com.howdy.adapters.FeedsListModelcoaches;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.adapters.SocialCoachesAdapter;
import howdy.app.com.howdy.adapters.SocialNetworkAdapter;
import howdy.app.com.howdy.adapters.SubCategoriesAdapter;
import howdy.app.com.howdy.adapters.SubCategoriesModel;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.session.BeanListofCategory;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.bumptech.glide.Glide;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import android.location.LocationManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.MarkerOptions;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.net.URLEncoder;
import org.json.JSONException;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import android.location.Address;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;
import com.google.android.material.snackbar.Snackbar;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import android.view.KeyEvent;
import com.android.volley.AuthFailureError;
import com.android.volley.RetryPolicy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

/**
 * Holds the view references, filter choices, paging state and location data for this screen. No
 * constructor is declared, so Java supplies the public no-argument one that Android uses to
 * recreate the fragment; if a constructor with arguments is added, keep a public no-argument one
 * too.
 *
 * The explore screen for classes. Depending on the "name" argument and the stored groupFilter, it
 * shows the coaches list, a category picker, or the full list directly. The top row searches,
 * creates and opens the user's classes, and txt_create_event1 puts every filter back to its
 * default.
 *
 * Class search screen. The user picks online or physical, optionally an age and a gender, and for
 * physical a location. Results are then loaded through loadevents or loadsocial into recyclerView,
 * with a reset that restores the start screen.
 *
 * Lists class-type groups for a chosen category and subcategory page by page, and also drives the
 * category grid and the subcategory spinner. Paging state is kept in isLoadMoreRunningsocial,
 * isLoadMoreCompletedsocial and modelListsocial.
 */
public class ClassExploreFragment extends Fragment {
    ImageView imgLogo;

    ProgressDialog dialog;
    /**
     * Ids of the categories chosen in the search dialog's category spinner. catLoad appends the
     * preselected id, and the spinner listener replaces the list with a fresh one holding every
     * selected id.
     */
    ArrayList<String> categoryidlist = new ArrayList<String>();
    ArrayList<String> subcategoryidlist = new ArrayList<String>();
    ArrayList<String> expertiselist = new ArrayList<String>();

    /**
     * Each entry is a one-element JSONArray holding an object whose "value" is the category name
     * and whose "display" is its id. The spinner listener rebuilds this list on every selection.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<JSONArray>();
    /**
     * Same shape as itemselectedcategory but for subcategories, except that "value" holds the id
     * and "display" the name. subcatLoad appends the preselected one and its listener rebuilds the
     * list.
     */
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<JSONArray>();

    ArrayList<String> CategoryViewName = new ArrayList<String>();
    ArrayList<String> SubCategoryViewId = new ArrayList<String>();

    String add_event_address;
    EditText agesub;
    String str_location_addressatv, subAdminArea = "", subLocality = "", postalCode = "", locality = "", countryName = "";


    CardView card1,card2,card3,card4,card5,card6,card7,card8,card9;
    String catid;
    String subcatid;
    String categoryid;
    String subcategoryidd;
    String select_CatName;
    String subloc;

    public static double latresult;
    public static double longresult;

    /**
     * Start point for the map camera and marker. onCreateView and onViewCreated both copy it from
     * CommonUtils.CURRENT_LAT and CURRENT_LONG, so it reflects whatever those held when the view
     * was built.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Set only inside the getMapAsync callback, so it stays null until the map is ready, and stays
     * null for good when GPS is off and the map is never requested.
     */
    private GoogleMap googleMap;
    SupportMapFragment mapFragment;
    /**
     * Starts empty, and findTxt sets it back to empty. It is passed as-is into the list load.
     *
     * Empty until a location is geocoded. After that they keep the last coordinates found.
     *
     * These fields are static, so the coordinates are shared by every instance of this fragment
     * and outlive any single one.
     */
    public static String latForVol = "";
    public static String longForVol = "";
    public static String strlocation;

    GPSTracker gps;


    LatLng current;
    Marker currentMarker;

    public static int selectkey;

    /**
     * The hosting activity, taken in onCreateView. Requests, adapters, dialogs and resource
     * lookups all go through it, so code that runs before onCreateView sees null here.
     */
    private Context contexT;

    TextView myTxtV,createTxt,findTxt;
    ImageView myTxtVImg, createTxtImg, findImg,findImg1;


    Geocoder geoCoder;



    /**
     * Search-dialog state kept in static fields. categoryiddata is the chosen category id, set by
     * catLoad and its spinner. subcat is the chosen subcategory id, set only by the subcategory
     * spinner. subcategoryid1 copies subcat when a search starts. findTxt and the search icon
     * reset categoryiddata and subcat to empty.
     */
    public static String categoryiddata,slectedcategorydata,subcat,subcategory,subcategoryid1;


    String data;

    TextView back;


    /**
     * These static filter values are shared by every instance and are passed to each load call.
     *
     * The search filters are static, so they outlive this fragment instance. Values from the last
     * search carry into the next dialog unless overwritten.
     *
     * Static, so these values are shared by every instance and survive the fragment. latForVol and
     * longForVol start empty and are filled only from a geocoded location.
     */
    public static String keywordsearchdata,keywordsearch,locationsearch;

    /**
     * Expertise level code as text, "0" for Any through "6" for Coach/Teacher, in the order of the
     * list built in groupsearchlayout. A value other than "0" adds a "level" clause to mode 1
     * queries.
     */
    public static String passexpertise;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView classes,physical,personalcoaching;
    LinearLayout loadmoreProgress;

    ArrayList<String> array_room_id;
    RelativeLayout nores,rly_default_create_txt;


    String expertise;

    RelativeLayout rly_cate,inviteLayout;
     LinearLayout group;

    /**
     * Guard for scroll paging. The scroll listener sets isLoadMoreRunning before asking for the
     * next page and the response or error clears it, so one settle of the list cannot start two
     * requests. isLoadMoreCompleted is set when a page comes back short and cleared when a first
     * page (offset "0") arrives.
     */
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;

    /**
     * Replaced in onViewCreated with a manager built on the activity. That instance is reattached
     * to recyclerView after each new search.
     */
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    int backpress = 0;
    /**
     * Step of the explore flow. A category tap sets 3, which makes location() route fbtn_next to
     * fbtn2. subcat_filter and fbtn set 2, which makes loadcategory route fbtn_next to fbtn. The
     * reset handlers set 1.
     */
    int page = 1;

    FloatingActionButton fbtn, fbtn2;
    TextView fbtn_next;
    /**
     * These static fields outlive the fragment and are shared by every instance. findTxt clears
     * most of them, and the list load below reads keywordsearch, category, subcategory, latForVol
     * and longForVol.
     *
     * These filter fields are static, so they are shared by every instance and survive the
     * fragment being recreated.
     */
    public static String category;

    LoadcategoryTaskk loadcategoryTask;
    String categry;

    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String URL = "";


    AutoCompleteTextView location_addressatvevent;
    public RecyclerView recyclerViewsub;
    public SubCategoriesAdapter sadapter;


    TextView textView_titl, textView_desc, text_message;
    CategoryGrid gridViewAdapter;
    GridView recyclerView1;

    EditText editTextSearch;

    String catLoadKey = "";
    String subCatfilterKey = "";
    String grpType = "1";
    String book_coaches_list = "";
    /**
     * Which kind of list the explore flow asks for, as text. "0" comes from the button labelled
     * Classes (personalcoaching), "1" from the one labelled Personal Training (classes) and "2"
     * from explore all; it is empty until one is tapped. In the online, location and subcategory
     * steps only "0" goes to loadevents and every other value goes to loadsocial. A category tap
     * is refused while this is empty.
     */
    String ispaidclass = "";
    /**
     * Last URL built by loadevents, with group_list_data_url1 playing the same part for
     * loadsocial. Being a field, it keeps its value between calls, so when loadevents assigns
     * nothing in a call the previous URL is requested again. After enqueueing, the cache entry is
     * removed under this same value.
     */
    String group_list_data_url, group_list_data_url1;

    String sociallistid;
    TextView badge_text_Count, choose;
    SubCategoriesModel model;

    /**
     * Adapter for recyclerView over class rows. Several handlers build it on the current
     * groupObjectArray and then point groupObjectArray at a new list. The adapter catches up
     * because the loadevents response handler passes the current list to update() before
     * notifying.
     */
    public GroupListAdapter mAdapter;
    public RecyclerView recyclerView;
    public SubCategoriesAdapter BeanlistAdapter;

    public String[] jsoncategorydataid;
    ArrayList<String> Categorychoose;
    ArrayList<String> CategoryName;
    ArrayList<String> Subcategory;
    ArrayList<String> finalSubcategory;
    ArrayList<String> Subcategorychoose;

    boolean isPressed;


    public String other_user_friend_social, user_friend;



    public ArrayList<FeedsListModelcoaches> modelListcoaches = new ArrayList<FeedsListModelcoaches>();
    public SocialCoachesAdapter mAdaptercoaches;
    private SocialNetworkAdapter mAdaptersocial;

    private final ArrayList<FeedsListModelcoaches> modelListcoachessearch = new ArrayList<FeedsListModelcoaches>();



    private boolean isLoadMoreRunningsocial = false;
    private boolean isLoadMoreCompletedsocial = false;

    /**
     * Rows for loadsocial. The same list object is handed to every SocialNetworkAdapter built, and
     * a first load (totalitem 0) clears it before appending.
     */
    private ArrayList<FeedListModelSocial> modelListsocial = new ArrayList<FeedListModelSocial>();


    private String mImageUrl = "";

    public ArrayList<String> arrayimages = new ArrayList<String>();
    public ArrayList<String> arrayimages1 = new ArrayList<String>();

    /**
     * Glide request manager tied to the activity. It is created once in onCreateView and shared
     * with each SocialNetworkAdapter.
     */
    RequestManager p;


    /**
     * Categories for the grid. getEventCategory rebuilds it on each call, and Category_ListAdapter
     * reads it by position.
     */
    List<BeanListofCategory> beanListofCategoryList_Array = new ArrayList<BeanListofCategory>();
    BeanListofCategory beanListofCategory_Obj;
    EventsObject eventsObject;
    /**
     * Class rows that eventDatas appends for every item of a loadevents response. Callers clear or
     * replace it before a first-page load so that pages from different queries do not mix.
     */
    List<EventsObject> groupObjectArray = new ArrayList<EventsObject>();


    Dialog dialog1;


    String[] items;
    ArrayAdapter<String> adapter;
    /**
     * Subcategories from the last loadcategory response. filter() always searches this full list,
     * so typing narrows the rows and clearing the text brings every row back.
     */
    List<SubCategoriesModel.Datum> dob;
    private ArrayList<SubCategoriesModel.Datum> dataset;
    /**
     * Ids of the last category and subcategory picked in the search dialog's spinners, or of the
     * ones catLoad and subcatLoad preselected.
     */
    public String finalcatId, finalsubCatId;
    String[] Expertise;

    /**
     * One-shot retry flag shared by the error handlers of loadevents and loadsocial. The first
     * failed first-page load while online retries once. After any error the flag is true, and
     * nothing in this class sets it back.
     */
    boolean first = false;

    String other_user_friend_social_jsonarray;
    JSONArray other_user_friend_social_jsonarrayy, user_friend_jsonarrayy;

    JSONArray categoryid_list;
    JSONArray jsonArraycategory, jsonArraysubcategory;
    JSONObject jsonObject, categoryObject, errorObject;


    /**
     * lastPageSize is the number of rows in the last loadsocial page. maxCount is the "total" from
     * that response's "_metadata", which loadsocial compares with totalitem to stop paging.
     */
    int setclickgroup, lastPageSize, maxCount, numberOfEqualElements;
    /**
     * Starts at 0 until an age is chosen.
     *
     * str_age: 1 when an age must be entered, 0 when it is not needed. page: starts at 1, becomes
     * 2 when subcat_filter is tapped, and a reset sets it back to 1.
     */
    int str_age = 0;


    public  String subcategry, subcategoryid;





    TextView txt_create_event, txt_create_event1, textView_default_msg;
    TextView txt_age, age_choose, age_does_not, txt_gender, gen_choose, gen_does_not, online, exploreall;
    AppBarLayout id_appbar;


    RelativeLayout rly_list, rly_list_grp, topLayout;
    TextView cat1,cat2,cat3,cat4,cat5,cat6,cat7,cat8,cat9;

    /**
     * Set to 1 as soon as the search dialog opens, and nothing in this class sets it back. From
     * then on scroll paging calls loaditer instead of mode 0, an empty first page shows the
     * no-results view, and setUserVisibleHint reloads when the fragment becomes visible.
     */
    public int keygroup;
    JSONArray jsonArray_subcategories, jsonArray_categories;
    /**
     * Code from 1 to 18 for the search path chosen by the search button. loaditer uses it to
     * rebuild the same query for the next page, and some loadevents branches test it directly (9,
     * 13, 14). findTxt and the search icon reset it to 0.
     */
    public int keyset;

    RadioGroup ly_out_gen;
    RelativeLayout search_sub_rlt;
    ImageView back_img, plusIcon;

    /**
     * Id of the category tapped in the grid. It is inserted unquoted as "category_id" in the
     * explore filters and sent to the subcategory API; the reset handlers set it to empty.
     */
    String strcrd;


    SingleSpinnerSearch searchMultiplecategory, searchMultiSpinnersubcat, searchMultiSpinnerexpertise;


    Spinner spinnercat, spinnersubcat;

    String spinnercategoryadded, spinnersubcatadded, spinnerexpertiseadded;

    public String  subcategoryadded;
    public String categoryadded;

    ImageView homeicon;
    /**
     * 0 after the online button and 1 after the physical button. It is written into
     * "is_location_specific", and when it is 1 the URL also carries the latitude and longitude.
     */
    int is_online;

    KeyPairBoolData h, hh, hhh;
    LinearLayout subcatsearch, linearlayoutsearch;
    public LinearLayout linearsub;
    RadioButton submixed, submale, subfemale;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Size of modelListsocial before a page's rows are appended, used as the start of the inserted
     * range.
     */
    int listSize;


    String follow;

    TextView selectloc;

    TextView badge_text_view;


    TextView resetfilters,subcat_filter;

    /**
     * One drawable instance set as the background of many views. onViewCreated gives it a 3 px
     * stroke in the theme color and a 15 px corner radius, after onCreateView has already handed
     * it to several views.
     */
    GradientDrawable shape = new GradientDrawable();


    /**
     * Gender choice from the radio buttons: "2" for male (gen_choose also sets "2"), "1" for
     * female and empty for mixed. The reset handlers empty it.
     */
    String gender;

    /**
     * age holds the text read from agesub when online or fbtn2 is tapped. An empty value stops
     * those handlers while str_age is 1.
     */
    String gen_name, subcat_id, age;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recycler_layouts, container, false);

        contexT = getActivity();

        id_appbar = (AppBarLayout) rootView.findViewById(R.id.id_appbar);
        id_appbar.setVisibility(View.VISIBLE);
        // Changes the static floating-action views of MainActivity, so MainActivity must have set
        // them up before this fragment builds its view.
        MainActivity.fabLayout.setVisibility(View.INVISIBLE);

        MainActivity.fabImage.setVisibility(View.INVISIBLE);
        MainActivity.fab.setVisibility(View.VISIBLE);
        p = Glide.with(contexT);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatus);
        recyclerView1 = (GridView) rootView.findViewById(R.id.recyclerviewstatus1);
        recyclerViewsub = (RecyclerView) rootView.findViewById(R.id.recyclerviewsubcat);

        loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);

        rly_default_create_txt = (RelativeLayout) rootView.findViewById(R.id.rly_default_create_txt);
        text_message = rootView.findViewById(R.id.text_message);
        cat1 = rootView.findViewById(R.id.txt1);
        cat2 = rootView.findViewById(R.id.txt2);
        cat3 = rootView.findViewById(R.id.txt3);
        cat4 = rootView.findViewById(R.id.txt4);
        cat5 = rootView.findViewById(R.id.txt5);
        cat6 = rootView.findViewById(R.id.txt6);
        cat7 = rootView.findViewById(R.id.txt7);
        cat8 = rootView.findViewById(R.id.txt8);
        cat9 = rootView.findViewById(R.id.txt9);
        card1 = rootView.findViewById(R.id.card1);
        card2 = rootView.findViewById(R.id.card2);
        card3 = rootView.findViewById(R.id.card3);
        card4 = rootView.findViewById(R.id.card4);
        card5 = rootView.findViewById(R.id.card5);
        card6 = rootView.findViewById(R.id.card6);
        card7 = rootView.findViewById(R.id.card7);
        card8 = rootView.findViewById(R.id.card8);
        card9 = rootView.findViewById(R.id.card9);
        online = rootView.findViewById(R.id.subonline);

        submale = rootView.findViewById(R.id.submale);
        subfemale = rootView.findViewById(R.id.subfemale);
        physical = rootView.findViewById(R.id.subloc);
        choose = rootView.findViewById(R.id.chooselocation);

        fbtn = rootView.findViewById(R.id.floatingActionButton);
        fbtn2 = rootView.findViewById(R.id.floatingActionButton1);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);
        search_sub_rlt = rootView.findViewById(R.id.search_sub_rlt);
        rly_cate = rootView.findViewById(R.id.rly_cate);
        rly_list_grp = rootView.findViewById(R.id.new_list);

        submixed = rootView.findViewById(R.id.mixed);
        personalcoaching = rootView.findViewById(R.id.membershipgrp);
        linearsub = rootView.findViewById(R.id.linearsub);
        classes = rootView.findViewById(R.id.groupgrp);
        exploreall = rootView.findViewById(R.id.exploresub);

        gen_does_not = rootView.findViewById(R.id.gen_does_not);
        gen_choose = rootView.findViewById(R.id.gen_choose);
        age_does_not = rootView.findViewById(R.id.age_does_not);
        age_choose = rootView.findViewById(R.id.age_choose);
        ly_out_gen = rootView.findViewById(R.id.ly_out_gen);
        txt_gender = rootView.findViewById(R.id.gender);
        txt_age = rootView.findViewById(R.id.txt_age);
        // Appends "?" to the localized gender and age labels.
        txt_gender.setText(getString(R.string.gender) + "?");
        txt_age.setText(getString(R.string.age) + "?");
        fbtn_next = rootView.findViewById(R.id.fbtn_next);
        back = rootView.findViewById(R.id.back);
        back_img = rootView.findViewById(R.id.back_img);

        rly_list_grp.setVisibility(View.VISIBLE);

        items = new String[]{"choose", "male", "female", "mixed"};
        fbtn.setVisibility(View.INVISIBLE);
        fbtn2.setVisibility(View.INVISIBLE);
        // Each of these buttons first gets the shared outline and a few lines further down a grey
        // curved border resource. The later setBackgroundResource call replaces the earlier
        // background, so the grey border is what shows.
        personalcoaching.setBackgroundDrawable(shape);

        classes.setBackgroundDrawable(shape);

        online.setBackgroundDrawable(shape);
        physical.setBackgroundDrawable(shape);

        // The theme color is stored as a decimal int string and parsed on every use; a non-numeric
        // value throws NumberFormatException. The setBackground(shape) calls just after replace
        // this color with the shared outline.
        age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        gen_does_not.setBackground(shape);
        age_does_not.setBackground(shape);

        age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
        gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
        exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        text_message.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);

        classes.setBackgroundResource(R.drawable.linear_border_grey_curved);

        online.setBackgroundResource(R.drawable.linear_border_grey_curved);
        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);


        fbtn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

        txt_create_event1 = rootView.findViewById(R.id.txt_create_event1);

        personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));

        classes.setTextColor(contexT.getResources().getColor(R.color.black));

        online.setTextColor(contexT.getResources().getColor(R.color.black));
        physical.setTextColor(contexT.getResources().getColor(R.color.black));

        age_choose.setTextColor(contexT.getResources().getColor(R.color.black));

        gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));

        // Resets all filters and the group search layout to their defaults
        txt_create_event1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only instance filters are cleared here. The static search fields (keywordsearch,
                // category, subcategory, latForVol, longForVol) keep their values. subcatid goes
                // back to null so that the explore filters drop their sub_category_id clause.
                page = 1;
                strcrd = "";
                subcat_id = "";
                ispaidclass = "";
                subloc = "";
                age = "";
                gender = "";
                subcatid = null;
                // Hides the results and brings back the top row of actions, so the screen looks as
                // it did before any search.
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

                //grp search layout

                personalcoaching.setBackgroundDrawable(shape);
                classes.setBackgroundDrawable(shape);
                online.setBackgroundDrawable(shape);
                physical.setBackgroundDrawable(shape);
                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                gen_does_not.setBackground(shape);
                age_does_not.setBackground(shape);
                age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                classes.setTextColor(contexT.getResources().getColor(R.color.black));
                online.setTextColor(contexT.getResources().getColor(R.color.black));
                physical.setTextColor(contexT.getResources().getColor(R.color.black));

                personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));

                ly_out_gen.setVisibility(View.GONE);
                agesub.setText("");
                editTextSearch.setText("");
                location_addressatvevent.setText("");

                // With str_age back at 0, the next online tap no longer asks for an age.
                str_age = 0;
            }
        });

        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens the help question first. The dialog that asks which type of class to
                // create follows only if the user answers no.
                dialog1();

            }
        });

        CategoryName = new ArrayList<String>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();

        // The top-row labels are set from string resources here, replacing the text in the layout.
        findTxt = (TextView) rootView.findViewById(R.id.findTxt);
        findTxt.setText(getString(R.string.findclasses));
        createTxt = (TextView) rootView.findViewById(R.id.createTxt);
        createTxt.setText(getString(R.string.Create_Class));
        myTxtV = (TextView) rootView.findViewById(R.id.myTxtV);
        myTxtV.setText(getString(R.string.My_Classes));
        myTxtVImg = (ImageView) rootView.findViewById(R.id.myTxtVImg);
        findImg = (ImageView) rootView.findViewById(R.id.findImg);
        findImg1 = (ImageView) rootView.findViewById(R.id.findImg1);
        createTxtImg = (ImageView) rootView.findViewById(R.id.createTxtImg);
        editTextSearch = rootView.findViewById(R.id.subsearching);
        resetfilters = rootView.findViewById(R.id.resetfilters);
        subcat_filter = rootView.findViewById(R.id.subcat_filter);
        badge_text_view = rootView.findViewById(R.id.badge_text_view);
        badge_text_Count = rootView.findViewById(R.id.badge_text_Count);
        inviteLayout = rootView.findViewById(R.id.inviteLayout);
        topLayout = rootView.findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);
        nores = rootView.findViewById(R.id.noresponerlt);

        agesub = rootView.findViewById(R.id.agesub);
        location_addressatvevent = rootView.findViewById(R.id.location_addressatvsubevent);

        resetfilters.setBackgroundDrawable(shape);
        resetfilters.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        subcat_filter.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        back.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

        // subcat_filter and findImg1 stay hidden until the online, location or subcategory step
        // shows a list.
        subcat_filter.setVisibility(View.GONE);

        findImg1.setVisibility(View.GONE);

        // personalcoaching shows "Classes" and sets ispaidclass to "0"; classes shows "Personal
        // Training" and sets it to "1".
        text_message.setText("Messages");
        personalcoaching.setText("Classes");
        classes.setText("Personal Training");

        latitude = CommonUtils.CURRENT_LAT;
        longitude = CommonUtils.CURRENT_LONG;


        imgLogo = rootView.findViewById(R.id.imgLogo);
        textView_titl = rootView.findViewById(R.id.textView_titl);
        textView_desc = rootView.findViewById(R.id.textView_desc);
        plusIcon = rootView.findViewById(R.id.plusIcon);

        createTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        findTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        myTxtV.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));


        // The "name" argument switches the screen to the coaches list
        try {
            // Without a bundle book_coaches_list stays empty. Any value other than "coaches", null
            // included, takes the normal path below.
            if (getArguments() != null) {
                book_coaches_list = getArguments().getString("name");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any stored background other than "1" turns the default-message texts and the plus and
        // logo icons black; "1" leaves them as the layout has them.
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {


            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.white));

            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));

            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.black));


        }


        // Backgrounds "0" and "2" give black text and icons, and "1" gives white for the main
        // labels and icons. Any other stored value leaves the layout colors in place.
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
            text_message.setTextColor(contexT.getResources().getColor(R.color.black));
            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));

            classes.setTextColor(contexT.getResources().getColor(R.color.black));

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

            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));

            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.white));


            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.white));
            text_message.setTextColor(contexT.getResources().getColor(R.color.white));
            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
            classes.setTextColor(contexT.getResources().getColor(R.color.black));

            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));

            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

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
            text_message.setTextColor(contexT.getResources().getColor(R.color.black));
            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));

            classes.setTextColor(contexT.getResources().getColor(R.color.black));


            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));

            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.black));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.black));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);


        }


        // Coaches mode hides every filter area and loads the first page at once. loadevents runs
        // in mode 0 with offset "0", where book_coaches_list equal to "coaches" selects the
        // personal coaches URL.
        if ("coaches".equals(book_coaches_list)) {
            createTxt.setText("Personal Training");
            myTxtVImg.setVisibility(View.GONE);
            findImg.setVisibility(View.GONE);
            findImg.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            inviteLayout.setVisibility(View.GONE);
            rly_list_grp.setVisibility(View.GONE);
            linearsub.setVisibility(View.GONE);
            rly_cate.setVisibility(View.GONE);
            search_sub_rlt.setVisibility(View.GONE);

            // The adapter keeps the list it was built on, and groupObjectArray then points to a
            // fresh list. The response handler passes that fresh list to the adapter through
            // update().
            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
            groupObjectArray = new ArrayList<>();
            recyclerView.setVisibility(View.VISIBLE);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } else {
            // With groupFilter "1" the user first picks a category from the grid that
            // getEventCategory loads. Any other value loads the class list directly in mode 0.
            Log.e("groupFilter", LoginSessionManagement.groupFilter(getContext()));
            if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                recyclerView.setVisibility(View.INVISIBLE);
                rly_list_grp.setVisibility(View.VISIBLE);
                getEventCategory();
            } else {
                rly_list_grp.setVisibility(View.GONE);
                linearsub.setVisibility(View.GONE);
                rly_cate.setVisibility(View.GONE);
                search_sub_rlt.setVisibility(View.GONE);
                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                groupObjectArray = new ArrayList<>();
                recyclerView.setVisibility(View.VISIBLE);
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
            }
        }

        // Forwards to txt_create_event, so both entry points open the same help dialog.
        createTxt.setOnClickListener(v -> {
            txt_create_event.performClick();
        });


        // The int extra "key" tells FragmentActivity which screen to show. inviteLayout passes 3;
        // myTxtV and text_message both pass 13.
        inviteLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 3);
            startActivity(intent);
        });
        findTxt.setOnClickListener(v -> {
            // Clears the static search state before the dialog opens, so a new search starts with
            // Any expertise, no category, no subcategory and no coordinates. keyset 0 means no
            // search path has been chosen yet.
            latForVol = "";
            longForVol = "";
            keyset = 0;
            keywordsearch = "";
            categoryiddata = "";
            subcat = "";
            passexpertise = "0";
            groupsearchlayout();
        });
        myTxtV.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 13);
            startActivity(intent);
        });
        // Spinner adapter over the fixed gender choices in items.
        adapter = new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, items);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        group = (LinearLayout) view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        // The shared outline gets its shape here, after onCreateView has already set it on several
        // views.
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        shape.setCornerRadius(15f);

        latitude = CommonUtils.CURRENT_LAT;
        longitude = CommonUtils.CURRENT_LONG;
        // The coordinates come from CommonUtils rather than from gps; this method does not read
        // the tracker's values.
        gps = new GPSTracker(getContext());

        // Initializes the Maps SDK before the map and camera factories below are used.
        MapsInitializer.initialize(getContext());

        // Place suggestions start after one typed character. The adapter's filter calls the Places
        // autocomplete service.
        location_addressatvevent.setThreshold(1);
        location_addressatvevent.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));

        text_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FragmentActivity.class);
                intent.putExtra("key", 13);
                startActivity(intent);
            }
        });

        // Explore all sets ispaidclass to "2" and loads at once in mode 0. There a value other
        // than "0" selects the plain class-list URL, or its subdomain variant when partner_id is
        // non-zero.
        exploreall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ispaidclass = String.valueOf(2);
                exploreall.setBackgroundDrawable(shape);
                text_message.setBackgroundDrawable(shape);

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

                text_message.setBackgroundResource(R.drawable.linear_border_grey_curved);

                text_message.setTextColor(getResources().getColor(R.color.black));
                rly_list_grp.setVisibility(View.GONE);
                linearsub.setVisibility(View.GONE);
                search_sub_rlt.setVisibility(View.GONE);

                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                // The old list is emptied before the field is replaced. The adapter built on the
                // line above still holds that emptied list, so it shows nothing until update()
                // hands it the new rows.
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<>();

                recyclerView.setVisibility(View.VISIBLE);

                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol,0, 0);
                mSwipeRefreshLayout.setRefreshing(true);

                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
            }
        });

        // Only records the choice and highlights the button. The list loads later, once a category
        // and an online or physical option have been picked.
        personalcoaching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                personalcoaching.setBackgroundDrawable(shape);
                classes.setBackgroundDrawable(shape);

                ispaidclass = String.valueOf(0);

                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    personalcoaching.setTextColor(getResources().getColor(R.color.black));
                    personalcoaching.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    personalcoaching.setTextColor(getResources().getColor(R.color.white));
                    personalcoaching.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    personalcoaching.setTextColor(getResources().getColor(R.color.black));
                    personalcoaching.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }

                classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                classes.setTextColor(contexT.getResources().getColor(R.color.black));
            }
        });

        // Same as the handler above, but sets "1"; the two buttons clear each other's highlight.
        classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                personalcoaching.setBackgroundDrawable(shape);
                classes.setBackgroundDrawable(shape);

                ispaidclass = String.valueOf(1);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    classes.setTextColor(getResources().getColor(R.color.black));
                    classes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    classes.setTextColor(getResources().getColor(R.color.white));
                    classes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    classes.setTextColor(getResources().getColor(R.color.black));
                    classes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }

                personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                personalcoaching.setTextColor(getResources().getColor(R.color.black));

            }
        });

        new GPSTracker(getContext());
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The map is set up only when the GPS provider is on; otherwise the map fields stay null.
        boolean GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (GpsStatus) {
            try {
                current = new LatLng(latitude, longitude);
                // The map fragment is looked up in the activity's fragment manager. If none is
                // found the null reference throws, the empty catch below ignores it, and the
                // screen runs without a map.
                mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map);
                mapFragment.getMapAsync(map -> {
                    googleMap = map;
                    // Jumps to the start point at zoom 8, then animates to zoom 13 over 2000 ms.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 8));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);
                    // The marker title is whatever the location field holds when the map becomes
                    // ready.
                    currentMarker = googleMap.addMarker(new MarkerOptions()
                            .position(current)
                            .title(location_addressatvevent.getText().toString().trim())
                            .draggable(true));
                });
            } catch (Exception e) {
            }
        }

        // The shimmer placeholder runs until the first list response, whose handler stops and
        // hides it.
        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewsub.setLayoutManager(layoutManager);
        // Built empty over modelListsocial; loadsocial swaps it onto recyclerView when rows
        // arrive.
        mAdaptersocial = new SocialNetworkAdapter(modelListsocial, p, contexT);

        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        // This manager replaces the field's first instance and is the one reattached after each
        // new search.
        mLayoutManager = new LinearLayoutManager(contexT);


        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // The paging check runs only when scrolling stops. Example: with 20 rows and the last
        // visible one at position 17, 17 >= 20 - 3 holds, so the next page is requested with
        // offset "20", unless a load is running or the list is complete.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The cast would fail if recyclerView had another kind of layout manager; every
                // setLayoutManager call in this class passes a LinearLayoutManager.
                LinearLayoutManager gridLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = gridLayoutManager.getItemCount();
                int lastVisible = gridLayoutManager.findLastVisibleItemPosition();
                int adapterItemCount = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load the next page once the list has settled within three items of its end
                    if (lastVisible >= adapterItemCount - 3) {
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;

                            // The number of rows already loaded becomes the server's skip value.
                            String offset = String.valueOf(totalItemCount);

                            // After a dialog search the next page repeats the chosen keyset path
                            // through loaditer. Otherwise it uses the explore query in mode 0.
                            if (keygroup == 1) {
                                loaditer(offset);
                            } else {
                                setclickgroup = 0;
                                loadevents(offset, keywordsearch, category, subcategory, expertise, latForVol, longForVol,0, 0);
                            }
                        }
                    }
                }
            }

        });

        if ("coaches".equals(book_coaches_list)) {
            recyclerView.setVisibility(View.VISIBLE);


        } else {
            if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }


        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

        // Pull to refresh always reloads the first page in mode 0, even after a dialog search.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            //Refresh your recycle view
            groupObjectArray = new ArrayList<>();

            mSwipeRefreshLayout.setRefreshing(true);

            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol,0, 0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark, android.R.color.black,
                android.R.color.holo_blue_dark);

        // The posted call runs after the direct setRefreshing(true) on the next line, so the
        // spinner ends up off once the posted call runs.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
        mSwipeRefreshLayout.setRefreshing(true);

        // On a new instance ispaidclass is empty, so this extra first-page load runs only when the
        // field already holds "0".
        if (ispaidclass.equals("0")) {

            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol,0, 0);
        }

    }

    /**
     * Builds the group/class list URL from the search filters (mode 1) or the explore
     * settings (mode 0) and loads the list from the server.
     */
    public void loadevents(final String offSet, final String keywordsearch, String categoryKey, String subcatKey, String level,
                           final String latForVol, final String longForVol, int mode, int filterType) {

        if (!catLoadKey.equals("")) {
            String categoryFilter = "\"category_id\":" + catLoadKey + ",";
        }
        // Exceptions while building the URL, such as a null argument being dereferenced, are
        // printed. The request below still goes out, with whatever URL the field held before.
        try {

            // Mode 1 serves the search dialog. Its filter asks for up to 20 group rows (is_group
            // 1, group_type 3, privacy not 3, active, not deleted) with category, subcategory,
            // attachment, profile, avatar and this user's invites, newest first, skipping offSet
            // rows.
            if (mode == 1) {

                String DOMAIN_USER_ID = LoginSessionManagement.getDomain_userID(contexT);

                // Added to the where clause only when CommonUtils.partner_id is non-zero. It keeps
                // rows whose user_id is the domain user or whose partner_id is the domain id.
                String OR_LOCATIONFILTER = "\"OR\":{\"user_id\":" + DOMAIN_USER_ID + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
                // filterType 16 is the keyset chosen when category, subcategory and a level other
                // than Any are present, together with coordinates.
                if (categoryKey != null && subcatKey != null && !level.equalsIgnoreCase("0") && keywordsearch != null
                        && latForVol != null && longForVol != null && filterType == 16) {

                    if (CommonUtils.partner_id == 0) {
                        // jsonText escapes the keyword, so quotes or backslashes the user types
                        // keep the JSON valid. sub_category_id is taken from the static subcat,
                        // not from subcatKey.
                        data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                    } else {
                        data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                    }
                    // The filter is URL-encoded as UTF-8 and the coordinates go as separate query
                    // parameters. Example: the keyword yoga gives the title pattern "%yoga%"
                    // before encoding.
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                    Log.e("latcatsubcatkeycat", group_list_data_url);
                } else if (!"0".equalsIgnoreCase(level) && !"".equalsIgnoreCase(keywordsearch) && categoryKey != null) {

                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !level.equalsIgnoreCase("0") && keywordsearch != null && categoryKey != null && filterType == 10) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupschlatpasexpercatt", group_list_data_url);
                    } else if (keywordsearch != null && categoryKey != "11" && level.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && filterType == 7) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        // Without coordinates, no latitude or longitude parameter is added.
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || level == "0" || categoryKey == null || filterType != 6))) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupsearchpasexpertcat", group_list_data_url);
                    }
                } else if (!"".equalsIgnoreCase(keywordsearch) && level.equalsIgnoreCase("0")) {

                    // This test reads the keyset field rather than filterType, and the subcategory
                    // goes in under the key "subcategory_id".
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && categoryKey != "11" && subcat != null && keyset == 14) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("grouchlatlatkeycatsub", group_list_data_url);
                    } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && categoryKey != "11") {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("grouchlatlatkeycat", group_list_data_url);
                    } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("grouchlatlatkey", group_list_data_url);
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || filterType != 1)) {
                        if (keywordsearch != null && categoryKey != "11" && subcat != null) {

                            if (CommonUtils.partner_id == 0) {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                            } else {
                                data = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                        } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryKey == "11" || subcat == null))) {

                            if (CommonUtils.partner_id == 0) {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                            } else {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                            }

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                        }
                    } else {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupUrlkeywordonly", group_list_data_url);
                    }
                } else if (!"".equalsIgnoreCase(keywordsearch) && level.equalsIgnoreCase("0") && categoryKey == "11") {

                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && level == "0" && keywordsearch != null && categoryKey != null && keyset == 13) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupschlatkeycat", group_list_data_url);

                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || level != "0" || categoryKey == null))) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + categoryKey + "\",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groukeycatt", group_list_data_url);
                    }
                } else if (categoryKey != null && subcatKey.equalsIgnoreCase("null") && level.equalsIgnoreCase("0")) {

                    // && binds tighter than ||, so filterType 15, 12 or 18 enters this branch on
                    // its own whatever the coordinates are. The coordinates are still appended to
                    // the URL.
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && categoryKey != "11" && subcat != null || filterType == 15 || filterType == 12 || filterType == 18) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("gslatlongaddress", group_list_data_url);
                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryKey == null || filterType != 4))) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchcategoryUrl", group_list_data_url);
                    }
                } else if (categoryKey != null && (!subcatKey.equalsIgnoreCase("null") && subcatKey != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && level.equalsIgnoreCase("0")) && keywordsearch.equalsIgnoreCase("")) {
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && categoryKey != null && filterType == 12) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("grouchlatcatsubcatUrl", group_list_data_url);

                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryKey == null || filterType != 5))) {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }
                } else if (!level.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && filterType == 11) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchlatpas", group_list_data_url);
                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || level.equalsIgnoreCase("0") || filterType != 8))) {

                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchpas", group_list_data_url);
                    }
                } else if (level.equalsIgnoreCase("0") || "".equalsIgnoreCase(keywordsearch)) {
                    if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || !"".equalsIgnoreCase(keywordsearch) || !"0".equalsIgnoreCase(level) || (categoryKey == null || subcat != null) || filterType != 7)) {
                        // keyset 9 with an empty keyword and no level sends only the base clauses
                        // plus the coordinates.
                        if (latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && level.equalsIgnoreCase("0") && keyset == 9) {
                            Log.e("entering lat only", "entering pass exper");

                            if (CommonUtils.partner_id == 0) {
                                data = "{\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                            } else {
                                data = "{\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                            }

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                            Log.e("gslatonlys", group_list_data_url);

                        }
                    } else {
                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }


                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }
                } else {
                    if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" &&
                            !level.equalsIgnoreCase("0") && keywordsearch != null) {


                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchlatpasexpert", group_list_data_url);

                    } else if (!(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null
                            || level.equalsIgnoreCase("0") || filterType != 2))) {


                        if (CommonUtils.partner_id == 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + level + ",\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," + OR_LOCATIONFILTER + "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + offSet + "}";

                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");

                        Log.e("groupsearchpasexpert", group_list_data_url);

                    }
                }
            } else if (mode == 0) {
                String filter;
                // Later pages put offSet into "skip"; the first page uses "0".
                if (!offSet.equalsIgnoreCase("0")) {

                    // subcatid stays null until fbtn in loadcategory builds it, so by default no
                    // sub_category_id clause is sent. strcrd and subcatid are inserted as they
                    // are, and subcatid already carries its own quotes.
                    if (subcatid == null) {
                        filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\": {\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":" + offSet + ",\"where\": {\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + ",\"group_type\":\"3\",\"is_active\":\"1\",\"is_deleted\":\"0\",\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "},\"is_class_type\":" + ispaidclass + ",\"is_location_specific\":" + is_online + "}}";
                    } else {
                        filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\": {\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":" + offSet + ",\"where\": {\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + ",\"sub_category_id\":" + subcatid + ",\"group_type\":\"3\",\"is_active\":\"1\",\"is_deleted\":\"0\",\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "},\"is_class_type\":" + ispaidclass + ",\"is_location_specific\":" + is_online + "}}";
                    }

                    // Coaches mode pages through its own URL, which is built from the offset
                    // alone.
                    if ("coaches".equals(book_coaches_list)) {

                        group_list_data_url = HowdyUtils.casspersonalcoach_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), offSet);

                    } else if (CommonUtils.partner_id != 0) {

                        // ispaidclass "0" asks for the personal-coach URL plus this filter; when
                        // is_online is 1 the coordinates go in before the filter. Any other value
                        // uses a paged explore URL without the filter.
                        if (ispaidclass.equals("0")) {

                            if (is_online == 0) {
                                group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                        LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + filter;
                            } else {

                                group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                        LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + "&latitude=" + latForVol + "&longitude=" + longForVol + filter;

                            }

                        } else {

                            group_list_data_url = HowdyUtils.classlist_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT)
                                    , LoginSessionManagement.getDomainID(contexT), offSet);

                        }

                    } else if (ispaidclass.equals("0")) {

                        if (is_online == 0) {
                            group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                    LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + filter;
                        } else {

                            group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                    LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + "&latitude=" + latForVol + "&longitude=" + longForVol + filter;

                        }

                    } else {

                        group_list_data_url = HowdyUtils.class_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), offSet);

                    }
                } else {

                    if (subcatid == null) {
                        filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\": {\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\": {\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + ",\"group_type\":\"3\",\"is_active\":\"1\",\"is_deleted\":\"0\",\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "},\"is_class_type\":" + ispaidclass + ",\"is_location_specific\":" + is_online + "}}";
                    } else {
                        filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\": {\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\": {\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"category_id\":" + strcrd + ",\"sub_category_id\":" + subcatid + ",\"group_type\":\"3\",\"is_active\":\"1\",\"is_deleted\":\"0\",\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "},\"is_class_type\":" + ispaidclass + ",\"is_location_specific\":" + is_online + "}}";
                    }

                    // First coaches page: both filters ask for 20 class-type rows. The partner
                    // variant also matches the user id or the partner id and checks invites for
                    // the domain user.
                    if ("coaches".equals(book_coaches_list)) {
                        String partnerCoachesFilter = "&filter={\"where\":{\"is_group\":1,\"is_class_type\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + LoginSessionManagement.getUserId(contexT) + ",\"partner_id\":" + CommonUtils.partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                        String coachesFilter = "&filter={\"where\":{\"is_group\":1,\"is_class_type\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                        if (CommonUtils.partner_id != 0) {
                            group_list_data_url = HowdyUtils.personalCoachesList(LoginSessionManagement.getAccessToken(contexT)) + partnerCoachesFilter;
                        } else {
                            group_list_data_url = HowdyUtils.personalCoachesList(LoginSessionManagement.getAccessToken(contexT)) + coachesFilter;
                            Log.e("personalCoachesList", group_list_data_url);
                        }

                    } else if (CommonUtils.partner_id != 0) {

                        if (ispaidclass.equals("0")) {

                            if (is_online == 0) {
                                group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                        LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + filter;
                            } else {

                                group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                        LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + "&latitude=" + latForVol + "&longitude=" + longForVol + filter;

                            }

                        } else {

                            // Partner builds with a value other than "0" get the subdomain explore
                            // list, which takes no filter string.
                            group_list_data_url = HowdyUtils.class_List_Explore_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT)
                                    , LoginSessionManagement.getDomainID(contexT));

                        }

                    } else if (ispaidclass.equals("0")) {

                        if (is_online == 0) {
                            group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                    LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + filter;
                        } else {

                            group_list_data_url = HowdyUtils.classpersonalcoach(LoginSessionManagement.getAccessToken(contexT),
                                    LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), strcrd, subcatid, ispaidclass) + "&latitude=" + latForVol + "&longitude=" + longForVol + filter;

                        }

                    } else {

                        group_list_data_url = HowdyUtils.class_List_Explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT));
                        Log.e("myEventsListUrl1", group_list_data_url);

                    }

                }
                Log.e("myEventsListUrl1", group_list_data_url);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Volley delivers both callbacks on the main thread, so they can change views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, group_list_data_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        //Hide loading of pull to refresh
                        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                        Log.e("myEvents OnResponse", response);
                        // A body that starts with "<HTML>" is handled like a failed call: paging
                        // is unlocked and the internet toast is shown.
                        if (response!=null && !response.startsWith("<HTML>")) //200 Validation
                        {
                            try {

                                JSONObject jsonResponse = new JSONObject(response);
                                // An empty first page after a dialog search gets a fresh empty
                                // adapter and the no-results view; the reset button shows only
                                // when groupFilter is "1". getJSONArray throws when "data" is
                                // missing, which jumps to the JSON catch.
                                if (jsonResponse.getJSONArray("data").length() == 0 && keygroup == 1 && offSet.equalsIgnoreCase("0")) {
                                    CommonUtils.hideKeyPad(contexT);
                                    groupObjectArray.clear();
                                    mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                    LinearLayoutManager llm = new LinearLayoutManager(contexT);
                                    recyclerView.setLayoutManager(llm);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(mAdapter);
                                    recyclerView.setVisibility(View.INVISIBLE);
                                    nores.setVisibility(View.VISIBLE);
                                    if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                                        txt_create_event1.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_create_event1.setVisibility(View.GONE);
                                    }
                                    rly_default_create_txt.setVisibility(View.GONE);
                                }
                                if (jsonResponse.has("data")) {
                                    JSONArray jsonArray = jsonResponse.getJSONArray("data");
                                    // A first page unlocks paging again before the size check
                                    // below can lock it.
                                    if (offSet.equalsIgnoreCase("0")) {
                                        isLoadMoreCompleted = false;
                                    }
                                    // A page shorter than 10 rows in mode 0, or 15 in mode 1,
                                    // means the server has no more, so scroll paging stops.
                                    // Example: mode 1 returns 12 rows, 12 < 15, and the list is
                                    // marked complete.
                                    if (jsonArray.length() < (mode == 0 ? 10 : 15)) {
                                        isLoadMoreCompleted = true;
                                    }
                                    if (jsonArray.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                        // Each row is parsed and appended to groupObjectArray; a
                                        // row missing a required key is skipped.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            eventDatas(jsonArray.getJSONObject(i));
                                        }


                                        // update() hands the adapter the current list, which
                                        // callers may have replaced after building the adapter.
                                        mAdapter.update(groupObjectArray);
                                        mAdapter.notifyDataSetChanged();
                                        if(keygroup == 1) {
                                            CommonUtils.hideKeyPad(contexT);
                                        }
                                    } else if (offSet.equalsIgnoreCase("0") && jsonArray.length() == 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        txt_create_event.setText(R.string.createclass);
                                        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                        try {
                                            // If this throws, the exception is printed and the
                                            // title keeps its previous text.
                                            textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity())+ " Class");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        textView_desc.setText("No Class Found");
                                        textView_default_msg.setText(contexT.getResources().getString(R.string.creategroupcontent));
                                        nores.setVisibility(View.VISIBLE);

                                    }
                                    isLoadMoreRunning = false;
                                }


                            } catch (JSONException e) {
                                isLoadMoreRunning = false;
                                e.printStackTrace();
                            }

                        } else {

                            isLoadMoreRunning = false;
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null && mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
                isLoadMoreRunning = false;
                // Retries the first page once, only while online and only before any earlier
                // error. The retry always uses mode 0, with this call's keyword and coordinates
                // and the static category fields.
                if (offSet.equals("0") && !first && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                    loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);

            }
        });
        // Caching is off, the 30-second timeout is tried once with no retries, and the URL's cache
        // entry is dropped after enqueueing, so every load reaches the server.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(group_list_data_url);
    }

    /**
     * Returns the text as the contents of a JSON string literal, without the surrounding quotes.
     */
    private static String jsonText(String value) {
        // A null keyword becomes the text null, so the title pattern then looks for "%null%".
        if (value == null) {
            return "null";
        }
        // quote escapes quotes, backslashes and control characters and wraps the text in quotes,
        // which the substring then drops. Example: ab"c becomes "ab\"c" and then ab\"c.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }





    /**
     * Turns one server row into an EventsObject and appends it to groupObjectArray. Every
     * getString and getJSONObject call throws JSONException when its key is missing, which drops
     * the whole row; optInt is the only lookup with a default.
     */
    public void eventDatas(JSONObject jsonObject) {

        try {

            try {


                // A new object per row, kept in the eventsObject field.
                eventsObject = new EventsObject();


                String id= jsonObject.getString("id");
                Log.e("id", id);

                String title = jsonObject.getString("title");
                Log.e("title", title);


                String is_paid = jsonObject.getString("is_paid_group");
                Log.e("is_paid", is_paid);

                String event_date = jsonObject.getString("created");
                Log.e("is_paid", is_paid);

                // The category name goes into the address slot of EventsObject and the subcategory
                // name into the description slot.
                String address = jsonObject.getJSONObject("category").getString("display_name");
                Log.e("category", address);

                String description = jsonObject.getJSONObject("sub_category").getString("display_name");
                Log.e("sub_category", description);

                // min_age and max_age go into the month and time slots. Android's org.json
                // getString reads a JSON null as the text "null", which is shown as Any below.
                String event_month = jsonObject.getString("min_age");
                Log.e("min_age", event_month);

                String event_time = jsonObject.getString("max_age");
                Log.e("min_age", event_time);

                // A null gender_id is read as 0 (Both).
                int admin = jsonObject.optInt("gender_id", 0);
                Log.e("min_age", event_time);

                String image_url = jsonObject.getString("group_image_url");



                String group_type= jsonObject.getString("group_type");


                String userId = jsonObject.getString("user_id");
                Log.e("user_idgroups", userId);

                String views_count_display = jsonObject.getString("views_count_display");


            // gender_id 1 shows as Male, 2 as Female, and any other value as Both.
            if (String.valueOf(admin).equalsIgnoreCase("null")) {
                Log.e("null", "null");
                eventsObject.setAdmin("Both");
            } else if (admin == 1) {
                eventsObject.setAdmin("Male");

            } else if (admin == 2) {

                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");

            }

            if (event_month.equalsIgnoreCase("null")) {
                eventsObject.setEvent_month("Any");
            } else {
                eventsObject.setEvent_month(event_month);
            }

            if (event_time.equalsIgnoreCase("null")) {
                eventsObject.setEvent_time("Any");
            } else {
                eventsObject.setEvent_time(event_time);
            }

            // An empty category or subcategory name is shown as Any.
            if(address.equalsIgnoreCase("")){
                Log.e("category","category");
                eventsObject.setAddress("Any");
            }
            else{
                Log.e("category1","category");
                eventsObject.setAddress(address);
            }
            if(description.equalsIgnoreCase("")){
                eventsObject.setDescription("Any");
            }
            else
            {
                eventsObject.setDescription(description);
            }

            eventsObject.setId(id);
            eventsObject.setTitle(title);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(event_date);
            eventsObject.setImage_url(image_url);
            // Every row starts with the mail icon value "0".
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(userId);
            eventsObject.setviews_count(views_count_display);

            groupObjectArray.add(eventsObject);
            }



            catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }




    }



    @Override
    public void onPause() {
        super.onPause();

    }
    /**
     * First dialog of the create flow: yes asks the server for help through helpClassApicall, and
     * no closes it and opens dialog(). The dialog is kept in the dialog1 field so that the help
     * response can close it.
     */
    public void dialog1() {
        dialog1 = new Dialog(contexT);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.cancel_event_dialog);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside does not close it; only the two buttons lead on.
        dialog1.setCanceledOnTouchOutside(false);



        ImageView imageView = (ImageView) dialog1.findViewById(R.id.imageView_success);
        TextView title = (TextView) dialog1.findViewById(R.id.textView_howdy);
        title.setVisibility(View.INVISIBLE);
        TextView msg = (TextView) dialog1.findViewById(R.id.textView_display_msg);
        RelativeLayout ok =(RelativeLayout)dialog1. findViewById(R.id.rly_button_ok);
        RelativeLayout no =(RelativeLayout)dialog1. findViewById(R.id.rly_button_no);
        TextView ok1 =(TextView) dialog1.findViewById(R.id.textView_btn_ok);
        TextView no1 =(TextView) dialog1.findViewById(R.id.textView_btn_no);
        ok1.setText(getString(R.string.yes));
        no1.setText(getString(R.string.no));




        ok.setBackgroundColor(getResources().getColor(R.color.green_500));
        no.setBackgroundColor(getResources().getColor(R.color.red));

        // In partner builds the yes button takes the theme color instead of green.
        if (CommonUtils.partner_id != 0) {
            ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
        }


        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        msg.setText("Do you Need Help Creating your Class ?");



        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog stays open until the help response arrives and its handler cancels
                // it.
                helpClassApicall();
            }
        });



        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog1.cancel();
                dialog();
            }
        });






        dialog1.show();


    }


    /**
     * Second dialog of the create flow. Free and paid both open AddGroupEventActivity with the
     * same extras except "free_group", and cancel only closes. setCancelable(false) keeps the back
     * key and outside taps from closing it.
     */
    public void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate)) .setCancelable(false)
                .setPositiveButton(R.string.free,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                                i.putExtra("free_group", "free group");
                                i.putExtra("crated_msg", "class_list");
                                i.putExtra("class", "1");
                                i.putExtra("group", 0);
                                startActivity(i);
                                dialog.cancel();


                            }
                        })
                .setNegativeButton(R.string.paid,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                                i.putExtra("free_group", "paid group");
                                i.putExtra("crated_msg", "class_list");
                                i.putExtra("class", "1");
                                i.putExtra("group", 0);
                                startActivity(i);
                                dialog.cancel();


                            }
                        })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        dialog.cancel();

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
     * Called by a pager when visibility changes. When shown after a dialog search (keygroup 1),
     * the first page reloads in mode 0 with the static filters. The main activity's search icon is
     * hidden either way, but it gets a listener that resets the search state and opens the dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (keygroup == 1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<EventsObject>();

                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0,0);

            }
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    latForVol = "";
                    longForVol = "";
                    keyset = 0;
                    keywordsearch = "";
                    categoryiddata = "";
                    subcat = "";
                    passexpertise = "0";
                    groupsearchlayout();

                }
            });


        }else {

            MainActivity.searchIcon.setVisibility(View.GONE);

        }
    }

    // Shows the group search dialog and starts the event lookup for the chosen filters.
    public void groupsearchlayout(){

        // The dialog is built from layout_groupsearch each time. keygroup becomes 1 as soon as it
        // opens, even if the user closes it without searching.
        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        final View row = (LayoutInflater.from(contexT)).inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = (LinearLayout)row.findViewById(R.id.linearlayoutsearch);
        final Button searchcontentgroupdata=(Button)row.findViewById(R.id.searchcontentgroupdata);

        final EditText keywordsearchcontent=(EditText)row.findViewById(R.id.keywordsearchh);

        final EditText location_searchfirst = (EditText) row.findViewById(R.id.locationsearchh);
        final EditText organizationname = (EditText) row.findViewById(R.id.organization);

        keygroup =1;


        Button close = (Button) row.findViewById(R.id.close);

        searchMultiSpinnersubcat=(SingleSpinnerSearch)row.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory=(SingleSpinnerSearch)row.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise=(SingleSpinnerSearch)row.findViewById(R.id.searchMultiSpinnerexpertise);

        List<KeyPairBoolData> expertiseItems = new ArrayList<>();
        ArrayList<String> expertiseNames = new ArrayList<>();
        // Each name's index is the level code sent for it, from 0 for Any to 6 for Coach/Teacher.
        expertiseNames.add(0,"Any");
        expertiseNames.add(1, "Beginner");
        expertiseNames.add(2, "Intermediate");
        expertiseNames.add(3, "Expert");
        expertiseNames.add(4, "Enthusiast/Fan");
        expertiseNames.add(5, "Professional");
        expertiseNames.add(6, "Coach/Teacher");


        // Item 0 (Any) starts selected, and each item's id is its index.
        for (int i = 0; i < expertiseNames.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            hhh = h;
            if (i == 0) {
                h.setSelected(true);
                h.setId(i);
                h.setName(expertiseNames.get(i));

            } else {
                h.setId(i );
                h.setName(expertiseNames.get(i));
                h.setSelected(false);
            }
            expertiseItems.add(h);
        }



            searchMultiSpinnerexpertise.setItems(expertiseItems, -1, new SpinnerListener() {

                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {


                    // Choosing an expertise while no category is selected reopens the category
                    // spinner and shows a toast; the expertise is still recorded.
                    int selecteditems = searchMultiplecategory.getSelectedItems().size();
                    if (selecteditems == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(getActivity(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }



                    // Maps the selected name to its code. Example: Expert gives "3". With several
                    // selected, the last one in list order wins.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {

                            String expertiseName = items.get(i).getName();
                            Log.e("selectuser", expertiseName);

                            String indexuser = String.valueOf(items.get(i));

                            try {
                                if (expertiseName.equalsIgnoreCase("Any")) {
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

                                Log.e("expertise",passexpertise);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            });
       keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the keyword field has focus, its parent is told not to take the touch, so the
        // field itself can scroll its text.
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keywordsearchcontent.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK){
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });



        // Closing only hides the keyboard and dismisses the dialog; the static filters and
        // keygroup stay as they are.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyPad(contexT);


                dialogBuilder.dismiss();
            }
        });

        // The fragment's own location field gets a new autocomplete adapter too; the dialog's
        // location field is wired just below.
        location_addressatvevent.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) row.findViewById(R.id.location_addressatv);
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));


        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Disabled to block a second tap while a search starts. It is enabled again only
                // when validation fails, because a valid search dismisses the dialog.
                searchcontentgroupdata.setEnabled(false);

                keygroup = 1;

                passexpertise= passexpertise;
                Log.e("passexpertise", passexpertise);

                categoryiddata= categoryiddata;
                Log.e("categorydatainclusion", categoryiddata);


                subcategoryid1 = subcat;

                strlocation = location_addressatv.getText().toString().trim();
                Log.e("strlocation",strlocation);

                // Rejects a search with no keyword, no category, no subcategory and Any expertise.
                // The category and subcategory tests use ==, so they match the empty literal that
                // findTxt stores. Once catLoad has preselected a category, categoryiddata holds
                // its id and the search goes ahead.
                if(keywordsearchcontent.getText().toString().equals("")&& categoryiddata==""&& subcat==""&& passexpertise.equalsIgnoreCase("0")){

                    Snackbar.make(linearlayoutsearch,(contexT).getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);

                } else {
                    keygroup = 1;

                    passexpertise= passexpertise;
                    Log.e("passexpertise", passexpertise);

                    categoryiddata= categoryiddata;
                    Log.e("categorydatainclusion", categoryiddata);

                    subcategoryid1 = subcat;
                    CommonUtils.hideKeyPad(contexT);

                    strlocation = location_addressatv.getText().toString().trim();

                    mSwipeRefreshLayout.setRefreshing(false);
                    linearlayoutsearch.setVisibility(View.GONE);
                    groupObjectArray.clear();
                    groupObjectArray = new ArrayList<EventsObject>();

                    // keywordsearch is read straight from the field, so from here on it is never
                    // null, only possibly empty.
                    keywordsearch = keywordsearchcontent.getText().toString().trim();
                    keywordsearchdata = keywordsearchcontent.getText().toString().trim();

                    Log.e("keywordsear", keywordsearchdata);

                    // A typed location is geocoded first, and the choice of query waits for the
                    // coordinates. Without one, the query is chosen at once with the coordinates
                    // "0".
                    if (!strlocation.equals("")) {
                        if (!strlocation.equals("")&& !strlocation.equals("")) {
                            final String locationText = strlocation;
                            // The lookup runs on a worker thread; its result is handled on the
                            // main thread.
                            new Thread(() -> {
                            try {
                                // Geocoding blocks, so it runs on this worker thread. Up to 2
                                // matches are requested and only the first is used.
                                Geocoder geocoder = new Geocoder(contexT);
                                List<Address> addressList = geocoder.getFromLocationName(locationText, 2);
                                // The result is handled on the main thread through the recycler's
                                // message queue, because loadevents changes views. An empty result
                                // starts no load, even though the dialog has already closed.
                                recyclerView.post(() -> {
                                if (!addressList.isEmpty()) {
                                    latForVol = String.valueOf(addressList.get(0).getLatitude());
                                    longForVol = String.valueOf(addressList.get(0).getLongitude());


                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);

                                    Log.e("Location", location_addressatv.getText().toString());

                                    // The coordinates are also saved in the login session.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT,longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    // The first test that matches picks the keyset and the
                                    // arguments. 16: non-null category and subcategory and a level
                                    // other than Any; the keyword may be empty.
                                    if (categoryiddata!= null && subcat != null&&!passexpertise.equalsIgnoreCase("0") && keywordsearch!=null&& latForVol!=null && longForVol!=null) {
                                        Log.e("enterlat", "entecatlat,cat");
                                        keyset = 16;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")&& latForVol!=null && longForVol!=null) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;
                                        loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("")&& latForVol!=null && longForVol!=null && subcat != null ) {
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");

                                        keyset = 14;
                                        loadevents("0", keywordsearch , categoryiddata, subcat,"0",latForVol,longForVol, 1, keyset);
                                    }  else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && latForVol!=null && longForVol!=null ) {

                                        keyset = 13;
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        loadevents("0", keywordsearch , categoryiddata, subcategory, "0",latForVol,longForVol, 1, keyset);
                                    }
                                    else if (passexpertise != "0"&& !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11"&& keywordsearch!=null&& latForVol!=null && longForVol!=null) {
                                        keyset = 17;
                                        Log.e("entering pass,keycat", "entering pass keycat");

                                        loadevents("0", keywordsearch,categoryiddata, subcategory,passexpertise,latForVol, longForVol, 1, keyset);
                                    }				 else if (categoryiddata != null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        if (categoryiddata.equalsIgnoreCase("11")) {
                                            keyset = 18;
                                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

                                        } else {
                                            keyset = 12;
                                            loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
                                            Log.e("enterlatsub,cat", "entersub,cat");
                                        }
                                    } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("")&& latForVol!=null && longForVol!=null) {
                                        keyset = 11;
                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1,passexpertise, latForVol, longForVol, 1, keyset);
                                        Log.e("enterexpertise", "enterexpertise");

                                    } else if (keywordsearch != null && passexpertise != "0" && latForVol!=null && longForVol!=null) {
                                        Log.e("entering pass,key", "entering pass expert");
                                        keyset = 10;
                                        loadevents("0", keywordsearch , category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

                                    }  else if (strlocation != null ) {
                                        keyset=9;
                                        Log.e("entering lat only", "entering pass expert");
                                        loadevents("0", keywordsearch , category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

                                    }
                                }
                                });
                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                            }).start();
                        }
                    } else {

                        // Without a location every path passes "0" for both coordinates. 8: a
                        // level, category "11", no keyword and no subcategory.
                        if (!passexpertise.equalsIgnoreCase("0") && categoryiddata == "11" && "".equalsIgnoreCase(keywordsearch) && subcat==null) {
                            keyset = 8;
                            loadevents("0", keywordsearch, categoryiddata, subcategory,passexpertise, "0", "0", 1, keyset);
                            Log.e("enterexpertise", "enterexpertise");

                        }  else if (!keywordsearch.equalsIgnoreCase("") && (categoryiddata != "11") && subcat != null && passexpertise.equalsIgnoreCase("0")) {
                            Log.e("entering catsubcat,key", "entering pass expert");
                            keyset = 7;
                            loadevents("0", keywordsearch , categoryiddata, subcat,passexpertise, "0","0", 1, keyset);

                        } else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat==null) {
                            Log.e("entering pass,keycat", "entering pass keycat");
                            keyset = 6;
                            loadevents("0", keywordsearch , categoryiddata, subcategory,passexpertise, "0","0", 1, keyset);
                        }

                        else if (categoryiddata != null && subcat != null && !subcat.isEmpty() && !categoryiddata.equalsIgnoreCase("11")  && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                            Log.e("entersub,cat", "entersub,cat");
                            keyset = 5;
                            loadevents("0", keywordsearch , categoryiddata, subcat,passexpertise, "0","0", 1, keyset);

                        }

                        else if (categoryiddata != null && (subcat == null || subcat.isEmpty()) && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                            if(categoryiddata.equalsIgnoreCase("11")) {
                                Log.e("entercat,cat", "entecat,cat");
                                keyset = 3;
                                loadevents("0", "", "11", "null", passexpertise, "0", "0", 1, keyset);
                            } else {
                                keyset=4;
                                Log.e("entercat,cat", "entecat,cat");
                                loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
                            }
                        } else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0")) {
                            Log.e("entering pass,key", "entering pass expert");
                            keyset=2;
                            loadevents("0", keywordsearch , category, subcategory, passexpertise, "0","0", 1, keyset);
                        }
                        else if (keywordsearch != null) {
                            keyset=1;
                            Log.e("keywordsearch", keywordsearch);
                            loadevents("0", keywordsearch , category, subcategory, "0", "0","0", 1, keyset);
                        }
                    }

                    // The dialog closes at once; when a location was typed, the load is still
                    // waiting for the geocoder.
                    CommonUtils.hideKeyPad(contexT);
                    dialogBuilder.dismiss();
                }
            }
        });
        dialogBuilder.setView(row);
        dialogBuilder.show();
        // Categories already cached in CommonUtils fill the spinner directly. Otherwise
        // LoadcategoryTaskk fetches them and then calls catLoad.
        if(CommonUtils.catJsonArray!=null){
            catLoad();
        } else {
            loadcategoryTask = new LoadcategoryTaskk();
            loadcategoryTask.execute();
        }

    }

    /**
     * Blocking call to the Google Places autocomplete service that returns the prediction
     * descriptions for the input. The adapter's filter runs it on its worker thread. A URL or I/O
     * failure returns an empty list, and a JSON error returns the descriptions read so far.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = new ArrayList<>();
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place/autocomplete/json");
            // The input is URL-encoded and the API key comes from CommonUtils; no other parameters
            // are sent.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            int read;
            char[] buff = new char[1024];
            // Reads the whole body in 1024-character chunks.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // The connection is closed in every outcome, including the early returns above.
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
                System.out.println("============================================================");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }
        return resultList;
    }



    /**
     * Case-insensitive substring match over every subcategory from the last loadcategory response,
     * handing the matches to sadapter. Example: "yo" keeps "Yoga". It relies on dob and sadapter
     * from loadcategory, whose text watcher is its only caller.
     */
    private void filter(String text) {
        List<SubCategoriesModel.Datum> filteredList = new ArrayList<>();
        for (SubCategoriesModel.Datum item : dob) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }sadapter.filterList(filteredList);
    }

    /**
     * Second step of the explore flow after a category tap. It shows the options panel and
     * attaches listeners for gender, age, online, physical and the location search. Each call
     * attaches fresh listeners, replacing the earlier ones on the same views.
     */
    public void location(){

        linearsub.setVisibility(View.VISIBLE);
        fbtn.setVisibility(View.GONE);
        choose.setVisibility(View.GONE);
        location_addressatvevent.setVisibility(View.GONE);
        subcat_filter.setVisibility(View.GONE);
        findImg1.setVisibility(View.GONE);
        agesub.setVisibility(View.GONE);

        // Tapping a gender button tints its text with the theme color and turns the other two
        // black.
        submale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submale.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                subfemale.setTextColor(contexT.getResources().getColor(R.color.black));
                submixed.setTextColor(contexT.getResources().getColor(R.color.black));
                gender = "2";
            }
        });
        // On step 3 the Next button goes straight to the location search (fbtn2).
        if (page==3){
            CommonUtils.hideKeyPad(contexT);
            fbtn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fbtn2.performClick();
                }
            });

        }
        subfemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submale.setTextColor(contexT.getResources().getColor(R.color.black));
                subfemale.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                submixed.setTextColor(contexT.getResources().getColor(R.color.black));
                gender = "1";
            }
        });
        submixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submale.setTextColor(contexT.getResources().getColor(R.color.black));
                subfemale.setTextColor(contexT.getResources().getColor(R.color.black));
                submixed.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                gender = "";
            }
        });

        // age_does_not and age_choose set str_age and the age field's visibility. The online and
        // location handlers read str_age to decide whether an age must be entered.
        age_does_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_age = 0;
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

                str_age = 1;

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
        // gen_choose shows the gender buttons and defaults gender to "2". gen_does_not only hides
        // them and leaves gender unchanged.
        gen_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gen_choose.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_choose.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
                gen_does_not.setBackgroundResource(R.drawable.linear_border_grey_curved);
                ly_out_gen.setVisibility(View.VISIBLE);
                gender = "2";
            }
        });

        // Online search. With str_age 1 it needs a non-empty age; otherwise it loads at once.
        // is_online 0 keeps location clauses and coordinates out of the URL.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                age = agesub.getText().toString();
                is_online = 0;
                if (str_age==1) {

                        if (age != null && !age.equals("")) {

                            if (LoginSessionManagement.getBackground(contexT).equals("0")) {
                                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                                physical.setTextColor(contexT.getResources().getColor(R.color.black));
                                online.setTextColor(contexT.getResources().getColor(R.color.black));
                            } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("1")) {
                                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                                physical.setTextColor(contexT.getResources().getColor(R.color.black));
                                online.setTextColor(contexT.getResources().getColor(R.color.white));

                            } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("2")) {
                                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                                physical.setTextColor(contexT.getResources().getColor(R.color.black));
                                online.setTextColor(contexT.getResources().getColor(R.color.black));
                            }
                            choose.setVisibility(View.GONE);
                            location_addressatvevent.setVisibility(View.GONE);

                            linearsub.setVisibility(View.GONE);
                            fbtn2.setVisibility(View.GONE);
                            fbtn.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            search_sub_rlt.setVisibility(View.GONE);
                            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                            groupObjectArray.clear();
                            groupObjectArray = new ArrayList<>();
                            // The static coordinates are emptied, so later loads carry none until
                            // a location is geocoded again.
                            ClassExploreFragment.latForVol = "";
                            ClassExploreFragment.longForVol = "";
                            // ispaidclass "0" uses loadevents in mode 0; any other value uses
                            // loadsocial for its first page.
                            if (ispaidclass.equals("0")) {
                                loadevents("0",ClassExploreFragment.keywordsearch ,ClassExploreFragment.category,ClassExploreFragment.subcategory,expertise,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol , 0, 0);
                            } else {
                                loadsocial(0,1,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol);
                            }



                            mSwipeRefreshLayout.setRefreshing(true);

                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);

                            findTxt.setVisibility(View.GONE);
                            createTxt.setVisibility(View.GONE);
                            myTxtV.setVisibility(View.GONE);

                            myTxtVImg.setVisibility(View.GONE);
                            findImg.setVisibility(View.GONE);
                            resetfilters.setVisibility(View.VISIBLE);
                            resetfilters.setText("Reset Filters");
                            fbtn_next.setVisibility(View.GONE);
                            resetfilters.setBackgroundDrawable(shape);


                            findImg1.setVisibility(View.GONE);
                            subcat_filter.setVisibility(View.VISIBLE);
                            // Refine opens the subcategory list for strcrd through loadcategory.
                            // This handler is attached again on every search.
                            subcat_filter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    fbtn.setVisibility(View.VISIBLE);
                                    txt_create_event1.setVisibility(View.GONE);
                                    nores.setVisibility(View.GONE);
                                    page = 2;
                                    loadcategory();


                                }
                            });
                            // Reset restores the start screen and clears the instance filters. It
                            // also hides the back controls that loadcategory shows.
                            resetfilters.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    strcrd = "";
                                    subcat_id = "";
                                    ispaidclass = "";
                                    subloc = "";
                                    age = "";
                                    gender = "";
                                    subcatid = null;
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
                                    back.setVisibility(View.GONE);
                                    back_img.setVisibility(View.GONE);
                                    resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));

                                    subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));

                                    findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                                    personalcoaching.setBackgroundDrawable(shape);
                                    classes.setBackgroundDrawable(shape);
                                    online.setBackgroundDrawable(shape);
                                    physical.setBackgroundDrawable(shape);


                                    age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                    age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                    gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                    gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                    gen_does_not.setBackground(shape);
                                    age_does_not.setBackground(shape);
                                    age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                    age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                                    classes.setTextColor(contexT.getResources().getColor(R.color.black));
                                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                                    physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                    personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));

                                    ly_out_gen.setVisibility(View.GONE);


                                    agesub.setText("");
                                    editTextSearch.setText("");
                                    str_age = 0;
                                    page = 1;

                                }


                            });


                        } else {
                            CommonUtils.toastShort(getContext(), "Enter your age");
                        }

                } else {

                    if (LoginSessionManagement.getBackground(contexT).equals("0")) {
                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                        physical.setTextColor(contexT.getResources().getColor(R.color.black));
                        online.setTextColor(contexT.getResources().getColor(R.color.black));
                    } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("1")) {
                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                        physical.setTextColor(contexT.getResources().getColor(R.color.black));
                        online.setTextColor(contexT.getResources().getColor(R.color.white));

                    } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("2")) {
                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                        physical.setTextColor(contexT.getResources().getColor(R.color.black));
                        online.setTextColor(contexT.getResources().getColor(R.color.black));
                    }
                    choose.setVisibility(View.GONE);
                    location_addressatvevent.setVisibility(View.GONE);

                    linearsub.setVisibility(View.GONE);
                    fbtn2.setVisibility(View.GONE);
                    fbtn.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    search_sub_rlt.setVisibility(View.GONE);
                    mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                    groupObjectArray.clear();
                    groupObjectArray = new ArrayList<>();
                    if (ispaidclass.equals("0")) {
                        loadevents("0",ClassExploreFragment.keywordsearch ,ClassExploreFragment.category,ClassExploreFragment.subcategory,expertise,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol , 0, 0);
                    } else {
                        loadsocial(0,1,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol);
                    }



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
                    resetfilters.setText("Reset Filters");
                    fbtn_next.setVisibility(View.GONE);
                    resetfilters.setBackgroundDrawable(shape);


                    subcat_filter.setVisibility(View.VISIBLE);
                    findImg1.setVisibility(View.GONE);
                    subcat_filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            fbtn.setVisibility(View.VISIBLE);
                            txt_create_event1.setVisibility(View.GONE);
                            nores.setVisibility(View.GONE);
                            page = 2;
                            loadcategory();


                        }

                    });
                    resetfilters.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page = 1;
                            strcrd = "";
                            subcat_id = "";
                            ispaidclass = "";
                            subloc = "";
                            age = "";
                            gender = "";
                            subcatid = null;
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
                            personalcoaching.setBackgroundDrawable(shape);
                            classes.setBackgroundDrawable(shape);
                            online.setBackgroundDrawable(shape);
                            physical.setBackgroundDrawable(shape);


                            age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                            gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                            gen_does_not.setBackground(shape);
                            age_does_not.setBackground(shape);
                            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                            age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                            classes.setTextColor(contexT.getResources().getColor(R.color.black));
                            online.setTextColor(contexT.getResources().getColor(R.color.black));
                            physical.setTextColor(contexT.getResources().getColor(R.color.black));

                            personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                            ly_out_gen.setVisibility(View.GONE);


                            agesub.setText("");
                            editTextSearch.setText("");

                            str_age = 0;
                            page = 1;

                        }


                    });

                }

            }
        });

        // Physical only records is_online 1 and shows the location field; the search itself starts
        // from fbtn2.
        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset is hidden until the next search shows it again.
                resetfilters.setVisibility(View.GONE);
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

            }
        });
        // Location search: reads the typed location and age, geocodes the location, then loads as
        // the online search does, but with is_online as the buttons set it.
        fbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subloc = location_addressatvevent.getText().toString();
                age = agesub.getText().toString();
                CommonUtils.hideKeyPad(contexT);

                // Any exception, such as a geocoder I/O failure, is only logged, and the screen
                // stays on the options panel.
                try {
                    if (str_age==1) {

                            if (age != null && !age.equals("")) {
                                if (subloc != null && !subloc.equals("")) {

                                    Geocoder gc = new Geocoder(contexT);

                                    // Up to 2 matches are requested and the first is used. With no
                                    // match, the static coordinates keep their previous values.
                                    List<Address> list = gc.getFromLocationName(subloc, 2);
                                    if (!list.isEmpty()) {
                                        latForVol = String.valueOf(list.get(0).getLatitude());
                                        longForVol = String.valueOf(list.get(0).getLongitude());

                                        Log.e("Lat", latForVol);
                                        Log.e("Long", longForVol);
                                        Log.e("Location", location_addressatvevent.getText().toString());

                                    }


                                    linearsub.setVisibility(View.GONE);
                                    fbtn2.setVisibility(View.GONE);
                                    fbtn.setVisibility(View.GONE);
                                    search_sub_rlt.setVisibility(View.GONE);
                                    mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                    groupObjectArray.clear();
                                    groupObjectArray = new ArrayList<>();
                                    // Both paths pass the static coordinates, which go into the
                                    // URL when is_online is 1.
                                    if (ispaidclass.equals("0")) {
                                        loadevents("0",ClassExploreFragment.keywordsearch ,ClassExploreFragment.category,ClassExploreFragment.subcategory,expertise,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol , 0, 0);
                                    } else {
                                        loadsocial(0,1,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol);
                                    }



                                    recyclerView.setVisibility(View.VISIBLE);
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
                                    resetfilters.setText("Reset Filters");
                                    fbtn_next.setVisibility(View.GONE);
                                    // The age text is cleared once the search has started.
                                    agesub.setText("");

                                    subcat_filter.setVisibility(View.VISIBLE);
                                    findImg1.setVisibility(View.GONE);
                                    subcat_filter.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            fbtn.setVisibility(View.VISIBLE);
                                            txt_create_event1.setVisibility(View.GONE);
                                            nores.setVisibility(View.GONE);
                                            page = 2;
                                            loadcategory();


                                        }

                                    });
                                    resetfilters.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            page = 1;
                                            strcrd = "";
                                            subcat_id = "";
                                            ispaidclass = "";
                                            subloc = "";
                                            age = "";
                                            gender = "";
                                            subcatid = null;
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
                                            personalcoaching.setBackgroundDrawable(shape);
                                            classes.setBackgroundDrawable(shape);
                                            online.setBackgroundDrawable(shape);
                                            physical.setBackgroundDrawable(shape);


                                            age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                            gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                            gen_does_not.setBackground(shape);
                                            age_does_not.setBackground(shape);
                                            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                            age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                                            classes.setTextColor(contexT.getResources().getColor(R.color.black));
                                            online.setTextColor(contexT.getResources().getColor(R.color.black));
                                            physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                            personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                            gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                            ly_out_gen.setVisibility(View.GONE);


                                            agesub.setText("");
                                            editTextSearch.setText("");
                                            location_addressatvevent.setText("");

                                            str_age = 0;

                                        }


                                    });
                                } else {
                                    CommonUtils.toastShort(getContext(), "Enter your location");
                                }
                            } else {
                                CommonUtils.toastShort(getContext(), "Enter your age");
                            }

                    } else {

                            if (subloc != null && !subloc.equals("")) {
                                Geocoder gc = new Geocoder(contexT);

                                List<Address> list = gc.getFromLocationName(subloc, 2);
                                if (!list.isEmpty()) {
                                    latForVol = String.valueOf(list.get(0).getLatitude());
                                    longForVol = String.valueOf(list.get(0).getLongitude());

                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatvevent.getText().toString());

                                }

                                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                groupObjectArray.clear();
                                groupObjectArray = new ArrayList<>();


                                if (ispaidclass.equals("0")) {
                                    loadevents("0",ClassExploreFragment.keywordsearch ,ClassExploreFragment.category,ClassExploreFragment.subcategory,expertise,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol , 0, 0);
                                } else {
                                    loadsocial(0,1,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol);
                                }



                                recyclerView.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setRefreshing(true);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);

                                linearsub.setVisibility(View.GONE);
                                fbtn2.setVisibility(View.GONE);
                                fbtn.setVisibility(View.GONE);
                                search_sub_rlt.setVisibility(View.GONE);
                                findTxt.setVisibility(View.GONE);
                                createTxt.setVisibility(View.GONE);
                                createTxtImg.setVisibility(View.GONE);
                                myTxtV.setVisibility(View.GONE);

                                myTxtVImg.setVisibility(View.GONE);
                                findImg.setVisibility(View.GONE);
                                resetfilters.setVisibility(View.VISIBLE);
                                resetfilters.setText("Reset Filters");
                                fbtn_next.setVisibility(View.GONE);
                                agesub.setText("");
                                resetfilters.setBackgroundDrawable(shape);


                                subcat_filter.setVisibility(View.VISIBLE);
                                findImg1.setVisibility(View.GONE);
                                subcat_filter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        fbtn.setVisibility(View.VISIBLE);
                                        txt_create_event1.setVisibility(View.GONE);
                                        nores.setVisibility(View.GONE);
                                        page = 2;

                                        loadcategory();


                                    }
                                });

                                resetfilters.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page = 1;
                                        strcrd = "";
                                        subcat_id = "";
                                        ispaidclass = "";
                                        subloc = "";
                                        age = "";
                                        gender = "";
                                        subcatid = null;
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
                                        personalcoaching.setBackgroundDrawable(shape);
                                        classes.setBackgroundDrawable(shape);
                                        online.setBackgroundDrawable(shape);
                                        physical.setBackgroundDrawable(shape);


                                        age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                        age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                        gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                        gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                        gen_does_not.setBackground(shape);
                                        age_does_not.setBackground(shape);
                                        age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                        age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                                        classes.setTextColor(contexT.getResources().getColor(R.color.black));
                                        online.setTextColor(contexT.getResources().getColor(R.color.black));
                                        physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                        personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                        ly_out_gen.setVisibility(View.GONE);


                                        agesub.setText("");
                                        editTextSearch.setText("");
                                        location_addressatvevent.setText("");

                                        str_age = 0;

                                    }


                                });
                            } else {
                                CommonUtils.toastShort(getContext(), "Enter your location");
                            }


                    }
                } catch (Exception e) {
                    Log.e("logger", String.valueOf(e));
                }

            }
        });
    }




    /**
     * Fetches the subcategories of strcrd with Retrofit and shows them as a searchable list with a
     * Done button. fbtn then turns the selected ids into subcatid and reloads through loadevents
     * or loadsocial.
     */
    public void loadcategory() {
        // A new Retrofit client is built on every call, and Gson turns the body into a
        // SubCategoriesModel.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.eventhub.example/api/v1/subcategories/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //show loading...
         dialog = new ProgressDialog(getContext());
        dialog.setMax(100);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(dialog.STYLE_SPINNER);
        dialog.show();
        shimmerFrameLayout.stopShimmer();


        Api api = retrofit.create(Api.class);
        // strcrd is the grid category id; the access token is sent with it.
        Call<SubCategoriesModel> call = api.getJson(strcrd, LoginSessionManagement.getAccessToken(contexT));
        call.enqueue(new Callback<SubCategoriesModel>() {
            @Override
            public void onResponse(Call<SubCategoriesModel> call1, retrofit2.Response<SubCategoriesModel> response) {
                //dismiss loading...
                dialog.dismiss();

                model = response.body();
                Log.e("grp", String.valueOf(model));
                // A null body, as Retrofit gives for an error status, leaves the screen unchanged.
                if (model == null) {
                    return;
                }
                dob = model.getData();
                Log.e("grp", String.valueOf(dob));
                sadapter = new SubCategoriesAdapter(getContext(), dob, select_CatName);
                resetfilters.setVisibility(View.GONE);
                subcat_filter.setVisibility(View.GONE);
                findImg1.setVisibility(View.GONE);
                search_sub_rlt.setVisibility(View.VISIBLE);
                recyclerViewsub.setAdapter(sadapter);
                backpress=1;
                fbtn_next.setVisibility(View.VISIBLE);
                fbtn_next.setText("Done");
                nores.setVisibility(View.GONE);
                back_img.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                recyclerViewsub.setVisibility(View.VISIBLE);
                // Back closes the subcategory list and returns to the result controls without
                // reloading.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerViewsub.setVisibility(View.GONE);
                        linearsub.setVisibility(View.GONE);
                        fbtn2.setVisibility(View.GONE);
                        fbtn.setVisibility(View.GONE);
                        back.setVisibility(View.GONE);
                        back_img.setVisibility(View.GONE);
                        // Back shows the no-results view only when lastPageSize is 0.
                        if(lastPageSize==0){
                            nores.setVisibility(View.VISIBLE);

                        }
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
                    }
                });
                // Every edit filters the subcategory list through filter().
                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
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

                // On step 2 the Done button acts as fbtn.
                if(page==2){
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
                    public void onClick(View view) {

                        linearsub.setVisibility(View.GONE);
                        agesub.setVisibility(View.GONE);
                        CommonUtils.hideKeyPad(contexT);
                        page=2;
                        // getArrayList holds the selected subcategory ids; with none selected, a
                        // toast asks for one.
                        if (sadapter.getArrayList().size() > 0) {
                            // The list's text form becomes a quoted comma list. Example: [12, 15]
                            // becomes 12, 15, then 12,15, then "12,15" with the quotes, ready to
                            // go in as sub_category_id.
                            subcat_id = String.valueOf(sadapter.getArrayList());
                            subcatid = subcat_id.replaceAll("\\[", "").replaceAll("\\]", "");
                            subcatid = subcatid.replaceAll("\\s", "");
                            subcatid= "\""  + subcatid + "\"";
                            Log.e("polin",subcatid);
                            fbtn.setVisibility(View.GONE);
                            linearsub.setVisibility(View.VISIBLE);
                            choose.setVisibility(View.GONE);
                            location_addressatvevent.setVisibility(View.GONE);
                            subloc = location_addressatvevent.getText().toString();
                            fbtn_next.setVisibility(View.GONE);
                            // A location typed earlier is geocoded again here. Failures are
                            // printed and the previous coordinates stay.
                            if (!subloc.equals("")) {
                                Geocoder gc = new Geocoder(contexT);
                                try {
                                    List<Address> list = gc.getFromLocationName(subloc, 2);
                                    if (!list.isEmpty()) {
                                        latForVol = String.valueOf(list.get(0).getLatitude());
                                        longForVol = String.valueOf(list.get(0).getLongitude());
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
                            search_sub_rlt.setVisibility(View.GONE);


                            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                            groupObjectArray.clear();
                            groupObjectArray = new ArrayList<>();
                            // Same routing as the online search: "0" goes to loadevents, anything
                            // else to loadsocial.
                            if (ispaidclass.equals("0"))
                                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                            else
                                loadsocial(0, 1, latForVol, longForVol);
                            recyclerView.setVisibility(View.VISIBLE);

                            mSwipeRefreshLayout.setRefreshing(true);
                            recyclerView.setLayoutManager(mLayoutManager);
                            //to add an animator to the layout as items are removed or added
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);
                            findTxt.setVisibility(View.GONE);
                            createTxt.setVisibility(View.GONE);
                            createTxtImg.setVisibility(View.GONE);
                            myTxtV.setVisibility(View.GONE);
                            myTxtVImg.setVisibility(View.GONE);
                            findImg.setVisibility(View.GONE);
                            resetfilters.setVisibility(View.VISIBLE);
                            subcat_filter.setVisibility(View.VISIBLE);
                            findImg1.setVisibility(View.GONE);


                        } else {
                            CommonUtils. toastShort(getContext(), "Select Any Sub Catergory");
                        }


                    }
                });
                Log.e("testing", String.valueOf(sadapter.getArrayList()));

            }

            @Override
            public void onFailure(Call<SubCategoriesModel> call, Throwable t) {
                //dismiss loading...
                dialog.dismiss();
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });


    }
    /**
     * Sends the help request. When any response arrives it closes dialog1 and toasts the "message"
     * of the "error" object; a null body or a missing key throws, is printed, and no toast
     * appears.
     */
    private void helpClassApicall() {
        String _url = HowdyUtils.helpClassApi(LoginSessionManagement.getAccessToken(getContext()));
        Log.e("_url url", _url);
        Api apiService = ServiceGenerator.createService(Api.class,contexT);
        Call<ResponseBody> apiRequest = apiService.getApiRequest(_url);
        apiRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                dialog1.cancel();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(jsonObject));
                    JSONObject error = jsonObject.getJSONObject("error");
                    Log.e("error",String.valueOf(error));
                    String message = error.getString("message");
                    Toast.makeText(contexT, message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }

        });
    }
    /**
     * Next-page loader after a dialog search: it repeats the loadevents call of the chosen keyset
     * with total as the offset. Keysets 1 to 8 send the coordinates "0", while 9 to 18 reuse the
     * static coordinates. With keyset 0, as findTxt sets it, no request is made.
     */
    public void loaditer(String total) {
        if (keyset == 1)
            loadevents(total, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        else if (keyset == 2)
            loadevents(total, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        else if (keyset == 3) {
            loadevents(total, "", "11", "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 4) {
            loadevents(total, "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 5) {
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 8) {
            loadevents(total, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 7) {
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 6) {
            loadevents(total, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 9) {
            loadevents(total, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 10) {
            loadevents(total, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 11) {
            loadevents(total, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 12) {
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 16) {
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 15) {
            loadevents(total, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 14) {
            loadevents(total, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset == 13) {
            loadevents(total, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset == 17) {
            loadevents(total, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 18) {
            keyset = 18;
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        }

    }

    /**
     * Fills the search dialog's category spinner from CommonUtils.catJsonArray. It preselects the
     * session category in partner builds or the first category otherwise, records it in the
     * selection fields and categoryiddata, and loads that category's subcategories. Any exception
     * stops the build silently.
     */
    private void catLoad() {
        try {

            List<KeyPairBoolData> listArray = new ArrayList<>();

            JSONArray jsonArray = CommonUtils.catJsonArray;

            for (int i = 0; i < jsonArray.length(); i++) {

                categoryObject = jsonArray.getJSONObject(i);
                // These fields are overwritten on every row, so after the loop they hold the last
                // category, not the selected one.
                categry = categoryObject.getString("name");
                categoryid = categoryObject.getString("id");
                subCatfilterKey = categoryObject.getString("filter_key");

                KeyPairBoolData item = new KeyPairBoolData();
                item.setName(categoryObject.getString("name"));
                item.setId(categoryObject.getInt("id"));
                item.setObject(categoryObject.getString("filter_key"));
                if (CommonUtils.partner_id != 0) {
                    // The session category is parsed as an int on every row. A non-numeric value
                    // throws, and the outer catch stops the whole build.
                    if (categoryObject.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getActivity()))) {

                        item.setSelected(true);
                        /*for subcategory*/
                        subcatLoad(subCatfilterKey);



                        JSONObject categoryEntry = new JSONObject();

                        categoryEntry.put("value", categry);
                        categoryEntry.put("display", categoryid);
                        finalcatId = categoryid;
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(categoryEntry);
                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata = categoryid;
                    }
                } else if (i == 0) {
                    item.setSelected(true);
                    subcatLoad(subCatfilterKey);

                    JSONObject categoryEntry = new JSONObject();

                    categoryEntry.put("value", categry);
                    categoryEntry.put("display", categoryid);
                    finalcatId = categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(categoryEntry);
                    itemselectedcategory.add(jsonArraycategory);
                    categoryiddata = categoryid;

                }


                listArray.add(item);
            }
            String key = categoryidlist.toString().replace("[", "").replace("]", "");

            // On a change the selection lists are rebuilt from scratch. With several selected, the
            // last one in list order sets categoryiddata and the subcategory filter key. An empty
            // selection reopens the spinner with a toast.
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }

                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {

                            String name = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());


                            try {
                                JSONObject categoryEntry = new JSONObject();

                                categoryEntry.put("value", name);
                                categoryEntry.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());

                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(categoryEntry);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())
                                };
                                categoryiddata = finalcatId;



                                // The JSONArray constructor that takes an array exists only from
                                // API 19 on, hence the version check.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    categoryid_list = new JSONArray(jsoncategorydataid);

                            } catch (JSONException e) {
                            }

                        }

                    }

                    String key = categoryidlist.toString().replace("[", "").replace("]", "");

                    // Refills the subcategory spinner for the newly chosen category.
                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    subcatLoad(subCatfilterKey);

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Fills the subcategory spinner from CommonUtils.subcatJson for the given filter key; each
     * value there is an object with "name" and "id". The parameter hides the subcatid field. A
     * missing key throws JSONException, which is printed and leaves the spinner unchanged.
     */
    private void subcatLoad(String subcatid) {
        try {
            JSONObject subcatJSON = CommonUtils.subcatJson.getJSONObject(subcatid);
            Iterator<String> keys = subcatJSON.keys();
            List<KeyPairBoolData> listArray = new ArrayList<KeyPairBoolData>();
            boolean checked = false;
            while (keys.hasNext()) {
                String id = keys.next();
                JSONObject key = subcatJSON.getJSONObject(id);
                subcategry = key.getString("name");
                subcategoryid = key.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(key.getInt("id"));
                h.setSelected(checked);

                // the first subcategory starts out selected
                if (checked == false) {
                    // The first subcategory is recorded in finalsubCatId and in the selection
                    // lists, but subcat is set only when the user changes the spinner.
                    checked = true;
                    h.setSelected(checked);
                    finalsubCatId = subcategoryid;
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonObjectcoa = new JSONObject();
                    jsonObjectcoa.put("value", subcategoryid);
                    jsonObjectcoa.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObjectcoa);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }
                listArray.add(h);
            }
            String filtered = subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
            searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // Each change rebuilds the lists. subcat and subcategoryidd end on the last
                    // selected id, and CommonUtils.event_subcategory_id points to the new list.
                    itemselectedsubcategory = new ArrayList<JSONArray>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {

                            String name = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObjectcoa = new JSONObject();
                                jsonObjectcoa.put("value", items.get(i).getId());
                                jsonObjectcoa.put("display", name);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObjectcoa);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd = String.valueOf(items.get(i).getId());
                                subcat = subcategoryidd;
                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata",String.valueOf(CommonUtils.event_subcategory_id));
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
     * Fetches every subcategory, caches the "data" object in CommonUtils.subcatJson and then runs
     * catLoad, which needs that cache for subcatLoad. Failures are only logged, so the spinners
     * stay empty.
     */
    public void loadsubcategory() {

        String subcategory_url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", subcategory_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, subcategory_url, new Response.Listener<String>() {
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(subcategory_url);

    }

    /**
     * Loads class rows into modelListsocial and shows them on recyclerView through
     * SocialNetworkAdapter. totalitem 0 marks a first load, and page is used only by the retry.
     * The filter asks for 10 rows with skip always "0".
     */
    public void loadsocial(final int totalitem, final int page, String latitude, String longitude) {

        String filter;
        // is_online 1 asks for location-specific rows and adds the coordinates; 0 asks for the
        // other rows without coordinates. strcrd and subcatid go in as the explore flow built
        // them.
        if (is_online == 1) {
            if (subcatid == null) {
                filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"minuser\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"group_type\":\"3\",\"category_id\":" + strcrd + ",\"is_active\":\"1\",\"is_deleted\":\"0\",\"is_class_type\":\"1\",\"is_location_specific\":\"1\"}}&user_data=1";
                group_list_data_url1 = HowdyUtils.personalcoachinglist(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), strcrd,subcatid) +"&latitude="+latitude+"&longitude="+longitude+ filter;
            } else {
                filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"minuser\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"group_type\":\"3\",\"category_id\":" + strcrd + ",\"sub_category_id\":" + subcatid + ",\"is_active\":\"1\",\"is_deleted\":\"0\",\"is_class_type\":\"1\",\"is_location_specific\":\"1\"}}&user_data=1";
                group_list_data_url1 = HowdyUtils.personalcoachinglist(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), strcrd, subcatid) +"&latitude="+latitude+"&longitude="+longitude+ filter;
            }

        } else {
            if (subcatid == null) {
                filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"minuser\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"group_type\":\"3\",\"category_id\":" + strcrd + ",\"is_active\":\"1\",\"is_deleted\":\"0\",\"is_class_type\":\"1\",\"is_location_specific\":\"0\"}}&user_data=1";
                group_list_data_url1 = HowdyUtils.personalcoachinglist(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), strcrd,
                        subcatid) + filter;
            } else {
                filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"minuser\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"group_type\":\"3\",\"category_id\":" + strcrd + ",\"sub_category_id\":" + subcatid + ",\"is_active\":\"1\",\"is_deleted\":\"0\",\"is_class_type\":\"1\",\"is_location_specific\":\"0\"}}&user_data=1";
                group_list_data_url1 = HowdyUtils.personalcoachinglist(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), strcrd, subcatid) + filter;
            }
        }
        Log.e("group_list_data_url1", group_list_data_url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, group_list_data_url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                        if (response != null) {
                            if (!response.startsWith("<HTML>")) {
                                Log.e("onResponse--see", response);
                                try {
                                    jsonObject = new JSONObject(response);
                                    // The response must carry "error" and "_metadata" objects; if
                                    // either is missing, the JSON catch skips the rest. Rows are
                                    // read only when the error code is 0.
                                    errorObject = jsonObject.getJSONObject("error");
                                    CommonUtils.pagefrom = 1;
                                    JSONObject jsmetadata = jsonObject.getJSONObject("_metadata");
                                    maxCount = jsmetadata.getInt("total");
                                    Log.e("maxcount", String.valueOf(maxCount));
                                    if (errorObject.getInt("code") == 0) {
                                        if (jsonObject.has("data")) {
                                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            Log.e("jsonObject", String.valueOf(jsonArray));
                                            // A page of fewer than 10 rows marks the list
                                            // complete.
                                            lastPageSize = jsonArray.length();
                                            if (jsonArray.length() < 10) {
                                                isLoadMoreCompletedsocial = true;
                                            }
                                            // A total of zero shows the no-results view; the reset
                                            // button shows only when groupFilter is "1".
                                            if (maxCount == 0) {
                                                rly_default_create_txt.setVisibility(View.INVISIBLE);
                                                nores.setVisibility(View.VISIBLE);
                                                if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                                                    txt_create_event1.setVisibility(View.VISIBLE);
                                                } else {
                                                    txt_create_event1.setVisibility(View.GONE);
                                                }
                                            }
                                            // An empty page replaces the default texts with the
                                            // no-results message and hides the create prompt.
                                            if (jsonArray.length() == 0) {
                                                txt_create_event.setVisibility(View.GONE);
                                                textView_default_msg.setText(contexT.getString(R.string.no_result_found));
                                                textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.white));
                                                imgLogo.setVisibility(View.GONE);
                                                textView_titl.setVisibility(View.GONE);
                                                textView_desc.setVisibility(View.GONE);
                                                plusIcon.setVisibility(View.GONE);
                                            }
                                            CommonUtils.pagefrom = 1;
                                            // A first load clears the earlier rows before
                                            // appending.
                                            if (totalitem == 0) {
                                                modelListsocial.clear();
                                                mAdaptersocial.notifyDataSetChanged();
                                            }
                                            listSize = modelListsocial.size();
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                // Each row needs "id", "profile_url",
                                                // "user_profiles" with "organization" and
                                                // "first_name", and the count and follow fields. One
                                                // missing key stops the loop and skips the rest of
                                                // the response.
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                sociallistid = jsonObject.getString("id");
                                                Log.e("sociallistid", sociallistid);
                                                Log.e("profilecoach", jsonObject.getString("profile_url"));
                                                JSONObject userprofile = jsonObject.getJSONObject("user_profiles");
                                                String organization = userprofile.getString("organization");
                                                Log.e("profilecoachorg", organization);
                                                String following_count = jsonObject.getString("following_count");
                                                Log.e("following_count", following_count);
                                                String followers_count = jsonObject.getString("followers_count");
                                                follow = jsonObject.getString("follow");
                                                Log.e("follow", follow);
                                                ArrayList<JSONObject> hashtagArray = new ArrayList<>();
                                                ArrayList<JSONObject> categorybyuser = new ArrayList<>();
                                                ArrayList<JSONObject> subcategory = new ArrayList<>();

                                                String name_first = userprofile.getString("first_name");

                                                // The row keeps the raw item and the whole response;
                                                // its hashtag, category and subcategory lists start
                                                // empty.
                                                modelListsocial.add(new FeedListModelSocial("", organization, name_first, "", following_count, "", followers_count, subcategory, jsonObject, ClassExploreFragment.this.jsonObject, other_user_friend_social, other_user_friend_social_jsonarrayy, user_friend, user_friend_jsonarrayy, follow, sociallistid, hashtagArray, categorybyuser));
                                            }
                                            if (jsonArray.length() > 0) {
                                                // A load-more refreshes the existing adapter in
                                                // place. Any other load wraps the same
                                                // modelListsocial in a new adapter. A first page
                                                // (totalitem 0) replaces the earlier rows.
                                                if (isLoadMoreRunningsocial) {
                                                    mAdaptersocial.update(modelListsocial);
                                                    mAdaptersocial.notifyDataSetChanged();
                                                    mAdaptersocial.notifyItemRangeInserted(listSize, jsonArray.length());
                                                } else {
                                                    mAdaptersocial = new SocialNetworkAdapter(modelListsocial, p, contexT);
                                                }
                                                // The social adapter replaces whatever recyclerView
                                                // showed, so from then on the scroll listener
                                                // measures this list.
                                                recyclerView.setAdapter(mAdaptersocial);
                                            }
                                            isLoadMoreRunningsocial = false;
                                            Log.e("totalitem", String.valueOf(totalitem));
                                            // With totalitem 0 this fires only when the total is
                                            // zero.
                                            if (totalitem >= maxCount) {
                                                isLoadMoreCompletedsocial = true;
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (mSwipeRefreshLayout != null)
                        mSwipeRefreshLayout.setRefreshing(false);
                }
                // retry the first page once when the device is online
                if (totalitem == 0 && !first) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        // The retry asks for the first page with the coordinates "0".
                        loadsocial(0, page, "0", "0");
                    }
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });

        // Caching is switched off and the cache entry for this URL is dropped, so each load goes
        // to the server.
        stringRequest.setShouldCache(false);
        // The 30-second timeout is tried once, with no retries.
        int socketTimeout = 30000;// 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(group_list_data_url1);
    }

    /**
     * Loads the categories for the grid, with a progress dialog that cannot be cancelled until
     * either callback dismisses it. Rows become BeanListofCategory items, and the adapter is
     * attached only when at least one remains.
     */
    private void getEventCategory() {
        String url = HowdyUtils.Event_Category(LoginSessionManagement.getAccessToken(contexT));
        Log.e("event_category_url", url);

        beanListofCategoryList_Array = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(contexT);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        recyclerView1.setVisibility(View.VISIBLE);
        rly_cate.setVisibility(View.GONE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("Expolre_category _onResponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The body must carry "Error" and "message"; rows are read only when
                        // "Error" is the text "false".
                        String success = jsonObject.getString("Error");
                        String success_code = jsonObject.getString("message");
                        if (success.equals("false")) {
                            if (jsonObject.has("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    beanListofCategory_Obj = new BeanListofCategory();
                                    JSONObject jobject = jsonArray.getJSONObject(i);
                                    String id = jobject.getString("id");
                                    String name = jobject.getString("name");
                                    String imgUrl = jobject.getString("image_url");
                                    beanListofCategory_Obj.setId(id);
                                    beanListofCategory_Obj.setName(name);
                                    beanListofCategory_Obj.setImage_url(imgUrl);
                                    // partners only see a fixed set of categories
                                    if(CommonUtils.partner_id != 0){
                                        if(id.equals("11") || id.equals("27045") || id.equals("27028")|| id.equals("6")|| id.equals("12")|| id.equals("1")||
                                                id.equals("14") || id.equals("18") || id.equals("4")) {
                                            beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                        }
                                    }else{
                                        beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                    }
                                }
                                if (beanListofCategoryList_Array.size() > 0) {
                                    Category_ListAdapter category_listAdapter = new Category_ListAdapter();
                                    recyclerView1.setAdapter(category_listAdapter);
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
                progressDialog.dismiss();
            }
        });

        // This method enqueues nothing itself; it hands the request and its URL to
        // CommonUtils.timeOutError.
        CommonUtils.timeOutError(contexT, url, stringRequest);
        stringRequest.setShouldCache(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events. Back is consumed on
        // key up, while the key-down event returns false.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // consume the back key
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Views of one grid cell, kept as the cell's tag so that a recycled cell skips the
     * findViewById calls.
     */
    private class ListHolder{
        RelativeLayout category_rlyout_bg;
        TextView category_name;
        ImageView category_imageView;
        CheckBox checkBox;
    }


    /**
     * Grid adapter over beanListofCategoryList_Array. Tapping a category image stores its id in
     * strcrd, moves to step 3 and opens location(), but only after Classes or Personal Training
     * has been chosen. The holder field keeps only the holder of the latest getView call.
     */
    private class Category_ListAdapter extends BaseAdapter{
        boolean isclick=false;
        ListHolder holder;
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
            // New cells are inflated along with their holder; recycled cells reuse the holder from
            // their tag.
            if(convertView==null){
                LayoutInflater inflater = (LayoutInflater) contexT
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView=inflater.inflate(R.layout.category_grid, null);

                holder=new ListHolder();

                holder.category_rlyout_bg = (RelativeLayout) convertView.findViewById(R.id.category_rlyout_bg);
                holder.category_name = (TextView) convertView.findViewById(R.id.category_name);
                holder.category_imageView=(ImageView)convertView.findViewById(R.id.category_imageView);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);


                convertView.setTag(holder);
            }else{
                holder=(ListHolder)convertView.getTag();
            }


            final BeanListofCategory beanListofCategory_Obj= beanListofCategoryList_Array.get(position);
            holder.category_name.setText(beanListofCategory_Obj.getName());

            // A non-empty URL loads the image. An empty one loads the fitness drawable for a
            // category named fitness and the launcher icon for any other. A null URL loads
            // nothing, so a recycled cell keeps its earlier image.
            if(beanListofCategory_Obj.getImage_url()!=null){
                if(!(beanListofCategory_Obj.getImage_url()).equals("")) {
                    Glide.with(contexT).load(beanListofCategory_Obj.getImage_url()).into(holder.category_imageView);
                }else {
                    if(beanListofCategory_Obj.getName().equalsIgnoreCase("fitness")) {
                        Glide.with(contexT).load(R.drawable.cat_fitness).into(holder.category_imageView);
                    }else {
                        Glide.with(contexT).load(R.drawable.ic_launcher).into(holder.category_imageView);
                    }
                }
            }
            // The checkbox is hidden but still tracks its row's checked state.
            holder.checkBox.setVisibility(View.GONE);
            holder.category_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String cat_id = beanListofCategory_Obj.getId();
                    String loc = location_addressatvevent.getText().toString().trim();

                    select_CatName = beanListofCategory_Obj.getName();
                    // Without a class kind chosen, the tap only shows a toast.
                    if(ispaidclass!=null && !ispaidclass.equals("")) {
                        Log.e("tester",ispaidclass);

                        fbtn_next.setVisibility(View.VISIBLE);
                        Log.e("tester",ispaidclass);
                        strcrd = String.valueOf(cat_id);
                        rly_list_grp.setVisibility(View.GONE);
                        fbtn.setVisibility(View.GONE);
                        findTxt.setVisibility(View.GONE);
                        resetfilters.setVisibility(View.GONE);
                        subcat_filter.setVisibility(View.GONE);
                        findImg1.setVisibility(View.GONE);
                        createTxt.setVisibility(View.GONE);
                        myTxtV.setVisibility(View.GONE);
                        myTxtVImg.setVisibility(View.GONE);
                        findImg.setVisibility(View.GONE);
                        page = 3;
                        createTxtImg.setVisibility(View.GONE);
                        location();
                    }else{
                        CommonUtils.toastShort(getContext(), "Make sure to choose Classes or Personal Training and related Category.");
                    }
                }
            });
            // The listener is replaced before setChecked below, so a change event that setChecked
            // fires on a recycled cell writes this row's own state, not the previous row's.
            holder.checkBox.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean b) {

                                beanListofCategoryList_Array.get(position).setChecked(buttonView.isChecked());
                        }
                    });
            holder.checkBox.setTag(beanListofCategory_Obj);

            holder.checkBox.setChecked( beanListofCategoryList_Array.get(position).isChecked());


            return convertView;
        }
    }

    /**
     * Builds and enqueues the category request from a background thread. Volley still delivers the
     * callbacks on the main thread, where the response caches the categories and goes on to
     * catLoad, fetching the subcategories first when they are not cached.
     */
    private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void... data) {
            String CategoryUrl = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", CategoryUrl);
            StringRequest categoryStringRequest = new StringRequest(Request.Method.GET, CategoryUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObj_cat = new JSONObject(response);

                                    CommonUtils.catJsonArray=jsonObj_cat.getJSONArray("data");

                                    if(CommonUtils.subcatJson!=null) {
                                        catLoad();
                                    }else{
                                        loadsubcategory();
                                    }

                                }
                                catch (Exception xx) {
                                    xx.printStackTrace();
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
                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }
            };

            categoryStringRequest.setShouldCache(false);
            categoryStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue categoryRequestQueue = MyApplication.getInstance().getmRequestQueue();
            categoryRequestQueue.add(categoryStringRequest);
            categoryRequestQueue.getCache().remove(CategoryUrl);

            return null;
        }
    }




    /**
     * Suggestion adapter for the location fields; its rows are the descriptions autocomplete()
     * returns. Each filter result replaces resultList with a new list.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList = new ArrayList();

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public String getItem(int position) {
            try {
                String address = (String) resultList.get(position);
                return address;

            } catch (Exception e) {
                e.printStackTrace();
                return (String) resultList.get(position);
            }
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
                        ArrayList<String> newList = autocomplete(constraint.toString());
                        filterResults.values = newList;
                        filterResults.count = newList.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // A null constraint keeps the previous suggestions. An empty result
                    // invalidates the data set instead of notifying a change.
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
        }
    }

}
