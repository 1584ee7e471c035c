/*
 * Shows a three-column grid of photos for the profile whose id arrives in the intent extra
 * "profile_id". onCreate builds the themed header and attaches a Feed_photo_GridAdapter over the
 * empty arrayimages list, then calls getphotolist. That method sends a Volley GET through
 * CommonUtils.timeOutError. On success it appends each entry's s3_url to arrayimages and refreshes
 * the adapter. A progress dialog covers the request, and both the success and the error listener
 * dismiss it.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.Feed_photo_GridAdapter;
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

public class PhotosActivity extends HowdyAppCompatActivity {

     ImageView img_back_arrow;
     Button img_btn_next;
     RelativeLayout headerlogo;
    Toolbar toolbar;
     ImageView img_inside_title_subdomain;
     ImageView img_inside_title;
     View rlyout_top;
    /**
     * The activity and the adapter share this list. getphotolist appends to it without clearing,
     * so a second call would show every photo twice.
     */
    public ArrayList<String> arrayimages = new ArrayList<>();
     RecyclerView recyclerViewphotos;

    Feed_photo_GridAdapter gridViewAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photos_activity);
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setText(getResources().getString(R.string.next));
        img_btn_next.setVisibility(View.GONE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        // Background code "0" gives a white toolbar with back_arrow. "1" gives the theme colour
        // with back_arrow_icon, and "2" gives the theme colour with back_arrow. Any other code
        // keeps the layout's defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);


        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }


        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        img_back_arrow.setOnClickListener(view -> finish());

        recyclerViewphotos = findViewById(R.id.rv_photosAC);

        // The adapter starts over the still-empty list. Rows appear only once the response fills
        // it.
        gridViewAdapter = new Feed_photo_GridAdapter(this, arrayimages);
        // With a span count of 3, seven photos lay out as rows of 3, 3 and 1.
        GridLayoutManager mGridLayoutManagerplansearch = new GridLayoutManager(this, 3);
        recyclerViewphotos.setLayoutManager(mGridLayoutManagerplansearch);
        recyclerViewphotos.setItemAnimator(new DefaultItemAnimator());
        recyclerViewphotos.setAdapter(gridViewAdapter);

        // This call comes last because its response writes into the adapter, which must already be
        // attached.
        getphotolist();
    }
    /**
     * Fetches the photo list for the intent's profile id with the stored access token, then fills
     * arrayimages from the response. Call it only after gridViewAdapter exists.
     */
    public void getphotolist() {

        final ProgressDialog csprogress = new ProgressDialog(this);
        csprogress.setMessage(getString(R.string.loading));
        csprogress.show();
        String statusviewURL = HowdyUtils.getPhotolist(LoginSessionManagement.getAccessToken(this),getIntent().getStringExtra("profile_id"));
        Log.e("statusviewurl", "requesting photo list");
        CommonUtils.timeOutError(this, statusviewURL, new StringRequest(Request.Method.GET,
                statusviewURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String respon) {

                if(respon!=null) {
                    Log.e("responSEOFgroupinvite", String.valueOf(respon));
                    try {
                        // The expected shape is {"data":[{"s3_url":"..."}, ...]}. A missing key
                        // throws JSONException. If, say, the third entry lacks s3_url, the first
                        // two are already in arrayimages but the adapter is not notified.
                        JSONObject jobj = new JSONObject(respon);
                        JSONArray data_Array = jobj.getJSONArray("data");

                        for (int i = 0; i < data_Array.length(); i++) {

                            JSONObject resultData_object = data_Array.getJSONObject(i);
                            String coverurl = resultData_object.getString("s3_url");
                            arrayimages.add(coverurl);

                        }
                        // The adapter is refreshed once after the whole loop, not once per photo.
                        gridViewAdapter.update_GridAdapter(arrayimages);
                        gridViewAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                // The dialog is dismissed whether or not parsing succeeded, so a malformed body
                // does not leave the spinner up.
                if (csprogress != null)
                    csprogress.dismiss();

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the error is only logged. The grid stays as it was, empty on first
                // load.
                if(error!=null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null)
                    csprogress.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> prams = new HashMap<>();


                return prams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        });
    }

}
