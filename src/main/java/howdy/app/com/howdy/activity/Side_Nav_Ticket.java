/*
 * Shows the signed-in user's events in a themed list, loaded from the event tickets endpoint and
 * extended page by page as the user scrolls to the bottom. onCreate styles the screen from session
 * values, wires the clicks and asks Checkin_list_data for the first batch. The scroll listener
 * then calls Checkin_list_datapagenation with the page value that the last response stored. Both
 * loaders turn each event into an EventsObject with its ticket details and append it to
 * eventsObjectArray, which EventListAdapter renders as rows of status icons. Row taps leave ids in
 * CommonUtils statics and open EventDetailView, or in group mode the messenger's store page.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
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
 * An activity screen that also implements LocationListener and the Google API connection
 * callbacks. The overrides for those interfaces have empty bodies, so they add no behaviour here.
 * All network work goes through Volley string requests, and every response callback runs on the
 * main thread, where it touches the views and the lists held below.
 */
public class Side_Nav_Ticket extends HowdyAppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    ListView sliderLv;
    /**
     * Ticket rows for the ticket dialog that is open. The ticket icon's tap points this field at
     * the tapped event's own list. EventTicketListAdapter reads the field directly in getCount and
     * getView, so it must be assigned before that adapter is attached.
     */
    private ArrayList<TcketDetailsEntity> event_ticketarray_list;

    String restrictPagination = null;
    /**
     * The page value from the last successful list response, kept as text exactly as the server
     * sent it. It is empty until the first response arrives, and the scroll listener sends no
     * paging request while it is empty.
     */
    String page = "";
    String page_no = "";
    String page_no_invite = "";
    RelativeLayout rlyout_click_explore, rlyout_view_explore, rlyout_back_explore;
    ListView listview_event;
    View rlyout_top;
    RelativeLayout rly_default_create_txt, rly_search_event_detail;
    TextView txt_create_event, textView_default_msg;
    ImageView img_back_arrow, img_inside_event_blue_dot_group, img_inside_title_subdomain, img_profile_edit, img_inside_title, img_profile;
    ImageView imageView_explore_auto_edit, imageView_explore_auto_edit2, img_inside_event_blue_dot;
    LinearLayout linear_search_layout;
    /**
     * Room ids compared with each event's matrix_room_id to set the mail icon flag. The list is
     * also passed to EventDetailView as array_room_id. It is created empty in onCreate.
     */
    ArrayList<String> arrayList_room_id;
    NetworkCheck networkCheck;
    ScrollView scrollview_search;
    Button event_add_image_plus;
    EventTicketListAdapter eventTicketListAdapter;
    /**
     * The progress dialog of the latest paging or event-view request. Besides showing progress, it
     * marks a request in flight: the scroll listener starts no new page while it is showing.
     * dismissProgressDialog closes it again.
     */
    public ProgressDialog dialog;
    Toolbar toolbar;
    RelativeLayout headerlogo;
    /**
     * Scratch value reused for each parsed event. It holds the attend code of the first invite,
     * and both loaders reset it to "0" for every event so a value never carries over from the
     * previous one.
     */
    String attend = "0";
    /**
     * Scratch flag that becomes "1" when the event being parsed has a TicketDetails key. It is
     * reset to "0" at the start of each event in both loaders.
     */
    String tickets_array = "0";
    Boolean isInternetPresent = false;
    EventListAdapter eventtListAdapter;
    /**
     * Backing list for EventListAdapter and for the event branch of row clicks. Both loaders only
     * append to it, so the positions of rows already shown stay stable as new pages arrive.
     */
    List<EventsObject> eventsObjectArray = new ArrayList<>();
    /**
     * Source of rows for clicks when CommonUtils.show_id is "4". In that mode a row position
     * indexes this list instead of eventsObjectArray.
     */
    List<GroupObject> groupObjectArray = new ArrayList<>();
    /**
     * Holds the event being built in a parse loop. Each iteration assigns a fresh instance before
     * filling it, so every list entry is a distinct object.
     */
    EventsObject eventsObject;

    /**
     * Builds the screen in a fixed order: theme colours and logo first, then click handlers, then
     * the first list request, and the scroll listener last. Theme colours are stored as decimal
     * integer text and read with Integer.parseInt. That call throws NumberFormatException if the
     * stored text is not such a number, which fails the whole create.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.side_nave_bar);

        //change for status bar color
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        CommonUtils.hideKeyPad(Side_Nav_Ticket.this);

        listview_event = (ListView) findViewById(R.id.listview_event);

        arrayList_room_id = new ArrayList<>();
        // An adapter exists before any data arrives, so the paging response always has one to
        // rebind. The first load replaces it with a new instance once its parse finishes.
        eventtListAdapter = new EventListAdapter();
        rly_default_create_txt = (RelativeLayout) findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) findViewById(R.id.textView_default_msg);
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);

        // The layout's next button is reused as an add-event button. Its text becomes the event
        // label at 12sp, and its tap opens AddEventActivity, the same target as the empty-state
        // create text.
        event_add_image_plus = (Button) findViewById(R.id.img_btn_next);
        event_add_image_plus.setText(getResources().getString(R.string.event));
        event_add_image_plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The header shows the session's logo, loaded by Glide from the stored URL, in place of
        // the default header logo, which is hidden.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        // The add button, the empty-state create text and the empty-state message all take the
        // same session theme colour.
        event_add_image_plus.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // The session's background mode sets the toolbar. "0" gives a white bar with the
        // back_arrow drawable. "1" gives the theme colour with back_arrow_icon. "2" gives the
        // theme colour with back_arrow. Any other value leaves the toolbar and arrow as the layout
        // defines them.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        event_add_image_plus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Side_Nav_Ticket.this, AddEventActivity.class);
                startActivity(intent);
            }
        });


        txt_create_event.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Side_Nav_Ticket.this, AddEventActivity.class);
                startActivity(intent);
            }
        });


        // The back arrow goes through onBackPressed, so it closes the screen the same way as the
        // system back key.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        //=====On Click evnt====
        listview_event.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cleared on every row tap so that a flag left by an earlier tap does not carry
                // into the next screen. Only the group branch sets it again.
                CommonUtils.NAV_CAME_FROM_GROUP = null;

                // A show_id of "4" marks group mode, where rows stand for chats held in
                // groupObjectArray. Any other value treats the tapped row as an event from
                // eventsObjectArray.
                if (CommonUtils.show_id.equals("4")) {

                    // Here position indexes groupObjectArray, so that list's order must match the
                    // rows on screen for the right chat to be chosen.
                    String str_id = groupObjectArray.get(position).getId();
                    String str_title = groupObjectArray.get(position).getTitle();
                    String is_group = groupObjectArray.get(position).getIs_group();
                    String matrix_room_id = groupObjectArray.get(position).getMatrix_room_id();

                    // is_group arrives as text. "false" marks a one-to-one chat. "true" clears
                    // that mark and sets the group flag. Any other text leaves CAME_FROM_1_TO_1 as
                    // it was, and NAV_CAME_FROM_GROUP stays null.
                    if (is_group.equals("false")) {

                        CommonUtils.CAME_FROM_1_TO_1 = "fulFilled";
                    } else if (is_group.equals("true")) {

                        CommonUtils.CAME_FROM_1_TO_1 = null;
                        CommonUtils.NAV_CAME_FROM_GROUP = "fulFilled";
                    }

                    // Removing the room from the unread map drops its unread marker now that the
                    // user has opened it. A room that is absent from the map is left alone.
                    if (CommonUtils.hmShowUnReadImageInGroups.containsKey(matrix_room_id)) {

                        CommonUtils.hmShowUnReadImageInGroups.remove(matrix_room_id);
                    }

                    // These statics carry the chosen chat to whichever screen reads them next,
                    // since no intent extras are passed in this branch.
                    CommonUtils.groupOrEventId = str_id;
                    CommonUtils.GROUP_TITLE = str_title;
                    CommonUtils.MATRIX_ROOM_ID = matrix_room_id;

                    // Open the messenger's store page, via the market app if the messenger is installed
                    Boolean isAppInstall = appInstalledOrNot("com.howdy.messenger");
                    if (isAppInstall) {

                        Intent LaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.howdy.messenger"));
                        startActivity(LaunchIntent);
                    } else {
                        // When the messenger is not installed, the store page is opened as a web
                        // URL instead of a market link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.howdy.messenger")));
                    }
                } else {

                    // The current scroll state is saved before leaving the screen. The paging
                    // response restores this saved state after rebinding the adapter.
                    CommonUtils.listViewPosition = listview_event.onSaveInstanceState();

                    // position indexes eventsObjectArray, the list the adapter renders, so the
                    // tapped row and the event read here are the same entry.
                    String str_id = eventsObjectArray.get(position).getId();
                    String str_admin = eventsObjectArray.get(position).getAdmin();
                    String str_attend = eventsObjectArray.get(position).getAttend();
                    Log.e("str_attend", str_attend);
                    String str_title = eventsObjectArray.get(position).getTitle();

                    Log.e("str_attend1", str_attend);
                    CommonUtils.groupOrEventId = str_id;

                    //==Flag for Dialog===
                    CommonUtils.NAV_INVITE_OTHER_PEOPLE_DIALOG = "fulFilled";

                    String str_is_admin = eventsObjectArray.get(position).getCheckers();

                    Log.e("str_attend2", str_attend);
                    // EventDetailView gets the event id, the title, the current show_id and the
                    // room ids, with View_id, alert and home all set to "0". The event id is also
                    // left in CommonUtils.groupOrEventId.
                    Intent intent = new Intent(Side_Nav_Ticket.this, EventDetailView.class);
                    intent.putExtra("event_id", str_id);
                    intent.putExtra("show_id", CommonUtils.show_id);
                    intent.putExtra("str_title", str_title);
                    intent.putStringArrayListExtra("array_room_id", arrayList_room_id);
                    intent.putExtra("View_id", "0");
                    intent.putExtra("alert", "0");
                    intent.putExtra("home", "0");
                    startActivity(intent);
                }
            }
        });


        // The first page is requested before the scroll listener is attached. Until its response
        // sets page, scroll callbacks find page empty and request nothing.
        Checkin_list_data();
        listview_event.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                Log.e("Checkin_list_datapagenation1", "Checkin_list_datapagenation");

                // visibleItemCount equal to totalItemCount means every row fits on screen, so
                // there is nothing below to page in. This includes the empty list, with 0 of 0
                // rows.
                if (visibleItemCount == totalItemCount) {
                    System.out.println("too little items to use a ScrollView!");
                    Log.e("Checkin_list_datapagenation2", "Checkin_list_datapagenation");
                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {

                    // This branch runs when the last row is visible. For example, with 10 rows,
                    // the first visible at 6 and 4 visible, 6 + 4 = 10. ListView calls onScroll
                    // many times while that holds, so the state save and the checks below run
                    // repeatedly.
                    Log.e("Checkin_list_datapagenation3", "Checkin_list_datapagenation");
                    CommonUtils.listViewPosition = listview_event.onSaveInstanceState();


                    String page_number = page;
                    // A page is requested only when the server has supplied a page value and no
                    // progress dialog is showing. The dialog appears as soon as a paging request
                    // starts and cannot be cancelled, so it blocks repeat requests until the
                    // response or error dismisses it.
                    if (!page_number.equals("") && !page_number.equals("") && (dialog == null || !dialog.isShowing())) {

                        Log.e("Checkin_list_datapagenation", "Checkin_list_datapagenation");
                        Checkin_list_datapagenation(page_number);
                    }
                }
            }
        });
    }

    /**
     * Closes the shared progress dialog only when it exists, is on screen and the activity is not
     * finishing. This lets every response path call it, including callbacks that arrive after the
     * user has left.
     */
    private void dismissProgressDialog() {

        if (dialog != null && dialog.isShowing() && !isFinishing()) {
            dialog.dismiss();
        }
    }


    /**
     * Shows the cancel_event_dialog layout with the given message. Touches outside do not close
     * it. The ok and no buttons each just cancel the dialog.
     */
    private void DialogCancel_Diplay(String str_msg) {
        // This local Dialog named dialog shadows the progress dialog field. Cancelling it
        // therefore never touches the progress state that the scroll listener checks.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_event_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageview = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText(str_msg);

        rly_button_ok.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        rly_button_no.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Shows a one-message popup from custom_dialog_nobtn_layout, which the status icons in each
     * row use to explain themselves. Either button closes it, and touches outside are ignored.
     */
    private void Dialog_Diplay(String str_msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageview = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText(str_msg);

        rly_button_ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        rly_button_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Builds the same popup layout as Dialog_Diplay to show the report question. Both of its
     * buttons close the dialog.
     */
    private void Dialog_Diplayreport(String event_id, String str_msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageview = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText(str_msg);

        rly_button_ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        rly_button_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Event / Checkin List data
     */

    private void Checkin_list_data() {

        // Builds the first-page URL from the stored access token. Nothing in this method queues
        // the request itself. It is handed, with the URL, to CommonUtils.timeOutError at the end.
        String api_call = HowdyUtils.Event_Tickets_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_checkin_data---->url", api_call);

        final StringRequest stringRequest_SIGNUP = new StringRequest(Request.Method.GET, api_call, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A body that begins with "<HTML>" is treated as a server page rather than JSON:
                // the list is hidden and the connection toast is shown. The test is
                // case-sensitive, so other markup reaches the JSON parser and ends in the catch.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("CheckinListURL ----->onResponse", response);
                    // Every field below is read with a getter that throws JSONException when the
                    // key is missing or has the wrong shape. A single catch covers the whole
                    // response, so a bad event stops the loop at that point. Events parsed before
                    // it stay in eventsObjectArray, but the adapter is not attached for this
                    // response.
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // Error is read as a boolean here, and org.json also accepts the strings
                        // "true" and "false" for it. Reading message with getString makes its
                        // absence a parse failure, even though the text is not displayed.
                        Boolean booleanError = jsonObject.getBoolean("Error");
                        String str_message = jsonObject.getString("message");

                        Log.e("jsonObject", String.valueOf(jsonObject));
                        // An error result shows the empty state that invites the user to create an
                        // event, with the session's domain name placed in front of the message
                        // text.
                        if (booleanError == true) {

                            rly_default_create_txt.setVisibility(View.VISIBLE);
                            txt_create_event.setText(R.string.createevent);
                            textView_default_msg.setText(LoginSessionManagement.getDomainName(getApplicationContext()) + getString(R.string.createeventcontent));
                        } else if (booleanError == false) {

                            restrictPagination = "fulFilled";
                            // The server's page value is stored as text. It becomes the argument
                            // of the next paging request once the last row comes into view.
                            String json_page_no = jsonObject.getString("page");
                            String str_included_page_no = json_page_no.toString();
                            page = str_included_page_no;

                            listview_event.setVisibility(View.VISIBLE);

                            // Without a data key, the list is made visible but no rows are added
                            // and no adapter is attached.
                            if (jsonObject.has("data")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                String str_details = "0";
                                // Each element becomes one EventsObject, appended in server order.
                                // The scratch flags are reset first, so an event without
                                // user_checkers, EventInvites or TicketDetails reports "0" rather
                                // than the previous event's value.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    eventsObject = new EventsObject();
                                    str_details = "0";
                                    attend = "0";
                                    tickets_array = "0";

                                    Log.e("jsonObject2", " page");
                                    String str_id = jsonArray.getJSONObject(i).getString("id");
                                    String str_title = jsonArray.getJSONObject(i).getString("title");
                                    String str_description = jsonArray.getJSONObject(i).getString("description");
                                    String str_address = jsonArray.getJSONObject(i).getString("address");
                                    String str_is_active = jsonArray.getJSONObject(i).getString("is_active");
                                    String str_guest_invite = jsonArray.getJSONObject(i).getString("guest_invite");
                                    String str_is_paid = jsonArray.getJSONObject(i).getString("is_paid");
                                    String str_gst_invite = jsonArray.getJSONObject(i).getString("is_guest");

                                    String featured_event = jsonArray.getJSONObject(i).getString("is_featured_event");
                                    Log.e("jsonObject2", featured_event);

                                    // event_type, user and user.user_profile must be JSON objects.
                                    // A missing or null one throws and ends the parse.
                                    JSONObject jsonObject_event_type = jsonArray.getJSONObject(i).getJSONObject("event_type");
                                    String str_event_type_id = jsonObject_event_type.getString("id");
                                    String str_event_type_name = jsonObject_event_type.getString("name");

                                    Log.e("jsonObject8", str_event_type_name);

                                    JSONObject event_user = jsonArray.getJSONObject(i).getJSONObject("user");
                                    String str_user_id = event_user.getString("id");

                                    Log.e("jsonObject9", str_user_id);

                                    JSONObject event_user_profile = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile");

                                    String str_user_user_profile_id = event_user_profile.getString("id");
                                    String str_user_user_profile_name = event_user_profile.getString("first_name");

                                    Log.e("jsonObject10", str_user_user_profile_name);
                                    String str_event_date = jsonArray.getJSONObject(i).getString("event_date");
                                    String str_event_month = jsonArray.getJSONObject(i).getString("event_month");
                                    String str_event_time = jsonArray.getJSONObject(i).getString("event_time");
                                    String str_admin = jsonArray.getJSONObject(i).getString("admin");
                                    String str_image_url = jsonArray.getJSONObject(i).getString("image_url");

                                    Log.e("jsonObject4", str_image_url);
                                    String matrix_room_id = jsonArray.getJSONObject(i).getString("matrix_room_id");
                                    String is_draft = jsonArray.getJSONObject(i).getString("is_draft");
                                    Log.e("jsonObject5", is_draft);

                                    // str_details becomes "1" only when user_checkers exists and
                                    // holds at least one entry. The adapter shows the checkers
                                    // icon when this value is "1".
                                    if (jsonArray.getJSONObject(i).has("user_checkers")) {

                                        if (jsonArray.getJSONObject(i).getJSONArray("user_checkers").length() > 0) {


                                            str_details = "1";

                                        }
                                    }

                                    // Only the first EventInvites entry is read. Its attend code,
                                    // such as "1", becomes the row's attendance status, and an
                                    // empty array keeps "0".
                                    if (jsonArray.getJSONObject(i).has("EventInvites")) {

                                        JSONArray jsonArray_event_attend = jsonArray.getJSONObject(i).getJSONArray("EventInvites");


                                        if (jsonArray_event_attend.length() > 0) {

                                            String str_attend = jsonArray_event_attend.getJSONObject(0).getString("attend");
                                            attend = str_attend;
                                        }
                                    }

                                    Log.e("jsonObject6", is_draft);
                                    //=======Condition for Group Mail Icon========

                                    String str_mail_icon = "0";

                                    // Only Private and Public events can get the mail flag, and
                                    // only when their matrix_room_id appears in arrayList_room_id.
                                    // For example, a Public event whose room id is in that list
                                    // gets "1", and a Private one whose id is absent gets "0".
                                    // Every other event type gets "0".
                                    if (str_event_type_name.equals("Private") || str_event_type_name.equals("Public")) {

                                        if (arrayList_room_id != null && !arrayList_room_id.equals("")) {

                                            if (arrayList_room_id.contains(matrix_room_id)) {

                                                str_mail_icon = "1";

                                            } else {

                                                str_mail_icon = "0";
                                            }
                                        }
                                    } else {

                                        str_mail_icon = "0";
                                    }

                                    // A fresh list is made for each event, so an event without
                                    // TicketDetails carries an empty list and the ticket dialog
                                    // counts it as zero rows.
                                    ArrayList<TcketDetailsEntity> ticketdetailsList = new ArrayList<>();

                                    if (jsonArray.getJSONObject(i).has("TicketDetails")) {

                                        JSONArray jsonArray_ticket_details = jsonArray.getJSONObject(i).getJSONArray("TicketDetails");


                                        String str_check_ticket_details = "1";
                                        // tickets_array becomes "1" as soon as the TicketDetails
                                        // key exists, even if the array is empty, and that makes
                                        // the row show its ticket icon.
                                        tickets_array = str_check_ticket_details;

                                        Log.e("jsonObject7", String.valueOf(jsonArray_ticket_details));
                                        // Entries keep server order. Each one needs an
                                        // event_ticket object whose is_buy is the number 1 for a
                                        // bought ticket, as the explore list reads it.
                                        for (int i2 = 0; i2 < jsonArray_ticket_details.length(); i2++) {
                                            Log.e("jsonObject_ticket1", String.valueOf(i2));
                                            TcketDetailsEntity ticketDetailsEntity = new TcketDetailsEntity();
                                            EventTicketObj eventticketObj = new EventTicketObj();


                                            // Each ticket needs id, user_id, event_owner_id,
                                            // event_id, ticket_otp, is_checkin and ticket_id as
                                            // top-level keys, plus the event_ticket fields read
                                            // below. Any missing key aborts the whole parse
                                            // through the outer catch.
                                            String str_tickets_details_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("id");
                                            String str_details_user_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("user_id");
                                            String str_details_event_owner_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("event_owner_id");
                                            String str_details_event_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("event_id");
                                            String str_details_ticket_otp = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("ticket_otp");
                                            String str_details_is_check_in = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("is_checkin");
                                            String str_details_ticket_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("ticket_id");

                                            Log.e("jsonObject_ticket3", String.valueOf(str_details_ticket_id));

                                            String str_details_EventTicket_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("id");
                                            String str_details_EventTicket_user_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("user_id");
                                            String str_details_EventTicket_event_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("event_id");
                                            String str_details_EventTicket_type = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("type");
                                            String str_details_EventTicket_price = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("price");
                                            Log.e("jsonObject_ticket4", String.valueOf(str_details_EventTicket_price));

                                            String str_details_EventTicket_ticket = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("ticket");
                                            String str_details_EventTicket_event_tickets = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("event_tickets");
                                            String str_details_EventTicket_currency_type = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("currency_type");
                                            // getInt accepts a number or numeric text. An is_buy
                                            // of 1 gives true, values such as 0 or 2 give false,
                                            // and a value that is not numeric throws.
                                            Boolean str_details_EventTicket_is_buy = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getInt("is_buy") == 1;

                                            Log.e("jsonObject_ticket2", String.valueOf(str_details_EventTicket_is_buy));

                                            //===setting value in shared entity ticket ====
                                            eventticketObj.setId(str_details_EventTicket_id);
                                            eventticketObj.setUser_id(str_details_EventTicket_user_id);
                                            eventticketObj.setEvent_id(str_details_EventTicket_event_id);
                                            eventticketObj.setType(str_details_EventTicket_type);
                                            eventticketObj.setPrice(str_details_EventTicket_price);
                                            eventticketObj.setTicket(str_details_EventTicket_price);
                                            eventticketObj.setTicket(str_details_EventTicket_ticket);
                                            eventticketObj.setEvent_tickets(str_details_EventTicket_event_tickets);
                                            eventticketObj.setCurrency_type(str_details_EventTicket_currency_type);
                                            eventticketObj.setIs_buy(str_details_EventTicket_is_buy);

                                            //===setting value in shared entity========
                                            ticketDetailsEntity.setId(str_tickets_details_id);
                                            ticketDetailsEntity.setEvent_id(str_details_event_id);
                                            ticketDetailsEntity.setUser_id(str_details_user_id);
                                            ticketDetailsEntity.setEvent_owner_id(str_details_event_owner_id);
                                            ticketDetailsEntity.setTicket_otp(str_details_ticket_otp);
                                            ticketDetailsEntity.setIs_checkin(str_details_is_check_in);
                                            ticketDetailsEntity.setTicket_id(str_details_ticket_id);
                                            // The ticket object is attached to its detail entity
                                            // before the entity enters the list, so each list
                                            // entry carries its own ticket.
                                            ticketDetailsEntity.setEvent_ticket(eventticketObj);

                                            ticketdetailsList.add(ticketDetailsEntity);
                                        }
                                    }

                                    Log.e("jsonObject_ticket", String.valueOf("String.valueOf(jsonArray2)"));

                                    // The event receives its ticket list, its flags and its plain
                                    // fields, and is then appended to the shared list that the
                                    // adapter renders.
                                    eventsObject.setTicketDetails(ticketdetailsList);
                                    eventsObject.setIs_draft_value(is_draft);
                                    eventsObject.setIs_featured_event(featured_event);
                                    eventsObject.setMail_icon(str_mail_icon);
                                    eventsObject.setTickets_array(tickets_array);
                                    eventsObject.setAttend(attend);
                                    eventsObject.setId(str_id);
                                    eventsObject.setTitle(str_title);
                                    eventsObject.setDescription(str_description);
                                    eventsObject.setAddress(str_address);
                                    eventsObject.setIs_active(str_is_active);
                                    eventsObject.setGuest_invite(str_guest_invite);
                                    eventsObject.setIs_paid(str_is_paid);
                                    eventsObject.setIs_guest(str_gst_invite);
                                    eventsObject.setEvent_type_id(str_event_type_id);
                                    eventsObject.setEvent_type_name(str_event_type_name);
                                    eventsObject.setUser_id(str_user_id);
                                    eventsObject.setUser_user_profile_id(str_user_user_profile_id);
                                    eventsObject.setUser_user_profile_first_name(str_user_user_profile_name);
                                    eventsObject.setEvent_date(str_event_date);
                                    eventsObject.setEvent_month(str_event_month);
                                    eventsObject.setEvent_time(str_event_time);
                                    eventsObject.setAdmin(str_admin);
                                    eventsObject.setImage_url(str_image_url);
                                    eventsObject.setCheckers(str_details);

                                    eventsObjectArray.add(eventsObject);
                                }
                                Log.e("jsonObject7", String.valueOf("String.valueOf(jsonArray2)"));
                                // A new adapter is attached after the loop, so rows appear only
                                // once the whole page has parsed. requestLayout asks the list to
                                // measure itself again for its new contents.
                                eventtListAdapter = new EventListAdapter();
                                listview_event.setAdapter(eventtListAdapter);
                                listview_event.requestLayout();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    listview_event.setVisibility(View.GONE);
                    CommonUtils.toastShort(Side_Nav_Ticket.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network failure, including a timeout, only shows the connection toast. The
                // list stays as it was and page stays empty, so scrolling requests nothing.
                CommonUtils.toastShort(Side_Nav_Ticket.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        // timeOutError receives the activity, the URL and the request. No other line in this
        // method dispatches the request.
        CommonUtils.timeOutError(this, api_call, stringRequest_SIGNUP);
    }

    /**
     * Page nation
     */
    private void Checkin_list_datapagenation(String page_no) {

        // Requests the given page with the stored token. Any earlier progress dialog is dismissed
        // before a new one that cannot be cancelled is shown, so only one exists at a time and the
        // scroll listener sees it as a request in flight.
        String api_call = HowdyUtils.Event_Tickets_list_datapagenation(LoginSessionManagement.getAccessToken(getApplicationContext()), page_no);
        Log.e("event_checkin_data_url", api_call);
        dismissProgressDialog();
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        final StringRequest stringRequest_SIGNUP = new StringRequest(Request.Method.GET, api_call, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {

                    Log.e("onResponse", response);

                    // The dialog is dismissed before parsing, so the scroll listener can request
                    // the following page even if parsing fails later.
                    if (!isFinishing()) {
                        dismissProgressDialog();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Unlike the first load, Error is read as text here and compared with
                        // "false". org.json turns a boolean false into that same text, so both
                        // forms work. Any other value, including "true", skips the page without a
                        // message, and the dialog is already gone.
                        String booleanError = jsonObject.getString("Error");
                        String str_message = jsonObject.getString("message");

                        if (booleanError.equals("false")) {

                            restrictPagination = "fulFilled";
                            String json_page_no = jsonObject.getString("page");
                            String str_included_page_no = json_page_no.toString();
                            // The new page value replaces the old one. The next time the last row
                            // becomes visible, it is sent as the page of the next request.
                            page = str_included_page_no;

                            listview_event.setVisibility(View.VISIBLE);

                            if (jsonObject.has("data")) {

                                Log.e("data", String.valueOf(jsonObject));
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                String str_details = "0";

                                // Parsing matches the first load field for field, so both
                                // endpoints must return the same event shape. The difference is
                                // that each event is appended and the adapter is rebound inside
                                // the loop.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    eventsObject = new EventsObject();
                                    str_details = "0";
                                    tickets_array = "0";
                                    Log.e("data", String.valueOf(i));
                                    String str_id = jsonArray.getJSONObject(i).getString("id");
                                    Log.e("data", str_id);
                                    String str_title = jsonArray.getJSONObject(i).getString("title");
                                    String str_description = jsonArray.getJSONObject(i).getString("description");
                                    String str_address = jsonArray.getJSONObject(i).getString("address");
                                    String str_is_active = jsonArray.getJSONObject(i).getString("is_active");
                                    String str_guest_invite = jsonArray.getJSONObject(i).getString("guest_invite");
                                    String str_is_paid = jsonArray.getJSONObject(i).getString("is_paid");
                                    String str_gst_invite = jsonArray.getJSONObject(i).getString("is_guest");
                                    String featured_event = jsonArray.getJSONObject(i).getString("is_featured_event");


                                    JSONObject jsonObject_event_type = jsonArray.getJSONObject(i).getJSONObject("event_type");
                                    String str_event_type_id = jsonObject_event_type.getString("id");
                                    String str_event_type_name = jsonObject_event_type.getString("name");

                                    JSONObject event_user = jsonArray.getJSONObject(i).getJSONObject("user");
                                    String str_user_id = event_user.getString("id");

                                    JSONObject event_user_profile = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile");
                                    String str_user_user_profile_id = event_user_profile.getString("id");
                                    String str_user_user_profile_name = event_user_profile.getString("first_name");

                                    String str_event_date = jsonArray.getJSONObject(i).getString("event_date");
                                    String str_event_month = jsonArray.getJSONObject(i).getString("event_month");
                                    String str_event_time = jsonArray.getJSONObject(i).getString("event_time");
                                    String str_admin = jsonArray.getJSONObject(i).getString("admin");
                                    String str_image_url = jsonArray.getJSONObject(i).getString("image_url");
                                    String matrix_room_id = jsonArray.getJSONObject(i).getString("matrix_room_id");
                                    String is_draft = jsonArray.getJSONObject(i).getString("is_draft");


                                    if (jsonArray.getJSONObject(i).has("user_checkers")) {

                                        if (jsonArray.getJSONObject(i).getJSONArray("user_checkers").length() > 0) {

                                            str_details = "1";
                                        }
                                    }

                                    // attend is reset just before the invite check here, rather
                                    // than at the top of the loop. The effect is the same: each
                                    // event starts at "0".
                                    attend = "0";
                                    if (jsonArray.getJSONObject(i).has("EventInvites")) {

                                        JSONArray jsonArray_event_attend = jsonArray.getJSONObject(i).getJSONArray("EventInvites");

                                        if (jsonArray_event_attend.length() > 0) {

                                            attend = jsonArray_event_attend.getJSONObject(0).getString("attend");
                                        }
                                    }

                                    //=======Condition for Group Mail Icon========
                                    String str_mail_icon = "0";
                                    if (str_event_type_name.equals("Private") || str_event_type_name.equals("Public")) {

                                        if (arrayList_room_id != null && !arrayList_room_id.equals("")) {

                                            if (arrayList_room_id.contains(matrix_room_id)) {

                                                str_mail_icon = "1";
                                            } else {

                                                str_mail_icon = "0";
                                            }
                                        }
                                    } else {

                                        str_mail_icon = "0";
                                    }

                                    ArrayList<TcketDetailsEntity> ticketdetailsList = new ArrayList<>();

                                    if (jsonArray.getJSONObject(i).has("TicketDetails")) {

                                        JSONArray jsonArray_ticket_details = jsonArray.getJSONObject(i).getJSONArray("TicketDetails");

                                        String str_check_ticket_details = "1";
                                        tickets_array = str_check_ticket_details;
                                        for (int i2 = 0; i2 < jsonArray_ticket_details.length(); i2++) {

                                            TcketDetailsEntity ticketDetailsEntity = new TcketDetailsEntity();

                                            EventTicketObj eventticketObj = new EventTicketObj();

                                            String str_tickets_details_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("id");
                                            String str_details_user_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("user_id");
                                            String str_details_event_owner_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("event_owner_id");
                                            String str_details_event_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("event_id");
                                            String str_details_ticket_otp = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("ticket_otp");
                                            String str_details_is_check_in = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("is_checkin");
                                            String str_details_ticket_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getString("ticket_id");

                                            String str_details_EventTicket_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("id");
                                            String str_details_EventTicket_user_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("user_id");
                                            String str_details_EventTicket_event_id = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("event_id");
                                            String str_details_EventTicket_type = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("type");
                                            String str_details_EventTicket_price = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("price");
                                            String str_details_EventTicket_ticket = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("ticket");
                                            String str_details_EventTicket_event_tickets = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("event_tickets");
                                            String str_details_EventTicket_currency_type = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getString("currency_type");
                                            Boolean str_details_EventTicket_is_buy = jsonArray.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(i2).getJSONObject("event_ticket").getInt("is_buy") == 1;

                                            //===setting value in shared entity ticket ====
                                            eventticketObj.setId(str_details_EventTicket_id);
                                            eventticketObj.setUser_id(str_details_EventTicket_user_id);
                                            eventticketObj.setEvent_id(str_details_EventTicket_event_id);
                                            eventticketObj.setType(str_details_EventTicket_type);
                                            eventticketObj.setPrice(str_details_EventTicket_price);
                                            eventticketObj.setTicket(str_details_EventTicket_price);
                                            eventticketObj.setTicket(str_details_EventTicket_ticket);
                                            eventticketObj.setEvent_tickets(str_details_EventTicket_event_tickets);
                                            eventticketObj.setCurrency_type(str_details_EventTicket_currency_type);
                                            eventticketObj.setIs_buy(str_details_EventTicket_is_buy);

                                            //===setting value in shared entity========

                                            ticketDetailsEntity.setId(str_tickets_details_id);
                                            ticketDetailsEntity.setEvent_id(str_details_event_id);
                                            ticketDetailsEntity.setUser_id(str_details_user_id);
                                            ticketDetailsEntity.setEvent_owner_id(str_details_event_owner_id);
                                            ticketDetailsEntity.setTicket_otp(str_details_ticket_otp);
                                            ticketDetailsEntity.setIs_checkin(str_details_is_check_in);
                                            ticketDetailsEntity.setTicket_id(str_details_ticket_id);
                                            ticketDetailsEntity.setEvent_ticket(eventticketObj);

                                            ticketdetailsList.add(ticketDetailsEntity);
                                        }
                                    }

                                    eventsObject.setIs_draft_value(is_draft);
                                    eventsObject.setTicketDetails(ticketdetailsList);
                                    eventsObject.setIs_featured_event(featured_event);
                                    eventsObject.setMail_icon(str_mail_icon);
                                    eventsObject.setAttend(attend);
                                    eventsObject.setTickets_array(tickets_array);
                                    eventsObject.setId(str_id);
                                    eventsObject.setTitle(str_title);
                                    eventsObject.setDescription(str_description);
                                    eventsObject.setAddress(str_address);
                                    eventsObject.setIs_active(str_is_active);
                                    eventsObject.setGuest_invite(str_guest_invite);
                                    eventsObject.setIs_paid(str_is_paid);
                                    eventsObject.setIs_guest(str_gst_invite);
                                    eventsObject.setEvent_type_id(str_event_type_id);
                                    eventsObject.setEvent_type_name(str_event_type_name);
                                    eventsObject.setUser_id(str_user_id);
                                    eventsObject.setUser_user_profile_id(str_user_user_profile_id);
                                    eventsObject.setUser_user_profile_first_name(str_user_user_profile_name);
                                    eventsObject.setEvent_date(str_event_date);
                                    eventsObject.setEvent_month(str_event_month);
                                    eventsObject.setEvent_time(str_event_time);
                                    eventsObject.setAdmin(str_admin);
                                    eventsObject.setImage_url(str_image_url);
                                    eventsObject.setCheckers(str_details);

                                    eventsObjectArray.add(eventsObject);
                                    // setAdapter resets the list to its top, which is why the
                                    // saved scroll state is restored after the loop.
                                    // notifyDataSetChanged makes the adapter read the grown list
                                    // again.
                                    listview_event.setAdapter(eventtListAdapter);
                                    eventtListAdapter.notifyDataSetChanged();
                                }
                                listview_event.requestLayout();

                                // The state saved when the last row came into view is restored, so
                                // the user stays where they were instead of jumping to the first
                                // row. With no saved state, the list stays at its top.
                                if (CommonUtils.listViewPosition != null) {
                                    listview_event.onRestoreInstanceState(CommonUtils.listViewPosition);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure keeps the events added before the bad one. It also
                        // closes the progress dialog if that is still showing and the activity is
                        // not finishing.
                        e.printStackTrace();

                        if (!isFinishing()) {

                            dismissProgressDialog();
                        }
                    }
                } else {
                    // An HTML body closes the dialog but changes nothing else, so the same page is
                    // requested again the next time the last row is scrolled into view.
                    if (!isFinishing()) {
                        dismissProgressDialog();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failure, the dialog is closed and page is left unchanged, so the next
                // scroll to the bottom retries the same page.
                if (error != null) {
                    if (!isFinishing()) {
                        dismissProgressDialog();
                    }
                }
            }
        });
        // The app's one shared queue sends it.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest_SIGNUP);
        // Drops any cached response that Volley keeps under this URL, which is the cache key for a
        // GET request.
        requestQueue.getCache().remove(api_call);
    }

    /**
     * Renders eventsObjectArray into home_event_lst_item rows. getItem returns the position itself
     * rather than an event, and every caller in this class reads eventsObjectArray by position
     * directly.
     */
    private class EventListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is read live from eventsObjectArray, so appended events appear after
            // notifyDataSetChanged or a new setAdapter.
            return eventsObjectArray.size();
        }

        @Override
        public Object getItem(int location) {
            return location;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row when one is given, then sets each icon's visibility and handler
         * from the event at this position. Branches that change visibility only for known values
         * leave a recycled row's earlier state when the value is null or unexpected.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ListViewHolder listViewHolder;

            // A new row is inflated, and its child views are looked up once and kept in a
            // ListViewHolder tag, so later binds skip findViewById.
            if (convertView == null) {

                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                v = vi.inflate(R.layout.home_event_lst_item, null);

                listViewHolder = new ListViewHolder();

                listViewHolder.event_img = (ImageView) v.findViewById(R.id.event_img);
                listViewHolder.txt_by_name = (TextView) v.findViewById(R.id.txt_by_name);
                listViewHolder.txt_name = (TextView) v.findViewById(R.id.txt_name);
                listViewHolder.txt_address = (TextView) v.findViewById(R.id.txt_address);
                listViewHolder.txt_month_and_date = (TextView) v.findViewById(R.id.txt_month_and_date);
                listViewHolder.txt_time = (TextView) v.findViewById(R.id.txt_time);
                listViewHolder.textView_unread_count = (TextView) v.findViewById(R.id.textView_unread_count);
                listViewHolder.ivVideoIcon = (ImageView) v.findViewById(R.id.iv_home_event_list_video);
                listViewHolder.view_s = v.findViewById(R.id.view_s);

                listViewHolder.draft_img = (RelativeLayout) v.findViewById(R.id.draft_img);
                listViewHolder.is_featured = (RelativeLayout) v.findViewById(R.id.is_featured);


                listViewHolder.img_icon_1 = (ImageView) v.findViewById(R.id.img_icon_1);
                listViewHolder.img_icon_2 = (ImageView) v.findViewById(R.id.img_icon_2);
                listViewHolder.img_icon_3 = (TextView) v.findViewById(R.id.img_icon_3);
                listViewHolder.img_icon_4 = (ImageView) v.findViewById(R.id.img_icon_4);
                listViewHolder.img_icon_5 = (ImageView) v.findViewById(R.id.img_icon_5);
                listViewHolder.img_icon_6 = (ImageView) v.findViewById(R.id.img_icon_6);

                listViewHolder.img_share = (ImageView) v.findViewById(R.id.img_icon_22);
                // The share icon is hidden once, when the row is inflated, and this adapter never
                // shows it.
                listViewHolder.img_share.setVisibility(View.INVISIBLE);

                listViewHolder.img_icon_checkers = (ImageView) v.findViewById(R.id.img_icon_checkers);

                // When CommonUtils.partner_id is non-zero, the paid and status icons take the
                // theme colour as their background. This happens only at inflation, and the later
                // setBackgroundResource calls on img_icon_2 replace that colour for the status
                // icon.
                if (CommonUtils.partner_id != 0) {

                    listViewHolder.img_icon_3.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    listViewHolder.img_icon_2.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                }
                v.setTag(listViewHolder);

            } else {
                listViewHolder = (ListViewHolder) v.getTag();
            }

            // Featured codes "1" and "2" show the featured badge, and any other text hides it. A
            // null value leaves the badge as the recycled row had it.
            if (eventsObjectArray.get(position).getIs_featured_event() != null || eventsObjectArray.get(position).getIs_featured_event() != null) {

                if (eventsObjectArray.get(position).getIs_featured_event().equals("1") || eventsObjectArray.get(position).getIs_featured_event().equals("2")) {

                    listViewHolder.is_featured.setVisibility(View.VISIBLE);
                } else {

                    listViewHolder.is_featured.setVisibility(View.GONE);
                }
            }

            // A checker value of "1" shows the checkers icon and "0" hides it, matching the flag
            // the loaders set from user_checkers.
            if (eventsObjectArray.size() > 0) {

                String str_checker = eventsObjectArray.get(position).getCheckers();
                if (str_checker != null) {

                    if (str_checker.equals("1")) {

                        listViewHolder.img_icon_checkers.setVisibility(View.VISIBLE);
                    } else if (str_checker.equals("0")) {

                        listViewHolder.img_icon_checkers.setVisibility(View.GONE);
                    }
                }
            } else {

                listViewHolder.img_icon_checkers.setVisibility(View.GONE);
            }

            // The video icon appears only for a non-empty URL that is not the text "null". Tapping
            // it opens VideoWebViewActivity with that URL.
            if (eventsObjectArray.get(position).getVideoUrl() != null) {
                if (eventsObjectArray.get(position).getVideoUrl().equals("")
                        || eventsObjectArray.get(position).getVideoUrl().equals("null")) {

                    listViewHolder.ivVideoIcon.setVisibility(View.GONE);
                } else {

                    listViewHolder.ivVideoIcon.setVisibility(View.VISIBLE);
                }
            } else {

                listViewHolder.ivVideoIcon.setVisibility(View.GONE);
            }

            listViewHolder.ivVideoIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Side_Nav_Ticket.this, VideoWebViewActivity.class);
                    intent.putExtra("videoUrl", eventsObjectArray.get(position).getVideoUrl());
                    startActivity(intent);
                }
            });

            // JSON nulls read with getString arrive as the text "null", so that text stands for a
            // missing first name, and the row then shows just "By ".
            if (!eventsObjectArray.get(position).getUser_user_profile_first_name().equals("null")) {

                listViewHolder.txt_by_name.setText("By " + eventsObjectArray.get(position).getUser_user_profile_first_name());
            } else {

                listViewHolder.txt_by_name.setText("By ");
            }

            listViewHolder.txt_name.setText(eventsObjectArray.get(position).getTitle());

            // The address line shows the event's description field, or "No Address" when that text
            // is empty.
            if (eventsObjectArray.get(position).getDescription().equals("")) {

                listViewHolder.txt_address.setText("No Address");
            } else {

                listViewHolder.txt_address.setText(eventsObjectArray.get(position).getDescription());
            }

            // Month and date are joined with a space. For example, month "Jan" and date "05" give
            // "Jan 05".
            listViewHolder.txt_month_and_date.setText(eventsObjectArray.get(position).getEvent_month() + " " + eventsObjectArray.get(position).getEvent_date());
            listViewHolder.txt_time.setText(eventsObjectArray.get(position).getEvent_time());

            // Glide loads the event image and uses the howdy_noimg drawable both while loading and
            // when the load fails.
            Glide.with(getApplicationContext()).load(eventsObjectArray.get(position).getImage_url()).apply(new RequestOptions().placeholder(R.drawable.howdy_noimg).error(R.drawable.howdy_noimg)).into(listViewHolder.event_img);

            // Public shows the unlock icon, Private the lock icon, and any other type hides it.
            // The icon is made visible first, so a recycled row that had it hidden shows it again
            // for Public or Private.
            if (eventsObjectArray.get(position).getEvent_type_name() != null) {

                listViewHolder.img_icon_1.setVisibility(View.VISIBLE);
                if (eventsObjectArray.get(position).getEvent_type_name().equals("Public")) {

                    listViewHolder.img_icon_1.setBackgroundResource(R.drawable.icon_unlock);
                } else if (eventsObjectArray.get(position).getEvent_type_name().equals("Private")) {

                    listViewHolder.img_icon_1.setBackgroundResource(R.drawable.icon_lock);
                } else {

                    listViewHolder.img_icon_1.setVisibility(View.GONE);
                }
            }

            // A tickets flag of "1" shows the ticket icon and "0" hides it. Tapping the icon opens
            // the ticket dialog.
            if (eventsObjectArray.get(position).getTickets_array() != null) {

                if (eventsObjectArray.get(position).getTickets_array().toString().equals("0")) {

                    listViewHolder.img_icon_4.setVisibility(View.GONE);
                } else if (eventsObjectArray.get(position).getTickets_array().equals("1")) {

                    listViewHolder.img_icon_4.setVisibility(View.VISIBLE);
                }
            }

            // Admin "1" marks the user's own event: the admin icon is shown, the report and block
            // icons are hidden, and the draft badge shows unless is_draft is "0". Admin "0" hides
            // the draft badge, shows report and block, and picks the status icon from attend: "0"
            // cancel, "1" success, and "2", "3" or "4" the question mark.
            if (eventsObjectArray.get(position).getAdmin() != null) {

                if (eventsObjectArray.get(position).getAdmin().equals("1")) {

                    listViewHolder.img_icon_2.setBackgroundResource(R.drawable.icon_admin);
                    listViewHolder.img_icon_5.setVisibility(View.GONE);
                    listViewHolder.img_icon_6.setVisibility(View.GONE);

                    if (eventsObjectArray.get(position).getIs_draft_value().equals("0")) {

                        listViewHolder.draft_img.setVisibility(View.GONE);
                    } else {

                        listViewHolder.draft_img.setVisibility(View.VISIBLE);
                    }
                } else if (eventsObjectArray.get(position).getAdmin().trim().equals("0")) {

                    listViewHolder.draft_img.setVisibility(View.GONE);

                    if (eventsObjectArray.get(position).getAttend().toString().trim().equals("0")) {

                        listViewHolder.img_icon_2.setBackgroundResource(R.drawable.cancel_img);
                    } else if (eventsObjectArray.get(position).getAttend().toString().trim().equals("1")) {

                        listViewHolder.img_icon_2.setBackgroundResource(R.drawable.icon_success);
                    } else if (eventsObjectArray.get(position).getAttend().toString().trim().equals("2")) {

                        listViewHolder.img_icon_2.setBackgroundResource(R.drawable.icon_question);
                    } else if (eventsObjectArray.get(position).getAttend().toString().trim().equals("4")) {

                        listViewHolder.img_icon_2.setBackgroundResource(R.drawable.icon_question);
                    } else if (eventsObjectArray.get(position).getAttend().toString().trim().equals("3")) {

                        listViewHolder.img_icon_2.setBackgroundResource(R.drawable.icon_question);
                    }

                    listViewHolder.img_icon_5.setVisibility(View.VISIBLE);
                    listViewHolder.img_icon_6.setVisibility(View.VISIBLE);
                }
            }

            // is_paid "1" shows the paid marker and "0" hides it. A null or other value leaves the
            // recycled state.
            if (eventsObjectArray.get(position).getIs_paid() != null) {

                if (eventsObjectArray.get(position).getIs_paid().equals("0")) {

                    listViewHolder.img_icon_3.setVisibility(View.GONE);
                } else if (eventsObjectArray.get(position).getIs_paid().equals("1")) {

                    listViewHolder.img_icon_3.setVisibility(View.VISIBLE);
                }
            }

            // Handlers are recreated on every bind, so each one captures this call's position. A
            // recycled row therefore acts on the event it now shows.
            listViewHolder.img_icon_1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (eventsObjectArray.get(position).getEvent_type_name() != null) {

                        if (eventsObjectArray.get(position).getEvent_type_name().equals("Public")) {

                            Dialog_Diplay("Public Event");
                        } else if (eventsObjectArray.get(position).getEvent_type_name().equals("Private")) {

                            Dialog_Diplay("Private Event");
                        }
                    }
                }
            });

            // The status icon explains itself: the admin message for admin "1", and otherwise a
            // message by attend code, where 2, 3 and 4 share the not-responded text. Unknown codes
            // show nothing.
            listViewHolder.img_icon_2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (eventsObjectArray.get(position).getAdmin() != null) {

                        if (eventsObjectArray.get(position).getAdmin().equals("1")) {

                            Dialog_Diplay(getString(R.string.This_Shows_you_arethe_admin_of_event));
                        } else if (eventsObjectArray.get(position).getAdmin().toString().trim().equals("0")) {

                            if (eventsObjectArray.get(position).getAttend().toString().trim().equals("0")) {

                                Dialog_Diplay(getString(R.string.Thisshowsifyounotgoing));
                            } else if (eventsObjectArray.get(position).getAttend().toString().trim().equals("1")) {

                                Dialog_Diplay(getString(R.string.Thisshowifyouaregoing));
                            } else if (eventsObjectArray.get(position).getAttend().trim().equals("2")
                                    || eventsObjectArray.get(position).getAttend().trim().equals("4")
                                    || eventsObjectArray.get(position).getAttend().trim().equals("3")) {

                                Dialog_Diplay(getString(R.string.Youhavenotrespondedtothisevent));
                            }
                        }
                    }
                }
            });

            // The paid icon's tap names the event as paid or unpaid according to is_paid.
            listViewHolder.img_icon_3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (eventsObjectArray.get(position).getIs_paid() != null) {

                        if (eventsObjectArray.get(position).getIs_paid().equals("0")) {

                            Dialog_Diplay(getString(R.string.UnpaidEvent));
                        } else if (eventsObjectArray.get(position).getIs_paid().equals("1")) {

                            Dialog_Diplay(getString(R.string.PaidEvent));
                        }
                    }
                }
            });

            // Opens a dialog that lists this event's tickets. The list field is pointed at the
            // event's own ticket list before the adapter is created and attached, because
            // EventTicketListAdapter reads that field for its count and its rows.
            listViewHolder.img_icon_4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    eventsObjectArray.get(position).getId();
                    event_ticketarray_list = new ArrayList<>();

                    final Dialog dialog_tickets = new Dialog(Side_Nav_Ticket.this);
                    dialog_tickets.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_tickets.setContentView(R.layout.view_tickets);
                    dialog_tickets.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Touches outside are ignored, so this dialog closes only through its cancel
                    // image.
                    dialog_tickets.setCanceledOnTouchOutside(false);
                    ImageView imageView_cancel = (ImageView) dialog_tickets.findViewById(R.id.imageView_cancel);
                    TextView txt_noticket = (TextView) dialog_tickets.findViewById(R.id.txt_noticket);
                    ListView listview_tickets_details = (ListView) dialog_tickets.findViewById(R.id.listview_tickets_details);

                    dialog_tickets.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    event_ticketarray_list = eventsObjectArray.get(position).getTicketDetails();
                    eventTicketListAdapter = new EventTicketListAdapter();
                    listview_tickets_details.setAdapter(eventTicketListAdapter);

                    imageView_cancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog_tickets.cancel();
                        }
                    });

                    dialog_tickets.show();
                }
            });

            // For events the user does not administer, where admin is exactly "0" after trimming,
            // the report icon shows the offensive-content question in the report popup.
            listViewHolder.img_icon_5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (eventsObjectArray.get(position).getAdmin() != null
                            && !eventsObjectArray.get(position).getAdmin().equals("1")
                            && eventsObjectArray.get(position).getAdmin().trim().equals("0")) {

                        String str_id = eventsObjectArray.get(position).getId();
                        Dialog_Diplayreport(str_id, getString(R.string.Doyoufindthiseventoffensive));

                        if (!eventsObjectArray.get(position).getAttend().toString().trim().equals("0")
                                && !eventsObjectArray.get(position).getAttend().toString().trim().equals("1")
                                && !eventsObjectArray.get(position).getAttend().toString().trim().equals("2")) {

                            eventsObjectArray.get(position).getAttend().toString().trim().equals("4");
                        }
                    }
                }
            });

            // For events the user does not administer, the block icon asks whether to block the
            // user, using the cancel-style dialog, and both of that dialog's buttons close it.
            listViewHolder.img_icon_6.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (eventsObjectArray.get(position).getAdmin() != null
                            && !eventsObjectArray.get(position).getAdmin().equals("1")
                            && eventsObjectArray.get(position).getAdmin().toString().trim().equals("0")) {

                        DialogCancel_Diplay(getString(R.string.Areyousurewanttoblockthisuser));
                    }
                }
            });

            return v;

        }
    }

    /**
     * Per-row cache of the child views found at inflation, stored as the row's tag and read back
     * when the row is recycled. img_icon_3 is found as a TextView and is held as one.
     */
    private class ListViewHolder {

        ImageView event_img, img_icon_1, img_icon_2, img_icon_4, img_icon_mail, img_share, img_icon_5, img_icon_6, ivVideoIcon;

        TextView txt_by_name, txt_name, txt_address, txt_month_and_date,
                txt_time, textView_unread_count, img_icon_3;

        View view_s;
        RelativeLayout draft_img, is_featured;
        ImageView img_icon_checkers;


    }


    /**
     * Lists the ticket id and ticket_otp of each entry in event_ticketarray_list, one
     * view_tickets_items row per ticket. An event whose TicketDetails key was absent has an empty
     * list and so gives an empty dialog.
     */
    private class EventTicketListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return event_ticketarray_list.size();
        }

        @Override
        public Object getItem(int location) {
            return location;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (convertView == null) {

                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                v = vi.inflate(R.layout.view_tickets_items, null);
            }

            // Bind on every call so recycled rows show their own ticket
            TextView textView_id = (TextView) v.findViewById(R.id.textView_id);
            TextView textView_name = (TextView) v.findViewById(R.id.textView_name);
            // Each row shows ticket_id in the id field and ticket_otp in the name field.
            textView_id.setText(event_ticketarray_list.get(position).getTicket_id());
            textView_name.setText(event_ticketarray_list.get(position).getTicket_otp());
            return v;
        }
    }

    /**
     * This callback, and the other LocationListener, ConnectionCallbacks and
     * OnConnectionFailedListener methods below it, is required by the implemented interfaces. Each
     * body is empty, so these events change nothing on this screen.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * View Event Data
     */
    private void viewEvent_details(final String event_id, final String show_id, final String str_title) {

        // Fetches one event and opens EventDetailView with the same extras as a row tap, unless
        // the response's is_set_permission is "1". A progress dialog that cannot be cancelled
        // covers the request, and each response path dismisses it.
        String api_call = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);

        Log.e("eventView_Url", api_call);
        dismissProgressDialog();
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        final StringRequest stringRequest_SIGNUP = new StringRequest(Request.Method.GET, api_call, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (response != null && !response.startsWith("<HTML>")) {

                    Log.e("eventView_UrlOnResponse", response);

                    if (!isFinishing()) {

                        dismissProgressDialog();
                    }
                    Log.e("response", "response");

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("response", String.valueOf(jsonObject));

                        // This endpoint's flag key is the lowercase error, not Error as in the
                        // list responses. Keys are case-sensitive, so a response without error
                        // lands in the catch.
                        String str_error = jsonObject.getString("error");
                        Log.e("error", str_error);

                        String message = jsonObject.getString("message");
                        Log.e("message", message);

                        if (str_error.equals("false")) {

                            Log.e("response", str_error);

                            if (jsonObject.has("data")) {

                                Log.e("responsee", String.valueOf(jsonObject));
                                JSONObject data_json = jsonObject.getJSONObject("data");
                                Log.e("response1", String.valueOf(data_json));

                                // is_set_permission must be present. Any value other than "1"
                                // opens the detail screen, while "1" leaves the user on this list
                                // with the dialog closed.
                                String is_set_permission = data_json.getString("is_set_permission");

                                if (!is_set_permission.equals("1")) {

                                    Intent intent = new Intent(Side_Nav_Ticket.this, EventDetailView.class);
                                    intent.putExtra("event_id", event_id);
                                    intent.putExtra("show_id", show_id);
                                    intent.putExtra("str_title", str_title);
                                    intent.putStringArrayListExtra("array_room_id", arrayList_room_id);
                                    intent.putExtra("View_id", "0");
                                    intent.putExtra("alert", "0");
                                    intent.putExtra("home", "0");
                                    startActivity(intent);
                                }
                            }
                        } else {

                            // When error is not "false", the server's message is shown as a short
                            // toast and the user stays on this screen.
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        if (!isFinishing()) {

                            dismissProgressDialog();
                        }
                    }
                } else {

                    if (!isFinishing()) {

                        dismissProgressDialog();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {

                    if (!isFinishing()) {

                        dismissProgressDialog();
                    }
                }
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest_SIGNUP);
        requestQueue.getCache().remove(api_call);
    }

    // Check whether the Application is Installed or not ...
    private boolean appInstalledOrNot(String url) {

        // getPackageInfo throws NameNotFoundException for a package that the system does not
        // report as installed, and this method turns that into false. The GET_ACTIVITIES flag only
        // adds activity details to a result that is not kept.
        PackageManager packageManager = getPackageManager();
        boolean app_installed;

        try {

            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {

            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Runs the default back handling and then finish, so the back key and the back arrow both
     * close this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
