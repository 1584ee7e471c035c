/*
 * Shows one group, team or class and the actions on it. onCreate reads the intent extras, themes
 * the header from the session, wires the buttons and calls viewEvent_details. That response fills
 * the fields, picks owner, paid or guest layouts and, for non-owners, chains to
 * group_invite_contact, which sets the join button from the membership rows. The tabs route to
 * dashboard() for module tiles, to load_feeds and feedClick for a feeds fragment, and to
 * communityClick, which clears the shared static lists and starts paged Volley loaders that all
 * feed one DynamicListAdapter. Most methods assume viewEvent_details has already answered.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.hanks.library.bang.SmallBangView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;
import androidx.recyclerview.widget.GridLayoutManager;
import java.util.Arrays;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.request.RequestOptions;
import howdy.app.com.howdy.common.RatingSingleton;
import org.json.JSONException;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.VolleyError;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;
import com.android.volley.AuthFailureError;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.GroupMyFragment;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import android.app.PendingIntent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Most state here is public static, so every instance of this activity and any other class share
 * one copy, and a value set by one screen is still there for the next.
 *
 * Detail screen for one group, team or class. Its header is themed from the session's background
 * mode and colour. It has three tabs (dashboard, feeds, community) and one multi-purpose join
 * button. It also handles sharing, posting into the community and blocking.
 *
 * Screen showing one group's details. viewEvent_details loads them and switches the buttons and
 * sections between owner, paid and guest views.
 *
 * Dashboard screen for one group. The topic lists, grouptype, blockuserid and the join, leave,
 * notify_bell and members_btn views are static, so they are shared by every instance of this
 * screen. Each community load clears the lists before it starts reloading them.
 *
 * Dashboard for one group. It fetches community counts, a paged question list and a paged job
 * list, and feeds all three into a single DynamicListAdapter.
 *
 * Dashboard screen that loads birthdays and topics page by page through Volley into one shared
 * adapter. Birthdays fill the adapter's first list and topics its second.
 *
 * Dashboard for one group or class, chosen by group_type: 1 is a group, anything else a class.
 * event_id names it in the requests below.
 *
 * Screen that lists a group's dashboard tiles; the adapter below reads this activity's fields at
 * bind and click time, so they must be set before the list is bound.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {
    /**
     * Assigned in onCreate from the current layout. Every path in this class only sets them GONE,
     * and being static, the views of the most recently created instance are the ones any reader
     * sees.
     */
    public static ImageView members_btn, notify_bell;
    /**
     * These static flags start false once per process and stay as last set until something resets
     * them; a new instance does not clear them.
     *
     * Read once in onResume and then cleared, so only the next resume after it is set skips the
     * refetch.
     */
    public static boolean reload = false, reloaddetail = false;
    /**
     * The static lists are created once when the class loads, so their contents carry over between
     * openings of the dashboard unless cleared.
     *
     * Static lists live as long as the process and are shared by every instance, and nothing in
     * this class clears them. Repeated loads and refreshes keep appending to whatever is already
     * there.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<TopicListObject>();
    /**
     * Birthday rows appended by loadbirthday. When the server reports no record, it holds a single
     * "No Message found" row whose title is "error"; the adapter receives that row like any other.
     */
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<TopicListObject>();
    /**
     * Topic rows appended by loadtopics, or its "No Message found" placeholder when there is no
     * record or the error code is non-zero.
     */
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<TopicListObject>();
    /**
     * Job rows appended by loadjob. Each row's description holds the job's address rather than a
     * description text.
     */
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<TopicListObject>();
    /**
     * Question rows appended by loadquestion. Rows whose user_id reads "null" are left out.
     */
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<TopicListObject>();
    /**
     * join is relabelled by viewEvent_details, group_invite_contact and the join and leave
     * callbacks. Each time its label changes, joinValue is set with it, and the click listener
     * reads joinValue, not the label.
     */
    public static Button join, leave;
    /**
     * Set to this instance in onCreate. The job, question and topic loaders hand it to the
     * adapter's update methods.
     */
    public static Activity activity;
    /**
     * txt_address shows the category display name and sub_cate the sub-category, both filled by
     * viewEvent_details and coloured by background mode in onCreate.
     */
    public static TextView sub_cate, txt_address;
    public static String groupid;
    public static String blockuser;
    /**
     * Read from the "blockuserid" extra in onCreate and again on each community or tile visit,
     * then forwarded to the post composer and the offline-member screen.
     */
    public static String blockuserid;
    /**
     * The intent's "grouptype" extra as text. communityClick compares it with "1", "2" and "3" to
     * pick group, team or class loaders; it is separate from group_type, which comes from the
     * details response.
     */
    public static String grouptype;
    /**
     * Rewritten on every tile bind from group_type (3 is class, 2 team, anything else group) and
     * sent as the module type by the tile click targets.
     */
    public static String type;
    /**
     * Last module id handed to any of the four community loaders. The block dialog passes it as
     * blockfeed's second argument.
     */
    public static String moduleid;
    public static String userComingOrNot = "";
    /**
     * Stays null until assigned, unlike the static lists above.
     *
     * The dialog built in the edit-image handler declares a local array with this same name. That
     * local array is what the dialog matches against, not this field.
     */
    public static String[] listItemsdialog;
    /**
     * Static ints default to 0 and keep their last value across instances.
     *
     * Read by the adapter on every bind: 1 shows the create buttons on the "jobs" tile, any other
     * value hides them. is_discussion does the same for "discussion".
     */
    public static int is_class_type, is_wishes, is_jobs, is_ask_question, is_discussion, is_donate;
    /**
     * lyout and lyout1 are shown by dashboard() and hidden by the feeds and community paths.
     * comm_layHeader appears once the count call answers and is hidden when the list scrolls down.
     */
    LinearLayout lyout, lyout1, comm_layHeader;
    /**
     * Application context captured in onCreate. The loaders build URLs, read the domain ids and
     * show toasts with it, so they must not run before onCreate sets it.
     */
    private Context contexT;
    RelativeLayout nil_data;
    /**
     * Grid of dashboard tiles. dashboard() gives it a two-column GridLayoutManager each time it
     * runs.
     */
    private RecyclerView recyclerView;
    private RecyclerView list_member;
    Fragment fragment;
    GroupDashBoardModel dashBoardModel;
    /**
     * Replaced by a fresh list on each dashboard() call, so rebuilding the tiles does not stack
     * them on top of earlier ones.
     */
    private List<GroupDashBoardModel> dashBoardModels = new ArrayList<>();
    GroupDashBoardAdapter dashBoardAdapter;
    HorizontalListView listMembership;
    LinearLayout tabBar;
    TabLayout tabLayout;
    ViewPager vpPager;
    String pos;
    /**
     * Its click handler depends on the tab. dashboard() installs a listener that opens the post
     * composer directly, and communityClick puts editImageClickListener back.
     */
    ImageView edit_image;
    View.OnClickListener editImageClickListener;
    TextView edit_option;
    /**
     * event_id is the intent's id for this group and goes into most URLs. title and description
     * start as the group's own text, but the question, job and topic loaders overwrite both with
     * each row's values. After a community load, they hold the last row's text, which the
     * member-list and offline-member screens then receive.
     */
    String id, success, title, additional_information, description,
            type_users, show_id, event_id, batch_ids, moduletype, image, imageUrl, event_type_name
            , is_payment_type, is_periodic_membership_fee, currency_type, room_Id, videoUrl;
    /**
     * rating holds average_rating as text and goes to the rating dialog with ratingLength.
     * adminCanPostInChat and the category ids are only mirrored into preferences.
     */
    String user, userid, min_age, max_age, is_paid, is_attendance, rating, terms_condition, group_id,
            adminCanPostInChat, eventTitleForInviteContacts;
    /**
     * gender_id 1 shows Male, 2 Female, anything else Both. invited_id is the membership row id
     * from group_invite_contact or Group_Detail, and leave_groups puts it in the DELETE URL, so it
     * stays 0 until one of them answers. group_type is 0 until the details load, then 1 group, 2
     * team, 3 class.
     */
    int gender_id, privacy_id, is_joined, is_active
            , group_contact_invites, guestInvite, invited_id, admim,
            group_type;
    int ratingLength;
    private double latitude = 0.0, longitude = 0.0;
    ImageView img_back_arrow, ivVideo, share_btn, img_icon_6, img_info_icon,
            img_inside_title, img_inside_title_subdomain, leaveImage, offlineImage, viewRateImageView, qrimage, btn_rly_contact_plus_live;
    /**
     * maxCount is shared by all four community loaders. Each response overwrites it with its own
     * _metadata total just before comparing skip against it, so afterwards the field holds only
     * the latest total. isAdmin becomes 1 when the owner id matches the logged-in user.
     */
    int attendance, is_approved, maxCount, isGroup, isAdmin = 0
            , is_review, is_paid_group;
    LinearLayout addin, terms;
    TextView addinfo, commtTextView, CountTextView;
    ImageView atten_list, qrImgView, commentsCountImageView, chat_btn, likesImageView, event_img;
    SmallBangView like_img;
    ImageView share_dashboard;
    /**
     * Hidden by the job, birthday and topic loaders as soon as a page returns at least one row.
     */
    RelativeLayout rly_back_arrow, rly_default_create_txt;
    TextView textView_default_msg, likeCounterTextView;
    String encode_url, encode_end_url,
            currency_id, category, category_idd, sub_category, sub_category_idd,
            user_name;
    String currency_code = "";
    /**
     * rlout_offlineImage is shown only to the owner of a paid group. prebookLayout and
     * rlInviteContacts are bound nowhere in this class.
     */
    RelativeLayout scanLayout, rlout_offlineImage, leaveLayout, rlyout_ticket_txt, prebookLayout, rlInviteContacts;
    /**
     * Shown only to non-owners when is_donate is 1. The owner always sees it hidden.
     */
    LinearLayout donatelay;
    /**
     * finalfulllistcommunity wraps the community list and is shown by communityClick and by the
     * jobs, discussion and birthday tiles.
     */
    View finalfulllistcommunity, termsline, addinn, rlyout_top, rlyout_topLogo;
    EasyGifView live;
    RelativeLayout live_video_layout;
    /**
     * Shared ProgressDialog created in onCreate. host_meet shows it, and createmeet or a failed
     * host call dismisses it; every other request here makes its own local dialog.
     */
    ProgressDialog dialog;
    /**
     * Reused by hostMeet and joinmeetPopup, each of which swaps its content view before showing
     * it. createmeet and start_meet dismiss it when an answer arrives.
     */
    Dialog dialog_meet;
    int myValue;
    /**
     * flag is written by all four loaders and by each topic and job row they parse, so it holds
     * whatever was written last. flagitems is the choice made in the create dialog, and comingfrom
     * the last module type passed to communitycountcall.
     */
    public String flag, flagselection, flagitems, comingfrom, adapter;
    /**
     * attendanceAdmin appears for an owner when attendance is on. attendancemember appears for an
     * approved member when attendance is on.
     */
    LinearLayout attendancemember, attendanceAdmin;
    /**
     * transaction_id stays hidden until group_invite_contact finds an approved paid membership and
     * writes its reference number.
     */
    TextView transaction_id, qrText, empty_view, terms_conditions, additional_info;
    TextView group_title, atten_text;
    ViewPager viewPagerBatch, viewPagerBatch1;
    ConstraintLayout batchLayout;
    /**
     * Sizes of the topic, job and question lists, each taken after a page has been appended.
     */
    public int listsizetopic, listsizejob, listsizequestion;
    /**
     * One adapter for the whole community list. Each loader hands it its own slot (header, first
     * to fourth list) and rebinds it to mRecyclerView, so a late response only replaces its own
     * slot.
     */
    private DynamicListAdapter mDynamicListAdapter;
    ImageView live_video;
    ProgressBar progressBarGD;
    TextView vRateTextView;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    TextView txt_adds, txt_create_event;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout shimmerlinearlayout;
    private MemberListAdapter memberListAdapter;
    private List<MemberListModel> memberListModels;
    ImageView meet_dashboard, invite_mem, memberlist;
    RelativeLayout root;
    RelativeLayout memberAttendance;
    RelativeLayout feedsLayout;
    /**
     * Hidden until a community path shows it. Every loader and the count call stop its spinner on
     * any response or error.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    ScrollView mScrollView;
    Toolbar toolbar;
    CardView cardbday, carddiscuss, cardjob, cardquestion;
    Button invite;

    /**
     * Filled by batchApicall, one entry per batch at the same index. Titles and descriptions sit
     * in these arrays; the day labels and matching cleaned time texts sit in the ArrayList arrays.
     */
    String[] descArr, titleArr;
    ArrayList[] stringsDayArr, stringsCalArr;
    Fragment fragmentdiscuss;
    TextView txt_gender, txt_age, txt_guests, description_txt;
    Button startchat_btn, donate;
    /**
     * user_id_group is the owner's id from the details response, and comparing it with
     * user_login_id decides owner layouts. It is null until that response arrives, yet
     * dashboard(), the create dialog and tile binds call equalsIgnoreCase on it. user_id is
     * overwritten with each community row's author.
     */
    String user_id, user_id_login, user_id_group;

    /**
     * matrixRoomId comes from the details response and is only mirrored into preferences.
     * user_login_id is the session's user id, read in onCreate.
     */
    String matrixRoomId, matrix_room_id, user_login_id;
    ArrayList<String> array_room_id;
    RelativeLayout fabLayoutUp;
    TextView tems;
    RequestManager requestManager;
    /**
     * loadmoreProgress is hidden by every loader's error listener.
     */
    LinearLayout loadmoreProgress, member_list;
    /**
     * Batch data array from batchApicall. The member, coach and staff tiles pass it as text;
     * before that call answers, String.valueOf turns the null into "null".
     */
    JSONArray jsonArray1;
    /**
     * Whole details response from the last viewEvent_details. The details tile passes it as text
     * to the Group_Detail screen.
     */
    JSONObject jsonObject;
    BeanListofTickets beanListof_Ticket_Object;
    int pageNumberForEventInviteList;
    // Icons for the dashboard's module tiles
    int[] logos = {R.drawable.tube_icon, R.drawable.jobs_icon, R.drawable.attendance, R.drawable.ic_booking,
            R.drawable.ic_qr_code, R.drawable.discussions, R.drawable.birthdays, R.drawable.inside_checkin,
            R.drawable.inside_checkin, R.drawable.batch, R.drawable.ic_payment_method};
    int count = 0;
    /**
     * The single permission the invite button asks for. onRequestPermissionsResult checks only the
     * first grant result, which matches this one-entry array.
     */
    String[] perms = {"android.permission.READ_CONTACTS"};
    /**
     * Request code that ties the invite button's permission request to its result callback.
     */
    int permsRequestCode = 200;
    /**
     * The starting value is empty, and it is not "buy", "leave", "edit" or "paid". So a tap on
     * join before this is reassigned takes the public-join path.
     *
     * Holds "join" or "leave" to match the join button's current label.
     */
    String joinValue = "";
    /**
     * Set to 1 by the feeds paths, and to 2 by communityClick and when the details report
     * discussion enabled.
     */
    int add = 0;
    /**
     * The boxed Boolean starts false, so unboxing it in a condition does not throw; assigning null
     * to it would.
     *
     * Boxed on purpose. It is compared with equals(true) in the dialog's OK handler.
     */
    Boolean clickable = false;
    /**
     * Each details response appends its category and sub-category ids. Since onResume refetches
     * the details, the same ids pile up across resumes.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    int index_segment = 0;
    String restrictPaginationEventInvitePagination = null;
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    Parcelable state = null;
    /**
     * Checked by the job, birthday and topic loaders to choose a notify path, and reset to false
     * after each page.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set when a page has fewer than 14 rows or skip has reached the total. Swipe refresh and the
     * reload branch of onResume reset it.
     */
    private boolean isLoadMoreCompleted = false;
    /**
     * Each loader assigns the matching static list to these fields. After the first response they
     * name the same list objects, not copies, so clearing a static list empties these too.
     */
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();
    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();
    /**
     * Replaced by an empty list on swipe refresh and on the reload branch of onResume.
     * loadbirthday reads its size.
     */
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    /**
     * pass holds the meeting password from password_reset and prefills hostMeet. meetingId is read
     * from default preferences in meetPopup. module follows group_type through
     * setModuleFromGroupType. back and load come from the intent.
     */
    String coach = "coaches", member = "members", staff = "staff", back = "", pass = "", meetingId = "", load = "", module = "";


    /**
     * Order matters here. Views are bound and themed first, then viewEvent_details starts, then
     * tabs and listeners are attached. The tab listener is added after the tabs, so the automatic
     * selection of the first tab fires no callback, and the dashboard tiles wait for the details
     * response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.group_detail_vie);
        // Stored statically so the adapter updates made by the loaders receive this instance.
        activity = this;
        // Both dialogs are created once per instance. dialog_meet backs the host and join popups,
        // and dialog is the progress indicator of the host flow.
        dialog_meet = new Dialog(Group_Dashboard.this);
        dialog = new ProgressDialog(Group_Dashboard.this);

        // The theme colour is stored as a decimal int string. A value Integer.parseInt rejects
        // leaves the status bar colour unchanged.
        try {
            Group_Dashboard.this.getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // getStringExtra returns null for an absent extra, so event_id, grouptype and blockuserid
        // can be null after this block. The catch is there for unexpected exceptions, not for
        // absent extras.
        try {
            event_id = getIntent().getStringExtra("event_id");
            back = getIntent().getStringExtra("back");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            // Overwrites the static AddTopicActivity.submitvalue with this intent's value, or with
            // null when absent. Later screens opened from here pass it on.
            AddTopicActivity.submitvalue = getIntent().getStringExtra("submitvalue");
            load = getIntent().getStringExtra("load");
            // Publishes the id and type through CommonUtils statics. communityClick and the tile
            // clicks publish them again after re-reading the intent.
            CommonUtils.communityeventid = event_id;
            CommonUtils.communitygrouptype = grouptype;

        } catch (Exception e) {
            e.printStackTrace();
        }

        contexT = getApplicationContext();
        attendanceAdmin = (LinearLayout) findViewById(R.id.attendanceadmin);

        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);

        scanLayout = (RelativeLayout) findViewById(R.id.scanLayout);
        memberAttendance = (RelativeLayout) findViewById(R.id.memberattendance);

        rlyout_topLogo = findViewById(R.id.rlyout_topLogo);
        finalfulllistcommunity = findViewById(R.id.communitylist);
        empty_view = (TextView) findViewById(R.id.no_data);
        list_member = (RecyclerView) findViewById(R.id.list_member);
        member_list = (LinearLayout) findViewById(R.id.member_list);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        group_title = (TextView) findViewById(R.id.group_title);

        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        event_img = (ImageView) findViewById(R.id.event_img);

        notify_bell = (ImageView) findViewById(R.id.notify_bell);

        ivVideo = (ImageView) findViewById(R.id.iv_home_event_list_video);
        atten_list = (ImageView) findViewById(R.id.attendanceList);


        memberlist = (ImageView) findViewById(R.id.memberlist);
        txt_adds = (TextView) findViewById(R.id.txt_adds);

        atten_text = (TextView) findViewById(R.id.attendanceText);

        txt_address = (TextView) findViewById(R.id.txt_address);
        sub_cate = (TextView) findViewById(R.id.sub_cate);

        txt_age = (TextView) findViewById(R.id.txt_age_values);
        txt_gender = (TextView) findViewById(R.id.txt_gender_value);
        edit_image = (ImageView) findViewById(R.id.event_add_image);
        live_video_layout = (RelativeLayout) findViewById(R.id.live_video_layout);
        root = (RelativeLayout) findViewById(R.id.root);
        // The details area starts visible. dashboard() hides it, and the feeds and community paths
        // show it again.
        root.setVisibility(View.VISIBLE);
        addin = (LinearLayout) findViewById(R.id.addin);

        attendancemember = (LinearLayout) findViewById(R.id.attendancemember);
        terms = (LinearLayout) findViewById(R.id.terms);
        tems = (TextView) findViewById(R.id.tems);
        addinfo = (TextView) findViewById(R.id.addinfo);
        addinn = findViewById(R.id.addinn);
        termsline = findViewById(R.id.termsline);
        transaction_id = (TextView) findViewById(R.id.transaction_id);
        // Hidden until a membership answer shows them: the reference number for approved paid
        // members, the attendance row for approved members with attendance on.
        transaction_id.setVisibility(View.GONE);
        attendancemember.setVisibility(View.GONE);

        donatelay = (LinearLayout) findViewById(R.id.donatelay);
        donate = (Button) findViewById(R.id.donate);
        //group_type 1-group,2-team,3-class


        share_btn = (ImageView) findViewById(R.id.share_btn);
        invite = (Button) findViewById(R.id.invite_btn);
        mScrollView = (ScrollView) findViewById(R.id.scrollview_buyscreen);

        startchat_btn = (Button) findViewById(R.id.startchat_btn);
        img_info_icon = (ImageView) findViewById(R.id.img_info_icon);
        prebookLayout = (RelativeLayout) findViewById(R.id.prebookLayout);
        description_txt = (TextView) findViewById(R.id.description_txt);
        additional_info = (TextView) findViewById(R.id.additional_info);
        terms_conditions = (TextView) findViewById(R.id.terms_conditions);
        img_icon_6 = (ImageView) findViewById(R.id.img_icon_6);

        progressBarGD=(ProgressBar) findViewById(R.id.progressBarGD);
        join = (Button) findViewById(R.id.join_btn);
        members_btn = (ImageView) findViewById(R.id.members_btn);

        // Compared with user_id_group to decide owner views, and with each membership row's
        // user_id to skip the user's own rows.
        user_login_id = LoginSessionManagement.getUserId(getApplicationContext());
        lyout1 = (LinearLayout) findViewById(R.id.lyout1);
        rlyout_top = findViewById(R.id.rlyout_top);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        btn_rly_contact_plus_live = (ImageView) findViewById(R.id.btn_rly_contact_plus_live);


        live = (EasyGifView) findViewById(R.id.live);
        // The live gif starts hidden while the plus button shows. The dashboard and feeds paths
        // reveal the gif, and community and paid groups hide it again.
        live.setVisibility(View.GONE);
        btn_rly_contact_plus_live.setVisibility(View.VISIBLE);
        offlineImage = (ImageView) findViewById(R.id.offlineImage);
        rlout_offlineImage = (RelativeLayout) findViewById(R.id.rlout_offlineImage);
        // Shows the file at CommonUtils.holderimageurl at once. If decoding fails, BitmapFactory
        // returns null and the view shows nothing. Glide later uses whatever this drawable is as
        // both placeholder and error image.
        Bitmap myBitmap = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
        event_img.setImageBitmap(myBitmap);
        tabLayout =  findViewById(R.id.pager_header);
        tabBar = (LinearLayout) findViewById(R.id.tabBar);
        feedsLayout = (RelativeLayout) findViewById(R.id.feedsLayout);
        batchLayout = (ConstraintLayout) findViewById(R.id.batchLayout);
        viewPagerBatch = (ViewPager) findViewById(R.id.viewPagerBatch);
        listMembership = (HorizontalListView) findViewById(R.id.listMembership);
        viewPagerBatch1 = (ViewPager) findViewById(R.id.viewPagerBatch1);
        recyclerView = (RecyclerView) findViewById(R.id.dashBoard);
        lyout = (LinearLayout) findViewById(R.id.lyout);
        loadmoreProgress = (LinearLayout) findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) findViewById(R.id.txt_create_event);

        textView_default_msg = (TextView) findViewById(R.id.textView_default_msg);
        shimmerlinearlayout = (LinearLayout) findViewById(R.id.shimmerlay);
        fabLayoutUp = (RelativeLayout) findViewById(R.id.fabLayoutUpV);
        qrimage = (ImageView) findViewById(R.id.qrimage);
        qrimage.setVisibility(View.GONE);


        mRecyclerView = (RecyclerView) findViewById(R.id.my_list);
        comm_layHeader = (LinearLayout) findViewById(R.id.comm_layl);
        cardquestion = (CardView) findViewById(R.id.card_viewworkk);
        cardjob = (CardView) findViewById(R.id.card_viewworkkk);
        cardbday = (CardView) findViewById(R.id.card_viewworkkkk);
        carddiscuss = (CardView) findViewById(R.id.card_view);

        // This runs before viewEvent_details(), so group_type is still the int default 0 and
        // module is "class" until the details load sets both from the group.
        setModuleFromGroupType();

          vRateTextView = (TextView) findViewById(R.id.vRateTextView);
          CountTextView=(TextView) findViewById(R.id.CountTextView);
          viewRateImageView = (ImageView) findViewById(R.id.viewRateImageView);
          commentsCountImageView = (ImageView) findViewById(R.id.commentsCountImageView);
          commtTextView = (TextView) findViewById(R.id.commtTextView);
          likesImageView = (ImageView) findViewById(R.id.likesImageView);
          like_img = (SmallBangView) findViewById(R.id.like_img);
          likeCounterTextView = (TextView) findViewById(R.id.likeCounterTextView);

        // Forwards to commentsCountImageView, whose listener is installed only once
        // viewEvent_details has parsed a response. Before that, callOnClick finds no listener and
        // nothing happens.
        commtTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                commentsCountImageView.callOnClick();
            }
        });
        // Forwards to the rating icon. Its dialog listener also exists only after the details
        // response has been parsed.
        vRateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewRateImageView.callOnClick();
            }
        });

        // The adapter starts empty. It is attached to mRecyclerView only when the first loader or
        // the count call answers.
        mDynamicListAdapter = new DynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(contexT);
        mRecyclerView.setLayoutManager(mLayoutManager);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        qrImgView = (ImageView) findViewById(R.id.qrImgView);
        qrText = (TextView) findViewById(R.id.qrText);
        share_dashboard = (ImageView) findViewById(R.id.share);
        meet_dashboard = (ImageView) findViewById(R.id.meet);
        chat_btn = (ImageView) findViewById(R.id.chat);
        invite_mem = (ImageView) findViewById(R.id.invite);





        // Uses the same decimal theme colour string as the status bar, but this parse has no catch
        // around it.
        tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(this)));
        // Converts 40 dp to pixels, e.g. 40 × 3.0 = 120 px on a density-3 screen.
        tabLayout.setSelectedTabIndicatorHeight((int)(40 * getResources().getDisplayMetrics().density));

        // Background mode "0" gets a white header with the dark back arrow and the plus icon. "1"
        // fills the header with the theme colour and uses the light arrow with the outlined white
        // add icon. "2" fills it with the theme colour and uses the light arrow with the plus
        // icon. Any other value keeps the layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            rlyout_top.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus_circle_icon));

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_circle_outline_white));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus_circle_icon));
        }
        donate.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // The subdomain logo is shown here unconditionally, then the partner_id check below may
        // switch to the plain header logo.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        // Text colour per mode: "1" is white on the themed header, and "0" and "2" are black. The
        // tints just after apply the theme colour to these views in every mode.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
            join.setTextColor(getResources().getColor(R.color.black));
            sub_cate.setTextColor(getResources().getColor(R.color.black));
            txt_address.setTextColor(getResources().getColor(R.color.black));
            startchat_btn.setTextColor(getResources().getColor(R.color.black));
            invite.setTextColor(getResources().getColor(R.color.black));
            donate.setTextColor(getResources().getColor(R.color.black));
        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
            join.setTextColor(getResources().getColor(R.color.white));
            sub_cate.setTextColor(getResources().getColor(R.color.white));
            txt_address.setTextColor(getResources().getColor(R.color.white));
            startchat_btn.setTextColor(getResources().getColor(R.color.white));
            invite.setTextColor(getResources().getColor(R.color.white));
            donate.setTextColor(getResources().getColor(R.color.white));
        }else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            join.setTextColor(getResources().getColor(R.color.black));
            sub_cate.setTextColor(getResources().getColor(R.color.black));
            txt_address.setTextColor(getResources().getColor(R.color.black));
            startchat_btn.setTextColor(getResources().getColor(R.color.black));
            invite.setTextColor(getResources().getColor(R.color.black));
            donate.setTextColor(getResources().getColor(R.color.black));
        }

        join.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
        sub_cate.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
        txt_address.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
        startchat_btn.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
        invite.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
        // Overrides the donate colour picked above, so donate text ends white in every mode.
        donate.setTextColor(Color.parseColor("#FFFFFF"));

        live.setGifFromResource(R.drawable.live_icon);
        Log.e("logo_url", "");

        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            live.setGifFromResource(R.drawable.live_ic_black);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            live.setGifFromResource(R.drawable.live_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            live.setGifFromResource(R.drawable.live_icon);
        }

        // With partner_id 0, the plain header logo is shown and the light back arrow replaces
        // whatever the mode chose. In mode "0" that swaps the dark arrow for the light one. The
        // subdomain logo shown earlier is not hidden in this branch.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                    .into(img_inside_title_subdomain);
            img_inside_title.setVisibility(View.GONE);

        } else {
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        // Last word on the live gif and tab colours. Modes "0" and "1" get black tab text with
        // white for the selected tab, and mode "2" uses black for both. The gif is dark in mode
        // "0" and light otherwise.
        if (LoginSessionManagement.getBackground(getBaseContext()).equals("0")) {
            live.setGifFromResource(R.drawable.live_ic_black);
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getBaseContext()).equals("1")) {
            live.setGifFromResource(R.drawable.live_icon);
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getBaseContext()).equals("2")) {
            live.setGifFromResource(R.drawable.live_icon);
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }


        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the first details request. onResume runs after onCreate and starts another unless
        // the static reload flag is set.
        viewEvent_details();

        // Setting Tabs
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.nav_dashboard)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.feeds)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.community)));

        // Kept hidden until a community path needs pull-to-refresh.
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        // A pull resets paging and reruns communityClick. That method clears the static lists
        // before asking for page 0 again, so the refreshed rows replace the old ones rather than
        // following them.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            communityClick();
        });

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark, android.R.color.black,
                android.R.color.holo_blue_dark);

        // Hide the refresh indicator once the view is laid out
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        // Tabs are matched by their visible text against the same string resources used to create
        // them, so the tab order could change without touching this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabBarnames = tab.getText().toString();

                if (tabBarnames.equals(getString(R.string.nav_dashboard))) {
                    dashboard();
                } else if (tabBarnames.equals(getString(R.string.feeds))) {
                    // feedClick runs after load_feeds and undoes part of it. qrimage ends hidden
                    // and the join button is hidden while on this tab.
                    load_feeds();
                    feedClick();
                } else if (tabBarnames.equals(getString(R.string.community))) {
                    communityClick();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Opens the scanner screen. This icon is shown only while load_feeds runs, and feedClick
        // hides it again.
        qrimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Group_Dashboard.this, Scanqr.class);
                startActivity(intent);

            }
        });


        // Dispatches on joinValue, not on the label. "" and "join" fall through to
        // public_groups_join, and so does "reject". "paid" does nothing. "edit" opens the editor
        // only when is_group is 1 and the user owns the group; a non-owner in that case has
        // edit_image hidden instead.
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A paid group's buy path opens the ticket payment screen with group_buy "payment"
                // and the cleaned batch ids.
                if (joinValue.equalsIgnoreCase("buy")) {
                    Intent intent = new Intent(Group_Dashboard.this, GroupTicketPayActivity.class);
                    intent.putExtra("group_id", event_id);
                    intent.putExtra("title", title);
                    intent.putExtra("batch_ids", batch_ids);
                    intent.putExtra("group_buy","payment");
                    startActivity(intent);
                } else if (joinValue.equalsIgnoreCase("leave")) {
                    leave_groups();
                } else if (joinValue.equalsIgnoreCase("edit")) {
                    if(isGroup == 1 ) {
                        Log.e("enter submit", "0");
                        Intent intent = new Intent(Group_Dashboard.this, EditGroupEventActivity.class);
                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                            intent.putExtra("paid_group", "paid_group_edit");
                            intent.putExtra("is_attendance", String.valueOf(attendance));
                            startActivity(intent);

                        } else {
                            edit_image.setVisibility(View.GONE);
                        }
                    }
                } else if (!joinValue.equalsIgnoreCase("paid")) {
                    public_groups_join();
                }
            }
        });
        // Fetches the meeting password into pass early, so the meet popups can prefill and share
        // it.
        password_reset();
        // Only the relaunch after a successful join sets "joined". Group_Detail then fetches the
        // new membership id into invited_id.
        if (getIntent().getBooleanExtra("joined", false)) {
            Group_Detail();
        }
        meet_dashboard.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {

                                                  meetPopup();

                                              } });

        // Share text and deep-link path both follow group_type: 1 group, 2 team, anything else
        // class. A tap before the details arrive (group_type 0) therefore shares the class link.
        share_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareMessage = group_type == 1 ? "Hi, I think you will be interested in this Group"
                        : group_type == 2 ? "Hi, I think you will be interested in this Team"
                        : "Hi, I think you will be interested in this Class";
                String shareLink;
                if (group_type == 1) {
                    shareLink = HowdyUtils.deep_baseurl + "group/" + event_id;
                } else if (group_type == 2) {
                    shareLink = HowdyUtils.deep_baseurl + "team/" + event_id;
                } else {
                    shareLink = HowdyUtils.deep_baseurl + "class/" + event_id;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareLink);
                progressBarGD.setVisibility(View.VISIBLE);
                // The progress bar made visible just above goes to CommonUtils.getDeepLink
                // together with the link and the message.
                CommonUtils.getDeepLink(shareLink, progressBarGD, Group_Dashboard.this, "", shareMessage);
            }
        });

        // Same link building as share_dashboard, except the progress bar is shown before the
        // message is chosen.
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBarGD.setVisibility(View.VISIBLE);
                String shareMessage = group_type == 1 ? "Hi, I think you will be interested in this Group"
                        : group_type == 2 ? "Hi, I think you will be interested in this Team"
                        : "Hi, I think you will be interested in this Class";
                String shareLink;
                if (group_type == 1) {
                    shareLink = HowdyUtils.deep_baseurl + "group/" + event_id;
                } else if (group_type == 2) {
                    shareLink = HowdyUtils.deep_baseurl + "team/" + event_id;
                } else {
                    shareLink = HowdyUtils.deep_baseurl + "class/" + event_id;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareLink);
                CommonUtils.getDeepLink(shareLink, progressBarGD, Group_Dashboard.this, "", shareMessage);
            }
        });


        // The chat button opens FeedsActivity. The toolbar chat icon below simply performs this
        // click.
        startchat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Group_Dashboard.this, FeedsActivity.class);
                startActivity(intent);
            }
        });

        chat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startchat_btn.performClick();

            }
        });

        // Only asks for the contacts permission. onRequestPermissionsResult opens the contact
        // picker when it is granted.
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(Group_Dashboard.this, perms, permsRequestCode);
            }
        });

        // Starts a live post. group_id is CommonUtils.group_contacts_id, the numeric id from the
        // details response, not event_id.
        live_video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("entering groups", event_id);
                Intent intent = new Intent(getApplicationContext(), FeedAdd.class);
                intent.putExtra("Livetype", "live");
                intent.putExtra("accesstoken", LoginSessionManagement.getAccessToken(Group_Dashboard.this));
                intent.putExtra("private", 1);
                intent.putExtra("group_id", CommonUtils.group_contacts_id);
                startActivity(intent);
            }
        });

        // Two behaviours depending on what is on screen. With the feeds layout visible it opens
        // the post composer. Otherwise it opens the three-choice create dialog for the community.
        editImageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                if (feedsLayout.getVisibility() == View.VISIBLE) {
                    Toast.makeText(Group_Dashboard.this, "" + event_id + CommonUtils.group_contact_id, Toast.LENGTH_LONG).show();
                    Log.e("id----", String.valueOf(event_id));
                    Log.e("id2---", String.valueOf(CommonUtils.group_contact_id));

                    Intent intent = new Intent(getApplicationContext(), Options_record_tranform_post.class);
                    intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    intent.putExtra("user_idprofile", "0");
                    intent.putExtra("private", 1);
                    intent.putExtra("group_id", CommonUtils.group_contacts_id);
                    intent.putExtra("blockuserid",Group_Dashboard.blockuserid);
                    intent.putExtra("grouptype",Group_Dashboard.grouptype);
                    intent.putExtra("submitvalue", AddTopicActivity.submitvalue);
                    startActivity(intent);


                } else {
                    final String[] listItemsdialog = new String[]{"New Discussion","New Job Post", "Ask Organizer A Question"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(Group_Dashboard.this);
                    builder.setTitle(R.string.createcommunity);
                    // The dialog preselects item 0, New Discussion, so pressing OK without another
                    // tap proceeds only when is_discussion is 1, because clickable is seeded from
                    // it here.
                    flagitems = "";
                    clickable = false;
                    if (is_discussion == 1) {
                        flagitems = "topic";
                        clickable = true;
                    } else if(is_discussion ==0){
                        clickable = false; }
                    // For jobs and questions, a feature flag of 1 limits posting to the owner and
                    // others get the contact-admin toast; any other value lets everyone post.
                    // Discussion works the other way: only is_discussion 1 allows it. Each refusal
                    // also dismisses the dialog.
                    builder.setSingleChoiceItems(listItemsdialog, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Log.e("listitems", listItemsdialog[i]);
                            if ("New Discussion".equalsIgnoreCase(listItemsdialog[i])) {

                                if (is_discussion == 1) {
                                    flagitems = "topic";
                                    clickable = true;
                                } else if(is_discussion ==0){
                                    Toast.makeText(Group_Dashboard.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                    dialogInterface.dismiss();
                                    clickable=false;
                                }

                            } else if ("New Job Post".equalsIgnoreCase(listItemsdialog[i])) {
                                if (is_jobs == 1) {
                                    if (!user_id_group.equalsIgnoreCase(user_login_id)) {
                                        Toast.makeText(Group_Dashboard.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                        dialogInterface.dismiss();
                                        clickable=false;
                                    }else{
                                        flagitems = "job";
                                        clickable=true; }
                                } else {
                                    flagitems = "job";
                                    clickable=true;
                                }

                            } else if ("Ask Organizer A Question".equalsIgnoreCase(listItemsdialog[i])) {
                                if (is_ask_question == 1) {
                                    if (!user_id_group.equalsIgnoreCase(user_login_id)) {
                                        Toast.makeText(Group_Dashboard.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                        dialogInterface.dismiss();
                                        clickable=false;
                                    }else{
                                        flagitems = "question";
                                        clickable=true;}
                                } else {
                                    flagitems = "question";
                                    clickable=true;
                                }

                            } else {
                                if (is_discussion == 1) {
                                    flagitems = "topic";
                                } else if(is_discussion ==0){
                                    Toast.makeText(Group_Dashboard.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                    dialogInterface.dismiss();
                                    flagitems="null";
                                } else {
                                    flagitems = "topic"; }
                            }

                        }
                    });
                    // The progress dialog is shown before the check. On success it is dismissed
                    // 3000 ms later by a Handler on the main thread. On refusal it closes at once
                    // with the contact-admin toast.
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            final ProgressDialog dialogg = ProgressDialog.show(Group_Dashboard.this, "", getResources().getString(R.string.loading), true);

                            if(clickable.equals(true)) {
                            Intent intent = new Intent(getApplicationContext(), AddTopicActivity.class);
                            intent.putExtra("addtopic", "addtopic");
                            // module_name here maps 1 to group, 3 to class and anything else to
                            // team. setModuleFromGroupType maps unknown types to class, so
                            // group_type 0 sends "team" here but "class" there.
                            if (group_type == 1) {
                                intent.putExtra("module_name", "group");
                            }
                                else if (group_type == 3){intent.putExtra("module_name","class"); }
                            else {
                                intent.putExtra("module_name", "team");
                            }
                            intent.putExtra("private", 1);
                            // The post flag is "topic" when flagitems is empty or "topic", and
                            // otherwise whatever the choice handler stored.
                            if (flagitems.equalsIgnoreCase("topic") || flagitems.isEmpty() || (flagitems.length() == 0)) {
                                intent.putExtra("flag", "topic");
                            } else {
                                intent.putExtra("flag", flagitems);
                            }
                            intent.putExtra("module_id", event_id);
                            startActivity(intent);
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialogg.dismiss();
                                }
                            }, 3000);

                            dialogInterface.dismiss();
                        }else{
                                Toast.makeText(Group_Dashboard.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                dialogInterface.dismiss();
                            dialogg.dismiss();
                            }
                        }
                    });
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();

                }

            }
        };
        // Installed as the default. dashboard() later replaces it and communityClick reinstates
        // it.
        edit_image.setOnClickListener(editImageClickListener);

        // Opens the wallet in donate mode with the event kind chosen from group_type: 1 group, 2
        // team, anything else class.
        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Block goes through a confirmation dialog first. The confirm button calls blockfeed with
        // grouptype, moduleid and blockuser in that order, so its first parameter, named event_id,
        // receives grouptype.
        img_icon_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(Group_Dashboard.this).create();
                alertDialog.setTitle(R.string.groupalert);
                alertDialog.setMessage(getString(R.string.alertblock));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.block),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    blockfeed(grouptype, moduleid, blockuser);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });

                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                alertDialog.show();

            }
        });



    }

    /**
     * Switches to the tile view and rebuilds the tiles from the session's module order. It needs
     * viewEvent_details to have answered, because user_id_group and batch_ids are dereferenced for
     * the scanqr, members, offlineticket and batchs tiles. It is called from the owner branch of
     * the details response and from the membership response.
     */
    public void dashboard(){
        qrimage.setVisibility(View.GONE);
        tabBar.setVisibility(View.VISIBLE);
        root.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        lyout.setVisibility(View.VISIBLE);
        dashBoardModels =new ArrayList<>();
        dashBoardAdapter = new GroupDashBoardAdapter(dashBoardModels,Group_Dashboard.this);
        edit_image.setVisibility(View.VISIBLE);
        // Replaces editImageClickListener while the dashboard is shown. This version always opens
        // the composer with a "group" extra, whatever tab layout is visible.
        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),Options_record_tranform_post.class);
                intent.putExtra("statusupdatefirsttime","statusupdatefirsttime");
                intent.putExtra("user_idprofile","0");
                intent.putExtra("private",1);
                intent.putExtra("group","group");
                intent.putExtra("group_id",CommonUtils.group_contacts_id);
                intent.putExtra("blockuserid",blockuserid);
                intent.putExtra("grouptype",grouptype);
                intent.putExtra("submitvalue",AddTopicActivity.submitvalue);
                startActivity(intent);
            }
        });
        live.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);

        lyout1.setVisibility(View.VISIBLE);
        Log.e("groupOrder",LoginSessionManagement.groupOrderModules(getApplicationContext()));
        // The module order is a comma-separated session string. For example,
        // "details,jobs,members" gives three candidates in that order. Names are compared exactly,
        // so "details, jobs" yields " jobs" with a leading space, which matches no branch and is
        // dropped.
        String[] modules = LoginSessionManagement.groupOrderModules(getApplicationContext()).split(",");
        List<String> myGroups = Arrays.asList(modules);
        Log.e("***", String.valueOf(myGroups));
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        // One tile per module, in the stored order; modules with an empty title are skipped
        for (int i = 0; i < myGroups.size(); i++) {
            String key_values="", Groups="";
            int image = 0;

            // Only group_type 1 and 3 get a title. A team (2) keeps an empty title, and its
            // details tile is dropped.
            if (myGroups.get(i).equals("details")) {
                key_values = "details";
                if (group_type == 1) {

                    Groups = getString(R.string.GROUPS)+ " "+getString(R.string.details);
                    image = logos[0];

                } else if (group_type == 3) {

                    Groups = getString(R.string.CLASSES)+ " "+getString(R.string.details);
                    image = logos[0];
                }

            }
            else if (myGroups.get(i).equals("jobs")) {

                Groups = getString(R.string.jobs);
                image = logos[1];
                key_values = "jobs";

            } else if (myGroups.get(i).equals("attendance")) {

                key_values = "attendance";
                image = logos[2];

                // Shown when attendance is on or the user is a joined and approved member. With
                // attendance 0, is_joined 1 and is_approved 1 the tile still appears.
                if (attendance == 1 || (is_joined == 1 && is_approved==1)) {

                    Groups = getString(R.string.attendance);

                } else {
                    Groups = "";
                }
            } else if (myGroups.get(i).equals("scanqr")) {

                key_values = "scanqr";
                image = logos[4];

                // Only the owner, once isAdmin is 1 and attendance is on, gets the QR tile, titled
                // generate_qr.
                if (user_id_group.equalsIgnoreCase(user_login_id) && isAdmin == 1 && attendance == 1) {

                    Groups = getString(R.string.generate_qr);

                } else {
                    Groups = "";
                }
            } else if (myGroups.get(i).equals("discussion")) {

                Groups = getString(R.string.discussion);
                image = logos[5];
                key_values = "discussion";

            } else if (myGroups.get(i).equals("birthday")) {

                Groups = getString(R.string.birthday);
                image = logos[6];
                key_values = "birthday";

            } else if (myGroups.get(i).equals("members")) {
                key_values = "members";

                image = logos[7];
                // Shown to the owner, to anyone when the group is active and is_review is 0, or
                // when guest invites are on. Otherwise the empty title drops the tile.
                if (user_id_group.equalsIgnoreCase(user_login_id)) {
                    Groups = getString(R.string.members);
                } else if ((is_active == 1 && is_review == 0) || guestInvite == 1) {
                    Groups =getString(R.string.members);
                }
                else {

                    Groups = "";
                }
            } else if (myGroups.get(i).equals("mymembers")) {

                key_values = "mymembers";
                image = logos[8];

                // The paid-only tiles use keys that differ from their module names: "coaches"
                // becomes "coachortrainer" and "staffs" becomes "staff". The adapter matches on
                // these keys, not on the module names.
                if (is_paid_group == 1) {

                    Groups = getString(R.string.memberslist);

                } else {
                    Groups = "";
                }
            }
            else if (myGroups.get(i).equals("coaches")) {
                key_values = "coachortrainer";
                image = logos[8];

                if (is_paid_group == 1) {

                    Groups = getString(R.string.coachortrainer);

                } else {
                    Groups = "";
                }
            }
            else if (myGroups.get(i).equals("staffs")) {
                key_values = "staff";
                image = logos[8];

                if (is_paid_group == 1) {

                    Groups = getString(R.string.staff);

                } else {
                    Groups = "";
                }
            }
            else if (myGroups.get(i).equals("batchs")) {
                key_values = "batchs";
                image = logos[9];

                // batch_ids is the cleaned, comma-separated list from the details response. An
                // empty string means no batches and no tile.
                if (!batch_ids.equals("")) {

                    Groups = getString(R.string.batches);

                } else {
                    Groups = "";
                }
            }
            else if(myGroups.get(i).equals("offlineticket")) {
                key_values = "offlineticket";
                image = logos[10];

                // Offline tickets are offered only to the owner of a paid group.
                if (user_id_group.equalsIgnoreCase(user_login_id) && is_paid_group == 1) {

                    Groups = getString(R.string.offline_member);

                } else {
                    Groups = "";
                }
            }
            else {
                Groups = "";
            }
            // Every pass builds a model, but only non-empty titles are added. That is how the
            // visibility rules above hide tiles.
            dashBoardModel= new GroupDashBoardModel();
            dashBoardModel.setDashBoardTitle(Groups);
            dashBoardModel.setDasboardImage(image);
            dashBoardModel.setKey(key_values);
            dashBoardModel.setgroup_type(group_type);
            dashBoardModel.setgroup_id(event_id);
            if(!Groups.equals(""))
                dashBoardModels.add(dashBoardModel);
        }

        recyclerView.setAdapter(dashBoardAdapter);
        dashBoardAdapter.notifyDataSetChanged();
    }


    /**
     * Api to fetch details
     */
    private void viewEvent_details() {
        // The URL carries the session token and event_id. Each call also shows a non-cancelable
        // dialog of its own.
        String eventBuyUrl = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.GET, eventBuyUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only a body starting with the uppercase "<HTML>" counts as an error
                        // page. Anything else is dismissed and parsed.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", response);
                            // isFinishing guards dismissing the dialog after the activity has
                            // started to close.
                            if (!Group_Dashboard.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            Log.e("eventBuyUrl1", response);
                            try {
                                jsonObject = new JSONObject(response);
                                Log.e("eventBuyUrl2", String.valueOf(jsonObject));
                                // An absent "error" object throws and lands in the catch. A
                                // non-zero code leaves every field as it was but still reaches the
                                // preference writes after the try.
                                JSONObject error = jsonObject.getJSONObject("error");
                                Log.e("error", "error");
                                if (error.getString("code").equals("0")) {
                                    Log.e("eventBuyUrl3", String.valueOf(error));
                                    if (jsonObject.has("data")) {
                                        Log.e("eventBuyUrl3", "eventBuyUrl3");
                                        JSONObject dataObject = jsonObject.getJSONObject("data");
                                        Log.e("eventBuyUrl3", String.valueOf(dataObject));
                                        title = dataObject.getString("title");
                                        CommonUtils.group_name = title;
                                        group_title.setText(title);
                                        currency_code = dataObject.getString("currency_code");
                                        // The numeric id is shared statically. The live button,
                                        // the post composer and the membership and invite requests
                                        // read it.
                                        CommonUtils.group_contacts_id = dataObject.getInt("id");
                                        Log.e("user_id_group", String.valueOf(CommonUtils.group_contacts_id));
                                        user_id_group = dataObject.getString("user_id");
                                        Log.e("user_id_group", String.valueOf(user_id_group));
                                        // These flags are static. The create dialog and the
                                        // adapter's create icons read them at tap and bind time.
                                        is_discussion = dataObject.getInt("is_discussion");
                                        is_wishes = dataObject.getInt("is_wishes");
                                        is_jobs = dataObject.getInt("is_jobs");
                                        is_ask_question = dataObject.getInt("is_ask_question");
                                        Log.e("is_discuss", String.valueOf(is_discussion));
                                        Log.e("is_wisj", String.valueOf(is_wishes));
                                        Log.e("is_jobs", String.valueOf(is_jobs));
                                        Log.e("is_ask", String.valueOf(is_ask_question));
                                        // Category and sub-category are optional. If either is
                                        // absent or not an object, the exception is caught here
                                        // and the remaining fields still parse, though values read
                                        // after the failing key keep their old contents.
                                        try {
                                            category_idd = dataObject.getJSONObject("category").getString("id");
                                            categoryidlist.add(category_idd);
                                            sub_category_idd = dataObject.getJSONObject("sub_category").getString("id");
                                            subcategoryidlist.add(sub_category_idd);
                                            category = dataObject.getJSONObject("category").getString("display_name");
                                            sub_category = dataObject.getJSONObject("sub_category").getString("display_name");
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                        gender_id = dataObject.getInt("gender_id");
                                        min_age = dataObject.getString("min_age");
                                        max_age = dataObject.getString("max_age");
                                        description = dataObject.getString("description");
                                        // Html.fromHtml collapses plain newlines, so each one
                                        // becomes a break tag before display.
                                        description = description.replace("\n", "<br/>");
                                        additional_information = dataObject.getString("additional_informations");
                                        terms_condition = dataObject.getString("terms_and_conditions");
                                        is_paid_group = dataObject.getInt("is_paid_group");
                                        matrixRoomId = dataObject.getString("matrix_room_id");
                                        isGroup = dataObject.getInt("is_group");
                                        is_active = dataObject.getInt("is_active");
                                        guestInvite = dataObject.getInt("guest_invite");
                                        attendance = dataObject.getInt("is_attendance");
                                        is_attendance = String.valueOf(attendance);
                                        is_review = dataObject.getInt("is_submit_for_review");
                                        // group_type and module are updated together, so the
                                        // rating, comment and like actions below send the matching
                                        // module name.
                                        group_type = dataObject.getInt("group_type");
                                        Log.e("group_type", String.valueOf(group_type));
                                        setModuleFromGroupType();
                                        ratingLength = dataObject.getInt("rated_count");
                                        rating = dataObject.getString("average_rating");
                                        // A fresh listener is installed on every response and
                                        // replaces the previous one. It reads title and rating as
                                        // they are at tap time.
                                        viewRateImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                RatingSingleton ratingSingleton = RatingSingleton.getInstance();
                                                ratingSingleton.customRatingMethod(Group_Dashboard.this, title, rating, module, event_id, ratingLength);
                                            }
                                        });
                                        likeCounterTextView.setText("" + dataObject.getInt("like_count"));
                                        commtTextView.setText("" + dataObject.getInt("comment_count"));
                                        // liked_user 0 gives the neutral tint and an unselected
                                        // bang view; any other value gives the liked tint and a
                                        // selected one.
                                        if (dataObject.getInt("liked_user") == 0) {

                                            likesImageView.setColorFilter(Color.parseColor("#9E9E9E"));
                                            like_img.setSelected(false);

                                        } else {
                                            likesImageView.setColorFilter(Color.parseColor("#e84a5f"));
                                            like_img.setSelected(true);

                                        }

                                        // The rating shows as "<rating>/10" with the rated count
                                        // in brackets. An empty rating is replaced by two minus
                                        // signs.
                                        vRateTextView.setText(rating + "/10");
                                        CountTextView.setText("(" + ratingLength + ")");
                                        if (rating.equals("")) {
                                            vRateTextView.setText("\u2212\u2212");
                                        }
                                        commentsCountImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                try {
                                                    Intent intent = new Intent(Group_Dashboard.this, FeedComments.class);
                                                    intent.putExtra("module", module);
                                                    intent.putExtra("moduleid", event_id);
                                                    intent.putExtra("title", title);
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                        likesImageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    likeClickUpdate(event_id, likesImageView, likeCounterTextView, like_img);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }


                                        });
                                        adminCanPostInChat = dataObject.getString("admin_only_post");
                                        privacy_id = dataObject.getInt("privacy_id");
                                        Log.e("privacy_id", String.valueOf(privacy_id));
                                        currency_id = dataObject.getString("currency_id");
                                        Log.e("currency_id", String.valueOf(currency_id));
                                        is_payment_type = dataObject.getString("is_payment_type");
                                        Log.e("is_payment_type", is_payment_type);
                                        is_periodic_membership_fee = dataObject.getString("is_periodic_membership_fee");
                                        // The membership-fee array is kept statically. It is
                                        // stored as text in preferences and passed as ticket_array
                                        // to the offline-member screen.
                                        CommonUtils.group_contact_member_list = dataObject.getJSONArray("group_contact_memberships");
                                        is_donate = dataObject.getInt("is_donate");
                                        is_class_type = dataObject.getInt("is_class_type");
                                        // The owner gets isAdmin 1 and never the donate row.
                                        // Non-owners see donate only when is_donate is 1.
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

                                        // Free groups keep the button's current label, while paid
                                        // ones switch it to Buy. The owner block further down
                                        // replaces either with Edit, so a paid group's owner ends
                                        // with Edit; moving that block above this one would let
                                        // Buy win.
                                        if (is_paid_group == 0) {
                                            join.setVisibility(View.VISIBLE);
                                        } else {
                                            if (isAdmin == 1 && attendance == 1) {
                                                attendanceAdmin.setVisibility(View.VISIBLE);
                                            }
                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.Buy));
                                            joinValue = "buy";
                                            live.setVisibility(View.GONE);
                                            Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.buy_icon);
                                            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                            join.setCompoundDrawables(img, null, null, null);
                                        }

                                        Log.e("is_payment_type", String.valueOf(CommonUtils.group_contact_member_list));

                                        image = dataObject.getString("images");
                                        Log.e("images", image);
                                        txt_adds.setText(title);
                                        txt_age.setText(min_age + " - " + max_age);
                                        txt_address.setText(category);
                                        sub_cate.setText(sub_category);
                                        if (gender_id == 1) {
                                            txt_gender.setText("Male");

                                        } else if (gender_id == 2) {
                                            txt_gender.setText("Female");
                                        } else {
                                            txt_gender.setText("Both");
                                        }

                                        // From API 24, Html.fromHtml takes a mode flag; otherwise
                                        // both branches match. An empty value or the text "null"
                                        // hides the whole block. Additional info must equal "null"
                                        // exactly, while terms compare ignoring case.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
                                        } else {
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
                                        }

                                        // Turns the JSON text of the id array into a plain list.
                                        // For example, ["3","7"] becomes [ 3 , 7 ], then  3 , 7 ,
                                        // then 3,7.
                                        batch_ids = dataObject.getString("batch_ids");
                                        batch_ids = batch_ids.replace('"', ' ');
                                        batch_ids = batch_ids.replace("[", "");
                                        batch_ids = batch_ids.replace("]", "");
                                        batch_ids = batch_ids.replace(" ", "");
                                        // The batch schedule is fetched only when at least one id
                                        // remains after cleaning.
                                        if (batch_ids.length() > 0) {
                                            batchApicall();
                                        }

                                        // Owner layout: the button becomes Edit whether paid or
                                        // not, and a paid group also shows the offline-ticket
                                        // icon. Invite appears only when the group is active and
                                        // is_review is 0.
                                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                            if (is_paid_group == 0) {
                                                if (attendance == 1) {
                                                    attendanceAdmin.setVisibility(View.VISIBLE);
                                                }
                                                join.setText(getString(R.string.EDIT));
                                                joinValue = "edit";
                                                edit_image.setVisibility(View.VISIBLE);
                                                Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.edit_icon_detail);
                                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                                join.setCompoundDrawables(img, null, null, null);
                                            } else {
                                                rlout_offlineImage.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.EDIT));
                                                joinValue = "edit";
                                                Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.edit_icon_detail);
                                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                                join.setCompoundDrawables(img, null, null, null);
                                                edit_image.setVisibility(View.VISIBLE);
                                            }

                                            startchat_btn.setVisibility(View.VISIBLE);
                                            join.setVisibility(View.VISIBLE);
                                            if (is_active == 1 && is_review == 0) {
                                                invite.setVisibility(View.VISIBLE);
                                            } else {
                                                invite.setVisibility(View.GONE);
                                            }
                                            // An inactive group gives its owner no tiles here;
                                            // they appear only when a later load finds is_active
                                            // 1.
                                            if (is_active == 1) {
                                                dashboard();
                                            }

                                        } else {
                                            Log.e("not admin", "admin");
                                            // For non-owners, privacy 1 and 2 allow invites when
                                            // active with is_review 0. Privacy 3 needs guest
                                            // invites on as well, and any other privacy hides the
                                            // button.
                                            if (privacy_id == 1 || privacy_id == 2) {
                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin11", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin22", "admin");
                                                    invite.setVisibility(View.GONE);
                                                }

                                            } else if (privacy_id == 3 && guestInvite == 1) {


                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin255", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin2266", "admin");
                                                    invite.setVisibility(View.GONE);
                                                }
                                            } else {
                                                Log.e("not admin2266", "admin");
                                                invite.setVisibility(View.GONE);
                                            }
                                            // Every non-owner goes on to the membership request,
                                            // which sets the join button and may build the
                                            // dashboard.
                                            group_invite_contact();
                                        }

                                        // add is set to 2 whenever the details report discussion
                                        // enabled.
                                        if (is_discussion == 1) {
                                            add = 2;
                                        }

                                        image = dataObject.getString("images");
                                        JSONArray jsonArray = dataObject.getJSONArray("images");
                                        if (image == null) {
                                            imageUrl = "";
                                            Log.e("Image Array Length", "array empty");
                                        } else {
                                            // Loads the third entry of images, at index 2. With
                                            // fewer than three entries, getString throws, the
                                            // catch dismisses the dialog, imageUrl keeps its
                                            // earlier value and the Glide load below is skipped.
                                            imageUrl = jsonArray.getString(2);
                                        }

                                        if (image != null) {
                                            // The current event_img drawable serves as placeholder
                                            // and error image, so a failed load keeps the picture
                                            // already on screen.
                                            Glide.with(getApplicationContext()).load(imageUrl).
                                                    apply(new RequestOptions().error(event_img.getDrawable()).
                                                            placeholder(event_img.getDrawable())).into(event_img);
                                        }
                                    }

                                }

                            } catch (JSONException e) {
                                // Fields parsed before the failing key keep their new values.
                                // Later fields, listeners and views keep what they had.
                                e.printStackTrace();
                                if (!Group_Dashboard.this.isFinishing()) {
                                    dialog.dismiss();
                                }
                            }

                            // Mirrors the current field values into the "Matrix_Room_Id"
                            // preferences. This runs after every non-HTML response, even when
                            // parsing failed or the error code was non-zero.
                            SharedPreferences UserMatrix = getSharedPreferences("Matrix_Room_Id", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = UserMatrix.edit();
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
                            editor.putString("is_class_type", String.valueOf(is_class_type));
                            editor.apply();
                            editor.commit();

                            // A second set of keys goes to the default preferences: the title and
                            // the attendance and paid flags as text.
                            SharedPreferences addSharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editors = addSharedPref.edit();
                            editors.putString("G_title", title);
                            editors.putString("is_attendance", String.valueOf(attendance));
                            editors.putString("is_paid", String.valueOf(is_paid_group));
                            editors.apply();

                        } else {
                            if (!Group_Dashboard.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                    }
                }, error -> {
            // A network error only dismisses the dialog. Fields and views keep their previous
            // values.
            if (error != null) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(eventBuyUrl);
    }


    /**
     * Reads the user's membership rows for this group and sets joinValue, the button and which
     * sections show. It runs for non-owners after viewEvent_details has set group_contacts_id,
     * is_paid_group and attendance, all of which it reads.
     */
    private void group_invite_contact() {
        final String url = HowdyUtils.Group_View_group_contact_invite(LoginSessionManagement.getAccessToken(getApplicationContext()), String.valueOf(CommonUtils.group_contacts_id), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("eventBuyUrl", url);
        final ProgressDialog progressBar = new ProgressDialog(this);
        // Showing progress dialog before making http request
        progressBar.setMessage(getString(R.string.loading));
        progressBar.setCancelable(false);
        progressBar.show();

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("eventBuyUrlOnResponse", response);
                    if (!isFinishing()) {
                        progressBar.dismiss();
                    }
                    Log.e("eventBuyUrl1", response);
                    try {
                        JSONObject jsonresponce = new JSONObject(response);
                        Log.e("eventBuyUrl2", String.valueOf(jsonresponce));
                        JSONObject jsonError = jsonresponce.getJSONObject("error");
                        Log.e("error", "error");
                        if (jsonError.getString("code").equals("0")) {
                            Log.e("eventBuyUrl3", String.valueOf(jsonError));
                            Log.e("eventBuyUrl3", "eventBuyUrl3");
                            JSONArray jsonArr = jsonresponce.getJSONArray("data");
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject json_object = jsonArr.getJSONObject(i);
                                Log.e("json_object", String.valueOf(json_object));
                                String row_user_id = json_object.getString("user_id");
                                Log.e("user_id_group", String.valueOf(row_user_id));
                                String current_user_id = LoginSessionManagement.getUserName(getApplicationContext());
                                Log.e("current_user_id", current_user_id);
                                // Rows whose user_id is the logged-in user are only logged. Every
                                // other row updates the shared fields in turn.
                                if (row_user_id.equalsIgnoreCase(user_login_id)) {
                                    Log.e("admin", "admin");
                                } else {
                                    String invite_id = json_object.getString("to_user");
                                    Log.e("invite_id", invite_id);
                                    Log.e("getUserName", current_user_id);
                                    // is_joined and is_approved are fields, so with several rows
                                    // the last one processed decides the button. The mymembers,
                                    // coach and staff tiles later pass those values on.
                                    is_joined = json_object.getInt("is_joined");
                                    is_approved = json_object.getInt("is_approved");
                                    if (is_joined == 1) {
                                        // The row id becomes invited_id, which a later leave sends
                                        // in its URL.
                                        invited_id = json_object.getInt("id");
                                        members_btn.setVisibility(View.GONE);
                                        notify_bell.setVisibility(View.GONE);
                                        // dashboard() may run twice for an approved free member,
                                        // once here and once below. Each call starts from a new
                                        // list, so the tiles are not doubled.
                                        dashboard();
                                        join.setText(getString(R.string.leave));
                                        joinValue = "leave";
                                        Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.leave_icon);
                                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                        join.setCompoundDrawables(img, null, null, null);
                                        if (is_paid_group == 0) {
                                            if (is_approved == 1) {
                                                dashboard();
                                                join.setVisibility(View.VISIBLE);
                                                if (attendance == 1) {
                                                    attendancemember.setVisibility(View.VISIBLE);
                                                }

                                                join.setText(getString(R.string.leave));
                                                joinValue = "leave";
                                                Drawable image = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.leave_icon);
                                                image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                                                join.setCompoundDrawables(image, null, null, null);
                                                startchat_btn.setVisibility(View.VISIBLE);

                                            } else if (is_approved == 2) {
                                                tabBar.setVisibility(View.GONE);
                                                feedsLayout.setVisibility(View.GONE);
                                                join.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.reject));
                                                joinValue = "reject";
                                            }
                                        } else if (is_paid_group == 1) {
                                            // A joined paid member starts with Paid, which the
                                            // join listener ignores. Approval (1) switches it back
                                            // to Buy and shows the transaction reference.
                                            join.setText(getString(R.string.paid));
                                            joinValue = "paid";
                                            startchat_btn.setVisibility(View.VISIBLE);
                                            if (is_approved == 1) {
                                                dashboard();
                                                join.setText(getString(R.string.Buy));
                                                joinValue = "buy";
                                                tabBar.setVisibility(View.VISIBLE);
                                                feedsLayout.setVisibility(View.GONE);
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
                                        // Not joined: tabs and feeds are hidden, and the button
                                        // offers Join for a free group or Buy for a paid one.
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
                            progressBar.dismiss();
                        }
                    }
                    // Writes a subset of the details keys again, now with the isAdmin seen after
                    // the membership check.
                    SharedPreferences preferences = getSharedPreferences("Matrix_Room_Id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                    editor.putString("matrixRoomId", matrixRoomId);
                    editor.putInt("isGroup", isGroup);
                    editor.putString("title", title);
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
                    editor.putString("is_payment_type", is_payment_type);
                    editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                    editor.apply();
                    editor.commit(); // commit changes
                } else {
                    if (!isFinishing()) {
                        progressBar.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && !isFinishing()) {
                    progressBar.dismiss();
                }
            }
        });
        // Adding request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        // Removes any stored response for this url from the shared queue's cache.
        requestQueue.getCache().remove(url);
    }

    /**
     * Hosts the feeds fragment in rootFeedLayout with private 2, this event_id and remove_trending
     * "1". The tab handler calls feedClick right after this.
     */
    private void load_feeds() {

        qrimage.setVisibility(View.VISIBLE);
        tabBar.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        fragment = new SocialFeedsFragment();
        recyclerView.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putInt("private", 2);
        bundle.putString("event_id", event_id);
        bundle.putString("remove_trending", "1");
        fragment.setArguments(bundle);
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();

            if (transaction != null) {
                transaction.replace(R.id.rootFeedLayout, fragment);
                transaction.commit();
            }

        }
        if (CommonUtils.partner_id != 0) {
            live.setVisibility(View.VISIBLE);
            live.setGifFromResource(R.drawable.live_icon);
        } else {
            live.setVisibility(View.VISIBLE);
            live.setGifFromResource(R.drawable.live_icon);
        }

        feedsLayout.setVisibility(View.VISIBLE);
        live_video_layout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        // Marks feeds as the active mode, and feedClick sets the same value.
        add = 1;
        edit_image.setVisibility(View.VISIBLE);
        live.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the feeds area: details, members, batches, dashboard and community views are
     * hidden, and so is the join button. The add icon and live gif follow the background mode as
     * in onCreate.
     */
    private void feedClick() {
        qrimage.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        batchLayout.setVisibility(View.GONE);
        tabBar.setVisibility(View.VISIBLE);
        feedsLayout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        lyout.setVisibility(View.GONE);
        lyout1.setVisibility(View.GONE);
        add = 1;
        live_video_layout.setVisibility(View.VISIBLE);
        finalfulllistcommunity.setVisibility(View.GONE);
        join.setVisibility(View.GONE);
        live.setVisibility(View.VISIBLE);
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus_circle_icon));
            live.setGifFromResource(R.drawable.live_ic_black);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_circle_outline_white));
            live.setGifFromResource(R.drawable.live_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus_circle_icon));
            live.setGifFromResource(R.drawable.live_icon);
        }
    }

    /**
     * Switches to the community list and reloads it. The extras are re-read from the intent, so
     * event_id and grouptype revert to the launch values even if other code changed them.
     */
    private void communityClick() {
        qrimage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        tabBar.setVisibility(View.VISIBLE);
        lyout.setVisibility(View.GONE);
        lyout1.setVisibility(View.GONE);
        edit_image.setVisibility(View.GONE);
        live.setVisibility(View.GONE);
        try {
            event_id = getIntent().getStringExtra("event_id");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            CommonUtils.communityeventid = event_id;
            CommonUtils.communitygrouptype = grouptype;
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
        // Restores the create-dialog listener that dashboard() may have replaced.
        edit_image.setOnClickListener(editImageClickListener);
        // grouptype is the launch extra, not group_type. A null or unexpected value sends no
        // requests and leaves the shimmer as it was. Only groups also refresh the organization
        // object.
        if ("1".equalsIgnoreCase(grouptype)) {
            organization();
            communitycountcall("group");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            // Cleared before the requests go out. Every response appends, so the lists must be
            // empty first or the previous rows would remain.
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            flagselection = "topic";
            // Four requests start together with skip 0. They can answer in any order, and each
            // fills only its own list slot in mDynamicListAdapter.
            loadbirthday(0, "birthday", event_id, "group");
            loadtopics(0, flagselection, event_id, "group");
            loadjob(0, "job", event_id, "group");
            loadquestion(0, "question", event_id, "group");
        } else if ("2".equalsIgnoreCase(grouptype)) {
            communitycountcall("team");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "team");
            loadtopics(0, flagselection, event_id, "team");
            loadjob(0, "job", event_id, "team");
            loadquestion(0, "question", event_id, "team");
        } else if ("3".equalsIgnoreCase(grouptype)) {
            communitycountcall("class");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "class");
            loadtopics(0, flagselection, event_id, "class");
            loadjob(0, "job", event_id, "class");
            loadquestion(0, "question", event_id, "class");
        }

        add = 2;
    }

    /**
     * Stores the whole response as CommonUtils.organizationobject. A body that isn't JSON leaves
     * the previous object in place.
     */
    public void organization() {
        final String url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("topic add", url);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("group_pay_res", String.valueOf(response));
                    try {
                        CommonUtils.organizationobject = new JSONObject(response);

                        Log.e("organizationobject", String.valueOf(CommonUtils.organizationobject));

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
        // Adding request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        requestQueue.getCache().remove(url);
    }

    /**
     * Same reloads as communityClick without the view switching, followed by a scroll listener.
     * Each call registers one more listener.
     */
    public void init() {
        if ("1".equalsIgnoreCase(grouptype)) {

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

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any downward scroll of more than 2 px reveals the scroll-up button and hides the
                // count header. Nothing here reverses that when scrolling back up.
                if (dy > 2) {
                    fabLayoutUp.setVisibility(View.VISIBLE);
                    comm_layHeader.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }


    /**
     * Fetches per-type totals for the community header. The filter asks for 15 rows at skip " 0",
     * with a space inside the quotes, followed by a newline, appended unencoded to the URL.
     */
    public void communitycountcall(String comingfrom) {
         this.comingfrom = comingfrom;

        int partnerid =  CommonUtils.partner_id;

       String urlcount = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id,comingfrom)
                + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";

        Log.e("urlcount1group", urlcount);

        StringRequest urlcountjob = new StringRequest(Request.Method.GET, urlcount,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Any answer, even an unusable one, stops the shimmer, shows the header
                        // and ends a pull-to-refresh.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();

                        comm_layHeader.setVisibility(View.VISIBLE);
                        if
                                (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }


                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("countresponse1group", response);

                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.has("data")) {

                                    JSONArray topicdata = jsonObject.getJSONArray("data");
                                    Log.e("data", String.valueOf(topicdata));
                                    // The loop reads each entry's total and flag but only logs
                                    // them. The header row receives the whole response JSON
                                    // instead.
                                    for (int i = 0; i < topicdata.length(); i++) {

                                        JSONObject typeObject = topicdata.getJSONObject(i);

                                        String count_type_message = String.valueOf(typeObject.getInt("total"));
                                        Log.e("countlist", count_type_message);
                                        String resulti=typeObject.getString("flag");

                                    }

                                    // One "count" header row per call. Since communityClick clears
                                    // mFirstListHeader first, one community load yields one
                                    // header.
                                    TopicListObject countHeader = new TopicListObject("count", "", event_id, "0", 0, jsonObject,moduletype);
                                    mFirstListHeader.add(countHeader);

                                    firstListHeader = mFirstListHeader;

                                    mDynamicListAdapter.setFirstListHeader(firstListHeader, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                    mDynamicListAdapter.notifyDataSetChanged();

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
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);

                    }
                }


            }
        });
        // Queued through CommonUtils.timeOutError with its URL rather than added to the shared
        // queue directly.
        CommonUtils.timeOutError(getApplicationContext(), urlcount, urlcountjob);

    }




    /**
     * Appends one page of question posts to mFourthList. skip is a row offset and the filter asks
     * for 5 rows, so the second page would be skip 5.
     */
    public void loadquestion(final int skip, String flagselection, String moduleid, String moduletype) {

        // These fields are shared with the other loaders, so after four concurrent loads they hold
        // the last caller's values.
        Group_Dashboard.moduleid=moduleid;

        this.moduletype=moduletype;

        this.flagselection=flagselection;


        String url = "";

        int partnerId = CommonUtils.partner_id;

        // With a partner, the filter also orders by id descending and adds a where clause with the
        // subdomain user id and partner id. Otherwise it is plain; for skip 10 it becomes
        // {"limit":"5","skip":" 10"} followed by a newline. The number is always preceded by a
        // space inside its quotes.
        String filter = partnerId != 0 ? "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + skip + "\"}" + "&where={\"subdomain\":" +LoginSessionManagement.getDomain_userID(contexT)+ ",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}" : "{\"limit\":\"5\",\"skip\":\" " + skip + "\"}\n";

        flag="question";
        url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), flag, moduleid,moduletype) +
                "&filter=" + filter;


        Log.e("getjoburl", url);
        StringRequest request = new StringRequest(
                Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if
                                (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("respquestion-feeds", response);

                            try {

                                JSONObject jsonObject_total = new JSONObject(response);

                                JSONObject error_object = jsonObject_total.getJSONObject("error");

                                int error_code = error_object.getInt("code");

                                if (error_code == 0) {

                                    String message = error_object.getString("message");

                                    // The server's "No record Found." message, compared ignoring
                                    // case, becomes a placeholder row with title "error". It is
                                    // appended like data, so the adapter still has one row to
                                    // show.
                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        TopicListObject event_list = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question, jsonObject_total,moduletype);
                                        mFourthList.add(event_list);

                                        fourthList = mFourthList;


                                        listsizequestion = mFourthList.size();
                                    } else {



                                        maxCount = jsonObject_total.getJSONObject("_metadata").getInt("total");
                                         int current_page = jsonObject_total.getJSONObject("_metadata").getInt("current_page");
                                         int lastpage = jsonObject_total.getJSONObject("_metadata").getInt("last_page");
                                         int tovalue = jsonObject_total.getJSONObject("_metadata").getInt("to");

                                        if (jsonObject_total.has("data")) {
                                            JSONArray dataarray = jsonObject_total.getJSONArray("data");

                                            Log.e("dataquestin", String.valueOf(dataarray));


                                            // A page shorter than 14 rows marks loading complete.
                                            // With 5 requested, a full 5-row page is below 14, so
                                            // the first page already sets the flag.
                                            if (dataarray.length() < 14) {
                                                isLoadMoreCompleted = true;

                                            }

                                            for (int i = 0; i < dataarray.length(); i++) {

                                                JSONObject typeObject = dataarray.getJSONObject(i);

                                                title = typeObject.getString("title");

                                                description = typeObject.getString("description");

                                                String category_id = typeObject.getString("category_id");

                                                String sub_category_id = typeObject.getString("sub_category_id");

                                                String category_name = typeObject.getString("module_name");

                                                user_id = typeObject.getString("user_id");

                                                String module_id=typeObject.getString("module_id");

                                                int module_e = typeObject.getInt("id");

                                                Log.e("topiciddd", String.valueOf(module_e));

                                                flag = typeObject.getString("flag");

                                                Log.e(" start_dateuestion", title);

                                                // org.json's getString returns the text "null" for a
                                                // JSON null, so rows without an author are skipped
                                                // here.
                                                if (!"null".equals(user_id)) {

                                                    TopicListObject event_list = new TopicListObject(description, title, event_id, module_id, module_e, typeObject,moduletype);
                                                    mFourthList.add(event_list);

                                                    fourthList = mFourthList;

                                                    listsizequestion = mFourthList.size();
                                                }


                                            }

                                            Log.e("questionq", String.valueOf(fourthList));

                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(skip));

                                            // For example, skip 5 with a total of 5 marks the list
                                            // complete, and the shimmer, hidden when this response
                                            // arrived, is shown again.
                                            if (skip >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(skip));

                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);

                                            }


                                        }

                                    }


                                    // Both code-0 outcomes, no-record and data, reach the adapter
                                    // through updatequestion.
                                    mDynamicListAdapter.updatequestion(fourthList,activity);

                                    mDynamicListAdapter.notifyDataSetChanged();

                                } else {

                                    // A non-zero error code also appends a placeholder, but
                                    // through setFourthList and a rebind rather than
                                    // updatequestion.
                                    TopicListObject event_list = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question, jsonObject_total,moduletype);
                                    mFourthList.add(event_list);
                                    fourthList = mFourthList;

                                    Log.e("fourthlistempty", String.valueOf(fourthList));

                                    mDynamicListAdapter.setFourthList(fourthList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                }

                            } catch (final JSONException e) {

                                e.printStackTrace();
                            }
                        } else {
                            // A null or HTML body shows the connectivity toast, and the list keeps
                            // its rows.
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Handle Error
                    @Override
                    public void onErrorResponse(final VolleyError error) {

                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                        }

                        loadmoreProgress.setVisibility(View.GONE);

                    }
                });


        // Each call uses the app's shared request queue. Caching is turned off and the cached entry
        // for this URL is dropped. The timeout is 30 s with 0 retries and a backoff multiplier of 1.
        request.setShouldCache(false);
        request.setRetryPolicy(
                new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    /**
     * The parameter flag shadows the field. this.flag writes the field and is forced to "job"
     * before the URL is built, so the argument does not change which list is requested.
     */
    public void loadjob(final int skip, String flag, String moduleid, String moduletype) {

        Group_Dashboard.moduleid=moduleid;

        this.moduletype=moduletype;

        this.flag=flag;


        String url = "";

        int partnerId = CommonUtils.partner_id;

        String filter = partnerId != 0 ? "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + skip + "\"}" + "&where={\"subdomain\":" +LoginSessionManagement.getDomain_userID(contexT)+ ",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}" : "{\"limit\":\"5\",\"skip\":\" " + skip + "\"}\n";

        this.flag="job";

        url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag, moduleid,moduletype) +
                "&filter=" + filter;


        Log.e("getjoburl", url);
        StringRequest request = new StringRequest(
                Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse--feeds", response);

                            try {

                                JSONObject jsonObject_total = new JSONObject(response);

                                JSONObject error_object = jsonObject_total.getJSONObject("error");

                                int error_code = error_object.getInt("code");

                                if (error_code == 0) {

                                    String message = error_object.getString("message");

                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        // The placeholder carries is_jobs both as text and as its
                                        // number.
                                        TopicListObject event_list = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_jobs, jsonObject_total,moduletype);
                                        mThirdList.add(event_list);

                                        thirdList = mThirdList;

                                        Log.e("thirdlistempty", String.valueOf(thirdList));

                                        mDynamicListAdapter.setThirdList(thirdList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);
                                    } else {

                                        maxCount = jsonObject_total.getJSONObject("_metadata").getInt("total");
                                        int current_page = jsonObject_total.getJSONObject("_metadata").getInt("current_page");
                                        int lastpage = jsonObject_total.getJSONObject("_metadata").getInt("last_page");
                                        int tovalue = jsonObject_total.getJSONObject("_metadata").getInt("to");

                                        Log.e("currentpage", String.valueOf(current_page));
                                        Log.e("last_page", String.valueOf(lastpage));
                                        Log.e("tovalue", String.valueOf(tovalue));

                                        Log.e("maxcount", String.valueOf(maxCount));

                                        if (jsonObject_total.has("data")) {

                                            JSONArray dataarray = jsonObject_total.getJSONArray("data");

                                            Log.e("data", String.valueOf(dataarray));




                                            if (dataarray.length() < 14) {
                                                isLoadMoreCompleted = true;

                                            }

                                            for (int i = 0; i < dataarray.length(); i++) {

                                                Log.e("datalengthjob", String.valueOf(dataarray.length()));

                                                JSONObject typeObject = dataarray.getJSONObject(i);

                                                title = typeObject.getString("title");

                                                // A job row's description slot holds its address,
                                                // and its third constructor value is the author's
                                                // user_id rather than event_id.
                                                description = typeObject.getString("address");

                                                String category_id = typeObject.getString("category_id");

                                                String sub_category_id = typeObject.getString("sub_category_id");

                                                String category_name = typeObject.getString("module_name");

                                                user_id = typeObject.getString("user_id");

                                                // Inside the listener, the bare name flag means the
                                                // method parameter, which cannot be assigned from an
                                                // inner class. The qualified name reaches the field
                                                // instead.
                                                Group_Dashboard.this.flag = typeObject.getString("flag");

                                                Log.e(" start_date", title);

                                                String module_id=typeObject.getString("module_id");

                                                int module_e = typeObject.getInt("id");

                                                TopicListObject event_list = new TopicListObject(description, title, user_id, module_id, module_e, typeObject,moduletype);
                                                mThirdList.add(event_list);

                                                thirdList = mThirdList;

                                                listsizejob = mThirdList.size();

                                                Log.e("jobobject", String.valueOf(thirdList));

                                            }


                                            mDynamicListAdapter.setThirdList(thirdList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);


                                            // Both branches do the same: update, full refresh,
                                            // then a range insert starting at listsizejob, which
                                            // already counts this page's rows.
                                            if (dataarray.length() > 0) {

                                                rly_default_create_txt.setVisibility(View.GONE);


                                                if (isLoadMoreRunning) {

                                                    shimmerFrameLayout.setVisibility(View.GONE);

                                                    mDynamicListAdapter.update(thirdList,activity);

                                                    mDynamicListAdapter.notifyDataSetChanged();

                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizejob, dataarray.length());

                                                } else {

                                                    mDynamicListAdapter.update(thirdList,activity);

                                                    mDynamicListAdapter.notifyDataSetChanged();

                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizejob, dataarray.length());

                                                }

                                            }


                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(skip));

                                            if (skip >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(skip));

                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);

                                            }


                                        }

                                    }

                                } else {

                                    TopicListObject event_list = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_jobs, jsonObject_total,moduletype);
                                    mThirdList.add(event_list);
                                    thirdList = mThirdList;

                                    Log.e("thirdlistempty", String.valueOf(thirdList));

                                    mDynamicListAdapter.setThirdList(thirdList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                }

                            } catch (final JSONException e) {

                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Handle Error
                    @Override
                    public void onErrorResponse(final VolleyError error) {

                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                        }

                        loadmoreProgress.setVisibility(View.GONE);

                    }
                });


        request.setShouldCache(false);
        request.setRetryPolicy(
                new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
        Cache cache = requestQueue.getCache();
        cache.remove(url);

    }


    /**
     * total_items is the row offset. The URL uses the event_id field, not moduleId; moduleId only
     * updates the static moduleid.
     */
    public void loadbirthday(int total_items, String flag, String moduleId, String moduletype) {
        Group_Dashboard.moduleid = moduleId;
        this.moduletype = moduletype;
        this.flag = flag;

        String filter = "";
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + total_items + "\"}" +
                    "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) +
                    ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        } else {
            filter = "{\"limit\":\"5\",\"skip\":\" " + total_items + "\"}\n";
        }

        String birthdayurl = HowdyUtils.birthdaylist(
                LoginSessionManagement.getAccessToken(contexT), event_id, moduletype) + "&filter=" + filter;
        Log.e("bdayurl",birthdayurl);
        StringRequest myReq = new StringRequest(Request.Method.GET, birthdayurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response != null  && !response.startsWith("<HTML>")) {
                            Log.e("onResponse-bday-feeds", response);

                            try {
                                JSONObject json = new JSONObject(response);
                                JSONObject error_ob = json.getJSONObject("error");
                                if (error_ob.getInt("code") == 0) {
                                    if (error_ob.getString("message").equalsIgnoreCase("No record Found.")) {
                                        // The birthday placeholder stores is_ask_question and
                                        // is_jobs as text and is_discussion as its number.
                                        TopicListObject model = new TopicListObject(
                                                "No Message found", "error",
                                                String.valueOf(is_ask_question), String.valueOf(is_jobs), is_discussion,json,moduletype);
                                        mFirstList.add(model);

                                        firstList = mFirstList;
                                        Log.e("bdaylist", String.valueOf(firstList));
                                        mDynamicListAdapter.setFirstList(firstList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);
                                    } else {
                                        maxCount = json.getJSONObject("_metadata").getInt("total");

                                        int currentpageq = json.getJSONObject("_metadata").getInt("current_page");
                                        int last_pageq = json.getJSONObject("_metadata").getInt("last_page");
                                        int tovalueq = json.getJSONObject("_metadata").getInt("to");
                                        int maxcountq = maxCount;
                                        Log.e("currentpageq", String.valueOf(currentpageq));
                                        Log.e("last_pageq", String.valueOf(last_pageq));
                                        Log.e("tovalueq", String.valueOf(tovalueq));
                                        Log.e("maxcountq", String.valueOf(maxcountq));



                                        if (json.has("data")) {

                                            JSONArray json_result = json.getJSONArray("data");
                                            Log.e("data", String.valueOf(json_result));

                                            if (json_result.length() < 14) {
                                                isLoadMoreCompleted = true;
                                            }


                                            int sizeone = 0;
                                            if (total_items == 0) {
                                                sizeone = json_result.length();
                                            }
                                            int sizetwo = modelList.size();
                                            for (int i = 0; i < json_result.length(); i++) {
                                                JSONObject object = json_result.getJSONObject(i);

                                                String dateFormatted = object.getString("day_month");
                                                String title_name = object.getString("first_name");
                                                int title_userid = object.getInt("user_id");
                                                String moduleid = object.getString("id");
                                                String module_name = object.getString("profile_url");
                                                Log.e("titlebdayuserid", String.valueOf(title_userid));
                                                // Rows whose id is "0" are not added. The rest store
                                                // the day_month text, the profile URL and the user
                                                // id as a number.
                                                if (!"0".equals(moduleid)) {
                                                    TopicListObject model = new TopicListObject(
                                                            dateFormatted, module_name,
                                                            event_id, moduleid, title_userid, object, moduletype);
                                                    mFirstList.add(model);
                                                    firstList = mFirstList;
                                                }
                                            }
                                            mDynamicListAdapter.setFirstList(firstList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);

                                            if (json_result.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                } else {
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                }
                                            }
                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(total_items));
                                            // total_items at or past the total marks completion
                                            // and shows the shimmer again, as the job and question
                                            // loaders do.
                                            if (total_items >= maxCount) {

                                                Log.e("totalitemcountafter", String.valueOf(total_items));
                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                } else {
                                    TopicListObject model = new TopicListObject(
                                            "No Message found", "error",
                                            String.valueOf(is_ask_question), String.valueOf(is_jobs), is_discussion,json,moduletype);
                                    mFirstList.add(model);
                                    firstList = mFirstList;
                                    Log.e("bdaylist", String.valueOf(firstList));
                                    mDynamicListAdapter.setFirstList(firstList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {

                            CommonUtils.toastShort(
                                    contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
            }
        }
        );

        // Caching is turned off for the request and the policy gives a 30 second timeout with no
        // retries. Each call uses the app's shared RequestQueue, and the cache entry for this URL
        // is dropped.
        myReq.setShouldCache(false);
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(myReq);
        queue.getCache().remove(birthdayurl);
    }

    /**
     * When reload is set, only the paging state and grouptype are reset and the flag is cleared;
     * the visible tab and its data stay. Otherwise the details are fetched again and tab 0 is
     * selected. If tab 0 is already selected, TabLayout reports a reselection, which this screen
     * ignores, so the tiles then come only from the details callbacks.
     */
    @Override
    public void onResume() {
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            grouptype = getIntent().getStringExtra("grouptype");

            reload = false;
        } else {
            viewEvent_details();
            tabLayout.selectTab((tabLayout.getTabAt(0)));
        }

        super.onResume();
    }

    /**
     * Topic rows get the row's flag as their last constructor value, where the other loaders pass
     * moduletype.
     */
    public void loadtopics(int total_items, String flagselection, String moduleId, String moduletype) {
        this.flagselection = flagselection;
        Group_Dashboard.moduleid = moduleId;
        this.moduletype = moduletype;
        String filter = "";
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + total_items + "\"}" +
                    "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) +
                    ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        } else {
            filter = "{\"limit\":\"5\",\"skip\":\" " + total_items + "\"}\n";
        }
        flag = "topic";
        String gettopic_url =
                HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT),
                        flag, moduleId,moduletype) + "&filter=" + filter;
        Log.e("gettopicurl", gettopic_url);
        StringRequest myReq = new StringRequest(Request.Method.GET, gettopic_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response != null && !response.startsWith("<HTML>") ){
                            Log.e("onResponse--topicfeeds", response);

                            try {
                                JSONObject json = new JSONObject(response);
                                JSONObject error_ob = json.getJSONObject("error");
                                if (error_ob.getInt("code") == 0) {
                                    if (error_ob.getString("message").equalsIgnoreCase("No record Found.")) {
                                        TopicListObject model = new TopicListObject(
                                                "No Message found", "error",
                                                event_id, String.valueOf(is_jobs), is_discussion,json,flag);
                                        mSecondList.add(model);
                                        secondList = mSecondList;
                                        Log.e("secondlistempty", String.valueOf(secondList));
                                        mDynamicListAdapter.setSecondList(secondList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);
                                    } else {
                                        maxCount = json.getJSONObject("_metadata").getInt("total");

                                        int currentpage = json.getJSONObject("_metadata").getInt("current_page");
                                        int last_page = json.getJSONObject("_metadata").getInt("last_page");
                                        int tovalue = json.getJSONObject("_metadata").getInt("to");
                                        int maxcount = maxCount;
                                        Log.e("currentpagetopic", String.valueOf(currentpage));
                                        Log.e("last_page", String.valueOf(last_page));
                                        Log.e("tovalue", String.valueOf(tovalue));
                                        Log.e("maxcount", String.valueOf(maxcount));
                                        if (json.has("data")) {

                                            JSONArray json_result = json.getJSONArray("data");
                                            Log.e("data", String.valueOf(json_result));

                                            for (int i = 0; i < json_result.length(); i++) {
                                                JSONObject object = json_result.getJSONObject(i);
                                                title = object.getString("title");
                                                description = object.getString("description");
                                                String category_id = object.getString("category_id");
                                                String sub_category_id = object.getString("sub_category_id");
                                                String module_name = object.getString("module_name");
                                                user_id = object.getString("user_id");
                                                String moduleid = object.getString("module_id");
                                                int topic_id = object.getInt("id");
                                                Log.e("topiciddd", String.valueOf(topic_id));
                                                // Overwrites the shared flag field with each row's
                                                // own flag, so after the loop it holds the last
                                                // row's value.
                                                flag = object.getString("flag");
                                                Log.e(" start_date", title);
                                                if (!"null".equals(user_id)) {

                                                    TopicListObject model = new TopicListObject(
                                                            description, title,
                                                            event_id, moduleid, topic_id, object,flag);
                                                    mSecondList.add(model);
                                                    secondList = mSecondList;
                                                    listsizetopic = mSecondList.size();
                                                }
                                            }

                                            mDynamicListAdapter.setSecondList(secondList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);


                                            if (json_result.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                // Both branches call updatetopic, refresh, then
                                                // insert a range starting at listsizetopic, which
                                                // already includes this page.
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.updatetopic(secondList, activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, json_result.length());
                                                } else {
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.updatetopic(secondList, activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, json_result.length());
                                                }
                                            }
                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(total_items));
                                            // Unlike the other loaders, reaching the total here
                                            // leaves the shimmer hidden.
                                            if (total_items >= maxCount) {

                                                Log.e("totalitemcountafter", String.valueOf(total_items));
                                                isLoadMoreCompleted = true;
                                            }
                                        }
                                    }

                                } else {
                                    TopicListObject model = new TopicListObject(
                                            "No Message found", "error",
                                            event_id, String.valueOf(is_jobs), is_discussion,json,flag);
                                    mSecondList.add(model);
                                    secondList = mSecondList;
                                    Log.e("secondlistempty", String.valueOf(secondList));
                                    mDynamicListAdapter.setSecondList(secondList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.toastShort(
                                    contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                loadmoreProgress.setVisibility(View.GONE);

            }
        }
        );

        myReq.setShouldCache(false);
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(myReq);
        queue.getCache().remove(gettopic_url);

    }

    /**
     * Sends a DELETE for membership invited_id. That is 0 if neither the membership request nor
     * Group_Detail has answered.
     */
    private void leave_groups() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String p_Select = HowdyUtils.leave_group(LoginSessionManagement.getAccessToken(getApplication()), invited_id);
        Log.e("leave", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, p_Select,
                response -> {
                    // A body that isn't JSON only prints the exception, and the success dialog
                    // still follows.
                    if (response != null) {
                        Log.e("response", String.valueOf(response));
                        dialog.dismiss();
                        // An answer with a non-zero error code is a refused leave: its message is
                        // shown and the membership, the button and the lists stay as they are.
                        try {
                            JSONObject json_error = new JSONObject(response).getJSONObject("error");
                            if (json_error.getInt("code") != 0) {
                                Toast.makeText(Group_Dashboard.this, json_error.getString("message"), Toast.LENGTH_LONG).show();
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final Dialog dialog1 = new Dialog(Group_Dashboard.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.custom_dialog_box);

                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setCanceledOnTouchOutside(false);

                        final TextView Text_display_msg, textView_howdy;
                        final ImageView imageView_success;

                        imageView_success = dialog1.findViewById(R.id.imageView_success);
                        textView_howdy = dialog1.findViewById(R.id.textView_howdy);
                        Text_display_msg = dialog1.findViewById(R.id.textView_display_msg);
                        final RelativeLayout rly_button_ok = dialog1.findViewById(R.id.rly_button_ok);

                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        Text_display_msg.setText(R.string.LeavedSuccessfully);

                        // OK returns to the list screen with key 22 for groups and 23 for anything
                        // else, clearing activities above it, and closes this dashboard.
                        rly_button_ok.setOnClickListener(view -> {

                            dialog1.cancel();
                            startchat_btn.setVisibility(View.GONE);
                            join.getText().toString();
                            join.setText(getString(R.string.join));
                            joinValue = "join";
                            Intent intent = new Intent(Group_Dashboard.this, FragmentActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            if (group_type == 1) {
                                intent.putExtra("key", 22);
                            } else {
                                intent.putExtra("key", 23);
                            }
                            startActivity(intent);
                            finish();
                        });

                        dialog1.show();

                        // The list screens' reload flags are raised as soon as the dialog shows,
                        // before the user taps OK.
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
                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                        dialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("is_submit_for_review", "1");
                params.put("is_active", "1");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };

        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);
    }

    /**
     * Posts group_contact_id set to event_id. The loading dialog is dismissed before the body is
     * looked at.
     */
    private void public_groups_join() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String p_Select = HowdyUtils.public_group_join(LoginSessionManagement.getAccessToken(getApplication()));
        Log.e("join group", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, p_Select,
                response -> {
                    dialog.dismiss();

                    if (response != null) {
                        // Any body not starting with "<HTML>" shows the joined dialog; its content
                        // is only logged.
                        if (!response.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", response);


                            Log.e("eventBuyUrl1", response);

                            Log.e("response", String.valueOf(response));
                            final Dialog dialog1 = new Dialog(Group_Dashboard.this);
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog1.setContentView(R.layout.custom_dialog_box);

                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog1.setCanceledOnTouchOutside(false);

                            final TextView Text_display_msg, textView_howdy;
                            final ImageView imageView_success;

                            imageView_success = dialog1.findViewById(R.id.imageView_success);
                            textView_howdy = dialog1.findViewById(R.id.textView_howdy);
                            Text_display_msg = dialog1.findViewById(R.id.textView_display_msg);
                            final RelativeLayout rly_button_ok = dialog1.findViewById(R.id.rly_button_ok);

                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            Text_display_msg.setText(R.string.JoinedSuccessfully);

                            rly_button_ok.setOnClickListener(view -> {

                                dialog1.cancel();
                                // The join notification is posted before this screen relaunches
                                // itself.
                                loadnotification();
                                startchat_btn.setVisibility(View.VISIBLE);
                                join.setVisibility(View.VISIBLE);
                                join.setText(getString(R.string.leave));
                                joinValue = "leave";
                                Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.leave_icon);
                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                join.setCompoundDrawables(img, null, null, null);

                                // Only event_id, grouptype and blockuserid travel to the new
                                // screen. Its onCreate reads back, load and submitvalue as null
                                // and writes that null into AddTopicActivity.submitvalue.
                                Intent intent = new Intent(Group_Dashboard.this, Group_Dashboard.class);
                                intent.putExtra("event_id", event_id);
                                intent.putExtra("grouptype", grouptype);
                                intent.putExtra("blockuserid", blockuserid);
                                intent.putExtra("joined", true);
                                startActivity(intent);
                                finish();
                                // The relaunched screen fetches the membership id that a later
                                // leave uses as invited_id.

                            });

                            dialog1.show();


                        }


                    }


                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                        dialog.dismiss();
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
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };

        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);


    }

    /**
     * Reads the top-level "id" of the response into invited_id. A body without it leaves
     * invited_id at 0 in the relaunched instance.
     */
    private void Group_Detail() {
        String p_Select = HowdyUtils.get_invited_id(LoginSessionManagement.getAccessToken(getApplication()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("get_invited_id", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, p_Select,
                response -> {
                    if (response != null) {

                        Log.e("response", String.valueOf(response));

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            invited_id = jsonObject.getInt("id");
                            Log.e("invited_id", String.valueOf(invited_id));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));

                    }
                });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);
    }

    /**
     * Posts a "like" notification for the given id using the module field. likeClickUpdate calls
     * it only when the server answers "like".
     */
    private void loadnotification(String event_id) {

        String _url = HowdyUtils.notificationload(event_id, module, "like", LoginSessionManagement.getAccessToken(this));
        Log.e("GET_TOKEN", _url);
        StringRequest getRequest = new StringRequest(Request.Method.GET, _url,
                response -> {
                    if (response != null) {
                        Log.e("responseofpreregister", String.valueOf(response));
                    }

                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                });
        CommonUtils.timeOutError(this, _url, getRequest);
    }


    /** module follows group_type: 1 is "group", 2 is "team" and anything else "class". */
    private void setModuleFromGroupType() {
        if (group_type == 1) {
            module = "group";
        } else if (group_type == 2) {
            module = "team";
        } else {
            module = "class";
        }
    }

    /**
     * The local module shadows the field and maps only 1 to group, so a team (2) is sent as
     * "class" here, unlike setModuleFromGroupType.
     */
    private void loadnotification() {
        String module = "";
        if (group_type == 1) {
            module = "group";
        } else {
            module = "class";
        }

        String p_Select = HowdyUtils.notificationload(event_id, module, "join", LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("GET_TOKEN", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, p_Select,
                response -> {
                    if (response != null) {

                        Log.e("responseofpreregister", String.valueOf(response));

                    }

                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));

                    }
                }) {
            @Override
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

        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);


    }



    /** The contacts granted (request permsRequestCode), the contact picker invites them to this group. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which matches the one-entry perms array. A denial does
        // nothing.
        if (requestCode == permsRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, Contact_pick_gotoevent.class).putExtra("event_id", event_id));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Screens opened from a push (fromPush 1) also open the home screen. finish() is called in
        // every case.
        if(getIntent().getIntExtra("fromPush",0) == 1){
            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainIntent);
        }

        finish();

    }


    /**
     * The three parameters go straight into HowdyUtils.blockuser. The block dialog fills them with
     * grouptype, moduleid and blockuser.
     */
    private void blockfeed(String event_id, String group_name, String feedid) {
        String p_Select = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(contexT), event_id, group_name, feedid);
        Log.e("blockevent", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, p_Select,
                response -> {
                    if (response != null) {
                        Log.e("responSEOFBLOCK", String.valueOf(response));
                        try {
                            JSONObject jsonObjectBlock = new JSONObject(response);
                            JSONObject errorObject = jsonObjectBlock.getJSONObject("error");
                            int code = errorObject.getInt("code");

                            // With code 0, the confirmation text comes from a top-level "message".
                            // The "already blocked" wording gets its own string; otherwise groups
                            // (1) get the group text and every other type the class text. Non-zero
                            // codes show nothing.
                            if (code == 0) {
                                String mssg = jsonObjectBlock.getString("message");
                                Log.e("message", mssg);

                                AlertDialog alertDialog = new AlertDialog.Builder(Group_Dashboard.this).create();
                                alertDialog.setTitle(R.string.groupalert);
                                if (group_type == 1) {
                                    if (mssg.equalsIgnoreCase("Group user already blocked")) {
                                        alertDialog.setMessage(getString(R.string.Useralreadyblocked));
                                    } else {
                                        alertDialog.setMessage(getString(R.string.Groupuserblockedsuccessfully));

                                    }
                                } else {
                                    if (mssg.equalsIgnoreCase("Group user already blocked")) {
                                        alertDialog.setMessage(getString(R.string.Useralreadyblocked));
                                    } else {
                                        alertDialog.setMessage(getString(R.string.Classuserblockedsuccessfully));

                                    }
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
                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }) {
            @Override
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

        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);
    }


    /**
     * Fetches the batches named in batch_ids through Retrofit and fills the title, description,
     * day and time arrays at matching indices.
     */
    private void batchApicall() {
        String _url = HowdyUtils.batchcallApi(LoginSessionManagement.getAccessToken(this), batch_ids);
        Log.e("_url url", _url);

        Call<ResponseBody> clubBuyTickets = ServiceGenerator.createService(Api.class, this).getApiRequest(_url);

        clubBuyTickets.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                try {
                    // For an unsuccessful response Retrofit's body() is null. The resulting
                    // exception is caught below and the arrays keep their previous contents.
                    String eventImages = response.body().string();
                    JSONObject jsonObject = new JSONObject(eventImages);

                    if (jsonObject.has("data")) {
                        jsonArray1 = jsonObject.getJSONArray("data");
                        // Arrays are sized to the batch count, so index j holds batch j's title,
                        // description, day labels and times.
                        stringsCalArr = new ArrayList[jsonArray1.length()];
                        stringsDayArr = new ArrayList[jsonArray1.length()];
                        titleArr = new String[jsonArray1.length()];
                        descArr = new String[jsonArray1.length()];

                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject batchObject = jsonArray1.getJSONObject(j);
                            JSONObject calendarDetails = batchObject.getJSONObject("calendar_details");

                            ArrayList listCal = new ArrayList<String>();
                            ArrayList listDay = new ArrayList<String>();
                            // Days are checked Sunday to Saturday, so labels keep that order
                            // whatever order the server used. Each value is cleaned:
                            // ["09:00","10:00"] loses its brackets, gets a space after the comma
                            // and has quotes turned into spaces, giving  09:00 ,  10:00 .
                            if (calendarDetails.has("Sunday")) {

                                String text = calendarDetails.getString("Sunday");
                                text = text.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day = "Sunday : ";
                                listDay.add(day);
                                listCal.add(text);
                            }
                            if (calendarDetails.has("Monday")) {

                                String text1 = calendarDetails.getString("Monday");
                                text1 = text1.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day1 = "Monday : ";
                                listDay.add(day1);
                                listCal.add(text1);
                            }
                            if (calendarDetails.has("Tuesday")) {

                                String text2 = calendarDetails.getString("Tuesday");
                                text2 = text2.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day2 = "Tuesday : ";
                                listDay.add(day2);
                                listCal.add(text2);
                            }
                            if (calendarDetails.has("Wednesday")) {

                                String text3 = calendarDetails.getString("Wednesday");
                                text3 = text3.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day3 = "Wednesday : ";
                                listDay.add(day3);
                                listCal.add(text3);
                            }
                            if (calendarDetails.has("Thursday")) {

                                String text4 = calendarDetails.getString("Thursday");
                                text4 = text4.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day4 = "Thursday : ";
                                listDay.add(day4);
                                listCal.add(text4);
                            }
                            if (calendarDetails.has("Friday")) {

                                String text5 = calendarDetails.getString("Friday");
                                text5 = text5.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day5 = "Friday : ";
                                listDay.add(day5);
                                listCal.add(text5);
                            }
                            if (calendarDetails.has("Saturday")) {

                                String text6 = calendarDetails.getString("Saturday");
                                text6 = text6.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day6 = "Saturday : ";
                                listDay.add(day6);
                                listCal.add(text6);
                            }

                            stringsCalArr[j] = listCal;
                            stringsDayArr[j] = listDay;
                            titleArr[j] = batchObject.getString("title");
                            descArr[j] = batchObject.getString("description");

                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored, so the batch arrays stay as they were.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }

    /**
     * Replaces whatever is in rootLayout with the given fragment and commits at once.
     */
    private void loadFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rootLayout, fragment);
        fragmentTransaction.commit();


    }

    /**
     * Builds a fresh popup on each call. Host and join then open dialog_meet, while the share
     * option builds a deep link.
     */
    private void meetPopup() {
        final Dialog meetDialog = new Dialog(this);
        meetDialog.setContentView(R.layout.meeting_tool_layout);
        meetDialog.setTitle("Virtual Meet");
        TextView jointext = meetDialog.findViewById(R.id.jointextMt);
        TextView starttext = meetDialog.findViewById(R.id.starttextMt);
        TextView yourmeetIdML = meetDialog.findViewById(R.id.yourmeetIdML);
        TextView sharemeettextML = meetDialog.findViewById(R.id.sharemeettextML);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // meetingId comes from default preferences and is empty when nothing has been stored.
        meetingId = sharedPreferences.getString("meetingId", "");
        yourmeetIdML.setText("Your Meeting ID: " + meetingId);
        // Captured when the popup opens, so a password that arrives later is only included after
        // reopening.
        String meet_pass = meetingId + "," + pass;

        sharemeettextML.setOnClickListener(v -> {
            // Reads meetingId and pass at tap time. For id 123 and pass abc, the link ends in
            // joinmeeting/123/abc.
            String url = HowdyUtils.deep_baseurl + "joinmeeting/" + meetingId + "/" + pass;
            CommonUtils.getDeepLink(url, null, this, meet_pass, "");
        });

        starttext.setOnClickListener(v -> {
            hostMeet();

        });

        jointext.setOnClickListener(v -> {
            joinmeetPopup();
        });
        meetDialog.show();
    }

    /**
     * Prefills the password field with pass from password_reset, which stays empty if that request
     * has not answered.
     */
    private void hostMeet() {
        dialog_meet.setContentView(R.layout.host_layout);
        EditText meeting_topic = dialog_meet.findViewById(R.id.meeting_topic);
        EditText meeting_pass = dialog_meet.findViewById(R.id.meeting_password);
        Button start_meet = dialog_meet.findViewById(R.id.start_meet);
        meeting_pass.setText(pass);
        start_meet.setOnClickListener(v -> {
            String topic = meeting_topic.getText().toString();
            String password = meeting_pass.getText().toString();
            // Both fields must be non-empty; each empty one gets its own error and no request is
            // sent.
            if (topic.length() == 0 && password.length() == 0) {
                meeting_topic.setError("Enter Topic");
                meeting_pass.setError("Enter Password");
            } else if (topic.length() == 0) {
                meeting_topic.setError("Enter Topic");

            } else if (password.length() == 0) {
                meeting_pass.setError("Enter Password");

            } else host_meet(topic, password);
        });

        dialog_meet.show();

    }

    /**
     * The parameter pass shadows the field of the same name. Hosting sends role "admin", a
     * dashboard callback URL and the meetingId from the last meetPopup.
     */
    private void host_meet(String topic, String pass) {

        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, Group_Dashboard.this);
        String callback = HowdyUtils.baseurl + "dashboard";
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)));
        Call<ResponseBody> call = api.host_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)), topic, "admin", pass, callback, meetingId);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonRootObject));
                    if (jsonRootObject.has("data")) {
                        JSONObject object_message = jsonRootObject.getJSONObject("data");
                        // createmeet reads encode_url and encode_end_url from these fields, so it
                        // must run after they are set. A response without "data" leaves the shared
                        // dialog showing, though it can be cancelled.
                        encode_url = object_message.getString("encode_url");
                        encode_end_url = object_message.getString("encode_end_url");
                        createmeet(topic, pass, callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Second step of hosting. It creates the meeting with the same topic, password and callback,
     * then opens the start page built from the URLs host_meet stored.
     */
    private void createmeet(String topic, String pass, String callback) {
        Api api = ServiceGenerator.createService(Api.class, Group_Dashboard.this);
        Log.e("start_meeting", HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)));
        Call<ResponseBody> call = api.meet_create(HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)), topic, "admin", pass, callback);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.body().string());
                    // Both dialogs close as soon as any body parses, before the result code is
                    // checked.
                    if (dialog != null) {
                        dialog_meet.dismiss();
                        dialog.dismiss();
                    }
                    if (jsonRootObject.has("data")) {
                        JSONObject object_message = jsonRootObject.getJSONObject("data");
                        Log.e("@@@Create_meet@@@@", String.valueOf(object_message));

                        success = object_message.getString("returncode");
                        String message = object_message.getString("message");

                        // Only an exact "SUCCESS" opens the meeting; any other code shows the
                        // server's message in a non-cancelable alert.
                        if (success.equals("SUCCESS")) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The start page gets the two encoded URLs appended unencoded as the
                            // url and end_url parameters.
                            String meetingUrl = HowdyUtils.baseurl + "meeting/meeting.php?types=start&url=" + encode_url + "&end_url=" + encode_end_url;
                            Log.e("#######meet######", String.valueOf(meetingUrl));
                            CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
                            customTabIntent.setToolbarColor(ContextCompat.getColor(Group_Dashboard.this, R.color.status_bar));
                            //Add Default Share Menu Item
                            customTabIntent.addDefaultShareMenuItem();
                            //Build Custom Tab Intent
                            CustomTabsIntent customTabsIntent = customTabIntent.build();
                            BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                            // The intent of a first build, aimed at the Chrome package, becomes
                            // the action button's PendingIntent, with request code 100 and
                            // FLAG_UPDATE_CURRENT.
                            Intent share = customTabsIntent.intent;
                            share.setData(Uri.parse(meetingUrl));
                            share.setPackage("com.android.chrome");
                            //Set PendingIntent to Custom Tab
                            customTabIntent.setActionButton(null, "Android", PendingIntent.
                                    getActivity(Group_Dashboard.this, 100, share, PendingIntent.FLAG_UPDATE_CURRENT), true);

                            //Shows the Title if passed
                            customTabIntent.setShowTitle(true);
                            CustomTabsIntent myCustomTabIntent = customTabIntent.build();
                            //Launch a Custom Tab
                            myCustomTabIntent.launchUrl(Group_Dashboard.this, Uri.parse(meetingUrl));
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Group_Dashboard.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(message);

                            builder.setPositiveButton(
                                    "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.setCancelable(false);
                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                    }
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
     * Joining only checks that both fields are filled, then hands the id and password to
     * WaitingRoomMeet without contacting the server here.
     */
    private void joinmeetPopup() {
        dialog_meet.setContentView(R.layout.joinmeet_popup);

        final EditText meeting_id = (EditText) dialog_meet.findViewById(R.id.meeting_id);
        final EditText meeting_pass = (EditText) dialog_meet.findViewById(R.id.meeting_password);

        Button join_meet = (Button) dialog_meet.findViewById(R.id.join_meet);
        join_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mid = meeting_id.getText().toString();
                String mpass = meeting_pass.getText().toString();

                if (mid.length() == 0 && mpass.length() == 0) {
                    meeting_id.setError("Enter ID");
                    meeting_pass.setError("Enter Password");
                } else if (mid.length() == 0) {
                    meeting_id.setError("Enter ID");
                } else if (mpass.length() == 0) {
                    meeting_pass.setError("Enter Password");
                } else {
                    Intent intent = new Intent(Group_Dashboard.this, WaitingRoomMeet.class);
                    intent.putExtra("id", mid);
                    intent.putExtra("pass", mpass);
                    startActivity(intent);
                }
            }
        });

        dialog_meet.show();
    }

    /**
     * Joins by id and password with an empty name. It opens the join page only when both returned
     * URLs are non-empty; otherwise it shows the server's message.
     */
    private void start_meet(String mid, String mpass) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, Group_Dashboard.this);
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)));

        Call<ResponseBody> call = api.join_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)), "", mpass, mid);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonRootObject));
                    if (jsonRootObject.has("data")) {
                        JSONObject object = jsonRootObject.getJSONObject("data");
                        String encode_url = object.getString("encode_url");
                        String encode_end_url = object.getString("encode_end_url");
                        String Message = object.getString("message");

                        if (dialog != null) {

                            dialog_meet.dismiss();
                            dialog.dismiss();
                        }
                        if (encode_end_url.length() != 0 && encode_url.length() != 0) {
                            String meetingUrl = HowdyUtils.baseurl + "meeting/meeting.php?types=join&url=" + encode_url + "&end_url=" + encode_end_url;
                            CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
                            customTabIntent.setToolbarColor(ContextCompat.getColor(Group_Dashboard.this, R.color.status_bar));
                            //Add Default Share Menu Item
                            customTabIntent.addDefaultShareMenuItem();
                            //Build Custom Tab Intent
                            CustomTabsIntent customTabsIntent = customTabIntent.build();
                            BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                            Intent share = customTabsIntent.intent;
                            share.setData(Uri.parse(meetingUrl));
                            share.setPackage("com.android.chrome");
                            //Set PendingIntent to Custom Tab
                            customTabIntent.setActionButton(null, "Android", PendingIntent.
                                    getActivity(Group_Dashboard.this, 100, share, PendingIntent.FLAG_UPDATE_CURRENT), true);

                            //Shows the Title if passed
                            customTabIntent.setShowTitle(true);
                            CustomTabsIntent myCustomTabIntent = customTabIntent.build();
                            //Launch a Custom Tab
                            myCustomTabIntent.launchUrl(Group_Dashboard.this, Uri.parse(meetingUrl));
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Group_Dashboard.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(Message);

                            builder.setPositiveButton(
                                    "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.setCancelable(false);
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Stores the returned meeting_password in pass. Failures and bodies without data leave pass as
     * it was.
     */
    public void password_reset() {

        String reset_pass = HowdyUtils.guest_reset_pass(LoginSessionManagement.getAccessToken(Group_Dashboard.this));

        Log.e("reset_pass", reset_pass);
        Api api = ServiceGenerator.createService(Api.class, Group_Dashboard.this);
        api.getApiRequest(reset_pass).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.body().string());

                    if (jsonRootObject.has("data")) {
                        JSONObject object_message = jsonRootObject.getJSONObject("data");

                        pass = object_message.getString("meeting_password");

                    }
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
     * In this method like_img names the ImageView parameter, not the SmallBangView field. The icon
     * is made unclickable until the response or error arrives, so rapid taps send one PUT at a
     * time.
     */
    public void likeClickUpdate(final String dashboard_id, final ImageView like_img, final TextView like_text, final SmallBangView smallBangView) {
        like_img.setClickable(false);
        Log.e("like update", dashboard_id);
        final String url = HowdyUtils.modulelikeApi(LoginSessionManagement.getAccessToken(Group_Dashboard.this), module, dashboard_id);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                JSONObject jubj = new JSONObject(response);
                                // This endpoint returns "error" as a plain number, not as the
                                // object the other endpoints use.
                                int status = jubj.getInt("error");
                                if (status == 0) {
                                    // Only the message "like" counts as liked and posts the like
                                    // notification. Any other message is shown as unliked. The
                                    // count text is taken from the response.
                                    if (jubj.getString("message").equalsIgnoreCase("like")) {
                                        like_img.setColorFilter(Color.parseColor("#e84a5f"));
                                        smallBangView.setSelected(true);
                                        loadnotification(dashboard_id);
                                    } else {
                                        like_img.setColorFilter(Color.parseColor("#9E9E9E"));
                                        smallBangView.setSelected(false);
                                    }
                                    like_text.setText(jubj.getString("count"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        like_img.setClickable(true);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                like_img.setClickable(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The app's shared queue is used for every tap.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }
    /**
     * An inner class, so every bind and click reads the activity's current fields (event_id,
     * title, group_type, user_id_group, isAdmin, the feature flags). These must be set before the
     * list is bound.
     */
    public class GroupDashBoardAdapter extends RecyclerView.Adapter<GroupDashBoardAdapter.MyViewHolder> {

        private List<GroupDashBoardModel> dashBoardModels;

        /**
         * Set by the two-argument constructor and overwritten by onCreateViewHolder with the
         * parent's context. The click targets use it to build intents.
         */
        Context context;

        /**
         * Holds every view a tile row may use. Each key in onBindViewHolder decides which of them
         * show.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView title,badgecount;
            TextView manaul_text;
            ImageView dashboardImage,badge_feedV_image;
            ImageView createVfeed;
            ImageView createVfeed1;
            ImageView findVfeed2;
            ImageView findVfeed;
            ConstraintLayout videoLay;
            ImageView image_tint;
            ConstraintLayout root;
            ImageView qrimage;
            TextView prebook_text;
            TextView leave_text;


            public MyViewHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.txt_videos);
                badgecount = (TextView) view.findViewById(R.id.badge_feedV_text);
                manaul_text = (TextView) view.findViewById(R.id.manual_text);
                dashboardImage = (ImageView) view.findViewById(R.id.tubeImg);
                badge_feedV_image = (ImageView) view.findViewById(R.id.badge_feedV_image);
                createVfeed = (ImageView) view.findViewById(R.id.createVfeed);
                createVfeed1 = (ImageView) view.findViewById(R.id.createVfeed1);
                findVfeed2 = (ImageView) view.findViewById(R.id.findVfeed2);
                findVfeed = (ImageView) view.findViewById(R.id.findVfeed);
                videoLay = (ConstraintLayout) view.findViewById(R.id.videoLay);
                image_tint = (ImageView) view.findViewById(R.id.image_tint);
                root = (ConstraintLayout) view.findViewById(R.id.root);
                qrimage = (ImageView) view.findViewById(R.id.qrimage);
                prebook_text = (TextView) view.findViewById(R.id.prebook_text);
                leave_text = (TextView) view.findViewById(R.id.leave_text);


            }
        }

        /**
         * Leaves context unset until onCreateViewHolder runs. dashboard() uses the two-argument
         * constructor instead.
         */
        public GroupDashBoardAdapter(List<GroupDashBoardModel> dashBoardModels) {
            this.dashBoardModels = dashBoardModels;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            context = parent.getContext();
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.group_dashboard_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {

            // Each bind reapplies the title, icon and per-key tint. The count badges are hidden on
            // every row.
            final GroupDashBoardModel dashboardList = dashBoardModels.get(position);
            holder.title.setText(dashboardList.getDashBoardTitle());

            holder.badgecount.setVisibility(View.GONE);
            holder.badge_feedV_image.setVisibility(View.GONE);

            holder.dashboardImage.setImageResource(dashboardList.getDasboardImage());

            // Each known key gives the four create and find icons an explicit visibility, so a
            // recycled row does not keep the previous tile's icons.
            if (dashboardList.getKey().equals("details")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#8c1919"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#8c1919"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#8c1919"));
                holder.image_tint.setColorFilter(Color.parseColor("#8c1919"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("jobs")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#e3821d"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#e3821d"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#e3821d"));
                holder.image_tint.setColorFilter(Color.parseColor("#e3821d"));
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                // The job create icons follow is_jobs at bind time: shown for 1, hidden otherwise.
                if (is_jobs == 1) {
                    holder.createVfeed.setVisibility(View.VISIBLE);
                    holder.createVfeed1.setVisibility(View.VISIBLE);

                } else {
                    holder.createVfeed.setVisibility(View.GONE);
                    holder.createVfeed1.setVisibility(View.GONE);

                }
            }
            if (dashboardList.getKey().equals("attendance")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#91436a"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#91436a"));
                holder.image_tint.setColorFilter(Color.parseColor("#91436a"));
                holder.manaul_text.setVisibility(View.VISIBLE);
                holder.qrimage.setVisibility(View.VISIBLE);
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                // The owner with isAdmin 1 and attendance on gets no pre-book or leave links;
                // everyone else sees both.
                if (user_id_group.equalsIgnoreCase(user_login_id) && isAdmin == 1 && attendance == 1) {
                    holder.prebook_text.setVisibility(View.GONE);
                    holder.leave_text.setVisibility(View.GONE);
                } else {
                    holder.prebook_text.setVisibility(View.VISIBLE);
                    holder.leave_text.setVisibility(View.VISIBLE);
                }
                // Opens the member list with text_key "1". The manual link uses "0" and the
                // members tile "2", otherwise with the same extras.
                holder.prebook_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(Group_Dashboard.this, GroupMemberList.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("types", group_type);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("admin", isAdmin);
                        intent.putExtra("text_key", "1");
                        startActivity(intent);

                    }
                });
                // Leave requests go to ApplyLeave with this group's id, its module type (3 class,
                // 2 team, else group) and the logged-in user's id.
                holder.leave_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String modulename = event_id;
                        String modulType = null;
                        if (group_type == 3) {
                            modulType = "class";
                        } else if (group_type == 2) {
                            modulType = "team";
                        } else {
                            modulType = "group";
                        }

                        Intent intent = new Intent(Group_Dashboard.this, ApplyLeave.class);
                        intent.putExtra("moduleId", modulename);
                        intent.putExtra("moduleType", modulType);
                        intent.putExtra("user_id", LoginSessionManagement.getUserId(Group_Dashboard.this));
                        startActivity(intent);

                    }
                });
                holder.manaul_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(Group_Dashboard.this, GroupMemberList.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("types", group_type);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("admin", isAdmin);
                        intent.putExtra("text_key", "0");
                        startActivity(intent);

                    }
                });
                holder.qrimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(Group_Dashboard.this,Scanqr.class);
                        startActivity(intent);

                    }
                });
            }
            if (dashboardList.getKey().equals("prebook")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#226A5E"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#226A5E"));
                holder.image_tint.setColorFilter(Color.parseColor("#226A5E"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("scanqr")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#a87c4d"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#a87c4d"));
                holder.image_tint.setColorFilter(Color.parseColor("#a87c4d"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("discussion")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#48842e"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#48842e"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#48842e"));
                holder.image_tint.setColorFilter(Color.parseColor("#48842e"));
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                // The discussion create icons follow is_discussion at bind time: shown for 1,
                // hidden otherwise.
                if (is_discussion == 1) {
                    holder.createVfeed.setVisibility(View.VISIBLE);
                    holder.createVfeed1.setVisibility(View.VISIBLE);
                } else {
                    holder.createVfeed.setVisibility(View.GONE);
                    holder.createVfeed1.setVisibility(View.GONE);
                }
            }
            if (dashboardList.getKey().equals("birthday")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#bb3737"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#bb3737"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#bb3737"));
                holder.image_tint.setColorFilter(Color.parseColor("#bb3737"));
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("members")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#2A3763"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#2A3763"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#2A3763"));
                holder.image_tint.setColorFilter(Color.parseColor("#2A3763"));
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("mymembers")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#4B0082"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#4B0082"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#4B0082"));
                holder.image_tint.setColorFilter(Color.parseColor("#4B0082"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("coachortrainer")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#8c1919"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#8c1919"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#8c1919"));
                holder.image_tint.setColorFilter(Color.parseColor("#8c1919"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("staff")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#e3821d"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#e3821d"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#e3821d"));
                holder.image_tint.setColorFilter(Color.parseColor("#e3821d"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }
            if (dashboardList.getKey().equals("batchs")) {
                holder.dashboardImage.setColorFilter(Color.parseColor("#5A1B5A"));
                holder.createVfeed1.setColorFilter(Color.parseColor("#5A1B5A"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#5A1B5A"));
                holder.image_tint.setColorFilter(Color.parseColor("#5A1B5A"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }


            if (dashboardList.getKey().equals("offlineticket")) {

                holder.createVfeed1.setColorFilter(Color.parseColor("#000000"));
                holder.findVfeed2.setColorFilter(Color.parseColor("#000000"));
                holder.image_tint.setColorFilter(Color.parseColor("#000000"));
                holder.createVfeed.setVisibility(View.GONE);
                holder.createVfeed1.setVisibility(View.GONE);
                holder.findVfeed.setVisibility(View.GONE);
                holder.findVfeed2.setVisibility(View.GONE);
            }

            // Sets the static type on every bind. With group_type 0 it becomes "group", while
            // module becomes "class".
            if (group_type == 3) {
                type = "class";
            } else if (group_type == 2) {
                type = "team";
            } else {
                type = "group";
            }

            // A new listener per bind, dispatching on the tile's key. Several separate ifs are
            // used, but keys are unique, so at most one branch runs.
            holder.videoLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dashboardList.getKey().equals("details")) {

                        Intent intent = new Intent(context, Group_Detail.class);
                        intent.putExtra("group_id", event_id);
                        // Passes the last details response as text. It is "null" if no details
                        // response has been parsed yet.
                        intent.putExtra("group_array", String.valueOf(jsonObject));
                        startActivity(intent);
                    }
                    // Before opening the community screen, this screen's own views switch to the
                    // community layout, so that layout is what shows on returning. The key sent is
                    // 3 for jobs, 2 for discussion and 1 for birthdays.
                    if (dashboardList.getKey().equals("jobs")) {

                        recyclerView.setVisibility(View.GONE);
                        root.setVisibility(View.VISIBLE);
                        member_list.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                        try {
                            event_id = getIntent().getStringExtra("event_id");
                            blockuserid = getIntent().getStringExtra("blockuserid");
                            grouptype = getIntent().getStringExtra("grouptype");
                            CommonUtils.communityeventid = event_id;
                            CommonUtils.communitygrouptype = grouptype;
                        }catch (Exception e){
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
                        MainActivity.socialSel = 3;

                        Intent intent = new Intent(context, CommunityActivity.class);
                        intent.putExtra("key", 3);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("attendance")) {

                        String moduleId = event_id;
                        Intent intent = new Intent(context, AttendanceList.class);
                        intent.putExtra("moduleId", moduleId);
                        intent.putExtra("moduleType", type);
                        intent.putExtra("user_id", LoginSessionManagement.getUserId(context));
                        intent.putExtra("admin", String.valueOf(isAdmin));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("prebook")) {

                        String modulename = event_id;
                        Intent intent = new Intent(context, Booking.class);
                        intent.putExtra("moduleId", modulename);
                        intent.putExtra("moduleType", type);
                        intent.putExtra("user_id", LoginSessionManagement.getUserId(context));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("scanqr")) {

                        // Tiles built by dashboard() carry the generate_qr title, so they open
                        // QrGenerator unless that string equals scan_qr.
                        if(dashboardList.getDashBoardTitle().equals(getString(R.string.scan_qr))) {

                            Intent intent = new Intent(context, Scanqr.class);
                            startActivity(intent);
                        }else{

                            Intent intent = new Intent(context, QrGenerator.class);
                            intent.putExtra("module_id", dashboardList.getgroup_id());
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                    if (dashboardList.getKey().equals("discussion")) {

                        recyclerView.setVisibility(View.GONE);
                        root.setVisibility(View.VISIBLE);
                        member_list.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                        try {
                            event_id = getIntent().getStringExtra("event_id");
                            blockuserid = getIntent().getStringExtra("blockuserid");
                            grouptype = getIntent().getStringExtra("grouptype");
                            CommonUtils.communityeventid = event_id;
                            CommonUtils.communitygrouptype = grouptype;
                        }catch (Exception e){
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
                        MainActivity.socialSel = 3;

                        Intent intent = new Intent(context, CommunityActivity.class);
                        intent.putExtra("key", 2);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("birthday")) {

                        recyclerView.setVisibility(View.GONE);
                        root.setVisibility(View.VISIBLE);
                        member_list.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                        try {
                            event_id = getIntent().getStringExtra("event_id");
                            blockuserid = getIntent().getStringExtra("blockuserid");
                            grouptype = getIntent().getStringExtra("grouptype");
                            CommonUtils.communityeventid = event_id;
                            CommonUtils.communitygrouptype = grouptype;
                        }catch (Exception e){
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
                        MainActivity.socialSel = 3;

                        Intent intent = new Intent(context, CommunityActivity.class);
                        intent.putExtra("key", 1);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("members")) {

                        Intent intent=new Intent(context, GroupMemberList.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("types", group_type);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("admin", isAdmin);
                        intent.putExtra("text_key", "2");
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("mymembers")) {

                        // Member, coach and staff tiles differ only in user_type. They also pass
                        // the current membership state and the batch data as text.
                        Intent intent=new Intent(context, GroupMembership.class);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("is_joined", is_joined);
                        intent.putExtra("is_approved", is_approved);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("user_type", "member");
                        intent.putExtra("batch", String.valueOf(jsonArray1));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("coachortrainer")) {

                        Intent intent=new Intent(context, GroupMembership.class);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("is_joined", is_joined);
                        intent.putExtra("is_approved", is_approved);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("user_type", "coach");
                        intent.putExtra("batch", String.valueOf(jsonArray1));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("staff")) {

                        Intent intent=new Intent(context, GroupMembership.class);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("is_joined", is_joined);
                        intent.putExtra("is_approved", is_approved);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("user_type", "staff");
                        intent.putExtra("batch", String.valueOf(jsonArray1));
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("batchs")) {

                        Intent intent=new Intent(context, BatchActivity.class);

                        intent.putExtra("batch_ids", batch_ids);
                        startActivity(intent);
                    }

                    // The offline-member screen gets the cleaned batch ids, the fee array and the
                    // intent values needed for later posting.
                    if (dashboardList.getKey().equals("offlineticket")) {

                        Intent intent=new Intent(context, OfflineMember.class);
                        intent.putExtra("group_id", event_id);
                        intent.putExtra("title", title);
                        intent.putExtra("batch_ids", batch_ids);
                        intent.putExtra("group_buy", "offlinepayment");
                        intent.putExtra("ticket_array", String.valueOf(CommonUtils.group_contact_member_list));
                        intent.putExtra("blockuserid", blockuserid);
                        intent.putExtra("grouptype", grouptype);
                        intent.putExtra("submitvalue", AddTopicActivity.submitvalue);
                        startActivity(intent);
                    }


                }
            });



            // The create icons open AddTopicActivity with flag "job", "topic" or "birthday",
            // adding FLAG_ACTIVITY_NEW_TASK. A members row's icon opens the member list like the
            // tile does.
            holder.createVfeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dashboardList.getKey().equals("jobs")) {
                        Intent intent = new Intent(context, AddTopicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("module_id", event_id);
                        intent.putExtra("module_name", type);
                        intent.putExtra("flag", "job");
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("discussion")) {
                        Intent intent = new Intent(context, AddTopicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("module_id", event_id);
                        intent.putExtra("module_name", type);
                        intent.putExtra("flag", "topic");
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("birthday")) {
                        Intent intent = new Intent(context, AddTopicActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("module_id", event_id);
                        intent.putExtra("module_name", type);
                        intent.putExtra("flag", "birthday");
                        startActivity(intent);
                    }
                    if (dashboardList.getKey().equals("members")) {
                        Intent intent=new Intent(context, GroupMemberList.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("types", group_type);
                        intent.putExtra("user_id_group", user_id_group);
                        intent.putExtra("admin", isAdmin);
                        intent.putExtra("text_key", "2");
                        startActivity(intent);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {

            // Counts only the tiles that passed dashboard()'s title filter.
            return dashBoardModels.size();
        }

        public GroupDashBoardAdapter(List<GroupDashBoardModel> dashBoardModels, Context context) {
            this.dashBoardModels = dashBoardModels;
            this.context = context;
        }

        /**
         * Swaps the list without notifying, so the caller must refresh the adapter afterwards.
         */
        public void UpdateAdapter(List<GroupDashBoardModel> dashBoardModels) {
            this.dashBoardModels = dashBoardModels;
        }
    }
}
