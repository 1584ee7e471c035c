/*
 * Drives the event organiser's screens in the emulated Android runtime against the fake server
 * that Events sets up: the admin screen, the type, title, fundraiser and location editors, and
 * their failure paths. Each test creates its records through Events or api, opens a screen by
 * intent or through the static CommonUtils.event_id, and taps its views. Events.settle() runs
 * after each step that talks to the server and before the results are checked. Saved values are
 * checked by reading event records back from the api tables.
 */
package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.ShadowFoundGeocoder;
import howdy.app.com.howdy.activity.AddFundingActivity;
import howdy.app.com.howdy.activity.Edit_Event_Location;
import howdy.app.com.howdy.activity.Edit_Event_Title;
import howdy.app.com.howdy.activity.EventAdminActivity;
import howdy.app.com.howdy.activity.Edit_Event_Type;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class EventAdminTest {

    /**
     * Starts the fake server once for the whole class; every test then shares it.
     */
    @BeforeClass
    public static void server() throws Exception {
        Events.server();
    }

    /**
     * Signs in again before each test, so each test starts with the same signed-in user in `me`.
     */
    @Before
    public void signIn() throws Exception {
        Events.signIn();
    }

    /**
     * The organiser's admin screen shows the event; its type is edited and saved; its title
     * screen opens filled in and saves only what was changed.
     */
    @Test
    public void adminScreenShowsTheEventAndEditsItsType() throws Exception {
        // The extra flags are set to "1" so the title save below can be checked for keeping values
        // it never shows or edits. The venue and description asserted later are not set here, so
        // they come from what Events.event fills in.
        JSONObject event = Events.event(me, "Spring Gala", "1", "0").put("website_url", "https://gala.example").put("is_discussion", "1").put("is_wishes", "1");
        // The admin screen takes the event's id from the intent, and is also told here that the
        // viewer is an admin.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventAdminActivity.class).putExtra("event_id", event.getString("id")).putExtra("is_admin", "1");
        EventAdminActivity admin = Robolectric.buildActivity(EventAdminActivity.class, open).setup().get();
        Events.settle();
        assertEquals("Spring Gala", ((TextView) admin.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Venue: Town Hall", ((TextView) admin.findViewById(R.id.txt_address)).getText().toString());

        admin.findViewById(R.id.llyout_edit_event_type).performClick();
        // Returns the intent the admin screen started on the tap; the type editor is built from
        // that intent, so it gets whatever extras the admin screen passed.
        Intent edit = shadowOf(admin).getNextStartedActivity();
        Edit_Event_Type type = Robolectric.buildActivity(Edit_Event_Type.class, edit).setup().get();
        Events.settle();
        // Private plus paid is expected to save as event_type_id "2" and is_paid "1"; the create
        // test shows a public event saving as type "1".
        type.findViewById(R.id.txt_choose_event_type_private).performClick();
        type.findViewById(R.id.txt_paid_event_yes).performClick();
        type.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        // The record is read once here; the later assertions on `saved` read this same object
        // again after the title save.
        JSONObject saved = api.table("events").get(event.getString("id"));
        assertEquals("2", saved.getString("event_type_id"));
        assertEquals("1", saved.getString("is_paid"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(type.getString(R.string.Event_updated_successfully), ((TextView) done.findViewById(R.id.textView_display_msg)).getText().toString());
        // Pressing OK on the success dialog is expected to start the admin screen again rather
        // than only closing the editor.
        done.findViewById(R.id.rly_button_ok).performClick();
        assertEquals(EventAdminActivity.class.getName(), shadowOf(type).getNextStartedActivity().getComponent().getClassName());

        admin.findViewById(R.id.llyout_edit_title).performClick();
        // The title editor is built from the intent the admin screen started, so its fields are
        // filled from the event that screen loaded.
        Edit_Event_Title title = Robolectric.buildActivity(Edit_Event_Title.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        Events.settle();
        assertEquals("Spring Gala", ((EditText) title.findViewById(R.id.edt_add_event)).getText().toString());
        assertEquals("All welcome", ((EditText) title.findViewById(R.id.edt_add_event_description)).getText().toString());
        assertEquals("https://gala.example", ((EditText) title.findViewById(R.id.edt_add_event_website)).getText().toString());
        ((EditText) title.findViewById(R.id.edt_add_event_description)).setText("Dinner and dance");
        // Only the description was changed; title, website and the discussion, wishes and jobs
        // flags must come back unchanged, as the next assertions check.
        title.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        assertEquals("Dinner and dance", saved.getString("event_description"));
        assertEquals("Spring Gala", saved.getString("title"));
        assertEquals("https://gala.example", saved.getString("website_url"));
        assertEquals("1", saved.getString("is_discussion"));
        assertEquals("1", saved.getString("is_wishes"));
        assertEquals("0", saved.getString("is_jobs"));
    }

    /** A fundraiser's title row opens the fundraiser form, filled in; its changes are saved. */
    @Test
    public void fundraiserIsEditedInItsForm() throws Exception {
        // A fundraiser is an event with is_funding "1" plus its funding fields; the goal starts at
        // 5000.
        JSONObject fund = Events.event(me, "Roof Repair", "1", "0").put("is_funding", "1").put("funding_name", "Old Mill School")
                .put("funding_age", "80").put("goal_price", "5000").put("funding_myself", "0").put("currency_type", "USD");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventAdminActivity.class).putExtra("event_id", fund.getString("id"));
        EventAdminActivity admin = Robolectric.buildActivity(EventAdminActivity.class, open).setup().get();
        Events.settle();
        admin.findViewById(R.id.llyout_edit_title).performClick();
        Intent edit = shadowOf(admin).getNextStartedActivity();
        // For a fundraiser, the title row must open the fundraiser form instead of the plain title
        // editor.
        assertEquals(AddFundingActivity.class.getName(), edit.getComponent().getClassName());
        AddFundingActivity form = Robolectric.buildActivity(AddFundingActivity.class, edit).setup().get();
        Events.settle();
        assertEquals("Roof Repair", ((EditText) form.findViewById(R.id.edt_title)).getText().toString());
        assertEquals("Old Mill School", ((EditText) form.findViewById(R.id.edt_funding_name)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_goal_price)).setText("7500");
        form.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        // The goal moves from 5000 to 7500, while the name and the funding flag must keep their
        // old values.
        assertEquals("7500", fund.getString("goal_price"));
        assertEquals("Old Mill School", fund.getString("funding_name"));
        assertEquals("1", fund.getString("is_funding"));
    }

    /** A fixture's title screen offers the owner's teams; picking team B keeps the pick. */
    @Test
    public void fixtureTeamBIsPickedFromTheOwnersTeams() throws Exception {
        // Both teams belong to the signed-in user and have group_type "2". The first team's id
        // becomes team A, so the second team is the only new pick left for team B.
        JSONObject riverside = api.insert("group_contacts", new JSONObject().put("title", "Riverside FC").put("user_id", me.getString("id")).put("group_type", "2"));
        api.insert("group_contacts", new JSONObject().put("title", "Harbour United").put("user_id", me.getString("id")).put("group_type", "2"));
        JSONObject derby = Events.event(me, "Derby Day", "1", "0").put("fixtures", "1").put("team_a", riverside.getString("id"));
        // Built without an intent, the title editor finds its event through this static field, so
        // each test that opens it this way sets the field first.
        CommonUtils.event_id = derby.getString("id");
        Edit_Event_Title title = Robolectric.buildActivity(Edit_Event_Title.class).setup().get();
        Events.settle();
        assertEquals("Riverside FC", ((EditText) title.findViewById(R.id.teama)).getText().toString());
        AutoCompleteTextView teamB = title.findViewById(R.id.teamb);
        // The tap on the second suggestion: the field takes its text, then the listener runs.
        ListView suggestions = new ListView(title);
        // The listener is given a list that uses the field's own adapter, so it reads the same
        // suggestions a real tap would.
        suggestions.setAdapter(teamB.getAdapter());
        teamB.setText("Harbour United", false);
        // Position 1 is the second suggestion, and 1 is passed as its id as well; the field
        // already holds that suggestion's text because of the line above.
        teamB.getOnItemClickListener().onItemClick(suggestions, null, 1, 1);
        assertEquals("Harbour United", teamB.getText().toString());
    }

    /** An event without a video (the server sends null) shows an empty video field and saves. */
    @Test
    public void eventWithoutVideoIsSavedFromItsTitleScreen() throws Exception {
        // JSONObject.NULL stands for a JSON null; its toString() is "null", and that text must not
        // show up in the field.
        JSONObject talk = Events.event(me, "Book Talk", "1", "0").put("video_url", JSONObject.NULL);
        CommonUtils.event_id = talk.getString("id");
        Edit_Event_Title title = Robolectric.buildActivity(Edit_Event_Title.class).setup().get();
        Events.settle();
        assertEquals("", ((EditText) title.findViewById(R.id.et_edit_event_video_url)).getText().toString());
        ((EditText) title.findViewById(R.id.edt_add_event)).setText("Book Club Talk");
        title.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        assertEquals("Book Club Talk", talk.getString("title"));
    }

    /** A title change the server refuses (the event was deleted meanwhile) is not reported as saved; the screen stays. */
    @Test
    public void refusedTitleChangeIsNotReportedAsSaved() throws Exception {
        JSONObject talk = Events.event(me, "Book Talk", "1", "0");
        CommonUtils.event_id = talk.getString("id");
        Edit_Event_Title title = Robolectric.buildActivity(Edit_Event_Title.class).setup().get();
        Events.settle();
        // The event is removed after the screen has loaded it, so the form is filled in but the
        // server refuses the save.
        api.table("events").remove(talk.getString("id"));
        ((EditText) title.findViewById(R.id.edt_add_event)).setText("Book Club Talk");
        title.findViewById(R.id.img_btn_next).performClick();
        Events.settle();

        assertEquals("Could not update event", ShadowToast.getTextOfLatestToast());
        // Whatever dialog was shown last must be closed once the failure is reported, and the
        // screen must stay open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(title.isFinishing());
    }

    /** A new address is looked up off the screen's thread, and the event is saved at the place found. */
    @Test
    @Config(shadows = ShadowFoundGeocoder.class)
    public void newAddressIsLookedUpOffTheScreenThreadAndSaved() throws Exception {
        JSONObject talk = Events.event(me, "Book Talk", "1", "0");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Edit_Event_Location.class).putExtra("event_id", talk.getString("id"))
                .putExtra("latitude", "13.08").putExtra("longitude", "80.27");
        Edit_Event_Location location = Robolectric.buildActivity(Edit_Event_Location.class, open).setup().get();
        Events.settle();
        ((EditText) location.findViewById(R.id.edt_address)).setText("4 MG Road, Bengaluru");
        location.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        // askedOn holds the thread on which the geocoder shadow was asked for the address; it must
        // differ from the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), ShadowFoundGeocoder.askedOn);
        assertEquals("4 MG Road, Bengaluru", talk.getString("address"));
        // The saved coordinates are the ones the geocoder shadow returns for the new address; they
        // replace the 13.08, 80.27 the screen was opened with.
        assertEquals("12.9716", talk.getString("latitude"));
        assertEquals("77.5946", talk.getString("longitude"));
    }

    /** When the event fails to load (here it is gone), the type icon still opens its dialog. */
    @Test
    public void typeIconAnswersWhenTheEventFailsToLoad() throws Exception {
        JSONObject gone = Events.event(me, "Cancelled Fair", "1", "0");
        // The event is removed before the admin screen opens, so the screen's load of it fails.
        api.table("events").remove(gone.getString("id"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventAdminActivity.class).putExtra("event_id", gone.getString("id"));
        EventAdminActivity admin = Robolectric.buildActivity(EventAdminActivity.class, open).setup().get();
        Events.settle();
        admin.findViewById(R.id.img_icon_1).performClick();
        Dialog type = ShadowDialog.getLatestDialog();
        // Only the dialog is checked: it must be showing and must have the message view, even
        // though no event data arrived.
        assertTrue(type.isShowing() && type.findViewById(R.id.textView_display_msg) != null);
    }
}
