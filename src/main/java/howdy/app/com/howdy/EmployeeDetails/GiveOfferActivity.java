/*
 * Collects an employment offer for a candidate and posts it to the server, optionally pre-filled
 * from an existing offer when the intent asks for a reissue. onCreate wires the form: touching the
 * Aadhaar field looks up the typed mobile number and fills known details, the joining and expiry
 * fields each open a date picker and then a time picker and check the choice against the current
 * moment and each other, and two spinners set the company group id and the employment type. Saving
 * validates the fields in a fixed order and copies them into the str fields. It then either posts
 * the offer at once or, when a lookup or reissue has set user_aadhaar, first posts an Aadhaar
 * check whose parsed response triggers the offer post. A sent offer shows a confirmation dialog
 * and fires a token check, and its OK button opens Departments; the network callbacks write to the
 * same fields the save path reads, so the order of lookups, picks and saves decides what is sent.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in package-private fields shared by the listeners installed in onCreate and the
 * request methods below; the request bodies are built from these fields when Volley sends them.
 */
public class GiveOfferActivity extends HowdyAppCompatActivity {


    /**
     * The form inputs; save reads their text, and the lookup and reissue responses overwrite some
     * of them.
     */
    EditText AadhaarET, phoneNoET, AadhaarNameET, EmailET, JoiningdateET, ExpirydateET,
            WelcomeVideoET, CompanyWorkET, CompanyworkVideoET, TermsET, TestimonialET, OfferDetailsET;
    Spinner company_list, employee_typeSpinner;
    Button img_btn_next;
    /**
     * user_aadhaar is set only by a postCheckJobapply or getReissue response; a non-empty value
     * routes save through postcheckAlreadyAadhaarExists instead of posting the offer directly.
     */
    String strAadhaar,user_aadhaar;
    String strPhonenumber;
    String strAadhaarName;
    String strEmail;
    String strJoiningdate;
    String strExpirydate;
    String strOfferDetails;
    /**
     * ids holds the group_id of the company picked in the spinner and is sent as company_id;
     * shortlisted_id is reset to "0" on every save.
     */
    String ids,shortlisted_id;
    /**
     * Parsed once in onCreate from the session's company list; the company spinner listener
     * searches it by title to recover the group_id.
     */
    JSONArray companyListArray;
    String name;
    String strWelcomeVideo;
    String strCompanyWork;
    String strCompanyworkVideo;
    String strTerms;
    String strTestimonial;
    CountryCodePicker countryCodePicker;
    String s_year = "";
    private ArrayList<String> modelLists = new ArrayList<String>();
    String strEmployeeType;
    String items[];
    /**
     * The network country ISO code reported by the telephony service, sent as country_code with
     * the offer.
     */
    String countryCode;
    ImageView img_back_arrow,header_logo;
    String countrySymbol = "+";
    /**
     * countrySymbol joined with the picker's numeric code, e.g. "+" and "91" give "+91"; save
     * validation tests it and both lookup requests prefix it to the mobile number.
     */
    String  countryCodes;
    /**
     * Index of the stored company in the spinner list; stays 0 when no entry matches.
     */
    int spinnerSelected = 0;
    /**
     * The joining date chosen in the picker as yyyy-MM-dd; while empty, the expiry picker opens on
     * today instead of on the start date.
     */
    String F_date = "";
    String E_date;
    /**
     * Start as "yyyy-MM-dd hh:mm" after an accepted start pick, cleared when the pick is before
     * now; finalEndDateTime has the same shape for the end.
     */
    String finalStartDateTime = "";
    String finalEndDateTime= "";
    private Calendar calendar;
    private SimpleDateFormat dateFormat;
    private String date;
    /**
     * Year, month and day text split from F_date by the expiry click; they keep the last split
     * values between clicks.
     */
    String s_month= "";
    String s_date = "";
    Toolbar toolbar;
    /**
     * Two-digit hour and minute text set by converting12HrsTo24Hrs; the time pickers parse them as
     * their initial values, so that call has to run before each TimePickerDialog is built.
     */
    String hourForTimePicker,minForTimePicker;
    /**
     * Reset to 0 on each field click and set to 1 once that click's time picker is shown, so only
     * one time picker opens per click.
     */
    int timpicFlag2 = 0;
    int timpicFlag1 = 0;
    /**
     * "AM" or "PM" from the most recent start and end time picks.
     */
    String b_stime_formate = "";
    String b_etime_formate = "";
    String F_time,E_time;
    private String end_date;
    /**
     * Today's date, refreshed on each date field click and used as the date picker's initial and
     * fallback date.
     */
    private int mYear, mMonth, mDay;

    /**
     * Binds views, starts the reissue load when requested, applies the theme, writes default dates
     * and installs every listener; the employee type adapter is attached last, after its listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.give_offer);
        company_list = (Spinner) findViewById(R.id.company_list);
        employee_typeSpinner = (Spinner) findViewById(R.id.employee_typeSpinner);
        phoneNoET= (EditText) findViewById(R.id.phoneNoET);
        AadhaarET= (EditText) findViewById(R.id.AadhaarET);
        AadhaarNameET= (EditText) findViewById(R.id.AadhaarNameET);
        EmailET= (EditText) findViewById(R.id.EmailET);
        JoiningdateET= (EditText) findViewById(R.id.JoiningdateET);
        ExpirydateET= (EditText) findViewById(R.id.ExpirydateET);
        OfferDetailsET= (EditText) findViewById(R.id.OfferDetailsET);
        WelcomeVideoET= (EditText) findViewById(R.id.WelcomeVideoET);
        CompanyWorkET= (EditText) findViewById(R.id.CompanyWorkET);
        CompanyworkVideoET= (EditText) findViewById(R.id.CompanyworkVideoET);
        TermsET= (EditText) findViewById(R.id.TermsET);
        TestimonialET= (EditText) findViewById(R.id.TestimonialET);
        img_btn_next= (Button) findViewById(R.id.img_btn_next);
        img_back_arrow= (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next.setText("Save");
        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp);
        countryCodePicker.getDefaultCountryCode();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
       header_logo = (ImageView) findViewById(R.id.header_logo);
      Intent i= getIntent();
      String offers = i.getStringExtra("offers");
        String id = i.getStringExtra("id");
        // "reissue" in the "offers" extra loads an existing offer by "id"; without it (or with any
        // other value) a blank offer starts.
        if("reissue".equals(offers)){
            // The Retrofit callback runs after onCreate returns, so a loaded offer overwrites the
            // default dates written further down.
            getReissue(id);

        }else {
            ExpirydateET.setText("");
            JoiningdateET.setText("");
        }
        setSupportActionBar(toolbar);
        // The theme colour is stored as decimal integer text; a non-numeric value makes
        // Integer.parseInt throw and stops onCreate.
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Glide.with(getApplicationContext()).
                load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(header_logo);

        // The order fixes the employee type mapping below: position 0 (full time) sends "yes", 1
        // (part time) "no", 2 (consultant) "consultant".
        items = new String[]{ getString(R.string.full_time), getString(R.string.part_time), getString(R.string.consultant)};
        String defaultCode = countryCodePicker.getDefaultCountryCode();
        countryCodes= countrySymbol.concat(defaultCode);


        // Forwards the event to the field so it still focuses and edits, then returns true to
        // consume it; the check below runs for every touch event the field receives, not once per
        // tap.
        AadhaarET.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"LogNotTimber", "SetTextIl8n"})
            public boolean onTouch(View v, MotionEvent event) {
                AadhaarET.onTouchEvent(event);
                if (phoneNoET.getText().toString().equals("") || phoneNoET.getText().toString().equals("null")) {
                } else {
                    // A lookup needs at least ten characters here, while save accepts numbers from
                    // five characters up.
                    if(phoneNoET.getText().toString().length() >= 10){
                        postCheckJobapply();
                    }
                }
                return true;
            }

        });

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-mm-dd");
        date = dateFormat.format(calendar.getTime());


        // The joining field defaults to today's date in the same yyyy-MM-dd form the picker
        // writes.
        SimpleDateFormat formatter_start_date=new SimpleDateFormat("yyyy-MM-dd");
        Date objDate_start_date=new Date();

        String s_start_date=formatter_start_date.format(objDate_start_date);

        JoiningdateET.setText(s_start_date);

        // Default expiry: one year on, one month on, one day back. With today as day 15 of month
        // index 2 in year Y, set(Y+1, 3, 14) shows day 14 of month index 3 in Y+1. The lenient
        // Calendar rolls day 0 back, so day 1 of month index 0 gives the last day of month index 0
        // in Y+1.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
        Calendar calndr = Calendar.getInstance();
        int currentDay=calndr.get(Calendar.DAY_OF_MONTH)-1;
        int currentMonth=calndr.get(Calendar.MONTH)+1;
        int currentYear=calndr.get(Calendar.YEAR)+1;
        calndr.set(currentYear,currentMonth, currentDay);
        String formatteds= formatter.format(calndr.getTime());

        ExpirydateET.setText(formatteds);

        JoiningdateET.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View v) {
                // Clears an error left by a failed save before a new date is chosen.
                JoiningdateET.setError(null);
                timpicFlag1 = 0;

                Calendar currentDate=Calendar.getInstance();
                SimpleDateFormat Current_Date_formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                SimpleDateFormat formatter_start_date=new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");

                // Only Current_Date1, in "dd-MMM-yyyy hh:mm aa" form, takes part in the check
                // after the time pick.
                String Current_Date = Current_Date_formatter.format(currentDate.getTime());
                String Current_Date1 = formatter_start_date.format(currentDate.getTime());
                Log.e("Current_Date", Current_Date);

                String date_time[] = Current_Date.split(" ");
                String str_current_date = date_time[0];
                String str_current_time = date_time[1];
                // c starts at the current moment; the date picker below changes only its date, so
                // its time of day stays the current clock time.
                final java.util.Calendar c = java.util.Calendar.getInstance();
                mYear = c.get(java.util.Calendar.YEAR); // current year
                mMonth = c.get(java.util.Calendar.MONTH); // current month
                mDay = c.get(java.util.Calendar.DAY_OF_MONTH); // current day
                DatePickerDialog datePickerDialog = new DatePickerDialog(GiveOfferActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {


                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // F_date is kept so a later expiry click can open its picker on this start
                        // date.
                        F_date=new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
                        final String split_date=new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
                        // The current clock time of c, e.g. "09:30:00", goes through
                        // converting12HrsTo24Hrs, which stores "09" and "30" as the time picker's
                        // starting hour and minute.
                        final String timeOfDay= new SimpleDateFormat("HH:mm:ss",Locale.US).format(c.getTime());
                        final String selectedTimeIn24HourFormat = converting12HrsTo24Hrs("HH:mm:ss", timeOfDay);

                        TimePickerDialog timePickerDialog = new TimePickerDialog( GiveOfferActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @SuppressLint("SetText18n")
                            @Override
                            public void onTimeSet(TimePicker view, int hours, int mins) {
                                String timeSet = "";
                                // Turns the picker's 24-hour value into 12-hour text: 13 becomes 1
                                // PM, 0 becomes 12 AM, 12 stays 12 PM, and 1 to 11 are AM.
                                if (hours > 12) {
                                    hours -= 12;
                                    timeSet = "PM";
                                } else if (hours == 0) {
                                    hours += 12;
                                    timeSet = "AM";
                                } else if (hours == 12) {
                                    timeSet = "PM";
                                } else {
                                    timeSet = "AM";
                                }
                                String hour = "";
                                // Zero-pads so hour and minute are always two digits, e.g. 1 and 5
                                // give "01:05".
                                if (hours < 10) {
                                    hour = "0" + hours;
                                } else {
                                    hour = String.valueOf(hours);
                                }
                                String min = "";
                                if (mins < 10) {
                                    min = "0" + mins;
                                } else {
                                    min = String.valueOf(mins);
                                }

                                // Append in a StringBuilder
                                String selectedTime = new StringBuilder().append(hour).append(':')
                                        .append(min). toString();
                                F_time = selectedTime;
                                b_stime_formate = timeSet;
                                // E.g. a picked date of yyyy-MM-dd at 1:05 PM gives "yyyy-MM-dd
                                // 01:05"; " PM" is added only for the comparison with now.
                                finalStartDateTime = split_date + " " + F_time;
                                String compareValue = CommonUtils.compareDateEvent(Current_Date1, finalStartDateTime + " " + b_stime_formate);
                                // A start before now is refused: the toast shows,
                                // finalStartDateTime is emptied and the field keeps its earlier
                                // text.
                                if (compareValue.equals("before")) {
                                    Toast.makeText(getApplicationContext(),
                                            "Start Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                    finalStartDateTime = "";
                                } else {
                                    JoiningdateET.setText(split_date);
                                    JoiningdateET.setText(split_date);
                                    Log.e("selectedTime",selectedTime);
                                    finalStartDateTime = split_date + " " + F_time;
                                }
                                // The expiry is emptied after every start time pick, so an end
                                // chosen against an earlier start must be picked again.
                                ExpirydateET.setText("");
                            }

                        }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);
                        // Opens the time picker only on the first date set for this click.
                        if (timpicFlag1 == 0) {
                            timePickerDialog.show();
                            timpicFlag1 = 1;
                        }

                    }


                }, mYear, mMonth, mDay);

                c.set(mYear, mMonth, mDay);
                // The minimum is ten seconds before now, so days before today cannot be picked;
                // the picker opens on today.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
                datePickerDialog.updateDate(mYear, mMonth, mDay);
                datePickerDialog.show();
            }

        });

        ExpirydateET.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View v) {
                // Clears an error left by a failed save before a new end date is chosen.
                ExpirydateET.setError(null);
                Calendar currentDate=Calendar.getInstance();
                // Current_Date, in "dd-MM-yyyy hh:mm:ss" form, is the value the picked end date is
                // compared against first.
                SimpleDateFormat formatter=new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");

                String Current_Date = formatter.format(currentDate.getTime());
                timpicFlag2 = 0;
                // A picked start splits into year, month and day so the end picker can open on the
                // start date; the split assumes F_date's yyyy-MM-dd form.
                if (!F_date.equals("")) {
                    final String[] dateParts = F_date.split("-");
                    s_year = dateParts[0];
                    s_month = dateParts[1];
                    s_date = dateParts[2];

                }
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(GiveOfferActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint({"MissingPermission", "LogNotTimber"})
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // E_date keeps the end date as yyyy-MM-dd for finalEndDateTime.
                                E_date=new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
                                final String split_date=new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
                                final String timeOfDay= new SimpleDateFormat("HH:mm:ss",Locale.US).format(c.getTime());
                                // Called for its side effect of setting the time picker's initial
                                // hour and minute from the current clock time.
                                final String selectedTimeIn24HourFormat = converting12HrsTo24Hrs("HH:mm:ss", timeOfDay);

                                TimePickerDialog timePickerDialog = new TimePickerDialog( GiveOfferActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                    @SuppressLint("SetTex18n")
                                    @Override
                                    public void onTimeSet(TimePicker view, int hours, int mins) {
                                        String timeSet = "";
                                        if (hours > 12) {
                                            hours -= 12;
                                            timeSet = "PM";
                                        } else if (hours == 0) {
                                            hours += 12;
                                            timeSet = "AM";
                                        } else if (hours == 12) {
                                            timeSet = "PM";
                                        } else {
                                            timeSet = "AM";
                                        }
                                        String hour = "";
                                        if (hours < 10) {
                                            hour = "0" + hours;
                                        } else {
                                            hour = String.valueOf(hours);
                                        }
                                        String min = "";
                                        if (mins < 10) {
                                            min = "0" + mins;
                                        } else {
                                            min = String.valueOf(mins);
                                        }

                                        // Append in a StringBuilder
                                        String selectedTime = new StringBuilder().append(hour).append(':')
                                                .append(min).toString();
                                        E_time = selectedTime;
                                        b_etime_formate = timeSet;
                                        Log.e("selectedTime",selectedTime);
                                        // The date is written to the field first because the
                                        // comparisons below read it back as str_date.
                                        ExpirydateET.setText(split_date);

                                        String str_date = ExpirydateET.getText().toString().trim();
                                        // The joining field text may come from the default, the
                                        // start picker or a reissued offer.
                                        String str_start_date = JoiningdateET.getText().toString().trim();

                                        // The first check is against now; a "before" result
                                        // empties the field and restores its hint.
                                        String compareValue = CommonUtils.compareDateEvent(Current_Date, str_date);
                                        if (compareValue.equals("before")) {
                                            Toast.makeText(getApplicationContext(),
                                                    "End Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                            ExpirydateET.setText("");
                                            ExpirydateET.setHint("End date and time");
                                        } else {
                                            ExpirydateET.setText(split_date);
                                            // The second check compares only the two date texts,
                                            // so the picked times play no part; "before" or
                                            // "equal" empties the field.
                                            compareValue = CommonUtils.compareDateEvent(str_start_date, str_date);
                                            // E.g. an end picked at 1:05 PM gives "yyyy-MM-dd
                                            // 01:05", with no AM/PM suffix.
                                            finalEndDateTime = E_date + " " + E_time;
                                            Log.e("finalEndDateTime", finalEndDateTime);
                                            if (compareValue.equals("before")) {
                                                Toast.makeText(getApplicationContext(),
                                                        "End Date and Time cannot be before Start Date and Time", Toast.LENGTH_LONG).show();
                                                ExpirydateET.setText("");
                                                ExpirydateET.setHint("End date and time");
                                            } else if (compareValue.equals("equal")) {
                                                Toast.makeText(getApplicationContext(),
                                                        "End Date and Time cannot be same as Start Date and Time", Toast.LENGTH_LONG).show();
                                                ExpirydateET.setText("");
                                                ExpirydateET.setHint("End date and time");
                                            }
                                        }
                                    }

                                }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);
                                // As with the start field, only the first date set per click opens
                                // a time picker.
                                if (timpicFlag2 == 0) {
                                    timePickerDialog.show();
                                    timpicFlag2 = 1;
                                }
                            }

                        }, mYear, mMonth, mDay);
                if (!s_month.equals("")) {
                    // The stored month is 1-based text, so 1 is subtracted for Calendar. The year
                    // is the start's year.
                    c.set(Integer.parseInt(s_year), Integer.parseInt(s_month) - 1, Integer.parseInt(s_date));
                } else {

                    c.set(mYear, mMonth, mDay);
                }

                // Days before today cannot be picked even when the picker opens on the start date.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
                if (!s_month.equals("")) {
                    datePickerDialog.updateDate(Integer.parseInt(s_year), Integer.parseInt(s_month) - 1, Integer.parseInt(s_date));
                } else {
                    datePickerDialog.updateDate(mYear, mMonth, mDay);
                }

                // end date picker dialog

                datePickerDialog.show();
            }

        });

        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Later validation and lookups use the newly picked code, e.g. switching to code
                // "1" makes countryCodes "+1".
                countryCodes=countrySymbol.concat(countryCodePicker.getSelectedCountryCode());
            }
        });

        getApplicationContext();
        TelephonyManager tManager =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // Read once here; a SIM change while the screen is open is not seen.
        countryCode = tManager.getNetworkCountryIso();
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form without saving.
                finish();
            }
        });


        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View view) {

                // The phone checks run first and stop at the first failure, which is marked on its
                // field.
                if (phoneNoET.getText().toString().equals("") || phoneNoET.getText().toString().equals("null")) {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                } else {
                    // The number must be 5 to 14 characters long, counted as typed without the
                    // country code.
                    if (phoneNoET.getText().toString().length() < 5 || phoneNoET.getText().toString().length() > 14) {
                        phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                    } else {
                        // For "+1" and "+91" the minimum rises to 10, so a 9-digit number passes
                        // the first length check but fails here.
                        if((countryCodes.equals("+1") || countryCodes.equals("+91")) && phoneNoET.getText().toString().length() <10){
                            phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                        }else {
                            if (AadhaarET.getText().toString().equals("") || AadhaarET.getText().toString().equals("null")) {
                                AadhaarET.setError("Please Enter Valid Aadhaar Number");
                            } else {
                                // At least 12 characters are needed; longer values are accepted.
                                if (AadhaarET.getText().toString().length()<12) {
                                    AadhaarET.setError("Please Enter Valid Aadhaar Number");
                                } else {

                                    // Name, email, joining date and expiry date only have to be
                                    // non-empty and not the text "null".
                                    if (AadhaarNameET.getText().toString().equals("") || AadhaarNameET.getText().toString().equals("null")) {
                                        AadhaarNameET.setError("Please Enter Valid Aadhaar Name");
                                    } else {
                                        if (EmailET.getText().toString().equals("") || EmailET.getText().toString().equals("null")) {
                                            EmailET.setError("Please Enter Valid Email Id");
                                        } else {
                                            if (JoiningdateET.getText().toString().equals("") || JoiningdateET.getText().toString().equals("null")) {
                                                JoiningdateET.setError("Please Enter Valid Joining Date");
                                            } else {
                                                if (ExpirydateET.getText().toString().equals("") || ExpirydateET.getText().toString().equals("null")) {
                                                    ExpirydateET.setError("Please Enter Valid Expiry Date");
                                                } else {

                                                    // getParams reads these fields when Volley sends the
                                                    // request, so they hold the values from this save.
                                                    strPhonenumber =  phoneNoET.getText().toString();
                                                    strAadhaar =  AadhaarET.getText().toString();
                                                    strAadhaarName =  AadhaarNameET.getText().toString();
                                                    strEmail =  EmailET.getText().toString();
                                                    strJoiningdate =  JoiningdateET.getText().toString();
                                                    strExpirydate =  ExpirydateET.getText().toString();
                                                    strOfferDetails = OfferDetailsET.getText().toString();
                                                    strWelcomeVideo = WelcomeVideoET.getText().toString();
                                                    strCompanyWork = CompanyWorkET.getText().toString();
                                                    strCompanyworkVideo = CompanyworkVideoET.getText().toString();
                                                    strTerms = TermsET.getText().toString();
                                                    strTestimonial = TestimonialET.getText().toString();
                                                    shortlisted_id = "0";
                                                    // no stored aadhaar known for this mobile number
                                                    if(user_aadhaar == null || user_aadhaar.equals("")) {
                                                        // With no Aadhaar from a lookup or reissue, the
                                                        // offer posts straight away.
                                                        offerLetter();
                                                    }else{
                                                        // Otherwise the Aadhaar check posts first and
                                                        // offerLetter runs from its response.
                                                        postcheckAlreadyAadhaarExists();
                                                    }
                                                }

                                            }

                                        }
                                    }
                                }

                            }
                        }

                    }

                }

            }

        });

        try {
            // A parse failure is only logged, leaving the company spinner without an adapter and
            // ids unset.
            companyListArray = new JSONArray(LoginSessionManagement.getCompanyLists(getApplicationContext()));
            Log.e("companyListArray", String.valueOf(companyListArray));

            if (companyListArray.length() > 0) {
                for (int j = 0; j < companyListArray.length(); j++) {
                    JSONObject obj = companyListArray.getJSONObject(j);
                    String title = obj.getString("title");
                    String group_id = obj.getString("group_id");
                    modelLists.add(title);

                    // Preselects the entry whose group_id matches the stored company id; if
                    // several match the last wins, and if none does the first entry stays
                    // selected.
                    if ((LoginSessionManagement.getCompany_id(getApplicationContext())).equals(group_id)) {
                        spinnerSelected = j;
                    }
                }
                ArrayAdapter companyAdapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, modelLists);
                company_list.setAdapter(companyAdapter);
                company_list.setSelection(spinnerSelected);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        employee_typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item_emp = employee_typeSpinner.getItemAtPosition(position);
                Log.e("employee_type",String.valueOf(position));
                // Positions follow the items array; strEmployeeType stays null until this listener
                // runs.
                if (position == 0) {
                    strEmployeeType = "yes";
                } else if (position == 1) {
                    strEmployeeType = "no";
                } else if (position == 2) {
                    strEmployeeType = "consultant";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        company_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected title is mapped back to its group_id by searching companyListArray;
                // with duplicate titles the last matching entry wins.
                String item = parent.getItemAtPosition(position).toString();
                Object companyItem = company_list.getItemAtPosition(position);
                String item_company = String.valueOf(companyItem);
                try {
                    for (int i = 0; i < companyListArray.length(); i++) {
                        JSONObject obj = companyListArray.getJSONObject(i);
                        String title = obj.getString("title");
                        if (title.equals(item_company)) {
                            // ids is set before the other reads, so a missing own, access_level or
                            // partner_id throws after ids already holds this entry's group_id.
                            ids = obj.getString("group_id");
                            String own = obj.getString("own");
                            String accessLevel = obj.getString("access_level");
                            int parter_id = obj.getInt("partner_id");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Attached after its listener, so the spinner's initial selection goes through the
        // listener and sets strEmployeeType.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        employee_typeSpinner.setAdapter(adapter);

    }

 /**
  * Posts the offer as form parameters with a modal progress dialog; the URL is built from the
  * stored access token and no extra headers are added.
  */
 @SuppressLint("LogNotTimber")
 private void offerLetter() {


            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();

            String url =  HowdyUtils.giveOffers(LoginSessionManagement.getAccessToken(getApplicationContext()));
            Log.e("OneonOne_Invite_call",url);

            StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            progressDialog.dismiss();

                            // Any body that parses as a JSON object counts as sent; its contents
                            // are not checked.
                            if (response != null) {

                                Log.e("response", String.valueOf(response));

                                try {
                                    JSONObject obj = new JSONObject(response);

                                    Log.e("json", String.valueOf(obj));

                                    // A custom confirmation dialog that cannot be dismissed by
                                    // touching outside it.
                                    Dialog dialog = new Dialog(GiveOfferActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    // set the background transparent
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);
                                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    textView_display_msg.setText(getString(R.string.offer_sent));

                                   // The token check starts as soon as the dialog is built, before
                                   // the user taps OK.
                                   getCheckToken();

                                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Closes this form and opens Departments with
                                            // offer_flag "giveoffer".
                                            dialog.cancel();
                                            finish();
                                            Intent mIntent = new Intent(GiveOfferActivity.this, Departments.class);
                                            mIntent.putExtra("offer_flag", "giveoffer");
                                            startActivity(mIntent);

                                        }

                                    });
                                    dialog.show();

                                } catch (JSONException e) {


                                    // A body that is not JSON only logs: the progress dialog is
                                    // already gone and the form stays as it was with no message.
                                    e.printStackTrace();
                                }


                            }

                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {

                        Log.e("error", String.valueOf(error));
                        progressDialog.dismiss();
                        // Any Volley error, such as the 30-second timeout, shows a retry toast;
                        // the form keeps its values for another save.
                        Toast.makeText(getApplicationContext(), "Offer could not be sent. Please try again", Toast.LENGTH_LONG).show();
                    }
                }
            }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                         params.put("company_id", ids);
                         // strAadhaar is the typed field text, while the Aadhaar check sends
                         // user_aadhaar.
                         params.put("aadhaar", strAadhaar);
                         // The mobile goes without the countryCodes prefix that the lookup
                         // requests add.
                         params.put("mobile", strPhonenumber);
                         params.put("email", strEmail);
                         params.put("join_date", strJoiningdate);
                         params.put("expiry_date", strExpirydate);
                         params.put("name", strAadhaarName);
                         params.put("description", strOfferDetails);
                         params.put("employee_fulltime_employment", strEmployeeType);
                         params.put("company_details", strCompanyWork);
                         params.put("terms_and_condition", strTerms);
                         params.put("video_url_1", strWelcomeVideo);
                         params.put("video_url_2", strCompanyworkVideo);
                         params.put("video_url_3", strTestimonial);
                         params.put("shortlisted_id", shortlisted_id);
                         params.put("country_code", countryCode);
                         // The ISO2 code is sent as the fixed "in", independent of the picker and
                         // of countryCode.
                         params.put("country_code_iso2", "in");
                         params.put("user_detail_aadhaar", "");
                    Log.e("groupparamscreation", String.valueOf(params.keySet()));

                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    // An empty map adds no headers beyond Volley's defaults.
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };
            RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
            // The cache entry is dropped and caching disabled, so every save reaches the network.
            mRequestQueue.getCache().remove(url);
            strRequest.setShouldCache(false);
            // 30,000 ms timeout with 0 retries, so one timeout goes straight to the error listener
            // and the offer is not resent.
            strRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            mRequestQueue.add(strRequest);

    }

    /**
     * Fetches the offer token URL by GET through Retrofit with a modal progress dialog; the reply
     * is only parsed and logged, and the dialog closes on success, failure or parse error.
     */
    @SuppressLint("LogNotTimber")
    private void getCheckToken () {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String _url = HowdyUtils.offerCheckToken(LoginSessionManagement.getAccessToken(GiveOfferActivity.this));
        Log.e("_url url", _url);

        Api api = ServiceGenerator.createService(Api.class, GiveOfferActivity.this);
                retrofit2.Call<ResponseBody> call = api.getApiRequest(_url);
                call.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                        try {
                            progressDialog.cancel();

                            // For a non-2xx reply Retrofit's body() is null, so this throws and
                            // the catch below absorbs it.
                            JSONObject res = new JSONObject(response.body().string());
                            Log.e("res", String.valueOf(res));
                            JSONObject jsonObject = res.getJSONObject("error");
                            Log.e("error", String.valueOf(jsonObject));
                            String errorLocalizedMessage = jsonObject.getString("message");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }

                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();

                    }
                });


    }

    /**
     * Parses timeText with pattern and reformats it as "HH:mm", e.g. "14:07:00" gives "14:07",
     * then stores "14" and "07" for the time pickers and returns "14:07".
     */
    private String converting12HrsTo24Hrs(String pattern, String timeText) {
        //This will parse 12 hours time format into a Date Object
        String time24HourValue = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, Locale.US);
        try {
            Date dateObj = inputFormat.parse(timeText);
            //This will format your time into 24 hours format.
            SimpleDateFormat sdf24Hr = new SimpleDateFormat("HH:mm",Locale.US);
            time24HourValue = sdf24Hr.format(dateObj);
            // The fixed substrings rely on the five-character "HH:mm" output; on a ParseException
            // both fields keep their earlier values and "" is returned.
            hourForTimePicker = time24HourValue.substring(0,2);
            minForTimePicker = time24HourValue.substring(3,5);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time24HourValue;

    }
    /**
     * Looks up the typed mobile number and fills the Aadhaar, email and name fields from the
     * server's user_details; triggered from the Aadhaar field's touch listener.
     */
    @SuppressLint("LogNotTimber")
    private void postCheckJobapply() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();


        String url = HowdyUtils.CheckJob_Apply(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("postCheckJobapply",url);

        // Request a string response from the provided URL.
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();

                        if (response != null) {

                            Log.e("response", String.valueOf(response));

                            try {


                                JSONObject obj = new JSONObject(response);

                                Log.e("json", String.valueOf(obj));

                                    // user_aadhaar is assigned before email and name are read, so
                                    // a missing later key throws after user_aadhaar is set but
                                    // before any field is filled.
                                    JSONObject jsonObjectDetails = obj.getJSONObject("user_details");
                                    user_aadhaar = jsonObjectDetails.getString("aadhaar");
                                    String email= jsonObjectDetails.getString("email");
                                    name= jsonObjectDetails.getString("name");
                                    // The server values replace whatever the user had typed in
                                    // these fields.
                                    EmailET.setText(email);
                                    AadhaarET.setText(user_aadhaar);
                                    if(name != null) {
                                        AadhaarNameET.setText(name);
                                    }

                            } catch (JSONException e) {


                                e.printStackTrace();
                                 } }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog closes with no message and the fields stay
                // unchanged.
                if (error != null) {

                    Log.e("error", String.valueOf(error));
                    progressDialog.dismiss();
                    }
            } }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The mobile is sent with its prefix, e.g. "+91" followed by the typed digits.
                params.put("mobile", countryCodes +  phoneNoET.getText().toString());
                Log.e("groupparamscreation", String.valueOf(params));
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

        };


        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();

        mRequestQueue.getCache().remove(url);
        strRequest.setShouldCache(false);
        // Same no-cache, 30-second, no-retry setup as the offer post.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(strRequest);

    }
    /**
     * Posts the Aadhaar check for the looked-up or reissued Aadhaar, then continues to offerLetter
     * when the reply parses as JSON.
     */
    @SuppressLint("LogNotTimber")
    private void postcheckAlreadyAadhaarExists() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();


        String url = HowdyUtils.checkAlreadyAadhaarExists(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("aadhaaralready",url);

        // Request a string response from the provided URL.
        StringRequest strRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();

                        if (response != null) {

                            Log.e("response", String.valueOf(response));

                            try {


                                JSONObject obj = new JSONObject(response);

                                Log.e("json", String.valueOf(obj));
                                 // The reply's contents are not inspected; any JSON object leads
                                 // to the offer post.
                                 offerLetter();

                            } catch (JSONException e) {


                                // A non-JSON reply stops here, so no offer is sent and no message
                                // is shown.
                                e.printStackTrace();
                            } }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error also ends the save with no offer sent and only the progress
                // dialog closed.
                if (error != null) {

                    Log.e("error", String.valueOf(error));
                    progressDialog.dismiss();
                }
            } }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", countryCodes +  phoneNoET.getText().toString());
                // Sends user_aadhaar from the lookup or reissue, not the possibly edited Aadhaar
                // field text.
                params.put("aadhaar", user_aadhaar);
                params.put("employee_id_type", "1");
                params.put("pan_card", "");
                params.put("user_detail_aadhaar", "1");
                Log.e("groupparamscreation", String.valueOf(params.keySet()));
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

        };


        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();

        mRequestQueue.getCache().remove(url);
        strRequest.setShouldCache(false);
        strRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(strRequest);

    }

    /**
     * Loads an existing offer by id through Retrofit and fills the form; no progress dialog is
     * shown while it loads.
     */
    @SuppressLint("LogNotTimber")
    private void getReissue (String id) {
         String _url = HowdyUtils.giveOffer(LoginSessionManagement.getAccessToken(getApplicationContext()),id);
        Log.e("_url url", _url);
        Api api = ServiceGenerator.createService(Api.class, GiveOfferActivity.this);
        retrofit2.Call<ResponseBody> call = api.getApiRequest(_url);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // A non-2xx reply has a null body, so this throws and the catch shows the
                    // load-failed toast.
                    JSONObject res = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(res));
                    // The reply must contain an "error" object with a "message"; without them the
                    // read throws and nothing is filled.
                    JSONObject jsonObject = res.getJSONObject("error");
                    Log.e("error", String.valueOf(jsonObject));
                      String errorLocalizedMessage = jsonObject.getString("message");

                    // Every listed key must be present in "data"; each read happens before any
                    // setText, so one missing key leaves all fields untouched.
                    if (res.has("data")) {
                        JSONObject object = res.getJSONObject("data");

                        String mobile = object.getString("mobile");
                        String email = object.getString("email");
                        String name = object.getString("name");
                        String join_date = object.getString("join_date");
                        String expiry_date = object.getString("expiry_date");
                        String company_details = object.getString("company_details");
                        String video_url_1 = object.getString("video_url_1");
                        String video_url_2 = object.getString("video_url_2");
                        String video_url_3 = object.getString("video_url_3");
                        String terms_and_condition = object.getString("terms_and_condition");
                        String description = object.getString("description");
                        // Setting user_aadhaar makes a later save go through the Aadhaar check
                        // first.
                        user_aadhaar = object.getString("aadhaar");
                        String pan_card = object.getString("pan_card");

                        phoneNoET.setText(mobile);
                        AadhaarET.setText(user_aadhaar);
                        AadhaarNameET.setText(name);
                        EmailET.setText(email);
                        // These overwrite the default dates; F_date stays empty, so the expiry
                        // picker still opens on today.
                        JoiningdateET.setText(join_date);
                        ExpirydateET.setText(expiry_date);
                        OfferDetailsET.setText(description);
                        CompanyWorkET.setText(company_details);
                        WelcomeVideoET.setText(video_url_1);
                        CompanyworkVideoET.setText(video_url_2);
                        TermsET.setText(terms_and_condition);
                        TestimonialET.setText(video_url_3);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not load the offer", Toast.LENGTH_LONG).show();
                }
            }

            @SuppressLint("LogNotTimber")
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // A network failure leaves the default form in place after the toast.
                Toast.makeText(getApplicationContext(), "Could not load the offer", Toast.LENGTH_LONG).show();
            }
        });
    }
}
