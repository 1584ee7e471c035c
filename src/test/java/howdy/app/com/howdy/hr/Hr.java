package howdy.app.com.howdy.hr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.Start;
import howdy.stub.api.ApiServer;

/**
 * What the HR tests share: the stand-in server; an employer signed in to the generic community
 * with the session the home screen leaves for the owner of a company (its id, name and the
 * company list); people to make offers to; and running the main looper until the requests are
 * answered.
 */
final class Hr {

    static ApiServer api;
    static JSONObject me, company;

    private Hr() {
    }

    /** Call from @BeforeClass, before the application is created, so HowdyUtils reads the host. */
    static void server() throws Exception {
        Start.server();
        api = Start.api;
    }

    static void signIn() throws JSONException {
        api.reset();
        me = user("9000000401", "Meera Iyer", "");
        api.table("tokens").put("token-meera", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 0));
        company = api.insert("group_contacts", new JSONObject().put("title", "Acme Works").put("user_id", me.getString("id"))
                .put("group_type", 5).put("is_group", 1).put("is_deleted", 0).put("address", "12 Mill Road").put("profile_url", "")
                .put("user", new JSONObject().put("completion", "80")).put("user_profiles", new JSONObject()));
        company.put("company_id", company.getInt("id"));
        Context context = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(context, "token-meera", "1209600", "Meera Iyer", me.getString("id"), "0", "", "");
        String color = String.valueOf(Color.parseColor("#1E88E5"));
        LoginSessionManagement.subDomain(context, "admin0", "0", "Community", "community", "0", "", "community",
                "[feeds, events, groups, classes, teams, jobs, topics, questions, memberships, fitness]", "[feeds,events,groups]",
                color, String.valueOf(Color.WHITE), "0", color, String.valueOf(Color.WHITE), String.valueOf(Color.GRAY),
                "[feeds, topics, coaches, network]", 0, 0, "", "howdy.app.com.howdy", "", "Community for everyone", "", "0",
                "", "", "", "", null, "feeds,topics,members,events", "0");
        // What HomeDashboard's company list and spinner store for the company's owner.
        LoginSessionManagement.companyId(context, company.getString("id"), "0", "Acme Works", 0, 0);
        LoginSessionManagement.companyList(context, new JSONArray().put(new JSONObject().put("title", "Acme Works")
                .put("group_id", company.getString("id")).put("user_id", me.getString("id")).put("own", "1")
                .put("access_level", "0").put("partner_id", 0).put("is_recruiter", "0")).toString());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dashboard", "grid")
                .putString("order_modules", "myrating,resignation,myoffers,backgroundverification").commit();
        CommonUtils.partner_id = 0;
    }

    static JSONObject user(String mobile, String name, String aadhaar) throws JSONException {
        JSONObject user = new JSONObject().put("username", mobile).put("mobile", mobile).put("email", name.split(" ")[0].toLowerCase() + "@mail.example")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", name.split(" ")[0]).put("last_name", name.split(" ")[1]));
        if (!aadhaar.isEmpty()) user.put("aadhaar", aadhaar);
        return api.insert("users", user);
    }

    /** Signs the given user in instead (the same session, another token). */
    static void signInAs(JSONObject user) throws JSONException {
        api.table("tokens").put("token-" + user.getString("id"), new JSONObject().put("user_id", user.getInt("id")).put("partner_id", 0));
        LoginSessionManagement.createOtpSession(RuntimeEnvironment.getApplication(), "token-" + user.getString("id"), "1209600",
                user.getString("username"), user.getString("id"), "0", "", "");
    }

    /** An offer of the company as the give-offer screen leaves it. */
    static JSONObject offer(JSONObject to, String status) throws JSONException {
        return api.insert("offers", new JSONObject().put("company_id", company.getString("id")).put("company_name", "Acme Works")
                .put("user_id", me.getString("id")).put("to_user_id", to.getString("id")).put("mobile", to.getString("mobile"))
                .put("aadhaar", to.optString("aadhaar")).put("name", to.getJSONObject("user_profiles").getString("first_name"))
                .put("email", to.getString("email")).put("join_date", "2025-07-01").put("expiry_date", "2026-06-30")
                .put("description", "<b>Senior fitter</b>").put("company_details", "Precision parts since 1990")
                .put("terms_and_condition", "Three months probation").put("video_url_1", "").put("video_url_2", "")
                .put("video_url_3", "").put("employee_fulltime_employment", "yes").put("shortlisted_id", "0")
                .put("country_code", "in").put("country_code_iso2", "in").put("created", "2025-06-01 10:00:00")
                .put("modified", "2025-06-01 10:00:00").put("status", status).put("status_log", status)
                .put("background_verification_id", "0").put("employee_id", "").put("employee_id_type", "1")
                .put("accept_user", "0").put("pan_card", ""));
    }

    /** A person's record at the company, as adding an employee leaves it. */
    static JSONObject employee(JSONObject person, String position, String status) throws JSONException {
        String name = person.getJSONObject("user_profiles").getString("first_name") + " " + person.getJSONObject("user_profiles").getString("last_name");
        JSONObject work = new JSONObject().put("user_id", person.getString("id")).put("start_date", "2023-01-02")
                .put("end_date", "2025-12-31").put("position", position).put("current_status", status)
                .put("employee_fulltime_employment", "yes").put("employee_notice_period", "30 days")
                .put("employee_minimum_contract_employment_period", "1 year").put("contract", "Permanent")
                .put("contract_end_date", "2025-12-31").put("notice_period_end_date", "2026-01-30").put("department_detail", new JSONArray());
        return api.insert("employee_users", new JSONObject().put("user_id", person.getString("id")).put("company_id", company.getString("id"))
                .put("employer_id", me.getString("id")).put("title", "Acme Works").put("employee_name", name)
                .put("employee_email", person.getString("email")).put("employee_aadhaar", person.optString("aadhaar"))
                .put("employee_id", "E-" + person.getString("id")).put("mobile_number", person.getString("mobile"))
                .put("division_id", "trstscore").put("is_manager_account", "no").put("manager_name", "").put("manager_id", "")
                .put("user_work_details", new JSONArray().put(work)));
    }

    /** Whether the app runs as com.app.credcv, the build whose home screen has the company side. */
    static boolean companySide() {
        return "com.app.credcv".equals(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The main screen as the user finds it: home, with its tiles built again 5 s after it opens. */
    static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle();
        return main;
    }

    /** Taps the home screen's tile showing this title; false when no such tile is shown. */
    static boolean tap(MainActivity main, String title) {
        View tile = shown(main.getWindow().getDecorView(), title);
        return tile != null && tile.performClick();
    }

    /** Taps the home screen's tile showing this title and gives the screen it starts, or null when no such tile is shown. */
    static Intent tile(String title) throws InterruptedException {
        MainActivity main = home();
        return tap(main, title) ? shadowOf(main).getNextStartedActivity() : null;
    }

    /**
     * Taps a company tile (offer letters, report employee, report offer, warning offer) on the
     * owner's home screen. The app built as howdy.app.com.howdy has no company side: there the
     * home screen shows no such tile and the drawer no "Offer letters", and the screen is opened
     * as the tile opens it.
     */
    static Intent companyTile(String title, Intent opened) throws InterruptedException {
        Intent tapped = tile(title);
        if (companySide()) {
            assertNotNull(title, tapped);
            return tapped;
        }
        assertNull(title, tapped);
        assertFalse(MainActivity.navigationView.getMenu().findItem(R.id.nav_offer).isVisible());
        return opened;
    }

    /** Opens the drawer and taps the item, as the user does; gives the screen it starts. */
    static Intent drawer(MainActivity main, int item) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        MainActivity.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The shown tile (its clickable frame) whose title is this text. */
    private static View shown(View view, String title) {
        if (!view.isShown()) return null;
        TextView label = view.getId() == R.id.main ? view.findViewById(R.id.txt_videos) : null;
        if (label != null && label.getText().toString().equals(title)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View tile = shown(((ViewGroup) view).getChildAt(i), title);
            if (tile != null) return tile;
        }
        return null;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen the app started, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Binds the list's row at position into a fresh holder, as the list would show it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the latest app dialog (custom_dialog_box), or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(R.id.textView_display_msg);
        return message == null ? null : message.getText().toString();
    }

    static void dialogOk() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        settle();
    }

    /** Runs the main looper until no new request reaches the server and nothing is due. */
    static void settle() throws InterruptedException {
        Start.settle();
    }
}
