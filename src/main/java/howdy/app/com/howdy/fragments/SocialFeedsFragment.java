/*
 * Shows a paged list of posts fetched from a server and keeps it fresh with two timers that share
 * one handler. onCreateView reads the arguments, wires the tab buttons, the search popup and
 * scroll paging, then posts the first load. loadfeeds, loadfeeds2 and loadFirst append parsed
 * posts to modelList for the adapter, and the raw JSON of each post to eventsObjectArray.
 * loadfeeds1 is a 20-second poll that sets the new-post button instead of adding rows. A 30-second
 * loop from start() asks for the like and comment counts of posts near the last visible row and
 * writes them into that stored JSON. The current tab, the search flag and the paging flags are
 * shared by all loaders.
 */
package howdy.app.com.howdy.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.leocardz.link.preview.library.TextCrawler;

import hb.xvideoplayer.MxVideoPlayer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.FeedVideoListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.MembersListModel;
import howdy.app.com.howdy.helpers.hashat.socicommon.Hashtag;
import howdy.app.com.howdy.helpers.hashat.socicommon.HashtagArrayAdapter;
import howdy.app.com.howdy.helpers.hashat.socicommon.Mention;
import howdy.app.com.howdy.helpers.hashat.socicommon.MentionArrayAdapter;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one feed, chosen by its arguments: myValue picks the endpoint, selection
 * picks the sort or filter, and event_id, profile_id and tag_names narrow the query. Views, the
 * adapter and the sensor manager are all assigned in onCreateView, so the loaders, the timers, the
 * count requests and most lifecycle callbacks rely on it having run first.
 */
public class SocialFeedsFragment extends Fragment {

    /**
     * Static, so a single flag is shared by every instance of this fragment. When onResume finds
     * it true, that instance rebuilds its list from page 0 and sets it back to false, so only the
     * first instance resumed after it was set does the reload.
     */
    public static boolean reload;
    /**
     * Read from this fragment's own "type" argument, so each feed keeps its own. It is passed to
     * birthdaywishedlist when myValue is 4.
     */
    public String comingfrom;
    /**
     * Static: each onCreateView assigns its own empty-state layout here, and all code that shows
     * or hides the empty state goes through this one field.
     */
    public static RelativeLayout rly_default_create_txt;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * The rows handed to the adapter: a null entry for the composer row, then one model per kept
     * post. Refresh, the new-post button and onResume assign a new list; tab switches clear it in
     * place.
     */
    public ArrayList<FeedsListModel> modelList = new ArrayList<>();
    NetworkCheck cd;
    /**
     * The total from _metadata in the latest parsed reply, whichever loader parsed it. Loaders
     * compare the offset they requested with it; a page requested with skip 45 while the total is
     * 40 marks paging as finished.
     */
    int maxCount;
    FeedVideoListAdapter videoAdapter;
    /**
     * Set by the scroll listener before it asks for the next page, and cleared by the loaders
     * inside their success branch after the rows are added. While it is true the scroll listener
     * starts no further page request.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * True once no more pages are expected: a page shorter than 15 rows, an empty poll reply, or
     * an offset at or past maxCount. Pull-to-refresh, the new-post button and a reload in onResume
     * set it back to false.
     */
    private boolean isLoadMoreCompleted = false;
    LinearLayout loadmoreProgress;
    RelativeLayout trending_lay;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView trending_likes, trending_comment, view_lpost;
    ImageView trending_likes_img, trending_comment_img;
    /**
     * Chooses the endpoint in every loader: 1 an event feed, 2 a group feed, 3 the chat list for
     * eventid, 4 the birthday wished list, and any other value the status-update list. It also
     * chooses the row model: with 4 each JSON row is wrapped as it is, otherwise by its media.
     * Read from the "private" argument, except for one package name where it is forced to 2.
     */
    int myValue;
    /**
     * Carries the first-load post, the 20-second poll and every count-refresh loop. onStop removes
     * all callbacks and messages from it at once, so anything else posted here is dropped at the
     * same moment.
     */
    Handler ha = new Handler();
    private Runnable pollRunnable;
    TextView txt_create_event, textView_default_msg;
    String like_res = "";
    String listString1 = "";
    String lismtString2 = "";
    String comment_res = "";
    /**
     * Set to 1 by the poll just before it calls loadfeeds1 and to 0 when scroll paging starts.
     * loadfeeds1 computes and shows the new-post difference only while it is 1.
     */
    int new_feeds = 0;
    private boolean isRunning = false;
    String PACKAGE_NAME;
    private Context contexT;
    private ProgressDialog dialog;

    /**
     * Each is cleared when its count request is sent and set again when the reply or the error
     * arrives, so a 30-second tick skips a kind whose previous request is still out. start() sets
     * both to true so that its first tick always sends.
     */
    private boolean likeCall = true, commentCall = true;
    JSONObject object;
    /**
     * newest_feed_id is the newest id from the last loadfeeds2 reply, and new_feed_id is the gap
     * loadfeeds1 computes against it. Until an id is stored, newest_feed_id is 0 and the first poll
     * reply stores its newest id and shows no new posts.
     */
    int newest_feed_id, new_feed_id;
    int feedlist_id;
    NestedScrollView scrollView;
    RelativeLayout trending;
    private MxVideoPlayer.MxAutoFullscreenListener mSensorEventListener;
    private SensorManager mSensorManager;
    ShimmerFrameLayout shimmerFrameLayout;
    protected String fileName = "sample.json";
    /**
     * hashtag is null from the opening of the search popup until a suggestion reply with at least
     * one entry arrives. It then holds the title of the last suggestion, and when a search is
     * submitted the whole typed text replaces it. The loaders match post subjects against
     * String.valueOf(hashtag).
     */
    String event_id = "", remove_trending, hashtag;
    /**
     * admin_post is checked when the first page comes back empty: "0" offers the composer prompt,
     * while any other value, null included, disables the button and shows the admin-only text. All
     * three values are also handed to the adapter.
     */
    public String admin_post, online_event_type, is_admin;
    /**
     * Becomes true after any failed feed request from any loader. A failed first page is therefore
     * retried at most once per instance, and not at all if an earlier request already failed.
     */
    boolean first = false;
    /**
     * key holds only the last space-separated word of the search text; it is the value sent for
     * tag suggestions.
     */
    String form_feed_fragment = "", key;
    ArrayList<String> selectedmemberslist = new ArrayList<>();
    List<String> list;
    String forward_id = "";
    public ArrayList<String> modulearrayusers;
    public int eventid, moduleid;
    /**
     * A non-empty profile_id hides the trending layout and makes the loaders ask for the "users"
     * list of that profile; empty or null means profile "0" with the "all" list.
     */
    public String profile_id = "";
    String remove_trending_buttons, data;
    /**
     * Static list filled by MembershipList with up to five groups per call. It is appended to on
     * every onCreateView and is not cleared in this class, so it is shared by all instances.
     */
    public static List<MembersListModel> MembersObjectArray = new ArrayList<>();
    public String tag_names = "";
    /**
     * 1 while search results are displayed; the loaders then keep only posts whose subject
     * contains hashtag. Each tab button and a tag tap set it back to 0, while pull-to-refresh and
     * paging keep it, so they go on filtering in the same way.
     */
    int common_search = 0;
    ImageView all_img, inbox_img, search_img, searchpopup_img;
    TextView all, inboxtext, searchtext;
    /**
     * The active tab: 0 all posts newest first, 1 by like count, 2 by comment count, 3 the
     * signed-in user's own posts, 4 posts with tag_names, 5 search. Refresh and paging reuse it,
     * and the poll stops rescheduling itself once it is 5. It starts at 0.
     */
    int selection;
    AutoCompleteTextView searchtextcontent;
    private ArrayAdapter<Mention> defaultMentionAdapter1;
    private ArrayAdapter<Hashtag> defaultHashtagAdapter1;
    /**
     * Raw JSON of the received posts in arrival order, cleared when a page 0 reply is parsed. Its
     * size is the skip value for the next page, and the count refresh reads and updates these
     * objects.
     */
    ArrayList<JSONObject> eventsObjectArray = new ArrayList<>();
    private TextCrawler textCrawler;
    RequestManager p;
    /**
     * The search dialog; searchPopup creates a new one on every tap of the search button.
     */
    Dialog popupViewFitnessCheck;

    public SocialFeedsFragment() {
    }

    /**
     * Reads the arguments, binds and tints the views, installs every listener, starts the
     * 20-second poll and posts the first load. The loading dialog shown here stays up until a
     * loader dismisses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_recycler_list, container, false);
        PACKAGE_NAME = getActivity().getPackageName();
        contexT = getActivity();
        // All arguments are read inside one try block. A missing bundle throws on the first read,
        // event_id becomes empty and the remaining fields keep their initial values; a missing key
        // only yields 0 or null, which later checks handle for profile_id, tag_names,
        // remove_trending_buttons and admin_post.
        try {
            // For this one package name the feed is always a group feed whose id comes from the
            // stored company id, and the "private" and "event_id" arguments are ignored. The
            // loaders read that stored id again on every call.
            if (PACKAGE_NAME.equals("com.app.credcv")) {
                myValue = 2;
                event_id = LoginSessionManagement.getCompany_id(contexT);
            } else {
                myValue = getArguments().getInt("private");
                event_id = getArguments().getString("event_id");
            }
            moduleid = getArguments().getInt("moduleid");
            comingfrom = getArguments().getString("type");
            profile_id = getArguments().getString("profile_id");
            form_feed_fragment = getArguments().getString("form_feed_fragment");
            remove_trending_buttons = getArguments().getString("remove_trending");
            tag_names = getArguments().getString("hashname");
            admin_post = getArguments().getString("admin_post");
            is_admin = getArguments().getString("is_admin");
            online_event_type = getArguments().getString("online_event_type");

        } catch (Exception e) {
            event_id = "";
            e.printStackTrace();
        }
        videoStop();

        // Not cancelable, so the screen stays blocked until a loader dismisses the dialog after a
        // reply, a parse failure or a network failure.
        dialog = new ProgressDialog(contexT);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        trending = (RelativeLayout) rootView.findViewById(R.id.trending);
        trending_lay = (RelativeLayout) rootView.findViewById(R.id.trending);
        trending_likes = (TextView) rootView.findViewById(R.id.trending_likes);
        trending_comment = (TextView) rootView.findViewById(R.id.trending_comment);
        trending_likes_img = (ImageView) rootView.findViewById(R.id.trending_likes_img);
        trending_comment_img = (ImageView) rootView.findViewById(R.id.trending_comment_img);
        all_img = (ImageView) rootView.findViewById(R.id.all_img);
        all = (TextView) rootView.findViewById(R.id.all);
        inbox_img = (ImageView) rootView.findViewById(R.id.inbox_img);
        inboxtext = (TextView) rootView.findViewById(R.id.inboxtext);
        searchtext = (TextView) rootView.findViewById(R.id.searchtext);
        search_img = (ImageView) rootView.findViewById(R.id.search_img);

        // A remove_trending argument of exactly "1" hides the trending layout; null or any other
        // value leaves it visible.
        if (remove_trending_buttons != null && remove_trending_buttons.equals("1")) {
            trending_lay.setVisibility(View.GONE);
        } else {
            trending_lay.setVisibility(View.VISIBLE);
        }
        // The session's profile id is cleared and then set for a profile feed. Every network
        // loader call clears it again and only the selection 3 branch stores a value there, so the
        // value set here lasts until the first network load.
        LoginSessionManagement.setprofile_id_AdapFN(getActivity(), "");
        if (profile_id != null && !profile_id.equals("")) {
            trending_lay.setVisibility(View.GONE);
            LoginSessionManagement.setprofile_id_AdapFN(getActivity(), profile_id);
        }

        cd = new NetworkCheck(getActivity());
        loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) rootView.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        shimmerFrameLayout.startShimmer();

        // Theme colors are stored as decimal integer strings and parsed here, so a stored value
        // that is not an int throws NumberFormatException out of onCreateView. The All button gets
        // the highlight tint because selection starts at 0.
        trending_likes.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        trending_comment.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        all.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getBottom_button_highlight(getContext()))));
        inboxtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        searchtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

        // A background setting of "0" or "2" turns the texts and icons black; any other value
        // keeps the colors from the layout.
        if (LoginSessionManagement.getBackground(contexT).equals("0") || LoginSessionManagement.getBackground(contexT).equals("2")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            trending_likes.setTextColor(getResources().getColor(R.color.black));
            trending_comment.setTextColor(getResources().getColor(R.color.black));
            all.setTextColor(getResources().getColor(R.color.black));
            inboxtext.setTextColor(getResources().getColor(R.color.black));
            searchtext.setTextColor(getResources().getColor(R.color.black));

            trending_comment_img.setColorFilter(trending_comment_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            trending_likes_img.setColorFilter(trending_likes_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            all_img.setColorFilter(all_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            inbox_img.setColorFilter(inbox_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            search_img.setColorFilter(inbox_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }

        // The composer button opens FeedAdd with the feed kind. event_id is sent as an int under
        // "group_id" for groups and under "event_id" otherwise; if it is null or not numeric,
        // parseInt throws, the catch logs it, and the activity still starts without that extra.
        txt_create_event.setOnClickListener(view -> {
            Intent i_home = new Intent(getActivity(), FeedAdd.class);
            i_home.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
            i_home.putExtra("user_idprofile", "0");
            i_home.putExtra("private", myValue);
            try {
                if (myValue == 2) {
                    i_home.putExtra("group_id", Integer.parseInt(event_id));
                } else {
                    i_home.putExtra("event_id", Integer.parseInt(event_id));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(i_home);
        });

        view_lpost = (TextView) rootView.findViewById(R.id.view_lpost);
        // The new-post button reloads page 0 through loadfeeds2, which stores the newest id of the
        // reply in newest_feed_id. The button hides at once, and the next poll shows it again only
        // if a newer post arrived meanwhile. A fresh list is used, and the adapter receives it
        // only when the reply has rows.
        view_lpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    modelList = new ArrayList<>();
                    isLoadMoreCompleted = false;
                    mSwipeRefreshLayout.setRefreshing(true);
                    view_lpost.setVisibility(View.GONE);
                    loadfeeds2(0, selection);
                }
            }
        });

        // polls for newer posts every 20 seconds unless a search is shown
        pollRunnable = new Runnable() {
            public void run() {
                // The poll always asks for selection 0 from offset 0, whatever tab is active. It
                // is posted here and again on every resume, and onStop removes it. After it once
                // meets selection 5, it stays off until the next resume.
                new_feeds = 1;
                if (selection != 5) {
                    loadfeeds1(0, 0);
                    ha.postDelayed(this, 20000);
                }
            }
        };
        // onResume removes and reposts this runnable, so creating the view and then the first
        // resume leave a single pending poll rather than two.
        ha.postDelayed(pollRunnable, 20000);

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        // Pull-to-refresh reloads page 0 of the active tab through loadfeeds, which leaves
        // newest_feed_id and the new-post button untouched. A search filter that was on stays on.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadfeeds(0, selection);
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posted so that the indicator is turned off after the current layout pass.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        // The adapter is built with the list instance current at this point; a list assigned to
        // modelList later reaches it only through videoAdapter.update. The callback receives a
        // string that becomes tag_names and switches the feed to selection 4: videos stop, the
        // list is emptied in place and the first tagged page is requested.
        videoAdapter = new FeedVideoListAdapter(modelList, p, contexT, getFragmentManager(), event_id, myValue, is_admin, admin_post, online_event_type, new FeedVideoListAdapter.AdapterCallback() {
            @Override
            public void onMethodCallback(String profileid) {
                Toast.makeText(getActivity(), "Clicked : " + profileid, Toast.LENGTH_SHORT).show();
                tag_names = profileid;
                common_search = 0;
                try {
                    mSensorManager.unregisterListener(mSensorEventListener);
                    MxVideoPlayer.releaseAllVideos();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setCancelable(false);
                dialog.show();
                // Emptied in place and pushed to the adapter so the old rows disappear before the
                // reply; the page 0 reply then adds the composer row back.
                modelList.clear();
                videoAdapter.update(modelList);
                videoAdapter.notifyDataSetChanged();
                shimmerFrameLayout.startShimmer();
                // selection is set before loading so that pull-to-refresh and paging stay on the
                // tag feed.
                selection = 4;
                loadfeeds(0, 4);

            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(videoAdapter);

        // Assigned only here. onPause, onStop, onResume and onConfigurationChanged use it without
        // a null check and so depend on this having run.
        mSensorManager = ((SensorManager) contexT.getSystemService(Context.SENSOR_SERVICE));
        mSensorEventListener = new MxVideoPlayer.MxAutoFullscreenListener();


        // Paging is checked only when scrolling comes to rest. The offset sent is
        // eventsObjectArray.size(), the number of posts received, not the number of adapter rows.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager mLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                final int lastItem = mLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // With one 15-post page the adapter holds 16 rows, the composer row plus
                        // 15 posts, so any last visible position from 1 upward meets 16 minus 15,
                        // and the page with skip 15 is requested as soon as scrolling stops.
                        if (lastItem >= totalItemCount - 15 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;
                            // Starting a page also hides the new-post button and sets new_feeds to
                            // 0.
                            loadfeeds(eventsObjectArray.size(), selection);
                            view_lpost.setVisibility(View.GONE);
                            new_feeds = 0;
                        }
                        break; // Scrolling Stoped
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical movement beyond one pixel in either direction releases all players
                // and unregisters the auto-fullscreen listener; onResume, videoStop and
                // onConfigurationChanged register it again.
                if (dy > 1 || dy < -1) {
                    try {
                        mSensorManager.unregisterListener(mSensorEventListener);
                        MxVideoPlayer.releaseAllVideos();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The tab buttons share one pattern: release videos, give their own button the highlight
        // tint and the others the theme tint, show the dialog, turn the search filter off, empty
        // the list in place, restart the shimmer, set selection and load page 0 for it.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mSensorManager.unregisterListener(mSensorEventListener);
                    MxVideoPlayer.releaseAllVideos();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trending_likes.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                trending_comment.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                all.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getBottom_button_highlight(getContext()))));
                inboxtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                searchtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                dialog.setCancelable(false);
                dialog.show();
                common_search = 0;
                modelList.clear();
                videoAdapter.update(modelList);
                videoAdapter.notifyDataSetChanged();
                shimmerFrameLayout.startShimmer();
                selection = 0;
                loadfeeds(0, 0);

            }
        });

        // Selection 1 sorts by like_count descending, and its filter is always scoped to the
        // session's subdomain and domain ids, even when no partner id is set.
        trending_likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mSensorManager.unregisterListener(mSensorEventListener);
                    MxVideoPlayer.releaseAllVideos();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trending_likes.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getBottom_button_highlight(getContext()))));
                trending_comment.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                all.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                inboxtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                searchtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                dialog.setCancelable(false);
                dialog.show();
                common_search = 0;
                modelList.clear();
                videoAdapter.update(modelList);
                videoAdapter.notifyDataSetChanged();
                shimmerFrameLayout.startShimmer();
                selection = 1;
                loadfeeds(0, 1);
            }
        });

        // Selection 2 sorts by comment_count descending, with the same domain scoping as selection
        // 1.
        trending_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mSensorManager.unregisterListener(mSensorEventListener);
                    MxVideoPlayer.releaseAllVideos();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trending_likes.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                trending_comment.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getBottom_button_highlight(getContext()))));
                all.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                inboxtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                searchtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

                dialog.setCancelable(false);
                dialog.show();
                common_search = 0;
                modelList.clear();
                videoAdapter.update(modelList);
                videoAdapter.notifyDataSetChanged();
                shimmerFrameLayout.startShimmer();
                selection = 2;
                loadfeeds(0, 2);
            }
        });

        // Selection 3 lists the signed-in user's own posts, newest first, whatever profile_id the
        // fragment was given.
        inboxtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mSensorManager.unregisterListener(mSensorEventListener);
                    MxVideoPlayer.releaseAllVideos();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trending_likes.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                trending_comment.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                all.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                inboxtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getBottom_button_highlight(getContext()))));
                searchtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                dialog.setCancelable(false);
                dialog.show();
                common_search = 0;
                modelList.clear();
                videoAdapter.update(modelList);
                videoAdapter.notifyDataSetChanged();
                shimmerFrameLayout.startShimmer();
                selection = 3;
                loadfeeds(0, 3);
            }
        });
        // The search button only retints and opens the popup; the list stays on screen until a
        // search is submitted.
        searchtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mSensorManager.unregisterListener(mSensorEventListener);
                    MxVideoPlayer.releaseAllVideos();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trending_likes.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                trending_comment.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                all.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                inboxtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                searchtext.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getBottom_button_highlight(getContext()))));
                // searchPopup sets selection to 5 immediately, so the next poll tick neither
                // requests nor reposts itself.
                searchPopup();
            }
        });


        // A new list replaces the one the adapter was built with; rows reach the adapter once a
        // loader calls update after a reply that has rows.
        modelList = new ArrayList<>();
        isLoadMoreCompleted = false;
        // Set to 10 here; every loader sets it to 9 when it handles a data array.
        CommonUtils.banner = 10;
        // The first load is posted to the main thread, since loadFirst fills the views. A tag from
        // the arguments takes priority. Otherwise a non-empty CommonUtils.respon is parsed by
        // loadFirst without a request, and an empty one leads to a normal load.
        // CommonUtils.respon must not be null here.
        ha.post(new Runnable() {
            @Override
            public void run() {
                if (tag_names != null && !tag_names.equals("")) {
                    selection = 4;
                    loadfeeds(0, 4);
                } else {
                    if (CommonUtils.respon.equals("")) {
                        loadfeeds(0, 0);
                    } else {
                        loadFirst(0);
                    }
                }

            }
        });
        // Fills the static MembersObjectArray with up to five groups; it runs independently and
        // the feed loaders do not read its result.
        MembershipList();
        return rootView;
    }

    /**
     * Builds a new search dialog each time. Because it is not cancelable, back and outside taps do
     * not close it, and the search button closes it only when the text is not empty. Typing
     * requests suggestions for the last word; a submit either loads up to 500 posts filtered by
     * subject or, if no suggestion has arrived yet, shows the empty-state view.
     */
    private void searchPopup() {
        popupViewFitnessCheck = new Dialog(getContext());
        popupViewFitnessCheck.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupViewFitnessCheck.setCancelable(false);
        popupViewFitnessCheck.setContentView(R.layout.search_popup);
        searchtextcontent = (AutoCompleteTextView) popupViewFitnessCheck.findViewById(R.id.searchtextcontent);
        searchtextcontent.setVisibility(View.VISIBLE);
        searchpopup_img = popupViewFitnessCheck.findViewById(R.id.searching_img);
        // Set as soon as the popup opens, before any search runs, so the poll stops rescheduling
        // itself even if the search finds nothing.
        selection = 5;
        textCrawler = new TextCrawler();
        // Reset so that a suggestion received in an earlier popup cannot enable a search; only a
        // reply received while this popup exists sets it.
        hashtag = null;
        searchpopup_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field only shows a toast, and the dialog stays open.
                if (searchtextcontent.getText().toString().equals("") || searchtextcontent.getText().toString().equals(null)) {
                    Toast.makeText(contexT, "Please Enter Your Key", Toast.LENGTH_SHORT).show();
                } else {
                    // common_search becomes 1 before the branch, so the filter is also on when the
                    // else path shows the empty state; the list is emptied in place in both cases.
                    common_search = 1;
                    dialog.setCancelable(false);
                    dialog.show();
                    modelList.clear();
                    videoAdapter.update(modelList);
                    videoAdapter.notifyDataSetChanged();
                    popupViewFitnessCheck.cancel();
                    // Once a suggestion has arrived, hashtag is set to the typed text. loadfeeds
                    // then fetches up to 500 posts and keeps those whose subject contains it.
                    if (hashtag != null) {
                        popupViewFitnessCheck.cancel();
                        hashtag = searchtextcontent.getText().toString();
                        loadfeeds(0, 5);
                    } else {
                        // No suggestion has arrived: no request is made, the dialog and the
                        // loading indicator close, and the empty-state view with the composer
                        // prompt is shown over the emptied list.
                        popupViewFitnessCheck.cancel();
                        dialog.cancel();
                        Log.e("visible", "visiblle");
                        rly_default_create_txt.setVisibility(View.VISIBLE);
                        txt_create_event.setText(contexT.getString(R.string.createfeeds));
                        txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                        textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                    }
                }
            }
        });

        searchtextcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the field has focus, its parent is told not to intercept touches, so drags scroll
        // the text inside the field instead of the dialog; an ACTION_SCROLL event hands
        // interception back and is consumed.
        searchtextcontent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                if (searchtextcontent.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });

        searchtextcontent.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if (forward_id == null || forward_id.equals("")) {

                } else {

                }

                // only the last word typed is used as the search key
                key = searchtextcontent.getText().toString();
                // split drops trailing empty strings: "red car" gives "car", "red " gives "red",
                // and an empty field gives a single empty string, so a suggestion request then
                // goes out with an empty key.
                String[] string = key.split(" ");
                key = string[string.length -1];
                Log.e("key",key);
                // Every edit sends its own request; replies are applied as they arrive, and each
                // one replaces the dropdown.
                HashtagapiTaskSearch(key);

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });

        defaultHashtagAdapter1 = new HashtagArrayAdapter<Hashtag>(getContext());
        defaultMentionAdapter1 = new MentionArrayAdapter<Mention>(getContext());

        if (popupViewFitnessCheck != null) {
            popupViewFitnessCheck.show();
        }
    }

    /**
     * Requests tag suggestions for key and fills the dropdown with their titles. An unsuccessful
     * reply has no body, so the outer catch logs it and the dropdown is left as it was. An empty
     * data array installs an empty dropdown and leaves hashtag unchanged.
     */
    private void HashtagapiTaskSearch(String key) {
        String _url_api = HowdyUtils.hashtagApi(key, LoginSessionManagement.getAccessToken(getContext()));
        Api api = ServiceGenerator.createService(Api.class, getContext());
        Call<ResponseBody> call = api.getApiRequest(_url_api);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response.body().string());
                    JSONArray Array = null;
                    try {
                        Array = object.getJSONArray("data");
                        // A new list is built for each reply, so the dropdown does not mix
                        // suggestions from two keys.
                        list = new ArrayList<>();
                        for (int i = 0; i < Array.length(); i++) {
                            JSONObject hashtagItem = Array.getJSONObject(i);
                            // hashtag ends as the title of the last entry; searchPopup uses it
                            // only as a non-null marker and replaces it with the typed text before
                            // searching.
                            hashtag = hashtagItem.getString("title");
                            Log.e("hasttag", String.valueOf(hashtag));
                            list.add(hashtag);
                        }
                        // A new ArrayAdapter replaces the previous one, and the
                        // AutoCompleteTextView filters its titles against the text in the field.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, list);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        searchtextcontent.setAdapter(arrayAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("_url", " url");
            }
        });
    }

    private void AttagapiTaskSearch(String key) {
        String query = key.replace("@", "");
        String _url_api = HowdyUtils.userSearchApi(LoginSessionManagement.getAccessToken(getContext()), query);
        Api api = ServiceGenerator.createService(Api.class, getContext());
        Call<ResponseBody> call = api.getApiRequest(_url_api);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response.body().string());
                    JSONArray Array = null;
                    try {
                        Array = object.getJSONArray("data");
                        final List userNameF = new ArrayList();
                        final List userIdF = new ArrayList();
                        for (int i = 0; i < Array.length(); i++) {
                            JSONObject user = Array.getJSONObject(i);
                            String firstName = user.getString("first_name");
                            firstName.replaceAll("\\s", "");
                            Mention mention = new Mention(user.getString("user_unique_name"));
                            String username = user.getString("user_unique_name");
                            username.replaceAll("\\s", "");
                            userNameF.add(username);
                            userIdF.add(user.getString("id"));
                        }
                        searchtextcontent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                Log.e("mention click ", userNameF.get(position) + "" + userIdF.get(position));
                                try {
                                    if (key.contains("@")) {
                                        JSONObject mentionJson = new JSONObject();
                                        try {
                                            Log.e("__space----", ((String) userNameF.get(position)).replaceAll("\\s", ""));
                                            mentionJson.put("display", userNameF.get(position));
                                            mentionJson.put("value", userIdF.get(position));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        if (mentionJson.toString().length() > 0) {
                                            modulearrayusers.add(mentionJson.toString());
                                            selectedmemberslist = modulearrayusers;
                                        }

                                        Log.e("-----spacing-----", ((String) userNameF.get(position)).replaceAll("\\s", ""));

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("_url", " url");
            }
        });

    }

    /**
     * Poll request, built like loadfeeds for selections 0 to 4. Its reply adds no rows: it
     * compares the newest id with newest_feed_id, shows or hides the new-post button and may
     * refresh the adapter with the current list.
     */
    public void loadfeeds1(int visibleitemcount, int selections) {

        // Each call clears the session's profile id; only the selection 3 branch below stores one.
        LoginSessionManagement.setprofile_id_AdapFN(getActivity(), "");
        if (PACKAGE_NAME.equals("com.app.credcv")) {
            event_id = LoginSessionManagement.getCompany_id(getActivity());
        }
        // No profile means profile "0" with the "all" list; a profile id gives the "users" list
        // for that profile.
        String profile_id_new = profile_id;
        String change = "all";
        if (profile_id == null || profile_id.equals("")) {
            profile_id_new = "0";
            change = "all";

        } else {
            profile_id_new = profile_id;
            change = "users";
        }

        // With a non-zero partner id the filter adds a where part scoped to the session's
        // subdomain and domain ids; without one it carries only order, limit 15 and skip. The next
        // test is a plain if, and none of its branches match 0.
        if (selections == 0) {
            if (CommonUtils.partner_id != 0) {
                this.data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                        "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

            } else {
                this.data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}\n";
            }

        }
        if (selections == 1) {

            data = "{\"order\":\"like_count desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 2) {
            data = "{\"order\":\"comment_count desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 3) {
            // Selection 3 stores the profile id chosen above in the session, then queries the
            // signed-in user's id with the "users" list.
            LoginSessionManagement.setprofile_id_AdapFN(getActivity(), profile_id_new);
            profile_id_new = LoginSessionManagement.getUserId(getActivity());
            change = "users";
            data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 4) {
            // Selection 4 filters only by tag_names, with no domain scoping, and uses no space
            // before the skip value.
            data = "{\"where\":{\"tag_names\":\"" + tag_names + "\"},\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\"" + visibleitemcount + "\"}";
        }

        String Url;
        // myValue picks the endpoint, and "&filter=" plus the JSON text is appended to it. The
        // same chain and the same filter strings appear in loadfeeds and loadfeeds2, so the three
        // requests match only while they are edited together.
        if (myValue == 1) {

            Url = HowdyUtils.getEventsFeedslist(event_id, "events",  LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else if (myValue == 2) {
            Url = HowdyUtils.getEventsFeedslist(event_id, "groups",  LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else if (myValue == 3) {
            Url = HowdyUtils.chatlist(LoginSessionManagement.getAccessToken(contexT),  eventid) + "&filter=" + data;
        } else if (myValue == 4) {
            Url = HowdyUtils.birthdaywishedlist(moduleid, event_id, comingfrom, LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else {
            Url = HowdyUtils.getStatusUpdatelistview(LoginSessionManagement.getAccessToken(contexT), profile_id_new, change) + "&filter=" + data;
        }

        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(Url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String respo = response.body().string();
                    JSONObject responseObject = new JSONObject(respo);
                    // Shimmer, dialog and refresh indicator are cleared as soon as the body parses
                    // as JSON, before the error code is checked, so a server error still ends the
                    // loading state. A missing or non-JSON body throws first, and the catch clears them.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (dialog != null) dialog.dismiss();
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);

                    if (respo == null || respo.startsWith("<HTML>")) {

                    } else {
                        Log.e("onResponse--feeds", respo);

                        try {
                            JSONObject error = responseObject.getJSONObject("error");
                            // total is read before the code is checked, so a reply without
                            // _metadata throws here and skips all handling below, even when its
                            // code is 0.
                            maxCount = responseObject.getJSONObject("_metadata").getInt("total");
                            if (error.getInt("code") == 0) {
                                if (responseObject.has("data")) {
                                    JSONArray data_array = responseObject.getJSONArray("data");
                                    // In the poll only an empty reply ends paging; a short one
                                    // does not.
                                    if ((data_array.length() < 1)) {
                                        isLoadMoreCompleted = true;
                                    }
                                    if (visibleitemcount == 0 && data_array.length() == 0) {
                                        if (admin_post != null && admin_post.equals("0")) {
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            txt_create_event.setText(contexT.getString(R.string.createfeeds));
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));

                                        } else {
                                            txt_create_event.setEnabled(false);
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            txt_create_event.setText("Feeds can be posted only by admin of the event");
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        }
                                    }

                                    CommonUtils.banner = 9;
                                    modelList.size();
                                    // new_feeds is 1 only on poll replies. The newest id in this
                                    // reply is compared with newest_feed_id, and the button shows
                                    // the difference of the ids, not a count of rows. Newest id
                                    // 120 against a stored 115 shows "View New Post (5)". If the
                                    // newest post belongs to the signed-in user, the button is
                                    // hidden instead.
                                    if (new_feeds == 1) {
                                        // getJSONObject(0) throws on an empty array; the
                                        // JSONException is caught below and the rest of this reply
                                        // is ignored.
                                        JSONObject newestFeed = data_array.getJSONObject(0);
                                        int reply_newest_id = newestFeed.getInt("id");
                                        if (newest_feed_id == 0) {
                                            newest_feed_id = reply_newest_id;
                                        }
                                        if (reply_newest_id > newest_feed_id) {
                                            new_feed_id = newestFeed.getInt("id") - newest_feed_id;
                                        Log.e("new_feed_id", String.valueOf(new_feed_id));
                                        Log.e("feed_object2", String.valueOf(newest_feed_id));
                                        Log.e("object1", String.valueOf(reply_newest_id));
                                            if (new_feed_id > 0) {
                                                // The ids are compared as strings: the stored user
                                                // id against the post's user_id.
                                                if (LoginSessionManagement.getUserId(contexT).equals(newestFeed.getString("user_id"))) {
                                                    view_lpost.setVisibility(View.GONE);
                                                } else {
                                                    view_lpost.setVisibility(View.VISIBLE);
                                                    view_lpost.setText("View New Post (" + new_feed_id + ")");
                                                }
                                                Log.e("new_feeds", String.valueOf(new_feed_id));
                                            }
                                        } else {
                                            view_lpost.setVisibility(View.GONE);
                                        }
                                    // This test sits inside the new_feeds branch and uses the gap
                                    // kept from the last poll that found one. Once a gap has been
                                    // seen, each later poll reply with rows refreshes the adapter
                                    // with the unchanged list and calls start() again.
                                    if (new_feed_id > 0) {
                                        if (data_array.length() > 0) {
                                            rly_default_create_txt.setVisibility(View.GONE);
                                            if (isLoadMoreRunning) {
                                                shimmerFrameLayout.setVisibility(View.GONE);
                                            }
                                            videoAdapter.update(modelList);
                                            videoAdapter.notifyDataSetChanged();
                                            start();

                                        }
                                        isLoadMoreRunning = false;
                                        // Paging ends once the offset used reaches the server
                                        // total, for example skip 30 with total 30. The shimmer
                                        // stays hidden.
                                        if (visibleitemcount >= maxCount) {
                                            isLoadMoreCompleted = true;
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (dialog != null) dialog.dismiss();
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("_url", " url");
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only a failed first page is retried, once per instance and only when a
                // connection is reported; here the retry is another poll of selection 0.
                if (visibleitemcount == 0 && first != true) {
                    NetworkCheck cd = new NetworkCheck(getActivity());
                    Boolean isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent) {
                        loadfeeds1(0, 0);
                    }
                }
                // Set after the retry decision, so a failure of the retry itself finds it true and
                // stops there.
                first = true;
            }
        });
    }

    /**
     * Same request as loadfeeds, but it also stores the newest id in newest_feed_id for the poll to
     * compare against.
     */
    public void loadfeeds2(int visibleitemcount, int selections) {

        // Like loadfeeds, every call first clears the session's profile id and, for the one
        // package name, rereads the group id from the stored company id.
        LoginSessionManagement.setprofile_id_AdapFN(getActivity(), "");
        if (PACKAGE_NAME.equals("com.app.credcv")) {
            event_id = LoginSessionManagement.getCompany_id(getActivity());
        }
        String profile_id_new = profile_id;
        String change = "all";
        if (profile_id == null || profile_id.equals("")) {
            profile_id_new = "0";
            change = "all";

        } else {
            profile_id_new = profile_id;
            change = "users";
        }

        // The filters match those of loadfeeds, including the search branch with limit 500 that
        // the poll does not have.
        if (selections == 0) {
            if (CommonUtils.partner_id != 0) {
                data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                        "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

            } else {
                data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}\n";
            }

        }
        if (selections == 1) {

            data = "{\"order\":\"like_count desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 2) {
            data = "{\"order\":\"comment_count desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 3) {
            LoginSessionManagement.setprofile_id_AdapFN(getActivity(), profile_id_new);
            profile_id_new = LoginSessionManagement.getUserId(getActivity());
            change = "users";
            data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 4) {
            data = "{\"where\":{\"tag_names\":\"" + tag_names + "\"},\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\"" + visibleitemcount + "\"}";
        } else if (selections == 5) {
            // Search pages ask for up to 500 rows; the subject filter then runs on the received
            // rows. This branch runs when onResume or the new-post button reloads during a search.
            if (CommonUtils.partner_id != 0) {
                data = "{\"order\":\"id desc\",\"limit\":\"" + "500" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                        "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

            } else {
                data = "{\"order\":\"id desc\",\"limit\":\"" + "500" + "\",\"skip\":\" " + visibleitemcount + "\"}\n";
            }
        }
        String Url;
        if (myValue == 1) {

            Url = HowdyUtils.getEventsFeedslist(event_id, "events",  LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else if (myValue == 2) {
            Url = HowdyUtils.getEventsFeedslist(event_id, "groups",  LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else if (myValue == 3) {
            Url = HowdyUtils.chatlist(LoginSessionManagement.getAccessToken(contexT),  eventid) + "&filter=" + data;
        } else if (myValue == 4) {
            Url = HowdyUtils.birthdaywishedlist(moduleid, event_id, comingfrom, LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else {
            Url = HowdyUtils.getStatusUpdatelistview(LoginSessionManagement.getAccessToken(contexT), profile_id_new, change) + "&filter=" + data;
        }

        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(Url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String respo = response.body().string();
                    JSONObject object = new JSONObject(respo);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (dialog != null) dialog.dismiss();
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);

                    if (respo == null || respo.startsWith("<HTML>")) {

                    } else {
                        Log.e("onResponse--feeds", respo);

                        try {
                            JSONObject error = object.getJSONObject("error");
                            maxCount = object.getJSONObject("_metadata").getInt("total");
                            if (error.getInt("code") == 0) {
                                if (object.has("data")) {
                                    JSONArray data_array = object.getJSONArray("data");
                                    // A page shorter than 15 rows is treated as the last one. With
                                    // the search limit of 500, a reply of 15 rows or more keeps
                                    // paging open and the next page starts at
                                    // eventsObjectArray.size().
                                    if ((data_array.length() < 15)) {
                                        isLoadMoreCompleted = true;
                                    }
                                    // newest id seen, compared against by the polling in loadfeeds1
                                    if (data_array.length() > 0) {
                                        newest_feed_id = data_array.getJSONObject(0).getInt("id");
                                    }
                                    if (visibleitemcount == 0 && data_array.length() == 0) {
                                        // admin_post "0" offers the composer prompt; any other
                                        // value, null included, disables the composer button and
                                        // shows the admin-only text instead.
                                        if (admin_post != null && admin_post.equals("0")) {
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            txt_create_event.setText(contexT.getString(R.string.createfeeds));
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));

                                        } else {
                                            txt_create_event.setEnabled(false);
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            txt_create_event.setText("Feeds can be posted only by admin of the event");
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        }
                                    }

                                    // The first page starts with the composer row (null); the posts counted for the
                                    // polls restart with it.
                                    if (visibleitemcount == 0) {
                                        modelList.add(null);
                                        eventsObjectArray.clear();
                                    }
                                    CommonUtils.banner = 9;
                                    modelList.size();
                                    // Every received post is kept in eventsObjectArray for the
                                    // like and comment refresh, including posts the search filter
                                    // drops from modelList. The two lists can therefore differ in
                                    // length and order of positions.
                                    for (int j = 0; j < data_array.length(); j++) {
                                        JSONObject feedRow = data_array.getJSONObject(j);
                                        eventsObjectArray.add(feedRow);
                                        // Birthday-list rows, with myValue 4, skip both the media
                                        // checks and the search filter.
                                        if (myValue == 4) {
                                            modelList.add(new FeedsListModel(feedRow, myValue));
                                            Log.e("modellistvalue 4", String.valueOf(modelList));
                                        } else {
                                            String feed_url = "", Image_url = "";
                                            // The row model depends on media: with videos, the
                                            // first video URL plus the first image if there is
                                            // one; otherwise the first image; otherwise text only.
                                            // A row without status_videos or status_images throws,
                                            // ending the loop and skipping the adapter refresh,
                                            // while rows already added stay in modelList.
                                            if (feedRow.getJSONArray("status_videos").length() > 0) {
                                                feed_url = feedRow.getJSONArray("status_videos").getString(0);
                                                if (feedRow.getJSONArray("status_images").length() > 0) {
                                                    Image_url = feedRow.getJSONArray("status_images").getString(0);
                                                }
                                                // hashtag holds the whole typed text here, not only
                                                // the last word used for suggestions, and contains
                                                // is case-sensitive: the subject "Trip to #Rome"
                                                // matches "Rome" but not "rome".
                                                if (common_search == 1) {
                                                    String title = feedRow.getString("subject");
                                                    Log.e("title§1", title);
                                                    if (title.contains(String.valueOf(hashtag))) {
                                                        modelList.add(new FeedsListModel(feed_url, Image_url, feedRow));
                                                        Log.e("title§", "key");
                                                    }
                                                } else {
                                                    modelList.add(new FeedsListModel(feed_url, Image_url, feedRow));
                                                }
                                            } else if ((feedRow.getJSONArray("status_images").length() > 0)) {
                                                Image_url = feedRow.getJSONArray("status_images").getString(0);
                                                if (common_search == 1) {
                                                    String title = feedRow.getString("subject");
                                                    Log.e("title§2", title);
                                                    if (title.contains(String.valueOf(hashtag))) {
                                                        modelList.add(new FeedsListModel(Image_url, feedRow));
                                                        Log.e("title§2", "key1");
                                                    }
                                                } else {
                                                    modelList.add(new FeedsListModel(Image_url, feedRow));
                                                }
                                            } else {
                                                if (common_search == 1) {
                                                    String title = feedRow.getString("subject");
                                                    Log.e("title§3", title);
                                                    if (title.contains(String.valueOf(hashtag))) {
                                                        modelList.add(new FeedsListModel(feedRow));
                                                        Log.e("title§3", "key3");
                                                    }
                                                } else {
                                                    modelList.add(new FeedsListModel(feedRow));
                                                }

                                            }
                                        }
                                    }
                                    // The adapter is refreshed only when the reply had rows, so a
                                    // later empty page changes nothing on screen. If search drops
                                    // every row, the adapter still receives a list holding only
                                    // the composer row.
                                    if (data_array.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        if (isLoadMoreRunning) {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                        }
                                        videoAdapter.update(modelList);
                                        videoAdapter.notifyDataSetChanged();
                                        start();

                                    }
                                    isLoadMoreRunning = false;
                                    if (visibleitemcount >= maxCount) {
                                        isLoadMoreCompleted = true;
                                        shimmerFrameLayout.setVisibility(View.GONE);
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (dialog != null) dialog.dismiss();
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("_url", " url");
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A failed first page is retried once with the same selection if a connection is
                // reported.
                if (visibleitemcount == 0 && first != true) {
                    NetworkCheck cd = new NetworkCheck(getActivity());
                    Boolean isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent) {
                        loadfeeds2(0, selections);
                    }
                }
                first = true;
            }
        });
    }

    /**
     * Main loader for every tab and for paging. It builds the filter for selections 0 to 5, picks
     * the endpoint from myValue and appends the posts to modelList. It does not touch
     * newest_feed_id, so the poll keeps comparing against the id stored earlier.
     */
    public void loadfeeds(int visibleitemcount, int selections)
    {

        // Clearing first means the profile id stored by a selection 3 load does not carry over to
        // loads of other tabs.
        LoginSessionManagement.setprofile_id_AdapFN(getActivity(), "");
        if (PACKAGE_NAME.equals("com.app.credcv")) {
            event_id = LoginSessionManagement.getCompany_id(getActivity());
        }
        String profile_id_new = profile_id;
        String change = "all";
        if (profile_id == null || profile_id.equals("")) {
            profile_id_new = "0";
            change = "all";

        } else {
            profile_id_new = profile_id;
            change = "users";
        }

        // Selection 0 is newest first, 15 rows from the given offset, with domain scoping only
        // when a partner id is set.
        if (selections == 0) {
            if (CommonUtils.partner_id != 0) {
                data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                        "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

            } else {
                data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}\n";
            }

        }
        if (selections == 1) {

            data = "{\"order\":\"like_count desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 2) {
            data = "{\"order\":\"comment_count desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 3) {
            LoginSessionManagement.setprofile_id_AdapFN(getActivity(), profile_id_new);
            profile_id_new = LoginSessionManagement.getUserId(getActivity());
            change = "users";
            data = "{\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                    "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";


        } else if (selections == 4) {
            data = "{\"where\":{\"tag_names\":\"" + tag_names + "\"},\"order\":\"id desc\",\"limit\":\"" + "15" + "\",\"skip\":\"" + visibleitemcount + "\"}";
        } else if (selections == 5) {
            // The search branch asks for up to 500 rows per page; the subject filter runs on the
            // client once the rows arrive.
            if (CommonUtils.partner_id != 0) {
                data = "{\"order\":\"id desc\",\"limit\":\"" + "500" + "\",\"skip\":\" " + visibleitemcount + "\"}&" +
                        "where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

            } else {
                data = "{\"order\":\"id desc\",\"limit\":\"" + "500" + "\",\"skip\":\" " + visibleitemcount + "\"}\n";
            }
        }
        String Url;
        // Endpoint by myValue: event or group feeds by event_id, the chat list by eventid, the
        // birthday list by moduleid, event_id and comingfrom, otherwise status updates by profile
        // and list kind.
        if (myValue == 1) {

            Url = HowdyUtils.getEventsFeedslist(event_id, "events",  LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else if (myValue == 2) {
            Url = HowdyUtils.getEventsFeedslist(event_id, "groups",  LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else if (myValue == 3) {
            Url = HowdyUtils.chatlist(LoginSessionManagement.getAccessToken(contexT),  eventid) + "&filter=" + data;
        } else if (myValue == 4) {
            Url = HowdyUtils.birthdaywishedlist(moduleid, event_id, comingfrom, LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data;
        } else {
            Url = HowdyUtils.getStatusUpdatelistview(LoginSessionManagement.getAccessToken(contexT), profile_id_new, change) + "&filter=" + data;
        }

        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(Url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String respo = response.body().string();
                    JSONObject object = new JSONObject(respo);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (dialog != null) dialog.dismiss();
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);

                    if (respo == null || respo.startsWith("<HTML>")) {

                    } else {
                        Log.e("onResponse--feeds", respo);

                        try {
                            JSONObject error = object.getJSONObject("error");
                            // A reply without _metadata or without error throws here and is
                            // ignored, just like a reply whose code is not 0.
                            maxCount = object.getJSONObject("_metadata").getInt("total");
                            if (error.getInt("code") == 0) {
                                if (object.has("data")) {
                                    JSONArray data_array = object.getJSONArray("data");
                                    // Fewer than 15 rows means the server has nothing after this
                                    // page; for example a page of 9 sets the flag.
                                    if ((data_array.length() < 15)) {
                                        isLoadMoreCompleted = true;
                                    }
                                    if (visibleitemcount == 0 && data_array.length() == 0) {
                                        // The empty state is shown only for an empty first page;
                                        // an empty later page only ends paging.
                                        if (admin_post != null && admin_post.equals("0")) {
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            txt_create_event.setText(contexT.getString(R.string.createfeeds));
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));

                                        } else {
                                            txt_create_event.setEnabled(false);
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            txt_create_event.setText("Feeds can be posted only by admin of the event");
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        }
                                    }

                                    // The first page starts with the composer row (null); the posts counted for the
                                    // polls restart with it.
                                    if (visibleitemcount == 0) {
                                        modelList.add(null);
                                        eventsObjectArray.clear();
                                    }
                                    CommonUtils.banner = 9;
                                    modelList.size();
                                    // Every row is added to eventsObjectArray before the search
                                    // filter runs, so the next offset counts every post the server
                                    // returned.
                                    for (int j = 0; j< data_array.length(); j++) {
                                        JSONObject feedRow =  data_array.getJSONObject(j);
                                        eventsObjectArray.add(feedRow);
                                        if (myValue == 4) {
                                            modelList.add(new FeedsListModel(feedRow, myValue));
                                            Log.e("modellistvalue 4", String.valueOf(modelList));
                                        } else {
                                            String feed_url = "", Image_url = "";
                                            // A video post keeps its first video URL and, if
                                            // present, its first image as the preview.
                                            if (feedRow.getJSONArray("status_videos").length() > 0) {
                                                feed_url = feedRow.getJSONArray("status_videos").getString(0);
                                                if ( feedRow.getJSONArray("status_images").length() > 0) {
                                                    Image_url = feedRow.getJSONArray("status_images").getString(0);
                                                }
                                                // Under search, rows whose subject lacks hashtag are
                                                // left out of modelList but stay in
                                                // eventsObjectArray.
                                                if (common_search==1){
                                                    String  title = feedRow.getString("subject");
                                                    Log.e("title§1",title);
                                                    if( title.contains(String.valueOf(hashtag)))
                                                    {
                                                        modelList.add(new FeedsListModel(feed_url, Image_url, feedRow));
                                                        Log.e("title§", "key");
                                                    }
                                                }else {
                                                    modelList.add(new FeedsListModel(feed_url, Image_url, feedRow));
                                                }
                                            } else if (( feedRow.getJSONArray("status_images").length() > 0)) {
                                                Image_url =  feedRow.getJSONArray("status_images").getString(0);
                                                if (common_search==1){
                                                    String  title = feedRow.getString("subject");
                                                    Log.e("title§2",title);
                                                    if( title.contains(String.valueOf(hashtag)))
                                                    {
                                                        modelList.add(new FeedsListModel(Image_url, feedRow));
                                                        Log.e("title§2", "key1");
                                                    }
                                                }else {
                                                    modelList.add(new FeedsListModel(Image_url, feedRow));
                                                }
                                            } else {
                                                if (common_search==1){
                                                    String  title = feedRow.getString("subject");
                                                    Log.e("title§3",title);
                                                    if( title.contains(String.valueOf(hashtag)))
                                                    {
                                                        modelList.add(new FeedsListModel( feedRow));
                                                        Log.e("title§3_c", title);
                                                        Log.e("has§3_c", hashtag);
                                                    }
                                                }else {
                                                    modelList.add(new FeedsListModel( feedRow));
                                                }
                                            }
                                        }
                                    }
                                    // Hiding the shimmer during paging keeps the placeholder from
                                    // showing over rows that are already displayed.
                                    if (data_array.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        if (isLoadMoreRunning) {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                        }
                                        videoAdapter.update(modelList);
                                        videoAdapter.notifyDataSetChanged();
                                        start();

                                    }
                                    // Released only after the rows are in, so the scroll listener
                                    // can request the next page.
                                    isLoadMoreRunning = false;
                                    if (visibleitemcount >= maxCount) {
                                        isLoadMoreCompleted = true;
                                        shimmerFrameLayout.setVisibility(View.GONE);
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (dialog != null) dialog.dismiss();
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("_url", " url");
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A failed first page is retried once with the same selection; paging failures are
                // not retried.
                if (visibleitemcount == 0 && first != true) {
                    NetworkCheck cd = new NetworkCheck(getActivity());
                    Boolean isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent) {
                        loadfeeds(0, selections);
                    }
                }
                first = true;
            }
        });
    }

    /**
     * Builds the list from the cached reply in CommonUtils.respon without a request, using the
     * same rules as loadfeeds, with visibleitemcount as the offset. It runs on the calling thread,
     * the main thread.
     */
    public void loadFirst(int visibleitemcount) {
        try {

            // CommonUtils.respon is not cleared here, so every call rebuilds the list from the
            // same cached reply, as onResume does on a reload.
            JSONObject object = new JSONObject(CommonUtils.respon);
            shimmerFrameLayout.setVisibility(View.GONE);

            if (dialog != null) dialog.dismiss();
            if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);

            if (CommonUtils.respon == null || CommonUtils.respon.startsWith("<HTML>")) {

            } else {
                Log.e("onResponse--feeds", CommonUtils.respon);

                try {
                    JSONObject error = object.getJSONObject("error");
                    // newest_feed_id is left untouched, so after a cached start the first poll
                    // reply stores its newest id and shows no new posts.
                    maxCount = object.getJSONObject("_metadata").getInt("total");
                    if (error.getInt("code") == 0) {
                        if (object.has("data")) {
                            JSONArray data_array = object.getJSONArray("data");
                            // The same 15-row rule as loadfeeds decides whether scroll paging
                            // stays open after the cached page.
                            if ((data_array.length() < 15)) {
                                isLoadMoreCompleted = true;
                            }
                            if (visibleitemcount == 0 && data_array.length() == 0) {
                                if (admin_post != null && admin_post.equals("0")) {
                                    rly_default_create_txt.setVisibility(View.VISIBLE);
                                    txt_create_event.setText(contexT.getString(R.string.createfeeds));
                                    textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));

                                } else {
                                    txt_create_event.setEnabled(false);
                                    rly_default_create_txt.setVisibility(View.VISIBLE);
                                    txt_create_event.setText("Feeds can be posted only by admin of the event");
                                    textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                }
                            }

                            // The first page starts with the composer row (null); the posts counted for the
                            // polls restart with it.
                            if (visibleitemcount == 0) {
                                modelList.add(null);
                                eventsObjectArray.clear();
                            }
                            // From here on the cached page is handled exactly as a network page 0
                            // would be.
                            CommonUtils.banner = 9;
                            modelList.size();
                            for (int j=0;j< data_array.length();j++) {
                                JSONObject feedRow =  data_array.getJSONObject(j);
                                eventsObjectArray.add(feedRow);
                                if (myValue == 4) {
                                    modelList.add(new FeedsListModel(feedRow, myValue));
                                    Log.e("modellistvalue 4", String.valueOf(modelList));
                                } else {
                                    String feed_url = "", Image_url = "";
                                    if (feedRow.getJSONArray("status_videos").length() > 0) {
                                        feed_url = feedRow.getJSONArray("status_videos").getString(0);
                                        if ( feedRow.getJSONArray("status_images").length() > 0) {
                                            Image_url = feedRow.getJSONArray("status_images").getString(0);
                                        }
                                        if (common_search==1){
                                            String  title = feedRow.getString("subject");
                                            Log.e("title§1",title);
                                            if( title.contains(String.valueOf(hashtag)))
                                            {
                                                modelList.add(new FeedsListModel(feed_url, Image_url, feedRow));
                                                Log.e("title§", "key");
                                            }
                                        }else {
                                            modelList.add(new FeedsListModel(feed_url, Image_url, feedRow));
                                        }
                                    } else if (( feedRow.getJSONArray("status_images").length() > 0)) {
                                        Image_url =  feedRow.getJSONArray("status_images").getString(0);
                                        if (common_search==1){
                                            String  title = feedRow.getString("subject");
                                            Log.e("title§2",title);
                                            if( title.contains(String.valueOf(hashtag)))
                                            {
                                                modelList.add(new FeedsListModel(Image_url, feedRow));
                                                Log.e("title§2", "key1");
                                            }
                                        }else {
                                            modelList.add(new FeedsListModel(Image_url, feedRow));
                                        }
                                    } else {
                                        if (common_search==1){
                                            String  title = feedRow.getString("subject");
                                            Log.e("title§3",title);
                                            if( title.contains(String.valueOf(hashtag)))
                                            {
                                                modelList.add(new FeedsListModel( feedRow));
                                                Log.e("title§3", "key3");
                                            }
                                        }else {
                                            modelList.add(new FeedsListModel( feedRow));
                                        }
                                    }
                                }
                            }
                            if (data_array.length() > 0) {
                                rly_default_create_txt.setVisibility(View.GONE);
                                if (isLoadMoreRunning) {
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                }
                                videoAdapter.update(modelList);
                                videoAdapter.notifyDataSetChanged();
                                start();

                            }
                            // The offset here is usually 0, so paging ends at this point only when
                            // the cached total is 0.
                            isLoadMoreRunning = false;
                            if (visibleitemcount >= maxCount) {
                                isLoadMoreCompleted = true;
                                shimmerFrameLayout.setVisibility(View.GONE);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for five groups, newest first, with a fixed group filter, and appends each one as a
     * MembersListModel to the static list.
     */
    private void MembershipList() {
        String Url = null;
        try {
            Url = HowdyUtils.MemberShipListApi(LoginSessionManagement.getAccessToken(getActivity()));
            String data = "{\"is_group\":1,\"group_type\":1,\"privacy_id\":1,\"is_paid_group\":1,\"order\":\"id desc\",\"limit\":\"" + 5 + "\",\"skip\":\"" + 0 + "\"}";
            // Unlike the feed filters, this one is URL-encoded as UTF-8; on any exception Url
            // becomes empty and the request is still sent.
            data = URLEncoder.encode(data, "UTF-8");
            Url = Url + "&filter=" + data;
        } catch (Exception e) {
            e.printStackTrace();
            Url = "";
        }

        Api api = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> call = api.getApiRequest(Url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response == null) {

                } else {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        Log.e("respoinse", String.valueOf(object));
                        JSONObject error = object.getJSONObject("error");
                        String message = error.getString("message");
                        Log.e("metadatarespoinse", message);

                        // A "No Record Found" message, in any letter case, adds nothing to the
                        // list.
                        if ("No Record Found".equalsIgnoreCase(message)) {
                        } else {
                            if (object.has("data")) {

                                JSONObject jsonObject = object.getJSONObject("_metadata");
                                int count = jsonObject.getInt("total");
                                Log.e("maxcountgroup", String.valueOf(count));
                                JSONArray data_array = object.getJSONArray("data");
                                int start = MembersObjectArray.size();

                                // Each group reads nested user_profiles, category and sub_category
                                // objects; a missing field throws, ends the loop, and keeps the
                                // groups added before it.
                                for (int k = 0; k < data_array.length(); k++) {
                                    JSONObject group = data_array.getJSONObject(k);
                                    MembersListModel membersListModel = new MembersListModel();
                                    String group_Id = group.getString("id");
                                    Log.e("id", group_Id);
                                    String group_image_url = group.getString("profile_url");
                                    String organization = group.getJSONObject("user_profiles").getString("first_name");
                                    String group_Ttitle = group.getString("title");
                                    String group_desc = group.getString("description");
                                    String groupimage = group.getString("group_image_url");
                                    String organization_name = group.getJSONObject("user_profiles").getString("organization");
                                    String category_displayname = group.getJSONObject("category").getString("display_name");
                                    String subcategory_displayname = group.getJSONObject("sub_category").getString("display_name");
                                    String price_range = group.getString("price_range");
                                    String currency_code = group.getString("currency_code");
                                    membersListModel.setId(group_Id);
                                    membersListModel.setOrganization(organization_name);
                                    membersListModel.setFirst_name(organization);
                                    membersListModel.setS3_url(group_image_url);
                                    membersListModel.setDescription(group_desc);
                                    membersListModel.setTitle(group_Ttitle);
                                    membersListModel.setCategorydisplayname(category_displayname);
                                    membersListModel.setSubcategorydisplayname(subcategory_displayname);
                                    membersListModel.setGroupimageurl(groupimage);
                                    membersListModel.setCurrencycode(currency_code);
                                    membersListModel.setPrice_range(price_range);
                                    // Every entry is marked with group type "1" and origin
                                    // "Group".
                                    membersListModel.setGrouptype("1");
                                    membersListModel.setComingfrom("Group");
                                    MembersObjectArray.add(membersListModel);


                                }


                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Resets both request gates and posts a loop that runs on the handler's next turn and then
     * every 30 seconds. Each call posts another such loop while earlier ones keep running, until
     * onStop clears the handler.
     */
    private void start() {
        isRunning = true;
        likeCall = true;
        commentCall = true;
        // refreshes like and comment counts every 30 seconds
        ha.postDelayed(new Runnable() {
            public void run() {
                // Offline ticks send nothing and show a toast instead, each 30 seconds.
                if (cd.isConnectingToInternet()) {
                    if (likeCall) like_feeds();
                    if (commentCall) comments_feeds();
                } else {
                    CommonUtils.toastShort(contexT, "You don't have internet connection.");
                }
                ha.postDelayed(this, 1000 * 30);
                // Each tick, online or not, also deletes temporary files from the cache directory
                // through the session helper.
                LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
            }
        }, 0);
    }

    /**
     * When shown, it marks FEEDS as the selected bottom tab in MainActivity and shows its add
     * icon. When hidden, it calls videoStop, which registers the accelerometer listener; if this
     * runs before onCreateView, mSensorManager is still null and videoStop's catch absorbs the
     * NullPointerException.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {
            MainActivity.selectedBottom = "FEEDS";
            MainActivity.addIcon.setVisibility(View.VISIBLE);
        } else {
            videoStop();
        }
    }

    /**
     * Registers the auto-fullscreen listener for accelerometer updates at the normal rate; it does
     * not release the players. Any exception, a null sensor manager included, is only logged.
     */
    public void videoStop() {
        try {
            Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        // When reload is set, a tag feed reloads by tag; otherwise a non-empty cached reply is
        // parsed again, and an empty one makes loadfeeds2 fetch page 0 for the current tab. The
        // list is replaced rather than cleared, so the adapter sees it only after update.
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            if (tag_names != null && !tag_names.equals("")) {
                selection = 4;
                loadfeeds(0, 4);
            } else {
                if (CommonUtils.respon.equals("")) {
                    // loadfeeds2 uses the current selection, so a reload during a search asks for
                    // 500 rows with the filter still on.
                    loadfeeds2(0, selection);
                } else {
                    loadFirst(0);
                }

            }
            reload = false;
        }
        super.onResume();
        // Registers on every resume; onPause and onStop unregister it.
        Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // The poll is restarted here because onStop removed it together with every other callback
        // on the handler.
        ha.removeCallbacks(pollRunnable);
        ha.postDelayed(pollRunnable, 20000);

    }

    /**
     * Leaving the screen releases all players and the fullscreen listener, while the poll and the
     * count loops keep running until onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        MxVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked here, while onPause and onStop use the manager without a check.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        Log.e("onDestroy", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "");
    }

    /**
     * On low memory, videoStop registers the fullscreen listener again and temporary cache files
     * are deleted.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        videoStop();
        LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
        Log.e("Low MEM", "");
    }

    @Override
    public void onStop() {
        super.onStop();
        mSensorManager.unregisterListener(mSensorEventListener);
        Log.e("onStop", "");
        isRunning = false;
        // Removes every pending callback on ha: the 20 s poll and all count refresh loops. The
        // count refresh returns with the next start(); the poll comes back with the next
        // onResume.
        ha.removeCallbacksAndMessages(null);
    }

    /**
     * Asks the server for current like counts of up to five posts around the last visible row and
     * writes them into the matching stored JSON objects. likeCall holds back the next tick's like
     * request until this one ends.
     */
    private void like_feeds() {
        likeCall = false;
        List<String> pairs = new ArrayList<String>();
        // lastItem is the last visible adapter position less one for the composer row modelList
        // starts with, so it indexes eventsObjectArray, which holds one JSON object per received
        // post. With nothing visible, findLastVisibleItemPosition returns -1, the first get
        // throws, and the request goes out with an empty id list.
        LinearLayoutManager mLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
        final int lastItem = mLayoutManager.findLastVisibleItemPosition() - 1;

        JSONObject feedRow = null;
        // Indexes are taken in the order lastItem, +1, +2, -1, -2, and the first index out of
        // range ends the loop. With lastItem 3 and five stored posts, indexes 3 and 4 are added, 5
        // throws, and 2 and 1 are never reached, so two pairs are sent.
        for (int i = 0; i < 5; i++) {
            try {
                if (i == 3) {
                    feedRow = eventsObjectArray.get(lastItem - 1);
                } else if (i == 4) {
                    feedRow = eventsObjectArray.get(lastItem - 2);
                } else {
                    feedRow = eventsObjectArray.get(lastItem + i);
                }
                // Each pair is the post id and its locally stored like count joined by a hyphen,
                // for example 501-3.
                pairs.add(feedRow.getInt("id") + "-" + feedRow.getInt("like_count"));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        // Joins the pairs as id-count separated by commas, and the regex strips only the final
        // trailing comma. Pairs 501-3 and 502-0 give "501-3,502-0". With no pairs, joinedIds
        // stays empty.
        String[] dataString = pairs.toArray(new String[pairs.size()]);

        String joined = "";
        String joinedIds = "";
        for (String pair : dataString) {
            joined += pair + ",";
            joinedIds = joined.replaceAll(",$", "");
        }


        // The access token is passed to the URL builder; no headers or body parameters are added
        // below.
        String _url = HowdyUtils.Feeds_like_url(joinedIds, LoginSessionManagement.getAccessToken(contexT));
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, _url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Reset before parsing, so a malformed reply does not block later ticks.
                likeCall = true;

                if (response != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        Log.e("Feeds_pusher_res", String.valueOf(object));

                        JSONObject error = object.getJSONObject("error");
                        if (error.getInt("code") == 0) {
                            if (object.has("data")) {
                                JSONArray data_array = object.getJSONArray("data");
                                if (data_array.length() > 0) {
                                    Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray));
                                    // Every stored post is matched against every returned entry,
                                    // and the adapter is notified once per match.
                                    for (int i = 0; i < eventsObjectArray.size(); i++) {
                                        JSONObject feedRow = eventsObjectArray.get(i);
                                        int like_id = feedRow.getInt("id");
                                        Log.e("data_list", String.valueOf(eventsObjectArray));
                                        for (int j = 0; j < data_array.length(); j++) {
                                            JSONObject countEntry = data_array.getJSONObject(j);
                                            if (like_id == countEntry.getInt("id")) {
                                                // The count is written into the stored JSON object
                                                // in place. set(i, feedRow) puts back the same
                                                // reference, and a post stored twice is updated at
                                                // both indexes.
                                                feedRow.put("like_count", countEntry.getInt("count"));
                                                Log.e("object1_like_count", String.valueOf(feedRow.getInt("like_count")));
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
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // likeCall is set back to true so the next tick can send again.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    likeCall = true;
                }
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        // Queued on the shared Volley queue from MyApplication, not on the Retrofit client the
        // loaders use.
        RequestQueue Queue = MyApplication.getInstance().getmRequestQueue();
        Queue.add(jsonObjectRequest);
        // Removes any cached response stored under this URL, so later ticks with the same id list
        // do not find a stored copy.
        Queue.getCache().remove(_url);
    }

    /**
     * Same procedure as like_feeds for comment counts, gated by commentCall: pairs of id and
     * comment_count around the last visible row, matched back by id into the stored JSON.
     */
    private void comments_feeds() {
        commentCall = false;
        List<String> pairs = new ArrayList<String>();
        LinearLayoutManager mLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
        // The same five-index window and the same early stop as in like_feeds apply here.
        final int lastItem = mLayoutManager.findLastVisibleItemPosition() - 1;

        JSONObject feedRow = null;
        for (int i = 0; i < 5; i++) {
            try {

                if (i == 3) {

                    feedRow = eventsObjectArray.get(lastItem - 1);

                } else if (i == 4) {

                    feedRow = eventsObjectArray.get(lastItem - 2);

                } else {

                    feedRow = eventsObjectArray.get(lastItem + i);
                }
                // Pairs carry the locally stored comment count, for example 501-7.
                pairs.add(feedRow.getInt("id") + "-" + feedRow.getInt("comment_count"));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        String[] dataString = pairs.toArray(new String[pairs.size()]);

        String joined = "";
        String joinedIds = "";
        for (String pair : dataString) {
            joined += pair + ",";
            joinedIds = joined.replaceAll(",$", "");
        }


        // The comment-count URL is built from the same joined pairs and the access token.
        String _url = HowdyUtils.Feeds_comment_url(joinedIds, LoginSessionManagement.getAccessToken(contexT));
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, _url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                commentCall = true;

                if (response != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        Log.e("Feeds_pusher_res", String.valueOf(object));

                        JSONObject error = object.getJSONObject("error");
                        if (error.getInt("code") == 0) {
                            if (object.has("data")) {
                                JSONArray data_array = object.getJSONArray("data");
                                if (data_array.length() > 0) {
                                    Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray));
                                    for (int i = 0; i < eventsObjectArray.size(); i++) {
                                        JSONObject feedRow = eventsObjectArray.get(i);
                                        int comment_id = feedRow.getInt("id");
                                        Log.e("data_list", String.valueOf(eventsObjectArray));
                                        for (int j = 0; j < data_array.length(); j++) {
                                            JSONObject countEntry = data_array.getJSONObject(j);
                                            if (comment_id == countEntry.getInt("id")) {
                                                feedRow.put("comment_count", countEntry.getInt("count"));
                                                Log.e("object1_like_count", String.valueOf(feedRow.getInt("comment_count")));
                                                eventsObjectArray.set(i, feedRow);
                                                Log.e("object1_like_count11", String.valueOf(eventsObjectArray));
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
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    commentCall = true;
                }
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        RequestQueue Queue = MyApplication.getInstance().getmRequestQueue();
        Queue.add(jsonObjectRequest);
        Queue.getCache().remove(_url);
    }

    /**
     * A configuration change delivered to the fragment registers the listener again; the sensor
     * manager must already be assigned.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

}
