/*
 * Edits the ticket types of the event in CommonUtils.event_id as a list of inflated rows.
 * loadTickets appends one row per stored type, and each row keeps its server id as the view tag.
 * addRow is the only way rows are created, both from the server data and from the add button.
 * saveTickets reads every row in screen order, stops at the first empty field, and otherwise posts
 * all rows as one JSON array body. On success it returns to EventAdminActivity.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ticket types of a paid event (CommonUtils.event_id): one row per type with its name, price and
 * number of tickets. Rows can be added; Save sends them all as a JSON array and returns to the
 * admin screen.
 */
public class Edit_Event_Ticketpricing extends HowdyAppCompatActivity {
    LinearLayout llyout_ticket_rows;
    Button btn_add_ticket, img_btn_next;
    ImageView img_back_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_ticketpricing);
        llyout_ticket_rows = findViewById(R.id.llyout_ticket_rows);
        btn_add_ticket = findViewById(R.id.btn_add_ticket);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        btn_add_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRow("", "", "", "");
            }
        });
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTickets();
            }
        });
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadTickets();
    }

    /* Adds one ticket row; the id is "" for a new type */
    private void addRow(String id, String type, String price, String ticket) {
        // attachToRoot is false so the container's layout params apply while the row is attached
        // only once, by addView below.
        View row = LayoutInflater.from(this).inflate(R.layout.ticket_price_row, llyout_ticket_rows, false);
        // The tag carries the server id while the row is edited, so saveTickets can send existing
        // types with their id and new ones with "".
        row.setTag(id);
        ((EditText) row.findViewById(R.id.edt_ticket_type)).setText(type);
        ((EditText) row.findViewById(R.id.edt_ticket_price)).setText(price);
        ((EditText) row.findViewById(R.id.edt_ticket_count)).setText(ticket);
        llyout_ticket_rows.addView(row);
    }

    /* Loads the event's current ticket types; an event without any starts with one empty row */
    private void loadTickets() {
        String url = HowdyUtils.Event_payment_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Server rows are appended after any rows already present, so a row added
                    // before the response arrives stays at the top.
                    JSONArray tickets = new JSONObject(response).getJSONObject("data").getJSONArray("event_ticket");
                    for (int i = 0; i < tickets.length(); i++) {
                        JSONObject ticket = tickets.getJSONObject(i);
                        addRow(ticket.getString("id"), ticket.getString("type"), ticket.getString("price"), ticket.getString("ticket"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This check sits after the try block, so an empty or malformed response still
                // leaves one blank row to fill in.
                if (llyout_ticket_rows.getChildCount() == 0) {
                    addRow("", "", "", "");
                }
            }
        }, error -> addRow("", "", "", ""));
        // Uses the application-wide Volley queue from MyApplication.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }

    /* Checks every row, then posts [{id,type,price,ticket,description}] as the request body */
    private void saveTickets() {
        final JSONArray tickets = new JSONArray();
        try {
            // Rows are checked top to bottom. The first empty type, price or count gets an error
            // on that field and returns before any request is built, so a partial list is never
            // posted.
            for (int i = 0; i < llyout_ticket_rows.getChildCount(); i++) {
                View row = llyout_ticket_rows.getChildAt(i);
                EditText edt_type = row.findViewById(R.id.edt_ticket_type);
                EditText edt_price = row.findViewById(R.id.edt_ticket_price);
                EditText edt_count = row.findViewById(R.id.edt_ticket_count);
                if (edt_type.getText().toString().trim().equals("")) {
                    edt_type.setError(getString(R.string.EnterType));
                    return;
                } else if (edt_price.getText().toString().trim().equals("")) {
                    edt_price.setError(getString(R.string.EnterPrice));
                    return;
                } else if (edt_count.getText().toString().trim().equals("")) {
                    edt_count.setError(getString(R.string.EnterTicketCount));
                    return;
                }
                JSONObject ticket = new JSONObject();
                // getTag() returns the id passed to addRow, which is "" for rows added on this
                // screen.
                ticket.put("id", row.getTag());
                ticket.put("type", edt_type.getText().toString().trim());
                ticket.put("price", edt_price.getText().toString().trim());
                ticket.put("ticket", edt_count.getText().toString().trim());
                // The description is always sent empty, because the rows have no field for it.
                ticket.put("description", "");
                tickets.put(ticket);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = HowdyUtils.Event_ticket(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success needs both "Error" equal to "false" and a "data" key. Anything else
                    // shows the server's message and keeps the user on this screen.
                    if (jsonObject.getString("Error").equals("false") && jsonObject.has("data")) {
                        CommonUtils.toastShort(Edit_Event_Ticketpricing.this, "Event ticket edited successfully");
                        onBackPressed();
                    } else {
                        CommonUtils.toastShort(Edit_Event_Ticketpricing.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_Ticketpricing.this, CommonUtils.INTERNET_TOAST_MESSAGE)) {
            @Override
            public byte[] getBody() {
                // Overriding getBody sends the array itself instead of form params, for example
                // [{"id":"","type":"VIP","price":"20","ticket":"50","description":""}].
                return tickets.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, EventAdminActivity is reopened for the same event id.
        super.onBackPressed();
        Intent intent = new Intent(this, EventAdminActivity.class);
        intent.putExtra("event_id", CommonUtils.event_id);
        startActivity(intent);
        finish();
    }
}
