/*
 * Edits an event's start and end moments as display strings in two text fields. viewEvent_details
 * fetches the stored values, parses them and shows them through the shared formatter. Tapping a
 * field runs pickDateTime, which chains a date dialog into a time dialog and writes the result
 * back in the same format. Next checks that both fields are set and that
 * CommonUtils.compareDateEvent reports the end as "after" the start, then posts both strings
 * unchanged.
 */
package howdy.app.com.howdy.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import howdy.app.com.howdy.services.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the start and end date and time of the event in CommonUtils.event_id. Each field takes a
 * date and then a time, shown as "dd-MMM-yyyy hh:mm a", the form the create step sends.
 */
public class Edit_Event_datatime extends HowdyAppCompatActivity {
    TextView txt_start_date, txt_end_date;
    Button img_btn_next;
    ImageView img_back_arrow;
    /**
     * A single formatter is used by the pickers and the prefill, so every value shown, and
     * therefore posted, has one layout. Locale.US keeps the month abbreviation and the AM/PM
     * marker in English whatever the device language.
     */
    final SimpleDateFormat shown = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_datatime);
        txt_start_date = findViewById(R.id.txt_start_date);
        txt_end_date = findViewById(R.id.txt_end_date);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        txt_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDateTime(txt_start_date);
            }
        });
        txt_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDateTime(txt_end_date);
            }
        });
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted values are the displayed text, so whatever the pickers or the prefill
                // wrote is sent as is.
                String start = txt_start_date.getText().toString().trim();
                String end = txt_end_date.getText().toString().trim();
                if (start.equals("")) {
                    txt_start_date.setError("Start date must be filled out");
                } else if (end.equals("")) {
                    txt_end_date.setError("End date must be filled out");
                } else if (!CommonUtils.compareDateEvent(start, end).equals("after")) {
                    CommonUtils.toastLong(Edit_Event_datatime.this, "End Date and Time cannot be before Start Date and Time");
                } else {
                    DateandTime_edit(start, end);
                }
            }
        });
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewEvent_details();
    }

    /* A date picker, then a time picker; the result goes into the given field */
    private void pickDateTime(final TextView field) {
        // The calendar starts at the current moment, so both dialogs open on now rather than on
        // the field's existing value.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            // Setting the day keeps the current hour and minute until the time dialog overwrites
            // them. Seconds remain from now, but the display format drops them.
            c.set(year, month, day);
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                // Clears any "must be filled out" error left by the next button.
                field.setError(null);
                field.setText(shown.format(c.getTime()));
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /* Shows the event's current start and end */
    private void viewEvent_details() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    // Stored values carry a numeric zone offset after the seconds. They are parsed
                    // with that offset and shown by the shared formatter in the device's default
                    // time zone.
                    SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                    txt_start_date.setText(shown.format(stored.parse(data.getString("date_time"))));
                    txt_end_date.setText(shown.format(stored.parse(data.getString("end_date_time"))));
                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_datatime.this, CommonUtils.INTERNET_TOAST_MESSAGE));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }

    private void DateandTime_edit(final String start, final String end) {
        String url = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Error").equals("false")) {
                        CommonUtils.toastShort(Edit_Event_datatime.this, getString(R.string.Event_updated_successfully));
                        onBackPressed();
                    } else {
                        CommonUtils.toastShort(Edit_Event_datatime.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_datatime.this, CommonUtils.INTERNET_TOAST_MESSAGE)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Both values go out in the display form, not the form read in viewEvent_details.
                params.put("date_time", start);
                params.put("end_date_time", end);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Uses the application-wide Volley queue, as the prefill does.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, EventAdminActivity is reopened with
        // CommonUtils.event_id.
        Intent intent = new Intent(this, EventAdminActivity.class);
        intent.putExtra("event_id", CommonUtils.event_id);
        startActivity(intent);
        finish();
    }
}
