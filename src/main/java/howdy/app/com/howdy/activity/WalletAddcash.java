/*
 * Collects an amount from the user and starts a payment for a donation, a wallet top-up or a
 * membership fee. onCreate reads the intent extras and CommonUtils.partner_id to pick which layout
 * pieces, texts and colors to show, and wires the preset-amount buttons and the main button. That
 * button either forwards the amount to PaymentActivity and finishes, or, for a membership fee,
 * posts form data into the embedded WebView using the gateway that PaymentType loaded and the user
 * picked (shared through the key and id1 fields). A custom WebViewClient watches each page that
 * starts loading and raises success, failure, invalid or sold-out dialogs from its URL. group_pay
 * and paypaldesc are separate Volley calls that fetch payment details and a description text.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletAddcash extends AppCompatActivity {
    /**
     * Filled by paypaldesc() from the "description" field of a successful response and also copied
     * into CommonUtils.paypaldescription; being static, it keeps the last value across instances.
     */
    public static String paypaldesc;
    /**
     * Raw "data" array from the PaymentType response; its entry 0 supplies the gateway that is
     * preselected before the user taps a row.
     */
    JSONArray data;
    EditText amountadd;
    String addcashpage;
    String addcashfinalamount;
    Button addcsh, addone, addthirty, addten;
    LinearLayout webviewlayout, cashh, addval, cashlayout, LinearLayout1;
    /**
     * donate holds the "donate" extra and is compared case-insensitively with "donate"; method
     * holds the "event" extra and becomes the method key unless is_funding is 1; eventid is the
     * "event_id" extra forwarded to PaymentActivity.
     */
    String donate, method, eventid, finalamount, promocode_percent, final_commission, net_final_amount;
    BeanListofTickets beanListof_Ticket_Object;
    DecimalFormat DForm;
    TextView cashvalue, headcash, currentbal;
    public static Activity activity;
    ImageView img_back_arrow, img_inside_title, img_icon_cancel;
    String url, payment_gateway;
    String converted_decimal,group_contact_membership_id,event_id;
    String early_bird_discount_percent,show_id;
    WebView webView;
    private Context context;
    RelativeLayout rly_back_arrow;
    RadioButton publicRaBtn, privateRaBtn;
    /**
     * Backing list for the gateway RecyclerView; each entry carries the display title, the gateway
     * key and its id, and PaymentType replaces the whole list on every response.
     */
    List<BeanListofTickets> beanListofTickets_lst_array1 = new ArrayList<>();
    RadioGroup radio;
    Button text_done;

    /**
     * Form body for the membership POST, built by plain string concatenation in
     * name=value&name=value form and then sent as UTF-8 bytes.
     */
    String postData;
    List<String> modelList;
    String currency_type;
    String key, id1;  // selected payment gateway key and id

    /**
     * Return addresses handed to the gateway; the WebViewClient recognises them by the
     * "paymentsuccess" and "paymentfailure" substrings.
     */
    String failure_url,success_url;
    RelativeLayout rlyout_top, rlyout_white_screen;
    String ticketa_array;
    /**
     * Starts as "" so the membership equals checks in the click and dialog handlers have a
     * non-null value to compare in every branch of onCreate that does not read the "fee" extra;
     * only the value "membership" switches to the subscription flow.
     */
    String membership = "";
    View vie;
    CardView cardvieewaddcash;
    String html,html1,html2;
    SharedPreferences sharedPreferences;

    String username, user_id;
    ArrayAdapter<String> adapter;
    String group_id,matrix_room_id;
    /**
     * total_amount is the "available" extra, shown as the balance and sent as final_amount for a
     * membership; amountadded is the last text read from the amount field.
     */
    public String total_amount, amountadded;
    public int publicdata;
    RecyclerView payment_list;
    String total_ticket;
    ArrayList<String> array_room_id;
    RelativeLayout laytop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every lookup and listener below must run here, before the user can tap anything, because
        // the click handlers read views that are assigned further down in this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_addcash);
        context = getApplicationContext();
        // The theme color is stored as the decimal string of a signed ARGB int, so opaque colors
        // are negative, for example 0xFF000000 is "-16777216"; a non-numeric value makes parseInt
        // throw NumberFormatException and onCreate fails.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        vie=findViewById(R.id.vie);
        laytop=(RelativeLayout) findViewById(R.id.laytop);
        headcash=(TextView)findViewById(R.id.headcash);
        cashh=(LinearLayout)findViewById(R.id.cashh);
        addval=(LinearLayout)findViewById(R.id.addval);
        currentbal=(TextView)findViewById(R.id.currentbal);
        LinearLayout1=(LinearLayout)findViewById(R.id.LinearLayout1);
        addcsh=(Button)findViewById(R.id.addcsh);
        amountadd=(EditText)findViewById(R.id.amountadd);
        addone=(Button)findViewById(R.id.addone);
        addten=(Button)findViewById(R.id.addten);
        addthirty=(Button)findViewById(R.id.addthirty);
        rlyout_top = (RelativeLayout) findViewById(R.id.rlyout_top);
        payment_list = (RecyclerView) findViewById(R.id.payment_list);
        modelList = new ArrayList<String>();
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);

        cardvieewaddcash = (CardView)findViewById(R.id.cardvieewaddcash);
        img_icon_cancel = (ImageView) findViewById(R.id.img_icon_cancel);
        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when an extra is absent; "donate".equalsIgnoreCase(null) is
        // false, so a missing "donate" extra falls into the non-donation branches.
        Intent ij = getIntent();
        donate = ij.getStringExtra("donate");
        method = ij.getStringExtra("event");
        eventid = ij.getStringExtra("event_id");
        cashlayout=(LinearLayout)findViewById(R.id.cashlayout);

        // A background value of "0" keeps the top bar white; any other value, including an unknown
        // one, paints it with the theme color parsed from its decimal string.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
            rlyout_top.setBackgroundResource(R.color.white);
        }
        else{
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
        }

        // A non-zero partner_id uses the partner's theme color for the button; partner_id 0 takes
        // the else branch further down, which tints the button with the status_bar color resource
        // instead.
        if(CommonUtils.partner_id!=0){
            // Donation mode: the amount entry row is shown and the button and heading switch to
            // donation wording.
            if ("donate".equalsIgnoreCase(donate)) {
                LinearLayout1.setVisibility(View.VISIBLE);
                addcsh.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                addcsh.setVisibility(View.VISIBLE);
                // Backgrounds "0" and "1" get white text, while "2" and every other value get
                // black text, so only the first two values change the result here.
                if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
                    headcash.setTextColor(Color.WHITE);
                    addcsh.setTextColor(Color.WHITE);
                }
                else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    addcsh.setTextColor(Color.WHITE);
                    headcash.setTextColor(Color.WHITE);
                }
                else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
                    addcsh.setTextColor(Color.BLACK);
                    headcash.setTextColor(Color.BLACK);
                }else {
                    addcsh.setTextColor(Color.BLACK);
                    headcash.setTextColor(Color.BLACK);
                }
                addcsh.setText(context.getString(R.string.donatebutton));
                headcash.setText(context.getString(R.string.donateaddaccount));

            } else {

                // Top-up or membership mode: the current balance is shown from the "available"
                // extra with a rupee prefix, for example "250" is displayed as "₹250".
                Intent i = getIntent();
                total_amount = i.getStringExtra("available");
                membership = i.getStringExtra("fee");
                cashlayout.setVisibility(View.VISIBLE);
                cashvalue=(TextView)findViewById(R.id.cashvalue);
                cashvalue.setText("₹" + total_amount);
                // A "fee" extra of "membership" hides the amount entry, since the fee already sits
                // in total_amount, and loads the list of payment gateways to choose from.
                if (membership.equals("membership")) {
                    addcsh.setText(context.getString(R.string.donatebutton));
                    currentbal.setText("Membership fee");
                    addval.setVisibility(View.GONE);
                    addcsh.setTextColor(Color.BLACK);
                    addcsh.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    // PaymentType is asynchronous, so key and id1 stay null until its response
                    // arrives and preselects the first gateway.
                    PaymentType();

                } else {
                    if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
                        headcash.setTextColor(Color.WHITE);
                        addcsh.setTextColor(Color.WHITE);
                    }
                    else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                        addcsh.setTextColor(Color.WHITE);
                        headcash.setTextColor(Color.WHITE);
                    }
                    else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
                        addcsh.setTextColor(Color.BLACK);
                        headcash.setTextColor(Color.BLACK);
                    }else {
                        addcsh.setTextColor(Color.BLACK);
                        headcash.setTextColor(Color.BLACK);
                    }
                    headcash.setText(context.getString(R.string.addcashtoaccount));
                    addcsh.setText(context.getString(R.string.addcash));
                    cashh.setVisibility(View.VISIBLE);

                }
                addcsh.setVisibility(View.VISIBLE);
            }
        }else{
            // Without a partner, donation mode hides the balance row and tints the button with the
            // status_bar color; setBackgroundTintList exists only from Lollipop on, so older
            // devices keep the default button look.
            if ("donate".equalsIgnoreCase(donate)) {
                cashlayout.setVisibility(View.GONE);
                headcash.setText(context.getString(R.string.donateaddaccount));
                headcash.setTextColor(Color.BLACK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    addcsh.setBackgroundTintList(context.getResources()
                            .getColorStateList(R.color.status_bar));
                addcsh.setText(context.getString(R.string.donatebutton));
            } else {
                // Without a partner, non-donation mode is always a plain top-up: membership stays
                // "", so the click handler never takes the subscription path from this branch.
                Intent i = getIntent();
                total_amount = i.getStringExtra("available");
                cashlayout.setVisibility(View.VISIBLE);
                cashh.setVisibility(View.VISIBLE);
                cashvalue=(TextView)findViewById(R.id.cashvalue);
                cashvalue.setText("₹" + total_amount);
                headcash.setText(context.getString(R.string.addcashtoaccount));
                addcsh.setText(context.getString(R.string.addcash));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    addcsh.setBackgroundTintList(context.getResources()
                            .getColorStateList(R.color.status_bar));
            }
        }

        PreferenceManager.getDefaultSharedPreferences(this).getString("payment_mode", "");
        // The three preset buttons write fixed amounts into the field: addone writes 10, addten
        // writes 100 and addthirty writes 1000, and each also updates amountadded.
        addone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amountadd.setText("10");
                amountadded=amountadd.getText().toString();
            }
        });
        addten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amountadd.setText("100");
                amountadded=amountadd.getText().toString();
            }
        });
        addthirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amountadd.setText("1000");
                amountadded=amountadd.getText().toString();
            }
        });
        addcsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button is disabled first so repeated taps cannot launch a second payment.
                // Here only the validation-failure branches turn it back on, and a failed membership
                // payment does so from its dialog. The success paths either
                // finish the activity or leave it disabled while the page loads.
                addcsh.setEnabled(false);
                // The field is read again here, so an amount typed by hand counts as much as a
                // preset.
                amountadded=amountadd.getText().toString();
                if ("donate".equalsIgnoreCase(donate)) {
                    // Accepts any non-empty text except the exact strings "0" to "9": "9" is
                    // rejected, while "10", "05" and "0.5" all pass because only whole-string
                    // matches against single digits are refused.
                    if (!(amountadd.getText().toString().equals("")) && amountadd.getText().toString() != null && amountadd.getText().toString().length() != 0
                            && !amountadded.equalsIgnoreCase("0") && !amountadded.equalsIgnoreCase("1") && !amountadded.equalsIgnoreCase("2")
                            && !amountadded.equalsIgnoreCase("3") && !amountadded.equalsIgnoreCase("4") && !amountadded.equalsIgnoreCase("5")
                            && !amountadded.equalsIgnoreCase("6") && !amountadded.equalsIgnoreCase("7") && !amountadded.equalsIgnoreCase("8")
                            && !amountadded.equalsIgnoreCase("9")) {
                        // Hiding the card before leaving keeps the form from showing again for the
                        // moment before finish() takes effect.
                        cardvieewaddcash.setVisibility(View.GONE);
                        String methodKey = null;

                        Intent intent = getIntent();



                        // is_funding defaults to 0 when absent; a value of 1 sends the payment
                        // under "fundraisers", and any other value uses the "event" extra as the
                        // method key.
                        int IsFunding= intent.getIntExtra("is_funding",0);

                        if(IsFunding==1){
                             methodKey = "fundraisers";
                        }else{
                             methodKey = method;
                        }
                        // PaymentActivity gets the method key, amount, event id and a "donate"
                        // page marker; this screen finishes at once, so going back from the
                        // payment does not return to it.
                        Intent ij = new Intent(WalletAddcash.this, PaymentActivity.class);
                        ij.putExtra("methodKey", methodKey);
                        ij.putExtra("final_amount", amountadded);
                        ij.putExtra("eventid", eventid);
                        ij.putExtra("payment_page", "donate");
                        startActivity(ij);
                        finish();


                    } else {
                        // Invalid donation input restores the card with donation wording, keeps
                        // the balance row hidden and re-enables the button that was disabled at
                        // the start of the handler.
                        Snackbar snackbar = Snackbar.make(LinearLayout1, getApplicationContext().getString(R.string.enter_amount), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        cardvieewaddcash.setVisibility(View.VISIBLE);
                        cashlayout.setVisibility(View.GONE);
                        headcash.setText(context.getString(R.string.donateaddaccount));
                        addcsh.setText(context.getString(R.string.donate));
                        addcsh.setEnabled(true);


                    }
                }
                else {

                    // The amount check applies only outside membership mode, because a membership
                    // pays total_amount and ignores the field; only "" and exactly "0" are
                    // rejected here, so "00" or "5" pass.
                    if (!membership.equals("membership") && (amountadd.getText().toString().equals("") || amountadd.getText().toString().equals("0") || amountadd.getText().toString().length() == 0)) {
                        Log.e("amountadded",amountadded);
                        Snackbar snackbar = Snackbar.make(LinearLayout1, getApplicationContext().getString(R.string.enter_amountt), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        // The card and balance row are put back with top-up wording so the user
                        // can correct the amount and press again.
                        cardvieewaddcash.setVisibility(View.VISIBLE);
                        cashlayout.setVisibility(View.VISIBLE);
                        cashvalue=(TextView)findViewById(R.id.cashvalue);
                        cashvalue.setText("₹" + total_amount);
                        headcash.setText(context.getString(R.string.addcashtoaccount));
                        addcsh.setText(context.getString(R.string.addcash));
                        addcsh.setEnabled(true);

                    } else {

                        amountadded=amountadd.getText().toString();
                        // INVISIBLE rather than GONE keeps the card's space in the layout while
                        // the payment page loads.
                        cardvieewaddcash.setVisibility(View.INVISIBLE);

                        // Membership fees are paid inside this screen's WebView instead of through
                        // PaymentActivity, using the gateway chosen in the PaymentType list.
                        if (membership.equals("membership")) {
                            success_url = HowdyUtils.baseurl + ("users/paymentsuccess");
                            Log.e("success urlpaypal",success_url);
                            failure_url = HowdyUtils.baseurl + ("users/paymentfailure");
                            // key and id1 are the gateway checked in PaymentType's list (the first
                            // entry until another row is tapped).
                            postData = "final_amount=" + total_amount + "&" + "mode=" + "mobile" + "&" +
                                    "payment_gateway=" + key + "&" + "payment_gateway_id=" + id1 + "&" +
                                    "partner_id=" + CommonUtils.partner_id + "&" + "success_url=" + success_url + "&" + "failure_url=" + failure_url;
                            Log.e("postData_addcash", postData);
                            // webviewlayout is assigned further down in onCreate, before any click
                            // can reach this handler, so it is set by the time this line runs.
                            webviewlayout.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.VISIBLE);
                            // postUrl issues a POST with postData as the body; the target is the
                            // subscription endpoint with the chosen gateway id appended to its
                            // path and the access token passed as a query parameter.
                            webView.postUrl(HowdyUtils.apiHost("https://api.eventpay.example/api/v1/useryearlysubscription/") + id1 + "?token=" + LoginSessionManagement.getAccessToken(getApplicationContext()), EncodingUtils.getBytes(postData, "UTF-8"));


                        }else{
                            // Wallet top-up: PaymentActivity receives the typed amount, the event
                            // id and an "addcash" page marker, and this screen finishes.
                            Intent ij = new Intent(WalletAddcash.this, PaymentActivity.class);
                            ij.putExtra("final_amount", amountadded);
                            ij.putExtra("eventid", eventid);
                            ij.putExtra("payment_page", "addcash");
                            startActivity(ij);
                            finish();
                        }



                    }

                }

            }

        });
        // The WebView, white overlay, logo and done button all start hidden or are set up here;
        // only the membership payment path makes the WebView visible.
        webviewlayout = (LinearLayout) findViewById(R.id.webviewlayout);

        webviewlayout.setVisibility(View.GONE);
        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        webView = (WebView) findViewById(R.id.webView);
        webView.setVisibility(View.GONE);

        rlyout_white_screen = (RelativeLayout) findViewById(R.id.rlyout_white_screen);
        rlyout_white_screen.setVisibility(View.GONE);

        img_inside_title = (ImageView) findViewById(R.id.img_inside_title);
        img_inside_title.setVisibility(View.GONE);

        text_done = (Button) findViewById(R.id.text_done);
        text_done.setVisibility(View.GONE);

          // The partner logo is loaded asynchronously by Glide into the title image, which is then
          // made visible.
          String logo_url = LoginSessionManagement.getLogoUrl(getApplicationContext());
         Glide.with(getApplicationContext()).load(logo_url).into(img_inside_title);
        img_inside_title.setVisibility(View.VISIBLE);
        Log.e("logo_url", "");




        // The done button's text color follows the same background values as above: white for "0",
        // "1" and unknown values, black for "2"; its background is always the theme color.
        if (LoginSessionManagement.getBackground(context).equals("0")) {
            Drawable back_arrow = context.getResources().getDrawable(R.drawable.back_arrow_icon);
            back_arrow.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            text_done.setTextColor(context.getResources().getColor(R.color.white));
            text_done.setBackgroundResource(R.color.white);
            text_done.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } else if (LoginSessionManagement.getBackground(context).equals("1")) {
            Drawable back_arrow = context.getResources().getDrawable(R.drawable.back_arrow_icon);
            back_arrow.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            text_done.setTextColor(context.getResources().getColor(R.color.white));
            text_done.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } else if (LoginSessionManagement.getBackground(context).equals("2")) {
            Drawable back_arrow = context.getResources().getDrawable(R.drawable.back_arrow);
            back_arrow.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            text_done.setTextColor(context.getResources().getColor(R.color.black));
            text_done.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } else {
            Drawable back_arrow = context.getResources().getDrawable(R.drawable.back_arrow);
            back_arrow.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            text_done.setTextColor(context.getResources().getColor(R.color.white));
            text_done.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }
        // Gateway pages need JavaScript and DOM storage; a plain WebViewClient keeps navigation
        // inside the WebView until the custom client below replaces it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        WebViewClient client = new WebViewClient();
        webView.setWebViewClient(client);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The done button closes this screen; the second finish call inside try has no further
        // effect once the first has run.
        text_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

                try {
                    WalletAddcash.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

        Log.e("postData", "postData");
        Log.e("postData", LoginSessionManagement.getUserName(this));
        array_room_id = new ArrayList<>();
        // The pattern prints at most two fraction digits and drops trailing zeros, for example 7.5
        // prints as "7.5" and 3.0 as "3".
        DForm = new DecimalFormat("##.##");

        // This client replaces the plain one set above; onPageStarted runs for every page the
        // WebView begins to load, including redirects returned by the gateway, so each step of the
        // payment is checked here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("yo url sdfds..", String.valueOf(url));
                // Only the URL path is matched for the success case; a URL without a path yields
                // null, which is turned into "" so the contains checks cannot throw.
                String path = Uri.parse(url).getPath();
                if (path == null) {
                    path = "";
                }
                // A success page must be served from the same host and scheme as
                // HowdyUtils.baseurl, so a page on another host whose path happens to contain
                // "success" does not trigger the success dialog.
                boolean fromServer = isPaymentServerUrl(url);
                if (fromServer && (path.contains("paymentsuccess") || path.contains("payumoney_payment/success") || path.contains("donatepaymentsuccess") || path.contains("success"))) {
                    Log.e("succes ss ..", "payment success ");
                    if (path.contains("paymentsuccess") || path.contains("donatepaymentsuccess") || path.contains("success")) {
                        // The success dialog uses the shared custom layout with a transparent
                        // window background so only the layout's own shape shows.
                        final Dialog dialog = new Dialog(WalletAddcash.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_box);
                        TextView textview_display_message = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        textview_display_message.setText(getString(R.string.transactionsuccess));
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                                // After a membership payment the "is_registered" flag is stored as
                                // true in the "preference" file and the app restarts at
                                // MainActivity; for other payments the user is sent back.
                                if(membership.equals("membership")){
                                    SharedPreferences sharedPreferences = getSharedPreferences("preference", MODE_PRIVATE);
                                    SharedPreferences.Editor mEditor = sharedPreferences.edit();
                                    mEditor.putBoolean("is_registered",true);
                                    mEditor.apply();
                                    mEditor.commit();
                                    Intent ij = new Intent(WalletAddcash.this, MainActivity.class);
                                    startActivity(ij);
                                    finish();
                                }else {
                                    onBackPressed();
                                }


                            }
                        });
                        dialog.show();
                    }
                } else if (url.contains("events/paypal_success") || url.contains("users/paymentsuccess") || url.contains("events/paypal_ipn")
                        || url.contains("https://api.eventpay.example/api/v1/thirdparty_payment/success/3088")) {
                    Log.e("tempval", url);
                    String lastSegment = url.substring(url.lastIndexOf('/'));
                    Log.e("tempval1", lastSegment);
                } else if (url.contains("paymentfailure") || url.contains("events/paypal_failure") || url.equals("https://api.eventpay.example/api/v1/thirdparty_payment/failure/3088") ||
                        url.contains("https://api.eventpay.example/api/v1/users/paymentfailure") || url.contains("donatepaymentfailure")) {
                    final Dialog dialog = new Dialog(WalletAddcash.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    TextView textview_display_message = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textview_display_message.setText(getString(R.string.paymentfailed));
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                            // A failed membership payment returns to the form with the WebView
                            // hidden and the button enabled so the user can try again; other
                            // failures go back.
                            if(membership.equals("membership")){
                                cardvieewaddcash.setVisibility(View.VISIBLE);
                                webviewlayout.setVisibility(View.GONE);
                                addcsh.setEnabled(true);
                            }else {
                                onBackPressed();
                            }

                        }
                    });
                    dialog.show();
                } else if (url.equals("https://api.eventpay.example/api/v1/events/invalid") || url.contains("events/paypal_invalid")) {
                    final Dialog dialog = new Dialog(WalletAddcash.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageview_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textview_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textview_display_message = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                    textview_display_message.setText(getString(R.string.invalid));
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                            onBackPressed();
                        }
                    });
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                } else if (url.equals("https://api.eventpay.example/api/v1/events/ticket_finished") || url.contains("events/paypal_ticket_finished")) {

                    final Dialog dialog = new Dialog(WalletAddcash.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageview_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textview_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textview_display_message = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                    textview_display_message.setText(getString(R.string.ticketfilled));
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("your current url when webpage loading.. finish" + url);
                // Nothing reacts to finished pages; all payment outcome handling happens in
                // onPageStarted above.
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                // Returning the default result lets the WebView load tapped links itself, so each
                // of those loads passes through onPageStarted as well.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        // The back arrow closes the screen without any dialog, even while a payment page is
        // loading.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private boolean isPaymentServerUrl(String url) {
        // Compares only host and scheme, case-insensitively, with those of HowdyUtils.baseurl;
        // port and path are ignored. A URL without a host, such as about:blank, gives false, and
        // so does an http page on the same host as an https base.
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(HowdyUtils.baseurl);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme());
    }

    private void webViewAlert(){
        // Asks the user to answer the event's questions; OK opens
        // TrackQuestionStatusWebviewActivity with event_id, show_id, a count of "0" and a "pay"
        // source marker, while Cancel closes this screen as well.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.waring_alert_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Turning off touch-outside cancel forces the user to choose one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageview_success = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textview_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textview_display_message = (TextView) dialog.findViewById(R.id.textView_display_msg);
        TextView textview_btn_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
        TextView textview_btn_cancel = (TextView) dialog.findViewById(R.id.textView_btn_cancel);
        textview_btn_ok.setText("Ok");
        textview_btn_cancel.setText("Cancel");
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textview_howdy.setText("Event Related Questions");
        textview_display_message.setText("The event organizer wants some information about you. Please answer them to get a valid entry.");
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Intent intent = new Intent(WalletAddcash.this, TrackQuestionStatusWebviewActivity.class);
                intent.putExtra("event_id", event_id);
                intent.putExtra("count", "0");
                intent.putExtra("show_id", show_id);
                intent.putExtra("from", "pay");
                startActivity(intent);

            }

        });
        rly_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                finish();
            }
        });
        dialog.show();
    }

    private void group_pay(final String amountaded) {
        // Requests gateway payment details from the add-cash endpoint for the given amount; the
        // amount is also stored in amountadded, and a non-cancelable progress dialog blocks the
        // screen while the request runs.
        amountadded=amountaded;
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        final String url = HowdyUtils.addcash(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("group_payeng addcash",url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed only while the activity is still alive, because
                        // touching a dialog whose window has gone throws.
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                        String action_url,firstname, email, phone, key, productinfo, surl, furl,hash,udf1,udf2,udf3,amount,txnid;
                        Log.e("group_pay_res", String.valueOf(response));
                        if (response != null){
                            Log.e("group_pay_res", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The response reports its status in error.code; 0 means the
                                // payment_response object holds the gateway form fields, which are
                                // read into locals here.
                                JSONObject error = jsonObject.getJSONObject("error");
                                int code = error.getInt("code");
                                if (code == 0) {
                                    JSONObject payment_response = jsonObject.getJSONObject("payment_response");
                                    Log.e("action_url_payment", String.valueOf(payment_response));
                                    action_url = payment_response.getString("action_url");
                                    Log.e("action_url", action_url);
                                    amount= jsonObject.getJSONObject("payment_response").getString("amount");
                                    firstname=payment_response.getString("firstname");
                                    email=payment_response.getString("email");
                                    phone=payment_response.getString("phone");
                                    key=payment_response.getString("key");
                                    productinfo=payment_response.getString("productinfo");
                                    surl=payment_response.getString("surl");
                                    furl=payment_response.getString("furl");
                                    hash=payment_response.getString("hash");
                                    udf1=payment_response.getString("udf1");
                                    udf2=payment_response.getString("udf2");
                                    udf3=payment_response.getString("udf3");
                                    txnid=payment_response.getString("txnid");

                                    Log.e("paymet_gateway", payment_gateway);
                                }else{
                                    // A non-zero code shows a failure snackbar and finishes the
                                    // screen straight away.
                                    Snackbar snackbar = Snackbar.make(cardvieewaddcash, getApplicationContext().getString(R.string.transactionfailed), Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                    finish();
                                }
                            } catch (JSONException e) {
                                // A malformed body or a missing field only prints the stack trace,
                                // leaving the screen as it is with no message shown.
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Donations get return URLs built from the method key and event id, for example
                // key "fundraisers" and event "7" give baseurl +
                // "fundraisers/7/donatepaymentsuccess", which the WebViewClient matches as
                // success.
                if ("donate".equalsIgnoreCase(donate)) {
                    String methodKey = null;

                    Intent intent = getIntent();

                    // Same method key rule as the donate click handler: is_funding 1 selects
                    // "fundraisers", any other value uses the "event" extra.
                    int IsFunding= intent.getIntExtra("is_funding",0);

                    if(IsFunding==1){
                        methodKey = "fundraisers";
                    }else{
                        methodKey = method;
                    }
                    params.put("success_url", HowdyUtils.baseurl + methodKey + "/" + eventid + "/donatepaymentsuccess");
                    params.put("failure_url", HowdyUtils.baseurl + methodKey+ "/" + eventid + "/donatepaymentfailure");
                    params.put("final_amount", amountaded);
                    params.put("method",methodKey);
                    params.put("id",eventid);
                    params.put("payment_gateway", payment_gateway);
                    Log.e("mobilm_addddonatte11", String.valueOf(params));

                }else{
                    // Top-ups use the same user-level return URLs as the membership post, which
                    // end in "paymentsuccess" and "paymentfailure".
                    params.put("success_url", HowdyUtils.baseurl + "users/paymentsuccess");
                    params.put("failure_url", HowdyUtils.baseurl + "users/paymentfailure");
                    params.put("final_amount", amountaded);
                    params.put("payment_gateway", payment_gateway);
                    Log.e("mobilenum_adddcash", String.valueOf(params));
                }
                // The partner id is sent as a decimal string, so a missing partner is sent as "0".
                String partnerid =String.valueOf(CommonUtils.partner_id);
                params.put("partner_id", partnerid);

                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        // Each call builds its own queue; a zero retry count means a timed-out payment POST is not
        // sent a second time, and the timeout is 30 seconds.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(postRequest);
        // Removing any stored cache entry for this URL keeps a stored copy from being served in
        // place of a fresh reply.
        requestQueue.getCache().remove(url);
        postRequest.setShouldCache(false);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30*1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public void paypaldesc() {
        // Fetches a payment description text with a GET; on code 0 it is kept in the static
        // paypaldesc and in CommonUtils, and any other code finishes this screen.
        String url = HowdyUtils.paypalldescription(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("group addcash",url);

        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        if (response != null){
                            Log.e("group_pay_res", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.e("response", String.valueOf(jsonObject));
                                JSONObject error = jsonObject.getJSONObject("error");
                                int code = error.getInt("code");
                                if (code == 0) {
                                    JSONObject data=jsonObject.getJSONObject("data");
                                    paypaldesc=data.getString("description");
                                    Log.e("paypaldesc", paypaldesc);
                                    CommonUtils.paypaldescription=paypaldesc;

                                }else{
                                  finish();
                                }
                            } catch (JSONException e) {
                                // A parse failure only prints the stack trace, so the previously
                                // stored description is kept.
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The form content type header is sent even though this GET carries no body and
                // its params map is empty.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // The request is handed, with this activity and its URL, to CommonUtils.timeOutError;
        // nothing in this method adds it to a queue itself.
        CommonUtils.timeOutError(WalletAddcash.this,url,postRequest);
    }

    // Loads the partner's payment options, lists them and preselects the first one.
    private void PaymentType() {
        // The gateway list URL carries the access token; the progress dialog cannot be cancelled,
        // so every outcome below has to dismiss it.
        final String payment_url = HowdyUtils.paymentType(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_tickets_data_url", payment_url);
        final ProgressDialog dialog = new ProgressDialog(WalletAddcash.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest strRequest = new StringRequest(Request.Method.GET, payment_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Text starting with "<HTML>" (matched case-sensitively) is treated as an error
                // page and only closes the dialog; lowercase "<html>" would pass on to JSON
                // parsing and land in the catch.
                if (response != null && !response.startsWith("<HTML>")) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    payment_list.setVisibility(View.VISIBLE);
                    // The list is rebuilt on each response, so calling PaymentType again replaces
                    // the rows instead of appending duplicates.
                    beanListofTickets_lst_array1 = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {
                             data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                beanListof_Ticket_Object = new BeanListofTickets();
                                JSONObject jsonObject1 = data.getJSONObject(i);
                                String title = jsonObject1.getString("title");
                                String key=jsonObject1.getString("key");
                                String description=jsonObject1.getString("description");
                                String id_=jsonObject1.getString("id");
                                // An empty description leaves the title alone; otherwise it is
                                // appended in parentheses with no space, so title "Card" and
                                // description "Visa" show as "Card(Visa)".
                                if(description.equals("")||description.equals("")) {
                                    beanListof_Ticket_Object.seTitle(title);
                                } else {
                                    beanListof_Ticket_Object.seTitle(title+"("+description+")");
                                }
                                beanListof_Ticket_Object.sekey(key);
                                beanListof_Ticket_Object.setId_(id_);
                                beanListofTickets_lst_array1.add(beanListof_Ticket_Object);
                            }
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(WalletAddcash.this, LinearLayoutManager.VERTICAL, false);
                            payment_list.setLayoutManager(mLayoutManager);
                            payment_list.setItemAnimator(new DefaultItemAnimator());

                            // The first gateway is preselected so the membership post always has a
                            // key and id once this response is handled; an empty "data" array
                            // makes this throw JSONException, which the catch handles, leaving key
                            // and id1 unset and no adapter attached.
                            key = data.getJSONObject(0).getString("key");
                            id1= data.getJSONObject(0).getString("id");
                            // Each row is a standard checked list item; a row shows checked when
                            // its id equals id1, so rows sharing the same id would all appear
                            // checked at once.
                            payment_list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                                @Override
                                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_checked, parent, false)) {};
                                }

                                @Override
                                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                                    ((CheckedTextView) holder.itemView).setText(beanListofTickets_lst_array1.get(position).geTitle());
                                    ((CheckedTextView) holder.itemView).setChecked(beanListofTickets_lst_array1.get(position).getId_().equals(id1));
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The holder's current adapter position is read at tap
                                            // time rather than the bound position, because a
                                            // holder can be rebound to another row; the full
                                            // refresh that follows redraws every row so only the
                                            // new choice stays checked.
                                            key = beanListofTickets_lst_array1.get(holder.getAdapterPosition()).gekey();
                                            id1 = beanListofTickets_lst_array1.get(holder.getAdapterPosition()).getId_();
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public int getItemCount() {
                                    return beanListofTickets_lst_array1.size();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // The dialog is also dismissed here because a parse error skips the
                        // success path; dismissing it a second time after it is already closed has
                        // no further effect.
                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                }else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors only close the dialog; the list stays empty and key and
                        // id1 stay as they were.
                        if (error != null) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
        // The app's one queue is built on the application context, so it does not hold a reference
        // to this activity.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strRequest);
        Cache cache = requestQueue.getCache();
        // Dropping any stored cache entry for this URL after queuing keeps a stored copy from
        // being served in place of a fresh gateway list.
        cache.remove(payment_url);
    }


}
