package howdy.app.com.howdy.classes;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
    static void signIn() throws JSONException {
        api.reset();
        me = user("Dana Cole", "9000000199");
        me.put("email", "dana@example.org");
        api.table("tokens").put("token-dana", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 0));
        Context context = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(context, "token-dana", "1209600", me.getString("username"), me.getString("id"), "0", "", "");
        String color = String.valueOf(Color.parseColor("#1E88E5"));
        LoginSessionManagement.subDomain(context, "admin0", "0", "Community", "community", "0", "", "community",
                "[feeds, events, groups, classes, teams, jobs, topics, questions, memberships, fitness]", "[feeds,events,groups]",
                color, String.valueOf(Color.WHITE), "0", color, String.valueOf(Color.WHITE), String.valueOf(Color.GRAY),
                "[feeds, topics, coaches, network]", 0, 0, "", "howdy.app.com.howdy", "", "Community for everyone", "", "0",
                "", "", "", "", null, "feeds,topics,members,events", "0");
        CommonUtils.partner_id = 0;
        CommonUtils.member_id = "";
        CommonUtils.batch_id = "";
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
                .put("views_count_display", "0").put("batch_ids", "").put("created", "2024-01-01"));
    }

    /** The user's joined membership of the group. */
    static JSONObject member(JSONObject group, JSONObject user) throws JSONException {
        return api.insert("group_contact_invites", new JSONObject().put("group_contact_id", group.getString("id"))
                .put("user_id", group.getString("user_id")).put("to_user_id", user.getString("id")).put("to_buyer_id", "")
                .put("first_name", "").put("is_approved", 1).put("is_joined", 1).put("created", "2024-01-02"));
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
