/*
 * Runs the app's entry screen: it restores partner and registration state from preferences, then
 * either shows a timed splash for partner ids 44, 65 and 66 or a five-page intro slider, and
 * finally routes the user to language picking, mobile number entry or the main screen. Alongside
 * this it resolves push click actions and Firebase dynamic links by splitting the link on slashes
 * and dispatching on the part count and keywords. Several Volley requests write their results into
 * static fields of CommonUtils, HowdyUtils and this class for other screens to read, and the
 * device location and language list are stored in shared preferences. Most work starts from
 * onCreate, and lauchLogin is the shared exit used by the buttons, the splash timer and the
 * returning-user path.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.LanguageUtils;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import io.fabric.sdk.android.Fabric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its static activity and theme_color fields are public, so their values are reachable outside
 * this instance; theme_color is also read by lauchLogin when it opens the language picker.
 */
public class WelcomeActivity extends AppCompatActivity {
    private ViewPager viewPager;
    /**
     * One bullet TextView per slide, rebuilt by addBottomDots on every page change, so its length
     * always equals layouts.length.
     */
    private TextView[] dots;
    /**
     * Slide layout ids for the pager; assigned only in the slider branch of onCreate, so it stays
     * null for partner ids 44, 65 and 66, where Next and Skip are hidden instead.
     */
    private int[] layouts;
    private Button btnSkip, btnNext;
    /**
     * Set to this in onCreate; being static, it keeps pointing at the latest WelcomeActivity
     * instance even after that instance finishes.
     */
    public static Activity activity;
    private LinearLayout dotsLayout;
    SharedPreferences sharedPreferences;
    /**
     * Read once from "is_registered" in the "preference" file; it decides whether push tags and
     * dynamic links are routed straight to content and whether lauchLogin goes to the main screen
     * or the sign-up path.
     */
    boolean isRegister = false;
    ImageView splash_image;
    /**
     * Partner colour as the decimal string of the int from Color.parseColor, filled by
     * subdomain_before_login; it stays empty until that response arrives, so an early lauchLogin
     * passes an empty string.
     */
    public static String theme_color = "";
    RelativeLayout poweredLayout;
    NetworkCheck cd;
    Boolean isInternetPresent = false;
    ProgressBar progressBar2;
    /**
     * tag holds the push "click_action" extra and body the "body" extra; getStringExtra returns
     * null when the intent lacks them, which the checks on tag allow for.
     */
    String tag = "", body = "";
    GPSTracker gps;
    /**
     * GPS coordinates as strings; they stay empty if reading them throws, and locationUpdate sends
     * whatever they hold.
     */
    String latitude = "", longitude = "";
    /**
     * Overwritten for each item of the community count response, so after the loop it holds the
     * flag of the last item.
     */
    public String flagcount;
    /**
     * Becomes true only when onCreate finds no "firstTime" marker equal to 0 and writes one;
     * lauchLogin then sends an unregistered user to the language picker rather than the mobile
     * number screen.
     */
    boolean firstTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar; combined with the transparent status bar
        // from changeStatusBarColor, the content shows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_welcome);

        // Published before any other setup so static readers see this instance as soon as
        // possible.
        activity = this;
        // Cleared on each launch; the dynamic link listener fills it again only for a user who is
        // not yet registered.
        CommonUtils.deeplink = "";


        // ShortcutManager exists from API 25 (N_MR1), so the scan shortcut is published only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            qrshortcut();
        }
        try {

            final VideoView videoHolder = (VideoView) findViewById(R.id.videoViewIntro);
            // Restarting from the completion callback makes the intro video loop; any failure
            // finding or wiring the view is ignored so the rest of setup still runs.
            videoHolder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    videoHolder.start();
                }
            });
        } catch (Exception e) {
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        btnSkip = (Button) findViewById(R.id.btn_skip);
        btnNext = (Button) findViewById(R.id.btn_next);
        progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
        poweredLayout = (RelativeLayout) findViewById(R.id.rlyout_power);

        // Assigned early in onCreate, before any of the requests below are created.
        HowdyUtils.sync_COMMON_URL = HowdyUtils.apiHost("http://203.0.113.10/api/v1/");

        // The partner id is restored from the default preferences only when "multiple_domain" is
        // "1" and a non-zero id is stored; otherwise CommonUtils.partner_id keeps its current
        // value, which then picks the splash branch and the subdomain request.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String multiplestring = settings.getString("multiple_domain", "");

        if (multiplestring.equals("1") && settings.getInt("partner_id", 0) != 0) {
            CommonUtils.partner_id = settings.getInt("partner_id", 0);
        }

        // A separate private file, "preference", distinct from the default preferences used for
        // the partner id and the location.
        sharedPreferences = getSharedPreferences("preference", Activity.MODE_PRIVATE);
        isRegister = sharedPreferences.getBoolean("is_registered", false);

        // Reset so a click action from an earlier launch is not reused; it is set again only for
        // an unregistered user just below.
        CommonUtils.push_click_action = "";
        try {
            body = getIntent().getStringExtra("body");
            tag = getIntent().getStringExtra("click_action");
            // A registered user's click action is treated as a URL and resolved by getUrl before
            // routing; an unregistered user has it parked in CommonUtils.push_click_action and
            // goes to MobileNumberActivity. finish() does not end onCreate, so the setup below
            // still runs in that case.
            if (tag != null && !tag.equals("")) {
                if (isRegister) {
                    new getUrl().execute(tag);
                } else {
                    CommonUtils.push_click_action = tag;
                    startActivity(new Intent(getApplicationContext(), MobileNumberActivity.class));
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For these partner ids the slider is replaced by a splash image and progress bar, and
        // lauchLogin runs 3000 ms later; the Handler is created on the main thread, so the
        // Runnable runs there, after firstTime has been settled further down.
        if (CommonUtils.partner_id == 44 || CommonUtils.partner_id == 66 || CommonUtils.partner_id == 65) {
            splash_image = (ImageView) findViewById(R.id.splash_image);
            btnSkip.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            splash_image.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lauchLogin();
                }
            }, 3000);
        } else {
            // layouts of all welcome sliders
            layouts = new int[]{
                    R.layout.welcome_slide1,
                    R.layout.welcome_slide2,
                    R.layout.welcome_slide3,
                    R.layout.welcome_slide4,
                    R.layout.welcome_slide5
            };

            // adding bottom dots
            addBottomDots(0);
            // The adapter reads layouts, so layouts must be set before setAdapter; the page
            // listener keeps the dots and buttons in step with the visible page.
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        }

        changeStatusBarColor();

       // Requested on every launch in both branches; its result only lands in static fields.
       communitycountcall();

        // Skip goes straight to lauchLogin through launchHomeScreen.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page home screen will be launched
                int current = getItem(+1);
                if (current < layouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    launchHomeScreen();
                }
            }
        });

        // Turns on FCM auto-initialisation, starts Crashlytics through Fabric, and asks Google
        // Play services to prompt the user when it is missing or out of date.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        Fabric.with(this, new Crashlytics());

        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);


         // Resolves a dynamic link from the launch intent. The listeners are bound to this
         // activity and run on the main thread, so they fire only after onCreate returns; the
         // firstTime check below therefore sees tag from the push extras alone.
         FirebaseDynamicLinks.getInstance()
                 .getDynamicLink(getIntent())
                 .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                     @Override
                     public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                         // Get deep link from result (may be null if no link is found)
                         Uri deepLink = null;
                         Log.e("", "getDynamicLink:  link found");
                         // pendingDynamicLinkData is null when the intent carries no link, leaving
                         // deepLink null.
                         if (pendingDynamicLinkData != null) {
                             deepLink = pendingDynamicLinkData.getLink();
                             Log.e("deep", String.valueOf(deepLink));
                         }

                         // Only a registered user is routed to content here; for anyone else the
                         // link text is just kept in CommonUtils.deeplink.
                         if (isRegister) {
                             if (deepLink != null) {
                                 tag="deep";
                                 Log.e("", "getDynamicLink:  " + deepLink.toString());

                                 String url = deepLink.toString();

                                 Log.e("url",url);

                                 // Collapsing "//" gives one part per segment. Example: a link
                                 // with scheme, host and path segments a, b, event, 42 splits into
                                 // the scheme with its colon, the host, a, b, event and 42: six
                                 // parts, so index 3 is b, index 4 the type and index 5 the id.
                                 // String.split drops trailing empty strings, so a trailing slash
                                 // adds no part.
                                 String urls = url.replace("//","/");

                                 String arrayurl[] = urls.split("/");

                                 Log.e("arrayurl", String.valueOf(arrayurl));

                                 int urllength = arrayurl.length;

                                 Log.e("urllength", String.valueOf(urllength));

                                 // Index 3 is stored as CommonUtils.inviteMobNo for any link with
                                 // more than three parts, before the length switch.
                                 if (urllength > 3) CommonUtils.inviteMobNo = arrayurl[3];

                                 // Dispatch is by part count: 6 means type and id at indexes 4 and
                                 // 5, 7 adds a third keyword, 8 and 9 carry community chat fields
                                 // and 19 carries a full job record; any other count opens
                                 // nothing.
                                 if(urllength == 4){
                                     // invite link only, nothing to open
                                 }
                                 else if(urllength == 6){
                                     if(arrayurl[4].equals("feeds") && arrayurl[5].equals("status")){
                                         Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                                         myintent.putExtra("new", 0);
                                         startActivity(myintent);
                                         finish();

                                     }else if(arrayurl[4].equals("explore") && arrayurl[5].equals("all")){
                                         Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                                         myintent.putExtra("new", 0);
                                         startActivity(myintent);
                                         finish();

                                     }else if(arrayurl[4].equals("event")){

                                         Log.e("url",arrayurl[4]);
                                         // Event links start no screen directly; viewEvent_details
                                         // asks the server which event screen fits and finishes
                                         // this activity when that reply arrives.
                                         viewEvent_details(arrayurl[5]);
                                     }else if(arrayurl[4].equals("group")){

                                         // Group and class links both open Group_Dashboard,
                                         // passing the id under the key "event_id".
                                         Intent myintent = new Intent(getApplicationContext(), Group_Dashboard.class);
                                         myintent.putExtra("event_id", arrayurl[5]);
                                         myintent.putExtra("fromPush", 1);
                                         startActivity(myintent);
                                         finish();

                                     }else if(arrayurl[4].equals("class")){
                                         Intent myintent = new Intent(getApplicationContext(), Group_Dashboard.class);
                                         myintent.putExtra("event_id", arrayurl[5]);
                                         myintent.putExtra("fromPush", 1);
                                         startActivity(myintent);
                                         finish();
                                     }

                                     else if(arrayurl[4].equals("profile")){

                                         // The id part reaches ProfileActivity under
                                         // "feedstextname".
                                         Intent myintent = new Intent(getApplicationContext(), ProfileActivity.class);
                                         myintent.putExtra("feedstextname", arrayurl[5]);
                                         startActivity(myintent);
                                         finish();

                                     }

                                     else if(arrayurl[4].equals("fitness")){
                                         Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                                         myintent.putExtra("fitness_id", arrayurl[5]);
                                         myintent.putExtra("fromPush", 1);
                                         startActivity(myintent);
                                         finish();
                                     }
                                     else  if(arrayurl[4].equals("job")){
                                         // The same part is passed twice, as a string under
                                         // "group_id" and parsed as an int under "topcid";
                                         // Integer.parseInt throws NumberFormatException if that
                                         // part is not a decimal integer.
                                         Intent myintent = new Intent(getApplicationContext(), JobDescription.class);
                                         myintent.putExtra("group_id", arrayurl[5]);
                                         myintent.putExtra("topcid", Integer.parseInt(arrayurl[5]));
                                         myintent.putExtra("frompush", 1);
                                         startActivity(myintent);
                                         finish();
                                         Log.e("jobshare", urls);
                                     }

                                     else  if(arrayurl[4].equals("topic")){
                                         Intent myintent = new Intent(getApplicationContext(), ChatPage.class);
                                         myintent.putExtra("group_id", arrayurl[5]);
                                         startActivity(myintent);
                                         finish();
                                         Log.e("jobshare", urls);
                                     }




                                     else  if(arrayurl[4].equals("joinmeeting")){

                                         // The meeting id is saved in the "preference" file with
                                         // joinmeet set to 1 as well as sent as extras; this local
                                         // sharedPreferences shadows the field of the same name.
                                         SharedPreferences sharedPreferences = getSharedPreferences("preference", MODE_PRIVATE);
                                         SharedPreferences.Editor prefsedit = sharedPreferences.edit();
                                         prefsedit.putInt("joinmeet", 1);
                                         prefsedit.putString("joinmeetid", arrayurl[5]);
                                         prefsedit.apply();

                                         Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                                         myintent.putExtra("joinmeet", 1);
                                         myintent.putExtra("id", arrayurl[5]);
                                         startActivity(myintent);
                                         finish();


                                     }

                                 }

                                 else if(urllength == 7){
                                     // Seven parts: group or class list links open MainActivity
                                     // with no extras, and a feeds/viewstatus link opens
                                     // FeedsDetailView for the status id at index 6.
                                     if(arrayurl[4].equals("public_list") && arrayurl[5].equals("groups")&& arrayurl[6].equals("all")){
                                         Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                                         startActivity(myintent);
                                         finish();

                                     }

                                     else if(arrayurl[4].equals("public_list") && arrayurl[5].equals("classes")&& arrayurl[6].equals("all")){
                                         Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                                         startActivity(myintent);
                                         finish();
                                     }
                                     else if(arrayurl[4].equals("feeds") && arrayurl[5].equals("viewstatus")){
                                         Intent myintent = new Intent(getApplicationContext(), FeedsDetailView.class);
                                         myintent.putExtra("statusupdateiddetails", arrayurl[6]);
                                         myintent.putExtra("fromPush", 1);
                                         startActivity(myintent);

                                     }

                                 }
                                 else if(urllength == 8) {

                                     // Both branches build the same ChatPage intent from indexes 4
                                     // to 7 with frompush 1; the job test adds only a log line.
                                     if (arrayurl[5].equalsIgnoreCase("job") || arrayurl[5].equalsIgnoreCase("Job")){


                                         Intent myintent = new Intent(getApplicationContext(), ChatPage.class);
                                         Log.e("url", String.valueOf(urllength));
                                         myintent.putExtra("topcid", arrayurl[4]);
                                         myintent.putExtra("community", arrayurl[5]);
                                         myintent.putExtra("group_id", arrayurl[6]);
                                         myintent.putExtra("type", arrayurl[7]);
                                         myintent.putExtra("frompush", 1);
                                         startActivity(myintent);
                                         finish();
                                         Log.e("jobshare", urls);

                                     }
                                     else {

                                         Intent myintent = new Intent(getApplicationContext(), ChatPage.class);
                                         Log.e("url", String.valueOf(urllength));
                                         myintent.putExtra("topcid", arrayurl[4]);
                                         myintent.putExtra("community", arrayurl[5]);
                                         myintent.putExtra("group_id", arrayurl[6]);
                                         myintent.putExtra("type", arrayurl[7]);
                                         myintent.putExtra("frompush", 1);
                                         startActivity(myintent);
                                         finish();
                                     }
                                     Log.e("communiyshare", urls);
                                 }

                                 else  if(urllength == 9){

                                     // Nine parts with "community" at index 4: group, topic,
                                     // module and type ids at indexes 5 to 8 go to ChatPage.
                                     if(arrayurl[4].equals("community")){

                                         Intent myintent = new Intent(getApplicationContext(), ChatPage.class);
                                         myintent.putExtra("group_id", arrayurl[5]);
                                         myintent.putExtra("topcid", arrayurl[6]);
                                         myintent.putExtra("moduleid", arrayurl[7]);
                                         myintent.putExtra("type", arrayurl[8]);
                                         startActivity(myintent);
                                         finish();
                                         Log.e("communiyshare", urls);
                                     }
                                 }
                                 else  if(urllength == 19){

                                     // Nineteen parts with "community" at index 4 carry a whole
                                     // job posting at indexes 5 to 18, each passed as a string
                                     // extra to JobDescription; the exact count matters because
                                     // every index up to 18 is read.
                                     if(arrayurl[4].equals("community"))
                                     {
                                         Intent myintent = new Intent(getApplicationContext(), JobDescription.class);
                                         myintent.putExtra("group_id", arrayurl[5]);
                                         myintent.putExtra("topcid", arrayurl[6]);
                                         myintent.putExtra("type", arrayurl[7]);
                                         myintent.putExtra("title", arrayurl[8]);
                                         myintent.putExtra("description", arrayurl[9]);
                                         myintent.putExtra("email", arrayurl[10]);
                                         myintent.putExtra("mobile", arrayurl[11]);
                                         myintent.putExtra("organization_id", arrayurl[12]);
                                         myintent.putExtra("address", arrayurl[13]);
                                         myintent.putExtra("start_date", arrayurl[14]);
                                         myintent.putExtra("end_date", arrayurl[15]);
                                         myintent.putExtra("seeker_flag", arrayurl[16]);
                                         myintent.putExtra("applieddata", arrayurl[17]);
                                         myintent.putExtra("organizationname", arrayurl[18]);
                                         startActivity(myintent);
                                         finish();

                                     }
                                     Log.e("communiysharejob", urls);

                                 }

                             } else {
                                 Log.d("", "getDynamicLink: no link found");
                             }

                         } else {

                             // If no link was found deepLink is null, toString() throws, and the
                             // catch leaves CommonUtils.deeplink as the empty string set at the
                             // start of onCreate.
                             try {
                                 CommonUtils.deeplink = deepLink.toString();
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }

                         }

                     }
                 })
                 .addOnFailureListener(this, new OnFailureListener() {
                     @Override
                     public void onFailure(@NonNull Exception e) {
                         // Failures are only logged; the rest of the launch flow does not wait for
                         // this callback.
                         Log.w("", "getDynamicLink:onFailure", e);
                     }
                 });


        // A stored "firstTime" of 0 marks an earlier launch; then, with no push tag and not a
        // splash partner, the slider is skipped and lauchLogin runs at once. The default 10 is
        // never returned because contains() is checked first.
        if(sharedPreferences.contains("firstTime") && (sharedPreferences.getInt("firstTime",10)==0) ){
            if((tag==null || tag.equals("")) && !(CommonUtils.partner_id == 44 || CommonUtils.partner_id == 66 || CommonUtils.partner_id == 65)) {
                launchHomeScreen();
            }
        }else{
            // First launch: the marker is written and firstTime is set, so lauchLogin, whenever a
            // button or the splash timer later calls it, sends an unregistered user to the
            // language picker.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("firstTime", 0);
            editor.apply();
            editor.commit();
            firstTime = true;
        }

        // Builds the language list; InitStrings explains why that work ends up on the main thread.
        new InitStrings().execute();

        // Getting location stuff..

         gps = new GPSTracker(this);


        // GPSTracker is created just above and read right away; if either read throws, latitude
        // and longitude stay empty and nothing is saved.
        try {
            latitude = String.valueOf(gps.getLatitude());
            longitude = String.valueOf(gps.getLongitude());

            // Coordinates go to the default preferences as "lat" and "lon", not to the
            // "preference" file held in the field.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefsedit = sharedPreferences.edit();
            prefsedit.putString("lat", latitude);
            prefsedit.putString("lon", longitude);
            prefsedit.apply();

        } catch (Exception e) {

        }

        // Category, sub-category and partner settings are requested on every launch; each writes
        // into static fields when its response arrives.
        LoadcategoryTask();
        subdomain_before_login();

    }

    /**
     * Fetches one event for the current access token and opens the screen that fits the user:
     * admins get EventAdminActivity, users whose first invite has attend 1 get EventDetailView,
     * everyone else Event_Buy_Activity. The progress bar stays visible until a response or an
     * error arrives.
     */
    private void viewEvent_details(final String eventID){

        final String eventBuyUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), eventID);
        Log.e("eventBuyUrl", eventBuyUrl);
        progressBar2.setVisibility(View.VISIBLE);
        StringRequest reqUpdate = new StringRequest(Request.Method.GET, eventBuyUrl, new com.android.volley.Response.Listener<String>() {

            public void onResponse(String response) {
                progressBar2.setVisibility(View.GONE);
                if (response != null) {
                    try {
                        // A body starting with "<HTML>" is not JSON and is dropped with no screen
                        // change; the check is case-sensitive.
                        if (!response.startsWith("<HTML>")) {

                            JSONObject jsonObjects = new JSONObject(response);

                            String error = jsonObjects.getString("error");
                            String message = jsonObjects.getString("message");
                            // Success is signalled by "error" reading as the string "false"; any
                            // other value shows message as a toast, and a success without "data"
                            // does nothing.
                            if (error.equals("false")) {

                                if (jsonObjects.has("data")) {
                                    Intent intent;
                                    JSONObject jsonObject = jsonObjects.getJSONObject("data");
                                    if (jsonObject.getInt("admin") == 1) {
                                        intent = new Intent(getApplicationContext(), EventAdminActivity.class);
                                    } else {
                                        // Only the first invite is checked; an empty EventInvites
                                        // array leads to the buy screen.
                                        if (jsonObject.getJSONArray("EventInvites").length() > 0) {
                                            JSONObject EventInvitesObject = jsonObject.getJSONArray("EventInvites").getJSONObject(0);
                                            if (EventInvitesObject.getInt("attend") == 1) {
                                                intent = new Intent(getApplicationContext(), EventDetailView.class);
                                            } else {
                                                intent = new Intent(getApplicationContext(), Event_Buy_Activity.class);
                                            }
                                        } else {
                                            intent = new Intent(getApplicationContext(), Event_Buy_Activity.class);
                                        }

                                    }
                                    // Whichever screen was chosen, it gets the event id and
                                    // fromPush 1, and this activity finishes.
                                    intent.putExtra("event_id", eventID);
                                    intent.putExtra("fromPush", 1);
                                    startActivity(intent);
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


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar2.setVisibility(View.GONE);
            }
        });

        // The request goes on the application-wide queue, then any cache entry for this URL is
        // removed from that queue's cache.
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        rq.add(reqUpdate);
        rq.getCache().remove(eventBuyUrl);
    }



    /**
     * Resolves a push click action URL off the main thread by following redirects, showing a
     * progress dialog until the result is handled.
     */
    private class getUrl extends AsyncTask<String, Void, String> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(WelcomeActivity.this);
            dialog.setMessage(getString(R.string.Redirecting));
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Reading one byte forces the request to complete, after which getURL() reports
                // the address the connection ended on; with redirects followed that is the target,
                // not the starting URL. On any exception the exception text is returned instead.
                URL url = new URL(strings[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setInstanceFollowRedirects(true);


                InputStream is = conn.getInputStream();
                is.read();

                Log.e("conn url  ", conn.getURL() + "");

                String result = conn.getURL() + "";
                is.close();
                conn.disconnect();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            // Takes the text between the first and second "url" in the result and removes every
            // "=". Example: a result ending in "?url=X" splits into the part before and "=X",
            // leaving X for linkRedirect. A result without "url" leaves the screen as it is.
            if (result.contains("url")) {
                String url = result.split("url")[1];
                url = url.replace("=", "");
                linkRedirect(url, 0);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Routes a resolved push link with the same slash-splitting and part-count scheme as the
     * dynamic link listener, over a smaller set of types; any exception thrown while routing is
     * caught and logged.
     */
    public void linkRedirect(String link, int flag) {
        try {
            String urls = link.replace("//","/");

            String arrayurl[] = urls.split("/");

            int urllength = arrayurl.length;

            Log.e("length", String.valueOf(urllength));

            // A link without "share" first starts MainActivity and finishes; the length checks
            // below still run and may start a further screen.
            if(!link.contains("share")) {
                Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(myintent);
                finish();
            }
            // Six parts: index 4 is the type and index 5 the id; the MainActivity intent is built
            // up front and used only by the feeds and explore cases.
            if(urllength == 6){
                Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                if(arrayurl[4].equals("feeds") && arrayurl[5].equals("status")){
                     myintent.putExtra("new", 0);
                    startActivity(myintent);
                    finish();
                }
                else if(arrayurl[4].equals("explore") && arrayurl[5].equals("all")){
                    myintent.putExtra("new", 0);
                    startActivity(myintent);
                    finish();

                }
                else if (arrayurl[4].equals("event")){

                    viewEvent_details(arrayurl[5]);
                }

                else if(arrayurl[4].equals("group")){
                    Intent intent = new Intent(getApplicationContext(), Group_Dashboard.class);
                    intent.putExtra("event_id", arrayurl[5]);
                    intent.putExtra("fromPush", 1);
                    startActivity(intent);
                    finish();

                }

                else if(arrayurl[4].equals("class")){
                    Intent intent = new Intent(getApplicationContext(), Group_Dashboard.class);
                    intent.putExtra("event_id", arrayurl[5]);
                    intent.putExtra("fromPush", 1);
                    startActivity(intent);
                    finish();
                }


            }

            else if(urllength == 7){

                 // Seven parts: both public list cases reuse one plain MainActivity intent, and
                 // feeds/viewstatus opens FeedsDetailView with the status id from index 6.
                 Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
                if(arrayurl[4].equals("public_list") && arrayurl[5].equals("groups")&& arrayurl[6].equals("all")){

                    startActivity(myintent);
                    finish();
                }

                else if(arrayurl[4].equals("public_list") && arrayurl[5].equals("classes")&& arrayurl[6].equals("all")){
                    startActivity(myintent);
                    finish();

                }

                else if(arrayurl[4].equals("feeds") && arrayurl[5].equals("viewstatus")){
                    Intent myintent1 = new Intent(getApplicationContext(), FeedsDetailView.class);
                    myintent1.putExtra("statusupdateiddetails", arrayurl[6]);
                    myintent1.putExtra("fromPush", 1);
                    startActivity(myintent1);
                    finish();
                }

            }

            else if(urllength == 8) {

                // Eight parts: ChatPage gets topic, community, group and type from indexes 4 to 7
                // with frompush 1, whichever branch runs.
                if (arrayurl[5].equalsIgnoreCase("job") || arrayurl[5].equalsIgnoreCase("Job")){


                    Intent myintent = new Intent(getApplicationContext(), ChatPage.class);
                    Log.e("url", String.valueOf(urllength));
                    myintent.putExtra("topcid", arrayurl[4]);
                    myintent.putExtra("community", arrayurl[5]);
                    myintent.putExtra("group_id", arrayurl[6]);
                    myintent.putExtra("type", arrayurl[7]);
                    myintent.putExtra("frompush", 1);
                    startActivity(myintent);
                    finish();
                    Log.e("jobshare", urls);

                }
                else {

                    Intent myintent = new Intent(getApplicationContext(), ChatPage.class);
                    Log.e("url", String.valueOf(urllength));
                    myintent.putExtra("topcid", arrayurl[4]);
                    myintent.putExtra("community", arrayurl[5]);
                    myintent.putExtra("group_id", arrayurl[6]);
                    myintent.putExtra("type", arrayurl[7]);
                    myintent.putExtra("frompush", 1);
                    startActivity(myintent);
                    finish();
                }
                Log.e("communiyshare", urls);
            }

            else  if(urllength == 9){

                // Nine parts with "community" at index 4 map indexes 5 to 8 to group, topic,
                // module and type for ChatPage.
                if(arrayurl[4].equals("community")){

                    Intent myintent = new Intent(getApplicationContext(), ChatPage.class);
                    myintent.putExtra("group_id", arrayurl[5]);
                    myintent.putExtra("topcid", arrayurl[6]);
                    myintent.putExtra("moduleid", arrayurl[7]);
                    myintent.putExtra("type", arrayurl[8]);
                    startActivity(myintent);
                    finish();
                    Log.e("communiyshare", urls);
                }

            }
            else  if(urllength == 19){

                // Nineteen parts with "community" at index 4 fill the JobDescription extras from
                // indexes 5 to 18; other nineteen-part links only get logged.
                if(arrayurl[4].equals("community"))
                {

                    Intent myintent = new Intent(getApplicationContext(), JobDescription.class);
                    myintent.putExtra("group_id", arrayurl[5]);
                    myintent.putExtra("topcid", arrayurl[6]);
                    myintent.putExtra("type", arrayurl[7]);
                    myintent.putExtra("title", arrayurl[8]);
                    myintent.putExtra("description", arrayurl[9]);
                    myintent.putExtra("email", arrayurl[10]);
                    myintent.putExtra("mobile", arrayurl[11]);
                    myintent.putExtra("organization_id", arrayurl[12]);
                    myintent.putExtra("address", arrayurl[13]);
                    myintent.putExtra("start_date", arrayurl[14]);
                    myintent.putExtra("end_date", arrayurl[15]);
                    myintent.putExtra("seeker_flag", arrayurl[16]);
                    myintent.putExtra("applieddata", arrayurl[17]);
                    myintent.putExtra("organizationname", arrayurl[18]);
                    startActivity(myintent);
                    finish();

                }
                Log.e("communiysharejob", urls);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the row of page dots: old views are removed, one bullet TextView is added per slide
     * in the inactive colour for currentPage, then the dot at currentPage takes the active colour.
     * Both colour arrays are indexed by page, so each needs at least layouts.length entries.
     * Example: on page 2 of 5, five dots use colorsInactive[2] and dot 2 switches to
     * colorsActive[2].
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }


    /**
     * Offset from the current page; with +1 it gives the next index, which equals layouts.length
     * when already on the last slide.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Only forwards to lauchLogin, so the buttons, the first-launch check and the splash timer all
     * end in the same routing.
     */
    private void launchHomeScreen() {
        lauchLogin();
    }

    /**
     * Unregistered users go to MobileNumberActivity when this is not a first launch and
     * CommonUtils.lang_pick is 1, otherwise to LanguagePickerActivity with key 0 and the partner
     * colour, which also finishes this activity. Registered users trigger a location upload and,
     * if online, open MainActivity; offline they only see a toast and stay here.
     */
    private void lauchLogin() {
          cd = new NetworkCheck(getApplicationContext());
        if (!isRegister) {

            if (!firstTime && CommonUtils.lang_pick == 1) {
                startActivity(new Intent(getApplicationContext(), MobileNumberActivity.class));
            } else {
                Intent langintent = new Intent(getApplicationContext(), LanguagePickerActivity.class);
                langintent.putExtra("key", 0);
                langintent.putExtra("color", theme_color);
                startActivity(langintent);
                finish();
            }


        } else {
            // The upload is queued before the connectivity check, so it is issued even when
            // offline.
            locationUpdate();

            isInternetPresent = cd.isConnectingToInternet();

            if (isInternetPresent) {
                startActivity(new Intent(this, MainActivity.class));

            } else {
                CommonUtils.toastShort(this, "You don't have internet connection.");
            }
        }
    }

    //  viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Dots are redrawn in the new page's colours; on the last page Next reads GOT IT and
            // Skip is hidden, on any other page Next uses the string resource and Skip returns.
            addBottomDots(position);

            // changing the next button text 'NEXT' / 'GOT IT'
            if (position == layouts.length - 1) {
                // last page. make button text to GOT IT
                btnNext.setText("GOT IT");
                btnSkip.setVisibility(View.GONE);
            } else {
                // still pages are left
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        // The status bar colour shows only when the window draws system bar backgrounds, so that
        // flag is added before the colour is set to transparent; both calls need Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Fetched again on every instantiateItem call.
         */
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        /**
         * Inflates the slide for position without attaching it, adds it to the pager, and returns
         * the view itself as the page key, which isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);


            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

    /**
     * Posts the current latitude and longitude as form fields to the location endpoint for the
     * logged-in token; the response and any error are only logged. getParams reads the fields when
     * Volley builds the body, so it sends the values they hold at that moment.
     */
    private void locationUpdate() {
        String locationUpdate_URL = HowdyUtils.LocationUpdateApi(LoginSessionManagement.getAccessToken(WelcomeActivity.this));
        Log.e("LocationUpdateApi ", locationUpdate_URL);
        StringRequest post = new StringRequest(Request.Method.POST, locationUpdate_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("OnResponse", response);

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null)
                    Log.e("error", error.toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("geo_latitude", latitude);
                params.put("geo_longitude", longitude);
                Log.e("params loc", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // The request is handed to CommonUtils.timeOutError together with its URL; no queue is
        // touched in this method.
        CommonUtils.timeOutError(WelcomeActivity.this, locationUpdate_URL, post);

    }

    /**
     * Requests the category list and stores its "data" array in CommonUtils.catJsonArray; the
     * sub-category request is started first, and the two run without waiting for each other.
     */
    private void LoadcategoryTask() {

        String GET_Course_info = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(this));
        Log.e("category url", GET_Course_info);
        loadsubcategory();


        StringRequest post = new StringRequest(Request.Method.GET, GET_Course_info, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        Log.e("LoadcategoryTask ", response);
                        CommonUtils.catJsonArray = jsonObject.getJSONArray("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) Log.e("error", String.valueOf(error));

            }
        });
        CommonUtils.timeOutError(this, GET_Course_info, post);
    }

    //----------------Sub category fourm  list----------------//
    public void loadsubcategory() {
        // Fetches all sub-categories and stores the "data" object in CommonUtils.subcatJson; a
        // missing or non-object "data" throws JSONException, which is logged and leaves the
        // previous value in place.
        String url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(this));

        Log.e("subcategoryurl", url);
        StringRequest post = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject subCate = new JSONObject(response);
                        CommonUtils.subcatJson = subCate.getJSONObject("data");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) Log.e("error", String.valueOf(error));

            }
        });
        CommonUtils.timeOutError(this, url, post);
    }


    /**
     * Fetches partner settings with the before-login token and CommonUtils.partner_id, then
     * applies the site URL, theme colour and powered-by visibility from the "data" object.
     */
    private void subdomain_before_login() {

        String url = HowdyUtils.subdomain_gettoken(LoginSessionManagement.beforeLogin_getAccessToken(getApplicationContext()), CommonUtils.partner_id);

        Log.e("subdomain_before_login", url);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {

                            Log.e("subdomainresponse", String.valueOf(response));

                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                jsonObject = jsonObject.getJSONObject("data");

                                // powered_by 1 hides the powered-by bar; any other value shows it.
                                int powered_by = jsonObject.getInt("powered_by");

                                // The base URL is stored before the colour is parsed, so it
                                // survives a bad colour code; if Color.parseColor throws, the
                                // catch also skips the powered-by update.
                                HowdyUtils.baseurl = jsonObject.getString("site_url");

                                // Example: "#FF0000" parses to the int -65536, which is saved as
                                // the string "-65536".
                                theme_color = String.valueOf(Color.parseColor(jsonObject.getString("color_code")));

                                if (powered_by == 1) {
                                    poweredLayout.setVisibility(View.GONE);
                                } else {
                                    poweredLayout.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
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

            }
        }) {

            // Both overrides return empty maps, so no body parameters or extra headers are added.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

        };
        CommonUtils.timeOutError(getApplicationContext(), url, postRequest);
    }

    /**
     * Publishes one dynamic launcher shortcut, id "Shortcut_1", opening Scanqr.
     * setDynamicShortcuts replaces the whole dynamic set, so running this on every launch keeps a
     * single entry; the intent gets ACTION_VIEW because shortcut intents must carry an action.
     */
    private void qrshortcut() {

            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            Intent camera = new Intent(this, Scanqr.class);
            camera.setAction(Intent.ACTION_VIEW);

            ArrayList shortcutList = new ArrayList();
            shortcutList.add(new ShortcutInfo.Builder(WelcomeActivity.this, "Shortcut_1")
                    .setShortLabel("Scan")
                    .setLongLabel("Scan")
                    .setIcon(Icon.createWithResource(this,  R.drawable.short_camera))
                    .setIntent(camera)
                    .build());

            shortcutManager.setDynamicShortcuts(shortcutList);
        }


    /**
     * Asks the server to join meeting id for the current token behind a non-cancelable progress
     * dialog, dismissed after a non-null response or in the error listener.
     */
    private void joinmeetCall(final String id) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = HowdyUtils.joinMeet(id, LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("url", url);

        StringRequest post = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            public void onResponse(String response) {
                Log.e("response", String.valueOf(response));
                if (response != null) {

                    try {
                        Log.e("_response", response);
                        JSONObject jsonObject = new JSONObject(response);
                        // The text shown to the user comes from the "error" object's "message"; a
                        // missing "error" object throws and is only logged.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("error");

                        String message = jsonObject1.getString("message");

                        // getString on an empty JSON array yields "[]", so the alert appears only
                        // when "data" is an empty array.
                        if (jsonObject.getString("data").equals("[]")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
                            builder.setMessage(message);
                            builder.setPositiveButton(
                                    "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                progressDialog.dismiss();
            }
        });
        CommonUtils.timeOutError(this, url, post);
    }

    /**
     * Fetches per-community counts for the current token with a JSON filter of limit 15 and skip 0
     * appended to the query. The whole data array goes to CommonUtils.commCountArray; errors are
     * ignored.
     */
    public void communitycountcall() {
        String countUrl = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(this), "0", "all")
                + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";
        Log.e("getlisfcount", countUrl);

        StringRequest post = new StringRequest(Request.Method.GET, countUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // HTML bodies are skipped, and a reply without "data" leaves the stored counts as
                // they were.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("ocountresponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            Log.e("data", String.valueOf(dataArray));
                            CommonUtils.commCountArray = dataArray;
                            // The total of an item whose flag equals "Job" ignoring case becomes
                            // count_of_jobs; if several match, the last one wins.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject countObject = dataArray.getJSONObject(i);
                                flagcount = countObject.getString("flag");
                                if ("Job".equalsIgnoreCase(flagcount)) {
                                    CommonUtils.count_of_jobs = String.valueOf(countObject.getInt("total"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        CommonUtils.timeOutError(this, countUrl, post);
    }

    /**
     * doInBackground only posts a Runnable to the main looper and returns, so all locale work runs
     * on the main thread.
     */
    private class InitStrings extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {

                    try {
                        LanguageUtils.getLocalisedContext(WelcomeActivity.this);

                        // A saved "locales" JSON array is rebuilt into Locale objects,
                        // deduplicated by the HashSet and sorted by each locale's localised name
                        // from LanguageUtils.
                        if (sharedPreferences.contains("locales")) {
                            Set<Locale> localesList = new HashSet<>();
                            JSONArray array = null;
                            try {
                                array = new JSONArray(sharedPreferences.getString("locales", ""));
                                for (int i = 0; i < array.length(); i++) {
                                    String code = array.getString(i);
                                    // Codes are split on "_": "en_US" becomes Locale("en","US"),
                                    // "fr" becomes Locale("fr"), and any part after the second is
                                    // dropped.
                                    String[] parts = code.split("_");
                                    localesList.add(parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]));
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Built even after a parse error, from the codes read before it; if
                            // the saved string cannot be parsed at all the list is empty.
                            CommonUtils.localesList = new ArrayList<Locale>(localesList);
                            Collections.sort(CommonUtils.localesList, new Comparator<Locale>() {
                                @Override
                                public int compare(Locale u1, Locale u2) {
                                    return LanguageUtils.localeToLocalisedString(u1).compareTo(LanguageUtils.localeToLocalisedString(u2));
                                }
                            });

                        } else if (CommonUtils.localesList == null) {

                            // With nothing saved and no list loaded yet, the app's locales come
                            // from LanguageUtils and the list's toString() form is written under
                            // "locales" for the next launch.
                            CommonUtils.localesList = LanguageUtils.getApplicationLocales(getApplicationContext());
                            String localesListJson = CommonUtils.localesList.toString();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("locales", localesListJson);
                            editor.apply();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            return null;
        }
    }

}
