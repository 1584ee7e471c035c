package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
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
 * Dashboard for one group. It fetches community counts, a paged question list and a paged job
 * list, and feeds all three into a single DynamicListAdapter.
 */
public class Group_Dashboard extends HowdyAppCompatActivity {


    String event_id, title, description,moduletype;
    public String flag;
    public static String moduleid;
    String user_id;
    int add = 0;
    public static int is_ask_question,is_jobs;

    public static Activity activity;

    LinearLayout comm_layHeader;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    int maxCount;
    private boolean isLoadMoreRunning = false;
    private Context contexT;

    private boolean isLoadMoreCompleted = false;
    /**
     * Static lists live as long as the process and are shared by every instance, and nothing in
     * this class clears them. Repeated loads and refreshes keep appending to whatever is already
     * there.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<TopicListObject>();
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<TopicListObject>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<TopicListObject>();

    RelativeLayout
            rly_default_create_txt;

    JSONObject jsonObject;

    public int listsizequestion,listsizejob;

    LinearLayout
            loadmoreProgress;

    private DynamicListAdapter mDynamicListAdapter;
    public RecyclerView mRecyclerView;

    public String flagselection,comingfrom;


    /**
     * Fetches the first 15 count entries for event_id. On success it appends one "count" header
     * row that carries the whole response object.
     */
    public void communitycountcall(String comingfrom) {
         this.comingfrom = comingfrom;

        int partnerid =  CommonUtils.partner_id;

       String urlcount = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id,comingfrom)
                + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";

        Log.e("urlcount1group", urlcount);

        StringRequest urlcountjob = new StringRequest(Request.Method.GET, urlcount,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response1) {

                        // The shimmer is hidden and the header shown before the body is checked,
                        // so the loading placeholder goes away even when the body is unusable.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();

                        comm_layHeader.setVisibility(View.VISIBLE);
                        if
                                (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }


                        // A body starting with exactly "<HTML>" (case-sensitive) is treated as a
                        // non-JSON reply and ignored.
                        if (response1 != null && !response1.startsWith("<HTML>")) {

                            Log.e("countresponse1group", response1);

                            try {

                                JSONObject jsonObject = new JSONObject(response1);

                                if (jsonObject.has("data")) {

                                    JSONArray topicdata = jsonObject.getJSONArray("data");
                                    Log.e("data", String.valueOf(topicdata));
                                    for (int i = 0; i < topicdata.length(); i++) {

                                        // Every entry needs an integer total and a flag. If one is
                                        // missing, the whole response is dropped through the
                                        // JSONException and no header row is added.
                                        JSONObject typeObject = topicdata.getJSONObject(i);

                                        String count_type_message = String.valueOf(typeObject.getInt("total"));
                                        Log.e("countlist", count_type_message);
                                        String resulti=typeObject.getString("flag");

                                    }

                                    TopicListObject event_list1 = new TopicListObject("count", "", event_id, "0", 0, jsonObject,moduletype);
                                    mFirstListHeader.add(event_list1);

                                    // Assignment copies the reference, so firstListHeader and
                                    // mFirstListHeader are the same list. The same holds for
                                    // thirdList/mThirdList and fourthList/mFourthList, so adding
                                    // to one adds to both.
                                    firstListHeader = mFirstListHeader;

                                    mDynamicListAdapter.setFirstListHeader(firstListHeader, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                    mDynamicListAdapter.notifyDataSetChanged();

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
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);

                    }
                }


            }
        });
        CommonUtils.timeOutError(getApplicationContext(), urlcount, urlcountjob);

    }




    /**
     * Loads one page of up to 5 questions starting at offset skip and appends them to mFourthList.
     */
    public void loadquestion(final int skip, String flagselection, String moduleid, String moduletype) {

        // moduleid is static, so the last call from any instance decides the value every instance
        // sees.
        Group_Dashboard.moduleid=moduleid;

        this.moduletype=moduletype;

        this.flagselection=flagselection;


        String url = "";

        int partnerId = CommonUtils.partner_id;

        // With a partner id the filter sorts newest first and appends a separate where parameter
        // built from session values. Without one it sends only limit and skip. For example, skip
        // 10 with partner 0 gives {"limit":"5","skip":" 10"} followed by a newline.
        String filter = partnerId != 0 ? "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + skip + "\"}" + "&where={\"subdomain\":" +LoginSessionManagement.getDomain_userID(contexT)+ ",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}" : "{\"limit\":\"5\",\"skip\":\" " + skip + "\"}\n";

        // Set before building the URL. The per-item loop overwrites flag, so after a response it
        // holds the last item's flag.
        flag="question";
        url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), flag, moduleid,moduletype) +
                "&filter=" + filter;


        Log.e("getjoburl", url);
        StringRequest request = new StringRequest(
                Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if
                                (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("respquestion-feeds", response);

                            try {

                                JSONObject jsonObject_total = new JSONObject(response);

                                // A missing error object or code throws JSONException, which the
                                // catch swallows, leaving the lists and adapter untouched. Code 0
                                // with the message "No record Found." (ignoring case) adds a
                                // placeholder row. Any nonzero code adds the same placeholder.
                                JSONObject error_object = jsonObject_total.getJSONObject("error");

                                int error_code = error_object.getInt("code");

                                if (error_code == 0) {

                                    String message = error_object.getString("message");

                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        // A placeholder row reads "No Message found" with title
                                        // "error", module id "1" and is_ask_question as its id.
                                        // Because the list is never cleared, each empty response
                                        // adds another one.
                                        TopicListObject event_list = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question, jsonObject_total,moduletype);
                                        mFourthList.add(event_list);

                                        fourthList = mFourthList;


                                        listsizequestion = mFourthList.size();
                                    } else {



                                        // When records exist, _metadata with total, current_page,
                                        // last_page and to is required. If any is missing, the
                                        // page is dropped via the JSONException.
                                        maxCount = jsonObject_total.getJSONObject("_metadata").getInt("total");
                                         int current_page = jsonObject_total.getJSONObject("_metadata").getInt("current_page");
                                         int lastpage = jsonObject_total.getJSONObject("_metadata").getInt("last_page");
                                         int tovalue = jsonObject_total.getJSONObject("_metadata").getInt("to");

                                        if (jsonObject_total.has("data")) {
                                            JSONArray dataarray = jsonObject_total.getJSONArray("data");

                                            Log.e("dataquestin", String.valueOf(dataarray));


                                            if (dataarray.length() < 14) {
                                                isLoadMoreCompleted = true;

                                            }

                                            for (int i = 0; i < dataarray.length(); i++) {

                                                JSONObject typeObject = dataarray.getJSONObject(i);

                                                // title, description and user_id are instance
                                                // fields, so after the loop they hold the last
                                                // item's values. If a key is missing, the rest of
                                                // the page is abandoned, but rows already appended
                                                // stay in the list.
                                                title = typeObject.getString("title");

                                                description = typeObject.getString("description");

                                                String category_id = typeObject.getString("category_id");

                                                String sub_category_id = typeObject.getString("sub_category_id");

                                                String category_name = typeObject.getString("module_name");

                                                user_id = typeObject.getString("user_id");

                                                String module_id=typeObject.getString("module_id");

                                                int module_e = typeObject.getInt("id");

                                                Log.e("topiciddd", String.valueOf(module_e));

                                                flag = typeObject.getString("flag");

                                                Log.e(" start_dateuestion", title);

                                                if (user_id != "null") {

                                                    TopicListObject event_list = new TopicListObject(description, title, event_id, module_id, module_e, typeObject,moduletype);
                                                    mFourthList.add(event_list);

                                                    fourthList = mFourthList;

                                                    listsizequestion = mFourthList.size();
                                                }


                                            }

                                            Log.e("questionq", String.valueOf(fourthList));

                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(skip));

                                            // Once the requested offset reaches the server total,
                                            // no further pages are requested.
                                            if (skip >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(skip));

                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);

                                            }


                                        }

                                    }


                                    // The question adapter is refreshed only on code 0, both for
                                    // the placeholder and for a data page. The nonzero branch goes
                                    // through setFourthList instead.
                                    mDynamicListAdapter.updatequestion(fourthList,activity);

                                    mDynamicListAdapter.notifyDataSetChanged();

                                } else {

                                    TopicListObject event_list = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question, jsonObject_total,moduletype);
                                    mFourthList.add(event_list);
                                    fourthList = mFourthList;

                                    Log.e("fourthlistempty", String.valueOf(fourthList));

                                    mDynamicListAdapter.setFourthList(fourthList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                }

                            } catch (final JSONException e) {

                                e.printStackTrace();
                            }
                        } else {
                            // The shimmer was already hidden above, so a null or HTML body leaves
                            // only this toast.
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Handle Error
                    @Override
                    public void onErrorResponse(final VolleyError error) {

                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                        }

                        // The load-more spinner is always hidden, but the refresh indicator is
                        // stopped only when an error object is present.
                        loadmoreProgress.setVisibility(View.GONE);

                    }
                });


        // Each call builds its own request queue. The cached entry for this URL is dropped and
        // caching is turned off. The timeout is 30 s with 0 retries and a backoff multiplier of 1.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        requestQueue.add(request);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
        request.setShouldCache(false);
        request.setRetryPolicy(
                new DefaultRetryPolicy(30000, 0, 1.0f));
    }

    /**
     * Loads one page of up to 5 jobs starting at offset skip into mThirdList, mirroring
     * loadquestion.
     */
    public void loadjob(final int skip, String flag, String moduleid, String moduletype) {

        Group_Dashboard.moduleid=moduleid;

        this.moduletype=moduletype;

        this.flag=flag;


        String url = "";

        int partnerId = CommonUtils.partner_id;

        String filter = partnerId != 0 ? "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + skip + "\"}" + "&where={\"subdomain\":" +LoginSessionManagement.getDomain_userID(contexT)+ ",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}" : "{\"limit\":\"5\",\"skip\":\" " + skip + "\"}\n";

        // The flag argument is overwritten with "job" before the URL is built, so it never reaches
        // the request.
        this.flag="job";

        url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag, moduleid,moduletype) +
                "&filter=" + filter;


        Log.e("getjoburl", url);
        StringRequest request = new StringRequest(
                Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse--feeds", response);

                            try {

                                JSONObject jsonObject_total = new JSONObject(response);

                                JSONObject error_object = jsonObject_total.getJSONObject("error");

                                int error_code = error_object.getInt("code");

                                if (error_code == 0) {

                                    String message = error_object.getString("message");

                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        // A job placeholder uses is_jobs both as its module id
                                        // string and as its numeric id.
                                        TopicListObject event_list = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_jobs, jsonObject_total,moduletype);
                                        mThirdList.add(event_list);

                                        thirdList = mThirdList;

                                        Log.e("thirdlistempty", String.valueOf(thirdList));

                                        mDynamicListAdapter.setThirdList(thirdList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);
                                    } else {

                                        maxCount = jsonObject_total.getJSONObject("_metadata").getInt("total");
                                        int current_page = jsonObject_total.getJSONObject("_metadata").getInt("current_page");
                                        int lastpage = jsonObject_total.getJSONObject("_metadata").getInt("last_page");
                                        int tovalue = jsonObject_total.getJSONObject("_metadata").getInt("to");

                                        Log.e("currentpage", String.valueOf(current_page));
                                        Log.e("last_page", String.valueOf(lastpage));
                                        Log.e("tovalue", String.valueOf(tovalue));

                                        Log.e("maxcount", String.valueOf(maxCount));

                                        if (jsonObject_total.has("data")) {

                                            JSONArray dataarray = jsonObject_total.getJSONArray("data");

                                            Log.e("data", String.valueOf(dataarray));




                                            if (dataarray.length() < 14) {
                                                isLoadMoreCompleted = true;

                                            }

                                            for (int i = 0; i < dataarray.length(); i++) {

                                                Log.e("datalengthjob", String.valueOf(dataarray.length()));

                                                JSONObject typeObject = dataarray.getJSONObject(i);

                                                title = typeObject.getString("title");

                                                // For jobs, the description column shows the
                                                // address.
                                                description = typeObject.getString("address");

                                                String category_id = typeObject.getString("category_id");

                                                String sub_category_id = typeObject.getString("sub_category_id");

                                                String category_name = typeObject.getString("module_name");

                                                user_id = typeObject.getString("user_id");

                                                Group_Dashboard.this.flag = typeObject.getString("flag");

                                                Log.e(" start_date", title);

                                                String module_id=typeObject.getString("module_id");

                                                int module_e = typeObject.getInt("id");

                                                // Job rows carry the item's user_id where question
                                                // rows carry event_id, and they are added without
                                                // any user_id check.
                                                TopicListObject event_list = new TopicListObject(description, title, user_id, module_id, module_e, typeObject,moduletype);
                                                mThirdList.add(event_list);

                                                thirdList = mThirdList;

                                                // Updated on every item, so after the loop it is the
                                                // full list size including this page.
                                                listsizejob = mThirdList.size();

                                                Log.e("jobobject", String.valueOf(thirdList));

                                            }


                                            // The adapter receives the whole accumulated list and
                                            // is reattached on every page, not just the new items.
                                            mDynamicListAdapter.setThirdList(thirdList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);


                                            // If the page is empty, the default create prompt
                                            // stays visible.
                                            if (dataarray.length() > 0) {

                                                rly_default_create_txt.setVisibility(View.GONE);


                                                // Both branches push the same update. The load-more
                                                // branch also hides the shimmer.
                                                if (isLoadMoreRunning) {

                                                    shimmerFrameLayout.setVisibility(View.GONE);

                                                    mDynamicListAdapter.update(thirdList,activity);

                                                    mDynamicListAdapter.notifyDataSetChanged();

                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizejob, dataarray.length());

                                                } else {

                                                    mDynamicListAdapter.update(thirdList,activity);

                                                    mDynamicListAdapter.notifyDataSetChanged();

                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizejob, dataarray.length());

                                                }

                                            }


                                            // isLoadMoreRunning is cleared only after a data array
                                            // has been parsed. Error responses, HTML bodies and
                                            // parse failures leave it as it was.
                                            isLoadMoreRunning = false;

                                            Log.e("totalitemcountbefore", String.valueOf(skip));

                                            if (skip >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(skip));

                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);

                                            }


                                        }

                                    }

                                } else {

                                    TopicListObject event_list = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_jobs, jsonObject_total,moduletype);
                                    mThirdList.add(event_list);
                                    thirdList = mThirdList;

                                    Log.e("thirdlistempty", String.valueOf(thirdList));

                                    mDynamicListAdapter.setThirdList(thirdList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                }

                            } catch (final JSONException e) {

                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Handle Error
                    @Override
                    public void onErrorResponse(final VolleyError error) {

                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                        }

                        loadmoreProgress.setVisibility(View.GONE);

                    }
                });


        // Same queue, cache and retry handling as the question request.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        requestQueue.add(request);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
        request.setShouldCache(false);
        request.setRetryPolicy(
                new DefaultRetryPolicy(30000, 0, 1.0f));

    }

}
