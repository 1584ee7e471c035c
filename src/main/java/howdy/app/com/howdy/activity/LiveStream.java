/*
 * Runs two chained POST requests as soon as the screen opens. postLive sends the live status built
 * from the intent extras. Only when the reply's error code is 0 does notifyFollowers send the
 * follower notification, using the same access token. The liveStatus text is the only feedback: it
 * shows the live-now string, the server's error message, or the failure string after a network
 * error or a reply that does not parse. Ending the live only closes the screen and makes no
 * request.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Goes live: posts the live status that FeedAdd prepared (its text, privacy and the users,
 * events, groups and categories it is shared with) and notifies the followers. The camera
 * broadcast itself needs a streaming server, which this build does not have.
 */
public class LiveStream extends HowdyAppCompatActivity {

    /**
     * Extra keys copied one for one into the request parameters, each under its own name. A key
     * missing from the extras is sent as the text "null", because String.valueOf of a null Object
     * returns that.
     */
    static final String[] SHARED = {"select_members_categories", "itemselectedcategories", "itemselectedsubcategories",
            "select_event_categories", "sub_event_categories_id", "select_events_categories", "select_groups_categories"};
    TextView liveStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);
        ((TextView) findViewById(R.id.liveTitle)).setText(getIntent().getStringExtra("streamnamedescription"));
        liveStatus = findViewById(R.id.liveStatus);
        findViewById(R.id.endLive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Posting starts only after the views are bound, so liveStatus already exists when any
        // reply reaches the listeners.
        postLive();
    }

    private void postLive() {
        // The token and extras are final because the listener and getParams read them later, when
        // Volley runs them after this method has returned.
        final String token = getIntent().getStringExtra("accesstoken");
        final Bundle extras = getIntent().getExtras();
        String url = HowdyUtils.STATUS_UPDATE(token);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject status = new JSONObject(response);
                    // A reply counts as success only when error.code is 0. A reply without an
                    // error object makes getJSONObject throw, and the catch below shows it as a
                    // failure.
                    if (status.getJSONObject("error").getInt("code") == 0) {
                        liveStatus.setText(R.string.live_now);
                        // Followers are told only after the server has accepted the live post,
                        // never before or on failure.
                        notifyFollowers(token);
                    } else {
                        liveStatus.setText(status.getJSONObject("error").getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    liveStatus.setText(R.string.live_failed);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", String.valueOf(error));
                liveStatus.setText(R.string.live_failed);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("flag", "status");
                params.put("post_type", "live");
                // The same extra that titles the screen is sent as the post's subject.
                params.put("subject", extras.getString("streamnamedescription"));
                params.put("privacy", extras.getString("simpleswitchprivacy"));
                params.put("content", "status");
                params.put("is_active", "1");
                // Some lists come as ArrayLists and some as their text, so each is sent as text.
                for (String key : SHARED) {
                    // extras.get returns the raw value, so an ArrayList is sent in its toString
                    // form, for example "[3, 7]", and a String is sent unchanged.
                    params.put(key, String.valueOf(extras.get(key)));
                }
                params.put("statusfrom", "android");
                return params;
            }
        };
        // The request is handed to CommonUtils.timeOutError together with its URL.
        CommonUtils.timeOutError(this, url, request);
    }

    private void notifyFollowers(String token) {
        // The notification URL carries the logged-in user's id and the same token that posted the
        // status.
        String url = HowdyUtils.get_livenoification_id(LoginSessionManagement.getUserId(this), token);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is only logged; liveStatus does not change whatever comes back.
                Log.e("live push", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", String.valueOf(error));
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }
}
