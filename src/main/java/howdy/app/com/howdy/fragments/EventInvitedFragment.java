/*
 * Shows the list of events the session's user is invited to in a RecyclerView, loaded from the
 * server 15 at a time with Volley. onViewCreated wires the adapter, a scroll listener and
 * swipe-to-refresh, and onResume starts a fresh load of page "0"; scrolling to the end requests
 * the page after the last one loaded. loadevents picks the URL and sends the request. Its response
 * handler passes each item of the "data" array to eventDatas, which appends an EventsObject to
 * eventsObjectArray, and then hands the whole accumulated list to the adapter. The fields page,
 * isLoadMoreRunning, isLoadMoreCompleted and eventsObjectArray are shared by these paths, which
 * all run on the main thread.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.EventSearch;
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
 * Keeps the list across pages: each successful page appends to eventsObjectArray, and only a
 * refresh or onResume starts it over.
 */
public class EventInvitedFragment extends Fragment {
    /**
     * Set to the host activity in onViewCreated; loadevents and its handlers use it for session
     * lookups, toasts and resources, so onViewCreated must have run before any load.
     */
    private Context contexT;
    public RecyclerView recyclerView;
    public EventListAdapter mAdapter;
    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();
    private String title;
    LinearLayout loadmoreProgress;
    RelativeLayout rly_default_create_txt;
    TextView txt_create_event;
    ImageView imgLogo, plusIcon;
    TextView textView_titl, textView_desc, textView_default_msg;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * isLoadMoreRunning blocks a second scroll-triggered request while one is in flight.
     * isLoadMoreCompleted stops paging after a short page or an error reply, and is cleared by
     * refresh and onResume.
     */
    private boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;
    /**
     * Index of the last page whose reply held a data array; it starts at 0, is set from the
     * request's page string in the response handler, and the scroll listener asks for page + 1.
     */
    private int page;
    EventsObject eventsObject;
    /**
     * Accumulates parsed events across pages; refresh and onResume replace it with a new empty
     * list.
     */
    List<EventsObject> eventsObjectArray = new ArrayList<>();

    LinearLayout event;
    /**
     * attend, tickets_array and checkers are fields rather than locals; eventDatas sets each of
     * them again for every event it parses.
     */
    String attend = "0", tickets_array = "0", checkers,loadMore ="0";
    ProgressDialog dialog;
    int maxCount;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public EventInvitedFragment() {
    }

    RequestManager glideRequestManager;

    /**
     * Inflates the recycler layout and prepares the empty-state views; the list itself is wired
     * later in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout) v.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) v.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) v.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) v.findViewById(R.id.textView_default_msg);
        imgLogo = (ImageView) v.findViewById(R.id.imgLogo);
        textView_titl = (TextView) v.findViewById(R.id.textView_titl);
        textView_desc = (TextView) v.findViewById(R.id.textView_desc);
        plusIcon = (ImageView) v.findViewById(R.id.plusIcon);
        // Any background setting other than "1" recolours the empty-state texts and logo to black
        // and inverts the create button to white on black.
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));
        }
        shimmerFrameLayout = (ShimmerFrameLayout) v.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder keeps running until the first reply arrives, which stops and
        // hides it for the rest of the view's life.
        shimmerFrameLayout.startShimmer();
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), AddEventActivity.class);
                startActivity(i);
            }
        });


        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contexT = getActivity();
        event = (LinearLayout) view.findViewById(R.id.event);
        event.setVisibility(View.VISIBLE);
        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();

        // The adapter starts with the current list object, but later pages reach it through
        // update, because refresh and onResume swap eventsObjectArray for a new list.
        mAdapter = new EventListAdapter(eventsObjectArray, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // The cast holds because the layout manager set above is a LinearLayoutManager.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                int totalItemCount = layoutManager.getItemCount();


                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Despite its name this starts as the adapter's item count and is lowered by three
                // below.
                int visibleThreshold = recyclerView.getAdapter().getItemCount();


                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 15 items the threshold becomes 12, so an idle list whose last visible
                    // position is 12, 13 or 14 asks for more. With an empty list it is -3, so even
                    // the -1 returned when nothing is visible passes.
                    visibleThreshold = visibleThreshold - 3;
                    // load the next page of 15 once one of the last three items is visible
                    if (lastVisibleItem >= visibleThreshold && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        // Set before the request is sent so further idle events cannot queue
                        // duplicate loads; the response and error handlers clear it.
                        isLoadMoreRunning = true;
                        // The page index follows the last loaded page: after page "0" it
                        // requests page "1", after page "1" page "2".
                        int index = EventInvitedFragment.this.page + 1;
                        String page = String.valueOf(index);
                        loadevents(page);
                    }
                }
            }

        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // Pull-to-refresh starts over from page "0" with an empty list; the page field is only
        // reset when that reply arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            eventsObjectArray = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0");
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
        });
        isLoadMoreCompleted = false;
    }

    /**
     * Sends one uncached GET for the given page string. Page "0" uses the first-page URL, which
     * takes no page argument; any other string goes to the paginated URL. When
     * CommonUtils.partner_id is not 0 the subdomain variant is used, which also takes the
     * session's domain user ID and domain ID. For example page "2" with partner_id 0 calls
     * Event_invite_to_list_datapagenation(token, "2").
     */
    public void loadevents(String page) {

        String fullUrl = "";
        if (!page.equalsIgnoreCase("0")) {
            if (CommonUtils.partner_id != 0) {
                fullUrl = HowdyUtils.Eventinvitelist_datapagenation_subdomain(LoginSessionManagement.getAccessToken(contexT), page, LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
            } else {
                fullUrl = HowdyUtils.Event_invite_to_list_datapagenation(LoginSessionManagement.getAccessToken(contexT), page);
            }

        } else {

            if (CommonUtils.partner_id != 0) {
                fullUrl = HowdyUtils.Eventinvite_listdata_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
            } else {
                fullUrl = HowdyUtils.Event_invite_to_list_data(LoginSessionManagement.getAccessToken(contexT));
            }

        }

        // Volley delivers both listeners on the main thread, so they update views and the shared
        // fields directly.
        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.GET, fullUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Every reply, whatever its body, hides the placeholder and the refresh and
                // load-more indicators before it is parsed.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;
                Log.e("myEvents OnResponse", response);

                // A null body or one starting with the exact text "<HTML>" gets a connectivity
                // toast and nothing else changes, so isLoadMoreCompleted stays false and a later
                // scroll can try again.
                if (response == null || response.startsWith("<HTML>")) {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                } else {

                    try {

                        // getString throws if "Error" or "message" is missing, and the catch below
                        // absorbs it, so such a reply changes nothing but the indicators.
                        JSONObject jsonObject = new JSONObject(response);
                        String is_Error = jsonObject.getString("Error");
                        String message = jsonObject.getString("message");

                        // getString turns a JSON boolean into its text, so both false and "false"
                        // take this branch; any other value counts as an error reply.
                        if (is_Error.equals("false")) {
                            // A success reply without "data" leaves the list, page and paging
                            // flags as they are.
                            if (jsonObject.has("data")) {

                                JSONArray resultsAttay = jsonObject.getJSONArray("data");
                                // A full page of 15 keeps paging open; a following page of 3 or 0
                                // items ends it. An empty page ends paging without touching the
                                // list or the empty-state card.
                                if (resultsAttay.length() < 15) {
                                    isLoadMoreCompleted = true;
                                }
                                if (resultsAttay.length() > 0) {
                                    rly_default_create_txt.setVisibility(View.GONE);
                                    // Stores in a shared CommonUtils counter how many entries the
                                    // unread map holds at this moment.
                                    CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                    for (int i = 0; i < resultsAttay.length(); i++) {
                                        JSONObject jobj = resultsAttay.getJSONObject(i);
                                        eventDatas(jobj);
                                    }

                                    // The adapter receives the whole accumulated list, earlier
                                    // pages included, not just this page's items.
                                    mAdapter.update(eventsObjectArray);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The parameter page shadows the field, hence the qualified name;
                                // this class only passes "0" or String.valueOf of an int, so
                                // parseInt gets a valid number.
                                EventInvitedFragment.this.page = Integer.parseInt(page);
                                // isLoadMoreRunning is also cleared at the start of every
                                // response and on network errors, so scroll paging can continue.
                                isLoadMoreRunning = false;
                            }
                        } else {
                            // An error reply ends paging for any page, but only page "0" shows the
                            // empty-state card; on a later page the events already loaded stay on
                            // screen.
                            isLoadMoreCompleted = true;

                            if (page.equalsIgnoreCase("0")) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText(R.string.createevent);
                                // The stored theme colour must be a decimal integer string;
                                // otherwise parseInt throws into the catch below and the title and
                                // texts that follow are left unset.
                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " Events");
                                textView_desc.setText("No Events Found");
                                textView_default_msg.setText(contexT.getResources().getString(R.string.createeventcontent));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // Handle error
                    if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                }
                // Only a failed page "0" is retried automatically, and only while first is still
                // false and NetworkCheck reports a connection. first is set after every error and
                // never cleared, so the retry happens at most once per fragment instance.
                if (page.equals("0") && !first) {
                    NetworkCheck conn = new NetworkCheck(getActivity());
                    if (conn.isConnectingToInternet()) {
                        loadevents("0");
                    }
                }
                first = true;
                // Clearing the flag lets the next idle scroll ask for the same page again, since
                // page was not advanced.
                isLoadMoreRunning = false;
                loadmoreProgress.setVisibility(View.GONE);



            }


        });
        // Adding request to request queue
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        // Removing any cached entry and turning caching off makes each load fetch the server's
        // current reply instead of a stored one.
        Cache cache = queue.getCache();
        cache.remove(fullUrl);
        strReq.setShouldCache(false);
        // 30000 ms timeout with 0 retries, so Volley makes one attempt and the page "0" retry in
        // the error listener is the only repeat.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strReq);

    }

    /**
     * Turns one item of the "data" array into an EventsObject and appends it to eventsObjectArray.
     * Most keys are read with getString, getInt or getJSONObject, which throw when the key is
     * absent, so an event missing any of them is skipped by the outer catch with no message to the
     * user. Each call replaces the eventsObject field.
     */
    public void eventDatas(JSONObject jobj) {
        try {
            eventsObject = new EventsObject();
            String mail_icon = "0";


            String id = jobj.getString("id");

            String title = jobj.getString("title");
            String description = jobj.getString("description");
            String address = jobj.getString("address");
            String is_active = jobj.getString("is_active");
            String guest_invite = jobj.getString("guest_invite");
            String is_paid = jobj.getString("is_paid");
            String is_guest = jobj.getString("is_guest");
            String is_featured_event = jobj.getString("is_featured_event");
            // event_type, user and user.user_profile must be JSON objects; a missing or null one
            // throws and drops the event.
            String event_type_id = jobj.getJSONObject("event_type").getString("id");
            String event_type_name = jobj.getJSONObject("event_type").getString("name");
            String user_id = jobj.getJSONObject("user").getString("id");

            String user_user_profile_id = jobj.getJSONObject("user").getJSONObject("user_profile").getString("id");
            String user_user_profile_first_name = jobj.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
            String user_user_profile_user_id = jobj.getJSONObject("user").getJSONObject("user_profile").getString("user_id");
            String event_date_end = jobj.getString("event_end_date");
            String event_date = jobj.getString("event_date");
            String event_month_end = jobj.getString("event_end_month");
            String event_month = jobj.getString("event_month");
            String event_time_end = jobj.getString("event_end_time");
            String event_time = jobj.getString("event_time");
            String admin = jobj.getString("admin");
            String image_url = jobj.getString("image_url");
            String video_url = jobj.getString("video_url");
            String categoryId = jobj.getString("category_id");
            String matrix_room_id = jobj.getString("matrix_room_id");
            String ticket_lower = jobj.getString("ticket_lower");
            String ticket_higher = jobj.getString("ticket_higher");
            String currency_type = jobj.getString("currency_type");
            int fixtures = jobj.getInt("fixtures");
            String team_a = jobj.getString("team_a");
            String team_b = jobj.getString("team_b");
            String is_draft_value = jobj.getString("is_draft");
            int is_donate = jobj.getInt("is_donate");
            Log.e("myEventseinvited", categoryId);
            String views_count = jobj.getString("views_count_display");
            String is_extenal_buy_link = jobj.getString("is_extenal_buy_link");
            String extenal_buy_link = jobj.getString("extenal_buy_link");
            String capacity = jobj.getString("capacity");
            String average_rating = jobj.getString("average_rating");
            String rated_count = jobj.getString("rated_count");

            String like_count = jobj.getString("like_count");
            String liked_user = jobj.getString("liked_user");
            String comment_count = jobj.getString("comment_count");

            String ticket_otp = "";
            // ticket_otp ends as the last TicketDetails entry's value: with two entries it holds
            // the second one's. A missing or non-array TicketDetails is caught here and leaves it
            // empty.
            try {
                JSONArray jsonArray = jobj.getJSONArray("TicketDetails");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ticket_otp = jsonArray.getJSONObject(i).getString("ticket_otp");
                    Log.e("ticket_otp-------", ticket_otp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("ticket_otp----", e + "");
            }
            checkers = "0";
            // checkers is "1" only when user_checkers is a non-empty array; a missing key keeps
            // "0", and a value that is not an array throws and drops the event.
            if (jobj.has("user_checkers")) {
                JSONArray jsonArray = jobj.getJSONArray("user_checkers");
                if (jsonArray.length() > 0) {

                    checkers = "1";
                }
            }

            // For admin values other than "0", or without invites, attend stays at "0".
            attend = "0";
            // EventInvites is required only when admin is "0"; a missing key then drops the event.
            // attend is taken from the first invite only.
            if (admin.equals("0")) {
                JSONArray jsonArray = jobj.getJSONArray("EventInvites");
                tickets_array = "0";
                if (jsonArray.length() != 0) {
                    attend = jobj.getJSONArray("EventInvites").getJSONObject(0).getString("attend");
                }
                // Event Details Ticket

                if (jobj.has("TicketDetails")) {
                    if (jobj.get("TicketDetails") instanceof JSONArray) {
                        JSONArray jsonArray1 = jobj.getJSONArray("TicketDetails");
                        tickets_array = "1";
                    } else
                        tickets_array = "0";
                }


            } else {
                tickets_array = "0";

            }

            // The unread flag is "1" when the shared unread map has this event's matrix_room_id as
            // a key.
            if (CommonUtils.hmShowUnReadImageInEvents.containsKey(matrix_room_id)) {
                mail_icon = "1";

            } else {
                mail_icon = "0";
            }


            ArrayList<TcketDetailsEntity> ticketDetails = new ArrayList<>();
            // Whatever admin is, a present TicketDetails key ends with tickets_array "1",
            // overriding the branch above; a value that is not an array throws here and drops the
            // event. Without the key the ticket list stays empty and tickets_array keeps "0".
            if (jobj.has("TicketDetails")) {
                JSONArray jsonArray = jobj.getJSONArray("TicketDetails");

                tickets_array = "1";
                for (int i = 0; i < jsonArray.length(); i++) {
                    TcketDetailsEntity tcketDetailsEntity = new TcketDetailsEntity();
                    EventTicketObj eventTicketObj = new EventTicketObj();

                    // Each entry needs all these fields and a nested event_ticket object; one bad
                    // entry drops the whole event, not only that ticket.
                    String id_event_ticket = jsonArray.getJSONObject(i).getString("id");
                    String user_id_event_ticket = jsonArray.getJSONObject(i).getString("user_id");
                    String event_owner_id_event_ticket = jsonArray.getJSONObject(i).getString("event_owner_id");
                    String event_id_ticket_details = jsonArray.getJSONObject(i).getString("event_id");
                    String ticket_otp_res = jsonArray.getJSONObject(i).getString("ticket_otp");
                    String is_checkin = jsonArray.getJSONObject(i).getString("is_checkin");
                    String ticket_id = jsonArray.getJSONObject(i).getString("ticket_id");

                    String id_inside_jsn = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getString("id");
                    String user_id_inside_jsn = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getString("user_id");
                    String event_id_inside_jsn = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getString("event_id");
                    String type = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getString("type");
                    String price = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getString("price");
                    String ticket_inside_jsn = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getString("ticket");
                    String event_tickets_inside_jsn = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getString("event_tickets");

                    String currency_type_inside_jsn = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getString("currency_type");
                    // is_buy is the number 1 for a bought ticket, as the explore list reads it.
                    // A missing is_buy throws and drops the whole event.
                    Boolean is_buy_inside_jsn = jsonArray.getJSONObject(i).getJSONObject("event_ticket").getInt("is_buy") == 1;
                    eventTicketObj.setId(id_inside_jsn);
                    eventTicketObj.setUser_id(user_id_inside_jsn);
                    eventTicketObj.setEvent_id(event_id_inside_jsn);
                    eventTicketObj.setType(type);
                    eventTicketObj.setPrice(price);
                    eventTicketObj.setTicket(price);
                    eventTicketObj.setTicket(ticket_inside_jsn);
                    eventTicketObj.setEvent_tickets(event_tickets_inside_jsn);
                    eventTicketObj.setCurrency_type(currency_type_inside_jsn);
                    eventTicketObj.setIs_buy(is_buy_inside_jsn);


                    tcketDetailsEntity.setId(id_event_ticket);
                    tcketDetailsEntity.setEvent_id(event_id_ticket_details);
                    tcketDetailsEntity.setUser_id(user_id_event_ticket);
                    tcketDetailsEntity.setEvent_owner_id(event_owner_id_event_ticket);
                    tcketDetailsEntity.setTicket_otp(ticket_otp_res);
                    tcketDetailsEntity.setIs_checkin(is_checkin);
                    tcketDetailsEntity.setTicket_id(ticket_id);
                    tcketDetailsEntity.setEvent_ticket(eventTicketObj);
                    ticketDetails.add(tcketDetailsEntity);

                }


            }

            // Nothing is stored on the new EventsObject until every read above has succeeded.
            eventsObject.setIs_featured_event(is_featured_event);
            eventsObject.setIs_draft_value(is_draft_value);
            eventsObject.setMail_icon(mail_icon);
            eventsObject.setTickets_array(tickets_array);
            eventsObject.setAttend(attend);
            eventsObject.setId(id);
            eventsObject.setTicket_otp(ticket_otp);
            eventsObject.setTitle(title);
            eventsObject.setDescription(description);
            eventsObject.setAddress(address);
            eventsObject.setIs_active(is_active);
            eventsObject.setGuest_invite(guest_invite);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setIs_guest(is_guest);
            eventsObject.setEvent_type_id(event_type_id);
            eventsObject.setEvent_type_name(event_type_name);
            eventsObject.setUser_id(user_id);
            eventsObject.setUser_user_profile_id(user_user_profile_id);
            eventsObject.setUser_user_profile_first_name(user_user_profile_first_name);
            eventsObject.setEvent_date(event_date);
            eventsObject.setEvent_month(event_month);
            eventsObject.setEvent_time(event_time);
            eventsObject.setEvent_date_end(event_date_end);
            eventsObject.setEvent_time_end(event_time_end);
            eventsObject.setEvent_month_end(event_month_end);
            eventsObject.setAdmin(admin);
            eventsObject.setImage_url(image_url);
            eventsObject.setCheckers(checkers);
            eventsObject.setVideoUrl(video_url);
            eventsObject.setTicketDetails(ticketDetails);
            eventsObject.setEventscategoryexplore(categoryId);
            eventsObject.setUser_user_id_profile(user_user_profile_user_id);
            eventsObject.setticket_lower(ticket_lower);
            eventsObject.setticket_higher(ticket_higher);
            eventsObject.setcurrency_id(currency_type);
            eventsObject.setfixtures(fixtures);
            eventsObject.setTeam_a(team_a);
            eventsObject.setTeam_b(team_b);
            eventsObject.setis_donate(is_donate);
            eventsObject.setviews_count(views_count);
            eventsObject.setis_extenal_buy_link(is_extenal_buy_link);
            eventsObject.setextenal_buy_link(extenal_buy_link);
            eventsObject.setcapacity(capacity);
            eventsObject.setAverage_rating(average_rating);
            eventsObject.setRated_count(rated_count);

            eventsObject.setLike_count(like_count);
            eventsObject.setLiked_user(liked_user);
            eventsObject.setComment_count(comment_count);


            // Appended last, so a failure anywhere above leaves the list without this event.
            eventsObjectArray.add(eventsObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every resume, including the first, discards the loaded events and reloads page "0". It
     * relies on onViewCreated having set mSwipeRefreshLayout and contexT, which the fragment
     * lifecycle runs before onResume.
     */
    @Override
    public void onResume() {
        eventsObjectArray = new ArrayList<>();
        isLoadMoreCompleted = false;
        mSwipeRefreshLayout.setRefreshing(true);
        loadevents("0");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Set after every request error handled by loadevents.
     */
    boolean first = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), EventSearch.class);
                    startActivity(i);
                }
            });

        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);

        }

    }
}
