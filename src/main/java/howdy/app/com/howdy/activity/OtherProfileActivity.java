/*
 * Shows a list of profile entries (image, first name, relationship id, user id) fetched from the
 * server for the signed-in user. onCreate styles the status bar and toolbar from the stored theme
 * settings, binds an adapter to the activity's modelList, starts a shimmer placeholder and then
 * calls getChild. getChild sends a GET request whose success handler parses the data array into
 * OtherProfileModel rows, appends them to modelList and refreshes the adapter. Both the success
 * and error paths stop and hide the shimmer and clear any swipe-refresh spinner.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.OtherProfileAdapter;
import howdy.app.com.howdy.adapters.OtherProfileModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherProfileActivity extends HowdyAppCompatActivity {

    private OtherProfileAdapter mAdapter;
    /**
     * Passed to the adapter at construction; getChild appends to it and hands it back through
     * update, so rows accumulate rather than replace earlier ones.
     */
    private ArrayList<OtherProfileModel> modelList = new ArrayList<>();
    private RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    Button img_btn_next;
    ImageView img_back_arrow;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    ImageView img_inside_title,img_inside_title_subdomain;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_layout);
        try {
            // The theme color is stored as a signed decimal ARGB integer string, e.g. "-1" parses
            // to opaque white; a non-numeric value is logged here and the status bar keeps its
            // default color.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        this.img_btn_next = (Button) findViewById(R.id.img_btn_next);
        this.img_btn_next.setVisibility(View.GONE);
        this.img_back_arrow = findViewById(R.id.img_back_arrow);
        this.img_back_arrow.setVisibility(View.VISIBLE);
        img_back_arrow.setOnClickListener(v -> finish());
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        toolbar = findViewById(R.id.toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // Glide loads the stored logo URL asynchronously into the subdomain header image, which
        // takes the place of the default header logo hidden just above.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        // Background mode "0" gives a white toolbar, while "1" and "2" paint it in the theme color
        // and differ only in the back-arrow drawable; any other value leaves the toolbar as the
        // layout defines it.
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

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder runs until the request finishes, since both response listeners
        // stop and hide it.
        shimmerFrameLayout.startShimmer();

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        recyclerView = findViewById(R.id.recyclerviewstatussocial);

        mAdapter = new OtherProfileAdapter(modelList ,this);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setAdapter(mAdapter);
        getChild();

    }


    private void getChild() {
        // The request URL, built from the access token.
        String url = HowdyUtils.getchild(LoginSessionManagement.getAccessToken(getApplicationContext()));

        // Volley delivers both listeners on the main thread, so they can update views directly.
        StringRequest volleyStringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (response != null){
                            Log.e("response", String.valueOf(response));

                            try {
                                JSONObject jsonResponse = new JSONObject(response);
                                // The payload must carry an error object whose code is 0 for
                                // success; a missing error object or code throws JSONException,
                                // caught below, and any nonzero code leaves the list unchanged
                                // with no message shown.
                                JSONObject error = jsonResponse.getJSONObject("error");
                                int responseCode = error.getInt("code");

                                if (responseCode == 0){


                                    if(jsonResponse.has("data")){

                                        JSONArray userJsonArray = jsonResponse.getJSONArray("data");
                                        // Each entry needs user_image_url, first_name,
                                        // relationship_id and user_id; getString and getInt throw
                                        // on a missing key, so a bad third entry leaves the first
                                        // two appended to modelList but skips the adapter refresh.
                                        for (int i = 0; i < userJsonArray.length(); i++) {
                                            JSONObject userJson = userJsonArray.getJSONObject(i);
                                            String user_image_url = userJson.getString("user_image_url");
                                            String first_name = userJson.getString("first_name");
                                            int relationship_id = userJson.getInt("relationship_id");
                                            int user_id = userJson.getInt("user_id");
                                            String title = "";
                                            OtherProfileModel data = new OtherProfileModel(title, user_image_url, first_name, relationship_id, user_id);
                                            modelList.add(data);
                                        }
                                        // update receives the same list object the adapter was
                                        // built with, and notifyDataSetChanged then redraws every
                                        // row.
                                        mAdapter.update(modelList);
                                        mAdapter.notifyDataSetChanged();


                                    }

                                }




                            } catch (JSONException e) {
                                e.printStackTrace();
                            }





                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Network failures, timeouts and HTTP error statuses arrive here and show a short
                // toast, while a parse failure in the success path shows none.
                Toast.makeText(getApplicationContext(), "Unable to load profiles", Toast.LENGTH_SHORT).show();
                if (error != null){
                    Log.e("error", String.valueOf(error));

                }
            }
        }){
            @Override
            protected Map<String,String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Only this header is sent with the GET; getParams above returns an empty map, so
                // no form fields are added.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }};
        // The built request goes to CommonUtils.timeOutError together with its URL; nothing in
        // this method adds it to a queue directly.
        CommonUtils.timeOutError(OtherProfileActivity.this,url,volleyStringRequest);


    }
}
