package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.GroupDashBoardModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import xyz.hanks.library.bang.SmallBangView;

public class Group_Dashboard extends HowdyAppCompatActivity {

    String pass = "", meetingId = "";
    Dialog dialog_meet;
    ProgressDialog dialog;
    String success;
    /**
     * Written by host_meet from its first response and read by createmeet to build the start URL,
     * so createmeet must only run after both are set.
     */
    String encode_url, encode_end_url;
    JSONObject jsonObject;
    String module = "";
    private List<GroupDashBoardModel> dashBoardModels = new ArrayList<>();
    int add = 0;

    /**
     * Starts a meeting in two requests: this one fetches the encoded URLs, then createmeet creates
     * the meeting and opens it. The field dialog must be set before this runs. On a response only
     * createmeet dismisses it, so a body without "data" leaves it showing.
     */
    private void host_meet(String topic, String pass) {

        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, Group_Dashboard.this);
        String callback = HowdyUtils.baseurl + "dashboard";
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)));
        // meetingId is sent as the field currently holds it.
        Call<ResponseBody> call = api.host_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)), topic, "admin", pass, callback, meetingId);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonRootObject));
                    if (jsonRootObject.has("data")) {
                        JSONObject object_message = jsonRootObject.getJSONObject("data");
                        encode_url = object_message.getString("encode_url");
                        encode_end_url = object_message.getString("encode_end_url");
                        // Runs only after both URL fields are stored, which createmeet depends on.
                        createmeet(topic, pass, callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Reads encode_url and encode_end_url from the fields, so it is only valid after host_meet's
     * response.
     */
    private void createmeet(String topic, String pass, String callback) {
        Api api = ServiceGenerator.createService(Api.class, Group_Dashboard.this);
        Log.e("start_meeting", HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)));
        Call<ResponseBody> call = api.meet_create(HowdyUtils.createmeeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)), topic, "admin", pass, callback);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.body().string());
                    // Both dialogs close once any body parses, before returncode is checked;
                    // dialog_meet must already exist or this throws into the catch below.
                    if (dialog != null) {
                        dialog_meet.dismiss();
                        dialog.dismiss();
                    }
                    if (jsonRootObject.has("data")) {
                        JSONObject object_message = jsonRootObject.getJSONObject("data");
                        Log.e("@@@Create_meet@@@@", String.valueOf(object_message));

                        // getString throws when a key is missing, which lands in the catch and
                        // shows no alert at all.
                        success = object_message.getString("returncode");
                        String message = object_message.getString("message");

                        // Case-sensitive match; any other return code, such as "success", shows
                        // the server's message instead.
                        if (success.equals("SUCCESS")) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // encode_url and encode_end_url are inserted as received, with no
                            // further escaping here; types=start here versus types=join in
                            // start_meet.
                            String url1 = HowdyUtils.baseurl + "meeting/meeting.php?types=start&url=" + encode_url + "&end_url=" + encode_end_url;
                            Log.e("#######meet######", String.valueOf(url1));
                            CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
                            customTabIntent.setToolbarColor(ContextCompat.getColor(Group_Dashboard.this, R.color.status_bar));
                            //Add Default Share Menu Item
                            customTabIntent.addDefaultShareMenuItem();
                            //Build Custom Tab Intent
                            CustomTabsIntent customTabsIntent = customTabIntent.build();
                            BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                            Intent share = customTabsIntent.intent;
                            share.setData(Uri.parse(url1));
                            // Pins the action button's intent to the Chrome package; the launched
                            // tab itself is not pinned here.
                            share.setPackage("com.android.chrome");
                            //Set PendingIntent to Custom Tab
                            customTabIntent.setActionButton(null, "Android", PendingIntent.
                                    getActivity(Group_Dashboard.this, 100, share, PendingIntent.FLAG_UPDATE_CURRENT), true);

                            //Shows the Title if passed
                            customTabIntent.setShowTitle(true);
                            // This second build is the one that carries the action button and
                            // title; builder changes made after the first build() do not reach
                            // customTabsIntent, which only supplies the base intent for the
                            // PendingIntent.
                            CustomTabsIntent myCustomTabIntent = customTabIntent.build();
                            //Launch a Custom Tab
                            myCustomTabIntent.launchUrl(Group_Dashboard.this, Uri.parse(url1));
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(Group_Dashboard.this);
                            builder1.setTitle(R.string.app_name);
                            builder1.setMessage(message);

                            builder1.setPositiveButton(
                                    "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder1.setCancelable(false);
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Validates input and hands the ID and password to WaitingRoomMeet as "id" and "pass" extras.
     * The popup stays open after starting it.
     */
    private void joinmeetPopup() {
        dialog_meet.setContentView(R.layout.joinmeet_popup);

        final EditText meeting_id = (EditText) dialog_meet.findViewById(R.id_2.meeting_id);
        final EditText meeting_pass = (EditText) dialog_meet.findViewById(R.id_2.meeting_password);

        Button join_meet = (Button) dialog_meet.findViewById(R.id_2.join_meet);
        join_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mid = meeting_id.getText().toString();
                String mpass = meeting_pass.getText().toString();

                // Only empty text is rejected; whitespace-only input passes.
                if (mid.length() == 0 && mpass.length() == 0) {
                    meeting_id.setError("Enter ID");
                    meeting_pass.setError("Enter Password");
                } else if (mid.length() == 0) {
                    meeting_id.setError("Enter ID");
                } else if (mpass.length() == 0) {
                    meeting_pass.setError("Enter Password");
                } else {
                    Intent i = new Intent(Group_Dashboard.this, WaitingRoomMeet.class);
                    i.putExtra("id", mid);
                    i.putExtra("pass", mpass);
                    startActivity(i);
                }
            }
        });

        dialog_meet.show();
    }

    /**
     * Uses its own local ProgressDialog that shadows the field, so the field dialog is left
     * untouched.
     */
    private void start_meet(String mid, String mpass) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        Api api = ServiceGenerator.createService(Api.class, Group_Dashboard.this);
        Log.e("start_meeting", HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)));

        Call<ResponseBody> call = api.join_meet(HowdyUtils.start_meeting(LoginSessionManagement.getAccessToken(Group_Dashboard.this)), "", mpass, mid);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.body().string());
                    Log.e("++++json+++++", String.valueOf(jsonRootObject));
                    if (jsonRootObject.has("data")) {
                        JSONObject object = jsonRootObject.getJSONObject("data");
                        String encode_url = object.getString("encode_url");
                        String encode_end_url = object.getString("encode_end_url");
                        String Message = object.getString("message");

                        // The local dialog is never null here; dialog_meet is also dismissed and
                        // must exist.
                        if (dialog != null) {

                            dialog_meet.dismiss();
                            dialog.dismiss();
                        }
                        // Both URLs must be non-empty to open the meeting; otherwise the server
                        // message is shown.
                        if (encode_end_url.length() != 0 && encode_url.length() != 0) {
                            String url1 = HowdyUtils.baseurl + "meeting/meeting.php?types=join&url=" + encode_url + "&end_url=" + encode_end_url;
                            CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
                            customTabIntent.setToolbarColor(ContextCompat.getColor(Group_Dashboard.this, R.color.status_bar));
                            //Add Default Share Menu Item
                            customTabIntent.addDefaultShareMenuItem();
                            //Build Custom Tab Intent
                            CustomTabsIntent customTabsIntent = customTabIntent.build();
                            BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                            Intent share = customTabsIntent.intent;
                            share.setData(Uri.parse(url1));
                            share.setPackage("com.android.chrome");
                            //Set PendingIntent to Custom Tab
                            customTabIntent.setActionButton(null, "Android", PendingIntent.
                                    getActivity(Group_Dashboard.this, 100, share, PendingIntent.FLAG_UPDATE_CURRENT), true);

                            //Shows the Title if passed
                            customTabIntent.setShowTitle(true);
                            CustomTabsIntent myCustomTabIntent = customTabIntent.build();
                            //Launch a Custom Tab
                            myCustomTabIntent.launchUrl(Group_Dashboard.this, Uri.parse(url1));
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(Group_Dashboard.this);
                            builder1.setTitle(R.string.app_name);
                            builder1.setMessage(Message);

                            builder1.setPositiveButton(
                                    "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder1.setCancelable(false);
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches a meeting password into the pass field asynchronously. Until the response arrives,
     * or on any failure, pass keeps its previous value.
     */
    public void password_reset() {

        String reset_pass = HowdyUtils.guest_reset_pass(LoginSessionManagement.getAccessToken(Group_Dashboard.this));

        Log.e("reset_pass", reset_pass);
        Api api = ServiceGenerator.createService(Api.class, Group_Dashboard.this);
        api.getApiRequest(reset_pass).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response.body().string());

                    if (jsonRootObject.has("data")) {
                        JSONObject object_message = jsonRootObject.getJSONObject("data");

                        pass = object_message.getString("meeting_password");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });


    }

    /**
     * Disables the like image until the PUT returns, so one tap cannot send overlapping toggles.
     */
    public void likeClickUpdate(final String dashboard_id, final ImageView like_img, final TextView like_text, final SmallBangView smallBangView) {
        like_img.setClickable(false);
        Log.e("like update", dashboard_id);
        final String url = HowdyUtils.modulelikeApi(LoginSessionManagement.getAccessToken(Group_Dashboard.this), module, dashboard_id);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                JSONObject jubj = new JSONObject(response);
                                int status = jubj.getInt("error");
                                // Any non-zero error leaves the icon, state and count unchanged.
                                if (status == 0) {
                                    // "like", in any case, marks the item liked and sends a
                                    // notification; any other message marks it unliked.
                                    if (jubj.getString("message").equalsIgnoreCase("like")) {
                                        like_img.setColorFilter(Color.parseColor("#e84a5f"));
                                        smallBangView.setSelected(true);
                                        loadnotification(dashboard_id);
                                    } else {
                                        like_img.setColorFilter(Color.parseColor("#9E9E9E"));
                                        smallBangView.setSelected(false);
                                    }
                                    // The count is shown exactly as the server sends it.
                                    like_text.setText(jubj.getString("count"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Re-enabled on every response path, including a null body or a parse
                        // failure.
                        like_img.setClickable(true);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                // Errors also re-enable the image so the user can retry.
                like_img.setClickable(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // A new queue is created for every tap.
        RequestQueue requestQueue = Volley.newRequestQueue(Group_Dashboard.this);
        requestQueue.add(stringRequest);
        // Removes only the entry stored under the plain URL key.
        requestQueue.getCache().remove(url);
    }

    // Lists the group dashboard entries; each row uses the group_dashboard layout
    public class GroupDashBoardAdapter extends RecyclerView.Adapter<GroupDashBoardAdapter.MyViewHolder> {
        private List<GroupDashBoardModel> dashBoardModels;
        Context context;

        public GroupDashBoardAdapter(List<GroupDashBoardModel> dashBoardModels, Context context) {
            this.dashBoardModels = dashBoardModels;
            this.context = context;
        }

        /**
         * Swaps the list reference without notifying; callers must refresh the adapter themselves.
         */
        public void UpdateAdapter(List<GroupDashBoardModel> dashBoardModels) {
            this.dashBoardModels = dashBoardModels;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.group_dashboard, parent, false);
            return new MyViewHolder(itemView);
        }
    }

}
