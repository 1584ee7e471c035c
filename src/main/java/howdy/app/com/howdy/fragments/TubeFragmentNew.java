/*
 * Shows a vertically paged feed of tube videos fetched 15 at a time with Volley: either the
 * general list (filtered by partner when a partner is set) or one profile's videos. onCreateView
 * wires the RecyclerView, the adapter and two scroll listeners, then starts the first load through
 * loadFeed_call. When scrolling stops near the end, the idle listener calls loadfeeds for the next
 * page until isLoadMoreCompleted is set. While the fragment is resumed, a Handler loop from
 * startBackground polls like and comment counts for the rows around the last visible position and
 * writes them into videoInfoList, the list the adapter shows. Playback is released through
 * MxVideoPlayer on vertical scrolling, on pause, when hidden and on destroy.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;

import hb.xvideoplayer.MxVideoPlayer;
import hb.xvideoplayer.MxVideoPlayerWidget;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.TubeVideoAdapter;
import howdy.app.com.howdy.adapters.TubeVideoModel;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TubeFragmentNew extends Fragment {

    /**
     * Runs the 30-second count polling that startBackground posts. onStop, onDetach and onDestroy
     * clear its queue, so the loop stops until onResume starts it again.
     */
    private Handler handler = new Handler();
    /**
     * True when no like-count request is in flight. like_feeds clears it and both of its listeners
     * set it back, so a slow reply makes later ticks skip the like request instead of stacking
     * requests.
     */
    private boolean likeCall = true;
    /**
     * Same guard as likeCall, for the comment-count request sent by comments_feeds.
     */
    private boolean commentCall = true;
    NetworkCheck networkCheck;
    /**
     * Rows shown by the adapter. loadfeeds appends each page here and the poll replies change
     * counts in place. loadFeed_call swaps in a new empty list, which reaches the adapter only
     * through mAdapter.update when a page arrives.
     */
    private List<TubeVideoModel> videoInfoList= new ArrayList<>();
    private boolean firstTime= true;
    /**
     * Set while a page request is pending, so the idle listener does not send a second request for
     * the same page. Both Volley listeners of loadfeeds clear it.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once the last page has arrived, which stops further load-more requests. Only
     * loadFeed_call clears it again.
     */
    private boolean isLoadMoreCompleted = false;
    private boolean isRunning = false;
    /**
     * True from the moment loadfeeds sends a request until either of its listeners runs.
     */
    private boolean isRunningFeed = false;
    private boolean paused = false;
    RecyclerView recyclerViewFeed;
    LinearLayout loadmoreProgress;
    private Context context;
    /**
     * Skip value for the next page. loadfeeds copies it from _metadata.to (0 when that is null),
     * and loadFeed_call resets it to 0.
     */
    private int toCount = 0;
    /**
     * Row count of the latest page. Fewer than 15 marks the end of the feed.
     */
    private int currentReqCount = 0;
    public RelativeLayout rly_default_create_txt;
    TextView txt_create_event,textView_default_msg;
    RelativeLayout swipeHint;
    /**
     * Allows one automatic retry of a failed first page. The error listener sets it to true on the
     * first failure and nothing here clears it.
     */
    boolean first=false;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TubeVideoAdapter mAdapter;
    private LinearLayoutManager layoutManagerTube;
    ShimmerFrameLayout shimmerFrameLayout;
    private MxVideoPlayerWidget videoViewTube;
    ProgressDialog dialog;
    /**
     * 1 when the arguments ask for a profile's videos (using profile_id). 0, also when the
     * arguments are missing, selects the general feed.
     */
    int fromProfile;
    String profile_id;
    ProgressBar loadMoreprogressBar7;
    RecyclerView.LayoutManager layoutManager;
    int playPosition;


    List<Fragment> listFragments = new ArrayList<>();



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tubevideo_layout_exo, container, false);
        context=getActivity();
        networkCheck =new NetworkCheck(getActivity());
        // getArguments() is null when the fragment was added without arguments. The exception is
        // caught and logged, so fromProfile stays 0 and profile_id stays null.
        try {
            fromProfile = getArguments().getInt("profile", 0);
            profile_id = getArguments().getString("profile_id");
        }catch (Exception e){
            e.printStackTrace();
        }

        recyclerViewFeed =  view.findViewById(R.id.recyclerViewFeed);
        loadmoreProgress =  view.findViewById(R.id.loadmoreProgress);

        rly_default_create_txt =view.findViewById(R.id.rly_default_create_txt);
        txt_create_event =view.findViewById(R.id.txt_create_event);
        textView_default_msg =view.findViewById(R.id.textView_default_msg);
        swipeHint =  view.findViewById(R.id.swipehintLayout);
        loadMoreprogressBar7 = view.findViewById(R.id.progressBar7);
        videoStop();

        try {
            // The fab views are static fields of MainActivity. A failure here is only logged, so
            // the rest of the setup still runs.
            MainActivity.fabImage.setVisibility(View.VISIBLE);
            MainActivity.fab.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        // The placeholder shimmer runs until a page reply arrives. Only the success listener of
        // loadfeeds stops and hides it.
        shimmerFrameLayout.startShimmer();

        // The adapter starts with the same list object as videoInfoList.
        mAdapter = new TubeVideoAdapter(videoInfoList, getActivity());
        layoutManagerTube = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerViewFeed.setLayoutManager(layoutManagerTube);

        ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable);
        recyclerViewFeed.setItemAnimator(new DefaultItemAnimator());
        recyclerViewFeed.setAdapter(mAdapter);
        recyclerViewFeed.smoothScrollToPosition(0);
        // Once scrolling settles, this listener works out which row counts as current: normally
        // the first visible row, or the next fully visible one when most of the first has scrolled
        // out.
        recyclerViewFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This local playPosition shadows the field of the same name, so the field is
                    // not changed here.
                    int playPosition = layoutManagerTube.findFirstVisibleItemPosition();
                    if (playPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The first completely visible position is RecyclerView.NO_POSITION (-1) when
                    // no row fits fully. The visible >= 0 check below excludes that case.
                    int visible = layoutManagerTube.findFirstCompletelyVisibleItemPosition();

                    int end = layoutManagerTube.findLastCompletelyVisibleItemPosition();
                    for (int i = visible; i <= end; i++) {
                        View child = layoutManagerTube.findViewByPosition(i);
                        if (child != null) {
                             MxVideoPlayerWidget playerWidget = child.findViewById(R.id.video_view);
                        }
                    }

                    Log.e("playPosition", String.valueOf(playPosition));
                    Log.e("visible", String.valueOf(visible));

                    // if more than half of the first item is scrolled out, take the first completely visible one
                    if (visible >= 0 &&  playPosition != visible) {
                        int[] firstVisibleItemParentLocation = new int[2];
                        int[] firstVisibleItemLocation = new int[2];

                        MxVideoPlayerWidget recyclerViewChild = layoutManagerTube.findViewByPosition(playPosition).findViewById(R.id.video_view);
                        recyclerViewChild.getLocationInWindow(firstVisibleItemLocation);
                        rv.getLocationInWindow(firstVisibleItemParentLocation);

                        // px is the player's top edge minus the RecyclerView's top, both in window
                        // coordinates; a negative value means the player is partly above the list.
                        // Example: height 1000 and px -600 give 0.6 > 0.5, so the fully visible
                        // row is taken. With px -300 the ratio is 0.3, so the first row stays
                        // current.
                        int px = firstVisibleItemLocation[1] - firstVisibleItemParentLocation[1];
                        if (px < 0 && (Math.abs(px) * 1.0 / recyclerViewChild.getHeight()) > 0.5) {
                            playPosition = visible;
                        }
                    }

                    View child = layoutManagerTube.findViewByPosition(playPosition);
                    MxVideoPlayerWidget playerWidget = child.findViewById(R.id.video_view);
                }
            }

        });
        // PagerSnapHelper stops each fling with a single row centered, so the feed moves one video
        // at a time.
        SnapHelper snapHelperStart = new PagerSnapHelper();
        snapHelperStart.attachToRecyclerView(recyclerViewFeed);

        // The prompt's text color follows the saved background setting: "0" and "1" give white and
        // "2" gives black. Any other value keeps the layout's color.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
        }

        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens FeedAdd from the empty-feed prompt, with extras marking a first status
                // update and user id "0".
                Intent intent = new Intent(getActivity(), FeedAdd.class);
                intent.putExtra( "statusupdatefirsttime","statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                startActivity(intent);
            }
        });
        // swipe refresh
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // Pull to refresh restarts from the first page. The old rows stay on screen until a new
        // page is handed to the adapter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            loadFeed_call();
        });
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_orange_dark,
                android.R.color.black, android.R.color.holo_blue_dark);


        loadFeed_call();

        view.findViewById(R.id.okClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The okClose tap is forwarded to swipeHint by running that view's own click
                // listener.
                swipeHint.callOnClick();
            }
        });

        recyclerViewFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                 // Vertical movement of more than one pixel releases every player, so playback
                 // stops as soon as the feed moves. A dy of -1, 0 or 1 is ignored.
                 if(dy > 1 || dy < -1)
                 {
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
                LinearLayoutManager manager = (LinearLayoutManager) recyclerViewFeed.getLayoutManager();

                // i is the adapter's row count and is passed to loadfeeds as count. The server
                // skip comes from toCount; count only drives the empty-feed and end-of-feed
                // checks.
                int i = manager.getItemCount();


                int totalVisibleItemCount = manager.findLastVisibleItemPosition()  ;
                int totalCount = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // Fires when the last visible row is within five of the end. Example: with 15
                    // rows, last visible position 10 gives 10 >= 15 - 5, so the next page is
                    // requested; at position 9 nothing happens.
                    if (totalVisibleItemCount >= totalCount - 5 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        // get more items
                        isLoadMoreRunning = true;
                        loadMoreprogressBar7.setVisibility(View.VISIBLE);
                        loadfeeds(i);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Resets paging and loads the first page. isLoadMoreRunning is set first so the idle listener
     * cannot request another page while this one is pending.
     */
    private void loadFeed_call() {
        videoInfoList= new ArrayList<>();
        isLoadMoreCompleted = false;
        isLoadMoreRunning = true;
        toCount=0;
        loadfeeds(0);
    }


    /**
     * Fetches one page of up to 15 videos starting at toCount. count is the row count the caller
     * already had: 0 means a first page, which enables the empty-feed prompt and the single retry
     * on failure.
     */
    private void loadfeeds(final int count) {


        isRunningFeed = true;
        String filter = null;
        // In partner mode the filter adds a where clause with the session's subdomain and partner
        // ids. Both filters sort newest id first and take 15 rows after skipping toCount.
        if (CommonUtils.partner_id != 0 ) {
            filter =  "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\""+toCount+"\"}&where={\"subdomain\":"+LoginSessionManagement.getDomain_userID(context)+",\"partner_id\":"+LoginSessionManagement.getDomainID(context)+"}";
        } else {
            filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\""+toCount+"\"}\n";
        }

        String url = HowdyUtils.getTubeVideolist(LoginSessionManagement.getAccessToken(context),"") +"&filter="+filter;

        // Profile mode asks for the profile's own videos, with the same paging filter.
        if(fromProfile == 1){
            url = HowdyUtils.getTubeVideolist(LoginSessionManagement.getAccessToken(context),"/"+profile_id) +"&filter="+filter;
        }
        StringRequest getfeedsReq = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                // Every reply, even one that cannot be parsed, ends the shimmer and the spinners
                // and clears the busy flags before parsing. A bad page therefore does not block
                // later load-more attempts.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadMoreprogressBar7.setVisibility(View.GONE);
                isRunningFeed = false;
                isLoadMoreRunning = false;

                // A body starting with exactly "<HTML>" is not parsed, so the list and toCount
                // stay as they were.
                if(response!=null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse--se", response);

                    try {
                        JSONObject responseObj = new JSONObject(response);

                        // A missing "error" or "_metadata" object throws a JSONException. The
                        // catch below then logs it and no rows are added.
                        JSONObject errorobj = responseObj.getJSONObject("error");
                        int getcount = responseObj.getJSONObject("_metadata").getInt("total");
                        // A null "to" resets the skip to 0, so the next page request would start
                        // again from the newest video.
                        if(responseObj.getJSONObject("_metadata").isNull("to")){
                            toCount = 0;
                        }else{
                            toCount = responseObj.getJSONObject("_metadata").getInt("to");

                        }

                        // Rows are read only when the error code is 0 and a "data" array is
                        // present.
                        if (errorobj.getInt("code") == 0 && responseObj.has("data")) {

                            JSONArray datapost = responseObj.getJSONArray("data");
                            currentReqCount = datapost.length();

                            // Only an empty first page shows the create-feed prompt; an empty
                            // later page just ends paging through the check further down.
                            if (count == 0 && datapost.length() == 0) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText(R.string.createfeeds);
                                textView_default_msg.setText(LoginSessionManagement.getDomainName(context) + context.getString(R.string.createfeedscontent));
                                // In partner mode, the saved theme color string is parsed as a
                                // decimal int color for the button and the message. Otherwise the
                                // app's status_bar color is used.
                                if (CommonUtils.partner_id != 0) {

                                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                                } else {
                                    txt_create_event.setBackgroundColor(context.getResources().getColor(R.color.status_bar));
                                    textView_default_msg.setTextColor(context.getResources().getColor(R.color.status_bar));
                                }

                            }

                            // Each item becomes one TubeVideoModel. "content" supplies the id,
                            // counts, subject and liked flag, and "user" supplies the name and id.
                            // A missing required key throws: rows built earlier in this page stay
                            // in videoInfoList, but the adapter update and the end check below are
                            // skipped.
                            for (int i = 0; i < datapost.length(); i++) {
                                JSONObject objdatapost = datapost.getJSONObject(i);
                                TubeVideoModel tubevideoMode =new TubeVideoModel();



                                tubevideoMode.setLikeCount(objdatapost.getJSONObject("content").getInt("like_count"));
                                tubevideoMode.setCommentCount(objdatapost.getJSONObject("content").getInt("comment_count"));
                                tubevideoMode.setId(objdatapost.getJSONObject("content").getInt("id"));
                                tubevideoMode.setUserHandle(objdatapost.getJSONObject("user").getString("first_name"));
                                tubevideoMode.setUserId(objdatapost.getJSONObject("user").getInt("user_id"));
                                tubevideoMode.setTitle(objdatapost.getJSONObject("content").getString("subject"));
                                tubevideoMode.setUrl(objdatapost.getString("s3_url"));
                                tubevideoMode.setViewCount(objdatapost.getString("views_count_display"));
                                tubevideoMode.setLiked(objdatapost.getJSONObject("content").getInt("liked_user"));
                                tubevideoMode.setmProfileUrl(objdatapost.getString("user_profile_url"));
                                // The three ids are read in order inside one try, so a missing
                                // foreign_id also leaves live_flag and attachment_id unset. The
                                // row is still added.
                                try {
                                    tubevideoMode.setForeign_id(objdatapost.getInt("foreign_id"));
                                    tubevideoMode.setLive_flag(objdatapost.getInt("live_flag"));
                                    tubevideoMode.setAttachment_id(objdatapost.getInt("attachment_id"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // A missing image_s3_url only leaves the cover unset.
                                try {
                                    tubevideoMode.setCoverUrl(objdatapost.getString("image_s3_url"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                videoInfoList.add(tubevideoMode);
                            }

                            // The whole accumulated list, not just the new page, is passed to the
                            // adapter and every row is redrawn.
                            mAdapter.update(videoInfoList);
                            mAdapter.notifyDataSetChanged();
                            isLoadMoreRunning = false;

                            // Paging ends when the caller's row count has reached the server total
                            // or the page was short. Example: total 40 gives pages of 15, 15 and
                            // 10. The third call has count 30, which is below 40, but 10 < 15 sets
                            // isLoadMoreCompleted.
                            if (count >= getcount || currentReqCount < 15) {
                                isLoadMoreCompleted = true;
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

                // Clearing the flag lets the next idle scroll try the page again.
                isLoadMoreRunning = false;
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A first page that fails while the device reports a connection is reloaded once.
                // first stays true afterwards, so later first-page failures only stop the
                // spinners.
                if(count == 0 && !first && new NetworkCheck(getActivity()).isConnectingToInternet()){
                    loadFeed_call();
                }
                first = true;
                loadMoreprogressBar7.setVisibility(View.GONE);
                isRunningFeed = false;

            }
        });
        // The app's Volley queue is used. The URL's cache entry is dropped and caching is
        // turned off, so every page is fetched from the network.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(url);
        getfeedsReq.setShouldCache(false);
        // 30-second timeout and zero retries: a page that times out goes straight to the error
        // listener and is not resent by Volley.
        getfeedsReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(getfeedsReq);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (videoViewTube != null) {
                new Runnable() {
                    @Override
                    public void run() {
                    }
                };
            }
        } else {
            videoStop();
        }
    }

    public void videoStop(){
        // Players are released only when videoViewTube is set or the view exists, and the release
        // is posted to the main looper.
        if (videoViewTube != null || getView() != null) {
            // Posting to the main looper means the release always runs on the main thread, on its
            // next pass, whichever thread calls videoStop.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        MxVideoPlayer.releaseAllVideos();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }
    @Override
    public void onResume() {
        // Starts the count polling each time the fragment resumes. onStop cleared the previous
        // loop.
        startBackground();
        // The rows are bound again, so a player that videoStop released in onPause shows its cover
        // and plays again on a tap.
        mAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onDetach() {
        // Removes pending poll ticks so none runs after the fragment leaves its activity.
        handler.removeCallbacksAndMessages(null);
        super.onDetach();
        Log.e("onDetach","");
    }

    @Override
    public void onPause() {
        // Released here rather than in onStop: releaseAllVideos stops whichever player plays, and
        // a screen opened over this one (a live video page) starts its own before this one stops.
        videoStop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        videoStop();
        // Clearing the handler stops the poll loop, so no further count requests are sent.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public void onStop() {
        // Pauses polling while the fragment is not visible. onResume starts it again through
        // startBackground.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    // refreshes like and comment counts of the items around the visible position every 30 seconds
    private void  startBackground(){
        // Clearing first means a repeated onResume replaces the loop instead of running two loops
        // side by side.
        handler.removeCallbacksAndMessages(null);
        isRunning = true;
        // Both guards are reset so the first tick sends both requests, even if a reply from before
        // the stop never arrived.
        likeCall = true;
        commentCall = true;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                    // A tick while offline shows a toast and sends nothing. The loop continues
                    // either way.
                    if (networkCheck.isConnectingToInternet()) {

                        if(likeCall) {
                            like_feeds();
                        }
                        if(commentCall) {
                            comments_feeds();
                        }
                    } else {
                        CommonUtils.toastShort(getActivity(), "You don't have internet connection.");
                    }
                // The tick reschedules itself, so it repeats every 30 seconds until the handler's
                // callbacks are removed.
                handler.postDelayed(this, 30000);
            }
        }, 0);
    }

    /**
     * Sends the current like counts of up to five rows near the last visible position, then stores
     * the counts the server returns for matching ids.
     */
    private void like_feeds() {
        likeCall = false;

        // The last visible position is -1 when no row is shown. The first get below then throws
        // and the loop collects nothing.
        int lastvisible =  ((LinearLayoutManager) recyclerViewFeed.getLayoutManager()).findLastVisibleItemPosition()  ;

        String finalData_split = "";
        String likeString = "";

        TubeVideoModel tubeModel;
        // Positions are tried in the order last, last+1, last+2, last-1, last-2. The first
        // position out of range throws and ends the loop. Example: with 10 rows and last visible
        // 9, position 10 fails at x = 1, so only row 9 is sent.
        for (int x = 0; x < 5; x++) {
            try {
                if(x==3){
                    tubeModel = videoInfoList.get((lastvisible-1));
                }
                else if(x==4){
                    tubeModel = videoInfoList.get((lastvisible-2));
                }
                else {
                    tubeModel = videoInfoList.get((lastvisible + x));
                }
                final List<String> events = new ArrayList<String>();

                // Each row adds "id-likeCount" followed by a comma, and the trailing comma is
                // stripped after every addition. Example: id 101 with 3 likes, then id 102 with 0
                // likes, gives "101-3,102-0".
                events.add(tubeModel.getId() + "-" + tubeModel.getLikeCount());
                String[] stringArray =
                        events.toArray(new String[events.size()]);
                for (String data : stringArray) {
                    likeString = likeString + data + ",";
                    finalData_split = likeString.replaceAll(",$", "");
                }
            }catch (Exception e){
                e.printStackTrace();
                break;
            }
        }


        String url = HowdyUtils.Feeds_like_url(finalData_split,LoginSessionManagement.getAccessToken(getActivity()));
        StringRequest getfeedsReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The guard is released before parsing, so a malformed reply still lets the next
                // tick ask again.
                likeCall = true;
                if(response!= null){
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        Log.e("Feeds_pusher_res", String.valueOf(responseObj));
                        JSONObject erroobb = responseObj.getJSONObject("error");
                        if (erroobb.getInt("code") == 0) {

                            if (responseObj.has("data")) {
                                JSONArray jObjData = responseObj.getJSONArray("data");
                                if (jObjData.length() > 0) {
                                    // Each row whose id matches an entry in the reply takes that
                                    // entry's count. The adapter is redrawn on every match.
                                    for (int j = 0; j < videoInfoList.size(); j++) {
                                        TubeVideoModel feedmodel = videoInfoList.get(j);
                                        int Feed_id = feedmodel.getId();

                                        Log.e("data_list", String.valueOf(videoInfoList));
                                        for (int i = 0; i < jObjData.length(); i++) {
                                            JSONObject objects_data_like = jObjData.getJSONObject(i);
                                            if (Feed_id == objects_data_like.getInt("id")) {
                                                int like_count = objects_data_like.getInt("count");
                                                objects_data_like.getInt("count");

                                                feedmodel.setLikeCount(like_count);

                                                videoInfoList.set(j, feedmodel);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }

                                    }
                                }
                            }

                            if (responseObj.has("error")) {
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
                }
                likeCall = true;
            }
        });
        // The request is passed, together with its URL, to CommonUtils.timeOutError; it is not
        // added to a queue directly here as in loadfeeds.
        CommonUtils.timeOutError(getActivity(),url,getfeedsReq);

    }

    /**
     * Same row selection and reply matching as like_feeds, but for comment counts, guarded by
     * commentCall.
     */
    private void comments_feeds() {
        commentCall = false;

        int lastvisible = LinearLayoutManager.class.cast(recyclerViewFeed.getLayoutManager()).findLastVisibleItemPosition()  ;

        String finalData_split = "";
        String commentString = "";

        TubeVideoModel eventmode;
        // Same position order and stop on the first out-of-range position as in like_feeds.
        for (int x = 0; x < 5; x++) {
            try {
                if(x==3){
                    eventmode = videoInfoList.get((lastvisible-1));
                }
                else if(x==4){
                    eventmode = videoInfoList.get((lastvisible-2));
                }
                else {
                    eventmode = videoInfoList.get((lastvisible + x));
                }
                final List<String> events = new ArrayList<String>();

                // Entries take the form "id-commentCount" and are joined with commas, for example
                // "101-4,102-0".
                events.add(eventmode.getId() + "-" + eventmode.getCommentCount());
                String[] stringArray =
                        events.toArray(new String[events.size()]);
                for (String data : stringArray) {
                    commentString = commentString + data + ",";
                    finalData_split = commentString.replaceAll(",$", "");
                }

            }catch (Exception e){
                e.printStackTrace();
                break;
            }
        }


        String url = HowdyUtils.Feeds_comment_url(finalData_split, LoginSessionManagement.getAccessToken(getActivity()));
        StringRequest getfeedsReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        Log.e("Feeds_pusher_res", String.valueOf(responseObj));
                        JSONObject erroobb = responseObj.getJSONObject("error");
                        if (erroobb.getInt("code") == 0) {

                            if (responseObj.has("data")) {
                                JSONArray jObjData = responseObj.getJSONArray("data");
                                if (jObjData.length() > 0) {
                                    Log.e("eventsObjectArray3", String.valueOf(videoInfoList));

                                    for (int j = 0; j < videoInfoList.size(); j++) {
                                        TubeVideoModel feedmode = videoInfoList.get(j);
                                        int Feed_id = feedmode.getId();
                                        Log.e("data_list", String.valueOf(videoInfoList));

                                        for (int i = 0; i < jObjData.length(); i++) {
                                            JSONObject objects_data_comment = jObjData.getJSONObject(i);

                                            // Each row whose id matches an entry in the reply
                                            // takes that entry's comment count, and the adapter is
                                            // redrawn.
                                            if (Feed_id == objects_data_comment.getInt("id")) {
                                                int comment_count = objects_data_comment.getInt("count");
                                                feedmode.setCommentCount(comment_count);
                                                videoInfoList.set(j, feedmode);
                                                mAdapter.notifyDataSetChanged();

                                            }
                                        }
                                    }
                                }
                            }
                            if (responseObj.has("error")) {
                                Log.e("error", "error");

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The guard is released after the try/catch, so a reply that fails to parse still
                // frees the next tick.
                commentCall = true;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                // A failed request also frees the guard, so the next tick sends again.
                commentCall = true;
            }
        });
        CommonUtils.timeOutError(getActivity(),url,getfeedsReq);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the default handling runs; the feed and its players are left as they are.
        super.onConfigurationChanged(newConfig);
    }
}
