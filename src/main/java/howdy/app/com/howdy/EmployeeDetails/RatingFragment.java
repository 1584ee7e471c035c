/*
 * Shows the signed-in user's employee ratings in a vertical list, fetched from the server each
 * time the fragment's view is created. onCreateView inflates the layout and finds the
 * RecyclerView. onViewCreated then attaches an adapter to an empty list and starts ratingApi,
 * which requests the data asynchronously. The response callback parses each element of the data
 * array into a model, appends it to that same list and notifies the adapter, so the fragment and
 * the adapter share one list object. A progress dialog the user cannot dismiss stays up from the
 * request until the response or failure callback.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingFragment extends Fragment {
    public RecyclerView recyclerView;
    private Context contexT;
    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();
    public RatingAdapter mAdapter;
    private RatingAdapter ratingListAdapter;
    /**
     * Created in onViewCreated and handed to the adapter, and the response callback appends to it.
     * It must remain the adapter's own list: assigning a new list here would stop new rows from
     * appearing.
     */
    private List<DepartmentsModel> departmentsListModels;

    public RatingFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rating_layout, container, false);
        // Kept in a field because onViewCreated, which runs after this method returns, configures
        // it.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This context is reused for the dialog, the session lookups, the service and the toast in
        // the callback.
        contexT=getActivity();
        // A fresh empty list each time the view is created, so rows from an earlier view are not
        // carried over.
        departmentsListModels = new ArrayList<>();
        ratingListAdapter = new RatingAdapter(departmentsListModels, contexT);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(ratingListAdapter);
        // Called last so the adapter is already attached when the response arrives, and
        // notifyDataSetChanged reaches a RecyclerView that is showing it.
        ratingApi();
    }

    private void ratingApi() {
        // The dialog is not cancelable, so the user cannot close it. Only the callbacks below
        // close it.
        final ProgressDialog dialog = new ProgressDialog(contexT);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // The request URL is built from the access token and user id stored for the current
        // session.
        String _url = HowdyUtils.employeeReview(LoginSessionManagement.getAccessToken(contexT),LoginSessionManagement.getUserId(contexT));
        Log.e("_url url", _url);
        Api api = ServiceGenerator.createService(Api.class, contexT);
        Call<ResponseBody> call = api.getApiRequest(_url);
        // enqueue runs the call off the main thread. On Android, Retrofit delivers these callbacks
        // on the main thread, which is what lets them touch the dialog, the adapter and Toast.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try
                {
                    // The dialog is closed before parsing, so it is already gone if anything below
                    // throws.
                    dialog.cancel();
                    // Retrofit gives a null body for a non-2xx status, so such a response throws
                    // here and goes to the outer catch. A response body can only be read once.
                    final JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(jsonObject));
                    // Every response must contain an error object with a message key. If either is
                    // missing, getJSONObject or getString throws and no rows are added.
                    JSONObject error = jsonObject.getJSONObject("error");
                    Log.e("error", String.valueOf(error));
                    String eMessage = error.getString("message");
                    // Without a data key nothing is added and no toast appears, so the list simply
                    // stays empty.
                    if(jsonObject.has("data"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for(int i =0; i < jsonArray.length(); i++)
                        {
                            DepartmentsModel departmentsModel = new DepartmentsModel();
                            JSONObject rating = jsonArray.getJSONObject(i);
                            // Each getString throws if its key is absent, which aborts this entry.
                            // A numeric value is returned as its text form.
                            String  company_name = rating.getString("company_name");
                            String  review_myself = rating.getString("review_myself");
                            String  status_review = rating.getString("status_review");
                            String  employee_rating_date = rating.getString("employee_rating_date");
                            String  employee_job_performance = rating.getString("employee_job_performance");
                            String  employee_job_performance_reason = rating.getString("employee_job_performance_reason");
                            String  employee_attendance = rating.getString("employee_attendance");
                            String  employee_attendance_reason = rating.getString("employee_attendance_reason");
                            String  employee_trust_worthiness = rating.getString("employee_trust_worthiness");
                            String  employee_trust_worthiness_reason = rating.getString("employee_trust_worthiness_reason");
                            String  employee_timeliness = rating.getString("employee_timeliness");
                            String  employee_timeliness_reason = rating.getString("employee_timeliness_reason");
                            String  employee_team_working = rating.getString("employee_team_working");
                            try
                            {
                                String    employee_team_reason  = rating.getString("employee_team_reason");
                                String  employee_learning  = rating.getString("employee_learning");
                                String  employee_learning_reason  = rating.getString("employee_learning_reason");
                                String  employee_upskilling = rating.getString("employee_upskilling");
                                String  employee_upskilling_reason = rating.getString("employee_upskilling_reason");
                                String  employee_leadership = rating.getString("employee_leadership");
                                String  employee_leadership_reason = rating.getString("employee_leadership_reason");
                                String   employee_overall_rating  = rating.getString("employee_overall_rating");
                                String  employee_goal  = rating.getString("employee_goal");
                                String employee_key_resource   = rating.getString("employee_key_resource");
                                String employee_rating_description    = rating.getString("employee_rating_description");
                                String employee_accomplishments    = rating.getString("employee_accomplishments");
                                String employee_challenges   = rating.getString("employee_challenges");

                                departmentsModel.setReview_myself(review_myself);
                                departmentsModel.setStatus_review(status_review);
                                departmentsModel.setcompany_name(company_name);
                                departmentsModel.setEmployee_rating_date(employee_rating_date);
                                departmentsModel.setEmployee_job_performance(employee_job_performance);
                                departmentsModel.setEmployee_job_performance_reason(employee_job_performance_reason);
                                departmentsModel.setEmployee_attendance(employee_attendance);
                                departmentsModel.setEmployee_attendance_reason(employee_attendance_reason);
                                departmentsModel.setEmployee_trust_worthiness(employee_trust_worthiness);
                                departmentsModel.setEmployee_trust_worthiness_reason(employee_trust_worthiness_reason);
                                departmentsModel.setEmployee_timeliness(employee_timeliness);
                                departmentsModel.setEmployee_timeliness_reason(employee_timeliness_reason);
                                departmentsModel.setEmployee_team_working(employee_team_working);
                                departmentsModel.setEmployee_team_reason(employee_team_reason);
                                departmentsModel.setEmployee_learning(employee_learning);
                                departmentsModel.setEmployee_learning_reason(employee_learning_reason);
                                departmentsModel.setEmployee_upskilling(employee_upskilling);
                                departmentsModel.setEmployee_upskilling_reason(employee_upskilling_reason);
                                departmentsModel.setEmployee_leadership(employee_leadership);
                                departmentsModel.setEmployee_leadership_reason(employee_leadership_reason);
                                departmentsModel.setEmployee_overall_rating(employee_overall_rating);
                                departmentsModel.setEmployee_goal( employee_goal);
                                departmentsModel.setEmployee_key_resource(employee_key_resource);
                                departmentsModel.setEmployee_rating_description( employee_rating_description);
                                departmentsModel.setEmployee_accomplishments(employee_accomplishments);
                                departmentsModel.setEmployee_challenges( employee_challenges);
                            }
                            catch(Exception e)
                            {
                                // a malformed entry stops parsing of the whole list
                                throw e;
                            }
                            // Reached only if every key was read. A throw skips this entry and all
                            // later ones. Entries added before it stay in the list, and the catch
                            // below refreshes the adapter so they are shown.
                            departmentsListModels.add(departmentsModel);
                        }
                        // One full refresh after the loop, instead of one insert per item. For
                        // example, with 4 parsed entries the adapter then reports 4 rows.
                        ratingListAdapter.notifyDataSetChanged();

                    }
                }
                catch (Exception e)
                {
                    // Every parse or response failure is logged, the rows added so far are
                    // shown, and the user is told the list could not be fully loaded.
                    e.printStackTrace();
                    ratingListAdapter.notifyDataSetChanged();
                    Toast.makeText(contexT, "Unable to load ratings", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure, or an exception while building the request, only closes the
                // dialog. No message is shown and the list stays empty.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume()
    {
        // Nothing is reloaded on resume. A new fetch happens only when onViewCreated runs again.
        super.onResume();
    }
}
