/*
 * Loads the family members registered under the account into a list and adds more through a single
 * form, reloading the list after each successful add. The relationship spinner's labels and codes
 * come from CommonUtils.getRelationShip() and are kept in parallel lists. Continue stays hidden
 * until the loaded list has at least one member. Tapping it reads the profile's is_paid to choose
 * between the main screen and the membership fee.
 */
package howdy.app.com.howdy.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Family registration (is_register "1"): lists the members registered under this account and
 * registers more, one form at a time. Continue needs at least one member; a paid account then
 * reaches the main screen, an unpaid one the membership fee.
 */
public class RegistrationFormList extends HowdyAppCompatActivity {
    ListView regform_list;
    EditText regform_name, regform_mobile, regform_dob;
    Spinner regform_relationship;
    Button regform_add, regform_continue;
    /**
     * Backs memberAdapter directly, so changing this list and calling notifyDataSetChanged
     * refreshes the ListView.
     */
    List<String> memberNames = new ArrayList<>();
    ArrayAdapter<String> memberAdapter;
    /**
     * Relationship codes, parallel to the labels in the spinner.
     */
    List<String> relationshipKeys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_form_list);
        regform_list = findViewById(R.id.regform_list);
        regform_name = findViewById(R.id.regform_name);
        regform_mobile = findViewById(R.id.regform_mobile);
        regform_dob = findViewById(R.id.regform_dob);
        regform_relationship = findViewById(R.id.regform_relationship);
        regform_add = findViewById(R.id.regform_add);
        regform_continue = findViewById(R.id.regform_continue);
        try {
            // The stored theme colour is parsed as a decimal int; if it does not parse, the status
            // bar keeps its default colour.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        memberAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, memberNames);
        regform_list.setAdapter(memberAdapter);

        // Names and codes are added in the same iteration, and getString runs before either add,
        // so a failed key adds to neither list and the indices stay aligned.
        JSONObject relationship = CommonUtils.getRelationShip();
        List<String> relationshipNames = new ArrayList<>();
        for (Iterator<String> iter = relationship.keys(); iter.hasNext(); ) {
            String code = iter.next();
            try {
                relationshipNames.add(relationship.getString(code));
                relationshipKeys.add(code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayAdapter<String> relationshipAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, relationshipNames);
        relationshipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regform_relationship.setAdapter(relationshipAdapter);

        // Not focusable, so tapping opens the date picker instead of the keyboard; the field is
        // only filled by the picker.
        regform_dob.setFocusable(false);
        regform_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, taken fresh on each tap.
                final Calendar mcurrentDate = Calendar.getInstance();
                DatePickerDialog mDatePicker = new DatePickerDialog(RegistrationFormList.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        mcurrentDate.set(selectedyear, selectedmonth, selectedday);
                        // The month from the picker is zero-based and Calendar.set expects the
                        // same, so picking 5 March 2010 gives "2010-03-05"; Locale.US keeps the
                        // digits ASCII.
                        regform_dob.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(mcurrentDate.getTime()));
                    }
                }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
                // Dates after today cannot be picked.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePicker.show();
            }
        });

        regform_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order name, mobile, date of birth, as in the relation form of
                // GroupTicketMemberList.
                if (regform_name.getText().toString().trim().equals("")) {
                    regform_name.setError(getString(R.string.PleaseEntername));
                } else if (regform_mobile.getText().toString().length() != 10) {
                    regform_mobile.setError(getString(R.string.EnterValidMobile));
                } else if (regform_dob.getText().toString().equals("")) {
                    regform_dob.setError(getString(R.string.err_msg_dob));
                } else if (regform_relationship.getSelectedItemPosition() < 0) {
                    CommonUtils.toastShort(RegistrationFormList.this, getString(R.string.regform_pick_relationship));
                } else {
                    // The relationship position is mapped to its code through relationshipKeys;
                    // the name is sent trimmed and the mobile as typed.
                    register(regform_name.getText().toString().trim(), regform_mobile.getText().toString(),
                            regform_dob.getText().toString(), relationshipKeys.get(regform_relationship.getSelectedItemPosition()));
                }
            }
        });

        // Hidden at start; getChild() shows it once the server returns at least one member.
        regform_continue.setVisibility(View.GONE);
        regform_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPaid();
            }
        });

        getChild();
    }

    /**
     * Loads the members registered under this account into the list.
     */
    private void getChild() {
        String url = HowdyUtils.getchild(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("url", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a response with error code 0 and a data array touches the list; any
                    // other response leaves the list and Continue as they were.
                    if (jsonObject.getJSONObject("error").getInt("code") == 0 && jsonObject.has("data")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Cleared before refilling, so reloading after each registration does not
                        // duplicate names.
                        memberNames.clear();
                        for (int i = 0; i < data.length(); i++) {
                            memberNames.add(data.getJSONObject(i).getString("first_name"));
                        }
                        memberAdapter.notifyDataSetChanged();
                        regform_continue.setVisibility(memberNames.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        // The built request is handed to CommonUtils.timeOutError together with this activity and
        // the URL.
        CommonUtils.timeOutError(this, url, request);
    }

    /**
     * Registers one member; on success the form is cleared and the list loaded again.
     */
    private void register(final String first_name, final String mobile, final String dob, final String relationship_id) {
        // Non-cancelable, so the form cannot be sent twice while a registration is pending; both
        // callbacks dismiss it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String url = HowdyUtils.multipleRegisterationForm(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("url", url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getJSONObject("error").getInt("code") == 0) {
                        // Only the text fields are cleared; the relationship choice stays for the
                        // next member. Reloading the list may reveal Continue.
                        regform_name.setText("");
                        regform_mobile.setText("");
                        regform_dob.setText("");
                        getChild();
                    } else {
                        // The server's own error message is shown and the form keeps its values
                        // for correction.
                        CommonUtils.toastShort(RegistrationFormList.this, obj.getJSONObject("error").getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // username carries the member's mobile number.
                Map<String, String> params = new HashMap<String, String>();
                params.put("first_name", first_name);
                params.put("relationship_id", relationship_id);
                params.put("username", mobile);
                params.put("dob", dob);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                // Declares the body form-encoded, matching the params map above.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        CommonUtils.timeOutError(this, url, request);
    }

    /**
     * Reads the account's is_paid: a paid account is registered and goes to MainActivity; an
     * unpaid one goes to the membership fee, which registers it once paid.
     */
    private void checkPaid() {
        String url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("url", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    // Only the value 1 counts as paid; any other integer goes to the fee screen.
                    if (data.getInt("is_paid") == 1) {
                        SharedPreferences.Editor editor = getSharedPreferences("preference", MODE_PRIVATE).edit();
                        // Saved in the "preference" file before leaving for the main screen.
                        editor.putBoolean("is_registered", true);
                        editor.apply();
                        startActivity(new Intent(RegistrationFormList.this, MainActivity.class));
                    } else {
                        Intent intent = new Intent(RegistrationFormList.this, WalletAddcash.class);
                        // The fee screen gets the profile's purchase_amount as "available", and
                        // "membership" as the fee kind.
                        intent.putExtra("available", data.getString("purchase_amount"));
                        intent.putExtra("fee", "membership");
                        startActivity(intent);
                    }
                    // Finishes in both branches, but only after the profile parsed; a JSON error
                    // keeps the user on this screen.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }
}
