/*
 * Robolectric tests that drive EventDetailView, the screen of a single event, through its bottom
 * navigation tabs, its guest list and the question popup of an online event. Each check compares
 * what the screen shows with records the test builds through Events and Events.api. Each test
 * creates its event and invites, starts the screen with the intent extras it reads, and calls
 * Events.settle after each action before reading any view. The helpers open, questionPopup and ask
 * hold the steps that several tests share, and all state lives in Events' static api, me and
 * organiser.
 */
package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static howdy.app.com.howdy.events.Events.organiser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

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
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.MultipleContactActivity;

/**
 * RobolectricTestRunner runs these tests on the JVM against Android framework shadows, so
 * activities, dialogs and views are built without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        Events.server();
    }

    /**
     * Runs before every test, so each test starts from the session Events.signIn creates.
     */
    @Before
    public void signIn() throws Exception {
        Events.signIn();
    }

    /** The event page of an attendee: agenda and speakers, sponsors, map, who is coming. */
    @Test
    public void eventPageShowsAgendaSponsorsVenueAndGuests() throws Exception {
        // Agenda, speakers and sponsors are put on the returned object after Events.event creates
        // it, and the tab assertions below depend on the page seeing them.
        JSONObject run = Events.event(organiser, "Harbour Run", "1", "0");
        // Both entries fall on 2027/01/07, so the month box of the first row reads Jan, as checked
        // further down.
        run.put("agenda", new JSONArray().put(new JSONObject().put("desc", "Warm-up").put("datetime", "2027/01/07 08:30 AM"))
                .put(new JSONObject().put("desc", "Start").put("datetime", "2027/01/07 09:00 AM")));
        run.put("speaker_details", new JSONArray().put(new JSONObject().put("name", "Lena Park").put("organization", "Harbour Club")
                .put("user_avatars", "").put("profile", "no")));
        run.put("event_sponsor", new JSONArray().put(new JSONObject().put("name", "Blue Water Co").put("logo_url", "")
                .put("sponser_title", "Gold").put("web_url", "")));
        // Two invites: me attending with no_people_coming "2", and Ravi with attend "0". The
        // contacts tab counts read 1, 1 and 2 from these.
        api.insert("invites", new JSONObject().put("event_id", run.getString("id")).put("to_user", me.getString("id")).put("attend", "1").put("no_people_coming", "2"));
        JSONObject guest = Events.user("Ravi Menon", "9000000377");
        api.insert("invites", new JSONObject().put("event_id", run.getString("id")).put("to_user", guest.getString("id")).put("attend", "0").put("no_people_coming", "0"));

        // As the buy page opens it once the user attends.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventDetailView.class).putExtra("event_id", run.getString("id"))
                .putExtra("str_title", "Harbour Run").putExtra("View_id", "0").putExtra("is_paid", "0").putExtra("home", "1");
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the settle that lets it load the event.
        EventDetailView page = Robolectric.buildActivity(EventDetailView.class, open).setup().get();
        Events.settle();
        BottomNavigationView navigation = page.findViewById(R.id.navigation);

        // setSelectedItemId fires the navigation listener as a tap on that item would, and the
        // settle lets the tab fill before it is read.
        navigation.setSelectedItemId(R.id.navigation_agenda);
        Events.settle();
        LinearLayout agenda = page.findViewById(R.id.linear_lyout_scrollview);
        // One child view for each of the two agenda entries, in the order they were put.
        assertEquals(2, agenda.getChildCount());
        assertEquals("Warm-up", ((TextView) agenda.getChildAt(0).findViewById(R.id.textView_agenda_msg)).getText().toString());
        assertEquals("Jan", ((TextView) agenda.getChildAt(0).findViewById(R.id.notes_agenda_monthtv)).getText().toString());
        // The single speaker, Lena Park, appears on the agenda tab's speaker list.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.speaker_list)).getAdapter().getItemCount());

        navigation.setSelectedItemId(R.id.navigation_tickets);
        Events.settle();
        // The tickets tab lists the one sponsor put on the event.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.sponsor_list)).getAdapter().getItemCount());

        navigation.setSelectedItemId(R.id.navigation_map);
        Events.settle();
        // This test never sets the venue, so "Town Hall" comes from the event as Events.event
        // built it.
        assertEquals("Venue: Town Hall", ((TextView) page.findViewById(R.id.textView_venue)).getText().toString());

        navigation.setSelectedItemId(R.id.navigation_contacts);
        Events.settle();
        // Green and red each count one invite, me attending and Ravi not. Black reads 2.
        assertEquals("1", ((TextView) page.findViewById(R.id.txt_inside_contact_green)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.txt_inside_contact_red)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.txt_inside_contact_black)).getText().toString());
    }

    /** The sponsors page's Speakers tab lists the event's speakers. */
    @Test
    public void sponsorsPageListsTheSpeakers() throws Exception {
        // Only the agenda and one speaker are added; this test adds no sponsors.
        JSONObject run = Events.event(organiser, "Harbour Run", "1", "0");
        run.put("agenda", new JSONArray().put(new JSONObject().put("desc", "Start").put("datetime", "2027/01/07 09:00 AM")));
        run.put("speaker_details", new JSONArray().put(new JSONObject().put("name", "Lena Park").put("organization", "Harbour Club")
                .put("user_avatars", "").put("profile", "no")));
        EventDetailView page = open(run, "0");
        ((BottomNavigationView) page.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tickets);
        Events.settle();

        TabLayout tabs = page.findViewById(R.id.pager_header);
        // Index 1 is the second tab, which the next line checks is labelled Speakers.
        tabs.getTabAt(1).select();
        assertEquals("Speakers", tabs.getTabAt(1).getText().toString());
        // Selecting the tab makes the speaker section visible, and its list holds the one speaker.
        assertEquals(View.VISIBLE, page.findViewById(R.id.speaker).getVisibility());
        RecyclerView speakers = page.findViewById(R.id.speaker_list);
        assertEquals(1, speakers.getAdapter().getItemCount());
    }

    /**
     * Starts EventDetailView for the given event with the extras the page reads, taking the id and
     * title from the event. viewId is passed as View_id; these tests pass "1" for events owned by
     * me and "0" for other members' events. The settle before returning lets callers read the
     * loaded views at once.
     */
    private static EventDetailView open(JSONObject event, String viewId) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventDetailView.class).putExtra("event_id", event.getString("id"))
                .putExtra("str_title", event.getString("title")).putExtra("View_id", viewId).putExtra("is_paid", "0").putExtra("home", "1");
        EventDetailView page = Robolectric.buildActivity(EventDetailView.class, open).setup().get();
        Events.settle();
        return page;
    }

    /** The organiser removes a guest from the event's guest list; the invite goes and the list reloads without them. */
    @Test
    public void ownerRemovesGuestFromGuestList() throws Exception {
        // An event owned by me, so it is opened below with View_id "1".
        JSONObject party = Events.event(me, "Club Party", "1", "0");
        JSONObject ravi = Events.user("Ravi Menon", "9000000377");
        JSONObject lena = Events.user("Lena Park", "9000000466");
        // Ravi's invite is kept so that its id can be looked up after the removal.
        JSONObject raviInvite = api.insert("invites", new JSONObject().put("event_id", party.getString("id")).put("to_user", ravi.getString("id")).put("attend", "1").put("no_people_coming", "1"));
        api.insert("invites", new JSONObject().put("event_id", party.getString("id")).put("to_user", lena.getString("id")).put("attend", "0").put("no_people_coming", "0"));

        EventDetailView page = open(party, "1");
        ListView guests = page.findViewById(R.id.listview_contacts);
        // Both invites are listed, whatever their attend value.
        assertEquals(2, guests.getAdapter().getCount());
        // The row is found by name rather than by position, since the adapter's order is not fixed
        // by this test. getView with a null convert view inflates a fresh row. If no row matches,
        // row stays null and the click below throws.
        View row = null;
        for (int i = 0; i < guests.getAdapter().getCount(); i++) {
            View candidate = guests.getAdapter().getView(i, null, guests);
            if (((TextView) candidate.findViewById(R.id.contact_name)).getText().toString().equals("Ravi Menon")) row = candidate;
        }
        // The remove button asks first: its confirmation dialog's ok button is what removes the
        // invite.
        row.findViewById(R.id.rly_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        Events.settle();
        // The invite is gone from the api's invites table.
        assertNull(api.table("invites").get(raviInvite.getString("id")));

        // After removal an AlertDialog follows, and its positive button makes the page reload the
        // guest list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Events.settle();
        // The list view is looked up again so the count comes from whatever list the page holds
        // after reloading.
        guests = page.findViewById(R.id.listview_contacts);
        assertEquals(1, guests.getAdapter().getCount());
        assertEquals("Lena Park", ((TextView) guests.getAdapter().getView(0, null, guests).findViewById(R.id.contact_name)).getText().toString());
    }

    /** The guest list of an event nobody is invited to counts no one, and its plus opens contact picking. */
    @Test
    public void emptyGuestListCountsNoOneAndPlusPicksContacts() throws Exception {
        // No invites exist for this event, so both the green and black counts are "0".
        EventDetailView page = open(Events.event(me, "Club Party", "1", "0"), "1");
        assertEquals("0", ((TextView) page.findViewById(R.id.txt_inside_contact_green)).getText().toString());
        assertEquals("0", ((TextView) page.findViewById(R.id.txt_inside_contact_black)).getText().toString());
        page.findViewById(R.id.event_add_image_plus_contact).performClick();
        // Robolectric records the started intent instead of launching it, and
        // getNextStartedActivity hands it back for checking.
        assertEquals(MultipleContactActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guest-list tab nobody is in shows no one from the tab before. */
    @Test
    public void guestListTabWithNobodyShowsNoOne() throws Exception {
        JSONObject party = Events.event(me, "Club Party", "1", "0");
        JSONObject lena = Events.user("Lena Park", "9000000466");
        // The only invite has attend "0", so the green filter tapped below has nobody to show.
        api.insert("invites", new JSONObject().put("event_id", party.getString("id")).put("to_user", lena.getString("id")).put("attend", "0").put("no_people_coming", "0"));

        EventDetailView page = open(party, "1");
        ListView guests = page.findViewById(R.id.listview_contacts);
        // Before any filter, the list shows the single invite.
        assertEquals(1, guests.getAdapter().getCount());
        page.findViewById(R.id.rlyout_contact_green).performClick();
        Events.settle();
        // guests is the same ListView found before the tap. Its adapter must now be empty rather
        // than still holding Lena from the unfiltered list.
        assertEquals(0, guests.getAdapter().getCount());
    }

    /** Leaving the agenda while its tickets load shows nothing over the tab the user went to. */
    @Test
    public void leavingAgendaWhileTicketsLoad() throws Exception {
        // The event is opened by me as an invitee with View_id "0"; its invite comes next.
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        api.insert("invites", new JSONObject().put("event_id", gala.getString("id")).put("to_user", me.getString("id")).put("attend", "1").put("no_people_coming", "1"));

        EventDetailView page = open(gala, "0");
        BottomNavigationView navigation = page.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_agenda);
        Events.settle();
        // Dialogs shown so far, so that only the dialogs after the tickets tap are counted.
        int shown = ShadowDialog.getShownDialogs().size();
        // The tickets tap starts a load that is not settled before the user moves to the contacts
        // tab.
        page.findViewById(R.id.tickets_tool).performClick();
        navigation.setSelectedItemId(R.id.navigation_contacts);
        // The fragment switch is applied at once, so it happens before the pending load is settled
        // on the next line.
        page.getSupportFragmentManager().executePendingTransactions();
        Events.settle();
        // No dialog was added once the load finished behind the contacts tab.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** A question asked in an online event's feed is listed there with its asker. */
    @Test
    public void questionAskedInEventFeedIsListedWithAsker() throws Exception {
        Dialog popup = questionPopup();
        ask(popup, "Parking", "Is there parking near the hall?");

        RecyclerView questions = popup.findViewById(R.id.ques_list);
        assertEquals(1, questions.getAdapter().getItemCount());
        // A holder of view type 0 is built and bound by hand, so the row's text can be read
        // without the list laying itself out.
        RecyclerView.ViewHolder holder = questions.getAdapter().createViewHolder(questions, 0);
        questions.getAdapter().bindViewHolder(holder, 0);
        assertEquals("Parking", ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        // Dana Cole and Riverside FC are set on me by Events, not by this test; the asker's
        // organisation is appended in brackets with no space before it.
        assertEquals("Posted by Dana Cole(Riverside FC)", ((TextView) holder.itemView.findViewById(R.id.user_name)).getText().toString());
    }

    /** A question asked after editing one is added beside it, and the list shows both. */
    @Test
    public void questionAskedAfterAnEditIsAddedAndListed() throws Exception {
        Dialog popup = questionPopup();
        ask(popup, "Parking", "Is there parking near the hall?");
        RecyclerView questions = popup.findViewById(R.id.ques_list);
        RecyclerView.ViewHolder holder = questions.getAdapter().createViewHolder(questions, 0);
        questions.getAdapter().bindViewHolder(holder, 0);
        // The edit button on the first question opens the form for that question, and the submit
        // below saves the changed title.
        holder.itemView.findViewById(R.id.edit).performClick();
        ((EditText) popup.findViewById(R.id.ques_title)).setText("Parking nearby");
        popup.findViewById(R.id.sumbit).performClick();
        Events.settle();
        // The next question is asked after the edit, and it must be added as a new record rather
        // than overwrite the edited one.
        ask(popup, "Lunch", "Is lunch served?");

        // Two community records: the edited question and the new one.
        assertEquals(2, api.table("community").size());
        assertEquals(View.VISIBLE, questions.getVisibility());
        assertEquals(2, questions.getAdapter().getItemCount());
    }

    /** The question popup of an online event (type 2) that the signed-in member attends. */
    private static Dialog questionPopup() throws Exception {
        JSONObject talk = Events.event(organiser, "Coaching Talk", "1", "0");
        // These flags are put after creation; the join button tapped below opens the question
        // popup only for an event set up this way, per this helper's Javadoc.
        talk.put("is_online", "1").put("online_event_type", "2").put("is_ask_question", "1");
        api.insert("invites", new JSONObject().put("event_id", talk.getString("id")).put("to_user", me.getString("id")).put("attend", "1").put("no_people_coming", "1"));

        EventDetailView page = open(talk, "0");
        // Joining is what shows the popup; the settle lets it appear before dialogs are scanned.
        page.findViewById(R.id.startJoinbtn).performClick();
        Events.settle();
        Dialog popup = null;
        // The popup is recognised by having a ques_list view. The last match wins, and null is
        // returned if none has one.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.ques_list) != null) popup = shown;
        }
        return popup;
    }

    /**
     * Opens the write form, fills title and description, submits and settles, so the question is
     * saved and listed before the caller reads the list.
     */
    private static void ask(Dialog popup, String title, String description) throws Exception {
        popup.findViewById(R.id.write).performClick();
        ((EditText) popup.findViewById(R.id.ques_title)).setText(title);
        ((EditText) popup.findViewById(R.id.que_desc)).setText(description);
        popup.findViewById(R.id.sumbit).performClick();
        Events.settle();
    }
}
