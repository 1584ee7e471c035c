/*
 * Lets the user choose a phone number to invite to an event and then opens Ticket_PayActivity,
 * passing the event, name and number mostly through static fields on CommonUtils. onCreate reads
 * the event and view extras and themes the toolbar from the session. It then either shows an
 * invite confirmation at once for a number passed in the intent (view_id "1"), or calls CodeMethod
 * to fetch the country list, which prefills the country code and fills numberLengths. The add
 * button checks the typed code, number and name against numberLengths before showing the same
 * confirmation. The contacts buttons request READ_CONTACTS on Android 6.0 and later, and
 * onRequestPermissionsResult opens FreeTicketContactPick once it is granted, while inviteCall
 * posts an invite for a number and routes on the server's attend status.
 */
package howdy.app.com.howdy.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below hold view references and intent extras that onCreate's click listeners, the
 * Volley callbacks and the permission callback all read after onCreate returns.
 */
public class FreeTicketContactList extends HowdyAppCompatActivity {
    /**
     * event_id and view_id are trimmed copies of required intent extras. contactlist and
     * contact_number are optional and stay null when the caller does not pass them.
     */
    String event_id, view_id, contactlist, contact_number, currency_type;
    /**
     * strContactNo is the country code joined directly to the typed number. name starts empty and
     * is replaced by the intent extra or by the name field before any dialog uses it.
     */
    String strContactNo, name = "";
    EditText edt_contact, edt_textcontent, etContryCode;
    RelativeLayout btn_rly_back, headerlogo, rlyout_btn_contact_add;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    TextView txt_contact_number;
    RelativeLayout rly_default_content;
    RelativeLayout rly_btn_default_add_contacts;
    Button btn_rly_contact_plus_img, img_btn_next;
    /**
     * Starts empty in onCreate. Each confirm handler assigns this same list object to
     * CommonUtils.array_room_id, and onBackPressed may append "1" to it.
     */
    ArrayList<String> array_room_id;
    View rlyout_top;
    ListView listview_contacts;
    LinearLayout Add_contacts;
    Toolbar toolbar;

    NetworkCheck cd;
    /**
     * Set once in onCreate. Nothing else reads it, so going offline later does not update it.
     */
    Boolean isInternetPresent = false;

    /**
     * Filled only on the view_id "1" path, from the mobileNumber extra.
     */
    String mobileNumber;
    // The local number length of each phone code, from the country list.
    HashMap<String, String> numberLengths = new HashMap<>();
    /**
     * READ_CONTACTS is the only permission requested. permsRequestCode 200 is the value
     * onRequestPermissionsResult switches on, so the two must stay equal.
     */
    String perms[] = {new String("android.permission.READ_CONTACTS")};
    int permsRequestCode = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeticket_contactlist);
        try {
            // The session stores the theme colour as a decimal int string. If it does not parse,
            // the exception is caught and the status bar keeps its default colour.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        array_room_id = new ArrayList<>();
        cd = new NetworkCheck(getApplicationContext());
        // The event_id and view_id extras must be present because trim is called on them directly.
        // currency_type is stored untrimmed and may be null.
        event_id = getIntent().getStringExtra("event_id").trim();
        view_id = getIntent().getStringExtra("view_id").trim();
        currency_type = getIntent().getStringExtra("currency_type");
        try {
            contactlist = getIntent().getStringExtra("contactlist");
            contact_number = getIntent().getStringExtra("contact_number");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the soft keyboard so it does not open over the form as the screen appears.
        CommonUtils.hideKeyPad(FreeTicketContactList.this);
        rly_default_content = (RelativeLayout) findViewById(R.id.rly_default_content);
        rly_btn_default_add_contacts = (RelativeLayout) findViewById(R.id.rly_btn_default_add_contacts);
        etContryCode = (EditText) findViewById(R.id.edt_country_code);
        edt_contact = (EditText) findViewById(R.id.edt_contact);
        rlyout_btn_contact_add = (RelativeLayout) findViewById(R.id.rlyout_btn_contact_add);
        edt_textcontent = (EditText) findViewById(R.id.edt_textcontent);
        listview_contacts = (ListView) findViewById(R.id.listview_contacts);

        // getNetworkCountryIso gives the lowercase ISO country code of the current mobile network,
        // or an empty string when there is none. CodeMethod compares it with the lowercased "iso"
        // field of each country.
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = manager.getNetworkCountryIso();

        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        // This button is looked up by the img_btn_next id but is held as the contacts plus button.
        // It is hidden just below, so its click listener does nothing until something makes it
        // visible.
        btn_rly_contact_plus_img = (Button) findViewById(R.id.img_btn_next);
        btn_rly_contact_plus_img.setBackground(getResources().getDrawable(R.drawable.contact_plus));
        Add_contacts = (LinearLayout) findViewById(R.id.Add_contacts);
        txt_contact_number = (TextView) findViewById(R.id.txt_contact_number);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        btn_rly_contact_plus_img.setVisibility(View.GONE);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).
                into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);
        Log.e("logo_url", "");

       // Background "0" gives a white toolbar with the dark back arrow. "1" uses the theme colour
       // with the light arrow icon. "2" uses the theme colour with the dark arrow. Any other value
       // leaves the layout's defaults.
       if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            btn_rly_contact_plus_img.setTextColor(getResources().getColor(R.color.black));
        }  else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            btn_rly_contact_plus_img.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            btn_rly_contact_plus_img.setTextColor(getResources().getColor(R.color.black));
        }
        // When no contactlist extra was passed, equals is called on null and the catch absorbs the
        // exception. The label is filled only when the caller is "contact_activity".
        try {
            if (contactlist.equals("contact_activity")) {
                txt_contact_number.setText(contact_number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isInternetPresent = cd.isConnectingToInternet();
        // Being offline only shows a toast. The country request below still runs, and its error
        // listener closes the progress dialog.
        if (!isInternetPresent) {
            CommonUtils.toastShort(FreeTicketContactList.this.getApplication(), "You don't have internet connection.");
        }

        // View "1" means the invitee comes from the intent. Both the mobileNumber and name extras
        // must be present here because they are trimmed, and the country-code request is skipped.
        if (view_id.equals("1")) {
            mobileNumber = getIntent().getStringExtra("mobileNumber").trim();
            name = getIntent().getStringExtra("name").trim();

            CommonUtils.hideKeyPad(FreeTicketContactList.this);
            // The invite confirmation cannot be closed by touching outside it. Only Invite or
            // Cancel dismiss it.
            final Dialog dialog = new Dialog(FreeTicketContactList.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alert_box_invite);
            dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            ImageView imageSuccess;
            TextView texthowdy, textDisplayMsg, btn_ok, btn_cancel;
            final RelativeLayout btn_ok_layout, btn_cancel_layout;

            imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);
            texthowdy = (TextView) dialog.findViewById(R.id.textView_howdy);
            textDisplayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);
            btn_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
            btn_cancel = (TextView) dialog.findViewById(R.id.textView_btn_cancel);

            btn_ok_layout = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
            btn_cancel_layout = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);

            btn_ok.setText("Invite");
            btn_cancel.setText("Cancel");
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With an empty name, for example from a contact that has none, the message shows only
            // the bracketed number.
            if (!name.equals("")) {
                textDisplayMsg.setText("You are about to invite " + name + " with [" + mobileNumber + "]\n");
            } else {
                textDisplayMsg.setText("You are about to invite [" + mobileNumber + "]\n");
            }

            // Ticket_PayActivity reads the invitee and event from these static CommonUtils fields
            // as well as from the extras. offline is "1" and show_id "0", and
            // CommonUtils.currency_type is cleared on this path while the currency extra still
            // carries the intent value.
            btn_ok_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    Intent intent = new Intent(FreeTicketContactList.this, Ticket_PayActivity.class);
                    intent.putExtra("event_id", event_id);
                    CommonUtils.event_id = event_id;
                    CommonUtils.show_id = "0";
                    intent.putExtra("currency_id_event", currency_type);
                    CommonUtils.offline = "1";
                    CommonUtils.name = name;
                    CommonUtils.mobile_number = mobileNumber;
                    CommonUtils.currency_type = "";
                    CommonUtils.array_room_id = array_room_id;
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from the pay
                    // screen does not return to this form.
                    finish();
                }
            });

            btn_cancel_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();
        } else {
            // Every other view_id loads the country list to prefill the code field and to fill
            // numberLengths for the number check.
            CodeMethod(countryCodeValue);
        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                CommonUtils.hideKeyPad(FreeTicketContactList.this);
                onBackPressed();
            }
        });

        btn_rly_contact_plus_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needsRuntimePermissions is true from API 23, so the inner version check always
                // holds once reached. A granted request continues in onRequestPermissionsResult.
                // On older versions the permission comes from install time, and the picker opens
                // at once.
                if (needsRuntimePermissions()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                } else {
                    Intent intent = new Intent(FreeTicketContactList.this, FreeTicketContactPick.class);
                    intent.putExtra("event_id", event_id);
                    startActivity(intent);
                    finish();
                }
            }
        });

        rly_btn_default_add_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and later this asks for READ_CONTACTS, and a grant leads to
                // FreeTicketContactPick through onRequestPermissionsResult. On older versions it
                // skips the picker and goes straight to Ticket_PayActivity without setting the
                // CommonUtils invitee fields.
                if (needsRuntimePermissions()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                } else {
                    Intent intent = new Intent(FreeTicketContactList.this, Ticket_PayActivity.class);
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("currency_id_event", currency_type);
                    startActivity(intent);
                    finish();
                }

            }
        });
        Add_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rlyout_btn_contact_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code and number are joined with no separator. For example, code "91" and
                // number "9876543210" give "919876543210", which becomes the invitee number.
                strContactNo = etContryCode.getText().toString().trim() + edt_contact.getText().toString().trim();
                name = edt_textcontent.getText().toString().trim();

                // The checks run in this order: number empty, name empty, country code empty,
                // number length (the country list's length for the typed code, else 10). Only the
                // first failing check shows an error.
                if (edt_contact.getText().toString().trim().equals("")) {
                    edt_contact.setError(getString(R.string.EnterValidMobile));
                } else if (edt_textcontent.getText().toString().equals("")) {
                    edt_textcontent.requestFocus();
                    edt_textcontent.setError(getString(R.string.PleaseEntername));
                } else if (etContryCode.getText().toString().equals("")) {
                    etContryCode.requestFocus();
                    etContryCode.setError("Please Enter Country Code");
                } else if (!String.valueOf(edt_contact.getText().toString().length()).equals(numberLengths.containsKey(etContryCode.getText().toString().trim())
                        ? numberLengths.get(etContryCode.getText().toString().trim()) : "10")) {
                    // Reached when the typed length, counted on the untrimmed text, differs from
                    // the expected length. For example, code "91" mapped to "10" with "98765"
                    // typed compares "5" to "10" and fails. A code missing from numberLengths,
                    // such as one typed before the country list loads, always expects 10 digits.
                    edt_contact.requestFocus();
                    edt_contact.setError(getString(R.string.EnterValidMobile));
                } else {
                    // Every check passed, so the same confirmation dialog as the view_id "1" path
                    // is built, here with localized button labels.
                    CommonUtils.hideKeyPad(FreeTicketContactList.this);
                    final Dialog dialog = new Dialog(FreeTicketContactList.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_box_invite);
                    dialog.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageSuccess;
                    TextView texthowdy, textDisplayMsg, btn_ok, btn_cancel;
                    final RelativeLayout btn_ok_layout, btn_cancel_layout;

                    imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);
                    texthowdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    textDisplayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    btn_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                    btn_cancel = (TextView) dialog.findViewById(R.id.textView_btn_cancel);

                    btn_ok_layout = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    btn_cancel_layout = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);

                    btn_ok.setText(getString(R.string.invite));
                    btn_cancel.setText(getString(R.string.cancel));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Shows the joined number with its country code prefix, not just the digits
                    // typed in the number field.
                    textDisplayMsg.setText(getString(R.string.Youareabouttoinvit) + "[" + strContactNo + "]\n");

                    // Unlike the view_id "1" handler, this one copies the intent's currency_type
                    // into CommonUtils.currency_type rather than clearing it.
                    btn_ok_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            Intent intent = new Intent(FreeTicketContactList.this, Ticket_PayActivity.class);
                            intent.putExtra("event_id", event_id);
                            CommonUtils.event_id = event_id;
                            CommonUtils.show_id = "0";
                            intent.putExtra("currency_id_event", currency_type);
                            CommonUtils.offline = "1";
                            CommonUtils.name = name;
                            CommonUtils.mobile_number = strContactNo;
                            CommonUtils.currency_type = currency_type;
                            CommonUtils.array_room_id = array_room_id;
                            startActivity(intent);
                            finish();
                        }
                    });

                    btn_cancel_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts the number as username, with
     * event_id and offline_purchase "1", as form fields. The invite URL is built from the session
     * access token, and the callbacks dismiss the dialog and act on the server's answer.
     */
    private void inviteCall(final String strContactNo, final String event_id, final String name) {
        final ProgressDialog dialog;
        dialog = new ProgressDialog(FreeTicketContactList.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.Event_Invite(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("postInviteContact--->URL", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            String error, message;
                            Log.e("postInviteContact__URL--->Responce", response);
                            // The progress dialog is dismissed before parsing, so a malformed body
                            // still leaves no spinner. isFinishing skips the dismiss once the
                            // activity is closing.
                            if (!FreeTicketContactList.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                // A missing "Error" or "message" key throws JSONException. The
                                // catch below only prints it, so nothing else happens on screen.
                                JSONObject obj = new JSONObject(response);
                                error = obj.getString("Error");
                                message = obj.getString("message");

                                if (error.equals("true")) {
                                    JSONObject jsonObjectEventInviteStatus = obj.getJSONObject("event_invite_status");
                                    String id = jsonObjectEventInviteStatus.getString("id");
                                    String from_user = jsonObjectEventInviteStatus.getString("from_user");
                                    String to_user = jsonObjectEventInviteStatus.getString("to_user");
                                    String _event_id = jsonObjectEventInviteStatus.getString("event_id");
                                    String attend = jsonObjectEventInviteStatus.getString("attend");
                                    JSONArray jsonArray = obj.getJSONArray("data");
                                    // After the loop, invite_user_id holds the id of the last
                                    // element in "data". It stays empty when the array is empty.
                                    String invite_user_id = "";
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            invite_user_id = jsonObject.getString("id");
                                        }
                                    }
                                    // An attend value of "2" or "4" continues to payment using the
                                    // event id returned by the server. "0", "1" or "3" show the
                                    // server message instead, and any other value does nothing.
                                    if (attend.equals("2") || attend.equals("4")) {
                                        Intent intent = new Intent(FreeTicketContactList.this, Ticket_PayActivity.class);
                                        intent.putExtra("event_id", _event_id);
                                        CommonUtils.event_id = _event_id;
                                        CommonUtils.show_id = "0";
                                        intent.putExtra("currency_id_event", currency_type);
                                        CommonUtils.offline = "1";
                                        CommonUtils.invite_user_id = invite_user_id;
                                        CommonUtils.invite_id = id;
                                        CommonUtils.name = name;
                                        CommonUtils.mobile_number = strContactNo;
                                        CommonUtils.currency_type = "";
                                        CommonUtils.array_room_id = array_room_id;
                                        startActivity(intent);
                                        finish();
                                    } else if (attend.equals("0") || attend.equals("1") || attend.equals("3")) {
                                        // This Dialog shadows the progress dialog declared above,
                                        // which was already dismissed. Its OK button closes this
                                        // message box and clears the number field.
                                        final Dialog dialog = new Dialog(FreeTicketContactList.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.custom_dialog_box);
                                        dialog.getWindow().setBackgroundDrawable(new
                                                ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCanceledOnTouchOutside(false);
                                        ImageView imageSuccess;
                                        TextView texthowdy, textDisplayMsg;
                                        final RelativeLayout btn_ok;

                                        imageSuccess = (ImageView) dialog.findViewById(R.id.imageView_success);
                                        texthowdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                        textDisplayMsg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                        btn_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        textDisplayMsg.setText(message);

                                        btn_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                edt_contact.setText("");
                                                dialog.cancel();
                                            }
                                        });
                                        dialog.show();
                                    }
                                } else if (error.equals("false")) {
                                    edt_contact.setText("");
                                    JSONObject jsonObjectEventInviteStatus = obj.getJSONObject("event_invite_status");
                                    String id = jsonObjectEventInviteStatus.getString("id");
                                    String from_user = jsonObjectEventInviteStatus.getString("from_user");
                                    String to_user = jsonObjectEventInviteStatus.getString("to_user");
                                    String _event_id = jsonObjectEventInviteStatus.getString("event_id");
                                    String attend = jsonObjectEventInviteStatus.getString("attend");
                                    JSONArray jsonArray = obj.getJSONArray("data");
                                    String invite_user_id = "";
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            invite_user_id = jsonObject.getString("id");
                                        }
                                    }

                                    Intent intent = new Intent(FreeTicketContactList.this, Ticket_PayActivity.class);
                                    intent.putExtra("event_id", _event_id);
                                    intent.putExtra("currency_id_event", currency_type);
                                    CommonUtils.event_id = _event_id;
                                    CommonUtils.show_id = "0";
                                    CommonUtils.offline = "1";
                                    CommonUtils.invite_user_id = invite_user_id;
                                    CommonUtils.invite_id = id;
                                    CommonUtils.name = name;
                                    CommonUtils.mobile_number = strContactNo;
                                    CommonUtils.currency_type = "";
                                    CommonUtils.array_room_id = array_room_id;
                                    startActivity(intent);
                                    finish();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        } else {
                            if (!FreeTicketContactList.this.isFinishing()) {
                                dialog.dismiss();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network and HTTP errors only close the progress dialog. No message is shown to
                // the user.
                if (error != null) {
                    if (!FreeTicketContactList.this.isFinishing()) {
                        dialog.dismiss();
                    }

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", strContactNo);
                params.put("event_id", event_id);
                params.put("offline_purchase", "1");
                Log.e("username", strContactNo);
                Log.e("event_id", event_id);
                Log.e("offline_purchase", "1");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sets the form Content-Type as a header explicitly, alongside the body Volley
                // builds from getParams.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };
        // A new request queue is created on each call, whereas CodeMethod uses the app's shared
        // queue.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        queue.add(stringRequest);
        // Removes any entry cached under the URL key, so a stored copy is not reused for this
        // request.
        queue.getCache().remove(url);
    }

    /**
     * Fetches the country list and fills the country code field with the phone code whose ISO code
     * matches the device's network country. Each phone code's number length is kept for the
     * number check.
     */
    private void CodeMethod(final String countryCodeValue) {
        // The country list URL carries the session access token, the same way the invite URL does.
        String HOWDY_COUNTRY_CODE_URL = HowdyUtils.HOWDY_COUNTRY_CODE_URL(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("Country_code_url", HOWDY_COUNTRY_CODE_URL);

        final ProgressDialog dialog = new ProgressDialog(FreeTicketContactList.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, HOWDY_COUNTRY_CODE_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null body or one starting with "<HTML>", compared case-sensitively,
                        // counts as a failure. The dialog is closed and both the code field and
                        // numberLengths stay as they were.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("Mobile_number_code_responce", response);
                            if (!FreeTicketContactList.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject obje = new JSONObject(response);
                                JSONArray countries = null;
                                // Without a "countries" key nothing is filled. numberLengths then
                                // stays empty, so the add button expects 10 digits for every code.
                                if (obje.has("countries")) {
                                    countries = obje.getJSONArray("countries");
                                    for (int i = 0; i < countries.length(); i++) {
                                        String key = countries.getJSONObject(i).getString("iso").toLowerCase(Locale.ROOT);
                                        String value_code = countries.getJSONObject(i).getString("phonecode");
                                        String vlue_length = countries.getJSONObject(i).getString("length");
                                        // The key is the phone code string as the server sends it,
                                        // which is what the user must type to match. If two
                                        // countries share a phone code, the length from the later
                                        // entry wins.
                                        numberLengths.put(value_code, vlue_length);
                                        // If no ISO code matches, including when the network ISO
                                        // is empty, the code field stays blank for the user to
                                        // fill. If several match, the last one's phone code is
                                        // kept.
                                        if (key.equals(countryCodeValue)) {
                                            etContryCode.setText(value_code);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!FreeTicketContactList.this.isFinishing()) {
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            if (!FreeTicketContactList.this.isFinishing()) {
                                dialog.dismiss();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    if (!FreeTicketContactList.this.isFinishing()) {
                        dialog.dismiss();
                    }

                }
            }
        });
        // Uses the application's shared Volley queue, then removes any cached entry for the URL.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        queue.getCache().remove(HOWDY_COUNTRY_CODE_URL);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (CommonUtils.NAV_CHECKERS_TO_HOME != null) {
            CommonUtils.NAV_CHECKERS_TO_HOME = null;
            array_room_id.add("1");
            FreeTicketContactList.this.finish();
        } else {
            FreeTicketContactList.this.finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 200 matches permsRequestCode. Results for any other request code are ignored.
            case 200:
                // An empty grantResults array, which the platform reports when the request is
                // interrupted, leaves the screen as it is.
                if (grantResults.length > 0) {
                    // This flag holds the result for READ_CONTACTS, the only
                    // permission in perms.
                    boolean contactsAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    // A grant opens the contact picker with the event id and closes this screen.
                    // Note that this always leads to the picker, even when the request came from
                    // the default add-contacts button.
                    if (contactsAccepted) {
                        Log.e("", "");

                        Intent intent = new Intent(FreeTicketContactList.this, FreeTicketContactPick.class);
                        intent.putExtra("event_id", event_id);
                        startActivity(intent);
                        finish();
                    } else {

                        // A refusal shows a short toast and keeps the user on this form, where a
                        // number can still be typed by hand.
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();


                    }
                }
                break;
        }
    }


}
