/*
 * Shows one department's details and goal list. After the view is created, a RecyclerView is wired
 * to an adapter over an empty list, and a single request is started. The request URL is built from
 * the stored access token, user id and company id. The JSON response is walked as
 * data[0].user_work_details[i].department_detail[j].dc_goals[k], and each goal is appended to the
 * shared list. The header text views are rewritten for every department visited. A non-cancelable
 * progress dialog blocks input while the call runs, and onDestroyView cancels the pending call and
 * dismisses the dialog.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepartmentGoalsFragment extends Fragment {

    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();
    TextView department_name_txt, department_owner_txt, owner_phone_no, depertment_title, goals;
    private List<DepartmentsModel> departmentsListModels;
    private DepartmentGoalsAdapter goalsListAdapter;
    private Context contexT;
    public RecyclerView recyclerView;
    private ProgressDialog loadingDialog;
    /**
     * Kept only so onDestroyView can cancel a request that is still pending.
     */
    private Call<ResponseBody> goalsCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.goals_layout, container, false);
        recyclerView = (RecyclerView)itemView. findViewById(R.id.recycler_view);
        department_name_txt=itemView.findViewById(R.id.department_name);
        department_owner_txt=itemView.findViewById(R.id.department_owner);
        owner_phone_no=itemView.findViewById(R.id.owner_phone_no);
        depertment_title=itemView.findViewById(R.id.depertment);
        goals=itemView.findViewById(R.id.goals);
        // The stored theme color is parsed as a decimal int and wrapped as a single-state tint for
        // both headings.
        depertment_title.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        goals.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));


        return itemView;
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);

        // Must be set before employeeUsers runs, because the dialog, session reads and service
        // creation all use it.
        contexT = getActivity();
        // A fresh list is made each time the view is created. The adapter holds this same
        // instance, so the parse loop appends to it and a notify call redraws it.
        departmentsListModels = new ArrayList<>();
        goalsListAdapter = new DepartmentGoalsAdapter(departmentsListModels,contexT);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(goalsListAdapter);
        employeeUsers();

    }

    private void employeeUsers() {

        final ProgressDialog dialog = new ProgressDialog(contexT);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // Stored in a field so onDestroyView can dismiss it if the view goes away before the
        // callback runs.
        loadingDialog = dialog;
        String newUrl = HowdyUtils.employeeUser(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getCompany_id(contexT));

        Log.e("_url url", "employee user request");

        Api api = ServiceGenerator.createService(Api.class, contexT);
        Call<ResponseBody> call = api.getApiRequest(newUrl);
        goalsCall = call;
        // The call is asynchronous, and Retrofit on Android delivers the callbacks on the main
        // thread, so they can update views and the adapter directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String strResponse;
                    dialog.cancel();

                    // For a non-success status, body() is null, and the resulting exception goes
                    // to the catch, which shows the toast.
                    strResponse = response.body().string();
                    JSONObject jsonObjectNew = new JSONObject(strResponse);
                    Log.e("res",String.valueOf(jsonObjectNew));
                    // A response without an "error" object also ends in the catch, before any rows
                    // are parsed.
                    JSONObject jsonObjectError = jsonObjectNew.getJSONObject("error");
                    Log.e("error",String.valueOf(jsonObjectError));
                    // Throws when the error object carries no message
                    jsonObjectError.getString("message");

                    // When "data" is missing or empty, nothing is parsed and no toast is shown, so
                    // the list stays empty.
                    if (jsonObjectNew.has("data") && jsonObjectNew.getJSONArray("data").length() > 0) {
                        JSONArray jsonArray = jsonObjectNew.getJSONArray("data");
                        // Only the first element of "data" is read.
                        JSONArray userworkdetails = jsonArray.getJSONObject(0).getJSONArray("user_work_details");

                        for (int i=0; i<userworkdetails.length(); i++){

                            JSONArray departmentDetailArray = userworkdetails.getJSONObject(i).getJSONArray("department_detail");
                            for(int j=0; j<departmentDetailArray.length(); j++)
                            {
                                JSONObject departmentdetails = departmentDetailArray.getJSONObject(j);
                                String department_name = departmentdetails.getString("department_name");
                                String department_code = departmentdetails.getString("department_code");
                                String department_owner = departmentdetails.getString("department_owner");
                                String owner_mobile = departmentdetails.getString("mobile_number");

                                // Each department overwrites the header. With departments A then
                                // B, the header ends up showing B.
                                department_name_txt.setText(department_name+" "+department_code);
                                department_owner_txt.setText(department_owner);
                                owner_phone_no.setText(owner_mobile);

                                JSONArray dc_goals_array = departmentdetails.getJSONArray("dc_goals");
                                for (int k=0; k<dc_goals_array.length(); k++){
                                    // One new model is made per goal. getString throws on a
                                    // missing key, which stops parsing at that goal and skips the
                                    // rest.
                                    DepartmentsModel departmentsModel = new DepartmentsModel();
                                    JSONObject dc_goal_details = dc_goals_array.getJSONObject(k);
                                    String from_date= dc_goal_details.getString("dcgoal_from_date");
                                    String to_date = dc_goal_details.getString("dcgoal_to_date");
                                    String appriasal_date = dc_goal_details.getString("appraisal_date");
                                    String dcgoal_content = dc_goal_details.getString("dcgoal_content");

                                    departmentsModel.setDcgoal_from_date(from_date);
                                    departmentsModel.setDcgoal_to_date(to_date);
                                    departmentsModel.setAppraisal_date(appriasal_date);
                                    departmentsModel.setDcgoal_content(dcgoal_content);

                                    departmentsListModels.add(departmentsModel);
                                }

                            }

                        }
                        // Called once after all parsing. An exception midway skips it; the
                        // catch below then shows the rows already added.
                        goalsListAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    goalsListAdapter.notifyDataSetChanged();
                    Toast.makeText(contexT, "Unable to load department goals", Toast.LENGTH_SHORT).show();
                }
                // Runs on both the success path and the catch path, so the dialog is gone either
                // way.
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers network errors and also cancellation from onDestroyView. No rows are
                // added and no toast is shown.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // After cancel, Retrofit reports onFailure instead of onResponse, so the parse code does
        // not write into this fragment's destroyed text views.
        if (goalsCall != null) goalsCall.cancel();
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroyView();
    }
}
