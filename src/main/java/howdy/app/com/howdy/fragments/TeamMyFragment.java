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
import com.android.volley.RetryPolicy;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamMyFragment extends Fragment {
    public RecyclerView recyclerView;
    public GroupListAdapter mAdapter;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    LinearLayout loadmoreProgress;
    private Context contexT;
    LinearLayout group;
    String group_list_data_url, search_list_data_url;
    EventsObject eventsObject;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    boolean loading = false;
    TextView txt_create_event, textView_default_msg, textView_titl, textView_desc;
    RelativeLayout rly_default_create_txt;
    ImageView plusIcon, imgLogo;
    public static String locationsearch, strlocation;
    String categry;
    public static String subcat;
    String expertise;
    public String subcategoryadded;
    String spinnersubcatadded;
    public String categoryadded;
    String spinnercategoryadded;
    String spinnerexpertiseadded;
    String[] Expertise;
    private boolean isRunning = false;
    Handler ha = new Handler();
    Spinner spinnercat, spinnersubcat;
    ArrayList<String> CategoryName, Categorychoose;
    ArrayList<String> Subcategory, Subcategorychoose;
    JSONArray jsonArray_categories, jsonArray_subcategories;
    ArrayList<String> finalSubcategory;
    public static String category, subcategory, passexpertise, keywordsearch, latForVol, longForVol, categoryiddata, subcategoryid1;
    int maxCount;
    LinearLayout linearlayoutsearch;
    public int keygroup;
    int setclickgroup;
    String categoryid, subcategoryidd;
    String unread_msg;
    ProgressDialog dialog;
    boolean first=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        recyclerView =  view.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout)view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) view.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) view.findViewById(R.id.textView_default_msg);
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });
        imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
        textView_titl = (TextView) view.findViewById(R.id.textView_titl);
        textView_desc = (TextView) view.findViewById(R.id.textView_desc);
        plusIcon = (ImageView) view.findViewById(R.id.plusIcon);
        // Background setting "0" switches the placeholder to black text and a white-on-black
        // create button. getBackground must return non-null here.
        String colorTheme = LoginSessionManagement.getBackground(getContext());
        if (colorTheme.equals("0")){
            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.black));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));

        }
        CategoryName = new ArrayList<String>();
        Subcategory = new ArrayList<String>();
        Subcategorychoose = new ArrayList<String>();
        finalSubcategory = new ArrayList<String>();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contexT is set here. loadevents and the dialogs use it, and onResume only runs after the
        // view exists.
        contexT = getActivity();
        group = (LinearLayout)view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();
        // The adapter starts on the same list object this fragment fills. Later replacements of
        // groupObjectArray reach it only through update().
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager manager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = manager.getItemCount();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItems = recyclerView.getAdapter().getItemCount();
                // Load-more fires only when scrolling stops with the last visible row within three
                // of the end, no page is in flight, and the final page has not arrived. The offset
                // is the number of rows already loaded: with 20 rows shown, the next request skips
                // 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItems - 3 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                    isLoadMoreRunning = true;
                    String offset = String.valueOf(totalItemCount);
                    if(setclickgroup==1) {
                        setclickgroup=1;
                        loadevents(offset,keywordsearch,category,subcategory,expertise,latForVol,longForVol,1);
                    }else{
                        setclickgroup=0;
                        loadevents(offset,keywordsearch,category,subcategory,expertise,latForVol,longForVol,0);
                    }
                }
            }
        });
        // pull down to refresh
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // A pull replaces the list and reloads the first page of own teams, also after a search.
        mSwipeRefreshLayout.setOnRefreshListener(()->
            {
                groupObjectArray = new ArrayList<>();
                groupObjectArray.clear();
                isLoadMoreCompleted = false;
                mSwipeRefreshLayout.setRefreshing(true);
                String offset = "0";
                loadevents(offset, keywordsearch, category, subcategory, expertise, latForVol, longForVol,0);
            }
        );
        //Colors of loading spinner
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted so it runs after the first layout, when the indicator can be cleared.
        mSwipeRefreshLayout.post(() ->
        {
            mSwipeRefreshLayout.setRefreshing(false);

        });
    }

    /**
     * Loads one page into groupObjectArray. With check 1 it builds a search filter from keyword,
     * category, sub-category, expertise level and location. With check 0 it loads the user's own
     * team list. An offset of "0" means the first page. In the filter inputs, a level of "0" means
     * no expertise filter, and a lat/long of "0" means no location.
     */
    public  void loadevents(final String offset, final String keywordsearch, final String categoryId, final String subcategoryId, String level, final String latForVol, final String longForVol, int check) {
        loading = true;
       if(check==1){

        CommonUtils.hideKeyPad(contexT);
        group_list_data_url = null;
        // The keyword's like pattern, quoted as a JSON string and URL-encoded, as every filter
        // below takes it.
        String titleLike = CommonUtils.likeFilter(keywordsearch);
        // In search mode, any page after the first asks the first page's search again, with skip
        // set to the offset.
        if (!offset.equalsIgnoreCase("0")) {
            group_list_data_url = search_list_data_url.replace("\"skip\":\"0\"", "\"skip\":\"" + offset + "\"");

        }
        else if (categoryId!=null && subcategoryId!=null && !level.equalsIgnoreCase("0") && keywordsearch!=null && latForVol!=null && longForVol!=null){
            String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                    "{\"whereHas\":" +
                    "{\"category_id\":"+categoryId+",\"title\":{\"like\":"+titleLike+"},\"level\":"+level+",\"latitude\":"+latForVol+","+"\"longitude\":"+longForVol+"" +
                    ",\"is_deleted\":\"0\",\"sub_category_id\":"+subcat+",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                    "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
            group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
            Log.e("latcatsubcatkeycat",filter);

        }
        else if(!"0".equalsIgnoreCase(level) && !"".equalsIgnoreCase(keywordsearch) && categoryId!=null){
            if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" &&
                    !level.equalsIgnoreCase("0") && keywordsearch!=null && categoryId!=null){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+",\"title\":{\"like\":"+titleLike+"},\"level\":"+level+"," +
                        "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude="+latForVol+"&longitude="+longForVol+"&filter=" +filter.toString();
                Log.e("groupschlatpasexpercatt",filter);

            }
            else if(!"".equalsIgnoreCase(keywordsearch) && categoryId!="11" && level.equalsIgnoreCase("0") &&
                    subcat!=null && (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0"))){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+"," +
                        "\"is_deleted\":\"0\",\"sub_category_id\":"+subcategoryId+"" +
                        ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("groupkeychcatsubcatUrl",filter);

            }
            else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch!=null && level!="0" && categoryId!=null){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+",\"title\":{\"like\":"+titleLike+"},\"level\":"+level+"," +
                        "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("invitespasexpertcat",filter);

            }

        }

        else if(!"".equalsIgnoreCase(keywordsearch) && level.equalsIgnoreCase("0")){

            if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" &&
                    keywordsearch!=null && categoryId!="11" && subcat!=null){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+",\"title\":{\"like\":"+titleLike+"},\"latitude\":\"" +"" +latForVol+"" +
                        "\",\"longitude\":\""+""+longForVol+"" +
                        "\",\"is_deleted\":\"0\",\"sub_category_id\":"+subcat+",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("grouchlatlatkeycatsub",filter);
            }
            else if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" &&
                    keywordsearch!=null && categoryId!="11"){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+",\"title\":{\"like\":"+titleLike+"},\"latitude\":"+latForVol+"," +
                        "\"longitude\":"+longForVol+"" +
                        ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("grouchlatlatkeycat",filter);
            }
            else if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" &&
                    keywordsearch!=null ){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"is_group\":\"1\",\"title\":{\"like\":"+titleLike+"},\"latitude\":"+latForVol+","+"\"longitude\":"+longForVol+",\"group_type\":\"2\"," +
                        "\"is_deleted\":\"0\",\"is_active\":\"1\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("grouchlatlatkey",filter);
            }

            else if(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch==null)){
                if(!keywordsearch.equalsIgnoreCase("") && categoryId!="11" && subcategoryId!=null){
                    String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":"+categoryId+",\"title\":{\"like\":"+titleLike+"},\"is_deleted\":\"0\",\"sub_category_id\":"+subcategoryId+",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                            "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                    group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                    Log.e("groupkeychcatsubcatUrll",filter);
                }
                else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryId=="11" || subcat==null)) {
                    if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryId=="11" && subcat==null) {
                        String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                                "{\"whereHas\":" +
                                "{\"category_id\":"+categoryId+"," +
                                "\"is_deleted\":\"0\",\"sub_category_id\":"+subcat+",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                                "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                        group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                        Log.e("invitescatsubcatUrl",filter);
                    }
                }
                else {
                    String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":"+categoryId+"," +
                            "\"is_deleted\":\"0\",\"sub_category_id\":"+subcat+",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                            "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                    group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                    Log.e("invitescatsubcatUrl",filter);
                }
            }
            else {
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"is_group\":\"1\",\"title\":{\"like\":"+titleLike+"},\"group_type\":\"2\"," +
                        "\"is_deleted\":\"0\",\"is_active\":\"1\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("groupUrlkeywordonly",filter);
            }
        }
        else if(level.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch) && categoryId!="11") {

            if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" && level=="0" &&
                    keywordsearch!=null && categoryId!=null) {
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+",\"title\":{\"like\":"+titleLike+"},\"latitude\":\"" +"" +latForVol+"\"" +
                        "," +
                        "\"longitude\":\""+ longForVol+"" +
                        "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("groupschlatkeycat",filter);
            }
            else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch) && level=="0" && categoryId!=null){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+",\"title\":{\"like\":"+titleLike+"}," +
                        "\"is_deleted\":\"0\"," +
                        "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("groukeycatt",filter);

            }
        }

        else if (categoryId!=null && subcategoryId.equalsIgnoreCase("null") && level.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)){
                if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" && categoryId!="11" &&
                subcat!=null) {
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+"" +
                        ",\"latitude\":"+latForVol+",\"longitude\":"+longForVol+",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("gslatlongaddress",filter);
            }
            else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || categoryId==null || subcat!=null)){
                if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryId=="11" && subcat==null) {
                    String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":"+categoryId+"," +
                            "" +
                            "\"is_deleted\":\"0\",\"sub_category_id\":"+subcat+",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                            "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                    group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                    Log.e("invitescatsubcatUrl",filter);
                }
            }
            else {
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryId+"," +
                        "" +
                        "\"is_deleted\":\"0\"," +
                        "\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("tinvitescategoryUrl",filter);
            }

        }
        else if (categoryId!=null && !subcategoryId.equalsIgnoreCase("null") && subcategoryId!=null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && level.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")){

            if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" && categoryId!=null){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryiddata+",\"is_deleted\":\"0\",\"sub_category_id\":"+subcategoryId+",\"latitude\":"+latForVol+",\"longitude\":"+longForVol+"" +
                        ",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("grouchlatcatsubcatUrl",filter);
            }
            else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && categoryId!=null){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":"+categoryiddata+"" +
                        ",\"is_deleted\":\"0\"," +
                        "\"sub_category_id\":"+subcategoryId+",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("nvitescatsubcatUrl",filter);
            }
        }
        else if (!level.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
            if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" &&
                    keywordsearch!=null) {
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"level\":"+level+",\"latitude\":"+latForVol+"" +
                        "," +
                        "\"longitude\":"+longForVol+"" +
                        ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("tactinviteslatpas",filter);
            }else if ( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch!=null && !level.equalsIgnoreCase("0")){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"level\":"+level+"," +
                        "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("groupcontactinvitespas",filter);
            }
        }

        else if(!level.equalsIgnoreCase("0") && keywordsearch!=null){
            if(latForVol!=null && longForVol!=null && latForVol!="0" && longForVol!="0" &&
                    !level.equalsIgnoreCase("0") && keywordsearch!=null){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"title\":{\"like\":"+titleLike+"},\"level\":"+level+",\"latitude\":"+latForVol+"" +
                        "," +
                        "\"longitude\":"+longForVol+"" +
                        ",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("actinviteslatpasexpert",filter);
            }else if(latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch!=null && !level.equalsIgnoreCase("0")){
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"title\":{\"like\":"+titleLike+"},\"level\":"+level+"," +
                        "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("tactinvitespasexpert",filter);
            }

        }
        else if(!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") ||
                !"".equalsIgnoreCase(keywordsearch) || !"0".equalsIgnoreCase(level) || categoryId==null || subcat!=null)){
            if(latForVol!=null && longForVol!=null && keywordsearch.equalsIgnoreCase("0") && level=="0" && categoryId=="11") {
                Log.e("entering lat only","entering pass exper");
                String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"latitude\":"+latForVol+",\"longitude\":"+longForVol+"," +
                        "\"" +
                        "is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                        "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
                group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
                Log.e("gslatonlys",filter);
            }

        }
        else if(categoryId=="11"){
            String filter="{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":" +
                    "{\"whereHas\":" +
                    "{\"category_id\":"+categoryId+","+"" +
                    "\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"2\"}}}," +
                    "\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"to_user_id\":"+ LoginSessionManagement.getUserId(contexT)+",\"is_joined\":\"1\",\"is_approved\":\"1\"}}";
            group_list_data_url = HowdyUtils.groupcontactinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +filter.toString();
            Log.e("scattsubcatUrl",filter);

        }
        if (group_list_data_url == null) {
            loading = false;
            return;
        }
        if (offset.equalsIgnoreCase("0")) {
            search_list_data_url = group_list_data_url;
        }

        }
        // the user's own teams
        else if(check==0){
            // Own-team mode uses the plain list URL for the first page, and the paged URL with the
            // offset otherwise.
            group_list_data_url = HowdyUtils.team_List_my(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT));
            if (!offset.equalsIgnoreCase("0")) {
                group_list_data_url = HowdyUtils.team_List_data_pagenation_my(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), offset);
            }

        }

        // A first page starts a new list, whose later pages load on scrolling.
        if (offset.equalsIgnoreCase("0")) {
            setclickgroup = check;
            isLoadMoreCompleted = false;
        }
        // Success and error handlers both run on the main thread, so they touch views directly.
        StringRequest list_request = new StringRequest(Request.Method.GET, group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading = false;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout!=null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                Log.e("myEvents OnResponse", response);
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("myEvents OnResponse", response);


                    // An empty result raises the "no records" dialog only after a search was
                    // submitted (keygroup 1). The list is cleared and a new adapter is attached so
                    // earlier rows disappear. Exceptions in this block are swallowed, and the
                    // parse below still runs.
                    if (jsonObject.getJSONArray("data").length()==0){
                        if(keygroup==1) {
                            groupObjectArray.clear();
                            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);
                        AlertDialog alertDialog = new AlertDialog.Builder(contexT).create();
                        alertDialog.setTitle(contexT.getString(R.string.searchresult));
                        alertDialog.setMessage(contexT.getString(R.string.Norecordsfound));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, contexT.getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        CommonUtils.hideKeyPad(contexT);
                                        dialog.dismiss();
                                    }
                                });
                       alertDialog.show();}
                    }
                }catch(Exception e){
                }

                // A body that starts with "<HTML>" (case-sensitive) is treated as a server or
                // network page, not JSON. The user gets the connectivity toast instead.
                if (response != null && !response.startsWith("<HTML>")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Starts the badge poll on each response that has a data array,
                            // including empty ones.
                            start();
                            // Every search filter here asks for 20 rows, so a short page marks the
                            // end. For example, pages of 20 and then 7 stop load-more at 27 rows.
                            if (jsonArray.length()<20) {
                                isLoadMoreCompleted = true;
                            }
                            // Only an empty first page shows the "create a team" placeholder. An
                            // empty later page leaves the rows already shown.
                            if (offset.equalsIgnoreCase("0") && jsonArray.length() == 0) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText("Create a Free or Paid team");
                                // The stored theme colour must be a decimal integer string,
                                // because it is parsed into an ARGB colour for the tint.
                                rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                textView_titl.setText(LoginSessionManagement.getPrefix_key(getActivity())+" Team");
                                textView_desc.setText("No Team Found");
                                textView_default_msg.setText(contexT.getResources().getString(R.string.creatteamcontent));

                            } else if (jsonArray.length() > 0) {
                                rly_default_create_txt.setVisibility(View.GONE);
                                // Captures the unread-room count before the new rows are bound.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    eventDatas(jsonArray.getJSONObject(i));
                                }
                                // Rows accumulate across pages in groupObjectArray. Callers that
                                // start again from offset "0" first swap in a new list. The
                                // adapter keeps its old list until update hands it this one.
                                mAdapter.update(groupObjectArray);
                                mAdapter.notifyDataSetChanged();
                                if (keygroup==1) {
                                  CommonUtils.hideKeyPad(contexT);
                                }
                            }

                            // The in-flight flag is cleared only after a response carrying a
                            // "data" array has been handled. Until then no further load-more
                            // request starts.
                            isLoadMoreRunning = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                if (volleyError!=null&&mSwipeRefreshLayout!=null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed first page is retried once, and only while the device reports a
                // connection. The retry always asks for the user's own teams (check 0). Once first
                // is true, later first-page failures are not retried for the life of this
                // fragment.
                if(offset.equals("0") && first==false){
                    if(new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
                    }
                }
                first=true;
                // Error handling
                loadmoreProgress.setVisibility(View.GONE);
                loading = false;
                isLoadMoreRunning = false;
            }
        });
        // The app's shared request queue is used. The cached entry is dropped and caching is
        // off, so each page is fetched fresh. The policy allows one attempt with a 30-second
        // timeout and no retries.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(group_list_data_url);
        int socketTimeOut = 30000;// 30 seconds
        list_request.setShouldCache(false);
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        list_request.setRetryPolicy(retryPolicy);
        requestQueue.add(list_request);

    }

    /**
     * Builds one row from a team-membership record and appends it. Any missing key but gender_id
     * throws before the add at the end, so a record with an absent field is skipped whole and never half-filled.
     */
    public void eventDatas(JSONObject jsonObject) {
        try {
            //Allocating data into object
            eventsObject = new EventsObject();
            String id = jsonObject.getString("group_contact_id");
            Log.e("id",id);
            String tital = jsonObject.getJSONObject("group_contact").getString("title");
            Log.e("title",tital);
            String isPaid = jsonObject.getJSONObject("group_contact").getString("is_paid_group");
            Log.e("is_paid",isPaid);
            String event_date = jsonObject.getString("created");
            Log.e("is_paid",isPaid);
            String category = jsonObject.getJSONObject("group_contact").getJSONObject("category").getString("display_name");
            Log.e("category",category);
            String sub_category = jsonObject.getJSONObject("group_contact").getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category",sub_category);
            String min_age = jsonObject.getJSONObject("group_contact").getString("min_age");
            Log.e("min_age",min_age);
            String max_age = jsonObject.getJSONObject("group_contact").getString("max_age");
            Log.e("min_age",max_age);
            int gender_idfg = jsonObject.getJSONObject("group_contact").optInt("gender_id", 0);
            Log.e("min_age",max_age);
            String image_url = jsonObject.getJSONObject("group_contact").getString("group_image_url");
            String group_type = jsonObject.getJSONObject("group_contact").getString("group_type");
            String invitedBy = jsonObject.getString("user_id");
            Log.e("user_idclasssmy",invitedBy);
            String views_count_display = jsonObject.getJSONObject("group_contact").getString("views_count_display");

            // EventsObject fields carry other data here: admin holds the gender label, event_month
            // the minimum age, event_time the maximum age, address the category name and
            // description the sub-category name. The adapter reads them under those names.
            if(String.valueOf(gender_idfg).equalsIgnoreCase("null")){
                Log.e("null","null");
                eventsObject.setAdmin("Both");
            }
            else if(gender_idfg==1){
                eventsObject.setAdmin("Male");
            }
            else if(gender_idfg==2){
                eventsObject.setAdmin("Female");
            }
            else{
                eventsObject.setAdmin("Both");
            }

            // Android's org.json returns the text "null" from getString for a JSON null. That text
            // becomes "Any", so an unset age shows as unlimited.
            if(min_age.equalsIgnoreCase("null")){
                eventsObject.setEvent_month("Any");
            }
            else{
                eventsObject.setEvent_month(min_age);
            }

            if(max_age.equalsIgnoreCase("null")){
                eventsObject.setEvent_time("Any");
            }
            else{
                eventsObject.setEvent_time(max_age);
            }

            if(category.equalsIgnoreCase("")){
                Log.e("category","category");
                eventsObject.setAddress("Any");
            }
            else{
                Log.e("category1","category");
                eventsObject.setAddress(category);
            }

            if(sub_category.equalsIgnoreCase("")){
                eventsObject.setDescription("Any");
            }
            else{
            eventsObject.setDescription(sub_category);
            }

            eventsObject.setId(id);
            eventsObject.setTitle(tital);
            eventsObject.setIs_paid(isPaid);
            eventsObject.setEvent_date(event_date);
            eventsObject.setImage_url(image_url);
            // Every row starts with an unread count of "0". badge_count later replaces it with the
            // value from CommonUtils.classes.
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(invitedBy);
            eventsObject.setviews_count(views_count_display);
            //Adding data to arraylist
            groupObjectArray.add(eventsObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // Each resume starts a fresh list and reloads the first page of own teams. Returning from
        // the create screen therefore shows new teams.
        groupObjectArray = new ArrayList<>();
        loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0);
        if (getView().getViewTreeObserver().isAlive()) {
            Log.e("visible", "ClassInvitedFragment ");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Free and paid choices open the same create screen, differing only in the "free_group" extra.
     * "crated_msg" marks the team list as the origin.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Team_Type_to_create))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group","free group");
                        intent.putExtra("crated_msg","team_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);

                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group","paid group");
                        intent.putExtra("crated_msg","team_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Updates badges at once, then every 30 seconds while isRunning holds. onStop clears the flag
     * and removes every pending callback on ha, which ends the loop.
     */
    private void start() {
        isRunning = true;
        ha.postDelayed(new Runnable() {

            @Override
            public void run() {
                badge_count();
                if (isRunning) {
                    ha.postDelayed(this, 1000 * 30);// repeats every 30 seconds
                }
            }
        }, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        isRunning = false;
        ha.removeCallbacksAndMessages(null);
    }
    /**
     * CommonUtils.classes is parsed as a JSON object that maps a team id to its unread count. If
     * parsing fails, the object stays empty and no row changes. Each row whose id matches a key
     * takes that key's value as its mail icon.
     */
    private void badge_count() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj = new JSONObject(String.valueOf(CommonUtils.classes));

        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }
        for (int i = 0; i < groupObjectArray.size(); i++) {
            EventsObject EventsObject = groupObjectArray.get(i);
            String key = EventsObject.getId();
            Iterator<?> keyIterator = jsonObj.keys();
            while (keyIterator.hasNext()) {
                Object nextKey = keyIterator.next();
                String dynamicKey = (String) nextKey;
                if (dynamicKey.equals(key)) {
                    try {
                        unread_msg = jsonObj.getString(dynamicKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventsObject.setMail_icon(unread_msg);
                    groupObjectArray.set(i, EventsObject);
                    mAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * When the tab becomes visible after a search (keygroup 1), it reloads the own-team list from
     * the start. The search icon is hidden in both branches, but a click handler is still
     * attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(keygroup==1) {
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<>();
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol,0);
            }
            {
                MainActivity.searchIcon.setVisibility(View.GONE);
                MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                       // Blank coordinates are set before the dialog opens. The submit handler
                       // then fills them from the geocoder or passes "0".
                       latForVol="";
                       longForVol="";
                        loadSpinnerData();
                   groupcontactinviteslayout();

            }
                }
                );
            }
        }else{

            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }
    /**
     * Search dialog. Expertise, category and sub-category selections are kept in fields and static
     * fields, and loadevents reads them when the search is submitted.
     */
    public void groupcontactinviteslayout() {

        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();

        LayoutInflater inflater = LayoutInflater.from(contexT);
        ArrayList<String> expertiseList=new ArrayList<String>();
        // The list order sets the expertise level sent to the server: position 0 ("Choose
        // Expertise") is "0", meaning no filter, Beginner is "1", up to Coach/Teacher "6".
        expertiseList.add("Choose Expertise");expertiseList.add("Beginner");expertiseList.add("Intermediate");
        expertiseList.add("Expert");expertiseList.add("Enthusiast/Fan");expertiseList.add("Professional");
        expertiseList.add("Coach/Teacher");
        View dialogView = inflater.inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
        Button clickme = dialogView.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchh = dialogView.findViewById(R.id.keywordsearchh);
        final  EditText locationsearchh = dialogView.findViewById(R.id.locationsearchh);
        final  EditText organization= dialogView.findViewById(R.id.organization);
        spinnercat = (Spinner) dialogView.findViewById(R.id.Spinnercategory);
        spinnersubcat = (Spinner) dialogView.findViewById(R.id.SpinnerSubcategory);
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        Button close = (Button) dialogView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonUtils.hideKeyPad(contexT);
                linearlayoutsearch.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(true);
                // Closing the search reloads own teams from the start. The progress dialog closes
                // after 50 ms whether or not the response has arrived.
                ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
                loadevents("0", TeamMyFragment.keywordsearch, category, subcategory, expertise, latForVol, longForVol,0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 50);
                dialogBuilder.dismiss();

            }
        });

        final Spinner spinner = (Spinner) dialogView.findViewById(R.id.SpinnerExpertise);
        ArrayAdapter<String> adapteer = new ArrayAdapter<>(contexT, android.R.layout.simple_spinner_item, expertiseList);
        adapteer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapteer);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerexpertiseadded = parent.getItemAtPosition(position).toString();
                Log.e("spinnerdata",spinnerexpertiseadded);
                for (int i = 0; i < expertiseList.size(); i++) {
                    if (spinnerexpertiseadded.matches(expertiseList.get(i))) {
                        // For an ArrayAdapter the item id is its position, so "Expert" gives "3".
                        // A spinner reports its initial selection after layout, so passexpertise
                        // is normally "0" before the first submit.
                        passexpertise = String.valueOf(parent.getItemIdAtPosition(position));
                        Log.e("expertise",passexpertise);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        ArrayAdapter<String>adapterView = new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item);
        adapterView.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnercat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The category id is found by matching the displayed name in the fetched array. A
                // match clears the old sub-category entries and fetches new ones for that id.
                categoryadded = spinnercat.getItemAtPosition(spinnercat.getSelectedItemPosition()).toString();
                Log.e("jadfh",CategoryName.get(position));
                try{
                    for (int i = 0; i < jsonArray_categories.length(); i++) {
                        JSONObject jsonObject = jsonArray_categories.getJSONObject(i);
                        String CategorychooseName = jsonObject.getString("name");
                        if (categoryadded.equals(CategorychooseName)) {
                            categoryiddata = jsonObject.getString("id");
                            categoryid.split(",");
                            String CategoryName = jsonObject.getString("name");
                            Log.e("category", CategorychooseName);
                            Log.e("spinnercategoryidd", categoryiddata);
                            Subcategorychoose.clear();
                            getsubcategory(categoryiddata);
                            break;
                        } else {
                            ((BaseAdapter) spinnercat.getAdapter()).notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnercat.setSelection(0);
            }
        });

        ArrayAdapter<String>subcategoryy = new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item);
        subcategoryy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnersubcat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subcategoryadded = spinnersubcat.getItemAtPosition(spinnersubcat.getSelectedItemPosition()).toString();
                Log.e("subcategory", subcategoryadded);
                try{
                    // The placeholder and the "Any" entries set subcat to null, meaning no
                    // sub-category filter.
                    if(subcategoryadded.equalsIgnoreCase("Choose Subcategory")){
                        subcat=null;
                        return;
                    }
                    for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                        JSONObject jsonObject = jsonArray_subcategories.getJSONObject(i);
                        String SubcategorychooseName = jsonObject.getString("name");
                        if (subcategoryadded.equals(SubcategorychooseName)) {
                            if (subcategoryadded.equalsIgnoreCase("Any -All- Does Not Matter") ||
                                    subcategoryadded.equalsIgnoreCase("Any") ) {
                                subcat=null;
                                Log.e("null for any allsubcat","null for any all");
                            } else {subcategoryidd = jsonObject.getString("id");
                                String SubCategoryName = jsonObject.getString("name");
                                subcat=subcategoryidd;
                                Log.e("subspinnercategory", SubcategorychooseName);
                                Log.e("subspinnercategoryidd", subcategoryidd);
                                Log.e("selectedsub",subcat);
                            }
                            return;
                        }
                    }
                    ((BaseAdapter) spinnersubcat.getAdapter()).notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                spinnersubcat.setSelection(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the sub-category list and adapter are emptied.
                Subcategorychoose.clear();
                spinnersubcat.setAdapter(null);
            }
        });

        clickme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // keygroup 1 marks search mode. Empty results then show a dialog, and becoming
                // visible again reloads own teams.
                keygroup=1;
                passexpertise=passexpertise;
                Log.e("passexpertise",passexpertise);
                categoryiddata=categoryiddata;
                Log.e("categorydatainclusion",String.valueOf(categoryiddata));
                subcategoryid1=subcat;
                strlocation = location_addressatv.getText().toString().trim();
                linearlayoutsearch.setVisibility(View.GONE);
                groupObjectArray=new ArrayList<>();
                groupObjectArray.clear();
                keywordsearch=keywordsearchh.getText().toString();
                Log.e("keywordsear",keywordsearch);
                // With no location typed, every branch passes "0" for latitude and longitude,
                // meaning no location filter. If no branch matches, nothing is loaded and the
                // dialog still closes.
                if(strlocation.equals("")){
                    if(!passexpertise.equalsIgnoreCase("0") && categoryiddata=="11" && "".equalsIgnoreCase(keywordsearch) && subcat==null){
                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0","0",1);
                        Log.e("enterexpertise","enterexpertise");
                    }
                    else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata!="11" && subcat!=null && passexpertise.equalsIgnoreCase("0")){
                        Log.e("entering catsubcat,key","entering pass expert");
                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0","0",1);
                    }
                    else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata!=null && !keywordsearch.equalsIgnoreCase("") && subcat==null){
                        Log.e("entering pass,keycat","entering pass keycat");
                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0","0",1);
                    }
                    else if (categoryiddata!=null && subcat!=null && passexpertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)){
                        if (categoryiddata.equalsIgnoreCase("11")){
                            Log.e("entercat,cat","entecat,cat");
                            loadevents("0", "", "11", subcat, passexpertise, "0","0",1);
                        }
                        else{
                        Log.e("entercatt,cat","entecat,cat");
                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0","0",1);} }
                    else if (categoryiddata!=null && subcat==null && passexpertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)){
                        if (categoryiddata.equalsIgnoreCase("11")){
                            Log.e("entercat,cat","entecat,cat");
                            // The text "null" as sub-category id tells loadevents that no
                            // sub-category was chosen.
                            loadevents("0", "", "11","null", passexpertise, "0", "0",1);
                        }else{
                        Log.e("entercat,cat","entecat,cat");
                        loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0",1); } }
                    else if (keywordsearch!=null && !"".equalsIgnoreCase(keywordsearch)&& !passexpertise.equalsIgnoreCase("0")){
                        Log.e("entering pass,key","entering pass expert");
                        loadevents("0", keywordsearch, category, subcategory, passexpertise, "0","0",1);
                    }
                    else if(keywordsearch!=null){ Log.e("keywordsearch",keywordsearch);
                        loadevents("0", keywordsearch, category, subcategory, passexpertise, "0","0",1); }
                }
                else if(strlocation.equals("") && strlocation.equals("")){

                }else{
                    final String locationText = location_addressatv.getText().toString();
                    final Handler mainHandler = new Handler();
                    new Thread(() -> {
                    try {
                        // Uses only the first geocoder match, looked up away from the main thread.
                        // If there is none, no search is sent.
                        List<Address> address = new Geocoder(contexT).getFromLocationName(locationText, 1);
                        mainHandler.post(() -> {
                        if(address.isEmpty()){

                        }else{
                            latForVol =  String.valueOf(address.get(0).getLatitude());
                            longForVol =  String.valueOf(address.get(0).getLongitude());
                            Log.e("Lat", latForVol);
                            Log.e("Long", longForVol);
                            Log.e("Location", location_addressatv.getText().toString());

                            // The resolved coordinates are also stored in the login session.
                            LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT,latForVol);
                            LoginSessionManagement.printOtpSessionData(contexT);
                            LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT,longForVol);
                            LoginSessionManagement.printOtpSessionData(contexT);


                            if (categoryiddata!=null && subcat!=null && !passexpertise.equalsIgnoreCase("0") && keywordsearch!=null &&
                                    latForVol!=null && longForVol!=null){
                                Log.e("enterlatcatey,cat","entecatlat,cat");
                                loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol,1);
                            } else if (categoryiddata!=null && subcat==null && !categoryiddata.equalsIgnoreCase("11")
                                    && passexpertise.equalsIgnoreCase("0")
                                    && keywordsearch.equalsIgnoreCase("") && latForVol!=null && longForVol!=null){
                                Log.e("enterlatcat,cat","entecatlat,cat");
                                loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol,1);
                            }
                            else if (passexpertise.equalsIgnoreCase("0") && categoryiddata!=null && keywordsearch!=null && latForVol!=null && longForVol!=null &&
                                    subcat!=null){
                                Log.e("entering,keycatlatsub","entering  keycatlat");
                                loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol,1);
                            } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata!=null && keywordsearch!=null && latForVol!=null && longForVol!=null ){
                               Log.e("entering,keycatlat","entering  keycatlat");
                                loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol,1);
                            }  else if (passexpertise!="0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata!="11" &&
                                    keywordsearch!=null && latForVol!=null && longForVol!=null){
                               Log.e("entering pass,keycat","entering pass keycat");
                                loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol,1);
                            }
                            else if (categoryiddata!=null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015")
                                    && passexpertise.equalsIgnoreCase("0")
                                    && keywordsearch.equalsIgnoreCase("")){
                                Log.e("enterlatsub,cat","entersub,cat");
                                loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol,1); }
                            else if (passexpertise!="0" && categoryiddata=="11" && keywordsearch.equalsIgnoreCase("")
                                    && latForVol!=null && longForVol!=null){
                                loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol,1);
                                Log.e("enterexpertise","enterexpertise");
                            }
                            else if (keywordsearch!=null && passexpertise!="0"  && latForVol!=null &&
                                    longForVol!=null){
                                Log.e("entering pass,key","entering pass expert");
                                loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol,1);
                            }
                            else if (latForVol!=null && longForVol!=null && passexpertise=="0"  && categoryiddata=="11" && keywordsearch.equalsIgnoreCase("")){
                                Log.e("entering lat only","entering pass expert");
                                loadevents("0","0", categoryiddata, subcategory, "0", latForVol, longForVol,1);
                            }
                        }
                        });
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    }).start();}
                // The keypad is hidden and the dialog closed on every submit, whichever branch
                // ran.
                CommonUtils.hideKeyPad(contexT);
                dialogBuilder.dismiss();

            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Fetches the categories for the category spinner. Names are appended to CategoryName, and the
     * raw array is kept for name-to-id lookup. The request allows a 30-second timeout with one
     * retry.
     */
    private void loadSpinnerData() {
        String categoryurl = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(contexT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, categoryurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("response", response);
                    jsonArray_categories = jsonObject.getJSONArray("data");
                    JSONArray categories = jsonObject.getJSONArray("data");
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject jObj = categories.getJSONObject(i);
                        String categoryName = jObj.getString("name");
                        categoryid = jObj.getString("id");
                        Log.e("category", categoryName);
                        CategoryName.add(categoryName);
                    }
                    spinnercat.setAdapter(new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, CategoryName));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches sub-categories for one category. The spinner list is the "Choose Subcategory"
     * placeholder at index 0, followed by the fetched names in server order.
     */
    private void getsubcategory(final String spinnercategoryid) {
        Subcategory.clear();
        String SUBCATEGORYURL = HowdyUtils.Get_Sub_Cat(spinnercategoryid, LoginSessionManagement.getAccessToken(contexT));
        StringRequest subcategoryRequest = new StringRequest(Request.Method.GET, SUBCATEGORYURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        jsonArray_subcategories = jsonObject.getJSONArray("data");
                        for (int a = 0; a < jsonArray_subcategories.length(); a++) {
                            JSONObject jObj = jsonArray_subcategories.getJSONObject(a);
                            String SubcategoryName = jObj.getString("name");
                            // Holds the id of the last sub-category read once the loop ends.
                            subcategoryid1 = jObj.getString("id");
                            Subcategory.add(SubcategoryName);
                        }
                        Subcategorychoose.add("Choose Subcategory");
                        Subcategorychoose.addAll(1,Subcategory);
                        Log.e("subcat", String.valueOf(Subcategorychoose));
                        spinnersubcat.setAdapter(new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, Subcategorychoose));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads params only for request bodies, so this GET sends none.
                HashMap<String, String> params = new HashMap<String, String>();
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(subcategoryRequest);
        // Drops any cached copy so a reopened category list shows current data.
        requestQueue.getCache().remove(SUBCATEGORYURL);
    }

    /**
     * Autocomplete source for the location field. resultList is filled by the filter, and getCount
     * and getItem read from it.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;
        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public String getItem(int index) {
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());
                        // Assign the data to the FilterResults
                        filterResults.values = newList;
                        filterResults.count = newList.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (constraint != null) {
                        resultList = (ArrayList) results.values;
                    }
                    // No results invalidate the list so the dropdown closes.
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
     * Returns place descriptions for the typed text, which is UTF-8 URL-encoded. If the request
     * fails, it returns an empty list. A JSON error before the predictions array is read also
     * gives an empty list; one part-way through returns the descriptions gathered so far.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = new ArrayList<>();

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place" + "/autocomplete" + "/json");
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // Reads the body in 1024-character chunks until end of stream.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // The connection is released on every path, including early returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
            // Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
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
