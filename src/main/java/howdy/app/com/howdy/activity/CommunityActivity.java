/*
 * Shows one community feed (birthdays, topics, jobs or questions), chosen by the intent's integer
 * "key" extra, and fetches it page by page over Volley into a RecyclerView backed by
 * DynamicListAdapter. onResume resets the paging flag and calls init, which requests the first
 * page (skip 0) of the chosen feed; the scroll listener asks the same loader for later pages,
 * using the current item count as the skip. Each loader builds a filter JSON and sends a GET on
 * the app's shared request queue. On a response it parses the "error" code, "_metadata.total" and
 * the "data" rows into its own TopicListObject list, then hands that list to the adapter through a
 * feed-specific update method. isLoadMoreRunning, isLoadMoreCompleted, maxCount and first are
 * shared by all four loaders and decide whether another page may be requested.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.TopicDiscussionAdapter;
import howdy.app.com.howdy.adapters.TopicDiscussionModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityActivity extends AppCompatActivity {
    ImageView img_inside_title_subdomain;
    ImageView img_inside_title;

    public ArrayList<TopicDiscussionModel> modelList = new ArrayList<TopicDiscussionModel>();
    TopicDiscussionAdapter videoAdapter;
    /**
     * Set by the scroll listener just before a later-page request. Cleared by a loader's data
     * branch or its error listener. While true, further scroll loads are blocked and loaders add
     * no "No Message found" placeholder rows, so a later page never appends a placeholder to real
     * rows.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page comes back shorter than the loader's threshold, or once the requested skip
     * reaches the server total. Reset to false in onCreate and onResume, so each resume allows
     * paging again.
     */
    private boolean isLoadMoreCompleted = false;

    LinearLayout loadmoreProagress;
    private DynamicListAdapter mDynamicListAdapter;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;

    String like_res = "";
    String listString1 = "";
    String listString2 = "";
    String comment_res = "";
    Button img_btn_next;
    ImageView img_back_arrow;
    AppBarLayout id_appbar;
    LinearLayout comm_lay;
    Toolbar toolbar;
    private boolean isRunning = false;
    LinearLayoutManager layoutManager;
    Handler ha = new Handler();
    Fragment fragment;
    CardView carddiscuss;
    CardView cardquestion;
    CardView cardjob;
    CardView cardbday;
    FrameLayout rootmaintopicLayout;
    public String module_name;
    public String flag;
    public String description;
    public String title;
    public String user_id;
    public String category_id;
    public String sub_category_id;
    public String start_date;
    public String end_date;
    public String grouptype;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean likeCall = true;
    private boolean commentCall = true;
    /**
     * Defaults to "0" but is replaced by the "group_id" extra in onCreate. Each loader also writes
     * its event_id argument back here before building its URL.
     */
    public String event_id = "0";
    public int counttotal;
    public static boolean reload;
    public static JSONObject jsonObjectcount;
    public String flagcount;
    public String moduletype;
    public int listsizetopic;
    public int listsizejob;
    public int listsizequestion;
    public int listsizebday;
    NetworkCheck cd;
    public static String type = "detaillist";
    int myValue;
    int feedlist_id;
    TextView txt_create_event;
    TextView noResultTxt;
    RelativeLayout jobrelativelayout;
    public static RelativeLayout rly_default_create_txt;
    TextView textView_default_msg;

    View finalfulllistcommunity;
    /**
     * Set to true by every loader's error listener and never set back to false in this class.
     * loadbirthday retries its first page only while it is still false, so that retry can happen
     * at most once per activity instance.
     */
    boolean first = false;

    /**
     * One list per feed kind: firstList holds birthdays (key 1), secondList topics (key 2),
     * thirdList jobs (key 3) and fourthList questions (key 4). Each loader appends to its own
     * list, and a response to a skip-0 request clears that list first.
     */
    private ArrayList<TopicListObject> firstList = new ArrayList();
    private ArrayList<TopicListObject> secondList = new ArrayList();
    private ArrayList<TopicListObject> thirdList = new ArrayList();
    private ArrayList<TopicListObject> fourthList = new ArrayList();
    private ArrayList<TopicListObject> firstListHeader = new ArrayList();
    /**
     * Read from the intent's "key" extra, with a default of 0. Values 1 to 4 select a loader in
     * init and in the scroll listener; any other value means nothing is ever requested and the
     * shimmer keeps running.
     */
    int key;
    /**
     * Holds the latest "_metadata.total" from whichever loader answered last. Each response
     * compares it with its own request's skip to decide whether paging is finished.
     */
    int maxCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity);
        // The stored theme color must be a decimal integer string, because parseInt throws
        // NumberFormatException on anything else and onCreate would then fail here. The toolbar
        // below parses the same value.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_btn_next = findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);
        img_back_arrow.setOnClickListener(v -> finish());
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        noResultTxt = findViewById(R.id.noResultTxt);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        // The partner logo is loaded with Glide into the subdomain image view, while the default
        // header logo is hidden.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_back_arrow.setImageResource(R.drawable.back_arrow);

        // If the intent lacks the "group_id" or "type" extra, getStringExtra returns null. That
        // null then replaces the defaults and is passed to every loader, so the "all" assigned
        // first does not survive a missing "type".
        try {
            moduletype = "all";
            key = getIntent().getIntExtra("key", 0);
            event_id = getIntent().getStringExtra("group_id");
            moduletype = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView = findViewById(R.id.my_list);
        rootmaintopicLayout = findViewById(R.id.rootmaintopicLayout);
        finalfulllistcommunity = findViewById(R.id.communitylist);

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        // Shows the shimmer placeholder until a loader's response arrives. Each loader stops it in
        // its response listener, but none does so in its error listener.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // This check only warns. The first-page load in onResume still runs, and a failure reaches
        // that loader's error listener.
        if (!CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.toastLong(this, "No internet connection");

        }

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        // Pull-to-refresh only hides the spinner. Data is reloaded by onResume, not by this
        // gesture.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mSwipeRefreshLayout.setRefreshing(false));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posted so that it runs after the layout pass, when setRefreshing takes effect on the
        // view.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        modelList = new ArrayList<>();

        isLoadMoreCompleted = false;
        // Load the next page once scrolling stops near the end of the list
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // visibleItemCount is actually the adapter's total item count. A page is requested
                // when the last visible position is within four of it. Example: with 15 items and
                // last visible position 11, 11 >= 15 - 4 holds, so the chosen loader is called
                // with skip 15.
                int visibleItemCount = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((lastVisibleItem >= visibleItemCount - 4)) && !isLoadMoreRunning && (!isLoadMoreCompleted)) {
                    // Set before the request so that further idle events during the wait cannot
                    // start a second request for the same page.
                    isLoadMoreRunning = true;
                    if (key == 1) {
                        // Scroll loads pass the same module type as the first load, taken from
                        // the intent.
                        loadbirthday(totalItemCount, "birthday", event_id, moduletype);
                    } else if (key == 2) {
                        loadtopics(totalItemCount, "topic", event_id, moduletype);
                    } else if (key == 3) {
                        loadjob(totalItemCount, "job", event_id, moduletype);
                    } else if (key == 4) {
                        loadquestion(totalItemCount, "question", event_id, moduletype);
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The adapter holds the feed lists that the loaders pass in through setFirstList to
        // setFourthList and through their update methods.
        mDynamicListAdapter = new DynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(CommunityActivity.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mDynamicListAdapter);

    }


    /**
     * Requests up to 15 topics starting at row totalItemCount and merges them into secondList. The
     * flag argument is stored but then replaced by "topic", and the event_id and moduletype
     * arguments become the activity's fields.
     */
    public void loadtopics(int totalItemCount, String flag, String event_id, String moduletype) {
        this.flag = flag;
        this.event_id = event_id;
        this.moduletype = moduletype;
        // Example with totalItemCount 30 and a nonzero partner_id: the filter becomes {"order":"id
        // desc","limit":"15","skip":" 30"} followed by &where={"subdomain":…,"partner_id":…}. The
        // skip value is sent as text with a leading space.
        String skip_limit = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}";
        String str_limit = "";
        // The where clause is added only for a nonzero partner_id. Otherwise the filter drops the
        // "id desc" ordering and gets a trailing newline.
        if (CommonUtils.partner_id != 0) {
            str_limit = "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(this) + "," + "\"partner_id\":" + LoginSessionManagement.getDomainID(this) + '}';
        } else {
            skip_limit = "{\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}\n";
        }
        this.flag = "topic";
        // HowdyUtils.listofcommunity builds the base URL from the access token, the feed flag, the
        // group id and the module type. The filter is then appended as written, without URL
        // encoding.
        String urllist = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(this), this.flag, event_id, moduletype);
        String url = urllist + "&filter=" + skip_limit + str_limit;

        Log.e("gettopicurl", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response_feedlist) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                }
                // A response to skip 0 empties secondList, so after onResume the list is rebuilt
                // rather than appended to. This happens before the body is checked, so even a
                // rejected body empties the list.
                int currentPage = totalItemCount;
                JSONArray jsonArray;
                if (currentPage == 0) {
                    secondList.clear();
                }
                // A null body, or one starting with "<HTML>", is treated as a network failure. The
                // user gets a toast and the adapter is not updated.
                if (response_feedlist != null && !response_feedlist.startsWith("<HTML>")) {
                    Log.e("onResponse--topicfeeds", response_feedlist);
                    try {
                        JSONObject jsonObject = new JSONObject(response_feedlist);
                        // An error code of 0 means success. A missing "error" or "_metadata"
                        // object throws; the exception is caught below, and the adapter is still
                        // updated with whatever was added.
                        JSONObject errorobj = jsonObject.getJSONObject("error");
                        if (errorobj.getInt("code") == 0) {
                            // An empty result becomes a single placeholder row, but only on a
                            // first load, because isLoadMoreRunning is true during scroll loads.
                            if (errorobj.getString("message").equalsIgnoreCase("No record Found.")) {
                                if (!isLoadMoreRunning) {

                                    TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, jsonObject, CommunityActivity.this.flag);
                                    secondList.add(topiccontantonly);
                                }
                            }
                            JSONObject obj = jsonObject.getJSONObject("_metadata");
                            maxCount = obj.getInt("total");
                            Log.e("currentpagetopic", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("current_page")));
                            Log.e("last_page", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("last_page")));
                            Log.e("tovalue", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("to")));
                            Log.e("maxcount", String.valueOf(maxCount));
                            if (jsonObject.has("data")) {
                                jsonArray = jsonObject.getJSONArray("data");
                                Log.e("data", String.valueOf(jsonArray));
                                // The request asks for 15 rows, so fewer than 15 means this is the
                                // last page.
                                if (jsonArray.length() < 15) {
                                    isLoadMoreCompleted = true;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Log.e("datalength", String.valueOf(jsonArray.length()));
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    title = jsonObject1.getString("title");
                                    description = jsonObject1.getString("description");
                                    user_id = jsonObject1.getString("user_id");
                                    String module_id = jsonObject1.getString("module_id");
                                    int moduleid = jsonObject1.getInt("id");
                                    // The flag field is overwritten by each row. Any placeholder
                                    // added later in this response carries the last row's flag.
                                    CommunityActivity.this.flag = jsonObject1.getString("flag");
                                    // Rows whose user_id reads as the text "null" are skipped.
                                    // This is also why listsizetopic can end up smaller than the
                                    // number of rows received.
                                    if (!"null".equals(user_id)) {
                                        TopicListObject topiccontantonly = new TopicListObject(description, title, CommunityActivity.this.event_id, module_id, moduleid, jsonObject1, CommunityActivity.this.flag);
                                        secondList.add(topiccontantonly);
                                        listsizetopic = (secondList.size());
                                    }
                                }
                                // The check on the message keeps this second placeholder from
                                // being added when the "No record Found." branch above already
                                // added one.
                                if (jsonArray.length() == 0 && !errorobj.getString("message").equalsIgnoreCase("No record Found.")) {
                                    if (!isLoadMoreRunning) {

                                        TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, jsonObject, CommunityActivity.this.flag);
                                        secondList.add(topiccontantonly);
                                    }
                                }
                                // isLoadMoreRunning is cleared only here and in the error
                                // listener. A nonzero code, a missing "data" key or a parse
                                // exception leaves it as it was.
                                isLoadMoreRunning = false;
                                // Example: skip 30 with total 30 means the request started past
                                // the end, so paging stops. With skip 30 and total 40, this test
                                // passes by, but a 10-row page already set the flag through the
                                // length check.
                                if (totalItemCount >= maxCount) {
                                    isLoadMoreCompleted = true;
                                }
                            }
                        } else {
                            // On a nonzero code, a placeholder is added even during a scroll load.
                            // The list then reaches the adapter twice: through setSecondList here
                            // and through updatetopic after the try block.
                            TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, jsonObject, CommunityActivity.this.flag);
                            secondList.add(topiccontantonly);
                            mDynamicListAdapter.setSecondList(secondList, CommunityActivity.this);
                            mDynamicListAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs on success, on a nonzero code and after a caught exception alike, so
                    // whatever rows were added before a failure are still shown.
                    mDynamicListAdapter.updatetopic(secondList, CommunityActivity.this, 2);
                    mDynamicListAdapter.notifyDataSetChanged();


                } else {
                    CommonUtils.toastShort(CommunityActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request the spinner stops and paging is unblocked, but the shimmer
                // stays visible and the list is left unchanged.
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                isLoadMoreRunning = false;
                first = true;
            }
        });

        // All calls use the app's one shared queue. The cache entry for this URL is removed so
        // a repeated URL is not answered from cache.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(request);
        Cache cache = queue.getCache();
        cache.remove(url);
        request.setShouldCache(false);
        // The timeout is 30,000 ms with zero retries, so a slow or failed call goes straight to
        // the error listener without being resent. The same settings are used by all four loaders.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


    }

    /**
     * Requests up to 15 jobs starting at row totalItemCount into thirdList. The flag is forced to
     * "job", and the filter is built the same way as in loadtopics.
     */
    public void loadjob(int totalItemCount, String flag, String event_id, String moduletype) {
        this.event_id = event_id;
        this.moduletype = moduletype;
        this.flag = flag;
        String skip_limit = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}";
        String str_limit = "";
        if (CommonUtils.partner_id != 0) {
            str_limit = "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(this) + "," + "\"partner_id\":" + LoginSessionManagement.getDomainID(this) + '}';
        } else {
            skip_limit = "{\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}\n";
        }
        this.flag = "job";
        String urllist = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(this), this.flag, event_id, moduletype);
        String url = urllist + "&filter=" + skip_limit + str_limit;

        Log.e("getjoburl", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response_feedlist) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                }
                int currentPage = totalItemCount;
                JSONArray jsonArray;
                if (currentPage == 0) {
                    thirdList.clear();
                }
                if (response_feedlist != null && !response_feedlist.startsWith("<HTML>")) {
                    Log.e("onResponse--feeds", response_feedlist);
                    try {
                        JSONObject jsonObject = new JSONObject(response_feedlist);
                        // The whole job response, including error responses, is stored in the
                        // static CommonUtils.organizationobject, replacing whatever was stored
                        // there before.
                        CommonUtils.organizationobject = jsonObject;
                        JSONObject errorobj = jsonObject.getJSONObject("error");
                        if (errorobj.getInt("code") == 0) {


                            if (errorobj.getString("message").equalsIgnoreCase("No record Found.")) {
                                if (!isLoadMoreRunning) {

                                    // Job placeholders carry 2 as the numeric id and the module
                                    // type in the last slot, where topic placeholders use 1 and
                                    // the flag.
                                    TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 2, jsonObject, moduletype);
                                    thirdList.add(topiccontantonly);
                                }
                            }
                            JSONObject obj = jsonObject.getJSONObject("_metadata");
                            maxCount = obj.getInt("total");
                            Log.e("currentpage", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("current_page")));
                            Log.e("last_page", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("last_page")));
                            Log.e("tovalue", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("to")));
                            Log.e("maxcount", String.valueOf(maxCount));
                            if (jsonObject.has("data")) {
                                jsonArray = jsonObject.getJSONArray("data");
                                Log.e("data", String.valueOf(jsonArray));
                                // The threshold is 14 although 15 rows are requested. A 13-row
                                // page ends paging, while a 14-row page ends it only if the skip
                                // has reached the server total.
                                if (jsonArray.length() < 14) {
                                    isLoadMoreCompleted = true;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Log.e("datalengthjob", String.valueOf(jsonArray.length()));
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    title = jsonObject1.getString("title");
                                    // A job's description is taken from its "address" field.
                                    description = jsonObject1.getString("address");
                                    // These three values are discarded, but getString throws when
                                    // a key is absent. A row missing any of them ends the loop,
                                    // and the rows parsed before it stay in the list.
                                    jsonObject1.getString("category_id");
                                    jsonObject1.getString("sub_category_id");
                                    jsonObject1.getString("module_name");
                                    user_id = jsonObject1.getString("user_id");
                                    CommunityActivity.this.flag = jsonObject1.getString("flag");
                                    Log.e(" start_date", title);
                                    String module_id = jsonObject1.getString("module_id");
                                    int moduleid = jsonObject1.getInt("id");
                                    // The third argument is the row's user_id, not the group id.
                                    // Unlike topics and questions, job rows are not filtered on a
                                    // "null" user_id.
                                    TopicListObject topiccontantonly = new TopicListObject(description, title, user_id, module_id, moduleid, jsonObject1, moduletype);
                                    thirdList.add(topiccontantonly);
                                    listsizejob = (thirdList.size());
                                }
                                if (jsonArray.length() == 0 && !errorobj.getString("message").equalsIgnoreCase("No record Found.")) {
                                    if (!isLoadMoreRunning) {

                                        TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 2, jsonObject, moduletype);
                                        thirdList.add(topiccontantonly);
                                    }
                                }
                                isLoadMoreRunning = false;
                                if (totalItemCount >= maxCount) {
                                    isLoadMoreCompleted = true;
                                }
                            }
                        } else {
                            // On a nonzero code the adapter is given thirdList and attached again
                            // with setAdapter, which forces a full rebind. It is then updated once
                            // more after the try block.
                            TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 2, jsonObject, moduletype);
                            thirdList.add(topiccontantonly);

                            Log.e("thirdlistempty", String.valueOf(thirdList));
                            mDynamicListAdapter.setThirdList(thirdList, CommunityActivity.this);
                            mRecyclerView.setAdapter(mDynamicListAdapter);


                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Passes 3 as the feed position and runs on every accepted body, including
                    // after a caught parse exception.
                    mDynamicListAdapter.update(thirdList, CommunityActivity.this, 3);
                    mDynamicListAdapter.notifyDataSetChanged();


                } else {
                    CommonUtils.toastShort(CommunityActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                isLoadMoreRunning = false;
                first = true;
            }
        });

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(request);
        Cache cache = queue.getCache();
        cache.remove(url);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


    }


    /**
     * Requests up to 5 birthdays starting at row totalItemCount into firstList through
     * HowdyUtils.birthdaylist. Unlike the other loaders, it does not overwrite the flag.
     */
    public void loadbirthday(int totalItemCount, String flag, String event_id, String moduletype) {
        this.event_id = event_id;
        this.moduletype = moduletype;
        this.flag = flag;
        // The page size here is 5, not 15, and the end-of-list test below matches it.
        String skip_limit = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}";
        String str_limit = "";
        if (CommonUtils.partner_id != 0) {
            str_limit = "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(this) + "," + "\"partner_id\":" + LoginSessionManagement.getDomainID(this) + '}';
        } else {
            skip_limit = "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        }
        // this.event_id was just set from the argument, so the URL uses the passed group id.
        String urllist = HowdyUtils.birthdaylist(LoginSessionManagement.getAccessToken(this), this.event_id, moduletype);
        String url = urllist + "&filter=" + skip_limit + str_limit;

        Log.e("bdayurlcomm", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String responsebday) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                }
                int currentPage = totalItemCount;
                JSONArray jsonArray;
                // As in the other loaders, the list is cleared for a first page before the body is
                // checked.
                if (currentPage == 0) {
                    firstList.clear();
                }
                if (responsebday != null && !responsebday.startsWith("<HTML>")) {

                    Log.e("onResponse-bday-feeds", responsebday);


                    try {
                        JSONObject jsonObject = new JSONObject(responsebday);
                        JSONObject errorobj = jsonObject.getJSONObject("error");
                        if (errorobj.getInt("code") == 0) {

                            // An empty birthday result shows the noResultTxt view instead of
                            // adding a placeholder row.
                            if (errorobj.getString("message").equalsIgnoreCase("No record Found.")) {
                                if (!isLoadMoreRunning) {
                                    noResultTxt.setVisibility(View.VISIBLE);
                                }
                            }
                            JSONObject obj = jsonObject.getJSONObject("_metadata");
                            maxCount = obj.getInt("total");
                            Log.e("currentpageq", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("current_page")));
                            Log.e("last_pageq", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("last_page")));
                            Log.e("tovalueq", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("to")));
                            Log.e("maxcountq", String.valueOf(maxCount));
                            if (jsonObject.has("data")) {
                                jsonArray = jsonObject.getJSONArray("data");
                                Log.e("data", String.valueOf(jsonArray));
                                // Birthday pages ask for 5 rows, so a shorter page is taken as the
                                // last one.
                                if (jsonArray.length() < 5) {
                                    isLoadMoreCompleted = true;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String dayMonth = jsonObject1.getString("day_month");
                                    jsonObject1.getString("first_name");
                                    // user_id is read as an int here, so a non-numeric value
                                    // throws and ends the parse of this page.
                                    int user_id = jsonObject1.getInt("user_id");
                                    String group_id = jsonObject1.getString("id");
                                    String groupImage = jsonObject1.getString("profile_url");

                                    // Rows whose id is "0" are skipped.
                                    if (!"0".equals(group_id)) {
                                        TopicListObject topiccontantonly = new TopicListObject(dayMonth, groupImage, CommunityActivity.this.event_id, group_id, user_id, jsonObject1, moduletype);
                                        firstList.add(topiccontantonly);
                                        listsizebday = (firstList.size());
                                    }

                                }
                                // Unlike the other loaders, this check does not look at the
                                // message. An empty "No record Found." first page therefore both
                                // shows noResultTxt and adds a placeholder row.
                                if (jsonArray.length() == 0) {
                                    if (!isLoadMoreRunning) {
                                        TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, jsonObject, CommunityActivity.this.flag);
                                        firstList.add(topiccontantonly);
                                    }
                                }
                                // The adapter update sits inside the "data" branch. A response
                                // without "data", or with a nonzero code, does not reach
                                // updatebday.
                                mDynamicListAdapter.updatebday(firstList, CommunityActivity.this, 1);
                                mDynamicListAdapter.notifyDataSetChanged();


                                isLoadMoreRunning = false;
                                if (totalItemCount >= maxCount) {
                                    isLoadMoreCompleted = true;
                                }
                            }
                        } else {
                            // On a nonzero code, the placeholder carries moduletype instead of the
                            // flag used for empty data. The adapter gets firstList through
                            // setFirstList and is attached again.
                            TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, jsonObject, moduletype);
                            firstList.add(topiccontantonly);
                            Log.e("bdaylist", String.valueOf(firstList));
                            mDynamicListAdapter.setFirstList(firstList, CommunityActivity.this);
                            mRecyclerView.setAdapter(mDynamicListAdapter);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    CommonUtils.toastShort(CommunityActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Retry the first page once if the device is online
                if(totalItemCount == 0){
                    if(!first){
                        if(new NetworkCheck(CommunityActivity.this).isConnectingToInternet()){
                            // The retry sends "all" as the module type rather than the one first
                            // requested. first is set just below, before the retry's own result
                            // arrives in a later callback, so a second failure does not retry
                            // again.
                            loadbirthday(0, "birthday", CommunityActivity.this.event_id, "all");
                        }
                    }
                }
                isLoadMoreRunning = false;
                first = true;
            }
        });

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(request);
        Cache cache = queue.getCache();
        cache.remove(url);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


    }


    /**
     * Requests up to 15 questions starting at row totalItemCount into fourthList. The flag is
     * forced to "question".
     */
    public void loadquestion(int totalItemCount, String flag, String event_id, String moduletype) {
        this.event_id = event_id;
        this.moduletype = moduletype;
        this.flag = flag;
        String skip_limit = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}";
        String str_limit = "";
        if (CommonUtils.partner_id != 0) {
            str_limit = "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(this) + "," + "\"partner_id\":" + LoginSessionManagement.getDomainID(this) + '}';
        } else {
            skip_limit = "{\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}\n";
        }
        this.flag = "question";
        String urllist = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(this), this.flag, event_id, moduletype);
        String url = urllist + "&filter=" + skip_limit + str_limit;

        Log.e("getjoburl", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response_feedlist) {
                // Unlike the other loaders, the shimmer stop and the skip-0 clear happen only for
                // an accepted body. A null or HTML first response leaves the shimmer running and
                // the old rows in place.
                if (response_feedlist != null && !response_feedlist.startsWith("<HTML>")) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                    }
                    int currentPage = totalItemCount;
                    JSONArray jsonArray;
                    if (currentPage == 0) {
                        fourthList.clear();
                    }

                    Log.e("respquestion-feeds", response_feedlist);
                    try {
                        JSONObject jsonObject = new JSONObject(response_feedlist);
                        JSONObject errorobj = jsonObject.getJSONObject("error");
                        if (errorobj.getInt("code") == 0) {


                            if (errorobj.getString("message").equalsIgnoreCase("No record Found.")) {
                                if (!isLoadMoreRunning) {

                                    // Question placeholders use "0" for both the group and module
                                    // ids, and carry 2 and the module type.
                                    TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", "0", "0", 2, jsonObject, moduletype);
                                    fourthList.add(topiccontantonly);
                                }
                            }
                            JSONObject obj = jsonObject.getJSONObject("_metadata");
                            maxCount = obj.getInt("total");
                            Log.e("currentpageqq", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("current_page")));
                            Log.e("last_pageqq", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("last_page")));
                            Log.e("tovalueqq", String.valueOf(jsonObject.getJSONObject("_metadata").getInt("to")));
                            Log.e("maxcountqq", String.valueOf(maxCount));
                            if (jsonObject.has("data")) {
                                jsonArray = jsonObject.getJSONArray("data");
                                Log.e("dataquestin", String.valueOf(jsonArray));
                                // As with jobs, the threshold is 14 against a request for 15 rows.
                                if (jsonArray.length() < 14) {
                                    isLoadMoreCompleted = true;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Log.e("datalengthquestion", String.valueOf(jsonArray.length()));
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    title = jsonObject1.getString("title");
                                    description = jsonObject1.getString("description");
                                    jsonObject1.getString("category_id");
                                    jsonObject1.getString("sub_category_id");
                                    jsonObject1.getString("module_name");
                                    user_id = jsonObject1.getString("user_id");
                                    String module_id = jsonObject1.getString("module_id");
                                    int moduleid = jsonObject1.getInt("id");
                                    Log.e("topiciddd", String.valueOf(moduleid));
                                    CommunityActivity.this.flag = jsonObject1.getString("flag");
                                    Log.e(" start_dateuestion", title);

                                    // As with topics, rows with a "null" user_id are dropped. The
                                    // flag field still takes each row's value first.
                                    if (!"null".equals(user_id)) {
                                        TopicListObject topiccontantonly = new TopicListObject(description, title, CommunityActivity.this.event_id, module_id, moduleid, jsonObject1, moduletype);
                                        fourthList.add(topiccontantonly);
                                        listsizequestion = (fourthList.size());
                                    }

                                }
                                if (jsonArray.length() == 0 && !errorobj.getString("message").equalsIgnoreCase("No record Found.")) {
                                    if (!isLoadMoreRunning) {

                                        TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", "0", "0", 2, jsonObject, moduletype);
                                        fourthList.add(topiccontantonly);
                                    }
                                }
                                isLoadMoreRunning = false;
                                if (totalItemCount >= maxCount) {
                                    isLoadMoreCompleted = true;
                                }
                            }
                        } else {
                            // On a nonzero code a placeholder is added, and the adapter is
                            // attached again before the updatequestion call after the try block.
                            TopicListObject topiccontantonly = new TopicListObject("No Message found", "error", "0", "0", 2, jsonObject, moduletype);
                            fourthList.add(topiccontantonly);

                            Log.e("fourthlistempty", String.valueOf(fourthList));
                            mDynamicListAdapter.setFourthList(fourthList, CommunityActivity.this);
                            mRecyclerView.setAdapter(mDynamicListAdapter);


                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Passes 4 as the feed position. Like the topic and job loaders, this runs
                    // even after a caught parse exception.
                    mDynamicListAdapter.updatequestion(fourthList, CommunityActivity.this, 4);
                    mDynamicListAdapter.notifyDataSetChanged();


                } else {
                    CommonUtils.toastShort(CommunityActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                isLoadMoreRunning = false;
                first = true;
            }
        });

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(request);
        Cache cache = queue.getCache();
        cache.remove(url);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


    }


    /**
     * Loads the first page (skip 0) of the feed chosen by key, using the group id and module type
     * read in onCreate. Called only from onResume in this class.
     */
    protected void init() {
        if (key == 1) {
            loadbirthday(0, "birthday", event_id, moduletype);
        } else if (key == 2) {
            loadtopics(0, "topic", event_id, moduletype);
        } else if (key == 3) {
            loadjob(0, "job", event_id, moduletype);
        } else if (key == 4) {
            loadquestion(0, "question", event_id, moduletype);
        }
    }

    @Override
    public void onResume() {
        // Every resume, including a return from another screen, refetches page 0, and that
        // response clears the feed's list before refilling it. isLoadMoreRunning is not reset
        // here, so if it was left set, first-page placeholders are suppressed.
        modelList = new ArrayList<>();

        isLoadMoreCompleted = false;
        // init only enqueues the request, so its callbacks run after super.onResume has returned.
        init();
        super.onResume();
    }
}
