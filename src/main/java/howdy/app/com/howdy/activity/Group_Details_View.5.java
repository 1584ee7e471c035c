package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for a group or class. It shows join, leave, buy or reject actions, the feed and
 * chat entry points from the membership state the server returns. The buttons and bell are static,
 * so they are shared by every instance of this activity.
 */
public class Group_Details_View extends HowdyAppCompatActivity {
    public static Button join, leave, startchat_btn;
    public static ImageView members_btn, notify_bell;
    public static String blockuser;
    String category, sub_category, adminCanPostInChat, imageUrl, currency_id, is_payment_type, is_periodic_membership_fee;
    LinearLayout tabBar;
    RelativeLayout feedsLayout;
    int isGroup, group_type, isAdmin, privacy_id, is_paid_group, guestInvite, attendance, is_joined, invited_id, is_approved;
    String event_id, title, show_id, eventTitleForInviteContacts, matrixRoomId, matrix_room_id, user_login_id, userid, user_id_group;
    ProgressDialog dialog;
    TextView transaction_id;
    LinearLayout attendancemember;
    ArrayList<String> array_room_id;
    String joinValue = "";
    int add = 0;
    private Context contexT;

    /**
     * Fetches the invite and membership rows for CommonUtils.group_contacts_id and sets the action
     * button, joinValue and section visibility from them. joinValue always mirrors the label shown
     * on the join button.
     */
    private void group_invite_contact() {
        String url = HowdyUtils.
                Group_View_group_contact_invite(LoginSessionManagement.getAccessToken(getApplicationContext()),
                        String.valueOf(CommonUtils.group_contacts_id),
                        LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("eventBuyUrl", url);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only a body starting with exactly "<HTML>" is treated as a non-JSON page. Any
                // other body goes to the JSON parser, and a parse failure is caught below.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("eventBuyUrlOnResponse", response);
                    // The dialog is touched only while the activity is not finishing, because
                    // dismissing it after its window is gone can throw.
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    Log.e("eventBuyUrl1", response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        Log.e("eventBuyUrl2", String.valueOf(obj));
                        JSONObject error = obj.getJSONObject("error");
                        Log.e("error", "error");
                        // getString returns the string form of a numeric value, so both 0 and "0"
                        // from the server count as success. Any other code leaves the UI
                        // unchanged.
                        if (error.getString("code").equals("0")) {
                            Log.e("eventBuyUrl3", String.valueOf(error));
                            Log.e("eventBuyUrl3", "eventBuyUrl3");
                            JSONArray jsonarray = obj.getJSONArray("data");
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject json_object = jsonarray.getJSONObject(i);
                                Log.e("json_object", String.valueOf(json_object));
                                user_id_group = json_object.getString("user_id");
                                Log.e("user_id_group", String.valueOf(user_id_group));
                                String getUserName = LoginSessionManagement.getUserName(getApplicationContext());
                                Log.e("current_user_id", getUserName);
                                // A row whose user_id matches the logged-in user shows the admin
                                // controls. Every other row overwrites is_joined, is_approved and
                                // the button state, so the last such row in the array wins.
                                if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                    members_btn.setVisibility(View.VISIBLE);
                                    notify_bell.setVisibility(View.VISIBLE);
                                    Log.e("admin", "admin");
                                } else {
                                    String invite_id = json_object.getString("to_user");
                                    Log.e("invite_id", String.valueOf(invite_id));
                                    Log.e("getUserName", getUserName);
                                    is_joined = json_object.getInt("is_joined");
                                    is_approved = json_object.getInt("is_approved");
                                    // Joined members default to "leave" here. The paid and
                                    // approval checks below can then relabel the button.
                                    if (is_joined == 1) {
                                        invited_id = json_object.getInt("id");
                                        members_btn.setVisibility(View.GONE);
                                        notify_bell.setVisibility(View.GONE);
                                        load_feeds();
                                        join.setText(getString(R.string.leave));
                                        joinValue = "leave";
                                        Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.leave_icon);
                                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                        join.setCompoundDrawables(img, null, null, null);
                                        // For free groups, is_approved 1 opens feed, chat and
                                        // attendance. A value of 2 hides tabs and feed and offers
                                        // "reject". Any other value keeps the "leave" default set
                                        // above.
                                        if (is_paid_group == 0) {
                                            if (is_approved == 1) {
                                                load_feeds();
                                                join.setVisibility(View.VISIBLE);
                                                if (attendance == 1) {
                                                    attendancemember.setVisibility(View.VISIBLE);
                                                }
                                                join.setText(getString(R.string.leave));
                                                joinValue = "leave";
                                                Drawable img1 = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.leave_icon);
                                                img1.setBounds(0, 0, img1.getIntrinsicWidth(), img1.getIntrinsicHeight());
                                                join.setCompoundDrawables(img1, null, null, null);
                                                startchat_btn.setVisibility(View.VISIBLE);
                                            } else if (is_approved == 2) {
                                                tabBar.setVisibility(View.GONE);
                                                feedsLayout.setVisibility(View.GONE);
                                                join.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.reject));
                                                joinValue = "reject";
                                            }
                                        } else if (is_paid_group == 1) {
                                            join.setText(getString(R.string.paid));
                                            joinValue = "paid";
                                            startchat_btn.setVisibility(View.VISIBLE);
                                            if (is_approved == 1) {
                                                load_feeds();
                                                join.setText(getString(R.string.Buy));
                                                joinValue = "buy";
                                                tabBar.setVisibility(View.VISIBLE);
                                                feedsLayout.setVisibility(View.VISIBLE);
                                                join.setVisibility(View.VISIBLE);
                                                transaction_id.setVisibility(View.VISIBLE);
                                                if (attendance == 1) {
                                                    attendancemember.setVisibility(View.VISIBLE);
                                                }
                                                members_btn.setVisibility(View.GONE);
                                                notify_bell.setVisibility(View.GONE);
                                                String reference_no = json_object.getString("reference_no");
                                                transaction_id.setText("TRANSACTION REF.NO: " + reference_no);
                                                startchat_btn.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        tabBar.setVisibility(View.GONE);
                                        feedsLayout.setVisibility(View.GONE);
                                        members_btn.setVisibility(View.GONE);
                                        notify_bell.setVisibility(View.GONE);
                                        if (is_paid_group == 0) {
                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.join));
                                            joinValue = "join";
                                            Log.e("join3", "join3");
                                        } else if (is_paid_group == 1) {
                                            join.setVisibility(View.VISIBLE);
                                            join.setText(getString(R.string.Buy));
                                            joinValue = "buy";
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                    // This runs after every non-HTML response, even when parsing failed or the
                    // code was non-zero. The stored values come from this activity's fields, not
                    // from this response.
                    SharedPreferences.Editor setEventDetails = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE).edit();
                    setEventDetails.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                    setEventDetails.putString("matrixRoomId", matrixRoomId);
                    setEventDetails.putInt("isGroup", isGroup);
                    setEventDetails.putString("title", title);
                    setEventDetails.putInt("isAdmin", isAdmin);
                    setEventDetails.putString("privacyid", String.valueOf(privacy_id));
                    setEventDetails.putString("imageUrl", imageUrl);
                    setEventDetails.putString("adminCanPostInChat", adminCanPostInChat);
                    setEventDetails.putString("category", category);
                    setEventDetails.putString("sub_category", sub_category);
                    setEventDetails.putString("user_id", userid);
                    setEventDetails.putString("guestInvite", String.valueOf(guestInvite));
                    setEventDetails.putInt("is_paid_group", is_paid_group);
                    setEventDetails.putString("currency_id", currency_id);
                    setEventDetails.putInt("group_type", group_type);
                    setEventDetails.putString("is_payment_type", is_payment_type);
                    setEventDetails.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                    setEventDetails.apply();
                    // commit() writes the edits already queued by apply() again, this time
                    // synchronously on the main thread.
                    setEventDetails.commit();
                } else {
                    // A null or HTML body only closes the progress dialog, so the screen keeps its
                    // previous state.
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the dialog is closed. No message is shown and the button
                // state is not changed.
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // A new request queue is built for every call. Removing the URL from its cache keeps a
        // stored copy from being served for this GET.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    /**
     * When the activity was opened from a push (extra fromPush == 1), MainActivity is started so
     * that going back does not leave the app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();
    }

    /**
     * True on API 23 and above, where permissions must be requested at runtime.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Request code 200 opens the contact picker with this screen's ids. Only the first grant
     * result is checked. An empty result, as from a cancelled request, does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted) {
                        Log.e("", "");
                        Intent contact_invite = new Intent(this, Contact_pick_gotoevent.class);
                        contact_invite.putExtra("event_id", event_id);
                        contact_invite.putExtra("show_id", show_id);
                        contact_invite.putExtra("event_title", eventTitleForInviteContacts);
                        contact_invite.putExtra("matrix_room_id", matrix_room_id);
                        contact_invite.putExtra("admin", "0");
                        contact_invite.putStringArrayListExtra("array_room_id", array_room_id);
                        startActivity(contact_invite);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Sends the badge update as "group" when isGroup is 1 and as "class" otherwise. The response
     * is only logged and errors are ignored.
     */
    public void badgeUpdateApi() {
        String getfeedurl;
        if (isGroup == 1) {
            getfeedurl = HowdyUtils.badgeUpdateApi(event_id, "group", CommonUtils.partner_id, LoginSessionManagement.getAccessToken(this));
        } else {
            getfeedurl = HowdyUtils.badgeUpdateApi(event_id, "class", CommonUtils.partner_id, LoginSessionManagement.getAccessToken(this));
        }
        Log.e("getfeeds_url", getfeedurl);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, getfeedurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("onResponse--se", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(getfeedurl);
        stringRequest.setShouldCache(false);
        // A 30000 ms timeout with 0 retries gives exactly one attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Temporary files in the cache directory are removed when the screen is destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * The same cleanup runs on low memory so that cached files release space.
     */
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * Posts a "join" notification. The kind is chosen from group_type (1 → "group", else "class"),
     * not from isGroup as in badgeUpdateApi.
     */
    private void loadnotification() {
        String joingroup;
        if (group_type == 1) {
            joingroup = "group";
        } else {
            joingroup = "class";
        }
        String url = HowdyUtils.notificationload(event_id, joingroup, "join", LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("GET_TOKEN", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responseofpreregister", String.valueOf(response));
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
            // The POST body is empty; all data travels in the URL.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // This header declares a form body even though getParams adds no fields.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Blocks userfeedId in eventId. Both the token lookup and the request queue use contexT, so it
     * must be set before this is called.
     */
    private void blockfeed(String eventId, String userfeedId, String event) {
        String url = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(contexT), eventId, userfeedId, event);
        Log.e("blockevent", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("responSEOFBLOCK", String.valueOf(response));
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONObject error = obj.getJSONObject("error");
                        // Here the code is read as an int, so it must be numeric or a numeric
                        // string. A non-zero code shows no dialog.
                        if (error.getInt("code") == 0) {
                            String message = obj.getString("message");
                            Log.e("message", String.valueOf(message));
                            AlertDialog alertDialog;
                            alertDialog = new AlertDialog.Builder(Group_Details_View.this).create();
                            alertDialog.setTitle(R.string.groupalert);
                            // The server text "Group user already blocked" is matched
                            // case-insensitively for both groups and classes. Otherwise the
                            // success text depends on group_type, where 1 means group and anything
                            // else means class.
                            if (group_type == 1) {
                                if (message.equalsIgnoreCase("Group user already blocked")) {
                                    alertDialog.setMessage(getString(R.string.Useralreadyblocked));
                                } else {
                                    alertDialog.setMessage(getString(R.string.Groupuserblockedsuccessfully));
                                }
                            } else if (message.equalsIgnoreCase("Group user already blocked")) {
                                alertDialog.setMessage(getString(R.string.Useralreadyblocked));
                            } else {
                                alertDialog.setMessage(getString(R.string.Classuserblockedsuccessfully));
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
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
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
        RequestQueue requestQueue = Volley.newRequestQueue(contexT);
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
