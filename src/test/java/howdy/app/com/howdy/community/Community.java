package howdy.app.com.howdy.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.Start;
import howdy.stub.api.ApiServer;

/**
 * What the community tests share: the stand-in server, signed-in users of the generic community
 * (partner 0) as sign-in leaves the session, the main screen's shared views the fragments reach
 * through MainActivity, and running the main looper until the app's requests are answered.
 */
final class Community {

    static ApiServer api;

    private Community() {
    }

    /** Call from @BeforeClass, before the application is created, so HowdyUtils reads the host. */
    static void server() throws Exception {
        Start.server();
        api = Start.api;
    }

    /** Fresh data with a user, signed in. */
    static JSONObject signIn(String name) throws Exception {
        api.reset();
        CommonUtils.partner_id = 0;
        Start.domain();
        JSONObject user = user(name);
        signInAs(user);
        return user;
    }

    static JSONObject user(String name) throws JSONException {
        JSONObject user = api.insert("users", new JSONObject().put("username", name).put("mobile", "90000" + name.length()).put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", name)));
        api.table("tokens").put("token-" + user.getString("id"), new JSONObject().put("user_id", user.getInt("id")).put("partner_id", 0));
        return user;
    }

    /** The session sign-in leaves for this user, in the domain signIn stored. */
    static void signInAs(JSONObject user) throws JSONException {
        Context context = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(context, "token-" + user.getString("id"), "1209600", user.getString("username"),
                user.getString("id"), "0", "", "");
    }

    /** The main screen's shared views, which the job fragments reach while it is underneath. */
    static void mainScreen(Activity host) {
        MainActivity.bottomNavigationView = new BottomNavigationView(host);
        MainActivity.searchIcon = new ImageView(host);
        MainActivity.location = new ImageView(host);
        MainActivity.city = new TextView(host);
        MainActivity.fabLayout = new LinearLayout(host);
    }

    /** Starts the activity an intent names, as the program would. */
    static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity the app started, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until no new request reaches the server and nothing is due. */
    static void settle() throws InterruptedException {
        Start.settle();
    }
}
