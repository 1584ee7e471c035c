/*
 * Collects and submits an employee's details. Values passed in through the Intent prefill the
 * form. The joining and end fields each open a date picker and then a time picker, and the joining
 * pick in F_date sets the end picker's starting date. On Next, the required fields are checked and
 * copied into the str fields. putEmployeeUser then reads those fields into a PUT form request.
 * From the reply, the screen shows a mismatch dialog, opens TerminationActivity with the returned
 * id, or shows a toast.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields so that listeners created in onCreate can share it. Both pickers
 * write the chosen dates and times here, and the submit path reads the copied strings here.
 */
public class ReportEmployeeDetails extends HowdyAppCompatActivity {
    Toolbar toolbar;
    ImageView header_logo,img_back_arrow;
    RadioButton radiobtn_companyname;
    Button img_btn_next;
    EditText emailET,AadhaarNameET,JoiningdateET,ExpirydateET,employeeET,ctcET,designationET;
    TextView phoneNoET,AadhaarET;
    /**
     * Prefix joined to the picker's default dial code, so a default of "91" becomes "+91".
     */
    String countrySymbol = "+";
    String countryCodes,countryCode;
    CountryCodePicker countryCodePicker;
    String user_id,strPhonenumber,strAadhaarName,strAadhaarNum,strEmail,strJoiningdate,strExpirydate,strEmploye,strdesignation,strCtc;
    /**
     * F_date holds the joining date picked on this screen as yyyy-MM-dd, and stays empty until the
     * joining picker is used. finalStartDateTime is that date plus a 12-hour time with no AM/PM
     * suffix.
     */
    String F_date = "", finalStartDateTime = "",finalEndDateTime = "";
    /**
     * s_year, s_month and s_date are the parts of F_date. They keep their last values between
     * clicks and preset the end picker. hourForTimePicker and minForTimePicker are two-digit
     * 24-hour strings that converting12HrsTo24Hrs fills before each time picker is built.
     */
    String s_year = "", s_month = "", s_date = "", E_date,F_time,E_time,hourForTimePicker,minForTimePicker;
    /**
     * Each flag is reset to 0 when its field is tapped and set to 1 once its time picker is shown.
     * This shows at most one time dialog per tap.
     */
    int timpicFlag2 = 0,timpicFlag1=0;
    /**
     * AM or PM for the chosen start and end times, kept apart from F_time and E_time, which hold
     * only hh:mm.
     */
    String b_stime_formate = "",b_etime_formate = "";
    /**
     * Wires the form in order: it binds views, prefills from the Intent, attaches both date
     * listeners, themes the toolbar, and finally attaches the back and Next handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_employee_details);
        toolbar=findViewById(R.id.toolbar);
        header_logo=findViewById(R.id.header_logo);
        img_btn_next=findViewById(R.id.img_btn_next);
        img_back_arrow=findViewById(R.id.img_back_arrow);
        radiobtn_companyname=findViewById(R.id.radiobtn_companyname);
        phoneNoET=findViewById(R.id.phoneNoET);
        AadhaarET=findViewById(R.id.AadhaarET);
        AadhaarNameET=findViewById(R.id.AadhaarNameET);
        emailET=findViewById(R.id.emailET);
        JoiningdateET=findViewById(R.id.JoiningdateET);
        ExpirydateET=findViewById(R.id.ExpirydateET);
        employeeET=findViewById(R.id.employeeET);
        designationET=findViewById(R.id.designationET);
        ctcET=findViewById(R.id.ctcET);
        countryCodePicker=findViewById(R.id.ccp);
        countryCodePicker.getDefaultCountryCode();

        // getStringExtra returns null for a missing key. aadhaar_name, joining_date and exit_date
        // are dereferenced below, so those three extras must be present.
        Intent intent = getIntent();
        final String dial_code =  intent.getStringExtra("mobile");
        String email =  intent.getStringExtra("last_name");
        String aadhaar_name =  intent.getStringExtra("employee_name");
        strAadhaarNum =  intent.getStringExtra("strAadhaarNum");
        String joining_date =  intent.getStringExtra("join_date");
        String exit_date =  intent.getStringExtra("expiry_date");
        user_id =  intent.getStringExtra("user_id");

        phoneNoET.setText(dial_code);
        AadhaarET.setText(strAadhaarNum);
        emailET.setText(email);
        // A name that arrived non-empty makes the name field unclickable. An empty one leaves it
        // as it is.
        if(!aadhaar_name.equals("")){
            AadhaarNameET.setClickable(false);
        }
        AadhaarNameET.setText(aadhaar_name);
        // An empty joining date, or one containing "0000", is replaced by yesterday's date.
        if(joining_date.contains("0000") || joining_date.isEmpty()) {
            Calendar c = Calendar.getInstance();
            // Calendar is lenient by default, so day 0 rolls back into the previous month. For
            // example, on 1 March the day becomes 0 and formats as the last day of February.
            int date = c.get(Calendar.DATE)-1;
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);
            c.set(year, month, date);
            String minDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            JoiningdateET.setText(minDate);
        }else {
            JoiningdateET.setText(joining_date);
        }
        // The same check for the end date falls back to today's date instead of yesterday's.
        if(exit_date.contains("0000") || exit_date.isEmpty()){
            String maxDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            ExpirydateET.setText(maxDate);
        }else {
            ExpirydateET.setText(exit_date);
        }
        JoiningdateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap clears any validation error and re-arms the one-time time dialog guard.
                JoiningdateET.setError(null);
                timpicFlag1 = 0;

                final Calendar calendar = Calendar.getInstance();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Today's date only, as yyyy-MM-dd. The chosen start is compared against it later.
                @SuppressLint("SimpleDateFormat") String Current_Date1 = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                String Current_Date = simpleDateFormat.format(calendar.getTime());
                Log.e("Current_Date",Current_Date);
                String[] separated = Current_Date.split(" ");
                final String sdate = separated[0];
                final String stime = separated.length > 1 ? separated[1] : "";

                // c starts at the current moment, and onDateSet changes only its year, month and
                // day. Its time of day therefore stays at the moment of the tap, and that becomes
                // the time picker's start value.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportEmployeeDetails.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                F_date = sdf.format(c.getTime());

                                SimpleDateFormat sdf_cap = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                final String split_date = sdf_cap.format(c.getTime());

                                SimpleDateFormat sdf_cap_time = new SimpleDateFormat("HH:mm:ss", Locale.US);
                                String split_time = sdf_cap_time.format(c.getTime());
                                // This must run before the TimePickerDialog below is built,
                                // because that constructor parses hourForTimePicker and
                                // minForTimePicker as its initial hour and minute.
                                converting12HrsTo24Hrs("HH:mm:ss", split_time);

                                // Initialize time picker dialog
                                TimePickerDialog timePickerDialog = new TimePickerDialog(
                                        ReportEmployeeDetails.this,
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                                // Converts the picker's 24-hour value to 12-hour
                                                // form. Hour 0 becomes 12 AM, 12 stays 12 PM, 13 to
                                                // 23 lose 12 and become PM, and 1 to 11 are AM. For
                                                // example, 15:05 yields "03:05" with "PM".
                                                int hours = hourOfDay;
                                                String ampm = "PM";

                                                if (hours == 0) {
                                                    hours += 12;
                                                    ampm = "AM";
                                                } else if (hours == 12) {
                                                    ampm = "PM";
                                                } else if (hours > 12) {
                                                    hours -= 12;
                                                    ampm = "PM";
                                                } else {
                                                    ampm = "AM";
                                                }
                                                // Pads to two digits, so hour 3 and minute 5 become
                                                // "03" and "05".
                                                final String hourStr = hours < 10 ? "0" + hours : String.valueOf(hours);
                                                final String minStr = minute < 10 ? "0" + minute : String.valueOf(minute);
                                                final String selectedTime = hourStr + ":" + minStr;
                                                F_time = selectedTime;
                                                b_stime_formate = ampm;

                                                finalStartDateTime = split_date + " " + F_time;
                                                // A result of "before" rejects the pick and clears
                                                // finalStartDateTime, leaving the field's previous
                                                // text. Any other result writes the picked date into
                                                // the field.
                                                String compareStringDate = CommonUtils.compareDateEvent(Current_Date1, finalStartDateTime);
                                                if (compareStringDate.equals("before")) {
                                                    Toast.makeText(getApplicationContext(), "Start Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                                    finalStartDateTime = "";
                                                } else {
                                                    JoiningdateET.setText(split_date);
                                                    JoiningdateET.setText(split_date );
                                                    Log.e("selectedTime", selectedTime);
                                                    finalStartDateTime = split_date + " " + F_time;
                                                }
                                                // Any new start time empties the end field, so an
                                                // end date has to be picked again after each start
                                                // change.
                                                ExpirydateET.setText("");
                                            }
                                        }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);
                                // Shows the time dialog only the first time onDateSet runs for
                                // this tap.
                                if (timpicFlag1 == 0) {
                                    timePickerDialog.show();
                                    timpicFlag1 = 1;
                                }

                            }
                        }, mYear, mMonth, mDay);

                c.set(mYear, mMonth, mDay);

                // The minimum is ten seconds before now. Today stays selectable, while earlier
                // days are blocked.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
                datePickerDialog.updateDate(mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        ExpirydateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpirydateET.setError(null);
                final Calendar c1 = Calendar.getInstance();
                // Current time as dd-MM-yyyy with a 12-hour clock, passed as the reference to the
                // first end-date comparison.
                @SuppressLint("SimpleDateFormat") String Current_Date1 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss").format(c1.getTime());

                timpicFlag2 = 0;

                // F_date has the form yyyy-MM-dd, so splitting on "-" gives year, month and day in
                // that order. Without a joining pick, the s_ fields keep whatever they held
                // before.
                if (!F_date.equals("")) {
                    String[] separated = F_date.split("-");
                    s_year = separated[0]; // this will contain year
                    s_month = separated[1]; // this will contain month
                    s_date = separated[2]; // this will contain date
                }

                // As in the joining picker, c keeps the current time of day, and only the date
                // parts are replaced when a date is set.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportEmployeeDetails.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                E_date = sdf.format(c.getTime());

                                SimpleDateFormat sdf_cap = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                final String split_date = sdf_cap.format(c.getTime());

                                SimpleDateFormat sdf_cap_time = new SimpleDateFormat("HH:mm:ss", Locale.US);
                                String split_time = sdf_cap_time.format(c.getTime());
                                // Fills the hour and minute fields read by the TimePickerDialog
                                // constructor just below.
                                converting12HrsTo24Hrs("HH:mm:ss", split_time);

                                // Initialize time picker dialog
                                TimePickerDialog timePickerDialog = new TimePickerDialog(
                                        ReportEmployeeDetails.this,
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                                int hours = hourOfDay;
                                                String ampm = "PM";

                                                if (hours == 0) {
                                                    hours += 12;
                                                    ampm = "AM";
                                                } else if (hours == 12) {
                                                    ampm = "PM";
                                                } else if (hours > 12) {
                                                    hours -= 12;
                                                    ampm = "PM";
                                                } else {
                                                    ampm = "AM";
                                                }
                                                final String hourStr = hours < 10 ? "0" + hours : String.valueOf(hours);
                                                final String minStr = minute < 10 ? "0" + minute : String.valueOf(minute);
                                                final String selectedTime = hourStr + ":" + minStr;
                                                E_time = selectedTime;
                                                b_etime_formate = ampm;
                                                Log.e("selectedTime", selectedTime);

                                                // The picked date is written first so that both
                                                // comparisons read the field's text. The joining
                                                // text may come from the Intent, the default, or the
                                                // joining picker.
                                                ExpirydateET.setText(split_date);
                                                String expiryDateText =  ExpirydateET.getText().toString().trim();
                                                String joiningDateText =  JoiningdateET.getText().toString().trim();
                                                // A "before" result against the current time empties
                                                // the field and restores its hint. The joining-date
                                                // comparison runs only otherwise.
                                                String compareStringDate = CommonUtils.compareDateEvent(Current_Date1,expiryDateText);
                                                if (compareStringDate.equals("before")) {
                                                    Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                                    ExpirydateET.setText("");
                                                    ExpirydateET.setHint("End date and time");

                                                } else{
                                                    ExpirydateET.setText(split_date);
                                                    // Compares the joining date with the end date.
                                                    // "before" and "equal" both empty the field,
                                                    // so only an end after the start is kept.
                                                    String compareStringDate2 = CommonUtils.compareDateEvent(joiningDateText,expiryDateText);
                                                    // finalEndDateTime is built from E_date and the
                                                    // 12-hour E_time before the start comparison is
                                                    // checked. A pick rejected below therefore still
                                                    // leaves this value set.
                                                    finalEndDateTime = E_date + " " + E_time;
                                                    Log.e("finalEndDateTime",finalEndDateTime);
                                                    if (compareStringDate2.equals("before")) {
                                                        Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Start Date and Time", Toast.LENGTH_LONG).show();
                                                        ExpirydateET.setText("");
                                                        ExpirydateET.setHint("End date and time");

                                                    }
                                                    else if (compareStringDate2.equals("equal")) {
                                                        Toast.makeText(getApplicationContext(), "End Date and Time cannot be same as Start Date and Time", Toast.LENGTH_LONG).show();
                                                        ExpirydateET.setText("");
                                                        ExpirydateET.setHint("End date and time");

                                                    }
                                                }


                                            }
                                        }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);
                                // Shows the end time dialog at most once per tap, the same way as
                                // the joining picker.
                                if (timpicFlag2 == 0) {
                                    timePickerDialog.show();
                                    timpicFlag2 = 1;
                                }

                            }
                        }, mYear, mMonth, mDay);
                // Presets the end picker to the start's year, month and day. The
                // minus one is there because Calendar months are zero-based, so "03" becomes 2.
                if (!s_month.equals("")) {
                    c.set(Integer.parseInt(s_year), Integer.parseInt(s_month) - 1, Integer.parseInt(s_date));
                } else {
                    c.set(mYear, mMonth, mDay);
                }

                // Same lower bound as the joining picker: today and later, whatever date the
                // picker opens on.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);

                if (!s_month.equals("")) {
                    datePickerDialog.updateDate(Integer.parseInt(s_year), Integer.parseInt(s_month) - 1, Integer.parseInt(s_date));
                } else {
                    datePickerDialog.updateDate(mYear, mMonth, mDay);
                }

                // show
                datePickerDialog.show();

            }
        });

        setSupportActionBar( toolbar);
        // The stored theme color must be a decimal integer string, such as a signed ARGB value.
        // Otherwise Integer.parseInt throws NumberFormatException here.
        toolbar.setBackgroundColor( Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // Glide loads the company logo from the URL stored in the login session into the header
        // image.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);
        radiobtn_companyname.setText(LoginSessionManagement.getCompany_Name(getApplicationContext()));
        String countrycode = countryCodePicker.getDefaultCountryCode();
        countryCodes = countrySymbol.concat(countrycode);

        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener()
        {
            @Override
            public void onCountrySelected ()
            {

                // The listener stores the selected code as returned, without the "+" prefix added
                // above.
                countryCodes = countryCodePicker.getSelectedCountryCode();

            }
        });

        @SuppressLint("MissingPermission") TelephonyManager mTelephonyMngr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // getNetworkCountryIso gives the ISO country code of the current network, in lowercase.
        countryCode = mTelephonyMngr.getNetworkCountryIso();
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order, and the first failing field gets an error while the
                // rest are not checked. The literal text "null" counts as empty. The phone must be
                // 5 to 14 characters, inclusive.
                if ((phoneNoET.getText().toString().equals("")) || (phoneNoET.getText().toString().equals("null"))) {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                } else if (phoneNoET.getText().toString().length() < 5 || phoneNoET.getText().toString().length() > 14) {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                } else if ((AadhaarET.getText().toString().equals("")) || (AadhaarET.getText().toString().equals("null"))) {
                    AadhaarET.setError("Please Enter Valid Aadhaar Number");
                } else if ((JoiningdateET.getText().toString().equals("")) || (JoiningdateET.getText().toString().equals("null"))) {
                    JoiningdateET.setError("Please Enter Valid Joining Date");
                }else if ((ExpirydateET.getText().toString().equals("")) || (ExpirydateET.getText().toString().equals("null"))) {
                    ExpirydateET.setError("Please Enter Valid Expiry Date");
                }else {
                    // The values are copied into fields because getParams reads them when Volley
                    // builds the request body, after this handler has returned.
                    strPhonenumber = phoneNoET.getText().toString();
                    strAadhaarName = AadhaarNameET.getText().toString();
                    strAadhaarNum = AadhaarET.getText().toString();
                    strEmail = emailET.getText().toString();
                    strJoiningdate = JoiningdateET.getText().toString();
                    strExpirydate = ExpirydateET.getText().toString();
                    strEmploye = employeeET.getText().toString();
                    strdesignation = designationET.getText().toString();
                    strCtc = ctcET.getText().toString();

                    putEmployeeUser();

                }
            }

        });
    }

    /**
     * Sends the copied form values as a PUT request with a blocking progress dialog. The dialog is
     * dismissed by the success listener, and by the error listener when it receives an error.
     */
    private void putEmployeeUser() {

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        // The URL is built from the session's access token and company id.
        String url = HowdyUtils.employeeUserDetails(LoginSessionManagement.getAccessToken(getApplicationContext()),LoginSessionManagement.getCompany_id(getApplicationContext()));

        Log.e("postCheckJobapply", url);
        StringRequest strReq = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        // A reply without an "error" object holding "code" and "message" throws
                        // JSONException. That exception is only printed below, so the screen stays
                        // unchanged with the progress dialog already gone.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject error = jsonObject.getJSONObject("error");
                        String code = error.getString("code");
                        String message = error.getString("message");
                        // Only this exact message, ignoring case, shows the dialog. Any other
                        // message with a top-level "id" is treated as success; without one the
                        // message is shown.
                        if(message.equalsIgnoreCase("Employee Details Mismatched.")){
                            // The custom dialog has no title and a transparent background. It
                            // ignores touches outside itself and closes only through its OK
                            // button.
                            final Dialog dialog = new Dialog( ReportEmployeeDetails.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            TextView text = (TextView) dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout relative_ok_btn = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            text.setText(message);

                            relative_ok_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });

                            dialog.show();
                        }
                        else if (jsonObject.has("id")) {
                            // The reply's top-level "id" goes to TerminationActivity as "user_id".
                            // finish removes this screen from the back stack.
                            String user_id = jsonObject.getString("id");
                            Intent intent = new Intent(ReportEmployeeDetails.this, TerminationActivity.class);
                            intent.putExtra("user_id", user_id);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the progress dialog is closed and a message is shown.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    pDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as the form-encoded body of the PUT. Besides the form
                // values, it sends fixed flags, empty strings and fixed labels. The phone number
                // goes under both "mobile_number" and "mobile".
                Map<String, String> params = new HashMap<>();

                params.put("company_id", LoginSessionManagement.getCompany_id(getApplicationContext()));
                params.put("employee_id", strEmploye);
                params.put("employee_name", strAadhaarName);
                params.put("employee_email", strEmail);
                params.put("mobile_number", strPhonenumber);
                params.put("employee_aadhaar", strAadhaarNum);
                params.put("employee_employment_startdate", strJoiningdate);
                params.put("employee_employment_enddate", strExpirydate);
                params.put("employee_designation", strdesignation);
                params.put("is_manager_account", "no");
                params.put("employee_currently_employed", "no");
                params.put("employee_be_added_todo_hire_list_item", "");
                params.put("employee_be_added_todo_hire_list", "");
                params.put("employee_description_added_todo_hire_list", "");
                params.put("employee_fulltime_employment", "yes");
                params.put("employee_notice_period", "NOT APPLICABLE");
                params.put("employee_minimum_contract_employment_period", "NOT APPLICABLE");
                params.put("manager_employee_id", "");
                params.put("division_id", "trstscore");
                params.put("employee_ctc", strCtc);
                params.put("employee_ctc_currency", "INR");
                params.put("form_type", strAadhaarNum);
                params.put("employee_id_type", "1");
                params.put("id_type", "aadhaar");
                params.put("newemployee", "1");
                params.put("mobile", strPhonenumber);




                Log.e("groupparamscreation", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // No extra headers are sent, so the access token reaches the server only through
                // the URL builder above.
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // The app's one shared queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Removing the cached entry and turning caching off means each submit goes to the network
        // instead of a stored reply.
        requestQueue.getCache().remove(url);
        strReq.setShouldCache(false);
        // The timeout is 30 seconds with zero retries, so each submit makes one attempt, and the
        // backoff multiplier has no effect.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }
    // Parses the given time and stores its 24-hour hour and minute as the time picker's start values.
    private void converting12HrsTo24Hrs(String pattern, String timeText) {

        // For example, "14:07:33" parses and formats as "14:07". The substrings then give "14" and
        // "07". Those fixed offsets rely on HH:mm always producing five characters.
        SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, Locale.US);
        SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.US);
        String hourMinute = null;
        try {
            Date parsedTime = inputFormat.parse(timeText);
            hourMinute = hourMinuteFormat.format(parsedTime);

            hourForTimePicker = hourMinute.substring(0, 2);
            minForTimePicker = hourMinute.substring(3, 5);

        } catch (ParseException e) {
            // If parsing fails, hourForTimePicker and minForTimePicker keep their previous values.
            e.printStackTrace();
        }


    }

}
