/*
 * Reports an offer to an employee: it fills a form from intent extras, lets the user pick a
 * joining date and an expiry date, and on Next sends two POST requests one after the other.
 * onCreate binds the views, fills in defaults, sets up two date-then-time picker chains and
 * colours the toolbar from the login session. The joining picker writes F_date, which the expiry
 * picker later reads so it opens on that date. Picking a joining time clears the expiry field, so
 * the expiry date has to be picked after the joining date. Next validates the fields, copies them
 * into the str* fields and calls postcheckAlreadyAadhaarExists; a valid answer there triggers
 * offerLetter, whose dialog finishes this screen and opens Departments.
 */
package howdy.app.com.howdy.EmployeeDetails;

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

public class ReportOfferActivity extends HowdyAppCompatActivity {


    Toolbar toolbar;
    ImageView header_logo,img_back_arrow;
    Button img_btn_next;
    EditText ExpirydateET,JoiningdateET,AadhaarNameET,emailET;
    RadioButton radiobtn_companyname;
    TextView phoneNoET,AadhaarET;
    /**
     * Values copied from the form when Next passes validation; offerLetter's getParams reads these
     * copies, not the live views, when the request body is built.
     */
    String strPhonenumber,strAadhaarName,strEmail,strJoiningdate,strExpirydate,strAadhaarNum;
    CountryCodePicker countryCodePicker;
    /**
     * Prefix joined to the picker's numeric country code to form countryCodes, which is sent only
     * with the Aadhaar check.
     */
    String countrySymbol = "+";
    String countryCodes;
    String countryCode;
    /**
     * Stays empty until a joining date is picked. The expiry picker tests it against "" to decide
     * whether to open on that date or on today.
     */
    String F_date="";
    String E_date,F_time,E_time;
    /**
     * finalStartDateTime is reset to "" when the picked start is rejected against the current
     * time. finalEndDateTime is built as E_date plus E_time.
     */
    String finalStartDateTime="",finalEndDateTime="";

    /**
     * Year, month and day strings split from F_date. The expiry picker checks s_month against ""
     * before parsing any of them.
     */
    String s_year="";
    String s_month="";
    String s_date="";
    /**
     * Each flag is reset to 0 when its field is clicked and set to 1 after its time picker is
     * shown, so one date pick shows at most one time picker.
     */
    int timpicFlag2 =0;
    int timpicFlag1 =0;

    /**
     * AM or PM marker for the last picked start time and end time. Only the start marker is
     * appended before the comparison with the current time.
     */
    String b_stime_formate="";
    String b_etime_formate="";
    /**
     * Two-digit hour and minute strings set by converting12HrsTo24Hrs. Both pickers parse them
     * with Integer.parseInt as the time dialog's starting time, so they must be set before a time
     * dialog is built.
     */
    String hourForTimePicker;
    String minForTimePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_offer);


        toolbar = (Toolbar)findViewById(R.id.toolbar);
        header_logo = (ImageView) findViewById(R.id.header_logo);
        img_btn_next = (android.widget.Button) findViewById(R.id.img_btn_next);
        img_back_arrow=(ImageView)findViewById(R.id.img_back_arrow);
        radiobtn_companyname=(RadioButton)findViewById(R.id.radiobtn_companyname);
        phoneNoET=(TextView)findViewById(R.id.phoneNoET);
        AadhaarET=(TextView)findViewById(R.id.AadhaarET);
        AadhaarNameET=(EditText)findViewById(R.id.AadhaarNameET);
        emailET=(EditText)findViewById(R.id.emailET);
        JoiningdateET=(EditText)findViewById(R.id.JoiningdateET);
        ExpirydateET=(EditText)findViewById(R.id.ExpirydateET);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp);
        // Default country code of the picker; it seeds countryCodes below until the user picks
        // another country.
        String country_code_show=countryCodePicker.getDefaultCountryCode();

        Intent intent = getIntent();
        // The email field is filled from the "last_name" extra, as the key stands.
        String mobilesring = intent.getStringExtra("mobile");
        String emailstring = intent.getStringExtra("last_name");

        String employeeName=intent.getStringExtra("employee_name");
         strAadhaarNum=intent.getStringExtra("strAadhaarNum");
        String joiningdateString=intent.getStringExtra("join_date");
        String ExpirydateString=intent.getStringExtra("expiry_date");
        phoneNoET.setText(mobilesring);
        AadhaarET.setText(strAadhaarNum);

        emailET.setText(emailstring);
        // The employee_name, join_date and expiry_date extras must be present, because equals,
        // contains and isEmpty are called on them directly. Both branches put the same text in the
        // field; only the clickable flag differs.
        if(!employeeName.equals("")) {
            AadhaarNameET.setClickable(false);
            AadhaarNameET.setText(employeeName);


        } else {
            AadhaarNameET.setText(employeeName);

        }
        // Empty or zero dates fall back to a default date
        if(joiningdateString.contains("0000")||joiningdateString.isEmpty()){
            Calendar d = Calendar.getInstance();
            int year = d.get(Calendar.YEAR);
            int month=d.get(Calendar.MONTH);
            int day=d.get(Calendar.DAY_OF_MONTH);
            // Calendar months are zero-based, so month-1 and day-1 move the date back one month
            // and one day from today. For example, day 15 of month index 2 becomes day 14 of month
            // index 1. A lenient Calendar rolls month -1 or day 0 into the year or month before.
            d.set(year, month-1, day-1);

            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            String finalStartDateTime= dateFormat1.format(d.getTime());

            JoiningdateET.setText(finalStartDateTime);

        } else{

            JoiningdateET.setText(joiningdateString);


        }

        if(ExpirydateString.contains("0000")||ExpirydateString.isEmpty()){

            // An empty expiry date, or one containing "0000", becomes today's date in yyyy-MM-dd
            // form.
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDateTimeString = dateFormat.format(currentTime);



            ExpirydateET.setText(currentDateTimeString);


        }else{

            ExpirydateET.setText(ExpirydateString);


        }


        JoiningdateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Clears any error Next left on this field, so the user does not see a stale
                // message after picking again.
                JoiningdateET.setError(null);

                timpicFlag1 =0;

                Calendar now=Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");


                // Current_Date1 is the "now" stamp checked against the picked start, in
                // dd-MMM-yyyy hh:mm aa form. The picked value it is compared with is yyyy-MM-dd
                // hh:mm followed by the AM/PM marker.
                SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
                String Current_Date1 = currentDateFormat.format(now.getTime());

                String Current_Date = dateFormat.format(now.getTime());
                Log.e("Current_Date", Current_Date);

                String split[] = Current_Date.split(" ");
                String split_date = split[0];
                String split_time = split[1];

//                 Start Date
                Calendar c = Calendar.getInstance();
                int year = c.get (Calendar.YEAR);
                int month = c.get (Calendar.MONTH);
                int day = c.get (Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog (ReportOfferActivity.this, new DatePickerDialog.OnDateSetListener () {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        c.set (Calendar.YEAR, year);
                        c.set (Calendar.MONTH, month);
                        c.set (Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        F_date=dateformat.format(c.getTime ());

                        // Same yyyy-MM-dd text as F_date; this local copy is what goes into the
                        // field and into finalStartDateTime.
                        String date_month_year = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());

                        // Because c kept its clicked-at time, this is the current time of day.
                        // Converting it sets hourForTimePicker and minForTimePicker, so the time
                        // dialog opens at the present hour and minute.
                        final String selectedTime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(c.getTime());

//                       24 formate
                        converting12HrsTo24Hrs("HH:mm:ss",selectedTime);

                        TimePickerDialog mTimePicker = new TimePickerDialog (ReportOfferActivity.this, new TimePickerDialog.OnTimeSetListener () {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                String amPm="PM";

                                // Turns the picker's 24-hour value into 12-hour form: 0 becomes 12
                                // AM, 12 stays 12 PM, 13 to 23 lose 12 and are PM, and 1 to 11 are
                                // AM. For example, 14:05 becomes "02:05" with PM.
                                if (selectedHour == 0) {

                                    selectedHour += 12;
                                    amPm="AM";
                                } else if (selectedHour == 12) {

                                    amPm="PM";
                                } else if (selectedHour > 12) {

                                    selectedHour -= 12;

                                }
                                else {

                                    amPm="AM";
                                }
                                // Hour and minute are zero-padded to two digits, for example 9 and
                                // 7 give "09:07".
                                String time =  (selectedHour < 10 ? "0"+ selectedHour : selectedHour) + ":" + (selectedMinute<10?"0"+selectedMinute : selectedMinute);

                                F_time=time;

                                b_stime_formate = amPm;



                                finalStartDateTime = (date_month_year + " "+F_time);


                                // Only the "before" result rejects the pick. Any other result puts
                                // the date in the field and keeps finalStartDateTime.
                                if (CommonUtils.compareDateEvent(Current_Date1,finalStartDateTime + " " + b_stime_formate).equals("before")) {

                                    Toast.makeText(getApplicationContext(), "Start Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();

                                    finalStartDateTime = "";
                                } else{

                                    JoiningdateET.setText(date_month_year);
                                    JoiningdateET.setText(date_month_year);




                                    Log.e("selectedTime", time);
                                    finalStartDateTime = (date_month_year + " "+F_time);

                                }

                                // Runs whether or not the start was accepted. The expiry date must
                                // then be picked again, and checked against the new start.
                                ExpirydateET.setText("");



                            }
                        }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);

                        // Guards against the date listener firing more than once in one click,
                        // which would otherwise stack several time dialogs.
                        if (timpicFlag1 ==0){
                            mTimePicker.show();



                            timpicFlag1 =1;
                        }





                    }
                }, year, month, day);
                c.set (year,month,day);
                // The minimum is ten seconds before the present moment, so today can still be
                // picked while earlier days cannot.
                dpd.getDatePicker().setMinDate(new Date().getTime()-10000);


                dpd.updateDate(year,month,day);

                dpd.show();
            }
        });

        ExpirydateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpirydateET.setError(null);

                Calendar now=Calendar.getInstance();
                // This "now" stamp uses dd-MM-yyyy hh:mm:ss, a different layout from the start
                // picker's stamp; it is compared with a date-only end string.
                SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
                String Current_Date1 = currentDateFormat.format(now.getTime());
                timpicFlag2 =0;


                // F_date has the yyyy-MM-dd form, so splitting on "-" gives year, month and day in
                // that order.
                if (!F_date.equals("")) {

                    String split[] = F_date.split("-");
                    s_year = split[0];
                    s_month = split[1];
                    s_date = split[2];
                }

                Calendar c = Calendar.getInstance();
                int year = c.get (Calendar.YEAR);
                int month = c.get (Calendar.MONTH);
                int day = c.get (Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog (ReportOfferActivity.this, new DatePickerDialog.OnDateSetListener () {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        c.set (Calendar.YEAR, year);
                        c.set (Calendar.MONTH, month);
                        c.set (Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // E_date and date_month_year hold the same yyyy-MM-dd text for the picked
                        // end day.
                        E_date=dateFormat.format(c.getTime ());

                        String date_month_year = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());

                        final String selectedTime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(c.getTime());

//                       24 formate
                        converting12HrsTo24Hrs("HH:mm:ss",selectedTime);

                        TimePickerDialog mTimePicker = new TimePickerDialog (ReportOfferActivity.this, new TimePickerDialog.OnTimeSetListener () {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                String amPm="PM";

                                if (selectedHour == 0) {

                                    selectedHour += 12;
                                    amPm="AM";
                                } else if (selectedHour == 12) {

                                    amPm="PM";
                                } else if (selectedHour > 12) {

                                    selectedHour -= 12;

                                }
                                else {

                                    amPm="AM";
                                }
                                String time =  (selectedHour < 10 ? "0"+ selectedHour : selectedHour) + ":" + (selectedMinute<10?"0"+selectedMinute : selectedMinute);

                                E_time=time;

                                b_etime_formate = amPm;



                                Log.e("selectedTime", time);
                                // The date is written to the field first, so the end date read
                                // back just below is the newly picked one.
                                ExpirydateET.setText(date_month_year);

                                String enddate = ExpirydateET.getText().toString().trim();
                                // The start date is read from the field, so a joining date loaded
                                // from the intent is used when none was picked.
                                String startdate = JoiningdateET.getText().toString().trim();


                                // Both comparisons here work on date-only end text. A "before"
                                // result empties the field and restores its hint, so Next later
                                // rejects the empty expiry date.
                                if (CommonUtils.compareDateEvent(Current_Date1, enddate).equals("before")) {

                                    Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                    ExpirydateET.setText("");
                                    ExpirydateET.setHint("End date and time");

                                } else {

                                    ExpirydateET.setText(date_month_year);
                                    String compareStartEnd = CommonUtils.compareDateEvent(startdate, enddate);
                                    // Built as soon as the end date passes the check against the
                                    // current time, before the start/end comparison runs.
                                    finalEndDateTime = E_date + " " + E_time;
                                    Log.e("finalEndDateTime", finalEndDateTime);
                                    if (compareStartEnd.equals("before")) {

                                        Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Start Date and Time", Toast.LENGTH_LONG).show();

                                        ExpirydateET.setText("");
                                        ExpirydateET.setHint("End date and time");

                                    } else if (compareStartEnd.equals("equal")) {
                                        Toast.makeText(getApplicationContext(), "End Date and Time cannot be same as Start Date and Time", Toast.LENGTH_LONG).show();

                                        ExpirydateET.setText("");
                                        ExpirydateET.setHint("End date and time");
                                    }

                                }

                            }
                        }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);

                        // Same one-dialog guard as the joining picker, using timpicFlag2.
                        if (timpicFlag2 ==0){
                            mTimePicker.show();



                            timpicFlag2 =1;
                        }





                    }
                }, year, month, day);


                // The year, month and day come from the picked start date.
                if (!s_month.equals("")) {



                    // Calendar months are zero-based, so the month text needs 1 taken off; for
                    // example "07" becomes index 6.
                    c.set (Integer.parseInt(s_year),Integer.parseInt(s_month)-1,Integer.parseInt(s_date));
                }else {

                    c.set (year,month,day);

                }
                // The ten-second margin keeps today selectable, as in the joining picker. Days
                // before today still cannot be chosen, even if an earlier joining date came from
                // the intent.
                dpd.getDatePicker().setMinDate(new Date().getTime()-10000);

                if (!s_month.equals("")) {
                    // Opens the dialog on the picked joining date; with no picked joining date it
                    // opens on today.
                    dpd.updateDate(Integer.parseInt(s_year),Integer.parseInt(s_month)-1,Integer.parseInt(s_date));
                }else {


                    dpd.updateDate(year,month,day);
                }

                dpd.show();
            }
        });

        setSupportActionBar(toolbar);

        // The stored theme colour is read as a decimal int string and used as an ARGB colour for
        // the toolbar and status bar. Text that does not parse throws NumberFormatException here.
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);
        // The single radio button shows the company name stored in the login session.
        radiobtn_companyname.setText(LoginSessionManagement.getCompany_Name(getApplicationContext()));

        // "+" plus the default code, for example "+91", or plus the code chosen later.
        countryCodes = countrySymbol.concat(country_code_show);
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Runs on each country change, so the Aadhaar check always sends the code shown in
                // the picker when Next is pressed.
                countryCodes = countrySymbol.concat(countryCodePicker.getSelectedCountryCode());
            }
        });

        // Network country ISO code from TelephonyManager; nothing else in this class reads it.
        countryCode =  ((TelephonyManager)getSystemService(ReportOfferActivity.this.TELEPHONY_SERVICE)).getNetworkCountryIso();

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and only the first failure gets an error. The literal text
                // "null" counts as empty, since a missing extra shown in a TextView can appear
                // that way.
                if (phoneNoET.getText().toString().equals("") || phoneNoET.getText().toString().equals("null")) {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                }else if (phoneNoET.getText().toString().length() < 5 || phoneNoET.getText().toString().length() > 14) {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                }else if (AadhaarET.getText().toString().equals("") || AadhaarET.getText().toString().equals("null")) {
                    AadhaarET.setError("Please Enter Valid Aadhaar Number");
                }else if (JoiningdateET.getText().toString().equals("") || JoiningdateET.getText().toString().equals("null")) {
                    JoiningdateET.setError("Please Enter Valid Joining Date");
                }else if (ExpirydateET.getText().toString().equals("") || ExpirydateET.getText().toString().equals("null")) {
                    ExpirydateET.setError("Please Enter Valid Expiry Date");
                }
                else{
                    strPhonenumber=phoneNoET.getText().toString();
                   // strAadhaarName holds the name typed into AadhaarNameET and is sent as
                   // "name". The Aadhaar number always comes from strAadhaarNum, taken from the
                   // intent.
                   strAadhaarName=AadhaarNameET.getText().toString();
                    strEmail=emailET.getText().toString();
                    strJoiningdate=JoiningdateET.getText().toString();
                    strExpirydate=ExpirydateET.getText().toString();

                    // Starts the request chain. The offer itself is sent only if this check's
                    // response reports valid as "true".
                    postcheckAlreadyAadhaarExists();

                }
            }
        });

    }

    /**
     * First POST: it checks the mobile and Aadhaar pair. The offer is posted only when data.valid
     * reads as "true". Android's getString also turns a JSON boolean true into "true". Any other
     * value just dismisses the progress dialog; a JSON error also shows a message.
     */
    private void postcheckAlreadyAadhaarExists() {

        // Not cancelable, so the user cannot act again until a response or error listener
        // dismisses it.
        final ProgressDialog pd;
        pd = new ProgressDialog(ReportOfferActivity.this);
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        pd.show();
        String url = HowdyUtils.checkAlreadyAadhaarExists(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("postCheckJobapply",url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pd.dismiss();
                // The progress dialog is dismissed before parsing, so it closes even when the JSON
                // is malformed.
                if(response!=null){
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data=jsonObject.getJSONObject("data");
                        String valid=data.getString("valid");

                        // A valid value other than "true" just returns, with the progress dialog
                        // already dismissed and no message shown.
                        if (valid.equals("true")){

                           offerLetter();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Unable to verify Aadhaar details, please try again", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only logs and dismisses the dialog; the user sees no
                // message from this request.
                if(error!=null){
                    Log.e("error", String.valueOf(error));
                    pd.dismiss();
                }
            }
        })    {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Unlike the offer request, the mobile here is prefixed with countryCodes, for
                // example "+91" + "12345" gives "+9112345".
                params.put("mobile",countryCodes+phoneNoET.getText().toString());
                params.put("aadhaar",strAadhaarNum);

                Log.e("groupparamscreation", String.valueOf(params.keySet()));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Returns an empty map, so no extra headers are added; the access token travels
                // only in the URL.
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        // Removing the cached entry and turning caching off means each press reaches the server
        // instead of reusing an earlier answer.
        queue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // 30 second timeout with zero retries, so a slow POST is not sent a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Posts the offer using the values copied on Next. It is reached only through a valid Aadhaar
     * check, and on success it shows a dialog whose OK button leaves this screen for Departments.
     */
    private void offerLetter() {
        final ProgressDialog pd;
        pd = new ProgressDialog(ReportOfferActivity.this);
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        pd.show();
        String url = HowdyUtils.giveOffers(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("OneonOne_Invite_call",url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pd.dismiss();
                if(response!=null){
                    Log.e("response", String.valueOf(response));

                    try {
                        // Any response that parses as a JSON object counts as success; none of its
                        // fields are read before the success dialog is shown.
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("json", String.valueOf(jsonObject));
                        final Dialog dialog = new Dialog(ReportOfferActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog cannot be dismissed by touching outside it, so leaving the
                        // screen goes through the OK button.
                        dialog.setCanceledOnTouchOutside(false);
                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        String success = getString(R.string.update_succes);
                        textView_display_msg.setText(success);

                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancels the dialog before finishing, then opens Departments with
                                // offer_flag set to "offerletter".
                                dialog.cancel();
                                finish();
                                Intent intent=new Intent(ReportOfferActivity.this,Departments.class);
                                intent.putExtra("offer_flag","offerletter");
                                startActivity(intent);
                            }
                        });
                        dialog.show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null){
                    Log.e("error", String.valueOf(error));
                    pd.dismiss();
                    Toast.makeText(getApplicationContext(), "Offer could not be sent. Please try again", Toast.LENGTH_LONG).show();
                }
            }
        })    {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("company_id",LoginSessionManagement.getCompany_id(getApplicationContext()));
                params.put("aadhaar",strAadhaarNum);
                // The mobile is sent here without the country prefix used in the Aadhaar check.
                params.put("mobile",strPhonenumber);
                params.put("email",strEmail);
                params.put("join_date",strJoiningdate);
                params.put("expiry_date",strExpirydate);
                params.put("name",strAadhaarName);
                // The empty strings and fixed flags below are sent unchanged on every report.
                // reportoffer is "1" and isOrganization is "no".
                params.put("description","");
                params.put("employee_fulltime_employment","yes");
                params.put("company_details","");
                params.put("terms_and_condition","");
                params.put("video_url_1","");
                params.put("video_url_2","");
                params.put("video_url_3","");
                params.put("shortlisted_id","");
                params.put("user_detail_aadhaar","");
                params.put("isOrganization","no");
                params.put("reportoffer","1");
                Log.e("groupparamscreation", String.valueOf(params.keySet()));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Parses selectedTime with the given pattern, reformats it as "HH:mm" and slices
     * out the hour (chars 0-2) and minute (chars 3-5). Both pickers use these values as the time
     * picker's starting hour and minute. On a ParseException both fields keep their previous
     * values, which are null before the first successful call.
     */
    private void converting12HrsTo24Hrs(String pattern, String selectedTime) {

        // convert 12 hrs time format to 24 hrs

        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, Locale.US);

            SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.US);
            java.util.Date bDisplayDate = null;

            bDisplayDate = inputFormat.parse(selectedTime);

            String bDisplayValue = hourMinuteFormat.format(bDisplayDate);

            // For example, "14:05:30" is parsed and reformatted as "14:05", giving hour "14" from
            // characters 0 to 2 and minute "05" from characters 3 to 5.
            hourForTimePicker = bDisplayValue.substring(0, 2);
            minForTimePicker = bDisplayValue.substring(3, 5);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }



}
