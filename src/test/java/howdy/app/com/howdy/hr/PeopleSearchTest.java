/*
 * Robolectric tests drive the trust score search screen and the employee and consultant list
 * screen through their views, then check toasts, adapter counts, row texts and the intents the
 * screens put out. Before each test, signIn() calls Hr.signIn, Hr.user for Ravi Kumar and
 * Hr.employee with "Fitter" and "working", and keeps the returned JSONObject in ravi. Each test
 * clicks a view and calls Hr.settle() before it reads any result. The private search helper
 * repeats the dialog steps for each name the list test tries.
 */
package howdy.app.com.howdy.hr;

import static howdy.app.com.howdy.hr.Hr.api;
import static howdy.app.com.howdy.hr.Hr.company;
import static howdy.app.com.howdy.hr.Hr.me;
import static howdy.app.com.howdy.hr.Hr.row;
import static howdy.app.com.howdy.hr.Hr.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import howdy.app.com.howdy.EmployeeDetails.EmployeeConsultantActivity;
import howdy.app.com.howdy.EmployeeDetails.EmployeeListFragment;
import howdy.app.com.howdy.EmployeeDetails.SearchTrstscore;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.ProfileActivity;

/** The trust score search, and the company's employee and consultant list with its search. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSearchTest {

    /**
     * Ravi's JSONObject from Hr.user; its "id" is compared with the extras the screens put out.
     */
    JSONObject ravi;

    @BeforeClass
    public static void server() throws Exception {
        Hr.server();
    }

    @Before
    public void signIn() throws Exception {
        Hr.signIn();
        // These are the mobile and Aadhaar number the trust search types in;
        // trustSearchWithoutMatch keeps the name but uses another Aadhaar number.
        ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        // With only this record added, employeeTileShowsTheList expects exactly one row, Ravi
        // Kumar.
        Hr.employee(ravi, "Fitter", "working");
    }

    /** A name and Aadhaar number on someone's record open that person's profile. */
    @Test
    public void trustSearchOpensTheProfile() throws Exception {
        // The tile label is read from the search_trstscore string resource, so the test follows
        // whatever text that resource holds.
        SearchTrstscore search = Hr.start(SearchTrstscore.class, Hr.tile(RuntimeEnvironment.getApplication().getString(R.string.search_trstscore)));
        ((EditText) search.findViewById(R.id.edtTxt_name)).setText("ravi");
        ((EditText) search.findViewById(R.id.edtTxt_aadhaar_num)).setText("234523452345");
        // Only "ravi", lower case and without the surname, is typed, yet a match on "Ravi Kumar"
        // with Aadhaar 234523452345 is expected.
        search.findViewById(R.id.btn_search).performClick();
        Hr.settle();

        Intent profile = Hr.next();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The extra named feedstextname is expected to carry Ravi's id, not his name.
        assertEquals(ravi.getString("id"), profile.getStringExtra("feedstextname"));
        // The search screen is expected to have called finish() once it hands over to the profile.
        assertTrue(search.isFinishing());
    }

    /** No record with that Aadhaar number: the user is told, and stays. */
    @Test
    public void trustSearchWithoutMatch() throws Exception {
        SearchTrstscore search = Hr.start(SearchTrstscore.class, Hr.tile(RuntimeEnvironment.getApplication().getString(R.string.search_trstscore)));
        ((EditText) search.findViewById(R.id.edtTxt_name)).setText("ravi");
        ((EditText) search.findViewById(R.id.edtTxt_aadhaar_num)).setText("999999999999");
        // No record has Aadhaar 999999999999, so the name alone must not produce a match.
        search.findViewById(R.id.btn_search).performClick();
        Hr.settle();

        // The toast text is compared exactly, including its lower case.
        assertEquals("user not found", ShadowToast.getTextOfLatestToast());
        // A null here means no screen is expected to start after the failed search.
        assertEquals(null, Hr.next());
    }

    /** The drawer's list shows the company's people; a search by name shows only the matches. */
    @Test
    @Category(CompanySide.class)
    public void employeeListAndSearch() throws Exception {
        // Sunita joins as a consultant, so the list now holds two people: Ravi first, then Sunita.
        JSONObject sunita = Hr.user("9000000406", "Sunita Rao", "567856785678");
        Hr.employee(sunita, "Consultant", "working");
        // The list is opened for the signed-in user, whose id goes in the user_id extra.
        EmployeeConsultantActivity list = Hr.start(EmployeeConsultantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmployeeConsultantActivity.class).putExtra("user_id", me.getString("id")));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("Ravi Kumar", text(first, R.id.employee_consultant_name));
        // The period is the start and end values joined by " - ".
        assertEquals("2023-01-02 - 2025-12-31", text(first, R.id.employment_period));
        // "--" is expected when the row has no manager.
        assertEquals("--", text(first, R.id.manager_name));

        // The lower-case "sunita" is expected to match "Sunita Rao", which leaves one row.
        search(list, "sunita");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Sunita Rao", text(row(rows, 0), R.id.employee_consultant_name));
        // The no-records text stays hidden while there is at least one match.
        assertEquals(View.GONE, list.findViewById(R.id.txtview_norecords).getVisibility());

        // A name that matches nobody empties the adapter, and the no-records text becomes visible.
        search(list, "nobody");
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtview_norecords).getVisibility());
        // The first value of the employee_users table is expected to belong to the signed-in
        // company.
        assertEquals(company.getString("id"), api.table("employee_users").values().iterator().next().getString("company_id"));
    }

    /** The home screen's employee tile shows the same list in the main screen. */
    @Test
    public void employeeTileShowsTheList() throws Exception {
        // Hr.main is used in place of a new start, so the tap lands on that main screen.
        MainActivity main = Hr.main;
        // Only the app built as com.app.credcv shows the company tiles.
        assertEquals(Hr.companySide(), Hr.tap(main, "Employee / Consultant"));
        // On other builds the tap is expected to return false, and that equality is the whole
        // test.
        if (!Hr.companySide()) return;
        Hr.settle();

        // The list is expected as a fragment placed in rootLayout of the main screen, not as a
        // separate activity.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        assertTrue(shown instanceof EmployeeListFragment);
        RecyclerView rows = shown.getView().findViewById(R.id.recycler_view);
        // Only Ravi is added in this test, hence one row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Ravi Kumar", text(row(rows, 0), R.id.employee_consultant_name));
    }

    /**
     * Opens the search dialog from the search icon, types the name into the newest AlertDialog and
     * presses its search button; settle runs after each click, so the dialog exists before it is
     * read and the rows are refreshed before the caller counts them.
     */
    private static void search(EmployeeConsultantActivity list, String name) throws Exception {
        list.findViewById(R.id.searchIcon).performClick();
        Hr.settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_employeename)).setText(name);
        dialog.findViewById(R.id.search).performClick();
        Hr.settle();
    }
}
