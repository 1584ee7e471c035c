/*
 * Collects a mobile number and an Aadhaar number, checks them on the device, then posts both to
 * the checkAlreadyAadhaarExists endpoint and writes the verdict into txt_result. The next button
 * is the only path to checkAadhaar, so a request goes out only once the mobile field is non-empty
 * and the Aadhaar text has at least 12 characters. Volley reads the field values when it builds
 * the body, and the reply or error sets one of four texts on the same result view.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Aadhaar check opened once the check has been paid for (wallet charge or wallet payment). Sends the
 * mobile and Aadhaar number to checkAlreadyAadhaarExists and shows whether they match.
 */
public class AadhaarActivity extends HowdyAppCompatActivity {
    /**
     * Bound in onCreate after setContentView and null before that; the listeners and the request
     * read them later.
     */
    EditText phoneNoET, AadhaarET;
    TextView txt_result;
    Button img_btn_next;
    ImageView img_back_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aadhaar_activity);
        phoneNoET = findViewById(R.id.phoneNoET);
        AadhaarET = findViewById(R.id.AadhaarET);
        txt_result = findViewById(R.id.txt_result);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mobile check tests only for emptiness, without trimming, so a value of
                // spaces passes. The Aadhaar check counts characters: 11 shows the error, and 12
                // or more goes on.
                if (phoneNoET.getText().toString().equals("")) {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                } else if (AadhaarET.getText().toString().length() < 12) {
                    AadhaarET.setError(getString(R.string.hr_enter_aadhaar));
                } else {
                    checkAadhaar();
                }
            }
        });
    }

    private void checkAadhaar() {
        String url = HowdyUtils.checkAlreadyAadhaarExists(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    // A reply without a data object or a valid key throws JSONException and shows
                    // the retry text below, not mismatch.
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    // Only the exact text true counts as verified; anything else, including false
                    // or an empty string, shows mismatch.
                    if (data.getString("valid").equals("true")) {
                        txt_result.setText(R.string.hr_aadhaar_verified);
                    } else {
                        txt_result.setText(R.string.hr_aadhaar_mismatch);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    txt_result.setText("Unable to verify Aadhaar. Please try again.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", String.valueOf(error));
                txt_result.setText("Aadhaar check failed. Please check your connection and try again.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Volley calls getParams when it builds the POST body, so these are the field
                // values at send time, sent as form parameters.
                params.put("mobile", phoneNoET.getText().toString());
                params.put("aadhaar", AadhaarET.getText().toString());
                return params;
            }
        };
        // The request is handed to CommonUtils.timeOutError with its url; this method queues it
        // nowhere else.
        CommonUtils.timeOutError(this, url, stringRequest);
    }
}
