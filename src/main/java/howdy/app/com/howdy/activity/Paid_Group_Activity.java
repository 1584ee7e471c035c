/*
 * Builds the membership tiers for a paid group, team or class and saves them with the group's
 * details. The group details come from the "GET_GROUPS" preferences, and each tier is one inflated
 * row in scrollview_llayout. The currency list loads in the background while the user fills the
 * rows. Save first checks the rows in memberships(), then sends the PUT in paid_group_creation().
 * Only after that PUT succeeds does Group_publish() send its own PUT. The OK button on its closing
 * dialog finishes this screen and, when it is still open, AddGroupEventActivity.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Membership tiers of a paid group, team or class that AddGroupEventActivity has just created
 * (extra paid_group = "paid_group_create"; the group itself is read from prefs "GET_GROUPS").
 * The user picks recurring or one-time payment and a currency and fills one row per tier (name,
 * amount, term). Save sends the tiers with the group (PUT Paid_groups), publishes it (PUT
 * GET_GROUP_PUBLISH) and tells the user it was created or sent for review.
 */
public class Paid_Group_Activity extends HowdyAppCompatActivity {

    /**
     * Filled once from the "GET_GROUPS" preferences in onCreate and sent unchanged as request
     * parameters; a key missing there gives "".
     */
    String group_id, title, str_description, adminOnlypost, categ, subcateg, guestinvite, privacy_id, group_type, is_paid_group, is_group;
    /**
     * "1" recurring (each tier has a term), "3" one-time.
     */
    String is_payment_type = "1";
    /**
     * Stays "" until a save finds the spinner's position inside currency_ids; it is sent as ""
     * when no currency list has arrived.
     */
    String currency_id = "";
    LinearLayout scrollview_llayout;
    Spinner spinner_currency;
    TextView recurring, one_time;
    /**
     * Server ids, parallel by index to the labels shown in spinner_currency.
     */
    List<String> currency_ids = new ArrayList<>();
    /**
     * Labels for the term spinner of every row; index i must mean the same term as TERM_KEYS[i]
     * (nine entries each).
     */
    String[] itemsWeek;
    /**
     * Server keys of the terms, in the order of itemsWeek.
     */
    static final String[] TERM_KEYS = {"1day", "3days", "5days", "7days", "monthly", "biweekly", "quarterly", "halfyearly", "yearly"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paid_group_activity);

        SharedPreferences settings = getSharedPreferences("GET_GROUPS", MODE_PRIVATE);
        title = settings.getString("title", "");
        str_description = settings.getString("str_description", "");
        adminOnlypost = settings.getString("adminOnlypost", "");
        categ = settings.getString("categ", "");
        subcateg = settings.getString("subcateg", "");
        guestinvite = settings.getString("guestinvite", "");
        group_id = settings.getString("group_id", "");
        privacy_id = settings.getString("privacy_id", "");
        group_type = settings.getString("group_type", "");
        is_paid_group = settings.getString("is_paid_group", "");
        is_group = settings.getString("is_group", "");

        // The order here must match TERM_KEYS, because memberships() turns a row's spinner
        // position straight into TERM_KEYS[position].
        itemsWeek = new String[]{getString(R.string.oneday), getString(R.string.threeday), getString(R.string.fiveday), getString(R.string.sevenday), getString(R.string.Monthly),
                getString(R.string.Fortnightly), getString(R.string.Quarterly), getString(R.string.HalfYearly), getString(R.string.Yearly)};

        scrollview_llayout = findViewById(R.id.scrollview_llayout);
        spinner_currency = findViewById(R.id.spinner_currency);
        recurring = findViewById(R.id.recurring);
        one_time = findViewById(R.id.one_time);
        Button img_btn_add = findViewById(R.id.img_btn_add);
        Button img_btn_save = findViewById(R.id.img_btn_next);
        ((TextView) findViewById(R.id.paid_group_title)).setText(title);

        // The payment type is only read when Save builds the tiers, so switching it after filling
        // rows changes the term of every row at once.
        recurring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_payment_type = "1";
                recurring.setSelected(true);
                one_time.setSelected(false);
            }
        });
        one_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_payment_type = "3";
                one_time.setSelected(true);
                recurring.setSelected(false);
            }
        });
        // Marks recurring as selected to match the default is_payment_type "1", since no click has
        // happened yet.
        recurring.setSelected(true);
        img_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_row();
            }
        });
        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result means a row failed its check, so no request is sent.
                String memberships = memberships();
                if (memberships != null) {
                    paid_group_creation(memberships);
                }
            }
        });
        // Starts with one empty row, so memberships() always sees at least one row; rows can be
        // added but not removed here.
        add_row();
        // The currency list arrives asynchronously; a save before it arrives leaves currency_id
        // unchanged.
        Currency();
    }

    private void add_row() {
        // Inflated against the container for its layout params but not attached (false), then
        // added explicitly by addView.
        View row = LayoutInflater.from(this).inflate(R.layout.paid_group_row, scrollview_llayout, false);
        Spinner edt_txt_seats = row.findViewById(R.id.edt_txt_seats);
        // Each row gets its own adapter over the same labels; with no pick, position 0 gives the
        // term "1day".
        edt_txt_seats.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, itemsWeek));
        scrollview_llayout.addView(row);
    }

    /**
     * The tiers as the JSON array text the server takes, or null when a row lacks its name or
     * amount (that field then shows the error).
     */
    String memberships() {
        JSONArray array = new JSONArray();
        // Rows are checked top to bottom; the first row missing a name or amount stops the loop,
        // so later rows are not checked on that tap.
        for (int i = 0; i < scrollview_llayout.getChildCount(); i++) {
            View row = scrollview_llayout.getChildAt(i);
            EditText edt_txt_type = row.findViewById(R.id.edt_txt_type);
            EditText edt_txt_price = row.findViewById(R.id.edt_txt_price);
            Spinner edt_txt_seats = row.findViewById(R.id.edt_txt_seats);
            // Trimming makes a field of only spaces count as empty; the amount is sent as typed
            // text with no numeric check.
            if (edt_txt_type.getText().toString().trim().equals("")) {
                edt_txt_type.setError(getString(R.string.EnterType));
                return null;
            }
            if (edt_txt_price.getText().toString().trim().equals("")) {
                edt_txt_price.setError(getString(R.string.EnterPrice));
                return null;
            }
            JSONObject js = new JSONObject();
            try {
                js.put("id", "");
                js.put("name", edt_txt_type.getText().toString().trim());
                js.put("amount", edt_txt_price.getText().toString().trim());
                js.put("description", "");
                // With recurring chosen, a row left on Monthly (position 4) sends "monthly"; with
                // one-time chosen, every row sends an empty term.
                js.put("term", is_payment_type.equals("1") ? TERM_KEYS[edt_txt_seats.getSelectedItemPosition()] : "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(js);
        }
        return array.toString();
    }

    /**
     * Fills the currency spinner from the server's currency list; the first one is chosen until
     * the user picks another.
     */
    private void Currency() {
        String url = HowdyUtils.Paid_group_currency(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects a top-level "data" array; a parse error is only printed and leaves
                    // the spinner without an adapter.
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject currency = data.getJSONObject(i);
                        // Each label reads as currency name then code in brackets, e.g. "Euro" and
                        // "EUR" give "Euro (EUR)"; its id goes to currency_ids at the same index.
                        names.add(currency.getString("currency") + " (" + currency.getString("currency_code") + ")");
                        currency_ids.add(currency.getString("id"));
                    }
                    spinner_currency.setAdapter(new ArrayAdapter<>(Paid_Group_Activity.this, android.R.layout.simple_spinner_item, names));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", String.valueOf(error));
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    private void paid_group_creation(final String memberships) {
        // An empty spinner reports position -1, and a spinner with more labels than ids would
        // overrun, so both ends are checked before indexing.
        if (spinner_currency.getSelectedItemPosition() >= 0 && spinner_currency.getSelectedItemPosition() < currency_ids.size()) {
            currency_id = currency_ids.get(spinner_currency.getSelectedItemPosition());
        }
        // Non-cancelable, so the user cannot tap Save again while the PUT is pending; both
        // callbacks dismiss it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        String url = HowdyUtils.Paid_groups(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response body is not read; any reply Volley delivers as success moves on to
                // publishing.
                pDialog.dismiss();
                Group_publish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                CommonUtils.toastShort(Paid_Group_Activity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("group_member_paid_from", "android_mobile");
                params.put("group_contact_memberships", memberships);
                params.put("group_type", group_type);
                params.put("title", title);
                params.put("is_group", is_group);
                params.put("guest_invite", guestinvite);
                params.put("admin_only_post", adminOnlypost);
                params.put("category_id", categ);
                params.put("sub_category_id", subcateg);
                params.put("level", "6");
                params.put("description", str_description);
                params.put("is_location_specific", "0");
                params.put("privacy_id", privacy_id);
                params.put("min_age", "1");
                params.put("max_age", "100");
                params.put("gender_id", "3");
                params.put("min_members", "100");
                params.put("max_members", "1000000");
                params.put("is_paid_group", is_paid_group);
                params.put("is_need_membership", "1");
                params.put("currency_id", currency_id);
                params.put("is_payment_type", is_payment_type);
                params.put("is_periodic_membership_fee", "1");
                // partner_id is added only when CommonUtils.partner_id is nonzero, and its value
                // comes from the session's domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Private groups ("3") go live at once; others are submitted for review, as on the free path.
     */
    private void Group_publish() {
        String url = HowdyUtils.GET_GROUP_PUBLISH(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String message;
                // Example: privacy_id "1" with group_type "2" gives the review text with "team";
                // privacy_id "3" with group_type "1" gives R.string.Groupcreated. Any group_type
                // other than "1" or "2" counts as a class.
                if (privacy_id.equalsIgnoreCase("3")) {
                    message = getString(group_type.equals("1") ? R.string.Groupcreated : group_type.equals("2") ? R.string.Teamcreated : R.string.Classcreated);
                } else {
                    String type = group_type.equals("1") ? "group" : group_type.equals("2") ? "team" : "class";
                    message = "Your public " + type + " creation request has been sent to Super Admin." +
                            " Your request will be reviewed in 2 working days. This " + type + " will not be visible till this is approved.";
                }
                AlertDialog dialog = new AlertDialog.Builder(Paid_Group_Activity.this).create();
                dialog.setTitle(getString(R.string.alert));
                dialog.setMessage(message);
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The static reference can be null, so it is checked before the creation
                        // screen is finished together with this one.
                        if (AddGroupEventActivity.activity != null) {
                            AddGroupEventActivity.activity.finish();
                        }
                        finish();
                    }
                });
                dialog.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No progress dialog is shown for this request; on failure the screen stays open
                // even though the tiers PUT has already gone through.
                CommonUtils.toastShort(Paid_Group_Activity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The same privacy test as the message: "3" is made active with no review, any
                // other value is submitted for review and left inactive.
                if (privacy_id.equalsIgnoreCase("3")) {
                    params.put("is_submit_for_review", "0");
                    params.put("is_active", "1");
                } else {
                    params.put("is_submit_for_review", "1");
                    params.put("is_active", "0");
                }
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
