/*
 * Tests the signed-in user's list of events with tickets and the organiser's check-in against the
 * shared fake server. The fixtures are events owned by the organiser, ticket types with purchases
 * by `me`, and checker and invite records. The list is built through Side_Nav_Ticket and its rows
 * are read from the adapter. The check-in test then switches the session to the organiser and
 * enters the ticket code on Edit_Event_Checkin.
 */
package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static howdy.app.com.howdy.events.Events.organiser;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Edit_Event_Checkin;
import howdy.app.com.howdy.activity.Side_Nav_Ticket;
import howdy.app.com.howdy.session.LoginSessionManagement;

@RunWith(RobolectricTestRunner.class)
public class EventCheckinTest {

    /**
     * One fake server for the class; records made by earlier tests may still be in it.
     */
    @BeforeClass
    public static void server() throws Exception {
        Events.server();
    }

    @Before
    public void signIn() throws Exception {
        // Restores the signed-in user before each test, so any earlier switch of the session to
        // the organiser does not carry over.
        Events.signIn();
    }

    /** Each listed event shows its own ticket, checker and attendance marks, not those of the event before it. */
    @Test
    public void eachTicketRowShowsItsOwnEventsMarks() throws Exception {
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        JSONObject fair = Events.event(organiser, "Autumn Fair", "1", "1");
        // Both events get a Standard ticket at 25 and one purchase by me. The code is "48291"
        // followed by the event id, so the two codes always differ.
        for (JSONObject event : new JSONObject[]{gala, fair}) {
            JSONObject standard = Events.ticketType(event, "Standard", "25", 100);
            api.insert("purchases", new JSONObject().put("event_id", event.getString("id")).put("user_id", me.getString("id"))
                    .put("ticket_id", standard.getString("id")).put("ticket_count", "1").put("amount", "25").put("ticket_otp", "48291" + event.get("id")).put("checked", "0"));
        }
        // Only the gala gets a checker and an attend invite; the fair has neither, so any mark of
        // the gala shown on the fair's row would break the assertions below.
        api.insert("checkers", new JSONObject().put("event_id", gala.getString("id")).put("user_id", organiser.getString("id")));
        api.insert("invites", new JSONObject().put("event_id", gala.getString("id")).put("to_user", me.getString("id")).put("attend", "1"));

        Side_Nav_Ticket mine = Robolectric.buildActivity(Side_Nav_Ticket.class).setup().get();
        Events.settle();
        ListView events = mine.findViewById(R.id.listview_event);
        assertEquals(2, events.getAdapter().getCount());
        // Each row is built with a null convertView, so each view is made fresh from that
        // position's own data.
        View first = events.getAdapter().getView(0, null, events);
        assertEquals("Spring Gala", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_icon_checkers).getVisibility());
        View second = events.getAdapter().getView(1, null, events);
        assertEquals("Autumn Fair", ((TextView) second.findViewById(R.id.txt_name)).getText().toString());
        // The fair still shows the ticket icon, which the next test uses to open the ticket list,
        // while the checker icon the gala shows must be gone.
        assertEquals(View.VISIBLE, second.findViewById(R.id.img_icon_4).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.img_icon_checkers).getVisibility());
        // The fair has no attend invite, so this icon's dialog must give the not-going message.
        second.findViewById(R.id.img_icon_2).performClick();
        assertEquals(mine.getString(R.string.Thisshowsifyounotgoing),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView_display_msg)).getText().toString());
    }

    /** My tickets list the event and its ticket code; the organiser checks the code in. */
    @Test
    public void myTicketIsListedAndCheckedIn() throws Exception {
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        JSONObject standard = Events.ticketType(gala, "Standard", "25", 100);
        // Two tickets at 25 give the amount of 50. After check-in, checked must read "2", the
        // whole count, not 1.
        JSONObject held = api.insert("purchases", new JSONObject().put("event_id", gala.getString("id")).put("user_id", me.getString("id"))
                .put("ticket_id", standard.getString("id")).put("ticket_count", "2").put("amount", "50").put("ticket_otp", "482913").put("checked", "0"));
        api.insert("invites", new JSONObject().put("event_id", gala.getString("id")).put("to_user", me.getString("id")).put("attend", "1"));

        // From the drawer's "My tickets".
        Side_Nav_Ticket mine = Robolectric.buildActivity(Side_Nav_Ticket.class).setup().get();
        Events.settle();
        ListView events = mine.findViewById(R.id.listview_event);
        assertEquals(1, events.getAdapter().getCount());
        View row = events.getAdapter().getView(0, null, events);
        assertEquals("Spring Gala", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        row.findViewById(R.id.img_icon_4).performClick();
        ListView tickets = ShadowDialog.getLatestDialog().findViewById(R.id.listview_tickets_details);
        View ticket = tickets.getAdapter().getView(0, null, tickets);
        // The ticket row shows the ticket code in its name view.
        assertEquals("482913", ((TextView) ticket.findViewById(R.id.textView_name)).getText().toString());

        // The organiser's check-in screen, as the admin screen opens it.
        LoginSessionManagement.createOtpSession(RuntimeEnvironment.getApplication(), "token-omar", "1209600", organiser.getString("mobile"), organiser.getString("id"), "0", "", "");
        // The session now belongs to the organiser, so check-in runs as the event's owner. Setting
        // the session after the ticket list was read means the list was fetched as the buyer.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Edit_Event_Checkin.class).putExtra("event_id", gala.getString("id"))
                .putExtra("event_title", "Spring Gala").putExtra("from", "0");
        Edit_Event_Checkin checkin = Robolectric.buildActivity(Edit_Event_Checkin.class, open).setup().get();
        ((EditText) checkin.findViewById(R.id.editText_checkin)).setText("482913");
        // Looking up the code shows the buyer's profile in a dialog before anything is checked in;
        // the name shown must be the buyer's.
        checkin.findViewById(R.id.rly_txt_view).performClick();
        Events.settle();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals("Dana Cole", ((TextView) profile.findViewById(R.id.textView2)).getText().toString());
        // The check-in itself is a second tap, after the lookup; the toast and the purchase's
        // checked count are read only after it settles.
        checkin.findViewById(R.id.rly_txt_checkin).performClick();
        Events.settle();
        assertEquals("CheckIn has been completed", ShadowToast.getTextOfLatestToast());
        assertEquals("2", held.getString("checked"));
    }
}
