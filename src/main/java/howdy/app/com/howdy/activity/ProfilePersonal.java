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

/**
 * Activity backing the personal profile form; the fields below hold its views, option lists and
 * the values read from them.
 */
public class ProfilePersonal extends HowdyAppCompatActivity {
    public static Activity activity;

    EditText orgnaization, person_name, address, past_pos,
            zipcode, phone_num, mail, name, current_position, location, achievements, affiltions, debut_date, about, cat_description;
    TextView start_date, end_date, date_of_birth, mail_hint;
    Spinner t_shirt, gender, expertise_level, blood_group,ranking,ranking_in, relationship_spinner;
    String category_id, blood_group_str;
    private final static int DATE_PICKER_ID = 1;
    String gender_keyss, date;
    ArrayAdapter<String> adapter1;
    AmazonS3Client s3client;
    /**
     * Request codes must stay distinct so each returned result can be matched to the request that
     * started it.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    public static final int REQUEST_CODE_PDF = 0x4;
    public static final int REQUEST_CODE_CERIMAGE = 0x5;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    TextView txt_expertise, txt_gender, txt_blood_group, txt_zip_code, txt_dob, txt_orgnaization,txt_ranking,txt_ranking_in,
            txt_affiltions, txt_achievements, txt_current_position, txt_address, txt_debut_date, choose_cate_txt, txt_cat_description,txt_user_image;
    ImageView add_event_imageiv, add_event_chooseImageiv;
    TextView heading;
    String title;
    String state;
    String t_shirt_edt,rank_edt,rankg_edt;
    ProgressDialog mediaAddprogress;
    ImageView header_logo;

    public static final String TAG = "SampleActivity";


    TextView txt_tshirt;
    RelativeLayout rly_img;

    LinearLayout emergency_category, ProfilePersonal_2, category;
Button img_btn_update,img_btn_cancel;
AutoCompleteTextView choose_cate;
    JSONObject categorys;
    List<String> Categorylist;
    String category_Selected_list, choose_cate_str;

    Spinner choose_cate1;
    ArrayAdapter<String> adapter;
    String category_id_edit,category_type,Edit_category;
    String coach_key;
    Object selected_item_coach;

    String expertise_key,blood_group_key,relationship_key,rankings_key,ranking_in_key;
    JSONObject ExpertiseLevel, Gender, BloodGroup, relationship, TshirtSize,rankings,get_ranking_in;
    String str_name, str_phone_num, str_mail, str_blood_group, str_date_of_birth,
            str_person_name, str_zipcode,
            str_expertise_level, str_affiltions, str_achievements, str_address, str_cat_description,
            str_orgnaization, str_debut_date, strtTime, str_choose_cate, str_ranking,str_ranking_in, str_blood_donor;
    String str_gender = "";

    String is_child, subcategory_id_coach, subcategory_id;
    EditText inputSearch;
    List<String> coach_list;
    ListView coach_list1;
    String remove_mail;
    String strpast_location, strpast_past_pos, strpast_start_date, strpast_name, strpast_address, strpast_end_date;
    String relationships_edt, str_t_shirt;
    String ranking_in_select,ranking_in_str;
    List<String> key1 = new ArrayList<String>();
    private int mYear, mMonth, mDay;
    public int imgPDFcnt, imagePdf;
    String str_current_position;
    String expert_edt;
    int year, month, day;
    String selected_item_education, selected_item_expertise, selected_item_organ_donors, selected_item_relationship,selected_item_rank,selected_item_organ_donor,selected_item_blood_donor;
    String F_date, F_date1, subcategory_id_edt;
    Object value,value_rankin;
    String[] perms = {"android.permission.CAMERA", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    int permsRequestCode = 200;
    DatePicker picker;
    int ALL_PERMISSIONS = 101;
    String blood_donor_key;
    JSONObject blood_donors;
    ListView blood_donor;
    List<String> blood_donor_list= new ArrayList<>();
    public static File mFileTemp;
    ListView organ_donor;
    String organ_donor_key;
    JSONObject organ_donors;
    List<String> organ_donor_list = new ArrayList<>();
    String str_abt;
    List<String> rank_in_list;

    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    static public String encoded;
    Button uploadcertificateButt;
    LinearLayout uploadcertificateLay, certifiAddLay;
    JSONArray jsonArray;

    String Register, user, aboutTxt, achievements_str, affiltions_str, edu_edt, education_key, t_shirt_key, t_shirt_str;
    String bloodgroup_edt = "";
    String gender_edt = "";
    int timpicFlag2 = 0;
    int timpicFlag1 = 0;
    List<String> imageVideoPathList;
    private InputMethodManager imm;


    /**
     * The value of date picks which field gets the chosen value, so it must be set to "debut",
     * "start_date", "end_date" or "dob" before the dialog is shown; any other value leaves every
     * field unchanged.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // DatePicker months are zero-based, so one is added; months and days below 10 get a
            // leading zero, e.g. selectedMonth 2 and selectedDay 5 become "03" and "05", keeping
            // the text in yyyy-MM-dd form.
            int monthNumber = selectedMonth + 1;
            String monthNumberAppend = monthNumber + "";
            String monthdayAppend = selectedDay + "";
            if (monthNumber < 10) {
                monthNumberAppend = "0" + monthNumber;
            }
            if (selectedDay < 10) {
                monthdayAppend = "0" + selectedDay;
            }
            if (date.equals("debut")) {
                debut_date.setText("");
                debut_date.setText(selectedYear + "-" +
                        monthNumberAppend + "-" + monthdayAppend);
            } else if (date.equals("start_date")) {
                start_date.setText("");
                start_date.setText(selectedYear + "-" +
                        monthNumberAppend + "-" + monthdayAppend);
                // Kept so a later end-date pick can be compared against the start date.
                strtTime = start_date.getText().toString().trim();
                start_date.setError(null);
            }
            else if (date.equals("end_date")) {
                end_date.setText("");
                end_date.setText(selectedYear + "-" +
                        monthNumberAppend + "-" + monthdayAppend);
                String endTime = end_date.getText().toString().trim();
                // Both checks compare the end date with strtTime, which only the start-date branch
                // sets.
                String message=CommonUtils.compareDate(strtTime,endTime);
                if(message.equals("before")){
                    Toast.makeText(getApplicationContext(),"End Date and Time cannot be before Current Date and Time",Toast.LENGTH_LONG).show();
                    // Clearing the text shows the hint again, so a rejected end date leaves the
                    // field empty rather than holding the bad value.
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
                // The error is cleared whether or not the picked date was kept.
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
     * Copies until input reaches end of stream. Neither stream is closed or flushed here, so the
     * caller keeps ownership of both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 only at end of stream and may fill the buffer partly, so only bytesRead
        // bytes are written on each pass.
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }

    }

    JSONObject get_Institute_Type;
    ArrayList<String> mobiledataidfunction = new ArrayList<String>();
    String displayname, displayname1, profile, profile_image;
    TextView profile_name, profile_title;
}
