/*
 * Robolectric tests of the event lists: the events tab inside MainActivity, with its explore and
 * invited pages, and the EventSearch screen's keyword and category searches and place lookups.
 * Tests build events and invites with Events, open the main screen with extra "new" 0, select
 * bottom navigation item 3, and reach a page through page(), which looks among the child fragments
 * of the MainHomeFragment in rootLayout. row and text bind one list row and read a text from it
 * without the list laying out. The two @Config tests install ShadowFoundGeocoder and compare its
 * recorded pointAskedOn and askedOn with the main looper's thread.
 */
package howdy.app.com.howdy.events;

import static howdy.app.com.howdy.events.Events.api;
import static howdy.app.com.howdy.events.Events.me;
import static howdy.app.com.howdy.events.Events.organiser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.ShadowFoundGeocoder;
import howdy.app.com.howdy.activity.EventAdminActivity;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.EventSearch;
import howdy.app.com.howdy.activity.Event_Buy_Activity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.fragments.EventExploreFragment;
import howdy.app.com.howdy.fragments.EventInvitedFragment;
import howdy.app.com.howdy.fragments.MainHomeFragment;
import howdy.app.com.howdy.session.LoginSessionManagement;

@RunWith(RobolectricTestRunner.class)
public class EventListsTest {

    /**
     * Set only by the tests that open the main screen; page() reads its fragment manager, so it
     * must be set before page is called.
     */
    MainActivity main;

    @BeforeClass
    public static void server() throws Exception {
        // JUnit runs this once per class, before any test, so the tests share whatever
        // Events.server sets up.
        Events.server();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each test starts from the session Events.signIn creates.
        Events.signIn();
    }

    /**
     * The events tab lists public events and invitations; a keyword search finds one. The
     * main screen is opened on its feeds page (extra "new" 0, as a feeds link opens it).
     */
    @Test
    public void exploreInvitedAndSearch() throws Exception {
        JSONObject run = Events.event(organiser, "Harbour Run", "1", "0");
        Events.event(organiser, "Board Meeting", "2", "0");
        JSONObject gala = Events.event(organiser, "Spring Gala", "2", "1");
        Events.event(me, "My Picnic", "1", "0");
        // This invite has attend "4"; the explore badge below counts it as the one pending
        // invitation, and the gala is what the invited page lists.
        api.insert("invites", new JSONObject().put("event_id", gala.getString("id")).put("to_user", me.getString("id")).put("attend", "4"));

        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("new", 0)).setup().get();
        Events.settle();
        // bottomNavigationView is a static field of MainActivity. Id 3 is the events tab, and the
        // settle lets its pages load.
        MainActivity.bottomNavigationView.setSelectedItemId(3);
        Events.settle();

        // Explore: the public events, not the private meeting; one invitation is pending.
        EventExploreFragment explore = page(EventExploreFragment.class);
        RecyclerView list = explore.getView().findViewById(R.id.recyclerviewstatus);
        // Two of the four events are listed: Harbour Run first, then a row whose tap opens
        // EventAdminActivity.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Harbour Run", text(row(list, 0), R.id.txt_name));
        // Omar Haddad is the organiser's name as Events created it; this test sets no name.
        assertEquals("By Omar Haddad", text(row(list, 0), R.id.txt_by_name));
        assertEquals("1", ((TextView) explore.getView().findViewById(R.id.badge_text_Count)).getText().toString());
        // me holds no invite to Harbour Run, so its tap opens the buy page with the event's id.
        row(list, 0).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(Event_Buy_Activity.class.getName(), buy.getComponent().getClassName());
        assertEquals(run.getString("id"), buy.getStringExtra("event_id"));
        row(list, 1).performClick();
        assertEquals(EventAdminActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Invited: the gala.
        EventInvitedFragment invited = page(EventInvitedFragment.class);
        // Calling onResume by hand makes the page load its invitations now, and the assertions
        // follow the settle.
        invited.onResume();
        Events.settle();
        RecyclerView invitations = invited.getView().findViewById(R.id.recyclerviewstatus);
        assertEquals(1, invitations.getAdapter().getItemCount());
        assertEquals("Spring Gala", text(row(invitations, 0), R.id.txt_name));

        // Search by keyword from the explore page's Find.
        explore.getView().findViewById(R.id.findTxt).performClick();
        // The intent that Find started is used to build EventSearch, so the search screen opens
        // with the extras explore passed.
        EventSearch search = Robolectric.buildActivity(EventSearch.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Events.settle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("harbour");
        search.findViewById(R.id.search_btn_key).performClick();
        Events.settle();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        // getChildCount checks that the row is laid out in the list, not only counted by the
        // adapter.
        assertEquals(1, found.getChildCount());
        assertEquals("Harbour Run", text(found.getChildAt(0), R.id.txt_name));
        // Another keyword lists just its own matches, drawn.
        ((EditText) search.findViewById(R.id.search_edit)).setText("picnic");
        search.findViewById(R.id.search_btn_key).performClick();
        Events.settle();
        // Exactly one match, so the earlier Harbour Run result was replaced rather than kept
        // beside My Picnic.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(1, found.getChildCount());
        assertEquals("My Picnic", text(found.getChildAt(0), R.id.txt_name));
    }

    /** An event the user goes to opens its event page, not the buy page; a paid one listed after it, never bought, opens its buy page. */
    @Test
    public void attendedEventOpensItsPage() throws Exception {
        JSONObject run = Events.event(organiser, "Harbour Run", "1", "0");
        JSONObject gala = Events.event(organiser, "Spring Gala", "1", "1");
        // me attends Harbour Run but holds no invite to the gala, so the two rows take different
        // paths.
        api.insert("invites", new JSONObject().put("event_id", run.getString("id")).put("to_user", me.getString("id")).put("attend", "1"));
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("new", 0)).setup().get();
        Events.settle();
        MainActivity.bottomNavigationView.setSelectedItemId(3);
        Events.settle();
        RecyclerView list = page(EventExploreFragment.class).getView().findViewById(R.id.recyclerviewstatus);
        row(list, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(EventDetailView.class.getName(), open.getComponent().getClassName());
        // The title extra is the event's own title, as EventDetailView reads it.
        assertEquals("Harbour Run", open.getStringExtra("str_title"));
        row(list, 1).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(Event_Buy_Activity.class.getName(), buy.getComponent().getClassName());
        assertEquals(gala.getString("id"), buy.getStringExtra("event_id"));
    }

    /** An empty keyword is not searched. */
    @Test
    public void emptyKeywordIsNotSearched() throws Exception {
        // Built without an intent, and the keyword field starts empty.
        EventSearch search = Robolectric.buildActivity(EventSearch.class).setup().get();
        Events.settle();
        // api.served is read before the tap; an equal value afterwards shows that no request
        // reached the api.
        int served = api.served.get();
        search.findViewById(R.id.search_btn_key).performClick();
        Events.settle();
        // The refusal shows as an error on the keyword field, using the EnterSearchValue string.
        assertEquals(search.getString(R.string.EnterSearchValue), ((EditText) search.findViewById(R.id.search_edit)).getError().toString());
        assertEquals(served, api.served.get());
    }

    /** A category cell reused for another category while the grid scrolls does not act as a tap. */
    @Test
    public void reusedCategoryCellDoesNotAct() throws Exception {
        EventSearch search = Robolectric.buildActivity(EventSearch.class).setup().get();
        Events.settle();
        GridView grid = search.findViewById(R.id.gridView_category);
        View cell = grid.getAdapter().getView(0, null, grid);
        // A tap with no place typed asks for one.
        int shown = ShadowDialog.getShownDialogs().size() + 1;
        cell.findViewById(R.id.checkBox).performClick();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // Dismissed so that the next check only counts dialogs shown by the rebinding.
        ShadowDialog.getLatestDialog().dismiss();
        // Passing cell as the convert view rebinds the same view for position 1, as a scrolling
        // grid reuses cells. A listener reacting to that rebinding would show another dialog and
        // raise the count.
        grid.getAdapter().getView(1, cell, grid);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** Opening the search with the GPS on looks the current place up off the screen's thread. */
    @Test
    @Config(shadows = ShadowFoundGeocoder.class)
    public void currentPlaceIsLookedUpOffTheScreenThread() throws Exception {
        // The shadowed LocationManager reports GPS as enabled, which is the case this test needs
        // at startup.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(EventSearch.class).setup();
        Events.settle();
        // Non-null shows that a place lookup ran while the screen started; assertNotSame then
        // shows it ran on a thread other than the main looper's.
        assertNotNull(ShadowFoundGeocoder.pointAskedOn);
        assertNotSame(Looper.getMainLooper().getThread(), ShadowFoundGeocoder.pointAskedOn);
    }

    /** A category tap with a place typed looks the place up off the screen's thread, then lists the category's events there. */
    @Test
    @Config(shadows = ShadowFoundGeocoder.class)
    public void categoryTapLooksThePlaceUpOffTheScreenThread() throws Exception {
        Events.event(organiser, "Harbour Run", "1", "0");
        EventSearch search = Robolectric.buildActivity(EventSearch.class).setup().get();
        Events.settle();
        ((AutoCompleteTextView) search.findViewById(R.id.location_addressatv)).setText("Bengaluru", false);
        GridView grid = search.findViewById(R.id.gridView_category);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.checkBox).performClick();
        Events.settle();
        // askedOn is the thread of the place-name lookup, which must differ from the main looper's
        // thread.
        assertNotSame(Looper.getMainLooper().getThread(), ShadowFoundGeocoder.askedOn);
        // The latitude is read back from LoginSessionManagement, showing that the lookup's result
        // was stored before the category events were listed.
        assertEquals("12.9716", LoginSessionManagement.getlatitude(search));
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Harbour Run", text(found.getChildAt(0), R.id.txt_name));
    }

    /**
     * Finds the MainHomeFragment in rootLayout and returns the first of its child fragments of the
     * given type. The cast assumes rootLayout holds a MainHomeFragment. When no page matches, an
     * AssertionError naming the type fails the test instead of a later NullPointerException.
     */
    private <T extends Fragment> T page(Class<T> type) {
        MainHomeFragment events = (MainHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        for (Fragment page : events.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Creates a holder of the item's own view type and binds the given position, so the row's
     * views are filled without the list laying out. The returned view is not attached to the list.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        // Throws if the id is missing from the view or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
