/*
 * Edits an existing group, team or class. onCreate fills the form from the "Matrix_Room_Id"
 * preferences and two intent extras, then ties each pair of toggle buttons to a field that holds
 * the chosen value. Categories come from CommonUtils.catJsonArray and sub categories from
 * CommonUtils.subcatJson. When either is absent, LoadcategoryTaskkk and loadsubcategory fetch it,
 * and categoryLoad and subCatLoadData then turn the data into the two search spinners. A new
 * picture goes from the camera or gallery to a crop step, and the crop is stored as PNG Base64
 * text in the static encoded field. Save or Next checks the form and calls Group_creation, which
 * sends a PUT; its reply overwrites several fields and starts Group_publish, a second PUT whose
 * reply picks a closing dialog or opens Edit_Paid_Group_Activity and writes the group to the
 * "GET_GROUPS" preferences. Many fields are static, so their values stay on the class after this
 * screen closes.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditGroupEventActivity extends HowdyAppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Key of the array read from the category and sub category replies in loadSpinnerData and
     * getsubcategory. The sub category cache in loadsubcategory also reads a "data" key, but as an
     * object, not an array.
     */
    public static final String JSON_ARRAY = "data";
    private static final int REQUEST_CAMERA = 0;
    private static final int SELECT_FILE = 1;
    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them: gallery
     * and camera results lead to the crop step, and the crop result is decoded into the preview
     * and encoded.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * A single fixed file name, so the camera output, the copied gallery pick and the crop input
     * are the same file, and each new pick overwrites the previous one.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Set in onCreate to that name, under the external storage root when storage is mounted and
     * under the app's files directory otherwise. takePicture, the gallery copy and startCropImage
     * all read this one field.
     */
    public static File mFileTemp;
    public static final String TAG = "LiveActivity";
    /**
     * Set to this screen in onCreate. The success dialogs for groups and teams in Group_publish
     * finish the activity held here before they call finish() on the current instance.
     */
    public static Activity activity;
    /**
     * edt_cate and edt_subcat are the saved category and sub category ids that the spinner
     * builders preselect. privacy_id starts as the saved value and is replaced by the reply in
     * Group_creation. image is the saved picture URL shown when the screen opens.
     */
    public static String edt_cate, edt_subcat, privacy_id, cat_id, image, currency_id;
    public static String adminOnlypost;
    /**
     * encoded holds the Base64 text of the latest crop and is cleared in onCreate, so image_data
     * goes out only for a crop made on this visit. group_id and matrix_room_id are filled from the
     * Group_creation reply.
     */
    public static String guestinvite, encoded, matrix_room_id, group_id, slectedcategorydata;
    public static String class_group, text, text_sub;
    public static String str_description;
    public static String categ;
    public static String subcateg;
    public static String subcategrya;
    /**
     * categoryid and subcategoryid are the comma-joined selected ids sent as category_id and
     * sub_category_id. The loops in categoryLoad and subCatLoadData overwrite them for each item,
     * and the joined value is assigned after each loop ends.
     */
    public static String free_group,
            str_title, categoryid, subcategoryid,
            edit_create_group, is_payment_type, is_periodic_membership_fee, group_contact_member_list, Categoryname;
    Toolbar toolbar;
    Spinner mcategory, msubcategory, mySpinner, mySpinner2;
    ImageView addEventImageiv, addEventChooseImageIv, img_inside_title, img_inside_title_subdomain;
    public String str_image_url;
    ImageView img_back_arrow;
    TextView public_groups, private_groups, txt_event_charitable, group_types;
    EditText edt_add_event, edt_group_desc;
    Button img_btn_save, img_btn_next;
    String str_edt_add_groupevent, str_edt_description;
    public String group_type, group_privacy_id;
    TextView txt_can_invites_other_yes, txt_can_invites_other_no, txt_content_top;
    TextView attendance_disable, attendance_enable, tvAdminOnlyCanPost, tvAllCanPost;
    RadioButton charitable_no, charitable_yes, fixtures, event;
    String description;
    Spinner spinner, spinner1;
    /**
     * group_type_get is read from the saved group_type with a default of 0. It picks the screen
     * texts (2 for team, 3 for class) and the group_type request value. is_paid_group 0 shows Save
     * and 1 shows Next; in Group_publish, 1 opens Edit_Paid_Group_Activity instead of a dialog.
     */
    int group_type_get, is_paid_group, group;
    String is_class_type;
    String title, subcategry;
    /**
     * Attendance value from the "is_attendance" intent extra. It is null when the extra is absent,
     * and then str_attendance_enabling stays empty.
     */
    public String str_Edit_attendance_enabling = "";
    String is_group;
    public String categryy;
    int is_active, is_review;
    RelativeLayout headerlogo;
    View rlyout_top;
    String subcate, cate;
    String url = "http://api-sandbox.cloud.wowza.com/api/v1.1/live_streams";
    String mStreamNamefinal, mstreamname, streamapp, streamappname;
    String mspecificevents, mspecificgroup;
    String statusupdate_url, player_hls_playback_url;
    String comma = ",";
    String charitable;
    LinearLayout discussLayout;
    ArrayList<String> array_room_id;
    private ArrayList<String> categry;
    Bitmap bm;
    String filename = "";
    String mSelectedItem;
    /**
     * 0 or 1 from the class-type radio pair. getParams sends it as is_class_type for classes (type
     * 3) and as is_donate for every other type.
     */
    int charitable_event;
    String AccessToken;
    /**
     * Bitmap cache built in onCreate and sized by byte count.
     */
    private LruCache<String, Bitmap> memoryCache;

    ArrayList Categoryid;

    public String categoryadded, subcategoryadded;
    public String adminCanPostInChat;
    public String str_guest_invite;
    ArrayList<String> CategoryName, Subcategory;
    String[] img, yy, vid;
    String str_filePath = "null";
    /**
     * Chosen toggle values as strings, where empty means no choice yet. Save and Next refuse to
     * send while the guest-invite or admin-post value is empty; attendance may still go out empty.
     */
    String str_attendance_enabling = "", str_can_guest_invite_others = "",
            str_group_type = "", adminOnlyCanPost = "";
    int i, numberOfEqualElements;
    private JSONArray data;
    JSONArray jsonArray, jsonArray_categories, jsonArray_subcategories,
            jsonArraycategory, jsonArraysubcategory;
    String admin_askk, admin_jobss, admin_wishess, str_can_guest_invite_others_discussionn, charitable_eventt;
    JSONObject jsonObject1, jsonoo;
    ArrayList<String> list = new ArrayList<>();

    AdapterView<?> adapterView, adapterViewa;
    String[] subcategory;
    public String[] jsoncategorydataid;

    /**
     * The three permissions are requested together. onRequestPermissionsResult reads the results
     * by their position in this array: camera first, then write, then read.
     */
    String[] perms = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Request code that onRequestPermissionsResult compares with the returned code, so it only
     * reacts to this screen's own request.
     */
    int permsRequestCode = 200;
    /**
     * Stays 0 while the saved category is shown. It becomes 1 once the user picks a category,
     * which makes subCatLoadData preselect the first sub category instead of matching edt_subcat.
     */
    int changeCat = 0;

    /**
     * Set once Save or Next passes validation. onBackPressed calls finish() itself only while this
     * is still false.
     */
    boolean editedTheValues;
    /**
     * Ids of the currently selected category and sub categories. They are joined into categoryid
     * and subcategoryid, and the item lists next to them hold value/display pairs for the same
     * choices.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    JSONArray categoryid_list;
    /**
     * filter_key of the chosen category, used as the key into CommonUtils.subcatJson to find that
     * category's sub categories.
     */
    String subCatfilterKey = "";

    /**
     * Posting rules sent as is_ask_question, is_wishes, is_jobs and is_discussion. For ask, wishes
     * and jobs, 1 means the admin button is chosen; for discussion, 1 means the all button is
     * chosen.
     */
    int admin_ask, admin_wishes, admin_jobs, str_can_guest_invite_others_discussion;

    TextView tv_add_group_event_who_can_post_all_wishes, tv_add_group_event_who_can_post_admin_wishes;
    TextView tv_add_group_event_who_can_post_all_jobs, tv_add_group_event_who_can_post_admin_jobs;
    TextView tv_add_group_event_who_can_post_all_discussion, tv_add_group_event_who_can_post_admin_discussion;
    TextView tv_add_group_event_who_can_post_all_ask, tv_add_group_event_who_can_post_admin_ask;

    /**
     * Search spinners for category and sub category, filled by categoryLoad and subCatLoadData.
     * Each takes a SpinnerListener that rebuilds the selected id lists when the choice changes.
     */
    SingleSpinnerSearch searchMultiplecategory, searchMultiSpinnerLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_groupevent);
        // The theme color is stored as a decimal integer string. If this value does not parse,
        // only the status bar tint is skipped.
        try{
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        // Stored in the static field so the success dialogs in Group_publish can finish this
        // screen through it.
        activity = EditGroupEventActivity.this;
        // Cleared on every open so a crop from an earlier visit is not sent again as image_data.
        encoded = "";
        charitable_yes = (RadioButton) findViewById(R.id.charitable_yes);
        charitable_no = (RadioButton) findViewById(R.id.charitable_no);

        Intent intent = getIntent();
        // edit_create_group comes from the "paid_group" extra. The attendance toggle uses the
        // "is_attendance" extra, which is checked for null further down before it is compared.
        edit_create_group = intent.getStringExtra("paid_group");
        str_Edit_attendance_enabling = intent.getStringExtra("is_attendance");
        // Every saved value is read from the "Matrix_Room_Id" preferences with "" or 0 as the
        // default. A missing key therefore falls into the else branch of the matching toggle setup
        // below, or leaves the toggle value empty.
        SharedPreferences editor = getSharedPreferences("Matrix_Room_Id",
                Context.MODE_PRIVATE);
        str_title = editor.getString("title", "");
        str_description = editor.getString("str_description", "");
        adminCanPostInChat = editor.getString("adminCanPostInChat", "");

        Log.e("titleedtdes", str_description);
        Log.e("adminonlyedt", adminCanPostInChat);

        edt_cate = editor.getString("category", "");
        Log.e("cateedt", String.valueOf(edt_cate));
        edt_subcat = editor.getString("sub_category", "");
        Log.e("subcatedt", String.valueOf(edt_subcat));

        str_guest_invite = editor.getString("guestInvite", "");
        Log.e("guestedt", str_guest_invite);

        privacy_id = editor.getString("privacyid", "");
        image = editor.getString("imageUrl","");
        Log.e("imageegg", image);
        is_paid_group = editor.getInt("is_paid_group",0);
        Log.e("is_paid_grouppp", String.valueOf(is_paid_group));

        // Read as an int with default 0. A missing key gives 0, which keeps the group texts on
        // screen but is sent as group_type "3" by getParams.
        group_type_get = editor.getInt("group_type",0);
        Log.e("group_type_get", String.valueOf(group_type_get));
        is_review = editor.getInt("is_review",0);
        Log.e("is_review", String.valueOf(is_review));
        is_active = editor.getInt("is_active",0);
        // Note that the key names differ in spelling: "admin_askk", "admin_jobs", "admin_wishess",
        // "str_can_guest_invite_others_discussionn" and "charitable_eventt". Each missing key
        // yields "", which selects the all button in the setup further down.
        admin_askk = editor.getString("admin_askk","");
        Log.e("isadminshared", String.valueOf(admin_askk));
        admin_jobss = editor.getString("admin_jobs","");
        Log.e("is_jobshared", String.valueOf(admin_jobss));
        admin_wishess = editor.getString("admin_wishess","");
        Log.e("is_adminwishesshared", String.valueOf(admin_wishess));
        str_can_guest_invite_others_discussionn = editor.getString("str_can_guest_invite_others_discussionn","");
        Log.e("is_discusswshared", String.valueOf(str_can_guest_invite_others_discussionn));
        charitable_eventt = editor.getString("charitable_eventt","");
        Log.e("is_reviewchartiablevent", String.valueOf(charitable_eventt));

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        is_class_type = editor.getString("is_class_type","");


        // The list created on the first line is immediately replaced by the extra, so
        // array_room_id is null when the intent carries no "array_room_id".
        array_room_id = new ArrayList<>();
        array_room_id = getIntent().getStringArrayListExtra("array_room_id");
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);

        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        rlyout_top = findViewById(R.id.rlyout_top);

        img_btn_save = (Button) findViewById(R.id.img_btn_save);
        img_btn_save = (Button) findViewById(R.id.img_btn_save);
        // Both buttons start hidden. The is_paid_group check below shows Save for 0 and Next for
        // 1, and neither button for any other value.
        img_btn_save.setVisibility(View.GONE);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        group_types = (TextView) findViewById(R.id.group_types);
        edt_add_event = (EditText) findViewById(R.id.edt_add_event);
        Log.e("is_reviewchartiablevent", String.valueOf(charitable_eventt));
        tv_add_group_event_who_can_post_all_discussion = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_discussion);
        tv_add_group_event_who_can_post_admin_discussion = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_discussion);

        tv_add_group_event_who_can_post_all_wishes = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_wishes);
        tv_add_group_event_who_can_post_admin_wishes = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_wishes);

        tv_add_group_event_who_can_post_all_jobs = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_jobs);
        tv_add_group_event_who_can_post_admin_jobs = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_jobs);

        tv_add_group_event_who_can_post_all_ask = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_ask);
        tv_add_group_event_who_can_post_admin_ask = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_ask);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        discussLayout = (LinearLayout)findViewById(R.id.discussLayout);

        // The discussion posting row is hidden unless the session's feeds segment list contains
        // "topics". The is_discussion value is still sent from its field either way.
        String feedsSegments = LoginSessionManagement.getFeeds_segment_list(EditGroupEventActivity.this);
        if (!feedsSegments.contains("topics")) {
            discussLayout.setVisibility(View.GONE);
        }
        // The radio state is set before the click listeners below are attached, so these
        // performClick calls only check the button, and charitable_event is set by hand. For
        // example, a class (type 3) with is_class_type "0" checks Class and sets 0, and a group
        // with charitable_eventt "1" checks Yes and sets 1.
        if (group_type_get == 3) {
            if (is_class_type.equals("0")) {
                charitable_event = 0;
                charitable_yes.performClick();

            } else {
                charitable_event = 1;
                charitable_no.performClick();
            }

        } else {
            if ("1".equalsIgnoreCase(charitable_eventt)) {
                charitable_event = 1;
                charitable_yes.performClick();
            } else {
                charitable_event = 0;
                charitable_no.performClick();
            }

        }
        // For classes "yes" means a class (0), otherwise it marks a charitable event (1)
        charitable_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (group_type_get == 3) {
                    charitable_event = 0;
                } else {
                    charitable_event = 1;
                }
            }
        });
        charitable_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (group_type_get == 3) {
                    charitable_event = 1;
                } else {
                    charitable_event = 0;
                }
            }
        });

        // Classes and teams reuse the group layout and only change its texts. Type 1 and any other
        // value keep the layout's own texts.
        if (group_type_get == 3) {
            txt_content_top = (TextView) findViewById(R.id.txt_content_top);
            txt_content_top.setText(getString(R.string.CLASS_DETAILS));
            edt_add_event.setHint("Enter Class Name");
            group_types.setText(getString(R.string.CLASS_TYPES));
            txt_event_charitable = (TextView) findViewById(R.id.txt_event_charitable);
            txt_event_charitable.setText(R.string.CLASS_TYPES);
            charitable_yes.setText("Class");
            charitable_no.setText("Personal Coaching");

        } else if (group_type_get == 2) {
            txt_content_top = (TextView) findViewById(R.id.txt_content_top);
            txt_content_top.setText(getString(R.string.TEAM_DETAILS));
            edt_add_event.setHint(R.string.Enter_Team_name);
            group_types.setText(getString(R.string.TEAM_TYPES));
            txt_event_charitable = (TextView) findViewById(R.id.txt_event_charitable);
            txt_event_charitable.setText(R.string.charteam);
        }


        if (is_paid_group == 0) {
            img_btn_save.setVisibility(View.VISIBLE);
        } else if (is_paid_group == 1) {
            img_btn_next.setVisibility(View.VISIBLE);
        }

        addEventChooseImageIv = (ImageView) findViewById(R.id.add_event_chooseImageiv);
        addEventImageiv = (ImageView) findViewById(R.id.add_event_imageiv);
        public_groups = (TextView) findViewById(R.id.public_groups);
        private_groups = (TextView) findViewById(R.id.private_groups);

        searchMultiplecategory = (SingleSpinnerSearch) findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerLimit = (SingleSpinnerSearch) findViewById(R.id.searchMultiSpinnerLimit);

        txt_can_invites_other_yes = (TextView) findViewById(R.id.txt_can_invites_other_yes);
        txt_can_invites_other_no = (TextView) findViewById(R.id.txt_can_invites_other_no);
        attendance_disable = (TextView) findViewById(R.id.attendance_disable);
        attendance_enable = (TextView) findViewById(R.id.attendance_enable);
        tvAdminOnlyCanPost = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin);
        tvAllCanPost = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all);
        edt_group_desc = (EditText) findViewById(R.id.edt_group_desc);

        // Default state before the saved values are applied: all members can post and privacy is
        // public. The saved privacy, guest-invite and admin-post values below overwrite these
        // defaults.
        adminOnlyCanPost = "0";
        tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
        tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
        tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
        tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
        str_group_type = "1";
        // Title and description come from the saved preferences, not from a server request.
        edt_add_event.setText(str_title);

        // The saved description is HTML. API 24 and later use the compact mode flag; older
        // versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            edt_group_desc.setText(Html.fromHtml(str_description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            edt_group_desc.setText(Html.fromHtml(str_description));
        }


        edt_group_desc.setMovementMethod(new ScrollingMovementMethod());

        // Let the description scroll inside the parent scroll view while it has focus
        edt_group_desc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (edt_group_desc.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for cursor
                // placement and its own scrolling.
                return false;
            }
        });

        // Both plain spinners report to this activity's onItemSelected. Their adapters are set
        // only by loadSpinnerData and getsubcategory.
        spinner = (Spinner) findViewById(R.id.Spinner1);
        spinner.setOnItemSelectedListener(this);
        spinner1 = (Spinner) findViewById(R.id.Spinner2);
        spinner1.setOnItemSelectedListener(this);


        // The session's logo replaces the default header image, which is hidden.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        // Background mode "0" gives a white bar, a dark arrow and black Next text. Mode "1" gives
        // a theme-colored bar, the light arrow and white text. Mode "2" gives a theme-colored bar,
        // the dark arrow and black text. Any other value keeps the layout's styling.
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

        // Every toggle starts with the theme color as its background. The selection code below
        // then switches one side of each pair to the grey border drawable.
        img_btn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_btn_save.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        private_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        public_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        txt_can_invites_other_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        txt_can_invites_other_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        attendance_disable.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        attendance_enable.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        Log.e("logo_url", "");
        // A saved image URL is loaded into the preview and shown. An empty URL leaves the preview
        // as the layout defines it.
        if (!image.equals("")) {
            Glide.with(getApplicationContext()).load(image).into(addEventImageiv);
            addEventImageiv.setVisibility(View.VISIBLE);
        }

        // Categories are fetched once per process and kept in CommonUtils.catJsonArray. When the
        // array is already there, the spinners are built at once; otherwise LoadcategoryTaskkk
        // fetches it and builds them when the reply arrives.
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        if (CommonUtils.catJsonArray == null) {
            new EditGroupEventActivity.LoadcategoryTaskkk().execute();
        }else
        {
            categoryLoad();
        }

        // Every toggle pair below follows one pattern. The chosen side gets white text. With a
        // partner_id other than 0, the chosen side gets a theme-colored background and the other
        // side's text takes the theme color; without a partner, the fill drawable and
        // textcolordomain are used. Privacy "1" selects public and "3" selects private; any other
        // value keeps str_group_type at "1".
        if (privacy_id.equals("1")) {
            Log.e("grouptype", "aaaaaaaaaa");
            str_group_type = "1";
            private_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);
            public_groups.setTextColor(Color.parseColor("#ffffff"));
            if (CommonUtils.partner_id != 0) {
                public_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                private_groups.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

            } else {
                public_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                private_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        } else if (privacy_id.equals("3")) {

            Log.e("grouptype", "aaaaaaaaaa111");
            str_group_type = "3";
            public_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);
            private_groups.setTextColor(Color.parseColor("#ffffff"));
            if (CommonUtils.partner_id != 0) {
                private_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                public_groups.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

            } else {
                private_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                public_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }




        // Only "0" or "1" set str_attendance_enabling. Any other value, or a missing extra, leaves
        // it "", and that empty value is sent unchanged by getParams.
        if (str_Edit_attendance_enabling != null) {
            if (str_Edit_attendance_enabling.equals("0")) {
                str_attendance_enabling = "0";
                attendance_disable.setTextColor(Color.parseColor("#ffffff"));
                attendance_enable.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    attendance_disable.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    attendance_enable.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                } else {
                    attendance_disable.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    attendance_enable.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            } else if (str_Edit_attendance_enabling.equals("1")) {
                str_attendance_enabling = "1";
                attendance_enable.setTextColor(Color.parseColor("#ffffff"));
                attendance_disable.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    attendance_enable.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    attendance_disable.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                } else {
                    attendance_enable.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    attendance_disable.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        }

        // A saved value other than "0" or "1" leaves str_can_guest_invite_others empty. Save and
        // Next then show the guest-invite toast until one of the two buttons is tapped.
        if(str_guest_invite.equals("0")) {
            str_can_guest_invite_others = "0";
            txt_can_invites_other_no.setTextColor(Color.parseColor("#ffffff"));
            txt_can_invites_other_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if (CommonUtils.partner_id != 0) {
                txt_can_invites_other_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_can_invites_other_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                txt_can_invites_other_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_invites_other_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }else if(str_guest_invite.equals("1"))
        {
            str_can_guest_invite_others = "1";
            txt_can_invites_other_yes.setTextColor(Color.parseColor("#ffffff"));
            txt_can_invites_other_no.setBackgroundResource(R.drawable.linear_border_grey_curved);

            if (CommonUtils.partner_id != 0) {
                txt_can_invites_other_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_can_invites_other_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

            } else {
                txt_can_invites_other_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_invites_other_no.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }



        // Only "1" means admins only. Anything else, including the "" default, selects the all
        // button and sets "0".
        if (adminCanPostInChat.equals("1")) {
            adminOnlyCanPost = "1";
            tvAdminOnlyCanPost.setTextColor(Color.parseColor("#FFFFFF"));
            tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if (CommonUtils.partner_id != 0) {
                tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tvAllCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        } else {
            adminOnlyCanPost = "0";
            tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tvAllCanPost.setTextColor(Color.parseColor("#FFFFFF"));
            if (CommonUtils.partner_id != 0) {
                tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tvAdminOnlyCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }

        // The same rule applies to ask, jobs and wishes. "1", compared without case, selects the
        // admin button and sets the field to 1; any other value selects the all button and sets 0.
        if (admin_askk.equalsIgnoreCase("1")) {
            admin_ask = 1;
            Log.e("editask1", String.valueOf(1));
            tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#FFFFFF"));
            tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_admin_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_all_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_ask.setTextColor(getResources().getColor(R.color.textcolordomain));
            }


        } else {
            admin_ask = 0;
            Log.e("editask", String.valueOf(0));

            tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#FFFFFF"));
            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_all_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_admin_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_ask.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }

        if (admin_jobss.equalsIgnoreCase("1")) {
            admin_jobs = 1;
            Log.e("editjob1", String.valueOf(1));
            tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#FFFFFF"));
            tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_admin_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_jobs.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        } else {
            admin_jobs = 0;
            Log.e("editjob", String.valueOf(0));
            tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#FFFFFF"));
            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_all_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_admin_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_jobs.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }
        // "0" sets the value sent as is_discussion to 0 and highlights the admin button. Any
        // other value, including the "" default, sets 1 and highlights the all button.
        if (str_can_guest_invite_others_discussionn.equalsIgnoreCase("0")) {
            str_can_guest_invite_others_discussion = 0;
            Log.e("editdiscuss1", String.valueOf(1));
            tv_add_group_event_who_can_post_admin_discussion.setTextColor(Color.parseColor("#FFFFFF"));
            tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_admin_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_all_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        } else {
            str_can_guest_invite_others_discussion = 1;
            Log.e("editdiscuss", String.valueOf(0));
            tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#FFFFFF"));
            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_all_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_admin_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }
        if (admin_wishess.equalsIgnoreCase("1")) {

            admin_wishes = 1;
            Log.e("editwish1", String.valueOf(1));

            tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#FFFFFF"));
            tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_admin_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_all_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_wishes.setTextColor(getResources().getColor(R.color.textcolordomain));
            }


        } else {
            admin_wishes = 0;
            Log.e("editwish", String.valueOf(0));
            tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#FFFFFF"));
            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_all_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_admin_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_wishes.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }

        if (str_image_url != null) {
            if (!str_image_url.equals("")) {
                Glide.with(getApplicationContext()).load(str_image_url).into(addEventImageiv);
            } else {
                Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(addEventImageiv);
            }
        }

        //Public group listener
        public_groups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // str_group_type is the value getParams sends as privacy_id: "1" here, and "3" for
                // the private button below.
                str_group_type = "1";
                Log.e("group_type", "group_type");
                public_groups.setTextColor(Color.parseColor("#ffffff"));
                private_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    public_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    private_groups.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    public_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    private_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
                }

            }
        });

        //Private group listener
        private_groups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str_group_type = "3";
                Log.e("group_type", "group_type11");
                private_groups.setTextColor(Color.parseColor("#ffffff"));
                public_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);

                if (CommonUtils.partner_id != 0) {
                    private_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    public_groups.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    private_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    public_groups.setTextColor(getResources().getColor(R.color.textcolordomain));

                }
            }
        });
        // The attendance buttons set "1" or "0" and restyle the pair in the same way as the setup
        // in onCreate.
        attendance_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str_attendance_enabling = "1";
                attendance_enable.setTextColor(Color.parseColor("#ffffff"));
                attendance_disable.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    attendance_enable.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    attendance_disable.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    attendance_enable.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    attendance_disable.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });


        attendance_disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_attendance_enabling = "0";
                attendance_disable.setTextColor(Color.parseColor("#ffffff"));
                attendance_enable.setBackgroundResource(R.drawable.linear_border_grey_curved);

                if (CommonUtils.partner_id != 0) {
                    attendance_disable.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    attendance_enable.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    attendance_disable.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    attendance_enable.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        // The guest-invite buttons set "1" or "0". Tapping either one clears the empty state that
        // blocks Save and Next.
        txt_can_invites_other_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str_can_guest_invite_others = "1";
                txt_can_invites_other_yes.setTextColor(Color.parseColor("#ffffff"));
                txt_can_invites_other_no.setBackgroundResource(R.drawable.linear_border_grey_curved);

                if (CommonUtils.partner_id != 0) {
                    txt_can_invites_other_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    txt_can_invites_other_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    txt_can_invites_other_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    txt_can_invites_other_no.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        txt_can_invites_other_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_can_guest_invite_others = "0";
                txt_can_invites_other_no.setTextColor(Color.parseColor("#ffffff"));
                txt_can_invites_other_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);

                if (CommonUtils.partner_id != 0) {
                    txt_can_invites_other_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    txt_can_invites_other_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    txt_can_invites_other_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    txt_can_invites_other_yes.setTextColor(getResources().getColor(R.color.textcolordomain));

                }
            }
        });

        // 60 MB bitmap cache, sized by byte count
        final int cacheSize = 60 * 1024 * 1024;
        // Entries are weighed by their bitmap bytes, so the cache evicts the least recently used
        // bitmaps once their total passes cacheSize. For example, a 1000x1000 ARGB_8888 bitmap
        // counts as 4,000,000 bytes, so about 15 such bitmaps fit in 60 MB.
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Save checks the title, then the guest-invite choice, then the admin-post choice,
                // and stops at the first one missing. Unlike Next, it lets the description stay
                // empty.
                if (edt_add_event.getText().toString().equals("")) {
                    edt_add_event.setError("Title must be filled out");
                } else if (str_can_guest_invite_others.equals("")) {
                    Toast.makeText(EditGroupEventActivity.this, "CHOOSE GUEST INVITE OTHERS", Toast.LENGTH_SHORT).show();
                }else if (adminOnlyCanPost.equals("")) {
                    CommonUtils.toastLong(EditGroupEventActivity.this, "CHOOSE WHO CAN POST ON CHAT");
                } else {
                    // filename is "" until compressImage has run once; compressImage then stores
                    // its output path there.
                    if (!filename.equals("")) {
                        compressImage(filename);
                    }

                    // The trimmed texts are stored in fields because getParams reads them later,
                    // when Volley builds the request body.
                    str_edt_add_groupevent = edt_add_event.getText().toString().trim();
                    str_edt_description = edt_group_desc.getText().toString().trim();
                    editedTheValues = true;

                    // Both branches send the same request. is_paid_group matters again in
                    // Group_publish, where the reply's value of 1 opens Edit_Paid_Group_Activity
                    // instead of a dialog.
                    if (is_paid_group == 0) {
                        Group_creation();

                    } else {
                        Group_creation();
                    }


                }

            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next runs the same checks as Save and also requires a description. The
                // description is checked untrimmed, so a text of only spaces passes.
                if (edt_add_event.getText().toString().equals("")) {
                    edt_add_event.setError("Title must be filled out");
                } else if (edt_group_desc.getText().toString().equals("")) {
                    edt_group_desc.setError("Description must be filled out");
                } else if (str_can_guest_invite_others.equals("")) {
                    Toast.makeText(EditGroupEventActivity.this, "CHOOSE GUEST INVITE OTHERS", Toast.LENGTH_SHORT).show();
                }else if (adminOnlyCanPost.equals("")) {
                    CommonUtils.toastLong(EditGroupEventActivity.this, "CHOOSE WHO CAN POST ON CHAT");
                } else {
                    if (!filename.equals("")) {
                        compressImage(filename);
                    }

                    str_edt_add_groupevent = edt_add_event.getText().toString().trim();
                    str_edt_description = edt_group_desc.getText().toString().trim();
                    editedTheValues = true;

                    if (is_paid_group == 0) {
                        Group_creation();
                        Log.e("groupid", "aaaaaaa");

                    } else {
                        Log.e("groupid", "aaaaaaa11");
                        Group_creation();
                        Log.e("groupid", "aaaaaaa22");
                    }


                }
            }
        });


        // On API 23 and later, the tap only requests the permissions, and the chooser opens from
        // onRequestPermissionsResult once read access is granted. On older versions the chooser
        // opens at once.
        addEventChooseImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
            public void onClick(View v) {

                if (needsRuntimePermissions()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }

                } else {
                    selectImage();
                }
            }
        });

        // The temp file lives at the external storage root when storage is mounted. takePicture
        // checks the same state again to choose between a file URI and the content provider URI.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);

        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        // Chat posting choice: the admin button stores "1" and the all button stores "0", which
        // getParams sends as admin_only_post.
        tvAdminOnlyCanPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adminOnlyCanPost = "1";
                tvAdminOnlyCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    tvAllCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));

                }

            }
        });
        tvAllCanPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adminOnlyCanPost = "0";
                tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                tvAllCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    tvAdminOnlyCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
                }

            }
        });

        // Ask buttons: the admin button stores 1 and the all button stores 0. Without a partner,
        // the unselected side uses the fixed color #003f77 rather than textcolordomain; the wishes
        // and jobs pairs do the same.
        tv_add_group_event_who_can_post_admin_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        });
        tv_add_group_event_who_can_post_all_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        });
        // Discussion is the reverse of ask, wishes and jobs: the all button stores 1 and the admin
        // button stores 0. This matches how onCreate treats a saved "0" as the admin choice.
        tv_add_group_event_who_can_post_all_discussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str_can_guest_invite_others_discussion = 1;
                tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#ffffff"));
                tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);

                if (CommonUtils.partner_id != 0) {
                    tv_add_group_event_who_can_post_all_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    tv_add_group_event_who_can_post_admin_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                } else {
                    tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
                }

            }
        });

        tv_add_group_event_who_can_post_admin_discussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        });

        // Wishes buttons: the admin button stores 1 and the all button stores 0, sent as
        // is_wishes.
        tv_add_group_event_who_can_post_admin_wishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        });
        tv_add_group_event_who_can_post_all_wishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        });

        // Jobs buttons: the admin button stores 1 and the all button stores 0, sent as is_jobs.
        tv_add_group_event_who_can_post_admin_jobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        });

        tv_add_group_event_who_can_post_all_jobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        });
    }

    /**
     * Offers camera, gallery or cancel. The chosen position calls takePicture or openGallery.
     * Cancel, like a tap outside the dialog, only closes it.
     */
    private void selectImage() {

        final CharSequence[] items = {getString(R.string.Camera), getString(R.string.Gallery),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.AddPhoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void
            onClick(DialogInterface dialog, int item) {

                if (item == 0) {

                    takePicture();


                } else if (item == 1) {
                    openGallery();

                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Asks a camera app to write the photo through a file URI to mFileTemp, or to
     * InternalStorageContentProvider.CONTENT_URI when external storage is not mounted. The result
     * comes back as REQUEST_CODE_TAKE_PICTURE. If no camera app exists, the exception is printed
     * and nothing else happens.
     */
    private void takePicture() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Log.e("eeeee1111", "ssssss111");
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
                Log.e("eeeee222", "ssssss2222");
            } else {
                Log.e("eeeee333", "ssssss333");
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a picker limited to images. The chosen URI is copied into mFileTemp in
     * onActivityResult before the crop step.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Sends mFileTemp to the crop action, limited by setPackage to a single package, and asks for
     * the result data back. If no matching app exists, a toast is shown and the picked image goes
     * no further.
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
            Toast toast = Toast.makeText(this,
                    "Whoops - your device doesn't support the crop action!",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, ends here and leaves the preview and
     * encoded unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            Log.e("eeeee44", "ssssss4444");
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {
                    Log.e("eeeee555", "ssssss");
                    // The gallery pick is copied into mFileTemp so the crop always reads the same
                    // file as after a camera capture. Both streams are closed even when the copy
                    // fails. Any exception, including one from a null data intent, is printed and
                    // no crop follows.
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        try {
                            copyStream(inputStream, fileOutputStream);
                        } finally {
                            fileOutputStream.close();
                        }
                    } finally {
                        inputStream.close();
                    }

                    startCropImage();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // The camera has already written into mFileTemp through EXTRA_OUTPUT, so the crop
            // starts without reading the returned data.
            case REQUEST_CODE_TAKE_PICTURE:
                Log.e("eeeee6666666", "ssssss");
                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:
                // The crop result is decoded from the returned URI's path first; if that throws,
                // the catch retries with the whole URI string, then reads the content address or
                // the returned "data" extra, and drops a result that gives no bitmap. PNG ignores
                // the quality value of 100. Base64.DEFAULT inserts a line break every 76
                // characters, and that text is exactly what image_data carries.
                try {
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                    addEventImageiv.setImageBitmap(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    byte[] imageBytes = bos.toByteArray();
                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    encoded = encodedImage;
                    Log.e("encode", encodedImage);
                } catch (Exception e) {
                    Log.e("catch e data ", String.valueOf(data.getDataString()));
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData()));
                    if (bitmap == null) {
                        bitmap = loadCroppedBitmap(data);
                    }
                    if (bitmap == null) {
                        break;
                    }
                    addEventImageiv.setImageBitmap(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    byte[] imageBytes = bos.toByteArray();
                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    encoded = encodedImage;
                    Log.e("encode", encodedImage);
                }
                break;
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. It closes neither stream; the caller does that,
     * as the gallery case shows.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Reads the crop from its content URI when there is one. A stream that opens but does not
     * decode gives null, and that null is returned as is. Without a URI, or after an IOException,
     * it falls back to the Bitmap in the "data" extra, which can also be null.
     */
    private Bitmap loadCroppedBitmap(Intent data) {
        if (data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                if (in != null) {
                    try {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data.getParcelableExtra("data");
    }

    //COMPRESSED IMAGE

    public String compressImage(String filePath) {


        // Scales the image at filePath to fit within 612x816, applies the EXIF rotation, and
        // writes a JPEG at quality 80 to a new path from getFilename. That path is stored in
        // filename and returned.
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded.
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
        // outHeight, so the image size is known without loading its pixels.
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;


//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // The target box is at most 612 wide by 816 tall, an aspect of 0.75, and imgRatio is the
        // source's width over its height. A 3000x4000 source gives 0.75 and becomes 612x816. For
        // a 4000x3000 source, 4000/3000 gives 1.33, which is above 0.75. Width is pinned to 612
        // and height becomes 3000 * 612/4000 = 459. Images already within 612x816 keep their size.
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

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer for the decoder to use while reading.
        options.inTempStorage = new byte[16 * 1024];

        // No inSampleSize is set, so this loads the image at full resolution; the shrink happens
        // when it is drawn through the scale matrix below. On OutOfMemoryError, bmp keeps the null
        // from the bounds pass.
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

        // The source is drawn centered on the target's midpoint and scaled about that point. For a
        // 4000x3000 source drawn into 612x459, both ratios are 0.153 and the middle is (306,
        // 229.5). The left edge, drawn at 306 - 2000 = -1694, maps to 306 - 2000 x 0.153 = 0, so
        // the image fills the target exactly.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//       check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            // EXIF orientations 6, 3 and 8 become rotations of 90, 180 and 270 degrees. Any other
            // value, including the 0 default, keeps an identity matrix. A 90 degree turn swaps the
            // sides, so 612x459 becomes 459x612.
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                    matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;

        // Each call gets a new timestamped path, so earlier outputs stay on disk and filename
        // always points at the newest one.
        filename = getFilename();
        try {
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
     * Appends the fixed relative path "storage/emulate/0" to the external storage root and creates
     * those folders if they are missing. The file is named after the current time in milliseconds
     * with a .jpg suffix.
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
     * Sends the edited fields as a PUT to the address HowdyUtils.Edit_groups builds from the
     * access token and the saved roomId. A progress dialog that cannot be cancelled stays up until
     * the reply or error arrives, and it is dismissed only while the activity is not finishing.
     */
    private void Group_creation() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();


        SharedPreferences sharedPreferences = getSharedPreferences("Matrix_Room_Id",
                Context.MODE_PRIVATE);
        String roomId = sharedPreferences.getString("roomId", "");

        String URL = HowdyUtils.Edit_groups(LoginSessionManagement.getAccessToken(getApplicationContext()),roomId);
        Log.e("OneonOne_Invite_call", URL);


        StringRequest req = new StringRequest(Request.Method.PUT, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response_edit_group", String.valueOf(response));
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            // Every key below is read with get*, so a reply missing any one of
                            // them throws JSONException, which is printed and reported with a
                            // toast. Group_publish then never runs.
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The reply values replace fields used later. privacy_id,
                                // group_type, is_paid_group, is_active and is_review steer
                                // Group_publish, and the other values are stored in "GET_GROUPS"
                                // after publishing.
                                group_id = jsonObject.getString("id");
                                Log.e("groupid", group_id);

                                matrix_room_id = jsonObject.getString("matrix_room_id");

                                title = jsonObject.getString("title");

                                description = jsonObject.getString("description");

                                adminOnlypost = jsonObject.getString("admin_only_post");

                                categ = jsonObject.getString("category_id");

                                subcateg = jsonObject.getString("sub_category_id");

                                guestinvite = jsonObject.getString("guest_invite");

                                privacy_id = jsonObject.getString("privacy_id");

                                group_type = jsonObject.getString("group_type");

                                // From here on, is_paid_group holds the server's value, not the
                                // saved one, so Group_publish follows the reply.
                                is_paid_group = jsonObject.getInt("is_paid_group");

                                is_group = jsonObject.getString("is_group");

                                is_active = jsonObject.getInt("is_active");

                                is_review = jsonObject.getInt("is_submit_for_review");

                                currency_id = jsonObject.getString("currency_id");
                                Log.e("currency_id", String.valueOf(currency_id));

                                is_payment_type = jsonObject.getString("is_payment_type");
                                Log.e("is_payment_type", is_payment_type);

                                is_periodic_membership_fee = jsonObject.getString("is_periodic_membership_fee");
                                Log.e("is_periodic_mem_fee", is_periodic_membership_fee);

                                // The membership array is kept as its JSON text, not parsed.
                                group_contact_member_list = String.valueOf(jsonObject.getJSONArray("group_contact_memberships"));
                                Log.e("ja", String.valueOf(group_contact_member_list));

                                // CommonUtils.charitableeventgroupclass gets the raw is_donate
                                // text before it is reduced to "1" or "0". Any value other than
                                // "1", compared without case, becomes "0".
                                charitable_eventt= jsonObject.getString("is_donate");
                                CommonUtils.charitableeventgroupclass = charitable_eventt;
                                Log.e("jagroupdonateedit", String.valueOf(charitable_eventt));

                                if (charitable_eventt.equalsIgnoreCase("1")) {
                                    charitable_eventt = "1";
                                    charitable = "1";
                                } else {
                                    charitable_eventt = "0";
                                    charitable = "0";

                                }

                                Log.e("privacy_id", "privacy_id11");
                                // Publishing runs only after a reply that parsed in full, and it
                                // uses the id the server returned.
                                Group_publish(group_id);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(EditGroupEventActivity.this, "Unable to update, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                        // On a network or server error nothing is published, and the screen stays
                        // open so the user can try again.
                        Toast.makeText(EditGroupEventActivity.this, "Unable to update, please try again", Toast.LENGTH_SHORT).show();
                        if (error != null) {
                            Log.e("editttt", String.valueOf(error));

                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {

            // Volley calls this when it builds the form body, so the fields are read at send time.
            // group_type_get 1 and 2 are sent as they are; every other value, including the 0
            // default, is sent as "3".
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                if (group_type_get == 1) {
                    params.put("group_type", "1");
                } else if (group_type_get == 2) {
                    params.put("group_type", "2");
                } else {
                    params.put("group_type", "3");
                }
                // The values a user can change come from the captured texts, the toggles and the
                // joined ids. All other keys are sent with the same fixed or empty strings on
                // every edit.
                params.put("title", str_edt_add_groupevent);
                params.put("is_group", "1");
                params.put("guest_invite", str_can_guest_invite_others);
                params.put("is_attendance", str_attendance_enabling);
                params.put("admin_only_post", adminOnlyCanPost);
                params.put("category_id", categoryid);
                params.put("sub_category_id", subcategoryid);
                params.put("level", "6");
                params.put("description", str_edt_description);
                params.put("is_location_specific", "0");
                params.put("privacy_id", str_group_type);
                params.put("min_age", "1");
                params.put("max_age", "100");
                params.put("gender_id", "3");
                params.put("min_members", "100");
                params.put("max_members", "1000000");

                params.put("is_paid_group", String.valueOf(is_paid_group));
                params.put("latitude", "");
                params.put("longitude", "");
                params.put("address", "");
                params.put("is_class", "");
                params.put("is_need_membership", "");
                params.put("currency_id", "");
                params.put("term", "");
                params.put("every_mentioned_days", "");
                params.put("meeting_schedule_url", "");
                params.put("terms_and_conditions", "");
                params.put("additional_informations", "");
                // The class-type radio value goes under a different key for classes than for
                // groups and teams.
                if(group_type_get == 3) {
                    params.put("is_class_type", String.valueOf(charitable_event));
                }else{
                    params.put("is_donate", String.valueOf(charitable_event));
                }
                params.put("is_discussion", String.valueOf(str_can_guest_invite_others_discussion));
                params.put("is_wishes", String.valueOf(admin_wishes));
                params.put("is_jobs", String.valueOf(admin_jobs));
                params.put("is_ask_question", String.valueOf(admin_ask));
                params.put("is_having_meeting_schedule", "0");

                // partner_id is added only when CommonUtils.partner_id is non-zero, and it carries
                // the session's domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }

                // Without a crop on this visit, no image_data key is sent at all.
                if (encoded != null && !encoded.equals("")) {
                    Log.e("reqentttt", encoded);
                    params.put("image_data", encoded);
                }
                Log.e("groupedit", String.valueOf(params));

                return params;
            }

            // No extra headers are sent with the edit request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                return params;
            }


        };
        // A 100 second timeout, with Volley's default retry count and backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // All calls share one queue. Removing the cache entry right after queuing keeps a
        // stored reply for this URL from being served.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(req);
        queue.getCache().remove(URL);
    }

    /**
     * Sends the publish state to the address HowdyUtils.GET_GROUP_PUBLISH builds from the token
     * and the id in Group_creation's reply. group_privacy_id is read from the same preferences
     * onCreate used, while privacy_id now holds the reply's value, so getParams can compare the
     * saved privacy with the new one.
     */
    private void Group_publish(final String group_id) {

            group_privacy_id =  getSharedPreferences("Matrix_Room_Id",Context.MODE_PRIVATE)
                .getString("privacyid","");
            Log.e("privacyid",group_type);

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.loading));
            dialog.setCancelable(false);
            dialog.show();


            String url = HowdyUtils.GET_GROUP_PUBLISH(LoginSessionManagement.getAccessToken(getApplicationContext()),group_id);
            Log.e("group_publish_edit", url);

            StringRequest req;
            req = new StringRequest(Request.Method.PUT,url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String res) {
                            Log.e("response", String.valueOf(res));
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }

                            if (res != null) {

                                try {
                                    // The publish reply gives the final is_active and
                                    // is_submit_for_review values, which decide the message shown
                                    // for public items.
                                    JSONObject jsonObject = new JSONObject(res);
                                    is_active = jsonObject.getInt("is_active");
                                    is_review = jsonObject.getInt("is_submit_for_review");
                                    Log.e("response_success", String.valueOf(res));
                                    AlertDialog alertDialog = new AlertDialog.Builder(EditGroupEventActivity.this).create();
                                    alertDialog.setTitle("");
                                    // Private items ("3" in the edit reply) get the success
                                    // message for their type when they are free, or open
                                    // Edit_Paid_Group_Activity when they are paid; the review
                                    // texts are not used for them.
                                    if (privacy_id.equalsIgnoreCase("3")) {
                                        Log.e("privacy_id", "privacy_id");
                                        if (group_type_get == 1) {
                                            if (is_paid_group == 0) {
                                                Log.e("privacy_id", "privacy_id");

                                                alertDialog.setMessage(getString(R.string.Groupsupdatedsuccessfully));
                                                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        try {
                                                            // Sets Group_Dashboard.reloaddetail, then finishes
                                                            // the activity held in the static field, then this
                                                            // one. Each step has its own catch, so a failure in
                                                            // one does not skip the next.
                                                            Group_Dashboard.reloaddetail = true;
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            activity.finish();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        finish();
                                                    }
                                                });
                                                alertDialog.show();

                                            } else {
                                                Intent intent= new Intent(EditGroupEventActivity.this, Edit_Paid_Group_Activity.class);
                                                startActivity(intent);
                                                finish();

                                            }
                                        } else if (group_type_get == 2) {
                                            if (is_paid_group == 0) {
                                                Log.e("privacy_id", "privacy_id");

                                                alertDialog.setMessage(getString(R.string.Teamupdatedsuccessfully));
                                                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        try {
                                                            Group_Dashboard.reloaddetail = true;
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            activity.finish();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        finish();
                                                    }
                                                });
                                                alertDialog.show();

                                            } else {
                                                Intent intent= new Intent(EditGroupEventActivity.this, Edit_Paid_Group_Activity.class);
                                                startActivity(intent);
                                                finish();

                                            }
                                        } else {
                                            if (is_paid_group == 0) {
                                                alertDialog.setMessage(getString(R.string.Classesupdatedsuccessfully));
                                                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        try {
                                                            Group_Dashboard.reloaddetail = true;
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            // For classes, and in the public branches below, the
                                                            // static Edit_Paid_Group_Activity.activity is
                                                            // finished instead of this screen's static field.
                                                            Edit_Paid_Group_Activity.activity.finish();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        finish();
                                                    }
                                                });
                                                alertDialog.show();
                                            } else {
                                                Intent intent= new Intent(EditGroupEventActivity.this, Edit_Paid_Group_Activity.class);
                                                startActivity(intent);
                                                finish();

                                            }
                                        }
                                    } else {
                                        Log.e("public_free1", "public_free");
                                        // Public items that are active and not under review get a
                                        // success message. group_type "1" from the reply picks the
                                        // group text; otherwise group_type_get 2 picks the team
                                        // text and anything else picks the class text.
                                        if (is_active == 1 && is_review == 0) {
                                            if (is_paid_group == 0) {

                                                    if (group_type.equalsIgnoreCase("1")) {
                                                        Log.e("public_free", "public_free");

                                                        alertDialog.setMessage("Groups updated successfully");
                                                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                Log.e("public_free2", "public_free");
                                                                try {
                                                                    Group_Dashboard.reloaddetail = true;
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                try {
                                                                    Edit_Paid_Group_Activity.activity.finish();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                finish();
                                                            }
                                                        });
                                                        alertDialog.show();
                                                    } else if (group_type_get == 2) {
                                                        alertDialog.setMessage(getString(R.string.Teamupdatedsuccessfully));
                                                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                Log.e("public_free2", "public_free");
                                                                try {
                                                                    Group_Dashboard.reloaddetail = true;
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                try {
                                                                    Edit_Paid_Group_Activity.activity.finish();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                finish();
                                                            }
                                                        });
                                                        alertDialog.show();
                                                    } else {
                                                        alertDialog.setMessage("Classes updated successfully");
                                                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                try {
                                                                    Group_Dashboard.reloaddetail = true;
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                try {
                                                                    Edit_Paid_Group_Activity.activity.finish();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                finish();
                                                            }
                                                        });
                                                        alertDialog.show();
                                                    }
                                            }else {
                                                Intent intent= new Intent(EditGroupEventActivity.this, Edit_Paid_Group_Activity.class);
                                                startActivity(intent);
                                                finish();

                                            }
                                        } else {
                                            // Here the item is inactive or under review. Free
                                            // items get the pending-approval message for their
                                            // type, chosen in the same way as the success branch
                                            // above.
                                            if (is_paid_group == 0) {
                                                if (group_type.equalsIgnoreCase("1")) {
                                                    alertDialog.setMessage("Your public group creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This group will not be visible till this is approved.");
                                                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            try{
                                                                Group_Dashboard.reloaddetail = true;
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }
                                                            try{
                                                                Edit_Paid_Group_Activity.activity.finish();
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }
                                                            finish();
                                                        }
                                                    });
                                                    alertDialog.show();
                                                } else {
                                                    if (group_type_get == 2) {
                                                        alertDialog.setMessage("Your public team creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This team will not be visible till this is approved.");
                                                    } else {
                                                        alertDialog.setMessage("Your public class creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This class will not be visible till this is approved.");
                                                    }
                                                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            try{
                                                                Group_Dashboard.reloaddetail = true;
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }
                                                            try{
                                                                Edit_Paid_Group_Activity.activity.finish();
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                            }
                                                            finish();
                                                        }
                                                    });
                                                    alertDialog.show();
                                                }
                                            } else {
                                                Intent intent= new Intent(EditGroupEventActivity.this, Edit_Paid_Group_Activity.class);
                                                startActivity(intent);
                                                finish();

                                            }
                                        }
                                        // Shown again here while the activity is still open. The
                                        // paid paths have already called finish(), so this check
                                        // skips them.
                                        if (!isFinishing()) {
                                            alertDialog.show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // This write sits outside the try, so it also runs after a parse
                                // failure and stores whatever the fields hold at that moment.
                                // str_description is the trimmed form text, not the reply's
                                // description.
                                SharedPreferences.Editor editor = getSharedPreferences("GET_GROUPS",
                                        Context.MODE_PRIVATE).edit();
                                editor.putString
                                        ("title", title);
                                editor.putString("str_description", str_edt_description);
                                editor.putString("adminOnlypost", adminOnlypost);
                                editor.putString("categ", categ);
                                editor.putString("subcateg", subcateg);
                                editor.putString("guestinvite", guestinvite);
                                editor.putString("group_id", group_id);
                                editor.putString("privacy_id", privacy_id);
                                editor.putString("group_type", group_type);
                                editor.putString("is_paid_group", String.valueOf(is_paid_group));
                                editor.putString("is_group", is_group);
                                editor.putString("currency_id", currency_id);
                                editor.putInt("is_active", is_active);
                                editor.putInt("is_review", is_review);
                                editor.putString("is_payment_type", is_payment_type);
                                editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                                editor.apply();
                                editor.commit();
                                Log.e("editor", String.valueOf(editor));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(EditGroupEventActivity.this, "Unable to update, please try again", Toast.LENGTH_SHORT).show();

                            if (error != null) {
                                Log.e("error", String.valueOf(error));
                            }

                        }
                    }) {
                // Chooses the publish state in this order. A reply privacy of "3" publishes at
                // once. Otherwise a saved privacy of "3" goes to review and inactive. Otherwise an
                // item the first reply marked inactive and under review stays that way. Everything
                // else publishes. For example, saved "3" with reply "1" gives is_submit_for_review
                // 1 and is_active 0.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    if (privacy_id.equalsIgnoreCase("3")) {
                        params.put("is_submit_for_review", "0");
                        params.put("is_active", "1");
                    } else if (group_privacy_id.equalsIgnoreCase("3")) {
                        params.put("is_submit_for_review", "1");
                        params.put("is_active", "0");
                    } else if (is_active == 0 && is_review == 1) {
                        params.put("is_submit_for_review", "1");
                        params.put("is_active", "0");
                    } else {
                        params.put("is_submit_for_review", "0");
                        params.put("is_active", "1");

                    }
                    Log.e("pubish_params", String.valueOf(params));
                    return params;

                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

            };

            // Same shared queue as Group_creation, with the cached entry for this URL removed
            // after queuing.
            RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
            queue.add(req);
            queue.getCache().remove(url);
        }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * True from API 23, where camera and storage access must be requested at run time.
     */
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions,
                                           int[] grantResults) {

        // Reacts only to this screen's request code. The camera and write results are read but
        // only logged; a granted read permission opens the photo chooser.
        if (permsRequestCode == this.permsRequestCode && grantResults.length > 0) {
            boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeExternal = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean readExternal = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (cameraAccepted == true) {
                Log.e("", "");
            }


            if (writeExternal == true) {
                Log.e("", "");
            }

            if (readExternal == true) {
                Log.e("", "");
                selectImage();
            }
        }

    }


    /**
     * super.onBackPressed() runs first. The keyboard is then hidden for any view that still has
     * focus, and finish() is called here only when no save has passed validation.
     */
    public  void onBackPressed() {
        super.onBackPressed();

        // Hide the keyboard if a view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (!editedTheValues) {
            finish();

        }

    }


    /**
     * Fills the plain category spinner from a GET to HowdyUtils.GET_Cate_INFO and selects the row
     * whose id equals edt_cate, or row 0 when none matches. It uses its own new request queue, a
     * 30 second timeout, one retry and a backoff multiplier of 1.0.
     */
    private void loadSpinnerData() {

        String BASE_URL = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("category url", BASE_URL);
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                BASE_URL, new com.android.volley.Response.Listener<String>() {


            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Log.e("response", response);
                    jsonArray_categories = jsonObj.getJSONArray(JSON_ARRAY);
                    Log.e("jsoonn", String.valueOf(jsonArray_categories));

                     JSONArray jsonArray=jsonObj.getJSONArray("data");

                    int f = 0;
                    for (int i=0;i<jsonArray.length();i++){

                        JSONObject jsonObject=jsonArray.getJSONObject(i);

                        String name=jsonObject.getString("name");
                        String cateId = jsonObject.getString("id");
                        Log.e("category",name);
                        if (cateId.equals(edt_cate)) {
                            Log.e("cateId", cateId);
                            Log.e("cateIdd", edt_cate);
                            f = i;
                        }
                        // Names are appended in reply order, so a name's list position matches the
                        // row index stored in f.
                        CategoryName.add(name);


                    }


                    Log.e("selectedcid", String.valueOf(f));
                    ArrayAdapter arrayAdapter=new ArrayAdapter(EditGroupEventActivity.this,
                            android.R.layout.simple_spinner_dropdown_item,CategoryName);

                    spinner.setAdapter(arrayAdapter);
                    spinner.setSelection(f);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30 * 1000, 1, 1.0f));

        requestQueue.add(stringRequest);
    }

    /**
     * Same as loadSpinnerData for sub categories of category, matched against edt_subcat. The list is
     * cleared before the request and refilled in the response.
     */
    private void getsubcategory(String category) {
        Subcategory.clear();
        spinner1.setVisibility(View.VISIBLE);
        String URL = HowdyUtils.Get_Sub_Cat(category,LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("phooo", URL);

        StringRequest req = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if(response != null)
                        {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                jsonArray_subcategories = jsonObject.getJSONArray(JSON_ARRAY);
                                // e stays 0 when no id equals edt_subcat, so the first sub
                                // category is shown.
                                int e = 0;
                                for (int l=0; l<jsonArray_subcategories.length();l++){

                                    JSONObject jsonObject1 = jsonArray_subcategories.getJSONObject(l);
                                    String cate_edit_sub = jsonObject1.getString("name");
                                    String cate_edit_sub_id = jsonObject1.getString("id");
                                    if (cate_edit_sub_id.equals(edt_subcat)) {
                                        Log.e("subcatetexxt", cate_edit_sub_id);
                                        Log.e("cate_edit_sub", cate_edit_sub);
                                        e = l;


                                    }
                                    Subcategory.add(cate_edit_sub);
                                }
                                ArrayAdapter arrayAdapter1=new ArrayAdapter(EditGroupEventActivity.this,
                                        android.R.layout.simple_spinner_dropdown_item,Subcategory);

                                spinner1.setAdapter(arrayAdapter1);
                                spinner1.setSelection(e);
                                spinner1.refreshDrawableState();

                            } catch (final JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(error != null)
                        {
                            Log.e("error", String.valueOf(error));
                        }


                    }
                }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Content-Type","application/x-www-form-urlencoded");
                return params;
            }

        };

        // Each call builds its own request queue rather than using the application's shared one.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(req);
        queue.getCache().remove(URL);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * doInBackground only builds and queues a Volley request and then returns. The reply arrives
     * later through the listener on the main thread, where the spinners can be updated.
     */
    private class LoadcategoryTaskkk extends AsyncTask<Void,Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            String BASE_URL = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(getApplicationContext()));
            Log.e("category url", BASE_URL);
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    BASE_URL, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {

                        //Parsing the fetched Json String to JSON Object
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // The category array is cached for the process. When sub categories
                            // are absent, they are fetched first and loadsubcategory then calls
                            // categoryLoad; otherwise the spinners are built at once.
                            CommonUtils.catJsonArray = jsonObj.getJSONArray("data");
                            if (CommonUtils.subcatJson == null) {
                                loadsubcategory("");
                            }else{
                                categoryLoad();
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if(error != null)
                    {
                        Log.e("error", String.valueOf(error));
                    }

                }
            });
            // Any cached entry is dropped and caching is turned off, so each fetch asks the server
            // again. The timeout is 30 seconds with no retries.
            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(BASE_URL);
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000, 0, 1.0f));
            return null;
        }
    }
    /**
     * Turns CommonUtils.catJsonArray into spinner items that hold the name, id and filter_key. The
     * item whose id equals edt_cate is marked selected, its id is recorded, and its sub categories
     * are loaded at once. Any exception, such as a missing key, is printed and leaves the spinner
     * without items.
     */
    private void categoryLoad() {
        try {

            final List<KeyPairBoolData> categorylists = new ArrayList<>();
            JSONArray jsonArray = CommonUtils.catJsonArray;
            for (int i = 0; i < jsonArray.length(); i++)
            {
                jsonObject1 = jsonArray.getJSONObject(i);
                categryy=jsonObject1.getString("name");
                categoryid=jsonObject1.getString("id");
                subCatfilterKey = jsonObject1.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(jsonObject1.getString("name"));
                h.setId(jsonObject1.getInt("id"));
                h.setObject(jsonObject1.getString("filter_key"));
                if (edt_cate.equals(categoryid))
                {
                    numberOfEqualElements = i;
                    JSONObject jsonobj = new JSONObject();
                    jsonobj.put("value", categryy);
                    jsonobj.put("display", categoryid);
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonobj);
                    itemselectedcategory.add(jsonArraycategory);
                    h.setSelected(true);
                    subCatLoadData(subCatfilterKey);

                }
                categorylists.add(h);
            }
            // List.toString gives "[12]" for one id, so removing the brackets leaves "12". Two ids
            // give "12, 15", and no match gives "".
            categoryid = categoryidlist.toString().replace("[", "").replace("]", "");

            // On each selection change, the lists are rebuilt from the items marked selected. An
            // empty selection shows the Choose_one toast but still goes on: categoryid becomes ""
            // and sub categories reload with whatever filter key was set last.
            searchMultiplecategory.setItems(categorylists, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        Toast.makeText(getApplicationContext(), getString
                                (R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }

                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++)
                    {
                        if (items.get(i).isSelected())
                        {

                            String subCategoryViewText = items.get(i).getName();

                            subCatfilterKey = items.get(i).getObject().toString();


                            try {

                                JSONObject jsonobj = new JSONObject();
                                jsonobj.put("value", subCategoryViewText);
                                jsonobj.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                Log.e("selectedcatrgry",slectedcategorydata);
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonobj);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                // The JSONArray constructor that takes an array exists from API
                                // 19, so on older versions categoryid_list keeps its earlier
                                // value.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }

                            }catch (JSONException e){}
                        }
                    }
                    categoryid = categoryidlist.toString().replace("[", "").replace("]", "");
                    // changeCat 1 makes subCatLoadData preselect the first sub category of the new
                    // category, because the saved sub category belongs to the old one.
                    changeCat = 1;
                    subCatLoadData(subCatfilterKey);
                }
            });

        }catch (Exception e)
        {e.printStackTrace();}
    }
    /**
     * Builds the sub category spinner from the object stored under the filter key in
     * CommonUtils.subcatJson, one item per key. A missing key throws JSONException, which is
     * printed and leaves the sub category spinner as it was.
     */
    private void subCatLoadData( String catsubFilterKey)
    {
        try {
            JSONObject jsonObject = CommonUtils.subcatJson.getJSONObject(catsubFilterKey);
            subcategoryidlist.clear();
            Iterator iterator = jsonObject.keys();

            final List<KeyPairBoolData> subcategorylists = new ArrayList<>();
            // atposition is 0 only for the first entry and 1 for every later one, so it marks the
            // first item rather than counting positions.
            int atposition=0;
            while (iterator.hasNext()) {
                JSONObject json = jsonObject.getJSONObject((String) iterator.next());
                subcategry = json.getString("name");
                subcategoryid = json.getString("id");
                KeyPairBoolData p = new KeyPairBoolData();
                p.setName(subcategry);
                p.setId(json.getInt("id"));
                p.setSelected(false);
                // After a category change the first sub category is preselected
                if (changeCat == 1 && atposition == 0) {
                    p.setSelected(true);
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonobj = new JSONObject();
                    jsonobj.put("value", subcategoryid);
                    jsonobj.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonobj);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                } else if (edt_subcat.equals(subcategoryid)) {
                    numberOfEqualElements = atposition;
                    Log.e("numberofelements", String.valueOf(atposition));
                    p.setSelected(true);
                    subcategoryidlist.add(subcategoryid);
                    Log.e("subcatlist", subcategoryid);
                    JSONObject jsonobj = new JSONObject();
                    jsonobj.put("value", subcategoryid);
                    jsonobj.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonobj);
                    itemselectedsubcategory.add(jsonArraysubcategory);

                }
                subcategorylists.add(p);
                atposition = 1;
            }
            // This is the same join as categoryid: one match "34" gives "34", and no match gives
            // "". subcategoryidlist is cleared at the start of each call, so only ids selected
            // in this list are joined.
            subcategoryid = subcategoryidlist.toString().replace("[", "").replace("]", "");
            // A user change rebuilds the selected lists. subcategoryid becomes the id of the last
            // selected item rather than a joined list, and with nothing selected it keeps its
            // earlier value.
            searchMultiSpinnerLimit.setItems(subcategorylists, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++)
                    {

                        if (items.get(i).isSelected()) {

                            String subCatViewText = items.get(i).getName();

                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonobj = new JSONObject();
                                jsonobj.put("value", items.get(i).getId());
                                jsonobj.put("display", subCatViewText);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonobj);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryid = String.valueOf(items.get(i).getId());
                                Log.e("asubcategogort", subcategoryid);

                            }catch (JSONException e) {}
                        }
                    }
                    Log.e("itemselected---",itemselectedsubcategory.toString());

                }

            });
            Log.e("listArray1", "" + String.valueOf(subcategorylists.size()));

        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Fetches every sub category in one GET, keeps the reply's "data" object in
     * CommonUtils.subcatJson keyed by category filter_key, and then builds the category spinner.
     * Errors are only logged, so the spinners stay empty until another load succeeds.
     */
    public void loadsubcategory( final String catsubFilterKey)
    {
        String BASE_URL = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("subcategoryurl", BASE_URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                BASE_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if(response != null)
                {
                    Log.e("response", String.valueOf(response));

                    try
                    {
                        CommonUtils.subcatJson = new JSONObject(response).getJSONObject("data");
                        categoryLoad();
                    } catch (Exception e){e.printStackTrace();}
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error != null)
                {
                    Log.e("error", String.valueOf(error));
                }

            }
        }) {

            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Content-Type","application/x-www-form-urlencoded");
                return params;
            }

        };
        // Uses the shared application queue, and removes the cached entry so the next fetch asks
        // the server again.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(BASE_URL);

    }
}
