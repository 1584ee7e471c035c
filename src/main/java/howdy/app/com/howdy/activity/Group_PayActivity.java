/*
 * Shows a payment page inside a WebView and reacts to the URLs that page reaches, for one of three
 * flows chosen by the "payment_page" intent extra. "donate" and "addcash" post form data straight
 * into the view, and any other value calls groupPay, which sends a JSON request through Retrofit
 * and renders the returned HTML. A WebViewClient matches each starting URL by substring and either
 * shows a result dialog, waits and confirms a paypal IPN through ipn_call and Accept_call, or
 * loads the group details through viewEvent_details. The remaining server calls are Volley
 * StringRequests, each showing a modal progress dialog until its response or error arrives. Intent
 * values and the membership array parsed in onCreate are stored in fields that these later
 * callbacks read, so onCreate must finish parsing before groupPay runs.
 */
package howdy.app.com.howdy.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the group payment page in a web view and handles the result URLs it reaches.
 */
public class Group_PayActivity extends HowdyAppCompatActivity {

    Toolbar toolbar;
    WebView webView;
    SharedPreferences sharedPreferences;
    ImageView img_back_arrow, img_inside_title_subdomain,img_inside_title;
    RelativeLayout rly_back_arrow, rlyout_white_screen,rlyout_top;

    /**
     * event_id is not read from the intent; onCreate copies group_id into it, so the attendance,
     * event view and question calls below all send the group id.
     */
    String event_id, group_id, show_id, event_type_name, url;

    /**
     * group_contact_membership_id holds the JSON array text of membership entries from the intent,
     * payby is the gateway id sent as payment_gateway_id, and gateway is the gateway name compared
     * against "paypal".
     */
    String group_contact_membership_id, payby, gateway;

    /**
     * Only some of these are set in onCreate from the intent (amountadded, final_amount,
     * methodKey, eventid, avatar, firstname, payment_page, username); html, html1 and html2 are
     * assembled by group_pay and postData by the donate and addcash branches.
     */
    String user_id, ticketa_array, net_final_amount, currency_type, final_commission, html, html1, html2, firstname, amountadded, username, avatar, early_bird_discount_percent, promocode_percent, final_amount, converted_decimal, finalamount, methodKey, eventid, payment_page, postData;


    /**
     * matrix_room_id is filled by view_call from the event data, while array_room_id starts empty
     * and is passed as an extra when Question_track opens the event screen.
     */
    String matrix_room_id;
    ArrayList<String> array_room_id;
    /**
     * The "##.##" pattern prints at most two decimals and drops trailing zeros, so 3.0 formats as
     * "3" and 12.5 as "12.5".
     */
    DecimalFormat DForm;
    /**
     * total_ticket defaults to 0 when the extra is absent; backpress 0 selects the first-time path
     * that stores profile data and opens MainActivity, and any other value only closes this screen
     * after payment.
     */
    int total_ticket, backpress;
    /**
     * array keeps the parsed membership entries for groupPay to walk again; object and jsonObject
     * are scratch fields that each loop overwrites on every pass.
     */
    JSONArray array; JSONObject object; JSONObject jsonObject;
    /**
     * Each entry is stored as its own JSON text, in the same order as the parsed array.
     */
    ArrayList<String> jsonArray;
    /**
     * Both URLs are sent to the server in the donate and addcash post bodies, and they end in
     * "paymentsuccess" and "paymentfailure", which are the substrings the page client watches for.
     */
    String success_url, failure_url;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        try {
            // The theme color is stored as the decimal text of an int color; a value that is not a
            // number is caught, and the status bar keeps its default color.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        LinearLayout ll;
        // The container is forced to fill its parent so that the WebView added to it below can
        // take the whole area.
        ll=(LinearLayout)findViewById(R.id.webViewPay);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll.setLayoutParams(lp);

        // The WebView is created in code with this activity as its context and added to the
        // container, not inflated from the layout.
        webView = new WebView(Group_PayActivity.this);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layout);
        webView.getSettings().setJavaScriptEnabled(true);
        ll.addView(webView);

        username = LoginSessionManagement.getUserName(Group_PayActivity.this);

        array_room_id = new ArrayList<String>();
        DForm = new DecimalFormat("##.##");
        // group_id is read first because event_id is then set to the same value.
        Intent intent = getIntent();
        group_id = intent.getStringExtra("group_id");
        event_id = group_id;
        group_contact_membership_id = intent.getStringExtra("group_contact_membership_id");
        payby = intent.getStringExtra("payby");
        gateway = intent.getStringExtra("gateway");
        // A missing "backpress" extra reads as 0, which selects the first-time registration path
        // later.
        backpress=intent.getIntExtra("backpress",0);
        payment_page=getIntent().getStringExtra("payment_page");
        total_ticket = getIntent().getIntExtra("total_ticket", 0);
        amountadded = getIntent().getStringExtra("final_amount");
        // The intent must carry "payment_page", because equals is called on it directly; only the
        // donate and addcash flows read methodKey, the amount and eventid here.
        if(payment_page.equals("donate")||payment_page.equals("addcash"))
        {
            methodKey=intent.getStringExtra("methodKey");
            final_amount = intent.getStringExtra("final_amount");
            eventid = intent.getStringExtra("eventid");
        }
        // Profile values are kept only for the first-time path, where viewEvent_details later
        // stores them in preferences; the email goes into a static field that viewEvent_details
        // reads back.
        if(backpress==0)
        {
            avatar=intent.getStringExtra("avatar");
            CommonUtils.email=intent.getStringExtra("email");
            firstname=intent.getStringExtra("firstname");
        }
        try {
            // The membership extra must be a JSON array of objects. If this constructor throws,
            // array keeps its old value, and groupPay later walks the same field.
            array = new JSONArray(group_contact_membership_id);
            jsonArray = new ArrayList<String>();
            int k = 0;
            for (k = 0; k <= array.length() - 1; k++) {
                object = new JSONObject();
                jsonObject = array.getJSONObject(k);
                // Each entry must have an integer "id", "amount" and "relation_id" plus string
                // "name" and "flag"; a missing or mistyped key throws JSONException, which stops
                // the loop, so jsonArray holds only the entries read before it.
                String id = jsonObject.getInt("id") + "";
                String name = jsonObject.getString("name");
                int amount = jsonObject.getInt("amount");
                int relation_id = jsonObject.getInt("relation_id");
                String relation_name = jsonObject.getString("flag");
                // Only the entry's full JSON text is kept; the values read above just check each
                // entry's shape.
                jsonArray.add(jsonObject.toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        rlyout_white_screen = (RelativeLayout) findViewById(R.id.rlyout_white_screen);

        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        rlyout_top = (RelativeLayout) findViewById(R.id.rlyout_top);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        // Glide loads the partner logo asynchronously into the subdomain image, which is shown
        // while the default header logo is hidden.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);
        Log.e("logo_url", "");
        // Background mode "0" gives a white bar with the dark arrow, "1" the theme color with the
        // icon arrow, and "2" the theme color with the dark arrow; any other value leaves the
        // layout's own header style.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0"))

        {
            rlyout_top.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        }
        else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1"))
        {
            // This reuses the same int-as-text theme color parsed for the status bar above.
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        }
        else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2"))
        {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain client keeps links opening inside the view. Page callbacks arrive on the main
        // thread after onCreate returns, so the client set at the end of onCreate is the one that
        // handles the first page.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Overview mode with a wide viewport scales a desktop-width payment page to the screen
        // width, and built-in zoom lets the user enlarge it.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        if(payment_page.equals("donate"))
        {
            // With methodKey "m" and eventid "7" the success URL is baseurl +
            // "m/7/donatepaymentsuccess", and the failure URL ends in "m/7/donatepaymentfailure".
            Log.e("success urlpaypal", success_url = HowdyUtils.baseurl +methodKey+"/"+eventid+"/" +"donatepaymentsuccess");
            failure_url = HowdyUtils.baseurl +methodKey+"/"+eventid+"/" +"donatepaymentfailure";
            // Values are joined into the form body as they are, without URL encoding, so an amount
            // or id containing '&' or '=' would split into extra fields.
            Log.e("donate", postData = "final_amount=" + amountadded + "&mode=mobile"+"&method=" +methodKey+"&id="+eventid+ "&partner_id=" + CommonUtils.partner_id+"&payment_gateway=" +gateway+"&payment_gateway_id=" +payby+"&success_url=" +success_url+"&failure_url=" +failure_url);
            // The access token goes in the query string, and the form fields go in the POST body
            // that the WebView sends when it loads the page.
            webView.postUrl(HowdyUtils.apiHost("https://api.eventpay.example/api/v1/")+"addtowallet?token=" + LoginSessionManagement.getAccessToken(getApplicationContext()), EncodingUtils.getBytes(postData, "BASE64"));
        }
        else if(payment_page.equals("addcash"))
        {
            // Add-cash results return to the shared users/paymentsuccess and users/paymentfailure
            // paths instead of a per-event path.
            Log.e("success urlpaypal", success_url = HowdyUtils.baseurl +"users/paymentsuccess");
            failure_url = HowdyUtils.baseurl +"users/paymentfailure";
            Log.e("postData_addcash", postData = "final_amount=" + amountadded + "&mode=mobile"+"&payment_gateway=" +gateway+"&payment_gateway_id=" +payby+ "&partner_id=" + CommonUtils.partner_id+"&success_url=" +success_url+"&failure_url=" +failure_url);
            // Same endpoint as the donate flow, but without the method and id fields.
            webView.postUrl(HowdyUtils.apiHost("https://api.eventpay.example/api/v1/")+"addtowallet?token=" + LoginSessionManagement.getAccessToken(getApplicationContext()), EncodingUtils.getBytes(postData, "BASE64"));
        }
        else {
            // Any other page value, such as a group membership payment, goes through the Retrofit
            // request in groupPay.
            groupPay();
        }


        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static activity reference may be null or already finished; the catch keeps
                // this button from crashing in that case.
                finish();
                try {
                    GroupTicket_PayActivity.activity.finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
            rly_back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                        // The back arrow goes through onBackPressed, so it behaves exactly like
                        // the system back key.
                        onBackPressed();

                }
            });

        Log.e("postData",LoginSessionManagement.getUserName(Group_PayActivity.this));
        // This client replaces the plain one above, and its branches are checked in order, so a
        // URL is handled only by the first pattern it contains.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                System.out.println("your current url when webpage loading.." + url);
                // "paymentsuccess" also matches "donatepaymentsuccess" and every success URL that
                // group_pay registers, so this branch covers the donate, add-cash and group flows.
                if (url.contains("paymentsuccess")) {
                    if(payment_page.equals("donate")||payment_page.equals("addcash"))
                    {
                        // The first alternative already holds once the outer test has passed, so
                        // in the donate and add-cash flows this dialog appears for every success
                        // URL.
                        if ((url.contains("paymentsuccess"))||(url.contains("donatepaymentsuccess"))||(url.contains("success")))
                        {
                            final Dialog dialog = new Dialog(Group_PayActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                            // A transparent window background lets the custom layout's own rounded
                            // shape show instead of the default dialog frame.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            textView_display_msg.setText(getString(R.string.transactionsuccess));
                            rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                    // The "membership" page marks the user registered and opens
                                    // the main screen; any other page closes the payment and
                                    // event-detail screens through their static references, and
                                    // then this one.
                                    if(payment_page.equals("membership"))
                                    {
                                         SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putBoolean("is_registered", true);
                                        editor.apply();
                                        editor.commit();
                                        Intent intent = new Intent(Group_PayActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                    else {
                                        try {
                                            PaymentActivity.activity.finish();
                                            EventDetailView.activity.finish();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        finish();
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }
                    else {
                        // Group payments fetch the group record first, and that response decides
                        // whether to open the main screen or close this one.
                        viewEvent_details();
                    }

                    }
                else  if (url.contains("events/paypal_success")||url.contains("events/paypal_ipn"))
                {
                    // The value keeps the last '/' and everything after it, so
                    // ".../events/paypal_success/ABC" yields "/ABC", which ipn_call appends when
                    // building its confirmation URL.
                    String value= url.substring(url.lastIndexOf('/') );
                    // The white cover hides the gateway page while the app waits, and the dialog
                    // cannot be cancelled, so the user cannot act during the delay.
                    rlyout_white_screen.setVisibility(View.VISIBLE);
                    final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
                    dialog.setMessage(getString(R.string.loading));
                    dialog.setCancelable(false);
                    dialog.show();

                    //After some seconds stop method will be call
                    Handler handler = new Handler();
                    // The Handler is created on the main thread, so run executes there ten seconds
                    // (10000 ms) later; it returns early if the activity is already finishing, so
                    // the dialog is not touched after the window has gone.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            dialog.dismiss();
                            // Loading stops before the server confirmation is requested, so the
                            // gateway's own return page does not keep loading behind the result.
                            webView.stopLoading();
                            ipn_call(value);
                        }
                    }, 10000);

                }
                else  if (url.contains("paymentfailure")||url.contains("events/paypal_failure"))
                {
                    final Dialog dialog = new Dialog(Group_PayActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The dialog cannot be dismissed by tapping outside it, so the user must press
                    // OK, which also leaves the screen.
                    dialog.setCanceledOnTouchOutside(false);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    textView_display_msg.setText("Your payment has been failed. please try again.");
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            onBackPressed();
                        }
                    });
                    dialog.show();

                }
                else if(url.equals("https://api.eventpay.example/api/v1/events/invalid")||url.contains("events/paypal_invalid"))
                {
                    final Dialog dialog = new Dialog(Group_PayActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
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
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();

                }
                else if(url.equals("https://api.eventpay.example/api/v1/events/ticket_finished")||url.contains("events/paypal_ticket_finished"))
                {
                    final Dialog dialog = new Dialog(Group_PayActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);

                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                    textView_display_msg.setText("Ticket almost filled");
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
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

                System.out.println("your current url when webpage loading.. finish" + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
    }
    /**
     * Sends the group payment request and loads the returned page in the web view.
     */
    @SuppressLint("CheckResult")
    private void groupPay() {
        // The service is created per call with this activity as context; groupPayment receives the
        // full URL, which already carries the access token.
        Api apiService = ServiceGenerator.createService(Api.class, this);
        String eventBuyUrl = HowdyUtils.groupBuy(LoginSessionManagement.getAccessToken(this));

        JsonObject params = new JsonObject();
        params.addProperty("group_id", group_id);
        // totalAmt is the "final_amount" extra sent unchanged as text, and totalQty is the ticket
        // count, which is 0 when the extra was missing.
        params.addProperty("totalAmt", amountadded);
        params.addProperty("totalQty", total_ticket);
        params.addProperty("payment_gateway_id", payby);
        params.addProperty("mode", "mobile");
        // offline and trial are sent as empty strings, and user_type is fixed to "member".
        params.addProperty("offline", "");
        params.addProperty("trial", "");
        params.addProperty("user_type", "member");
        JsonArray membership_details = new JsonArray();


        try {
            // Each org.json entry is turned into a Gson JsonObject by serializing it to text and
            // parsing it again, because the request body is built with Gson.
            for (int k = 0; k <= array.length() - 1; k++) {
                object = new JSONObject();
                try {
                    jsonObject = array.getJSONObject(k);
                    JsonParser jsonParser = new JsonParser();
                    JsonObject membershipJson = (JsonObject) jsonParser.parse(jsonObject.toString());
                    membership_details.add(membershipJson);
                } catch (JSONException e) {
                    Log.e("test-------", String.valueOf(e));
                    e.printStackTrace();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        params.add("membership_details", membership_details);
        Call<ResponseBody> call = apiService.groupPayment(eventBuyUrl, params);
        Log.e("call", eventBuyUrl);
        // Retrofit runs the call in the background and, on Android, delivers onResponse and
        // onFailure on the main thread, which is why the WebView can be touched directly in them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-success status body() returns null, so this line throws and the
                    // toast below is shown; the body stream can be read only once, so the text is
                    // kept in a local.
                    String html = response.body().string();
                    // A null base URL makes the page load as about:blank, so relative links in the
                    // returned HTML do not resolve against the server; the page's later
                    // navigations still pass through onPageStarted.
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    Log.e("html_", html);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to load payment page. Please try again.", Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure shows the same message as an unreadable body, so
                // the user sees one message for both cases.
                Toast.makeText(getApplicationContext(), "Unable to load payment page. Please try again.", Toast.LENGTH_SHORT).show();
                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Confirms the PayPal IPN and, on success, accepts the event attendance.
     */
    private void ipn_call(String call) {
        // The call argument is the "/..." suffix taken from the gateway return URL, and it is
        // combined with the token into the confirmation URL.
        String successUrl = HowdyUtils.paypal_ipn_call(LoginSessionManagement.getAccessToken(getApplicationContext()),call);
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest successPaymentRequest = new StringRequest(Request.Method.GET,
                successUrl, new com.android.volley.Response.Listener<String>() {
            @SuppressWarnings("deprecation")
            @Override
            public void onResponse(String response) {
                // A body starting with "<HTML>" in exactly that case is treated as an error page
                // and not parsed; it only closes the dialog.
                if (response != null && !response.startsWith("<HTML>")) {
                   
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        // This response uses the capitalized "Error" key. If "Error" or "message"
                        // is missing, JSONException is thrown and the catch below closes the
                        // dialog.
                        String Error = obj.getString("Error");
                        String message = obj.getString("message");

                        // Attendance is accepted only when Error is the text "false" and message
                        // is exactly "Success"; a "false" error with any other message does
                        // nothing visible.
                        if (Error.equals("false")) {
                            if (message.equals("Success")) {
                              Accept_call();

                              }
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        // The app-wide queue is shared with the rest of the app, so requests survive this
        // activity's lifecycle and can deliver after it has finished, which the isFinishing checks
        // guard against.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(successPaymentRequest);
        // For a GET the cache key is the URL, so removing it right after enqueueing drops any
        // stored copy and keeps repeated confirmations from reading an old result.
        requestQueue.getCache().remove(successUrl);
    }

    /**
     * Loads the event details (event type name and room id).
     */
    private void view_call() {
        // event_id equals group_id here, so this fetches the event view for the group's id.
        String eventViewUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("event_viewlist_data_url", eventViewUrl);
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                eventViewUrl, new com.android.volley.Response.Listener<String>() {
            @SuppressWarnings("deprecation")
            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse", response);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Unlike ipn_call, this response is read with a lowercase "error" key.
                        String Error = obj.getString("error");
                        String message = obj.getString("message");
                        if (Error.equals("false")) {

                            if (obj.has("data")) {
                                JSONObject data = obj.getJSONObject("data");
                                // When "data" is present it must contain an "event_type" object
                                // with "name" and a "matrix_room_id" string; otherwise
                                // JSONException leaves both fields unchanged.
                                JSONObject typename = data.getJSONObject("event_type");
                                event_type_name = typename.getString("name");

                                matrix_room_id = data.getString("matrix_room_id");
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(eventViewUrl);
    }

    /**
     * Method to accept event call from event pay webview
     */
    private void Accept_call() {
        // The username is trimmed and every '+' removed, so " +12345 " is sent as "12345"; the
        // fixed "1" and the ticket count are passed with the event id to build the URL.
        String attendUrl = HowdyUtils.Event_By_attend_accept_call(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, "1", String.valueOf(total_ticket), LoginSessionManagement.getUserName(getApplicationContext()).toString().trim().replace("+", ""));
        Log.e("event_by_attend_accept_call", attendUrl);

        // The POST body is empty, because getParams below returns no fields, so all data travels
        // in the URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                attendUrl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        String Error = obj.getString("Error");
                        // The success dialog appears only when Error is "false" and a "data"
                        // object is present; any other successful reply produces no feedback.
                        if (Error.equals("false")) {
                            if (obj.has("data")) {
                                JSONObject data = obj.getJSONObject("data");
                                final Dialog dialog = new Dialog(Group_PayActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setCanceledOnTouchOutside(false);
                                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);

                                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                TextView textView_btn_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                                RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                                textView_display_msg.setText("Successfully Completed");
                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();

                                        // The event id is recorded in the shared
                                        // accepted-or-declined set before the group details are
                                        // loaded, so other screens reading that set see the change
                                        // at once.
                                        CommonUtils.ACCEPTED_OR_DECLINED.add(event_id);
                                        viewEvent_details();
                                    }
                                });
                                dialog.show();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and server errors show a toast but leave this screen open, so
                        // the user can retry from the page.
                        Toast.makeText(getApplicationContext(), "Unable to confirm attendance. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();


                return params;
            }

            @NonNull
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(attendUrl);
    }

    /**
     * Loads the group details after payment, then stores the registration
     * state and opens the main screen, or simply closes this screen.
     */
    private void viewEvent_details() {
        // This request is keyed by group_id, and its reply decides how the payment screen closes.
        String groupUrl = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);
        Log.e("groyp pay", groupUrl);
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest viewRequest = new StringRequest(Request.Method.GET,
                groupUrl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("OnResponse", response);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        Log.e("payment_group", String.valueOf(obj));
                        // This response nests an "error" object whose "code" must be the text "0"
                        // for success; any other code does nothing.
                        JSONObject object = obj.getJSONObject("error");
                        Log.e("error","error");
                        if (object.getString("code").equals("0")) {
                            Log.e("code", String.valueOf(object));
                            if (obj.has("data")) {
                                Log.e("data","eventBuyUrl3");
                                JSONObject data = obj.getJSONObject("data");

                                Log.e("data1", String.valueOf(data));
                                // Reading "id" also requires the group data to have an id; if it
                                // is missing, the JSONException skips navigation and only closes
                                // the dialog.
                                Log.e("group_contacts_id", String.valueOf(data.getString("id")));
                                 // On the first-time path MainActivity is started and the profile
                                 // values kept from onCreate are stored, but this activity is not
                                 // finished in that branch; on any other path only this screen
                                 // closes.
                                 if(backpress==0)
                                {
                                    Intent intent = new Intent(Group_PayActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    SharedPreferences pref = getSharedPreferences("preference", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                     editor.putBoolean("is_registered", true);
                                    editor.putBoolean("is_profile", true);
                                    editor.putString("avatar",avatar);
                                    editor.putString("email",CommonUtils.email);
                                    editor.putString("firstname",firstname);
                                    editor.apply();
                                    editor.commit();
                                }
                                else {
                                    finish();
                                }

                                try {
                                    // The ticket selection screen is closed through its static
                                    // reference in both branches; the catch covers a null
                                    // reference.
                                    GroupTicket_PayActivity.activity.finish();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(viewRequest);
        requestQueue.getCache().remove(groupUrl);
    }

    private void Question_track() {
        // The question status URL carries the token; the event id and username go in the POST form
        // fields below.
        String questionUrl = HowdyUtils.Question_track_status(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_question_track URL", questionUrl);
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                questionUrl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("event_question_trackresponse", response);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject obj = new JSONObject(response);
                        String Error = obj.getString("Error");
                        if (Error.equals("false")) {
                            String track_status = obj.getString("track_status");
                            // Status "0" and "1" both ask the user to answer the organizer's
                            // questions; "2" opens the event details directly and closes this
                            // screen, and any other value does nothing.
                            if (track_status.equals("0")) {
                                webViewAlert();
                            }
                            else if (track_status.equals("1")) {
                                webViewAlert();
                            }
                            else if (track_status.equals("2")) {
                                Intent intent = new Intent(Group_PayActivity.this, EventDetailView.class);
                                intent.putExtra("event_id", event_id);
                                intent.putExtra("str_title", "");
                                intent.putExtra("View_id", "0");
                                intent.putExtra("show_id", show_id);
                                intent.putExtra("alert", "1");
                                intent.putExtra("home", "1");
                                // The room id list is passed as it is, which is empty unless
                                // something else has filled it.
                                intent.putStringArrayListExtra("array_room_id", array_room_id);

                                startActivity(intent);
                                finish();
                            }

                        } else {
                            // A non-"false" Error shows the server's message, which must be
                            // present, or JSONException is caught and only logged.
                            CommonUtils.toastShort(Group_PayActivity.this, obj.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("event_id", event_id);
                params.put("username", LoginSessionManagement.getUserName(Group_PayActivity.this));
                return params;
            }

            @NonNull
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Unlike the calls above, this creates its own queue with the activity as context instead
        // of using the app-wide queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(questionUrl);

    }

 

 
    private void webViewAlert() {

        // A warning dialog whose text is set here; it cannot be dismissed by tapping outside it,
        // so the user must choose OK or Cancel.
        final Dialog dialog_web = new Dialog(Group_PayActivity.this);
        dialog_web.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_web.setContentView(R.layout.waring_alert_box);
        dialog_web.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog_web.setCanceledOnTouchOutside(false);
        ImageView imageView_success = (ImageView) dialog_web.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog_web.findViewById(R.id.textView_howdy);

        TextView textView_display_msg = (TextView) dialog_web.findViewById(R.id.textView_display_msg);
        TextView textView_btn_ok = (TextView) dialog_web.findViewById(R.id.textView_btn_ok);
        TextView textView_btn_cancel = (TextView) dialog_web.findViewById(R.id.textView_btn_cancel);
        textView_btn_ok.setText("Ok");
        textView_btn_cancel.setText("Cancel");
        RelativeLayout rly_button_ok = (RelativeLayout) dialog_web.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_cancel = (RelativeLayout) dialog_web.findViewById(R.id.rly_button_cancel);
        dialog_web.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        textView_howdy.setText("Event Related Questions");
        textView_display_msg.setText("The event organizer wants some information about you. Please answer them to get a valid entry.");
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_web.cancel();
                // OK opens the question screen with count "0" and from "pay" while this activity
                // stays open below it; Cancel closes this screen instead.
                Intent intent = new Intent(Group_PayActivity.this, TrackQuestionStatusWebviewActivity.class);
                intent.putExtra("event_id", event_id);
                intent.putExtra("count", "0");
                intent.putExtra("show_id", show_id);
                intent.putExtra("from", "pay");
                startActivity(intent);

            }
        });
        rly_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_web.cancel();
                finish();
            }
        });
        dialog_web.show();

    }


    /**
     * Checks the USD conversion and then posts the PayPal event payment in the web view.
     */
    private void covert_int_to_usd(String url) {
        // The url argument is a conversion check; the payment form is posted only after it reports
        // success.
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(Group_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    dialog.dismiss();



                    try {

                        JSONObject obj = new JSONObject(response);



                        // "Error", "message" and "data" must all be present before the success
                        // test; if any is missing, JSONException is thrown and the dialog is
                        // closed.
                        String Error = obj.getString("Error");
                        String message = obj.getString("message");
                            String data = obj.getString("data");
                            if (Error.equals("false")) {
                            if (message.equals("Success"))
                            {
                                // The form sends is_android=1, fixes currency_code to USD, and
                                // sends net_final_amount as final_amount and finalamount as
                                // receiver_amount, together with the ticket, user, commission,
                                // discount and event fields.
                                String postData = "is_android=1&final_amount=" + net_final_amount+"&currency_code=USD"+"&receiver_amount=" + finalamount+"&ticket=" + total_ticket+"&user_id=" + user_id
                                        +"&final_commission=" + final_commission
                                        +"&event_id=" + event_id+"&ticket_detail=" + ticketa_array+"&early_bird_discount_percent=" + early_bird_discount_percent+"&promocode_percent=" + promocode_percent;

                                // The form is posted inside the WebView, so the gateway's result
                                // URLs then reach onPageStarted like the other flows.
                                webView.postUrl("https://api.eventpay.example/api/v1/events/payment_paypal", EncodingUtils.getBytes(postData, "BASE64"));
                             }
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            dialog.dismiss();
                         }
                    }
                });

        // A new queue is built on the application context for each call, so it does not hold a
        // reference to this activity.
        RequestQueue requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);

    }
    private void group_pay(String email, String gateway) {

        // The dialog cannot be cancelled, and it is closed as soon as any response arrives, before
        // the body is parsed.
        final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String event_payu = HowdyUtils.group_pay(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("group_pay_paypal/payu", event_payu);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                event_payu, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }

                if (response != null) {
                    Log.e("group_pay_respaypal/pau", String.valueOf(response));
                    try {
                        // The reply must contain both a "data" object and a "payment_response"
                        // object, and the latter must carry every field read below; one missing
                        // key throws JSONException, and nothing is loaded into the view.
                        JSONObject obj = new JSONObject(response);

                        JSONObject data = obj.getJSONObject("data");
                        JSONObject response1 = obj.getJSONObject("payment_response");
                        String action_url = response1.getString("action_url");
                        Log.e("action_url", action_url);
                        Log.e("response value ", String.valueOf(obj.getJSONObject("payment_response").getString("amount")));
                        String amount = obj.getJSONObject("payment_response").getString("amount");
                        String firstname = response1.getString("firstname");
                        String email = response1.getString("email");
                        String phone = response1.getString("phone");
                        String key = response1.getString("key");
                        String productinfo = response1.getString("productinfo");
                        String txtid = response1.getString("txnid");
                        String surl = response1.getString("surl");
                        String furl = response1.getString("furl");
                        String hash = response1.getString("hash");
                        String udf1 = response1.getString("udf1");
                        String udf2 = response1.getString("udf2");
                        String udf3 = response1.getString("udf3");
                        // Gateway names are compared ignoring case, so "PayPal" and "paypal" both
                        // build the paypal form, and every other name builds the generic
                        // hash-based form.
                        if ("paypal".equalsIgnoreCase(gateway)) {
                            // Only the paypal branch needs currency_code, nurl and custom from the
                            // reply.
                            String currencycode = response1.getString("currency_code");
                            String nurl = response1.getString("nurl");
                            Log.e("nurl", nurl);

                            Log.e("paymet_gateway", gateway);

                            String custom = response1.getString("custom");
                            Log.e("modecustonm", custom);


                            // The page's body onload submits frm1 immediately, so loading this
                            // HTML sends the hidden fields to action_url without any user action.
                            html = "<!DOCTYPE html>" + "<html>" + "<body onload='document.frm1.submit()'> <form  action=" + action_url + "'method='post'" + " name='frm1'>" + "<input type='hidden' name='business' value='" + key + "'>" + "<br>" + "<input type='hidden' name='cmd' value='_xclick'>" + "<br>"
                                    + "<input type='hidden' name='item_name' value='" + productinfo + "'>" + "<br>" + "<input type='hidden' name='item_number' value='" + txtid + "'>" + "<br>" + "<input type='hidden' name='amount' value='" + amount + "'>" + "<br>"
                                    + "<input type='hidden' name='currency_code' value='" + currencycode + "'>" + "<br>" + "<input type='hidden' name='cancel_return' value=" + furl + ">" + "<br>" + "<input type='hidden' name='return' value=" + surl + ">" + "<br>"
                                    + "<input type='hidden' name='notify_url' value=" + nurl + ">" + "<br>"
                                    + "<input type='hidden' name='custom' value='" + custom + "'>" + "<br> " + "</form>" + "</body>" + "</html>";

                        } else {

                            // service_provider is read only for the non-paypal gateway, and that
                            // form is built in three pieces that are joined when loaded.
                            String service_provider = response1.getString("service_provider");
                            html = "<!DOCTYPE html>" + "<html>" + "<body onload='document.frm1.submit()'>" + "<form action='" + action_url + "' method='post'" + " name='frm1'>" + "  <input type='hidden' name='amount' " + "value='" + amount + "'>" + "<br>" + "  <input type='hidden' name='firstname' value='" + firstname + "'>" + "<br>"
                                    + "  <input type='hidden' name='email' value='" + email + "'>" + "<br>" + "  <input type='hidden' name='phone' " + "value='" + phone + "'>" + "<br>" + "  <input type='hidden' name='key' value='" + key + "'>" + "<br>"
                                    + "  <input type='hidden' name='productinfo' " + "value='" + productinfo + "'>" + "<br>";

                            html1 = "  <input type='hidden' name='service_provider'" + " value='" + service_provider + "'>" + "<br>";

                            html2 ="  <input type='hidden' name='surl' value='" + surl + "'>" + "<br>" + "  <input type='hidden' name='furl' value='" + furl + "'>" + "<br>" + "  <input type='hidden' name='hash' value='" + hash + "'>" + "<br>" + "  <input type='hidden' name='udf1' value='" + udf1 + "'>" + "<br>" + "  <input type='hidden' name='udf2' " + "value='" + udf2 + "'>" + "<br>" + "  <input type='hidden'" + " name='udf3' value='" + udf3 + "'>" + "<br>" + "  <input type='hidden'" + " name='txnid' value='" + txtid + "'>" + "<br>" + "</form>" + "</body>" + "</html>";
                        }
                        // The same case-insensitive test picks which assembled HTML to load, so
                        // html1 and html2 are used only for the non-paypal gateway.
                        if ("paypal".equalsIgnoreCase(gateway)) {

                            // loadData renders the form with no base URL, so the auto-submit's
                            // navigation is reported to onPageStarted like any other page.
                            webView.loadData(html, "text/html", "UTF-8");
                            Log.e("html_live_paypal", html);

                        } else {
                            webView.loadData(html+html1+html2, "text/html", "UTF-8");

                            Log.e("html_live", html+html1+html2);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged; the dialog was not closed on this path.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // The paypal request sends gateway id "1" with success and failure URLs, and the
                // other request sends gateway id "2" with the failure URL named cancel_url; for
                // group_id "42" both success URLs end in "42/paymentsuccess", which onPageStarted
                // watches for.
                if ("paypal".equalsIgnoreCase(gateway)) {

                    params.put("success_url", HowdyUtils.baseurl + group_id + "/" + "paymentsuccess");
                    params.put("failure_url", HowdyUtils.baseurl + group_id + "/" + "paymentfailure");
                    params.put("group_contact_membership_id", group_contact_membership_id);
                    params.put("group_contact_id", group_id);
                    params.put("payment_gateway", gateway);
                    params.put("payment_gateway_id", "1");
                    Log.e("mobilenumpayt", String.valueOf(params));

                } else {
                    params.put("cancel_url", HowdyUtils.baseurl + group_id + "/" + "paymentfailure");
                    params.put("group_contact_id", group_id);
                    params.put("group_contact_membership_id", group_contact_membership_id);
                    params.put("payment_gateway_id", "2");
                    params.put("success_url", HowdyUtils.baseurl + group_id + "/" + "paymentsuccess");
                    Log.e("mobilenum", String.valueOf(params));

                }

                // partner_id is added for both gateways after the branch, so it is always present
                // in the form.
                params.put("partner_id", String.valueOf(CommonUtils.partner_id));
               

                return params;
            }

            @NonNull
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are sent; Volley still sends the params as a form-urlencoded
                // body by default.
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // Another per-call queue tied to this activity; the cache entry removed is the one stored
        // under the payment URL.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(event_payu);


    }

    
}
