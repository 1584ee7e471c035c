/*
 * Shows one topic's job list by placing a TopicJobFragment under a header themed from the login
 * session, and can fetch pages of applied jobs on request. onCreate sets up the header and calls
 * load_feeds. load_feeds copies the launching Intent's "group_id", "topcid" and "type" extras into
 * public fields and passes them to the fragment as arguments. loadjob is separate from that path.
 * It updates topicid and comingfrom, then sends one uncached Volley GET for a page of up to 15
 * applied jobs, and shows a short toast when the request fails or returns HTML.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.HomeDashboard;
import howdy.app.com.howdy.fragments.TopicJobFragment;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobList extends AppCompatActivity{

    ImageView img_inside_title,img_inside_title_subdomain;
    Button img_btn_next;
    ImageView img_back_arrow;
    RelativeLayout headerlogo;
    View rlyout_top;
    Fragment fragment;
    public String groupid,comingfrom;
    public int topicid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        // The session stores the theme colour as a decimal integer string. If it is not numeric,
        // Integer.parseInt throws here and onCreate fails.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        rlyout_top=findViewById(R.id.rlyout_top);
        headerlogo=(RelativeLayout)findViewById(R.id.headerlogo);
        img_inside_title=(ImageView)findViewById(R.id.header_logo);
        img_inside_title_subdomain=(ImageView)findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow=(ImageView)findViewById(R.id.img_back_arrow);
        img_btn_next=(Button)findViewById(R.id.img_btn_next);
        img_btn_next.setText(getResources().getString(R.string.next));
        img_btn_next.setVisibility(View.GONE);

        // The fragment is attached before the header is styled. The transaction is only committed,
        // not executed at once, so the fragment's view appears after onCreate returns.
        load_feeds();
        
        // The static selection flag on HomeDashboard is reset to 0 each time this screen is
        // created.
        HomeDashboard.jobsel = 0;

        // Background code "0" or "2" tints the back arrow black and "1" tints it white. Any other
        // value leaves the drawable untinted.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.black),
                    PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.white),
                    PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            img_back_arrow.setColorFilter(img_back_arrow.getContext().getResources().getColor(R.color.black),
                    PorterDuff.Mode.SRC_ATOP);
        }
        // The partner logo from the session URL replaces the default header logo, and Glide loads
        // it into the subdomain ImageView.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_btn_next.setBackgroundResource(R.color.white);

        Log.e("logo_url", "");
        // Back simply finishes the activity. No fragment back stack is involved here.
        img_back_arrow.setOnClickListener(v -> {
            finish();
        });
    }

    private void load_feeds(){
        // If reading the extras throws, the fields keep their prior values (null or 0), and the
        // fragment below is still created with them.
        try {
            Intent intent = getIntent();
            groupid = intent.getStringExtra("group_id");
            // A missing "topcid" extra gives 0. A missing "group_id" or "type" gives null, and
            // that null is passed on in the bundle unchanged.
            topicid = intent.getIntExtra("topcid",0);
            comingfrom = intent.getStringExtra("type");
        }catch (Exception e){e.printStackTrace();}
        FragmentManager mgr = getSupportFragmentManager();
        fragment = new TopicJobFragment();
        Bundle bundle = new Bundle();
        // "private" is fixed at 4 here, while the applied cards on JobsDashboard pass 0 to the
        // same fragment.
        bundle.putInt("private",4);
        bundle.putString("groupid",groupid);
        bundle.putString("comingfrom",comingfrom);
        bundle.putInt("topicid",topicid);
        fragment.setArguments(bundle);
        if(mgr != null) {
            FragmentTransaction trans = mgr.beginTransaction();
            if(trans != null) {
                trans.replace(R.id.rootFeedLayout, fragment);
                trans.commit();
            }
        }
        int partner_id = CommonUtils.partner_id;
    }

    /**
     * skip is the page offset. The fields are overwritten first, so later reads see the topic and
     * source of the most recent page request.
     */
    public void loadjob(int skip, String comingfrom, int topcid){

        this.topicid = topcid;
        this.comingfrom = comingfrom;


        // The skip value is sent as a string. For skip=30 the filter is {"limit":"15","skip":"30"}.
        String filter = "{\"limit\":\"15\",\"skip\":\""+skip+"\"}";


        // Uri.encode percent-escapes the braces, quotes and colons of the JSON filter, so it can
        // be appended as a query value after the token-bearing URL from HowdyUtils.jobapplied.
        String url =HowdyUtils.jobapplied(topcid,LoginSessionManagement.getAccessToken(getApplicationContext()))+"&filter="+Uri.encode(filter);
        StringRequest strmaxliks = new StringRequest(com.android.volley.Request.Method.GET,url,new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A body starting with the exact uppercase "<HTML>" prefix is treated like a
                // network failure and shown as the internet toast.
                if (response!=null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse--feedslist", response);
                    JSONObject mainobj=null;
                    try {
                        mainobj=new JSONObject(response);

                        // The server reports success as error.code 0. A missing "error" object
                        // throws a JSONException, which the catch below only logs.
                        Integer status=mainobj.getJSONObject("error").getInt("code");
                        if(status == 0) {
                            if(mainobj.has("data")) {

                                // The "data" array is read only when the status is 0 and the key
                                // is present.
                                JSONArray jobs = mainobj.getJSONArray("data");
                                Log.e("data", String.valueOf(jobs));

                                int countit = jobs.length();
                                if (skip==0){
                                    countit =  jobs.length();
                                }

                            }
                        }
                    }catch (JSONException ex){
                        ex.printStackTrace();
                    }
                }else {
                    CommonUtils.toastShort(getApplicationContext(), CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(getApplicationContext(), CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        // The app-wide queue is shared. Removing the cache entry and turning caching off makes
        // each page fetch go to the server.
        RequestQueue uploadQueue = MyApplication.getInstance().getmRequestQueue();
        uploadQueue.getCache().remove(url);
        strmaxliks.setShouldCache(false);
        // A 30 000 ms timeout with 0 retries allows one attempt, so the backoff multiplier has no
        // effect.
        strmaxliks.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        uploadQueue.add(strmaxliks);
    }
}
