/*
 * Lets the user pick a start and an end date-time and send them as a prebook request. onCreate
 * reads the module and user ids from the launching intent, styles the toolbar, and sets up three
 * click handlers. The start field and the end field each open a date picker that leads into a time
 * picker, and the submit button checks both fields before calling sendBookLeave. The pickers pass
 * values to each other through fields: converting12HrsTo24Hrs sets the time picker's starting hour
 * and minute, the start picker sets F_date and F_time, the end picker sets E_date and E_time, and
 * sendBookLeave sends those four values. The start must be chosen first, because each start choice
 * clears the end field and the end is checked against the start field's text.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is kept in fields so the nested dialog listeners and sendBookLeave can read values
 * picked in earlier callbacks.
 */
public class Booking extends HowdyAppCompatActivity {
    ImageView close_Img;
    TextInputEditText reason_text;
    TextInputLayout reason;
    Button sumbit, img_btn_next;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    EditText et_start_date, et_end_date;
    /**
     * These stay 0 until sendBookLeave reads them from GPSTracker just before the request is
     * built.
     */
    private double latitude = 0, longitude = 0;
    String moduletype, module_id, user_id;
    /**
     * timpicFlag1 and timpicFlag2 are reset to 0 on each click of the start or end field, and set
     * to 1 once that click's time picker has been shown.
     */
    int type, timpicFlag2 = 0, timpicFlag1 = 0;
    /**
     * hourForTimePicker and minForTimePicker hold two-digit 24-hour strings written by
     * converting12HrsTo24Hrs and parsed as the time picker's starting values; F_time and E_time
     * hold "hh:mm AM/PM" text.
     */
    String hourForTimePicker, minForTimePicker, E_time, F_time, E_date, flag, action_type;
    /**
     * F_date starts empty rather than null because the end-field click tests it with equals;
     * b_stime_formate and b_etime_formate keep only the AM or PM marker of the last chosen start
     * and end times.
     */
    String b_stime_formate = "", b_etime_formate = "",F_date="";
    String finalStartDateTime = "", finalEndDateTime = "";
    String s_year = "", s_month = "", s_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        // The theme colour is stored as a decimal integer string and parsed straight into a packed
        // ARGB int, so a non-numeric value throws here.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // These extras are later sent unchanged as m_id, m_type and u_id in sendBookLeave; a
        // missing extra leaves its field null.
        module_id = getIntent().getStringExtra("moduleId");
        moduletype = getIntent().getStringExtra("moduleType");
        user_id = getIntent().getStringExtra("user_id");
         img_btn_next = findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        et_start_date = findViewById(R.id.start_date);
        et_end_date = findViewById(R.id.end_date);
        sumbit = findViewById(R.id.sumbit);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        // The subdomain logo loaded from the session URL takes the place of the default header
        // logo.
        img_inside_title.setVisibility(View.GONE);
        // The background setting picks the toolbar look: "0" is white with the dark arrow, while
        // "1" and "2" use the theme colour with different arrow images; any other value keeps the
        // layout's defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        // The back arrow behaves like the system back button.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        et_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears any "must be filled out" error left by an earlier submit check.
                et_start_date.setError(null);
                timpicFlag1 = 0;
                Calendar c1 = Calendar.getInstance();
                SimpleDateFormat dff = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                // This is today's date only, with no time, in the same dd-MMM-yyyy form as the
                // picked date; it is the lower bound passed to compareDateEvent.
                final String Current_Date = df.format(c1.getTime());
                Log.e("Current_Date", dff.format(c1.getTime()));

                // c starts as the current moment, so after onDateSet replaces only the year, month
                // and day it still carries the current time of day.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Booking.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                // The same date is formatted two ways: pickedDate (dd-MM-yyyy) is
                                // what the request sends, and split_date (dd-MMM-yyyy, with an
                                // English month abbreviation because of Locale.US) is what the
                                // field shows and what compareDateEvent reads.
                                final String pickedDate = formatter.format(c.getTime());

                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                final String split_date = sdf.format(c.getTime());

                                DateFormat date = new SimpleDateFormat("hh:mm a", Locale.US);
                                String localTime = date.format(c.getTime());

                                // Formatting c's time and converting it back to 24-hour sets
                                // hourForTimePicker and minForTimePicker, so the time picker opens
                                // at the current time; for example 03:05 PM gives hour 15 and
                                // minute 05.
                                converting12HrsTo24Hrs("hh:mm aa", localTime);

                                TimePickerDialog dialog_n = new TimePickerDialog(Booking.this,
                                        new TimePickerDialog.OnTimeSetListener() {

                                            @Override
                                            public void onTimeSet(TimePicker view,
                                                                  int hourOfDay,
                                                                  int minOfHour) {

                                                // Converts the picker's 0-23 hour to a 12-hour
                                                // clock: 0 becomes 12 AM, 12 stays 12 PM, 13-23 drop
                                                // by 12 as PM, and 1-11 are AM; for example 15:05
                                                // becomes 03:05 PM and 0:30 becomes 12:30 AM.
                                                String amPm = "PM";

                                                if (hourOfDay == 0) {

                                                    hourOfDay += 12;

                                                    amPm = "AM";
                                                } else if (hourOfDay != 12) {

                                                    if (hourOfDay > 12) {
                                                        hourOfDay -= 12;
                                                    } else {
                                                        amPm = "AM";
                                                    }
                                                }

                                                // Zero padding gives the same two-digit hh:mm form
                                                // that the "hh:mm a" patterns in this class produce.
                                                String hourStr = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";

                                                String minStr = minOfHour < 10 ? "0" + minOfHour : minOfHour + "";

                                                String aTime = hourStr + ":" + minStr + " " + amPm;
                                                b_stime_formate = amPm;

                                                // The candidate start is built in the field's
                                                // display form, "dd-MMM-yyyy hh:mm AM/PM", and
                                                // checked before anything else is stored.
                                                finalStartDateTime = split_date + " " + aTime;

                                                // A "before" result rejects the choice and any other
                                                // result accepts it. On rejection only
                                                // finalStartDateTime is cleared; the field text,
                                                // F_date and F_time keep any start accepted earlier.
                                                String result = CommonUtils.compareDateEvent(Current_Date, finalStartDateTime);
                                                if (result.equals("before")) {
                                                    Toast.makeText(getApplicationContext(), "Start Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                                    finalStartDateTime = "";
                                                } else {
                                                    // F_date and F_time are the start values that
                                                    // sendBookLeave sends.
                                                    F_date = pickedDate;
                                                    F_time = aTime;
                                                    et_start_date.setText(split_date + " " + F_time);
                                                    Log.e("selectedTime", aTime);
                                                    finalStartDateTime = split_date + " " + F_time;

                                                }
                                                // This runs whether the start is accepted or
                                                // rejected, so every start choice forces the end to
                                                // be picked again and checked against the new start.
                                                et_end_date.setText("");

                                            }
                                        }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker),
                                        false);

                                // show the time picker only once per date selection
                                if (timpicFlag1 == 0) {
                                    dialog_n.show();
                                    timpicFlag1 = 1;
                                }

                            }
                        }, mYear, mMonth, mDay);

                c.set(mYear, mMonth, mDay);
                // Days before today cannot be picked; the minimum is set 10000 ms before the
                // current moment.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
                // The picker opens on today's date.
                datePickerDialog.updateDate(mYear, mMonth, mDay);
                datePickerDialog.show();
            }

        });

        et_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_end_date.setError(null);
                Calendar c1 = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                final String Current_Date = df.format(c1.getTime());
                timpicFlag2 = 0;

                // F_date is set only after a start has been accepted; its three dash-separated
                // fields, day first as in dd-MM-yyyy, go in order into s_year, s_month and s_date.
                if (!F_date.equals("")) {
                    String parts[] = F_date.split("-");
                    s_year = parts[0];
                    s_month = parts[1];
                    s_date = parts[2];

                }

                // As in the start picker, c keeps the current time of day after only its date is
                // replaced.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(Booking.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear,
                                                  int dayOfMonth) {

                                Log.e("mYear", String.valueOf(year));
                                Log.e("monthOfYear", String.valueOf(monthOfYear));


                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                // E_date is the dd-MM-yyyy end date sent by sendBookLeave. It is
                                // written before the time is chosen, so it holds the last picked
                                // day even if the end is rejected later.
                                E_date = formatter.format(c.getTime());

                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                final String split_date = sdf.format(c.getTime());

                                DateFormat date = new SimpleDateFormat("hh:mm a", Locale.US);
                                String localTime = date.format(c.getTime());

                                converting12HrsTo24Hrs("hh:mm aa", localTime);

                                TimePickerDialog dialog_n = new TimePickerDialog(Booking.this,
                                        new TimePickerDialog.OnTimeSetListener() {

                                            @Override
                                            public void onTimeSet(TimePicker view,
                                                                  int hourOfDay,
                                                                  int minOfHour) {

                                                // This uses the same 12-hour conversion as the start
                                                // picker.
                                                String amPm = "PM";

                                                if (hourOfDay == 0) {

                                                    hourOfDay += 12;

                                                    amPm = "AM";
                                                } else if (hourOfDay != 12) {

                                                    if (hourOfDay > 12) {
                                                        hourOfDay -= 12;
                                                    } else {
                                                        amPm = "AM";
                                                    }
                                                }

                                                String hourStr = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";

                                                String minStr = minOfHour < 10 ? "0" + minOfHour : minOfHour + "";

                                                String aTime = hourStr + ":" + minStr + " " + amPm;
                                                E_time = aTime;

                                                b_etime_formate = amPm;

                                                Log.e("selectedTime", aTime);
                                                // The field is filled first because the checks below
                                                // read the end back from its text, and read start_d
                                                // from the start field, both as "dd-MMM-yyyy hh:mm
                                                // AM/PM".
                                                et_end_date.setText(split_date + " " + E_time);


                                    String end_d = et_end_date.getText().toString().trim();
                                    String start_d = et_start_date.getText().toString().trim();


                                                // The first rule is that the end must not come out
                                                // "before" today's date.
                                                String result = CommonUtils.compareDateEvent(Current_Date, end_d);
                                                if (result.equals("before")) {
                                                    Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                                    et_end_date.setText("");
                                                    et_end_date.setHint("End date and time");
                                                } else {
                                                    et_end_date.setText(split_date + " " + E_time);
                                                    String result1 = CommonUtils.compareDateEvent(start_d, end_d);
                                                    // finalEndDateTime is set whether or not the
                                                    // comparison with the start below passes.
                                                    finalEndDateTime = E_date + " " + E_time;
                                                    Log.e("finalEndDateTime", finalEndDateTime);
                                                    // An end that is before or equal to the start is
                                                    // rejected by emptying the field. Submit tests the
                                                    // field text, so an emptied field blocks the request
                                                    // even though E_date and E_time still hold the
                                                    // rejected values.
                                                    if (result1.equals("before")) {
                                                        Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Start Date and Time", Toast.LENGTH_LONG).show();
                                                        et_end_date.setText("");
                                                        et_end_date.setHint("End date and time");
                                                    } else if (result1.equals("equal")) {
                                                        Toast.makeText(getApplicationContext(), "End Date and Time cannot be same as Start Date and Time", Toast.LENGTH_LONG).show();
                                                        et_end_date.setText("");
                                                        et_end_date.setHint("End date and time");
                                                    }
                                                }

                                            }
                                        }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker),
                                        false);

                                // show the time picker only once per date selection
                                if (timpicFlag2 == 0) {
                                    dialog_n.show();
                                    timpicFlag2 = 1;
                                }

                            }
                        }, mYear, mMonth, mDay);

                c.set(mYear, mMonth, mDay);
                // This uses the same lower bound as the start picker, so it allows today or later
                // rather than only days after the chosen start.
                dialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
                dialog.updateDate(mYear, mMonth, mDay);
                dialog.show();

            }
        });

        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When both fields are empty, both get an error and focus ends on the end field,
                // because its requestFocus call comes last.
                if (et_start_date.getText().toString().trim().equals("") && et_end_date.getText().toString().trim().equals("")) {
                    et_start_date.requestFocus();
                    et_start_date.setError("Start date must be filled out");
                    et_end_date.requestFocus();
                    et_end_date.setError("End date must be filled out");
                } else if (et_start_date.getText().toString().trim().equals("")) {
                    et_start_date.requestFocus();
                    et_start_date.setError("Start date must be filled out");
                } else if (et_end_date.getText().toString().trim().equals("")) {
                    et_end_date.requestFocus();
                    et_end_date.setError("End date must be filled out");
                } else {
                    // Only the field text is checked here; the values sent are the F_ and E_
                    // fields set by the pickers.
                    sendBookLeave();
                }

            }
        });
    }


    /**
     * Shows a blocking progress dialog, sends the booking request and shows the server message:
     * in a dialog when the response reports code 0, else in a toast. A reply that cannot be read
     * or a failed call shows that the booking could not be completed.
     */
    private void sendBookLeave() {
        // The dialog cannot be cancelled, so the screen stays blocked until a response or failure
        // callback dismisses it.
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setMessage(getString(R.string.loading));
        progressDoalog.setCancelable(false);
        progressDoalog.show();
        Api api = ServiceGenerator.createService(Api.class, this);
        Log.d("booking", "bookLeave request");
        GPSTracker gpsTracker = new GPSTracker(this);
        // Location is read once per submit, right before the call is built.
        latitude = gpsTracker.getLatitude();
        longitude = gpsTracker.getLongitude();
        String m_id = module_id;
        String m_type = moduletype;
        String u_id = user_id;
        String screen_type = "screen2";
        // action_type and flag are stored on the activity and both are sent as "prebook".
        action_type = "prebook";
        flag = "prebook";
        // Sends the module id and type, location, user id, the fixed "prebook" and "screen2"
        // values and the picked start and end ("dd-MM-yyyy" dates, "hh:mm a" times).
        Call<ResponseBody> call = api.bookLeave(HowdyUtils.BookingAndLeaveApi(LoginSessionManagement.getAccessToken(this)),
                m_id, m_type, latitude, longitude, flag, screen_type, action_type, u_id, F_date,
                E_date,F_time,E_time);
        // This logs the Call object, not the request body.
        Log.e("checkBookingLeave", String.valueOf(call));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so dialogs and toasts can be shown directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // A null body, as Retrofit gives for a non-2xx reply, throws here and falls to
                    // the catch, which shows the generic message.
                    String resData = response.body().string();

                    JSONObject jsonObject = new JSONObject(resData);
                Log.e("_url url", jsonObject.toString());
                // The "error" value may be a nested object or a JSON string; getString yields its
                // text either way, and that text is parsed again, for example
                // {"error":{"code":0,"message":"..."}}.
                String error = jsonObject.getString("error");
                JSONObject errorObject = new JSONObject(error);
                // Code 0 shows the server message in a dialog; any other code shows it in a toast.
                if (errorObject.getInt("code") == 0) {
                    String Message = errorObject.getString("message");
                    Log.e("_url url",Message);
                    AlertDialog.Builder builder = new AlertDialog.Builder(Booking.this);
                    builder.setTitle(R.string.app_name);
                    builder.setMessage(Message);
                    // OK only closes the dialog; the activity stays open.
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    Toast.makeText(Booking.this, errorObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
                    // The dialog is dismissed after the message is shown; the catch dismisses it
                    // too, so a JSON error never leaves the screen blocked.
                    progressDoalog.dismiss();

                } catch (Exception e1) {
                    e1.printStackTrace();
                    progressDoalog.dismiss();
                    Toast.makeText(Booking.this, "Unable to complete booking", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure shows the same message as an unreadable reply.
                progressDoalog.dismiss();
                Toast.makeText(Booking.this, "Unable to complete booking", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses oldTime with oldFormat and rewrites it as HH:mm, then takes characters 0-1 as
     * hourForTimePicker and 3-4 as minForTimePicker; for example "09:40 PM" gives "21:40", so "21"
     * and "40". On a ParseException both fields keep their earlier values.
     */
    private void converting12HrsTo24Hrs(String oldFormat, String oldTime) {
        String inputPattern = oldFormat;
        String outputPattern = "HH:mm";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        Date date = null;
        String time24 = null;

        try {
            date = inputFormat.parse(oldTime);
            time24 = outputFormat.format(date);
            hourForTimePicker = time24.substring(0, 2);
            minForTimePicker = time24.substring(3, 5);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

}
