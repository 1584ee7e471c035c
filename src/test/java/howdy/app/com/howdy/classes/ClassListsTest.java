package howdy.app.com.howdy.classes;

import static howdy.app.com.howdy.classes.Classes.api;
import static howdy.app.com.howdy.classes.Classes.me;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.fragments.ClassExploreFragment;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.MainHomeFragment;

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

    /** Job 18: the classes tab lists the community's classes, and "My" the ones the user joined. */
    @Test
    public void classesTabListsExploreAndMine() throws Exception {
        org.json.JSONObject coach = Classes.user("Sam Reed", "9000000200");
        Classes.group(3, "Morning yoga", coach);
        org.json.JSONObject swim = Classes.group(3, "Swim school", coach);
        Classes.group(1, "Runners", coach);
        Classes.group(2, "Riverside FC", coach);
        Classes.member(swim, me);

        // Opened on a page of the bottom bar (as a feeds link opens it), then on the classes item.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("new", 0)).setup().get();
        Classes.settle();
        MainActivity.bottomNavigationView.setSelectedItemId(5);
        Classes.settle();

        MainHomeFragment home = (MainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        ClassExploreFragment explore = (ClassExploreFragment) page(home, 0);
        assertEquals(Arrays.asList("Swim school", "Morning yoga"), Classes.rows(explore.recyclerView, R.id.title));

        ((ViewPager) home.getView().findViewById(R.id.vpPager)).setCurrentItem(1);
        Classes.settle();
        ClassMyFragment mine = (ClassMyFragment) page(home, 1);
        assertEquals(Arrays.asList("Swim school"), Classes.rows(mine.recyclerView, R.id.title));
    }

    static Fragment page(MainHomeFragment home, int position) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + position)) return f;
        }
        throw new AssertionError("no page " + position);
    }
}
