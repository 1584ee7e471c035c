/*
 * Collects an event's start and end date-time and a stop-selling hour count, checks them, and then
 * either passes them to MapActivity through CommonUtils static fields or, for online events, posts
 * the whole event as one multipart request. Tapping a date field opens a DatePickerDialog whose
 * callback opens a TimePickerDialog seeded with the time of the tap; the time callback builds a
 * 12-hour string and writes it both to the field and to finalStartDateTime or finalEndDateTime. A
 * start pick stores F_date, which the end picker later splits so it opens on that day, and every
 * start pick empties the end field, so the start has to be chosen before the end. Next checks that
 * both fields are filled and differ, then branches on CommonUtils.online_event. All theming comes
 * from LoginSessionManagement values parsed as integer colors.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for choosing an event's start and end date-time and stop-selling hours; its state lives
 * in the instance fields below, and the result leaves through CommonUtils static fields or an
 * upload request.
 */
public class EventStartEndDateActivity extends HowdyAppCompatActivity {
    /**
     * Working value for the stop-selling hour stepper; both stepper handlers reload it from the
     * text view before changing it, so it always starts from what is shown.
     */
    int count = 0;
    /**
     * Static handle to the current instance, assigned in onCreate.
     */
    public static Activity activity;
    String picture_filePath;
    /**
     * E_date is the end day as yyyy-MM-dd and E_time the end time as hh:mm AM/PM; s_Date and
     * e_Date are copies of the field texts taken when Next passes validation;
     * stopselling_ticket_hrs holds the stepper text.
     */
    String E_date, e_Date, s_Date, stopselling_ticket_hrs, E_time;
    /**
     * compareDates writes "after", "before" or "equal" into days_diff and compareDates2 into
     * Start_days_diff; when parsing fails, each keeps its previous value.
     */
    String days_diff = "", Start_days_diff = "";
    Bitmap bitmap = null;
    String event_description, event_website_url, add_event_name, strVideoUrl;
    /**
     * Becomes "true" only when OK is tapped in the draft-saved dialog that follows a successful
     * upload; onBackPressed reads it.
     */
    String create_event = "false";
    String PACKAGE_NAME;
    /**
     * F_time is the start time as hh:mm AM/PM; b_stime_formate and b_etime_formate keep only the
     * AM/PM marker of the start and end picks.
     */
    String F_time, b_stime_formate = "", b_etime_formate = "";
    RelativeLayout headerlogo;
    Toolbar toolbar;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain, img_minus, img_plus;
    Button img_btn_next;
    LinearLayout bottomLayout;
    EditText et_start_date, et_end_date;
    TextView txt_stopselling_ticket_hrs;
    View rlyout_top;
    ArrayList<String> array_room_id;
    ProgressDialog dialog;
    /**
     * Two-digit 24-hour hour and minute strings filled by converting12HrsTo24Hrs just before each
     * TimePickerDialog is built, then parsed back to ints to seed it; they stay null until the
     * first date pick.
     */
    String minForTimePicker, hourForTimePicker;

    private Date dateCompareOne, dateCompareTwo;
    private Date date;
    private String compareStringOne = "", compareStringTwo = "";
    /**
     * Start day as yyyy-MM-dd; it stays empty until a start date is picked, and that decides
     * whether the end picker opens on the start day or on today.
     */
    String F_date = "";
    /**
     * Each field tap resets its flag to 0, and the date callback shows the time picker only while
     * the flag is 0, then sets it to 1, so one tap shows at most one time picker.
     */
    int timpicFlag2 = 0, timpicFlag1 = 0;
    /**
     * Parts of F_date; s_month is 1-based as in the string, so one is subtracted before it is
     * handed to Calendar or DatePickerDialog.
     */
    String s_year = "", s_month = "", s_date = "";
    /**
     * Held in the "dd-MMM-yyyy hh:mm AM" layout, for example "05-Mar-2030 07:05 PM"; it is emptied
     * when a start pick is rejected as being before now.
     */
    String finalStartDateTime = "";
    /**
     * Built from E_date, so its layout is "yyyy-MM-dd hh:mm PM", unlike the start value; it is set
     * once the end passes the "not before now" check, and the start/end check that follows clears
     * only the field text.
     */
    String finalEndDateTime = "";
    private int mYear, mMonth, mDay;


    /**
     * Inflates the layout, applies the stored theme, refills the fields when CommonUtils.map is
     * "1", and attaches every click handler; no date is checked until a picker or Next runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_start_enddate);

        Window window = this.getWindow();
        // The theme color is stored as the decimal string of a signed ARGB int; Integer.parseInt
        // throws NumberFormatException for any other text.
        window.setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        activity = this;
        PACKAGE_NAME = getPackageName();

        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = findViewById(R.id.headerlogo);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_plus = findViewById(R.id.img_plus);
        img_minus = findViewById(R.id.img_minus);
        et_start_date = findViewById(R.id.et_start_date);
        et_end_date = findViewById(R.id.et_end_date);
        txt_stopselling_ticket_hrs = findViewById(R.id.txt_stopselling_ticket_hrs);
        bottomLayout = findViewById(R.id.bottomLayout);
        toolbar = findViewById(R.id.toolbar);

        img_btn_next.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));

        // Only the "fund" event type hides bottomLayout; every other type leaves it visible.
        if (CommonUtils.event_type.equals("fund")) {
            bottomLayout.setVisibility(View.GONE);
        }
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(img_inside_title_subdomain);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);

        // Background "0" gives a white toolbar, the dark arrow and black Next text; "1" the theme
        // color, the light arrow and white text; "2" the theme color, the dark arrow and black
        // text; any other value keeps the layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_btn_next.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));

        }

        // One rounded border in the theme color, with a 3 px stroke and a radius of 15, shared as
        // the background of both date fields.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        gd.setCornerRadius(15);

        et_start_date.setBackgroundDrawable(gd);
        et_end_date.setBackgroundDrawable(gd);

        Log.e("logo_url", "");
        // When CommonUtils.map is "1", the three fields are refilled from intent extras;
        // getStringExtra returns null for a missing key, so all three extras must be present
        // before trim is called. Only the field texts are set here, and finalStartDateTime and
        // finalEndDateTime stay empty.
        if (CommonUtils.map.equals("1")) {
            String startDate = getIntent().getStringExtra("s_Date").trim();
            String endDate = getIntent().getStringExtra("e_Date").trim();
            stopselling_ticket_hrs = getIntent().getStringExtra("stopselling_ticket_hrs").trim();

            et_start_date.setText(startDate);
            et_end_date.setText(endDate);
            txt_stopselling_ticket_hrs.setText(stopselling_ticket_hrs);

        }

        array_room_id = new ArrayList<>();


        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Start field tap: a date picker first, then a time picker from inside its callback.
        et_start_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clears any "must be filled out" error that Next may have set on this field.
                et_start_date.setError(null);
                timpicFlag1 = 0;

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf11 = new SimpleDateFormat("yyyy-MM-dd HH:mm aa");
                // Current_Date1 uses the same "dd-MMM-yyyy hh:mm aa" layout as the picked value,
                // so compareDateEvent gets two strings of one form; it is captured at the tap, so
                // time spent in the dialogs does not move it.
                String Current_Date1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa").format(cal.getTime());
                String Current_Date = sdf11.format(cal.getTime());
                Log.e("Current_Date", Current_Date);
                String[] separated1 = Current_Date.split(" ");
                String M_date = separated1[0];
                String m_time = separated1[1];
                String am_pm = separated1[2];

                // c starts at the current instant and takes the chosen year, month and day in
                // onDateSet; its time of day stays that of the tap, and that time is what seeds
                // the time picker.
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day


                DatePickerDialog datePickerDialog = new DatePickerDialog(EventStartEndDateActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // F_date keeps the chosen start day for the end picker to split
                                // later.
                                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                F_date = format1.format(c.getTime());

                                String split_date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(c.getTime());
                                // currentTime is the tap's wall-clock time in 12-hour form;
                                // converting12HrsTo24Hrs turns "07:05 PM" into hourForTimePicker
                                // "19" and minForTimePicker "05" before the picker below is built.
                                String currentTime = new SimpleDateFormat("hh:mm a", Locale.US).format(c.getTime());

                                converting12HrsTo24Hrs("hh:mm aa", currentTime);

                                TimePickerDialog mTimePicker;
                                mTimePicker = new TimePickerDialog(EventStartEndDateActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                        // convert the picked 24-hour value to a 12-hour value with AM/PM
                                        String am_pm1 = "PM";

                                        // Worked cases: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23
                                        // become 1 to 11 PM, and 1 to 11 stay AM; for example
                                        // 19:05 gives "07:05 PM".
                                        if (selectedHour == 0) {

                                            selectedHour += 12;
                                            am_pm1 = "AM";
                                        } else if (selectedHour == 12) {

                                            am_pm1 = "PM";
                                        } else if (selectedHour > 12) {
                                            selectedHour -= 12;
                                        } else {
                                            am_pm1 = "AM";
                                        }


                                        // Padding to two digits keeps the "hh:mm" shape, so 9:05
                                        // AM becomes "09:05 AM".
                                        String minute = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);
                                        String hour = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                                        String selectedTime = hour + ":" + minute + " " + am_pm1;

                                        F_time = selectedTime;
                                        b_stime_formate = am_pm1;

                                        // Composed before the check so the comparison sees the new
                                        // pick, for example "05-Mar-2030 07:05 PM".
                                        finalStartDateTime = split_date + " " + F_time;

                                        // A "before" result rejects the pick and clears both
                                        // finalStartDateTime and the field text.
                                        String chackDate = CommonUtils.compareDateEvent(Current_Date1, finalStartDateTime);
                                        if (chackDate.equals("before")) {
                                            Toast.makeText(getApplicationContext(), "Start Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                            finalStartDateTime = "";
                                            et_start_date.setText("");
                                        } else {
                                            et_start_date.setText(split_date + " " + F_time);
                                            Log.e("selectedTime", selectedTime);
                                            finalStartDateTime = split_date + " " + F_time;
                                        }
                                        // Every start pick, accepted or rejected, empties the end
                                        // field so an old end is never left beside a new start;
                                        // finalEndDateTime is not cleared here.
                                        et_end_date.setText("");
                                    }
                                }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);

                                if (timpicFlag1 == 0) {
                                    mTimePicker.show();
                                    timpicFlag1 = 1;
                                }

                            }

                        }, mYear, mMonth, mDay);
                c.set(mYear, mMonth, mDay);

                // Subtracting 10000 ms puts the minimum just before the current instant, so today
                // stays selectable while earlier days are disabled.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
                datePickerDialog.updateDate(mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // End field tap: the same date-then-time chain, with checks against both the current time
        // and the start field.
        et_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_end_date.setError(null);
                Calendar cal = Calendar.getInstance();
                // Captured at the tap, like the start handler, as the reference for "not before
                // now".
                String Current_Date1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa").format(cal.getTime());

                timpicFlag2 = 0;
                // When a start day is known, its parts seed the end picker; F_date "2030-03-05"
                // gives s_year "2030", s_month "03" and s_date "05".
                if (!F_date.equals("")) {
                    String separator = "-";
                    String[] separated1 = F_date.split(separator);
                    s_year = separated1[0];
                    s_month = separated1[1];
                    s_date = separated1[2];
                }

                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR); // current year
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day


                DatePickerDialog datePickerDialog = new DatePickerDialog(EventStartEndDateActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                // The end day in yyyy-MM-dd, which is joined with E_time to form
                                // finalEndDateTime.
                                E_date = format1.format(c.getTime());
                                String split_date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(c.getTime());
                                String currentTime = new SimpleDateFormat("hh:mm a", Locale.US).format(c.getTime());

                                converting12HrsTo24Hrs("hh:mm aa", currentTime);

                                TimePickerDialog mTimePicker;
                                mTimePicker = new TimePickerDialog(EventStartEndDateActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                        // convert the picked 24-hour value to a 12-hour value with AM/PM
                                        String am_pm1 = "PM";

                                        if (selectedHour == 0) {

                                            selectedHour += 12;
                                            am_pm1 = "AM";
                                        } else if (selectedHour == 12) {

                                            am_pm1 = "PM";
                                        } else if (selectedHour > 12) {
                                            selectedHour -= 12;
                                        } else {
                                            am_pm1 = "AM";
                                        }

                                        String minute = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);
                                        String hour = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                                        String selectedTime = hour + ":" + minute + " " + am_pm1;
                                        E_time = selectedTime;
                                        b_etime_formate = am_pm1;
                                        Log.e("selectedTime", selectedTime);
                                        // The text is written first because both comparisons below
                                        // read the end and start fields back as strings.
                                        et_end_date.setText(split_date + " " + E_time);


                                        String string1 = et_end_date.getText().toString().trim();
                                        String string2 = et_start_date.getText().toString().trim();

                                        // The first check is against the tap time; "before" clears
                                        // the field and restores the hint, and the start
                                        // comparison is skipped.
                                        String chackDate = CommonUtils.compareDateEvent(Current_Date1, string1);
                                        if (chackDate.equals("before")) {
                                            Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Current Date and Time", Toast.LENGTH_LONG).show();
                                            et_end_date.setText("");
                                            et_end_date.setHint("End date and time");
                                        } else {
                                            et_end_date.setText(split_date + " " + E_time);

                                            // compareDateEvent(start, end) returning "before" or
                                            // "equal" clears the end field; any other result keeps
                                            // it.
                                            String checkDate = CommonUtils.compareDateEvent(string2, string1);
                                            finalEndDateTime = E_date + " " + E_time;
                                            Log.e("finalEndDateTime", finalEndDateTime);

                                            if (checkDate.equals("before")) {
                                                Toast.makeText(getApplicationContext(), "End Date and Time cannot be before Start Date and Time", Toast.LENGTH_LONG).show();
                                                et_end_date.setText("");
                                                et_end_date.setHint("End date and time");
                                            } else if (checkDate.equals("equal")) {
                                                Toast.makeText(getApplicationContext(), "End Date and Time cannot be same as Start Date and Time", Toast.LENGTH_LONG).show();
                                                et_end_date.setText("");
                                                et_end_date.setHint("End date and time");
                                            }
                                        }

                                    }
                                }, Integer.parseInt(hourForTimePicker), Integer.parseInt(minForTimePicker), false);
                                if (timpicFlag2 == 0) {
                                    mTimePicker.show();
                                    timpicFlag2 = 1;
                                }

                            }

                        }, mYear, mMonth, mDay);
                // The picker opens on the start day when one was picked; "03" minus one gives
                // Calendar month 2, which is March. The minimum date below stays today either way.
                if (!s_month.equals("")) {
                    c.set(Integer.parseInt(s_year), Integer.parseInt(s_month) - 1, Integer.parseInt(s_date));
                } else {
                    c.set(mYear, mMonth, mDay);
                }
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10000);
                if (!s_month.equals("")) {
                    datePickerDialog.updateDate(Integer.parseInt(s_year), Integer.parseInt(s_month) - 1, Integer.parseInt(s_date));
                } else {
                    datePickerDialog.updateDate(mYear, mMonth, mDay);
                }
                datePickerDialog.show();

            }
        });

        // count rises on every tap, but the display only changes while it does not read "24", so
        // the shown value stops at 24. count is re-read from the text before each change.
        img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.parseInt throws NumberFormatException if the stepper text is not a plain
                // integer.
                count = Integer.parseInt(txt_stopselling_ticket_hrs.getText().toString().trim());
                count++;
                if (!txt_stopselling_ticket_hrs.getText().toString().trim().equals("24")) {
                    txt_stopselling_ticket_hrs.setText(String.valueOf(count));
                }
            }
        });

        img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "0" guard stops the value from going below zero; each tap lowers it by one.
                if (!txt_stopselling_ticket_hrs.getText().toString().trim().equals("0")) {
                    count = Integer.parseInt(txt_stopselling_ticket_hrs.getText().toString().trim());
                    count--;
                    txt_stopselling_ticket_hrs.setText(String.valueOf(count));
                }
            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The stepper text is kept as a string and sent on unchanged.
                stopselling_ticket_hrs = txt_stopselling_ticket_hrs.getText().toString().trim();

                // Removes the AM/PM markers before compareDates parses with "yyyy-MM-dd HH:mm";
                // its verdict goes into days_diff, and a parse failure is only printed.
                final String FirstString = finalStartDateTime.replace("PM", "")
                        .replace("AM", "");
                final String SecondString = finalEndDateTime.replace("PM", "")
                        .replace("AM", "");

                compareDates(FirstString, SecondString);

                // The empty checks read the field texts, not finalStartDateTime or
                // finalEndDateTime; when both are empty both errors are set, and the second
                // requestFocus leaves focus on the end field.
                if (et_start_date.getText().toString().trim().equals("")
                        && et_end_date.getText().toString().trim().equals("")) {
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
                    String string1 = et_end_date.getText().toString().trim();
                    String string2 = et_start_date.getText().toString().trim();

                    // compareDateEvent(start, end) returning "equal" stops with a toast; any other
                    // result goes ahead.
                    String compareResult = CommonUtils.compareDateEvent(string2, string1);
                    Log.e("finalEndDateTime", finalEndDateTime);
                    // CheckDates returns true when the end text is at or before the start; its
                    // result is only logged.
                    boolean res1 = CheckDates(string1, string2);
                    Log.e("CheckDates", String.valueOf(res1));

                    if (compareResult.equals("equal")) {
                        Toast.makeText(getApplicationContext(), "End Time cannot be same as Start Time", Toast.LENGTH_LONG).show();

                    } else {

                        // Not cancelable; the map branch dismisses it 1000 ms after MapActivity is
                        // started.
                        dialog = new ProgressDialog(EventStartEndDateActivity.this);
                        dialog.setMessage(getResources().getString(R.string.loading));
                        dialog.setCancelable(false);

                        s_Date = et_start_date.getText().toString().trim();
                        e_Date = et_end_date.getText().toString().trim();
                        // online_event "1" uploads at once; otherwise the values reach MapActivity
                        // through CommonUtils static fields instead of intent extras.
                        if (CommonUtils.online_event.equals("1")) {
                            uploadImage(CommonUtils.picture_filePath);
                        } else {
                            Intent intent = new Intent(EventStartEndDateActivity.this, MapActivity.class);
                            CommonUtils.event_dateandtime = finalStartDateTime;
                            CommonUtils.end_date_time = finalEndDateTime;
                            CommonUtils.stopselling_ticket_hrs = stopselling_ticket_hrs;
                            CommonUtils.s_Date = s_Date;
                            CommonUtils.e_Date = e_Date;
                            startActivity(intent);
                            //dismiss the loading dialog after a short delay
                            Handler handler = new Handler();
                            // The dismissal runs on the main looper one second later, after
                            // startActivity has been issued.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 1000);
                        }
                    }
                }


            }
        });
    }

    /**
     * Parses both strings with "yyyy-MM-dd HH:mm" and stores in days_diff where the second lies
     * relative to the first. The three tests exclude one another, so exactly one fires after a
     * good parse; "2030-03-05 19:05" against "2030-03-05 20:00" gives "after". On ParseException
     * the stack trace is printed and days_diff keeps its old value.
     */
    private void compareDates(String FirstString, String SecondString) {
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date1 = dates.parse(FirstString);
            Date date2 = dates.parse(SecondString);

            Log.e("Date2", "" + dates.format(date2));
            Log.e("Date1", "" + dates.format(date1));

            // Now we can compare the two dates.
            if (date2.after(date1)) {
                //If date2 comes after date1
                Log.e("Date2 is after Date1", "");
                days_diff = "after";
            }

            if (date2.before(date1)) {
                Log.e("Date2 is before Date1", "");
                days_diff = "before";
            }

            if (date2.equals(date1)) {
                Log.e("Date2 is equal Date1", "");
                days_diff = "equal";
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same parse and three-way test as compareDates, but the verdict is written to
     * Start_days_diff.
     */
    private void compareDates2(String FirstString, String SecondString) {
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date1 = dates.parse(FirstString);
            Date date2 = dates.parse(SecondString);

            Log.e("Date1", "" + dates.format(date1));
            Log.e("Date2", "" + dates.format(date2));

            // Now we can compare the two dates.
            if (date2.after(date1)) {
                //If date2 comes after date1
                Log.e("Date2 is after Date1", "");
                Start_days_diff = "after";
            }

            if (date2.before(date1)) {
                Log.e("Date2 is before Date1", "");
                Start_days_diff = "before";
            }

            if (date2.equals(date1)) {
                Log.e("Date2 is equal Date1", "");
                Start_days_diff = "equal";
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Reformats currentTime from the pattern oldTime into "HH:mm", then slices the hour from
     * characters 0 to 2 and the minute from 3 to 5: "07:05 PM" gives "19:05", then "19" and "05".
     * On ParseException both fields keep their previous values.
     */
    private void converting12HrsTo24Hrs(String oldTime, String currentTime) {
        DateFormat df = new SimpleDateFormat(oldTime, Locale.US);
        String output = null;
        try {
            output = new SimpleDateFormat("HH:mm", Locale.US).format(df.parse(currentTime));
            hourForTimePicker = output.substring(0, 2);
            minForTimePicker = output.substring(3, 5);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits startDate minus endDate, in milliseconds, into days, hours, minutes and seconds by
     * repeated division and remainder, then prints and logs each part. For example, 90061000 ms
     * gives 1 day, 1 hour, 1 minute and 1 second. When endDate is later the difference is
     * negative, and Java's / and % then make every part zero or negative.
     */
    private void dayCalculation(Date startDate, Date endDate) {
        //milliseconds
        long different = startDate.getTime() - endDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        Log.e("days", elapsedDays + "");
        Log.e("hours", elapsedHours + "");
        Log.e("minutes", elapsedMinutes + "");
        Log.e("elapsedSeconds", elapsedSeconds + "");

        Log.e("elapsedDays", elapsedDays + "");
    }


    /**
     * Returns true when d1 (the end text) parses to a moment at or before d2 (the start text), and
     * false otherwise or on any ParseException. The pattern has no AM/PM field, and
     * DateFormat.parse(String) stops before the trailing marker, so only the day and hh:mm are
     * read.
     */
    public static boolean CheckDates(String d1, String d2) {
        SimpleDateFormat dfDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm");
        boolean b = false;
        Log.e("startdate", d2);
        Log.e("enddate", d1);

        try {
            if (dfDate.parse(d1).before(dfDate.parse(d2)) || dfDate.parse(d1).equals(dfDate.parse(d2))) {
                b = true;
            } else {
                Log.e("condition", "else");
            }
        } catch (ParseException e) {
            Log.e("condition1", "else");
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Posts the event to the Event_Add endpoint built from the access token, as about thirty-six
     * multipart parts drawn mostly from CommonUtils. A success reply with a data object stores the
     * new event id in the session and shows a draft-saved dialog, whose OK button opens
     * EventTypeActivity and finishes this screen. The progress dialog is dismissed in both the
     * response and failure callbacks.
     */
    private void uploadImage(String filePath) {
        ProgressDialog progressDialog = new ProgressDialog(EventStartEndDateActivity.this);
        progressDialog.setMessage(getString(R.string.EventUploading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // filePath is CommonUtils.picture_filePath at the one call in onCreate, so the file and
        // the checks below name the same path.
        File file = new File(filePath);

        MultipartBody.Part body = null;
        Api service = ServiceGenerator.createService(Api.class, this);
        String picture_path = "";


        // The attachment part is added only when the path is neither "null" nor empty; otherwise
        // body stays null and picture_path stays empty. The file itself is sent as
        // application/octet-stream under the part name "attachment[filename]".
        if (!CommonUtils.picture_filePath.equals("null") && !CommonUtils.picture_filePath.equals("")) {
            bitmap = BitmapFactory.decodeFile(CommonUtils.picture_filePath);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            body = MultipartBody.Part.createFormData("attachment[filename]",
                    file.getName(),
                    requestFile);
            picture_path = "EventImages";
        }

        // The same five CommonUtils assignments as in the map branch, so later screens read
        // identical values whichever branch ran.
        CommonUtils.event_dateandtime = finalStartDateTime;
        CommonUtils.end_date_time = finalEndDateTime;
        CommonUtils.stopselling_ticket_hrs = stopselling_ticket_hrs;
        CommonUtils.s_Date = s_Date;
        CommonUtils.e_Date = e_Date;


        String event_name = CommonUtils.add_event_name;
        String start_date = CommonUtils.event_dateandtime;
        String end_date = CommonUtils.end_date_time;

        String event_web_site = CommonUtils.event_website_url;
        String event_desc = CommonUtils.event_description;
        String video_url = CommonUtils.videoUrl;
        String event_stop_sale_time = CommonUtils.stopselling_ticket_hrs;
        String event_type = CommonUtils.event_type;
        String team_a_id = CommonUtils.teama_id;
        String team_b_id = CommonUtils.teamb_id;

        String charitable_event_only = CommonUtils.charitableeventonly;
        String is_discussion = String.valueOf(CommonUtils.is_discussion);
        String is_wish = String.valueOf(CommonUtils.is_wish);
        String tag_wishable = String.valueOf(CommonUtils.is_job);
        String tag_askable = String.valueOf(CommonUtils.is_ask);

        String tag_charitable_event_only = CommonUtils.charitableeventonly;
        String t_team_a_id = CommonUtils.teama_id;
        String t_team_b_id = CommonUtils.teamb_id;
        String t_event_website_url = CommonUtils.event_website_url;
        String t_charitable_event = CommonUtils.charitable_event;
        String type_of_event = CommonUtils.type_of_event;

        RequestBody pic_to_upload = createPartFromString(picture_path);
        RequestBody event_title = createPartFromString(event_name);
        // Online events send the fixed text "Online" for the map URL and the address, and fixed
        // placeholder values for the location parts.
        RequestBody map_url = createPartFromString("Online");
        RequestBody event_start_date = createPartFromString(start_date);
        RequestBody event_end_date = createPartFromString(end_date);
        RequestBody address = createPartFromString("Online");
        RequestBody app_country = createPartFromString("0.0");
        RequestBody app_latitude = createPartFromString("0.0");
        RequestBody app_locality = createPartFromString("");
        RequestBody app_longitude = createPartFromString("");
        RequestBody app_administrative_area_level_1 = createPartFromString("");
        RequestBody event_description = createPartFromString("");

        RequestBody event_site_url = createPartFromString(event_web_site);
        // Stores the text "NULL" in CommonUtils when the website URL is null; event_site_url and
        // t_event_website_url were already read from the earlier value.
        if (CommonUtils.event_website_url == null) {
            CommonUtils.event_website_url = "NULL";
        }
        RequestBody event_long_desc = createPartFromString(event_desc);
        RequestBody event_video_url = createPartFromString(video_url);
        RequestBody event_ssh = createPartFromString(event_stop_sale_time);
        RequestBody event_et_id = createPartFromString(event_type);
        RequestBody event_team_a_id = createPartFromString(team_a_id);
        RequestBody event_team_b_id = createPartFromString(team_b_id);
        RequestBody app_charitable_event_only = createPartFromString(charitable_event_only);
        RequestBody app_is_discussion = createPartFromString(is_discussion);
        RequestBody app_is_wish = createPartFromString(is_wish);
        RequestBody tag_is_wishlist = createPartFromString(tag_wishable);
        RequestBody tag_is_askable = createPartFromString(tag_askable);

        RequestBody tag_charitableeventonly = createPartFromString(tag_charitable_event_only);

        RequestBody tag_team_a_id = createPartFromString(t_team_a_id);
        RequestBody tag_team_b_id = createPartFromString(t_team_b_id);
        RequestBody tag_event_website = createPartFromString(t_event_website_url);
        RequestBody tag_charitable_event = createPartFromString(t_charitable_event);
        // These three flags are always sent as "1".
        RequestBody app_is_dynamic_map_seating = createPartFromString("1");
        RequestBody app_is_act_event = createPartFromString("1");
        RequestBody app_is_bookmyshow_event = createPartFromString("1");
        RequestBody type_of_events = createPartFromString(type_of_event);
        RequestBody company_id = null;
        RequestBody partnerId = null;

        // A company id part is added only for one specific package name, and a partner part only
        // when partner_id is non-zero; otherwise each stays null.
        if (PACKAGE_NAME.equals("com.app.credcv")) {
            company_id = createPartFromString(LoginSessionManagement.getCompany_id(getApplicationContext()));
        }
        if (CommonUtils.partner_id != 0) {
            partnerId = createPartFromString(String.valueOf(CommonUtils.partner_id));
        }
        Log.e("api", HowdyUtils.Event_Add(LoginSessionManagement.getAccessToken(getApplicationContext())));
        // The argument order must match the parameter order of Api.uploadImage, since every part
        // after the URL is positional.
        Call<ResponseBody> yourCall = service.uploadImage(HowdyUtils.Event_Add(
                LoginSessionManagement.getAccessToken(getApplicationContext())),
                body, pic_to_upload, event_title, map_url, event_start_date,
                event_end_date, address, app_country, app_latitude, app_locality, app_longitude,
                app_administrative_area_level_1, event_description, event_long_desc,
                event_site_url, event_video_url, event_ssh, event_et_id, event_team_a_id,
                event_team_b_id, app_charitable_event_only, app_is_discussion, app_is_wish,
                tag_is_wishlist, tag_is_askable, tag_charitableeventonly, tag_team_a_id,
                tag_team_b_id, tag_event_website, tag_charitable_event, app_is_dynamic_map_seating,
                app_is_act_event, app_is_bookmyshow_event, type_of_events, partnerId, company_id);

        // enqueue runs the request asynchronously, and Retrofit on Android delivers both callbacks
        // on the main thread, so they can touch views and dialogs directly.
        yourCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                JSONObject jsonObject;
                try {

                    // Any exception from here on, including a missing body or malformed JSON, is
                    // caught below and only printed.
                    jsonObject = new JSONObject(response.body().string());
                    Log.e("jsonObject", String.valueOf(jsonObject));
                    // getString throws JSONException when "message" is absent, so a reply without
                    // it falls into the catch even when it reports no error.
                    jsonObject.getString("message");
                    // On Android, getString coerces a JSON boolean to its text, so both false and
                    // "false" pass this test.
                    if (jsonObject.getString("Error").equals("false")) {

                        if (jsonObject.has("data")) {

                            String createEventWhenMapUrl = String.valueOf(jsonObject);
                            Log.e("createEventWhenMapUrl", createEventWhenMapUrl);
                            JSONObject objectData = jsonObject.getJSONObject("data");
                            String eventId = objectData.getString("event_id");
                            // The returned event_id is stored in the login session for later
                            // screens.
                            LoginSessionManagement.create_event_id_Session(EventStartEndDateActivity.this, eventId);
                            LoginSessionManagement.printOtpSessionData(EventStartEndDateActivity.this);

                            final Dialog openDialog = new Dialog(EventStartEndDateActivity.this);
                            openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            openDialog.setContentView(R.layout.custom_dialog_box);
                            openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            openDialog.setCanceledOnTouchOutside(false);

                            ImageView imageView = openDialog.findViewById(R.id.imageView_success);
                            TextView textViewDialog = openDialog.findViewById(R.id.textView_howdy);
                            TextView textViewDisplayMsg = openDialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout relativeButtonOk = openDialog.findViewById(R.id.rly_button_ok);

                            // The OK button takes the theme color only when a partner id is set.
                            if (CommonUtils.partner_id != 0) {
                                relativeButtonOk.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            }

                            openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            textViewDisplayMsg.setText(getString(R.string.Drafthasbeensaved));

                            relativeButtonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openDialog.cancel();
                                    // Set before finish so the onBackPressed logic sees the
                                    // created state.
                                    create_event = "true";
                                    Intent intent = new Intent(EventStartEndDateActivity.this, EventTypeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            openDialog.show();
                        } else {
                            CommonUtils.toastShort(EventStartEndDateActivity.this, "No data");
                        }

                    } else {
                        CommonUtils.toastShort(EventStartEndDateActivity.this, jsonObject.getString("message"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //Handle failure
                Log.e("Upload error:", String.valueOf(t.getMessage()));
                // A failed request only logs its message and closes the progress dialog; the
                // screen stays open for another try.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a file part named partName from CommonUtils.picture_filePath, with its media type
     * taken from ContentResolver.getType for a file Uri.
     */
    private MultipartBody.Part prepareFilePart(String partName) {
        File file = new File(CommonUtils.picture_filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse(getBaseContext().getContentResolver().getType(Uri.fromFile(file))), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Every text field is sent as its own part with the multipart/form-data media type.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }


    /**
     * super.onBackPressed runs first; both known values of create_event then call finish, and
     * "true" first appends "1" to array_room_id.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (create_event.equals("false")) {
            finish();
        } else if (create_event.equals("true")) {
            array_room_id.add("1");
            finish();
        }
    }
}
