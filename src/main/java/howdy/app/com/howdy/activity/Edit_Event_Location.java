/*
 * Edits the venue and address of the event whose id, latitude and longitude arrive as intent
 * extras. onCreate stores those extras, wires the two buttons, and asks the server for the current
 * details so both fields start filled. Pressing next checks the fields, then runs the geocoder on
 * a worker thread through locate. After that it hands back to the main thread for Location_edit,
 * which posts the venue, address and coordinates. A successful save or the back arrow both end in
 * onBackPressed, which reopens EventAdminActivity for the same event id.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes an event's venue name and address. The address is looked up with the Geocoder for its
 * coordinates; when it cannot be found the event keeps the coordinates it came with (extras
 * "latitude" and "longitude").
 */
public class Edit_Event_Location extends HowdyAppCompatActivity {
    EditText edt_venue, edt_address;
    Button img_btn_next;
    ImageView img_back_arrow;
    /**
     * latitude and longitude start as the intent's strings and are the exact values Location_edit
     * posts. locate replaces them only when the address is found, so a failed lookup resends the
     * coordinates the screen was opened with.
     */
    String event_id, latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_location);
        // The event id is used for the details fetch and for the edit post, and it is passed back
        // to EventAdminActivity.
        event_id = getIntent().getStringExtra("event_id");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        edt_venue = findViewById(R.id.edt_venue);
        edt_address = findViewById(R.id.edt_address);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty field, venue before address, so only one error
                // shows at a time. Input of only spaces counts as empty because of trim.
                if (edt_venue.getText().toString().trim().equals("")) {
                    edt_venue.setError(getString(R.string.EnterVenue));
                } else if (edt_address.getText().toString().trim().equals("")) {
                    edt_address.setError(getString(R.string.Pleaseselectanaddress));
                } else {
                    // The address is read on the main thread before the worker starts, so the
                    // lookup uses the text as it was when next was pressed.
                    final String address = edt_address.getText().toString().trim();
                    // The lookup runs on a worker thread; the save follows on the main thread.
                    new Thread(() -> {
                        locate(address);
                        // The post is queued only after locate returns. It carries new coordinates
                        // when a match was found and the old ones otherwise.
                        runOnUiThread(() -> Location_edit());
                    }).start();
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

    /* Takes the coordinates of the first match of the address, if any */
    private void locate(String address) {
        try {
            // Asks for at most one result. getFromLocationName can block on a network lookup,
            // which is why the click handler calls this method off the main thread.
            List<Address> found = new Geocoder(this).getFromLocationName(address, 1);
            if (found != null && !found.isEmpty()) {
                latitude = String.valueOf(found.get(0).getLatitude());
                longitude = String.valueOf(found.get(0).getLongitude());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void viewEvent_details() {
        // The prefill URL is built from the session access token and the event id.
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The venue field is filled from the "description" key, the same key
                    // Location_edit sends the venue under. A missing key throws JSONException,
                    // which is logged and leaves the fields as they were.
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    edt_venue.setText(data.getString("description"));
                    edt_address.setText(data.getString("address"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_Location.this, CommonUtils.INTERNET_TOAST_MESSAGE));
        // This screen makes a new Volley queue for each request, unlike the application-wide queue
        // the other edit screens use.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    private void Location_edit() {
        String url = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success is the string "false" under "Error". Any other value shows the
                    // server's "message" and keeps the user on this screen.
                    if (jsonObject.getString("Error").equals("false")) {
                        CommonUtils.toastShort(Edit_Event_Location.this, getString(R.string.Event_updated_successfully));
                        onBackPressed();
                    } else {
                        CommonUtils.toastShort(Edit_Event_Location.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_Location.this, CommonUtils.INTERNET_TOAST_MESSAGE)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Venue and address are read again and trimmed when the request builds its body,
                // matching the checks made before the lookup.
                params.put("description", edt_venue.getText().toString().trim());
                params.put("address", edt_address.getText().toString().trim());
                params.put("latitude", latitude);
                params.put("longitude", longitude);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Declares the form encoding that Volley uses for the map returned by getParams.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        // The default back handling closes this screen. A new EventAdminActivity is then started
        // with the event id, so the admin screen loads again after the edit.
        super.onBackPressed();
        Intent intent = new Intent(this, EventAdminActivity.class);
        intent.putExtra("event_id", event_id);
        startActivity(intent);
        finish();
    }
}
