/*
 * Shows a paged list of feed posts fetched from the server and keeps their like and comment counts
 * refreshed while the screen is in front. onCreateView reads the fragment arguments, builds the
 * RecyclerView through init and asks for the first page with loadfeeds(0). Scrolling near the end
 * asks for the next page, using the current item count as the skip value. Each response appends
 * items to modelList for the adapter and to eventsObjectArray for the raw JSON, in the same order.
 * From onResume to onStop, start() runs a handler loop that calls like_feeds and comments_feeds;
 * those calls patch count fields in eventsObjectArray. Swipe-to-refresh and the static reload flag
 * both clear the lists and fetch page 0 again.
 */
package howdy.app.com.howdy.fragments;

import android.content.Context;
import android.content.Intent;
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import hb.xvideoplayer.MxVideoPlayer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.NewsFeedAdapter;
import howdy.app.com.howdy.adapters.NewsModel;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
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

public class StoriesFragment extends Fragment {
    /**
     * Items handed to NewsFeedAdapter. Refresh and reload replace this list with a new one, so the
     * adapter only sees the new list when a page response calls videoAdapter.update(modelList).
     */
    public ArrayList<FeedsListModel> modelList = new ArrayList<>();
    public ArrayList<NewsModel> newsModelList = new ArrayList<>();
    /**
     * isLoadMoreRunning blocks a second scroll-triggered page request while one is pending.
     * isLoadMoreCompleted stops paging once a page returns fewer than 15 items or the skip reaches
     * the server total. The completed flag is cleared on refresh and reload.
     */
    private boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;
    private Context contexT;
    String like_res = "", listString1 = "";
    String listString2 = "";
    String comment_res = "";
    /**
     * Read from this fragment's own arguments, so each feed keeps its own module id and type.
     */
    public int moduleid;
    public String comingfrom;
    /**
     * True from start() until onStop. A page response restarts the count loop only while this is
     * set.
     */
    private boolean isRunning = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Every count-refresh tick runs there.
     */
    Handler handler = new Handler();
    /**
     * Each flag is false while its count request is in flight, so a 30-second tick does not send a
     * second request of the same kind. The response, or a non-null error, sets it back to true.
     */
    private boolean likeCall = true, commentCall = true;
    public RelativeLayout rly_default_create_txt;
    NetworkCheck networkCheck;
    protected String fileName = "sample.json";
    SwipeRefreshLayout mSwipeRefreshLayout;
    TabLayout tabLayout;
    int myValue;
    String event_id = "";
    int feedlist_id;
    LinearLayoutManager layoutManager;
    RequestManager requestManager;
    /**
     * Static flag that onResume checks. When it is true, onResume clears both lists, reloads from
     * page 0 and then resets the flag.
     */
    public static boolean reload;
    public NewsFeedAdapter.VideoItem videoItem = new NewsFeedAdapter.VideoItem();
    NewsFeedAdapter videoAdapter;
    private RecyclerView recyclerView;
    TextView txt_create_event, textView_default_msg;
    /**
     * The "_metadata.total" value from the latest page. It is compared with the skip value to
     * decide when paging is complete.
     */
    int maxCount;
    LinearLayout loadmoreProgress;
    /**
     * Static id used as the chat list key when the feed mode is 3.
     */
    public static int eventid;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Allows one automatic retry of the first page after an error. It is set true after the first
     * error of any page.
     */
    boolean first = false;
    /**
     * Raw JSON for each loaded item, appended in the same loop as modelList, so index i here
     * matches adapter position i. like_feeds and comments_feeds look up visible positions in this
     * list.
     */
    ArrayList<JSONObject> eventsObjectArray = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment, container, false);
        try {
            // "private" selects the feed source in loadfeeds: 1 events, 2 groups, 3 chat, 4
            // birthday wishes, anything else the company feed. If the arguments are null, the
            // exception leaves myValue at 0, so the company feed is used, and event_id becomes "".
            myValue = getArguments().getInt("private");
            event_id = getArguments().getString("event_id");
            moduleid = getArguments().getInt("moduleid");
            comingfrom = getArguments().getString("type");
        } catch (Exception e) {
            event_id = "";
            e.printStackTrace();
        }
        // The hosting activity serves as the context for session reads, strings and toasts in the
        // request callbacks.
        contexT = getActivity();
        recyclerView = view.findViewById(R.id.recyclerview);
        // init needs recyclerView, so it must run after the lookup above.
        init();
        networkCheck = new NetworkCheck(getActivity());
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder keeps running until the first page response stops and hides it.
        shimmerFrameLayout.startShimmer();

        // Background preference "0" or "1" gives white text and "2" gives black. Any other value
        // keeps the layout's color.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
        }

        // Opens the post editor for the current feed. event_id is sent as "group_id" in group mode
        // and as "event_id" otherwise. If it does not parse as an int (for example ""), neither
        // extra is added, but the activity still starts.
        txt_create_event.setOnClickListener(view12 -> {

            Intent intent = new Intent(getActivity(), FeedAdd.class);
            intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
            intent.putExtra("user_idprofile", "0");
            intent.putExtra("private", myValue);
            try {
                if (myValue == 2) {
                    intent.putExtra("group_id", Integer.parseInt(event_id));
                } else {
                    intent.putExtra("event_id", Integer.parseInt(event_id));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            startActivity(intent);
        });


        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // A pull resets both lists and the completed flag, then fetches page 0. The spinner is
        // cleared in either request callback.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelList = new ArrayList<>();
            eventsObjectArray = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadfeeds(0);
        });

        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posting to the view queue clears the spinner after the layout is attached.
        mSwipeRefreshLayout.post(() -> {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
        );
        // Start from empty lists and fetch the first page. The adapter was built in init over the
        // earlier list and gets this one through update.
        modelList = new ArrayList<>();
        eventsObjectArray = new ArrayList<>();
        isLoadMoreCompleted = false;
        loadfeeds(0);
        return view;
    }

    protected void init() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new NewsFeedAdapter(modelList, requestManager, contexT,getFragmentManager());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(videoAdapter);
        // Paging and video release are both driven by scroll events.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The layout manager is always the LinearLayoutManager set in init, so the cast
                // holds.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int adapterCount = recyclerView.getAdapter().getItemCount();

                // load the next page once the list comes to rest near its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Paging starts when the last visible item is within four of the adapter's
                    // end. Example: with 15 items and the last visible position 11, 11 >= 11, so
                    // loadfeeds(15) asks for the next 15 with skip 15.
                    if (lastVisibleItem >= adapterCount - 4 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        loadfeeds(totalItemCount);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical movement larger than one pixel releases all video players, so a
                // playing clip stops as soon as the list moves.
                if (dy > 1 || dy < -1) {
                    try {
                        MxVideoPlayer.releaseAllVideos();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Fetches one page of up to 15 items starting at totalItemCount, where 0 means the first page.
     * It builds a filter query, picks the base URL by feed mode and sends a GET. The callbacks
     * append the items and update paging state.
     */
    public void loadfeeds(final int totalItemCount) {
        String filterParam;
        String comSearchUrl ;
        String company_id = LoginSessionManagement.getCompany_id(getActivity());
        // With a partner set, the filter adds a where clause from the session subdomain and
        // partner ids. Otherwise it filters on flag "story". Example for totalItemCount 30 without
        // a partner: {"where":{"flag":"story"},"order":"id desc","limit":"15","skip":" 30"}
        // followed by a newline. The skip value is quoted and has a leading space.
        if (CommonUtils.partner_id != 0)
            filterParam = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}" + "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + "," + "\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        else
            filterParam = "{\"where\":{\"flag\":\"story\"},\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}\n";

        // The feed mode from the arguments picks the endpoint. Each branch appends the same
        // filter.
        if (myValue == 1) {
            //Events
            comSearchUrl = HowdyUtils.getEventsFeedslist(event_id, "events", LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filterParam;
        } else if (myValue == 2) {
            //GRoups
            comSearchUrl = HowdyUtils.getEventsFeedslist(event_id, "groups", LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filterParam;
        } else if (myValue == 3) {
            comSearchUrl = HowdyUtils.chatlist(LoginSessionManagement.getAccessToken(contexT), eventid) + "&filter=" + filterParam;
        } else if (myValue == 4) {
            comSearchUrl = HowdyUtils.birthdaywishedlist(moduleid, event_id, comingfrom, LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filterParam;
        } else {
            //Company
            comSearchUrl = HowdyUtils.getStatusUpdatelistview(LoginSessionManagement.getAccessToken(contexT), company_id, "all") + "&filter=" + filterParam;
        }

        // The same listener handles the first page, later pages and refreshes. totalItemCount
        // tells the cases apart inside it.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, comSearchUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Every response clears the progress row, the shimmer and the refresh spinner
                // before any parsing, so the loading UI ends even when the body is rejected.
                loadmoreProgress.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (response != null) {
                    // A body that starts with "<HTML>" is skipped without parsing, so no items are
                    // added.
                    if (!response.startsWith("<HTML>")) {
                        Log.e("onResponse--feeds", response);
                        try {

                            // The body must hold an "error" object and "_metadata.total". If
                            // either is missing, a JSONException skips the whole page.
                            JSONObject regResult = new JSONObject(response);
                            JSONObject erroobj = regResult.getJSONObject("error");
                            JSONObject meta = regResult.getJSONObject("_metadata");
                            maxCount = meta.getInt("total");
                            if (erroobj.getInt("code") == 0) {
                                if (regResult.has("data")) {

                                    JSONArray dataArray = regResult.getJSONArray("data");
                                    // A page shorter than the limit of 15 means the server has no
                                    // more items.
                                    if (dataArray.length() < 15) {
                                        isLoadMoreCompleted = true;
                                    }
                                    // Shown only when the very first page is empty. It is an
                                    // empty-state prompt with a create button, colored either from
                                    // the session theme color, parsed as an int, or from the
                                    // status_bar color.
                                    if (totalItemCount == 0 && dataArray.length() == 0) {

                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setVisibility(View.VISIBLE);
                                        txt_create_event.setText(R.string.createfeeds);
                                        textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));

                                        if (CommonUtils.partner_id != 0) {
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        } else {
                                            txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                            textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                        }
                                    }

                                    // Size before appending. It is the start of the inserted range
                                    // reported to the adapter.
                                    int oldSize = modelList.size();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject data_Object = dataArray.getJSONObject(i);

                                        eventsObjectArray.add(data_Object);
                                        // Mode 4 items use the mode-aware model. Other items
                                        // choose by media: the first video with the first image
                                        // (or "") as a thumbnail, else the first image, else text
                                        // only. A missing status_videos or status_images array
                                        // throws and ends handling of the page, with its earlier
                                        // items already appended.
                                        if (myValue == 4) {
                                            modelList.add(new FeedsListModel(data_Object, myValue));
                                            Log.e("modellistvalue 4", String.valueOf(modelList));
                                        } else {
                                            if (data_Object.getJSONArray("status_videos").length() > 0) {
                                                String videourl = data_Object.getJSONArray("status_videos").getString(0);
                                                String imageUrl = data_Object.getJSONArray("status_images").length() > 0 ? data_Object.getJSONArray("status_images").getString(0) : "";
                                                modelList.add(new FeedsListModel(videourl, imageUrl, data_Object));
                                            } else if (data_Object.getJSONArray("status_images").length() > 0) {
                                                String imageUrl = data_Object.getJSONArray("status_images").getString(0);
                                                modelList.add(new FeedsListModel(imageUrl, data_Object));
                                            } else {
                                                modelList.add(new FeedsListModel(data_Object));
                                            }
                                        }

                                    }
                                    // The adapter is refreshed only when the page had items. Both
                                    // branches pass it the current list, which may be a newly
                                    // replaced one after a refresh.
                                    if (dataArray.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        if (isLoadMoreRunning) {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                            videoAdapter.update(modelList);
                                            videoAdapter.notifyDataSetChanged();
                                            videoAdapter.notifyItemRangeInserted(oldSize, dataArray.length());

                                        } else {
                                            videoAdapter.update(modelList);
                                            videoAdapter.notifyDataSetChanged();
                                            videoAdapter.notifyItemRangeInserted(oldSize, dataArray.length());
                                        }
                                        // A page that arrives after onStop leaves the loop
                                        // stopped; onResume starts it again.
                                        if (isRunning)
                                            start();
                                    }
                                    // Cleared even for an empty page, so scrolling can request
                                    // again until completion is set.
                                    isLoadMoreRunning = false;
                                    // Example: skip 30 against a total of 30 marks paging complete
                                    // even if the server returned a full page.
                                    if (totalItemCount >= maxCount) {
                                        isLoadMoreCompleted = true;
                                        shimmerFrameLayout.setVisibility(View.GONE);

                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner is cleared only for a non-null error. The progress row is hidden
                // either way.
                if (error != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                }
                loadmoreProgress.setVisibility(View.GONE);
                // A page that failed is asked for again on the next scroll.
                isLoadMoreRunning = false;
                // retry the first page once if the device is online
                if (totalItemCount == 0 && first == false && new NetworkCheck(StoriesFragment.this.getActivity()).isConnectingToInternet()) {
                    loadfeeds(0);
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });
        // The built request is handed to CommonUtils.timeOutError together with the context and
        // URL for sending.
        CommonUtils.timeOutError(contexT, comSearchUrl, stringRequest);
    }

    /**
     * The runnable is posted with no delay, so the first like/comment refresh runs at once. It
     * then reposts itself every 30000 ms until onStop clears the handler. A loop already running
     * (from onResume or an earlier page) is removed first, so only one runs.
     */
    private void start() {

        // Removes every pending message on this handler, including a loop posted by an earlier
        // start, before posting the new loop.
        handler.removeCallbacksAndMessages(null);
        isRunning = true;
        likeCall = true;
        commentCall = true;

        // refresh like and comment counts every 30 seconds
        handler.postDelayed(new Runnable() {
            public void run() {

                // When offline, a toast is shown, but the loop still reposts itself and keeps
                // checking every 30 seconds.
                if (networkCheck.isConnectingToInternet()) {
                    if (likeCall)
                        like_feeds();
                    if (commentCall)
                        comments_feeds();


                } else {

                    CommonUtils.toastShort(contexT, "You don't have internet connection.");
                }
                // Reposting happens before the cache cleanup, so the next tick is already
                // scheduled if the cleanup throws.
                handler.postDelayed(this, 30000);

                // Each tick also clears temporary files from the app cache directory.
                LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());

            }
        }, 0);
    }


    /**
     * Visible: the main activity's bottom selection becomes "FEEDS" and its add icon is shown.
     * Hidden: playing videos are released.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.selectedBottom = "FEEDS";
            MainActivity.addIcon.setVisibility(View.VISIBLE);
        } else {
            videoStop();
        }
    }

    /**
     * Releases every video player. Any exception is printed and swallowed, so callers in lifecycle
     * methods continue.
     */
    public void videoStop() {
        try {
            MxVideoPlayer.releaseAllVideos();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume. A pending reload fetches page 0 first, then start() replaces any count
     * loop that is already running.
     */
    @Override
    public void onResume() {
        if (reload) {
            modelList = new ArrayList<>();
            eventsObjectArray = new ArrayList<>();
            isLoadMoreCompleted = false;
            loadfeeds(0);
            reload = false;
        }
        start();
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoStop();
        Log.e("onDestroy", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "");
    }

    /**
     * Under memory pressure, videos are released and the cache directory's temp files are deleted.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();

        videoStop();

        LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());

        Log.e("Low MEM", "");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Clearing isRunning stops page responses from restarting the loop. Clearing the handler ends
     * the current loop.
     */
    @Override
    public void onStop() {
        super.onStop();
        videoStop();

        Log.e("onStop", "");

        isRunning = false;

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the like counts the list currently holds for up to five items near the last visible
     * position. The server returns current counts, which are written back into eventsObjectArray
     * by id. Clearing likeCall first makes the loop skip like requests until this one ends.
     */
    private void like_feeds() {
        likeCall = false;

        List<String> eventlist = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

        // collect "id-count" pairs for the items around the last visible position
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        // Five slots are tried in the order last, last+1, last+2, last-1, last-2. With
        // lastVisibleItem 10 that is 10, 11, 12, 9, 8. The first index outside eventsObjectArray
        // throws, and the break then drops every later slot. Near the end of the list only the
        // last item may be sent, and with no visible item (-1) nothing is sent.
        for (int i = 0; i < 5; i++) {
            try {
                int j = lastVisibleItem + i;
                JSONObject object;
                if (i == 3)
                    object = eventsObjectArray.get(lastVisibleItem - 1);
                else if (i == 4)
                    object = eventsObjectArray.get(lastVisibleItem - 2);
                else
                    object = eventsObjectArray.get(j);

                // Each entry has the form "id-like_count", for example "12-3". An object without
                // either int field throws and stops collection at that slot.
                eventlist.add(object.getInt("id") + "-" + object.getInt("like_count"));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        // Joins the entries with commas. Each pass strips the trailing comma, so ["12-3","11-0"]
        // gives "12-3,11-0". With no entries, id stays "".
        String[] eventID = eventlist.toArray(new String[eventlist.size()]);
        String id = "", joined = "";
        for (String s : eventID) {
            joined += s + ",";
            id = joined.replaceAll(",$", "");
        }
        String url = HowdyUtils.Feeds_like_url(id, LoginSessionManagement.getAccessToken(contexT));

        // Any response, including one that fails to parse, sets likeCall back to true so the next
        // tick may ask again.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                likeCall = true;
                if (response != null) {
                    try {
                        JSONObject jsonObjectResponse = new JSONObject(response);
                        Log.e("Feeds_pusher_res", String.valueOf(jsonObjectResponse));
                        JSONObject erroobj = jsonObjectResponse.getJSONObject("error");
                        if (erroobj.getInt("code") == 0) {
                            if (jsonObjectResponse.has("data")) {
                                JSONArray dataArray = jsonObjectResponse.getJSONArray("data");
                                if (dataArray.length() > 0) {
                                    Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray));
                                    // Counts are matched by the "id" field rather than by
                                    // position. Each matching object in eventsObjectArray gets
                                    // the server "count" written into it before the list is
                                    // redrawn.
                                    for (int i = 0; i < eventsObjectArray.size(); i++) {

                                        JSONObject eventsObject = eventsObjectArray.get(i);
                                        int event_id = eventsObject.getInt("id");
                                        Log.e("data_list", String.valueOf(eventsObjectArray));
                                        for (int f = 0; f < dataArray.length(); f++) {
                                            JSONObject countEntry = dataArray.getJSONObject(f);

                                            if (event_id == countEntry.getInt("id")) {
                                                // The server's "count" replaces the field on the
                                                // same JSONObject instance that eventsObjectArray
                                                // holds. The adapter is then told to redraw
                                                // everything.
                                                eventsObject.put("like_count", countEntry.getInt("count"));
                                                Log.e("object1_like_count", String.valueOf(eventsObject.getInt("like_count")));
                                                eventsObjectArray.set(i, eventsObject);
                                                videoAdapter.notifyDataSetChanged();
                                            }
                                        }

                                    }
                                }
                            }
                            // Nested inside the code == 0 branch, where "error" always exists, so
                            // this only logs.
                            if (jsonObjectResponse.has("error")) {
                                Log.e("error", "error");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // likeCall is restored only for a non-null error.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    likeCall = true;
                }
            }
        }) {
            // Both overrides return empty maps, so no extra headers are added. Volley uses
            // getParams only for POST and PUT bodies, not for this GET.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // Uses the application's shared Volley queue, then removes any cache entry stored under
        // this URL.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);

    }

    /**
     * Mirrors like_feeds for comments. It uses the same five slots around the last visible
     * position, sends "id-comment_count" pairs and writes each returned count into the matching
     * object's "comment_count". Clearing commentCall first keeps the loop from sending a second
     * comment request while this one is pending.
     */
    private void comments_feeds() {
        commentCall = false;

        List<String> eventlist = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

        // collect "id-count" pairs for the items around the last visible position
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        // Slot order is last, last+1, last+2, last-1, last-2. The first index outside
        // eventsObjectArray throws, and the break drops every later slot.
        for (int i = 0; i < 5; i++) {
            try {
                int j = lastVisibleItem + i;
                JSONObject object;
                if (i == 3)
                    object = eventsObjectArray.get(lastVisibleItem - 1);
                else if (i == 4)
                    object = eventsObjectArray.get(lastVisibleItem - 2);
                else
                    object = eventsObjectArray.get(j);

                // The entry pairs the item id with the comment count the list currently holds, for
                // example "12-5".
                eventlist.add(object.getInt("id") + "-" + object.getInt("comment_count"));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        // Same comma join as in like_feeds. No collected items gives an empty id.
        String[] eventID = eventlist.toArray(new String[eventlist.size()]);
        String id = "", joined = "";
        for (String s : eventID) {
            joined += s + ",";
            id = joined.replaceAll(",$", "");
        }
        String url = HowdyUtils.Feeds_comment_url(id, LoginSessionManagement.getAccessToken(contexT));

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response restores commentCall, so the next 30-second tick can send again.
                commentCall = true;
                if (response != null) {
                    try {
                        JSONObject jsonObjectResponse = new JSONObject(response);
                        Log.e("Feeds_pusher_res", String.valueOf(jsonObjectResponse));
                        JSONObject erroobj = jsonObjectResponse.getJSONObject("error");
                        if (erroobj.getInt("code") == 0) {
                            if (jsonObjectResponse.has("data")) {
                                JSONArray dataArray = jsonObjectResponse.getJSONArray("data");
                                if (dataArray.length() > 0) {
                                    Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray));
                                    // Counts are matched by "id", not by position. Every object
                                    // whose id appears in the data gets the new count.
                                    for (int i = 0; i < eventsObjectArray.size(); i++) {

                                        JSONObject eventsObject = eventsObjectArray.get(i);
                                        int event_id = eventsObject.getInt("id");
                                        Log.e("data_list", String.valueOf(eventsObjectArray));
                                        for (int f = 0; f < dataArray.length(); f++) {
                                            JSONObject countEntry = dataArray.getJSONObject(f);

                                            if (event_id == countEntry.getInt("id")) {
                                                // Overwrites the count on the object already held in
                                                // eventsObjectArray. The set call stores that same
                                                // instance back.
                                                eventsObject.put("comment_count", countEntry.getInt("count"));
                                                Log.e("object1_like_count", String.valueOf(eventsObject.getInt("comment_count")));
                                                eventsObjectArray.set(i, eventsObject);
                                                Log.e("object1_like_count11", String.valueOf(eventsObjectArray));
                                                videoAdapter.notifyDataSetChanged();
                                            }
                                        }

                                    }
                                }
                            }
                            if (jsonObjectResponse.has("error")) {
                                Log.e("error", "error");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A non-null error restores commentCall. Otherwise the flag stays false and later
                // ticks skip comment requests.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    commentCall = true;
                }
            }
        }) {
            // Both maps are empty, so the GET carries no extra headers. Volley uses the params
            // only for POST and PUT bodies.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // The request goes on the shared application queue, and any cache entry stored under this
        // URL is removed.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);

    }
}
