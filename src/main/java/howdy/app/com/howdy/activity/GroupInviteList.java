/*
 * Lists group titles passed in by the caller and, on a tap, posts an invite for that group to the
 * event. The titles and the JSON array of ids arrive as separate extras and are matched by
 * position, so the caller must keep them in the same order. A successful reply shows the server's
 * message and closes the screen; a network failure only shows a toast.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's groups (extra "Group_My_ArrayList" with the titles, "Group_My_ArrayList_id" with
 * the JSON array of {id,title}); a tap invites that group to the event in extra "event_id".
 */
public class GroupInviteList extends HowdyAppCompatActivity {
    ListView listview_groups;
    ImageView img_back_arrow;
    String event_id;
    /**
     * Row position n in the list maps to groups[n]. If the array is shorter, the lookup throws and
     * the tap does nothing.
     */
    JSONArray groups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_invite_list);
        event_id = getIntent().getStringExtra("event_id");
        ArrayList<String> titles = getIntent().getStringArrayListExtra("Group_My_ArrayList");
        try {
            // If the ids extra does not parse, an empty array is used, so the titles still show
            // but every tap fails quietly.
            groups = new JSONArray(getIntent().getStringExtra("Group_My_ArrayList_id"));
        } catch (JSONException e) {
            groups = new JSONArray();
        }
        listview_groups = findViewById(R.id.listview_groups);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        listview_groups.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listview_groups.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A missing "id" key or an out-of-range position throws JSONException, which
                    // is caught here, so no request is sent.
                    inviteGroup(groups.getJSONObject(position).getString("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Posts group_id and event_id as form parameters to the invite URL, which carries the access
     * token.
     */
    private void inviteGroup(final String group_id) {
        String url = HowdyUtils.Event_Invite(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // finish only follows a reply that parses and has a message; otherwise the
                    // screen stays open and shows nothing.
                    CommonUtils.toastShort(GroupInviteList.this, new JSONObject(response).getString("message"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> CommonUtils.toastShort(GroupInviteList.this, CommonUtils.INTERNET_TOAST_MESSAGE)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("group_id", group_id);
                params.put("event_id", event_id);
                return params;
            }
        };
        // The request goes straight onto the app-wide queue from MyApplication, not through
        // CommonUtils.timeOutError.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }
}
