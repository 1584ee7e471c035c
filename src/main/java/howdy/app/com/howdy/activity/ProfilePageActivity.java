/*
 * Collects a user's profile details and submits them as a form-encoded PUT, then reads the profile
 * back to decide the next screen; the details are name, email, extra text fields, an optional
 * photo and, in some setups, a state. onCreate reshapes one shared layout according to the partner
 * id and the session's register flag, and initwidget binds the views and the radio-button
 * listeners. The done button validates input, copies field text into the str_* fields and calls
 * getUserProfile_register; on success (error 0) that calls getUserProfile, which routes to a
 * partner screen, a form list, a payment screen, a deep-link target or a category screen. A tap on
 * the photo runs a permission check, a source picker, the camera or gallery, then a crop, and
 * onActivityResult leaves a Base64 copy in the static encoded for the request body to read. The
 * state spinner is filled by stateCallApi, whose parallel id list sIds maps the chosen position to
 * the state_id sent with the form.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the back arrow, done button, photo and privacy text,
 * all wired in initwidget; the spinner callbacks required by OnItemSelectedListener are left
 * empty.
 */
public class ProfilePageActivity extends HowdyAppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private static final int CAMERA_PICTURE = 1;
    private static final int GALLERY_PICTURE = 2;
    /**
     * Request codes checked in onActivityResult are gallery 1, camera 2 and crop 3; they must stay
     * distinct because one switch dispatches on them.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    /**
     * Log tag used when the camera intent cannot be started.
     */
    public static final String TAG = "SampleActivity";
    /**
     * Name of the single scratch image file shared by the camera capture, the gallery copy and the
     * crop step.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Static location of the scratch image, reassigned at the end of every onClick. On mounted
     * external storage it sits in the storage root, otherwise in the app's private files
     * directory. It is set before the picker dialog's choice is handled, because selectImage only
     * shows the dialog and returns. onDestroy deletes the file.
     */
    public static File mFileTemp;

    RelativeLayout rly_back_arrow, headerlogo;
    ImageView img_back_arrow, referred_by_editline;
    ImageView img_inside_title, img_inside_title_subdomain;
    TextView textView_why_we, textView_this_information, textView_referred_by, textView_privacypromise, login_num;
    EditText textView_address;
    Button btn_done;
    EditText edt_profile_name;
    EditText edt_profile_email_id, zipcode;
    EditText edt_profile_occupation;
    EditText edt_profile_organization_name;
    EditText edit_text_referred_by;
    /**
     * Snapshot of the form taken by the done button. getParams reads these later, when Volley
     * builds the request body, so they must be filled before the request is queued.
     */
    String Str_textView_address, str_profile_name, str_profile_email, str_profile_occupation, str_profile_organization, str_zipcode, Str_edit_text_referred_by;
    File filePathdestination = null;
    String str_filePath = null;

    /**
     * Handle on the "preference" file. getUserProfile writes is_registered, is_profile, avatar,
     * email and firstname into it, and onCreate reads firstname and email back from the same file
     * to prefill the form.
     */
    SharedPreferences sharedPreferences;
    /**
     * Group id and paid flag come from the launching intent and are only forwarded to the payment
     * screen in getUserProfile.
     */
    String group_id;
    LinearLayout layout_address,lyout_number,lytout_radio;
    /**
     * Room list handed to MainActivity by the edit flow; one "1" entry is appended on each confirm
     * tap.
     */
    ArrayList<String> array_room_id;
    View rlyout_top;

    int is_paid_group;
    Bitmap bitmapImage;
    /**
     * Base64 text of the last cropped photo as PNG, or "" when none was chosen. onCreate resets it
     * so an earlier instance's photo is not sent. Register mode "0" and the edit request add
     * image_data only when it is non-empty, while register mode "1" always sends an empty
     * image_data.
     */
    public static String encoded;
    ImageView img_profile;
    Toolbar toolbar;
    String[] items;
    /**
     * Holds the "profile" extra set in onCreate. When the state picker is not in use, the done
     * button submits only if this reads "register" in any letter case.
     */
    String register="";
    SearchableSpinner spinnerState;
    /**
     * State ids kept index-aligned with the spinner's entries, with "0" at index 0 for the "Select
     * State" placeholder; stateCallApi replaces the list when a response arrives.
     */
    List<String> sIds = new ArrayList<>();
    RadioButton father_btn,mother_btn,student_btn;
    /**
     * The father button sets "1"; the mother and student buttons both set "2".
     */
    String str_gender ="1";

    private static Pattern EMAIL_PATTERN = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

    /**
     * Sets up the screen in a fixed order: layout, status-bar colour, views, strict-mode policy,
     * photo reset and intent extras. It then changes the layout by partner and register mode, and
     * finally makes the optional state list request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_page);
        items = new String[]{"Myself", "Father","Mother"};
        // The theme colour is stored as a decimal string of a packed ARGB int and parsed here;
        // "-16777216", for example, is opaque black. A value that is not an integer makes parseInt
        // throw out of onCreate.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        sharedPreferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
        array_room_id = new ArrayList<>();
        // Must run before anything below, because the branches that follow use the views it looks
        // up.
        initwidget();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Clears the static photo so a value left by an earlier instance is not uploaded.
        encoded ="";
        Intent intent = getIntent();
        register = intent.getStringExtra("profile");
        Log.e("reggis",String.valueOf(register));
        group_id = intent.getStringExtra("group_id");
        // Defaults to 0 when the extra is missing, which getUserProfile treats like any value
        // other than 1.
        is_paid_group = intent.getIntExtra("is_paid_group", 0);
        toolbar = findViewById(R.id.toolbar);
        SharedPreferences prefs = getSharedPreferences("preference", Context.MODE_PRIVATE);
        // A non-zero partner id selects the partner layout and zero selects the default one. Both
        // branches load the session's logo URL into the subdomain image.
        if (CommonUtils.partner_id != 0) {
            // Partner 42 relabels the button "Next" in either register mode; getUserProfile sends
            // this partner to ProfilePersonal instead of the usual routes.
            if (CommonUtils.partner_id == 42) {
                btn_done.setText("Next");
            }
            // Register mode "1" turns the form into a parent form. The name hint becomes the
            // father's name, name and email are prefilled from the preference file, and the
            // occupation field becomes a numeric optional WhatsApp number. Referral, info texts
            // and the photo are hidden, and the address block and the row with the logged-in
            // number are shown.
            if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {
                edt_profile_name.setHint(getString(R.string.father_name));
                edt_profile_name.setText(prefs.getString("firstname",""));
                edt_profile_email_id.setText(prefs.getString("email",""));
                edt_profile_occupation.setHint("Whatsapp Number [Optional]");
                edt_profile_occupation.setInputType(InputType.TYPE_CLASS_NUMBER);
                textView_referred_by.setVisibility(View.GONE);
                edit_text_referred_by.setVisibility(View.GONE);
                referred_by_editline.setVisibility(View.GONE);
                btn_done.setText("Next");
                textView_why_we.setVisibility(View.GONE);
                textView_this_information.setVisibility(View.GONE);
                textView_privacypromise.setVisibility(View.GONE);
                layout_address.setVisibility(View.VISIBLE);
                img_profile.setVisibility(View.GONE);
                lyout_number.setVisibility(View.VISIBLE);
                login_num.setText(LoginSessionManagement.getUserName(getApplicationContext()));
            }
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            // The header logo is shown and then hidden again, so after these lines only the
            // subdomain logo is visible.
            img_inside_title.setVisibility(View.VISIBLE);
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            // Background mode "0" gives a white toolbar with the back_arrow image, "1" a
            // theme-coloured toolbar with back_arrow_icon, and "2" a theme-coloured toolbar with
            // back_arrow; any other value keeps the layout's defaults. Each branch re-reads the
            // setting from the session.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
        } else {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            // Same toolbar choice as in the partner branch above.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);

            }
           // With no partner, register mode "1" collects both parents. The occupation field holds
           // the father's WhatsApp number, the organization field the mother's name and the
           // referral field the mother's WhatsApp number, each number field switched to numeric
           // input. The address field and the father/mother/student radio row are also shown.
           if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {
                edt_profile_name.setHint(getString(R.string.father_name));
                edt_profile_occupation.setHint("Father Whatsapp Number");
                edt_profile_occupation.setInputType(InputType.TYPE_CLASS_NUMBER);
                edt_profile_organization_name.setHint(getString(R.string.mother_name));
                textView_referred_by.setVisibility(View.GONE);
                edit_text_referred_by.setHint("Mother Whatsapp Number");
                edit_text_referred_by.setInputType(InputType.TYPE_CLASS_NUMBER);

                btn_done.setText("Next");
                textView_why_we.setVisibility(View.GONE);
                textView_this_information.setVisibility(View.GONE);
                textView_privacypromise.setVisibility(View.GONE);
                textView_address.setHint("Address");
                textView_address.setVisibility(View.VISIBLE);
                layout_address.setVisibility(View.VISIBLE);
                img_profile.setVisibility(View.GONE);
               lyout_number.setVisibility(View.VISIBLE);
               lytout_radio.setVisibility(View.VISIBLE);

            }

        }

        // The state picker is used only when the session's state option is "1" and the country
        // code is "+91". onClick then requires a state other than the placeholder, and getParams
        // sends its id in register mode "0".
        if(LoginSessionManagement.getStateOption(this).equals("1") && CommonUtils.Countycodeonly.equals("+91")) {
            stateCallApi();
            spinnerState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every view, sets the default button label, prefills the referral field and wires
     * the listeners. The radio listeners capture mob_num, which is computed once here.
     */
    private void initwidget() {
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = findViewById(R.id.headerlogo);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        textView_why_we = findViewById(R.id.textView_why_we);
        textView_this_information = findViewById(R.id.textView_this_information);
        textView_address = findViewById(R.id.textView_address);
        btn_done = findViewById(R.id.img_btn_next);
        // Default label; onCreate may later replace it with "Next".
        btn_done.setText(getResources().getString(R.string.done));
        img_profile = findViewById(R.id.img_profile);
        edt_profile_name = findViewById(R.id.edt_profile_name);
        edt_profile_email_id = findViewById(R.id.edt_profile_email_id);
        edt_profile_occupation = findViewById(R.id.edt_profile_occupation);
        edt_profile_organization_name = findViewById(R.id.edt_profile_organization_name);
        zipcode = findViewById(R.id.zipcode);
        textView_privacypromise = findViewById(R.id.textView_privacypromise);
        textView_referred_by = findViewById(R.id.textView_referred_by);
        layout_address = findViewById(R.id.layout_address);
        edit_text_referred_by = findViewById(R.id.edit_text_referred_by);
        referred_by_editline = findViewById(R.id.referred_by_editline);
        spinnerState = findViewById(R.id.spinnerState);
        lyout_number = findViewById(R.id.lyout_number);
        lytout_radio = findViewById(R.id.lytout_radio);
        father_btn = findViewById(R.id.father_btn);
        mother_btn = findViewById(R.id.mother_btn);
        student_btn = findViewById(R.id.student_btn);
        login_num = findViewById(R.id.login_num);

        // A pending invite number, which deeplinkRedirection takes from a link, goes into the
        // referral field.
        if(!CommonUtils.inviteMobNo.equals("")){
            edit_text_referred_by.setText(CommonUtils.inviteMobNo);
        }
        // The login name with "+91" removed, for example "+919876543210" becomes "9876543210";
        // names without that prefix are used unchanged.
        String mob_num = LoginSessionManagement.getUserName(getApplicationContext()).replace( "+91", "");
        // Father chosen: the logged-in number fills the father WhatsApp field (the occupation
        // field in this mode) and the mother field is cleared.
        father_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_gender ="1";
                edt_profile_occupation.setText(mob_num);
                edit_text_referred_by.setText("");

            }
        });
        // Mother chosen: the logged-in number fills the mother WhatsApp field (the referral field
        // in this mode) and the father field is cleared.
        mother_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_gender ="2";
                edit_text_referred_by.setText(mob_num);
                edt_profile_occupation.setText("");
            }
        });
        // Student chosen: both number fields are cleared and the gender value is set the same as
        // for mother.
        student_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  str_gender ="2";
                edit_text_referred_by.setText("");
                edt_profile_occupation.setText("");
            }
        });


        // All four views share this activity's onClick, which tells them apart by id.
        img_back_arrow.setOnClickListener(this);
        btn_done.setOnClickListener(this);
        img_profile.setOnClickListener(this);
        textView_privacypromise.setOnClickListener(this);

    }

    /**
     * Dispatches clicks by view id. Whatever the branch, the method then re-derives the scratch
     * file location in mFileTemp, so the photo flow has a path by the time the picker choice is
     * handled.
     */
    @Override
    public void onClick(View v) {
        // The rly_back_arrow id does nothing here; the visible back arrow is handled by the
        // img_back_arrow branch below.
        if (v.getId() == R.id.rly_back_arrow) {
        } else if (v.getId() == R.id.img_btn_next) {
           // In register mode "1" the name is checked first, then the email must match the
           // pattern; an empty email fails the pattern and so takes the same error path.
           // validateEmailAddress already sets an error on a mismatch, and the else branch below
           // replaces it with the localized message.
           if(LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {
               if(edt_profile_name.getText().toString().trim().equals("")){
                   edt_profile_name.setError(getString(R.string.PleaseEnterFathername));
               }else if(validateEmailAddress(edt_profile_email_id.getText().toString().trim()) && !edt_profile_email_id.getText().toString().trim().equals("")) {
                   str_profile_name = edt_profile_name.getText().toString().trim();
                   str_profile_email = edt_profile_email_id.getText().toString().trim();
                   str_profile_organization = edt_profile_organization_name.getText().toString().trim();
                   str_zipcode = zipcode.getText().toString();
                   // In this mode the occupation value sent to the server is the address text;
                   // getParams reads the father's number straight from its own field instead.
                   str_profile_occupation = textView_address.getText().toString().trim();
                   Str_edit_text_referred_by = edit_text_referred_by.getText().toString().trim();
                   Str_textView_address = textView_address.getText().toString().trim();
                   // Position 0 is the "Select State" placeholder, so a real state must be picked
                   // before the form is submitted.
                   if(LoginSessionManagement.getStateOption(this).equals("1") && CommonUtils.Countycodeonly.equals("+91")) {
                       if (spinnerState.getSelectedItemPosition() == 0) {
                           Snackbar.make(spinnerState, "You should select a State", Snackbar.LENGTH_SHORT).show();
                       } else {
                           getUserProfile_register();
                       }
                   }
                   else {
                       // Outside the state-picker case, submission depends on the "profile" extra;
                       // with any other value the tap has no effect.
                       if (register.equalsIgnoreCase("register")) {
                           getUserProfile_register();
                       }
                   }
               }else{
                   edt_profile_email_id.setError(getString(R.string.EnterValidEmail));
               }
           }
           else if(LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {
               if(edt_profile_name.getText().toString().trim().equals("")){
                   edt_profile_name.setError(getString(R.string.PleaseEntername));
               }
               else if(validateEmailAddress(edt_profile_email_id.getText().toString().trim()) && !edt_profile_email_id.getText().toString().trim().equals("")){
                   str_profile_name = edt_profile_name.getText().toString().trim();
                   str_profile_email = edt_profile_email_id.getText().toString().trim();
                   str_profile_organization = edt_profile_organization_name.getText().toString().trim();
                   str_profile_occupation = edt_profile_occupation.getText().toString().trim();
                   Str_edit_text_referred_by = edit_text_referred_by.getText().toString().trim();
                   Str_textView_address = textView_address.getText().toString().trim();
                   str_zipcode = zipcode.getText().toString();

                   if(LoginSessionManagement.getStateOption(this).equals("1") && CommonUtils.Countycodeonly.equals("+91")) {
                       if (spinnerState.getSelectedItemPosition() == 0) {
                           Snackbar.make(spinnerState, "You should select a State", Snackbar.LENGTH_SHORT).show();
                       } else {
                           getUserProfile_register();
                       }
                   }
                   else {
                       if (register.equalsIgnoreCase("register")) {
                           getUserProfile_register();
                       }
                   }
               }
               else{
                   edt_profile_email_id.setError(getString(R.string.EnterValidEmail));
               }

           }
        } else if (v.getId() == R.id.img_profile) {
            // needsRuntimePermissions is true exactly on API 23 and up, the same range as the
            // inner check. On those devices the picker opens only from onRequestPermissionsResult
            // once the read permission comes back granted; on older devices it opens at once.
            if(needsRuntimePermissions()){

                if(Build.VERSION.SDK_INT>=23){
                    requestPermissions(perms, permsRequestCode);
                }

            }else{
                selectImage();
            }
        }
        else if (v.getId() == R.id.textView_privacypromise) {
            // The privacy dialog has no title and a transparent window, and touches outside it do
            // not close it; the cancel icon closes it.
            final Dialog dialog = new Dialog(ProfilePageActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.privacy_promise);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            ImageView img_icon_cancel = (ImageView) dialog.findViewById(R.id.img_icon_cancel);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            img_icon_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        }
        else if(v.getId() == R.id.spinnerState) {


        }
        else if (v.getId() == R.id.img_back_arrow) {
            onBackPressed();
        }

        // Runs after every click, not only photo taps. With mounted external storage the file
        // lives in the storage root, otherwise in the private files directory; takePicture passes
        // an output URI only in the mounted case.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

    }

    /**
     * Offers Camera, Gallery and Cancel and matches the tapped entry by its text, so the labels in
     * the array and in the checks must stay identical.
     */
    private void selectImage() {
        final CharSequence[] items = {"Camera", "Gallery",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfilePageActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Camera")) {
                    Log.e("aaaa", "aaaa");
                    takePicture();
                } else if (items[item].equals("Gallery")) {
                    openGallery();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    // Camera picture
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Log.e("aaaaaaa", "aaaaaaa");
        try {
            Uri mImageCaptureUri_uri = null;

            Log.e("aaaaaaa11", "aaaaaaa111");

            String state = Environment.getExternalStorageState();
            Log.e("aaaaaaa", "aaaaaaa222");

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri_uri = Uri.fromFile(mFileTemp);
                Log.e("aaaaaaa", "aaaaaaa333");
            } else {
                Log.e("aaaaaaa", "aaaaaaa444");
            }

            Log.e("aaaaaaa", "aaaaaaa555");

            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageCaptureUri_uri);

            Log.e("aaaaaaa", "aaaaaaa6666");
            intent.putExtra("return-data", true);

            Log.e("aaaaaaa", "aaaaaaa777");
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "cannot take picture", e);
        }
    }

    /**
     * Lets the user pick any image; onActivityResult copies the result's data URI into mFileTemp.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    // Crop the picture by using the phone's gallery and crop function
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
        // A cancelled or failed picker, camera or crop leaves encoded
        // and the shown image unchanged. The flow is: gallery copies into mFileTemp then crops,
        // camera crops directly, and crop decodes its output and encodes it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    try {
                        Log.e("wwwwwwww", "wwwwwwww");

                        // The picked image is copied into mFileTemp so the crop step can be given
                        // a file URI. Any failure, such as an unreadable URI, is printed and no
                        // crop starts.
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();

                        startCropImage();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case REQUEST_CODE_TAKE_PICTURE:
                    Log.e("rrrrrrrrr", "rrrr");

                    // The camera wrote its image into mFileTemp through EXTRA_OUTPUT, so the crop
                    // can start straight away.
                    startCropImage();
                    break;

                case REQUEST_CODE_CROP_IMAGE:
                        // First tries the returned URI's path as a file path. If decodeFile
                        // returns null, the compress call throws and the catch below reopens the
                        // same URI through the content resolver. PNG is lossless, so quality 100
                        // has no effect, and Base64.DEFAULT inserts line breaks into the text.
                        try {
                            Log.e("data " , data.getDataString());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            String path = String.valueOf(data.getData().getPath());
                            Bitmap myBit = BitmapFactory.decodeFile(path);
                            img_profile.setImageBitmap(myBit);
                            myBit.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT );
                            Log.e("encode",encoded);
                        } catch (Exception e) {
                            Log.e("data " , data.getDataString());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap myBit;
                            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                                myBit = BitmapFactory.decodeStream(in);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                // If the URI cannot be opened, the break leaves the switch with
                                // encoded and the shown image unchanged.
                                break;
                            }
                            img_profile.setImageBitmap(myBit);
                            myBit.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            Log.e("encode",encoded);

                        }
                    break;
            }
        }else{
            Log.e("qqqq", "qqqqqq");

        }
    }

    /**
     * Copies until read returns -1, writing only the count each read returned; a 2500-byte stream
     * read in full chunks is written as 1024, 1024 and 452 bytes. Neither stream is closed here,
     * so the caller closes both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
    /**
     * Path produced by the latest compressImage call.
     */
    String filename = "";
    /**
     * Shrinks the image at the given path to fit within 612 by 816 while keeping its proportions,
     * and turns it upright from its EXIF orientation. It writes the result as JPEG at quality 80
     * to a new file from getFilename and returns that path.
     */
    public String compressImage(String imageUri) {

        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(imageUri, options);

        // The bounds-only decode fills options.outWidth and outHeight with the source size in
        // pixels.
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        float imgRatio = actualWidth / actualHeight;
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
        // Lends the decoder a 16 KB scratch buffer for the full decode below.
        options.inTempStorage = new byte[16 * 1024];

        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(imageUri, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // The ratios map the source size onto the target; for 4000 by 3000 into 612 by 459 both
        // are 0.153. The source is drawn centred on the target's middle and the matrix scales
        // around that middle, so after scaling it exactly covers the new bitmap.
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
        Bitmap exefinalbitmap;

        // EXIF orientations 6, 3 and 8 mean the stored image must be turned 90, 180 and 270
        // degrees; any other value, including a missing tag read as 0, leaves it as is. If the
        // EXIF data cannot be read, the unrotated bitmap is written.
        try {
            ExifInterface exif = new ExifInterface(imageUri);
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

            exefinalbitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
            exefinalbitmap = scaledBitmap;
        }


        // The chosen path is returned even when the file could not be opened for writing.
        filename = getFilename();
        try {
            FileOutputStream out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.
            exefinalbitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return filename;

    }

    /**
     * Builds a path in a subfolder of the external storage root, creating the folder if absent,
     * with a file name from the current time in milliseconds, such as <folder>/<millis>.jpg. Two
     * calls in the same millisecond yield the same name.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "storage/emulate/0");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Returns true only when the whole string matches EMAIL_PATTERN. On a mismatch, which includes
     * the empty string, it also sets an error on the email field as a side effect.
     */
    private boolean validateEmailAddress(String email) {

        Matcher matcher = EMAIL_PATTERN.matcher(email);

        if (matcher.matches()) {
            return true;
        } else {
            edt_profile_email_id.setError("Please enter Valid Email");
        }
        return false;
    }

    /**
     * Reads the profile with a GET and, on success, picks the next screen. A response starting
     * with "<HTML>" or a network error only closes the progress dialog. The email in data is
     * required; first_name under user_profiles and profile_url are optional and stay null when
     * absent.
     */
    private void getUserProfile() {
        String url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("user_profile_view", url);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse------>Profile Response", response);
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        JSONObject jsonRootObject = new JSONObject(response);

                        JSONObject dataRootObject = jsonRootObject.getJSONObject("data");
                        // A missing email throws to the outer catch, which closes the dialog and
                        // leaves the user on this screen.
                        CommonUtils.email = dataRootObject.getString("email");
                        String first_name = null;
                        try {
                            JSONObject usr_profile = dataRootObject.getJSONObject("user_profiles");
                            first_name = usr_profile.getString("first_name");
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        String avatar = null;
                        try {
                            avatar = dataRootObject.getString("profile_url");
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        // For partner 42 the flow always continues to ProfilePersonal with the
                        // selected state name (none when the state picker is off), whatever the
                        // register mode.
                        if (CommonUtils.partner_id == 42) {
                            Intent i = new Intent(ProfilePageActivity.this, ProfilePersonal.class);
                            i.putExtra("title", "category");
                            i.putExtra("category_type", "sports");
                            i.putExtra("profile_edit", "category_add");
                            i.putExtra("register", "profile");
                            i.putExtra("state",(String) spinnerState.getSelectedItem());
                            startActivity(i);
                        }
                        else {
                            // Register mode "1" opens the registration form list, and mode "0"
                            // shows a success dialog whose OK button chooses the next step. With
                            // any other value the progress dialog is closed and nothing else
                            // happens.
                            if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {
                                Intent intent = new Intent(ProfilePageActivity.this, RegistrationFormList.class);
                                startActivity(intent);
                            } else if (LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {
                                final Dialog dialog = new Dialog(ProfilePageActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCanceledOnTouchOutside(false);

                                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textView_display_msg.setText(getString(R.string.RegisterSuccessfully));
                                // The avatar and first name are copied into finals so the OK
                                // listener can read them after this callback returns.
                                final String finalAvatar = avatar;
                                final String finalFirst_name = first_name;
                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog.cancel();
                                        // A partner setup whose paid flag is anything but 1 goes
                                        // to the payment screen with the profile details, and this
                                        // activity finishes. Otherwise the profile is saved to the
                                        // preference file and the user goes on to a pending deep
                                        // link or to the category screen.
                                        if (is_paid_group != 1 && CommonUtils.partner_id != 0) {
                                            Intent intent = new Intent(ProfilePageActivity.this, GroupTicket_PayActivity.class);
                                            intent.putExtra("title", is_paid_group);
                                            intent.putExtra("group_id", group_id);
                                            intent.putExtra("backpress", 0);
                                            intent.putExtra("avatar", finalAvatar);
                                            intent.putExtra("email", CommonUtils.email);
                                            intent.putExtra("firstname", finalFirst_name);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            // The email and firstname saved here are what onCreate
                                            // reads back to prefill the form.
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            if (LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {
                                                editor.putBoolean("is_registered", true);
                                                editor.putBoolean("is_profile", true);
                                            }
                                            editor.putString("avatar", finalAvatar);
                                            editor.putString("email", CommonUtils.email);
                                            editor.putString("firstname", finalFirst_name);
                                            editor.apply();
                                            editor.commit();
                                            // Several deep-link routes finish this activity; the
                                            // category-screen route leaves it on the back stack.
                                            if(!CommonUtils.deeplink.equals("")){
                                                deeplinkRedirection();
                                            }
                                            else {
                                                Intent intent = new Intent(ProfilePageActivity.this, Registration_cate_subcat.class);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                                dialog.show();

                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }

                }
            }
        });

        // Each call makes a fresh queue and drops the URL's cache entry after queuing.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Sends the form as a PUT to the same URL the profile GET uses. Success means an "error" value
     * of integer 0, after which getUserProfile reads the profile back and routes. Any other value,
     * an unparsable body or a network error only closes the progress dialog.
     */
    private void getUserProfile_register() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("GET_TOKEN", url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt needs a numeric "error"; viewEvent_details, by contrast, treats
                        // "error" as the text "false".
                        int errorResponse = jsonObject.getInt("error");
                        if (errorResponse == 0) {
                            getUserProfile();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> Param = new HashMap<String, String>();
                Param.put("first_name", str_profile_name);
                Param.put("email", str_profile_email);
                Param.put("refer_from", "Phone");
                Param.put("organization", str_profile_organization);
                Param.put("occupation", str_profile_occupation);
                Param.put("zipcode", str_zipcode);

                if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {
                    Param.put("f_whatsapp", edt_profile_occupation.getText().toString());
                    Param.put("image_data","");
                    Param.put("country_id", "1");
                }
               else if (LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {
                    Param.put("organization", str_profile_organization);
                    Param.put("occupation", str_profile_occupation);
                    Param.put("refer_by", Str_edit_text_referred_by);
                    if (encoded != null && !encoded.equals("")) {
                        Param.put("image_data", encoded);
                    }
                    if(LoginSessionManagement.getStateOption(ProfilePageActivity.this).equals("1") && CommonUtils.Countycodeonly.equals("+91")) {
                        Param.put("country_id", "1");
                        // The spinner position maps to the id at the same index, so with ids
                        // ["0","10","12"], picking the second real state (position 2) sends
                        // state_id "12".
                        Param.put("state_id",sIds.get(spinnerState.getSelectedItemPosition()));

                    }
                }

                // Only partner setups send the partner id, taken from the session's domain id.
                if (CommonUtils.partner_id != 0) {
                    Param.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }

                return Param;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }
        };
        // Each attempt waits up to 100,000 ms. With Volley's default of one retry and a backoff
        // multiplier of 1, the retry's timeout grows to 200,000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Sends an edit as a PUT to the profile-edit URL with name, email, organization, occupation,
     * the photo when present, and fixed literal values for gender, shirt size, birth date, blood
     * group, address and zip code. Any response that parses as JSON shows "Profile updated"; the
     * "error" field is not checked.
     */
    private void getUserProfile_edit() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = HowdyUtils.HOWDY_Profile_Edit(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("editprofile", url);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Unlike the register call, the progress dialog closes before the response is
                // inspected.
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jsonObject));
                        // The stored email is taken from the field's current text rather than from
                        // the snapshot in str_profile_email.
                        CommonUtils.email = edt_profile_email_id.getText().toString();
                        final Dialog dialog = new Dialog(ProfilePageActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);

                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        textView_display_msg.setText("Profile updated");
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                // The OK tap sets is_sych in the preference file, then opens
                                // MainActivity with show_id "0" and the room list, which is also
                                // published through CommonUtils, and finishes this screen.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("is_sych", true);
                                editor.apply();
                                Intent intent = new Intent(ProfilePageActivity.this, MainActivity.class);
                                array_room_id.add("1");
                                CommonUtils.show_id = "0";
                                CommonUtils.array_room_id = array_room_id;
                                intent.putExtra("show_id", "0");
                                intent.putStringArrayListExtra("array_room_id", array_room_id);

                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> Param = new HashMap<String, String>();
                Param.put("first_name", str_profile_name);
                Param.put("email", str_profile_email);
                Param.put("organization", str_profile_organization);
                Param.put("occupation", str_profile_occupation);
                Param.put("gender_id", "1");
                Param.put("tshirt_size", "3");
                Param.put("dob", "2018-03-15");
                Param.put("blood_group_type", "1");
                Param.put("address", "chennai");
                Param.put("zip_code", "600018");


                if (encoded != null && !encoded.equals("")) {
                    Param.put("image_data", encoded);
                    Log.e("reqentttt", encoded);
                }
                if (CommonUtils.partner_id != 0) {
                    Param.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }

                Log.e("params", String.valueOf(Param));
                return Param;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * True on API 23 and newer, the levels where dangerous permissions are granted at run time.
     */
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Order matters: onRequestPermissionsResult reads results by index, with camera at 0, write at
     * 1 and read at 2, and request code 200 matches its only case.
     */
    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
    int permsRequestCode = 200;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch(requestCode){
            case 200:
                if(grantResults.length > 0){
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean readPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if(cameraPermission){
                        Log.e("","");
                    }
                    if(writePermission){
                        Log.e("","");
                    }
                    // Only the read grant decides whether the picker opens; the camera and write
                    // results are only logged. A refusal is asked again only while the system
                    // still shows the request; after a permanent one only the toast shows, and the
                    // next tap on the photo asks again.
                    if(readPermission){
                        selectImage();
                        Log.e("","");
                    }
                    else{
                        if (shouldShowRequestPermissionRationale(perms[2])) {
                            requestPermissions(perms, requestCode);
                        }
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the scratch photo now and also registers it for deletion when the VM exits. The
     * field is static and shared, so this removes the file for any other instance too. If the
     * field was never set, the resulting exception is caught and printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            mFileTemp.deleteOnExit();
            mFileTemp.delete();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Required by OnItemSelectedListener; the code reads spinner selections directly through
     * getSelectedItemPosition and getSelectedItem instead.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads the state list with a GET built from the access token and the argument 1, sent through
     * CommonUtils.timeOutError. Names and ids are gathered in two lists that share indices, with
     * the placeholder "Select State" and id "0" first, and the names become the spinner's adapter.
     */
    private void stateCallApi() {

        String stateListCallApi = HowdyUtils.stateListCallApi(LoginSessionManagement.getAccessToken(this),1);
        Log.e("stateListCallApi ",stateListCallApi);
        CommonUtils.timeOutError(this, stateListCallApi, new StringRequest(Request.Method.GET, stateListCallApi, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                if (response != null) {
                    try {
                        Log.e("OnResponse", response);
                        JSONObject joItemsView = new JSONObject(response);
                        JSONArray jsonArray = joItemsView.getJSONArray("data");
                        List<String> sName = new ArrayList<>();
                        sIds = new ArrayList<>();
                        sName.add("Select State");
                        sIds.add("0");

                        // A data array of [{id 10, name A}, {id 12, name B}] yields names [Select
                        // State, A, B] and ids [0, 10, 12]. getString also accepts numeric ids,
                        // turning them into text. Any parse error is printed, and the spinner's
                        // adapter is left as it was.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject joItemsViewInner = jsonArray.getJSONObject(i);
                          String sNameStr = joItemsViewInner.getString("name");
                            sName.add(sNameStr);
                            sIds.add(joItemsViewInner.getString("id"));
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ProfilePageActivity.this,
                                android.R.layout.simple_spinner_item, sName);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerState.setAdapter(dataAdapter);

                    } catch (Exception t) {
                        t.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", error.toString());
                }
            }
        }));
    }

    /**
     * Sends the user on to the target of the pending link in CommonUtils.deeplink, chosen by how
     * many parts the link splits into and what those parts say.
     */
    public void deeplinkRedirection(){
        if(!CommonUtils.deeplink.equals("")) {
            String deeplink = CommonUtils.deeplink.replace("//","/");
            String[] url = deeplink.split("/");
            int  urlname = url.length;
            // Index 3, when the link has it, is the invite number. With six parts, index 4 is the
            // target kind and index 5 its id.
            if (urlname > 3) CommonUtils.inviteMobNo = url[3];
            // A four-part link only supplies the invite number; no screen is opened.
            if(urlname==4){


            }
            else if (urlname == 6) {

                // Six parts: feeds/status and explore/all open MainActivity with new 0, and event
                // fetches the event to pick a screen. Group and class both open Group_Dashboard
                // with the id as event_id, profile opens ProfileActivity, fitness opens
                // MainActivity with the id, and job opens JobDescription. Joinmeeting stores the
                // meeting and opens MainActivity, and other kinds open nothing.
                if (url[4].equals("feeds") && url[5].equals("status")) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("new",0);
                    startActivity(intent);
                    finish();
                }

                else if(url[4].equals("explore") && url[5].equals("all")) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("new",0);
                    startActivity(intent);
                    finish();
                }
                else if (url[4].equals("event")) {
                    viewEvent_details(url[5]);
                }
                else if (url[4].equals("group")) {
                    Intent intent = new Intent(getApplicationContext(), Group_Dashboard.class);
                    intent.putExtra("event_id", url[5]);
                    intent.putExtra("fromPush",1);
                    startActivity(intent);
                    finish();
                }
                else if (url[4].equals("class")) {
                    Intent intent = new Intent(getApplicationContext(), Group_Dashboard.class);
                    intent.putExtra("event_id", url[5]);
                    intent.putExtra("fromPush",1);
                    startActivity(intent);
                    finish();
                }
                else if (url[4].equals("profile")) {
                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                    intent.putExtra("feedstextname", url[5]);
                    startActivity(intent);
                    finish();
                }
                else if (url[4].equals("fitness")) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fitness_id", url[5]);
                    intent.putExtra("fromPush",1);
                    startActivity(intent);
                    finish();
                }


                else if (url[4].equals("job") || url[4].equals("Job")) {
                    Intent intent = new Intent(getApplicationContext(), JobDescription.class);
                    intent.putExtra("group_id", url[5]);
                    // The id is also parsed as an int here, so a non-numeric id throws
                    // NumberFormatException, which nothing in this method catches.
                    intent.putExtra("topcid", Integer.parseInt(url[5]));
                    intent.putExtra("frompush", 1);
                    startActivity(intent);
                    finish();
                    Log.e("jobshare", deeplink);
                }
                else if (url[4].equals("joinmeeting")) {

                    // The meeting flag and id are written to the preference file as well as passed
                    // as extras.
                    SharedPreferences.Editor editor = getSharedPreferences("preference", MODE_PRIVATE).edit();
                    editor.putInt("joinmeet", 1);
                    editor.putString("joinmeetid",url[5]);
                    editor.apply();
                    Intent zoomMeetingDialogBox = new Intent(getApplicationContext(), MainActivity.class);
                    zoomMeetingDialogBox.putExtra("joinmeet",1);
                    zoomMeetingDialogBox.putExtra("id",url[5]);
                    startActivity(zoomMeetingDialogBox);
                    finish();
                }
            } else if (urlname == 7) {

                    // Seven parts: both public list links open MainActivity, and feeds/viewstatus
                    // opens FeedsDetailView with the status id without finishing this activity.
                    if (url[4].equals("public_list") && url[5].equals("groups") && url[6].equals("all")) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    } else if (url[4].equals("public_list") && url[5].equals("classes") && url[6].equals("all")) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    } else if (url[4].equals("feeds") && url[5].equals("viewstatus")) {
                        Intent intent = new Intent(getApplicationContext(), FeedsDetailView.class);
                        intent.putExtra("statusupdateiddetails", url[6]);
                        intent.putExtra("fromPush",1);
                        startActivity(intent);
                    }

                }
            else if (urlname == 8) {
                // Eight parts: both branches open ChatPage with index 4 as topcid, 5 as community,
                // 6 as group id and 7 as type, whatever index 5 says.
                if(url[5].equalsIgnoreCase("job") || url[5].equalsIgnoreCase("Job")) {

                    Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                    Log.e("url", String.valueOf(urlname));

                    intent.putExtra("topcid", url[4]);
                    intent.putExtra("community", url[5]);
                    intent.putExtra("group_id", url[6]);
                    intent.putExtra("type", url[7]);
                    intent.putExtra("frompush",1);
                    startActivity(intent);
                    finish();

                    Log.e("jobshare", deeplink);
                }
                else {
                    Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                    Log.e("url", String.valueOf(urlname));

                    intent.putExtra("topcid", url[4]);
                    intent.putExtra("community", url[5]);
                    intent.putExtra("group_id", url[6]);
                    intent.putExtra("type", url[7]);
                    intent.putExtra("frompush",1);
                    startActivity(intent);
                    finish();
                }
                Log.e("communiyshare", deeplink);
            }
            else if (urlname == 9) {
                // Nine parts: only a community link is handled, carrying group, topic, module and
                // type at indices 5 to 8.
                if (url[4].equals("community") ) {

                    Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                    intent.putExtra("group_id", url[5]);
                    intent.putExtra("topcid", url[6]);
                    intent.putExtra("moduleid", url[7]);
                    intent.putExtra("type", url[8]);
                    startActivity(intent);
                    finish();

                    Log.e("communiyshare", deeplink);
                }
            }
            else if (urlname == 19) {
                // Nineteen parts: a community link carries a full job record at indices 5 to 18. A
                // part count not handled here or above opens nothing.
                if (url[4].equals("community") ) {

                    Intent intent = new Intent(getApplicationContext(), JobDescription.class);
                    intent.putExtra("group_id", url[5]);
                    intent.putExtra("topcid", url[6]);
                    intent.putExtra("type", url[7]);
                    intent.putExtra("title", url[8]);
                    intent.putExtra("description", url[9]);
                    intent.putExtra("email", url[10]);
                    intent.putExtra("mobile", url[11]);
                    intent.putExtra("organization_id", url[12]);
                    intent.putExtra("address", url[13]);
                    intent.putExtra("start_date", url[14]);
                    intent.putExtra("end_date", url[15]);
                    intent.putExtra("seeker_flag", url[16]);
                    intent.putExtra("applieddata", url[17]);
                    intent.putExtra("organizationname", url[18]);
                    startActivity(intent);
                    finish();

//For Jobs
                }
                Log.e("communiysharejob", deeplink);
            }
        }
    }

    /**
     * Fetches an event and opens the screen that fits the viewer's role. Success means an "error"
     * read as the text "false"; otherwise the server's message is shown as a toast. HTML bodies,
     * network errors, a missing data object and parse failures show nothing.
     */
    private void viewEvent_details(final String event_id) {
        String view_list = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);

        Log.e("eventBuyUrl", view_list);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, view_list, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (response != null && !response.startsWith("<HTML>")) {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("error");
                        String message = jsonObject.getString("message");

                        if (error.equals("false")) {
                            if (jsonObject.has("data")) {
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                Intent in;
                                // An admin flag of 1 opens the admin screen. Otherwise an attend
                                // of 1 on the first invite opens the detail view, and anything
                                // else, including no invites, opens the buy screen. For example,
                                // admin 0 with invites [{attend 0}] goes to Event_Buy_Activity.
                                if (jsonData.getInt("admin") == 1) {
                                    in = new Intent(getApplicationContext(), EventAdminActivity.class);
                                } else if (jsonData.getJSONArray("EventInvites").length() > 0) {
                                    if (jsonData.getJSONArray("EventInvites").getJSONObject(0).getInt("attend") == 1) {
                                        in = new Intent(getApplicationContext(), EventDetailView.class);
                                    } else {
                                        in = new Intent(getApplicationContext(), Event_Buy_Activity.class);
                                    }

                                } else {
                                    in = new Intent(getApplicationContext(), Event_Buy_Activity.class);

                                }

                                in.putExtra("event_id", event_id);
                                in.putExtra("fromPush",1);
                                startActivity(in);
                                finish();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(view_list);
    }
}
