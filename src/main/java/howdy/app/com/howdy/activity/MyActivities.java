/*
 * Shows the activity feed of one profile, whose id arrives as the profile_id intent extra.
 * onCreate themes the toolbar from the stored session settings and binds listmodel to a vertical
 * list. It then calls getActivitylist, which fetches the entries with a Volley GET, appends one
 * model per item and refreshes the adapter.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.ActivitiesListAdapter;
import howdy.app.com.howdy.adapters.ActivitiesListModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivities extends HowdyAppCompatActivity {
    View rlyout_top;
    RelativeLayout headerlogo;
    ImageView img_inside_title, img_back_arrow, img_inside_title_subdomain;
    Button img_btn_next;
    RecyclerView recyclerViewActivities;
    /**
     * The adapter receives this same list, and getActivitylist only ever appends to it.
     */
    public List<ActivitiesListModel> listmodel = new ArrayList<>();
    ActivitiesListAdapter ltAdapter;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.photos_activity);
        // parseInt reads the stored theme color as a decimal color int; a non-numeric value
        // throws, and nothing here catches it.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        rlyout_top = findViewById(R.id.rlyout_top);

        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setText(getResources().getString(R.string.next));

        // The next button is hidden because this screen only lists entries.
        img_btn_next.setVisibility(View.GONE);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The partner logo from the session replaces the default header logo.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        // Background "0" gives a white toolbar with back_arrow, "1" the theme color with
        // back_arrow_icon, and "2" the theme color with back_arrow. Any other value keeps the
        // layout's defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }


        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        // The back arrow only finishes this screen, returning to whichever activity started it.
        img_back_arrow.setOnClickListener(v -> finish());

        recyclerViewActivities = findViewById(R.id.rv_photosAC);
        ltAdapter = new ActivitiesListAdapter(listmodel, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewActivities.setLayoutManager(mLayoutManager);
        recyclerViewActivities.setItemAnimator(new DefaultItemAnimator());

        recyclerViewActivities.setAdapter(ltAdapter);
        getActivitylist();


    }

    /**
     * Reads the profile_id extra from the starting intent on each call and passes it, with the
     * access token, to the URL builder.
     */
    public void  getActivitylist() {
        final ProgressDialog csprogress = new ProgressDialog(MyActivities.this);
        csprogress.setMessage(getString(R.string.loading));
        // setCancelable isn't called, so the dialog keeps the default and the user can dismiss it
        // while the request runs.
        csprogress.show();
        String statusviewurl = HowdyUtils.getactivitieslist(LoginSessionManagement.getAccessToken(MyActivities.this),
                getIntent().getStringExtra("profile_id") );
        Log.e("statusviewurl", "profile_id=" + getIntent().getStringExtra("profile_id"));
        StringRequest inviteRequest = new StringRequest(Request.Method.GET, statusviewurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getJSONArray throws if data is missing or isn't an array. The list then
                        // stays as it was, and the dialog is still dismissed below, because the
                        // dismiss sits outside the try.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ActivitiesListModel llstmodel = new ActivitiesListModel();
                            // Each item must carry foreign_id, first_name, display_message and
                            // user_profile_url. A missing key stops the loop, leaving earlier
                            // items in listmodel with no adapter refresh.
                            llstmodel.setId(jsonObject1.getString("foreign_id"));
                            llstmodel.setName(jsonObject1.getString("first_name"));
                            llstmodel.setMessage(jsonObject1.getString("display_message"));
                            llstmodel.setImage_url(jsonObject1.getString("user_profile_url"));
                            listmodel.add(llstmodel);

                        }
                        ltAdapter.update(listmodel);
                        ltAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley sends timeouts, connection errors and non-2xx statuses here; the list
                // stays as it was.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Only the Content-Type header is set; the access token goes into the URL builder
                // above, not into a header.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Nothing in this method adds the request to a queue; it is handed, together with its URL,
        // to CommonUtils.timeOutError.
        CommonUtils.timeOutError(MyActivities.this, statusviewurl, inviteRequest);
    }
}
