/*
 * Shows the guests invited to one event in a list split into three tabs (all invites, coming and
 * not coming), each tab with a count. onCreateView reads the event's arguments, styles the toolbar
 * from the stored background setting, wires the buy and donate buttons and calls View_call. The
 * response to View_call starts eventInviteList and decides whether the add-invite button stays
 * visible. eventInviteList loads the first page for the current tab into contact_array_list, which
 * ContactListAdapter wraps by reference, and scrolling to the end calls
 * eventInviteListWithPagination for each further page. Tab state lives in index_segment,
 * userComingOrNot, invitecount and pageNumberForEventInviteList, which each tab click resets
 * before it refetches, while values for other screens travel through static CommonUtils fields.
 */
package howdy.app.com.howdy.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.MultipleContactActivity;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.Ticket_PayActivity;
import howdy.app.com.howdy.activity.WalletAddcash;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Fragment whose views, tab state and paging state are all instance fields shared by the click
 * handlers and the Volley and Retrofit callbacks, which all run on the main thread.
 */
public class ContactsFragment extends Fragment {
    Button event_buy_img;
    ContactListAdapter contactListAdapter;
    /**
     * Rows of the invite list, each a map with the keys id, attend, no_people_coming, to_user,
     * first_name, image_url, organization and occupation. It is created once in onCreateView and
     * afterwards only cleared and refilled in place, so every ContactListAdapter built over it
     * keeps seeing the current rows.
     */
    private ArrayList<HashMap<String, String>> contact_array_list;
    String category_id;
    ImageView btn_rly_contact_plus;
    TextView txt_event_title;
    String event_id;
    String event_type_name = "";
    String str_title;
    Toolbar toolbar;
    View rlyout_top;
    ImageView img_back_arrow, event_add_image_plus_event;
    RelativeLayout addContact;
    String View_id;
    Button img_btn_next,donate;
    ListView contactsList;
    RelativeLayout rly_btn_add_contacts;
    /**
     * Comes from the int argument "is_paid" (0 when it is absent) and is only forwarded to
     * Ticket_PayActivity.
     */
    int isPaid;
    RelativeLayout relative_event;
    /**
     * Set from the event's admin field in View_call. The value "1" keeps the add-invite button
     * visible whatever guest_invite says; ContactListAdapter takes its own admin flag from
     * is_Admin instead.
     */
    String aDmin = "0";
    String home = "";
    public String show_id;
    String matrix_room_id;
    JSONArray Event_invite_array;
    ImageView img_inside_title, img_inside_title_subdomain;

    RelativeLayout defaultContent;
    TextView textView_default_msg_add_contacts;
    RelativeLayout rly_default_content;

    /**
     * Taken from CommonUtils.array_room_id in onCreateView and handed back both to CommonUtils and
     * as an extra to Ticket_PayActivity.
     */
    ArrayList<String> array_room_id;

    /**
     * Outer and inner views of the three tabs: black is every invite sent, green is the guests
     * coming and red is the guests not coming. A click gives the chosen pair the selected-tab
     * colour and the other two pairs the unselected colour.
     */
    RelativeLayout rlInviteSentTo, rlComingUsers, rlNotComingUsers, rlNotComingUsersInner, rlComingUsersInner, rlInviteSentToInner;
    TextView txt_inside_contact_black, txt_inside_contact_green, txt_inside_contact_red, txt_inside_done;
    /**
     * "1" on the coming tab, "0" on the not-coming tab and "" on the all-invites tab. It only goes
     * into a URL when index_segment is not 0.
     */
    String userComingOrNot = "";
    /**
     * Static, so it is shared by every instance. onResume refetches the list for the current tab
     * when it is true and then clears it.
     */
    public static boolean reload = false;
    ProgressBar progressBar3;
    /**
     * Top-level no_people_coming value of the last paged response that carried data; on page 0 it
     * goes into the black counter.
     */
    public String numberOfPeopleComing;
    /**
     * Paging gate. It is null until a successful list response sets "fulFilled", and the scroll
     * handler sets it back to null when it asks for the next page, so at most one page request is
     * in flight. A failed or error response leaves it null, which stops paging until
     * eventInviteList succeeds again.
     */
    String restrictPaginationEventInvitePagination = null;
    /**
     * "1" on the all-invites tab and "0" on the other two, tested before the counters are filled.
     */
    String invitecount = "1";
    String currency_type;
    String currency_id;
    String is_donate;

    String is_funding ;

    /**
     * 0 for all invites, 1 for coming and 2 for not coming. Both list loaders pick the unfiltered
     * URL only for 0; for 1 and 2 the difference between tabs comes from userComingOrNot.
     */
    int index_segment = 0;
    /**
     * Zero-based page of the current tab. A tab click resets it to 0, and the scroll handler adds
     * one before each paged request. A response for page 0 clears the list first and fills the
     * counters, while a later page appends rows.
     */
    int pageNumberForEventInviteList = 0;
    /**
     * ListView scroll state saved when the bottom is reached and restored after each response, so
     * appending rows does not move the list back to the top.
     */
    Parcelable state = null;
    int add = 0;

    String[] perms = {Manifest.permission.READ_CONTACTS};
    int permsRequestCode = 200;
    String is_Admin = "";
    public String currency_id_event;

    /**
     * Written per row by eventInviteListWithPagination. The first-page parser declares a local
     * variable of the same name, so only the paging path changes this field.
     */
    public String no_people_coming = null;


    /**
     * Values reach the fragment through the arguments bundle read in onCreateView, not through
     * this constructor.
     */
    public ContactsFragment() {
        // Required empty public constructor
    }

    /**
     * Binds the views, applies the theme, wires the buy and donate buttons, loads shared values
     * and then starts View_call and OnClick. View_call must come after the views are bound,
     * because its callbacks use progressBar3, the add button and the empty-state views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_contacts, container, false);

        // If no arguments bundle was set, getArguments() returns null, the NullPointerException is
        // caught below and every field keeps its initial value. A missing key yields null from
        // getString.
        try {
            event_id = getArguments().getString("event_id");
            str_title = getArguments().getString("str_title");
            isPaid = getArguments().getInt("is_paid", 0);
            is_Admin = getArguments().getString("is_Admin");
            this.currency_id_event = getArguments().getString("currency_id_event");
            this.is_donate = getArguments().getString("is_donate");
            is_funding = getArguments().getString("is_funding");

        } catch (Exception e) {
            e.printStackTrace();
        }

        img_inside_title = (ImageView) v.findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) v.findViewById(R.id.img_inside_title_subdomain);
        contactsList = (ListView) v.findViewById(R.id.listview_contacts);

        txt_inside_contact_black = (TextView) v.findViewById(R.id.txt_inside_contact_black);
        txt_inside_contact_green = (TextView) v.findViewById(R.id.txt_inside_contact_green);
        txt_inside_contact_red = (TextView) v.findViewById(R.id.txt_inside_contact_red);
        rlComingUsers = (RelativeLayout) v.findViewById(R.id.rlyout_contact_green);
        rlNotComingUsers = (RelativeLayout) v.findViewById(R.id.rlyout_contact_red);
        rlInviteSentTo = (RelativeLayout) v.findViewById(R.id.rlyout_contact_black);
        rlInviteSentToInner = (RelativeLayout) v.findViewById(R.id.rlyout_contact_black_inner);
        rlComingUsersInner = (RelativeLayout) v.findViewById(R.id.rlyout_contact_green_inner);
        rlNotComingUsersInner = (RelativeLayout) v.findViewById(R.id.rlyout_contact_red_inner);
        // defaultContent and rly_default_content are found by the same id, so they are one view;
        // addContact and rly_btn_add_contacts below share an id in the same way.
        defaultContent = (RelativeLayout) v.findViewById(R.id.rly_default_content);
        textView_default_msg_add_contacts = (TextView) v.findViewById(R.id.textView_default_msg_add_contacts);
        rly_default_content = (RelativeLayout) v.findViewById(R.id.rly_default_content);
        txt_event_title = (TextView) v.findViewById(R.id.txt_event_title);
        addContact = (RelativeLayout) v.findViewById(R.id.rly_btn_add_contacts);
        rly_btn_add_contacts = (RelativeLayout) v.findViewById(R.id.rly_btn_add_contacts);
        progressBar3 = (ProgressBar) v.findViewById(R.id.progressBar3);
        event_buy_img = (Button) v.findViewById(R.id.img_btn_next_buyevent);
        btn_rly_contact_plus = (ImageView) v.findViewById(R.id.event_add_image_plus_contact);
        // The add-invite button starts visible; View_call hides it when the event is not
        // administered by this user and guest_invite is "0" or "2".
        btn_rly_contact_plus.setVisibility(View.VISIBLE);
        img_back_arrow = (ImageView) v.findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) v.findViewById(R.id.img_btn_next);
        // The next button is hidden here and the buy button is relabelled; only the buy button
        // leads on to payment from this screen.
        img_btn_next.setVisibility(View.GONE);
        event_buy_img.setText(getResources().getString(R.string.Buy));
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        event_add_image_plus_event = (ImageView) v.findViewById(R.id.event_add_image_plus);
        donate = (Button) v.findViewById(R.id.multi_donate);

        // The session's logo URL is shown in the subdomain image view and the default header logo
        // is hidden.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getActivity()).
                load(LoginSessionManagement.getLogoUrl(getActivity())).
                into(img_inside_title_subdomain);


        // Background setting "0" gives a white toolbar with the back_arrow drawable, "1" the theme
        // colour with back_arrow_icon, and "2" the theme colour with back_arrow. Any other value
        // leaves the toolbar as inflated. The stored theme colour must be a decimal integer
        // string, because Integer.parseInt throws NumberFormatException on anything else and
        // nothing here catches it.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);

            img_back_arrow.setImageResource(R.drawable.back_arrow);

        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        // The same setting picks the add-invite icon: plus_icon for "0" and addeditt for "1" or
        // "2"; any other value keeps the layout's icon.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {

            btn_rly_contact_plus.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));

        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            btn_rly_contact_plus.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));

        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            btn_rly_contact_plus.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));

        }



        // Opens WalletAddcash in donate mode for this event. The int extra is_funding=1 is added
        // only when the is_funding argument is "1", so the target sees no such extra otherwise.
        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View editionDonate) {

                Intent intent = new Intent(getContext(), WalletAddcash.class);
                intent.putExtra("donate", "donate");
                intent.putExtra("event", "event");
                intent.putExtra("event_id", event_id);

                // is_funding comes from the arguments, and calling equals on it needs the argument
                // to have been present.
                if (is_funding.equals("1")){

                    intent.putExtra("is_funding", 1);


                }


                startActivity(intent);

            }
        });

        // Writes show_id, currency_type and array_room_id into static CommonUtils fields and also
        // passes them as extras before it opens Ticket_PayActivity. The "currency_type" extra
        // carries currency_id, while CommonUtils.currency_type gets the currency_type field.
        event_buy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.show_id = show_id;
                CommonUtils.currency_type = currency_type;
                CommonUtils.array_room_id = array_room_id;

                Intent titcket_pay = new Intent(getActivity(), Ticket_PayActivity.class);
                titcket_pay.putExtra("private", 1);
                titcket_pay.putExtra("event_id", event_id);
                titcket_pay.putExtra("str_title", str_title);
                titcket_pay.putExtra("is_paid", isPaid);
                titcket_pay.putExtra("backpress", "contact_frag" );
                titcket_pay.putExtra("show_id", show_id);
                titcket_pay.putExtra("currency_type", currency_id);
                titcket_pay.putExtra("array_room_id", array_room_id);
                titcket_pay.putExtra("eventbuycontact", "eventbuycontact" );
                titcket_pay.putExtra("currency_id_event", currency_id_event);
                startActivity(titcket_pay);
                // The host activity is closed once payment starts, so this list no longer sits
                // beneath the payment screen.
                getActivity().finish();

            }
        });

        txt_event_title.setText(str_title);
        // The only place the list object is created; every later reset uses clear() so that
        // adapters holding it stay in step.
        contact_array_list = new ArrayList<HashMap<String, String>>();
        // show_id and array_room_id are read from the same static CommonUtils fields that this
        // fragment writes before it opens other screens.
        show_id = CommonUtils.show_id;
        array_room_id = CommonUtils.array_room_id;
        View_call();
        OnClick();
        return v;
    }

    /**
     * The reload check runs before super.onResume, and it starts a request only when the static
     * flag was set; an ordinary resume does not refetch.
     */
    @Override
    public void onResume() {
        if (reload) {
            eventInviteList();
            reload = false;
        }
        super.onResume();
    }

    /**
     * Attaches the listeners for the add button, the back arrow, the three tabs and the list's
     * scrolling; it needs the views bound in onCreateView.
     */
    public void OnClick() {
        btn_rly_contact_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callEventBuyActivity();
            }
        });

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });

        // The coming tab. The tab fields must be set before eventInviteList runs, because it reads
        // index_segment and userComingOrNot to build the URL. Page 0 makes the response clear the
        // list and refresh the three counters.
        rlComingUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                invitecount = "0";
                userComingOrNot = "1";
                index_segment = 1;
                pageNumberForEventInviteList = 0;
                // The list is emptied in place, and eventInviteList fills it again. An existing
                // adapter wraps this same list, so it shows the empty list at once.
                contact_array_list.clear();
                if (contactListAdapter != null) {
                    contactListAdapter.notifyDataSetChanged();
                }
                eventInviteList();

            }
        });


        // The not-coming tab: same reset as the coming tab, but with userComingOrNot "0" and
        // index_segment 2, which selects the filtered URL with the other filter value.
        rlNotComingUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                invitecount = "0";
                userComingOrNot = "0";
                index_segment = 2;
                pageNumberForEventInviteList = 0;
                contact_array_list.clear();
                if (contactListAdapter != null) {
                    contactListAdapter.notifyDataSetChanged();
                }
                eventInviteList();
            }
        });

        // The all-invites tab: index_segment 0 selects the unfiltered invite URL, and invitecount
        // goes back to "1".
        rlInviteSentTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                invitecount = "1";
                userComingOrNot = "";
                index_segment = 0;
                pageNumberForEventInviteList = 0;
                contact_array_list.clear();
                if (contactListAdapter != null) {
                    contactListAdapter.notifyDataSetChanged();
                }
                eventInviteList();

            }


        });

        // Row taps are handled by the card listener inside ContactListAdapter, so this item
        // listener does nothing.
        contactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // onScroll is called many times while the list moves, so the paging gate below keeps a
        // single trip to the bottom from sending several page requests.
        contactsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // When every row fits on screen no page is requested. This also holds for an empty
                // list, where both counts are 0.
                if (visibleItemCount == totalItemCount) {
                    System.out.println("too little items to use a ScrollView!");

                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // reached the bottom: load the next page once the previous one has arrived
                    state = contactsList.onSaveInstanceState();

                    // Example: page 0 arrives and sets the gate to "fulFilled". At the bottom the
                    // gate goes to null, the page becomes 1 and one request is sent; further
                    // onScroll calls at the bottom find null and do nothing until page 1's
                    // response sets the gate again.
                    if (restrictPaginationEventInvitePagination != null) {
                        restrictPaginationEventInvitePagination = null;
                        pageNumberForEventInviteList = pageNumberForEventInviteList + 1;

                        eventInviteListWithPagination();
                    }
                }
            }
        });
    }


    /**
     * True from API 23 upward, the levels where dangerous permissions such as READ_CONTACTS are
     * granted at run time rather than at install.
     */
    private boolean needsRuntimePermissions() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * for getting event list data
     */
    private void View_call() {
        // The spinner is hidden again by either callback of this request.
        progressBar3.setVisibility(View.VISIBLE);
        // The event-details URL is built from the session access token and event_id.
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getContext()), event_id);
        Log.e("event_call_contactss", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar3.setVisibility(View.GONE);
                // A null body or one starting with the exact text "<HTML>" is ignored. Any other
                // body that is not JSON throws JSONException into the catch below, and the spinner
                // stays hidden.
                if (response != null && !response.startsWith("<HTML>")) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // A missing error key throws JSONException. getString turns a JSON boolean
                        // false into the text "false", so both forms pass this check.
                        String error = obj.getString("error");
                        if (error.equals("false")) {

                            if (obj.has("data")) {
                                // The invite list is requested before the event fields are parsed,
                                // so it loads even when the parsing below fails partway.
                                eventInviteList();
                                JSONObject data = obj.getJSONObject("data");
                                // Read outside the inner try, so a missing is_paid throws to the
                                // outer catch after the list request has started, and the add
                                // button keeps its visibility.
                                int is_paid = data.getInt("is_paid");
                                try {
                                    // Only the first category id is kept; an empty array throws on
                                    // getString(0), and the inner catch then skips the remaining
                                    // fields and the button rules.
                                    JSONArray category_id_array = data.getJSONArray("category_id");
                                    category_id = category_id_array.getString(0);
                                    // This local event_id shadows the field, so the field keeps
                                    // the value from the arguments.
                                    String event_id = data.getString("id");
                                    String event_title = data.getString("title");
                                    String event_description = data.getString("description");
                                    String event_address = data.getString("address");
                                    String is_active = data.getString("is_active");
                                    String guest_invite = data.getString("guest_invite");
                                    int isPaid = data.getInt("is_paid");
                                    String is_guest = data.getString("is_guest");
                                    Event_invite_array = data.getJSONArray("EventInvites");
                                    JSONObject event_type_obj = data.getJSONObject("event_type");
                                    event_type_name = event_type_obj.getString("name");


                                    matrix_room_id = data.getString("matrix_room_id");
                                    // Example: admin "0" with guest_invite "2" hides the add
                                    // button and the add area, sets the no-invite message and
                                    // makes the empty-state panel unclickable. admin "1" shows the
                                    // button whatever guest_invite is, and values of guest_invite
                                    // other than 0, 1 or 2 leave the button as set in
                                    // onCreateView.
                                    aDmin = data.getString("admin");
                                    if (aDmin.equals("1")) {
                                        btn_rly_contact_plus.setVisibility(View.VISIBLE);
                                    } else if (guest_invite.equals("1")) {
                                        btn_rly_contact_plus.setVisibility(View.VISIBLE);
                                    } else if (guest_invite.equals("2")) {
                                        btn_rly_contact_plus.setVisibility(View.GONE);
                                        textView_default_msg_add_contacts.setText("You don't have invite option");
                                        rly_default_content.setClickable(false);
                                        rly_btn_add_contacts.setVisibility(View.GONE);
                                    } else if (guest_invite.equals("0")) {
                                        btn_rly_contact_plus.setVisibility(View.GONE);
                                        textView_default_msg_add_contacts.setText("You don't have invite option");
                                        rly_default_content.setClickable(false);
                                        rly_btn_add_contacts.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // On a network error only the spinner is hidden; the add button keeps its visibility
            // and no list request is made.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    progressBar3.setVisibility(View.GONE);
                }
            }
        });
        // 100000 ms, that is 100 seconds per attempt, with Volley's default retry count and
        // backoff multiplier.
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        // Volley keys GET cache entries by URL, so this drops any stored copy of this response. The
        // app's one RequestQueue is used.
        requestQueue.getCache().remove(url);
    }

    /**
     * to call invite list
     */

    private void eventInviteList() {
        // The empty-state panel is hidden while loading; only a page 0 response whose error is not
        // "false" shows it again.
        defaultContent.setVisibility(View.GONE);
        progressBar3.setVisibility(View.VISIBLE);
        String url ;

        // Tab 0 uses the invite-list URL. Tabs 1 and 2 use the coming URL, filtered by
        // userComingOrNot.
        if (index_segment==0){
            url = HowdyUtils.Event_Invite_memlist(LoginSessionManagement.getAccessToken(getContext()), event_id,"event");
            Log.e("event_invite_null",url);

        }else {

            url= HowdyUtils.COMING_FOR_EVENT_Mem(event_id,userComingOrNot,"event",LoginSessionManagement.getAccessToken(getContext()));
            Log.e("userComingOrNot",url);
        }


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar3.setVisibility(View.GONE);
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse",response);
                    try {
                        String error_s=null;
                        String accept = null;
                        String reject = null;
                        String no_people_coming = null;
                        JSONObject obj = new JSONObject(response);
                        Log.e("event_invite_list_url",response);
                        // The status key is tried as "Error" first and then as "error". When both
                        // are missing, the second JSONException escapes to the outer catch, so the
                        // list and counters stay unchanged.
                        try {
                            error_s = obj.getString("Error");
                        } catch (JSONException e) {
                            error_s = obj.getString("error");
                            e.printStackTrace();
                        }

                        // The three counts are read in order. If one is missing, all three
                        // counters are set to "0" and the values not yet read stay null. Example:
                        // with reject missing, accept holds its value, and on page 0 the counter
                        // step at the end then shows accept and leaves the red and black counters
                        // empty, since setText(null) shows no text.
                        try {

                            accept = obj.getString("accept");
                            reject = obj.getString("reject");
                            no_people_coming = obj.getString("no_people_coming");
                        } catch (JSONException e) {
                            txt_inside_contact_black.setText("0");
                            txt_inside_contact_green.setText("0");
                            txt_inside_contact_red.setText("0");
                            e.printStackTrace();
                        }


                        try {

                            if (error_s.equals("false")) {
                                Log.e("event_invite_list_url3",response);
                                // Marks the page as received, which lets the scroll handler ask
                                // for the next page.
                                restrictPaginationEventInvitePagination = "fulFilled";
                                // Page 0 replaces the list; later pages append to it.
                                if (pageNumberForEventInviteList == 0) {
                                    contact_array_list.clear();
                                }

                                contactsList.setVisibility(View.VISIBLE);

                                // When the data key is missing no rows are added and the adapter
                                // is not notified, although the list was cleared on page 0.
                                if (obj.has("data")) {
                                    JSONArray data = obj.getJSONArray("data");


                                    // Each invite must have id, to_user, attend, no_people_coming
                                    // and image_url. A missing one throws JSONException to the
                                    // outer catch, which drops the rest of the rows and skips the
                                    // counters.
                                    for (int i = 0; i < data.length(); i++) {
                                        HashMap<String, String> invite_hashMap = new HashMap<String, String>();
                                        // This invite id is read but not stored. The map's id
                                        // entry is taken from user_profile.user_id, and both the
                                        // profile tap and the remove action read that entry.
                                        String event_invite_list_id = data.getJSONObject(i).getString("id");
                                        String to_user = data.getJSONObject(i).getString("to_user");
                                        String contact_profile_image = data.getJSONObject(i).getString("attend");
                                        String no_need = data.getJSONObject(i).getString("no_people_coming");
                                        String event_invite_list_profile_pic_url = data.getJSONObject(i).getString("image_url");
                                        String admin_id = "";
                                        String first_name = "";
                                        String organization = "";
                                        String occupation = "";

                                        // invites without a user object are not listed
                                        if (data.getJSONObject(i).has("user") && data.getJSONObject(i).get("user") instanceof JSONObject) {

                                            // With a null user_profile the names stay "", the
                                            // retries below throw and are caught, and the adapter
                                            // shows an empty name, because it replaces only the
                                            // text "null" with No Name.
                                            if (data.getJSONObject(i).getJSONObject("user").isNull("user_profile")) {
                                                Log.e("first_name", "first_name");
                                            } else {
                                                // When user_profile is present, all four fields must
                                                // exist; a missing one throws straight to the outer
                                                // catch, because these reads are not wrapped like
                                                // the retries below.
                                                admin_id = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("user_id");
                                                first_name = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                organization = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                occupation = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                            }

                                            try {
                                                first_name = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                            }

                                            try {
                                                organization = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                            }

                                            try {
                                                occupation = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                            }


                                            try {
                                                contact_profile_image = data.getJSONObject(i).getString("attend");
                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                            }
                                      // Reset so that a failed read stores null for
                                      // no_people_coming rather than the value read above.
                                      no_need = null;
                                            try {
                                                no_need = data.getJSONObject(i).getString("no_people_coming");
                                                Log.e("invitepeoplecome11", no_need);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }


                                            (invite_hashMap).put("id", admin_id);
                                            (invite_hashMap).put("attend", contact_profile_image);
                                            (invite_hashMap).put("no_people_coming", no_need);
                                            (invite_hashMap).put("to_user", to_user);
                                            (invite_hashMap).put("first_name", first_name);
                                            (invite_hashMap).put("image_url", event_invite_list_profile_pic_url);
                                            (invite_hashMap).put("organization", organization);
                                            (invite_hashMap).put("occupation", occupation);

                                            contact_array_list.add(invite_hashMap);
                                            // The adapter is rebuilt over the same
                                            // contact_array_list for each listed invite, so the
                                            // last one created wraps the whole list. If no entry
                                            // is listed and no adapter exists yet, one is created
                                            // below before notifyDataSetChanged.
                                            contactListAdapter = new ContactListAdapter(getContext(), contact_array_list,is_Admin);
                                            contactsList.setAdapter(contactListAdapter);
                                        }
                                    }
                                    // Restores the position saved at the bottom of the list, so
                                    // rows appended by a reload do not move the view.
                                    if (state!=null){
                                        contactsList.onRestoreInstanceState(state);
                                    }
                                    // Covers a first response where no row passed the user check,
                                    // so the list still gets an adapter over the shared rows.
                                    if (contactListAdapter == null) {
                                        contactListAdapter = new ContactListAdapter(getContext(), contact_array_list,is_Admin);
                                        contactsList.setAdapter(contactListAdapter);
                                    }
                                    contactListAdapter.notifyDataSetChanged();

                                }
                            } else {
                                try {
                                    if (pageNumberForEventInviteList == 0) {
                                        contact_array_list.clear();
                                        contactsList.setVisibility(View.GONE);



                                            defaultContent.setVisibility(View.VISIBLE);


                                    }
                                    } catch (Exception e) {
                                    contact_array_list.clear();
                                    e.printStackTrace();
                                }

                            }


                        }
                        catch (NullPointerException e) {
                            // A NullPointerException ends the callback before the counters are
                            // updated.
                            return;
                        }

                        // Counters are filled only from first-page responses, and the values shown
                        // come from this response's accept, reject and no_people_coming.
                        if (pageNumberForEventInviteList == 0) {
                            if (invitecount.equals("1")) {
                                txt_inside_contact_black.setText(no_people_coming);
                                txt_inside_contact_green.setText(accept);
                                txt_inside_contact_red.setText(reject);
                            } else {
                                txt_inside_contact_red.setText(reject);
                                txt_inside_contact_black.setText(no_people_coming);
                                txt_inside_contact_green.setText(accept);

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    } catch (NullPointerException e) {
                        return;
                    }
                }
            }

        }, new Response.ErrorListener() {
            // An error only hides the spinner; the list and counters keep their state and the
            // empty-state panel stays hidden.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    progressBar3.setVisibility(View.GONE);
                }
            }
        });
        // Same shared queue and cache removal as View_call, so each reload of the list goes back
        // to the server.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);

    }

    /**
     * removes a guest's invite and shows the server's message in a dialog
     *
     * @param event_invite_id
     */
    public void event_invite_delete(String event_invite_id) {
        // A dialog the user cannot cancel blocks the screen until one of the two Retrofit
        // callbacks dismisses it.
        ProgressDialog pdLoading;
        pdLoading = new ProgressDialog(getActivity());
        pdLoading.setMessage("Loading...");
        pdLoading.setCancelable(false);
        pdLoading.show();
        // The request URL is built from the given id and the session access token and passed to
        // Api.getDeleteRequest.
        String delete_event_invite_id = HowdyUtils.group_contact_invite(event_invite_id, LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("attendamce_list", delete_event_invite_id);
        Api query = ServiceGenerator.createService(Api.class, getActivity());
        Call<ResponseBody> facedetect = query.getDeleteRequest(delete_event_invite_id);
        facedetect.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // response.body() is null for a non-success HTTP status, so the resulting
                    // NullPointerException goes to the general catch and only the loading dialog
                    // is dismissed.
                    JSONObject obj = new JSONObject(response.body().string());
                    Log.e("_url url", obj.toString());
                    String errorJson = obj.getString("error");
                    // The error field holds JSON of its own. Its text is parsed again, and
                    // getString also returns the JSON text when the value is an object.
                    JSONObject object = new JSONObject(errorJson);
                    int code = object.getInt("code");
                    // Only code 0 shows the server's message. Its OK button reloads the list for
                    // the current tab; any other code closes the loading dialog without a message.
                    if (code == 0) {
                        String message = object.getString("message");
                        Log.e("_url url", message);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        eventInviteList();


                                    }
                                });
                        builder.setCancelable(false);
                        builder.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Placed after the try, so the dialog closes whether parsing succeeded or threw.
                pdLoading.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pdLoading.dismiss();
            }
        });
    }

    /**
     * Opens MultipleContactActivity to add invitees, passing the event's id, title, show id, room
     * ids and the View_id and home fields through static CommonUtils fields. Unlike the buy
     * button, this screen stays open underneath.
     */
    private void callEventBuyActivity() {
        Intent i = new Intent(getActivity(), MultipleContactActivity.class);
        i.putExtra("contact_pick", "events");
        i.putExtra("add_from", "contact_fragment");
        CommonUtils.event_id = event_id;
        CommonUtils.event_title = str_title;
        CommonUtils.view_id = View_id;
        CommonUtils.show_id = show_id;
        CommonUtils.home = home;
        CommonUtils.array_room_id = array_room_id;
        startActivity(i);
    }



    /**
     * getting invite list using pagination
     */

    private void eventInviteListWithPagination() {
        // The paged loader. It is reached only from the scroll handler, after the page number has
        // been increased and the gate cleared.
        Log.e("usercommingornotstage",userComingOrNot);
        try {

            // After the fragment is detached getActivity() returns null; the NullPointerException
            // is caught by the general catch and no request is made.
            if (!getActivity().isFinishing()) {
                String url ;

                // The page number is appended to the URL as text; for example page 2 is sent as
                // "2".
                if (index_segment==0)
                {
                    url = HowdyUtils.Event_Invite_listWithPagination(LoginSessionManagement.getAccessToken(getContext()), event_id,"event",""+ pageNumberForEventInviteList);
                    Log.e("e_invite_list_null2",url);

                }
                else {

                    url=HowdyUtils.COMING_FOR_EVENT_OR_NOT(event_id,userComingOrNot,"event",LoginSessionManagement.getAccessToken(getContext()),""+pageNumberForEventInviteList);
                    Log.e("userComingOrNot",url);

                }



                progressBar3.setVisibility(View.VISIBLE);

                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    progressBar3.setVisibility(View.GONE);
                    if (response != null && !response.startsWith("<HTML>")) {


                        try {
                            JSONObject obj = new JSONObject(response);
                            // Unlike the first-page parser, this one needs a message key and,
                            // further on, accept and reject. A missing one throws into the catch
                            // below, which leaves the gate null and so ends paging.
                            String message = obj.getString("message");
                            String error_s = null;
                            try {
                                error_s = obj.getString("Error");
                            } catch (JSONException e) {
                                error_s = obj.getString("error");
                                e.printStackTrace();
                            }
                            if (error_s.equals("false")) {

                                String accept = obj.getString("accept");
                                String reject = obj.getString("reject");
                                restrictPaginationEventInvitePagination = "fulFilled";

                                contactsList.setVisibility(View.VISIBLE);


                                if (obj.has("data")) {

                                    // Scrolling always sends a page of 1 or more, so the clear
                                    // only applies to a page 0 response.
                                    if (pageNumberForEventInviteList == 0) {
                                        contact_array_list.clear();
                                    }
                                    JSONArray data = obj.getJSONArray("data");
                                     numberOfPeopleComing = obj.getString("no_people_coming");
                                    Log.e("Noofpeoplecome11", numberOfPeopleComing);

                                    for (int i = 0; i < data.length(); i++) {
                                        HashMap<String, String> invite_hashMap = new HashMap<String, String>();
                                        // The id comes from user.id and is read before the user
                                        // check below. A row whose user is missing or is not an
                                        // object therefore throws, and parsing of this page stops
                                        // instead of skipping the row.
                                        String event_invite_list_id = data.getJSONObject(i).getJSONObject("user").getString("id");
                                        String to_user = data.getJSONObject(i).getString("to_user");
                                        String event_invite_list_profile_pic_url = data.getJSONObject(i).getString("image_url");

                                        String first_name = "";
                                        String organization = "";
                                        String occupation = "";
                                        String contact_profile_image = "";


                                        // invites without a user object are not listed
                                        if (data.getJSONObject(i).has("user") && data.getJSONObject(i).get("user") instanceof JSONObject) {
                                            // A null user_profile leaves the names as "". The
                                            // retries below then throw, organization stays "",
                                            // and occupation becomes null.
                                            if (data.getJSONObject(i).getJSONObject("user").isNull("user_profile")) {
                                                Log.e("first_name", "first_name");
                                            } else {

                                                first_name = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                organization = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                occupation = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                            }
                                            try {
                                                first_name = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                            }

                                            try {
                                                organization = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                // As in eventInviteList, a missing organization
                                                // becomes "". Unlike there, a missing occupation or
                                                // attend becomes null in the map here.
                                                organization = "";

                                            }

                                            try {
                                                occupation = data.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                occupation = null;

                                            }

                                            try {
                                                contact_profile_image = data.getJSONObject(i).getString("attend");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                contact_profile_image = null;

                                            }

                                            // Writes the field here, not a local; it is reset so
                                            // that a failed read stores null.
                                            no_people_coming = null;
                                            try {
                                                no_people_coming =data.getJSONObject(i).getString("no_people_coming");
                                                Log.e("Noofpeoplecome", no_people_coming);

                                            }catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            (invite_hashMap).put("id", event_invite_list_id);
                                            (invite_hashMap).put("to_user", to_user);
                                            (invite_hashMap).put("first_name", first_name);
                                            (invite_hashMap).put("organization", organization);
                                            (invite_hashMap).put("occupation", occupation);

                                            (invite_hashMap).put("image_url", event_invite_list_profile_pic_url);
                                            (invite_hashMap).put("no_people_coming", no_people_coming);
                                            (invite_hashMap).put("attend", contact_profile_image);

                                            contact_array_list.add(invite_hashMap);
                                            Log.e("no.peoplecoming", no_people_coming);
                                        }
                                    }
                                    // The position saved when the bottom was reached is restored
                                    // after the rows are appended.
                                    if (state!=null){
                                        contactsList.onRestoreInstanceState(state);
                                    }
                                    // The adapter created by eventInviteList is reused, and it
                                    // wraps the same list that was just appended to.
                                    contactListAdapter.notifyDataSetChanged();

                                    // Only a page 0 response refreshes the counters, using the
                                    // top-level counts of this response.
                                    if (pageNumberForEventInviteList == 0) {

                                        if (invitecount.equals("1")) {
                                            txt_inside_contact_black.setText(numberOfPeopleComing);
                                            Log.e("accept","accept");
                                            txt_inside_contact_green.setText(accept);
                                            Log.e("reject","reject");
                                            txt_inside_contact_red.setText(reject);
                                        } else {
                                            txt_inside_contact_red.setText(reject);
                                            txt_inside_contact_black.setText(numberOfPeopleComing);
                                            Log.e("accept","accept");
                                            txt_inside_contact_green.setText(accept);

                                        }
                                    }
                                }
                            } else {

                                // A page whose error is not "false" adds no rows and leaves the
                                // gate null, so no further page is requested; page 0 also hides
                                // the list.
                                try {
                                    if (pageNumberForEventInviteList == 0) {
                                        contact_array_list.clear();
                                        contactsList.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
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
                    progressBar3.setVisibility(View.GONE);
                }
            }
        });
                // The built request and its URL are handed to CommonUtils.timeOutError; this
                // method does not touch a request queue directly.
                CommonUtils.timeOutError(getContext(),url,stringRequest);
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over the fragment's shared row list. It keeps a reference to that list, so clears
     * and appends done by the loaders show after notifyDataSetChanged. The admin flag passed in
     * decides whether rows offer the remove action.
     */
    public class ContactListAdapter extends BaseAdapter {
        Context context;
        ArrayList<HashMap<String, String>> contact_array_list;
        String aDmin;
        public ContactListAdapter(Context context, ArrayList<HashMap<String, String>> contact_array_list,String is_aDmin) {
            this.context = context;
            this.contact_array_list = contact_array_list;
            this.aDmin = is_aDmin;
        }

        @Override
        public int getCount() {
            // The row count is the shared list's current size, so a clear made before notify
            // already gives zero rows.
            return contact_array_list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the row map; callers read rows from
            // contact_array_list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled row views through the holder stored as the tag. The listeners are set
         * again on every call, so they always capture the current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ListViewHolder mViewHolder;
            LayoutInflater mInflater;
            // A new row is inflated only when no recycled view is offered, and its subviews are
            // looked up once into the holder.
            if (convertView == null) {
                mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.buy_contact_lst_item, null);
                mViewHolder = new ListViewHolder();
                mViewHolder.card = (CardView) convertView.findViewById(R.id.card);
                mViewHolder.img_contact_profile = (ImageView) convertView.findViewById(R.id.img_contact_profile);
                mViewHolder.contact_name = (TextView) convertView.findViewById(R.id.contact_name);
                mViewHolder.contact_number = (TextView) convertView.findViewById(R.id.contact_number);
                mViewHolder.organization = (TextView) convertView.findViewById(R.id.organization);
                mViewHolder.rly_remove = (TextView) convertView.findViewById(R.id.rly_remove);
                mViewHolder.icon_question_img = (RelativeLayout) convertView.findViewById(R.id.icon_question_img);
                mViewHolder.img_count = (TextView) convertView.findViewById(R.id.img_count);


                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ListViewHolder) convertView.getTag();
            }
            try {
                // The row tap opens ProfileActivity with the row's id entry, which comes from
                // user_profile.user_id on the first page and from user.id on later pages.
                mViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id=contact_array_list.get(position).get("id");
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", id);
                        context.startActivity(intent);

                    }
                });
                // A first_name equal to the text "null" (JSON null read through getString) shows
                // No Name. A null map value throws NullPointerException, and the catch below skips
                // the rest of this row's binding.
                mViewHolder.contact_name.setText((contact_array_list.get(position)).get("first_name").equals("null") ? "No Name" : (contact_array_list.get(position)).get("first_name"));
                // An empty organization hides its text view; any other value is shown.
                if (!(contact_array_list.get(position)).get("organization").equals("")){
                    mViewHolder.organization.setVisibility(View.VISIBLE);
                    mViewHolder.organization.setText((contact_array_list.get(position)).get("organization"));
                }else{
                    mViewHolder.organization.setVisibility(View.GONE);
                }

                // With a null image_url nothing is loaded, and the ImageView keeps whatever the
                // recycled view showed. An empty URL loads the howdy_noimg placeholder.
                if ((contact_array_list.get(position)).get("image_url") != null ){

                if (!(contact_array_list.get(position)).get("image_url").equals("")) {
                    Glide.with(context).load((contact_array_list.get(position)).get("image_url")).into(mViewHolder.img_contact_profile);

                }


                else {
                  Glide.with(context).load((R.drawable.howdy_noimg)).into(mViewHolder.img_contact_profile);

                }
                }

                // attend "1" shows a green badge with that invite's no_people_coming count, "0" a
                // red badge with X, and any other value a yellow badge with a question mark. A
                // null attend, which paged rows can hold, throws into the catch below.
                if ((contact_array_list.get(position)).get("attend").equals("1")) {
                    mViewHolder.icon_question_img.setBackgroundResource(R.drawable.green_color);
                    mViewHolder.img_count.setText((contact_array_list.get(position)).get("no_people_coming"));

                } else if ((contact_array_list.get(position)).get("attend").equals("0")) {
                    mViewHolder.icon_question_img.setBackgroundResource(R.drawable.red_round);
                    mViewHolder.img_count.setText("X");

                } else {

                    mViewHolder.icon_question_img.setBackgroundResource(R.drawable.yellow_round);
                    mViewHolder.img_count.setText("?");
                }

                // Only "0" hides the remove action; any other flag value, including "", shows it.
                if (aDmin.equals("0")) {
                    mViewHolder.rly_remove.setVisibility(View.GONE);
                }else {
                    mViewHolder.rly_remove.setVisibility(View.VISIBLE);
                }
                // show only the last five characters of the number
                String number=(contact_array_list.get(position)).get("to_user");
                // Example: "9876543210" has length 10 and is shown as eight asterisks followed by
                // 43210. Five characters or fewer leave the number view's text unchanged.
                int length=number.length();
                if (length>5){
                    String lastFive=number.substring(length-5,length);
                    mViewHolder.contact_number.setText("********"+lastFive);
                }



            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            // Set outside the try, so the remove action works even when binding the row threw
            // partway.
            mViewHolder.rly_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Confirmation dialog with no title and a transparent window background. It
                    // does not close on an outside touch, only through its two buttons.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.cancel_event_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setCanceledOnTouchOutside(false);
                    final ImageView suceessImage = (ImageView) dialog.findViewById(R.id.imageView_success);
                    final TextView display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    final RelativeLayout button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    final RelativeLayout button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    display_msg.setText(R.string.Are_you_sure_want_to_remove);




                    // Confirming closes the dialog and sends the row's id entry to
                    // event_invite_delete, which reloads the list after the server confirms.
                    button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            String event_invite_id = contact_array_list.get(position).get("id").toString();
                            event_invite_delete(event_invite_id);
                        }
                    });
                    // Declining only closes the dialog; nothing is sent.
                    button_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });

                    dialog.show();
                }
            });

            return convertView;
        }

        /**
         * Holds the row's subviews so a recycled row skips the findViewById lookups.
         */
        private class ListViewHolder {
            TextView contact_name, contact_number, rly_remove,organization;
            ImageView img_contact_profile;
            CardView card;
            TextView img_count;
            RelativeLayout icon_question_img;

        }
    }

}
