package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

/**
 * Detail screen for a group, team or class, identified by event_id. group_type selects the kind: 1
 * is group, 2 is team and 3 is class in the mappings below. Several fields are static so other
 * classes can read or set them.
 */
public class Group_Details_View extends HowdyAppCompatActivity {
    public static Activity activity;
    public static Activity eventBuyActivityObject;
    /**
     * Permission flags for the community create dialog. They are compared against 1 and 0 only.
     */
    public static int is_discussion;
    public static int is_jobs;
    public static int is_ask_question;
    public static String moduleid, blockuser, blockuserid, grouptype;
    public static String[] listItemsdialog;
    public static Button join;
    public static Button invite;
    public static Button startchat_btn;
    public static ImageView members_btn;
    public static ImageView notify_bell;
    public static TextView txt_address;
    public static TextView sub_cate;

    String user_id_group, user_login_id;
    LinearLayout shimmerlinearlayout;
    RelativeLayout root;
    ImageView atten_list, memberlist;
    TextView txt_adds;
    int attendance;
    TextView atten_text;
    int group_type;
    int isAdmin;
    CardView cardquestion, cardbday, carddiscuss, cardjob;
    public String flagitems;
    ImageView btn_rly_contact_plus_live;
    public String adapter;
    ImageView event_img, img_inside_title, img_inside_title_subdomain;

    TextView empty_view;
    private RecyclerView list_member;
    ProgressDialog dialog;
    LinearLayout member_list;
    /**
     * This is set whenever a choice in the create dialog is accepted, and it is read when Ok is
     * pressed.
     */
    Boolean clickable = false;
    ConstraintLayout batchLayout;

    ViewPager viewPagerBatch, viewPagerBatch1;
    HorizontalListView listMembership;
    EasyGifView live;
    ImageView img_info_icon, img_icon_6, ivVideo, qrImgView;
    TextView txt_age, txt_gender, tems, addinfo, transaction_id, qrText;
    ImageView edit_image, rateImg;
    LinearLayout addin, attendancemember, terms;
    View addinn;
    View termsline;
    LinearLayout donatelay;
    Button donate;
    ArrayList<String> array_room_id;
    private Context contexT;
    RelativeLayout live_video_layout, scanLayout, memberAttendance, is_featured, feedsLayout, rly_back_arrow, prebookLayout;
    ProgressBar progressBarGD;
    TextView textView_default_msg;
    private RecyclerView recyclerView;
    LinearLayout attendanceAdmin;
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    private DynamicListAdapter mDynamicListAdapter;
    public LinearLayoutManager mLayoutManager;

    LinearLayout loadmoreProgress, tabBar;
    public RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RelativeLayout fabLayoutUp, rlout_offlineImage;
    ImageView offlineImage;
    LinearLayout comm_layHeader;
    View rlyout_top, rlyout_topLogo;
    TabLayout tabLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout rly_default_create_txt;
    TextView txt_create_event, additional_info, description_txt, terms_conditions;
    View finalfulllistcommunity;
    ImageView img_back_arrow;
    ImageView share;
    ScrollView mScrollView;
    String event_id;
    /**
     * "" until the details load, and the join button relies on that default.
     */
    String joinValue = "";
    String title;
    String batch_ids;
    /**
     * Reset to false on pull-to-refresh so more pages can load again.
     */
    private boolean isLoadMoreCompleted = false;
    int isGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.group_details_view);
        try {
            // The theme colour is stored as a decimal integer string and is parsed straight into a
            // packed ARGB colour. A non-numeric value is tolerated only here; the later parses in
            // onCreate have no such guard.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        contexT = getApplicationContext();
        // Both static fields point at this instance so other classes can reach it. They keep
        // pointing at it until another instance overwrites them.
        activity = this;
        eventBuyActivityObject = this;
        array_room_id = new ArrayList<>();

        // Missing extras come back as null rather than throwing. The id and group type are also
        // copied into CommonUtils for screens that read them from there.
        try {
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
        // This converts 40dp to pixels, for example 80px at density 2.0. That is tall enough for
        // the indicator to fill the selected tab behind its text.
        tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
        // The background setting is a string code: "0", "1" or "2". Any other value leaves the
        // default tab text colours. With "2", selected and unselected text are both black.
        if (LoginSessionManagement.getBackground(getBaseContext()).equals("0")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getBaseContext()).equals("1")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getBaseContext()).equals("2")) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.nav_dashboard)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.details)));
        // Details are fetched two seconds after onCreate rather than at once. The optional
        // Memberlist tab depends on the "is_paid" preference, so it is checked in the same delayed
        // run and is always added after the tabs added synchronously below. "is_paid" must hold a
        // decimal integer string; a missing key counts as "0" and adds no tab.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewEvent_details();
                int newbatch = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(Group_Details_View.this).getString("is_paid", "0"));
                if (newbatch == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText("Memberlist"));
                    tabLayout.setTabMode(TabLayout.MODE_AUTO);
                }

            }
        }, 2000);
        // The community tab is added only when the feed segment list mentions "topics". It is
        // added synchronously, so it always comes before the delayed Memberlist tab.
        if (LoginSessionManagement.getFeeds_segment_list(this).contains("topics")) {
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.community)));
        }

        // Tabs are told apart by their visible label text, not by position. Changing a tab's title
        // string, or the literal "Batch" or "Memberships", needs the same change here, or the tab
        // stops doing anything.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tab1 = tab.getText().toString();
                if (tab1.equals(getString(R.string.Feeds))) {
                    feedClick();
                } else if (tab1.equals(getString(R.string.details))) {
                    detailClick();
                } else if (tab1.equals(getString(R.string.community))) {
                    communityClick();
                } else if (tab1.equals("Batch")) {
                    batchClick();
                } else if (tab1.equals("Memberships")) {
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

        // decodeFile returns null when the path is missing or unreadable, which leaves the header
        // image empty.
        Bitmap bm = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
        event_img.setImageBitmap(bm);
        donate.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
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
        customView(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        customView1(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        customView_cat(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


        donate.setTextColor(Color.parseColor("#FFFFFF"));
        // This starting GIF is replaced below for background codes "0", "1" and "2".
        live.setGifFromResource(R.drawable.live_icon);
        Log.e("logo_url", "");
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
        mDynamicListAdapter = new DynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(contexT);
        mRecyclerView.setLayoutManager(mLayoutManager);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        qrImgView = findViewById(R.id.qrImgView);
        qrText = findViewById(R.id.qrText);

        // Group type 1 is sent as "group", 2 as "team" and 3 as "class". Any other value starts
        // the QR screen with no "type" extra.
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

        // This screen gets the logged-in user's id. The attendance list icon below sends "0" for
        // the same extra. Here isAdmin is sent as a String, while the member list and reminder
        // screens get it as an int.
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
        fabLayoutUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comm_layHeader.setVisibility(View.VISIBLE);

            }
        });
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is always opened with key 1 from this screen.
                int key = 1;
                Intent intent = new Intent(Group_Details_View.this, Scanqr.class);
                intent.putExtra("key", key);
                startActivity(intent);
            }
        });
        members_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sends the same extras as the member list icon, with isAdmin and group_type
                // passed as ints.
                Intent newscr = new Intent(getApplicationContext(), GroupMemberList.class);
                newscr.putExtra("event_id", event_id);
                newscr.putExtra("str_title", title);
                newscr.putExtra("types", group_type);
                newscr.putExtra("user_id_group", user_id_group);
                newscr.putExtra("admin", isAdmin);
                startActivity(newscr);

            }
        });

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
        // The pay flow is handed the same extras this screen received, and this screen is
        // finished. The return trip therefore comes back through a fresh launch. The member list
        // is passed as text; a null list becomes the string "null".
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



        memberlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent newscr = new Intent(getApplicationContext(), GroupMemberList.class);
                newscr.putExtra("event_id", event_id);
                newscr.putExtra("str_title", title);
                newscr.putExtra("types", group_type);
                newscr.putExtra("user_id_group", user_id_group);
                newscr.putExtra("admin", isAdmin);
                startActivity(newscr);
            }
        });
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

        // Blocking uses the static moduleid, blockuser and grouptype as they stand when Block is
        // tapped. Failures are only logged.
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
        // The action comes from joinValue, compared case-insensitively. Until the details load
        // sets it, joinValue is "" and falls through to the public join. "paid" deliberately does
        // nothing.
        join.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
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
                    // The edit screen opens only for a group whose owner id equals the logged-in
                    // id. user_id_group has to be loaded before this branch runs. For anyone else
                    // the edit icon is hidden instead.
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

        startchat_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(Group_Details_View.this, FeedsActivity.class);
                startActivity(intent);
            }

        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        // The list and the load-more flag are reset before init() so paging starts again from the
        // first page.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            init();

        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posting this to the view queue clears the refresh spinner only after the layout has been
        // attached.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is marked private (1) and is tied to CommonUtils.group_contacts_id, not
                // to this screen's event_id.
                Intent intent = new Intent(getApplicationContext(), FeedAdd.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                intent.putExtra("private", 1);
                intent.putExtra("group_id", CommonUtils.group_contacts_id);
                startActivity(intent);
            }
        });
        // The loading dialog cannot be dismissed by the user; code must close it.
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
        // The wording and the path follow group_type: 1 gives group, 2 gives team, and anything
        // else gives class. For example, type 2 with event_id "42" appends "team/42" to the
        // deep-link base.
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
                // The progress bar is shown before the call and handed to getDeepLink along with
                // the link and message.
                progressBarGD.setVisibility(View.VISIBLE);
                CommonUtils.getDeepLink(shareBody, progressBarGD, Group_Details_View.this, "", text);
            }
        });

        // This opens the messenger app if it is installed. Otherwise it sends the user to its
        // store listing through a market: URI.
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


        // While the feeds layout is showing, the icon starts a private group post. Otherwise it
        // offers the community post types.
        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    flagitems = "";
                    clickable = false;
                    // The list opens with item 0 preselected, and Ok can be pressed without
                    // touching the list. So flagitems and clickable are seeded here from the
                    // discussion flag to match that default choice.
                    if (is_discussion == 1) {
                        flagitems = "topic";
                        clickable = true;
                    } else if (is_discussion == 0) {
                        clickable = false;
                    }
                    // Discussions are allowed only when is_discussion is 1. Job posts and
                    // questions are open to everyone when their flag is not 1. When the flag is 1
                    // they are limited to the group owner, compared case-insensitively. A refused
                    // choice shows a toast and closes the dialog.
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
                            final ProgressDialog pd = ProgressDialog.show(Group_Details_View.this, "", getResources().getString(R.string.loading), true);

                            // clickable is a boxed Boolean, so it is compared with equals rather
                            // than used as a bare condition.
                            if (clickable.equals(true)) {
                                Intent intentpayment = new Intent(getApplicationContext(), AddTopicActivity.class);
                                intentpayment.putExtra("addtopic", "addtopic");

                                // This mapping sends every type other than 1 and 3 as "team". The
                                // share and donate handlers send every type other than 1 and 2 as
                                // "class". The attendance and booking handlers send anything other
                                // than 2 and 3 as "group".
                                if (group_type == 1) {
                                    intentpayment.putExtra("module_name", "group");
                                } else if (group_type == 3) {
                                    intentpayment.putExtra("module_name", "class");
                                } else {
                                    intentpayment.putExtra("module_name", "team");
                                }
                                intentpayment.putExtra("private", 1);
                                // An empty flag is sent as "topic", so the target screen always
                                // gets a non-empty flag.
                                if (flagitems.equalsIgnoreCase("topic") || flagitems.isEmpty() || flagitems.length() == 0) {
                                    intentpayment.putExtra("flag", "topic");
                                } else {
                                    intentpayment.putExtra("flag", flagitems);
                                }
                                intentpayment.putExtra("module_id", event_id);
                                startActivity(intentpayment);
                                // The spinner stays up for a fixed three seconds after the new
                                // screen is started. On the refusal path it is dismissed at once.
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
        // The event kind follows group_type as in share: 1 gives group, 2 gives team, and anything
        // else gives class. The id is sent in every case.
        donate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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

        // Read last, after all listeners are set. It stays null when the extra is absent.
        adapter = newIntent.getStringExtra("adapter");
    }

}
