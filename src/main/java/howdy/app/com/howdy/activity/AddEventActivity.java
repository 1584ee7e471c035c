/*
 * Collects the first step of a new event: title, description, website and video links, a plain
 * event or a fixture between two teams, charitable and online flags, the online delivery type,
 * four admin-or-everyone posting rules and an optional cropped picture. onCreate starts the
 * team-list request, looks up and themes the widgets from the stored session colour, attaches
 * listeners that keep each choice in an int field, and posts default clicks that run once onCreate
 * returns. A picture goes through picker or camera, then crop, then onActivityResult, and every
 * stage reads or writes the one temp file mFileTemp. The form is not sent anywhere here: once the
 * Next checks pass, moveToNextActivity copies every value into static CommonUtils fields and opens
 * EventStartEndDateActivity.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEventActivity extends HowdyAppCompatActivity {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; gallery and
     * camera results both lead on to the crop request, and only the crop result decodes a picture
     * into bitmap.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_CROP_IMAGE = 3;

    Button img_btn_next;
    EditText edt_add_event, edt_add_event_website;
    /**
     * Static, so AddEventActivity.edt_add_event_description always refers to the view of the
     * instance whose onCreate ran most recently.
     */
    public static EditText edt_add_event_description;
    RelativeLayout rlyout_bottom_title, rlyout_bottom_events, rlyout_bottom_date_and_time;
    LinearLayout relativeLayout_bottom;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Single working file shared by camera capture, the gallery copy and the crop step. onCreate
     * puts it on external storage when that is mounted, otherwise in the app's private files dir;
     * being static, each new instance's onCreate repoints it.
     */
    public static File mFileTemp;

    /**
     * Assigned this in onCreate, so it holds the most recently created instance.
     */
    public static Activity activity;
    public static final String TAG = "LiveActivity";

    View rlyout_top;

    private LruCache<String, Bitmap> memoryCache;
    ImageView img_back_arrow;
    TabLayout tabLayout;
    String str_filePath = "null";
    /**
     * Path of the last JPEG written by compressImage; the Next button calls compressImage only
     * when this already holds a path.
     */
    String filename = "";
    RadioButton event, fixtures, live_stream, virtual_meet, voice_video_con, both, charitable_yes, charitable_no, online_yes, online_no;
    AutoCompleteTextView teama, teamb;
    /**
     * 0 for a plain event, 1 for a fixture that needs Team A and Team B; set by the event and
     * fixtures radio listeners and defaulted to 0 by a posted click on event.
     */
    int event_type;
    /**
     * 1 when the charitable "yes" option was tapped, 0 for "no" and by default.
     */
    int charitable_event;
    /**
     * 1 when online "yes" was tapped, 0 for "no" and by default; "yes" also reveals the
     * online_events block.
     */
    int online_event;
    LinearLayout linear_team_list, linear_txt_team;
    ImageView addEventChooseImageIv, headerlogo, addEventImageiv, img_inside_title, img_inside_title_subdomain, rly_back_arrow;
    private static final int REQUEST_CAMERA = 0;
    private static final int SELECT_FILE = 1;
    String team_title;
    List<String> list;
    JSONObject teamlist;
    /**
     * Server ids of the picked teams, found by matching the picked title against jsondatas; they
     * stay 0 until a team is picked.
     */
    int team_a_id, team_b_id;
    /**
     * The "data" array of the team-list response, set asynchronously in addTeam and scanned by
     * both team listeners.
     */
    JSONArray jsondatas;

    String str_teama, str_teamb;
    Bitmap bm;
    Toolbar toolbar;

    Object obj_teama;
    Object obj_teamb;


    /**
     * Online delivery type: 0 for both (also the reset when online is switched off), 1 live
     * stream, 2 virtual meet, 3 voice/video conference.
     */
    int type_of_event;

    LinearLayout scrollview_llyout;
    LinearLayout online_events;
    EditText etVideoUrl;

    String strEtVideoUrl;
    String str_edt_add_event_website;


    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0], [1] and [2] as camera,
     * write storage and read storage.
     */
    String[] perms = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    int permsRequestCode = 200;

    /**
     * Copies everything left in input to output; used for the gallery copy and the re-save after
     * cropping.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        // Reads in 1024-byte chunks until read returns -1; a 2500-byte input is written as 1024,
        // 1024 and 452 bytes. Neither stream is closed here, so callers close both.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1)
            output.write(buffer, 0, bytesRead);
    }

    TextView tv_add_group_event_who_can_post_all_discussion, tv_add_group_event_who_can_post_admin_discussion,
            tv_add_group_event_who_can_post_all_wishes, tv_add_group_event_who_can_post_admin_wishes,
            tv_add_group_event_who_can_post_all_jobs, tv_add_group_event_who_can_post_admin_jobs,
            tv_add_group_event_who_can_post_all_ask, tv_add_group_event_who_can_post_admin_ask;

    /**
     * Posting-rule flags handed on as CommonUtils.is_discussion, is_wish, is_job and is_ask. For
     * discussion 1 is the "all" option, while for wishes, jobs and ask 1 is the "admin" option;
     * after the posted default clicks, discussion is 0 and the other three are 1.
     */
    int str_can_guest_invite_others_discussion, admin_wishes, admin_jobs, admin_ask;

    /**
     * Decoded cropped picture; it is non-null only after a crop result decoded and was re-saved,
     * and moveToNextActivity passes mFileTemp's path on only in that case.
     */
    Bitmap bitmap = null;


    /**
     * Step order matters: addTeam starts first so the request runs while views are looked up, and
     * the posted performClick calls fire only after onCreate returns, by which time every listener
     * below is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_event_details_layout);
        activity = this;

        // Cleared on every open; moveToNextActivity writes it only when a picture was cropped, so
        // otherwise a path left by an earlier run would reach the next screen.
        CommonUtils.picture_filePath = "";


        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Asynchronous; the team fields get their suggestion adapter only when the response
        // arrives, so picks are impossible before jsondatas is set.
        addTeam();

        rlyout_top = findViewById(R.id.rlyout_top);
        online_events = findViewById(R.id.online_events);

        headerlogo = findViewById(R.id.header_logo);
        rly_back_arrow = findViewById(R.id.img_back_arrow);

        img_btn_next = findViewById(R.id.img_btn_next);
        edt_add_event = findViewById(R.id.edt_add_event);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        edt_add_event_description = findViewById(R.id.edt_add_event_description);
        edt_add_event_website = findViewById(R.id.edt_add_event_website);
        etVideoUrl = findViewById(R.id.et_add_event_details_video_url);

        rlyout_bottom_events = findViewById(R.id.rlyout_bottom_events);
        rlyout_bottom_title = findViewById(R.id.rlyout_bottom_title);
        rlyout_bottom_date_and_time = findViewById(R.id.rlyout_bottom_date_and_time);
        relativeLayout_bottom = findViewById(R.id.relativeLayout_bottom);

        scrollview_llyout = findViewById(R.id.scrollview_llyout);

        addEventChooseImageIv = findViewById(R.id.add_event_chooseImageiv);
        addEventImageiv = findViewById(R.id.add_event_imageiv);


        img_inside_title = findViewById(R.id.header_logo);

        event = findViewById(R.id.event);
        fixtures = findViewById(R.id.fixtures);
        teama = findViewById(R.id.teama);
        teamb = findViewById(R.id.teamb);
        charitable_yes = findViewById(R.id.charitable_yes);
        charitable_no = findViewById(R.id.charitable_no);
        online_yes = findViewById(R.id.online_yes);
        online_no = findViewById(R.id.online_no);
        live_stream = findViewById(R.id.live_stream);
        both = findViewById(R.id.both);
        virtual_meet = findViewById(R.id.virtual_meet);
        voice_video_con = findViewById(R.id.voice_video_con);
        // Read once at creation, so these hold the layout's initial text, not later input; the
        // Next checks read teama and teamb directly.
        str_teamb = teamb.getText().toString();
        str_teama = teama.getText().toString();

        linear_team_list = findViewById(R.id.linear_team_list);
        linear_txt_team = findViewById(R.id.linear_txt_team);


        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);

        img_back_arrow = findViewById(R.id.img_back_arrow);

        tv_add_group_event_who_can_post_all_discussion = findViewById(R.id.tv_add_group_event_who_can_post_all_discussion);
        tv_add_group_event_who_can_post_admin_discussion = findViewById(R.id.tv_add_group_event_who_can_post_admin_discussion);
        tv_add_group_event_who_can_post_all_wishes = findViewById(R.id.tv_add_group_event_who_can_post_all_wishes);
        tv_add_group_event_who_can_post_admin_wishes = findViewById(R.id.tv_add_group_event_who_can_post_admin_wishes);
        tv_add_group_event_who_can_post_all_jobs = findViewById(R.id.tv_add_group_event_who_can_post_all_jobs);
        tv_add_group_event_who_can_post_admin_jobs = findViewById(R.id.tv_add_group_event_who_can_post_admin_jobs);
        tv_add_group_event_who_can_post_all_ask = findViewById(R.id.tv_add_group_event_who_can_post_all_ask);
        tv_add_group_event_who_can_post_admin_ask = findViewById(R.id.tv_add_group_event_who_can_post_admin_ask);

        // Posted rather than called directly because the click listeners are attached further
        // down; the four posts select "admin" for discussion, wishes, jobs and ask, giving flag
        // values 0, 1, 1 and 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_add_group_event_who_can_post_admin_discussion.performClick();
            }
        }, 1);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_add_group_event_who_can_post_admin_wishes.performClick();
            }
        }, 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_add_group_event_who_can_post_admin_jobs.performClick();
            }
        }, 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_add_group_event_who_can_post_admin_ask.performClick();
            }
        }, 1);

        // Selecting "all" for discussion sets the flag to 1, fills this option and outlines the
        // other. With a non-zero partner id the theme colour replaces the fill and tints the other
        // option's text; otherwise the default fill stays and the other text takes
        // textcolordomain.
        tv_add_group_event_who_can_post_all_discussion.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        str_can_guest_invite_others_discussion = 1;

                        tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#ffffff"));
                        tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);


                        if (CommonUtils.partner_id != 0) {
                            // Integer.parseInt means the stored theme colour must be a decimal
                            // ARGB int string, for example "-16777216" for opaque black; any other
                            // form throws NumberFormatException here and at every other theme
                            // lookup in this class.
                            tv_add_group_event_who_can_post_all_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            tv_add_group_event_who_can_post_admin_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        } else {

                            tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            tv_add_group_event_who_can_post_admin_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
                        }
                    }
                }
        );

        // Status bar and the Next button tint follow the session theme colour whatever the
        // background mode chosen below.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_btn_next.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));


        tv_add_group_event_who_can_post_admin_discussion.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Selecting "admin" for discussion sets the flag to 0, the reverse of the
                        // wishes, jobs and ask pairs; the styling mirrors the "all" listener
                        // above.
                        str_can_guest_invite_others_discussion = 0;

                        tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_admin_discussion.setTextColor(Color.parseColor("#ffffff"));
                        tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);

                        if (CommonUtils.partner_id != 0) {
                            tv_add_group_event_who_can_post_admin_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            tv_add_group_event_who_can_post_all_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        } else {

                            tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            tv_add_group_event_who_can_post_all_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
                        }
                    }
                }
        );

        tv_add_group_event_who_can_post_admin_wishes.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // For wishes "admin" means 1. Without a partner id the unselected option's
                        // text falls back to the fixed colour #003f77 instead of textcolordomain.
                        admin_wishes = 1;

                        tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);

                        if (CommonUtils.partner_id != 0) {
                            tv_add_group_event_who_can_post_admin_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            tv_add_group_event_who_can_post_all_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                        } else {

                            tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#003f77"));
                        }
                    }
                }
        );

        tv_add_group_event_who_can_post_all_wishes.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // "All" for wishes sets 0 and swaps fill and outline back; the partner-id
                        // branch then applies the theme colour as in the other pairs.
                        admin_wishes = 0;

                        tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#003f77"));
                        tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#FFFFFF"));

                        if (CommonUtils.partner_id != 0) {
                            tv_add_group_event_who_can_post_all_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            tv_add_group_event_who_can_post_admin_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        } else {

                            tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#003f77"));
                        }
                    }
                }
        );

        tv_add_group_event_who_can_post_admin_jobs.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same pattern as wishes: "admin" sets admin_jobs to 1 and fills this
                        // option.
                        admin_jobs = 1;

                        tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);

                        if (CommonUtils.partner_id != 0) {
                            tv_add_group_event_who_can_post_admin_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        } else {

                            tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#003f77"));
                        }
                    }
                }
        );

        tv_add_group_event_who_can_post_all_jobs.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // "All" for jobs sets admin_jobs to 0 and restores the admin option's
                        // outline and text colour.
                        admin_jobs = 0;

                        tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#003f77"));
                        tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#FFFFFF"));

                        if (CommonUtils.partner_id != 0) {
                            tv_add_group_event_who_can_post_all_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            tv_add_group_event_who_can_post_admin_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        } else {
                            tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#003f77"));
                        }
                    }
                }
        );

        tv_add_group_event_who_can_post_admin_ask.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same pattern: "admin" sets admin_ask to 1; the value is logged for
                        // tracing.
                        admin_ask = 1;

                        Log.e("admin_ask1", String.valueOf(admin_ask));

                        tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);

                        if (CommonUtils.partner_id != 0) {
                            tv_add_group_event_who_can_post_admin_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            tv_add_group_event_who_can_post_all_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        } else {
                            tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#003f77"));
                        }
                    }
                }
        );

        tv_add_group_event_who_can_post_all_ask.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // "All" for ask sets admin_ask to 0 and swaps the styling back.
                        admin_ask = 0;

                        Log.e("admin_ask0", String.valueOf(admin_ask));


                        tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#003f77"));
                        tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#FFFFFF"));

                        if (CommonUtils.partner_id != 0) {
                            tv_add_group_event_who_can_post_all_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            tv_add_group_event_who_can_post_admin_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        } else {
                            tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#003f77"));
                        }
                    }
                }
        );

        // Selects the plain-event option after onCreate, which hides the team rows and sets
        // event_type to 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                event.performClick();
            }
        }, 1);


        /*Radio event/fixtures and their click listeners*/

        event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain event: both team rows are hidden, and with event_type 0 the Next button
                // skips the team checks and moveToNextActivity sends team ids "0".
                linear_team_list.setVisibility(View.GONE);
                linear_txt_team.setVisibility(View.GONE);
                event_type = 0;
            }
        });

        fixtures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fixture: team rows become visible and event_type 1 makes both team fields
                // mandatory on Next.
                linear_team_list.setVisibility(View.VISIBLE);
                linear_txt_team.setVisibility(View.VISIBLE);
                event_type = 1;

            }
        });

        // Starting values, set before any click; they match the "no" and "both" options.
        charitable_event = 0;
        online_event = 0;
        type_of_event = 0;

        charitable_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                charitable_event = 1;

            }
        });

        charitable_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                charitable_event = 0;

            }
        });


        online_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the delivery-type choices but leaves type_of_event as it was, so it stays
                // 0 unless a type is tapped.
                online_events.setVisibility(View.VISIBLE);
                online_event = 1;
            }
        });

        online_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the choices also resets type_of_event to 0, so a type picked earlier is
                // not sent for a non-online event.
                online_events.setVisibility(View.GONE);
                type_of_event=0;
                online_event = 0;
            }
        });

        // Delivery-type options map to type_of_event as: both 0, live stream 1, virtual meet 2,
        // voice/video conference 3.
        virtual_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_of_event = 2;
            }
        });

        voice_video_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_of_event = 3;
            }
        });

        live_stream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_of_event = 1;
            }
        });

        both.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_of_event = 0;
            }
        });


        teama.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Matches by title text, not by list position; if two entries share a title, the
                // last one in the array sets the id. Titles that match nothing leave team_a_id at
                // its previous value.
                obj_teama = adapterView.getItemAtPosition(i);
                for (int r = 0; r < jsondatas.length(); r++) {
                    try {
                        JSONObject jsonObject = jsondatas.getJSONObject(r);
                        String title_data = jsonObject.getString("title");
                        if (obj_teama.equals(title_data)) {

                            team_a_id = jsonObject.getInt("id");
                            Log.e("team_id", String.valueOf(team_a_id));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("obj", String.valueOf(obj_teama));
            }
        });


        teamb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same title lookup as Team A, followed by the check that both teams differ.
                obj_teamb = adapterView.getItemAtPosition(i);
                Log.e("obj", String.valueOf(obj_teamb));

                for (int r = 0; r < jsondatas.length(); r++) {
                    try {
                        JSONObject jsonObject = jsondatas.getJSONObject(r);
                        String title_data = jsonObject.getString("title");
                        if (obj_teamb.equals(title_data)) {
                            team_b_id = jsonObject.getInt("id");
                            Log.e("team_idb", String.valueOf(team_b_id));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Team A and team B must differ
                if (obj_teamb.equals(obj_teama)) {
                    // Only the text is cleared; team_b_id keeps the id matched above, and the
                    // empty Team B field then stops Next through the team_alert check.
                    AlertDialog alertDialog = new AlertDialog.Builder(AddEventActivity.this).create();
                    alertDialog.setMessage(getString(R.string.teama_b_toast));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                    teamb.setText("");
                }
            }
        });


        // The subdomain logo replaces the default header image; Glide fills it below from the
        // session's logo URL.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);

        // Background mode from the session: "0" gives a white toolbar with the dark back arrow and
        // black Next text, "1" a theme-coloured toolbar with the light arrow and white text, "2" a
        // theme-coloured toolbar with the dark arrow and black text. Any other value leaves the
        // layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));


        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_btn_next.setTextColor(getResources().getColor(R.color.white));



        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));



        }
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).
                into(img_inside_title_subdomain);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);

        // Rounded outline in the theme colour, 3 px stroke and 15 px corners. The same drawable
        // instance backs all three fields, so a state change on it shows on each of them.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        shape.setCornerRadius(15);
        edt_add_event.setBackgroundDrawable(shape);
        edt_add_event_website.setBackgroundDrawable(shape);
        etVideoUrl.setBackgroundDrawable(shape);
        // The description field gets its own drawable with the same stroke and radius;
        // customView_des reads the theme colour from the session again.
        customView_des(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


        Log.e("logo_url", "");

        // Capacity is counted in the units sizeOf returns, bytes, so entries are evicted once
        // their bitmaps together exceed 62914560 bytes.
        memoryCache = new LruCache<String, Bitmap>(62914560) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Cache size is measured in bytes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    return bitmap.getByteCount();
                } else {
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            }
        };


        edt_add_event.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Re-checks the whole title on every change and clears the previous error first,
                // so the error disappears once the text is back within 100 characters; 101
                // characters shows it, 100 does not.
                String maxLimitString = edt_add_event.getText().toString();

                edt_add_event.setError(null);


                if (!maxLimitString.equals("")) {
                    if (maxLimitString.length() > 100) {
                        edt_add_event.requestFocus();
                        edt_add_event.setError("Title should less than 100 characters only");
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Back arrow simply closes the screen, dropping everything entered.
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  finish();
                                              }


                                          }

        );


        // Empty listeners make these bottom rows consume taps without doing anything.
        rlyout_bottom_events.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rlyout_bottom_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rlyout_bottom_date_and_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Next runs the checks in order: teams for a fixture, then the title, then website and
        // video links; the first failure focuses its field, shows an error and stops, and only a
        // full pass reaches moveToNextActivity.
        img_btn_next.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Plain events skip team checks; fixtures need non-empty text in both team
                        // fields, Team A first.
                        if (event_type == 0) {

                        } else {

                            if (teama.getText().toString().equals("")) {
                                teama.requestFocus();
                                teama.setError(getString(R.string.team_alert));
                                return;
                            } else if (teamb.getText().toString().equals("")) {
                                teamb.requestFocus();
                                teamb.setError(getString(R.string.team_alert));
                                return;
                            }
                        }


                        // Title must be non-empty and at most 100 characters, the same limit the
                        // text watcher shows while typing.
                        if (edt_add_event.getText().toString().equals("")) {
                            edt_add_event.requestFocus();
                            edt_add_event.setError(getString(R.string.Title_must_filled));
                        } else if (edt_add_event.getText().toString().length()>100) {
                            edt_add_event.requestFocus();
                            edt_add_event.setError("Title should less than 100 characters only");
                        }

                        else {

                            // Writes a scaled JPEG copy and stores its path in filename; the
                            // picture handed to the next screen is still mFileTemp's path.
                            if (!filename.equals("")) {
                                compressImage(filename);
                            }

                            str_edt_add_event_website = edt_add_event_website.getText().toString();
                            strEtVideoUrl = etVideoUrl.getText().toString();

                            // With a website given, it must match Patterns.WEB_URL, and a
                            // non-empty video link must match too; an empty video link is allowed.
                            if(!str_edt_add_event_website.equals("")){

                                if(Patterns.WEB_URL.matcher(str_edt_add_event_website).matches()){

                                    if (!strEtVideoUrl.equals("")){

                                        if (Patterns.WEB_URL.matcher(strEtVideoUrl).matches()) {

                                            moveToNextActivity();
                                        }
                                        else {

                                            etVideoUrl.requestFocus();
                                            etVideoUrl.setError("Please enter valid url");

                                        }

                                    }
                                    else {

                                        moveToNextActivity();
                                    }

                                }
                                else {
                                    edt_add_event_website.requestFocus();
                                    edt_add_event_website.setError("Please enter valid url");
                                }

                            }
                            else {

                                if(!strEtVideoUrl.equals("")){

                                    if (strEtVideoUrl.contains("http://") || strEtVideoUrl.contains("https://"))
                                    {
                                        if (Patterns.WEB_URL.matcher(strEtVideoUrl).matches())
                                        {
                                            moveToNextActivity();
                                        }
                                        else
                                        {
                                            etVideoUrl.requestFocus();
                                            etVideoUrl.setError("Please enter valid video url");
                                        }

                                    }
                                    else
                                    {
                                        etVideoUrl.requestFocus();
                                        etVideoUrl.setError("Please enter valid video url with http:// or http[s]://");
                                    }
                            }
                                else {

                                    moveToNextActivity();
                                }

                        }

                        }
                    }
                });


        // requestPermissions is asynchronous and selectImage runs straight after it, so the
        // chooser opens before the user answers; a denial later finishes the activity in
        // onRequestPermissionsResult.
        addEventChooseImageIv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (needsRuntimePermissions()) {

                            if (Build.VERSION.SDK_INT >= 23) {

                                requestPermissions(perms, permsRequestCode);
                            }
                        }
                        selectImage();
                    }
                });

        // Tapping the picture preview behaves exactly like the choose-image button.
        addEventImageiv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (needsRuntimePermissions()) {

                            if (Build.VERSION.SDK_INT >= 23) {

                                requestPermissions(perms, permsRequestCode);
                            }
                        }
                        selectImage();

                    }
                });

        // Decides where mFileTemp lives for this run; takePicture repeats the mounted check to
        // decide which Uri to give the camera.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

    }

    /**
     * Item indexes follow the array order: 0 camera, 1 gallery, 2 cancel, which only dismisses the
     * dialog.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.Camera), getString(R.string.Gallery),
                getString(R.string.cancel)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(AddEventActivity.this);
        builder.setTitle(R.string.AddPhoto);
        builder.setItems(items, (dialog, item) -> {
            if (item == 0) {
                takePicture();
            } else if (item == 1) {
                openGallery();
            } else if (item == 2) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The camera writes its full-size image to the Uri in EXTRA_OUTPUT; if no camera app handles
     * the intent, the failure is only logged and nothing else happens.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // With external storage mounted the camera writes straight into mFileTemp, which
                // the crop step then reads.
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                // Otherwise the output goes to the Uri of InternalStorageContentProvider.
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "cannot take picture", e);
        }
    }

    /**
     * Picks one image; the result Uri is copied into mFileTemp in onActivityResult before
     * cropping.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);

    }


    /**
     * Crops mFileTemp in place through the CROP action; setPackage limits the handler to the
     * Google Photos package, so without that app the ActivityNotFoundException toast is shown and
     * no picture is set.
     */
    private void startCropImage() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("return-data", true);
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        } catch (ActivityNotFoundException anfe) {
            String errorMessage = "Whoops - your device doesn't support the crop action!";
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed pickers, camera or crop leave the previous picture and bitmap
        // untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                Log.e("data ---", data.getData().getPath());

                Log.e("data s--", data.getDataString());

                try {

                    // Copies the picked content into mFileTemp so the crop intent can be given a
                    // file Uri; any failure, including an unreadable Uri, shows a toast and skips
                    // the crop.
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();
                    startCropImage();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to load the selected image", Toast.LENGTH_SHORT).show();
                }
                break;

            case REQUEST_CODE_TAKE_PICTURE:
                // The camera already wrote into mFileTemp through EXTRA_OUTPUT, so cropping can
                // start at once.
                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:
                try {
                    Log.e("data ", data.getDataString());

                    try {

                        // Decodes the file at the Uri path returned by the crop app and shows it
                        // in the preview.
                        String filePath = String.valueOf(data.getData().getPath());
                        bitmap = BitmapFactory.decodeFile(filePath);
                        addEventImageiv.setImageBitmap(bitmap);

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Re-encodes the cropped picture into mFileTemp; PNG ignores the quality
                        // value 100, and the file keeps its .jpg name while holding PNG bytes. If
                        // decoding returned null, compress throws, bitmap stays null and no
                        // picture path is passed on.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        byte[] image_byte_array = bytes.toByteArray();
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(image_byte_array);
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();

                        inputStream.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (final Exception e) {
                    // Fallback when the outer block throws: treats the whole Uri string as a file
                    // path and decodes that into the preview.
                    e.printStackTrace();

                    String filePath = String.valueOf(data.getData());

                    bitmap = BitmapFactory.decodeFile(filePath);
                    addEventImageiv.setImageBitmap(bitmap);

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already closes the activity; the keyboard is then hidden from
        // whatever view still has focus, and finish is called again.
        super.onBackPressed();

        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();

    }

    /**
     * Shrinks a picture to fit 612 by 816 pixels keeping its aspect ratio, draws it centred onto a
     * new ARGB_8888 bitmap, applies the EXIF rotation, writes it as JPEG quality 80 to a new file
     * from getFilename, and returns that path, also stored in filename.
     */
    public String compressImage(String filePath) {
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions into options.outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

        // Only pictures larger than the box are resized. Example: 1000 by 2000 has ratio 0.5 below
        // 0.75, so height becomes 816 and width 0.408 times 1000, 408; 4000 by 3000 has ratio
        // 1.33, so width becomes 612 and height 0.153 times 3000, 459; 3000 by 4000 matches 0.75
        // exactly and becomes 612 by 816.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }
        // Second pass decodes the full-size pixels with no sampling; an OutOfMemoryError is only
        // printed, leaving bmp as returned by the bounds-only pass.
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 16 KB scratch buffer that BitmapFactory uses while decoding.
        options.inTempStorage = new byte[16 * 1024];
        try {
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        // Scale factors from original to target size, applied about the centre; 408 over 1000
        // gives ratioX 0.408. Drawing the full bitmap centred on that point and scaling around it
        // lands it exactly on the smaller canvas.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            // EXIF orientation codes 6, 3 and 8 are the images stored turned 90, 180 and 270
            // degrees; each is rotated by that angle, and any other value leaves the matrix as
            // identity.
            int orientation = exif.getAttributeInt("Orientation", 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix onMatrix = new Matrix();
            if (orientation == 6) {
                onMatrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                onMatrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                onMatrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // Rebuilds the bitmap through the rotation matrix, so a 90 or 270 degree turn swaps
            // width and height, for example 408 by 816 becomes 816 by 408.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                    onMatrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        // A fresh name is taken on every call, so each compression writes a new file rather than
        // replacing the last one.
        filename = getFilename();
        try {
            out = new FileOutputStream(filename);

            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return filename;

    }

    /**
     * Builds a path under the external storage root in the subdirectory "storage/emulate/0",
     * creating it when missing, with the current time in milliseconds as the file name and a .jpg
     * suffix.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "storage/emulate/0");

        if (!file.exists()) {
            file.mkdirs();
        }
        String uriSting = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        return uriSting;
    }


    /**
     * Hands the form to the next screen through static CommonUtils fields rather than intent
     * extras, so EventStartEndDateActivity reads whatever was last stored there.
     */
    private void moveToNextActivity(){
        Intent i = new Intent(AddEventActivity.this, EventStartEndDateActivity.class);
        CommonUtils.add_event_name = edt_add_event.getText().toString().trim();
        CommonUtils.event_description = edt_add_event_description.getText().toString().trim();
        CommonUtils.event_website_url = edt_add_event_website.getText().toString().trim();
        CommonUtils.videoUrl = etVideoUrl.getText().toString().trim();

        // The flags become strings such as "0" or "1"; charitableeventonly receives the same value
        // as charitable_event.
        CommonUtils.charitable_event=String.valueOf(charitable_event);
        CommonUtils.online_event=String.valueOf(online_event);
        CommonUtils.type_of_event=String.valueOf(type_of_event);
        CommonUtils.charitableeventonly = String.valueOf(charitable_event);

        CommonUtils.is_ask=admin_ask;
        CommonUtils.is_job=admin_jobs;
        CommonUtils.is_wish=admin_wishes;
        CommonUtils.is_discussion=str_can_guest_invite_others_discussion;

        // Plain events always send team ids "0"; fixtures send the ids matched from the picked
        // titles, still 0 for a field whose text matched no team.
        if (event_type == 0) {
            CommonUtils.teama_id = "0";
            CommonUtils.teamb_id = "0";
            CommonUtils.event_type = String.valueOf(event_type);
        } else {
            CommonUtils.teama_id = String.valueOf(team_a_id);
            CommonUtils.teamb_id = String.valueOf(team_b_id);
            CommonUtils.event_type = String.valueOf(event_type);
        }
        // bitmap is non-null only after a successful crop, so the path is set only when a picture
        // was chosen; otherwise the empty value from onCreate stays.
        if (bitmap != null)
        CommonUtils.picture_filePath = mFileTemp.getPath();
        CommonUtils.map = "0";
        startActivity(i);
    }

    /**
     * True from API 23, the first release with runtime permissions.
     */
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 200 is the code passed as permsRequestCode. Each of the three permissions is checked in
        // turn, and any denial shows the missing-permission toast and finishes the activity.
        if (requestCode == 200 && grantResults.length > 0) {

                boolean camera = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (camera) {
                    Log.e("", "");
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }


                boolean write_storage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (write_storage) {
                    Log.e("", "");

                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }
                boolean read_storage = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (read_storage) {
                    Log.e("", "");
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }

        }
    }

    /**
     * Builds a rounded outline, 3 px stroke and 15 px corners, for the description field, taking
     * the stroke colour from the session's theme colour.
     */
    public void customView_des(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        shape.setCornerRadius(15);
        edt_add_event_description.setBackgroundDrawable(shape);
    }

    /**
     * Loads the team list with a Volley GET and turns the titles into suggestions for both team
     * fields; the same parsed array is later used to map a picked title back to its id.
     */
    private void addTeam() {
        // The URL comes from HowdyUtils using the session access token and the "team" item type.
        String url = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(getApplicationContext()), "team");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Expects a JSON object whose "data" array holds objects with at least
                        // "title"; the team listeners also read "id" from them.
                        if (null != response) {
                            Log.e("response", String.valueOf(response));
                            // Any parsing failure is swallowed silently, leaving the team fields
                            // without suggestions; they then accept typed text only, and no id is
                            // ever matched.
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                jsondatas = jsonObj.getJSONArray("data");
                                Log.e("jsonObjectdata", String.valueOf(jsondatas));

                                list = new ArrayList<String>();
                                // Each iteration builds a fresh adapter over the same growing list
                                // and sets it on both fields, so after the last iteration both
                                // suggest every title in response order.
                                for (int i = 0; i < jsondatas.length(); i++) {
                                    teamlist = jsondatas.getJSONObject(i);
                                    String title = teamlist.getString("title");
                                    list.add(title);
                                    // Creating adapter for the team fields

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddEventActivity.this, android.R.layout.simple_spinner_dropdown_item, list);
                                    // Drop down layout style
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    // attaching data adapter to both team fields
                                    teama.setAdapter(dataAdapter);
                                    teamb.setAdapter(dataAdapter);
                                }

                            } catch (Exception e) {
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged; the fields stay without suggestions and the
                // team ids at 0.
                if (null != error) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {

            // Empty maps add no request parameters and no extra headers; the access token travels
            // only inside the URL.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }


        };


        // Adding request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // The queue is the application-wide one from MyApplication, so the request can outlive
        // this screen.
        requestQueue.add(stringRequest);
        // Drops any cached response for this URL, so a later opening of the screen can't be served
        // a stale team list from the cache.
        requestQueue.getCache().remove(url);
    }
}
