/*
 * Fetches an event's details once in onCreate and turns the agenda array in the reply into plain
 * TextView rows added to agenda_list. The event id comes from the intent extra. Whether the
 * empty-state view shows is decided only after the reply is handled: it shows when no row was
 * added, when the reply fails to parse, or when the request fails.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * An event's agenda (extras event_id, event_title): one line per agenda item, its date and time
 * and its note, from the event's details.
 */
public class Event_buy_ViewAgenda_Activity extends HowdyAppCompatActivity {

    LinearLayout agenda_list;
    TextView agenda_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_view_agenda);
        ((TextView) findViewById(R.id.agenda_title)).setText(getIntent().getStringExtra("event_title"));
        agenda_list = findViewById(R.id.agenda_list);
        agenda_empty = findViewById(R.id.agenda_empty);
        findViewById(R.id.img_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is built here but handed to CommonUtils.timeOutError below, not to a queue
        // in this class.
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), getIntent().getStringExtra("event_id"));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobject = new JSONObject(response);
                    // optJSONArray gives null when "agenda" is missing or is not an array, and the
                    // loop condition treats that as zero items; a missing "data" object instead
                    // throws and lands in the catch.
                    JSONArray agenda = jobject.getJSONObject("data").optJSONArray("agenda");
                    for (int i = 0; agenda != null && i < agenda.length(); i++) {
                        JSONObject item = agenda.getJSONObject(i);
                        TextView row = new TextView(Event_buy_ViewAgenda_Activity.this);
                        // Each row reads, for example, "Mon 10:00  Opening talk": the datetime,
                        // two spaces, then desc. An item lacking either key throws and stops the
                        // loop.
                        row.setText(item.getString("datetime") + "  " + item.getString("desc"));
                        agenda_list.addView(row);
                    }
                    // Children are counted after the loop, so a reply with an empty or absent
                    // agenda shows the empty view.
                    agenda_empty.setVisibility(agenda_list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    agenda_empty.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                agenda_empty.setVisibility(View.VISIBLE);
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }
}
