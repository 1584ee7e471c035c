package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static howdy.app.com.howdy.events.Events.organiser;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EventDetailView;

@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        Events.server();
    }

    @Before
    public void signIn() throws Exception {
        Events.signIn();
    }

    /** Job 24: the event page of an attendee: agenda and speakers, sponsors, map, who is coming. */
    @Test
    public void eventPageShowsAgendaSponsorsVenueAndGuests() throws Exception {
        JSONObject run = Events.event(organiser, "Harbour Run", "1", "0");
        run.put("agenda", new JSONArray().put(new JSONObject().put("desc", "Warm-up").put("datetime", "2027/01/07 08:30 AM"))
                .put(new JSONObject().put("desc", "Start").put("datetime", "2027/01/07 09:00 AM")));
        run.put("speaker_details", new JSONArray().put(new JSONObject().put("name", "Lena Park").put("organization", "Harbour Club")
                .put("user_avatars", "").put("profile", "no")));
        run.put("event_sponsor", new JSONArray().put(new JSONObject().put("name", "Blue Water Co").put("logo_url", "")
                .put("sponser_title", "Gold").put("web_url", "")));
        api.insert("invites", new JSONObject().put("event_id", run.getString("id")).put("to_user", me.getString("id")).put("attend", "1").put("no_people_coming", "2"));
        JSONObject guest = Events.user("Ravi Menon", "9000000377");
        api.insert("invites", new JSONObject().put("event_id", run.getString("id")).put("to_user", guest.getString("id")).put("attend", "0").put("no_people_coming", "0"));

        // As the buy page opens it once the user attends.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventDetailView.class).putExtra("event_id", run.getString("id"))
                .putExtra("str_title", "Harbour Run").putExtra("View_id", "0").putExtra("is_paid", "0").putExtra("home", "1");
        EventDetailView page = Robolectric.buildActivity(EventDetailView.class, open).setup().get();
        Events.settle();
        BottomNavigationView navigation = page.findViewById(R.id.navigation);

        navigation.setSelectedItemId(R.id.navigation_agenda);
        Events.settle();
        LinearLayout agenda = page.findViewById(R.id.linear_lyout_scrollview);
        assertEquals(2, agenda.getChildCount());
        assertEquals("Warm-up", ((TextView) agenda.getChildAt(0).findViewById(R.id.textView_agenda_msg)).getText().toString());
        assertEquals("Jan", ((TextView) agenda.getChildAt(0).findViewById(R.id.notes_agenda_monthtv)).getText().toString());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.speaker_list)).getAdapter().getItemCount());

        navigation.setSelectedItemId(R.id.navigation_tickets);
        Events.settle();
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.sponsor_list)).getAdapter().getItemCount());

        navigation.setSelectedItemId(R.id.navigation_map);
        Events.settle();
        assertEquals("Venue: Town Hall", ((TextView) page.findViewById(R.id.textView_venue)).getText().toString());

        navigation.setSelectedItemId(R.id.navigation_contacts);
        Events.settle();
        assertEquals("1", ((TextView) page.findViewById(R.id.txt_inside_contact_green)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.txt_inside_contact_red)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.txt_inside_contact_black)).getText().toString());
    }
}
