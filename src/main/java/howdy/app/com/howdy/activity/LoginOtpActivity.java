/*
 * Signs the user in with a mobile number that was entered on an earlier screen, using one of two
 * modes. By default, Firebase phone verification sends a six-digit code. The typed code becomes a
 * credential, Firebase signs in, and normalOtpLogin posts the Firebase user ID to the server. If
 * Firebase verification fails, or the stored number equals one fixed value, resend_otp asks the
 * server to send a four-digit code, sets is_resend, and normalOtpLogin then posts that typed code
 * instead. A successful server login creates the session, fires background calls (preregister,
 * device, social sync, location) and routes onward to the profile, registration, payment,
 * push-link, deep-link or main screens.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields are shared across the callbacks. is_resend selects the code length, login URL and
 * request field. verifyKey tracks whether a Firebase verification is pending. mVerificationId and
 * CommonUtils.verificationID hold the ID from onCodeSent, and both are mirrored in default
 * preferences so the lifecycle hooks can reload them after the activity is recreated.
 */
public class LoginOtpActivity extends HowdyAppCompatActivity {


    private static final String TAG = "PhoneAuthActivity";
    NetworkCheck cd;
    TextView tvYourMobile, note;
    EditText confirm_otp_noet;
    View confirm_otp_lineiv, view1;
    Button sendOtpTv;
    TextView resend_otptv;
    /**
     * Firebase UID of the signed-in user. It is set only after signInWithCredential succeeds, and
     * normalOtpLogin sends it as firebase_id in Firebase mode.
     */
    public String firebaseuser_id;
    String otp, verify_code;
    public static String OTP_NUMBER;
    int otp_count = 0;
    Dialog dialog;
    /**
     * is_resend becomes true only after resend_otp gets a reply containing user_id. From then on
     * the confirm button expects four characters, otp() skips Firebase, and normalOtpLogin uses
     * the alternate URL and sends the typed code.
     */
    Boolean isInternetPresent = false, is_resend = false;
    ProgressBar progressBar5;
    ImageView img_back_arrow, img_inside_title;
    RelativeLayout rly_back_arrow, rlyout_top;
    JSONArray jsonArray;
    /**
     * Static so other screens can read profile values taken from the login response. avatar falls
     * back to an empty string when profile_url is missing.
     */
    public static String avatar, finalUserName, userAvatar;
    /**
     * Filled once in onCreate from GPSTracker. If reading the tracker throws, these empty strings
     * are what locationUpdate later posts.
     */
    String latitude = "", longitude = "";
    ProgressDialog firebaseDialog;
    /**
     * Both come from the launching intent, with is_paid defaulting to 0, and are passed on to
     * ProfilePageActivity or GroupTicket_PayActivity. For partner logins, only a value of 1 skips
     * the ticket payment screen.
     */
    int is_paid_group;
    String group_id;
    CardView rloyt;
    private FirebaseAuth mAuth;
    /**
     * Token delivered by onCodeSent, in the form resendVerificationCode accepts for forcing
     * another SMS to the same number.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Device token from FirebaseInstanceId, also copied into CommonUtils.FirebaseuserdeviceToken.
     * Userdevice posts whatever CommonUtils holds when it runs, so a login that finishes before
     * this token arrives sends the earlier value.
     */
    public static String Firebasedeviceinstance;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Access token from the server login response. Preregister, Userdevice and
     * SocialSyncbackground receive it directly instead of reading it from the session.
     */
    public static String userAccessToken;
    /**
     * Verification state. 0 means nothing has started, 2 is set when startPhoneNumberVerification
     * fires, and 1 is set after Firebase reports completion or failure. onStart restarts
     * verification only while the value is 2, and the value is saved and restored with instance
     * state.
     */
    public int verifyKey = 0;
    String deviceId, myVersion;
    GPSTracker gps;
    /**
     * Verification ID from onCodeSent. otp() requires it to be non-empty before building a
     * credential, and the lifecycle hooks overwrite it from the "otp" preference.
     */
    String mVerificationId;
    /**
     * Last code submitted through otp() in Firebase mode. It is reset to null whenever a sign-in
     * attempt completes, and the lifecycle hooks pass it again to verifyPhoneNumberWithCode.
     */
    String code;
    /**
     * Both are read from the login response. getChild opens the main screen when is_paid is 1, and
     * otherwise sends purchase_amount to WalletAddcash.
     */
    int is_paid;
    int purchase_amount;
    String msg_beforelogin_user_id;
    public String user_id;
    Location mCurrentLocation;
    FusedLocationProviderClient mFusedLocationClient;
    LocationCallback mLocationCallback;
    LocationRequest mLocationRequest;
    LocationSettingsRequest mLocationSettingsRequest;
    SettingsClient mSettingsClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_otp);

        // The theme color is stored as a decimal string and parsed into a color int. A non-numeric
        // value only leaves the status bar at its default, because the NumberFormatException is
        // caught here.
        try {
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Cancelable loading dialog shown by resendVerificationCode. Each Firebase callback
        // dismisses it, as does signInWithPhoneAuthCredential.
        firebaseDialog = new ProgressDialog(LoginOtpActivity.this);
        firebaseDialog.setMessage(getString(R.string.loading));
        firebaseDialog.setCancelable(true);
        cd = new NetworkCheck(getApplicationContext());

        tvYourMobile = findViewById(R.id.tv_login_otp_your_number);
        note = findViewById(R.id.note);
        confirm_otp_noet = findViewById(R.id.confirm_otp_noet);
        confirm_otp_lineiv = findViewById(R.id.confirm_otp_lineiv);
        sendOtpTv = findViewById(R.id.confirm_otptv);
        rly_back_arrow = findViewById(R.id.rly_back_arrow);
        resend_otptv = findViewById(R.id.resend_otptv);
        progressBar5 = findViewById(R.id.progressBar5);
        rloyt=findViewById(R.id.card_view);

        img_back_arrow = findViewById(R.id.img_back_arrow);

        gps = new GPSTracker(this);

        rlyout_top = findViewById(R.id.rlyout_top);
        // GPSTracker is read once, at creation. Any exception leaves both coordinates as empty
        // strings instead of stopping the screen.
        try {
            latitude = String.valueOf(gps.getLatitude());
            longitude = String.valueOf(gps.getLongitude());
        }catch (Exception e){

        }

        // Stores the number being verified under currentUserContactNumber in the private
        // tempSession file. apply() writes it asynchronously.
        SharedPreferences tempSession = getSharedPreferences("tempSession", MODE_PRIVATE);
        SharedPreferences.Editor temp_prefsEditor = tempSession.edit();
        temp_prefsEditor.putString("currentUserContactNumber", CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER);
        temp_prefsEditor.apply();

        // The same static number is shown to the user, prefixed by the OTPsentto string resource
        // and a space.
        String mobileNo = getString(R.string.OTPsentto)+" " + CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER;

        tvYourMobile.setText(mobileNo);
        img_inside_title = findViewById(R.id.img_inside_title);


        // The paid-group flag and group ID travel through this screen unchanged until the routing
        // after login.
        Intent intent = getIntent();
        is_paid_group = intent.getIntExtra("is_paid", 0);
        group_id = intent.getStringExtra("group_id");
        //logo
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
        Log.e("logo", LoginSessionManagement.getLogoUrl(getApplication()));
        img_inside_title.setVisibility(View.VISIBLE);
        try {
            sendOtpTv.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The stored background setting picks one of three color schemes. "0" gives a white card
        // with black text and a theme-tinted button. "1" gives a theme-colored card and top bar
        // with white text and a white button carrying theme-colored text. "2" gives a
        // theme-colored card and top bar with black text and a white button. Any other value keeps
        // the layout's colors.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {

            rloyt.setCardBackgroundColor(getResources().getColor(R.color.white));
            tvYourMobile.setTextColor(getResources().getColor(R.color.black));
            note.setTextColor(getResources().getColor(R.color.black));
            confirm_otp_noet.setTextColor(getResources().getColor(R.color.black));
            sendOtpTv.setTextColor(getResources().getColor(R.color.black));
            sendOtpTv.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            resend_otptv.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            rlyout_top.setBackgroundResource(R.color.white);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            rloyt.setCardBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            tvYourMobile.setTextColor(getResources().getColor(R.color.white));
            note.setTextColor(getResources().getColor(R.color.white));
            confirm_otp_noet.setTextColor(getResources().getColor(R.color.white));
            resend_otptv.setTextColor(getResources().getColor(R.color.white));
            sendOtpTv.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            sendOtpTv.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {

            rloyt.setCardBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            tvYourMobile.setTextColor(getResources().getColor(R.color.black));
            note.setTextColor(getResources().getColor(R.color.black));
            confirm_otp_noet.setTextColor(getResources().getColor(R.color.black));
            sendOtpTv.setTextColor(getResources().getColor(R.color.black));
            sendOtpTv.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.white));
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            resend_otptv.setTextColor(getResources().getColor(R.color.black));
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }

        Log.e("logo_url","");


        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // The required length follows the mode: six characters while Firebase is verifying, four
        // once is_resend is set. For example, "123456" passes in Firebase mode but is rejected
        // after a server resend, where "1234" is expected. Only input of the right length reaches
        // otp().
        sendOtpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (confirm_otp_noet.getText().toString().equals("")) {
                    confirm_otp_noet.setError(getString(R.string.PleaseEnteOTP));
                } else {

                    if (is_resend.equals(true)) {
                        if (confirm_otp_noet.getText().toString().length() != 4) {
                            confirm_otp_noet.setError("Please Enter Valid OTP");
                        } else {
                            otp();
                        }
                    } else {

                        if (confirm_otp_noet.getText().toString().length() != 6) {
                            confirm_otp_noet.setError("Please Enter Valid OTP");
                        } else {
                            otp();
                        }

                    }
                }

            }
        });


        // Resending always uses the server path, not resendVerificationCode, so a successful reply
        // moves the screen to four-character server codes.
        resend_otptv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resend_otp();
            }
        });




        // Initialize Firebase Auth
        if (CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER.equals("+910000000000")) {
            resend_otp();
        } else {
            mAuth = FirebaseAuth.getInstance();
        }



        // Fetched asynchronously and bound to this activity, so the listener is dropped if the
        // activity is destroyed first. The token lands in a static field and in CommonUtils for
        // Userdevice.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(LoginOtpActivity.this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                Firebasedeviceinstance = instanceIdResult.getToken();
                Log.e("newToken", Firebasedeviceinstance);
                CommonUtils.FirebaseuserdeviceToken=Firebasedeviceinstance;

            }
        });



        // One callback object serves both startPhoneNumberVerification and resendVerificationCode,
        // so both requests report through the three hooks below.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Firebase calls this when it verifies the number without the user typing a code. The
            // credential goes straight to sign-in, preregistration is posted with
            // CommonUtils.accessToken, and verifyKey 1 keeps onStart from requesting again.
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {

                firebaseDialog.dismiss();
                Log.e("PhoneAuthActivity", "onVerificationCompleted:" + credential);

                Preregister(CommonUtils.accessToken);

                signInWithPhoneAuthCredential(credential);
                verifyKey = 1;
            }

            // Every failure, including invalid requests and an exhausted SMS quota, falls back to
            // the server-sent code through resend_otp. Setting verifyKey to 1 stops onStart from
            // starting Firebase verification again.
            @Override
            public void onVerificationFailed(FirebaseException e) {

                Log.w(TAG, "onVerificationFailed", e);
                firebaseDialog.dismiss();
                verifyKey = 1;

                Log.w(TAG, "onVerificationFailed", e);

                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request

                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // SMS quota exceeded
                }
                resend_otp();
            }

            // The verification ID is saved in three places: the field, CommonUtils, and default
            // preferences under "otp" and "otp_common". The preference copies are what onResume,
            // onRestart, onStateNotSaved and onRestoreInstanceState reload.
            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {

                Log.d(TAG, "onCodeSent:" + verificationId);

                mVerificationId = verificationId;
                CommonUtils.verificationID = mVerificationId;
                Log.e("otp****", mVerificationId);

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LoginOtpActivity.this).edit();
                editor.putString("otp",mVerificationId);
                editor.putString("otp_common", CommonUtils.verificationID);
                editor.commit();

                editor.apply();


                // Save the resending token so we can use it later
                mResendToken = token;
                firebaseDialog.dismiss();

                // Confirms to the user that the code was sent. commonDialog shows it as a Snackbar
                // on the code field.
                commonDialog(getString(R.string.SentOTPtoUser));
            }
        };

        // Starts Firebase verification for CommonUtils.Mobile and sets verifyKey to 2. onStart
        // also calls it while verifyKey is 2, and that includes the first onStart after this line.
        try {
            startPhoneNumberVerification(CommonUtils.Mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

// Method to call new otp function webservice

    private void normalOtpLogin() {

        // Exchanges the verified number for a server session. In Firebase mode it posts to
        // HOWDY_OTP_LOGIN_URL with firebase_id. After a server resend it posts to
        // HOWDY_OTP_LOGIN_URL1 with the typed otp. Both URLs carry the pre-login access token, and
        // both requests send mobile, platform details and partner_id.
        progressBar5.setVisibility(View.VISIBLE);
        // Read before the request is built because getParams runs later, when Volley prepares the
        // body, and includes this value.
        myVersion = Build.VERSION.RELEASE;
        String url;

        if (is_resend.equals(true)) {

            url = HowdyUtils.HOWDY_OTP_LOGIN_URL1((LoginSessionManagement.beforeLogin_getAccessToken(getApplication())));

        } else {

            url = HowdyUtils.HOWDY_OTP_LOGIN_URL((LoginSessionManagement.beforeLogin_getAccessToken(getApplication())));

        }

        Log.e("confirmOtpUrl", url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("responseUSER", response);
                if (response != null) {

                    try {
                        // The server signals success with error.code equal to "0"; any other code
                        // shows "Invalid Otp". If a required field below is missing (access_token,
                        // id, the matrix fields, is_paid, purchase_amount, expires_in), a
                        // JSONException is thrown and only logged. The user then stays on this
                        // screen with the progress bar hidden.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jError = jsonObject.getJSONObject("error");

                        String error = jError.getString("code");

                        if (error.equals("0")) {
                            String firstname = null, spouse_name = null;
                            Log.e("responseUSER Pr", jsonObject.getString("user_profiles"));
                            // first_name and spouse_name are optional. When first_name is missing,
                            // firstname stays null, and the profile check below sends the user to
                            // ProfilePageActivity.
                            try {
                                firstname = jsonObject.getJSONObject("user_profiles").getString("first_name");
                                spouse_name = jsonObject.getJSONObject("user_profiles").getString("spouse_name");


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            avatar = "";
                            try {
                                avatar = jsonObject.getJSONObject("user_profiles").getString("profile_url");

                            } catch (Exception e) {

                            }

                            userAccessToken = jsonObject.getString("access_token");
                            user_id = String.valueOf(jsonObject.getInt("id"));
                            String matrix_user_id = jsonObject.getString("matrix_user_id");
                            String matrix_access_token = jsonObject.getString("matrix_access_token");
                            is_paid = jsonObject.getInt("is_paid");
                            purchase_amount = jsonObject.getInt("purchase_amount");
                            int expires_in = jsonObject.getInt("expires_in");
                            String username = null;
                            // email and username are optional. A missing email leaves
                            // CommonUtils.email at its earlier value, and a missing username
                            // passes null into the session and CommonUtils keeps its old name.
                            try {
                                CommonUtils.email = jsonObject.getString("email");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.e("username", CommonUtils.email);
                            try {
                                username = jsonObject.getString("username");
                                CommonUtils.userName = username;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // These three calls use the new token directly and run alongside the
                            // rest of this method. Their replies are only logged and never affect
                            // navigation.
                            Preregister(userAccessToken);
                            Userdevice();
                            SocialSyncbackground(userAccessToken);
                            // The stored expiry is set 864000 seconds earlier than the server's
                            // expires_in. For expires_in = 1,000,000, the expiry is now + 136,000
                            // s, about 37.8 hours ahead. An expires_in below 864000 gives a date
                            // already in the past. The 1000L factor widens the product to long,
                            // and the result is stored as Date.toString() text.
                            Date now = new Date();
                            Date expiryDate = new Date(now.getTime() + ((expires_in - 864000) * 1000L));

                            // The session is written before getChild and locationUpdate run. Both
                            // of those build their URLs from LoginSessionManagement.getAccessToken
                            // rather than from userAccessToken.
                            LoginSessionManagement.createOtpSession(LoginOtpActivity.this, userAccessToken, String.valueOf(expiryDate), username, user_id, "", matrix_user_id, matrix_access_token);
                            // Currency and next_batch are reset to empty strings for the new
                            // login.
                            LoginSessionManagement.create_currency(LoginOtpActivity.this,"");
                            LoginSessionManagement.next_batch(LoginOtpActivity.this,"");



                            // A multiple_domain value of "1" in default preferences sends a
                            // finished login to the MultipleDomain chooser instead of
                            // MainActivity.
                            SharedPreferences beforeLogin = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            String multiple_domain=beforeLogin.getString("multiple_domain","");



                            userAvatar = avatar;
                            finalUserName = firstname;

                            // A profile counts as incomplete when the email is null, empty, or the
                            // literal text "null" or "<null>", or when the first name is null,
                            // empty or "null". Such users go to ProfilePageActivity in register
                            // mode with the group extras, and this activity is not finished.
                            if (CommonUtils.email == null || CommonUtils.email.isEmpty() || CommonUtils.email.equalsIgnoreCase("null") || CommonUtils.email.equalsIgnoreCase("<null>") || finalUserName == null || finalUserName.isEmpty() || finalUserName.equalsIgnoreCase("null")) {
                                Intent goToProfilePage = new Intent(LoginOtpActivity.this, ProfilePageActivity.class);
                                goToProfilePage.putExtra("profile", "register");
                                goToProfilePage.putExtra("is_paid_group", is_paid_group);
                                goToProfilePage.putExtra("group_id", group_id);
                                startActivity(goToProfilePage);
                            } else {

                                // An is_register value of "1" hands routing to getChild's server
                                // check, and "0" routes below. Any other value leaves the user on
                                // this screen, though the location update still runs.
                                if(LoginSessionManagement.getis_register(getApplicationContext()).equals("1")){
                                    getChild(finalUserName,userAvatar);
                                }else if(LoginSessionManagement.getis_register(getApplicationContext()).equals("0")){

                                    // With a nonzero partner_id, only is_paid_group == 1 leads to
                                    // the normal destinations. Other values open
                                    // GroupTicket_PayActivity, passing the flag as title plus the
                                    // group ID. With partner_id 0, the normal destinations are
                                    // used directly.
                                    if (CommonUtils.partner_id != 0) {
                                        if (is_paid_group == 1) {

                                            // Marks the device as registered and caches the name,
                                            // email and avatar in the "preference" file before
                                            // leaving.
                                            SharedPreferences sharedPreferences = getSharedPreferences("preference", MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putBoolean("is_registered", true);
                                            editor.putString("firstname", finalUserName);
                                            editor.putString("email", CommonUtils.email);
                                            editor.putString("avatar", userAvatar);
                                            editor.apply();
                                            // Destinations are chosen in priority order: a pending
                                            // push click URL is resolved through getUrl, then a
                                            // stored deep link is followed, then the multi-domain
                                            // chooser opens, and finally MainActivity. The last
                                            // two finish here. The first two finish only when
                                            // their target screen is opened.
                                            if(!CommonUtils.push_click_action.equals("")) {
                                                new getUrl().execute(CommonUtils.push_click_action);
                                            }else if(!CommonUtils.deeplink.equals("")){
                                                deeplinkRedirection();
                                            }else if (multiple_domain.equals("1")) {
                                                Intent i = new Intent(LoginOtpActivity.this, MultipleDomain.class);
                                                startActivity(i);
                                                finish();
                                            } else {
                                                Intent main = new Intent(LoginOtpActivity.this, MainActivity.class);
                                                startActivity(main);
                                                finish();
                                            }

                                        } else {
                                            Intent main = new Intent(LoginOtpActivity.this, GroupTicket_PayActivity.class);
                                            main.putExtra("title", is_paid_group);
                                            main.putExtra("group_id", group_id);
                                            main.putExtra("backpress","0");
                                            startActivity(main);
                                            finish();
                                        }
                                    }
                                    else {

                                        SharedPreferences sharedPreferences = getSharedPreferences("preference", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putBoolean("is_registered", true);
                                        editor.putString("firstname", finalUserName);
                                        editor.putString("email", CommonUtils.email);
                                        editor.putString("avatar", userAvatar);
                                        editor.apply();
                                        editor.commit();
                                        if(!CommonUtils.push_click_action.equals("")) {
                                            new getUrl().execute(CommonUtils.push_click_action);
                                        }else if(!CommonUtils.deeplink.equals("")){
                                            deeplinkRedirection();
                                        }else if (multiple_domain.equals("1")) {
                                            Intent i = new Intent(LoginOtpActivity.this, MultipleDomain.class);
                                            startActivity(i);
                                            finish();
                                        } else {
                                            Intent main = new Intent(LoginOtpActivity.this, MainActivity.class);
                                            startActivity(main);
                                            finish();
                                        }

                                    }
                                }


                            }
                            // Posts the coordinates captured in onCreate after every successful
                            // login, whichever screen was chosen above.
                            locationUpdate();
                        } else {
                            commonDialog("Invalid Otp");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
                progressBar5.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors only hide the progress bar. No message is shown, and
                // the user can press confirm again with the same code.
                if (error != null) {

                    progressBar5.setVisibility(View.GONE);
                }
            }

        }) {
            // Volley calls this while building the body, so is_resend and the code field are read
            // at send time, not at request creation. In Firebase mode firebase_id is sent, which
            // signInWithPhoneAuthCredential sets before reaching here; in server mode the typed
            // otp is sent.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("mobile", CommonUtils.Mobile);
                params.put("platform_device", "android");
                params.put("platform_version", myVersion);

                if (is_resend.equals(true)) {
                    params.put("otp", confirm_otp_noet.getText().toString());
                } else {
                    params.put("firebase_id", firebaseuser_id);
                }

                params.put("partner_id", String.valueOf(CommonUtils.partner_id));
                Log.e("params", String.valueOf(params.keySet()));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        // The request is handed to CommonUtils.timeOutError instead of being added to a queue
        // here, and caching is then turned off on the same object.
        CommonUtils.timeOutError(this, url, stringRequest);
        stringRequest.setShouldCache(false);

    }
    public void linkRedirect(String url,int check) {
        try {
            url = url.replace("//", "/");
            String data[] = url.split("/");
            int length = data.length;
            Log.e("length", String.valueOf(length));

            if (length==6) {

                // Feeds and explore both open MainActivity with new = 0. Group and class both open
                // Group_Dashboard, passing the ID under the event_id key with fromPush 1.
                Intent main = new Intent(getApplicationContext(), MainActivity.class);

                if (data[4].equals("feeds") && data[5].equals("status")) {
                    main.putExtra("new", 0);
                    startActivity(main);
                    finish();
                } else if (data[4].equals("explore") && data[5].equals("all")) {
                    main.putExtra("new", 0); // 0--> for explore intent
                    startActivity(main);
                    finish();
                } else if (data[4].equals("event")) {
                    String event_id = data[5];
                    viewEvent_details(event_id);

                } else if (data[4].equals("group")) {
                    String group_id = data[5];
                    main = new Intent(getApplicationContext(), Group_Dashboard.class);
                    main.putExtra("event_id", group_id);
                    main.putExtra("fromPush", 1);
                    startActivity(main);
                    finish();
                } else if (data[4].equals("class")) {
                    String class_id = data[5];
                    main = new Intent(getApplicationContext(), Group_Dashboard.class);
                    main.putExtra("event_id", class_id);
                    main.putExtra("fromPush", 1);
                    startActivity(main);
                    finish();
                }

            } else if (length==7) {



                // Both public list forms open MainActivity with no extras. A feed post opens
                // FeedsDetailView with the ID from data[6].
                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                if (data[4].equals("public_list") && data[5].equals("groups") && data[6].equals("all")) {
                    startActivity(main);
                    finish();
                } else if (data[4].equals("public_list") && data[5].equals("classes") && data[6].equals("all")) {
                    startActivity(main);
                    finish();
                } else if (data[4].equals("feeds") && data[5].equals("viewstatus")) {

                    String id = data[6];
                    Intent intent = new Intent(getApplicationContext(), FeedsDetailView.class);
                    intent.putExtra("statusupdateiddetails", id);
                    intent.putExtra("fromPush", 1);
                    startActivity(intent);
                    finish();
                }

            }else if(length==8){

                // With eight parts, data[4] becomes topcid, data[5] community, data[6] group_id
                // and data[7] type, with frompush 1, whether or not data[5] reads job. The job
                // check changes only which log lines are written.
                if(data[5].equalsIgnoreCase("job") || data[5].equalsIgnoreCase("Job")){
                    String topic_id = data[4];
                    String type = data[5];
                    String community = data[6];
                    String shared_type = data[7];
                    Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                    Log.e("url", String.valueOf(length));

                    intent.putExtra("topcid", topic_id);
                    intent.putExtra("community", type);
                    intent.putExtra("group_id", community);
                    intent.putExtra("type", shared_type);
                    intent.putExtra("frompush", 1);
                    startActivity(intent);
                    finish();
                    Log.e("jobshare", url);

                }
                else{

                    String topic_id = data[4];
                    String type = data[5];
                    String community = data[6];
                    String shared_type = data[7];

                    Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                    Log.e("url", String.valueOf(length));
                    intent.putExtra("topcid", topic_id);
                    intent.putExtra("community", type);
                    intent.putExtra("group_id", community);
                    intent.putExtra("type", shared_type);
                    intent.putExtra("frompush", 1);
                    startActivity(intent);
                    finish();
                }
                Log.e("communiyshare", url);


            }
            else if(length==9){

                // With nine parts, a community link opens ChatPage with group_id, topcid, moduleid
                // and type taken from data[5] to data[8].
                if (data[4].equals("community")) {

                    Intent intent=new Intent(getApplicationContext(),ChatPage.class);
                    intent.putExtra("group_id",data[5]);
                    intent.putExtra("topcid",data[6]);
                    intent.putExtra("moduleid",data[7]);
                    intent.putExtra("type",data[8]);
                    startActivity(intent);
                    finish();

                    Log.e("communiyshare", url);
                }

            }
            else if(length==19){

                // With nineteen parts, a community link opens JobDescription with fourteen string
                // extras taken in order from data[5] to data[18].
                if (data[4].equals("community")) {

                    Intent intent=new Intent(getApplicationContext(),JobDescription.class);
                    intent.putExtra("group_id",data[5]);
                    intent.putExtra("topcid",data[6]);
                    intent.putExtra("type",data[7]);
                    intent.putExtra("title",data[8]);
                    intent.putExtra("description",data[9]);
                    intent.putExtra("email",data[10]);
                    intent.putExtra("mobile",data[11]);
                    intent.putExtra("organization_id",data[12]);
                    intent.putExtra("address",data[13]);
                    intent.putExtra("start_date",data[14]);
                    intent.putExtra("end_date",data[15]);
                    intent.putExtra("seeker_flag",data[16]);
                    intent.putExtra("applieddata",data[17]);
                    intent.putExtra("organizationname",data[18]);

                    startActivity(intent);
                    finish();
                }
                Log.e("communiysharejob", url);
            }


        }
        catch (Exception e){

            e.printStackTrace();

        }
    }

    /**
     * Fetches one event with the logged-in token and picks its screen. An admin (data.admin == 1)
     * gets EventAdminActivity. Otherwise, if the first EventInvites entry has attend == 1 the user
     * gets EventDetailView, and in every other case, including no invites, Event_Buy_Activity. All
     * three receive event_id and fromPush 1, and this activity finishes.
     */
    private void viewEvent_details(final String event_id) {
        String eventBuyUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("eventBuyUrl", eventBuyUrl);
        progressBar5.setVisibility(View.VISIBLE);
        StringRequest eventViewRequest = new StringRequest(Request.Method.GET, eventBuyUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar5.setVisibility(View.GONE);

                // Bodies beginning with "<HTML>" are skipped without a message. Here error is
                // compared as the string "false", and any other value shows the server's message
                // as a short toast.
                if (response != null && !response.startsWith("<HTML>")) {

                    Log.e("eventBuyUrlOnResponse", response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("error");
                        String message = jsonObject.getString("message");

                        if (error.equals("false")) {

                            // A success reply without a data object opens nothing, leaving the
                            // user on this screen.
                            if (jsonObject.has("data")) {

                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                Intent intent;

                                if (dataObject.getInt("admin") == 1) {

                                    intent = new Intent(getApplicationContext(), EventAdminActivity.class);

                                } else if (dataObject.getJSONArray("EventInvites").length() > 0) {

                                    if (dataObject.getJSONArray("EventInvites").getJSONObject(0).getInt("attend") == 1) {

                                        intent = new Intent(getApplicationContext(), EventDetailView.class);

                                    } else {

                                        intent = new Intent(getApplicationContext(), Event_Buy_Activity.class);

                                    }

                                } else {

                                    intent = new Intent(getApplicationContext(), Event_Buy_Activity.class);

                                }

                                intent.putExtra("event_id", event_id);
                                intent.putExtra("fromPush", 1);
                                startActivity(intent);
                                finish();
                            }
                        } else {

                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar5.setVisibility(View.GONE);
            }
        });
        // Queued on the application-wide queue. Any cached entry for this URL is then removed from
        // the queue's cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(eventViewRequest);
        requestQueue.getCache().remove(eventBuyUrl);
    }

    /**
     * Posts the country code and bare number (CommonUtils.Countycodeonly and Mobilenoonly) to the
     * preregister endpoint for the given token. It is called from onVerificationCompleted with
     * CommonUtils.accessToken and again after server login with the new token. The reply is only
     * logged. It shares progressBar5 with the login call and hides the bar on either outcome.
     */
    private void Preregister(String access_token) {
        progressBar5.setVisibility(View.VISIBLE);
        String GET_TOKEN = HowdyUtils.Get_preregister(access_token);

        Log.e("GET_TOKEN", GET_TOKEN);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, GET_TOKEN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar5.setVisibility(View.GONE);
                if (response != null) {
                    Log.e("responseofpreregister", String.valueOf(response));

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                progressBar5.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("country_code", CommonUtils.Countycodeonly);
                params.put("mobile", CommonUtils.Mobilenoonly);
                Log.e("mobilenum", String.valueOf(params));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(GET_TOKEN);
    }

    /**
     * Calls the getchild endpoint with the session token and routes on the reply. Only error.code
     * 0 with a data array acts. A non-empty array caches name, email and avatar, then goes to the
     * push URL, the deep link, MainActivity when is_paid is 1, or WalletAddcash for
     * purchase_amount. An empty array opens RegistrationFormList. Any other reply leaves the user
     * here.
     */
    private void getChild(final String temp_finalUserName, final String temp_userAvater) {

        progressBar5.setVisibility(View.VISIBLE);
        String getChildApi = HowdyUtils.getchild(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("GET_TOKEN", getChildApi);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getChildApi, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                progressBar5.setVisibility(View.GONE);

                if (response != null) {

                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject errorjsonObj=jsonObject.getJSONObject("error");

                        SharedPreferences sharedPreferences = getSharedPreferences("preference", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        if(errorjsonObj.getInt("code")==0){

                            if(jsonObject.has("data")){

                                jsonArray=jsonObject.getJSONArray("data");
                                if(jsonArray.length()>0){

                                    editor.putString("firstname", temp_finalUserName);
                                    editor.putString("email", CommonUtils.email);
                                    editor.putString("avatar", temp_userAvater);
                                    editor.apply();
                                    editor.commit();
                                    if(!CommonUtils.push_click_action.equals("")) {
                                        new getUrl().execute(CommonUtils.push_click_action);
                                    }else if(!CommonUtils.deeplink.equals("")){
                                        deeplinkRedirection();
                                    }else if (is_paid ==1) {
                                        Intent main = new Intent(LoginOtpActivity.this, MainActivity.class);
                                        startActivity(main);
                                        finish();
                                    }else{

                                        // WalletAddcash gets the amount as a string under
                                        // available and fee "membership". This activity is not
                                        // finished and stays beneath it, as it does for
                                        // RegistrationFormList.
                                        Intent intent=new Intent(getApplicationContext(), WalletAddcash.class);
                                        intent.putExtra("available",""+purchase_amount);
                                        intent.putExtra("fee","membership");
                                        startActivity(intent);
                                    }
                                }else{

                                    // The editor was created before this branch, so saving after
                                    // startActivity still writes the cached profile.
                                    Intent intent = new Intent(LoginOtpActivity.this, RegistrationFormList.class);
                                    startActivity(intent);
                                    editor.putString("firstname", temp_finalUserName);
                                    editor.putString("email", CommonUtils.email);
                                    editor.putString("avatar", temp_userAvater);
                                    editor.apply();
                                    editor.commit();
                                }
                            }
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
                }
                progressBar5.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(getChildApi);
    }

    /**
     * Leaving this screen abandons the login. super finishes the activity, then any Firebase user
     * is signed out, session preferences and app data files are wiped, and MobileNumberActivity
     * starts as the root of a fresh task. An exception during cleanup is logged and skips the
     * remaining steps.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if (mAuth != null) {
                mAuth.signOut();
            }
            LoginSessionManagement.clearSharedPrefs(this);
            clearApplicationData();
            Intent intentSignOut = new Intent(LoginOtpActivity.this, MobileNumberActivity.class);
            intentSignOut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentSignOut);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes each entry in the app's data directory, found as the parent of the cache directory,
     * except lib, recursing through deleteDir.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    /**
     * Deletes depth-first, because File.delete only removes empty directories. The walk stops at
     * the first failure and returns false, leaving the remaining entries in place. A plain file is
     * deleted directly, and null returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        if (dir != null) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * Signs in to Firebase with the credential, which requires mAuth to be set (onCreate sets it
     * for every number except the fixed one). On success, firebaseuser_id takes the current user's
     * UID and the server login follows. An invalid credential leaves the user to retry, and any
     * other failure falls back to the server-sent code. code is reset to null in every case.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        if (firebaseDialog != null) {
            firebaseDialog.dismiss();
        }
        progressBar5.setVisibility(View.VISIBLE);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        progressBar5.setVisibility(View.GONE);
                        code = null;
                        if (task.isSuccessful()) {
                            Log.e("PhoneAuthActivity", "signInWithCredential:success");

                            FirebaseUser user = task.getResult().getUser();
                            FirebaseUser getCurrentUser = FirebaseAuth.getInstance().getCurrentUser();
                            firebaseuser_id = getCurrentUser.getUid();
                            Log.e("uidd", firebaseuser_id);
                            MoveToNextScreen(user);

                        } else {
                            Log.e("PhoneAuthActivity", "signInWithCredential:failure", task.getException());
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            } else {
                                resend_otp();
                            }
                        }
                    }
                });
    }

    /**
     * The server login runs only when Firebase returned a non-null user.
     */
    private void MoveToNextScreen(FirebaseUser user) {
        if (user != null) {
            normalOtpLogin();//verify mobile number
        }
    }


    /**
     * Builds a credential from the ID and code, then starts sign-in. Any exception thrown while
     * doing either is logged and dropped, leaving the screen as it was.
     */
    private void verifyPhoneNumberWithCode(String verificationId, String code) {
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithPhoneAuthCredential(credential);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves verifyKey into the Bundle. The matching two-argument restore hook below reads it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putInt("verifyKey", verifyKey);
        super.onSaveInstanceState(outState, outPersistentState);
    }


    /**
     * Restores verifyKey, defaulting to 0 (no verification started) when the key is absent.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        verifyKey = savedInstanceState.getInt("verifyKey", 0);
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }


    /**
     * Restarts Firebase verification whenever the activity starts while a request is pending
     * (verifyKey 2). Once a completion or failure callback has set 1, later starts do nothing
     * here.
     */
    @Override

    protected void onStart() {
        if (verifyKey == 2) {
            try {
                startPhoneNumberVerification(CommonUtils.Mobile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStart();
    }


    /**
     * Requests an SMS code for the number with a 30-second timeout, reporting through mCallbacks.
     * Setting verifyKey first marks the request as pending for onStart, and callers wrap the call
     * in try/catch.
     */
    private void startPhoneNumberVerification(String phoneNumber) throws Exception {

        verifyKey = 2;
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 30L, TimeUnit.SECONDS, LoginOtpActivity.this, mCallbacks);

    }

    /**
     * Same request as startPhoneNumberVerification but with a resend token. firebaseDialog shows
     * until one of the callbacks dismisses it.
     */
    private void resendVerificationCode(String phoneNumber, PhoneAuthProvider.ForceResendingToken token) {

        firebaseDialog.show();

        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 30L, TimeUnit.SECONDS, LoginOtpActivity.this, mCallbacks, token);

    }

    /**
     * Shows msg as a long Snackbar anchored on the code field, first dismissing dialog when one
     * exists.
     */
    public void commonDialog(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Snackbar.make(confirm_otp_noet, msg, Snackbar.LENGTH_LONG).show();

    }

    /**
     * Checks connectivity, then dispatches on mode. In Firebase mode, both verification IDs must
     * be non-empty, otherwise the user is told to resend; the code is then kept in this.code and
     * verified. In server mode, the fixed number accepts only one fixed code before logging in,
     * and every other number goes straight to normalOtpLogin, where the server judges the code.
     */
    private void otp() {

        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            String code = confirm_otp_noet.getText().toString().trim();

            if (code.length() == 0) {
                confirm_otp_noet.setError("Cannot be empty.");
            } else {

                if (is_resend.equals(false)) {
                    // The lifecycle hooks can reload either ID from preferences as an empty
                    // string, so emptiness is checked as well as null.
                    if (CommonUtils.verificationID != null && mVerificationId != null&&!mVerificationId.isEmpty()&&!CommonUtils.verificationID.isEmpty()) {

                        if (!code.isEmpty() && code != null) {

                            this.code = code;
                            verifyPhoneNumberWithCode(mVerificationId, code);

                        } else {
                            confirm_otp_noet.setError("Cannot be empty.");
                        }

                    } else {

                        Log.e("check!!!!!!!!!!!", CommonUtils.verificationID + mVerificationId);
                        commonDialog("Invalid code or Try Resend SMS again");


                    }
                } else {


                    if (CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER.equals("+910000000000")) {

                        if (code.equals("1111")) {
                            normalOtpLogin();
                        } else {
                           confirm_otp_noet.setError("Please Enter Valid OTP");
                        }
                    } else {

                        normalOtpLogin();
                    }


                }
            }
        } else {
            // Without a connection, nothing is sent and a short toast explains why.
            CommonUtils.toastShort(getApplication(), "You don't have internet connection.");
        }
    }

    /**
     * Registers the device for the logged-in user by posting the Firebase device token, device
     * name, package name and domain name to the URL built from userAccessToken. The reply is
     * ignored and errors are only logged, so login continues either way.
     */
    public void Userdevice() {

        String GET_TOKEN = HowdyUtils.Get_Userdevice(userAccessToken);

        Log.e("GET_TOKENregist", GET_TOKEN);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, GET_TOKEN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


            }
        }, new Response.ErrorListener() {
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
                params.put("device_token", CommonUtils.FirebaseuserdeviceToken);
                params.put("device_name", "android");
                params.put("package_name", getApplicationContext().getPackageName());
                params.put("domain_name", LoginSessionManagement.getDomainName(getApplicationContext()));

                Log.e("mobilenumdevice", String.valueOf(params));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(GET_TOKEN);
    }

    // resend otp webservice
    private void resend_otp() {
        // Asks the server to send its own code, sending the mobile number, platform, OS version
        // and the Settings.Secure ANDROID_ID. A reply with user_id switches the screen to server
        // mode: hint XXXX, is_resend true and a confirmation Snackbar. A reply without user_id
        // throws JSONException, which is logged, and the mode stays as it was.
        myVersion = Build.VERSION.RELEASE;
        progressBar5.setVisibility(View.VISIBLE);
        String phoo = HowdyUtils.resend_otp_msg(LoginSessionManagement.beforeLogin_getAccessToken(getApplication()));
        Log.e("phooo", phoo);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, phoo, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                progressBar5.setVisibility(View.GONE);

                if (response != null) {

                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        msg_beforelogin_user_id = jsonObject.getString("user_id");
                        confirm_otp_noet.setHint("XXXX");
                        is_resend = true;
                        commonDialog(getString(R.string.SentOTPtoUser));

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
                    progressBar5.setVisibility(View.GONE);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Read inside getParams, so the device ID is fetched each time the body is built.
                String android_id = Settings.Secure.getString(getBaseContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                params.put("mobile", CommonUtils.Mobile);
                params.put("platform_device", "android");
                params.put("platform_version", myVersion);
                params.put("device_id", android_id);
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

        // Like the login request, this one is handed to CommonUtils.timeOutError instead of being
        // queued here.
        CommonUtils.timeOutError(LoginOtpActivity.this, phoo, stringRequest);

    }


    /**
     * Posts geo_latitude and geo_longitude to the location endpoint for the session token. The
     * values are the strings captured in onCreate, possibly empty, and the reply is only logged.
     */
    private void locationUpdate() {

        String locationUpdateApi = HowdyUtils.LocationUpdateApi(LoginSessionManagement.getAccessToken( this));
        Log.e("LocationUpdateApi ", locationUpdateApi);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, locationUpdateApi, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("OnResponse", response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", error.toString());
                }

            }
        })

        {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("geo_latitude", latitude);
                params.put("geo_longitude", longitude);


                Log.e("params loc", params.toString());

                return params;
            }


            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        CommonUtils.timeOutError( this, locationUpdateApi, stringRequest);
        stringRequest.setShouldCache(false);

    }


    /**
     * Sends a GET to the social sync endpoint for the given token with no parameters. The reply is
     * only logged.
     */
    public void SocialSyncbackground(String access_token){
        //  socialsync
        String GET_SYNTOKEN = HowdyUtils.socialcallsync(access_token);

        Log.e("GET_SYNTOKEN", GET_SYNTOKEN);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, GET_SYNTOKEN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("responseofsync", String.valueOf(response));


                }
            }
        }, new Response.ErrorListener() {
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

                Log.e("mobilenum", String.valueOf(params));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(GET_SYNTOKEN);

    }

    public void deeplinkRedirection(){
        if(!CommonUtils.deeplink.equals("")) {

            String url = "";
            url=CommonUtils.deeplink;
            url=url.replace("//", "/");
            String data[] = url.split("/");
            int length = data.length;
            // Whenever the link has more than three parts, data[3] is stored as
            // CommonUtils.inviteMobNo before routing.
            if (length > 3) {
                CommonUtils.inviteMobNo=data[3];
            }

            if (length==6) {
                if (data[4].equals("feeds") && data[5].equals("status")) {
                    Intent main = new Intent(getApplicationContext(), MainActivity.class);
                    main.putExtra("new", 0);
                    startActivity(main);
                    finish();
                } else if (data[4].equals("explore") && data[5].equals("all")) {
                    Intent main = new Intent(getApplicationContext(), MainActivity.class);
                    main.putExtra("new", 0); // 0--> for explore intent
                    startActivity(main);
                    finish();
                } else if (data[4].equals("event")) {
                    String event_id = data[5];
                    viewEvent_details(event_id);

                } else if (data[4].equals("group")) {
                    String group_id = data[5];
                    Intent intent = new Intent(getApplicationContext(), Group_Dashboard.class);
                    intent.putExtra("event_id", group_id);
                    intent.putExtra("fromPush", 1);
                    startActivity(intent);
                    finish();
                } else if (data[4].equals("class")) {
                    String class_id = data[5];
                    Intent intent = new Intent(getApplicationContext(), Group_Dashboard.class);
                    intent.putExtra("event_id", class_id);
                    intent.putExtra("fromPush", 1);
                    startActivity(intent);
                    finish();
                }else if(data[4].equals("profile")){
                    // A profile link passes data[5] to ProfileActivity as feedstextname, and a
                    // fitness link passes it to MainActivity as fitness_id with fromPush 1.
                    String profileTextName=data[5];
                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                    intent.putExtra("feedstextname", profileTextName);
                    startActivity(intent);
                    finish();
                }else if(data[4].equals("fitness")){

                    Intent main=new Intent(getApplicationContext(),MainActivity.class);
                    String fitnessId=data[5];
                    main.putExtra("fitness_id", fitnessId);
                    main.putExtra("fromPush", 1);
                    startActivity(main);
                    finish();
                }else if(data[4].equals("job") || data[4].equals("Job")){

                    // A job link expects a numeric data[5]. It is passed as the group_id string
                    // and, parsed to int, as topcid.
                    Intent intent = new Intent(getApplicationContext(), JobDescription.class);
                    String jobshareno=data[5];
                    intent.putExtra("group_id",jobshareno);
                    intent.putExtra("topcid",Integer.parseInt(jobshareno));
                    intent.putExtra("frompush",1);
                    startActivity(intent);
                    finish();
                    Log.e("jobshare",url);
                }else if(data[4].equals("joinmeeting")){
                    // A joinmeeting link stores the meeting in the "preference" file (joinmeet 1,
                    // joinmeetid) and also passes it to MainActivity as extras.
                    SharedPreferences sharedPreferences = getSharedPreferences("preference", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("joinmeet",1);
                    editor.putString("joinmeetid",data[5]);
                    editor.apply();

                    Intent main=new Intent(getApplicationContext(),MainActivity.class);
                    main.putExtra("joinmeet",1);
                    main.putExtra("id",data[5]);
                    startActivity(main);
                    finish();
                }

            }else if(length==7){
                if (data[4].equals("public_list") && data[5].equals("groups") && data[6].equals("all")) {
                    Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    finish();
                }else if (data[4].equals("public_list") && data[5].equals("classes") && data[6].equals("all")) {
                    Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    finish();
                }else if (data[4].equals("feeds") && data[5].equals("viewstatus")) {

                    // In this branch the activity is not finished after FeedsDetailView opens,
                    // unlike the matching branch in linkRedirect.
                    String id = data[6];
                    Intent intent = new Intent(getApplicationContext(), FeedsDetailView.class);
                    intent.putExtra("statusupdateiddetails", id);
                    intent.putExtra("fromPush", 1);
                    startActivity(intent);
                }

            }else if(length==8){
                // As in linkRedirect, eight parts map data[4] to data[7] onto topcid, community,
                // group_id and type whichever branch runs.
                if(data[5].equalsIgnoreCase("job") || data[5].equalsIgnoreCase("Job")){
                    String topic_id = data[4];
                    String type = data[5];
                    String community = data[6];
                    String shared_type = data[7];
                    Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                    Log.e("url", String.valueOf(length));
                    intent.putExtra("topcid", topic_id);
                    intent.putExtra("community", type);
                    intent.putExtra("group_id", community);
                    intent.putExtra("type", shared_type);
                    intent.putExtra("frompush", 1);
                    startActivity(intent);
                    finish();
                    Log.e("jobshare", url);
                }
                else{

                    String topic_id = data[4];
                    String type = data[5];
                    String community = data[6];
                    String shared_type = data[7];

                    Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                    Log.e("url", String.valueOf(length));
                    intent.putExtra("topcid", topic_id);
                    intent.putExtra("community", type);
                    intent.putExtra("group_id", community);
                    intent.putExtra("type", shared_type);
                    intent.putExtra("frompush", 1);
                    startActivity(intent);
                    finish();
                }
                Log.e("communiyshare", url);


            }
            else if(length==9){
                if (data[4].equals("community")) {

                    Intent intent=new Intent(getApplicationContext(),ChatPage.class);
                    intent.putExtra("group_id",data[5]);
                    intent.putExtra("topcid",data[6]);
                    intent.putExtra("moduleid",data[7]);
                    intent.putExtra("type",data[8]);
                    startActivity(intent);
                    finish();

                    Log.e("communiyshare", url);
                }

            }
            else if(length==19){
                if (data[4].equals("community")) {

                    Intent intent=new Intent(getApplicationContext(),JobDescription.class);
                    intent.putExtra("group_id",data[5]);
                    intent.putExtra("topcid",data[6]);
                    intent.putExtra("type",data[7]);
                    intent.putExtra("title",data[8]);
                    intent.putExtra("description",data[9]);
                    intent.putExtra("email",data[10]);
                    intent.putExtra("mobile",data[11]);
                    intent.putExtra("organization_id",data[12]);
                    intent.putExtra("address",data[13]);
                    intent.putExtra("start_date",data[14]);
                    intent.putExtra("end_date",data[15]);
                    intent.putExtra("seeker_flag",data[16]);
                    intent.putExtra("applieddata",data[17]);
                    intent.putExtra("organizationname",data[18]);

                    startActivity(intent);
                    finish();
                }
                Log.e("communiysharejob", url);
            }
        }

    }
    /**
     * Resolves a push click URL off the main thread and hands the result to linkRedirect, showing
     * a Redirecting... dialog meanwhile.
     */
    private class getUrl extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(LoginOtpActivity.this);
            progressDialog.setMessage("Redirecting...");
            progressDialog.show();
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {

            try {
                // Redirects are followed, and reading one byte forces the request to be made. The
                // connection's URL is then returned, which can differ from the requested one after
                // a redirect. Any exception returns its toString() instead.
                URL url = new URL(strings[0]);
                HttpURLConnection con = (HttpURLConnection)
                        url.openConnection();
                try {
                    con.setInstanceFollowRedirects(true);
                    InputStream in = con.getInputStream();
                    try {
                        in.read();
                    } finally {
                        in.close();
                    }
                    Log.e("conn  url  ", String.valueOf(con.getURL()));
                    return String.valueOf(con.getURL());
                } finally {
                    con.disconnect();
                }

            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            String[] parts = null;
            progressDialog.dismiss();
            if (s.contains("url")) {
                parts = s.split("url");
                String urlPart = parts[1].replace("=", "");
                String url = urlPart.replace("//", "/");
                linkRedirect(url,0);
            }
            super.onPostExecute(s);
        }

    }

    /**
     * On every resume, the verification ID is reloaded from preferences and a sign-in is tried
     * with the code field. That field is null unless otp() set it and no sign-in has completed
     * since. Any exception is caught inside verifyPhoneNumberWithCode.
     */
    @Override
    protected void onResume() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mVerificationId = preferences.getString("otp","");

        CommonUtils.verificationID = preferences.getString("otp_common","");

        verifyPhoneNumberWithCode(CommonUtils.verificationID, code);


        Log.e("check",CommonUtils.verificationID);
        super.onResume();
    }

    /**
     * Runs the same reload and retry as onResume, but before delegating to super.
     */
    @Override
    public void onStateNotSaved() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mVerificationId = preferences.getString("otp","");
        CommonUtils.verificationID = preferences.getString("otp_common","");

        Log.e("check",CommonUtils.verificationID);
        verifyPhoneNumberWithCode(CommonUtils.verificationID, code);


        super.onStateNotSaved();
    }

    /**
     * The single-Bundle restore reloads both IDs from preferences after super restores the views,
     * then retries the code field, exactly as onResume does.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mVerificationId = preferences.getString("otp","");

        CommonUtils.verificationID = preferences.getString("otp_common","");

        Log.e("check",CommonUtils.verificationID);
        verifyPhoneNumberWithCode(CommonUtils.verificationID, code);
    }

    /**
     * After a stop and restart, the IDs are reloaded and the same retry runs. onStart then follows
     * and may restart verification if verifyKey is still 2.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mVerificationId = preferences.getString("otp","");
        CommonUtils.verificationID = preferences.getString("otp_common","");
        Log.e("check",CommonUtils.verificationID);

        verifyPhoneNumberWithCode(CommonUtils.verificationID, code);


    }
}
