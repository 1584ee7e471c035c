/*
 * One form serves both creating and editing a fundraiser. onCreate reads the edit flag and event
 * id, binds the views and, in edit mode only, calls viewFunding to fetch the event with Volley and
 * fill the fields. The next button checks that title and goal price are not blank; saveFunding
 * then picks the edit or add URL and sends every field as a multipart text part through Retrofit.
 * The server message is toasted on the main thread, and the screen closes only when its Error
 * field reads false.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a fundraiser (an event with is_funding 1), or edits one when started with extra "edit"
 * 1 and its event id in "id": title, story, video link, who it is for, their age, the goal amount
 * and its currency.
 */
public class AddFundingActivity extends HowdyAppCompatActivity {
    EditText edt_title, edt_description, edt_video_url, edt_funding_name, edt_funding_age, edt_goal_price;
    CheckBox chk_funding_myself;
    Spinner spinner_currency;
    Button img_btn_next;
    ImageView img_back_arrow;
    /**
     * The order fixes the spinner positions, 0 for USD and 1 for INR; viewFunding maps a stored
     * currency back to a position through indexOf on this list.
     */
    final List<String> currencies = Arrays.asList("USD", "INR");
    /**
     * Both come from the starting intent and default to 0 when the extra is missing. Only edit
     * equal to 1 selects edit mode, and id is then the event that is fetched and updated.
     */
    int edit, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_funding);
        edit = getIntent().getIntExtra("edit", 0);
        id = getIntent().getIntExtra("id", 0);
        edt_title = findViewById(R.id.edt_title);
        edt_description = findViewById(R.id.edt_description);
        edt_video_url = findViewById(R.id.edt_video_url);
        edt_funding_name = findViewById(R.id.edt_funding_name);
        edt_funding_age = findViewById(R.id.edt_funding_age);
        edt_goal_price = findViewById(R.id.edt_goal_price);
        chk_funding_myself = findViewById(R.id.chk_funding_myself);
        spinner_currency = findViewById(R.id.spinner_currency);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        spinner_currency.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, currencies));
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks trim first, so a title of only spaces is rejected; the other fields
                // are not checked and may be sent as empty parts.
                if (edt_title.getText().toString().trim().equals("")) {
                    edt_title.setError(getString(R.string.Title_must_filled));
                } else if (edt_goal_price.getText().toString().trim().equals("")) {
                    edt_goal_price.setError(getString(R.string.EnterPrice));
                } else {
                    saveFunding();
                }
            }
        });
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs after the views and the spinner adapter are set, since the reply writes into them.
        if (edit == 1) {
            viewFunding();
        }
    }

    /* Fills the form from the fundraiser being edited */
    private void viewFunding() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), String.valueOf(id));
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                // Fields are filled in this order, and a missing key throws and stops the rest. If
                // funding_age were absent, title, story, video link and name would be filled,
                // while age, goal, checkbox and currency kept their defaults.
                JSONObject data = new JSONObject(response).getJSONObject("data");
                edt_title.setText(data.getString("title"));
                edt_description.setText(data.getString("event_description"));
                edt_video_url.setText(data.getString("video_url"));
                edt_funding_name.setText(data.getString("funding_name"));
                edt_funding_age.setText(data.getString("funding_age"));
                edt_goal_price.setText(data.getString("goal_price"));
                // Only the text 1 ticks the box, matching the 1 or 0 that saveFunding sends.
                chk_funding_myself.setChecked(data.getString("funding_myself").equals("1"));
                // A currency outside the list gives indexOf -1, which max turns into 0. For
                // example, INR selects position 1, while EUR falls back to USD.
                spinner_currency.setSelection(Math.max(currencies.indexOf(data.getString("currency_type")), 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> CommonUtils.toastShort(AddFundingActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE));
        // A new request queue is created for this single fetch.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    private RequestBody part(String value) {
        // Wraps a text value as a part with the multipart form-data media type, so each field is
        // sent as plain text.
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /* Creates the fundraiser, or updates the one being edited */
    private void saveFunding() {
        String token = LoginSessionManagement.getAccessToken(getApplicationContext());
        String url = edit == 1 ? HowdyUtils.Event_Edit_add(token, String.valueOf(id)) : HowdyUtils.Event_Add(token);
        Api api = ServiceGenerator.createService(Api.class, AddFundingActivity.this);
        // The arguments are positional and must follow the parameter order of Api.fundingActivity.
        // The two nulls fill its first two parts, and the constant 1 is sent whatever the form
        // holds.
        Call<ResponseBody> call = api.fundingActivity(url, null, null,
                part(edt_title.getText().toString().trim()),
                part(edt_description.getText().toString().trim()),
                part(edt_video_url.getText().toString().trim()),
                part("1"),
                part(chk_funding_myself.isChecked() ? "1" : "0"),
                part(edt_funding_age.getText().toString().trim()),
                part(edt_goal_price.getText().toString().trim()),
                part(edt_funding_name.getText().toString().trim()),
                part(spinner_currency.getSelectedItem().toString()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-success status or an empty body shows the generic network toast without
                // parsing anything.
                if (!response.isSuccessful() || response.body() == null) {
                    CommonUtils.toastShort(AddFundingActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                    return;
                }
                try {
                    // The body can be read as a string only once. A reply that is not JSON, or
                    // that has no message, ends in the catch with no toast.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    CommonUtils.toastShort(AddFundingActivity.this, jsonObject.getString("message"));
                    // The message is toasted first, and the screen closes only when Error is the
                    // text false. Any other value leaves the form open for another try, and a
                    // missing Error key throws after the toast.
                    if (jsonObject.getString("Error").equals("false")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call, such as one with no connection, shows the same toast and keeps
                // the form as typed.
                CommonUtils.toastShort(AddFundingActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
    }
}
