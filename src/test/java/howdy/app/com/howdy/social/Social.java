package howdy.app.com.howdy.social;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.Start;
import howdy.stub.api.ApiServer;

/**
 * What the social tests share: the stand-in server, a signed-in member of the generic community
 * (partner 0) as sign-in leaves the session, and running the main looper until the app's requests
 * are answered.
 */
final class Social {

    static ApiServer api;
    static JSONObject me;

    private Social() {
    }

    /** Call from @BeforeClass, before the application is created, so HowdyUtils reads the host. */
    static void server() throws Exception {
        Start.server();
        api = Start.api;
    }

    /** Fresh data, and the session sign-in and the partner configuration leave. */
    static void signIn() throws JSONException {
        api.reset();
        me = api.insert("users", new JSONObject().put("username", "Dana Cole").put("mobile", "9000000199").put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", "Dana Cole").put("organization", "Riverside FC")));
        api.table("tokens").put("token-dana", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 0));
        Context context = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(context, "token-dana", "1209600", "Dana Cole", me.getString("id"), "0", "", "");
        String color = String.valueOf(Color.parseColor("#1E88E5"));
        LoginSessionManagement.subDomain(context, "admin0", "0", "Community", "community", "0", "", "community",
                "[feeds, events, groups, classes, teams, jobs, topics, questions, memberships, fitness]", "[feeds,events,groups]",
                color, String.valueOf(Color.WHITE), "0", color, String.valueOf(Color.WHITE), String.valueOf(Color.GRAY),
                "[feeds, topics, coaches, network]", 0, 0, "", "howdy.app.com.howdy", "", "Community for everyone", "", "0",
                "", "", "", "", null, "feeds,topics,members,events", "0");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dashboard", "grid")
                .putString("order_modules", "tube,feeds,events,groups").commit();
        CommonUtils.partner_id = 0;
        CommonUtils.respon = "";
    }

    /** Runs the main looper until no new request reaches the server and nothing is due. */
    static void settle() throws InterruptedException {
        Start.settle();
    }
}
