/*
 * Checks a phone number with its dial code and an Aadhaar entry, asks the server for the newest
 * matching employee record of the logged-in company, and picks the next screen from the reply's
 * error message and data. The "flag" intent extra sets the title, and after the first lookup it
 * decides between the offer flow and the employee flow. The offer flow ends in
 * ReportOfferActivity, sometimes after a second query in getReportoffer. The employee flow ends in
 * ReportEmployeeDetails or TerminationActivity. The next button's checks fill strPhonenumber and
 * strAadhaar before getReportemployee runs. Both requests read those fields and strcountryCode to
 * build their filters, and each request shows a progress dialog that its callbacks close.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportEmployee extends HowdyAppCompatActivity {
    Toolbar toolbar;
    ImageView header_logo,img_back_arrow;
    RadioButton radiobtn_companyname;
    EditText phoneNoET,AadhaarET;
    Button img_btn_next;
    String strPhonenumber,strcountryCode,strAadhaar;
    /**
     * Flag is read in onCreate and tested again in the first response callback. employee_name,
     * mobile, email, join_date and expiry_date are written only in getReportoffer's callback,
     * where email can hold either a last name or an offer email.
     */
    String Flag,employee_name,mobile,email,join_date,expiry_date;
    CountryCodePicker countryCodePicker;
    String countryCodes;
    String countryCode;
    String countrySymbol = "+";
    TextView txtView_report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_employee);

        // Only "report_offer" and "warning_offer" are matched here and below. Any other value gets
        // the employee/consultant title.
        Flag = getIntent().getStringExtra("flag");

        toolbar = findViewById(R.id.toolbar);
        header_logo = findViewById(R.id.header_logo);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        radiobtn_companyname = findViewById(R.id.radiobtn_companyname);
        phoneNoET = findViewById(R.id.phoneNoET);
        AadhaarET = findViewById(R.id.AadhaarET);
        countryCodePicker = findViewById(R.id.ccp);
        txtView_report = findViewById(R.id.txtView_report);

        countryCodePicker.getDefaultCountryCode();

        setSupportActionBar(toolbar);
        // The session keeps the theme color as the decimal text of an ARGB int, for example
        // "-16777216" for 0xFF000000 (opaque black). parseInt throws on any non-numeric text.
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);

        radiobtn_companyname.setText(LoginSessionManagement.getCompany_Name(getApplicationContext()));

        // Digits only, e.g. "91"; countryCodes becomes "+91". The filters sent later use
        // strcountryCode, which a picker selection replaces.
        strcountryCode = countryCodePicker.getDefaultCountryCode();
        countryCodes = countrySymbol.concat(strcountryCode);

        // Only the title depends on "warning_offer". In the response handler, every flag other
        // than "report_offer", including "warning_offer", takes the employee flow.
        if(Flag.equals("report_offer")){
            txtView_report.setText("Report Offer Letter");
        }else if(Flag.equals("warning_offer")){
            txtView_report.setText("Warning Offer");
        }else {
            txtView_report.setText("Report Employee / Consultant");
        }

        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // The picker's code as returned by the library, digits only like the default.
                strcountryCode = countryCodePicker.getSelectedCountryCode();
            }
        });

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Network country ISO code of the SIM's network (a short letter code, empty with no
        // network).
        countryCode = tm.getNetworkCountryIso();
        Log.e("countryCode",countryCode);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submission rules: the phone must be non-empty, not the literal text "null", and
                // 5 to 14 characters inclusive, and at least 10 for dial codes 1 and 91.
                if(!phoneNoET.getText().toString().equals("") && !phoneNoET.getText().toString().equals("null")){
                    // Length counts characters, not digits. "98765 4321" is 10 characters and
                    // passes the check for dial code 91, just as "9876543210" does.
                    if(phoneNoET.getText().toString().length() >= 5 && phoneNoET.getText().toString().length() <= 14){
                        // For dial codes 1 and 91 a number shorter than 10 characters only gets
                        // an error.
                        if((strcountryCode.equals("1") || strcountryCode.equals("91")) && phoneNoET.getText().toString().length() < 10){
                            phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                        }else {
                            // The Aadhaar field must be non-empty, not the text "null", and at
                            // least 12 characters long, with no upper limit or digit check. An
                            // 11-character entry only gets an error, while 12 or more go on to the
                            // request.
                            if(!AadhaarET.getText().toString().equals("") && !AadhaarET.getText().toString().equals("null")) {
                                if (AadhaarET.getText().toString().length() < 12) {
                                    AadhaarET.setError("Please Enter Valid Aadhaar Number");
                                } else {
                                    // The fields are set only after every check passes, because
                                    // both request methods read them rather than taking
                                    // parameters.
                                    strPhonenumber = phoneNoET.getText().toString();
                                    strAadhaar = AadhaarET.getText().toString();
                                    getReportemployee();
                                }
                            }else {
                                AadhaarET.setError("Please Enter Valid Aadhaar Number");
                            }
                        }
                    }else {
                        phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                    }
                }else {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                }

            }
        });
    }

    /**
     * The filter asks for one record (order id desc, limit 1, skip 0) whose social_users match the
     * Aadhaar, mobile number and dial code with id_type "aadhaar". company_id follows the closing
     * braces as a separate query parameter. For example, dial code "91" and company 7 give a tail
     * of ...\"cellnumber1DialCode\":\"91\",\"id_type\":\"aadhaar\"}}}}&company_id=7.
     */
    private void getReportemployee(){
        // The dialog cannot be cancelled by the user, so it blocks input until a callback closes
        // it. That happens in onResponse or onFailure, whichever runs.
        final ProgressDialog dialog=new ProgressDialog(ReportEmployee.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String str_filter = "{\"order\":\"id desc\",\"limit\":\"1\",\"skip\":\"0\",\"include\":" +
                "{\"social_users\":{\"whereHas\":{\"employee_aadhaar\":\""+strAadhaar+"\"," +
                "\"mobile_number\":\""+strPhonenumber+"\"," +
                "\"cellnumber1DialCode\":\""+strcountryCode+"\",\"id_type\":\"aadhaar\"" +
                "}}}}&company_id="+LoginSessionManagement.getCompany_id(getApplicationContext());

        // The helper's URL is followed by "&filter=", so the filter JSON, with company_id after
        // it, goes on as further query parameters.
        String url = HowdyUtils.reportemployee(LoginSessionManagement.getAccessToken(ReportEmployee.this)) + "&filter=" + str_filter;

        Api service = ServiceGenerator.createService(Api.class, ReportEmployee.this);
        Call<ResponseBody> call = null;
        call = service.getApiRequest(url);
        // enqueue returns at once, and Retrofit on Android delivers both callbacks on the main
        // thread, so they can start activities and show dialogs directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    // The dialog is closed before parsing so that it is gone even when parsing
                    // throws. The dismiss after the try block then acts on an already closed
                    // dialog.
                    dialog.cancel();
                    // For a non-2xx reply Retrofit's body() is null; the exception lands in the
                    // catch and the user stays on this screen with a message.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("res",String.valueOf(jsonObject));

                    // Every reply is expected to carry an "error" object, even on success. If it
                    // is absent, getJSONObject throws and a message is shown.
                    JSONObject error = jsonObject.getJSONObject("error");
                    // The value is discarded, but getString still throws when "code" is missing,
                    // so such a reply ends in the toast.
                    error.getString("code");
                    String message = error.getString("message");

                    // Offer flow. "No record found" opens ReportOfferActivity with only the
                    // entered mobile and Aadhaar. "Employee Details Mismatched." shows the message
                    // in a dialog. Any other message starts the second query in getReportoffer.
                    // The match ignores case but needs the exact words, including the final
                    // period.
                    if(Flag.equals("report_offer")){
                        if(message.equalsIgnoreCase("No record found")){
                            Intent i = new Intent(ReportEmployee.this, ReportOfferActivity.class);
                            i.putExtra("employee_name","");
                            i.putExtra("last_name","");
                            i.putExtra("mobile",strPhonenumber);
                            i.putExtra("strAadhaarNum",strAadhaar);
                            i.putExtra("join_date","");
                            i.putExtra("expiry_date","");
                            startActivity(i);
                            finish();
                        }else if(message.equalsIgnoreCase("Employee Details Mismatched.")){
                            // The OK button only closes this dialog, so the user stays on this
                            // screen with the entries intact and can correct them.
                            final Dialog errordialog = new Dialog(ReportEmployee.this);
                            errordialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            errordialog.setContentView(R.layout.custom_dialog_box);
                            errordialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            errordialog.setCanceledOnTouchOutside(false);

                            TextView txtView_display_msg = errordialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout rly_button_ok = errordialog.findViewById(R.id.rly_button_ok);
                            errordialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            txtView_display_msg.setText(message);

                            rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    errordialog.cancel();
                                }
                            });

                            errordialog.show();

                        }else {
                            getReportoffer();
                        }
                    }else {
                        // Employee flow. The first two messages are handled as in the offer flow,
                        // but "No record found" opens ReportEmployeeDetails with blank names.
                        if(message.equalsIgnoreCase("No record found")){
                            Intent i = new Intent(ReportEmployee.this, ReportEmployeeDetails.class);
                            i.putExtra("employee_name","");
                            i.putExtra("last_name","");
                            i.putExtra("mobile",strPhonenumber);
                            i.putExtra("strAadhaarNum",strAadhaar);
                            i.putExtra("join_date","");
                            i.putExtra("expiry_date","");
                            startActivity(i);
                            finish();
                        }else if(message.equalsIgnoreCase("Employee Details Mismatched.")){
                            final Dialog errordialog = new Dialog(ReportEmployee.this);
                            errordialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            errordialog.setContentView(R.layout.custom_dialog_box);
                            errordialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            errordialog.setCanceledOnTouchOutside(false);

                            TextView txtView_display_msg = errordialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout rly_button_ok = errordialog.findViewById(R.id.rly_button_ok);
                            errordialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            txtView_display_msg.setText(message);

                            rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    errordialog.cancel();
                                }
                            });

                            errordialog.show();

                        }else {
                            // Any other message means a record was found. getString throws if
                            // employee_name, last_name, mobile or user_id is missing, which ends
                            // in the toast.
                            JSONObject data = jsonObject.getJSONObject("data");
                            String employee_name = data.getString("employee_name");
                            String last_name = data.getString("last_name");
                            String mobile = data.getString("mobile");
                            String user_id = data.getString("user_id");
                            // If "works" is absent, nothing further happens: the spinner closes
                            // and the screen stays as it is.
                            if(data.has("works")){
                                String works = data.getString("works");
                                // org.json's getString returns the text "null" for a JSON null. A
                                // null "works" opens ReportEmployeeDetails prefilled with the
                                // found record, and any other value opens TerminationActivity with
                                // only user_id.
                                if(works.equals("null")){
                                    Intent i = new Intent(ReportEmployee.this, ReportEmployeeDetails.class);
                                    i.putExtra("employee_name",employee_name);
                                    i.putExtra("last_name",last_name);
                                    i.putExtra("mobile",mobile);
                                    i.putExtra("strAadhaarNum",strAadhaar);
                                    i.putExtra("join_date","");
                                    i.putExtra("expiry_date","");
                                    i.putExtra("user_id",user_id);
                                    startActivity(i);
                                    finish();
                                }else {
                                    Intent i = new Intent(ReportEmployee.this, TerminationActivity.class);
                                    i.putExtra("user_id",user_id);
                                    startActivity(i);
                                    finish();
                                }
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ReportEmployee.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs when the request cannot be completed, for example with no network. The user
                // stays on this screen and can press next again.
                dialog.dismiss();
                Toast.makeText(ReportEmployee.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs only from the offer branch of getReportemployee's callback, after its own dialog was
     * cancelled. It sends the same filter to the offers endpoint, reading the fields that the
     * click handler already set.
     */
    private void getReportoffer(){
        final ProgressDialog dialog=new ProgressDialog(ReportEmployee.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String str_filter = "{\"order\":\"id desc\",\"limit\":\"1\",\"skip\":\"0\",\"include\":" +
                "{\"social_users\":{\"whereHas\":{\"employee_aadhaar\":\""+strAadhaar+"\"," +
                "\"mobile_number\":\""+strPhonenumber+"\"," +
                "\"cellnumber1DialCode\":\""+strcountryCode+"\",\"id_type\":\"aadhaar\"" +
                "}}}}&company_id="+LoginSessionManagement.getCompany_id(getApplicationContext());

        String url = HowdyUtils.reportoffers(LoginSessionManagement.getAccessToken(ReportEmployee.this)) + "&filter=" + str_filter;

        Api service = ServiceGenerator.createService(Api.class, ReportEmployee.this);
        Call<ResponseBody> call = null;
        call = service.getApiRequest(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    dialog.cancel();
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("res",String.valueOf(jsonObject));

                    JSONObject error = jsonObject.getJSONObject("error");
                    String message = error.getString("message");

                    // The same handling as the first query's "No record found" branch. Any other
                    // message here, including a mismatch, goes on to read "data".
                    if(message.equalsIgnoreCase("No record found")) {
                        Intent i = new Intent(ReportEmployee.this, ReportOfferActivity.class);
                        i.putExtra("employee_name","");
                        i.putExtra("last_name","");
                        i.putExtra("mobile",strPhonenumber);
                        i.putExtra("strAadhaarNum",strAadhaar);
                        i.putExtra("join_date","");
                        i.putExtra("expiry_date","");
                        startActivity(i);
                        finish();
                    }else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // As in the first callback, if "works" is absent nothing further happens.
                        if(data.has("works")){
                            String works = data.getString("works");
                            if(works.equals("null")) {
                                // If "offer" is absent, the fields below stay empty and are still
                                // passed on.
                                employee_name = "";
                                email = "";
                                mobile = "";
                                join_date = "";
                                expiry_date = "";
                                // A JSON null "offer" takes first_name, last_name and mobile from
                                // data with empty dates. An object "offer" supplies name, email,
                                // mobile, join_date and expiry_date.
                                if(data.has("offer")){
                                    String offer = data.getString("offer");
                                    if(offer.equals("null")){
                                        employee_name = data.getString("first_name");
                                        email = data.getString("last_name");
                                        mobile = data.getString("mobile");
                                        join_date = "";
                                        expiry_date = "";
                                    }else {
                                        JSONObject offerObject = data.getJSONObject("offer");
                                        employee_name = offerObject.getString("name");
                                        email = offerObject.getString("email");
                                        mobile = offerObject.getString("mobile");
                                        join_date = offerObject.getString("join_date");
                                        expiry_date = offerObject.getString("expiry_date");
                                    }
                                }

                                Intent i = new Intent(ReportEmployee.this, ReportOfferActivity.class);
                                i.putExtra("employee_name",employee_name);
                                // The "last_name" extra carries email, which holds the last name
                                // when "offer" was null but the offer's email when it was an
                                // object.
                                i.putExtra("last_name",email);
                                i.putExtra("mobile",mobile);
                                i.putExtra("strAadhaarNum",strAadhaar);
                                i.putExtra("join_date",join_date);
                                i.putExtra("expiry_date",expiry_date);
                                startActivity(i);
                                finish();

                            }else {
                                // Any "works" value other than null ends the flow here with the
                                // report_employee_msg text instead of opening the offer screen.
                                final Dialog errordialog = new Dialog(ReportEmployee.this);
                                errordialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                errordialog.setContentView(R.layout.custom_dialog_box);
                                errordialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                errordialog.setCanceledOnTouchOutside(false);

                                TextView txtView_display_msg = errordialog.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = errordialog.findViewById(R.id.rly_button_ok);
                                errordialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                txtView_display_msg.setText(getString(R.string.report_employee_msg) );

                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        errordialog.cancel();
                                        // Unlike the mismatch dialogs, OK here also finishes this
                                        // activity, returning the user to the previous screen.
                                        finish();
                                    }
                                });

                                errordialog.show();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ReportEmployee.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ReportEmployee.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
