/*
 * Builds one posting form whose kind comes from the flag extra, and shows the job fields only for
 * jobs. For a job it first fetches the organization list, fills the spinner from it and keeps the
 * array, so the spinner position later picks the organization id sent with the post. Submit checks
 * the fields, then topicadd posts them. A reply whose error code is 0 sets the static submitvalue
 * and TopicDiscussionFragment.reload flags and closes the screen; any other code shows the
 * server's message.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TopicDiscussionFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Adds a discussion topic, a job, a question or a birthday wish (extra flag) to the community of
 * a group, team or class, or of everyone (extras module_id and module_name, "0" and "all"). A job
 * also needs where it is, how to reach the poster and the organization offering it, which the job
 * page shows. After a post submitvalue is "3", which the group screens read on their next resume
 * to reload their community.
 */
public class AddTopicActivity extends HowdyAppCompatActivity {

    /**
     * This screen sets it only after a successful post, and because it is static it stays set
     * after the screen closes.
     */
    public static String submitvalue;
    String module_id, module_name, flag;
    EditText edt_title, edt_description, edt_address, edt_email, edt_mobile;
    Spinner organization;
    /**
     * Starts empty, so the submit check finds no organizations until the job list has loaded. It
     * is then replaced by the server's "data" array, whose order matches the spinner rows.
     */
    JSONArray organizations = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_topic);
        module_id = getIntent().getStringExtra("module_id");
        module_name = getIntent().getStringExtra("module_name");
        flag = getIntent().getStringExtra("flag");
        // A missing or blank flag falls back to a plain topic, so every later flag.equals call has
        // a non-null receiver.
        if (flag == null || flag.equals("")) {
            flag = "topic";
        }
        edt_title = findViewById(R.id.topic_title);
        edt_description = findViewById(R.id.topic_description);
        edt_address = findViewById(R.id.job_address);
        edt_email = findViewById(R.id.job_email);
        edt_mobile = findViewById(R.id.job_mobile);
        organization = findViewById(R.id.job_organization);
        LinearLayout job_fields = findViewById(R.id.job_fields);
        TextView header = findViewById(R.id.topic_header);
        if (flag.equals("job")) {
            header.setText(R.string.add_job);
            job_fields.setVisibility(View.VISIBLE);
            // Organizations are fetched only for jobs. For other kinds the array stays empty, and
            // both the submit check and getParams read it only when the flag is job.
            loadorganizations();
        } else {
            // question and birthday get their own headings. Any other flag, including an unknown
            // one, gets the topic heading.
            header.setText(flag.equals("question") ? R.string.add_question : flag.equals("birthday") ? R.string.add_wish : R.string.add_topic);
            job_fields.setVisibility(View.GONE);
        }
        findViewById(R.id.img_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button submit = findViewById(R.id.topic_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && binds tighter than ||, so the address counts only for jobs. The checks
                // short-circuit from left to right: with the title and description both empty,
                // only the title is marked and focused.
                if (empty(edt_title) || empty(edt_description) || flag.equals("job") && empty(edt_address)) {
                    return;
                }
                // Blocks a job post until the organization list has loaded with at least one
                // entry, because the post takes its organization id from that array.
                if (flag.equals("job") && organizations.length() == 0) {
                    CommonUtils.toastShort(AddTopicActivity.this, getString(R.string.choose_organization));
                    return;
                }
                topicadd();
            }
        });
    }

    /** Marks an empty field, as the other forms do. */
    private boolean empty(EditText field) {
        // Whitespace-only text counts as empty, which matches the trimmed values that getParams
        // posts.
        if (field.getText().toString().trim().length() == 0) {
            field.setError(getString(R.string.field_cannot_be_empty));
            field.requestFocus();
            return true;
        }
        return false;
    }

    private void loadorganizations() {
        String url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The parsed reply is also stored in the static
                    // CommonUtils.organizationobject, not only in this screen's array.
                    CommonUtils.organizationobject = new JSONObject(response);
                    organizations = CommonUtils.organizationobject.getJSONArray("data");
                    ArrayList<String> names = new ArrayList<>();
                    // Names are added in array order, so spinner row i is organization i of the
                    // array.
                    for (int i = 0; i < organizations.length(); i++) {
                        names.add(organizations.getJSONObject(i).getString("name"));
                    }
                    organization.setAdapter(new ArrayAdapter<>(AddTopicActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(AddTopicActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        // The request is handed to CommonUtils.timeOutError together with its URL, rather than
        // being added to the queue here as topicadd does.
        CommonUtils.timeOutError(this, url, request);
    }

    private void topicadd() {
        String url = HowdyUtils.topicadd(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Success is signalled inside the body by error.code 0, not by the HTTP
                    // status. A body without an error object throws and is only logged, so the
                    // screen stays open.
                    JSONObject error = new JSONObject(response).getJSONObject("error");
                    if (error.getInt("code") == 0) {
                        // Both flags are static, so they keep their values after finish() closes
                        // this screen.
                        submitvalue = "3";
                        TopicDiscussionFragment.reload = true;
                        CommonUtils.toastShort(AddTopicActivity.this, getString(R.string.topic_posted));
                        finish();
                    } else {
                        CommonUtils.toastShort(AddTopicActivity.this, error.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(AddTopicActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so the fields are read at
                // send time, after the submit checks have passed.
                Map<String, String> params = new HashMap<>();
                params.put("title", edt_title.getText().toString().trim());
                params.put("description", edt_description.getText().toString().trim());
                params.put("flag", flag);
                params.put("is_android", "1");
                params.put("module_id", module_id);
                params.put("module_name", module_name);
                if (flag.equals("job")) {
                    params.put("address", edt_address.getText().toString().trim());
                    params.put("email", edt_email.getText().toString().trim());
                    params.put("mobile", edt_mobile.getText().toString().trim());
                    // The spinner's selected position indexes the organizations array directly.
                    // This relies on the spinner rows having been built from that same array in
                    // the same order.
                    params.put("organization_id", organizations.optJSONObject(organization.getSelectedItemPosition()).optString("id"));
                }
                return params;
            }
        };
        // Unlike loadorganizations, this request goes straight onto the application-wide queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(request);
    }
}
