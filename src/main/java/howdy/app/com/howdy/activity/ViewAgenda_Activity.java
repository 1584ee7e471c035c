/*
 * Shows an event's agenda as a plain list of text lines. onCreate reads the event id and title
 * from the intent, wires the back arrow and fires one GET through the application's shared Volley
 * queue. The response listener turns data.agenda into "datetime  desc" lines and puts them on the
 * list. If there are none, it shows a single "no agenda" line instead. A network error only shows
 * a toast.
 */
package howdy.app.com.howdy.activity;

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
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read-only agenda of an event for invitees (extras "event_id" and "event_title"): one line per
 * agenda item, its date and time and its text.
 */
public class ViewAgenda_Activity extends HowdyAppCompatActivity {
    TextView txt_event_title;
    ListView listview_agenda;
    ImageView img_back_arrow;
    /**
     * Taken from the "event_id" extra in onCreate and used only to build the request URL.
     */
    String event_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_agenda);
        event_id = getIntent().getStringExtra("event_id");
        txt_event_title = findViewById(R.id.txt_event_title);
        listview_agenda = findViewById(R.id.listview_agenda);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        txt_event_title.setText(getIntent().getStringExtra("event_title"));
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The agenda is fetched once, when the screen is created. It is not fetched again on
        // resume.
        view_call();
    }

    /**
     * Builds the URL from the access token and event id, then adds a GET request to the
     * application-wide queue. The list is filled only when the response parses.
     */
    private void view_call() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    ArrayList<String> lines = new ArrayList<>();
                    // The agenda is read only when it is a JSON array, and any other value leaves
                    // the list empty. If "data" or "agenda" is missing, a JSONException is thrown,
                    // the catch only logs it, and no adapter is set.
                    if (data.get("agenda") instanceof JSONArray) {
                        JSONArray agenda = data.getJSONArray("agenda");
                        for (int i = 0; i < agenda.length(); i++) {
                            // For example, {"datetime":"10:00 AM","desc":"Welcome"} becomes "10:00
                            // AM  Welcome", with two spaces between the parts.
                            lines.add(agenda.getJSONObject(i).getString("datetime") + "  " + agenda.getJSONObject(i).getString("desc"));
                        }
                    }
                    // An empty or non-array agenda still shows one line, the no_agenda string,
                    // instead of a blank list.
                    if (lines.isEmpty()) {
                        lines.add(getString(R.string.no_agenda));
                    }
                    listview_agenda.setAdapter(new ArrayAdapter<>(ViewAgenda_Activity.this, android.R.layout.simple_list_item_1, lines));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(ViewAgenda_Activity.this, CommonUtils.INTERNET_TOAST_MESSAGE));
        // Uses the queue held by MyApplication rather than a new one for each request.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }
}
