/*
 * Lists the groups of the session's company page by page and loads the next page when scrolling
 * stops near the end. onCreate themes the toolbar and status bar from the stored color, wires the
 * list to the adapter and requests offset 0. Each response appends rows to that list, and two
 * flags keep at most one scroll-triggered request in flight and stop requests once a short page
 * arrives. The next button closes this screen and opens GiveOfferActivity, while the back arrow
 * only closes it.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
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

public class MyCompanies extends HowdyAppCompatActivity {
    RecyclerView recycler_view;
    TextView txt_create_event;

    ImageView header_logo,img_back_arrow;
    Button img_btn_next;
    Toolbar toolbar;
    private List<MyCompaniesModel> MyCompaniesListModels;
    private MyCompanyAdapter mycompanyListAdapter;
    /**
     * Set just before a scroll-triggered request and cleared by its callback. While it is set,
     * further scroll events start nothing.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Once true, it is never reset, so paging ends for the rest of this activity's life.
     */
    private boolean isLoadMoreCompleted = false;
    String offer_flags;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.departments );

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_back_arrow=(ImageView)findViewById(R.id.img_back_arrow);
        txt_create_event=(TextView) findViewById(R.id.txt_create_event);
        header_logo=(ImageView)findViewById(R.id.header_logo);
        setSupportActionBar( toolbar);

        // The stored theme color must be a decimal integer string. parseInt throws otherwise, and
        // onCreate fails.
        toolbar.setBackgroundColor( Integer.parseInt(LoginSessionManagement.getThemeColor( getApplicationContext())));
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor( getApplicationContext())));

        MyCompaniesListModels = new ArrayList<>();
        mycompanyListAdapter = new MyCompanyAdapter((ArrayList<MyCompaniesModel>) MyCompaniesListModels, MyCompanies.this );
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MyCompanies.this);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setDrawingCacheEnabled(true);
        recycler_view.setAdapter(mycompanyListAdapter);

        Glide.with( getApplicationContext() )
                .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                .into(header_logo);

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast relies on the LinearLayoutManager set in onCreate.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();

                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int dataSize =recyclerView.getAdapter().getItemCount();
                // Fires only when scrolling settles and the last visible row is within three of
                // the end. For example, with 9 rows loaded, reaching row 6 (9 - 3) requests offset
                // "9", which skips exactly the nine rows already added.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (lastVisible >= dataSize - 3) {
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;
                            String offset = String.valueOf(totalItemCount);
                            getMyCompanies(offset);
                        }
                    }
                }
            }
        } );
        img_btn_next.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                // finish() comes first, so this screen is not left on the back stack beneath the
                // offer screen.
                final Intent intent = new Intent(MyCompanies.this, GiveOfferActivity.class);
                MyCompanies.this.startActivity(intent);
            }
        } );
        img_back_arrow.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        } );
        getMyCompanies("0");
    }


    private void getMyCompanies(String offset) {
        // Filters the session company's groups by is_group 1, group_type 5 and is_deleted 0,
        // newest id first, nine per page starting at the given offset. The space in the order
        // clause is already URL-encoded as %20.
        String add_datas="&filter={\"where\":{\"company_id\":"+LoginSessionManagement.getCompany_id(getApplicationContext())+",\"is_group\":1,\"group_type\":5,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\",\"4\":\"user_profiles\",\"5\":\"user_avatar\"},\"order\":\"id%20desc\",\"limit\":\"9\",\"skip\":"+offset+"}";
        String _url=HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(this))+add_datas;
        Log.e("_url url", _url);
        Api api = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = api.getApiRequest(_url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject res = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(res));
                    // The response must carry an "error" object with a "message" key. If either is
                    // missing, the exception skips the page and only clears the running flag.
                    JSONObject errorObj = res.getJSONObject("error");
                    Log.e("error", String.valueOf(errorObj));
                    errorObj.getString("message");
                    if (res.has("data")) {
                        JSONArray dataJaray = res.getJSONArray("data");
                        // A page shorter than six rows ends paging. A page of six to eight rows,
                        // though below the limit of nine, still allows another request.
                        if (dataJaray.length() < 6) {
                            isLoadMoreCompleted = true;
                        }
                        if (dataJaray.length() != 0) {
                            for (int i = 0; i < dataJaray.length(); i++) {
                                MyCompaniesModel MyCompaniesListModel = new MyCompaniesModel();
                                JSONObject jsonObjectlist = dataJaray.getJSONObject(i);
                                String title = jsonObjectlist.getString("title");
                                String address = jsonObjectlist.getString("address");
                                // Reads "user_profiles" and "user" as objects. A row that lacks
                                // either throws, ending the parse at that row.
                                jsonObjectlist.getJSONObject("user_profiles");
                                String completion = jsonObjectlist.getJSONObject("user").getString("completion");
                                String profile_url = jsonObjectlist.getString("profile_url");
                                MyCompaniesListModel.setTitle( title );
                                MyCompaniesListModel.setCompletion( completion );
                                MyCompaniesListModel.setAddress( address );
                                MyCompaniesListModel.setProfile_url( profile_url );
                                MyCompaniesListModels.add( MyCompaniesListModel );
                            }
                            // The running flag is cleared when a non-empty page arrives, and also
                            // after a failure or a parse error. After an empty page it stays set,
                            // and no further page is requested.
                            isLoadMoreRunning = false;
                            mycompanyListAdapter.notifyDataSetChanged();
                        } else {
                            // Shown only when a page comes back empty and no rows are listed yet.
                            if (MyCompaniesListModels.isEmpty()) {
                                txt_create_event.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    isLoadMoreRunning = false;
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("getOffer", "request failed", t);
                isLoadMoreRunning = false;


            }
        });

    }
}
