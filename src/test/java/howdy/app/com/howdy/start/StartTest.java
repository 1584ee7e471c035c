/*
 * Robolectric tests of where the app goes when it starts: the intro slides and language pick on a
 * first start, the main screen for a member with a stored session, shared links opened before
 * sign-in, and a partner app's splash. Each test opens WelcomeActivity with either the package
 * launch intent or a view intent. It then follows the started intents through Steps.next and
 * checks their extras and the shared preferences. Setup is the same as in SignInTest: the server
 * starts once, and Steps.fresh runs before each test.
 */
package howdy.app.com.howdy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.activity.JobDescription;
import howdy.app.com.howdy.activity.LanguagePickerActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.MobileNumberActivity;
import howdy.app.com.howdy.activity.WelcomeActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts the server once for the class. Its data is reset per test by Steps.fresh.
     */
    @BeforeClass
    public static void server() throws Exception {
        Start.server();
    }

    /**
     * Resets the data, the partner id (back to 0), the deep link, the inviting number and the
     * language-pick flag.
     */
    @Before
    public void fresh() {
        Steps.fresh();
    }

    /** The first start shows the intro slides; skipping them asks for the language, then the phone number. */
    @Test
    public void firstStartShowsSlidesThenLanguageThenPhoneNumber() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent is the one a tap on the home-screen icon sends.
        WelcomeActivity welcome = Steps.open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ViewPager slides = welcome.findViewById(R.id.view_pager);
        assertEquals(5, slides.getAdapter().getCount());
        // Next moves the pager from slide 0 to slide 1.
        welcome.findViewById(R.id.btn_next).performClick();
        assertEquals(1, slides.getCurrentItem());

        welcome.findViewById(R.id.btn_skip).performClick();
        Intent language = Steps.next();
        assertEquals(LanguagePickerActivity.class.getName(), language.getComponent().getClassName());
        // Coloured as the community's configuration asks.
        assertEquals(String.valueOf(Color.parseColor("#1E88E5")), language.getStringExtra("color"));
        LanguagePickerActivity picker = Steps.open(LanguagePickerActivity.class, language);
        ListView languages = picker.findViewById(R.id.language_list);
        // Taps the first row of the language list, which stores the locale "en_US".
        languages.performItemClick(null, 0, 0);
        assertEquals("en_US", app.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("APPLICATION_LOCALE_LANGUAGE_KEY", ""));

        // The language picker starts the phone-number screen, and that screen shows the picked
        // language's name.
        MobileNumberActivity phone = Steps.open(MobileNumberActivity.class, Steps.next());
        assertEquals("English", ((TextView) phone.findViewById(R.id.languageButt)).getText().toString());
        assertEquals("Community for everyone", ((TextView) phone.findViewById(R.id.bg_event_group_hub1)).getText().toString());
    }

    /** A member who has signed in before starts on the main screen, and their location is sent. */
    @Test
    public void registeredMemberStartsOnTheMainScreen() throws Exception {
        JSONObject me = Steps.member("+919876543210", "Meera Iyer");
        // Partner 0 in the token matches the generic app that fresh sets.
        Start.api.table("tokens").put("token-meera", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 0));
        Context app = RuntimeEnvironment.getApplication();
        // Stores the token, number and user id in the session, as a finished sign-in would.
        LoginSessionManagement.createOtpSession(app, "token-meera", "", "+919876543210", me.getString("id"), "", "", "");
        // is_registered true together with firstTime 0 is what sends the launch past the slides,
        // straight to MainActivity.
        app.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putBoolean("is_registered", true).putInt("firstTime", 0).commit();

        Steps.open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertEquals(MainActivity.class.getName(), Steps.next().getComponent().getClassName());
        // The member's row gains geo_latitude when the app sends its location.
        assertTrue(me.has("geo_latitude"));
    }

    /** A shared link opened before sign-in is kept, and followed once the member has signed in. */
    @Test
    public void linkOpenedBeforeSignInIsFollowedAfterIt() throws Exception {
        Steps.member("+919876543210", "Meera Iyer");
        // The link's path carries the sharing member's number, the kind "group" and the id 12.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-portal.example/share/9000000123/group/12"));
        Activity welcome = Steps.open(WelcomeActivity.class, link);
        // The whole link is kept in CommonUtils.deeplink until sign-in finishes.
        assertEquals("https://app-portal.example/share/9000000123/group/12", CommonUtils.deeplink);

        welcome.findViewById(R.id.btn_skip).performClick();
        // Takes the language picker started by skip, so the next intent read is the one sign-in
        // starts.
        Steps.next();
        Intent opened = Steps.signIn("9876543210");

        assertEquals(Group_Dashboard.class.getName(), opened.getComponent().getClassName());
        // The event id is the link's last segment, and fromPush 1 marks the screen as opened from
        // outside the app.
        assertEquals("12", opened.getStringExtra("event_id"));
        assertEquals(1, opened.getIntExtra("fromPush", 0));
        // The number in the link is the member who shared it.
        assertEquals("9000000123", CommonUtils.inviteMobNo);
    }

    /** In a partner's app a member who has signed in before gets the main screen once, after the splash. */
    @Test
    public void partnerSplashStartsTheMainScreenOnce() throws Exception {
        JSONObject me = Steps.member("+919876543210", "Meera Iyer");
        Steps.joins(44, "+919876543210");
        // The token names partner 44, the same partner the app runs as below.
        Start.api.table("tokens").put("token-meera", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 44));
        Context app = RuntimeEnvironment.getApplication();
        LoginSessionManagement.createOtpSession(app, "token-meera", "", "+919876543210", me.getString("id"), "", "", "");
        app.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putBoolean("is_registered", true).putInt("firstTime", 0).commit();
        CommonUtils.partner_id = 44;

        Steps.open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Moves the main looper's clock three seconds on so the splash's delayed step runs. settle
        // then lets its requests finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Start.settle();

        assertEquals(MainActivity.class.getName(), Steps.next().getComponent().getClassName());
        // A second null read shows that MainActivity was started just once.
        assertNull(Steps.next());
    }

    /** A shared job link opened before sign-in opens that job once the member has signed in. */
    @Test
    public void jobLinkOpenedBeforeSignInOpensThatJob() throws Exception {
        Intent opened = signInAfterLink("https://app-portal.example/share/9000000123/job/7");

        assertEquals(JobDescription.class.getName(), opened.getComponent().getClassName());
        // The last segment, 7, arrives as the int extra "topcid".
        assertEquals(7, opened.getIntExtra("topcid", 0));
        // Creates and sets up JobDescription with that intent, so the test fails if the screen
        // cannot start from it.
        Robolectric.buildActivity(JobDescription.class, opened).setup();
    }

    /** A link with no path to follow, opened before sign-in, leaves the sign-in whole. */
    @Test
    public void shortLinkOpenedBeforeSignInDoesNotBreakIt() throws Exception {
        // The link ends after "share", so there is no number, kind or id to read from it.
        signInAfterLink("https://app-portal.example/share");

        Context app = RuntimeEnvironment.getApplication();
        // is_registered true shows that the sign-in finished even though the link could not be
        // followed.
        assertTrue(app.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("is_registered", false));
    }

    /** A member opens the link before the app, skips the slides and signs in: the screen opened then. */
    static Intent signInAfterLink(String link) throws Exception {
        Steps.member("+919876543210", "Meera Iyer");
        Activity welcome = Steps.open(WelcomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));

        welcome.findViewById(R.id.btn_skip).performClick();
        // Takes the language picker that skip started, so signIn's next returns the screen opened
        // after sign-in.
        Steps.next();
        return Steps.signIn("9876543210");
    }
}
