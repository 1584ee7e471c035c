/*
 * Tests creating a paid group and editing its membership tiers, checking the rows written to the
 * API server's tables. create builds the add screen with the extras the groups tab passes and
 * fills in title and description; its next button starts the paid group screen, which the test
 * builds from the started intent. The tiers edit screen is started without extras: it reads the
 * group id and flags from the GET_GROUPS and Matrix_Room_Id shared preferences, so the test
 * commits those first. tiers turns the group's membership rows into "name term" strings, so whole
 * tier lists can be compared.
 */
package howdy.app.com.howdy.groups;

import static howdy.app.com.howdy.groups.Groups.api;
import static howdy.app.com.howdy.groups.Groups.me;
import static howdy.app.com.howdy.groups.Groups.row;
import static howdy.app.com.howdy.groups.Groups.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.Edit_Paid_Group_Activity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.Paid_Group_Activity;

/**
 * Groups.server and Groups.signIn set up the server once per class and a fresh session and tables
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    @BeforeClass
    public static void server() throws Exception {
        Groups.server();
    }

    @Before
    public void signIn() throws Exception {
        Groups.signIn();
    }

    /** The create screen as the groups tab's create dialog opens it. */
    static AddGroupEventActivity create(String kind, String title, String description) throws Exception {
        // "group" 1 and "batches" "no" are passed as the create dialog passes them; "crated_msg"
        // tells the screen where it was opened from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGroupEventActivity.class)
                .putExtra("free_group", kind).putExtra("crated_msg", "group_list").putExtra("group", 1).putExtra("batches", "no");
        AddGroupEventActivity activity = Robolectric.buildActivity(AddGroupEventActivity.class, intent).setup().get();
        Groups.settle();
        ((EditText) activity.findViewById(R.id.edt_add_event)).setText(title);
        ((EditText) activity.findViewById(R.id.edt_group_desc)).setText(description);
        return activity;
    }

    /** A paid group is created with a membership tier and published. */
    @Test
    public void paidGroupIsCreatedWithItsTier() throws Exception {
        AddGroupEventActivity add = create("paid group", "Lake Swimmers", "Early swims");
        add.findViewById(R.id.img_btn_next).performClick();
        Groups.settle();

        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(Paid_Group_Activity.class.getName(), next.getComponent().getClassName());
        Paid_Group_Activity paid = Robolectric.buildActivity(Paid_Group_Activity.class, next).setup().get();
        Groups.settle();
        // The first child of scrollview_llayout is the tier row the screen starts with.
        LinearLayout tier = (LinearLayout) ((LinearLayout) paid.findViewById(R.id.scrollview_llayout)).getChildAt(0);
        ((EditText) tier.findViewById(R.id.edt_txt_type)).setText("Five-day pass");
        ((EditText) tier.findViewById(R.id.edt_txt_price)).setText("500");
        ((Spinner) tier.findViewById(R.id.edt_txt_seats)).setSelection(2);
        paid.findViewById(R.id.img_btn_next).performClick();
        Groups.settle();

        JSONObject group = Groups.titled("Lake Swimmers");
        assertEquals("Lake Swimmers", group.getString("title"));
        assertEquals(me.getString("id"), group.getString("user_id"));
        assertEquals(1, group.getInt("is_paid_group"));
        // With a single tier, price_range holds that tier's price.
        assertEquals("500", group.getString("price_range"));
        assertEquals(List.of("Five-day pass 5days"), tiers(group));
        // Private by default, so it goes live at once.
        assertEquals(1, group.getInt("is_active"));
        // Creation ends with an alert carrying the Groupcreated message.
        assertEquals(paid.getString(R.string.Groupcreated), shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());

        // The Admin tab lists it with its rating (none yet), which opens the rating summary.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Groups.settle();
        // Page 3 of the groups tab is the Admin page; groupsPage settles after each step, so the
        // list is loaded when read.
        RecyclerView admin = ExploreJoinTest.groupsPage(main, 3).getView().findViewById(R.id.recyclerviewstatus);
        assertEquals("Lake Swimmers", text(row(admin, 0), R.id.group_title));
        // An unrated group shows only the count in brackets, after a leading space.
        assertEquals(" (0)", text(row(admin, 0), R.id.vRateTextView));
        row(admin, 0).findViewById(R.id.vRateTextView).performClick();
        assertEquals("Lake Swimmers", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rate_title));

        // The tiers screen, as the edit form leaves the group and the dashboard its id: a second
        // tier is added and saved, and the first, untouched, keeps its term.
        RuntimeEnvironment.getApplication().getSharedPreferences("GET_GROUPS", 0).edit().remove("is_active").remove("is_review")
                .putInt("is_active", 1).putInt("is_review", 0).commit();
        // roomId holds the group's id, which the edit screen uses to load its tiers.
        RuntimeEnvironment.getApplication().getSharedPreferences("Matrix_Room_Id", 0).edit()
                .putString("roomId", group.getString("id")).putString("is_payment_type", "1").commit();
        Edit_Paid_Group_Activity edit = Robolectric.buildActivity(Edit_Paid_Group_Activity.class).setup().get();
        Groups.settle();
        edit.findViewById(R.id.img_btn_add).performClick();
        LinearLayout tiers = edit.findViewById(R.id.scrollview_llayout);
        // The add button appends a new row, so the last child of the list is the tier just added.
        LinearLayout added = (LinearLayout) tiers.getChildAt(tiers.getChildCount() - 1);
        ((EditText) added.findViewById(R.id.edt_txt_type)).setText("Yearly");
        ((EditText) added.findViewById(R.id.edt_txt_price)).setText("5000");
        ((Spinner) added.findViewById(R.id.edt_txt_seats)).setSelection(8);
        edit.findViewById(R.id.img_btn_next).performClick();
        Groups.settle();
        // Saving writes both rows, and the untouched first tier still has "5days".
        assertEquals(List.of("Five-day pass 5days", "Yearly yearly"), tiers(group));
    }

    /** The tiers screen of a rupee group keeps the first currency button, labelled and enabled. */
    @Test
    public void tiersScreenKeepsTheRupeeButton() throws Exception {
        JSONObject group = Groups.group("Lake Swimmers", 1);
        RuntimeEnvironment.getApplication().getSharedPreferences("Matrix_Room_Id", 0).edit().putString("roomId", group.getString("id")).commit();
        // Built without an intent, as the group id comes from the preferences committed just
        // before.
        Edit_Paid_Group_Activity edit = Robolectric.buildActivity(Edit_Paid_Group_Activity.class).setup().get();
        Groups.settle();
        assertEquals("INR", text(edit.getWindow().getDecorView(), R.id.txt_inr));
        assertTrue(edit.findViewById(R.id.btn_inr).isEnabled());
    }

    /** The group's tiers in the stand-in, each as "name term". */
    static List<String> tiers(JSONObject group) throws Exception {
        List<String> tiers = new ArrayList<>();
        // Keeps only rows whose group_contact_id equals the group's id, compared as strings.
        for (JSONObject tier : api.table("group_contact_memberships").values()) {
            if (tier.getString("group_contact_id").equals(group.getString("id"))) tiers.add(tier.getString("name") + " " + tier.getString("term"));
        }
        return tiers;
    }
}
