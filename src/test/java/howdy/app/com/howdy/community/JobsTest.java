/*
 * Robolectric tests that drive the jobs screens against the shared fake server in Community, whose
 * api tables ("community", "job_applications", "tokens") are both seeded and inspected. Jobs are
 * either posted through the add screen or inserted with job(), and screens are opened with start()
 * or, when a test needs lifecycle control, with Robolectric directly. Rows are reached with row(),
 * and the intent a tap launched is taken from started() and passed to start() to open the next
 * screen. settle() follows each click that reaches the server, before any assertion on its effect.
 * Tests that act as an applicant switch away from the poster with Community.signInAs, so the same
 * job shows a different button depending on whose session is current.
 */
package howdy.app.com.howdy.community;

import static howdy.app.com.howdy.community.Community.api;
import static howdy.app.com.howdy.community.Community.settle;
import static howdy.app.com.howdy.community.Community.start;
import static howdy.app.com.howdy.community.Community.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.AddTopicActivity;
import howdy.app.com.howdy.activity.JobDescription;
import howdy.app.com.howdy.activity.JobList;
import howdy.app.com.howdy.activity.JobsDashboard;
import howdy.app.com.howdy.utils.CommonUtils;

/** Jobs: list, search, apply, applied jobs. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Signed-in user for the current test; job() stamps this user's id as each job's owner, and
     * the refused-list test removes this user's token.
     */
    JSONObject poster;

    /**
     * Runs once per class, so the server and its tables are shared by every test in it.
     */
    @BeforeClass
    public static void server() throws Exception {
        Community.server();
    }

    /**
     * Runs before each test; the returned object's "id" is what job() and the token key rely on.
     */
    @Before
    public void signIn() throws Exception {
        poster = Community.signIn("Riverside Coach");
    }

    /** A job posted from the dashboard is listed in the jobs screen, applied for, and shows among the applied jobs. */
    @Test
    public void postedJobIsAppliedForAndListedAsApplied() throws Exception {
        // The extras module_id "0", module_name "all" and flag "job" carry the same values that
        // job() writes, so a job posted here looks like the seeded ones.
        Intent post = new Intent(RuntimeEnvironment.getApplication(), AddTopicActivity.class)
                .putExtra("module_id", "0").putExtra("module_name", "all").putExtra("flag", "job");
        AddTopicActivity adding = start(AddTopicActivity.class, post);
        ((EditText) adding.findViewById(R.id.topic_title)).setText("Swimming coach");
        ((EditText) adding.findViewById(R.id.topic_description)).setText("Coach the juniors twice a week");
        ((EditText) adding.findViewById(R.id.job_address)).setText("Riverside pool");
        ((EditText) adding.findViewById(R.id.job_email)).setText("jobs@riverside.example");
        ((EditText) adding.findViewById(R.id.job_mobile)).setText("9000000101");
        ((Spinner) adding.findViewById(R.id.job_organization)).setSelection(1);
        // Submitting sends the post; settle() lets it land in the "community" table before that
        // table is read.
        adding.findViewById(R.id.topic_submit).performClick();
        settle();
        // The test seeds no job of its own, so the first value of the table is taken as the one
        // just posted.
        JSONObject job = api.table("community").values().iterator().next();
        // The spinner's position 1 is stored as organization_id "2", while job() always writes
        // "1".
        assertEquals("2", job.getString("organization_id"));

        // Switching to another user makes the job someone else's, which is what gives the apply
        // button rather than the edit one.
        JSONObject seeker = Community.user("Alex Park");
        Community.signInAs(seeker);
        // The total position card lists every job, including the one just posted.
        JobsDashboard jobs = openCard(R.id.card_job_total_position);
        RecyclerView list = jobs.findViewById(R.id.my_list);
        View row = row(list, 0);
        assertEquals("Swimming coach", ((TextView) row.findViewById(R.id.community_title)).getText().toString());
        // The row's text line shows the job's address, not its description.
        assertEquals("Riverside pool", ((TextView) row.findViewById(R.id.community_text)).getText().toString());

        row.performClick();
        JobDescription description = start(JobDescription.class, started());
        // The organization chosen at position 1 is shown by name on the detail screen.
        assertEquals("City Fitness Centre", ((TextView) description.findViewById(R.id.nameorgani)).getText().toString());
        Button apply = description.findViewById(R.id.addcsh);
        // With no application yet, the button is labelled apply.
        assertEquals(description.getString(R.string.apply), apply.getText().toString());
        apply.performClick();
        settle();
        // Apply opens a dialog, and only its submit button sends the application.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonSubmit).performClick();
        settle();
        assertEquals("You have applied for the job", ShadowToast.getTextOfLatestToast());
        // A successful application closes the detail screen as well as showing the toast.
        assertTrue(description.isFinishing());
        // The new row links the posted job's id to the seeker's id.
        JSONObject application = api.table("job_applications").values().iterator().next();
        assertEquals(job.getString("id"), application.getString("job_id"));
        assertEquals(seeker.getString("id"), application.getString("user_id"));

        // A fresh dashboard is started so that its counts are read again after the application.
        jobs = start(JobsDashboard.class, new Intent(RuntimeEnvironment.getApplication(), JobsDashboard.class));
        // The applied count on the dashboard reflects the single application.
        assertEquals("1", ((TextView) jobs.findViewById(R.id.job_open_applied_count)).getText().toString());
        jobs.findViewById(R.id.card_job_open_applied).performClick();
        settle();
        row = row(jobs.findViewById(R.id.my_list), 0);
        assertEquals("Swimming coach", ((TextView) row.findViewById(R.id.community_title)).getText().toString());
    }

    /** The poster's own job opens its applications; the applicant can withdraw. */
    @Test
    public void posterSeesTheApplicantsAndTheApplicantWithdraws() throws Exception {
        // Posted as the current user, so the poster sees this job as their own.
        JSONObject job = job("Tennis coach", "Weekend lessons");
        JSONObject seeker = Community.user("Alex Park");
        // The application is seeded directly as active, without going through the apply dialog.
        api.insert("job_applications", new JSONObject().put("job_id", job.getString("id")).put("user_id", seeker.getString("id"))
                .put("active", 1).put("created", "2026-01-05 09:00:00"));

        // Still signed in as the poster, so the button is labelled edited rather than apply.
        JobDescription own = openFirstJob();
        Button edit = own.findViewById(R.id.addcsh);
        assertEquals(own.getString(R.string.edited), edit.getText().toString());
        // On the poster's own job, this button opens the list of applications instead of editing.
        edit.performClick();
        JobList applications = start(JobList.class, started());
        // Put over the main screen, as openCard does for the dashboard, before its list is read.
        Community.mainScreen(applications);
        View row = row(applications.findViewById(R.id.recyclerview), 0);
        assertEquals("Alex Park", ((TextView) row.findViewById(R.id.job_applicant)).getText().toString());

        // Once signed in as the applicant, the same button becomes withdraw because an active
        // application exists.
        Community.signInAs(seeker);
        JobDescription applied = openFirstJob();
        Button withdraw = applied.findViewById(R.id.addcsh);
        assertEquals(applied.getString(R.string.withdraw), withdraw.getText().toString());
        withdraw.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Withdrawing keeps the row and sets active to 0 rather than deleting it, as the next
        // assertion checks.
        settle();
        assertEquals("You have withdrawn your application", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.table("job_applications").values().iterator().next().getInt("active"));
    }

    /** The recruiter's cards count the poster's jobs and applications and open their lists. */
    @Test
    public void recruiterCardsCountAndOpenThePostersJobs() throws Exception {
        // One job and one active application give both recruiter counts the value 1.
        JSONObject job = job("Tennis coach", "Weekend lessons");
        JSONObject seeker = Community.user("Alex Park");
        api.insert("job_applications", new JSONObject().put("job_id", job.getString("id")).put("user_id", seeker.getString("id"))
                .put("active", 1).put("created", "2026-01-05 09:00:00"));
        JobsDashboard jobs = start(JobsDashboard.class, new Intent(RuntimeEnvironment.getApplication(), JobsDashboard.class));
        Community.mainScreen(jobs);
        assertEquals("1", ((TextView) jobs.findViewById(R.id.total_position_count)).getText().toString());
        assertEquals("1", ((TextView) jobs.findViewById(R.id.open_applied_count)).getText().toString());

        // This card hides the recruiter card group and shows the list layout holding the poster's
        // jobs.
        jobs.findViewById(R.id.card_view1).performClick();
        settle();
        assertEquals(View.GONE, jobs.findViewById(R.id.jobs_recutiters2).getVisibility());
        assertEquals(View.VISIBLE, jobs.findViewById(R.id.job_root_layout).getVisibility());
        assertEquals("Tennis coach", ((TextView) row(jobs.findViewById(R.id.my_list), 0).findViewById(R.id.community_title)).getText().toString());

        // This card lists the applicants of the poster's jobs in the other recycler view.
        jobs.findViewById(R.id.card_open_applied).performClick();
        settle();
        assertEquals("Alex Park", ((TextView) row(jobs.findViewById(R.id.recyclerview), 0).findViewById(R.id.job_applicant)).getText().toString());
    }

    /** After three applications to the same job the button reads "block" and sends nothing. */
    @Test
    public void aFourthApplicationIsBlocked() throws Exception {
        // Three earlier applications are seeded as inactive, as if withdrawn.
        JSONObject job = job("Tennis coach", "Weekend lessons");
        JSONObject seeker = Community.user("Alex Park");
        for (int i = 0; i < 3; i++) {
            // The suffix i + 1 gives 01, 02 and 03 as the day, so each row has its own timestamp.
            api.insert("job_applications", new JSONObject().put("job_id", job.getString("id")).put("user_id", seeker.getString("id"))
                    .put("active", 0).put("created", "2026-01-0" + (i + 1) + " 09:00:00"));
        }
        Community.signInAs(seeker);
        JobDescription description = openFirstJob();
        Button apply = description.findViewById(R.id.addcsh);
        // Three past applications, even though none is active, turn the button into block.
        assertEquals(description.getString(R.string.block), apply.getText().toString());
        apply.performClick();
        settle();
        // The click adds no fourth row.
        assertEquals(3, api.table("job_applications").size());
        // Passes if no dialog was ever shown or the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Apply tapped before the profile completion has arrived still opens the apply dialog. */
    @Test
    public void applyBeforeTheProfileCompletionArrivesOpensTheDialog() throws Exception {
        job("Tennis coach", "Weekend lessons");
        Community.signInAs(Community.user("Alex Park"));
        JobsDashboard jobs = openCard(R.id.card_job_total_position);
        row(jobs.findViewById(R.id.my_list), 0).performClick();
        // The detail intent is kept so the screen can be built by hand inside the lock below.
        Intent open = started();
        // A fresh start has no completion yet, and the server answers nothing while it is held.
        CommonUtils.profilepercentage = null;
        // Built and clicked while the lock is held, so the apply tap happens before any answer
        // arrives.
        synchronized (api) {
            // Robolectric is used directly here rather than start(), and no settle() runs while
            // the lock is held.
            JobDescription description = Robolectric.buildActivity(JobDescription.class, open).setup().get();
            description.findViewById(R.id.addcsh).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The dialog's submit button carries the apply label even without a completion value.
            assertEquals(description.getString(R.string.apply), ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit)).getText().toString());
        }
        // Runs after the lock is released, so answers held during the block are delivered before
        // the test ends.
        settle();
    }

    /** The search dialog's title narrows the job list. */
    @Test
    public void searchByTitleNarrowsTheList() throws Exception {
        // Three jobs, of which two contain "coach" in their title.
        job("Tennis coach", "Weekend lessons");
        job("Swimming coach", "Evening lessons");
        job("Club secretary", "Paperwork");
        JobsDashboard jobs = openCard(R.id.card_job_total_position);
        RecyclerView list = jobs.findViewById(R.id.my_list);
        assertEquals(3, list.getAdapter().getItemCount());

        // The search dialog is opened through the static searchIcon field of MainActivity.
        howdy.app.com.howdy.activity.MainActivity.searchIcon.performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.keywordsearchh)).setText("coach");
        search.findViewById(R.id.searchcontentgroupdata).performClick();
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Of the two matches, the later inserted one is listed first.
        assertEquals("Swimming coach", ((TextView) row(list, 0).findViewById(R.id.community_title)).getText().toString());
    }

    /** A job opened from a link (frompush) is fetched by its id and shown once the answer arrives. */
    @Test
    public void jobOpenedFromALinkIsShown() throws Exception {
        // The detail screen is given only the job's id, as an int, and must fetch the rest itself.
        JSONObject job = job("Lifeguard", "Weekend shifts at the pool");
        // frompush set to 1 marks the link path, and topcid carries the id.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), JobDescription.class)
                .putExtra("topcid", job.getInt("id")).putExtra("frompush", 1).putExtra("group_id", "0");
        JobDescription description = start(JobDescription.class, link);
        settle();
        // The title is present only after settle(), once the fetched job has been bound.
        assertEquals("Lifeguard", ((TextView) description.findViewById(R.id.name)).getText().toString());
    }

    /** A list paged to its end starts again at its first page when the user comes back, and scrolling on loads the next. */
    @Test
    public void listPagedToItsEndPagesAgainAfterComingBack() throws Exception {
        // Twenty jobs make a first page of 15 and a second page of 5.
        for (int i = 1; i <= 20; i++) job("Coach " + i, "Lessons");
        // A controller is kept so the screen can later be paused, stopped and resumed.
        ActivityController<JobsDashboard> screen = Robolectric.buildActivity(JobsDashboard.class,
                new Intent(RuntimeEnvironment.getApplication(), JobsDashboard.class)).setup();
        settle();
        JobsDashboard jobs = screen.get();
        Community.mainScreen(jobs);
        jobs.findViewById(R.id.card_job_total_position).performClick();
        settle();
        RecyclerView list = jobs.findViewById(R.id.my_list);
        assertEquals(15, list.getAdapter().getItemCount());
        Start.scrollToEnd(list);
        // One scroll to the end loads the remaining 5, giving 20.
        assertEquals(20, list.getAdapter().getItemCount());

        // Leaving and coming back must reset paging: the list returns to its first 15 rather than
        // staying at 20.
        screen.pause().stop();
        screen.start().resume();
        settle();
        assertEquals(15, list.getAdapter().getItemCount());
        // Paging works again after the reset, loading exactly the second page.
        Start.scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** A search sent with both fields empty leaves the list as it was, and scrolling on loads the next page once. */
    @Test
    public void emptySearchThenScrollLoadsTheNextPageOnce() throws Exception {
        // Twenty jobs, so an intact list shows 15 before scrolling.
        for (int i = 1; i <= 20; i++) job("Coach " + i, "Lessons");
        JobsDashboard jobs = openCard(R.id.card_job_total_position);
        RecyclerView list = jobs.findViewById(R.id.my_list);
        howdy.app.com.howdy.activity.MainActivity.searchIcon.performClick();
        // The search is sent without typing anything into either field.
        ShadowDialog.getLatestDialog().findViewById(R.id.searchcontentgroupdata).performClick();
        settle();
        assertEquals(15, list.getAdapter().getItemCount());
        Start.scrollToEnd(list);
        // A single scroll must add exactly 5, with no page loaded twice and none skipped.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** In a partner build the open positions card pages on through open positions only. */
    @Test
    public void partnerOpenPositionsPageOnThroughOpenPositionsOnly() throws Exception {
        // With the 20 open ones added next, this gives 21 jobs, and the open card must count only
        // the 20 that are open.
        job("Filled post", "Taken").put("status", "closed");
        for (int i = 1; i <= 20; i++) job("Coach " + i, "Lessons");
        // partner_id is a static field, so it is reset in finally; otherwise later tests would run
        // as a partner build.
        CommonUtils.partner_id = 44;
        try {
            JobsDashboard jobs = openCard(R.id.card_open_position);
            RecyclerView list = jobs.findViewById(R.id.my_list);
            // 15 on the first page and 20 after scrolling means the closed job never appears on
            // either page.
            assertEquals(15, list.getAdapter().getItemCount());
            Start.scrollToEnd(list);
            assertEquals(20, list.getAdapter().getItemCount());
        } finally {
            CommonUtils.partner_id = 0;
        }
    }

    /** A job list that the server refuses (the session has expired) stops its placeholder and says so. */
    @Test
    public void refusedJobListStopsItsPlaceholderAndSaysSo() throws Exception {
        job("Tennis coach", "Weekend lessons");
        JobsDashboard jobs = start(JobsDashboard.class, new Intent(RuntimeEnvironment.getApplication(), JobsDashboard.class));
        Community.mainScreen(jobs);
        // Removing the poster's token after the screen has started makes the next list request be
        // refused.
        api.table("tokens").remove("token-" + poster.getString("id"));
        jobs.findViewById(R.id.card_job_total_position).performClick();
        settle();
        // The loading placeholder is hidden even though no list arrived.
        assertEquals(View.GONE, jobs.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(CommonUtils.INTERNET_TOAST_MESSAGE, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Inserts an open job owned by poster with organization 1 and returns api.insert's result,
     * whose "id" the tests use to link applications.
     */
    JSONObject job(String title, String description) throws Exception {
        return api.insert("community", new JSONObject().put("flag", "job").put("module_id", "0").put("module_name", "all")
                .put("title", title).put("description", description).put("address", "Riverside").put("email", "jobs@riverside.example")
                .put("mobile", "9000000101").put("organization_id", "1").put("user_id", poster.getString("id"))
                .put("category_id", "0").put("sub_category_id", "0").put("status", "open").put("created", "2026-01-01 09:00:00"));
    }

    /** Opens the jobs screen over the main screen and taps one of its cards. */
    JobsDashboard openCard(int card) throws Exception {
        JobsDashboard jobs = start(JobsDashboard.class, new Intent(RuntimeEnvironment.getApplication(), JobsDashboard.class));
        Community.mainScreen(jobs);
        jobs.findViewById(card).performClick();
        // Lets the card's request be answered before the list is read.
        settle();
        return jobs;
    }

    /** Opens the first job of the jobs screen's list, as a tap on it does. */
    JobDescription openFirstJob() throws Exception {
        JobsDashboard jobs = openCard(R.id.card_job_total_position);
        row(jobs.findViewById(R.id.my_list), 0).performClick();
        // The tap only asks for the detail screen; start() then opens it with that intent.
        return start(JobDescription.class, started());
    }

    /**
     * A RecyclerView creates its child views only when laid out, so this measures it and lays it
     * out in a 1080 by 1920 box first; getChildAt then counts laid-out children, so position must
     * be one of the rows that fit.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }
}
