/*
 * Runs the ticket-purchase screen for one event. It loads the event's ticket types and charge
 * settings from the server, lists them with plus and minus counters, and keeps a net total as the
 * server prices each change. Ticket_index_call fills beanListofTickets_lst_array and attaches
 * ListAdapter. Every plus or minus tap goes through event_calculation, which writes update_price
 * back onto the row's bean, sums all rows into txt_ticket_nettotal_int and installs the
 * done-button handler that leads to pay_btn. pay_btn serializes the chosen counts and then takes
 * one of four routes: an offline assignment POST, a zero-amount booking POST, PaymentActivity, or
 * a toast when nothing is chosen. State is shared through fields and CommonUtils statics, and the
 * text of the total views is read back as the amount to pay.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ticket_PayActivity extends HowdyAppCompatActivity {
  /**
   * Static reference to the latest instance, set in onCreate; payby uses it as the context for its
   * dialog and inflater. Because it is static, it keeps pointing at this instance after it
   * finishes, until another onCreate replaces it.
   */
  public static Activity activity;
  /**
   * Currency code passed in by the caller. When it is null, the net-total header falls back to
   * CommonUtils.currency_type. The currency_type extra in payby also falls back when it is empty.
   */
  public static String currency_id_event;
  /**
   * Net total text that pay_btn captures from the screen just before routing. The zero-payment and
   * offline requests read it when Volley builds their bodies.
   */
  public static String finalamount;
  /**
   * Rows shown by ListAdapter. Ticket_index_call replaces this list and hands the same list object
   * to the adapter. Counts and update_price written onto these beans are what the totals, the done
   * handler and pay_btn later read.
   */
  List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<BeanListofTickets>();
  List<BeanListofTickets> beanListofTickets_lst_array1 = new ArrayList<BeanListofTickets>();
  ListAdapter listadapter;
  ArrayList<HashMap<String, String>> ticketsDetailsToSet;
  private ArrayList<HashMap<String, String>> event_ticketarray_list;
  RecyclerView listView_tickets_price_listing;
  TextView txt_ticket_totalamount_int, txt_ticket_scst_int, txt_ticket_nettotal, txt_ticket_nettotal_int, textView_total_ticket, txt_assign, txt_promocode;
  String event_id, title, str_title, event_ticket_index_url, description, id1, currency_id;
  DecimalFormat DForm, DForm2;
  ImageView img_inside_title, img_inside_title_subdomain, img_back_arrow;
  LinearLayout lly_btns;
  Toolbar toolbar;
  View rlyout_top;
  BeanListofTickets beanListof_Ticket_Object, beanListof_Ticket_Object1;
  /**
   * total_ticket_count is the number of tickets chosen across all rows; plus paths raise it and
   * minus lowers it. The promo and pay buttons treat 0 as nothing chosen.
   */
  int pos, s, total_ticket_count = 0;
  Button btn_assign, nettotal_int_done_btn;
  RelativeLayout rlyout_ticket_txt, rlyout_currency_type, rly_back_arrow, headerlogo, btn_promocode, btn_inr, btn_early_bird_discount;
  TextView txt_inr, txt_early_bird_discounts;
  JSONArray data;
  ArrayList<String> list;
  ArrayAdapter<String> adapter;
  List<String> modelList;
  String backpress;
  ArrayList<String> array_room_id;
  /**
   * Kept as the strings "true" and "false". The promo button opens its dialog only while
   * promo_code_applied is "false", and every plus or minus tap sets it back to "false".
   */
  String discountApplied = "false";
  String promo_code_applied = "false";
  String event_viewlist_data_url, included_commission, eventbuycontact, payment_gateway, key, commission, gateway_charge, service_tax, servie_charge, update_price, edit_ticket_price, username;
  public String final_commission;
  /**
   * promo_percentage comes from a validated promo code and is forwarded to PaymentActivity.
   * TotalAmount is the sum of every row's update_price; event_calculation, the done handler and
   * the price editor each rebuild it from zero.
   */
  Double promo_percentage = 0.0, TotalAmount = 0.0;
  public String total_ticket;
  /**
   * days_diff holds the whole days from today to the event date, written by dayCalculation.
   */
  int isPaid, is_guest, days_diff = 0;
  /**
   * Gets one JSON entry per ticket type loaded by Ticket_index_call. onBindViewHolder reads only
   * its size, where exactly 1 means a single ticket type was loaded.
   */
  ArrayList<Object> arrayList = new ArrayList<>();
  public int publicdata;
  public String jsonarray;
  private String show_id;
  /**
   * Early-bird percentage from the ticket list reply, "0" when there is none. It is passed to
   * PaymentActivity as text.
   */
  String ebDiscountInfo = "0";
  public int ticket_count1 = 0;
  /**
   * Stays "0" until pay_btn finds a row with a count, and pay_btn treats "0" as no selection.
   */
  String user_id = "0";
  /**
   * Promo code as the server returned it. It is cleared to "" when a code is rejected or belongs
   * to another event, and payby forwards it as promocodetext.
   */
  String code = "";
  private RadioButton selected;
  Boolean is_edt_ticket = false;
  List<EventsObject> eventsObjectArray = new ArrayList<EventsObject>();
  EventListAdapter eventtListAdapter;
  EventsObject eventsObject;
  private boolean userSelected = false;
  RecyclerView payment_list;
  int selectedPosition = 0;


  /**
   * Binds views, applies theme settings from LoginSessionManagement, reads the launch extras and
   * shows the offline notice when CommonUtils.offline is "1". It then starts the ticket list and
   * event detail requests and wires the toolbar buttons. The two requests run at the same time,
   * each with its own non-cancelable ProgressDialog.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ticket_pay_activity);

    try {
      // The stored theme color must be the decimal text of an int color for parseInt. A value that
      // does not parse is only logged, and the status bar keeps its default color.
      getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    activity = this;
    list = new ArrayList<String>();
    Log.e("list", String.valueOf(list));

    Intent intent = getIntent();

    // Every extra is optional, and a missing string extra reads as null. In the eventbuycontact
    // flow the room ids and show id come from CommonUtils statics rather than the intent.
    // currency_type is read only in that flow, so currency_id stays null in every other flow.
    try {
      event_id = intent.getStringExtra("event_id");
      str_title = intent.getStringExtra("str_title");
      isPaid = intent.getIntExtra("is_paid", 0);
      backpress = intent.getStringExtra("backpress");
      eventbuycontact = intent.getStringExtra("eventbuycontact");
      currency_id_event = intent.getStringExtra("currency_id_event");
      if ("eventbuycontact".equalsIgnoreCase(eventbuycontact)) {
        array_room_id = CommonUtils.array_room_id;
        show_id = CommonUtils.show_id;
        currency_id = intent.getStringExtra("currency_type");
        Log.e("currentpay", currency_id);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    rlyout_top = findViewById(R.id.rlyout_top);
    headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
    img_inside_title = (ImageView) findViewById(R.id.header_logo);
    img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
    txt_inr = (TextView) findViewById(R.id.txt_inr);
    btn_inr = (RelativeLayout) findViewById(R.id.btn_inr);
    txt_ticket_nettotal = (TextView) findViewById(R.id.txt_ticket_nettotall);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    username = LoginSessionManagement.getUserName(Ticket_PayActivity.this);
    // The header's currency label prefers the caller's currency_id_event and otherwise uses the
    // app-wide CommonUtils.currency_type.
    if (currency_id_event == null) {
      try {
        txt_ticket_nettotal.setText(getString(R.string.NETTOTAL) + " [ " + CommonUtils.currency_type + " ]");
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        txt_ticket_nettotal.setText(getString(R.string.NETTOTAL) + " [ " + currency_id_event + " ]");
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
    listView_tickets_price_listing = (RecyclerView) findViewById(R.id.listView_tickets_price_listing);

    txt_ticket_totalamount_int = (TextView) findViewById(R.id.txt_ticket_totalamount_int);
    txt_ticket_scst_int = (TextView) findViewById(R.id.txt_ticket_scst_int);
    txt_ticket_nettotal_int = (TextView) findViewById(R.id.txt_ticket_nettotal_int);
    textView_total_ticket = (TextView) findViewById(R.id.textView_total_ticket);

    lly_btns = (LinearLayout) findViewById(R.id.lly_btns);
    rlyout_currency_type = (RelativeLayout) findViewById(R.id.rlyout_currency_type);
    rlyout_ticket_txt = (RelativeLayout) findViewById(R.id.rlyout_ticket_txt);
    txt_assign = (TextView) findViewById(R.id.img_btn_next);
    txt_assign.setText(getResources().getString(R.string.pay));
    nettotal_int_done_btn = (Button) findViewById(R.id.nettotal_int_done_btn);
    img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);

    img_inside_title_subdomain.setVisibility(View.VISIBLE);
    img_inside_title.setVisibility(View.GONE);
    Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

    try {
      btn_inr.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    String logo_url = "";
    Log.e("logo_url", logo_url);
    // "0" gives a white toolbar with back_arrow and black text. "1" gives the theme color with
    // back_arrow_icon and white text. "2" gives the theme color with back_arrow and black text.
    // Any other value leaves the layout's defaults.
    if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
      toolbar.setBackgroundResource(R.color.white);
      img_back_arrow.setImageResource(R.drawable.back_arrow);
      txt_assign.setTextColor(getResources().getColor(R.color.black));

    } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
      toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
      img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
      txt_assign.setTextColor(getResources().getColor(R.color.white));

    } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
      toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
      img_back_arrow.setImageResource(R.drawable.back_arrow);
      txt_assign.setTextColor(getResources().getColor(R.color.black));
    }

    btn_promocode = (RelativeLayout) findViewById(R.id.btn_promocode);
    txt_promocode = (TextView) findViewById(R.id.txt_promocode);
    btn_early_bird_discount = (RelativeLayout) findViewById(R.id.btn_early_bird_discount);
    txt_early_bird_discounts = (TextView) findViewById(R.id.txt_early_bird_discounts);

    // Both discount buttons start in their idle look. The plus and minus handlers return the promo
    // button to this look after each change.
    btn_promocode.setBackgroundResource(R.drawable.bg_btn);
    txt_promocode.setText(getString(R.string.PromoCode));
    btn_early_bird_discount.setBackgroundResource(R.drawable.bg_btn);
    txt_early_bird_discounts.setText("EarlyBird");

    // List item number formate
    DForm = new DecimalFormat("##.###");
    DForm2 = new DecimalFormat("##.##");
    txt_ticket_totalamount_int.setText("00.00");

    // In offline mode this screen assigns free tickets to the contact in CommonUtils.name and
    // CommonUtils.mobile_number. The pay buttons are hidden and the title reads Assign. The notice
    // names the contact only when a name is present; otherwise it shows just the number in
    // brackets.
    if (CommonUtils.offline.equals("1")) {

      txt_assign.setText(R.string.Assign);

      lly_btns.setVisibility(View.GONE);

      final Dialog dialog = new Dialog(Ticket_PayActivity.this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.custom_dialog_box);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setCanceledOnTouchOutside(false);

      final ImageView imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);
      final TextView textHowdy = (TextView) dialog.findViewById(R.id.textView_howdy);
      final TextView textDisplayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);
      RelativeLayout btnOk = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);

      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      if (!CommonUtils.name.equals("")) {

        textDisplayMsg.setText(getString(R.string.NowchoosethenumberofFreeTicketsandCategoryofTickets) + " " + CommonUtils.name + " [" + CommonUtils.mobile_number + "].");
      } else {

        textDisplayMsg.setText(getString(R.string.NowchoosethenumberofFreeTicketsandCategoryofTickets) + " [" + CommonUtils.mobile_number + "].");
      }

      btnOk.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          dialog.cancel();
        }
      });
      dialog.show();

    }

    // Both requests are queued one after the other. Rows, and so plus buttons, exist only once
    // Ticket_index_call's reply has been parsed. servie_charge and included_commission are set
    // earlier in that same callback, so they are filled before any counter handler reads them.
    Ticket_index_call();
    viewEvent_details();
    img_back_arrow.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    // Shows a hint when nothing is chosen but still forwards the tap. The only click handler this
    // code gives nettotal_int_done_btn is set inside event_calculation's reply, so pay_btn becomes
    // reachable only after at least one row has been priced.
    txt_assign.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (total_ticket_count == 0) {

          Toast.makeText(Ticket_PayActivity.this, R.string.ChooseTickets, Toast.LENGTH_SHORT).show();
        }
        nettotal_int_done_btn.performClick();

      }
    });

    // With no tickets chosen, the flag is set to "true", so later taps fall into the empty branch
    // until a plus or minus tap resets it to "false". With tickets chosen and the flag "false",
    // the dialog opens. Apply passes the trimmed code to ApplyPromoCode, which closes the dialog
    // only when the server accepts the code.
    btn_promocode.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (total_ticket_count == 0) {

          promo_code_applied = "true";
          Toast.makeText(Ticket_PayActivity.this, R.string.ChooseTickets, Toast.LENGTH_SHORT).show();
        } else if (promo_code_applied.equals("true")) {


        } else if (promo_code_applied.equals("false")) {
          final Dialog promoDialog = new Dialog(Ticket_PayActivity.this);
          promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          promoDialog.setContentView(R.layout.dialog_promo_code);
          promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          promoDialog.setCanceledOnTouchOutside(false);
          promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          final EditText edittext_promocode = (EditText) promoDialog.findViewById(R.id.edittext_promocode);
          RelativeLayout btnCancel = (RelativeLayout) promoDialog.findViewById(R.id.rly_cancel);
          RelativeLayout btnApply = (RelativeLayout) promoDialog.findViewById(R.id.rly_apply);
          btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Asks the activity window to keep the soft keyboard hidden, since typing in the
              // dialog's field may have raised it.
              getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
              promoDialog.cancel();
            }
          });
          btnApply.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              if (edittext_promocode.getText().toString().trim().equals("")) {

                Toast.makeText(Ticket_PayActivity.this, getString(R.string.Entervalidpromocode), Toast.LENGTH_SHORT).show();
              } else {
                ApplyPromoCode(promoDialog, edittext_promocode.getText().toString().trim());
              }
            }
          });
          promoDialog.show();

        }

      }
    });

    btn_early_bird_discount.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        if (total_ticket_count == 0) {
        } else if (discountApplied.equals("true")) {

        } else if (discountApplied.equals("false")) {

        }

      }
    });
  }

  /**
   * Collects the chosen counts and routes the purchase. For each row with a non-zero count it adds
   * one JSON string. Two chosen types give a jsonarray such as
   * [{"ticket_count":2,"ticket_id":"7"}, {"ticket_count":1,"ticket_id":"9"}] (List.toString joins
   * items with ", ") and a ticket_count1 of 3. The amount, ticket total and commission are then
   * read from the on-screen totals into fields the later requests use, so they are set before any
   * of those calls.
   */
  private void pay_btn() {
    StringBuilder ticketCount = new StringBuilder();

    List<String> list = new ArrayList<String>();
    beanListof_Ticket_Object = new BeanListofTickets();
    ticket_count1 = 0;
    for (int i = 0; i < beanListofTickets_lst_array.size(); i++) {
      int myCount = beanListofTickets_lst_array.get(i).getMyCount();
      if (myCount != 0) {
        String id = beanListofTickets_lst_array.get(i).getId();
        // user_id is fetched only for rows that have a count. With nothing chosen it keeps its
        // earlier value ("0" on a fresh screen), and the first branch below shows the
        // choose-tickets toast.
        user_id = LoginSessionManagement.getUserId(getApplicationContext());
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("ticket_count", myCount);
          jsonObject.put("ticket_id", id);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        list.add(String.valueOf(jsonObject));

        ticket_count1 = ticket_count1 + myCount;
      }
    }

    jsonarray = String.valueOf(list);
    finalamount = txt_ticket_nettotal_int.getText().toString().trim();
    total_ticket = textView_total_ticket.getText().toString().trim();
    final_commission = txt_ticket_scst_int.getText().toString().trim();
    Log.e("Json Formet", "{\"final_amount\":" + "\"" + finalamount + "\"" + ",\"ticket\":" + "\"" + ticket_count1 + "\"" + ",\"user_id\":" + "\"" + user_id + "\"" + ",\"final_commission\":" + "\"" + final_commission + "\"" + ",\"event_id\":" + CommonUtils.event_id + "," + jsonarray + "}");
    if (user_id.equals("0")) {
      Toast.makeText(Ticket_PayActivity.this, R.string.ChooseTickets, Toast.LENGTH_SHORT).show();
    } else if (CommonUtils.offline.equals("1")) {
      final Dialog dialog = new Dialog(Ticket_PayActivity.this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.alert_box_invite);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setCanceledOnTouchOutside(false);
      final ImageView imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);

      final TextView textHowdy = (TextView) dialog.findViewById(R.id.textView_howdy);
      final TextView textDisplayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);

      TextView text_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
      text_ok.setText(getString(R.string.send));
      TextView txt_cancel = (TextView) dialog.findViewById(R.id.textView_btn_cancel);
      txt_cancel.setText(getString(R.string.cancel));
      RelativeLayout btnOk = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
      RelativeLayout btnCancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);

      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      if (!CommonUtils.name.equals("")) {

        textDisplayMsg.setText(getString(R.string.Youareabouttosend) + ticket_count1 + getString(R.string.FreeTicketsto) + " " + CommonUtils.name + " [" + CommonUtils.mobile_number + getString(R.string.Youcannotrevokethesefreetickets));
      } else {
        textDisplayMsg.setText(getString(R.string.Youareabouttosend) + total_ticket + getString(R.string.FreeTicketsto) + "  [" + CommonUtils.mobile_number + getString(R.string.Youcannotrevokethesefreetickets));
      }

      btnOk.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          dialog.cancel();
          postOfflineTicketDetails(finalamount, ticket_count1, CommonUtils.invite_user_id, final_commission, CommonUtils.event_id, jsonarray, CommonUtils.invite_id);
        }
      });
      btnCancel.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          dialog.cancel();
          ticket_count1 = 0;
        }
      });

      dialog.show();

    } else if (txt_ticket_nettotal_int.getText().toString().trim().matches("0+(\\.0+)?")) {

      zeroPayment_call();
    } else {

      payby();
    }
  }

  /**
   * Books a free order by POSTing the selection as form fields, with the access token in the
   * query. On error code "0" with data.form "Success", it shows the server message. On OK it
   * finishes the event buy screen, opens EventDetailView for this event and finishes itself. A
   * non-zero code shows the message as a toast, and unparseable JSON shows "Booking failed".
   */
  private void zeroPayment_call() {
    // The token is appended after HowdyUtils.apiHost returns, so the "?token=" marker must survive
    // in that result for the log line below. Without it, indexOf gives -1 and substring throws
    // StringIndexOutOfBoundsException.
    String zeroPay_url = HowdyUtils.apiHost("https://api.tickets.example/api/v1/eventpayment?token=") + LoginSessionManagement.getAccessToken(getApplicationContext());

    // the access token is left out of the log
    Log.e("zeroPayment_call", zeroPay_url.substring(0, zeroPay_url.indexOf("?token=")));
    final ProgressDialog dialog = new ProgressDialog(this);
    dialog.setMessage(getString(R.string.loading));
    dialog.setCancelable(false);
    dialog.show();

    StringRequest stringRequest = new StringRequest(Request.Method.POST, zeroPay_url, new com.android.volley.Response.Listener<String>() {
      @Override public void onResponse(String response) {
        if (dialog != null) {
          dialog.dismiss();
        }
        // A reply starting with "<HTML>" (case-sensitive) only closes the spinner. Any other
        // non-JSON text fails parsing and reaches the catch with the "Booking failed" toast.
        if (response != null && !response.startsWith("<HTML>")) {
          JSONObject jsonobj;

          try {
            jsonobj = new JSONObject(response);
            Log.e("jsonobj", String.valueOf(jsonobj));
            JSONObject jsonObject1 = jsonobj.getJSONObject("error");
            if (jsonObject1.getString("code").equals("0")) {
              jsonobj = jsonobj.getJSONObject("data");
              if (jsonobj.getString("form").equalsIgnoreCase("Success")) {
                final AlertDialog alertDialog = new AlertDialog.Builder(Ticket_PayActivity.this).create();
                alertDialog.setMessage(jsonObject1.getString("message"));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Event_Buy_Activity.activity is a static reference that may be null or
                    // already finished. Any exception here is swallowed, so the move to the detail
                    // screen still happens.
                    try {
                      Event_Buy_Activity.activity.finish();
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                    // View_id "0", alert "1" and home "1" are fixed values. show_id and
                    // array_room_id are the values taken from CommonUtils in onCreate, and both
                    // are null outside the eventbuycontact flow.
                    Intent intent = new Intent(Ticket_PayActivity.this, EventDetailView.class);
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("str_title", "");
                    intent.putExtra("View_id", "0");
                    intent.putExtra("show_id", show_id);
                    intent.putExtra("alert", "1");
                    intent.putExtra("home", "1");
                    intent.putStringArrayListExtra("array_room_id", array_room_id);
                    startActivity(intent);
                    finish();

                  }
                });
                alertDialog.show();
              }

            } else {
              Toast.makeText(Ticket_PayActivity.this, jsonObject1.getString("message"), Toast.LENGTH_SHORT).show();
            }
          } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(Ticket_PayActivity.this, "Booking failed", Toast.LENGTH_SHORT).show();
          }
        } else {
          dialog.dismiss();
        }
      }

    }, new com.android.volley.Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        if (error != null) {
          dialog.dismiss();
        }

      }
    })

    {
      @Override
      protected Map<String, String> getParams() {
        // Volley calls getParams only when it builds the body. The values are read at that point,
        // after pay_btn has filled finalamount, total_ticket, final_commission and jsonarray.
        String urlStr = HowdyUtils.baseurl + "event/" + event_id + "/paymentsuccess/" + "event";
        Log.e("success urlpaypal", urlStr);
        String failure_url = HowdyUtils.baseurl + "event/" + event_id + "/paymentfailure/" + "event";
        Map<String, String> params = new HashMap<>();
        params.put("is_android", "1");
        params.put("mode", "mobile");
        // Payment id, gateway name and mode are fixed for this free path. Both discount
        // percentages go as "0" with an empty promo text.
        params.put("payment_id", "2");
        params.put("payment_gateway", "PayUMoney");
        params.put("final_amount", finalamount);
        params.put("ticket", String.valueOf(total_ticket));
        params.put("final_commission", final_commission);
        params.put("event_id", event_id);
        params.put("ticket_detail", jsonarray);
        // A null mobile number is sent as an empty string.
        params.put("invite_mobile", CommonUtils.mobile_number == null ? "" : CommonUtils.mobile_number);
        params.put("invite_email", "");
        // Two preference stores are read: the private "preference" file for first name and email,
        // and the default preferences for the buyer phone, stored under "username".
        SharedPreferences preferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Ticket_PayActivity.this);
        params.put("first_name", preferences.getString("firstname", ""));
        params.put("early_bird_discount_percent", "0");
        params.put("promocode_percent", "0");
        params.put("promocodetext", "");
        params.put("success_url", urlStr);
        params.put("failure_url", failure_url);
        params.put("buyer_mode_details", "MYSELF");
        params.put("buyerPhone", pref.getString("username", ""));
        params.put("email", preferences.getString("email", ""));

        Log.e("sfds",String.valueOf(params));
        return params;
      }
    };
    // The request is not queued in this method; it is handed to CommonUtils.timeOutError together
    // with its URL.
    CommonUtils.timeOutError(Ticket_PayActivity.this, zeroPay_url, stringRequest);

  }

  /**
   * Fetches the event's ticket types and charge settings and builds the row list. With error code
   * "0" it reads included_commission and the event_ticket and discount arrays. It picks a charge
   * object from the first ticket's currency, then turns each ticket into a BeanListofTickets with
   * a zero count and zero prices. The adapter is attached only when at least one ticket was
   * parsed. A JSON failure leaves the rows unshown and only closes the spinner.
   */
  private void Ticket_index_call() {
    String event_ticket_index_url = HowdyUtils.Event_payment_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
    Log.e("event_ticket_index_url", event_ticket_index_url);
    // A fresh list replaces the field, so the adapter created below never shares beans with an
    // earlier load.
    beanListofTickets_lst_array = new ArrayList<BeanListofTickets>();
    final ProgressDialog dialog = new ProgressDialog(this);
    dialog.setMessage(getString(R.string.loading));
    dialog.setCancelable(false);
    dialog.show();
    StringRequest request = new StringRequest(Request.Method.GET, event_ticket_index_url, new com.android.volley.Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        if (response != null && !response.startsWith("<HTML>")) {
          Log.e("onResponse", response);

          if (!isFinishing()) {
            dialog.dismiss();
          }

          JSONObject jsonobj;
          try {
            jsonobj = new JSONObject(response);
            Log.e("jsonobj", String.valueOf(jsonobj));
            JSONObject jsonObject1 = jsonobj.getJSONObject("error");
            Log.e("jsonobj1", String.valueOf(jsonObject1));
            if (jsonObject1.getString("code").equals("0")) {
              Log.e("jsonobj3", "message");

              if (jsonobj.has("data")) {
                Log.e("jsonobj4", "message");
                JSONObject dataObject = jsonobj.getJSONObject("data");

                included_commission = dataObject.getString("included_commission");
                JSONArray data = dataObject.getJSONArray("event_ticket");
                JSONArray data2 = dataObject.getJSONArray("discount");
                // The first ticket alone decides the currency used to pick charges. An empty
                // event_ticket array throws here and ends in the catch, before any charge field is
                // set.
                JSONObject jsonObject = data.getJSONObject(0);

                Log.e("jsonobj7", String.valueOf(jsonObject));
                // INR tickets bought by a user whose stored user name contains "+91" take their
                // charges from site_charge. Every other case uses the other charge object read
                // below.
                String currency = jsonObject.getString("currency_type");
                Log.e("jsonobj8", String.valueOf(currency));

                // the charges are read from the top level of the response
                if (currency.equals("INR") && username.contains("+91")) {

                  Log.e("jsonobj9", "test");
                  commission = jsonobj.getJSONObject("site_charge").getString("commission");
                  servie_charge = jsonobj.getJSONObject("site_charge").getString("servie_charge");
                  service_tax = jsonobj.getJSONObject("site_charge").getString("service_tax");
                  gateway_charge = jsonobj.getJSONObject("site_charge").getString("gateway_charge");

                } else {
                  Log.e("jsonobj10", "test");
                  commission = jsonobj.getJSONObject("paypal_charge").getString("commission");
                  Log.e("jsonobj10", commission);
                  servie_charge = jsonobj.getJSONObject("paypal_charge").getString("servie_charge");
                  Log.e("jsonobj15", servie_charge);
                  service_tax = jsonobj.getJSONObject("paypal_charge").getString("service_tax");
                  Log.e("jsonobj16", service_tax);
                  gateway_charge = jsonobj.getJSONObject("paypal_charge").getString("gateway_charge");
                  Log.e("jsonobj14", gateway_charge);
                }
                // ebDiscountInfo ends up with the percentage of the first discount entry. With no
                // entries, both early-bird controls are hidden and ebDiscountInfo stays "0".
                if (data2.length() > 0) {
                  for (int i = 0; i < data2.length(); i++) {
                    JSONObject jsonobject3 = data2.getJSONObject(0);
                    ebDiscountInfo = jsonobject3.getString("percentage");
                  }
                } else {
                  btn_early_bird_discount.setVisibility(View.GONE);
                  txt_early_bird_discounts.setVisibility(View.GONE);
                }

                Log.e("jsonobj11", String.valueOf(data.length()));
                for (int i = 0; i < data.length(); i++) {

                  Log.e("jsonobj11", "test");

                  beanListof_Ticket_Object = new BeanListofTickets();
                  JSONObject oneobj = data.getJSONObject(i);
                  Log.e("jsonobj12", String.valueOf(oneobj));
                  // user_id, event_id and is_guest here are locals that shadow the fields, so the
                  // activity's event_id is not overwritten by the ticket's. is_guest comes from
                  // the data object, so every row gets the same value.
                  String id = oneobj.getString("id");
                  Log.e("jsonobj13", id);
                  String user_id = oneobj.getString("user_id");
                  String event_id = oneobj.getString("event_id");
                  String type = oneobj.getString("type");
                  String price = oneobj.getString("price");
                  String new_price = oneobj.getString("new_price");
                  Log.e("new_price", new_price);
                  String dis_price = oneobj.getString("dis_price");
                  String dis_typ = oneobj.getString("dis_type");
                  // A "%" discount type is stored as "percentage", which is the form later passed
                  // to HowdyUtils.Event_calculation.
                  if (dis_typ.equals("%")) {
                    dis_typ = "percentage";
                  }
                  String dis_val = oneobj.getString("dis_value");
                  Log.e("price", price);
                  String ticket = oneobj.getString("ticket");
                  String event_tickets = oneobj.getString("event_tickets");
                  String currency_type = oneobj.getString("currency_type");
                  String is_buy = oneobj.getString("is_buy");
                  String description = oneobj.getString("description");
                  int is_donate = oneobj.getInt("is_donate");
                  int is_guest = dataObject.getInt("is_guest");
                  Log.e("jsonobj14", is_buy);
                  beanListof_Ticket_Object.setId(id);
                  beanListof_Ticket_Object.setis_guest(is_guest);
                  beanListof_Ticket_Object.setUser_id(user_id);
                  beanListof_Ticket_Object.setEvent_id(event_id);
                  beanListof_Ticket_Object.setType(type);
                  beanListof_Ticket_Object.setPrice(price);
                  beanListof_Ticket_Object.setTicket(ticket);
                  beanListof_Ticket_Object.setEvent_tickets(event_tickets);
                  beanListof_Ticket_Object.setCurrency_type(currency_type);
                  beanListof_Ticket_Object.setIs_buy(is_buy);

                  // Every row starts unchosen, with count 0, total "0" and prices "0.00". That way
                  // each row's update_price parses when event_calculation sums all rows, even for
                  // rows never tapped.
                  beanListof_Ticket_Object.setMyCount(0);
                  beanListof_Ticket_Object.setTotal("0");
                  beanListof_Ticket_Object.setT_price("0.00");
                  beanListof_Ticket_Object.setupdate_price("0.00");
                  beanListof_Ticket_Object.setdonate(is_donate);


                  // The mirror entry records only the id, zero prices, zero count and the donate
                  // flag; the adapter uses only the list's size.
                  JSONObject jsonObject2 = new JSONObject();
                  jsonObject2.put("id", id);
                  jsonObject2.put("price", "0");
                  jsonObject2.put("update_price", "0");
                  jsonObject2.put("count", 0);
                  jsonObject2.put("donate", is_donate);
                  arrayList.add(jsonObject2);
                  Log.e("arraylist", String.valueOf(arrayList));

                  // Html.fromHtml turns the HTML description into styled text, and String.valueOf
                  // keeps only its characters. The overload that takes a flag exists only from API
                  // 24.
                  if (Build.VERSION.SDK_INT >= 24) {
                    beanListof_Ticket_Object.setdescription(String.valueOf(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)));
                  } else {
                    beanListof_Ticket_Object.setdescription(String.valueOf(Html.fromHtml(description)));
                  }
                  // Blank discount fields get the defaults dis_value "0" and dis_type "no". A
                  // non-empty dis_price replaces new_price as the per-ticket price shown in the
                  // row.
                  if (dis_val.equals("")) {
                    beanListof_Ticket_Object.setdis_value("0");
                  } else {
                    beanListof_Ticket_Object.setdis_value(dis_val);
                  }
                  if (dis_typ.equals("")) {
                    beanListof_Ticket_Object.setdis_type("no");
                  } else {
                    beanListof_Ticket_Object.setdis_type(dis_typ);
                  }
                  if (dis_price.equals("")) {
                    beanListof_Ticket_Object.setnewPrice(new_price);
                  } else {
                    beanListof_Ticket_Object.setnewPrice(dis_price);
                  }
                  beanListofTickets_lst_array.add(beanListof_Ticket_Object);


                }
                if (beanListofTickets_lst_array.size() > 0) {


                  listadapter = new ListAdapter(beanListofTickets_lst_array);
                  LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(Ticket_PayActivity.this);
                  listView_tickets_price_listing.setLayoutManager(recyclerViewLayoutManager);
                  listView_tickets_price_listing.setItemAnimator(new DefaultItemAnimator());
                  listView_tickets_price_listing.setAdapter(listadapter);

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


    // The request joins the application's shared queue. Volley keys a GET's cache entry by its
    // URL, so the remove call drops any stored reply for this URL.
    RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
    queue.add(request);
    queue.getCache().remove(event_ticket_index_url);
  }

  /**
   * Assigns free tickets in offline mode by POSTing the selection as form fields, with the invite
   * contact from CommonUtils. Error code "1" shows the server message. Code "0" shows a
   * confirmation naming the count and contact, and its OK button finishes this screen. Other codes
   * and unparseable replies show nothing beyond the closed spinner.
   */
  private void postOfflineTicketDetails(final String finalamount, final int total_ticket, String user_id, final String final_commission, final String event_id, final String jsonarray, String
      invite_id) {
    final ProgressDialog dialog = new ProgressDialog(Ticket_PayActivity.this);
    dialog.setMessage(getString(R.string.loading));
    dialog.setCancelable(false);
    dialog.show();


    String url = HowdyUtils.OfflineTicket(LoginSessionManagement.getAccessToken(getApplicationContext()));

    Log.e("postOfflineTicket->URL", String.valueOf(url));

    StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        if (response != null) {

          Log.e("postOfflineTicket_URL--->Responce", String.valueOf(response));

          if (!isFinishing()) {
            dialog.dismiss();
          }
          JSONObject jsonobj;
          try {
            jsonobj = new JSONObject(response);
            JSONObject jsonObject = jsonobj.getJSONObject("error");
            String message = jsonObject.getString("message");
            Log.e("message", message);
            if (jsonObject.getString("code").equals("1")) {

              Toast.makeText(Ticket_PayActivity.this, message, Toast.LENGTH_SHORT).show();
            } else if (jsonObject.getString("code").equals("0")) {
              Log.e("error", "error");
              // This Dialog shadows the ProgressDialog named dialog, which was already dismissed
              // above.
              final Dialog dialog = new Dialog(Ticket_PayActivity.this);
              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              dialog.setContentView(R.layout.custom_dialog_box);
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              dialog.setCanceledOnTouchOutside(false);

              final ImageView imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);
              final TextView textHowdy = (TextView) dialog.findViewById(R.id.textView_howdy);
              final TextView textDisplayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);
              RelativeLayout btnOk = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);

              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              if (!CommonUtils.name.equals("")) {

                // total_ticket here is the int parameter (ticket_count1 from pay_btn), which
                // shadows the String field of the same name.
                textDisplayMsg.setText(getString(R.string.Your) + total_ticket + getString(R.string.freeticketticketshavebeenassigned) + " " + CommonUtils.name + " [" + CommonUtils.mobile_number + "].");
              } else {

                textDisplayMsg.setText(getString(R.string.Your) + total_ticket + getString(R.string.freeticketticketshavebeenassigned) + "[" + CommonUtils.mobile_number + "].");
              }

              btnOk.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {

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
    }) {
      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("is_android", "1");
        params.put("final_amount", finalamount);
        params.put("ticket", String.valueOf(total_ticket));
        params.put("final_commission", final_commission);
        params.put("event_id", event_id);
        params.put("ticket_detail", jsonarray);
        // invite_mobile and first_name come straight from CommonUtils, not from this method's
        // arguments.
        params.put("invite_mobile", CommonUtils.mobile_number);
        params.put("invite_email", "");
        params.put("first_name", CommonUtils.name);
        params.put("early_bird_discount_percent", "0");
        params.put("promocode_percent", "0");

        Log.e("first_name",String.valueOf(params));
        return params;
      }

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
      }
    };
    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
    queue.add(stringRequest);
  }

  /**
   * Validates a promo code with a GET built from the token, the code and the event id. An accepted
   * code must belong to this event and pass the expiry comparison. Only then is the button shown
   * as applied and Apply_promo asked to price the current net total. A code from another event
   * clears code and shows the invalid-code toast, and the dialog closes whenever the server
   * reports code "0".
   */
  private void ApplyPromoCode(final Dialog promoDialog, final String promoCode) {
    final ProgressDialog dialog = new ProgressDialog(this);
    dialog.setMessage(getString(R.string.loading));
    dialog.setCancelable(false);
    dialog.show();
    String url = HowdyUtils.Apply_PromoCodenew(LoginSessionManagement.getAccessToken(getApplicationContext()), promoCode, event_id);
    Log.e("apply_promocode--->URL", String.valueOf(url));

    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        if (response != null) {

          Log.e("apply_promocode--->Responce", String.valueOf(response));

          if (!isFinishing()) {
            dialog.dismiss();
          }
          JSONObject jsonobj;
          try {
            jsonobj = new JSONObject(response);
            JSONObject jsonObject = jsonobj.getJSONObject("error");
            if (jsonObject.getString("code").equals("1")) {
              Ticket_PayActivity.this.code = "";
              Toast.makeText(Ticket_PayActivity.this, R.string.invalid_promo_code, Toast.LENGTH_SHORT).show();

            } else if (jsonObject.getString("code").equals("0")) {

              String percentage = jsonobj.getJSONObject("data").getString("percentage");
              // promo_percentage is set from the reply before the event and expiry checks; the
              // event-mismatch branch resets it to 0.0.
              promo_percentage = Double.valueOf(percentage);
              Ticket_PayActivity.this.code = jsonobj.getJSONObject("data").getString("code");
              String promo_event_id = jsonobj.getJSONObject("data").getString("event_id");

              String expired_date = jsonobj.getJSONObject("data").getString("expired_date");
              promoDialog.cancel();
              View view = getCurrentFocus();
              if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
              }

              // The current time is formatted with hours, minutes, seconds and an AM/PM marker.
              // The expiry date gets its day's last second in the same shape, so both strings
              // share one pattern for CommonUtils.compareDatepayment. Only its "after" and "equal"
              // results apply the code.
              Date d = new Date();
              String dt = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(d);
              Log.e("currentdatetime", dt);
              String result = CommonUtils.compareDatepayment(dt, expired_date + " 11:59:59 PM");

              // The net total text must parse as a number here; it is the amount Apply_promo asks
              // the server to discount.
              Double total_AMount = Double.valueOf(txt_ticket_nettotal_int.getText().toString().trim());
              if (promo_event_id.equals(event_id)) {
                if (result.equals("after") || result.equals("equal")) {
                  btn_promocode.setBackgroundResource(R.drawable.bg_g);
                  txt_promocode.setTextColor(Color.parseColor("#ffffff"));
                  promo_code_applied = "true";
                  Apply_promo(total_AMount, promoCode);
                } else {

                  Toast.makeText(Ticket_PayActivity.this, getString(R.string.Promocodewasexpired), Toast.LENGTH_LONG).show();
                }
              } else {
                Ticket_PayActivity.this.code = "";
                promo_percentage = 0.0;
                Toast.makeText(Ticket_PayActivity.this, R.string.invalid_promo_code, Toast.LENGTH_SHORT).show();
              }

              Log.e("total promocode", String.valueOf(total_AMount));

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
    }, new com.android.volley.Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        if (error != null) {
          if (!isFinishing()) {
            dialog.dismiss();
          }
        }
      }
    }) {
      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
      }

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
      }
    };
    RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
    queue.add(stringRequest);
    queue.getCache().remove(url);
  }

  /**
   * Asks the server to apply promo_percentage to total_AMount. The returned update_price goes into
   * both the total and net total views, so pay_btn and payby send the discounted amount.
   * update_discount replaces promo_percentage and is shown after the code on the promo button. A
   * later plus or minus tap re-prices rows through event_calculation, which rebuilds the net total
   * from the rows and so drops this discount.
   */
  private void Apply_promo(final Double total_AMount, final String promoCode) {

    final ProgressDialog dialog = new ProgressDialog(this);
    dialog.setMessage(getString(R.string.loading));
    dialog.setCancelable(false);
    dialog.show();

    String url = HowdyUtils.apply_promo(LoginSessionManagement.getAccessToken(getApplicationContext()), promo_percentage, total_AMount);

    Log.e("apply_promocode--->URL", String.valueOf(url));

    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        if (response != null) {

          Log.e("apply_promocode--->Responce", String.valueOf(response));

          if (!isFinishing()) {
            dialog.dismiss();
          }
          JSONObject jsonobj;
          try {
            jsonobj = new JSONObject(response);
            String updated_price = jsonobj.getString("update_price");
            String updated_discount = jsonobj.getString("update_discount");
            promo_percentage = Double.valueOf(updated_discount);
            txt_promocode.setText(promoCode + " " + updated_discount);
            Log.e("update_price", String.valueOf(updated_price));
            // Both views get the discounted figure. A fully discounted result such as "0.00" then
            // matches pay_btn's all-zero check and takes the free booking path.
            txt_ticket_totalamount_int.setText(updated_price);
            txt_ticket_nettotal_int.setText(updated_price);
          } catch (JSONException e) {
            e.printStackTrace();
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
    }) {
      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        return params;
      }

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
      }
    };
    RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
    queue.add(stringRequest);
    queue.getCache().remove(url);


  }

  /**
   * Loads the event details. When error is "false", it measures whole days from today to the event
   * date into days_diff through dayCalculation. Any other error value shows the server message as
   * a toast.
   */
  private void viewEvent_details() {
    String eventDetailsUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
    Log.e("eventDetailsUrl", String.valueOf(eventDetailsUrl));
    final ProgressDialog dialog = new ProgressDialog(this);
    dialog.setMessage(getString(R.string.loading));
    dialog.setCancelable(false);
    dialog.show();
    StringRequest stringRequest = new StringRequest(Request.Method.GET, eventDetailsUrl, new com.android.volley.Response.Listener<String>() {
      @Override public void onResponse(String response) {
        if (response != null && !response.startsWith("<HTML>")) {
          Log.e("eventDetailsUrlOnResponse", response);
          if (!isFinishing()) {
            dialog.dismiss();
          }

          try {
            JSONObject jsonResponse = new JSONObject(response);
            // This reply has error as a plain value, compared as the string "false". The other
            // replies here nest a code inside an error object.
            final String error = jsonResponse.getString("error");
            final String msg = jsonResponse.getString("message");
            if (error.equals("false")) {
              if (jsonResponse.has("data")) {
                JSONObject jsonObject = jsonResponse.getJSONObject("data");
                String id = jsonObject.getString("id");
                String datetime = jsonObject.getString("date_time");
                // date_time must contain a "T"; only the part before it is used. Both that date
                // and today are parsed at local midnight, so their gap is a whole number of days.
                String[] parts = datetime.split("T");
                String date = parts[0];
                String time = parts[1];
                Calendar instance = Calendar.getInstance();
                String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime());
                Date date7 = null;
                Date date8 = null;

                SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
                try {
                  date7 = dates.parse(date);
                  date8 = dates.parse(currentDate);
                  dayCalculation(date7, date8);
                  int days_diff1 = days_diff;
                } catch (ParseException e) {
                  e.printStackTrace();
                }
              }
            } else {
              Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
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
      @Override public void onErrorResponse(VolleyError error) {
        if (error != null) {
          if (!isFinishing()) {
            dialog.dismiss();
          }
        }
      }
    });
    RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
    queue.add(stringRequest);
    queue.getCache().remove(eventDetailsUrl);
  }

  /**
   * Prices one row after its count changed. HowdyUtils.Event_calculation builds the URL from the
   * row's base price total, discount type and value, currency, included commission and new count.
   * The reply's update_price replaces the row's price and update_commission is shown for the
   * screen. The net total becomes the two-decimal sum of every row's update_price. Only this reply
   * installs the done-button handler that leads to pay_btn.
   */
  private void event_calculation(final ListAdapter.ListViewHolder holder, final BeanListofTickets beanListofTickets, String price, String dis_type, String div_val, String currency_type, String sercharge, final String myCount, final int position) {
    String url = HowdyUtils.Event_calculation(price, dis_type, div_val, currency_type, sercharge, myCount);

    Log.e("event_calculation", String.valueOf(url));

    final ProgressDialog dialog = new ProgressDialog(this);
    dialog.setMessage(getString(R.string.loading));
    dialog.setCancelable(false);
    dialog.show();

    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        if (response != null && !response.startsWith("<HTML>")) {

          Log.e("event_calculation_response", String.valueOf(response));

          if (!isFinishing()) {
            dialog.dismiss();
          }

          JSONObject jsonobj;
          try {
            // TotalAmount is zeroed first so the sum below is rebuilt from all rows rather than
            // added onto an older total. For example, rows at "200.00", "0.00" and "150" give
            // 350.0, shown as "350.00".
            TotalAmount = 0.0;
            jsonobj = new JSONObject(response);
            String update_commission = jsonobj.getString("update_commission");
            String update_price = jsonobj.getString("update_price");
            beanListofTickets.setupdate_price(update_price);
            txt_ticket_scst_int.setText(update_commission);
            // setPrice_up and setupdate_price both take the reply for the row at position. The
            // done handler and the price editor compare entries against getsetPrice_up.
            for (int i = 0; i < beanListofTickets_lst_array.size(); i++) {
              BeanListofTickets beanOfTickets = beanListofTickets_lst_array.get(i);

              if (position == i) {
                beanOfTickets.setPrice_up(update_price);
                beanOfTickets.setupdate_price(update_price);
              }
            }

            // Donation rows (getdonate() not 0) show the price in the editable field so the buyer
            // can change it. Other rows show it as plain text.
            if (beanListofTickets.getdonate() == 0) {
              holder.txt_ticket_price.setText(String.valueOf(update_price));
              holder.txt_ticket_price.setVisibility(View.VISIBLE);
              holder.edt_ticket_price.setVisibility(View.GONE);
            } else {
              holder.edt_ticket_price.setText(String.valueOf(update_price));
              holder.edt_ticket_price.setVisibility(View.VISIBLE);
              holder.txt_ticket_price.setVisibility(View.GONE);
            }

            // The text is rewritten on each pass, and the last pass leaves the full sum.
            for (int i = 0; i < beanListofTickets_lst_array.size(); i++) {
              TotalAmount = TotalAmount + Double.valueOf(beanListofTickets_lst_array.get(i).getupdate_price());
              String disp = String.format("%.2f", TotalAmount);
              txt_ticket_nettotal_int.setText(disp);
            }

            // Each reply replaces the handler. The new handler captures this call's holder and
            // position, so the empty-field check near its end looks at the row changed last.
            nettotal_int_done_btn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                try {

                  // Each donation row's entry is checked against getsetPrice_up. A typed value at
                  // or below it is reset to it; an empty update_price or one below it shows an
                  // alert and stops before pay_btn. With a minimum of 100 and 80 typed, the field
                  // is reset to "100.0", its watcher stores that as update_price, and the check
                  // passes. findViewHolderForAdapterPosition gives null for rows not laid out, and
                  // their fields are left alone.
                  for (int i = 0; i < beanListofTickets_lst_array.size(); i++) {
                    BeanListofTickets beanOfTickets = beanListofTickets_lst_array.get(i);
                    if (beanOfTickets.getdonate() == 1) {
                      try {
                        Double price = Double.valueOf(beanOfTickets.getsetPrice_up());
                        Log.e("price", price + "");
                        ListAdapter.ListViewHolder rowHolder = (ListAdapter.ListViewHolder) listView_tickets_price_listing.findViewHolderForAdapterPosition(i);
                        if (rowHolder != null && price >= Double.valueOf(rowHolder.edt_ticket_price.getText().toString())) {

                          rowHolder.edt_ticket_price.setText(String.valueOf(price));
                        }

                        if (beanOfTickets.getupdate_price().equals("")) {

                          final AlertDialog alertDialog = new AlertDialog.Builder(Ticket_PayActivity.this).create();
                          alertDialog.setMessage("Price must be greater than" + " " + price);
                          alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                              dialog.dismiss();
                            }
                          });
                          alertDialog.show();
                          return;
                        } else if (Double.valueOf(beanOfTickets.getupdate_price()) >= price) {
                          beanListofTickets.getupdate_price();

                        } else {

                          final AlertDialog alertDialog = new AlertDialog.Builder(Ticket_PayActivity.this).create();
                          alertDialog.setMessage("Price must be greater than" + " " + price);
                          alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                              dialog.dismiss();
                            }
                          });
                          alertDialog.show();
                          return;

                        }
                      } catch (Exception e) {
                        e.printStackTrace();
                      }
                    }
                  }
                  // The sum is rebuilt after validation, since the resets above may have changed
                  // update_price values.
                  TotalAmount = 0.0;

                  for (int i = 0; i < beanListofTickets_lst_array.size(); i++) {
                    TotalAmount = TotalAmount + Double.valueOf(beanListofTickets_lst_array.get(i).getupdate_price());
                  }

                  String disp = String.format("%.2f", TotalAmount);
                  txt_ticket_nettotal_int.setText(disp);

                  try {

                    Double price = Double.valueOf(beanListofTickets_lst_array.get(position).getsetPrice_up());
                    if (holder.edt_ticket_price.getText().length() == 0) {
                      holder.edt_ticket_price.setError("Price must be greater than" + " " + price);
                    }

                  } catch (Exception e) {
                    e.printStackTrace();
                  }


                  // Reached only when every donation row passed; pay_btn then reads the totals
                  // just written.
                  pay_btn();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });

          } catch (JSONException e) {
            e.printStackTrace();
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
    RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
    queue.add(stringRequest);
    queue.getCache().remove(url);
  }

  /**
   * Splits the millisecond gap between date7 and date8 into days, hours, minutes and seconds,
   * prints them and keeps the days in days_diff. Division truncates toward zero. Dates 3 days
   * apart give 259,200,000 / 86,400,000 = 3, and a gap of -1.5 days would give -1.
   */
  private void dayCalculation(Date date7, Date date8) {
    long different = date7.getTime() - date8.getTime();
    System.out.println("startDate : " + date7);
    System.out.println("endDate : " + date8);
    System.out.println("different : " + different);

    long secondsInMilli = 1000;
    long minutesInMilli = secondsInMilli * 60;
    long hoursInMilli = minutesInMilli * 60;
    long daysInMilli = hoursInMilli * 24;

    long elapsedDays = different / daysInMilli;
    different = different % daysInMilli;

    long elapsedHours = different / hoursInMilli;
    different = different % hoursInMilli;

    long elapsedMinutes = different / minutesInMilli;
    different = different % minutesInMilli;

    long elapsedSeconds = different / secondsInMilli;

    System.out.printf(
        "%d days, %d hours, %d minutes, %d seconds%n",
        elapsedDays,
        elapsedHours, elapsedMinutes, elapsedSeconds);
    days_diff = Integer.parseInt(String.valueOf(elapsedDays));
    Log.e("elapsedDays", "" + elapsedDays);
  }

  /**
   * Renders one row per BeanListofTickets and holds the counter logic. Each plus or minus tap
   * updates the bean's count, the shared total_ticket_count and the row's local totals, then hands
   * pricing to event_calculation. The adapter keeps its own reference to the list given to its
   * constructor.
   */
  public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {

    /**
     * One count for the whole adapter, not one per row, so each handler reloads it from its bean
     * before use. The bind-time branch for several ticket types also reads it as its test for
     * whether no ticket has been picked yet.
     */
    int myCount;
    List<BeanListofTickets> beanListofTickets_lst_array;
    private Context context;

    public ListAdapter(List<BeanListofTickets> beanListofTickets_lst_array) {
      this.beanListofTickets_lst_array = beanListofTickets_lst_array;
      this.context = context;
    }

    @Override public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_ticket_lst_item, parent, false);
      return new ListViewHolder(view);
    }

    /**
     * Fills the row and may pick a ticket as soon as the row is bound. It then attaches the info,
     * plus, minus and price-editor handlers; which plus handler a row gets depends on its is_guest
     * value.
     */
    @Override public void onBindViewHolder(final ListViewHolder holder, final int position) {

      final BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(position);

      holder.txt_ticket_type.setText(beanListofTickets.getType());
      holder.price.setText("Price" + " " + beanListofTickets.getnewPrice());

      holder.edt_ticket_price.setImeOptions(EditorInfo.IME_ACTION_DONE);

      holder.info.setVisibility(View.VISIBLE);
      // The info icon toggles the details block. The description is added after the type and price
      // only when it is non-empty.
      holder.info.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View view) {

          if (holder.llyout_item1.getVisibility() == View.VISIBLE) {
            holder.llyout_item1.setVisibility(View.GONE);
          } else {
            holder.llyout_item1.setVisibility(View.VISIBLE);

            if (beanListofTickets.getdescription().equals("")) {

              holder.txt_ticket_type_des.setText("Ticket Type : " + beanListofTickets.getType() + ",Price : " + beanListofTickets.getnewPrice());
            } else {

              holder.txt_ticket_type_des.setText("Ticket Type : " + beanListofTickets.getType() + ",Price : " + beanListofTickets.getnewPrice() + "\n" + "\n" + "Ticket Description : " + beanListofTickets
                  .getdescription());
            }
          }
        }
      });


      Log.e("ticket", beanListofTickets.getnewPrice());

      holder.txt_count.setText(String.valueOf(beanListofTickets.getMyCount()));
      Log.e("txt_count", String.valueOf(beanListofTickets.getMyCount()));
      Log.e("txt_count", String.valueOf(beanListofTickets.getT_price()));

      final BeanListofTickets beanTickets = beanListofTickets;
      // With a single ticket type, binding the row picks one ticket at once and prices it through
      // event_calculation, without any tap.
      if (arrayList.size() == 1) {

        total_ticket_count++;
        beanListofTickets.setTotal_ticket_count(total_ticket_count);

        textView_total_ticket.setText(String.valueOf(beanListofTickets.getTotal_ticket_count()));

        // For example, with getTicket "3": a count of 0 gives min(0, 2) + 1 = 1, and a count of 3
        // gives min(3, 2) + 1 = 3, so the count never goes past the stock.
        myCount = beanListofTickets.getMyCount();
        // one more ticket, at most the number of tickets available
        myCount = Math.min(myCount, Integer.parseInt(beanListofTickets.getTicket()) - 1);
        myCount++;

        beanListofTickets.setMyCount(myCount);
        holder.txt_count.setText(String.valueOf(beanListofTickets.getMyCount()));
        String price = beanListofTickets.getnewPrice();
        Double price1 = Double.valueOf(price);
        Log.e("price", price);

        Double v = Double.valueOf(DForm.format(myCount * price1));
        Double v2 = (price1 * myCount);
        Log.e(" Double v2", String.valueOf(v2));
        beanListofTickets.setT_price(String.valueOf(v2));
        String v3 = beanListofTickets.getnewPrice();
        Log.e("beanListofTickets_lst", beanListofTickets_lst_array.get(position).getnewPrice());
        Double v5 = (Double.valueOf(price));
        String price2 = txt_ticket_totalamount_int.getText().toString().trim();

        Double commission = (Double.valueOf(beanListofTickets.getTotal_ticket_count())) * (Double.valueOf(servie_charge));

        Log.e("beanoftickets", String.valueOf(commission));

        String dis_value = beanListofTickets.getdis_value();
        String dis_type = beanListofTickets.getdis_type();
        String currency_type = beanListofTickets.getCurrency_type();
        String price4 = beanListofTickets.getPrice();
        Double prc = Double.valueOf(price4);

        // The base price times the count is rounded by DForm to at most three decimals; for
        // example, 3 × 0.1 = 0.30000000000000004 becomes 0.3. This rounded base total is what
        // event_calculation sends, and t__price keeps the unrounded product on the bean.
        Double tprice = Double.valueOf(DForm.format(myCount * prc));
        Double t__price = (myCount * prc);

        beanListofTickets.setTT_price(String.valueOf(t__price));

        event_calculation(holder, beanListofTickets, String.valueOf(tprice), dis_type, dis_value, currency_type, included_commission, String.valueOf(myCount), position);

        btn_promocode.setBackgroundResource(R.drawable.bg_btn);
        txt_promocode.setText(getString(R.string.PromoCode));
        txt_promocode.setTextColor(Color.parseColor("#E53333"));
        promo_code_applied = "false";
        // At the stock limit a toast states what is left. With getTicket "0" the count is min(0,
        // -1) + 1 = 0, which meets 0 >= 0 and gives the no-ticket message.
        if (myCount >= Integer.parseInt(beanListofTickets.getTicket())) {

          if (myCount == 0) {

            Toast.makeText(getApplicationContext(), "There is no ticket avaliable of this type", Toast.LENGTH_SHORT).show();
          } else if (myCount == 1) {

            Toast.makeText(getApplicationContext(), "Only one ticket available of this type ticket count", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(getApplicationContext(), "Only " + Integer.parseInt(beanListofTickets.getTicket()) + " ticket available of this type", Toast.LENGTH_SHORT).show();
          }
          final Dialog dialog = new Dialog(Ticket_PayActivity.this);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.custom_dialog_box);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          dialog.setCanceledOnTouchOutside(false);

        } else {
          holder.img_plus.setClickable(true);
        }
        holder.img_plus.setClickable(false);
      }

      else if (arrayList.size() > 1 && myCount == 0 && beanListofTickets.getis_guest() == 0) {
        total_ticket_count++;
        beanListofTickets.setTotal_ticket_count(total_ticket_count);
        textView_total_ticket.setText(String.valueOf(beanListofTickets.getTotal_ticket_count()));
        myCount = beanListofTickets.getMyCount();
        // one more ticket, at most the number of tickets available
        myCount = Math.min(myCount, Integer.parseInt(beanTickets.getTicket()) - 1);
        myCount++;

        beanListofTickets.setMyCount(myCount);
        holder.txt_count.setText(String.valueOf(beanListofTickets.getMyCount()));
        String price = beanListofTickets.getnewPrice();
        Double price1 = Double.valueOf(price);
        Log.e("price", price);

        Double v = Double.valueOf(DForm.format(myCount * price1));
        Double v2 = (price1 * myCount);
        Log.e(" Double v2", String.valueOf(v2));
        beanListofTickets.setT_price(String.valueOf(v2));
        String v3 = beanListofTickets.getnewPrice();
        Log.e("beanListofTickets_lst", beanListofTickets_lst_array.get(position).getnewPrice());
        Double v5 = (Double.valueOf(price));
        String price2 = txt_ticket_totalamount_int.getText().toString().trim();

        Double commission = (Double.valueOf(beanListofTickets.getTotal_ticket_count())) * (Double.valueOf(servie_charge));

        Log.e("beanoftickets", String.valueOf(commission));

        String dis_value = beanTickets.getdis_value();
        String dis_type = beanTickets.getdis_type();
        String currency_type = beanTickets.getCurrency_type();
        String price4 = beanTickets.getPrice();
        Double prc = Double.valueOf(price4);

        Double tprice = Double.valueOf(DForm.format(myCount * prc));
        Double t__price = (myCount * prc);

        beanListofTickets.setTT_price(String.valueOf(t__price));

        event_calculation(holder, beanListofTickets, String.valueOf(tprice), dis_type, dis_value, currency_type, included_commission, String.valueOf(myCount), position);

        btn_promocode.setBackgroundResource(R.drawable.bg_btn);
        txt_promocode.setText(getString(R.string.PromoCode));
        txt_promocode.setTextColor(Color.parseColor("#E53333"));
        promo_code_applied = "false";
        if (myCount >= Integer.parseInt(beanTickets.getTicket())) {

          if (myCount == 0) {

            Toast.makeText(getApplicationContext(), "There is no ticket avaliable of this type", Toast.LENGTH_SHORT).show();
          } else if (myCount == 1) {

            Toast.makeText(getApplicationContext(), "Only one ticket available of this type ticket count", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(getApplicationContext(), "Only " + Integer.parseInt(beanTickets.getTicket()) + " ticket available of this type", Toast.LENGTH_SHORT).show();
          }
          final Dialog dialog = new Dialog(Ticket_PayActivity.this);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.custom_dialog_box);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          dialog.setCanceledOnTouchOutside(false);

        } else {
          holder.img_plus.setClickable(true);
        }
        holder.img_plus.setClickable(false);

      }
      // Rows whose is_guest is 0 allow a single purchase, while the else branch below adds tickets
      // up to the stock cap on every tap.
      if (beanListofTickets.getis_guest() == 0) {
        holder.img_plus.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            myCount = beanTickets.getMyCount();

            // && binds tighter than ||. The tap goes on when this row's count is 0 and the net
            // total reads "0.00", or whenever the net total is empty; anything else shows the
            // one-ticket toast and returns.
            if (myCount == 0 && txt_ticket_nettotal_int.getText().toString().equals("0.00") || txt_ticket_nettotal_int.getText().toString().equals("")) {
              total_ticket_count++;
              beanTickets.setTotal_ticket_count(total_ticket_count);
              textView_total_ticket.setText(String.valueOf(beanTickets.getTotal_ticket_count()));
              // one more ticket, at most the number of tickets available
              myCount = Math.min(myCount, Integer.parseInt(beanTickets.getTicket()) - 1);
              myCount++;
            } else {
              Toast.makeText(getApplicationContext(), "You can buy only one ticket", Toast.LENGTH_SHORT).show();
              return;
            }

            beanTickets.setMyCount(myCount);
            holder.txt_count.setText(String.valueOf(beanTickets.getMyCount()));
            String price = beanTickets.getnewPrice();
            Double price1 = Double.valueOf(price);
            Log.e("price", price);

            Double v = Double.valueOf(DForm.format(myCount * price1));
            Double v2 = (price1 * myCount);
            Log.e(" Double v2", String.valueOf(v2));
            beanTickets.setT_price(String.valueOf(v2));
            String v3 = beanTickets.getnewPrice();
            Log.e("beanListofTickets_lst", beanListofTickets_lst_array.get(position).getnewPrice());
            Double v5 = (Double.valueOf(price));
            String price2 = txt_ticket_totalamount_int.getText().toString().trim();

            Double commission = (Double.valueOf(beanTickets.getTotal_ticket_count())) * (Double.valueOf(servie_charge));

            Log.e("beanoftickets", String.valueOf(commission));

            String dis_value = beanTickets.getdis_value();
            String dis_type = beanTickets.getdis_type();
            String currency_type = beanTickets.getCurrency_type();
            String price4 = beanTickets.getPrice();
            Double prc = Double.valueOf(price4);

            Double tprice = Double.valueOf(DForm.format(myCount * prc));
            Double t__price = (myCount * prc);

            beanTickets.setTT_price(String.valueOf(t__price));

            event_calculation(holder, beanTickets, String.valueOf(tprice), dis_type, dis_value, currency_type, included_commission, String.valueOf(myCount), position);

            btn_promocode.setBackgroundResource(R.drawable.bg_btn);
            txt_promocode.setText(getString(R.string.PromoCode));
            txt_promocode.setTextColor(Color.parseColor("#E53333"));
            promo_code_applied = "false";
            if (myCount >= Integer.parseInt(beanTickets.getTicket())) {

              if (myCount == 0) {

                Toast.makeText(getApplicationContext(), "There is no ticket avaliable of this type", Toast.LENGTH_SHORT).show();
              } else if (myCount == 1) {

                Toast.makeText(getApplicationContext(), "Only one ticket available of this type ticket count", Toast.LENGTH_SHORT).show();
              } else {
                Toast.makeText(getApplicationContext(), "Only " + Integer.parseInt(beanTickets.getTicket()) + " ticket available of this type", Toast.LENGTH_SHORT).show();
              }
              final Dialog dialog = new Dialog(Ticket_PayActivity.this);
              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              dialog.setContentView(R.layout.custom_dialog_box);
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              dialog.setCanceledOnTouchOutside(false);

            } else {
              holder.img_plus.setClickable(true);
            }
          }
        });


      } else {

        // Each tap raises total_ticket_count and adds one to the row's count up to the stock cap.
        // With getTicket "5", a count of 4 goes to 5 and further taps keep it at 5.
        holder.img_plus.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            total_ticket_count++;
            beanTickets.setTotal_ticket_count(total_ticket_count);
            textView_total_ticket.setText(String.valueOf(beanTickets.getTotal_ticket_count()));
            myCount = beanTickets.getMyCount();

            // one more ticket, at most the number of tickets available
            myCount = Math.min(myCount, Integer.parseInt(beanTickets.getTicket()) - 1);
            myCount++;

            beanTickets.setMyCount(myCount);
            holder.txt_count.setText(String.valueOf(beanTickets.getMyCount()));
            String price = beanTickets.getnewPrice();
            Double price1 = Double.valueOf(price);
            Log.e("price", price);

            Double v = Double.valueOf(DForm.format(myCount * price1));
            Double v2 = (price1 * myCount);
            Log.e(" Double v2", String.valueOf(v2));
            beanTickets.setT_price(String.valueOf(v2));
            String v3 = beanTickets.getnewPrice();
            Log.e("beanListofTickets_lst", beanListofTickets_lst_array.get(position).getnewPrice());
            Double v5 = (Double.valueOf(price));
            String price2 = txt_ticket_totalamount_int.getText().toString().trim();

            Double commission = (Double.valueOf(beanTickets.getTotal_ticket_count())) * (Double.valueOf(servie_charge));

            Log.e("beanoftickets", String.valueOf(commission));

            String dis_value = beanTickets.getdis_value();
            String dis_type = beanTickets.getdis_type();
            String currency_type = beanTickets.getCurrency_type();
            String price4 = beanTickets.getPrice();
            Double prc = Double.valueOf(price4);

            Double tprice = Double.valueOf(DForm.format(myCount * prc));
            Double t__price = (myCount * prc);

            beanTickets.setTT_price(String.valueOf(t__price));

            event_calculation(holder, beanTickets, String.valueOf(tprice), dis_type, dis_value, currency_type, included_commission, String.valueOf(myCount), position);

            btn_promocode.setBackgroundResource(R.drawable.bg_btn);
            txt_promocode.setText(getString(R.string.PromoCode));
            txt_promocode.setTextColor(Color.parseColor("#E53333"));
            promo_code_applied = "false";
            if (myCount >= Integer.parseInt(beanTickets.getTicket())) {

              if (myCount == 0) {

                Toast.makeText(getApplicationContext(), "There is no ticket avaliable of this type", Toast.LENGTH_SHORT).show();
              } else if (myCount == 1) {

                Toast.makeText(getApplicationContext(), "Only one ticket available of this type ticket count", Toast.LENGTH_SHORT).show();
              } else {
                Toast.makeText(getApplicationContext(), "Only " + Integer.parseInt(beanTickets.getTicket()) + " ticket available of this type", Toast.LENGTH_SHORT).show();
              }
              final Dialog dialog = new Dialog(Ticket_PayActivity.this);
              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              dialog.setContentView(R.layout.custom_dialog_box);
              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              dialog.setCanceledOnTouchOutside(false);

            } else {
              holder.img_plus.setClickable(true);
            }
          }
        });


      }

      // Runs only while the row's shown count is not "0". It lowers total_ticket_count and the
      // row's count by one and subtracts one unit price from T_price. It also takes one unit price
      // off TotalAmount unless TotalAmount is already below it, then re-prices with gett_price
      // less one base price and the new count.
      holder.img_minus.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          DForm = new DecimalFormat("##.###");

          if (!holder.txt_count.getText().toString().equals("0")) {
            total_ticket_count--;
            beanTickets.setTotal_ticket_count(total_ticket_count);
            textView_total_ticket.setText(String.valueOf(beanTickets.getTotal_ticket_count()));

            int my_c = beanTickets.getMyCount() - 1;
            // The plus button is disabled when the new count equals the stock and enabled
            // otherwise.
            if (my_c == Integer.parseInt(beanTickets.getTicket())) {
              holder.img_plus.setClickable(false);
            } else {
              holder.img_plus.setClickable(true);
            }
            beanTickets.setMyCount(my_c);

            holder.txt_count.setText(String.valueOf(beanTickets.getMyCount()));
            Double perprice = Double.valueOf(beanTickets.getnewPrice());

            Double showT_price = (Double.valueOf(beanTickets.getT_price())) - (perprice);

            Double showT_Amount = Double.valueOf(DForm.format(showT_price));

            beanTickets.setT_price(String.valueOf(showT_price));

            if (Double.valueOf(TotalAmount) < Double.valueOf(String.valueOf(perprice))) {
              Double v6 = Double.valueOf("0.0");
            } else {
              Double v6 = (Double.valueOf(TotalAmount)) - (Double.valueOf(String.valueOf(perprice)));
              TotalAmount = TotalAmount - Double.valueOf(String.valueOf(perprice));
            }

            btn_promocode.setBackgroundResource(R.drawable.bg_btn);
            txt_promocode.setText("Promo Code");
            txt_promocode.setTextColor(Color.parseColor("#E53333"));
            promo_code_applied = "false";

            String dis_value = beanTickets.getdis_value();
            String dis_type = beanTickets.getdis_type();
            String currency_type = beanTickets.getCurrency_type();
            Double price4 = Double.valueOf(beanTickets.getPrice());
            String tprice = beanTickets.gett_price();
            Log.e("showT_price5", tprice);
            Double v4 = Double.valueOf(tprice);
            Log.e("showT_price6", String.valueOf(v4));
            // For example, a gett_price of "150" and a base price of 50 send "100.0" with the
            // lowered count.
            Double v5 = (v4 - price4);
            beanTickets.setTT_price(String.valueOf(v5));
            Log.e("v5", String.valueOf(v5));

            Double tprice1 = Double.valueOf(DForm.format(v5));
            String ticketCount = String.valueOf(my_c);
            event_calculation(holder, beanTickets, String.valueOf(v5), dis_type, dis_value, currency_type, included_commission, ticketCount, position);

            double totalAmount = Double.valueOf(beanTickets.getTotal_ticket_count());
            Double servie_charge1 = Double.valueOf(servie_charge);
            double v1 = totalAmount * servie_charge1;
          }
        }
      });

      // Each keystroke parses the field. A value at or above getsetPrice_up becomes the row's
      // update_price, and a lower one only sets an error and leaves update_price as it was. Text
      // that does not parse is caught and ignored. An emptied field gets the same error in
      // afterTextChanged.
      holder.edt_ticket_price.addTextChangedListener(new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

          try {
            Double price = Double.valueOf(beanListofTickets_lst_array.get(position).getsetPrice_up());
            if (Double.valueOf(s.toString()) >= price) {
              beanListofTickets_lst_array.get(position).setupdate_price(s.toString());
            } else {

              holder.edt_ticket_price.setError("Price must be greater than" + " " + price);

            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        }

        public void afterTextChanged(Editable s) {

          if (holder.edt_ticket_price.getText().length() == 0) {

            double price = Double.valueOf(beanListofTickets.getsetPrice_up());
            holder.edt_ticket_price.setError("Price must be greater than" + " " + price);
          }
        }
      });
      // The keyboard's Done action rebuilds the net total from every row's update_price, the same
      // sum event_calculation makes, then hides the keyboard. Returning true marks the action as
      // handled.
      holder.edt_ticket_price.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

          if (actionId == EditorInfo.IME_ACTION_DONE) {
            TotalAmount = 0.0;

            for (int i = 0; i < beanListofTickets_lst_array.size(); i++) {
              TotalAmount = TotalAmount + Double.valueOf(beanListofTickets_lst_array.get(i).getupdate_price());
            }

            String disp = String.format("%.2f", TotalAmount);
            txt_ticket_nettotal_int.setText(disp);
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

            return true;
          }
          return false;
        }
      });


    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the position it
     * was created at.
     */
    @Override
    public int getItemViewType(int position) {
      return position;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }


    @Override
    public int getItemCount() {
      return beanListofTickets_lst_array.size();
    }

    /**
     * Caches the row's views from pay_ticket_lst_item. txt_ticket_price and edt_ticket_price are
     * alternatives; event_calculation shows one of them by the row's donate flag.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
      TextView txt_ticket_type, txt_ticket_price, txt_ticket_type_des, txt_count, txtview_ticket_price;
      EditText edt_ticket_price;
      LinearLayout llyout_item1;
      ImageView img_minus, img_plus, info;
      TextView price;

      public ListViewHolder(View view) {
        super(view);
        txt_ticket_type = (TextView) view.findViewById(R.id.txt_ticket_type);
        txt_ticket_price = (TextView) view.findViewById(R.id.txt_ticket_price);
        txt_ticket_type_des = (TextView) view.findViewById(R.id.txt_ticket_type_des);
        llyout_item1 = (LinearLayout) view.findViewById(R.id.llyout_item1);
        price = (TextView) view.findViewById(R.id.price);
        txt_count = (TextView) view.findViewById(R.id.txt_count);
        img_minus = (ImageView) view.findViewById(R.id.img_minus);
        img_plus = (ImageView) view.findViewById(R.id.img_plus);
        info = (ImageView) view.findViewById(R.id.info);
        edt_ticket_price = (EditText) view.findViewById(R.id.edt_ticket_price);
        txtview_ticket_price = (TextView) view.findViewById(R.id.txtview_ticket_price);

      }


    }

  }


  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
    finish();
  }

  public void totalAmount(ListAdapter.ListViewHolder holder, BeanListofTickets beanListofTickets, int position) {


  }

  /**
   * Prepares the group_paylayout view with the amount and its currency label, then starts
   * PaymentActivity with the selection, amounts, discounts and currency. It reads fields that
   * pay_btn has just filled (ticket_count1, user_id, jsonarray, final_commission), so it relies on
   * pay_btn having run first.
   */
  public void payby() {
    final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
    LayoutInflater li = LayoutInflater.from(activity);
    final View confirmDialog = li.inflate(R.layout.group_paylayout, null);

    CardView paymentLayout = (CardView) confirmDialog.findViewById(R.id.cardvieewaddcash);
    LinearLayout lstfinal = (LinearLayout) confirmDialog.findViewById(R.id.LinearLayout1);
    Button addcash = (Button) confirmDialog.findViewById(R.id.addcsh);
    RadioGroup radiopay = (RadioGroup) confirmDialog.findViewById(R.id.radioprivacy);
    ImageView imgicon = (ImageView) confirmDialog.findViewById(R.id.img_icon_cancel);
    LinearLayout netamountlay = (LinearLayout) confirmDialog.findViewById(R.id.netamountlay);
    String amount = txt_ticket_nettotal_int.getText().toString().trim();
    TextView txt_amount = (TextView) confirmDialog.findViewById(R.id.amount);
    TextView txt_amount_title = (TextView) confirmDialog.findViewById(R.id.titlamount);
    payment_list = (RecyclerView) confirmDialog.findViewById(R.id.payment_list);
    selected = null;

    modelList = new ArrayList<>();
    // In the eventbuycontact flow, the amount is filled in only when
    // CommonUtils.eventscurrencytype is set, and its label uses currency_id_event. Other flows
    // label it with CommonUtils.currency_type.
    if ("eventbuycontact".equalsIgnoreCase(eventbuycontact)) {
      if (CommonUtils.eventscurrencytype != null) {
        txt_amount_title.setText(getString(R.string.total_amount) + " [ " + currency_id_event + " ]");

        Log.e("currencyiddd", currency_id_event);
        txt_amount.setText(amount);

      }
    } else {
      txt_amount_title.setText(getString(R.string.total_amount) + " [ " + CommonUtils.currency_type + " ]");

      txt_amount.setText(amount);
    }
    // A non-zero partner_id gives the button the theme color; otherwise it gets the bordered
    // drawable. The text is white either way.
    if (CommonUtils.partner_id != 0) {
      addcash.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
      addcash.setTextColor(Color.parseColor("#FFFFFF"));
    } else {
      addcash.setBackgroundResource(R.drawable.linear_border_spinner);
      addcash.setTextColor(Color.parseColor("#FFFFFF"));
    }

    Intent intent = new Intent(Ticket_PayActivity.this, PaymentActivity.class);
    intent.putExtra("payment_page", "event");
    intent.putExtra("total_ticket", ticket_count1);
    intent.putExtra("user_id", user_id);
    intent.putExtra("event_id", event_id);
    intent.putExtra("ticketa_array", jsonarray);
    intent.putExtra("show_id", CommonUtils.show_id);
    intent.putExtra("backpress", backpress);
    // A null or empty caller currency falls back to the app-wide CommonUtils.currency_type.
    if ( currency_id_event != null  && !currency_id_event.equals("")) {
      intent.putExtra("currency_type", currency_id_event);
    } else {
      intent.putExtra("currency_type", CommonUtils.currency_type);
    }

    // net_final_amount and finalamount both carry the same net total text read from the screen.
    intent.putExtra("net_final_amount", txt_ticket_nettotal_int.getText().toString().trim());

    intent.putExtra("final_commission", final_commission);
    intent.putExtra("finalamount", txt_ticket_nettotal_int.getText().toString().trim());
    intent.putExtra("payby", id1);
    intent.putExtra("gateway", key);
    intent.putExtra("netfinalamountevent", "netfinalamountevent");
    // 0.0 is sent as "0"; any other value is sent in Double form, so 10 becomes "10.0".
    if (promo_percentage == 0.0) {
      intent.putExtra("promocode_percent", "0");
    } else {
      intent.putExtra("promocode_percent", String.valueOf(promo_percentage));
    }
    intent.putExtra("early_bird_discount_percent", String.valueOf(ebDiscountInfo));
    intent.putExtra("promocodetext", this.code);
    // currency_id is read from the intent only in the eventbuycontact flow, so countrycode is null
    // in every other flow.
    intent.putExtra("countrycode", currency_id);
    startActivity(intent);

  }

}
