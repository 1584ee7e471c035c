/*
 * Drives the event buying screens under Robolectric against the API server that Events starts:
 * each test puts events and ticket types into the server's tables, launches an activity with the
 * extras the app passes, clicks views, then checks the screen and the tables. Events.server runs
 * once per class, before the application exists. Events.signIn empties the tables and rebuilds the
 * session before every test, so each test sees only its own rows. Answers arrive on the main
 * looper, so Events.settle must follow every click that sends a request before anything is
 * asserted. Robolectric does not run the activities a screen starts, so the tests read the next
 * started intent and build the following activity from it.
 */
package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static howdy.app.com.howdy.events.Events.organiser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.ShadowPostingWebView;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.Event_Buy_Activity;
import howdy.app.com.howdy.activity.PayActivity;
import howdy.app.com.howdy.activity.PaymentActivity;
import howdy.app.com.howdy.activity.ProfileCoachList;
import howdy.app.com.howdy.activity.Ticket_PayActivity;
import howdy.app.com.howdy.utils.CommonUtils;

/**
 * The WebView shadow lets the payment test read, through goOn, the address the payment page moves
 * on to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPostingWebView.class)
public class EventTicketsTest {

    /**
     * Static and run once, because the server has to exist before Robolectric creates the
     * application.
     */
    @BeforeClass
    public static void server() throws Exception {
        Events.server();
    }

    /**
     * Runs before each test, so the later single-row lookups through values().iterator().next()
     * see only the rows this test made.
     */
    @Before
    public void signIn() throws Exception {
        Events.signIn();
    }

    /**
     * Attending a free event books a ticket and opens its page; buying a ticket of a paid
     * event goes to payment, and without a payment no ticket is held.
     */
    @Test
    public void attendFreeEventAndBuyTicketOfPaidOne() throws Exception {
        // Type "1" with is_paid "0" makes a free event, for which the buy button books at once
        // instead of opening the ticket screen.
        JSONObject run = Events.event(organiser, "Harbour Run", "1", "0");
        Event_Buy_Activity free = open(run);
        assertEquals("Harbour Run", ((TextView) free.findViewById(R.id.txt_adds)).getText().toString());
        free.findViewById(R.id.img_buy).performClick();
        Events.settle();
        // Each of these tables holds one row after the booking, so the first value is the
        // booking's row.
        JSONObject invite = api.table("invites").values().iterator().next();
        assertEquals("1", invite.getString("attend"));
        JSONObject ticket = api.table("purchases").values().iterator().next();
        assertEquals(me.getString("id"), ticket.getString("user_id"));
        // The booking opens the event's page and passes on the same event_id.
        Intent page = shadowOf(free).getNextStartedActivity();
        assertEquals(EventDetailView.class.getName(), page.getComponent().getClassName());
        assertEquals(run.getString("id"), page.getStringExtra("event_id"));

        // is_paid "1" makes the buy button open the ticket screen, which needs at least one ticket
        // type to list.
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        Events.ticketType(gala, "Standard", "25", 100);
        Event_Buy_Activity paid = open(gala);
        paid.findViewById(R.id.img_buy).performClick();
        // The ticket screen is built from the intent the buy screen started; its list arrives as a
        // request answer, hence the settle.
        Ticket_PayActivity tickets = Robolectric.buildActivity(Ticket_PayActivity.class, shadowOf(paid).getNextStartedActivity()).setup().get();
        Events.settle();
        // Its row shows the ticket's price (it has no discount).
        RecyclerView rows = tickets.findViewById(R.id.listView_tickets_price_listing);
        assertEquals("Price 25", ((TextView) rows.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // The only ticket type starts with one ticket chosen.
        assertEquals("25.00", ((TextView) tickets.findViewById(R.id.txt_ticket_nettotal_int)).getText().toString());
        tickets.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        Intent payment = shadowOf(tickets).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("event", payment.getStringExtra("payment_page"));
        // The amount passed on is formatted with two decimals, so one ticket at 25 arrives as
        // "25.00".
        assertEquals("25.00", payment.getStringExtra("net_final_amount"));
        // The gateway's checkout goes on to the failure address: payment failed, no ticket held.
        PaymentActivity gateways = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        Events.settle();
        gateways.findViewById(R.id.img_btn_next).performClick();
        // The pay screen is the activity the gateway screen starts after its next button.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(gateways).getNextStartedActivity()).setup().get();
        Events.settle();
        assertTrue(((ShadowPostingWebView) Shadow.extract(pay.findViewById(R.id.webViewPay))).goOn().endsWith("users/paymentfailure"));
        assertEquals("Your payment has been failed. please try again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Still one row, the free event's ticket from the first half: the failed payment added
        // none.
        assertEquals(1, api.table("purchases").size());
    }

    /** An event that could not be loaded (it was removed meanwhile): tapping buy leaves the screen as it is. */
    @Test
    public void buyOnAnEventThatFailedToLoadDoesNothing() throws Exception {
        JSONObject run = Events.event(organiser, "Harbour Run", "1", "0");
        // Deleting the row after creating it makes the screen's load of the event fail.
        api.table("events").remove(run.getString("id"));
        Event_Buy_Activity screen = open(run);
        screen.findViewById(R.id.img_buy).performClick();
        Events.settle();
        // No screen is started and the buy screen stays open.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** Blocking an event and confirming with OK sends the block; another event's block is sent too. */
    @Test
    public void confirmedBlockIsSent() throws Exception {
        // Each event is blocked through its icon and the confirm dialog's OK, so each pass must
        // add its own row to blocks.
        for (String title : new String[] {"Harbour Run", "Spring Fair"}) {
            Event_Buy_Activity screen = open(Events.event(organiser, title, "1", "0"));
            screen.findViewById(R.id.img_icon_6).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
            Events.settle();
        }
        assertEquals(2, api.table("blocks").size());
    }

    /** Plus on the one ticket chosen of an event that sells a buyer one ticket keeps one chosen. */
    @Test
    public void plusOnTheChosenTicketKeepsOne() throws Exception {
        Ticket_PayActivity tickets = tickets(Events.event(organiser, "Spring Gala", "1", "1"));
        RecyclerView rows = tickets.findViewById(R.id.listView_tickets_price_listing);
        // The ticket type has 100 tickets, so the one-ticket limit, not the stock, is what refuses
        // the plus.
        rows.getChildAt(0).findViewById(R.id.img_plus).performClick();
        Events.settle();
        assertEquals("You can buy only one ticket", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) tickets.findViewById(R.id.textView_total_ticket)).getText().toString());
    }

    /** Pay tapped again, back from the payment screen, sends the same ticket count. */
    @Test
    public void secondPayTapSendsTheSameCount() throws Exception {
        Ticket_PayActivity tickets = tickets(Events.event(organiser, "Spring Gala", "1", "1"));
        // Pay is tapped twice on the same screen; getNextStartedActivity hands back each tap's own
        // intent, and both must carry a total of 1.
        for (int tap = 0; tap < 2; tap++) {
            tickets.findViewById(R.id.img_btn_next).performClick();
            Events.settle();
            assertEquals(1, shadowOf(tickets).getNextStartedActivity().getIntExtra("total_ticket", 0));
        }
    }

    /** A promo code of another event is refused, and payment gets no discount. */
    @Test
    public void promoCodeOfAnotherEventIsRefused() throws Exception {
        JSONObject fair = Events.event(organiser, "Spring Fair", "1", "1");
        // The code belongs to the other event and is not expired, so the event mismatch alone has
        // to make it invalid.
        api.insert("promo_codes", new JSONObject().put("event_id", fair.getString("id")).put("code", "FAIR10").put("percentage", "10").put("expired_date", "2099-12-31"));
        Ticket_PayActivity tickets = tickets(Events.event(organiser, "Spring Gala", "1", "1"));
        tickets.findViewById(R.id.btn_promocode).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.edittext_promocode)).setText("FAIR10");
        promo.findViewById(R.id.rly_apply).performClick();
        Events.settle();
        assertEquals(tickets.getString(R.string.invalid_promo_code), ShadowToast.getTextOfLatestToast());
        tickets.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        Intent payment = shadowOf(tickets).getNextStartedActivity();
        // With the code refused, payment receives percent "0" and an empty code text.
        assertEquals("0", payment.getStringExtra("promocode_percent"));
        assertEquals("", payment.getStringExtra("promocodetext"));
    }

    /** Opened from a contact invite, the coach list keeps the invite's show and rooms for payment. */
    @Test
    public void coachListFromAContactInviteKeepsTheShowAndRooms() throws Exception {
        ArrayList<String> rooms = new ArrayList<>(Collections.singletonList("!event1:localhost"));
        // CommonUtils fields are static and shared by the whole run; they are set here as a
        // contact invite leaves them before the coach list opens.
        CommonUtils.array_room_id = rooms;
        CommonUtils.show_id = "2";
        JSONObject subcategories = CommonUtils.subcatJson;
        // The coach list reads this subcategory object while it is set up; the previous one is
        // kept to be restored.
        CommonUtils.subcatJson = new JSONObject().put("sports", new JSONObject());
        try {
            Robolectric.buildActivity(ProfileCoachList.class, new Intent(RuntimeEnvironment.getApplication(), ProfileCoachList.class)
                    .putExtra("eventbuycontact", "eventbuycontact").putExtra("currency_type", "USD")).setup();
        } finally {
            // The classes' search dialogs read the same subcategories later in this run.
            CommonUtils.subcatJson = subcategories;
        }
        // assertSame demands the very list that was set, not a new or replaced one.
        assertSame(rooms, CommonUtils.array_room_id);
        assertEquals("2", CommonUtils.show_id);
    }

    /** The ticket screen of a paid event with one ticket type (Standard, 25), loaded. */
    static Ticket_PayActivity tickets(JSONObject event) throws Exception {
        // The single ticket type, Standard at 25 with 100 tickets, gives the screen one row and a
        // starting total of 25.
        Events.ticketType(event, "Standard", "25", 100);
        // backpress "event_buy" is the extra the buy screen passes when it opens this screen.
        Ticket_PayActivity tickets = Robolectric.buildActivity(Ticket_PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), Ticket_PayActivity.class)
                .putExtra("event_id", event.getString("id")).putExtra("backpress", "event_buy")).setup().get();
        Events.settle();
        return tickets;
    }

    /**
     * Builds the buy screen with the event_id, str_title and is_paid extras and settles, so the
     * event has loaded before the caller clicks.
     */
    static Event_Buy_Activity open(JSONObject event) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Event_Buy_Activity.class).putExtra("event_id", event.getString("id"))
                .putExtra("str_title", event.getString("title")).putExtra("is_paid", event.getString("is_paid"));
        Event_Buy_Activity screen = Robolectric.buildActivity(Event_Buy_Activity.class, open).setup().get();
        Events.settle();
        return screen;
    }
}
