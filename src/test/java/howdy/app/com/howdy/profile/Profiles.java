package howdy.app.com.howdy.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.Start;
import howdy.stub.api.ApiServer;

/**
 * What the profile tests share: the stand-in server, a signed-in member of the generic community
 * (partner 0) as sign-in leaves the session, another member, and running the main looper until
 * the app's requests are answered.
 */
final class Profiles {

    static ApiServer api;
    static JSONObject me;
    static JSONObject other;

    private Profiles() {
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
        me = api.insert("users", new JSONObject().put("username", "9000000199").put("mobile", "9000000199").put("email", "dana@example.com")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", "Dana Cole")
                        .put("organization", "Riverside FC").put("occupation", "Striker").put("about_me", "Plays every Sunday")));
        other = api.insert("users", new JSONObject().put("username", "9000000288").put("mobile", "9000000288").put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", "Sam Reed").put("organization", "Hill Runners")));
        api.table("tokens").put("token-dana", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 0));
        Context context = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(context, "token-dana", "1209600", "Dana Cole", me.getString("id"), "0", "", "");
        // The start (WelcomeActivity) keeps the category lists the profile's interests are named from.
        CommonUtils.catJsonArray = new JSONObject(get("categorie/all")).getJSONArray("data");
        CommonUtils.subcatJson = new JSONObject(get("getsubcategories/all")).getJSONObject("data");
    }

    private static String get(String path) {
        try (InputStream in = new URL(HowdyUtils.HOWDY_COMMON_URL + path + "?token=token-dana").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file the user uploaded, as attachmentviamobile stores it. */
    static JSONObject file(JSONObject user, String fileClass, String name) throws JSONException {
        return api.insert("attachments", new JSONObject().put("user_id", user.getString("id")).put("class", fileClass)
                .put("filename", name).put("mimetype", name.substring(name.indexOf('.') + 1))
                .put("s3_url", api.host + "/api/v1/files/" + name));
    }

    /** An entry of a profile section, as updateusersotherdetails stores it. */
    static JSONObject entry(JSONObject user, String section, JSONObject fields, JSONObject... certificates) throws JSONException {
        JSONArray ids = new JSONArray();
        for (JSONObject c : certificates) ids.put(c.getString("id"));
        return api.insert("otherdetails", fields.put("user_id", user.getString("id")).put("section", section).put("attachment_ids", ids));
    }

    /** Runs the main looper until no new request reaches the server and nothing is due. */
    static void settle() throws InterruptedException {
        Start.settle();
    }

    /** The row the list's adapter makes for a position. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
