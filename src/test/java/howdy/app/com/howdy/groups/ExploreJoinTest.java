/*
 * Tests exploring, rating, joining, leaving and searching groups from the groups tab of
 * MainActivity, checking the API server's tables. groupsPage selects the bottom navigation item
 * and the pager page, settling after each, and returns that page's fragment for its list. It and
 * search use MainActivity's static bottomNavigationView and searchIcon, so a MainActivity has to
 * be set up first. search opens the search dialog with the words typed in; the test then taps its
 * search button, which reloads the explore list. confirm taps OK in the latest dialog, which both
 * join and leave wait for.
 */
package howdy.app.com.howdy.groups;

import static howdy.app.com.howdy.groups.Groups.api;
import static howdy.app.com.howdy.groups.Groups.me;
import static howdy.app.com.howdy.groups.Groups.owner;
import static howdy.app.com.howdy.groups.Groups.row;
import static howdy.app.com.howdy.groups.Groups.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExploreJoinTest {

    @BeforeClass
    public static void server() throws Exception {
        Groups.server();
    }

    @Before
    public void signIn() throws Exception {
        Groups.signIn();
    }

    /** The page of the groups tab (0 explore, 1 my, 2 invited) once the tab has loaded. */
    static Fragment groupsPage(MainActivity main, int page) throws Exception {
        // The tab is selected and settled before the pager is touched, so its pages exist and have
        // loaded.
        MainActivity.bottomNavigationView.setSelectedItemId(4);
        Groups.settle();
        ViewPager pages = main.findViewById(R.id.vpPager);
        pages.setCurrentItem(page);
        Groups.settle();
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(page);
    }

    static void confirm() {
        // The latest dialog is the one the last click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rly_button_ok).performClick();
    }

    /** A group found in the groups tab is opened, joined and left again; a search finds another by its words. */
    @Test
    public void exploreJoinAndLeave() throws Exception {
        // The group starts with one 9.0 rating, matched by a review row from the owner, so a new
        // rating gives a second one to average.
        JSONObject group = Groups.group("Lake Runners", 0).put("average_rating", "9.0").put("rated_count", "1");
        api.insert("reviews", new JSONObject().put("user_id", owner.getString("id")).put("module", "group")
                .put("module_id", group.getString("id")).put("rating", "9.0").put("content", "").put("comment_count", "0"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Groups.settle();

        RecyclerView explore = groupsPage(main, 0).getView().findViewById(R.id.recyclerviewstatus);
        assertEquals(1, explore.getAdapter().getItemCount());
        assertEquals("Lake Runners", text(row(explore, 0), R.id.group_title));
        // Rated 3 stars (6 of 10): the list, loaded again, shows the new average and count.
        row(explore, 0).findViewById(R.id.vRateTextView).performClick();
        Groups.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateButt).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rate_barApply)).setRating(3);
        rate.findViewById(R.id.submitButt).performClick();
        Groups.settle();
        // The list is fetched again because rating reloads it.
        explore = groupsPage(main, 0).getView().findViewById(R.id.recyclerviewstatus);
        // Three stars count as 6 of 10, so (9.0 + 6) / 2 = 7.5 over 2 ratings.
        assertEquals("7.5 (2)", text(row(explore, 0), R.id.vRateTextView));
        row(explore, 0).performClick();
        // Tapping the row opens the dashboard with the group's id as event_id.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(group.getString("id"), open.getStringExtra("event_id"));

        Group_Dashboard dashboard = Robolectric.buildActivity(Group_Dashboard.class, open).setup().get();
        Groups.settle();
        // A member who has not joined sees the join label on the button.
        assertEquals(dashboard.getString(R.string.join), text(dashboard.getWindow().getDecorView(), R.id.join_btn));
        dashboard.findViewById(R.id.join_btn).performClick();
        Groups.settle();
        confirm();
        // Signing in emptied the table, so the only invite row is this member's joining.
        JSONObject membership = api.table("group_contact_invites").values().iterator().next();
        assertEquals(me.getString("id"), membership.getString("to_user_id"));
        assertEquals(1, membership.getInt("is_joined"));

        // After the join the dashboard starts itself again, and the reopened one shows leave.
        Intent reopen = shadowOf(dashboard).getNextStartedActivity();
        Group_Dashboard joined = Robolectric.buildActivity(Group_Dashboard.class, reopen).setup().get();
        Groups.settle();
        assertEquals(joined.getString(R.string.leave), text(joined.getWindow().getDecorView(), R.id.join_btn));
        joined.findViewById(R.id.join_btn).performClick();
        Groups.settle();
        confirm();
        // Leaving deletes the invite row instead of marking it.
        assertTrue(api.table("group_contact_invites").isEmpty());

        // The search sends its words encoded (é as %C3%A9, the space as "+").
        Groups.group("Café dance club", 0);
        // The list read earlier is the same view the search reloads, so it holds the search
        // results.
        search("café dance").findViewById(R.id.searchcontentgroupdata).performClick();
        Groups.settle();
        // One item: the earlier group does not match the words.
        assertEquals(1, explore.getAdapter().getItemCount());
        assertEquals("Café dance club", text(row(explore, 0), R.id.group_title));
    }

    /** A search by words with "&" and an expertise finds the group of that title and level. */
    @Test
    public void searchByWordsWithAmpersandAndExpertise() throws Exception {
        // Two groups, of which only the first matches the words.
        Groups.group("Rock & Roll nights", 0);
        Groups.group("Lake Runners", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Groups.settle();
        RecyclerView explore = groupsPage(main, 0).getView().findViewById(R.id.recyclerviewstatus);

        Dialog search = search("Rock & Roll");
        // Any unticked and Coach/Teacher, the level the groups have, ticked.
        search.findViewById(R.id.searchMultiSpinnerexpertise).performClick();
        AlertDialog expertise = (AlertDialog) ShadowDialog.getLatestDialog();
        // Child 1 of the dialog's view is the list of expertise levels.
        ListView levels = (ListView) ((ViewGroup) shadowOf(expertise).getView()).getChildAt(1);
        levels.performItemClick(null, 0, 0);
        levels.performItemClick(null, 6, 6);
        // The positive button applies the chosen levels to the search dialog.
        expertise.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Groups.settle();
        search.findViewById(R.id.searchcontentgroupdata).performClick();
        Groups.settle();
        // The words and the level together leave only the matching group.
        assertEquals(1, explore.getAdapter().getItemCount());
        assertEquals("Rock & Roll nights", text(row(explore, 0), R.id.group_title));
    }

    /** The groups search opened from the search icon, with these words typed in. */
    static Dialog search(String words) throws Exception {
        // The search icon is a static field of MainActivity, set once its screen is set up.
        MainActivity.searchIcon.performClick();
        Groups.settle();
        Dialog search = ShadowDialog.getLatestDialog();
        ((TextView) search.findViewById(R.id.keywordsearchh)).setText(words);
        return search;
    }
}
