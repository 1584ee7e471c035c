package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one group, team or class with four feeds (birthdays, topics, jobs, questions) loaded in
 * parallel. Most list state is static, so it is shared by every instance of this screen.
 */
public class Group_Details_View extends HowdyAppCompatActivity {

    public RecyclerView mRecyclerView;

    RelativeLayout rly_default_create_txt;

    SwipeRefreshLayout mSwipeRefreshLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout shimmerlinearlayout;

    /**
     * These static lists are only ever appended to by the loaders. init() clears them before a
     * fresh load; without that, rows from a previously opened group would stay in front of the new
     * ones.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();

    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();

    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();

    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();

    public static ArrayList<TopicListObject> mFourthList = new ArrayList<>();


    private DynamicListAdapter mDynamicListAdapter;

    public String flag;

    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;

    public static Activity activity;
    int maxCount;

    private Context contexT;


    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();

    public static String grouptype;

    public static String moduleid;

    public String flagselection;


    /**
     * When set, the next onResume re-reads grouptype from the intent and reloads topics, then
     * clears this flag so that reload happens once.
     */
    public static boolean reload = false;
    LinearLayout loadmoreProgress;
    RelativeLayout fabLayoutUp;

    String event_id;
    String user_id;
    String title;
    int add = 0;
    String description;
    TabLayout tabLayout;
    String moduletype;
    public int listsizequestion;
    LinearLayout comm_layHeader;
    public static int is_discussion;
    public static int is_ask_question;
    public static int is_jobs;


    /**
     * Requests one page of birthdays starting at offset totalItemCount and appends the rows to
     * mFirstList. The URL is built from event_id, not from the moduleid argument, which is only
     * stored.
     */
    public void loadbirthday(final int totalItemCount, final String flag, String moduleid, final String moduletype) {

        this.moduleid = moduleid;
        this.moduletype = moduletype;
        this.flag = flag;
        String filter;
        // With a partner the page is ordered by id descending and restricted to the session's
        // subdomain and partner. Pages hold 5 rows, and the offset is sent as a quoted string with
        // a leading space, e.g. totalItemCount 10 gives "skip":" 10".
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + (totalItemCount) + "\"}" + "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {
            // Without a partner only limit and skip are sent, and the filter ends with a newline
            // character.
            filter = "{\"limit\":\"5\",\"skip\":\" " + (totalItemCount) + "\"}\n";

        }
        String url = "";

        url = HowdyUtils.birthdaylist(LoginSessionManagement.getAccessToken(contexT), event_id, moduletype);
        // The filter is joined with '&', so the URL from the builder has to already carry a query
        // string. The filter text is appended without URL encoding.
        url = url + "&filter=" + filter;

        Log.e("bdayurl", url);

        StringRequest postRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // Every response, whatever its outcome, ends the shimmer and the
                        // pull-to-refresh spinner first.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // A body starting with "<HTML>" is handled like a connectivity failure.
                        // The check is case-sensitive.
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse-bday-feeds", response);

                            try {
                                JSONObject result = new JSONObject(response);
                                JSONObject error = result.getJSONObject("error");

                                int errorcode = error.getInt("code");
                                // Code 0 covers both the empty result (message "No record Found.")
                                // and a page of data. Any other code is rendered as the same
                                // placeholder row.
                                if (errorcode == 0) {
                                    String errormessage = error.getString("message");
                                    if (errormessage.equalsIgnoreCase("No record Found.")) {
                                        // The placeholder row is appended after any rows already
                                        // in the list rather than replacing them.
                                        TopicListObject extraobjects = new TopicListObject("No Message found", "error", String.valueOf(is_ask_question), String.valueOf(is_jobs), is_discussion, result, moduletype);
                                        mFirstList.add(extraobjects);
                                        // firstList becomes the same object as the static
                                        // mFirstList, not a copy.
                                        firstList = mFirstList;
                                        Log.e("bdaylist", String.valueOf(firstList));
                                        mDynamicListAdapter.setFirstList(firstList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);

                                    } else {

                                        // maxCount is shared with loadquestion, so it holds the
                                        // total from whichever response arrived last.
                                        maxCount = result.getJSONObject("_metadata").getInt("total");
                                        int currentpage = result.getJSONObject("_metadata").getInt("current_page");
                                        Log.e("currentpageq", String.valueOf(currentpage));
                                        int last_page = result.getJSONObject("_metadata").getInt("last_page");
                                        Log.e("last_pageq", String.valueOf(last_page));
                                        int to = result.getJSONObject("_metadata").getInt("to");
                                        Log.e("tovalueq", String.valueOf(to));
                                        Log.e("maxcountq", String.valueOf(maxCount));

                                        if (result.has("data")) {
                                            String profileimagepath = "";
                                            JSONArray jsonArray = result.getJSONArray("data");
                                            Log.e("data", String.valueOf(jsonArray));
                                            // Fewer than 14 rows marks loading as complete. With a
                                            // page limit of 5, every page meets this.
                                            if (jsonArray.length() < 14) {
                                                isLoadMoreCompleted = true;

                                            }

                                            int currentsize = 0;
                                            if (totalItemCount == 0) {
                                                currentsize = jsonArray.length();
                                            }
                                            int sizeee = modelList.size();


                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonobject = jsonArray.getJSONObject(i);

                                                // A missing key makes getString/getInt throw and
                                                // abandons the rest of the page. Rows added before
                                                // that point stay in the list.
                                                String day_month = jsonobject.getString("day_month");
                                                String first_name = jsonobject.getString("first_name");
                                                int userid = jsonobject.getInt("user_id");
                                                String idddd = jsonobject.getString("id");
                                                profileimagepath = jsonobject.getString("profile_url");
                                                Log.e("titlebdayuserid", String.valueOf(userid));
                                                if (idddd != "0") {
                                                    final TopicListObject topics = new TopicListObject(day_month, profileimagepath, event_id, idddd, userid, jsonobject, moduletype);
                                                    mFirstList.add(topics);
                                                    firstList = mFirstList;
                                                }
                                            }
                                            // The adapter is given the whole accumulated list and
                                            // attached again after every page.
                                            mDynamicListAdapter.setFirstList(firstList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);
                                            if (jsonArray.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);

                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                } else {
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                }
                                            }


                                            // isLoadMoreRunning is cleared only when a data page
                                            // was processed. The empty and error paths leave it as
                                            // it was.
                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                            // totalItemCount is this request's offset. With a
                                            // total of 12, a request at skip 10 does not reach
                                            // this branch; one at skip 15 does, and it shows the
                                            // shimmer again.
                                            if (totalItemCount >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));

                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    }
                                } else {
                                    TopicListObject extraobjects = new TopicListObject("No Message found", "error", String.valueOf(is_ask_question), String.valueOf(is_jobs), is_discussion, result, moduletype);
                                    mFirstList.add(extraobjects);
                                    firstList = mFirstList;
                                    Log.e("bdaylist", String.valueOf(firstList));
                                    mDynamicListAdapter.setFirstList(firstList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                }
                            } catch (JSONException e1) {
                                // A malformed body is only printed. The shimmer is already hidden
                                // and the list is left unchanged.
                                e1.printStackTrace();
                            }


                        } else {

                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

                        }
                    }
                }

                , new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {


                        // Only the refresh spinner and the load-more indicator are cleared here.
                        // The shimmer keeps running on a failed request.
                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                }


        );
        // Each call builds its own request queue.
        RequestQueue rQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        rQueue.add(postRequest);
        rQueue.getCache().remove(url);
        postRequest.setShouldCache(false);
        // 30 s timeout, no retries, backoff multiplier 1.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
    }

    /**
     * Same paging as loadbirthday, but it fills mFourthList. flag is overwritten with "question"
     * before the URL is built and again by each row's "flag" value.
     */
    public void loadquestion(final int totalItemCount, final String flagselection, String moduleid, final String moduletype) {
        this.moduleid = moduleid;
        this.moduletype = moduletype;
        this.flagselection = flagselection;
        String filter;
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + (totalItemCount) + "\"}" + "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {
            filter = "{\"limit\":\"5\",\"skip\":\" " + (totalItemCount) + "\"}\n";

        }
        String url = "";
        flag = "question";

        url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), flag, moduleid, moduletype);

        url = url + "&filter=" + filter;

        Log.e("getjoburl", url);

        StringRequest postRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response != null && !response.startsWith("<HTML>")) {

                            String categoryid = "";
                            String subcategory = "";
                            String modulename = "";

                            Log.e("respquestion-feeds", response);
                            int topicId = 0;


                            try {
                                JSONObject result = new JSONObject(response);
                                JSONObject error = result.getJSONObject("error");

                                int errorcode = error.getInt("code");
                                if (errorcode == 0) {
                                    String errormessage = error.getString("message");
                                    if (errormessage.equalsIgnoreCase("No record Found.")) {
                                        TopicListObject extraobjects = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question, result, moduletype);
                                        mFourthList.add(extraobjects);
                                        fourthList = mFourthList;
                                        // listsizequestion follows mFourthList's size, and that
                                        // size includes placeholder rows.
                                        listsizequestion = mFourthList.size();

                                    } else {
                                        maxCount = result.getJSONObject("_metadata").getInt("total");
                                        String currentpage = String.valueOf(result.getJSONObject("_metadata").getInt("current_page"));
                                        String last_page = String.valueOf(result.getJSONObject("_metadata").getInt("last_page"));
                                        String to = String.valueOf(result.getJSONObject("_metadata").getInt("to"));
                                        if (result.has("data")) {
                                            JSONArray jsonArray = result.getJSONArray("data");
                                            Log.e("dataquestin", String.valueOf(jsonArray));
                                            if (jsonArray.length() < 14) {
                                                isLoadMoreCompleted = true;

                                            }

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonobject = jsonArray.getJSONObject(i);

                                                title = jsonobject.getString("title");
                                                description = jsonobject.getString("description");
                                                categoryid = jsonobject.getString("category_id");
                                                subcategory = jsonobject.getString("sub_category_id");
                                                modulename = jsonobject.getString("module_name");
                                                user_id = jsonobject.getString("user_id");
                                                String module_id = jsonobject.getString("module_id");
                                                topicId = jsonobject.getInt("id");
                                                Log.e("topiciddd", String.valueOf(topicId));
                                                flag = jsonobject.getString("flag");
                                                Log.e(" start_dateuestion", title);


                                                if (user_id != "null") {

                                                    final TopicListObject topics = new TopicListObject(description, title, event_id, module_id, topicId, jsonobject, moduletype);

                                                    mFourthList.add(topics);
                                                    fourthList = mFourthList;
                                                    listsizequestion = mFourthList.size();
                                                }


                                            }
                                            Log.e("questionq", String.valueOf(fourthList));


                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                            if (totalItemCount >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));

                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    // For code 0, both the empty and the data paths pass the list
                                    // through updatequestion with the static activity. The
                                    // non-zero path instead uses setFourthList and attaches the
                                    // adapter again.
                                    mDynamicListAdapter.updatequestion(fourthList, activity);
                                    mDynamicListAdapter.notifyDataSetChanged();
                                } else {

                                    TopicListObject extraobjects = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question, result, moduletype);
                                    mFourthList.add(extraobjects);
                                    fourthList = mFourthList;
                                    Log.e("fourthlistempty", String.valueOf(fourthList));
                                    mDynamicListAdapter.setFourthList(fourthList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                }

                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }


                        } else {

                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

                        }
                    }
                }

                , new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {


                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                }


        );
        RequestQueue rQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        rQueue.add(postRequest);
        rQueue.getCache().remove(url);
        postRequest.setShouldCache(false);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
    }

    /**
     * Fetches the organization JSON into the static CommonUtils.organizationobject. On a parse or
     * network failure the error is only logged and the previous object is kept. No retry policy is
     * set, so Volley's default applies.
     */
    public void organization() {
        String url = "";
        url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("topic add", url);


        StringRequest postRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String group_pay_res) {
                        if (group_pay_res != null) {
                            Log.e("group_pay_res", String.valueOf(group_pay_res));
                            try {
                                CommonUtils.organizationobject = new JSONObject(group_pay_res);
                                Log.e("organizationobject", String.valueOf(CommonUtils.organizationobject));


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }


        );
        RequestQueue rQueue = Volley.newRequestQueue(this);
        rQueue.add(postRequest);
        rQueue.getCache().remove(url);
    }

    /**
     * There are three paths: an explicit reload, a return after AddTopicActivity submitted
     * (submitvalue "3"), or a full refresh of the details.
     */
    @Override
    public void onResume() {
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            grouptype = getIntent().getStringExtra("grouptype");
            List<String> dynamiclist = LoginSessionManagement.getFeeds_segment_list(Group_Details_View.this);

            if (dynamiclist.contains("topics")) {
                communityClick();
            }

            reload = false;
        } else {


            // submitvalue is reset to "0" so that only the first resume after a submit takes this
            // path. grouptype comes from CommonUtils.resumegrouptypecommunity rather than the
            // intent.
            if ("3".equalsIgnoreCase(AddTopicActivity.submitvalue)) {
                grouptype = CommonUtils.resumegrouptypecommunity;
                List<String> dynamiclist = LoginSessionManagement.getFeeds_segment_list(Group_Details_View.this);

                if (dynamiclist.contains("topics")) {
                    communityClick();
                }


                AddTopicActivity.submitvalue = "0";


            } else {

                // Any other resume reloads the details and moves back to the first tab.
                viewEvent_details();

                tabLayout.selectTab(tabLayout.getTabAt(0));

            }

        }


        super.onResume();
    }

    /**
     * grouptype "1" is a group, "2" a team and "3" a class. Any other value starts no loads but
     * still adds the scroll listener. The static lists are cleared before the four loads start
     * because their responses append. Each call to init adds one more scroll listener.
     */
    public void init() {

        if ("1".equalsIgnoreCase(grouptype)) {
            // groups also load the organization data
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


        // This listener only ever shows the up button and hides the header. A scroll of 2 px or
        // less is ignored. Nothing here brings the header back.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrolling down shows the up button and hides the header
                if (dy > 2) {
                    fabLayoutUp.setVisibility(View.VISIBLE);
                    comm_layHeader.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }
}
