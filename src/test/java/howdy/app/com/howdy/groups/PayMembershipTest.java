/*
 * Robolectric tests of buying memberships in paid groups, and of the drawer's memberships
 * overview. Each test puts groups, tiers and batches into the API server's tables, then walks the
 * screens in turn. A click queues an intent, the test reads that intent from the shadow, and
 * builds the next activity from it. Groups.settle runs after each step so the app's requests are
 * answered before views are read. The tests check what the screens show and which rows the server
 * holds afterwards. memberList and overview are shared paths to the member picker and the
 * overview, and paid adds the fields the overview cards read.
 */
package howdy.app.com.howdy.groups;

import static howdy.app.com.howdy.groups.Groups.api;
import static howdy.app.com.howdy.groups.Groups.me;
import static howdy.app.com.howdy.groups.Groups.owner;
import static howdy.app.com.howdy.groups.Groups.row;
import static howdy.app.com.howdy.groups.Groups.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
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

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.GroupTicketMemberList;
import howdy.app.com.howdy.activity.GroupTicketPayActivity;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.activity.Group_PayActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.PaymentActivity;
import howdy.app.com.howdy.fragments.MembershipList;

@RunWith(RobolectricTestRunner.class)
public class PayMembershipTest {

    @BeforeClass
    public static void server() throws Exception {
        Groups.server();
    }

    /**
     * Runs before every test, so each test starts from reset tables and a fresh session. Rows one
     * test inserts are not seen by the next.
     */
    @Before
    public void signIn() throws Exception {
        Groups.signIn();
    }

    /**
     * Buy on a paid group leads, through the membership and member picks, to the gateway
     * list and the gateway's page; the payment stand-in leaves the order unpaid, the page says so,
     * and the group still offers Buy.
     */
    @Test
    public void membershipPaymentIsLeftUnpaid() throws Exception {
        // The second argument 1 makes the group paid, and the dashboard's join button is then
        // expected to read Buy.
        JSONObject group = Groups.group("Lake Swimmers", 1);
        // This is the only tier. Its id is compared later with the order's membership_details, and
        // its amount of 500 is what the payment screen totals.
        JSONObject tier = api.insert("group_contact_memberships", new JSONObject().put("group_contact_id", group.getString("id"))
                .put("name", "Monthly").put("amount", "500").put("description", "").put("term", "monthly"));

        Group_Dashboard dashboard = GroupDashboardTest.open(group);
        assertEquals(dashboard.getString(R.string.Buy), text(dashboard.getWindow().getDecorView(), R.id.join_btn));
        dashboard.findViewById(R.id.join_btn).performClick();
        // Clicking does not launch the next screen. getNextStartedActivity hands back the queued
        // intent, and the test builds each following activity from it.
        Intent buy = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(GroupTicketPayActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("payment", buy.getStringExtra("group_buy"));

        // One Monthly membership, for the user ("Myself").
        GroupTicketPayActivity tiers = Robolectric.buildActivity(GroupTicketPayActivity.class, buy).setup().get();
        // Settling after setup lets the tier list load from the server before row 0 is bound.
        Groups.settle();
        // row creates and binds a fresh holder for position 0. Clicking its plus adds one
        // membership of the tier.
        row(tiers.findViewById(R.id.listView_tickets_price_listing), 0).findViewById(R.id.img_plus).performClick();
        Groups.settle();
        tiers.findViewById(R.id.img_btn_next).performClick();
        GroupTicketMemberList members = Robolectric.buildActivity(GroupTicketMemberList.class, shadowOf(tiers).getNextStartedActivity()).setup().get();
        Groups.settle();
        // Row 0 is bound so its binding runs as it would on screen, but nothing on it is changed
        // before Next.
        row(members.findViewById(R.id.recyclerviewticket), 0);
        members.findViewById(R.id.img_btn_next).performClick();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(members).getNextStartedActivity()).setup().get();
        Groups.settle();
        assertEquals(2, ((ListView) payment.findViewById(R.id.payment_list)).getAdapter().getCount());
        // One membership at 500 gives a total of 500.00, shown with two decimals.
        assertEquals("500.00", text(payment.getWindow().getDecorView(), R.id.total_amount));
        payment.findViewById(R.id.img_btn_next).performClick();
        Intent gateway = shadowOf(payment).getNextStartedActivity();
        assertEquals(Group_PayActivity.class.getName(), gateway.getComponent().getClassName());
        // The test picks no gateway, so the intent carries card.
        assertEquals("card", gateway.getStringExtra("gateway"));

        Group_PayActivity page = Robolectric.buildActivity(Group_PayActivity.class, gateway).setup().get();
        Groups.settle();
        // The WebView is the first child of the webViewPay container. The shadow records the HTML
        // the page was given through loadDataWithBaseURL.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webViewPay)).getChildAt(0);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("was not completed"));
        // The failure link is the text between href=" and ">Continue. The +6 skips the six
        // characters of href=". For example, href="X">Continue yields X.
        String failure = html.substring(html.indexOf("href=\"") + 6, html.indexOf("\">Continue"));
        // Calling onPageStarted with that link imitates the WebView navigating to it, and the
        // failure dialog is expected after that.
        shadowOf(web).getWebViewClient().onPageStarted(web, failure, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your payment has been failed. please try again.", text(dialog.getWindow().getDecorView(), R.id.textView_display_msg));

        // Only one order is expected, so the first value of the table is taken.
        JSONObject order = api.table("group_orders").values().iterator().next();
        assertEquals("unpaid", order.getString("status"));
        assertEquals(me.getString("id"), order.getString("user_id"));
        assertEquals(tier.getInt("id"), order.getJSONArray("membership_details").getJSONObject(0).getInt("id"));
        assertEquals(500, order.getJSONArray("membership_details").getJSONObject(0).getInt("amount"));
        // With the order unpaid, no membership invite row exists.
        assertTrue(api.table("group_contact_invites").isEmpty());
        Group_Dashboard again = GroupDashboardTest.open(group);
        assertEquals(again.getString(R.string.Buy), text(again.getWindow().getDecorView(), R.id.join_btn));
    }

    /**
     * Two memberships of one tier in a group with two batches: both rows start on the first batch,
     * the second row's pick of the later one stays its own, and payment gets each row's batch.
     */
    @Test
    public void eachMembershipKeepsItsOwnBatch() throws Exception {
        // The two batches differ only in title and Monday slot. Their ids, joined with a comma,
        // form batch_ids; for example, ids 1 and 2 give "1,2".
        JSONObject early = api.insert("batches", new JSONObject().put("title", "Early").put("description", "")
                .put("calendar_details", new JSONObject().put("Monday", new JSONArray().put("06:00 - 07:00"))));
        JSONObject late = api.insert("batches", new JSONObject().put("title", "Late").put("description", "")
                .put("calendar_details", new JSONObject().put("Monday", new JSONArray().put("19:00 - 20:00"))));
        GroupTicketMemberList members = memberList("500", early.getString("id") + "," + late.getString("id"), 2);
        RecyclerView rows = members.findViewById(R.id.recyclerviewticket);
        // Row 0 is bound as well, so both rows get their starting batch before the second row is
        // changed.
        row(rows, 0);
        View second = row(rows, 1);
        Groups.settle();
        second.findViewById(R.id.batches).performClick();
        Groups.settle();
        ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.like_list)).performItemClick(null, 1, 1);
        assertEquals("Late", text(second, R.id.batches));

        members.findViewById(R.id.img_btn_next).performClick();
        // The extra holds the text of a JSON array with one object per membership, in row order.
        // Index 0 should keep Early's id and index 1 Late's.
        JSONArray sent = new JSONArray(shadowOf(members).getNextStartedActivity().getStringExtra("group_contact_membership_id"));
        assertEquals(early.getString("id"), sent.getJSONObject(0).getString("batch_id"));
        assertEquals(late.getString("id"), sent.getJSONObject(1).getString("batch_id"));
    }

    /** A membership priced with decimals goes on to payment at that price. */
    @Test
    public void decimalPriceGoesToPayment() throws Exception {
        GroupTicketMemberList members = memberList("12.5", "", 1);
        row(members.findViewById(R.id.recyclerviewticket), 0);
        members.findViewById(R.id.img_btn_next).performClick();
        Intent payment = shadowOf(members).getNextStartedActivity();
        // A delta of 0 demands exact equality. 12.5 is exactly representable as a double, so no
        // tolerance is needed.
        assertEquals(12.5, new JSONArray(payment.getStringExtra("group_contact_membership_id")).getJSONObject(0).getDouble("amount"), 0);
    }

    /** The member list for count memberships of a new paid group's one tier at that amount, reached through Buy's tier screen. */
    private static GroupTicketMemberList memberList(String amount, String batchIds, int count) throws Exception {
        JSONObject group = Groups.group("Lake Swimmers", 1);
        api.insert("group_contact_memberships", new JSONObject().put("group_contact_id", group.getString("id"))
                .put("name", "Monthly").put("amount", amount).put("description", "").put("term", "monthly"));
        // The Buy intent is built directly instead of through the dashboard. It has the same
        // group_buy value the first test saw, plus the group id and batch ids.
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), GroupTicketPayActivity.class).putExtra("group_id", group.getString("id"))
                .putExtra("batch_ids", batchIds).putExtra("group_buy", "payment");
        GroupTicketPayActivity tiers = Robolectric.buildActivity(GroupTicketPayActivity.class, buy).setup().get();
        Groups.settle();
        // The tier row is bound once, then plus is clicked count times. Settling after each click
        // lets each one be answered before the next.
        View tier = row(tiers.findViewById(R.id.listView_tickets_price_listing), 0);
        for (int i = 0; i < count; i++) {
            tier.findViewById(R.id.img_plus).performClick();
            Groups.settle();
        }
        tiers.findViewById(R.id.img_btn_next).performClick();
        GroupTicketMemberList members = Robolectric.buildActivity(GroupTicketMemberList.class, shadowOf(tiers).getNextStartedActivity()).setup().get();
        Groups.settle();
        return members;
    }

    /** The drawer's memberships overview lists the public paid groups with their price; a card opens the group. */
    @Test
    public void membershipsOverviewListsPaidGroups() throws Exception {
        JSONObject paid = paid("Lake Swimmers", 1);
        // The unpaid group is added so the count of 1 shows it is left out.
        Groups.group("Lake Runners", 0);

        MembershipList list = overview();

        RecyclerView groups = list.findViewById(R.id.recyclerviewstatus);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("Lake Swimmers", text(row(groups, 0), R.id.group_title));
        // The price joins the currency_code and price_range that paid sets.
        assertEquals("INR 500", text(row(groups, 0), R.id.group_price));
        row(groups, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Group_Dashboard.class.getName(), open.getComponent().getClassName());
        // The dashboard is given the group's id under the event_id extra.
        assertEquals(paid.getString("id"), open.getStringExtra("event_id"));
    }

    /** Scrolling the classes or the teams of the overview to their end adds the next ones to those shown. */
    @Test
    public void overviewClassesAndTeamsPageOn() throws Exception {
        // There are sixteen of each type, while the overview first shows fifteen, so exactly one
        // is left for the next page.
        for (int i = 1; i <= 16; i++) {
            paid("Class " + i, 3);
            paid("Team " + i, 2);
        }
        MembershipList list = overview();
        for (int id : new int[]{R.id.recyclerviewstatusclas, R.id.recyclerviewstatusteam}) {
            RecyclerView cards = list.findViewById(id);
            assertEquals(15, cards.getAdapter().getItemCount());
            // Without a size the list lays out no rows, so measuring and laying it out at 1080 by
            // 600 lets the scroll reach its end.
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1080, 600);
            // Position 14 is the last of the fifteen shown. Settling lets the next page's request
            // be answered, which brings the count to 16.
            cards.smoothScrollToPosition(14);
            Groups.settle();
            assertEquals(16, cards.getAdapter().getItemCount());
        }
    }

    /** A public paid group of the type (1 group, 2 team, 3 class) as the overview shows it, run by Ravi Menon. */
    private static JSONObject paid(String title, int type) throws Exception {
        // price_range and currency_code make up the price a card shows, and user_profiles gives
        // the organizer shown on it.
        return Groups.group(title, 1).put("group_type", type).put("price_range", "500").put("currency_code", "INR")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", "Ravi Menon").put("organization", "Lakeside"));
    }

    /** The memberships overview, opened from the drawer of the main screen. */
    private static MembershipList overview() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Groups.settle();
        // The memberships item of the static navigationView is passed straight to MenuSelect
        // instead of being tapped.
        main.MenuSelect(MainActivity.navigationView.getMenu().findItem(R.id.nav_memberships));
        MembershipList list = Robolectric.buildActivity(MembershipList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Groups.settle();
        return list;
    }
}
