/*
 * Shows the logged-in company's employee users in a list and lets the user narrow it through a
 * search dialog. onCreate starts three independent requests: a Volley GET that appends rows to the
 * shared list, and two Retrofit calls that fill the manager and department name lists used later
 * by the dialog's spinners. The dialog's spinner listeners store the chosen company id, user_id
 * and department id in fields. The search button copies the typed name and calls searchEnployee,
 * which builds a filter query from those fields and replaces the list contents. The activity and
 * its adapter share one list instance, and every change is followed by notifyDataSetChanged.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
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

public class EmployeeConsultantActivity extends HowdyAppCompatActivity {
    Toolbar toolbar;
    /**
     * strEmployeeName is set only by the dialog's search button. company_ids is set by the company
     * spinner. user_id starts as the "user_id" intent extra and is overwritten with the chosen
     * company's user_id once the company spinner reports a selection; searchEnployee sends it as
     * employer_id.
     */
    String strEmployeeName, company_ids, user_id;
    Button img_btn_next;
    ImageView header_logo, searchIcon;
    /**
     * Static handle to the live instance; onDestroy clears it only while it still points at that
     * instance.
     */
    public static Activity activity;
    ImageView img_back_arrow;
    RecyclerView recycler_view;
    /**
     * The same list object is handed to the adapter, so it must be mutated in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    List<EmployeeConsultantModel> employeeConsultantModel;
    EmployeeConsultantAdapter employeeConsultantAdapter;

    /**
     * Parsed from the session on each dialog opening; the company spinner listener walks it to map
     * a selected title back to its group_id and user_id.
     */
    JSONArray companyListArray;
    ArrayList<String> modelLists = new ArrayList<>();
    JSONArray departmentArray;
    /**
     * departmentlist and managerlist stay null until their responses arrive; the dialog falls back
     * to an empty spinner in that case.
     */
    ArrayList<String> departmentlist;
    ArrayList<String> managerlist;
    /**
     * Shown or hidden only by searchEnployee, depending on whether the search returned any rows.
     */
    TextView txtview_norecords;
    /**
     * Set from the department spinner; stays null until a department name that exists in
     * departmentArray is selected.
     */
    String department_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_consultant);
        toolbar = findViewById(R.id.toolbar);
        header_logo = findViewById(R.id.header_logo);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        recycler_view = findViewById(R.id.recycler_view);
        img_btn_next.setVisibility(View.GONE);
        searchIcon = (ImageView) findViewById(R.id.searchIcon);
        txtview_norecords = (TextView) findViewById(R.id.txtview_norecords);
        searchIcon.setVisibility(View.VISIBLE);
        // Read before the search dialog can run, so the first search uses this value unless the
        // company spinner has already replaced it.
        this.user_id = getIntent().getStringExtra("user_id");
        activity = this;
        searchIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                companysearchlayout();
            }
        });
        // Each of the three loaders shows its own non-cancelable progress dialog, so up to three
        // can be stacked until their responses come back. Their callbacks use
        // employeeConsultantModel and the adapter, which are created further down; those fields
        // must stay initialised in onCreate.
        getEmployeeUser(LoginSessionManagement.getCompany_id(getApplicationContext()));
        getmanager();
        getDepartments();
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter receives this exact list, and later adds or clears on it become visible
        // after notifyDataSetChanged.
        employeeConsultantModel = new ArrayList<>();
        employeeConsultantAdapter = new EmployeeConsultantAdapter(employeeConsultantModel, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setDrawingCacheEnabled(true);
        recycler_view.setAdapter(employeeConsultantAdapter);

    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have stored itself in the static field; clearing it
        // unconditionally would drop that reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Appends one row per "data" entry to the shared list without clearing it first, so calling
     * this twice would show every employee twice.
     */
    private void getEmployeeUser(String company_id) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The URL carries the access token and the company id taken from the session.
        String postUrls = HowdyUtils.employeeUserDetails(LoginSessionManagement.getAccessToken(getApplicationContext()), company_id);
        Log.e("postCheckJobapply", postUrls);
        StringRequest postRequest = new StringRequest(Request.Method.GET, postUrls,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject rootObject = new JSONObject(response);
                                JSONArray data = rootObject.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    EmployeeConsultantModel employeeConsultantModelse = new EmployeeConsultantModel();
                                    JSONObject jsonObject = data.getJSONObject(i);
                                    String employee_name = jsonObject.getString("employee_name");
                                    String manager_name = jsonObject.getString("manager_name");
                                    String manager_id = jsonObject.getString("manager_id");
                                    String employee_id = jsonObject.getString("employee_id");
                                    JSONArray user_work_details = jsonObject.getJSONArray("user_work_details");
                                    // Only the first work-details entry is read. An empty array
                                    // throws here and the catch ends the loop, so rows parsed
                                    // before it stay in the list and the catch notifies the adapter.
                                    JSONObject work_details = user_work_details.getJSONObject(0);
                                    String start_date = work_details.getString("start_date");
                                    String end_date = work_details.getString("end_date");
                                    String position = work_details.getString("position");
                                    String current_status = work_details.getString("current_status");
                                    String work_user_id = work_details.getString("user_id");
                                    String employee_fulltime_employment = work_details.getString("employee_fulltime_employment");


                                    employeeConsultantModelse.setEmployeeConsultant_name(employee_name);
                                    employeeConsultantModelse.setEmployee_id(employee_id);
                                    employeeConsultantModelse.setManager_name(manager_name);
                                    employeeConsultantModelse.setManager_id(manager_id);
                                    employeeConsultantModelse.setPosition(position);
                                    employeeConsultantModelse.setCurrent_status(current_status);
                                    employeeConsultantModelse.setEmployee_fulltime_employment(employee_fulltime_employment);
                                    employeeConsultantModelse.setstart_date(start_date);
                                    employeeConsultantModelse.setEnd_date(end_date);
                                    employeeConsultantModelse.setUserId(work_user_id);
                                    // Each model keeps only strings, including the work-details
                                    // user_id that the adapter's profile button passes on.
                                    employeeConsultantModel.add(employeeConsultantModelse);

                                }

                                employeeConsultantAdapter.notifyDataSetChanged();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Notifying here as well makes rows parsed before a malformed
                                // entry appear instead of being held back.
                                employeeConsultantAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The progress dialog is dismissed only when Volley supplies an error
                        // object.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            progressDialog.dismiss();
                        }
                    }
                }

        ) {

            // Both overrides return empty maps, so the request adds no form fields and no extra
            // headers.
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<String, String>();

                return param;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // The app's one shared queue.
        RequestQueue reQueue = MyApplication.getInstance().getmRequestQueue();
        // Dropping any cached entry and disabling caching makes every call hit the network rather
        // than return a stored response.
        reQueue.getCache().remove(postUrls);
        postRequest.setShouldCache(false);
        // A 30000 ms timeout with 0 retries means a single attempt; after 30 seconds without an
        // answer the error listener runs.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        reQueue.add(postRequest);
    }



    /**
     * Builds the search dialog each time the search icon is tapped. Manager and department
     * spinners show whatever lists the startup loaders have filled so far, the company spinner is
     * rebuilt from the session's stored company JSON, and the Search button hands the typed name
     * to searchEnployee.
     */
    public void companysearchlayout() {
        final android.app.AlertDialog dialogBuilder = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.layout_companysearch, null);
        LinearLayout linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
        final Spinner spinner_company = dialogView.findViewById(R.id.spinner_company);
        final Spinner spinner_department = dialogView.findViewById(R.id.spinner_department);
        final Spinner spinner_manager = dialogView.findViewById(R.id.spinner_manager);
        final TextView txt_employeename = dialogView.findViewById(R.id.txt_employeename);
        Button search = (Button) dialogView.findViewById(R.id.search);
        Button close = (Button) dialogView.findViewById(R.id.close);
        // ArrayAdapter wraps the list given to it, so a list still null here is replaced by a
        // fresh empty one that later responses never fill; reopening the dialog picks up the
        // loaded data.
        ArrayAdapter<String>  managerAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item, managerlist != null ? managerlist : new ArrayList<String>());
        // attaching data adapter to spinner
        spinner_manager.setAdapter(managerAdapter);
        spinner_manager.setSelection(0);

        ArrayAdapter<String> departmentAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item, departmentlist != null ? departmentlist : new ArrayList<String>());
        // attaching data adapter to spinner
        spinner_department.setAdapter(departmentAdapter);
        spinner_department.setSelection(0);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.cancel();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search request is asynchronous, so the dialog closes immediately and the
                // list updates when the response arrives.
                strEmployeeName = txt_employeename.getText().toString();
                searchEnployee();
                dialogBuilder.cancel();

            }
        });


        try {
            companyListArray = new JSONArray(LoginSessionManagement.getCompanyLists(getApplicationContext()));
            Log.e("companyListArray", String.valueOf(companyListArray));

            int position_pos = 0;
            // With an empty stored company list the spinner gets no adapter and no selection, so
            // company_ids keeps its previous value.
            if (companyListArray.length() > 0) {
                // rebuilt on every opening of the dialog
                modelLists.clear();
                for (int i = 0; i < companyListArray.length(); i++) {
                    JSONObject companyObject = companyListArray.getJSONObject(i);
                    String title = companyObject.getString("title");
                    String group_id = companyObject.getString("group_id");
                    modelLists.add(title);
                    // Preselects the entry whose group_id matches the session company; if the
                    // session company is the third entry, position_pos becomes 2. With no match it
                    // stays 0, and with several matches the last one wins.
                    if (LoginSessionManagement.getCompany_id(getApplicationContext()).equals(group_id)) {
                        position_pos = i;
                    }

                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
                        android.R.layout.simple_spinner_dropdown_item, modelLists);

                // attaching data adapter to spinner
                spinner_company.setAdapter(dataAdapter);
                spinner_company.setSelection(position_pos);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A spinner also reports its initial selection after layout, so showing the dialog sets
        // company_ids and user_id for the preselected company even if the user changes nothing.
        spinner_company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String search_item = String.valueOf(spinner_company.getItemAtPosition(position));
                try {
                    for (int i = 0; i < companyListArray.length(); i++) {

                        JSONObject companyObject = companyListArray.getJSONObject(i);
                        String title = companyObject.getString("title");
                        // Matching is by title, so when two companies share a title the later
                        // entry's ids are the ones stored.
                        if (title.equals(search_item)) {
                            company_ids = companyObject.getString("group_id");
                            user_id = companyObject.getString("user_id");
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


        // When no departments came back, the only item is the "Choose Department" placeholder,
        // which matches no entry, so department_id stays as it was.
        spinner_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String search_item = String.valueOf(spinner_department.getItemAtPosition(position));
                try {
                    for (int i = 0; i < departmentArray.length(); i++) {

                        JSONObject departmentObject = departmentArray.getJSONObject(i);
                        String title = departmentObject.getString("department_name");
                        if (title.equals(search_item)) {
                            department_id = departmentObject.getString("id");
                            Log.e("company_ids", String.valueOf(company_ids));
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
     * Fetches the company's managers through Retrofit and replaces managerlist with their "name"
     * values.
     */
    private void getmanager() {

        final ProgressDialog progressDialog = new ProgressDialog(EmployeeConsultantActivity.this);
        progressDialog.setMessage(this.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String postUrls = "";
        postUrls = HowdyUtils.allManagers(LoginSessionManagement.getAccessToken(EmployeeConsultantActivity.this), LoginSessionManagement.getCompany_id(getApplicationContext()));


        Log.e("_url url", postUrls);
        Api service = ServiceGenerator.createService(Api.class, EmployeeConsultantActivity.this);
        Call<ResponseBody> call = service.getApiRequest(postUrls);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    progressDialog.cancel();


                    // For a non-success HTTP status Retrofit returns a null body, so the exception
                    // lands in the catch and managerlist keeps its previous value.
                    JSONObject rootObject = new JSONObject(response.body().string());

                    Log.e("res", String.valueOf(rootObject));
                    // The response must contain an "error" object; if it is missing, getJSONObject
                    // throws and "data" is never read.
                    Log.e("error", String.valueOf(rootObject.getJSONObject("error")));
                    if (rootObject.has("data")) {

                        JSONArray data = rootObject.getJSONArray("data");
                        // A new list object is created, so dialogs already open keep their old
                        // spinner data and only later openings see these names.
                        managerlist = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {

                                    JSONObject managerObject = data.getJSONObject(i);
                                    String title = managerObject.getString("name");
                                    managerlist.add(title);

                        }
                        Log.e("managerlist", String.valueOf(managerlist));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                progressDialog.dismiss();
            }
        });
    }
    /**
     * Fetches departments the same way as getmanager, but also keeps the raw array so the dialog
     * can map a department name back to its id.
     */
    private void getDepartments() {

        final ProgressDialog progressDialog = new ProgressDialog(EmployeeConsultantActivity.this);
        progressDialog.setMessage(this.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String postUrls = "";
        postUrls = HowdyUtils.allDepartments(LoginSessionManagement.getAccessToken(EmployeeConsultantActivity.this), LoginSessionManagement.getCompany_id(getApplicationContext()));


        Log.e("_url url", postUrls);
        Api service = ServiceGenerator.createService(Api.class, EmployeeConsultantActivity.this);
        Call<ResponseBody> call = service.getApiRequest(postUrls);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    progressDialog.cancel();


                    JSONObject rootObject = new JSONObject(response.body().string());

                    Log.e("res", String.valueOf(rootObject));
                    Log.e("error", String.valueOf(rootObject.getJSONObject("error")));
                    if (rootObject.has("data")) {

                        // Stored before the titles are extracted, so departmentArray and
                        // departmentlist always come from the same response.
                        departmentArray = rootObject.getJSONArray("data");
                        departmentlist = new ArrayList<>();
                        if(departmentArray.length() > 0){
                            for (int i = 0; i < departmentArray.length(); i++) {

                                JSONObject departmentObject = departmentArray.getJSONObject(i);
                                String title = departmentObject.getString("department_name");
                                String department_id = departmentObject.getString("id");
                                departmentlist.add(title);

                            }
                        }else{
                            // A placeholder keeps the spinner from being empty; it has no matching
                            // array entry and therefore never yields an id.
                            departmentlist.add("Choose Department");
                        }
                        Log.e("departmentlist", String.valueOf(departmentlist));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                progressDialog.dismiss();
            }
        });
    }
    /**
     * Searches employees by company, department, employer and typed name, and shows only the
     * matches.
     */
    private void searchEnployee() {
        // the typed name is quoted and escaped as a JSON string, then percent-encoded for the query
        String filter = "&filter={\"where\":{\"company_id\":" + company_ids +
                ",\"division_id\":" + department_id + ",\"employer_id\":" + user_id + ",\"OR\":{\"employee_name\":{\"like\":" + Uri.encode(JSONObject.quote(strEmployeeName)) + "},\"employee_id\":{\"like\":" + Uri.encode(JSONObject.quote(strEmployeeName)) + "}}},\"include\":{\"0\":\"employee_users\"},\"order\":\"id desc\",\"limit\":\"6\",\"skip\":0}";
        // company_ids, department_id and user_id are inserted unquoted as raw JSON values; any
        // still null becomes the literal null. For example, company 5, department 2, employer 9
        // and name "ab" give where company_id:5, division_id:2, employer_id:9 with a like match on
        // "ab". The filter returns at most 6 rows, newest id first.
        String _url = HowdyUtils.searchEmployeeUsers(LoginSessionManagement.getAccessToken(EmployeeConsultantActivity.this), LoginSessionManagement.getCompany_id(getApplicationContext()));
        String postUrls = _url + filter;

        Log.e("_url url", postUrls);

        Api service = ServiceGenerator.createService(Api.class, EmployeeConsultantActivity.this);
        Call<ResponseBody> call = service.getApiRequest(postUrls);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {

                    JSONObject rootObject = new JSONObject(response.body().string());

                    Log.e("res", String.valueOf(rootObject));

                    // Without a "data" key the list, the adapter and the no-records text are left
                    // untouched.
                    if (rootObject.has("data")) {

                        // Show only the search results, not the previously loaded list
                        JSONArray data = rootObject.getJSONArray("data");
                        // Clearing before parsing makes the list show only this search's rows.
                        employeeConsultantModel.clear();
                        if(data.length() > 0){
                            // Each row is parsed the same way as in getEmployeeUser.
                            for (int i = 0; i < data.length(); i++) {
                                EmployeeConsultantModel employeeConsultantModelse = new EmployeeConsultantModel();
                                JSONObject jsonObject = data.getJSONObject(i);
                                String employee_name = jsonObject.getString("employee_name");
                                String manager_name = jsonObject.getString("manager_name");
                                String manager_id = jsonObject.getString("manager_id");
                                String employee_id = jsonObject.getString("employee_id");
                                JSONArray user_work_details = jsonObject.getJSONArray("user_work_details");
                                // An empty user_work_details array throws here, so the catch
                                // notifies the adapter with the rows parsed so far and the
                                // no-records text is not updated.
                                JSONObject work_details = user_work_details.getJSONObject(0);
                                String start_date = work_details.getString("start_date");
                                String end_date = work_details.getString("end_date");
                                String position = work_details.getString("position");
                                String current_status = work_details.getString("current_status");
                                String work_user_id = work_details.getString("user_id");
                                String employee_fulltime_employment = work_details.getString("employee_fulltime_employment");


                                employeeConsultantModelse.setEmployeeConsultant_name(employee_name);
                                employeeConsultantModelse.setEmployee_id(employee_id);
                                employeeConsultantModelse.setManager_name(manager_name);
                                employeeConsultantModelse.setManager_id(manager_id);
                                employeeConsultantModelse.setPosition(position);
                                employeeConsultantModelse.setCurrent_status(current_status);
                                employeeConsultantModelse.setEmployee_fulltime_employment(employee_fulltime_employment);
                                employeeConsultantModelse.setstart_date(start_date);
                                employeeConsultantModelse.setEnd_date(end_date);
                                employeeConsultantModelse.setUserId(work_user_id);
                                employeeConsultantModel.add(employeeConsultantModelse);

                            }
                            // Hiding the text only after a non-empty result lets a previous "no
                            // records" message disappear on the next successful search.
                            txtview_norecords.setVisibility(View.GONE);
                        }else{
                            txtview_norecords.setVisibility(View.VISIBLE);
                        }

                        employeeConsultantAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    employeeConsultantAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Restarts the given activity: recreate() from API level 11 on, otherwise finish it and start
     * it again with its own intent.
     */
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }

    }


}
