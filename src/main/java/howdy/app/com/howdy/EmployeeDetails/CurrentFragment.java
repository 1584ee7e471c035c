/*
 * Shows the employee's self-appraisal form and posts it for one company. Once the view exists, the
 * companies are fetched with Retrofit and turned into radio buttons. Tapping a company stores its
 * group_id in company_id and loads that company's goals as review-date radio buttons. The save
 * button gathers every text box, the checked review date, the rating bars and any added skill
 * rows, and posts them as form fields with Volley. contexT must be set in onViewCreated before
 * either network call runs, and a save sends whatever company_id holds at that moment, which is
 * empty if no company was tapped.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentFragment extends Fragment {
    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();
    public RecyclerView recyclerView;
    public RatingAdapter mAdapter;
    EditText ur_per_appraisal_txt,ass_ob_goal_txt,ur_ass_key_txt,ur_ass_accomplish_txt,ur_ass_challenge_txt,reason,attend_reason,work_reason,
    time_reason,team_reason,leader_reason,learning_reason,skil_tags,skil_reason;
    RatingBar job_per_rating,attend_rating,work_rating,time_rating,team_rating,leader_rating,learning_rating,skil_rating,upskil_rating;
    EditText upskil_reason;
    /**
     * mRgAllButtons gets one button per company from getCompanyName. review_radio gets one button
     * per goal from employeeUsers and is rebuilt on each company tap. The label of its checked
     * button is sent as the review date.
     */
    RadioGroup mRgAllButtons,review_radio;
    TextView img_btn_add;
    int i;
    LinearLayout.LayoutParams layoutParams;

    /*Images*/
    ImageView appraisal_img_down,obj_img_down,key_img_down,accom_img_down,chall_img_down
            ,job_img_down,attend_img_down,ethics_img_down,time_img_down,team_img_down
            ,leader_img_down,learning_img_down,upskil_img_down,save_img;

    /**
     * Holds one model per dc_goals entry of the last company loaded, in the same order as the
     * buttons in review_radio. It is created in onViewCreated and cleared whenever an
     * employeeUsers answer parses far enough.
     */
    private List<DepartmentsModel> departmentsListModels;
    private RatingAdapter ratingListAdapter;
    /**
     * The hosting activity, set in onViewCreated. Every dialog, toast, session read and request
     * below uses it, so none of them may run before that point.
     */
    private Context contexT;
    /**
     * The container for extra skill rows. It stays null until add has run, which is why the save
     * loop tests it before reading children.
     */
    LinearLayout linearLayoutForm;
    // The company whose radio button was tapped last; the self-appraisal is saved for it.
    String company_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.current_layout, container, false);
        mRgAllButtons = (RadioGroup)rootView.findViewById(R.id.radiogroup);
        review_radio = (RadioGroup) rootView.findViewById(R.id.review_radio);
        img_btn_add = (TextView) rootView.findViewById(R.id.img_btn_add);
        ur_per_appraisal_txt = (EditText) rootView.findViewById(R.id.ur_per_appraisal_txt);
        ass_ob_goal_txt = (EditText) rootView.findViewById(R.id.ass_ob_goal_txt);
        ur_ass_key_txt = (EditText) rootView.findViewById(R.id.ur_ass_key_txt);
        ur_ass_accomplish_txt = (EditText) rootView.findViewById(R.id.ur_ass_accomplish_txt);
        ur_ass_challenge_txt = (EditText) rootView.findViewById(R.id.ur_ass_challenge_txt);
        reason = (EditText) rootView.findViewById(R.id.reason);
        attend_reason = (EditText) rootView.findViewById(R.id.attend_reason);
        job_per_rating = (RatingBar) rootView.findViewById(R.id.job_per_rating);
        attend_rating = (RatingBar) rootView.findViewById(R.id.attend_rating);
        work_rating = (RatingBar) rootView.findViewById(R.id.work_rating);
        work_reason = (EditText) rootView.findViewById(R.id.work_reason);
        time_rating = (RatingBar) rootView.findViewById(R.id.time_rating);
        time_reason = (EditText) rootView.findViewById(R.id.time_reason);
        team_rating = (RatingBar) rootView.findViewById(R.id.team_rating);
        team_reason = (EditText) rootView.findViewById(R.id.team_reason);
        leader_rating = (RatingBar) rootView.findViewById(R.id.leader_rating);
        leader_reason = (EditText) rootView.findViewById(R.id.leader_reason);
        learning_rating = (RatingBar) rootView.findViewById(R.id.learning_rating);
        learning_reason = (EditText) rootView.findViewById(R.id.learning_reason);
        upskil_rating = (RatingBar) rootView.findViewById(R.id.upskil_rating);
        upskil_reason = (EditText) rootView.findViewById(R.id.upskil_reason);
        skil_tags = (EditText) rootView.findViewById(R.id.skil_tags);
        skil_rating = (RatingBar) rootView.findViewById(R.id.skil_rating);
        skil_reason = (EditText) rootView.findViewById(R.id.skil_reason);
        img_btn_add = (TextView) rootView.findViewById(R.id.img_btn_add);


/*Images*/
        appraisal_img_down  = (ImageView) rootView.findViewById(R.id.appraisal_img_down);
        obj_img_down  = (ImageView) rootView.findViewById(R.id.obj_img_down);
        key_img_down  = (ImageView) rootView.findViewById(R.id.key_img_down);
        accom_img_down  = (ImageView) rootView.findViewById(R.id.accom_img_down);
        chall_img_down  = (ImageView) rootView.findViewById(R.id.chall_img_down);
        job_img_down  = (ImageView) rootView.findViewById(R.id.job_img_down);
        attend_img_down  = (ImageView) rootView.findViewById(R.id.attend_img_down);
        ethics_img_down  = (ImageView) rootView.findViewById(R.id.ethics_img_down);
        time_img_down  = (ImageView) rootView.findViewById(R.id.time_img_down);
        team_img_down  = (ImageView) rootView.findViewById(R.id.team_img_down);
        leader_img_down  = (ImageView) rootView.findViewById(R.id.leader_img_down);
        learning_img_down  = (ImageView) rootView.findViewById(R.id.learning_img_down);
        upskil_img_down  = (ImageView) rootView.findViewById(R.id.upskil_img_down);

        save_img  = (ImageView) rootView.findViewById(R.id.save_img);
        appraisal_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        obj_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        key_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        accom_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        chall_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        job_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        attend_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ethics_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        time_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        team_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        leader_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        learning_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        upskil_img_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // A partner_id of 0 hides the activity's bottom navigation bar through a static field of
        // MainActivity. This fragment never makes the bar visible again.
        if(CommonUtils.partner_id==0){
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
        }

        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here, before the listeners are installed and before getCompanyName runs at the end
        // of this method, because all of them read contexT.
        contexT = getActivity();
        departmentsListModels = new ArrayList<DepartmentsModel>();
        // The two-digit month, for example "07" in July, is only logged.
        String month_date = new SimpleDateFormat("MM").format(new Date());
        Log.e("Month",month_date);
        img_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only runs add, which finds the row container and replaces this
                // listener with one that adds a skill row. Rows therefore appear from the second
                // tap on.
                add(getActivity(),img_btn_add);

            }
        });

        save_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text is read once, when save is tapped. These locals are captured by getParams,
                // so edits made while the request waits are not sent. Ratings and skill rows, by
                // contrast, are read inside getParams.
                String ur_per_appraisal_txt_val = ur_per_appraisal_txt.getText().toString();
                String ass_ob_goal_txt_val = ass_ob_goal_txt.getText().toString();
                String ur_ass_key_txt_val = ur_ass_key_txt.getText().toString();
                String ur_ass_accomplish_txt_val = ur_ass_accomplish_txt.getText().toString();
                String ur_ass_challenge_txt_val = ur_ass_challenge_txt.getText().toString();
                String reason_val = reason.getText().toString();
                String attend_reason_val = attend_reason.getText().toString();
                String work_reason_val = work_reason.getText().toString();
                String time_reason_val = time_reason.getText().toString();
                String team_reason_val = team_reason.getText().toString();
                String leader_reason_val = leader_reason.getText().toString();
                String learning_reason_val = learning_reason.getText().toString();
                String upskil_reason_val = upskil_reason.getText().toString();
                String skil_tags_val = skil_tags.getText().toString();
                String skil_reason_val = skil_reason.getText().toString();
                // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById
                // returns null, so an empty review date is sent.
                RadioButton review_date = review_radio.findViewById(review_radio.getCheckedRadioButtonId());
                String review_date_val = review_date == null ? "" : review_date.getText().toString();

                // The self-appraisal goes to the review address as the employee's own review at the
                // chosen company, under the keys the past appraisals list reads back.
                String _url = HowdyUtils.reviewEmployee(LoginSessionManagement.getAccessToken(contexT));
                // A form POST whose body comes from getParams below, and whose answer carries an
                // "error" object with a numeric code.
                StringRequest strReq = new StringRequest(Request.Method.POST, _url, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A missing "error" object or code throws a JSONException. That
                            // exception is only printed, so the user sees no message.
                            JSONObject error = new JSONObject(response).getJSONObject("error");
                            // Any code other than 0 counts as a rejection, and the server's own
                            // message is shown as a toast.
                            if (error.getInt("code") != 0) {
                                CommonUtils.toastShort(contexT, error.getString("message"));
                                return;
                            }
                            // The user may have left the screen before the answer came: the save
                            // is kept, and no dialog is shown over a screen that is gone.
                            if (!isAdded()) {
                                return;
                            }
                            // The success dialog is built on the activity context, and its OK
                            // button does nothing but close it.
                            final Dialog dia = new Dialog(contexT);
                            dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dia.setContentView(R.layout.custom_dialog_box);
                            dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ((TextView) dia.findViewById(R.id.textView_display_msg)).setText(getString(R.string.update_succes));
                            dia.findViewById(R.id.rly_button_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dia.cancel();
                                }
                            });
                            dia.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors are only logged. Nothing on the form is cleared,
                        // so the user can tap save again with the same values.
                        Log.e("error", String.valueOf(error));
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        // Holds the group_id of the company radio button tapped last, or stays
                        // empty if none was tapped.
                        params.put("company_id", company_id);
                        params.put("employee_id", LoginSessionManagement.getUserId(contexT));
                        params.put("review_myself", "1");
                        params.put("status_review", "Employee");
                        params.put("employee_rating_date", review_date_val);
                        params.put("employee_rating_description", ur_per_appraisal_txt_val);
                        params.put("employee_goal", ass_ob_goal_txt_val);
                        params.put("employee_key_resource", ur_ass_key_txt_val);
                        params.put("employee_accomplishments", ur_ass_accomplish_txt_val);
                        params.put("employee_challenges", ur_ass_challenge_txt_val);
                        // Each rating is sent as float text: 3.5 stars becomes "3.5", and a rating
                        // of 0 becomes "0.0".
                        params.put("employee_job_performance", String.valueOf(job_per_rating.getRating()));
                        params.put("employee_job_performance_reason", reason_val);
                        params.put("employee_attendance", String.valueOf(attend_rating.getRating()));
                        params.put("employee_attendance_reason", attend_reason_val);
                        params.put("employee_trust_worthiness", String.valueOf(work_rating.getRating()));
                        params.put("employee_trust_worthiness_reason", work_reason_val);
                        params.put("employee_timeliness", String.valueOf(time_rating.getRating()));
                        params.put("employee_timeliness_reason", time_reason_val);
                        params.put("employee_team_working", String.valueOf(team_rating.getRating()));
                        params.put("employee_team_reason", team_reason_val);
                        params.put("employee_leadership", String.valueOf(leader_rating.getRating()));
                        params.put("employee_leadership_reason", leader_reason_val);
                        params.put("employee_learning", String.valueOf(learning_rating.getRating()));
                        params.put("employee_learning_reason", learning_reason_val);
                        params.put("employee_upskilling", String.valueOf(upskil_rating.getRating()));
                        params.put("employee_upskilling_reason", upskil_reason_val);
                        try {
                            // The first skill comes from the fixed skill fields of the form. Every
                            // entry in the array, this one and each added row, sends
                            // review_skill_id "0".
                            JSONArray skills = new JSONArray().put(new JSONObject().put("review_skill_name", skil_tags_val)
                                    .put("review_skill_rating", String.valueOf(skil_rating.getRating()))
                                    .put("review_skill_reason", skil_reason_val).put("review_skill_id", "0"));
                            // Each skills_more row added below the first skill is one skill more.
                            for (int n = 0; linearLayoutForm != null && n < linearLayoutForm.getChildCount(); n++) {
                                View row = linearLayoutForm.getChildAt(n);
                                skills.put(new JSONObject().put("review_skill_name", ((EditText) row.findViewById(R.id.skil_tags)).getText().toString())
                                        .put("review_skill_rating", String.valueOf(((RatingBar) row.findViewById(R.id.skil_rating)).getRating()))
                                        .put("review_skill_reason", ((EditText) row.findViewById(R.id.skil_reason)).getText().toString()).put("review_skill_id", "0"));
                            }
                            // Sent as one JSON text field. If building the array throws, this key
                            // is left out and the rest of the form is still returned.
                            params.put("dynamic_skills", skills.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return params;
                    }
                };
                CommonUtils.timeOutError(contexT, _url, strReq);
            }
        });
        // Runs last so that contexT is already set. The company buttons it adds are the only place
        // company_id gets a value.
        getCompanyName();
    }
    /**
     * Looks up the skill container through the activity, so the fragment's view must already be
     * attached when this runs. It then installs the listener that adds rows on later taps. Each
     * row's own add button is turned into a red Delete that removes only that row.
     */
    public void add(final Activity activity, TextView img_btn_add) {
        linearLayoutForm=(LinearLayout)activity.findViewById(R.id.lyout1);
        img_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // With a null root, the layout_* attributes on the row's root are ignored, and
                // addView gives the row the container's default parameters.
                final LinearLayout newView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.skills_more, null);
                // This local shadows the parameter. It is the button inside the new row, not the
                // form's add button.
                TextView img_btn_add = (TextView) newView.findViewById(R.id.img_btn_add);
                img_btn_add.setText("Delete");
                img_btn_add.setBackgroundColor(Color.RED);
                img_btn_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A removed row also drops out of the next save, because getParams walks
                        // the container's current children.
                        linearLayoutForm.removeView(newView);
                    }
                });
                // Rows are appended in tap order, and the save sends them in that same order after
                // the fixed skill.
                linearLayoutForm.addView(newView);
            }
        });

    }
    /**
     * Fetches the user's companies and appends one radio button per entry to mRgAllButtons. The
     * group is never cleared here, so this must run only once per view.
     */
    private void getCompanyName() {
        final ProgressDialog dialog = new ProgressDialog(contexT);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);

        String accessToken = LoginSessionManagement.getAccessToken(contexT);
        String _url = HowdyUtils.myCompany(accessToken);
        Api apiService =
                ServiceGenerator.createService(Api.class, contexT);


        Call<ResponseBody> call = apiService.getApiRequest(_url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any non-success response or missing "error" object throws inside this try.
                    // No buttons are added, the catch tells the user, and the dialog is closed below.
                    dialog.cancel();
                    // A non-success response has a null body(), which throws inside the try.
                    final String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    Log.e("res", String.valueOf(jsonObject));
                    JSONObject error = jsonObject.getJSONObject("error");
                    Log.e("error", String.valueOf(error));
                    String error_message = error.getString("message");
                    mRgAllButtons.setOrientation(LinearLayout.VERTICAL);
                    if(jsonObject.has("data")) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        // An empty data array adds no buttons. That leaves the form with no way to
                        // set company_id.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject object = dataArray.getJSONObject(i);
                            String title = object.getString("title");
                            // A row missing title or group_id throws and ends the loop, while the
                            // buttons added before it stay.
                            String id = object.getString("group_id");
                            RadioButton rdbtn = new RadioButton(contexT);
                            // RadioGroup tracks the checked button by id, so each new button needs
                            // an id that no other view in the layout uses.
                            rdbtn.setId(View.generateViewId());
                            rdbtn.setText(title);
                            mRgAllButtons.addView(rdbtn);
                            rdbtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each listener captures its own id. A tap sets the company
                                    // for the next save and reloads the review dates for that
                                    // company.
                                    company_id = id;
                                    employeeUsers(id);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.toastShort(contexT, "Unable to load companies");
                }
                // Runs after both the success path and the catch, so the dialog closes whatever
                // the parse did.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the user's work details for one company and shows one review-date radio button per
     * dc_goals entry. Each answer replaces the buttons of the company tapped before.
     */
    private void employeeUsers(String company_id) {
        final ProgressDialog dialog = new ProgressDialog(contexT);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        // The dialog cannot be cancelled by the user, so only the dismiss calls in the callbacks
        // close it.
        dialog.show();
        String accessToken = LoginSessionManagement.getAccessToken(contexT);
        String user_id = LoginSessionManagement.getUserId(contexT);
        // The address carries the token, the user id and the tapped company's group_id.
        String _url = HowdyUtils.employeeUser(accessToken,user_id,company_id);
        Api apiService =
                ServiceGenerator.createService(Api.class, contexT);


        Call<ResponseBody> call = apiService.getApiRequest(_url);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dialog.cancel();
                    final String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    Log.e("res", String.valueOf(jsonObject));
                    JSONObject error = jsonObject.getJSONObject("error");
                    Log.e("error", String.valueOf(error));
                    String error_message = error.getString("message");
                    review_radio.setOrientation(LinearLayout.VERTICAL);
                    // Old dates and models are cleared only once the body and its "error" object
                    // have parsed. If either is missing, the previous company's dates stay on
                    // screen.
                    review_radio.removeAllViews();
                    departmentsListModels.clear();
                    if(jsonObject.has("data")) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        // Only the first user entry in data is read. An empty array throws here,
                        // after the clear, and leaves review_radio empty.
                        JSONObject userObject = dataArray.getJSONObject(0);
                            JSONArray workDetails = userObject.getJSONArray("user_work_details");
                            for (int i = 0; i < workDetails.length(); i++) {
                                JSONObject workDetail = workDetails.getJSONObject(i);
                                JSONArray departmentDetails = workDetail.getJSONArray("department_detail");
                                for (int j = 0; j < departmentDetails.length(); j++) {
                                    JSONObject department = departmentDetails.getJSONObject(j);
                                    // Each getString here throws if its key is absent, ending the
                                    // whole parse with the buttons added so far kept.
                                    String department_name = department.getString("department_name");
                                    String department_code = department.getString("department_code");
                                    String department_owner = department.getString("department_owner");
                                    String skills = department.getString("skills");
                                    JSONArray goals = department.getJSONArray("dc_goals");
                                    // One model and one button are made per goal. For example, two
                                    // work details, each with one department of three goals, give
                                    // six buttons in the same order as departmentsListModels.
                                    for (int k = 0; k < goals.length(); k++) {
                                        final DepartmentsModel recyclerModel = new DepartmentsModel();
                                    JSONObject goal = goals.getJSONObject(k);
                                    String dcgoal_from_date = goal.getString("dcgoal_from_date");
                                    String dcgoal_to_date = goal.getString("dcgoal_to_date");
                                    // CommonUtils.appraisal_date is a shared static field, so
                                    // after the loops it holds the date of the last goal parsed.
                                    CommonUtils.appraisal_date = goal.getString("appraisal_date");
                                    String dcgoal_content = goal.getString("dcgoal_content");
                                    recyclerModel.setDcgoal_from_date(dcgoal_from_date);
                                    recyclerModel.setDcgoal_to_date(dcgoal_to_date);
                                    recyclerModel.setAppraisal_date(CommonUtils.appraisal_date);
                                    recyclerModel.setDcgoal_content(dcgoal_content);
                                        RadioButton rdbtn = new RadioButton(contexT);
                                        rdbtn.setId(View.generateViewId());
                                        // The button's label is the appraisal date, and save sends
                                        // the checked label as employee_rating_date. Two goals
                                        // with the same date show two buttons with the same label.
                                        rdbtn.setText(CommonUtils.appraisal_date);
                                        review_radio.addView(rdbtn);
                                    departmentsListModels.add(recyclerModel);
                                    }
                                }
                            }


                    }
                } catch (Exception e) {
                    // Parse errors are only printed here, with no toast, unlike getCompanyName.
                    e.printStackTrace();
                }
                // Closes the non-cancelable dialog after every parse outcome, while onFailure
                // closes it when the request itself fails.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }


}
