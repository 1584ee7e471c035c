/*
 * Shows the reviews for one module and fetches them from the server each time the screen comes to
 * the foreground. onCreate colours the status bar and toolbar from LoginSessionManagement settings
 * and binds a ReviewsListAdapter to listmodel. onResume then calls getReviewlist, which sends a
 * Volley GET built from the access token and the "module" and "moduleid" intent extras. It parses
 * the "data" array of the reply into ReviewListModel items and gives the new list to the adapter.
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
import howdy.app.com.howdy.adapters.ReviewListModel;
import howdy.app.com.howdy.adapters.ReviewsListAdapter;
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

public class ReviewList extends HowdyAppCompatActivity
{
    /**
     * Backing list shared with the adapter; getReviewlist replaces the reference with a newly
     * parsed list instead of changing it in place, and passes that list on through
     * ltAdapter.update.
     */
    public List<ReviewListModel> listmodel=new ArrayList<ReviewListModel>();
    ReviewsListAdapter ltAdapter;
    RecyclerView recyclerView;
    ImageView img_back_arrow,img_inside_title,img_inside_title_subdomain;
    RelativeLayout headerlogo;
    View rlyout_top;
    Button img_btn_next;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photos_activity);
        // The stored theme colour must be a decimal integer string holding a colour int;
        // Integer.parseInt throws NumberFormatException for anything else, here and at the toolbar
        // below.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        rlyout_top= findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain=(ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setText(getResources().getString(R.string.next));
        img_btn_next.setVisibility(View.GONE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        // Background mode "0" gives a white toolbar with back_arrow, "1" the theme colour with
        // back_arrow_icon, and "2" the theme colour with back_arrow; any other value leaves the
        // toolbar as the layout defines it.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0"))
        {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1"))
        {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2"))
        {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        }
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        // The back arrow only finishes this activity, returning to whatever lies beneath it on the
        // stack.
        img_back_arrow.setOnClickListener(view -> finish());

        recyclerView = (RecyclerView) findViewById(R.id.rv_photosAC);
        // The adapter starts with the empty initial list; rows appear once getReviewlist delivers
        // data.
        ltAdapter = new ReviewsListAdapter( listmodel,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(ltAdapter);

    }
    /**
     * Loads reviews asynchronously. A progress dialog is shown before the request and dismissed in
     * both the success and error listeners, so each call needs one of them to run to clear it.
     */
    public void getReviewlist()
    {
        final List<ReviewListModel> freshList=new ArrayList<>();
        final ProgressDialog csprogress;
        csprogress=new ProgressDialog(ReviewList.this);
        csprogress.setMessage(getString(R.string.loading));
        csprogress.show();
        // HowdyUtils builds the request URL from the access token and the "module" and "moduleid"
        // extras of the launching intent.
        String totallist=HowdyUtils.getReviewList(LoginSessionManagement.getAccessToken(ReviewList.this),getIntent().getStringExtra("module"),getIntent().getStringExtra("moduleid"));
        Log.e("statusviewurl",totallist);
        StringRequest sr = new StringRequest(Request.Method.GET,totallist, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                if(response!=null)
                {
                    try
                    {
                        Log.e("responSEOFgroupinvite", String.valueOf(response));
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray=jsonObject.getJSONArray("data");
                        // Every element must carry each key read below; a missing key throws
                        // JSONException, which stops the whole parse and keeps the list already
                        // shown.
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object=jsonArray.getJSONObject(i);
                            ReviewListModel model=new ReviewListModel();
                            model.setId(object.getString("id"));
                            model.setUserid(object.getString("user_id"));
                            model.setName(object.getString("first_name"));
                            model.setMessage(object.getString("content"));
                            // The rating value is stored in the model's title field.
                            model.setTitle(object.getString("rating"));
                            model.setImage_url(object.getString("profile_url"));
                            model.setModule(object.getString("module"));
                            model.setModuleid(object.getString("module_id"));
                            model.setComment_count(object.getString("comment_count"));
                            model.setTime(object.getString("created"));

                            freshList.add(model);
                        }
                        // The new list is swapped in only after all items have parsed, so a
                        // partial result is never shown.
                        listmodel=freshList;
                        ltAdapter.update(listmodel);
                        ltAdapter.notifyDataSetChanged();

                    }catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not parsing succeeded, so the dialog also closes on malformed
                // JSON.
                if(csprogress!=null)
                {
                    csprogress.dismiss();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if(error!=null) {
                    Log.e("error",String.valueOf(error));
                }
                if(csprogress!=null)
                {
                    csprogress.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String,String> getParams() {
                // No form parameters are supplied; the request data goes through the URL built
                // above.
                Map<String,String> params = new HashMap<String,String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // The request is handed to CommonUtils.timeOutError together with its URL, instead of
        // being added to a queue here.
        CommonUtils.timeOutError(ReviewList.this,totallist,sr);
    }
    @Override
    protected void onResume() {
        // Reloading in onResume refreshes the list each time the screen returns to the foreground,
        // including the first display after onCreate; each call opens its own progress dialog.
        getReviewlist();
        super.onResume();
    }
}
