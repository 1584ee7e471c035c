package howdy.app.com.howdy.EmployeeDetails;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.MainActivity;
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

/**
 * Lists the companies returned for the current access token. An empty "data" array opens
 * MainActivity on top of this screen instead of showing a list.
 */
public class CompanySelection extends HowdyAppCompatActivity {
    RecyclerView recyclerView;
    private ComapanyAdapter mAdapter;
    private List<DepartmentsModel> modelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsit_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter gets the same list instance that the response handler later fills, so rows
        // appear after the notify call at the end of the parse, or in the catch when it fails.
        mAdapter  = new ComapanyAdapter(modelList,CompanySelection.this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(CompanySelection.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        getCompanyName();
    }


    private void getCompanyName() {
        final ProgressDialog dialog = new ProgressDialog(CompanySelection.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String accessToken = LoginSessionManagement.getAccessToken(CompanySelection.this);
        String _url = HowdyUtils.myCompany(accessToken);
        Api apiService =
                ServiceGenerator.createService(Api.class, CompanySelection.this);


        Call<ResponseBody> call = apiService.getApiRequest(_url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dialog.cancel();
                    // A response without a body has a null body(), and the exception lands in the
                    // catch, which tells the user the list could not be loaded.
                    final String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    Log.e("res", String.valueOf(jsonObject));
                    // A response without an "error" object throws here, before "data" is read, so
                    // nothing is listed and the catch tells the user.
                    JSONObject error = jsonObject.getJSONObject("error");
                    Log.e("error", String.valueOf(error));
                    String error_message = error.getString("message");
                    if(jsonObject.has("data")) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        if(dataArray.length()>0) {

                            for (int i = 0; i < dataArray.length(); i++) {
                                final DepartmentsModel recyclerModel = new DepartmentsModel();
                                JSONObject object = dataArray.getJSONObject(i);
                                String title = object.getString("title");
                                // getString throws when a row lacks "group_id". Rows parsed before
                                // that point stay in modelList, and the catch shows them.
                                String company_id = object.getString("group_id");

                                recyclerModel.setcompany_name(title);
                                recyclerModel.setCompany_id(company_id);
                                modelList.add(recyclerModel);

                            }
                        }else {
                            Intent intent = new Intent(CompanySelection.this,MainActivity.class);
                            startActivity(intent);
                        }
                        mAdapter.update(modelList);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(CompanySelection.this, "Unable to load companies", Toast.LENGTH_SHORT).show();
                }
                // This runs after the try, so the dialog closes even when parsing throws.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
