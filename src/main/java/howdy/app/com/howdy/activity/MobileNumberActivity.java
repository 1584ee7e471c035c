/*
 * Collects a phone number and dial code for sign-in, checks its length, then either asks the
 * partner server whether the number belongs to the community or goes straight to the OTP screen.
 * On creation it requests a pre-login access token, and a successful token response chains into a
 * partner-settings request that brands the screen (logo, slogan, colors) and saves those settings
 * to the login session and default preferences. The entered number and code are published through
 * static CommonUtils fields that later screens read, and CommonUtils.partner_id decides which
 * branch the send button and the terms link take. Static view references let the static dialogs
 * method drive a connectivity banner, fed by a receiver registered in onCreate and unregistered in
 * onDestroy.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileNumberActivity extends HowdyAppCompatActivity {
    CountryCodePicker countryCodePicker;
    /**
     * countrySymbol is prefixed to the picker's digits-only dial code, so "91" is shown as "+91";
     * the three Volley fields are filled only when the send button is tapped.
     */
    String countryCode, countrySymbol = "+", countryCodeForVolley, countrycodeonlyvolley, mobileNumberFoVolley;
    EditText otpMobileNumber;
    EditText otp_phonecode_et;
    Button sendOtpTv;
    NetworkCheck cd;
    /**
     * Points at the most recently created instance and serves as the context for toasts shown from
     * this screen.
     */
    public static Activity activity;
    /**
     * Requested as one batch; onRequestPermissionsResult reads the results by position, so index 0
     * must stay camera, 1 write storage, 2 read storage and 3 fine location.
     */
    String[] perms = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.REQUEST_ID_MULTIPLE_PERMISSIONS",
            "android.permission.RECORD_AUDIO"};
    /**
     * Must match the case 200 branch in onRequestPermissionsResult, or the results are ignored.
     */
    int permsRequestCode = 200;

    Boolean isInternetPresent = false;
    TextView refferedBy;
    TextView privacyPolicyTv;
    RelativeLayout poweredLayout;
    ImageView login_logo;
    ImageView searchImg;
    TextView txt_termsandconditions;
    TextView languageButt;
    TextView bg_event_group_hub1;
    RelativeLayout bg_event_group_hub_cnt;
    String logo_url;
    CheckBox termsaccept_checkBox;
    TextView poweredtxt;
    /**
     * Read from the "preference" file to choose the label on the language button.
     */
    private static final String APPLICATION_LOCALE_LANGUAGE_KEY = "APPLICATION_LOCALE_LANGUAGE_KEY";
    /**
     * Parallel to langNameList: the code at index i is shown as the name at index i, so a new
     * language must be added to both lists at the same position.
     */
    List<String> langCodeList = new ArrayList<>();
    List<String> langNameList = new ArrayList<>();
    ScrollView scroll_view;
    /**
     * Static so the static dialogs method can reach them; each new instance overwrites them in
     * onCreate, so the banner always acts on the latest screen.
     */
    static LinearLayout lyout;
    static LinearLayout network;
    private BroadcastReceiver mNetworkReceiver;
    static TextView status_connection;
    int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    public static Activity mobile_number_activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_number_registration);
        activity = this;
        // hasPermissions returns false at the first missing permission, and the whole array is
        // then requested again, including any permissions already granted.
        if (!MobileNumberActivity.hasPermissions(this, perms)){
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        }
        cd = new NetworkCheck(getApplicationContext());
        mobile_number_activity = this;
        otpMobileNumber = findViewById(R.id.otp_phoneno_et);
        otp_phonecode_et = findViewById(R.id.otp_phonecode_et);
        sendOtpTv = findViewById(R.id.otp_sendtv);
        login_logo = findViewById(R.id.login_logo);

        languageButt = findViewById(R.id.languageButt);
        poweredLayout = findViewById(R.id.rlyout_checkbox1);
        privacyPolicyTv = findViewById(R.id.privacyPolicy);
        countryCodePicker = findViewById(R.id.ccp);
        scroll_view = findViewById(R.id.scroll_view);
        lyout = findViewById(R.id.lyout);
        network = findViewById(R.id.network);
        status_connection = findViewById(R.id.status_connection);
        poweredtxt = findViewById(R.id.termsaccept_checkBox1);
        searchImg = findViewById(R.id.searchImg);

        // Order here must match langNameList below, because selectedLanguage pairs the two lists
        // by index.
        langCodeList.add("en");
        langCodeList.add("ta");

        langNameList.add("English");
        langNameList.add("தமிழ்");

        final String defaultCountryCode = countryCodePicker.getDefaultCountryCode();
        countryCodePicker.getDefaultCountryCode();
        // The receiver must exist before registerNetworkBroadcastForNougat runs, since that method
        // registers this field.
        mNetworkReceiver = new NetworkChangeReceiver();
        registerNetworkBroadcastForNougat();

        countryCode = countrySymbol.concat(defaultCountryCode);
        otp_phonecode_et.setText(countryCode);

        // The "image" entry in the "preference" file is reset to an empty string each time this
        // screen is created.
        SharedPreferences sharedPreferences = this.getSharedPreferences("preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("image", "");
        editor.apply();
        editor.commit();

        // Empty when no language has been picked; selectedLanguage then matches no code and the
        // button keeps its layout text.
        String valStr = sharedPreferences.getString(APPLICATION_LOCALE_LANGUAGE_KEY, "");
        selectedLanguage(valStr);

        languageButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra "key" = 0 tells LanguagePickerActivity how it was opened; the value's
                // meaning is defined by that activity.
                Intent in = new Intent(MobileNumberActivity.this,LanguagePickerActivity.class);
                in.putExtra("key",0);
                startActivity(in);
            }
        });
        // Starts the token request. Its success handler saves the token and then calls
        // subdomain_before_login, so the partner branding arrives only after the token.
        getToken();
        otpMobileNumber.setHint(getString(R.string.PhoneNumber));

        // With a partner set, the slogan view is hidden until the partner response decides whether
        // to show it. Without one, the powered-by block is hidden and the bundled logo is shown at
        // once.
        if(CommonUtils.partner_id!=0){
            bg_event_group_hub1 = findViewById(R.id.bg_event_group_hub1);
            bg_event_group_hub1.setVisibility(View.INVISIBLE);
        }else{
            poweredLayout.setVisibility(View.GONE);
            login_logo.setVisibility(View.VISIBLE);
        }
        bg_event_group_hub_cnt = findViewById(R.id.bg_event_group_hub_cnt);
        bg_event_group_hub_cnt.setVisibility(View.INVISIBLE);
        // Rewrites the code field whenever the user picks a country; for example, picking a
        // country with code "44" shows "+44". Manual edits to the field are overwritten.
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = countryCodePicker.getSelectedCountryCode();
                otp_phonecode_et.setText(countrySymbol.concat(countryCode));
            }
        });
        // countryCode is replaced by the network's ISO country code, a lowercase two-letter value
        // such as "in", until the picker listener sets it back to a dial code; the send handler
        // does not read this field.
        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryCode = tManager.getNetworkCountryIso();

        // This check runs once at startup and only shows a toast; the send button checks
        // connectivity again at tap time.
        isInternetPresent = cd.isConnectingToInternet();
        printKeyHash();
        if (!isInternetPresent) {
            CommonUtils.toastShort(activity, "You don't have internet connection.");
        }

        // Partner builds open the terms page under HowdyUtils.baseurl; all other builds open a
        // fixed terms address in an external viewer.
        privacyPolicyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = null;
                if(CommonUtils.partner_id!=0){
                    it  = new Intent(Intent.ACTION_VIEW, Uri.parse(HowdyUtils.baseurl+"terms"));
                }
                else{
                    it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/terms"));
                }
                startActivity(it);
            }
        });
        sendOtpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String selectedCountrycode = countryCodePicker.getSelectedCountryCode();
                String mobile_no_txt = otpMobileNumber.getText().toString().trim();
                // The code field is used as typed when it already starts with "+"; otherwise a
                // plus is prefixed, so "91" and "+91" both give "+91".
                if (otp_phonecode_et.getText().toString().startsWith("+")) {
                    countryCodeForVolley = otp_phonecode_et.getText().toString();
                    countrycodeonlyvolley = otp_phonecode_et.getText().toString();
                    CommonUtils.Countycodeonly = countryCodeForVolley;
                } else {
                    countryCodeForVolley = "+" + otp_phonecode_et.getText().toString();

                }
                // Whichever branch ran, countrycodeonlyvolley ends up holding the raw field text,
                // and Countycodeonly holds the plus-prefixed form.
                countrycodeonlyvolley = otp_phonecode_et.getText().toString();
                CommonUtils.Countycodeonly = countryCodeForVolley;
                // Built from the untrimmed number text, so "+91" and "9876543210" give
                // "+919876543210". These statics are written before validation and keep the typed
                // values even when the checks below reject them.
                mobileNumberFoVolley = countryCodeForVolley + otpMobileNumber.getText().toString();
                CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER = mobileNumberFoVolley;
                CommonUtils.Mobile = mobileNumberFoVolley;
                CommonUtils.Mobilenoonly = mobile_no_txt;

                // An empty code field puts its error on the number field, because the code field
                // itself gets no error.
                if (otp_phonecode_et.getText().toString().trim().equals("")) {
                    otpMobileNumber.setError(MobileNumberActivity.this.getString(R.string.PleaseEnterCountryCode));
                } else {
                    // Accepts 5 to 14 characters inclusive, measured on untrimmed text: "1234" is
                    // rejected and a 14-character number passes to the next check.
                    if (otpMobileNumber.getText().toString().length() < 5 || otpMobileNumber.getText().toString().length() > 14) {
                        otpMobileNumber.setError(MobileNumberActivity.this.getString(R.string.PleaseEnterValidMobileNo));
                    } else if (otpMobileNumber.getText().toString().length() >= 5 && otpMobileNumber.getText().toString().length() <= 14) {
                        // For exactly "+1" or "+91" the number must also be exactly 10 characters,
                        // so a 9-digit number under +91 is rejected even though it passed the
                        // 5-to-14 check.
                        if (otp_phonecode_et.getText().toString().trim().equals("+1") || otp_phonecode_et.getText().toString().trim().equals("+91")) {
                            if (otpMobileNumber.getText().toString().length() < 10 || otpMobileNumber.getText().toString().trim().length() > 10) {
                                otpMobileNumber.setError(MobileNumberActivity.this.getString(R.string.PleaseEnterValidMobileNo));
                            } else {
                                // Partner builds must first pass the membership check in
                                // subdomain_valid_user; other builds go straight to the OTP
                                // screen.
                                isInternetPresent = cd.isConnectingToInternet();
                                if (isInternetPresent) {
                                    if(CommonUtils.partner_id!=0){
                                        subdomain_valid_user();
                                    }else {
                                        loginAsync();
                                    }
                                } else {
                                    CommonUtils.toastShort(activity, MobileNumberActivity.this.getString(R.string.Youdonhaveinternetconnection));
                                }
                            }
                        } else {
                            isInternetPresent = cd.isConnectingToInternet();
                            if (isInternetPresent) {
                                if(CommonUtils.partner_id!=0){
                                    subdomain_valid_user();
                                }else {
                                    loginAsync();
                                }
                            } else {
                                CommonUtils.toastShort(activity, MobileNumberActivity.this.getString(R.string.Youdonhaveinternetconnection));
                            }
                        }
                    }
                }
            }
        });

        // needsRuntimePermissions is true only above API 23, so on API 23 this block does nothing.
        // Above 23 the same batch and request code are used, and there is no granted-permission
        // check first.
        if (Build.VERSION.SDK_INT >= 23) {
            if (needsRuntimePermissions()) {
                requestPermissions(perms, permsRequestCode);
            }
        }

        // The flag is cleared before the dialog opens, so the relogin message appears once per
        // automatic logout and not on later visits to this screen.
        if (CommonUtils.loggedOutAutomatically) {
            CommonUtils.loggedOutAutomatically = false;
            showDialogForRelogin();
        }
        refferedBy = findViewById(R.id.refferedBy);
        // The referrer number is shown only when it is non-null and non-empty; otherwise the view
        // keeps its layout visibility.
        if ((CommonUtils.inviteMobNo != null) && !CommonUtils.inviteMobNo.equals("")) {
            refferedBy.setText(CommonUtils.inviteMobNo);
            refferedBy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty input returns false. Otherwise the whole string must match Android's general
     * phone pattern, which accepts digits, spaces and symbols such as "+", "(" and "-".
     */
    private boolean isValidPhoneNumber(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * Hashes each signing certificate with the "SHA" digest (SHA-1 in standard providers),
     * Base64-encodes it and logs it. It returns the hash of the last signature, or null when the
     * package lookup or digest fails. Base64.DEFAULT appends a newline to the encoded text.
     */
    private String printKeyHash() {
        String keyHash = null;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            Log.e("PackageName", getApplicationContext().getPackageName());
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("keyHash=", keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return keyHash;
    }

    /**
     * Fetches the server's country list and puts into the code field the phonecode of the entry
     * whose lowercased iso equals Code. Code must be lowercase, so "in" matches an iso of "IN".
     * The phonecode is written without a plus; the send handler adds it.
     */
    private void CodeMethod(String Code) {

        String Codeveri = HowdyUtils.HOWDY_COUNTRY_CODE_URL(CommonUtils.accessToken);
        Log.e("Country_code_url",Codeveri);

        final ProgressDialog dialog = new ProgressDialog(MobileNumberActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Codeveri,
                response -> {
                    // A response that starts with "<HTML>" is treated like a failure: the dialog
                    // is dismissed and the field is left unchanged.
                    if (response != null && !response.startsWith("<HTML>")) {
                        Log.e("Mobile_number_code_responce", response);
                        try {
                            // Dismissing the dialog after the activity has started finishing could
                            // fail because its window is going away, so the dismiss is skipped in
                            // that case.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            JSONObject object = new JSONObject(response);
                            Log.e("jsonObject", String.valueOf(object));
                            if (object.has("countries")) {
                                JSONArray countriesArray = object.getJSONArray("countries");

                                for (int j = 0; j < countriesArray.length(); j++) {

                                    String isofromhowdy = countriesArray.getJSONObject(j).getString("iso").toLowerCase();
                                    String phonecode = countriesArray.getJSONObject(j).getString("phonecode");
                                    // There is no break, so a later matching entry overwrites an
                                    // earlier one. The focus check below runs on every iteration
                                    // once the field holds any text.
                                    if(isofromhowdy.equals(Code)){
                                        otp_phonecode_et.setText(phonecode);
                                    }

                                    if (!MobileNumberActivity.this.otp_phonecode_et.getText().toString().trim().equals("")) {
                                        MobileNumberActivity.this.otpMobileNumber.requestFocus();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }else {
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                },
                error -> {
                    if (error != null) {
                        Log.e("error", error.toString());
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                });

        // The shared application queue is used, and any cached response stored under this URL is
        // removed.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(Codeveri);

    }
    /**
     * Makes no network call: it opens the OTP screen and finishes this one, so Back from the OTP
     * screen does not return here.
     */
    private void loginAsync() {
        Intent intent = new Intent(this, LoginOtpActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_register_otp, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the relogin message in the custom dialog layout; the OK area dismisses it.
     */
    private void showDialogForRelogin() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(MobileNumberActivity.this);
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_box, null);
        builder.setView(view);

        TextView textView = (TextView) view.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) view.findViewById(R.id.rly_button_ok);

        textView.setText("Kindly re-login to access");

        final AlertDialog dialog = builder.create();
        // A transparent window background lets the custom layout's own shape and color show
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Back dismisses the dialog. Because onKey returns true for every key, all key
                // events are consumed while the dialog is open.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                // Dismiss the dialog when the back button is pressed.
                {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
                return true;
            }
        });
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Shows a non-cancelable progress dialog and GETs the pre-login token with empty params and
     * headers. On success the token is stored before subdomain_before_login runs, because that
     * method reads it back from the session.
     */
    private void getToken() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.GET_TOKEN();
        Log.e("GET_TOKEN", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    if(response!=null){
                        if(!isFinishing()) {
                            dialog.dismiss();
                        }

                        // If "access_token" is missing, getString throws, nothing is stored and
                        // the partner request is never started; the "error" check below only logs.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String access_token = jsonObject.getString("access_token");

                            LoginSessionManagement.beforeLoginToken(MobileNumberActivity.this,access_token);
                            LoginSessionManagement.printOtpSessionData(MobileNumberActivity.this);
                            subdomain_before_login();

                            if(jsonObject.has("error")){
                                Log.e("error","error");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                error -> {
                    // A network failure closes the progress dialog and shows a generic toast; no
                    // retry is made.
                    if(error!=null){
                        Log.e("error", String.valueOf(error));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Toast.makeText(MobileNumberActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map = new HashMap<>();
                return map;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * True on API 24 and higher only; API 23 itself returns false.
     */
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.M);
    }

    /**
     * Returns true when context or permissions is null, and also for an empty array. Otherwise it
     * returns false at the first permission not granted.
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
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        switch (permsRequestCode) {

            case 200:
                // An empty result array means the request was interrupted, so nothing is read.
                if (grantResults.length == 0) {
                    break;
                }

                // Results are matched to perms by index, so grantResults[0] is the camera
                // permission; each branch only logs.
                boolean CAMERA = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (CAMERA) {
                    Log.e("", "");
                }

                boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (WRITE_EXTERNAL_STORAGE) {
                    Log.e("", "");
                }

                boolean READ_EXTERNAL_STORAGE = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                if (READ_EXTERNAL_STORAGE) {
                    Log.e("", "");
                }

                boolean ACCESS_FINE_LOCATION = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                if (ACCESS_FINE_LOCATION) {
                    Log.e("", "");
                }
                break;
        }
    }
    /**
     * POSTs the country code and bare number from the CommonUtils statics, so it depends on the
     * send handler having filled them first. The response is only logged.
     */
    private void Preregister() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String URL_preregister = HowdyUtils.Get_preregister(CommonUtils.accessToken);
        Log.e("GET_TOKEN", URL_preregister);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_preregister,
                response -> {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    if (response != null) {
                        Log.e("responseofpreregister", String.valueOf(response));
                    }
                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("country_code", CommonUtils.Countycodeonly);
                map.put("mobile", CommonUtils.Mobilenoonly);
                Log.e("mobilenum", String.valueOf(map));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(URL_preregister);


    }
    /**
     * Checks with the pre-login token whether CommonUtils.Mobile belongs to the partner's group.
     * An "Error" of 1 shows a message whose OK restarts this screen; any other value opens the OTP
     * screen with is_paid and group_id extras.
     */
    private void subdomain_valid_user (){

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String URL_valid_user_checkgroup = HowdyUtils.valid_user_checkgroup(LoginSessionManagement.beforeLogin_getAccessToken(getApplicationContext()),
                String.valueOf(CommonUtils.partner_id),CommonUtils.Mobile);
        Log.e("valid_user_checkgroup", URL_valid_user_checkgroup);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_valid_user_checkgroup,
                response -> {
                    // The dialog is dismissed before the response is parsed, so even a
                    // JSONException leaves no spinner on screen.
                    dialog.dismiss();
                    if (response != null) {
                        Log.e("valid_user_checkgroup", String.valueOf(response));
                        try {
                            JSONObject jobject = new JSONObject(response);
                            int group_valid = jobject.getInt("Error");
                            String message = jobject.getString("message");
                            int is_paid = 0;
                            // A JSON null arrives from getString as the text "null", and is_paid
                            // then stays 0; otherwise getInt reads the value.
                            if(!jobject.getString("is_paid").equals("null")){
                                is_paid = jobject.getInt("is_paid");
                            }
                            String w_group_id=jobject.getString("group_id");
                            AlertDialog alertDialog = new AlertDialog.Builder(MobileNumberActivity.this).create();
                            alertDialog.setTitle("");

                                if(group_valid == 1){
                                    alertDialog.setMessage("You are not a member of this Community,Contact Administrator");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // The OK button starts a fresh copy of this screen
                                                    // and finishes the current one, which clears the
                                                    // typed number.
                                                    Intent intent = new Intent(MobileNumberActivity.this, MobileNumberActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                    alertDialog.show();
                                }
                                else{
                                    Intent intent = new Intent(MobileNumberActivity.this, LoginOtpActivity.class);
                                    intent.putExtra("is_paid",is_paid);
                                    intent.putExtra("group_id",w_group_id);
                                    startActivity(intent);
                                    finish();
                                }
                                if(jobject.has("error")){
                                    Log.e("error","error");
                                }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(MobileNumberActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                        dialog.dismiss();
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(URL_valid_user_checkgroup);

    }
    /**
     * Loads the partner's settings with the pre-login token and partner_id, applies the branding
     * to this screen and saves the settings. Every getString and getInt here throws JSONException
     * for a missing key, and the catch then skips all the saving and theming below.
     */
    private void subdomain_before_login() {

        String URL_subdomain = HowdyUtils.subdomain_gettoken(LoginSessionManagement.beforeLogin_getAccessToken(getApplicationContext()),
                CommonUtils.partner_id);
        Log.e("subdomain_before_login", URL_subdomain);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_subdomain,
                response -> {
                    if (response != null) {
                        Log.e("subdomainresponse", String.valueOf(response));
                        try {
                            JSONObject subdomain_data = new JSONObject(response);
                            JSONObject jsonObject = subdomain_data.getJSONObject("data");
                            String partner_id = jsonObject.getString("id");
                            // The empty default is replaced below by member_post_data_in_modules.
                            String android_member_post_data = "";

                            String partner_name = jsonObject.getString("name");
                            String partner_subdomain = jsonObject.getString("subdomain");
                            String group_id = jsonObject.getString("group_id");
                            String username = jsonObject.getString("username");
                            String partner_type = jsonObject.getString("partner_type");
                             logo_url = jsonObject.getString("android_logo_url");
                            String user_id = jsonObject.getString("user_id");
                            String user_name = jsonObject.getString("username");
                            String slogan = jsonObject.getString("slogan");
                            Log.e("user_id", user_id);
                            String android_modules = jsonObject.getString("mobile_modules");
                            String background_color = jsonObject.getString("background");
                            String feed_segment = jsonObject.getString("feeds_segment_modules");
                            // Splits on commas: "news,events" becomes [news, events], and
                            // String.valueOf later stores it as "[news, events]".
                            String[] items1 = feed_segment.split(",");
                            List<String> feed_segment_array = Arrays.asList(items1);
                            Log.e("modules", android_modules);
                            // android_modules_arr ends up as the comma-split list; the single-item
                            // list filled just before is replaced by Arrays.asList.
                            String[] items = android_modules.split(",");
                            List<String> android_modules_arr = new ArrayList<String>();
                            android_modules_arr.add(android_modules);
                            android_modules_arr = Arrays.asList(items);
                            android_member_post_data = jsonObject.getString("member_post_data_in_modules");
                            // Unlike the module lists, this one holds the whole unsplit string, so
                            // "a,b" is stored as "[a,b]".
                            ArrayList<String> member_post_data_array = new ArrayList<>();
                            member_post_data_array.add(android_member_post_data);
                            SharedPreferences sp_login = LoginSessionManagement.getSharedPreferences(MobileNumberActivity.this);
                            SharedPreferences.Editor edit1 = sp_login.edit();
                            // is_state goes to the login session preferences, separate from the
                            // default preferences written at the end.
                            edit1.putString("is_state",jsonObject.getString("is_state"));
                            edit1.apply();
                            // The logo is loaded from the partner's logo URL and then made
                            // visible, which also applies when no partner logo was shown in
                            // onCreate.
                            Glide.with(getApplicationContext())
                                    .load(logo_url)
                                    .into(login_logo);
                            login_logo.setVisibility(View.VISIBLE);

                            String package_name_ios = jsonObject.getString("package_name_ios");
                            String package_name_android = jsonObject.getString("package_name");
                            String app_id = jsonObject.getString("app_id");
                            String color_code = jsonObject.getString("color_code");
                            String alternate_color = jsonObject.getString("alternate_color");
                            // parseColor turns "#RRGGBB" text into a signed ARGB int; "#FF0000"
                            // gives -65536. The value is stored as decimal text and read back
                            // later with Integer.parseInt.
                            int theme_color = Color.parseColor(color_code.trim());
                            int alternate_color_theme = Color.parseColor(alternate_color.trim());
                            String bottom_button_highlight = jsonObject.getString("bottom_button_highlight");
                            String bottom_background = jsonObject.getString("bottom_background");
                            // These three colors are parsed without trimming, unlike the two theme
                            // colors above.
                            int bottom_button_highlight_int = Color.parseColor(bottom_button_highlight);
                            int bottom_background_int = Color.parseColor(bottom_background);
                            String bottom_button_unselected = jsonObject.getString("bottom_button_unselected");
                            int bottom_button_select_int = Color.parseColor(bottom_button_unselected);
                            Log.e("theme_color", String.valueOf(theme_color));

                            int category = jsonObject.getInt("category");
                            int sub_category = jsonObject.getInt("sub_category");
                            String dynamic_link = jsonObject.getString("dynamic_link");
                            String is_register = jsonObject.getString("is_register");
                            String contact_email = jsonObject.getString("contact_email");
                            String thumb_video_img_url = jsonObject.getString("thumb_video_image_url");
                            String thumb_image_img_url = jsonObject.getString("thumb_image_image_url");
                            int poweredBy = jsonObject.getInt("powered_by");
                            String prefix_id = jsonObject.getString("prefix_key");
                            String payment_method = jsonObject.getString("payment_mode");
                            String multiple_domain = jsonObject.getString("multiple_domain");
                            String group_order_module = jsonObject.getString("group_order_module");
                            String is_group_filter = jsonObject.getString("is_group_filter");

                            // A powered_by value of 1 hides the powered-by block; any other value
                            // shows it.
                            if(poweredBy == 1){
                                poweredLayout.setVisibility(View.GONE);
                            }else{
                                poweredLayout.setVisibility(View.VISIBLE);
                            }
                            // Argument order must match LoginSessionManagement.subDomain's
                            // parameters; the list-valued fields are passed in their bracketed
                            // String.valueOf form.
                            LoginSessionManagement.subDomain(MobileNumberActivity.this, username, partner_id, partner_name,
                                    partner_subdomain, user_id, logo_url, partner_type, String.valueOf(android_modules_arr),
                                    String.valueOf(member_post_data_array), String.valueOf(theme_color),String.valueOf(alternate_color_theme), background_color,
                                    String.valueOf(bottom_button_highlight_int),String.valueOf(bottom_background_int),String.valueOf(bottom_button_select_int),String.valueOf(feed_segment_array),
                                    category,sub_category,package_name_ios,package_name_android,app_id,slogan, dynamic_link, is_register, contact_email,
                                    thumb_video_img_url, thumb_image_img_url, prefix_id, null, group_order_module, is_group_filter);
                            LoginSessionManagement.printOtpSessionData(MobileNumberActivity.this);

                            bg_event_group_hub1 = findViewById(R.id.bg_event_group_hub1);
                            bg_event_group_hub_cnt = findViewById(R.id.bg_event_group_hub_cnt);

                            Log.e("theme_get", LoginSessionManagement.getThemeColor(MobileNumberActivity.this.getApplicationContext()));
                            // The theme color is read back from the session and parsed from
                            // decimal text, so this works only after subDomain has stored it.
                            sendOtpTv.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(MobileNumberActivity.this.getApplicationContext()))));

                            // The slogan is shown only when it is neither empty nor the text
                            // "null" that getString returns for a JSON null; otherwise the
                            // container is removed from layout.
                            if(!slogan.equals("") && !slogan.equals("null")) {
                                bg_event_group_hub1.setText(slogan);
                                bg_event_group_hub1.setVisibility(View.VISIBLE);
                                bg_event_group_hub_cnt.setVisibility(View.VISIBLE);
                            } else {

                                bg_event_group_hub1.setText(slogan);
                                bg_event_group_hub1.setVisibility(View.INVISIBLE);
                                bg_event_group_hub_cnt.setVisibility(View.GONE);

                            }

                            // The status bar takes the partner's theme color.
                            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                            // Background mode "0" uses a white screen with mostly black text, "1"
                            // uses a theme-colored screen with white text, and "2" uses a
                            // theme-colored screen with black text. Any other value leaves the
                            // layout colors unchanged.
                            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
                                scroll_view.setBackgroundResource(R.color.white);
                                lyout.setBackgroundResource(R.color.white);
                                otp_phonecode_et.setTextColor(getResources().getColor(R.color.white));
                                bg_event_group_hub1.setTextColor(getResources().getColor(R.color.black));
                                languageButt.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                privacyPolicyTv.setTextColor(getResources().getColor(R.color.black));
                                poweredtxt.setTextColor(getResources().getColor(R.color.black));
                                otpMobileNumber.setTextColor(getResources().getColor(R.color.black));
                                sendOtpTv.setTextColor(getResources().getColor(R.color.black));
                                sendOtpTv.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
                                countryCodePicker.setContentColor(getResources().getColor(R.color.black));
                                searchImg.setColorFilter(searchImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                            }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
                                scroll_view.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                lyout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                otp_phonecode_et.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                bg_event_group_hub1.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                languageButt.setTextColor(getResources().getColor(R.color.white));
                                privacyPolicyTv.setTextColor(getResources().getColor(R.color.white));
                                poweredtxt.setTextColor(getResources().getColor(R.color.white));
                                otpMobileNumber.setTextColor(getResources().getColor(R.color.white));
                                countryCodePicker.setContentColor(getResources().getColor(R.color.white));
                                sendOtpTv.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                sendOtpTv.setBackgroundTintList(ContextCompat.getColorStateList(MobileNumberActivity.this, R.color.white));
                                searchImg.setColorFilter(searchImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                            }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){

                                scroll_view.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                lyout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                otp_phonecode_et.setTextColor(getResources().getColor(R.color.background_color));
                                bg_event_group_hub1.setTextColor(getResources().getColor(R.color.black));
                                languageButt.setTextColor(getResources().getColor(R.color.black));
                                privacyPolicyTv.setTextColor(getResources().getColor(R.color.black));
                                poweredtxt.setTextColor(getResources().getColor(R.color.black));
                                otpMobileNumber.setTextColor(getResources().getColor(R.color.black));
                                countryCodePicker.setContentColor(getResources().getColor(R.color.black));
                                sendOtpTv.setTextColor(getResources().getColor(R.color.black));
                                sendOtpTv.setBackgroundTintList(ContextCompat.getColorStateList(MobileNumberActivity.this, R.color.white));
                                searchImg.setColorFilter(searchImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                            }

                            // These values go to the default shared preferences, not the login
                            // session preferences.
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("payment_mode",payment_method);
                            edit.putString("multiple_domain",multiple_domain);
                            // The home dashboard lays out its tiles from these two.
                            edit.putString("dashboard", jsonObject.getString("home_module_view_type"));
                            edit.putString("order_modules", jsonObject.getString("order_module"));
                            edit.apply();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(URL_subdomain);

    }
    /**
     * Gives the slogan container a rounded-rectangle border: a 3-pixel stroke in the theme color
     * and a 15-pixel corner radius. The parameter i does not affect the drawing.
     */
    public void customView_des(int i){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))); // set stroke width and stroke color
        drawable.setCornerRadius(15); //desired corner radius
        bg_event_group_hub_cnt.setBackgroundDrawable(drawable);
    }

    /**
     * Uses contains rather than equals, so a stored value such as "en-US" still matches "en". When
     * several codes match, the last one in the list sets the label.
     */
    public void selectedLanguage(String valStr){
        for(int i = 0;i < langCodeList.size(); i++){
            if(valStr.contains(langCodeList.get(i))){
                languageButt.setText(langNameList.get(i));
            }
        }

    }

    /**
     * Static, so it acts on the views of the latest instance. The Handler uses the calling
     * thread's looper, so it must be called from a thread that has one, such as the main thread.
     */
    public static void dialogs(boolean isConnected) {
        // Online shows a green banner and hides the whole bar 2000 ms later; offline shows a red
        // banner at once and keeps it until a connected call.
        if (isConnected) {
            status_connection.setBackgroundResource(R.color.green_500);
            status_connection.setText("You are Online");
            status_connection.setTextColor(Color.WHITE);
            Handler handler = new Handler();
            Log.e("-----------","Back");
            // Hide the status banner after 2 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("----@@@@-------","Back");
                    network.setVisibility(View.GONE);
                }
            }, 2000);
        } else {
            status_connection.setBackgroundResource(R.color.red_500);
            status_connection.setText("Could not Connect to internet");
            status_connection.setTextColor(Color.WHITE);
            network.setVisibility(View.VISIBLE);
            Log.e("-----++++------","not connected");
        }
    }
    /**
     * Registers for connectivity broadcasts on API 23 and above, with the same filter in every
     * branch. Below API 23 nothing is registered, and unregisterNetworkChanges then gets an
     * IllegalArgumentException.
     */
    private void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered;
     * catching it lets onDestroy finish on any API level.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        // The receiver is unregistered in onDestroy because it was registered in onCreate; this
        // keeps the activity from staying referenced after it is destroyed.
        super.onDestroy();
        unregisterNetworkChanges();
    }
}
