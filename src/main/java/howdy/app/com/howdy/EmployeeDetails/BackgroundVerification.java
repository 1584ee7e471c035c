/*
 * Collects an employee's mobile number, country dial code, Aadhaar number, name and email, checks
 * them on the device, then sends two chained form POSTs before opening BackgroundVerificationType.
 * Tapping Next validates the fields in order; the first failure marks that field with an error and
 * stops. Once all pass, the values are copied into the str* fields that both requests read.
 * putEmployeeUser sends them with user_id "0", reads data.users.id from the reply and hands it to
 * postBackgroundRequest, which resends the same fields with that id and forwards the returned data
 * string as the "user_id" extra. Each step shows its own non-cancelable progress dialog, and a
 * reply that fails to parse ends the chain with the user still on this screen.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundVerification extends HowdyAppCompatActivity {

    CountryCodePicker countryCodePicker;
    Toolbar toolbar;
    ImageView header_logo;
    Button img_btn_next;
    ImageView img_back_arrow;
    EditText phoneNoET, AadhaarET, AadhaarNameET,email;
    String countryCode;
    String countrySymbol = "+";
    /**
     * Copies of the inputs, taken on a Next tap that passes every check; strcountryCode is also
     * rewritten by the picker listener at any time.
     */
    String countryCodes, strcountryCode,strPhonenumber,strAadhaar,strAadhaarName,Flag;
    String stremail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.background_verfication);

        Flag = getIntent().getStringExtra("flag");
        toolbar = findViewById(R.id.toolbar);
        header_logo = findViewById(R.id.header_logo);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        phoneNoET = findViewById(R.id.phoneNoET);
        AadhaarET = findViewById(R.id.AadhaarET);
        AadhaarNameET = findViewById(R.id.AadhaarNameET);
        email = findViewById(R.id.email);

        countryCodePicker = findViewById(R.id.ccp);
        /*Country Code*/
        countryCodePicker.getDefaultCountryCode();

        setSupportActionBar(toolbar);

        // The theme color is stored as a decimal integer string and parsed to a packed ARGB int,
        // so "-16777216" gives opaque black; a non-numeric value would throw NumberFormatException
        // and end onCreate here.
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        /*Header Logo*/
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);

        /*Country Code*/
        strcountryCode = countryCodePicker.getDefaultCountryCode();
        // countryCodes adds the "+" sign, so "91" becomes "+91"; it is set once here and does not
        // follow later picker changes.
        countryCodes = countrySymbol + strcountryCode;

        /*whenever the country changes, keep the selected code*/
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // The picker returns the code without "+", e.g. "91", as the default above.
                strcountryCode = countryCodePicker.getSelectedCountryCode();
            }
        });

        /*Detect the country from the mobile network*/
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Gives the lowercase ISO country of the registered network, such as "in", or an empty
        // string when it is unknown; it is only logged and does not change strcountryCode.
        countryCode = tm.getNetworkCountryIso();
        Log.e("countryCode", countryCode);



        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without sending anything.
                finish();
            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Literal text "null" counts as empty, like blank input; each check below sets an
                // error on one field and returns, so later fields are not checked until this one
                // passes.
                if(phoneNoET.getText().toString().equals("") || phoneNoET.getText().toString().equals("null")) {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                    return;
                }

                // Every dial code accepts 5 to 14 characters; the next block raises the minimum
                // for two codes.
                if(phoneNoET.getText().toString().length() < 5 || phoneNoET.getText().toString().length() > 14) {
                    phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                    return;
                }

                // For dial codes "1" and "91" the minimum rises to 10, so "12345" passes the
                // general range but is rejected here, while with code "44" it would be accepted.
                if(strcountryCode.equals("1") || strcountryCode.equals("91")) {

                    if(phoneNoET.getText().toString().length() < 10) {
                        phoneNoET.setError(getString(R.string.PleaseEnterValidMobileNo));
                        return;
                    }

                }

                if(AadhaarET.getText().toString().equals("") || AadhaarET.getText().toString().equals("null")) {
                    AadhaarET.setError("Please Enter Valid Aadhaar Number");
                    return;
                }


                // Only a minimum of 12 characters is enforced; longer input is sent as typed.
                if(AadhaarET.getText().toString().length() < 12 ) {
                    AadhaarET.setError("Please Enter Valid Aadhaar Number");
                    return;
                }

                if(AadhaarNameET.getText().toString().equals("") || AadhaarNameET.getText().toString().equals("null")) {
                    AadhaarNameET.setError("Please Enter Valid Name");
                    return;
                }

                // Email is checked for presence only; its format is not checked here.
                if(email.getText().toString().equals("") || email.getText().toString().equals("null")) {
                    email.setError("Please Enter Valid Email");
                    return;
                }

                strPhonenumber = phoneNoET.getText().toString();
                strAadhaar = AadhaarET.getText().toString();
                strAadhaarName= AadhaarNameET.getText().toString();
                stremail = email.getText().toString();


                // Starts the chain; postBackgroundRequest runs only from this request's success
                // callback.
                putEmployeeUser();
            }
        });

    }


    /**
     * Sends the entered details to the checkEmployee endpoint with user_id "0" and, on a reply
     * that parses, passes data.users.id to postBackgroundRequest.
     */
    private void putEmployeeUser() {

        /*Progress Dailog*/
        final ProgressDialog progressDialog = new ProgressDialog(BackgroundVerification.this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Non-cancelable, so the screen stays blocked until the response or error listener
        // dismisses it.
        progressDialog.show();


        // The session access token is passed into the URL builder; getHeaders below adds no
        // headers.
        String url = howdy.app.com.howdy.utils.HowdyUtils.checkEmployee(LoginSessionManagement.getAccessToken(getApplicationContext()));  //accessToken
        Log.e("postCheckJobapply", url);

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {

                                // Expects a reply shaped like {"data":{"users":{"id":...}}}, and
                                // getString turns a numeric id into text. A missing key throws
                                // JSONException, which is only printed; the dialog is already gone
                                // and no second request is made.
                                JSONObject jsonObject = new JSONObject(response);

                                //get the employee user id
                                JSONObject userData = jsonObject.getJSONObject("data");
                                JSONObject users = userData.getJSONObject("users");
                                String id = users.getString("id");

                                postBackgroundRequest(id);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A timeout after the 30 seconds set below also arrives here as a VolleyError, and
                // the dialog is dismissed only inside this non-null branch.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    progressDialog.dismiss();
                }
            }
        }) {

            // Volley calls getParams when it encodes the form body, so the str* fields are read at
            // send time, not when Next was tapped.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                // strcountryCode holds the picker's code (the default or the one chosen), without the
                // "+" prefix.
                map.put("country_dial_code",strcountryCode);
                map.put("employee_aadhaar",strAadhaar);
                map.put("employee_email",stremail);
                map.put("employee_name",strAadhaarName);
                map.put("mobile",strPhonenumber);
                // The check call sends "0" for user_id; postBackgroundRequest sends the id
                // returned by this call in its place.
                map.put("user_id","0");

                return map;
            }

            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // The app's one shared queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Removing any cached entry for this URL and turning caching off makes each tap reach the
        // network instead of replaying an earlier reply.
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // A 30000 ms timeout with 0 retries means exactly one attempt, so the POST is not resent
        // after a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the same fields plus the id from putEmployeeUser to the backgroundRequest endpoint,
     * then opens BackgroundVerificationType with the reply's data value.
     */
    private void postBackgroundRequest(String id) {

        /*Progress Dailog*/
        final ProgressDialog progressDialog = new ProgressDialog(BackgroundVerification.this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();


        String url = howdy.app.com.howdy.utils.HowdyUtils.backgroundRequest(LoginSessionManagement.getAccessToken(getApplicationContext()));  //accessToken
        Log.e("postCheckJobapply", url);

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                // The top-level "data" is read as a string, so {"data":"57"}
                                // yields "57". It is forwarded as the next screen's user_id extra,
                                // and this activity stays on the back stack.
                                String userId = jsonObject.getString("data");

                                Intent intent = new Intent(BackgroundVerification.this,BackgroundVerificationType.class);
                                intent.putExtra("user_id",userId);
                                startActivity(intent);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    progressDialog.dismiss();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("country_dial_code",strcountryCode);
                map.put("employee_aadhaar",strAadhaar);
                map.put("employee_email",stremail);
                map.put("employee_name",strAadhaarName);
                map.put("mobile",strPhonenumber);
                // id is the value read from data.users.id in the first reply.
                map.put("user_id",id);

                return map;
            }

            // No extra headers are sent with this request.
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // Same single-attempt, uncached policy as the first request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
}
