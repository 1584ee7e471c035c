/*
 * Shows a payment page whose HTML arrives in the launching Intent's "form" extra, rendering it in
 * a WebView built in code and reacting to the URLs that page then opens. A URL containing
 * "paymentsuccess" starts a Volley GET for the group's details. If the server answers with error
 * code "0" and a data object, the code closes the GroupTicket_PayActivity instance held in that
 * class's static field. PayPal success or IPN URLs show a blocking spinner for ten seconds and
 * then stop loading, while failure and invalid URLs show dialogs whose OK button leaves the
 * screen. The Done button closes this screen and the group ticket pay screen together.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.GroupTicket_PayActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Webview_payment extends HowdyAppCompatActivity {
    /**
     * String extras read once from the launching Intent in onCreate; form holds the HTML the
     * WebView renders, and group_id is the id passed to the group-details URL builder in
     * viewEvent_details.
     */
    String is_view, total_amt, separate_amt, product_details, employee_id, product_name, form, username, group_id;
    /**
     * rlyout_white_screen is checked for null before the PayPal branch shows it.
     */
    RelativeLayout rly_back_arrow, rlyout_white_screen, rlyout_top;
    /**
     * Pattern "##.##" prints at most two fraction digits and drops trailing zeros, so 3.14159
     * becomes "3.14" and 5.0 becomes "5".
     */
    DecimalFormat DForm;
    ArrayList<String> array_room_id;
    /**
     * Created in onCreate with the activity as context and added to the webViewPay container, not
     * inflated from the layout.
     */
    WebView webView;
    ImageView  img_back_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);

        try {
            // The theme colour is stored as a decimal string of a signed ARGB int, so "-16777216"
            // parses to 0xFF000000 (opaque black). A non-numeric value throws
            // NumberFormatException, which is caught, and the status bar keeps its default colour.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        ImageView header_logo = findViewById(R.id.header_logo);
        ImageView img_btn_next = findViewById(R.id.img_btn_next);
        // Looks up the same view as header_logo and hides it, so the subdomain logo loaded below
        // is the only logo shown in the toolbar.
        ImageView header_logo1 = findViewById(R.id.header_logo);
        ImageView img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        Toolbar toolbar = findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        String SUBDOMAIN_URL = LoginSessionManagement.getLogoUrl(getApplicationContext());
        // Glide loads the session's logo URL with the application context, so the request is not
        // tied to this activity's lifecycle.
        Glide.with(getApplicationContext()).load(SUBDOMAIN_URL).into(img_inside_title_subdomain);
        header_logo1.setVisibility(View.GONE);
        Log.e("logo_url", "");

        // The back arrow closes only this activity, unlike the Done button, which also closes the
        // group ticket pay screen.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // The container is forced to fill its parent so the WebView added to it below can also
        // match parent in both directions.
        LinearLayout webViewPay = (LinearLayout) findViewById(R.id.webViewPay);
        webViewPay.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);

        webViewPay.addView(webView);
        username = LoginSessionManagement.getUserName(this);
        array_room_id = new ArrayList<>();
        DForm = new DecimalFormat("##.##");

        // Each getStringExtra returns null when the caller did not put that key.
        Intent intent = getIntent();
        is_view = intent.getStringExtra("is_view");
        total_amt = intent.getStringExtra("total_amt");
        separate_amt = intent.getStringExtra("separate_amt");
        product_details = intent.getStringExtra("product_details");
        employee_id = intent.getStringExtra("employee_id");
        product_name = intent.getStringExtra("product_name");
        form = intent.getStringExtra("form");
        Log.e("form", form);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // setWebViewClient keeps only the most recent client, so the anonymous client set further
        // down receives all page callbacks, not this plain one.
        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales the page to the screen width, and
        // built-in zoom lets the user pinch to enlarge it.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // loadData renders the form string as UTF-8 HTML; every navigation the page starts
        // afterwards passes through the client callbacks below.
        webView.loadData(form, "text/html", "UTF-8");

        // Done finishes this screen first, then the pay screen through its static reference. Any
        // exception there, such as a NullPointerException when that reference is null, is caught
        // and only printed.
        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                try {
                    GroupTicket_PayActivity.activity.finish();
                }catch (Exception  e){
                    e.printStackTrace();
                }
            }
        });

        Log.e("postData", LoginSessionManagement.getUserName(this));


        // Reacts to the payment gateway's redirect URLs as each page starts loading
        webView.setWebViewClient(new WebViewClient() {


            // The branches are tested in order with substring matches and the first match wins, so
            // a URL containing both "paymentsuccess" and "paymentfailure" is handled as a success.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


                Log.e(" webpage loading..", url);

                if (url.contains("paymentsuccess")) {


                    viewEvent_details();

                }else if(url.contains("events/paypal_success") ||
                          url.contains("events/paypal_ipn")
                ){

                    // Takes the tail from the last '/' onward, slash included;
                    // ".../events/paypal_success/abc" gives "/abc".
                    String portion = url.substring(url.lastIndexOf('/') )  ;

                    if (rlyout_white_screen != null) {
                        rlyout_white_screen.setVisibility(View.VISIBLE);
                    }
                    // Non-cancelable, so the user cannot dismiss it with back or touch during the
                    // ten-second wait.
                    final ProgressDialog progressDialog = new ProgressDialog(Webview_payment.this);
                    progressDialog.setMessage(getString(R.string.loading));
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // The Handler binds to the looper of the thread running onPageStarted, the UI
                    // thread. After 10000 ms it dismisses the spinner and stops the WebView's
                    // current load.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            progressDialog.dismiss();
                            webView.stopLoading();

                        }
                    }, 10000);
                }

                else if (url.contains("paymentfailure") ||
                          url.contains("events/paypal_failure")
                ) {
                    // Failure dialog: outside touches do not close it, and its OK button cancels
                    // it and then runs onBackPressed, which leaves this screen.
                    final Dialog dialog = new Dialog(Webview_payment.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


                    textView_display_msg.setText("Your payment has been failed. please try again.");
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            onBackPressed();
                        }
                    });
                    dialog.show();
                }else if (url.equals("https://api.service.example/api/v1/events/invalid") ||
                          url.contains("events/paypal_invalid")){
                    // Matches either one exact endpoint URL or any URL containing
                    // "events/paypal_invalid"; the exact comparison fails if any query string or
                    // trailing slash is appended.
                    final Dialog dialog = new Dialog(Webview_payment.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView img_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);

                    textView_display_msg.setText("Transaction has been Invalid");
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            onBackPressed();
                        }
                    });

                    // Cancel only closes the dialog and leaves the WebView on the current page,
                    // while OK also leaves the screen.
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();

                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only logs the finished URL; all outcome handling happens in onPageStarted.
                System.out.println("your current url when webpage loading.. finish" + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // The default super call returns false, so the WebView loads every clicked link itself
            // and onPageStarted still sees the resulting URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Builds the group-details URL from the session access token and group_id, shows a blocking
     * spinner and sends a GET whose listeners below dismiss it.
     */
    private void viewEvent_details() {
        String groupUrl = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);

        Log.e("groyp pay", groupUrl);
// Show something to user that file is being loaded ...
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, groupUrl, new Response.Listener<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(String result) {

                // A null body or one starting with uppercase "<HTML>" is treated as a non-JSON
                // page and ends the request. A body starting with lowercase "<html>" passes this
                // check, fails in the JSONObject constructor, and lands in the JSONException
                // handler.
                if (result == null || result.startsWith("<HTML>")) {
                    // isFinishing guards against dismissing a dialog whose activity window is
                    // already going away.
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    return;

                }

                // Hide progress dialog
                Log.e("OnResponse", result);
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    Log.e("payment_group", String.valueOf(jsonObject));
                    // getJSONObject throws JSONException when "error" is missing or is not an
                    // object, which skips straight to the catch below.
                    JSONObject error = jsonObject.getJSONObject("error");

                    Log.e("error", "error");
                    // getString coerces a numeric code, so both 0 and "0" from the server compare
                    // equal to "0".
                    if (error.getString("code").equals("0")) {
                         Log.e("code", String.valueOf(error));
                        if (jsonObject.has("data")) {
                            Log.e("data", "eventBuyUrl3");
                            JSONObject data_object = jsonObject.getJSONObject("data");
                            Log.e("data1", String.valueOf(data_object));
                            // getString throws when "id" is absent, so the pay screen is then not
                            // finished.
                            Log.e("group_contacts_id", String.valueOf(data_object.getString("id")));

                            try
                            {
                                // Closes only the group ticket pay screen; this activity stays
                                // open until the user presses Done or back.
                                GroupTicket_PayActivity.activity.finish();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // With a non-null error the spinner is dismissed and no message is shown to the
                // user.
                if (volleyError == null) {
                    return;
                }
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }

            }
        });

        // A fresh queue is created for every call, and any cached response for this URL is then
        // removed from that queue's cache.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(groupUrl);

    }


    /**
     * Builds a warning dialog asking the user to answer the organizer's event questions. OK opens
     * MainActivity without finishing this screen, while Cancel closes the dialog and finishes this
     * screen.
     */
    private void webViewAlert() {

        final Dialog dialog = new Dialog(Webview_payment.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.waring_alert_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ImageView img_success = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        TextView textView_btn_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
        TextView textView_btn_cancel = (TextView) dialog.findViewById(R.id.textView_btn_cancel);
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);


        // Button labels and texts are set in code, overriding whatever the waring_alert_box layout
        // defines.
        textView_btn_ok.setText("Ok");
        textView_btn_cancel.setText("Cancel");

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        textView_howdy.setText("Event Related Questions");
        textView_display_msg.setText("The event organizer wants some information about you. Please answer them to get a valid entry.");
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(Webview_payment.this, MainActivity.class);
                startActivity(intent);
            }
        });
        rly_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();


            }
        });


        // Display Dialog
        dialog.show();
    }
}
