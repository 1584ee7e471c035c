/*
 * Shows a company's employees in a list and lets the user narrow it through a search dialog. When
 * the view is ready, it starts three network loads at once: the employee rows through Volley, and
 * the manager and department names through Retrofit, each behind its own non-cancelable progress
 * dialog. Employee rows go into one list that is shared with the adapter, and the adapter is told
 * to redraw after the list changes. The search dialog fills its spinners from the manager and
 * department lists and from the stored company list. Its selections set company_ids, department_id
 * and user_id, which searchEnployee reads when it replaces the list with search results.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class EmployeeListFragment extends Fragment {
    RecyclerView recycler_view;
    Toolbar toolbar;
    /**
     * The single list instance handed to the adapter in onViewCreated. Both the initial load and
     * the search change it in place, so the adapter only redraws after notifyDataSetChanged. It
     * stays null until onViewCreated creates it, which happens after the three requests are
     * started.
     */
    List<EmployeeConsultantModel> employeeConsultantModel;
    EmployeeConsultantAdapter employeeConsultantAdapter;
    TextView txtview_norecords;
    Button img_btn_next;
    ImageView img_back_arrow,searchIcon,header_logo;
    Context contexT;
    /**
     * Filter values for searchEnployee. company_ids and user_id are set by the dialog's company
     * spinner from the matching stored company, and department_id is set by its department
     * spinner. Until then they are null.
     */
    String company_ids,department_id,user_id,strEmployeeName;
    /**
     * companyListArray is parsed again from the session each time the dialog opens.
     * departmentArray holds the data array from the last department response and is used to map a
     * chosen department name back to its id.
     */
    JSONArray companyListArray,departmentArray;
    /**
     * Company titles for the dialog's company spinner, cleared and refilled each time the dialog
     * opens.
     */
    ArrayList<String> modelLists = new ArrayList<>();
    /**
     * Names only, in response order. The dialog builds new spinner adapters from whatever lists
     * these fields hold when it opens, so a later response that reassigns a field does not change
     * a dialog that is already open.
     */
    ArrayList<String> managerlist = new ArrayList<>(),departmentlist = new ArrayList<>();
    public static Activity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.employee_consultant, container, false);

        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        txtview_norecords= (TextView)rootView. findViewById(R.id.txtview_norecords);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        // Captured once here; every request, progress dialog, search dialog and adapter below uses
        // this context.
        contexT=getActivity();

        // The three requests start before the list and adapter below exist. This works because
        // Volley and Retrofit on Android deliver their callbacks on the main thread, so no
        // callback can run until this method has returned and the list is set.
        getEmployeeUser(LoginSessionManagement.getCompany_id(getContext()));
        getmanager();
        getDepartments();
        employeeConsultantModel = new ArrayList<>();
        // The cast holds because the list is created as an ArrayList on the line above.
        employeeConsultantAdapter = new EmployeeConsultantAdapter((ArrayList<EmployeeConsultantModel>) employeeConsultantModel, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setDrawingCacheEnabled(true);
        recycler_view.setAdapter(employeeConsultantAdapter);
    }

    /**
     * Fetches the employee rows for the given company with one GET request and appends one model
     * per row to the shared list. The progress dialog is dismissed by the response listener or by
     * the error listener.
     */
    private void getEmployeeUser(String company_ids) {
        final ProgressDialog progressDialog = new ProgressDialog(contexT);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // HowdyUtils puts the access token and the company id into the URL. This same string is
        // the cache key removed further down.
        String employeeUsersUrl = HowdyUtils.employeeUserDetails(LoginSessionManagement.getAccessToken(contexT),company_ids) ;
        Log.e("postCheckJobapply", employeeUsersUrl);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                employeeUsersUrl, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        // The response must be an object holding a "data" array. Anything else
                        // throws JSONException before any row is added, and the catch still calls
                        // notifyDataSetChanged.
                        JSONObject jObj = new JSONObject(response);
                        JSONArray dataJaray = jObj.getJSONArray("data");

                        for (int i = 0; i < dataJaray.length(); i++) {
                            EmployeeConsultantModel employeeConsultantModel_pk = new EmployeeConsultantModel();
                            JSONObject user_profileobj = dataJaray.getJSONObject(i);
                            // Every key read with getString or getJSONArray must be present. A
                            // missing key throws and ends the loop the same way an empty
                            // work-details array does.
                            String employee_name=  user_profileobj.getString("employee_name");

                            String manager_name= user_profileobj.getString("manager_name");
                            String manager_id= user_profileobj.getString("manager_id");
                            String employee_id= user_profileobj.getString("employee_id");

                            JSONArray user_work_details= user_profileobj.getJSONArray("user_work_details");
                            // Only the first work-details entry is used. An empty array throws
                            // here and ends the loop. Rows added so far stay in the list, and the
                            // catch below notifies the adapter of them.
                            JSONObject work_details=   user_work_details.getJSONObject(0);
                            String start_date=work_details.getString("start_date");
                            String end_date=work_details.getString("end_date");
                            String position=work_details.getString("position");
                            String current_status=work_details.getString("current_status");
                            // This user_id is a local taken from the work details. It shadows the
                            // field of the same name, which stays untouched.
                            String user_id=work_details.getString("user_id");
                            String employee_fulltime_employment=work_details.getString("employee_fulltime_employment");
                            employeeConsultantModel_pk.setEmployeeConsultant_name(employee_name);
                            employeeConsultantModel_pk.setEmployee_id(employee_id);
                            employeeConsultantModel_pk.setManager_name(manager_name);
                            employeeConsultantModel_pk.setManager_id(manager_id);
                            employeeConsultantModel_pk.setPosition(position);
                            employeeConsultantModel_pk.setCurrent_status(current_status);
                            employeeConsultantModel_pk.setEmployee_fulltime_employment(employee_fulltime_employment);
                            employeeConsultantModel_pk.setstart_date(start_date);
                            employeeConsultantModel_pk.setEnd_date(end_date);
                            employeeConsultantModel_pk.setUserId(user_id);

                            // Rows are appended, not replaced, so calling this method again would
                            // add the same employees after the ones already listed.
                            employeeConsultantModel.add(employeeConsultantModel_pk);
                        }
                        employeeConsultantAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        employeeConsultantAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                    }

                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    progressDialog.dismiss();

                }
            }
        }) {

            // Both overrides return empty maps, so the request carries no form parameters and no
            // extra headers.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        // Removing any cached entry and turning caching off makes every load go to the network.
        mRequestQueue.getCache().remove(employeeUsersUrl);
        strReq.setShouldCache(false);
        // A 30000 ms timeout with zero retries gives one attempt only, so a timeout goes straight
        // to the error listener.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(strReq);
    }
    /**
     * Builds and shows the search dialog. Each opening inflates a fresh view, so the spinners
     * reflect the current managerlist, departmentlist and stored companies, with the first manager
     * and the first department preselected.
     */
    public void companysearchlayout(){


        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        LayoutInflater inflater = LayoutInflater.from(contexT);
        View dialogView = inflater.inflate(R.layout.layout_companysearch, null);
        LinearLayout linear= (LinearLayout)dialogView.findViewById( R.id.linearlayoutsearch );
        Spinner spinner_company= (Spinner) dialogView.findViewById(R.id.spinner_company);
        Spinner spinner_department= (Spinner) dialogView.findViewById(R.id.spinner_department);
        Spinner spinner_manager= (Spinner) dialogView.findViewById(R.id.spinner_manager);
        TextView txt_employeename= (TextView)dialogView.findViewById(R.id.txt_employeename);
        Button search_button= (Button)dialogView.findViewById(R.id.search);
        Button close_button= (Button)dialogView.findViewById(R.id.close);
        ArrayAdapter<String> managerAdapter = new ArrayAdapter<String>(contexT,android.R.layout.simple_spinner_dropdown_item, managerlist);
        spinner_manager.setAdapter(managerAdapter);
        spinner_manager.setSelection(0);
        ArrayAdapter<String> departmentAdapter = new ArrayAdapter<String>(contexT,android.R.layout.simple_spinner_dropdown_item, departmentlist);
        spinner_department.setAdapter(departmentAdapter);
        spinner_department.setSelection(0);
        close_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.cancel();
            }
        } );
        search_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time. The same text is sent as the search term for both the employee
                // name and the employee id.
                strEmployeeName=txt_employeename.getText().toString();
                // searchEnployee reads the filter fields as they stand at this moment. Its
                // response arrives after the dialog has closed.
                searchEnployee();
                dialogBuilder.cancel();
            }
        } );

        try {
            // The stored company list must be a JSON array string. If parsing fails, the company
            // spinner is left without an adapter.
            companyListArray = new JSONArray(LoginSessionManagement.getCompanyLists(contexT));
            Log.e("companyListArray", String.valueOf(companyListArray));
            if (companyListArray.length() > 0) {
                // Preselects the session's own company: the last index whose group_id equals the
                // session company id, or 0 if none matches. For example, stored [{title A,
                // group_id 4}, {title B, group_id 9}] with session id 9 gives position 1.
                int selectedPosition = 0;
                modelLists.clear();
                for (int i = 0; i < companyListArray.length(); i++) {
                    JSONObject companyObj = companyListArray.getJSONObject(i);
                    String companyName = companyObj.getString("title");
                    String companyId = companyObj.getString("group_id");
                    modelLists.add(companyName);
                    String employeeComId = LoginSessionManagement.getCompany_id(contexT);
                    if (employeeComId.equals(companyId)) {
                        selectedPosition = i;
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_dropdown_item, modelLists);
                spinner_company.setAdapter(adapter);
                spinner_company.setSelection(selectedPosition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        spinner_company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection is mapped back by title, not by index. If two companies share a
                // title, the last one in the array wins and supplies both company_ids and user_id.
                String selectedCompany = String.valueOf(spinner_company.getItemAtPosition(position));
                try {
                    for (int j = 0; j < companyListArray.length(); j++) {
                        JSONObject LookObj = companyListArray.getJSONObject(j);
                        String name = LookObj.getString("title");
                        if (name.equals(selectedCompany)) {
                            company_ids = LookObj.getString("group_id");
                            user_id = LookObj.getString("user_id");
                            Log.e("company_ids", company_ids);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same title-based lookup against departmentArray. When the list holds
                // only the "Choose Department" placeholder, nothing matches and department_id
                // keeps its previous value.
                String selectedDepartment = String.valueOf(spinner_department.getItemAtPosition(position));
                try {
                    for (int j = 0; j < departmentArray.length(); j++) {
                        JSONObject LookObj = departmentArray.getJSONObject(j);
                        String name = LookObj.getString("department_name");
                        if (name.equals(selectedDepartment)) {
                            department_id = LookObj.getString("id");
                            Log.e("company_ids", company_ids);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }
    /**
     * Loads the manager names for the session company through Retrofit. Only the names are kept,
     * so the dialog's manager spinner has no ids behind its entries.
     */
    private void getmanager() {

        final ProgressDialog progressDialog = new ProgressDialog(contexT);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String _url= HowdyUtils.allManagers(LoginSessionManagement.getAccessToken(contexT),LoginSessionManagement.getCompany_id(contexT));
        Log.e("_url url", _url);
        Api api = ServiceGenerator.createService(Api.class, contexT);
        Call<ResponseBody> call = api.getApiRequest(_url);

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    progressDialog.cancel();
                    // Retrofit sets body() only for a successful HTTP status. On any other status
                    // it is null, and the resulting exception lands in the catch.
                    JSONObject res = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(res));
                    // getJSONObject throws when the response has no "error" object. That skips the
                    // data parsing entirely, and the exception is only logged.
                    JSONObject errorObj=res.getJSONObject("error");
                    Log.e("error", String.valueOf(errorObj));
                    if (res.has("data")) {
                        JSONArray data = res.getJSONArray("data");
                        // The list is replaced only when the response has "data". Otherwise the
                        // search dialog gets the previous list, or an empty list before any
                        // successful response.
                        managerlist=new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject ju = data.getJSONObject(i);
                            String name=ju.getString("name");
                            managerlist.add(name);
                        }
                        Log.e("managerlist", String.valueOf(managerlist));
                    }
                } catch (Exception e) {e.printStackTrace();}

                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Loads the departments for the session company. Unlike the manager load, it keeps the whole
     * data array so the search dialog can map a chosen name back to its id.
     */
    private void getDepartments() {

        final ProgressDialog progressDialog = new ProgressDialog(contexT);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String _url= HowdyUtils.allDepartments(LoginSessionManagement.getAccessToken(contexT),LoginSessionManagement.getCompany_id(contexT));
        Log.e("_url url", _url);
        Api api = ServiceGenerator.createService(Api.class, contexT);
        Call<ResponseBody> call = api.getApiRequest(_url);

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    progressDialog.cancel();
                    JSONObject res = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(res));
                    // As with managers, a response without an "error" object throws before either
                    // departmentArray or departmentlist is touched.
                    JSONObject errorObj=res.getJSONObject("error");
                    Log.e("error", String.valueOf(errorObj));
                    if (res.has("data")) {
                        departmentArray = res.getJSONArray("data");
                        departmentlist=new ArrayList<>();
                        // An empty data array gives a single "Choose Department" entry, so the
                        // spinner always has an item. That entry has no counterpart in
                        // departmentArray.
                        if (departmentArray.length() > 0) {
                            for (int i = 0; i < departmentArray.length(); i++) {
                                JSONObject ju = departmentArray.getJSONObject(i);
                                String name=ju.getString("department_name");
                                // This call only requires the key to exist: a row without "id"
                                // throws and stops the parse at that row.
                                ju.getString("id");
                                departmentlist.add(name);

                            }

                        }else{
                            departmentlist.add("Choose Department");
                        }
                        Log.e("departmentlist", String.valueOf(departmentlist));
                    }
                } catch (Exception e) {e.printStackTrace();}

                progressDialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }
    /**
     * Queries the server with a filter built from the dialog's selections. When the response has
     * data, the shown list is replaced with the results.
     */
    private void searchEnployee() {


        // The filter is JSON appended as a query parameter. company_ids, department_id and user_id
        // are inserted without quotes, and any that are still unset appear as the word null. The
        // typed text goes through JSONObject.quote, which adds quotes and escapes. For example,
        // company 12, department 3, user 7 and text Ann give
        // {"where":{"company_id":12,"division_id":3,"employer_id":7,"OR":{"employee_name":{"like":"Ann"},...}},...}.
        // With limit 6 and skip 0, only the first six matches are fetched.
        String add_datas = "&filter={\"where\":{\"company_id\":" +company_ids+",\"division_id\":"+department_id+",\"employer_id\":"+user_id+",\"OR\":{\"employee_name\":{\"like\":"+JSONObject.quote(strEmployeeName)+ "},\"employee_id\":{\"like\":"+JSONObject.quote(strEmployeeName)+"}}},\"include\":{\"0\":\"employee_users\"},\"order\":\"id desc\",\"limit\":\"6\",\"skip\":0}";
        // The base URL uses the session company, while the filter uses the company picked in the
        // dialog.
        String _url= HowdyUtils.searchEmployeeUsers(LoginSessionManagement.getAccessToken(contexT),LoginSessionManagement.getCompany_id(contexT))+add_datas;

        Log.e("_url url", _url);
        Api api = ServiceGenerator.createService(Api.class, contexT);
        Call<ResponseBody> call = api.getApiRequest(_url);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject res = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(res));
                    // Without "data", the list and the no-records text are left as they were.
                    if (res.has("data")) {
                        JSONArray dataJaray= res.getJSONArray("data");
                        // Show only the search results, not the previously loaded list
                        employeeConsultantModel.clear();
                        if(dataJaray.length() > 0 ) {
                            for (int i = 0; i < dataJaray.length(); i++) {
                                EmployeeConsultantModel employeeConsultantModel_pk = new EmployeeConsultantModel();
                                JSONObject user_profileobj = dataJaray.getJSONObject(i);
                                String employee_name=  user_profileobj.getString("employee_name");

                                String manager_name= user_profileobj.getString("manager_name");
                                String manager_id= user_profileobj.getString("manager_id");
                                String employee_id= user_profileobj.getString("employee_id");

                                JSONArray user_work_details= user_profileobj.getJSONArray("user_work_details");
                                // Same first-entry rule as the initial load. A missing key or an
                                // empty work-details array here throws into the catch, which only
                                // logs.
                                JSONObject work_details=   user_work_details.getJSONObject(0);
                                String start_date=work_details.getString("start_date");
                                String end_date=work_details.getString("end_date");
                                String position=work_details.getString("position");
                                String current_status=work_details.getString("current_status");
                                String user_id=work_details.getString("user_id");
                                String employee_fulltime_employment=work_details.getString("employee_fulltime_employment");
                                employeeConsultantModel_pk.setEmployeeConsultant_name(employee_name);
                                employeeConsultantModel_pk.setEmployee_id(employee_id);
                                employeeConsultantModel_pk.setManager_name(manager_name);
                                employeeConsultantModel_pk.setManager_id(manager_id);
                                employeeConsultantModel_pk.setPosition(position);
                                employeeConsultantModel_pk.setCurrent_status(current_status);
                                employeeConsultantModel_pk.setEmployee_fulltime_employment(employee_fulltime_employment);
                                employeeConsultantModel_pk.setstart_date(start_date);
                                employeeConsultantModel_pk.setEnd_date(end_date);
                                employeeConsultantModel_pk.setUserId(user_id);
                                employeeConsultantModel.add(employeeConsultantModel_pk);
                            }
                            // The no-records text is shown or hidden only by search results, never
                            // by the initial load.
                            txtview_norecords.setVisibility(View.GONE);
                        }else{
                            txtview_norecords.setVisibility(View.VISIBLE);
                        }
                        employeeConsultantAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {e.printStackTrace();}

            }
            // A network failure leaves the list and the no-records text unchanged.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Rebuilds the given activity: recreate() where the API level provides it, otherwise finish
     * followed by a start with the same intent.
     */
    public static void restartActivity(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

}
