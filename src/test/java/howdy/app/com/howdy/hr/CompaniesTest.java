package howdy.app.com.howdy.hr;

import static howdy.app.com.howdy.hr.Hr.api;
import static howdy.app.com.howdy.hr.Hr.row;
import static howdy.app.com.howdy.hr.Hr.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import howdy.app.com.howdy.EmployeeDetails.CompanySelection;
import howdy.app.com.howdy.EmployeeDetails.GiveOfferActivity;
import howdy.app.com.howdy.EmployeeDetails.MyCompanies;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;

/** The company picker's list and the drawer's my companies. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {

    @BeforeClass
    public static void server() throws Exception {
        Hr.server();
    }

    @Before
    public void signIn() throws Exception {
        Hr.signIn();
    }

    /** The home screen's strip under its heading, and the picker a company in it opens, list the companies the user owns or works at. */
    @Test
    public void pickerListsMyCompanies() throws Exception {
        JSONObject other = Hr.user("9000000407", "Vikram Singh", "");
        JSONObject beta = api.insert("group_contacts", new JSONObject().put("title", "Beta Tools").put("user_id", other.getString("id"))
                .put("group_type", 5).put("is_group", 1).put("is_deleted", 0));
        api.insert("group_contacts", new JSONObject().put("title", "Gamma Labs").put("user_id", other.getString("id"))
                .put("group_type", 5).put("is_group", 1).put("is_deleted", 0));
        Hr.employee(Hr.me, "Advisor", "working").put("company_id", beta.getString("id"));

        MainActivity home = Hr.home();
        RecyclerView strip = home.findViewById(R.id.recycler_view);
        assertTrue(strip.isShown());
        assertTrue(home.findViewById(R.id.employee_title).isShown());
        assertEquals(2, strip.getAdapter().getItemCount());
        row(strip, 1).findViewById(R.id.textView).performClick();
        CompanySelection picker = Hr.start(CompanySelection.class, Hr.next());
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Acme Works", text(row(rows, 0), R.id.textView));
        assertEquals("Beta Tools", text(row(rows, 1), R.id.textView));
    }

    /** A company list the server refuses (the sign-in has expired) is told to the user, not shown as an empty list. */
    @Test
    public void refusedCompanyListIsTold() throws Exception {
        api.table("tokens").clear();
        Hr.start(CompanySelection.class, new Intent(RuntimeEnvironment.getApplication(), CompanySelection.class));
        assertEquals("Unable to load companies", ShadowToast.getTextOfLatestToast());
    }

    /** A user who owns and works at no company sees no "My companies" heading on the home screen. */
    @Test
    public void noHeadingWithoutCompanies() throws Exception {
        assertFalse(Hr.signInAs(Hr.user("9000000402", "Ravi Kumar", "")).findViewById(R.id.employee_title).isShown());
    }

    /** The drawer's my companies lists the company; its button leads to giving an offer. */
    @Test
    @Category(CompanySide.class)
    public void myCompaniesFromTheDrawer() throws Exception {
        MyCompanies mine = Hr.start(MyCompanies.class, Hr.drawer(Hr.main, R.id.nav_companies));

        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("Acme Works", text(row, R.id.titleTextView));
        assertEquals("12 Mill Road", text(row, R.id.follow_count));

        mine.findViewById(R.id.img_btn_next).performClick();
        assertEquals(GiveOfferActivity.class.getName(), Hr.next().getComponent().getClassName());
    }
}
