/*
 * Edits the membership pricing of an existing paid group. It loads the group's stored settings
 * from shared preferences, then fetches the group, its invites, the currency list and its current
 * membership rows from the server, and lets the user change the payment type, billing basis,
 * currency and rows. onCreate binds views and queues the loading requests; their callbacks run
 * later on the main thread and fill the first, fixed pricing row plus one inflated row per further
 * membership inside scrollview_llayout. Saving runs display, which validates every row and builds
 * json_ticket_array; paid_group_creation then sends a PUT, and its response triggers
 * Group_publish, whose result dialog closes the screen. Much state sits in public static fields,
 * so values from one instance stay visible to the next.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Paid_Group_Activity extends HowdyAppCompatActivity {

    private static Pattern EMAIL_PATTERN = Pattern
            .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    /**
     * These are filled in onCreate from the "GET_GROUPS" preferences, with "" when a key is
     * absent. paid_group_creation sends them back unchanged. Group_publish uses privacy_id and
     * group_type to pick its message. Because they are static, they hold the last instance's
     * values until onCreate overwrites them.
     */
    public static String group_id,title,str_description,adminOnlypost,categ,subcateg,
            privacy_id,guestinvite,group_type,is_paid_group,is_group,
            recurring_terms_name;
    /**
     * Both are read from the "GET_GROUPS" preferences with a default of 0. They choose the
     * Group_publish dialog text, and they are sent as is_active and is_submit_for_review unless
     * privacy_id is "3".
     */
    int is_active, is_review;
    Toolbar toolbar;
    /**
     * is_payment_type comes from the "Matrix_Room_Id" preferences and seeds rec_spec_onetime.
     * currency_id_edit is the saved currency id that Currency uses to preselect the spinner entry.
     */
    public static String matrix_room_id,is_payment_type,currency_id_edit;

    String event_id;
    LinearLayout linearLayoutForm;
    RelativeLayout rlyout_bottom_event_type,rlyout_bottom_ticket_add,rlyout_bottom_category,email_edit_field,btn_inr,btn_usd,btn_edit;
    ImageView img_back_arrow,img_btn_add,img_btn_add1;
    Button img_btn_save;
    View rlyout_top;
    RelativeLayout headerlogo;
    /**
     * json_ticket_array holds the text of the row list built by display. paid_group_creation sends
     * it as group_contact_memberships, and eventEdit_Ticket_add sends it as its raw body.
     */
    String delete,json_ticket_array,finalJsonObjectForVol;
    /**
     * Gets one "id," entry for each loaded row the user removes. Removing ids 12 then 15 gives
     * "12,15,".
     */
    StringBuilder builder_delete_ids;
    /**
     * Index of the most recently selected term in whichever term spinner fired last. All term
     * spinners write to it.
     */
    int positionn;
    EditText edt_txt_type,edt_txt_price,edittext_email_editfield;
    Spinner edt_txt_seats,spinner_currency;
    /**
     * terms_name holds the label of the last selected term. curr_id holds the server id of the
     * currency whose "name (code)" label matches the spinner selection, and it is sent as
     * currency_id. The country_* fields are scratch values that the currency loops overwrite on
     * every element.
     */
    public static String terms_name,enter_name_str,enter_disc_str,enter_amount_str,curr_id,curr_idd,country_name,country_code,country_code_name,curr_name;
    public static String email_id;
    String ev_address;


    public static Activity activity;

    /**
     * js is replaced for each row that display builds. jsonObject and jsonObject2 hold the group's
     * data object and the current membership element from view_ticket_data.
     */
    JSONObject js,jsonObject,jsonObject2;
    /**
     * jsonArray is reused: group_invite_contact stores the invite list in it, and view_ticket_data
     * later stores the membership list. json_curre keeps the currency list in server order, so it
     * lines up with items_currency.
     */
    JSONArray jsonArray,json_curre;
   /**
    * Holds nine term labels in a fixed order: four day counts, then monthly, fortnightly,
    * quarterly, half-yearly and yearly. Every term spinner uses this array, so a spinner index
    * maps straight to an entry here.
    */
   String[] itemsWeek;
    String user_email_id="";
    TextView textView_ticket_id;
    String email_verification_message="";
    /**
     * Starts as txt_inr's layout text. It changes when a currency button is clicked or when
     * view_ticket_data runs. display compares it with "INR", and emailverification_call sends it
     * as is_currency.
     */
    String currency_type="";
    /**
     * Filled by Currency with labels like "Euro (EUR)", one per server entry and in server order.
     * The spinner listener rebuilds the same label format to find curr_id.
     */
    ArrayList<String> items_currency = new ArrayList<String>();
TextView recurring,one_time,recurring_calcul,Joining_Date,Period;
    LinearLayout scrollview_llayout;
    ArrayList<String> CategoryName;

    TextView txt_inr,txt_usd,text_spinner_currency,txt_terms;

    /**
     * "1" means recurring and "3" means one-time. The recurring and one_time click handlers set
     * it. It decides whether rows get a term spinner and a term value, and it is sent as
     * is_payment_type.
     */
    String rec_spec_onetime="";

    String single_multi="";
    /**
     * "0" is set by Joining_Date and "1" by Period. It is sent unchanged as
     * is_periodic_membership_fee.
     */
    String is_periodic_membership_fee="";
    /**
     * Always "1" once onCreate runs. It is sent as is_need_membership.
     */
    String multi_cate_price_value="";
    ImageView img_inside_title, img_inside_title_subdomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById call below. The request callbacks
        // that touch views run only after onCreate returns, so their views are already bound by
        // then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_paid_group);
        // The theme colour is stored as a decimal integer string. parseInt throws
        // NumberFormatException if the stored value is not one, and the same parse is repeated for
        // every themed view below.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // The request is only queued here. Volley delivers its response later on the main thread,
        // so the recurring and one_time fields it disables are bound before that response is
        // handled.
        group_invite_contact();
        itemsWeek = new String[]{getString(R.string.oneday),getString(R.string.threeday),getString(R.string.fiveday),getString(R.string.sevenday),getString(R.string.Monthly),
                getString(R.string.Fortnightly),getString(R.string.Quarterly),getString(R.string.HalfYearly),getString(R.string.Yearly)};
        // The static reference is what the Group_publish OK handlers call finish on.
        activity=this;
        builder_delete_ids = new StringBuilder();
        // Every value falls back to "" when missing. An empty group_id still builds the save and
        // publish URLs, with nothing for the id.
        SharedPreferences settings = getSharedPreferences("GET_GROUPS", MODE_PRIVATE);
        title= settings.getString("title", "");
        str_description= settings.getString("str_description", "");
        adminOnlypost= settings.getString("adminOnlypost", "");
        categ= settings.getString("categ", "");
        subcateg= settings.getString("subcateg", "");
        guestinvite= settings.getString("guestinvite", "");
        group_id= settings.getString("group_id", "");
        privacy_id= settings.getString("privacy_id", "");
        group_type= settings.getString("group_type", "");
        is_paid_group= settings.getString("is_paid_group", "");
        is_group= settings.getString("is_group", "");

        // A missing key gives 0 for both. With 0 and 0, the non-"3" privacy path in Group_publish
        // shows the review-request message, because that path needs is_active to be 1.
        is_active = settings.getInt("is_active", 0);
        Log.e("is_active", String.valueOf(is_active));
        is_review = settings.getInt("is_review", 0);
        Log.e("is_review", String.valueOf(is_review));

        toolbar = findViewById(R.id.toolbar);

        SharedPreferences matrix_room = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
        // The same "Matrix_Room_Id" file also supplies roomId and currency_id to the loading
        // methods below.
        is_payment_type= matrix_room.getString("is_payment_type", "");
        is_periodic_membership_fee= matrix_room.getString("is_periodic_membership_fee", "");
        Log.e("membership_fee_edit", is_periodic_membership_fee);

        // Any stored value other than "1", including "", leads to a one_time click, which turns
        // rec_spec_onetime into "3".
        rec_spec_onetime=is_payment_type;
        multi_cate_price_value="1";
        // Views are bound below, so the initial selection is applied once the layout is ready
        if (rec_spec_onetime.equalsIgnoreCase("1")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recurring.performClick();
                }
            },0);

        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    one_time.performClick();
                }
            },0);
        }

        // Only "0" picks Joining_Date. Any other value, including "", picks Period, which sets the
        // field to "1".
        if (is_periodic_membership_fee.equalsIgnoreCase("0")){
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                  Joining_Date.performClick();
               }
           },0);

        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Period.performClick();
                }
            },0);
        }



        rlyout_top=findViewById(R.id.rlyout_top);
        headerlogo=findViewById(R.id.headerlogo);
        img_inside_title=findViewById(R.id.header_logo);
        img_inside_title_subdomain=findViewById(R.id.img_inside_title_subdomain);

        img_back_arrow=findViewById(R.id.img_back_arrow);
        img_btn_save=findViewById(R.id.img_btn_next);

        // The shared next button is relabelled, and its click handler below runs display instead
        // of moving to another step.
        img_btn_save.setText( getResources().getString(R.string.save));

        rlyout_bottom_event_type=findViewById(R.id.rlyout_bottom_event_type);
        rlyout_bottom_ticket_add=findViewById(R.id.rlyout_bottom_ticket_add);
        rlyout_bottom_category=findViewById(R.id.rlyout_bottom_category);
        edt_txt_type=findViewById(R.id.edt_txt_type);
        edt_txt_price=findViewById(R.id.edt_txt_price);
        edt_txt_seats=findViewById(R.id.edt_txt_seats);
        img_btn_add=findViewById(R.id.img_btn_add);
        img_btn_add1=findViewById(R.id.img_btn_add1);
        textView_ticket_id=findViewById(R.id.textView_ticket_id);
        btn_inr=findViewById(R.id.btn_inr);
        btn_usd=findViewById(R.id.btn_usd);
        email_edit_field=findViewById(R.id.email_edit_field);
        edittext_email_editfield=findViewById(R.id.edittext_email_editfield);
        btn_edit=findViewById(R.id.btn_edit);

        btn_edit.setVisibility(View.GONE);
        txt_inr=findViewById(R.id.txt_inr);
        txt_usd=findViewById(R.id.txt_usd);
        text_spinner_currency=findViewById(R.id.text_spinner_currency);
        spinner_currency=findViewById(R.id.spinner_currency);
        txt_terms=findViewById(R.id.txt_terms);
        recurring=findViewById(R.id.recurring);
        one_time=findViewById(R.id.one_time);
        recurring_calcul=findViewById(R.id.recurring_calcul);
        Joining_Date=findViewById(R.id.Joining_Date);
        Period=findViewById(R.id.Period);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // Glide loads the stored logo URL into the subdomain header image. The plain header logo
        // is hidden.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        // The three stored background codes pick the toolbar colour, back arrow icon and
        // save-button text colour. Any other code leaves the layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0"))
        {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_save.setTextColor(getResources().getColor(R.color.black));

        }
        else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1"))
        {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_btn_save.setTextColor(getResources().getColor(R.color.white));

        }
        else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2"))
        {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_save.setTextColor(getResources().getColor(R.color.black));
        }
        // The save button takes the theme colour whatever the background code is.
        img_btn_save.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        Log.e("logo_url", "");


        // Both calls only queue requests. The currency spinner and the email field stay empty
        // until the responses arrive, and the responses may come back in any order.
        viewEvent_details();
        Currency();
        // This is seeded from the label text in the layout. view_ticket_data later sets it to
        // "INR" or keeps a "USD" value.
        currency_type=txt_inr.getText().toString().trim();
        // When the two labels read the same, only the first button is shown, so the user cannot
        // pick a second currency.
        if (txt_inr.getText().toString().trim().equals(txt_usd.getText().toString().trim()))
        {
            btn_inr.setVisibility(View.VISIBLE);
            btn_usd.setVisibility(View.GONE);
        }
        else {
            btn_inr.setVisibility(View.VISIBLE);
            btn_usd.setVisibility(View.VISIBLE);
        }
        // If the user's stored currency equals the seeded label, the second button is disabled
        // now. viewEvent_details may enable it again once the group's address is known.
        if (LoginSessionManagement.getcurrency(getApplicationContext()).toString().trim().equals(currency_type))
        {
            btn_usd.setFocusableInTouchMode(false);
            btn_usd.setFocusable(false);
            btn_usd.setClickable(false);
            btn_usd.setEnabled(false);
        }
        ArrayAdapter<String> adapter;
        // The list is still empty here, so no selection event fires. Currency later swaps in a new
        // adapter over the filled list, and the listener set below stays on the spinner.
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, items_currency);
        spinner_currency.setAdapter(adapter);
        Log.e("adapt", String.valueOf(adapter));
        Log.e("spinner", String.valueOf(spinner_currency));
        spinner_currency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                String item = adapterView.getItemAtPosition(i).toString();
                // The listener reads the selected label from the spinner itself, not from the
                // callback position.
                curr_name = spinner_currency.getItemAtPosition(spinner_currency.getSelectedItemPosition()).toString();
                Log.e("adapt", String.valueOf(curr_name));
                Log.e("spinner", String.valueOf(spinner_currency));

                try {
                    // The listener walks the whole currency list and rebuilds each "name (code)"
                    // label. For a selected "Euro (EUR)", curr_id takes the id of the element
                    // whose currency and currency_code produce that label. If nothing matches,
                    // curr_id keeps whatever value it held before.
                    for (int j = 0; j < json_curre.length(); j++) {
                        JSONObject curr_json = json_curre.getJSONObject(j);

                        country_name = curr_json.getString("currency");
                        Log.e("name" ,country_name);

                        country_code= curr_json.getString("currency_code");
                        country_code_name=country_name+" ("+country_code+")";
                        curr_idd = curr_json.getString("id");
                        country_code_name=country_name+" ("+country_code+")";

                        Log.e("name" ,country_code);

                        // The match ignores case. When two elements produce the same label, the
                        // later one wins because the loop does not stop.
                        if (curr_name.equalsIgnoreCase(country_code_name))
                        {
                            curr_id = curr_json.getString("id");
                            Log.e("curr_idid", String.valueOf(id));
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        recurring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first row's term spinner gets its adapter and listener here. Replacing the
                // adapter resets the selection to the first term, so a later click after add_data
                // has selected a loaded term returns the spinner to the first entry.
                spinner_multi_terms();


                rec_spec_onetime= "1";
                        recurring.setTextColor(Color.parseColor("#ffffff"));
                        one_time.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        // A non-zero partner_id switches the selected and unselected colours to
                        // the theme colour; otherwise fixed drawables and a fixed text colour are
                        // used. The one_time, Joining_Date and Period handlers follow the same
                        // pattern.
                        if (CommonUtils.partner_id!=0){
                            recurring.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            one_time.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        }
                        else {
                            recurring.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            one_time.setTextColor(Color.parseColor("#003f77"));
                        }



                // Only the recurring mode shows the billing basis choice and the first row's term
                // spinner.
                recurring_calcul.setVisibility(View.VISIBLE);
                Joining_Date.setVisibility(View.VISIBLE);
                Period.setVisibility(View.VISIBLE);

                edt_txt_seats.setVisibility(View.VISIBLE);

                // Child 0 is the first, fixed row and is kept. Every other row is removed, loaded
                // rows included, and no delete request is sent for them. linearLayoutForm is set
                // by add() during onCreate, before the posted click can run.
                while (linearLayoutForm.getChildCount() > 1) {
                    linearLayoutForm.removeView(linearLayoutForm.getChildAt(linearLayoutForm.getChildCount() - 1));
                }
            }
        });

        one_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-time mode hides the billing basis choice. The values of
                // is_periodic_membership_fee remain and are still sent on save.
                recurring_calcul.setVisibility(View.GONE);
                Joining_Date.setVisibility(View.GONE);
                Period.setVisibility(View.GONE);

                rec_spec_onetime="3";
                        one_time.setTextColor(Color.parseColor("#ffffff"));
                        recurring.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        if (CommonUtils.partner_id!=0){
                            one_time.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            recurring.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        }
                        else {
                            one_time.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            recurring.setTextColor(Color.parseColor("#003f77"));
                        }

                // The first row's spinner is hidden here. Rows added afterwards by add() also hide
                // theirs while rec_spec_onetime is "3".
                edt_txt_seats.setVisibility(View.GONE);

                while (linearLayoutForm.getChildCount() > 1) {
                    linearLayoutForm.removeView(linearLayoutForm.getChildAt(linearLayoutForm.getChildCount() - 1));
                }
            }
        });

        Joining_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as "0". It only changes the highlighted button and the value sent on
                // save.
                is_periodic_membership_fee="0";
                        Joining_Date.setTextColor(Color.parseColor("#ffffff"));
                        Period.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        if (CommonUtils.partner_id!=0){
                            Joining_Date.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            Period.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        }
                        else {
                            Joining_Date.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            Period.setTextColor(Color.parseColor("#003f77"));
                        }
            }
        });

        Period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as "1". It otherwise mirrors the Joining_Date handler.
                is_periodic_membership_fee="1";
                        Period.setTextColor(Color.parseColor("#ffffff"));
                        Joining_Date.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        if (CommonUtils.partner_id!=0){
                            Period.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            Joining_Date.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        }
                        else {
                            Period.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                            Joining_Date.setTextColor(Color.parseColor("#003f77"));
                        }
            }
        });

        btn_usd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking the second currency shows the email field and takes that button's label
                // as currency_type.
                btn_usd.setBackgroundColor(getResources().getColor(R.color.textcolordomain));
                btn_inr.setBackgroundColor(Color.parseColor("#BDBDBD"));
                email_edit_field.setVisibility(View.VISIBLE);

                currency_type = txt_usd.getText().toString().trim();

            }
        });

        btn_inr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking the first currency hides the email field and takes the first label as
                // currency_type.
                btn_usd.setBackgroundColor(Color.parseColor("#BDBDBD"));
                btn_inr.setBackgroundColor(getResources().getColor(R.color.textcolordomain));
                email_edit_field.setVisibility(View.GONE);
                currency_type = txt_inr.getText().toString().trim();
            }
        });
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog starts with the email shown on the screen. A submitted address goes
                // through validateEmailAddress and then emailverification_call, which sends it to
                // the server.
                final Dialog dialog = new Dialog(Edit_Paid_Group_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_enter_paypal_emailid);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                ImageView img_icon_cancel=dialog.findViewById(R.id.img_icon_cancel);
                EditText edittext_email_editfield=dialog.findViewById(R.id.edittext_email_editfield);
                RelativeLayout btn_email_submit=dialog.findViewById(R.id.btn_email_submit);

                // The dialog field is a separate EditText with the same id name. The qualified
                // reference copies from the screen's field into it.
                edittext_email_editfield.setText(Edit_Paid_Group_Activity.this.edittext_email_editfield.getText().toString().trim());

                img_icon_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });

                btn_email_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An invalid address shows a toast and keeps the dialog open.
                        if (!validateEmailAddress(edittext_email_editfield.getText().toString().trim())||(edittext_email_editfield.getText().toString().trim()).equals(""))
                        {
                            Toast.makeText(getApplicationContext(), "Please enter Valid Email", Toast.LENGTH_SHORT).show();
                        }

                        else {

                            dialog.cancel();

                            String email_id=edittext_email_editfield.getText().toString().trim();
                            emailverification_call(email_id);
                        }
                    }
                });
                dialog.show();
            }
        });

        // Both add buttons share one handler factory. Each click appends a new row to
        // scrollview_llayout.
        add(Edit_Paid_Group_Activity.this,img_btn_add);
        add(Edit_Paid_Group_Activity.this,img_btn_add1);

        // This request uses the same URL as viewEvent_details. Its response fills the pricing rows
        // and settles the currency buttons.
        view_ticket_data();

        // The event-type and category areas get empty click handlers, so taps on them do nothing.
        rlyout_bottom_event_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs the overridden onBackPressed, which opens EditGroupEventActivity.
                onBackPressed();
            }
        });

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving only validates and collects the rows here. The network calls start from
                // display once the last row is collected.
                display(Edit_Paid_Group_Activity.this);
            }
        });

        rlyout_bottom_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private boolean validateEmailAddress(String email_address) {
        boolean isValidEmail = false;
        // Returns true only for a full match of the whole string. On failure it also shows a
        // toast, so callers need no message of their own.
        if (EMAIL_PATTERN.matcher(email_address).matches()) {
            isValidEmail = true;
        } else {
            Toast.makeText(getApplicationContext(), "Please enter Valid Email", Toast.LENGTH_SHORT).show();

        }
        return isValidEmail;
    }

    /**
     * Sends the PayPal email and the current currency_type. An "Error" of "false" opens the OTP
     * dialog, and any other value marks the email verified with no OTP step. Network errors show
     * a toast. A response missing "Error" or "message" throws and stops silently.
     */
    private void emailverification_call(final String email_id) {

        // Stored in the static field before the request goes out, so it holds the last address
        // tried even if the request fails.
        Edit_Paid_Group_Activity.email_id=email_id;

        // The URL is built from the stored access token and user id. The address travels in the
        // form body.
        String Verifictaion_call=HowdyUtils.Email_Verification(LoginSessionManagement.getAccessToken(getApplicationContext()),LoginSessionManagement.getUserId(getApplicationContext()));

        StringRequest postRequest = new StringRequest(Request.Method.POST, Verifictaion_call,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                JSONObject jobjt = new JSONObject(response);
                                String error=jobjt.getString("Error");

                                String message=jobjt.getString("message");
                                // The request sends the typed address and the current
                                // currency_type. "false" leads to the OTP dialog; any other value
                                // marks the address verified without an OTP.
                                if (jobjt.getString("Error").equals("false")){
                                    CommonUtils.toastShort(Edit_Paid_Group_Activity.this, jobjt.getString("message"));
                                    // Both branches copy the address back into the screen field.
                                    // The OTP dialog's resend button reads it from there.
                                    edittext_email_editfield.setText(email_id);
                                    optMethod_call();
                                }else {
                                    edittext_email_editfield.setText(email_id);
                                    email_verification_message="Email_verfied";
                                    CommonUtils.toastShort(Edit_Paid_Group_Activity.this, jobjt.getString("message"));

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Toast.makeText(getApplicationContext(), "Email verification failed. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();


                params.put("paypal_email_id",email_id);
                // Volley calls getParams when it builds the body on its worker thread. So
                // is_currency carries currency_type as it is when the request is sent, not when it
                // was queued.
                params.put("is_currency",currency_type);


                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(Verifictaion_call);
    }

    /**
     * Shows the OTP dialog. Cancel only closes it. Submit needs a non-empty code and then calls
     * otp_verification_call. Resend closes it and sends the verification request again.
     */
    private void optMethod_call() {
        final Dialog dialog = new Dialog(Edit_Paid_Group_Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_paypal_otp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ImageView img_icon_cancel=dialog.findViewById(R.id.img_icon_cancel);
        EditText edittext_otp_editfield=dialog.findViewById(R.id.edittext_otp_editfield);
        RelativeLayout btn_otp_submit=dialog.findViewById(R.id.btn_otp_submit);
        RelativeLayout btn_otp_resend=dialog.findViewById(R.id.btn_otp_resend);


        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        btn_otp_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty or whitespace-only code is rejected here. Any other text goes to
                // the server.
                if ((edittext_otp_editfield.getText().toString().trim()).equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Valid OTP", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes before the request. A wrong code reopens a fresh dialog
                    // from otp_verification_call.
                    dialog.cancel();
                    otp_verification_call(edittext_otp_editfield.getText().toString().trim());
                }
            }
        });

        btn_otp_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The screen field holds the address emailverification_call last wrote, so resend
                // reuses the submitted address.
                String email_id = edittext_email_editfield.getText().toString().trim();
                emailverification_call(email_id);
            }
        });
        dialog.show();
    }

    /**
     * Fetches the invites for the stored roomId and blocks the payment-type buttons when at least
     * one invite exists. A progress dialog stays up until the response or error arrives.
     */
    private void group_invite_contact() {
        SharedPreferences matrix_room = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
        String matrixroomid = matrix_room.getString("roomId", "");
        String url = HowdyUtils.group_contact_invites(LoginSessionManagement.getAccessToken(getApplicationContext()), matrixroomid);
        Log.e("group_contact_invites",url);

        // The dialog cannot be cancelled. Every branch below dismisses it unless the activity is
        // finishing.
        final ProgressDialog dialog = new ProgressDialog(Edit_Paid_Group_Activity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // A body that starts with "<HTML>" (case-sensitive) is treated as a
                        // non-JSON failure. It is only dismissed, with no message.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("group_con_invites_res", response);
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }

                            Log.e("eventBuyUrl1", response);
                            try {

                                JSONObject jobjt = new JSONObject(response);
                                Log.e("eventBuyUrl2", String.valueOf(jobjt));
                                // The "error" object is read before the data check. If it is
                                // missing, JSONException skips the data handling and the buttons
                                // stay clickable.
                                JSONObject error_Obj = jobjt.getJSONObject("error");
                                Log.e("error", "error");
                                if (jobjt.has("data")) {
                                    Log.e("eventBuyUrl3", "eventBuyUrl3");
                                    jsonArray = jobjt.getJSONArray("data");
                                    Log.e("eventBuyUrl3", String.valueOf(jsonArray));

                                    // An empty invite list leaves both payment-type buttons
                                    // usable.
                                    if (jsonArray.length() == 0) {
                                        Log.e("eventBuyUrl3", String.valueOf(jsonArray.length()));

                                    } else {
                                        // Existing invites lock the payment type
                                        recurring.setClickable(false);
                                        one_time.setClickable(false);

                                    }
                                }
                                // The error code is only logged. It does not change what the
                                // screen shows.
                                if (error_Obj.getString("code").equals("0")) {
                                    Log.e("eventBuyUrl3", String.valueOf(error_Obj));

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
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error != null) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }
        );
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Sends the typed code in the form body. On success the address is marked verified and the
     * save flow runs at once.
     */
    private void otp_verification_call(String otp) {

        final ProgressDialog dialog=new ProgressDialog(Edit_Paid_Group_Activity.this);
        dialog.setMessage(this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String otp_Verification=HowdyUtils.Otp_Verification(LoginSessionManagement.getAccessToken(getApplicationContext()),LoginSessionManagement.getUserId(getApplicationContext()));

        StringRequest postRequest = new StringRequest(Request.Method.POST, otp_Verification,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            // The dialog is dismissed before parsing, so a missing "Error" or
                            // "message" key drops the response with no message and no dialog left
                            // open.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject jobjt = new JSONObject(response);
                                String error=jobjt.getString("Error");

                                String message=jobjt.getString("message");
                                // Like the email step, only the string "false" counts as success.
                                if (jobjt.getString("Error").equals("false")){
                                    CommonUtils.toastShort(Edit_Paid_Group_Activity.this, jobjt.getString("message"));
                                    email_verification_message="Email_verfied";

                                    // Verification success goes straight into display, so a valid
                                    // form is saved without another tap.
                                    display(Edit_Paid_Group_Activity.this);
                                }else {
                                    CommonUtils.toastShort(Edit_Paid_Group_Activity.this, jobjt.getString("message"));
                                    // Any other value shows the server message and reopens the OTP
                                    // dialog for another try.
                                    optMethod_call();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error != null) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();


                // The code is the only parameter. The server ties it to the user through the id in
                // the URL.
                params.put("paypal_otp",otp);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(otp_Verification);
    }

    /**
     * Loads the currency list, fills the currency spinner with "name (code)" labels and selects
     * the saved currency. Setting the selection fires the spinner listener, which sets curr_id.
     */
    private void Currency() {
        SharedPreferences Currency_Status = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
        // Empty when no currency was saved. Then no element matches and the first entry is
        // selected.
        currency_id_edit=Currency_Status.getString("currency_id","");
        Log.e("currency_id_edit", currency_id_edit);

        String url = HowdyUtils.Paid_group_currency(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("currency_api",url);
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {

                            Log.e("response", String.valueOf(response));
                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                json_curre = jsonObject.getJSONArray("data");

                                Log.e("currency", String.valueOf(json_curre));

                                // Stays 0 when no id matches, so the first currency is
                                // preselected.
                                int position=0;

                                for (int i = 0; i < json_curre.length(); i++) {
                                    JSONObject currency = json_curre.getJSONObject(i);
                                    Log.e("curren_len", String.valueOf(currency));

                                    country_name=currency.getString("currency");
                                    Log.e("name" ,country_name);

                                    country_code=currency.getString("currency_code");
                                    Log.e("name" ,country_code);

                                    String	id= currency.getString("id");
                                    Log.e("id",String.valueOf(id));
                                    country_code_name=country_name+" ("+country_code+")";

                                    // Preselect the currency saved for this group
                                    if (id.equals(currency_id_edit)){
                                        Log.e("cateId",String.valueOf(id));
                                        Log.e("currency_id_edit",String.valueOf(currency_id_edit));
                                        position=i;
                                    }


                                    // Labels are appended to the existing list. A second call in
                                    // the same instance would add duplicate labels.
                                    items_currency.add(country_code_name);


                                }
                                // The dropdown layout gives this spinner a new adapter. The
                                // listener set in onCreate stays in place.
                                ArrayAdapter adapter = new ArrayAdapter(Edit_Paid_Group_Activity.this,
                                        android.R.layout.simple_spinner_dropdown_item, items_currency);
                                spinner_currency.setAdapter(adapter);
                                spinner_currency.setSelection(position);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            // A failed load is only logged, so the spinner stays empty and curr_id
                            // is not set from it.
                            Log.e("error", String.valueOf(error));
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
                {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }
            }

        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);

    }

    /**
     * Binds the first row's term spinner to itemsWeek and records each selection in terms_name and
     * positionn. It runs on each recurring click.
     */
    private void spinner_multi_terms() {
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, itemsWeek);
        edt_txt_seats.setAdapter(adapter);
        Log.e("itemfffs", String.valueOf(itemsWeek.length));
        edt_txt_seats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // The callback position is used here, while positionn is read back from the
                // spinner. Both give the same index for this spinner.
                terms_name = String.valueOf(edt_txt_seats.getItemAtPosition(i));
                positionn=edt_txt_seats.getSelectedItemPosition();
                Log.e("edt_txt_seatsadapt",String.valueOf(terms_name));

                Log.e("spinner",String.valueOf(positionn));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches the group for the stored roomId. It fills the payout email from data.user.email,
     * enables or disables the second currency button from the address, and then chains
     * Email_verfication.
     */
    private void viewEvent_details() {

        SharedPreferences matrix_room = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
        String matrixroomid = matrix_room.getString("roomId", "");
        String view_Even_New = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), matrixroomid);
        Log.e("event_viewlist_data_url", view_Even_New);

        // This dialog is created and configured, but no branch below shows or dismisses it.
        final ProgressDialog pDialog=new ProgressDialog(this);
        pDialog.setMessage(this.getString(R.string.loading));
        pDialog.setCancelable(false);



        StringRequest postRequest = new StringRequest(Request.Method.GET, view_Even_New,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>"))
                        {
                            Log.e("onResponse", response);
                            try {

                                JSONObject jobjt = new JSONObject(response);

                                // This endpoint uses a lowercase "error" key holding the string
                                // "false", unlike the "Error" key used by the verification
                                // endpoints. A missing key throws and the response is dropped.
                                String errrormessage=jobjt.getString("error");
                                String message=jobjt.getString("message");




                                if (errrormessage.equals("false")){
                                    if (jobjt.has("data"))
                                    {
                                        JSONObject jobjt_data=jobjt.getJSONObject("data");

                                      // All these keys must be present. Any missing one throws,
                                      // and the email field, the currency button and the email
                                      // check are all skipped.
                                      String   ev_event_id=jobjt_data.getString("id");
                                      String   ev_title=jobjt_data.getString("title");
                                      String  ev_description=jobjt_data.getString("description");
                                        ev_address=jobjt_data.getString("address");
                                        String  event_is_active=jobjt_data.getString("is_active");
                                        String guest_invite=jobjt_data.getString("guest_invite");
                                        String  is_paid=jobjt_data.getString("is_paid");
                                       String is_guest=jobjt_data.getString("is_guest");
                                       String event_description=jobjt_data.getString("event_description");
                                        String  ev_website_url=jobjt_data.getString("website_url");

                                        JSONObject jobjt_User=jobjt_data.getJSONObject("user");
                                        user_email_id=jobjt_User.getString("email");


                                        edittext_email_editfield.setText(user_email_id);

                                        // contains is case-sensitive. An address holding "India"
                                        // disables the second currency button; any other address
                                        // enables it, overriding what onCreate decided.
                                        if (!ev_address.contains("India")){

                                            btn_usd.setFocusableInTouchMode(true);
                                            btn_usd.setFocusable(true);
                                            btn_usd.setClickable(true);
                                            btn_usd.setEnabled(true);
                                        }else {
                                            btn_usd.setFocusableInTouchMode(false);
                                            btn_usd.setFocusable(false);
                                            btn_usd.setClickable(false);
                                            btn_usd.setEnabled(false);
                                        }

                                        // This runs only after a successful group load, so the
                                        // verification status is not fetched when the group
                                        // request fails.
                                        Email_verfication();
                                    }

                                }else {

                                    // A non-"false" error shows the server message. A missing
                                    // message key throws instead.
                                    String message_error=jobjt.getString("message");

                                    Toast.makeText(getApplicationContext(),message_error,Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                    }
                }
        );
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(view_Even_New);
    }

    private void Email_verfication() {
        // The URL uses CommonUtils.event_id, not the group id or roomId.
        String verification_url=HowdyUtils.Verification_email(LoginSessionManagement.getAccessToken(getApplicationContext()),CommonUtils.event_id);

        final ProgressDialog dialog=new ProgressDialog(Edit_Paid_Group_Activity.this);
        dialog.setMessage(this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.GET, verification_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>"))
                        {
                            if (!isFinishing()){
                                dialog.dismiss();
                            }
                            try {

                                JSONObject jobjt = new JSONObject(response);

                                // The result only sets email_verification_message to
                                // "Email_verfied" or "Email_not_verfied". It does not change what
                                // the screen shows.
                                String error=jobjt.getString("Error");
                                String message=jobjt.getString("message");

                                if (error.equals("false")){

                                    email_verification_message="Email_verfied";

                                }else {
                                    email_verification_message="Email_not_verfied";

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!isFinishing()){
                                    dialog.dismiss();
                                }
                            }

                        }else {
                            if (!isFinishing()){
                                dialog.dismiss();
                            }

                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error != null){
                            if (!isFinishing()){
                                dialog.dismiss();
                            }
                        }

                    }
                }
        );
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(verification_url);
    }


    /**
     * Stores scrollview_llayout in linearLayoutForm and gives the button a handler that appends a
     * new blank pricing row. The row gets a term spinner only in recurring mode.
     */
    public void add(final Activity activity, ImageView imageView)
    {
        // Assigning the field here is what lets the payment-type handlers trim rows later. Both
        // add() calls in onCreate store the same layout.
        linearLayoutForm = (LinearLayout)activity.findViewById(R.id.scrollview_llayout);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The keyboard is hidden before the row is added, so the new row is not covered.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // The row comes from llyout_minus_group, inflated with no parent. display reads it
                // back by the same view ids as the first row.
                final LinearLayout rowLayout = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.llyout_minus_group, null);
                ImageView imgbtn_minus = (ImageView)rowLayout.findViewById(R.id.img_btn_minus);
                final Spinner row_txt_seats = rowLayout.findViewById(R.id.edt_txt_seats);

                // The check uses the mode at click time. Rows added in one-time mode have no
                // spinner adapter; switching to recurring removes them anyway.
                if (rec_spec_onetime.equalsIgnoreCase("3")){
                    row_txt_seats.setVisibility(View.GONE);
                    // This also hides the first row's spinner, keeping it consistent with one-time
                    // mode.
                    Edit_Paid_Group_Activity.this.edt_txt_seats.setVisibility(View.GONE);
                    Log.e("edt_txt_seats","edt_txt_seats");
                }
                else {
                    row_txt_seats.setAdapter(new ArrayAdapter<String>(Edit_Paid_Group_Activity.this, android.R.layout.simple_spinner_item, itemsWeek));
                    row_txt_seats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                               @Override
                                                               public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                                                                   String item = adapterView.getItemAtPosition(i).toString();
                                                                   // Every row's spinner writes to the same terms_name
                                                                   // and positionn, so those hold the last selection
                                                                   // made in any row.
                                                                   terms_name = String.valueOf(row_txt_seats.getItemAtPosition(i));
                                                                   positionn=row_txt_seats.getSelectedItemPosition();

                                                               }

                                                               @Override
                                                               public void onNothingSelected(AdapterView<?> adapterView) {

                                                               }
                                                           });
                    row_txt_seats.setVisibility(View.VISIBLE);

                }

                final EditText textView_type = (EditText)rowLayout.findViewById(R.id.edt_txt_type);
                final EditText textView_price = (EditText)rowLayout.findViewById(R.id.edt_txt_price);


                imgbtn_minus.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Rows added by this button are only removed from the form. No delete
                        // request is sent, unlike loaded rows in add_data.
                        linearLayoutForm.removeView(rowLayout);

                    }
                });


                linearLayoutForm.addView(rowLayout);

            }
        });

    }

    /**
     * Fetches the group again for its membership rows. Each element of
     * data.group_contact_memberships goes to add_data by index, and then the currency buttons and
     * currency_type are set.
     */
    private void view_ticket_data() {

        SharedPreferences matrix_room = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
        String matrixroomid = matrix_room.getString("roomId", "");
        String view_Even_New = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), matrixroomid);
        Log.e("event_ticket_view_list", view_Even_New);

        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage(this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();


        StringRequest postRequest = new StringRequest(Request.Method.GET, view_Even_New,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>"))
                        {
                            Log.e("onResponse", response);
                            if (!isFinishing()){
                                dialog.dismiss();
                            }
                            try {

                                JSONObject jobjt = new JSONObject(response);
                                // data is read before the has check, so a missing data key throws
                                // first and only dismisses the dialog.
                                jsonObject = jobjt.getJSONObject("data");
                                Log.e("data", String.valueOf(jsonObject));
                                if (jobjt.has("data")) {
                                    jsonArray = jsonObject.getJSONArray("group_contact_memberships");
                                    Log.e("jsonArray", String.valueOf(jsonArray));

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Log.e("jsonArray1", String.valueOf(jsonArray));
                                        jsonObject2 = jsonArray.getJSONObject(i);
                                        Log.e("jsonArray1", String.valueOf(jsonObject2));
                                        String ticket_id = jsonObject2.getString("id");
                                        Log.e("id", ticket_id);
                                        String ticket_type = jsonObject2.getString("name");
                                        Log.e("type", ticket_type);
                                        String ticket_price = jsonObject2.getString("amount");
                                        Log.e("price", ticket_price);
                                        // The term arrives as a server key. "biweekly" is renamed
                                        // to "Fortnightly" so it can match a spinner label;
                                        // add_data maps the day counts.
                                        String is_buy = jsonObject2.getString("term");
                                        if (is_buy == "null") {
                                            edt_txt_seats.setVisibility(View.GONE);
                                        }
                                        else if (is_buy.equals("biweekly")) {
                                            is_buy = "Fortnightly";

                                        }
                                        Log.e("is_buy", is_buy);
                                        // Index 0 fills the fixed first row, and every later index
                                        // inflates a new row. For three memberships, the first
                                        // fills the fixed row and two rows are added.
                                        add_data(Edit_Paid_Group_Activity.this, i, ticket_type, ticket_price, ticket_id, is_buy);
                                    }

                                    // Only the exact string "USD" takes the first branch. Any
                                    // other value, including the layout text seeded in onCreate,
                                    // ends as "INR".
                                    if (currency_type.equals("USD")) {

                                        btn_usd.setBackgroundColor(Color.parseColor("#04B431"));
                                        btn_inr.setBackgroundColor(Color.parseColor("#BDBDBD"));
                                        email_edit_field.setVisibility(View.VISIBLE);
                                        currency_type=  currency_type;
                                        txt_usd.setText( currency_type);

                                        // When both labels now read the same, the first button is
                                        // disabled and relabelled, and the email field is hidden
                                        // again.
                                        if (txt_usd.getText().toString().trim().equals(txt_inr.getText().toString().trim())){
                                            txt_inr.setText("USD");
                                            btn_inr.setFocusable(false);
                                            btn_inr.setFocusableInTouchMode(false);
                                            btn_inr.setEnabled(false);
                                            email_edit_field.setVisibility(View.GONE);
                                        }

                                    }
                                    else {

                                        btn_usd.setBackgroundColor(Color.parseColor("#BDBDBD"));
                                        btn_inr.setBackgroundColor(Color.parseColor("#04B431"));
                                        email_edit_field.setVisibility(View.GONE);
                                        // Both currency_type and the first label are forced to
                                        // "INR". display then takes its "INR" branch for every
                                        // row.
                                        currency_type = "INR";
                                        txt_inr.setText("INR");
                                    }


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!isFinishing()){
                                    dialog.dismiss();
                                }
                            }

                        }else {
                            if (!isFinishing()){
                                dialog.dismiss();
                            }

                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error != null){
                            if (!isFinishing()){
                                dialog.dismiss();
                            }
                        }


                    }
                }
        );
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(view_Even_New);
    }
    /**
     * Position 0 writes into the fixed row's views and disables both currency buttons. Any other
     * position inflates a row whose minus button deletes that membership on the server. Both paths
     * select the spinner entry whose label matches the mapped term.
     */
    private void add_data(Edit_Paid_Group_Activity activity, int pos, String tikcet_type, String ticket_price, String ticket_id, String is_buy) {
        if (pos==0){
            Log.e("id_edit", ticket_id);
            edt_txt_type.setText(tikcet_type);
            edt_txt_price.setText(ticket_price);
            textView_ticket_id.setText( ticket_id);


            // Once a saved membership exists, the currency buttons stop reacting to clicks. Their
            // enabled state stays as set elsewhere.
            btn_inr.setFocusable(false);
            btn_inr.setFocusableInTouchMode(false);
            btn_inr.setClickable(false);
            btn_usd.setFocusable(false);
            btn_usd.setFocusableInTouchMode(false);
            btn_usd.setClickable(false);


            // For example, "3days" becomes "3 Days", and the loop selects the index whose label
            // equals that text ignoring case. A term with no matching label leaves the first entry
            // selected.
            String ticket=is_buy;
            ArrayAdapter<String> adapter;
            // The adapter is set on every load, whatever the payment mode. Its visibility is
            // decided by the mode handlers.
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                itemsWeek);
        edt_txt_seats.setAdapter(adapter);
                Log.e("itemfffs",String.valueOf(itemsWeek.length));


                // Map the server term keys to the spinner labels before matching
                for (int j = 0; j < itemsWeek.length; j++) {
                    if (ticket.equals("1day")==true){
                        ticket="1 Day";
                    }
                    else if (ticket.equals("3days")==true){
                        ticket="3 Days";
                    }
                    else if (ticket.equals("5days")==true){
                        ticket="5 Days";
                    }
                    else if (ticket.equals("7days")==true){
                        ticket="7 Days";
                    }


                    if (itemsWeek[j].equalsIgnoreCase(ticket)) {
                        edt_txt_seats.setSelection(j);
                    }
                }

        // This listener replaces the one from spinner_multi_terms. It records the same terms_name
        // and positionn values.
        edt_txt_seats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                String item = adapterView.getItemAtPosition(i).toString();
                terms_name = String.valueOf(edt_txt_seats.getItemAtPosition(i));
                positionn=edt_txt_seats.getSelectedItemPosition();
                Log.e("edt_txt_seatsadapt",String.valueOf(terms_name));

                Log.e("spinner",String.valueOf(positionn));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        }
        else {

            Log.e("ticket", is_buy);

            // This local variable is the same scrollview_llayout that the linearLayoutForm field
            // holds. The minus handler below uses this local.
            LinearLayout linearLayoutForm = (LinearLayout) activity.findViewById(R.id.scrollview_llayout);
            final LinearLayout rowLayout = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.llyout_minus_group, null);
            ImageView imgbtn_minus = (ImageView)rowLayout.findViewById(R.id.img_btn_minus);
            EditText editText_type = rowLayout.findViewById(R.id.edt_txt_type);
            EditText editText_price = rowLayout.findViewById(R.id.edt_txt_price);
            TextView textView_ticket_id = rowLayout.findViewById(R.id.textView_ticket_id);
            Spinner edt_txt_seats = rowLayout.findViewById(R.id.edt_txt_seats);


            // Visibility follows the mode at response time. In one-time mode the spinner is
            // hidden, but it still gets an adapter and a selection.
            if (rec_spec_onetime.equalsIgnoreCase("1")) {
                edt_txt_seats.setVisibility(View.VISIBLE);

            }
            else {
                edt_txt_seats.setVisibility(View.GONE);
            }


            edt_txt_seats.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, itemsWeek));
            Log.e("itemfffs", String.valueOf(itemsWeek.length));
            String ticket=is_buy;
            // Same mapping as the fixed row: "7days" becomes "7 Days", then equalsIgnoreCase picks
            // the matching index. The rewrite happens on the first pass, and later passes only
            // compare.
            for (int j = 0; j < itemsWeek.length; j++) {
                Log.e("items", String.valueOf(pos));

                if (ticket.equals("1day")==true){
                    ticket="1 Day";
                }
                else if (ticket.equals("3days")==true){
                    ticket="3 Days";
                }
                else if (ticket.equals("5days")==true){
                    ticket="5 Days";
                }
                else if (ticket.equals("7days")==true){
                    ticket="7 Days";
                }


                if (itemsWeek[j].equalsIgnoreCase(ticket)) {
                        edt_txt_seats.setSelection(j);
                    }
                }
            edt_txt_seats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    String item = adapterView.getItemAtPosition(i).toString();
                    terms_name = String.valueOf(edt_txt_seats.getItemAtPosition(i));
                    positionn = edt_txt_seats.getSelectedItemPosition();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            Log.e("type_edt", tikcet_type);
            Log.e("price_edt", ticket_price);


            editText_type.setText(tikcet_type);
            editText_price.setText(ticket_price);
            // The hidden id view keeps the server id, so display can send it back and the minus
            // handler can delete it.
            textView_ticket_id.setText(ticket_id);


            imgbtn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id is read from the row at click time, not captured when the row was
                    // built.
                    String deteleid=textView_ticket_id.getText().toString().trim();

                    builder_delete_ids.append(deteleid + ",");
                    linearLayoutForm.removeView(rowLayout);
                    // The delete request goes out immediately, not on save. The row is already
                    // gone from the form whether or not the request succeeds.
                    delete_category_pricing(deteleid);

                }
            });
            linearLayoutForm.addView(rowLayout);



        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu into the options menu.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Walks every child of scrollview_llayout, including the fixed first row. It builds one JSON
     * object per row with id, name, amount, empty description and term. On the last row it stores
     * the list text in json_ticket_array and calls paid_group_creation. It is called from the save
     * button and after a successful OTP.
     */
    public  void display(Activity activity) {

        LinearLayout linearLayout = (LinearLayout)activity.findViewById(R.id.scrollview_llayout);

        ArrayList<String> TicketName=new ArrayList<String>();

        // Every row must validate; the request is sent once the last row has been collected
        for (int i = 0; i < linearLayout.getChildCount(); i++)

        {
            // Each child must be a LinearLayout holding the row view ids. The cast fails for any
            // other child type.
            LinearLayout linearLayoutchild = (LinearLayout)linearLayout.getChildAt(i);

            EditText edt_txt_type = linearLayoutchild.findViewById(R.id.edt_txt_type);
            EditText edt_txt_price = linearLayoutchild.findViewById(R.id.edt_txt_price);
            Spinner edt_txt_seats = linearLayoutchild.findViewById(R.id.edt_txt_seats);
            TextView textView_ticket_id = linearLayoutchild.findViewById(R.id.textView_ticket_id);


            String ticket_type_edt=  edt_txt_type.getText().toString().trim();
            String ticket_price_edt=  edt_txt_price.getText().toString().trim();
            String ticket_id_edt=  textView_ticket_id.getText().toString().trim();

            String recurring_terms_name;
            // In recurring mode the row's selected label is mapped back to a server key.
            // "Fortnightly" becomes "biweekly" and "3 Days" becomes "3days", the inverse of the
            // load mapping. A label that matches none is sent as it is.
            if (rec_spec_onetime.equalsIgnoreCase("1")){

                // getSelectedItem needs an adapter with a selection. Rows in recurring mode always
                // have one, from add(), add_data or spinner_multi_terms.
                recurring_terms_name = edt_txt_seats.getSelectedItem().toString();
                if (recurring_terms_name.equals("Monthly")) {
                    recurring_terms_name = "monthly";
                } else if (recurring_terms_name.equals("Fortnightly")) {
                    recurring_terms_name = "biweekly";

                } else if (recurring_terms_name.equals("Quarterly")) {
                    recurring_terms_name = "quarterly";
                } else if (recurring_terms_name.equals("HalfYearly")) {
                    recurring_terms_name = "halfyearly";
                } else if (recurring_terms_name.equals("Yearly")) {
                    recurring_terms_name = "yearly"; }
                else if (recurring_terms_name.equals("1 Day")) {
                    recurring_terms_name = "1day"; }
                else if (recurring_terms_name.equals("3 Days")) {
                    recurring_terms_name = "3days"; }
                else if (recurring_terms_name.equals("5 Days")) {
                    recurring_terms_name = "5days";
                } else if (recurring_terms_name.equals("7 Days")) {
                    recurring_terms_name = "7days"; }
            }
            else {
                recurring_terms_name="";
            }


            // The first empty name or price marks that field and stops the loop, so the last index
            // is never reached and nothing is sent. With three rows and an empty price in the
            // second, the first row is collected and the loop breaks.
            if (ticket_type_edt.equals(""))
            {
                edt_txt_type.setError(getString(R.string.EnterType));
                break;

            }
            else if (ticket_price_edt.equals("")){
                edt_txt_price.setError(getString(R.string.EnterPrice));
                break;


            }
            else {
                if (currency_type.equals("INR")){


                    js = new JSONObject();

                    try {
                        // The id is the text of the row's hidden id view. Loaded rows carry their
                        // server id.
                        js.put("id", ticket_id_edt);
                        js.put("name", ticket_type_edt);
                        js.put("amount", ticket_price_edt);
                        js.put("description", "");

                        // The term is only filled for recurring mode; one-time rows send an empty
                        // term.
                        if (rec_spec_onetime.equalsIgnoreCase("1")) {
                            js.put("term", recurring_terms_name);
                        }else {
                            js.put("term", "");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    TicketName.add(String.valueOf(js));

                    // Sending is tied to reaching the last index. An empty layout never sends, and
                    // a break earlier in the loop means no request.
                    if ((linearLayout.getChildCount() - 1)==i){

                        // The ArrayList's text joins each row's JSON text with ", " inside
                        // brackets. Two rows give [{"id":"4",...}, {"id":"",...}], a valid JSON
                        // array string.
                        json_ticket_array=String.valueOf(TicketName);
                        paid_group_creation();

                    }
                }

                else if (currency_type.equals( currency_type)){
                    js = new JSONObject();

                    try {
                        js.put("id", ticket_id_edt);
                        js.put("name", ticket_type_edt);
                        js.put("amount", ticket_price_edt);
                        js.put("description", "");

                        if (rec_spec_onetime.equalsIgnoreCase("1")) {
                            js.put("term", recurring_terms_name);
                        }else {
                            js.put("term", "");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TicketName.add(String.valueOf(js));


                    if ((linearLayout.getChildCount()-1)==i){
                        Log.e("msg", TicketName+"");
                        Log.e("json_ticket_array",json_ticket_array=String.valueOf(TicketName));
                        paid_group_creation();

                    }
                }

            }


        }
    }

    /**
     * Sends a DELETE for one membership id taken from a removed row. The response and any error
     * are only logged, so a failure gives the user no message.
     */
    private void delete_category_pricing(String toString) {

        // The id is placed in the URL. The empty params and headers add nothing to the request.
        String url = HowdyUtils.Paid_group_category_delete(LoginSessionManagement.getAccessToken(getApplicationContext()),toString);
        Log.e("OneonOne_Invite_call",url);
        final StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {

                            Log.e("response", String.valueOf(response));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            Log.e("error", String.valueOf(error));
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
                {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }
            }

        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Saves the group and its membership rows with a PUT to the group's URL. The form fields carry
     * the stored group settings, the payment settings chosen on this screen and json_ticket_array.
     * Any non-null response moves on to Group_publish.
     */
    private void paid_group_creation() {

        final ProgressDialog pDialog=new ProgressDialog(this);
        pDialog.setMessage(this.getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        String url = HowdyUtils.Paid_groups(LoginSessionManagement.getAccessToken(getApplicationContext()),group_id);
        Log.e("OneonOne_Invite_call",url);

        final StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // The progress dialog closes before the body is checked, so a null
                        // response leaves nothing on screen and does not publish.
                        if (!isFinishing()){
                            pDialog.dismiss();
                        }


                        if (response != null) {

                            Log.e("response", String.valueOf(response));

                            try {
                                // The membership list is parsed only for logging. The empty loop
                                // uses nothing from it.
                                JSONObject obj = new JSONObject(response);
                                JSONArray jsonArray = obj.getJSONArray("group_contact_memberships");
                                Log.e("ja", String.valueOf(jsonArray));
                                for (int j = 0; j < jsonArray.length(); j++) {
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // The publish call comes after the try block, so it runs even when the
                            // body is not the expected JSON.
                            Group_publish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A failed save only logs and closes the dialog. The user gets no message
                        // and stays on the form.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            if (!isFinishing()){
                                pDialog.dismiss();
                            }
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {


                Map<String, String> params = new HashMap<>();

                params.put("group_member_paid_from", "android_mobile");
                // json_ticket_array was set by display just before this request was queued.
                params.put("group_contact_memberships", json_ticket_array);
                Log.e("aaaaa","aaaaa3333");


                params.put("group_type", group_type);
                params.put("title", title);
                params.put("is_group", is_group);
                params.put("guest_invite", guestinvite);
                params.put("admin_only_post", adminOnlypost);
                params.put("category_id",categ);
                params.put("sub_category_id",subcateg);
                // These fields are fixed literals sent on every save, whatever the group's stored
                // settings are.
                params.put("level","6");

                params.put("description",str_description);
                params.put("is_location_specific","0");
                params.put("privacy_id", privacy_id);
                params.put("min_age", "1");
                params.put("max_age", "100");
                params.put("gender_id", "3");
                params.put("min_members", "100");
                params.put("max_members", "1000000");
                params.put("is_paid_group", is_paid_group);
                params.put("latitude", "");
                params.put("longitude","");
                params.put("address","" );

                // Together these carry the screen's choices: is_need_membership is "1",
                // currency_id comes from the spinner match, and the payment type and billing basis
                // come from the toggle buttons.
                params.put("is_need_membership", multi_cate_price_value);
                params.put("currency_id",curr_id);
                params.put("every_mentioned_days","");
                params.put("is_payment_type",rec_spec_onetime);
                params.put("is_periodic_membership_fee",is_periodic_membership_fee);
                params.put("terms_and_conditions","");
                params.put("is_having_meeting_schedule","0");

                params.put("user_bank_account_id","");

                // partner_id is added only when CommonUtils.partner_id is non-zero, and then it
                // takes the stored domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }

                Log.e("group", String.valueOf(params));
                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }
            }

        };
        // The timeout is 100000 ms, or 100 seconds per attempt, with Volley's default retry count
        // and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Publishes the group after a save with a second PUT. It then shows a result dialog whose OK
     * button flags the dashboard for reload and finishes the screen. The message depends on
     * privacy_id, is_active, is_review and group_type.
     */
    private void Group_publish() {

        // This token is only logged. The URL uses the token from LoginSessionManagement.
        SharedPreferences Get_Access_Token = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        String access_token=Get_Access_Token.getString("AccessToken","");
        Log.e("Access",access_token);
        String url = HowdyUtils.GET_GROUP_PUBLISH(LoginSessionManagement.getAccessToken(getApplicationContext()),group_id);
        Log.e("OneonOne_Invite_call",url);

        final StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {



                        if (response != null) {

                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // The dialog is built only when the body parses as JSON. A parse
                                // failure or an error response leaves the user on the form with
                                // nothing shown.
                                final Dialog dialog = new Dialog(Edit_Paid_Group_Activity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCanceledOnTouchOutside(false);
                                ImageView imageView_success = dialog.findViewById(R.id.imageView_success);
                                TextView textView_hoody = dialog.findViewById(R.id.textView_howdy);
                                TextView textView_display_msg = dialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = dialog.findViewById(R.id.rly_button_ok);

                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                // privacy_id "3" always gets the resource-based "updated" message
                                // for group_type "1", "2" or any other value.
                                if (privacy_id.equalsIgnoreCase("3")) {

                                    if (group_type.equalsIgnoreCase("1")) {

                                        textView_display_msg.setText(getString(R.string.Groupsupdatedsuccessfully));
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    // The flag is set before finishing, so the dashboard
                                                    // can reload its details. It is wrapped in try
                                                    // because it touches another activity's static
                                                    // state.
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    // activity is the static reference set in onCreate.
                                                    // finish() on this instance follows, so the screen
                                                    // closes even if that reference points elsewhere.
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                finish();
                                            }
                                        });

                                    } else if (group_type.equalsIgnoreCase("2")) {

                                        textView_display_msg.setText(getString(R.string.Teamupdatedsuccessfully));
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                finish();
                                            }
                                        });

                                    } else {

                                        textView_display_msg.setText(R.string.Classesupdatedsuccessfully);
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                finish();
                                            }
                                        });
                                    }
                                    dialog.show();
                                }


                                else {
                                    // Outside privacy "3", only is_active 1 with is_review 0
                                    // counts as a plain update. Every other pair, including the
                                    // default 0 and 0, gets the review-request message.
                                    if (is_active == 1 && is_review == 0) {

                                    if (group_type.equalsIgnoreCase("1")) {

                                        textView_display_msg.setText("Groups updated successfully");
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                finish();
                                            }
                                        });

                                    } else if (group_type.equalsIgnoreCase("2")) {

                                        textView_display_msg.setText("Team updated successfully");
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                finish();
                                            }
                                        });

                                    } else {

                                        textView_display_msg.setText("Classes updated successfully");
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                finish();
                                            }
                                        });
                                    }
                                    // Each message branch shows the dialog only after its OK
                                    // handler is attached.
                                    dialog.show();
                                }
                                    else {

                                    if (group_type.equalsIgnoreCase("1")) {

                                        textView_display_msg.setText("Your public group creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This group will not be visible till this is approved.");

                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                finish();
                                            }
                                        });

                                    } else if (group_type.equalsIgnoreCase("2")) {

                                        textView_display_msg.setText("Your public team creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This team will not be visible till this is approved.");

                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                finish();
                                            }
                                        });

                                    } else {

                                        textView_display_msg.setText("Your public class creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This class will not be visible till this is approved.");

                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.cancel();
                                                try {
                                                    Group_Dashboard.reloaddetail = true;

                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }

                                                try {
                                                    activity.finish();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                finish();
                                            }
                                        });
                                    }


                                    dialog.show();

                                }
                            }

                                // The error key is only logged and does not change the dialog
                                // already shown.
                                if (jsonObject.has("error"))
                                {
                                    Log.e("error","error");

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A failed publish is only logged. The save has already gone through, and
                        // the user stays on the form.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {


                Map<String, String> params = new HashMap<>();


                // Privacy "3" always sends not-for-review and active. Other privacy values send
                // back the stored is_review and is_active.
                if (privacy_id.equalsIgnoreCase("3")) {
                    params.put("is_submit_for_review", "0");
                    params.put("is_active", "1");
                    Log.e("param_is_act", "param_is_act");
                } else {
                    params.put("is_submit_for_review", String.valueOf(is_review));
                    params.put("is_active", String.valueOf(is_active));
                    Log.e("param_is_act", "param_is_act11");
                }
                Log.e("param_is_act", String.valueOf(params));

                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }
            }

        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Posts json_ticket_array as a raw JSON body to the event ticket URL for CommonUtils.event_id.
     * A success with data shows a dialog whose OK opens EventAdminActivity.
     */
    private void eventEdit_Ticket_add() {
        final ProgressDialog dialog=new ProgressDialog(Edit_Paid_Group_Activity.this);
        dialog.setMessage(this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();

        String url = HowdyUtils.Event_ticket(LoginSessionManagement.getAccessToken(getApplicationContext()),CommonUtils.event_id);
        Log.e("event_ticket_edit_url",url);

        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (!isFinishing()){
                    dialog.dismiss();
                }
                Log.e("updateProfiesponse", response);
                try {
                    new JSONObject(response);
                    JSONObject profileStatusjsonObject = new JSONObject(response);
                    String error=profileStatusjsonObject.getString("Error");
                    // Only "Error" equal to "false" with a data key shows the dialog. Every other
                    // case shows the server message as a toast.
                    if (error.equals("false"))
                    {
                        if (profileStatusjsonObject.has("data"))
                        {
                            final Dialog dialog_paid_account = new Dialog(Edit_Paid_Group_Activity.this);
                            dialog_paid_account.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog_paid_account.setContentView(R.layout.custom_dialog_box);
                            dialog_paid_account.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog_paid_account.setCanceledOnTouchOutside(false);
                            ImageView imageView_success=dialog_paid_account.findViewById(R.id.imageView_success);
                            TextView textView_hoody=dialog_paid_account.findViewById(R.id.textView_howdy);
                            TextView textView_display_msg=dialog_paid_account.findViewById(R.id.textView_display_msg);
                            RelativeLayout rly_button_ok=dialog_paid_account.findViewById(R.id.rly_button_ok);
                            dialog_paid_account.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            textView_display_msg.setText("Event ticket edited successfully");
                            rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog_paid_account.cancel();
                                    Intent myintent=new Intent(Edit_Paid_Group_Activity.this, EventAdminActivity.class);
                                    startActivity(myintent);

                                    finish();
                                }
                            });
                            dialog_paid_account.show();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), profileStatusjsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(getApplicationContext(), profileStatusjsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null){
                    if (!isFinishing()){
                        dialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                try {
                    finalJsonObjectForVol = json_ticket_array;
                    // A null json_ticket_array sends no body. Otherwise the list text is encoded
                    // as UTF-8.
                    return finalJsonObjectForVol == null ? null : json_ticket_array.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            json_ticket_array, "charset=UTF-8");
                    return null;
                }
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The JSON content type replaces the form encoding that the other requests use,
                // matching the raw body from getBody.
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        queue.add(sr);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then EditGroupEventActivity is started and this
        // screen finishes. The back arrow follows the same path.
        super.onBackPressed();
        Intent signin = new Intent(Edit_Paid_Group_Activity.this, EditGroupEventActivity.class);
        startActivity(signin);
        finish();
    }
}
