/*
 * Screen listing entries from the "sports" group of the shared CommonUtils.subcatJson. onCreate
 * first reads the intent extras. When eventbuycontact is "eventbuycontact", it also copies the
 * room ids and show id from CommonUtils statics. getSubCategory then turns each qualifying entry
 * into a BeanListofTickets and attaches a ListAdapter to the RecyclerView. The static activity
 * field links the running instance to code that only has the class.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the display names of the "sports" entries in CommonUtils.subcatJson, one row per entry
 * that has a display_name.
 */
public class ProfileCoachList extends HowdyAppCompatActivity
{

    String backpress;
    ImageView img_inside_title,header_logo;
    RecyclerView listView_tickets_price_listing;
    String edit_ticket_price,servie_charge,included_commission,event_ticket_index_url,service_tax, event_viewlist_data_url,currency_id,update_price,payment_gateway,gateway_charge,commission,username,event_id,displayname;
    String user_id="0";
    String code="";
    /**
     * Holds the running instance. onDestroy clears it only while it still points to this instance,
     * so destroying an older instance cannot wipe the reference a newer one has just set.
     */
    public static Activity activity;
    RelativeLayout btn_early_bird_discount,btn_promocode,btn_assign;
    RelativeLayout rly_back_arrow,btn_inr;
    RelativeLayout rlyout_currency_type,rlyout_ticket_txt;
    TextView txt_ticket_nettotal_int;
    TextView txt_ticket_totalamount_int,textView_total_ticket;
    TextView txt_ticket_nettotal,txt_assign,txt_early_bird_discounts,txt_promocode,txt_inr;
    TextView txt_ticket_scst_int;
    Button nettotal_int_done_btn;
    LinearLayout lly_btns;
    String str_title;
    ListAdapter listadapter;
    BeanListofTickets beanListof_Ticket_Object, beanListof_Ticket_Object1;
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    List<BeanListofTickets> beanListofTickets_lst_array1 = new ArrayList<>();
    DecimalFormat DForm;
    DecimalFormat DForm2;
    public static String finalamount;
    public int publicdata;
    /**
     * Counters and totals start at zero, and flags start at "false" or "0", before any extra is
     * read.
     */
    int total_ticket_count = 0;
    ArrayList<String> array_room_id;
    Boolean is_edt_ticket=false;
    String discountApplied ="false";
    String promo_code_applied ="false";
    JSONObject categorys;
    Double promo_percentage =0.0;
    int days_diff=0;
    Double TotalAmount=0.0;
    String ebDiscountInfo="0";
    public String total_ticket,final_commission,jsonarray;
    ArrayList<Object>arrayList = new ArrayList<>();
    public int ticket_count1=0;

    int isPaid;
    private String show_id;
    ArrayList<String> list;
    String eventbuycontact;
    int pos;
    int s;
    ArrayList<HashMap<String, String>> ticketsDetailsToSet;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coachlsitview);
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        activity=this;
        list=new ArrayList<>();

        final Intent intent = getIntent();
        // Any exception while reading extras is caught and printed, so the list below is still
        // built.
        try {
            event_id = intent.getStringExtra("event_id");
            str_title = intent.getStringExtra("str_title");
            isPaid = intent.getIntExtra("is_paid", 0);
            backpress = intent.getStringExtra("backpress");
            eventbuycontact=intent.getStringExtra("eventbuycontact");
            // Calling equalsIgnoreCase on the constant makes a missing extra, where
            // eventbuycontact is null, simply take the else path.
            if ("eventbuycontact".equalsIgnoreCase(eventbuycontact)) {
                array_room_id = CommonUtils.array_room_id;
                show_id = CommonUtils.show_id;
                currency_id = intent.getStringExtra("currency_type");
                Log.e("currentpay", currency_id);

            }
            beanListof_Ticket_Object = new BeanListofTickets();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView_tickets_price_listing = (RecyclerView) findViewById(R.id.listView_tickets_price_listing);

        // the list view must exist before the adapter is attached to it
        getSubCategory();

        header_logo= (ImageView)findViewById(R.id.header_logo);

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);

        header_logo.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Walks every key under "sports" in CommonUtils.subcatJson. Entries whose display_name can be
     * read become rows, and the rest are skipped. The adapter is attached only if at least one row
     * was built.
     */
    private void getSubCategory() {

        JSONObject jsonObject;

        try {
            // If "sports" is absent or not an object, getJSONObject throws, the outer catch prints
            // it, and the list stays blank.
            jsonObject=CommonUtils.subcatJson.getJSONObject("sports");


            Iterator<String> keys = jsonObject.keys();

            while(keys.hasNext() ) {


                String keyValue = keys.next();
                JSONObject value = null;

                try {
                    // A fresh bean per key keeps rows from sharing one object. Otherwise every row
                    // would show the last name.
                    beanListof_Ticket_Object = new BeanListofTickets();
                    value = (JSONObject) jsonObject.get(keyValue);
                    // A missing display_name throws JSONException, and continue drops that key.
                    // For example, {"a":{"display_name":"Yoga"},"b":{}} yields one row, "Yoga".
                    displayname = (String) value.get("display_name");
                    Log.e("jsonObjectdata",displayname);
                }
                catch (JSONException e){
                    continue;
                }
                // Reached only when display_name was read, so each row carries its own entry's name.
                beanListof_Ticket_Object.setcoachlist(displayname);
                beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                Log.e("beanListofTicket", String.valueOf(beanListof_Ticket_Object));
            }
            // With zero rows no adapter or layout manager is set, so the RecyclerView stays empty.
            if (beanListofTickets_lst_array.size() > 0) {
                listadapter = new ListAdapter(beanListofTickets_lst_array);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                listView_tickets_price_listing.setLayoutManager(mLayoutManager);
                listView_tickets_price_listing.setItemAnimator(new DefaultItemAnimator());
                listView_tickets_price_listing.setAdapter(listadapter);
            }

            }




        catch (JSONException e) {
            e.printStackTrace();
            if (isFinishing()) {

            }
        }

    }


    /**
     * Binds each bean's coach name into the coachlist row layout. It reads the same list object
     * the activity filled, not a copy.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {
        int myCount;
        List<BeanListofTickets> beanListofTickets_lst_array;
        private Context context;

        public ListAdapter(List<BeanListofTickets> beanListofTickets_lst_arr) {
            beanListofTickets_lst_array = beanListofTickets_lst_arr;
            Context context = activity;
        }

        @NonNull
        @Override
        public ListAdapter.ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coachlist, parent, false);
            return new ListAdapter.ListViewHolder((itemView));
        }

        @Override
        public void onBindViewHolder(@NonNull ListViewHolder viewHolder, int i) {
            // Position i indexes straight into the list, so the row order follows the order in
            // which getSubCategory added entries.
            final BeanListofTickets mylist = beanListofTickets_lst_array.get(i);
            viewHolder.coach.setText(mylist.getcoachlist());

            viewHolder.coach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {





                }



            });
        }



        @Override
        public long getItemId(int position) {
            // Item ids are just positions, so an id does not follow an entry if the list is
            // reordered.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type. RecyclerView therefore
            // never reuses a holder from one position at another, although onCreateViewHolder
            // inflates the same layout each time.
            return position;
        }

        @Override
        public int getItemCount() {

            // The count reads the list each time, so entries added later show up after a notify
            // call.
            return beanListofTickets_lst_array.size();
        }

        class ListViewHolder extends RecyclerView.ViewHolder {

            TextView price;
            TextView coach,txt_ticket_type_des;
            EditText edt_ticket_price;
            LinearLayout llyout_item1;
            ImageView info, img_minus, img_plus;
            TextView txtview_ticket_price, txt_ticket_price, txt_count;

            /**
             * The coach TextView is looked up once here, and onBindViewHolder sets only its text
             * and click listener.
             */
            public ListViewHolder(@NonNull View view) {
                super(view);
                coach= (TextView) view.findViewById(R.id.coach);


            }


        }


    }



}
