/*
 * Displays one group, team or class, chosen by the "event_id" extra, and drives every membership
 * action on it. onResume normally calls viewEvent_details, which parses the server record into
 * fields, sets joinValue and the owner controls, and stores the values in shared preferences. For
 * users who are not the owner it then calls group_invite_contact, which reads the user's own
 * membership row. Tab handlers, matched by label, swap panels. The community path clears the
 * static lists and queues a count request plus four loaders, whose replies append rows and push
 * them to one DynamicListAdapter. Batch and price data come through Retrofit into arrays that the
 * inner adapters read.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.GroupDashBoardModel;
import howdy.app.com.howdy.adapters.MemberListAdapter;
import howdy.app.com.howdy.adapters.MemberListModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.helpers.HorizontalListView;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.GroupMyFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import com.bumptech.glide.request.RequestOptions;
import org.json.JSONArray;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import com.android.volley.Cache;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import androidx.fragment.app.FragmentPagerAdapter;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.GpayListAdapter;
import howdy.app.com.howdy.fragments.BatchFragment;
import java.net.SocketTimeoutException;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Detail screen for a group, team or class, identified by event_id. group_type selects the kind: 1
 * is group, 2 is team and 3 is class in the mappings below. Several fields are static so other
 * classes can read or set them.
 *
 * Screen for one group, team or class. The Feed, Community, Details and Batch tabs and the member
 * list all share one root, and each click handler sets the visibility of every panel it touches
 * itself.
 *
 * Detail screen for a group or class. It shows join, leave, buy or reject actions, the feed and
 * chat entry points from the membership state the server returns. The buttons and bell are static,
 * so they are shared by every instance of this activity.
 *
 * Group details screen; loads the topic and job lists from the server
 * and pushes the results into the list adapter.
 *
 * Shows one group, team or class with four feeds (birthdays, topics, jobs, questions) loaded in
 * parallel. Most list state is static, so it is shared by every instance of this screen.
 */
public class Group_Details_View extends HowdyAppCompatActivity {

    RelativeLayout feedsLayout;
    /**
     * Configured in onCreate with a loading message and made non-cancelable, but each request
     * method below shows its own local ProgressDialog instead.
     */
    ProgressDialog dialog;
    String group_id, matrix_room_id, imageUrl;
    /**
     * Stays 0 until viewEvent_details parses "group_type". Handlers that test it before then take
     * their fallback branch: the QR screen gets no "type" extra, and share falls to the class
     * link.
     */
    int group_type;
    /**
     * blockuserid and grouptype come from intent extras, read in onCreate and again in
     * communityClick. moduleid is overwritten by every loader call, so the block dialog passes
     * whichever module id the last loader received. grouptype is text compared against "1", "2"
     * and "3", unlike the int group_type.
     */
    public static String blockuser, blockuserid, groupid, moduleid, grouptype;

    /**
     * Application context taken in onCreate. The loaders build their Volley queues and show toasts
     * with it, and the topic, job and birthday loaders pass it to the adapter's set methods.
     */
    private Context contexT;
    Toolbar toolbar;
    /**
     * user_login_id is the signed-in id, read once in onCreate. Comparing it with user_id_group,
     * the owner id from the details, is how every owner-only branch is chosen.
     */
    String user, user_login_id, category_idd, type_users, sub_category_idd, category, sub_category, id, title, description;
    LinearLayout terms, donatelay;
    TextView terms_conditions, tems;
    String terms_condition;
    /**
     * These static views are assigned in onCreate from this activity's layout. customView,
     * customView1 and customView_cat therefore work only after onCreate has found them, and a
     * newer instance of the screen reassigns them.
     */
    public static ImageView notify_bell;
    public static Button join;
    public static Button leave;
    public static TextView sub_cate, txt_address;
    public static Button invite;
    ImageView atten_list, img_icon_6;
    TextView atten_text;


    /**
     * isAdmin becomes 1 only in viewEvent_details, when the owner id matches the signed-in id.
     * admim is 1 for the owner and 2 otherwise, and it picks the member list filter. maxCount is
     * shared by the four loaders, each overwriting it with its own "_metadata" total. is_joined
     * and is_approved keep the last membership row group_invite_contact read.
     */
    int is_active, privacy_id, isAdmin, maxCount, gender_id, is_approved, is_joined, admim, is_paid_group;
    private MemberListAdapter memberListAdapter;
    /**
     * Replaced with a new list each time the Memberlist tab is chosen. The MemberListAdapter keeps
     * this same list object and member_list_call appends into it, so notifyDataSetChanged there is
     * enough to redraw.
     */
    private List<MemberListModel> memberListModels;
    private List<GroupDashBoardModel> dashBoardModels = new ArrayList<>();
    GroupDashBoardModel dashBoardModel;
    private RecyclerView list_member;
    ListAdapter listadapter;

    String min_age, max_age;
    TextView txt_gender, txt_age, txt_adds, additional_info, description_txt, txt_guests;

    String additional_information;

    /**
     * currency_id is first set from the details response and then overwritten by
     * PaymentRateOptions when the batch tab loads prices.
     */
    String is_paid, currency_type, currency_id;
    String is_periodic_membership_fee;

    public static String userComingOrNot = "";



    /**
     * Feature switches from the details response, read by the creation dialog. is_discussion 1
     * allows a new discussion and 0 blocks it. is_jobs or is_ask_question equal to 1 limits that
     * post type to the owner, and any other value lets anyone post it.
     */
    public static int is_discussion, is_donate, is_wishes, is_ask_question, is_jobs;
    Button donate;

    public static Button startchat_btn;

    public static boolean reloaddetail;

    int pageNumberForEventInviteList;
    String restrictPaginationEventInvitePagination = null;

    /**
     * Holds the "adapter" intent extra, read as the last step of onCreate.
     */
    public String adapter;

    ShimmerFrameLayout shimmerFrameLayout;

    View rlyout_top,rlyout_topLogo;

    RelativeLayout fabLayoutUp;

    RelativeLayout root;

    String room_Id;
    String user_id, userid;
    TextView transaction_id;

    EasyGifView live;

    /**
     * Static reference to the most recently created instance, set in onCreate alongside activity.
     */
    public static Activity eventBuyActivityObject;

    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    /**
     * Each holds the size of its static list after the latest append. The topic and job loaders
     * pass it as the start position to notifyItemRangeInserted.
     */
    public int listsizetopic, listsizejob, listsizequestion;



    LinearLayout addin;
    View addinn;
    TextView addinfo;

    /**
     * These static lists are shared by every instance. They are kept apart from the private
     * per-instance firstList, secondList, thirdList and fourthList below.
     *
     * These lists are static, so they outlive this activity and are shared by every instance.
     * communityClick clears them before it starts loading so that topics from a group viewed
     * earlier are not mixed in.
     *
     * These static lists are only ever appended to by the loaders. init() clears them before a
     * fresh load; without that, rows from a previously opened group would stay in front of the new
     * ones.
     *
     * Things associated with RecyclerView
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();
    /**
     * By row kind, mFirstList holds birthdays, mSecondList topics, mThirdList jobs and mFourthList
     * questions. mFirstListHeader holds one count row per count response. A loader that gets no
     * rows appends a placeholder whose second constructor value is "error".
     */
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<>();


    /**
     * Most recently created instance, set in onCreate. The topic, job and question loaders pass it
     * to the adapter's update methods.
     */
    public static Activity activity;
    /**
     * Created empty in onCreate and sent as the "array_room_id" extra when the contacts permission
     * is granted.
     */
    ArrayList<String> array_room_id;

    LinearLayout member_list;
    ImageView memberlist;

    /**
     * After a count response this field points to the static mFirstListHeader. firstList to
     * fourthList likewise end up aliasing their static lists, so clearing a static list also
     * empties the private field that refers to it.
     */
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();

    /**
     * Reset to a new list on pull-to-refresh and on a reloading onResume. loadbirthday only reads
     * its size.
     */
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();

    /**
     * One pair of flags shared by all four loaders. Each loader sets isLoadMoreRunning back to
     * false after a page. isLoadMoreCompleted turns true when a job, birthday or question page has
     * fewer than 14 rows, or when any loader's skip count is at least the server total.
     */
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;

    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();


    /**
     * Single adapter for the whole community list, created in onCreate. Every loader hands its
     * list to it with a set or update method and reattaches it to mRecyclerView.
     */
    private DynamicListAdapter mDynamicListAdapter;


    /**
     * Set by communitycountcall to the module type string it was called with.
     */
    public String comingfrom;

    private RecyclerView recyclerView;
    LinearLayout loadmoreProgress, comm_layHeader, attendanceAdmin, attendancemember;
    RelativeLayout memberAttendance, scanLayout;
    public static String[] listItemsdialog;


    /**
     * Written by all four loaders, first with their own type and then with the "flag" of every row
     * they parse. After a load its value is whatever the last handled response left.
     */
    public String flag;

    /**
     * Defaults to "" and is replaced by the details "currency_code". PaymentRateOptions later
     * overwrites it with the price data's currency code, which is what GpayListAdapter receives.
     */
    String currency_code = "";
    String user_name;
    String moduletype;


    public static String type;

    String is_payment_type;


    TextView empty_view;

    /**
     * The SocialFeedsFragment created by load_feeds; it stays null until load_feeds has run.
     */
    Fragment fragment;
    SwipeRefreshLayout mSwipeRefreshLayout;


    RelativeLayout rlyout_ticket_txt;
    int count = 0;

    ScrollView mScrollView;

    ImageView edit_image;
    public static ImageView members_btn;
    TabLayout tabLayout;
    TextView edit_option;

    ImageView event_img;
    RelativeLayout nil_data;
    ImageView live_video;
    RelativeLayout live_video_layout;


    Fragment fragmentdiscuss;
    CardView cardquestion, cardjob, carddiscuss, cardbday;

    /**
     * event_id is the module id from the "event_id" extra. It goes into almost every request URL
     * and every screen this one opens.
     */
    String eventTitleForInviteContacts, event_id, image;
    /**
     * Filled by batchApicall with one entry per batch. Index i holds batch i's times, weekday
     * labels, title and description, and ViewPagerAdapter reads the same index.
     */
    ArrayList[] stringsCalArr, stringsDayArr;
    String[] titleArr, descArr;
    ImageView img_back_arrow, img_info_icon, img_inside_title, img_inside_title_subdomain;
    TextView txt_create_event, textView_default_msg;
    RelativeLayout rly_default_create_txt;
    /**
     * "" until the details load, and the join button relies on that default.
     *
     * joinValue starts empty. It becomes "leave" after a join and "join" after a leave.
     */
    String joinValue = "";
    RelativeLayout rly_back_arrow, leaveLayout;
    /**
     * user_id_group is the owner id from the details response. detailClick, batchClick,
     * group_invite_member_list and the edit paths call equalsIgnoreCase on it, so it must be
     * loaded before those run.
     */
    String user_id_login, user_id_group, videoUrl, show_id, adminCanPostInChat;
    /**
     * A new bean is created per membership row in PaymentRateOptions, and this field ends up
     * holding the last one.
     */
    BeanListofTickets beanListof_Ticket_Object;
    /**
     * flagitems records the post type picked in the creation dialog: "topic", "job", "question",
     * "null" or empty. flagselection holds the type handed to loadtopics and loadquestion.
     */
    public String flagselection, flagitems;

    ViewPager viewPagerBatch, viewPagerBatch1;
    View finalfulllistcommunity;

    RelativeLayout prebookLayout;

    /**
     * Comma-joined batch ids from the details response, for example "3,7". batchApicall puts them
     * in its URL, and the payment and offline screens get them as an extra.
     */
    String batch_ids;
    ConstraintLayout batchLayout;

    HorizontalListView listMembership;
    LinearLayout shimmerlinearlayout;

    /**
     * guestInvite 1 lets users who are not the owner see the invite controls of a privacy 3 group.
     * attendance 1 shows the attendance panels.
     */
    int guestInvite, attendance, group_contact_invites;
    ImageView share;

    ImageView ivVideo;

    ImageView leaveImage;

    String event_type_name;

    String is_attendance;
    /**
     * isGroup picks the badge and edit paths. A value of 1 sends "group" to badgeUpdateApi and
     * allows the edit screen; any other value sends "class".
     */
    int isGroup;

    /**
     * When true, onResume reloads the community lists instead of the details, then clears the
     * flag.
     */
    public static boolean reload = false;

    RelativeLayout rlout_offlineImage;
    RelativeLayout rlInviteContacts;
    RelativeLayout is_featured;

    /**
     * Chat room id from the details response, stored in the "Matrix_Room_Id" preferences under
     * "matrixRoomId".
     */
    String matrixRoomId;

    ImageView btn_rly_contact_plus_live;

    ProgressBar progressBarGD;

    TextView qrText;
    LinearLayout tabBar;
    ImageView qrImgView;
    ViewPager vpPager;
    ImageView rateImg;
    /**
     * invited_id is the id of the user's membership row. group_invite_contact or Group_Detail sets
     * it, and leave_groups puts it in the DELETE URL, so leaving before it is set uses 0.
     */
    int is_review,invited_id;
    View termsline;

    ImageView offlineImage;

    RequestManager requestManager;

    /**
     * Request code 200 matches the only case handled in onRequestPermissionsResult.
     */
    String[] perms = {"android.permission.READ_CONTACTS"};
    int permsRequestCode = 200;
    /**
     * Marks the panel in view: 0 after detailClick, 1 after feedClick or load_feeds, and 2 after
     * communityClick or when discussions are enabled.
     */
    int add = 0;
    /**
     * Boxed so the creation dialog can test it with equals(true). It is true when the chosen post
     * type is allowed for this user.
     */
    Boolean clickable = false;
    /**
     * One id is appended per details load that carries a category and a sub category.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    int index_segment = 0;

    /**
     * Replaced with a new list on each PaymentRateOptions call; the inner ListAdapter reads
     * whichever list is current.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    Parcelable state = null;

    int[] logos = { R.drawable.tube_icon,R.drawable.jobs_icon,R.drawable.attendance,R.drawable.ic_booking,R.drawable.ic_qr_code,R.drawable.discussions,R.drawable.birthdays,R.drawable.inside_checkin};

    /**
     * Gives the chat and invite buttons a rounded rectangle, filled and outlined in one color. The
     * same GradientDrawable object becomes both buttons' background, so a later change to it would
     * show on both.
     */
    public static void customView(int color){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The eight radii are four corners given as x and y pairs, so every corner is rounded by
        // 10 px.
        shape.setCornerRadii(new float[] { 10, 10, 10, 10, 10, 10, 10, 10 });
        shape.setColor(color);
        // setSize gives the drawable an intrinsic size of 135 by 80 px. The 3 px stroke uses the
        // fill color, so it adds no visible border.
        shape.setSize(135,80);
        shape.setStroke(3,color);
        startchat_btn.setBackgroundDrawable(shape);
        invite.setBackgroundDrawable(shape);

    }

    /**
     * Same rounded shape as customView but 150 px wide, applied to the join button alone.
     */
    public static void customView1(int color){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[] { 10, 10, 10, 10, 10, 10, 10, 10 });
        shape.setColor(color);
        shape.setSize(150,80);
        shape.setStroke(3,color);
        join.setBackgroundDrawable(shape);
    }

    /**
     * Same shape at 120 by 50 px for the category and sub category labels, which share one
     * drawable.
     */
    public static void customView_cat(int color){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[] { 10, 10, 10, 10, 10, 10, 10, 10 });
        shape.setColor(color);
        shape.setSize(120,50);
        shape.setStroke(3,color);
        sub_cate.setBackgroundDrawable(shape);
        txt_address.setBackgroundDrawable(shape);
    }

    /**
     * Builds the screen but loads no data: it reads the extras, finds the views, themes them and
     * wires every listener. Data arrives from onResume, which runs next and calls
     * viewEvent_details or communityClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.group_details_view);
        try {
            // The stored theme color is a decimal int string; for example "-16777216" parses to
            // opaque black. A non-numeric value leaves the default status bar color.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        contexT = getApplicationContext();
        // Both static references point to this instance, and a later instance of the screen takes
        // them over.
        activity = this;
        eventBuyActivityObject = this;
        array_room_id = new ArrayList<>();

        try {
            // Extras from the launching screen. CommonUtils gets copies of the event id and group
            // type. onResume compares AddTopicActivity.submitvalue with "3" to choose a community
            // reload.
            event_id = getIntent().getStringExtra("event_id");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            AddTopicActivity.submitvalue = getIntent().getStringExtra("submitvalue");
            CommonUtils.communityeventid = event_id;
            CommonUtils.communitygrouptype = grouptype;
        } catch (Exception e) {
            e.printStackTrace();
        }


        tabLayout = findViewById(R.id.pager_header);
        batchLayout = findViewById(R.id.batchLayout);
        viewPagerBatch = findViewById(R.id.viewPagerBatch);
        listMembership = findViewById(R.id.listMembership);
        viewPagerBatch1 = findViewById(R.id.viewPagerBatch1);
        recyclerView = findViewById(R.id.dashBoard);
        rateImg = findViewById(R.id.rateImg);
        rateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(this)));
        // The indicator is 40 dp tall, for example 80 px at density 2.0, so it fills the tab as a
        // colored block behind the selected label.
        tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
        // setTabTextColors takes the normal color, then the selected one. Backgrounds "0" and "1"
        // give black text that turns white when selected; "2" keeps black in both states.
        if (LoginSessionManagement.getBackground(getBaseContext()).equals("0")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getBaseContext()).equals("1")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getBaseContext()).equals("2")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }
        // Index 0 is the dashboard tab, which onResume selects after loading details; Details is
        // index 1.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.nav_dashboard)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.details)));
        // Details are fetched by onResume. The optional Memberlist tab depends on the "is_paid"
        // preference that load stores, so it is checked two seconds after onCreate and is always
        // added after the tabs added synchronously below. "is_paid" must hold a decimal integer
        // string; a missing key counts as "0" and adds no tab.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int newbatch = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(Group_Details_View.this).getString("is_paid", "0"));
                if (newbatch == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText("Memberlist"));
                    tabLayout.setTabMode(TabLayout.MODE_AUTO);
                }

            }
        }, 2000);
        // The community tab is added only when the configured feed segments include "topics", the
        // same check onResume makes before a community reload.
        if (LoginSessionManagement.getFeeds_segment_list(this).contains("topics")) {
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.community)));
        }

        // Tabs are told apart by their visible label text, not by position. Changing a tab's title
        // string, or the literal "Batch" or "Memberlist", needs the same change here, or the tab
        // stops doing anything.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabText = tab.getText().toString();
                if (tabText.equals(getString(R.string.Feeds))) {
                    feedClick();
                } else if (tabText.equals(getString(R.string.details))) {
                    detailClick();
                } else if (tabText.equals(getString(R.string.community))) {
                    communityClick();
                } else if (tabText.equals("Batch")) {
                    batchClick();
                } else if (tabText.equals("Memberlist")) {
                    group_invite_member_list();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        attendanceAdmin = findViewById(R.id.attendanceadmin);
        rly_back_arrow = findViewById(R.id.rly_back_arrow);
        scanLayout = findViewById(R.id.scanLayout);
        memberAttendance = findViewById(R.id.memberattendance);

        rlyout_topLogo = findViewById(R.id.rlyout_topLogo);
        finalfulllistcommunity = findViewById(R.id.communitylist);
        empty_view = findViewById(R.id.no_data);
        list_member = findViewById(R.id.list_member);
        member_list = findViewById(R.id.member_list);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        event_img = findViewById(R.id.event_img);
        notify_bell = findViewById(R.id.notify_bell);
        ivVideo = findViewById(R.id.iv_home_event_list_video);
        atten_list = findViewById(R.id.attendanceList);
        memberlist = findViewById(R.id.memberlist);
        txt_adds = findViewById(R.id.txt_adds);
        atten_text = findViewById(R.id.attendanceText);
        txt_address = findViewById(R.id.txt_address);
        sub_cate = findViewById(R.id.sub_cate);
        txt_age = findViewById(R.id.txt_age_values);
        txt_gender = findViewById(R.id.txt_gender_value);
        edit_image = findViewById(R.id.event_add_image);
        live_video_layout = findViewById(R.id.live_video_layout);
        root = findViewById(R.id.root);
        // The plus icon stays hidden until a tab or the details response decides whether this user
        // may post.
        edit_image.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        addin = findViewById(R.id.addin);
        attendancemember = findViewById(R.id.attendancemember);
        terms = findViewById(R.id.terms);
        tems = findViewById(R.id.tems);
        addinfo = findViewById(R.id.addinfo);
        addinn = findViewById(R.id.addinn);
        termsline = findViewById(R.id.termsline);
        transaction_id = findViewById(R.id.transaction_id);
        // The transaction reference and member attendance stay hidden until group_invite_contact
        // finds an approved membership.
        transaction_id.setVisibility(View.GONE);
        attendancemember.setVisibility(View.GONE);
        donatelay = findViewById(R.id.donatelay);
        donate = findViewById(R.id.donate);
        Intent newIntent = getIntent();
        share = findViewById(R.id.share_btn);
        invite = findViewById(R.id.invite_btn);
        mScrollView = findViewById(R.id.scrollview_buyscreen);
        startchat_btn = findViewById(R.id.startchat_btn);
        img_info_icon = findViewById(R.id.img_info_icon);
        is_featured = findViewById(R.id.is_featured);
        prebookLayout = findViewById(R.id.prebookLayout);
        description_txt = findViewById(R.id.description_txt);
        additional_info = findViewById(R.id.additional_info);
        terms_conditions = findViewById(R.id.terms_conditions);
        img_icon_6 = findViewById(R.id.img_icon_6);
        progressBarGD = findViewById(R.id.progressBarGD);
        join = findViewById(R.id.join_btn);
        members_btn = findViewById(R.id.members_btn);
        user_login_id = LoginSessionManagement.getUserId(getApplicationContext());
        rlyout_top = findViewById(R.id.rlyout_top);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        btn_rly_contact_plus_live = findViewById(R.id.btn_rly_contact_plus_live);
        live = findViewById(R.id.live);
        btn_rly_contact_plus_live.setVisibility(View.VISIBLE);
        offlineImage = findViewById(R.id.offlineImage);
        rlout_offlineImage = findViewById(R.id.rlout_offlineImage);

        // Shows the locally saved image at CommonUtils.holderimageurl until the remote image
        // loads. decodeFile returns null when the file cannot be read, which leaves the view
        // empty.
        Bitmap bm = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
        event_img.setImageBitmap(bm);
        donate.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // The header shows the subdomain logo from the stored logo URL, and the default header
        // image is hidden.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        // Background mode "0" is a white header with dark icons. Modes "1" and "2" use the theme
        // color and differ only in their icons.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            rlyout_top.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));
        }
        // Applies the theme color to the static buttons and labels. These calls must stay after
        // the findViewById calls that set those fields, or the static methods meet null views.
        customView(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        customView1(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        customView_cat(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


        donate.setTextColor(Color.parseColor("#FFFFFF"));
        live.setGifFromResource(R.drawable.live_icon);
        Log.e("logo_url", "");
        // The animated live icon is dark on the white header of mode "0" and light otherwise.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            live.setGifFromResource(R.drawable.live_ic_black);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            live.setGifFromResource(R.drawable.live_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            live.setGifFromResource(R.drawable.live_icon);
        }


        tabBar = findViewById(R.id.tabBar);
        feedsLayout = findViewById(R.id.feedsLayout);
        loadmoreProgress = findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = findViewById(R.id.rly_default_create_txt);
        txt_create_event = findViewById(R.id.txt_create_event);
        textView_default_msg = findViewById(R.id.textView_default_msg);
        shimmerlinearlayout = findViewById(R.id.shimmerlay);
        fabLayoutUp = findViewById(R.id.fabLayoutUpV);
        mRecyclerView = (RecyclerView) findViewById(R.id.my_list);
        comm_layHeader = findViewById(R.id.comm_layl);
        cardquestion = findViewById(R.id.card_viewworkk);
        cardjob = findViewById(R.id.card_viewworkkk);
        cardbday = findViewById(R.id.card_viewworkkkk);
        carddiscuss = findViewById(R.id.card_view);
        // The single community adapter is created here, before any loader can call its set
        // methods.
        mDynamicListAdapter = new DynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(contexT);
        mRecyclerView.setLayoutManager(mLayoutManager);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        qrImgView = findViewById(R.id.qrImgView);
        qrText = findViewById(R.id.qrText);

        // Opens the QR generator for this module. Before the details load, group_type is still 0,
        // and no "type" extra is sent.
        qrImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Group_Details_View.this, QrGenerator.class);
                intent.putExtra("module_id", event_id);
                if (group_type == 1) {
                    intent.putExtra("type", "group");
                } else if (group_type == 2) {
                    intent.putExtra("type", "team");
                } else if (group_type == 3) {
                    intent.putExtra("type", "class");
                }
                startActivity(intent);
            }
        });

        // Opens the attendance list for the signed-in user, passing isAdmin as "1" or "0" in text
        // form. The module type falls back to "group" for any group_type other than 2 or 3.
        memberAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String moduleId = event_id;
                String moduleType = "group";
                if (group_type == 3) {
                    moduleType = "class";
                } else if (group_type == 2) {
                    moduleType = "team";
                }
                Intent intent = new Intent(Group_Details_View.this, AttendanceList.class);
                intent.putExtra("moduleId", moduleId);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("user_id", LoginSessionManagement.getUserId(Group_Details_View.this));
                intent.putExtra("admin", String.valueOf(isAdmin));
                startActivity(intent);
            }
        });

        // Opens booking with the same module id and the same type mapping as the attendance
        // handler.
        prebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String moduleId = event_id;
                String moduleType = "group";
                if (group_type == 3) {
                    moduleType = "class";
                } else if (group_type == 2) {
                    moduleType = "team";
                }
                Intent intent = new Intent(Group_Details_View.this, Booking.class);
                intent.putExtra("moduleId", moduleId);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("user_id", LoginSessionManagement.getUserId(Group_Details_View.this));
                startActivity(intent);
            }
        });
        // The up button only brings the community header back; the scroll listener added in init
        // hides it again on a downward scroll.
        fabLayoutUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comm_layHeader.setVisibility(View.VISIBLE);

            }
        });
        // Starts the scanner with the int extra "key" set to 1.
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int key = 1;
                Intent intent = new Intent(Group_Details_View.this, Scanqr.class);
                intent.putExtra("key", key);
                startActivity(intent);
            }
        });
        // Opens GroupMemberList with "text_key" set to "2". "types" and "admin" go as ints, unlike
        // the attendance handler, which sends isAdmin as text.
        members_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newscr = new Intent(getApplicationContext(), GroupMemberList.class);
                newscr.putExtra("event_id", event_id);
                newscr.putExtra("str_title", title);
                newscr.putExtra("types", group_type);
                newscr.putExtra("user_id_group", user_id_group);
                newscr.putExtra("admin", isAdmin);
                newscr.putExtra("text_key", "2");
                startActivity(newscr);

            }
        });

        // Opens reminders with the same extras as the members button, apart from "text_key".
        notify_bell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent newscr = new Intent(getApplicationContext(), Group_Reminder.class);
                newscr.putExtra("event_id", event_id);
                newscr.putExtra("str_title", title);
                newscr.putExtra("types", group_type);
                newscr.putExtra("user_id_group", user_id_group);
                newscr.putExtra("admin", isAdmin);
                startActivity(newscr);
            }
        });
        // Passes the offline payment screen the group id, the title, the batch ids and the
        // membership array as JSON text. It then finishes this screen, so back does not return to
        // it.
        offlineImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentpayment = new Intent(Group_Details_View.this, OfflineMember.class);
                intentpayment.putExtra("group_id", event_id);
                intentpayment.putExtra("title", title);
                intentpayment.putExtra("batch_ids", batch_ids);
                intentpayment.putExtra("group_buy", "offlinepayment");
                intentpayment.putExtra("ticket_array", String.valueOf(CommonUtils.group_contact_member_list));
                intentpayment.putExtra("blockuserid", blockuserid);
                intentpayment.putExtra("grouptype", grouptype);
                intentpayment.putExtra("submitvalue", AddTopicActivity.submitvalue);
                startActivity(intentpayment);
                finish();

            }
        });



        // Same destination and extras as members_btn.
        memberlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent newscr = new Intent(getApplicationContext(), GroupMemberList.class);
                newscr.putExtra("event_id", event_id);
                newscr.putExtra("str_title", title);
                newscr.putExtra("types", group_type);
                newscr.putExtra("user_id_group", user_id_group);
                newscr.putExtra("admin", isAdmin);
                newscr.putExtra("text_key", "2");
                startActivity(newscr);
            }
        });
        // Unlike memberAttendance, this handler sends user_id "0" instead of the signed-in id.
        atten_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String moduleId = event_id;
                String moduleType = "group";
                if (group_type == 3) {
                    moduleType = "class";
                } else if (group_type == 2) {
                    moduleType = "team";
                }
                Intent intent = new Intent(Group_Details_View.this, AttendanceList.class);
                intent.putExtra("moduleId", moduleId);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("user_id", "0");
                intent.putExtra("admin", String.valueOf(isAdmin));
                startActivity(intent);
            }
        });

        // Asks for confirmation before blocking. Only the positive button calls blockfeed, passing
        // grouptype, moduleid and blockuser in that order.
        img_icon_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                {
                    AlertDialog alertDialog = new AlertDialog.Builder(Group_Details_View.this).create();
                    alertDialog.setTitle(R.string.groupalert);
                    alertDialog.setMessage(getString(R.string.alertblock));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.block), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                blockfeed(grouptype, moduleid, blockuser);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }

            }
        });
        join.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // joinValue decides the action, case-insensitively. "buy" opens payment, "leave"
                // leaves, "edit" opens the editor and "paid" does nothing. Every other value,
                // including "", "join" and "reject", sends a join request. For example, after
                // group_invite_contact sets "join" for a free group, a tap calls
                // public_groups_join.
                String joinValueTxt = joinValue;
                if (joinValueTxt.equalsIgnoreCase("buy")) {
                    Intent intentpayment = new Intent(Group_Details_View.this, GroupTicketPayActivity.class);
                    intentpayment.putExtra("group_id", event_id);
                    intentpayment.putExtra("title", title);
                    intentpayment.putExtra("batch_ids", batch_ids);
                    intentpayment.putExtra("group_buy", "payment");

                    startActivity(intentpayment);
                } else if (joinValueTxt.equalsIgnoreCase("leave")) {
                    leave_groups();
                } else if (joinValueTxt.equalsIgnoreCase("edit")) {
                    // Editing needs isGroup 1 and the owner's id. A tap by anyone else only hides
                    // the plus icon again.
                    if (isGroup == 1) {
                        Log.e("enter submit", "0");
                        Intent intent = new Intent(Group_Details_View.this, EditGroupEventActivity.class);
                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                            intent.putExtra("paid_group", "paid_group_edit");
                            intent.putExtra("is_attendance", String.valueOf(attendance));
                            startActivity(intent);
                        } else {
                            edit_image.setVisibility(View.GONE);
                        }
                    }

                } // if join value is Paid
                else if (joinValueTxt.equalsIgnoreCase("paid")) {
                } else {
                    public_groups_join();

                }
            }
        });

        // This listener is replaced by the one set on the same button further down, since a view
        // keeps only one click listener.
        startchat_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(Group_Details_View.this, FeedsActivity.class);
                startActivity(intent);
            }

        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        // Pull-to-refresh resets the load-more state and calls init. init reloads all four lists,
        // and the first reply stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            init();

        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posted so it runs after layout, which leaves the spinner off at start.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        // Creates a feed post in this group using CommonUtils.group_contacts_id, which
        // viewEvent_details sets from the record's id.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedAdd.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                intent.putExtra("private", 1);
                intent.putExtra("group_id", CommonUtils.group_contacts_id);
                startActivity(intent);
            }
        });
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);


        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Builds the share message and the link path from group_type: 1 is group, 2 is team and
        // anything else is class. The progress bar is shown here and passed on with the link to
        // CommonUtils.getDeepLink.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = "";
                if (group_type == 1) {
                    text = "Hi, I think you will be interested in this Group";
                } else if (group_type == 2) {
                    text = "Hi, I think you will be interested in this Team";

                } else {
                    text = "Hi, I think you will be interested in this Class";
                }
                String shareBody = "";
                if (group_type == 1) {
                    shareBody = HowdyUtils.deep_baseurl + "group/" + event_id;
                } else if (group_type == 2) {
                    shareBody = HowdyUtils.deep_baseurl + "team/" + event_id;

                } else {
                    shareBody = HowdyUtils.deep_baseurl + "class/" + event_id;
                }
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                progressBarGD.setVisibility(View.VISIBLE);
                CommonUtils.getDeepLink(shareBody, progressBarGD, Group_Details_View.this, "", text);
            }
        });

        // Opens the messenger app when it is installed; otherwise it opens the app's store page
        // through a market URI.
        startchat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = "com.howdy.messenger";
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                startActivity(
                        launchIntent != null
                                ? launchIntent
                                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        });


        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the feed panel is showing, the plus icon creates a feed post. Otherwise it
                // offers to create a discussion, a job or a question.
                if (feedsLayout.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(getApplicationContext(), FeedAdd.class);
                    intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    intent.putExtra("user_idprofile", "0");
                    intent.putExtra("private", 1);
                    intent.putExtra("group_id", CommonUtils.group_contacts_id);
                    startActivity(intent);
                } else {
                    final String[] listItemsdialog = new String[]{
                            "New Discussion",
                            "New Job Post",
                            "Ask Organizer A Question",
                    };
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Group_Details_View.this);
                    dialog.setTitle(R.string.createcommunity);
                    // Row 0 is preselected, so flagitems and clickable start from the discussion
                    // rule. With is_discussion 1, a plain Ok opens a discussion; with any other
                    // value, Ok shows the contact-admin toast.
                    flagitems = "";
                    clickable = false;
                    if (is_discussion == 1) {
                        flagitems = "topic";
                        clickable = true;
                    } else if (is_discussion == 0) {
                        clickable = false;
                    }
                    dialog.setSingleChoiceItems(listItemsdialog, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("listitems", listItemsdialog[which]);
                            if ("New Discussion".equalsIgnoreCase(listItemsdialog[which])) {
                                if (is_discussion == 1) {
                                    flagitems = "topic";
                                    clickable = true;
                                } else if (is_discussion == 0) {
                                    Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                    clickable = false;
                                }
                            } else if ("New Job Post".equalsIgnoreCase(listItemsdialog[which])) {
                                // is_jobs 1 limits job posts to the owner; anyone else gets the
                                // toast, and the dialog closes. With any other value, everyone may
                                // post a job.
                                if (is_jobs == 1) {
                                    if (!user_id_group.equalsIgnoreCase(user_login_id)) {
                                        Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        clickable = false;
                                    } else {
                                        flagitems = "job";
                                        clickable = true;
                                    }
                                } else {
                                    flagitems = "job";
                                    clickable = true;
                                }
                            } else if ("Ask Organizer A Question".equalsIgnoreCase(listItemsdialog[which])) {
                                // Same owner rule as for jobs, driven by is_ask_question.
                                if (is_ask_question == 1) {
                                    if (!user_id_group.equalsIgnoreCase(user_login_id)) {
                                        Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        clickable = false;
                                    } else {
                                        flagitems = "question";
                                        clickable = true;
                                    }
                                } else {
                                    flagitems = "question";
                                    clickable = true;
                                }
                            } else {
                                if (is_discussion == 1) {
                                    flagitems = "topic";
                                } else if (is_discussion == 0) {
                                    Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                    flagitems = "null";
                                } else {
                                    flagitems = "topic";
                                }
                            }
                        }
                    });
                    dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The progress dialog lasts three seconds after AddTopicActivity
                            // starts, or closes at once when the choice is not allowed.
                            final ProgressDialog pd = ProgressDialog.show(Group_Details_View.this, "", getResources().getString(R.string.loading), true);

                            if (clickable.equals(true)) {
                                Intent intentpayment = new Intent(getApplicationContext(), AddTopicActivity.class);
                                intentpayment.putExtra("addtopic", "addtopic");

                                // Module name: 1 is group, 3 is class and anything else is team,
                                // so a group_type of 0 before the details load reports team.
                                if (group_type == 1) {
                                    intentpayment.putExtra("module_name", "group");
                                } else if (group_type == 3) {
                                    intentpayment.putExtra("module_name", "class");
                                } else {
                                    intentpayment.putExtra("module_name", "team");
                                }
                                intentpayment.putExtra("private", 1);
                                // An empty flagitems falls back to "topic"; any other value, such
                                // as "job", is sent as the flag.
                                if (flagitems.equalsIgnoreCase("topic") || flagitems.isEmpty() || flagitems.length() == 0) {
                                    intentpayment.putExtra("flag", "topic");
                                } else {
                                    intentpayment.putExtra("flag", flagitems);
                                }
                                intentpayment.putExtra("module_id", event_id);
                                startActivity(intentpayment);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pd.dismiss();
                                    }
                                }, 3000);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                                pd.dismiss();
                            }

                        }
                    });
                    dialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                }
            }
        });
        donate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Donations go through the wallet screen, tagged with the module type: 1 is group,
                // 2 is team and any other value is class.
                Intent intent = new Intent(getApplicationContext(), WalletAddcash.class);
                intent.putExtra("donate", "donate");
                if (group_type == 1) {
                    intent.putExtra("event", "group");
                    intent.putExtra("event_id", event_id);
                } else if (group_type == 2) {
                    intent.putExtra("event", "team");
                    intent.putExtra("event_id", event_id);
                } else {
                    intent.putExtra("event", "class");
                    intent.putExtra("event_id", event_id);
                }
                startActivity(intent);
            }

        });

        adapter = newIntent.getStringExtra("adapter");
    }

    /**
     * Shows the feed panel, hides the community list, batch panel, member list and owner controls,
     * and sets add to 1. The feed fragment itself is created by load_feeds, not here.
     */
    private void feedClick(){
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        batchLayout.setVisibility(View.GONE);
        feedsLayout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        add=1;
        live_video_layout.setVisibility(View.VISIBLE);
        finalfulllistcommunity.setVisibility(View.GONE);
        edit_image.setVisibility(View.VISIBLE);
        join.setVisibility(View.GONE);
        live.setVisibility(View.VISIBLE);
        // Background "0" gets the plus icon and the dark live icon; "1" and "2" use the edit icon
        // and the light live icon.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));
            live.setGifFromResource(R.drawable.live_ic_black);
        } else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
            live.setGifFromResource(R.drawable.live_icon);
        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
            live.setGifFromResource(R.drawable.live_icon);
        }
    }
    /**
     * Switches to the community list and reloads it from scratch. Reading the extras again
     * restores event_id and grouptype for the loaders, even after onResume has taken grouptype
     * from CommonUtils.
     */
    private void communityClick(){
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        try {
            Intent intent = getIntent();
            event_id = intent.getStringExtra("event_id");
            blockuserid = intent.getStringExtra("blockuserid");
            grouptype = intent.getStringExtra("grouptype");
            CommonUtils.communityeventid= event_id ;
            CommonUtils.communitygrouptype= grouptype ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        members_btn.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        feedsLayout.setVisibility(View.GONE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        finalfulllistcommunity.setVisibility(View.VISIBLE);
        batchLayout.setVisibility(View.GONE);
        edit_image.setVisibility(View.VISIBLE);
        // grouptype decides the module type, and "1" also refreshes the organization data. A null
        // or unknown grouptype loads nothing and leaves the shimmer as it was.
        if(("1").equalsIgnoreCase(grouptype)) {
            organization();
            communitycountcall("group");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            // The four requests run concurrently and append independently. The order of their
            // replies only decides which one writes maxCount and flag last.
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";
            loadbirthday(0,"birthday",event_id,"group");
            loadtopics(0, flagselection,event_id,"group");
            loadjob(0,"job",event_id,"group");
            loadquestion(0,"question",event_id,"group");}
        else if(("2").equalsIgnoreCase(grouptype)) {
            communitycountcall("team");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";
            loadbirthday(0,"birthday",event_id,"team");
            loadtopics(0, flagselection,event_id,"team");
            loadjob(0,"job",event_id,"team");
            loadquestion(0,"question",event_id,"team");}
        else if(("3").equalsIgnoreCase(grouptype)) {
            communitycountcall("class");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";
            loadbirthday(0,"birthday",event_id,"class");
            loadtopics(0, flagselection,event_id,"class");
            loadjob(0,"job",event_id,"class");
            loadquestion(0,"question",event_id,"class");
        }


        edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
        live.setVisibility(View.VISIBLE);
        live.setGifFromResource(R.drawable.live_icon);
        // add 2 marks the community panel as the one in view.
        add=2;
    }
    /**
     * Returns to the details panel and re-enables join and chat. For the owner the plus icon
     * becomes INVISIBLE and keeps its layout space; for anyone else it is GONE.
     */
    private void detailClick(){
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        batchLayout.setVisibility(View.GONE);
        shimmerlinearlayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.GONE);
        join.setEnabled(true);
        startchat_btn.setEnabled(true);
        feedsLayout.setVisibility(View.GONE);
        members_btn.setVisibility(View.VISIBLE);
        notify_bell.setVisibility(View.VISIBLE);
        finalfulllistcommunity.setVisibility(View.GONE);
        add=0;
        if(user_id_group.equalsIgnoreCase(user_login_id)){
            edit_image.setVisibility(View.INVISIBLE);
            join.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.GONE);
        } else {
            edit_image.setVisibility(View.GONE);
            join.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Fetches batches and prices again on every selection of the Batch tab, then shows the batch
     * panel. The feed fragment is told it is not visible. Before load_feeds has run that fragment
     * is null, and the catch absorbs the exception.
     */
    private void batchClick(){
        batchApicall();
        PaymentRateOptions();
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        batchLayout.setVisibility(View.VISIBLE);
        try {
            fragment.setUserVisibleHint(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        feedsLayout.setVisibility(View.GONE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        finalfulllistcommunity.setVisibility(View.GONE);
        if(user_id_group.equalsIgnoreCase(user_login_id)){
            edit_image.setVisibility(View.INVISIBLE);
            join.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.GONE);
        } else {
            edit_image.setVisibility(View.GONE);
            join.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole root with the member list. A fresh list and adapter per selection keeps
     * out rows from an earlier selection. admim tells member_list_call whether to fetch every
     * member (owner) or only the user's own row.
     */
    private void group_invite_member_list() {
        root.setVisibility(View.GONE);
        member_list.setVisibility(View.VISIBLE);
        memberListModels = new ArrayList<>();
        memberListAdapter = new MemberListAdapter((ArrayList<MemberListModel>) memberListModels, Group_Details_View.this);
        RecyclerView.LayoutManager linearLayout = new LinearLayoutManager(Group_Details_View.this);
        list_member.setLayoutManager(linearLayout);
        list_member.setItemAnimator(new DefaultItemAnimator());
        list_member.setDrawingCacheEnabled(true);
        list_member.setAdapter(memberListAdapter);
        edit_image.setVisibility(View.GONE);
        live_video_layout.setVisibility(View.GONE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        if (user_id_group.equalsIgnoreCase(user_login_id)) {
            admim=1;
        } else {
            admim=2;
        }
        member_list_call();
    }

    /**
     * Puts a new SocialFeedsFragment into rootFeedLayout, with "private" set to 2 and this event
     * id. replace() swaps out any fragment already there, so repeated calls from
     * group_invite_contact leave a single feed.
     */
    private void load_feeds() {
        shimmerFrameLayout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        this.fragment = new SocialFeedsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("private", 2);
        bundle.putString("event_id", event_id);

        this.fragment.setArguments(bundle);
        if (fragmentManager != null) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            if (beginTransaction != null) {
                beginTransaction.replace(R.id.rootFeedLayout, fragment);
                beginTransaction.commit();
            }
        }
        live.setVisibility(View.VISIBLE);
        live.setGifFromResource(R.drawable.live_icon);
        feedsLayout.setVisibility(View.VISIBLE);
        tabBar.setVisibility(View.VISIBLE);
        live_video_layout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        add=1;
        edit_image.setVisibility(View.VISIBLE);
        live.setVisibility(View.VISIBLE);
    }
    /**
     * Sends the join request with group_contact_id as a form field. The body is only logged: any
     * non-null reply that does not start with "<HTML>" opens the success dialog. The dialog's OK
     * switches the button to leave and calls Group_Detail to fetch the invited_id that
     * leave_groups needs.
     */
    private void public_groups_join() {
        final ProgressDialog loading = new ProgressDialog(Group_Details_View.this);
        loading.setMessage(getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        // The access token goes into the URL built by HowdyUtils; the POST body carries only the
        // group id.
        String url = HowdyUtils.public_group_join(LoginSessionManagement.getAccessToken(getApplication()));
        Log.e("join group", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (null != response) {
                    // An HTML reply ends here, with the spinner already closed and no dialog
                    // shown.
                    if (response.startsWith("<HTML>")) {
                    } else {
                        Log.e("eventBuyUrlOnResponse", response);
                        Log.e("eventBuyUrl1", response);
                        Log.e("response", String.valueOf( response));
                        // A custom success dialog with no title and a transparent window. Tapping
                        // outside does not close it, so only OK continues.
                        final Dialog dialog = new Dialog(Group_Details_View.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        ImageView imageView = dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg =  dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_ok = dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        textView_display_msg.setText(R.string.JoinedSuccessfully);
                        rly_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                                // The join notification and the invited id lookup run only once
                                // the user taps OK.
                                loadnotification();
                                startchat_btn.setVisibility(View.VISIBLE);
                                join.setVisibility(View.VISIBLE);
                                join.setText(getString(R.string.leave));
                                joinValue="leave";
                                Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.leave_icon);
                                img.setBounds( 0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight() );
                                join.setCompoundDrawables( img, null, null, null );
                                Group_Detail();
                            }
                        });
                        dialog.show();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    loading.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("group_contact_id", event_id);
                Log.e("room_Id", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // Each call uses a new queue, and the cached copy of the URL is removed. The retry policy
        // allows 30000 ms with no retries, so a timed-out join is not resent.
        RequestQueue jsonRequestQueue = Volley.newRequestQueue(this);
        jsonRequestQueue.add(stringRequest);
        jsonRequestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
    /**
     * Deletes the membership row given by invited_id; while invited_id is still 0, the URL targets
     * id 0. On success, the dialog's OK resets the button to join and closes the screen.
     */
    private void leave_groups() {
        final ProgressDialog loading = new ProgressDialog(Group_Details_View.this);
        loading.setMessage(getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        String url = HowdyUtils.leave_group(LoginSessionManagement.getAccessToken(getApplication()), invited_id);
        Log.e("leave", url);
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.e("response", String.valueOf( response));
                    loading.dismiss();
                    // An answer with a non-zero error code is a refused leave: its message is shown
                    // and the membership, the button and the lists stay as they are.
                    try {
                        JSONObject json_error = new JSONObject(response).getJSONObject("error");
                        if (json_error.getInt("code") != 0) {
                            Toast.makeText(Group_Details_View.this, json_error.getString("message"), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (JSONException e) {
                        // A reply without an "error" object lands here and then continues to the
                        // success dialog.
                        e.printStackTrace();
                    }
                    // Same success dialog as the join flow. Its OK finishes the screen, so the
                    // button changes made just before it are not seen.
                    final Dialog dialog = new Dialog(Group_Details_View.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView = dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg =  dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_ok = dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textView_display_msg.setText(R.string.LeavedSuccessfully);
                    rly_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                            startchat_btn.setVisibility(View.GONE);
                            join.getText().toString();
                            join.setText(getString(R.string.join));
                            joinValue="join";
                            finish();
                        }
                    });
                    dialog.show();

                    // Marks a list screen for reload: group_type 1 marks GroupMyFragment, and
                    // every other type, teams included, marks ClassMyFragment. This runs as soon
                    // as the reply arrives, not when OK is tapped.
                    try {
                        if (group_type == 1) {
                            GroupMyFragment.reload = true;
                        } else {
                            ClassMyFragment.reload = true;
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
                    loading.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sent as parameters with the DELETE request.
                params.put("is_submit_for_review", "1");
                params.put("is_active", "1");
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        RequestQueue jsonRequestQueue = Volley.newRequestQueue(this);
        jsonRequestQueue.add(stringRequest);
        jsonRequestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Looks up the signed-in user's invited id after a join. The reply's integer "id" becomes
     * invited_id, and a reply without it leaves the old value.
     */
    private void Group_Detail() {
        final String url = HowdyUtils.get_invited_id(LoginSessionManagement.getAccessToken(getApplication()),LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("get_invited_id", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.e("response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        invited_id = jsonObject.getInt("id");
                        Log.e("invited_id", String.valueOf(invited_id));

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
        });

        // Queued on its own queue with the cached URL removed. No retry policy is set, so Volley's
        // default applies.
        RequestQueue jsonRequestQueue = Volley.newRequestQueue(this);
        jsonRequestQueue.add(stringRequest);
        jsonRequestQueue.getCache().remove(url);
    }

    /**
     * Loads the group record and rebuilds the details panel and the join button from it. Owners
     * are fully handled here. For everyone else it ends by calling group_invite_contact, which may
     * override joinValue from the membership row. Results are copied to two preference stores
     * after the parse, even when the parse stopped part way.
     */
    private void viewEvent_details() {
        // The URL is built from the access token and event_id, and the non-cancelable dialog below
        // covers the screen until a reply arrives.
        String eventBuyUrl = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);

        final ProgressDialog progressDialogloginpage = new ProgressDialog(this);
        progressDialogloginpage.setMessage(getString(R.string.loading)); // Setting Message
        progressDialogloginpage.setCancelable(false);
        progressDialogloginpage.show(); // Display Progress Dialog

        StringRequest loginRequest = new StringRequest(Request.Method.GET, eventBuyUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String loginResponse) {
                        if (loginResponse != null && !loginResponse.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", loginResponse);
                            // The dialog is dismissed only while the activity is not finishing,
                            // here and in every other exit path.
                            if (!Group_Details_View.this.isFinishing()) {
                                progressDialogloginpage.dismiss();
                            }
                            JSONObject responseObject;
                            try {
                                Log.e("eventBuyUrl1", loginResponse);

                                responseObject = new JSONObject(loginResponse);
                                Log.e("eventBuyUrl2", String.valueOf(responseObject));
                                JSONObject errors = responseObject.getJSONObject("error");
                                Log.e("error", "error");
                                // The error code is compared as text, so both "0" and 0 in the
                                // JSON pass.
                                if (errors.getString("code").equals("0")) {
                                    Log.e("eventBuyUrl3", String.valueOf(errors));
                                    JSONObject loginResources;
                                    if (responseObject.has("data")) {
                                        Log.e("eventBuyUrl3", "eventBuyUrl3");
                                        loginResources = responseObject.getJSONObject("data");
                                        Log.e("eventBuyUrl3", String.valueOf(loginResources));
                                        title = loginResources.getString("title");
                                        CommonUtils.group_name = title;
                                        // The title, the record id and the membership array are
                                        // also copied into CommonUtils. The feed post handlers
                                        // read back group_contacts_id, and the offline payment
                                        // handler reads the membership array.
                                        currency_code = loginResources.getString("currency_code");
                                        CommonUtils.group_contacts_id = loginResources.getInt("id");
                                        Log.e("user_id_group", String.valueOf(CommonUtils.group_contacts_id));
                                        user_id_group = loginResources.getString("user_id");
                                        Log.e("user_id_group", String.valueOf(user_id_group));
                                        is_discussion = loginResources.getInt("is_discussion");
                                        is_wishes = loginResources.getInt("is_wishes");
                                        is_jobs = loginResources.getInt("is_jobs");
                                        is_ask_question = loginResources.getInt("is_ask_question");

                                        Log.e("is_discuss", String.valueOf(is_discussion));
                                        Log.e("is_wisj", String.valueOf(is_wishes));
                                        Log.e("is_jobs", String.valueOf(is_jobs));
                                        Log.e("is_ask", String.valueOf(is_ask_question));

                                        // Category and sub category sit in their own try, so a
                                        // record without them skips the rest of that block and the
                                        // main parse goes on.
                                        try {
                                            category_idd = loginResources.getJSONObject("category").getString("id");
                                            categoryidlist.add(category_idd);
                                            sub_category_idd = loginResources.getJSONObject("sub_category").getString("id");
                                            subcategoryidlist.add(sub_category_idd);
                                            category = loginResources.getJSONObject("category").getString("display_name");
                                            sub_category = loginResources.getJSONObject("sub_category").getString("display_name");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        gender_id = loginResources.getInt("gender_id");
                                        min_age = loginResources.getString("min_age");
                                        max_age = loginResources.getString("max_age");
                                        description = loginResources.getString("description");
                                        // Newlines become <br/> because Html.fromHtml treats a
                                        // plain newline as whitespace; for example, "a\nb" then
                                        // shows on two lines.
                                        description = description.replace("\n", "<br/>");


                                        additional_information = loginResources.getString("additional_informations");
                                        terms_condition = loginResources.getString("terms_and_conditions");
                                        // 0 is a free group, and any other value takes the paid
                                        // path in this method, while group_invite_contact tests 0
                                        // and 1 explicitly.
                                        is_paid_group = loginResources.getInt("is_paid_group");
                                        matrixRoomId = loginResources.getString("matrix_room_id");

                                        isGroup = loginResources.getInt("is_group");
                                        is_active = loginResources.getInt("is_active");
                                        guestInvite = loginResources.getInt("guest_invite");
                                        attendance = loginResources.getInt("is_attendance");
                                        is_attendance = String.valueOf(attendance);
                                        is_review = loginResources.getInt("is_submit_for_review");
                                        group_type = loginResources.getInt("group_type");
                                        Log.e("group_type", String.valueOf(group_type));
                                        adminCanPostInChat = loginResources.getString("admin_only_post");
                                        privacy_id = loginResources.getInt("privacy_id");
                                        Log.e("privacy_id", String.valueOf(privacy_id));
                                        currency_id = loginResources.getString("currency_id");
                                        Log.e("currency_id", String.valueOf(currency_id));
                                        is_payment_type = loginResources.getString("is_payment_type");
                                        Log.e("is_payment_type", is_payment_type);
                                        is_periodic_membership_fee = loginResources.getString("is_periodic_membership_fee");
                                        CommonUtils.group_contact_member_list = loginResources.getJSONArray("group_contact_memberships");
                                        is_donate = loginResources.getInt("is_donate");
                                        // badgeUpdateApi runs here, after isGroup has been parsed,
                                        // because it picks "group" or "class" from that value.
                                        badgeUpdateApi();

                                        // The owner never sees the donate button; anyone else sees
                                        // it only when is_donate is 1.
                                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                            isAdmin = 1;
                                            donatelay.setVisibility(View.GONE);
                                        } else if (is_donate == 1 && !user_id_group.equalsIgnoreCase(user_login_id)) {
                                            donatelay.setVisibility(View.VISIBLE);
                                            donate.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                            donate.setTextColor(Color.parseColor("#FFFFFF"));
                                        } else {
                                            donatelay.setVisibility(View.GONE);
                                        }
                                        LoginSessionManagement.getUserName(getApplicationContext());

                                        // A paid group first turns join into Buy for everyone; the
                                        // owner branch below then replaces that with Edit.
                                        if (is_paid_group == 0) {
                                            join.setVisibility(View.VISIBLE);
                                        } else {

                                            if (isAdmin == 1) {
                                                if (attendance == 1) {
                                                    attendanceAdmin.setVisibility(View.VISIBLE);
                                                }
                                            }

                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.Buy));
                                            joinValue = "buy";

                                            live.setVisibility(View.GONE);
                                            Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.buy_icon);
                                            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                            join.setCompoundDrawables(img, null, null, null);

                                        }
                                        Log.e("is_payment_type", String.valueOf(CommonUtils.group_contact_member_list));

                                        image = loginResources.getString("images");
                                        Log.e("images", image);

                                        txt_adds.setText(title);
                                        // The ages show as "min - max", for example "18 - 30".
                                        txt_age.setText(min_age + " - " + max_age);
                                        txt_address.setText(category);
                                        sub_cate.setText(sub_category);
                                        // gender_id 1 is Male, 2 is Female, and any other value
                                        // shows Both.
                                        if (gender_id == 1) {
                                            txt_gender.setText("Male");
                                        } else if (gender_id == 2) {
                                            txt_gender.setText("Female");
                                        } else {
                                            txt_gender.setText("Both");
                                        }

                                        // Before API 24 the one-argument fromHtml is used; from
                                        // API 24 the compact mode flag is passed. Both branches
                                        // hide a section when its text is empty or the literal
                                        // "null".
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                            description_txt.setText(Html.fromHtml(description));
                                            if (additional_information.equals("") || additional_information.equals("null")) {
                                                additional_info.setVisibility(View.GONE);
                                                addin.setVisibility(View.GONE);
                                                addinfo.setVisibility(View.GONE);
                                                addinn.setVisibility(View.GONE);
                                            } else {
                                                additional_info.setText(Html.fromHtml(additional_information));
                                            }
                                            if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                                                terms_conditions.setVisibility(View.GONE);
                                                terms.setVisibility(View.GONE);
                                                tems.setVisibility(View.GONE);
                                                termsline.setVisibility(View.GONE);
                                            } else {
                                                terms_conditions.setText(Html.fromHtml(terms_condition));
                                            }

                                        } else {
                                            description_txt.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
                                            if (additional_information.equals("") || additional_information.equals("null")) {
                                                additional_info.setVisibility(View.GONE);
                                                addin.setVisibility(View.GONE);
                                                addinfo.setVisibility(View.GONE);
                                                addinn.setVisibility(View.GONE);
                                            } else {
                                                additional_info.setText(Html.fromHtml(additional_information, Html.FROM_HTML_MODE_COMPACT));
                                            }
                                            if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                                                terms_conditions.setVisibility(View.GONE);
                                                terms.setVisibility(View.GONE);
                                                tems.setVisibility(View.GONE);
                                                termsline.setVisibility(View.GONE);

                                            } else {
                                                terms_conditions.setText(Html.fromHtml(terms_condition, Html.FROM_HTML_MODE_COMPACT));
                                            }

                                        }


                                        // Owner: the button becomes Edit whatever the payment
                                        // setting. Invite, members and bell show only when the
                                        // group is active and not under review, and the feed loads
                                        // whenever it is active. For example, is_active 1 with
                                        // is_review 1 shows Edit and the feed but hides invite,
                                        // members and bell.
                                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                            Log.e("admin", "admin");
                                            if (is_paid_group == 0) {

                                                if (attendance == 1) {
                                                    attendanceAdmin.setVisibility(View.VISIBLE);
                                                }

                                                join.setText(getString(R.string.EDIT));
                                                joinValue = "edit";
                                                edit_image.setVisibility(View.VISIBLE);

                                                Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.edit_icon_detail);
                                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                                join.setCompoundDrawables(img, null, null, null);

                                                members_btn.setVisibility(View.VISIBLE);
                                                notify_bell.setVisibility(View.VISIBLE);
                                            } else {
                                                // The owner of a paid group also gets the offline
                                                // payment icon.
                                                rlout_offlineImage.setVisibility(View.VISIBLE);

                                                join.setText(getString(R.string.EDIT));
                                                joinValue = "edit";

                                                Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.edit_icon_detail);
                                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                                join.setCompoundDrawables(img, null, null, null);

                                                edit_image.setVisibility(View.VISIBLE);
                                                members_btn.setVisibility(View.VISIBLE);
                                                notify_bell.setVisibility(View.VISIBLE);
                                            }
                                            startchat_btn.setVisibility(View.VISIBLE);
                                            join.setVisibility(View.VISIBLE);
                                            if (is_active == 1 && is_review == 0) {
                                                invite.setVisibility(View.VISIBLE);
                                                members_btn.setVisibility(View.VISIBLE);
                                                notify_bell.setVisibility(View.VISIBLE);
                                            } else {
                                                invite.setVisibility(View.GONE);
                                                members_btn.setVisibility(View.GONE);
                                                notify_bell.setVisibility(View.GONE);
                                            }
                                            if (is_active == 1) {

                                                load_feeds();
                                            }
                                        } else {
                                            Log.e("not admin", "admin");
                                            // Anyone but the owner: privacy 1 or 2 shows invite,
                                            // members and bell when the group is active and not
                                            // under review. Privacy 3 needs guest_invite 1 as
                                            // well, and anything else keeps them hidden.
                                            if (privacy_id == 1 || privacy_id == 2) {

                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin11", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                    members_btn.setVisibility(View.VISIBLE);
                                                    notify_bell.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin22", "admin");
                                                    invite.setVisibility(View.GONE);
                                                    members_btn.setVisibility(View.GONE);
                                                    notify_bell.setVisibility(View.GONE);
                                                }
                                            } else if (privacy_id == 3 && guestInvite == 1) {
                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin255", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                    members_btn.setVisibility(View.VISIBLE);
                                                    notify_bell.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin2266", "admin");
                                                    invite.setVisibility(View.GONE);
                                                    members_btn.setVisibility(View.GONE);
                                                    notify_bell.setVisibility(View.GONE);
                                                }
                                            } else {
                                                Log.e("not admin2266", "admin");
                                                invite.setVisibility(View.GONE);
                                                members_btn.setVisibility(View.GONE);
                                                notify_bell.setVisibility(View.GONE);
                                            }

                                            // The membership lookup decides between join, leave,
                                            // buy, paid and reject for this user.
                                            group_invite_contact();

                                        }

                                        // add becomes 2 whenever discussions are enabled,
                                        // whichever panel is in view.
                                        if (is_discussion == 1) {
                                            add = 2;
                                        }

                                        image = loginResources.getString("images");

                                        // The image URL is the element at index 2 of the "images"
                                        // array. A shorter array gives an empty url, and parsing
                                        // continues on to the batch tab below.
                                        JSONArray imageArray = loginResources.getJSONArray("images");

                                        if (image == null) {
                                            imageUrl = "";
                                            Log.e("Image Array Length", "array empty");
                                        } else {
                                            imageUrl = imageArray.optString(2, "");
                                        }

                                        //Set Image in imageView
                                        if (image != null) {
                                            // The current picture, whether the saved local image
                                            // or empty, serves as placeholder and error image, so
                                            // a failed load keeps it on screen.
                                            Glide.with(getApplicationContext()).load(imageUrl)
                                                    .apply(new RequestOptions().
                                                            error(event_img.getDrawable())
                                                    .placeholder(event_img.getDrawable()))
                                                    .into(event_img);
                                        }

                                        // Batch tab is only shown when the group has batches
                                        batch_ids = loginResources.getString("batch_ids").replace('"', ' ')
                                                .replace("[", "")
                                                .replace("]", "")
                                                .replace(" ", "");
                                        // The brackets, quotes and spaces have already been
                                        // stripped. For example ["3", "7"] becomes 3,7, and an
                                        // empty array [] becomes an empty string, which adds no
                                        // tab. The "Batch" tab is added only when none exists yet.
                                        if (batch_ids.length() > 0) {
                                            batchApicall();
                                            boolean hasBatchTab = false;
                                            for (int t = 0; t < tabLayout.getTabCount(); t++) {
                                                TabLayout.Tab batchTab = tabLayout.getTabAt(t);
                                                if (batchTab != null && "Batch".equals(String.valueOf(batchTab.getText()))) {
                                                    hasBatchTab = true;
                                                }
                                            }
                                            if (!hasBatchTab) {
                                                tabLayout.addTab(tabLayout.newTab().setText("Batch"));
                                                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                            }
                                        }

                                    }

                                }
                            } catch (JSONException e) {
                                // A parse error stops the parse at that field; fields set before
                                // it keep their new values, and the preferences below are still
                                // written.
                                e.printStackTrace();
                                if (!Group_Details_View.this.isFinishing()) {
                                    progressDialogloginpage.dismiss();
                                }
                            }
                            // These keys are written even after a JSONException, carrying whatever
                            // the fields held, so other readers get the last known values.
                            SharedPreferences roomPrefs = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
                            SharedPreferences.Editor editor = roomPrefs.edit();
                            editor.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                            editor.putString("matrixRoomId", matrixRoomId);
                            editor.putInt("isGroup", isGroup);

                            editor.putString("title", title);
                            editor.putString("str_description", description);
                            editor.putInt("isAdmin", isAdmin);
                            editor.putString("privacyid", String.valueOf(privacy_id));
                            editor.putString("imageUrl", imageUrl);
                            editor.putString("adminCanPostInChat", adminCanPostInChat);
                            editor.putString("category", category_idd);
                            editor.putString("sub_category", sub_category_idd);
                            editor.putString("user_id", userid);
                            editor.putString("guestInvite", String.valueOf(guestInvite));
                            editor.putInt("is_paid_group", is_paid_group);
                            editor.putString("currency_id", currency_id);
                            editor.putInt("group_type", group_type);
                            editor.putInt("is_active", is_active);
                            editor.putInt("is_review", is_review);
                            editor.putString("user_id_detailpage", user_id_group);
                            editor.putString("group_contact_member_list", String.valueOf(CommonUtils.group_contact_member_list));
                            editor.putString("charitable_eventt", String.valueOf(is_donate));
                            editor.putString("admin_askk", String.valueOf(is_ask_question));
                            editor.putString("admin_wishess", String.valueOf(is_wishes));
                            editor.putString("admin_jobs", String.valueOf(is_jobs));
                            editor.putString("str_can_guest_invite_others_discussionn", String.valueOf(is_discussion));

                            editor.putString("is_payment_type", is_payment_type);
                            editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                            editor.putString("is_attendance", String.valueOf(attendance));

                            // apply queues the write, and commit then writes synchronously on this
                            // thread before returning.
                            editor.apply();
                            editor.commit();

                            SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            defaultEditor.putString("G_title", title);
                            defaultEditor.putString("is_attendance", String.valueOf(attendance));
                            // "is_paid" holds is_paid_group in text form and feeds the Memberlist
                            // tab check scheduled in onCreate.
                            defaultEditor.putString("is_paid", String.valueOf(is_paid_group));
                            defaultEditor.apply();
                        } else {
                            if (!Group_Details_View.this.isFinishing()) {
                                progressDialogloginpage.dismiss();
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (!Group_Details_View.this.isFinishing()) {
                                progressDialogloginpage.dismiss();
                            }
                        }
                    }
                });
        // Every call uses the app's shared request queue.
        RequestQueue requestqueue = MyApplication.getInstance().getmRequestQueue();
        requestqueue.add(loginRequest);
        requestqueue.getCache().remove(eventBuyUrl);

    }

    /**
     * Reads this user's invite rows for the group and sets the join button from them. Later rows
     * overwrite the state left by earlier ones. Joined and approved 1 in a free group gives leave
     * with the feed; approved 2 gives reject and hides the feed. A joined paid group gives paid,
     * or buy with the transaction reference when approved 1. Not joined gives join or buy.
     */
    private void group_invite_contact() {
        String url = HowdyUtils.
                Group_View_group_contact_invite(LoginSessionManagement.getAccessToken(getApplicationContext()),
                        String.valueOf(CommonUtils.group_contacts_id),
                        LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("eventBuyUrl", url);
        // This local dialog shadows the class field of the same name.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("eventBuyUrlOnResponse", response);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    Log.e("eventBuyUrl1", response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        Log.e("eventBuyUrl2", String.valueOf(obj));
                        JSONObject error = obj.getJSONObject("error");
                        Log.e("error", "error");
                        if (error.getString("code").equals("0")) {
                            Log.e("eventBuyUrl3", String.valueOf(error));
                            Log.e("eventBuyUrl3", "eventBuyUrl3");
                            JSONArray jsonarray = obj.getJSONArray("data");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject json_object = jsonarray.getJSONObject(i);
                                Log.e("json_object", String.valueOf(json_object));
                                String row_user_id = json_object.getString("user_id");
                                Log.e("user_id_group", String.valueOf(row_user_id));
                                String getUserName = LoginSessionManagement.getUserName(getApplicationContext());
                                Log.e("current_user_id", getUserName);
                                // A row whose user_id matches the signed-in id only shows members
                                // and bell; every other row sets the membership fields below.
                                if (row_user_id.equalsIgnoreCase(user_login_id)) {
                                    members_btn.setVisibility(View.VISIBLE);
                                    notify_bell.setVisibility(View.VISIBLE);
                                    Log.e("admin", "admin");
                                } else {
                                    String invite_id = json_object.getString("to_user");
                                    Log.e("invite_id", String.valueOf(invite_id));
                                    Log.e("getUserName", getUserName);
                                    // Kept in fields because member_list_call puts them into the
                                    // filter it sends for anyone but the owner.
                                    is_joined = json_object.getInt("is_joined");
                                    is_approved = json_object.getInt("is_approved");
                                    if (is_joined == 1) {
                                        invited_id = json_object.getInt("id");
                                        members_btn.setVisibility(View.GONE);
                                        notify_bell.setVisibility(View.GONE);
                                        // load_feeds runs here and again below when the membership
                                        // is approved; the second call swaps in a fresh fragment.
                                        load_feeds();
                                        join.setText(getString(R.string.leave));
                                        joinValue = "leave";
                                        Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.leave_icon);
                                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                        join.setCompoundDrawables(img, null, null, null);
                                        if (is_paid_group == 0) {
                                            if (is_approved == 1) {
                                                load_feeds();
                                                join.setVisibility(View.VISIBLE);
                                                if (attendance == 1) {
                                                    attendancemember.setVisibility(View.VISIBLE);
                                                }
                                                join.setText(getString(R.string.leave));
                                                joinValue = "leave";
                                                Drawable img1 = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.leave_icon);
                                                img1.setBounds(0, 0, img1.getIntrinsicWidth(), img1.getIntrinsicHeight());
                                                join.setCompoundDrawables(img1, null, null, null);
                                                startchat_btn.setVisibility(View.VISIBLE);
                                            } else if (is_approved == 2) {
                                                tabBar.setVisibility(View.GONE);
                                                feedsLayout.setVisibility(View.GONE);
                                                join.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.reject));
                                                joinValue = "reject";
                                            }
                                        } else if (is_paid_group == 1) {
                                            // A joined member of a paid group first gets "paid",
                                            // which the join button ignores. Approval 1 changes it
                                            // to "buy" and shows the payment reference, for
                                            // example "TRANSACTION REF.NO: " followed by the row's
                                            // reference_no.
                                            join.setText(getString(R.string.paid));
                                            joinValue = "paid";
                                            startchat_btn.setVisibility(View.VISIBLE);
                                            if (is_approved == 1) {
                                                load_feeds();
                                                join.setText(getString(R.string.Buy));
                                                joinValue = "buy";
                                                tabBar.setVisibility(View.VISIBLE);
                                                feedsLayout.setVisibility(View.VISIBLE);
                                                join.setVisibility(View.VISIBLE);
                                                transaction_id.setVisibility(View.VISIBLE);
                                                if (attendance == 1) {
                                                    attendancemember.setVisibility(View.VISIBLE);
                                                }
                                                members_btn.setVisibility(View.GONE);
                                                notify_bell.setVisibility(View.GONE);
                                                String reference_no = json_object.getString("reference_no");
                                                transaction_id.setText("TRANSACTION REF.NO: " + reference_no);
                                                startchat_btn.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        // Not joined: the feed and owner controls hide, and the
                                        // button offers join for free groups or buy for paid ones.
                                        tabBar.setVisibility(View.GONE);
                                        feedsLayout.setVisibility(View.GONE);
                                        members_btn.setVisibility(View.GONE);
                                        notify_bell.setVisibility(View.GONE);
                                        if (is_paid_group == 0) {
                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.join));
                                            joinValue = "join";
                                            Log.e("join3", "join3");
                                        } else if (is_paid_group == 1) {
                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.Buy));
                                            joinValue = "buy";
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                    // A smaller set of keys than viewEvent_details writes; keys not listed here
                    // keep the values stored there.
                    SharedPreferences.Editor setEventDetails = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE).edit();
                    setEventDetails.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                    setEventDetails.putString("matrixRoomId", matrixRoomId);
                    setEventDetails.putInt("isGroup", isGroup);
                    setEventDetails.putString("title", title);
                    setEventDetails.putInt("isAdmin", isAdmin);
                    setEventDetails.putString("privacyid", String.valueOf(privacy_id));
                    setEventDetails.putString("imageUrl", imageUrl);
                    setEventDetails.putString("adminCanPostInChat", adminCanPostInChat);
                    setEventDetails.putString("category", category_idd);
                    setEventDetails.putString("sub_category", sub_category_idd);
                    setEventDetails.putString("user_id", userid);
                    setEventDetails.putString("guestInvite", String.valueOf(guestInvite));
                    setEventDetails.putInt("is_paid_group", is_paid_group);
                    setEventDetails.putString("currency_id", currency_id);
                    setEventDetails.putInt("group_type", group_type);
                    setEventDetails.putString("is_payment_type", is_payment_type);
                    setEventDetails.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                    setEventDetails.apply();
                    setEventDetails.commit();
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // Every call uses the app's shared request queue. Removing the URL from its cache keeps a
        // stored copy from being served for this GET.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    /**
     * After the default back handling, a launch with the int extra fromPush equal to 1 also starts
     * MainActivity. finish() ends this screen in both cases.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();
    }

    /**
     * True from API 23, the first level with runtime permissions.
     */
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Handles the contacts request code 200. A grant opens the contact picker with the event's ids
     * and title, and a denial shows a toast. An empty result, as when the request is interrupted,
     * does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean contactsAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (contactsAccepted) {
                        Log.e("", "");
                        Intent contact_invite = new Intent(this, Contact_pick_gotoevent.class);
                        contact_invite.putExtra("event_id", event_id);
                        contact_invite.putExtra("show_id", show_id);
                        contact_invite.putExtra("event_title", eventTitleForInviteContacts);
                        contact_invite.putExtra("matrix_room_id", matrix_room_id);
                        contact_invite.putExtra("admin", "0");
                        contact_invite.putStringArrayListExtra("array_room_id", array_room_id);
                        startActivity(contact_invite);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Sends a PUT that updates the badge for this module with the partner id. isGroup 1 sends
     * "group" and anything else "class". The reply is only logged, and failures are ignored.
     */
    public void badgeUpdateApi() {
        String getfeedurl;
        if (isGroup == 1) {
            getfeedurl = HowdyUtils.badgeUpdateApi(event_id, "group", CommonUtils.partner_id, LoginSessionManagement.getAccessToken(this));
        } else {
            getfeedurl = HowdyUtils.badgeUpdateApi(event_id, "class", CommonUtils.partner_id, LoginSessionManagement.getAccessToken(this));
        }
        Log.e("getfeeds_url", getfeedurl);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, getfeedurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("onResponse--se", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(getfeedurl);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Deletes temporary files under the cache directory when the screen is destroyed; onLowMemory
     * does the same.
     */
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    public void onLowMemory() {
        super.onLowMemory();
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * Posts a "join" notification for this module after a successful join. group_type 1 sends
     * "group" and any other value "class". No body fields are sent, and the reply is only logged.
     */
    private void loadnotification() {
        String joingroup;
        if (group_type == 1) {
            joingroup = "group";
        } else {
            joingroup = "class";
        }
        String url = HowdyUtils.notificationload(event_id, joingroup, "join", LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("GET_TOKEN", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responseofpreregister", String.valueOf(response));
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
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Blocks a user and reports the outcome. If the reply's "message" matches "Group user already
     * blocked" case-insensitively, the already-blocked text is shown. Otherwise group_type 1 gets
     * the group success text and other types the class one.
     */
    private void blockfeed(String eventId, String userfeedId, String event) {
        String url = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(contexT), eventId, userfeedId, event);
        Log.e("blockevent", url);
        // A GET with empty form parameters. The outcome is shown only for error code 0; other
        // codes show nothing, and failures are only logged.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFBLOCK", String.valueOf(response));
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONObject error = obj.getJSONObject("error");
                        if (error.getInt("code") == 0) {
                            String message = obj.getString("message");
                            Log.e("message", String.valueOf(message));
                            AlertDialog alertDialog;
                            alertDialog = new AlertDialog.Builder(Group_Details_View.this).create();
                            alertDialog.setTitle(R.string.groupalert);
                            if (group_type == 1) {
                                if (message.equalsIgnoreCase("Group user already blocked")) {
                                    alertDialog.setMessage(getString(R.string.Useralreadyblocked));
                                } else {
                                    alertDialog.setMessage(getString(R.string.Groupuserblockedsuccessfully));
                                }
                            } else if (message.equalsIgnoreCase("Group user already blocked")) {
                                alertDialog.setMessage(getString(R.string.Useralreadyblocked));
                            } else {
                                alertDialog.setMessage(getString(R.string.Classuserblockedsuccessfully));
                            }
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                        }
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
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(contexT);
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Fetches one page of up to five topics and appends them to mSecondList. The filter JSON goes
     * into the query string, and with a partner id it adds newest-first order and a where clause
     * on subdomain and partner. For example, totalItemCount 10 gives "skip":" 10", with the space
     * kept inside the quotes.
     */
    public void loadtopics(final int totalItemCount,String flagselection,String moduleid,String moduletype) {
        this.flagselection=flagselection;
        this.moduleid=moduleid;
        this.moduletype=moduletype;
        String filter = null;
        if (CommonUtils.partner_id != 0) {

            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {

            filter= "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        }

        flag = "topic";
        // flag is set to "topic" just before the URL is built, so the request always asks for
        // topics, whatever flagselection holds.
        String gettopicurl = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), flag, moduleid,moduletype) + "&filter="+ filter;

       StringRequest stringRequest = new StringRequest(Request.Method.GET, gettopicurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The shimmer stops on the first reply from any loader, since all of them
                        // stop the same shimmer view.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if(mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        if(response!=null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse--topicfeeds", response);
                            try {
                                JSONObject obj_topic = new JSONObject(response);

                                JSONObject objError = obj_topic.getJSONObject("error");
                                int code = objError.getInt("code");
                                if (code == 0) {
                                    String message = objError.getString("message");
                                    // With code 0 and the message "No record Found.", one
                                    // placeholder row whose title is "error" stands in for the
                                    // empty list.
                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        TopicListObject tloadTopic = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_discussion,obj_topic,moduletype);
                                        mSecondList.add(tloadTopic);
                                        secondList = mSecondList;
                                        Log.e("secondlistempty",String.valueOf(secondList));
                                        mDynamicListAdapter.setSecondList(secondList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);

                                    }
                                    else{
                                        // _metadata.total becomes maxCount, the shared total that
                                        // the completion check compares against; current_page,
                                        // last_page and to are only logged.
                                        JSONObject metadata =obj_topic.getJSONObject("_metadata");
                                        maxCount=metadata.getInt("total");
                                        Log.e("currentpagetopic", String.valueOf(metadata.getInt("current_page")));
                                        Log.e("last_page", String.valueOf(metadata.getInt("last_page")));
                                        Log.e("tovalue", String.valueOf(metadata.getInt("to")));
                                        Log.e("maxcount", String.valueOf(maxCount));

                                        if (obj_topic.has("data")) {
                                            JSONArray data = obj_topic.getJSONArray("data");
                                            Log.e("data", String.valueOf(data));

                                           for (int i = 0; i < data.length(); i++) {
                                                JSONObject properties = data.getJSONObject(i);
                                                title = properties.getString("title");
                                               description = properties.getString("description");
                                               String category_id = properties.getString("category_id");
                                               String SUB_Category_id = properties.getString("sub_category_id");
                                               String module_name = properties.getString("module_name");
                                               user_id = properties.getString("user_id");
                                                String module_id = properties.getString("module_id");
                                                int id = properties.getInt("id");
                                                   Log.e("topiciddd", String.valueOf(id));
                                                flag = properties.getString("flag");
                                               Log.e(" start_date",title);
                                                // Topics without a user are skipped
                                                if(!"null".equals(user_id)) {
                                                    // Android's getString returns the text "null" for a
                                                    // JSON null, so this test is how rows without a user
                                                    // are recognised.
                                                    TopicListObject tlTopic = new TopicListObject(description, title, event_id, module_id, id,properties,moduletype);

                                                    mSecondList.add(tlTopic);

                                                    secondList = mSecondList;
                                                   listsizetopic=mSecondList.size();
                                                }
                                            }
                                            mDynamicListAdapter.setSecondList(secondList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);
                                            // When the page has rows, the create hint hides, and
                                            // the adapter receives the whole topic list through
                                            // updatetopic, both when loading more and on a first
                                            // load.
                                            if (data.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.updatetopic(secondList, activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, data.length());
                                                } else {
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.updatetopic(secondList, activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, data.length());
                                                }

                                            }

                                            isLoadMoreRunning = false;
                                          Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                          // totalItemCount is this page's skip, so on a first page
                                          // (0) the list counts as complete only when the server
                                          // total is 0.
                                          if (totalItemCount >= maxCount) {
                                               Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                                isLoadMoreCompleted = true;

                                            }

                                        }
                                    }
                                }else {
                                    TopicListObject tloadTopic = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_discussion,obj_topic,moduletype);

                                    mSecondList.add(tloadTopic);
                                    secondList = mSecondList;
                                    Log.e("secondlistempty",String.valueOf(secondList));
                                    mDynamicListAdapter.setSecondList(secondList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            // A null or HTML reply shows the connection toast.
                            CommonUtils.toastShort(contexT,CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(error != null && mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                });

        // Each call makes its own queue from the application context, removes any cached copy of
        // the URL, and allows 30000 ms with no retries.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());

        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(gettopicurl);
        stringRequest.setShouldCache(false);

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }
    /**
     * Same paging as loadtopics, for jobs into mThirdList. The row text comes from "address", and
     * each row carries the poster's user id where topic rows carry event_id.
     */
    public void loadjob(final int totalItemCount, String flag, String moduleid,String moduletype) {
      this.moduleid=moduleid;
      this.moduletype=moduletype;
        this.flag = flag;
        String filter=null;
        if (CommonUtils.partner_id != 0) {

            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {

            filter= "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        }
         // this.flag ends up as "job" whatever the argument, so the request always asks for jobs.
         this.flag="job";
        String getjoburl =HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT),this.flag,moduleid,moduletype)+ "&filter="+filter;

       StringRequest stringRequest = new StringRequest(Request.Method.GET, getjoburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if(mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        if(response!=null && !response.startsWith("<HTML>")) {
                            Log.e("onResponse--feeds", response);
                            try {
                                JSONObject obj = new JSONObject(response);

                                JSONObject objError = obj.getJSONObject("error");
                                int code = objError.getInt("code");
                                if (code == 0) {
                                    String message = objError.getString("message");
                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        TopicListObject tloadjob = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_jobs, obj,moduletype);
                                        mThirdList.add(tloadjob);
                                        thirdList = mThirdList;
                                        Log.e("thirdlistempty", String.valueOf(thirdList));
                                        mDynamicListAdapter.setThirdList(thirdList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);

                                    } else {

                                        JSONObject metadata =obj.getJSONObject("_metadata");
                                        maxCount=metadata.getInt("total");
                                        Log.e("currentpage", String.valueOf(metadata.getInt("current_page")));
                                        Log.e("last_page", String.valueOf(metadata.getInt("last_page")));
                                        Log.e("tovalue", String.valueOf(metadata.getInt("to")));
                                        Log.e("maxcount", String.valueOf(maxCount));

                                        if (obj.has("data")) {
                                            JSONArray data = obj.getJSONArray("data");
                                            Log.e("data", String.valueOf(data));
                                            // A page of fewer than 14 rows marks loading complete
                                            // for all loaders, since the flag is shared.
                                            if(data.length()<14) {

                                                isLoadMoreCompleted = true;
                                            }
                                            for (int i = 0; i < data.length();  i++) {
                                                Log.e("datalengthjob", String.valueOf(data.length()));
                                                JSONObject properties = data.getJSONObject(i);
                                            title = properties.getString("title");
                                               description = properties.getString("address");
                                                String category_id = properties.getString("category_id");
                                               String SUB_Category_id = properties.getString("sub_category_id");
                                               String module_name = properties.getString("module_name");
                                                user_id = properties.getString("user_id");
                                                Group_Details_View.this.flag = properties.getString("flag");
                                               Log.e(" start_date",title);

                                                String module_id = properties.getString("module_id");

                                                int id = properties.getInt("id");

                                                TopicListObject tjob = new TopicListObject(description, title, user_id,module_id, id,properties,moduletype);

                                                mThirdList.add(tjob);
                                                thirdList = mThirdList;

                                                listsizejob=mThirdList.size();

                                                Log.e("jobobject", String.valueOf(thirdList));

                                            }

                                            mDynamicListAdapter.setThirdList(thirdList,contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);
                                            if (data.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.update(thirdList,activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizejob, data.length());
                                                }
                                                else {
                                                    mDynamicListAdapter.update(thirdList,activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizejob, data.length());
                                                }

                                            }

                                            isLoadMoreRunning=false;

                                           Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                          // Reaching the total also makes the shimmer visible
                                          // again.
                                          if (totalItemCount >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                                isLoadMoreCompleted = true;
                                              shimmerFrameLayout.setVisibility(View.VISIBLE);

                                            }

                                        }
                                    }
                                } else {
                                    TopicListObject tloadjob = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_jobs,obj,moduletype);
                                    mThirdList.add(tloadjob);
                                    thirdList = mThirdList;
                                    Log.e("thirdlistempty", String.valueOf(thirdList));
                                    mDynamicListAdapter.setThirdList(thirdList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            CommonUtils.toastShort(contexT,CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if(error != null && mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());

        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(getjoburl);
        stringRequest.setShouldCache(false);

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }


    /**
     * Fetches one page of birthdays into mFirstList. The URL uses the event_id field, not the
     * moduleid argument, which is only stored. Rows whose "id" is "0" are skipped, and each row
     * keeps day_month, profile_url and user_id.
     */
    public void loadbirthday(final int totalItemCount, final String flag, String moduleid, final String moduletype) {

        this.moduleid = moduleid;
        this.moduletype = moduletype;
        this.flag = flag;
        String filter;
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + (totalItemCount) + "\"}" + "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {
            filter = "{\"limit\":\"5\",\"skip\":\" " + (totalItemCount) + "\"}\n";

        }
        String url = "";

        // birthdaylist takes the token, event_id and the module type; the filter is appended as a
        // raw query value.
        url = HowdyUtils.birthdaylist(LoginSessionManagement.getAccessToken(contexT), event_id, moduletype);
        url = url + "&filter=" + filter;

        Log.e("bdayurl", url);

        StringRequest postRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse-bday-feeds", response);

                            try {
                                JSONObject result = new JSONObject(response);
                                JSONObject error = result.getJSONObject("error");

                                int errorcode = error.getInt("code");
                                if (errorcode == 0) {
                                    String errormessage = error.getString("message");
                                    if (errormessage.equalsIgnoreCase("No record Found.")) {
                                        // Placeholder row for an empty reply; its third and fourth
                                        // values carry is_ask_question and is_jobs as text. The
                                        // nonzero-code branch below appends the same row.
                                        TopicListObject extraobjects = new TopicListObject("No Message found", "error", String.valueOf(is_ask_question), String.valueOf(is_jobs), is_discussion, result, moduletype);
                                        mFirstList.add(extraobjects);
                                        firstList = mFirstList;
                                        Log.e("bdaylist", String.valueOf(firstList));
                                        mDynamicListAdapter.setFirstList(firstList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);

                                    } else {

                                        // Only total from _metadata is used; the page numbers are
                                        // logged.
                                        maxCount = result.getJSONObject("_metadata").getInt("total");
                                        int currentpage = result.getJSONObject("_metadata").getInt("current_page");
                                        Log.e("currentpageq", String.valueOf(currentpage));
                                        int last_page = result.getJSONObject("_metadata").getInt("last_page");
                                        Log.e("last_pageq", String.valueOf(last_page));
                                        int to = result.getJSONObject("_metadata").getInt("to");
                                        Log.e("tovalueq", String.valueOf(to));
                                        Log.e("maxcountq", String.valueOf(maxCount));

                                        if (result.has("data")) {
                                            String profileimagepath = "";
                                            JSONArray jsonArray = result.getJSONArray("data");
                                            Log.e("data", String.valueOf(jsonArray));
                                            if (jsonArray.length() < 14) {
                                                isLoadMoreCompleted = true;

                                            }

                                            int currentsize = 0;
                                            if (totalItemCount == 0) {
                                                currentsize = jsonArray.length();
                                            }
                                            int sizeee = modelList.size();


                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonobject = jsonArray.getJSONObject(i);

                                                String day_month = jsonobject.getString("day_month");
                                                String first_name = jsonobject.getString("first_name");
                                                int userid = jsonobject.getInt("user_id");
                                                String idddd = jsonobject.getString("id");
                                                profileimagepath = jsonobject.getString("profile_url");
                                                Log.e("titlebdayuserid", String.valueOf(userid));
                                                // Rows with id "0" are left out of the list.
                                                if (!"0".equals(idddd)) {
                                                    final TopicListObject topics = new TopicListObject(day_month, profileimagepath, event_id, idddd, userid, jsonobject, moduletype);
                                                    mFirstList.add(topics);
                                                    firstList = mFirstList;
                                                }
                                            }
                                            mDynamicListAdapter.setFirstList(firstList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);
                                            if (jsonArray.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);

                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                } else {
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                }
                                            }


                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                            if (totalItemCount >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));

                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    }
                                } else {
                                    TopicListObject extraobjects = new TopicListObject("No Message found", "error", String.valueOf(is_ask_question), String.valueOf(is_jobs), is_discussion, result, moduletype);
                                    mFirstList.add(extraobjects);
                                    firstList = mFirstList;
                                    Log.e("bdaylist", String.valueOf(firstList));
                                    mDynamicListAdapter.setFirstList(firstList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }


                        } else {

                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

                        }
                    }
                }

                , new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {


                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                }


        );
        RequestQueue rQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        rQueue.add(postRequest);
        rQueue.getCache().remove(url);
        postRequest.setShouldCache(false);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Fetches one page of questions into mFourthList with the same filter rules. Unlike the
     * others, every code-0 reply, empty or not, ends in updatequestion plus notifyDataSetChanged
     * rather than a set method.
     */
    public void loadquestion(final int totalItemCount, final String flagselection, String moduleid, final String moduletype) {
        this.moduleid = moduleid;
        this.moduletype = moduletype;
        this.flagselection = flagselection;
        String filter;
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + (totalItemCount) + "\"}" + "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {
            filter = "{\"limit\":\"5\",\"skip\":\" " + (totalItemCount) + "\"}\n";

        }
        String url = "";
        // The flag "question" is fixed before the URL is built.
        flag = "question";

        url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), flag, moduleid, moduletype);

        url = url + "&filter=" + filter;

        Log.e("getjoburl", url);

        StringRequest postRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response != null && !response.startsWith("<HTML>")) {

                            String categoryid = "";
                            String subcategory = "";
                            String modulename = "";

                            Log.e("respquestion-feeds", response);
                            int topicId = 0;


                            try {
                                JSONObject result = new JSONObject(response);
                                JSONObject error = result.getJSONObject("error");

                                int errorcode = error.getInt("code");
                                if (errorcode == 0) {
                                    String errormessage = error.getString("message");
                                    if (errormessage.equalsIgnoreCase("No record Found.")) {
                                        // The empty placeholder here carries "1" and
                                        // is_ask_question.
                                        TopicListObject extraobjects = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question, result, moduletype);
                                        mFourthList.add(extraobjects);
                                        fourthList = mFourthList;
                                        listsizequestion = mFourthList.size();

                                    } else {
                                        maxCount = result.getJSONObject("_metadata").getInt("total");
                                        String currentpage = String.valueOf(result.getJSONObject("_metadata").getInt("current_page"));
                                        String last_page = String.valueOf(result.getJSONObject("_metadata").getInt("last_page"));
                                        String to = String.valueOf(result.getJSONObject("_metadata").getInt("to"));
                                        if (result.has("data")) {
                                            JSONArray jsonArray = result.getJSONArray("data");
                                            Log.e("dataquestin", String.valueOf(jsonArray));
                                            if (jsonArray.length() < 14) {
                                                isLoadMoreCompleted = true;

                                            }

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonobject = jsonArray.getJSONObject(i);

                                                title = jsonobject.getString("title");
                                                description = jsonobject.getString("description");
                                                categoryid = jsonobject.getString("category_id");
                                                subcategory = jsonobject.getString("sub_category_id");
                                                modulename = jsonobject.getString("module_name");
                                                user_id = jsonobject.getString("user_id");
                                                String module_id = jsonobject.getString("module_id");
                                                topicId = jsonobject.getInt("id");
                                                Log.e("topiciddd", String.valueOf(topicId));
                                                flag = jsonobject.getString("flag");
                                                Log.e(" start_dateuestion", title);


                                                // As with topics, rows whose user_id is the text
                                                // "null" are left out.
                                                if (!"null".equals(user_id)) {

                                                    final TopicListObject topics = new TopicListObject(description, title, event_id, module_id, topicId, jsonobject, moduletype);

                                                    mFourthList.add(topics);
                                                    fourthList = mFourthList;
                                                    listsizequestion = mFourthList.size();
                                                }


                                            }
                                            Log.e("questionq", String.valueOf(fourthList));


                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                            if (totalItemCount >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));

                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    mDynamicListAdapter.updatequestion(fourthList, activity);
                                    mDynamicListAdapter.notifyDataSetChanged();
                                } else {

                                    // A nonzero code appends the placeholder and goes through
                                    // setFourthList instead.
                                    TopicListObject extraobjects = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question, result, moduletype);
                                    mFourthList.add(extraobjects);
                                    fourthList = mFourthList;
                                    Log.e("fourthlistempty", String.valueOf(fourthList));
                                    mDynamicListAdapter.setFourthList(fourthList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                }

                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }


                        } else {

                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

                        }
                    }
                }

                , new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {


                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                }


        );
        RequestQueue rQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        rQueue.add(postRequest);
        rQueue.getCache().remove(url);
        postRequest.setShouldCache(false);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Fetches the organization record and keeps the parsed reply in
     * CommonUtils.organizationobject. Unparsable text leaves the previous object in place.
     */
    public void organization() {
        String url = "";
        url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("topic add", url);


        StringRequest postRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String group_pay_res) {
                        if (group_pay_res != null) {
                            Log.e("group_pay_res", String.valueOf(group_pay_res));
                            try {
                                CommonUtils.organizationobject = new JSONObject(group_pay_res);
                                Log.e("organizationobject", String.valueOf(CommonUtils.organizationobject));


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }


        );
        RequestQueue rQueue = Volley.newRequestQueue(this);
        rQueue.add(postRequest);
        rQueue.getCache().remove(url);
    }

    /**
     * Chooses what to reload on every return to the screen. If reload is true, the community lists
     * reload when the topics segment is configured. Otherwise, if AddTopicActivity.submitvalue is
     * "3", the community lists reload with grouptype taken from CommonUtils, and the value is
     * reset to "0" so the next resume loads details. Any other case reloads the details and
     * selects tab 0.
     */
    @Override
    public void onResume() {
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            grouptype = getIntent().getStringExtra("grouptype");
            String dynamiclist = LoginSessionManagement.getFeeds_segment_list(Group_Details_View.this);

            if (dynamiclist.contains("topics")) {
                communityClick();
            }

            reload = false;
        } else {


            if ("3".equalsIgnoreCase(AddTopicActivity.submitvalue)) {
                grouptype = CommonUtils.resumegrouptypecommunity;
                String dynamiclist = LoginSessionManagement.getFeeds_segment_list(Group_Details_View.this);

                if (dynamiclist.contains("topics")) {
                    communityClick();
                }


                AddTopicActivity.submitvalue = "0";


            } else {

                viewEvent_details();

                // Selecting tab 0 runs the listener's label match only when another tab was
                // selected. Reselecting the current tab goes to the empty onTabReselected.
                tabLayout.selectTab(tabLayout.getTabAt(0));

            }

        }


        super.onResume();
    }

    /**
     * Reload used by pull-to-refresh. It repeats communityClick's sequence for the current
     * grouptype but does not re-read the extras or switch panels.
     */
    public void init() {

        if ("1".equalsIgnoreCase(grouptype)) {
            // groups also load the organization data
            organization();


            communitycountcall("group");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "group");
            loadtopics(0, flagselection, event_id, "group");
            loadjob(0, "job", event_id, "group");
            loadquestion(0, "question", event_id, "group");

        } else if ("2".equalsIgnoreCase(grouptype)) {
            communitycountcall("team");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstList.clear();
            mFirstListHeader.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "team");
            loadtopics(0, flagselection, event_id, "team");
            loadjob(0, "job", event_id, "team");
            loadquestion(0, "question", event_id, "team");
        } else if ("3".equalsIgnoreCase(grouptype)) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            communitycountcall("class");
            mFirstList.clear();
            mFirstListHeader.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "class");
            loadtopics(0, flagselection, event_id, "class");
            loadjob(0, "job", event_id, "class");
            loadquestion(0, "question", event_id, "class");
        }


        // addOnScrollListener adds rather than replaces, so each refresh registers another
        // listener; all of them make the same visibility change.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrolling down shows the up button and hides the header
                if (dy > 2) {
                    // A dy above 2 px counts as a downward scroll; small jitters and upward
                    // scrolls change nothing.
                    fabLayoutUp.setVisibility(View.VISIBLE);
                    comm_layHeader.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /*
     * getting details of community count
     * */

    public void communitycountcall(String strcomming) {
        // Fetches the per-type counts for the community header, with a fixed limit of 15 and skip
        // 0. Each reply with "data" appends one header row holding the whole reply.
        comingfrom = strcomming;
        int partner_id = CommonUtils.partner_id;
        String countUrl = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id,strcomming) + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";
        Log.e("urlcount1group", countUrl);
        StringRequest request = new StringRequest(Request.Method.GET, countUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //stop the shimmer
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        comm_layHeader.setVisibility(View.VISIBLE);
                        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                        if (response != null && !response.startsWith("<HTML>")) {
                            if (response != null) {
                                Log.e("countresponse1group", response);
                            }
                            try {
                                JSONObject jsonObjectResponse = new JSONObject(response);
                                if (jsonObjectResponse.has("data")) {
                                    JSONArray arrayGroupCategories = jsonObjectResponse.getJSONArray("data");
                                    Log.e("data", String.valueOf(arrayGroupCategories));
                                    // The loop only logs each count; the header row carries the
                                    // whole reply to the adapter.
                                    for (int l = 0; l < arrayGroupCategories.length(); l++) {
                                        JSONObject innerObj = arrayGroupCategories.getJSONObject(l);
                                        Log.e("countlist", String.valueOf(innerObj.getInt("total")));
                                        String strModel = innerObj.getString("flag");
                                    }
                                    // moduletype is read when the reply arrives. By then the
                                    // loaders queued right after this call have set it to the same
                                    // module type.
                                    TopicListObject headerData = new TopicListObject("count", "", event_id, "0", 0, jsonObjectResponse,moduletype);
                                    mFirstListHeader.add(headerData);
                                    firstListHeader = mFirstListHeader;
                                    mDynamicListAdapter.setFirstListHeader(firstListHeader, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mDynamicListAdapter.notifyDataSetChanged();


                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (mSwipeRefreshLayout != null)
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

        // CommonUtils.timeOutError receives the context, the URL and the request; no queue is
        // created here.
        CommonUtils.timeOutError(getApplicationContext(), countUrl, request);

    }

    /**
     * Fetches batch details for batch_ids through Retrofit and builds one page per batch for both
     * batch pagers. A missing body or a malformed reply lands in the catch and leaves the pagers
     * unchanged.
     */
    private void batchApicall() {

        String batch_url = HowdyUtils.batchcallApi(LoginSessionManagement.getAccessToken(this),batch_ids);
        Log.e("_url url", batch_url);
        Api apiService = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = apiService.getApiRequest(batch_url);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // response.body() is null for an error status, and the NullPointerException
                    // goes to the catch below.
                    JSONObject jsonObj = new JSONObject(response.body().string());
                    if (!jsonObj.has("data"))
                        return;
                    JSONArray jsonarray = jsonObj.getJSONArray("data");
                    // The four arrays are sized to the number of batches and filled at the same
                    // index.
                    stringsCalArr = new ArrayList[jsonarray.length()];
                    stringsDayArr = new ArrayList[jsonarray.length()];
                    titleArr = new String[jsonarray.length()];
                    descArr = new String[jsonarray.length()];
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobj = jsonarray.getJSONObject(i);
                        JSONObject cal_obj = jsonobj.getJSONObject("calendar_details");
                        ArrayList<String> stringsCal = new ArrayList<>();
                        ArrayList<String> stringsDay = new ArrayList<>();
                        String date = "", time = "";
                        // each day's times come as a JSON array text; strip brackets and quotes
                        if (cal_obj.has("Sunday")) {
                            time = "";
                            // For example, ["09:00","10:00"] becomes " 09:00 ,  10:00 ": the
                            // brackets go, each comma gains a space, and the quotes turn into
                            // spaces.
                            date = cal_obj.getString("Sunday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            // Days are added in Sunday-to-Saturday order, whatever their order in
                            // the JSON, and days absent from calendar_details add nothing.
                            stringsDay.add("Sunday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Monday")) {
                            time = "";
                            date = cal_obj.getString("Monday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Monday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Tuesday")) {
                            time = "";
                            date = cal_obj.getString("Tuesday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Tuesday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Wednesday")) {
                            time = "";
                            date = cal_obj.getString("Wednesday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Wednesday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Thursday")) {
                            time = "";
                            date = cal_obj.getString("Thursday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Thursday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Friday")) {
                            time = "";
                            date = cal_obj.getString("Friday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Friday : ");
                            stringsCal.add(time);
                        }
                        if (cal_obj.has("Saturday")) {
                            time = "";
                            date = cal_obj.getString("Saturday");
                            date = date.replace("[", "");
                            date = date.replace("]", "");
                            date = date.replace(",", ", ");
                            date = date.replace('\"', ' ');
                            time = date;
                            stringsDay.add("Saturday : ");
                            stringsCal.add(time);
                        }

                        stringsCalArr[i] = stringsCal;
                        stringsDayArr[i] = stringsDay;
                        titleArr[i] = jsonobj.getString("title");
                        descArr[i] = jsonobj.getString("description");
                    }
                    // One adapter instance feeds both pagers. The padding is 10 px left, 50 top
                    // and bottom, and 70 right.
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

                    viewPagerBatch.setAdapter(adapter);
                    viewPagerBatch.setPadding(10, 50, 70, 50);

                    viewPagerBatch1.setAdapter(adapter);
                    viewPagerBatch1.setPadding(10, 50, 70, 50);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // A network failure is ignored, and the pagers keep their previous pages.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Serves one BatchFragment per batch from the parallel arrays. It is built only after
     * batchApicall has filled them, which getCount relies on.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return BatchFragment.newInstance(stringsCalArr[position], stringsDayArr[position], titleArr[position], descArr[position]);
        }

        @Override
        public int getCount() {
            return stringsCalArr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty, so the pages show no labels.
            return "";
        }

    }


    /**
     * Fetches up to 50 membership rows, newest first, with profile data included. The owner (admim
     * 1) gets every row for the group. Anyone else gets only rows matching their own id and the
     * is_joined and is_approved values from the last row group_invite_contact read; for example,
     * is_joined 1 and is_approved 1 list the user's approved membership.
     */
    private void member_list_call() {

        String MemberList_Call = "";
        final ProgressDialog dialog = new ProgressDialog(Group_Details_View.this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        if (admim == 1) {
            MemberList_Call = HowdyUtils.group_contact_invite_list(LoginSessionManagement.getAccessToken(getApplicationContext())) + "&filter={\"where\":{ \"group_contact_id\":" + event_id + "}," +
                    "\"include\":{\"min_group_user\":{\"0\":\"user_min_profiles\"}," +
                    "\"group_buyer_user\":{\"0\":\"group_other_user_min_profiles\"}},\"order\":\"id desc\",\"limit\":\"50\",\"skip\":\"0\"}";

        } else {
            MemberList_Call = HowdyUtils.group_contact_invite_list(LoginSessionManagement.getAccessToken(getApplicationContext())) + "&filter={\"where\":{\"is_joined\":" + is_joined + "," +
                    "\"is_approved\":" + is_approved + ", \"group_contact_id\":" + event_id + "" +
                    ",\"to_user_id\":" + user_login_id + "},\"include\":{\"min_group_user\":{\"0\":\"user_min_profiles\"}," +
                    "\"group_buyer_user\":{\"0\":\"group_other_user_min_profiles\"}},\"order\":\"id desc\",\"limit\":\"50\",\"skip\":\"0\"}";
        }

        Log.e("member_list", MemberList_Call);
        Api apiService = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = apiService.getApiRequest(MemberList_Call);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObj = new JSONObject(response.body().string());

                    if (jsonObj.has("data")) {
                        JSONArray array = jsonObj.getJSONArray("data");
                        // Rows append into the list the adapter already holds; an empty array
                        // shows the no-data view instead.
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonobj = array.getJSONObject(i);
                                // Each row maps buyer_name to the owner name, buyer_profile_url to
                                // the avatar, and reference_no and next_due_date to the reference
                                // and due date, with is_joined kept as text.
                                MemberListModel memberListModel = new MemberListModel();
                                memberListModel.setId(jsonobj.getString("id"));
                                memberListModel.setOwner_name(jsonobj.getString("buyer_name"));
                                memberListModel.setOwner_organization(jsonobj.getString("owner_organization"));
                                memberListModel.setRef_no(jsonobj.getString("reference_no"));
                                memberListModel.setDue_date(jsonobj.getString("next_due_date"));
                                memberListModel.setUser_type(jsonobj.getString("user_type"));
                                memberListModel.setIs_joined(jsonobj.getString("is_joined"));
                                memberListModel.setOwner_profile_url(jsonobj.getString("buyer_profile_url"));
                                memberListModels.add(memberListModel);
                            }
                            memberListAdapter.notifyDataSetChanged();
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                // Only a timeout gets a message; other failures just close the dialog.
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(Group_Details_View.this, "Time Out Error", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Loads the group's membership price options and shows them in the horizontal list, replacing
     * the list held by the inner adapter.
     */
    private void PaymentRateOptions() {

        String urlCall = HowdyUtils.group_TicketIndex_call(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("group_ticket_index_url",urlCall);

        beanListofTickets_lst_array = new ArrayList<>();

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);

        Api apiService = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = apiService.getApiRequest(urlCall);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    if (dialog != null)
                        dialog.dismiss();

                    JSONObject jsonObj = new JSONObject(response.body().string());
                    Log.e("jsonobj", String.valueOf(jsonObj));
                    JSONObject jsonError = jsonObj.getJSONObject("error");
                    Log.e("error", String.valueOf(jsonError));
                    // Only code "0" with a data object fills the list; any other reply leaves it
                    // empty.
                    if (jsonError.getString("code").equals("0")) {
                        if (jsonObj.has("data")) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            currency_id = data.getString("currency_id");
                            currency_code = data.getString("currency_code");
                            Log.e("currency_id",currency_id);
                            JSONArray array = data.getJSONArray("group_contact_memberships");
                            // getJSONObject(0) throws on an empty memberships array; the catch
                            // then leaves the list empty, and no adapter is set.
                            JSONObject json_in = array.getJSONObject(0);
                            for (int a = 0; a < array.length(); a++) {
                                Log.e("jsonobj11","test");
                                beanListof_Ticket_Object = new BeanListofTickets();
                                JSONObject jsonobj = array.getJSONObject(a);
                                String id = jsonobj.getString("id");
                                String mem_type = jsonobj.getString("name");
                                String ammount = jsonobj.getString("amount");
                                String currency_code = jsonobj.getString("description");
                                Log.e("price",ammount);
                                String terms = jsonobj.getString("term");

                                // The bean setters hold the fields as follows: id, the description
                                // through setUser_id, the term through setEvent_id, the name as
                                // type, the amount as price, and the wallet action code "104".
                                beanListof_Ticket_Object.setId(id);
                                beanListof_Ticket_Object.setUser_id(currency_code);
                                beanListof_Ticket_Object.setEvent_id(terms);
                                beanListof_Ticket_Object.setType(mem_type);
                                beanListof_Ticket_Object.setPrice(ammount);
                                beanListof_Ticket_Object.setWalletAction("104");
                                beanListofTickets_lst_array.add(beanListof_Ticket_Object);

                            }

                            if (beanListofTickets_lst_array.size() > 0) {
                                GpayListAdapter listAdapter = null;
                                listAdapter = new GpayListAdapter();
                                // currency_code here is the field set from data above; the loop's
                                // local of the same name is out of scope.
                                listAdapter.update(beanListofTickets_lst_array,currency_code,Group_Details_View.this);
                                listMembership.setAdapter(listAdapter);
                                listMembership.setHorizontalScrollBarEnabled(true);
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * BaseAdapter over beanListofTickets_lst_array using the like_list row layout. Each row shows
     * a name, an avatar and a masked number, and tapping it opens ProfileActivity with no extras.
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanListofTickets_lst_array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofTickets_lst_array.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = null;
            ListViewHolder holder;
            // Views are inflated once and their children cached in a ListViewHolder tag, so
            // recycled rows skip findViewById.
            if (convertView == null) {
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.like_list, null);
                holder = new ListViewHolder();
                holder.layoutmain1 = (LinearLayout) convertView.findViewById(R.id.layoutmain1);
                holder.authorImageView = (ImageView) convertView.findViewById(R.id.authorImageView);
                holder.like_name = (TextView) convertView.findViewById(R.id.like_name);
                holder.like_org = (TextView) convertView.findViewById(R.id.like_org);
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }
            BeanListofTickets ticketsObj = beanListofTickets_lst_array.get(position);
            try {
                // The literal name "null" shows as "No Name".
                if (ticketsObj.get_firstname().equals("null")) {
                    holder.like_name.setText("No Name");
                } else {
                    holder.like_name.setText(ticketsObj.get_firstname());
                }
                // A null profile URL leaves the avatar untouched; an empty one loads the no-image
                // drawable.
                if (ticketsObj.getlike_profile() != null) {
                    if (!ticketsObj.getlike_profile().equals("")) {
                        com.bumptech.glide.Glide.with(getApplicationContext())
                                .load(ticketsObj.getlike_profile())
                                .into(holder.authorImageView);

                    } else {
                        com.bumptech.glide.Glide.with(getApplicationContext())
                                .load(R.drawable.howdy_noimg)
                                .into(holder.authorImageView);
                    }
                }
                // show only the last five characters, masked
                String no_ticket = ticketsObj.getlike_org();
                // Needs at least five characters: "ABC123456" shows as "********23456". A shorter
                // value makes substring throw StringIndexOutOfBoundsException.
                int len = no_ticket.length();
                String input = no_ticket.substring(len - 5, len);
                String after_push = "********" + input;
                holder.like_org.setText(after_push);

            } catch (java.lang.NullPointerException E) {
                E.printStackTrace();

            }
            // The row click opens ProfileActivity without extras, and any failure to start it is
            // ignored.
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        Intent callIntent = new Intent(Group_Details_View.this, ProfileActivity.class);
                        startActivity(callIntent);

                    } catch (Exception e) {
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds a row's views so getView can reuse them.
         */
        private class ListViewHolder {
            LinearLayout layoutmain1;
            ImageView authorImageView;
            TextView like_name, like_org;
        }

    }


}
