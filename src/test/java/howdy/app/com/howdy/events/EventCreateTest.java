/*
 * Walks through creating an event step by step, and the date checks that can stop it, in the
 * emulated runtime against the shared fake server. Each step screen is built from the intent the
 * step before it started, which next() reads. pick() answers the date picker and then the time
 * picker for a field. grantLocation() must run before the map step is built, so that a device
 * position is ready for it. The draft is uploaded on the venue step and finished on the type step,
 * and both are checked on the record in the events table.
 */
package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.EventAdminActivity;
import howdy.app.com.howdy.activity.EventStartEndDateActivity;
import howdy.app.com.howdy.activity.EventTypeActivity;
import howdy.app.com.howdy.activity.MapActivity;

@RunWith(RobolectricTestRunner.class)
public class EventCreateTest {

    /**
     * One fake server for the whole class.
     */
    @BeforeClass
    public static void server() throws Exception {
        Events.server();
    }

    /**
     * Signs in before each test, so the draft's owner is `me`.
     */
    @Before
    public void signIn() throws Exception {
        Events.signIn();
    }

    /** Details, then dates, then the venue upload the draft; its type finishes it. */
    @Test
    public void eventIsCreatedInSteps() throws Exception {
        AddEventActivity details = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        Events.settle();
        ((EditText) details.findViewById(R.id.edt_add_event)).setText("Harbour Run");
        ((EditText) details.findViewById(R.id.edt_add_event_description)).setText("Five kilometres along the harbour");
        details.findViewById(R.id.img_btn_next).performClick();

        // The dates step is built from the intent the details step started, so it gets whatever
        // the details step passed on.
        EventStartEndDateActivity dates = Robolectric.buildActivity(EventStartEndDateActivity.class, next(details)).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        // Both picks fall ten days ahead: start at 9:00, end at 12:00, so the end is after the
        // start and both lie in the future.
        pick(dates, R.id.et_start_date, day, 9);
        pick(dates, R.id.et_end_date, day, 12);
        dates.findViewById(R.id.img_btn_next).performClick();

        // Location permissions and a GPS fix at 13.08, 80.27 are set up before the map step is
        // built; the draft's latitude "13.08" is expected to come from this fix.
        grantLocation(13.08, 80.27);
        MapActivity venue = Robolectric.buildActivity(MapActivity.class, next(dates)).setup().get();
        ((EditText) venue.findViewById(R.id.edt_add_event_address)).setText("Harbour Gate");
        ((TextView) venue.findViewById(R.id.location_addressatv)).setText("1 Beach Road");
        // The venue step's Next is what uploads the draft. Nothing is checked on the server before
        // this point.
        venue.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        // Takes the first record in the events table as the new draft.
        JSONObject draft = api.table("events").values().iterator().next();
        assertEquals("Harbour Run", draft.getString("title"));
        assertEquals("Five kilometres along the harbour", draft.getString("event_description"));
        // The venue name is saved as description, while the first step's text is saved as
        // event_description.
        assertEquals("Harbour Gate", draft.getString("description"));
        assertEquals("1 Beach Road", draft.getString("address"));
        assertEquals("13.08", draft.getString("latitude"));
        assertEquals(me.getString("id"), draft.getString("user_id"));
        assertEquals("1", draft.getString("is_draft"));
        // funding_name is stored as the part the form sends (empty here), not as its object text.
        assertEquals("", draft.getString("funding_name"));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertEquals(venue.getString(R.string.Drafthasbeensaved), ((TextView) saved.findViewById(R.id.textView_display_msg)).getText().toString());
        saved.findViewById(R.id.rly_button_ok).performClick();

        // The type step is built from the intent the venue step started; its choices are saved
        // onto the same draft record.
        EventTypeActivity type = Robolectric.buildActivity(EventTypeActivity.class, next(venue)).setup().get();
        type.findViewById(R.id.txt_choose_event_type_public).performClick();
        type.findViewById(R.id.txt_can_guest_invite_others_yes).performClick();
        type.findViewById(R.id.txt_can_invites_bring_family_guest_no).performClick();
        type.findViewById(R.id.txt_paid_event_no).performClick();
        type.findViewById(R.id.tv_edit_event_type_who_can_post_all).performClick();
        type.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        // Finishing the type step clears is_draft to "0". Public saves as event_type_id "1", and
        // guests inviting others saves as guest_invite "1".
        assertEquals("0", draft.getString("is_draft"));
        assertEquals("1", draft.getString("event_type_id"));
        assertEquals("1", draft.getString("guest_invite"));
        Intent admin = next(type);
        assertEquals(EventAdminActivity.class.getName(), admin.getComponent().getClassName());
        // The admin screen opened at the end must be given the new event's id.
        assertEquals(draft.getString("id"), admin.getStringExtra("event_id"));
    }

    /** The date step refuses an end before the start; nothing moves on. */
    @Test
    public void endBeforeStartIsRefused() throws Exception {
        EventStartEndDateActivity dates = Robolectric.buildActivity(EventStartEndDateActivity.class).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        // Same day, start at 12:00 and end at 9:00, so the end falls three hours before the start.
        pick(dates, R.id.et_start_date, day, 12);
        pick(dates, R.id.et_end_date, day, 9);
        assertEquals("End Date and Time cannot be before Start Date and Time", ShadowToast.getTextOfLatestToast());
        // The refused end time is cleared, not kept.
        assertEquals("", ((TextView) dates.findViewById(R.id.et_end_date)).getText().toString());
        dates.findViewById(R.id.img_btn_next).performClick();
        // Null means Next started no activity, because the end field is empty.
        assertNull(shadowOf(dates).getNextStartedActivity());
    }

    /** A fixtures event: team B picked first, before any team A, is taken without a crash. */
    @Test
    public void teamBCanBePickedBeforeTeamA() throws Exception {
        // One team owned by the user, with group_type "2", so it is the only suggestion at
        // position 0.
        api.insert("group_contacts", new JSONObject().put("title", "Harbour Hawks").put("group_type", "2").put("user_id", me.getString("id")));
        AddEventActivity details = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        Events.settle();
        // This tap is meant to bring up the team fields; team A is left empty.
        details.findViewById(R.id.fixtures).performClick();
        AutoCompleteTextView teamB = details.findViewById(R.id.teamb);
        ListView list = new ListView(details);
        list.setAdapter(teamB.getAdapter());
        // Position 0 is picked for team B while team A is still empty; this test only needs the
        // call to return without throwing.
        teamB.getOnItemClickListener().onItemClick(list, null, 0, 0);
        assertEquals("Harbour Hawks", list.getItemAtPosition(0));
    }

    /** A start re-picked in the past empties the field, so Next asks for a start again. */
    @Test
    public void pastStartAfterAValidOneIsNotKept() throws Exception {
        EventStartEndDateActivity dates = Robolectric.buildActivity(EventStartEndDateActivity.class).setup().get();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 10);
        // A valid start ten days ahead at 9:00 is set first, so the test can check that the later
        // refused pick clears it.
        pick(dates, R.id.et_start_date, later, 9);
        // Today at 0:00 lies earlier than the current time except during the first minute after
        // midnight, so it is refused as a past start.
        pick(dates, R.id.et_start_date, Calendar.getInstance(), 0);
        assertEquals("Start Date and Time cannot be before Current Date and Time", ShadowToast.getTextOfLatestToast());
        pick(dates, R.id.et_end_date, later, 12);
        dates.findViewById(R.id.img_btn_next).performClick();
        // The field stays empty after Next, so the earlier valid start was dropped and not
        // restored.
        assertEquals("", ((TextView) dates.findViewById(R.id.et_start_date)).getText().toString());
        assertNull(shadowOf(dates).getNextStartedActivity());
    }

    /**
     * Returns the next intent the screen started and takes it off the shadow's queue, so each call
     * sees a different start.
     */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a date field and answers its date picker, then its time picker (hour:00). */
    static void pick(Activity screen, int field, Calendar day, int hour) {
        // Each idle of the main looper lets the dialog the last tap opened come up before it is
        // read.
        screen.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always set to 0, so times are whole hours.
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Grants both location permissions, turns on the GPS provider and sets its last known fix to
     * the given point, stamped with the current time.
     */
    static void grantLocation(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }
}
