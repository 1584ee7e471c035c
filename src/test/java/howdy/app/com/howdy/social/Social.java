package howdy.app.com.howdy.social;

import android.content.Context;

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

    /** Fresh data, the stand-in's domain as the phone-number screen stores it, and the session sign-in leaves. */
    static void signIn() throws Exception {
        api.reset();
        CommonUtils.partner_id = 0;
        Start.domain();
        me = api.insert("users", new JSONObject().put("username", "Dana Cole").put("mobile", "9000000199").put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", "Dana Cole").put("organization", "Riverside FC")));
        api.table("tokens").put("token-dana", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 0));
        Context context = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(context, "token-dana", "1209600", "Dana Cole", me.getString("id"), "0", "", "");
        CommonUtils.respon = "";
    }

    /** Runs the main looper until no new request reaches the server and nothing is due. */
    static void settle() throws InterruptedException {
        Start.settle();
    }
}
