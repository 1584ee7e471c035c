/*
 * Screen where the user adds a description to a recorded short video and hands it off for
 * background upload. On creation it reads the posting context (privacy value, group id, event id
 * and related strings) from the default shared preferences, preselects that event and group,
 * starts the asynchronous loaders that attach titles to them, and shows a thumbnail of the file at
 * Variables.output_filter_file. Pressing post writes every upload parameter into the same default
 * preferences. Once the user confirms a dialog, it starts FeedService, clears the posting context
 * and opens the event, group or main screen. The keys are committed before the dialog appears, so
 * they are already stored when the service is started.
 */
package howdy.app.com.howdy.ShortVideo;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.Group_Dashboard;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.services.FeedService;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ServiceCallback so that Upload_Service can report results through ShowResponce. Most
 * fields hold the posting context read in onCreate and the selections built from it.
 */
public class Post_Video_A extends AppCompatActivity implements ServiceCallback {


    EditText description_edit;
    String video_path;
    ImageView video_thumbnail;
    ProgressDialog progressDialog;
    Upload_Service mService;
    /**
     * Its list form becomes the attachment_id value; as created here it is empty, so it becomes
     * "[]".
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<>();
    /**
     * privateP is the raw "private" preference and publicdata is the 0/1 privacy derived from it;
     * for group_id and event_id, 0 means none.
     */
    int privateP, group_id, event_id, publicdata;
    public String editstatusid, statusupdate, user_idprof;
    /**
     * Ids stored as strings, so the loaders can compare them directly with the "id" strings in the
     * responses.
     */
    public ArrayList<String> modulearrayevents, modulearraygroups;
    ArrayList<String> statusmodule_id;
    ArrayList<String> CategoryViewId;
    ArrayList<String> SubCategoryViewId;
    List<KeyPairBoolData> listArrayEventS = new ArrayList<>();
    /**
     * Each entry is a JSON object string; the whole list is stringified into
     * select_events_categories. For event 12 it becomes [{"value":"12"}].
     */
    ArrayList<String> selectedeventslist = new ArrayList<>();
    ArrayList<String> selectedgroupslist = new ArrayList<>();
    List<KeyPairBoolData> listArrayGroups = new ArrayList<>();
    String submit_value;
    String grouptype;
    String blockuserid;
    ServiceCallback serviceCallback;
    /**
     * 0 makes GroupcontactinviteTask load groups and 1 makes it load classes; the first successful
     * response switches it to 1.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_video);

        description_edit = findViewById(R.id.description_edit);

        modulearrayevents = new ArrayList<>();
        statusmodule_id = new ArrayList<>();
        modulearraygroups = new ArrayList<>();
        // Missing keys fall back to 0 or "".
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Post_Video_A.this);
        // A key stored under another type throws ClassCastException; the catch then leaves that
        // field and every later one at its Java default (0 or null).
        try {
            statusupdate = preferences.getString("statusupdate", "");
            user_idprof = preferences.getString("user_idprof", "");
            privateP = preferences.getInt("private", 0);
            group_id = preferences.getInt("group_id", 0);
            event_id = preferences.getInt("event_id", 0);
            submit_value = preferences.getString("submit_value", "");
            grouptype = preferences.getString("grouptype", "");
            blockuserid = preferences.getString("blockuserid", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only 1 and 2 map to privacy 1; any other value, including the missing-key default 0,
        // gives 0.
        if (privateP == 1 || privateP == 2) {
            publicdata = 1;
        } else {
            publicdata = 0;
        }

        // An id of 0 means no event. A non-zero id is preselected here, in selectedeventslist too,
        // so the post carries it even before (or without) the event list; the loader marks it and
        // puts its titled entry in its place.
        if (event_id != 0) {
            modulearrayevents.add(String.valueOf(event_id));
            selectedeventslist.add("{\"value\":\"" + event_id + "\"}");
        }
        if (group_id != 0) {
            modulearraygroups.add(String.valueOf(group_id));
            selectedgroupslist.add("{\"value\":\"" + group_id + "\"}");
        }
        // Both loaders are asynchronous; they only add the titles to the preselected entries.
        EventstatusupdateapiTask();
        GroupcontactinviteTask();


        video_path = Variables.output_filter_file;
        video_thumbnail = findViewById(R.id.video_thumbnail);
        // Returns null when the file cannot be decoded, and the image view then keeps whatever the
        // layout gives it.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(video_path,
                MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        if (thumb != null) {
            video_thumbnail.setImageBitmap(thumb);
        }


        // Not cancelable, so only a dismiss call (as in ShowResponce) closes it.
        progressDialog = new ProgressDialog(Post_Video_A.this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);

        findViewById(R.id.Goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        findViewById(R.id.post_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Start_Service();

            }
        });
    }

    /**
     * Runs from the post button. If Upload_Service is already running, it only shows a toast;
     * otherwise it stores the upload parameters and asks the user to confirm.
     */
    public void Start_Service() {

        serviceCallback = this;
        // The throwaway instance only supplies Upload_Service's class for the running-service
        // check.
        if (!Functions.isMyServiceRunning(Post_Video_A.this, new Upload_Service(serviceCallback).getClass())) {

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Post_Video_A.this);
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("post_type", "short_video");
            // FeedService reads the paths as a JSON array.
            editor.putString("urlpath_array", String.valueOf(new JSONArray().put(video_path)));
            editor.putString("flag", "status");
            // Matches the single path placed in urlpath_array.
            editor.putInt("img_size", 1);
            editor.putString("subject", description_edit.getText().toString());
            // Stored as the string "0" or "1".
            String privacy = String.valueOf(publicdata);
            editor.putString("privacy", privacy);


            editor.putString("content", "status");
            editor.putString("is_active", "1");
            editor.putString("module_name", "all");
            editor.putString("meta_keywords", "all");
            editor.putString("meta_description", "all");
            editor.putString("select_members_categories", "");
            editor.putString("itemselectedcategories", "");
            editor.putString("itemselectedsubcategories", "");
            editor.putString("select_event_categories", "");
            editor.putString("sub_event_categories_id", "");
            // The list's toString gives the JSON-array-like text, e.g.
            // [{"value":"12","display":"Meetup"}] once the event loader has replaced the entry.
            editor.putString("select_events_categories", String.valueOf(selectedeventslist));
            editor.putString("select_groups_categories", String.valueOf(selectedgroupslist));
            editor.putString("videos", "");
            editor.putString("image_data", "");
            String mobiledata = String.valueOf(mobiledataidfunction);
            // Removes every literal "A," sequence: a list holding "A" and "5" prints as "[A, 5]"
            // and becomes "[ 5]"; the empty list stays "[]".
            String attachmentIds = String.valueOf(mobiledata).replace("A,", "");
            Log.e("attachment_id--", attachmentIds);
            editor.putString("attachment_id", attachmentIds);
            editor.putString("statusfrom", "android");
            // When partner_id is 0 the key is not written at all, so any value stored under it
            // earlier stays.
            if (CommonUtils.partner_id != 0) {
                editor.putString("partner_id", LoginSessionManagement.getDomainID(Post_Video_A.this));
            }
            editor.putString("preview_url", "");
            editor.putString("forward_id", "");

            Log.e("paramsssofstatusdata", String.valueOf(editor));

            // commit writes synchronously, so the values are on disk before the dialog can start
            // the service.
            editor.commit();
            editor.apply();





            // The service starts only from the OK button; dismissing the dialog another way leaves
            // the parameters stored but starts nothing.
            final AlertDialog alertDialog = new AlertDialog.Builder(Post_Video_A.this).create();
            alertDialog.setTitle("Message!");
            alertDialog.setMessage("Do NOT close the app.Your media is getting uploaded.You will get a notification once completed.You can continue to use the app till such time");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // The upload itself is FeedService's work, driven by the preferences written
                    // above.
                    Intent serviceIntent = new Intent(Post_Video_A.this, FeedService.class);
                    startService(serviceIntent);

                    // Finishing first removes this screen from the back stack; the activity
                    // context can still start the next screen below.
                    finish();

                    // Event takes precedence over group. Clearing the context keys means the next
                    // post starts with no preselected event, group or privacy.
                    if (event_id != 0) {
                        String event_id_value = String.valueOf(event_id);
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Post_Video_A.this);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("statusupdate", "");
                        editor.putString("user_idprof", "");
                        editor.putInt("private", 0);
                        editor.putInt("group_id", 0);
                        editor.putInt("event_id", 0);
                        editor.commit();
                        editor.apply();

                        Intent intent = new Intent(Post_Video_A.this, EventDetailView.class);
                        intent.putExtra("event_id", event_id_value);
                        startActivity(intent);
                    } else if (group_id != 0) {
                        String group_id_value = String.valueOf(group_id);

                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Post_Video_A.this);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("statusupdate", "");
                        editor.putString("user_idprof", "");
                        editor.putInt("private", 0);
                        editor.putInt("group_id", 0);
                        editor.putInt("event_id", 0);
                        editor.putString("grouptype", "");
                        editor.putString("blockuserid", "");
                        editor.commit();
                        editor.apply();

                        Intent intent = new Intent(Post_Video_A.this, Group_Dashboard.class);
                        intent.putExtra("event_id", group_id_value);
                        intent.putExtra("grouptype", grouptype);
                        intent.putExtra("blockuserid", blockuserid);
                        startActivity(intent);
                    } else {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Post_Video_A.this);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("statusupdate", "");
                        editor.putString("user_idprof", "");
                        editor.putInt("private", 0);
                        editor.putInt("group_id", 0);
                        editor.putInt("event_id", 0);
                        editor.commit();
                        editor.apply();
                        Intent intent = new Intent(Post_Video_A.this, MainActivity.class);
                        startActivity(intent);
                    }


                }
            });
            alertDialog.show();
        } else {

            Toast.makeText(Post_Video_A.this, "Please wait video already in uploading progress", Toast.LENGTH_LONG).show();

        }


    }


    @Override
    protected void onStop() {
        super.onStop();
        // Sends the stop action to Upload_Service whenever this screen stops and that service is
        // running.
        Stop_Service();
    }


    @Override
    public void onBackPressed() {
        // super already finishes the activity; the override adds the slide-out animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void ShowResponce(String s) {
        Toast.makeText(Post_Video_A.this, s, Toast.LENGTH_LONG).show();
        progressDialog.dismiss();
        if (s.equalsIgnoreCase("Your Video is uploaded Successfully")) {
            startActivity(new Intent(Post_Video_A.this, MainActivity.class));
            finishAffinity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Connection for binding to Upload_Service through its LocalBinder; on disconnect, mService
     * keeps its last value.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Keep the service instance and register this activity for its callbacks.
            mService = ((Upload_Service.LocalBinder) service).getService();
            mService.setCallbacks(Post_Video_A.this); // register

        }

        public void onServiceDisconnected(ComponentName className) {

        }
    };

    /**
     * Does not stop the service directly; it delivers an intent with the action "stopservice",
     * which Upload_Service must handle itself.
     */
    public void Stop_Service() {
        serviceCallback = this;
        Upload_Service instance = new Upload_Service(serviceCallback);
        if (Functions.isMyServiceRunning(Post_Video_A.this, instance.getClass())) {
            Intent serviceIntent = new Intent(getApplicationContext(), instance.getClass());
            serviceIntent.setAction("stopservice");
            startService(serviceIntent);
        }

    }

    public String AccessToken;

    private void EventstatusupdateapiTask() {
        // Keeps the token from the "Get_Access_Token" preferences in the public AccessToken field;
        // the request URL below takes its token from LoginSessionManagement instead.
        SharedPreferences AccessToken_ref = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = AccessToken_ref.getString("AccessToken", "");

        // Lists the user's events; the response is expected as {"data":[{"id":...,"title":...},
        // ...]}.
        final String url = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(Post_Video_A.this), "event");

        Log.e("event---", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("Eventstatus", String.valueOf(response));

                            try {

                                // A missing "data", "title" or "id" key throws JSONException,
                                // which ends the loop; entries parsed before it stay in
                                // listArrayEventS.
                                JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                                    String enevetTitle = jsonObj.getString("title");
                                    String event_value = jsonObj.getString("id");

                                    KeyPairBoolData enevetlistData = new KeyPairBoolData();
                                    enevetlistData.setId(jsonObj.getInt("id"));
                                    enevetlistData.setName(enevetTitle);

                                    // A match can only happen when onCreate preselected event_id,
                                    // which guarantees that index 0 exists. For event 12 titled
                                    // "Meetup", the entry becomes
                                    // {"value":"12","display":"Meetup"}.
                                    if (modulearrayevents.contains(event_value)) {
                                        Log.e("statusmoduileusers1", String.valueOf(statusmodule_id));
                                        enevetlistData.setSelected(true);
                                        JSONObject json = new JSONObject();
                                        json.put("value", event_value);
                                        json.put("display", enevetTitle);
                                        selectedeventslist.set(0, json.toString());
                                    }

                                    listArrayEventS.add(enevetlistData);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error User", String.valueOf(error));
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Returns an empty map; nothing is sent as form parameters.
                Map<String, String> params = new HashMap<>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The app's one shared queue.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        // Removing the cached entry and disabling caching make each call fetch fresh data.
        queue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        int socketTimeout = 60000;//60 seconds
        // 60-second timeout with 0 retries, so a slow or failed request is tried once and then
        // reported to the error listener.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);
    }

    private void GroupcontactinviteTask() {
        String listUrl;
        // The same endpoint serves both lists; only the type argument differs.
        if (type == 0) {
            listUrl = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(Post_Video_A.this), "group");
        } else {
            listUrl = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(Post_Video_A.this), "class");
        }
        Log.e("streamnamedescription", listUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, listUrl,
                new Response.Listener<String>() {

                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("GroupcontactinviteTask ", String.valueOf(response));

                            try {

                                JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                                    String group_title = jsonObj.getString("title");
                                    String group_id_value = jsonObj.getString("id");

                                    KeyPairBoolData groupdata = new KeyPairBoolData();


                                    // The match is checked before the null filter below, so a
                                    // selected entry updates selectedgroupslist even when it is
                                    // left out of listArrayGroups.
                                    if (modulearraygroups.contains(group_id_value)) {
                                        Log.e("statusmoduileusers1", String.valueOf(statusmodule_id));
                                        groupdata.setSelected(true);
                                        JSONObject json = new JSONObject();
                                        json.put("value", group_id_value);
                                        json.put("display", group_title);
                                        selectedgroupslist.set(0, json.toString());
                                    }

                                    // org.json returns the text "null" for a JSON null, so entries
                                    // with a null title or id are skipped.
                                    if (!group_title.equals("null") && !group_id_value.equals("null")) {
                                        groupdata.setName(group_title);
                                        groupdata.setId(jsonObj.getLong("id"));
                                        listArrayGroups.add(groupdata);
                                    }

                                }
                                // After the groups, load the classes the same way
                                if (type == 0) {
                                    // Setting type before the second call stops the class response
                                    // from chaining again, so at most two requests are made. If
                                    // the group request fails or its parsing throws, the class
                                    // list is never requested.
                                    type = 1;
                                    GroupcontactinviteTask();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.getCache().remove(listUrl);
        stringRequest.setShouldCache(false);
        // Shorter than the event request: 30 seconds, again with no retries.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);
    }


}
