package howdy.app.com.howdy.classes;

import static howdy.app.com.howdy.classes.Classes.api;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.Fragment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.fragments.TeamAdminFragment;
import howdy.app.com.howdy.fragments.TeamExploreFragment;
import howdy.app.com.howdy.fragments.TeamInvitedFragment;
import howdy.app.com.howdy.fragments.TeamMyFragment;
import howdy.app.com.howdy.start.Steps;

@RunWith(RobolectricTestRunner.class)
public class TeamListsTest {

    @BeforeClass
    public static void server() throws Exception {
        Classes.server();
    }

    @Before
    public void signIn() throws Exception {
        Classes.signIn();
    }

    /**
     * The teams tile lists the teams, shows how many the user is invited to and opens the
     * invitations and the user's own teams: here a member who signed in by phone and was invited by
     * his number, as Invite (contacts) on a team's page sends it (someone else's invitation is not his).
     */
    @Test
    public void teamsTileListsTeamsInvitationsAndMine() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        JSONObject ravi = Classes.user("Ravi Menon", "+919811300301");
        JSONObject riverside = Classes.group(2, "Riverside FC", coach);
        JSONObject harbour = Classes.group(2, "Harbour United", coach);
        Classes.group(2, "Ravi's Five", ravi);
        Classes.group(3, "Swim school", coach);
        api.insert("group_invites", new JSONObject().put("group_contact_id", harbour.getString("id"))
                .put("to_user", "+919811300301").put("email", "").put("created", "2024-01-03"));
        api.insert("group_invites", new JSONObject().put("group_contact_id", riverside.getString("id"))
                .put("to_user", "+919811300302").put("email", "").put("created", "2024-01-03"));

        Start.device();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Steps.signIn("9811300301")).setup().get();
        Classes.settle();
        // As the dashboard's teams tile shows it.
        TeamExploreFragment explore = new TeamExploreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message", 5);
        bundle.putString("name", "coaches");
        explore.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, explore).commitNow();
        Classes.settle();

        assertEquals(Arrays.asList("Ravi's Five", "Harbour United", "Riverside FC"), Classes.rows(explore.recyclerView, R.id.title));
        assertEquals("1", ((TextView) explore.getView().findViewById(R.id.badge_text_Count)).getText().toString());

        explore.getView().findViewById(R.id.inviteLayout).performClick();
        Intent invited = shadowOf(activity).getNextStartedActivity();
        assertEquals(4, invited.getIntExtra("key", 0));
        FragmentActivity invitedScreen = Robolectric.buildActivity(FragmentActivity.class, invited).setup().get();
        Classes.settle();
        TeamInvitedFragment invitations = (TeamInvitedFragment) invitedScreen.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
        assertEquals(Arrays.asList("Harbour United"), Classes.rows(invitations.recyclerView, R.id.title));

        explore.getView().findViewById(R.id.myTxtV).performClick();
        Intent mine = shadowOf(activity).getNextStartedActivity();
        FragmentActivity mineScreen = Robolectric.buildActivity(FragmentActivity.class, mine).setup().get();
        Classes.settle();
        TeamAdminFragment admin = (TeamAdminFragment) mineScreen.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
        assertEquals(Arrays.asList("Ravi's Five"), Classes.rows(admin.recyclerView, R.id.title));

        // The search of the user's teams offers the categories, and the chosen one (the first) its
        // subcategories.
        android.app.AlertDialog search = search(admin);
        assertEquals("Sports", ((Spinner) search.findViewById(R.id.Spinnercategory)).getSelectedItem());
        SpinnerAdapter subcategories = ((Spinner) search.findViewById(R.id.SpinnerSubcategory)).getAdapter();
        assertEquals(Arrays.asList("Choose Subcategory", "Cricket", "Football", "Tennis"),
                Arrays.asList(subcategories.getItem(0), subcategories.getItem(1), subcategories.getItem(2), subcategories.getItem(3)));
    }

    /** The search of the user's teams by words, category and expertise, with no location, finds the team of that level. */
    @Test
    public void teamSearchByWordsCategoryAndExpertise() throws Exception {
        JSONObject ravi = Classes.user("Ravi Menon", "+919811300301");
        Classes.group(2, "Ravi's Five", ravi).put("level", "6");
        Classes.group(2, "Ravi's Seven", ravi).put("level", "2");
        TeamAdminFragment admin = myTeams();

        searchFor(admin, "Ravi", 6);
        assertEquals(Arrays.asList("Ravi's Five"), Classes.rows(admin.recyclerView, R.id.title));
    }

    /** A search of the user's teams by a title with "&" alone finds that team. */
    @Test
    public void teamSearchByTitleWithAnAmpersand() throws Exception {
        JSONObject ravi = Classes.user("Ravi Menon", "+919811300301");
        Classes.group(2, "Arts & crafts", ravi);
        Classes.group(2, "Ravi's Five", ravi);
        TeamAdminFragment admin = myTeams();

        android.app.AlertDialog search = search(admin);
        ((EditText) search.findViewById(R.id.keywordsearchh)).setText("Arts & crafts");
        search.findViewById(R.id.searchcontentgroupdata).performClick();
        Classes.settle();
        assertEquals(Arrays.asList("Arts & crafts"), Classes.rows(admin.recyclerView, R.id.title));
    }

    /** The search of the teams the user is in, by words, category and expertise with no location, finds the team of that level. */
    @Test
    public void searchOfTeamsJoinedByWordsCategoryAndExpertise() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        JSONObject ravi = Classes.user("Ravi Menon", "+919811300301");
        Classes.member(Classes.group(2, "Sam's Five", coach).put("level", "6"), ravi);
        Classes.member(Classes.group(2, "Sam's Seven", coach).put("level", "2"), ravi);
        TeamMyFragment joined = joinedTeams();

        searchFor(joined, "Sam", 6);
        assertEquals(Arrays.asList("Sam's Five"), Classes.rows(joined.recyclerView, R.id.title));
    }

    /** The results of a search of the teams the user is in load their next page when scrolled. */
    @Test
    public void searchOfTeamsJoinedPagesOn() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        JSONObject ravi = Classes.user("Ravi Menon", "+919811300301");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            Classes.member(Classes.group(2, "Club " + i, coach), ravi);
            titles.add(0, "Club " + i);
        }
        for (int i = 1; i <= 5; i++) Classes.member(Classes.group(2, "Swim " + i, coach), ravi);
        TeamMyFragment joined = joinedTeams();

        searchFor(joined, "Club");
        ClassListsTest.scrollToEnd(joined.recyclerView);
        assertEquals(titles, Classes.rows(joined.recyclerView, R.id.title));
    }

    /** The teams Ravi Menon is in, on the main screen after he signs in by phone. */
    static TeamMyFragment joinedTeams() throws Exception {
        Start.device();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Steps.signIn("9811300301")).setup().get();
        Classes.settle();
        TeamMyFragment joined = new TeamMyFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, joined).commitNow();
        Classes.settle();
        return joined;
    }

    /** A search of the teams the user is invited to by words, category and expertise, with no location, finds the team of that level. */
    @Test
    public void invitedTeamSearchByWordsCategoryAndExpertise() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        Classes.user("Ravi Menon", "+919811300301");
        invitation(Classes.group(2, "Riverside FC", coach).put("level", "6"));
        invitation(Classes.group(2, "Riverside Juniors", coach).put("level", "2"));
        TeamInvitedFragment invited = invitedTeams();

        searchFor(invited, "Riverside", 6);
        assertEquals(Arrays.asList("Riverside FC"), Classes.rows(invited.recyclerView, R.id.title));
    }

    /** Scrolling a search of the teams the user is invited to to its end loads the search's next page. */
    @Test
    public void invitedTeamSearchPagesOn() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        Classes.user("Ravi Menon", "+919811300301");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            invitation(Classes.group(2, "Riverside " + i, coach));
            titles.add(0, "Riverside " + i);
        }
        invitation(Classes.group(2, "Harbour United", coach));
        TeamInvitedFragment invited = invitedTeams();

        searchFor(invited, "Riverside");
        ClassListsTest.scrollToEnd(invited.recyclerView);
        assertEquals(titles, Classes.rows(invited.recyclerView, R.id.title));
    }

    /** A search of the teams the user is invited to whose results fill one page keeps them when scrolling to their end finds no more. */
    @Test
    public void invitedTeamSearchResultsStayAtTheirEnd() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        Classes.user("Ravi Menon", "+919811300301");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            invitation(Classes.group(2, "Riverside " + i, coach));
            titles.add(0, "Riverside " + i);
        }
        TeamInvitedFragment invited = invitedTeams();

        searchFor(invited, "Riverside");
        ClassListsTest.scrollToEnd(invited.recyclerView);
        assertEquals(titles, Classes.rows(invited.recyclerView, R.id.title));
    }

    /** Ravi Menon's invitation to the team, by his number. */
    static void invitation(JSONObject team) throws Exception {
        api.insert("group_invites", new JSONObject().put("group_contact_id", team.getString("id"))
                .put("to_user", "+919811300301").put("email", "").put("created", "2024-01-03"));
    }

    /**
     * The teams Ravi Menon is invited to, on their own screen, as he opens it after signing in by
     * phone. Its search dialog's spinners call their listeners when laid out, as on a device:
     * Robolectric's own call at setSelection would fetch the subcategories twice and empty them
     * under their spinner.
     */
    static TeamInvitedFragment invitedTeams() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Start.device();
        Robolectric.buildActivity(MainActivity.class, Steps.signIn("9811300301")).setup();
        Classes.settle();
        FragmentActivity invited = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 4)).setup().get();
        Classes.settle();
        return (TeamInvitedFragment) invited.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
    }

    /** A search of the page's teams by words and the expertise level at that place in its spinner. */
    static void searchFor(Fragment page, String words, int level) throws Exception {
        android.app.AlertDialog search = search(page);
        ((EditText) search.findViewById(R.id.keywordsearchh)).setText(words);
        ((Spinner) search.findViewById(R.id.SpinnerExpertise)).setSelection(level);
        Classes.settle();
        search.findViewById(R.id.searchcontentgroupdata).performClick();
        Classes.settle();
    }

    /** A search of the page's teams by words alone. */
    static void searchFor(Fragment page, String words) throws Exception {
        page.setUserVisibleHint(true);
        Classes.settle();
        ClassListsTest.search(MainActivity.searchIcon, words);
    }

    @After
    public void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The user's teams screen, as Ravi Menon opens it after signing in by phone. */
    static TeamAdminFragment myTeams() throws Exception {
        Start.device();
        Robolectric.buildActivity(MainActivity.class, Steps.signIn("9811300301")).setup();
        Classes.settle();
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 14)).setup().get();
        Classes.settle();
        return (TeamAdminFragment) mine.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
    }

    /** The search dialog of the user's teams, opened as the teams pager shows the page. */
    static android.app.AlertDialog search(Fragment admin) throws Exception {
        admin.setUserVisibleHint(true);
        Classes.settle();
        MainActivity.searchIcon.performClick();
        Classes.settle();
        return (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
    }
}
