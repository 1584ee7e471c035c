/*
 * Lets a user pick a leave start and end (date, then time) and submit the leave with a reason to
 * the booking API. Each date field's click opens a date picker whose result chains into a time
 * picker. The time picker opens at the current time of day, which converting12HrsTo24Hrs stores in
 * hourForTimePicker and minForTimePicker. The chosen values are checked against now and against
 * each other before the fields are filled. F_date and E_date are shared between the two pickers
 * and sendBookLeave, so a start must be picked before the end check and the request can use them.
 * Submit validates the three inputs, then posts asynchronously and closes the screen after a
 * success dialog.
 */
package howdy.app.com.howdy.activity;

import android.annotation.SuppressLint;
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
import android.widget.RadioButton;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;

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

public class ApplyLeave extends HowdyAppCompatActivity {

        ImageView img_back_arrow, img_inside_title_subdomain, close_Img;
        Button img_btn_next;
        EditText et_start_date, et_end_date;
        TextInputEditText reason_text;
        ImageView img_inside_title;
        TextInputLayout reason;
        /**
         * F_date and E_date hold the picked start and end days as dd-MM-yyyy and are what gets
         * sent. F_time and E_time hold the picked times as "hh:mm AM/PM". hourForTimePicker and
         * minForTimePicker are two-digit 24-hour strings that must be set before each
         * TimePickerDialog is built, or Integer.parseInt fails.
         */
        String module_id, moduletype, E_date, F_date, E_time, F_time, leavetype, user_id, flag, action_type, minForTimePicker, hourForTimePicker;
        int type;
        RadioButton leave, booking;
        Button sumbit;
        private double latitude = 0.0;
        private double longitude = 0.0;
        /**
         * Reset to 0 on every field click and set to 1 once the time dialog is shown, so a single
         * date selection opens at most one time dialog even if onDateSet is delivered more than
         * once.
         */
        int timpicFlag2 = 0, timpicFlag1 = 0;
        /**
         * finalStartDateTime is the start as "dd-MMM-yyyy hh:mm AM/PM" and is emptied when the
         * chosen start is rejected. The s_ fields receive the three hyphen-separated parts of
         * F_date in order.
         */
        String b_stime_formate = "", b_etime_formate = "", finalStartDateTime = "", finalEndDateTime = "",s_year="",s_month="",s_date="";

        {
            // Starts empty rather than null, so the F_date.equals("") check in the end-date
            // handler works before any start has been picked.
            F_date = "";
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_leave);
            // The stored theme colour is a decimal integer string. A non-numeric value throws
            // NumberFormatException here.
            this.getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            // These extras are passed unchanged to the leave request. A missing extra arrives as
            // null.
            module_id = getIntent().getStringExtra("moduleId");
            moduletype = getIntent().getStringExtra("moduleType");
            user_id = getIntent().getStringExtra("user_id");

            img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
            et_start_date = (EditText) findViewById(R.id.start_date);
            et_end_date = (EditText) findViewById(R.id.end_date);
            reason_text = (TextInputEditText) findViewById(R.id.reason_text);
            reason = (TextInputLayout) findViewById(R.id.reason);
            sumbit = (Button) findViewById(R.id.sumbit);
            img_inside_title = (ImageView) findViewById(R.id.header_logo);
            close_Img = (ImageView) findViewById(R.id.close_Img);
            img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
            close_Img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            et_start_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears an error left by an earlier failed submit, because the field is
                    // edited only through the pickers.
                    et_start_date.setError(null);
                    timpicFlag1 = 0;

                    final Calendar c = Calendar.getInstance();
                    @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    @SuppressLint("SimpleDateFormat") DateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy");
                    // Holds only today's date, without a time, in dd-MMM-yyyy. It is the baseline
                    // the chosen start is compared against.
                    String Current_Date1 = dateFormat2.format(c.getTime());
                    String Current_Date = dateFormat.format(c.getTime());
                    Log.e("Current_Date",Current_Date);
                    int mYear = c.get(Calendar.YEAR);// current year
                    int mMonth = c.get(Calendar.MONTH);// current month
                    int mDay = c.get(Calendar.DAY_OF_MONTH);// current day

                    // date picker dialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(ApplyLeave.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // c came from Calendar.getInstance(), so this replaces only
                                    // the date fields and keeps the current time of day.
                                    c.set(year, monthOfYear, dayOfMonth);
                                    //SET DATE
                                    @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                    String picked_date = dateFormat.format(c.getTime());
                                    @SuppressLint("SimpleDateFormat") DateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                    String split_date = dateFormat2.format(c.getTime());
                                    @SuppressLint("SimpleDateFormat") DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                                    String time12 = timeFormat.format(c.getTime());
                                    // time12 is the current time of day, so the time dialog below
                                    // opens there. For example, 21:30 formats as "09:30 PM", which
                                    // sets hour "21" and minute "30".
                                    converting12HrsTo24Hrs("hh:mm aa", time12);

                                    TimePickerDialog dialog = null;
                                    //SET TIME
                                    dialog = new TimePickerDialog(ApplyLeave.this, new TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                            String timeSet = "";
                                            // Converts the picker's 0–23 hour to 12-hour form: 0
                                            // becomes 12 AM, 1–11 stay AM, 12 stays 12 PM, and
                                            // 13–23 lose 12 and become PM (for example, 19 becomes
                                            // 7 PM).
                                            if (hourOfDay > 12) {
                                                hourOfDay -= 12;
                                                timeSet = "PM";
                                            } else if (hourOfDay == 12) {
                                                timeSet = "PM";
                                            } else if (hourOfDay == 0) {
                                                hourOfDay += 12;
                                                timeSet = "AM";
                                            } else {
                                                timeSet = "AM";
                                            }
                                            String hour = "";
                                            // Pads to two digits so the text matches the "hh:mm a"
                                            // layout. Hour 7 and minute 5 give "07:05 PM".
                                            if (hourOfDay < 10) {
                                                hour = "0" + hourOfDay;
                                            } else {
                                                hour = String.valueOf(hourOfDay);
                                            }
                                            String min = "";
                                            if (minute < 10) {
                                                min = "0" + minute;
                                            } else {
                                                min = String.valueOf(minute);
                                            }


                                            String aTime = new StringBuilder().append(hour).append(':').append(min)
                                                    .append(" ").append(timeSet).toString();
                                            F_time = aTime;
                                            b_stime_formate = timeSet;
                                            finalStartDateTime = split_date + " " + F_time;

                                            // A "before" result rejects the start: the field and
                                            // F_date keep their previous values and
                                            // finalStartDateTime is emptied. Any other result
                                            // accepts it.
                                            String compTime = CommonUtils.compareDateEvent(Current_Date1,finalStartDateTime);
                                            if (compTime.equals("before")) {
                                                Toast.makeText(getApplicationContext(), "Start Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                                finalStartDateTime="";
                                            }else {
                                                F_date = picked_date;
                                                et_start_date.setText(split_date + " " + F_time);
                                                Log.e("selectedTime", aTime);
                                                finalStartDateTime = split_date + " " + F_time;
                                            }
                                            // The end field is cleared after every start
                                            // selection, accepted or not, so an end that was
                                            // checked against an older start cannot remain.
                                            et_end_date.setText("");
                                        }
                                    }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);

                                    // Without this guard a repeated onDateSet would stack several
                                    // time dialogs.
                                    if (timpicFlag1 == 0) {
                                        dialog.show();
                                        timpicFlag1 = 1;
                                    }
                                }
                            }, mYear, mMonth, mDay);
                    c.set(mYear, mMonth, mDay);
                    // Blocks days before today in the picker. Ten seconds are subtracted so the
                    // minimum is not later than the date the picker is set to.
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
                    final Calendar ca = Calendar.getInstance();
                    @SuppressLint("SimpleDateFormat") DateFormat CtimeFormat = new SimpleDateFormat("dd-MMM-yyyy");
                    String Current_Date1 = CtimeFormat.format(ca.getTime());

                    timpicFlag2 = 0;
                    // Runs only once a start has been accepted. F_date is dd-MM-yyyy, so the parts
                    // land in s_year, s_month and s_date in that order.
                    if (!F_date.equals("")) {
                        String s_date_string[] = F_date.split("-");
                        s_year = s_date_string[0];
                        s_month = s_date_string[1];
                        s_date = s_date_string[2];
                    }
                    final Calendar c = Calendar.getInstance();
                    int mYear = c.get(Calendar.YEAR);// current year
                    int mMonth = c.get(Calendar.MONTH);// current month
                    int mDay = c.get(Calendar.DAY_OF_MONTH);// current day
                    // date picker dialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(ApplyLeave.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    Log.e("mYear", String.valueOf(year));
                                    Log.e("monthOfYear", String.valueOf(monthOfYear));
                                    // As with the start, only the date changes here, so time12
                                    // below is the current time of day and becomes the time
                                    // dialog's default.
                                    c.set(year, monthOfYear, dayOfMonth);

                                    //SET DATE
                                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                    // E_date uses the dd-MM-yyyy form that sendBookLeave sends,
                                    // while split_date is the dd-MMM-yyyy form shown in the field
                                    // and used in comparisons.
                                    E_date = dateFormat.format(c.getTime());
                                    DateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                    String split_date = dateFormat2.format(c.getTime());
                                    DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                                    String time12 = timeFormat.format(c.getTime());
                                    converting12HrsTo24Hrs("hh:mm aa", time12);
                                    //SET TIME
                                    TimePickerDialog dialog = new TimePickerDialog(ApplyLeave.this, new TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                            String timeSet = "";
                                            if (hourOfDay > 12) {
                                                hourOfDay -= 12;
                                                timeSet = "PM";
                                            } else if (hourOfDay == 12) {
                                                timeSet = "PM";
                                            } else if (hourOfDay == 0) {
                                                hourOfDay += 12;
                                                timeSet = "AM";
                                            } else {
                                                timeSet = "AM";
                                            }

                                            String hour = "";
                                            if (hourOfDay < 10)
                                                hour = "0" + hourOfDay;
                                            else
                                                hour = String.valueOf(hourOfDay);

                                            String min = "";
                                            if (minute < 10)
                                                min = "0" + minute;
                                            else
                                                min = String.valueOf(minute);

                                            // Append in a StringBuilder
                                            String aTime = new StringBuilder().append(hour).append(':').append(min).append(" ").append(timeSet).toString();
                                            E_time = aTime;
                                            b_etime_formate = timeSet;
                                            Log.e("selectedTime", E_time);
                                            // The text is written first so that endDate, read back
                                            // from the field, matches the start field's
                                            // "dd-MMM-yyyy hh:mm AM/PM" format for the comparisons
                                            // below.
                                            et_end_date.setText(split_date + " " + E_time);
                                            String endDate = et_end_date.getText().toString().trim();
                                            String startDate = et_start_date.getText().toString().trim();
                                            // The end is first checked against today's date. If it
                                            // fails, the field is cleared and the start is not
                                            // compared.
                                            String compCurrentTime = CommonUtils.compareDateEvent(Current_Date1,endDate);

                                            if (compCurrentTime.equals("before")) {
                                                Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                                et_end_date.setText("");
                                                et_end_date.setHint("End date and time");

                                            } else {
                                                et_end_date.setText(split_date + " " + E_time);
                                                // compTime compares the visible start text with the
                                                // end. If no start is set, startDate is the empty
                                                // string.
                                                String compTime= CommonUtils.compareDateEvent(startDate,endDate);

                                                // Set before the start check, so it keeps the last
                                                // picked end even when that end is then rejected.
                                                finalEndDateTime=E_date+" "+E_time;
                                                Log.e("finalEndDateTime",finalEndDateTime);


                                                // "before" and "equal" clear the field. Any other
                                                // result leaves the end as entered.
                                                if (compTime.equals("before")) {
                                                    Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Start Date and Time", Toast.LENGTH_LONG).show();
                                                    et_end_date.setText("");
                                                    et_end_date.setHint("End date and time");
                                                } else if (compTime.equals("equal")) {
                                                    Toast.makeText(getApplicationContext(), "End Date and Time cannot be same as Start Date and Time", Toast.LENGTH_LONG).show();
                                                    et_end_date.setText("");
                                                    et_end_date.setHint("End date and time");
                                                }
                                            }
                                        }
                                    }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);

                                    if (timpicFlag2 == 0) {
                                        dialog.show();
                                        timpicFlag2 = 1;
                                    }
                                }
                            }, mYear, mMonth, mDay);
                    c.set(mYear, mMonth, mDay);
                    // The same minimum as the start picker, so past days stay unselectable. An end
                    // before the start is caught only by the check in onTimeSet.
                    datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
                    datePickerDialog.updateDate(mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            });

            sumbit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in this order: both empty, start empty, end empty, reason blank.
                    // When both dates are empty, both get errors and focus ends on the end field
                    // because it is requested last.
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
                    } else if (reason_text.getText().toString().trim().equals("")) {
                        reason_text.requestFocus();
                        reason_text.setError("Enter the reason");
                    } else {
                        // Reached only when both date fields and a non-blank reason are present.
                        // The date fields are filled only through the pickers, so F_date and
                        // E_date are set by then.
                        sendBookLeave();
                    }
                }
            });
        }

        private void sendBookLeave() {
            final ProgressDialog progressDialog = new ProgressDialog(ApplyLeave.this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            // Not cancelable, so the user waits until one of the callbacks dismisses it.
            progressDialog.show();
            Api service = ServiceGenerator.createService(Api.class, this);
            String booking_url = HowdyUtils.BookingAndLeaveApi(LoginSessionManagement.getAccessToken(this));
            // The current coordinates are read at submit time and sent with the request.
            GPSTracker gpsTracker = new GPSTracker(ApplyLeave.this);
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            String reason = reason_text.getText().toString();

            // Only the picked days are sent. The picked times were used only for validation, and
            // the request uses the whole-day bounds set below.
            String start_date = F_date;
            String end_date = E_date;
            String id = module_id;
            String module = moduletype;
            String userid = user_id;
            action_type = "leave";
            String title = null;
            // The reason text is sent in the flag parameter, and the title is sent as null.
            flag = reason;
            String start_time = "00:00:00";
            String end_time = "23:59:59";
            Call<ResponseBody> call = null;

            // Arguments are positional, so their order must match the bookLeave declaration in
            // Api.
            call = service.bookLeave(booking_url, id, module, latitude, longitude, flag, title, action_type, userid, start_date, end_date, start_time, end_time);
            Log.e("checkBookingLeave", String.valueOf(call));
            call.enqueue(new Callback<ResponseBody>() {


                @Override
                public void onResponse(@NonNull Call<ResponseBody> call,
                                       @NonNull Response<ResponseBody> response) {

                    try {
                        // For a non-2xx response Retrofit's body() is null. The resulting
                        // NullPointerException is caught below, which only dismisses the progress
                        // dialog.
                        String respon = response.body().string();

                        JSONObject jsonObject = new JSONObject(respon);
                        Log.e("_url url", jsonObject.toString());

                        // The "error" value is itself parsed as a JSON object, whose "code" and
                        // "message" fields decide the outcome.
                        String newResult = jsonObject.getString("error");
                        jsonObject = new JSONObject(newResult);
                        int code = jsonObject.getInt("code");
                        // Only code 0 shows the server message. Other codes just dismiss the
                        // progress dialog and leave the form as it is.
                        if (code == 0) {
                            String newRespon = jsonObject.getString("message");
                            Log.e("_url url", newRespon);
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ApplyLeave.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(newRespon);
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Closing the activity on OK returns the user to the
                                            // previous screen after a successful submit.
                                            finish();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.show();
                        }
                        // Reached for every parsed code, so the progress dialog never stays up
                        // after a reply.
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse or I/O failure also removes the progress dialog. Nothing is
                        // shown to the user.
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {


                    // A network failure only removes the progress dialog, and no message is shown.
                    progressDialog.dismiss();

                }
            });
        }

        /**
         * Parses oldTime with oldFormat and writes the 24-hour hour and minute into
         * hourForTimePicker and minForTimePicker. For example, "09:30 PM" gives "21" and "30". On
         * ParseException both fields keep their previous values.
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
                // Both substrings rely on the fixed "HH:mm" layout, where the hour is always at
                // positions 0–1 and the minute at 3–4.
                hourForTimePicker = time24.substring(0, 2);
                minForTimePicker = time24.substring(3, 5);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }
