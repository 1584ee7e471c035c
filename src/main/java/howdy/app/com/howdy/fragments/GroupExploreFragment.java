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
import howdy.app.com.howdy.session.BeanListofCategory;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for browsing groups. It offers find, create and my-groups entry points, and keeps search
 * filter state partly in instance fields and partly in public statics that other classes can read.
 */
public class GroupExploreFragment extends Fragment {

    private Context contexT;
    public RecyclerView recyclerView;
    public GroupListAdapterNew mAdapter;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    List<BeanListofCategory> beanListofCategoryList_Array = new ArrayList<BeanListofCategory>();
    TextView resetfilters;
    ImageView findImg;
    JSONArray categoryid_list;
    ImageView findImg1;
    public String[] jsoncategorydataid;
    int setclickgroup;
    GridView recyclerView1;
    RecyclerView recyclerViewsub;
    ArrayList<String> CategoryName;
    RelativeLayout rly_cate;
    LoadcategoryTaskk loadcategoryTask;
    RelativeLayout nores;
    int backpress = 0;
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    public LinearLayout linearsub;
    int str = 0;
    TextView subcat_filter;
    RelativeLayout search_sub_rlt;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<String> expertiselist = new ArrayList<>();
    /**
     * These statics belong to the class, not the view, so they keep their values after the view is
     * destroyed and are shared by every instance.
     */
    public static String subcategory, category, subcategoryid1, subcat;
    String subcategoryidd;
    public static String passexpertise;
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    public String subcategry, datafil, datafiltering, subcategoryadded, categoryadded;
    String categry;
    public static String categoryiddata;

    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    String subCatfilterKey = "";
    BeanListofCategory beanListofCategory_Obj;
    String catLoadKey = "";
    EditText editTextSearch;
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


    TextView textView_desc, exploreall;
    RelativeLayout rly_default_create_txt, rly_list_grp;


    private GoogleMap googleMap;
    public static String latForVol, longForVol;
    private double latitude = 0.0;
    private double longitude = 0.0;
    SupportMapFragment mapFragment;
    String data;
    LatLng current;
    Marker currentMarker;
    String add_event_address;
    ArrayList<String> array_room_id;
    String group_list_data_url;
    String categoryid;
    FloatingActionButton fbtn, fbtn2;
    EventsObject eventsObject;
    public String skipdata;
    String strcrd;
    TextView online, physical, choose, myTxtV, groupgrp, membershipgrp, groupmsgs;
    TextView age_does_not, age_choose, gen_does_not, gen_choose;
    RadioButton submale, subfemale, submixed;
    String[] items;
    RadioGroup ly_out_gen;
    EditText agesub;
    public static String keywordsearch;
    TextView fbtn_next, back;
    ImageView back_img;
    ArrayAdapter<String> adapter1;
    public static String locationsearch;
    public static String strlocation;


    String subcat_id, ispaidgrp;

    String subcatid;
    String expertise;
    SingleSpinnerSearch searchMultiplecategory;
    SingleSpinnerSearch searchMultiSpinnersubcat;
    SingleSpinnerSearch searchMultiSpinnerexpertise;

    public static String slectedcategorydata;

    /**
     * Base URL of the Google Places web service.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String URL = "";
    ArrayList<String> Categorychoose;
    ArrayList<String> Subcategorychoose;

    List<SubCategoriesModel.Datum> dob;
    SubCategoriesModel model;
    public SubCategoriesAdapter sadapter;

    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    boolean first = false;
    int exploreclick = 0;

    String str_location_addressatv;
    TextView findTxt, createTxt;
    ImageView createTxtImg, myTxtVImg;
    TextView badge_text_view, badge_text_Count;

    RelativeLayout inviteLayout, topLayout;
    AppBarLayout id_appbar;
    LinearLayout loadmoreProgress, linearlayoutsearch;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    ProgressDialog dialog;
    Geocoder geoCoder;
    GPSTracker gps;

    LinearLayout group;
    JSONObject jsonObject1;
    JSONArray jsonArray_categories, jsonArray_subcategories, jsonArraycategory, jsonArraysubcategory;
    Spinner spinnercat, spinnersubcat;
    String subloc, age, gen_name, gender_id;
    String[] Expertise;
    CardView card1, card2, card3, card4, card5, card6, card7, card8, card9;
    TextView cat1, cat2, cat3, cat4, cat5, cat6, cat7, cat8, cat9;
    public String subcategoryid;
    String spinnercategoryadded;
    String spinnersubcatadded;
    String spinnerexpertiseadded;
    String select_CatName;
    String userid;
    KeyPairBoolData h, hh, hhh;
    public int keyset, shimmerclick, keygroup;
    int is_online;
    int maxCount;
    int numberOfEqualElements;
    ArrayList<String> Subcategory;
    ArrayList<String> finalSubcategory;
    public String finalcatId, finalsubCatId;
    String grpType = "1";
    private String mImageUrl = "";
    String subAdminArea = "";
    String subLocality = "";
    String postalCode = "";
    String locality = "";
    String countryName = "";
    String gender = "0";
    int page = 1;
    int str_age = 0;
    /**
     * This single drawable instance is handed to four views in the reset handler, so any change to
     * it would show on all of them at once.
     */
    GradientDrawable shape = new GradientDrawable();

    /**
     * Wires up the header buttons and the filter reset. Views are looked up before any listener
     * touches them, so the order of the findViewById calls matters less than keeping them all
     * ahead of the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_recycler_layouts, container, false);
        try {
            // With no arguments bundle, getArguments() is null and the exception is swallowed,
            // which leaves catLoadKey at "".
            catLoadKey = getArguments().getString("catLoad", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is built on groupObjectArray itself, so later edits to that list must be
        // followed by a notify call on mAdapter.
        mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
        // These are static views owned by MainActivity, and they stay hidden after this fragment
        // leaves until something shows them again.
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
        // Index 0 is the placeholder label, and the three real gender choices follow it.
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
        // The coordinates are seeded from the last position stored in CommonUtils, not from a
        // fresh fix.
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

        // The theme colour is stored as a decimal string of a packed ARGB int. For example,
        // "-16777216" parses to 0xFF000000, opaque black. A value that is not a plain integer
        // makes parseInt throw NumberFormatException here, and view creation fails.
        createTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        findTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        myTxtV.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        subcat_filter.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        back.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));


        txt_create_event1 = (TextView) rootView.findViewById(R.id.txt_create_event1);

        // The filter, second find icon and reset controls start hidden. The reset handler hides
        // them again, so both paths leave the same state.
        subcat_filter.setVisibility(View.GONE);
        findImg1.setVisibility(View.GONE);
        resetfilters.setVisibility(View.GONE);



        // Clears every search filter and shows the default group view again.
        txt_create_event1.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {


                strcrd = "";


                subcat_id = "";
                ispaidgrp = "";
                subloc = "";
                age = "";
                // Unlike its field default of "0", gender is set to "" here.
                gender = "";

                // subcatid goes to null rather than "", so code reading it must handle null.
                subcatid = null;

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

                // The setBackgroundResource calls just below replace this shape, so online and
                // physical end up with the grey curved border. For the two "does not" views,
                // setBackgroundColor likewise replaces it.
                online.setBackgroundDrawable(shape);
                physical.setBackgroundDrawable(shape);
                gen_does_not.setBackground(shape);
                age_does_not.setBackground(shape);

                online.setTextColor(contexT.getResources().getColor(R.color.black));
                physical.setTextColor(contexT.getResources().getColor(R.color.black));
                online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                // After a reset, both "does not" options are painted in the theme colour with
                // white text, while age_choose goes back to black text on the grey border.
                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                // Text fields are cleared last, after the state fields, so any text watcher on
                // them sees the already reset values.
                agesub.setText("");
                editTextSearch.setText("");
                location_addressatvevent.setText("");


            }
        });


        // Create reuses txt_create_event's click handling, so both views trigger the same action.
        createTxt.setOnClickListener(v -> txt_create_event.performClick());

        // page starts at 1 and is not changed in this method, so on first creation the listener is
        // always attached. If page has moved past 1 when the view is recreated, findTxt gets no
        // listener.
        if (page == 1) {

            // These public statics outlive the view, so values from an earlier search are cleared
            // before groupsearchlayout() runs. passexpertise resets to "0" rather than "".
            findTxt.setOnClickListener(v -> {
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

        // The int under "key" is the only difference between this launch of FragmentActivity and
        // the my-groups one below. The two values must stay distinct.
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
}
