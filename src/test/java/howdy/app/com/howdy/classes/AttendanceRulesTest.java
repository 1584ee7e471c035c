/*
 * Robolectric tests of class attendance, each run through the app's real activities against the
 * API server that Classes starts. They cover QR scans, leave, bookings, time slots, attendance
 * lists and their search, on-load booking, and the attendance and batch tiles. Each test seeds
 * server tables through api.insert or the Classes helpers, then clicks views and pickers. It calls
 * Classes.settle so the app's requests are answered, then checks the screen, the latest dialog or
 * toast, or the rows written to the server's tables. The server starts once for the class. Before
 * each test the user signs in, and a coach and a class with that coach are created.
 */
package howdy.app.com.howdy.classes;

import static howdy.app.com.howdy.classes.Classes.api;
import static howdy.app.com.howdy.classes.Classes.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ApplyLeave;
import howdy.app.com.howdy.activity.AttendanceDashBoard;
import howdy.app.com.howdy.activity.AttendanceList;
import howdy.app.com.howdy.activity.BatchActivity;
import howdy.app.com.howdy.activity.Booking;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.activity.Group_Details_View;
import howdy.app.com.howdy.activity.ScanTicketForWho;
import howdy.app.com.howdy.activity.Scanqr;
import howdy.app.com.howdy.activity.Timeslots;

@RunWith(RobolectricTestRunner.class)
public class AttendanceRulesTest {

    /**
     * Set again by signIn before every test: the coach user and the class created with that coach.
     * Most tests pass the class's id to screens as moduleId or event_id.
     */
    JSONObject coach, swim;

    @BeforeClass
    public static void server() throws Exception {
        Classes.server();
    }

    /**
     * The user is not yet a member of the new class. Tests that need a membership call
     * Classes.member themselves, and scanOfAStrangeCodeOrAnotherClassMarksNobody relies on there
     * being none.
     */
    @Before
    public void signIn() throws Exception {
        Classes.signIn();
        coach = Classes.user("Sam Reed", "9000000200");
        swim = Classes.group(3, "Swim school", coach);
    }

    /**
     * An explicit intent built on the application context, since tests start screens outside any
     * activity. Callers add the extras each screen reads.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The booking screen of the swim class, for the signed-in user. */
    private Booking swimBooking() throws Exception {
        // setup() runs create, start and resume, so the screen is ready to take date picks when it
        // is returned.
        return Robolectric.buildActivity(Booking.class, intent(Booking.class).putExtra("moduleId", swim.getString("id"))
                .putExtra("moduleType", "class").putExtra("user_id", me.getString("id"))).setup().get();
    }

    /**
     * Returns null when no AlertDialog has been shown, so a test can tell "no dialog" apart from a
     * wrong message.
     */
    static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Inserts a QR code row for the group with the given flag and returns the stored id, which is
     * the text a scan delivers. For a group with id 7 and flag "out", the row is inserted with id
     * code-7-out, so each group gets one code per flag.
     */
    String code(JSONObject group, String flag) throws Exception {
        return api.insert("qrcodes", new JSONObject().put("id", "code-" + group.getString("id") + "-" + flag)
                .put("module_id", group.getString("id")).put("module_type", "class").put("flag", flag)).getString("id");
    }

    /**
     * Grants the camera permission before the scanner starts. It then hands the text straight to
     * handleResult as a decoded QR code, without the camera, and settles so the request the scan
     * sends is answered before the caller checks dialogs or started activities.
     */
    Scanqr scan(String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Scanqr scanner = Robolectric.buildActivity(Scanqr.class, intent(Scanqr.class).putExtra("key", 1)).setup().get();
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        Classes.settle();
        return scanner;
    }

    /** A parent's scan asks whom it is for, needs a pick, and marks the picked child out. */
    @Test
    public void familyScanAsksWhoAndMarksThePickedMember() throws Exception {
        // Two memberships of the user. The second is edited on the returned object into a child
        // bought by the user (empty to_user_id, to_buyer_id set to the user, its own first name),
        // so the scan has two people to choose from.
        Classes.member(swim, me);
        JSONObject ria = Classes.member(swim, me).put("to_user_id", "").put("to_buyer_id", me.getString("id")).put("first_name", "Ria Cole");

        // The class's "out" code. With two candidates the scanner marks nobody yet and starts
        // ScanTicketForWho instead.
        Scanqr scanner = scan(code(swim, "out"));
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ScanTicketForWho.class.getName(), next.getComponent().getClassName());
        ScanTicketForWho who = Robolectric.buildActivity(ScanTicketForWho.class, next).setup().get();
        RecyclerView members = who.findViewById(R.id.list_ticket_for_who);
        // Rows follow the order of the memberships: the user's own first, then the child.
        assertEquals(Arrays.asList("Dana Cole", "Ria Cole"), Classes.rows(members, R.id.mem_name));

        // Next with no row picked is refused with a toast.
        who.findViewById(R.id.img_btn_next).performClick();
        assertEquals("Not Selected", ShadowToast.getTextOfLatestToast());

        // Tapping the name in the second row picks the child. The pick must come before Next,
        // whose request ends in a dialog that starts with the child's name and OUT; the time after
        // it is left unchecked.
        members.getChildAt(1).findViewById(R.id.mem_name).performClick();
        who.findViewById(R.id.img_btn_next).performClick();
        Classes.settle();
        assertTrue(dialogMessage(), dialogMessage().startsWith("Ria Cole marked OUT at "));
        // The first attendance record belongs to the child's membership id, not the user's, and
        // keeps the code's flag.
        JSONObject record = api.table("attendance").values().iterator().next();
        assertEquals(ria.getString("id"), record.getString("member_id"));
        assertEquals("out", record.getString("flag"));

        // Opened from the class's page (key 1), Close goes back there.
        who.findViewById(R.id.close).performClick();
        Intent back = shadowOf(who).getNextStartedActivity();
        assertEquals(Group_Details_View.class.getName(), back.getComponent().getClassName());
        assertEquals(swim.getString("id"), back.getStringExtra("event_id"));
    }

    /** A code that is not a class's, or of a class the user is not in, marks nobody. */
    @Test
    public void scanOfAStrangeCodeOrAnotherClassMarksNobody() throws Exception {
        // A text that is no class's code gets a dialog, and no screen is started.
        Scanqr scanner = scan("https://example.org/menu");
        assertEquals("This is not an attendance code", dialogMessage());
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // A real code of the class, but this test made no membership, so the server's refusal is
        // shown and no attendance row is written.
        scan(code(swim, "in"));
        assertEquals("You are not a member of this class", dialogMessage());
        assertTrue(api.table("attendance").isEmpty());
    }

    /**
     * The leave button of a class's list applies leave for that class; an empty form is refused
     * before anything is sent.
     */
    @Test
    public void leaveFromAClassListIsAppliedForTheClass() throws Exception {
        Classes.member(swim, me);
        AttendanceList list = Robolectric.buildActivity(AttendanceList.class, intent(AttendanceList.class)
                .putExtra("moduleId", swim.getString("id")).putExtra("moduleType", "class")
                .putExtra("user_id", me.getString("id")).putExtra("admin", "0")).setup().get();
        Classes.settle();
        // The leave button passes the list's moduleType on to ApplyLeave; only that extra is
        // checked here.
        list.findViewById(R.id.leave).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("class", next.getStringExtra("moduleType"));

        ApplyLeave leave = Robolectric.buildActivity(ApplyLeave.class, next).setup().get();
        // Submitting an empty form sets an error on the start field, and the empty attendance
        // table shows that no leave reached the server.
        leave.findViewById(R.id.sumbit).performClick();
        Classes.settle();
        assertEquals("Start date must be filled out", ((EditText) leave.findViewById(R.id.start_date)).getError().toString());
        assertTrue(api.table("attendance").isEmpty());

        // Tomorrow at 09:00, so the leave always lies in the future, whatever day the test runs.
        LocalDateTime tomorrow = LocalDate.now().plusDays(1).atTime(9, 0);
        // The end is two days after the start: a start on the 5th gives an end on the 7th. Both
        // appear in the dialog as ISO dates only.
        Classes.pick(leave.findViewById(R.id.start_date), tomorrow);
        Classes.pick(leave.findViewById(R.id.end_date), tomorrow.plusDays(2));
        ((EditText) leave.findViewById(R.id.reason_text)).setText("Family trip");
        leave.findViewById(R.id.sumbit).performClick();
        Classes.settle();

        assertEquals("Leave applied from " + tomorrow.toLocalDate() + " to " + tomorrow.toLocalDate().plusDays(2), dialogMessage());
        JSONObject record = api.table("attendance").values().iterator().next();
        assertEquals("class", record.getString("module_type"));
        // The leave's reason is stored in the flag column, where a scan stores in or out.
        assertEquals("Family trip", record.getString("flag"));
    }

    /** A start picked again but left without a time keeps the start shown, and that one is sent. */
    @Test
    public void leaveIsSentFromTheStartShown() throws Exception {
        Classes.member(swim, me);
        ApplyLeave leave = Robolectric.buildActivity(ApplyLeave.class, intent(ApplyLeave.class).putExtra("moduleId", swim.getString("id"))
                .putExtra("moduleType", "class").putExtra("user_id", me.getString("id"))).setup().get();
        LocalDateTime tomorrow = LocalDate.now().plusDays(1).atTime(9, 0);
        Classes.pick(leave.findViewById(R.id.start_date), tomorrow);
        Classes.pick(leave.findViewById(R.id.end_date), tomorrow.plusDays(2));
        // Another day is picked for the start, and its time picker closed without a time.
        pickDay(leave.findViewById(R.id.start_date), tomorrow.toLocalDate().plusDays(5));
        ((android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).cancel();
        // Idling the main looper runs the cancel's callbacks before the reason is typed and the
        // form submitted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) leave.findViewById(R.id.reason_text)).setText("Family trip");
        leave.findViewById(R.id.sumbit).performClick();
        Classes.settle();

        JSONObject record = api.table("attendance").values().iterator().next();
        // The stored date is the first start picked, not the day five days later that was chosen
        // in the abandoned pick.
        assertEquals(tomorrow.toLocalDate().toString(), record.getString("date"));
        assertEquals("Leave applied from " + tomorrow.toLocalDate() + " to " + tomorrow.toLocalDate().plusDays(2), dialogMessage());
    }

    /** Booking sends the picked days. */
    @Test
    public void bookingSendsThePickedDays() throws Exception {
        Classes.member(swim, me);
        // Membership first, so the server accepts the booking.
        // refusedBookingShowsTheServersMessage leaves this out.
        Booking booking = swimBooking();
        // Three days ahead at 18:00, with the end one day later. For a start on the 10th the
        // dialog reads "Booked from" the 10th "to" the 11th, in ISO dates.
        LocalDateTime start = LocalDate.now().plusDays(3).atTime(18, 0);
        Classes.pick(booking.findViewById(R.id.start_date), start);
        Classes.pick(booking.findViewById(R.id.end_date), start.plusDays(1));
        booking.findViewById(R.id.sumbit).performClick();
        Classes.settle();

        assertEquals("Booked from " + start.toLocalDate() + " to " + start.toLocalDate().plusDays(1), dialogMessage());
        JSONObject record = api.table("attendance").values().iterator().next();
        // Bookings share the attendance table and are told apart by action_type. In this class's
        // seeds, leave rows use "leave" and scan entries use "attendance".
        assertEquals("prebook", record.getString("action_type"));
        assertEquals(start.toLocalDate().toString(), record.getString("date"));
    }

    /** A booking the server refuses (not a member of the class) shows why. */
    @Test
    public void refusedBookingShowsTheServersMessage() throws Exception {
        // There is no membership, so the server refuses. The refusal reaches the user as a toast
        // with the server's message, not as a dialog.
        Booking booking = swimBooking();
        LocalDateTime start = LocalDate.now().plusDays(3).atTime(18, 0);
        Classes.pick(booking.findViewById(R.id.start_date), start);
        Classes.pick(booking.findViewById(R.id.end_date), start.plusDays(1));
        booking.findViewById(R.id.sumbit).performClick();
        Classes.settle();

        assertEquals("You are not a member of this class", ShadowToast.getTextOfLatestToast());
        assertTrue(api.table("attendance").isEmpty());
    }

    /** Another start day whose time is not picked leaves the shown start as the one sent. */
    @Test
    public void bookingSendsTheShownStart() throws Exception {
        Classes.member(swim, me);
        Booking booking = swimBooking();
        LocalDateTime start = LocalDate.now().plusDays(3).atTime(18, 0);
        Classes.pick(booking.findViewById(R.id.start_date), start);
        // The start field is opened by hand. Unlike leaveIsSentFromTheStartShown, which cancels
        // the time picker, this test presses the picker's negative button, so together the two
        // tests cover both ways of leaving the time unset.
        booking.findViewById(R.id.start_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate other = start.toLocalDate().plusDays(2);
        // DatePickerDialog months count from 0, hence getMonthValue() - 1; March is passed as 2.
        date.updateDate(other.getYear(), other.getMonthValue() - 1, other.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The end is three days after the first start, which is one day after the abandoned day.
        Classes.pick(booking.findViewById(R.id.end_date), start.plusDays(3));
        booking.findViewById(R.id.sumbit).performClick();
        Classes.settle();

        JSONObject record = api.table("attendance").values().iterator().next();
        assertEquals(start.toLocalDate().toString(), record.getString("date"));
    }

    /** Pre-booking for a member books each ticked slot on its own day. */
    @Test
    public void timeslotsBookEachTickedSlotOnItsDay() throws Exception {
        Classes.member(swim, me);
        String day1 = LocalDate.now().plusDays(1).toString(), day2 = LocalDate.now().plusDays(2).toString();
        JSONArray slots = new JSONArray().put("07:00 - 08:00").put("18:00 - 19:00");
        // A batch whose calendar maps the English weekday names of tomorrow and the day after to
        // the same two slots. Each of those days therefore has a morning slot and an evening slot.
        JSONObject juniors = api.insert("batches", new JSONObject().put("title", "Juniors").put("description", "")
                .put("calendar_details", new JSONObject().put(weekday(LocalDate.now().plusDays(1)), slots).put(weekday(LocalDate.now().plusDays(2)), slots)));
        // The class lists the batch in batch_ids, a comma-separated id list, as
        // batchesShowOnePagePerBatch shows.
        swim.put("batch_ids", juniors.getString("id"));
        // The class's pre-book tile lists the members, each with its Prebook shown; a member's Prebook opens the time slots.
        howdy.app.com.howdy.activity.GroupMemberList members = Robolectric.buildActivity(howdy.app.com.howdy.activity.GroupMemberList.class,
                intent(howdy.app.com.howdy.activity.GroupMemberList.class).putExtra("event_id", swim.getString("id")).putExtra("str_title", "Swim school")
                        .putExtra("types", 3).putExtra("text_key", "1")).setup().get();
        Classes.settle();
        android.widget.ListView rows = members.findViewById(R.id.listview_contacts);
        // getView builds the first row straight from the adapter, so the row exists even though
        // the ListView has not been laid out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.entry).getVisibility());
        row.findViewById(R.id.prebook).performClick();
        Classes.settle();
        Timeslots timeslots = Robolectric.buildActivity(Timeslots.class, shadowOf(members).getNextStartedActivity()).setup().get();
        RecyclerView list = timeslots.findViewById(R.id.list_ticket_for_who);
        // Four rows, one per slot per day, in day order: tomorrow's two slots, then the next day's
        // two.
        assertEquals(Arrays.asList(day1, day1, day2, day2), Classes.rows(list, R.id.date));

        // Ticking the second and third rows picks two slots. With rows 07:00, 18:00, 07:00, 18:00,
        // that is 18:00 on day one and 07:00 on day two, hence two sessions in the dialog.
        list.getChildAt(1).findViewById(R.id.slot).performClick();
        list.getChildAt(2).findViewById(R.id.slot).performClick();
        timeslots.findViewById(R.id.img_btn_next).performClick();
        Classes.settle();

        assertEquals("Booked 2 session(s) for Dana Cole", dialogMessage());
        List<String> booked = new ArrayList<>();
        // The expected list is in the order the rows were ticked, and the table's iteration order
        // must match it.
        for (JSONObject record : api.table("attendance").values()) booked.add(record.getString("date") + " " + record.getString("time_slot"));
        assertEquals(Arrays.asList(day1 + " 18:00 - 19:00", day2 + " 07:00 - 08:00"), booked);
    }

    /**
     * Gives the full English name of the day, such as Monday, to match the keys of
     * calendar_details. Locale.ENGLISH keeps the name from following the JVM's default locale.
     */
    static String weekday(LocalDate day) {
        return day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
    }

    /**
     * The whole class's list adds up each member's hours and breaks, and a tap on a member opens
     * that member's own list.
     */
    @Test
    public void classListAddsUpHoursAndOpensAMembersList() throws Exception {
        JSONObject member = Classes.member(swim, me);
        String today = LocalDate.now().toString();
        for (String[] entry : new String[][]{{"in", "09:00:00"}, {"out", "10:30:00"}, {"in", "11:00:00"}, {"out", "12:00:00"}}) {
            api.insert("attendance", new JSONObject().put("module_id", swim.getString("id")).put("module_type", "class")
                    .put("member_id", member.getString("id")).put("action_type", "attendance").put("flag", entry[0])
                    .put("date", today).put("time", entry[1]));
        }
        // user_id "0" with admin "1" opens the whole class's list, where each row is one member.
        AttendanceList list = Robolectric.buildActivity(AttendanceList.class, intent(AttendanceList.class)
                .putExtra("moduleId", swim.getString("id")).putExtra("moduleType", "class").putExtra("user_id", "0").putExtra("admin", "1")).setup().get();
        Classes.settle();
        RecyclerView rows = list.findViewById(R.id.attend_list);
        // Hours add each in-to-out span: 09:00 to 10:30 is 1:30 and 11:00 to 12:00 is 1:00, giving
        // 02:30. The break is the gap from 10:30 to 11:00, giving 00:30.
        assertEquals(Arrays.asList("Hours: 02:30"), Classes.rows(rows, R.id.final_hrs));
        assertEquals(Arrays.asList("Break: 00:30"), Classes.rows(rows, R.id.break_hrs));
        // The member's row holds all four seeded entries.
        assertEquals(4, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.entries)).getChildCount());

        // A tap on the member's row starts the same screen with the member's user id in user_id.
        rows.getChildAt(0).performClick();
        Intent own = shadowOf(list).getNextStartedActivity();
        assertEquals(me.getString("id"), own.getStringExtra("user_id"));
        AttendanceList mine = Robolectric.buildActivity(AttendanceList.class, own).setup().get();
        Classes.settle();
        // The member's own list shows the name in capitals.
        assertEquals("DANA COLE", ((TextView) mine.findViewById(R.id.member_name)).getText().toString());
    }

    /** Yesterday has no entries: one row under the day with the server's message. */
    @Test
    public void anEmptyDayShowsTheMessage() throws Exception {
        Classes.member(swim, me);
        AttendanceList list = Robolectric.buildActivity(AttendanceList.class, intent(AttendanceList.class)
                .putExtra("moduleId", swim.getString("id")).putExtra("moduleType", "class").putExtra("user_id", "0").putExtra("admin", "1")).setup().get();
        Classes.settle();
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.pager_header);
        // The tab at index 1 loads yesterday, as the date asserted below shows. The settle lets
        // its request finish before the rows are read.
        tabs.getTabAt(1).select();
        Classes.settle();
        RecyclerView rows = list.findViewById(R.id.attend_list);
        assertEquals(Arrays.asList(LocalDate.now().minusDays(1).toString()), Classes.rows(rows, R.id.date));
        assertEquals(Arrays.asList("No attendance records"), Classes.rows(rows, R.id.message));
    }

    /** The Search tab finds the member's leave between the picked days. */
    @Test
    public void searchFindsLeaveBetweenThePickedDays() throws Exception {
        // The leave runs from tomorrow for three days, ending two days later.
        LocalDate from = LocalDate.now().plusDays(1);
        AttendanceList list = ownListWithLeaveFrom(from);
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.pager_header)).getTabAt(4).select();
        // The search starts one day into the leave and ends five days later. With leave on the 1st
        // to the 3rd, the search covers the 2nd and the 3rd but not the 1st.
        pickDay(list.findViewById(R.id.start_date), from.plusDays(1));
        pickDay(list.findViewById(R.id.end_date), from.plusDays(5));
        list.findViewById(R.id.search_leave).performClick();
        list.findViewById(R.id.sendImg).performClick();
        Classes.settle();

        RecyclerView rows = list.findViewById(R.id.attend_list);
        // Only the leave days inside the range come back, one row per day, latest first: the 3rd,
        // then the 2nd. Each row's entry still shows the leave's full span.
        assertEquals(Arrays.asList(from.plusDays(2).toString(), from.plusDays(1).toString()), Classes.rows(rows, R.id.date));
        assertEquals("Family trip " + from + " - " + from.plusDays(2),
                ((TextView) ((ViewGroup) rows.getChildAt(0).findViewById(R.id.entries)).getChildAt(0)).getText().toString());
    }

    /** A second search, after the tab is left and opened again, is not held to the first one's days. */
    @Test
    public void aSecondSearchTakesDaysAfterTheFirstOnes() throws Exception {
        // Leave ten days ahead, past the first search's range of days 1 to 5.
        LocalDate from = LocalDate.now().plusDays(10);
        AttendanceList list = ownListWithLeaveFrom(from);
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.pager_header);
        tabs.getTabAt(4).select();
        pickDay(list.findViewById(R.id.start_date), LocalDate.now().plusDays(1));
        pickDay(list.findViewById(R.id.end_date), LocalDate.now().plusDays(5));
        list.findViewById(R.id.sendImg).performClick();
        Classes.settle();

        // The tab is left and opened again. The second range then starts at day 10, after the
        // first range ended at day 5, and must not be held back by it.
        tabs.getTabAt(0).select();
        Classes.settle();
        tabs.getTabAt(4).select();
        pickDay(list.findViewById(R.id.start_date), from);
        pickDay(list.findViewById(R.id.end_date), from.plusDays(3));
        list.findViewById(R.id.search_leave).performClick();
        list.findViewById(R.id.sendImg).performClick();
        Classes.settle();

        RecyclerView rows = list.findViewById(R.id.attend_list);
        // All three leave days fall in the second range, listed latest first.
        assertEquals(Arrays.asList(from.plusDays(2).toString(), from.plusDays(1).toString(), from.toString()), Classes.rows(rows, R.id.date));
    }

    /** The member's own attendance list, with a three-day family trip on leave from the given day. */
    private AttendanceList ownListWithLeaveFrom(LocalDate from) throws Exception {
        // A membership, then a leave row: flag holds the reason, to_date is two days after date,
        // and time is empty.
        JSONObject member = Classes.member(swim, me);
        api.insert("attendance", new JSONObject().put("module_id", swim.getString("id")).put("module_type", "class")
                .put("member_id", member.getString("id")).put("action_type", "leave").put("flag", "Family trip")
                .put("date", from.toString()).put("to_date", from.plusDays(2).toString()).put("time", ""));
        // admin "0" with the user's own id opens the member's own list, whose Search tab the
        // search tests use.
        AttendanceList list = Robolectric.buildActivity(AttendanceList.class, intent(AttendanceList.class)
                .putExtra("moduleId", swim.getString("id")).putExtra("moduleType", "class")
                .putExtra("user_id", me.getString("id")).putExtra("admin", "0")).setup().get();
        Classes.settle();
        return list;
    }

    /**
     * Opens the field's date picker, sets the day and confirms it, then idles the main looper so
     * the confirmation's callbacks run. Any time picker the field opens next is left for the
     * caller, as leaveIsSentFromTheStartShown cancels one.
     */
    static void pickDay(android.view.View field, LocalDate day) {
        field.performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The QR screen mails the class's codes to the user. */
    @Test
    public void qrCodesAreMailedToTheUser() throws Exception {
        // QrGenerator reads module_id and type, not the moduleId and moduleType extras the other
        // screens read.
        howdy.app.com.howdy.activity.QrGenerator qr = Robolectric.buildActivity(howdy.app.com.howdy.activity.QrGenerator.class,
                intent(howdy.app.com.howdy.activity.QrGenerator.class).putExtra("module_id", swim.getString("id")).putExtra("type", "class")).setup().get();
        Classes.settle();
        qr.findViewById(R.id.mail).performClick();
        Classes.settle();
        assertEquals("The QR codes were sent to dana@example.org", dialogMessage());
        // The mail request leaves two rows in the server's mails table.
        assertEquals(2, api.table("mails").size());
    }

    /** On-load booking offers the user's memberships and books today's session of the ticked one. */
    @Test
    public void onLoadBookingBooksTheTickedMembership() throws Exception {
        // Memberships of the user in two classes, so the offer lists two choices.
        JSONObject member = Classes.member(swim, me);
        Classes.member(Classes.group(3, "Chess club", coach), me);
        // What the home screen's on-load request answers and hands to the screen.
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Calls the on-load request directly through Retrofit and passes its raw body as
        // on_load_data, the string the home screen hands over. The call runs synchronously on the
        // test thread, and the three nulls fill the request's remaining parameters.
        String offer = howdy.app.com.howdy.Retrofit.ServiceGenerator.createService(howdy.app.com.howdy.Retrofit.Api.class, context)
                .on_load_book(howdy.app.com.howdy.utils.HowdyUtils.onloadBooking(howdy.app.com.howdy.session.LoginSessionManagement.getAccessToken(context)), null, null, null)
                .execute().body().string();
        howdy.app.com.howdy.activity.OnLoadBooking booking = Robolectric.buildActivity(howdy.app.com.howdy.activity.OnLoadBooking.class,
                intent(howdy.app.com.howdy.activity.OnLoadBooking.class).putExtra("on_load_data", offer)).setup().get();
        RecyclerView list = booking.findViewById(R.id.list);
        // One row per membership: the member's name and the class title joined by " - ", in
        // membership order.
        assertEquals(Arrays.asList("Dana Cole - Swim school", "Dana Cole - Chess club"), Classes.rows(list, R.id.booking));

        // Only the first row is ticked, so only that membership is booked, for today's date.
        list.getChildAt(0).findViewById(R.id.booking).performClick();
        booking.findViewById(R.id.img_btn_next).performClick();
        Classes.settle();
        assertEquals("Booked today for 1 member(s)", dialogMessage());
        JSONObject record = api.table("attendance").values().iterator().next();
        assertEquals(member.getString("id"), record.getString("member_id"));
        assertEquals(LocalDate.now().toString(), record.getString("date"));
    }

    /** With location off, on-load booking opens the location settings once, not again as it resumes. */
    @Test
    public void onLoadBookingOpensTheLocationSettingsOnce() throws Exception {
        // Location permission is granted but location is switched off, so the screen's location
        // check finds it off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // on_load_data is empty, so there is nothing to list and only the location check matters.
        org.robolectric.android.controller.ActivityController<howdy.app.com.howdy.activity.OnLoadBooking> booking = Robolectric.buildActivity(
                howdy.app.com.howdy.activity.OnLoadBooking.class, intent(howdy.app.com.howdy.activity.OnLoadBooking.class).putExtra("on_load_data", "")).setup();
        // Pausing and resuming could run the check again. The two reads of started activities find
        // exactly one settings intent, then none.
        booking.pause().resume();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(booking.get()).getNextStartedActivity().getAction());
        assertNull(shadowOf(booking.get()).getNextStartedActivity());
    }

    /** The attendance tile lists the classes that take attendance; a tap opens one. */
    @Test
    public void attendanceDashboardListsTheClassesTakingAttendance() throws Exception {
        // Three groups in all: the class from signIn, a chess class with is_attendance 0, and a
        // group made with the first argument 1. Only the first matches the dashboard's group_type
        // "3" and is_attendance "1".
        Classes.group(3, "Chess club", coach).put("is_attendance", 0);
        Classes.group(1, "Runners", coach);
        AttendanceDashBoard board = Robolectric.buildActivity(AttendanceDashBoard.class, intent(AttendanceDashBoard.class)
                .putExtra("group_type", "3").putExtra("is_attendance", "1")).setup().get();
        Classes.settle();
        RecyclerView list = board.findViewById(R.id.attendance_list);
        assertEquals(Arrays.asList("Swim school"), Classes.rows(list, R.id.group_name));
        // A tap on the row opens Group_Dashboard with the class's id in event_id.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(board).getNextStartedActivity();
        assertEquals(Group_Dashboard.class.getName(), open.getComponent().getClassName());
        assertEquals(swim.getString("id"), open.getStringExtra("event_id"));
    }

    /** The batches tile of a class with batches shows one page per batch. */
    @Test
    public void batchesShowOnePagePerBatch() throws Exception {
        // Two batches, each with one weekday slot. Their ids, joined with a comma, become the
        // class's batch_ids.
        JSONObject a = api.insert("batches", new JSONObject().put("title", "Juniors").put("description", "Under 12")
                .put("calendar_details", new JSONObject().put("Monday", new JSONArray().put("07:00 - 08:00"))));
        JSONObject b = api.insert("batches", new JSONObject().put("title", "Seniors").put("description", "Over 60")
                .put("calendar_details", new JSONObject().put("Friday", new JSONArray().put("10:00 - 11:00"))));
        swim.put("batch_ids", a.getString("id") + "," + b.getString("id"));
        Classes.member(swim, me);
        List<String> tiles = Classes.page(swim, "Batches");
        assertTrue(tiles.toString(), tiles.contains("Batches"));
        // The batch screen is built from the next activity the application recorded as started,
        // which the Batches tile opened.
        BatchActivity batches = Robolectric.buildActivity(BatchActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Classes.settle();
        // One ViewPager page per id in batch_ids, so two.
        assertEquals(2, ((ViewPager) batches.findViewById(R.id.viewPagerBatch)).getAdapter().getCount());
    }
}
