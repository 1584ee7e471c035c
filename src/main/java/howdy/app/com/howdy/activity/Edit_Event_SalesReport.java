/*
 * Loads the sales report for the event id held in CommonUtils and turns it into a scrolling list
 * and a summary line. onCreate shows the stored title, wires the back arrow and starts one GET
 * request. The response handler builds the text lines while summing ticket counts and amounts in
 * the same pass. Back returns to EventAdminActivity for that event.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ticket sales of the event in CommonUtils.event_id, titled CommonUtils.event_title: one line per
 * purchase (buyer, ticket type, count, amount) and the totals. "Error" "true" means nothing sold.
 */
public class Edit_Event_SalesReport extends HowdyAppCompatActivity {
    TextView txt_event_title, txt_total;
    ListView listview_sales;
    ImageView img_back_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_salesreport);
        txt_event_title = findViewById(R.id.txt_event_title);
        txt_total = findViewById(R.id.txt_total);
        listview_sales = findViewById(R.id.listview_sales);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        txt_event_title.setText(CommonUtils.event_title);
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sales_report_viewcall();
    }

    private void sales_report_viewcall() {
        // The event comes from the static CommonUtils.event_id set by an earlier screen, not from
        // an intent extra.
        String url = HowdyUtils.Event_sales_report(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Error").equals("false")) {
                        JSONArray purchases = jsonObject.getJSONArray("purchase_detail");
                        // The lines and both totals are built in the same loop, so the list and
                        // the total always describe the same purchases.
                        ArrayList<String> lines = new ArrayList<>();
                        int tickets = 0;
                        double amount = 0;
                        for (int i = 0; i < purchases.length(); i++) {
                            JSONObject purchase = purchases.getJSONObject(i);
                            // Each line reads "name - type x count - amount". For example, type
                            // "VIP", count "2" and amount "40" give "... - VIP x 2 - 40".
                            lines.add(purchase.getString("first_name") + " - " + purchase.getString("type") + " x " + purchase.getString("ticket_count") + " - " + purchase.getString("amount"));
                            // The count and amount are parsed as numbers for the totals but shown
                            // as the raw strings. A value that is not numeric throws, and then
                            // neither the list nor the total is set.
                            tickets += purchase.getInt("ticket_count");
                            amount += purchase.getDouble("amount");
                        }
                        // The amount is formatted with String.valueOf, so purchases of 40 and 25
                        // show a total of "65.0". The format string takes the ticket count first
                        // and then this text.
                        txt_total.setText(getString(R.string.sales_report_total, tickets, String.valueOf(amount)));
                        listview_sales.setAdapter(new ArrayAdapter<>(Edit_Event_SalesReport.this, android.R.layout.simple_list_item_1, lines));
                    } else {
                        // When "Error" is not "false", the server's message takes the place of the
                        // total and the list stays empty.
                        txt_total.setText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(Edit_Event_SalesReport.this, CommonUtils.INTERNET_TOAST_MESSAGE));
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, EventAdminActivity.class);
        intent.putExtra("event_id", CommonUtils.event_id);
        startActivity(intent);
        finish();
    }
}
