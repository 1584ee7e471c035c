/*
 * Runs an event search screen with a keyword field, a place field that offers Places autocomplete,
 * and a grid of event categories with checkboxes, all feeding a results list. onCreate themes the
 * bars from session values and seeds the place field by reverse-geocoding the GPS position on a
 * worker thread. It then starts the category request. A keyword search calls explore_call
 * directly; checking a category first forward-geocodes the place text off the main thread, stores
 * the category and coordinates in the session, then calls explore_call on the main thread.
 * explore_call parses events into eventsObjectArray, the same list the results adapter was built
 * on, and hands that list to the adapter, while search_admin_list_data fills a separate
 * single-event detail panel from the keyword.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofCategory;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.EventTicketObj;
import howdy.app.com.howdy.util.TcketDetailsEntity;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Worker threads here run only the blocking lookups (reverse and forward geocoding, Places
 * requests); their results reach views through View.post or the Filter's publishResults.
 */
public class EventSearch extends HowdyAppCompatActivity {

    /**
     * Results list; also used as the view whose post() moves the forward-geocoding result from the
     * worker thread back to the main thread.
     */
    RecyclerView recyclerView;

    /**
     * Receives a Category_ListAdapter only after getEventCategory has parsed at least one
     * category.
     */
    GridView gridView_category;
    TextView search_btn;

    /**
     * Keyword field. explore_call clears it after building each request URL, so a later category
     * check sends an empty keyword unless the user types again.
     */
    EditText search_edtxt;
    /**
     * Place field: seeded from the GPS position in onCreate, offered Places suggestions while
     * typing, and forward-geocoded when a category is checked; blank text blocks the category
     * search.
     */
    AutoCompleteTextView location_addressatv;
    private ArrayList<HashMap<String, String>> search_event_array_list;
    /**
     * rlyout_click_explore is hidden once results or the detail panel are shown;
     * rly_search_event_detail is the single-event panel filled by search_admin_list_data.
     */
    RelativeLayout rlyout_click_explore,rly_search_event_detail;

    /**
     * Hidden when a detail reply succeeds, making room for the detail panel.
     */
    LinearLayout search_linear_layouts;
    ImageView search_event_img;
    /**
     * The first five are bound in onCreate and set from a successful detail reply: organiser first
     * name, title, address, "month date" and time.
     */
    TextView search_txt_by_name,search_txt_name,search_txt_address,search_txt_month_and_date,search_txt_time,searchDeleteEvent,searchBlockUser;
    /**
     * img_inside_title is hidden and img_inside_title_subdomain shows the session logo;
     * search_img_icon_1 reflects the event type and search_img_icon_3 the paid flag in the detail
     * panel.
     */
    ImageView img_back_arrow, search_img_icon_1, search_img_icon_2, search_img_icon_3, search_img_icon_4,img_inside_title,img_inside_title_subdomain;
    /**
     * Set from the "id" and "user_id" of the last successful detail reply; null before that.
     */
    String search_get_user_id,searched_id;
    /**
     * Hidden in onCreate, though it still receives the theme color as its background.
     */
    Button img_btn_next;
    View rlyout_top;
    RelativeLayout headerlogo;

    /**
     * Scratch bean reused while parsing categories; each loop pass assigns a new instance before
     * adding it, so list entries are distinct. getView declares a local with the same name, so
     * check listeners capture the bound row's bean, not this field.
     */
    BeanListofCategory beanListofCategory_Obj;

    /**
     * Backing list for the category grid and holder of each category's checked flag.
     * getEventCategory replaces it with a new list, and Category_ListAdapter reads the field on
     * each call, so an existing grid adapter sees the replacement.
     */
    List<BeanListofCategory> beanListofCategoryList_Array = new ArrayList<>();

    /**
     * Built once in onCreate over eventsObjectArray; explore_call refills that list and calls
     * update on this adapter.
     */
    EventListAdapter eventtListAdapter;

    /**
     * Current GPS position, 0.0 until GPSTracker supplies it; used only to seed the place field.
     * explore_call's latitude and longitude parameters shadow these fields and carry the geocoded
     * place instead.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    Toolbar toolbar ;
    /**
     * Shared between explore_call and eventtListAdapter: cleared and refilled by each successful
     * search.
     */
    List<EventsObject> eventsObjectArray = new ArrayList<>();

    /**
     * Binds views, applies the session theme, wires the search button and back arrow, seeds the
     * place field from GPS, attaches the results adapter and requests categories. setContentView
     * must come first, since every findViewById below reads from that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_search_layout);

        // The theme color is stored as a decimal string of a packed ARGB int; for example "-1"
        // parses to 0xFFFFFFFF, opaque white. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException here.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView)findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow=(ImageView)findViewById(R.id.img_back_arrow);
        img_btn_next = (Button)findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        gridView_category = (GridView) findViewById(R.id.gridView_category);
        rlyout_click_explore=(RelativeLayout)findViewById(R.id.rlyout_click_explore);

        search_btn = (TextView) findViewById(R.id.search_btn_key);
        search_edtxt = (EditText) findViewById(R.id.search_edit);
        location_addressatv= (AutoCompleteTextView) findViewById(R.id.location_addressatv);
        // Each edit of the place field runs the adapter's Filter, which calls autocomplete off the
        // main thread and swaps in the returned descriptions.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(EventSearch.this, R.layout.auto_complete_text_layout));
        rly_search_event_detail=(RelativeLayout)findViewById(R.id.search_event_details);


        search_linear_layouts = (LinearLayout)findViewById(R.id.search_linear_layouts);
        search_event_img =(ImageView)findViewById(R.id.event_img);
        search_txt_by_name =(TextView) findViewById(R.id.txt_by_name);
        search_txt_name =(TextView) findViewById(R.id.txt_name);
        search_txt_address =(TextView)findViewById(R.id.txt_address);
        search_txt_month_and_date =(TextView) findViewById(R.id.txt_month_and_date);
        search_txt_time =(TextView) findViewById(R.id.txt_time);
        search_img_icon_1 =(ImageView)findViewById(R.id.img_icon_1);
        search_img_icon_2 =(ImageView)findViewById(R.id.img_icon_2);
        search_img_icon_3 =(ImageView)findViewById(R.id.img_icon_3);
        search_img_icon_4 =(ImageView)findViewById(R.id.img_icon_4);
        toolbar = findViewById(R.id.toolbar);




        // The subdomain logo replaces the default header logo; Glide loads the session's logo URL
        // into it asynchronously.
        img_inside_title.setVisibility(View.GONE);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        img_btn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


        // Background mode "0" gives a white toolbar with back_arrow, "1" a theme-colored toolbar
        // with back_arrow_icon, and "2" a theme-colored toolbar with back_arrow. Any other value
        // leaves the toolbar and arrow as the layout defines them.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        else
            if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2"))
            {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }


        //for event_search_button
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: it marks the field with an error and
                // sends nothing.
                if (search_edtxt.getText().toString().trim().equals("")) {
                    search_edtxt.setError(getString(R.string.EnterSearchValue));
                }
                else
                {
                    String searchKey = search_edtxt.getText().toString().trim();
                    Log.e("searchKey",searchKey);
                    if (searchKey != null && !searchKey.isEmpty())
                    {
                        // Empty category and coordinates make explore_call use the keyword-only
                        // search URL; for example "jazz" becomes a keyword search with no place
                        // filter.
                        explore_call("","","",searchKey);

                    }
                    else
                    {
                        showDialogPopup(getString(R.string.type_keywords));
                    }
                }
            }

        });

        //for get current lat,long and address in set autocomplete

        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        // Any exception from the provider check or GPSTracker is swallowed, leaving latitude and
        // longitude at 0.0 and the place field blank, so the user must type a place before
        // checking a category.
        try  {
        // The position is read and the field seeded only when the GPS provider is enabled;
        // otherwise the field starts empty.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            GPSTracker gpsTracker = new GPSTracker(EventSearch.this);
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            // This fills location_addressatv with the current place as its starting text. The
            // returned string is ignored here. The lookup runs on a worker thread.
            new Thread(() -> getLocationAddress(latitude, longitude)).start();
        }
    }catch (Exception ex){}

        // The adapter is given eventsObjectArray itself, the list explore_call clears and refills.
        eventtListAdapter = new EventListAdapter(eventsObjectArray,EventSearch.this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(EventSearch.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(eventtListAdapter);

        // Starts the category request; its reply builds the grid adapter asynchronously.
        getEventCategory();

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back arrow behaves like the system back button.
                onBackPressed();
            }
        });
    }
    /**
     * Looks up one event by the trimmed keyword and shows it in the detail panel. A non-cancelable
     * progress dialog covers the screen until Volley calls either listener, and each listener
     * dismisses it first. A reply with Error "false" hides the explore panel and fills the detail
     * panel; any other Error value shows the server's message in a dialog.
     */
    private void search_admin_list_data() {

        String search_admin_list_url=HowdyUtils.Search_event_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()),search_edtxt.getText().toString().trim());

        Log.e("search_admin_list_url",search_admin_list_url);

        final ProgressDialog dialog =  new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET,search_admin_list_url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // A null body or one starting with "<HTML>" is treated as a non-JSON page
                        // and ignored once the dialog has closed.
                        if (response != null && !response.startsWith("<HTML>")) {


                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Both keys are required: a missing one throws JSONException,
                                // which is printed below and leaves the screen unchanged. "Error"
                                // is compared as text, and org.json's getString turns a JSON
                                // boolean false into "false", so either form matches.
                                String error = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                if(error.equals("false"))
                                {
                                    // The panels are switched before "data" is checked, so a
                                    // success reply without "data" shows the detail panel with
                                    // whatever it last held.
                                    rlyout_click_explore.setVisibility(View.GONE);
                                    rly_search_event_detail.setVisibility(View.VISIBLE);
                                    search_linear_layouts.setVisibility(View.GONE);
                                    if (jsonObject.has("data")) {

                                        HashMap<String, String> list_event_map = new HashMap<>();
                                        search_event_array_list=new ArrayList<HashMap<String, String>>();
                                        // Here "data" is one object, not an array. Each getString
                                        // below requires its key, including values that are never
                                        // displayed, so any absent key throws before the views are
                                        // set.
                                        JSONObject  list_detail_list = jsonObject.getJSONObject("data");
                                        searched_id=(list_detail_list.getString("id"));
                                        search_get_user_id=(list_detail_list.getString("user_id"));
                                        String search_name = (list_detail_list.getString("title"));
                                        String search_get_description = (list_detail_list.getString("description"));
                                        String search_address = (list_detail_list.getString("address"));
                                        String searchEvent_latitude = (list_detail_list.getString("latitude"));
                                        String searchEvent_longitude = (list_detail_list.getString("longitude"));
                                        String event_type_id = (list_detail_list.getString("event_type_id"));
                                        String search_get_is_active = (list_detail_list.getString("is_active"));
                                        String search_chatroom_id = (list_detail_list.getString("chatroom_id"));
                                        String search_guest_invite = (list_detail_list.getString("guest_invite"));
                                        String search_is_paid = (list_detail_list.getString("is_paid"));
                                        String search_is_guest = (list_detail_list.getString("is_guest"));

                                        // event_type and user.user_profile must be nested objects;
                                        // getJSONObject throws otherwise.
                                        String search_getEvent_typeId = (list_detail_list.getJSONObject("event_type").getString("id"));
                                        String search_eventType_name = (list_detail_list.getJSONObject("event_type").getString("name"));

                                        String get_user_id = (list_detail_list.getJSONObject("user").getString("id"));
                                        String get_user_profile_id = (list_detail_list.getJSONObject("user").getJSONObject("user_profile").getString("id"));
                                        String search_user_profile__frist_name = (list_detail_list.getJSONObject("user").getJSONObject("user_profile").getString("first_name"));
                                        String event_date = (list_detail_list.getString("event_date"));
                                        String event_month = (list_detail_list.getString("event_month"));
                                        String event_time = (list_detail_list.getString("event_time"));
                                        String search_img_url = (list_detail_list.getString("image_url"));

                                        search_txt_name.setText(search_name);
                                        search_txt_address.setText(search_address);
                                        search_txt_by_name.setText(search_user_profile__frist_name);
                                        // Month and day are joined with one space; for example
                                        // "Mar" and "14" show as "Mar 14".
                                        search_txt_month_and_date.setText(event_month+" "+event_date);
                                        search_txt_time.setText(event_time);

                                        // A non-empty URL is loaded by Glide; an empty string
                                        // shows the howdy_noimg placeholder.
                                        if (search_img_url != null) {
                                            if (!search_img_url.equals("")) {
                                                Glide.with(getApplicationContext()).load(search_img_url).into(search_event_img);

                                            } else {

                                                Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(search_event_img);
                                            }
                                        }
                                        // "Public" sets the unlock icon and "Private" the lock
                                        // icon; any other name hides the icon. The comparison is
                                        // case-sensitive.
                                        if(search_eventType_name!=null) {
                                            if (search_eventType_name.equals("Public")) {
                                                search_img_icon_1.setBackgroundResource(R.drawable.icon_unlock);
                                            } else {
                                                if (search_eventType_name.equals("Private")) {
                                                    search_img_icon_1.setBackgroundResource(R.drawable.icon_lock);
                                                } else {
                                                    search_img_icon_1.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                        // "0" hides the paid icon and "1" shows it; any other
                                        // value leaves its visibility as it was.
                                        if(search_is_paid!=null) {
                                            if (search_is_paid.equals("0")) {
                                                search_img_icon_3.setVisibility(View.GONE);
                                            } else {
                                                if (search_is_paid.equals("1")) {
                                                    search_img_icon_3.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // Failure path: the detail panel is hidden and a title-less
                                    // dialog with a transparent background shows the server
                                    // message. OK and cancel both just close it, and touches
                                    // outside are ignored.
                                    rly_search_event_detail.setVisibility(View.GONE);
                                    final Dialog alertDialog = new Dialog(EventSearch.this);
                                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    alertDialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    // set the custom dialog
                                    ImageView imageView_success = (ImageView) alertDialog.findViewById(R.id.imageView_success);
                                    TextView textView_howdy = (TextView) alertDialog.findViewById(R.id.textView_howdy);

                                    TextView textView_display_msg = (TextView) alertDialog.findViewById(R.id.textView_display_msg);
                                    RelativeLayout rly_button_ok = (RelativeLayout) alertDialog.findViewById(R.id.rly_button_ok);
                                    RelativeLayout rly_button_cancel = (RelativeLayout) alertDialog.findViewById(R.id.rly_button_cancel);
                                    // The text comes from the reply's "message" key, which was
                                    // read before the Error check.
                                    textView_display_msg.setText(message);

                                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialog.cancel();
                                        }
                                    });
                                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialog.cancel();
                                        }
                                    });
                                    alertDialog.show();

                                }

                            }catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                        }
                    } }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A Volley error only closes the dialog; the panels stay as they were.
                dialog.dismiss();
            }
        });
        // This method creates a new RequestQueue per call with Volley.newRequestQueue, unlike
        // explore_call, which uses the application's shared queue. The cache entry for the URL is
        // removed right after the request is queued.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(search_admin_list_url);
    }
    /**
     * Fetches the category list and fills the grid. Each element of the "data" array must carry
     * "id", "name" and "image_url", which become one BeanListofCategory. A null or "<HTML>" reply
     * shows the internet toast, while a Volley error only closes the progress dialog.
     */
    private  void getEventCategory()
    {
        String Url = HowdyUtils.Event_Category(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_category_url",Url);
        // Replaced before the request, so while the request is pending any existing grid adapter
        // reports zero cells.
        beanListofCategoryList_Array = new ArrayList<>();
        //Show simple dialog
        final ProgressDialog dialog =  new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest =new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("Expolre_category _onResponse",response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("Error");
                        String message = jsonObject.getString("message");
                        if (error.equals("false")) {
                            if (jsonObject.has("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // A missing key in any element throws JSONException. Beans parsed
                                // before it stay in the list, but the loop stops and the size
                                // check below is skipped, so no adapter is set.
                                for (int i=0; i < jsonArray.length(); i++) {
                                    beanListofCategory_Obj = new BeanListofCategory();
                                    JSONObject object=jsonArray.getJSONObject(i);

                                    String id=object.getString("id");
                                    String name=object.getString("name");
                                    String image_url=object.getString("image_url");
                                    beanListofCategory_Obj.setId(id);
                                    beanListofCategory_Obj.setName(name);
                                    beanListofCategory_Obj.setImage_url(image_url);
                                    beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                }

                                // An empty "data" array leaves the grid without an adapter from
                                // this reply.
                                if(beanListofCategoryList_Array.size()>0)
                                {
                                    Category_ListAdapter category_listAdapter = new Category_ListAdapter();
                                    gridView_category.setAdapter(category_listAdapter);

                                }

                            }
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Reached for a null or "<HTML>" reply; a Volley error goes to the listener
                    // below instead and shows nothing.
                    CommonUtils.toastShort(EventSearch.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error )
            {
                dialog.dismiss();
            }
        });
        // The request is handed to CommonUtils.timeOutError with the context and URL; this method
        // adds it to no queue itself.
        CommonUtils.timeOutError(getApplicationContext(), Url, stringRequest);
        // Volley's setShouldCache(false) marks the request so that its response is not stored in
        // the cache.
        stringRequest.setShouldCache(false);
    }
    /**
     * Grid adapter over beanListofCategoryList_Array. Each cell shows a category's name and image
     * with a checkbox, and a checkbox change triggers a place lookup and a category search.
     */
    private class Category_ListAdapter extends BaseAdapter {
        /**
         * Holder of the cell most recently bound; getView reassigns it before each use, so it
         * carries no state between calls.
         */
        ListHolder holder;
        boolean isclick = false;

        @Override
        public int getCount() {
            // Reads the activity's field on every call, so the count follows any replacement of
            // the list.
            return beanListofCategoryList_Array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofCategoryList_Array.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; ids are not stable across list replacement.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // New cells are inflated and their views looked up once; recycled cells reuse the
            // ListHolder stored in their tag.
            if ((convertView == null)) {

                convertView = mInflater.inflate(R.layout.choose_category_gridview_item, null);
                holder = new ListHolder();
                holder.category_rlyout_bg = (RelativeLayout) convertView.findViewById(R.id.category_rlyout_bg);
                holder.category_name = (TextView) convertView.findViewById(R.id.category_name);
                holder.category_imageView = (ImageView) convertView.findViewById(R.id.category_imageView);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            // Local final bean for this position; the check listener below captures it to supply
            // the category id.
            final BeanListofCategory beanListofCategory_Obj = beanListofCategoryList_Array.get(position);

            holder.category_name.setText(beanListofCategory_Obj.getName());
            // A non-empty URL loads with Glide, an empty string shows ic_launcher, and a null URL
            // leaves whatever image the recycled cell already had.
            if (beanListofCategory_Obj.getImage_url() != null) {
                if (!beanListofCategory_Obj.getImage_url().equals("")) {
                    Glide.with(getApplicationContext()).load(beanListofCategory_Obj.getImage_url()).into(holder.category_imageView);

                } else {

                    Glide.with(getApplicationContext()).load(R.drawable.ic_launcher).into(holder.category_imageView);
                }
            }

            // The old listener belongs to whatever row this cell showed before, so it is detached
            // before setChecked; otherwise restoring the state would fire it and start a search
            // for that other row.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(beanListofCategoryList_Array.get(position).isChecked());
            // Runs on both checking and unchecking: either change starts the place lookup and
            // search below.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The checked state is kept in the bean, not the view, so that a recycled cell
                    // can restore it when it is bound.
                    beanListofCategoryList_Array.get(position).setChecked(buttonView.isChecked());
                    // A blank place, after trimming, shows the Chooseplace popup and sends
                    // nothing.
                    final String address_location_validation = location_addressatv.getText().toString().trim();
                    if(address_location_validation.equals(""))
                    {
                        showDialogPopup(getString(R.string.Chooseplace));
                    }else if (!address_location_validation.equals("")){
                        // The geocoder and place text are captured on the main thread before the
                        // worker starts; the lookup uses the untrimmed text.
                        final Geocoder geocoder_latlong = new Geocoder(EventSearch.this);
                        final String location_text = location_addressatv.getText().toString();
                        // The lookup runs on a worker thread; its result is handled on the main
                        // thread, while the screen is still shown.
                        new Thread(() -> {
                        List<Address> addressList_laglong;
                        try
                        {
                             // Asks for at most one match. An IOException, for example when the
                             // geocoder service is unreachable, is printed and no search follows.
                             addressList_laglong = geocoder_latlong.getFromLocationName(location_text,1);
                            recyclerView.post(() -> {
                            if (!addressList_laglong.isEmpty())
                            {
                                // The first match's coordinates become decimal strings through
                                // String.valueOf, so 40.7128 stays "40.7128". They are stored in
                                // the session with the category id before the search is sent.
                                String search_event_latitude=String.valueOf(addressList_laglong.get(0).getLatitude());
                                String search_event_longitude=String.valueOf(addressList_laglong.get(0).getLongitude());
                                String event_category_id = beanListofCategory_Obj.getId();
                                LoginSessionManagement.create_event_cetegory_id_Session(EventSearch.this, event_category_id);
                                LoginSessionManagement.printOtpSessionData(EventSearch.this);
                                LoginSessionManagement.create_event_cetegory_id__lat_Session(EventSearch.this, search_event_latitude);
                                LoginSessionManagement.printOtpSessionData(EventSearch.this);
                                LoginSessionManagement.create_event_cetegory_id__lon_Session(EventSearch.this, search_event_longitude);
                                LoginSessionManagement.printOtpSessionData(EventSearch.this);
                                // The trimmed keyword, or "" when the field is blank, is sent with
                                // the category and coordinates. The coordinates are non-empty, so
                                // explore_call picks the category URL.
                                String searchKey = search_edtxt.getText().toString().trim();
                                if (searchKey != null && !searchKey.isEmpty())
                                {
                                    explore_call(event_category_id,search_event_latitude,search_event_longitude,searchKey);
                                }
                                else
                                {
                                    explore_call(event_category_id,search_event_latitude,search_event_longitude,"");
                                }
                                // Hides the keypad once the request has been sent.
                                CommonUtils.hideKeyPad(EventSearch.this);

                            }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        }).start();
                    }
                }
            });

            holder.checkBox.setTag(beanListofCategory_Obj);
            // The stored state was already restored above with no listener attached, so this
            // setChecked matches the view's current state and does not fire onCheckedChanged.
            holder.checkBox.setChecked(beanListofCategoryList_Array.get(position).isChecked());

            return convertView;
        }
    }
    /**
     * View references for one grid cell, stored as the cell's tag so a recycled cell skips
     * findViewById.
     */
    private class ListHolder {
        RelativeLayout category_rlyout_bg;
        TextView category_name;
        ImageView category_imageView;
        CheckBox checkBox;
    }
    /**
     * Reverse-geocodes the point and writes "subLocality,locality,postalCode,adminArea,country"
     * into the place field (on the main thread), with every "null," removed. For example,
     * null,Springfield,12345,null,Canada becomes "Springfield,12345,Canada". A null country has no
     * trailing comma, so it stays as "null". Returns the locality, or a message string when the
     * lookup fails or finds nothing; in those cases the field is left unchanged.
     */
    private String getLocationAddress(double latitude_current, double longitude_current) {

        Geocoder geocoder;
        List<Address> addresses;

        // Uses the device's default locale, so the returned place names follow the user's language
        // setting.
        geocoder = new Geocoder(this, Locale.getDefault());


        try {
            // Asks for at most one result. Android's Geocoder rejects a latitude outside -90..90
            // or a longitude outside -180..180 with IllegalArgumentException, which is handled
            // below.
            addresses = geocoder.getFromLocation(latitude_current, longitude_current, 1);

        } catch (IOException e) {
            e.printStackTrace();
            return "IO Exception trying to get address:" + e;
        } catch (IllegalArgumentException e) {
            String errorString = "Illegal arguments " +
                    Double.toString(latitude_current) +
                    " , " +
                    Double.toString(longitude_current) +
                    " passed to address service";
            e.printStackTrace();
            return errorString;
        }

        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            String getSubLocality = address.getSubLocality();
            String getPostalCode = address.getPostalCode();
            String getLocality = address.getLocality();
            String getCountryName = address.getCountryName();
            String getAdminArea = address.getAdminArea();

            String getLocation = getSubLocality + "," + getLocality + ","+getPostalCode + ","+getAdminArea + ","+getCountryName;
            // This runs on the worker thread started in onCreate, so the text is set through post
            // on the main thread.
            location_addressatv.post(() -> location_addressatv.setText(getLocation.replace("null,", "")));

            // Logs the parts in a different order from the field text: subLocality, postalCode,
            // locality, adminArea, country.
            System.out.println("Address = " + getSubLocality + "," + getPostalCode + "," + getLocality + "," + getAdminArea + "," + getCountryName);

            return getLocality;

        } else {
            return "No address found by the service: Note to the developers, If no address is found by google itself, there is nothing you can do about it.";
        }
    }
    /////currnt_address auto_complete_adapter
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        /**
         * Null until the first filter pass publishes results, then replaced wholesale on each
         * pass; ArrayAdapter's own list is never filled.
         */
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }
        /**
         * getCount and getItem read resultList rather than ArrayAdapter's internal list, so the
         * dropdown shows only Places results.
         */
        @Override
        public int getCount() {
            // no results yet, or the last lookup failed
            if (resultList == null) {
                return 0;
            }
            return resultList.size();
        }

        @Override
        public String getItem(int index) {
            // The index must be below getCount; the dropdown asks only for those positions.
            return (String) resultList.get(index);
        }


        @Override
        public Filter getFilter() {
            // performFiltering runs on a Filter worker thread, so the network call in autocomplete
            // does not block the UI. The new list is built there, and resultList is replaced and
            // refreshed from publishResults on the main thread.
            Filter filter = new Filter() {
                // Runs on the Filter's worker thread; a null constraint returns results with null
                // values and count 0.
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());
                        // Assign the data to the FilterResults
                        filterResults.values = newList;
                        // The count mirrors the list size, and publishResults uses it to choose
                        // between a refresh and an invalidate.
                        filterResults.count = newList.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // When the constraint is null, resultList keeps its previous contents even
                    // though the results are empty.
                    if (constraint != null) {
                        resultList = (ArrayList) results.values;
                    }
                    // Non-empty results refresh the dropdown; zero results invalidate the data
                    // set.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return filter;
        }
    }
    /**
     * Fetches Places autocomplete predictions for input. The request URL is PLACES_API_BASE +
     * "/autocomplete/json?input=...&key=...". Returns the "description" of each prediction in
     * order. Returns an empty list on a URL or I/O failure, or when the body is not JSON with a
     * "predictions" array. A failure partway through the array returns the descriptions read so
     * far.
     */
    public static ArrayList<String> autocomplete(String input) {
        // Returned as-is on any failure before parsing, so callers get an empty list rather than
        // null.
        ArrayList<String> resultList = new ArrayList<String>();
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            // The input is form-encoded as UTF-8, through the charset alias "utf8"; for example
            // "New York" becomes "New+York".
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            // The API key comes from CommonUtils and is sent in the query string.
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // InputStreamReader with no charset uses the platform default, which is UTF-8 on
            // Android. getInputStream throws IOException for HTTP error statuses, which leads to
            // the empty list.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // Reads up to 1024 chars per pass until end of stream, appending only the count
            // actually read.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // The connection is closed on every path, including the early returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            // A body without a "predictions" array throws here, and resultList is still the empty
            // list created above.
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
            // Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {

                // Each description is also printed to standard output, followed by a separator
                // line.
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }
        return resultList;
    }
    /**
     * Joined in autocomplete as base, type and output format, followed by the query string.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

        /**
         * Builds the event search URL, clears the keyword field, and sends a GET through the
         * app-wide queue behind a non-cancelable progress dialog. A successful reply replaces the
         * results list and shows it; an Error other than "false" shows the NoEvents toast; a null
         * or "<HTML>" reply is only logged. The latitude and longitude parameters shadow the GPS
         * fields.
         */
        private void explore_call(String category_id, String latitude, String longitude, String searchKey) {
        String Url;
        // Category, latitude and longitude must all be empty for the keyword-only URL. For example
        // ("", "", "", "jazz") gives the keyword URL, while ("7", "40.7", "-74.0", "") uses the
        // five-argument form.
        if(category_id.equals("")&&latitude.equals("")&&longitude.equals(""))
        {
            Url=HowdyUtils.Event_Search_expolre(LoginSessionManagement.getAccessToken(getApplicationContext()),searchKey);
            Log.e("explore_call_url_empty",Url);
        }else {
            // Both branches call the same five-argument form and differ only in the log tag.
            if(searchKey.equals("")){
                Url = HowdyUtils.Event_Search_expolre(LoginSessionManagement.getAccessToken(getApplicationContext()), category_id, latitude, longitude, searchKey);
                Log.e("explore_call_url1",Url);
            }
            else
            {
                Url=HowdyUtils.Event_Search_expolre(LoginSessionManagement.getAccessToken(getApplicationContext()),category_id,latitude,longitude,searchKey);
                Log.e("explore_call_url2",Url);
            }
        }
        // Cleared only after the URL is built, so the keyword is already in Url; the next category
        // check finds the field empty.
        search_edtxt.setText("");
        Log.e("edtSerch","edtSerch");
        CommonUtils.hideKeyPad(EventSearch.this);
        //Show simple dialog
        final ProgressDialog dialog =  new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        Log.e("edtSerch_values","edtSerch_values");
        StringRequest stringRequest =new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                // The dialog is closed before this check, so a null or "<HTML>" reply leaves the
                // screen as it was, with only a log line.
                if (response != null && !response.startsWith("<HTML>"))
                {
                    Log.e("Expolre_call_onResponse","response");
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("Error");
                        String message = jsonObject.getString("message");
                        // Any Error value other than "false" shows the NoEvents toast and keeps
                        // the previous results. A success reply without "data" changes nothing.
                        if (error.equals("false")) {
                            if (jsonObject.has("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                // reset for each item; stays null when the item sets no value
                                String tickets_array = null;
                                // Previous results are removed before parsing starts. If an item
                                // throws JSONException, the list keeps the items parsed so far,
                                // but update is skipped and the panels are not switched.
                                eventsObjectArray.clear();
                                for (int i=0; i < jsonArray.length(); i++) {

                                    EventsObject eventsObject = new EventsObject();
                                    tickets_array = null;

                                    // Each key read with getString here is required; a missing one
                                    // throws and ends the whole parse.
                                    String id = (jsonArray.getJSONObject(i).getString("id"));
                                    String title = (jsonArray.getJSONObject(i).getString("title"));
                                    String description = (jsonArray.getJSONObject(i).getString("description"));
                                    String address = (jsonArray.getJSONObject(i).getString("address"));
                                    String is_active = (jsonArray.getJSONObject(i).getString("is_active"));
                                    String guest_invite = (jsonArray.getJSONObject(i).getString("guest_invite"));
                                    String is_paid = (jsonArray.getJSONObject(i).getString("is_paid"));
                                    String is_guest = (jsonArray.getJSONObject(i).getString("is_guest"));
                                    String is_featured_event = (jsonArray.getJSONObject(i).getString("is_featured_event"));
                                    String event_type_id = (jsonArray.getJSONObject(i).getJSONObject("event_type").getString("id"));
                                    String event_type_name = (jsonArray.getJSONObject(i).getJSONObject("event_type").getString("name"));
                                    String get_chatroom_id=(jsonArray.getJSONObject(i).getString("matrix_room_id"));
                                    String is_draft = (jsonArray.getJSONObject(i).getString("is_draft"));
                                    String currency_id = (jsonArray.getJSONObject(i).getString("currency_type"));
                                    String ticket_lower = (jsonArray.getJSONObject(i).getString("ticket_lower"));
                                    String ticket_heigher = (jsonArray.getJSONObject(i).getString("ticket_higher"));
                                    String views_count = (jsonArray.getJSONObject(i).getString("views_count"));
                                    String is_extenal_buy_link = (jsonArray.getJSONObject(i).getString("is_extenal_buy_link"));
                                    String extenal_buy_link=(jsonArray.getJSONObject(i).getString("extenal_buy_link"));
                                    String capacity = (jsonArray.getJSONObject(i).getString("capacity"));
                                    String average_rating = (jsonArray.getJSONObject(i).getString("average_rating"));
                                    String rated_count = (jsonArray.getJSONObject(i).getString("rated_count"));
                                    String like_count = (jsonArray.getJSONObject(i).getString("like_count"));
                                    String liked_user = (jsonArray.getJSONObject(i).getString("liked_user"));
                                    String comment_count = (jsonArray.getJSONObject(i).getString("comment_count"));

                                    String checkers;
                                    // "1" when user_checkers exists and holds at least one entry,
                                    // otherwise "0".
                                    if(jsonArray.getJSONObject(i).has("user_checkers")&&jsonArray.getJSONObject(i).getJSONArray("user_checkers").length()>0){
                                        checkers="1";
                                    }else {
                                        checkers="0";
                                    }

                                    String mail_icon;
                                    // "1" for event types named exactly "Private" or "Public", "0"
                                    // for any other name.
                                    if(event_type_name.equals("Private")||event_type_name.equals("Public")){
                                        mail_icon="1";
                                    }else {
                                        mail_icon="0";
                                    }
                                    String user_id;
                                    String user_user_profile_id;
                                    String user_user_profile_first_name;
                                    // get("user") throws if the key is absent. A present but
                                    // non-object value, such as JSON null, gives empty user fields
                                    // instead.
                                    if(jsonArray.getJSONObject(i).get("user")instanceof JSONObject)
                                    {
                                        user_id = (jsonArray.getJSONObject(i).getJSONObject("user").getString("id"));
                                        user_user_profile_id = (jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("id"));
                                        user_user_profile_first_name = (jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name"));
                                    }
                                    else
                                    {
                                        user_id="";
                                        user_user_profile_id="";
                                        user_user_profile_first_name="";
                                    }


                                    String event_date = (jsonArray.getJSONObject(i).getString("event_date"));
                                    String event_month = (jsonArray.getJSONObject(i).getString("event_month"));
                                    String event_time = (jsonArray.getJSONObject(i).getString("event_time"));
                                    String admin = (jsonArray.getJSONObject(i).getString("admin"));
                                    String image_url = (jsonArray.getJSONObject(i).getString("image_url"));

                                    // attend and tickets_array follow the admin flag. With admin
                                    // "0" and a non-empty EventInvites array, attend comes from
                                    // the first invite and tickets is "0". With admin "0" and an
                                    // empty array, attend is "2" and tickets "0". With admin "0"
                                    // and no EventInvites, attend is "2" and tickets null. Any
                                    // other admin value gives attend "0" and tickets "0".
                                    String attend="2";
                                    if(admin.equals("0")){
                                        if(jsonArray.getJSONObject(i).has("EventInvites")) {
                                            if (jsonArray.getJSONObject(i).getJSONArray("EventInvites").length() != 0)
                                                attend = jsonArray.getJSONObject(i).getJSONArray("EventInvites").getJSONObject(0).getString("attend");
                                            tickets_array="0";
                                        }else {
                                            attend="2";
                                        }

                                    }else {
                                        attend="0";
                                        tickets_array="0";
                                    }

                                    // Always a list, empty when the item has no TicketDetails.
                                    ArrayList<TcketDetailsEntity> ticketDetails=new ArrayList<>();

                                    // Any TicketDetails key, even one holding an empty array, sets
                                    // tickets_array to "1" after the loop, overriding the
                                    // admin-based value.
                                    if(jsonArray.getJSONObject(i).has("TicketDetails")){

                                        JSONArray TicketDetails_array = jsonArray.getJSONObject(i).getJSONArray("TicketDetails");

                                        // Each entry must contain a nested event_ticket object.
                                        // Its fields build an EventTicketObj, which is attached to
                                        // a TcketDetailsEntity for the entry.
                                        for (int j=0; j<TicketDetails_array.length(); j++){

                                            TcketDetailsEntity ttcketDetails=new TcketDetailsEntity();
                                            EventTicketObj ticketObj=new EventTicketObj();

                                            String ticket_details_id = (TicketDetails_array.getJSONObject(j).getString("id"));
                                            String ticket_details_user_id = (TicketDetails_array.getJSONObject(j).getString("user_id"));
                                            String ticket_details_event_owner_id = (TicketDetails_array.getJSONObject(j).getString("event_owner_id"));
                                            String ticket_details_event_id = (TicketDetails_array.getJSONObject(j).getString("event_id"));
                                            String ticket_details_ticket_otp = (TicketDetails_array.getJSONObject(j).getString("ticket_otp"));
                                            String ticket_details_is_checkin = (TicketDetails_array.getJSONObject(j).getString("is_checkin"));
                                            String ticket_details_ticket_id = (TicketDetails_array.getJSONObject(j).getString("ticket_id"));
                                            String ticket_details_ticket_details_id = (TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getString("id"));
                                            String ticket_details_user_details_id = (TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getString("user_id"));
                                            String ticket_details_event_event_id = (TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getString("event_id"));
                                            String ticket_details_type = (TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getString("type"));
                                            String ticket_details_price = (TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getString("price"));
                                            String ticket_details_ticket_qty = (TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getString("ticket"));
                                            String ticket_details_event_tickets = (TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getString("event_tickets"));
                                            String ticket_details_currency_type = (TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getString("currency_type"));

                                            Boolean ticket_details_is_buy = false;
                                            // getInt accepts a JSON number or a numeric string. A
                                            // value of 1 means bought, any other number means
                                            // false, and a non-numeric value throws.
                                            int is_buy = TicketDetails_array.getJSONObject(j).getJSONObject("event_ticket").getInt("is_buy");
                                            if(is_buy==1){
                                                ticket_details_is_buy=true;
                                            }

                                            ticketObj.setId(ticket_details_ticket_details_id);
                                            ticketObj.setUser_id(ticket_details_user_details_id);
                                            ticketObj.setEvent_id(ticket_details_event_event_id);
                                            ticketObj.setType(ticket_details_type);
                                            ticketObj.setPrice(ticket_details_price);
                                            ticketObj.setTicket(ticket_details_price);
                                            ticketObj.setTicket(ticket_details_ticket_qty);
                                            ticketObj.setEvent_tickets(ticket_details_event_tickets);
                                            ticketObj.setCurrency_type(ticket_details_currency_type);
                                            ticketObj.setIs_buy(ticket_details_is_buy);

                                            ttcketDetails.setId(ticket_details_id);
                                            ttcketDetails.setEvent_id(ticket_details_event_id);
                                            ttcketDetails.setUser_id(ticket_details_user_id);
                                            ttcketDetails.setEvent_owner_id(ticket_details_event_owner_id);
                                            ttcketDetails.setTicket_otp(ticket_details_ticket_otp);
                                            ttcketDetails.setIs_checkin(ticket_details_is_checkin);
                                            ttcketDetails.setTicket_id(ticket_details_ticket_id);
                                            ttcketDetails.setEvent_ticket(ticketObj);

                                            ticketDetails.add(ttcketDetails);

                                        }

                                        tickets_array="1";

                                    }

                                    // The object carries the raw fields plus the derived flags
                                    // checkers, mail_icon, attend and tickets_array.
                                    eventsObject.setIs_draft_value(is_draft);
                                    eventsObject.setIs_featured_event(is_featured_event);
                                    eventsObject.setMail_icon(mail_icon);
                                    eventsObject.setTickets_array(tickets_array);
                                    eventsObject.setAttend(attend);

                                    eventsObject.setId(id);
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
                                    eventsObject.setAdmin(admin);
                                    eventsObject.setImage_url(image_url);
                                    eventsObject.setCheckers(checkers);
                                    eventsObject.setTicketDetails(ticketDetails);
                                    eventsObject.setcurrency_id(currency_id);
                                    eventsObject.setticket_lower(ticket_lower);
                                    eventsObject.setticket_higher(ticket_heigher);
                                    eventsObject.setviews_count(views_count);
                                    eventsObject.setis_extenal_buy_link(is_extenal_buy_link);
                                    eventsObject.setextenal_buy_link(extenal_buy_link);
                                    eventsObject.setcapacity(capacity);
                                    eventsObject.setAverage_rating(average_rating);
                                    eventsObject.setRated_count(rated_count);
                                    eventsObject.setLike_count(like_count);
                                    eventsObject.setLiked_user(liked_user);
                                    eventsObject.setComment_count(comment_count);

                                    // Results are appended to eventsObjectArray, the same list the
                                    // RecyclerView adapter was built on in onCreate, emptied above
                                    // for each search.
                                    eventsObjectArray.add(eventsObject);
                                }

                                // This search's list is passed to update. The results list
                                // is shown and the explore panel is hidden only when "data" was
                                // present.
                                eventtListAdapter.update(eventsObjectArray);
                                // The results list becomes visible only here, after update, and
                                // the explore panel is hidden at the same time.
                                recyclerView.setVisibility(View.VISIBLE);
                                rlyout_click_explore.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            Log.e("search_else","else");
                            Toast.makeText(EventSearch.this,getString(R.string.NoEvents),Toast.LENGTH_SHORT).show();
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    Log.e("search_data","search error");
                }

            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error )
            {
                // Volley errors only close the dialog; no message is shown and the results stay as
                // they were.
                if(dialog!=null)
                {
                    dialog.dismiss();
                }

            }
        });
        // Uses the application's shared RequestQueue; the cache entry for this URL is removed
        // right after queuing.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(Url);
    }
    /**
     * Shows a message in a title-less custom dialog with OK and Cancel labels. Both buttons just
     * close it and touches outside are ignored. It is used for input prompts such as a blank
     * place.
     */
    private void showDialogPopup(String message)
    {
        final Dialog alertDialog = new Dialog(EventSearch.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.cancel_event_dialog);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        // set the custom dialog
        ImageView imageView_success = (ImageView) alertDialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) alertDialog.findViewById(R.id.textView_howdy);
        TextView btn_ok = (TextView) alertDialog.findViewById(R.id.textView_btn_ok);
        btn_ok.setText(getString(R.string.ok));
        TextView btn_no = (TextView) alertDialog.findViewById(R.id.textView_btn_no);
        btn_no.setText(getString(R.string.cancel));
        TextView textView_display_msg = (TextView) alertDialog.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) alertDialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_no = (RelativeLayout) alertDialog.findViewById(R.id.rly_button_no);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText(message);


        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        rly_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }
}
