/*
 * Shows the members of one group, class or team, plus the screens reached from that list. onCreate
 * reads the group id and display settings from the intent, styles the top bar, and wires the
 * bottom bar, the three tabs and the list. No member data is requested there; each onResume calls
 * View_call, which loads the group's details and, through eventInviteList1, the first page of
 * members. Member rows are string maps in contact_array_list, which each loader clears on page 0
 * or appends to, and which ContactListAdapter reads directly. Row buttons lead to manual check-in
 * (manualEntry), prebooking (sendBookLeave) and removal (event_invite_delete), and the ticket
 * button shows this group's tickets in a dialog.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class GroupMemberList extends HowdyAppCompatActivity
{
    /**
     * Title shown in the top bar. It starts as the trimmed intent extra and is replaced by the
     * title field of View_call's response.
     */
    String str_title;
    /**
     * Group id from the intent extra event_id. Every request on this screen is built from it, and
     * Ticket_array_show keeps only the list entry whose id equals it.
     */
    String event_id;
    String attend;
    String mobileNumber;
    /**
     * Passed on to the map and agenda screens; the value "1" swaps the back arrow for the home
     * button, and both buttons act as back.
     */
    String home = "";
    String show_id;
    /**
     * Created empty in onCreate and passed to the agenda screen; the map screen gets
     * CommonUtils.array_room_id instead.
     */
    ArrayList<String> array_room_id;
    /**
     * Contacts permission asked for by the add button. The request code 200 is matched again as a
     * literal in onRequestPermissionsResult.
     */
    String[] perms = {Manifest.permission.READ_CONTACTS};
    int permsRequestCode = 200;
    /**
     * Shared progress dialog, shown by the chat tab. Each request method builds its own local
     * dialog instead, so dismissing one never closes another.
     */
    ProgressDialog dialog;
    /**
     * Intent value that sets the row buttons once, when a row is inflated: "0" shows the IN/OUT
     * button, "1" the prebook button, and "2" neither, but shows the remove button when admin is
     * non-zero.
     */
    String text_key ="0";
    /**
     * The value 3 means class, 2 team and anything else group; manualEntry alone sends an empty
     * type for values outside 1 to 3. It starts from the intent extra types and is replaced by
     * View_call.
     */
    int group_type;
    /**
     * Intent extra, 0 when absent; with text_key "2", a non-zero value adds the remove button to
     * each row.
     */
    int admin;
    /**
     * Kept in the default shared preferences as a string and parsed here, so a non-numeric stored
     * value throws NumberFormatException in onCreate.
     */
    int is_attendance;
    /**
     * Set by View_call from is_paid_group. While it is 0, the ticket button shows a toast instead
     * of loading tickets.
     */
    int is_paid;
    /**
     * Selected tab: 0 all members, 1 coming, 2 not coming. eventInviteList picks its URL from it,
     * and onScroll pages only on 0.
     */
    int index_segment = 0;
    /**
     * 1 while the contacts tab is active, 0 after the chat tab is picked.
     */
    int add = 0;

    RelativeLayout rly_btn_add_contacts;
    TextView textView_default_msg_add_contacts;

    RelativeLayout feedsLayout;
    TextView txt_event_title;

    RelativeLayout rlInviteSentTo;
    RelativeLayout rlInviteSentToInner;
    RelativeLayout rlComingUsers;
    RelativeLayout rlComingUsersInner;
    RelativeLayout rlNotComingUsers;
    RelativeLayout rlNotComingUsersInner;

    RelativeLayout rly_default_create_txt;
    RelativeLayout btn_rly_contact_plus;
    RelativeLayout btn_rly_contact_plus_img;
    LinearLayout loadmoreProgress;

    TextView textView_default_msg, txt_create_event;
    Toolbar toolbar;
    static final int PICK_CONTACT = 1;
    LinearLayout relativeLayout_contact;

    ListView listview_contacts;
    /**
     * Rows for listview_contacts, one map per member with keys such as id, first_name,
     * organization, image_url, to_buyer_id and invite_id. Tab clicks replace the whole list, and
     * loaders clear or append it. Because ContactListAdapter reads this field on every call, a
     * replacement shows as soon as the adapter is notified. event_ticketarray_list holds the rows
     * of the ticket dialog.
     */
    private ArrayList<HashMap<String, String>> contact_array_list, event_ticketarray_list;
    /**
     * Paging gate. It is null while a page request is pending or after a failed one, and each
     * successful members response sets it to "fulFilled". onScroll asks for more only when it is
     * non-null and clears it first, so at most one page request from scrolling runs at a time.
     */
    String restrictPaginationEventInvitePagination = null;
    /**
     * Scroll position saved by onScroll just before a page request. Loaders restore it after
     * swapping in a new adapter, so the list does not jump back to the top.
     */
    Parcelable state = null;
    /**
     * Sent as the skip value when View_call and the reload after a delete fetch the first page of
     * members.
     */
    int page=0;

    ImageView img_back_arrow,img_inside_chat_mail,img_inside_chat,img_inside_title;
    RelativeLayout rly_back_arrow,rly_back_home;
    RelativeLayout rlyout_bottom_contacts,rlyout_bottom_map,rlyout_bottom_ticket,rlyout_bottom_chat,rlyout_bottom_agenda,rlyout_top;
    TextView txt_inside_contact_black,txt_inside_contact_green,txt_inside_contact_red;
    /**
     * Holds the attendance_flag of the last entry eventInviteList1 parsed. The field is not reset
     * per entry, so an entry without the key takes the value of the entry before it.
     */
    String attendance_flag;

    /**
     * Overwritten with each entry's to_buyer_id while eventInviteList1 parses a page, so
     * afterwards it holds the last entry's value.
     */
    String buyer_id="";
    ContactListAdapter contactListAdapter;
    EventTicketListAdapter eventTicketListAdapter;
    ListView listview_tickets_details;
    RelativeLayout rly_default_content;
    String total_ticket;
    /**
     * Pages requested in the current tab. At 0 a response replaces contact_array_list, and above 0
     * it appends. Tab clicks, View_call and the reload after a delete reset it to 0; onScroll
     * raises it by one per page.
     */
    int pageNumberForEventInviteList = 0;

    RequestManager requestManager;
    String matrix_room_id;
    View view;
    String tickets_array = "0";
    String View_id;
    /**
     * Static tab state: "1" on the all-members tab, "0" on the two filtered tabs. The list loaders
     * check it before filling the three tab counters.
     */
    public static String invitecount="1";
    /**
     * Static filter for the filtered tabs: "1" for coming, "0" for not coming, empty on the
     * all-members tab. It goes into the URL whenever index_segment is not 0.
     */
    public static String userComingOrNot="";
    String event_title;
    int event_type_name;

    /**
     * Points at the most recently created instance until it is destroyed.
     */
    public static Activity activity;
    public static String event="event";
    /**
     * Replaced with an empty list each time the chat tab is picked.
     */
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    /**
     * Location read by sendBookLeave just before each prebook request; 0.0 until the first one.
     */
    double latitude=0.0, longitude=0.0;
    Thread showUnReadMsgThread;
    String alert;
    LinearLayout llyout_default;
    int maxCount;
    /**
     * Copy of is_active from View_call's response. "1" lets the add button go straight to the
     * permission step, and any other value limits the button to privacy ids 1 and 3. It is "0"
     * until the first response.
     */
    String aDmin ="0";


    /**
     * Reads the intent, finds the views and installs every listener; member data is first
     * requested by onResume, which runs next. The intent must carry str_title and text_key,
     * because both are trimmed as they are read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_activity_memberlist);
        // The theme colour is stored as the decimal text of a packed ARGB int, and parseInt turns
        // it back into the int the window expects. A non-numeric value throws
        // NumberFormatException here and in the top-bar branches below.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        array_room_id = new ArrayList<>();
        // Publishes this instance through the static field; onDestroy clears the field only if it
        // still points here.
        activity = this;
        SharedPreferences sharedPreferencesStatusbar = PreferenceManager.getDefaultSharedPreferences(this);
        is_attendance = Integer.parseInt(sharedPreferencesStatusbar.getString("is_attendance", "0"));

        event_id=getIntent().getStringExtra("event_id");
        str_title = getIntent().getStringExtra("str_title").trim();
        text_key =  getIntent().getStringExtra("text_key").trim();

        // types and admin both default to 0 when absent. View_call later replaces group_type with
        // the server's value, but admin keeps the intent's value.
        group_type = getIntent().getIntExtra("types",0);
        admin = getIntent().getIntExtra("admin",0);
        btn_rly_contact_plus = (RelativeLayout)findViewById(R.id.btn_rly_contact_plus);

        txt_inside_contact_black = (TextView)findViewById(R.id.txt_inside_contact_black);
        txt_inside_contact_green = (TextView)findViewById(R.id.txt_inside_contact_green);
        txt_inside_contact_red = (TextView)findViewById(R.id.txt_inside_contact_red);

        rly_btn_add_contacts = (RelativeLayout) findViewById(R.id.rly_btn_add_contacts);
        textView_default_msg_add_contacts = (TextView) findViewById(R.id.textView_default_msg_add_contacts);
        img_back_arrow = (ImageView)findViewById(R.id.img_back_arrow);

        rlyout_bottom_contacts = (RelativeLayout)findViewById(R.id.rlyout_bottom_contacts);
        rlyout_bottom_map = (RelativeLayout)findViewById(R.id.rlyout_bottom_map);
        rlyout_bottom_agenda = (RelativeLayout)findViewById(R.id.rlyout_bottom_agenda);
        rlyout_bottom_ticket = (RelativeLayout)findViewById(R.id.rlyout_bottom_ticket);
        rlyout_bottom_chat = (RelativeLayout)findViewById(R.id.rlyout_bottom_chat);
        feedsLayout = (RelativeLayout)findViewById(R.id.feedsLayout);
        img_inside_chat_mail = (ImageView)findViewById(R.id.img_inside_chat_mail);
        img_inside_chat = (ImageView)findViewById(R.id.img_inside_chat);

        txt_event_title = (TextView)findViewById(R.id.txt_event_title);

        rly_back_arrow = (RelativeLayout)findViewById(R.id.rly_back_arrow);
        rly_default_content = (RelativeLayout)findViewById(R.id.rly_default_content);
        listview_contacts = (ListView)findViewById(R.id.listview_contacts);
        contact_array_list = new ArrayList<>();

        relativeLayout_contact  = (LinearLayout)findViewById(R.id.relativeLayout_contact);

        rlInviteSentTo = (RelativeLayout)findViewById(R.id.rlyout_contact_black);
        rlInviteSentToInner = (RelativeLayout)findViewById(R.id.rlyout_contact_black_inner);
        rlComingUsers = (RelativeLayout)findViewById(R.id.rlyout_contact_green);
        rlComingUsersInner = (RelativeLayout)findViewById(R.id.rlyout_contact_green_inner);
        rlNotComingUsers = (RelativeLayout)findViewById(R.id.rlyout_contact_red);
        rlNotComingUsersInner = (RelativeLayout)findViewById(R.id.rlyout_contact_red_inner);

        rly_back_home = (RelativeLayout)findViewById(R.id.rly_back_home);

        // The all-members tab starts out coloured as selected, which matches index_segment
        // starting at 0.
        rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_selected_tab));
        rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_selected_tab));

        img_inside_title = (ImageView)findViewById(R.id.img_inside_title);
        img_back_arrow = (ImageView)findViewById(R.id.img_back_arrow);
        rlyout_top = (RelativeLayout) findViewById(R.id.rlyout_top);

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
        img_inside_title.setVisibility(View.VISIBLE);

        Log.e("logo_url", "");

        // Background mode "0" gives a white bar with back_arrow, "1" the theme colour with
        // back_arrow_icon, and "2" the theme colour with back_arrow. Any other value keeps the
        // layout's own background and arrow.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
            rlyout_top.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        txt_event_title.setText(str_title);

        // Only home "1" shows the home button in place of the back arrow.
        if(home.equals("1")){
            rly_back_arrow.setVisibility(View.GONE);
            rly_back_home.setVisibility(View.VISIBLE);
        }
        else{
            rly_back_arrow.setVisibility(View.VISIBLE);
            rly_back_home.setVisibility(View.GONE);
        }


        loadmoreProgress = (LinearLayout) findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) findViewById(R.id.textView_default_msg);


        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FeedAdd.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile","0");
                intent.putExtra("private",1);
                startActivity(intent);
            }
        });
        // The location is taken once here and stored in CommonUtils, where manualEntry reads it
        // for every check-in. sendBookLeave takes a fresh reading of its own.
        GPSTracker gpsTracker = new GPSTracker(this);
        CommonUtils.scan_latitude = gpsTracker.getLatitude();
        CommonUtils.scan_longitude = gpsTracker.getLongitude();



        // Not cancellable, so the user cannot dismiss it while it is shown.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);

        listview_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GroupMemberList.this);
                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.dialog_contact, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                TextView contactnamed = (TextView) dialogView.findViewById(R.id.textView2);
                ImageView img_contact_profile = (ImageView)dialogView.findViewById(R.id.img_contact_profile);
                ImageView img_icon_cancel = (ImageView)dialogView.findViewById(R.id.img_icon_cancel);
                TextView occupation=(TextView)dialogView.findViewById(R.id.textView3);
                TextView organisationd=(TextView)dialogView.findViewById(R.id.organisation_tv);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                if(!contact_array_list.get(position).get("first_name").equals("null")
                        &&!contact_array_list.get(position).get("first_name").equals(null)){
                    contactnamed.setText(contact_array_list.get(position).get("first_name"));
                }else{
                    contactnamed.setText("No name");
                }

                occupation.setText(contact_array_list.get(position).get("occupation"));
                organisationd.setText(contact_array_list.get(position).get("organisation"));

                img_icon_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });
                alertDialog.show();
            }
        });


        // The map screen gets this group's id and title twice, under event_title and str_title,
        // and the shared room ids held in CommonUtils.
        rlyout_bottom_map.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GroupMemberList.this, Event_goto_map_buyActivity.class);
                intent.putExtra("event_id",event_id);
                intent.putExtra("event_title",str_title);
                intent.putExtra("show_id",show_id);
                intent.putExtra("str_title", str_title);
                intent.putExtra("home", home);
                intent.putStringArrayListExtra("array_room_id", CommonUtils.array_room_id);
                startActivity(intent);
            }
        });

        // The agenda screen also gets is_paid, and gets this screen's own room-id list, which
        // starts empty.
        rlyout_bottom_agenda.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GroupMemberList.this, Event_buy_ViewAgenda_Activity.class);
                intent.putExtra("event_id",event_id);
                intent.putExtra("event_title",str_title);
                intent.putExtra("show_id",show_id);
                intent.putExtra("str_title", str_title);
                intent.putExtra("home", home);
                intent.putStringArrayListExtra("array_room_id", array_room_id);
                intent.putExtra("is_paid",is_paid);
                startActivity(intent);
            }
        });

        rlyout_bottom_ticket.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // is_paid comes from View_call, so a tap before its first response sees 0 and
                // shows the not-paid toast.
                if(is_paid==0){
                    CommonUtils.toastShort(GroupMemberList.this, getString(R.string.This_is_not_paid_event));

                }else{
                    Ticket_array_show();
                }
            }
        });

        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rly_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // The button is visible only after View_call sees guest_invite "1". An admin (aDmin "1")
        // always reaches the permission step. For others, only privacy ids 3 and 1 do, and any
        // other privacy id makes the tap do nothing. Below API 23 no request is made and the flow
        // continues directly.
        btn_rly_contact_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aDmin.equals("1")) {
                    // needsRuntimePermissions is true from API 23, so the inner version check always passes.
                    // On older versions the permission is granted at install, and the flow goes
                    // straight on.
                    if (needsRuntimePermissions()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(perms, permsRequestCode);
                        }
                    } else
                    {
                        callEventBuyActivity();

                    }
                }else{
                    if(event_type_name==3){
                        if (needsRuntimePermissions()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(perms, permsRequestCode);
                            }
                        } else
                        {
                            callEventBuyActivity();

                        }
                    }else if(event_type_name==1){
                        if (needsRuntimePermissions()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(perms, permsRequestCode);
                            }
                        } else
                        {
                            callEventBuyActivity();

                        }
                    }

                }

            }
        });

        // Switches the bottom bar to chat. It marks the tab, shows the feeds panel, starts an
        // empty feed list with load-more open again, and shows the shared dialog.
        rlyout_bottom_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                add = 0;

                rlyout_bottom_contacts.setBackgroundResource(R.color.black);
                rlyout_bottom_chat.setBackgroundResource(R.color.green_900);
                feedsLayout.setVisibility(View.VISIBLE);
                modelList = new ArrayList<>();
                isLoadMoreCompleted = false;
                dialog.show();
            }
        });

        // Switches back to contacts and reloads the group and its first member page through
        // View_call, the same path onResume takes.
        rlyout_bottom_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add = 1;
                feedsLayout.setVisibility(View.GONE);
                rlyout_bottom_contacts.setBackgroundResource(R.color.green_900);
                rlyout_bottom_chat.setBackgroundResource(R.color.black);
                View_call();
            }
        });








        // A second item listener replaces the one set above, so tapping a row opens the profile
        // screen with the row's id value. That value is to_user_id for rows from eventInviteList1,
        // the profile user_id for eventInviteList, and the entry id for the pagination variant.
        listview_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GroupMemberList.this, ProfileActivity.class);
                intent.putExtra("feedstextname",contact_array_list.get(position).get("id"));
                startActivity(intent);
            }
        });

        listview_contacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //Not using this method.
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When every row already fits on screen, nothing is requested, so scrolling never
                // extends a first page that fits.
                if (visibleItemCount == totalItemCount) {
                    System.out.println("too little items to use a ScrollView!");
                }
                else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // the last item is visible: load the next page once the previous one has arrived
                    state = listview_contacts.onSaveInstanceState();
                    // Paging needs both an open gate and the all-members tab. For example, with 20
                    // rows loaded and row 20 visible, totalItemCount is 20: the request skips 20
                    // rows, and the counter becomes 1 before the response arrives, so that
                    // response is appended rather than replacing the list.
                    if(restrictPaginationEventInvitePagination != null && index_segment == 0){
                        restrictPaginationEventInvitePagination = null;
                        // The argument becomes the filter's "skip", the number of rows already
                        // loaded, then the counter goes up so the response is appended.
                        eventInviteList1(totalItemCount);
                        pageNumberForEventInviteList++;

                    }
                }
            }
        });

        // Each tab click recolours all three tab pairs, sets the shared filter fields and resets
        // paging before eventInviteList loads page 0. Replacing contact_array_list and notifying
        // the current adapter empties the visible list at once, because the adapter reads the
        // field.
        rlInviteSentTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));

                invitecount="1";
                userComingOrNot="";
                index_segment = 0;
                pageNumberForEventInviteList = 0;
                contact_array_list = new ArrayList<>();
                if(contactListAdapter!=null)contactListAdapter.notifyDataSetChanged();
                eventInviteList();

            }
        });

        // Coming tab: segment 1, filter "1". Setting invitecount to "0" marks it as a filtered
        // tab.
        rlComingUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));

                invitecount="0";
                userComingOrNot="1";
                index_segment=1;
                pageNumberForEventInviteList = 0;
                contact_array_list = new ArrayList<>();
                if(contactListAdapter!=null)contactListAdapter.notifyDataSetChanged();
                eventInviteList();

            }
        });

        // A click listener makes the empty-state view clickable, so it takes taps instead of
        // passing them to the views beneath it.
        rly_default_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Not-coming tab: segment 2, filter "0".
        rlNotComingUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(GroupMemberList.this, R.color.edit_go_to_event_selected_tab));

                invitecount="0";
                userComingOrNot="0";
                index_segment=2;
                pageNumberForEventInviteList = 0;
                contact_array_list = new ArrayList<>();
                if(contactListAdapter!=null)contactListAdapter.notifyDataSetChanged();
                eventInviteList();

            }
        });

    }

    /**
     * Returns true when the package manager knows the package name; NameNotFoundException is the
     * only sign of absence it checks for.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Reloads on every return to the screen, so changes made on other screens show up. Paging
     * restarts at page 0 each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        View_call();
    }

    /**
     * Stops the unread-message thread only if one exists and is still running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(showUnReadMsgThread != null){
            if (showUnReadMsgThread.isAlive()) showUnReadMsgThread.interrupt();
        }
    }

    /**
     * Loads the ticket list for the session's access token and shows this group's tickets in a
     * dialog. Only list entries with admin "0", a non-empty EventInvites array and an id equal to
     * event_id contribute, one row for each element of their TicketDetails. With no matching row,
     * a "No ticket's" dialog appears instead of an empty list.
     */
    private void Ticket_array_show() {

        String event_tickets_data_url = HowdyUtils.Event_Tickets_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_tickets_data_url",event_tickets_data_url);

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest eventlistData = new StringRequest(Request.Method.GET, event_tickets_data_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // A body starting with "<HTML>" is treated as a server error page and only closes
                // the dialog.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse", response);

                    // The dialog closes before parsing, so a later JSON failure leaves no dialog
                    // open. isFinishing keeps dismiss from running once the activity is on its way
                    // out.
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This endpoint reports status as a string Error field, "false" on
                        // success; any other value shows the message field as a toast. A missing
                        // field throws into the catch below.
                        String error = jsonObject.getString("Error");
                        String message = jsonObject.getString("message");

                        if (error.equals("false")) {

                            if(jsonObject.has("data")) {

                                // These locals include strings named is_paid, event_type_name and
                                // admin that shadow the activity's int fields, so this parse
                                // leaves the values View_call set unchanged.
                                String id="";
                                String title="";
                                String description="";
                                String address="";
                                String is_active="";
                                String guest_invite="";
                                String is_paid="";
                                String is_guest="";

                                JSONObject event_type_array=null;
                                String event_type_id="";
                                String event_type_name="";

                                JSONObject user=null;
                                String user_id="";


                                JSONObject user_profile=null;
                                String user_profile_id="";
                                String user_profile_first_name="";

                                String event_date="";
                                String event_month="";
                                String event_time="";
                                String admin="";

                                String image_url="";


                                // The ticket list is rebuilt only when data is present; otherwise
                                // the list from an earlier load is kept.
                                event_ticketarray_list = new ArrayList<>();

                                JSONArray ids_array = jsonObject.getJSONArray("data");
                                for (int i = 0; i < ids_array.length(); i++) {

                                    // Each of these fields is required. A missing one throws
                                    // JSONException to the outer catch, which drops the rest of
                                    // the list, and no dialog follows.
                                    id = ids_array.getJSONObject(i).getString("id");
                                    Log.e("ids",id);

                                    title = ids_array.getJSONObject(i).getString("title");
                                    description = ids_array.getJSONObject(i).getString("description");
                                    address = ids_array.getJSONObject(i).getString("address");
                                    is_active = ids_array.getJSONObject(i).getString("is_active");
                                    guest_invite = ids_array.getJSONObject(i).getString("guest_invite");
                                    is_paid = ids_array.getJSONObject(i).getString("is_paid");
                                    is_guest = ids_array.getJSONObject(i).getString("is_guest");

                                    event_type_array = ids_array.getJSONObject(i).getJSONObject("event_type");
                                    event_type_id = event_type_array.getString("id");
                                    event_type_name = event_type_array.getString("name");

                                    user = ids_array.getJSONObject(i).getJSONObject("user");
                                    user_id = user.getString("id");

                                    user_profile = user.getJSONObject("user_profile");
                                    user_profile_id = user_profile.getString("id");
                                    user_profile_first_name = user_profile.getString("first_name");

                                    event_date = ids_array.getJSONObject(i).getString("event_date");
                                    event_month = ids_array.getJSONObject(i).getString("event_month");
                                    event_time = ids_array.getJSONObject(i).getString("event_time");
                                    admin = ids_array.getJSONObject(i).getString("admin");
                                    Log.e("admin",admin);

                                    image_url = ids_array.getJSONObject(i).getString("image_url");
                                    Log.e("image_url",image_url);

                                    // An entry without EventInvites throws to the outer catch.
                                    // TicketDetails is read inside its own try, so an entry
                                    // without it is skipped and the loop goes on.
                                    if(admin.equals("0")){
                                        if (ids_array.getJSONObject(i).getJSONArray("EventInvites").length() != 0) {

                                            JSONArray EventInvites = null;
                                            try {
                                                EventInvites = ids_array.getJSONObject(i).getJSONArray("TicketDetails");
                                                Log.e("image_url","image_url");
                                                // Comparing the list entry's id with event_id keeps
                                                // only this group's tickets out of the whole list.
                                                if(event_id.equals(id)){
                                                    for (int j = 0; j < EventInvites.length(); j++) {
                                                        HashMap<String, String> map = new HashMap<>();

                                                        String TicketDetails_id="";
                                                        String TicketDetails_user_id="";
                                                        String TicketDetails_event_owner_id="";
                                                        String TicketDetails_event_id="";
                                                        String TicketDetails_ticket_otp="";
                                                        String TicketDetails_is_checkin="";
                                                        String TicketDetails_ticket_id="";

                                                        String event_ticket_object_id="";
                                                        String event_ticket_object_user_id="";
                                                        String event_ticket_object_event_id="";
                                                        String event_ticket_object_type="";
                                                        String event_ticket_object_price="";
                                                        String event_ticket_object_ticket="";
                                                        String event_ticket_object_event_tickets="";
                                                        String event_ticket_object_currency_type="";
                                                        String event_ticket_object_is_buy="";

                                                        TicketDetails_id = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getString("id");
                                                        TicketDetails_user_id = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getString("user_id");
                                                        TicketDetails_event_owner_id = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getString("event_owner_id");
                                                        TicketDetails_event_id = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getString("event_id");
                                                        TicketDetails_ticket_otp = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getString("ticket_otp");
                                                        TicketDetails_is_checkin = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getString("is_checkin");
                                                        TicketDetails_ticket_id = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getString("ticket_id");

                                                        event_ticket_object_id = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("id");
                                                        event_ticket_object_user_id = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("user_id");
                                                        event_ticket_object_event_id = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("event_id");
                                                        event_ticket_object_type = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("type");
                                                        event_ticket_object_price = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("price");
                                                        event_ticket_object_ticket = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("ticket");
                                                        event_ticket_object_event_tickets = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("event_tickets");
                                                        event_ticket_object_currency_type = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("currency_type");
                                                        event_ticket_object_is_buy = ids_array.getJSONObject(i).getJSONArray("TicketDetails").getJSONObject(j).getJSONObject("event_ticket").getString("is_buy");

                                                        // Only six values go into each row map. The adapter
                                                        // shows the ticket type in the id column and the OTP
                                                        // in the name column.
                                                        map.put("tickets_array_ticket_otp", TicketDetails_ticket_otp);
                                                        map.put("tickets_array_ticket_id", TicketDetails_ticket_id);
                                                        map.put("tickets_array_event_ticket", event_ticket_object_id);
                                                        map.put("tickets_array_event_ticket_user_id", event_ticket_object_user_id);
                                                        map.put("tickets_array_event_ticket_event_id", event_ticket_object_event_id);
                                                        map.put("tickets_array_event_ticket_type", event_ticket_object_type);

                                                        event_ticketarray_list.add(map);
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }


                                        }
                                    }
                                }
                                // No matching ticket shows a two-button message dialog, and both
                                // buttons just close it.
                                if(event_ticketarray_list.size()==0){

                                    final Dialog dialog_events_Edit_Cancel_Event = new Dialog(GroupMemberList.this);
                                    dialog_events_Edit_Cancel_Event.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog_events_Edit_Cancel_Event.setContentView(R.layout.cancel_event_dialog);
                                    dialog_events_Edit_Cancel_Event.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog_events_Edit_Cancel_Event.setCanceledOnTouchOutside(false);

                                    Log.e("image_url1","image_url");
                                    ImageView imageView_success = (ImageView) dialog_events_Edit_Cancel_Event.findViewById(R.id.imageView_success);
                                    TextView textView_display_msg = (TextView) dialog_events_Edit_Cancel_Event.findViewById(R.id.textView_display_msg);
                                    RelativeLayout rly_button_ok = (RelativeLayout) dialog_events_Edit_Cancel_Event.findViewById(R.id.rly_button_ok);
                                    RelativeLayout rly_button_no = (RelativeLayout) dialog_events_Edit_Cancel_Event.findViewById(R.id.rly_button_no);

                                    TextView textView_btn_ok = (TextView) dialog_events_Edit_Cancel_Event.findViewById(R.id.textView_btn_ok);
                                    TextView textView_btn_no = (TextView) dialog_events_Edit_Cancel_Event.findViewById(R.id.textView_btn_no);
                                    textView_btn_ok.setText("Ok !");
                                    textView_btn_no.setText("Cancel");
                                    dialog_events_Edit_Cancel_Event.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    textView_display_msg.setText("No ticket's");

                                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog_events_Edit_Cancel_Event.cancel();
                                        }
                                    });

                                    rly_button_no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog_events_Edit_Cancel_Event.cancel();                                            }
                                    });

                                    dialog_events_Edit_Cancel_Event.show();


                                }
                                else{

                                    // The list dialog is shown first and its adapter attached
                                    // afterwards; the adapter reads event_ticketarray_list when
                                    // the rows are drawn.
                                    final Dialog dialog_tickets_list_black = new Dialog(GroupMemberList.this);
                                    dialog_tickets_list_black.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog_tickets_list_black.setContentView(R.layout.view_tickets);
                                    dialog_tickets_list_black.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog_tickets_list_black.setCanceledOnTouchOutside(false);

                                    ImageView imageView_cancel = (ImageView) dialog_tickets_list_black.findViewById(R.id.imageView_cancel);
                                    listview_tickets_details = (ListView) dialog_tickets_list_black.findViewById(R.id.listview_tickets_details);

                                    dialog_tickets_list_black.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    imageView_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog_tickets_list_black.cancel();
                                        }
                                    });

                                    dialog_tickets_list_black.show();
                                    Log.e("image_url","image_url");

                                    eventTicketListAdapter = new EventTicketListAdapter();
                                    listview_tickets_details.setAdapter(eventTicketListAdapter);

                                }

                            }
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("Exception",""+e);
                        if(!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Volley errors only close the dialog, and the user sees no message.
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null) {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        // Requests share one queue, and any cached entry for this URL is removed after the
        // request is queued.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(eventlistData);
        requestQueue.getCache().remove(event_tickets_data_url);
    }

    /**
     * Fetches the group's details. When the code is "0" and data is present, it starts the first
     * members page through eventInviteList1 straight away. It then copies the title, paid flag,
     * privacy id, group type and active flag into the fields the buttons read, and shows the add
     * button only for guest_invite "1".
     */
    private void View_call()
    {
        String event_call_url = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("event_call_url",event_call_url);

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest eventlistData = new StringRequest(Request.Method.GET, event_call_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This endpoint wraps status in an error object whose code is "0" on
                        // success. Any other code, or a missing data field, leaves the screen as
                        // it was.
                        JSONObject error = jsonObject.getJSONObject("error");
                        Log.e("error",String.valueOf(error));
                        String errorCode = error.getString("code");
                        if (errorCode.equals("0")) {
                            if (jsonObject.has("data")) {

                                // eventInviteList1 builds its URL before group_type is read below.
                                // The first load after onCreate therefore uses the intent's types
                                // value, and later loads use the previous response's value.
                                pageNumberForEventInviteList = 0;
                                eventInviteList1(page);

                                JSONObject event = jsonObject.getJSONObject("data");
                                Log.e("id",event.getString("id"));

                                str_title=event.getString("title");
                                Log.e("str_title",str_title);

                                String guest_invite=event.getString("guest_invite");
                                Log.e("guest_invite",guest_invite);

                                // getInt throws when a field is missing or not numeric, which
                                // skips the rest of this parse, including the add-button
                                // visibility; the members request has already been sent by then.
                                is_paid=event.getInt("is_paid_group");
                                Log.e("is_paid", String.valueOf(is_paid));

                                event_type_name = event.getInt("privacy_id");
                                Log.e("privacy_id", String.valueOf(event_type_name));

                                group_type = event.getInt("group_type");

                                txt_event_title.setText(str_title);

                                // is_active serves as the admin switch for the add button.
                                aDmin = event.getString("is_active");


                                // guest_invite "1" shows the add button, and "0" or "2" hide it.
                                // Any other value keeps the current visibility.
                                if (guest_invite.equals("1")){
                                    btn_rly_contact_plus.setVisibility(View.VISIBLE);

                                }else if (guest_invite.equals("2")){
                                    btn_rly_contact_plus.setVisibility(View.GONE);

                                }else if (guest_invite.equals("0")){
                                    btn_rly_contact_plus.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if(!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null) {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(eventlistData);
        requestQueue.getCache().remove(event_call_url);
    }

    /**
     * Loads the first page for the selected tab, from the members URL on segment 0 or from the
     * coming/not-coming URL with userComingOrNot on the others. Rows are keyed by the profile
     * user_id, with "No Name" and empty strings when user_profile is null. On page 0 it also fills
     * the three tab counters from the response.
     */
    private void eventInviteList(){

        String eventInviteList;
        String group_type_str;

        // For example, group_type 3 puts "class" in the URL, 2 puts "team", and 0, 1 or any other
        // value puts "group".
        if(group_type==3){
            group_type_str = "class";
        }
        else if(group_type==2){
            group_type_str = "team";
        }
        else{
            group_type_str="group";
        }

        if(index_segment==0){
            eventInviteList = HowdyUtils.getMembers(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, group_type_str);
        }
        else{
            eventInviteList = HowdyUtils.COMING_FOR_EVENT_Mem(event_id, userComingOrNot, group_type_str, LoginSessionManagement.getAccessToken(getApplicationContext()));
        }

        Log.e("userComingOrNot", eventInviteList);

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest eventlistData = new StringRequest(Request.Method.GET, eventInviteList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse", response);

                    if(!isFinishing()) {
                        dialog.dismiss();
                        Log.e("event_invite_list_url", response);
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("event_invite_list_url", response);

                        JSONObject error = jsonObject.getJSONObject("error");
                        String errorCode = error.getString("code");
                        // A non-zero code on page 0 means this tab has no rows, so the list is
                        // emptied and the empty-state view is shown. The gate stays null either
                        // way.
                        if(!errorCode.equals("0")) {
                            try {
                                if(pageNumberForEventInviteList==0){
                                    contact_array_list.clear();
                                    rly_default_content.setVisibility(View.VISIBLE);
                                    listview_contacts.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        Log.e("event_invite_list_url3",response);
                        // Success opens the paging gate before accept, reject and no_people_coming
                        // are read. These three are required, and a missing one ends the parse in
                        // the catch with the gate already open.
                        restrictPaginationEventInvitePagination = "fulFilled";
                        String accept = jsonObject.getString("accept");
                        String reject = jsonObject.getString("reject");
                        rly_default_content.setVisibility(View.GONE);
                        listview_contacts.setVisibility(View.VISIBLE);
                        if(!jsonObject.has("data")){
                            return;
                        }
                        if(pageNumberForEventInviteList==0){
                            contact_array_list.clear();
                        }

                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        String no_coming = jsonObject.getString("no_people_coming");

                        for(int i=0;i<jsonArray.length();i++){
                            HashMap<String, String> map = new HashMap<>();
                            // The entry id is not kept, but a missing one still throws and ends
                            // the parse before this entry is added.
                            jsonArray.getJSONObject(i).getString("id");
                            String use_id = jsonArray.getJSONObject(i).getString("to_user");
                            String image_url = jsonArray.getJSONObject(i).getString("image_url");
                            Log.e("image_url", image_url);

                            // entries without a user object are skipped
                            if(jsonArray.getJSONObject(i).has("user") && jsonArray.getJSONObject(i).get("user") instanceof JSONObject){
                                String user_id;
                                String first_name;
                                String organization;
                                String occupation;
                                // isNull is true both for a JSON null and for a missing key, so
                                // either case gives the placeholder values.
                                if(jsonArray.getJSONObject(i).getJSONObject("user").isNull("user_profile")){
                                    Log.e("first_name", "first_name");
                                    first_name = "No Name";
                                    organization = "";
                                    occupation = "";
                                    user_id = "";
                                }
                                else {
                                    user_id = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("user_id");
                                    first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                    organization = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                    occupation = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                }

                                // When user_profile is null, getJSONObject throws inside this try
                                // and first_name keeps "No Name"; otherwise the same value is read
                                // again.
                                try {
                                    first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                }
                                catch (JSONException e){
                                    e.printStackTrace();
                                }

                                try {
                                    jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                }
                                catch (JSONException e){
                                    e.printStackTrace();
                                }

                                try {
                                    jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                }
                                catch (JSONException e){
                                    e.printStackTrace();
                                }

                                // attend is optional and stays null when absent. The entry's own
                                // no_people_coming is only read, and the map stores the
                                // response-level count.
                                String attend = null;
                                try {
                                    attend = jsonArray.getJSONObject(i).getString("attend");
                                }
                                catch (JSONException e){
                                    e.printStackTrace();
                                }

                                try {
                                    jsonArray.getJSONObject(i).getString("no_people_coming");
                                }
                                catch (JSONException e){
                                    e.printStackTrace();
                                }

                                // user.id is not stored, yet a missing one throws and skips this
                                // entry and every later one.
                                jsonArray.getJSONObject(i).getJSONObject("user").getString("id");

                                map.put("id",user_id);
                                map.put("attend",attend);
                                map.put("no_people_coming", no_coming);
                                map.put("to_user",use_id);
                                map.put("first_name",first_name);
                                map.put("image_url",image_url);
                                map.put("organization", organization);
                                map.put("occupation", occupation);
                                contact_array_list.add(map);

                                // A new adapter is attached after each added row; the saved scroll
                                // state is restored once the loop ends.
                                contactListAdapter = new ContactListAdapter();
                                listview_contacts.setAdapter(contactListAdapter);
                            }
                        }

                        if (state != null) {
                            listview_contacts.onRestoreInstanceState(state);
                        }
                        contactListAdapter.notifyDataSetChanged();
                        // Counters are set only from page 0: no_people_coming in the black tab,
                        // accept in the green and reject in the red, whichever tab is selected.
                        if(pageNumberForEventInviteList==0){
                            if(invitecount.equals("1")){
                                txt_inside_contact_black.setText(no_coming);
                                Log.e("accept", "accept");
                                txt_inside_contact_green.setText(accept);
                                Log.e("reject", "reject");
                                txt_inside_contact_red.setText(reject);
                                return;
                            }
                            txt_inside_contact_red.setText(reject);
                            txt_inside_contact_black.setText(no_coming);
                            Log.e("accept", "accept");
                            txt_inside_contact_green.setText(accept);
                            Log.e("reject", "reject");
                            txt_inside_contact_red.setText(reject);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if(!isFinishing()) {
                            dialog.dismiss();
                        }
                    }

                } else {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null) {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(eventlistData);
        requestQueue.getCache().remove(eventInviteList);
    }

    /**
     * Loads page pageNumberForEventInviteList of the selected tab from the paged endpoints, always
     * sending the type "group". Failure is flagged through a string Error or error field that is
     * "false" on success. Rows are keyed by the entry id, and profile fields stay null when the
     * profile or the key is absent. Any exception while the request is being built is caught and
     * only printed.
     */
    private void eventInviteListWithPagination(){
        Log.e("usercommingornotstage", userComingOrNot);
        try{
            if(!isFinishing()){
                String eventInviteList;
                if(index_segment==0){
                    eventInviteList = HowdyUtils.Event_Invite_listWithPagination(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id,"group",""+pageNumberForEventInviteList);
                    Log.e("event_invite_list_url", eventInviteList);
                }
                else{
                    eventInviteList = HowdyUtils.COMING_FOR_EVENT_OR_NOT(event_id, userComingOrNot, "group", LoginSessionManagement.getAccessToken(getApplicationContext()), ""+pageNumberForEventInviteList);
                    Log.e("useComingOrNot", eventInviteList);
                }

                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.loading));
                dialog.setCancelable(false);
                dialog.show();

                StringRequest eventlistData = new StringRequest(Request.Method.GET, eventInviteList, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>")) {
                            if(!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                jsonObject.getString("message");
                                String error = null;
                                // Error is tried first and error second; if neither exists, the
                                // second getString throws to the outer catch. An error field
                                // holding an object comes back as its JSON text, which is not
                                // "false", so it counts as failure.
                                try {
                                    error = jsonObject.getString("Error");
                                }
                                catch (JSONException e){
                                    error = jsonObject.getString("error");
                                    e.printStackTrace();
                                }
                                if(!error.equals("false")) {
                                    try {
                                        if(pageNumberForEventInviteList==0){
                                            contact_array_list.clear();
                                            rly_default_content.setVisibility(View.VISIBLE);
                                            listview_contacts.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                                String accept = jsonObject.getString("accept");
                                String reject = jsonObject.getString("reject");
                                restrictPaginationEventInvitePagination = "fulFilled";
                                rly_default_content.setVisibility(View.GONE);
                                listview_contacts.setVisibility(View.VISIBLE);
                                if(!jsonObject.has("data")){
                                    return;
                                }
                                if(pageNumberForEventInviteList==0) {
                                    contact_array_list.clear();
                                }

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                String no_coming = jsonObject.getString("no_people_coming");

                                for(int i=0;i<jsonArray.length();i++){
                                    HashMap<String, String> map = new HashMap<>();
                                    String id = jsonArray.getJSONObject(i).getString("id");
                                    String use_id = jsonArray.getJSONObject(i).getString("to_user");
                                    String image_url = jsonArray.getJSONObject(i).getString("image_url");

                                    // entries without a user object are skipped
                                    if(jsonArray.getJSONObject(i).has("user") && jsonArray.getJSONObject(i).get("user") instanceof JSONObject){
                                        // The values read in the else branch are not kept, but a
                                        // profile without first_name, organization or occupation
                                        // throws here and ends the whole page in the catch.
                                        if(jsonArray.getJSONObject(i).getJSONObject("user").isNull("user_profile")){
                                            Log.e("first_name", "first_name");
                                        }
                                        else {
                                            jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                            jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                            jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                        }

                                        // When user_profile is null or absent, each guarded read
                                        // throws inside its own try, so first_name, organization
                                        // and occupation stay null in the map.
                                        String first_name = null;
                                        try {
                                            first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                        }
                                        catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        String organization = null;
                                        try {
                                            organization = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                        }
                                        catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        String occupation = null;
                                        try {
                                            occupation = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                        }
                                        catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        String attend = null;
                                        try {
                                            attend = jsonArray.getJSONObject(i).getString("attend");
                                        }
                                        catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        String no_people_coming = null;
                                        try {
                                            no_people_coming = jsonArray.getJSONObject(i).getString("no_people_coming");
                                        }
                                        catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        map.put("id",id);
                                        map.put("to_user",use_id);
                                        map.put("first_name",first_name);
                                        map.put("organization",organization);
                                        map.put("occupation",occupation);
                                        map.put("image_url", image_url);
                                        map.put("no_people_coming", no_people_coming);
                                        map.put("attend", attend);
                                        contact_array_list.add(map);
                                    }
                                }

                                // Unlike eventInviteList, this method replaces the adapter once,
                                // after the loop.
                                contactListAdapter = new ContactListAdapter();
                                listview_contacts.setAdapter(contactListAdapter);
                                if (state != null) {
                                    listview_contacts.onRestoreInstanceState(state);
                                }
                                contactListAdapter.notifyDataSetChanged();
                                if(pageNumberForEventInviteList==0){
                                    if(invitecount.equals("1")){
                                        txt_inside_contact_black.setText(no_coming);
                                        Log.e("accept", "accept");
                                        txt_inside_contact_green.setText(accept);
                                        Log.e("reject", "reject");
                                        txt_inside_contact_red.setText(reject);
                                        return;
                                    }
                                    txt_inside_contact_red.setText(reject);
                                    txt_inside_contact_black.setText(no_coming);
                                    Log.e("accept", "accept");
                                    txt_inside_contact_green.setText(accept);
                                    Log.e("reject", "reject");
                                    txt_inside_contact_red.setText(reject);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                if(!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            if(!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(error!=null) {
                            if(!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
                // The request and its URL are passed to CommonUtils.timeOutError instead of being
                // added to the queue here.
                CommonUtils.timeOutError(this, eventInviteList, eventlistData);
            }
        }
        catch (ActivityNotFoundException e){
            e.printStackTrace();

        }
        catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Removes one membership through the service's getDeleteRequest call, using the entry id that
     * eventInviteList1 stores under invite_id. On error code 0 it shows the server's message, and
     * the OK button reloads page 0 of the members list; other codes show nothing. The progress
     * dialog is dismissed whatever the outcome.
     */
    private void event_invite_delete(String buyer_idd) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        String email_url = HowdyUtils.group_contact_invite(buyer_idd, LoginSessionManagement.getAccessToken(this));
        Log.e("attendamce_list", email_url);
        Api service = ServiceGenerator.createService(Api.class,this);
        Call<ResponseBody> call = service.getDeleteRequest(email_url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for a reply outside the 2xx range, so that case
                    // throws here and ends in the catch, which leaves only the dialog to close.
                    String res = response.body().string();
                    final JSONObject jsonObject = new JSONObject(res);

                    Log.e("_url url", String.valueOf(jsonObject.toString()));

                    String message;

                    // The error value is parsed again from its string form as an object, and its
                    // code is read as an int.
                    final JSONObject error_array = new JSONObject(jsonObject.getString("error"));
                    if (error_array.getInt("code") == 0) {
                        message = error_array.getString("message");
                        Log.e("_url url", message);

                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(GroupMemberList.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The reload always uses the members filter of eventInviteList1,
                                // whatever segment is selected, and replaces the list.
                                pageNumberForEventInviteList = 0;
                                eventInviteList1(page);

                            }
                        });
                        builder.setCancelable(false);
                        builder.show();



                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts one invite for event_id. messageMode "1" shows a progress text naming inviteCount as the count, "0"
     * shows a plain loading text, and any other value shows a dialog with no message.
     */
    private void eventInvite(final String mobileNumber, String messageMode, String inviteCount, final String group_contact_id) {

        final ProgressDialog dialog = new ProgressDialog(this);
        if(messageMode.equals("1")) {
            dialog.setMessage("Sending Invites to " + inviteCount + " people. Please wait.");
        }else if(messageMode.equals("0")){
            dialog.setMessage(getString(R.string.loading) );
        }
        dialog.setCancelable(false);
        dialog.show();

        String eventInviteList = HowdyUtils.Event_Invite(LoginSessionManagement.getAccessToken(getApplicationContext()));

        StringRequest eventlistData = new StringRequest(Request.Method.POST, eventInviteList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // This request has no "<HTML>" check, so an error page fails during JSON parsing
                // and is only printed.
                if (response != null) {

                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("Error");

                        // Both outcomes show the response's group field as a toast; Error "false"
                        // only decides which branch reads it.
                        if(error.equals("false")) {
                            String successMsg = jsonObject.getString("group");
                            CommonUtils.toastShort(GroupMemberList.this, successMsg);
                        }
                        else{
                            CommonUtils.toastShort(GroupMemberList.this, jsonObject.getString("group"));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null) {
                    if(!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();

                // The number is sent without spaces, parentheses or hyphens, so "(012) 345-6789"
                // becomes "0123456789"; other characters such as "+" are kept.
                map.put("username", mobileNumber.replace(" ","").replace("(","").replace(")","").replace("-",""));
                map.put("event_id",event_id);
                // The value "0" stands for no contact entry, and the key is then left out of the
                // form.
                if(!group_contact_id.equals("0")){
                    map.put("group_contact_id",group_contact_id);
                }

                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("Content-Type", "application/x-www-form-urlencoded");
                return map;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(eventlistData);
        requestQueue.getCache().remove(eventInviteList);
    }

    /**
     * Leaves the screen. When the intent carries fromPush 1, it also starts MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent_promo_id = getIntent();
        int promo_code_id = intent_promo_id.getIntExtra("fromPush",0);
        if(promo_code_id==1){
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();
    }

    /**
     * True from API 23 on, where contacts access must be granted at run time rather than at
     * install.
     */
    private boolean needsRuntimePermissions() {
        return (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Continues the add flow only when request 200 returns a non-empty result whose first entry is
     * granted. A denial shows a toast, and an empty result, as from an interrupted request, does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permsRequestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("","");
                callEventBuyActivity();

            } else {

                Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void callEventBuyActivity() {
    }

    /**
     * Records a manual IN or OUT for one member through scanQr. It passes the location stored in
     * onCreate, the group's id and type, the intent's user_id_group and the chosen scanType.
     * CommonUtils.action_type and member_id are set first, and member_id is then replaced with the
     * server's value. A reply with screen_flag "screen2" opens BatchSelection with the returned
     * batches; a reply without data shows the server's message, and its OK closes this screen.
     */
    private void manualEntry(final String member_id, String scanType) {
        final ProgressDialog dialog = new ProgressDialog(GroupMemberList.this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();




        String tyypes;

        // Unlike the other type mappings, only 1 gives "group" here, and any value outside 1 to 3
        // sends an empty type.
        if(group_type==3){
            tyypes = "class";
        }
        else if(group_type==2){
            tyypes = "team";
        }
        else if(group_type==1){
            tyypes = "group";
        }else{
            tyypes = "";
        }

        Api service = ServiceGenerator.createService(Api.class,GroupMemberList.this);
        Log.e("_url url", HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(GroupMemberList.this)));
        String user_id_group = getIntent().getStringExtra("user_id_group");
        String screen_name = "screen2";
        CommonUtils.action_type = "manual";

        CommonUtils.member_id = member_id;
        Call<ResponseBody> call = service.scanQr(HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(this)), null, CommonUtils.scan_latitude,
                CommonUtils.scan_longitude, CommonUtils.action_type, null, event_id,tyypes,user_id_group,scanType,screen_name ,
                CommonUtils.member_id, null, null, null);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {

                    String res = response.body().string();
                    final JSONObject jsonObject = new JSONObject(res);

                    Log.e("_url url", String.valueOf(jsonObject.toString()));

                    String message;

                    // Without data, the alert is built and shown, then reading data below throws
                    // into the catch, so nothing else runs except the dismiss.
                    if(!jsonObject.has("data")){
                        JSONObject error = jsonObject.getJSONObject("error");
                        message = error.getString("message");
                        Log.e("message",message);
                        Toast.makeText(GroupMemberList.this, "Loading...", Toast.LENGTH_SHORT).show();

                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(GroupMemberList.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        builder.setCancelable(false);
                        builder.show();

                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    Log.e("module_type",String.valueOf(data));
                    String screen = data.getString("screen_flag");

                    // Only screen2 continues to BatchSelection; any other flag just ends with the
                    // dialog dismissed.
                    if (screen.equals("screen2")) {

                        String module_id = data.getString("module_id");

                        String module_type = data.getString("module_type");

                        CommonUtils.member_id = data.getString("member_id");
                        CommonUtils.flag = data.getString("flag");

                        JSONObject batchs = data.getJSONObject("batchs");
                        Log.e("batchs", String.valueOf(batchs));

                        Toast.makeText(GroupMemberList.this, "Loading...", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(GroupMemberList.this, BatchSelection.class);
                        intent.putExtra("module_id", module_id);
                        intent.putExtra("module_type", module_type);
                        intent.putExtra("member_ids", CommonUtils.member_id);
                        intent.putExtra("skip_lay", "11");
                        intent.putExtra("jsonData", String.valueOf(batchs));
                        startActivity(intent);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends a PUT for this group's badge with the partner id held in CommonUtils. The reply is
     * only logged and errors are ignored.
     */
    public void badgeUpdateApi()
    {
        String getFeedsUrl = HowdyUtils.badgeUpdateApi(event_id,"event",CommonUtils.partner_id,LoginSessionManagement.getAccessToken(this));
        Log.e("getfeeds_url",getFeedsUrl);

        StringRequest getFeedsData = new StringRequest(Request.Method.PUT, getFeedsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("onResponse--se", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        getFeedsData.setShouldCache(false);
        // Allows 30000 ms per attempt with no retries, and caching is off, so each call goes to
        // the server once.
        getFeedsData.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(getFeedsData);
        requestQueue.getCache().remove(getFeedsUrl);
    }

    /**
     * Clears the static reference only when it still points at this instance, so destroying an
     * older instance leaves a newer one published. Temporary files in the cache directory are then
     * deleted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }
    /**
     * Frees the same cache files as onDestroy when the system reports low memory.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * Views of one contact row, found once at inflation and stored as the row's tag, so a recycled
     * row skips findViewById.
     */
    private class ListViewHolder {
        ImageView img_contact_profile;
        TextView contact_name, contact_number,organization,manualEnter,prebook;
        TextView rly_remove;
        RelativeLayout icon_question_img;
        TextView img_count;
        RelativeLayout manuallayout;
    }

    /**
     * Loads one page of joined, approved members, passing page_no as the number of rows to skip.
     * The response replaces contact_array_list when pageNumberForEventInviteList is 0 and is
     * appended otherwise; then a new adapter is set and the saved scroll state restored. Its rows
     * are the only ones carrying invite_id, to_buyer_id and attendance_flag, which the row buttons
     * rely on.
     */
    private void  eventInviteList1(int page_no) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();




        String group_type_str;

        if (group_type == 3) {
            group_type_str = "class";
        } else if (group_type == 2) {
            group_type_str = "team";

        } else {
            group_type_str = "group";
        }

        // joined and approved members, 20 per page starting at page_no
        String filter_feeds = "{\"where\":{\"is_approved\":1,\"is_joined\":1},\"order\":\"id desc\",\"limit\":\"" + "20" + "\",\"skip\":\"" + page_no + "\"}";

        String APM = HowdyUtils.getMembers(LoginSessionManagement.getAccessToken(getApplicationContext()),event_id, group_type_str);
        // The JSON filter is appended without encoding, and the leading "&" needs the URL from
        // getMembers to already hold a query string. For page_no 40, the filter ends with
        // "skip":"40".
        String eventlstUrl = APM + "&filter=" + filter_feeds;

        Log.e("userComingOrNot", eventlstUrl);


        StringRequest getFeedsData = new StringRequest(Request.Method.GET, eventlstUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse", response);

                    if (!isFinishing()) {
                        dialog.dismiss();
                        Log.e("event_invite_list_url", response);
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("event_invite_list_url", response);

                        JSONObject error = jsonObject.getJSONObject("error");
                        String errorCode = error.getString("code");
                        // Code "0" opens the paging gate and shows the list even when data is
                        // absent. Other codes empty the list only on page 0.
                        if (errorCode.equals("0")) {
                            restrictPaginationEventInvitePagination = "fulFilled";

                            listview_contacts.setVisibility(View.VISIBLE);
                            rly_default_content.setVisibility(View.GONE);
                            if (jsonObject.has("data")) {
                                if (pageNumberForEventInviteList == 0) {
                                    contact_array_list.clear();
                                }

                                JSONArray jsonArray = jsonObject.getJSONArray("data");




                                for (int i = 0; i < jsonArray.length(); i++) {
                                    HashMap<String, String> map = new HashMap<>();

                                    // Every field here is required. A missing one throws and ends
                                    // the page in the catch; the dialog is already closed by then.
                                    String user_id = jsonArray.getJSONObject(i).getString("user_id");
                                    String id = jsonArray.getJSONObject(i).getString("id");
                                    String use_id = jsonArray.getJSONObject(i).getString("to_user_id");
                                    buyer_id = jsonArray.getJSONObject(i).getString("to_buyer_id");
                                    String image_url = jsonArray.getJSONObject(i).getString("profile_url");
                                    String first_name = jsonArray.getJSONObject(i).getString("first_name");
                                    // The local last_name holds the organization field and the
                                    // local organization holds occupation; each goes under its
                                    // matching map key.
                                    String last_name = jsonArray.getJSONObject(i).getString("organization");
                                    String organization = jsonArray.getJSONObject(i).getString("occupation");

                                    if (jsonArray.getJSONObject(i).has("attendance_flag")) {
                                        attendance_flag = jsonArray.getJSONObject(i).getString("attendance_flag");
                                    }

                                    // id and to_user both get to_user_id, and invite_id keeps the
                                    // entry id that the remove button sends to
                                    // event_invite_delete.
                                    map.put("id", use_id);
                                    map.put("invite_id", id);
                                    map.put("attend", attend);
                                    map.put("to_user", use_id);
                                    map.put("to_buyer_id", buyer_id);
                                    map.put("first_name", first_name);
                                    map.put("image_url", image_url);
                                    map.put("organization", last_name);
                                    map.put("occupation", organization);
                                    map.put("attendance_flag", attendance_flag);
                                    contact_array_list.add(map);

                                }

                                // Replacing the adapter resets the list, so the position saved by
                                // onScroll is restored and an appended page keeps the view in
                                // place.
                                contactListAdapter = new ContactListAdapter();
                                listview_contacts.setAdapter(contactListAdapter);
                                if (state != null) {
                                    listview_contacts.onRestoreInstanceState(state);
                                }
                                contactListAdapter.notifyDataSetChanged();
                            }
                        }
                        else {
                            // On page 0 a failure code shows the empty-state view; on later pages
                            // the rows stay and the gate stays null, which stops paging for this
                            // list.
                            try {
                                if(pageNumberForEventInviteList==0){
                                    contact_array_list.clear();
                                    rly_default_content.setVisibility(View.VISIBLE);
                                    listview_contacts.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    catch(JSONException e){
                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }

                } else

                {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(getFeedsData);
        requestQueue.getCache().remove(eventlstUrl);
    }

    /**
     * Shows contact_array_list, reading the field on each call, so a replaced list appears after
     * notifyDataSetChanged. getItem returns the position rather than the row, so callers index the
     * list themselves. Row buttons depend on text_key and admin, which do not change while the
     * screen is open, so they are set only when a row is inflated.
     */
    private class ContactListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contact_array_list.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListViewHolder mholder;
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.buy_contact_lst_item, null);
                mholder = new ListViewHolder();
                mholder.img_contact_profile = (ImageView)convertView.findViewById(R.id.img_contact_profile);
                mholder.contact_name = (TextView) convertView.findViewById(R.id.contact_name);
                mholder.organization = (TextView) convertView.findViewById(R.id.organization);
                mholder.contact_number = (TextView) convertView.findViewById(R.id.contact_number);
                mholder.rly_remove = (TextView) convertView.findViewById(R.id.rly_remove);
                mholder.icon_question_img = (RelativeLayout) convertView.findViewById(R.id.icon_question_img);
                mholder.img_count = (TextView) convertView.findViewById(R.id.img_count);
                mholder.manuallayout = (RelativeLayout)convertView.findViewById(R.id.entry);
                mholder.manualEnter = (TextView)convertView.findViewById(R.id.manualenter);
                mholder.prebook = (TextView)convertView.findViewById(R.id.prebook);
                mholder.rly_remove.setVisibility(View.GONE);
                mholder.icon_question_img.setVisibility(View.GONE);

                // For a text_key other than "0", "1" or "2", both buttons keep the layout's own
                // visibility.
                if (text_key.equals("1")){
                    mholder.manualEnter.setVisibility(View.GONE);
                    mholder.prebook.setVisibility(View.VISIBLE);
                } else if (text_key.equals("0")){
                    mholder.manualEnter.setVisibility(View.VISIBLE);
                    mholder.prebook.setVisibility(View.GONE);
                }else if (text_key.equals("2")){
                    mholder.manualEnter.setVisibility(View.GONE);
                    mholder.prebook.setVisibility(View.GONE);
                    if (admin==0){
                        mholder.rly_remove.setVisibility(View.GONE);
                    }else {
                        mholder.rly_remove.setVisibility(View.VISIBLE);
                    }
                }

                mholder.contact_number.setVisibility(View.GONE);
                convertView.setTag(mholder);
            } else {
                mholder = (ListViewHolder) convertView.getTag();
            }

            try {

                // A server null arrives as the text "null" and is shown as "No Name". A missing
                // key gives a real null, which makes these checks throw NullPointerException; the
                // catch then skips the rest of this row's setup, and those views keep their
                // earlier values.
                if ((contact_array_list.get(position).get("first_name").equals("null"))) {
                    mholder.contact_name.setText("No Name");
                } else {
                    mholder.contact_name.setText(contact_array_list.get(position).get("first_name"));
                }

                // An empty organization hides the line; any other text, including "null", is
                // shown.
                if ((contact_array_list.get(position).get("organization").equals("")))

                {
                    mholder.organization.setVisibility(View.GONE);
                } else {

                    mholder.organization.setVisibility(View.VISIBLE);
                    mholder.organization.setText(contact_array_list.get(position).get("organization"));
                }

                // A null image_url skips loading, so a recycled row keeps its previous picture; an
                // empty one loads the placeholder image.
                if (contact_array_list.get(position).get("image_url") != null) {
                    if (contact_array_list.get(position).get("image_url").equals("")) {
                        Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(mholder.img_contact_profile);
                    } else {
                        Glide.with(getApplicationContext()).load(contact_array_list.get(position).get("image_url")).into(mholder.img_contact_profile);
                    }
                }
                // attendance_flag "1" shows the manual-entry area. Only rows from eventInviteList1
                // carry this key; on other rows it is null and the call throws into the catch.
                String manual = contact_array_list.get(position).get("attendance_flag");
                if (manual.equals("1")) {
                    mholder.manuallayout.setVisibility(View.VISIBLE);
                } else {
                    mholder.manuallayout.setVisibility(View.GONE);
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Listeners are set on every bind so they capture this row's position, not the
            // position a recycled view was first built for.
            mholder.prebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows from eventInviteList1 carry to_buyer_id; other rows pass null.
                    String prebook = contact_array_list.get(position).get("to_buyer_id");
                    sendBookLeave(prebook);
                }
            });

            // IN and OUT both call manualEntry with the row's to_buyer_id and the matching scan
            // type. The dialog stays open after either, and only tapping its image closes it.
            mholder.manualEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog_manual_black_list;
                    dialog_manual_black_list = new Dialog(GroupMemberList.this);
                    dialog_manual_black_list.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_manual_black_list.setContentView(R.layout.cancel_event_dialog);
                    dialog_manual_black_list.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog_manual_black_list.setCanceledOnTouchOutside(false);

                    ImageView imageView_success = (ImageView)dialog_manual_black_list.findViewById(R.id.imageView_success);
                    TextView textView_display_msg = (TextView) dialog_manual_black_list.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog_manual_black_list.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_no = (RelativeLayout) dialog_manual_black_list.findViewById(R.id.rly_button_no);

                    dialog_manual_black_list.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView textView_btn_ok = (TextView) dialog_manual_black_list.findViewById(R.id.textView_btn_ok);
                    TextView textView_btn_no = (TextView) dialog_manual_black_list.findViewById(R.id.textView_btn_no);

                    textView_display_msg.setText("Select the Options");

                    textView_btn_ok.setText("IN");
                    textView_btn_no.setText("OUT");

                    textView_btn_ok.setTextColor(Color.parseColor("#000000"));
                    textView_btn_no.setTextColor(Color.parseColor("#000000"));

                    rly_button_ok.setBackgroundColor(Color.parseColor("#00B3B3"));
                    rly_button_no.setBackgroundColor(Color.parseColor("#cc3333"));

                    imageView_success.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_manual_black_list.dismiss();
                        }
                    });

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            manualEntry((contact_array_list.get(position).get("to_buyer_id")),"in");

                        }
                    });

                    rly_button_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            manualEntry((contact_array_list.get(position).get("to_buyer_id")),"out");

                        }
                    });

                    dialog_manual_black_list.show();
                }
            });

            mholder.rly_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog_black_list;
                    dialog_black_list = new Dialog(GroupMemberList.this);
                    dialog_black_list.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_black_list.setContentView(R.layout.cancel_event_dialog);
                    dialog_black_list.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog_black_list.setCanceledOnTouchOutside(false);

                    ImageView imageView_success = (ImageView)dialog_black_list.findViewById(R.id.imageView_success);
                    TextView textView_display_msg = (TextView) dialog_black_list.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog_black_list.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_no = (RelativeLayout) dialog_black_list.findViewById(R.id.rly_button_no);

                    dialog_black_list.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    textView_display_msg.setText("Are you sure want to remove");

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_black_list.cancel();
                            // Only rows from eventInviteList1 carry invite_id; for other rows the
                            // confirmation closes without any request.
                            String invite_id =contact_array_list.get(position).get("invite_id");
                            if (invite_id != null) {
                                String invite_idd = invite_id.toString();
                                event_invite_delete(invite_idd);
                            }


                        }
                    });
                    rly_button_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog_black_list.cancel();
                        }
                    });
                    dialog_black_list.show();
                }
            });


            return convertView;
        }
    }

    /**
     * Shows event_ticketarray_list in the ticket dialog. Recycled views are reused, but the two
     * text views are looked up again on each bind.
     */
    private class EventTicketListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return event_ticketarray_list.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            if (view == null) {
                LayoutInflater mInflater = (LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = mInflater.inflate(R.layout.view_tickets_items, null);
            }

            final TextView textView_id,textView_name;
            textView_id = (TextView) view.findViewById(R.id.textView_id);
            textView_name = (TextView) view.findViewById(R.id.textView_name);

            // The ticket type goes in the id column and the OTP in the name column.
            textView_id.setText(event_ticketarray_list.get(position).get("tickets_array_event_ticket_type"));
            textView_name.setText(event_ticketarray_list.get(position).get("tickets_array_ticket_otp"));

            return view;
        }
    }

    /**
     * Asks bookLeave to prebook for the given buyer id, with a fresh location reading and the
     * group type "class", "team" or "group". A reply with data opens Timeslots with the module id,
     * module type, member ids and the batches JSON. A reply without data shows the server's
     * message, and its OK closes this screen.
     */
    private void sendBookLeave(final String to_buyer_id) {

        final ProgressDialog dialog = new ProgressDialog (this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        Api service = ServiceGenerator.createService(Api.class,this);
        Log.e("booking", HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(this)));
        // Unlike manualEntry, a new location is read for every prebook and kept in latitude and
        // longitude.
        GPSTracker tracker = new GPSTracker(this);
        latitude = tracker.getLatitude();
        longitude = tracker.getLongitude();
        CommonUtils.action_type = "prebook";

        String ticketCheckinTypes;

        if(group_type==3){
            ticketCheckinTypes = "class";
        }
        else if(group_type==2){
            ticketCheckinTypes = "team";
        }
        else{
            ticketCheckinTypes = "group";
        }

        Call<ResponseBody> call = service.bookLeave(HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(this)), event_id, ticketCheckinTypes, latitude, longitude, "prebook","screen2", CommonUtils.action_type,to_buyer_id, null, null, null, null);
        Log.e("checkBookingLeave", String.valueOf(call));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {

                    String res = response.body().string();
                    JSONObject jsonObject = new JSONObject(res);
                    Log.e("_url url", String.valueOf(jsonObject.toString()));

                    String message;

                    // Without data, the alert is shown and the data read below throws into the
                    // catch, so no screen opens.
                    if(!jsonObject.has("data")){
                        JSONObject error = jsonObject.getJSONObject("error");
                        message = error.getString("message");
                        Log.e("message",message);

                        Toast.makeText(GroupMemberList.this, "Loading...", Toast.LENGTH_SHORT).show();

                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(GroupMemberList.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        builder.setCancelable(false);
                        builder.show();



                    }
                    // data must hold module_id, module_type, member_id and batchs; any missing one
                    // throws into the catch and Timeslots is not opened.
                    JSONObject data = jsonObject.getJSONObject("data");
                    Log.e("module_type",String.valueOf(data));
                    String module_id = data.getString("module_id");
                    String module_type = data.getString("module_type");
                    String member_ids = data.getString("member_id");
                    JSONObject members = data.getJSONObject("batchs");
                    Log.e("members", String.valueOf(members));
                    Toast.makeText(GroupMemberList.this, "Loading...", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(GroupMemberList.this, Timeslots.class);
                    intent.putExtra("module_id",module_id);
                    intent.putExtra("module_type",module_type);
                    intent.putExtra("member_ids",member_ids);
                    intent.putExtra("jsonData", String.valueOf(members));
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

}
