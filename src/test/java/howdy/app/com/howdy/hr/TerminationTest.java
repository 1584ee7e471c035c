/*
 * Robolectric tests of TerminationActivity, opened directly with Ravi's id in the user_id extra,
 * as the report screens open it. Each test seeds Ravi with Hr.user, then adds an employee record
 * whose status sets the screen's state: "working" shows the review form, while
 * "resign_sent_company" shows the not-employee card. The reasons are a ViewGroup whose children
 * each hold a checkbox and a rating bar; the tests tick them by index, press Next, and read what
 * reached the reviews table and the record.
 */
package howdy.app.com.howdy.hr;

import static howdy.app.com.howdy.hr.Hr.api;
import static howdy.app.com.howdy.hr.Hr.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.EmployeeDetails.TerminationActivity;
import howdy.app.com.howdy.R;

/** The termination review of an employee, as the report screens open it. */
@RunWith(RobolectricTestRunner.class)
@Category(CompanySide.class)
public class TerminationTest {

    /**
     * record is only set, and only used, in employerTerminatesWithRatedReasons.
     */
    JSONObject ravi, record;

    @BeforeClass
    public static void server() throws Exception {
        Hr.server();
    }

    @Before
    public void signIn() throws Exception {
        Hr.signIn();
        ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
    }

    /** The record and the reasons are shown; the review sent carries the ticked reasons' ratings. */
    @Test
    public void employerTerminatesWithRatedReasons() throws Exception {
        // The record is kept so that its status change can be checked after the review is sent.
        record = Hr.employee(ravi, "Fitter", "working");
        TerminationActivity review = open();
        View screen = review.getWindow().getDecorView();
        // The header is expected as the name followed by "(E-", Ravi's id and ")".
        assertEquals("Ravi Kumar (E-" + ravi.getString("id") + ")", text(screen, R.id.employee_name));
        assertEquals("2025-12-31", text(screen, R.id.expiry_date));
        ViewGroup reasons = review.findViewById(R.id.searchMultiSpinnergroups);
        // Four reasons are expected, at child indexes 0 to 3.
        assertEquals(4, reasons.getChildCount());

        // Trace of the ticks: 1 on, 3 on, 2 on, then 3 off again, so children 1 and 2 end ticked
        // and child 3 sends nothing.
        tick(reasons, 1);
        ((RatingBar) reasons.getChildAt(1).findViewById(R.id.ratingbar)).setRating(3f);
        tick(reasons, 3);
        tick(reasons, 2);
        tick(reasons, 3);
        ((RatingBar) reasons.getChildAt(2).findViewById(R.id.ratingbar)).setRating(4f);
        ((EditText) review.findViewById(R.id.txtdescription)).setText("Left the site unattended twice");
        review.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        JSONObject sent = api.table("reviews").values().iterator().next();
        // With children 1 and 2 ticked, the sent reason list is expected to read "2, 3".
        assertEquals("2, 3", sent.getString("employee_be_added_todo_hire_list"));
        assertEquals("3.0, 4.0", sent.getString("employee_be_added_todo_hire_list_rating"));
        assertEquals("Left the site unattended twice", sent.getString("employee_resign_description"));
        // Sending the review is expected to change the seeded record's first work detail to
        // "terminated".
        assertEquals("terminated", record.getJSONArray("user_work_details").getJSONObject(0).getString("current_status"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_succes), Hr.dialogMessage());
        Hr.dialogOk();
        // After OK on the success dialog, the review screen is expected to finish.
        assertTrue(review.isFinishing());
    }

    /** A review with no reason ticked is still sent. */
    @Test
    public void reviewWithoutReasonsIsSent() throws Exception {
        Hr.employee(ravi, "Fitter", "working");
        TerminationActivity review = open();
        ((EditText) review.findViewById(R.id.txtdescription)).setText("Contract ended");
        review.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        // With nothing ticked, the reason list is sent as an empty string rather than left out.
        assertEquals("", api.table("reviews").values().iterator().next().getString("employee_be_added_todo_hire_list"));
    }

    /** Without a description nothing is sent. */
    @Test
    public void reviewNeedsADescription() throws Exception {
        Hr.employee(ravi, "Fitter", "working");
        TerminationActivity review = open();
        review.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        // Without a description the field shows an error and the reviews table stays empty.
        assertNotNull(((EditText) review.findViewById(R.id.txtdescription)).getError());
        assertTrue(api.table("reviews").isEmpty());
    }

    /** Someone whose resignation reached the company: no form, and the button reads DONE. */
    @Test
    public void resignedEmployeeShowsNoForm() throws Exception {
        // With this status, the not-employee card replaces the termination form.
        Hr.employee(ravi, "Fitter", "resign_sent_company");
        TerminationActivity review = open();

        assertEquals(View.VISIBLE, review.findViewById(R.id.card_not_employee).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.card_termination).getVisibility());
        // The Next button's text is expected to read "DONE" in this state.
        assertEquals("DONE", text(review.getWindow().getDecorView(), R.id.img_btn_next));
    }

    /** The contract arrows open the contract section and close it again. */
    @Test
    public void contractArrowsOpenAndClose() throws Exception {
        Hr.employee(ravi, "Fitter", "working");
        TerminationActivity review = open();
        // The up arrow shows the contract section, and the down arrow hides it again and shows the
        // up arrow once more.
        review.findViewById(R.id.contractupImg).performClick();
        assertEquals(View.VISIBLE, review.findViewById(R.id.rLayout_contract).getVisibility());
        review.findViewById(R.id.contractdownImg).performClick();
        assertEquals(View.GONE, review.findViewById(R.id.rLayout_contract).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.contractupImg).getVisibility());
    }

    /**
     * Opens the review for Ravi, as each test needs his record to be added first.
     */
    private TerminationActivity open() throws Exception {
        return Hr.start(TerminationActivity.class, new Intent(RuntimeEnvironment.getApplication(), TerminationActivity.class)
                .putExtra("user_id", ravi.getString("id")));
    }

    /**
     * performClick toggles the checkbox, so ticking the same index twice leaves it unticked.
     */
    private static void tick(ViewGroup reasons, int index) {
        ((CheckBox) reasons.getChildAt(index).findViewById(R.id.checkbox)).performClick();
    }
}
