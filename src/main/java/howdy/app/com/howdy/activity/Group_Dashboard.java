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

/**
 * Most state here is public static, so every instance of this activity and any other class share
 * one copy, and a value set by one screen is still there for the next.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {
    public static ImageView members_btn, notify_bell;
    /**
     * These static flags start false once per process and stay as last set until something resets
     * them; a new instance does not clear them.
     */
    public static boolean reload = false, reloaddetail = false;
    /**
     * The static lists are created once when the class loads, so their contents carry over between
     * openings of the dashboard unless cleared.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<TopicListObject>();
    public static Button join, leave;
    public static Activity activity;
    public static TextView sub_cate, txt_address;
    public static String groupid;
    public static String blockuser;
    public static String blockuserid;
    public static String grouptype;
    public static String type;
    public static String moduleid;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * assignment.
     */
    public static String userComingOrNot = "";
    /**
     * Stays null until assigned, unlike the static lists above.
     */
    public static String[] listItemsdialog;
    /**
     * Static ints default to 0 and keep their last value across instances.
     */
    public static int is_class_type, is_wishes, is_jobs, is_ask_question, is_discussion, is_donate;
    LinearLayout lyout, lyout1, comm_layHeader;
    private Context contexT;
    RelativeLayout nil_data;
    private RecyclerView recyclerView;
    private RecyclerView list_member;
    Fragment fragment;
    GroupDashBoardModel dashBoardModel;
    private List<GroupDashBoardModel> dashBoardModels = new ArrayList<>();
    GroupDashBoardAdapter dashBoardAdapter;
    HorizontalListView listMembership;
    LinearLayout tabBar;
    TabLayout tabLayout;
    ViewPager vpPager;
    String pos;
    ImageView edit_image;
    TextView edit_option;
    String id, success, title, additional_information, description,
            type_users, show_id, event_id, batch_ids, moduletype, image, imageUrl, event_type_name
            , is_payment_type, is_periodic_membership_fee, currency_type, room_Id, videoUrl;
    String user, userid, min_age, max_age, is_paid, is_attendance, rating, terms_condition, group_id,
            adminCanPostInChat, eventTitleForInviteContacts;
    int gender_id, privacy_id, is_joined, is_active
            , group_contact_invites, guestInvite, invited_id, admim,
            group_type;
    int ratingLength;
    /**
     * An unset location reads as 0.0, 0.0, which cannot be told apart from a real point at those
     * coordinates.
     */
    private double latitude = 0.0, longitude = 0.0;
    ImageView img_back_arrow, ivVideo, share_btn, img_icon_6, img_info_icon,
            img_inside_title, img_inside_title_subdomain, leaveImage, offlineImage, viewRateImageView, qrimage, btn_rly_contact_plus_live;
    int attendance, is_approved, maxCount, isGroup, isAdmin
            , is_review, is_paid_group;
    LinearLayout addin, terms;
    TextView addinfo, commtTextView, CountTextView;
    ImageView atten_list, qrImgView, commentsCountImageView, chat_btn, likesImageView, event_img;
    SmallBangView like_img;
    ImageView share_dashboard;
    RelativeLayout rly_back_arrow, rly_default_create_txt;
    TextView textView_default_msg, likeCounterTextView;
    String encode_url, encode_end_url,
            currency_id, category, category_idd, sub_category, sub_category_idd,
            user_name;
    /**
     * Starts empty rather than null, so it can be concatenated or compared before it is filled.
     */
    String currency_code = "";
    RelativeLayout scanLayout, rlout_offlineImage, leaveLayout, rlyout_ticket_txt, prebookLayout, rlInviteContacts;
    LinearLayout donatelay;
    View finalfulllistcommunity, termsline, addinn, rlyout_top, rlyout_topLogo;
    EasyGifView live;
    RelativeLayout live_video_layout;
    ProgressDialog dialog;
    Dialog dialog_meet;
    int myValue;
    public String flag, flagselection, flagitems, comingfrom, adapter;
    LinearLayout attendancemember, attendanceAdmin;
    TextView transaction_id, qrText, empty_view, terms_conditions, additional_info;
    TextView group_title, atten_text;
    ViewPager viewPagerBatch, viewPagerBatch1;
    ConstraintLayout batchLayout;
    public int listsizetopic, listsizejob, listsizequestion;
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
    SwipeRefreshLayout mSwipeRefreshLayout;
    ScrollView mScrollView;
    Toolbar toolbar;
    CardView cardbday, carddiscuss, cardjob, cardquestion;
    Button invite;

    String[] descArr, titleArr;
    /**
     * Java cannot create arrays of a generic type, so these use the raw ArrayList type and their
     * elements are unchecked. Both arrays are null until assigned.
     */
    ArrayList[] stringsDayArr, stringsCalArr;
    Fragment fragmentdiscuss;
    TextView txt_gender, txt_age, txt_guests, description_txt;
    Button startchat_btn, donate;
    String user_id, user_id_login, user_id_group;

    String matrixRoomId, matrix_room_id, user_login_id;
    ArrayList<String> array_room_id;
    RelativeLayout fabLayoutUp;
    TextView tems;
    RequestManager p;
    LinearLayout loadmoreProgress, member_list;
    JSONArray jsonArray1;
    JSONObject jsonObject;
    BeanListofTickets beanListof_Ticket_Object;
    int pageNumberForEventInviteList;
    // Icons for the dashboard's module tiles
    int[] logos = {R.drawable.tube_icon, R.drawable.jobs_icon, R.drawable.attendance, R.drawable.ic_booking,
            R.drawable.ic_qr_code, R.drawable.discussions, R.drawable.birthdays, R.drawable.inside_checkin,
            R.drawable.inside_checkin, R.drawable.batch, R.drawable.ic_payment_method};
    int count = 0;
    /**
     * Only the contacts read permission is requested through this array.
     */
    String[] perms = {"android.permission.READ_CONTACTS"};
    /**
     * The request code identifies which request a permission result belongs to, so it must not
     * clash with other request codes used by this activity.
     */
    int permsRequestCode = 200;
    String joinValue = "";
    int add = 0;
    /**
     * The boxed Boolean starts false, so unboxing it in a condition does not throw; assigning null
     * to it would.
     */
    Boolean clickable = false;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    int index_segment = 0;
    String restrictPaginationEventInvitePagination = null;
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    /**
     * Stays null until a state is stored, so any restore must handle null.
     */
    Parcelable state = null;
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    /**
     * These instance lists are separate objects from the static lists of the same purpose. Adding
     * to one does not change the other unless one is assigned to the other.
     */
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();
    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    String coach = "coaches", member = "members", staff = "staff", back = "", pass = "", meetingId = "", load = "", module = "";
}
