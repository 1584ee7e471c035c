/*
 * Shows a paged list of events fetched from the server, topped by a bar of shortcuts to create,
 * search, list the user's own events and open pending invites. onCreateView binds and themes the
 * views and wires the shortcuts. onViewCreated builds the RecyclerView with its adapter and adds
 * the scroll and pull-to-refresh listeners. onResume starts the first load. loadevents picks a URL
 * from the page number and the partner setting, sends a Volley GET, and calls eventDatas for each
 * item in the JSON reply; eventDatas appends one EventsObject to eventsObjectArray, and the whole
 * list then goes to the adapter. The fields page, isLoadMoreRunning, isLoadMoreCompleted,
 * eventsObjectArray and first carry paging state between these callbacks.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.EventSearch;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.EventTicketObj;
import howdy.app.com.howdy.util.TcketDetailsEntity;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on MainActivity's static fab and search views being set before this fragment's view is
 * created or its visibility hint changes, since both places use them with no null check.
 */
public class EventExploreFragment extends Fragment {
    int maxCount;
    ProgressDialog dialog;
    RequestManager requestManager;
    TextView txt_create_event, textView_default_msg;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        // The events tab passes no arguments; slide then stays 0, as when it is missing.
        if (getArguments() != null) slide = getArguments().getInt("slide", 0);
        id_appbar = (AppBarLayout) rootView.findViewById(R.id.id_appbar);
        id_appbar.setVisibility(View.VISIBLE);
        // These are read through the MainActivity class, so they are shown each time this view is
        // inflated, and a null field there would throw here.
        MainActivity.fabLayout.setVisibility(View.VISIBLE);
        MainActivity.fabImage.setVisibility(View.VISIBLE);
        MainActivity.fab.setVisibility(View.VISIBLE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) rootView.findViewById(R.id.textView_default_msg);
        findTxt = rootView.findViewById(R.id.findTxt);
        createTxt = rootView.findViewById(R.id.createTxt);
        myTxtV = rootView.findViewById(R.id.myTxtV);
        myTxtV.setText(getString(R.string.My_Events));
        myTxtVImg = rootView.findViewById(R.id.myTxtVImg);
        findImg = rootView.findViewById(R.id.findImg);
        createTxtImg = rootView.findViewById(R.id.createTxtImg);
        badge_text_view = rootView.findViewById(R.id.badge_text_view);
        badge_text_Count = rootView.findViewById(R.id.badge_text_Count);
        inviteLayout = rootView.findViewById(R.id.inviteLayout);
        topLayout = rootView.findViewById(R.id.topLayout);
        // In the horizontal slide mode (slide 1) the shortcut bar is not made visible and keeps
        // whatever visibility the layout gives it.
        if (slide!=1)
        topLayout.setVisibility(View.VISIBLE);
        // The theme color is kept in the session as a decimal string of a color int.
        // Integer.parseInt turns it into the int that ColorStateList needs, and throws
        // NumberFormatException if the stored text is not a plain integer. The same tint goes on
        // the create, find and My Events buttons and on the empty-state panel.
        createTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

        findTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

        myTxtV.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        imgLogo = rootView.findViewById(R.id.imgLogo);
        textView_titl = rootView.findViewById(R.id.textView_titl);
        textView_desc = rootView.findViewById(R.id.textView_desc);
        plusIcon = rootView.findViewById(R.id.plusIcon);
        // Any background setting other than "1" switches texts and icons to black, with a white
        // fill behind the create button; with "1" the layout's own colors stay. equals is called
        // on the returned value, so it must not be null.
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.white));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.black));
            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            // SRC_ATOP paints the black over the icon's own pixels only, so each shortcut icon
            // keeps its shape.
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        }
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the event editor; createTxt in the shortcut bar reaches this same listener
                // through performClick.
                Intent myintent = new Intent(getActivity(), AddEventActivity.class);
                startActivity(myintent);
            }
        });
        createTxt.setOnClickListener(view -> {
            // performClick runs txt_create_event's listener, so both create buttons open
            // AddEventActivity from one place.
            txt_create_event.performClick();
        });
        findTxt.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), EventSearch.class);
            startActivity(intent);
        });
        // The invite row and the My Events button both open FragmentActivity and differ only in
        // the key extra: 1 here, 11 below.
        inviteLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 1);
            startActivity(intent);
        });
        myTxtV.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 11);
            startActivity(intent);
        });
        return rootView;



    }

    TextView findTxt, createTxt, myTxtV;

    ImageView myTxtVImg, findImg, createTxtImg, plusIcon;
    TextView badge_text_view, badge_text_Count, textView_titl, textView_desc;
    RelativeLayout inviteLayout, topLayout;
    ImageView imgLogo;
    /**
     * Number of the last page whose reply carried a data array. It is set in onResponse, and the
     * scroll listener asks for page + 1.
     */
    private int page;
    public EventListAdapter mAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();
    /**
     * Activity context captured in onViewCreated; loadevents and the reply handlers use it, so
     * loadevents must not run before onViewCreated.
     */
    private Context contexT;
    /**
     * True from the moment a next-page load starts until its reply with data or its error arrives.
     * It keeps the scroll listener from firing a second request for the same page.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a reply shows there is nothing more to fetch: fewer than 15 items, or an error
     * status. Only onResume and pull-to-refresh clear it, and both restart from page 0.
     */
    private boolean isLoadMoreCompleted = false;
    LinearLayoutManager mLayoutManager;
    public RecyclerView recyclerView;
    LinearLayout loadmoreProgress;
    /**
     * Accumulates events across pages. onResume and pull-to-refresh replace it with a fresh list
     * so page 0 starts empty, and each reply hands the current list to the adapter.
     */
    List<EventsObject> eventsObjectArray = new ArrayList<>();
    /**
     * Holder for the item eventDatas is building. A new instance is made for each event, so items
     * already in the list are not changed.
     */
    EventsObject eventsObject;
    /**
     * A value of 1 selects the horizontal carousel: no shortcut bar, a horizontal layout manager
     * and no next-page requests.
     */
    int slide = 0;
    /**
     * checkers, attend and tickets_array are per-event working values. eventDatas resets or
     * overwrites them for every item before copying them into the EventsObject.
     */
    String checkers;

    String attend = "0";
    String tickets_array = "0";
    LinearLayout event;
    /**
     * Placeholder animation started in onViewCreated and stopped by the first reply that arrives.
     */
    ShimmerFrameLayout shimmerFrameLayout;
    AppBarLayout id_appbar;
    RelativeLayout rly_default_create_txt;
    String loadMore = "0";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contexT = getActivity();
        event = (LinearLayout) view.findViewById(R.id.event);
        event.setVisibility(View.VISIBLE);
        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();
        // The adapter is built on the current list object; later replacement lists reach it
        // through update in onResponse.
        mAdapter = new EventListAdapter(eventsObjectArray, contexT);
        if (slide == 1) {
            mLayoutManager = new LinearLayoutManager(contexT, LinearLayoutManager.HORIZONTAL, false);
        } else {
            mLayoutManager = new LinearLayoutManager(contexT);
        }
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Load the next page once scrolling stops near the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView mrecyclerView, int newState) {
                // The cast would throw for another layout manager type; both branches above
                // install a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(mrecyclerView.getLayoutManager());

                int totalItemCount = linearLayoutManager.getItemCount();
                // Despite its name, this holds the position of the last visible item, not a count.
                int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                int adpsize = mrecyclerView.getAdapter().getItemCount();
                // Only the idle state is checked, so a fling triggers one load after it settles
                // rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The load starts when the last visible position comes within three of the
                    // end. With 15 items (positions 0 to 14) the threshold is 12, so showing
                    // position 12, 13 or 14 triggers it.
                    adpsize = adpsize - 3;
                    if (visibleItemCount >= adpsize) {
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;
                            // The page number follows the last loaded page, with page 0 as the
                            // first load. For example, after page 0 it requests page "1", and
                            // after page 1 it requests page "2".
                            String offset = String.valueOf(page + 1);
                            // Only the vertical list asks for further pages.
                            if (slide != 1) {
                                loadevents(offset);
                            }
                        }
                    }
                }
            }

        });


        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // A pull starts over with a fresh list, the end-of-data flag cleared and page 0 requested;
        // either reply callback turns the spinner off.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            eventsObjectArray = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0");
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted so it runs after the view is laid out, which leaves the spinner hidden until the
        // user pulls.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * page is the page number as a string, with "0" for the first load. The URL comes from
     * HowdyUtils helpers fed with the session's access token and, when partner_id is set, the
     * domain user and domain IDs.
     */
    public void loadevents(final String page) {
        String url = null;
        // Page 0 uses the list endpoints; any other page uses the pagination endpoints.
        if (!page.equalsIgnoreCase("0")) {
            if (CommonUtils.partner_id != 0) {
                url = HowdyUtils.Eventlist_data_pagenation_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), page);
            } else {
                url = HowdyUtils.Event_list_data_pagenation(LoginSessionManagement.getAccessToken(contexT), page);
                // Requests without a partner append a filter_search JSON with is_funding 0 to the
                // query string as raw text.
                url = url + "&filter_search={\"where\":{\"is_funding\":0}}";
            }

        } else {
            if (CommonUtils.partner_id != 0) {
                // Only partner_id 71 sends the stored latitude and longitude; every other partner
                // sends 0 for both.
                if (CommonUtils.partner_id == 71) {
                    url = HowdyUtils.Event_list_data_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), String.valueOf(CommonUtils.updated_latitude), String.valueOf(CommonUtils.updated_logitutde));
                } else {
                    url = HowdyUtils.Event_list_data_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), String.valueOf(0), String.valueOf(0));
                    Log.e("++++Domain_User_Id++++", LoginSessionManagement.getDomain_userID(contexT) + LoginSessionManagement.getDomainID(contexT));
                }
            } else {
                url = HowdyUtils.Event_list_data(LoginSessionManagement.getAccessToken(contexT));
                url = url + "&filter_search={\"where\":{\"is_funding\":0}}";
            }

        }


        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any reply, whatever it holds, ends the shimmer placeholder, the refresh
                        // spinner and the load-more footer.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                        Log.e("myEvents OnResponse", response);
                        // A body starting with "<HTML>" (case-sensitive) is treated as not JSON,
                        // and the internet toast is shown instead of parsing.
                        if (response != null && !response.startsWith("<HTML>")) {
                            String Status;
                            try {
                                JSONObject jobj = new JSONObject(response);
                                // getString throws JSONException if "Error" is missing, which
                                // sends the handler to the catch below with nothing else updated.
                                Status = jobj.getString("Error");

                                // event_invite_count is read before the status check, so a reply
                                // without it is dropped as a whole. A count above 0 shows the
                                // invite row with its number; a count of 3 puts "3" in the badge.
                                int eventInviteCount = jobj.getInt("event_invite_count");
                                if (eventInviteCount > 0) {
                                    inviteLayout.setVisibility(View.VISIBLE);
                                    try {
                                        String message = "Pending Events";

                                        badge_text_view.setText(message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String inviteCount = eventInviteCount + "";
                                    badge_text_Count.setText(inviteCount);
                                } else {
                                    inviteLayout.setVisibility(View.GONE);
                                }

                                // Status must be the exact text "false"; any other value counts as
                                // an error status.
                                if (Status.equals("false")) {

                                    if (jobj.has("data")) {
                                        JSONArray data = jobj.getJSONArray("data");
                                        // A page of fewer than 15 items is taken as the last one.
                                        // A page of exactly 15 leaves paging open, so the next
                                        // request may come back empty.
                                        if (data.length() < 15) {
                                            isLoadMoreCompleted = true;
                                        }

                                        // An empty data array changes neither the list nor the
                                        // empty-state panel.
                                        if (data.length() > 0) {
                                            rly_default_create_txt.setVisibility(View.GONE);
                                            // Records how many rooms are in the unread map at load
                                            // time, before each item checks that map for its mail
                                            // icon.
                                            CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                            for (int i = 0; i < data.length(); i++) {
                                                JSONObject dataJsonObject = data.getJSONObject(i);
                                               eventDatas(dataJsonObject);
                                            }

                                            // The whole accumulated list, not just this page, goes
                                            // to the adapter and is redrawn.
                                            mAdapter.update(eventsObjectArray);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        // Uses the request's page parameter, not the field. For
                                        // "2" the field becomes 2, and the next scroll asks for
                                        // "3"; parseInt succeeds because every caller here passes
                                        // digits.
                                        EventExploreFragment.this.page = Integer.parseInt(page);
                                        isLoadMoreRunning = false;
                                    }

                                } else {

                                    // An error status ends paging. Only on page 0 is the
                                    // empty-state panel shown, with the create-event prompt and a
                                    // title built from the session prefix.
                                    isLoadMoreCompleted = true;
                                    if (page.equalsIgnoreCase("0")) {
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                        txt_create_event.setText(R.string.createevent);
                                        textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " Events");
                                        textView_desc.setText("No Events Found");
                                        textView_default_msg.setText(contexT.getResources().getString(R.string.createeventcontent));
                                    }

                                }
                            } catch (JSONException e) {
                                // Parse errors are only printed.
                                e.printStackTrace();
                            }
                        } else {
                            // Reached only for a null body or an HTML page.
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
                // A failed page 0 is retried once, and only when the device reports a connection.
                // first starts false, so the first failure retries; first is then true for the
                // rest of the fragment's life, so later page-0 failures do not retry.
                if (page.equals("0")) {
                    if (!first) {
                        if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                            loadevents("0");
                        }
                    }
                }
                first = true;
                // Releases the load-more guard without changing page, so the next idle scroll near
                // the end requests the same page again.
                isLoadMoreRunning = false;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });
        // The app's one request queue is shared by all calls.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = queue.getCache();

        // Drops any cached entry for this URL, and with caching turned off below, each call goes
        // to the network.
        cache.remove(url);

        request.setShouldCache(false);

        // 30 seconds per attempt and 0 retries, so a single timeout goes straight to
        // onErrorResponse.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
    /**
     * Records whether a page-0 failure has already happened; it is never reset once true.
     */
    boolean first = false;
    /**
     * Turns one event JSON object into an EventsObject and appends it to eventsObjectArray. Every
     * field is read with getString or getInt, which throw when a key is missing or cannot be
     * converted. The catch at the end then drops just this event, and the caller's loop goes on
     * with the next one.
     */
    public void eventDatas(JSONObject dataJsonObject){
        try {
            eventsObject = new EventsObject();
            String id = dataJsonObject.getString("id");
            String title = dataJsonObject.getString("title");
            String description = dataJsonObject.getString("description");
            String address = dataJsonObject.getString("address");
            String is_active = dataJsonObject.getString("is_active");
            String guest_invite = dataJsonObject.getString("guest_invite");
            String is_paid = dataJsonObject.getString("is_paid");
            String is_guest = dataJsonObject.getString("is_guest");
            String is_featured_event = dataJsonObject.getString("is_featured_event");
            // event_type, user and user.user_profile must be nested objects; a missing level
            // throws and skips the event.
            String event_type_id = dataJsonObject.getJSONObject("event_type").getString("id");
            String event_type_name = dataJsonObject.getJSONObject("event_type").getString("name");
            String user_id = dataJsonObject.getJSONObject("user").getString("id");
            String user_user_profile_id = dataJsonObject.getJSONObject("user").getJSONObject("user_profile").getString("id");
            String user_user_profile_name = dataJsonObject.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
            String user_user_id_profile = dataJsonObject.getJSONObject("user").getJSONObject("user_profile").getString("user_id");
            String event_date = dataJsonObject.getString("event_date");
            String event_date_end = dataJsonObject.getString("event_end_date");
            String event_month = dataJsonObject.getString("event_month");
            String event_month_end = dataJsonObject.getString("event_end_month");
            String event_time = dataJsonObject.getString("event_time");
            String event_time_end = dataJsonObject.getString("event_end_time");
            String admin = dataJsonObject.getString("admin");
            String image_url = dataJsonObject.getString("image_url");
            String videoUrl = dataJsonObject.getString("video_url");
            String matrix_room_id = dataJsonObject.getString("matrix_room_id");
            String eventscategoryexplore = dataJsonObject.getString("category_id");
            String ticketLower = dataJsonObject.getString("ticket_lower");
            String ticketHigher = dataJsonObject.getString("ticket_higher");
            String currencyType = dataJsonObject.getString("currency_type");
            // fixtures and is_donate are read as ints; a value that is not numeric throws and
            // skips the event.
            int fixtures = dataJsonObject.getInt("fixtures");
            String teamA = dataJsonObject.getString("team_a");
            String teamB = dataJsonObject.getString("team_b");
            String is_draft_value = dataJsonObject.getString("is_draft");
            int is_donate_value = dataJsonObject.getInt("is_donate");
            String viewCountDisplay = dataJsonObject.getString("views_count_display");
            Log.e("myEvents OnResponse", user_user_id_profile);
            String is_extenal_buy_link = dataJsonObject.getString("is_extenal_buy_link");
            String extenal_buy_link = dataJsonObject.getString("extenal_buy_link");
            String capacity = dataJsonObject.getString("capacity");
            String isOnline = dataJsonObject.getString("is_online");
            String admin_only_post = dataJsonObject.getString("admin_only_post");
            String online_event_type = dataJsonObject.getString("online_event_type");
            String agenda = dataJsonObject.getString("agenda");
            String average_rating = dataJsonObject.getString("average_rating");
            String rated_count = dataJsonObject.getString("rated_count");
            String like_count = dataJsonObject.getString("like_count");
            String liked_user = dataJsonObject.getString("liked_user");
            String comment_count = dataJsonObject.getString("comment_count");
            // checkers becomes "1" when user_checkers is a non-empty array, and stays "0"
            // otherwise.
            checkers = "0";
            if (dataJsonObject.has("user_checkers")) {
                JSONArray checkersArray = dataJsonObject.getJSONArray("user_checkers");
                if (checkersArray.length() > 0) {
                    checkers = "1";
                }
            }

            // attend is reset for every event too: "0" unless the user's invite gives one.
            attend = "0";
            // Invites and the ticket type check are consulted only when admin is "0"; EventInvites
            // must then exist as an array, or the event is skipped.
            if (admin.equals("0")) {
                JSONArray jsonArray = dataJsonObject.getJSONArray("EventInvites");
                tickets_array = "0";
                if (jsonArray.length() != 0) {
                    // attend is taken from the first invite only.
                    attend = dataJsonObject.getJSONArray("EventInvites").getJSONObject(0).getString("attend");
                }
                // Here tickets_array is "1" only when TicketDetails is a JSON array; any other
                // value type gives "0".
                if (dataJsonObject.has("TicketDetails")) {
                    if (dataJsonObject.get("TicketDetails") instanceof JSONArray) {
                        JSONArray ticketArray = dataJsonObject.getJSONArray("TicketDetails");
                        tickets_array = "1";
                    } else {
                        tickets_array = "0";
                    }
                }
            } else {

                tickets_array = "0";
            }
            String mail_icon;
            // mail_icon is "1" when the event's matrix_room_id is a key in the shared unread map.
            if (CommonUtils.hmShowUnReadImageInEvents.containsKey(matrix_room_id)) {
                mail_icon = "1";
            } else {
                mail_icon = "0";
            }

            ArrayList<TcketDetailsEntity> listofTickets = new ArrayList<>();


            // Whenever TicketDetails exists, tickets_array is set to "1" again and the details are
            // parsed, whatever admin says. If the value is not an array, getJSONArray throws and
            // the event is skipped.
            if (dataJsonObject.has("TicketDetails")) {
                JSONArray ticketDetails = dataJsonObject.getJSONArray("TicketDetails");
                tickets_array = "1";


                int n;
                // Each ticket entry pairs its own fields with its nested event_ticket object,
                // which must be present. The built entities keep the order of the array.
                for(n = 0; n < ticketDetails.length(); ++n) {
                    TcketDetailsEntity tcketDetailsEntity = new TcketDetailsEntity();
                    EventTicketObj ticketObj = new EventTicketObj();
                    String id1 = ticketDetails.getJSONObject(n).getString("id");
                    String user_id1 = ticketDetails.getJSONObject(n).getString("user_id");
                    String event_owner_id = ticketDetails.getJSONObject(n).getString("event_owner_id");
                    String event_id = ticketDetails.getJSONObject(n).getString("event_id");
                    String ticket_otp = ticketDetails.getJSONObject(n).getString("ticket_otp");
                    String is_checkin = ticketDetails.getJSONObject(n).getString("is_checkin");
                    String ticket_id = ticketDetails.getJSONObject(n).getString("ticket_id");
                    String eticket_id = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getString("id");
                    String euser_id = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getString("user_id");
                    String eevent_id = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getString("event_id");
                    String etype = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getString("type");
                    String eprice = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getString("price");
                    String eticket = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getString("ticket");
                    String eeventTickets = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getString("event_tickets");
                    String ecurrencyType = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getString("currency_type");
                    int eis_buy = ticketDetails.getJSONObject(n).getJSONObject("event_ticket").getInt("is_buy");
                    boolean eBuy = false;

                    // An is_buy of 1 gives true; any other number gives false.
                    if (eis_buy == 1) {
                        eBuy = true;
                    }

                    ticketObj.setId(eticket_id);
                    ticketObj.setUser_id(euser_id);
                    ticketObj.setEvent_id(eevent_id);
                    ticketObj.setType(etype);
                    ticketObj.setPrice(eprice);
                    ticketObj.setTicket(eprice);
                    ticketObj.setTicket(eticket);
                    ticketObj.setEvent_tickets(eeventTickets);
                    ticketObj.setCurrency_type(ecurrencyType);
                    ticketObj.setIs_buy(eBuy);
                    tcketDetailsEntity.setId(id1);
                    tcketDetailsEntity.setEvent_id(event_id);
                    tcketDetailsEntity.setUser_id(user_id1);
                    tcketDetailsEntity.setEvent_owner_id(event_owner_id);
                    tcketDetailsEntity.setTicket_otp(ticket_otp);
                    tcketDetailsEntity.setIs_checkin(is_checkin);
                    tcketDetailsEntity.setTicket_id(ticket_id);
                    tcketDetailsEntity.setEvent_ticket(ticketObj);
                    listofTickets.add(tcketDetailsEntity);

                }
            }

            eventsObject.setIs_featured_event(is_featured_event);
            eventsObject.setIs_draft_value(is_draft_value);
            eventsObject.setMail_icon(mail_icon);
            eventsObject.setTickets_array(tickets_array);
            eventsObject.setAttend(attend);
            eventsObject.setId(id);
            eventsObject.setTitle(title);
            // Any is_online value other than "0" replaces the description with "Online Event" and
            // marks the item online.
            if ( !isOnline.equals("0")) {
                eventsObject.setDescription("Online Event");
                eventsObject.setOnline("1");
            } else {
                eventsObject.setDescription(description);
                eventsObject.setOnline("0");
            }
            eventsObject.setAdmin_only_post(admin_only_post);
            eventsObject.setOnline_event_type(online_event_type);
            eventsObject.setAgenda(agenda);
            eventsObject.setAddress(address);
            eventsObject.setIs_active(is_active);
            eventsObject.setGuest_invite(guest_invite);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setIs_guest(is_guest);
            eventsObject.setEvent_type_id(event_type_id);
            eventsObject.setEvent_type_name(event_type_name);
            eventsObject.setUser_id(user_id);
            eventsObject.setUser_user_profile_id(user_user_profile_id);
            eventsObject.setUser_user_profile_first_name(user_user_profile_name);
            eventsObject.setEvent_date(event_date);
            eventsObject.setEvent_date_end(event_date_end);
            eventsObject.setEvent_month(event_month);
            eventsObject.setEvent_month_end(event_month_end);
            eventsObject.setEvent_time(event_time);
            eventsObject.setEvent_time_end(event_time_end);
            eventsObject.setAdmin(admin);
            eventsObject.setImage_url(image_url);
            eventsObject.setCheckers(checkers);
            eventsObject.setVideoUrl(videoUrl);
            eventsObject.setTicketDetails(listofTickets);
            eventsObject.setEventscategoryexplore(eventscategoryexplore);
            eventsObject.setUser_user_id_profile(user_user_id_profile);
            eventsObject.setticket_lower(ticketLower);
            eventsObject.setticket_higher(ticketHigher);
            eventsObject.setcurrency_id(currencyType);
            eventsObject.setfixtures(fixtures);
            eventsObject.setTeam_a(teamA);
            eventsObject.setTeam_b(teamB);
            eventsObject.setis_donate(is_donate_value);
            eventsObject.setviews_count(viewCountDisplay);
            eventsObject.setis_extenal_buy_link(is_extenal_buy_link);
            eventsObject.setextenal_buy_link(extenal_buy_link);
            eventsObject.setcapacity(capacity);
            eventsObject.setAverage_rating(average_rating);
            eventsObject.setRated_count(rated_count);
            eventsObject.setLike_count(like_count);
            eventsObject.setLiked_user(liked_user);
            eventsObject.setComment_count(comment_count);


            // Reached only when every read above succeeded, so a partly parsed event is never
            // added.
            eventsObjectArray.add(eventsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        // Each resume, including the first after onViewCreated, throws away the list and reloads
        // from page 0. Coming back from AddEventActivity or any other screen therefore fetches the
        // list again.
        eventsObjectArray = new ArrayList<>();
        isLoadMoreCompleted = false;
        loadevents("0");
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), EventSearch.class);
                    startActivity(intent);
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }
}
