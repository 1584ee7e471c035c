/*
 * Shows three horizontal lists of paid groups fetched from the server, one each for group_type 1,
 * 3 and 2, which the item parsers label Group, Class and Team. onCreate styles the toolbar from
 * session settings and starts the three first-page requests through init() when a network is
 * available. It then binds each RecyclerView to an adapter over its own model list and installs
 * scroll listeners. Each response callback parses the JSON body, then either shows that list's
 * empty-state panel or adds parsed models and refreshes the adapter, updating per-list running and
 * completed flags. Scrolling to the last fully visible item requests the next page of 15, using
 * the current item count as the skip.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.MembersListAdapter;
import howdy.app.com.howdy.adapters.MembersListModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three lists page independently, each with its own model list, adapter, RecyclerView,
 * empty-state views and pair of running/completed flags. maxCount and totalitemcount are shared
 * and are overwritten by whichever loader ran or answered last.
 */
public class MembershipList extends HowdyAppCompatActivity {
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Button img_btn_next;
    TextView myTxtV;
    ProgressDialog dialog;
    String expertise, categry, categoryid, subcategoryidd, spinnerexpertiseadded, spinnercategoryadded, spinnersubcatadded;
    Spinner spinnercat, spinnersubcat;
    ArrayList<String> Categorychoose, Subcategorychoose;
    ArrayList<String> CategoryName;
    ArrayList<String> Subcategory;
    ArrayList<String> finalSubcategory;
    JSONArray jsonArray_categories;
    JSONArray jsonArray_subcategories;
    TextView textView_default_msg, txt_create_event, txt_create_eventclass,
            textView_default_msgclass, txt_create_eventteam, textView_default_msgteam;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Request URL built by the Group and Class loaders; the Team loader uses a local variable
     * instead. The string is read when each call is created, so a later overwrite does not change
     * a request already enqueued.
     */
    public String MemberApi;
    public MembersListAdapter mAdapter, mAdapterclass, mAdapterteam;
    /**
     * Backing lists for the Group, Class and Team adapters. init() replaces them with new
     * instances, and each successful reply passes the current list object to its adapter through
     * update().
     */
    List<MembersListModel> MembersObjectArray = new ArrayList<>(),
            MembersObjectArrayclass = new ArrayList<>(), MembersObjectArrayteam = new ArrayList<>();
    public RecyclerView recyclerView, recyclerViewclass, recyclerViewteam;
    ImageView findImg, createTxtImg, myTxtVImg;
    TextView findTxt, createTxt;
    LinearLayout linearlayoutsearch;
    public int keygroup;
    private Context contexT;
    int setclickgroup;
    String[] Expertise;
    /**
     * True while a Group page request is in flight. The scroll listener sets it before the call
     * and both callbacks clear it, so repeated scroll events cannot start a second request.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * True once the Group list has no further pages, either because a page came back shorter than
     * 15 or the requested skip reached the server's total; init() resets it.
     */
    private boolean isLoadMoreCompleted = false;
    public static String strlocation, locationsearch, keywordsearch, passexpertise, subcat, categoryiddata;
    /**
     * Team and Class counterparts of the two Group flags, set and cleared at the same points in
     * their own loaders and scroll listeners.
     */
    private boolean isLoadMoreRunningteam = false;
    private boolean isLoadMoreCompletedteam = false;
    private boolean isLoadMoreRunningclass = false;
    private boolean isLoadMoreCompletedclass = false;
    public static String subcategory;
    ShimmerFrameLayout shimmerFrameLayout;
    public String categoryadded;
    public String subcategoryadded;
    RelativeLayout topLayout, rly_default_create_txt, rly_default_create_txtclass, rly_default_create_txtteam;
    public static String category, subcategoryid1;
    AppBarLayout id_appbar;
    /**
     * Server-reported total from _metadata.total of the most recent reply that carried data. All
     * three loaders write it, and each compares its own skip against it right after writing.
     */
    int maxCount;
    /**
     * Skip value last passed to any loader, kept as the decimal string sent in the filter.
     */
    public String totalitemcount;
    LinearLayout group;
    LinearLayout loadmoreProgress;
    String group_list_data_url;
    boolean first = false;
    EventsObject eventsObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberlist_layout);
        // Depends on MainActivity having already assigned its static searchIcon view; if it is
        // null this line throws before anything else is set up.
        MainActivity.searchIcon.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewstatus);
        recyclerViewclass = (RecyclerView) findViewById(R.id.recyclerviewstatusclas);
        recyclerViewteam = (RecyclerView) findViewById(R.id.recyclerviewstatusteam);
        loadmoreProgress = findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) findViewById(R.id.rly_default_create_txtgroup);
        txt_create_event = (TextView) findViewById(R.id.txt_create_eventgroup);
        textView_default_msg = (TextView) findViewById(R.id.textView_default_msggroup);
        rly_default_create_txtclass = (RelativeLayout) findViewById(R.id.rly_default_create_txtt);
        txt_create_eventclass = (TextView) findViewById(R.id.txt_create_eventt);
        textView_default_msgclass = (TextView) findViewById(R.id.textView_default_msgg);
        rly_default_create_txtteam = (RelativeLayout) findViewById(R.id.rly_default_create_txttt);
        txt_create_eventteam = (TextView) findViewById(R.id.txt_create_eventtt);
        textView_default_msgteam = findViewById(R.id.textView_default_msggg);
        // Assign and get all views
        myTxtV = (TextView) findViewById(R.id.myTxtV);
        myTxtV.setText("Membership Details");
        myTxtVImg = (ImageView) findViewById(R.id.myTxtVImg);

        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        // Assign toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        // Loading through the application context ties the image request to the application rather
        // than to this activity.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);

        // The stored background code picks the toolbar look. "0" gives a white bar, while "1" and
        // "2" tint it with the theme color and differ only in the back arrow drawable. Any other
        // code leaves the layout defaults.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            // The theme color is kept as a decimal string of a packed ARGB int, so "-1" parses to
            // 0xFFFFFFFF, opaque white. A value that is not a decimal integer makes parseInt throw
            // NumberFormatException.
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  onBackPressed();
                                              }
                                          }
        );
        // Title text and icon tint follow the same background codes: white for "0" and "1", black
        // for "2". The "0" branch names SRC_ATOP explicitly, which is also the mode the
        // single-argument setColorFilter applies in the other branches.
        if (LoginSessionManagement.getBackground(MembershipList.this).equals("0")) {
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(MembershipList.this).equals("1")) {
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            myTxtVImg.setColorFilter(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(MembershipList.this).equals("2")) {
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            myTxtVImg.setColorFilter(getResources().getColor(R.color.black));
        }

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        topLayout.setVisibility(View.GONE);


        // Without a network no request is made, so no callback ever stops the shimmer started
        // below and all three lists stay empty.
        if (CommonUtils.isNetworkAvailable(this)) {
            // enqueue returns at once, so init() only sends requests. Its callbacks use contexT
            // and the adapters, which are assigned below, so they rely on responses being
            // delivered after onCreate has finished.
            init();
        } else {
            CommonUtils.toastLong(this, "No internet connection");

        }
        contexT = this;
        group = (LinearLayout) findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_containerg);
        // The shimmer placeholder runs until the first response of any of the three loaders stops
        // and hides it; the onFailure handlers do not touch it.
        shimmerFrameLayout.startShimmer();
        // Each adapter is built over its own list; when the network was available these are the
        // fresh lists that init() has just assigned.
        mAdapter = new MembersListAdapter(MembersObjectArray, contexT);
        mAdapterclass = new MembersListAdapter(MembersObjectArrayclass, contexT);
        mAdapterteam = new MembersListAdapter(MembersObjectArrayteam, contexT);
        // Each list uses its own horizontal LinearLayoutManager. The scroll listeners rely on
        // this, casting to LinearLayoutManager and testing dx rather than dy.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(contexT, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        RecyclerView.LayoutManager mLayoutManagerclas = new LinearLayoutManager(contexT, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewclass.setLayoutManager(mLayoutManagerclas);
        recyclerViewclass.setItemAnimator(new DefaultItemAnimator());
        recyclerViewclass.setAdapter(mAdapterclass);
        RecyclerView.LayoutManager mLayoutManagerteam = new LinearLayoutManager(contexT, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewteam.setLayoutManager(mLayoutManagerteam);
        recyclerViewteam.setItemAnimator(new DefaultItemAnimator());
        recyclerViewteam.setAdapter(mAdapterteam);
        // Scroll listeners are attached after the adapters are set, so paging can start as soon as
        // items arrive.
        recyclercall();

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_containernew);
        // With the layout disabled, the swipe gesture cannot trigger the listener below; it only
        // runs after the layout is enabled again.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // Replacing the Group list here is repeated inside init(), which also resets
                    // the Class and Team lists and all three completed flags.
                    MembersObjectArray = new ArrayList<>();
                    mSwipeRefreshLayout.setRefreshing(true);
                    init();
                });

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark, android.R.color.holo_orange_dark,
                android.R.color.black, android.R.color.holo_blue_dark);

        // Posting runs this on the main thread after onCreate returns, so the refresh indicator
        // ends up off once the view is in place.
        mSwipeRefreshLayout.post(
                () -> mSwipeRefreshLayout.setRefreshing(false)
        );
    }


    /**
     * Restarts all three lists from skip 0. Clearing before reassigning also empties the old list
     * instances, which the adapters may still hold from an earlier load. Running flags are not
     * reset, so a scroll-triggered request still in flight keeps its list's paging blocked until
     * it answers.
     */
    public void init() {
        MembersObjectArray.clear();
        MembersObjectArrayclass.clear();
        MembersObjectArrayteam.clear();
        MembersObjectArrayclass = new ArrayList<>();
        isLoadMoreCompletedclass = false;
        MembersObjectArrayteam = new ArrayList<>();
        isLoadMoreCompletedteam = false;
        // "1" makes each loader build a fresh URL and "0" is the skip. The Class and Team requests
        // are sent before the Group list and flag are reset.
        MembershipListClass("1", "0");
        MembershipListTeam("1", "0");
        MembersObjectArray = new ArrayList<>();
        isLoadMoreCompleted = false;
        MembershipList("1", "0");
    }


    /**
     * isFirstTimeLoad "1" rebuilds the URL with the given skip; any other value resends whatever
     * MemberApi already holds. totalitemcounts is the number of Group items already held, sent as
     * skip and later compared with the server total.
     */
    private void MembershipList(String isFirstTimeLoad, final String totalitemcounts) {
        totalitemcount = totalitemcounts;
        if (isFirstTimeLoad.equals("1")) {
            // For skip "15" the filter is
            // {"is_group":1,"group_type":1,"privacy_id":1,"is_paid_group":1,"order":"id
            // desc","limit":"15","skip":"15"}. Limit and skip are sent as strings, and the limit
            // of 15 is the page size the response handler tests against.
            String filter = "{\"is_group\":1,\"group_type\":1,\"privacy_id\":1,\"is_paid_group\":1,\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\"" + totalitemcounts + "\"}";

            try {
                MemberApi = HowdyUtils.MemberShipListApi(LoginSessionManagement.getAccessToken(MembershipList.this));
                // URL encoding keeps the JSON in one query parameter: braces become %7B and %7D,
                // quotes %22, colons %3A, commas %2C and the space in "id desc" a plus sign.
                MemberApi = MemberApi + "&filter=" + URLEncoder.encode(filter, "UTF-8");
                Log.e("membertshipapigroup", filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ServiceGenerator.createService(Api.class, MembershipList.this).getApiRequest(MemberApi).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // These resets run for every reply, including server errors and empty pages, so
                // paging is unblocked and the placeholder hidden before the body is examined.
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                if (response != null) {

                    try {

                        // For a non-2xx reply Retrofit's body() is null, so this throws and the
                        // catch below drops the whole reply. A body without an error object
                        // likewise fails at getJSONObject and is dropped.
                        JSONObject obj = new JSONObject(response.body().string());
                        Log.e("respoinse", String.valueOf(obj));
                        JSONObject error = obj.getJSONObject("error");

                        String metadata = error.getString("message");
                        Log.e("metadatarespoinse", metadata);

                        // The server signals an empty result through error.message, compared
                        // case-insensitively. Because the data branch is an else-if, a reply
                        // carrying both is treated only as empty here, unlike in the Class and
                        // Team loaders.
                        if ("No Record Found".equalsIgnoreCase(metadata)) {
                            rly_default_create_txt.setVisibility(View.VISIBLE);
                            // The panel is tinted with the theme color whichever partner branch
                            // follows; only the button and message colors differ between those
                            // branches.
                            rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
                            txt_create_event.setText(contexT.getString(R.string.groupnorecords));
                            // A non-zero partner_id selects the theme color and the domain name
                            // for the message; zero falls back to the status_bar color. The
                            // message text is set in both branches even though the view is hidden.
                            if (CommonUtils.partner_id != 0) {
                                textView_default_msg.setVisibility(View.GONE);
                                textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creatteamcontent));
                                txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                            } else {
                                textView_default_msg.setVisibility(View.GONE);
                                textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.creatteamcontent));
                                txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                            }
                        } else if (obj.has("data")) {
                            // _metadata and its total are required whenever data is present. If
                            // either is missing, the exception skips the adapter update and the
                            // completion test below.
                            JSONObject meta = obj.getJSONObject("_metadata");
                            maxCount = meta.getInt("total");
                            Log.e("maxcountgroup", String.valueOf(maxCount));
                            JSONArray dataObj = obj.getJSONArray("data");
                            Log.e("respoinseDATAgroup", String.valueOf(dataObj));
                            Log.e("length --group", String.valueOf(dataObj.length()));

                            // A page shorter than the limit of 15 means the server has nothing
                            // further. For a total of 40 the pages hold 15, 15 and 10, and the
                            // third sets the flag.
                            if (dataObj.length() < 15) {
                                isLoadMoreCompleted = true;
                            }
                            // Group items are appended, so this list grows page by page, as do
                            // the Class and Team lists.
                            if (dataObj.length() > 0) {
                                int old = MembersObjectArray.size();
                                for (int i = 0; i < dataObj.length(); i++) {
                                    JSONObject data = dataObj.getJSONObject(i);
                                    // memberDatas catches its own JSON errors, so an item missing
                                    // a field is skipped and the loop continues with the rest of
                                    // the page.
                                    memberDatas(data, "1");
                                }

                            }

                            // The adapter is refreshed even for an empty data array, so after any
                            // reply with data it receives the current list object.
                            mAdapter.update(MembersObjectArray);
                            mAdapter.notifyDataSetChanged();
                            isLoadMoreRunning = false;
                            // This compares the skip sent, not the new size. Skip 30 with total 40
                            // leaves paging open and relies on the short-page test above, while
                            // skip 45 against 40 closes it.
                            if (Integer.parseInt(totalitemcounts) >= maxCount) {
                                isLoadMoreCompleted = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Clearing only the running flag lets the next forward scroll retry the same skip;
                // the completed flag and the list are untouched, and first is set to true.
                isLoadMoreRunning = false;

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads one page of Class entries (group_type 3). The request and paging rules match the Group
     * list.
     */
    private void MembershipListClass(String isFirstTimeLoad, String totalitemcounts) {
        totalitemcount = totalitemcounts;
        if (isFirstTimeLoad.equals("1")) {
            String filter = "{\"is_group\":1,\"group_type\":3,\"privacy_id\":1,\"is_paid_group\":1,\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\"" + totalitemcounts + "\"}";

            try {
                MemberApi = HowdyUtils.MemberShipListApi(LoginSessionManagement.getAccessToken(MembershipList.this));
                MemberApi = MemberApi + "&filter=" + URLEncoder.encode(filter, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.e("membertshipapiclass", filter);
        }

        // Reads the shared MemberApi now, so the value just built is the one sent even if the
        // Group loader overwrites the field right after.
        ServiceGenerator.createService(Api.class, MembershipList.this).getApiRequest(MemberApi).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isLoadMoreRunningclass = false;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (response != null) {

                    try {

                        JSONObject obj = new JSONObject(response.body().string());
                        Log.e("respoinse", String.valueOf(obj));
                        JSONObject error = obj.getJSONObject("error");
                        String metadata = error.getString("message");
                        Log.e("metadatarespoinse", metadata);

                        // On an empty result the Class RecyclerView is hidden as well as the panel
                        // being shown.
                        if ("No Record Found".equalsIgnoreCase(metadata)) {
                            rly_default_create_txtclass.setVisibility(View.VISIBLE);
                            rly_default_create_txtclass.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
                            recyclerViewclass.setVisibility(View.GONE);
                            txt_create_eventclass.setText(contexT.getString(R.string.classnorecords));
                            if (CommonUtils.partner_id != 0) {
                                textView_default_msgclass.setVisibility(View.GONE);
                                textView_default_msgclass.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creatteamcontent));
                                txt_create_eventclass.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                textView_default_msgclass.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                            } else {
                                textView_default_msgclass.setVisibility(View.GONE);
                                textView_default_msgclass.setText("Howdydo!" + contexT.getString(R.string.creatteamcontent));
                                txt_create_eventclass.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                textView_default_msgclass.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                            }
                        }
                        // A separate if rather than an else-if, so a reply with both the empty
                        // message and data still fills the list.
                        if (obj.has("data")) {
                            JSONObject meta = obj.getJSONObject("_metadata");
                            maxCount = meta.getInt("total");
                            JSONArray dataObj = obj.getJSONArray("data");
                            Log.e("respoinseDATA", String.valueOf(dataObj));
                            if (dataObj.length() < 15) {
                                isLoadMoreCompletedclass = true;
                            }
                            if (dataObj.length() > 0) {
                                // Only a non-empty first page (skip "0") clears the list before
                                // adding, so a reload replaces the Class items instead of adding
                                // to old ones; later pages append.
                                if ("0".equals(totalitemcounts)) {
                                    MembersObjectArrayclass.clear();
                                }
                                for (int i = 0; i < dataObj.length(); i++) {
                                    JSONObject data = dataObj.getJSONObject(i);
                                    // memberDataclass tags each item with group type "3" and the
                                    // Class label, and skips items whose fields are missing.
                                    memberDataclass(data);
                                }

                            }

                            mAdapterclass.update(MembersObjectArrayclass);
                            mAdapterclass.notifyDataSetChanged();
                            isLoadMoreRunningclass = false;
                            // Same skip-versus-total test as the Group list, using the maxCount
                            // this reply has just written.
                            if (Integer.parseInt(totalitemcounts) >= maxCount) {
                                isLoadMoreCompletedclass = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isLoadMoreRunningclass = false;

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds its URL in a local variable rather than the shared MemberApi, so Group and Class
     * loaders cannot alter the Team request.
     */
    private void MembershipListTeam(String isFirstTimeLoad, String totalitemcounts) {
        totalitemcount = totalitemcounts;
        String membershipApi = "";
        if (isFirstTimeLoad.equals("1")) {
            // group_type 2 is the only difference from the other two filters. For skip "30" this
            // asks for items 31 to 45 in id-descending order.
            String filter = "{\"is_group\":1,\"group_type\":2,\"privacy_id\":1,\"is_paid_group\":1,\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\"" + totalitemcounts + "\"}";

            try {
                membershipApi = HowdyUtils.MemberShipListApi(LoginSessionManagement.getAccessToken(MembershipList.this));
                membershipApi = membershipApi + "&filter=" + URLEncoder.encode(filter, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Log.e("membertshipapiteam", filter);
        }

        ServiceGenerator.createService(Api.class, MembershipList.this).getApiRequest(membershipApi).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isLoadMoreRunningteam = false;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (response != null) {

                    try {

                        JSONObject obj = new JSONObject(response.body().string());
                        Log.e("respoinse", String.valueOf(obj));
                        JSONObject error = obj.getJSONObject("error");

                        String metadata = error.getString("message");
                        Log.e("metadatarespoinse", metadata);
                        if ("No Record Found".equalsIgnoreCase(metadata)) {
                            // An empty result also marks the Team list complete, so scrolling
                            // requests no more Team pages until init() resets the flag.
                            isLoadMoreCompletedteam = true;
                            rly_default_create_txtteam.setVisibility(View.VISIBLE);
                            rly_default_create_txtteam.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
                            recyclerViewteam.setVisibility(View.GONE);
                            txt_create_eventteam.setText(contexT.getString(R.string.teamnorecords));
                            if (CommonUtils.partner_id != 0) {
                                textView_default_msgteam.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creatteamcontent));
                                txt_create_eventteam.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                textView_default_msgteam.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                            } else {
                                textView_default_msgteam.setText("Howdydo!" + contexT.getString(R.string.creatteamcontent));
                                txt_create_eventteam.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                textView_default_msgteam.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                            }
                        }
                        // A separate if, as in the Class loader, so data in the same reply is
                        // still processed.
                        if (obj.has("data")) {
                            JSONObject meta = obj.getJSONObject("_metadata");
                            maxCount = meta.getInt("total");
                            JSONArray dataObj = obj.getJSONArray("data");
                            Log.e("respoinseteam", String.valueOf(dataObj));
                            if (dataObj.length() < 15) {
                                isLoadMoreCompletedteam = true;
                            }
                            // Here the adapter update and the skip-versus-total test sit inside
                            // the non-empty check, so an empty data array changes neither the
                            // adapter nor the flag, apart from the short-page test above.
                            if (dataObj.length() > 0) {
                                if ("0".equals(totalitemcounts)) {
                                    MembersObjectArrayteam.clear();
                                }
                                for (int i = 0; i < dataObj.length(); i++) {
                                    JSONObject data = dataObj.getJSONObject(i);
                                    memberDatateam(data);
                                }
                                mAdapterteam.update(MembersObjectArrayteam);
                                mAdapterteam.notifyDataSetChanged();
                                isLoadMoreRunningteam = false;
                                if (Integer.parseInt(totalitemcounts) >= maxCount) {
                                    isLoadMoreCompletedteam = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As in the other loaders, the failure only clears the running flag, so a later
                // forward scroll retries the same skip.
                isLoadMoreRunningteam = false;

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Attaches one listener per list. Each turns a forward horizontal scroll that fully reveals
     * the last item into a request for the next page of that list.
     */
    public void recyclercall() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int firstVisibleItemPosition = -1;
                int lastItemPosition = -1;

                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Only a completely visible last item counts; a partly shown last card does
                    // not trigger paging, and when no item is fully visible the position is -1.
                    lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                }

                // Load the next page once the last item is fully visible while scrolling forward
                if (lastItemPosition == (totalItemCount - 1) && dx > 0 && !isLoadMoreRunning && !isLoadMoreCompleted) {

                    // With 15 items loaded and index 14 fully visible, the skip sent is "15": the
                    // number of items already held, which is the offset of the next page.
                    String total = String.valueOf(totalItemCount);
                    // The flag is set before the call so the stream of scroll events that follows
                    // cannot start a duplicate request; the loader's response or failure handler
                    // clears it.
                    isLoadMoreRunning = true;
                    MembershipList("1", total);
                }

            }
        });
        recyclerViewclass.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int firstVisibleItemPosition = -1;
                int lastItemPosition = -1;

                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                }
                Log.e("total recycclasstotal", String.valueOf(totalItemCount));
                // Same trigger rule for the Class list, guarded by its own running and completed
                // flags.
                if (lastItemPosition == (totalItemCount - 1) && dx > 0 && !isLoadMoreRunningclass && !isLoadMoreCompletedclass) {
                    String total = String.valueOf(totalItemCount);
                    isLoadMoreRunningclass = true;
                    MembershipListClass("1", total);
                }

            }
        });
        recyclerViewteam.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int firstVisibleItemPosition = -1;
                int lastItemPosition = -1;

                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                }

                // Same trigger rule for the Team list, which its own flags guard.
                if (lastItemPosition == (totalItemCount - 1) && dx > 0 && !isLoadMoreRunningteam && !isLoadMoreCompletedteam) {

                    String total = String.valueOf(totalItemCount);
                    isLoadMoreRunningteam = true;
                    MembershipListTeam("1", total);
                }

            }
        });
    }

    /**
     * Maps one item into a MembersListModel and adds it to the list chosen by grouptype: "1" goes
     * to the Group list, "3" to the Class list, and any other value adds nothing. Both branches
     * read the same keys, including the nested user_profiles, category and sub_category objects,
     * and a missing key silently skips the item.
     */
    public void memberDatas(JSONObject jsonObject, String grouptype) {
        if ("1".equalsIgnoreCase(grouptype)) {
            try {
                MembersListModel model = new MembersListModel();
                String id = jsonObject.getString("id");
                Log.e("id", id);
                String s3_url = jsonObject.getString("profile_url");
                // first_name and organization come from the nested user_profiles object, not from
                // the item itself.
                JSONObject userprofileobject = jsonObject.getJSONObject("user_profiles");
                String first_name = userprofileobject.getString("first_name");
                String title = jsonObject.getString("title");
                String description = jsonObject.getString("description");
                String group_image_url = jsonObject.getString("group_image_url");
                String organization = userprofileobject.getString("organization");
                JSONObject jsonObject_category = jsonObject.getJSONObject("category");
                String categorydisplayname = jsonObject_category.getString("display_name");
                JSONObject jsonObject_sub_category = jsonObject.getJSONObject("sub_category");
                String subcategorydisplayname = jsonObject_sub_category.getString("display_name");
                String price_range = jsonObject.getString("price_range");
                String currency_code = jsonObject.getString("currency_code");

                model.setId(id);
                model.setOrganization(organization);
                model.setFirst_name(first_name);
                model.setS3_url(s3_url);
                model.setDescription(description);
                model.setTitle(title);
                model.setCategorydisplayname(categorydisplayname);
                model.setSubcategorydisplayname(subcategorydisplayname);
                model.setGroupimageurl(group_image_url);
                model.setCurrencycode(currency_code);
                model.setPrice_range(price_range);
                // The type code and label are fixed per branch rather than read from the reply.
                model.setGrouptype("1");
                model.setComingfrom("Group");
                // The model is added only after every field has parsed, so a partial model never
                // reaches the list.
                MembersObjectArray.add(model);
            } catch (JSONException e) {

            }
        } else if ("3".equalsIgnoreCase(grouptype)) {
            try {
                MembersListModel model = new MembersListModel();
                String id = jsonObject.getString("id");
                String s3_url = jsonObject.getString("profile_url");
                JSONObject userprofileobject = jsonObject.getJSONObject("user_profiles");
                String first_name = userprofileobject.getString("first_name");
                String title = jsonObject.getString("title");
                String description = jsonObject.getString("description");
                String group_image_url = jsonObject.getString("group_image_url");
                String organization = userprofileobject.getString("organization");
                JSONObject jsonObject_category = jsonObject.getJSONObject("category");
                String categorydisplayname = jsonObject_category.getString("display_name");
                JSONObject jsonObject_sub_category = jsonObject.getJSONObject("sub_category");
                String subcategorydisplayname = jsonObject_sub_category.getString("display_name");
                String price_range = jsonObject.getString("price_range");
                String currency_code = jsonObject.getString("currency_code");

                model.setId(id);
                model.setOrganization(organization);
                model.setFirst_name(first_name);
                model.setS3_url(s3_url);
                model.setDescription(description);
                model.setTitle(title);
                model.setCategorydisplayname(categorydisplayname);
                model.setSubcategorydisplayname(subcategorydisplayname);
                model.setGroupimageurl(group_image_url);
                model.setCurrencycode(currency_code);
                model.setPrice_range(price_range);
                model.setGrouptype("3");
                model.setComingfrom("Class");
                MembersObjectArrayclass.add(model);
            } catch (JSONException e) {

            }
        }
    }


    /**
     * Class counterpart of the "3" branch of memberDatas, with the same keys and the same "3" and
     * "Class" tags, but it logs the id and prints the stack trace on a parse failure.
     */
    public void memberDataclass(JSONObject jsonObject) {
        try {
            MembersListModel model = new MembersListModel();
            String id = jsonObject.getString("id");
            Log.e("id", id);
            String s3_url = jsonObject.getString("profile_url");
            JSONObject userprofileobject = jsonObject.getJSONObject("user_profiles");
            String first_name = userprofileobject.getString("first_name");
            String title = jsonObject.getString("title");
            String description = jsonObject.getString("description");
            String group_image_url = jsonObject.getString("group_image_url");
            String organization = userprofileobject.getString("organization");
            JSONObject jsonObject_category = jsonObject.getJSONObject("category");
            String categorydisplayname = jsonObject_category.getString("display_name");
            JSONObject jsonObject_sub_category = jsonObject.getJSONObject("sub_category");
            String subcategorydisplayname = jsonObject_sub_category.getString("display_name");
            String price_range = jsonObject.getString("price_range");
            String currency_code = jsonObject.getString("currency_code");

            model.setId(id);
            model.setOrganization(organization);
            model.setFirst_name(first_name);
            model.setS3_url(s3_url);
            model.setDescription(description);
            model.setTitle(title);
            model.setCategorydisplayname(categorydisplayname);
            model.setSubcategorydisplayname(subcategorydisplayname);
            model.setGroupimageurl(group_image_url);
            model.setCurrencycode(currency_code);
            model.setPrice_range(price_range);
            model.setGrouptype("3");
            model.setComingfrom("Class");
            MembersObjectArrayclass.add(model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Team mapper with the same keys, tagged with type "2" and label "Team" and added to the Team
     * list. A missing key prints the stack trace and drops only that item.
     */
    public void memberDatateam(JSONObject jsonObject) {
        try {
            MembersListModel model = new MembersListModel();
            String id = jsonObject.getString("id");
            Log.e("id", id);
            String s3_url = jsonObject.getString("profile_url");
            JSONObject userprofileobject = jsonObject.getJSONObject("user_profiles");
            String first_name = userprofileobject.getString("first_name");
            String title = jsonObject.getString("title");
            String description = jsonObject.getString("description");
            String group_image_url = jsonObject.getString("group_image_url");
            String organization = userprofileobject.getString("organization");
            JSONObject jsonObject_category = jsonObject.getJSONObject("category");
            String categorydisplayname = jsonObject_category.getString("display_name");
            JSONObject jsonObject_sub_category = jsonObject.getJSONObject("sub_category");
            String subcategorydisplayname = jsonObject_sub_category.getString("display_name");
            String price_range = jsonObject.getString("price_range");
            String currency_code = jsonObject.getString("currency_code");

            model.setId(id);
            model.setOrganization(organization);
            model.setFirst_name(first_name);
            model.setS3_url(s3_url);
            model.setDescription(description);
            model.setTitle(title);
            model.setCategorydisplayname(categorydisplayname);
            model.setSubcategorydisplayname(subcategorydisplayname);
            model.setGroupimageurl(group_image_url);
            model.setCurrencycode(currency_code);
            model.setPrice_range(price_range);
            model.setGrouptype("2");
            model.setComingfrom("Team");
            MembersObjectArrayteam.add(model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
