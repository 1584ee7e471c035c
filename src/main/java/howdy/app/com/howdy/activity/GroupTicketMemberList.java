/*
 * Shows one editable row per ticket seat bought for a group, lets the buyer assign each seat to
 * themselves or a relation and, when batch ids are given, to a batch, and then submits the seats.
 * onCreate expands the memberslist extra into one BeanListofTickets per seat and hands that list
 * to ListAdapter; each row's relation and batch fields are tagged with their bean, so popups and
 * network callbacks write choices back through rowBean. Relations come from a Volley GET and
 * batches from a Retrofit call, and both replace the shared modelList that
 * getRelationshipPopupList reads, so a popup shows whichever list loaded last. The Next button
 * serializes the seats to a JSON array string, and payby either posts it as an offline group
 * purchase or passes it on to PaymentActivity.
 */
package howdy.app.com.howdy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class GroupTicketMemberList extends HowdyAppCompatActivity {
    /**
     * Set to this instance in onCreate, so other code holding the class can reach or finish the
     * current screen; it points at the most recently created instance.
     */
    public static Activity activity;
    /**
     * Read from the "backpress" extra with a default of 0; only when it is 0 does onCreate take
     * firstname, avatar and email from the intent.
     */
    int backpress;//check back press update value
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Button img_btn_next;
    JSONArray mJSONArray;
    /**
     * Screen state read from extras in onCreate or set while serializing on Next; ticket_id,
     * ticket_name, total_amount, user_id and user_name are rewritten for each seat there, so
     * afterwards they hold the values of the last seat sent.
     */
    String ticket_id, ticket_name, event_id, user_id, total_amount, user_name, show_id, user_type, avatar, firstname, first_name, batch_id, batch_title, relId, group_buy, countrycode, currency_type, countrynamedeails, payby, gateway, group_contact_membership_id, group_id, memberslist, payment_page,totalamountdisplay;
    int grouppaynotoffline;
    /**
     * ticket_count is reused for each ticket type in onCreate and ends up holding the count of the
     * last type parsed.
     */
    int ticket_count, total_ticket;
    /**
     * After onCreate this holds the bean of the last row in memberslist; the name set on it in
     * onBindViewHolder is the one in the offline success message, and it backs fields that carry
     * no row bean.
     */
    BeanListofTickets beanListof_Ticket_Object;
    ArrayAdapter<String> arrayAdapter;
    ListAdapter listadapter;
    /**
     * Display strings of the popup, rebuilt on every getRelationshipPopupList call.
     */
    ArrayList<String> List;
    JSONObject Gender, jsonObject;
    RecyclerView recyclerviewticket;
    /**
     * One bean per seat, in memberslist order; the adapter and the Next handler share this same
     * list, so what a row records on its bean is what gets serialized.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    /**
     * Total seats across all ticket types, summed in onCreate; sent as total_ticket to
     * PaymentActivity, as totalQty in the group purchase, and shown in the offline success
     * message.
     */
    public int ticket_count1 = 0;
    TextView choose_batches;
    private InputMethodManager imm;
    SharedPreferences preference;
    JSONArray array;
    JSONObject object;
    /**
     * Entries for the popup: relations as relId and first_name from getRelationship, batches as
     * title and relId from batchApicall. Each successful response replaces the whole array.
     */
    JSONArray modelList;
    String Selected_list;
    /**
     * Batch id of the seat being serialized; "0" whenever the screen has no batch ids.
     */
    String batch_idd = "0";
    /**
     * The add-relation sheet; the success dialog in relationshipRegister closes it too.
     */
    BottomSheetDialog dialogBuilder; //For dialog box.
    TextView title;
    /**
     * Values from the add-relation sheet; the text fields are copied on Add, and the relationship
     * and gender values are set by their spinners' selection listeners.
     */
    String memberArraylist, str_relationship_name, str_relationship_phoneno, str_relationship_dob, str_gender, selected_item_relationship;
    EditText relationship_name1, relationship_phoneno1, relationship_dob1;
    /**
     * Passed through unchanged to Group_Dashboard after an offline purchase.
     */
    String blockuserid,grouptype;
    Button btn_cancel, btn_add;
    Spinner relationshiplist, relationship_gender;
    /**
     * Map whose values fill the relationship spinner in getRelationshipList.
     */
    JSONObject relationship;
    /**
     * Builds the screen in order: theme colors, intent extras, one row per seat, then the Back and
     * Next handlers. Row callbacks read the extras and bean list set here, so this must finish
     * first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_ticket_member_list);
        try {
            // The stored theme color is a decimal int string; a value that fails to parse leaves
            // the default status bar color.
            getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        activity=this;
        recyclerviewticket = (RecyclerView) findViewById(R.id.recyclerviewticket);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar); //Handle toolbar.
        img_inside_title_subdomain.setVisibility(View.VISIBLE);  //Header logo.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        Log.e("checj", LoginSessionManagement.getLogoUrl(this));
        img_inside_title.setVisibility(View.GONE);
        //Handle background tpe
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            // Mode "0" gives a white toolbar, dark arrow and black button text with the button
            // tinted in the theme color; modes "1" and "2" color the toolbar with the theme
            // instead, and any other value keeps the layout's own styling.
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));
            img_btn_next.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_btn_next.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
            img_btn_next.setTextColor(getResources().getColor(R.color.black));
        }

        // getStringExtra returns null for a missing key instead of throwing, so absent extras
        // leave these fields null. Note the key mapping: currency_type lands in countrynamedeails
        // and net_final_amount in totalamountdisplay.
        Intent intent = getIntent();
        try {
            memberslist = intent.getStringExtra("memberslist");
            group_id = intent.getStringExtra("group_id");
            group_contact_membership_id = intent.getStringExtra("group_contact_membership_id");
            payby = intent.getStringExtra("payby");
            gateway = intent.getStringExtra("gateway");
            backpress = intent.getIntExtra("backpress",0);
            countrycode= intent.getStringExtra("countrycode");
            countrynamedeails= intent.getStringExtra("currency_type");
            totalamountdisplay = intent.getStringExtra("net_final_amount");
            activity=this;
            batch_ids = intent.getStringExtra("batch_ids");
            group_buy = intent.getStringExtra("group_buy");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            // Kept in AddTopicActivity's static field and handed on to Group_Dashboard when the
            // offline purchase completes.
            AddTopicActivity.submitvalue= getIntent().getStringExtra("submitvalue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        choose_batches = findViewById(R.id.choose_batches);

        preference = getSharedPreferences("preference", Context.MODE_PRIVATE);

        // Without batch ids there is no batch step: the header label is hidden here and each row
        // hides its batch field in onBindViewHolder.
        if (batch_ids == null || batch_ids.length() < 1 || batch_ids.equals("")) {
            choose_batches.setVisibility(View.INVISIBLE);
        }
        //Check back press update
        if (backpress == 0) {
                // On a fresh arrival the user's name, avatar and email come from the extras; email
                // goes into the shared CommonUtils.email.
                firstname = intent.getStringExtra("firstname");
                avatar = intent.getStringExtra("avatar");
                CommonUtils.email = intent.getStringExtra("email");
        }

        try{
            // memberslist is a JSON array of ticket types, each with ticket_count, type, ticket_id
            // and price. Any parse error, a missing extra included, jumps past the adapter setup,
            // so the list then shows no rows.
            mJSONArray=new JSONArray(memberslist);
            for(int i=0;i<=mJSONArray.length()-1;i++) {
                // A new bean is made for every row, so a user or batch set on one row stays on
                // that row.
                beanListof_Ticket_Object=new BeanListofTickets();
                JSONObject ticketobject=mJSONArray.getJSONObject(i);
                ticket_count=ticketobject.getInt("ticket_count");
                String type=ticketobject.getString("type");
                String ticket_id=ticketobject.getString("ticket_id");
                String price=ticketobject.getString("price");
                // Each ticket type expands into ticket_count seats, each first assigned to the
                // logged-in user. Example: types with counts 2 and 1 give three beans whose ticket
                // strings are "2", "2" and "1", and ticket_count1 ends at 3.
                for(int j=0;j<=ticket_count-1;j++) {
                    beanListof_Ticket_Object=new BeanListofTickets();
                    beanListof_Ticket_Object.setuser_id(LoginSessionManagement.getUserId(getApplicationContext()));
                    //Take values to recycler view
                    beanListof_Ticket_Object.setType(type);
                    beanListof_Ticket_Object.setId(ticket_id);
                    String ticketcount=String.valueOf(ticket_count);
                    beanListof_Ticket_Object.setTicket(ticketcount);
                    beanListof_Ticket_Object.setupdate_price(price);
                    beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                }
                ticket_count1 += ticket_count;
            }
            // With no seats the adapter is never attached.
            if(beanListofTickets_lst_array.size()>0) {
                try {
                    listadapter = new ListAdapter(beanListofTickets_lst_array);
                    LinearLayoutManager MyLayoutManager = new LinearLayoutManager(this);
                    recyclerviewticket.setLayoutManager(MyLayoutManager);
                    recyclerviewticket.setItemAnimator(new DefaultItemAnimator());
                    recyclerviewticket.setAdapter(listadapter);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Back only closes the screen; choices made in rows are not kept anywhere.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // One JSON object per seat whose ticket string is not "0"; seats built in onCreate
               // always carry a count of at least 1, so every seat is included.
               ArrayList msge=new ArrayList();
               for(int i=0;i<beanListofTickets_lst_array.size();i++){
                   if(Integer.parseInt(beanListofTickets_lst_array.get(i).getTicket())!=0) {
                       ticket_id = beanListofTickets_lst_array.get(i).getId();
                       ticket_name = beanListofTickets_lst_array.get(i).getType();
                       total_amount = beanListofTickets_lst_array.get(i).getupdate_price();
                       user_id = beanListofTickets_lst_array.get(i).getuser_id();
                       // user_name is always read from the first seat, whatever i is.
                       user_name = beanListofTickets_lst_array.get(0).getuser_name();
                       // Without batch ids every seat goes out with batch_id "0"; otherwise the
                       // seat's chosen or default batch id is used. A seat whose batch list has
                       // not loaded still has a null id, and org.json's put drops a key given
                       // null, so that seat goes out without batch_id.
                       if (batch_ids == null || batch_ids.length() < 1 || batch_ids.equals("")) {
                           batch_idd = "0";
                       } else {
                           batch_idd = beanListofTickets_lst_array.get(i).getbatchid();
                       }
                       JSONObject object = new JSONObject();
                       try {
                           // The amount keeps its decimals, so a price of 12.50 is sent as 12.50. A
                           // parse failure on id, amount or user id is caught below and nothing is
                           // sent, so no row goes out with only some of its keys.
                           object.put("id", Integer.parseInt(ticket_id));
                           object.put("name", ticket_name);
                           object.put("amount", new BigDecimal(total_amount));
                           object.put("relation_id", Integer.parseInt(user_id));
                           if (batch_ids == null || batch_ids.length() < 1 || batch_ids.equals("")) {
                               object.put("batch_id", batch_idd);
                           }else {
                               object.put("batch_id", batch_idd);
                           }
                           object.put("user_type", "member");
                           object.put("flag", "0");
                       } catch (Exception e) {
                           e.printStackTrace();
                           return;
                       }
                       msge.add(object);
                   }
               }
               // ArrayList.toString joins each JSONObject's JSON text with ", " inside brackets,
               // so this is JSON array text such as [{"id":5,...}, {"id":5,...}], or "[]" when no
               // seat qualified; groupPay parses it back.
               String ticketjsonarry=String.valueOf(msge);
                Log.e("msg",ticketjsonarry);
                payby(ticketjsonarry);

            }
        });

    }



    /**
     * Pages of BatchFragment built from the batch arrays that batchApicall fills, one page per
     * batch in response order with an empty title. Those arrays must be loaded before the pager
     * asks for a count or a page.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position i pairs the i-th batch's schedules, day labels, title and description,
            // which batchApicall keeps index-aligned.
            return BatchFragment.newInstance
                    (stringsCalArr[position], stringsDayArr[position], titleArr[position], descArr[position]);
        }

        @Override
        public int getCount() {
            return stringsCalArr.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Binds each seat bean to a row with a relation field, a batch field and an offline member
     * field. The relation and batch fields carry the row's bean as their tag, so rowBean finds it
     * from any later callback.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {
        private Context context;
        int myCount;
        List<BeanListofTickets> beanListofTickets_lst_array;
        public ListAdapter(List<BeanListofTickets> beanListofTickets_lst_array) {
            this.beanListofTickets_lst_array = beanListofTickets_lst_array;
            this.context = context;
        }

        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.membership_list, parent, false);
            return new ListViewHolder(v);
        }
        @Override
        public void onBindViewHolder(ListViewHolder holder, int position) {
            BeanListofTickets event_Objects = beanListofTickets_lst_array.get(position);
                holder.ticketname.setText(event_Objects.getType());
                // Without these tags rowBean would fall back to beanListof_Ticket_Object, so every
                // row's choices would land on one bean.
                holder.txt_weight.setTag(event_Objects);
                holder.batches.setTag(event_Objects);
                // A row still for the logged-in user (as every row starts) shows "Myself"; a row
                // given to a relation keeps that choice in its bean and its field when bound again.
                if (event_Objects.getuser_id().equals(LoginSessionManagement.getUserId(getApplicationContext()))) {
                    holder.txt_weight.setText("Myself");
                }
                // The shared bean is the last row's own bean, so for that row each bind resets a
                // relation name chosen there to the stored firstname while its user id stays.
                beanListof_Ticket_Object.setuser_name(preference.getString("firstname", ""));
                // In offline payment mode the offline member layout is hidden and its field preset
                // to "member".
                if(group_buy.equals("offlinepayment")){
                    holder.lyoutofflinemem.setVisibility(View.GONE);
                    holder.offline_membershiplist.setText("member");
                }
            holder.offline_membershiplist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offlineMemberList(holder.offline_membershiplist);
                }
            });
            holder.txt_weight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fetches the relations first; the popup opens only when that request
                    // succeeds.
                    getRelationship(holder.txt_weight);
                }
            });
            // As in onCreate, only a null or empty batch_ids hides the field.
            if (batch_ids == null || batch_ids.length() < 1) {
                holder.batches.setVisibility(View.GONE);
            } else {
                // Every bind with batch ids fetches the batches again; the "firsttime" call only
                // fills the default batch and opens no popup.
                batchApicall(holder.batches,"firsttime");
            }

            holder.batches.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (batch_ids == null || batch_ids.length() < 1) {
                        holder.batches.setVisibility(View.GONE);
                    } else {
                        // A tap fetches the list again and opens the batch popup once it has
                        // loaded.
                        batchApicall(holder.batches,"onclick");
                    }
                }
            });

            // Returning true keeps the framework from calling onTouchEvent itself, so the manual
            // call here is what still produces focus and the click; the soft keyboard is hidden on
            // every touch of the field.
            holder.batches.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.onTouchEvent(event);
                    hideDefaultKeyboard(v);
                    return true;
                }
            });

            // Same touch handling as the batch field: the tap still reaches the click listener and
            // the keyboard stays hidden.
            holder.txt_weight.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.onTouchEvent(event);
                    hideDefaultKeyboard(v);
                    return true;
                }
            });

        }

        @Override
        public int getItemCount() {
            return beanListofTickets_lst_array.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class ListViewHolder extends RecyclerView.ViewHolder {
            TextView ticketname;
            EditText txt_weight, batches, offline_membershiplist;
            LinearLayout llyout_item1,lyoutofflinemem;
            public ListViewHolder(View itemView) {
                super(itemView);

                ticketname = (TextView) itemView.findViewById(R.id.ticketname);
                txt_weight= (EditText) itemView.findViewById(R.id.weight);
                batches= (EditText) itemView.findViewById(R.id.batches);
                offline_membershiplist= (EditText) itemView.findViewById(R.id.offline_membershiplist);
                lyoutofflinemem= (LinearLayout) itemView.findViewById(R.id.lyoutofflinemem);
            }
        }
    }


    /**
     * Opens a list dialog over modelList for the given field. The list argument picks the mode:
     * "relationship" reads first_name and adds Myself and Others, "batches" reads title and stores
     * the batch id, and any other value, as from offlineMemberList, reads title and only sets the
     * text. modelList must already be loaded.
     */
    public void getRelationshipPopupList(EditText txt_id,String list) {
        final AlertDialog alertDialog = new AlertDialog.Builder((activity)).create();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View dialogView = inflater.inflate(R.layout.list_view_common, null);

        // Initialize Views
        final ListView like_list = dialogView.findViewById(R.id.like_list);
        TextView liked_by = dialogView.findViewById(R.id.liked_by);
        liked_by.setText(R.string.relationship_list);
        ImageView close = dialogView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // An entry missing its key keeps the previous first_name, so that name is added again.
        List = new ArrayList<>();
        for (int l = 0; l < modelList.length(); l++) {
            try {
                    JSONObject etLang = modelList.getJSONObject(l);
                    if(list.equals("relationship")) {
                        first_name = etLang.getString("first_name");
                    }
                    else{
                        first_name = etLang.getString("title");
                    }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            List.add(first_name);
        }
        if(list.equals("relationship")) {
            // Myself goes first and Others last: after Myself is inserted the list holds
            // modelList.length()+1 names, so that index is the end. With three relations the list
            // is Myself, the three names, Others.
            List.add(0,"Myself");
            List.add(modelList.length()+1,"Others");
        }
        arrayAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, List);
        like_list.setAdapter(arrayAdapter);
        like_list.setSelection(0);
        like_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long arg3) {
                Selected_list = String.valueOf(like_list.getItemAtPosition(pos));
                // Every entry whose text equals the pick is applied in turn, so with duplicate
                // names the last match wins.
                for (int l = 0; l < modelList.length(); l++) {
                    try {
                        JSONObject item= modelList.getJSONObject(l);
                        // Batch entries are compared by "title" and set the batch id; relationship
                        // entries are compared by "first_name". Both are written to the row's bean.
                        if(list.equals("batches")){
                            batch_title=item.getString("title");
                            if (Selected_list.equals(batch_title)){
                                batch_id=item.getString("relId");
                                rowBean(txt_id).setbatchid(batch_id);
                            }
                        }
                        else {
                            if(list.equals("relationship")) {
                                first_name = item.getString("first_name");
                                if (Selected_list.equals(first_name)) {
                                    relId = item.getString("relId");
                                    rowBean(txt_id).setuser_name(first_name);
                                    rowBean(txt_id).setuser_id(relId);
                                }
                            }
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A relation literally named Myself or Others is matched by the loop first and
                // then handled by the fixed branch below.
                if(list.equals("relationship")) {
                    if(Selected_list.equals("Myself")){
                        // Myself clears the text rather than writing "Myself"; the label comes
                        // back when the row is next bound.
                        txt_id.setText("");
                        relId = LoginSessionManagement.getUserId(getApplicationContext());
                        rowBean(txt_id).setuser_name(preference.getString("firstname", ""));
                        rowBean(txt_id).setuser_id(relId);
                    }else if(Selected_list.equals("Others")) {
                        txt_id.setText("");
                        // Others hands the same field to the add-relation sheet, which fills it
                        // only after the server accepts the new relation.
                        addRelationship(txt_id);
                    }
                    else {
                        txt_id.setText(Selected_list);
                    }
                }
                else {
                    txt_id.setText(Selected_list);
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * Fetches the user's relations with Volley, rebuilds modelList from them and opens the
     * relationship popup for the field. A progress dialog that cannot be cancelled stays up until
     * a response or error arrives.
     */
    private void getRelationship(EditText editText) {
        String getState = null;
        getState = HowdyUtils.getchild(LoginSessionManagement.getAccessToken(getApplicationContext()));
        //progress dialog
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // volly request
        Log.e("GET_TOKEN", getState);
        // The request is handed to CommonUtils.timeOutError; Volley uses getParams only for a
        // request body, which this GET does not send.
        CommonUtils.timeOutError(this, getState, new StringRequest(Request.Method.GET, getState,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            dialog.cancel();
                            JSONObject object = null;
                            try {
                                object = new JSONObject(response);
                                JSONObject errorobject = object.getJSONObject("error");
                                int errorcode = errorobject.getInt("code");
                                // Only error code 0 with a data array opens the popup; any other
                                // code just closes the progress dialog.
                                if (errorcode == 0 && object.has("data")) {
                                    JSONArray countryArray = object.getJSONArray("data");
                                    JSONObject countryObject;
                                    int len= countryArray.length();
                                    JSONObject modelObj = null;
                                    modelList = new JSONArray();
                                    for (int i = 0; i < countryArray.length(); i++) {
                                      modelObj = new JSONObject();
                                        countryObject = countryArray.getJSONObject(i);
                                        // user_image_url and relationship_id are read but not
                                        // stored; a relation missing either key throws, ending the
                                        // loop before the popup opens.
                                        String user_thumb = countryObject.getString("user_image_url");
                                        String first_name = countryObject.getString("first_name");
                                        int relationship_id = countryObject.getInt("relationship_id");
                                        String id = countryObject.getString("user_id");
                                        // relId holds the relation's user_id, which the Next
                                        // handler later sends as that seat's relation_id.
                                        modelObj.put("relId", id);
                                        modelObj.put("first_name", first_name);
                                        modelList.put(modelObj);
                                       }
                                    getRelationshipPopupList(editText,"relationship");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        dialog.cancel();
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;

            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        });
    }

    /**
     * Bottom sheet for adding a relation; on success the new relation becomes the user of the
     * row's bean.
     */
    public void addRelationship(EditText editText) {
        //dialog box
        dialogBuilder = new BottomSheetDialog(this);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.relationshiplist, null);

        title = (TextView) dialogView.findViewById(R.id.title);
        relationshiplist = (Spinner) dialogView.findViewById(R.id.relationshiplist);

        btn_cancel= (Button) dialogView.findViewById(R.id.btn_cancel);
        btn_add= (Button) dialogView.findViewById(R.id.btn_add);

        relationship_name1 = (EditText) dialogView.findViewById(R.id.relationship_name);
        relationship_phoneno1 = (EditText) dialogView.findViewById(R.id.relationship_phoneno);
        relationship_dob1 = (EditText) dialogView.findViewById(R.id.relationship_dob);
        relationship_gender = (Spinner) dialogView.findViewById(R.id.relationship_gender);

        relationship= CommonUtils.getRelationShip();
        Gender= CommonUtils.getgender();

        // Touching the date field never raises the keyboard; the tap still reaches the click
        // listener that opens the date picker.
        relationship_dob1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent(event);
                hideDefaultKeyboard(relationship_dob1);
                return true;
            }
        });


        relationship_dob1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today and cannot go past now. Months are zero-based: picking
                // 5 March 1990 passes month 2 and is stored as 1990-03-05, with Locale.US keeping
                // the digits ASCII.
                final Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(GroupTicketMemberList.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        mcurrentDate.set(Calendar.YEAR, selectedyear);
                        mcurrentDate.set(Calendar.MONTH, selectedmonth);
                        mcurrentDate.set(Calendar.DAY_OF_MONTH, selectedday);
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                        relationship_dob1.setText(mSimpleDateFormat.format(mcurrentDate.getTime()));
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePicker.show();
            }
        });

        relationship_dob1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once a date has been filled in, its earlier error mark is removed.
                if (s.length() > 0)
                    relationship_dob1.setError(null);
            }
        });

        // Both need the spinners found and the two maps loaded above, so they run after those
        // steps.
        getRelationshipList();
        get_gender();


        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order, each setting one error and clearing the rest: name first,
                // then phone, then birth date.
                if (relationship_name1.getText().toString().equals("")) {

                    relationship_dob1.setError(null);
                    relationship_phoneno1.setError(null);
                    relationship_name1.setError(getApplicationContext().getResources().getString(R.string.PleaseEntername));

                } else if (!relationship_phoneno1.getText().toString().equals("") && relationship_phoneno1.getText().toString().length() > 9 && relationship_phoneno1.getText().toString().length() <= 10) {

                    // The phone test above accepts exactly 10 characters: 9 fails, 11 fails, and
                    // an empty phone fails too.
                    if (relationship_dob1.getText().toString().equals("")) {
                        relationship_dob1.setError(getApplicationContext().getResources().getString(R.string.err_msg_dob));
                        relationship_name1.setError(null);
                        relationship_phoneno1.setError(null);

                    } else {

                        relationship_dob1.setError(null);
                        relationship_name1.setError(null);
                        relationship_phoneno1.setError(null);

                        // Kept in fields because relationshipRegister's getParams reads them when
                        // Volley builds the request body.
                        str_relationship_name = relationship_name1.getText().toString();
                        str_relationship_phoneno = relationship_phoneno1.getText().toString();
                        str_relationship_dob = relationship_dob1.getText().toString();
                        relationshipRegister(editText, str_relationship_name);
                    }
                } else {

                    relationship_dob1.setError(null);
                    relationship_name1.setError(null);
                    relationship_phoneno1.setError(getApplicationContext().getResources().getString(R.string.EnterValidMobile));

                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without touching the row; the field stays empty after
                // the Others choice.
                dialogBuilder.cancel();
            }
        });

        dialogBuilder.setContentView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Fills the relationship spinner with the values of relationship, skipping any value getString
     * cannot read. The chosen text, not its key, is what relationshipRegister posts as
     * relationship_id.
     */
    public void getRelationshipList() {

        List<String> wordList = new ArrayList<String>();
        for(Iterator iter = relationship.keys(); iter.hasNext();) {
            try {
                wordList.add(relationship.getString((String) iter.next()));
            } catch (Exception e) {
            }
        }
        ArrayAdapter countryAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, wordList);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationshiplist.setAdapter(countryAdapter);

        relationshiplist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selected_item_relationship= String.valueOf(relationshiplist.getItemAtPosition(position));
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fills the gender spinner the same way from Gender and keeps the chosen text in str_gender.
     */
    private void get_gender() {
        /*Preparing Gender Spinner*/
        List<String> timeEvent = new ArrayList<>();
        Log.e("timeEvent11", String.valueOf(timeEvent));
        Iterator iter = Gender.keys();
        Log.e("keys", String.valueOf(iter));
        for(; iter.hasNext();) {
            try {
                timeEvent.add(Gender.getString((String) iter.next()));
            } catch (Exception e) {
            }
        }
        ArrayAdapter timeAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, timeEvent);
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationship_gender.setAdapter(timeAdapter);
        relationship_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                str_gender = String.valueOf(relationship_gender.getItemAtPosition(position));
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Posts the new relation; on error code 0 with data, the returned id and username replace the
     * user of the row's bean.
     */
    private void relationshipRegister(final EditText editText, String str_relationship_name) {
        String url = HowdyUtils.relationshipregister(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("relationship_url", url);
        //progress dialog
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // volly request
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("updateProfiesponse", response);
                        JSONObject obj = null;
                        try {

                            obj = new JSONObject(response);
                            JSONObject errorobject = obj.getJSONObject("error");
                            dialog.cancel();
                            if (errorobject.getInt("code") == 0) {
                                if (obj.has("data")) {
                                    JSONObject ticketobject = obj.getJSONObject("data");
                                    // The new relation's id and username go onto the row's bean,
                                    // so the next serialization sends it as relation_id.
                                    relId = ticketobject.getString("id");
                                    String username = ticketobject.getString("username");
                                    rowBean(editText).setuser_id(relId);
                                    rowBean(editText).setuser_name(username);
                                    editText.setText(str_relationship_name);
                                    // This Dialog hides the progress dialog of the same name, so
                                    // the OK handler below closes the success dialog and then the
                                    // add-relation sheet.
                                    final Dialog dialog = new Dialog(GroupTicketMemberList.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);
                                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    textView_display_msg.setText(R.string.success);
                                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                            dialogBuilder.cancel();
                                        }
                                    });
                                    dialog.show();

                                } else {
                                    // Success code without data shows the server message and
                                    // leaves the row unchanged.
                                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },
                new Response.ErrorListener() {


                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error only closes the progress dialog; the sheet stays open so
                        // Add can be pressed again.
                        dialog.cancel();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // first_name comes from the parameter; the other values are read from fields when
                // Volley builds the body, so they are the last ones copied on Add.
                params.put("first_name", str_relationship_name);
                params.put("relationship_id", selected_item_relationship);
                params.put("username", str_relationship_phoneno);
                params.put("dob", str_relationship_dob);
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }
        };

        // The app's one queue takes the request; any cache entry under the URL is dropped once the
        // request is queued.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(url);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    private void hideDefaultKeyboard(View v) {
        getMethodManager().hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Returns the row bean tagged on the field, or the field bean when it carries none.
     */
    private BeanListofTickets rowBean(View field) {
        Object tag = field.getTag();
        return tag instanceof BeanListofTickets ? (BeanListofTickets) tag : beanListof_Ticket_Object;
    }

    /**
     * Looks up the input method service once and caches it in imm.
     */
    private InputMethodManager getMethodManager() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imm;
    }

    /**
     * Offline payment goes straight to groupPay with the seat JSON; any other group_buy value
     * opens PaymentActivity, which receives that JSON under the group_contact_membership_id key
     * along with totals and currency.
     */
    public void payby(String membership_details) {
        if(group_buy.equals("offlinepayment")){
            groupPay(membership_details);
        }
        else {
            Intent paybyintent = new Intent(GroupTicketMemberList.this, PaymentActivity.class);
            paybyintent.putExtra("total_ticket", ticket_count1);
            paybyintent.putExtra("payment_page", "group");
            paybyintent.putExtra("currency_type", countrynamedeails);
            paybyintent.putExtra("countrycode", countrycode);
            paybyintent.putExtra("group_contact_membership_id", membership_details);
            paybyintent.putExtra("group_id", group_id);
            paybyintent.putExtra("grouppaynotoffline", grouppaynotoffline);
            paybyintent.putExtra("net_final_amount", totalamountdisplay);
            startActivity(paybyintent);
        }
    }

    /**
     * Batch ids from the intent; null or empty means no batch step. The arrays below are filled by
     * batchApicall, one slot per batch, and read by ViewPagerAdapter.
     */
    String batch_ids;
    String[] titleArr,descArr,batchId;
    ArrayList [] stringsCalArr,stringsDayArr;
    /**
     * Fetches the batches for batch_ids with Retrofit, rebuilds the batch arrays and modelList,
     * and gives the row a default batch if it has none. With "onclick" it then opens the batch
     * popup; with "firsttime" it only sets the default. Retrofit delivers the callback on the main
     * thread, so the field is updated directly.
     */
    private void  batchApicall(EditText batches,String Views){
        String getState = null;
        getState = HowdyUtils.batchcallApi(LoginSessionManagement.getAccessToken(this), batch_ids);
        Log.e("_url url", getState);
        Api service = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> getdata = service.getApiRequest(getState);
        getdata.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                try {
                    // A missing body throws here and is caught, leaving the arrays and modelList
                    // as they were.
                    JSONObject contentData = new JSONObject(response.body().string());
                    if (contentData.has("data")) {
                        JSONArray objects = contentData.getJSONArray("data");
                        stringsCalArr = new ArrayList[objects.length()];
                        stringsDayArr = new ArrayList[objects.length()];
                        titleArr=new String[objects.length()];
                        descArr = new String[objects.length()];
                        batchId=new String[objects.length()];
                        JSONObject modelObj = null;
                        modelList = new JSONArray();
                        for (int i = 0; i < objects.length(); i++){
                            modelObj = new JSONObject();
                            JSONObject obj = objects.getJSONObject(i);
                            JSONObject object = obj.getJSONObject("calendar_details");

                            ArrayList<String> strings = new ArrayList<>();
                            ArrayList<String> days = new ArrayList<>();

                            // Days are read in a fixed Sunday-to-Saturday order whatever the JSON
                            // order, and absent days are skipped, so labels and schedules stay
                            // paired by index. Example: a value of ["09:00","10:00"] loses its
                            // brackets, gains a space after the comma and has its quotes turned
                            // into spaces, giving " 09:00 ,  10:00 ".
                            if (object.has("Sunday")) {
                                String dayDetails = object.getString("Sunday").replace("[", "").replace("]", "").replace(",",", ").replace('"', ' ');
                                days.add("Sunday : ");
                                strings.add(dayDetails);
                            }

                            if (object.has("Monday")) {
                                String dayDetails = object.getString("Monday").replace("[", "").replace("]", "").replace(",",", ").replace('"', ' ');
                                days.add("Monday : ");
                                strings.add(dayDetails);
                            }

                            if (object.has("Tuesday")) {
                                String dayDetails = object.getString("Tuesday").replace("[", "").replace("]", "").replace(",",", ").replace('"', ' ');
                                days.add("Tuesday : ");
                                strings.add(dayDetails);
                            }

                            if (object.has("Wednesday")) {
                                String dayDetails = object.getString("Wednesday").replace("[", "").replace("]", "").replace(",",", ").replace('"', ' ');
                                days.add("Wednesday : ");
                                strings.add(dayDetails);
                            }

                            if (object.has("Thursday")) {
                                String dayDetails = object.getString("Thursday").replace("[", "").replace("]", "").replace(",",", ").replace('"', ' ');
                                days.add("Thursday : ");
                                strings.add(dayDetails);
                            }

                            if (object.has("Friday")) {
                                String dayDetails = object.getString("Friday").replace("[", "").replace("]", "").replace(",",", ").replace('"', ' ');
                                days.add("Friday : ");
                                strings.add(dayDetails);
                            }

                            if (object.has("Saturday")) {
                                String dayDetails = object.getString("Saturday").replace("[", "").replace("]", "").replace(",",", ").replace('"', ' ');
                                days.add("Saturday : ");
                                strings.add(dayDetails);
                            }
                            stringsCalArr[i] = strings;
                            stringsDayArr[i] = days;

                            titleArr[i] = obj.getString("title");
                            descArr[i] = obj.getString("description");
                            batchId[i] = obj.getString("id");
                            modelObj.put("title", obj.getString("title"));
                            modelObj.put("relId", obj.getString("id"));
                            modelList.put(modelObj);
                            // A row with no batch yet gets the first one; a batch already chosen
                            // stays when the row is bound or its field tapped again.
                            if (rowBean(batches).getbatchid() == null) {
                                batches.setText(objects.getJSONObject(0).getString("title"));
                                rowBean(batches).setbatchid(objects.getJSONObject(0).getString("id"));
                            }

                        }
                        // Only a tap asks for the popup, and only after the whole list has been
                        // built.
                        if(Views.equals("onclick")){
                            getRelationshipPopupList(batches,"batches");
                        }
                   }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing and shows nothing.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }


    /**
     * Posts the seats as an offline group purchase with Retrofit and, on success, shows a
     * confirmation whose OK opens the group dashboard and closes this flow.
     */
    private void  groupPay(String membership_details){
        Api service = ServiceGenerator.createService(Api.class, this);
        String url = HowdyUtils.groupBuy(LoginSessionManagement.getAccessToken(this));
        try {
            // The seat JSON from the Next handler is parsed back into org.json and each entry
            // re-parsed into a Gson object, since the request body is a Gson JsonObject.
            array = new JSONArray(membership_details);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        JsonObject params = new JsonObject();
        params.addProperty("group_id", group_id);
        params.addProperty("totalAmt",totalamountdisplay);
        params.addProperty("totalQty",ticket_count1);
        // No gateway is used for an offline purchase, so its id is sent empty.
        params.addProperty("payment_gateway_id","");
        params.addProperty("mode","mobile");
        params.addProperty("offline","offline");
        // Only the exact string "0" marks a trial; a total such as "0.00" sends trial as an empty
        // string.
        if(totalamountdisplay.equals("0")) {
            params.addProperty("trial", "trial");
        }else{
            params.addProperty("trial", "");
        }
        params.addProperty("user_type","member");
        JsonArray jsonArr = new JsonArray();
        for(int i=0;i<=array.length()-1;i++) {
            object=new JSONObject();
            try {
                jsonObject = array.getJSONObject(i);
                String js = jsonObject.toString();
                jsonArr.add((JsonObject) new JsonParser().parse(js));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.add("membership_details", jsonArr);
        Call<ResponseBody> call = service.groupPayment(url,params);
        Log.e("call", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // An HTTP failure or an empty body shows the response's status message and
                    // stops.
                    if (!response.isSuccessful() || response.body() == null) {
                        Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject result = new JSONObject(response.body().string());
                    JSONObject error = result.optJSONObject("error");
                    // A missing error object counts as success; a non-zero code shows the server's
                    // message.
                    if (error != null && error.optInt("code") != 0) {
                        Toast.makeText(getApplicationContext(), error.optString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final Dialog dialog = new Dialog(GroupTicketMemberList.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // ticket_count1 supplies the seat count, and the name comes from
                    // beanListof_Ticket_Object rather than from each seat's relation.
                    textView_display_msg.setText(getString(R.string.Your) +ticket_count1+" )free tickets have been assigned to " + beanListof_Ticket_Object.getuser_name());

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            // OK opens the dashboard with the group as event_id, finishes the two
                            // earlier screens through their static activity fields, then finishes
                            // this one.
                            Intent add_booking_preview = new Intent(GroupTicketMemberList.this, Group_Dashboard.class);
                            add_booking_preview.putExtra("event_id",group_id);
                            add_booking_preview.putExtra("blockuserid",blockuserid);
                            add_booking_preview.putExtra("grouptype",grouptype);
                            add_booking_preview.putExtra("submitvalue",AddTopicActivity.submitvalue);
                            startActivity(add_booking_preview);
                            GroupTicketPayActivity.activity.finish();
                            OfflineMember.activity.finish();
                            finish();

                        }
                    });
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t){
                // A network failure is only logged; the user sees no message.
                Log.d("Error", String.valueOf(t.getMessage()));
            }

        });

    }

    /**
     * Opens the shared popup in its plain mode: it reads titles from whatever modelList last held
     * and only sets this field's text.
     */
    public void offlineMemberList(EditText offline_membershiplist){
        getRelationshipPopupList(offline_membershiplist,"offlineMemberList");
    }
}
