/*
 * Drives the app's main screen under Robolectric against the shared test server, and checks what
 * the dashboard shows from seeded rows and what it sends back. Each test seeds tables through
 * Social.api after the per-test sign-in has reset them. It then builds MainActivity and calls
 * Social.settle, so the app's requests are answered before any assertion. The badge helper binds a
 * fresh holder for one tile so its text can be read directly.
 */
package howdy.app.com.howdy.social;

import static howdy.app.com.howdy.social.Social.api;
import static howdy.app.com.howdy.social.Social.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.utils.HowdyUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class, so every test shares one server; its data is wiped per test by
        // signIn.
        Social.server();
    }

    @Before
    public void signIn() throws Exception {
        // Resets the server's tables and recreates the session before each test, so rows inserted
        // by one test never reach another.
        Social.signIn();
    }

    /** The main screen opens on the dashboard with its tiles, counts, birthday card, job counts, banner and steps. */
    @Test
    public void homeShowsTilesCountsBannerAndSendsSteps() throws Exception {
        api.insert("events", new JSONObject().put("user_id", me.getString("id")).put("title", "Club run").put("is_funding", "0"));
        api.insert("group_contacts", new JSONObject().put("group_type", "1").put("title", "Runners"));
        api.insert("group_contacts", new JSONObject().put("group_type", "1").put("title", "Swimmers"));
        // Two "topic" rows and one "question" row; the header counts asserted below expect 2 and
        // 1, matching these flags.
        for (String flag : new String[]{"topic", "topic", "question"}) {
            api.insert("community", new JSONObject().put("flag", flag).put("module_id", "0").put("module_name", "all"));
        }
        // The dob is "1990" plus the "-MM-dd" tail of today's ISO date, since substring(4) drops
        // the four-digit year, so this user's birthday falls today whenever the test runs.
        api.insert("users", new JSONObject().put("username", "Ana Ruiz").put("user_profiles", new JSONObject().put("dob", "1990" + LocalDate.now().toString().substring(4))));
        // Two open jobs, one posted by the signed-in user and one by user id "0"; the job slot's
        // two counts of 1 and 2 are asserted below.
        for (String poster : new String[]{me.getString("id"), "0"}) {
            api.insert("community", new JSONObject().put("flag", "job").put("user_id", poster).put("status", "open").put("module_id", "0").put("module_name", "all"));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Social.settle();
        // The tiles are built again 5 s after the dashboard opens, with the counts that arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The delayed rebuild can send new requests, so settling again lets them be answered
        // before the views are read.
        Social.settle();

        RecyclerView tiles = activity.findViewById(R.id.dashBoard);
        // badge binds the given position on its own, so tiles are read even if that row was never
        // laid out.
        assertEquals(9, tiles.getAdapter().getItemCount());
        assertEquals("1", badge(tiles, 2));
        assertEquals("2", badge(tiles, 3));
        assertEquals("2", ((TextView) activity.findViewById(R.id.comm_headtextcount)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.comm_headtextcountt)).getText().toString());
        // The birthday card (birthbay) counts today's birthdays; the job counts (jobtop) fill the upper slot.
        assertTrue(activity.findViewById(R.id.card_viewworkkkk).isShown());
        assertEquals("1", ((TextView) activity.findViewById(R.id.comm_headtextcountttt)).getText().toString());
        View jobs = activity.findViewById(R.id.jobs_recutiters1);
        assertTrue(jobs.isShown());
        assertEquals("1", ((TextView) jobs.findViewById(R.id.total_position_count)).getText().toString());
        assertEquals("2", ((TextView) jobs.findViewById(R.id.job_total_position_count)).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Takes the first row of the steps table, which the dashboard is expected to have posted
        // for this user from Android.
        JSONObject steps = api.table("steps").values().iterator().next();
        assertEquals(me.getString("id"), steps.getString("user_id"));
        assertEquals("android", steps.getString("platform"));
    }

    /** The invite button shares the user's link on the community's site. */
    @Test
    public void inviteSharesTheUsersLink() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Social.settle();

        // The invite button is looked up in the view of the fragment hosted in rootLayout.
        activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout).getView().findViewById(R.id.fab).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the dialog's click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The share goes out wrapped in a chooser, and the actual share intent is its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text doubles as the failure message; "Dana Cole" is the username
        // Social.signIn gives the member.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith(HowdyUtils.baseurl + "share/Dana Cole/"));
    }

    /**
     * Creates and binds a holder through the adapter for that position, bypassing the list's
     * layout, then reads the badge text from the bound row.
     */
    private static String badge(RecyclerView tiles, int position) {
        RecyclerView.ViewHolder holder = tiles.getAdapter().createViewHolder(tiles, tiles.getAdapter().getItemViewType(position));
        tiles.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.badge_feedV_text)).getText().toString();
    }
}
