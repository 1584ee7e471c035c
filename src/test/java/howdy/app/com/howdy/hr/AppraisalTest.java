/*
 * Robolectric tests of an employee's performance appraisal screen and of the portal pages opened
 * from tiles, with Hr as the shared helper. Most tests put employee records and reviews into the
 * server's tables, sign in as the employee and pick the company by name. They then open
 * PerformanceAppraisal from the drawer; its tabs are the child fragments of the fragment in
 * rootLayout, and tab finds them by type. Tests read the tabs' views, fill in and save the current
 * form, and check the reviews table. Others clear the tokens table so the server refuses the
 * session, and check how the screens report it.
 */
package howdy.app.com.howdy.hr;

import static howdy.app.com.howdy.hr.Hr.api;
import static howdy.app.com.howdy.hr.Hr.company;
import static howdy.app.com.howdy.hr.Hr.row;
import static howdy.app.com.howdy.hr.Hr.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import howdy.app.com.howdy.EmployeeDetails.CurrentFragment;
import howdy.app.com.howdy.EmployeeDetails.DepartmentGoalsFragment;
import howdy.app.com.howdy.EmployeeDetails.PerformanceAppraisal;
import howdy.app.com.howdy.EmployeeDetails.RatingFragment;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EmployeeWebActivity;

/** An employee's performance appraisal, opened from the drawer: current (with its Save), past and goals. */
@RunWith(RobolectricTestRunner.class)
public class AppraisalTest {

    @BeforeClass
    public static void server() throws Exception {
        Hr.server();
    }

    /**
     * Runs before each test, so reviews inserted by one test do not reach the next.
     */
    @Before
    public void signIn() throws Exception {
        Hr.signIn();
    }

    @Test
    public void employeeSeesRatingsGoalsAndAppraisalDates() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        // An earlier job at another company, whose goals are not this company's.
        Hr.employee(ravi, "Apprentice", "relieved").put("company_id", "9").getJSONArray("user_work_details").getJSONObject(0)
                .put("department_detail", new JSONArray().put(new JSONObject().put("department_name", "Stores").put("department_code", "ST")
                        .put("department_owner", "Someone else").put("skills", "").put("dc_goals", new JSONArray())));
        // This working record is the one whose department and goals the tabs should show. The
        // relieved record above belongs to company "9", with other goals.
        JSONObject record = Hr.employee(ravi, "Fitter", "working");
        record.getJSONArray("user_work_details").getJSONObject(0).put("department_detail", new JSONArray().put(new JSONObject()
                .put("department_name", "Assembly").put("department_code", "ASM").put("department_owner", "Meera Iyer").put("mobile_number", "9000000401")
                .put("skills", "Welding").put("dc_goals", new JSONArray()
                        .put(goal("Cut rework by 10%", "2025-09-30"))
                        .put(goal("Train two apprentices", "2025-12-31")))));
        // One review by the employer, which the past tab should list as its single row.
        api.insert("reviews", new JSONObject().put("employee_id", ravi.getString("id")).put("company_id", company.getString("id"))
                .put("status_review", "Employer").put("employee_rating_date", "2024-12-31").put("employee_job_performance", "4")
                .put("employee_overall_rating", "4.2").put("employee_rating_description", "Reliable on the line"));
        // The company is picked by name after signing in, and the goals tab follows that pick.
        Hr.pick(Hr.signInAs(ravi), "Acme Works");

        PerformanceAppraisal appraisal = Hr.start(PerformanceAppraisal.class, Hr.drawer(Hr.main, R.id.nav_appraisal));

        // The three tabs are the child fragments of the fragment hosted in rootLayout, not
        // fragments of the activity itself.
        List<Fragment> tabs = appraisal.getSupportFragmentManager().findFragmentById(R.id.rootLayout).getChildFragmentManager().getFragments();
        assertEquals(3, tabs.size());

        RecyclerView past = tab(tabs, RatingFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(1, past.getAdapter().getItemCount());
        // Past rows prefix their values with a colon, as the asserted texts show.
        assertEquals(":Acme Works", text(row(past, 0), R.id.company));
        assertEquals(":4.2", text(row(past, 0), R.id.avg_rating));

        // The goals are those of the company picked on the home screen (only the app built as com.app.credcv has one).
        Fragment goals = tab(tabs, DepartmentGoalsFragment.class);
        // When companySide is false the goals checks are skipped rather than failed.
        if (Hr.companySide()) {
            assertEquals("Assembly ASM", text(goals.getView(), R.id.department_name));
            RecyclerView goalRows = goals.getView().findViewById(R.id.recycler_view);
            assertEquals(2, goalRows.getAdapter().getItemCount());
            assertEquals(": Train two apprentices", text(row(goalRows, 1), R.id.objectives));
        }

        Fragment current = tab(tabs, CurrentFragment.class);
        RadioGroup companies = current.getView().findViewById(R.id.radiogroup);
        // Only one company button is shown, although the employee has two records.
        assertEquals(1, companies.getChildCount());
        RadioButton acme = (RadioButton) companies.getChildAt(0);
        assertEquals("Acme Works", acme.getText().toString());
        // Choosing the company loads its review dates, and settling waits for them. There are two
        // dates, one per goal, and the second is the later goal's appraisal date.
        acme.performClick();
        Hr.settle();
        RadioGroup dates = current.getView().findViewById(R.id.review_radio);
        assertEquals(2, dates.getChildCount());
        assertEquals("2025-12-31", ((RadioButton) dates.getChildAt(1)).getText().toString());

        // The self-appraisal for the chosen review date is saved as Ravi's own review at Acme.
        ((RadioButton) dates.getChildAt(1)).performClick();
        // The form is filled only after a review date is chosen, because the save below is for
        // that date.
        View form = current.getView();
        ((EditText) form.findViewById(R.id.ur_per_appraisal_txt)).setText("A steady year on the line");
        ((EditText) form.findViewById(R.id.ur_ass_accomplish_txt)).setText("Rework down by 12%");
        ((RatingBar) form.findViewById(R.id.job_per_rating)).setRating(4);
        ((EditText) form.findViewById(R.id.reason)).setText("Fewer rejects");
        form.findViewById(R.id.save_img).performClick();
        Hr.settle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_succes), Hr.dialogMessage());
        // The count covers the seeded employer review plus the new one. The new review is looked
        // up under key "2", the next after the seeded one.
        assertEquals(2, api.table("reviews").size());
        JSONObject mine = api.table("reviews").get("2");
        assertEquals("1", mine.getString("review_myself"));
        assertEquals(ravi.getString("id"), mine.getString("employee_id"));
        assertEquals(company.getString("id"), mine.getString("company_id"));
        assertEquals("2025-12-31", mine.getString("employee_rating_date"));
        assertEquals("A steady year on the line", mine.getString("employee_rating_description"));
        assertEquals("Rework down by 12%", mine.getString("employee_accomplishments"));
        // RatingBar keeps its rating as a float, so 4 is saved as "4.0".
        assertEquals("4.0", mine.getString("employee_job_performance"));
        assertEquals("Fewer rejects", mine.getString("employee_job_performance_reason"));
    }

    /** The tiles Appraisal and Resignation open the portal's pages signed in as the member; a token the portal does not know is refused. */
    @Test
    public void employeeTilesOpenPortalPagesOfTheMember() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        Hr.signInAs(ravi);

        // Hr.page's result starts with the HTTP status code and contains the page, so "200 " means
        // the portal accepted the member.
        String appraisal = Hr.page(Hr.start(EmployeeWebActivity.class, Hr.tile(RuntimeEnvironment.getApplication().getString(R.string.apprisal))));
        assertTrue(appraisal, appraisal.startsWith("200 ") && appraisal.contains("myreviewemployee") && appraisal.contains("Ravi Kumar"));
        EmployeeWebActivity resignation = Hr.start(EmployeeWebActivity.class, Hr.tile(RuntimeEnvironment.getApplication().getString(R.string.resignation)));
        String page = Hr.page(resignation);
        assertTrue(page, page.startsWith("200 ") && page.contains("resignationemployee/" + ravi.getString("id")) && page.contains("Ravi Kumar"));

        // Clearing the tokens makes the server no longer know the session token. The same
        // resignation activity is asked again and should now get 403.
        api.table("tokens").clear();
        assertTrue(Hr.page(resignation).startsWith("403 "));
    }

    /** Each skill row added under the first is saved with it. */
    @Test
    public void addedSkillRowsAreSaved() throws Exception {
        // appraisal sets up the employee, signs in and opens the screen. The first company button
        // is clicked to load the form.
        View form = tab(appraisal(Hr.user("9000000402", "Ravi Kumar", "234523452345")), CurrentFragment.class).getView();
        ((RadioButton) ((RadioGroup) form.findViewById(R.id.radiogroup)).getChildAt(0)).performClick();
        Hr.settle();
        ((EditText) form.findViewById(R.id.skil_tags)).setText("Welding");
        // Add is pressed twice and the first child of lyout1 is filled. The saved list is expected
        // to hold two entries, with that row's entry at index 1.
        form.findViewById(R.id.img_btn_add).performClick();
        form.findViewById(R.id.img_btn_add).performClick();
        View added = ((ViewGroup) form.findViewById(R.id.lyout1)).getChildAt(0);
        ((EditText) added.findViewById(R.id.skil_tags)).setText("Brazing");
        ((RatingBar) added.findViewById(R.id.skil_rating)).setRating(3);
        form.findViewById(R.id.save_img).performClick();
        Hr.settle();

        // dynamic_skills is stored as the text of a JSON array, so it is parsed before counting.
        JSONArray skills = new JSONArray(api.table("reviews").values().iterator().next().getString("dynamic_skills"));
        assertEquals(2, skills.length());
        assertEquals("Brazing", skills.getJSONObject(1).getString("review_skill_name"));
        // The skill rating is also a float, saved as "3.0".
        assertEquals("3.0", skills.getJSONObject(1).getString("review_skill_rating"));
    }

    /** Tapping the company again shows its review dates once, not twice. */
    @Test
    public void reviewDatesAreShownOnceAfterASecondTap() throws Exception {
        View form = tab(appraisal(Hr.user("9000000402", "Ravi Kumar", "234523452345")), CurrentFragment.class).getView();
        RadioButton acme = (RadioButton) ((RadioGroup) form.findViewById(R.id.radiogroup)).getChildAt(0);
        acme.performClick();
        Hr.settle();
        acme.performClick();
        Hr.settle();
        // Two dates after two taps means the second tap replaced the buttons instead of adding a
        // second set.
        assertEquals(2, ((RadioGroup) form.findViewById(R.id.review_radio)).getChildCount());
    }

    /** The goals tab shows the department owner's mobile number. */
    @Test
    @Category(CompanySide.class)
    public void goalsShowTheOwnersMobile() throws Exception {
        // The CompanySide category lets runs outside the company side exclude this test, which the
        // goals tab needs.
        assertEquals("9000000401", text(tab(appraisal(Hr.user("9000000402", "Ravi Kumar", "234523452345")), DepartmentGoalsFragment.class).getView(), R.id.owner_phone_no));
    }

    /** A past appraisal shows its objectives. */
    @Test
    public void pastAppraisalShowsItsObjectives() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        // This review carries only employee_goal among the fields a past row shows, and it is the
        // single past row.
        api.insert("reviews", new JSONObject().put("employee_id", ravi.getString("id")).put("company_id", company.getString("id"))
                .put("status_review", "Employer").put("employee_goal", "Lead the night shift"));
        RecyclerView past = tab(appraisal(ravi), RatingFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(":Lead the night shift", text(row(past, 0), R.id.objective));
    }

    /** Ravi leaves the appraisal before his save is answered: the save is kept and the app does not crash. */
    @Test
    public void saveAnsweredAfterLeavingTheScreen() throws Exception {
        JSONObject ravi = Hr.user("9000000402", "Ravi Kumar", "234523452345");
        Hr.employee(ravi, "Fitter", "working");
        Hr.pick(Hr.signInAs(ravi), "Acme Works");
        // The ActivityController is kept so the test can drive the lifecycle itself, unlike
        // Hr.start.
        ActivityController<PerformanceAppraisal> screen = Robolectric.buildActivity(PerformanceAppraisal.class, Hr.drawer(Hr.main, R.id.nav_appraisal)).setup();
        Hr.settle();
        View form = tab(screen.get().getSupportFragmentManager().findFragmentById(R.id.rootLayout).getChildFragmentManager().getFragments(), CurrentFragment.class).getView();
        ((RadioButton) ((RadioGroup) form.findViewById(R.id.radiogroup)).getChildAt(0)).performClick();
        Hr.settle();
        form.findViewById(R.id.save_img).performClick();
        // The screen is destroyed before settling, so the save's answer arrives after the screen
        // is gone. Any exception there would fail the test.
        screen.pause().stop().destroy();
        Hr.settle();
        // No review was seeded here, so the one row is the save that was sent before leaving.
        assertEquals(1, api.table("reviews").size());
    }

    /** A company list the server refuses (the sign-in has expired) is told to the user, not shown as no companies. */
    @Test
    public void refusedCompanyListIsTold() throws Exception {
        Hr.signInAs(Hr.user("9000000402", "Ravi Kumar", "234523452345"));
        // With the token unknown, the company list request is refused. The toast shows that the
        // refusal is reported rather than shown as an empty list.
        api.table("tokens").clear();
        Hr.start(PerformanceAppraisal.class, Hr.drawer(Hr.main, R.id.nav_appraisal));
        assertTrue(ShadowToast.showedToast("Unable to load companies"));
    }

    /** Ravi, a fitter in Acme's assembly department with two goals, opens his appraisal; gives its tabs. */
    private static List<Fragment> appraisal(JSONObject ravi) throws Exception {
        // The same Fitter record in the assembly department, with two goals, that the first test
        // builds inline.
        Hr.employee(ravi, "Fitter", "working").getJSONArray("user_work_details").getJSONObject(0).put("department_detail", new JSONArray()
                .put(new JSONObject().put("department_name", "Assembly").put("department_code", "ASM").put("department_owner", "Meera Iyer")
                        .put("mobile_number", "9000000401").put("skills", "Welding")
                        .put("dc_goals", new JSONArray().put(goal("Cut rework by 10%", "2025-09-30")).put(goal("Train two apprentices", "2025-12-31")))));
        Hr.pick(Hr.signInAs(ravi), "Acme Works");
        PerformanceAppraisal appraisal = Hr.start(PerformanceAppraisal.class, Hr.drawer(Hr.main, R.id.nav_appraisal));
        return appraisal.getSupportFragmentManager().findFragmentById(R.id.rootLayout).getChildFragmentManager().getFragments();
    }

    /**
     * The goal's end date doubles as its appraisal_date, so each goal adds that date to the
     * review-date buttons.
     */
    private static JSONObject goal(String content, String appraisal) throws Exception {
        return new JSONObject().put("dcgoal_content", content).put("dcgoal_from_date", "2025-04-01")
                .put("dcgoal_to_date", appraisal).put("appraisal_date", appraisal);
    }

    /**
     * Returns the first tab of the given type. If there is none, it throws AssertionError so the
     * test fails with the tab's name.
     */
    private static Fragment tab(List<Fragment> tabs, Class<?> type) {
        for (Fragment tab : tabs) if (type.isInstance(tab)) return tab;
        throw new AssertionError("no " + type.getSimpleName());
    }
}
