/*
 * Lists a group's membership ticket types, lets the user pick a quantity of each, asks the server
 * for the price of each picked quantity, and keeps a running net total before handing the
 * selection to GroupTicketMemberList. onCreate reads the intent extras, starts the optional batch
 * schedule request, styles the header and wires the buttons, then calls Ticket_index_call, which
 * fills beanListofTickets_lst_array and attaches ListAdapter. The plus and minus buttons change a
 * bean's count and call groupTicketcalculation, which writes the returned price back into that
 * bean and re-sums every row into the net total. The Next button reads those same beans to build a
 * JSON array and passes it on through payby. batchApicall fills parallel arrays that
 * ViewPagerAdapter reads by page index.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.fragments.BatchFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Screen state lives in instance fields shared by the network callbacks and the adapter; the
 * static fields are shared by all instances and keep the last written value.
 */
public class GroupTicketPayActivity extends HowdyAppCompatActivity {
    /**
     * Set to the newest instance in onCreate.
     */
    public static Activity activity;
    /**
     * Neither id1 nor key is assigned in this class; payby forwards them as the "payby" and
     * "gateway" extras.
     */
    String id1;
    String key;
    ArrayAdapter<String> adapter;
    ImageView img_back_arrow;
    TextView txt_pay;
    RecyclerView listView_tickets_price_listing;
    ImageView img_inside_title, img_inside_title_subdomain;
    BeanListofTickets beanListof_Ticket_Object;
    JSONArray Ticket_ArrayList;
    public static String currency_id;
    JSONArray data;
    String user_id = "0";
    ListAdapter listadapter;
    Toolbar toolbar;
    RelativeLayout rly_back_arrow, headerlogo;
    View rlyout_top;
    String group_id;
    String total_ticket;
    TextView textView_total_ticket;
    TextView txt_ticket_nettotal_int;
    public static String country_code;
    String currency_code;
    TextView txt_ticket_nettotal;
    TextView txt_inr;
    /**
     * One bean per membership row. The adapter holds this same list, so a count or update_price
     * changed through a row is what the total and the Next button read.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    /**
     * Reset to 0.0 by each calculation response, then rebuilt as the sum of every row's
     * update_price.
     */
    Double TotalAmount = 0.0;
    List<String> modelList;
    String title, firstname, avatar, group_buy, blockuserid, grouptype;
    public int publicdata;
    String[] titleArr;
    String[] descArr;
    ViewPager batchPager;
    String batch_ids;
    /**
     * Index of the last page selected in the batch pager; stays 0 until the user swipes.
     */
    int batchPagerpos = 0;
    /**
     * stringsCalArr, stringsDayArr, titleArr, descArr and batchId are parallel, each holding one
     * slot per batch in the batch response.
     */
    ArrayList[] stringsCalArr;
    ArrayList[] stringsDayArr;
    String[] batchId;
    /**
     * Adds the selected counts on each Next press and is never reset, so it keeps growing over
     * repeated presses.
     */
    public int ticket_count1=0;
    /**
     * Read with a default of 0, so a missing extra counts as 0 and turns on the avatar, email and
     * first-name handling.
     */
    int backpress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_pay_activity);
        activity = this;
        // The theme color is stored as a decimal integer string; a non-numeric value is caught
        // here and the default status bar color stays.
        try {
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        // getStringExtra returns null for any missing key. submitvalue is copied into
        // AddTopicActivity's static field so payby can forward it later.
        try {
            group_id = intent.getStringExtra("group_id");
            title = intent.getStringExtra("title");
            backpress = intent.getIntExtra("backpress",0);
            group_buy = intent.getStringExtra("group_buy");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            AddTopicActivity.submitvalue = getIntent().getStringExtra("submitvalue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Avatar, email and first name are only read when backpress is 0, and payby only forwards
        // them in the same case.
        if (backpress==0){
            avatar = intent.getStringExtra("avatar");
            CommonUtils.email = intent.getStringExtra("email");
            firstname = intent.getStringExtra("firstname");
        }


        batch_ids = intent.getStringExtra("batch_ids");
        batchPager = (ViewPager)
                findViewById(R.id.batchPager);
        // The batch pager is fetched only when batch_ids is not empty. The pager and heart image
        // become visible only on success below.
        if (batch_ids != null && batch_ids.length() > 0) {
            batchApicall();
        }

        txt_inr = (TextView) findViewById(R.id.txt_inr);
        txt_ticket_nettotal = (TextView) findViewById(R.id.txt_ticket_nettotal);
        textView_total_ticket = (TextView) findViewById(R.id.textView_total_ticket);
        txt_ticket_nettotal_int = (TextView) findViewById(R.id.txt_ticket_nettotal_int);
        txt_pay = (TextView) findViewById(R.id.img_btn_next);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txt_pay.setText(getResources().getString(R.string.next));

        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);

        listView_tickets_price_listing = (RecyclerView) findViewById(R.id.listView_tickets_price_listing);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        rlyout_top = findViewById(R.id.rlyout_top);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        img_inside_title.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        // Background mode "0" gives a white header with a themed Next button, "1" a themed header
        // with white text, "2" a themed header with black text; any other value keeps the layout
        // defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            rlyout_top.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            toolbar.setBackgroundColor(Color.WHITE);
            txt_pay.setTextColor(getResources().getColor(R.color.black));
            txt_pay.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            txt_pay.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            txt_pay.setTextColor(getResources().getColor(R.color.black));
        }

        // Goes through onBackPressed, which only finishes this screen.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the selection from scratch on every press. Rows with count 0 are
                // skipped. Each kept row becomes {ticket_count, ticket_id, type, price}, where
                // price is the server-calculated update_price and not the list price; for example,
                // counts 2 and 0 give one entry with ticket_count 2.
                Ticket_ArrayList = new JSONArray();
                beanListof_Ticket_Object = new BeanListofTickets();
                for (int j = 0; j < beanListofTickets_lst_array.size(); j++) {
                    int mycountt = beanListofTickets_lst_array.get(j).getMyCount();
                    if (mycountt != 0) {
                        String ticket_id = beanListofTickets_lst_array.get(j).getId();
                        String ticket_type = beanListofTickets_lst_array.get(j).getType();
                        String ticket_price = beanListofTickets_lst_array.get(j).getupdate_price();
                        user_id = LoginSessionManagement.getUserId(getApplicationContext());

                        JSONObject jobj = new JSONObject();
                        try {
                            jobj.put("ticket_count", mycountt);
                            jobj.put("ticket_id", ticket_id);
                            jobj.put("type", ticket_type);
                            jobj.put("price", ticket_price);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Ticket_ArrayList.put(jobj);
                        ticket_count1+=mycountt;
                    }
                }
                // With no row above zero the click does nothing.
                if (Ticket_ArrayList.length() > 0) {
                    String group_contact_membership_id = beanListof_Ticket_Object.getId();
                    payby(group_contact_membership_id);
                }
            }
        });
        // Runs last because its response handler uses the views and the list bound above.
        Ticket_index_call();
    }

    /**
     * Fetches the group's membership types with a GET built from the access token and group_id. A
     * non-cancelable dialog blocks input until a response or an error arrives. The list is
     * replaced up front, so any earlier rows are dropped.
     */
    private void Ticket_index_call() {
        final String url = HowdyUtils.group_TicketIndex_call(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);
        beanListofTickets_lst_array = new ArrayList<>();
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        Log.e("ticket_pay", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body starting with "<HTML>" is treated as a non-JSON page: the dialog
                        // is closed and nothing is parsed.
                        if (response == null || response.startsWith("<HTML>")) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            return;
                        }

                        Log.e("onResponse", response);
                        // isFinishing guards every dismiss so a closing activity does not touch
                        // its dialog.
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonobj = new JSONObject(response);
                            Log.e("jsonobj", String.valueOf(jsonobj));
                            JSONObject errorobj = jsonobj.getJSONObject("error");
                            Log.e("error", String.valueOf(errorobj));
                            // Only error code "0" is treated as success. Any other code, or a
                            // missing "data", leaves the list empty with no message.
                            if (errorobj.getString("code").equals("0")) {
                                if (jsonobj.has("data")) {
                                    JSONObject dataObject = jsonobj.getJSONObject("data");
                                    // Stored statically and forwarded by payby as "currency_id";
                                    // currency_code is forwarded as "currency_type".
                                    currency_id = dataObject.getString("currency_id");
                                    currency_code = dataObject.getString("currency_code");
                                    JSONArray memberships = dataObject.getJSONArray("group_contact_memberships");
                                    for (int i = 0; i < memberships.length(); i++) {
                                        // Every row starts with count 0 and update_price "0.00",
                                        // so summing all rows works before anything is picked. The
                                        // term is stored in the event_id slot, and the adapter
                                        // reads it back from there.
                                        beanListof_Ticket_Object = new BeanListofTickets();
                                        JSONObject jsonobjlisting = memberships.getJSONObject(i);
                                        String membership_id = jsonobjlisting.getString("id");
                                        String name = jsonobjlisting.getString("name");
                                        String amount = jsonobjlisting.getString("amount");
                                        String description = jsonobjlisting.getString("description");
                                        String membership_term = jsonobjlisting.getString("term");
                                        beanListof_Ticket_Object.setId(membership_id);
                                        beanListof_Ticket_Object.setEvent_id(membership_term);
                                        beanListof_Ticket_Object.setType(name);
                                        beanListof_Ticket_Object.setPrice(amount);
                                        beanListof_Ticket_Object.setMyCount(0);
                                        beanListof_Ticket_Object.setupdate_price("0.00");
                                        // The description is HTML; it is rendered and turned back
                                        // into plain text with the markup removed. The flagged
                                        // overload is used on API 24 and later.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            beanListof_Ticket_Object.setdescription(String.valueOf(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)));
                                        } else {
                                            beanListof_Ticket_Object.setdescription(String.valueOf(Html.fromHtml(description)));
                                        }
                                        beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                                    }
                                    // The adapter is attached only when at least one membership
                                    // came back; an empty array leaves the list blank.
                                    if (beanListofTickets_lst_array.size() > 0) {
                                        listadapter = new ListAdapter(beanListofTickets_lst_array);
                                        LinearLayoutManager llm = new LinearLayoutManager(GroupTicketPayActivity.this);
                                        listView_tickets_price_listing.setLayoutManager(llm);
                                        listView_tickets_price_listing.setItemAnimator(new DefaultItemAnimator());
                                        listView_tickets_price_listing.setAdapter(listadapter);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Any missing key or malformed JSON stops the parse, keeping rows
                            // already added but attaching no adapter.
                            e.printStackTrace();
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error == null) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                });
        // The shared queue comes from the application singleton. Removing the URL's cache entry
        // means a later call with the same URL does not get a cached reply.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    /**
     * Always finishes with no result and no extras.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Asks the server for the price of currentItem_to tickets of ticket_id, with a fixed "0" third
     * argument. On success it sets the row's price text and update_price, then re-sums all rows
     * into txt_ticket_nettotal_int. Each click sends its own request and dialog, and each response
     * overwrites the row's price with its own amount.
     */
    private void groupTicketcalculation(final ListAdapter.ListViewHolder holder, final BeanListofTickets beanListof_ticket_object, final String ticket_id, String currentItem_to, final int position) {

        final String url = HowdyUtils.GroupTicketCalculation(ticket_id, currentItem_to, "0");
        Log.e("event_calculation", url);
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response == null || response.startsWith("<HTML>")) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            return;
                        }
                        Log.e("event_calculation_response", response);
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                        try {
                            // Reset before parsing, so a failed parse leaves the variable at zero
                            // while the shown total keeps its last text.
                            TotalAmount = 0.0;
                            JSONObject jsonobj = new JSONObject(response);
                            if (jsonobj.has("data")) {

                                JSONObject dataObject = jsonobj.getJSONObject("data");
                                String amount = dataObject.getString("amount");
                                // The value is discarded, but getString throws when "promo" is
                                // absent, and then neither the row nor the total is updated.
                                dataObject.getString("promo");
                                holder.txt_ticket_price.setText(amount);
                                beanListof_ticket_object.setupdate_price(amount);

                                // The adapter holds this same list, so the element at position is
                                // normally the bean already updated above; this keeps the two in
                                // step by index.
                                for (int i = 0; i < beanListofTickets_lst_array.size(); i++) {
                                    BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(i);
                                    if (position == i) {
                                        beanListofTickets.setupdate_price(amount);
                                    }
                                }

                                // Each update_price must parse as a number. The text is rewritten
                                // on every pass, so the last write holds the full sum: "0.00",
                                // "20.00", "7.50" gives 0.00, then 20.00, then 27.50.
                                for (int j = 0; j < beanListofTickets_lst_array.size(); j++) {
                                    TotalAmount += Double.valueOf(beanListofTickets_lst_array.get(j).getupdate_price());
                                    String netTotal = String.format("%.2f", TotalAmount);
                                    txt_ticket_nettotal_int.setText(netTotal);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error == null) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    /**
     * Starts GroupTicketMemberList with the selection. memberslist is the JSON text of
     * Ticket_ArrayList. net_final_amount is copied from the total text, so it reflects the last
     * calculation that came back, not one still pending.
     */
    public void payby(final String group_contact_membership_id) {
        Intent intent = new Intent(GroupTicketPayActivity.this, GroupTicketMemberList.class);
        intent.putExtra("memberslist", String.valueOf(Ticket_ArrayList));
        intent.putExtra("currency_id",currency_id);
        intent.putExtra("group_contact_membership_id", group_contact_membership_id);
        intent.putExtra("payby", id1);
        intent.putExtra("gateway", key);
        intent.putExtra("group_id", group_id);
        intent.putExtra("currency_type", currency_code);
        intent.putExtra("net_final_amount", txt_ticket_nettotal_int.getText().toString());
        intent.putExtra("batch_ids", batch_ids);
        intent.putExtra("group_buy",group_buy);
        // When backpress is not 0, the next screen gets no backpress, avatar, email or firstname
        // extras and falls back to its own defaults.
        if (backpress == 0){
            intent.putExtra("backpress",0);
            intent.putExtra("avatar",avatar);
            intent.putExtra("email",CommonUtils.email);
            intent.putExtra("firstname",firstname);
        }
        intent.putExtra("blockuserid",blockuserid);
        intent.putExtra("grouptype",grouptype);
        intent.putExtra("submitvalue", AddTopicActivity.submitvalue);
        startActivity(intent);
    }

    /**
     * Binds each ticket bean to a row with its term, type, list price, info toggle and plus/minus
     * counter. Count changes go straight into the shared beans.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {
        List<BeanListofTickets> beanListofTickets_lst_array;
        private Context context;
        /**
         * Scratch value for the plus handler, shared by all rows and overwritten on each click.
         */
        int myCount;

        public ListAdapter(List<BeanListofTickets> d) {
            this.beanListofTickets_lst_array = d;
            this.context = context;
        }

        @NonNull
        @Override
        public ListAdapter.ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_ticket_lst_item, parent, false);
            return new ListAdapter.ListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ListAdapter.ListViewHolder holder, final int position) {
            final BeanListofTickets beanListof_ticket_object = beanListofTickets_lst_array.get(position);
            // The term comes from the event_id slot. Its first letter is upper-cased, so "monthly"
            // becomes "Monthly"; a null or empty term throws in substring, which is caught, and
            // the raw value is kept.
            String term = beanListof_ticket_object.getEvent_id();
            String Term = term;

            try {
                Term = term.substring(0, 1).toUpperCase() + term.substring(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing term, or the literal text "null" from JSON, hides the term line.
            if (term == null || term.equals("null")) {
                holder.txt_ticket_term.setVisibility(View.GONE);
            } else {
                holder.txt_ticket_term.setText(Term);
            }
            holder.txt_ticket_type.setText(beanListof_ticket_object.getType());
            holder.price.setText("Price " + beanListof_ticket_object.getPrice());
            // The soft keyboard shows a Done action for the price field.
            holder.edt_ticket_price.setImeOptions(EditorInfo.IME_ACTION_DONE);
            holder.info.setVisibility(View.VISIBLE);
            // Toggles the detail panel. Its text is rebuilt each time the panel opens: type and
            // list price, plus the description when it is not empty.
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.llyout_item1.getVisibility() == View.VISIBLE) {
                        holder.llyout_item1.setVisibility(View.GONE);
                    } else {
                        holder.llyout_item1.setVisibility(View.VISIBLE);
                        if (beanListof_ticket_object.getdescription().equals("")) {
                            holder.txt_ticket_type_des.setText("Ticket Type : " + beanListof_ticket_object.getType() + ", Price : " + beanListof_ticket_object.getPrice());
                        } else {
                            holder.txt_ticket_type_des.setText("Ticket Type : " + beanListof_ticket_object.getType() + ", Price : " + beanListof_ticket_object.getPrice() + "\n\nTicket Description : " + beanListof_ticket_object.getdescription());
                        }
                    }
                }
            });

            // Increments the bean's stored count, shows it, and requests the price for the new
            // count.
            holder.img_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myCount = beanListof_ticket_object.getMyCount();
                    myCount++;
                    beanListof_ticket_object.setMyCount(myCount);
                    holder.txt_count.setText(String.valueOf(beanListof_ticket_object.getMyCount()));
                    String ticket_id = beanListof_ticket_object.getId();
                    // A count of zero after the increment shows the no-tickets toast and sends no
                    // request.
                    if (myCount == 0) {
                        Toast.makeText(getApplicationContext(), "There is no ticket avaliable of this type", Toast.LENGTH_SHORT).show();
                    } else {
                        groupTicketcalculation(holder, beanListof_ticket_object, ticket_id, String.valueOf(myCount), position);
                    }
                }
            });

            // Decrements the bean's stored count. Stepping down to 0 still sends a request with
            // count "0", so the row price and total are refreshed from that response.
            holder.img_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int myCount = beanListof_ticket_object.getMyCount();
                    // the count never goes below zero
                    if (myCount <= 0) {
                        return;
                    }
                    myCount--;
                    beanListof_ticket_object.setMyCount(myCount);
                    holder.txt_count.setText(String.valueOf(beanListof_ticket_object.getMyCount()));
                    String ticket_id = beanListof_ticket_object.getId();
                    groupTicketcalculation(holder, beanListof_ticket_object, ticket_id, String.valueOf(myCount), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return beanListofTickets_lst_array.size();
        }

        /**
         * Each position gets its own view type, so a holder is only reused at its own position.
         * The hidden term line and the typed count therefore never carry over into another row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Looks up the views of one pay_ticket_lst_item row once, for reuse in onBindViewHolder.
         */
        class ListViewHolder extends RecyclerView.ViewHolder {

            TextView txt_ticket_type, txt_ticket_term, txt_ticket_price, txt_ticket_type_des, price, txt_count;
            LinearLayout llyout_item1;
            ImageView img_minus, img_plus;
            EditText edt_ticket_price;
            TextView txtview_ticket_price;
            ImageView info;

            public ListViewHolder(View holder) {
                super(holder);
                txt_ticket_type = (TextView) holder.findViewById(R.id.txt_ticket_type);
                txt_ticket_term = (TextView) holder.findViewById(R.id.txt_ticket_term);
                txt_ticket_price = (TextView) holder.findViewById(R.id.txt_ticket_price);
                txt_ticket_type_des = (TextView) holder.findViewById(R.id.txt_ticket_type_des);
                llyout_item1 = (LinearLayout) holder.findViewById(R.id.llyout_item1);
                price = (TextView) holder.findViewById(R.id.price);
                txt_count = (TextView) holder.findViewById(R.id.txt_count);
                img_minus = (ImageView) holder.findViewById(R.id.img_minus);
                img_plus = (ImageView) holder.findViewById(R.id.img_plus);
                info = (ImageView) holder.findViewById(R.id.info);
                edt_ticket_price = (EditText) holder.findViewById(R.id.edt_ticket_price);
                txtview_ticket_price = (TextView) holder.findViewById(R.id.txtview_ticket_price);
            }
        }
    }
    /**
     * Builds one BatchFragment per batch from the parallel arrays at the same index. The page
     * count comes from stringsCalArr, so this adapter is only created after batchApicall has
     * filled the arrays.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return BatchFragment.newInstance(stringsCalArr[i], stringsDayArr[i], titleArr[i], descArr[i]);
        }

        @Override
        public int getCount() {
            return stringsCalArr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return "";
        }
    }

    /**
     * Loads the schedule of each batch listed in batch_ids through Retrofit. On success it fills
     * the parallel arrays, attaches ViewPagerAdapter and shows the pager and heart image. Any
     * exception or network failure leaves both hidden.
     */
    private void batchApicall() {
        String url = HowdyUtils.batchcallApi(LoginSessionManagement.getAccessToken(this), batch_ids);
        Log.e("_url url", url);

        ServiceGenerator.createService(Api.class, this).getApiRequest(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                JSONObject jsubobj = null;
                try {
                    // body() is null for a non-2xx response. The resulting exception is caught
                    // below, and the pager stays hidden.
                    jsubobj = new JSONObject(response.body().string());
                    if (!jsubobj.has("data")) {
                        return;
                    }
                    JSONArray data = jsubobj.getJSONArray("data");
                    // Every array is sized to the batch count so index i describes the same batch
                    // in all five.
                    stringsCalArr = new ArrayList[data.length()];
                    stringsDayArr = new ArrayList[data.length()];
                    titleArr = new String[data.length()];
                    descArr = new String[data.length()];
                    batchId = new String[data.length()];
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        // Weekdays are read in fixed order from Sunday to Saturday, and only the
                        // ones present are added, so deets and daysList always grow together and
                        // stay the same length.
                        JSONObject calendar_details = jsonObject.getJSONObject("calendar_details");
                        ArrayList<String> deets = new ArrayList<>();
                        ArrayList<String> daysList = new ArrayList<>();
                        String Sunday;
                        boolean sunday = calendar_details.has("Sunday");
                        if (sunday) {
                            // getString returns the JSON text of the day's array. For
                            // ["09:00","10:00"], the brackets are removed, ", " replaces ",", and
                            // each quote becomes a space, giving " 09:00 ,  10:00 ".
                            Sunday = calendar_details.getString("Sunday");
                            Sunday = Sunday.replace("[", "");
                            Sunday = Sunday.replace("]", "");
                            Sunday = Sunday.replace(",", ", ");
                            Sunday = Sunday.replace('"', ' ');
                            daysList.add("Sunday : ");
                            deets.add(Sunday);
                        }
                        if (calendar_details.has("Monday")) {
                            Sunday = calendar_details.getString("Monday");
                            Sunday = Sunday.replace("[", "");
                            Sunday = Sunday.replace("]", "");
                            Sunday = Sunday.replace(",", ", ");
                            Sunday = Sunday.replace('"', ' ');
                            daysList.add("Monday : ");
                            deets.add(Sunday);
                        }
                        if (calendar_details.has("Tuesday")) {
                            Sunday = calendar_details.getString("Tuesday");
                            Sunday = Sunday.replace("[", "");
                            Sunday = Sunday.replace("]", "");
                            Sunday = Sunday.replace(",", ", ");
                            Sunday = Sunday.replace('"', ' ');
                            daysList.add("Tuesday : ");
                            deets.add(Sunday);
                        }
                        if (calendar_details.has("Wednesday")) {
                            Sunday = calendar_details.getString("Wednesday");
                            Sunday = Sunday.replace("[", "");
                            Sunday = Sunday.replace("]", "");
                            Sunday = Sunday.replace(",", ", ");
                            Sunday = Sunday.replace('"', ' ');
                            daysList.add("Wednesday : ");
                            deets.add(Sunday);
                        }
                        if (calendar_details.has("Thursday")) {
                            Sunday = calendar_details.getString("Thursday");
                            Sunday = Sunday.replace("[", "");
                            Sunday = Sunday.replace("]", "");
                            Sunday = Sunday.replace(",", ", ");
                            Sunday = Sunday.replace('"', ' ');
                            daysList.add("Thursday : ");
                            deets.add(Sunday);
                        }
                        if (calendar_details.has("Friday")) {
                            Sunday = calendar_details.getString("Friday");
                            Sunday = Sunday.replace("[", "");
                            Sunday = Sunday.replace("]", "");
                            Sunday = Sunday.replace(",", ", ");
                            Sunday = Sunday.replace('"', ' ');
                            daysList.add("Friday : ");
                            deets.add(Sunday);
                        }
                        if (calendar_details.has("Saturday")) {
                            Sunday = calendar_details.getString("Saturday");
                            Sunday = Sunday.replace("[", "");
                            Sunday = Sunday.replace("]", "");
                            Sunday = Sunday.replace(",", ", ");
                            Sunday = Sunday.replace('"', ' ');
                            daysList.add("Saturday : ");
                            deets.add(Sunday);
                        }
                        stringsCalArr[i] = deets;
                        stringsDayArr[i] = daysList;
                        // title, description and id are required; a missing key throws and the
                        // whole pager is abandoned.
                        titleArr[i] = jsonObject.getString("title");
                        descArr[i] = jsonObject.getString("description");
                        batchId[i] = jsonObject.getString("id");
                    }

                    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                    batchPager.setAdapter(viewPagerAdapter);
                    // Padding is in raw pixels, not dp.
                    batchPager.setPadding(10, 50, 70, 50);
                    batchPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Records the selected page.
                            batchPagerpos = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // Made visible only after every array and the adapter are in place.
                    batchPager.setVisibility(View.VISIBLE);
                    ((ImageView) findViewById(R.id.heartImg)).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request is silent; the pager and heart image stay as the layout set them.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
