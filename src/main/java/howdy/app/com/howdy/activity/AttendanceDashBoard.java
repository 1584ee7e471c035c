/*
 * Shows a list of attendance groups of one group type, passed in the "group_type" extra. onCreate
 * themes the toolbar from the stored session settings, then requests the groups once. The response
 * callback fills a model list that the adapter was given at construction, then attaches the
 * adapter to the RecyclerView and refreshes it.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.DashboardAttendanceModel;
import howdy.app.com.howdy.adapters.DashboardAttendanceadapter;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceDashBoard extends AppCompatActivity {
    ImageView img_back_arrow,img_inside_title,img_inside_title_subdomain;
    Button img_btn_next;
    String isAttendance,groups_type;
    private RecyclerView attendance_list;
    /**
     * This same list instance is handed to the adapter, so items added in the response callback
     * reach the adapter without being passed again.
     */
    private List<DashboardAttendanceModel> dashboardAttendanceModels = new ArrayList<>();
    private DashboardAttendanceadapter dashboardAttendanceadapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_dash_board);

        this.getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        groups_type = getIntent().getStringExtra("group_type");
        // The adapter is built before the network call with the list still empty. It is attached
        // to the RecyclerView only after data arrives.
        dashboardAttendanceadapter = new DashboardAttendanceadapter(dashboardAttendanceModels,AttendanceDashBoard.this);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow=(ImageView)findViewById(R.id.img_back_arrow);
        attendance_list = (RecyclerView) findViewById(R.id.attendance_list);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        Toolbar myChildToolbar =
                (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myChildToolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        Log.e("checj",LoginSessionManagement.getLogoUrl(AttendanceDashBoard.this));
        img_inside_title.setVisibility(View.GONE);
        // Stored background "0" gives a white toolbar. "1" and "2" use the theme colour and differ
        // only in the back-arrow drawable. Any other value leaves the layout's default toolbar.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            myChildToolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            myChildToolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            myChildToolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AttendanceDashBoard.this);
        attendance_list.setLayoutManager(linearLayoutManager);
        // Called once per creation. Each call appends to dashboardAttendanceModels rather than
        // replacing it.
        List_attendance(groups_type);
    }

    private void List_attendance(String type) {
        final ProgressDialog progressDialog = new ProgressDialog(AttendanceDashBoard.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String acces_url = HowdyUtils.attendanceListDashboard(LoginSessionManagement.getAccessToken(getApplicationContext()));
        // The type is inserted without quotes, so for type "3" the filter is
        // &filter={"group_type":3,"is_attendance":1}. A null extra inserts the text null.
        String filter = "&filter={\"group_type\":"+ type+",\"is_attendance\":"+1+"}";
        String Edit_urls = acces_url + filter;
        // the full URL carries the access token, so only the filter is logged
        Log.e("attendance_list", filter);
        Api service = ServiceGenerator.createService(Api.class, AttendanceDashBoard.this);
        Call<ResponseBody> call = service.getApiRequest(Edit_urls);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,
                                   @NonNull Response<ResponseBody> response) {


                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                try {
                    // A non-2xx response has a null body. The resulting NullPointerException is
                    // caught below, and the list stays empty.
                    String respon = response.body().string();
                    JSONObject jsonObject =new JSONObject(respon);
                    // Without a "data" array, no adapter is attached and the screen stays blank.
                    if (jsonObject.has("data")){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Each entry must have all five string fields. A missing one throws
                        // JSONException, which ends the loop and skips attaching the adapter.
                        for (int y=0;y<jsonArray.length();y++) {
                            JSONObject groupObej = jsonArray.getJSONObject(y);
                            DashboardAttendanceModel dashboardAttendanceModel = new DashboardAttendanceModel();
                            dashboardAttendanceModel.setId(groupObej.getString("id"));
                            dashboardAttendanceModel.setUser_id(groupObej.getString("user_id"));
                            dashboardAttendanceModel.setGroup_name(groupObej.getString("title"));
                            dashboardAttendanceModel.setGroup_desc(groupObej.getString("description"));
                            dashboardAttendanceModel.setUrl(groupObej.getString("group_image_url"));
                            dashboardAttendanceModels.add(dashboardAttendanceModel);
                        }
                        attendance_list.setAdapter(dashboardAttendanceadapter);
                        dashboardAttendanceadapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                progressDialog.dismiss();

                // Only a timeout produces a message. Other failures just close the progress
                // dialog.
                if (t instanceof SocketTimeoutException) {
                    Toast.makeText(AttendanceDashBoard.this, "Time Out Error", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
}
