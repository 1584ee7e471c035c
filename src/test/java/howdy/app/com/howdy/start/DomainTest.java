/*
 * Robolectric tests of moving to another community from the MultipleDomain list, against the fake
 * server that Start.server starts once, with state reset by Steps.fresh before each test. Each
 * test creates a member, joins them to partner 58 as well, signs in, opens the list and taps its
 * second row. The first test checks that the main screen restarts with partner 58's settings and a
 * new token. The second removes partner 58 from the server first and checks that nothing starts.
 */
package howdy.app.com.howdy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.MultipleDomain;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class DomainTest {

    @BeforeClass
    public static void server() throws Exception {
        Start.server();
    }

    @Before
    public void fresh() {
        Steps.fresh();
    }

    /**
     * A member of several communities lists them and picks another; its settings and the
     * member's token there replace the current ones, and the main screen starts anew.
     */
    @Test
    public void chooseAnotherDomain() throws Exception {
        JSONObject me = Steps.member("+919876543210", "Meera Iyer");
        // Joining partner 58 gives the member a second community, so the list shows two rows.
        Steps.joins(58, "+919876543210");
        Steps.signIn("9876543210");
        Context app = RuntimeEnvironment.getApplication();

        MultipleDomain domains = Steps.open(MultipleDomain.class, new Intent(app, MultipleDomain.class));
        RecyclerView list = domains.findViewById(R.id.domainList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is expected to hold the added community, named Academy.
        android.view.View academy = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Academy", ((TextView) academy.findViewById(R.id.domain_name)).getText().toString());
        academy.performClick();
        Start.settle();

        // The intent started by the tap, taken from Steps.next.
        Intent main = Steps.next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Together these flags make the main screen replace the whole task instead of stacking on
        // top of it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        // The partner id changes in two places: the static CommonUtils field and the default
        // shared preferences.
        assertEquals(58, CommonUtils.partner_id);
        assertEquals(58, PreferenceManager.getDefaultSharedPreferences(app).getInt("partner_id", 0));
        assertEquals("Academy", LoginSessionManagement.getDomainName(app));
        // The stored access token must be a key in the server's tokens table, bound to this member
        // and to partner 58.
        JSONObject token = Start.api.table("tokens").get(LoginSessionManagement.getAccessToken(app));
        assertEquals(me.getInt("id"), token.getInt("user_id"));
        assertEquals(58, token.getInt("partner_id"));
    }

    /** A domain whose settings cannot be had is not entered: the main screen is not started anew. */
    @Test
    public void domainWhoseSettingsFailIsNotEntered() throws Exception {
        JSONObject me = Steps.member("+919876543210", "Meera Iyer");
        Steps.joins(58, "+919876543210");
        // A token for partner 58 exists from the start, so only the missing settings can block
        // entry.
        Start.api.table("tokens").put("token-academy", new JSONObject().put("user_id", me.getInt("id")).put("partner_id", 58));
        Steps.signIn("9876543210");
        Context app = RuntimeEnvironment.getApplication();
        MultipleDomain domains = Steps.open(MultipleDomain.class, new Intent(app, MultipleDomain.class));
        RecyclerView list = domains.findViewById(R.id.domainList);
        // Removed after the list is shown, so the row is still there but fetching its settings
        // fails.
        Start.api.table("partners").remove("58");

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Start.settle();

        // No intent was started, so the failed switch leaves the member on the list.
        assertNull(Steps.next());
    }
}
