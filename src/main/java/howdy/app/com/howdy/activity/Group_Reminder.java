/*
 * Lets the user type a reminder and, if they own the group, posts it to a notification URL built
 * from the event id and a module name derived from types. The owner check is made once in onCreate
 * and tested before the message, so a non-owner gets the contact-admin toast whatever they typed.
 * A sent reminder clears the field; a failed one keeps the text for another try.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * The owner's reminder bell: sends a reminder message to the members of a group, team or class
 * (extras event_id, str_title, types 1/2/3, user_id_group, admin). Only the owner may send.
 */
public class Group_Reminder extends HowdyAppCompatActivity {

    String event_id, module;
    EditText reminder_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_reminder);
        event_id = getIntent().getStringExtra("event_id");
        int types = getIntent().getIntExtra("types", 1);
        // types picks the module: 1 gives "group", 2 gives "team", and any other value, such as 3,
        // gives "class". A missing extra counts as 1.
        module = types == 1 ? "group" : types == 2 ? "team" : "class";
        // It is final so the click handler can read it. A missing user_id_group compares unequal,
        // which makes the user a non-owner.
        final boolean owner = LoginSessionManagement.getUserId(getApplicationContext()).equalsIgnoreCase(getIntent().getStringExtra("user_id_group"));

        ((TextView) findViewById(R.id.reminder_title)).setText(getIntent().getStringExtra("str_title"));
        reminder_message = findViewById(R.id.reminder_message);
        Button send = findViewById(R.id.reminder_send);
        findViewById(R.id.img_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a message of only spaces counts as empty and gets
                // the field error.
                String message = reminder_message.getText().toString().trim();
                if (!owner) {
                    CommonUtils.toastShort(Group_Reminder.this, getString(R.string.contactadmin));
                } else if (message.equals("")) {
                    reminder_message.setError(getString(R.string.reminder_empty));
                } else {
                    send(message);
                }
            }
        });
    }

    private void send(final String message) {
        // The event id, the module and the fixed "reminder" type go in the URL; the message text
        // travels separately as a POST parameter.
        String url = HowdyUtils.notificationload(event_id, module, "reminder", LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any reply from the server counts as success; its body is not read.
                CommonUtils.toastShort(Group_Reminder.this, getString(R.string.reminder_sent));
                reminder_message.setText("");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Group_Reminder.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("message", message);
                return params;
            }
        };
        // The request is queued directly on the shared app queue, not through
        // CommonUtils.timeOutError.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }
}
