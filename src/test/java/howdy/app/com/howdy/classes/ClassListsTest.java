package howdy.app.com.howdy.classes;

import static howdy.app.com.howdy.classes.Classes.api;
import static howdy.app.com.howdy.classes.Classes.me;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.PersonalCoaches;
import howdy.app.com.howdy.fragments.ClassAdminFragment;
import howdy.app.com.howdy.fragments.ClassExploreFragment;
import howdy.app.com.howdy.fragments.ClassInvitedFragment;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.MainHomeFragment;
import howdy.app.com.howdy.groups.GroupRulesTest;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.start.Steps;

@RunWith(RobolectricTestRunner.class)
public class ClassListsTest {

    @BeforeClass
    public static void server() throws Exception {
        Classes.server();
    }

    @Before
    public void signIn() throws Exception {
        Classes.signIn();
    }

    /** The classes tab lists the community's classes, and "My" the ones the user joined. */
    @Test
    public void classesTabListsExploreAndMine() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        Classes.group(3, "Morning yoga", coach);
        JSONObject swim = Classes.group(3, "Swim school", coach);
        Classes.group(1, "Runners", coach);
        Classes.group(2, "Riverside FC", coach);
        Classes.member(swim, me);

        MainHomeFragment home = classesTab();
        ClassExploreFragment explore = (ClassExploreFragment) page(home, 0);
        assertEquals(Arrays.asList("Swim school", "Morning yoga"), Classes.rows(explore.recyclerView, R.id.title));

        ((ViewPager) home.getView().findViewById(R.id.vpPager)).setCurrentItem(1);
        Classes.settle();
        ClassMyFragment mine = (ClassMyFragment) page(home, 1);
        assertEquals(Arrays.asList("Swim school"), Classes.rows(mine.recyclerView, R.id.title));
    }

    /**
     * In the main screen the Invited and Admin pages load too (they have no search icon there). A
     * member the owner invited by number with Invite (contacts) on her class's page signs in by
     * phone, finds the class under Invited and joins it from there; Admin lists the class he runs.
     */
    @Test
    public void invitedAndAdminPagesOfTheClassesTabLoad() throws Exception {
        JSONObject pilates = Classes.group(3, "Dana's pilates", me);
        JSONObject ravi = Classes.user("Ravi Menon", "+919811300301").put("email", "ravi@example.org");
        Classes.group(3, "Ravi's chess", ravi);

        // Dana invites Ravi from her phone book.
        GroupRulesTest.invite(pilates, "Ravi Menon", "+91 98113 00301");

        Start.device();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Steps.signIn("9811300301")).setup().get();
        Classes.settle();
        MainActivity.bottomNavigationView.setSelectedItemId(5);
        Classes.settle();
        MainHomeFragment home = (MainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        ((ViewPager) home.getView().findViewById(R.id.vpPager)).setCurrentItem(2);
        Classes.settle();

        RecyclerView invited = ((ClassInvitedFragment) page(home, 2)).recyclerView;
        assertEquals(Arrays.asList("Dana's pilates"), Classes.rows(invited, R.id.title));
        assertEquals(Arrays.asList("Ravi's chess"), Classes.rows(((ClassAdminFragment) page(home, 3)).recyclerView, R.id.title));

        // JOIN on the class's page, opened from the invitation, stores Ravi's membership.
        GroupRulesTest.join(invited.getChildAt(0));
        JSONObject membership = api.table("group_contact_invites").values().iterator().next();
        assertEquals(Arrays.asList(pilates.getString("id"), ravi.getString("id"), "1"),
                Arrays.asList(membership.getString("group_contact_id"), membership.getString("to_user_id"), membership.getString("is_joined")));
    }

    /** Scrolling to the end of the invitations loads the next ones, not the first page again. */
    @Test
    public void invitationsPageOn() throws Exception {
        List<String> titles = invitations(25);
        ClassInvitedFragment invited = invitedScreen();
        assertEquals(titles.subList(0, 20), Classes.rows(invited.recyclerView, R.id.title));

        scrollToEnd(invited.recyclerView);
        assertEquals(titles, Classes.rows(invited.recyclerView, R.id.title));
    }

    /** A search of the invitations by a title with "&" keeps the ones that match. */
    @Test
    public void searchOfInvitationsByTitleWithAnAmpersand() throws Exception {
        invitations(2);
        invitation(Classes.group(3, "Arts & crafts", Classes.user("Ann Lee", "9000000201")));
        ClassInvitedFragment invited = invitedScreen();

        search(FragmentActivity.searchIcon, "Arts & crafts");
        assertEquals(Arrays.asList("Arts & crafts"), Classes.rows(invited.recyclerView, R.id.title));
    }

    /** A search that fills one page exactly keeps its rows when scrolling finds no more. */
    @Test
    public void searchOfInvitationsKeepsAFullPage() throws Exception {
        List<String> titles = invitations(20);
        ClassInvitedFragment invited = invitedScreen();

        search(FragmentActivity.searchIcon, "Class");
        scrollToEnd(invited.recyclerView);
        assertEquals(titles, Classes.rows(invited.recyclerView, R.id.title));
    }

    /**
     * A search of the Explore page whose results fill exactly one page keeps them when scrolling to
     * their end finds no more.
     */
    @Test
    public void exploreSearchResultsStayAtTheirEnd() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            Classes.group(3, "Yoga " + i, coach);
            titles.add(0, "Yoga " + i);
        }
        ClassExploreFragment explore = (ClassExploreFragment) page(classesTab(), 0);
        search(explore.getView().findViewById(R.id.findTxt), "yoga");
        assertEquals(titles, Classes.rows(explore.recyclerView, R.id.title));

        scrollToEnd(explore.recyclerView);
        assertEquals(titles, Classes.rows(explore.recyclerView, R.id.title));
    }

    /** Scrolling the personal coaches' classes to their end loads the next ones. */
    @Test
    public void personalCoachesPageOn() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            Classes.group(3, "Coaching " + i, coach).put("is_class_type", 1);
            titles.add(0, "Coaching " + i);
        }
        Classes.group(3, "Morning yoga", coach);
        classesTab();
        PersonalCoaches screen = Robolectric.buildActivity(PersonalCoaches.class).setup().get();
        Classes.settle();
        ClassExploreFragment coaches = (ClassExploreFragment) screen.getSupportFragmentManager().findFragmentById(R.id.rootfeed);
        assertEquals(titles.subList(0, 20), Classes.rows(coaches.recyclerView, R.id.title));

        scrollToEnd(coaches.recyclerView);
        assertEquals(titles, Classes.rows(coaches.recyclerView, R.id.title));
    }

    /** With no classes, "My" offers to create one; Paid opens the form for a paid class. */
    @Test
    public void emptyMyPageOffersToCreateAPaidClass() throws Exception {
        ClassMyFragment my = myPage();
        View mine = my.getView();
        assertEquals("No Class Found", ((TextView) mine.findViewById(R.id.textView_desc)).getText().toString());

        mine.findViewById(R.id.txt_create_event).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent create = shadowOf(my.getActivity()).getNextStartedActivity();
        assertEquals(AddGroupEventActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("paid group", create.getStringExtra("free_group"));
        assertEquals("class_list", create.getStringExtra("crated_msg"));
    }

    /**
     * Searching the classes the user runs by a word of the title keeps the ones that match, also for
     * a word whose "%" and first two letters read as a byte escape ("%ba").
     */
    @Test
    public void searchOfMyClassesByTitle() throws Exception {
        Classes.group(3, "Ballet basics", me);
        Classes.group(3, "Dana's yoga", me);
        ClassAdminFragment admin = myClasses();
        assertEquals(Arrays.asList("Dana's yoga", "Ballet basics"), Classes.rows(admin.recyclerView, R.id.title));

        search(FragmentActivity.searchIcon, "ballet");
        assertEquals(Arrays.asList("Ballet basics"), Classes.rows(admin.recyclerView, R.id.title));
    }

    /** Scrolling a search of the classes the user joined to its end loads the next ones once. */
    @Test
    public void searchOfMyClassesPagesOn() throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            Classes.member(Classes.group(3, "Class " + i, coach), me);
            titles.add(0, "Class " + i);
        }
        RecyclerView mine = myPage().recyclerView;

        search(MainActivity.searchIcon, "Class");
        scrollToEnd(mine);
        assertEquals(titles, Classes.rows(mine, R.id.title));
    }

    /** A search with only the category the dialog offers first (Sports) keeps the classes of it. */
    @Test
    public void searchOfMyClassesByCategory() throws Exception {
        Classes.group(3, "Cricket nets", me);
        Classes.group(3, "Salsa nights", me).put("category_id", "6");
        ClassAdminFragment admin = myClasses();
        search(FragmentActivity.searchIcon, "");
        assertEquals(Arrays.asList("Cricket nets"), Classes.rows(admin.recyclerView, R.id.title));
    }

    /** The results of a search by category and subcategory load their next page when scrolled. */
    @Test
    public void searchOfMyClassesBySubcategoryPagesOn() throws Exception {
        Classes.group(3, "Football club", me).put("sub_category_id", "102");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 35; i++) {
            Classes.group(3, "Cricket " + i, me).put("sub_category_id", "101");
            titles.add(0, "Cricket " + i);
        }
        ClassAdminFragment admin = myClasses();
        android.app.AlertDialog search = searchDialog(FragmentActivity.searchIcon);
        choose(search.findViewById(R.id.searchMultiSpinnersubcat), "Cricket");
        search.findViewById(R.id.searchcontentgroupdata).performClick();
        Classes.settle();
        assertEquals(titles.subList(0, 30), Classes.rows(admin.recyclerView, R.id.title));

        scrollToEnd(admin.recyclerView);
        assertEquals(titles, Classes.rows(admin.recyclerView, R.id.title));
    }

    /** The classes tab of the main screen, opened on a page of the bottom bar (as a feeds link opens it). */
    static MainHomeFragment classesTab() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("new", 0)).setup().get();
        Classes.settle();
        MainActivity.bottomNavigationView.setSelectedItemId(5);
        Classes.settle();
        return (MainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /** The "My" page of the main screen's classes tab. */
    static ClassMyFragment myPage() throws Exception {
        MainHomeFragment home = classesTab();
        ((ViewPager) home.getView().findViewById(R.id.vpPager)).setCurrentItem(1);
        Classes.settle();
        return (ClassMyFragment) page(home, 1);
    }

    /** The classes the user runs, on their own screen. */
    static ClassAdminFragment myClasses() throws InterruptedException {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 13)).setup().get();
        Classes.settle();
        return (ClassAdminFragment) screen.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
    }

    /** The search dialog that the icon opens. */
    static android.app.AlertDialog searchDialog(View icon) throws InterruptedException {
        icon.performClick();
        Classes.settle();
        return (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Ticks only the item of that name in the list a search spinner opens, and closes it with OK. */
    static void choose(View spinner, String name) {
        spinner.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = list(dialog.getWindow().getDecorView());
        for (int i = 0; i < items.getCount(); i++) {
            KeyPairBoolData item = (KeyPairBoolData) items.getItemAtPosition(i);
            if (item.isSelected() != item.getName().equals(name)) items.performItemClick(null, i, i);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** Classes of another user to which the user is invited, newest first. */
    static List<String> invitations(int count) throws Exception {
        JSONObject coach = Classes.user("Sam Reed", "9000000200");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            invitation(Classes.group(3, "Class " + i, coach));
            titles.add(0, "Class " + i);
        }
        return titles;
    }

    static void invitation(JSONObject group) throws Exception {
        api.insert("group_invites", new JSONObject().put("group_contact_id", group.getString("id"))
                .put("to_user", me.getString("username")).put("email", "").put("created", "2024-01-03"));
    }

    static ClassInvitedFragment invitedScreen() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 3)).setup().get();
        Classes.settle();
        return (ClassInvitedFragment) screen.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
    }

    /** Searches by a keyword from the search dialog that the icon opens. */
    static void search(View icon, String keyword) throws Exception {
        android.app.AlertDialog search = searchDialog(icon);
        ((TextView) search.findViewById(R.id.keywordsearchh)).setText(keyword);
        search.findViewById(R.id.searchcontentgroupdata).performClick();
        Classes.settle();
    }

    /** Lays the list out on a phone's screen and scrolls to its last row. */
    static void scrollToEnd(RecyclerView list) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Classes.settle();
    }

    static Fragment page(MainHomeFragment home, int position) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + position)) return f;
        }
        throw new AssertionError("no page " + position);
    }
}
