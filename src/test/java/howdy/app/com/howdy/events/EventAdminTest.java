package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EventAdminActivity;
import howdy.app.com.howdy.activity.Edit_Event_Type;

@RunWith(RobolectricTestRunner.class)
public class EventAdminTest {

    @BeforeClass
    public static void server() throws Exception {
        Events.server();
    }

    @Before
    public void signIn() throws Exception {
        Events.signIn();
    }

    /** Job 22: the organiser's admin screen shows the event; its type is edited and saved. */
    @Test
    public void adminScreenShowsTheEventAndEditsItsType() throws Exception {
        JSONObject event = Events.event(me, "Spring Gala", "1", "0");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventAdminActivity.class).putExtra("event_id", event.getString("id")).putExtra("is_admin", "1");
        EventAdminActivity admin = Robolectric.buildActivity(EventAdminActivity.class, open).setup().get();
        Events.settle();
        assertEquals("Spring Gala", ((TextView) admin.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Venue: Town Hall", ((TextView) admin.findViewById(R.id.txt_address)).getText().toString());

        admin.findViewById(R.id.llyout_edit_event_type).performClick();
        Intent edit = shadowOf(admin).getNextStartedActivity();
        Edit_Event_Type type = Robolectric.buildActivity(Edit_Event_Type.class, edit).setup().get();
        Events.settle();
        type.findViewById(R.id.txt_choose_event_type_private).performClick();
        type.findViewById(R.id.txt_paid_event_yes).performClick();
        type.findViewById(R.id.img_btn_next).performClick();
        Events.settle();
        JSONObject saved = api.table("events").get(event.getString("id"));
        assertEquals("2", saved.getString("event_type_id"));
        assertEquals("1", saved.getString("is_paid"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(type.getString(R.string.Event_updated_successfully), ((TextView) done.findViewById(R.id.textView_display_msg)).getText().toString());
        done.findViewById(R.id.rly_button_ok).performClick();
        assertEquals(EventAdminActivity.class.getName(), shadowOf(type).getNextStartedActivity().getComponent().getClassName());
    }
}
