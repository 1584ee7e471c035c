/*
 * Shows the chat feed for one event in a reverse-ordered RecyclerView. Rows are fetched
 * newest-first in pages of 15, and more are loaded when the user scrolls near the older end.
 * loadfeeds builds the paged filter and URL from the fragment arguments. It turns each response
 * into ChatListmodel rows for the adapter and keeps the raw JSON rows in eventsObjectArray in the
 * same order. start runs from onResume and after each page with rows. It drives a 30-second
 * handler poll whose like_feeds and comments_feeds write fresh counts back into those JSON rows.
 * onStop ends the poll, and several lifecycle and scroll paths release the video players.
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import hb.xvideoplayer.MxVideoPlayer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.ChatListmodel;
import howdy.app.com.howdy.adapters.TopicChatListAdapter;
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

public class TopicChatFragment extends Fragment {
    private RecyclerView recyclerView;
    int feedlist_id;
    int topicid;
    /**
     * Read from the "private" argument. The value 4 makes loadfeeds use the birthday-wishes list
     * URL instead of the chat list URL, and a missing argument leaves 0.
     */
    int myValue;
    /**
     * The event whose chat is listed. Both list URL builders in loadfeeds receive it.
     */
    int event_id;
    RequestManager requestManager;
    String feedtype;
    public String description;
    public String flag;
    public TextView descriptionn;
    public RelativeLayout rly_default_create_txt;
    public static boolean reload = false;
    private TopicChatListAdapter mAdapter;
    public ArrayList<ChatListmodel> modelList = new ArrayList<>();
    TopicChatListAdapter videoAdapter;
    LinearLayoutManager layoutManager;
    /**
     * True while a scroll-triggered page load is pending. A response also uses it to choose
     * between keeping the scroll position (later page) and scrolling to position 0 (first page).
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page returns fewer than 15 rows or the skip offset reaches the server total.
     * After that, scrolling starts no more page loads.
     */
    private boolean isLoadMoreCompleted = false;
    LinearLayout loadmoreProgress;
    ShimmerFrameLayout shimmerFrameLayout;
    String like_res = "";
    String listString1 = "";
    String listString2 = "";
    String comment_res = "";
    /**
     * True from start until onStop. A page response restarts the poll only while this holds.
     */
    private boolean isRunning = false;
    private Context contexT;
    Handler handler = new Handler();
    /**
     * start sets this and commentCall back to true, so a restart reopens both gates even when a
     * request from the earlier poll has not answered yet.
     */
    private boolean likeCall = true;
    private boolean commentCall = true;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The total row count from the response's _metadata. It is compared with the skip offset to
     * end paging.
     */
    int maxCount;
    protected String fileName = "sample.json";
    public TopicChatListAdapter.VideoItem videoItem = new TopicChatListAdapter.VideoItem();
    /**
     * Becomes true after the first load error, and nothing in this class clears it. So the
     * automatic first-page retry happens at most once per fragment instance.
     */
    boolean first = false;
    NetworkCheck networkCheck;
    TextView txt_create_event;
    /**
     * Raw JSON rows in list order. The polls overwrite their like_count and comment_count fields
     * in place.
     */
    ArrayList<JSONObject> eventsObjectArray = new ArrayList<JSONObject>();
    TextView textView_default_msg;

    /**
     * Reads the arguments, then init starts the first page request before the progress, shimmer
     * and empty-state views are looked up. This works because Volley delivers the response on the
     * main thread after onCreateView has returned, and by then those fields are set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recycler_chat_list, container, false);
        // If there are no arguments, the first read throws and is caught. myValue, event_id and
        // topicid then stay 0, and feedtype, description and flag stay null. A missing int key
        // reads as 0.
        try {
            myValue = this.getArguments().getInt("private");
            event_id = getArguments().getInt("event_id");
            topicid = getArguments().getInt("moduleid");
            feedtype = getArguments().getString("type");
            description = getArguments().getString("description");
            flag = getArguments().getString("flag");
            // Copies flag into a static field of CommonUtils, where code outside this fragment can
            // read it.
            CommonUtils.flagtypechat = flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        contexT = getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        init();
        networkCheck = new NetworkCheck(getActivity());
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();
        return view;
    }

    /**
     * The first page is requested before the layout manager and adapter exist. The adapter is
     * built over the fresh modelList, and every later response appends to that same list before
     * calling update.
     */
    protected void init() {
        modelList = new ArrayList<>();
        isLoadMoreCompleted = false;
        loadfeeds(0);
        layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout draws position 0 at the bottom. Because the server orders by id
        // descending, the newest row sits at the bottom like a chat, and older rows lie upward
        // toward the end of the list.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new TopicChatListAdapter(modelList, requestManager, contexT);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                LinearLayoutManager layoutMgr = LinearLayoutManager.class.cast(view.getLayoutManager());
                int totalItemCount = layoutMgr.getItemCount();
                int lastVisibleItem = layoutMgr.findLastVisibleItemPosition();
                // Example: with 15 rows loaded, lastItemIndex is 15, so a load starts once the
                // last visible position reaches 11. totalItemCount, also 15, becomes the skip
                // offset of the next page.
                int lastItemIndex = view.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load the next page once the list is idle near its end
                    if ((lastVisibleItem >= lastItemIndex - 4) &&
                            !isLoadMoreRunning &&
                            !isLoadMoreCompleted) {
                        // Set before the request so repeated idle events do not start a second
                        // page load. It is cleared once the response or error has been
                        // handled.
                        isLoadMoreRunning = true;
                        loadfeeds(totalItemCount);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a scroll step of more than one pixel in the positive y direction releases
                // the players. Smaller or negative steps leave them playing.
                if (dy > 1) {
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
     * totalItemCount is the number of rows already loaded and is sent as the skip offset. The
     * value 0 marks the first page, which alone gets the empty-state text, the scroll to position
     * 0 and the one-time retry on error.
     */
    public void loadfeeds(int totalItemCount) {
        try {
            String filter = "";
            // With a partner set, a where clause follows the filter and limits rows to the stored
            // subdomain and partner ids. In both branches the skip field carries totalItemCount,
            // for example 15 for the second page.
            if (CommonUtils.partner_id != 0) {
                filter = "{" +
                        "\"order\":\"id desc\"," +
                        "\"limit\":\"15\"," +
                        "\"skip\":\" " + totalItemCount + "\"" +
                        "}" +
                        "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + "," +
                        "\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
            } else {
                filter = "{" +
                        "\"order\":\"id desc\"," +
                        "\"limit\":\"15\"," +
                        "\"skip\":\" " + totalItemCount + "\"" +
                        "}" +
                        "\n";
            }
            String getlisfeeds_url;
            // The filter is appended to either URL as a query parameter. Only the birthday variant
            // also takes topicid and feedtype.
            if (myValue == 4) {
                getlisfeeds_url = HowdyUtils.birthdaywishedlist(topicid, String.valueOf(event_id), feedtype, LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter;
            } else {
                getlisfeeds_url = HowdyUtils.chatlist(LoginSessionManagement.getAccessToken(contexT), event_id) + "&filter=" + filter;
            }
            Log.e("getlisfeeds_urlchat", getlisfeeds_url);
            StringRequest TopicList = new StringRequest(Request.Method.GET, getlisfeeds_url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            loadmoreProgress.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            if (mSwipeRefreshLayout != null)
                                mSwipeRefreshLayout.setRefreshing(false);
                            // A body starting with <HTML> is not parsed. isLoadMoreRunning is
                            // still cleared after this block, so paging can resume on the next
                            // scroll.
                            if (response != null && !response.startsWith("<HTML>")) {
                                Log.e("onResponse--feedschat", response);
                                try {
                                    JSONObject jsonObject_response = new JSONObject(response);
                                    JSONObject errorr = jsonObject_response.getJSONObject("error");
                                    // An empty error message shows the empty-state panel with the
                                    // let's-chat text. The block further down hides the panel
                                    // again if this page has rows.
                                    if (errorr.getString("message").equalsIgnoreCase("")) {
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setVisibility(View.GONE);
                                        txt_create_event.setText(R.string.letschat);
                                        if (CommonUtils.partner_id != 0) {
                                            // The stored theme color string is parsed as a decimal
                                            // int and used directly as the color value.
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            if (flag != null && flag.equalsIgnoreCase("birthday"))
                                                textView_default_msg.setText(R.string.nobirthdaywishes);
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        } else {
                                            txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                            if (flag != null && flag.equalsIgnoreCase("birthday"))
                                                textView_default_msg.setText(R.string.nobirthdaywishes);
                                            textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                        }
                                    }
                                    JSONObject metadata = jsonObject_response.getJSONObject("_metadata");
                                    maxCount = metadata.getInt("total");
                                    // Rows are read only when the error code is 0. Any other code
                                    // leaves the list unchanged, though maxCount has already been
                                    // updated.
                                    if (errorr.getInt("code") == 0) {
                                        if (jsonObject_response.has("data")) {
                                            JSONArray event_list = jsonObject_response.getJSONArray("data");
                                            // A short page means the server has no older rows. For
                                            // example, a page of 9 rows ends paging.
                                            if (event_list.length() < 15)
                                                isLoadMoreCompleted = true;
                                            // Only an empty first page shows the no-records text,
                                            // prefixed with the domain name. An empty later page
                                            // just ends paging through the check above.
                                            if (totalItemCount == 0 && event_list.length() == 0) {
                                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                                txt_create_event.setVisibility(View.GONE);
                                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                                txt_create_event.setText(R.string.createfeeds);
                                                textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.Norecordsfoundchat));
                                                if (CommonUtils.partner_id != 0) {
                                                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                                } else {
                                                    txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                                    textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                                }
                                            }

                                            int currentSize = modelList.size();
                                            for (int i = 0; i < event_list.length(); i++) {
                                                JSONObject jsObject = event_list.getJSONObject(i);
                                                // eventsObjectArray is appended in the same order
                                                // as modelList, so an index into one matches the
                                                // same row in the other. The count polls rely on
                                                // this and index it by adapter position.
                                                eventsObjectArray.add(jsObject);
                                                ChatListmodel videoModel = new ChatListmodel(jsObject);
                                                modelList.add(videoModel);
                                                Log.e("onResponse--feedschatob", String.valueOf(jsObject));
                                            }
                                            if (event_list.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                // Both branches refresh the whole adapter from
                                                // modelList. Only the first-page branch also scrolls
                                                // to position 0, which with the reverse layout is
                                                // the newest row at the bottom.
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    videoAdapter.update(modelList);
                                                    videoAdapter.notifyDataSetChanged();
                                                } else {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    videoAdapter.update(modelList);
                                                    videoAdapter.notifyDataSetChanged();
                                                    recyclerView.scrollToPosition(0);
                                                }
                                                // Each call restarts the self-repeating poll, so
                                                // only one runs; none is posted while stopped.
                                                if (isRunning)
                                                    start();
                                            }

                                            isLoadMoreRunning = false;
                                            // Example: with a total of 30, the page requested with
                                            // skip 30 sets this flag. The page with skip 15 does
                                            // not.
                                            if (totalItemCount >= maxCount) {
                                                isLoadMoreCompleted = true;
                                            }

                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Also reached for HTML bodies, parse failures and nonzero error
                            // codes, so every response path reopens paging.
                            isLoadMoreRunning = false;
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Whatever the error, the spinner, shimmer and load-more progress are all
                    // hidden.
                    if (error != null) {
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                    }
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    loadmoreProgress.setVisibility(View.GONE);
                    // Retry the first page once if the device is online
                    if (totalItemCount == 0 && !first) {
                        NetworkCheck networkCheck = new NetworkCheck(getActivity());
                        if (networkCheck.isConnectingToInternet())
                            loadfeeds(0);
                    }
                    // Set after the retry is issued. The retry's own error arrives later on the
                    // main thread, so it sees first already true and does not retry again.
                    first = true;
                    // Any failed load, including a later page, shows the empty-state panel. A
                    // birthday flag shows the no-wishes text, and any other flag shows the
                    // let's-chat button.
                    rly_default_create_txt.setVisibility(View.VISIBLE);
                    txt_create_event.setVisibility(View.GONE);
                    txt_create_event.setText(R.string.letschat);
                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                    if (flag != null && flag.equalsIgnoreCase("birthday")) {
                        textView_default_msg.setText(R.string.nobirthdaywishes);
                        textView_default_msg.setVisibility(View.VISIBLE);
                    } else {
                        txt_create_event.setVisibility(View.VISIBLE);
                        txt_create_event.setText(R.string.letschat);

                    }
                    loadmoreProgress.setVisibility(View.GONE);
                    isLoadMoreRunning = false;
                }
            });
            // The request is handed to CommonUtils.timeOutError together with its URL. This method
            // does not add it to a queue itself.
            CommonUtils.timeOutError(contexT, getlisfeeds_url, TopicList);

        } catch (Exception e) {
            // Exceptions thrown while building the filter, URL or request are logged, and no
            // request is made then.
            e.printStackTrace();
        }
    }

    // Refreshes like and comment counts of the visible items every 30 seconds
    private void start() {
        // Runs at once, then every 30 seconds until onStop. The likeCall and commentCall gates
        // stop a new poll from starting while the previous request of the same kind is still
        // pending. A poll posted by an earlier call is removed first.
        handler.removeCallbacksAndMessages(null);
        isRunning = true;
        likeCall = true;
        commentCall = true;
        // A delay of 0 runs the first tick on the next pass of the main looper. Each tick posts
        // itself again before clearing temp files, so the chain continues until the handler's
        // callbacks are removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a connection, a tick only shows a toast. It still reschedules, so the
                // toast repeats every 30 seconds while offline.
                if (networkCheck.isConnectingToInternet()) {
                    if (likeCall) {
                        like_feeds();
                    }
                    if (commentCall) {
                        comments_feeds();
                    }
                } else {
                    CommonUtils.toastShort(contexT, "You don't have internet connection.");
                }
                handler.postDelayed(this, 30000L);
                // Temp files in the cache directory are cleared on every tick, online or not.
                LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
            }
        }, 0);
    }

    /**
     * Called by pager setups that use visibility hints. Hiding the page releases the video
     * players, and showing it does nothing extra here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            videoStop();
        }
    }

    /**
     * Releases every player through MxVideoPlayer's static call and logs any exception. Both catch
     * clauses behave the same.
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
     * Starts the poll on every resume, even before any rows exist. With no rows, the windows in
     * like_feeds and comments_feeds collect nothing and send empty id lists.
     */
    @Override
    public void onResume() {
        start();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The poll has already been stopped in onStop, which runs before onDestroy. Only the players
     * are released here.
     */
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
     * Besides releasing players, it clears the same cache temp files the poll clears on each tick.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        videoStop();
        LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
        Log.e("Low MEM", "");
    }

    /**
     * This handler is used only for the poll runnable in this class, so removing all its callbacks
     * ends the poll.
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
     * Sends the current like counts of the rows around the last visible position. It writes the
     * counts the server returns into the matching rows of eventsObjectArray.
     */
    private void like_feeds() {
        likeCall = false;
        String idsList = "";
        String joinedIds = "";
        ArrayList<String> idsArray = new ArrayList<String>();
        // Window of positions: last, last+1, last+2, last-1, last-2. With last = 7 that is 7, 8,
        // 9, 6, 5. Indexes out of range are skipped. With 15 rows and last = 13, it
        // sends 13, 14, 12 and 11.
        int lastVisibleItem = LinearLayoutManager.class.cast(recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Collects "id-count" pairs around the last visible item
        for (int i = 0; i < 5; i++)
            try {
                JSONObject obj = null;
                if (i == 3) {
                    obj = eventsObjectArray.get(lastVisibleItem - 1);
                } else if (i == 4) {
                    obj = eventsObjectArray.get(lastVisibleItem - 2);
                } else {
                    obj = eventsObjectArray.get(lastVisibleItem + i);
                }
                // Each pair is the row id and its stored like count joined by a hyphen. For
                // example, id 101 with 3 likes gives 101-3.
                idsArray.add(obj.getInt("id") + "-" + obj.getInt("like_count"));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        String[] idsArr = new String[idsArray.size()];
        idsArr = idsArray.toArray(idsArr);
        // joinedIds is recomputed on each pass by stripping the trailing comma. After the loop,
        // pairs 101-3 and 102-0 give 101-3,102-0, and with no pairs it stays empty.
        for (String s : idsArr) {
            idsList += s + ",";
            joinedIds = idsList.replaceAll(",$", "");
        }
        String Feeds_like_url = HowdyUtils.Feeds_like_url(joinedIds, LoginSessionManagement.getAccessToken(contexT));
        Log.e("Feeds_pusher_url", Feeds_like_url);

        StringRequest chatlist = new StringRequest(Request.Method.GET, Feeds_like_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The gate reopens as soon as any response arrives, before parsing, so a
                        // malformed body does not stop later polls.
                        likeCall = true;
                        if (response != null) {
                            try {
                                JSONObject jsonObject_response = new JSONObject(response);
                                Log.e("Feeds_pusher_res", String.valueOf(jsonObject_response));
                                JSONObject errorr = jsonObject_response.getJSONObject("error");
                                if (errorr.getInt("code") == 0) {
                                    if (jsonObject_response.has("data")) {
                                        JSONArray data_list = jsonObject_response.getJSONArray("data");
                                        if (data_list.length() > 0) {
                                            Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray));
                                            // Each stored row is compared with every returned id
                                            // and count object. A match overwrites like_count in
                                            // that same JSONObject and tells the adapter to redraw
                                            // all rows, once per match. Rows outside the sent
                                            // window change too if the server returns their ids.
                                            for (int t = 0; t < eventsObjectArray.size(); t++) {
                                                JSONObject feedRow = eventsObjectArray.get(t);
                                                int object_id = feedRow.getInt("id");
                                                Log.e("data_list", String.valueOf(eventsObjectArray));
                                                for (int j = 0; j < data_list.length(); j++) {
                                                    JSONObject jsObject = data_list.getJSONObject(j);
                                                    int returnedId = jsObject.getInt("id");
                                                    if (object_id == returnedId) {
                                                        feedRow.put("like_count", jsObject.getInt("count"));
                                                        Log.e("object1_like_count", String.valueOf(feedRow.getInt("like_count")));
                                                        eventsObjectArray.set(t, feedRow);
                                                        videoAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    if (jsonObject_response.has("error")) {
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
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    likeCall = true;
                }
            }
        }) {
            // The parameter map is empty and no extra headers are added. The id pairs and the
            // access token travel in the URL.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        // Goes through the app-wide request queue. Afterwards, the queue's cache entry stored
        // under this URL is removed.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(chatlist);
        requestQueue.getCache().remove(Feeds_like_url);
    }

    /**
     * Does the same for comment counts as like_feeds does for likes. It uses the same window, is
     * gated by commentCall, and writes returned counts into comment_count.
     */
    private void comments_feeds() {
        commentCall = false;
        String idsList = "";
        String joinedIds = "";
        ArrayList<String> idsArray = new ArrayList<String>();
        // Same window as like_feeds: last, last+1, last+2, last-1, last-2. It skips any
        // index out of range.
        int lastVisibleItem = LinearLayoutManager.class.cast(recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Collects "id-count" pairs around the last visible item
        for (int i = 0; i < 5; i++)
            try {
                JSONObject obj = null;
                if (i == 3) {
                    obj = eventsObjectArray.get(lastVisibleItem - 1);
                } else if (i == 4) {
                    obj = eventsObjectArray.get(lastVisibleItem - 2);
                } else {
                    obj = eventsObjectArray.get(lastVisibleItem + i);
                }
                // For example, id 101 with 2 comments gives 101-2. A row missing comment_count
                // throws here and is skipped.
                idsArray.add(obj.getInt("id") + "-" + obj.getInt("comment_count"));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        String[] idsArr = new String[idsArray.size()];
        idsArr = idsArray.toArray(idsArr);
        for (String s : idsArr) {
            idsList += s + ",";
            joinedIds = idsList.replaceAll(",$", "");
        }
        String Feeds_comment_url = HowdyUtils.Feeds_comment_url(joinedIds, LoginSessionManagement.getAccessToken(contexT));
        Log.e("Feeds_pusher_url", Feeds_comment_url);

        StringRequest chatlist = new StringRequest(Request.Method.GET, Feeds_comment_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Reopened before parsing, like likeCall, so a bad body does not block
                        // later comment polls.
                        commentCall = true;
                        if (response != null) {
                            try {
                                JSONObject jsonObject_response = new JSONObject(response);
                                Log.e("Feeds_pusher_res", String.valueOf(jsonObject_response));
                                JSONObject errorr = jsonObject_response.getJSONObject("error");
                                if (errorr.getInt("code") == 0) {
                                    if (jsonObject_response.has("data")) {
                                        JSONArray data_list = jsonObject_response.getJSONArray("data");
                                        if (data_list.length() > 0) {
                                            Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray));
                                            for (int t = 0; t < eventsObjectArray.size(); t++) {
                                                JSONObject feedRow = eventsObjectArray.get(t);
                                                int object_id = feedRow.getInt("id");
                                                Log.e("data_list", String.valueOf(eventsObjectArray));
                                                for (int j = 0; j < data_list.length(); j++) {
                                                    JSONObject jsObject = data_list.getJSONObject(j);
                                                    int returnedId = jsObject.getInt("id");
                                                    if (object_id == returnedId) {
                                                        // Overwrites comment_count in the stored JSONObject
                                                        // itself and redraws the adapter once per matching
                                                        // id.
                                                        feedRow.put("comment_count", jsObject.getInt("count"));
                                                        Log.e("object1_like_count", String.valueOf(feedRow.getInt("comment_count")));
                                                        eventsObjectArray.set(t, feedRow);
                                                        Log.e("object1_like_count11", String.valueOf(eventsObjectArray));
                                                        videoAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    if (jsonObject_response.has("error")) {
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
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    commentCall = true;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // Uses the same shared queue and cache removal as like_feeds, keyed by the comment URL.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(chatlist);
        requestQueue.getCache().remove(Feeds_comment_url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
