/*
 * Shows one job posting and lets the viewer apply, withdraw, share it or, when the posting's group
 * id equals the viewer's user id, open a job list instead. Data arrives in one of two ways: with
 * frompush set to 1, communityviewing fetches the job and showPushJob draws it from the static
 * response; otherwise every field comes from intent extras and is drawn at the end of onCreate.
 * loadpercentage runs on each create and stores the profile completion in CommonUtils, which the
 * apply dialog reads later. sendApplication posts the apply or withdraw request and, once the
 * server's error object is parsed, flags TopicDiscussionFragment for reload and closes the screen.
 * Each network call goes through the shared Volley queue from MyApplication.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TopicDiscussionFragment;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobDescription extends AppCompatActivity {
    public String titlename;
    public String description;
    public String email;
    public String mobile;
    public String address;
    /**
     * Job id taken from the "topcid" extra; it is sent as job_id, fetched by communityviewing and
     * placed in share links.
     */
    public int topcid;
    /**
     * comingfrom holds the "type" extra; the value "all" makes the close button simply finish.
     */
    public String submitvalue, group_id, organization_id, comingfrom, start_date, end_date, module_name;
    public String organizationname;
    public static Activity activity;
    /**
     * Filled by organization and organizationn from the organization endpoint's response.
     */
    public static JSONObject jsonorganization;
    public static String url;
    JSONObject json_object, jstopicc;
    ProgressBar shareProgress, shareProgress1;
    ImageView img_icon_cancel;
    RelativeLayout submitlay;
    LinearLayout organi, title, desc, addres, emal, mobilen;
    TextView name, namemobile, nameemail, nameaddress, nameorgani, namedesc;
    Button sharejob, apply, addshare1, apply1;
    CardView cardvieewaddcash;
    /**
     * 1 means the screen was opened for a push or link and must fetch its own data; any other
     * value means the extras carry the job.
     */
    public int frompush = 0;
    /**
     * Static so the response parsed in communityviewing's callback can be read by showPushJob.
     */
    public static JSONObject jsonObjectResfrompush;
    /**
     * seekers_flag 0 labels the button Withdraw and 1 or 2 label it Apply; applied_count of 3
     * overrides both with the Block label and makes clicks do nothing.
     */
    public int applieddata, seekers_flag, applied_count;
    String module_type;
    public String eventuserid;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_job_description);
        // The stored theme colour must be a decimal integer string, since Integer.parseInt throws
        // otherwise and this call is outside any try.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // Application context, used for resources and for starting JobList, which is why that
        // start adds FLAG_ACTIVITY_NEW_TASK.
        context = getApplicationContext();
        // The static reference points at the live screen and is cleared when it is destroyed.
        activity = this;
        title = findViewById(R.id.title);
        submitlay = findViewById(R.id.submitlay);
        img_icon_cancel = findViewById(R.id.img_icon_cancel);
        emal = findViewById(R.id.emal);
        organi = findViewById(R.id.organi);
        addres = findViewById(R.id.addres);
        desc = findViewById(R.id.desc);
        name = findViewById(R.id.name);
        nameemail = findViewById(R.id.nameemail);
        namemobile = findViewById(R.id.namemobile);
        nameorgani = findViewById(R.id.nameorgani);
        nameaddress = findViewById(R.id.nameaddress);
        namedesc = findViewById(R.id.namedesc);
        cardvieewaddcash = findViewById(R.id.cardvieewaddcash);
        sharejob = findViewById(R.id.addshare);
        apply = findViewById(R.id.addcsh);
        shareProgress = findViewById(R.id.shareProgress);
        mobilen = findViewById(R.id.mobilen);
        addshare1 = findViewById(R.id.addshare1);
        shareProgress1 = findViewById(R.id.shareProgress1);
        apply1 = findViewById(R.id.addcsh1);

        // Any exception while reading extras is swallowed, so a missing value leaves its field at
        // null or 0 and later code runs with that.
        try {
            Intent in = getIntent();
            topcid = in.getIntExtra("topcid", 0);
            frompush = in.getIntExtra("frompush", 0);
            module_type = in.getStringExtra("from");
            // On the push path only group_id is read from the intent; the other string fields stay
            // null until the fetched job fills some of them.
            if (frompush == 1) {
                group_id = in.getStringExtra("group_id");
                // Both calls are asynchronous, so onCreate finishes before either response
                // arrives.
                communityviewing(topcid);
                organization();
            } else {
                Intent itn = getIntent();
                topcid = itn.getIntExtra("topcid", 0);
                group_id = itn.getStringExtra("group_id");
                organization_id = itn.getStringExtra("organization_id");
                address = itn.getStringExtra("address");
                mobile = itn.getStringExtra("mobile");
                email = itn.getStringExtra("email");
                description = itn.getStringExtra("description");
                comingfrom = itn.getStringExtra("type");
                end_date = itn.getStringExtra("end_date");
                titlename = itn.getStringExtra("title");
                organizationname = itn.getStringExtra("organizationname");
                start_date = itn.getStringExtra("start_date");
                eventuserid = itn.getStringExtra("eventuserid");
                // The extra key is "seeker_flag" while the field is seekers_flag.
                seekers_flag = itn.getIntExtra("seeker_flag", 0);
                applieddata = itn.getIntExtra("applieddata", 0);
                applied_count = itn.getIntExtra("applied_count", 0);
                Log.e("seekerflagintent", String.valueOf(seekers_flag));
                Log.e("applied dataintent", String.valueOf(applieddata));
                // The job's JSON is optional; if it cannot be parsed, jstopicc stays null and is
                // passed on to sendApplication as such.
                try {
                    jstopicc = new JSONObject(itn.getStringExtra("jsonobjectdata"));
                } catch (JSONException e) {
                }
            }
        } catch (Exception e) {
        }
        // The second share and apply buttons reuse the first pair's handlers through performClick,
        // so behaviour is defined only on sharejob and apply.
        addshare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharejob.performClick();
            }
        });
        apply1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply.performClick();
            }
        });
        // Started early so CommonUtils.profilepercentage is likely set before the apply dialog
        // opens; if the response has not arrived, the dialog shows whatever value the field
        // already held.
        loadpercentage();
        // Label choice for non-owners: applied_count 3 wins over the flag, for example
        // applied_count 0 with seekers_flag 2 gives Apply and seekers_flag 0 gives Withdraw; a
        // flag outside 0 to 2 keeps the layout's own text. Owners get the edited label.
        if (!group_id.equalsIgnoreCase(LoginSessionManagement.getUserId(getApplicationContext()))) {
            if (applied_count == 3) {
                apply.setText(getResources().getString(R.string.block));
                apply1.setText(getResources().getString(R.string.block));
            } else if (seekers_flag == 1 || seekers_flag == 2) {
                apply.setText(context.getResources().getString(R.string.apply));
                apply1.setText(getResources().getString(R.string.apply));
                Log.e("intial state", String.valueOf(seekers_flag));
            } else if (seekers_flag == 0) {
                apply.setText(context.getResources().getString(R.string.withdraw));
                apply1.setText(context.getResources().getString(R.string.withdraw));
            }
        } else {
            apply.setText(context.getResources().getString(R.string.edited));
            apply1.setText(context.getResources().getString(R.string.edited));
        }

        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal is compared first so a null comingfrom does not throw.
                if ("all".equalsIgnoreCase(comingfrom))

                {
                    JobDescription.this.finish();

                } else {

                    // Reads the shared community group type; for "1", "2" or "3" it is copied into
                    // CommonUtils.resumegrouptypecommunity before finishing, and any other value
                    // just finishes.
                    module_name = CommonUtils.communitygrouptype;

                    if ("1".equalsIgnoreCase(module_name) || "2".equalsIgnoreCase(module_name) || "3".equalsIgnoreCase(module_name)) {
                        Log.e("moduenameclose", module_name);
                        CommonUtils.resumegrouptypecommunity = module_name;

                        JobDescription.this.finish();
                        // finish() only schedules closing, so this assignment still runs after it.
                        submitvalue = "3";
                    } else {

                        JobDescription.this.finish();
                        submitvalue = "3";
                    }

                }
            }
        });
        sharejob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareProgress.setVisibility(View.VISIBLE);
                // Overwritten in both branches below.
                String url = HowdyUtils.deep_baseurl;

                // Example: module_type "job" and topcid 57 give deep_baseurl + "job/57"; other
                // types build a long path of every field in a fixed order, with null fields
                // written as the text null.
                if (module_type.equals("job")) {
                    url = HowdyUtils.deep_baseurl + module_type + "/" + topcid;
                } else {
                    url = HowdyUtils.deep_baseurl + "community/" + eventuserid + "/" + topcid + "/" + comingfrom + "/" + titlename + "/" + description + "/" + email + "/" + mobile + "/" + organization_id + "/" + address + "/" + start_date + "/" + end_date + "/" + seekers_flag + "/" + applieddata + "/" + organizationname;
                }
                Log.e("sharejob", url);
                // The progress bar made visible above is handed over together with the link and
                // the share text.
                CommonUtils.getDeepLink(url, shareProgress, JobDescription.this, "", "Hi, I think you will be interested in this Job");

                Log.e("urlsharquesjob", url);
            }
        });


        apply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Non-owners apply or withdraw; owners go to the job list in the else branch.
                if (!group_id.equalsIgnoreCase(LoginSessionManagement.getUserId(getApplicationContext()))) {

                    try {


                        // With applied_count at 3 the click does nothing at all.
                        if (applied_count != 3) {
                            // Flag 0 means the viewer has already applied, so the click asks to
                            // confirm a withdrawal.
                            if (seekers_flag == 0) {
                                AlertDialog adb = new AlertDialog.Builder(JobDescription.this).create();

                                adb.setTitle("Alert");
                                adb.setMessage("Do you want to withdraw ?");

                                adb.setButton(AlertDialog.BUTTON_POSITIVE, JobDescription.this.getString(R.string.yes), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Passes the current flag and applieddata; sendApplication
                                        // sends applieddata to the server as seeker_flag.
                                        sendApplication(topcid, group_id, jstopicc, seekers_flag, applieddata, apply);

                                        dialog.dismiss();                                                                 // Closes the alert dialogue
                                    }
                                });

                                adb.setButton(AlertDialog.BUTTON_NEGATIVE, JobDescription.this.getString(R.string.no), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();                                                                // Closes the alert dialogue
                                    }
                                });

                                adb.show();
                            } else {

                                // For any other flag a custom dialog shows profile completion with
                                // choices to submit, cancel or open the profile.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(JobDescription.this);
                                final AlertDialog dialogBuilder = alertDialogBuilder.create();
                                final LayoutInflater inflater = LayoutInflater.from(JobDescription.this);
                                final View dialogView = inflater.inflate(R.layout.contactprofile, null);

                                LinearLayout lenar = (LinearLayout) dialogView.findViewById(R.id.linearlay);

                                TextView edt_comment = (TextView) dialogView.findViewById(R.id.edt_comment);

                                TextView profilepercentage = (TextView) dialogView.findViewById(R.id.profilepercent);
                                ProgressBar profilepercentagebar = (ProgressBar) dialogView.findViewById(R.id.progressBar8);

                                // Example: profilepercentage "80" gives the text "Profile
                                // Completion:80%" and a bar at 80.
                                profilepercentage.setText("Profile Completion:" + CommonUtils.profilepercentage + "%");
                                // The value is parsed as an int. If it is absent or not numeric,
                                // the bar stays at 0 and the dialog is still shown.
                                try {
                                    profilepercentagebar.setProgress(Integer.parseInt(CommonUtils.profilepercentage));
                                } catch (NumberFormatException e) {
                                    profilepercentagebar.setProgress(0);
                                }
                                Button buttonSubmit = (Button) dialogView.findViewById(R.id.buttonSubmit);
                                Button buttonCancel = (Button) dialogView.findViewById(R.id.buttonCancel);
                                Button buttonSubmitt = (Button) dialogView.findViewById(R.id.buttonSubmitt);


                                buttonCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        dialogBuilder.dismiss();


                                    }
                                });

                                buttonSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The dialog is not dismissed here; the activity finishes
                                        // once the server answers.
                                        sendApplication(topcid, group_id, jstopicc, seekers_flag, applieddata, apply);
                                    }
                                });


                                // Opens the viewer's own profile, passing the current user id
                                // under "feedstextname".
                                buttonSubmitt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {


                                        try {
                                            Intent intent = new Intent(context, ProfileActivity.class);

                                            intent.putExtra("feedstextname", LoginSessionManagement.getUserId(context));

                                            startActivity(intent);

                                        } catch (Exception e) {
                                        }


                                    }
                                });


                                // The view must be set before show for the custom layout to
                                // appear.
                                dialogBuilder.setView(dialogView);


                                dialogBuilder.show();
                            }
                        }
                    } catch (Exception e) {

                    }

                } else {
                    // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required
                    // to avoid an exception.
                    Intent in = new Intent(getApplicationContext(), JobList.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.putExtra("topcid", topcid);
                    in.putExtra("group_id", group_id);
                    in.putExtra("type", comingfrom);
                    in.putExtra("title", titlename);
                    in.putExtra("organizationname", organizationname);

                    context.startActivity(in);
                }
            }
        });

        if (frompush == 1) {
            // showPushJob() fills the screen when communityviewing's answer arrives.
        } else {
            // organizationname, titlename, address and description must be non-null and non-empty
            // here, because the first character is cut off with substring(0, 1) and upper-cased.
            String afterCapsString = organizationname.substring(0, 1).toUpperCase() + organizationname.substring(1);
            nameorgani.setText(afterCapsString);
            afterCapsString = titlename.substring(0, 1).toUpperCase() + titlename.substring(1);
            name.setText(afterCapsString);
            // Either value being "0", "null" or a single space hides both the email and mobile
            // rows; for example mobile "12345" with email "null" hides both.
            if (mobile.equals("0") || email.equals("0") || mobile.equals("null") || email.equals("null") || mobile.equals(" ") || email.equals(" ")) {
                emal.setVisibility(View.GONE);
                mobilen.setVisibility(View.GONE);
            } else {
                nameemail.setText(email);
                namemobile.setText(mobile);
            }
            afterCapsString = address.substring(0, 1).toUpperCase() + address.substring(1);
            nameaddress.setText(afterCapsString);
            afterCapsString = description.substring(0, 1).toUpperCase() + description.substring(1);
            // Android N and later need the explicit FROM_HTML_MODE_LEGACY flag; older versions
            // only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                namedesc.setText(Html.fromHtml(afterCapsString, Html.FROM_HTML_MODE_LEGACY));
            } else {
                namedesc.setText(Html.fromHtml(afterCapsString));
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Clears the static only when it still points at this instance, so a newer screen that
        // already replaced it keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Same request as organization, but the parsed object is also stored in
     * CommonUtils.organizationobject.
     */
    public void organizationn(){
        String organizationUrl = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("topic add", organizationUrl);

        StringRequest strReq = new StringRequest(Request.Method.GET, organizationUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("group_pay_res", String.valueOf(response));

                    try {
                        jsonorganization = new JSONObject(response);
                        CommonUtils.organizationobject=jsonorganization;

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
                }
            }
        }) {
            // Volley uses getParams only for request bodies, so for this GET the empty map is
            // never sent.
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                Log.e("addtopicparams", String.valueOf(params));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // Adding request to request queue
        RequestQueue queueState = MyApplication.getInstance().getmRequestQueue();
        queueState.add(strReq);
        // Removes any cache entry keyed by this URL after queuing the request.
        Cache cache = queueState.getCache();
        cache.remove(organizationUrl);
    }

    /**
     * Upper-cases the first letter of each run of letters and lower-cases the rest, keeping other
     * characters where they are; for example "NEW york-city" becomes "New York-City".
     */
    public String capitalize(String str) {
        StringBuffer s = new StringBuffer();
        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(str);
        while (m.find()) {
            m.appendReplacement(s, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(s).toString();
    }

    /**
     * Parameters shadow the fields of the same name; the first two statements copy the flags into
     * the fields, and the callbacks use the parameters.
     */
    public void sendApplication(int topcid, String group_id, JSONObject jstopicc, int seekers_flag, int applied_data, Button apply) {
        applieddata = applied_data;

        this.seekers_flag = seekers_flag;

        // The URL comes from the birthdaywish helper with the action "apply", used for both
        // applying and withdrawing.
        String url = HowdyUtils.birthdaywish(LoginSessionManagement.getAccessToken(context), "apply");
        Log.e("url contentcoach", url);

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("wishdat", String.valueOf(response));

                    try {

                        // The response must contain an "error" object; code 0 means success and
                        // any other code carries a message to show.
                        JSONObject errorObject = new JSONObject(response).getJSONObject("error");
                        int code = errorObject.getInt("code");
                        if (code == 0) {

                            apply.setVisibility(View.VISIBLE);
                            // Flags 1 or 2 and any unknown flag report an application, flag 0 a
                            // withdrawal; every branch flags the list for reload and finishes.
                            if (seekers_flag==1||seekers_flag==2) {
                                apply.setText(context.getResources().getString(R.string.applied));
                                apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                                Snackbar.make(cardvieewaddcash, context.getResources().getString(R.string.applyjob), Snackbar.LENGTH_SHORT).show();
                                CommonUtils.toastShort(JobDescription.this, context.getResources().getString(R.string.applyjob));
                                TopicDiscussionFragment.reload = true;
                                JobDescription.this.finish();
                            } else if (seekers_flag == 0) {
                                apply.setText(context.getResources().getString(R.string.withdraw));
                                apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                                Snackbar.make(cardvieewaddcash, context.getResources().getString(R.string.withdrawjob), Snackbar.LENGTH_LONG).show();
                                CommonUtils.toastShort(JobDescription.this, context.getResources().getString(R.string.withdrawjob));
                                JobDescription.this.finish();
                                TopicDiscussionFragment.reload = true;
                            } else {
                                apply.setText(context.getResources().getString(R.string.applied));
                                apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                                Snackbar.make(cardvieewaddcash, context.getResources().getString(R.string.applyjob), Snackbar.LENGTH_LONG).show();
                                CommonUtils.toastShort(JobDescription.this, context.getResources().getString(R.string.applyjob));
                                JobDescription.this.finish();
                                TopicDiscussionFragment.reload = true;
                            }
                        } else {
                            // On a server-side failure the message is shown,
                            // CommonUtils.seeker_errorfalg is set to 3 and the screen still
                            // closes.
                            String msg = errorObject.getString("message");
                            Snackbar.make(cardvieewaddcash, msg, Snackbar.LENGTH_SHORT).show();
                            CommonUtils.toastShort(JobDescription.this, msg);
                            apply.setVisibility(View.VISIBLE);
                            apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            CommonUtils.seeker_errorfalg = 3;
                            TopicDiscussionFragment.reload = true;
                            JobDescription.this.finish();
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
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("job_id", String.valueOf(topcid));
                params.put("user_id", group_id);
                // The seeker_flag parameter carries applied_data, not the seekers_flag value.
                params.put("seeker_flag", String.valueOf(applied_data));

                Log.e("jobbparamsdescribe", String.valueOf(params));
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Declares the form encoding that Volley uses for the getParams body.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        strReq.setShouldCache(false);
        // 30 second timeout with zero retries, so a timed-out POST is not sent again.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        RequestQueue queueState = MyApplication.getInstance().getmRequestQueue();
        queueState.add(strReq);

        queueState.getCache().remove(url);
    }

    /**
     * Stores the parsed organization response only in the static jsonorganization; parse errors
     * are just printed.
     */
    public void organization() {
        String organizationUrl = HowdyUtils.organization(LoginSessionManagement.getAccessToken(context));

        Log.e("topic add", organizationUrl);

        StringRequest strReq = new StringRequest(Request.Method.GET, organizationUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("group_pay_res", String.valueOf(response));

                    try {
                        jsonorganization = new JSONObject(response);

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
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                Log.e("addtopicparams", String.valueOf(params));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // Adding request to request queue
        RequestQueue queueState = MyApplication.getInstance().getmRequestQueue();
        queueState.add(strReq);
        Cache cache = queueState.getCache();
        cache.remove(organizationUrl);
    }

    /**
     * Replaces seeker_flag in the given object in place; jstopicc must be non-null, and put alone
     * would already overwrite the old value.
     */
    public void updateJsonfollow(JSONObject jstopicc, int appliedflag) {
        try {

            jstopicc.remove("seeker_flag");

            jstopicc.put("seeker_flag", appliedflag);

            Log.e("positionof ", String.valueOf(jstopicc));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the viewer's profile completion and stores it in CommonUtils.profilepercentage;
     * network errors are ignored, leaving the previous value.
     */
    public void loadpercentage() {
        String url = HowdyUtils.HOWDY_Profile_pecentage(LoginSessionManagement.getAccessToken(context));

        Log.e("getfeeds_url", url);
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Skips bodies starting with "<HTML>" (case-sensitive), which cannot be parsed as
                // JSON.
                if (response != null && !response.startsWith("<HTML>")) {

                    Log.e("onResponse--se", response);
                    try {
                        JSONObject json_object = new JSONObject(response);
                        // Kept as a string; the apply dialog parses it and falls back to 0.
                        CommonUtils.profilepercentage = json_object.getString("complete");

                        Log.e("profilepercent", CommonUtils.profilepercentage);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        strReq.setShouldCache(false);
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        RequestQueue queueState = MyApplication.getInstance().getmRequestQueue();
        queueState.add(strReq);
        Cache cache = queueState.getCache();
        cache.remove(url);
    }

    /** Shows the job fetched by communityviewing for a push or a link. */
    private void showPushJob() {
        try {
            // The loop runs once per element of "data" but reads each field from the top-level
            // object, so every pass writes the same values, and an empty array leaves the screen
            // untouched.
            JSONArray mjsonarray = jsonObjectResfrompush.getJSONArray("data");
            for (int i = 0; i < mjsonarray.length(); i++) {
                String titlenamee = jsonObjectResfrompush.getString("title");
                titlenamee = capitalize(titlenamee);

                name.setText(titlenamee);
                email = jsonObjectResfrompush.getString("email");

                nameemail.setText(email);
                mobile = jsonObjectResfrompush.getString("mobile");

                namemobile.setText(mobile);
                String addret = jsonObjectResfrompush.getString("address");

                addret = capitalize(addret);
                nameaddress.setText(addret);
                String descpc = jsonObjectResfrompush.getString("description");
                description = descpc;

                namedesc.setText(descpc);
                // The organization id is shown in place of a name on this path.
                int orgid = jsonObjectResfrompush.getInt("organization_id");
                nameorgani.setText(String.valueOf(orgid));
                seekers_flag = jsonObjectResfrompush.getInt("seeker_flag");
                // Apply and share are hidden for jobs opened from a push, so their handlers cannot
                // fire.
                apply.setVisibility(View.GONE);
                sharejob.setVisibility(View.GONE);
            }
        } catch (org.json.JSONException e1) {

        }
    }

    /**
     * Fetches the job shown from a push. The parsed response goes into the static
     * jsonObjectResfrompush, which showPushJob reads.
     */
    public void communityviewing(int topcid) {
        // Stores the id so later share and apply code uses the same job.
        this.topcid = topcid;

        String url = HowdyUtils.communityview(topcid, LoginSessionManagement.getAccessToken(context));

        Log.e("url jobview", url);

        // POST with an empty body; the job id and token are in the URL.
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("sucees url", String.valueOf(response));

                    try {
                        // Volley delivers this callback on the main thread, so showPushJob can
                        // touch views directly.
                        jsonObjectResfrompush = new JSONObject(response);
                        showPushJob();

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
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        strReq.setShouldCache(false);
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        RequestQueue queueState = MyApplication.getInstance().getmRequestQueue();
        queueState.add(strReq);

        // Drops any cache entry stored under this URL after the request is queued.
        queueState.getCache().remove(url);
    }
}
