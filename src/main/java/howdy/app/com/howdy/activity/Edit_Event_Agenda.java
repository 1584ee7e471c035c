/*
 * Fetches the event and rebuilds one editable row per agenda entry. Rows can be added, and each
 * row's date and time are set through a date picker followed by a time picker. Save posts all the
 * rows back as one JSON array string. The rows exist only as child views of llyout_agenda_rows,
 * and saving reads them back in view order, so the order on screen is the order saved. A
 * successful save and back both return to EventAdminActivity for the same event.
 */
package howdy.app.com.howdy.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the agenda of the event in CommonUtils.event_id: one row per item with its text and its
 * date and time ("yyyy/MM/dd hh:mm a", the form the agenda tab reads). Save sends the whole list as
 * the event's "agenda".
 */
public class Edit_Event_Agenda extends HowdyAppCompatActivity {
    LinearLayout llyout_agenda_rows;
    Button btn_add_agenda, img_btn_next;
    ImageView img_back_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_agenda);
        llyout_agenda_rows = findViewById(R.id.llyout_agenda_rows);
        btn_add_agenda = findViewById(R.id.btn_add_agenda);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        btn_add_agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New rows start blank and must be filled in before Save will send anything.
                addRow("", "");
            }
        });
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAgenda();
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

    private void addRow(String desc, String datetime) {
        // Inflated against the container to get its layout params but not attached to it, because
        // addView at the end does the attaching.
        View row = LayoutInflater.from(this).inflate(R.layout.agenda_edit_row, llyout_agenda_rows, false);
        ((EditText) row.findViewById(R.id.edt_agenda_desc)).setText(desc);
        final TextView txt_datetime = row.findViewById(R.id.txt_agenda_datetime);
        txt_datetime.setText(datetime);
        txt_datetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts the pickers from the current moment, not from the date already
                // shown in the row.
                final Calendar c = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so they pass straight to set.
                new DatePickerDialog(Edit_Event_Agenda.this, (view, year, month, day) -> {
                    c.set(year, month, day);
                    new TimePickerDialog(Edit_Event_Agenda.this, (timePicker, hour, minute) -> {
                        c.set(Calendar.HOUR_OF_DAY, hour);
                        c.set(Calendar.MINUTE, minute);
                        // Clears the mark left on this row by an earlier failed save.
                        txt_datetime.setError(null);
                        // The pickers use a 12-hour clock, and the US locale keeps the AM/PM
                        // marker in English. For example, hour 14 minute 5 is written 02:05 PM.
                        txt_datetime.setText(new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.US).format(c.getTime()));
                    }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        llyout_agenda_rows.addView(row);
    }

    private void viewEvent_details() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    // An agenda that is not an array, such as a string or JSON null, loads no
                    // rows. A missing key throws and is caught below.
                    if (data.get("agenda") instanceof JSONArray) {
                        JSONArray agenda = data.getJSONArray("agenda");
                        for (int i = 0; i < agenda.length(); i++) {
                            addRow(agenda.getJSONObject(i).getString("desc"), agenda.getJSONObject(i).getString("datetime"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so even a reply that fails to parse leaves one blank
                // row to fill. A network error adds no rows.
                if (llyout_agenda_rows.getChildCount() == 0) {
                    addRow("", "");
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_Agenda.this, CommonUtils.INTERNET_TOAST_MESSAGE));
        // A new queue is created for this request instead of using the application's shared queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    private void saveAgenda() {
        final JSONArray agenda = new JSONArray();
        try {
            // Rows are checked in order, and the first empty field stops the save with nothing
            // sent. If rows two and three are both blank, only row two is marked.
            for (int i = 0; i < llyout_agenda_rows.getChildCount(); i++) {
                View row = llyout_agenda_rows.getChildAt(i);
                EditText edt_desc = row.findViewById(R.id.edt_agenda_desc);
                TextView txt_datetime = row.findViewById(R.id.txt_agenda_datetime);
                if (edt_desc.getText().toString().trim().equals("")) {
                    edt_desc.setError(getString(R.string.field_cannot_be_empty));
                    return;
                } else if (txt_datetime.getText().toString().trim().equals("")) {
                    txt_datetime.setError(getString(R.string.field_cannot_be_empty));
                    return;
                }
                JSONObject item = new JSONObject();
                item.put("desc", edt_desc.getText().toString().trim());
                // The datetime is sent as the text shown, either in the picker's format or as it
                // came from the server.
                item.put("datetime", txt_datetime.getText().toString().trim());
                agenda.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString turns a boolean into its text, so this matches whether the server
                    // sends the string "false" or a boolean false.
                    if (jsonObject.getString("Error").equals("false")) {
                        CommonUtils.toastShort(Edit_Event_Agenda.this, getString(R.string.Event_updated_successfully));
                        onBackPressed();
                    } else {
                        CommonUtils.toastShort(Edit_Event_Agenda.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_Agenda.this, CommonUtils.INTERNET_TOAST_MESSAGE)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The whole list goes as one form field that holds the JSON array text, with desc
                // and datetime keys in each element.
                params.put("agenda", agenda.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        // A successful save calls this too, so both paths reopen EventAdminActivity with the event
        // id and close this screen.
        super.onBackPressed();
        Intent intent = new Intent(this, EventAdminActivity.class);
        intent.putExtra("event_id", CommonUtils.event_id);
        startActivity(intent);
        finish();
    }
}
