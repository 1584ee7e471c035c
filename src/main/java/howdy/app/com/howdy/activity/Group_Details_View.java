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

public class Group_Details_View extends HowdyAppCompatActivity {

    RelativeLayout feedsLayout;
    ProgressDialog dialog;
    String group_id, matrix_room_id, imageUrl;
    int group_type;
    /**
     * These static fields belong to the class, not to an instance, so they hold whatever the last
     * instance of this screen wrote.
     */
    public static String blockuser, blockuserid, groupid, moduleid, grouptype;

    private Context contexT;
    Toolbar toolbar;
    String user, user_login_id, category_idd, type_users, sub_category_idd, category, sub_category, id, title, description;
    LinearLayout terms, donatelay;
    TextView terms_conditions, tems;
    String terms_condition;
    /**
     * The static helpers below reach these views through the class, not through an instance.
     */
    public static ImageView notify_bell;
    public static Button join;
    public static Button leave;
    public static TextView sub_cate, txt_address;
    public static Button invite;
    ImageView atten_list, img_icon_6;
    TextView atten_text;


    int is_active, privacy_id, isAdmin, maxCount, gender_id, is_approved, is_joined, admim, is_paid_group;
    private MemberListAdapter memberListAdapter;
    private List<MemberListModel> memberListModels;
    private List<GroupDashBoardModel> dashBoardModels = new ArrayList<>();
    GroupDashBoardModel dashBoardModel;
    private RecyclerView list_member;
    ListAdapter listadapter;

    String min_age, max_age;
    TextView txt_gender, txt_age, txt_adds, additional_info, description_txt, txt_guests;

    String additional_information;

    String is_paid, currency_type, currency_id;
    String is_periodic_membership_fee;

    public static String userComingOrNot = "";



    public static int is_discussion, is_donate, is_wishes, is_ask_question, is_jobs;
    Button donate;

    public static Button startchat_btn;

    public static boolean reloaddetail;

    int pageNumberForEventInviteList;
    String restrictPaginationEventInvitePagination = null;

    public String adapter;

    ShimmerFrameLayout shimmerFrameLayout;

    View rlyout_top,rlyout_topLogo;

    RelativeLayout fabLayoutUp;

    RelativeLayout root;

    String room_Id;
    String user_id, userid;
    TextView transaction_id;

    EasyGifView live;

    public static Activity eventBuyActivityObject;

    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    public int listsizetopic, listsizejob, listsizequestion;



    LinearLayout addin;
    View addinn;
    TextView addinfo;

    /**
     * These static lists are shared by every instance. They are kept apart from the private
     * per-instance firstList, secondList, thirdList and fourthList below.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<>();


    public static Activity activity;
    ArrayList<String> array_room_id;

    LinearLayout member_list;
    ImageView memberlist;

    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();

    private ArrayList<FeedsListModel> modelList = new ArrayList<>();

    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;

    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();


    private DynamicListAdapter mDynamicListAdapter;


    public String comingfrom;

    private RecyclerView recyclerView;
    LinearLayout loadmoreProgress, comm_layHeader, attendanceAdmin, attendancemember;
    RelativeLayout memberAttendance, scanLayout;
    public static String[] listItemsdialog;


    public String flag;

    String currency_code = "";
    String user_name;
    String moduletype;


    public static String type;

    String is_payment_type;


    TextView empty_view;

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

    String eventTitleForInviteContacts, event_id, image;
    ArrayList[] stringsCalArr, stringsDayArr;
    String[] titleArr, descArr;
    ImageView img_back_arrow, img_info_icon, img_inside_title, img_inside_title_subdomain;
    TextView txt_create_event, textView_default_msg;
    RelativeLayout rly_default_create_txt;
    String joinValue = "";
    RelativeLayout rly_back_arrow, leaveLayout;
    String user_id_login, user_id_group, videoUrl, show_id, adminCanPostInChat;
    BeanListofTickets beanListof_Ticket_Object;
    public String flagselection, flagitems;

    ViewPager viewPagerBatch, viewPagerBatch1;
    View finalfulllistcommunity;

    RelativeLayout prebookLayout;

    String batch_ids;
    ConstraintLayout batchLayout;

    HorizontalListView listMembership;
    LinearLayout shimmerlinearlayout;

    int guestInvite, attendance, group_contact_invites;
    ImageView share;

    ImageView ivVideo;

    ImageView leaveImage;

    String event_type_name;

    String is_attendance;
    int isGroup;

    public static boolean reload;

    RelativeLayout rlout_offlineImage;
    RelativeLayout rlInviteContacts;
    RelativeLayout is_featured;

    String matrixRoomId;

    ImageView btn_rly_contact_plus_live;

    ProgressBar progressBarGD;

    TextView qrText;
    LinearLayout tabBar;
    ImageView qrImgView;
    ViewPager vpPager;
    ImageView rateImg;
    int is_review,invited_id;
    View termsline;

    ImageView offlineImage;

    RequestManager p;

    /**
     * Runtime permission requested by its name string. permsRequestCode is passed with the request
     * so the result callback can tell this request from others.
     */
    String[] perms = {"android.permission.READ_CONTACTS"};
    int permsRequestCode = 200;
    int add = 0;
    Boolean clickable = false;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    int index_segment = 0;

    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    Parcelable state = null;

    int[] logos = { R.drawable.tube_icon,R.drawable.jobs_icon,R.drawable.attendance,R.drawable.ic_booking,R.drawable.ic_qr_code,R.drawable.discussions,R.drawable.birthdays,R.drawable.inside_checkin};

    /**
     * Builds one rounded, filled rectangle and sets it as the background of both startchat_btn and
     * invite. Both views get the same drawable object, so a later change to its color, size or
     * bounds shows on both. Both static fields must already hold views; a null one throws a
     * NullPointerException.
     */
    public static void customView(int color){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The eight values are the x and y radii of the four corners in turn, so every corner gets
        // a 10-pixel radius.
        shape.setCornerRadii(new float[] { 10, 10, 10, 10, 10, 10, 10, 10 });
        shape.setColor(color);
        // This is the intrinsic size in pixels, 135 wide by 80 high. The view's own layout still
        // decides the drawn size.
        shape.setSize(135,80);
        // The 3-pixel stroke uses the fill color, so no separate border shows.
        shape.setStroke(3,color);
        startchat_btn.setBackgroundDrawable(shape);
        invite.setBackgroundDrawable(shape);

    }

    /**
     * Same rounded style as customView at 150 by 80, applied only to join. join must be assigned
     * before this is called.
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
     * Smaller 120 by 50 variant shared by sub_cate and txt_address. Both get one drawable object,
     * and both fields must be assigned before the call.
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


}
