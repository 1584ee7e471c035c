package howdy.app.com.howdy.events;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.Start;
import howdy.stub.api.ApiServer;

/**
 * What the event tests share: the stand-in server, a signed-in member of the generic community
 * (partner 0) as sign-in leaves the session, another member who organises events, events as the
 * create step stores them, and running the main looper until the app's requests are answered.
 */
final class Events {

    static ApiServer api;
    static JSONObject me, organiser;

    private Events() {
    }

    /** Call from @BeforeClass, before the application is created, so HowdyUtils reads the host. */
    static void server() throws Exception {
        Start.server();
        api = Start.api;
    }

    static void signIn() throws Exception {
        api.reset();
        CommonUtils.partner_id = 0;
        Start.domain();
        me = user("Dana Cole", "9000000199");
        organiser = user("Omar Haddad", "9000000288");
        api.table("tokens").put("token-dana", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 0));
        api.table("tokens").put("token-omar", new JSONObject().put("user_id", organiser.getInt("id")).put("partner_id", 0));
        Context context = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(context, "token-dana", "1209600", "+91" + me.getString("mobile"), me.getString("id"), "0", "", "");
        CommonUtils.offline = "";
        CommonUtils.view_id = "";
        CommonUtils.show_id = "";
        CommonUtils.event_id = null;
    }

    static JSONObject user(String name, String mobile) throws JSONException {
        return api.insert("users", new JSONObject().put("username", mobile).put("mobile", mobile).put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", name).put("organization", "Riverside FC")));
    }

    /** An event of the owner's, finished (type set), starting in ten days, as create and edit store it. */
    static JSONObject event(JSONObject owner, String title, String type, String paid) throws JSONException {
        long start = System.currentTimeMillis() + 10L * 24 * 3600000;
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US);
        JSONObject event = new JSONObject().put("user_id", owner.getString("id")).put("title", title)
                .put("description", "Town Hall").put("address", "12 Park Road").put("latitude", "13.08").put("longitude", "80.27")
                .put("event_description", "All welcome").put("website_url", "").put("video_url", "").put("image_url", "")
                .put("date_time", iso.format(new java.util.Date(start))).put("end_date_time", iso.format(new java.util.Date(start + 3 * 3600000)))
                .put("stop_selling_ticket", "2").put("fixtures", "0").put("team_a", "").put("team_b", "")
                .put("is_donate", "0").put("is_discussion", "0").put("is_wishes", "0").put("is_jobs", "0").put("is_ask_question", "0")
                .put("is_online", "0").put("online_event_type", "0").put("is_funding", "0").put("currency_type", "USD")
                .put("is_draft", "0").put("event_type_id", type).put("is_paid", paid).put("guest_invite", "1").put("is_guest", "0")
                .put("admin_only_post", "0").put("category_id", "1").put("is_featured_event", "0")
                .put("agenda", new JSONArray()).put("likes", new JSONArray()).put("views_count", 0);
        api.insert("events", event);
        return event.put("matrix_room_id", "!event" + event.get("id") + ":localhost");
    }

    static JSONObject ticketType(JSONObject event, String type, String price, int count) throws JSONException {
        return api.insert("event_tickets", new JSONObject().put("event_id", event.getString("id")).put("type", type)
                .put("price", price).put("ticket", String.valueOf(count)).put("description", ""));
    }

    /** Runs the main looper until no new request reaches the server and nothing is due. */
    static void settle() throws InterruptedException {
        Start.settle();
    }
}
