package howdy.app.com.howdy.groups;

import static howdy.app.com.howdy.groups.Groups.api;
import static howdy.app.com.howdy.groups.Groups.me;
import static howdy.app.com.howdy.groups.Groups.owner;
import static howdy.app.com.howdy.groups.Groups.row;
import static howdy.app.com.howdy.groups.Groups.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.time.Duration;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.Contact_pick_gotoevent;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.GroupMemberList;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.activity.Group_Detail;
import howdy.app.com.howdy.activity.Group_Details_View;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.OfflineMember;
import howdy.app.com.howdy.fragments.GroupMyFragment;
import howdy.app.com.howdy.session.SelectUser;
import howdy.app.com.howdy.start.Steps;

@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        Groups.server();
    }

    @Before
    public void signIn() throws Exception {
        Groups.signIn();
    }

    /** An empty description keeps the form open with an error, and nothing is created. */
    @Test
    public void emptyDescriptionIsRefused() throws Exception {
        AddGroupEventActivity add = CreateGroupTest.create("free group", "Lake Runners", "");
        add.findViewById(R.id.img_btn_next).performClick();
        Groups.settle();

        assertEquals(add.getString(R.string.Titlemustbefilledout), ((EditText) add.findViewById(R.id.edt_group_desc)).getError().toString());
        assertNull(Groups.titled("Lake Runners"));
    }

    /**
     * A public group goes to review instead of going live, and "only the admin" asks questions by
     * default, sent as is_ask_question 1 as the dashboards read it.
     */
    @Test
    public void publicGroupIsSentForReviewWithAdminOnlyQuestions() throws Exception {
        AddGroupEventActivity add = CreateGroupTest.create("free group", "Lake Runners", "Weekend runs");
        add.findViewById(R.id.public_groups).performClick();
        add.findViewById(R.id.img_btn_next).performClick();
        Groups.settle();

        JSONObject group = Groups.titled("Lake Runners");
        assertEquals(1, group.getInt("is_ask_question"));
        assertEquals(0, group.getInt("is_active"));
        assertEquals(1, group.getInt("is_submit_for_review"));
        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()
                .startsWith("Your public group creation request has been sent to Super Admin."));
    }

    /**
     * The details page of a free group the user is invited to but has not joined shows Join,
     * which joins; Leave then ends that membership (not another one of the user's).
     */
    @Test
    public void detailsPageJoinsAndLeaves() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0);
        JSONObject mine = Groups.member(group, me);
        JSONObject other = Groups.member(Groups.group("Hill Walkers", 0), me);
        Group_Dashboard dashboard = GroupDashboardTest.open(group);
        row(dashboard.findViewById(R.id.dashBoard), 0).findViewById(R.id.videoLay).performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Group_Detail.class.getName(), details.getComponent().getClassName());
        // invited back, not yet joined
        mine.put("is_joined", 0);

        Group_Detail detail = Robolectric.buildActivity(Group_Detail.class, details).setup().get();
        Groups.settle();
        assertEquals(detail.getString(R.string.join), text(detail.getWindow().getDecorView(), R.id.join_btn));
        detail.findViewById(R.id.join_btn).performClick();
        Groups.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        Groups.settle();
        assertEquals(1, mine.getInt("is_joined"));
        assertEquals(detail.getString(R.string.leave), text(detail.getWindow().getDecorView(), R.id.join_btn));

        detail.findViewById(R.id.join_btn).performClick();
        Groups.settle();
        assertNull(api.table("group_contact_invites").get(mine.getString("id")));
        assertNotNull(api.table("group_contact_invites").get(other.getString("id")));
    }

    /**
     * Leave on the details page after the owner has already removed the member: the server's
     * refusal is shown, no success is claimed and the group lists are not reloaded.
     */
    @Test
    public void refusedLeaveOnTheDetailsPageIsShown() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0);
        JSONObject mine = Groups.member(group, me);
        Group_Dashboard dashboard = GroupDashboardTest.open(group);
        row(dashboard.findViewById(R.id.dashBoard), 0).findViewById(R.id.videoLay).performClick();
        Group_Detail detail = Robolectric.buildActivity(Group_Detail.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Groups.settle();
        assertEquals(detail.getString(R.string.leave), text(detail.getWindow().getDecorView(), R.id.join_btn));
        api.table("group_contact_invites").remove(mine.getString("id"));
        GroupMyFragment.reload = false;

        detail.findViewById(R.id.join_btn).performClick();
        Groups.settle();
        assertEquals("No such member", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(GroupMyFragment.reload);
    }

    /** The same on the details view: the refused leave is shown, not a success. */
    @Test
    public void refusedLeaveOnTheDetailsViewIsShown() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0);
        JSONObject mine = Groups.member(group, me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Details_View.class).putExtra("event_id", group.getString("id"));
        Group_Details_View view = Robolectric.buildActivity(Group_Details_View.class, intent).setup().get();
        Groups.settle();
        assertEquals(view.getString(R.string.leave), text(view.getWindow().getDecorView(), R.id.join_btn));
        api.table("group_contact_invites").remove(mine.getString("id"));

        view.findViewById(R.id.join_btn).performClick();
        Groups.settle();
        assertEquals("No such member", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The owner invites two contacts' numbers from the group page's Invite, the second found by a
     * search after the first is ticked; each member signs in by phone (user name "+91…", which the
     * app puts unencoded in the list's address) and finds the group under Groups → Invited (not an
     * invitation to another's email), and the first joins it from there.
     */
    @Test
    public void invitationsToMyNumberAreListedAndJoined() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0).put("user_id", me.getString("id"));
        invitation(group, "", "ravi@lakeside.example");
        JSONObject neha = Groups.user("+919811300301", "Neha Joshi").put("email", "neha@lakeside.example");
        Groups.user("+919811300302", "Arjun Rao").put("email", "arjun@lakeside.example");
        invite(group, "Neha Joshi", "+91 98113 00301", "Arjun Rao", "+91 98113 00302");

        RecyclerView list = invited("9811300301");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lake Runners", text(row(list, 0), R.id.group_title));
        join(row(list, 0));
        JSONObject membership = api.table("group_contact_invites").values().iterator().next();
        assertEquals(neha.getString("id"), membership.getString("to_user_id"));
        assertEquals(group.getString("id"), membership.getString("group_contact_id"));
        assertEquals(1, membership.getInt("is_joined"));
        list = invited("9811300302");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lake Runners", text(row(list, 0), R.id.group_title));
    }

    /** Opens the page of the group, team or class of this Invited row, which offers JOIN, and joins it (confirmed). */
    public static void join(View invitation) throws Exception {
        invitation.performClick();
        Group_Dashboard dashboard = Robolectric.buildActivity(Group_Dashboard.class, Steps.next()).setup().get();
        Start.settle();
        assertEquals(dashboard.getString(R.string.join), text(dashboard.getWindow().getDecorView(), R.id.join_btn));
        dashboard.findViewById(R.id.join_btn).performClick();
        Start.settle();
        ExploreJoinTest.confirm();
        Start.settle();
    }

    /** Signs the member of this number in by phone and opens Groups → Invited on their main screen. */
    static RecyclerView invited(String number) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Start.device();
        Intent home = Steps.signIn(number);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Groups.settle();
        return ExploreJoinTest.groupsPage(main, 2).getView().findViewById(R.id.recyclerviewstatus);
    }

    /** An invitation to the group for that number or email, as the app's Invite leaves it. */
    static JSONObject invitation(JSONObject group, String number, String email) throws Exception {
        return api.insert("group_invites", new JSONObject().put("group_contact_id", group.getString("id")).put("to_user", number)
                .put("email", email).put("created", "2024-05-03").put("average_rating", "").put("rated_count", "0").put("like_count", "0")
                .put("liked_user", "0").put("comment_count", "0"));
    }

    /**
     * The invited groups' search, with no words and no subcategory chosen, lists the invitations
     * of the chosen category (the first, Sports).
     */
    @Test
    public void invitedSearchByCategoryAlone() throws Exception {
        invitation(Groups.group("Lake Runners", 0), me.getString("username"), "");
        invitation(Groups.group("Chess circle", 0).put("category_id", "18"), me.getString("username"), "");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 2)).setup().get();
        Groups.settle();
        RecyclerView list = screen.findViewById(R.id.recyclerviewstatus);
        assertEquals(2, list.getAdapter().getItemCount());

        FragmentActivity.searchIcon.performClick();
        Groups.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.searchcontentgroupdata).performClick();
        Groups.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lake Runners", text(row(list, 0), R.id.group_title));
    }

    /**
     * Invite on the page of a group, team or class (its owner signed in): the contacts asked for and
     * granted, Invite with none ticked refused; the picker lists the phone book's contacts (names
     * and numbers in turn), the first is ticked by a tap on its row, unticked and ticked again by
     * taps on its box, each other one is searched for by name, found alone and ticked by a tap, and
     * all are invited.
     */
    public static void invite(JSONObject group, String... namesAndNumbers) throws Exception {
        MatrixCursor phones = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
        for (int i = 0; i < namesAndNumbers.length; i += 2) phones.addRow(new Object[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return phones; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        Group_Dashboard page = GroupDashboardTest.open(group);
        assertEquals(View.VISIBLE, page.findViewById(R.id.invite_btn).getVisibility());
        page.findViewById(R.id.invite_btn).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Contact_pick_gotoevent pick = Robolectric.buildActivity(Contact_pick_gotoevent.class, Steps.next()).setup().get();
        pick.findViewById(R.id.invite_contacts).performClick();
        assertEquals(pick.getString(R.string.choose_contacts), ShadowToast.getTextOfLatestToast());
        ListView contacts = pick.findViewById(R.id.contacts_list);
        Start.settle();
        CheckBox box = contacts.getChildAt(0).findViewById(R.id.check);
        tap(pick, contacts.getChildAt(0));
        assertTrue(box.isChecked());
        tap(pick, box);
        assertFalse(((SelectUser) contacts.getChildAt(0).getTag()).getCheckedBox() || box.isChecked());
        tap(pick, box);
        for (int i = 2; i < namesAndNumbers.length; i += 2) {
            ((EditText) pick.findViewById(R.id.search_contacts)).setText(namesAndNumbers[i]);
            Start.settle();
            assertEquals(1, contacts.getChildCount());
            tap(pick, contacts.getChildAt(0));
        }
        pick.findViewById(R.id.invite_contacts).performClick();
        Start.settle();
        assertTrue(pick.isFinishing());
    }

    /** Taps this view as a finger does: a touch down and up at its centre, dispatched to the screen's window. */
    static void tap(Activity screen, View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Start.settle();
    }

    /**
     * The owner of a paid group gets the offline-member and member-list tiles, and adding a
     * coach there by number makes that person the group's coach.
     */
    @Test
    public void ownerAddsACoachOffline() throws Exception {
        JSONObject group = Groups.group("Lake Swimmers", 1).put("user_id", me.getString("id"));
        api.insert("group_contact_memberships", new JSONObject().put("group_contact_id", group.getString("id"))
                .put("name", "Monthly").put("amount", "500").put("description", "").put("term", "monthly"));
        Group_Dashboard dashboard = GroupDashboardTest.open(group);
        List<String> tiles = GroupDashboardTest.tiles(dashboard);
        assertTrue(tiles.toString(), tiles.contains(dashboard.getString(R.string.offline_member)));
        assertTrue(tiles.toString(), tiles.contains(dashboard.getString(R.string.memberslist)));

        row(dashboard.findViewById(R.id.dashBoard), tiles.indexOf(dashboard.getString(R.string.offline_member))).findViewById(R.id.videoLay).performClick();
        Intent offline = shadowOf(dashboard).getNextStartedActivity();
        OfflineMember add = Robolectric.buildActivity(OfflineMember.class, offline).setup().get();
        add.findViewById(R.id.cardview_coaches).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.relationship_phoneno)).setText(owner.getString("mobile"));
        sheet.findViewById(R.id.btn_add).performClick();
        Groups.settle();
        Dialog name = ShadowDialog.getLatestDialog();
        assertEquals("Ravi Menon", ((EditText) name.findViewById(R.id.relationship_name)).getText().toString());
        name.findViewById(R.id.btn_add).performClick();
        Groups.settle();

        JSONObject coach = api.table("group_contact_invites").values().iterator().next();
        assertEquals(owner.getString("id"), coach.getString("to_user_id"));
        assertEquals("coach", coach.getString("user_type"));
        assertEquals(group.getString("id"), coach.getString("group_contact_id"));
    }

    /**
     * Adding staff by a number that has no account: once the number is looked up, its sheet
     * closes and the name step opens alone, empty for typing.
     */
    @Test
    public void offlineNumberSheetClosesForTheNameStep() throws Exception {
        JSONObject group = Groups.group("Lake Swimmers", 1).put("user_id", me.getString("id"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineMember.class).putExtra("group_id", group.getString("id"))
                .putExtra("title", "Lake Swimmers").putExtra("group_buy", "offlinepayment").putExtra("ticket_array", "[]");
        OfflineMember add = Robolectric.buildActivity(OfflineMember.class, intent).setup().get();
        add.findViewById(R.id.cardview_staff).performClick();
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.relationship_phoneno)).setText("9811300399");
        number.findViewById(R.id.btn_add).performClick();
        Groups.settle();

        Dialog name = ShadowDialog.getLatestDialog();
        assertFalse(number.isShowing());
        assertTrue(name.isShowing());
        assertEquals("", ((EditText) name.findViewById(R.id.relationship_name)).getText().toString());
    }

    /** The details view of a group that the user runs and the owner has joined; paid is 0 or 1. */
    private Group_Details_View detailsView(int paid) throws Exception {
        JSONObject group = Groups.group("Lake Runners", paid).put("user_id", me.getString("id"));
        Groups.member(group, owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Details_View.class).putExtra("event_id", group.getString("id"));
        Group_Details_View view = Robolectric.buildActivity(Group_Details_View.class, intent).setup().get();
        Groups.settle();
        return view;
    }

    /** The details view's member icon opens the member list as the dashboard's members tile does. */
    @Test
    public void detailsViewOpensTheMemberList() throws Exception {
        Group_Details_View view = detailsView(0);

        view.findViewById(R.id.members_btn).performClick();
        Intent members = shadowOf(view).getNextStartedActivity();
        assertEquals("2", members.getStringExtra("text_key"));
        GroupMemberList list = Robolectric.buildActivity(GroupMemberList.class, members).setup().get();
        Groups.settle();
        assertEquals(1, ((android.widget.ListView) list.findViewById(R.id.listview_contacts)).getAdapter().getCount());
    }

    /**
     * The member list loads 20 members at a time as its last row comes into view, and shows each
     * of 45 members once; coming back to the list starts it again instead of appending to it.
     */
    @Test
    public void memberListPagesEachMemberOnce() throws Exception {
        JSONObject group = Groups.group("Lake Runners", 0).put("user_id", me.getString("id"));
        for (int i = 10; i < 55; i++) Groups.member(group, Groups.user("98113004" + i, "Runner " + i));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberList.class).putExtra("event_id", group.getString("id"))
                .putExtra("str_title", "Lake Runners").putExtra("types", 1).putExtra("text_key", "2");
        ActivityController<GroupMemberList> controller = Robolectric.buildActivity(GroupMemberList.class, intent).setup();
        Groups.settle();
        ListView list = controller.get().findViewById(R.id.listview_contacts);
        assertEquals(20, list.getAdapter().getCount());
        for (int pages = 0; pages < 3; pages++) {
            list.setSelection(list.getAdapter().getCount() - 1);
            Groups.settle();
        }
        List<String> names = names(list);
        assertEquals(names.toString(), 45, new HashSet<>(names).size());
        assertEquals(names.toString(), 45, names.size());

        controller.pause().resume();
        Groups.settle();
        names = names(list);
        assertEquals(names.toString(), new HashSet<>(names).size(), names.size());
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(text(list.getAdapter().getView(i, null, list), R.id.contact_name));
        return names;
    }

    /** A paid group's details view adds a member-list tab, which lists the group's members. */
    @Test
    public void detailsViewMemberListTab() throws Exception {
        Group_Details_View view = detailsView(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        TabLayout tabs = view.findViewById(R.id.pager_header);
        TabLayout.Tab members = tabs.getTabAt(tabs.getTabCount() - 1);
        assertEquals("Memberlist", String.valueOf(members.getText()));
        members.select();
        Groups.settle();
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.list_member)).getAdapter().getItemCount());
    }
}
