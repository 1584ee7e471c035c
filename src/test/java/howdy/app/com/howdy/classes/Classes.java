package howdy.app.com.howdy.classes;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.groups.GroupDashboardTest;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.Start;
import howdy.stub.api.ApiServer;

/**
 * What the classes tests share: the stand-in server, a signed-in member of the generic community
 * (partner 0) as sign-in leaves the session, classes, teams and memberships, and running the main
 * looper until the app's requests are answered.
 */
final class Classes {

    static ApiServer api;
    static JSONObject me;

    private Classes() {
    }

    /** Call from @BeforeClass, before the application is created, so HowdyUtils reads the host. */
    static void server() throws Exception {
        Start.server();
        api = Start.api;
    }

    /** Fresh data, and the session sign-in and the partner configuration leave. */
    static void signIn() throws JSONException, InterruptedException {
        api.reset();
        me = user("Dana Cole", "9000000199");
        me.put("email", "dana@example.org");
        signIn(me, "token-dana");
        CommonUtils.partner_id = 0;
        Start.domain();
        CommonUtils.member_id = "";
        CommonUtils.batch_id = "";
    }

    /** The user's session under that token, as sign-in leaves it. */
    static void signIn(JSONObject user, String token) throws JSONException {
        api.table("tokens").put(token, new JSONObject().put("user_id", user.getInt("id")).put("partner_id", 0));
        LoginSessionManagement.createOtpSession(RuntimeEnvironment.getApplication(), token, "1209600", user.getString("username"), user.getString("id"), "0", "", "");
    }

    static JSONObject user(String name, String mobile) throws JSONException {
        return api.insert("users", new JSONObject().put("username", mobile).put("mobile", mobile).put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", name)));
    }

    /** A published group (1), team (2) or class (3) of the owner, as the create form leaves it. */
    static JSONObject group(int type, String title, JSONObject owner) throws JSONException {
        return api.insert("group_contacts", new JSONObject().put("title", title).put("description", "").put("group_type", type).put("is_group", 1)
                .put("user_id", owner.getString("id")).put("privacy_id", 1).put("is_active", 1).put("is_deleted", 0)
                .put("is_paid_group", 0).put("is_attendance", 1).put("category_id", "1").put("sub_category_id", "1")
                .put("min_age", "1").put("max_age", "100").put("gender_id", 3).put("group_image_url", "")
                .put("views_count_display", "0").put("batch_ids", "").put("created", "2024-01-01").put("guest_invite", 0)
                .put("is_submit_for_review", 0).put("admin_only_post", "0").put("currency_id", "1").put("is_payment_type", "1")
                .put("is_periodic_membership_fee", "1").put("is_donate", 0).put("is_class_type", 0).put("is_discussion", 1).put("is_wishes", 1)
                .put("is_jobs", 1).put("is_ask_question", 0).put("additional_informations", "").put("terms_and_conditions", "")
                .put("comment_count", 0).put("like_count", 0).put("liked_user", 0).put("rated_count", 0).put("average_rating", "").put("matrix_room_id", ""));
    }

    /** The user's joined membership of the group. */
    static JSONObject member(JSONObject group, JSONObject user) throws JSONException {
        return api.insert("group_contact_invites", new JSONObject().put("group_contact_id", group.getString("id"))
                .put("user_id", group.getString("user_id")).put("to_user_id", user.getString("id")).put("to_user", user.getString("username")).put("to_buyer_id", "")
                .put("first_name", "").put("is_approved", 1).put("is_joined", 1).put("created", "2024-01-02"));
    }

    /** The titles of the tiles on the group's page, after a tap on the one of that title, if shown. */
    static List<String> page(JSONObject group, String tap) throws Exception {
        Group_Dashboard page = GroupDashboardTest.open(group);
        RecyclerView tiles = page.findViewById(R.id.dashBoard);
        List<String> titles = rows(tiles, R.id.txt_videos);
        if (titles.contains(tap)) tiles.getChildAt(titles.indexOf(tap)).findViewById(R.id.videoLay).performClick();
        return titles;
    }

    /** Runs the main looper until no new request reaches the server and nothing is due. */
    static void settle() throws InterruptedException {
        Start.settle();
    }

    /** Taps a date field and answers its date picker, then the time picker it opens. */
    static void pick(View field, java.time.LocalDateTime at) {
        field.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.getYear(), at.getMonthValue() - 1, at.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.getHour(), at.getMinute());
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a list's rows, laid out on a tall screen so every row is bound. */
    static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE) texts.add(text.getText().toString());
        }
        return texts;
    }
}
