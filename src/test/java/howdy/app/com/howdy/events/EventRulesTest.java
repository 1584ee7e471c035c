/*
 * Robolectric tests of ticket rules: free bookings, free tickets the organiser gives, check-in by
 * scanned code, checkers, ticket pricing and the sales report. Tests create data with Events, and
 * before opening an organiser screen they switch the session to the organiser with asOrganiser.
 * Several screens read the event from the static CommonUtils.event_id, and the sales report also
 * reads CommonUtils.event_title, so tests set these before building them. scanHeldTicket prepares
 * a held purchase with code 730114 and opens TicketQrResult on it for the two check-in tests.
 * Results are checked in the api tables purchases, users, checkers and event_tickets as well as in
 * views.
 */
package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static howdy.app.com.howdy.events.Events.organiser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import howdy.app.com.howdy.activity.CheckerActivity;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.Edit_Event_SalesReport;
import howdy.app.com.howdy.activity.Edit_Event_Ticketpricing;
import howdy.app.com.howdy.activity.FreeTicketContactList;
import howdy.app.com.howdy.activity.TicketQrResult;
import howdy.app.com.howdy.activity.Ticket_PayActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class EventRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        // JUnit runs this once per class, before any test, so the tests share whatever
        // Events.server sets up.
        Events.server();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test; asOrganiser may then replace the session for that test.
        Events.signIn();
    }

    /**
     * Replaces the session that Events.signIn made with one carrying the organiser's mobile and
     * id, so screens built afterwards act as the organiser. The other arguments are passed as they
     * stand.
     */
    static void asOrganiser() throws Exception {
        LoginSessionManagement.createOtpSession(RuntimeEnvironment.getApplication(), "token-omar", "1209600", organiser.getString("mobile"), organiser.getString("id"), "0", "", "");
    }

    /** A ticket type of price 0 is booked without payment; the ticket screen then opens the event. */
    @Test
    public void zeroTotalIsBookedWithoutPayment() throws Exception {
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        // A ticket type priced "0" with 20 available, so the net total is zero.
        Events.ticketType(gala, "Community pass", "0", 20);
        // Set as well as the intent extra, since CommonUtils.event_id is static and shared between
        // screens.
        CommonUtils.event_id = gala.getString("id");
        Ticket_PayActivity tickets = Robolectric.buildActivity(Ticket_PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ticket_PayActivity.class).putExtra("event_id", gala.getString("id")).putExtra("backpress", "event_buy")).setup().get();
        Events.settle();
        // The zero total is shown with two decimals.
        assertEquals("0.00", ((TextView) tickets.findViewById(R.id.txt_ticket_nettotal_int)).getText().toString());
        tickets.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        // The first row of purchases is taken; the test expects it to be this booking, made for
        // me.
        JSONObject held = api.table("purchases").values().iterator().next();
        assertEquals(me.getString("id"), held.getString("user_id"));
        // One ticket is booked, as no count was changed on the screen.
        assertEquals("1", held.getString("ticket_count"));
        AlertDialog booked = null;
        // The booked dialog is picked out by its message among all dialogs shown. The last match
        // wins, and if none matches, booked stays null and the click below throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && "Your tickets have been booked".equals(String.valueOf(shadowOf((AlertDialog) shown).getMessage()))) booked = (AlertDialog) shown;
        }
        // The neutral button of the booked dialog is what opens the event page.
        booked.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Events.settle();
        assertEquals(EventDetailView.class.getName(), shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());
    }

    /** The organiser gives free tickets to a typed number; the invitee then holds them. */
    @Test
    public void freeTicketsGoToTheInvitedNumber() throws Exception {
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        Events.ticketType(gala, "Standard", "25", 100);
        // The organiser's session must be in place before FreeTicketContactList is built.
        asOrganiser();
        FreeTicketContactList invite = Robolectric.buildActivity(FreeTicketContactList.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeTicketContactList.class).putExtra("event_id", gala.getString("id"))
                        .putExtra("view_id", "0").putExtra("currency_type", "USD")).setup().get();
        Events.settle();
        ((EditText) invite.findViewById(R.id.edt_country_code)).setText("91");
        ((EditText) invite.findViewById(R.id.edt_contact)).setText("9000000466");
        ((EditText) invite.findViewById(R.id.edt_textcontent)).setText("Mira Shah");
        invite.findViewById(R.id.rlyout_btn_contact_add).performClick();
        // Adding asks for confirmation; its ok button leads on to the ticket screen started below.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();

        // The intent that FreeTicketContactList started is replayed to build Ticket_PayActivity.
        Ticket_PayActivity tickets = Robolectric.buildActivity(Ticket_PayActivity.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        Events.settle();
        tickets.findViewById(R.id.img_btn_next).performClick();
        // The next step asks again, and ok completes the free booking.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        Events.settle();
        JSONObject held = api.table("purchases").values().iterator().next();
        JSONObject invitee = api.table("users").get(held.getString("user_id"));
        // The stored mobile is country code and number joined: "91" + "9000000466" gives
        // "919000000466".
        assertEquals("919000000466", invitee.getString("mobile"));
        // The typed name becomes the invitee's first_name.
        assertEquals("Mira Shah", invitee.getJSONObject("user_profiles").getString("first_name"));
        assertEquals("1", held.getString("ticket_count"));
    }

    /** A number of a country whose local numbers have eight digits is taken at that length. */
    @Test
    public void freeTicketsTakeANumberOfItsCountrysLength() throws Exception {
        // A country row for code "65" with local numbers of length 8, which the number check
        // reads.
        api.insert("countries", new JSONObject().put("iso", "sg").put("phonecode", "65").put("length", "8"));
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        asOrganiser();
        FreeTicketContactList invite = Robolectric.buildActivity(FreeTicketContactList.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeTicketContactList.class).putExtra("event_id", gala.getString("id"))
                        .putExtra("view_id", "0").putExtra("currency_type", "USD")).setup().get();
        Events.settle();
        ((EditText) invite.findViewById(R.id.edt_country_code)).setText("65");
        EditText contact = invite.findViewById(R.id.edt_contact);
        // Eight digits, matching the length of country code 65.
        contact.setText("91234567");
        ((EditText) invite.findViewById(R.id.edt_textcontent)).setText("Wei Lin");
        invite.findViewById(R.id.rlyout_btn_contact_add).performClick();

        // No error on the field means the eight-digit number passed the length check.
        assertNull(contact.getError());
        // The confirmation shows the full number in brackets: "65" + "91234567" gives
        // "6591234567".
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView_display_msg)).getText().toString().contains("[6591234567]"));
    }

    /** The organiser's screen for the scanned code 730114 of a held ticket for three. */
    static TicketQrResult scanHeldTicket() throws Exception {
        // A purchase of 3 Standard tickets at 25, for an amount of 75, held by me, with code
        // 730114 and none checked in. The screen is opened as the organiser with that code in the
        // "code" extra and settled before it is returned.
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        JSONObject standard = Events.ticketType(gala, "Standard", "25", 100);
        api.insert("purchases", new JSONObject().put("event_id", gala.getString("id")).put("user_id", me.getString("id"))
                .put("ticket_id", standard.getString("id")).put("ticket_count", "3").put("amount", "75").put("ticket_otp", "730114").put("checked", "0"));
        asOrganiser();
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), TicketQrResult.class).putExtra("code", "730114");
        TicketQrResult result = Robolectric.buildActivity(TicketQrResult.class, scanned).setup().get();
        Events.settle();
        return result;
    }

    /** A scanned ticket code is checked in once; a second scan says it already is. */
    @Test
    public void scannedCodeIsCheckedInOnce() throws Exception {
        TicketQrResult result = scanHeldTicket();
        JSONObject held = api.table("purchases").values().iterator().next();
        androidx.recyclerview.widget.RecyclerView counts = result.findViewById(R.id.recyclerviewticket);
        // One row, for the single ticket type held.
        assertEquals(1, counts.getAdapter().getItemCount());
        result.findViewById(R.id.submitpendd).performClick();
        // The check-in is posted from a background task.
        for (int i = 0; i < 20 && held.getString("checked").equals("0"); i++) Events.settle();
        // One more settle so that the completion dialog is shown before its message is read.
        Events.settle();
        // checked becomes "3", all three tickets of the purchase.
        assertEquals("3", held.getString("checked"));
        assertEquals("CheckIn has been completed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A second scan with the same intent now finds the ticket already checked in.
        TicketQrResult again = Robolectric.buildActivity(TicketQrResult.class, result.getIntent()).setup().get();
        Events.settle();
        assertEquals(again.getString(R.string.alreadycheckin), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** A count field the organiser clears stays empty and editable when its row is bound again. */
    @Test
    public void clearedCountIsBoundAgain() throws Exception {
        androidx.recyclerview.widget.RecyclerView counts = scanHeldTicket().findViewById(R.id.recyclerviewticket);
        // The row exists because scanHeldTicket settled the laid-out list.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = counts.findViewHolderForAdapterPosition(0);
        EditText count = row.itemView.findViewById(R.id.txt_inside_unsold);
        // The field starts at the held ticket_count.
        assertEquals("3", count.getText().toString());
        count.setText("");
        // Binding the row again must neither refill the cleared field with 3 nor disable it.
        counts.getAdapter().bindViewHolder(row, 0);
        assertEquals("", count.getText().toString());
        assertTrue(count.isEnabled());
    }

    /** Checkers are added by number; a short number is refused before anything is sent. */
    @Test
    public void checkerIsAddedByNumber() throws Exception {
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        // Kim Lee's user exists so that adding the number can find a name.
        Events.user("Kim Lee", "9000000555");
        asOrganiser();
        CommonUtils.event_id = gala.getString("id");
        CheckerActivity checkers = Robolectric.buildActivity(CheckerActivity.class).setup().get();
        Events.settle();
        EditText number = checkers.findViewById(R.id.edt_contact);
        ((EditText) checkers.findViewById(R.id.edt_country_code)).setText("91");
        // Five digits are refused with an error on the field, and nothing reaches the checkers
        // table.
        number.setText("90000");
        checkers.findViewById(R.id.rlyout_btn_contact_add).performClick();
        assertEquals("Please Enter Valid MobileNo", number.getError().toString());
        assertTrue(api.table("checkers").isEmpty());

        number.setText("9000000555");
        // A ten-digit number is accepted, and the settle lets the add reach the api.
        checkers.findViewById(R.id.rlyout_btn_contact_add).performClick();
        Events.settle();
        assertEquals(1, api.table("checkers").size());
        ListView list = checkers.findViewById(R.id.listview_contacts);
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the name of the user whose number was added.
        assertEquals("Kim Lee", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());
    }

    /** With no checkers yet the screen offers to pick one from the contacts. */
    @Test
    public void noCheckersOffersTheContacts() throws Exception {
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        asOrganiser();
        CommonUtils.event_id = gala.getString("id");
        CheckerActivity checkers = Robolectric.buildActivity(CheckerActivity.class).setup().get();
        Events.settle();
        // With an empty checkers table, the default content that offers contacts is visible.
        assertEquals(View.VISIBLE, checkers.findViewById(R.id.rly_default_content).getVisibility());
    }

    /** The organiser prices the tickets; the sales report then lists what was bought. */
    @Test
    public void ticketPricesAndSalesReport() throws Exception {
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        asOrganiser();
        CommonUtils.event_id = gala.getString("id");
        Edit_Event_Ticketpricing pricing = Robolectric.buildActivity(Edit_Event_Ticketpricing.class).setup().get();
        Events.settle();
        // The rows container starts with one row, which is filled first.
        LinearLayout rows = pricing.findViewById(R.id.llyout_ticket_rows);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edt_ticket_type)).setText("Standard");
        ((EditText) rows.getChildAt(0).findViewById(R.id.edt_ticket_price)).setText("25");
        ((EditText) rows.getChildAt(0).findViewById(R.id.edt_ticket_count)).setText("100");
        // Adds a second row; only its type is filled before trying to go on.
        pricing.findViewById(R.id.btn_add_ticket).performClick();
        ((EditText) rows.getChildAt(1).findViewById(R.id.edt_ticket_type)).setText("VIP");
        pricing.findViewById(R.id.img_btn_next).performClick();
        // A row without a price is refused.
        assertEquals(pricing.getString(R.string.EnterPrice), ((EditText) rows.getChildAt(1).findViewById(R.id.edt_ticket_price)).getError().toString());
        // The refusal happens before anything is saved, so event_tickets stays empty.
        assertTrue(api.table("event_tickets").isEmpty());
        ((EditText) rows.getChildAt(1).findViewById(R.id.edt_ticket_price)).setText("80");
        ((EditText) rows.getChildAt(1).findViewById(R.id.edt_ticket_count)).setText("10");
        pricing.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        // Once the VIP row has a price and count, both rows are saved as ticket types.
        assertEquals(2, api.table("event_tickets").size());

        JSONObject vip = null;
        // VIP is found by its type, since the table's order is not relied on.
        for (JSONObject type : api.table("event_tickets").values()) if (type.getString("type").equals("VIP")) vip = type;
        // Two VIP tickets at 80, an amount of 160, bought by me.
        api.insert("purchases", new JSONObject().put("event_id", gala.getString("id")).put("user_id", me.getString("id"))
                .put("ticket_id", vip.getString("id")).put("ticket_count", "2").put("amount", "160").put("ticket_otp", "555001").put("checked", "0"));
        // The sales report reads the title from this static field.
        CommonUtils.event_title = "Spring Gala";
        Edit_Event_SalesReport report = Robolectric.buildActivity(Edit_Event_SalesReport.class).setup().get();
        Events.settle();
        ListView sales = report.findViewById(R.id.listview_sales);
        // Each item reads buyer name, ticket type, count and amount: Dana Cole is me, giving "VIP
        // x 2 - 160".
        assertEquals("Dana Cole - VIP x 2 - 160", sales.getAdapter().getItem(0));
        // The total line is formatted from the summed count 2 and the amount "160.0".
        assertEquals(report.getString(R.string.sales_report_total, 2, "160.0"), ((TextView) report.findViewById(R.id.txt_total)).getText().toString());
    }
}
