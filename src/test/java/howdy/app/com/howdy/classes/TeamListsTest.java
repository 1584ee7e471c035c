package howdy.app.com.howdy.classes;

import static howdy.app.com.howdy.classes.Classes.api;
import static howdy.app.com.howdy.classes.Classes.me;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.fragments.TeamAdminFragment;
import howdy.app.com.howdy.fragments.TeamExploreFragment;
import howdy.app.com.howdy.fragments.TeamInvitedFragment;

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
     * Job 19: the teams tile lists the teams, shows how many the user is invited to and opens the
     * invitations and the user's own teams.
     */
    @Test
    public void teamsTileListsTeamsInvitationsAndMine() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        Classes.group(2, "Riverside FC", coach);
        JSONObject harbour = Classes.group(2, "Harbour United", coach);
        Classes.group(2, "Dana's Five", me);
        Classes.group(3, "Swim school", coach);
        api.insert("group_invites", new JSONObject().put("group_contact_id", harbour.getString("id"))
                .put("to_user", me.getString("mobile")).put("email", "").put("created", "2024-01-03"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("new", 0)).setup().get();
        Classes.settle();
        // As the dashboard's teams tile shows it.
        TeamExploreFragment explore = new TeamExploreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message", 5);
        bundle.putString("name", "coaches");
        explore.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, explore).commitNow();
        Classes.settle();

        assertEquals(Arrays.asList("Dana's Five", "Harbour United", "Riverside FC"), Classes.rows(explore.recyclerView, R.id.title));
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
        assertEquals(Arrays.asList("Dana's Five"), Classes.rows(admin.recyclerView, R.id.title));

        // The search of the user's teams (shown as the teams pager shows the page) offers the
        // categories, and the chosen one (the first) its subcategories.
        admin.setUserVisibleHint(true);
        Classes.settle();
        MainActivity.searchIcon.performClick();
        Classes.settle();
        android.app.AlertDialog search = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Sports", ((Spinner) search.findViewById(R.id.Spinnercategory)).getSelectedItem());
        SpinnerAdapter subcategories = ((Spinner) search.findViewById(R.id.SpinnerSubcategory)).getAdapter();
        assertEquals(Arrays.asList("Choose Subcategory", "Cricket", "Football", "Tennis"),
                Arrays.asList(subcategories.getItem(0), subcategories.getItem(1), subcategories.getItem(2), subcategories.getItem(3)));
    }
}
