/*
 * Tests a class's attendance flow in Robolectric against the backend held by Classes.api. The
 * class owner's Generate QR screen stores an IN code, and the member scans it. The member then
 * picks a session in BatchSelection and is marked in, after which the Attendance screen lists the
 * stored record. Classes.server runs once for the test class, and signIn makes a fresh coach and
 * class before each test. batches() must run before the QR screen so the class has sessions to
 * offer, and Classes.signIn switches identity between the owner's and the member's steps.
 */
package howdy.app.com.howdy.classes;

import static howdy.app.com.howdy.classes.Classes.api;
import static howdy.app.com.howdy.classes.Classes.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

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

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AttendanceList;
import howdy.app.com.howdy.activity.BatchSelection;
import howdy.app.com.howdy.activity.QrGenerator;
import howdy.app.com.howdy.activity.Scanqr;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * Reset before each test by signIn, so no test sees another's class.
     */
    JSONObject coach, swim;

    @BeforeClass
    public static void server() throws Exception {
        Classes.server();
    }

    @Before
    public void signIn() throws Exception {
        Classes.signIn();
        coach = Classes.user("Sam Reed", "9000000200");
        swim = Classes.group(3, "Swim school", coach);
    }

    /** A batch of the class with two sessions every day of the week. */
    void batches() throws Exception {
        JSONObject week = new JSONObject();
        for (int d = 1; d <= 7; d++) {
            // Keys are the full English day names for DayOfWeek 1 to 7, Monday to Sunday, each
            // with the same two slots in this order, so the scanned class offers both sessions
            // whatever today is.
            week.put(java.time.DayOfWeek.of(d).getDisplayName(TextStyle.FULL, Locale.ENGLISH), new JSONArray().put("07:00 - 08:00").put("18:00 - 19:00"));
        }
        JSONObject batch = api.insert("batches", new JSONObject().put("title", "Juniors").put("description", "Under 12").put("calendar_details", week));
        // Links the class to the new batch by its id, which is what makes sessions available to
        // BatchSelection.
        swim.put("batch_ids", batch.getString("id"));
    }

    /**
     * The class's IN code, from its owner's Generate QR tile, scanned by a member, asks
     * for the session and marks the member in; the member's Attendance tile then lists them for today.
     */
    @Test
    public void memberScansTheClassCodeAndIsMarkedIn() throws Exception {
        batches();
        Classes.member(swim, me);

        Classes.signIn(coach, "token-sam");
        List<String> tiles = Classes.page(swim, "Generate QR");
        assertTrue(tiles.toString(), tiles.contains("Generate QR"));
        // Builds the QR screen from the intent that the Generate QR tile just started, so it gets
        // the same extras the app passes.
        Robolectric.buildActivity(QrGenerator.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Classes.settle();
        Classes.signIn(me, "token-dana");
        String in = null;
        // Takes the stored code whose flag is "in"; if none exists, in stays null and the scan
        // below has nothing valid to read.
        for (JSONObject code : api.table("qrcodes").values()) if (code.getString("flag").equals("in")) in = code.getString("id");
        assertTrue(api.files.containsKey("qr-class-" + swim.getString("id") + "-in.png"));

        Scanqr scanner = Robolectric.buildActivity(Scanqr.class, new Intent(RuntimeEnvironment.getApplication(), Scanqr.class).putExtra("key", 1)).setup().get();
        // Passes the code text straight to the scan handler, as if the camera had decoded it.
        scanner.handleResult(new Result(in, null, null, BarcodeFormat.QR_CODE));
        Classes.settle();

        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(BatchSelection.class.getName(), next.getComponent().getClassName());
        BatchSelection batch = Robolectric.buildActivity(BatchSelection.class, next).setup().get();
        RecyclerView slots = batch.findViewById(R.id.list_ticket_for_who);
        assertEquals(Arrays.asList("07:00 - 08:00", "18:00 - 19:00"), Classes.rows(slots, R.id.slot));
        // Row 1 is "18:00 - 19:00", the slot the stored record is checked against further down.
        slots.getChildAt(1).findViewById(R.id.slot).performClick();
        batch.findViewById(R.id.img_btn_next).performClick();
        Classes.settle();
        String message = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
        assertTrue(message, message.startsWith("Dana Cole marked IN at "));

        tiles = Classes.page(swim, "Attendance");
        // Signed in as the member, the page shows Attendance but not the owner's Generate QR tile.
        assertTrue(tiles.toString(), tiles.contains("Attendance") && !tiles.contains("Generate QR"));
        AttendanceList list = Robolectric.buildActivity(AttendanceList.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Classes.settle();
        RecyclerView rows = list.findViewById(R.id.attend_list);
        assertEquals(Arrays.asList(LocalDate.now().toString()), Classes.rows(rows, R.id.date));
        assertEquals(Arrays.asList("Dana Cole"), Classes.rows(rows, R.id.username));
        // The one scan should have stored exactly one record, so the first value is the member's
        // IN entry.
        JSONObject record = api.table("attendance").values().iterator().next();
        assertEquals("18:00 - 19:00", record.getString("time_slot"));
        // The first entry of the row reads "in " followed by the time stored in the record.
        assertEquals("in " + record.getString("time"), ((TextView) ((android.view.ViewGroup) rows.getChildAt(0).findViewById(R.id.entries)).getChildAt(0)).getText().toString());
    }
}
