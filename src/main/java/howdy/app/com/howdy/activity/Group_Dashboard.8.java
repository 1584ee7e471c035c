package howdy.app.com.howdy.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.GroupMyFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard for one group or class, chosen by group_type: 1 is a group, anything else a class.
 * event_id names it in the requests below.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {
    String event_id, batch_ids;
    JSONObject jsonObject;
    /**
     * Static, so these buttons are shared by every instance of this screen.
     */
    public static Button join, leave;
    private Context contexT;
    int group_type;
    public static String blockuser;
    JSONArray jsonArray1;
    public static boolean reload;
    /**
     * Holds "join" or "leave" to match the join button's current label.
     */
    String joinValue = "";
    int invited_id, add = 0;
    String pass = "", meetingId = "", module = "";
    Dialog dialog_meet;
    ProgressDialog dialog;
    ArrayList[] stringsCalArr, stringsDayArr;
    String[] titleArr, descArr;
    Button startchat_btn;

    /**
     * Leaves using invited_id from Group_Detail, confirms with a dialog, then returns to the
     * matching list.
     */
    private void leave_groups() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String p_Select = HowdyUtils.leave_group(LoginSessionManagement.getAccessToken(getApplication()), invited_id);
        Log.e("leave", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, p_Select,
                response -> {
                    if (response != null) {
                        Log.e("response", String.valueOf(response));
                        dialog.dismiss();
                        final Dialog dialog1 = new Dialog(Group_Dashboard.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.custom_dialog_box);

                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog1.setCanceledOnTouchOutside(false);

                        final TextView Text_display_msg, textView_howdy;
                        final ImageView imageView_success;

                        imageView_success = dialog1.findViewById(R.id.imageView_success);
                        textView_howdy = dialog1.findViewById(R.id.textView_howdy);
                        Text_display_msg = dialog1.findViewById(R.id.textView_display_msg);
                        final RelativeLayout rly_button_ok = dialog1.findViewById(R.id.rly_button_ok);

                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        Text_display_msg.setText(R.string.LeavedSuccessfully);

                        rly_button_ok.setOnClickListener(view -> {

                            dialog1.cancel();
                            startchat_btn.setVisibility(View.GONE);
                            join.getText().toString();
                            join.setText(getString(R.string.join));
                            joinValue = "join";
                            // CLEAR_TOP returns to an existing FragmentActivity in the stack and
                            // drops the activities above it. Key 22 is passed when group_type is
                            // 1, and 23 otherwise.
                            Intent intent = new Intent(Group_Dashboard.this, FragmentActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            if (group_type == 1) {
                                intent.putExtra("key", 22);
                            } else {
                                intent.putExtra("key", 23);
                            }
                            startActivity(intent);
                            finish();
                        });

                        dialog1.show();

                        try {
                            // Sets the static reload flag on the list fragment matching the type:
                            // GroupMyFragment when group_type is 1, ClassMyFragment otherwise.
                            if (group_type == 1) {
                                GroupMyFragment.reload = true;
                            } else {
                                ClassMyFragment.reload = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                        dialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("is_submit_for_review", "1");
                params.put("is_active", "1");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);
        stringRequest.setShouldCache(false);
        // A 30000 ms timeout with 0 retries, so a timeout goes to the error callback instead of
        // resending the DELETE.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Joins event_id and, after the user confirms, switches the button to leave.
     */
    private void public_groups_join() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String p_Select = HowdyUtils.public_group_join(LoginSessionManagement.getAccessToken(getApplication()));
        Log.e("join group", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, p_Select,
                response -> {
                    // Dismissed before the null and HTML checks, so the spinner closes on every
                    // reply.
                    dialog.dismiss();

                    if (response != null) {
                        // A reply beginning with "<HTML>" (case-sensitive) is not treated as a
                        // join. The progress dialog is already gone, and no confirmation appears.
                        if (!response.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", response);


                            Log.e("eventBuyUrl1", response);

                            Log.e("response", String.valueOf(response));
                            final Dialog dialog1 = new Dialog(Group_Dashboard.this);
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog1.setContentView(R.layout.custom_dialog_box);

                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog1.setCanceledOnTouchOutside(false);

                            final TextView Text_display_msg, textView_howdy;
                            final ImageView imageView_success;

                            imageView_success = dialog1.findViewById(R.id.imageView_success);
                            textView_howdy = dialog1.findViewById(R.id.textView_howdy);
                            Text_display_msg = dialog1.findViewById(R.id.textView_display_msg);
                            final RelativeLayout rly_button_ok = dialog1.findViewById(R.id.rly_button_ok);

                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            Text_display_msg.setText(R.string.JoinedSuccessfully);

                            rly_button_ok.setOnClickListener(view -> {

                                dialog1.cancel();
                                // Sends the "join" notification for this event before the screen
                                // is rebuilt.
                                loadnotification();
                                startchat_btn.setVisibility(View.VISIBLE);
                                join.setVisibility(View.VISIBLE);
                                join.setText(getString(R.string.leave));
                                joinValue = "leave";
                                Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.leave_icon);
                                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                join.setCompoundDrawables(img, null, null, null);

                                // Relaunches this screen with the same event_id and finishes the
                                // current one, so it is rebuilt in the joined state.
                                Intent intent = new Intent(Group_Dashboard.this, Group_Dashboard.class);
                                intent.putExtra("event_id", event_id);
                                startActivity(intent);
                                finish();
                                // Fetches the membership id that a later leave uses as invited_id.
                                Group_Detail();

                            });

                            dialog1.show();


                        }


                    }


                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                        dialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The server identifies the group or class to join by event_id, sent as
                // group_contact_id.
                params.put("group_contact_id", event_id);
                Log.e("room_Id", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


    }

    /**
     * Looks up the current user's membership id and stores it in invited_id.
     */
    private void Group_Detail() {
        String p_Select = HowdyUtils.get_invited_id(LoginSessionManagement.getAccessToken(getApplication()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("get_invited_id", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, p_Select,
                response -> {
                    if (response != null) {

                        Log.e("response", String.valueOf(response));

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // leave_groups sends this id in its DELETE URL. If "id" is missing or
                            // the body is not JSON, the earlier value is kept, and that value
                            // starts at 0.
                            invited_id = jsonObject.getInt("id");
                            Log.e("invited_id", String.valueOf(invited_id));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));

                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        // Drops any cached reply under this URL, so a later lookup is fetched again.
        requestQueue.getCache().remove(p_Select);
    }

    private void loadnotification(String event_id) {

        // Unlike the overload below, this sends type "like" and uses the module field as it
        // stands; that field is initialised to "".
        String _url = HowdyUtils.notificationload(event_id, module, "like", LoginSessionManagement.getAccessToken(this));
        Log.e("GET_TOKEN", _url);
        StringRequest getRequest = new StringRequest(Request.Method.GET, _url,
                response -> {
                    if (response != null) {
                        Log.e("responseofpreregister", String.valueOf(response));
                    }

                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                });
        CommonUtils.timeOutError(this, _url, getRequest);
    }


    private void loadnotification() {
        String module = "";
        // group_type 1 selects "group" and any other value selects "class". This local hides the
        // module field of the same name.
        if (group_type == 1) {
            module = "group";
        } else {
            module = "class";
        }

        String p_Select = HowdyUtils.notificationload(event_id, module, "join", LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("GET_TOKEN", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, p_Select,
                response -> {
                    if (response != null) {

                        Log.e("responseofpreregister", String.valueOf(response));

                    }

                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();



                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The body is declared form-encoded, but getParams adds no fields, so everything
                // the server receives comes through the URL.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A launch carrying fromPush=1 opens MainActivity on back. Any other launch reads the
        // default 0 and simply finishes.
        if(getIntent().getIntExtra("fromPush",0) == 1){
            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainIntent);
        }

        finish();

    }


    private void blockfeed(String event_id, String group_name, String feedid1) {
        String p_Select = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(contexT), event_id, group_name, feedid1);
        Log.e("blockevent", p_Select);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, p_Select,
                response -> {
                    if (response != null) {
                        Log.e("responSEOFBLOCK", String.valueOf(response));
                        try {
                            JSONObject jsonObjectBlock = new JSONObject(response);
                            JSONObject jsonObject1 = jsonObjectBlock.getJSONObject("error");
                            // Only error.code 0 shows a dialog. Any other code, or a body without
                            // an "error" object, shows the user nothing.
                            int code = jsonObject1.getInt("code");

                            if (code == 0) {
                                String mssg = jsonObjectBlock.getString("message");
                                Log.e("message", mssg);

                                AlertDialog alertDialog = new AlertDialog.Builder(Group_Dashboard.this).create();
                                alertDialog.setTitle(R.string.groupalert);
                                if (group_type == 1) {
                                    // The server message is compared case-insensitively to tell an
                                    // existing block from a new one. Groups and classes share the
                                    // same "already blocked" text.
                                    if (mssg.equalsIgnoreCase("Group user already blocked")) {
                                        alertDialog.setMessage(getString(R.string.Useralreadyblocked));
                                    } else {
                                        alertDialog.setMessage(getString(R.string.Groupuserblockedsuccessfully));

                                    }
                                } else {
                                    if (mssg.equalsIgnoreCase("Group user already blocked")) {
                                        alertDialog.setMessage(getString(R.string.Useralreadyblocked));
                                    } else {
                                        alertDialog.setMessage(getString(R.string.Classuserblockedsuccessfully));

                                    }
                                }
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });
                                alertDialog.show();

                            }
                        } catch (JSONException e) {


                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        // The token and the queue both use contexT rather than this, so contexT must be set before
        // this method runs.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(p_Select);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Loads the entries for batch_ids into the parallel title, description, day and time arrays.
     */
    private void batchApicall() {
        String _url = HowdyUtils.batchcallApi(LoginSessionManagement.getAccessToken(this), batch_ids);
        Log.e("_url url", _url);

        Call<ResponseBody> clubBuyTickets = ServiceGenerator.createService(Api.class, this).getApiRequest(_url);

        clubBuyTickets.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Retrofit gives a null body for a non-successful HTTP response. That case lands
                // in the catch below and leaves the previous arrays untouched.
                try {
                    String eventImages = response.body().string();
                    JSONObject jsonObject = new JSONObject(eventImages);

                    if (jsonObject.has("data")) {
                        jsonArray1 = jsonObject.getJSONArray("data");
                        // The four arrays are parallel and sized to the "data" array, so index j
                        // in each refers to the same entry. The fields are replaced before the
                        // loop, so a parse failure partway leaves the later slots null.
                        stringsCalArr = new ArrayList[jsonArray1.length()];
                        stringsDayArr = new ArrayList[jsonArray1.length()];
                        titleArr = new String[jsonArray1.length()];
                        descArr = new String[jsonArray1.length()];

                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("calendar_details");

                            // listDay and listCal stay index-aligned and always follow
                            // Sunday-to-Saturday order, whatever order the keys have in the
                            // response. Days missing from calendar_details are skipped in both
                            // lists.
                            ArrayList listCal = new ArrayList<String>();
                            ArrayList listDay = new ArrayList<String>();
                            if (jsonObject2.has("Sunday")) {

                                String text = jsonObject2.getString("Sunday");
                                // Flattens a JSON array string for display. For example,
                                // ["09:00","10:00"] becomes " 09:00 ,  10:00 ". Brackets, commas
                                // and quotes inside the values are rewritten too.
                                text = text.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day = "Sunday : ";
                                listDay.add(day);
                                listCal.add(text);
                            }
                            if (jsonObject2.has("Monday")) {

                                String text1 = jsonObject2.getString("Monday");
                                text1 = text1.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day1 = "Monday : ";
                                listDay.add(day1);
                                listCal.add(text1);
                            }
                            if (jsonObject2.has("Tuesday")) {

                                String text2 = jsonObject2.getString("Tuesday");
                                text2 = text2.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day2 = "Tuesday : ";
                                listDay.add(day2);
                                listCal.add(text2);
                            }
                            if (jsonObject2.has("Wednesday")) {

                                String text3 = jsonObject2.getString("Wednesday");
                                text3 = text3.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day3 = "Wednesday : ";
                                listDay.add(day3);
                                listCal.add(text3);
                            }
                            if (jsonObject2.has("Thursday")) {

                                String text4 = jsonObject2.getString("Thursday");
                                text4 = text4.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day4 = "Thursday : ";
                                listDay.add(day4);
                                listCal.add(text4);
                            }
                            if (jsonObject2.has("Friday")) {

                                String text5 = jsonObject2.getString("Friday");
                                text5 = text5.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day5 = "Friday : ";
                                listDay.add(day5);
                                listCal.add(text5);
                            }
                            if (jsonObject2.has("Saturday")) {

                                String text6 = jsonObject2.getString("Saturday");
                                text6 = text6.replace("[", "").replace("]", "").replace(",", ", ").replace('"', ' ');

                                String day6 = "Saturday : ";
                                listDay.add(day6);
                                listCal.add(text6);
                            }

                            stringsCalArr[j] = listCal;
                            stringsDayArr[j] = listDay;
                            titleArr[j] = jsonObject1.getString("title");
                            descArr[j] = jsonObject1.getString("description");

                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // On network failure nothing is reset, so the arrays keep their previous contents.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }

    private void loadFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in rootLayout. commit() runs asynchronously and throws
        // IllegalStateException if called after the activity state has been saved.
        fragmentTransaction.replace(R.id.rootLayout, fragment);
        fragmentTransaction.commit();


    }

    /**
     * Builds the meeting popup, whose options share the current meeting, host a new one or join
     * one.
     */
    private void meetPopup() {
        final Dialog dialog3 = new Dialog(this);
        dialog3.setContentView(R.layout.meeting_tool_layout);
        dialog3.setTitle("Virtual Meet");
        TextView jointext = dialog3.findViewById(R.id.jointextMt);
        TextView starttext = dialog3.findViewById(R.id.starttextMt);
        TextView yourmeetIdML = dialog3.findViewById(R.id.yourmeetIdML);
        TextView sharemeettextML = dialog3.findViewById(R.id.sharemeettextML);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read each time the popup opens. It is "" when nothing is stored under "meetingId".
        meetingId = sharedPreferences.getString("meetingId", "");
        yourmeetIdML.setText("Your Meeting ID: " + meetingId);
        // Captured when the popup opens, while the share URL below reads meetingId and pass on
        // tap. For example, meetingId "123" and pass "abc" give "123,abc" and
        // ".../joinmeeting/123/abc".
        String meet_pass = meetingId + "," + pass;

        sharemeettextML.setOnClickListener(v -> {
            String url = HowdyUtils.deep_baseurl + "joinmeeting/" + meetingId + "/" + pass;
            CommonUtils.getDeepLink(url, null, this, meet_pass, "");
        });

        starttext.setOnClickListener(v -> {
            hostMeet();

        });

        jointext.setOnClickListener(v -> {
            joinmeetPopup();
        });
        dialog3.show();
    }

    private void hostMeet() {
        // Reuses dialog_meet, which must already exist; its content is replaced with the host form
        // on every call.
        dialog_meet.setContentView(R.layout.host_layout);
        EditText meeting_topic = dialog_meet.findViewById(R.id.meeting_topic);
        EditText meeting_pass = dialog_meet.findViewById(R.id.meeting_password);
        Button start_meet = dialog_meet.findViewById(R.id.start_meet);
        // The password field starts with the current pass and can be edited before starting.
        meeting_pass.setText(pass);
        start_meet.setOnClickListener(v -> {
            String topic = meeting_topic.getText().toString();
            String password = meeting_pass.getText().toString();
            // host_meet runs only when both fields are non-empty, and whitespace counts as text.
            // Each empty field gets its own error, so both can show at once.
            if (topic.length() == 0 && password.length() == 0) {
                meeting_topic.setError("Enter Topic");
                meeting_pass.setError("Enter Password");
            } else if (topic.length() == 0) {
                meeting_topic.setError("Enter Topic");

            } else if (password.length() == 0) {
                meeting_pass.setError("Enter Password");

            } else host_meet(topic, password);
        });

        dialog_meet.show();

    }

}
