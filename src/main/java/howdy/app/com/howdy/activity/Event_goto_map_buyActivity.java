/*
 * Loads an event's details once, fills the address line and keeps latitude and longitude as
 * strings for the directions button. The button only works after a successful reply has set
 * latitude; before that, or after an error reply or a network failure, taps do nothing. The
 * address TextView also shows the server's and the network's messages.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Where an event takes place (extras event_id, event_title): its address from the event's
 * details, and a button that hands its coordinates to a maps app.
 */
public class Event_goto_map_buyActivity extends HowdyAppCompatActivity {

    TextView map_address;
    /**
     * Both stay null until a reply with error "false" is parsed. The click handler checks only
     * latitude, because both are set together.
     */
    String latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_goto_map);
        ((TextView) findViewById(R.id.map_title)).setText(getIntent().getStringExtra("event_title"));
        map_address = findViewById(R.id.map_address);
        findViewById(R.id.img_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.map_directions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latitude != null) {
                    // With latitude "51.5", longitude "-0.12" and address "1 Main St", the URI is
                    // geo:51.5,-0.12?q=1%20Main%20St. Uri.encode escapes the address so spaces or
                    // commas in it cannot break the query.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(map_address.getText().toString()))));
                }
            }
        });

        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), getIntent().getStringExtra("event_id"));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobject = new JSONObject(response);
                    // The flag is compared as a string. Any value other than "false" counts as an
                    // error reply, and its message is shown in place of the address.
                    if (jobject.getString("error").equals("false")) {
                        JSONObject data = jobject.getJSONObject("data");
                        map_address.setText(data.getString("address"));
                        latitude = data.getString("latitude");
                        longitude = data.getString("longitude");
                    } else {
                        map_address.setText(jobject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the text changes here, so latitude keeps its value and the directions
                // button stays inert if no reply has succeeded.
                map_address.setText(CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }
}
