/*
 * Robolectric tests cover the add-cash, donation and yearly-membership payment flows, with
 * ShadowPostingWebView applied to WebView. Calling goOn on a page's shadow returns the address the
 * page goes on to, and the tests compare it with the failure address. The add-cash and donation
 * tests open WalletAddcash and check the intent it launches, then hand that intent to
 * unpaidThroughGateway, which goes through PaymentActivity and Group_PayActivity. The membership
 * tests stay in WalletAddcash, whose own web view carries the checkout. Each flow ends by checking
 * the failure dialog and the unpaid row left in wallet_orders or subscriptions.
 */
package howdy.app.com.howdy.community;

import static howdy.app.com.howdy.community.Community.settle;
import static howdy.app.com.howdy.community.Community.start;
import static howdy.app.com.howdy.community.Community.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.ShadowPostingWebView;
import howdy.app.com.howdy.activity.Group_PayActivity;
import howdy.app.com.howdy.activity.PaymentActivity;
import howdy.app.com.howdy.activity.WalletAddcash;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/** Wallet: add cash, donate, yearly membership (the payment stand-in answers unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPostingWebView.class)
public class WalletTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class; the gateways, wallet_orders and subscriptions tables read below
        // come from this server.
        Community.server();
    }

    /**
     * Row of the user signed in before each test; add cash compares its id with the order's
     * user_id.
     */
    JSONObject me;

    @Before
    public void signIn() throws Exception {
        me = Community.signIn("Dana Cole");
    }

    /** From the wallet, a preset amount goes to the payment screen as cash to add. */
    @Test
    public void addCashHandsTheAmountToThePayment() throws Exception {
        // An empty fee gives plain add cash, as against "membership" in the membership tests;
        // "available" is the balance shown.
        Intent fromWallet = new Intent(RuntimeEnvironment.getApplication(), WalletAddcash.class).putExtra("available", "250").putExtra("fee", "");
        WalletAddcash wallet = start(WalletAddcash.class, fromWallet);
        assertEquals("₹250", ((TextView) wallet.findViewById(R.id.cashvalue)).getText().toString());
        // The addten preset leads to a final amount of "100", as asserted below.
        wallet.findViewById(R.id.addten).performClick();
        wallet.findViewById(R.id.addcsh).performClick();

        // started() returns the intent launched by the add-cash tap.
        Intent payment = started();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("100", payment.getStringExtra("final_amount"));
        assertEquals("addcash", payment.getStringExtra("payment_page"));
        // Add cash fails through the users/paymentfailure address, and the order keeps the amount
        // and the user.
        JSONObject order = unpaidThroughGateway(payment, "users/paymentfailure");
        assertEquals("100", order.getString("final_amount"));
        assertEquals(me.getString("id"), order.getString("user_id"));
    }

    /** A donation must be more than a single digit; a fundraiser's donation is paid as one. */
    @Test
    public void donationRefusesASingleDigitAndPaysAFundraiser() throws Exception {
        // Donation to event 5, marked with is_funding 1, which the payment screen receives as the
        // "fundraisers" method.
        Intent donate = new Intent(RuntimeEnvironment.getApplication(), WalletAddcash.class).putExtra("donate", "donate")
                .putExtra("event", "event").putExtra("event_id", "5").putExtra("is_funding", 1);
        WalletAddcash wallet = start(WalletAddcash.class, donate);
        ((EditText) wallet.findViewById(R.id.amountadd)).setText("5");
        wallet.findViewById(R.id.addcsh).performClick();
        // The one-digit amount is refused without launching anything, so started() has no intent
        // to return.
        assertNull(started());

        ((EditText) wallet.findViewById(R.id.amountadd)).setText("50");
        wallet.findViewById(R.id.addcsh).performClick();
        Intent payment = started();
        assertEquals("fundraisers", payment.getStringExtra("methodKey"));
        assertEquals("50", payment.getStringExtra("final_amount"));
        assertEquals("5", payment.getStringExtra("eventid"));
        assertEquals("donate", payment.getStringExtra("payment_page"));
        // A fundraiser donation fails through its own address under fundraisers/5, and the order
        // records the method and the event id.
        JSONObject order = unpaidThroughGateway(payment, "fundraisers/5/donatepaymentfailure");
        assertEquals("50", order.getString("final_amount"));
        assertEquals("fundraisers", order.getString("method"));
        assertEquals("5", order.getString("method_id"));
    }

    /** With no payment method loaded, PAY opens no payment screen (none with a null gateway). */
    @Test
    public void payWithNoMethodOpensNoPayment() throws Exception {
        // With the gateways table emptied, the payment screen loads no method for PAY to use.
        Community.api.table("gateways").clear();
        Intent addCash = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("final_amount", "100").putExtra("payment_page", "addcash");
        PaymentActivity methods = start(PaymentActivity.class, addCash);
        methods.findViewById(R.id.img_btn_next).performClick();
        assertNull(started());
    }

    /**
     * Pays with the first gateway: the order goes to the gateway, whose page goes on to the failure
     * address the app gave (failure, below the base address); the app says the payment failed, and
     * the order is kept unpaid. Returns the order.
     */
    static JSONObject unpaidThroughGateway(Intent payment, String failure) throws Exception {
        // Opens the payment screen from the given intent; PAY then uses the first gateway listed.
        PaymentActivity methods = start(PaymentActivity.class, payment);
        methods.findViewById(R.id.img_btn_next).performClick();
        Group_PayActivity gateway = start(Group_PayActivity.class, started());
        // The web view is the first child of the webViewPay container rather than a view of its
        // own in the layout, so it is reached through the container.
        WebView page = (WebView) ((ViewGroup) gateway.findViewById(R.id.webViewPay)).getChildAt(0);
        // goOn returns the address the gateway page goes on to; it must equal baseurl followed by
        // the failure path the caller passes.
        assertEquals(HowdyUtils.baseurl + failure, ((ShadowPostingWebView) Shadow.extract(page)).goOn());
        assertEquals("Your payment has been failed. please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView_display_msg)).getText().toString());
        // Exactly one order is created per payment attempt, and it stays unpaid.
        assertEquals(1, Community.api.table("wallet_orders").size());
        JSONObject order = Community.api.table("wallet_orders").values().iterator().next();
        assertEquals("unpaid", order.getString("status"));
        return order;
    }

    /**
     * The yearly membership checkout lists the gateways, the first chosen; a tap on UPI chooses it, and
     * the checkout posts to UPI; it answers unpaid: the gateway's page goes on to the failure address the app gave, the payment failed
     * message shows, and the user stays unregistered.
     */
    @Test
    public void yearlyMembershipStaysUnpaid() throws Exception {
        // partner_id is a static field of CommonUtils; it is set before the membership checkout
        // starts and is not reset afterwards.
        CommonUtils.partner_id = 44;
        Intent fee = new Intent(RuntimeEnvironment.getApplication(), WalletAddcash.class).putExtra("available", "1200").putExtra("fee", "membership");
        WalletAddcash wallet = start(WalletAddcash.class, fee);
        assertEquals("Membership fee", ((TextView) wallet.findViewById(R.id.currentbal)).getText().toString());
        // JobsTest.row returns the row at the given position of payment_list: row 0 is Card, row 1
        // is UPI.
        CheckedTextView card = (CheckedTextView) JobsTest.row(wallet.findViewById(R.id.payment_list), 0);
        CheckedTextView upi = (CheckedTextView) JobsTest.row(wallet.findViewById(R.id.payment_list), 1);
        assertEquals("Card", card.getText().toString());
        assertEquals("UPI(India only)", upi.getText().toString());
        assertTrue(card.isChecked());
        assertFalse(upi.isChecked());
        // Tapping UPI moves the check from Card to UPI; the rows are read again after the tap.
        upi.performClick();
        assertTrue(((CheckedTextView) JobsTest.row(wallet.findViewById(R.id.payment_list), 1)).isChecked());
        assertFalse(((CheckedTextView) JobsTest.row(wallet.findViewById(R.id.payment_list), 0)).isChecked());
        wallet.findViewById(R.id.addcsh).performClick();
        // Waits for the checkout request, after which the checkout page loads in the screen's own
        // web view.
        settle();

        WebView page = wallet.findViewById(R.id.webView);
        // Even when UPI is chosen, the failure address is the same users/paymentfailure used by
        // add cash.
        assertEquals(HowdyUtils.baseurl + "users/paymentfailure", ((ShadowPostingWebView) Shadow.extract(page)).goOn());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(wallet.getString(R.string.paymentfailed), ((TextView) dialog.findViewById(R.id.textView_display_msg)).getText().toString());
        JSONObject subscription = Community.api.table("subscriptions").values().iterator().next();
        assertEquals("unpaid", subscription.getString("status"));
        assertEquals("upi", subscription.getString("payment_gateway"));
        // UPI, the second row, is stored with the gateway "upi" and id "2".
        assertEquals("2", subscription.getString("payment_gateway_id"));
        // The is_registered flag in the "preference" store stays false after the failed payment.
        assertFalse(wallet.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("is_registered", false));
    }

    /** The membership checkout is shown; after its failure's OK the fee can be paid again. */
    @Test
    public void failedMembershipPaymentCanBeRetried() throws Exception {
        CommonUtils.partner_id = 44;
        Intent fee = new Intent(RuntimeEnvironment.getApplication(), WalletAddcash.class).putExtra("available", "1200").putExtra("fee", "membership");
        WalletAddcash wallet = start(WalletAddcash.class, fee);
        wallet.findViewById(R.id.addcsh).performClick();
        settle();
        WebView page = wallet.findViewById(R.id.webView);
        // Both the checkout layout and its web view are visible before the page goes on.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.webviewlayout).getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        ((ShadowPostingWebView) Shadow.extract(page)).goOn();
        // OK on the failure dialog must bring back the amount card, with the pay button enabled,
        // so the fee can be paid again.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.cardvieewaddcash).getVisibility());
        assertTrue(wallet.findViewById(R.id.addcsh).isEnabled());
    }
}
