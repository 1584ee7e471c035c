/*
 * Pays for an event order in a WebView by POSTing the order and the chosen gateway, built from the
 * launching intent's extras, to the event payment URL. Success and failure are found by watching
 * the URLs the web view starts to load, and either one shows a dialog whose OK closes the screen.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Pays for event tickets (PaymentActivity's "event" page, and the group sign-up fee it labels as
 * one) in a web view: the order and the chosen gateway are posted to the event payment page, and
 * the page's redirect to "paymentsuccess" or "paymentfailure" tells the outcome.
 */
public class PayActivity extends HowdyAppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        webView = findViewById(R.id.webViewPay);
        // JavaScript and DOM storage are turned on so that scripts and web storage on the loaded
        // payment pages work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        Intent intent = getIntent();
        // These two addresses are only sent to the server; onPageStarted recognises them later by
        // the substrings "paymentsuccess" and "paymentfailure".
        String success_url = HowdyUtils.baseurl + "users/paymentsuccess";
        String failure_url = HowdyUtils.baseurl + "users/paymentfailure";
        // A form-encoded body: each string value goes through enc(), and total_ticket is an int
        // that defaults to 0. The two return addresses are appended as they are.
        String postData = "event_id=" + enc(intent.getStringExtra("event_id"))
                + "&user_id=" + enc(intent.getStringExtra("user_id"))
                + "&show_id=" + enc(intent.getStringExtra("show_id"))
                + "&ticket=" + intent.getIntExtra("total_ticket", 0)
                + "&ticket_detail=" + enc(intent.getStringExtra("ticketa_array"))
                + "&final_amount=" + enc(intent.getStringExtra("finalamount"))
                + "&final_commission=" + enc(intent.getStringExtra("final_commission"))
                + "&currency_type=" + enc(intent.getStringExtra("currency_type"))
                + "&promocode_percent=" + enc(intent.getStringExtra("promocode_percent"))
                + "&early_bird_discount_percent=" + enc(intent.getStringExtra("early_bird_discount_percent"))
                + "&promocode=" + enc(intent.getStringExtra("promocodetext"))
                + "&mode=mobile"
                + "&partner_id=" + enc(CommonUtils.partner_id)
                + "&payment_gateway=" + enc(intent.getStringExtra("gateway"))
                + "&payment_gateway_id=" + enc(intent.getStringExtra("payby"))
                + "&success_url=" + success_url
                + "&failure_url=" + failure_url;

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A substring test, so any page whose address contains "paymentsuccess" counts as
                // success; success is checked first.
                if (url.contains("paymentsuccess")) {
                    outcome(getString(R.string.transactionsuccess));
                } else if (url.contains("paymentfailure")) {
                    outcome("Your payment has been failed. please try again.");
                }
            }
        });
        // postUrl sends postData as the body of a POST to this address, which is built with an
        // empty second argument.
        webView.postUrl(HowdyUtils.Event_buy_tickets_pay(LoginSessionManagement.getAccessToken(getApplicationContext()), ""),
                postData.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * String.valueOf turns a missing extra into the text "null" before encoding. UTF-8 must be
     * supported on every Java platform, so the rethrow only satisfies the checked exception.
     */
    private static String enc(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The dialog has a single neutral button, and that button finishes the activity, so either
     * outcome ends the payment screen.
     */
    private void outcome(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.show();
    }
}
