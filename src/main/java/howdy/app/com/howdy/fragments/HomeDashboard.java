/*
 * Runs the app's home dashboard. onCreateView binds the layout and hides MainActivity's shared
 * controls. It then starts requests for companies, offer access, profile completion, the personal
 * meeting id, job counts and the first feed page, and shows cards according to the session's
 * module list. onResume fetches community and home counts, rebuilds three tile grids from default
 * SharedPreferences, reads today's Google Fit steps and schedules health() to upload them. Results
 * pass through fields, not return values: homepageCall fills imageId, id and flag for
 * viewpagerInit, readData fills the strings health sends, and host_meet stores the encoded URLs
 * createmeet needs.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hb.xvideoplayer.MxVideoPlayerWidget;

import howdy.app.com.howdy.EmployeeDetails.ComapanyAdapter;
import howdy.app.com.howdy.EmployeeDetails.DashBoardAdapter_Employee;
import howdy.app.com.howdy.EmployeeDetails.DepartmentsModel;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.AttendanceDashBoard;
import howdy.app.com.howdy.activity.CommunityActivity;
import howdy.app.com.howdy.activity.EventAdminActivity;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.Event_Buy_Activity;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.FitnessList;
import howdy.app.com.howdy.activity.FitnessStepCount;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.OnLoadBooking;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.Reforms;
import howdy.app.com.howdy.activity.WaitingRoomMeet;
import howdy.app.com.howdy.activity.Wallet;
import howdy.app.com.howdy.adapters.DashBoardAdapter;
import howdy.app.com.howdy.adapters.DashBoardModel;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The public static fields below belong to the class, not to one instance, so they outlive view
 * rebuilds and can be read or set from other classes. viewPager and jobframe are reassigned on
 * every onCreateView, so they always point at the newest view's widgets.
 */
public class HomeDashboard extends Fragment {

    /**
     * Ten minutes in milliseconds (600000 / 1000 / 60 = 10). It is the starting value of
     * mTimeLeftInMillis, which startTimer counts down.
     */
    private static final long START_TIME_IN_MILLIS = 600000;
    /**
     * Prefix for image file names; onCreateView appends names such as "basketball.png" to it and
     * parses each result with Uri.parse.
     */
    static public String URI = "https://media.sample-app.example/webimages/jobs/black-bg/";
    static public int fitnessboard = 1;
    /**
     * Container rootLayoutEvents. When partner_id is 71, onCreateView hides it and places an
     * EventExploreFragment in it through the child fragment manager.
     */
    public static FrameLayout jobframe;
    /**
     * Set to 1 by the open-applied card before it opens TopicJobFragment. Nothing in this class
     * sets it back, so it stays 1 for later screens, including after a closed-applied click.
     */
    public static int jobsel = 0;
    public static boolean reload = false;
    /**
     * Banner pager. The timer task in viewpagerInit reaches it through this static field, so each
     * onCreateView must reassign it for the posts to land on the new view's pager.
     */
    public static ViewPager viewPager;

    /**
     * PACKAGE_NAME is set in onCreateView before loadfeeds reads it, so loadfeeds must not run
     * earlier. host_meet writes encode_url and encode_end_url and createmeet reads them to build
     * the meeting address. The company spinner writes access_level, subdomain_before_login writes
     * group_idd, and getOfferAccess writes offer_access.
     */
    String PACKAGE_NAME, access_level, group_idd, encode_url, encode_end_url, offer_access;
    public MainActivity activity;
    RelativeLayout aadhar_layout, fitnessLay, walletlay, profileCompleLay;
    CardView attendance, card_company_list, card_video, cardbday, carddiscuss, cardjob, cardquestion, cardsteps, membership;
    /**
     * Counts from homepageCall. Each one is replaced only when the server value is not "0", so a
     * zero keeps the previous value, which starts as null. All of them are then written to default
     * SharedPreferences, where loadRecyclerdata reads them as tile badges. attendance_count is
     * also used directly as the badge of the employer tiles in loadRecyclerdata2.
     */
    private String attendance_count, class_count, events_count, fundings_count, groups_count, job_count, memberships_count, teams_count;
    LinearLayout background_root, communitylay3, communitylayout, joblayout, joblayout1, listDashboard, ly_out, ly_out_employer,
            recruiterlayout, recruiterlayout2, recruiterlayout3;
    private TextView badge_class_text, badge_event_text, badge_feed_text, badge_groups_text, badge_team_text;
    TextView comm_headtext, comm_headtexttt, comm_headtextt, discusscount, birthdaycount, questioncount, jobcount, comm_headtextcount, comm_headtextcountt, comm_headtextcounttt,
            comm_headtextcountttt, birthHead, comm_headtextcount1, comm_headtextcountt2;
    private TextView discussimage, questionimage, jobimage, birthdayimage, view_all_position;
    private RelativeLayout discussionlay, questionlay, jobslay, birthdaylay;
    private RelativeLayout card_closed_applied, card_closed_position, card_job_closed_applied, card_job_open_applied, card_open_applied, card_open_position;
    private CardView card_job_total_position, card_view1, diet_card, gym_card, sports_card;
    private ImageView tubeImg, classImg, feedImg, groupImg, teamImg, eventImg;
    private TextView total_position_count, open_position_count, closed_position_count, open_applied_count, closed_applied_count, job_total_position_count, job_open_applied_count,
            job_closed_applied_count;
    public TextView comm_step, community, fitnesstrack, txt_Jobs, txt_recruiter;
    private RelativeLayout comm_steps, reformLay;
    Spinner company_list;
    /**
     * Raw company array from getCompanyList. The spinner gets its adapter only after this is
     * assigned, so the selection listener has no entries to report before the array exists.
     */
    JSONArray company_list_datas;
    JSONObject company_object;
    /**
     * counttotal here and flagcount further down hold only the last entry read by
     * communitycountcall's loop; each entry overwrites them.
     */
    public int counttotal;
    private DashBoardAdapter dashBoardAdapter;
    private DashBoardAdapter_Employee dashBoardAdapter_employee;
    private DashBoardModel dashBoardModel;
    /**
     * Banner array from the last homepageCall response; imageId, id and flag are sized from its
     * length.
     */
    JSONArray data;
    /**
     * Shared progress dialog for host_meet and createmeet; the other network methods build their
     * own local dialogs. It is assigned in onCreateView, so the null checks on it in the meeting
     * callbacks always pass.
     */
    ProgressDialog dialog;
    /**
     * dialog_meet is reused for the host and join popups: hostMeet and joinmeetPopup each replace
     * its content view before showing it. timer_dialog holds the meet_timer layout that timer()
     * shows.
     */
    Dialog dialog_meet, timer_dialog;
    private LinearLayout dotsLayout, jobs_recutiters1, jobs_recutiters2;
    TextView emp_title, fabTxt, jointext, profilepercent, reset_pass, starttext, straemhead, timer, video_title, wallet_money, yourmeetId;
    TextView txt_classes, txt_coach, txt_events, txt_groups, txt_member, txt_network, txt_stories, txt_teams, txt_videos;
    RecyclerView employer_recyclerview, recycler_view_empl;
    FloatingActionButton fab;
    ProgressBar fabProgress, progressBarPCHome, progress_share;
    private FitnessOptions fitnessOptions;
    /**
     * flag, id and imageId are parallel arrays of one length, filled by index in homepageCall.
     * FragmentsViewPagerAdapter reads all three at the same position, and imageId.length is both
     * the page count and the modulus of the auto-advance.
     */
    private String[] flag;
    public String flagcount;
    private Fragment fragment;
    /**
     * handler and myRunnable together are the pending health() upload. onResume cancels the
     * current pair and posts a new one, and onStop and onBackPressed cancel whichever pair is
     * current, so the two must always be replaced together.
     */
    private Handler handler;
    private String[] id;
    private String[] imageId;
    private ImageView img_back_arrow, img_closed_applied, img_closed_applied1, img_closed_position, img_closed_position1, img_job_closed_applied, img_job_closed_applied1,
            img_job_open_applied, img_job_open_applied1, img_job_total_position, img_job_total_position1, img_open_applied, img_open_applied1, img_open_position,
            img_open_position1, img_total_position, img_total_position1;
    int is_donate, is_invite;
    /**
     * Adapter for the horizontal company strip. It is built over modelList, which getCompanyName
     * clears, refills and passes to update.
     */
    private ComapanyAdapter mAdapter;
    /**
     * mCountDownTimer, mTimerRunning and mTimeLeftInMillis form the countdown state: startTimer
     * creates the timer, each tick stores the remaining time, and the finish callback clears
     * mTimerRunning.
     */
    private CountDownTimer mCountDownTimer;
    private boolean mTimerRunning;
    private Runnable myRunnable;
    /**
     * Auto-advance timer for the banner pager. viewpagerInit cancels any previous one before
     * scheduling a new one, and onDestroyView cancels it, so at most one runs per fragment
     * instance.
     */
    private Timer pagerTimer;
    JSONObject offerAccess_jsonObject;
    ImageView pauseplayImage, referesh;
    public RelativeLayout pauseplayLayout;
    private ProgressBar progressBar9;
    private RecyclerView recyclerView, recyclerView_credcv;
    private RelativeLayout rlout_closed_applied, rlout_closed_position, rlout_open_applied, rlout_open_position, rlout_total_position;
    NestedScrollView scrollView;
    GifImageView step_gif;
    private TextView titleAB;
    /**
     * Today's step total from readData, 0 when the day's data set is empty. health does not send
     * this field; it sends stepCount_sent, the string copy that readData makes on Android N and
     * later.
     */
    public long total;
    MxVideoPlayerWidget videoView;
    final int[] play = {0};
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    String[] perms = {"android.permission.BODY_SENSORS", "android.permission.ACTIVITY_RECOGNITION"};
    int permsRequestCode = 200;
    /**
     * One list field shared by all three tile builders. Each builder creates its adapter over the
     * current list, then assigns a fresh list, fills it and passes it to UpdateAdapter. An adapter
     * built in one method can therefore start out holding the list left by the method that ran
     * before it.
     */
    private List<DashBoardModel> dashBoardModels = new ArrayList<>();

    /**
     * Tile icons by index: 0 videos, 1 feed, 2 events, 3 groups, 4 classes, 5 teams, 6 social
     * network, 7 coaches, 9 jobs, 10 employer tiles, 11 background check, 12 offers, 13
     * resignation, 14 rating and trust-score search. The builders use these fixed indices, so
     * inserting or removing an entry shifts every icon after it.
     */
    private int[] logos = {R.drawable.ic_video_icon, R.drawable.ic_feed_icon, R.drawable.ic_ticket_icon, R.drawable.ic_group_icon,
            R.drawable.ic_classes_icon, R.drawable.team, R.drawable.ic_socail_network_icon, R.drawable.ic_coach_icon, R.drawable.ic_group_icon
            , R.drawable.ic_work_icon,R.drawable.attendance, R.drawable.bg_verifiy,R.drawable.offer_letter,R.drawable.menu_logout, R.drawable.my_rating};
    /**
     * Eight tile background masks, indices 0 to 7, picked by fixed index in the builders, so their
     * order matters in the same way as the icons.
     */
    private int[] mask_background = {R.drawable.ic_ellipse, R.drawable.feed_back, R.drawable.class_back, R.drawable.events_back, R.drawable.group_back,
            R.drawable.soc_net_back, R.drawable.coach_back, R.drawable.video_back};
    /**
     * Eight large tile graphics, indices 0 to 7, also chosen by fixed index in the tile builders.
     */
    private int[] background_img_logo = {R.drawable.ic_job_vector, R.drawable.ic_feed_vector, R.drawable.ic_classes_vector, R.drawable.ic_event_vector, R.drawable.ic_groups_vector,
            R.drawable.ic_social_network_vector, R.drawable.ic_coach_vector, R.drawable.ic_videos_vector};
    /**
     * Meeting and step state shared across callbacks. startmeetId and pass come from
     * getmeetIdCall, and password_reset replaces pass. meet_pass is the "id,password" text for
     * sharing, and success holds createmeet's return code. stepCount_sent and stepCount_km are the
     * strings health uploads, and job_total_position is the applicant total from getJobDashboard.
     * All start as "", which anything read before its response arrives sees.
     */
    String job_total_position = "", startmeetId = "", joinmeetId = "", meet_pass = "", pass = "", success = "", stepCount_sent = "", stepCount_km = "";
    /**
     * modelList backs the company strip and is cleared on each getCompanyName answer. modelLists
     * holds the spinner titles appended by getCompanyList. spinnerSelected is the index of the
     * stored company in that list, and it stays 0 when none matches.
     */
    private List<DepartmentsModel> modelList = new ArrayList<>();
    private ArrayList<String> modelLists = new ArrayList<>();
    int spinnerSelected = 0;

    /**
     * Empty public constructor: the framework recreates fragments by reflection, which needs a
     * public no-argument constructor.
     */
    public HomeDashboard() {
    }


    /**
     * Builds the whole screen in one pass: it binds views, wires clicks and starts background
     * requests. Retrofit and Volley deliver their responses on the main thread, so no callback
     * started here runs before this method returns and every view it touches is bound by then. The
     * tile grids are built first in onResume and again five seconds later by the post near the
     * end.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_dashboard_activity, container, false);

        // MainActivity's own FAB controls are hidden because this layout has its own fab, bound
        // just below.
        MainActivity.fabLayout.setVisibility(View.GONE);
        MainActivity.fabImage.setVisibility(View.GONE);
        MainActivity.fab.setVisibility(View.GONE);

         fab = view.findViewById(R.id.fab);
         fabTxt=view.findViewById(R.id.fabTxt);
         fabTxt.setVisibility(View.VISIBLE);
         fabProgress=view.findViewById(R.id.fabProgress);
         dialog_meet = new Dialog(getActivity());

        timer_dialog = new Dialog(getActivity());
        timer_dialog.setContentView(R.layout.meet_timer);
        timer = dialog_meet.findViewById(R.id.timer);
        dialog = new ProgressDialog(getContext());
        TextView start_layout = view.findViewById(R.id.startlayout);
        TextView join_layout = view.findViewById(R.id.joinglayout);
        ImageView share_meet_text = view.findViewById(R.id.sharemeettext);
        yourmeetId = view.findViewById(R.id.yourmeetId);
        reset_pass = view.findViewById(R.id.reset_pass);
        referesh = view.findViewById(R.id.referesh);
        step_gif = view.findViewById(R.id.step_gif);
        // The step banner animation is set as the view's background resource rather than its
        // image.
        step_gif.setBackgroundResource(R.drawable.steps_banner_gif);

        profileCompleLay = view.findViewById(R.id.profileCompleLay);

        aadhar_layout = view.findViewById(R.id.aadhar_layout);
        videoView = view.findViewById(R.id.video_view);
        pauseplayLayout = view.findViewById(R.id.pauseplayLayout);

        video_title = view.findViewById(R.id.video_title);
        pauseplayImage = view.findViewById(R.id.pauseplayImage);
        card_video = view.findViewById(R.id.card_video);

        profilepercent = view.findViewById(R.id.profilepercent);
        progressBarPCHome = view.findViewById(R.id.progressBarPCHome);
        progress_share = view.findViewById(R.id.progress_share);

        emp_title = view.findViewById(R.id.employee_title);
        recycler_view_empl = view.findViewById(R.id.recycler_view);
        ly_out = view.findViewById(R.id.ly_out);
        company_list = view.findViewById(R.id.company_list);
        card_company_list = view.findViewById(R.id.card_company_list);
        ly_out_employer=view.findViewById(R.id.ly_out_employer);
        // The strip adapter starts over the still-empty modelList; getCompanyName, called a few
        // lines down, fills it when its response arrives.
        mAdapter = new ComapanyAdapter(modelList, getContext());
        card_company_list.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler_view_empl.setLayoutManager(mLayoutManager1);
        recycler_view_empl.setItemAnimator(new DefaultItemAnimator());
        recycler_view_empl.setAdapter(mAdapter);
        getCompanyName();
         // Both the package check below and loadfeeds read this, so it must be assigned before
         // either runs.
         PACKAGE_NAME =getActivity().getPackageName();
        // Share and invite links start with the user's share address on the partner's site.
        HowdyUtils.deep_baseurl = HowdyUtils.baseurl + "share/" + LoginSessionManagement.getUserName(getActivity()) + "/";
       // Only a build whose package name equals this string loads the company spinner and offer
       // access. The answer to getOfferAccess then decides whether the employer grid and the offer
       // drawer item show; in other builds the stored offer access alone drives loadRecyclerdata2.
       if(PACKAGE_NAME.equals("com.app.credcv")) {
           getCompanyList();
           getOfferAccess();
       }
        // The "Feedsid" file caches the profile-completion percentage that loadpercentage writes;
        // "" means nothing is cached yet.
        SharedPreferences prefs = getActivity().getSharedPreferences("Feedsid",
                Context.MODE_PRIVATE);
        String feedsid = prefs.getString("feedsid", "");
        // Stores the chosen company when the spinner reports a selection. The selected title is
        // matched against company_list_datas, and for each match group_id, access_level, title,
        // partner_id and the position are saved through LoginSessionManagement and partner_id is
        // copied to CommonUtils. With duplicate titles the last match wins. A missing key throws
        // JSONException, which ends the scan.
        company_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String Value = adapterView.getItemAtPosition(i).toString();
                String SpinnerValue = String.valueOf(company_list.getItemAtPosition(i));
                try {
                        for (int j = 0; j < company_list_datas.length(); j++) {
                            JSONObject company_obj = company_list_datas.getJSONObject(j);
                            String title = company_obj.getString("title");
                            if (title.equals(SpinnerValue)) {
                                String group_id = company_obj.getString("group_id");
                                company_obj.getString("own");
                                access_level = company_obj.getString("access_level");
                                int partner_id = company_obj.getInt("partner_id");
                                // CommonUtils.partner_id changes here too, but the
                                // partner-specific layouts were chosen when the view was built and
                                // are not redone by this listener; only later requests and
                                // rebuilds see the new id.
                                LoginSessionManagement.companyId(getActivity(), group_id, access_level, title, partner_id, i);
                                CommonUtils.partner_id=partner_id;
                            }
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("spinner",SpinnerValue);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

         });
        // A cached value, for example "40", shows at once as the completion label ending in ":
        // 40%" with progress 40. With no cache, loadpercentage fetches the value and writes the
        // cache, so later views skip the request.
        if (!feedsid.equals("")) {
            profileCompleLay.setVisibility(View.VISIBLE);
            profilepercent.setText(getString(R.string.Profile_Completion) + ": " + feedsid + "%");
            progressBarPCHome.setProgress(Integer.parseInt(feedsid));
        } else {
            loadpercentage();
        }
        // Fills startmeetId and pass, which the share icon, the host dialog and host_meet read;
        // until it answers they are "".
        getmeetIdCall();
        handler = new Handler();

        // Runnable for the first step upload; the handler posts it just below.
        myRunnable=new Runnable() {
            @Override
            public void run() {
                health();
            }
        };
        // Step data is sent 5 s after the view is built; onResume cancels that post and makes its
        // own 3 s post, which onStop cancels.
        handler.postDelayed(myRunnable,5000);

        share_meet_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress_share.setVisibility(View.VISIBLE);
                // With id "123" and password "ab", meet_pass is "123,ab" and the shared link is
                // the base URL plus "joinmeeting/123/ab". Before getmeetIdCall answers, both
                // values are empty and the link ends in "joinmeeting//".
                meet_pass=startmeetId+ ","+pass;
                String deeplink=HowdyUtils.baseurl+"joinmeeting/"+startmeetId+"/"+pass;
                CommonUtils.getDeepLink(deeplink, progress_share, getActivity(),meet_pass,"");
            }
        });
        // The stored theme color is a decimal integer string parsed into an ARGB int; for example
        // "-16777216" is 0xFF000000, opaque black.
        ly_out_employer.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(MainActivity.activity))));
        ly_out.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(MainActivity.activity))));
        try {
            company_list.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(MainActivity.activity))));
            // A nonzero partner_id tints the fab with the theme color. Zero uses the status_bar
            // color and hides MainActivity.fabLayout. A NumberFormatException from a non-numeric
            // color is caught and printed for these lines.
            if (CommonUtils.partner_id != 0) {
                fab.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(MainActivity.activity))));
            } else {
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.status_bar)));
                MainActivity.fabLayout.setVisibility(View.GONE);

            }
        }catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

        // The fab opens the invite confirmation; the link is shared only after OK there.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteContact();
            }
        });
        // The refresh icon asks for a new guest password; the new value replaces pass for later
        // shares and host dialogs.
        referesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                password_reset();
            }
        });

        // Start opens the host dialog, which makes two requests before a meeting page opens. Join
        // opens the join dialog, which launches WaitingRoomMeet without any request.
        start_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostMeet();
            }
        });
        join_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinmeetPopup();
            }
        });

        // Both adapters start on the same list object; loadRecyclerdata and its siblings replace
        // them before the grids show tiles.
        dashBoardAdapter = new DashBoardAdapter(dashBoardModels, getActivity());
        dashBoardAdapter_employee = new DashBoardAdapter_Employee(dashBoardModels, getActivity());

        SensorManager sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.getDefaultSensor(Sensor.TYPE_HEART_BEAT);
        // The three grids sit inside the NestedScrollView. They are made non-focusable so none of
        // them takes focus when its items bind, since a focused child can make the scroll view
        // jump to it.
        recyclerView = (RecyclerView) view.findViewById(R.id.dashBoard);
        recyclerView_credcv=(RecyclerView)view.findViewById(R.id.dashBoard_credcv);
        employer_recyclerview=(RecyclerView)view.findViewById(R.id.employer_recyclerview);
        jobframe = view.findViewById(R.id.rootLayoutEvents);
        recyclerView.setFocusable(false);
        recyclerView_credcv.setFocusable(false);
        employer_recyclerview.setFocusable(false);
         // viewPager is static, so this assignment also redirects the banner timer's posts to the
         // new view's pager.
         viewPager = view.findViewById(R.id.viewPager);
        // With partner_id 71, the banner pager and job frame are hidden and an
        // EventExploreFragment is placed in rootLayoutEvents with message 2 and slide 1. The child
        // fragment manager ties that fragment's lifecycle to this one, so it is destroyed along
        // with this fragment.
        if (CommonUtils.partner_id == 71) {
            viewPager.setVisibility(View.GONE);
            jobframe.setVisibility(View.GONE);
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment fragment = new EventExploreFragment();
            Bundle b = new Bundle();
            b.putInt("message", 2);
            b.putInt("slide", 1);
            fragment.setArguments(b);
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentTransaction != null) {
                    fragmentTransaction.replace(R.id.rootLayoutEvents, fragment);
                    fragmentTransaction.commit();
                }
            }
        }
        background_root = view.findViewById(R.id.background_root);
        wallet_money = view.findViewById(R.id.wallet_money);
        dotsLayout = view.findViewById(R.id.dotsLayout);
        fitnessLay = view.findViewById(R.id.fitnessLay);
        walletlay = view.findViewById(R.id.walletlay);
        fitnesstrack = view.findViewById(R.id.TrackAB);

        jobs_recutiters1 = view.findViewById(R.id.jobs_recutiters1);
        jobs_recutiters2 = view.findViewById(R.id.jobs_recutiters2);

        // jobs.xml is inflated with no parent, so its root's layout_ attributes are not applied.
        // It is attached to the top or bottom job container further down only when the matching
        // module is enabled, but getJobDashboard fills its counts whenever "jobs" is listed.
        LayoutInflater inflaterVar = LayoutInflater.from(getActivity());
        View viewVar = inflaterVar.inflate(R.layout.jobs, null);

        total_position_count = viewVar.findViewById(R.id.total_position_count);
        open_position_count = viewVar.findViewById(R.id.open_position_count);
        closed_position_count = viewVar.findViewById(R.id.closed_position_count);
        open_applied_count = viewVar.findViewById(R.id.open_applied_count);
        closed_applied_count = viewVar.findViewById(R.id.closed_applied_count);
        card_view1 = viewVar.findViewById(R.id.card_view1);
        view_all_position = viewVar.findViewById(R.id.view_all_position);

        card_open_position = viewVar.findViewById(R.id.card_open_position);
        card_closed_position = viewVar.findViewById(R.id.card_closed_position);
        card_open_applied = viewVar.findViewById(R.id.card_open_applied);
        card_closed_applied = viewVar.findViewById(R.id.card_closed_applied);

        job_open_applied_count=viewVar.findViewById(R.id.job_open_applied_count);
        job_total_position_count=viewVar.findViewById(R.id.job_total_position_count);
        job_closed_applied_count=viewVar.findViewById(R.id.job_closed_applied_count);

        card_job_open_applied = viewVar.findViewById(R.id.card_job_open_applied);
        card_job_closed_applied = viewVar.findViewById(R.id.card_job_closed_applied);
        card_job_total_position = viewVar.findViewById(R.id.card_job_total_position);


        reformLay = view.findViewById(R.id.reformLay);
        walletlay.setVisibility(View.VISIBLE);
        // reformLay shows only for partner_id 68. walletlay is shown here but hidden again below
        // for any nonzero partner_id, so the wallet card remains only when partner_id is 0.
        if (CommonUtils.partner_id == 68) {
            reformLay.setVisibility(View.VISIBLE);
        }

        Uri path1 = Uri.parse(URI + "basketball.png");
        Uri path2 = Uri.parse(URI + "cricket.png");
        Uri path3 = Uri.parse(URI + "crossfit.png");
        Uri path4 = Uri.parse(URI + "fitness.png");
        Uri path5 = Uri.parse(URI + "football.png");
        Uri path6 = Uri.parse(URI + "tennis.png");
        Uri path7 = Uri.parse(URI + "workout.png");
        Uri path8 = Uri.parse(URI + "yoga.png");
        String strValue = LoginSessionManagement.getImages_color(getActivity());
        List<String> items = Arrays.asList(strValue.replace("[", "").replace("]", "").split(","));

        txt_Jobs = viewVar.findViewById(R.id.txt_Jobs);
        txt_recruiter = viewVar.findViewById(R.id.txt_recruiter);

        int partner_id = CommonUtils.partner_id;

        txt_Jobs.setVisibility(View.VISIBLE);

        communitylayout = view.findViewById(R.id.communitylayout);

        // These ids are bound twice under two names. discusscount, questioncount, jobcount and
        // birthdaycount are the same views as comm_headtextcount, comm_headtextcountt,
        // comm_headtextcounttt and comm_headtextcountttt, so hiding or setting one affects the
        // other.
        discusscount = view.findViewById(R.id.comm_headtextcount);
        questioncount = view.findViewById(R.id.comm_headtextcountt);
        jobcount = view.findViewById(R.id.comm_headtextcounttt);
        birthdaycount = view.findViewById(R.id.comm_headtextcountttt);
        carddiscuss = view.findViewById(R.id.card_view);

        comm_headtext = view.findViewById(R.id.comm_headtext);
        comm_headtextcount = view.findViewById(R.id.comm_headtextcount);
        comm_headtextcountt = view.findViewById(R.id.comm_headtextcountt);

        comm_headtextt = view.findViewById(R.id.comm_headtextt);
        comm_headtextcounttt = view.findViewById(R.id.comm_headtextcounttt);
        comm_headtexttt = view.findViewById(R.id.comm_headtexttt);
        comm_headtextcountttt = view.findViewById(R.id.comm_headtextcountttt);
        birthHead = view.findViewById(R.id.birthHead);

        cardquestion = view.findViewById(R.id.card_viewworkk);
        cardjob = view.findViewById(R.id.card_viewworkkk);
        cardbday = view.findViewById(R.id.card_viewworkkkk);
        attendance = view.findViewById(R.id.attendance);

        comm_headtextcount1 = view.findViewById(R.id.comm_headtextcount1);
        comm_headtextcountt2 = view.findViewById(R.id.comm_headtextcountt2);
        membership = view.findViewById(R.id.membership);

        discusscount = view.findViewById(R.id.comm_headtextcount);
        questioncount = view.findViewById(R.id.comm_headtextcountt);
        jobcount = view.findViewById(R.id.comm_headtextcounttt);
        birthdaycount = view.findViewById(R.id.comm_headtextcountttt);
        txt_videos = view.findViewById(R.id.txt_videos);

        comm_step = view.findViewById(R.id.comm_step);
        comm_steps = view.findViewById(R.id.comm_steps);
        tubeImg = view.findViewById(R.id.tubeImg);

        progressBar9 = view.findViewById(R.id.progressBar9);
        titleAB = view.findViewById(R.id.titleAB);

        // First feed page: current_size 0 gives a skip of 0. This call reads PACKAGE_NAME, which
        // is assigned above.
        loadfeeds(0, 0);

        // Cards follow the session's module list. topics, questions, birthbay, attendance and
        // memberships each show their card when listed and hide it otherwise, and the community
        // section hides only when all five are absent. "fitness" shows or hides the step card and
        // counter, and "5star" can only turn fitnessLay on.
        try{
            if (LoginSessionManagement.getModules(getContext()).contains("topics")
            ) {
                carddiscuss.setVisibility(View.VISIBLE);
            } else {
                carddiscuss.setVisibility(View.GONE);
            }
            if (LoginSessionManagement.getModules(getContext()).contains("questions")) {

                cardquestion.setVisibility(View.VISIBLE);
            } else {
                cardquestion.setVisibility(View.GONE);
            }

            if (LoginSessionManagement.getModules(getContext()).contains("birthbay")) {
                cardbday.setVisibility(View.VISIBLE);
            } else {
                cardbday.setVisibility(View.GONE);
            }
            if (LoginSessionManagement.getModules(getContext()).contains("attendance")) {
                attendance.setVisibility(View.VISIBLE);
            } else {
                attendance.setVisibility(View.GONE);
            }
            if (LoginSessionManagement.getModules(getContext()).contains("memberships")) {
                membership.setVisibility(View.VISIBLE);
            } else {
                membership.setVisibility(View.GONE);
            }
            if (!LoginSessionManagement.getModules(getContext()).contains("topics")
                    && !LoginSessionManagement.getModules(getContext()).contains("questions")
                    && !LoginSessionManagement.getModules(getContext()).contains("birthbay")
                    && !LoginSessionManagement.getModules(getContext()).contains("memberships")
                    && !LoginSessionManagement.getModules(getContext()).contains("attendance")) {

                communitylayout.setVisibility(View.GONE);
            } else {
                communitylayout.setVisibility(View.VISIBLE);
            }

            if (LoginSessionManagement.getModules(getContext()).contains("fitness")) {
                comm_steps.setVisibility(View.VISIBLE);
                fitnesstrack.setVisibility(View.VISIBLE);
            } else {
                comm_steps.setVisibility(View.GONE);
                fitnesstrack.setVisibility(View.GONE);
            }
            if (LoginSessionManagement.getModules(getContext()).contains("5star")) {
                fitnessLay.setVisibility(View.VISIBLE);
            }

            // With "jobs", the job counts are requested and the jobs view goes into the top
            // container for "jobtop", or else the bottom one for "jobbottom". With neither, the
            // view is never attached to the screen.
            if ((LoginSessionManagement.getModules(getActivity()).contains("jobs"))) {
                getJobDashboard();
                if (LoginSessionManagement.getModules(getActivity()).contains("jobtop")) {
                    jobs_recutiters1.setVisibility(View.VISIBLE);
                    jobs_recutiters1.addView(viewVar);
                } else if (LoginSessionManagement.getModules(getActivity()).contains("jobbottom")) {
                    jobs_recutiters2.setVisibility(View.VISIBLE);
                    jobs_recutiters2.addView(viewVar);
                }
            }
        }catch (NumberFormatException e)
        {
            e.printStackTrace();
            Log.e("jobs",String.valueOf(e));
        }

        progressBar9 = view.findViewById(R.id.progressBar9);
        titleAB = view.findViewById(R.id.titleAB);
        // Two background tasks download the thumbnail images named in the session and save them as
        // PNG files; their file paths go to CommonUtils.holdervideourl and
        // CommonUtils.holderimageurl.
        new saveImg().execute();
        new saveImg1().execute();
        if(CommonUtils.partner_id!=0)
        {
            walletlay.setVisibility(View.GONE);
        }
        try {
            if(!LoginSessionManagement.getBackground(getContext()).equals("0") &&!LoginSessionManagement.getBackground(getContext()).equals("1"))
            {
                LoginSessionManagement.getBackground(getContext()).equals("2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!LoginSessionManagement.getBackground(getContext()).equals("0") &&!LoginSessionManagement.getBackground(getContext()).equals("1"))
        {
            LoginSessionManagement.getBackground(getContext()).equals("2");
        }
        // The first name comes from the "preference" file, a different file from the "preferences"
        // file read for the wallet below; an empty name gives "Welcome ".
        SharedPreferences prefs1 = getActivity().getSharedPreferences("preference", Context.MODE_PRIVATE);
        String Fmfeeds_firstn = prefs1.getString("firstname", "");
        titleAB.setText("Welcome " + Fmfeeds_firstn);
        scrollView = view.findViewById(R.id.scrollView);
        profilepercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.putExtra("feedstextname", "");
                intent.putExtra("mainProfile", 1);
                startActivity(intent);
            }
        });
        // Runs on every scroll change and recomputes how far the content bottom is below the
        // visible bottom.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = scrollView.getChildAt(0);
                // Example: with content bottom 3000, view height 1800 and scrollY 1200, diff is 0
                // and the controls hide. At scrollY 1000, diff is 200 and fab and fabTxt show
                // again. MainActivity's fab and fabLayout are only hidden here and are never shown
                // again by this listener.
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));
                // hide the invite button once the bottom of the page is reached
                if (diff <=0 ) {
                    fab.setVisibility(View.GONE);
                    MainActivity.fab.setVisibility(View.GONE);
                    MainActivity.fabLayout.setVisibility(View.GONE);
                    fabTxt.setVisibility(View.GONE);


                }else {
                    fab.setVisibility(View.VISIBLE);
                    fabTxt.setVisibility(View.VISIBLE);
                    Log.e("visibility", String.valueOf(videoView.getVisibility()));
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        } else {
            Toast.makeText(getActivity(), "NO", Toast.LENGTH_SHORT).show();
        }

        reformLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Reforms.class);
                startActivity(i);
            }
        });

        // Job cards replace the whole rootLayout through loadFragment. Recruiter cards open
        // JobFragment with moduleid "recruiter" and moduletype total_position, open_position or
        // closed_position; card_view1 and view_all_position both open the total_position list.
        card_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new JobFragment();
                Bundle arguments = new Bundle();
                arguments.putString("moduleid", "recruiter");
                arguments.putString("moduletype", "total_position");
                fragment.setArguments(arguments);
                loadFragment(fragment);

            }
        });

        view_all_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new JobFragment();
                Bundle arguments = new Bundle();
                arguments.putString("moduleid", "recruiter");
                arguments.putString("moduletype", "total_position");
                fragment.setArguments(arguments);
                loadFragment(fragment);
            }
        });

        card_open_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new JobFragment();
                Bundle arguments = new Bundle();
                arguments.putString("moduleid", "recruiter");
                arguments.putString("moduletype", "open_position");
                fragment.setArguments(arguments);
                loadFragment(fragment);
            }
        });

        card_closed_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new JobFragment();
                Bundle arguments = new Bundle();
                arguments.putString("moduleid", "recruiter");
                arguments.putString("moduletype", "closed_position");
                fragment.setArguments(arguments);
                loadFragment(fragment);
            }
        });

        // Applied-job cards open TopicJobFragment with private 0, groupid "recruiter", topicid 0
        // and comingfrom naming the list; only this card sets the static jobsel first.
        card_open_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeDashboard.jobsel = 1;
                 fragment = new TopicJobFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("private", 0);
                arguments.putString("groupid", "recruiter");
                arguments.putInt("topicid", 0);
                arguments.putString("comingfrom", "open_applied");
                fragment.setArguments(arguments);
                loadFragment(fragment);

            }
        });

        card_closed_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new TopicJobFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("private", 0);
                arguments.putString("groupid", "recruiter");
                arguments.putInt("topicid", 0);
                arguments.putString("comingfrom", "closed_applied");
                fragment.setArguments(arguments);
                loadFragment(fragment);
            }
        });

        // Applicant cards open JobFragment with moduleid "jobapplicant" and moduletype
        // open_applied or closed_applied.
        card_job_open_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment=new JobFragment();
                Bundle arguments=new Bundle();
                arguments.putString("moduleid","jobapplicant" );
                arguments.putString("moduletype","open_applied");
                fragment.setArguments(arguments);
                loadFragment(fragment);


            }
        });

        card_job_closed_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment=new JobFragment();
                Bundle arguments=new Bundle();
                arguments.putString("moduleid","jobapplicant" );
                arguments.putString("moduletype","closed_applied");
                fragment.setArguments(arguments);
                loadFragment(fragment);
            }
        });

        // The applicant total opens JobFragment with no arguments bundle at all, unlike the other
        // job cards.
        card_job_total_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment=new JobFragment();
                loadFragment(fragment);
            }
        });



        // Opens FitnessList on the "5star" list with fitness_id "0".
        fitnessLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FitnessList.class);
                intent.putExtra("fitness_ArrayList", "5star");
                intent.putExtra("fitness_id", "0");
                startActivity(intent);
            }
        });
        // Wallet figures are read once here and captured by the click listener, so the card and
        // the Wallet screen show the values stored when this view was built, not later changes.
        SharedPreferences prf = getActivity().getSharedPreferences("preferences",
                Context.MODE_PRIVATE);
        String available = prf.getString("available", "");
        String credit = prf.getString("credit", "");
        String debit = prf.getString("debit", "");
        String pending_credit = prf.getString("pending_credit", "");
        String pending_debit = prf.getString("pending_debit", "");
        String deposited = prf.getString("deposited", "");
        String pending = prf.getString("pending", "");
        String data=prf.getString("data", "");
        String reward=prf.getString("reward", "");
        // Shows the rupee sign followed by the available amount; an empty stored value leaves only
        // the sign.
        wallet_money.setText("\u20B9"+available);
        walletlay.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                Intent i=new Intent (getActivity(),Wallet.class);
                i.putExtra("available",available);
                i.putExtra("credit",credit);
                i.putExtra("debit",debit);
                i.putExtra("pending_credit",pending_credit);
                i.putExtra("pending_debit",pending_debit);
                i.putExtra("deposited",deposited);
                i.putExtra("pending",pending);
                i.putExtra("data",data);
                i.putExtra("reward",reward);
                startActivity(i);
            }
        });

        // Opens the step-count screen.
        comm_steps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FitnessStepCount.class);
                startActivity(intent);
            }
        });

        // For partner_id 71, the four count badges are hidden and the community cards are
        // relabelled; their clicks below open FeedAdd instead of CommunityActivity.
        if (CommonUtils.partner_id == 71) {
            discusscount.setVisibility(View.GONE);
            questioncount.setVisibility(View.GONE);
            jobcount.setVisibility(View.GONE);
            birthdaycount.setVisibility(View.GONE);

            comm_headtext.setText("Post");
            comm_headtextt.setText("Image/\nVideo");
            comm_headtexttt.setText("Score");
            birthHead.setText("Local Match");
        }

        // Community cards: for partner_id 71, each opens FeedAdd for a first status update.
        // Otherwise each sets MainActivity.socialSel to 3 and opens CommunityActivity on group "0"
        // with type "all" and its own key: discussion 2, jobs 3, questions 4, birthdays 1.
        carddiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.partner_id == 71) {
                    Intent intent = new Intent(getActivity(), FeedAdd.class);
                    intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    intent.putExtra("user_idprofile", "0");
                    startActivity(intent);
                } else {
                    MainActivity.socialSel = 3;
                    Intent intent = new Intent(getActivity(), CommunityActivity.class);
                    intent.putExtra("key", 2);
                    intent.putExtra("group_id", "0");
                    intent.putExtra("type", "all");
                    startActivity(intent);
                }

            }
        });

        cardjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.partner_id == 71) {
                    Intent intent = new Intent(getActivity(), FeedAdd.class);
                    intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    intent.putExtra("user_idprofile", "0");
                    startActivity(intent);
                } else {
                    MainActivity.socialSel = 3;
                    Intent intent = new Intent(getActivity(), CommunityActivity.class);
                    intent.putExtra("key", 3);
                    intent.putExtra("group_id", "0");
                    intent.putExtra("type", "all");
                    startActivity(intent);
                }

            }
        });

        cardquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.partner_id == 71) {
                    Intent intent = new Intent(getActivity(), FeedAdd.class);
                    intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    intent.putExtra("user_idprofile", "0");
                    startActivity(intent);

                } else {
                    MainActivity.socialSel = 3;
                    Intent intent = new Intent(getActivity(), CommunityActivity.class);
                    intent.putExtra("key", 4);
                    intent.putExtra("group_id", "0");
                    intent.putExtra("type", "all");
                    startActivity(intent);
                }

            }
        });

        cardbday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.partner_id == 71) {
                    Intent intent = new Intent(getActivity(), FeedAdd.class);
                    intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    intent.putExtra("user_idprofile", "0");
                    startActivity(intent);
                } else {
                    MainActivity.socialSel = 3;
                    Intent intent = new Intent(getActivity(), CommunityActivity.class);
                    intent.putExtra("key", 1);
                    intent.putExtra("group_id", "0");
                    intent.putExtra("type", "all");
                    startActivity(intent);
                }

            }
        });
        attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String attendance_type = "";
                int group_type = 0;
                if (group_type == 3) {
                    attendance_type = "3";
                } else if (group_type == 2) {
                    attendance_type = "2";
                } else {
                    attendance_type = "1";
                }
                // Opens the attendance dashboard with is_attendance "1".
                Intent intent = new Intent(getActivity(), AttendanceDashBoard.class);
                intent.putExtra("group_type", attendance_type);
                intent.putExtra("is_attendance", "1");
                startActivity(intent);
            }
        });
        membership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // value 3 is not 5, so changeFrag commits no transaction. It only selects the
                // bottom item with id 4 and shows the bottom bar and fabLayout.
                changeFrag(new GroupExploreFragment(), 3, 4);
            }
        });

       // The cast requires fabLayout's parent to be a RelativeLayout. setMargins takes pixels, so
       // the 85 bottom margin changes in visual size with screen density.
       RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) MainActivity.fabLayout.getLayoutParams();
        int margin = 85;
        params.setMargins(0, 0, 0, margin);
        MainActivity.fabLayout.setLayoutParams(params);

        MainActivity.searchIcon.setVisibility(View.GONE);



        // The bottom bar is hidden on this screen; changeFrag shows it again when a card switches
        // tabs.
        MainActivity.bottomNavigationView.setVisibility(View.GONE);
        // This is a local Handler, not the field, so onStop's removeCallbacks does not cancel this
        // post. After 5 s the three grids are rebuilt from preferences, picking up counts and
        // offer access stored by requests started since.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRecyclerdata();
                loadRecyclerdata1();
                loadRecyclerdata2();

            }
        }, 5000);
        // Clears MainActivity's record of the selected bottom item.
        MainActivity.selectedBottom = "";
        return view;
    }

    /**
     * Host dialog: the password field is prefilled with the current guest password. Topic and
     * password must both be non-empty before host_meet runs, and each empty field gets its own
     * error.
     */
    private void hostMeet() {
        dialog_meet. setContentView(R.layout.host_layout);
        EditText meeting_topic = dialog_meet.findViewById(R.id.meeting_topic);
        EditText meeting_password = dialog_meet.findViewById(R.id.meeting_password);
        Button start_meet = dialog_meet.findViewById(R.id.start_meet);
        meeting_password.setText(pass);
        start_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topic=meeting_topic.getText().toString();
                // This local pass shadows the field, so the typed password goes to host_meet
                // without changing the stored guest password.
                String pass=meeting_password.getText().toString();
                if(topic.length()==0&&pass.length()==0){
                    meeting_topic.setError("Enter Topic");
                    meeting_password.setError("Enter Password");
                }
                else if (topic.length()==0)
                {
                    meeting_topic.setError("Enter Topic");
                }
                else if (pass.length()==0)
                {
                    meeting_password.setError("Enter Password");
                }
                else {
                    host_meet(topic,pass);
                }
            }
        });
        dialog_meet.show();
    }
    /**
     * First step of hosting. It sends the topic, role "admin", the password, a callback of the
     * base URL plus "dashboard" and startmeetId. A reply with a data object stores encode_url and
     * encode_end_url and then runs createmeet, which needs both. A reply without data, or one that
     * fails to parse, leaves the progress dialog up; it is cancelable, so back closes it.
     */
    private void host_meet(String topic, String pass){
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        String callback =HowdyUtils.baseurl+"dashboard";
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(getActivity())));
        Call<ResponseBody> call = api.host_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(getActivity())), topic,"admin", pass, callback,startmeetId);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // A non-2xx Retrofit response has a null body, so this line throws and the
                    // catch below prints it.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonObject));
                    if (jsonObject.has("data")) {
                        JSONObject response_data = jsonObject.getJSONObject("data");
                        encode_url=response_data.getString("encode_url");
                        encode_end_url=response_data.getString("encode_end_url");
                        createmeet(topic,pass,callback);
                    }
                }catch (Exception e)
                {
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

    /**
     * Builds the main tile grid from default SharedPreferences. order_modules is a comma list read
     * in order: "feeds,events,tube" gives a feed tile with key "social", an events tile and a
     * videos tile. Names not handled below produce an empty title and are dropped. Names are
     * compared exactly, so " events" with a leading space matches nothing.
     */
    private void loadRecyclerdata() {
        try {
            dashBoardAdapter = new DashBoardAdapter(dashBoardModels, getActivity());
            dashBoardModels = new ArrayList<>();
            recyclerView.setAdapter(dashBoardAdapter);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
            String dashboard = preferences.getString("dashboard", "");
            String order = preferences.getString("order_modules", "");
            // Counts default to "0". homepageCall stores null for a count that has only ever been
            // "0", and putting null removes the key, so the default applies.
            String events = preferences.getString("events_count", "0");
            String groups = preferences.getString("groups_count", "0");
            String classes = preferences.getString("class_count", "0");
            String teams = preferences.getString("teams_count", "0");
            String membership = preferences.getString("memberships_count", "0");
            String attendance = preferences.getString("attendance_count", "0");
            String job_count = preferences.getString("job_count", "0");
            String fundings = preferences.getString("fundings_count", "0");
            comm_headtextcount1.setText(attendance);
            comm_headtextcountt2.setText(membership);

            List<String> Feeditems = Arrays.asList(order.split(","));

            // dashboard "list" gives a vertical list and "grid" gives two columns. Any other value
            // leaves the layout manager unchanged, and a RecyclerView that never got one lays out
            // no items.
            if (dashboard.equals("list")) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
            } else if (dashboard.equals("grid")) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(mLayoutManager);
            }

            for (int i = 0; i < Feeditems.size(); i++) {
                String dasboardTitle = "";
                String key = "";
                int logo = 0, background = 0, background_img = 0;
                String badgecount = "";
                // Titles are the session prefix, a space and the module string. Badges are fixed
                // text for videos, feed, coaches and social. Events, groups, classes and teams
                // take their badges from preferences, and jobs takes CommonUtils.count_of_jobs, or
                // "0" while that is empty.
                if (Feeditems.get(i).equals("tube")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportsvideos);
                    logo = logos[0];
                    badgecount = "10K+";
                    background = mask_background[7];
                    background_img = background_img_logo[7];
                    key = "tube";
                } else if (Feeditems.get(i).equals("jobs")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.jobs);
                    logo = logos[9];
                    background = mask_background[0];
                    background_img = background_img_logo[0];
                    key = "jobs";
                    if (!CommonUtils.count_of_jobs.equals("")) {
                        badgecount = CommonUtils.count_of_jobs;
                    } else
                        badgecount = "0";

                } else if (Feeditems.get(i).equals("feeds")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.feed_home);
                    logo = logos[1];
                    badgecount = "12K+";
                    background = mask_background[1];
                    background_img = background_img_logo[1];
                    key = "social";
                } else if (Feeditems.get(i).equals("events")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportingevents);
                    logo = logos[2];
                    badgecount = events;
                    background =  mask_background[3];
                    background_img = background_img_logo[3];
                    key = "events";
                } else if (Feeditems.get(i).equals("groups")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportsgroup);
                    logo = logos[3];
                    badgecount = groups;
                    background = mask_background[4];
                    background_img = background_img_logo[4];
                    key = "groups";
                } else if (Feeditems.get(i).equals("classes")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportclasses);
                    logo = logos[4];
                    badgecount = classes;
                    background = mask_background[2];
                    background_img = background_img_logo[2];
                    key = "classes";
                } else if (Feeditems.get(i).equals("teams")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportsteam);
                    logo = logos[5];
                    background = mask_background[0];
                    background_img = background_img_logo[0];
                    badgecount = teams;
                    key = "teams";
                } else if (Feeditems.get(i).equals("coaches")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.coachespro);
                    logo = logos[7];
                    badgecount = "1K+";
                    background = mask_background[6];
                    background_img = background_img_logo[6];
                    key = "coaches";
                } else if (Feeditems.get(i).equals("social")) {
                    dasboardTitle = LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.social_network);
                    logo = logos[6];
                    badgecount = "1K+";
                    background = mask_background[5];
                    background_img = background_img_logo[5];
                    key = "network";
                }
                dashBoardModel = new DashBoardModel();
                dashBoardModel.setDashBoardTitle(dasboardTitle);
                dashBoardModel.setBackgroung(background);
                dashBoardModel.setBack_img_logo(background_img);
                dashBoardModel.setDasboardImage(logo);
                dashBoardModel.setBadgeCount(badgecount);
                dashBoardModel.setKey(key);
                // Every name builds a model, but only recognised names have a title, so only they
                // reach the list.
                if (!dasboardTitle.equals("")) {
                    dashBoardModels.add(dashBoardModel);
                }

            }
            // The new list goes to the adapter through UpdateAdapter before the redraw; any
            // exception in the steps above is only printed.
            dashBoardAdapter.UpdateAdapter(dashBoardModels);
            dashBoardAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the personal grid from the same order_modules string. It handles only myrating,
     * resignation, myoffers and backgroundverification, so one ordered string drives two grids,
     * each keeping the names it knows.
     */
    private void loadRecyclerdata1() {
        try {
            dashBoardAdapter_employee = new DashBoardAdapter_Employee(dashBoardModels, getActivity());
            dashBoardModels = new ArrayList<>();
            recyclerView_credcv.setAdapter(dashBoardAdapter_employee);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
            String dashboard = preferences.getString("dashboard", "");
            String order = preferences.getString("order_modules", "");
            String membership = preferences.getString("memberships_count", "0");
            String attendance = preferences.getString("attendance_count", "0");
            String fundings = preferences.getString("fundings_count", "0");
            comm_headtextcount1.setText(attendance);
            comm_headtextcountt2.setText(membership);
            List<String> Feeditems = Arrays.asList(order.split(","));
            if (dashboard.equals("list")) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView_credcv.setLayoutManager(mLayoutManager);
            } else if (dashboard.equals("grid")) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView_credcv.setLayoutManager(mLayoutManager);
            }
            for (int i = 0; i < Feeditems.size(); i++) {
                String dasboardTitle = "";
                String key = "";
                int logo = 0, background = 0, background_img = 0;
                String badgecount = "";
               // Titles here carry no prefix and every badge is the fixed text "1K+"; the icons
               // come from logos 11 to 14.
               if (Feeditems.get(i).equals("myrating")) {
                    dasboardTitle = getString(R.string.apprisal);
                    logo = logos[14];
                    background =mask_background[5];
                    background_img = background_img_logo[0];
                    key = "myrating";
                    badgecount = "1K+";
                } else if (Feeditems.get(i).equals("resignation")) {
                    dasboardTitle = getString(R.string.resignation);
                    logo = logos[13];
                    background =mask_background[5];
                    background_img = background_img_logo[3];
                    key = "resignation";
                    badgecount = "1K+";
                } else if (Feeditems.get(i).equals("myoffers")) {
                    dasboardTitle = getString(R.string.my_offer);
                    logo = logos[12];
                    background =mask_background[5];
                    background_img = background_img_logo[4];
                    key = "myoffers";
                    badgecount = "1K+";
               } else if (Feeditems.get(i).equals("backgroundverification")) {
                    dasboardTitle =getString(R.string.bg_verify);
                    logo = logos[11];
                    background = mask_background[5];
                    background_img = background_img_logo[5];
                    key = "backgroundverification";
                    badgecount = "1K+";
                }
                dashBoardModel = new DashBoardModel();
                dashBoardModel.setDashBoardTitle(dasboardTitle);
                dashBoardModel.setBackgroung(background);
                dashBoardModel.setBack_img_logo(background_img);
                dashBoardModel.setDasboardImage(logo);
                dashBoardModel.setBadgeCount(badgecount);
                dashBoardModel.setKey(key);
                if (!dasboardTitle.equals("")) {
                    dashBoardModels.add(dashBoardModel);
                }
            }
            dashBoardAdapter_employee.UpdateAdapter(dashBoardModels);
            dashBoardAdapter_employee.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the employer grid from the stored offer access rather than order_modules, always
     * starting with the trust-score search tile.
     */
    private void loadRecyclerdata2() {
        try {
            dashBoardAdapter_employee = new DashBoardAdapter_Employee(dashBoardModels, getActivity());
            dashBoardModels = new ArrayList<>();
            employer_recyclerview.setAdapter(dashBoardAdapter_employee);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
            String dashboard = preferences.getString("dashboard", "");
            SharedPreferences offeraccess = getActivity().getSharedPreferences("offerAccess",
                    Context.MODE_PRIVATE);
           // getOfferAccess writes this and removes it when the user has no access. An empty value
           // joins to "search_trstscore, ", which splits into "search_trstscore" and " ", so only
           // the search tile shows.
           String  offer_access_pref= offeraccess.getString("offer_access", "");
            Log.e("offer_access_pref",offer_access_pref);
            Log.e("list_modules", String.valueOf(Arrays.asList(offer_access_pref.split(","))));
            ArrayList<String> list=new ArrayList<>();
            // With offer_access "offerletter,addemployee", the joined text is "search_trstscore,
            // offerletter,addemployee" and the split gives "search_trstscore", " offerletter" and
            // "addemployee". So offerletter matches only as the first stored entry, and the other
            // employer names match only when they are not first.
            list.add("search_trstscore");
            list.add(offer_access_pref);
            // items after the first keep a leading space from the ", " join
            List<String> Feeditems = Arrays.asList(TextUtils.join(", ",list).split(","));
            if (dashboard.equals("list")) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                employer_recyclerview.setLayoutManager(mLayoutManager);
            } else if (dashboard.equals("grid")) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                employer_recyclerview.setLayoutManager(mLayoutManager);
            }
            for (int i = 0; i < Feeditems.size(); i++) {
                String dasboardTitle = "";
                String key = "";
                int logo = 0, background = 0, background_img = 0;
                String badgecount = "";
                Log.e("back_img","back_img");
                if (Feeditems.get(i).equals("search_trstscore")) {
                    dasboardTitle = getString(R.string.search_trstscore);
                    logo = logos[14];
                    background =mask_background[5];
                    background_img = background_img_logo[0];
                    key = "search_trstscore";
                    badgecount = "1K+";
                } else if (Feeditems.get(i).equalsIgnoreCase(" offerletter")) {
                    dasboardTitle = getString(R.string.offer);
                    logo = logos[12];
                    background =mask_background[5];
                    background_img = background_img_logo[5];
                    key = "offer";
                    badgecount = "1K+";
                } else if (Feeditems.get(i).equals("addemployee")) {
                    dasboardTitle = "Report Employee";
                    logo = logos[10];
                    key = "report_employee";
                    // All four employer tiles take attendance_count from homepageCall as their
                    // badge; it is null until a nonzero count arrives.
                    badgecount = attendance_count;
                   background =mask_background[0];
                   background_img = background_img_logo[0];
                } else if (Feeditems.get(i).equals("employeerating")) {
                    dasboardTitle ="Report Offer";
                    logo = logos[10];
                    key = "report_offer";
                    badgecount = attendance_count;
                    background =mask_background[0];
                    background_img = background_img_logo[0];
                } else if (Feeditems.get(i).equals("employeelist")) {
                    dasboardTitle ="Employee / Consultant";
                    logo = logos[10];
                    badgecount = attendance_count;
                    key = "employee_consultant";
                  background =mask_background[0];
                  background_img = background_img_logo[0];
                } else if (Feeditems.get(i).equals("employeeresignation")) {
                    dasboardTitle ="Warning Offer";
                    logo = logos[10];
                    key = "warning_offer";
                    badgecount = attendance_count;
                    background =mask_background[0];
                    background_img = background_img_logo[0];
                }
                dashBoardModel = new DashBoardModel();
                dashBoardModel.setDashBoardTitle(dasboardTitle);
                dashBoardModel.setBackgroung(background);
                dashBoardModel.setBack_img_logo(background_img);
                dashBoardModel.setDasboardImage(logo);
                dashBoardModel.setBadgeCount(badgecount);
                dashBoardModel.setKey(key);
                if (!dasboardTitle.equals("")) {
                    dashBoardModels.add(dashBoardModel);
                }
            }
            // The employer section and the offer drawer item show only when offer letters are in
            // the list; otherwise both are hidden on each build.
            if(Feeditems.contains(" offerletter")){
                ly_out_employer.setVisibility(View.VISIBLE);
                // Shown again once offer access has arrived: the first build of the tiles runs
                // before getOfferAccess answers and hides it.
                MainActivity.navigationView.getMenu().findItem(R.id.nav_offer).setVisible(true);
            }
            else {
                ly_out_employer.setVisibility(View.GONE);
                MainActivity.navigationView.getMenu().findItem(R.id.nav_offer).setVisible(false);
            }
            dashBoardAdapter_employee.UpdateAdapter(dashBoardModels);
            dashBoardAdapter_employee.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared tab switch. Only value 5 commits a replace of rootLayout; any other value just
     * attaches the arguments. type 0 hides the bottom bar, and any other type selects the bottom
     * item with that id and shows the bar and fabLayout. This overload also passes catLoad and
     * uses getFragmentManager, the manager this fragment belongs to.
     */
    private void changeFrag(Fragment fragment, int value, int type, String catLoad) {
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("message", value);
        bundle.putString("catLoad", catLoad);
        fragment.setArguments(bundle);
        if (fragmentManager != null && value == 5) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootLayout, fragment);
                fragmentTransaction.commit();
            }
        }
        if (type == 0) {
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
        } else {
            MainActivity.bottomNavigationView.setSelectedItemId(type);
            MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);
            MainActivity.fabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the banner pager. homepageCall calls it after filling imageId, id and flag, which
     * must be non-null here.
     */
    public void viewpagerInit() {
        FragmentsViewPagerAdapter viewPagerAdapter = new FragmentsViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps a single auto-advance timer: the previous one is cancelled before the new one is
        // stored.
        if (pagerTimer != null) pagerTimer.cancel();
        Timer timer = new Timer();
        pagerTimer = timer;
        // The first advance comes after 4 s and then every 4 s. The task runs on the Timer's own
        // thread, so it posts the page change to the pager's UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With three banners and page 2 showing, (2 + 1) % 3 = 0 wraps to the
                            // first page. With no banners, the modulus by zero throws
                            // ArithmeticException, which the catch prints on every tick.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % (imageId.length));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }, 4000, 4000);
        // The dots are rebuilt and kept in step with the page even though their layout is hidden;
        // each is 15 by 15 px with 5 px side margins.
        dotsLayout.setVisibility(View.GONE);
        List<ImageView> dots = new ArrayList<>();
        int count = imageId.length;
        // removing the old dots from the LinearLayout and then populating it again
        if (dotsLayout.getChildCount() > 0) {
            dotsLayout.removeAllViews();
        }
        for (int i = 0; i < count; i++) {
            dots.add(i, new ImageView(getActivity()));
            dots.get(i).setImageResource(R.drawable.dot);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(5, 0, 5, 0);

            dotsLayout.addView(dots.get(i), params);

        }
        selectDot(0, count, dots);

        // Keeps the selected dot on the page shown, whether it was swiped or advanced by the
        // timer.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectDot(position, count, dots);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Marks dot pos as selected and all the others as plain; count must not exceed dots.size().
     */
    public void selectDot(int pos, int count, List<ImageView> dots) {
        final Resources res = getResources();
        int reference;
        Drawable drawable;
        for (int i = 0; i < count; i++) {
            // if the position is equal to i, i.e., if the page at this position is opened,
            // then the reference is set to R.drawable.ic_dot_white
            // otherwise it is set to R.drawable.dot
            reference = (i == pos) ? R.drawable.ic_dot_white : R.drawable.dot;

            // we are selecting the drawable based on our reference defined above
            drawable = res.getDrawable(reference);

            // we are setting the drawables to the imageviews and thus setting the dots in the view, i.e., on the screen
            dots.get(i).setImageDrawable(drawable);
        }
    }

    /**
     * Fetches community counts and spreads them by flag, ignoring case. Birthday, Topic and
     * question set the three card badges, and Job sets CommonUtils.count_of_jobs for the jobs tile
     * at its next build. With [{"flag":"Topic","total":5}], discusscount shows "5". The raw array
     * is also kept in CommonUtils.commCountArray.
     */
    public void communitycountcall() {
        String loginurl = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getActivity()), "0", "all") + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";

        Log.e("getlisfcount", loginurl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                loginurl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A null body or an HTML page, tested case-sensitively by its "<HTML>" start, is
                // ignored and leaves the counts as they were.
                if (response == null || response.startsWith("<HTML>")) {

                } else {
                    Log.e("ocountresponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Log.e("data", String.valueOf(jsonArray));
                            CommonUtils.commCountArray = jsonArray;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject group_Object = jsonArray.getJSONObject(i);
                                // A missing total or flag throws, and the catch stops the loop, so
                                // later entries are not applied.
                                counttotal = group_Object.getInt("total");
                                Log.e("countlist", String.valueOf(counttotal));
                                flagcount = group_Object.getString("flag");
                                if ("Birthday".equalsIgnoreCase(flagcount)) {
                                    birthdaycount.setText(Html.fromHtml(String.valueOf(group_Object.getInt("total"))));
                                } else if ("Topic".equalsIgnoreCase(flagcount)) {
                                    discusscount.setText(Html.fromHtml(String.valueOf(group_Object.getInt("total"))));
                                } else if ("question".equalsIgnoreCase(flagcount)) {
                                    questioncount.setText(Html.fromHtml(String.valueOf(group_Object.getInt("total"))));
                                } else if ("Job".equalsIgnoreCase(flagcount)) {
                                    CommonUtils.count_of_jobs = String.valueOf(group_Object.getInt("total"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // The request is not queued here; it is handed, with its URL, to CommonUtils.timeOutError,
        // as in the other Volley calls of this class.
        CommonUtils.timeOutError(getActivity(),loginurl,strReq);
    }

    /**
     * Loads the home payload: banners for the pager, an optional dashboard video for partner_id
     * 69, and module counts that are saved to default SharedPreferences for loadRecyclerdata.
     */
    private void homepageCall() {
        String loginurl = HowdyUtils.homeCallApi(LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("url", loginurl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                loginurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                if (response != null) {
                    Log.e("_response", response);
                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        // A missing "data" array throws here and skips the video, banners and
                        // counts. The save block below still runs because it has its own try, so
                        // it stores the counts already held.
                        data = jsonObject.getJSONArray("data");
                        imageId = new String[data.length()];
                        id = new String[data.length()];
                        flag = new String[data.length()];

                        // Only partner_id 69 gets the video card, and only with a non-empty
                        // dashboard_video_url; otherwise the card is hidden. Tapping it opens the
                        // event flow through viewEvent_details for module_name "event", or
                        // Group_Dashboard with module_id as event_id for "group" and "class".
                        if (CommonUtils.partner_id == 69) {
                            if (jsonObject.has("dashboard_video_url")) {
                                if (!jsonObject.getString("dashboard_video_url").equals("")) {
                                    CommonUtils.url = jsonObject.getString("dashboard_video_url");
                                    String module_id = jsonObject.getString("module_id");
                                    String module_name = jsonObject.getString("module_name");
                                    String module_title = jsonObject.getString("module_title");
                                    String module_placehold_url = jsonObject.getString("module_placehold_url");
                                    videoView.startPlay(CommonUtils.url, 1, " ");
                                    video_title.setText(module_title);
                                    card_video.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (module_name.equals("event")) {
                                                viewEvent_details(module_id);
                                            } else if (module_name.equals("group")) {
                                                Intent intent = new Intent(getActivity(), Group_Dashboard.class);
                                                intent.putExtra("event_id", module_id);
                                                getActivity().startActivity(intent);
                                            } else if (module_name.equals("class")) {
                                                Intent intent = new Intent(getActivity(), Group_Dashboard.class);
                                                intent.putExtra("event_id", module_id);
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                    });

                                } else {
                                    card_video.setVisibility(View.GONE);
                                }
                            } else {
                                card_video.setVisibility(View.GONE);
                            }
                        } else {
                            card_video.setVisibility(View.GONE);
                        }
                        // partner_id 71 skips banners: the arrays stay allocated but hold only
                        // nulls, and the pager is not set up. Other partners copy images_url, id
                        // and flag by index, hide the pager when the list is empty, and still call
                        // viewpagerInit.
                        if (CommonUtils.partner_id != 71) {
                            if (data.length() > 0) {


                                for (int i = 0; i < data.length(); i++) {
                                    imageId[i] = data.getJSONObject(i).getString("images_url");
                                    id[i] = data.getJSONObject(i).getString("id");
                                    flag[i] = data.getJSONObject(i).getString("flag");
                                }
                            } else {
                                viewPager.setVisibility(View.GONE);
                            }
                            viewpagerInit();
                        }

                        // A count of "0" does not overwrite the held value, so a count that drops
                        // to zero keeps showing its last nonzero value. A missing count key throws
                        // and leaves the following counts unread.
                        if (!jsonObject.getString("event_count").equals("0")) {
                            events_count = jsonObject.getString("event_count");
                        }
                        if (!jsonObject.getString("group_count").equals("0")) {
                            groups_count = jsonObject.getString("group_count");
                        }
                        if (!jsonObject.getString("class_count").equals("0")) {
                            class_count = jsonObject.getString("class_count");
                        }
                        if (!jsonObject.getString("team_count").equals("0")) {
                            teams_count = jsonObject.getString("team_count");
                        }

                        if (!jsonObject.getString("funding_count").equals("0")) {
                            fundings_count = jsonObject.getString("funding_count");
                        }
                        if (!jsonObject.getString("memberships_count").equals("0")) {
                            memberships_count = jsonObject.getString("memberships_count");
                        }

                        if (!jsonObject.getString("attendance_count").equals("0")) {
                            attendance_count = jsonObject.getString("attendance_count");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // apply() starts an asynchronous write and commit() then writes synchronously,
                    // so the values are on disk when this block ends.
                    try {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();

                        editor.putString("events_count", events_count);
                        editor.putString("groups_count", groups_count);
                        editor.putString("class_count", class_count);
                        editor.putString("teams_count", teams_count);
                        editor.putString("fundings_count", fundings_count);
                        editor.putString("memberships_count", memberships_count);
                        editor.putString("job_count", job_count);
                        editor.putString("attendance_count", attendance_count);
                        editor.apply();
                        editor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(getActivity(),loginurl,strReq);
    }


 /**
  * Loads the user's companies into the horizontal strip. An entry whose group_id equals the stored
  * company id marks the position as "employee". getCompanyList may call this again after writing
  * "employer" for the same key, so the stored value is whichever answer came last. The dialog
  * cannot be cancelled and closes on response or failure.
  */
 private void getCompanyName() {
     ProgressDialog dialog = new ProgressDialog(getContext());
     dialog.setMessage(getString(R.string.loading));
     dialog.setCancelable(false);
     dialog.show();
     String loginurl = HowdyUtils.myCompany(LoginSessionManagement.getAccessToken(getContext()));
     Log.e("_url url", loginurl);

     Api api = ServiceGenerator.createService(Api.class, getContext());
     Call<ResponseBody> call = api.getApiRequest(loginurl);
     call.enqueue(new Callback<ResponseBody>() {
         @Override
         public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
             dialog.cancel();

             try {
                 JSONObject jsonObject = new JSONObject(response.body().string());
                 Log.e("res", String.valueOf(jsonObject));
                 // A reply without an error object throws here and updates nothing, even when data
                 // is present.
                 JSONObject errorObject = jsonObject.getJSONObject("error");
                 Log.e("error", String.valueOf(errorObject));
                 String message = errorObject.getString("message");
                 if (jsonObject.has("data")) {
                     JSONArray data = jsonObject.getJSONArray("data");
                     // getCompanyList calls this again when the stored company is listed: filled afresh,
                     // the strip shows each company once.
                     modelList.clear();
                     if (data.length() > 0) {
                         for (int i = 0; i < data.length(); i++) {
                             DepartmentsModel model = new DepartmentsModel();
                             company_object = data.getJSONObject(i);
                             String title = company_object.getString("title");
                             String group_id = company_object.getString("group_id");

                             model.setcompany_name(title);
                             model.setCompany_id(group_id);
                             modelList.add(model);
                             // The position is written once for each matching entry; entries that
                             // do not match leave it as it was.
                             if(LoginSessionManagement.getCompany_id(getActivity()).equals(group_id)) {
                                 LoginSessionManagement.positionofCompany(getActivity(), "employee");
                             }


                         }
                     }

                     mAdapter.update(modelList);
                     mAdapter.notifyDataSetChanged();
                     // The strip's title shows only when at least one company came back.
                     emp_title.setVisibility(modelList.isEmpty() ? View.GONE : View.VISIBLE);
                 }
             } catch (Exception e) {

                 e.printStackTrace();
             }
             dialog.dismiss();
         }

         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
             dialog.dismiss();
         }
     });

 }

    /**
     * Loads the user's personal meeting id and guest password into startmeetId and pass, shows
     * both, and keeps the id in default preferences as "meetingId".
     */
    private void getmeetIdCall() {
        String loginurl = HowdyUtils.getIdMeet(LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("url", loginurl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                loginurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                if (response != null) {
                    Log.e("_response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        startmeetId = jsonObject.getString("meeting_id");
                        pass = jsonObject.getString("meeting_password");

                        yourmeetId.setText(getString(R.string.Your_Meeting_Id) + " : " + startmeetId);
                        reset_pass.setText("Guest password: " + pass);
                        yourmeetId.setVisibility(View.VISIBLE);
                        // getActivity() is null once the fragment is detached; the resulting
                        // exception is caught below after the labels are already set.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();
                        editor.putString("meetingId", startmeetId);
                        editor.apply();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {

                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(getActivity(),loginurl,strReq);
    }
    /**
     * Asks for a new guest password. On a reply with data, pass and its label change, so later
     * shares and host dialogs use the new value. Failures change nothing.
     */
    public void password_reset() {

        String loginurl = HowdyUtils.guest_reset_pass(LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("reset_pass", loginurl);
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(loginurl);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        pass = data.getString("meeting_password");
                        reset_pass.setText("Guest password: " + pass);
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
     * Sends a start request for startmeetId; the reply's error message is read, but nothing on
     * screen changes.
     */
    private void startmeetCall() {
        String loginurl = HowdyUtils.startMeet(startmeetId, "start", LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("url", loginurl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                loginurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                if (response != null) {
                    Log.e("_response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject errorObject = jsonObject.getJSONObject("error");
                        String message = errorObject.getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {

                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(getActivity(),loginurl,strReq);
    }

    /**
     * Join dialog: both fields are required, each with its own error. Then the dialog closes and
     * WaitingRoomMeet gets the id and password as extras. No request is made here.
     */
    private void joinmeetPopup() {
        dialog_meet. setContentView(R.layout.joinmeet_popup);
        EditText meeting_id = dialog_meet.findViewById(R.id.meeting_id);
        EditText meeting_password = dialog_meet.findViewById(R.id.meeting_password);
        Button start_meet = dialog_meet.findViewById(R.id.join_meet);
        start_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String meetingid=meeting_id.getText().toString();
                String meetingpassword=meeting_password.getText().toString();
                if(meetingid.length()==0&&meetingpassword.length()==0){
                    meeting_id.setError("Enter ID");
                    meeting_password.setError("Enter Password");
                }
                else if (meetingid.length()==0)
                {
                    meeting_id.setError("Enter ID");
                }
                else if (meetingpassword.length()==0)
                {
                    meeting_password.setError("Enter Password");
                }
                else {
                    dialog_meet.dismiss();
                    Intent intent=new Intent(getActivity(),WaitingRoomMeet.class);
                    intent.putExtra("id",meetingid);
                    intent.putExtra("pass",meetingpassword);
                    startActivity(intent);
                        }
            }
        });
        dialog_meet.show();
    }

    /**
     * Shows the timer dialog and starts the countdown from the current mTimeLeftInMillis.
     */
    private void timer() {
        timer_dialog.show();
        startTimer();
    }
    /**
     * Joins a meeting with an empty name, the password and the id. A reply with data closes both
     * dialogs, while a failed parse leaves the cancelable progress dialog up.
     */
    private void start_meet(String id,String pass){
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(getActivity())));
        Call<ResponseBody> call = api.join_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(getActivity())),"", pass, id);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonObject));
                    if (jsonObject.has("data")) {
                        JSONObject response_data = jsonObject.getJSONObject("data");
                        String encode_url=response_data.getString("encode_url");
                        String encode_end_url=response_data.getString("encode_end_url");
                        String message=response_data.getString("message");
                        if (dialog != null) {
                            dialog_meet.dismiss();
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e)
                {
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
        /**
         * Second step of hosting, run by host_meet after it stores encode_url and encode_end_url.
         * It closes the progress and host dialogs on any parsed reply. On returncode "SUCCESS" it
         * opens the base URL plus "meeting/meeting.php?types=start&url=", followed by both encoded
         * URLs, in a Custom Tab. Any other code shows the server message in an alert that only its
         * button closes.
         */
        private void createmeet(String topic,String pass,String callback){
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Log.e("start_meeting", HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(getActivity())));
        Call<ResponseBody> call = api.meet_create(HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(getActivity())), topic, "admin", pass,callback);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (dialog!= null){
                        dialog_meet.dismiss();
                        dialog.dismiss();
                    }
                    if (jsonObject.has("data")) {
                        JSONObject response_data = jsonObject.getJSONObject("data");
                        Log.e("@@@Create_meet@@@@", String.valueOf(response_data));

                        success = response_data.getString("returncode");
                        String message = response_data.getString("message");
                        if (success.equals("SUCCESS")) {
                            if (dialog != null)
                                dialog.dismiss();
                            String url=HowdyUtils.baseurl+"meeting/meeting.php?types=start&url="+encode_url+"&end_url="+encode_end_url;
                            // The builder is built twice. The first build only supplies an intent
                            // for the action button's PendingIntent (request code 100, pinned to
                            // one browser package), and the second build includes that button.
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.status_bar));
                            builder.addDefaultShareMenuItem();
                            CustomTabsIntent customTabsIntent = builder.build();
                            Bitmap icon = BitmapFactory.decodeResource(getResources(),R.drawable.logo);
                            Intent actionIntent = customTabsIntent.intent;
                            actionIntent.setData(Uri.parse(url));
                            actionIntent.setPackage("com.android.chrome");
                            builder.setActionButton(null, "Android", PendingIntent.getActivity(getActivity(), 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                            builder.setShowTitle(true);
                            customTabsIntent = builder.build();
                            customTabsIntent.launchUrl(getActivity(), Uri.parse(url));

                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setTitle(R.string.app_name);
                            alertDialog.setMessage(message);
                            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.setCancelable(false);
                            alertDialog.show();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }





    /**
     * Requests one feed page of 15, newest first, skipping current_size items; current_size 30
     * gives a skip of " 30", space included. The reply body is only stored in CommonUtils.respon.
     */
    public void loadfeeds(final int current_size, int diff_size) {
        LoginSessionManagement.getCompany_id(getActivity());

        // Resets this session value to "" before each feed load.
        LoginSessionManagement.setprofile_id_AdapFN(getActivity(),"");
        String filter = "",url;
        // A nonzero partner_id adds a where clause with the session's subdomain and partner ids;
        // partner_id 0 sends only order, limit and skip.
        if (CommonUtils.partner_id != 0) {
            filter="{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " +
                    current_size + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(getContext()) + "," +
                    "\"partner_id\":" + LoginSessionManagement.getDomainID(getContext()) + "}";
        } else {
            filter="{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " +
                    current_size + "\"}\n";
        }

        // A build with the matching package name loads the stored company's group feed; every
        // other build loads the all-groups status list.
        if(PACKAGE_NAME.equals("com.app.credcv")){
          url = HowdyUtils.getEventsFeedslist(LoginSessionManagement.getCompany_id(getActivity()), "groups", LoginSessionManagement.getAccessToken(getActivity())) +
                  "&filter=" + filter;
        }
        else {
            url = HowdyUtils.getStatusUpdatelistview(LoginSessionManagement.getAccessToken(getContext()), "0", "all") + "&filter=" + filter;
        }
        Log.e("getlisfeeds_url", url);
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(url);
        call.enqueue(new Callback<ResponseBody>() {


            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // A non-2xx response has a null body, so string() throws and
                    // CommonUtils.respon keeps its previous value.
                    CommonUtils.respon = response.body().string();
                    if (CommonUtils.respon == null || CommonUtils.respon.startsWith("<HTML>")) {

                    } else {

                        Log.e("onResponse--feeds", CommonUtils.respon);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Log.e("_url", " url");
            }
        });


    }

    /**
     * Looks up a meeting by id. When "data" comes back as the text "[]", the server's error
     * message is shown in an alert.
     */
    private void joinmeetCall(String id) {
        String loginurl = HowdyUtils.joinMeet(id, LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("url", loginurl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                loginurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                if (response != null) {
                    Log.e("_response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject errorObject = jsonObject.getJSONObject("error");
                        String message = errorObject.getString("message");
                        String data = jsonObject.getString("data");
                        if (data.equals("[]")) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setMessage(message);
                            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.setCancelable(false);
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(getActivity(),loginurl,strReq);
    }

    /**
     * Replaces rootLayout in the activity's fragment manager without adding to the back stack, so
     * back does not return to this dashboard through the fragment stack.
     */
    private void loadFragment(Fragment fragm) {
        FragmentManager fm;
        FragmentTransaction ft;
        fm = getActivity().getSupportFragmentManager();
        ft = fm.beginTransaction();
        ft.replace(R.id.rootLayout, fragm);
        ft.commit();
    }

    /**
     * Subscribes the last signed-in Google account to cumulative step recording, then reads
     * today's total once the subscription succeeds; a failed subscription skips the read.
     */
    public void subscribe() {
        Fitness.getRecordingClient(getActivity(), GoogleSignIn.getLastSignedInAccount(getActivity()))
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    readData();
                                }
                            }
                        });
    }

    /**
     * Reads today's total of step deltas for the last signed-in account. An empty data set counts
     * as 0 steps; otherwise the steps field of the first data point is used. Failures are ignored,
     * so the previous strings stay.
     */
    private void readData() {
        try {
            Fitness.getHistoryClient(getActivity(), GoogleSignIn.getLastSignedInAccount(MainActivity.activity))
                    .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                    .addOnSuccessListener(new OnSuccessListener<DataSet>() {
                        @Override
                        public void onSuccess(DataSet dataSet) {
                            total =
                                    dataSet.isEmpty()
                                            ? 0
                                            : dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                            // Only Android N and later update the counter and the upload strings;
                            // on older versions only total changes.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                fitnesstrack.setText(String.valueOf(total));
                                stepCount_sent=String.valueOf(total);
                                // 78 cm per step, converted to km and cut to two decimals
                                long total=HomeDashboard.this.total*78;
                                // Example: 5000 steps is 390000 cm, or 3.9 km. 1234 steps is 96252
                                // cm, or 0.96252 km, which floors at two decimals to 0.96.
                                float distance=(float) total/100000;
                                double hundredths=Math.floor(distance*100);
                                float roundedDistance=(float) (hundredths / 100.0);
                                stepCount_km=String.valueOf(roundedDistance);
                                Log.e("distance------", String.valueOf(stepCount_km));
                                Log.e("total_count", String.valueOf(HomeDashboard.this.total));
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

      /**
       * Runs on every return to the screen. It locks portrait and refreshes counts and banners,
       * then rebuilds all three grids at once from stored preferences, so they show the previous
       * counts until the requests answer. After that it replaces the pending step upload and, with
       * the fitness module, reads steps.
       */
      @Override
    public void onResume() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        communitycountcall();
        homepageCall();
        loadRecyclerdata();
        loadRecyclerdata1();
        loadRecyclerdata2();
        try {
            // The upload posted when the view was built is replaced by this one, so onStop can
            // cancel the one that is pending.
            handler.removeCallbacks(myRunnable);
            handler = new Handler();
           myRunnable=new Runnable() {
                @Override
                public void run() {
                    health();
                }
            };
            // The Google Fit read below runs independently of this post. If the read has not
            // returned within 3 s, health sends the previous stepCount strings.
            handler.postDelayed(myRunnable,3000);



        } catch (Exception e) {
            e.printStackTrace();
        }


    // Step reading needs the fitness module and Android M or later. Below M, the options stay null
    // and nothing here runs, so stepCount_sent keeps its earlier value.
    if (LoginSessionManagement.getModules(getContext()).contains("fitness")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fitnessOptions = FitnessOptions.builder()
                            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                            .build();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount
                            (getActivity().getApplicationContext()), fitnessOptions)) {
                        // Without the step permissions, the literal text "null" becomes
                        // stepCount_sent, and health uploads it as is.
                        stepCount_sent="null";
                    }  else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            GoogleSignIn.getAccountForExtension(getActivity(), fitnessOptions);
                        }

                        subscribe();
                    }

                }
            }


            super.onResume();}
    /**
     * Cancels the pending step upload so it does not run while the screen is stopped.
     */
    @Override
    public void onStop() {
        handler.removeCallbacks(myRunnable);
        super.onStop();
    }

    /**
     * Stops banner auto-advance with the view, since its posts go to whatever the static viewPager
     * points at.
     */
    @Override
    public void onDestroyView() {
        if (pagerTimer != null) pagerTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Fragment has no back callback of its own, so this runs only when other code calls it. It
     * cancels the pending upload and finishes MainActivity's stored activity.
     */
    public void onBackPressed() {
        handler.removeCallbacks(myRunnable);
        MainActivity.activity.finish();
    }

    /**
     * Loads job counts: five recruiter counts and three applicant counts go into the jobs view.
     * Every value is read before any text is set, so a missing key leaves all counts unchanged.
     */
    private void getJobDashboard() {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        String loginurl = HowdyUtils.JobDashboard(LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("subdomain_before_login", loginurl);
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(loginurl);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Log.e("response", String.valueOf(jsonObject));
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        JSONObject recruiter = jsonObjectData.getJSONObject("recruiter");
                        String total_position = recruiter.getString("total_position");
                        String open_position = recruiter.getString("open_position");
                        String closed_position = recruiter.getString("closed_position");
                        String open_applied = recruiter.getString("open_applied");
                        String closed_applied = recruiter.getString("closed_applied");


                        JSONObject jobApplicant = jsonObjectData.getJSONObject("jobapplicant");
                        job_total_position = jobApplicant.getString("total_position");
                        String open_applied1 = jobApplicant.getString("open_applied");
                        String closed_applied1 = jobApplicant.getString("closed_applied");


                        total_position_count.setText(total_position);
                        open_position_count.setText(open_position);
                        closed_position_count.setText(closed_position);
                        open_applied_count.setText(open_applied);
                        closed_applied_count.setText(closed_applied);

                        job_total_position_count.setText(job_total_position);
                        // communitycountcall also writes count_of_jobs, from its "Job" entry, so
                        // the jobs tile shows whichever of the two answers arrived last.
                        CommonUtils.count_of_jobs=job_total_position;
                        job_open_applied_count.setText(open_applied1);
                        job_closed_applied_count.setText(closed_applied1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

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
     * Requests booking data with three null fields and opens OnLoadBooking with the whole reply
     * passed as a JSON string.
     */
    private void onLoad_book() {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, getContext());
        Log.e("onload_book", HowdyUtils.onloadBooking(LoginSessionManagement.getAccessToken(getContext())));
        Call<ResponseBody> call = api.on_load_book(HowdyUtils.onloadBooking(LoginSessionManagement.getAccessToken(getContext())), null, null, null);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                dialog.dismiss();
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Log.e("response", String.valueOf(jsonObject));
                        Intent intent = new Intent(getContext(), OnLoadBooking.class);
                        intent.putExtra("on_load_data", String.valueOf(jsonObject));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the profile-completion percentage. A "complete" of "75" shows 75% with progress 75
     * and is cached in "Feedsid". onCreateView calls this only while that cache is empty, so the
     * cached value is reused afterwards.
     */
    public void loadpercentage() {
        String loginurl = HowdyUtils.HOWDY_Profile_pecentage(LoginSessionManagement.getAccessToken(MainActivity.activity));
        Log.e("getfeeds_url", loginurl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                loginurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response == null || response.startsWith("<HTML>")) {

                } else {
                    Log.e("onResponse--se", response);
                    try {
                        JSONObject jam = new JSONObject(response);
                        String feedstime = jam.getString("complete");

                        profileCompleLay.setVisibility(View.VISIBLE);
                        profilepercent.setText(getString(R.string.Profile_Completion) + ": " + feedstime + "%");
                        progressBarPCHome.setProgress(Integer.parseInt(feedstime));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Feedsid", Context.MODE_PRIVATE).edit();
                        editor.putString("feedsid", feedstime);
                        editor.apply();
                        editor.commit();
                        Log.e("complete", feedstime);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        CommonUtils.timeOutError(getActivity(),loginurl,strReq);
    }

    /**
     * Confirms before sharing the invite link. OK shows fabProgress and passes deep_baseurl to
     * CommonUtils.getDeepLink, and Cancel hides the progress. deep_baseurl is set in onCreateView
     * and again by subdomain_before_login.
     */
    public void inviteContact() {
        android.app.AlertDialog.Builder builderq = new android.app.AlertDialog.Builder(getActivity());
        builderq.setTitle(R.string.InviteContact);
        builderq.setMessage(getResources().getString(R.string.Invitealert) + " " + LoginSessionManagement.getDomainName(MainActivity.activity));
        builderq.setCancelable(true);
        builderq.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        fabProgress.setVisibility(View.VISIBLE);
                        CommonUtils.getDeepLink(HowdyUtils.deep_baseurl,fabProgress,MainActivity.activity,"","");
                    }
                });
        builderq.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        fabProgress.setVisibility(View.GONE);

                    }
                });
        android.app.AlertDialog alertq = builderq.create();
        alertq.show();

    }

    /**
     * Same rules as the four-argument changeFrag, without catLoad and with the activity's support
     * manager; getActivity() must be a MainActivity or the cast throws.
     */
    private void changeFrag(Fragment fragment, int value, int type) {
        FragmentManager fragmentManager = ((MainActivity) getActivity()).getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("message", value);
        fragment.setArguments(bundle);
        if (fragmentManager != null && value == 5) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootLayout, fragment);
                fragmentTransaction.commit();
            }
        }
        if (type == 0) {
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
        } else {
            MainActivity.bottomNavigationView.setSelectedItemId(type);
            MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);
            MainActivity.fabLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Counts down from mTimeLeftInMillis in 1 s ticks, storing the remainder on each tick. Nothing
     * resets it on finish, so a second start continues from the last stored remainder, not from
     * ten minutes.
     */
    private void startTimer() {
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                mTimerRunning = false;
            }
        }.start();

        mTimerRunning = true;
    }

    /**
     * Formats the remainder as mm:ss for the log: 125000 ms is 125 s, or 2 minutes 5 seconds,
     * written "02:05".
     */
    private void updateCountDownText() {
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds);

        Log.e("time-----",timeLeftFormatted);
    }

    /**
     * Uploads the step count with the current local time as "yyyy-MM-dd kk:mm:ss", platform
     * "android", the distance from stepCount_km with unit "Km", and the steps from stepCount_sent.
     * The reply is only logged.
     */
    private void health(){
        Date c=Calendar.getInstance().getTime();
        // "kk" counts hours from 1 to 24, so fifteen minutes past midnight reads "24:15:00" rather
        // than "00:15:00".
        SimpleDateFormat time=new SimpleDateFormat("kk:mm:ss");
        String formatted_Time=time.format(c);
        Log.e("time1----",String.valueOf(formatted_Time));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formatted_date = df.format(c);
        Log.e("Date------", formatted_date);
        String mtime=formatted_date+" "+formatted_Time;
        String total1= String.valueOf(total);
        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Log.e("health", HowdyUtils.steps_count(LoginSessionManagement.getAccessToken(getActivity())));
        Call<ResponseBody> call = api.count_of_steps(HowdyUtils.steps_count(LoginSessionManagement.getAccessToken(getActivity())), mtime, "android", stepCount_km, "Km", stepCount_sent);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonObject));

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Returns true when every listed permission is granted; a null context, a null array or an
     * empty array also gives true. The first denied permission returns false at once.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Opens an event from its id. The reply's error must be the text "false"; otherwise its
     * message is toasted. Admins, with "admin" equal to "1", go to EventAdminActivity with the id
     * also stored in CommonUtils.event_id. Any missing key throws JSONException, which closes the
     * dialog and opens nothing.
     */
    private void viewEvent_details(String event_id) {
        String eventBuyUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getActivity()), event_id);
        Log.e("eventBuyUrl", eventBuyUrl);
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                eventBuyUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response == null || response.startsWith("<HTML>")) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    Log.e("eventBuyUrlOnResponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("error");
                        String message = jsonObject.getString("message");
                        if (error.equals("false")) {
                            if (jsonObject.has("data")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String id = data.getString("id");
                                Log.e("id", id);
                                String title = data.getString("title");
                                Log.e("title", title);
                                String description = data.getString("description");
                                String is_online = data.getString("is_online");
                                String online_event_type = data.getString("online_event_type");
                                String admin_only_post = data.getString("admin_only_post");
                                Log.e("description", description);
                                Log.e("address", data.getString("address"));
                                Log.e("is_active", data.getString("is_active"));
                                Log.e("guest_invite", data.getString("guest_invite"));


                                String is_paid = data.getString("is_paid");
                                Log.e("is_paid", is_paid);
                                String is_guest = data.getString("is_guest");
                                String event_description = data.getString("event_description");
                                String website_url = data.getString("website_url");
                                String is_featured_event = data.getString("is_featured_event");
                                int is_donate = data.getInt("is_donate");
                                int is_funding = data.getInt("is_funding");
                                Log.e("eventbuyisdonate", String.valueOf(is_donate));
                                String is_extenal_buy_link = data.getString("is_extenal_buy_link");
                                String extenal_buy_link = data.getString("extenal_buy_link");
                                String category_id = data.getString("category_id");
                                String event_type_id = data.getJSONObject("event_type").getString("id");
                                String event_type_name = data.getJSONObject("event_type").getString("name");
                                String user_id = data.getJSONObject("user").getString("id");
                                String user_profile_id = data.getJSONObject("user").getJSONObject("user_profile").getString("id");
                                String first_name = data.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                String event_date = data.getString("event_date");
                                String event_month = data.getString("event_month");
                                String event_time = data.getString("event_time");
                                String is_admin = data.getString("admin");
                                String organizers = data.getString("image_url");

                                Log.e("video_url_lenth", data.getString("video_url"));

                                String buy = "0";
                                // The first invite's "attend" value picks the screen for
                                // non-admins; with no invites it counts as "0".
                                if (data.getJSONArray("EventInvites").length() != 0) {
                                    JSONObject firstInvite = data.getJSONArray("EventInvites").getJSONObject(0);
                                    buy = firstInvite.getString("attend");
                                }

                                String ticke_otp_ = "";

                                try {
                                    if (data.has("TicketDetails")) {
                                        JSONArray ticket_details = data.getJSONArray("TicketDetails");

                                        // With several tickets, the last ticket_otp in the array
                                        // is the one passed on.
                                        for (int j = 0; j < ticket_details.length(); j++) {
                                            ticke_otp_ = ticket_details.getJSONObject(j).getString("ticket_otp");
                                            Log.e("ticket_otp-------", ticke_otp_);
                                        }
                                    }

                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
                                    Log.e("ticket_otp----", String.valueOf(jsonException));
                                }
                                // currency_type is read from the top-level object, not from data.
                                String currency_id = jsonObject.getString("currency_type");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }


                                if (is_admin.equals("1")) {
                                    Intent intent = new Intent(getActivity(), EventAdminActivity.class);
                                    CommonUtils.event_id = id;
                                    intent.putExtra("event_id", id);
                                    intent.putExtra("is_admin", is_admin);
                                    intent.putExtra("online_event_type", online_event_type);
                                    intent.putExtra("admin_only_post", admin_only_post);
                                    intent.putExtra("category_id", category_id);
                                    getActivity().startActivity(intent);
                                }else if (is_admin != null && is_admin.equals("0")) {
                                    Log.e("online_event_type", is_online);
                                    Intent intent=null;

                                    // attend "1" and "3" open EventDetailView, while "0", "2" and
                                    // "4" open Event_Buy_Activity; every case gets the same extras
                                    // below.
                                    if(buy.equals("1")) {
                                        intent = new Intent(getActivity(), EventDetailView.class);
                                    }
                                    else if(buy.equals("2")){
                                        intent = new Intent(getActivity(), Event_Buy_Activity.class);
                                    } else if(buy.equals("3")){
                                        intent = new Intent(getActivity(), EventDetailView.class);
                                    } else if(buy.equals("4")){
                                        intent = new Intent(getActivity(), Event_Buy_Activity.class);
                                    }else if(buy.equals("0")){
                                        intent = new Intent(getActivity(), Event_Buy_Activity.class);
                                    } else if (CommonUtils.ACCEPTED_OR_DECLINED.contains(id) && buy.equals("0")){
                                        intent = new Intent(getActivity(), EventDetailView.class);
                                    }

                                    intent.putExtra("event_id", id);
                                    intent.putExtra("str_title", title);
                                    intent.putExtra("is_paid", is_paid);
                                    intent.putExtra("is_admin", is_admin);
                                    intent.putExtra("ticket_otp", ticke_otp_);
                                    intent.putExtra("currency_id", currency_id);
                                    intent.putExtra("online_event_type", online_event_type);
                                    intent.putExtra("admin_only_post", admin_only_post);
                                    intent.putExtra("category_id", category_id);
                                    getActivity().startActivity(intent);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Log.e("ppp", String.valueOf(e));
                        e.printStackTrace();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }


                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

            }
        });
        // Calls share the app's request queue. Removing the cache entry stored under this URL
        // before the request is queued stops Volley from serving an earlier copy.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = requestQueue.getCache();
        cache.remove(eventBuyUrl);
        requestQueue.add(strReq);
    }

    /**
     * Loads companies into the spinner. For the entry whose group_id matches the stored company,
     * it records the index, saves the list and marks the position "employer". It then writes
     * "recruiter" if is_recruiter is "1", or else calls getCompanyName again. Example: titles A, B
     * and C with B stored give spinnerSelected 1.
     */
    private void getCompanyList() {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String loginurl = HowdyUtils.CompanyList(LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("_url url", loginurl);

        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(loginurl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                dialog.cancel();

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(jsonObject));
                    JSONObject errorObject = jsonObject.getJSONObject("error");
                    Log.e("error", String.valueOf(errorObject));
                    String message = errorObject.getString("message");
                    if (jsonObject.has("data")) {
                        company_list_datas =jsonObject.getJSONArray("data");
                        if (company_list_datas.length() > 0) {
                            for (int i = 0; i < company_list_datas.length(); i++) {
                             JSONObject   company_obj = company_list_datas.getJSONObject(i);
                                String title = company_obj.getString("title");
                                String group_id = company_obj.getString("group_id");
                                String is_recruiter = company_obj.getString("is_recruiter");
                                modelLists.add(title);
                                // Only the stored company's entry changes the position or triggers
                                // getCompanyName; other entries only add their titles.
                                if(LoginSessionManagement.getCompany_id(getActivity()).equals(group_id)) {
                                    spinnerSelected = i;
                                    LoginSessionManagement.companyList(getActivity(), String.valueOf(company_list_datas));
                                    LoginSessionManagement.positionofCompany(getActivity(), "employer");
                                    if (is_recruiter.equals("1")){
                                        LoginSessionManagement.positionofCompany(getActivity(), "recruiter");
                                    }else {
                                        getCompanyName();
                                    }



                                }
                            }
                            LoginSessionManagement.companyList(getActivity(), String.valueOf(company_list_datas));
                            company_list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, modelLists));
                            company_list.setSelection(spinnerSelected);
                            card_company_list.setVisibility(View.VISIBLE);


                        }else {
                            // An empty list hides the spinner and its card, but the empty array is
                            // still saved to the session.
                            company_list.setVisibility(View.GONE);
                            card_company_list.setVisibility(View.GONE);
                            LoginSessionManagement.companyList(getActivity(), String.valueOf(company_list_datas));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });


    }
    /**
     * Switches the app to another subdomain. site_url becomes the new base URL and deep_baseurl is
     * rebuilt. payment_mode, download_video, dashboard and order_modules are saved to default
     * preferences, the last two being what the tile builders read. Then the activity finishes and
     * a fresh MainActivity starts.
     */
    private void subdomain_before_login(int subdomain_id) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        String loginurl = HowdyUtils.subdomain_gettoken(LoginSessionManagement.getAccessToken(getActivity()), subdomain_id);
        Log.e("subdomain_before_login", loginurl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                loginurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (dialog != null) {
                    dialog.dismiss();
                    Log.e("response", String.valueOf(response));
                }

                if (response != null) {
                    Log.e("subdomainresponse", String.valueOf(response));
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        JSONObject jsonObject = responseObject.getJSONObject("data");
                        // Every later request built from the base URL goes to this site, including
                        // the invite link rebuilt on the next line.
                        HowdyUtils.baseurl = jsonObject.getString("site_url");
                        Log.e("baseurl*****", HowdyUtils.baseurl);
                        HowdyUtils.deep_baseurl = HowdyUtils.baseurl + "share/" + LoginSessionManagement.getUserName(getActivity()) + "/";
                        Log.e("baseurl*****", jsonObject.getString("id"));
                        String name = jsonObject.getString("name");
                        Log.e("baseurl*****", jsonObject.getString("subdomain"));
                        String group_id = jsonObject.getString("group_id");
                        String partner_type = jsonObject.getString("partner_type");
                        String android_logo_url = jsonObject.getString("android_logo_url");
                        String user_id = jsonObject.getString("user_id");
                        String username = jsonObject.getString("username");
                        is_donate = jsonObject.getInt("is_donate");
                        is_invite = jsonObject.getInt("is_invite");
                        group_idd = jsonObject.getString("group_id");

                        Log.e("user_id", username);

                        String mobile_modules = jsonObject.getString("mobile_modules");
                        String dashboard = jsonObject.getString("home_module_view_type");
                        Log.e("dashboard", dashboard);
                        String order_modules = jsonObject.getString("order_module");
                        Log.e("order_modules", order_modules);
                        String group_order_module = jsonObject.getString("group_order_module");
                        String feeds_segment_modules = jsonObject.getString("feeds_segment_modules");
                        List<String> feeds_segment_items = Arrays.asList(feeds_segment_modules.split(","));
                        String icon_colors = jsonObject.getString("icon_colors");

                        List<String> items = Arrays.asList(icon_colors.split(","));

                        Log.e("modules", mobile_modules);
                        List<String> List1 = new ArrayList<>();
                        List1.add(mobile_modules);
                        List<String> items1 = Arrays.asList(mobile_modules.split(","));
                        Log.e("****", String.valueOf(items1));

                        String postant = jsonObject.getString("member_post_data_in_modules");
                        List<String> Post = new ArrayList<>();
                        Post.add(postant);

                        String background = jsonObject.getString("background").trim();
                        String color_code = jsonObject.getString("color_code");
                        String alternate_color = jsonObject.getString("alternate_color");
                        int colorInt = Color.parseColor(color_code.trim());
                        int alte_rnate = Color.parseColor(alternate_color.trim());
                        String bottom_button_highlight = jsonObject.getString("bottom_button_highlight");
                        String bottom_background = jsonObject.getString("bottom_background");
                        int colorInt_bottomhighlight = Color.parseColor(bottom_button_highlight);
                        int bottom_highlight = Color.parseColor(bottom_background);
                        String bottom_button_unselected = jsonObject.getString("bottom_button_unselected");
                        int button_unselect = Color.parseColor(bottom_button_unselected);

                        int category = jsonObject.getInt("category");
                        int subcategory = jsonObject.getInt("sub_category");
                        String package_name_ios = jsonObject.getString("package_name_ios");
                        String package_name = jsonObject.getString("package_name");
                        String app_id = jsonObject.getString("app_id");
                        String slogan = jsonObject.getString("slogan");

                        String deep_linking = jsonObject.getString("dynamic_link");

                        String is_register = jsonObject.getString("is_register");
                        String contact_email = jsonObject.getString("contact_email");
                        String thumb_video_image_url = jsonObject.getString("thumb_video_image_url");
                        String thumb_image_image_url = jsonObject.getString("thumb_image_image_url");
                        String prefix_key = jsonObject.getString("prefix_key");
                        String is_group_filter = jsonObject.getString("is_group_filter");
                        String bottom_menu=jsonObject.getString("bottom_menu");
                        List<String> bottom_menu_items = Arrays.asList(bottom_menu.split(","));
                        String bottom_menu_more=jsonObject.getString("bottom_menu_more");
                        List<String> bottom_menu_items_more = Arrays.asList(bottom_menu_more.split("#"));
                        String bottom_menu_more_link=jsonObject.getString("bottom_menu_more_link");
                        List<String> bottom_menu_items_more_links = Arrays.asList(bottom_menu_more_link.split(","));

                        LoginSessionManagement.printOtpSessionData(getActivity());
                        String payment_mode = jsonObject.getString("payment_mode");
                        String down_load_video = jsonObject.getString("download_video");
                        // Most other fields above are parsed only into locals or logs; a missing
                        // one throws JSONException before this save, and the switch does not
                        // happen.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                        editor.putString("payment_mode",payment_mode);
                        editor.putString("download_video",down_load_video);
                        editor.putString("dashboard", dashboard);
                        editor.putString("order_modules", order_modules);
                        editor.apply();
                        // Finishing and restarting MainActivity rebuilds this dashboard with the
                        // new base URL and the saved module order.
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        CommonUtils.timeOutError(getActivity(),loginurl,strReq);
    }
    /**
     * Reads offer access and stores each entry's "access" under "offer_access". With several
     * entries, each overwrites the last, so the final one stays: entries "a" then "b" leave "b".
     * An empty list is handled below.
     */
    private void getOfferAccess() {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        String loginurl = HowdyUtils.OfferCheckAccess(LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("offeraccess", loginurl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                loginurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (dialog != null) {
                    dialog.dismiss();
                    Log.e("response", String.valueOf(response));
                }

                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray data=jsonObject.getJSONArray("data");
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                // The object is kept in offerAccess_jsonObject, which like the
                                // preference ends up holding the final entry.
                                offerAccess_jsonObject = data.getJSONObject(i);
                                offer_access=offerAccess_jsonObject.getString("access");
                                Log.e("offer_access",offer_access);
                                SharedPreferences.Editor editor = getActivity().getSharedPreferences("offerAccess", Context.MODE_PRIVATE).edit();
                                editor.putString("offer_access",offer_access);
                                editor.apply();
                            }
                        }else {
                            // No access of this user's own: an earlier user's access stored on the
                            // device is dropped, so the tile build does not show it again.
                            getActivity().getSharedPreferences("offerAccess", Context.MODE_PRIVATE).edit().remove("offer_access").apply();
                           MainActivity.navigationView.getMenu().findItem(R.id.nav_offer).setVisible(false);
                            employer_recyclerview.setVisibility(View.GONE);
                            ly_out_employer.setVisibility(View.GONE);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        CommonUtils.timeOutError(getActivity(),loginurl,strReq);
    }

    /**
     * Downloads the session's video thumbnail on a background thread. onPostExecute then runs on
     * the main thread and writes it out as holder.png.
     */
    public class saveImg extends AsyncTask<String, String, String> {
        Bitmap bitmap = null;

        @Override
        protected String doInBackground(String... args) {

            try {

                URL url = new URL(LoginSessionManagement.getThumb_video_image_url(getActivity()));

                InputStream in = new BufferedInputStream(url.openStream());
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String url) {

            try {
                // DIRECTORY_PICTURES is "Pictures" and the suffix is joined with no separator, so
                // the folder is "Pictures" followed directly by the suffix at the top of shared
                // storage, not inside Pictures.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "Howdy");
                dir.mkdirs();
                File file = new File(dir, "holder.png");
                // The file is opened, and so emptied, before compress. If the download failed,
                // bitmap is null and compress throws, so the empty file remains and the stored
                // path is not updated.
                FileOutputStream fOut = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                } finally {
                    fOut.close();
                }

                CommonUtils.holdervideourl = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as saveImg, but for the image thumbnail and in its own folder, so the two holder.png
     * files do not overwrite each other; the path goes to CommonUtils.holderimageurl.
     */
    public class saveImg1 extends AsyncTask<String, String, String> {
        Bitmap bitmap = null;

        @Override
        protected String doInBackground(String... args) {

            try {

                URL url = new URL(LoginSessionManagement.getThumb_image_image_url(getActivity()));

                InputStream in = new BufferedInputStream(url.openStream());
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String url) {

            try {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "Howdy_Images");
                dir.mkdirs();
                File file = new File(dir, "holder.png");
                FileOutputStream fOut = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                } finally {
                    fOut.close();
                }

                CommonUtils.holderimageurl = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One page per banner, each with an empty title. FragmentPagerAdapter keeps the page fragments
     * it creates in the child manager and reuses them instead of calling getItem again.
     */
    public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {

        public FragmentsViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds the page from the same index of the three parallel arrays, which homepageCall
            // fills before viewpagerInit installs this adapter.
            return StoreCouponsFragment.newInstance(imageId[position], id[position], flag[position]);
        }

        @Override
        public int getCount() {
            // Number of Fragments to swipe
            return imageId.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";

        }
    }

}
