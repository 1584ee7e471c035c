/*
 * Gathers small Android helpers and many public static fields that screens use to hand values to
 * each other within one process. The fields are neither saved nor synchronised, so a value lasts
 * only until the process ends and is whatever the last writer left. Requests go out through the
 * application's Volley queue with a fixed timeout. Date comparison parses both strings against a
 * list of patterns and reports their order as a word. Sharing can wrap a link in a dynamic link
 * built from the stored domain settings, and the option lists turn code-and-label pairs into JSON
 * objects.
 */
package howdy.app.com.howdy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;

/**
 * Shared helpers (toasts, keyboard, network, dates, share links, fixed option lists) and the
 * process-wide state that screens hand to each other through static fields.
 */
public class CommonUtils {

    // ===================================== Constants ===================================================================================

    public static final String INTERNET_TOAST_MESSAGE = "You don't have internet connection.";
    /**
     * Appended as "&key=" to the Places autocomplete requests. No key ships with the app, so
     * those requests are refused by the service until one is filled in here.
     */
    public static final String GOOGLE_PLACES_API_KEY = "";

    // ===================================== White label =================================================================================

    /**
     * 0 is the generic app; a partner build or a chosen domain sets its partner id.
     */
    public static int partner_id = 0;

    // ===================================== Sign-in =====================================================================================

    public static String accessToken;
    /**
     * These sign-in fields are plain static state: they hold values only for the life of the
     * process, and any code may overwrite them, so the screen that set a value need not be the
     * last to have touched it.
     */
    public static String userName;
    public static String email = "";
    public static String Mobile = "";
    public static String Mobilenoonly = "";
    public static String Countycodeonly = "";
    public static String MOBILE_NUMBER_FOR_YOUR_NUMBER = "";
    public static String FirebaseuserdeviceToken = "";
    public static String verificationID;
    public static String inviteMobNo = "";
    public static String deeplink = "";
    public static String push_click_action = "";
    public static boolean loggedOutAutomatically;
    public static int lang_pick;
    public static ArrayList<Locale> localesList;

    // ===================================== Location ====================================================================================

    public static double CURRENT_LAT;
    public static double CURRENT_LONG;
    public static double updated_latitude;
    public static double updated_logitutde;
    public static double scan_latitude;
    public static double scan_longitude;

    // ===================================== Categories ==================================================================================

    public static JSONArray catJsonArray;
    public static JSONObject subcatJson;
    public static ArrayList<String> event_subcategory_id;
    public static String event_id_explore;
    public static String event_id_subexplore;

    // ===================================== Events ======================================================================================

    public static String event_id;
    public static String event_title;
    public static String category_id;
    public static String add_event_name;
    public static String event_description;
    public static String event_website_url;
    public static String videoUrl;
    public static String event_type = "";
    public static String type_of_event;
    public static String online_event = "";
    public static String charitable_event;
    public static String charitableeventonly;
    public static String charitableeventgroupclass;
    public static String teama_id;
    public static String teamb_id;
    public static String map = "";
    public static String picture_filePath = "";
    public static String event_dateandtime;
    public static String end_date_time;
    public static String s_Date;
    public static String e_Date;
    public static String stopselling_ticket_hrs;
    public static int is_ask;
    public static int is_job;
    public static int is_wish;
    public static int is_discussion;
    public static String show_id = "";
    public static String home;
    public static String view_id = "";
    public static ArrayList<String> array_room_id;
    /**
     * Starts as an empty list, unlike event_subcategory_id and array_room_id, which stay null
     * until a screen assigns them.
     */
    public static ArrayList<String> ACCEPTED_OR_DECLINED = new ArrayList<>();

    // ===================================== Tickets and payments ========================================================================

    public static String offline = "";
    public static String name = "";
    public static String mobile_number;
    public static String mobileNumber;
    public static String currency_type;
    public static String eventscurrencytype;
    public static String converted_decimal;
    public static String invite_id;
    public static String invite_user_id;
    public static String paypaldescription;
    public static String NAV_CHECKERS_TO_HOME;
    public static String NAV_CAME_FROM_GROUP;
    public static String NAV_INVITE_OTHER_PEOPLE_DIALOG;
    public static String CAME_FROM_1_TO_1;
    public static String groupOrEventId;
    public static String GROUP_TITLE;
    public static String MATRIX_ROOM_ID;
    public static Parcelable listViewPosition;

    // ===================================== Scan, booking and attendance ================================================================

    public static String action_type;
    public static String flag;
    public static String member_id = "";
    public static String batch_id = "";
    public static String time_slot;
    public static String time_slot_id;
    public static String onLoad;

    // ===================================== Groups and community ========================================================================

    public static int group_contacts_id;
    public static int group_contact_id;
    public static String group_name;
    public static String title;
    public static JSONArray group_contact_member_list;
    public static String communityeventid;
    public static String communitygrouptype;
    public static String resumegrouptypecommunity;
    public static JSONObject organizationobject;
    public static JSONArray commCountArray;
    public static String flagtypechat;
    /**
     * classes and the two maps below start as empty objects, so a screen can read or add to them
     * before anything assigns them; most other container fields here, such as catJsonArray, start
     * null.
     */
    public static JSONObject classes = new JSONObject();
    public static HashMap<String, String> hmShowUnReadImageInEvents = new HashMap<>();
    public static HashMap<String, String> hmShowUnReadImageInGroups = new HashMap<>();
    public static int unReadEventMessagesRoomsSize;

    // ===================================== Feeds, dashboard and media ==================================================================

    public static String respon = "";
    public static int banner;
    public static String count_of_jobs = "";
    public static String url;
    public static String holderimageurl;
    public static String holdervideourl;
    public static String event_short_video;
    public static String group_short_video;

    // ===================================== Profiles, jobs and HR =======================================================================

    public static int profileMainValue;
    public static String profilecomplete;
    public static String profilefeedextremeid;
    public static String profilepercentage;
    public static String other_user_id_coaches;
    public static int pagefrom;
    public static int seeker_errorfalg;
    public static String appraisal_date;

    // ===================================== Helpers =====================================================================================

    public static void toastShort(Context ctx, String msg) {
        // Toast.makeText needs a thread with a Looper, so this must be called from the main thread
        // or another looper thread.
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the soft keyboard of the given activity. Any other kind of context has no window to
     * take it from, so nothing happens then.
     */
    public static void hideKeyPad(Context ctx) {
        if (!(ctx instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) ctx;
        // With nothing focused there is no view to take a token from, so the window's decor view
        // supplies one; hideSoftInputFromWindow acts on the window, not on the view.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only when an active network reports itself connected; it says nothing about whether
        // the API server can be reached.
        return info != null && info.isConnected();
    }

    /**
     * True when READ_CONTACTS is granted. Otherwise it asks for it (request code 200, as the
     * contact screens use) and returns false, so the caller acts on the next tap.
     */
    public static boolean checkAndRequestPermissionForContacts(Activity act) {
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The user's answer arrives later in act's onRequestPermissionsResult with code 200, not
        // through this return value.
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_CONTACTS}, 200);
        return false;
    }

    /**
     * Sends the request through the application's Volley queue with a 30 s timeout and no
     * retry, so a timeout reaches the request's error listener at once. Only the address before
     * its query is logged, as the query carries the access token.
     */
    public static void timeOutError(Context ctx, String url, StringRequest req) {
        // split always yields at least one element, so an address without '?' is logged whole; for
        // .../events?token=abc only .../events is logged.
        Log.e("request_url", url.split("\\?")[0]);
        // The arguments are the initial timeout in milliseconds, the retry count and the backoff
        // multiplier; with zero retries the multiplier never takes effect.
        req.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding returns at once; the response or the timeout reaches the request's own listeners
        // later.
        MyApplication.getInstance().getmRequestQueue().add(req);
    }

    // ===================================== Dates =======================================================================================

    /**
     * The date shapes the screens put into the comparisons, most specific first.
     */
    private static final String[] DATE_PATTERNS = {
            "dd-MMM-yyyy hh:mm aa", "dd-MMM-yyyy HH:mm:ss", "dd-MMM-yyyy HH:mm", "dd-MMM-yyyy",
            "yyyy-MM-dd hh:mm:ss aa", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm aa", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy hh:mm aa", "dd-MM-yyyy"};

    private static Date parseDate(String text) {
        // A null value parses to nothing, which compare turns into "".
        if (text == null) {
            return null;
        }
        // Surrounding whitespace is dropped so that the full-length check below can still pass.
        text = text.trim();
        // The first pattern that consumes the whole text wins, so order matters: a 12-hour value
        // such as 05:30:00 PM matches the hh:mm:ss aa form before the HH:mm:ss one, while a
        // 24-hour 17:30:00 fails the hh form and falls through to HH:mm:ss.
        for (String pattern : DATE_PATTERNS) {
            // The default locale is tried first, then US, so English month names and AM/PM still
            // parse after the app's default locale has been switched to another language.
            for (Locale locale : new Locale[]{Locale.getDefault(), Locale.US}) {
                SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over into the next year.
                format.setLenient(false);
                ParsePosition position = new ParsePosition(0);
                Date date = format.parse(text, position);
                // parse with a ParsePosition stops at the first character it cannot match and
                // still returns a date, so a text with extra trailing characters would be accepted
                // by a shorter pattern; requiring the index to reach the end rejects it.
                if (date != null && position.getIndex() == text.length()) {
                    return date;
                }
            }
        }
        return null;
    }

    /**
     * Says where second lies relative to first: "after", "before" or "equal". A value in none of
     * the known date shapes gives "".
     */
    private static String compare(String first, String second) {
        Date date1 = parseDate(first);
        Date date2 = parseDate(second);
        // Either side failing to parse gives "" rather than an exception, so callers testing for
        // "after" or "before" see neither.
        if (date1 == null || date2 == null) {
            Log.e("compareDate", "unparseable: " + first + " / " + second);
            return "";
        }
        // after is tested before before, and whatever is left is equal to the millisecond; with
        // first at 10:00 and second at 10:30 on the same day, date2.after(date1) holds and the
        // result is "after".
        if (date2.after(date1)) {
            return "after";
        }
        if (date2.before(date1)) {
            return "before";
        }
        return "equal";
    }

    public static String compareDateEvent(String first, String second) {
        // Same as compareDate; both only pass their arguments to compare in the same order.
        return compare(first, second);
    }

    public static String compareDate(String start, String end) {
        return compare(start, end);
    }

    /**
     * now and expiry as "yyyy-MM-dd hh:mm:ss a"; "after" or "equal" means the expiry has not
     * passed yet.
     */
    public static String compareDatepayment(String now, String expiry) {
        // With now at 10:00:00 AM and expiry at 09:59:59 PM on the same day, expiry lies after now
        // and the result is "after"; an expiry equal to now to the second gives "equal".
        return compare(now, expiry);
    }

    // ===================================== Share links =================================================================================

    /**
     * Shares link through a chooser. When the domain has a dynamic link host, the link is
     * wrapped in a long dynamic link for that host (apn/ibi/isi from the domain settings, si when
     * extra is an image URL), so the app opens it when installed. When extra is a meeting
     * "id,password" pair, both are written out under the link. progress, when given, is hidden
     * once the chooser is up.
     */
    public static void getDeepLink(String link, ProgressBar progress, Context ctx, String extra, String message) {
        // Without a dynamic link host the raw link is shared as it is.
        String shareLink = link;
        String host = LoginSessionManagement.getdynamic_link(ctx);
        if (host != null && !host.trim().isEmpty()) {
            host = host.trim();
            // A bare host name with no scheme would parse as a path with no authority, so https is
            // assumed.
            if (!host.startsWith("http://") && !host.startsWith("https://")) {
                host = "https://" + host;
            }
            String androidPackage = LoginSessionManagement.getpackage_name_android(ctx);
            if (androidPackage == null || androidPackage.isEmpty()) {
                // A missing package setting falls back to this app's own package name.
                androidPackage = ctx.getPackageName();
            }
            Uri hostUri = Uri.parse(host);
            Uri.Builder builder = hostUri.buildUpon();
            if (hostUri.getPath() == null || hostUri.getPath().isEmpty()) {
                // Gives the query a path to follow when the host has none, so the result reads
                // host/?link=... rather than host?link=....
                builder.path("/");
            }
            // appendQueryParameter percent-encodes each value, so the link's own ? and & stay
            // inside the link parameter instead of splitting the outer query.
            builder.appendQueryParameter("link", link)
                    .appendQueryParameter("apn", androidPackage);
            String iosBundle = LoginSessionManagement.getpackage_name_ios(ctx);
            if (iosBundle != null && !iosBundle.isEmpty()) {
                builder.appendQueryParameter("ibi", iosBundle);
            }
            String appStoreId = LoginSessionManagement.getapp_id(ctx);
            if (appStoreId != null && !appStoreId.isEmpty()) {
                builder.appendQueryParameter("isi", appStoreId);
            }
            // Only a value starting with http is taken as the preview image; the meeting branch
            // below tests the inverse, so one extra is never used both ways.
            if (extra != null && extra.startsWith("http")) {
                builder.appendQueryParameter("si", extra);
            }
            shareLink = builder.build().toString();
        }

        StringBuilder text = new StringBuilder();
        if (message != null && !message.isEmpty()) {
            text.append(message).append("\n");
        }
        text.append(shareLink);
        if (extra != null && !extra.startsWith("http") && extra.contains(",")) {
            // A limit of 2 keeps any later commas in the password: 123,ab,cd gives id 123 and
            // password ab,cd. A value without a comma never reaches this line.
            String[] meeting = extra.split(",", 2);
            text.append("\nMeeting ID: ").append(meeting[0]).append("\nPassword: ").append(meeting[1]);
        }
        Log.e("share_link", shareLink);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(intent, "Share via");
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so application or service contexts get the flag.
        if (!(ctx instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(chooser);
        if (progress != null) {
            // Hidden only after startActivity returns, once the chooser has been requested.
            progress.setVisibility(View.GONE);
        }
    }

    // ===================================== Option lists (server code -> label) =========================================================

    private static JSONObject options(String... codesAndLabels) {
        JSONObject object = new JSONObject();
        try {
            // Arguments are read in pairs; i + 1 < length drops a trailing code that has no label,
            // and a repeated code keeps its last label because put replaces the earlier value.
            for (int i = 0; i + 1 < codesAndLabels.length; i += 2) {
                object.put(codesAndLabels[i], codesAndLabels[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static JSONObject getgender() {
        return options("1", "Male", "2", "Female");
    }

    public static JSONObject getRelationShip() {
        return options("1", "Parent", "2", "Spouse", "3", "Sibling", "4", "Relative", "5", "Friend",
                "6", "Nephew", "7", "Others");
    }

    public static JSONObject BloodGroupTypeOptions() {
        return options("1", "A+", "2", "A-", "3", "B+", "4", "B-", "5", "O+", "6", "O-", "7", "AB+", "8", "AB-");
    }

    public static JSONObject getTshirtSize() {
        return options("1", "XXXL - Triple Extra Large", "2", "XXL - Double Extra Large", "3", "XL - Extra Large",
                "4", "Large", "5", "Medium", "6", "Small", "7", "Extra Small");
    }

    public static JSONObject getBloodDonor() {
        return options("1", "Yes, contact me when need arises",
                "2", "Yes, contact me when need arises but for payment",
                "3", "Yes in case I am participating in an event and the blood is required for a participant",
                "4", "Yes but don’t contact me, I will do when I see a need",
                "5", "No, I don’t wish to be a blood donor");
    }

    public static JSONObject getOrganDonor() {
        return options("1", "Liver - When Alive", "2", "Kidney - When Alive", "3", "Liver Portion - When Alive",
                "4", "Pancreas - When Alive", "5", "Lung - When Alive", "6", "Intestine - When Alive",
                "7", "Blood Stem Cells - When Alive", "8", "Cord Blood - When Alive", "9", "Bone Marrow - When Alive",
                "10", "Eye Donor - When I am Dead", "11", "I do not want to be a Organ Donor",
                "12", "Cadaver when I am dead", "13", "My Organs When I am Dead");
    }

    public static JSONObject getRankingIn() {
        // Code 0 comes last but is an ordinary key; its place in the argument list has no bearing
        // on lookup.
        return options("1", "City", "2", "State", "3", "National", "4", "Worldwide", "5", "School", "6", "College",
                "7", "Club", "8", "Not Applicable", "9", "District", "10", "Locality", "11", "Divisional",
                "0", "Not Specified");
    }

    public static JSONObject getRankings() {
        // Codes 1 to 10 label themselves; 11 and 0 carry the same words as in getRankingIn.
        return options("1", "1", "2", "2", "3", "3", "4", "4", "5", "5", "6", "6", "7", "7", "8", "8", "9", "9",
                "10", "10", "11", "Not Applicable", "0", "Not Specified");
    }

    public static JSONObject getExpertiseLevel() {
        // There is no entry for code 1, so looking it up finds nothing.
        return options("2", "Enthusiast/Fan", "3", "Beginner", "4", "Intermediate", "5", "Expert",
                "6", "Professional", "7", "Coach/Teacher");
    }

    public static JSONObject getInstituteType() {
        return options("1", "School", "2", "College", "3", "Institute", "4", "Other");
    }

    public static JSONObject Feet() {
        // Feet from 1 to 8, each code its own label.
        return options("1", "1", "2", "2", "3", "3", "4", "4", "5", "5", "6", "6", "7", "7", "8", "8");
    }

    /** A typed keyword as a filter's "like" value: "%keyword%", quoted as a JSON string and URL-encoded. */
    public static String likeFilter(String keyword) {
        // For run this builds %run%, quotes it to "%run%", then encodes it to %22%25run%25%22;
        // quote also escapes any quote or backslash in the keyword, and a null keyword becomes
        // %null%.
        return Uri.encode(JSONObject.quote("%" + keyword + "%"));
    }

    public static JSONObject Inches() {
        // Codes 0 to 11 cover the inches left below one full foot, each code its own label.
        return options("0", "0", "1", "1", "2", "2", "3", "3", "4", "4", "5", "5", "6", "6", "7", "7", "8", "8",
                "9", "9", "10", "10", "11", "11");
    }
}
