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

/**
 * Holds the view references, filter choices, paging state and location data for this screen. No
 * constructor is declared, so Java supplies the public no-argument one that Android uses to
 * recreate the fragment; if a constructor with arguments is added, keep a public no-argument one
 * too.
 */
public class ClassExploreFragment extends Fragment {
    ImageView imgLogo;

    ProgressDialog dialog;
    ArrayList<String> categoryidlist = new ArrayList<String>();
    ArrayList<String> subcategoryidlist = new ArrayList<String>();
    ArrayList<String> expertiselist = new ArrayList<String>();

    ArrayList<JSONArray> itemselectedcategory = new ArrayList<JSONArray>();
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

    /**
     * Static fields like these belong to the class, not to one fragment instance. They outlive the
     * fragment being recreated and are shared by every instance, so a write from one instance is
     * seen by all others.
     */
    public static double latresult;
    public static double longresult;

    /**
     * Both stay at 0.0 until a location is assigned, so code reading them cannot tell "not yet
     * known" from a real 0,0 position.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    private GoogleMap googleMap;
    SupportMapFragment mapFragment;
    public static String latForVol = "";
    public static String longForVol = "";
    public static String strlocation;

    GPSTracker gps;


    LatLng current;
    Marker currentMarker;

    /**
     * An int field starts at 0 until something assigns it.
     */
    public static int selectkey;

    private Context contexT;

    TextView myTxtV,createTxt,findTxt;
    ImageView myTxtVImg, createTxtImg, findImg,findImg1;


    Geocoder geoCoder;



    public static String categoryiddata,slectedcategorydata,subcat,subcategory,subcategoryid1;


    String data;

    TextView back;


    public static String keywordsearchdata,keywordsearch,locationsearch;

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
     * Both flags start false; they track whether a further page is being fetched and whether
     * paging has ended.
     */
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    int backpress = 0;
    /**
     * Paging starts at 1, not 0.
     */
    int page = 1;

    FloatingActionButton fbtn, fbtn2;
    TextView fbtn_next;
    public static String category;

    LoadcategoryTaskk loadcategoryTask;
    String categry;

    /**
     * These path parts begin with a slash so they can be appended directly after PLACES_API_BASE,
     * which has no trailing slash.
     */
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    /**
     * Inside this class the simple name URL in an expression refers to this String field, which
     * obscures the imported java.net.URL there. Type uses such as declarations and "new URL(...)"
     * still name the class.
     */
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
    String ispaidclass = "";
    String group_list_data_url, group_list_data_url1;

    String sociallistid;
    TextView badge_text_Count, choose;
    SubCategoriesModel model;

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

    /**
     * The reference is final, so this list can only be cleared and refilled, never replaced with
     * another list.
     */
    private final ArrayList<FeedsListModelcoaches> modelListcoachessearch = new ArrayList<FeedsListModelcoaches>();



    private boolean isLoadMoreRunningsocial = false;
    private boolean isLoadMoreCompletedsocial = false;

    private ArrayList<FeedListModelSocial> modelListsocial = new ArrayList<FeedListModelSocial>();


    private String mImageUrl = "";

    public ArrayList<String> arrayimages = new ArrayList<String>();
    public ArrayList<String> arrayimages1 = new ArrayList<String>();

    RequestManager p;


    List<BeanListofCategory> beanListofCategoryList_Array = new ArrayList<BeanListofCategory>();
    BeanListofCategory beanListofCategory_Obj;
    EventsObject eventsObject;
    List<EventsObject> groupObjectArray = new ArrayList<EventsObject>();


    Dialog dialog1;


    String[] items;
    ArrayAdapter<String> adapter;
    List<SubCategoriesModel.Datum> dob;
    private ArrayList<SubCategoriesModel.Datum> dataset;
    public String finalcatId, finalsubCatId;
    String[] Expertise;

    boolean first = false;

    String other_user_friend_social_jsonarray;
    JSONArray other_user_friend_social_jsonarrayy, user_friend_jsonarrayy;

    JSONArray categoryid_list;
    JSONArray jsonArraycategory, jsonArraysubcategory;
    JSONObject jsonObject, jsonObject1, jsonObject2;


    int setclickgroup, str, maxCount, numberOfEqualElements;
    /**
     * Starts at 0 until an age is chosen.
     */
    int str_age = 0;


    public  String subcategry, subcategoryid;





    TextView txt_create_event, txt_create_event1, textView_default_msg;
    TextView txt_age, age_choose, age_does_not, txt_gender, gen_choose, gen_does_not, online, exploreall;
    AppBarLayout id_appbar;


    RelativeLayout rly_list, rly_list_grp, topLayout;
    TextView cat1,cat2,cat3,cat4,cat5,cat6,cat7,cat8,cat9;

    public int keygroup;
    JSONArray jsonArray_subcategories, jsonArray_categories;
    public int keyset;

    RadioGroup ly_out_gen;
    RelativeLayout search_sub_rlt;
    ImageView back_img, plusIcon;

    String strcrd;


    SingleSpinnerSearch searchMultiplecategory, searchMultiSpinnersubcat, searchMultiSpinnerexpertise;


    Spinner spinnercat, spinnersubcat;

    String spinnercategoryadded, spinnersubcatadded, spinnerexpertiseadded;

    public String  subcategoryadded;
    public String categoryadded;

    ImageView homeicon;
    int is_online;

    KeyPairBoolData h, hh, hhh;
    LinearLayout subcatsearch, linearlayoutsearch;
    public LinearLayout linearsub;
    RadioButton submixed, submale, subfemale;
    SwipeRefreshLayout mSwipeRefreshLayout;
    int listSize;


    String follow;

    TextView selectloc;

    TextView badge_text_view;


    TextView resetfilters,subcat_filter;

    /**
     * One drawable object per fragment. Any view given this same object shares its state, so
     * changing its color or shape changes all of those views.
     */
    GradientDrawable shape = new GradientDrawable();


    String gender;

    String gen_name, subcat_id, age;

}
