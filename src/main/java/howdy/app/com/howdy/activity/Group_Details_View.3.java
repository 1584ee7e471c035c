package howdy.app.com.howdy.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.MemberListAdapter;
import howdy.app.com.howdy.adapters.MemberListModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.GroupMyFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one group, team or class. The Feed, Community, Details and Batch tabs and the member
 * list all share one root, and each click handler sets the visibility of every panel it touches
 * itself.
 */
public class Group_Details_View extends HowdyAppCompatActivity {
    LinearLayout member_list;
    RelativeLayout root;
    RelativeLayout feedsLayout;
    ConstraintLayout batchLayout;
    LinearLayout tabBar;
    Fragment fragment;
    String user_id_group, user_login_id;
    String event_id;
    ImageView edit_image;
    RelativeLayout live_video_layout;
    EasyGifView live;
    public static Button join, leave;
    int invited_id ;
    private List<MemberListModel> memberListModels;
    private MemberListAdapter memberListAdapter;
    private RecyclerView list_member;
    public static Button startchat_btn ;
    public static ImageView members_btn ;
    int group_type;
    public static ImageView notify_bell;
    View finalfulllistcommunity;
    /**
     * These lists are static, so they outlive this activity and are shared by every instance.
     * communityClick clears them before it starts loading so that topics from a group viewed
     * earlier are not mixed in.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject > mSecondList = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mThirdList= new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mFourthList= new ArrayList<TopicListObject>();
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout shimmerlinearlayout;
    public  String flagselection;
    ScrollView mScrollView;
    /**
     * joinValue starts empty. It becomes "leave" after a join and "join" after a leave.
     */
    String joinValue="";
    int admim;
    SwipeRefreshLayout mSwipeRefreshLayout ;
    public static boolean reload;
    public static String grouptype ;
    public static String blockuserid;
    int add=0;

    private void feedClick(){
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        batchLayout.setVisibility(View.GONE);
        feedsLayout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        // add records the active tab: 1 for Feed (also set by load_feeds), 2 for Community, 0 for
        // Details. batchClick leaves it unchanged.
        add=1;
        live_video_layout.setVisibility(View.VISIBLE);
        finalfulllistcommunity.setVisibility(View.GONE);
        edit_image.setVisibility(View.VISIBLE);
        join.setVisibility(View.GONE);
        live.setVisibility(View.VISIBLE);
        // The stored background preference picks the icon set. "0" uses the plus icon and the
        // black live GIF. "1" and "2" use the same alternate pair. Any other value leaves the
        // icons as they were.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));
            live.setGifFromResource(R.drawable.live_ic_black);
        } else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
            live.setGifFromResource(R.drawable.live_icon);
        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
            live.setGifFromResource(R.drawable.live_icon);
        }
    }
    private void communityClick(){
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // Extras are read again on every community click and copied into the CommonUtils static
        // fields. A failure here is caught and leaves the previous values in place.
        try {
            Intent intent = getIntent();
            event_id = intent.getStringExtra("event_id");
            blockuserid = intent.getStringExtra("blockuserid");
            grouptype = intent.getStringExtra("grouptype");
            CommonUtils.communityeventid= event_id ;
            CommonUtils.communitygrouptype= grouptype ;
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
        // grouptype "1", "2" and "3" choose the request type "group", "team" and "class". Only "1"
        // also calls organization(). Comparing from the literal keeps a missing extra (null) from
        // throwing; with null or any other value, no community data is requested.
        if(("1").equalsIgnoreCase(grouptype)) {
            organization();
            communitycountcall("group");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            // The shared lists must be cleared before the four loads are issued below, not after.
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";
            loadbirthday(0,"birthday",event_id,"group");
            loadtopics(0, flagselection,event_id,"group");
            loadjob(0,"job",event_id,"group");
            loadquestion(0,"question",event_id,"group");}
        else if(("2").equalsIgnoreCase(grouptype)) {
            communitycountcall("team");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";
            loadbirthday(0,"birthday",event_id,"team");
            loadtopics(0, flagselection,event_id,"team");
            loadjob(0,"job",event_id,"team");
            loadquestion(0,"question",event_id,"team");}
        else if(("3").equalsIgnoreCase(grouptype)) {
            communitycountcall("class");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";
            loadbirthday(0,"birthday",event_id,"class");
            loadtopics(0, flagselection,event_id,"class");
            loadjob(0,"job",event_id,"class");
            loadquestion(0,"question",event_id,"class");
        }


        edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
        live.setVisibility(View.VISIBLE);
        live.setGifFromResource(R.drawable.live_icon);
        add=2;
    }
    private void detailClick(){
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        batchLayout.setVisibility(View.GONE);
        shimmerlinearlayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.GONE);
        join.setEnabled(true);
        startchat_btn.setEnabled(true);
        feedsLayout.setVisibility(View.GONE);
        members_btn.setVisibility(View.VISIBLE);
        notify_bell.setVisibility(View.VISIBLE);
        finalfulllistcommunity.setVisibility(View.GONE);
        add=0;
        // user_id_group must be non-null here. The owner gets INVISIBLE, which keeps the edit
        // icon's space in the layout, while other users get GONE. Both branches show the join
        // button.
        if(user_id_group.equalsIgnoreCase(user_login_id)){
            edit_image.setVisibility(View.INVISIBLE);
            join.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.GONE);
        } else {
            edit_image.setVisibility(View.GONE);
            join.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.GONE);
        }
    }
    private void batchClick(){
        batchApicall();
        PaymentRateOptions();
        root.setVisibility(View.VISIBLE);
        member_list.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        batchLayout.setVisibility(View.VISIBLE);
        try {
            // fragment stays null until load_feeds has run, so this call can throw. The catch
            // covers that case.
            fragment.setUserVisibleHint(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        feedsLayout.setVisibility(View.GONE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        finalfulllistcommunity.setVisibility(View.GONE);
        if(user_id_group.equalsIgnoreCase(user_login_id)){
            edit_image.setVisibility(View.INVISIBLE);
            join.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.GONE);
        } else {
            edit_image.setVisibility(View.GONE);
            join.setVisibility(View.VISIBLE);
            live_video_layout.setVisibility(View.GONE);
        }
    }

    private void group_invite_member_list() {
        root.setVisibility(View.GONE);
        member_list.setVisibility(View.VISIBLE);
        // A fresh list and adapter are built on every open. The adapter receives this same
        // ArrayList instance, which is why the cast holds.
        memberListModels = new ArrayList<>();
        memberListAdapter = new MemberListAdapter((ArrayList<MemberListModel>) memberListModels, Group_Details_View.this);
        RecyclerView.LayoutManager linearLayout = new LinearLayoutManager(Group_Details_View.this);
        list_member.setLayoutManager(linearLayout);
        list_member.setItemAnimator(new DefaultItemAnimator());
        list_member.setDrawingCacheEnabled(true);
        list_member.setAdapter(memberListAdapter);
        edit_image.setVisibility(View.GONE);
        live_video_layout.setVisibility(View.GONE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        // admim is set before member_list_call: 1 when the viewer is the group's owner, 2
        // otherwise.
        if (user_id_group.equalsIgnoreCase(user_login_id)) {
            admim=1;
        } else {
            admim=2;
        }
        member_list_call();
    }

    private void load_feeds() {
        shimmerFrameLayout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        this.fragment = new SocialFeedsFragment();
        Bundle bundle = new Bundle();
        // The feed fragment receives "private" = 2 and the group's event_id as arguments.
        bundle.putInt("private", 2);
        bundle.putString("event_id", event_id);

        this.fragment.setArguments(bundle);
        if (fragmentManager != null) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            if (beginTransaction != null) {
                // replace, not add, so that repeated loads leave only one feed fragment in
                // rootFeedLayout.
                beginTransaction.replace(R.id.rootFeedLayout, fragment);
                beginTransaction.commit();
            }
        }
        live.setVisibility(View.VISIBLE);
        live.setGifFromResource(R.drawable.live_icon);
        feedsLayout.setVisibility(View.VISIBLE);
        tabBar.setVisibility(View.VISIBLE);
        live_video_layout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        notify_bell.setVisibility(View.GONE);
        add=1;
        edit_image.setVisibility(View.VISIBLE);
        live.setVisibility(View.VISIBLE);
    }
    private void public_groups_join() {
        final ProgressDialog loading = new ProgressDialog(Group_Details_View.this);
        loading.setMessage(getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        String url = HowdyUtils.public_group_join(LoginSessionManagement.getAccessToken(getApplication()));
        Log.e("join group", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (null != response) {
                    // A body starting with "<HTML>" (case-sensitive) is treated as a non-API page.
                    // No dialog is shown, and the loading dialog has already been dismissed above.
                    if (response.startsWith("<HTML>")) {
                    } else {
                        Log.e("eventBuyUrlOnResponse", response);
                        Log.e("eventBuyUrl1", response);
                        Log.e("response", String.valueOf( response));
                        final Dialog dialog = new Dialog(Group_Details_View.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        ImageView imageView = dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg =  dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_ok = dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        textView_display_msg.setText(R.string.JoinedSuccessfully);
                        rly_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // After a successful join, the button switches to Leave and
                                // Group_Detail fetches the invited_id that leave_groups needs.
                                dialog.cancel();
                                loadnotification();
                                startchat_btn.setVisibility(View.VISIBLE);
                                join.setVisibility(View.VISIBLE);
                                join.setText(getString(R.string.leave));
                                joinValue="leave";
                                Drawable img = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.leave_icon);
                                // setCompoundDrawables draws a drawable at its current bounds.
                                // Without setBounds the icon would have zero size.
                                img.setBounds( 0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight() );
                                join.setCompoundDrawables( img, null, null, null );
                                Group_Detail();
                            }
                        });
                        dialog.show();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    loading.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("group_contact_id", event_id);
                Log.e("room_Id", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // The request is queued, and then its cache entry is dropped and caching is turned off.
        // The retry policy gives a 30 000 ms timeout with 0 retries, so the join POST is sent at
        // most once.
        RequestQueue jsonRequestQueue = Volley.newRequestQueue(this);
        jsonRequestQueue.add(stringRequest);
        jsonRequestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
    private void leave_groups() {
        final ProgressDialog loading = new ProgressDialog(Group_Details_View.this);
        loading.setMessage(getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        // invited_id is 0 until a Group_Detail response has set it.
        String url = HowdyUtils.leave_group(LoginSessionManagement.getAccessToken(getApplication()), invited_id);
        Log.e("leave", url);
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null response leaves the loading dialog showing.
                if (null != response) {
                    Log.e("response", String.valueOf( response));
                    loading.dismiss();
                    final Dialog dialog = new Dialog(Group_Details_View.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView = dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg =  dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_ok = dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textView_display_msg.setText(R.string.LeavedSuccessfully);
                    rly_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                            startchat_btn.setVisibility(View.GONE);
                            join.getText().toString();
                            join.setText(getString(R.string.join));
                            joinValue="join";
                            // Tapping OK after leaving closes this screen.
                            finish();
                        }
                    });
                    dialog.show();

                    // The reload flag is set as soon as the response arrives, before the user taps
                    // OK. A group_type of 1 flags the group list; any other value flags the class
                    // list.
                    try {
                        if (group_type == 1) {
                            GroupMyFragment.reload = true;
                        } else {
                            ClassMyFragment.reload = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    loading.dismiss();
                }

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
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // Same queue handling as the join request: 30 s timeout, no retries, no caching.
        RequestQueue jsonRequestQueue = Volley.newRequestQueue(this);
        jsonRequestQueue.add(stringRequest);
        jsonRequestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Fetches the current user's invitation record. Its integer "id" becomes invited_id, which is
     * used by leave_groups.
     */
    private void Group_Detail() {
        final String url = HowdyUtils.get_invited_id(LoginSessionManagement.getAccessToken(getApplication()),LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("get_invited_id", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.e("response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt throws if "id" is missing or not a number. The catch then leaves
                        // invited_id at its previous value.
                        invited_id = jsonObject.getInt("id");
                        Log.e("invited_id", String.valueOf(invited_id));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure nothing is reset, so invited_id keeps whatever value it had.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        });

        RequestQueue jsonRequestQueue = Volley.newRequestQueue(this);
        jsonRequestQueue.add(stringRequest);
        jsonRequestQueue.getCache().remove(url);
    }
}
