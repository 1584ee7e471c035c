/*
 * Robolectric test of the main screen's navigation against the fake server. A member signs in and
 * the main activity opens. The test then walks through the bottom tabs, the events pager, the
 * drawer and the add button. page() returns whatever fragment sits in rootLayout, so each tab
 * switch is checked by that fragment's type. The controls are reached through static fields on
 * MainActivity, and each started screen is taken in turn from Steps.next.
 */
package howdy.app.com.howdy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.EventSearch;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.JobsDashboard;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.fragments.HomeDashboard;
import howdy.app.com.howdy.fragments.MainHomeFragment;
import howdy.app.com.howdy.fragments.TubeFragmentNew;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void server() throws Exception {
        Start.server();
    }

    @Before
    public void fresh() {
        Steps.fresh();
    }

    /** The main screen opens on the dashboard; its tabs, drawer, search and add button. */
    @Test
    public void tabsDrawerSearchAndAdd() throws Exception {
        Steps.member("+919876543210", "Meera Iyer");
        Intent main = Steps.signIn("9876543210");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Signing in a member who already exists leads straight to the main activity, which opens
        // on the dashboard.
        MainActivity activity = Steps.open(MainActivity.class, main);
        assertTrue(page(activity) instanceof HomeDashboard);

        // Item 2 shows the home fragment with its message argument set to 1.
        MainActivity.bottomNavigationView.setSelectedItemId(2);
        Start.settle();
        assertTrue(page(activity) instanceof MainHomeFragment);
        assertEquals(1, page(activity).getArguments().getInt("message"));
        // Item 1 shows the tube fragment.
        MainActivity.bottomNavigationView.setSelectedItemId(1);
        Start.settle();
        assertTrue(page(activity) instanceof TubeFragmentNew);

        // The events tab's invited page shows the search button, which opens the event search.
        MainActivity.bottomNavigationView.setSelectedItemId(3);
        Start.settle();
        ((ViewPager) page(activity).getView().findViewById(R.id.vpPager)).setCurrentItem(2);
        Start.settle();
        // Page 2 of the events pager is the invited page, and moving to it is what makes the
        // search icon visible.
        assertEquals(View.VISIBLE, MainActivity.searchIcon.getVisibility());
        MainActivity.searchIcon.performClick();
        assertEquals(EventSearch.class.getName(), Steps.next().getComponent().getClassName());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // The jobs screen is only expected after the main looper has idled for 300 ms past the
        // drawer action.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_jobs, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(JobsDashboard.class.getName(), Steps.next().getComponent().getClassName());

        // The add button starts the feed composer.
        MainActivity.addIcon.performClick();
        Intent add = Steps.next();
        assertEquals(FeedAdd.class.getName(), add.getComponent().getClassName());
    }

    /**
     * Returns whichever fragment currently fills rootLayout.
     */
    private static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }
}
