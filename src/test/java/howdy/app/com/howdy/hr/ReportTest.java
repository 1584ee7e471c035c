/*
 * Robolectric tests of the report screens reached from company tiles: a mobile and Aadhaar lookup
 * on ReportEmployee leads to the new-record form, the offer form, the termination review, a server
 * message or a field error, depending on what the test has set up for that person. Each test signs
 * in, seeds people, offers or records through Hr calls, drives the screens, then checks the next
 * intent and the rows in api's tables. Both lookUp overloads share one path: open the tile's
 * ReportEmployee, type the mobile and Aadhaar number, press Next and settle. The class is tagged
 * CompanySide, like the company tiles it uses.
 */
package howdy.app.com.howdy.hr;

import static howdy.app.com.howdy.hr.Hr.api;
import static howdy.app.com.howdy.hr.Hr.company;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.EmployeeDetails.Departments;
import howdy.app.com.howdy.EmployeeDetails.ReportEmployee;
import howdy.app.com.howdy.EmployeeDetails.ReportEmployeeDetails;
import howdy.app.com.howdy.EmployeeDetails.ReportOfferActivity;
import howdy.app.com.howdy.EmployeeDetails.TerminationActivity;
import howdy.app.com.howdy.R;

/** Reporting an employee or an offer, and the employee record it adds. */
@RunWith(RobolectricTestRunner.class)
@Category(CompanySide.class)
public class ReportTest {

    @BeforeClass
    public static void server() throws Exception {
        Hr.server();
    }

    @Before
    public void signIn() throws Exception {
        // No person is seeded here; each test adds only what its case needs.
        Hr.signIn();
    }

    /** Someone unknown: the record form opens, and saving it adds their record at the company. */
    @Test
    public void reportingSomeoneNewAddsTheirRecord() throws Exception {
        // No Hr.user call precedes this, so 9000000403 with 345634563456 is an unknown person.
        ReportEmployee report = lookUp("Report Employee", "9000000403", "345634563456");
        // The company name shown on the lookup screen is expected to read "Acme Works".
        assertEquals("Acme Works", ((TextView) report.findViewById(R.id.radiobtn_companyname)).getText().toString());

        Intent next = Hr.next();
        assertEquals(ReportEmployeeDetails.class.getName(), next.getComponent().getClassName());
        // The intent the lookup put out is started by hand, so the details screen receives the
        // same extras, among them the mobile checked below.
        ReportEmployeeDetails details = Hr.start(ReportEmployeeDetails.class, next);
        assertEquals("9000000403", ((TextView) details.findViewById(R.id.phoneNoET)).getText().toString());
        ((EditText) details.findViewById(R.id.AadhaarNameET)).setText("Anil Das");
        ((EditText) details.findViewById(R.id.emailET)).setText("anil@mail.example");
        ((EditText) details.findViewById(R.id.employeeET)).setText("E-77");
        ((EditText) details.findViewById(R.id.designationET)).setText("Welder");
        ((EditText) details.findViewById(R.id.ctcET)).setText("420000");
        // Next on the details form is expected to save the record and then open the review.
        details.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        // The table was empty before this test, so its first value is the record just saved.
        JSONObject record = api.table("employee_users").values().iterator().next();
        assertEquals(company.getString("id"), record.getString("company_id"));
        assertEquals("Anil Das", record.getString("employee_name"));
        assertEquals("345634563456", record.getString("employee_aadhaar"));
        // The designation typed as "Welder" is expected as the position of the first work detail
        // entry.
        assertEquals("Welder", record.getJSONArray("user_work_details").getJSONObject(0).getString("position"));
        Intent review = Hr.next();
        assertEquals(TerminationActivity.class.getName(), review.getComponent().getClassName());
        // The review is opened for the new record's own user_id.
        assertEquals(record.getString("user_id"), review.getStringExtra("user_id"));
    }

    /** A known person's earlier offer fills the report form; the report is listed with the offers. */
    @Test
    public void reportingAnOfferOfAKnownPerson() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        // An earlier offer for Ravi with status offer_rejected is what the offer form fills itself
        // from.
        Hr.offer(ravi, "offer_rejected");
        lookUp("Report Offer", "9000000402", "234523452345");

        ReportOfferActivity form = Hr.start(ReportOfferActivity.class, Hr.next());
        // The name field is expected to show only "Ravi", not "Ravi Kumar".
        assertEquals("Ravi", ((EditText) form.findViewById(R.id.AadhaarNameET)).getText().toString());
        assertEquals("ravi@mail.example", ((EditText) form.findViewById(R.id.emailET)).getText().toString());
        assertEquals("2025-07-01", ((EditText) form.findViewById(R.id.JoiningdateET)).getText().toString());
        form.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        // Two offers: the one seeded above and the report just sent.
        assertEquals(2, api.table("offers").size());
        // The report is read under key "2", the second offer in the table.
        JSONObject reported = api.table("offers").get("2");
        assertEquals("1", reported.getString("reportoffer"));
        assertEquals(ravi.getString("id"), reported.getString("to_user_id"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_succes), Hr.dialogMessage());
        // The intent is read only after OK is pressed on the success dialog.
        Hr.dialogOk();
        Intent offers = Hr.next();
        assertEquals(Departments.class.getName(), offers.getComponent().getClassName());
        assertEquals("offerletter", offers.getStringExtra("offer_flag"));
    }

    /** A person already on the company's books goes straight to the termination review. */
    @Test
    public void reportingACurrentEmployeeOpensTheReview() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        Hr.employee(ravi, "Fitter", "working");
        // The Warning Offer tile with a person who has a "working" record skips the forms and goes
        // to the review.
        lookUp("Warning Offer", "9000000402", "234523452345");

        Intent review = Hr.next();
        assertEquals(TerminationActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(ravi.getString("id"), review.getStringExtra("user_id"));
    }

    /** An Aadhaar number known with another mobile number: the server's message, and no screen. */
    @Test
    public void mismatchedDetailsAreShown() throws Exception {
        Hr.user("9000000402", "Ravi Kumar", "234523452345");
        // The Aadhaar number is Ravi's, but 9000000499 is not his mobile.
        lookUp("Report Employee", "9000000499", "234523452345");

        // The server's message is compared exactly, full stop included.
        assertEquals("Employee Details Mismatched.", Hr.dialogMessage());
        assertNull(Hr.next());
    }

    /** An Aadhaar number shorter than 12 digits is refused before any lookup. */
    @Test
    public void shortAadhaarIsRefused() throws Exception {
        ReportEmployee report = open("Report Employee");
        // The served count is read before the lookup and must be unchanged after it, so the short
        // input is expected to stop before any call counted there.
        int served = api.served.get();
        // "23452345" has 8 digits, four short of 12.
        lookUp(report, "9000000402", "23452345");
        assertNotNull(((EditText) report.findViewById(R.id.AadhaarET)).getError());
        assertEquals(served, api.served.get());
    }

    /** An Indian mobile number shorter than 10 digits is refused before any lookup. */
    @Test
    public void shortMobileIsRefused() throws Exception {
        ReportEmployee report = open("Report Employee");
        int served = api.served.get();
        // "900000040" has 9 digits, one short of 10.
        lookUp(report, "900000040", "234523452345");
        assertNotNull(((EditText) report.findViewById(R.id.phoneNoET)).getError());
        assertEquals(served, api.served.get());
    }

    /** The screen of the home screen's company tile, with the number and Aadhaar entered and Next pressed. */
    private static ReportEmployee lookUp(String tile, String mobile, String aadhaar) throws Exception {
        // Opens the tile's screen, then runs the same typing and Next steps as the overload below.
        return lookUp(open(tile), mobile, aadhaar);
    }

    private static ReportEmployee open(String tile) throws Exception {
        // Hr.companyTile gets the tile's label, for example "Report Employee" or "Warning Offer".
        return Hr.start(ReportEmployee.class, Hr.companyTile(tile));
    }

    private static ReportEmployee lookUp(ReportEmployee report, String mobile, String aadhaar) throws Exception {
        ((EditText) report.findViewById(R.id.phoneNoET)).setText(mobile);
        ((EditText) report.findViewById(R.id.AadhaarET)).setText(aadhaar);
        report.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();
        // Returns the same screen it was given, so callers can read its field errors afterwards.
        return report;
    }
}
