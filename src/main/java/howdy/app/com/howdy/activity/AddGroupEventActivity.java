/*
 * Runs the form that creates a group, team or class. It collects a title, description, categories
 * and subcategories, privacy, posting rules for each section, guest invites, attendance, a
 * charitable or class-type flag, an optional cropped image and optional batches, then sends them
 * all in one POST. onCreate reads the mode from intent extras, wires each pair of toggle views to
 * a field and schedules default clicks. The category pickers are built from CommonUtils caches or
 * from data fetched by LoadcategoryTaskkk, loadsubcategory, categoryLoad and subCatLoadData, which
 * leave comma-joined ids in categoryid and subcategoryid. The image path runs selectImage, the
 * camera or gallery, a copy into mFileTemp, a crop activity and onActivityResult, which leaves a
 * Base64 PNG in encoded. The Next or Save button validates and calls Group_creation, whose reply
 * fills public static fields; a free group is then published by Group_publish, and a paid one
 * moves on to Paid_Group_Activity.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.MultiSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Spinner selections that affect the request arrive through the SpinnerListener callbacks passed
 * to setItems on the search spinners. The onItemSelected and onNothingSelected methods required by
 * this interface are empty.
 */
public class AddGroupEventActivity extends HowdyAppCompatActivity implements
        AdapterView.OnItemSelectedListener {
    /**
     * Key of the array read from the category and subcategory replies in loadSpinnerData and
     * getsubcategory.
     */
    public static final String JSON_ARRAY = "data";
    /**
     * Request codes 1 to 3 route onActivityResult. A photo goes on to cropping, a gallery pick is
     * copied into mFileTemp and then cropped, and a crop result is decoded into encoded.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * Name of the single temp image file. onCreate places it at the external storage root when
     * storage is mounted and under getFilesDir() otherwise. Camera output, gallery copies and crop
     * input all reuse this one file, so each new pick overwrites the previous one.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    public static final String TAG = "LiveActivity";
    /**
     * autocomplete joins these as PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON, giving the base
     * URL followed by /autocomplete/json, and then appends the query string.
     */
    private static final String OUT_JSON = "/json";
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final int REQUEST_CAMERA = 0;
    private static final int SELECT_FILE = 1;
    /**
     * These are static, so their values persist across instances and after this screen finishes.
     * class_group is the mode taken from the crated_msg extra: class_list and team_list change the
     * labels, while group_list and team_list select group_type 1 and 2, and any other value sends
     * 3. The fields from group_id onward are filled from the creation reply in Group_creation.
     */
    public static String group_id, text, text_sub, subcategrya, adminOnlypost, guestinvite,
            encoded, matrix_room_id, categ, subcateg,
            Categoryname, cat_id, group_type, currency_id, privacy_id, is_group,
            class_group = "", is_payment_type, is_periodic_membership_fee;
    public static Activity activity;
    public static String latForVol = "";
    public static String longForVol = "";
    /**
     * Shared scratch file. takePicture points the camera at it, the gallery branch copies the
     * picked image into it, and startCropImage hands it to the crop activity.
     */
    public static File mFileTemp;
    /**
     * Compared with the literal "free group". That value selects the Save label, sends
     * is_paid_group 0 and publishes right after creation. Any other value sends 1 and opens
     * Paid_Group_Activity.
     */
    public static String free_group;
    /**
     * categoryid and subcategoryid become the category_id and sub_category_id request values. They
     * usually hold the ids of the selected items joined by ", ", for example "3, 7".
     */
    public static String categoryid, subcategoryid, categoryiddata, subcategoryiddata,
            slectedcategorydata;
    public String categoryadded, subcategoryadded, categryy;
    AutoCompleteTextView location_address;
    JSONArray jsonArray, jsonArray_categories, jsonArray_subcategories;
    JSONArray categoryid_list;
    LoadcategoryTaskkk loadcategoryTask;
    JSONObject jsonObject1, jsonoo;
    ArrayList Categoryid;
    String AccessToken, PACKAGE_NAME;
    ImageView addEventChooseImageIv, img_inside_title_subdomain, addEventImageiv,
            img_back_arrow, img_inside_title;
    String subcategry, streamapp, streamappname, player_hls_playback_url, batches,
            description, mstreamname, mStreamNamefinal, mSelectedItem, cate, subcate,
            subloc, charitable_eventt, statusupdate_url;
    Spinner spinner, spinner_currency, spinner1, msubcategory, mcategory, Spinner_terms;
    EditText edt_add_event, edt_group_desc, enter_name, enter_amount, enter_disc, amount;
    TextView public_groups, private_groups, txt_can_invites_other_yes, tvAdminOnlyCanPost,
            tvAllCanPost, tv_add_group_event_who_can_post_admin_discussion,
            tv_add_group_event_who_can_post_all_discussion,
            tv_add_group_event_who_can_post_admin_wishes,
            tv_add_group_event_who_can_post_all_wishes,
            tv_add_group_event_who_can_post_admin_jobs,
            tv_add_group_event_who_can_post_all_jobs,
            tv_add_group_event_who_can_post_admin_ask,
            tv_add_group_event_who_can_post_all_ask, txt_can_invites_other_no,
            attendance_disable, attendance_enable, multi_cate_price, group_types,
            txt_content_top, text_batches, txt_event_charitable, text_spinner_currency,
            txt_paid_events_yes, txt_paid_events_no;
    RelativeLayout headerlogo;
    /**
     * Posting-rule flags, sent as is_discussion, is_wishes, is_jobs and is_ask_question. For
     * wishes and jobs the admin view stores 1 and the all view stores 0. For discussions it is the
     * other way round: the all view stores 1 and the admin view stores 0. Group_creation
     * overwrites all four with the server's values.
     */
    int str_can_guest_invite_others_discussion, admin_wishes, admin_jobs, admin_ask;
    RadioButton charitable_yes, charitable_no;
    View rlyout_top;
    Button img_btn_next;
    RadioButton event, fixtures;
    RelativeLayout rlyout_bottom_title, rlyout_bottom_date_and_time, rlyout_bottom_events;
    /**
     * Set to 0 or 1 from free_group on submit. The server value from the creation reply then
     * replaces it.
     */
    String mspecificgroup, mspecificevents, is_paid_group;
    /**
     * Ids of the chosen categories and subcategories as strings. Their bracket-stripped string
     * forms become categoryid and subcategoryid.
     */
    ArrayList<String> categoryidlist = new ArrayList<String>();
    ArrayList<String> subcategoryidlist = new ArrayList<String>();
    /**
     * Empty until a privacy view is clicked; public stores 1 and private stores 3, and the value
     * is sent as privacy_id. Submission requires it to be non-empty, and the delayed default click
     * on private_groups sets 3.
     */
    String str_group_type = "";
    String str_paid_free = "";
    /**
     * Guest-invite choice, 1 for yes and 0 for no, sent as guest_invite. An empty value blocks
     * submission with a toast.
     */
    String str_can_guest_invite_others = "";
    /**
     * Attendance flag, sent as is_attendance. It starts at 0, the same value the default click on
     * attendance_disable stores.
     */
    String str_attendance_enabling = "0";
    /**
     * Admin-only posting choice, 1 or 0, sent as admin_only_post. The submit check requires it to
     * be non-empty.
     */
    String adminOnlyCanPost = "";
    private double latitude = 0.0;
    private double longitude = 0.0;
    private GoogleMap googleMap;
    GPSTracker gps;
    LatLng current;
    Marker currentMarker;
    /**
     * Sent as is_class_type in class mode and as is_donate otherwise. The meaning flips with the
     * mode: in class mode the first radio button (Class) stores 0 and the second stores 1; in
     * other modes the first stores 1 and the second stores 0.
     */
    int charitable_event;
    int group;
    String json = "";
    ArrayList<String> CategoryName;
    String url = "http://api-sandbox.cloud.wowza.com/api/v1.1/live_streams";
    String comma = ",";
    ArrayList<String> Subcategory;
    ArrayList<String> list = new ArrayList<String>();
    String[] img, yy, vid, subcategory;
    Bitmap bm;
    EditText grace_period;
    /**
     * The three permissions are requested together. onRequestPermissionsResult reads grantResults
     * in this order: 0 is camera, 1 is write and 2 is read.
     */
    String[] perms = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Request code that onRequestPermissionsResult matches before reading the results.
     */
    int permsRequestCode = 200;
    String filename = "";
    String str_edt_group_desc, str_edt_add_groupevent, str_filePath = "null";
    private SingleSpinnerSearch searchMultiplecategory, searchMultiSpinnerLimit;
    ArrayList<String> batchlist = new ArrayList<>();
    ArrayList<String> array_room_id;
    private ArrayList<String> categry;
    private JSONArray data;
    private MultiSpinnerSearch batches_list;
    /**
     * JSONArray of one-key objects, each mapping a position to a batch id, for example [{"0":12}].
     * Group_creation sends its string form as batch_ids.
     */
    JSONArray batcheslistItem;
    ArrayList<String> batcheslist;
    Toolbar toolbar;
    SupportMapFragment mapFragment;
    AdapterView<?> adapterView, adapterViewa;
    /**
     * Each entry is a one-element JSONArray holding {"value": name, "display": id}. categoryLoad
     * and its listener fill it, and getBatches adds the preselected batch to the same list.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<JSONArray>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<JSONArray>();
    public String[] jsoncategorydataid;
    private LruCache<String, Bitmap> memoryCache;
    int numberOfEqualElements, i;
    ArrayList<String> CategoryViewName = new ArrayList<String>();
    TextView one_time, recurring, specific_period;
    LinearLayout discussLayout;
    /**
     * The filter_key of a category. subCatLoadData looks it up in CommonUtils.subcatJson to find
     * that category's subcategories.
     */
    String subCatfilterKey = "";
    JSONArray jsonArraycategory, jsonArraysubcategory;

    /**
     * Copies in 1 KB chunks until read returns -1 and leaves both streams open, so the caller must
     * close them. An empty input writes nothing.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * In class mode only the value "1" checks the Class button. Anything else, including null,
     * checks Personal Coaching.
     */
    String class_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_groupevent);

        activity = AddGroupEventActivity.this;
        encoded = "";
        PACKAGE_NAME = getPackageName();

        // Copies the static text and text_sub into the cat_subcat preferences. Either static may
        // still be null on first use, and putString with null removes that key. apply queues an
        // asynchronous write, and commit then writes synchronously on the main thread.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "cat_subcat", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("text_cate", text);
        editor.putString("text_sub", text_sub);
        editor.apply();
        editor.commit();

        Intent intent = getIntent();
        try {
            // The extras are all read first and logged afterwards. Log.e throws
            // NullPointerException for a null message, so a missing free_group or crated_msg extra
            // is caught here after all five reads have run.
            free_group = intent.getStringExtra("free_group");
            class_group = intent.getStringExtra("crated_msg");
            class_id = intent.getStringExtra("class");
            group = intent.getIntExtra("group", 0);
            batches = intent.getStringExtra("batches");

            Log.e("free_group", free_group);
            Log.e("class_group", class_group);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        array_room_id = new ArrayList<String>();
        // Replaces the empty list created on the line above. It is null when the extra is absent.
        array_room_id = getIntent().getStringArrayListExtra("array_room_id");

        toolbar = findViewById(R.id.toolbar);
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = findViewById(R.id.headerlogo);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_btn_next = findViewById(R.id.img_btn_next);
        // The label set here is replaced further down, where free_group chooses Save or Next and
        // the button is made visible again.
        img_btn_next.setText(getResources().getString(R.string.next));

        img_btn_next.setVisibility(View.GONE);
        edt_add_event = findViewById(R.id.edt_add_event);
        group_types = findViewById(R.id.group_types);
        charitable_yes = findViewById(R.id.charitable_yes);
        charitable_no = findViewById(R.id.charitable_no);
        searchMultiplecategory = findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerLimit = findViewById(R.id.searchMultiSpinnerLimit);
        batches_list = findViewById(R.id.batches_list);
        text_batches = findViewById(R.id.text_batches);

        location_address = findViewById(R.id.location_address);

        // The starting coordinates come from the last known position held in CommonUtils, not from
        // the GPSTracker created below.
        latitude = CommonUtils.CURRENT_LAT;
        longitude = CommonUtils.CURRENT_LONG;

        gps = new GPSTracker(getApplicationContext());

        MapsInitializer.initialize(getApplicationContext());

        // With a threshold of 1, the adapter's filter runs from the first typed character. Each
        // change can therefore start a Places autocomplete request on the filter thread.
        location_address.setThreshold(1);

        location_address
                .setAdapter(new GooglePlacesAutocompleteAdapter(
                        this, R.layout.auto_complete_text_layout));

        new GPSTracker(getApplicationContext());
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        final boolean enabled = manager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        // The map block runs only while the GPS provider is enabled. Any exception from it is
        // ignored, so the form still opens.
        if (enabled) {

            try {
                current = new LatLng(latitude, longitude);

                mapFragment = ((SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map));

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 8));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);
                currentMarker = googleMap.addMarker(new MarkerOptions()
                        .position(current)
                        .title(location_address.getText().toString().trim())
                        .draggable(true));

            } catch (Exception e) {

            }

        }

        try {
            // The theme color string is parsed as a decimal int. A value that does not parse
            // leaves the button's default tint in place.
            img_btn_next.setBackgroundTintList(ColorStateList.valueOf(Integer
                    .parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext()))));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            // batches is compared only to "yes". A missing extra throws on equals, and the catch
            // then skips the batch picker.
            if (batches.equals("yes")) {
                getBatches();
                batches_list.setVisibility(View.VISIBLE);
                text_batches.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        edt_group_desc = findViewById(R.id.edt_group_desc);
        // class_list renames the headings and turns the charitable radio buttons into Class and
        // Personal Coaching. team_list renames only the headings, the title hint and the
        // charitable label.
        if (class_group.equalsIgnoreCase("class_list")
        ) {
            txt_content_top = findViewById(R.id.txt_content_top);
            txt_content_top.setText(R.string.CLASS_DETAILS);
            txt_event_charitable = findViewById(R.id.txt_event_charitable);
            txt_event_charitable.setText(R.string.CLASS_TYPES);
            charitable_yes.setText("Class");
            charitable_no.setText("Personal Coaching");

            if(class_id!=null && !class_id.equals("") && class_id.equals("1")){
                charitable_yes.performClick();
            }else {
                charitable_no.performClick();
            }
            edt_add_event.setHint(R.string.Enter_Class_name);
            group_types.setText(R.string.CLASS_TYPES);
        } else if (class_group.equalsIgnoreCase("team_list")) {
            txt_content_top = findViewById(R.id.txt_content_top);
            txt_content_top.setText(R.string.TEAM_DETAILS);
            edt_add_event.setHint(R.string.Enter_Team_name);
            txt_event_charitable = findViewById(R.id.txt_event_charitable);
            txt_event_charitable.setText(R.string.charteam);

            group_types.setText(R.string.TEAM_TYPES);
        }

        addEventChooseImageIv = findViewById(R.id.add_event_chooseImageiv);
        addEventImageiv = findViewById(R.id.add_event_imageiv);
        public_groups = findViewById(R.id.public_groups);
        private_groups = findViewById(R.id.private_groups);
        discussLayout = findViewById(R.id.discussLayout);
        // The discussion posting section stays visible only when the stored feeds segment list
        // contains "topics".
        if (!LoginSessionManagement.getFeeds_segment_list(this).contains("topics"))
            discussLayout.setVisibility(View.GONE);
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement
                .getThemeColor(getApplicationContext())));
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);

        // Background "0" gives a white toolbar with a dark arrow and black button text. "1" gives
        // a theme-colored toolbar with a white arrow and white text, and "2" gives a theme-colored
        // toolbar with the dark arrow and black text. Any other value keeps the layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals(
                "0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));

        } else if (LoginSessionManagement.getBackground(getApplicationContext())
                .equals("1")) {
            toolbar.setBackgroundColor(Integer
                    .parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_btn_next.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getApplicationContext())
                .equals("2")) {
            toolbar.setBackgroundColor(Integer
                    .parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));
        }

        // Loads the stored logo URL into the subdomain header image, which takes the place of the
        // default header logo hidden just above.
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        Log.e("logo_url", "");

        // Free groups show Save, because creation is followed directly by publishing. Other groups
        // show Next, because the paid setup continues in Paid_Group_Activity. free_group must be
        // non-null at this point.
        if (free_group.equals("free group")) {
            img_btn_next.setText(R.string.save);
            img_btn_next.setVisibility(View.VISIBLE);
        } else {
            img_btn_next.setText(R.string.next);
            img_btn_next.setVisibility(View.VISIBLE);
        }

        // The default selections are clicked from posted runnables rather than directly. The
        // runnables run after onCreate returns, by which time txt_can_invites_other_yes,
        // attendance_disable and the other views have been assigned further down and their click
        // listeners attached, so each click also stores its value.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Defaults privacy to private, which stores str_group_type 3.
                private_groups.performClick();

            }

        }, 1);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Defaults attendance to off, which stores 0.
                attendance_disable.performClick();

            }

        }, 1);
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                // Defaults guest invites to yes, which stores 1.
                txt_can_invites_other_yes.performClick();

            }

        }, 1);

        charitable_event = 0;
        charitable_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (class_group.equalsIgnoreCase("class_list")
                ) {
                    charitable_event = 0;
                } else {
                    charitable_event = 1;
                }
            }
        });
        charitable_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (class_group.equalsIgnoreCase("class_list")
                ) {
                    charitable_event = 1;
                } else {
                    charitable_event = 0;
                }
            }
        });

        txt_can_invites_other_yes = findViewById(R.id.txt_can_invites_other_yes);
        attendance_disable = findViewById(R.id.attendance_disable);
        attendance_enable = findViewById(R.id.attendance_enable);
        txt_can_invites_other_no = findViewById(R.id.txt_can_invites_other_no);
        tvAdminOnlyCanPost = findViewById(R.id.tv_add_group_event_who_can_post_admin);
        tvAllCanPost = findViewById(R.id.tv_add_group_event_who_can_post_all);
        // Both admin-only views start in the unselected style. The delayed tvAllCanPost click then
        // selects one of them and stores 0.
        tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
        tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
        tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
        tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));

        tv_add_group_event_who_can_post_all_discussion = findViewById(R.id.tv_add_group_event_who_can_post_all_discussion);
        tv_add_group_event_who_can_post_admin_discussion = findViewById(R.id.tv_add_group_event_who_can_post_admin_discussion);
        tv_add_group_event_who_can_post_all_wishes =
                findViewById(R.id.tv_add_group_event_who_can_post_all_wishes);
        tv_add_group_event_who_can_post_admin_wishes =
                findViewById(R.id.tv_add_group_event_who_can_post_admin_wishes);
        tv_add_group_event_who_can_post_all_jobs =
                findViewById(R.id.tv_add_group_event_who_can_post_all_jobs);
        tv_add_group_event_who_can_post_admin_jobs =
                findViewById(R.id.tv_add_group_event_who_can_post_admin_jobs);
        tv_add_group_event_who_can_post_all_ask = findViewById(R.id.tv_add_group_event_who_can_post_all_ask);
        tv_add_group_event_who_can_post_admin_ask =
                findViewById(R.id.tv_add_group_event_who_can_post_admin_ask);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Defaults posting to all members, which stores adminOnlyCanPost 0.
                tvAllCanPost.performClick();

            }

        }, 1);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Defaults the discussion rule to admin, which stores 0 for discussions.
                tv_add_group_event_who_can_post_admin_discussion.performClick();

            }

        }, 1);
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                // Together with the two runnables after it, this defaults wishes, jobs and
                // questions to admin, and each of those stores 1.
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
        // ScrollingMovementMethod lets the multi-line description scroll its own text.
        edt_group_desc.setMovementMethod(new ScrollingMovementMethod());
        edt_group_desc.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the description has focus, its parent is told not to intercept touches, so
                // drags scroll the text instead of the enclosing layout. A generic ACTION_SCROLL
                // hands control back and is consumed. In every other case, returning false lets
                // the EditText handle the event normally.
                if (edt_group_desc.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });

        // Each toggle pair below follows one pattern: store the value, fill the clicked view and
        // outline the other. With a partner (partner_id != 0), the selected view then gets the
        // theme color through setBackgroundColor, which replaces the drawable set just before, and
        // the other view's text takes the theme color. Without a partner, the default fill
        // drawable and text color are used.
        tv_add_group_event_who_can_post_all_discussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For discussions the all view stores 1; its admin counterpart below stores 0.
                str_can_guest_invite_others_discussion = 1;
                Log.e("clickdiscuss1", String.valueOf(str_can_guest_invite_others_discussion));
                tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#ffffff"));
                tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_all_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tv_add_group_event_who_can_post_admin_discussion.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));
                } else {
                    tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        tv_add_group_event_who_can_post_admin_discussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_can_guest_invite_others_discussion = 0;
                Log.e("clickdiscuss", String.valueOf(str_can_guest_invite_others_discussion));
                tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_discussion.setTextColor(Color.parseColor("#ffffff"));
                tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_admin_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));

                    tv_add_group_event_who_can_post_all_discussion.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));
                } else {
                    tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_all_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });


        tv_add_group_event_who_can_post_admin_wishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the non-partner branches of the wishes, jobs and questions rows, the other
                // view's text uses the literal color #003f77 rather than the textcolordomain
                // resource used elsewhere.
                admin_wishes = 1;
                Log.e("clickawish1", String.valueOf(admin_wishes));
                tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_admin_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tv_add_group_event_who_can_post_all_wishes.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#003f77"));

                }
            }
        });

        tv_add_group_event_who_can_post_all_wishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                admin_wishes = 0;
                Log.e("clickawish", String.valueOf(admin_wishes));
                tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#003f77"));
                tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_all_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tv_add_group_event_who_can_post_admin_wishes.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));
                } else {
                    tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#003f77"));
                }
            }
        });

        tv_add_group_event_who_can_post_admin_jobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                admin_jobs = 1;
                Log.e("clickjob1", String.valueOf(admin_jobs));
                tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_admin_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#003f77"));
                }
            }
        });

        tv_add_group_event_who_can_post_all_jobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                admin_jobs = 0;
                Log.e("clickjob", String.valueOf(admin_jobs));
                tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#003f77"));
                tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_all_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tv_add_group_event_who_can_post_admin_jobs.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#003f77"));
                }
            }
        });

        // As for wishes and jobs, "admin" stores 1 and "all" stores 0. The value is sent as
        // is_ask_question.
        tv_add_group_event_who_can_post_admin_ask.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                admin_ask = 1;
                Log.e("admin_ask1", String.valueOf(admin_ask));
                tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#FFFFFF"));
                tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_admin_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tv_add_group_event_who_can_post_all_ask.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#003f77"));
                }
            }
        });

        tv_add_group_event_who_can_post_all_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                admin_ask = 0;
                Log.e("admin_ask0", String.valueOf(admin_ask));
                tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);

                tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#003f77"));
                tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_all_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tv_add_group_event_who_can_post_admin_ask.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#003f77"));
                }
            }
        });
        firsttime = "category";

        // Categories are fetched once per process and cached in CommonUtils.catJsonArray, so later
        // openings build the pickers straight from the cache. categoryLoad also reads
        // CommonUtils.subcatJson through subCatLoadData, and LoadcategoryTaskkk fills that cache
        // before calling it.
        if (CommonUtils.catJsonArray == null) {
            loadcategoryTask = new LoadcategoryTaskkk();
            loadcategoryTask
                    .execute();
        } else {
            categoryLoad();
        }

        // Asks for the keyboard on the title field. With SHOW_IMPLICIT the system may decline, for
        // example while the view is not yet focused.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt_add_event, InputMethodManager.SHOW_IMPLICIT);

        // Lists that loadSpinnerData and getsubcategory fill. They must exist before those
        // requests reply.
        CategoryName = new ArrayList<String>();
        Subcategory = new ArrayList<String>();

        // Public stores privacy 1. Because that is not 3, Group_publish later submits the group
        // for review instead of activating it.
        public_groups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("group_type", "aaaa");
                str_group_type = "1";
                public_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                public_groups.setTextColor(Color.parseColor("#ffffff"));
                private_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    public_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    private_groups.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));
                } else {
                    public_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    private_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        private_groups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Private stores 3, the only privacy_id value that Group_publish activates
                // directly.
                str_group_type = "3";
                Log.e("group_type", "bbb");
                private_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                private_groups.setTextColor(Color.parseColor("#ffffff"));
                public_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    private_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    public_groups.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    private_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    public_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });
        txt_can_invites_other_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_can_guest_invite_others = "1";
                txt_can_invites_other_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_invites_other_yes.setTextColor(Color.parseColor("#ffffff"));
                txt_can_invites_other_no.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    txt_can_invites_other_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    txt_can_invites_other_no.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    txt_can_invites_other_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    txt_can_invites_other_no.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });
        attendance_disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_attendance_enabling = "0";
                attendance_disable.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                attendance_disable.setTextColor(Color.parseColor("#ffffff"));
                attendance_enable.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    attendance_disable.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    attendance_enable.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    attendance_disable.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    attendance_enable.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        txt_can_invites_other_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_can_guest_invite_others = "0";
                txt_can_invites_other_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_invites_other_no.setTextColor(Color.parseColor("#ffffff"));
                txt_can_invites_other_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    txt_can_invites_other_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    txt_can_invites_other_yes.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    txt_can_invites_other_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    txt_can_invites_other_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        attendance_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                str_attendance_enabling = "1";
                attendance_enable.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                attendance_enable.setTextColor(Color.parseColor("#ffffff"));
                attendance_disable.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    attendance_enable.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    attendance_disable.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    attendance_enable.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    attendance_disable.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        // 60 MB bitmap cache
        memoryCache = new LruCache<String, Bitmap>(62914560) {

            // The limit of 62,914,560 is 60 × 1024 × 1024 bytes. A 612×816 ARGB_8888 bitmap takes
            // 612 × 816 × 4 = 1,997,568 bytes, so about 31 such bitmaps fit. API 12 and later use
            // getByteCount; older versions compute row bytes times height.
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // The cache size is measured in bytes rather than number of items
                if (Build.VERSION.SDK_INT >= 12) {
                    return value.getByteCount();
                } else {
                    return value.getRowBytes() * value.getHeight();
                }
            }
        };


        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Submission goes ahead only when the title and description are non-empty, a privacy
        // choice and a posting rule are set, and guest invite is chosen. An empty title or
        // description is marked with an error.
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title only gets an error mark here. The check below then keeps the
                // request from going out.
                if (edt_add_event.getText().toString().equals("")) {
                    edt_add_event
                            .setError(getString(R.string.Titlemustbefilledout));
                }
                // An empty description ends the checks after its error mark. Otherwise the request
                // needs a title, a privacy value and a posting rule; if any of them is missing,
                // nothing happens and no message is shown.
                if (edt_group_desc.getText().toString().equals("")) {
                    edt_group_desc
                            .setError(getString(R.string.Titlemustbefilledout));
                } else if (!edt_add_event.getText().toString().equals("") && !str_group_type.equals("") && !adminOnlyCanPost.equals("")) {
                    if (str_can_guest_invite_others.equals("")) {
                        Toast.makeText(AddGroupEventActivity.this, "CHOOSE GUEST INVITE OTHERS", Toast.LENGTH_SHORT).show();

                    } else if (!adminOnlyCanPost.equals("")) {

                        if (!public_groups.equals("") && !private_groups.equals("")) {
                            if (!tvAllCanPost.equals("") && !tvAdminOnlyCanPost.equals("")) {

                                filename.equals("");
                                // The trimmed texts are stored in fields because Group_creation's
                                // getParams reads them when Volley builds the body. They must
                                // therefore be set before the call below.
                                str_edt_add_groupevent = edt_add_event.getText().toString().trim();
                                str_edt_group_desc = edt_group_desc.getText().toString().trim();
                                if (free_group.equals("free group")) {
                                    is_paid_group = "0";
                                } else {
                                    is_paid_group = "1";

                                }
                                Group_creation();
                            } else {
                                Toast.makeText(AddGroupEventActivity.this, "CHOOSE  ANY ONE FROM POST ON CHATS", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(AddGroupEventActivity.this, "CHOOSE GROUP TYPES", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }
        });

        addEventChooseImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 23 and later, the permissions are requested on every tap and the chooser
                // opens from onRequestPermissionsResult; if they are already granted, the callback
                // returns without a prompt. Older versions open the chooser directly.
                if (needsRuntimePermissions()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                } else {
                    selectImage();
                }

            }
        });

        addEventImageiv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same flow as the choose-image icon, so tapping the preview image lets the user
                // replace the picture.
                if (needsRuntimePermissions()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                } else {
                    selectImage();
                }

            }
        });

        // The temp file location is fixed once here. takePicture, the gallery copy and the crop
        // step therefore all use the same path, even if the storage state changes later.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
        tvAdminOnlyCanPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Admin-only stores 1 and all members stores 0; the value is sent as
                // admin_only_post.
                adminOnlyCanPost = "1";
                tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tvAdminOnlyCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tvAllCanPost.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));

                } else {
                    tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAllCanPost.setTextColor(Color.parseColor("#003f77"));

                }
            }
        });
        tvAllCanPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adminOnlyCanPost = "0";
                tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);

                tvAdminOnlyCanPost.setTextColor(Color.parseColor("#003f77"));
                tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tvAllCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement
                            .getThemeColor(getApplicationContext())));
                    tvAdminOnlyCanPost.setTextColor(Integer
                            .parseInt(LoginSessionManagement
                                    .getThemeColor(getApplicationContext())));
                } else {
                    tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAdminOnlyCanPost.setTextColor(Color.parseColor("#003f77"));
                }
            }
        });

    }

    /**
     * Shows a three-item list. The index passed to onClick follows the option array: 0 is camera,
     * 1 is gallery and 2 is cancel.
     */
    private void selectImage() {
        final CharSequence[] option = {getString(R.string.Camera), getString(R.string.Gallery), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(AddGroupEventActivity.this);
        builder.setTitle(getString(R.string.AddPhoto));
        builder.setItems(option, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 0) {
                    takePicture();
                } else if (which == 1) {
                    openGallery();

                } else if (which == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The camera writes the full image to EXTRA_OUTPUT. The REQUEST_CODE_TAKE_PICTURE branch
     * ignores the returned intent and crops mFileTemp, so the camera must write to that file. A
     * failure to start the camera is only logged.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                // Without external storage the camera writes through the internal content provider
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (Exception e) {
            Log.d("LiveActivity", "cannot take picture", e);
        }
    }

    /**
     * ACTION_PICK limited to images. The chosen content URI comes back in onActivityResult, which
     * copies it into mFileTemp.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Hands mFileTemp to a crop activity and expects the cropped image's location in the data URI
     * of the result. setPackage limits the intent to one package; if that package cannot handle
     * the action, ActivityNotFoundException is thrown and the toast is shown instead.
     */
    private void startCropImage() {
        try {

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("return-data", true);
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(AddGroupEventActivity.this,
                    "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Any result other than RESULT_OK, such as a cancelled camera or picker, returns before the
     * switch. The current image and encoded are left unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {

            Log.e("qqqq", "qqqqqq");
            return;
        }

        switch (requestCode) {

            case REQUEST_CODE_TAKE_PICTURE:
                Log.e("rrrrrrrrr", "rrrr");
                // The returned intent is not read here; startCropImage takes the photo from
                // mFileTemp.
                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:

                try {
                    // data.getDataString() is logged before decoding. A crop result with no data
                    // throws here, and the catch branch then drops the result, as it does when
                    // neither decode gives a bitmap.
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                    addEventImageiv.setImageBitmap(bm);
                    // The bitmap is encoded as lossless PNG, where the quality of 100 is ignored.
                    // It is then Base64-encoded with the DEFAULT flag, which inserts line breaks,
                    // and Group_creation sends this text as image_data.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, baos); // bm is the bitmap object
                    encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    Log.e("encode", encoded);
                } catch (Exception e) {
                    if (data == null || data.getData() == null) {
                        e.printStackTrace();
                        break;
                    }
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Fallback: the whole URI string, scheme included, is passed to decodeFile as
                    // a path. A null result breaks out here without touching the preview.
                    bm = BitmapFactory.decodeFile(String.valueOf(data.getData()));
                    if (bm == null) {
                        break;
                    }
                    addEventImageiv.setImageBitmap(bm);
                    bm.compress(Bitmap.CompressFormat.PNG, 100, baos); // bm is the bitmap object
                    encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    Log.e("encode", encoded);
                }

                break;


            case REQUEST_CODE_GALLERY:

                try {
                    Log.e("wwwwwwww", "wwwwwwww");

                    // Streams the picked content into mFileTemp, so the crop step works from the
                    // same file as the camera path. A null intent or an unreadable URI is caught
                    // and only printed, and no crop is started.
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    FileOutputStream fileOutputStream =
                            new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();


                    startCropImage();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Static and blocking: it is called from the adapter filter's performFiltering, which runs off
     * the UI thread. The input is URL-encoded, so "New York" is sent as input=New+York, and the
     * key comes from CommonUtils.GOOGLE_PLACES_API_KEY.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = new ArrayList<String>();

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE
                    + TYPE_AUTOCOMPLETE + OUT_JSON);
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            // A malformed URL or any I/O error returns an empty list. This includes an HTTP error
            // status, which makes getInputStream throw. The connection is disconnected in finally
            // on every path.
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            // Only the description of each prediction is kept. A JSON error before the loop
            // returns an empty list, while one partway through returns the entries already added.
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i)
                        .getString("description"));
                System.out
                        .println("============================================================");
                resultList.add(predsJsonArray.getJSONObject(i).getString(
                        "description"));
            }
        } catch (JSONException e) {
        }

        return resultList;
    }


    /**
     * Keeps its own resultList instead of ArrayAdapter's storage, which is why getCount and
     * getItem are overridden. performFiltering builds the new list on the filter thread, and
     * publishResults swaps it in and signals the change on the UI thread.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements
            Filterable {
        /**
         * publishResults replaces this list as a whole and never edits it in place, so getCount
         * and getItem see either the old list or the new one.
         */
        private ArrayList resultList = new ArrayList();

        public GooglePlacesAutocompleteAdapter(Context context,
                                               int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public String getItem(int index) {

            try {
                return (String) resultList.get(index);
            } catch (Exception ex) {
                ex.printStackTrace();
                return (String) resultList.get(index);
            }
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // A null constraint, as when the text is cleared, returns results with null
                    // values and a count of 0. publishResults then keeps the old list but
                    // invalidates the view.
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        filterResults.values = newList;
                        filterResults.count = newList.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    // Runs on the UI thread, and the list is swapped only when values are present.
                    // notifyDataSetChanged refreshes the dropdown when there are matches, and
                    // notifyDataSetInvalidated signals that there are none.
                    if (results != null && results.values != null) {
                        resultList = (ArrayList) results.values;
                    }
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return filter;
        }
    }


    /**
     * Sends the form as a POST. On a reply, it copies the created group's fields into static
     * fields, CommonUtils and the GET_GROUPS preferences, then either publishes the group or moves
     * on to the paid flow. The progress dialog cannot be cancelled and is dismissed by both
     * listeners.
     */
    private void Group_creation() {
        Log.e("groupid", "aaaaaaa" + "555");

        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        // HowdyUtils builds the URL around the access token. getHeaders below returns an empty
        // map, so no extra headers are added.
        final String group_creation_url = HowdyUtils.Create_Group(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                group_creation_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            Log.e("groupid", "aaaaaaa" + "6666666");
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Each getString and getInt here throws JSONException when its key
                                // is missing, which skips the rest of the block, including the
                                // navigation below. A reply without id, such as an error object,
                                // therefore leaves the user on the form with the dialog already
                                // closed.
                                group_id = jsonObject.getString("id");
                                Log.e("groupid", group_id);
                                matrix_room_id = jsonObject.getString("matrix_room_id");
                                CommonUtils.title = jsonObject.getString("title");
                                description = jsonObject.getString("description");
                                adminOnlypost = jsonObject.getString("admin_only_post");
                                categ = jsonObject.getString("category_id");
                                subcateg = jsonObject.getString("sub_category_id");
                                guestinvite = jsonObject.getString("guest_invite");
                                privacy_id = jsonObject.getString("privacy_id");
                                group_type = jsonObject.getString("group_type");
                                is_paid_group = jsonObject.getString("is_paid_group");
                                is_group = jsonObject.getString("is_group");
                                String is_active = jsonObject.getString("is_active");
                                String is_review = jsonObject.getString("is_submit_for_review");

                                currency_id = jsonObject.getString("currency_id");
                                is_payment_type = jsonObject.getString("is_payment_type");
                                is_periodic_membership_fee = jsonObject.getString("is_periodic_membership_fee");

                                CommonUtils.group_contact_member_list = jsonObject.getJSONArray("group_contact_memberships");
                                charitable_eventt = jsonObject.getString("is_donate");
                                Log.e("jagroupdonate", String.valueOf(charitable_eventt));
                                // The four posting flags are replaced by the server's values
                                // before the next step.
                                str_can_guest_invite_others_discussion = jsonObject.getInt("is_discussion");
                                admin_wishes = jsonObject.getInt("is_wishes");
                                admin_jobs = jsonObject.getInt("is_jobs");
                                admin_ask = jsonObject.getInt("is_ask_question");
                                Log.e("admin_ask", String.valueOf(admin_ask));
                                Log.e(" admin_jobs", String.valueOf(admin_jobs));
                                Log.e("  admin_wishes", String.valueOf(admin_wishes));
                                Log.e(" discussion", String.valueOf(str_can_guest_invite_others_discussion));

                                // Free groups are published at once, using the privacy_id just
                                // read. Paid groups open Paid_Group_Activity with the server's
                                // is_donate value, and this screen stays open beneath it.
                                if (free_group.equals("free group")) {
                                    Group_publish();
                                } else {
                                    Intent intent = new Intent(AddGroupEventActivity.this, Paid_Group_Activity.class);
                                    intent.putExtra("paid_group", "paid_group_create");
                                    intent.putExtra("charitable_event", charitable_eventt);
                                    startActivity(intent);
                                }
                                // Thirteen values from the reply are stored in GET_GROUPS. apply
                                // queues the write, and commit then performs it synchronously.
                                SharedPreferences sharedPreferences = getSharedPreferences("GET_GROUPS", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("title", CommonUtils.title);
                                editor.putString("str_description", description);
                                editor.putString("adminOnlypost", adminOnlypost);
                                editor.putString("categ", categ);
                                editor.putString("subcateg", subcateg);
                                editor.putString("guestinvite", guestinvite);
                                editor.putString("group_id", group_id);
                                editor.putString("privacy_id", privacy_id);
                                editor.putString("group_type", group_type);
                                editor.putString("is_paid_group", is_paid_group);
                                editor.putString("is_group", is_group);
                                editor.putString("is_active", is_active);
                                editor.putString("is_review", is_review);
                                editor.apply();
                                editor.commit();
                                Log.e("editor", String.valueOf(editor));
                                CommonUtils.charitableeventgroupclass = charitable_eventt;
                                // The error key is only logged, and only when every field above
                                // has parsed.
                                if(jsonObject.has("error")){
                                    Log.e("error","error");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            loading.dismiss();


                        }

                    }

                }) {
            // Volley calls getParams when it encodes the body on its network thread. The fields
            // are therefore read at that moment, not when the request object is created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // group_list maps to group_type 1 and team_list to 2. Every other mode, class_list
                // included, maps to 3.
                if (class_group.equalsIgnoreCase("group_list")) {
                    params.put("group_type", "1");

                } else if (class_group.equalsIgnoreCase("team_list")) {
                    params.put("group_type", "2");

                } else {
                    params.put("group_type", "3");

                }
                params.put("title", str_edt_add_groupevent);
                params.put("is_group", "1");
                params.put("guest_invite", str_can_guest_invite_others);
                params.put("is_attendance", str_attendance_enabling);
                params.put("admin_only_post", adminOnlyCanPost);

                // These may hold joined lists such as "3, 7", exactly as categoryLoad,
                // subCatLoadData and their listeners last left them.
                params.put("category_id", categoryid);
                params.put("sub_category_id", subcategoryid);
                // These demographic and size values are fixed and do not depend on the form.
                params.put("level", "6");
                params.put("description", str_edt_group_desc);
                params.put("is_location_specific", "0");
                params.put("privacy_id", str_group_type);
                params.put("min_age", "1");
                params.put("max_age", "100");
                params.put("gender_id", "3");
                params.put("min_members", "100");
                params.put("max_members", "1000000");
                params.put("is_paid_group", is_paid_group);
                // The location fields are sent empty, whatever the location_address field holds.
                params.put("latitude", "");
                params.put("longitude", "");
                params.put("address", "");
                params.put("is_class", "");
                params.put("is_need_membership", "1");
                params.put("currency_id", "");
                if (class_group.equalsIgnoreCase("class_list")
                ) {
                    params.put("is_class_type", String.valueOf(charitable_event));
                } else {
                    params.put("is_donate", String.valueOf(charitable_event));
                }

                // company_id is added only for builds whose package name equals one specific
                // value.
                if (PACKAGE_NAME.equals("com.app.credcv")) {
                    params.put("company_id", LoginSessionManagement.getCompany_id(getApplicationContext()));
                }
                     params.put("is_discussion",String.valueOf( str_can_guest_invite_others_discussion));
                     params.put("is_wishes", String.valueOf(admin_wishes));
                     params.put("is_jobs",String.valueOf( admin_jobs));
                     params.put("is_ask_question", String.valueOf(admin_ask));

                params.put("terms_and_conditions", "");
                params.put("is_active", "1");
                params.put("is_having_meeting_schedule", "0");
                try {
                    // batch_ids is the JSONArray built from the preselected batch or in the batch
                    // spinner listener, turned into
                    // its string form. A missing batches extra throws on equals, and the catch
                    // leaves the parameter out.
                    if (batches.equals("yes")) {
                        params.put("batch_ids", String.valueOf(batcheslistItem));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A partner build adds partner_id, taken from the stored domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }
                // The image is sent only when a crop produced a Base64 string. onCreate resets the
                // static encoded to "", so an image from an earlier visit is not sent again.
                if (encoded != null && !encoded.equals("")){
                    params.put("image_data", encoded);
                    Log.e("reqentttt",encoded);
                }
                Log.e("groupparamscreation", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        // The app's one shared queue is used. The retry count is 0 so that a timed-out POST is not
        // sent again, which could create the group twice. The timeout is 30 s.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        queue.getCache().remove(group_creation_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Publishes the just-created group with a PUT to a URL built from the token and group_id, then
     * shows the outcome and finishes. It depends on group_id and privacy_id having been set from
     * the creation reply.
     */
    private void Group_publish() {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        final String groupurl = HowdyUtils.GET_GROUP_PUBLISH(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                groupurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                loading.dismiss();

                if (response != null) {

                    Log.e("response", String.valueOf(response));

                    try {

                        // Fails with JSONException when the response is not a JSON object
                        new JSONObject(response);

                        // privacy_id 3 (private) means the group goes live at once, so a created
                        // message is shown. Any other value means the group was submitted for
                        // review.
                        if (privacy_id.equalsIgnoreCase("3")) {

                            final AlertDialog dialog = new AlertDialog.Builder(AddGroupEventActivity.this).create();
                            dialog.setTitle(getString(R.string.alert));

                            // group_list and team_list get their own messages. Any other mode gets
                            // the class message.
                            if (class_group.equalsIgnoreCase("group_list")) {
                                dialog.setMessage(getString(R.string.Groupcreated));
                                dialog.setButton(dialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        finish();
                                    }
                                });
                                dialog.show();
                            } else if (class_group.equalsIgnoreCase("team_list")) {
                                dialog.setMessage(getString(R.string.Teamcreated));
                                dialog.setButton(dialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {


                                        finish();
                                    }
                                });
                                dialog.show();

                            } else {
                                dialog.setMessage(getString(R.string.Classcreated));
                                dialog.setButton(dialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                dialog.show();
                            }


                            dialog.show();
                        } else {
                            // Non-private groups get a review notice worded for the mode. As in
                            // the private branch, OK finishes the screen.
                            if (class_group.equalsIgnoreCase("group_list")) {
                                final AlertDialog dialog = new AlertDialog.Builder(AddGroupEventActivity.this).create();
                                dialog.setTitle("Alert");
                                dialog.setMessage("Your public group creation request has been sent to Super Admin." +
                                        " Your request will be reviewed in 2 working days. This group will not be visible till this is approved.");
                                dialog.setButton(dialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        finish();
                                    }
                                });
                                dialog.show();

                            } else if (class_group.equalsIgnoreCase("team_list")) {
                                final AlertDialog dialog = new AlertDialog.Builder(AddGroupEventActivity.this).create();
                                dialog.setTitle("Alert");
                                dialog.setMessage("Your public team creation request has been sent to Super Admin." +
                                        " Your request will be reviewed in 2 working days. This team will not be visible till this is approved.");
                                dialog.setButton(dialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                dialog.show();

                            } else {
                                final AlertDialog dialog = new AlertDialog.Builder(AddGroupEventActivity.this).create();
                                dialog.setTitle("Alert");
                                dialog.setMessage("Your public class creation request has been sent to Super Admin." +
                                        " Your request will be reviewed in 2 working days. This group will not be visible till this is approved.");
                                dialog.setButton(dialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                dialog.show();

                            }


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                        // A failed publish still closes the screen. The group created by
                        // Group_creation is left as the server holds it.
                        loading.dismiss();

                        finish();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Private groups are activated without review. All others are submitted for review
                // and left inactive.
                if (privacy_id.equalsIgnoreCase("3")) {
                    params.put("is_submit_for_review", "0");
                    params.put("is_active", "1");
                } else {
                    params.put("is_submit_for_review", "1");
                    params.put("is_active", "0");
                }
                return params;

            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        queue.getCache().remove(groupurl);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * True from API 23 onward, where camera and storage permissions must be requested at run time.
     */
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Only the read-storage result (index 2) reopens the chooser. The camera and write results are
     * only logged, so a denied camera permission still lets the chooser open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permsRequestCode && grantResults.length > 0) {
            boolean cameraPermissionAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean readExternalFile = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (cameraPermissionAccepted) {
                Log.e("", "");
            }
            if (writeExternalFile) {

                Log.e("", "");

            }
            if (readExternalFile) {

                Log.e("", "");
                selectImage();
            }
        }
    }

    /**
     * super.onBackPressed already finishes the activity by default. After it, the keyboard is
     * hidden using the focused view's window token, if a view has focus.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();
    }


    /**
     * Scales the image at filePath to fit within 612×816, applies EXIF rotation, writes a JPEG at
     * quality 80 to a new file, and returns that file's path.
     */
    public String compressImage(String filePath) {

        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // Worked examples against the 612×816 box, whose maxRatio is 0.75. A 1000×2000 image has
        // ratio 0.5, so its height becomes 816 and its width (int)(0.408 × 1000) = 408. A
        // 4000×3000 image has ratio 1.33, so its width becomes 612 and its height (int)(0.153 ×
        // 3000) = 459. A 3000×4000 image matches 0.75 and becomes 612×816. Images already inside
        // the box keep their size.
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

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

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;
        options.inDither = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        // The full image is decoded here without inSampleSize, so a large photo is held at full
        // size until it is drawn into the smaller bitmap.
        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // The second decode refreshed outWidth and outHeight to the full size, so these ratios
        // shrink the whole image into the target; for 4000×3000 into 612×459, both are 0.153. The
        // scale is centred on the target's middle, and the source is drawn centred on the same
        // point.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            // The standard EXIF orientations 6, 3 and 8 mean rotate by 90, 180 and 270 degrees.
            // Any other value leaves the identity matrix. A rotation of 90 or 270 swaps the
            // output's width and height.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        // Also stores the output path in the filename field.
        filename = getFilename();
        try {
            // Writes a JPEG at quality 80 to the new file. An I/O error is only printed, and the
            // path is still returned even though the file may be missing or incomplete.
            out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return filename;

    }

    /**
     * Builds <external root>/storage/emulate/0/<current millis>.jpg and creates the folder if
     * needed. Two calls within the same millisecond return the same path.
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
     * Fetches categories into CategoryName for the plain spinner. categoryid ends up as the id of
     * the last category in the reply. It uses a new request queue and Volley's default retry
     * count, not the shared queue and zero retries used elsewhere.
     */
    private void loadSpinnerData() {
        SharedPreferences prfs = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = prfs.getString("AccessToken", "");

        final String category = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(getApplicationContext()));

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, category,
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("response", response);
                            jsonArray_categories = jsonObj.getJSONArray(JSON_ARRAY);
                            JSONArray jsonArray = jsonObj.getJSONArray(JSON_ARRAY);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                final String catName = jsonObject.getString("name");
                                categoryid = jsonObject.getString("id");
                                Log.e("category", catName);
                                CategoryName.add(catName);

                            }
                            // setSelection(2) selects the third name in reply order.
                            spinner.setAdapter(new ArrayAdapter(AddGroupEventActivity.this, android.R.layout.simple_spinner_item, CategoryName));

                            spinner.setSelection(2);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
            }
        });
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);


    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Loads the subcategories of one category into spinner1. Subcategory is cleared before the
     * request goes out, and the names are added in reply order when it returns.
     */
    private void getsubcategory(final String category) {
        Subcategory.clear();

        spinner1.setVisibility(View.VISIBLE);
        SharedPreferences prfs = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = prfs.getString("AccessToken", "");
        final String category_url = HowdyUtils.Get_Sub_Cat(category, LoginSessionManagement.getAccessToken(getApplicationContext()));

        StringRequest stringRequest = new StringRequest(Request.Method.GET, category_url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        if (response != null) {

                            Log.e("response", String.valueOf(response));

                            try {
                                JSONObject jsonObject = new JSONObject(response);


                                jsonArray_subcategories = jsonObject.getJSONArray(JSON_ARRAY);
                                for (int i = 0; i < jsonArray_subcategories.length(); i++) {

                                    JSONObject json_category = jsonArray_subcategories.getJSONObject(i);
                                    {

                                        final String subcategoryName = json_category.getString("name");

                                        Subcategory.add(subcategoryName);


                                    }

                                }
                                spinner1.setAdapter(new ArrayAdapter(AddGroupEventActivity.this, android.R.layout.simple_spinner_item, Subcategory));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                // Content-Type header for a form-encoded body. getParams adds nothing, and a GET
                // request sends no body.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
        queue.getCache().remove(category_url);
    }


    @Override
    protected void onDestroy() {

        // deleteOnExit only marks the temp image for deletion when the VM exits normally. The file
        // is not removed when the activity is destroyed.
        final File image = mFileTemp;
        if (image != null) {
            image.getAbsoluteFile().deleteOnExit();
        }
        super.onDestroy();

    }

    public String firsttime;

    /**
     * Builds the category picker from CommonUtils.catJsonArray and preselects categories. With a
     * partner, the category whose id equals the stored one is preselected; otherwise the first
     * entry is, plus any whose name is in CategoryViewName. Each preselection calls subCatLoadData
     * with that category's filter_key, so the subcategory picker ends up showing the last
     * preselected category's subcategories.
     */
    private void categoryLoad() {
        try {

            final List<KeyPairBoolData> Categorylist = new ArrayList<>();

            JSONArray categoryjsonarray = CommonUtils.catJsonArray;
            KeyPairBoolData categorieskey;


            for (int i = 0; i < categoryjsonarray.length(); i++) {
                jsonObject1 = categoryjsonarray.getJSONObject(i);
                categryy = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");

                subCatfilterKey = jsonObject1.getString("filter_key");
                categorieskey = new KeyPairBoolData();


                categorieskey.setName(jsonObject1.getString("name"));
                categorieskey.setId(jsonObject1.getInt("id"));
                categorieskey.setObject(jsonObject1.getString("filter_key"));
                if (CommonUtils.partner_id != 0) {
                    // Integer.parseInt on the stored category throws NumberFormatException for a
                    // non-numeric value. The outer catch then leaves the picker unset.
                    if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getApplicationContext()))) {
                        categorieskey.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                        JSONObject jsonObjectCategory = new JSONObject();
                        jsonObjectCategory.put("value", categryy);
                        jsonObjectCategory.put("display", categoryid);
                        categoryidlist.add(categoryid);

                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jsonObjectCategory);
                        itemselectedcategory.add(jsonArraycategory);
                    }
                } else {
                    if (i == 0) {
                        categorieskey.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                        JSONObject jsonObjectCategory = new JSONObject();
                        jsonObjectCategory.put("value", categryy);
                        jsonObjectCategory.put("display", categoryid);
                        categoryidlist.add(categoryid);

                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jsonObjectCategory);
                        itemselectedcategory.add(jsonArraycategory);

                    } else if (CategoryViewName.contains(categryy)) {
                        numberOfEqualElements = i;

                        JSONObject jsonObjectCategory = new JSONObject();
                        jsonObjectCategory.put("value", categryy);
                        jsonObjectCategory.put("display", categoryid);
                        categoryidlist.add(categoryid);

                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jsonObjectCategory);
                        itemselectedcategory.add(jsonArraycategory);

                        categorieskey.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                    }
                }
                Categorylist.add(categorieskey);

            }

            // ArrayList.toString gives "[3, 7]". Stripping the brackets leaves "3, 7", with a
            // space after each comma, and that string is what category_id sends.
            String replacecategory = categoryidlist.toString();
            replacecategory = replacecategory.replace("[", "");
            replacecategory = replacecategory.replace("]", "");

            categoryid = replacecategory;

            searchMultiplecategory.setItems(Categorylist, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {

                    // With nothing selected, the picker reopens and asks for a choice. The code
                    // below still runs and sets categoryid to an empty string.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(getApplicationContext(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<String>();

                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String categoryname = items.get(i).getName();

                            // subCatfilterKey ends as the key of the last selected item. After the
                            // loop, subCatLoadData therefore shows only that category's
                            // subcategories.
                            subCatfilterKey = items.get(i).getObject().toString();

                            try {

                                JSONObject jsonObjectCategory = new JSONObject();
                                jsonObjectCategory.put("value", categoryname);
                                jsonObjectCategory.put("display", items.get(i).getId());
                                String slectedcategory = String.valueOf(items.get(i).getId());
                                slectedcategorydata = slectedcategory;
                                Log.e("selectedcatrgry", slectedcategorydata);


                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonObjectCategory);
                                itemselectedcategory.add(jsonArraycategory);

                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                // categoryid_list is rebuilt for each selected item, so it holds
                                // only the last selected id.
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId()) + ""};
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }

                            } catch (JSONException e) {
                            }
                        }
                    }
                    String replacecategorydata = categoryidlist.toString();
                    replacecategorydata = replacecategorydata.replace("[", "");
                    replacecategorydata = replacecategorydata.replace("]", "");
                    categoryid = replacecategorydata;

                    subCatLoadData(subCatfilterKey);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ArrayList<String> SubCategoryViewId = new ArrayList<String>();

    /**
     * Builds the subcategory picker for one category from CommonUtils.subcatJson[subCatfilterKey],
     * an object whose values are subcategory objects. With a partner, the subcategory whose id
     * equals the stored one is preselected; otherwise the first key is. subcategoryidlist is not
     * reset here, so ids from earlier calls stay in the joined subcategoryid, for example "11, 21"
     * after two categories.
     */
    private void subCatLoadData(String subCatfilterKey) {
        try {
            // A missing key throws JSONException, which the catch at the end handles, and the
            // previous picker stays in place.
            JSONObject subCatObject = CommonUtils.subcatJson.getJSONObject(subCatfilterKey);
            Iterator<String> jsonKeys = subCatObject.keys();

            final List<KeyPairBoolData> Subcategorylist = new ArrayList<>();

            KeyPairBoolData subCatlist;
            Log.e("subcatJson", String.valueOf(CommonUtils.subcatJson));
            // is_checked is 0 only for the first key and is set to 1 after it, which is how the
            // first subcategory is singled out.
            int is_checked = 0;
            while (jsonKeys.hasNext()) {
                String subCatKey = jsonKeys.next();
                jsonObject1 = subCatObject.getJSONObject(subCatKey);

                subcategry = jsonObject1.getString("name");
                subcategoryid = jsonObject1.getString("id");
                subCatlist = new KeyPairBoolData();

                subCatlist.setName(subcategry);
                subCatlist.setId(jsonObject1.getInt("id"));
                subCatlist.setSelected(false);
                if (CommonUtils.partner_id != 0) {
                    if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getSub_Category(getApplicationContext()))) {
                        subCatlist.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        JSONObject jsonObjectSubcategory = new JSONObject();
                        jsonObjectSubcategory.put("value", subcategoryid);
                        jsonObjectSubcategory.put("display", subcategry);

                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(jsonObjectSubcategory);

                        itemselectedsubcategory.add(jsonArraysubcategory);
                    } else if (SubCategoryViewId.contains(subcategoryid)) {
                        numberOfEqualElements = is_checked;
                        Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                        subCatlist.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        Log.e("subcatlist", subcategoryid);
                        JSONObject jsonObjectSubcategory = new JSONObject();
                        jsonObjectSubcategory.put("value", subcategoryid);
                        jsonObjectSubcategory.put("display", subcategry);

                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(jsonObjectSubcategory);

                        itemselectedsubcategory.add(jsonArraysubcategory);
                    }
                } else {
                    if (is_checked == 0) {
                        subCatlist.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        JSONObject jsonObjectSubcategory = new JSONObject();
                        jsonObjectSubcategory.put("value", subcategoryid);
                        jsonObjectSubcategory.put("display", subcategry);

                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(jsonObjectSubcategory);

                        itemselectedsubcategory.add(jsonArraysubcategory);
                    } else if (SubCategoryViewId.contains(subcategoryid)) {
                        numberOfEqualElements = is_checked;
                        Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                        subCatlist.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        Log.e("subcatlist", subcategoryid);
                        JSONObject jsonObjectSubcategory = new JSONObject();
                        jsonObjectSubcategory.put("value", subcategoryid);
                        jsonObjectSubcategory.put("display", subcategry);

                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(jsonObjectSubcategory);

                        itemselectedsubcategory.add(jsonArraysubcategory);
                    }
                }
                Subcategorylist.add(subCatlist);
                is_checked = 1;
            }
            // Same bracket stripping as in categoryLoad: [11, 21] becomes "11, 21".
            String subreplacecategory = subcategoryidlist.toString();
            subreplacecategory = subreplacecategory.replace("[", "");
            subreplacecategory = subreplacecategory.replace("]", "");
            subcategoryid = subreplacecategory;

            searchMultiSpinnerLimit.setItems(Subcategorylist, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {

                    // Both lists are rebuilt from the current selection. subcategoryid is assigned
                    // for each selected item, so it ends as the last selected id alone; for
                    // example, it is "21" when 11 and 21 are selected.
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<String>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String sub_categoryname = items.get(i).getName();

                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObjectSubcategory = new JSONObject();
                                jsonObjectSubcategory.put("value", items.get(i).getId());
                                jsonObjectSubcategory.put("display", sub_categoryname);

                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObjectSubcategory);

                                itemselectedsubcategory.add(jsonArraysubcategory);

                                subcategoryid = String.valueOf(items.get(i).getId());
                                Log.e("asubcategogort", subcategoryid);


                            } catch (JSONException e) {
                            }

                        }
                    }
                    Log.e("itemselected---", itemselectedsubcategory.toString());


                }
            });
            Log.e("listArray1", "" + String.valueOf(Subcategorylist.size()));


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void loadsubcategory(final String categoryName) {
        final String subcategoryurl = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                subcategoryurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {

                    Log.e("response", String.valueOf(response));
                    try {
                        // The whole data object, keyed by category filter_key, is cached. Later
                        // categories and later openings of this screen read it from memory.
                        CommonUtils.subcatJson = new JSONObject(response).getJSONObject("data");
                        categoryLoad();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        queue.getCache().remove(subcategoryurl);
    }

    /**
     * doInBackground only builds and enqueues a Volley request and then returns at once. The
     * network call runs on Volley's threads, and onResponse runs on the main thread, where
     * categoryLoad can update the views.
     */
    private class LoadcategoryTaskkk extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            final String category_url = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(getApplicationContext()));
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    category_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (response != null) {

                        try {

                            JSONObject jObj = new JSONObject(response);
                            // Categories are cached before subcategories are checked. When
                            // subcategories are missing, loadsubcategory fetches them and calls
                            // categoryLoad itself, so categoryLoad runs only after both caches are
                            // filled.
                            CommonUtils.catJsonArray = jObj.getJSONArray("data");
                            if (CommonUtils.subcatJson == null) {
                                loadsubcategory("");
                            } else {
                                categoryLoad();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (error != null) {
                                Log.e("error", String.valueOf(error));

                            }
                        }
                    });

            RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
            queue.add(stringRequest);
            queue.getCache().remove(category_url);
            // Caching is off and retries are zero, the same settings as the creation request.
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            return null;
        }
    }

    /**
     * Fetches batches through Retrofit. The first batch is preselected in the picker and in
     * batcheslistItem, which is rebuilt when the user changes the selection. An empty "data" array
     * shows a dialog that closes this screen.
     */
    private void getBatches() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.createBatches(LoginSessionManagement.getAccessToken(this));

        // Retrofit delivers onResponse on the main thread on Android, so the picker and dialogs
        // can be updated directly.
        Api getResponse = ServiceGenerator.createService(Api.class, this);
        getResponse.getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // body() is null for an unsuccessful status, and the resulting
                    // NullPointerException is caught along with other errors.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.has("data")) {
                        List<KeyPairBoolData> Categorylist = new ArrayList<>();

                        data = jsonObject.getJSONArray("data");
                        Log.e("data", String.valueOf(data));
                        KeyPairBoolData categorieskey;
                        batcheslist = new ArrayList<>();

                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject1 = data.getJSONObject(i);
                                Log.e("jsonObject1", String.valueOf(jsonObject1));
                                String batch_list = jsonObject1.getString("title");
                                int ids = jsonObject1.getInt("id");

                                categorieskey = new KeyPairBoolData();

                                categorieskey.setName(batch_list);
                                categorieskey.setId(jsonObject1.getInt("id"));
                                categorieskey.setSelected(false);
                                // The first batch starts selected, and batcheslistItem is seeded
                                // as [{"0": id}], so a user who never opens the picker sends that
                                // batch.
                                if (i == 0) {
                                    categorieskey.setSelected(true);
                                    JSONObject jsonObjectCategory = new JSONObject();
                                    jsonObjectCategory.put("value", batch_list);
                                    jsonObjectCategory.put("display", ids);
                                    batcheslist.add(String.valueOf(ids));
                                    batcheslistItem = new JSONArray().put(new JSONObject().put("0", ids));

                                    jsonArraycategory = new JSONArray();
                                    jsonArraycategory.put(jsonObjectCategory);
                                    itemselectedcategory.add(jsonArraycategory);
                                }
                                Categorylist.add(categorieskey);
                            }

                        } else {
                            // With no batches, the dialog closes this screen once confirmed, and
                            // setItems below still receives an empty list.
                            dialog();

                        }

                        batches_list.setItems(Categorylist, -1, new SpinnerListener() {
                            @Override
                            public void onItemsSelected(List<KeyPairBoolData> items) {
                                // Rebuilt from scratch on each change. Each selected item becomes
                                // an object keyed by its position, so picking positions 0 and 2
                                // with ids 5 and 9 gives [{"0":5},{"2":9}].
                                batcheslistItem = new JSONArray();

                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i).isSelected()) {
                                        String categoryname = items.get(i).getName();
                                        try {
                                            JSONObject jsonObjectCategory = new JSONObject();
                                            jsonObjectCategory.put(String.valueOf(i), items.get(i).getId());
                                            batcheslistItem.put(jsonObjectCategory);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                Log.e("itemselected---", itemselectedsubcategory.toString());
                            }
                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("check", String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();

                // The dialog is always dismissed. Only a timeout shows a message; other failures
                // leave the batch picker unfilled.
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(AddGroupEventActivity.this, "Time Out Error", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Non-cancelable notice shown when there are no batches. Its only button closes the dialog and
     * finishes the activity.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("Before Start Create Group, You Need To Create Batch And Calendar Details, Click Here... ?")
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
