/*
 * Edits an existing event: loads its details from the server into a form, lets the user change
 * text, links, options, posting rights and cover image, and sends the result as one multipart
 * request. onCreate binds and themes the views. It wires each toggle to the int or string fields
 * that later become request parts, then calls viewEvent_details. That response fills the form by
 * calling performClick on the matching buttons, so the same listeners set the fields, and it then
 * calls addTeam to load team names. A new cover goes through permissions, selectImage, the camera
 * or gallery and a crop step, and onActivityResult leaves the cropped image in mFileTemp with its
 * path in filePathP. The save button validates the title and URLs and copies text into the str_
 * fields; uploadImage sends parts built from those fields and returns to EventAdminActivity on
 * success.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.LruCache;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.ImageLoadingUtils;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class Edit_Event_Title extends HowdyAppCompatActivity {
    public static final String TAG = "Edit_Event_Title";
    private static final int REQUEST_CAMERA = 0;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. A gallery pick or
     * camera capture is followed by a crop request, and only the crop result sets the cover.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    private static final int SELECT_FILE = 1;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Scratch file for the whole pick-and-crop flow: the camera writes into it, a gallery pick is
     * copied into it, and the crop result is written back into it. It is static, so every instance
     * shares one File, and the end of onCreate reassigns it.
     */
    public static File mFileTemp;
    ImageView add_event_imageiv;
    /**
     * Posting-rights choices sent as parts: 1 when the admin-only button is chosen and 0 when the
     * all button is. The doubled-letter twins such as admin_askk only hold the raw server value
     * that seeds these in viewEvent_details.
     */
    int admin_ask;
    int admin_askk;
    int admin_jobs;
    int admin_jobss;
    int admin_wishes;
    int admin_wishess;
    RadioButton both;
    NetworkCheck cd;
    /**
     * "1" or "0", sent as its own part; charitable_event holds the same choice as an int.
     */
    String charitable;
    int charitable_event;
    String charitable_eventt;
    RadioButton charitable_no;
    RadioButton charitable_yes;
    int edit_team_a_id;
    int edit_team_b_id;
    EditText edt_add_event;
    EditText edt_add_event_address;
    EditText edt_add_event_description;
    EditText edt_add_event_website;
    EditText etVideoUrl;
    RadioButton event;
    /**
     * Raw is_online string from the event details; only "1" opens the online panel.
     */
    String eventForOnline;
    /**
     * 1 while the online-yes button is chosen, 0 after online-no; sent as a part.
     */
    int event_online;
    /**
     * 0 for a plain event and 1 for fixtures, set by the two radio listeners that also show or
     * hide the team rows.
     */
    int event_type;
    RadioButton fixtures;
    RelativeLayout headerlogo;
    ImageView img_back_arrow;
    Button img_btn_save;
    ImageView img_inside_title;
    ImageView img_inside_title_subdomain;
    public int is_ask;
    public int is_discuss;
    public String is_donate;
    public int is_job;
    public int is_wish;
    String isdonate;
    /**
     * Team array from addTeam's response. It stays null until that response arrives, and both team
     * listeners loop over it.
     */
    JSONArray jsondatas;
    LinearLayout linear_team_list;
    LinearLayout linear_txt_team;
    /**
     * Team titles in server order, backing the adapter shared by both team fields.
     */
    List<String> list;
    RadioButton live_stream;
    private LruCache<String, Bitmap> memoryCache;
    Object obj_teama;
    Object obj_teamb;
    String online_event;
    String online_event_type;
    LinearLayout online_events;
    RadioButton online_no;
    RadioButton online_yes;
    String stop_selling_ticket;
    String strEtVideoUrl;
    /**
     * Discussion rights use the opposite mapping to the other three pairs: 1 when the all button
     * is chosen, 0 for admin-only.
     */
    int str_can_guest_invite_others_discussion;
    int str_can_guest_invite_others_discussionn;
    /**
     * Trimmed text copied from the inputs by the save handler just before uploadImage, which
     * builds its parts from these fields rather than reading the views.
     */
    String str_edt_add_event;
    String str_edt_add_event_address;
    String str_edt_add_event_description;
    String str_edt_add_event_website;
    int team_a_id;
    int team_b_id;
    AutoCompleteTextView teama;
    AutoCompleteTextView teamb;
    JSONObject teamlist;
    TextView tv_add_group_event_who_can_post_admin_ask;
    TextView tv_add_group_event_who_can_post_admin_discussion;
    TextView tv_add_group_event_who_can_post_admin_jobs;
    TextView tv_add_group_event_who_can_post_admin_wishes;
    TextView tv_add_group_event_who_can_post_all_ask;
    TextView tv_add_group_event_who_can_post_all_discussion;
    TextView tv_add_group_event_who_can_post_all_jobs;
    TextView tv_add_group_event_who_can_post_all_wishes;
    TextView txt_event_charitable;
    /**
     * Online mode sent as a part: 0 for both (also reset by online-no), 1 live stream, 2 virtual
     * meet, 3 voice or video conference.
     */
    int type_of_events;
    private ImageLoadingUtils utils;
    RadioButton virtual_meet;
    RadioButton voice_video_con;
    String str_filePath = "null";
    Bitmap bitmap = null;
    /**
     * Path written by compressImage; empty until that method runs.
     */
    String filename = "";
    Boolean isInternetPresent = Boolean.valueOf(false);
    String filePath = null;
    /**
     * The order matters because onRequestPermissionsResult reads results by index, and the result
     * at index 2 decides whether the picker opens.
     */
    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Request code matched by value in onRequestPermissionsResult.
     */
    int permsRequestCode = 200;
    /**
     * Empty means no new cover. It is set to mFileTemp's path after a crop result, and uploadImage
     * attaches the file part only when it is non-empty.
     */
    String filePathP = "";
    Toolbar toolbar;
    View rlyout_top;
    ImageView rly_back_arrow;

    /**
     * Binds views, applies the session theme, registers every listener, starts the details fetch
     * when online and chooses where mFileTemp lives. Listeners must be registered before the
     * details response arrives, because that response drives the form through performClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_title);
        // The session stores the theme color as a decimal int string. Integer.parseInt turns it
        // into the ARGB int used throughout this screen, so a non-numeric stored value throws
        // here.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        this.online_yes = (RadioButton) findViewById(R.id.online_yes);
        this.online_no = (RadioButton) findViewById(R.id.online_no);
        this.live_stream = (RadioButton) findViewById(R.id.live_stream);
        this.both = (RadioButton) findViewById(R.id.both);
        this.virtual_meet = (RadioButton) findViewById(R.id.virtual_meet);
        this.voice_video_con = (RadioButton) findViewById(R.id.voice_video_con);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.rlyout_top = findViewById(R.id.rlyout_top);
        this.online_events = (LinearLayout) findViewById(R.id.online_events);
        this.headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        this.img_inside_title = (ImageView) findViewById(R.id.header_logo);
        this.img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        this.img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        this.img_btn_save = (Button) findViewById(R.id.img_btn_next);
        // The save action reuses the layout's next button and is relabeled with the save string.
        this.img_btn_save.setText(getResources().getString(R.string.save));
        this.edt_add_event = (EditText) findViewById(R.id.edt_add_event);
        this.edt_add_event_description = (EditText) findViewById(R.id.edt_add_event_description);
        this.edt_add_event_website = (EditText) findViewById(R.id.edt_add_event_website);
        this.etVideoUrl = (EditText) findViewById(R.id.et_edit_event_video_url);
        this.add_event_imageiv = (ImageView) findViewById(R.id.add_event_imageiv);
        this.event = (RadioButton) findViewById(R.id.event);
        this.fixtures = (RadioButton) findViewById(R.id.fixtures);
        this.charitable_yes = (RadioButton) findViewById(R.id.charitable_yes);
        this.charitable_no = (RadioButton) findViewById(R.id.charitable_no);
        this.teama = (AutoCompleteTextView) findViewById(R.id.teama);
        this.teamb = (AutoCompleteTextView) findViewById(R.id.teamb);
        this.linear_team_list = (LinearLayout) findViewById(R.id.linear_team_list);
        this.linear_txt_team = (LinearLayout) findViewById(R.id.linear_txt_team);
        this.tv_add_group_event_who_can_post_all_discussion = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_discussion);
        this.tv_add_group_event_who_can_post_admin_discussion = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_discussion);
        this.tv_add_group_event_who_can_post_all_wishes = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_wishes);
        this.tv_add_group_event_who_can_post_admin_wishes = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_wishes);
        this.tv_add_group_event_who_can_post_all_jobs = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_jobs);
        this.tv_add_group_event_who_can_post_admin_jobs = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_jobs);
        this.tv_add_group_event_who_can_post_all_ask = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_ask);
        this.tv_add_group_event_who_can_post_admin_ask = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_ask);
        this.charitable_eventt = getSharedPreferences("GET_GROUPS", MODE_PRIVATE).getString("is_donate", "");
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // No listener is attached yet, so these performClick calls only change which button is
        // checked. The charitable fields are therefore assigned directly beside each call.
        if ("1".equalsIgnoreCase(CommonUtils.charitableeventonly) || "1".equalsIgnoreCase(CommonUtils.charitableeventonly)) {
            this.charitable_event = 1;
            this.charitable = "1";
            this.charitable_yes.performClick();
        } else {
            this.charitable_event = 0;
            this.charitable = "0";
            this.charitable_no.performClick();
        }
        if ("1".equalsIgnoreCase(this.online_event)) {
            this.online_yes.performClick();
        } else {
            this.online_no.performClick();
        }
        // Each listener below turns a selection into the fields uploadImage sends.
        // viewEvent_details later replays the server state through performClick, so these same
        // listeners set the fields again when the details arrive.
        this.online_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.online_events.setVisibility(View.VISIBLE);
                Edit_Event_Title.this.event_online = 1;
            }
        });
        this.online_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Choosing not online hides the mode panel and resets the mode to 0, so a mode
                // picked earlier is not sent with an offline event.
                Edit_Event_Title.this.online_events.setVisibility(View.GONE);
                Edit_Event_Title.this.type_of_events = 0;
                Edit_Event_Title.this.event_online = 0;
            }
        });
        this.virtual_meet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Mode values set by the four mode buttons: virtual meet 2, voice or video
                // conference 3, live stream 1, both 0.
                Edit_Event_Title.this.type_of_events = 2;
            }
        });
        this.voice_video_con.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.type_of_events = 3;
            }
        });
        this.live_stream.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.type_of_events = 1;
            }
        });
        this.both.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.type_of_events = 0;
            }
        });
        // Besides the local fields, the charitable buttons write the static
        // CommonUtils.charitableeventonly. The next onCreate reads it to preselect a button, and
        // viewEvent_details copies it into isdonate.
        this.charitable_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.charitable_event = 1;
                Edit_Event_Title.this.charitable = "1";
                CommonUtils.charitableeventonly = "1";
            }
        });
        this.charitable_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.charitable_event = 0;
                Edit_Event_Title.this.charitable = "0";
                CommonUtils.charitableeventonly = "0";
            }
        });
        // Plain event hides both team rows; fixtures shows them. Only event_type changes, and the
        // team fields keep their text.
        this.event.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.linear_team_list.setVisibility(View.GONE);
                Edit_Event_Title.this.linear_txt_team.setVisibility(View.GONE);
                Edit_Event_Title.this.event_type = 0;
            }
        });
        this.fixtures.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.linear_team_list.setVisibility(View.VISIBLE);
                Edit_Event_Title.this.linear_txt_team.setVisibility(View.VISIBLE);
                Edit_Event_Title.this.event_type = 1;
            }
        });
        // The header shows the logo from the session URL, loaded by Glide, in place of the default
        // title image.
        this.img_inside_title_subdomain.setVisibility(View.VISIBLE);
        this.img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(this.img_inside_title_subdomain);
        // Background mode from the session: "0" gives a white toolbar with the dark arrow and
        // black text, "1" a theme-colored toolbar with white text and the light arrow icon, and
        // "2" a theme-colored toolbar with black text. Any other value leaves the toolbar as laid
        // out.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            this.toolbar.setBackgroundResource(R.color.white);
            this.img_back_arrow.setImageResource(R.drawable.back_arrow);
            this.img_btn_save.setTextColor(getResources().getColor(R.color.black));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            this.toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            this.img_btn_save.setTextColor(getResources().getColor(R.color.white));
            this.img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            this.toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            this.img_back_arrow.setImageResource(R.drawable.back_arrow);
            this.img_btn_save.setTextColor(getResources().getColor(R.color.black));
        }
        // One stroked, rounded GradientDrawable instance is set as the background of all four
        // views below, so a change to it shows on every one of them.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        shape.setCornerRadius(15.0f);
        this.edt_add_event.setBackgroundDrawable(shape);
        this.edt_add_event_website.setBackgroundDrawable(shape);
        this.etVideoUrl.setBackgroundDrawable(shape);
        this.img_btn_save.setBackgroundDrawable(shape);
        // setBackgroundColor replaces the shape on the save button with a plain color drawable,
        // because its current background is not a ColorDrawable.
        this.img_btn_save.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        customView_des(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Log.e("logo_url", "");
        this.cd = new NetworkCheck(getApplicationContext());
        // The details are fetched only when a connection is reported. Otherwise a toast shows and
        // the form keeps its empty layout values.
        this.isInternetPresent = Boolean.valueOf(this.cd.isConnectingToInternet());
        if (this.isInternetPresent.booleanValue()) {
            viewEvent_details();
        } else {
            CommonUtils.toastShort(getApplication(), "You don't have internet connection.");
        }
        // sizeOf returns each bitmap's byte count, so the constructor's limit is a byte budget
        // rather than an entry count.
        this.memoryCache = new LruCache<String, Bitmap>(62914560) {
            protected int sizeOf(String key, Bitmap bitmap) {
                // Both branches give the same size for ordinary bitmaps. For example, 100x100
                // ARGB_8888 is 40000 bytes from getByteCount, and 400 row bytes times 100 rows
                // also gives 40000.
                if (Build.VERSION.SDK_INT >= 12) {
                    return bitmap.getByteCount();
                }
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        // Ask pair: the admin-only button sets admin_ask to 1 and the all button sets it to 0.
        // Each handler styles the chosen button as filled and the other as outlined.
        this.tv_add_group_event_who_can_post_admin_ask.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.admin_ask = 1;
                Log.e("admin_ask1", String.valueOf(Edit_Event_Title.this.admin_ask));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#FFFFFF"));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
                // A non-zero partner_id switches to theme-colored styling and returns early.
                // Otherwise the fill drawable and a fixed hex text color are applied.
                if (CommonUtils.partner_id != 0) {
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    return;
                }
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#003f77"));
            }
        });
        // Mirror of the admin handler: sets admin_ask to 0 and swaps which button looks filled.
        this.tv_add_group_event_who_can_post_all_ask.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.admin_ask = 0;
                Log.e("admin_ask0", String.valueOf(Edit_Event_Title.this.admin_ask));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#003f77"));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    return;
                }
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#003f77"));
            }
        });
        // For discussion, the all button stores 1, the reverse of the ask, wishes and jobs pairs.
        // The restore code in viewEvent_details follows the same reversal.
        this.tv_add_group_event_who_can_post_all_discussion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.str_can_guest_invite_others_discussion = 1;
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#ffffff"));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    return;
                }
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
            }
        });
        // The admin-only discussion button stores 0.
        this.tv_add_group_event_who_can_post_admin_discussion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.str_can_guest_invite_others_discussion = 0;
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setTextColor(Color.parseColor("#ffffff"));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    return;
                }
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
            }
        });
        // Wishes pair: admin-only stores 1 in admin_wishes, and the all handler below stores 0.
        // Styling follows the same partner rule as the ask pair.
        this.tv_add_group_event_who_can_post_admin_wishes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.admin_wishes = 1;
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    return;
                }
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#003f77"));
            }
        });
        this.tv_add_group_event_who_can_post_all_wishes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.admin_wishes = 0;
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#003f77"));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    return;
                }
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#003f77"));
            }
        });
        // Jobs pair: admin-only stores 1 in admin_jobs, and the all handler below stores 0.
        this.tv_add_group_event_who_can_post_admin_jobs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.admin_jobs = 1;
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    return;
                }
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#003f77"));
            }
        });
        this.tv_add_group_event_who_can_post_all_jobs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Edit_Event_Title.this.admin_jobs = 0;
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#003f77"));
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                    return;
                }
                Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#003f77"));
            }
        });
        // The back arrow goes through onBackPressed so it also opens EventAdminActivity.
        this.img_back_arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Edit_Event_Title.this.onBackPressed();
            }
        });
        this.teama.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter holds title strings, so the chosen item is a title and the team id
                // has to be found by matching it against the titles in jsondatas.
                Edit_Event_Title.this.obj_teama = adapterView.getItemAtPosition(position);
                for (int t = 0; t < Edit_Event_Title.this.jsondatas.length(); t++) {
                    try {
                        JSONObject Jasonobject = Edit_Event_Title.this.jsondatas.getJSONObject(t);
                        Object title = Jasonobject.getString("title");
                        Edit_Event_Title.this.team_a_id = Jasonobject.getInt("id");
                        if (Edit_Event_Title.this.obj_teama.equals(title)) {
                            Edit_Event_Title.this.team_a_id = Jasonobject.getInt("id");
                            Log.e("team_id", String.valueOf(Edit_Event_Title.this.team_a_id));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.teamb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // As with team A, the id is found by matching the clicked title against jsondatas.
                // A title that appears twice keeps the id of the last match.
                Edit_Event_Title.this.obj_teamb = adapterView.getItemAtPosition(position);
                Log.e("obj", String.valueOf(Edit_Event_Title.this.obj_teamb));
                for (int t = 0; t < Edit_Event_Title.this.jsondatas.length(); t++) {
                    try {
                        JSONObject Jasonobject = Edit_Event_Title.this.jsondatas.getJSONObject(t);
                        Object title = Jasonobject.getString("title");
                        if (Edit_Event_Title.this.obj_teamb.equals(title)) {
                            Edit_Event_Title.this.team_b_id = Jasonobject.getInt("id");
                            Log.e("team_idb", String.valueOf(Edit_Event_Title.this.team_b_id));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Team B may not equal team A. If team A was never selected, obj_teama is null,
                // equals returns false and no dialog appears.
                if (Edit_Event_Title.this.obj_teamb.equals(Edit_Event_Title.this.obj_teama)) {
                    AlertDialog alert11 = new AlertDialog.Builder(Edit_Event_Title.this).create();
                    alert11.setMessage(Edit_Event_Title.this.getString(R.string.teama_b_toast));
                    alert11.setButton(DialogInterface.BUTTON_NEUTRAL, Edit_Event_Title.this.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert11.show();
                    // The team B text is cleared so the duplicate is visible to the user.
                    Edit_Event_Title.this.teamb.setText("");
                }
            }
        });
        this.edt_add_event.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable arg0) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The check runs on every edit but does not block input. For example, a 101-character
            // title shows the error while typing, and the save handler checks the length again.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strcount = Edit_Event_Title.this.edt_add_event.getText().toString();
                if (!strcount.equals("") && strcount.length() > 100) {
                    Edit_Event_Title.this.edt_add_event.requestFocus();
                    Edit_Event_Title.this.edt_add_event.setError("Title should less than 100 characters only");
                }
            }
        });
        // Order of checks: title present, title at most 100 characters, then the URL rules. The
        // first failure sets an error on its field and nothing is sent.
        this.img_btn_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Edit_Event_Title.this.edt_add_event.getText().toString().equals("")) {
                    Edit_Event_Title.this.edt_add_event.requestFocus();
                    Edit_Event_Title.this.edt_add_event.setError("Title must be filled out");
                } else if (Edit_Event_Title.this.edt_add_event.getText().toString().length() > 100) {
                    Edit_Event_Title.this.edt_add_event.requestFocus();
                    Edit_Event_Title.this.edt_add_event.setError("Title should less than 100 characters only");
                } else {
                    if (!Edit_Event_Title.this.filename.equals("")) {
                        Edit_Event_Title.this.compressImage(Edit_Event_Title.this.filename);
                    }
                    // Values are copied and trimmed before any URL check, and uploadImage builds
                    // its parts from these fields.
                    Edit_Event_Title.this.str_edt_add_event = Edit_Event_Title.this.edt_add_event.getText().toString().trim();
                    Edit_Event_Title.this.str_edt_add_event_description = Edit_Event_Title.this.edt_add_event_description.getText().toString().trim();
                    Edit_Event_Title.this.str_edt_add_event_website = Edit_Event_Title.this.edt_add_event_website.getText().toString().trim();
                    Edit_Event_Title.this.strEtVideoUrl = Edit_Event_Title.this.etVideoUrl.getText().toString().trim();
                    // With a website entered, it must match Patterns.WEB_URL, and a non-empty
                    // video URL must match it too. With no website, a non-empty video URL must
                    // also contain the substring "http" before the pattern check.
                    if (!Edit_Event_Title.this.str_edt_add_event_website.equals("")) {
                        if (!Patterns.WEB_URL.matcher(Edit_Event_Title.this.str_edt_add_event_website).matches()) {
                            Edit_Event_Title.this.edt_add_event_website.requestFocus();
                            Edit_Event_Title.this.edt_add_event_website.setError("Please enter valid url");
                        } else if (!Edit_Event_Title.this.strEtVideoUrl.equals("")) {
                            if (!Patterns.WEB_URL.matcher(Edit_Event_Title.this.strEtVideoUrl).matches()) {
                                Edit_Event_Title.this.etVideoUrl.requestFocus();
                                Edit_Event_Title.this.etVideoUrl.setError("Please enter valid url");
                            } else {
                                // Each successful branch builds the same endpoint from the session
                                // access token and the static CommonUtils.event_id.
                                Edit_Event_Title.this.updateEvent_title(HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(Edit_Event_Title.this.getApplicationContext()), CommonUtils.event_id));
                            }
                        } else {
                            String editDetailsUrl = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(Edit_Event_Title.this.getApplicationContext()), CommonUtils.event_id);
                            Log.e("editDetailsUrl1", editDetailsUrl);
                            Edit_Event_Title.this.updateEvent_title(editDetailsUrl);
                        }
                    } else if (!Edit_Event_Title.this.strEtVideoUrl.equals("")) {
                        if (!Edit_Event_Title.this.strEtVideoUrl.contains("http")) {
                            Edit_Event_Title.this.etVideoUrl.requestFocus();
                            Edit_Event_Title.this.etVideoUrl.setError("Please enter valid video url with http:// or http[s]://");
                        } else if (!Patterns.WEB_URL.matcher(Edit_Event_Title.this.strEtVideoUrl).matches()) {
                            Edit_Event_Title.this.etVideoUrl.requestFocus();
                            Edit_Event_Title.this.etVideoUrl.setError("Please enter valid video url");
                        } else {
                            Edit_Event_Title.this.updateEvent_title(HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(Edit_Event_Title.this.getApplicationContext()), CommonUtils.event_id));
                        }
                    } else {
                        String editDetailsUrl = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(Edit_Event_Title.this.getApplicationContext()), CommonUtils.event_id);
                        Log.e("editDetailsUrl", editDetailsUrl);
                        Edit_Event_Title.this.updateEvent_title(editDetailsUrl);
                    }
                }
            }
        });
        // From API 23 the first tap only requests the permissions, and the picker opens from
        // onRequestPermissionsResult. Older versions open the picker directly.
        this.add_event_imageiv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Edit_Event_Title.this.needsRuntimePermissions()) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        Edit_Event_Title.this.requestPermissions(Edit_Event_Title.this.perms, Edit_Event_Title.this.permsRequestCode);
                        return;
                    }
                    return;
                }
                Edit_Event_Title.this.selectImage();
            }
        });
        // The camera intent applies the same mounted check, so the capture target and this file
        // agree on where the photo goes.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    /**
     * Shows a three-item chooser; the item index selects the action: 0 camera, 1 gallery, 2
     * dismiss.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.Camera), getString(R.string.Gallery), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.AddPhoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    Edit_Event_Title.this.takePicture();
                } else if (item == 1) {
                    Edit_Event_Title.this.openGallery();
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Asks a camera app to write the photo into the scratch location. The result returns under
     * REQUEST_CODE_TAKE_PICTURE and goes straight to cropping.
     */
    private void takePicture() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            // "output" is the extra a capture app writes the full image to. With external storage
            // mounted it is a file URI for mFileTemp; otherwise it is the content URI from
            // InternalStorageContentProvider.
            intent.putExtra("output", "mounted".equals(Environment.getExternalStorageState()) ? Uri.fromFile(mFileTemp) : InternalStorageContentProvider.CONTENT_URI);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "cannot take picture", e);
        }
    }

    /**
     * Picks any image type; onActivityResult copies the chosen content into mFileTemp before
     * cropping.
     */
    private void openGallery() {
        Intent i = new Intent("android.intent.action.PICK");
        i.setType("image/*");
        i.putExtra("return-data", true);
        startActivityForResult(i, REQUEST_CODE_GALLERY);
    }

    /**
     * Crops the image in mFileTemp and returns the result under REQUEST_CODE_CROP_IMAGE.
     */
    private void startCropImage() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("return-data", true);
            // The intent is restricted to the single package named here, so on a device without it
            // the catch below shows the toast and no crop result arrives.
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Results are handled only when resultCode is RESULT_OK. A gallery result is copied into
     * mFileTemp and then cropped, a camera result is cropped directly, and a crop result becomes
     * the cover preview and the upload file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode != REQUEST_CODE_GALLERY) {
                if (requestCode != REQUEST_CODE_TAKE_PICTURE) {
                    if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                        try {
                            // If data or its data string is null, this call throws, and the catch
                            // below decodes the image and returns without setting filePathP.
                            Log.e("data ", data.getDataString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData()));
                            this.add_event_imageiv.setImageBitmap(this.bitmap);
                            return;
                        }
                        try {
                            try {
                                // Setting filePathP is what marks the cover for upload;
                                // uploadImage attaches the file only when this path is non-empty.
                                this.filePathP = mFileTemp.getPath();
                            } catch (Exception e) {
                                this.filePathP = String.valueOf(data.getData());
                                e.printStackTrace();
                            }
                            // The cropped image is read from the URI the crop app returned, shown
                            // in the preview, then written over mFileTemp.
                            InputStream cropStream = getContentResolver().openInputStream(data.getData());
                            this.bitmap = BitmapFactory.decodeStream(cropStream);
                            cropStream.close();
                            this.add_event_imageiv.setImageBitmap(this.bitmap);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // PNG ignores the quality argument and is lossless, so mFileTemp now
                            // holds PNG bytes even though its name ends in .jpg.
                            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            byte[] bitmapdata = bos.toByteArray();
                            ByteArrayInputStream bs = new ByteArrayInputStream(bitmapdata);
                            FileOutputStream fos = new FileOutputStream(mFileTemp);
                            copyStream(bs, fos);
                            fos.close();
                            bs.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    startCropImage();
                }
            } else {
                // The picked content may sit behind a content URI, so it is copied byte for byte
                // into mFileTemp first, giving the crop intent a file URI.
                try {
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();
                    startCropImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies until read returns -1 in 1024-byte chunks and leaves both streams open for the caller
     * to close. For example, a 2500-byte input is written as 1024, 1024 and 452 bytes.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }

    /**
     * Fetches the event by CommonUtils.event_id and fills the form. A blocking progress dialog
     * stays up until a response or error arrives.
     */
    private void viewEvent_details() {
        String getEventDetailsUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        Log.e("gEventDetasUrltitlepage", getEventDetailsUrl);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        // The dialog cannot be cancelled by the user; each response path below dismisses it, as
        // does the error listener when it receives an error object.
        dialog.setCancelable(false);
        dialog.setMax(1000);
        dialog.show();
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, getEventDetailsUrl, new Response.Listener<String>() {
            public void onResponse(String response) {
                // A body starting with "<HTML>" is treated as a non-JSON page: the dialog is
                // dismissed and the form is left untouched.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("getEventDetailsUrlOnResponse", response);
                    if (!Edit_Event_Title.this.isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The details response uses a lowercase "error" key holding the string
                        // "false" on success. Any other value shows the server message as a toast.
                        String status = jsonObject.getString("error");
                        String message = jsonObject.getString("message");
                        if (status.equals("false")) {
                            if (jsonObject.has("data")) {
                                JSONObject jObject = jsonObject.getJSONObject("data");
                                // These values are read and discarded, but getString still throws
                                // JSONException when a key is missing, which skips the rest of the
                                // fill.
                                jObject.getString("id");
                                String tittle = jObject.getString("title");
                                jObject.getString("description");
                                jObject.getString("address");
                                jObject.getString("is_active");
                                jObject.getString("guest_invite");
                                jObject.getString("is_paid");
                                jObject.getString("is_guest");
                                String event_description = jObject.getString("event_description");
                                String website_url = jObject.getString("website_url");
                                String video_url = jObject.getString("video_url");
                                String image = jObject.getString("image_url");
                                int fixtures = jObject.getInt("fixtures");
                                // The team ids must be set before addTeam runs, because its
                                // response matches team ids against them to prefill the two team
                                // fields.
                                Edit_Event_Title.this.edit_team_a_id = jObject.getInt("team_a_id");
                                Edit_Event_Title.this.edit_team_b_id = jObject.getInt("team_b_id");
                                Edit_Event_Title.this.isdonate = jObject.getString("is_donate");
                                Edit_Event_Title.this.eventForOnline = jObject.getString("is_online");
                                Edit_Event_Title.this.online_event_type = jObject.getString("online_event_type");
                                // performClick runs the listeners registered in onCreate, so
                                // event_online and type_of_events are set through them. A mode
                                // other than "1", "2" or "3" selects both (0).
                                if (Edit_Event_Title.this.eventForOnline.equals("1")) {
                                    Edit_Event_Title.this.online_yes.performClick();
                                    Edit_Event_Title.this.online_events.setVisibility(View.VISIBLE);
                                    if (Edit_Event_Title.this.online_event_type.equals("1")) {
                                        Edit_Event_Title.this.live_stream.performClick();
                                    } else if (Edit_Event_Title.this.online_event_type.equals("2")) {
                                        Edit_Event_Title.this.virtual_meet.performClick();
                                    } else if (Edit_Event_Title.this.online_event_type.equals("3")) {
                                        Edit_Event_Title.this.voice_video_con.performClick();
                                    } else {
                                        Edit_Event_Title.this.both.performClick();
                                    }
                                } else {
                                    Edit_Event_Title.this.online_no.performClick();
                                }
                                // The fields are set directly and also through the listener, which
                                // additionally writes the static CommonUtils.charitableeventonly.
                                if ("1".equalsIgnoreCase(Edit_Event_Title.this.isdonate) || "1".equalsIgnoreCase(Edit_Event_Title.this.isdonate)) {
                                    Edit_Event_Title.this.charitable_event = 1;
                                    Edit_Event_Title.this.charitable = "1";
                                    Edit_Event_Title.this.charitable_yes.performClick();
                                } else {
                                    Edit_Event_Title.this.charitable_event = 0;
                                    Edit_Event_Title.this.charitable = "0";
                                    Edit_Event_Title.this.charitable_no.performClick();
                                }
                                // After the click above, charitableeventonly holds "1" or "0", so
                                // isdonate ends up as that normalized value rather than the raw
                                // server string.
                                Edit_Event_Title.this.isdonate = CommonUtils.charitableeventonly;
                                // Raw server flags for posting rights; the blocks below copy them
                                // into the sent fields and style each pair to match.
                                Edit_Event_Title.this.str_can_guest_invite_others_discussionn = jObject.getInt("is_discussion");
                                Edit_Event_Title.this.admin_wishess = jObject.getInt("is_wishes");
                                Edit_Event_Title.this.admin_jobss = jObject.getInt("is_jobs");
                                Edit_Event_Title.this.admin_askk = jObject.getInt("is_ask_question");
                                Log.e("admin", String.valueOf(Edit_Event_Title.this.admin_wishess));
                                Log.e("adminjob", String.valueOf(Edit_Event_Title.this.admin_jobss));
                                Log.e("adminask", String.valueOf(Edit_Event_Title.this.admin_askk));
                                Log.e("admindiscuss", String.valueOf(Edit_Event_Title.this.str_can_guest_invite_others_discussionn));
                                // For ask, a server value of 1 selects admin-only (admin_ask 1);
                                // any other value selects all (0).
                                if (Edit_Event_Title.this.admin_askk == 1) {
                                    Edit_Event_Title.this.admin_ask = 1;
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#FFFFFF"));
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    if (CommonUtils.partner_id != 0) {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                    } else {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
                                    }
                                } else {
                                    Edit_Event_Title.this.admin_ask = 0;
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#FFFFFF"));
                                    if (CommonUtils.partner_id != 0) {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                    } else {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_ask.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
                                    }
                                }
                                // Jobs follows the same rule: 1 selects admin-only, anything else
                                // selects all.
                                if (Edit_Event_Title.this.admin_jobss == 1) {
                                    Edit_Event_Title.this.admin_jobs = 1;
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    if (CommonUtils.partner_id != 0) {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                    } else {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
                                    }
                                } else {
                                    Edit_Event_Title.this.admin_jobs = 0;
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                                    if (CommonUtils.partner_id != 0) {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                    } else {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_jobs.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
                                    }
                                }
                                // Discussion is reversed: a server 0 selects admin-only and stores
                                // 0, and any other value selects all and stores 1, matching the
                                // click handlers.
                                if (Edit_Event_Title.this.str_can_guest_invite_others_discussionn == 0) {
                                    Edit_Event_Title.this.str_can_guest_invite_others_discussion = 0;
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setTextColor(Color.parseColor("#FFFFFF"));
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    if (CommonUtils.partner_id != 0) {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                    } else {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
                                    }
                                } else {
                                    Edit_Event_Title.this.str_can_guest_invite_others_discussion = 1;
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#FFFFFF"));
                                    if (CommonUtils.partner_id != 0) {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                    } else {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_discussion.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
                                    }
                                }
                                // Wishes: 1 selects admin-only, anything else selects all.
                                if (Edit_Event_Title.this.admin_wishess == 1) {
                                    Edit_Event_Title.this.admin_wishes = 1;
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    if (CommonUtils.partner_id != 0) {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                    } else {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
                                    }
                                } else {
                                    Edit_Event_Title.this.admin_wishes = 0;
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                                    if (CommonUtils.partner_id != 0) {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                                    } else {
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        Edit_Event_Title.this.tv_add_group_event_who_can_post_admin_wishes.setTextColor(Edit_Event_Title.this.getResources().getColor(R.color.textcolordomain));
                                    }
                                }
                                // Setting the title triggers the title watcher, so a stored title
                                // over 100 characters shows the length error straight away.
                                Edit_Event_Title.this.edt_add_event.setText(tittle);
                                Edit_Event_Title.this.edt_add_event_description.setText(event_description);
                                // Started here, after edit_team_a_id and edit_team_b_id are
                                // assigned, so addTeam's response can match them.
                                Edit_Event_Title.this.addTeam();
                                // The click is posted to the main looper rather than made inline,
                                // so it runs after this response handler returns. fixtures 0
                                // selects a plain event, and any other value selects fixtures.
                                if (fixtures == 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            Edit_Event_Title.this.event.performClick();
                                        }
                                    }, 1);
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            Edit_Event_Title.this.fixtures.performClick();
                                        }
                                    }, 1);
                                }
                                // org.json returns the text "null" for a JSON null, so that text
                                // is treated the same as an empty value and the field keeps its
                                // layout text.
                                if (!website_url.equals("null") && !website_url.equals("")) {
                                    Edit_Event_Title.this.edt_add_event_website.setText(website_url);
                                }
                                if (!(video_url == null || video_url.equals("") || video_url.equals("null"))) {
                                    Edit_Event_Title.this.etVideoUrl.setText(video_url);
                                }
                                // An empty image URL loads the bundled placeholder; a non-empty
                                // one is loaded by Glide and the preview is made visible.
                                if (image != null) {
                                    if (!image.equals("")) {
                                        Edit_Event_Title.this.add_event_imageiv.setVisibility(View.VISIBLE);
                                        Glide.with(Edit_Event_Title.this.getApplicationContext()).load(image).into(Edit_Event_Title.this.add_event_imageiv);
                                    } else {
                                        Glide.with(Edit_Event_Title.this.getApplicationContext()).load(Integer.valueOf(R.drawable.howdy_noimg)).into(Edit_Event_Title.this.add_event_imageiv);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(Edit_Event_Title.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!Edit_Event_Title.this.isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                } else if (!Edit_Event_Title.this.isFinishing()) {
                    dialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                if (error != null && !Edit_Event_Title.this.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        // Any cache entry stored under this URL is removed right after queuing, so a cached copy
        // is not kept for the next call.
        mRequestQueue.add(mStringRequest);
        mRequestQueue.getCache().remove(getEventDetailsUrl);
    }

    /**
     * Entry point from the save handler; it must run after the str_ fields are copied, because
     * uploadImage reads them.
     */
    public void updateEvent_title(String updatetitle) {
        uploadImage(updatetitle);
    }

    /**
     * Sends the edit as a multipart call and reports the result. The progress dialog is dismissed
     * in both callbacks, and success opens a dialog whose OK button returns to EventAdminActivity.
     */
    private void uploadImage(String updatetitle) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.updating));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String attachmentClass = "";
        File file = new File(this.filePathP);
        Api uploadApis = ServiceGenerator.createService(Api.class, this);
        MultipartBody.Part body = null;
        // The image part is attached only when a crop result set filePathP. Otherwise body stays
        // null and attachmentClass stays empty.
        if (!this.filePathP.equals("")) {
            attachmentClass = "EventImages";
            // The part is named "attachment[filename]", typed as generic bytes, and takes its file
            // name from the path, so the cropped cover goes up as temp_photo.jpg.
            body = MultipartBody.Part.createFormData("attachment[filename]", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // Ints are sent as their decimal text, for example event_online 1 becomes the part "1".
        String str_ision = String.valueOf(this.event_online);
        String str_type_of_events = String.valueOf(this.type_of_events);
        String str_discussion = String.valueOf(this.str_can_guest_invite_others_discussion);
        String str_wishes = String.valueOf(this.admin_wishes);
        String str_jobs = String.valueOf(this.admin_jobs);
        String str_ask = String.valueOf(this.admin_ask);
        // The arguments are positional, so their order must follow updateTitle's parameter list. A
        // null body leaves out the image, and an empty attachmentClass is still sent as a part.
        Call<ResponseBody> uploadImage = uploadApis.updateTitle(updatetitle, body, createPartFromString(attachmentClass), createPartFromString(this.str_edt_add_event), createPartFromString(this.str_edt_add_event_description), createPartFromString(this.str_edt_add_event_website), createPartFromString(this.strEtVideoUrl), createPartFromString(this.charitable), createPartFromString(str_discussion), createPartFromString(str_wishes), createPartFromString(str_jobs), createPartFromString(str_ision), createPartFromString(str_type_of_events), createPartFromString(str_ask));
        uploadImage.enqueue(new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                JSONObject jsonObject = null;
                // The body (or the error body) is parsed for its "Error" flag and message.
                try {
                    ResponseBody responseBody = response.body() != null ? response.body() : response.errorBody();
                    if (responseBody != null) {
                        jsonObject = new JSONObject(responseBody.string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("jsonObject", String.valueOf(jsonObject));
                String message = "Could not update event";
                try {
                    if (jsonObject != null) {
                        message = jsonObject.getString("message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only an "Error" of "false" is a saved update. Otherwise the server's message (or
                // "Could not update event") is shown and the screen stays open.
                if (jsonObject == null || !jsonObject.optString("Error").equals("false")) {
                    CommonUtils.toastShort(Edit_Event_Title.this, message);
                    return;
                }
                // A saved update always shows the fixed Event_updated_successfully text.
                final Dialog dialog = new Dialog(Edit_Event_Title.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                ImageView successview = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                // Partner builds color the OK area with the session theme color; otherwise the
                // layout's own background stays.
                if (CommonUtils.partner_id != 0) {
                    rly_button_ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(Edit_Event_Title.this.getApplicationContext())));
                }
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textView_display_msg.setText(R.string.Event_updated_successfully);
                // OK cancels the dialog, opens EventAdminActivity and finishes this screen.
                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        dialog.cancel();
                        Intent intent = new Intent(Edit_Event_Title.this, EventAdminActivity.class);
                        Edit_Event_Title.this.startActivity(intent);
                        Edit_Event_Title.this.finish();
                    }
                });
                dialog.show();
            }

            // A transport failure only logs the message and dismisses the progress dialog, leaving
            // the form as it was for another try.
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Upload error:", String.valueOf(t.getMessage()));
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a file part from CommonUtils.picture_filePath, typed by the content resolver's lookup
     * for that file URI.
     */
    private MultipartBody.Part prepareFilePart(String partName) {
        File file = new File(CommonUtils.picture_filePath);
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(MediaType.parse(getBaseContext().getContentResolver().getType(Uri.fromFile(file))), file));
    }

    /**
     * Wraps a plain value as a form-typed part so the multipart call carries it as a text field.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * super.onBackPressed finishes this activity, and EventAdminActivity is then started
     * explicitly, so back always lands there rather than on whatever screen came before.
     */
    public void onBackPressed() {
        super.onBackPressed();
        CommonUtils.hideKeyPad(this);
        startActivity(new Intent(this, EventAdminActivity.class));
        finish();
    }

    /**
     * Shrinks the image at filePath to fit within 612x816. It turns the image upright from its
     * EXIF orientation, writes a JPEG at quality 80 to a new file from getFilename, and stores
     * that path in filename.
     */
    public String compressImage(String filePath) {
        Bitmap scaledBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode returns null and only fills outWidth and
        // outHeight, so the size is known without loading pixels.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        float imgRatio = actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;
        // Only images larger than 612x816 in either dimension are resized, keeping the side ratio.
        // For example, 1632x1224 becomes 612x459 (scale 0.375), and 1224x1632 becomes 612x816
        // (scale 0.5).
        if (((float) actualHeight) > maxHeight || ((float) actualWidth) > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / ((float) actualHeight);
                actualWidth = (int) (((float) actualWidth) * imgRatio);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / ((float) actualWidth);
                actualHeight = (int) (((float) actualHeight) * imgRatio);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }
        // The second decode loads the full-size image with no subsampling; the actual downscale is
        // done by the canvas below. inTempStorage gives the decoder a 16 KB scratch buffer.
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        try {
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            scaledBitmap = null;
        }
        // Ratios compare the target size with the decoded size, and the scale is centered on the
        // target's middle. For 1632x1224 into 612x459, the bitmap is drawn at x = 306 - 816 =
        // -510, and scaling by 0.375 about x = 306 maps that to 306 + (-816 x 0.375) = 0, so the
        // image fills the target exactly.
        float ratioX = ((float) actualWidth) / ((float) options.outWidth);
        float ratioY = ((float) actualHeight) / ((float) options.outHeight);
        float middleX = ((float) actualWidth) / 2.0f;
        float middleY = ((float) actualHeight) / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - ((float) (bmp.getWidth() / 2)), middleY - ((float) (bmp.getHeight() / 2)), new Paint(Paint.FILTER_BITMAP_FLAG));
        // Falls back to the unrotated bitmap when the EXIF data cannot be read
        Bitmap rotatedBitmap = scaledBitmap;
        try {
            // EXIF orientation 6 rotates by 90 degrees, 3 by 180 and 8 by 270. Any other value
            // leaves the identity matrix, so the bitmap is copied unrotated.
            int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90.0f);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180.0f);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270.0f);
                Log.d("EXIF", "Exif: " + orientation);
            }
            rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each call produces a new path, and filename is updated to it before the JPEG at quality
        // 80 is written.
        this.filename = getFilename();
        try {
            FileOutputStream out = new FileOutputStream(this.filename);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return this.filename;
    }

    /**
     * Returns a path under the external storage directory, creating the folder if it is missing.
     * The file name is the current time in milliseconds plus .jpg, so successive calls give
     * different names.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "storage/emulate/0");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * True from API 23, where these permissions must be granted at runtime.
     */
    private boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Only request code 200 with a non-empty result array is handled. A grant at index 2 opens the
     * picker; otherwise a toast explains and the activity finishes, leaving the edit screen.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("", "");
            }
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.e("", "");
            }
            if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                Log.e("", "");
                selectImage();
                return;
            }
            Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Gives the description field the same stroked, rounded style as the other inputs, with the
     * stroke color read again from the session theme.
     */
    public void customView_des(int themecolor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        shape.setCornerRadius(15.0f);
        this.edt_add_event_description.setBackgroundDrawable(shape);
    }

    /**
     * Loads the team feed into jsondatas and the shared dropdown adapter, and fills team A and
     * team B with the titles whose ids match the event's stored team ids.
     */
    private void addTeam() {
        String getEventAdminDataUrl = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(getApplicationContext()), "team");
        Log.e("GET_TOKEN", getEventAdminDataUrl);
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, getEventAdminDataUrl, new Response.Listener<String>() {
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONArray jsonarray = new JSONObject(response).getJSONArray("data");
                        // jsondatas is assigned before the loop, so the team listeners can match
                        // titles once this response has arrived.
                        Edit_Event_Title.this.jsondatas = jsonarray;
                        Log.e("jsonObjectdata", String.valueOf(jsonarray));
                        Edit_Event_Title.this.list = new ArrayList<>();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            Edit_Event_Title.this.teamlist = jsonarray.getJSONObject(i);
                            String str_title = Edit_Event_Title.this.teamlist.getString("title");
                            int teamedit_id = Edit_Event_Title.this.teamlist.getInt("id");
                            // An id can match both stored ids, in which case the same title is
                            // placed in both fields.
                            if (teamedit_id == Edit_Event_Title.this.edit_team_a_id) {
                                String title = Edit_Event_Title.this.teamlist.getString("title");
                                Edit_Event_Title.this.teama.setText(title);
                            }
                            if (teamedit_id == Edit_Event_Title.this.edit_team_b_id) {
                                String title = Edit_Event_Title.this.teamlist.getString("title");
                                Edit_Event_Title.this.teamb.setText(title);
                            }
                            Edit_Event_Title.this.list.add(str_title);
                        }
                        // Both team fields share one adapter over the full title list. Any parse
                        // failure ends in the empty catch, leaving the adapters unset.
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(Edit_Event_Title.this, android.R.layout.simple_spinner_dropdown_item, Edit_Event_Title.this.list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        Edit_Event_Title.this.teama.setAdapter(dataAdapter);
                        Edit_Event_Title.this.teamb.setAdapter(dataAdapter);
                    } catch (Exception e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            // Empty params and headers: this GET carries nothing beyond its URL, which already
            // holds the access token.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        // As with the details fetch, the cache entry under this URL is removed right after
        // queuing.
        mRequestQueue.add(mStringRequest);
        mRequestQueue.getCache().remove(getEventAdminDataUrl);
    }
}
