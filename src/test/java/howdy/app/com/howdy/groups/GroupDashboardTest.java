/*
 * Robolectric tests drive the group dashboard against the test server that Groups provides. Each
 * test seeds group, member or community rows through Groups and api, then opens the dashboard with
 * open. It then acts on its views and checks the resulting toasts, dialogs, tiles, community rows
 * and started activities. server runs once for the class and signIn runs before each test, so
 * every test starts signed in as me. Groups.settle follows each open, tab change and click whose
 * result the assertions then read.
 */
package howdy.app.com.howdy.groups;

import static howdy.app.com.howdy.groups.Groups.api;
import static howdy.app.com.howdy.groups.Groups.me;
import static howdy.app.com.howdy.groups.Groups.owner;
import static howdy.app.com.howdy.groups.Groups.row;
import static howdy.app.com.howdy.groups.Groups.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddTopicActivity;
import howdy.app.com.howdy.activity.ChatPage;
import howdy.app.com.howdy.activity.GroupMemberList;
import howdy.app.com.howdy.activity.Group_Dashboard;

@RunWith(RobolectricTestRunner.class)
public class GroupDashboardTest {

    @BeforeClass
    public static void server() throws Exception {
        Groups.server();
    }

    @Before
    public void signIn() throws Exception {
        Groups.signIn();
    }

    /**
     * Builds the intent with the three extras the dashboard reads: the group id as event_id, its
     * group_type, and its creator's user_id as blockuserid. It runs the activity through setup and
     * settles before returning, so callers see the loaded page; other test classes reuse it.
     */
    public static Group_Dashboard open(JSONObject group) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Dashboard.class)
                .putExtra("event_id", group.getString("id")).putExtra("grouptype", group.getString("group_type"))
                .putExtra("blockuserid", group.getString("user_id"));
        Group_Dashboard activity = Robolectric.buildActivity(Group_Dashboard.class, intent).setup().get();
        Groups.settle();
        return activity;
    }

    /**
     * Collects each tile's title in adapter order, so a title's index in the list is also the
     * position that row expects.
     */
    static List<String> tiles(Group_Dashboard activity) {
        RecyclerView tiles = activity.findViewById(R.id.dashBoard);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) titles.add(text(row(tiles, i), R.id.txt_videos));
        return titles;
    }

    /** Leave after the owner has already removed the member: the server's refusal is shown, not a success. */
    @Test
    public void refusedLeaveIsShown() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0);
        JSONObject mine = Groups.member(group, me);
        Group_Dashboard activity = open(group);
        assertEquals(activity.getString(R.string.leave), text(activity.getWindow().getDecorView(), R.id.join_btn));
        // Deleting the membership after the page has loaded leaves the button at Leave while the
        // server no longer holds the member, so the leave request is refused.
        api.table("group_contact_invites").remove(mine.getString("id"));

        activity.findViewById(R.id.join_btn).performClick();
        Groups.settle();
        assertEquals("No such member", ShadowToast.getTextOfLatestToast());
        // After the refusal, the latest dialog must not be left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A member's dashboard shows the group, its tiles, its community and its members. */
    @Test
    public void memberSeesTilesCommunityAndMembers() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0);
        Groups.member(group, me);
        Groups.member(group, owner);
        // substring(4) drops the four-digit year and keeps the month and day, so the owner's
        // birthday falls today and the community tab gains a birthday row with their name.
        owner.getJSONObject("user_profiles").put("dob", "1990" + java.time.LocalDate.now().toString().substring(4));
        // module_id and module_name tie the topic to this group; category_id 1 is what the later
        // Topic: 1 check reads.
        api.insert("community", new JSONObject().put("flag", "topic").put("module_id", group.getString("id")).put("module_name", "group")
                .put("title", "Sunday route").put("description", "Round the lake").put("user_id", owner.getString("id"))
                .put("category_id", "1").put("sub_category_id", "1"));

        Group_Dashboard activity = open(group);

        assertEquals("Lake Runners", text(activity.getWindow().getDecorView(), R.id.group_title));
        assertEquals(activity.getString(R.string.leave), text(activity.getWindow().getDecorView(), R.id.join_btn));
        List<String> tiles = tiles(activity);
        assertTrue(tiles.toString(), tiles.containsAll(List.of("Groups Details", "Discussion", "Birthday", "Members", "Jobs")));

        ((TabLayout) activity.findViewById(R.id.pager_header)).getTabAt(2).select();
        Groups.settle();
        RecyclerView community = activity.findViewById(R.id.my_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < community.getAdapter().getItemCount(); i++) rows.add(text(row(community, i), R.id.community_title));
        assertTrue(rows.toString(), rows.contains("Sunday route"));
        // Row 0 is expected to be the topic row; if the check fails, the message shows the row's
        // actual text.
        assertTrue(text(row(community, 0), R.id.community_text), text(row(community, 0), R.id.community_text).contains("Topic: 1"));
        // A birthday row draws the member's picture; a topic row opens the topic's chat.
        assertTrue(rows.toString(), rows.contains("Ravi Menon"));
        // The row is found by its title, so the test does not depend on whether the birthday row
        // or the topic row comes first.
        row(community, rows.indexOf("Sunday route")).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatPage.class.getName(), chat.getComponent().getClassName());
        assertEquals("Sunday route", chat.getStringExtra("title"));

        ((TabLayout) activity.findViewById(R.id.pager_header)).getTabAt(0).select();
        row(activity.findViewById(R.id.dashBoard), tiles.indexOf("Members")).findViewById(R.id.videoLay).performClick();
        Intent members = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupMemberList.class.getName(), members.getComponent().getClassName());
        // The two members are me and the owner, added above, so both text_key and the built list
        // report 2.
        assertEquals("2", members.getStringExtra("text_key"));
        GroupMemberList list = Robolectric.buildActivity(GroupMemberList.class, members).setup().get();
        Groups.settle();
        assertEquals(2, ((ListView) list.findViewById(R.id.listview_contacts)).getAdapter().getCount());
    }

    /** A like on a group's dashboard is a like of the group: opened again, it shows the like. */
    @Test
    public void likeCountsForTheGroup() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0);
        Groups.member(group, me);
        // The like is clicked on one dashboard and the count is read from a second, freshly opened
        // one, so the 1 must come from the server's record for this group.
        open(group).findViewById(R.id.likesImageView).performClick();
        Groups.settle();
        assertEquals("1", text(open(group).getWindow().getDecorView(), R.id.likeCounterTextView));
    }

    /** On the community tab the add icon offers a new discussion, which opens the topic form. */
    @Test
    public void communityAddIconStartsADiscussion() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0);
        Groups.member(group, me);
        Group_Dashboard activity = open(group);
        ((TabLayout) activity.findViewById(R.id.pager_header)).getTabAt(2).select();
        Groups.settle();
        activity.findViewById(R.id.event_add_image).performClick();
        // The positive button picks a new discussion, which should start AddTopicActivity with
        // flag topic.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Groups.settle();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("topic", topic.getStringExtra("flag"));
    }

    /** Joined from its dashboard, the group's page opened again lists its community. */
    @Test
    public void joinedDashboardListsTheCommunity() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0);
        api.insert("community", new JSONObject().put("flag", "topic").put("module_id", group.getString("id")).put("module_name", "group")
                .put("title", "Sunday route").put("description", "Round the lake").put("user_id", owner.getString("id"))
                .put("category_id", "1").put("sub_category_id", "1"));
        // No membership for me is seeded, so the button offers Join.
        Group_Dashboard dashboard = open(group);
        dashboard.findViewById(R.id.join_btn).performClick();
        Groups.settle();
        // Confirming the join makes the dashboard start a new Group_Dashboard. The next step
        // builds that intent, so the joined page is loaded fresh rather than reusing the old one.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();

        Group_Dashboard joined = Robolectric.buildActivity(Group_Dashboard.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Groups.settle();
        ((TabLayout) joined.findViewById(R.id.pager_header)).getTabAt(2).select();
        Groups.settle();
        RecyclerView community = joined.findViewById(R.id.my_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < community.getAdapter().getItemCount(); i++) rows.add(text(row(community, i), R.id.community_title));
        assertTrue(rows.toString(), rows.contains("Sunday route"));
    }
}
