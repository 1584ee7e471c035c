package howdy.app.com.howdy.groups;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.Start;
import howdy.stub.api.ApiServer;

/**
 * What the groups tests share: the stand-in server, a member signed in to the generic community
 * (partner 0) as sign-in leaves the session, a second user who owns groups, and running the main
 * looper until the app's requests are answered.
 */
final class Groups {

    static ApiServer api;
    static JSONObject me, owner;

    private Groups() {
    }

    /** Call from @BeforeClass, before the application is created, so HowdyUtils reads the host. */
    static void server() throws Exception {
        Start.server();
        api = Start.api;
    }

    /** Fresh data, and the session that sign-in and the partner configuration leave. */
    static void signIn() throws JSONException, InterruptedException {
        api.reset();
        me = user("9811100101", "Asha Rao");
        owner = user("9811100102", "Ravi Menon");
        api.table("tokens").put("token-asha", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 0));
        Context context = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(context, "token-asha", "1209600", me.getString("username"), me.getString("id"), "0", "", "");
        CommonUtils.partner_id = 0;
        Start.domain();
        CommonUtils.userName = me.getString("username");
    }

    static JSONObject user(String mobile, String name) throws JSONException {
        return api.insert("users", new JSONObject().put("username", mobile).put("mobile", mobile).put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", name).put("organization", "Lakeside")
                        .put("occupation", "Coach")));
    }

    /** A published group of the owner, as the create and publish screens leave it. */
    static JSONObject group(String title, int paid) throws JSONException {
        JSONObject group = new JSONObject().put("title", title).put("description", "Weekend runs by the lake").put("user_id", owner.getString("id"))
                .put("group_type", 1).put("is_group", 1).put("privacy_id", 1).put("is_active", 1).put("is_submit_for_review", 0)
                .put("is_deleted", 0).put("is_paid_group", paid).put("guest_invite", 1).put("is_attendance", 0).put("admin_only_post", "0")
                .put("category_id", "1").put("sub_category_id", "1").put("level", "6").put("min_age", "18").put("max_age", "60")
                .put("gender_id", 3).put("currency_id", "1").put("is_payment_type", "1").put("is_periodic_membership_fee", "1")
                .put("is_donate", 0).put("is_class_type", 0).put("is_discussion", 1).put("is_wishes", 1).put("is_jobs", 1)
                .put("is_ask_question", 0).put("additional_informations", "").put("terms_and_conditions", "").put("address", "")
                .put("is_location_specific", "0").put("batch_ids", "").put("partner_id", "0").put("created", "2024-05-01")
                .put("views_count_display", "0").put("group_image_url", "").put("like_count", 0).put("comment_count", 0)
                .put("liked_user", 0).put("rated_count", 0).put("average_rating", "").put("price_range", "")
                .put("matrix_room_id", "");
        return api.insert("group_contacts", group);
    }

    /** The group of that title the stand-in holds (null if none), beside the ones it starts with. */
    static JSONObject titled(String title) {
        for (JSONObject group : api.table("group_contacts").values()) if (group.optString("title").equals(title)) return group;
        return null;
    }

    /** A membership of the user in the group, joined and approved, as joining leaves it. */
    static JSONObject member(JSONObject group, JSONObject user) throws JSONException {
        return api.insert("group_contact_invites", new JSONObject().put("group_contact_id", group.getString("id"))
                .put("user_id", group.getString("user_id")).put("to_user_id", user.getString("id")).put("to_user", user.getString("username"))
                .put("to_buyer_id", "").put("first_name", "").put("is_joined", 1).put("is_approved", 1).put("user_type", "member")
                .put("reference_no", "").put("next_due_date", "").put("created", "2024-05-02"));
    }

    /** Row position of a list, created and bound the way the list shows it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until no new request reaches the server and nothing is due. */
    static void settle() throws InterruptedException {
        Start.settle();
    }
}
