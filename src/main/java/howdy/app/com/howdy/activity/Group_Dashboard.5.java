package howdy.app.com.howdy.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard screen for one group. The topic lists, grouptype, blockuserid and the join, leave,
 * notify_bell and members_btn views are static, so they are shared by every instance of this
 * screen. Each community load clears the lists before it starts reloading them.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {


    String joinValue = "";
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();
    int add = 0;
    public static String grouptype;
    public static String blockuserid;
    public static Button join, leave;
    public static ImageView notify_bell, members_btn;
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<>();
    String userid, user_id_group, user_login_id, imageUrl, adminCanPostInChat, event_id, category, sub_category, title, currency_id, is_payment_type, is_periodic_membership_fee;
    int is_approved, is_joined, invited_id, privacy_id, guestInvite, isAdmin, isGroup, is_paid_group, group_type;
    JSONObject jsonObject;
    Fragment fragment;
    RelativeLayout live_video_layout, feedsLayout, fabLayoutUp, root;
    LinearLayout attendancemember, member_list, comm_layHeader, lyout, lyout1;
    EasyGifView live;
    ScrollView mScrollView;
    TextView transaction_id;
    LinearLayout tabBar, shimmerlinearlayout;
    ImageView edit_image, qrimage;
    View finalfulllistcommunity;
    ConstraintLayout batchLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    public RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    int attendance;
    Button startchat_btn;
    String matrixRoomId;
    private RecyclerView recyclerView;
    public String flagselection;


    /**
     * Loads the invite rows for CommonUtils.group_contacts_id and sets the join button's label,
     * icon and joinValue from them. The progress dialog cannot be cancelled by the user, so every
     * response path below dismisses it. The network error path only dismisses it when the error is
     * not null.
     */
    private void group_invite_contact() {
        final String url = HowdyUtils.Group_View_group_contact_invite(LoginSessionManagement.getAccessToken(getApplicationContext()), String.valueOf(CommonUtils.group_contacts_id), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("eventBuyUrl", url);
        final ProgressDialog progressBar = new ProgressDialog(this);
        // Showing progress dialog before making http request
        progressBar.setMessage(getString(R.string.loading));
        progressBar.setCancelable(false);
        progressBar.show();

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A response beginning with "<HTML>" is treated as a page rather than JSON, so it
                // only closes the dialog. The check is case-sensitive: "<html>" would go on to
                // JSON parsing and end in the catch below.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("eventBuyUrlOnResponse", response);
                    // Dismissing is skipped once the activity is finishing, so the dialog is never
                    // dismissed from a window that is being torn down.
                    if (!isFinishing()) {
                        progressBar.dismiss();
                    }
                    Log.e("eventBuyUrl1", response);
                    try {
                        JSONObject jsonresponce = new JSONObject(response);
                        Log.e("eventBuyUrl2", String.valueOf(jsonresponce));
                        JSONObject jsonError = jsonresponce.getJSONObject("error");
                        Log.e("error", "error");
                        // Only error code "0" updates the button state. Any other code leaves the
                        // current state and still stores the preferences below.
                        if (jsonError.getString("code").equals("0")) {
                            Log.e("eventBuyUrl3", String.valueOf(jsonError));
                            Log.e("eventBuyUrl3", "eventBuyUrl3");
                            JSONArray jsonArr = jsonresponce.getJSONArray("data");
                            // Every row that is not skipped overwrites is_joined, is_approved and
                            // joinValue. With several such rows, the last one decides the final
                            // button state.
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject json_object = jsonArr.getJSONObject(i);
                                Log.e("json_object", String.valueOf(json_object));
                                user_id_group = json_object.getString("user_id");
                                Log.e("user_id_group", String.valueOf(user_id_group));
                                String current_user_id = LoginSessionManagement.getUserName(getApplicationContext());
                                Log.e("current_user_id", current_user_id);
                                // Rows whose user_id equals user_login_id are skipped, so only
                                // other users' invite rows change the button. If user_login_id is
                                // null, equalsIgnoreCase returns false and no row is skipped.
                                if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                    Log.e("admin", "admin");
                                } else {
                                    String invite_id = json_object.getString("to_user");
                                    Log.e("invite_id", invite_id);
                                    Log.e("getUserName", current_user_id);
                                    is_joined = json_object.getInt("is_joined");
                                    is_approved = json_object.getInt("is_approved");
                                    // A joined user first gets "leave". The paid and approval
                                    // checks below may then replace it. joinValue always tracks
                                    // the label last set on join: "leave", "reject", "paid", "buy"
                                    // or "join".
                                    if (is_joined == 1) {
                                        invited_id = json_object.getInt("id");
                                        members_btn.setVisibility(View.GONE);
                                        notify_bell.setVisibility(View.GONE);
                                        dashboard();
                                        join.setText(getString(R.string.leave));
                                        joinValue = "leave";
                                        Drawable img = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.leave_icon);
                                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                                        join.setCompoundDrawables(img, null, null, null);
                                        // Free group. is_approved 1 keeps "leave" and shows chat.
                                        // is_approved 2 switches to "reject" and hides the tabs
                                        // and feed. Any other value keeps the "leave" set above.
                                        if (is_paid_group == 0) {
                                            if (is_approved == 1) {
                                                dashboard();
                                                join.setVisibility(View.VISIBLE);
                                                if (attendance == 1) {
                                                    attendancemember.setVisibility(View.VISIBLE);
                                                }

                                                join.setText(getString(R.string.leave));
                                                joinValue = "leave";
                                                Drawable image = ContextCompat.getDrawable(Group_Dashboard.this, R.drawable.leave_icon);
                                                image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                                                join.setCompoundDrawables(image, null, null, null);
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
                                                dashboard();
                                                join.setText(getString(R.string.Buy));
                                                joinValue = "buy";
                                                tabBar.setVisibility(View.VISIBLE);
                                                feedsLayout.setVisibility(View.GONE);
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
                                        // A user who has not joined sees no tabs, feed, members or
                                        // notification bell. Only is_paid_group 0 or 1 sets a
                                        // label here; any other value leaves join as it was.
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
                            progressBar.dismiss();
                        }
                    }
                    // These values are stored whenever the response is not "<HTML>", including
                    // when the error code is not "0" or parsing failed. Each one holds whatever
                    // the field has at this moment. A null String passed to putString removes that
                    // key instead of storing it. privacy_id and guestInvite are stored as strings;
                    // isGroup, isAdmin, is_paid_group and group_type are stored as ints.
                    SharedPreferences preferences = getSharedPreferences("Matrix_Room_Id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                    editor.putString("matrixRoomId", matrixRoomId);
                    editor.putInt("isGroup", isGroup);
                    editor.putString("title", title);
                    editor.putInt("isAdmin", isAdmin);
                    editor.putString("privacyid", String.valueOf(privacy_id));
                    editor.putString("imageUrl", imageUrl);
                    editor.putString("adminCanPostInChat", adminCanPostInChat);
                    editor.putString("category", category);
                    editor.putString("sub_category", sub_category);
                    editor.putString("user_id", userid);
                    editor.putString("guestInvite", String.valueOf(guestInvite));
                    editor.putInt("is_paid_group", is_paid_group);
                    editor.putString("currency_id", currency_id);
                    editor.putInt("group_type", group_type);
                    editor.putString("is_payment_type", is_payment_type);
                    editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                    editor.apply();
                    editor.commit(); // commit changes
                } else {
                    if (!isFinishing()) {
                        progressBar.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && !isFinishing()) {
                    progressBar.dismiss();
                }
            }
        });
        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(strReq);
        // Removes any stored response for this url from the newly created queue's cache.
        requestQueue.getCache().remove(url);
    }

    /**
     * Shows the feed tab by hosting a new SocialFeedsFragment in rootFeedLayout. event_id is
     * passed as the field currently holds it. add = 1 marks feed mode; communityClick sets 2.
     */
    private void load_feeds() {

        qrimage.setVisibility(View.VISIBLE);
        tabBar.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        fragment = new SocialFeedsFragment();
        recyclerView.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putInt("private", 2);
        bundle.putString("event_id", event_id);
        bundle.putString("remove_trending", "1");
        fragment.setArguments(bundle);
        // The fragment is replaced rather than added, so repeated calls keep only one feed
        // fragment in rootFeedLayout.
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();

            if (transaction != null) {
                transaction.replace(R.id.rootFeedLayout, fragment);
                transaction.commit();
            }

        }
        if (CommonUtils.partner_id != 0) {
            live.setVisibility(View.VISIBLE);
            live.setGifFromResource(R.drawable.live_icon);
        } else {
            live.setVisibility(View.VISIBLE);
            live.setGifFromResource(R.drawable.live_icon);
        }

        feedsLayout.setVisibility(View.VISIBLE);
        live_video_layout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        add = 1;
        edit_image.setVisibility(View.VISIBLE);
        live.setVisibility(View.VISIBLE);
    }

    /**
     * Switches back to the feed tab without recreating the fragment; the last one from load_feeds
     * stays in place. The plus and live icons follow the background setting "0", "1" or "2". Any
     * other value keeps the current icons.
     */
    private void feedClick() {
        qrimage.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        batchLayout.setVisibility(View.GONE);
        tabBar.setVisibility(View.VISIBLE);
        feedsLayout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        lyout.setVisibility(View.GONE);
        lyout1.setVisibility(View.GONE);
        add = 1;
        live_video_layout.setVisibility(View.VISIBLE);
        finalfulllistcommunity.setVisibility(View.GONE);
        join.setVisibility(View.GONE);
        live.setVisibility(View.VISIBLE);
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus_circle_icon));
            live.setGifFromResource(R.drawable.live_ic_black);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_circle_outline_white));
            live.setGifFromResource(R.drawable.live_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus_circle_icon));
            live.setGifFromResource(R.drawable.live_icon);
        }
    }

    /**
     * Switches to the community tab. event_id, blockuserid and grouptype are re-read from the
     * intent on every call and copied into CommonUtils. grouptype "1", "2" and "3" load as
     * "group", "team" and "class". Any other value starts no load but still sets add to 2.
     */
    private void communityClick() {
        qrimage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        tabBar.setVisibility(View.VISIBLE);
        lyout.setVisibility(View.GONE);
        lyout1.setVisibility(View.GONE);
        edit_image.setVisibility(View.GONE);
        live.setVisibility(View.GONE);
        try {
            event_id = getIntent().getStringExtra("event_id");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            CommonUtils.communityeventid = event_id;
            CommonUtils.communitygrouptype = grouptype;
        } catch (Exception e) {
            e.printStackTrace();
        }
        members_btn.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        feedsLayout.setVisibility(View.GONE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        finalfulllistcommunity.setVisibility(View.VISIBLE);
        batchLayout.setVisibility(View.GONE);
        edit_image.setVisibility(View.VISIBLE);
        // Only "group" also fetches the organization. For every type, the shared lists are cleared
        // before the four loaders start, so they refill from empty.
        if ("1".equalsIgnoreCase(grouptype)) {
            organization();
            communitycountcall("group");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            // flagselection must be set before loadtopics, which receives it as the flag.
            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "group");
            loadtopics(0, flagselection, event_id, "group");
            loadjob(0, "job", event_id, "group");
            loadquestion(0, "question", event_id, "group");
        } else if ("2".equalsIgnoreCase(grouptype)) {
            communitycountcall("team");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "team");
            loadtopics(0, flagselection, event_id, "team");
            loadjob(0, "job", event_id, "team");
            loadquestion(0, "question", event_id, "team");
        } else if ("3".equalsIgnoreCase(grouptype)) {
            communitycountcall("class");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "class");
            loadtopics(0, flagselection, event_id, "class");
            loadjob(0, "job", event_id, "class");
            loadquestion(0, "question", event_id, "class");
        }

        add = 2;
    }

    /**
     * Fetches organization data into CommonUtils.organizationobject. If parsing fails, the
     * previous object stays in place. Network errors are only logged.
     */
    public void organization() {
        final String url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("topic add", url);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("group_pay_res", String.valueOf(response));
                    try {
                        CommonUtils.organizationobject = new JSONObject(response);

                        Log.e("organizationobject", String.valueOf(CommonUtils.organizationobject));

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
        });
        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(strReq);
        requestQueue.getCache().remove(url);
    }

    /**
     * Runs the same per-type loading as communityClick, with the same grouptype mapping. It uses
     * the current grouptype and event_id fields and does not re-read them from the intent. It does
     * not change tab visibility.
     */
    public void init() {
        if ("1".equalsIgnoreCase(grouptype)) {

            organization();
            communitycountcall("group");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);

            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "group");
            loadtopics(0, flagselection, event_id, "group");
            loadjob(0, "job", event_id, "group");
            loadquestion(0, "question", event_id, "group");
        } else if ("2".equalsIgnoreCase(grouptype)) {
            communitycountcall("team");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);

            shimmerFrameLayout.startShimmer();
            mFirstList.clear();
            mFirstListHeader.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "team");
            loadtopics(0, flagselection, event_id, "team");
            loadjob(0, "job", event_id, "team");
            loadquestion(0, "question", event_id, "team");

        } else if ("3".equalsIgnoreCase(grouptype)) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            communitycountcall("class");
            mFirstList.clear();
            mFirstListHeader.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();

            flagselection = "topic";
            loadbirthday(0, "birthday", event_id, "class");
            loadtopics(0, flagselection, event_id, "class");
            loadjob(0, "job", event_id, "class");
            loadquestion(0, "question", event_id, "class");
        }

        // Each call to init adds one more scroll listener to mRecyclerView; earlier listeners stay
        // attached.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll of more than 2 pixels in one event shows fabLayoutUp and
                // hides the header. Nothing in this listener restores them on an upward scroll.
                if (dy > 2) {
                    fabLayoutUp.setVisibility(View.VISIBLE);
                    comm_layHeader.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }
}
