/*
 * Loads one employee's work record and the company's list of termination reasons from the server,
 * then posts a termination review for that employee. onCreate binds the views, reads user_id from
 * the intent and starts two independent GET requests, each on its own queue, so their responses
 * can arrive in either order. getEmployeeUser fills the detail views and picks which card is
 * visible, while getEmployeeTermination passes each reason to add, which builds a checkbox row
 * with a rating bar. The rows keep ids and ratingscore in step and rebuild strIds and
 * strratingscore, which postTermination's parameters read when Save is pressed.
 */
package howdy.app.com.howdy.EmployeeDetails;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TerminationActivity extends HowdyAppCompatActivity {
    CardView card_employee_details,card_not_employee,card_termination;
    ImageView employeeupImg,employeedownImg,contractupImg,contractdownImg,header_logo,img_back_arrow;
    RelativeLayout rLayout_contract;
    Toolbar toolbar;
    Button img_btn_next;
    LinearLayout searchMultiSpinnergroups;
    RadioButton radiobtn_date;
    List<KeyPairBoolData> listArrayGroups = new ArrayList<>();
    /**
     * Set in onCreate and passed to add by the reason response, so it must be assigned before
     * getEmployeeTermination runs.
     */
    public static Activity activity;
    TextView txt_completed,not_applicable,txt_dates,date,email,aadhar_num,joining_date,expiry_date,designation, employee_name,
            company_name,employeetype,notice_per,cont_period,avgrating,txtEmp;
    EditText txtdescription;
    CheckBox checkbox;
    RatingBar score_value;
    /**
     * strIds and strratingscore are comma-joined lists rebuilt by the reason rows, the rating at
     * each position belonging to the reason id there. strdescription and strexpiry_date are set on
     * Save.
     */
    String strIds = "",user_id,strdescription,strexpiry_date,strratingscore = "";
    ArrayList<String> selectedgroupslist = new ArrayList<>();
    List<String> mStrings = new ArrayList<>();
    /**
     * ids and ratingscore are parallel lists: ratingscore.get(k) is the rating for the reason id
     * at ids.get(k), and the listeners in add only change them together.
     */
    ArrayList<String>ids=new ArrayList<>();
    ArrayList<String>ratingscore=new ArrayList<>();
    /**
     * Holds the JSON-object strings sent as dynamic_skills; Save appends to it and nothing clears
     * it, so a second Save press sends two entries.
     */
    ArrayList<String>msg=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termination_layout);

        toolbar = findViewById(R.id.toolbar);
        header_logo = findViewById(R.id.header_logo);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_back_arrow = findViewById(R.id.img_back_arrow);

        email = findViewById(R.id.email);
        aadhar_num = findViewById(R.id.aadhar_num);
        employeeupImg=findViewById(R.id.employeeupImg);
        employeedownImg=findViewById(R.id.employeedownImg);
        contractupImg=findViewById(R.id.contractupImg);
        contractdownImg=findViewById(R.id.contractdownImg);
        joining_date=findViewById(R.id.joining_date);
        expiry_date=findViewById(R.id.expiry_date);
        designation=findViewById(R.id.designation);
        company_name=findViewById(R.id.company_name);
        employeetype=findViewById(R.id.emptype);
        notice_per=findViewById(R.id.notice_per);
        cont_period=findViewById(R.id.cont_period);
        avgrating=findViewById(R.id.avgrating);
        employee_name=findViewById(R.id.employee_name);
        card_employee_details=findViewById(R.id.card_employee_details);
        searchMultiSpinnergroups=findViewById(R.id.searchMultiSpinnergroups);
        checkbox=findViewById(R.id.checkbox);
        score_value=findViewById(R.id.score_value);
        txtdescription=findViewById(R.id.txtdescription);
        card_not_employee=findViewById(R.id.card_not_employee);
        card_termination=findViewById(R.id.card_termination);
        radiobtn_date=findViewById(R.id.radiobtn_date);
        rLayout_contract=findViewById(R.id.rLayout_contract);
        txt_completed=findViewById(R.id.txt_completed);
        not_applicable=findViewById(R.id.not_applicable);
        txt_dates=findViewById(R.id.txt_dates);
        date=findViewById(R.id.date);
        // Assigned before the requests start, because the reason response reads
        // TerminationActivity.activity rather than this.
        activity=this;
        // Starts as Save; getEmployeeUser relabels it DONE when the employee has already resigned,
        // but the click handler is the same either way.
        img_btn_next.setText("Save");
        // The employee being terminated; it goes into the employee-details URL and is posted as
        // employee_id.
        user_id=getIntent().getStringExtra("user_id");

        getEmployeeUser();
        getEmployeeTermination();

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text and the literal text "null" are both treated as no description; only
                // a real description leads to a request.
                if (!txtdescription.getText().toString().equals("") && !txtdescription.getText().toString().equals("null")){
                    // Adds one placeholder skill object with an empty name and zeros for rating,
                    // reason and id, written by hand as JSON text.
                    msg.add("{\"review_skill_name"+"\":" + "\"" +""+ "\""+","+"\"review_skill_rating"+"\":" + "\"" +"0"+ "\""+","+"\"review_skill_reason"+"\":" + "\"" + "0"+ "\""+","+"\"review_skill_id"+"\":" + "\""+"0" + "\""+"}");
                    strdescription=txtdescription.getText().toString();
                    // The review and end dates posted later all come from this view, which
                    // getEmployeeUser fills from the work record's end_date.
                    strexpiry_date=expiry_date.getText().toString();
                    postTermination();
                }else {
                    // On a failed check nothing is posted and the error shows on the field.
                    txtdescription.setError(getString(R.string.Enterdescription));
                }
            }
        });

        // The employee arrows toggle the details card: the down arrow expands it and swaps itself
        // for the up arrow, and the up arrow collapses it again.
        employeedownImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                employeeupImg.setVisibility(View.VISIBLE);
                card_employee_details.setVisibility(View.VISIBLE);
                employeedownImg.setVisibility(View.GONE);
            }
        });

        employeeupImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                employeedownImg.setVisibility(View.VISIBLE);
                card_employee_details.setVisibility(View.GONE);
                employeeupImg.setVisibility(View.GONE);
            }
        });


        // The contract pair is wired the other way round: here the up arrow expands the contract
        // section and the down arrow collapses it.
        contractupImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contractdownImg.setVisibility(View.VISIBLE);
                rLayout_contract.setVisibility(View.VISIBLE);
                contractupImg.setVisibility(View.GONE);
            }
        });

        contractdownImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contractupImg.setVisibility(View.VISIBLE);
                rLayout_contract.setVisibility(View.GONE);
                contractdownImg.setVisibility(View.GONE);
            }
        });

    }

    private void getEmployeeUser() {
        //display progress dialog
        final ProgressDialog m_Dialog = new ProgressDialog(TerminationActivity.this);
        // Not cancelable, so the screen stays blocked until the response or error listener
        // dismisses it.
        m_Dialog.setMessage(getString(R.string.loading));
        m_Dialog.setCancelable(false);
        m_Dialog.show();
        // The access token and company id come from the login session and are built into the URL,
        // so the request needs no body or headers.
        String URL = HowdyUtils.employeeUser(LoginSessionManagement.getAccessToken(getApplicationContext()),user_id,LoginSessionManagement.getCompany_id(getApplicationContext()));
        Log.e("postCheckJobapply", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                m_Dialog.dismiss();
                if (response != null) {
                    String name,employee_aadhaar_verified,employee_email,employee_id;
                    String start_date,position,end_date,current_status,employee_minimum_contract_employment_period,employee_notice_period,employee_fulltime_employment;
                    String contract,contract_end_date,notice_period_end_date;
                    Log.e("response", String.valueOf(response));
                    //converting response to json object
                    try {
                        JSONObject obj = new JSONObject(response);
                        // A missing data array throws JSONException, which is only printed,
                        // leaving the views at their layout defaults.
                        JSONArray jsonArray = obj.getJSONArray("data");

                        // Each element overwrites the same views, so with several elements the
                        // last one wins; a JSONException part way through leaves whatever earlier
                        // elements had set.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            // The value is discarded, but getString still throws when title is
                            // absent, ending the loop before any view is set for this element.
                            json_data.getString("title");
                            name = json_data.getString("employee_name");
                            employee_aadhaar_verified = json_data.getString("employee_aadhaar");
                            employee_email = json_data.getString("employee_email");
                            employee_id = json_data.getString("employee_id");
                            // Only the first work-details entry is read; an empty array throws
                            // JSONException here.
                            JSONObject work_details = json_data.getJSONArray("user_work_details").getJSONObject(0);
                            start_date = work_details.getString("start_date");
                            end_date = work_details.getString("end_date");
                            position = work_details.getString("position");
                            current_status=work_details.getString("current_status");
                            employee_minimum_contract_employment_period = work_details.getString("employee_minimum_contract_employment_period");
                            employee_notice_period = work_details.getString("employee_notice_period");
                            employee_fulltime_employment = work_details.getString("employee_fulltime_employment");
                            contract = work_details.getString("contract");
                            contract_end_date = work_details.getString("contract_end_date");
                            notice_period_end_date = work_details.getString("notice_period_end_date");

                            // For example, a name of Asha with id 12 is shown as "Asha (12)".
                            employee_name.setText(name+" ("+employee_id+")");
                            email.setText(employee_email);
                            aadhar_num.setText(employee_aadhaar_verified);
                            joining_date.setText(start_date);
                            expiry_date.setText(end_date);
                            notice_per.setText(employee_notice_period);
                            employeetype.setText(employee_fulltime_employment);
                            designation.setText(position);
                            cont_period.setText(employee_minimum_contract_employment_period);
                            // The average rating is always shown as a dash placeholder, not taken
                            // from the response.
                            avgrating.setText("--");
                            radiobtn_date.setText(end_date);
                            txt_completed.setText(contract);
                            not_applicable.setText(employee_minimum_contract_employment_period);
                            txt_dates.setText(contract_end_date);
                            date.setText(notice_period_end_date);
                            // A status of resign_sent_company hides the termination form and shows
                            // the other card with a DONE label; any other status shows the form
                            // labelled Save.
                            if(current_status.equals("resign_sent_company")){
                                card_not_employee.setVisibility(View.VISIBLE);
                                card_termination.setVisibility(View.GONE);
                                img_btn_next.setText("DONE");
                            }else {
                                card_not_employee.setVisibility(View.GONE);
                                card_termination.setVisibility(View.VISIBLE);
                                img_btn_next.setText("Save");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    m_Dialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // GET requests in Volley send no body, so this empty map has no effect.
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        //adding the string request to the request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this, new HurlStack());
        // Each call creates and starts a new queue; the cached entry for this URL is removed and
        // caching is turned off so that fresh data is fetched.
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(URL);
        stringRequest.setShouldCache(false);
        // Gives a 30 second timeout and zero retries, so one failure goes straight to the error
        // listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    private void getEmployeeTermination() {
        //display progress dialog
        final ProgressDialog m_Dialog = new ProgressDialog(TerminationActivity.this);
        m_Dialog.setMessage(getString(R.string.loading));
        m_Dialog.setCancelable(false);
        m_Dialog.show();
        // Only the access token goes into this URL; the reason list does not depend on the
        // employee.
        String URL = HowdyUtils.terminactionCompany(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("postCheckJobapply", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                m_Dialog.dismiss();
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    //converting response to json object
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray jsonArray = obj.getJSONArray("data");
                        Log.e("data", String.valueOf(jsonArray));

                        // Each reason needs an id and content; the id is what gets posted when
                        // that reason is ticked.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            String reason_id = json_data.getString("id");
                            String contents = json_data.getString("content");

                            // Rows are added in the order the server lists the reasons.
                            add(TerminationActivity.activity,reason_id,contents);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    m_Dialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        //adding the string request to the request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this, new HurlStack());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(URL);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Builds one reason row in the searchMultiSpinnergroups container and wires its checkbox and
     * rating bar to the shared ids and ratingscore lists.
     */
    public void add(final Activity activity, final String id,final String contents) {
        final LinearLayout layout = activity.findViewById(R.id.searchMultiSpinnergroups);

        // Hides the soft keyboard if any view has focus, so new rows are not covered while they
        // appear.
        final View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Inflated with no parent, so the row only gets its layout parameters once addView
        // attaches it.
        final LinearLayout myLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.checkbox_terminate, null);
        final CheckBox checkBox = (CheckBox) myLayout.findViewById(R.id.checkbox);
        final RatingBar ratingbar = myLayout.findViewById(R.id.ratingbar);
        checkBox.setText(contents);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // Whether id is already in ids decides the branch, not isChecked, so each change
               // flips the reason between selected and unselected.
               if(ids.contains(id)){

                   // The index is looked up before ids changes; removing the id first would make
                   // indexOf return -1. With ids [3, 7] and ratings [2.0, 4.5], unticking 3
                   // removes index 0 from both lists.
                   ratingscore.remove(ids.indexOf(id));
                   ids.remove(id);
                   ratingbar.setVisibility(View.GONE);
               }else {
                   ids.add(id);
                   // The bar's current rating is stored when the reason is ticked, and later bar
                   // changes update that entry.
                   ratingscore.add(String.valueOf(ratingbar.getRating()));

                   ratingbar.setVisibility(View.VISIBLE);
                   Log.e("ratingscore", String.valueOf(ratingbar.getRating()));

               }
               // ArrayList.toString with its brackets stripped gives a comma-and-space list, e.g.
               // ids [3, 7] becomes "3, 7" and ratings become "2.0, 4.5"; an empty list gives "".
               strIds=ids.toString().replace("[", "").replace("]","");
               strratingscore=ratingscore.toString().replace("[", "").replace("]","");
            }
        });

        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
               // Ratings changed while the reason is unticked are ignored, so only selected
               // reasons carry a rating.
               if(ids.contains(id)){
                   ratingscore.set(ids.indexOf(id), String.valueOf(rating));
                   strratingscore=ratingscore.toString().replace("[", "").replace("]","");
               }
            }

        });

        layout.addView(myLayout);

    }

    private void postTermination() {
        //display progress dialog
        final ProgressDialog m_Dialog = new ProgressDialog(TerminationActivity.this);
        m_Dialog.setMessage(getString(R.string.loading));
        m_Dialog.setCancelable(false);
        m_Dialog.show();
        // Posts to the review endpoint; the employee and company are sent in the form parameters,
        // not the URL.
        String URL = HowdyUtils.reviewEmployee(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("OneonOne_Invite_call", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                m_Dialog.dismiss();
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    //converting response to json object
                    try {
                        // The body is parsed only to check that it is JSON; a non-JSON reply
                        // throws, so no dialog appears and the screen stays open.
                        JSONObject obj = new JSONObject(response);
                        Log.e("json", String.valueOf(obj));

                        final Dialog dia = new Dialog(TerminationActivity.this);
                        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dia.setContentView(R.layout.custom_dialog_box);
                        dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dia.setCanceledOnTouchOutside(false);

                        final TextView view_dialog_title = dia.findViewById(R.id.textView_display_msg);
                        final RelativeLayout view_btn_ok = dia.findViewById(R.id.rly_button_ok);
                        dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        view_dialog_title.setText(getString(R.string.update_succes));
                        // Pressing OK closes the dialog and then the activity; the dialog cannot
                        // be closed by touching outside it.
                        view_btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dia.cancel();

                                finish();
                            }
                        });
                        dia.show();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    // On failure only the spinner is dismissed; the entered data stays so the user
                    // can press Save again.
                    m_Dialog.dismiss();

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so it reads strIds,
                // strratingscore, strdescription and strexpiry_date as they are at that moment.
                Map<String, String> params = new HashMap<>();
                params.put("company_id", LoginSessionManagement.getCompany_id(getApplicationContext()));
                params.put("employee_donot_hire_list", "yes");
                // The ticked reason ids go here and their ratings go in
                // employee_be_added_todo_hire_list_rating, in the same order, since both strings
                // come from the parallel lists.
                params.put("employee_be_added_todo_hire_list", strIds);
                params.put("employee_be_added_todo_hire_list_item", "true");
                params.put("regisnation_terms", "true");
                params.put("employee_description_added_todo_hire_list", "");
                // The rating date, review period, contract end date and notice end date all send
                // the same expiry_date text.
                params.put("employee_rating_date", strexpiry_date);
                // These rating fields are fixed values sent unchanged, whatever the user entered.
                params.put("employee_job_performance", "1");
                params.put("employee_attendance", "0");
                params.put("employee_trust_worthiness", "10");
                params.put("employee_trust_worthiness_reason", "");
                params.put("employee_timeliness", "0");
                params.put("employee_team_working", "0");
                params.put("employee_leadership","0");
                params.put("employee_learning", "0");
                params.put("employee_upskilling", "0");
                params.put("employee_resign_description", strdescription);
                params.put("employee_rating_description", "");
                params.put("employee_goal", "");
                params.put("employee_key_resource", "");
                params.put("employee_accomplishments", "");
                params.put("employee_challenges", "");
                params.put("employee_review_period", strexpiry_date);
                // String.valueOf on the list gives the entries joined with ", " inside square
                // brackets, so the server receives JSON array text.
                params.put("dynamic_skills", String.valueOf(msg));
                params.put("employee_be_added_todo_hire_list_rating", strratingscore);
                params.put("employee_id",user_id);
                params.put("employee_overall_rating", "5.5");
                params.put("form_type", "resign");
                params.put("action_type","termination");
                params.put("contract_end_date", strexpiry_date);
                params.put("notice_end_date", strexpiry_date);
                params.put("contract_status", "Completed");
                params.put("status_review", "Employer");
                params.put("previous_rating_id", "0");

                Log.e("groupparamscreation", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // No extra headers are sent; the access token is already in the URL.
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        //adding the string request to the request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this, new HurlStack());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(URL);
        stringRequest.setShouldCache(false);
        // Same retry policy as the GET requests: a 30 second timeout and no retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
