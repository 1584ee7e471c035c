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
 * Group details screen; loads the topic and job lists from the server
 * and pushes the results into the list adapter.
 */
public class Group_Details_View extends HowdyAppCompatActivity{

    private Context contexT;
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    public  String flagselection;
    public RecyclerView mRecyclerView;
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private DynamicListAdapter mDynamicListAdapter;
    public String flag;
    LinearLayout loadmoreProgress;
    public static android.app.Activity activity;
    public static String moduleid;
    String user_id;
    RelativeLayout rly_default_create_txt;
    String moduletype;
    public static int is_discussion;
    public static  int is_jobs;
    String title;
    String description;
    public  int listsizejob;
    public  int listsizetopic;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * These lists are static, so they outlive the activity and are shared by every instance. Each
     * page is appended to them and never replaces them. secondList and thirdList end up pointing
     * at these same objects.
     */
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();
    String event_id;
    int maxCount;
    int add = 0;

    /**
     * Fetches the next page of up to 5 topics after the first totalItemCount and appends them to
     * the shared topic list. moduleid is static, so storing it here changes it for every instance.
     * The method returns at once; results arrive in the Volley callbacks.
     */
    public void loadtopics(final int totalItemCount,String flagselection,String moduleid,String moduletype) {
        this.flagselection=flagselection;
        this.moduleid=moduleid;
        this.moduletype=moduletype;
        String filter = null;
        if (CommonUtils.partner_id != 0) {

            // Builds a paged query: newest id first, 5 rows, skipping the totalItemCount rows
            // already loaded, limited to the session's subdomain and partner. Example:
            // totalItemCount 10 asks for rows 11 to 15.
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {

            // Without a partner, the filter has only the page size and offset, with no ordering
            // and no where clause.
            filter= "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        }

        // This value selects which list the URL from listofcommunity targets. Each parsed row
        // overwrites it again with its own flag.
        flag = "topic";
        String gettopicurl = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), flag, moduleid,moduletype) + "&filter="+ filter;

       StringRequest stringRequest = new StringRequest(Request.Method.GET, gettopicurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers responses on the main thread, so views are updated
                        // directly here.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if(mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        // A body starting with "<HTML>" is not API JSON. It is reported with the
                        // internet toast instead of being parsed.
                        if(response!=null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse--topicfeeds", response);
                            try {
                                JSONObject obj_topic = new JSONObject(response);

                                JSONObject objError = obj_topic.getJSONObject("error");
                                int code = objError.getInt("code");
                                // Code 0 with the message "No record Found." (in any case) means
                                // no rows. Any other code ends in the same placeholder below.
                                if (code == 0) {
                                    String message = objError.getString("message");
                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        // The placeholder row is appended, not substituted, so it
                                        // sits after any topics from earlier pages.
                                        TopicListObject tloadTopic = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_discussion,obj_topic,moduletype);
                                        mSecondList.add(tloadTopic);
                                        // This is a plain assignment, not a copy. After it, an add
                                        // through either name shows up in both.
                                        secondList = mSecondList;
                                        Log.e("secondlistempty",String.valueOf(secondList));
                                        mDynamicListAdapter.setSecondList(secondList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);

                                    }
                                    else{
                                        JSONObject metadata =obj_topic.getJSONObject("_metadata");
                                        // total is the server's full row count; the check below
                                        // uses it to stop paging.
                                        maxCount=metadata.getInt("total");
                                        Log.e("currentpagetopic", String.valueOf(metadata.getInt("current_page")));
                                        Log.e("last_page", String.valueOf(metadata.getInt("last_page")));
                                        Log.e("tovalue", String.valueOf(metadata.getInt("to")));
                                        Log.e("maxcount", String.valueOf(maxCount));

                                        if (obj_topic.has("data")) {
                                            JSONArray data = obj_topic.getJSONArray("data");
                                            Log.e("data", String.valueOf(data));

                                           // A missing key makes getString or getInt throw. The
                                           // catch then drops the rest of the page, and rows
                                           // already appended stay in the list without the adapter
                                           // being updated.
                                           for (int i = 0; i < data.length(); i++) {
                                                JSONObject properties = data.getJSONObject(i);
                                                title = properties.getString("title");
                                               description = properties.getString("description");
                                               String category_id = properties.getString("category_id");
                                               String SUB_Category_id = properties.getString("sub_category_id");
                                               String module_name = properties.getString("module_name");
                                               user_id = properties.getString("user_id");
                                                String module_id = properties.getString("module_id");
                                                int id = properties.getInt("id");
                                                   Log.e("topiciddd", String.valueOf(id));
                                                flag = properties.getString("flag");
                                               Log.e(" start_date",title);
                                                // Topics without a user are skipped
                                                if(!"null".equals(user_id)) {
                                                    TopicListObject tlTopic = new TopicListObject(description, title, event_id, module_id, id,properties,moduletype);

                                                    mSecondList.add(tlTopic);

                                                    secondList = mSecondList;
                                                   listsizetopic=mSecondList.size();
                                                }
                                            }
                                            mDynamicListAdapter.setSecondList(secondList, contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);
                                            // If data is empty, the create prompt stays visible
                                            // and the adapter gets no notification.
                                            if (data.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.updatetopic(secondList, activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, data.length());
                                                } else {
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.updatetopic(secondList, activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, data.length());
                                                }

                                            }

                                            isLoadMoreRunning = false;
                                          Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                          // This compares the offset the page was requested with,
                                          // not the count after it. Example: with total 12, the
                                          // call at offset 10 leaves the flag false; only a call
                                          // with offset 12 or more sets it.
                                          if (totalItemCount >= maxCount) {
                                               Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                                isLoadMoreCompleted = true;

                                            }

                                        }
                                    }
                                }else {
                                    TopicListObject tloadTopic = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_discussion,obj_topic,moduletype);

                                    mSecondList.add(tloadTopic);
                                    secondList = mSecondList;
                                    Log.e("secondlistempty",String.valueOf(secondList));
                                    mDynamicListAdapter.setSecondList(secondList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            CommonUtils.toastShort(contexT,CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(error != null && mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                });

        // A new queue is built on every call. It uses the application context, so it does not hold
        // on to the activity.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());

        requestQueue.add(stringRequest);
        // Volley keys GET responses by URL. Removing this entry and turning caching off means
        // every page comes from the server.
        Cache cache = requestQueue.getCache();
        cache.remove(gettopicurl);
        stringRequest.setShouldCache(false);

        // Sets a 30-second timeout and zero retries, so a slow or failed page is not requested
        // again automatically.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }
    /**
     * Pages through jobs the same way loadtopics pages through topics, appending to the shared job
     * list. The flag argument is stored, but it is replaced by "job" before the URL is built, so
     * it never reaches the request.
     */
    public void loadjob(final int totalItemCount, String flag, String moduleid,String moduletype) {
      this.moduleid=moduleid;
      this.moduletype=moduletype;
        this.flag = flag;
        String filter=null;
        if (CommonUtils.partner_id != 0) {

            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {

            filter= "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        }
         // The parameter flag shadows the field, so the field has to be written as this.flag.
         this.flag="job";
        String getjoburl =HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT),this.flag,moduleid,moduletype)+ "&filter="+filter;

       StringRequest stringRequest = new StringRequest(Request.Method.GET, getjoburl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if(mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        if(response!=null && !response.startsWith("<HTML>")) {
                            Log.e("onResponse--feeds", response);
                            try {
                                JSONObject obj = new JSONObject(response);

                                JSONObject objError = obj.getJSONObject("error");
                                int code = objError.getInt("code");
                                if (code == 0) {
                                    String message = objError.getString("message");
                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        TopicListObject tloadjob = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_jobs, obj,moduletype);
                                        mThirdList.add(tloadjob);
                                        thirdList = mThirdList;
                                        Log.e("thirdlistempty", String.valueOf(thirdList));
                                        mDynamicListAdapter.setThirdList(thirdList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);

                                    } else {

                                        JSONObject metadata =obj.getJSONObject("_metadata");
                                        maxCount=metadata.getInt("total");
                                        Log.e("currentpage", String.valueOf(metadata.getInt("current_page")));
                                        Log.e("last_page", String.valueOf(metadata.getInt("last_page")));
                                        Log.e("tovalue", String.valueOf(metadata.getInt("to")));
                                        Log.e("maxcount", String.valueOf(maxCount));

                                        if (obj.has("data")) {
                                            JSONArray data = obj.getJSONArray("data");
                                            Log.e("data", String.valueOf(data));
                                            if(data.length()<14) {

                                                isLoadMoreCompleted = true;
                                            }
                                            for (int i = 0; i < data.length();  i++) {
                                                Log.e("datalengthjob", String.valueOf(data.length()));
                                                JSONObject properties = data.getJSONObject(i);
                                            title = properties.getString("title");
                                               // For jobs, the address fills the description slot
                                               // of the list item.
                                               description = properties.getString("address");
                                                String category_id = properties.getString("category_id");
                                               String SUB_Category_id = properties.getString("sub_category_id");
                                               String module_name = properties.getString("module_name");
                                                user_id = properties.getString("user_id");
                                                // The field is qualified with the outer class
                                                // because a plain flag here resolves to loadjob's
                                                // parameter.
                                                Group_Details_View.this.flag = properties.getString("flag");
                                               Log.e(" start_date",title);

                                                String module_id = properties.getString("module_id");

                                                int id = properties.getInt("id");

                                                // Job rows pass user_id where topic rows pass
                                                // event_id. Job rows are not filtered on a "null"
                                                // user.
                                                TopicListObject tjob = new TopicListObject(description, title, user_id,module_id, id,properties,moduletype);

                                                mThirdList.add(tjob);
                                                thirdList = mThirdList;

                                                listsizejob=mThirdList.size();

                                                Log.e("jobobject", String.valueOf(thirdList));

                                            }

                                            mDynamicListAdapter.setThirdList(thirdList,contexT);
                                            mRecyclerView.setAdapter(mDynamicListAdapter);
                                            if (data.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    mDynamicListAdapter.update(thirdList,activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizejob, data.length());
                                                }
                                                else {
                                                    mDynamicListAdapter.update(thirdList,activity);
                                                    mDynamicListAdapter.notifyDataSetChanged();
                                                    mDynamicListAdapter.notifyItemRangeInserted(listsizejob, data.length());
                                                }

                                            }

                                            // This is reset only after a page with metadata has
                                            // been parsed. The placeholder paths and the error
                                            // listener leave it unchanged.
                                            isLoadMoreRunning=false;

                                           Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                          if (totalItemCount >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                                isLoadMoreCompleted = true;
                                              shimmerFrameLayout.setVisibility(View.VISIBLE);

                                            }

                                        }
                                    }
                                } else {
                                    // This branch handles any nonzero error code by appending the
                                    // same placeholder as the "No record Found." case.
                                    TopicListObject tloadjob = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_jobs,obj,moduletype);
                                    mThirdList.add(tloadjob);
                                    thirdList = mThirdList;
                                    Log.e("thirdlistempty", String.valueOf(thirdList));
                                    mDynamicListAdapter.setThirdList(thirdList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }else {
                            CommonUtils.toastShort(contexT,CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if(error != null && mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());

        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(getjoburl);
        stringRequest.setShouldCache(false);

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

}
