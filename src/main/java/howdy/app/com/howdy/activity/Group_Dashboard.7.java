package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard screen that loads birthdays and topics page by page through Volley into one shared
 * adapter. Birthdays fill the adapter's first list and topics its second.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {


    private Context contexT;
    public static Activity activity;
    String event_id, title, description;
    public static String moduleid;
    public static String grouptype;
    public static int is_ask_question;
    public static int is_discussion;
    public static int is_jobs;
    public String flag;
    public String flagselection;
    String user_id;
    String moduletype;
    JSONObject jsonObject;
    /**
     * Static lists outlive any one instance of this screen, and every response appends to them.
     * firstList and secondList are made to point at these same objects, so an append shows through
     * all of them.
     */
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();
    private DynamicListAdapter mDynamicListAdapter;
    public RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout loadmoreProgress;
    RelativeLayout rly_default_create_txt;
    TabLayout tabLayout;
    int add = 0;
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    int maxCount;
    public int listsizetopic;
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    ShimmerFrameLayout shimmerFrameLayout;
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    /**
     * Read once in onResume and then cleared, so only the next resume after it is set skips the
     * refetch.
     */
    public static boolean reload;


    /**
     * total_items is the skip offset, and pages hold 5 rows. For example, total_items 10 asks for
     * rows 11 to 15. The static moduleid and the moduletype and flag fields keep the last values
     * passed in.
     */
    public void loadbirthday(int total_items, String flag, String moduleId, String moduletype) {
        Group_Dashboard.moduleid = moduleId;
        this.moduletype = moduletype;
        this.flag = flag;

        String filter = "";
        // A nonzero partner id adds newest-first ordering and a where clause scoped to the
        // session's subdomain and partner. Otherwise only limit and skip are sent.
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + total_items + "\"}" +
                    "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) +
                    ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        } else {
            filter = "{\"limit\":\"5\",\"skip\":\" " + total_items + "\"}\n";
        }

        String birthdayurl = HowdyUtils.birthdaylist(
                LoginSessionManagement.getAccessToken(contexT), event_id, moduletype) + "&filter=" + filter;
        Log.e("bdayurl",birthdayurl);
        StringRequest myReq = new StringRequest(Request.Method.GET, birthdayurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // A body starting with "<HTML>" is handled like a null response and only
                        // shows the connection toast. The check is case-sensitive.
                        if (response != null  && !response.startsWith("<HTML>")) {
                            Log.e("onResponse-bday-feeds", response);

                            try {
                                JSONObject json = new JSONObject(response);
                                JSONObject error_ob = json.getJSONObject("error");
                                // Code 0 with the message "No record Found." (any letter case)
                                // means an empty result. A placeholder row marked "error" goes
                                // into the list instead of data.
                                if (error_ob.getInt("code") == 0) {
                                    if (error_ob.getString("message").equalsIgnoreCase("No record Found.")) {
                                        TopicListObject model = new TopicListObject(
                                                "No Message found", "error",
                                                String.valueOf(is_ask_question), String.valueOf(is_jobs), is_discussion,json,moduletype);
                                        // The placeholder is appended, not swapped in, so each
                                        // empty response adds one more.
                                        mFirstList.add(model);

                                        firstList = mFirstList;
                                        Log.e("bdaylist", String.valueOf(firstList));
                                        mDynamicListAdapter.setFirstList(firstList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);
                                    } else {
                                        // The server total drives the end-of-paging check below.
                                        // The other _metadata values are only logged, but a
                                        // missing key still throws and skips the rest of this
                                        // response.
                                        maxCount = json.getJSONObject("_metadata").getInt("total");

                                        int currentpageq = json.getJSONObject("_metadata").getInt("current_page");
                                        int last_pageq = json.getJSONObject("_metadata").getInt("last_page");
                                        int tovalueq = json.getJSONObject("_metadata").getInt("to");
                                        int maxcountq = maxCount;
                                        Log.e("currentpageq", String.valueOf(currentpageq));
                                        Log.e("last_pageq", String.valueOf(last_pageq));
                                        Log.e("tovalueq", String.valueOf(tovalueq));
                                        Log.e("maxcountq", String.valueOf(maxcountq));



                                        if (json.has("data")) {

                                            JSONArray json_result = json.getJSONArray("data");
                                            Log.e("data", String.valueOf(json_result));

                                            // Any page shorter than 14 rows marks load-more as
                                            // complete.
                                            if (json_result.length() < 14) {
                                                isLoadMoreCompleted = true;
                                            }


                                            int sizeone = 0;
                                            if (total_items == 0) {
                                                sizeone = json_result.length();
                                            }
                                            int sizetwo = modelList.size();
                                            for (int i = 0; i < json_result.length(); i++) {
                                                JSONObject object = json_result.getJSONObject(i);

                                                String dateFormatted = object.getString("day_month");
                                                String title_name = object.getString("first_name");
                                                int title_userid = object.getInt("user_id");
                                                // This local moduleid hides the static field, so
                                                // rows never change Group_Dashboard.moduleid.
                                                String moduleid = object.getString("id");
                                                String module_name = object.getString("profile_url");
                                                Log.e("titlebdayuserid", String.valueOf(title_userid));
                                                // A row whose id is the string "0" is not added.
                                                if (!"0".equals(moduleid)) {
                                                    TopicListObject model = new TopicListObject(
                                                            dateFormatted, module_name,
                                                            event_id, moduleid, title_userid, object, moduletype);
                                                    mFirstList.add(model);
                                                    firstList = mFirstList;
                                                }
                                            }
                                            // The adapter is set again after every page, so the
                                            // list is rebound to the shared first list each time.
                                            mDynamicListAdapter.setFirstList(firstList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);

                                            // With no rows, the default create text stays as it
                                            // was and the adapter is not notified.
                                            if (json_result.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                } else {
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                }
                                            }
                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(total_items));
                                            // Paging ends once the offset reaches the server
                                            // total. For example, total 12 and total_items 15 set
                                            // it complete and show the shimmer again.
                                            if (total_items >= maxCount) {

                                                Log.e("totalitemcountafter", String.valueOf(total_items));
                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                } else {
                                    // A nonzero error code also appends the same placeholder row,
                                    // without touching maxCount or the paging flags.
                                    TopicListObject model = new TopicListObject(
                                            "No Message found", "error",
                                            String.valueOf(is_ask_question), String.valueOf(is_jobs), is_discussion,json,moduletype);
                                    mFirstList.add(model);
                                    firstList = mFirstList;
                                    Log.e("bdaylist", String.valueOf(firstList));
                                    mDynamicListAdapter.setFirstList(firstList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {

                            CommonUtils.toastShort(
                                    contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the refresh spinner and load-more progress are reset here. The shimmer
                // keeps its current state.
                if (volleyError != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
            }
        }
        );

        // Each call builds a new RequestQueue on the application context.
        RequestQueue queue = Volley.newRequestQueue(contexT.getApplicationContext());
        queue.add(myReq);
        // The cache entry for this URL is dropped and caching is turned off for the request. The
        // policy gives a 30 second timeout with no retries.
        queue.getCache().remove(birthdayurl);
        myReq.setShouldCache(false);
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public void onResume() {
        // When reload is set, paging state and grouptype are reset from the intent without
        // fetching. Otherwise details are fetched again and the first tab is selected.
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            grouptype = getIntent().getStringExtra("grouptype");

            reload = false;
        } else {
            viewEvent_details();
            tabLayout.selectTab((tabLayout.getTabAt(0)));
        }

        super.onResume();
    }

    /**
     * Same paging scheme as loadbirthday (5 rows from offset total_items), but results go into the
     * second list.
     */
    public void loadtopics(int total_items, String flagselection, String moduleId, String moduletype) {
        this.flagselection = flagselection;
        Group_Dashboard.moduleid = moduleId;
        this.moduletype = moduletype;
        String filter = "";
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + total_items + "\"}" +
                    "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) +
                    ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        } else {
            filter = "{\"limit\":\"5\",\"skip\":\" " + total_items + "\"}\n";
        }
        // flag is "topic" only while the URL is built. Each parsed row overwrites it, so after a
        // response it holds the last row's flag, and placeholder rows made later use that value.
        flag = "topic";
        String gettopic_url =
                HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT),
                        flag, moduleId,moduletype) + "&filter=" + filter;
        Log.e("gettopicurl", gettopic_url);
        StringRequest myReq = new StringRequest(Request.Method.GET, gettopic_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response != null && !response.startsWith("<HTML>") ){
                            Log.e("onResponse--topicfeeds", response);

                            try {
                                JSONObject json = new JSONObject(response);
                                JSONObject error_ob = json.getJSONObject("error");
                                if (error_ob.getInt("code") == 0) {
                                    if (error_ob.getString("message").equalsIgnoreCase("No record Found.")) {
                                        TopicListObject model = new TopicListObject(
                                                "No Message found", "error",
                                                event_id, String.valueOf(is_jobs), is_discussion,json,flag);
                                        mSecondList.add(model);
                                        secondList = mSecondList;
                                        Log.e("secondlistempty", String.valueOf(secondList));
                                        mDynamicListAdapter.setSecondList(secondList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);
                                    } else {
                                        maxCount = json.getJSONObject("_metadata").getInt("total");

                                        int currentpage = json.getJSONObject("_metadata").getInt("current_page");
                                        int last_page = json.getJSONObject("_metadata").getInt("last_page");
                                        int tovalue = json.getJSONObject("_metadata").getInt("to");
                                        int maxcount = maxCount;
                                        Log.e("currentpagetopic", String.valueOf(currentpage));
                                        Log.e("last_page", String.valueOf(last_page));
                                        Log.e("tovalue", String.valueOf(tovalue));
                                        Log.e("maxcount", String.valueOf(maxcount));
                                        if (json.has("data")) {

                                            JSONArray json_result = json.getJSONArray("data");
                                            Log.e("data", String.valueOf(json_result));

                                            for (int i = 0; i < json_result.length(); i++) {
                                                JSONObject object = json_result.getJSONObject(i);
                                                // title, description and user_id are fields, so
                                                // after the loop they hold the last row's values.
                                                title = object.getString("title");
                                                description = object.getString("description");
                                                String category_id = object.getString("category_id");
                                                String sub_category_id = object.getString("sub_category_id");
                                                String module_name = object.getString("module_name");
                                                user_id = object.getString("user_id");
                                                String moduleid = object.getString("module_id");
                                                int topic_id = object.getInt("id");
                                                Log.e("topiciddd", String.valueOf(topic_id));
                                                flag = object.getString("flag");
                                                Log.e(" start_date", title);
                                                // org.json returns the text "null" for a JSON null,
                                                // so rows without a user are left out.
                                                if (!"null".equals(user_id)) {

                                                    TopicListObject model = new TopicListObject(
                                                            description, title,
                                                            event_id, moduleid, topic_id, object,flag);
                                                    mSecondList.add(model);
                                                    secondList = mSecondList;
                                                    // Holds the list size after the last kept row. The
                                                    // insert notifications below use it as their start
                                                    // position.
                                                    listsizetopic = mSecondList.size();
                                                }
                                            }

                                            mDynamicListAdapter.setSecondList(secondList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);


                                            if (json_result.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    // The static activity reference is passed to the
                                                    // adapter here, not contexT.
                                                    mDynamicListAdapter.updatetopic(secondList, activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, json_result.length());
                                                } else {
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.updatetopic(secondList, activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, json_result.length());
                                                }
                                            }
                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(total_items));
                                            if (total_items >= maxCount) {

                                                Log.e("totalitemcountafter", String.valueOf(total_items));
                                                // Unlike the birthday list, reaching the total here
                                                // leaves the shimmer hidden.
                                                isLoadMoreCompleted = true;
                                            }
                                        }
                                    }

                                } else {
                                    // A nonzero error code appends a placeholder to the shared
                                    // second list, as the empty case does.
                                    TopicListObject model = new TopicListObject(
                                            "No Message found", "error",
                                            event_id, String.valueOf(is_jobs), is_discussion,json,flag);
                                    mSecondList.add(model);
                                    secondList = mSecondList;
                                    Log.e("secondlistempty", String.valueOf(secondList));
                                    mDynamicListAdapter.setSecondList(secondList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.toastShort(
                                    contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                loadmoreProgress.setVisibility(View.GONE);

            }
        }
        );

        RequestQueue queue = Volley.newRequestQueue(contexT.getApplicationContext());
        queue.add(myReq);
        queue.getCache().remove(gettopic_url);
        myReq.setShouldCache(false);
        myReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

}
