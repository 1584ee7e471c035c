package howdy.app.com.howdy.community;

import static howdy.app.com.howdy.community.Community.api;
import static howdy.app.com.howdy.community.Community.settle;
import static howdy.app.com.howdy.community.Community.start;
import static howdy.app.com.howdy.community.Community.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Create_Meet;
import howdy.app.com.howdy.activity.WaitingRoomMeet;
import howdy.app.com.howdy.utils.HowdyUtils;

/** Video meetings: create, waiting room, join. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    JSONObject host;

    @BeforeClass
    public static void server() throws Exception {
        Community.server();
    }

    @Before
    public void signIn() throws Exception {
        host = Community.signIn("Coach Lee");
        Community.signInAs(Community.user("Dana Cole"));
    }

    /** A guest with the meeting's id and password joins once the host has started it: the meeting page opens. */
    @Test
    public void guestJoinsAStartedMeeting() throws Exception {
        room(1);
        // As the join dialog opens it.
        Intent join = new Intent(RuntimeEnvironment.getApplication(), WaitingRoomMeet.class).putExtra("id", "100001").putExtra("pass", "424242");
        ActivityController<WaitingRoomMeet> waiting = Robolectric.buildActivity(WaitingRoomMeet.class, join).setup();
        settle();

        Intent page = started();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(HowdyUtils.baseurl + "meeting/meeting.php?types=join&url=room-100001&end_url=room-100001-end", page.getDataString());
        assertTrue(waiting.get().isFinishing());
        // The system stops a finished activity; its onStop ends the two-minute poll, which would
        // otherwise go on showing "Checking..." during later tests.
        waiting.pause().stop();
    }

    /** Before the host starts, the guest is told so and waits; after ten minutes the waiting room closes. */
    @Test
    public void guestWaitsUntilTheHostStartsThenGivesUp() throws Exception {
        room(0);
        Intent join = new Intent(RuntimeEnvironment.getApplication(), WaitingRoomMeet.class).putExtra("id", "100001").putExtra("pass", "424242");
        WaitingRoomMeet waiting = start(WaitingRoomMeet.class, join);

        assertEquals("The meeting has not started yet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(waiting.isFinishing());
        assertTrue(((TextView) waiting.findViewById(R.id.time)).getText().toString().startsWith("09:"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        settle();
        assertTrue(waiting.isFinishing());
    }

    /** A guest who leaves the waiting room for a while and comes back keeps the ten-minute deadline. */
    @Test
    public void guestWhoComesBackKeepsTheDeadline() throws Exception {
        room(0);
        Intent join = new Intent(RuntimeEnvironment.getApplication(), WaitingRoomMeet.class).putExtra("id", "100001").putExtra("pass", "424242");
        ActivityController<WaitingRoomMeet> waiting = Robolectric.buildActivity(WaitingRoomMeet.class, join).setup();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        waiting.pause().stop();
        waiting.restart().resume();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        settle();
        assertTrue(waiting.get().isFinishing());
    }

    /** The drawer's meeting screen counts its ten minutes down. */
    @Test
    public void meetingScreenCountsDown() throws Exception {
        Create_Meet meet = start(Create_Meet.class, new Intent(RuntimeEnvironment.getApplication(), Create_Meet.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertTrue(((TextView) meet.findViewById(R.id.timer)).getText().toString().startsWith("08:5"));
    }

    /** The host's room as the host's dashboard leaves it, started (1) or not (0). */
    void room(int started) throws Exception {
        api.insert("meetings", new JSONObject().put("id", "100001").put("user_id", host.getString("id"))
                .put("meeting_password", "424242").put("name", "Morning session").put("started", started));
    }
}
