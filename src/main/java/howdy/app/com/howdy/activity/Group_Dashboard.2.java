package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.helpers.HorizontalListView;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Detail screen for one group, team or class. Its header is themed from the session's background
 * mode and colour. It has three tabs (dashboard, feeds, community) and one multi-purpose join
 * button. It also handles sharing, posting into the community and blocking.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {

    /**
     * These fields are static, so they are shared by every instance. Opening a second dashboard
     * overwrites the values the first one relies on. The block dialog and the post composer read
     * them at click time, not at creation time.
     */
    public static String blockuser, blockuserid, grouptype, moduleid;
    public static int is_ask_question, is_discussion, is_jobs;
    public static Button join;
    /**
     * The dialog built in the edit-image handler declares a local array with this same name. That
     * local array is what the dialog matches against, not this field.
     */
    public static String[] listItemsdialog;
    public static ImageView members_btn, notify_bell;
    public static TextView sub_cate, txt_address;

    TextView CountTextView;
    LinearLayout addin;
    TextView addinfo;
    View addinn;
    TextView additional_info;
    ImageView atten_list;
    TextView atten_text;
    int attendance;
    LinearLayout attendanceAdmin, attendancemember;
    ConstraintLayout batchLayout;
    String batch_ids;
    ImageView btn_rly_contact_plus_live;
    CardView cardbday, carddiscuss, cardjob, cardquestion;
    ImageView chat_btn;
    LinearLayout comm_layHeader;
    ImageView commentsCountImageView;
    TextView commtTextView;
    private Context contexT;
    TextView description_txt;
    ProgressDialog dialog;
    Dialog dialog_meet;
    Button donate;
    LinearLayout donatelay;
    ImageView edit_image;
    TextView empty_view;
    String event_id;
    ImageView event_img;
    RelativeLayout fabLayoutUp, feedsLayout;
    View finalfulllistcommunity;
    public String flagitems;
    TextView group_title;
    int group_type;
    ImageView img_back_arrow, img_icon_6, img_info_icon, img_inside_title, img_inside_title_subdomain;
    Button invite;
    ImageView invite_mem;
    int isGroup;
    ImageView ivVideo;
    TextView likeCounterTextView;
    SmallBangView like_img;
    ImageView likesImageView;
    HorizontalListView listMembership;
    private RecyclerView list_member;
    EasyGifView live;
    RelativeLayout live_video_layout;
    LinearLayout loadmoreProgress, lyout, lyout1;
    private DynamicListAdapter mDynamicListAdapter;
    public LinearLayoutManager mLayoutManager;
    public RecyclerView mRecyclerView;
    ScrollView mScrollView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView meet_dashboard;
    RelativeLayout memberAttendance;
    LinearLayout member_list;
    ImageView memberlist, offlineImage;
    RelativeLayout prebookLayout;
    ProgressBar progressBarGD;
    ImageView qrImgView;
    TextView qrText;
    ImageView qrimage;
    private RecyclerView recyclerView;
    RelativeLayout rlout_offlineImage, rly_back_arrow, rly_default_create_txt;
    View rlyout_top, rlyout_topLogo;
    RelativeLayout root, scanLayout;
    ImageView share_btn, share_dashboard;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout shimmerlinearlayout;
    Button startchat_btn;
    LinearLayout tabBar;
    TabLayout tabLayout;
    TextView tems;
    LinearLayout terms;
    TextView terms_conditions;
    View termsline;
    TextView textView_default_msg;
    String title;
    TextView transaction_id, txt_adds, txt_age, txt_create_event, txt_gender;
    String user_id_group, user_login_id;
    TextView vRateTextView;
    ViewPager viewPagerBatch, viewPagerBatch1;
    ImageView viewRateImageView;
    /**
     * The starting value is empty, and it is not "buy", "leave", "edit" or "paid". So a tap on
     * join before this is reassigned takes the public-join path.
     */
    String joinValue = "";
    /**
     * Boxed on purpose. It is compared with equals(true) in the dialog's OK handler.
     */
    Boolean clickable = false;
    private boolean isLoadMoreCompleted = false;
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    /**
     * Filled from intent extras in onCreate. It stays null when the extra is absent, rather than
     * keeping this empty default.
     */
    String back = "";
    String load = "";
    String module = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.group_detail_vie);
        // Dialogs need an activity window token, so these are built with the activity and not the
        // application context.
        dialog_meet = new Dialog(Group_Dashboard.this);
        dialog = new ProgressDialog(Group_Dashboard.this);

        try {
            // The theme colour is stored as a decimal integer string (a signed ARGB value).
            // Integer.parseInt throws on anything else. Only this call catches that; the same
            // string is parsed unguarded further down in onCreate.
            Group_Dashboard.this.getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // getStringExtra returns null for a missing key rather than throwing. Those nulls are
        // copied into the static fields here and into AddTopicActivity and CommonUtils, replacing
        // whatever an earlier screen left there.
        try {
            event_id = getIntent().getStringExtra("event_id");
            back = getIntent().getStringExtra("back");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            AddTopicActivity.submitvalue = getIntent().getStringExtra("submitvalue");
            load = getIntent().getStringExtra("load");
            CommonUtils.communityeventid = event_id;
            CommonUtils.communitygrouptype = grouptype;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The application context is used only for strings and the layout manager. Toasts and
        // dialogs use the activity.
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
        root.setVisibility(View.VISIBLE);
        addin = (LinearLayout) findViewById(R.id.addin);

        attendancemember = (LinearLayout) findViewById(R.id.attendancemember);
        terms = (LinearLayout) findViewById(R.id.terms);
        tems = (TextView) findViewById(R.id.tems);
        addinfo = (TextView) findViewById(R.id.addinfo);
        addinn = findViewById(R.id.addinn);
        termsline = findViewById(R.id.termsline);
        transaction_id = (TextView) findViewById(R.id.transaction_id);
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

        user_login_id = LoginSessionManagement.getUserId(getApplicationContext());
        lyout1 = (LinearLayout) findViewById(R.id.lyout1);
        rlyout_top = findViewById(R.id.rlyout_top);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        btn_rly_contact_plus_live = (ImageView) findViewById(R.id.btn_rly_contact_plus_live);


        live = (EasyGifView) findViewById(R.id.live);
        live.setVisibility(View.GONE);
        btn_rly_contact_plus_live.setVisibility(View.VISIBLE);
        offlineImage = (ImageView) findViewById(R.id.offlineImage);
        rlout_offlineImage = (RelativeLayout) findViewById(R.id.rlout_offlineImage);
        // decodeFile returns null when the path is missing or unreadable, and setImageBitmap(null)
        // then leaves the image empty.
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

        // This runs before viewEvent_details(). So module reflects group_type as it stands at this
        // point. Any value other than 1 or 2, including the int default 0, gives "class".
        if (group_type == 1) {

            module = "group";
        } else if (group_type == 2) {
            module = "team";
        } else {
            module = "class";
        }

          vRateTextView = (TextView) findViewById(R.id.vRateTextView);
          CountTextView=(TextView) findViewById(R.id.CountTextView);
          viewRateImageView = (ImageView) findViewById(R.id.viewRateImageView);
          commentsCountImageView = (ImageView) findViewById(R.id.commentsCountImageView);
          commtTextView = (TextView) findViewById(R.id.commtTextView);
          likesImageView = (ImageView) findViewById(R.id.likesImageView);
          like_img = (SmallBangView) findViewById(R.id.like_img);
          likeCounterTextView = (TextView) findViewById(R.id.likeCounterTextView);

        // callOnClick runs the target's listener directly, with no click sound or accessibility
        // event. If the target has no listener, nothing happens.
        commtTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                commentsCountImageView.callOnClick();
            }
        });
        vRateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewRateImageView.callOnClick();
            }
        });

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





        tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(this)));
        // 40dp converted to pixels. At density 3.0 that is 120 px, tall enough to fill the tab
        // behind its text. The selected text colours set further down are chosen against that
        // fill.
        tabLayout.setSelectedTabIndicatorHeight((int)(40 * getResources().getDisplayMetrics().density));

        // Background mode is one of "0", "1" or "2". Mode 0 gives a white header with dark icons;
        // 1 and 2 colour the header with the theme colour. Any other value leaves the layout
        // defaults untouched.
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

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // Glide bound to the application context is not paused or cancelled with this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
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
        // This runs after the mode-based text colours. So the donate button always ends up with
        // white text, whatever the mode.
        donate.setTextColor(Color.parseColor("#FFFFFF"));

        // The GIF is set three times in a row. The last block that matches the mode wins, and an
        // unknown mode keeps live_icon from this line.
        live.setGifFromResource(R.drawable.live_icon);
        Log.e("logo_url", "");

        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            live.setGifFromResource(R.drawable.live_ic_black);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            live.setGifFromResource(R.drawable.live_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            live.setGifFromResource(R.drawable.live_icon);
        }

        // A non-zero partner id shows the partner logo. Otherwise the default header logo is shown
        // and the back arrow is forced to back_arrow_icon, replacing the mode 0 choice made above.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                    .into(img_inside_title_subdomain);
            img_inside_title.setVisibility(View.GONE);

        } else {
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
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

        // Called before the tabs are added. Adding the first tab to an empty TabLayout selects it
        // automatically. The listener is attached only afterwards, so dashboard() is not called
        // for that initial selection.
        viewEvent_details();

        // Setting Tabs
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.nav_dashboard)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.feeds)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.community)));

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // The swipe container starts hidden, so this refresh gesture cannot fire until something
        // makes it visible.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clears the list and the load-more flag so the next load starts from an empty list.
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
        });

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark, android.R.color.black,
                android.R.color.holo_blue_dark);

        // Hide the refresh indicator once the view is laid out
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are identified by their localized label. Both sides come from the same
                // string resources, so renaming a label keeps working, but two tabs must never
                // share a label.
                String tabBarnames = tab.getText().toString();

                if (tabBarnames.equals(getString(R.string.nav_dashboard))) {
                    dashboard();
                } else if (tabBarnames.equals(getString(R.string.feeds))) {
                    // The feeds are loaded first, then feedClick() switches the view.
                    load_feeds();
                    feedClick();
                } else if (tabBarnames.equals(getString(R.string.community))) {
                    communityClick();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Left empty, so tapping the tab that is already selected does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        qrimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Group_Dashboard.this, Scanqr.class);
                startActivity(intent);

            }
        });


        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Join button states, compared case-insensitively. "buy" opens payment, "leave"
                // leaves, and "edit" opens the editor. "paid" does nothing. Any other value,
                // including empty, calls the public join.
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
                    // Editing requires isGroup == 1 and a non-null user_id_group that matches the
                    // logged-in user. A non-owner instead has the add-post icon hidden.
                    if(isGroup == 1 ) {
                        Log.e("enter submit", "0");
                        Intent intent1 = new Intent(Group_Dashboard.this, EditGroupEventActivity.class);
                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                            intent1.putExtra("paid_group", "paid_group_edit");
                            intent1.putExtra("is_attendance", String.valueOf(attendance));
                            startActivity(intent1);

                        } else {
                            edit_image.setVisibility(View.GONE);
                        }
                    }
                } else if (!joinValue.equalsIgnoreCase("paid")) {
                    public_groups_join();
                }
            }
        });
        password_reset();
        meet_dashboard.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {

                                                  meetPopup();

                                              } });

        share_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both share buttons build the same message and link. With group_type 2 and
                // event_id "42", the link is deep_baseurl + "team/42". Any type other than 1 or 2
                // uses the "class/" path.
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
                // The progress bar is shown before the call and handed to getDeepLink along with
                // the link.
                progressBarGD.setVisibility(View.VISIBLE);
                CommonUtils.getDeepLink(shareLink, progressBarGD, Group_Dashboard.this, "", shareMessage);
            }
        });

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
                // The chat icon reuses the start-chat button's listener, so both always open the
                // same screen. performClick does not check the button's visibility.
                startchat_btn.performClick();

            }
        });

        live_video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("entering groups", event_id);
                Intent intent = new Intent(getApplicationContext(), FeedAdd.class);
                intent.putExtra("Livetype", "live");
                intent.putExtra("accesstoken", LoginSessionManagement.getAccessToken(Group_Dashboard.this));
                intent.putExtra("private", 1);
                // The group id sent here is CommonUtils.group_contacts_id, not event_id.
                intent.putExtra("group_id", CommonUtils.group_contacts_id);
                startActivity(intent);
            }
        });

        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                // The same icon does two things depending on which section is visible. With the
                // feeds layout shown, it opens the post composer. Otherwise it offers the
                // community-item choice dialog.
                if (feedsLayout.getVisibility() == View.VISIBLE) {
                    Toast.makeText(Group_Dashboard.this, "" + event_id + CommonUtils.group_contact_id, Toast.LENGTH_LONG).show();
                    Log.e("id----", String.valueOf(event_id));
                    Log.e("id2---", String.valueOf(CommonUtils.group_contact_id));

                    Intent j = new Intent(getApplicationContext(), Options_record_tranform_post.class);
                    j.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    j.putExtra("user_idprofile", "0");
                    j.putExtra("private", 1);
                    j.putExtra("group_id", CommonUtils.group_contacts_id);
                    j.putExtra("blockuserid",Group_Dashboard.blockuserid);
                    j.putExtra("grouptype",Group_Dashboard.grouptype);
                    j.putExtra("submitvalue", AddTopicActivity.submitvalue);
                    startActivity(j);


                } else {
                    // The click handler below matches items by these exact labels. Renaming or
                    // reordering a label here means changing those comparisons too.
                    final String[] listItemsdialog = new String[]{"New Discussion","New Job Post", "Ask Organizer A Question"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(Group_Dashboard.this);
                    builder.setTitle(R.string.createcommunity);
                    // Reset on every opening. Item 0 is pre-checked, but the list click handler is
                    // not called for the initial check. So the defaults for "New Discussion" are
                    // worked out here from is_discussion.
                    flagitems = "";
                    clickable = false;
                    if (is_discussion == 1) {
                        flagitems = "topic";
                        clickable = true;
                    } else if(is_discussion ==0){
                        clickable = false; }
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
                                // With is_jobs == 1, only the owner (user_id_group equal to
                                // user_login_id) may post a job. Any other value lets everyone
                                // post. Questions follow the same rule with is_ask_question.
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
                                // A non-owner choosing this when is_ask_question is 1 gets a toast
                                // and the dialog is dismissed with clickable false.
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
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Shown on every OK press. It is dismissed 3000 ms after
                            // AddTopicActivity starts, or at once when the choice is refused.
                            final ProgressDialog dialogg = ProgressDialog.show(Group_Dashboard.this, "", getResources().getString(R.string.loading), true);

                            if(clickable.equals(true)) {
                            Intent j = new Intent(getApplicationContext(), AddTopicActivity.class);
                            j.putExtra("addtopic", "addtopic");
                            // Module names differ from the rest of this file here: 1 is group, 3
                            // is class, and any other value, including 0, is sent as team.
                            if (group_type == 1) {
                                j.putExtra("module_name", "group");
                            }
                                else if (group_type == 3){j.putExtra("module_name","class"); }
                            else {
                                j.putExtra("module_name", "team");
                            }
                            j.putExtra("private", 1);
                            // An empty flag falls back to "topic". A flag of "job" or "question"
                            // is passed through unchanged.
                            if (flagitems.equalsIgnoreCase("topic") || flagitems.isEmpty() || (flagitems.length() == 0)) {
                                j.putExtra("flag", "topic");
                            } else {
                                j.putExtra("flag", flagitems);
                            }
                            j.putExtra("module_id", event_id);
                            startActivity(j);
                            // A Handler created without arguments uses this thread's looper, the
                            // main one here. The delayed dismiss still runs even if this screen
                            // has been left in the meantime.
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
        });

        // The event type is chosen by group_type, with anything other than 1 or 2 sent as class.
        // event_id is sent in every branch.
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
                                    // The arguments are the static fields as they are at tap time.
                                    // Exceptions are only printed, and the dialog closes either
                                    // way, as AlertDialog buttons do.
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
}
