/*
 * Shows a paged list of job entries in a RecyclerView, filled by GET requests on the
 * application-wide Volley queue. loadfeeds builds a JSON filter with order, a limit of 15 and a
 * skip, and picks an endpoint from the partner id and topic id. It appends each returned row to
 * modelList, which the adapter shows, and its raw JSON to eventsObjectArray. When scrolling stops
 * near the end of the list, the next page is requested, guarded by the isLoadMoreRunning and
 * isLoadMoreCompleted flags. While the fragment is resumed, a Handler task runs every 30 seconds
 * and sends like and comment counts for rows around the last visible position, then writes the
 * returned counts back into the raw JSON rows.
 */
package howdy.app.com.howdy.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import hb.xvideoplayer.MxVideoPlayer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.ChatListmodel;
import howdy.app.com.howdy.adapters.TopicJobListAdapter;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicJobFragment extends Fragment {
    private RecyclerView recyclerView;
    private TopicJobListAdapter mAdapter;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Rows handed to the adapter. onCreateView, refresh and reload each replace it with an empty
     * list, and every loaded page is passed to the adapter through update.
     */
    public ArrayList<ChatListmodel> modelList = new ArrayList<>();
    private Context contexT;
    LinearLayoutManager layoutManager;
    /**
     * True from the moment a scroll triggers a page load until that load's response or error
     * clears it.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set when a page comes back shorter than 15 rows or when pageIndex reaches maxCount.
     * onCreateView, refresh and reload clear it again.
     */
    private boolean isLoadMoreCompleted = false;
    RequestManager requestManager;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout loadmoreProgress;

    String like_res="",listString1="",listString2="";
    String comment_res="";
    private boolean isRunning = false;
    /**
     * Created on the thread that constructs the fragment, so the polling task posted by start runs
     * there. start and onStop both remove every callback it holds.
     */
    Handler ha = new Handler();
    /**
     * likeCall and commentCall are false while a count request is in flight, so a 30-second tick
     * does not send a second one. They turn true again on a response or on a non-null error.
     */
    private boolean likeCall = true;
    private boolean commentCall = true;
    protected String fileName = "sample.json";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recycler_list , container, false);

        // If getArguments returns null, or any read throws, the exception is printed and the
        // fields keep their defaults (0 or null). Bundle.getInt also returns 0 for a missing key,
        // and a topicid of 0 selects the JobList endpoint for partner builds.
        try{
            myValue = getArguments().getInt("private");
            event_idd = getArguments().getString("groupid");
            topicid = getArguments().getInt("topicid");
            feedtype = getArguments().getString("comingfrom");

        }catch (Exception e){e.printStackTrace();};

        // contexT has to be set before loadfeeds, because loadfeeds reads the access token and
        // domain values through it.
        contexT = getActivity();
        modelList = new ArrayList<>();
        isLoadMoreCompleted = false;
        // Volley delivers responses on the main thread, so this request's callbacks cannot run
        // until onCreateView returns. By then the views found below, which the callbacks touch,
        // are assigned.
        loadfeeds(0);

        recyclerView = view.findViewById(R.id.recyclerview);
        // init needs recyclerView found first, and it builds the adapter around the modelList
        // created above.
        init();
        // The polling task in start reads cd. onResume comes after onCreateView, so cd is already
        // set when start runs.
        cd = new NetworkCheck(getActivity());
        loadmoreProgress=view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt=view.findViewById(R.id.rly_default_create_txt);
        txt_create_event=view.findViewById(R.id.txt_create_event);
        textView_default_msg=view.findViewById(R.id.textView_default_msg);


        shimmerFrameLayout =view.findViewById(R.id.shimmer_view_container);
        // The placeholder animates until the first response or error stops and hides it.
        shimmerFrameLayout.startShimmer();

        // Touches MainActivity's static bottom navigation view, so that view has to be assigned
        // before this fragment is created.
        MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);



        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts from an empty list and a cleared completion flag. Because
                // modelList is then empty, the page-0 response also clears eventsObjectArray, so
                // both lists restart together.
                modelList = new ArrayList<>();
                isLoadMoreCompleted = false;
                mSwipeRefreshLayout.setRefreshing(true);
                loadfeeds(0);
            }
        });
        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted to run after the layout pass, so the indicator starts hidden.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });


        return view;
    }

    protected void init() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the list that exists at this moment. Later pages reach it through
        // update in the response handler.
        videoAdapter = new TopicJobListAdapter(modelList,requestManager,  contexT);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(videoAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only a downward scroll of more than 1 pixel releases playing videos. Upward or
                // tiny movements leave them running.
                if (dy > 1) {
                    try {
                        MxVideoPlayer.releaseAllVideos();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // totalItemCount comes from the layout manager and is used for the page number.
                // itemCount comes from the adapter and is used for the near-end check.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int totalItemCount = linearLayoutManager.getItemCount();

                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                int itemCount = recyclerView.getAdapter().getItemCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // near the end of the list: request the next page
                    if (lastVisibleItem >= itemCount - 4) {

                        // isLoadMoreRunning stays true until the response or error for the request
                        // clears it, so scrolling cannot queue a second request for the same page.
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;
                            // Each page holds 15 rows, so the page number is the row count divided
                            // by 15: with 15 rows loaded this asks for page 1 (skip 15), with 30
                            // rows page 2 (skip 30).
                            int pageIndex = totalItemCount / 15;
                            // Page 0 is never requested from scrolling; only onCreateView, refresh
                            // and reload load it.
                            if (pageIndex != 0) {
                                loadfeeds(pageIndex);
                            }
                        }

                    }
                }
            }
        });

    }


    /**
     * Becomes true after the first error, which limits the automatic page-0 retry to one per
     * fragment instance.
     */
    boolean first=false;
    /**
     * Raw JSON for every loaded row, in load order, appended alongside modelList. The like and
     * comment polling reads positions from it and writes counts into its objects.
     */
    ArrayList<JSONObject> eventsObjectArray=new ArrayList<>();

    /**
     * pageIndex is a 0-based page number. The method builds the filter and URL and queues one GET,
     * and the response appends rows and updates the flags.
     */
    public void loadfeeds(int pageIndex) {
        // Matches the literal "15" written into the filter and the 15 used for the page number in
        // the scroll listener.
        int downloadContentPerCall=15;
        String filter = "";

        // Example: pageIndex 2 gives skip 2 * 15 = 30.
        if (CommonUtils.partner_id != 0) {
            if (CommonUtils.partner_id == 65) {
                // skip is the page number times the page size. Partner 0 and partner 65 get no
                // where clause; every other partner is limited to its own subdomain and partner id
                // from the session.
                filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + pageIndex * downloadContentPerCall + "\"}\n";
            }else {
                filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + pageIndex * downloadContentPerCall + "\"}&where={\"subdomain\":"+LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
            }
        } else {
                filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + pageIndex * downloadContentPerCall + "\"}\n";
        }
        String url="";

        // When the partner id is nonzero and topicid is 0, JobList is called with "jobs", the
        // group id and the feed type. Every other case calls jobapplied with topicid, and partner
        // 0 always does.
        if (CommonUtils.partner_id != 0) {
            if (topicid==0)
            {
                // The filter is appended as-is after "&filter=". The partner branch of the filter
                // itself carries a following "&where=" query part.
                url= HowdyUtils.JobList(LoginSessionManagement.getAccessToken(contexT),"jobs",event_idd,feedtype)+"&filter=" + filter;
            }else {
                url= HowdyUtils.jobapplied(topicid,LoginSessionManagement.getAccessToken(contexT))+"&filter=" + filter;
            }
        }else {
            url=HowdyUtils.jobapplied(topicid,LoginSessionManagement.getAccessToken(contexT))+"&filter=" + filter;
        }

        Log.e("joblist",filter);
        StringRequest addfeedreq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress row, shimmer and refresh indicator are hidden before
                        // anything is checked, so they disappear even when the body is not used.
                        loadmoreProgress.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if(mSwipeRefreshLayout!=null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // A null body or one starting with "<HTML>" leaves the list and flags
                        // untouched.
                        if (response == null || response.startsWith("<HTML>")) {
                        } else {

                            Log.e("onResponse--feedschat",response);
                            try {
                                JSONObject object = new JSONObject(response);
                                // A missing "error" object throws JSONException, which is caught
                                // below, so nothing on screen changes.
                                int code=object.getJSONObject("error").getInt("code");
                                // Only code 0 changes the list; any other code leaves everything
                                // as it was.
                                if (code==0) {

                                    if (object.has("data")) {

                                        // A missing "_metadata" or "total" throws JSONException
                                        // here, before any row is added.
                                        maxCount = object.getJSONObject("_metadata").getInt("total");

                                        JSONArray list = object.getJSONArray("data");

                                        // A short page means the server has no more rows, e.g. 9
                                        // rows back with 15 requested marks loading as complete.
                                        if (list.length() < downloadContentPerCall) {
                                            isLoadMoreCompleted = true;
                                        }

                                        // currentSize is read before the rows are appended and
                                        // marks the start of the inserted range. A value of 0
                                        // means a fresh first page, so the raw array is cleared to
                                        // stay aligned with modelList.
                                        int currentSize = modelList.size();
                                        if (currentSize == 0) {
                                            eventsObjectArray.clear();
                                        }

                                        // Each row goes into both lists in the same order, so
                                        // position i refers to the same entry in each.
                                        for (int i = 0; i < list.length(); i++) {

                                            JSONObject obj = list.getJSONObject(i);
                                            modelList.add(new ChatListmodel(obj));
                                            eventsObjectArray.add(obj);
                                            Log.e("onResponse--feedschatob",String.valueOf(obj));

                                        }

                                        // An empty page leaves the default panel and the adapter
                                        // as they were.
                                        if (list.length() > 0) {
                                            rly_default_create_txt.setVisibility(View.GONE);


                                            if (isLoadMoreRunning) {

                                                shimmerFrameLayout.setVisibility(View.GONE);

                                                // update hands the adapter the current list object,
                                                // which after a refresh is a different list from the
                                                // one given in init.
                                                videoAdapter.update(modelList);
                                                videoAdapter.notifyDataSetChanged();
                                                videoAdapter.notifyItemRangeInserted(currentSize, list.length());
                                            } else {
                                                shimmerFrameLayout.setVisibility(View.GONE);

                                                videoAdapter.update(modelList);

                                                videoAdapter.notifyDataSetChanged();
                                                videoAdapter.notifyItemRangeInserted(currentSize, list.length());
                                            }
                                        }
                                        // Cleared after any "data" array is processed, so the next
                                        // idle scroll near the end can ask for another page.
                                        isLoadMoreRunning = false;

                                        // Compares the page number with the server's total. For
                                        // example, a total of 0 on page 0 marks loading as
                                        // complete.
                                        if (pageIndex >= maxCount) {
                                            isLoadMoreCompleted = true;
                                        }

                                    } else {
                                        // A successful response without "data" shows the "No
                                        // Record Found" panel, tinted with the session theme
                                        // color.
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setVisibility(View.VISIBLE);
                                        txt_create_event.setText("No Record Found");

                                        // The theme color is stored as a string and parsed here
                                        // into an int color.
                                        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

                                        // Partner builds color the message with the theme color;
                                        // otherwise it uses the status_bar color resource.
                                        if(CommonUtils.partner_id!=0) {
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        }else {
                                            textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                        }
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure clears the flag, so a later scroll can request
                                // the page again.
                                isLoadMoreRunning = false;
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The refresh indicator is stopped only for a non-null error; the other
                        // cleanup below always runs.
                        if(error!=null){
                            if(mSwipeRefreshLayout!=null){
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                        isLoadMoreRunning = false;
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        // retry the first page once if the device is online
                        if (pageIndex == 0 && !first) {
                            NetworkCheck cd = new NetworkCheck(getActivity());
                            boolean isInternet = cd.isConnectingToInternet();
                            if (isInternet) {
                                loadfeeds(0);
                            }
                        }
                        first=true;

                        loadmoreProgress.setVisibility(View.GONE);

                    }
                });


        // With caching off and the cache entry removed after queueing, each load goes to the
        // network.
        addfeedreq.setShouldCache(false);

        // Volley itself makes no retries (maximum 0) and times out after 30000 ms, so the page-0
        // retry in the error listener is the only one.
        addfeedreq.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Feed loads share the application-wide queue instead of creating one per load.
        RequestQueue addrequestQueue = MyApplication.getInstance().getmRequestQueue();
        addrequestQueue.add(addfeedreq);
        // Removes any cache entry stored under this URL.
        addrequestQueue.getCache().remove(url);

    }

    /**
     * Removes any pending callbacks, then posts a task with no delay that reposts itself every
     * 30000 ms until onStop clears the handler.
     */
    private void start() {
        ha.removeCallbacksAndMessages(null);
        isRunning = true;

        // Both flags are reset here, so the first tick sends both requests even if an earlier
        // request never answered.
        likeCall=true;
        commentCall=true;
        ha.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Without a connection, each tick only shows a short toast and reschedules.
                if (cd.isConnectingToInternet()) {
                    if(likeCall)
                    {
                        like_feeds();
                    }
                    if(commentCall)
                    {
                        comments_feeds();
                    }

                } else {
                    CommonUtils.toastShort(contexT, "You don't have internet connection.");
                }
                // The task is rescheduled on every tick, online or not, before the cache
                // directory's temp files are deleted.
                ha.postDelayed(this, 30000);
                LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
            }
        }, 0);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            videoStop();

        }
    }

    public void videoStop() {
        try {
            // Exceptions are printed and swallowed, so the lifecycle callbacks that call this
            // method keep running.
            MxVideoPlayer.releaseAllVideos();

        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // reload is static, so it is shared by every instance. The first instance to resume
        // consumes it and clears it.
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            loadfeeds(0);
            reload = false;
        }
        // start is called on every resume and first removes the callbacks posted by an earlier
        // call.
        start();



        super.onResume();
    }

    @Override
    public void onPause() {


        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases players when the fragment is destroyed.
        videoStop();
        Log.e("onDestroy", "");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        videoStop();
        // Low memory also clears temp files from the cache directory, the same cleanup the polling
        // task runs on every tick.
        LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());

        Log.e("Low MEM", "");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping removes the polling task, so no count requests are sent while the fragment is
        // stopped; onResume starts it again.
        videoStop();
        Log.e("onStop", "");
        isRunning = false;
        ha.removeCallbacksAndMessages(null);
    }


    /**
     * Set outside the code shown here to ask for a fresh page-0 load on the next onResume.
     */
    public static boolean reload=false;
    /**
     * Assigned in onCreateView and read by the polling task.
     */
    NetworkCheck cd;

    /**
     * Views of the default "No Record Found" panel, found in onCreateView and used when a response
     * has no "data".
     */
    TextView txt_create_event,textView_default_msg;
    public  RelativeLayout rly_default_create_txt;




    /**
     * Sends "id-like_count" pairs for up to five rows around the last visible position. The
     * response writes the returned counts into the matching raw JSON rows.
     */
    private void like_feeds() {

        // Stays false until this request answers, which keeps the 30-second tick from sending
        // another.
        likeCall=false;
        ArrayList<String> arrList = new ArrayList<>();

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager llm = ((LinearLayoutManager) layoutManager);

        // Holds the last visible adapter position, or -1 when nothing is visible.
        int mvisibleItemCount = llm.findLastVisibleItemPosition();


        // Example: with last visible position 10, rows 10, 11, 12, 9 and 8 are used. With -1 only
        // rows 0 and 1 exist, and the out-of-range indexes are skipped.
        for (int i = 0; i < 5; i++) {
            JSONObject object = null;
            try {
                if (i == 3) {
                    object = eventsObjectArray.get(mvisibleItemCount - 1);
                } else if (i == 4) {
                    object = eventsObjectArray.get(mvisibleItemCount - 2);
                } else {
                    object = eventsObjectArray.get(mvisibleItemCount + i);
                }

                int id = object.getInt("id");
                int like_count = object.getInt("like_count");

                // Example: id 42 with 7 likes gives "42-7".
                arrList.add(id + "-" + like_count);
            } catch (Exception e) {
                e.printStackTrace();
                // A missing index or key is skipped, so the entries after it are still sent.
                continue;
            }
        }

        String[] items = arrList.toArray(new String[arrList.size()]);

        String joinedList = "";
        String listString = "";
        // Joins the entries with commas and strips the trailing one: ["42-7","43-0"] becomes
        // "42-7,43-0", and an empty list stays "".
        for (String s : items) {
            joinedList += s + ",";
            listString = joinedList.replaceAll(",$", "");
        }


        String url = HowdyUtils.Feeds_like_url(listString, LoginSessionManagement.getAccessToken(contexT));
        Log.e("Feeds_pusher_url", listString);

        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Reset on any response, even one that fails to parse.
                        likeCall = true;
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                Log.e("Feeds_pusher_res", String.valueOf(object));
                                int code = object.getJSONObject("error").getInt("code");

                                if (code == 0) {

                                    if (object.has("data")) {
                                        JSONArray list = object.getJSONArray("data");

                                        if (list.length() > 0) {

                                            Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray));
                                            // Checks each raw row against every returned entry. A
                                            // matching id overwrites like_count on that same
                                            // JSONObject, and the adapter is notified once per
                                            // match.
                                            for (int i = 0; i < eventsObjectArray.size(); i++) {
                                                JSONObject feedRow = eventsObjectArray.get(i);
                                                int id = feedRow.getInt("id");
                                                Log.e("data_list", String.valueOf(eventsObjectArray));
                                                for (int j = 0; j < list.length(); j++) {
                                                    JSONObject countEntry = list.getJSONObject(j);
                                                    int countEntryId = countEntry.getInt("id");
                                                    if (id == countEntryId) {
                                                        int countt = countEntry.getInt("count");
                                                        feedRow.put("like_count",countt);
                                                        Log.e("object1_like_count",String.valueOf(feedRow.getInt("like_count")));
                                                        eventsObjectArray.set(i, feedRow);
                                                        videoAdapter.notifyDataSetChanged();
                                                    }
                                                }

                                            }

                                        }

                                    }

                                    if (object.has("error")) {
                                        Log.e("error", "error");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // likeCall becomes true again only for a non-null error; otherwise the
                        // flag waits for start to reset it.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            likeCall = true;
                        }


                    }
                }) {
            // Both overrides return empty maps, so the request adds no body parameters and no
            // extra headers.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // Uses the same shared queue and removes this URL's cache entry, just as loadfeeds does.
        RequestQueue reQqueue = MyApplication.getInstance().getmRequestQueue();
        reQqueue.add(strRequest);
        reQqueue.getCache().remove(url);
    }

    /**
     * Adapter used by the response callbacks. It is the same object as the one created in init.
     */
    TopicJobListAdapter videoAdapter;
    /**
     * Fields filled from the fragment arguments: "private", "groupid" (passed to JobList),
     * "topicid" and "comingfrom" (the feed type).
     */
    int myValue;
    public String event_idd;
    int topicid;
    String feedtype;
    /**
     * The "_metadata.total" value from the latest page response.
     */
    int maxCount;
    int feedlist_id;
    int event_id;

    /**
     * Does the same as like_feeds, but with comment_count and the comment-count URL, using the
     * same five rows around the last visible position.
     */
    private void comments_feeds() {

        // Stays false until this request answers.
        commentCall = false;
        ArrayList<String> arrList = new ArrayList<>();

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager llm = ((LinearLayoutManager) layoutManager);

        int mvisibleItemCount = llm.findLastVisibleItemPosition();

        for (int i = 0; i < 5; i++) {
            JSONObject object = null;
            try {
                if (i == 3) {
                    object = eventsObjectArray.get(mvisibleItemCount - 1);
                } else if (i == 4) {
                    object = eventsObjectArray.get(mvisibleItemCount - 2);
                } else {
                    object = eventsObjectArray.get(mvisibleItemCount + i);
                }

                int id = object.getInt("id");
                int comment_count = object.getInt("comment_count");

                // Example: id 42 with 3 comments gives "42-3".
                arrList.add(id + "-" + comment_count);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }

        String[] items = arrList.toArray(new String[arrList.size()]);

        String joinedList = "";
        String listString = "";
        for (String s : items) {
            joinedList += s + ",";
            listString = joinedList.replaceAll(",$", "");
        }


        String url = HowdyUtils.Feeds_comment_url(listString, LoginSessionManagement.getAccessToken(contexT));
        Log.e("Feeds_pusher_url", listString);

        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Reset on any response, even one that fails to parse.
                        commentCall = true;
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                Log.e("Feeds_pusher_res", String.valueOf(object));
                                int code = object.getJSONObject("error").getInt("code");

                                if (code == 0) {

                                    if (object.has("data")) {
                                        JSONArray list = object.getJSONArray("data");

                                        if (list.length() > 0) {

                                            Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray));
                                            // A matching id overwrites comment_count on the raw
                                            // row itself, and the adapter is notified once per
                                            // match.
                                            for (int i = 0; i < eventsObjectArray.size(); i++) {
                                                JSONObject feedRow = eventsObjectArray.get(i);
                                                int id = feedRow.getInt("id");
                                                Log.e("data_list", String.valueOf(eventsObjectArray));
                                                for (int j = 0; j < list.length(); j++) {
                                                    JSONObject countEntry = list.getJSONObject(j);
                                                    int countEntryId = countEntry.getInt("id");
                                                    if (id == countEntryId) {
                                                        int countt = countEntry.getInt("count");
                                                        feedRow.put("comment_count",countt);
                                                        Log.e("object1_like_count",String.valueOf(feedRow.getInt("comment_count")));

                                                        eventsObjectArray.set(i, feedRow);
                                                        Log.e("object1_like_count11",String.valueOf(eventsObjectArray));

                                                        videoAdapter.notifyDataSetChanged();

                                                    }
                                                }

                                            }

                                        }

                                    }

                                    if (object.has("error")) {
                                        Log.e("error", "error");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            // commentCall becomes true again only for a non-null error; otherwise
                            // the flag waits for start to reset it.
                            commentCall = true;
                        }


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // Removes this URL's cache entry after queueing, so each tick asks the network.
        RequestQueue reQqueue = MyApplication.getInstance().getmRequestQueue();
        reQqueue.add(strRequest);
        reQqueue.getCache().remove(url);
    }
}
