/*
 * Shows one event's detail screen, with a bottom navigation bar whose items each swap a fragment
 * into frameLayout along with a Bundle of the event's current field values. onCreate reads intent
 * extras and then calls View_call, which fetches the event detail through the shared Volley queue.
 * Its response overwrites many of those fields, starts eventInviteList and, for non-admins,
 * track_viewcall, then either selects the contacts tab or loads FeedsFragment. A tab chosen before
 * the response arrives is built from intent values or defaults (is_paid 0, admin_id null). The
 * ticket path runs showAlert, which decides from strAdmin, strIs_Paid and the first invite, then
 * Ticket_array_show, which fills event_ticketarray_list for EventTicketListAdapter.
 */
package howdy.app.com.howdy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.AgendaFragment;
import howdy.app.com.howdy.fragments.ContactsFragment;
import howdy.app.com.howdy.fragments.FeedsFragment;
import howdy.app.com.howdy.fragments.MapFragment;
import howdy.app.com.howdy.fragments.S_and_S;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.LocationMonitoringService;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning about literal strings passed to setText, which the ticket dialogs
 * use ("Ok !", "Cancel", "No ticket's").
 */
@SuppressLint("SetTextI18n")
public class EventDetailView extends HowdyAppCompatActivity {
    /**
     * Spinner shown while the invite or ticket requests run and hidden when any of these requests
     * answers; View_call hides it but never shows it.
     */
    ProgressBar progressBar4;
    private Context context;
    /**
     * Rows built by Ticket_array_show, one map per ticket. The adapter reads the keys
     * tickets_array_event_ticket_type and tickets_array_ticket_otp. The field stays null until the
     * first ticket response with data arrives.
     */
    private ArrayList<HashMap<String, String>> event_ticketarray_list;
    EventTicketListAdapter eventTicketListAdapter;
    BottomNavigationView navigation;
    /**
     * Filled first from intent extras; several are overwritten by the event detail response.
     * strIs_Paid and strAdmin start as empty strings rather than null, so equals can be called on
     * them before any assignment, unless a missing extra sets them to null.
     */
    String event_id,admin_only_post,online_event_type,agenda,ticket_otp,strIs_Paid="",strAdmin="", strEventTitle, currency_idd;
    /**
     * Static reference to the most recently created instance, assigned in onCreate, so other
     * classes can reach this activity.
     */
    public static Activity activity;
    /**
     * Each successful detail response that carries data appends its EventInvites array here.
     */
    ArrayList<JSONArray> eventList = new ArrayList<>();
    ListView ticketList;

    /**
     * EventInvites array from the detail response; showAlert looks only at element 0 and its
     * "attend" value.
     */
    JSONArray Event_invite_array;
    /**
     * Not assigned anywhere in this class, so it stays 0 and eventInviteList always takes the
     * Event_Invite_memlist URL branch; userComingOrNot is likewise never set here.
     */
    int index_segment;
    String userComingOrNot, admin_id, matrix_room_id, category_id, average_rating, remove_contacts, event_type_name, location_map, event_owner_id, viewId = "", str_title;
    /**
     * Int fields from the detail response. They are 0 until it arrives and are copied into the tab
     * bundles each time a tab is built.
     */
    int rated_count;

    int is_paid,is_donate, is_funding;
    JSONArray user_ratingsArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_page2);
        // The application context is stored here; the ticket adapter is given the activity itself
        // instead, because it inflates views.
        context = getApplicationContext();

        // Window.setEnterTransition exists only from API 21, so older devices open with the
        // default animation.
        if(Build.VERSION.SDK_INT>=21){
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_bottom);
            getWindow().setEnterTransition(transition);
        }
        activity = this;
        navigation = findViewById(R.id.navigation);
        progressBar4 = findViewById(R.id.progressBar4);
        progressBar4.setVisibility(View.GONE);

        // The listener must be registered before the setSelectedItemId calls below: selecting an
        // item runs it, and it builds the fragment.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        // Precondition: the intent must carry "event_id". trim() on a missing extra throws a
        // NullPointerException outside any try, which aborts onCreate.
        event_id = getIntent().getStringExtra("event_id").trim();

        // A View_id of "1" opens the contacts tab at once. At this point strEventTitle, strAdmin
        // and currency_idd are still null and is_paid is 0, so that fragment gets those values. A
        // missing View_id makes equals throw; the exception is caught and logged, and no tab is
        // selected.
        try {
            viewId = getIntent().getStringExtra("View_id");
            if(viewId.equals("1")){
                navigation.setSelectedItemId(R.id.navigation_contacts);
            }
        }catch (Exception e){
            Log.e("check-----------", String.valueOf(e));
            e.printStackTrace();
        }

        // A location_map of "1" removes the map tab at the end of onCreate.
        location_map = getIntent().getStringExtra("location_map");
        remove_contacts =  getIntent().getStringExtra("admin_only_post");

        online_event_type = getIntent().getStringExtra("online_event_type");
        agenda = getIntent().getStringExtra("agenda");
        ticket_otp = getIntent().getStringExtra("ticket_otp");

    // Any exception here skips the rest of the block. For example, a missing "is_paid" extra makes
    // trim() throw, which leaves strIs_Paid as "" and strAdmin, strEventTitle, currency_idd and
    // event_owner_id unset. When every read succeeds, View_id "1" selects contacts again, and this
    // time the fragment gets the title, admin flag and currency from the extras.
    try {
        strIs_Paid = getIntent().getStringExtra("is_paid").trim();
        strAdmin = getIntent().getStringExtra("is_admin");
        strEventTitle = getIntent().getStringExtra("str_title").trim();
        currency_idd = getIntent().getStringExtra("currency_id");

        event_owner_id = getIntent().getStringExtra("event_owner_id");

        if(getIntent().getStringExtra("View_id").equals("1")){
            navigation.setSelectedItemId(R.id.navigation_contacts);
        }
    }catch (Exception e){
        Log.e("check-----------", String.valueOf(e));
        e.printStackTrace();
    }
        // The request is asynchronous, so when onCreate returns every field still holds its intent
        // value or default.
        View_call();

        // location_map is null-checked because getStringExtra returns null for a missing extra.
        if (location_map != null && location_map.equals("1")) {
            navigation.getMenu().removeItem(R.id.navigation_map);
        }
    }


    /**
     * Removes one bottom navigation item by its menu id, for example R.id.navigation_map.
     */
    public void changeMenu(int id) {

        navigation.getMenu().removeItem(id);
    }
    /**
     * Each selection builds a new fragment with a fresh Bundle from the fields as they are at that
     * moment, so a tab opened after the detail response sees the server values. Returning true
     * marks the item as selected; an unknown id returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_agenda:

                    // show_id, home and array_room_id are shared static values read from
                    // CommonUtils, not from this event's response.
                    AgendaFragment agendaFragment = new AgendaFragment();
                    Bundle bundle_agenda = new Bundle();
                    bundle_agenda.putString("event_id", event_id);
                    bundle_agenda.putString("show_id", CommonUtils.show_id);
                    bundle_agenda.putString("str_title", strEventTitle);
                    bundle_agenda.putString("home", CommonUtils.home);
                    bundle_agenda.putStringArrayList("array_room_id", CommonUtils.array_room_id);
                    // AgendaFragment reads "is_paid" as a String: the server's value, as the other
                    // tabs get it.
                    bundle_agenda.putString("is_paid", String.valueOf(is_paid));
                    bundle_agenda.putString("is_Admin", strAdmin);
                    bundle_agenda.putString("currency_id_event", currency_idd);
                    bundle_agenda.putString("is_donate", String.valueOf(is_donate));
                    bundle_agenda.putString("is_funding", String.valueOf(is_funding));
                    agendaFragment.setArguments(bundle_agenda);
                    loadFragment(agendaFragment);
                    return true;

                case R.id.navigation_contacts:

                    ContactsFragment contactsFragment = new ContactsFragment();
                    Bundle bundle_contact = new Bundle();
                    // Here is_paid goes in as an int, while AgendaFragment gets it as a String.
                    // Each fragment must read the key with the matching Bundle getter, or it gets
                    // the getter's default.
                    bundle_contact.putInt("private", 1);
                    bundle_contact.putString("event_id", event_id);
                    bundle_contact.putString("str_title", strEventTitle);

                    bundle_contact.putInt("is_paid", is_paid);
                    bundle_contact.putString("is_Admin", strAdmin);
                    bundle_contact.putString("currency_id_event", currency_idd);
                    bundle_contact.putString("is_donate", String.valueOf(is_donate));
                    bundle_contact.putString("is_funding", String.valueOf(is_funding));
                    contactsFragment.setArguments(bundle_contact);
                    loadFragment(contactsFragment);
                    return true;

                case R.id.navigation_feeds:

                    // The Feeds tab gets the widest set of values. admin_id, average_rating and
                    // admin_only_post are null, and rated_count is 0, until the detail response
                    // has been parsed.
                    FeedsFragment feedsFragment = new FeedsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("private", 1);
                    bundle.putString("event_id", event_id);
                    bundle.putString("event_owner_id", event_owner_id);
                    bundle.putString("str_title", strEventTitle);
                    bundle.putInt("is_paid", is_paid);
                    bundle.putString("admin_only_post",admin_only_post);
                    bundle.putString("online_event_type",online_event_type);
                    bundle.putString("is_Admin", strAdmin);
                    bundle.putString("admin_id",admin_id);

                    bundle.putString("currency_id_event", currency_idd);
                    bundle.putString("is_donate", String.valueOf(is_donate));
                    bundle.putString("is_funding", String.valueOf(is_funding));
                    bundle.putString("rating",average_rating);
                    bundle.putInt("rated_count",rated_count);
                    bundle.putString("ticket_otp",ticket_otp);
                     feedsFragment.setArguments(bundle);
                    loadFragment(feedsFragment);
                   return true;

                case R.id.navigation_map:

                    // The map tab gets the same shared CommonUtils values as the agenda tab, with
                    // is_paid passed as an int.
                    MapFragment mapFragment = new MapFragment();
                    Bundle bundle_map = new Bundle();
                    bundle_map.putString("event_id", event_id);
                    bundle_map.putString("show_id", CommonUtils.show_id);
                    bundle_map.putString("str_title", strEventTitle);
                    bundle_map.putString("home", CommonUtils.home);
                    bundle_map.putInt("is_paid", is_paid);
                    bundle_map.putString("is_Admin", strAdmin);
                    bundle_map.putString("currency_id_event", currency_idd);
                    bundle_map.putStringArrayList("array_room_id", CommonUtils.array_room_id);
                    bundle_map.putString("is_donate", String.valueOf(is_donate));
                    bundle_map.putString("is_funding", String.valueOf(is_funding));
                    mapFragment.setArguments(bundle_map);
                    loadFragment(mapFragment);
                    return true;

                case R.id.navigation_tickets:

                    // The tickets tab receives only the event id.
                    S_and_S saFragment = new S_and_S();

                    final Bundle bundle_ticket = new Bundle();
                    bundle_ticket.putString("event_id", event_id);
                    saFragment.setArguments(bundle_ticket);

                    loadFragment(saFragment);
                    return true;
            }
            return false;
        }
    };

    /**
     * replace() removes whatever fragment is in frameLayout. Tab switches are not added to the
     * back stack. commit() schedules the change and does not run it immediately.
     */
    private void loadFragment(Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();

    }

    /**
     * finish() is called first, so back closes the whole activity instead of stepping through
     * fragments.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Fetches the event detail and drives the rest of the screen from the response. A body
     * starting with "<HTML>" is skipped. The keys "error" and "message" must be present: a missing
     * one throws into the outer catch, and then no tab is loaded, though navigation is still
     * shown.
     */
    private void View_call(){
        String event_detail_url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(this),event_id);

        Log.e("teickets----", event_id);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                event_detail_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar4.setVisibility(View.GONE);

                if (response != null && !response.startsWith("<HTML>")) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("error");
                        String message = jsonObject.getString("message");
                        if (error.equals("false")) {

                            if (jsonObject.has("data")) {

                                // The invite request starts before any data field is parsed, so it
                                // runs even when a later required key is missing and parsing
                                // stops.
                                eventInviteList();

                                JSONObject data = jsonObject.getJSONObject("data");

                                // In the feeds branch below, this value is replaced again by the
                                // intent's "is_paid" extra; showAlert reads whichever value was
                                // written last.
                                strIs_Paid = data.getString("is_paid");
                                admin_id = data.getString("user_id");
                                // Reads only the first category id. A missing or empty array is
                                // caught here, category_id stays null, and parsing continues.
                                try {
                                    JSONArray category_id_array = data.getJSONArray("category_id");
                                    category_id = category_id_array.getString(0);
                                } catch (JSONException e) {
                                    Log.e("check-----------", String.valueOf(e));
                                    e.printStackTrace();
                                }
                                String event_id_data = data.getString("id");
                                // getInt accepts a JSON number or a numeric string; anything else
                                // throws into the outer catch and skips loading any tab.
                                rated_count = data.getInt("rated_count");
                                average_rating = data.getString("average_rating");

                                strEventTitle = data.getString("title");
                                String description = data.getString("description");
                                String address = data.getString("address");
                                String is_active = data.getString("is_active");
                                String guest_invite = data.getString("guest_invite");
                                admin_only_post=data.getString("admin_only_post");
                                // The same "is_paid" key is kept twice: as the string strIs_Paid
                                // for showAlert, and as the int is_paid for the tab bundles.
                                is_paid = data.getInt("is_paid");
                                String is_guest = data.getString("is_guest");
                                Event_invite_array = data.getJSONArray("EventInvites");
                                JSONObject event_type = data.getJSONObject("event_type");
                                event_type_name = event_type.getString("name");
                                matrix_room_id = data.getString("matrix_room_id");
                                is_donate=data.getInt("is_donate");
                                is_funding=data.getInt("is_funding");
                                // Both values are read again as ints and turned back into strings,
                                // so the tabs always get a plain number such as "1". This second
                                // read of admin_only_post replaces the one above.
                                online_event_type=String.valueOf(data.getInt("online_event_type"));
                                admin_only_post=String.valueOf(data.getInt("admin_only_post"));

                                // The loop keeps only the last ticket's OTP. For example, with
                                // three tickets, ticket_otp holds the value from index 2. If
                                // TicketDetails is missing, the intent's ticket_otp stays.
                                try {
                                    JSONArray TicketDetails_arr = data.getJSONArray("TicketDetails");
                                    for (int t = 0; t < TicketDetails_arr.length(); t++) {
                                        JSONObject post = TicketDetails_arr.getJSONObject(t);

                                        ticket_otp = post.getString("ticket_otp");
                                        Log.e("ticket_otp-------", ticket_otp);
                                    }
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    Log.e("ticket_otp----", String.valueOf(e));
                                }

                                Log.e("eventbuyisdonate", String.valueOf(is_donate));

                                // "admin" is required. Only a value other than "1" triggers the
                                // tracking check.
                                strAdmin = data.getString("admin");

                                if (!strAdmin.equals("1")) {
                                    track_viewcall();
                                }
                                eventList.add(Event_invite_array);

                            }

                            // This runs whenever error is "false", even if "data" was absent; in
                            // that case the fields still hold intent values or defaults. Selecting
                            // contacts runs the navigation listener with the fresh fields, and
                            // otherwise FeedsFragment is built directly.
                            if (viewId != null && viewId.equals("1")) {

                                navigation.setSelectedItemId(R.id.navigation_contacts);

                            } else {
                                FeedsFragment feedsFragment = new FeedsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("private", 1);
                                bundle.putString("event_id", event_id);
                                bundle.putString("event_owner_id", event_owner_id);
                                bundle.putString("str_title", strEventTitle);
                                bundle.putInt("is_paid", is_paid);
                                bundle.putString("admin_only_post",admin_only_post);
                                bundle.putString("online_event_type",online_event_type);

                                // strIs_Paid is set from the intent extra again and not put into
                                // the bundle; it only affects showAlert.
                                strIs_Paid = getIntent().getStringExtra("is_paid");
                                bundle.putString("is_Admin", strAdmin);
                                bundle.putString("admin_id",admin_id);

                                bundle.putString("currency_id_event", currency_idd);
                                bundle.putString("is_donate", String.valueOf(is_donate));
                                bundle.putString("is_funding", String.valueOf(is_funding));
                                bundle.putString("rating",average_rating);
                                bundle.putInt("rated_count",rated_count);
                                bundle.putString("ticket_otp",ticket_otp);
                                feedsFragment.setArguments(bundle);

                                // Unlike loadFragment, this transaction is added to the back
                                // stack.
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.frameLayout, feedsFragment)
                                        .addToBackStack(null)
                                        .commit();
                            }
                        }

                    } catch (Exception e) {
                        Log.e("check-----------", String.valueOf(e));
                        e.printStackTrace();
                    }
                }

                // Navigation is made visible after every response, including HTML bodies and parse
                // failures, because this line is outside the try.
                navigation.setVisibility(View.VISIBLE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The null check guards only hiding the spinner; navigation is made visible in
                // every case.
                if (error != null)
                    progressBar4.setVisibility(View.GONE);

                navigation.setVisibility(View.VISIBLE);
            }
        });

        // The app's one shared RequestQueue. The cache removal drops any stored response keyed
        // by this URL.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(event_detail_url);
    }

    /**
     * Fetches the invite or attendance member list and parses each member into a map. The
     * top-level "message", "accept", "reject" and "no_people_coming" keys are required. Each
     * element also needs "id", "image_url", "to_user", "attend" and "no_people_coming"; one
     * missing key stops the loop at that element via the outer catch.
     */
    private void eventInviteList() {
        String event_invite_list_url;
        if (index_segment == 0) {
            event_invite_list_url = HowdyUtils.Event_Invite_memlist(LoginSessionManagement.getAccessToken(this), event_id, "event");
            Log.e("event_invite_list_url", event_id);
        } else {
            event_invite_list_url = HowdyUtils.COMING_FOR_EVENT_Mem(event_id, userComingOrNot, "event", LoginSessionManagement.getAccessToken(this));
            Log.e("userComingOrNot", event_invite_list_url);
        }
        // Shown here and hidden on either the response or the error callback.
        progressBar4.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                event_invite_list_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar4.setVisibility(View.GONE);
                if (response != null && !response.startsWith("<HTML>")) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("event_invite_list_url", response);

                        String e;

                        // The error flag may come back as "Error" or "error"
                        try {
                            e = jsonObject.getString("Error");
                        } catch (JSONException e1) {
                            Log.e("check-----------", String.valueOf(e1));
                            e = jsonObject.getString("error");
                            e1.printStackTrace();
                        }
                        String message = jsonObject.getString("message");
                        if (e.equals("false")) {
                            Log.e("event_invite_list_url3", response);
                            String accept = jsonObject.getString("accept");
                            String reject = jsonObject.getString("reject");

                            if (jsonObject.has("data")) {

                                JSONArray event_array = jsonObject.getJSONArray("data");
                                String no_people_coming = jsonObject.getString("no_people_coming");
                                for (int k = 0; k < event_array.length(); k++) {
                                    HashMap<String, String> mapper = new HashMap<>();

                                    String id = event_array.getJSONObject(k).getString("id");
                                    String image_url = event_array.getJSONObject(k).getString("image_url");
                                    String to_user = event_array.getJSONObject(k).getString("to_user");

                                    String attend = event_array.getJSONObject(k).getString("attend");
                                    String no_people_coming_in_group = event_array.getJSONObject(k).getString("no_people_coming");

                                    // Only elements whose "user" is a JSON object are parsed; a
                                    // JSON null or other value is skipped.
                                    if (event_array.getJSONObject(k).has("user")) {

                                        if (event_array.getJSONObject(k).get("user") instanceof JSONObject) {

                                            String organization = "";
                                            String first_name = "";
                                            String occupation = "";

                                            // isNull is true both when "user_profile" is missing
                                            // and when it is JSON null; the names then stay empty
                                            // strings.
                                            if (event_array.getJSONObject(k).getJSONObject("user").isNull("user_profile")) {

                                                Log.e("first_name", "first_name");
                                            } else {
                                                first_name = event_array.getJSONObject(k).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                organization = event_array.getJSONObject(k).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                occupation = event_array.getJSONObject(k).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                            }
                                            // When user_profile is null, getJSONObject throws, and
                                            // each field keeps its empty default. Otherwise these
                                            // reads return the same values already read just
                                            // above.
                                            try {
                                                first_name = event_array.getJSONObject(k).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                            } catch (JSONException e1) {
                                                Log.e("check-----------", String.valueOf(e1));
                                                e1.printStackTrace();
                                            }
                                            try {
                                                organization = event_array.getJSONObject(k).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                            } catch (JSONException e1) {
                                                Log.e("check-----------", String.valueOf(e1));
                                                e1.printStackTrace();
                                            }
                                            try {
                                                occupation = event_array.getJSONObject(k).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                            } catch (JSONException e1) {
                                                Log.e("check-----------", String.valueOf(e1));
                                                e1.printStackTrace();
                                            }

                                            // On failure the map gets a null attend instead of an
                                            // empty string. The first read above has already
                                            // required this key, though.
                                            try {
                                                attend = event_array.getJSONObject(k).getString("attend");
                                            } catch (JSONException e1) {
                                                Log.e("check-----------", String.valueOf(e1));
                                                attend = null;
                                                e1.printStackTrace();
                                            }

                                            try {
                                                no_people_coming_in_group = event_array.getJSONObject(k).getString("no_people_coming");
                                            } catch (JSONException e1) {
                                                Log.e("check-----------", String.valueOf(e1));
                                                no_people_coming_in_group = null;
                                                e1.printStackTrace();
                                            }

                                            // Fixed keys for a member map; values may be empty
                                            // strings or null, as set above.
                                            mapper.put("id", id);
                                            mapper.put("attend", attend);
                                            mapper.put("no_people_coming", no_people_coming_in_group);
                                            mapper.put("to_user", to_user);
                                            mapper.put("first_name", first_name);
                                            mapper.put("image_url", image_url);
                                            mapper.put("organization", organization);
                                            mapper.put("occupation", occupation);

                                        }
                                    }

                                }

                            }
                        }

                    } catch (JSONException e) {
                        Log.e("check-----------", String.valueOf(e));
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null)
                    progressBar4.setVisibility(View.GONE);
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(event_invite_list_url);
    }

    /**
     * Decides what tapping for tickets does. strAdmin must be non-null, because equals is called
     * on it directly. Worked cases: admin "1" with paid "1" shows the admin alert. Admin "0" with
     * paid "1" and invite 0 having attend "1" fetches tickets. Paid "1" with no invites, or attend
     * not "1", shows the not-bought alert. Any other paid value shows the not-paid alert.
     */
    private void showAlert() {
            if (strAdmin.equals("1") && strIs_Paid.equals("1")) {

                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle(getString(R.string.alert));
                alertDialog.setMessage(getString(R.string.Youareadminofthisevent));
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            } else {
                if (strIs_Paid != null && strIs_Paid.equals("1")) {

                    // Only the first invite is checked; the response is expected to list the
                    // current user's invite there.
                    if (Event_invite_array != null && Event_invite_array.length() > 0) {
                        try {
                            if (Event_invite_array.getJSONObject(0).getString("attend").equals("1")) {
                                Ticket_array_show();
                            } else {
                                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                                alertDialog.setTitle(getString(R.string.alert));
                                alertDialog.setMessage(getString(R.string.Youhavenotbroughtticketforthisevent));
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                            }
                        } catch (JSONException e) {
                            Log.e("check-----------", String.valueOf(e));
                            e.printStackTrace();
                        }
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setTitle(getString(R.string.alert));
                        alertDialog.setMessage(getString(R.string.Youhavenotbroughtticketforthisevent));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle(getString(R.string.alert));
                    alertDialog.setMessage(getString(R.string.This_is_not_paid_event));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            }
        }

    /**
     * Fetches the same event-detail URL again and builds the ticket rows. Rows are added only when
     * "admin" is "0", EventInvites is non-empty and the response "id" equals event_id as a string
     * (for example "42" and "42"). Otherwise the list stays empty and the "No ticket's" dialog
     * appears.
     */
    private void Ticket_array_show() {

            String event_tickets_data_url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(this), event_id);
            Log.e("event_tickets_data_url", event_tickets_data_url);

            progressBar4.setVisibility(View.VISIBLE);
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    event_tickets_data_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressBar4.setVisibility(View.GONE);
                    if (response != null && !response.startsWith("<HTML>")) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String error = jsonObject.getString("error");
                            String message = jsonObject.getString("message");

                            if (error.equals("false")) {
                                if (jsonObject.has("data")) {

                                    // A new list for each response, so opening the tickets again
                                    // does not append duplicate rows.
                                    event_ticketarray_list = new ArrayList<>();

                                    JSONObject event_ticket_data = jsonObject.getJSONObject("data");

                                    String admin = event_ticket_data.getString("admin");

                                    Log.e("admin",admin);
                                    String image_url_new = event_ticket_data.getString("image_url");
                                    String group_id_tickets = event_ticket_data.getString("id");

                                    if(admin.equals("0") && event_ticket_data.getJSONArray("EventInvites").length() != 0) {
                                        try {
                                            JSONArray TicketDetails_arrayy = event_ticket_data.getJSONArray("TicketDetails");

                                            Log.e("image_url","image_url");

                                            if (event_id.equals(group_id_tickets)) {

                                                for (int i = 0; i < TicketDetails_arrayy.length(); i++) {

                                                    HashMap<String, String> tickets_list = new HashMap<>();

                                                    // Every key read here must exist, including those
                                                    // not stored. If, say, the third ticket lacks
                                                    // "event_ticket", the catch below keeps the two rows
                                                    // already added and those are shown.
                                                    String tickets_array_id = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getString("id");
                                                    String tickets_array_user_id = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getString("user_id");
                                                    String tickets_array_event_owner_id = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getString("event_owner_id");
                                                    String tickets_array_event_id = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getString("event_id");
                                                    String ticket_array_ticket_otp = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getString("ticket_otp");

                                                    String tickets_array_is_checkin = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getString("is_checkin");
                                                    String tickets_array_ticket_id = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getString("ticket_id");

                                                    String ett_id = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("id");
                                                    String ett_user_id = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("user_id");
                                                    String ett_event_id = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("event_id");
                                                    String ett_type = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("type");
                                                    String ett_price = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("price");

                                                    String ett_ticket = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("ticket");
                                                    String ett_event_tickets = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("event_tickets");
                                                    String ett_currency_type = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("currency_type");
                                                    String ett_is_buy = event_ticket_data.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("is_buy");

                                                    tickets_list.put("tickets_array_ticket_otp", ticket_array_ticket_otp);
                                                    tickets_list.put("tickets_array_ticket_id", tickets_array_ticket_id);

                                                    tickets_list.put("tickets_array_event_ticket", ett_id);
                                                    tickets_list.put("tickets_array_event_ticket_user_id", ett_user_id);
                                                    tickets_list.put("tickets_array_event_ticket_event_id", ett_event_id);
                                                    tickets_list.put("tickets_array_event_ticket_type", ett_type);
                                                    event_ticketarray_list.add(tickets_list);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            Log.e("check-----------", String.valueOf(e));
                                            e.printStackTrace();
                                        }
                                    }
                                    // Both buttons of the empty-list dialog only cancel it.
                                    if(event_ticketarray_list.size() == 0)
                                    {
                                        final Dialog dialog = new Dialog(EventDetailView.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.cancel_event_dialog);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCanceledOnTouchOutside(false);

                                        Log.e("image_url1","image_url");


                                        ImageView imageViewSuccess = dialog.findViewById(R.id.imageView_success);
                                        TextView textViewDisplayMsg = dialog.findViewById(R.id.textView_display_msg);

                                        RelativeLayout rlyBtnOk = dialog.findViewById(R.id.rly_button_ok);
                                        RelativeLayout rlyBtnCancel = dialog.findViewById(R.id.rly_button_no);

                                        TextView textViewBtnOk = dialog.findViewById(R.id.textView_btn_ok);
                                        TextView textViewBtnNo = dialog.findViewById(R.id.textView_btn_no);

                                        textViewBtnOk.setText("Ok !");
                                        textViewBtnNo.setText("Cancel");

                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        textViewDisplayMsg.setText("No ticket's");

                                        rlyBtnOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.cancel();
                                            }
                                        });
                                        rlyBtnCancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.cancel();
                                            }
                                        });
                                        dialog.show();

                                    }
                                    else
                                    {
                                        // ticketList points to this dialog's ListView. The adapter
                                        // is attached after show() and reads
                                        // event_ticketarray_list directly.
                                        final Dialog dialog = new Dialog(EventDetailView.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.view_tickets);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCanceledOnTouchOutside(false);

                                        ImageView imageViewCancel = dialog.findViewById(R.id.imageView_cancel);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        ticketList = dialog.findViewById(R.id.listview_tickets_details);

                                        imageViewCancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.cancel();
                                            }
                                        });
                                        dialog.show();

                                        Log.e("image_url","image_url");

                                        eventTicketListAdapter = new EventTicketListAdapter(EventDetailView.this);
                                        ticketList.setAdapter(eventTicketListAdapter);

                                    }
                                }
                            } else {
                                // Only this request shows the server's message to the user when
                                // error is not "false".
                                Toast.makeText(EventDetailView.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Log.e("check-----------", String.valueOf(e));
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null)
                        progressBar4.setVisibility(View.GONE);
                }
            });

            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(event_tickets_data_url);
        }
        /**
         * Adapter over the outer event_ticketarray_list. getItem and getItemId both return the
         * position rather than the row map.
         */
        private class EventTicketListAdapter extends BaseAdapter {

            Context context;

            public EventTicketListAdapter(Context context) {
                this.context = context;
            }

            @Override
            public int getCount() {
                return event_ticketarray_list.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // A row view is inflated only when none is passed in; the texts are set on every
                // call, so a recycled row shows its own ticket.
                if (convertView == null) {
                    // Inflating with a null parent drops the layout parameters declared on the
                    // row's root view.
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.view_tickets_items, null);
                }

                TextView textView_id = convertView.findViewById(R.id.textView_id);
                TextView textView_name = convertView.findViewById(R.id.textView_name);

                // The id view shows the ticket type, and the name view shows the ticket OTP.
                textView_id.setText(event_ticketarray_list.get(position).get("tickets_array_event_ticket_type"));
                textView_name.setText(event_ticketarray_list.get(position).get("tickets_array_ticket_otp"));
                return convertView;
            }
        }

    /**
     * Asks the geotrack endpoint, with action "check", whether this event should be tracked. This
     * response carries "error" as an object with an int "code", unlike the other requests here. A
     * code of 0 with data[0].track equal to "start" starts LocationMonitoringService for module
     * "event" and this event id. An empty data array throws and is only logged.
     */
    private void track_viewcall() {
        String track_url = HowdyUtils.geotrackstartApi(LoginSessionManagement.getAccessToken(getApplicationContext()), "event", event_id, "check");
        Log.e("Track hit", event_id);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                track_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("inCancel_onResponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int track_erorr_code = jsonObject.getJSONObject("error").getInt("code");
                        if (track_erorr_code == 0) {
                            String track = jsonObject.getJSONArray("data").getJSONObject(0).getString("track");
                            if (track.equals("start")) {
                                Intent intent = new Intent(EventDetailView.this, LocationMonitoringService.class);
                                intent.putExtra("module", "event");
                                intent.putExtra("module_id", event_id);
                                startService(intent);
                            }
                        }
                    } catch (JSONException e) {
                        Log.e("check-----------", String.valueOf(e));
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Request failures are ignored, so no tracking starts.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        // The request is handed to CommonUtils.timeOutError with its URL instead of being added to
        // the queue here.
        CommonUtils.timeOutError(getApplicationContext(), track_url, stringRequest);
    }
}
