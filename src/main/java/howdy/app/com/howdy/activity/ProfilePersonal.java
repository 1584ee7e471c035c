/*
 * Collects edits to one profile section and sends them to the backend as form-encoded PUT requests
 * through Volley, then returns to the profile screen. onCreate reads the intent extras, then shows
 * and prefills the section's views and fills its spinners and lists from JSON option objects. The
 * Update button, or a tap on a donor or coach row, turns the shown labels back into option keys
 * held in fields, and Volley reads those fields later through getParams in updateUsers,
 * userProfileUpdate, userProfileUpdates or past_exp. Certificate files picked through ImagePicker
 * or a PDF chooser are stored in S3 by PostTask with the client InitTask built, and
 * attachmentviamobile registers each file and collects its returned id for the attachment_id
 * parameter. A profile photo goes from camera or gallery through a crop step into the static
 * Base64 field encoded, which updateUsers sends as image_data.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.amazonaws.services.s3.AmazonS3Client;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.utils.CommonUtils;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.LoginSessionManagement;
import java.util.Calendar;
import java.util.Iterator;
import org.json.JSONException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.HashMap;
import java.util.Map;
import com.android.volley.RetryPolicy;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.esafirm.imagepicker.model.Image;
import id.zelory.compressor.Compressor;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Activity backing the personal profile form; the fields below hold its views, option lists and
 * the values read from them.
 *
 * One screen edits many profile sections, chosen by the "title" extra. The sections are the
 * personal form (also used for past experience), education, category, emergency contact, about,
 * blood donor, organ donor and the coach list. Each section shows its own group of views from one
 * layout, and the Update button branches on the same title.
 *
 * Profile screen whose spinners and lists take their labels from JSON objects. The values, not the
 * keys, become the shown text. Edit_category and Register must be non-null before any filler runs,
 * since equals is called on them.
 *
 * Screen for adding or editing one profile entry: a category, an emergency contact or an education
 * record. Edit_category selects edit behaviour, and title plus category_type decide which fields
 * the update sends.
 *
 * Edit screen for one section of the user's profile. title selects the section for the values
 * loaded by get_userProfileUpdate and for the form fields sent by updateUsers or
 * userProfileUpdates.
 */
public class ProfilePersonal extends HowdyAppCompatActivity {
    /**
     * Set to the newest instance in onCreate. The certificate popup and category_list use it as
     * their dialog context, so it must refer to a live instance when either opens.
     */
    public static Activity activity;

    /**
     * Form fields shared by several sections. Each one is looked up with findViewById only inside
     * the onCreate branch for the current title, so fields that belong to other sections stay null
     * for the life of the screen and must not be touched from code that runs for those sections.
     */
    EditText orgnaization, person_name, address, past_pos,
            zipcode, phone_num, mail, name, current_position, location, achievements, affiltions, debut_date, about, cat_description;
    /**
     * Date displays filled by date pickers. Their text is sent as it stands, so the format each
     * picker listener writes is the format the server receives.
     */
    TextView start_date, end_date, date_of_birth, mail_hint;
    /**
     * Spinners whose adapters the filler methods build from JSON option maps. Each filler's
     * selection listener copies the chosen label into a String field that the submit code later
     * maps back to a key.
     */
    Spinner t_shirt, gender, expertise_level, blood_group,ranking,ranking_in, relationship_spinner;
    /**
     * category_id is the parent_id of the chosen subcategory, or the fixed registration value.
     * userProfileUpdate builds no URL while it is null or empty. blood_group_str holds the label
     * last picked in blood_group.
     */
    String category_id, blood_group_str;
    /**
     * Id passed to showDialog by SelectDate and matched in onCreateDialog to build the debut date
     * picker.
     */
    private final static int DATE_PICKER_ID = 1;
    /**
     * gender_keyss is the Gender key whose label equals str_gender, resolved when Update is
     * pressed. date is the tag that tells pickerListener which view receives the picked day, and
     * it must be set before that listener runs.
     */
    String gender_keyss, date;
    /**
     * Adapter behind the category_list dialog. That dialog's search box filters it on each text
     * change.
     */
    ArrayAdapter<String> adapter1;
    /**
     * S3 client that InitTask builds on a background thread and PostTask uses to store certificate
     * files. Each InitTask run replaces it with a new client.
     */
    AmazonS3Client s3client;
    /**
     * Request codes told apart in onActivityResult. Gallery and camera results lead to the crop
     * step, the crop result becomes the profile photo, and the PDF code adds one certificate
     * attachment.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    public static final int REQUEST_CODE_PDF = 0x4;
    public static final int REQUEST_CODE_CERIMAGE = 0x5;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Captions beside the form fields. The past experience, education and clubs branches rewrite
     * or hide several of them so the same layout serves each section.
     */
    TextView txt_expertise, txt_gender, txt_blood_group, txt_zip_code, txt_dob, txt_orgnaization,txt_ranking,txt_ranking_in,
            txt_affiltions, txt_achievements, txt_current_position, txt_address, txt_debut_date, choose_cate_txt, txt_cat_description,txt_user_image;
    ImageView add_event_imageiv, add_event_chooseImageiv;
    TextView heading;
    /**
     * Section selector from the "title" extra. It must be non-null, because onCreate, the Update
     * handler and every getParams call use equalsIgnoreCase on it.
     */
    String title;
    /**
     * Value of the "state" extra. In darts registration it is written into affiltions and so is
     * sent as the category title.
     */
    String state;
    /**
     * Labels from the intent that preselect the T-shirt, ranking and ranking-in spinners in
     * category_edit mode. The fillers call equals on them, so they must be present in that mode.
     */
    String t_shirt_edt,rank_edt,rankg_edt;
    /**
     * Progress dialog for certificate uploads. It is recreated on each accepted activity result
     * and dismissed by the registration response for the last file of a batch, or at once when a
     * picked file has an unsupported format.
     */
    ProgressDialog mediaAddprogress;
    ImageView header_logo;

    public static final String TAG = "SampleActivity";


    TextView txt_tshirt;
    RelativeLayout rly_img;

    /**
     * Containers within the single layout. onCreate makes visible only the one that the current
     * section uses.
     */
    LinearLayout emergency_category, ProfilePersonal_2, category;
Button img_btn_update,img_btn_cancel;
/**
 * Category or institute name field. In the category section a tap hides the keyboard and opens
 * category_list, which writes the chosen label here.
 */
AutoCompleteTextView choose_cate;
    /**
     * Subcategory group taken from the subcategory response or from CommonUtils.subcatJson. Each
     * value is an object read for display_name, parent_id and id, and the submit code matches the
     * typed label against display_name to recover both ids.
     */
    JSONObject categorys;
    List<String> Categorylist;
    /**
     * category_Selected_list is the label last tapped in category_list. choose_cate_str is the
     * institute name snapshot that the education update sends as name.
     */
    String category_Selected_list, choose_cate_str;

    Spinner choose_cate1;
    /**
     * Adapter of the coach list. inputSearch filters it as the user types, so it must exist before
     * the first keystroke, and getSubCategory_coach sets it during onCreate.
     */
    ArrayAdapter<String> adapter;
    /**
     * category_id_edit is the "id" extra, sent back as id when an existing entry is edited.
     * category_type picks the subcategory group, the header and the parameter set. Edit_category
     * is the "profile_edit" extra; the shown code acts on the values category_edit and edu_edit.
     */
    String category_id_edit,category_type,Edit_category;
    String coach_key;
    /**
     * Row object tapped in the coach list. It is compared with each display_name to find the row's
     * ids.
     */
    Object selected_item_coach;

    /**
     * Option keys resolved on submit from the shown labels. A key keeps its previous value, null
     * at first, when no label matches.
     */
    String expertise_key,blood_group_key,relationship_key,rankings_key,ranking_in_key;
    /**
     * Option maps from CommonUtils, keyed by option key with the label as value. Each is loaded in
     * onCreate right before the filler that reads it.
     */
    JSONObject ExpertiseLevel, Gender, BloodGroup, relationship, TshirtSize,rankings,get_ranking_in;
    /**
     * Snapshots of the form taken when Update is pressed. getParams reads them later, when Volley
     * builds the request body, so they hold the values from the moment of the tap and not the live
     * fields.
     */
    String str_name, str_phone_num, str_mail, str_blood_group, str_date_of_birth,
            str_person_name, str_zipcode,
            str_expertise_level, str_affiltions, str_achievements, str_address, str_cat_description,
            str_orgnaization, str_debut_date, strtTime, str_choose_cate, str_ranking,str_ranking_in, str_blood_donor;
    /**
     * Starts as an empty string so the Gender lookup on submit compares against a non-null value
     * even before any gender selection has been reported.
     */
    String str_gender = "";

    /**
     * is_child comes from the extras in category_edit mode and is compared with the user id in
     * updateUsers. subcategory_id_coach is the id of the tapped coach row. subcategory_id is the
     * chosen subcategory id, sent as category.
     */
    String is_child, subcategory_id_coach, subcategory_id;
    EditText inputSearch;
    /**
     * Display names for the coach list, rebuilt by getSubCategory_coach.
     */
    List<String> coach_list;
    ListView coach_list1;
    /**
     * When this extra equals remove_mail, the email field and its hint are hidden in the personal
     * form.
     */
    String remove_mail;
    /**
     * Past experience snapshot sent by past_exp. strpast_name holds the organisation typed into
     * name, and strpast_address the description typed into address.
     */
    String strpast_location, strpast_past_pos, strpast_start_date, strpast_name, strpast_address, strpast_end_date;
    /**
     * relationships_edt is the saved relationship label that preselects relationship_spinner in
     * category_edit mode. str_t_shirt is the T-shirt label snapshot.
     */
    String relationships_edt, str_t_shirt;
    /**
     * ranking_in_select is the label last picked in ranking_in, matched against get_ranking_in on
     * submit. ranking_in_str is the institute type label snapshot for education.
     */
    String ranking_in_select,ranking_in_str;
    /**
     * Key names added alongside the coach labels in getSubCategory_coach.
     */
    List<String> key1 = new ArrayList<String>();
    /**
     * Current date captured each time one of the inline pickers opens, and used as that picker's
     * starting day.
     */
    private int mYear, mMonth, mDay;
    /**
     * imgPDFcnt is the number of files in the current upload batch. The registration response
     * whose index equals imgPDFcnt - 1 dismisses the progress dialog. imagePdf counts thumbnails
     * added so far and gives each one a 1-based slot in mobiledataidfunction for removal.
     */
    public int imgPDFcnt, imagePdf;
    String str_current_position;
    String expert_edt;
    /**
     * Initial year, month and day handed to the DATE_PICKER_ID dialog in onCreateDialog.
     */
    int year, month, day;
    /**
     * Labels last chosen in the education, expertise, relationship, ranking and donor controls.
     * Each one is written by a selection or click listener and mapped to a key later.
     */
    String selected_item_education, selected_item_expertise, selected_item_organ_donors, selected_item_relationship,selected_item_rank,selected_item_organ_donor,selected_item_blood_donor;
    /**
     * subcategory_id_edt is the saved category label from the "category" extra. category_list
     * checks the row with the same label and needs it non-null in category_edit mode.
     */
    String F_date, F_date1, subcategory_id_edt;
    Object value,value_rankin;
    /**
     * Permissions requested before picking a profile photo. onRequestPermissionsResult reads
     * grantResults at the same positions 0, 1 and 2, and only position 2 decides whether the
     * picker opens.
     */
    String[] perms = {"android.permission.CAMERA", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code sent with perms and matched by case 200 in onRequestPermissionsResult.
     */
    int permsRequestCode = 200;
    DatePicker picker;
    /**
     * Request code for the certificate storage request. onRequestPermissionsResult has no case for
     * it, so once the user grants access the popup opens only on a later tap of the button.
     */
    int ALL_PERMISSIONS = 101;
    /**
     * Option key of the tapped blood donor row, sent as blood_donor.
     */
    String blood_donor_key;
    /**
     * Blood donor option map. Its values fill blood_donor_list, and get_userProfileUpdate compares
     * its keys with the saved value.
     */
    JSONObject blood_donors;
    ListView blood_donor;
    /**
     * Labels shown in the blood donor list. getblood_donor appends to this list without clearing
     * it, so the list holds exactly one entry per option only while that method runs once.
     */
    List<String> blood_donor_list= new ArrayList<>();
    /**
     * Temp image file used as camera output, gallery copy target and crop input. It is assigned
     * only in the personal-form branch with category_edit, so the photo flow needs that mode.
     */
    public static File mFileTemp;
    ListView organ_donor;
    String organ_donor_key;
    JSONObject organ_donors;
    /**
     * Labels shown in the organ donor list, appended by getorgan_donor.
     */
    List<String> organ_donor_list = new ArrayList<>();
    /**
     * About text snapshot sent as about_me.
     */
    String str_abt;
    List<String> rank_in_list;

    /**
     * Storage permissions checked before the certificate popup opens.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Base64 PNG of the cropped profile photo. Because it is static it outlives the instance, and
     * updateUsers sends it as image_data whenever it is non-empty in the personal form.
     */
    static public String encoded;
    Button uploadcertificateButt;
    /**
     * uploadcertificateLay wraps the upload button and is shown only for sections that accept
     * certificates. certifiAddLay receives one thumbnail per added file.
     */
    LinearLayout uploadcertificateLay, certifiAddLay;
    JSONArray jsonArray;

    /**
     * Register is the "register" extra. profile marks the registration flow, with a fixed category
     * and a return to MainActivity, and personal enables the religion branch. equals is called on
     * it in the category section. edu_edt is the saved institute type label, education_key and
     * t_shirt_key are keys resolved on submit, and t_shirt_str is the picked T-shirt label.
     */
    String Register, user, aboutTxt, achievements_str, affiltions_str, edu_edt, education_key, t_shirt_key, t_shirt_str;
    /**
     * Start empty. In category_edit they are replaced by intent extras that may be null, so the
     * gender and blood group fillers check for null before comparing.
     */
    String bloodgroup_edt = "";
    String gender_edt = "";
    /**
     * Picker flag; date() resets timpicFlag1 to 0 on every call.
     */
    int timpicFlag2 = 0;
    int timpicFlag1 = 0;
    /**
     * Paths of the images accepted from the current ImagePicker batch, recreated for each batch.
     */
    List<String> imageVideoPathList;
    /**
     * Cached input method service, created on first use by getMethodManager.
     */
    private InputMethodManager imm;


    /**
     * Listener of the managed DATE_PICKER_ID dialog. It formats the pick as zero-padded yyyy-MM-dd
     * and writes it to the view named by date. A tag that matches no branch drops the pick.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // DatePicker months are 0-based, so index 0 is January and becomes 1 here.
            int monthNumber = selectedMonth + 1;
            String monthNumberAppend = monthNumber + "";
            String monthdayAppend = selectedDay + "";
            // Pads to two digits. Month index 2 with day 7 gives "03" and "07", so the text reads
            // Y-03-07 and compares correctly as a string.
            if (monthNumber < 10) {
                monthNumberAppend = "0" + monthNumber;
            }
            if (selectedDay < 10) {
                monthdayAppend = "0" + selectedDay;
            }
            // date is set by SelectDate just before the dialog shows and must be non-null here.
            if (date.equals("debut")) {
                debut_date.setText("");
                debut_date.setText(selectedYear + "-" +
                        monthNumberAppend + "-" + monthdayAppend);
            } else if (date.equals("start_date")) {
                start_date.setText("");
                start_date.setText(selectedYear + "-" +
                        monthNumberAppend + "-" + monthdayAppend);
                // Kept so a later end date pick can be compared with this start.
                strtTime = start_date.getText().toString().trim();
                start_date.setError(null);
            }
            else if (date.equals("end_date")) {
                end_date.setText("");
                end_date.setText(selectedYear + "-" +
                        monthNumberAppend + "-" + monthdayAppend);
                String endTime = end_date.getText().toString().trim();
                // Checks the end against the start with CommonUtils.compareDate(start, end), and a
                // "before" result clears the field with a toast. Otherwise the text is written
                // back and the same comparison runs again, where "equal" also clears it, so an end
                // equal to the start is refused.
                String message=CommonUtils.compareDate(strtTime,endTime);
                if(message.equals("before")){
                    Toast.makeText(getApplicationContext(),"End Date and Time cannot be before Current Date and Time",Toast.LENGTH_LONG).show();
                    end_date.setText("");
                    end_date.setHint("End date and time");
                }
                else {
                    end_date.setText(endTime);
                    String mes = CommonUtils.compareDate(strtTime, endTime);
                    if (mes.equals("before")) {
                        Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Start Date and Time", Toast.LENGTH_LONG).show();
                        end_date.setText("");
                        end_date.setHint("End date and time");
                    } else if (mes.equals("equal")) {
                        Toast.makeText(getApplicationContext(), "End Date and Time cannot be same as Start Date and Time", Toast.LENGTH_LONG).show();
                        end_date.setText("");
                        end_date.setHint("End date and time");
                    }
                }
                // Clears any earlier required-field error whether or not the pick was kept.
                end_date.setError(null);
            } else if (date.equals("dob")) {
                date_of_birth.setText("");
                date_of_birth.setText(selectedYear + "-" +
                        monthNumberAppend + "-" + monthdayAppend);

            }
        }
    };

    List<String> list;
    /**
     * Copies input to output in 1024-byte chunks until read returns -1. It closes neither stream,
     * so the caller must close both, as the gallery branch of onActivityResult does.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }

    }

    /**
     * Institute type options, label by key, shown in ranking_in in the education section.
     */
    JSONObject get_Institute_Type;
    /**
     * Attachment ids in the order their registration responses arrive. A removed thumbnail's slot
     * is overwritten with "A", and the update calls send String.valueOf of this list with every
     * "A," removed, so [12, A, 15] becomes "[12,  15]".
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<String>();
    /**
     * displayname and displayname1 are scratch values reused by several lookup loops. profile
     * selects personal data or past experience, and profile_image is the photo URL extra.
     */
    String displayname, displayname1, profile, profile_image;
    /**
     * profile_name captions the first field, and profile_title is the themed header bar.
     */
    TextView profile_name, profile_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit);
        // Static reference that the certificate popup and category_list use as their dialog
        // context.
        activity = this;
        try
        {
            // The theme color is stored as a decimal integer string. Only this call catches
            // NumberFormatException, and the later parseInt calls on the same value have no catch,
            // so the stored value must parse as an integer for onCreate to complete.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        Intent intent = getIntent();
         // title and Edit_category are required, because later code calls equals on both without a
         // null check.
         title = intent.getStringExtra("title");
         Edit_category = intent.getStringExtra("profile_edit");
         // category_type and Register are read for the category and emergency sections, which call
         // equals on them.
         category_type = intent.getStringExtra("category_type");
         Register = intent.getStringExtra("register");
        state = intent.getStringExtra("state");
        aboutTxt = intent.getStringExtra("aboutTxt");
        // Photo URL shown in the personal form until the profile fetch, when one runs, replaces
        // it.
        profile_image = intent.getStringExtra("profile_image");
        remove_mail = intent.getStringExtra("remove_mail");

        category= findViewById(R.id.category);
        ProfilePersonal_2= findViewById(R.id.ProfilePersonal);
        profile_title= findViewById(R.id.profile_title);
        heading= findViewById(R.id.heading);
        emergency_category= findViewById(R.id.emergency_category);
        about= findViewById(R.id.about);
        blood_donor= findViewById(R.id.blood_donor);
        organ_donor= findViewById(R.id.organ_donor);
        coach_list1= findViewById(R.id.coach_list);
        inputSearch= findViewById(R.id.inputSearch);
        // Single choice, so a coach row stays checked after a tap.
        coach_list1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        img_btn_cancel= findViewById(R.id.img_btn_cancel);
        img_btn_update= findViewById(R.id.img_btn_update);
        header_logo= findViewById(R.id.header_logo);
        uploadcertificateButt= findViewById(R.id.uploadcertificateButt);
        uploadcertificateLay= findViewById(R.id.uploadcertificateLay);
        certifiAddLay= findViewById(R.id.certifiAddLay);
        // Certificate upload. Without storage permission the tap only sends the request. With
        // permission a popup offers images through ImagePicker or a PDF through the system picker,
        // and each result arrives in onActivityResult.
        uploadcertificateButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPermissions(ProfilePersonal.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions((Activity) ProfilePersonal.this, PERMISSIONS, ALL_PERMISSIONS);
                } else {
                    // The popup cannot be cancelled by back or an outside tap, so one of its two
                    // buttons must be chosen to close it.
                    final Dialog otp_dialog = new Dialog(ProfilePersonal.activity);
                    otp_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    otp_dialog.setCancelable(false);
                    otp_dialog.setContentView(R.layout.certiupload_popup);
                    final Button img_upld=otp_dialog.findViewById(R.id.img_upld);
                    final Button pdf_upld=otp_dialog.findViewById(R.id.pdf_upld);
                    img_upld.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Allows up to 10 items, videos included, in folder mode.
                            // onActivityResult filters the results by file extension, so a picked
                            // video is refused there with a format toast.
                            ImagePicker.create(ProfilePersonal.this)
                                    .includeVideo(true)
                                    .limit(10)
                                    .folderMode(true)
                                    .toolbarFolderTitle("Select Folder")
                                    .multi()
                                    .theme(R.style.PickerTheme)
                                    .enableLog(false)
                                    .start();
                            otp_dialog.dismiss();
                        }
                    });
                    pdf_upld.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // GET_CONTENT for PDFs. onActivityResult uses the text after the last
                            // colon of the returned URI path as the file path.
                            Intent intent = new Intent();
                            intent.setType("application/pdf");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), REQUEST_CODE_PDF);
                            otp_dialog.dismiss();
                        }
                    });
                    otp_dialog.show();
                }
            }
        });
        // The same stored theme color is parsed again, without a catch, for the header and both
        // buttons.
        profile_title.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);
        header_logo.setVisibility(View.VISIBLE);
        img_btn_cancel.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_btn_update.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // category_edit starts the profile fetch, whose response later applies the photo, about
        // text or donor highlight on the main thread. That response arrives after onCreate has
        // assigned the donor maps it reads. edu_edit only needs the entry id.
        if (Edit_category.equals("category_edit")) {
            get_userProfileUpdate();
             // Entry id sent back as id, so the server updates this entry and does not add a new
             // one.
             category_id_edit = intent.getStringExtra("id");
        } else if (Edit_category.equals("edu_edit")) {
            category_id_edit = intent.getStringExtra("id");
        }
        // Personal form, reused for past experience and selected by the profile extra.
        if (title.equalsIgnoreCase("ProfilePersonal")) {
            profile_title.setText(getApplicationContext().getResources().getString(R.string.profper));
            ProfilePersonal_2.setVisibility(View.VISIBLE);
            // profile must be non-null. The shown code handles profilepersonal and
            // past_experience.
            profile = intent.getStringExtra("profile");
            // These views are bound only in this branch. The Update handler for ProfilePersonal
            // depends on all of them.
            name= findViewById(R.id.name);
            mail= findViewById(R.id.mail_id);
            gender= findViewById(R.id.gender);
            date_of_birth= findViewById(R.id.date_of_birth);
            mail_hint= findViewById(R.id.mail_hint);
            current_position= findViewById(R.id.current_position);
            orgnaization= findViewById(R.id.orgnaization);
            profile_name= findViewById(R.id.profile_name);
            txt_gender= findViewById(R.id.txt_gender);
            txt_dob= findViewById(R.id.txt_dob);
            txt_blood_group= findViewById(R.id.txt_blood_group);
            txt_orgnaization= findViewById(R.id.txt_orgnaization);
            txt_current_position= findViewById(R.id.txt_current_position);
            txt_tshirt= findViewById(R.id.txt_tshirt);
            txt_address= findViewById(R.id.txt_address);
            txt_zip_code= findViewById(R.id.txt_zip_code);
            txt_user_image= findViewById(R.id.txt_user_image);
            past_pos= findViewById(R.id.past_pos);
            location= findViewById(R.id.location);
            start_date= findViewById(R.id.start_date);
            end_date= findViewById(R.id.end_date);
            add_event_imageiv= findViewById(R.id.add_event_imageiv);
            add_event_chooseImageiv= findViewById(R.id.add_event_chooseImageiv);
            blood_group= findViewById(R.id.blood_group);
            address= findViewById(R.id.address);
            zipcode= findViewById(R.id.zipcode);
            t_shirt= findViewById(R.id.tsshirt);
            rly_img= findViewById(R.id.rly_img);
            // Shows the photo URL from the extras. In category_edit the profile fetch can replace
            // it with profile_url.
            Glide.with(getApplicationContext()).load(profile_image).into(add_event_imageiv);
            if (remove_mail!=null&&remove_mail.equals("remove_mail")) {
                mail.setVisibility(View.GONE);
                mail_hint.setVisibility(View.GONE);
            }
            if (profile.equals("profilepersonal")) {
                orgnaization.setVisibility(View.VISIBLE);
                date_of_birth.setVisibility(View.VISIBLE);
                current_position.setVisibility(View.VISIBLE);
                gender.setVisibility(View.VISIBLE);
                // The option maps must be loaded before get_gender, bloodgroup and TshirtSize run
                // at the end of this branch.
                TshirtSize = CommonUtils.getTshirtSize();
                BloodGroup = CommonUtils.BloodGroupTypeOptions();
                Gender = CommonUtils.getgender();

                // The header icon is offset 5 px from the left and tinted by the stored background
                // setting: "0" and "1" give white, "2" gives black, and any other value leaves the
                // icon as drawn. Every section's header repeats this pattern.
                Drawable img = ContextCompat.getDrawable(this, R.drawable.personalimagwgreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }

                // Date of birth picker starting at today. Its text is not zero-padded, so month
                // index 2 and day 7 give Y-3-7, unlike the padded text that pickerListener writes.
                date_of_birth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR); // current year
                        mMonth = c.get(Calendar.MONTH); // current month
                        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                        // date picker dialog
                        DatePickerDialog datePickerDialog = new DatePickerDialog(ProfilePersonal.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // show the chosen date as year-month-day
                                        date_of_birth.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

                // Prefill from the extras in category_edit. The address, zip and dobs extras must
                // be non-null here, because equals is called on them, and the literal string
                // "null" or empty text counts as absent.
                if (Edit_category.equals("category_edit")) {
                    String name_str = intent.getStringExtra("name");
                     gender_edt = intent.getStringExtra("gender");
                     bloodgroup_edt = intent.getStringExtra("bloodgroup");
                    String orgnaization_str = intent.getStringExtra("organization");
                    String occupation_str = intent.getStringExtra("occupation");
                    intent.getStringExtra("mobileno");
                    String email_str = intent.getStringExtra("email");
                     t_shirt_edt = intent.getStringExtra("Expertiseoptions");
                    String address_str = intent.getStringExtra("address");
                    String address_str1 = intent.getStringExtra("zip");
                    String dob_str = intent.getStringExtra("dobs");
                     // Child id that updateUsers compares with the user id. It is read only in
                     // this mode.
                     is_child=intent.getStringExtra("is_child");

                    name.setText(name_str);
                    orgnaization.setText(orgnaization_str);
                    current_position.setText(occupation_str);
                    if (!(address_str.equals("null"))&&!(address_str.equals(""))) {
                        address.setText(address_str);
                    }
                    // A birth date starting with 0000 is treated as unset, as are "null" and empty
                    // values.
                    if (!(dob_str.equals("null"))&&!(dob_str.equals(""))&&!dob_str.startsWith("0000")) {
                        date_of_birth.setText(dob_str);
                    }
                    if (!(address_str1.equals("null"))&&!(address_str1.equals(""))) {
                        zipcode.setText(address_str1);
                    }
                    // Email is the only prefill value checked for null.
                    if (email_str!=null&&!(email_str.equals(""))) {
                        mail.setText(email_str);
                    }
                    add_event_imageiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // selectImage runs only when needsRuntimePermissions() returns false. When it
                            // returns true, API 23 and later send the perms request with code 200
                            // and pick nothing on this tap. Below API 23 the tap then does
                            // nothing.
                            if (!needsRuntimePermissions()) {
                                selectImage();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    requestPermissions(perms, permsRequestCode);
                            }

                        }
                    });
                    // The temp photo goes to the external storage root when storage is mounted,
                    // else to the app's private files dir. takePicture checks the same state to
                    // choose the URI type.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
                    } else {
                        mFileTemp = new File(getFilesDir(), "temp_photo.jpg");
                    }
                }
                // The fillers run last, so gender_edt, bloodgroup_edt and t_shirt_edt from the
                // extras above are set before their preselect loops read them.
                get_gender();
                bloodgroup();
                TshirtSize();
            } else if (profile.equals("past_experience")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
                // Builds s3client in the background so that certificate uploads from this form can
                // reach S3.
                new InitTask().execute();
                end_date.setVisibility(View.VISIBLE);
                location.setVisibility(View.VISIBLE);
                start_date.setVisibility(View.VISIBLE);
                profile_title.setText(getApplicationContext().getResources().getString(R.string.profpast));
                profile_name.setText(getApplicationContext().getResources().getString(R.string.profpastorg));
                past_pos.setVisibility(View.VISIBLE);
                name.setHint(getApplicationContext().getResources().getString(R.string.profpastpos));
                txt_gender.setText(getApplicationContext().getResources().getString(R.string.past_position));
                txt_dob.setText(getApplicationContext().getResources().getString(R.string.profpastloc));
                txt_orgnaization.setText(getApplicationContext().getResources().getString(R.string.profpaststart));
                txt_current_position.setText(getApplicationContext().getResources().getString(R.string.profpaststop));
                txt_address.setText(getApplicationContext().getResources().getString(R.string.description));
                address.setHint("Description");
                txt_blood_group.setVisibility(View.GONE);
                txt_tshirt.setVisibility(View.GONE);
                txt_zip_code.setVisibility(View.GONE);
                txt_user_image.setVisibility(View.GONE);
                blood_group.setVisibility(View.GONE);
                zipcode.setVisibility(View.GONE);
                t_shirt.setVisibility(View.GONE);
                add_event_chooseImageiv.setVisibility(View.GONE);
                rly_img.setVisibility(View.GONE);

                Drawable img = ContextCompat.getDrawable(this, R.drawable.pastexperienceimagegreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }

                // Start and end pickers open at today and write unpadded Y-M-D text.
                start_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR); // current year
                        mMonth = c.get(Calendar.MONTH); // current month
                        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                        // date picker dialog
                        DatePickerDialog datePickerDialog = new DatePickerDialog(ProfilePersonal.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // show the chosen date as year-month-day
                                        start_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                        start_date.getText().toString();

                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

                end_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR); // current year
                        mMonth = c.get(Calendar.MONTH); // current month
                        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                        // date picker dialog
                        DatePickerDialog datePickerDialog = new DatePickerDialog(ProfilePersonal.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        start_date.getText().toString();
                                        // show the chosen date as year-month-day
                                        end_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

                // Prefill for an existing entry. The extras reuse the personal-form keys: gender
                // carries the position, bloodgroup the location, organization the description,
                // occupation the start date and end_date the end date.
                if (Edit_category.equals("category_edit")) {
                    String name_edt = intent.getStringExtra("name");
                    String position_edt = intent.getStringExtra("gender");
                    String location_edt = intent.getStringExtra("bloodgroup");
                    String description_edt = intent.getStringExtra("organization");
                    String start_edt = intent.getStringExtra("occupation");
                    String end_edt = intent.getStringExtra("end_date");
                    name.setText(name_edt);
                    location.setText(location_edt);
                    end_date.setText(end_edt);
                    start_date.setText(start_edt);
                    address.setText(description_edt);
                    past_pos.setText(position_edt);
                    // These replace the listeners set just above with equivalent ones, since a
                    // view keeps only its last click listener.
                    start_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Calendar c = Calendar.getInstance();
                            mYear = c.get(Calendar.YEAR); // current year
                            mMonth = c.get(Calendar.MONTH); // current month
                            mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                            // date picker dialog
                            DatePickerDialog datePickerDialog = new DatePickerDialog(ProfilePersonal.this,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year,
                                                              int monthOfYear, int dayOfMonth) {
                                            // show the chosen date as year-month-day
                                            start_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                        }
                                    }, mYear, mMonth, mDay);
                            datePickerDialog.show();
                        }
                    });

                    end_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Calendar c = Calendar.getInstance();
                            mYear = c.get(Calendar.YEAR); // current year
                            mMonth = c.get(Calendar.MONTH); // current month
                            mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                            // date picker dialog
                            DatePickerDialog datePickerDialog = new DatePickerDialog(ProfilePersonal.this,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker view, int year,
                                                              int monthOfYear, int dayOfMonth) {
                                            // show the chosen date as year-month-day
                                            end_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                        }
                                    }, mYear, mMonth, mDay);
                            datePickerDialog.show();
                        }
                    });
                }
            }
        } else if (title.equalsIgnoreCase("education")) {
            // Education reuses the category layout. choose_cate is the institute name, affiltions
            // the year of completion, achievements the description, and ranking_in the institute
            // type spinner that Education fills.
            uploadcertificateLay.setVisibility(View.VISIBLE);
            new InitTask().execute();
            category.setVisibility(View.VISIBLE);
            profile_title.setText("Education");
            choose_cate= findViewById(R.id.choose_catee);
            choose_cate_txt= findViewById(R.id.choose_cate_txt);
            debut_date= findViewById(R.id.debut_date);
            txt_affiltions= findViewById(R.id.txt_affiltions);
            affiltions= findViewById(R.id.affiltions);
            expertise_level= findViewById(R.id.expertise_level);
            ranking= findViewById(R.id.ranking);
            ranking_in= findViewById(R.id.ranking_in);
            cat_description= findViewById(R.id.cat_description);
            achievements= findViewById(R.id.achievements);
            txt_expertise= findViewById(R.id.txt_expertise);
            txt_ranking= findViewById(R.id.txt_ranking);
            txt_ranking_in= findViewById(R.id.txt_ranking_in);
            txt_debut_date= findViewById(R.id.txt_debut_date);
            txt_debut_date= findViewById(R.id.txt_debut_date);
            txt_cat_description= findViewById(R.id.txt_cat_description);
            txt_achievements= findViewById(R.id.txt_achievements);
            // Category-only fields are hidden for education.
            expertise_level.setVisibility(View.GONE);
            debut_date.setVisibility(View.GONE);
            ranking.setVisibility(View.GONE);
            txt_expertise.setVisibility(View.GONE);
            txt_ranking.setVisibility(View.GONE);
            txt_debut_date.setVisibility(View.GONE);
            txt_cat_description.setVisibility(View.GONE);
            cat_description.setVisibility(View.GONE);
            choose_cate_txt.setText(getApplicationContext().getResources().getString(R.string.profins));
            txt_ranking_in.setText(getApplicationContext().getResources().getString(R.string.profeduc));
            txt_affiltions.setText(getApplicationContext().getResources().getString(R.string.profyoc));
            txt_achievements.setText(getApplicationContext().getResources().getString(R.string.description));
            affiltions.setHint("year");
            achievements.setHint("description");
            choose_cate.setHint("Institute name");

            Drawable img = ContextCompat.getDrawable(this, R.drawable.educationimagegreen);
            img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            profile_title.setCompoundDrawables(img, null, null, null);
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            }

            // Shared warning dialog for the length limit below.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            ImageView imageView_success = dialog.findViewById(R.id.imageView_success);
            TextView textView_howdy = dialog.findViewById(R.id.textView_howdy);
            final TextView textView_display_msg = dialog.findViewById(R.id.textView_display_msg);
            RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // beforeTextChanged sees the text before the edit. Once that text is longer than 100
            // characters the dialog shows and a single LengthFilter(5) replaces the field's
            // filters. That filter rejects insertions that would leave more than 5 characters, so
            // text of 101 characters can then only shrink until it has fewer than 5.
            achievements.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    int maxLength = 100;
                    if (s.length() > maxLength) {
                        textView_display_msg.setText("Maximum character is " + maxLength);
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                        achievements.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    }

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });

            // edu_edit prefill. category is the institute name, affliations the year, descr the
            // description, and rankg the institute type label that Education preselects.
            if (Edit_category.equals("edu_edit")) {
                String affliations = intent.getStringExtra("affliations");
                String descr = intent.getStringExtra("descr");
                edu_edt = intent.getStringExtra("rankg");

                intent.getStringExtra("achieve");
                String category = intent.getStringExtra("category");
                choose_cate.setText(category);
                affiltions.setText(affliations);
                achievements.setText(descr);
                choose_cate.setFocusable(true);
            }
            // Institute types must be loaded before Education fills ranking_in.
            get_Institute_Type = CommonUtils.getInstituteType();
            Education();
        } else if (title.equalsIgnoreCase("category")) {
            // Category section. Its views are bound here and, for education, in the branch above.
            category.setVisibility(View.VISIBLE);
            choose_cate= findViewById(R.id.choose_catee);
            debut_date= findViewById(R.id.debut_date);
            affiltions= findViewById(R.id.affiltions);
            expertise_level= findViewById(R.id.expertise_level);
            ranking= findViewById(R.id.ranking);
            ranking_in= findViewById(R.id.ranking_in);
            cat_description= findViewById(R.id.cat_description);
            achievements= findViewById(R.id.achievements);
            txt_expertise= findViewById(R.id.txt_expertise);
            txt_ranking= findViewById(R.id.txt_ranking);
            txt_ranking_in= findViewById(R.id.txt_ranking_in);
            txt_affiltions= findViewById(R.id.txt_affiltions);
            txt_achievements= findViewById(R.id.txt_achievements);
            txt_debut_date= findViewById(R.id.txt_debut_date);
            choose_cate_txt= findViewById(R.id.choose_cate_txt);
            choose_cate.setHint("Choose category");
            affiltions.setHint("Affiliations");
            achievements.setHint("Achievements");
            cat_description.setHint("Description");
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            ImageView imageView_success = dialog.findViewById(R.id.imageView_success);
            TextView textView_howdy = dialog.findViewById(R.id.textView_howdy);
            final TextView textView_display_msg = dialog.findViewById(R.id.textView_display_msg);
            RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The field acts as a button: a tap hides the keyboard and opens the category_list
            // dialog, which needs list to have been filled by the getSubcategory response.
            choose_cate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                hideDefaultKeyboard(v);
                }
            });
            // Same 100-character warning and 5-character filter as in the education branch.
            achievements.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    int maxLength = 100;
                    if (s.length() > maxLength) {
                        textView_display_msg.setText("Maximum character is " + maxLength);
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                        achievements.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    }
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });
            // Affiliations get the same 100-character warning and 5-character filter as
            // achievements.
            affiltions.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    int maxLength = 100;
                    if (s.length() > maxLength) {
                        textView_display_msg.setText("Maximum character is " + maxLength);
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                        affiltions.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    }
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });
            cat_description.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }
            });
            cat_description.setMovementMethod(new ScrollingMovementMethod());
            // lets the description scroll inside the scrolling parent while it has focus
            cat_description.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the EditText still handle the touch. The parent is
                    // asked not to intercept only while the field has focus, and ACTION_SCROLL
                    // hands interception back and consumes the event.
                    if (cat_description.hasFocus()) {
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
            // category_edit prefill. category is the saved subcategory label, and expert, rank and
            // rankg are the labels the fillers preselect.
            if (Edit_category.equals("category_edit")) {
                subcategory_id_edt = intent.getStringExtra("category");
                String affliations = intent.getStringExtra("affliations");
                expert_edt = intent.getStringExtra("expert");
                String debute = intent.getStringExtra("debute");
                rank_edt = intent.getStringExtra("rank");
                rankg_edt = intent.getStringExtra("rankg");
                String achieve = intent.getStringExtra("achieve");
                String descr = intent.getStringExtra("descr");
                affiltions.setText(affliations);
                choose_cate.setText(subcategory_id_edt);
                debut_date.setText(debute);
                achievements.setText(achieve);
                cat_description.setText(descr);
            }
            // Maps are loaded right before their fillers. In category_edit those fillers read
            // rankg_edt, rank_edt and expert_edt set above.
            get_ranking_in = CommonUtils.getRankingIn();
            rankings = CommonUtils.getRankings();
            ExpertiseLevel = CommonUtils.getExpertiseLevel();
            RankingIn();
            ranking();
            ExpertiseLevel();
            // category_type must be non-null. Each known type sets the header and calls
            // getSubcategory, and all except religion also show certificate upload and start
            // InitTask. An unknown type gets neither, so categorys stays null.
            if (category_type.equalsIgnoreCase("sports")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                // Darts registration. The category and affiliation are fixed, with affiltions
                // taking the state extra, the chooser and cancel button are hidden, and the button
                // reads SAVE. On submit, fixed category ids replace the lookup.
                if (Register.equals("profile"))

                {
                    choose_cate.setVisibility(View.GONE);
                    choose_cate_txt.setVisibility(View.GONE);
                    affiltions.setVisibility(View.GONE);
                    txt_affiltions.setVisibility(View.GONE);
                    img_btn_cancel.setVisibility(View.GONE);
                    img_btn_update.setText("SAVE");
                    affiltions.setText(state);
                    choose_cate.setText("darts");
                    profile_title.setText("Darts Profile");
                    Drawable img = ContextCompat.getDrawable(this, R.drawable.darts_icon);
                    img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    profile_title.setCompoundDrawables(img, null, null, null);
                } else {

                    profile_title.setText("Sports");
                    Drawable img = ContextCompat.getDrawable(this, R.drawable.sportsimage);
                    img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    profile_title.setCompoundDrawables(img, null, null, null);
                    if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                        img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                        img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                        img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    }
                }
                getSubcategory();
            } else if (category_type.equalsIgnoreCase("fitness")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                profile_title.setText("Fitness");
                Drawable img = ContextCompat.getDrawable(this, R.drawable.sportsimage);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                getSubcategory();
            } else if (category_type.equalsIgnoreCase("religion")) {

                profile_title.setText("Religion");
                Drawable img = ContextCompat.getDrawable(this, R.drawable.sportsimage);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                // Religion keeps only the category, title and description fields.
                achievements.setVisibility(View.GONE);
                txt_achievements.setVisibility(View.GONE);
                txt_expertise.setVisibility(View.GONE);
                expertise_level.setVisibility(View.GONE);
                ranking.setVisibility(View.GONE);
                ranking_in.setVisibility(View.GONE);
                txt_ranking_in.setVisibility(View.GONE);
                txt_ranking.setVisibility(View.GONE);
                debut_date.setVisibility(View.GONE);
                txt_debut_date.setVisibility(View.GONE);
                getSubcategory();
            } else if (category_type.equalsIgnoreCase("dance")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                profile_title.setText("Dances");
                Drawable img = ContextCompat.getDrawable(this, R.drawable.danceimagegreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                getSubcategory();
            } else if (category_type.equalsIgnoreCase("music_singing")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                profile_title.setText("Music Or Singing");
                Drawable img = ContextCompat.getDrawable(this, R.drawable.musicorsingingimagegreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                getSubcategory();
            } else if (category_type.equalsIgnoreCase("music_instruments")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                profile_title.setText("Musical Instruments");
                Drawable img = ContextCompat.getDrawable(this, R.drawable.musicintrumentsimagegreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                getSubcategory();
            } else if (category_type.equalsIgnoreCase("hobbies_interests")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                profile_title.setText("Hobbies & Interests");
                Drawable img = ContextCompat.getDrawable(this, R.drawable.hobbies_interestsimagegreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                getSubcategory();
            } else if (category_type.equalsIgnoreCase("clubs")) {
                // Clubs relabel affiltions as club name and achievements as member id, and
                // getParams sends them as name and member_id.
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                profile_title.setText("Clubs");
                txt_affiltions.setText("Club Name");
                affiltions.setHint("Club Name");
                txt_achievements.setText("Club Member Id");
                achievements.setHint("Club Member Id");
                txt_expertise.setVisibility(View.GONE);
                expertise_level.setVisibility(View.GONE);
                ranking.setVisibility(View.GONE);
                ranking_in.setVisibility(View.GONE);
                txt_ranking_in.setVisibility(View.GONE);
                txt_ranking.setVisibility(View.GONE);
                Drawable img = ContextCompat.getDrawable(this, R.drawable.clubimagegreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                getSubcategory();
            }
            // Opens the managed DATE_PICKER_ID dialog with the debut tag, so pickerListener writes
            // padded yyyy-MM-dd into debut_date.
            debut_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectDate("debut");
                }
            });

            choose_cate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        } else if (title.equalsIgnoreCase("emergency_category")) {
            // Emergency contact section. person_name, relationship_spinner and phone_num are bound
            // only here.
            emergency_category.setVisibility(View.VISIBLE);
            person_name= findViewById(R.id.person_name);
            relationship_spinner= findViewById(R.id.relationship);
            phone_num= findViewById(R.id.phone_num);

            if (Edit_category.equals("category_edit")) {
                String person_name_edt = intent.getStringExtra("person");
                relationships_edt = intent.getStringExtra("relationship");
                String phone_num_edt = intent.getStringExtra("phone_number");
                // Only exactly 10 characters pass. Empty input, 9 or fewer characters, or more
                // than 10 set the error and leave the field empty, so a 5-digit number has length
                // 5, 5 <= 9, and is refused. The phone_number extra must be non-null in this mode.
                if (phone_num_edt.equals("") || (phone_num_edt.length() <= 9) || !(phone_num_edt.length() <= 10)) {
                    phone_num.setError(getApplicationContext().getResources().getString(R.string.profmob));
                } else {
                    phone_num.setText(phone_num_edt);
                }
                person_name.setText(person_name_edt);
            }
            // Relationship options are loaded before relationship() builds the spinner. In
            // category_edit that filler preselects relationships_edt.
            relationship = CommonUtils.getRelationShip();
            relationship();
            // Only the header differs here. getParams sends is_default 0 for emergency_contact and
            // 1 for any other type.
            if (category_type.equalsIgnoreCase("emergency_contact")) {
                profile_title.setText(getApplicationContext().getResources().getString(R.string.profemer));
                Drawable img = ContextCompat.getDrawable(this, R.drawable.emergencyimagegreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
            } else if (category_type.equalsIgnoreCase("emergency_blood_group")) {
                profile_title.setText(getApplicationContext().getResources().getString(R.string.profblood));
                Drawable img = ContextCompat.getDrawable(this, R.drawable.bloodgroupimagegreen);
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
            }
        } else if (title.equalsIgnoreCase("about")) {
            // About text from the extras. In category_edit the profile fetch overwrites it with
            // the saved about_me.
            profile_title.setText(getApplicationContext().getResources().getString(R.string.profabout));
            about.setVisibility(View.VISIBLE);
            about.setText(aboutTxt);
            Drawable img = ContextCompat.getDrawable(this, R.drawable.about);
            img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            profile_title.setCompoundDrawables(img, null, null, null);
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            }
        } else if (title.equalsIgnoreCase("blood_donor")) {
            profile_title.setText(getApplicationContext().getResources().getString(R.string.profdonar));
            blood_donor.setVisibility(View.VISIBLE);
            // No Update button here, because a row tap saves at once.
            img_btn_update.setVisibility(View.INVISIBLE);
            blood_donors = CommonUtils.getBloodDonor();
            getblood_donor();
            Drawable img = ContextCompat.getDrawable(this, R.drawable.blooddonorimagegreen);
            img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            profile_title.setCompoundDrawables(img, null, null, null);
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            }
            // A tap highlights the row, then finds the option key whose label equals the tapped
            // text and saves through updateUsers.
            blood_donor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    selected_item_blood_donor = String.valueOf(blood_donor.getItemAtPosition(position));
                    Iterator keysToCopyIterator = null;
                    try {
                        // Colours rows by child index. getChildAt counts only rows currently laid
                        // out, and any exception from this loop is printed and ignored, so the
                        // save below still runs.
                        for (final int[] i = {0}; i[0] <= blood_donor_list.size(); i[0]++) {
                            if (position == i[0]) {
                                blood_donor.getChildAt(i[0]).setBackgroundColor(Color.parseColor("#3e6402"));
                            } else {
                                blood_donor.getChildAt(i[0]).setBackgroundColor(Color.WHITE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Labels are compared with equals on the stored value, so a non-string option
                    // never matches. If two keys share a label, each match stores its key and
                    // calls updateUsers, which sends one request per match.
                    keysToCopyIterator = blood_donors.keys();

                    while (keysToCopyIterator.hasNext()) {
                        final String key = (String) keysToCopyIterator.next();

                        try {
                            if (blood_donors.get(key).equals(selected_item_blood_donor)) {
                                blood_donor_key = key;
                                updateUsers();
                            }
                        } catch (JSONException e) {

                        }
                    }
                }
            });

        } else if (title.equalsIgnoreCase("coachlist")) {
            // Coach picker: a search box over a single-choice list of sports subcategories, where
            // a row tap saves.
            header_logo.setVisibility(View.GONE);
            heading.setText(getApplicationContext().getResources().getString(R.string.profcoach));
            profile_title.setText(getApplicationContext().getResources().getString(R.string.profchoose));
            coach_list1.setVisibility(View.VISIBLE);
            inputSearch.setVisibility(View.VISIBLE);
            img_btn_update.setVisibility(View.INVISIBLE);
            intent.getStringExtra("id");
            getSubCategory_coach();
            // Filters the adapter set by getSubCategory_coach. ArrayAdapter's filter keeps labels
            // that start with the typed text or contain a word that starts with it.
            inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ProfilePersonal.this.adapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Finds every entry whose display_name equals the tapped label, takes its parent_id as
            // category_id and its id as subcategory_id_coach, and calls updateUsers. A
            // JSONException on an entry skips only that entry.
            coach_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                    selected_item_coach = parent.getItemAtPosition(position);
                    Log.e("selected_item_coach", String.valueOf(selected_item_coach));
                    Iterator<String> keysToCopyIterator = categorys.keys();

                    while (keysToCopyIterator.hasNext()) {
                        final String key = keysToCopyIterator.next();
                        try {
                            Object status = categorys.get(key);
                            displayname = (String) ((JSONObject) status).get("display_name");

                        if (selected_item_coach.equals(displayname)) {
                            Log.e("selected_item_coach", displayname);
                            category_id = String.valueOf(((JSONObject) status).get("parent_id"));
                            subcategory_id_coach = String.valueOf(((JSONObject) status).get("id"));
                            updateUsers();
                            Log.e("subcategory_id", subcategory_id_coach);
                        }
                    } catch (JSONException e) { }
                    }
                }
            });
        } else if (title.equalsIgnoreCase("organ_donor")) {
            // Organ donor list, with the same tap-to-save flow as the blood donor list, using its
            // own map and key.
            profile_title.setText("Organ Donor Settings");
            organ_donor.setVisibility(View.VISIBLE);
            img_btn_update.setVisibility(View.INVISIBLE);
            organ_donors = CommonUtils.getOrganDonor();
            getorgan_donor();
            Drawable img = ContextCompat.getDrawable(this, R.drawable.organdonorimagegreen);
            img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            }
            profile_title.setCompoundDrawables(img, null, null, null);
            organ_donor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    selected_item_organ_donor = String.valueOf(organ_donor.getItemAtPosition(position));
                    try {
                        for (int i = 0; i <= blood_donor_list.size(); i++) {
                            if (position == i) {
                                organ_donor.getChildAt(i).setBackgroundColor(Color.parseColor("#3e6402"));
                            } else {
                                organ_donor.getChildAt(i).setBackgroundColor(Color.WHITE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Matches the tapped label to a key and saves. Duplicate labels behave as in
                    // the blood donor list.
                    Iterator<String> keysToCopyIterator = organ_donors.keys();

                    while (keysToCopyIterator.hasNext()) {
                        String key = keysToCopyIterator.next();

                        try {
                            if (organ_donors.get(key).equals(selected_item_organ_donor)) {
                                organ_donor_key = key;
                                updateUsers();
                            }
                        } catch (JSONException e) {

                        }
                    }
                }
            });

        }
        // Cancel in the coach picker just closes it. Elsewhere it starts ProfileActivity with
        // CLEAR_TOP, so a ProfileActivity already on the stack comes forward with the screens
        // above it cleared, and then this screen finishes.
        img_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title.equals("coachlist")) {
                    finish();
                } else {
                    Intent intent = new Intent(ProfilePersonal.this, ProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("feedstextname", "");
                    intent.putExtra("mainProfile", 1);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Update validates the current section, snapshots its fields and hands off to the matching
        // request method. Blood and organ donor rows save on tap, so their branches do nothing.
        img_btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title.equalsIgnoreCase("category")) {
                    // Registration flow. selected_item_expertise must already be set by the
                    // expertise spinner listener. Enthusiast/Fan submits without a debut date, and
                    // every other level needs one.
                    if (Register.equals("profile")) {
                        if (selected_item_expertise.equals("Enthusiast/Fan")) {
                            str_choose_cate = choose_cate.getText().toString().trim();
                            str_affiltions = affiltions.getText().toString().trim();
                            str_expertise_level = expertise_level.getSelectedItem().toString().trim();
                            str_ranking = ranking.getSelectedItem().toString().trim();
                            str_ranking_in = ranking_in.getSelectedItem().toString().trim();
                            str_cat_description = cat_description.getText().toString().trim();
                            str_achievements = achievements.getText().toString().trim();
                            str_debut_date = debut_date.getText().toString().trim();
                            if (Register.equals("profile")) {
                                // Fixed category ids for the registration profile.
                                category_id = "11";
                                subcategory_id = "399";
                            } else {
                                Iterator keysToCopyIterator = null;
                                for (int x = 0; x < categorys.length(); x++) {
                                    keysToCopyIterator = categorys.keys();

                                    while (keysToCopyIterator.hasNext()) {
                                        final String key = (String) keysToCopyIterator.next();
                                        try {
                                            Object status = categorys.get(key);
                                            displayname = (String) ((JSONObject) status).get("display_name");

                                            if (str_choose_cate.equals(displayname)) {
                                                category_id = String.valueOf(((JSONObject) status).get("parent_id"));
                                                subcategory_id = String.valueOf(((JSONObject) status).get("id"));
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                            }
                            // Resolves labels to option keys. For each map, the last key whose
                            // value equals the label wins.
                            Iterator<String> keysToCopyIterator = get_ranking_in.keys();
                            while (keysToCopyIterator.hasNext()) {
                                final String key = keysToCopyIterator.next();
                                try {
                                    if (get_ranking_in.get(key).equals(ranking_in_select)) {
                                        ranking_in_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }
                            Iterator<String> keysToCopyIterator1 = rankings.keys();
                            while (keysToCopyIterator1.hasNext()) {
                                String key = keysToCopyIterator1.next();
                                try {
                                    if (rankings.get(key).equals(selected_item_rank)) {
                                        rankings_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            Iterator<String> keysToCopyIterator2 = ExpertiseLevel.keys();

                            while (keysToCopyIterator2.hasNext()) {
                                String key = keysToCopyIterator2.next();
                                try {
                                    if (ExpertiseLevel.get(key).equals(selected_item_expertise)) {
                                        expertise_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }
                            final String CATEGORY_TYPE = "category";
                            // category becomes the entry type in the update URL.
                            userProfileUpdate(CATEGORY_TYPE);
                        } else {
                            // A debut date is required for every level except Enthusiast/Fan, and
                            // a missing one shows the dialog and sends nothing.
                            if (debut_date.getText().toString().trim().equals("")) {

                                Dialog dialog1 = new Dialog(ProfilePersonal.this);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.setContentView(R.layout.custom_dialog_box);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog1.setCanceledOnTouchOutside(false);
                                TextView textView_display_msg = dialog1.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = dialog1.findViewById(R.id.rly_button_ok);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textView_display_msg.setText(getApplicationContext().getResources().getString(R.string.profdeb));
                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.cancel();
                                    }
                                });
                                dialog1.show();
                            } else {
                                // Snapshot of every category field, taken only after the debut
                                // check passes.
                                str_choose_cate = choose_cate.getText().toString().trim();
                                str_affiltions = affiltions.getText().toString().trim();
                                str_expertise_level = expertise_level.getSelectedItem().toString().trim();
                                str_ranking = ranking.getSelectedItem().toString().trim();
                                str_ranking_in = ranking_in.getSelectedItem().toString().trim();
                                str_cat_description = cat_description.getText().toString().trim();
                                str_achievements = achievements.getText().toString().trim();
                                str_debut_date = debut_date.getText().toString().trim();
                                if (Register.equals("profile")) {
                                    category_id = "11";
                                    subcategory_id = "399";
                                } else {
                                    Iterator keysToCopyIterator = null;
                                    for (int x = 0; x < categorys.length(); x++) {
                                        keysToCopyIterator = categorys.keys();

                                        while (keysToCopyIterator.hasNext()) {
                                            final String key = (String) keysToCopyIterator.next();
                                            try {
                                                Object status = categorys.get(key);
                                                displayname = (String) ((JSONObject) status).get("display_name");

                                                if (str_choose_cate.equals(displayname)) {
                                                    category_id = String.valueOf(((JSONObject) status).get("parent_id"));
                                                    subcategory_id = String.valueOf(((JSONObject) status).get("id"));
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    }
                                }
                                Iterator<String> keysToCopyIterator = get_ranking_in.keys();
                                while (keysToCopyIterator.hasNext()) {
                                    final String key = keysToCopyIterator.next();
                                    try {
                                        if (get_ranking_in.get(key).equals(ranking_in_select)) {
                                            ranking_in_key = key;
                                        }
                                    } catch (JSONException e) {
                                    }
                                }
                                Iterator<String> keysToCopyIterator1 = rankings.keys();
                                while (keysToCopyIterator1.hasNext()) {
                                    String key = keysToCopyIterator1.next();
                                    try {
                                        if (rankings.get(key).equals(selected_item_rank)) {
                                            rankings_key = key;
                                        }
                                    } catch (JSONException e) {
                                    }
                                }

                                Iterator<String> keysToCopyIterator2 = ExpertiseLevel.keys();

                                while (keysToCopyIterator2.hasNext()) {
                                    String key = keysToCopyIterator2.next();
                                    try {
                                        if (ExpertiseLevel.get(key).equals(selected_item_expertise)) {
                                            expertise_key = key;
                                        }
                                    } catch (JSONException e) {
                                    }
                                }
                                final String CATEGORY_TYPE = "category";
                                userProfileUpdate(CATEGORY_TYPE);


                            }

                        }
                    } else if (Register.equals("personal") && category_type.equals("religion")) {
                        // Religion in the personal flow. The label lookup runs first, then the
                        // name and title are required, and the update is sent only when both are
                        // present.
                        str_choose_cate = choose_cate.getText().toString().trim();
                        Iterator keysToCopyIterator = null;
                        String key;
                        // Runs the full key scan categorys.length() times. Every pass gives the
                        // same result, and the last matching entry sets category_id and
                        // subcategory_id. With no match they keep earlier values, and
                        // userProfileUpdate stops when category_id is empty.
                        for (int x = 0; x < categorys.length(); x++) {
                            keysToCopyIterator = categorys.keys();

                            while (keysToCopyIterator.hasNext()) {
                                key = (String) keysToCopyIterator.next();
                                try {
                                    Object status = categorys.get(key);
                                    displayname = (String) ((JSONObject) status).get("display_name");

                                    if (str_choose_cate.equals(displayname)) {
                                        category_id = String.valueOf(((JSONObject) status).get("parent_id"));
                                        subcategory_id = String.valueOf(((JSONObject) status).get("id"));
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        }
                        str_cat_description = cat_description.getText().toString().trim();
                        str_affiltions = affiltions.getText().toString().trim();
                        if (choose_cate.getText().toString().trim().equals("")) {
                            choose_cate.setError(getApplicationContext().getResources().getString(R.string.profnam));
                        } else {
                            if (affiltions.getText().toString().trim().equals("")) {

                                affiltions.setError(getApplicationContext().getResources().getString(R.string.profaff));

                            } else {
                                final String CATEGORY_TYPE = "category";
                                userProfileUpdate(CATEGORY_TYPE);

                            }
                        }

                    } else {
                        // General category. The checks run in order and stop at the first failure,
                        // and the empty-expertise error is placed on choose_cate.
                        if (choose_cate.getText().toString().trim().equals("")) {
                            choose_cate.setError(getApplicationContext().getResources().getString(R.string.entercat));
                        } else if (affiltions.getText().toString().trim().equals("")) {
                            // Clubs use the club-name message for an empty affiliations field.
                            if (category_type.equalsIgnoreCase("clubs"))
                                affiltions.setError(getApplicationContext().getResources().getString(R.string.profclubname));
                            else
                                affiltions.setError(getApplicationContext().getResources().getString(R.string.profaff));
                        } else if (expertise_level.getSelectedItem().toString().trim().equals("")) {

                            choose_cate.setError(getApplicationContext().getResources().getString(R.string.profexpert));

                        } else {
                            str_choose_cate = choose_cate.getText().toString().trim();
                            str_affiltions = affiltions.getText().toString().trim();
                            str_expertise_level = expertise_level.getSelectedItem().toString().trim();
                            str_ranking = ranking.getSelectedItem().toString().trim();
                            str_ranking_in = ranking_in.getSelectedItem().toString().trim();
                            str_cat_description = cat_description.getText().toString().trim();
                            str_achievements = achievements.getText().toString().trim();
                            str_debut_date = debut_date.getText().toString().trim();
                            if (Register.equals("profile")) {
                                category_id = "11";
                                subcategory_id = "399";
                            } else {
                                // Same repeated scan as the religion branch: the last entry whose
                                // display_name equals the typed text supplies both ids.
                                Iterator keysToCopyIterator = null;
                                for (int x = 0; x < categorys.length(); x++) {
                                    keysToCopyIterator = categorys.keys();

                                    while (keysToCopyIterator.hasNext()) {
                                        final String key = (String) keysToCopyIterator.next();
                                        try {
                                            Object status = categorys.get(key);
                                            displayname = (String) ((JSONObject) status).get("display_name");

                                            if (str_choose_cate.equals(displayname)) {
                                                category_id = String.valueOf(((JSONObject) status).get("parent_id"));
                                                subcategory_id = String.valueOf(((JSONObject) status).get("id"));
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                            }
                            Iterator<String> keysToCopyIterator = get_ranking_in.keys();
                            while (keysToCopyIterator.hasNext()) {
                                final String key = keysToCopyIterator.next();
                                try {
                                    if (get_ranking_in.get(key).equals(ranking_in_select)) {
                                        ranking_in_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }
                            Iterator<String> keysToCopyIterator1 = rankings.keys();
                            while (keysToCopyIterator1.hasNext()) {
                                String key = keysToCopyIterator1.next();
                                try {
                                    if (rankings.get(key).equals(selected_item_rank)) {
                                        rankings_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            Iterator<String> keysToCopyIterator2 = ExpertiseLevel.keys();

                            while (keysToCopyIterator2.hasNext()) {
                                String key = keysToCopyIterator2.next();
                                try {
                                    if (ExpertiseLevel.get(key).equals(selected_item_expertise)) {
                                        expertise_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }
                            final String CATEGORY_TYPE = "category";
                            userProfileUpdate(CATEGORY_TYPE);

                        }
                    }
                } else if (title.equalsIgnoreCase("education")) {

                    // Education. The institute name, then the year, then the institute type must
                    // be set, and the type error is shown on affiltions.
                    if (choose_cate.getText().toString().trim().equals("")) {
                        choose_cate.setError(getApplicationContext().getResources().getString(R.string.profnam));
                    } else {
                        if (affiltions.getText().toString().trim().equals("")) {
                            affiltions.setError(getApplicationContext().getResources().getString(R.string.profyearofcom));
                        } else if (ranking_in.getSelectedItem().toString().trim().equals("")) {
                            affiltions.setError(getApplicationContext().getResources().getString(R.string.profedu));
                        } else {
                            choose_cate_str = choose_cate.getText().toString();
                            affiltions_str = affiltions.getText().toString();
                            ranking_in_str = ranking_in.getSelectedItem().toString();
                            achievements_str = achievements.getText().toString();

                            // selected_item_education is set by the ranking_in listener that
                            // Education installed.
                            Iterator<String> keysToCopyIterator = get_Institute_Type.keys();

                            while (keysToCopyIterator.hasNext()) {
                                String key = keysToCopyIterator.next();
                                try {
                                    if (get_Institute_Type.get(key).equals(selected_item_education)) {
                                        education_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            final String CATEGORY_TYPE = "education";
                            // education becomes the entry type in the update URL.
                            userProfileUpdates(CATEGORY_TYPE);
                        }
                    }
                } else if (title.equalsIgnoreCase("about")) {

                    // The about text must be non-blank after trimming.
                    if (about.getText().toString().trim().equals("")) {
                        about.setError(getApplicationContext().getResources().getString(R.string.profnam));
                    } else {
                        str_abt = about.getText().toString().trim();
                        updateUsers();

                    }
                } else if (title.equalsIgnoreCase("blood_donor")) {
                    // saved when an item is clicked
                } else if (title.equalsIgnoreCase("organ_donor")) {
                    // saved when an item is clicked
                } else if (title.equalsIgnoreCase("emergency_category")) {
                    if (person_name.getText().toString().trim().equals("")) {
                        person_name.setError(getApplicationContext().getResources().getString(R.string.profnam));
                    } else {
                        // Same exactly-10-character rule as the prefill check.
                        if (phone_num.getText().toString().trim().equals("") || (phone_num.getText().toString().length() <= 9) || !(phone_num.getText().toString().length() <= 10)) {
                            phone_num.setError(getApplicationContext().getResources().getString(R.string.profmob));
                        } else {
                            str_person_name = person_name.getText().toString();
                            str_phone_num = phone_num.getText().toString();
                            // relationship_key keeps its earlier value when no label matches.
                            Iterator<String> keysToCopyIterator = relationship.keys();

                            while (keysToCopyIterator.hasNext()) {
                                String key = keysToCopyIterator.next();
                                try {
                                    if (relationship.get(key).equals(selected_item_relationship)) {
                                        relationship_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            // emergency becomes the entry type in the update URL.
                            final String CATEGORY_TYPE = "emergency";
                            userProfileUpdates(CATEGORY_TYPE);
                        }
                    }
                } else if (title.equalsIgnoreCase("ProfilePersonal")) {
                    if (profile.equals("profilepersonal")) {
                        // Key lookups run before validation, so a failed check still updates
                        // blood_group_key, t_shirt_key and gender_keyss.
                        Iterator<String> keysToCopyIterator = BloodGroup.keys();

                        while (keysToCopyIterator.hasNext()) {
                            String key = keysToCopyIterator.next();
                            try {
                                if (BloodGroup.get(key).equals(blood_group_str)) {
                                    blood_group_key = key;
                                }
                            } catch (JSONException e) {
                            }
                        }
                        Iterator<String> keysToCopyIterator1 = TshirtSize.keys();
                        String key;
                        while (keysToCopyIterator1.hasNext()) {
                            key = keysToCopyIterator1.next();
                            try {
                                if (TshirtSize.get(key).equals(t_shirt_str)) {
                                    t_shirt_key = key;
                                }
                            } catch (JSONException e) {
                            }
                        }

                        Iterator<String> keysToCopyIterator2 = Gender.keys();

                        while (keysToCopyIterator2.hasNext()) {
                            String key2 = keysToCopyIterator2.next();
                            try {
                                if (Gender.get(key2).equals(str_gender)) {
                                    gender_keyss = key2;
                                    Log.e("gender_keyss",gender_keyss);
                                }
                            } catch (JSONException e) {
                            }
                        }
                        // Required in order: name, birth date, position, organisation. After that,
                        // an empty blood group or T-shirt selection stops without an error, while
                        // an empty zip or mail shows one. The mail check runs even when
                        // remove_mail hid the field, so that field must be filled from the email
                        // extra.
                        if (name.getText().toString().trim().equals("")) {
                            name.setError(getApplicationContext().getResources().getString(R.string.profnam));
                        } else if (date_of_birth.getText().toString().trim().equals("")) {
                            date_of_birth.setError(getApplicationContext().getResources().getString(R.string.profdob));
                        } else if (current_position.getText().toString().trim().equals("")) {
                            current_position.setError(getApplicationContext().getResources().getString(R.string.profcop));

                        } else if (orgnaization.getText().toString().trim().equals("")) {
                            orgnaization.setError(getApplicationContext().getResources().getString(R.string.proforg));
                        } else {
                            if (!(blood_group.getSelectedItem().toString().trim().equals(""))) {
                                if (zipcode.getText().toString().trim().equals("")) {
                                    zipcode.setError(getApplicationContext().getResources().getString(R.string.profzip));

                                } else {
                                    if (mail.getText().toString().trim().equals("")) {
                                        mail.setError("Please enter mail");
                                    } else {
                                        if (!(t_shirt.getSelectedItem().toString().trim().equals(""))) {
                                            // Trimmed snapshot of the personal form, taken once
                                            // every check above has passed.
                                            str_name = name.getText().toString().trim();
                                            str_date_of_birth = date_of_birth.getText().toString().trim();
                                            str_current_position = current_position.getText().toString().trim();
                                            str_orgnaization = orgnaization.getText().toString().trim();
                                            str_blood_group = blood_group.getSelectedItem().toString().trim();
                                            str_address = address.getText().toString().trim();
                                            str_zipcode = zipcode.getText().toString().trim();
                                            str_mail = mail.getText().toString().trim();
                                            str_t_shirt = t_shirt.getSelectedItem().toString().trim();
                                            updateUsers();
                                        }
                                    }
                                }
                            }
                        }

                    } else if (profile.equals("past_experience")) {
                        // Past experience. Organisation, position, location, start and end date
                        // are required in that order, and each failure marks its own field.
                        if (name.getText().toString().trim().equals("")) {
                            name.setError(getApplicationContext().getResources().getString(R.string.proforg));

                        } else {
                            if (past_pos.getText().toString().trim().equals("")) {
                                past_pos.setError(getApplicationContext().getResources().getString(R.string.profpos));
                            } else {
                                if (location.getText().toString().trim().equals("")) {
                                    location.setError(getApplicationContext().getResources().getString(R.string.profloc));
                                } else {
                                    if (start_date.getText().toString().trim().equals("")) {
                                        start_date.setError(getApplicationContext().getResources().getString(R.string.profstart));
                                    } else {
                                        if (end_date.getText().toString().trim().equals("")) {
                                            end_date.setError(getApplicationContext().getResources().getString(R.string.profend));
                                        } else {
                                            // Snapshot without trimming, unlike the personal form.
                                            strpast_name = name.getText().toString();
                                            strpast_past_pos = past_pos.getText().toString();
                                            strpast_location = location.getText().toString();
                                            strpast_start_date = start_date.getText().toString();
                                            strpast_end_date = end_date.getText().toString();
                                            strpast_address = address.getText().toString();
                                            past_exp();
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

            }


        });

    }

    //---------------------------------------------------------------------
    private void get_gender() {
        // Builds the gender labels in the map's key order, skipping any value that fails
        // getString.
        final List<String> timeEvent = new ArrayList<>();
        Log.e("timeEvent11", String.valueOf(timeEvent));
        Iterator key = Gender.keys();
        Log.e("keys", String.valueOf(key));
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = Gender.getString((String) key.next());
                timeEvent.add(eventName);
            } catch (Exception ignored) {
            }

        }
        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                timeEvent);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender.setAdapter(grade_ad);
        // Stores the picked label in str_gender for the key lookup on submit.
        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                str_gender = String.valueOf(gender.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // In category_edit the loop looks for gender_edt and reinstalls the adapter with the
        // current best selection on each pass. The last pass leaves the last matching index, or 0
        // when none matches, so labels A, B, C with gender_edt B end at position 1. With an empty
        // list the first adapter stays.
        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i<timeEvent.size();i++){
                String list_item =  timeEvent.get(i);
                if (gender_edt!=null && gender_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        timeEvent);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gender.setAdapter(grade_ad);
                gender.setSelection(select_position);
            }


        }


    }
    //-----------------------------------blood_donor----------------------------------------------------


     private void getblood_donor() {

        // Appends each label to blood_donor_list, skipping a value that fails getString.
        Iterator key3 = blood_donors.keys();
        while (key3.hasNext()) {
            try {
                String key_name = (String) key3.next();
                String key = blood_donors.getString(key_name);
                blood_donor_list.add(key);

            } catch (Exception ignored) {
            }
        }
        // A spinner item layout serves as the row layout of this plain list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,blood_donor_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blood_donor.setAdapter(adapter);
    }
//-----------------------------------------------------------------------------------------------------
private void getSubCategory_coach() {
    final ProgressDialog progress;
    // The data is local, so the progress dialog is dismissed right after showing unless the
    // activity is finishing.
    progress = new ProgressDialog(ProfilePersonal.this);
    progress.setMessage(getString(R.string.loading));
    progress.show();

    if (!this.isFinishing()) {
        progress.dismiss();
    }

    try {
        try {
            // Coaches come from the sports group of CommonUtils.subcatJson. If that lookup fails,
            // categorys keeps its earlier value and the exception is only printed.
            categorys = CommonUtils.subcatJson.getJSONObject("sports");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            // The outer loop repeats the whole scan categorys.length() times, but coach_list is
            // recreated on each pass, so it ends with one label per entry in key order.
            for(int i = 0; i<categorys.length(); i++){
                coach_list = new ArrayList<>();

                Iterator<String> key = categorys.keys();
                while (key.hasNext()) {
                    String key_name = key.next();
                    try {
                        JSONObject link = (JSONObject) categorys.get(key_name);
                        displayname = (String) link.get("display_name");

                        coach_list.add(displayname);
                        key1.add(key_name);

                    } catch (JSONException ignored) {
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Stored in the adapter field so that the inputSearch watcher can filter it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,coach_list);

        coach_list1.setAdapter(adapter);
    } catch (Exception e) {
        e.printStackTrace();
        this.isFinishing();
    }

}

    //------------------------------------------------------------------------------------------------
    private void getorgan_donor() {

        // Same pattern as getblood_donor, applied to the organ donor map.
        Iterator key4 = organ_donors.keys();
        while (key4.hasNext()) {
            try {
                String key_name = (String) key4.next();
                String key = organ_donors.getString(key_name);
                organ_donor_list.add(key);

            } catch (Exception ignored) {
            }
        }
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,organ_donor_list);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        organ_donor.setAdapter(adapter1);
    }
    //---------------------------------------------------------------------------------------------------
    private void date(String g){

        // Opens a picker whose earliest day is today. A pick only sets the local calendar and the
        // date tag and writes no view.
        timpicFlag1 = 0 ;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm aa");
        String formattedDate = df.format(c.getTime());
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
        Calendar c1 = Calendar.getInstance();
        int y = c1.get(Calendar.YEAR);
        int m = c1.get(Calendar.MONTH);
        int d = c1.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(ProfilePersonal.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c1.set(Calendar.YEAR,year);
                c1.set(Calendar.MONTH,month);
                c1.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                date = g;
            }
        }, y, m, d);
        c1.set(y,m,d);
        // The minimum is now minus 10 seconds, so today's date itself stays selectable.
        dialog.getDatePicker().setMinDate((new Date()).getTime()-10000);
        dialog.updateDate(y,m,d);
        dialog.show();
    }
    /**
     * Sets the date tag and shows the managed dialog. The Calendar reads here discard their
     * results.
     */
    private void SelectDate(String gf_edt) {
        final Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        c.get(Calendar.MONTH);
        c.get(Calendar.DAY_OF_MONTH);
        date = gf_edt;
        // showDialog creates the dialog through onCreateDialog only on first use of an id and then
        // reuses it, so the max date is fixed when the dialog is first shown.
        showDialog(DATE_PICKER_ID);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id){
            case DATE_PICKER_ID:
                final Calendar c = Calendar.getInstance();
                // The max date is today minus 1825 days, five 365-day years, so a debut must lie
                // at least that far back.
                c.add(Calendar.DATE,-1825);
                DatePickerDialog final_dia = new DatePickerDialog(this, pickerListener, year, month, day);
                final_dia.getDatePicker().setMaxDate(c.getTimeInMillis());
                return final_dia;
        }
        return null;
    }


    //==================================t_shirt============================================

    private void TshirtSize() {
        // T-shirt labels in key order, with t_shirt_str recording the pick. In category_edit
        // t_shirt_edt must be non-null, since equals is called on it.
        List<String> t_shirt_size = new ArrayList<>();
        Iterator key6 = TshirtSize.keys();
        while (key6.hasNext()) {
            String eventName;
            try {
                eventName = TshirtSize.getString((String) key6.next());
                t_shirt_size.add(eventName);
            } catch (Exception ignored) {
            }

        }
        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                t_shirt_size);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        t_shirt.setAdapter(grade_ad);
        t_shirt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                t_shirt_str = String.valueOf(t_shirt.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i < t_shirt_size.size(); i++){
                String list_item =  t_shirt_size.get(i);
                // Preselect loop: the last matching index wins, or 0 if none matches.
                if (t_shirt_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        t_shirt_size);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                t_shirt.setAdapter(grade_ad);
                t_shirt.setSelection(select_position);
            }
        }
    }
    //====================================================================bloodgroup==============================

    private void bloodgroup() {
        // Blood group labels in key order. The pick goes to blood_group_str, and bloodgroup_edt is
        // null-checked before matching.
        final List<String> timeEvent = new ArrayList<>();

        Log.e("timeEvent11", String.valueOf(timeEvent));
        final Iterator key = BloodGroup.keys();
        Log.e("keys", String.valueOf(key));
        while (key.hasNext()) {
            String eventName;
            try {

                eventName = BloodGroup.getString((String) key.next());
                timeEvent.add(eventName);
            } catch (Exception ignored) {
            }

        }

        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                timeEvent);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blood_group.setAdapter(grade_ad);

        blood_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                blood_group_str = String.valueOf(blood_group.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i<timeEvent.size(); i++){
                String list_item =  timeEvent.get(i);
                if (bloodgroup_edt!=null && bloodgroup_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        timeEvent);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                blood_group.setAdapter(grade_ad);
                blood_group.setSelection(select_position);
            }
        }
    }


    //==============================Ranking In======================================================
    private void RankingIn() {
        // Ranking-in labels in key order. The pick goes to ranking_in_select, and rankg_edt must
        // be non-null in category_edit.
        Iterator key = get_ranking_in.keys();
        List<String> interest = new ArrayList<>();
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = get_ranking_in.getString((String) key.next());
                interest.add(eventName);
            } catch (Exception ignored) {

            }

        }
        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                interest);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking_in.setAdapter(grade_ad);
        ranking_in.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ranking_in_select = String.valueOf(ranking_in.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Edit_category.equals("category_edit")) {

            int select_position = 0;
            for (int i = 0; i<interest.size(); i++){

                String list_item =  interest.get(i);


                if (rankg_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        interest);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking_in.setAdapter(grade_ad);
                ranking_in.setSelection(select_position);
            }


        }

    }
    //===========================================================================Education==================
    private void Education() {
        // Replaces the ranking_in adapter with institute types for the education section, and the
        // pick goes to selected_item_education. edu_edt must be non-null in edu_edit.
        Iterator key = get_Institute_Type.keys();
        List<String> education_interest = new ArrayList<>();
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = get_Institute_Type.getString((String) key.next());
                education_interest.add(eventName);
            } catch (Exception ignored) {
            }

        }
        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                education_interest);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking_in.setAdapter(grade_ad);
        ranking_in.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected_item_education = String.valueOf(ranking_in.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Edit_category.equals("edu_edit")) {
            int select_position = 0;
            for (int i = 0; i<education_interest.size(); i++){
                String list_item =  education_interest.get(i);
                if (edu_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        education_interest);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking_in.setAdapter(grade_ad);
                ranking_in.setSelection(select_position);
            }


        }

    }
    //===============================================================================Ranking========================
    private void ranking() {
        // Ranking labels. The pick goes to selected_item_rank, and rank_edt must be non-null in
        // category_edit.
        List<String> ranking1 = new ArrayList<>();
        Iterator key = rankings.keys();
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = rankings.getString((String) key.next());
                ranking1.add(eventName);
            } catch (Exception ignored) {
            }

        }

        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                ranking1);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking.setAdapter(grade_ad);
        ranking.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected_item_rank = String.valueOf(ranking.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i<ranking1.size(); i++){
                String list_item =  ranking1.get(i);
                if (rank_edt.equals( list_item)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        ranking1);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking.setAdapter(grade_ad);
                ranking.setSelection(select_position);
            }


        }

    }
    //====================================== Expertise level========================================================
    private void ExpertiseLevel() {


        // Expertise labels in key order.
        List<String> ExpertiseLevel1 = new ArrayList<>();
        Iterator<String> key = ExpertiseLevel.keys();
        while (key.hasNext()) {
            String eventName;
            try {
                eventName = ExpertiseLevel.getString(key.next());
                ExpertiseLevel1.add(eventName);
            } catch (Exception ignored) {
            }
        }

        ArrayAdapter<String> grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                ExpertiseLevel1);
        grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expertise_level.setAdapter(grade_ad);
        // The default selection is the second entry, index 1.
        expertise_level.setSelection(1);
        expertise_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected_item_expertise = String.valueOf(expertise_level.getItemAtPosition(i));
                // Only the registration flow changes visibility. Enthusiast/Fan hides the debut
                // date, rankings and achievements; Beginner shows only the debut date of those;
                // any other level shows them all.
                if (Register.equals("profile")){
                    if (selected_item_expertise.equals("Enthusiast/Fan")){
                        debut_date.setVisibility(View.GONE);
                        ranking.setVisibility(View.GONE);
                        ranking_in.setVisibility(View.GONE);
                        achievements.setVisibility(View.GONE);
                        txt_ranking.setVisibility(View.GONE);
                        txt_ranking_in.setVisibility(View.GONE);
                        txt_debut_date.setVisibility(View.GONE);
                        txt_achievements.setVisibility(View.GONE);
                    }else if (selected_item_expertise.equals("Beginner")){
                        ranking.setVisibility(View.GONE);
                        ranking_in.setVisibility(View.GONE);
                        achievements.setVisibility(View.GONE);
                        txt_ranking.setVisibility(View.GONE);
                        txt_ranking_in.setVisibility(View.GONE);
                        txt_achievements.setVisibility(View.GONE);
                        debut_date.setVisibility(View.VISIBLE);
                        txt_debut_date.setVisibility(View.VISIBLE);
                    }else{
                        debut_date.setVisibility(View.VISIBLE);
                        ranking.setVisibility(View.VISIBLE);
                        ranking_in.setVisibility(View.VISIBLE);
                        achievements.setVisibility(View.VISIBLE);
                        txt_ranking.setVisibility(View.VISIBLE);
                        txt_ranking_in.setVisibility(View.VISIBLE);
                        txt_debut_date.setVisibility(View.VISIBLE);
                        txt_achievements.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // list_item.equals(expert_edt) accepts a null expert_edt, which then matches nothing and
        // leaves position 0.
        if (Edit_category.equals("category_edit")) {
            int select_position = 0;
            for (int i = 0; i<ExpertiseLevel1.size(); i++){
                String list_item =  ExpertiseLevel1.get(i);
                if (list_item.equals( expert_edt)){
                    select_position = i;
                }
                grade_ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        ExpertiseLevel1);
                grade_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                expertise_level.setAdapter(grade_ad);
                expertise_level.setSelection(select_position);
            }
        }
    }

    /**
     * Relationship labels. The pick goes to selected_item_relationship, and relationships_edt must
     * be non-null in category_edit.
     */
    private void relationship() {
        final List<String> language_list = new ArrayList<>();
        Log.e("timeEvent11", String.valueOf(language_list));
        Iterator<?> keys = relationship.keys();
        Log.e("keys", String.valueOf(keys));
        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                String value = relationship.getString(key);
                language_list.add(value);
            } catch (Exception e) {

            }
        }
        ArrayAdapter<String> languageAdapter=new ArrayAdapter<String>( this, android.R.layout.simple_spinner_item,language_list);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationship_spinner.setAdapter(languageAdapter);
        relationship_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_item_relationship = String.valueOf(relationship_spinner.getItemAtPosition(position));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (Edit_category.equals("category_edit")) {
            int spinnerPosition =0;
            for (int i=0;i<language_list.size();i++){
                String entry=language_list.get(i);
                if(relationships_edt.equals(entry)){
                    spinnerPosition=i;
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, language_list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                relationship_spinner.setAdapter(adapter);
                relationship_spinner.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * Fetches subcategory data with a GET and fills choose_cate and list from the group for
     * category_type. Parse errors are swallowed, and the error listener only logs.
     */
    public void getSubcategory() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.show();
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("category", url);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Skipped when the activity is already finishing.
                        if (!ProfilePersonal.this.isFinishing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject= new JSONObject(response);
                            JSONObject category = jsonObject.getJSONObject("data");
                            Log.e("jsonObjectdata", String.valueOf(category));
                            // Maps category_type to its group key in data: dance to dances,
                            // music_singing to musics, hobbies_interests to interests, clubs to
                            // associations, religion to religion-beliefs. sports,
                            // music_instruments and fitness keep their own names.
                            if (category_type.equalsIgnoreCase("sports")){
                                categorys=category.getJSONObject("sports");
                            }else if (category_type.equalsIgnoreCase("dance")){
                                categorys=category.getJSONObject("dances");
                            }else if (category_type.equalsIgnoreCase("music_singing")){
                                categorys=category.getJSONObject("musics");
                            }else if (category_type.equalsIgnoreCase("music_instruments")){
                                categorys=category.getJSONObject("music_instruments");
                            }else if (category_type.equalsIgnoreCase("hobbies_interests")){
                                categorys=category.getJSONObject("interests");
                            }else if (category_type.equalsIgnoreCase("clubs")){
                                categorys=category.getJSONObject("associations");
                            }else if (category_type.equalsIgnoreCase("fitness")){
                                categorys=category.getJSONObject("fitness");
                            }else if (category_type.equalsIgnoreCase("religion")){
                                categorys=category.getJSONObject("religion-beliefs");
                            }
                            // list is rebuilt on each of the categorys.length() passes, and the
                            // adapter is replaced after every entry, so the final adapter holds
                            // all display names. category_list shows this same list.
                            for (int i = 0; i < categorys.length() ; i++) {
                                list = new ArrayList<String>();
                                Iterator<?> keys = categorys.keys();
                                while( keys.hasNext() ) {
                                    String key = (String) keys.next();
                                    try {
                                        JSONObject value = (JSONObject) categorys.get(key);
                                        displayname = (String) value.get("display_name");
                                        list.add(displayname);
                                        ArrayAdapter<String> adapter=new ArrayAdapter<String>(ProfilePersonal.this,android.R.layout.simple_spinner_item,list);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        choose_cate.setAdapter(adapter);
                                    } catch (JSONException e) {

                                    }
                                }
                            }
                        } catch (JSONException e) {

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
                })
        {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                return params;
            }
            @Override
            public Map<String, String> getHeaders() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("Content-Type","application/x-www-form-urlencoded");
                return params;
            }

        };
        // Each call creates its own request queue.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjectRequest);
        // Drops any cached response stored under this URL.
        queue.getCache().remove(url);
    }
    /**
     * Opens a searchable single-choice dialog over list, where a tap writes the label into
     * choose_cate, clears its error and closes the dialog. list must already be filled by
     * getSubcategory.
     */
    public void category_list() {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.listview_common, null);
        TextView searchView = (TextView) dialogView.findViewById(R.id.inputSearch);
        final ListView category_list =(ListView)dialogView.findViewById(R.id.category_list);
        category_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,  int count) {
// When user changed the Text
                adapter1.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Assigned after the search watcher is added. The watcher reads it only when the text
        // changes, and it is set by then.
        adapter1=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,list);
        category_list.setAdapter(adapter1);
        category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
                category_Selected_list = String.valueOf(category_list.getItemAtPosition(position));
                choose_cate.setText(category_Selected_list);
                choose_cate.setError(null);
                dialogBuilder.dismiss();
            }
        });
        // In category_edit the row whose label equals subcategory_id_edt is checked, so that value
        // must be non-null.
        if (Edit_category.equals("category_edit")) {
            for (int i=0;i<list.size();i++){
                displayname1 = list.get(i);
                if(subcategory_id_edt.equals(displayname1)){
                    category_list.setItemChecked(i, true);
                }
            }
        }
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Sends a PUT with the fields of the current entry. The URL is built from entryType, the stored
     * user id and the access token.
     */
    private void userProfileUpdate(final String entryType) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        String requestUrl = "";
        // Only a non-empty category_id builds the request URL and shows the progress dialog.
        // Otherwise the error is shown on choose_cate and requestUrl stays "".
        if (category_id != null && !category_id.equals("") && !category_id.isEmpty()) {
            progressDialog.show();
            requestUrl = HowdyUtils.updateusersotherdetails(LoginSessionManagement.getUserId(getApplicationContext()), entryType, LoginSessionManagement.getAccessToken(getApplicationContext()));
            Log.e("editprofile", requestUrl);
        } else {
            choose_cate.setError("Please Enter Valid Category");
        }
        // The request is built and queued in both cases, including when requestUrl is still empty.
        StringRequest jsonObjectRequest_register = new StringRequest(Request.Method.PUT, requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!ProfilePersonal.this.isFinishing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            JSONObject json;
                            try {
                                // Any response that parses as a JSON object shows the success
                                // dialog, and its content is not inspected. A non-JSON body is
                                // printed and no dialog appears.
                                json = new JSONObject(response);
                                Log.e("register_before4", String.valueOf(json));
                                final Dialog dialog = new Dialog(ProfilePersonal.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCanceledOnTouchOutside(false);
                                ImageView imageView_logo = (ImageView) dialog.findViewById(R.id.imageView_success);
                                TextView textView_title = (TextView) dialog.findViewById(R.id.textView_howdy);
                                TextView textView_desc = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout btn_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                textView_desc.setText("Profile updated");
                                btn_ok.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        // Registration goes on to MainActivity without finishing
                                        // this screen. An edit returns to the profile with
                                        // CLEAR_TOP and finishes.
                                        if (Register.equals("profile")) {
                                            Intent intent = new Intent(ProfilePersonal.this, MainActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("feedstextname", "");
                                            intent.putExtra("mainProfile", 1);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                                dialog.show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the error path here dismisses the progress dialog, and the user
                        // sees no message.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            progressDialog.dismiss();
                        }
                    }
                }) {

            // Volley calls this when it builds the body, so it reads the snapshots taken on
            // submit. Clubs send name and member_id, religion sends title and description with the
            // ranking fields empty, and other categories send the full set with resolved keys.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                if (title.equalsIgnoreCase("category")) {
                    if (category_type.equalsIgnoreCase("clubs")) {
                        params.put("category", subcategory_id);
                        params.put("name", str_affiltions);
                        params.put("member_id", str_achievements);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                    } else if (category_type.equalsIgnoreCase("religion")) {
                        params.put("category", subcategory_id);
                        params.put("title", str_affiltions);
                        params.put("description", str_cat_description);
                        params.put("category_id", category_id);
                        params.put("debut_date", "");
                        params.put("ranking", "");
                        params.put("ranking_in", "");
                        params.put("achievements", "");
                        params.put("type", "");
                    } else {
                        params.put("category", subcategory_id);
                        params.put("title", str_affiltions);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                        params.put("ranking", rankings_key);
                        params.put("ranking_in", ranking_in_key);
                        params.put("category_id", category_id);
                        params.put("achievements", str_achievements);
                        params.put("type", expertise_key);
                    }
                } else if (title.equalsIgnoreCase("emergency_category")) {
                    if (category_type.equalsIgnoreCase("emergency_contact")) {
                        params.put("is_default", "0");
                    } else {
                        params.put("is_default", "1");
                    }
                    params.put("name", str_person_name);
                    params.put("relation_ship", relationship_key);
                    // The country code is fixed for every emergency contact.
                    params.put("code", "+91");
                    params.put("phone_number", str_phone_num);
                    params.put("emergency_relationship", relationship_key);
                } else if (title.equalsIgnoreCase("education")) {
                    params.put("name", choose_cate_str);
                    params.put("type", education_key);
                    params.put("year", affiltions_str);
                    params.put("description", achievements_str);
                }
                // Both edit modes send the entry id, so the server updates the entry and does not
                // add a new one.
                if (Edit_category.equals("category_edit")) {
                    params.put("id", category_id_edit);
                } else if (Edit_category.equals("edu_edit")) {
                    params.put("id", category_id_edit);
                }
                params.put("attachment_id", String.valueOf(mobiledataidfunction).replace("A,", ""));
                // is_android and user_id go into every section's body.
                params.put("is_android", "1");
                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                Log.e("params", String.valueOf(params));
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        // 100000 ms timeout with Volley's default retry count and backoff.
        jsonObjectRequest_register.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjectRequest_register);
        queue.getCache().remove(requestUrl);
    }

    /**
     * Sends a PUT for category, emergency contact or education entries. entryType goes to the URL
     * builder, and the form body comes from the fields named for the current title.
     */
    private void userProfileUpdates(final String entryType) {
        // Shown for every call, since this method has no category_id guard.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.show();
        // The entry type, user id and token make up the URL.
        String general_url = HowdyUtils.updateusersotherdetails(LoginSessionManagement.getUserId(getApplicationContext()), entryType, LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("editprofile22", general_url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                general_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!ProfilePersonal.this.isFinishing()) {
                    progress.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jobject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jobject));
                        final Dialog register_dialog = new Dialog(ProfilePersonal.this);
                        register_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        register_dialog.setContentView(R.layout.custom_dialog_box);
                        register_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        register_dialog.setCanceledOnTouchOutside(false);
                        ImageView image = (ImageView) register_dialog.findViewById(R.id.imageView_success);
                        TextView howdy_title = (TextView) register_dialog.findViewById(R.id.textView_howdy);
                        TextView howdy_msg = (TextView) register_dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) register_dialog.findViewById(R.id.rly_button_ok);
                        register_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        howdy_msg.setText("Profile updated");
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                register_dialog.dismiss();
                                // Registration continues to MainActivity. Otherwise this screen
                                // finishes and returns to the one below it.
                                if (Register.equals("profile")) {
                                    Intent intent = new Intent(ProfilePersonal.this, MainActivity.class);
									
								 ProfilePersonal.this.startActivity(intent);
                                } else {
                                    ProfilePersonal.this.finish();
                                }
                            }
                        });
                        register_dialog.show();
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Same bodies as userProfileUpdate except that there is no religion branch, so
                // religion falls into the full category set.
                if (title.equalsIgnoreCase("category")) {
                    if (category_type.equalsIgnoreCase("clubs")) {
                        params.put("category", subcategory_id);
                        params.put("name", str_affiltions);
                        params.put("member_id", str_achievements);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);

                    } else {
                        params.put("category", subcategory_id);
                        params.put("title", str_affiltions);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                        params.put("ranking", rankings_key);
                        params.put("ranking_in", ranking_in_key);
                        params.put("category_id", category_id);
                        params.put("achievements", str_achievements);
                        params.put("type", expertise_key);
                    }
                } else if (title.equalsIgnoreCase("emergency_category")) {
                    if (category_type.equalsIgnoreCase("emergency_contact")) {
                        params.put("is_default", "0");
                    } else {
                        params.put("is_default", "1");
                    }
                    params.put("name", str_person_name);
                    params.put("relation_ship", relationship_key);
                    params.put("code", "+91");
                    params.put("phone_number", str_phone_num);
                    params.put("emergency_relationship", relationship_key);

                } else if (title.equalsIgnoreCase("education")) {
                    params.put("name", choose_cate_str);
                    params.put("type", education_key);
                    params.put("year", affiltions_str);
                    params.put("description", achievements_str);
                }
                if (Edit_category.equals("category_edit")) {
                    params.put("id", category_id_edit);
                } else if (Edit_category.equals("edu_edit")) {
                    params.put("id", category_id_edit);
                }
                params.put("attachment_id",String.valueOf(mobiledataidfunction).replace("A,", ""));
                params.put("is_android", "1");
                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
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
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = Volley.newRequestQueue(ProfilePersonal.this);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(general_url);
    }
    /**
     * PUT to the user update URL for the about, donor, coach and personal sections. The body
     * depends on title, and success returns to the profile screen.
     */
    private void updateUsers() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.setCancelable(false);
        progress.show();

        // URL built from the user id and access token, without an entry type.
        String general_url = HowdyUtils.updateusers(LoginSessionManagement.getUserId(getApplicationContext()), LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("editprofile1", general_url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                general_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!ProfilePersonal.this.isFinishing()) {
                    progress.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jobject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jobject));
                        final Dialog register_dialog = new Dialog(ProfilePersonal.this);
                        register_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        register_dialog.setContentView(R.layout.custom_dialog_box);
                        register_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        register_dialog.setCanceledOnTouchOutside(false);
                        ImageView image = (ImageView) register_dialog.findViewById(R.id.imageView_success);
                        TextView howdy_title = (TextView) register_dialog.findViewById(R.id.textView_howdy);
                        TextView howdy_msg = (TextView) register_dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) register_dialog.findViewById(R.id.rly_button_ok);
                        register_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        howdy_msg.setText("Profile updated");
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                register_dialog.cancel();
                                // Success always returns to ProfileActivity with CLEAR_TOP,
                                // regardless of Register.
                                Intent intent = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("feedstextname","");
                                intent.putExtra("mainProfile",1);
                                ProfilePersonal.this.startActivity(intent);
                                ProfilePersonal.this.finish();
                            }
                        });
                        register_dialog.show();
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                if (title.equalsIgnoreCase("about")) {
                    params.put("about_me", str_abt);
                    // Each section pairs its value with a *_required flag of "2".
                    params.put("about_required", "2");
                } else if (title.equalsIgnoreCase("blood_donor")) {
                    params.put("blood_donor", blood_donor_key);
                    params.put("blood_donor_required", "2");
                } else if (title.equalsIgnoreCase("organ_donor")) {
                    params.put("organ_donor_type", organ_donor_key);
                    params.put("organ_donor_required", "2");
                } else if (title.equalsIgnoreCase("coachlist")) {
                    // The coach pick sends the subcategory id and the user id.
                    params.put("sub_category", subcategory_id_coach);
                    params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                } else if (title.equalsIgnoreCase("ProfilePersonal")) {
                    params.put("first_name", str_name);
                    params.put("gender_id", gender_keyss);
                    params.put("occupation", str_current_position);
                    params.put("organization", str_orgnaization);
                    params.put("tshirt_size", t_shirt_key);
                    params.put("dob", str_date_of_birth);
                    params.put("address", str_address);
                    params.put("zip_code", str_zipcode);
                    params.put("email", str_mail);
                    params.put("blood_group_type", blood_group_key);
                    params.put("gender_required", "2");
                    params.put("dob_required", "2");
                    params.put("blood_group_required", "2");
                    params.put("current_employer_required", "2");
                    params.put("job_position_required", "2");
                    params.put("tshirt_required", "2");
                    params.put("participants_address_required", "2");
                    // is_child must be non-null here. It is sent only when it differs from the
                    // signed-in user's id.
                    if(!is_child.equals(LoginSessionManagement.getUserId(getApplicationContext()))){
                        params.put("is_child", is_child);
                    }
                    // Sends the cropped photo when one has been encoded.
                    if(encoded!=null&&!encoded.equals("")){
                        params.put("image_data", encoded);
                    }
                }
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
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = Volley.newRequestQueue(ProfilePersonal.this);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(general_url);
    }
    /**
     * Fetches the profile and, once parsed, applies the parts the current section shows. Every key
     * read below must exist, because a missing one throws and the rest of the handler is skipped.
     */
    private void get_userProfileUpdate() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.setCancelable(false);
        progress.show();
        String general_url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("editprofile", general_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                general_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!ProfilePersonal.this.isFinishing()) {
                    progress.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jobject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jobject));
                        JSONObject  jsonObject = jobject.getJSONObject("data");
                        // user_profiles holds about_me, blood_donor and organ_donor_type, while
                        // profile_url, sub_category and sports are read from data.
                        jobject = jsonObject.getJSONObject("user_profiles");
                        String Str_image_url = jsonObject.getString("profile_url");
                        Log.e("user_pr", Str_image_url);
                        String about_me = jobject.getString("about_me");
                        int blood_donor_value = jobject.getInt("blood_donor");
                        jsonObject.getString("sub_category");
                        String organ_donor_type =jobject.getString("organ_donor_type");
                        Log.e("user_pr", String.valueOf(jsonObject.getJSONArray("sports")));
                        // Only the personal form shows the server photo.
                        if (title.equalsIgnoreCase("ProfilePersonal")) {
                            Glide.with(getApplicationContext())
                                    .load(Str_image_url)
                                    .into(add_event_imageiv);

                        }

                            if (title.equalsIgnoreCase("about")) {
                                about.setText(about_me);
                            } else if (title.equalsIgnoreCase("blood_donor")) {
                                // Highlight the saved blood donor option in the list
                                Iterator<String> iter = blood_donors.keys();
                                while (iter.hasNext()) {
                                    final String key = iter.next();
                                    try {
                                        blood_donors.get(key);
                                        // Finds the stored blood donor value among the option
                                        // keys, then colours row value - 1 green and the rest
                                        // white, so value 2 colours child 1. This relies on keys 1
                                        // to n sitting at rows 0 to n-1.
                                        if (key.equals(String.valueOf(blood_donor_value))) {
                                            try {
                                                for (int position = 1; position <= blood_donor_list.size(); position++) {
                                                    if (blood_donor_value == position) {
                                                        blood_donor.getChildAt((position - 1)).setBackgroundColor(Color.parseColor("#3e6402"));
                                                    } else {
                                                        blood_donor.getChildAt((position - 1)).setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (JSONException e) {

                                    }
                                }
                            } else if (title.equalsIgnoreCase("organ_donor")) {
                                // Highlight the saved organ donor option in the list
                                Iterator<String> item = organ_donors.keys();
                                while (item.hasNext()) {
                                    final String key = item.next();
                                    try {
                                        organ_donors.get(key);
                                        // Same highlight for organ donors, comparing the stored
                                        // string with each row number.
                                        if (key.equals(organ_donor_type)) {
                                            try {
                                                for (int positions = 1; positions <= organ_donor_list.size(); positions++) {
                                                    if (organ_donor_type.equals(String.valueOf(positions))) {
                                                        organ_donor.getChildAt((positions - 1)).setBackgroundColor(Color.parseColor("#3e6402"));
                                                    } else {
                                                        organ_donor.getChildAt((positions - 1)).setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (JSONException e) {

                                    }
                                }
                            }
                        }  catch (JSONException e) {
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = Volley.newRequestQueue(ProfilePersonal.this);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(general_url);
    }

    /**
     * PUT of a past experience entry. Any non-null response shows success, and the error listener
     * only logs.
     */
    private void past_exp() {
        final ProgressDialog progres = new ProgressDialog(ProfilePersonal.this);
        progres.setMessage(getResources().getString(R.string.loading));
        progres.setCancelable(false);
        progres.show();
        // Work URL built from the user id and token.
        String url = HowdyUtils.updateusersotherdetails_work(LoginSessionManagement.getUserId(getApplicationContext()), LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("editprofile333", url);
        StringRequest mRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!ProfilePersonal.this.isFinishing()) {
                            progres.dismiss();
                        }
                        if (response != null) {
                            Log.e("response", response);
                            final Dialog dialog1 = new Dialog(ProfilePersonal.this);
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog1.setContentView(R.layout.custom_dialog_box);
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog1.setCanceledOnTouchOutside(false);

                            ImageView image = (ImageView) dialog1.findViewById(R.id.imageView_success);
                            TextView howdy = (TextView) dialog1.findViewById(R.id.textView_howdy);
                            TextView text_display_msg = (TextView) dialog1.findViewById(R.id.textView_display_msg);
                            RelativeLayout relativeLayout = (RelativeLayout) dialog1.findViewById(R.id.rly_button_ok);
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            text_display_msg.setText("Profile updated");

                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.cancel();
                                    Intent intent = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("feedstextname", "");
                                    intent.putExtra("mainProfile", 1);
                                    startActivity(intent);
                                    finish();
                                }
                            });


                            dialog1.show();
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
                Map<String, String> params = new HashMap<>();
                params.put("name", strpast_name);
                params.put("position", strpast_past_pos);
                params.put("location", strpast_location);
                params.put("start_date", strpast_start_date);
                params.put("end_date", strpast_end_date);
                params.put("description", strpast_address);

                // category_edit sends the entry id.
                if(Edit_category.equals("category_edit")){

                    params.put("id", category_id_edit);
                }
                // removed attachments are marked "A" and dropped here
                params.put("attachment_id", String.valueOf(mobiledataidfunction).replace("A,",""));

                params.put("is_android", "1");
                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));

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
        RequestQueue mRequestQueue = Volley.newRequestQueue(this);
        mRequestQueue.add(mRequest);
        mRequestQueue.getCache().remove(url);
        // One retry with a 100000 ms timeout, set on the request after it is queued.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
    private void getcoach_list() {

    }



    /**
     * Item index 0 opens the camera, 1 the gallery, and 2 closes the dialog.
     */
    private void selectImage() {
        final CharSequence items[] = {getString(R.string.Camera), getString(R.string.Gallery), getString(R.string.cancel)};
        AlertDialog.Builder newbuilder = new AlertDialog.Builder(this);
        newbuilder.setTitle(getString(R.string.AddPhoto));
        newbuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    takePicture();
                } else if (item == 1) {
                    openGallery();
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        newbuilder.show();
    }


    /**
     * The camera writes into mFileTemp through a file URI when storage is mounted, else into
     * InternalStorageContentProvider.CONTENT_URI. mFileTemp must already be set, and a missing
     * camera app is only logged.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d("SampleActivity", "cannot take picture", e);
        }
    }


    /**
     * Gallery pick. onActivityResult copies the picked image into mFileTemp before cropping.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Asks for a square crop of mFileTemp. setPackage limits the intent to one app, so where that
     * app is absent the toast is shown.
     */
    private void startCropImage() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("return-data", true);
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do nothing.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("qqqq","qqqqqq");
            return;
        } else {
            // A fresh progress dialog for each result, which the upload paths show.
            mediaAddprogress = new ProgressDialog(ProfilePersonal.this);
            // ImagePicker batches. Each path with an image extension is kept and handed to
            // addPdfImages with its index, and any other path dismisses progress and toasts. With
            // 3 images imgPDFcnt is 3, and the response for index 2 dismisses the dialog.
            if (ImagePicker.shouldHandle(requestCode, resultCode, data) && requestCode!=REQUEST_CODE_GALLERY) {
                List<Image> imagecertificate = ImagePicker.getImages(data);
                imageVideoPathList = new ArrayList<>();
                mediaAddprogress.setMessage(getString(R.string.Uploading));
                mediaAddprogress.setCancelable(false);
                mediaAddprogress.show();
                imgPDFcnt = imagecertificate.size();
                for (int j = 0; j < imagecertificate.size(); j++) {
                    String image_id = imagecertificate.get(j).getPath();
                    Log.e("image_id su", image_id);

                    // Extension check is case-insensitive, so .JPG passes.
                    String lowerId = image_id.toLowerCase(Locale.ROOT);
                    if (lowerId.endsWith("bmp") || lowerId.endsWith("jpg")
                            || lowerId.endsWith("jpeg") || lowerId.endsWith("png")
                            || lowerId.endsWith("webp") || lowerId.endsWith("heic") || lowerId.endsWith("heif")) {
                        imageVideoPathList.add(image_id);
                        addPdfImages(image_id, j);
                    } else {
                        mediaAddprogress.dismiss();
                        CommonUtils.toastLong(ProfilePersonal.this, "Format not supported!");
                    }
                }
            }
            // The camera result goes straight to crop. The gallery result is copied into mFileTemp
            // and then cropped, the PDF result registers one attachment, and the crop result
            // becomes the photo.
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PICTURE:
                    Log.e("rrrrrrrrr","rrrr");
                    startCropImage();

                    break;
                case REQUEST_CODE_GALLERY:
                    try {
                        Log.e("wwwwwwww","wwwwwwww");
                        Uri selectImage = data.getData();
                        InputStream is = getContentResolver().openInputStream(selectImage);
                        FileOutputStream os = new FileOutputStream(mFileTemp);
                        copyStream(is, os);
                        os.close();
                        is.close();
                        startCropImage();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case REQUEST_CODE_PDF:
                    try {
                        mediaAddprogress.setMessage(getString(R.string.Uploading));
                        mediaAddprogress.setCancelable(false);
                        mediaAddprogress.show();
                        Uri selectedVideo = data.getData();
                        // Uses the text after the last colon of the URI path as the file path. A
                        // path with no colon is used whole.
                        String[] filePath = selectedVideo.getPath().split(":");
                        String image_id = filePath[filePath.length - 1];
                        addPdfImages(image_id, 0);
                        // Set after the upload starts, but the response is handled later on the
                        // main thread, so the count is in place when index 0 is compared with it.
                        imgPDFcnt = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CODE_CROP_IMAGE:
                    try {
                        Log.e("data ", data.getDataString());
                        Bitmap thumbnail;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The first attempt decodes from the URI path. The catch branch retries
                        // with the whole URI string, and drops the result if that fails too.
                        thumbnail = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                        add_event_imageiv.setImageBitmap(thumbnail);
                        // PNG compression ignores the quality value. Base64.DEFAULT inserts line
                        // breaks, and the result goes into the static encoded field.
                        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                        Log.e("encode", encoded);
                    } catch (Exception e) {
                        Log.e("data ", String.valueOf(data.getDataString()));
                        Bitmap thumbnail;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        thumbnail = BitmapFactory.decodeFile(String.valueOf(data.getData()));
                        // Gives up without changing the photo when the second decode also fails.
                        if (thumbnail == null) {
                            break;
                        }
                        add_event_imageiv.setImageBitmap(thumbnail);
                        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                        Log.e("encode", encoded);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the display name of a content URI when the query gives both the name and size
     * columns. Otherwise, and for null input, it returns null.
     */
    public String getFileName(Context context, Uri uri) {
        if (uri != null && context != null) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                if (nameIndex >= 0 && sizeIndex >= 0) {
                    Log.e("File : ", "" + cursor.getString(nameIndex));
                    Log.d("File Size : ", "" + Long.toString(cursor.getLong(sizeIndex)));
                    return cursor.getString(nameIndex);
                }
            }
        }
        return null;
    }


    /**
     * True on API 23 and later, where permissions are granted at runtime.
     */
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the photo request code is handled. grantResults is read at 0, 1 and 2, matching
        // perms, and only the third decides: granted opens selectImage, refused asks again and
        // toasts.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("", "");
                    }
                    // Indexes 1 and 2 are read whenever the array is non-empty, so the result must
                    // carry all three entries.
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("", "");
                    }
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        selectImage();
                        Log.e("", "");
                    } else {
                        requestPermissions(perms, requestCode);
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    @Override
    public void  onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Hide Keyboard
     *
     * @param _this
     */
    private void hideDefaultKeyboard(View _this) {
        // Hides the keyboard for the tapped view and then opens the category dialog.
        getMethodManager().hideSoftInputFromWindow(_this.getWindowToken(),
                0);
        category_list();
    }


    private InputMethodManager getMethodManager() {
        // Fetched once and cached in imm.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        return imm;
    }
    /**
     * Builds s3client off the main thread with up to 3 retries, 500000 ms connect and socket
     * timeouts, HTTPS, credentials from a Cognito caching provider and a fixed regional endpoint.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Sets a permit-all StrictMode thread policy on this background thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            ClientConfiguration configuration = new ClientConfiguration();
            configuration.setMaxErrorRetry(3);
            configuration.setConnectionTimeout(500000);
            configuration.setSocketTimeout(500000);
            configuration.setProtocol(Protocol.HTTPS);

            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    ProfilePersonal.this,
                    "YOUR_COGNITO_IDENTITY_POOL_ID",
                    Regions.DEFAULT_REGION);
            s3client = new AmazonS3Client(credentialsProvider, configuration);
            // The fixed endpoint decides where the client's S3 calls go.
            s3client.setEndpoint("s3-us-west-2.amazonaws.com");
            return null;
        }
    }


    /**
     * Registers an uploaded file with the backend by POST. content holds the file name, the
     * timestamp folder, the extension sent as mimetype, and the S3 URL. It is called from
     * PostTask's background thread, and CommonUtils.timeOutError receives the request.
     */
    public int attachmentviamobile(final String[] content, final int mediaCount) {
        String url = HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(this));
        Log.e("attachmentviamobile", url);
        // status[0] becomes 1 only inside the listener, which runs after the response arrives,
        // while the return below reads it when this method returns.
        final int[] status = {0};


        StringRequest mRequestattachment = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFatt", String.valueOf(response));
                            try {
                                // Dismisses progress, before parsing, when this response is for
                                // the batch's last index.
                                if(mediaCount==imgPDFcnt-1)
                                {
                                    mediaAddprogress.dismiss();
                                }
                                JSONObject jsonObject = new JSONObject(response);
                                String mobiledataid = jsonObject.getString("data");
                                Log.e("mobiledataid", mobiledataid);
                                // Ids are appended in the order the responses arrive.
                                mobiledataidfunction.add(mobiledataid);
                                Log.e("mobiledatastatusarray", String.valueOf(mobiledataidfunction));
                                status[0] = 1;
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
                Map<String, String> params = new HashMap<>();
                params.put("filename", content[0]);
                params.put("class", "UserCertificates");
                params.put("dir", "UserCertificates/" + content[1]);
                params.put("mimetype", content[2]);
                // The size is sent as 0 and the dimensions as 100 for every file.
                params.put("filesize", String.valueOf(0));
                params.put("height", String.valueOf(100));
                params.put("width", String.valueOf(100));
                params.put("thumb", String.valueOf(0));
                params.put("description", "via mobile");
                params.put("s3_url", content[3]);
                Log.e("paramsssofstatusmobile", String.valueOf(params));
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        CommonUtils.timeOutError(this, url, mRequestattachment);

        return status[0];
    }


    /**
     * Uploads one file to S3 and then registers it. The arguments are the file path and the batch
     * index.
     */
    private class PostTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... arg0) {
            String path = arg0[0];
            int mediaCount = Integer.valueOf(arg0[1]);
            File fileToUpload;
            try {
                Date c = new Date();
                // Timestamp down to the second in ddMMyyyyHHmmss with English digits. It names
                // both the folder and the file.
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
                String getcurrentdate = df.format(c);
                Log.e("getcurrentdate", getcurrentdate);

                // The extension is the text after the last dot of the file name, or the whole name
                // when there is no dot.
                String paths = path.substring(path.lastIndexOf("/") + 1);
                String lasttype = paths.substring(paths.lastIndexOf(".") + 1);
                Log.e("lasttype", lasttype);

                String content = "media" + getcurrentdate;
                // The key is UserCertificates/T/mediaT.ext for timestamp T, for example
                // UserCertificates/T/mediaT.pdf.
                String getfilename = "UserCertificates" + "/" + getcurrentdate + "/" + content + "." + lasttype;

                Log.e("filenameofcontent", getfilename);

                fileToUpload = new File(path);
                long len = fileToUpload.length();
                Log.e("fileToUpload", "  -- " + len);
                // Only these image extensions can be compressed. jpeg is not listed, so .jpeg
                // files upload as picked.
                if (lasttype.endsWith("bmp") || lasttype.endsWith("jpg")
                        || lasttype.endsWith("png") || lasttype.endsWith("webp")
                        || lasttype.endsWith("heic") || lasttype.endsWith("heif")) {
                    try {
                        // compress images larger than about 1 MB
                        if (len / 1000000L > 1L) {
                            // len / 1000000L is integer division: 1999999 bytes gives 1 and the
                            // file is left alone, while 2000000 gives 2 and the file is compressed
                            // at quality 50. A compression error keeps the original file.
                            fileToUpload = new Compressor(ProfilePersonal.this).setQuality(50).compressToFile(fileToUpload);
                            long lens = fileToUpload.length();
                            Log.e("fileToUpload", "  -- " + lens);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("upload---", String.valueOf(e));
                    }
                }

                // Stored with a public-read ACL, so the URL from getUrl can be fetched without
                // credentials.
                PutObjectRequest por = new PutObjectRequest("media-bucket.example",
                        getfilename, fileToUpload).withCannedAcl(CannedAccessControlList.PublicRead);
                s3client.putObject(por);

                String s3_url = String.valueOf(s3client.getUrl("media-bucket.example", getfilename));
                final String[] content_value = {content + "." + lasttype, getcurrentdate, lasttype, s3_url};
                Log.e("mediaCount -=---------", "" + mediaCount);
                // Registration runs with the same batch index, so its response can close the
                // progress dialog.
                attachmentviamobile(content_value, mediaCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same string is returned whether or not the upload succeeded, since failures are
            // only printed.
            return "All Done!";
        }
    }

    /**
     * Adds a thumbnail for one file, starts its upload and wires its close button.
     */
    private void addPdfImages(final String pdfStr, final int mediaCount) {
        try {
            int image = R.drawable.pdf;
            final LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.imgpdfitems, null);
            ImageView imgPdf = (ImageView) root.findViewById(R.id.image);
            ImageView imgPdfClose = (ImageView) root.findViewById(R.id.close);
            TextView imgName = (TextView) root.findViewById(R.id.textView);
            // Shows the file name after the last slash.
            imgName.setText(pdfStr.substring(pdfStr.lastIndexOf("/") + 1));
            new PostTask().execute(pdfStr, String.valueOf(mediaCount),String.valueOf(1));
            // imagePdf becomes this thumbnail's 1-based slot in mobiledataidfunction.
            imagePdf++;
            final int imagePosition = imagePdf;
            imgPdfClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    certifiAddLay.removeView(root);
                    // Marks the slot "A" so the update drops it from attachment_id. set needs that
                    // many ids in the list already, so this file's registration response must have
                    // arrived first.
                    mobiledataidfunction.set(imagePosition - 1, "A");
                    LoginSessionManagement.deleteTempFiles(getCacheDir());
                }
            });
            // PDFs show a fixed icon, and images load from their path.
            if (pdfStr.endsWith(".pdf")) {
                Glide.with(this).load(image).into(imgPdf);
            } else {
                Glide.with(this).load(pdfStr).into(imgPdf);
            }
            // 200 x 200 pixels with small margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, 200);
            params.setMargins(10, 5, 10, 5);
            certifiAddLay.addView(root, params);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns false at the first permission not granted, and true when all are granted or when the
     * context or the list is null.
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
}
