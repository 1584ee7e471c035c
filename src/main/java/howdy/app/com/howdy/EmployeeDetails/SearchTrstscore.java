/*
 * Looks up a user by a name and an Aadhaar entry and opens that user's profile. The search button
 * requires both fields to be non-empty, wraps the name in "%~~ … ~~%" as a like pattern, stores
 * both values in fields and calls getSearch. getSearch sends a Volley GET whose filter asks for
 * the newest single match. A non-zero "to_user_id" in the reply's "data" opens ProfileActivity,
 * and "0" shows a "user not found" toast.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTrstscore extends AppCompatActivity {
String strName,strAadhaar;
EditText edtTxt_aadhaar_num;
EditText edtTxt_name;
ImageView img_back_arrow,header_logo;
Button btn_search,img_btn_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);


        // The theme color is parsed from decimal text, as on the other screens. Only the status
        // bar is colored here.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        edtTxt_name =  findViewById(R.id.edtTxt_name);
        edtTxt_aadhaar_num =  findViewById(R.id.edtTxt_aadhaar_num);

        btn_search =  findViewById(R.id.btn_search);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow =  findViewById(R.id.img_back_arrow);
        header_logo =  findViewById(R.id.header_logo);
        img_btn_next =  findViewById(R.id.img_btn_next);

        // The next button is hidden, so the search button is the only way to submit.
        img_btn_next.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(edtTxt_name.getText().toString().equals("")){
                    edtTxt_name.setError(getString(R.string.PleaseEntername));
                }
                else if(edtTxt_aadhaar_num.getText().toString().equals("")){
                    edtTxt_aadhaar_num.setError(getString(R.string.PleaseEnterCountryCode));
                }
                else {
                    // For example, "abc" becomes "%~~abc~~%" and is placed in the filter's "like"
                    // clause for employee_name.
                    strName = "%~~"+edtTxt_name.getText().toString()+"~~%";
                    strAadhaar = edtTxt_aadhaar_num.getText().toString();
                    getSearch();
                }
            }
        });
    }

    private void getSearch() {
        // The filter text starts with "&" and writes the space in "id desc" as %20. The Aadhaar is
        // matched exactly, and order id desc with limit 1 keeps only the newest match.
        String str_filter = "&filter={\"order\":\"id%20desc\",\"limit\":\"1\",\"skip\":\"0\",\"include\":{\"social_users\":{\"whereHas\":{\"employee_name\":{\"like\":\""+strName+"\"},\"employee_aadhaar\":\""+strAadhaar+"\"}}}}";
        // The filter is joined to the token before the call, so searchCompany receives token and
        // filter as one string.
        String url = HowdyUtils.searchCompany(LoginSessionManagement.getAccessToken(getApplicationContext()) + str_filter);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("walletresponse",response);
                if (response != null) {
                    Log.e("wallet_response", response);

                    JSONObject js;
                    try {
                           js=new JSONObject(response);
                        JSONObject jsResult = js.getJSONObject("data");
                        Log.e("json_data", String.valueOf(jsResult));
                     // If "data" or "to_user_id" is missing, a JSONException is raised, and the
                     // catch block only prints it, so the user sees no message.
                     String Touserid=jsResult.getString("to_user_id");
                     Log.e("json_data", Touserid);
                        // "0" stands for no match. Any other id opens ProfileActivity with it in
                        // the "feedstextname" extra and closes this search screen.
                        if(!Touserid.equals("0")){
                            Intent i = new Intent(SearchTrstscore.this, ProfileActivity.class);
                            i.putExtra("feedstextname",Touserid);
                            startActivity(i);
                            finish();
                        }else {
                            CommonUtils.toastShort(SearchTrstscore.this,"user not found");
                        }




                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Request failures are only logged. The screen shows no message and stays open for
                // another search.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        });
        // The request is not added to a queue in this method. It is passed, together with the
        // activity and URL, to CommonUtils.timeOutError.
        CommonUtils.timeOutError(this,url,stringRequest);
    }
}
