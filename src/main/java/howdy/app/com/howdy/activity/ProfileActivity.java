/*
 * Shows one user's profile as a single RecyclerView of sections, all fed through one
 * ProfileDynamicListAdapter. Each onResume and each pull-to-refresh runs init, which clears the
 * section lists, reads the intent extras and starts GET requests for the profile, for the
 * completion percentage when it applies, and for the certificate and resume lists. The profile
 * reply is parsed field by field into per-section lists, which are then handed to the adapter.
 * Certificate URLs and ids from every section and from the certificate reply collect in static
 * parallel lists that each load replaces, so replies from an older load cannot write into the new
 * lists.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.ProfileAboutObject;
import howdy.app.com.howdy.adapters.ProfileBloodmod;
import howdy.app.com.howdy.adapters.ProfileBloodobject;
import howdy.app.com.howdy.adapters.ProfileClubsmod;
import howdy.app.com.howdy.adapters.ProfileDynamicListAdapter;
import howdy.app.com.howdy.adapters.ProfileEdumod;
import howdy.app.com.howdy.adapters.ProfilePersonalObject;
import howdy.app.com.howdy.adapters.Profilecoachoject;
import howdy.app.com.howdy.adapters.Profilepersonalmodel;
import howdy.app.com.howdy.adapters.Profilesportmod;
import howdy.app.com.howdy.adapters.Profilesportmodel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends HowdyAppCompatActivity {
    Button img_btn_next;
    /**
     * Created once in onCreate and attached to mRecyclerView there. Every parse step in
     * loadprofileview passes it one section list through its matching setter and then notifies it
     * of the change.
     */
    private ProfileDynamicListAdapter mProfileListAdapter;
    ImageView img_back_arrow;
    ImageView img_inside_title_subdomain;
    public LinearLayoutManager mLayoutManager;
    public RecyclerView mRecyclerView;
    ImageView img_inside_title;
    /**
     * Set to this activity in onCreate. init uses it to look up the logged-in user id, so init
     * must not run before onCreate has finished.
     */
    private Context contexT;
    ProgressDialog dialog;
    /**
     * Dialogs of the latest certificate and resume requests. Each of getCertifilist and
     * getResumelist dismisses its previous dialog before replacing it, and onDestroy dismisses
     * both.
     */
    private ProgressDialog certiprogress, resumeprogress;
    /**
     * Values parsed from the latest profile reply. Several are reused across sections: the sports*
     * fields carry each item of the sports, dances, music, instrument and hobby arrays in turn,
     * and the club fields carry each club. After a full parse, these fields hold whatever the last
     * item read contained.
     */
    public String followers_count,following_count,profileid,firstname,address,organization,occupation,img,sms,email,follow
            ,about_me,about_meid,cate_subcat,blood_donor,organdonar,sportsid,sportsname,sportsposition,sportsdescription
            ,sportsdebut_date,sportsranking,sportsachievements,sportsranking_in,sportstype,clubid,ccategory,ctitle,
            cdescription,cdebut_date,sportsidd,sportssid,sportstitle,cid,pgenderid,pgroup,porganization,poccupation,mobilee,pdobs,pfirstname,ptshirt,paddress,pzip,profileotheruserid;
    /**
     * The last profile reply parsed as JSON. Each section step reads its values from this object
     * again, through the "data" key.
     */
    public JSONObject jsonObject;
    /**
     * Static, so it is shared by every instance of this activity. It holds the "mainProfile"
     * extra, or 0 when the extra is absent, and is copied to CommonUtils.profileMainValue. A value
     * of 1 makes init fetch the completion percentage even when the id is another user's.
     */
    public static int profileMain;
    /**
     * Each field holds the size of its section list after the latest parse. listsizeprofilesports
     * is first written by the work section and then again by the education section, so after a
     * parse it holds the education count.
     */
    public int listsizeprofilepersonal,listsizeprofileabout,listsizeprofilecoach,listsizeprofilebloo,listsizeprofilepp,listsizeprofilesports,listsizeprofileinterest,
            listsizeprofileclubdata,listsizeprofileblooddata,listsizeprofileemergencydata,listsizeprofilesportsdata,listsizeprofiledancedata,listsizeprofilemusicdata,
    listsizeprofilemusicinsdata,listsizeprofilehobbydata;
    /**
     * feedstextnameid starts as the "feedstextname" extra. loadprofileview then sets it to its own
     * userId argument, which can be null, and the reply handler sets it to the profile's own id.
     * profilecompletedata is the last "complete" value from loadpercentage, and stays null until a
     * reply arrives.
     */
    public String getfeeds_url,profilecompletedata,feedstextnameid,profilecompletepercentage,interest_subcat_id,interest_cat_id
    ,pabout_me;
    /**
     * One list per adapter section. The personal, about, coach, blood/organ and personal-details
     * lists hold exactly one object after a parse. The array sections hold one object per array
     * item, or a single "nil" placeholder when the server sends an empty string for the array.
     */
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();
    /**
     * fitnessList and religionList are not cleared in init. They are emptied only when the profile
     * reply reaches their own parse step.
     */
    private ArrayList<Profilesportmod> fitnessList = new ArrayList<>();
    private ArrayList<Profilesportmod> religionList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();
    /**
     * Public static parallel lists: entry i of listcertifi is the URL whose id is entry i of
     * listcertifiID, and the same holds for listresume and listresumeID. Each load replaces them
     * with new instances instead of clearing them. Listeners capture or compare the instance, so a
     * reply tied to an old instance never changes the current lists.
     */
    public static ArrayList<String>  listcertifi = new ArrayList<>();
    public static ArrayList<String>  listcertifiID = new ArrayList<>();
    public static ArrayList<String>  listresume = new ArrayList<>();
    public static ArrayList<String>  listresumeID = new ArrayList<>();
    public String mailid;
    /**
     * Parsed in init from the "relId" string extra. When that extra is missing or is not a decimal
     * integer, the parse throws; the error is logged and relId keeps its previous value, which is
     * 0 on the first load. Its only use is as an argument to Profilepersonalmodel.
     */
    int relId;
    LinearLayout loadmoreProgress ;
    ShimmerFrameLayout shimmerFrameLayout;
    Toolbar toolbar;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * One shared empty array. It is passed as the certificate array of every "nil" placeholder in
     * the sports-style sections, and of religion items that have no "user_certificates" key.
     */
    JSONArray emptydata=new JSONArray();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_data);
        Window window = this.getWindow();
        // The stored theme color must be a decimal int string. For example, "-16777216" parses to
        // 0xFF000000, which is opaque black, and negative because the alpha byte sets the sign
        // bit. Any other form, such as "#FF0000", throws NumberFormatException here.
        int color = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
        window.setStatusBarColor(color);
        contexT = this;
        img_btn_next = findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);
        // The back arrow closes this screen, which returns to whatever activity started it.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain =  findViewById(R.id.img_inside_title_subdomain);
        loadmoreProgress =  findViewById(R.id.loadmoreProgress);
        toolbar = findViewById(R.id.toolbar);
        // The stored background mode chooses the toolbar style. "0" gives a white toolbar with
        // back_arrow, "1" the theme color with back_arrow_icon, and "2" the theme color with
        // back_arrow. Any other mode leaves the toolbar as the layout defines it.
        if (LoginSessionManagement.getBackground(ProfileActivity.this).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        else if(LoginSessionManagement.getBackground(ProfileActivity.this).equals("1")){
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(ProfileActivity.this)));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }else if(LoginSessionManagement.getBackground(ProfileActivity.this).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(ProfileActivity.this)));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        else {
            Drawable d = getResources().getDrawable(R.drawable.back_arrow);
            d.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        }
        // The subdomain logo, loaded by Glide from the stored logo URL, takes the place of the
        // default header logo.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(this).load(LoginSessionManagement.getLogoUrl(this)).into(img_inside_title_subdomain);
        mRecyclerView = findViewById(R.id.my_list);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        // The shimmer stays visible until one of three things stops it: the profile response, the
        // profile error listener, or init's branch for a missing id.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        Intent intent = getIntent();
        // init reads these same extras again on every resume. The values set here are therefore
        // refreshed before any request uses them.
        feedstextnameid = intent.getStringExtra("feedstextname");
        profileMain = intent.getIntExtra("mainProfile", 0);
        CommonUtils.profileMainValue = profileMain;
        // A missing connection only produces a toast. Loading still starts from onResume, and any
        // failure then goes to the error listeners.
        if (!CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.toastLong(this, "No internet connection");
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // A pull runs init exactly as onResume does, so it clears every section except fitness and
        // religion and restarts all of the requests.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);

                init();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);

        // As a posted task, this runs after the rest of onCreate on the main thread. It can
        // therefore switch off a refreshing state that was set in between, such as the one
        // onResume sets.
        mSwipeRefreshLayout.post(
                new Runnable() {
                    public void run()
                    {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        // The adapter is attached empty here. init, which onResume calls, starts the requests that
        // fill it.
        mProfileListAdapter = new ProfileDynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mProfileListAdapter);
    }
    /**
     * Starts the GET for the profile of userId, or of the logged-in user when userId is null.
     * index does not take part in the request. The reply rebuilds every section list in a fixed
     * order: personal, about, coach, blood/organ, personal details, work, education, sports,
     * dances, music, instruments, hobbies, clubs, other contacts, emergency contacts, fitness,
     * religions. The first JSON error stops the parse at the section where it occurs.
     */
    public void loadprofileview(int index, String userId) {
        // New static lists mark a new load. certifi keeps this load's instance, and the reply is
        // applied only while that instance is still the current one. init calls this method before
        // getCertifilist and getResumelist, so those two capture the same new lists.
        listcertifi = new ArrayList<>();
        listcertifiID = new ArrayList<>();
        listresume = new ArrayList<>();
        listresumeID = new ArrayList<>();
        final ArrayList<String> certifi = listcertifi;
        // For an empty extra, init passes null, so feedstextnameid becomes null. The certificate
        // and resume requests that follow then use their paths without an id.
        feedstextnameid = userId;
        if (userId != null) {
            getfeeds_url = HowdyUtils.profileviewdata(userId, LoginSessionManagement.getAccessToken(getApplicationContext()));
        } else {
            getfeeds_url = HowdyUtils.profileviewdata(LoginSessionManagement.getUserId(getApplicationContext()), LoginSessionManagement.getAccessToken(getApplicationContext()));
        }
        Log.e("getfeeds_url1profile", getfeeds_url);
        StringRequest getfeedsrequest = new StringRequest(Request.Method.GET, getfeeds_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The loading indicators are hidden on any reply, including an HTML page or a
                // stale reply, before the reply is checked.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                }
                if(dialog!=null){
                    dialog.dismiss();
                }
                loadmoreProgress.setVisibility(View.GONE);
                // A body starting with "<HTML>", matched case-sensitively, is taken as a non-JSON
                // page and ignored, as is the reply of a load that a later load replaced (its
                // lists are no longer the static ones). The loading indicators above are hidden
                // either way.
                if (response != null && !response.startsWith("<HTML>") && certifi == listcertifi) {
                    Log.e("onResponse--seprofile ", response);
                    try {

                        // The reply must be an object with error.code. A missing "error" object or
                        // "code" throws and skips the whole parse. A code other than 0, or a
                        // missing "data" object, leaves the sections as init cleared them.
                        jsonObject = new JSONObject(response);
                        JSONObject error=jsonObject.getJSONObject("error");
                        int code = error.getInt("code");
                        if (code ==  0) {
                            if (jsonObject.has("data")) {
                                JSONObject jsonArrayfeeds = jsonObject.getJSONObject("data");

                                Log.e("jsondta",String.valueOf(jsonArrayfeeds));
                                // getString returns the text "null" for a JSON null, and throws
                                // for a missing key. A null field therefore reaches the models as
                                // "null", while a missing one ends the parse at this point.
                                profileid = jsonObject.getJSONObject("data").getString("id");
                                followers_count = jsonObject.getJSONObject("data").getString("followers_count");
                                following_count = jsonObject.getJSONObject("data").getString("following_count");
                                firstname = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("first_name");
                                address = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("address");
                                organization = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("organization");
                                occupation = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("occupation");
                                img = jsonObject.getJSONObject("data").getString("profile_url");
                                sms = jsonObject.getJSONObject("data").getString("do_not_send_sms");
                                email = jsonObject.getJSONObject("data").getString("do_not_send_mail");
                                profileotheruserid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("user_id");
                                // This is the value of the most recent percentage reply received
                                // so far. That reply is requested separately and can arrive after
                                // this one, so the value can be null or can come from an earlier
                                // load.
                                profilecompletepercentage = profilecompletedata;
                                follow = jsonObject.getJSONObject("data").getString("follow");

                                String mRolloumber = jsonObject.getJSONObject("data").getString("roll_no");
                                // is_paid must be a number or a numeric string, because getInt
                                // throws on anything else.
                                int isPaid = jsonObject.getJSONObject("data").getInt("is_paid");

                                pzip = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("zip_code");
                                pdobs = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("dob");
                                mobilee = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("mobile");
                                pgenderid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("gender_id");
                                pgroup=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("blood_group_type");
                                porganization=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("organization");
                                poccupation=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("occupation");
                                ptshirt=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("tshirt_size");
                                paddress=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("address");
                                pzip=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("zip_code");
                                pfirstname=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("first_name");
                                mailid = jsonObject.getJSONObject("data").getString("email");

                                // From here on, the viewed profile's own id replaces the id or
                                // null that the request used, and every section object carries
                                // this id.
                                feedstextnameid = profileid;
                                firstList.clear();

                                // The personal header row gathers the counts, contact flags,
                                // percentage, follow state, payment flag, roll number and profile
                                // fields read above.
                                ProfilePersonalObject object1 = new ProfilePersonalObject(followers_count, following_count, firstname, address, organization, occupation, img,sms,email,profileotheruserid,profilecompletepercentage,follow,isPaid,mRolloumber,feedstextnameid,
                                        pzip,pdobs,mobilee,pgenderid,pgroup,porganization,poccupation,ptshirt,paddress,pfirstname,mailid);
                                firstList.add(object1);
                                listsizeprofilepersonal = firstList.size();
                                mProfileListAdapter.setFirstList(firstList,ProfileActivity.this);
                                mRecyclerView.setAdapter(mProfileListAdapter);
                                mProfileListAdapter.notifyDataSetChanged();


                                String aboutmevalue = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("about_me");

                                // A JSON null about_me arrives as the text "null". In that case
                                // the about row gets "nil" and the profile id as its id. A real
                                // text is passed through unchanged with feedstextnameid, which at
                                // this point also equals the profile id.
                                if (aboutmevalue.equalsIgnoreCase("null")) {
                                    secondList.clear();
                                    about_me = "nil";
                                    profileid = jsonObject.getJSONObject("data").getString("id");
                                    about_meid = profileid;
                                    sms = jsonObject.getJSONObject("data").getString("do_not_send_sms");
                                    email = jsonObject.getJSONObject("data").getString("do_not_send_mail");
                                    cate_subcat = jsonObject.getJSONObject("data").getString("interest");
                                    ProfileAboutObject object2 = new ProfileAboutObject(about_me,email,sms,about_meid,cate_subcat);
                                    secondList.add(object2);
                                    listsizeprofileabout = secondList.size();

                                    mProfileListAdapter.setSecondList(secondList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();
                                } else {


                                    sms = jsonObject.getJSONObject("data").getString("do_not_send_sms");
                                    email = jsonObject.getJSONObject("data").getString("do_not_send_mail");
                                    secondList.clear();
                                    about_me = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("about_me");
                                    Log.e("aboutme", String.valueOf(about_me));
                                    profileid = jsonObject.getJSONObject("data").getString("id");
                                    about_meid = profileid;
                                    Log.e("aboutaa", String.valueOf(about_meid));
                                    cate_subcat = jsonObject.getJSONObject("data").getString("interest");
                                    ProfileAboutObject object2 = new ProfileAboutObject(about_me,email,sms,feedstextnameid,cate_subcat);
                                    secondList.add(object2);
                                    listsizeprofileabout = secondList.size();

                                    mProfileListAdapter.setSecondList(secondList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();
                                }
                                // The coach section is always a single row built from
                                // "sub_category" and the profile id.
                                String subcategory = jsonObject.getJSONObject("data").getString("sub_category");
                                thirdList.clear();

                                Profilecoachoject object3 = new Profilecoachoject(subcategory,profileid);
                                thirdList.add(object3);
                                listsizeprofilecoach = thirdList.size();

                                mProfileListAdapter.setThirdList(thirdList,ProfileActivity.this);
                                mRecyclerView.setAdapter(mProfileListAdapter);
                                mProfileListAdapter.notifyDataSetChanged();
                                blood_donor = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("blood_donor");
                                // about_meid now switches from the account id to the user_profiles
                                // id. The blood/organ row itself carries feedstextnameid, which is
                                // the account id.
                                about_meid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("id");
                                organdonar = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("organ_donor_type");
                                feedstextnameid = profileid;

                                fourthList.clear();
                                ProfileBloodobject bloodobject = new ProfileBloodobject(blood_donor,organdonar,feedstextnameid);
                                fourthList.add(bloodobject);
                                mProfileListAdapter.setFourthList(fourthList,ProfileActivity.this);
                                mRecyclerView.setAdapter(mProfileListAdapter);
                                mProfileListAdapter.notifyDataSetChanged();

                                // The personal-details row reads the same user_profiles fields
                                // again, together with relId from init and the profile image URL
                                // read for the header.
                                pgenderid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("gender_id");
                                pgroup = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("blood_group_type");
                                porganization = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("organization");
                                poccupation = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("occupation");
                                ptshirt = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("tshirt_size");
                                paddress = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("address");
                                pzip = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("zip_code");
                                pdobs = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("dob");
                                mobilee = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("mobile");
                                pabout_me=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("about_me");
                                pfirstname=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("first_name");
                                about_meid=jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("id");
                                mailid = jsonObject.getJSONObject("data").getString("email");
                                Log.e("pgenderid",pgenderid);
                                feedstextnameid = profileid;
                                fifthList.clear();
                                Profilepersonalmodel personalmodel = new Profilepersonalmodel(
                                        pfirstname, pdobs, pgenderid,
                                        pgroup, porganization, poccupation, ptshirt, paddress, pzip, img,mobilee,feedstextnameid,relId,mailid);

                                fifthList.add(personalmodel);
                                listsizeprofilepp = fifthList.size();
                                mProfileListAdapter.setFifthList(fifthList,ProfileActivity.this);
                                mProfileListAdapter.notifyDataSetChanged();
                                // An empty string means the user has no work entries and yields
                                // one "nil" row. An array such as [] reads back as "[]", takes the
                                // loop branch and leaves sixthList empty. A non-empty value that
                                // is not an array makes getJSONArray throw, which ends the parse.
                                String sports = jsonObject.getJSONObject("data").getString("user_works");
                                if (!String.valueOf(sports).equalsIgnoreCase("")) {


                                    JSONArray jsonArrayfeeds1 = jsonObject.getJSONObject("data").getJSONArray("user_works");
                                    sixthList.clear();

                                    for (int i = 0; i < jsonArrayfeeds1.length(); i++) {

                                        JSONObject count_object1 = jsonArrayfeeds1.getJSONObject(i);
                                        Log.e("js", String.valueOf(count_object1));
                                        sportsidd = count_object1.getString("id");
                                        sportsname = count_object1.getString("name");
                                        sportsposition = count_object1.getString("position");
                                        String location = count_object1.getString("location");
                                        String Startdate = count_object1.getString("start_dates");
                                        String enddate = count_object1.getString("end_dates");
                                        String Personaldesc = count_object1.getString("description");
                                        // Every item must carry a "user_certificates" array, or
                                        // the parse ends here. Its URLs and ids are appended in
                                        // pairs, so the two lists keep matching indices.
                                        JSONArray certificates = count_object1.getJSONArray("user_certificates");
                                        if (certificates.length() != 0) {
                                            for (int j = 0; j < certificates.length(); j++) {
                                                JSONObject certi =certificates.getJSONObject(j);
                                                listcertifi.add(certi.getString("s3_url"));
                                                listcertifiID.add(certi.getString("id"));
                                            }

                                        }
                                        feedstextnameid = profileid;

                                        Profilesportmodel object5 = new Profilesportmodel(sportsname, sportsposition, location,
                                                Startdate, enddate, Personaldesc, sportsidd,feedstextnameid,certificates);
                                        sixthList.add(object5);
                                        listsizeprofilesports = sixthList.size();
                                        mProfileListAdapter.setSixthList(sixthList,ProfileActivity.this);
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                    }
                                } else {
                                    feedstextnameid = profileid;

                                    sixthList.clear();
                                    // The work placeholder passes null as its certificate array,
                                    // unlike the sports-style placeholders, which pass emptydata.
                                    Profilesportmodel object5 = new Profilesportmodel("nil",
                                            "nil", "nil",
                                            "nil", "nil", "nil", "nil",feedstextnameid,null);
                                    sixthList.add(object5);
                                    listsizeprofilesports = sixthList.size();
                                    mProfileListAdapter.setSixthList(sixthList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                }

                                // "user_educations" must be an array, even when it is empty. The
                                // placeholder row is used when the array is empty or its first
                                // element reads as an empty string: [""] gives a placeholder,
                                // while [{"id":…}] loops over every element as an object.
                                JSONArray userEducations = jsonArrayfeeds.getJSONArray("user_educations");
                                Log.e("useredu",String.valueOf(userEducations.length()));
                                if (userEducations.length() != 0&&!userEducations.getString(0).isEmpty()) {
                                    seventhList.clear();
                                    for (int k = 0; k < userEducations.length(); k++) {
                                        JSONObject count_object = userEducations.getJSONObject(k);

                                        JSONArray jsonArray=count_object.getJSONArray("user_certificates");
                                        Log.e("length",String.valueOf(jsonArray));
                                            if (jsonArray.length() != 0) {
                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    JSONObject certi = jsonArray.getJSONObject(j);
                                                    listcertifi.add(certi.getString("s3_url"));
                                                    listcertifiID.add(certi.getString("id"));
                                                }
                                            }

                                        String ppid = count_object.getString("id");
                                        String interestname = count_object.getString("name");
                                        String Type = count_object.getString("type");
                                        String resumeyear = count_object.getString("year");
                                        String resumedesc = count_object.getString("description");

                                        feedstextnameid = profileid;

                                        ProfileEdumod object6 = new ProfileEdumod(interestname, Type,
                                                resumeyear, resumedesc,ppid, feedstextnameid,jsonArray);
                                        seventhList.add(object6);
                                        // This assignment replaces the work count stored earlier,
                                        // so listsizeprofilesports ends with the education count.
                                        listsizeprofilesports = seventhList.size();
                                        mProfileListAdapter.setSeventhList(seventhList,ProfileActivity.this);
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                        mProfileListAdapter.notifyDataSetChanged();

                                    }

                                } else {
                                    feedstextnameid = profileid;
                                    seventhList.clear();
                                    ProfileEdumod object6 = new ProfileEdumod("nil",
                                            "nil", "nil",
                                            "nil", "nil", feedstextnameid,null);
                                    seventhList.add(object6);
                                    listsizeprofilesports = seventhList.size();
                                    mProfileListAdapter.setSeventhList(seventhList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();
                                }
                                String sports1 = jsonObject.getJSONObject("data").getString("sports");
                                // The sports-style sections share one shape: an empty string gives
                                // a row of nine "nil" values, and otherwise each item supplies
                                // category, id, title, description, debut_date, ranking,
                                // achievements, ranking_in, type and a required user_certificates
                                // array.
                                if (String.valueOf(sports1).equalsIgnoreCase("")) {
                                    sportsList.clear();
                                    feedstextnameid = profileid;
                                    Profilesportmod object6 = new Profilesportmod("nil", "nil",
                                            "nil", "nil",
                                            "nil","nil","nil","nil","nil", feedstextnameid,emptydata);
                                    sportsList.add(object6);
                                    listsizeprofilesportsdata = sportsList.size();
                                    Log.e("sportssize111",String.valueOf(sportsList.size()));
                                    mProfileListAdapter.setSportsList(sportsList,ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                    mRecyclerView.setAdapter(mProfileListAdapter);

                                } else {
                                    // jsonArrayfeeds is the same "data" object as
                                    // jsonObject.getJSONObject("data"), so both paths read the
                                    // same key.
                                    JSONArray jsonArrayfeeds1 = jsonArrayfeeds.getJSONArray("sports");
                                    sportsList.clear();
                                    for (int k = 0; k < jsonArrayfeeds1.length(); k++) {
                                        JSONObject count_object = jsonArrayfeeds1.getJSONObject(k);
                                        JSONArray certificates = count_object.getJSONArray("user_certificates");
                                        for (int j = 0; j < certificates.length(); j++) {
                                            JSONObject certi = certificates.getJSONObject(j);
                                            listcertifi.add(certi.getString("s3_url"));
                                            listcertifiID.add(certi.getString("id"));
                                        }
                                        sportsid = count_object.getString("category");
                                        sportssid = count_object.getString("id");
                                        sportstitle = count_object.getString("title");
                                        sportsdescription = count_object.getString("description");
                                        sportsdebut_date = count_object.getString("debut_date");
                                        sportsranking = count_object.getString("ranking");
                                        sportsachievements = count_object.getString("achievements");
                                        sportsranking_in = count_object.getString("ranking_in");
                                        sportstype = count_object.getString("type");
                                        Log.e("testdata", String.valueOf(sportsdescription));
                                        feedstextnameid = profileid;
                                        // The constructor takes title, description, debut date,
                                        // ranking, achievements, type, ranking_in, category, id,
                                        // profile id and certificates, in that order. The dances,
                                        // music, instrument and hobby sections below pass the same
                                        // order.
                                        Profilesportmod object6 = new Profilesportmod(sportstitle, sportsdescription,
                                                sportsdebut_date, sportsranking, sportsachievements, sportstype, sportsranking_in, sportsid, sportssid, feedstextnameid,certificates);
                                        sportsList.add(object6);
                                        listsizeprofilesportsdata = sportsList.size();
                                        Log.e("sportssize", String.valueOf(sportsList.size()));

                                        mProfileListAdapter.setSportsList(sportsList,ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                         mRecyclerView.setAdapter(mProfileListAdapter);
                                    }
                                }
                                String dance = jsonObject.getJSONObject("data").getString("dances");
                                if (String.valueOf(dance).equalsIgnoreCase("")) {
                                    feedstextnameid = profileid;
                                    danceList.clear();
                                    Profilesportmod object6 = new Profilesportmod("nil", "nil",
                                            "nil", "nil",
                                            "nil","nil","nil","nil","nil", feedstextnameid,emptydata);
                                    danceList.add(object6);
                                    listsizeprofiledancedata = danceList.size();
                                    Log.e("size", String.valueOf(danceList.size()));
                                    mProfileListAdapter.setDanceList(danceList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {
                                    // Dances follow the sports pattern exactly. Their certificates
                                    // join the same static lists, after those of the work,
                                    // education and sports sections.
                                    JSONArray dancearray = jsonArrayfeeds.getJSONArray("dances");
                                    danceList.clear();


                                    Log.e("dances", String.valueOf(dancearray));
                                    for (int k = 0; k < dancearray.length(); k++) {
                                        JSONObject count_object = dancearray.getJSONObject(k);
                                        JSONArray certificates = count_object.getJSONArray("user_certificates");
                                        for (int j = 0; j < certificates.length(); j++) {
                                            JSONObject certi = certificates.getJSONObject(j);
                                            listcertifi.add(certi.getString("s3_url"));
                                            listcertifiID.add(certi.getString("id"));
                                        }

                                        sportsid = count_object.getString("category");
                                        sportssid = count_object.getString("id");
                                        sportstitle = count_object.getString("title");
                                        sportsdescription = count_object.getString("description");
                                        sportsdebut_date = count_object.getString("debut_date");
                                        sportsranking = count_object.getString("ranking");
                                        sportsachievements = count_object.getString("achievements");
                                        sportsranking_in = count_object.getString("ranking_in");
                                        sportstype = count_object.getString("type");
                                        feedstextnameid = profileid;
                                        Profilesportmod object6 = new Profilesportmod(sportstitle, sportsdescription,
                                                sportsdebut_date, sportsranking, sportsachievements, sportstype, sportsranking_in, sportsid, sportssid
                                                , feedstextnameid,certificates);
                                        danceList.add(object6);
                                        listsizeprofiledancedata = danceList.size();
                                        Log.e("dancessize", String.valueOf(danceList.size()));

                                        mProfileListAdapter.setDanceList(danceList,ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                    }
                                }
                                String music = jsonObject.getJSONObject("data").getString("music");
                                if (String.valueOf(music).equalsIgnoreCase("")) {
                                    musicList.clear();
                                    // Unlike the other placeholders, this one does not reset
                                    // feedstextnameid first. It already equals the profile id from
                                    // the earlier steps.
                                    Profilesportmod object6 = new Profilesportmod("nil", "nil",
                                            "nil", "nil",
                                            "nil","nil","nil","nil","nil", feedstextnameid,emptydata);
                                    musicList.add(object6);
                                    listsizeprofilemusicdata = musicList.size();
                                    Log.e("musicsize11", String.valueOf(jsonObject.getJSONObject("data").getString("music")));
                                    mProfileListAdapter.setMusicList(musicList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();

                                } else {
                                    JSONArray musicarray = jsonArrayfeeds.getJSONArray("music");

                                    musicList.clear();
                                    for (int k = 0; k < musicarray.length(); k++) {
                                        JSONObject count_object = musicarray.getJSONObject(k);
                                        JSONArray certificates = count_object.getJSONArray("user_certificates");
                                        for (int j = 0; j < certificates.length(); j++) {
                                            JSONObject certi = certificates.getJSONObject(j);
                                            listcertifi.add(certi.getString("s3_url"));
                                            listcertifiID.add(certi.getString("id"));
                                        }

                                        sportsid = count_object.getString("category");
                                        sportssid = count_object.getString("id");
                                        sportstitle = count_object.getString("title");
                                        sportsdescription = count_object.getString("description");
                                        sportsdebut_date = count_object.getString("debut_date");
                                        sportsranking = count_object.getString("ranking");
                                        sportsachievements = count_object.getString("achievements");
                                        sportsranking_in = count_object.getString("ranking_in");
                                        sportstype = count_object.getString("type");
                                        feedstextnameid = profileid;
                                        Profilesportmod object6 = new Profilesportmod(sportstitle, sportsdescription,
                                                sportsdebut_date, sportsranking, sportsachievements, sportstype,
                                                sportsranking_in, sportsid, sportssid, feedstextnameid,certificates);
                                        musicList.add(object6);
                                        listsizeprofilemusicdata = musicList.size();
                                        mProfileListAdapter.setMusicList(musicList,ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }

                                }
                                // Music instruments use the same shape and placeholder as sports.
                                // An instrument item without "user_certificates" ends the parse
                                // here.
                                String musicins = jsonObject.getJSONObject("data").getString("music_instruments");
                                if (String.valueOf(musicins).equalsIgnoreCase("")) {
                                    feedstextnameid = profileid;
                                    musicinsList.clear();
                                    Profilesportmod object6 = new Profilesportmod("nil", "nil",
                                            "nil", "nil",
                                            "nil","nil","nil","nil","nil",feedstextnameid,emptydata);
                                    musicinsList.add(object6);
                                    listsizeprofilemusicinsdata = musicinsList.size();
                                    Log.e("dancessize", String.valueOf(musicinsList.size()));
                                    mProfileListAdapter.setMusicinsList(musicinsList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {
                                    JSONArray musicinsarray = jsonArrayfeeds.getJSONArray("music_instruments");
                                    musicinsList.clear();
                                    for (int k = 0; k < musicinsarray.length(); k++) {
                                        JSONObject count_object = musicinsarray.getJSONObject(k);
                                        JSONArray certificates = count_object.getJSONArray("user_certificates");
                                        for (int j = 0; j < certificates.length(); j++) {
                                            JSONObject certi = certificates.getJSONObject(j);
                                            listcertifi.add(certi.getString("s3_url"));
                                            listcertifiID.add(certi.getString("id"));
                                        }
                                        sportsid = count_object.getString("category");
                                        sportssid = count_object.getString("id");
                                        sportstitle = count_object.getString("title");
                                        sportsdescription = count_object.getString("description");
                                        sportsdebut_date = count_object.getString("debut_date");
                                        sportsranking = count_object.getString("ranking");
                                        sportsachievements = count_object.getString("achievements");
                                        sportsranking_in = count_object.getString("ranking_in");
                                        sportstype = count_object.getString("type");
                                        feedstextnameid = profileid;
                                        Profilesportmod object6 = new Profilesportmod(sportstitle, sportsdescription,
                                                sportsdebut_date, sportsranking, sportsachievements, sportstype,
                                                sportsranking_in, sportsid, sportssid, feedstextnameid,certificates);
                                        musicinsList.add(object6);
                                        listsizeprofilemusicinsdata = musicinsList.size();
                                        mProfileListAdapter.setMusicinsList(musicinsList,ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                    }

                                }
                                String hobies = jsonObject.getJSONObject("data").getString("hobbies");

                                if (String.valueOf(hobies).equalsIgnoreCase("")) {
                                    feedstextnameid = profileid;
                                    hobbyList.clear();
                                    Profilesportmod object6 = new Profilesportmod("nil", "nil",
                                            "nil", "nil",
                                            "nil","nil","nil","nil","nil", feedstextnameid,emptydata);
                                    hobbyList.add(object6);
                                    listsizeprofilehobbydata = hobbyList.size();
                                    mProfileListAdapter.setHobbyList(hobbyList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {

                                    JSONArray hobiesarray = jsonArrayfeeds.getJSONArray("hobbies");
                                    hobbyList.clear();
                                    for (int k = 0; k < hobiesarray.length(); k++) {
                                        JSONObject count_object = hobiesarray.getJSONObject(k);
                                        JSONArray certificates = count_object.getJSONArray("user_certificates");
                                        for (int j = 0; j < certificates.length(); j++) {
                                            JSONObject certi = certificates.getJSONObject(j);
                                            listcertifi.add(certi.getString("s3_url"));
                                            listcertifiID.add(certi.getString("id"));
                                        }
                                        sportsid = count_object.getString("category");
                                        sportssid = count_object.getString("id");
                                        sportstitle = count_object.getString("title");
                                        sportsdescription = count_object.getString("description");
                                        sportsdebut_date = count_object.getString("debut_date");
                                        sportsranking = count_object.getString("ranking");
                                        sportsachievements = count_object.getString("achievements");
                                        sportsranking_in = count_object.getString("ranking_in");
                                        sportstype = count_object.getString("type");
                                        feedstextnameid = profileid;
                                        Profilesportmod object6 = new Profilesportmod(sportstitle, sportsdescription,
                                                sportsdebut_date, sportsranking, sportsachievements, sportstype,
                                                sportsranking_in, sportsid, sportssid, feedstextnameid,certificates);
                                        hobbyList.add(object6);
                                        listsizeprofilehobbydata = hobbyList.size();
                                        Log.e("dancessize", String.valueOf(hobbyList.size()));
                                        mProfileListAdapter.setHobbyList(hobbyList,ProfileActivity.this);
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                    }
                                    // The hobby list is handed over once more through
                                    // updateHobbyList, and the adapter is notified, but only in
                                    // the branch with an array.
                                    mProfileListAdapter.updateHobbyList(hobbyList,ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                }
                                String clubdata = jsonObject.getJSONObject("data").getString("clubs");
                                if (String.valueOf(clubdata).equalsIgnoreCase("")){
                                    feedstextnameid = profileid;
                                    clubList.clear();
                                    // The club placeholder passes null as its certificate array.
                                    ProfileClubsmod object6 = new ProfileClubsmod("nil", "nil",
                                            "nil", "nil","nil","nil", feedstextnameid,null);
                                    clubList.add(object6);
                                    listsizeprofileclubdata = clubList.size();
                                    Log.e("dancessize", String.valueOf(clubList.size()));
                                    mProfileListAdapter.setClubList(clubList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                }else{
                                    JSONArray clubdataarray = jsonArrayfeeds.getJSONArray("clubs");
                                    clubList.clear();
                                    for (int k = 0; k < clubdataarray.length(); k++) {
                                        JSONObject count_object = clubdataarray.getJSONObject(k);
                                        JSONArray certificates = count_object.getJSONArray("user_certificates");
                                        for (int j = 0; j < certificates.length(); j++) {
                                            JSONObject certi = certificates.getJSONObject(j);
                                            listcertifi.add(certi.getString("s3_url"));
                                            listcertifiID.add(certi.getString("id"));
                                        }
                                        // Club fields map into the model in this order: id,
                                        // category, name, member_id, description, debut_date. The
                                        // profile id and the certificates follow.
                                        cid = count_object.getString("id");
                                        clubid = count_object.getString("category");
                                        ccategory = count_object.getString("name");
                                        ctitle = count_object.getString("member_id");
                                        cdescription = count_object.getString("description");
                                        cdebut_date = count_object.getString("debut_date");
                                        feedstextnameid = profileid;
                                        ProfileClubsmod object6 = new ProfileClubsmod(cid, clubid,
                                                ccategory, ctitle, cdescription, cdebut_date, feedstextnameid,certificates);
                                        clubList.add(object6);
                                        listsizeprofileclubdata = clubList.size();
                                        Log.e("dancessize", String.valueOf(clubList.size()));
                                        mProfileListAdapter.setClubList(clubList,ProfileActivity.this);
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                    }
                                    mProfileListAdapter.updateClubList(clubList,ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                }

                                // The "other" emergency contacts fill bloodList. Each contact
                                // needs a name, relation_ship, phone_number and id, and has no
                                // certificates.
                                String clubdataa = jsonObject.getJSONObject("data").getString("user_emergency_contacts_other");

                                if(String.valueOf(clubdataa).equalsIgnoreCase("")){
                                    bloodList.clear();
                                    // The contact placeholders take profileid directly, and in
                                    // that position the loop branch passes feedstextnameid, which
                                    // holds the same value.
                                    ProfileBloodmod object6 = new ProfileBloodmod("nil", "nil",
                                            "nil", "nil",profileid);
                                    bloodList.add(object6);
                                    listsizeprofileblooddata= bloodList.size();
                                    Log.e("feedstextnameid", String.valueOf(feedstextnameid));
                                    mProfileListAdapter.setBloodList(bloodList,ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();
                                }else{
                                    JSONArray clubdataarray = jsonArrayfeeds.getJSONArray("user_emergency_contacts_other");

                                    bloodList.clear();
                                    for (int k = 0; k < clubdataarray.length(); k++) {
                                        JSONObject count_object = clubdataarray.getJSONObject(k);
                                        String cname = count_object.getString("name");
                                        String rship = count_object.getString("relation_ship");
                                        String member = count_object.getString("phone_number");
                                        String phoneid = count_object.getString("id");
                                        feedstextnameid = profileid;

                                        ProfileBloodmod object6 = new ProfileBloodmod(cname,rship,member,phoneid,feedstextnameid);
                                        bloodList.add(object6);
                                        listsizeprofileblooddata = bloodList.size();
                                        Log.e("dancessize", String.valueOf(bloodList.size()));
                                        mProfileListAdapter.setBloodList(bloodList,ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                    }
                                }

                                // The main emergency contacts have the same shape as the other
                                // contacts and fill emergencyList.
                                String Emergency = jsonObject.getJSONObject("data").getString("user_emergency_contacts");

                                if (String.valueOf(Emergency).equalsIgnoreCase("")){
                                    emergencyList.clear();
                                    ProfileBloodmod object6 = new ProfileBloodmod("nil", "nil",
                                            "nil", "nil",profileid);
                                    emergencyList.add(object6);
                                    listsizeprofileemergencydata = emergencyList.size();
                                    Log.e("Emergency", String.valueOf(emergencyList.size()));
                                    mProfileListAdapter.setEmergencyList(emergencyList,ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                }else{
                                    JSONArray emergencyarray = jsonArrayfeeds.getJSONArray("user_emergency_contacts");
                                    emergencyList.clear();
                                    for (int k = 0; k < emergencyarray.length(); k++) {
                                        JSONObject count_object = emergencyarray.getJSONObject(k);
                                        String cname = count_object.getString("name");
                                        String rship = count_object.getString("relation_ship");
                                        String member = count_object.getString("phone_number");
                                        String phoneid = count_object.getString("id");
                                        feedstextnameid = profileid;

                                        ProfileBloodmod object6 = new ProfileBloodmod(cname,rship,member,phoneid,feedstextnameid);
                                        emergencyList.add(object6);
                                        listsizeprofileemergencydata = emergencyList.size();
                                        Log.e("Emergency", String.valueOf(emergencyList.size()));
                                        mProfileListAdapter.setEmergencyList(emergencyList,ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                    }
                                }

                                // Fitness uses locals instead of the shared sports* fields. It
                                // passes them in the same constructor order as sports, and its
                                // certificates join the static lists.
                                String fitnessdata=jsonObject.getJSONObject("data").getString("fitness");
                                if(String.valueOf(fitnessdata).equalsIgnoreCase("")){
                                    fitnessList.clear();
                                    Profilesportmod object7 = new Profilesportmod("nil", "nil",
                                            "nil", "nil",
                                            "nil","nil","nil","nil","nil", feedstextnameid,emptydata);
                                    fitnessList.add(object7);
                                    Log.e("sportssize111",String.valueOf(fitnessList.size()));
                                    mProfileListAdapter.setFitnessList(fitnessList,ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else{
                                    JSONArray fitness=jsonArrayfeeds.getJSONArray("fitness");
                                    fitnessList.clear();
                                for (int l=0;l<fitness.length();l++){
                                    JSONObject fittnesobj=fitness.getJSONObject(l);
                                    String category=fittnesobj.getString("category");
                                    String id=fittnesobj.getString("id");
                                    String title=fittnesobj.getString("title");
                                    String description=fittnesobj.getString("description");
                                    String debutDate=fittnesobj.getString("debut_date");
                                    String ranking=fittnesobj.getString("ranking");
                                    String achievements=fittnesobj.getString("achievements");
                                    String rankingIn=fittnesobj.getString("ranking_in");
                                    String type=fittnesobj.getString("type");
                                    JSONArray certificates = fittnesobj.getJSONArray("user_certificates");
                                    for (int j = 0; j < certificates.length(); j++) {
                                        JSONObject certi = certificates.getJSONObject(j);
                                        listcertifi.add(certi.getString("s3_url"));
                                        listcertifiID.add(certi.getString("id"));
                                    }
                                        Log.e("testdata", String.valueOf(description));
                                    Profilesportmod object7 = new Profilesportmod(title, description,
                                            debutDate, ranking, achievements, type, rankingIn, category, id, feedstextnameid,certificates);
                                    fitnessList.add(object7);
                                    Log.e("sportssize", String.valueOf(fitnessList.size()));
                                    mProfileListAdapter.setFitnessList(fitnessList,ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                     mRecyclerView.setAdapter(mProfileListAdapter);
                                }
                            }

                                // Religion items need only category, id, title, description and
                                // type. Their dates, rankings and achievements are passed as empty
                                // strings. Their certificates are optional and are not added to
                                // listcertifi or listcertifiID.
                                String religindata=jsonObject.getJSONObject("data").getString("religions");
                                if(String.valueOf(religindata).equalsIgnoreCase("")){
                                    religionList.clear();
                                    Profilesportmod object7 = new Profilesportmod("nil", "nil",
                                            "nil", "nil",
                                            "nil","nil","nil","nil","nil",feedstextnameid,emptydata);
                                    religionList.add(object7);
                                    mProfileListAdapter.setReleigionsList(religionList,ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                }else{
                                    JSONArray fitness=jsonArrayfeeds.getJSONArray("religions");
                                    religionList.clear();
                                    for (int l=0;l<fitness.length();l++){
                                        JSONObject fittnesobj=fitness.getJSONObject(l);
                                        String category=fittnesobj.getString("category");
                                        String id=fittnesobj.getString("id");
                                        String title=fittnesobj.getString("title");
                                        String description=fittnesobj.getString("description");
                                        String type=fittnesobj.getString("type");
                                        Log.e("testdata", String.valueOf(description));
                                        Profilesportmod object7 = new Profilesportmod(title, description,
                                                "","","",  type, "", category, id, feedstextnameid,
                                                fittnesobj.has("user_certificates") ? fittnesobj.getJSONArray("user_certificates") : emptydata);
                                        religionList.add(object7);
                                        mProfileListAdapter.setReleigionsList(religionList,ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                    }
                                }


                                // This runs only when every section parsed without a JSON error.
                                loadmoreProgress.setVisibility(View.GONE);
                                }


                            // When the viewed profile is the logged-in user's own, its avatar URL
                            // and first name are saved under "preference". This check sits outside
                            // the "data" branch: without data, profileid comes from an earlier
                            // reply or is null, and null never matches.
                            if (LoginSessionManagement.getUserId(getApplicationContext()).equals(profileid) ){
                                SharedPreferences sp = getSharedPreferences("preference",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("avatar", img);
                                editor.putString("firstname", firstname);

                                editor.apply();
                                editor.commit();

                            }
                            }

                    } catch (JSONException e) {
                        // After a JSON error, the sections parsed before the failing step keep
                        // their new rows. The later ones stay as init left them, and fitness and
                        // religion keep their earlier rows.
                        e.printStackTrace();
                        Log.e("q", String.valueOf(e));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure the pull-to-refresh spinner and the shimmer stop and a
                // message is shown. The list keeps what init left in it.
                if  (volleyError!=null && mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                CommonUtils.toastLong(ProfileActivity.this, "Could not load profile");

            }
        });
        // The app's one shared queue sends it.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // This drops any cached copy of this URL, and caching is also turned off on the request
        // itself. Both apply to the same URL string that is added.
        requestQueue.getCache().remove(getfeeds_url);
        getfeedsrequest.setShouldCache(false);
        // A timeout of 30000 ms with 0 retries gives exactly one attempt, which fails after 30 s;
        // the backoff multiplier then has no effect.
        getfeedsrequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(getfeedsrequest);
    }

    /**
     * Fetches the logged-in user's completion percentage using only the access token. init calls
     * this only for the user's own id, or when mainProfile is 1.
     */
    public void loadpercentage() {
        String url_complete = HowdyUtils.HOWDY_Profile_pecentage(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("getfeeds_url", url_complete);
        StringRequest getfeedsrequest = new StringRequest(Request.Method.GET, url_complete, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // This reply is not checked against the current load. A late reply still
                // overwrites the stored percentage, which the next profile parse then reads.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse--se", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // "complete" is read as text and kept in three places: the field, the
                        // static CommonUtils.profilecomplete, and the "feedsid" key of the
                        // "Feedsid" preferences.
                        profilecompletedata = jsonObject.getString("complete");
                        CommonUtils.profilecomplete= profilecompletedata;
                        SharedPreferences sp = getSharedPreferences("Feedsid", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("feedsid", profilecompletedata);
                        editor.apply();
                        editor.commit();
                        Log.e("complete", String.valueOf(profilecompletedata));
                        Log.e("complete11", String.valueOf(CommonUtils.profilecomplete));
                    } catch (JSONException e) {
                        Log.e("w", String.valueOf(e));
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the field and both stored copies keep their previous
            // values.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(url_complete);
        getfeedsrequest.setShouldCache(false);
        getfeedsrequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(getfeedsrequest);

    }
    /**
     * Runs on every resume and every pull-to-refresh. It resets the sections, rereads the intent
     * and starts the requests. loadprofileview must run before getCertifilist and getResumelist so
     * that all three share the same new static lists.
     */
    public void init(){
        firstList.clear();
        secondList.clear();
        thirdList.clear();
        fourthList.clear();
        fifthList.clear();
        sixthList.clear();
        seventhList.clear();
        sportsList.clear();
        danceList.clear();
        musicinsList.clear();
        musicList.clear();
        hobbyList.clear();
        clubList.clear();
        emergencyList.clear();
        bloodList.clear();
        try {
            // getStringExtra returns null when the extra is missing, and Integer.parseInt(null)
            // throws NumberFormatException. The catch logs this and leaves relId unchanged.
            relId= Integer.parseInt(getIntent().getStringExtra("relId"));
        }catch (Exception e){
            Log.e("e--", String.valueOf(e));
            e.printStackTrace();
        }
        Intent intent = getIntent();
        feedstextnameid = intent.getStringExtra("feedstextname");
        profileMain = intent.getIntExtra("mainProfile", 0);
        CommonUtils.profileMainValue = profileMain;
        // The id from the intent is published in a static of CommonUtils before loadprofileview
        // replaces the field's value.
        CommonUtils.profilefeedextremeid=feedstextnameid;
        // Without a "feedstextname" extra no profile request is made. The certificate and resume
        // requests below still run, using their paths without an id. In that case the static lists
        // are replaced here and the loading indicators are stopped.
        if(feedstextnameid!=null) {
            // For example, an id equal to the logged-in user's id, ignoring case, fetches the
            // percentage, and so does any id when mainProfile is 1. The empty id fetches it only
            // when mainProfile is 1, because the empty string is compared with the user id as it
            // stands.
            if (feedstextnameid.equalsIgnoreCase(LoginSessionManagement.getUserId(contexT)) || profileMain==1) {
                loadpercentage();
            }
            // An empty id means the logged-in user, because loadprofileview with null falls back
            // to the stored user id.
            if ("".equalsIgnoreCase(feedstextnameid)) {
                loadprofileview(0, null);
            } else {
                loadprofileview(0, feedstextnameid);
            }
        } else {
            listcertifi = new ArrayList<>();
            listcertifiID = new ArrayList<>();
            listresume = new ArrayList<>();
            listresumeID = new ArrayList<>();
            mSwipeRefreshLayout.setRefreshing(false);
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
        // These two requests run for every load, with or without an id, and each one shows its own
        // loading dialog.
        getCertifilist();
        getResumelist();

    }

    /**
     * Setting refreshing first shows the spinner while init's requests run. The profile listeners
     * and init's no-id branch switch it off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSwipeRefreshLayout.setRefreshing(true);
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dismissing both dialogs before the window goes away keeps them from outliving this activity.
     */
    @Override
    protected void onDestroy() {
        if (certiprogress != null) {
            certiprogress.dismiss();
        }
        if (resumeprogress != null) {
            resumeprogress.dismiss();
        }
        super.onDestroy();
    }
    /**
     * Appends the certificates returned for the current id to the lists of this load, after any
     * certificate pairs that the profile reply has added or will add. The order between the two
     * depends on which reply arrives first.
     */
    public void getCertifilist() {
        if (certiprogress != null) {
            certiprogress.dismiss();
        }
        ProgressDialog csprogress = new ProgressDialog(this);
        certiprogress = csprogress;
        csprogress.setMessage(getString(R.string.loading));
        csprogress.show();

        // A null id, from a missing or empty extra, requests "profilecertificates" without an id
        // segment.
        String url=feedstextnameid!=null?"profilecertificates/"+feedstextnameid:"profilecertificates";
        // The reply goes to the lists of this load, which a later load replaces.
        final ArrayList<String> certifi = listcertifi, certifiID = listcertifiID;
        String certifi_url = HowdyUtils.getcertificates(url, LoginSessionManagement.getAccessToken(this));
        Log.e("statusviewurl", certifi_url);
        StringRequest set_rqstview = new StringRequest(Request.Method.GET, certifi_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // No HTML check is made. A body that is not JSON, or that lacks "data", throws;
                // the error is logged and the lists are left unchanged.
                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        JSONArray jarray = json.getJSONArray("data");

                        // Each entry must have "s3_url" and "id". A failing entry stops the loop,
                        // and the pairs added before it stay in the lists.
                        for (int j = 0; j<jarray.length(); j++) {
                            JSONObject group_inv = jarray.getJSONObject(j);
                            String cert = group_inv.getString("s3_url");
                            String id = group_inv.getString("id");
                            certifi.add(cert);
                            certifiID.add(id);
                            mProfileListAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        Log.e("r--", String.valueOf(e));
                        e.printStackTrace();
                    }
                }
                // The dialog of this request closes after any response, whether or not it parsed,
                // and the error listener below closes it too.
                if(csprogress!=null) {
                    csprogress.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError!=null){
                    Log.e("error", String.valueOf(volleyError));
                }
                if(csprogress!=null) {
                    csprogress.dismiss();
                }
            }
        });

        // The request is passed with its URL to CommonUtils.timeOutError, and is not added to the
        // queue in this class.
        CommonUtils.timeOutError(ProfileActivity.this, certifi_url, set_rqstview);

    }

    /**
     * Appends the viewed profile's resumes to listresume and listresumeID, which keep matching
     * indices. These lists are replaced in loadprofileview, or in init when there is no id. A
     * loading dialog is shown, and whichever listener runs dismisses it.
     */
    public void getResumelist() {
        if (resumeprogress != null) {
            resumeprogress.dismiss();
        }
        ProgressDialog csprogress = new ProgressDialog(this);
        resumeprogress = csprogress;
        csprogress.setMessage(getString(R.string.loading));
        csprogress.show();
        // As with certificates, a null id requests "profileresumes" without an id segment.
        String url=feedstextnameid!=null?"profileresumes/"+feedstextnameid:"profileresumes";
        // The lists are captured at call time, so a reply that arrives after a newer load appends
        // only to the lists that load replaced.
        final ArrayList<String> resume = listresume, resumeID = listresumeID;
        String certifi_url = HowdyUtils.getResume(url, LoginSessionManagement.getAccessToken(this));
        Log.e("statusviewurl", certifi_url);
        StringRequest set_rqstview = new StringRequest(Request.Method.GET, certifi_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        // The reply must hold a "data" array of objects, each with "s3_url" and
                        // "id". A failing entry stops the loop, and the earlier pairs stay.
                        JSONArray jarray = json.getJSONArray("data");

                        for (int j = 0; j<jarray.length(); j++) {
                            JSONObject group_inv = jarray.getJSONObject(j);
                            String cert = group_inv.getString("s3_url");
                            String id = group_inv.getString("id");
                            resume.add(cert);
                            resumeID.add(id);
                            mProfileListAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        Log.e("r--", String.valueOf(e));
                        e.printStackTrace();
                    }
                }
                if(csprogress!=null) {
                    csprogress.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError!=null){
                    Log.e("error", String.valueOf(volleyError));
                }
                if(csprogress!=null) {
                    csprogress.dismiss();
                }
            }
        });

        // Like the certificate request, this one goes to CommonUtils.timeOutError together with
        // its URL.
        CommonUtils.timeOutError(ProfileActivity.this, certifi_url, set_rqstview);

    }

}
