/*
 * Robolectric tests that walk sign-in as a user would, through Steps: they type a number on the
 * phone-number screen, read the code from Start.api's "otp" table, enter it, then check the screen
 * the app started and the rows it wrote to the other tables. The server is started once for the
 * class, and each test starts from Steps.fresh. Partner tests set CommonUtils.partner_id before
 * requesting the code, because the app reads that static field when it signs in. Each Steps.next
 * call takes one started intent off the application's queue, so a test's calls must follow the
 * order the screens open.
 */
package howdy.app.com.howdy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Start;
import howdy.app.com.howdy.activity.GroupTicket_PayActivity;
import howdy.app.com.howdy.activity.LoginOtpActivity;
import howdy.app.com.howdy.activity.MobileNumberActivity;
import howdy.app.com.howdy.activity.ProfilePageActivity;
import howdy.app.com.howdy.activity.WalletAddcash;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Runs once before any test in the class. Only its data is reset between tests, by
     * Steps.fresh.
     */
    @BeforeClass
    public static void server() throws Exception {
        Start.server();
    }

    /**
     * Empties Start.api's tables and resets the CommonUtils fields these tests change, so a
     * partner id or deep link set by one test does not leak into the next.
     */
    @Before
    public void fresh() {
        Steps.fresh();
    }

    /**
     * The phone number gets a code by SMS; the code signs the new member in, registers the
     * device and the number, and opens the profile to complete.
     */
    @Test
    public void phoneNumberAndCodeSignIn() throws Exception {
        // requestCode puts "+91" in the country-code field, so every table key and message below
        // uses the full number "+919876543210".
        LoginOtpActivity otp = Steps.requestCode("9876543210");
        assertEquals("OTP sent to +919876543210", ((TextView) otp.findViewById(R.id.tv_login_otp_your_number)).getText().toString());

        // Enters the code stored in the "otp" row for the number, which is exactly what was sent.
        Steps.enterCode(otp, Steps.codeSentTo("+919876543210"));

        // Intents without a component, such as permission requests, are skipped by Steps.next.
        Intent profile = Steps.next();
        assertEquals(ProfilePageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("register", profile.getStringExtra("profile"));
        Context app = RuntimeEnvironment.getApplication();
        // The "tokens" table is keyed by the access token kept in the session, and the "users"
        // table by the session's user id. The next assert checks that the two point at the same
        // member.
        JSONObject token = Start.api.table("tokens").get(LoginSessionManagement.getAccessToken(app));
        JSONObject me = Start.api.table("users").get(LoginSessionManagement.getUserId(app));
        assertEquals(me.getInt("id"), token.getInt("user_id"));
        assertEquals("+919876543210", me.getString("mobile"));
        // Takes the first row of "preregister". It is the only row because fresh emptied the table
        // and just one sign-in ran.
        JSONObject preregistered = Start.api.table("preregister").values().iterator().next();
        assertEquals("+91", preregistered.getString("country_code"));
        assertEquals("9876543210", preregistered.getString("mobile"));
        assertEquals("android", me.getString("device_name"));
        assertEquals("Community", me.getString("domain_name"));
    }

    /** An empty, short or wrong code is refused: no session, no next screen. */
    @Test
    public void emptyShortOrWrongCodeIsRefused() throws Exception {
        LoginOtpActivity otp = Steps.requestCode("9876543210");
        EditText code = otp.findViewById(R.id.confirm_otp_noet);

        // An empty field is refused before any request and gets the app's string resource as its
        // error.
        Steps.enterCode(otp, "");
        assertEquals(otp.getString(R.string.PleaseEnteOTP), code.getError().toString());
        // A two-digit code gets a different error, "Please Enter Valid OTP".
        Steps.enterCode(otp, "12");
        assertEquals("Please Enter Valid OTP", code.getError().toString());
        String sent = Steps.codeSentTo("+919876543210");
        // Picks a code that cannot match: if "0000" was sent it enters "1111", otherwise "0000".
        Steps.enterCode(otp, sent.equals("0000") ? "1111" : "0000");

        // The rejection appears in a Material snackbar, found by the snackbar library's text id.
        assertEquals("Invalid Otp", ((TextView) otp.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertNull(Steps.next());
        // With no session stored, the access token reads as an empty string.
        assertEquals("", LoginSessionManagement.getAccessToken(RuntimeEnvironment.getApplication()));
        // The code sent still holds.
        assertEquals(sent, Steps.codeSentTo("+919876543210"));
    }

    /**
     * The membership fee stays in the way of an unpaid member: in a community with a joining fee
     * they are sent to pay for the group, in a family community to pay the yearly membership.
     */
    @Test
    public void unpaidMemberIsSentToPayTheFee() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Same member and membership as the later tests: a paid flag of 0 in partner 58's
        // community.
        Steps.member("+919876543210", "Meera Iyer");
        Steps.joins(58, "+919876543210");
        CommonUtils.partner_id = 58;

        // partner_id was set beforehand, so this sign-in runs as partner 58's app.
        Intent pay = Steps.signIn("9876543210");

        assertEquals(GroupTicket_PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1058", pay.getStringExtra("group_id"));
        AdapterView<?> tiers = Steps.open(GroupTicket_PayActivity.class, pay).findViewById(R.id.listView_tickets_price_listing);
        // Two fee tiers are listed, and the first row's type reads "Term fee".
        assertEquals(2, tiers.getAdapter().getCount());
        assertEquals("Term fee", ((TextView) tiers.getAdapter().getView(0, null, tiers).findViewById(R.id.membership_type)).getText().toString());
        // is_registered stays false while the fee is unpaid.
        assertFalse(app.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("is_registered", false));

        // Clears the data and partner id again, so the second member starts from nothing.
        Steps.fresh();
        JSONObject me = Steps.member("+919876543211", "Ravi Iyer");
        Steps.joins(44, "+919876543211");
        // Adds a relation row for the member. Apart from partner 44, this is the only data that
        // differs from the first case.
        Start.api.insert("relations", new JSONObject().put("user_id", me.getString("id")).put("first_name", "Anu Iyer"));
        CommonUtils.partner_id = 44;

        Intent fee = Steps.signIn("9876543211");

        assertEquals(WalletAddcash.class.getName(), fee.getComponent().getClassName());
        assertEquals("membership", fee.getStringExtra("fee"));
        // The fee screen gets "membership" as the fee kind and "500" as the amount.
        assertEquals("500", fee.getStringExtra("available"));
        assertFalse(app.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("is_registered", false));
    }

    /**
     * The unpaid member's pick of the term fee goes on to payment as the ticket to pay; the pick
     * dropped again, nothing is left to pay and the screen asks for a ticket.
     */
    @Test
    public void feePaymentCarriesThePickedFee() throws Exception {
        Steps.member("+919876543210", "Meera Iyer");
        Steps.joins(58, "+919876543210");
        CommonUtils.partner_id = 58;
        GroupTicket_PayActivity pay = Steps.open(GroupTicket_PayActivity.class, Steps.signIn("9876543210"));
        AdapterView<?> tiers = pay.findViewById(R.id.listView_tickets_price_listing);
        View term = tiers.getAdapter().getView(0, null, tiers);

        // The first click selects the term fee row.
        term.performClick();
        pay.findViewById(R.id.btn_assign).performClick();
        // The "ticketa_array" extra is a JSON array of picked tickets, and its ticket_id is a key
        // into "group_contact_memberships".
        JSONObject ticket = new JSONArray(Steps.next().getStringExtra("ticketa_array")).getJSONObject(0);
        assertEquals("Term fee", Start.api.table("group_contact_memberships").get(ticket.getString("ticket_id")).getString("name"));
        assertEquals(1, ticket.getInt("ticket_count"));

        // A second click on the same row clears the pick, so the next assign has nothing to carry.
        term.performClick();
        pay.findViewById(R.id.btn_assign).performClick();
        assertNull(Steps.next());
        // The toast text has two spaces, exactly as the app shows it.
        assertEquals("Choose  Tickets", ShadowToast.getTextOfLatestToast());
    }

    /** In a partner's app, a number that is not a member of its community is told so and gets no code. */
    @Test
    public void nonMemberOfThePartnersCommunityGetsNoCode() throws Exception {
        // Partner 58 has no "members" row for this number, because fresh emptied the table.
        CommonUtils.partner_id = 58;

        // requestCode returns null because the phone screen started no code screen.
        assertNull(Steps.requestCode("9876543210"));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You are not a member of this Community,Contact Administrator",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // An empty "otp" table shows that no code was generated for the number.
        assertTrue(Start.api.table("otp").isEmpty());
    }

    /** The phone-number screen listens for connectivity changes once, not once per version check. */
    @Test
    public void phoneNumberScreenListensForConnectivityOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Steps.open(MobileNumberActivity.class, new Intent(app, MobileNumberActivity.class));

        // Counts the receivers whose filter includes the connectivity action. A duplicate
        // registration would make the count 2 or more.
        long listening = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)).count();
        assertEquals(1, listening);
    }
}
