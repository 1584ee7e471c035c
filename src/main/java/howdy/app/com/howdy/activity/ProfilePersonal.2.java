package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen edits many profile sections, chosen by the "title" extra. The sections are the
 * personal form (also used for past experience), education, category, emergency contact, about,
 * blood donor, organ donor and the coach list. Each section shows its own group of views from one
 * layout, and the Update button branches on the same title.
 */
public class ProfilePersonal extends HowdyAppCompatActivity {
    /**
     * Set in onCreate to the most recently created instance; the certificate dialog uses it as its
     * context.
     */
    public static Activity activity;
    /**
     * Static, so the last screen that created it decides the temp photo path for every reader.
     */
    public static File mFileTemp;
    JSONObject BloodGroup;
    String Edit_category;
    JSONObject ExpertiseLevel;
    JSONObject Gender;
    LinearLayout ProfilePersonal_2;
    String Register;
    JSONObject TshirtSize;
    EditText about;
    String aboutTxt;
    EditText achievements;
    String achievements_str;
    ArrayAdapter<String> adapter;
    ImageView add_event_chooseImageiv;
    ImageView add_event_imageiv;
    EditText address;
    EditText affiltions;
    String affiltions_str;
    ListView blood_donor;
    String blood_donor_key;
    JSONObject blood_donors;
    Spinner blood_group;
    String blood_group_key;
    String blood_group_str;
    EditText cat_description;
    LinearLayout category;
    String category_id;
    String category_id_edit;
    String category_type;
    JSONObject categorys;
    LinearLayout certifiAddLay;
    AutoCompleteTextView choose_cate;
    String choose_cate_str;
    TextView choose_cate_txt;
    List<String> coach_list;
    ListView coach_list1;
    EditText current_position;
    TextView date_of_birth;
    EditText debut_date;
    String displayname;
    String edu_edt;
    String education_key;
    LinearLayout emergency_category;
    TextView end_date;
    String expert_edt;
    String expertise_key;
    Spinner expertise_level;
    Spinner gender;
    String gender_keyss;
    JSONObject get_Institute_Type;
    JSONObject get_ranking_in;
    ImageView header_logo;
    TextView heading;
    Button img_btn_cancel;
    Button img_btn_update;
    EditText inputSearch;
    String is_child;
    EditText location;
    private int mDay;
    private int mMonth;
    private int mYear;
    EditText mail;
    TextView mail_hint;
    EditText name;
    ListView organ_donor;
    String organ_donor_key;
    JSONObject organ_donors;
    EditText orgnaization;
    EditText past_pos;
    EditText person_name;
    EditText phone_num;
    String profile;
    String profile_image;
    TextView profile_name;
    TextView profile_title;
    String rank_edt;
    String rankg_edt;
    Spinner ranking;
    Spinner ranking_in;
    String ranking_in_key;
    String ranking_in_select;
    String ranking_in_str;
    JSONObject rankings;
    String rankings_key;
    JSONObject relationship;
    String relationship_key;
    Spinner relationship_spinner;
    String relationships_edt;
    String remove_mail;
    RelativeLayout rly_img;
    String selected_item_blood_donor;
    Object selected_item_coach;
    String selected_item_education;
    String selected_item_expertise;
    String selected_item_organ_donor;
    String selected_item_rank;
    String selected_item_relationship;
    TextView start_date;
    String state;
    String str_abt;
    String str_achievements;
    String str_address;
    String str_affiltions;
    String str_blood_group;
    String str_cat_description;
    String str_choose_cate;
    String str_current_position;
    String str_date_of_birth;
    String str_debut_date;
    String str_expertise_level;
    String str_mail;
    String str_name;
    String str_orgnaization;
    String str_person_name;
    String str_phone_num;
    String str_ranking;
    String str_ranking_in;
    String str_t_shirt;
    String str_zipcode;
    String strpast_address;
    String strpast_end_date;
    String strpast_location;
    String strpast_name;
    String strpast_past_pos;
    String strpast_start_date;
    String subcategory_id;
    String subcategory_id_coach;
    String subcategory_id_edt;
    Spinner t_shirt;
    String t_shirt_edt;
    String t_shirt_key;
    String t_shirt_str;
    String title;
    TextView txt_achievements;
    TextView txt_address;
    TextView txt_affiltions;
    TextView txt_blood_group;
    TextView txt_cat_description;
    TextView txt_current_position;
    TextView txt_debut_date;
    TextView txt_dob;
    TextView txt_expertise;
    TextView txt_gender;
    TextView txt_orgnaization;
    TextView txt_ranking;
    TextView txt_ranking_in;
    TextView txt_tshirt;
    TextView txt_user_image;
    TextView txt_zip_code;
    Button uploadcertificateButt;
    LinearLayout uploadcertificateLay;
    EditText zipcode;
    String bloodgroup_edt = "";
    String gender_edt = "";
    List<String> blood_donor_list = new ArrayList<>();
    /**
     * Requested with code 200 from the profile-image tap. The certificate upload uses the
     * storage-only list below instead.
     */
    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    int permsRequestCode = 200;
    String str_gender = "";
    int ALL_PERMISSIONS = 101;
    /**
     * Checked before the certificate chooser opens and requested with code 101 when either one is
     * missing.
     */
    String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit);
        activity = this;
        try
        {
            // The theme colour is stored as a string holding a packed colour int. Only this call
            // catches NumberFormatException; the lines below parse the same value without a catch,
            // so the stored value must be numeric for the screen to open at all.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        Intent intent = getIntent();
         title = intent.getStringExtra("title");
         Edit_category = intent.getStringExtra("profile_edit");
         category_type = intent.getStringExtra("category_type");
         Register = intent.getStringExtra("register");
        state = intent.getStringExtra("state");
        aboutTxt = intent.getStringExtra("aboutTxt");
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
        // Single-choice mode lets the list mark one coach row as checked at a time.
        coach_list1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        img_btn_cancel= findViewById(R.id.img_btn_cancel);
        img_btn_update= findViewById(R.id.img_btn_update);
        header_logo= findViewById(R.id.header_logo);
        uploadcertificateButt= findViewById(R.id.uploadcertificateButt);
        uploadcertificateLay= findViewById(R.id.uploadcertificateLay);
        certifiAddLay= findViewById(R.id.certifiAddLay);
        uploadcertificateButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two storage permissions are checked here, not the camera. If either is
                // missing, the request is sent with code 101 and the chooser is not shown on this
                // tap, so the user has to tap again after granting.
                if (!hasPermissions(ProfilePersonal.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions((Activity) ProfilePersonal.this, PERMISSIONS, ALL_PERMISSIONS);
                } else {
                    // The dialog is built on the static activity field, which onCreate sets to
                    // this instance. setCancelable(false) means Back does not close it; it closes
                    // only when one of its two buttons is pressed.
                    final Dialog otp_dialog = new Dialog(ProfilePersonal.activity);
                    otp_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    otp_dialog.setCancelable(false);
                    otp_dialog.setContentView(R.layout.certiupload_popup);
                    final Button img_upld=otp_dialog.findViewById(R.id.img_upld);
                    final Button pdf_upld=otp_dialog.findViewById(R.id.pdf_upld);
                    img_upld.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker allows up to 10 items, videos included, browsed by
                            // folder. The chooser dialog is dismissed right after the picker
                            // starts.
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
                            Intent intent = new Intent();
                            intent.setType("application/pdf");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            // Request code 4 marks a PDF chosen through the system chooser when
                            // the result comes back.
                            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), 4);
                            otp_dialog.dismiss();
                        }
                    });
                    otp_dialog.show();
                }
            }
        });
        profile_title.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);
        header_logo.setVisibility(View.VISIBLE);
        img_btn_cancel.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_btn_update.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // profile_edit must always be present, or equals throws. "category_edit" calls
        // get_userProfileUpdate before reading the id extra, "edu_edit" only reads the id, and any
        // other value leaves category_id_edit null.
        if (Edit_category.equals("category_edit")) {
            get_userProfileUpdate();
             category_id_edit = intent.getStringExtra("id");
        } else if (Edit_category.equals("edu_edit")) {
            category_id_edit = intent.getStringExtra("id");
        }
        // title chooses which part of the shared profile_edit layout is shown and how Update
        // behaves. It must not be null and is compared ignoring case. A title that matches no
        // branch leaves only the common header and the two buttons wired.
        if (title.equalsIgnoreCase("ProfilePersonal")) {
            profile_title.setText(getApplicationContext().getResources().getString(R.string.profper));
            ProfilePersonal_2.setVisibility(View.VISIBLE);
            profile = intent.getStringExtra("profile");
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
            Glide.with(getApplicationContext()).load(profile_image).into(add_event_imageiv);
            // The mail field and its hint are hidden only when the extra is exactly "remove_mail";
            // a missing extra leaves them visible.
            if (remove_mail!=null&&remove_mail.equals("remove_mail")) {
                mail.setVisibility(View.GONE);
                mail_hint.setVisibility(View.GONE);
            }
            // The profile extra is required for this title. "profilepersonal" shows the personal
            // form, "past_experience" reuses the same views relabelled for a past position, and
            // any other value shows the section with no fields set up.
            if (profile.equals("profilepersonal")) {
                orgnaization.setVisibility(View.VISIBLE);
                date_of_birth.setVisibility(View.VISIBLE);
                current_position.setVisibility(View.VISIBLE);
                gender.setVisibility(View.VISIBLE);
                // The Update handler reads these three maps to turn the chosen spinner labels back
                // into keys. They are loaded only on this path, which is the only path whose save
                // reads them.
                TshirtSize = CommonUtils.getTshirtSize();
                BloodGroup = CommonUtils.BloodGroupTypeOptions();
                Gender = CommonUtils.getgender();

                Drawable img = ContextCompat.getDrawable(this, R.drawable.personalimagwgreen);
                // A left bound of 5 with the right bound at the intrinsic width shifts the icon
                // right and narrows it by 5 px. For example, a 48 px wide icon is drawn from x 5
                // to x 48, so it ends up 43 px wide. setCompoundDrawables uses these bounds as
                // given, so they must be set before it is called.
                img.setBounds(5, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                profile_title.setCompoundDrawables(img, null, null, null);
                // Background "0" and "1" tint the icon white and "2" tints it black. Any other
                // value leaves the drawable's own colours. The filter changes the same Drawable
                // instance already attached to the title, so setting it after setCompoundDrawables
                // still takes effect.
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    img.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }

                // The picker always opens on today's date, not on the date already in the field.
                // onDateSet receives a zero-based month, hence the +1. Parts are not zero-padded,
                // so a month index of 2 and a day of 5 are written as 3 and 5, not 03 and 05.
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

                if (Edit_category.equals("category_edit")) {
                    String name_str = intent.getStringExtra("name");
                     gender_edt = intent.getStringExtra("gender");
                     bloodgroup_edt = intent.getStringExtra("bloodgroup");
                    String orgnaization_str = intent.getStringExtra("organization");
                    String occupation_str = intent.getStringExtra("occupation");
                    intent.getStringExtra("mobileno");
                    String email_str = intent.getStringExtra("email");
                     // The t-shirt size for this form arrives under the "Expertiseoptions" key.
                     // gender_edt and bloodgroup_edt are kept in fields so the spinners can be
                     // preselected from them.
                     t_shirt_edt = intent.getStringExtra("Expertiseoptions");
                    String address_str = intent.getStringExtra("address");
                    String address_str1 = intent.getStringExtra("zip");
                    String dob_str = intent.getStringExtra("dobs");
                     is_child=intent.getStringExtra("is_child");

                    name.setText(name_str);
                    orgnaization.setText(orgnaization_str);
                    current_position.setText(occupation_str);
                    if (!(address_str.equals("null"))&&!(address_str.equals(""))) {
                        address.setText(address_str);
                    }
                    // This check skips the literal string "null", empty text and any date starting
                    // with "0000", so a zero placeholder date leaves the field empty for the user
                    // to pick. dob_str, address_str and address_str1 must not be null here, while
                    // email_str may be.
                    if (!(dob_str.equals("null"))&&!(dob_str.equals(""))&&!dob_str.startsWith("0000")) {
                        date_of_birth.setText(dob_str);
                    }
                    if (!(address_str1.equals("null"))&&!(address_str1.equals(""))) {
                        zipcode.setText(address_str1);
                    }
                    if (email_str!=null&&!(email_str.equals(""))) {
                        mail.setText(email_str);
                    }
                    add_event_imageiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // selectImage runs only when canMakeSmores() returns false. When it
                            // returns true, API 23 and later send the perms request with code 200
                            // and pick nothing on this tap. Below API 23 the tap then does
                            // nothing.
                            if (!canMakeSmores()) {
                                selectImage();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    requestPermissions(perms, permsRequestCode);
                            }

                        }
                    });
                    // mFileTemp points to external storage when it is mounted, and otherwise to
                    // the app's internal files directory. The field is static, so the most
                    // recently created screen decides the path for every reader of it.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
                    } else {
                        mFileTemp = new File(getFilesDir(), "temp_photo.jpg");
                    }
                }
                get_gender();
                bloodgroup();
                TshirtSize();
            } else if (profile.equals("past_experience")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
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

                // Uses the same date format and today-based start as the birth date picker.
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

                // In past-experience edit mode the extras reuse the personal-profile keys.
                // "gender" carries the position, "bloodgroup" the location, "organization" the
                // description and "occupation" the start date. Only the end date has its own key,
                // "end_date", so a caller opening this form for editing must fill the extras in
                // that mapping.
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

            achievements.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // beforeTextChanged sees the text as it was before the edit. The warning
                    // therefore appears on the first edit made once the field already holds more
                    // than 100 characters, not on the edit that crosses the limit. The same dialog
                    // instance is reused each time, and its OK button only cancels it.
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

            // In education edit mode the "rankg" extra is kept in edu_edt for the institute-type
            // spinner, and the text fields are prefilled from the remaining extras.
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
            get_Institute_Type = CommonUtils.getInstituteType();
            Education();
        } else if (title.equalsIgnoreCase("category")) {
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

            choose_cate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                // Tapping the category field only hides the soft keyboard; no list is opened from
                // here.
                hideDefaultKeyboard(v);
                }
            });
            // Same 100-character warning as the education form, applied to achievements here. It
            // shares one dialog with the affiliations watcher below.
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
            // ScrollingMovementMethod lets the multi-line description scroll its own content
            // instead of growing.
            cat_description.setMovementMethod(new ScrollingMovementMethod());
            // lets the description scroll inside the scrolling parent while it has focus
            cat_description.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (cat_description.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // ACTION_SCROLL, a mouse-wheel style event, hands interception back to the
                        // parent and consumes the event. Every other event returns false, so the
                        // text field still handles touches and cursor placement itself.
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });
            // The "category" extra holds the display name shown in choose_cate and is also kept in
            // subcategory_id_edt. expert, rank and rankg are kept in fields so the spinners can be
            // preselected from them.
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
            // The Update handler reads these three maps to turn the chosen spinner labels into
            // keys. They are loaded only for the category title, which is the only title whose
            // save reads them.
            get_ranking_in = CommonUtils.getRankingIn();
            rankings = CommonUtils.getRankings();
            ExpertiseLevel = CommonUtils.getExpertiseLevel();
            RankingIn();
            ranking();
            ExpertiseLevel();
            // category_type must be present for this title; it chooses the heading, the icon and
            // which fields are hidden. Every listed type except religion also shows the
            // certificate upload and runs InitTask. A type not listed here skips getSubcategory.
            if (category_type.equalsIgnoreCase("sports")) {
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                // The "profile" registration fixes the category. The name and affiliations fields
                // are hidden and filled with "darts" and the state extra, Cancel is hidden, and
                // Update reads "SAVE". Unlike the other headings, this icon is not tinted by the
                // background setting.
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
                // Religion hides achievements, expertise, both ranking spinners and the debut
                // date. Its save path reads only the category name, affiliations and description.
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
                uploadcertificateLay.setVisibility(View.VISIBLE);
                new InitTask().execute();
                profile_title.setText("Clubs");
                // Clubs reuse affiliations as the club name and achievements as the member id.
                // Expertise and both ranking spinners are hidden, and Update words the
                // empty-affiliations error as a club name.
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
            emergency_category.setVisibility(View.VISIBLE);
            person_name= findViewById(R.id.person_name);
            relationship_spinner= findViewById(R.id.relationship);
            phone_num= findViewById(R.id.phone_num);

            if (Edit_category.equals("category_edit")) {
                String person_name_edt = intent.getStringExtra("person");
                relationships_edt = intent.getStringExtra("relationship");
                String phone_num_edt = intent.getStringExtra("phone_number");
                // A prefilled number is accepted only when it is exactly 10 characters long;
                // empty, 9 or fewer, or 11 or more all fail. For example "9876543210" is shown,
                // while "987654321" or "98765432100" leaves the field blank and shows the
                // mobile-number error. phone_num_edt must not be null or equals throws.
                if (phone_num_edt.equals("") || (phone_num_edt.length() <= 9) || !(phone_num_edt.length() <= 10)) {
                    phone_num.setError(getApplicationContext().getResources().getString(R.string.profmob));
                } else {
                    phone_num.setText(phone_num_edt);
                }
                person_name.setText(person_name_edt);
            }
            // The Update handler uses this map to turn the chosen relationship label back into
            // relationship_key.
            relationship = CommonUtils.getRelationShip();
            relationship();
            // category_type changes only the heading and icon here; both emergency types use the
            // same name, relationship and phone fields.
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
            // INVISIBLE keeps the button's space in the layout. Donor choices are saved as soon as
            // an item is tapped, so Update has nothing to do for this title.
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
            blood_donor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    selected_item_blood_donor = String.valueOf(blood_donor.getItemAtPosition(position));
                    Iterator keysToCopyIterator = null;
                    try {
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
                    keysToCopyIterator = blood_donors.keys();

                    while (keysToCopyIterator.hasNext()) {
                        final String key = (String) keysToCopyIterator.next();

                        try {
                            // Each entry whose value equals the tapped label sets blood_donor_key
                            // and saves at once, so duplicate labels produce one save per match. A
                            // JSONException on an entry is ignored and that entry is simply
                            // skipped.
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
            header_logo.setVisibility(View.GONE);
            heading.setText(getApplicationContext().getResources().getString(R.string.profcoach));
            profile_title.setText(getApplicationContext().getResources().getString(R.string.profchoose));
            coach_list1.setVisibility(View.VISIBLE);
            inputSearch.setVisibility(View.VISIBLE);
            // The coach choice is saved when a row is tapped, so the Update button is hidden;
            // Cancel just closes the screen for this title.
            img_btn_update.setVisibility(View.INVISIBLE);
            intent.getStringExtra("id");
            getSubCategory_coach();
            inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // adapter is not assigned anywhere in onCreate. It must be set before the user
                    // types the first character here, or this call throws.
                    ProfilePersonal.this.adapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            coach_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                    selected_item_coach = parent.getItemAtPosition(position);
                    Log.e("selected_item_coach", String.valueOf(selected_item_coach));
                    Iterator<String> keysToCopyIterator = categorys.keys();

                    while (keysToCopyIterator.hasNext()) {
                        final String key = (String) keysToCopyIterator.next();
                        try {
                            Object status = categorys.get(key);
                            displayname = (String) ((JSONObject) status).get("display_name");

                        // Every entry whose display_name equals the tapped row calls updateUsers,
                        // so two coaches sharing a name send two updates, each with that entry's
                        // ids. parent_id and id are stored through String.valueOf, so they become
                        // strings whether the JSON holds numbers or text.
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
                    Iterator<String> keysToCopyIterator = organ_donors.keys();

                    while (keysToCopyIterator.hasNext()) {
                        String key = (String) keysToCopyIterator.next();

                        try {
                            // Same rule as the blood donor list: the first tap saves immediately,
                            // once per matching value, and entries that fail to read are skipped.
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
        img_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This comparison is case-sensitive although the branches in onCreate use
                // equalsIgnoreCase. Only the exact title "coachlist" just closes the screen; every
                // other title, including a differently cased "CoachList", returns to
                // ProfileActivity.
                if (title.equals("coachlist")) {
                    finish();
                } else {
                    Intent intent = new Intent(ProfilePersonal.this, ProfileActivity.class);
                    // CLEAR_TOP removes any activities stacked above an existing ProfileActivity
                    // instead of placing a second copy on top. ProfileActivity is opened with
                    // mainProfile set to 1 and an empty feedstextname.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("feedstextname", "");
                    intent.putExtra("mainProfile", 1);
                    startActivity(intent);
                    finish();
                }
            }
        });
        img_btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title.equalsIgnoreCase("category")) {
                    if (Register.equals("profile")) {
                        // For register "profile", an expertise of "Enthusiast/Fan" saves without a
                        // debut date, and every other level requires one first.
                        // selected_item_expertise must already hold a value when Update is
                        // pressed, or this comparison throws.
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
                                // When register is "profile" the category and subcategory ids are
                                // these fixed values and the display-name lookup over categorys is
                                // skipped. This matches the hidden category field that onCreate
                                // fills with "darts" for this registration.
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

                                            // Entries are matched by display_name: the entry's
                                            // parent_id becomes category_id and its id becomes
                                            // subcategory_id. With no match both keep whatever
                                            // they held before, and with duplicate names the last
                                            // one iterated wins. Every value in categorys must be
                                            // a JSONObject holding a display_name string.
                                            if (str_choose_cate.equals(displayname)) {
                                                category_id = String.valueOf(((JSONObject) status).get("parent_id"));
                                                subcategory_id = String.valueOf(((JSONObject) status).get("id"));
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                            }
                            // These loops turn each shown label back into its key by scanning the
                            // map's values. If no value equals the selection, the key field keeps
                            // its earlier value, which is null on a first save. If several values
                            // match, the last key iterated wins.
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
                                String key = (String) keysToCopyIterator2.next();
                                try {
                                    if (ExpertiseLevel.get(key).equals(selected_item_expertise)) {
                                        expertise_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }
                            final String CATEGORY_TYPE = "category";
                            userProfileUpdate(CATEGORY_TYPE);
                        } else {
                            // For levels other than Enthusiast/Fan an empty debut date shows a
                            // dialog and stops the save.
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
                                    String key = (String) keysToCopyIterator2.next();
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
                        // Religion is saved only when register is "personal". It needs a category
                        // name and affiliations, and the ids are looked up before these checks, so
                        // they are already set when userProfileUpdate runs.
                        str_choose_cate = choose_cate.getText().toString().trim();
                        Iterator keysToCopyIterator = null;
                        String key;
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
                        // The generic category save needs a category name, then affiliations, then
                        // a non-empty expertise, checked in that order. The first one that fails
                        // shows its error, and the expertise error is shown on the category field.
                        if (choose_cate.getText().toString().trim().equals("")) {
                            choose_cate.setError(getApplicationContext().getResources().getString(R.string.entercat));
                        } else if (affiltions.getText().toString().trim().equals("")) {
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
                                String key = (String) keysToCopyIterator2.next();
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

                    // Education needs an institute name and a year, then a non-empty institute
                    // type. The text is stored untrimmed, and education_key is looked up from
                    // get_Institute_Type using selected_item_education.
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

                            Iterator<String> keysToCopyIterator = get_Institute_Type.keys();

                            while (keysToCopyIterator.hasNext()) {
                                String key = (String) keysToCopyIterator.next();
                                try {
                                    if (get_Institute_Type.get(key).equals(selected_item_education)) {
                                        education_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            // Education and emergency contacts are saved through
                            // userProfileUpdates, while the category sections use
                            // userProfileUpdate.
                            final String CATEGORY_TYPE = "education";
                            userProfileUpdates(CATEGORY_TYPE);
                        }
                    }
                } else if (title.equalsIgnoreCase("about")) {

                    // About text must be non-empty after trimming, and it is stored trimmed.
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
                        // This is the same 10-character rule used when prefilling. Emptiness is
                        // tested on the trimmed text but the length on the untrimmed text, so
                        // leading or trailing spaces count toward the 10.
                        if (phone_num.getText().toString().trim().equals("") || (phone_num.getText().toString().length() <= 9) || !(phone_num.getText().toString().length() <= 10)) {
                            phone_num.setError(getApplicationContext().getResources().getString(R.string.profmob));
                        } else {
                            str_person_name = person_name.getText().toString();
                            str_phone_num = phone_num.getText().toString();
                            // relationship_key comes from the label last chosen in the
                            // relationship spinner. The name and number are stored untrimmed.
                            Iterator<String> keysToCopyIterator = relationship.keys();

                            while (keysToCopyIterator.hasNext()) {
                                String key = (String) keysToCopyIterator.next();
                                try {
                                    if (relationship.get(key).equals(selected_item_relationship)) {
                                        relationship_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            final String CATEGORY_TYPE = "emergency";
                            userProfileUpdates(CATEGORY_TYPE);
                        }
                    }
                } else if (title.equalsIgnoreCase("ProfilePersonal")) {
                    if (profile.equals("profilepersonal")) {
                        // The three key lookups run before validation, so they happen even when a
                        // check below then stops the save.
                        Iterator<String> keysToCopyIterator = BloodGroup.keys();

                        while (keysToCopyIterator.hasNext()) {
                            String key = (String) keysToCopyIterator.next();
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
                            String key2 = (String) keysToCopyIterator2.next();
                            try {
                                if (Gender.get(key2).equals(str_gender)) {
                                    gender_keyss = key2;
                                    Log.e("gender_keyss",gender_keyss);
                                }
                            } catch (JSONException e) {
                            }
                        }
                        // Fields are checked in this order: name, birth date, position,
                        // organisation, zip code, mail. The first empty one gets an error and
                        // stops the save. An empty blood group or t-shirt selection also stops it,
                        // but with no error shown. Address is optional.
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
                        // Past experience needs the organisation (in the name field), position,
                        // location, start date and end date, checked in that order. The
                        // description is optional. Values are stored untrimmed, unlike the
                        // personal form.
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
}
