/*
 * Shows the signed-in user's team invites in a paged RecyclerView, with pull-to-refresh, an
 * empty-state panel and a search dialog. loadevents builds one GET URL per call. In mode 0 the URL
 * comes from HowdyUtils' invited-groups helpers. In mode 1 it is a JSON filter matched on the
 * user's phone number or email, and the first page's URL is kept in searchUrl so that later pages
 * only change its skip value. Each response row goes through eventDatas into groupObjectArray,
 * which GroupListAdapter then shows. Search criteria live in static fields shared by the search
 * dialog, the scroll listener, refresh and the tab-visibility hook.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamInvitedFragment extends Fragment {

    /**
     * URL of the request loadevents is about to send, rebuilt on each call; the search branch
     * saves the first page's value into searchUrl.
     */
    String group_list_data_url;
    public static String locationsearch;
    /**
     * Host activity, set in onViewCreated; dialogs, preferences, adapters and toasts all go
     * through it, so loadevents depends on onViewCreated having run first.
     */
    private Context contexT;
    ProgressDialog dialog;
    /**
     * Adapter over groupObjectArray; the response handler replaces it with a fresh one when a
     * first search page comes back empty.
     */
    public GroupListAdapter mAdapter;
    
    public RecyclerView recyclerView;
    String expertise;
    EventsObject eventsObject;
    int maxCount;
    LinearLayout loadmoreProgress;
    /**
     * Set once a page returns fewer than 20 rows, so the scroll listener stops asking for more;
     * reset whenever a load starts from offset "0".
     */
    private boolean isLoadMoreCompleted = false;
    /**
     * Set by the scroll listener before it asks for a page and cleared by both response and error
     * handlers, so only one page request is in flight from scrolling.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Rows collected across pages; eventDatas appends to it, and refresh, resume and search swap
     * in a new empty list before reloading.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    /**
     * Set to 1 by the search button; while 1, rows arriving hide the keyboard, and the tab reloads
     * the default list each time it becomes visible.
     */
    public int keygroup;
    /**
     * Static search criteria written by the search dialog and read back by the scroll listener,
     * refresh, resume and tab reload.
     */
    public static String keywordsearch;
    public static String category;
    public static String subcategory;
    public static String countrycode;
    public static String passexpertise;
    /**
     * Category id found by name in jsonArray_categories when a category is picked; the search
     * button passes it to loadevents as the category.
     */
    public static String categoryiddata;
    LinearLayout linearlayoutsearch;
    /**
     * Holds the last subcategory id from getsubcategory until the search button overwrites it with
     * subcat.
     */
    public static String subcategoryid1;
    /**
     * Becomes true after the first failed request, so the one-time retry in the error listener
     * does not repeat.
     */
    boolean first=false;
    public String categoryadded,subcategoryadded;
    String spinnercategoryadded,spinnersubcatadded,spinnerexpertiseadded;
    Spinner spinnercat,spinnersubcat;
    /**
     * Raw category rows from the last loadSpinnerData response, searched by name to find the
     * picked category's id.
     */
    JSONArray jsonArray_categories;
    String categry;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout group;
    /**
     * Raw subcategory rows from the last getsubcategory response, searched by name to find the
     * picked subcategory's id.
     */
    JSONArray jsonArray_subcategories;
    ArrayList<String> CategoryName,finalSubcategory,Subcategory,Subcategorychoose;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Geocoded latitude and longitude as strings; cleared to "" when the search icon is tapped and
     * set again only if geocoding finds a match.
     */
    public static String latForVol,longForVol;
   RelativeLayout rly_default_create_txt;
   TextView txt_create_event,textView_desc,textView_titl,textView_default_msg;
   ImageView plusIcon,imgLogo;
    String subcategoryidd;
    /**
     * Id of the picked subcategory, or null when none is picked or when the "Any" choices are
     * picked; null keeps sub_category_id out of the search filter.
     */
    public static String subcat;
    String categoryid;
    /**
     * Mode of the last loadevents call, 1 for a search and 0 for the default invite list, so
     * scrolling asks for the next page in the same mode.
     */
    int setclickgroup;
    // The first page's URL of the last search.
    String searchUrl;
    public static String strlocation;
    ArrayList<String> Categorychoose;
    String[] Expertise;

    /**
     * Inflates the list layout and binds the empty-state panel, whose create button opens the
     * free-or-paid choice dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout) view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt =view.findViewById(R.id.rly_default_create_txt);
        txt_create_event=view.findViewById(R.id.txt_create_event);
        textView_default_msg=view.findViewById(R.id.textView_default_msg);
        imgLogo=view.findViewById(R.id.imgLogo);
        textView_titl=view.findViewById(R.id.textView_titl);
        textView_desc=view.findViewById(R.id.textView_desc);
        plusIcon=view.findViewById(R.id.plusIcon);
        // When the stored background setting equals "0", the panel is recoloured to black text and
        // a white-on-black create button, so it stays readable on that background.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")){
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));
        }
        txt_create_event.setOnClickListener(v -> {
            dialog();
        });
        return view;
    }

    /**
     * Sets up the list, its adapter, scroll paging and pull-to-refresh; the first data load comes
     * from onResume, which runs after this.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contexT = getActivity();
        CommonUtils.hideKeyPad(contexT);
        group  = view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        shimmerFrameLayout= view.findViewById(R.id.shimmer_view_containerg);
        // The shimmer placeholder stays on until the first response arrives; onResponse stops it
        // and hides it.
        shimmerFrameLayout.startShimmer();
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory=new ArrayList<>();
        // The adapter wraps the current groupObjectArray; later list swaps reach it through
        // mAdapter.update in the response handler.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Paging only starts when scrolling stops, so one fling asks for at most one page.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                // getItemCount is the number of rows loaded so far, not just the visible ones, and
                // it becomes the next page's offset.
                int visibleItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int total = recyclerView.getAdapter().getItemCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more once the last visible row is within three of the end. Example: 20
                    // rows loaded, last visible position 17, and 17 >= 20 - 3, so a page with
                    // offset "20" is requested.
                    if (lastVisibleItem >= total - 3 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        // Set before the request so that further idle events at the bottom do not
                        // ask for the same page twice.
                        isLoadMoreRunning = true;
                        String offset = String.valueOf(visibleItemCount);
                        // Both branches send the same criteria and differ only in the mode passed
                        // on, which keeps a search's paging in search mode.
                        if (setclickgroup==1){
                             setclickgroup=1;
                            loadevents(offset, keywordsearch, category, subcategory, expertise, latForVol, longForVol, setclickgroup);
                        }
                        else{

                            setclickgroup=0;
                            loadevents(offset,keywordsearch,category, subcategory, expertise,latForVol,longForVol,setclickgroup);

                        }
                    }

                }
            }
        });

        // Pull-to-refresh always drops the rows and reloads the default invite list (mode 0) from
        // offset "0", even after a search.
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The adapter keeps showing the old rows until the response passes the new list to
            // mAdapter.update.
            groupObjectArray = new ArrayList<>();
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0", keywordsearch, category, subcategory, expertise,latForVol,longForVol,0);
        });
        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted so that the refresh indicator is turned off after the layout has been attached.
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(false);

        });
    }

    /**
     * Builds and queues one GET request for a page of invites. totalItemCount is the row offset as
     * a string, and "0" means a first page. setclickgroup picks search mode (1) or default mode
     * (0). In search mode a first page picks one filter from which of category, subcategory,
     * expertise level, keyword and coordinates are set; a level of "0" means none chosen. A later
     * page reuses searchUrl with a new skip. The response handler appends rows through eventDatas
     * and updates paging flags.
     */
    public void loadevents(final String totalItemCount, String keywordsearch, String category1, String subcategory1, String passexpertise1, String latforvolatiide1, String longforvolatiide1, int setclickgroup) {
        // Stored so the scroll listener can page in the same mode and the response handler knows
        // whether this was a search.
        this.setclickgroup = setclickgroup;
        // A fresh first page makes paging possible again after an earlier short page had stopped
        // it.
        if ("0".equals(totalItemCount)) {
            isLoadMoreCompleted = false;
        }

        if (setclickgroup==1) {
            // The user's stored contact number and email feed the filter's OR clause, so the
            // server returns invites sent to either one.
            countrycode = contexT.getSharedPreferences("tempSession", Context.MODE_PRIVATE).getString("currentUserContactNumber", "");
            CommonUtils.email = contexT.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("email", "");
            // The keyword's like pattern, quoted as a JSON string and URL-encoded, as every filter
            // below takes it.
            String titleLike = CommonUtils.likeFilter(keywordsearch);
            // Pages after the first repeat the first page's search, with skip set to the offset.
            if (!totalItemCount.equalsIgnoreCase("0")) {
                // Only the skip value changes; limit and criteria stay those of the first page.
                // Example: offset "40" turns "skip":"0" into "skip":"40". This works because the
                // filters below are appended to the URL as raw text holding the literal
                // "skip":"0".
                group_list_data_url = searchUrl.replace("\"skip\":\"0\"", "\"skip\":\"" + totalItemCount + "\"");

            } else {
                // All criteria set: category, subcategory, level and keyword, with coordinates
                // sent as latitude and longitude parameters.
                if (category1!= null &&subcategory1!=null &&!(passexpertise1.equalsIgnoreCase("0"))&&!"".equalsIgnoreCase(keywordsearch)&&latforvolatiide1!=null&&longforvolatiide1!=null) {

                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    // Filter layout shared by every search branch. It asks for 20 rows, includes
                    // the group contact's attachment, category and sub_category, and narrows the
                    // group contact with whereHas. Rows are ordered newest id first, and where OR
                    // matches the invite's to_user or email. The limit of 20 matches the
                    // short-page test in onResponse.
                    String filterPublicGroups = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"level\":\"" + passexpertise1 + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory1 + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                    group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1 + "&longitude=" + longforvolatiide1 + "&filter=" + filterPublicGroups.toString();
                    Log.e("latcatsubcatkeypascat", group_list_data_url);
                }
                else if (!"0".equalsIgnoreCase(passexpertise1)&&!"".equalsIgnoreCase(keywordsearch)&&category1!=null) {
                    // Level and keyword without a subcategory: filters on category, title and
                    // level and sends the coordinates.
                    if ((!(latforvolatiide1==null)&&(!(longforvolatiide1==null))&&!(latforvolatiide1=="0")&&!(longforvolatiide1=="0")&&!passexpertise1.equalsIgnoreCase("0")&&keywordsearch!=null&&category1!=null)){
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterPublicGroups = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"level\":\"" + passexpertise1 + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1 + "&longitude=" + longforvolatiide1 + "&filter=" + filterPublicGroups.toString();
                        Log.e("groupschlatpasexpercatt", group_list_data_url);
                    }
                    else if (!"".equalsIgnoreCase(keywordsearch)&&category1!="11"&&passexpertise1.equalsIgnoreCase("0")&&subcat!=null&&(latforvolatiide1.equalsIgnoreCase("0")||longforvolatiide1.equalsIgnoreCase("0"))) {
                        // No coordinates: filters on category, title, level and sub_category_id,
                        // with is_group "3" instead of "1".
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterPublicGroups = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"level\":\"" + passexpertise1 + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory1 + "\",\"is_group\":\"3\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&filter=" + filterPublicGroups.toString();
                        Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                    }
                        else if (latforvolatiide1.equalsIgnoreCase("0")||longforvolatiide1.equalsIgnoreCase("0")&&keywordsearch!=null&&passexpertise1 != "0"&&category1!=null)
                        {
                            // No coordinates: filters on category, title and level only.
                            group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                            String filterPublicGroups = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"level\":\"" + passexpertise1 + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                            group_list_data_url = group_list_data_url + "&filter=" + filterPublicGroups.toString();
                            Log.e("invitespasexpertcat", group_list_data_url);

                        }
                    }


                else if (!"".equalsIgnoreCase(keywordsearch) && passexpertise1.equalsIgnoreCase("0")) {
                    // Keyword without a level. With coordinates, a category and a chosen
                    // subcategory, the filter has category, title and sub_category_id.
                    if ((!(latforvolatiide1==null)&&(!(longforvolatiide1==null))&&!(latforvolatiide1=="0")&&!(longforvolatiide1=="0")&&keywordsearch!=null&&category1!="11"&&subcat!=null)){
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory1 + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1 + "&longitude=" + longforvolatiide1 + "&filter=" + filterString.toString();
                        Log.e("grouchlatlatkeycatsub", group_list_data_url);
                    }  else if ((!(latforvolatiide1==null)&&(!(longforvolatiide1==null))&&!(latforvolatiide1=="0")&&!(longforvolatiide1=="0")&&!"".equalsIgnoreCase(keywordsearch)&&category1!="11")){
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1 + "&longitude=" + longforvolatiide1 + "&filter=" + filterString.toString();
                        Log.e("grouchlatlatkeycat", group_list_data_url);
                    }
                    else if (!(latforvolatiide1==null)&&(!(longforvolatiide1==null))&&!(latforvolatiide1=="0")&&!(longforvolatiide1=="0")&&!(keywordsearch==null) ) {
                        // Coordinates with only a keyword: filters on title alone.
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1 + "&longitude=" + longforvolatiide1 + "&filter=" + filterString.toString();
                        Log.e("grouchlatlatkey", group_list_data_url);

                    }
                    else if (!latforvolatiide1.equalsIgnoreCase("0")&&(!longforvolatiide1.equalsIgnoreCase("0")||keywordsearch==null)) {
                        // No coordinates, with a chosen subcategory: category, title and
                        // sub_category_id, with no location parameters.
                        if (keywordsearch!=null&&category1!="11"&&subcat!=null) {
                            group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                            String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory1 + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                            group_list_data_url = group_list_data_url + "&filter=" + filterString.toString();
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                        }
                        else if (latforvolatiide1.equalsIgnoreCase("0")||longforvolatiide1.equalsIgnoreCase("0")&&category1!="11"&&subcat!=null) {
                            group_list_data_url=HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                            String filterString="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\""+category1+"\",\"is_deleted\":\"0\",\"sub_category_id\":\""+subcategory1+"\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\""+countrycode+"\",\"email\":\""+CommonUtils.email+"\"}}}";
                            group_list_data_url=group_list_data_url+"&filter="+filterString.toString();
                            Log.e("invitescatsubcatUrl", group_list_data_url);
                        }
                    }
                    else {
                        // Fallback for a keyword with no level: title only, no coordinates.
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&filter=" + filterString.toString();
                        Log.e("groupUrlkeywordonly", group_list_data_url);
                    }
                } else if (passexpertise1.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch) && category1!="11") {
                    if ((!(latforvolatiide1==null))&&(!(longforvolatiide1==null))&&(!(latforvolatiide1=="0"))&&(!(longforvolatiide1=="0"))&&passexpertise1==("0")&&(!(keywordsearch==null))&&category1!=null){
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url =group_list_data_url+"&latitude=" +latforvolatiide1 + "&longitude=" +longforvolatiide1 + "&filter=" + filterString.toString();
                        Log.e("groupschlatkeycat",group_list_data_url);
                    }
                    else if (latforvolatiide1.equalsIgnoreCase("0")||longforvolatiide1.equalsIgnoreCase("0")&&keywordsearch!=null&&passexpertise1==("0")&&category1!=null){
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"title\":{\"like\":" + titleLike + "},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url =group_list_data_url+"&filter=" + filterString.toString();
                        Log.e("groukeycatt",group_list_data_url);

                    }

                }
                else if (!(category1 == null) && subcategory1.equalsIgnoreCase("null")&&passexpertise1.equalsIgnoreCase("0")) {
                    // Category alone, signalled by the subcategory string "null" and level "0".
                    // With coordinates, only category_id is filtered and the location is sent.
                    if ((!(latforvolatiide1==null)&&(!(longforvolatiide1==null))&&!(latforvolatiide1=="0")&&!(longforvolatiide1=="0")&&category1!="11"&&subcat!=null)){
                         group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterPublicGroups = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                         group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1 + "&longitude=" + longforvolatiide1 + "&filter=" + filterPublicGroups.toString();
                        Log.e("gslatlongaddress", group_list_data_url);

                    }
                    else if (latforvolatiide1.equalsIgnoreCase("0") || longforvolatiide1.equalsIgnoreCase("0")&&(!(category1==null))) {
                        // Same category-only filter without location parameters.
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&filter=" + filterString.toString();
                        Log.e("tinvitescategoryUrl", group_list_data_url);

                    }

                }
                else if (!(category1 == null) && !subcategory1.equalsIgnoreCase("null")&&!(subcategory1 == null)&&!(categoryiddata.equalsIgnoreCase("11"))&&!(subcategoryid1.equalsIgnoreCase("27015"))&&passexpertise1.equalsIgnoreCase("0") &&keywordsearch.equalsIgnoreCase("")){

                    // Category and subcategory without keyword or level; this test reads the
                    // static categoryiddata and subcategoryid1 rather than the parameters. The
                    // filter has category_id and sub_category_id, plus coordinates when present.
                    if ((!(latforvolatiide1==null)&&!(longforvolatiide1==null)&&!(latforvolatiide1=="0")&&!(longforvolatiide1=="0")&&!(category1==null))){
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory1 + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url =group_list_data_url+"&latitude=" + latforvolatiide1 +"&longitude=" + longforvolatiide1  + "&filter=" + filterString.toString();

                        Log.e("grouchlatcatsubcatUrl", group_list_data_url);


                    }
                    else if(latforvolatiide1.equalsIgnoreCase("0")||longforvolatiide1.equalsIgnoreCase("0")&&(!(category1==null))) {
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"" + category1 + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcategory1 + "\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url =group_list_data_url+"&filter=" + filterString.toString();
                        Log.e("nvitescatsubcatUrl", group_list_data_url);

                    }

                }
                else if (!passexpertise1.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                    // Level without a keyword: filters on level only, with coordinates when
                    // present.
                    if ((!(latforvolatiide1==null))&&(!(longforvolatiide1==null))&&(!(latforvolatiide1=="0"))&&(!(longforvolatiide1=="0"))&&!(keywordsearch==null)) {
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"level\":\"" + passexpertise1 + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1 + "&longitude=" + longforvolatiide1 + "&filter=" + filterString.toString();
                        Log.e("tactinviteslatpas", group_list_data_url);

                    }
                    else if (latforvolatiide1.equalsIgnoreCase("0") || longforvolatiide1.equalsIgnoreCase("0")&&!(keywordsearch==null)&&!passexpertise1.equalsIgnoreCase("0")) {
                        // Same level-only filter without location parameters.
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"level\":\"" + passexpertise1 + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url+"&filter=" + filterString.toString();
                        Log.e("groupcontactinvitespas", group_list_data_url);

                    }

                } else if (!passexpertise1.equalsIgnoreCase("0") && !(keywordsearch == null)) {
                    // Level with a keyword: filters on title and level, with coordinates.
                    if ((!(latforvolatiide1==null))&&(!(longforvolatiide1==null))&&(!(latforvolatiide1=="0"))&&(!(longforvolatiide1=="0"))&&!passexpertise1.equalsIgnoreCase("0")&&!(keywordsearch==null)) {
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"title\":{\"like\":" + titleLike + "},\"level\":\"" + passexpertise1 + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1 + "&longitude=" + longforvolatiide1 + "&filter=" + filterString.toString();
                        Log.e("actinviteslatkeysexpert", group_list_data_url);

                    }
                    else if (latforvolatiide1.equalsIgnoreCase("0") || longforvolatiide1.equalsIgnoreCase("0")&&!(keywordsearch==null)&&!passexpertise1.equalsIgnoreCase("0")) {
                        // Same title-and-level filter without location parameters.
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        String filterString = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"title\":{\"like\":" + titleLike + "},\"level\":\"" + passexpertise1 + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\"" + countrycode + "\",\"email\":\"" + CommonUtils.email + "\"}}}";
                        group_list_data_url = group_list_data_url+"&filter=" + filterString.toString();
                        Log.e("tactinviteskeyxpert", group_list_data_url);

                    }

                }
                else if (!(latforvolatiide1 == null) && !(longforvolatiide1 == null) && keywordsearch.equalsIgnoreCase("") && passexpertise1.equalsIgnoreCase("0")){
                    // Location only: whereHas keeps only the fixed flags, so every matching invite
                    // is returned, with coordinates sent.
                    Log.e("entering lat only","entering pass exper");
                    String filterPublicGroups = "{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"OR\":{\"to_user\":\""+countrycode+"\",\"email\":\""+CommonUtils.email+"\"}}}";
                   group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = group_list_data_url + "&latitude=" + latforvolatiide1+ "&longitude=" + longforvolatiide1 + "&filter=" + filterPublicGroups.toString();
                    Log.e("gslatonlys",group_list_data_url);
                }
                // Saved so that later pages of this search only swap the skip value. If no branch
                // above matched, group_list_data_url still holds the previous request's URL, and
                // that URL is what is saved and sent.
                searchUrl = group_list_data_url;
            }

        }
        else if  (setclickgroup== 0){
            // Default mode: HowdyUtils builds the invited-groups URL from the access token and
            // user name. For a later page it is replaced by the paging variant with the offset.
            group_list_data_url = HowdyUtils.team_Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserName(contexT));
            if (!totalItemCount.equalsIgnoreCase("0")) {
                group_list_data_url = HowdyUtils.team_List_data_pagenation_Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserName(contexT), totalItemCount);
            }
            Log.e("myEventsListUrl", group_list_data_url);

        }
        // Handles a page: stops the loading indicators, parses "data", appends rows and updates
        // the paging flags.
        StringRequest groupListRequest = new StringRequest(Request.Method.GET,
                group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Indicators are cleared before parsing, so they stop even when the body cannot be
                // parsed.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;
                Log.e("myEvents OnResponse", response);
                // A null body or one starting with "<HTML>" is not parsed; it only shows the
                // connection toast.
                if (response!=null&&!response.startsWith("<HTML>")) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        JSONArray result=jsonObj.getJSONArray("data");
                        // A first search page (mode 1) that returns nothing empties the list, installs a
                        // fresh adapter and shows a no-records dialog. The code below still runs,
                        // so on the first page the empty-state panel also appears.
                        if (result.length()==0&&setclickgroup==1&&totalItemCount.equalsIgnoreCase("0")){
                            groupObjectArray.clear();
                            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);

                            final AlertDialog alertDialog = new AlertDialog.Builder(
                                    contexT).create();
                            alertDialog.setTitle(contexT.getString(R.string.searchresult));
                            alertDialog.setMessage(contexT.getString(R.string.Norecordsfound));
                            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, contexT.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {
                                    CommonUtils.hideKeyPad(contexT);
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }

                        // A page shorter than 20 rows ends paging. Example: 13 rows come back,
                        // isLoadMoreCompleted becomes true, and scrolling asks for nothing more
                        // until a load from "0".
                        if (jsonObj.has("data")) {
                            JSONArray teams = jsonObj.getJSONArray("data");
                            if (teams.length() < 20) {
                                isLoadMoreCompleted = true;
                            }
                            if (teams.length() > 0) {
                                rly_default_create_txt.setVisibility(View.GONE);
                                // Copies the size of the shared unread map into the shared count
                                // before the rows are added.
                                CommonUtils.unReadEventMessagesRoomsSize =  CommonUtils.hmShowUnReadImageInEvents.size();
                                for (int i = 0; i < teams.length(); i++) {
                                    JSONObject jsonObject = teams.getJSONObject(i);
                                    // Each row goes through eventDatas, which appends to
                                    // groupObjectArray or skips the row if a field is missing.
                                    eventDatas(jsonObject);
                                }
                                // Passes the current list to the adapter, which matters after
                                // refresh, resume or search has replaced groupObjectArray with a
                                // new list.
                                mAdapter.update(groupObjectArray);
                                mAdapter.notifyDataSetChanged();
                                if (keygroup==1){
                                    CommonUtils.hideKeyPad(contexT);
                                }
                        }
                            else {
                                // The empty-state panel appears only for an empty first page; an
                                // empty later page leaves the loaded rows as they are.
                                if (totalItemCount.equalsIgnoreCase("0")&&teams.length()==0){
                                    rly_default_create_txt.setVisibility(View.VISIBLE);
                                    txt_create_event.setText("Create a Free or Paid team");
                                    // The stored theme colour is a string parsed as an integer and
                                    // used as the panel's background tint.
                                    rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

                                    // Title is the stored prefix followed by " Team".
                                    textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity())+" Team");
                                    textView_desc.setText("No Team Found");
                                    textView_default_msg.setText(contexT.getResources().getString(R.string.creatteamcontent));
                                }
                            }
                            isLoadMoreRunning = false;
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }}
                else {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

                }
            }
        },
                new Response.ErrorListener() {
                    // A failed first page is retried once in default mode if the device reports a
                    // connection. Example: first failure, first is false, so it retries; it then
                    // sets first to true, so a second failure is not retried. Later-page failures
                    // also set first.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null)
                        {
                            if (mSwipeRefreshLayout!=null){
                            mSwipeRefreshLayout.setRefreshing(false);}
                        }
                        // Only offset "0" retries, so a failed later page just stops its spinner
                        // and lets scrolling try again.
                        if(totalItemCount.equals("0"))
                        {
                            if(!first) {
                                if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                                    loadevents("0", keywordsearch, category, subcategory, expertise, latforvolatiide1,longforvolatiide1, 0);
                                }
                            }
                        }
                        // Set after any error, so the retry can happen at most once in the
                        // fragment's lifetime.
                        first = true;
                        loadmoreProgress.setVisibility(View.GONE);
                        // Cleared so the next idle scroll at the bottom can ask for the failed
                        // page again.
                        isLoadMoreRunning = false;
                    }
                });
        // The shared queue's cached entry is removed and caching is turned off, so each call
        // reaches the server.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(group_list_data_url);
        groupListRequest.setShouldCache(false);
        // 30-second timeout with no retries, so a timeout goes straight to the error listener and
        // its own single retry.
        groupListRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(groupListRequest);

    }


    /**
     * Maps one invite row onto an EventsObject, reusing its setters for other meanings. The
     * category name goes to address and the subcategory name to description. created goes to the
     * event date, min and max age go to event month and event time, and the gender id goes to the
     * admin text. Every field is read before the object is added. A row missing any key but
     * gender_id, or with a null category or sub_category, therefore throws and is skipped without
     * reaching the list.
     */
    public void eventDatas(JSONObject jsonObject) {

        try {
            // The eventsObject field is replaced for each row; only the list keeps earlier rows.
            eventsObject = new EventsObject();
            String id = jsonObject.getString("group_contact_id");
                Log.e("id",id);
            String title = jsonObject.getJSONObject("group_contact").getString("title");
                Log.e("title",title);
             String is_paid = jsonObject.getJSONObject("group_contact").getString("is_paid_group");
                Log.e("is_paid",is_paid);
                String created = jsonObject.getString("created");
                Log.e("is_paid",is_paid);
            String category = jsonObject.getJSONObject("group_contact").getJSONObject("category").getString("display_name");
                Log.e("category",category);
            String subCategory = jsonObject.getJSONObject("group_contact").getJSONObject("sub_category").getString("display_name");
                Log.e("sub_category",subCategory);
            String minAge = jsonObject.getJSONObject("group_contact").getString("min_age");
                Log.e("min_age",minAge);
            String maxAge = jsonObject.getJSONObject("group_contact").getString("max_age");
                Log.e("min_age",maxAge);
            // gender_id is optional and defaults to 0, which maps to "Both" below.
            int gender = jsonObject.getJSONObject("group_contact").optInt("gender_id", 0);
            Log.e("min_age",maxAge);
            String imageUrl = jsonObject.getJSONObject("group_contact").getString("group_image_url");
            String group_type = jsonObject.getJSONObject("group_contact").getString("group_type");
            String view_count = jsonObject.getJSONObject("group_contact").getString("views_count_display");
            // Gender ids map 1 to "Male", 2 to "Female" and any other value to "Both".
            if (gender==1){
                eventsObject.setAdmin("Male");
            }
            else if (gender==2){
                eventsObject.setAdmin("Female");
            }
            else {
                eventsObject.setAdmin("Both");
            }


            eventsObject.setId(id);
            eventsObject.setTitle(title);
            eventsObject.setAddress(category);
            eventsObject.setDescription(subCategory);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(created);
                eventsObject.setEvent_month(minAge);
                eventsObject.setEvent_time(maxAge);
                eventsObject.setImage_url(imageUrl);
                // Every invite row gets mail icon "0".
                eventsObject.setMail_icon("0");
                eventsObject.setgroup_type(group_type);
                eventsObject.setviews_count(view_count);


            groupObjectArray.add(eventsObject);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each resume drops the rows and reloads the default list from offset "0", so returning from
     * the create screen shows a fresh list.
     */
    public void onResume(){
        groupObjectArray = new ArrayList<>();
        loadevents("0", keywordsearch, category, subcategory, expertise,latForVol,longForVol,0);
        super.onResume();
    }
    public void onPause() {
        super.onPause();
    }
    /**
     * Lets the user pick a free or paid team; both choices open AddGroupEventActivity with the
     * same extras except the free_group value.
     */
    public void dialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.Create));
        alertDialogBuilder.setMessage(getString(R.string.Team_Type_to_create))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                        i.putExtra("free_group","free group");
                        i.putExtra("crated_msg","team_list");
                        i.putExtra("group", 0);
                        startActivity(i);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                        i.putExtra("free_group","paid group");
                        i.putExtra("crated_msg","team_list");
                        i.putExtra("group", 0);
                        startActivity(i);
                        dialog.cancel();
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible","ClassInvitedFragment ");
        super.onAttachFragment(childFragment);
    }
    /**
     * When the tab becomes visible after a search, the default list is reloaded. The shared search
     * icon is hidden either way, and its click handler is rebound to open this fragment's search
     * dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // keygroup is not reset here, so after one search each later showing of the tab
            // reloads the default list again.
            if (keygroup==1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<>();
                loadevents("0", keywordsearch, category, subcategory, expertise,latForVol,longForVol,0);
            }
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates are cleared before each search so that an earlier geocoded
                    // location is not reused if this search has no location.
                    latForVol="";
                    longForVol="";
                    // The category request is queued first. Volley delivers its response on the
                    // main thread after this click handler returns, by which time
                    // groupsearchlayout has set up spinnercat.
                    loadSpinnerData();
                    groupsearchlayout();
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }
    /**
     * Builds and shows the search dialog with keyword, location autocomplete, category,
     * subcategory and expertise fields. Picking a category fetches its subcategories. The search
     * button turns the choices into one search-mode loadevents call, geocoding a typed location
     * first.
     */
    public void groupsearchlayout(){
        AlertDialog alertDialog;
        // Position 0 is the "Choose Expertise" prompt, followed by six levels.
        ArrayList<String> Expertise=new ArrayList<>();
        Expertise.add("Choose Expertise");
        Expertise.add("Beginner");
        Expertise.add("Intermediate");
        Expertise.add("Expert");
        Expertise.add("Enthusiast/Fan");
        Expertise.add("Professional");
        Expertise.add("Coach/Teacher");
        AlertDialog.Builder Builder = new AlertDialog.Builder(contexT);
        alertDialog=Builder.create();
        View view = LayoutInflater.from(contexT).inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch=view.findViewById(R.id.linearlayoutsearch);
        Button btnsearch=(Button)view.findViewById(R.id.searchcontentgroupdata);
        EditText editTextkeyword=(EditText)view.findViewById(R.id.keywordsearchh);
        EditText editTextlocation=(EditText)view.findViewById(R.id.locationsearchh);
        EditText editTextcompany=(EditText)view.findViewById(R.id.organization);
        Button close=(Button)view.findViewById(R.id.close);
        // Closing the dialog goes back to the default invite list (mode 0) from offset "0".
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearlayoutsearch.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(true);
                // A short "Loading..." dialog that the handler below dismisses after 50 ms,
                // whatever state the request is in.
                final ProgressDialog dialogg = ProgressDialog.show(getActivity(), "", "Loading...", true);
                CommonUtils.hideKeyPad(contexT);
                loadevents("0",keywordsearch,category, subcategory, expertise,latForVol,longForVol,0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        dialogg.dismiss();
                    }
                }, 50);
                alertDialog.dismiss();
            }
        });
        spinnercat = (Spinner)view. findViewById(R.id.Spinnercategory);
        spinnersubcat=(Spinner)view.findViewById(R.id.SpinnerSubcategory);
        AutoCompleteTextView location_addressatv = (AutoCompleteTextView) view.findViewById(R.id.location_addressatv);
        // Suggestions come from the Places autocomplete adapter defined in this fragment.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        Spinner spinnerexpertise=(Spinner)view.findViewById(R.id.SpinnerExpertise);
        ArrayAdapter<String> SpinnerExpert=new ArrayAdapter<>(contexT, android.R.layout.simple_spinner_item, Expertise);
        SpinnerExpert.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerexpertise.setAdapter(SpinnerExpert);
        spinnerexpertise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Stores the chosen level as its position in the list. ArrayAdapter item ids equal
            // positions, so "Choose Expertise" gives "0" (no level) and "Coach/Teacher" gives "6".
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerexpertiseadded= (parent.getItemAtPosition(position).toString());
                Log.e("spinnerdata",spinnerexpertiseadded);
                for (int i=0;i<Expertise.size();i++) {
                        if (spinnerexpertiseadded.matches(Expertise.get(i))) {
                            // Every match writes the same id, so the loop leaves passexpertise as
                            // the selected position whenever a label matches.
                            passexpertise =String.valueOf(parent.getItemIdAtPosition(position));
                            Log.e("expertise", passexpertise);
                        }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This adapter is never attached; loadSpinnerData sets the adapter with the category
        // names.
        ArrayAdapter<String> Spinner_cate = new ArrayAdapter<>(contexT, android.R.layout.simple_spinner_item);
        Spinner_cate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnercat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Finds the picked name among the raw category rows, stores its id in categoryiddata,
            // clears the subcategory choices and fetches that category's subcategories.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                categoryadded = spinnercat.getItemAtPosition(spinnercat.getSelectedItemPosition()).toString();
                Log.e("jadfh",CategoryName.get(position));
                try {
                    for (int i = 0; i < jsonArray_categories.length(); i++) {
                        JSONObject category_object = jsonArray_categories.getJSONObject(i);
                        String Category_name = category_object.getString("name");

                        // Names are compared exactly, and the first match wins, ending the loop.
                        if (categoryadded.equals(Category_name)){
                            categoryiddata=category_object.getString("id");
                            categoryid.split(",");
                            category_object.getString("name");
                            Log.e("category",Category_name);
                            Log.e("spinnercategoryidd",categoryiddata);
                            // Cleared here because getsubcategory adds the prompt and names
                            // without clearing Subcategorychoose itself.
                            Subcategorychoose.clear();
                            getsubcategory(categoryiddata);
                            return;
                        }
                        else {
                            ((BaseAdapter) spinnercat.getAdapter()).notifyDataSetChanged();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnersubcat.setFocusableInTouchMode(true);
        spinnersubcat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    spinnersubcat.getWindowToken();
                }
            }
        });
        spinnersubcat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Finds the picked subcategory by name and stores its id in subcat. The "Choose
            // Subcategory" prompt has no row of its own, so picking it leaves subcat as it was.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                subcategoryadded = spinnersubcat.getItemAtPosition(spinnersubcat.getSelectedItemPosition()).toString();
                Log.e("subcategory", subcategoryadded);
                try {
                    for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                        JSONObject subcategory_object = jsonArray_subcategories.getJSONObject(i);

                        String subcategory = subcategory_object.getString("name");

                        if (subcategoryadded.equals(subcategory)){
                            // The two "Any" choices set subcat to null, which keeps
                            // sub_category_id out of the search filter.
                            if ((subcategoryadded.equalsIgnoreCase("Any -All- Does Not Matter"))||(subcategoryadded.equalsIgnoreCase("Any"))){
                                subcat=null;
                                Log.e("null for any allsubcat","null for any all");

                            }
                            else{
                                subcategoryidd = subcategory_object.getString("id");
                                subcat = subcategoryidd;
                                subcategory_object.getString("name");
                                Log.e("subspinnercategory", subcategory);
                                Log.e("subspinnercategoryidd", subcategoryidd);}
                            return;

                        }

                    }
                    ((BaseAdapter) spinnersubcat.getAdapter()).notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clears the names and removes the subcategory spinner's adapter.
                Subcategory.clear();
                spinnersubcat.setAdapter(null);
            }
        });


        // Gathers the dialog's values into the static criteria and starts one search-mode load.
        // With a location, the load waits for geocoding. Without one, the coordinates are passed
        // as "0", which steers loadevents to its branches without location parameters.
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // keygroup 1 marks the list as showing search results. That hides the keyboard
                // when rows arrive and triggers the reload when the tab becomes visible.
                keygroup=1;
                passexpertise=passexpertise;
                Log.e("passexpertise",passexpertise);
                categoryiddata=categoryiddata;
                Log.e("categorydatainclusion",String.valueOf(categoryiddata));
                // Copies the picked subcategory id, replacing the value getsubcategory left there.
                subcategoryid1=subcat;
                strlocation=location_addressatv.getText().toString().trim();

                linearlayoutsearch.setVisibility(View.GONE);
                // A new empty list, so search results are not appended to the rows on screen.
                groupObjectArray = new ArrayList<>();
                groupObjectArray.clear();
                keywordsearch = editTextkeyword.getText().toString();
                Log.e("keywordsear",keywordsearch);
                // A non-empty location is geocoded first; the load starts only if a match is
                // found.
                if ((!strlocation.equals(""))){
                        strlocation=location_addressatv.getText().toString().trim();
                        Log.e("strlocation",strlocation);
                        if ((!(strlocation.equals("")))&&!(strlocation.equals(""))){
                            // Read on the main thread before the worker starts, since the worker
                            // must not touch the view.
                            final String locationText = location_addressatv.getText().toString();
                            // Created on the main thread, so posts from the worker run there.
                            final Handler mainHandler = new Handler();
                            // The geocoder is asked away from the main thread; its match is
                            // handled on the main thread.
                            new Thread(() -> {
                            try {
                                Geocoder geocoder = new Geocoder(contexT);
                                // Asks for at most one match; only the first address is used.
                                List<Address> adresses = geocoder.getFromLocationName(locationText, 1);
                                mainHandler.post(() -> {
                                // No match means no load, and the list stays empty.
                                if (!adresses.isEmpty()) {
                                    latForVol = String.valueOf(adresses.get(0).getLatitude());
                                    longForVol =String.valueOf( adresses.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatv.getText().toString());
                                    // The geocoded coordinates are also saved in the login
                                    // session.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    // Tests run in order, and the first that holds makes one
                                    // search-mode call with the geocoded coordinates. Which of
                                    // categoryiddata, subcat, subcategory and passexpertise each
                                    // branch passes decides which filter loadevents builds.
                                    // Example: category, subcategory and level all set goes to the
                                    // first branch with every criterion.
                                    if (categoryiddata!=null&&subcat!=null&&!(passexpertise.equalsIgnoreCase("0"))&&keywordsearch!=null&&latForVol!=null&&longForVol!=null){
                                        Log.e("enterlatbcatkey,cat","entecatlat,cat");
                                        loadevents("0",keywordsearch,categoryiddata,subcat,passexpertise,latForVol,longForVol,1);
                                    }
                                    else if (!(categoryiddata==null)&&subcat==null&&!categoryiddata.equalsIgnoreCase("11")&&passexpertise.equalsIgnoreCase("0")&&keywordsearch.equalsIgnoreCase("")&&!(latForVol==null)&&!(longForVol==null)){
                                        Log.e("enterlatcat,cat","entecatlat,cat");
                                        loadevents("0",keywordsearch,categoryiddata,"null", passexpertise,latForVol,longForVol,1);
                                    }
                                    else if (passexpertise.equalsIgnoreCase("0")&&categoryiddata!=null&&keywordsearch!=null&&latForVol!=null&&longForVol!=null&&subcat!=null){
                                        Log.e("entering,keycatlatsub","entering  keycatlat");
                                        loadevents("0",keywordsearch,categoryiddata,subcat,"0",latForVol,longForVol,1);
                                    } else if (passexpertise.equalsIgnoreCase("0")&&(!(categoryiddata==null))&&!"".equalsIgnoreCase(keywordsearch)&&!(latForVol==null)&&!(longForVol==null)){
                                        Log.e("entering,keycatlat","entering  keycatlat");
                                        loadevents("0",keywordsearch,categoryiddata,subcategory,"0",latForVol,longForVol,1);
                                    }
                                    else if (passexpertise!="0"&&!passexpertise.equalsIgnoreCase("0")&&categoryiddata!="11"&&!"".equalsIgnoreCase(keywordsearch)&&!(latForVol==null)&&!(longForVol==null)){
                                        Log.e("entering pass,keycat","entering pass keycat");
                                        loadevents("0",keywordsearch,categoryiddata,subcategory,passexpertise,latForVol,longForVol,1);

                                    }
                                    else if ((!(categoryiddata==null))&&!categoryiddata.equalsIgnoreCase("11")&&!subcategoryid1.equalsIgnoreCase("27015")&&passexpertise.equalsIgnoreCase("0") &&keywordsearch.equalsIgnoreCase("")){
                                        Log.e("enterlatsub,cat","entersub,cat");
                                        loadevents("0",keywordsearch,categoryiddata,subcat, passexpertise,latForVol,longForVol,1);

                                    }
                                    else if (passexpertise!="0"&&categoryiddata=="11"&&keywordsearch.equalsIgnoreCase("")&&!(latForVol==null)&&!(longForVol==null)){
                                    loadevents("0",keywordsearch,categoryiddata, subcategoryid1,passexpertise,latForVol,longForVol,1);
                                    Log.e("enterexpertise","enterexpertise");
                                }
                                    else if (!(keywordsearch==null)&&passexpertise!="0"&&!(latForVol==null)&&!(longForVol==null)){
                                        Log.e("entering pass,key","entering pass expert");
                                        loadevents("0",keywordsearch,category, subcategory,passexpertise,latForVol,longForVol,1);
                                    }
                                    else if (!(strlocation==null)){
                                        Log.e("entering lat only","entering pass expert");
                                        loadevents("0",keywordsearch,category, subcategory,passexpertise,latForVol,longForVol,1);
                                    }
                                }
                                });
                            } catch (IOException ex) {

                                // A geocoder I/O failure is only printed, and no search is made.
                                ex.printStackTrace();
                            }
                            }).start();
                        }
                    }
                else if (!passexpertise.equalsIgnoreCase("0")&&"11".equals(categoryiddata)&&"".equalsIgnoreCase(keywordsearch)&&subcat==null){
                    // Level with category "11", no keyword and no subcategory: passes subcategory
                    // "null" and zero coordinates.
                    loadevents("0",keywordsearch,categoryiddata,"null", passexpertise,"0","0",1);
                    Log.e("enterexpertise","enterexpertise");
                    }
                else if (!keywordsearch.equalsIgnoreCase("")&&!(categoryiddata=="11")&&subcat!=null&&passexpertise.equalsIgnoreCase("0")){
                    // Keyword with a chosen subcategory and no level: category, subcategory and
                    // keyword, no location.
                    Log.e("entering catsubcat,key","entering pass expert");
                    loadevents("0",keywordsearch,categoryiddata,subcat, passexpertise,"0","0",1);
                    }
                else if (!passexpertise.equalsIgnoreCase("0")&&(!(categoryiddata==null))&&!keywordsearch.equalsIgnoreCase("")&&subcat==null){
                    // Level and keyword with a category and no subcategory; the static subcategory
                    // field is passed on.
                    Log.e("entering pass,keycat","entering pass keycat");
                    loadevents("0",keywordsearch,categoryiddata,subcategory, passexpertise,"0","0",1);
                    }
                else if (!(categoryiddata==null)&&!(subcat==null)&&passexpertise.equalsIgnoreCase("0") &&keywordsearch.equalsIgnoreCase("")){
                            // Category and subcategory without keyword or level; both inner
                            // branches make the same call.
                            Log.e("entersub,cat","entersub,cat");

                            if (categoryiddata.equalsIgnoreCase("11")&&subcategoryid1.equalsIgnoreCase("27015")){
                                loadevents("0",keywordsearch,categoryiddata,subcat, passexpertise,"0","0",1);

                            }
                            else {
                                loadevents("0",keywordsearch,categoryiddata,subcat, passexpertise,"0","0",1);

                            }
                        }
                else if ((!(categoryiddata==null))&&subcat==null&&passexpertise.equalsIgnoreCase("0")&&keywordsearch.equalsIgnoreCase("")){
                    // Category only: keyword "" and subcategory "null" select loadevents'
                    // category-only branch.
                    if (categoryiddata.equalsIgnoreCase("11")){
                        Log.e("entercat,cat","entecat,cat");
                        loadevents("0","","11","null", passexpertise,"0","0",1);
                            }
                    else {
                            Log.e("entercat,cat","entecat,cat");
                            loadevents("0","",categoryiddata,"null", passexpertise,"0","0",1);
                        }
                }
                else if (!(keywordsearch==null)&& (!(keywordsearch.equalsIgnoreCase("")))&&!(passexpertise.equalsIgnoreCase("0"))){
                            // Keyword and level without a category passes the static category and
                            // subcategory fields.
                            Log.e("entering pass,key","entering pass expert");
                            loadevents("0",keywordsearch,category, subcategory,passexpertise,"0","0",1);
                        }
                else if (!(keywordsearch==null)){
                            // Last fallback: any other keyword, including an empty one, is
                            // searched with the static category, subcategory and level.
                            Log.e("keywordsearch",keywordsearch);
                            loadevents("0",keywordsearch,category, subcategory,passexpertise,"0","0",1);
                        }
                // The dialog closes right away; a geocoded search loads when the worker's result
                // is posted.
                CommonUtils.hideKeyPad(contexT);
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Fetches the category list, keeps the raw rows for id lookup and fills the category spinner.
     * Selecting position 0 then fires the category listener, which loads the first category's
     * subcategories.
     */
    private void loadSpinnerData() {

        String url=HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(contexT));
        Log.e("category url",url);
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Log.e("response", response);
                    jsonArray_categories=jsonObj.getJSONArray("data");
                    CategoryName.clear();
                    JSONArray categories = jsonObj.getJSONArray("data");
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject categoryObject = categories.getJSONObject(i);
                        String Category = categoryObject.getString("name");
                        // categoryid ends up holding the last row's id.
                        categoryid= categoryObject.getString("id");
                        Log.e("category",Category);
                     CategoryName.add(Category);
                    }
                    spinnercat.setAdapter(new ArrayAdapter<>(contexT, android.R.layout.simple_spinner_item, CategoryName));
                    // Setting a new adapter and selecting 0 makes the spinner report a selection,
                    // which starts the subcategory fetch.
                    spinnercat.setSelection(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        error.printStackTrace();

                    }
                }
        );
        // 30-second timeout with Volley's default retry count.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));



        queue.add(jsonObjReq);
    }

    /**
     * Fetches subcategories for one category id and fills the subcategory spinner with "Choose
     * Subcategory" followed by the names in server order. The caller must clear Subcategorychoose
     * first, since this method only adds to it.
     */
    private void getsubcategory(String categoryidddd) {
        Subcategory.clear();
        String url=HowdyUtils.Get_Sub_Cat(categoryidddd,LoginSessionManagement.getAccessToken(contexT));
        Log.e("phooo",url);

        StringRequest strRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(response !=null)
                {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        jsonArray_subcategories=jsonObj.getJSONArray("data");

                        JSONArray subcategories = jsonObj.getJSONArray("data");
                        for (int i = 0; i < subcategories.length(); i++)
                        {
                            JSONObject objectData = subcategories.getJSONObject(i);
                            String sub_categoryName = objectData.getString("name");
                            // Overwritten for each row, so subcategoryid1 ends as the last row's
                            // id.
                            subcategoryid1=objectData.getString("id");
                                Subcategory.add(sub_categoryName);

                        }
                        Subcategorychoose.add("Choose Subcategory");
                        // Names go after the prompt at position 0. Example: rows A and B give
                        // ["Choose Subcategory", "A", "B"].
                        Subcategorychoose.addAll(1,Subcategory);
                        Log.e("subcat",String.valueOf(Subcategorychoose));
                        spinnersubcat.setAdapter(new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, Subcategorychoose));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error!=null)
                {
                    Log.e("error", String.valueOf(error));
                }
            } })
        {
            // Volley sends body parameters only for POST and PUT, so this empty map is not sent
            // with the GET.
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                Log.e("params", String.valueOf(params));
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(strRequest);
        queue.getCache().remove(url);
    }

    /**
     * Suggestions for the location field come from the Places autocomplete service. Filter runs
     * performFiltering on a worker thread, so the blocking HTTP call in autocomplete stays off the
     * main thread. resultList is replaced in publishResults, on the main thread, and read by
     * getCount and getItem.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        /**
         * Reports 0 until the first filter result arrives, since resultList starts null.
         */
        @Override
        public int getCount() {
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int index) {
            // Index into the latest suggestions; the cast holds because autocomplete fills the
            // list with Strings.
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                // Runs on the filter's worker thread. A null constraint gives empty results, and a
                // failed lookup gives count 0.
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        filterResults.values = newList;
                        // autocomplete returns null on network failure, which counts as no
                        // results.
                        filterResults.count = newList == null ? 0 : newList.size();
                    }
                    return filterResults;
                }

                // Runs on the main thread. With a constraint, the suggestions are replaced, and an
                // empty or null result invalidates the dropdown.
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (constraint != null) {
                        resultList = (ArrayList) results.values;
                    }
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
     * Base, endpoint and output format joined to form the autocomplete URL.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    /**
     * Blocking HTTP call to the Places autocomplete service that returns the prediction
     * descriptions. The input is URL-encoded as UTF-8 and sent with the app's key. The whole body
     * is read, then the description of each entry in "predictions" is collected. It returns null
     * if the URL cannot be built or the connection or read fails. It must run off the main thread.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // Reads the body in 1024-character chunks until end of stream; the connection is
            // closed in finally, including when a read fails.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // If parsing fails before the list is created the result is null; if it fails partway, the
        // descriptions gathered so far are returned.
        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            resultList = new ArrayList<>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }

        return resultList;
    }
}
