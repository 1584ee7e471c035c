/*
 * Shows a scrolling list of users for one item, named by the "feedid" and "name" extras of the
 * launching intent. onCreate styles the toolbar from the stored session settings, binds a
 * FollowListAdapter to the followlist field and then calls followList once. followList builds the
 * request URL with the session access token, shows a blocking progress dialog and enqueues the
 * call. The reply's "data" array is turned into rows appended to followlist, the same list object
 * the adapter was built with, and the adapter is then told to redraw.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.FollowListAdapter;
import howdy.app.com.howdy.adapters.FollowListModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileList extends HowdyAppCompatActivity {

    TextView title;
    String loginId;
    /**
     * Read from the "feedid" and "name" intent extras in onCreate; either is null when the
     * launching intent lacks that extra, and it is passed to the URL builder as it is.
     */
    String user_id,user_name;
    ImageView img_inside_title,img_inside_title_subdomain, img_back_arrow;

    RelativeLayout headerlogo;
    Button img_btn_next;
    Toolbar toolbar;
    View rlyout_top;
    private FollowListAdapter followAdapter;

    String key;
 TextView emptyView;

    private RecyclerView recyclerView;
    /**
     * Created empty with the activity and handed to the adapter in onCreate; the response callback
     * appends to this same object, so it is the adapter's data.
     */
    private List<FollowListModel> followlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photos_activity);
        // The theme color is stored as a decimal integer string; Integer.parseInt throws
        // NumberFormatException here if it is not numeric, and onCreate stops.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            rlyout_top=findViewById(R.id.rlyout_top);
        headerlogo=findViewById(R.id.headerlogo);
        img_inside_title=findViewById(R.id.header_logo);
        img_inside_title_subdomain=findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow=findViewById(R.id.img_back_arrow);
        img_btn_next=findViewById(R.id.img_btn_next);
        img_btn_next.setText(getResources().getString(R.string.next));
        img_btn_next.setVisibility(View.GONE);
        toolbar=findViewById(R.id.toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        // Background mode "0" gives a white toolbar with back_arrow, "1" the theme color with
        // back_arrow_icon, and "2" the theme color with back_arrow; any other value leaves the
        // toolbar as the layout draws it.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){

            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        }else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        }
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        // Closes the screen without returning a result.
        img_back_arrow.setOnClickListener(v -> finish());
        recyclerView = (RecyclerView)findViewById(R.id.rv_photosAC);
        followAdapter = new FollowListAdapter(followlist,this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(followAdapter);
        user_id = getIntent().getStringExtra("feedid");
        user_name = getIntent().getStringExtra("name");
        // Called once per creation, so followlist starts empty and every row in it comes from this
        // one reply.
        followList(user_id,user_name);

    }

    private void followList(String user_id,String user_name)
    {
        // The whole request, access token included, is carried in this URL, which goes to
        // getApiRequest unchanged.
        String api_url = HowdyUtils.feedtagProfileList(user_id,user_name, LoginSessionManagement.getAccessToken(this));
        Log.e("API+++", "feedtagProfileList request");

        // Not cancelable, so the back key cannot dismiss it; only onResponse or onFailure closes
        // it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading");
        dialog.setCancelable(false);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class,this);
        Call<ResponseBody> call = api.getApiRequest(api_url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing starts, so a parse error below still leaves the screen
                // usable.
                if (dialog != null){
                    dialog.dismiss();
                }
                try
                {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONArray jsonArray;
                    // Without a "data" key the list stays as it is, the adapter is not notified
                    // and no message is shown.
                    if (jsonObject.has("data")){
                        jsonArray = jsonObject.getJSONArray("data");

                        for (int j = 0; j < jsonArray.length(); j++){
                            JSONObject job = jsonArray.getJSONObject(j);
                            FollowListModel followListModel = new FollowListModel();
                            // If an item lacks one of these keys, getString throws and the loop
                            // stops. Rows added before that stay in followlist, and the adapter is
                            // notified of them when the error is handled below.
                            followListModel.setId(job.getString("user_id"));
                            followListModel.setFirst_name(job.getString("first_name"));
                            followListModel.setOrganization("");
                            followListModel.setS3_url(job.getString("profile_url"));
                            followlist.add(followListModel);
                        }
                        // Passes the list the adapter already holds and then asks for a full
                        // redraw. Example: a "data" array of 3 users gives 3 rows, each with an
                        // empty organization.
                        followAdapter.update(followlist);
                        followAdapter.notifyDataSetChanged();


                        jsonArray.length();


                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Also reached when the body is not JSON or "data" is not an array. The toast
                    // appears even when some rows did load.
                    followAdapter.notifyDataSetChanged();
                    Toast.makeText(ProfileList.this, "Could not load the list", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog: the list stays empty and no message is
                // shown.
                dialog.dismiss();
            }
        });
    }

}
