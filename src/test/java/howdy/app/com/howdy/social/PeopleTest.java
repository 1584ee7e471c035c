/*
 * Checks the coaches and people pages reached from the home tiles: listing, following, the
 * followers dialog, search and paging. Tests open MainActivity, tap a dashboard tile found by its
 * label through tile(), and settle the server's answers. Rows are then read with SocialFeedTest's
 * row and text helpers, which bind a fresh holder per position. coaches() and tile() are
 * package-visible so other tests can reach the same screens.
 */
package howdy.app.com.howdy.social;

import static howdy.app.com.howdy.social.Social.api;
import static howdy.app.com.howdy.social.Social.me;
import static howdy.app.com.howdy.social.SocialFeedTest.row;
import static howdy.app.com.howdy.social.SocialFeedTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.fragments.FollowingList;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    @BeforeClass
    public static void server() throws Exception {
        // Once per class, so all tests share one server whose data signIn resets.
        Social.server();
    }

    @Before
    public void signIn() throws Exception {
        // Fresh tables and session per test, so the follow and search rows below start from the
        // server's reset data.
        Social.signIn();
    }

    /** The coaches tile opens the coaches; a person is followed and listed as follower. */
    @Test
    public void coachesAndPeopleAreListedAndFollowed() throws Exception {
        // Lands on the coaches page through a tap on the home's Coaches tile.
        MainActivity activity = coaches();

        ViewPager pages = activity.findViewById(R.id.vpPager);
        // The Coaches tile opens the pager on its page at index 2.
        assertEquals(2, pages.getCurrentItem());
        RecyclerView coaches = activity.findViewById(R.id.recyclerviewstatuscoaches);
        // Both coaches come from the server's reset data; this test inserts none.
        assertEquals(2, coaches.getAdapter().getItemCount());
        assertEquals("Chitra Iyer", text(row(coaches, 0), R.id.titleTextViewname));
        assertEquals("Ben Okafor", text(row(coaches, 1), R.id.titleTextViewname));

        // Page index 3 holds the people list, which loads once shown.
        pages.setCurrentItem(3);
        Social.settle();
        RecyclerView people = activity.findViewById(R.id.recyclerviewstatussocial);
        assertEquals(3, people.getAdapter().getItemCount());
        View ben = row(people, 1);
        assertEquals("Ben Okafor", text(ben, R.id.titleTextViewname));
        // The follow is expected to write one user_friends row from the signed-in user to Ben
        // Okafor, whose id is "2".
        ben.findViewById(R.id.followbutton).performClick();
        Social.settle();
        JSONObject follow = api.table("user_friends").values().iterator().next();
        assertEquals(me.getString("id"), follow.getString("user_id"));
        assertEquals("2", follow.getString("other_user_id"));
        // After the answer, the same bound row shows the unfollow label and a count of 1.
        assertEquals(activity.getString(R.string.socialunfollow), text(ben, R.id.followbutton));
        assertEquals("1", text(ben, R.id.commentsCountImageViewcount));

        // Built and shown directly rather than through a tap; with userId "2" the only listed name
        // is the follower just added.
        FollowingList followers = FollowingList.newInstance();
        Bundle args = new Bundle();
        args.putString("key", "1");
        args.putString("userId", "2");
        followers.setArguments(args);
        followers.show(activity.getSupportFragmentManager(), "followers");
        Social.settle();
        RecyclerView list = followers.getView().findViewById(R.id.follwerList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dana Cole", text(row(list, 0), R.id.followname));
        assertEquals("Followers", text(followers.getView(), R.id.title));
    }

    /** The social tile opens the people; every first page replaces those shown (opening the tab loads it more than once). */
    @Test
    public void peopleAreNotListedTwice() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Social.settle();
        tile(activity, "Social network").performClick();
        Social.settle();
        // The Social network tile lands the pager on index 3, the people page.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vpPager)).getCurrentItem());
        ((ViewPager) activity.findViewById(R.id.vpPager)).setCurrentItem(2);
        ((ViewPager) activity.findViewById(R.id.vpPager)).setCurrentItem(3);
        // Switching to page 2 and back loads the people again; the counts must stay 3 and 2, not
        // grow, since each first page replaces the rows shown.
        Social.settle();

        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerviewstatussocial)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerviewstatuscoaches)).getAdapter().getItemCount());
    }

    /** The people search lists the members whose name, organization or occupation holds the word typed. */
    @Test
    public void peopleSearchListsTheMembersOfTheWord() throws Exception {
        // Each search word below sits in one field of this member: "Bao" and "Tran" in first_name,
        // "Swim & Dive" in organization.
        api.insert("users", new JSONObject().put("username", "9000000104").put("mobile", "9000000104").put("email", "").put("profile_url", "")
                .put("user_profiles", new JSONObject().put("first_name", "Bao Tran").put("organization", "Westside Swim & Dive Club").put("occupation", "Swimmer")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Social.settle();
        tile(activity, "Social network").performClick();
        Social.settle();
        RecyclerView people = activity.findViewById(R.id.recyclerviewstatussocial);
        // The search button lives on the page layout two levels above the list.
        View page = (View) people.getParent().getParent();
        // Three members from the reset data plus Bao Tran.
        assertEquals(4, people.getAdapter().getItemCount());

        // The app sends the like-filter as it writes it: "%Bao%", whose "%Ba" is no UTF-8.
        for (String word : new String[]{"Bao", "Tran", "Swim & Dive"}) {
            // Each word opens a new search dialog, read back as the latest dialog shown.
            page.findViewById(R.id.findTxt).performClick();
            Social.settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.keywordsearchh)).setText(word);
            dialog.findViewById(R.id.searchcontentgroupdata).performClick();
            Social.settle();
            // The word is the failure message, so a miss names the word that found nothing.
            assertEquals(word, 1, people.getAdapter().getItemCount());
            assertEquals("Bao Tran", text(row(people, 0), R.id.titleTextViewname));
        }
    }

    /** Scrolling the coaches of a search to their end loads the search's next ones, not those of other subcategories. */
    @Test
    public void coachSearchPagesOnInItsSubcategory() throws Exception {
        // Usernames run from 9000000211 to 9000000225 (i + 10 gives 11 to 25), all in subcategory
        // 101.
        for (int i = 1; i <= 15; i++) {
            JSONObject user = api.insert("users", new JSONObject().put("username", "90000002" + (10 + i)).put("mobile", "90000002" + (10 + i))
                    .put("email", "").put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", "Cricket coach " + i)
                            .put("organization", "Harbour Cricket Club").put("occupation", "Coach").put("address", "Kochi")));
            api.insert("coaches", new JSONObject().put("user_id", user.getString("id")).put("subcategory_id", "101").put("coach_classes_count", 0));
        }
        MainActivity activity = coaches();
        RecyclerView coaches = activity.findViewById(R.id.recyclerviewstatuscoaches);
        ((View) coaches.getParent().getParent().getParent()).findViewById(R.id.findTxt).performClick();
        Social.settle();
        // Searched without typing a word; the first page holds the fifteen inserted coaches only.
        ShadowDialog.getLatestDialog().findViewById(R.id.searchcontentgroupdata).performClick();
        Social.settle();
        assertEquals(15, coaches.getAdapter().getItemCount());

        // Gives the list a real 1080 x 500 size so it has rows to scroll past and its scroll
        // listener can fire.
        coaches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        coaches.layout(0, 0, 1080, 500);
        // Scrolls to the last of the fifteen rows, index 14.
        coaches.smoothScrollToPosition(14);
        Social.settle();
        // The next page adds exactly one row, Ben Okafor at index 15.
        assertEquals(16, coaches.getAdapter().getItemCount());
        assertEquals("Ben Okafor", text(row(coaches, 15), R.id.titleTextViewname));
    }

    /** The main screen after a tap on its Coaches tile. */
    static MainActivity coaches() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Social.settle();
        // tile throws an AssertionError if no tile carries this label.
        tile(activity, "Coaches").performClick();
        Social.settle();
        return activity;
    }

    /** The home's tile of that title (the domain's order_module lists it), as the user taps it. */
    static View tile(MainActivity home, String title) {
        RecyclerView tiles = home.findViewById(R.id.dashBoard);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // Labels are trimmed before comparing; the returned view is R.id.main of a newly bound
            // holder, whose click listener acts like a tap on the shown tile.
            if (text(row(tiles, i), R.id.txt_videos).trim().equals(title)) return row(tiles, i).findViewById(R.id.main);
        }
        // Names the missing title, so a home without that tile fails with a clear message.
        throw new AssertionError("No " + title + " tile on the home");
    }
}
