/*
 * Robolectric tests drive the background verification screens against the API server, checking
 * both what each screen shows and the rows left in the server's tables. Each step opens a screen
 * with Hr.start, taps its controls and calls Hr.settle before asserting. Hr.next hands over the
 * intent the app started, so the request form, the type chooser and the payment page are chained
 * through the extras they pass each other. Other tests open the chooser directly with a user_id
 * extra, after inserting users, types and orders straight into the tables.
 */
package howdy.app.com.howdy.hr;

import static howdy.app.com.howdy.hr.Hr.api;
import static howdy.app.com.howdy.hr.Hr.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import howdy.app.com.howdy.EmployeeDetails.BackgroundVerification;
import howdy.app.com.howdy.EmployeeDetails.BackgroundVerificationType;
import howdy.app.com.howdy.EmployeeDetails.Webview_payment;
import howdy.app.com.howdy.R;

/** Background verification of a person and paying for it (the payment stand-in: unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    /**
     * Runs once for the class, before any test's sign-in, so every test in it talks to the same
     * server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Hr.server();
    }

    /**
     * Hr.signIn resets the tables first, so no order, request or type inserted by one test is seen
     * by the next.
     */
    @Before
    public void signIn() throws Exception {
        Hr.signIn();
    }

    /** Request, pick two checks, pay: the gateway's page answers unpaid and the order stays pending. */
    @Test
    public void verificationIsOrderedAndLeftUnpaid() throws Exception {
        // The form is reached through the home screen's tile, as a user reaches it; Hr.tile gives
        // null when no tile with that title is shown.
        BackgroundVerification form = Hr.start(BackgroundVerification.class, Hr.tile(RuntimeEnvironment.getApplication().getString(R.string.bg_verify)));
        ((EditText) form.findViewById(R.id.phoneNoET)).setText("9000000405");
        ((EditText) form.findViewById(R.id.AadhaarET)).setText("456745674567");
        ((EditText) form.findViewById(R.id.AadhaarNameET)).setText("Kiran Shah");
        ((EditText) form.findViewById(R.id.email)).setText("kiran@mail.example");
        // Next sends the request; settling runs the looper until the server has answered, so the
        // tables below already hold its rows.
        form.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        // The number is matched as typed, without a dial code; if no record matches, kiran stays
        // null and the next line throws a NullPointerException.
        JSONObject kiran = null;
        for (JSONObject user : api.table("users").values()) if (user.getString("mobile").equals("9000000405")) kiran = user;
        assertEquals("456745674567", kiran.getString("aadhaar"));
        // Exactly one request row is expected, so sending the request twice would fail here.
        assertEquals(1, api.table("bg_requests").size());
        // The chooser is started for the record just found, identified by its id in the user_id
        // extra.
        Intent types = Hr.next();
        assertEquals(kiran.getString("id"), types.getStringExtra("user_id"));

        BackgroundVerificationType choose = Hr.start(BackgroundVerificationType.class, types);
        ViewGroup rows = choose.findViewById(R.id.searchMultiSpinnergroups);
        // With no types inserted by this test the chooser shows four rows; the later tests count
        // on these four coming first and on added types following them.
        assertEquals(4, rows.getChildCount());
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.termination_checkbox)).performClick();
        ((CheckBox) rows.getChildAt(2).findViewById(R.id.termination_checkbox)).performClick();
        // Rows 0 and 2 carry type ids 1 and 3 (see the order below); their total is shown as a
        // double's text, hence "1500.0" and not "1500".
        assertEquals("1500.0", text(choose.getWindow().getDecorView(), R.id.bg_total_value));
        choose.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        // The table was emptied by the reset, so the first order is the only one.
        JSONObject order = api.table("bg_orders").values().iterator().next();
        // The picked type ids are stored joined by a comma and a space.
        assertEquals("1, 3", order.getString("product_details"));
        assertEquals("1500.0", order.getString("total_amt"));
        Webview_payment pay = Hr.start(Webview_payment.class, Hr.next());
        // The web view is the first child of the container, and Robolectric records the HTML it
        // was given instead of rendering it.
        WebView page = (WebView) ((ViewGroup) pay.findViewById(R.id.webViewPay)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("was not completed"));

        // The page sends the browser on to the gateway's failure address.
        shadowOf(page).getWebViewClient().onPageStarted(page, api.host + "/users/paymentfailure", null);
        // Starting to load the failure address is enough for the screen to show its failure
        // dialog.
        assertEquals("Your payment has been failed. please try again.", Hr.dialogMessage());
        // Nothing on the failure path marks the order paid.
        assertEquals("pending", order.getString("payment_status"));
    }

    /** A pending order is listed for the person, and Retry opens its payment again. */
    @Test
    public void pendingOrderCanBeRetried() throws Exception {
        // The order is inserted already pending, with a gateway order id, so the list has
        // something to retry without going through the earlier screens.
        JSONObject kiran = Hr.user("9000000405", "Kiran Shah", "456745674567");
        api.insert("bg_orders", new JSONObject().put("employee_id", kiran.getString("id")).put("product_details", "2")
                .put("product_name", "Address check").put("separate_amt", "750").put("total_amt", "750.0").put("is_view", "0")
                .put("payment_status", "pending").put("razorpay_orderid", "order_1"));

        // The chooser is opened with the user_id extra that the request screen would pass.
        BackgroundVerificationType choose = Hr.start(BackgroundVerificationType.class,
                new Intent(RuntimeEnvironment.getApplication(), BackgroundVerificationType.class).putExtra("user_id", kiran.getString("id")));
        // Earlier orders are listed in their own layout, apart from the type rows.
        ViewGroup earlier = choose.findViewById(R.id.lyout_bgverified_list);
        View row = earlier.getChildAt(0);
        assertEquals("pending", text(row, R.id.txtView_payment_status));
        assertEquals("Address check", text(row, R.id.txtView_package_detail));
        row.findViewById(R.id.img_retry).performClick();
        Hr.settle();

        // Retry goes straight to the payment screen, carrying the order's total as a string and a
        // "form" extra whose content is not checked, only that it is there.
        Intent pay = Hr.next();
        assertEquals(Webview_payment.class.getName(), pay.getComponent().getClassName());
        assertEquals("750.0", pay.getStringExtra("total_amt"));
        assertNotNull(pay.getStringExtra("form"));
    }

    /** A number too short for the picked country (India, +91) only marks the field; nothing is sent. */
    @Test
    public void shortIndianNumberIsRefused() throws Exception {
        // A plain intent is enough, since the form is refused before anything is sent.
        BackgroundVerification form = Hr.start(BackgroundVerification.class, new Intent(RuntimeEnvironment.getApplication(), BackgroundVerification.class));
        ((EditText) form.findViewById(R.id.phoneNoET)).setText("900000");
        ((EditText) form.findViewById(R.id.AadhaarET)).setText("456745674567");
        ((EditText) form.findViewById(R.id.AadhaarNameET)).setText("Kiran Shah");
        ((EditText) form.findViewById(R.id.email)).setText("kiran@mail.example");
        form.findViewById(R.id.img_btn_next).performClick();
        Hr.settle();

        // A refused number only sets the field's error: no request row is written and no screen is
        // started.
        assertNotNull(((EditText) form.findViewById(R.id.phoneNoET)).getError());
        assertTrue(api.table("bg_requests").isEmpty());
        assertNull(Hr.next());
    }

    /** An earlier order of type 12 marks only type 12 as requested; types 1 and 2 can still be picked. */
    @Test
    public void earlierOrderMarksOnlyItsOwnType() throws Exception {
        JSONObject kiran = Hr.user("9000000405", "Kiran Shah", "456745674567");
        // Type 12 comes after the four types already listed, so it is row 4.
        api.insert("bg_types", new JSONObject().put("id", "12").put("title", "Education").put("content", "Education check").put("amount", "900"));
        api.insert("bg_orders", new JSONObject().put("employee_id", kiran.getString("id")).put("product_details", "12")
                .put("product_name", "Education check").put("separate_amt", "900").put("total_amt", "900.0").put("is_view", "0")
                .put("payment_status", "pending").put("razorpay_orderid", "order_1"));

        BackgroundVerificationType choose = Hr.start(BackgroundVerificationType.class,
                new Intent(RuntimeEnvironment.getApplication(), BackgroundVerificationType.class).putExtra("user_id", kiran.getString("id")));
        ViewGroup rows = choose.findViewById(R.id.searchMultiSpinnergroups);
        // Four types plus the one added gives five rows.
        assertEquals(5, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.termination_checkbox).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.termination_checkbox).getVisibility());
        // Only the row whose type has an earlier order loses its checkbox; the other rows keep
        // theirs.
        assertEquals(View.GONE, rows.getChildAt(4).findViewById(R.id.termination_checkbox).getVisibility());
        assertEquals("Education", text(rows.getChildAt(4), R.id.bg_txt));
    }

    /** Checks priced in rupees and paise add up to the exact total. */
    @Test
    public void totalOfDecimalAmountsIsExact() throws Exception {
        JSONObject kiran = Hr.user("9000000405", "Kiran Shah", "456745674567");
        // The two added types become rows 4 and 5, after the four already listed.
        api.insert("bg_types", new JSONObject().put("id", "5").put("title", "Reference").put("content", "Reference check").put("amount", "100.10"));
        api.insert("bg_types", new JSONObject().put("id", "6").put("title", "Education").put("content", "Education check").put("amount", "200.20"));

        BackgroundVerificationType choose = Hr.start(BackgroundVerificationType.class,
                new Intent(RuntimeEnvironment.getApplication(), BackgroundVerificationType.class).putExtra("user_id", kiran.getString("id")));
        ViewGroup rows = choose.findViewById(R.id.searchMultiSpinnergroups);
        ((CheckBox) rows.getChildAt(4).findViewById(R.id.termination_checkbox)).performClick();
        ((CheckBox) rows.getChildAt(5).findViewById(R.id.termination_checkbox)).performClick();
        // The exact decimal sum is 100.10 + 200.20 = 300.3, written as a double's text, so a total
        // carrying binary rounding digits would not match.
        assertEquals("300.3", text(choose.getWindow().getDecorView(), R.id.bg_total_value));
    }
}
