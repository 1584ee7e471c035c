package howdy.app.com.howdy.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.start.Steps;
import howdy.stub.api.ApiServer;

/**
 * What the HR tests share: the stand-in server; an employer, owner of a company, who signs in by
 * phone number and code and picks her company in the home screen's spinner (in the app built as
 * com.app.credcv; the other build has no company side, and pom.xml leaves the tests of company
 * screens, category CompanySide, out of it); people to make offers to; and running the main looper
 * until the requests are answered.
 */
final class Hr {

    static ApiServer api;
    static JSONObject me, company;
    /** The home screen the latest sign-in opened. */
    static MainActivity main;

    private Hr() {
    }

    /** Call from @BeforeClass, before the application is created, so HowdyUtils reads the host. */
    static void server() throws Exception {
        Start.server();
        api = Start.api;
    }

    /** Fresh data; Meera, who owns Acme Works, signs in on a device and picks her company on the home screen. */
    static void signIn() throws Exception {
        api.reset();
        Start.device();
        CommonUtils.partner_id = 0;
        CommonUtils.deeplink = "";
        CommonUtils.push_click_action = "";
        me = user("9000000401", "Meera Iyer", "");
        company = api.insert("group_contacts", new JSONObject().put("title", "Acme Works").put("user_id", me.getString("id"))
                .put("group_type", 5).put("is_group", 1).put("is_deleted", 0).put("address", "12 Mill Road").put("profile_url", "")
                .put("user", new JSONObject().put("completion", "80")).put("user_profiles", new JSONObject()));
        company.put("company_id", company.getInt("id"));
        pick(signInAs(me), "Acme Works");
    }

    /** Someone as phone sign-in registers them: "mobile" with the dial code. */
    static JSONObject user(String mobile, String name, String aadhaar) throws JSONException {
        JSONObject user = new JSONObject().put("username", "+91" + mobile).put("mobile", "+91" + mobile).put("email", name.split(" ")[0].toLowerCase() + "@mail.example")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", name.split(" ")[0]).put("last_name", name.split(" ")[1]));
        if (!aadhaar.isEmpty()) user.put("aadhaar", aadhaar);
        return api.insert("users", user);
    }

    /** The user signs in on the device with their number and the code sent to it; gives the home screen it opens. */
    static MainActivity signInAs(JSONObject user) throws Exception {
        assertEquals(MainActivity.class.getName(), Steps.signIn(user.getString("mobile").substring(3)).getComponent().getClassName());
        main = home();
        return main;
    }

    /**
     * Picks the company in the home screen's spinner, as the user does. Only the app built as
     * com.app.credcv has the spinner; in the other build it stays hidden and nothing is picked.
     */
    static void pick(MainActivity home, String title) throws InterruptedException {
        Spinner spinner = home.findViewById(R.id.company_list);
        assertEquals(companySide(), spinner.isShown());
        for (int i = 0; companySide() && i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(title)) spinner.setSelection(i);
        }
        settle();
    }

    /** An offer of the company as the give-offer screen leaves it. */
    static JSONObject offer(JSONObject to, String status) throws JSONException {
        return api.insert("offers", new JSONObject().put("company_id", company.getString("id")).put("company_name", "Acme Works")
                .put("user_id", me.getString("id")).put("to_user_id", to.getString("id")).put("mobile", to.getString("mobile").substring(3))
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
                .put("employee_id", "E-" + person.getString("id")).put("mobile_number", person.getString("mobile").substring(3))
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

    /** Taps the tile showing this title on the home screen sign-in opened; gives the screen it starts, or null when no such tile is shown. */
    static Intent tile(String title) {
        return tap(main, title) ? next() : null;
    }

    /**
     * Taps a company tile (offer letters, report employee, report offer, warning offer) on the
     * owner's home screen and gives the screen it starts.
     */
    static Intent companyTile(String title) throws InterruptedException {
        Intent tapped = tile(title);
        assertNotNull(title, tapped);
        return tapped;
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

    /** The next screen the app started, or null (a system request, such as for permissions, is passed over). */
    static Intent next() {
        return Steps.next();
    }

    /**
     * What the server answers to the address the screen's web view loaded (a web view under
     * Robolectric fetches nothing): the status, a space, and the page.
     */
    static String page(Activity screen) throws IOException {
        WebView web = (WebView) ((ViewGroup) screen.findViewById(R.id.webView_ask_question)).getChildAt(0);
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
