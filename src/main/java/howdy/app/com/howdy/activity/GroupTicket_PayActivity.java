/*
 * Shows a group's ticket categories, lets the user pick counts and apply a promo percentage, then
 * either sends the picked tickets free to an invitee or opens PaymentActivity. onCreate reads the
 * intent, styles the header and starts the group ticket fetch, plus a batch fetch when batch ids
 * are given, before wiring the buttons. Ticket_index_call fills beanListofTickets_lst_array and
 * hands it to GpayListAdapter; the assign button later reads each entry's getMyCount. Amounts pass
 * between steps through the total text views, which calculatePromo rewrites and the assign button
 * and payby read back. CommonUtils static fields bring the offline flag, the invitee and the event
 * id in from elsewhere.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.GpayListAdapter;
import howdy.app.com.howdy.fragments.BatchFragment;
import howdy.app.com.howdy.helpers.HorizontalListView;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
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

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class GroupTicket_PayActivity extends HowdyAppCompatActivity {

    /**
     * Categories from the last group ticket fetch; Ticket_index_call swaps in a fresh list before
     * each fetch, and the assign button reads getMyCount from these same objects, so only counts
     * stored on them are sent.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    /**
     * Scratch bean, reassigned for each parsed category and again when the assign button is
     * tapped.
     */
    BeanListofTickets beanListof_Ticket_Object;
    GpayListAdapter listadapter;

    /**
     * Horizontal list that shows the categories through listadapter once the fetch has returned at
     * least one.
     */
    HorizontalListView listView_tickets_price_listing;

    String group_id, title, avatar, firstname, batch_ids;
    String group_contact_membership_id;
    String id1, key;
    /**
     * Intent value; 0 means avatar, email and firstname were read in onCreate, and payby forwards
     * them only in that case.
     */
    int backpress;
    RelativeLayout rly_back_arrow;

    private Context context;
    ImageView img_back_arrow;
    Spinner spinner_currency;

    TextView txt_ticket_nettotal;

    TextView txt_ticket_nettotal_int;
    TextView txt_ticket_totalamount_int;
    TextView txt_ticket_scst_int;
    TextView textView_total_ticket;

    LinearLayout lly_btns;

    RelativeLayout rlyout_currency_type;

    RelativeLayout rlyout_ticket_txt;

    RelativeLayout btn_assign;

    TextView txt_assign;

    TextView txt_event_title;


    TextView txt_inr;

    RelativeLayout btn_promocode;

    RelativeLayout btn_early_bird_discount;

    TextView txt_promocode;
    TextView txt_early_bird_discounts;


    View rlyout_top, rlyout_topLogo;
    ImageView img_inside_title, img_inside_title_subdomain;
    /**
     * JSON array text of the chosen tickets, built by the assign button and read by payby.
     */
    public String jsonarray;
    /**
     * Texts of the net total, ticket count and commission views, taken when the assign button is
     * tapped and forwarded as they stand.
     */
    public String finalamount, total_ticket, final_commission;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static Activity activity;
    String currency_code, username;

    JSONArray json_curre;
    String commission, servie_charge, gateway_charge, service_tax;
    DecimalFormat DForm, DForm2;
    public int publicdata, total_ticket_count = 0;
    String payment_gateway;

    /**
     * Text flags holding "true" or "false"; once ApplyPromoCode sets promo_code_applied to "true",
     * the promo button stops opening its dialog.
     */
    String discountApplied = "false", promo_code_applied = "false";

    /**
     * Percentage from the last accepted promo code, 0.0 until one is accepted; calculatePromo
     * subtracts it and payby forwards it.
     */
    Double promo_percentage = 0.0;

    ArrayAdapter<String> adapter;
    /**
     * Batch ids from batchApicall, index-aligned with titleArr, descArr, stringsCalArr and
     * stringsDayArr; null until that call returns "data".
     */
    String[] batchId;
    JSONArray data;
    /**
     * ebDiscountInfo is a whole-number percentage that calculatePromo adds to promo_percentage and
     * payby forwards.
     */
    int days_diff = 0, ebDiscountInfo = 0;
    /**
     * Displayed total captured when a promo code is accepted, before the discount is taken from
     * it.
     */
    Double TotalAmount = 0.0;

    public static String currency_id_list, country_code_name, country_name;
    String countrynamedeails;

    /**
     * Set from "currency_id" of the ticket response and sent to PaymentActivity under
     * "countrycode".
     */
    public static String currency_id;
    public static String country_code;
    public static String curr_name;

    public static String terms_name;

    public static String recurring_terms_name;

    ArrayList<HashMap<String, String>> ticketsDetailsToSet;

    Toolbar toolbar;
    RelativeLayout headerlogo;

    List<String> modelList;
    ArrayList<String> items_currency = new ArrayList<>();

    RecyclerView payment_list;

    /**
     * Holds "0" until a ticket with a nonzero count is found; the assign button treats "0" as
     * nothing chosen.
     */
    String user_id="0";

    int selectedPosition = 0;

    ViewPager batchPager;
    List<BeanListofTickets> beanListofTickets_lst_array1 = new ArrayList<>();
    String[] descArr, titleArr;
    ArrayList[] stringsCalArr, stringsDayArr;
    /**
     * Index of the batch page selected in batchPager; it starts at 0, so the first batch is sent
     * if the user never swipes.
     */
    int batchPagerpos = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.groupticket_pay_activity);
        // The theme colour is stored as the text of an integer colour; text that fails to parse
        // leaves the default status bar colour.
        try {
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Stored before anything else reads it, so other screens holding the static field see this
        // instance as soon as it is created.
        activity = this;
        Intent intent = getIntent();
        group_id = intent.getStringExtra("group_id");
        title = intent.getStringExtra("title");
        // With backpress 0 the invitee extras are read and email goes into the shared
        // CommonUtils.email; any other value leaves those fields as they were.
        backpress = intent.getIntExtra("backpress", 0);
        if (backpress == 0) {
            avatar = intent.getStringExtra("avatar");
            CommonUtils.email = intent.getStringExtra("email");
            firstname = intent.getStringExtra("firstname");
        }
        batch_ids = intent.getStringExtra("batch_ids");
        // The batch pager is found before batchApicall starts, because that call's response
        // handler sets its adapter and visibility.
        batchPager = findViewById(R.id.batchPager);
        txt_inr = (TextView) findViewById(R.id.txt_inr);
        txt_ticket_nettotal = (TextView) findViewById(R.id.txt_ticket_nettotal);
        // A batch_ids string of one character or less skips the batch fetch, and batchId then
        // stays null.
        if (batch_ids != null && batch_ids.length() > 1) {
            batchApicall();
        }

        username = LoginSessionManagement.getUserName(this);

        // Shown without a currency until Ticket_index_call adds the currency code in brackets.
        txt_ticket_nettotal.setText(getString(R.string.NETTOTAL) + ":");

        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        listView_tickets_price_listing = (HorizontalListView) findViewById(R.id.listView_tickets_price_listing);
        txt_ticket_totalamount_int = (TextView) findViewById(R.id.txt_ticket_totalamount_int);
        txt_ticket_scst_int = (TextView) findViewById(R.id.txt_ticket_scst_int);
        txt_ticket_nettotal_int = (TextView) findViewById(R.id.txt_ticket_nettotal_int);
        textView_total_ticket = (TextView) findViewById(R.id.textView_total_ticket);
        lly_btns = (LinearLayout) findViewById(R.id.lly_btns);
        rlyout_currency_type = (RelativeLayout) findViewById(R.id.rlyout_currency_type);

        rlyout_ticket_txt = (RelativeLayout) findViewById(R.id.rlyout_ticket_txt);
        btn_assign = (RelativeLayout) findViewById(R.id.btn_assign);
        txt_assign = (TextView) findViewById(R.id.txt_assign);
        txt_event_title = (TextView) findViewById(R.id.txt_event_title);
        txt_event_title.setText(title);

        rlyout_top = findViewById(R.id.rlyout_top);

        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain   = (ImageView) findViewById(R.id.img_inside_title_subdomain );
        // The subdomain logo view is shown and filled from the stored logo URL with Glide, while
        // the header_logo view is hidden.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext())
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);

        // Background mode "0" gives a white bar with back_arrow, "1" the theme colour with
        // back_arrow_icon, "2" the theme colour with back_arrow; any other value keeps the
        // layout's look.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            rlyout_top.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        btn_promocode = (RelativeLayout) findViewById(R.id.btn_promocode);
        txt_promocode = (TextView) findViewById(R.id.txt_promocode);
        btn_early_bird_discount = (RelativeLayout) findViewById(R.id.btn_early_bird_discount);
        txt_early_bird_discounts = (TextView) findViewById(R.id.txt_early_bird_discounts);

        // Both discount buttons start in the plain bg_btn style; ApplyPromoCode switches the promo
        // button to bg_g once a code is accepted.
        btn_promocode.setBackgroundResource(R.drawable.bg_btn);
        txt_promocode.setText("Promo Code");

        btn_early_bird_discount.setBackgroundResource(R.drawable.bg_btn);
        txt_early_bird_discounts.setText("EarlyBird 0%");


        DForm = new DecimalFormat("##.###");
        DForm2 = new DecimalFormat("##.##");

        // Starting text of the total; ApplyPromoCode parses this view, and "00.00" parses as 0.0.
        txt_ticket_totalamount_int.setText("00.00");

        // This listener is replaced by the one set after Ticket_index_call starts, since a view
        // keeps one click listener.
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Offline mode: tickets are assigned for free instead of paid
        if (CommonUtils.offline.equals("1")) {


            // Offline mode hides lly_btns, relabels the assign button and shows an info dialog
            // naming the invitee.
            lly_btns.setVisibility(View.GONE);
            txt_assign.setText("Assign");

            final Dialog dialog = new Dialog(GroupTicket_PayActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Touches outside the dialog don't close it; only its OK button does.
            dialog.setCanceledOnTouchOutside(false);

            ImageView imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);

            TextView howdyText = (TextView) dialog.findViewById(R.id.textView_howdy);

            TextView displayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);

            RelativeLayout imgButtonOk = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // The invitee's name appears only when CommonUtils.name is not empty; the mobile
            // number is always shown in brackets.
            if (!CommonUtils.name.equals("")) {
                displayMsg.setText("Now choose the number of Free Tickets and Category of Tickets to be sent to " + CommonUtils.name + " [" + CommonUtils.mobile_number + "].");
            } else {
                displayMsg.setText("Now choose the number of Free Tickets and Category of Tickets to be sent to [" + CommonUtils.mobile_number + "].");
            }

            imgButtonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();


        }

        // Starts the ticket fetch; Volley delivers its result later on the main thread, so the
        // listeners below are wired before the list exists.
        Ticket_index_call();
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Gathers the chosen tickets, then in offline mode asks for confirmation and sends them
        // free, and otherwise hands over to payby.
        btn_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONObject jsonobject_String;
                List<String> available_ticket_lst = new ArrayList<>();


                beanListof_Ticket_Object = new BeanListofTickets();
                user_id = "0";
                // Only entries with a nonzero count are sent, each as the text of a JSON object
                // with its ticket id and count.
                for (int i = 0; i < beanListofTickets_lst_array.size(); i++) {

                    int getMyCount = beanListofTickets_lst_array.get(i).getMyCount();
                    if (getMyCount != 0) {
                        String ticket_id = beanListofTickets_lst_array.get(i).getId();
                        // user_id is taken from the session only when a chosen ticket is found, so
                        // it stays "0" when every count is zero.
                        user_id = LoginSessionManagement.getUserId(getApplicationContext());

                        jsonobject_String = new JSONObject();

                        try {

                            jsonobject_String.put("ticket_id", ticket_id);
                            jsonobject_String.put("ticket_count", getMyCount);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A JSONException on put would add an empty object's text; put only fails
                        // here on values that can't be JSON, such as NaN.
                        available_ticket_lst.add(String.valueOf(jsonobject_String));
                    }


                }
                // ArrayList text joins the entries inside brackets with ", ", which is itself JSON
                // array text: two choices give [{"ticket_id":"5","ticket_count":2},
                // {"ticket_id":"7","ticket_count":1}].
                final String jsonarray = String.valueOf(available_ticket_lst);
                // The local copy is captured by the confirm dialog's listener; the field copy is
                // what payby reads.
                GroupTicket_PayActivity.this.jsonarray = jsonarray;
                // Amounts are read from the total views at this moment, so they already include
                // any promo discount that calculatePromo applied.
                finalamount = txt_ticket_nettotal_int.getText().toString().trim();
                total_ticket = textView_total_ticket.getText().toString().trim();
                final_commission = txt_ticket_scst_int.getText().toString().trim();

                Log.e("Json Formet", "{\"final_amount\":" + "\"" + finalamount +
                        "\"" + ",\"ticket\":" + "\"" + total_ticket + "\"" + "," + "\"user_id\":" + "\"" + user_id +
                        "\"" + "," + "\"final_commission\":" + "\"" + final_commission + "\"" + "," + "\"event_id\":" + CommonUtils.event_id + "," + jsonarray + "}");


                // "0" means no ticket had a count, so nothing is sent and the user is asked to
                // choose.
                if (user_id.equals("0")) {

                    Toast.makeText(getApplicationContext(), "Choose  Tickets", Toast.LENGTH_SHORT).show();


                } else {

                    if (CommonUtils.offline.equals("1")) {

                        // Confirm before sending the free tickets
                        final Dialog dialog = new Dialog(GroupTicket_PayActivity.this);
                        // The confirmation repeats the ticket count captured above and warns that
                        // free tickets can't be revoked.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.alert_box_invite);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);

                        ImageView imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);

                        TextView howdyText = (TextView) dialog.findViewById(R.id.textView_howdy);

                        TextView displayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);



                        TextView textOk = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                        TextView textCancel = (TextView) dialog.findViewById(R.id.textView_btn_cancel);


                        textOk.setText("Send");
                        textCancel.setText("Cancel");


                        RelativeLayout imgButtonOk = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        RelativeLayout imgButtonCancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        // As in the opening dialog, the name part is dropped when CommonUtils.name
                        // is empty.
                        if (!CommonUtils.name.equals("")) {

                            displayMsg.setText("You are about to send (" + total_ticket + ") Free Tickets to " + CommonUtils.name + " [" + CommonUtils.mobile_number + "]. You cannot revoke these free tickets. Are you sure?");
                        } else {
                            displayMsg.setText("You are about to send (" + total_ticket + ") Free Tickets to  [" + CommonUtils.mobile_number + "]. You cannot revoke these free tickets. Are you sure?");
                        }



                        // Sending uses the invite user and invite ids from CommonUtils and the
                        // values captured when the assign button was tapped.
                        imgButtonOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.cancel();
                                postOfflineTicketDetails(finalamount, total_ticket, CommonUtils.invite_user_id, final_commission, CommonUtils.event_id, jsonarray, CommonUtils.invite_id);

                            }
                        });

                        imgButtonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });


                        dialog.show();

                    } else {
                        // The "0" placeholders with flag 1 select the branch of payby that
                        // forwards the chosen ticket array and the totals.
                        user_id = LoginSessionManagement.getUserId(getApplicationContext());
                        payby("0", "0", 1, user_id);
                    }
                }

            }
        });


        // Both branches below behave alike: the dialog opens only while promo_code_applied is
        // "false", and once a code is accepted further taps do nothing.
        btn_promocode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (total_ticket_count == 0) {
                    if (promo_code_applied.equals("true")) {
                    } else {
                        if (promo_code_applied.equals("false")) {
                            final Dialog dialog_promo = new Dialog(GroupTicket_PayActivity.this);
                            dialog_promo.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog_promo.setContentView(R.layout.dialog_promo_code);
                            dialog_promo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            // The dialog stays open on outside touches; it closes through cancel
                            // or, in ApplyPromoCode, when the server accepts the code.
                            dialog_promo.setCanceledOnTouchOutside(false);

                            dialog_promo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                            final EditText email = (EditText) dialog_promo.findViewById(R.id.edittext_promocode);
                            RelativeLayout btn_cancel_promo = (RelativeLayout) dialog_promo.findViewById(R.id.rly_cancel);

                            RelativeLayout btn_apply_promo = (RelativeLayout) dialog_promo.findViewById(R.id.rly_apply);
                            btn_cancel_promo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancelling asks the window to keep the keyboard hidden
                                    // before the dialog closes.
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                                    dialog_promo.cancel();
                                }
                            });

                            btn_apply_promo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A blank code after trimming is refused with a toast and the
                                    // dialog stays open; otherwise ApplyPromoCode runs with the
                                    // trimmed code.
                                    if (email.getText().toString().trim().equals("")) {
                                        Toast.makeText(getApplicationContext(), "Enter valid promocode", Toast.LENGTH_SHORT).show();
                                    } else {
                                        ApplyPromoCode(dialog_promo, email.getText().toString().trim());
                                    }

                                }
                            });
                            dialog_promo.show();
                        }
                    }
                } else {
                    if (promo_code_applied.equals("true")) {
                    } else {
                        if (promo_code_applied.equals("false")) {
                            final Dialog dialog_promo = new Dialog(GroupTicket_PayActivity.this);
                            dialog_promo.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog_promo.setContentView(R.layout.dialog_promo_code);
                            dialog_promo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog_promo.setCanceledOnTouchOutside(false);

                            dialog_promo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                            final EditText email = (EditText) dialog_promo.findViewById(R.id.edittext_promocode);
                            RelativeLayout btn_cancel_promo = (RelativeLayout) dialog_promo.findViewById(R.id.rly_cancel);

                            RelativeLayout btn_apply_promo = (RelativeLayout) dialog_promo.findViewById(R.id.rly_apply);
                            btn_cancel_promo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                                    dialog_promo.cancel();
                                }
                            });

                            btn_apply_promo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (email.getText().toString().trim().equals("")) {
                                        Toast.makeText(getApplicationContext(), "Enter valid promocode", Toast.LENGTH_SHORT).show();
                                    } else {
                                        ApplyPromoCode(dialog_promo, email.getText().toString().trim());
                                    }

                                }
                            });
                            dialog_promo.show();
                        }
                    }
                }
            }
        });

        btn_early_bird_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (total_ticket_count == 0) {

                } else {

                    if (discountApplied.equals("true")) {

                    } else {
                        if (discountApplied.equals("false")) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the group's ticket categories with a GET, reads the currency, fills
     * beanListofTickets_lst_array and sets GpayListAdapter on the horizontal list. A
     * non-cancelable progress dialog blocks the screen until a response or error arrives.
     */
    private void Ticket_index_call() {


        String url = HowdyUtils.group_TicketIndex_call(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);

        // A new list is assigned rather than the old one cleared, so an adapter set earlier keeps
        // its old list until a new adapter is set below.
        beanListofTickets_lst_array = new ArrayList<>();
        final ProgressDialog dialog = new ProgressDialog(GroupTicket_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        if (response != null) {

                            // A reply starting with "<HTML>" is treated as no data: the dialog
                            // closes and the list stays empty.
                            if (response.startsWith("<HTML>")) {
                                if (!GroupTicket_PayActivity.this.isFinishing()) {
                                    dialog.dismiss();
                                }
                            } else {

                                Log.e("onResponse", response);
                                dialog.dismiss();

                                JSONObject jsonobj1 = null;
                                JSONObject jsonobjerr = null;
                                JSONObject dataObject = null, jSONObject = null;
                                try {
                                    jsonobj1 = new JSONObject(response);
                                    Log.e("jsonobj", String.valueOf(jsonobj1));
                                    jsonobjerr = jsonobj1.getJSONObject("error");
                                    Log.e("error", String.valueOf(jsonobjerr));
                                    // Only error code "0" with a "data" object fills the list;
                                    // other codes close the dialog and change nothing else.
                                    if (jsonobjerr.getString("code").equals("0")) {

                                        if (jsonobj1.has("data")) {
                                            dataObject = jsonobj1.getJSONObject("data");
                                            currency_id = dataObject.getString("currency_id");

                                            currency_code = dataObject.getString("currency_code");
                                            // The net-total label gains the currency, for example
                                            // the label text followed by [INR]: when currency_code
                                            // is INR.
                                            txt_ticket_nettotal.setText(getString(R.string.NETTOTAL) + "[" + currency_code + "]:");
                                            JSONArray jSONArray = dataObject.getJSONArray("group_contact_memberships");
                                            // Reading index 0 first means an empty membership
                                            // array throws JSONException here; the catch below
                                            // then handles it and no adapter is set.
                                            jSONObject = jSONArray.getJSONObject(0);

                                            for (int i = 0; i < jSONArray.length(); i++) {
                                                Log.e("jsonobj11", "test");
                                                beanListof_Ticket_Object = new BeanListofTickets();//Bean class instantiation
                                                jSONObject = jSONArray.getJSONObject(i);
                                                Log.e("jsonobj12", String.valueOf(jSONObject));
                                                String id = jSONObject.getString("id");
                                                Log.e("jsonobj13", id);
                                                String name = jSONObject.getString("name");
                                                String amount = jSONObject.getString("amount");
                                                String description = jSONObject.getString("description");
                                                Log.e("price", amount);
                                                String term = jSONObject.getString("term");


                                                // The bean's setters are reused for other data:
                                                // description is stored through setUser_id and term
                                                // through setEvent_id, so readers must use the
                                                // matching getters.
                                                beanListof_Ticket_Object.setId(id);
                                                beanListof_Ticket_Object.setUser_id(description);
                                                beanListof_Ticket_Object.setEvent_id(term);
                                                beanListof_Ticket_Object.setType(name);
                                                beanListof_Ticket_Object.setPrice(amount);

                                                beanListofTickets_lst_array.add(beanListof_Ticket_Object);

                                            }


                                            // The adapter receives the list, currency code and
                                            // this activity; it is only set when at least one
                                            // category was parsed.
                                            if (beanListofTickets_lst_array.size() > 0) {


                                                listadapter = new GpayListAdapter();
                                                listadapter.update(beanListofTickets_lst_array, currency_code, GroupTicket_PayActivity.this);
                                                listView_tickets_price_listing.setAdapter(listadapter);
                                            }
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Parse failures close the dialog unless the activity is
                                    // already finishing; the list keeps whatever entries were
                                    // added before the failure.
                                    if (!GroupTicket_PayActivity.this.isFinishing()) {
                                        dialog.dismiss();
                                    }
                                }

                            }

                        } else {
                            if (!GroupTicket_PayActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network or server errors only close the dialog, leaving the list empty and the
                // screen as it was.
                if (error != null) {
                    if (!GroupTicket_PayActivity.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }

            }
        });

        // The app's one queue takes each call. The cache entry for this URL is removed so a stored
        // copy is not reused.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);

    }




    // Applies the early-bird and promo code percentages to the amount and updates the totals
    private void calculatePromo(Double net_totalamount, Double totalamount) {

        // The result is net_totalamount less the sum of both percentages of it. With
        // net_totalamount 200.0, ebDiscountInfo 0 and promo_percentage 10.0 the last branch gives
        // 200 - 0.1 * 200 = 180.0; adding ebDiscountInfo 5 takes the first branch, 200 - 0.15 *
        // 200 = 170.0.
        Double finalTotalAmount;

        if (ebDiscountInfo != 0) {
            if (promo_percentage != 0.0) {
                finalTotalAmount = net_totalamount - ((ebDiscountInfo + promo_percentage) / 100.0 * net_totalamount);

            } else {
                finalTotalAmount = net_totalamount - (ebDiscountInfo / 100.0 * net_totalamount);

            }
        } else {
            finalTotalAmount = net_totalamount - (promo_percentage / 100.0 * net_totalamount);

        }

        // With no percentage the amount is shown to two places; an exact zero, as from a 100%
        // code, shows as "0.0" through String.valueOf; any other value is rounded to two places,
        // so 179.999 shows as 180.00.
        if (promo_percentage == 0.0 && ebDiscountInfo == 0.0) {
            String strDouble = String.format("%.2f", finalTotalAmount);
            txt_ticket_totalamount_int.setText(strDouble);
            Log.e("calculatePromo1", strDouble);

        } else if (finalTotalAmount == 0.00) {
            txt_ticket_totalamount_int.setText(String.valueOf(finalTotalAmount));
            Log.e("calculatePromo2", String.valueOf(finalTotalAmount));
        } else {
            String strDouble = String.format("%.2f", finalTotalAmount);
            txt_ticket_totalamount_int.setText(strDouble);
            Log.e("calculatePromo3", strDouble);

        }

        // totalamount is what the net total showed beyond the total before the discount;
        // continuing the example, 180.0 plus 30.0 shows a net total of 210.00, and a zero sum
        // shows "0.00".
        Double nettotal = finalTotalAmount + totalamount;
        if (nettotal == 0.00) {
            txt_ticket_nettotal_int.setText("0.00");

        } else {
            String strDouble = String.format("%.2f", nettotal);
            txt_ticket_nettotal_int.setText(strDouble);
            Log.e("calculatePromo4", strDouble);

        }

    }

    /**
     * Posts the chosen free tickets for the invitee as form fields; on error code "0" a success
     * dialog is shown whose OK closes this activity, and code "1" shows the server message as a
     * toast. The invitee's mobile and name come from CommonUtils.
     */
    private void postOfflineTicketDetails(final String final_amount, final String total_ticket, final String invite_user_id, final String final_commission1, final String event_id, final String ticket_detail, final String invite_id) {

        final ProgressDialog mProgressDialog = new ProgressDialog(GroupTicket_PayActivity.this);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        String url = HowdyUtils.OfflineTicket(LoginSessionManagement.getAccessToken(getApplicationContext()));

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("postOfflineTicket_URL--->Responce", response);
                            // The isFinishing check skips dismissing the progress dialog once the
                            // activity is closing.
                            if (!GroupTicket_PayActivity.this.isFinishing()) {
                                mProgressDialog.dismiss();
                            }
                            JSONObject jsonobj = null;
                            JSONObject jsonobj_error = null;

                            try {
                                jsonobj = new JSONObject(response);

                                // A reply without an "error" object, or without its "message" or
                                // "code", throws JSONException; only the stack trace is printed
                                // and the screen stays as it was.
                                jsonobj_error = jsonobj.getJSONObject("error");
                                String message = jsonobj_error.getString("message");

                                Log.e("message", message);


                                // Codes other than "1" and "0" get neither a toast nor a dialog.
                                if (jsonobj_error.getString("code").equals("1")) {


                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();


                                } else if (jsonobj_error.getString("code").equals("0")) {
                                    Log.e("error", "error");

                                    final Dialog dialog = new Dialog(GroupTicket_PayActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);

                                    ImageView imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);

                                    TextView howdyText = (TextView) dialog.findViewById(R.id.textView_howdy);

                                    TextView displayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);


                                    RelativeLayout imgButtonOk = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);

                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                    // The success text names the invitee only when
                                    // CommonUtils.name is not empty.
                                    if (!CommonUtils.name.equals("")) {
                                        displayMsg.setText("Your (" + total_ticket + ") free ticket tickets have been assigned to " + CommonUtils.name + " [" + CommonUtils.mobile_number + "]." );
                                    } else {
                                        displayMsg.setText("Your (" + total_ticket + ") free ticket tickets have been assigned to [" + CommonUtils.mobile_number + "]." );
                                    }
                                    imgButtonOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // OK also finishes this activity, returning to the
                                            // previous screen once the tickets are assigned.
                                            dialog.cancel();
                                            finish();
                                        }


                                    });
                                    dialog.show();

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            if (!GroupTicket_PayActivity.this.isFinishing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (!GroupTicket_PayActivity.this.isFinishing()) {
                                mProgressDialog.dismiss();
                            }


                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("is_android", "1");
                params.put("final_amount", final_amount);
                params.put("ticket", total_ticket);
                params.put("final_commission", final_commission1);
                params.put("event_id", event_id);
                params.put("ticket_detail", ticket_detail);
                params.put("invite_mobile", CommonUtils.mobile_number);
                params.put("invite_email", "");
                params.put("first_name", CommonUtils.name);

                Log.e("final_amount", final_amount);
                Log.e("ticket", total_ticket);
                Log.e("final_commission", final_commission1);
                Log.e("event_id", event_id);
                Log.e("ticket_detail", ticket_detail);
                Log.e("invite_mobile", CommonUtils.mobile_number);
                Log.e("first_name", CommonUtils.name);

                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers returned here go on the request; the content type matches the form
                // encoding of getParams.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }


        };

        // The request is handed to CommonUtils.timeOutError together with its URL instead of being
        // added to the queue here.
        CommonUtils.timeOutError(GroupTicket_PayActivity.this, url, postRequest);

    }

    /**
     * Posts the code with the event id. On "Error" "false" it stores the returned percentage,
     * closes the dialog and keyboard, marks the promo button as applied and recomputes both
     * totals; on "Error" "true" the server message is toasted and the dialog stays open for
     * another try.
     */
    private void ApplyPromoCode(final Dialog dialog_promo, final String str_promocode) {

        final ProgressDialog mProgressDialog = new ProgressDialog(GroupTicket_PayActivity.this);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        String url = HowdyUtils.Apply_PromoCode(LoginSessionManagement.getAccessToken(getApplicationContext()));

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("apply_promocode--->Responce", response);

                            if (!GroupTicket_PayActivity.this.isFinishing()) {
                                mProgressDialog.dismiss();
                            }

                            JSONObject jsonobj = null;

                            try {
                                jsonobj = new JSONObject(response);

                                // This reply uses a top-level "message" and a text "Error" flag,
                                // unlike the nested "error" object of the other calls; any other
                                // flag value does nothing.
                                String message = jsonobj.getString("message");
                                String error = jsonobj.getString("Error");

                                if (error.equals("true")) {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                } else if (error.equals("false")) {

                                    JSONObject data = jsonobj.getJSONObject("data");
                                    String percentage = data.getString("percentage");
                                    // The percentage must be numeric text, such as "10" or "12.5",
                                    // for Double.valueOf to parse it.
                                    promo_percentage = Double.valueOf(percentage);

                                    dialog_promo.cancel();
                                    View focusView = getCurrentFocus();

                                    // The keyboard is hidden only when some view has focus, since
                                    // its window token is needed.
                                    if (focusView != null) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                                    }

                                    btn_promocode.setBackgroundResource(R.drawable.bg_g);
                                    // For code SAVE10 with percentage "10" the label reads "SAVE10
                                    // 10.0%", because a Double's text form keeps the decimal.
                                    txt_promocode.setText(str_promocode + " " + promo_percentage + "%");
                                    txt_promocode.setTextColor(Color.parseColor("#ffffff"));
                                    // From here on the promo button no longer opens its dialog.
                                    promo_code_applied = "true";


                                    // The displayed total is the amount the percentages are taken
                                    // from, and what the net total shows on top of it is added
                                    // back; a net total not shown yet adds nothing.
                                    String totalamount3 = txt_ticket_totalamount_int.getText().toString().trim();
                                    Double total_Amount = Double.valueOf(totalamount3);
                                    Log.e("total promocode", String.valueOf(total_Amount));
                                    TotalAmount = total_Amount;
                                    String nettotal3 = txt_ticket_nettotal_int.getText().toString().trim();
                                    // A displayed total of 200.00 and net total of 230.00 give
                                    // calculatePromo(200.0, 30.0); with 10% the views then show
                                    // 180.00 and 210.00. An empty net total passes 0.0.
                                    calculatePromo(TotalAmount, nettotal3.isEmpty() ? 0.0 : Double.valueOf(nettotal3) - total_Amount);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (!GroupTicket_PayActivity.this.isFinishing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed call only closes the progress dialog; the code dialog stays
                        // open and promo_code_applied stays "false".
                        if (error != null) {
                            if (!GroupTicket_PayActivity.this.isFinishing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The event comes from CommonUtils.event_id, not from group_id.
                params.put("event_id", CommonUtils.event_id);
                params.put("code", str_promocode);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(url);
    }


    @Override
    public void onBackPressed() {
        // Back just finishes this activity, without the default handling.
        finish();
    }

    /**
     * Builds the PaymentActivity intent. Flag 1, the value the assign button passes, forwards the
     * chosen ticket array, the net total text, the commission and both percentages; any other flag
     * forwards the given membership id and amount plus the invitee extras when backpress is 0.
     * Both paths then add the currency and, when present, the batch id.
     */
    public void payby(String contact_Membership_id, String net_final_Amount, int pay_via_offline, String user_id) {

        Intent intent = new Intent(GroupTicket_PayActivity.this, PaymentActivity.class);
        // Extras are keyed, so a later put with the same key replaces an earlier one; total_ticket
        // and net_final_amount are each put twice with the same value.
        intent.putExtra("total_ticket", total_ticket);
        intent.putExtra("payment_page", "group");

        if (pay_via_offline == 1) {
            // The net total text is read again here rather than from finalamount, so it reflects
            // the view at the moment payby runs.
            String net_amount = txt_ticket_nettotal_int.getText().toString().trim();
            intent.putExtra("total_ticket", total_ticket);
            intent.putExtra("user_id", user_id);
            // The group id is sent under "event_id" on this path and under "group_id" on the
            // other.
            intent.putExtra("event_id", group_id);
            intent.putExtra("ticketa_array", jsonarray);
            intent.putExtra("show_id", CommonUtils.show_id);
            intent.putStringArrayListExtra("array_room_id", CommonUtils.array_room_id);
            // This value is replaced by currency_code further down, since the later put for the
            // same key wins.
            intent.putExtra("currency_type", CommonUtils.currency_type);
            intent.putExtra("net_final_amount", net_amount);
            intent.putExtra("final_commission", final_commission);
            intent.putExtra("finalamount", net_amount);

            intent.putExtra("payby", id1);
            intent.putExtra("gateway", key);
            intent.putExtra("grouppaynotoffline", pay_via_offline);
            intent.putExtra("net_final_amount", net_amount);

            // With no promo accepted "0" is sent, not the "0.0" that String.valueOf would give.
            if (promo_percentage == 0.0) {
                intent.putExtra("promocode_percent", "0");
            } else {
                intent.putExtra("promocode_percent", String.valueOf(promo_percentage));
            }


            // ebDiscountInfo is sent as whole-number text, for example "5".
            intent.putExtra("early_bird_discount_percent", String.valueOf(ebDiscountInfo));

        } else {
            intent.putExtra("group_contact_membership_id", contact_Membership_id);
            intent.putExtra("payby", id1);
            intent.putExtra("gateway", key);
            intent.putExtra("group_id", group_id);
            intent.putExtra("grouppaynotoffline", pay_via_offline);
            intent.putExtra("net_final_amount", net_final_Amount);

            // The invitee extras are forwarded only when onCreate read them, which is when
            // backpress is 0.
            if (backpress == 0) {
                intent.putExtra("backpress", 0);
                intent.putExtra("avatar", avatar);
                intent.putExtra("email", CommonUtils.email);
                intent.putExtra("firstname", firstname);
            }
        }
        intent.putExtra("currency_type", currency_code);
        // currency_id from the ticket response goes under "countrycode".
        intent.putExtra("countrycode", currency_id);

        // This extends the condition that starts batchApicall in onCreate. batchId is filled only
        // after that response arrives with "data", so batchId is also checked here.
        if(batch_ids !=null && batch_ids.length()>1 && batchId != null){
            // batchPagerpos is the selected page, so the id sent is that of the batch card being
            // shown.
            intent.putExtra("batch_id", batchId[batchPagerpos]);
        }
   startActivity(intent);


    }

    /**
     * Pages for the batch cards; each position reads the same index from the four arrays filled by
     * batchApicall, and the page count is the length of stringsCalArr, so it is only built after
     * those arrays exist.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }



        @Override
        public Fragment getItem(int position) {
            // Each page gets the time lists, day labels, title and description of one batch.
            return BatchFragment.newInstance(stringsCalArr[position], stringsDayArr[position], titleArr[position], descArr[position]);
        }

        @Override
        public int getCount() {
            return stringsCalArr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages carry no title text.
            return "";
        }
    }

    /**
     * Fetches batch details through Retrofit for the ids in batch_ids, fills the index-aligned
     * batch arrays and shows them in batchPager with the heart image. Any exception while reading
     * the reply, including a missing body, is caught and printed, and the pager stays as the
     * layout set it.
     */
    private void batchApicall() {

        String batch_url = HowdyUtils.batchcallApi(LoginSessionManagement.getAccessToken(this), batch_ids);
        Api apiService = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> listCall = apiService.getApiRequest(batch_url);
        listCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // response.body() is null for an unsuccessful HTTP reply; the
                    // NullPointerException this raises falls into the catch below.
                    JSONObject jsonObject = new JSONObject(response.body().string());

                    // A reply without "data" leaves batchId null, so payby sends no batch id.
                    if (!jsonObject.has("data")) {

                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // All five arrays share the length of "data" and the index k, which the
                        // adapter and payby rely on.
                        stringsCalArr = new ArrayList[jsonArray.length()];
                        stringsDayArr = new ArrayList[jsonArray.length()];
                        titleArr = new String[jsonArray.length()];
                        descArr = new String[jsonArray.length()];
                        batchId = new String[jsonArray.length()];
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject object = jsonArray.getJSONObject(k);
                            // A batch without "calendar_details" throws here, and the arrays keep
                            // nulls for it and for every later index.
                            JSONObject calendarDetails = object.getJSONObject("calendar_details");
                            ArrayList<String> arrayListCal = new ArrayList<>();
                            ArrayList<String> arrayListDays = new ArrayList<>();
                            // Each day present adds a label and its times in Sunday-to-Saturday
                            // order, keeping the two lists aligned. For ["9am","5pm"] the brackets
                            // go, a space follows each comma and every quote becomes a space,
                            // giving " 9am ,  5pm ".
                            if (calendarDetails.has(("Sunday"))) {
                                String SundayDetails = calendarDetails.getString("Sunday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                arrayListDays.add("Sunday : ");
                                arrayListCal.add(SundayDetails);
                            }
                            if (calendarDetails.has(("Monday"))) {
                                String MondayDetails = calendarDetails.getString("Monday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                arrayListDays.add("Monday : ");
                                arrayListCal.add(MondayDetails);
                            }
                            if (calendarDetails.has(("Tuesday"))) {
                                String TuesdayDetails = calendarDetails.getString("Tuesday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                arrayListDays.add("Tuesday : ");
                                arrayListCal.add(TuesdayDetails);
                            }
                            if (calendarDetails.has(("Wednesday"))) {
                                String WednesdayDetails = calendarDetails.getString("Wednesday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                arrayListDays.add("Wednesday : ");
                                arrayListCal.add(WednesdayDetails);
                            }
                            if (calendarDetails.has(("Thursday"))) {
                                String ThursdayDetails = calendarDetails.getString("Thursday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                arrayListDays.add("Thursday : ");
                                arrayListCal.add(ThursdayDetails);
                            }
                            if (calendarDetails.has(("Friday"))) {
                                String FridayDetails = calendarDetails.getString("Friday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                arrayListDays.add("Friday : ");
                                arrayListCal.add(FridayDetails);
                            }
                            if (calendarDetails.has(("Saturday"))) {
                                String SaturdayDetails = calendarDetails.getString("Saturday").replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');
                                arrayListDays.add("Saturday : ");
                                arrayListCal.add(SaturdayDetails);
                            }

                            stringsCalArr[k] = arrayListCal;
                            stringsDayArr[k] = arrayListDays;
                            titleArr[k] = object.getString("title");
                            descArr[k] = object.getString("description");

                            // The batch id at index k is the one payby sends when page k is
                            // selected.
                            batchId[k] = object.getString("id");
                        }
                        // The adapter is built only now that every array is filled, since getCount
                        // and getItem read them.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                        batchPager.setAdapter(adapter);
                        // setPadding takes pixels: 10 left, 50 top, 70 right and 50 bottom inside
                        // the pager.
                        batchPager.setPadding(10, 50, 70, 50);

                        batchPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int arg0) {
                            }
                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {
                            }
                            @Override
                            public void onPageSelected(int pos) {
                                // Records the selected batch for payby.
                                batchPagerpos = pos;
                            }
                        });
                        // The pager and heart image are shown only after a reply with "data";
                        // otherwise they keep the visibility the layout gives them.
                        batchPager.setVisibility(View.VISIBLE);
                        ImageView heartImg = findViewById(R.id.heartImg);
                        heartImg.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }



}
