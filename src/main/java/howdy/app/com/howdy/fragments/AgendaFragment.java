/*
 * Shows one event's agenda and speakers in two tabs, filled from a single Volley GET of the
 * event's detail data, plus buttons to buy a ticket, donate, decline attendance and view bought
 * tickets. onCreateView reads the launch arguments into fields, binds and themes the views,
 * decides which buttons are visible from is_Admin, isPaid, is_donate and is_funding, then calls
 * view_call. view_call fills the agenda rows and speaker list and stores the invite array;
 * showAlert later reads that array to choose between dialogs or to call Ticket_array_show.
 * Ticket_array_show fetches the same detail data again, builds event_ticketarray_list and hands it
 * to EventTicketListAdapter in a dialog. Tapping the ticket icon before the first view_call
 * response arrives leaves the invite array null, so showAlert then takes its no-ticket branch.
 */
package howdy.app.com.howdy.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.Ticket_PayActivity;
import howdy.app.com.howdy.activity.WalletAddcash;
import howdy.app.com.howdy.activity.WebviewActivity;
import howdy.app.com.howdy.adapters.Speaker_Adapter;
import howdy.app.com.howdy.adapters.Speakers_pojo;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The fragment's fields are shared by onCreateView, the network callbacks and the dialogs, so most
 * of them are written in one place and read in another.
 */
public class AgendaFragment extends Fragment
{
    Toolbar toolbar;

    TextView txt_inside_done;
    ImageView img_back_arrow, img_inside_title,img_inside_title_subdomain, tickets_tool,img_inside_chat ,img_inside_chat_mail;
    RelativeLayout btn_rly_not_coming;

    TextView textView_title,track,textView_more_info;

    /**
     * Only strIs_Paid gets the "" initializer; in a multi-variable declaration the others start as
     * null until the arguments are read. month, date, s_time and s_date are overwritten by
     * add_view for every agenda row, so they hold only the last row's values.
     */
    String event_id, is_Admin, str_title, home,is_paid,date,month,s_time,s_date,strIs_Paid = "";
    String is_donate, is_funding, startDate, endDate;

    ArrayList<String> array_room_id;

    RelativeLayout rlyout_bottom_agenda, rlyout_bottom_chat,speaker,agenda;
    LinearLayout scroll_linear_lyotu,linearLayoutForm;

    TabLayout tabLayout;

    /**
     * Set by view_call from data.EventInvites with optJSONArray, so it is null until a successful
     * response arrives or when that key is absent or not an array; showAlert reads it.
     */
    JSONArray Event_invite_array;

    /**
     * Rebuilt as a new list on each successful Ticket_array_show response; each map holds six
     * ticket keys, of which the adapter displays only the ticket type and ticket_otp.
     */
    private ArrayList<HashMap<String, String>> event_ticketarray_list;
    EventTicketListAdapter eventTicketListAdapter;

    RecyclerView speaker_list;
    /**
     * This list instance is handed to Speaker_Adapter once; view_call clears and refills it in
     * place and then notifies the adapter, instead of assigning a new list.
     */
    private List<Speakers_pojo> speakers_pojos = new ArrayList<>();

    ListView ticketList;
    ProgressBar progressBar4;
    RelativeLayout rly_back_arrow;
    Button event_buy_img,donate;
    /**
     * Static, so the value is shared by every instance of this fragment; it is set from the
     * arguments and forwarded unchanged to Ticket_PayActivity.
     */
    public static String  currency_id_event;
    /**
     * 1 only when the "is_paid" argument is exactly "1"; drives the buy, not-coming and done
     * visibility.
     */
    int isPaid;

    private Speaker_Adapter speaker_adapter;
    /**
     * Builds the screen in a fixed order: read the arguments, bind views, style and fill the tabs,
     * set button visibility, attach click listeners, and only then call view_call, whose callbacks
     * need linearLayoutForm and speaker_list to be bound already.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup  container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_agenda, container, false);
        array_room_id = new ArrayList<>();
        Bundle b = getArguments();
        if (b != null) {
            // The fields are assigned in order, so an exception partway through leaves the
            // remaining fields at their previous values; the catch only prints the trace.
            try {
                event_id = b.getString("event_id");
                str_title = b.getString("str_title");
                is_Admin = b.getString("is_Admin");
                home = b.getString("home");
                array_room_id = b.getStringArrayList("array_room_id");
                currency_id_event = b.getString("currency_id_event");
                // The event screen passes "is_paid" as a String; the buttons below follow isPaid,
                // showAlert follows strIs_Paid.
                strIs_Paid = b.getString("is_paid", "");
                // Example: "1" gives 1, while "0", "" (the default when the key is missing) or any
                // other text gives 0.
                isPaid = strIs_Paid.equals("1") ? 1 : 0;
                // getArguments() returns the same bundle as b, so these two reads are covered by
                // the same null check.
                is_donate = getArguments().getString("is_donate");
                is_funding = getArguments().getString("is_funding");

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        // Created before any speaker data exists; it is attached to the RecyclerView only after
        // the first successful response in view_call.
        speaker_adapter = new Speaker_Adapter(speakers_pojos, getActivity());
        tabLayout=(TabLayout)view.findViewById(R.id.pager_header);
        tickets_tool = view.findViewById(R.id.tickets_tool);
        progressBar4 = view.findViewById(R.id.progressBar4);
        // Hidden until Ticket_array_show starts a request, and hidden again when that request
        // answers or fails.
        progressBar4.setVisibility(View.GONE);
        img_inside_title = view.findViewById(R.id.header_logo);
        img_inside_title_subdomain = view.findViewById(R.id.img_inside_title_subdomain);
        textView_more_info = view.findViewById(R.id.textView_more_info);
        rlyout_bottom_chat = view.findViewById(R.id.rlyout_bottom_chat);
        img_inside_chat_mail = view.findViewById(R.id.img_inside_chat_mail);
        img_inside_chat = view.findViewById(R.id.img_inside_chat);
        speaker_list=view.findViewById(R.id.speaker_list);
        speaker=view.findViewById(R.id.speaker);
        rlyout_bottom_agenda = view.findViewById(R.id.rlyout_bottom_agenda);
        agenda=view.findViewById(R.id.agenda);
        btn_rly_not_coming = view.findViewById(R.id.btn_rly_not_coming);
        scroll_linear_lyotu = view.findViewById(R.id.scroll_linear_lyotu);
        linearLayoutForm = (LinearLayout) view.findViewById(R.id.linear_lyout_scrollview);
        event_buy_img =  view.findViewById(R.id.img_btn_next);
        event_buy_img.setText(getResources().getString(R.string.Buy));
        img_back_arrow = view.findViewById(R.id.img_back_arrow);
        txt_inside_done = view.findViewById(R.id.txt_inside_done);
        track=view.findViewById(R.id.track);
        toolbar=view.findViewById(R.id.toolbar);
        donate = view.findViewById(R.id.multi_donate);
        // Made visible for everyone here; the block after the buy listener hides it again for
        // admins and for paid events, so only non-admins on free events keep it.
        btn_rly_not_coming.setVisibility(View.VISIBLE);
        // Speakers are listed vertically. The tab indicator below takes the theme color, stored as
        // a decimal integer string and parsed directly into a color int, and a height of 40 dp
        // converted to pixels: at density 2.0 that is 80 px.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        speaker_list.setLayoutManager(linearLayoutManager);
        // Changing Tab indicator color based on theme color
        tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getActivity())));

        // Changing Tab indicator height based on Display density
        tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));

        // Background mode "0" or "1" gives black unselected and white selected tab text, "2" gives
        // black for both; any other value keeps the tab layout's own colors.
        if(LoginSessionManagement.getBackground(getContext()).equals("0"))
        {
            // Changing Tab text color
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        }
        else if(LoginSessionManagement.getBackground(getContext()).equals("1"))
        {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        }
        else if(LoginSessionManagement.getBackground(getContext()).equals("2"))
        {
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }

        //Adding the agenda and speakers tabs
        tabLayout.addTab(tabLayout.newTab().setText("Agenda"));

        // The tab labels are literal strings that onTabSelected matches on, so renaming a tab
        // means changing the comparison too. The listener is registered after both tabs are added,
        // so the first tab's automatic selection never reaches it and the starting visibility of
        // the two sections comes from the layout.
        tabLayout.addTab(tabLayout.newTab().setText("Speakers"));

        // Showing the agenda or speakers section for the selected tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab is identified by its text; "Agenda" shows the agenda section
                // and hides the speaker section, "Speakers" does the reverse, and any other label
                // changes nothing.
                String tabselected=tab.getText().toString();

                if(tabselected.equals("Agenda"))
                {
                    agenda.setVisibility(View.VISIBLE);
                    speaker.setVisibility(View.GONE);

                }
                 else if(tabselected.equals("Speakers"))
                {

                    agenda.setVisibility(View.GONE);
                    speaker.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

        // Admins never see the buy button; for other users it appears only on paid events, and
        // only then is donate shown when is_donate or is_funding is "1". Example: is_Admin "0",
        // isPaid 1, is_donate "0", is_funding "1" shows both buttons. For admins and free events,
        // donate keeps whatever visibility the layout gives it.
        if (is_Admin.equals("1")) {
            event_buy_img.setVisibility(View.GONE);
        } else {
            if (isPaid == 0) {
                event_buy_img.setVisibility(View.GONE);
            } else {
                event_buy_img.setVisibility(View.VISIBLE);
                if (is_donate.equals("1") || is_funding.equals("1")){
                    donate.setVisibility(View.VISIBLE);
                } else {
                    donate.setVisibility(View.GONE);
                }
            }
        }

        event_buy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isPaid is sent as an int extra, while the fragment itself received "is_paid" as
                // a String; "private" is 1 and "backpress" names where the payment screen returns.
                Intent ticketIntent = new Intent(getActivity(), Ticket_PayActivity.class);
                ticketIntent.putExtra("private", 1);
                ticketIntent.putExtra("event_id", event_id);
                ticketIntent.putExtra("str_title", str_title);
                ticketIntent.putExtra("is_paid", isPaid);
                ticketIntent.putExtra("backpress","contact_frag");
                ticketIntent.putExtra("currency_id_event",currency_id_event);
                // A static flag read outside this fragment, set before the payment screen starts.
                CommonUtils.offline = "2";
                startActivity(ticketIntent);
                // The host activity is finished, so pressing back in the payment screen does not
                // come back to this agenda.
                getActivity().finish();

            }
        });

        // Admins and users of paid events lose the not-coming button and the done text; only
        // non-admins on free events keep the not-coming option shown earlier.
        if (is_Admin.equals("1")) {
            btn_rly_not_coming.setVisibility(View.GONE);
            txt_inside_done.setVisibility(View.GONE);
        } else {
            if (isPaid == 1){
                btn_rly_not_coming.setVisibility(View.GONE);
                txt_inside_done.setVisibility(View.GONE);
            }
        }

        // A nonzero partner_id switches to the partner logo loaded by Glide from the session's
        // logo URL and styles the toolbar by background mode: "0" is a white toolbar with dark
        // icons, "1" the theme color with white icons, "2" the theme color with dark icons.
        // Without a partner the default header logo and the back_arrow_icon image are used.
        if(CommonUtils.partner_id!=0)
        {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getActivity()).load(LoginSessionManagement.getLogoUrl(getActivity())).into(img_inside_title_subdomain);
            if(LoginSessionManagement.getBackground(getContext()).equals("0"))
            {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
                tickets_tool.setImageResource(R.drawable.ic_ticket);
            }
            else if(LoginSessionManagement.getBackground(getContext()).equals("1"))
            {
                // The theme color is parsed from the same decimal string as the tab indicator.
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
                tickets_tool.setImageResource(R.drawable.ic_ticket_white);

            }
            else if(LoginSessionManagement.getBackground(getContext()).equals("2"))
            {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
                tickets_tool.setImageResource(R.drawable.ic_ticket);
            }
        }
        else
        {
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }

        // Text event title
        textView_title = view.findViewById(R.id.textView_title);
        // str_title comes straight from the arguments and may be null, which leaves the title view
        // empty.
        textView_title.setText(str_title);

        // Opens the web view with the extra key spelled "extenal_key" and value "agenda"; the
        // receiving activity must look up this exact spelling.
        textView_more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("extenal_key", "agenda");
                startActivity(intent);
            }
        });

        // The back arrow finishes the whole host activity instead of popping this fragment.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().finish();
            }
        });

        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The "is_funding" extra is added as the int 1 only when funding is "1"; otherwise
                // the extra is absent. The host activity is then finished as with the buy button.
                Intent intent = new Intent(getContext(), WalletAddcash.class);
                intent.putExtra("donate", "donate");
                intent.putExtra("event", "event");
                intent.putExtra("event_id", event_id);
                if (is_funding.equals("1")){
                    intent.putExtra("is_funding", 1);
                }
                startActivity(intent);
                getActivity().finish();

            }
        });

        btn_rly_not_coming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Sends the decline request immediately, with no confirmation step.
                notComing_Call();
            }
        });


        tickets_tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {


                // Which dialog, if any, opens depends on is_Admin, strIs_Paid and the invite data
                // that view_call has stored by the time of the tap.
                showAlert();
            }
        });

        // Called last so that every view its response handler touches is already bound.
        view_call();

        return view;
    }

    /**
     * GETs the event detail URL built from the access token and event_id, then rebuilds the agenda
     * rows and the speaker list from data.agenda and data.speaker_details. A network error is
     * ignored, so the screen keeps whatever it showed before.
     */
    private void view_call()
    {

        String eventViewListDataUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getActivity()),event_id);
        Log.e("eventViewListDataUrl",eventViewListDataUrl);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        final StringRequest stringRequest = new StringRequest(Request.Method.GET,eventViewListDataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                            // A body starting with "<HTML>" (an exact, case-sensitive match) is
                            // taken to be an HTML page rather than JSON and is skipped without a
                            // message.
                            if (response != null && !response.startsWith("<HTML>")) {
                                try {
                                    JSONObject jobject = new JSONObject(response);
                                    // getString throws when "error" or "message" is missing, which
                                    // lands in the JSONException catch. Because getString converts
                                    // its value to text, both the string "false" and the JSON
                                    // boolean false pass the next check.
                                    String error = jobject.getString("error");
                                    String message = jobject.getString("message");
                                    if (error.equals("false"))
                                    {
                                        if (jobject.has("data"))
                                        {
                                            JSONObject jsonObject = jobject.getJSONObject("data");
                                            // Stored before the agenda type check, so showAlert
                                            // still gets the invites when agenda is not an array.
                                            Event_invite_array = jsonObject.optJSONArray("EventInvites");
                                            // agenda may arrive as something other than an array;
                                            // in that case both the agenda rows and the speakers
                                            // are skipped. A missing "agenda" key makes get throw
                                            // into the catch.
                                            if (jsonObject.get("agenda") instanceof JSONArray) {

                                                JSONArray jsonArray = jsonObject.getJSONArray("agenda");
                                                // Clearing first keeps a repeated response from
                                                // adding the rows twice.
                                                linearLayoutForm.removeAllViews();
                                                // looping through all agenda items
                                                for (int m = 0; m < jsonArray.length(); m++) {
                                                    // Each item needs "desc" and "datetime"; a missing
                                                    // key stops the loop through the catch, keeping the
                                                    // rows already added and skipping the speakers.
                                                    JSONObject agendaItem = jsonArray.getJSONObject(m);
                                                    String desc = agendaItem.getString("desc");
                                                    String datetime = agendaItem.getString("datetime");
                                                    add_view(getActivity(),desc,datetime,m);
                                                }

                                                // Read only after every agenda row is added, so a
                                                // missing speaker_details array still leaves the
                                                // agenda on screen but the speaker list unchanged.
                                                JSONArray sp_details_array = jsonObject.getJSONArray("speaker_details");
                                                // Cleared before refilling so a second response does
                                                // not double the speakers.
                                                speakers_pojos.clear();
                                                for (int k = 0; k < sp_details_array.length(); k++)
                                                {
                                                    JSONObject sp_details_array_jsonObject = sp_details_array.getJSONObject(k);
                                                    Speakers_pojo speaker = new Speakers_pojo();
                                                    // Each of name, organization, user_avatars and
                                                    // profile is required; one missing key ends the loop
                                                    // before the adapter is attached.
                                                    speaker.setName(sp_details_array_jsonObject.getString("name"));
                                                    speaker.setOrgnaization(sp_details_array_jsonObject.getString("organization"));
                                                    speaker.setUser_avatars(sp_details_array_jsonObject.getString("user_avatars"));
                                                    speaker.setProfile(sp_details_array_jsonObject.getString("profile"));
                                                    speakers_pojos.add(speaker);
                                                }
                                                // Re-attached on every successful response;
                                                // notifyDataSetChanged then redraws the rows from
                                                // the refilled list.
                                                speaker_list.setAdapter(speaker_adapter);
                                                speaker_adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
            }
        });
        // The app-wide request queue is used, and any cached response stored for this URL is
        // removed right after the request is queued.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(eventViewListDataUrl);
    }

    /**
     * Builds one agenda row from a "yyyy/MM/dd time" string and appends it to linearLayoutForm.
     * Two time forms are handled: "2021/03/15 02:30 PM" (marker after a space) and "2021/03/15
     * 02:30PM" (marker attached). Any exception skips the row, because addView is the last step.
     */
    private void add_view(Activity context, String notes, String datetime, int num)
    {
        try
        {
            // Space split: "2021/03/15 02:30 PM" gives three parts, "2021/03/15 14:30" gives two.
            // With only one part, separated[1] throws and the row is skipped.
            String[] separated = datetime.split(" ");
            s_date = separated[0]; // this will contain Date
            s_time = separated[1];
            String[] separated_date = s_date.split("/"); // split date to get month date year

            // A date without "/" is skipped silently; a date with exactly two parts passes this
            // check but throws on separated_date[2], which also skips the row.
            if (separated_date.length > 1)
            {
                month = separated_date[1];
                date = separated_date[2];
                String[] time_split = s_time.split(":");
                String hour = time_split[0].toString();
                String minute = time_split[1].toString();
                // Keeps the last two characters of the minute part: "30PM" gives "PM", "30" gives
                // "30".
                String mins = minute.substring(Math.max(minute.length() - 2, 0));


                // Inflated with no parent; the row is attached later with addView.
                LinearLayout view = (LinearLayout) context.getLayoutInflater().inflate(R.layout.agenda_inflate_viewshow, null);

                TextView month_view = view.findViewById(R.id.notes_agenda_monthtv);
                TextView date_view = view.findViewById(R.id.notes_agenda_datetv);
                TextView time_view = view.findViewById(R.id.notes_agenda_timetv);
                TextView agenda_am = view.findViewById(R.id.notes_agenda_amtv);
                TextView note = view.findViewById(R.id.textView_agenda_msg);
                note.setText(notes);

                // Both "3" and "03" map to "Mar"; any value outside 1 to 12 leaves the month
                // view's layout text in place.
                if (month.equals("1") || month.equals("01")) {
                    month_view.setText("Jan");
                } else if (month.equals("2") || month.equals("02")) {
                    month_view.setText("Feb");
                } else if (month.equals("3") || month.equals("03")) {
                    month_view.setText("Mar");
                } else if (month.equals("4") || month.equals("04")) {
                    month_view.setText("Apr");
                } else if (month.equals("5") || month.equals("05")) {
                    month_view.setText("May");
                } else if (month.equals("6") || month.equals("06")) {
                    month_view.setText("Jun");
                } else if (month.equals("7") || month.equals("07")) {
                    month_view.setText("Jul");
                } else if (month.equals("8") || month.equals("08")) {
                    month_view.setText("Aug");
                } else if (month.equals("9") || month.equals("09")) {
                    month_view.setText("Sep");
                } else if (month.equals("10")) {
                    month_view.setText("Oct");
                } else if (month.equals("11")) {
                    month_view.setText("Nov");
                } else if (month.equals("12")) {
                    month_view.setText("Dec");
                }

                date_view.setText(String.valueOf(date));
                time_view.setText(String.valueOf(s_time));
                // The AM and PM markers are removed before the hour is parsed, so "02:30PM" and
                // "02:30 " both give hour 2.
                String withoutAm = s_time.replace("AM", "");
                String withoutMarker = withoutAm.replace("PM", "");
                String[] split = withoutMarker.split(":");
                // Twenty-four hour values become twelve hour: 14 becomes 2, 0 becomes 12, and 1 to
                // 12 stay as they are. Example: "14:30" shows "2:30". A non-numeric hour throws
                // and the row is skipped.
                int mass = Integer.parseInt(split[0]);

                // convert 24-hour value to 12-hour clock
                if (mass > 12) {
                    mass = mass - 12;
                } else if (mass == 0) {
                    mass = mass + 12;

                }

                int hou = Integer.parseInt(hour);
                // This text is only a fallback; the formatted time below replaces it when the
                // SimpleDateFormat parse succeeds.
                time_view.setText(String.valueOf(mass + ":" + split[1]));

                // Three space-separated parts mean the marker stands apart, e.g. "02:30 PM";
                // otherwise the pattern expects it attached, e.g. "02:30PM".
                if (separated.length > 2)
                {
                    // Locale.US makes "AM" and "PM" parse and format the same on every device
                    // language. "2021/03/15 02:30 PM" displays as "02:30 PM".
                    DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm aa", Locale.US);
                    DateFormat outputFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                    Date dt = null;
                    try
                    {
                        dt = inputFormat.parse(datetime);
                        String output = outputFormat.format(dt);
                        time_view.setText(String.valueOf(output));
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                    {
                    // A plain 24-hour value like "14:30" has no marker, so this parse throws
                    // ParseException and the row keeps the "2:30" set above.
                    DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd hh:mmaa", Locale.US);
                    DateFormat outputFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                    Date dt = null;
                    try
                    {
                        dt = inputFormat.parse(datetime);
                        String output = outputFormat.format(dt);
                        time_view.setText(String.valueOf(output));
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }

                }

                // Rows are appended in the order of the agenda array.
                linearLayoutForm.addView(view);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Sends the decline request through Retrofit with the access-token URL, the fixed values "0"
     * and "1", and event_id. A progress dialog blocks the screen until the call answers. On any
     * parsable response it shows the fixed success text; the parsed body is only logged. Pressing
     * OK finishes the host activity.
     */
    private void notComing_Call()
    {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        Api apiService = ServiceGenerator.createService(Api.class, getContext());
        String event_book_url = HowdyUtils.Free_event_attend(LoginSessionManagement.getAccessToken(getContext()));
        Log.e("Free_event_api",event_book_url);
        // The URL is built a second time here, using getActivity() for the token.
        Call<ResponseBody> callqr = apiService.event_book(HowdyUtils.Free_event_attend(LoginSessionManagement.getAccessToken(getActivity())),
                "0", "1", event_id);

        Log.e("callqr", String.valueOf(callqr));

        callqr.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final retrofit2.Response<ResponseBody> response) {
                // Dismissed before the body is read, so the progress dialog also closes when
                // parsing fails.
                progressDialog.dismiss();
                try {
                    // A non-success response has no body, so this throws; the catch then only
                    // prints the trace and no dialog appears.
                    String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    Log.e("_url url", jsonObject.toString());
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView icon = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView notificationHeading = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView notificationMessage = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout ok_btn = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    notificationMessage.setText(getString(R.string.Event_updated_successfully));

                    ok_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            dialog.cancel();
                            // Closing the success dialog also closes the whole host activity.
                            getActivity().finish();

                        }
                    });
                    dialog.show();


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only removes the progress dialog, with no message.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Chooses one of four results: admin on a paid event gets the admin alert; a paid event whose
     * first invite has attend "1" opens Ticket_array_show; a paid event without that gets the
     * no-ticket alert; everything else, including admins on free events, gets the not-paid alert.
     * Example: is_Admin "0", strIs_Paid "1", invites [{"attend":"1"}] fetches the tickets.
     */
    private void showAlert()
    {

        if (is_Admin.equals("1") && strIs_Paid.equals("1"))
        {
            AlertDialog alertDialog = new AlertDialog.Builder(
                    getActivity()).create();

            // Setting Dialog Title
            alertDialog.setTitle(getString(R.string.alert));
            // Setting Dialog Message
            alertDialog.setMessage(getString(R.string.Youareadminofthisevent));

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    // Showing Alert Message
            alertDialog.show();
        }
         else if (strIs_Paid != null && strIs_Paid.equals("1"))
         {
            // Null until view_call succeeds, so a tap before then gives the no-ticket alert even
            // for a buyer.
            if (Event_invite_array != null && Event_invite_array.length() > 0)
            {
                    try
                     {

                        // Only the first invite entry is checked. A missing "attend" key throws
                        // into the catch, which logs and shows nothing.
                        if (Event_invite_array.getJSONObject(0).getString("attend").equals("1"))
                        {
                            Ticket_array_show();
                        }
                        else
                            {

                                AlertDialog alertDialog = new AlertDialog.Builder(
                                        getActivity()).create();

                                // Setting Dialog Title
                                alertDialog.setTitle(getString(R.string.alert));
                                // Setting Dialog Message
                                alertDialog.setMessage(getString(R.string.Youhavenotbroughtticketforthisevent));

                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                        dialog.dismiss();
                                    }
                                });
                            alertDialog.show();
                        }
                    }
                    catch (JSONException e)
                    {
                        Log.e("check-----------", String.valueOf(e));
                        e.printStackTrace();
                    }

            }
            else
                {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();

                // Setting Dialog Title
                alertDialog.setTitle(getString(R.string.alert));
                // Setting Dialog Message
                alertDialog.setMessage(getString(R.string.Youhavenotbroughtticketforthisevent));

                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
                // Showing Alert Message

                alertDialog.show();
            }
        }
         else
             {
             // Reached whenever strIs_Paid is not "1", including the "" default when the argument
             // was missing.
             AlertDialog alertDialog = new AlertDialog.Builder(
                     getActivity()).create();

             // Setting Dialog Title
             alertDialog.setTitle(getString(R.string.alert));
             // Setting Dialog Message
             alertDialog.setMessage(getString(R.string.This_is_not_paid_event));

             alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                     new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int which) {
                             dialog.dismiss();
                         }
                     });
             // Showing Alert Message

             alertDialog.show();
         }
    }


    /**
     * Fetches the same event detail URL as view_call, collects the current user's tickets from
     * data.TicketDetails, and shows either a "No ticket's" dialog or a dialog listing them. The
     * progress bar is visible while the request is in flight.
     */
    private void Ticket_array_show()
    {
        String event_tickets_data_url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getActivity()),event_id);
        Log.e("event_tickets_data_url",event_tickets_data_url);
        progressBar4.setVisibility(View.VISIBLE);
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, event_tickets_data_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        // The progress bar is hidden first; if the fragment has lost its activity
                        // meanwhile, no dialog is built.
                        progressBar4.setVisibility(View.GONE);
                        if (getActivity() == null) {
                            return;
                        }
                        if (response != null && !response.startsWith("<HTML>")) {
                            try {
                                JSONObject jobject = new JSONObject(response);
                                String error = jobject.getString("error");
                                String message = jobject.getString("message");
                                if (error.equals("false")) {
                                    if (jobject.has("data")) {
                                        // A new list replaces the field on each response, so this
                                        // response never adds to the tickets of an earlier one.
                                        event_ticketarray_list = new ArrayList<>();

                                        JSONObject jsonObject = jobject.getJSONObject("data");


                                        // "admin", "image_url" and "id" are required; a missing
                                        // key ends in the outer catch with no dialog at all.
                                        String admin = jsonObject.getString("admin");
                                        Log.e("admin", admin);
                                        String image_url = jsonObject.getString("image_url");
                                        String id = jsonObject.getString("id");
                                        // Tickets are collected only when admin is "0",
                                        // EventInvites is not empty, and the response id equals
                                        // event_id; otherwise the list stays empty and the "No
                                        // ticket's" dialog is shown. A missing EventInvites key
                                        // throws into the outer catch.
                                        if (admin.equals("0")) {
                                            if (jsonObject.getJSONArray("EventInvites").length() != 0) {
                                                try {
                                                    // The local named EventInvites holds the
                                                    // TicketDetails array; only its length is used, to
                                                    // bound the loop.
                                                    JSONArray EventInvites = jsonObject.getJSONArray("TicketDetails");
                                                    Log.e("image_url", "image_url");
                                                        // Here event_id is still the field; the local of the
                                                        // same name is declared inside the loop body. The
                                                        // comparison is textual, so "42" matches only "42".
                                                        if (event_id.equals(id)) {
                                                        for (int i = 0; i < EventInvites.length(); i++) {


                                                            HashMap<String, String> map = new HashMap<>();
                                                            // Every field read below is required, even those not
                                                            // stored; one missing key ends the loop in the inner
                                                            // catch. Since each map is added only at the end of
                                                            // its pass, entries from earlier passes stay and are
                                                            // shown.
                                                            String id1 = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getString("id");
                                                            String user_id = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getString("user_id");
                                                            String event_owner_id = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getString("event_owner_id");

                                                            // Shadows the field event_id for the rest of this
                                                            // loop pass only.
                                                            String event_id = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getString("event_id");
                                                            String ticket_otp = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getString("ticket_otp");

                                                            String is_check_in = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getString("is_checkin");
                                                            String ticket_id = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getString("ticket_id");
                                                            String event_ticket_id = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("id");
                                                            String event_ticket_user_id = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("user_id");
                                                            String event_ticket_event_id = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("event_id");
                                                            String event_ticket_type = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("type");
                                                            String event_ticket_price = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("price");
                                                            String tickets = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("ticket");
                                                            String event_tickets_array = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("event_tickets");
                                                            String currency_type = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("currency_type");
                                                            String is_buy = jsonObject.getJSONArray("TicketDetails").getJSONObject(i).getJSONObject("event_ticket").getString("is_buy");


                                                            // Only six keys are stored; the adapter shows
                                                            // tickets_array_event_ticket_type and
                                                            // tickets_array_ticket_otp.
                                                            map.put("tickets_array_ticket_otp", ticket_otp);
                                                            map.put("tickets_array_ticket_id", ticket_id);
                                                            map.put("tickets_array_event_ticket", event_ticket_id);
                                                            map.put("tickets_array_event_ticket_user_id", event_ticket_user_id);
                                                            map.put("tickets_array_event_ticket_event_id", event_ticket_event_id);
                                                            map.put("tickets_array_event_ticket_type", event_ticket_type);
                                                            event_ticketarray_list.add(map);
                                                        }
                                                    }
                                                } catch (JSONException e) {
                                                    {
                                                        Log.e("check-----------", String.valueOf(e));
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                        // Both buttons of this dialog just close it; the texts are
                                        // fixed strings set in code.
                                        if (event_ticketarray_list.size() == 0)
                                        {
                                            final Dialog dialog = new Dialog(getActivity());
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setContentView(R.layout.cancel_event_dialog);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setCanceledOnTouchOutside(false);
                                            Log.e("image_url1", "image_url");
                                            ImageView icon = dialog.findViewById(R.id.imageView_success);
                                            TextView notificationMessage = dialog.findViewById(R.id.textView_display_msg);
                                            RelativeLayout ok_btn = dialog.findViewById(R.id.rly_button_ok);
                                            RelativeLayout cancel_btn = dialog.findViewById(R.id.rly_button_no);
                                            TextView textView_btn_ok  = dialog.findViewById(R.id.textView_btn_ok);
                                            textView_btn_ok.setText("Ok !");
                                            TextView textView_btn_no= dialog.findViewById(R.id.textView_btn_no);
                                            textView_btn_no.setText("Cancel");
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            notificationMessage.setText("No ticket's");
                                            ok_btn.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(View v)
                                                {

                                                    dialog.cancel();


                                                }
                                            });

                                            cancel_btn.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.cancel();

                                                }
                                            });

                                            dialog.show();
                                        }
                                        else {
                                            // The list view belongs to the dialog's layout and is
                                            // stored in the ticketList field; its adapter is
                                            // attached after the dialog is shown.
                                            final Dialog dialog = new Dialog(getActivity());
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.view_tickets);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);
                                    ImageView icon = dialog.findViewById(R.id.imageView_cancel);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            ticketList =  dialog.findViewById(R.id.listview_tickets_details);
                                            icon.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(View v)
                                                {
                                                    dialog.cancel();
                                                }
                                            });
                                    dialog.show();

                                            Log.e("image_url", "image_url");
                                            // A fresh adapter is made per dialog, and it reads
                                            // event_ticketarray_list from the field on every call.
                                            eventTicketListAdapter = new EventTicketListAdapter(getActivity());
                                            ticketList.setAdapter(eventTicketListAdapter);
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e)
                        {
                            Log.e("check-----------", String.valueOf(e));
                            e.printStackTrace();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    // A failed request only hides the progress bar; no dialog or message follows.
                    if (volleyError != null) {
                        progressBar4.setVisibility(View.GONE);
                    }
                }
            });
            // As in view_call, the shared queue is used and the cached entry for this URL is
            // removed after queuing.
            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(event_tickets_data_url);
        }


    /**
     * Turns each map in event_ticketarray_list into one list row. It reads the outer field
     * directly instead of keeping its own copy, so it always shows whatever list the field holds
     * at draw time.
     */
    private class EventTicketListAdapter extends BaseAdapter {

        Context context;

        /*************  EventTicketListAdapter Constructor *****************/
        public EventTicketListAdapter(Context context) {

            // The context is used only to obtain the layout inflater in getView.
            this.context = context;


        }

        /******** Number of tickets ************/
        public int getCount() {

            // The row count is the current size of the field; the adapter is made only after the
            // list is built, so the field is set by then.
            return event_ticketarray_list.size();
        }

        public Object getItem(int position) {

            // Returns the position as an Integer rather than the ticket's map; the row data is
            // read from the list by position in getView.
            return position;
        }

        public long getItemId(int position) {

            return position;
        }


        /****** Called for each row, creates the ListView row *****/
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused when the list offers one; a new row is inflated only when
            // convertView is null.
            View vi = convertView;

            if (convertView == null) {

                /******** Inflate view_tickets_items.xml file for each row *******/
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the list view supplies the row's layout parameters.
                vi = inflater.inflate(R.layout.view_tickets_items, null);

            }

            // The textView_id view gets the ticket type and the textView_name view gets the
            // ticket_otp value, both looked up by position.
            TextView tickets_textView_id = (TextView) vi.findViewById(R.id.textView_id);
            TextView tickets_textView_name = (TextView) vi.findViewById(R.id.textView_name);


            /************  Set ticket values in row elements ***********/
            tickets_textView_id.setText(event_ticketarray_list.get(position).get("tickets_array_event_ticket_type"));
            tickets_textView_name.setText(event_ticketarray_list.get(position).get("tickets_array_ticket_otp"));
            return vi;
        }
    }


}
