package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.FeedsListModelcoaches;
import howdy.app.com.howdy.adapters.SocialCoachesAdapter;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Much of the state lives in fields written by one method and read by another, and several are
 * static, so their values outlive a single instance and can be read through the class name; the
 * view fields are filled in onCreateView, and most methods assume it has run.
 */
public class SocialCoachFragment extends Fragment {
    /**
     * Static and reassigned in onCreateView, so it refers to the list of whichever instance
     * created its view most recently.
     */
    public static RecyclerView recyclerViewcoaches;
    public SocialCoachesAdapter mAdaptercoaches;
    LinearLayoutManager mLayoutManager;
    /**
     * jsonObject and errorObject hold the latest coach page reply and its error block; jsonObject
     * is stored into each row model built from that reply. categoryObject is the category entry
     * currently being read by catLoad or categoryLoad.
     */
    JSONObject jsonObject, errorObject, jsonObject3, jsonObject4, categoryObject;
    SearchView search;
    public String categoryadded;
    public String subcategoryadded;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView findTxt;
    ImageView findImg;
    TextView createTxt;
    public static RelativeLayout linearlayoutsearch;
    LinearLayout linearlayoutcoaches;
    LinearLayout loadmoreProgress;
    /**
     * Name of the category most recently read: categry by catLoad, categryy by categoryLoad; each
     * is written inside its loop and ends holding the last entry.
     */
    public String categry, categryy;
    JSONArray data;
    /**
     * Panel with a message and a create button, shown when a reply brings no rows or an error code
     * of 1, and hidden when rows arrive or the coach search is submitted.
     */
    public static RelativeLayout rly_default_create_txt;
    TextView txt_create_event, textView_default_msg;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public static LinearLayout linearlayoutsearchh;
    /**
     * finalcatId is set by catLoad to the preselected or last selected category id, finalsubCatId
     * by subcatLoad to the preselected or last selected subcategory id.
     */
    public String finalcatId, finalsubCatId;
    public static String like_count, createdon, subcategoryid1, editstatussubject;
    /**
     * maxCount takes the total from the reply's _metadata block; listSize takes the size of
     * modelListcoaches when a reply has no rows.
     */
    int maxCount, listSize;
    /**
     * Starts at 0. The scroll listener declares a local of the same name, so this field is what
     * the search buttons and onBackPressed pass as skip.
     */
    int totalItemCount;
    RequestManager requestManager;
    /**
     * URL of the latest coach request, built in loadcoaches and also used as the key of the cache
     * entry dropped after enqueueing.
     */
    public String getcoaches_url;
    /**
     * dataa is the filter JSON appended to the coach URL. category_id holds the last category id
     * picked in the coach search dialog, set by categoryLoad and its spinner listener.
     */
    String dataa, category_id = "";
    /**
     * searchcategory is the category spinner of the group search dialog, filled by catLoad;
     * searchMultiplecategory is that of the coach search dialog, filled by categoryLoad;
     * searchMultiSpinnerLimit is the subcategory spinner and points into whichever of the two
     * dialogs was built last.
     */
    SingleSpinnerSearch searchcategory, searchMultiSpinnerLimit, searchMultiplecategory;
    ArrayList<String> CategoryName;
    ArrayList<String> Subcategory;
    /**
     * Set before a scroll-triggered page is requested and cleared when a reply or error arrives,
     * so a second idle scroll event cannot start a duplicate request while one is pending.
     */
    private boolean isLoadMoreRunningcoaches = false;
    /**
     * Set when a page returns fewer than 15 rows, which stops further scroll loads; loadcoaches
     * clears it when asked for skip 0.
     */
    private boolean isLoadMoreCompletedcoaches = false;
    /**
     * Filters of the latest loadcoaches call; the scroll listener reuses them so the next page
     * keeps the same category and subcategory.
     */
    private String pageCat, pageSubcat;
    Spinner spinner, spinner1;
    Button close;
    /**
     * Static selection state. categoryiddata and subcategoryidd are written by the group search
     * spinners (catLoad, subcatLoad) and read by that dialog's search button, pull to refresh and
     * onBackPressed; slectedcategorydata is the last selected category id; categoryid is the id of
     * the last category entry read.
     */
    public static String subcategoryidd, jsonresultvalue, slectedcategorydata, categoryiddata, categoryid;
    /**
     * Activity taken in onCreateView; requests, dialogs and toasts built later use it, so it must
     * be set before any of them run.
     */
    private Context contexT;
    /**
     * Filter key of the category whose subcategories are shown; CommonUtils.subcatJson is looked
     * up by it, and the category spinner items carry it as their object.
     */
    String subCatfilterKey = "";
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    Button searchcontent;
    /**
     * The list the adapter is updated from. Parsed replies point it at modelListcoachessearch, so
     * from then on both names refer to one list and clearing either empties both.
     */
    public ArrayList<FeedsListModelcoaches> modelListcoaches = new ArrayList<>();
    /**
     * Accumulates rows across pages: a reply for skip 0 clears it, later pages append to it.
     */
    private final ArrayList<FeedsListModelcoaches> modelListcoachessearch = new ArrayList<>();
    String cat_id;
    ProgressDialog dialog, progress;
    /**
     * Becomes true after the first failed coach request and stays true, so the automatic retry in
     * the error listener happens at most once for this instance.
     */
    boolean first = false;
    /**
     * Category fetch started from the toolbar search icon; a new task is created on each tap.
     */
    LoadcategoryTaskk loadcategoryTask;
    /**
     * One-element arrays holding a value and display pair, rebuilt for each selected category or
     * subcategory and added to itemselectedcategory or itemselectedsubcategory.
     */
    JSONArray jsonArraycategory, jsonArraysubcategory;
    /**
     * Selected categories as one-element arrays; appended to while a spinner is being filled and
     * replaced when the user changes the selection.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    /**
     * CategoryViewName is checked by categoryLoad and SubCategoryViewId by subCatLoadData to
     * preselect entries beyond the default one; both start empty.
     */
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();

    /**
     * Builds the list screen and starts the first unfiltered page. The adapter, layout manager,
     * shimmer and empty panel must be in place before loadcoaches runs, because its reply listener
     * writes to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_coaches, viewGroup, false);
        // Stored first because the Glide manager, the adapter and the requests and dialogs built
        // later use it.
        contexT = getActivity();
        CommonUtils.hideKeyPad(contexT);
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        requestManager = Glide.with(contexT);
        // The main activity's floating button views are static there; they are made visible
        // whenever this view is created.
        MainActivity.fabLayout.setVisibility(View.VISIBLE);
        MainActivity.fabImage.setVisibility(View.VISIBLE);
        MainActivity.fab.setVisibility(View.VISIBLE);

        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);
        recyclerViewcoaches = view.findViewById(R.id.recyclerviewstatuscoaches);
        linearlayoutsearch = view.findViewById(R.id.linearlayoutsearch);
        linearlayoutcoaches = view.findViewById(R.id.linearlayoutcoaches);

        // The adapter is given the list object that exists now; later replies hand it the
        // accumulated list through update().
        mAdaptercoaches = new SocialCoachesAdapter(modelListcoaches, requestManager, contexT);
        mLayoutManager = new LinearLayoutManager(contexT);
        recyclerViewcoaches.setLayoutManager(mLayoutManager);
        recyclerViewcoaches.setItemAnimator(new DefaultItemAnimator());
        recyclerViewcoaches.setAdapter(mAdaptercoaches);
        recyclerViewcoaches.setDrawingCacheEnabled(true);

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        findTxt = view.findViewById(R.id.findTxt);
        shimmerFrameLayout.startShimmer();
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        // The theme colour is stored as a decimal string and parsed into an ARGB int here; a
        // non-numeric value would throw NumberFormatException while the view is being built.
        findTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        findImg = view.findViewById(R.id.findImg);
        createTxt = view.findViewById(R.id.createTxt);
        createTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        // Backgrounds "0" and "2" switch the search label text and icon to black.
        if (LoginSessionManagement.getBackground(contexT).equals("0") || LoginSessionManagement.getBackground(contexT).equals("2")) {
            findTxt.setTextColor(getResources().getColor(R.color.black));
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
        // Requests the next page when scrolling stops near the end of the list. The threshold is
        // the adapter count minus 4: with 15 rows it is 11, so once row index 11 or later is
        // visible, loadcoaches asks for skip 15, the number of items already held. With 30 rows
        // the threshold is 26 and skip is 30.
        recyclerViewcoaches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The layout manager's item count becomes the skip of the next page; the adapter's
                // count sets the threshold.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int recyclerarraycount = recyclerView.getAdapter().getItemCount();
                // Only the idle state is checked, so a fling leads to at most one check when it
                // settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerarraycount -= 4;
                    if (lastVisibleItem >= recyclerarraycount && !isLoadMoreRunningcoaches && !isLoadMoreCompletedcoaches) {

                        // The flag is raised before the call so that another idle event before the
                        // reply finds it set and does nothing; the reply and error listeners lower
                        // it.
                        isLoadMoreRunningcoaches = true;
                        loadcoaches(totalItemCount, pageCat, pageSubcat, 0);
                    }
                }
            }
        });
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // Pull to refresh reloads the first page. After a group search (keygroup 1) it keeps
        // categoryiddata and subcategoryid1 as filters; otherwise it loads without filters. The
        // list is cleared first, which also empties modelListcoachessearch when both names point
        // to the same list, then replaced by a new empty one until the reply reassigns it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            if (keygroup == 1) {
                modelListcoaches.clear();
                modelListcoaches = new ArrayList<>();
                loadcoaches(0, categoryiddata, subcategoryid1, 0);
            } else {
                modelListcoaches.clear();
                modelListcoaches = new ArrayList<>();
                loadcoaches(0, null, null, 0);
            }
        });
        // The second create label forwards to txt_create_event, so both open the same help prompt.
        createTxt.setOnClickListener(view1 -> txt_create_event.performClick());
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog1();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posted so it runs after the layout pass; the refresh spinner is not shown on entry, and
        // loads turn it off when they finish.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Opens the coach search dialog with category and subcategory spinners.
        findTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coachsearchlayout();
            }
        });
        // Cleared before the first load so scrolling may request more pages; loadcoaches also
        // clears it for skip 0.
        isLoadMoreCompletedcoaches = false;
        loadcoaches(0, null, null, 0);
        return view;
    }

    /**
     * Builds the coach search dialog. Its spinners are filled by categoryLoad, either straight
     * away when the category list is cached in CommonUtils.catJsonArray, or after
     * LoadcategoryTaskkk has fetched it, and the subcategories too when those are not cached.
     */
    private void coachsearchlayout() {
        final Dialog popupView = new Dialog(contexT);
        popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupView.setContentView(R.layout.layout_coach_search);
        popupView.show();
        Button searchcontentgroupdata = popupView.findViewById(R.id.searchcontentgroupdata);
        Button closeButton = popupView.findViewById(R.id.close);
        searchMultiplecategory = popupView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerLimit = popupView.findViewById(R.id.searchMultiSpinnerLimit);
        // The spinners are looked up above, before any fetch is started, because the fetch
        // callbacks write into them.
        if (CommonUtils.catJsonArray == null) {
            new LoadcategoryTaskkk().execute();
        } else {
            categoryLoad();
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyPad(contexT);
                popupView.dismiss();
            }
        });
        // Runs a filtered search with category_id, the last chosen category, and subcategoryid,
        // which holds either the comma-joined preselected ids from subCatLoadData or the last id
        // picked in the spinner. Passing 1 as categorysearch makes loadcoaches empty the list and
        // restart the shimmer before requesting.
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the empty panel so an earlier no-results message does not stay over the
                // new results.
                rly_default_create_txt.setVisibility(View.GONE);
                popupView.dismiss();
                modelListcoaches.clear();
                dialog = new ProgressDialog(contexT);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                loadcoaches(totalItemCount, category_id, subcategoryid, 1);
            }
        });
    }

    String code, message;
    int codevalue, numberOfEqualElements;
    /**
     * Keeps the help prompt so that the reply callback in helpClassApicall can close it.
     */
    Dialog dialog1;

    /**
     * Asks whether the user wants help creating a class. Yes calls the help endpoint and leaves
     * the prompt open until its reply arrives; No closes it and moves on to dialog2 to choose a
     * free or paid class. Tapping outside does not close it; the top image does.
     */
    public void dialog1() {

        dialog1 = new Dialog(contexT);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.cancel_event_dialog);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setCanceledOnTouchOutside(false);
        ImageView imageView_success = (ImageView) dialog1.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog1.findViewById(R.id.textView_howdy);
        textView_howdy.setVisibility(View.INVISIBLE);
        TextView textView_display_msg = (TextView) dialog1.findViewById(R.id.textView_display_msg);
        final RelativeLayout rly_button_ok = (RelativeLayout) dialog1.findViewById(R.id.rly_button_ok);
        final RelativeLayout rly_button_no = (RelativeLayout) dialog1.findViewById(R.id.rly_button_no);
        imageView_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        final TextView txtok = (TextView) dialog1.findViewById(R.id.textView_btn_ok);
        txtok.setText(getString(R.string.yes));
        rly_button_ok.setBackgroundColor(getResources().getColor(R.color.green_500));
        rly_button_no.setBackgroundColor(getResources().getColor(R.color.red));
        final TextView txtno = (TextView) dialog1.findViewById(R.id.textView_btn_no);
        txtno.setText(getString(R.string.no));
        txtno.setTextColor(getResources().getColor(R.color.white));
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText("Do you need help creating your Class ?");
        // The prompt is cancelled in the reply callback of helpClassApicall, not in this click
        // handler.
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpClassApicall();
            }
        });
        // Cancels this prompt before opening the next dialog, so only one is on screen.
        rly_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.cancel();
                dialog2();
            }
        });
        dialog1.show();
    }


    /**
     * Lets the user choose a free or paid class and opens AddGroupEventActivity with extras saying
     * which, with crated_msg class_list and group 0. Back and outside taps do not dismiss it;
     * Cancel closes it.
     */
    public void dialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "class_list");
                        intent.putExtra("group", 0); //class
                        startActivity(intent);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "class_list");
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
     * Calls the help-class endpoint through Retrofit with a URL built from the access token, then
     * shows the message from the reply's error block as a toast.
     */
    private void helpClassApicall() {
        String helpclass_urlajk = HowdyUtils.helpClassApi(LoginSessionManagement.getAccessToken(getContext()));
        Api service = ServiceGenerator.createService(Api.class, contexT);
        Call<ResponseBody> call = service.getApiRequest(helpclass_urlajk);
        // Retrofit runs the request off the main thread and delivers callbacks on the main thread
        // on Android, so the dialog and toast calls below run there directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The prompt is closed as soon as any HTTP reply arrives, before the body is read.
                dialog1.cancel();
                try {
                    // For a non-2xx reply body() is null; the resulting exception, like a body
                    // without an error block or message, ends in the catch and no toast is shown.
                    JSONObject res = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(res));
                    JSONObject jsonObject = res.getJSONObject("error");
                    Log.e("error", String.valueOf(jsonObject));
                    String message = jsonObject.getString("message");
                    Toast.makeText(contexT, message, Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A network failure does nothing, so the prompt from dialog1 stays open.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches one page of active coaches (user_type_id 2) ordered by descending id, 15 at a time
     * starting at skip, filtered by the category and subcategory passed in. With categorysearch 0
     * the reply appends to or replaces the list depending on skip; 1 marks a new search and
     * empties the list before the request. The reply is handled on the main thread by Volley's
     * listener, which appends rows and updates the adapter.
     */
    public void loadcoaches(int skip, String catname, String subcatname, int categorysearch) {
        // Saved so the scroll listener can ask for the next page with the same filters.
        pageCat = catname;
        pageSubcat = subcatname;
        // A fresh first page may be followed by more pages again, even if an earlier run reached
        // the end.
        if (skip == 0)
            isLoadMoreCompletedcoaches = false;
        if (categorysearch == 0) {
            // The filter is plain JSON in which only skip varies. For skip 30 the string ends with
            // "limit":"15","skip":"30"}, asking for rows 31 to 45.
            dataa = "{\"where\":{\"user_type_id\":\"2\",\"is_active\":\"1\"},\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\""+skip+"\"}";
            getcoaches_url = HowdyUtils.categorysubcategorysearch(catname, subcatname, LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + dataa.toString();
        } else {
            // Both branches build the same URL; a search also empties the current list and
            // restarts the shimmer animation first.
            modelListcoaches.clear();
            shimmerFrameLayout.startShimmer();
            dataa = "{\"where\":{\"user_type_id\":\"2\",\"is_active\":\"1\"},\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\""+skip+"\"}";
            getcoaches_url = HowdyUtils.categorysubcategorysearch(catname, subcatname,LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + dataa.toString();

        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getcoaches_url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // These resets happen before any check of the reply, so the loading
                        // indicators and the load-more flag are cleared even when the reply is
                        // skipped or fails to parse.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                        isLoadMoreRunningcoaches = false;
                        // A reply that starts with the upper-case "<HTML>" prefix is skipped;
                        // anything else goes to the JSON parser, and a parse failure is swallowed
                        // by the empty catch below.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("onResponse--secoach", response);
                            try {
                                jsonObject = new JSONObject(response);
                                // error.code 0 means success and 1 means no results; a reply
                                // without an error block throws and is dropped.
                                errorObject = jsonObject.getJSONObject("error");
                                int errorcode = errorObject.getInt("code");
                                if (errorcode == 0) {
                                    if (jsonObject.has("data")) {
                                        data = jsonObject.getJSONArray("data");
                                        // This check runs for any skip; the skip 0 case below also
                                        // changes the button text and message colours. Partners
                                        // (partner_id not 0) see their domain name above the
                                        // message.
                                        if (data.length() == 0) {
                                            listSize = modelListcoaches.size();
                                            modelListcoaches = modelListcoachessearch;
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT))));
                                            if (CommonUtils.partner_id != 0) {
                                                textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + "\n" + contexT.getString(R.string.Norecordsfound));
                                            } else
                                                textView_default_msg.setText(contexT.getString(R.string.Norecordsfound));
                                        }
                                        // _metadata.total must be present; without it the
                                        // JSONException skips the rest, and no rows from this
                                        // reply are added.
                                        JSONObject metadata = jsonObject.getJSONObject("_metadata");
                                        maxCount = metadata.getInt("total");

                                        // A short page is taken as the last one: with a total of
                                        // 37 the pages hold 15, 15 and 7 rows, and the third sets
                                        // the flag so scrolling stops asking.
                                        if (data.length() < 15)
                                            isLoadMoreCompletedcoaches = true;
                                        // An empty first page turns the panel into an invitation
                                        // to create a group, in the partner theme colour or a
                                        // fixed green for other users.
                                        if (skip == 0 && data.length() == 0) {
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            txt_create_event.setText(R.string.creategroup);
                                            rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT))));

                                            if (CommonUtils.partner_id != 0) {
                                                textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creategroupcontent));
                                                txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                                textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            } else {
                                                textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.Norecordsfound));
                                                textView_default_msg.setTextColor(Color.parseColor("#3e6402"));
                                            }
                                        }
                                        // A first page replaces the rows: the one loaded in onCreateView and the one of
                                        // onResume both arrive at skip 0.
                                        if (skip == 0) {
                                            modelListcoachessearch.clear();
                                        }
                                        int array_last_count = modelListcoaches.size();
                                        // Each row must have profile_url, user_profiles with
                                        // organization, occupation, first_name and address, and
                                        // coach_classes_count; a missing key throws, ends the loop
                                        // and leaves the rows added so far in the list without an
                                        // adapter update.
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject obj_history = data.getJSONObject(i);
                                            String photo_id = "";
                                            Log.e("profilecoach",obj_history.getString("profile_url"));
                                            JSONObject objuser_profiles = obj_history.getJSONObject("user_profiles");
                                            String organization = objuser_profiles.getString("organization");
                                            Log.e("profilecoachorg",organization);
                                            String occupation = objuser_profiles.getString("occupation");
                                            Log.e("profilecoachorg1",occupation);
                                            String createdby = objuser_profiles.getString("first_name");
                                            // Read and discarded; it still throws when the key is
                                            // absent, so a row without an address stops the parse.
                                            objuser_profiles.getString("address");
                                            int cordinaterators = obj_history.getInt("coach_classes_count");
                                            Log.e("profilecoachorg2",String.valueOf(cordinaterators));
                                            // From here on modelListcoaches is the accumulator, so
                                            // the adapter is updated with the rows of every page
                                            // loaded since the last skip 0.
                                            modelListcoaches = modelListcoachessearch;
                                            array_last_count = modelListcoachessearch.size();
                                            // photo_id stays empty; the row also keeps its own
                                            // JSON entry and the whole reply.
                                            modelListcoaches.add(new FeedsListModelcoaches(photo_id, organization, occupation, createdby, obj_history, jsonObject, cordinaterators));
                                        }
                                        // The adapter receives the accumulated list and is told
                                        // the whole data set changed; both branches do the same.
                                        if (data.length() > 0) {
                                            rly_default_create_txt.setVisibility(View.GONE);
                                            if (isLoadMoreRunningcoaches) {
                                                mAdaptercoaches.update(modelListcoaches);
                                                mAdaptercoaches.notifyDataSetChanged();
                                                mAdaptercoaches.notifyItemRangeInserted(array_last_count, data.length());
                                            } else {
                                                mAdaptercoaches.update(modelListcoaches);
                                                mAdaptercoaches.notifyDataSetChanged();
                                                mAdaptercoaches.notifyItemRangeInserted(array_last_count, data.length());

                                            }
                                        }
                                        isLoadMoreRunningcoaches = false;
                                    }
                                } else if (errorObject.getInt("code") == 1) {
                                    listSize = modelListcoaches.size();
                                    modelListcoaches = modelListcoachessearch;
                                    rly_default_create_txt.setVisibility(View.VISIBLE);
                                    if (CommonUtils.partner_id != 0) {
                                        textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + "\n" + contexT.getString(R.string.Norecordsfound));
                                    } else
                                        textView_default_msg.setText(contexT.getString(R.string.Norecordsfound));
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // Stops the pull-to-refresh spinner on a failure.
                if (error != null && mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
                // A failed first page is retried once, without filters but with the same
                // categorysearch, and only when NetworkCheck reports a connection; later failures,
                // including failed scroll pages, are not retried.
                if (skip == 0 && !first) {
                    NetworkCheck networkCheck = new NetworkCheck(getActivity());
                    if (networkCheck.isConnectingToInternet())
                        loadcoaches(0, null, null, categorysearch);
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);
                // Lowering the flag lets the next idle scroll ask for the same page again.
                isLoadMoreRunningcoaches = false;
            }
        });
        // The app's one Volley queue serves every call. The cache entry for this URL is removed
        // right after enqueueing, so a repeat of the same page is fetched from the network.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(getcoaches_url);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.addIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The task fetches categories again even when CommonUtils.catJsonArray is
                    // filled, and fills the spinners through catLoad when the reply comes back.
                    // groupsearchlayout runs in the same click handler, so the spinners exist
                    // before Volley can deliver the reply on the main thread.
                    loadcategoryTask = new LoadcategoryTaskk();
                    loadcategoryTask.execute();
                    groupsearchlayout();
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "");
    }

    /**
     * Group variant of dialog2: the same free, paid and cancel choices, with crated_msg group_list
     * and group 1 in the intent.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1); //group
                        startActivity(intent);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1);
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
     * Ids of the selected categories and subcategories, appended during preselection and replaced
     * by the spinner listeners; the subcategory list is also handed to
     * CommonUtils.event_subcategory_id by reference.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    /**
     * Subcategory filter for the coach search: a comma-joined id list after subCatLoadData fills
     * the spinner, or the last id picked once the user changes it; subcatLoad also overwrites it
     * with the last entry it reads.
     */
    public String subcategoryid = "";

    /**
     * Builds the group search dialog and keeps references to its spinners in searchcategory and
     * searchMultiSpinnerLimit, which catLoad and subcatLoad fill once the category fetch replies.
     * CategoryName and Subcategory are renewed each time it opens.
     */
    public void groupsearchlayout() {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(contexT);
        View dialogView = inflater.inflate(R.layout.layout_coachsearch, null);
        LinearLayout searchLayout = dialogView.findViewById(R.id.linearlayoutsearchh);
        close = dialogView.findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);
        searchcategory = dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerLimit = dialogView.findViewById(R.id.searchMultiSpinnerLimit);
        searchcontent = dialogView.findViewById(R.id.searchcontent);
        searchcontent.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // keygroup 1 makes later pull to refresh keep this
                                                 // search's filters. The search sends categoryiddata
                                                 // and subcategoryidd, with categorysearch 1 so the
                                                 // list is emptied before the request; subcategoryidd
                                                 // is set by the subcategory spinner listener, so it
                                                 // keeps its earlier value until the user picks one.
                                                 keygroup = 1;
                                                 modelListcoaches.clear();
                                                 loadcoaches(totalItemCount, categoryiddata, subcategoryidd, 1);
                                                 dialogBuilder.dismiss();
                                             }
                                         }
        );
        close.setOnClickListener((v) ->
                dialogBuilder.dismiss());
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * 0 until a group search is submitted; nothing in this class sets it back.
     */
    int keygroup;
    /**
     * Fills the group search category spinner from the cached CommonUtils.catJsonArray. A partner
     * user (partner_id not 0) gets the category matching the session's category preselected;
     * others get the first entry. Preselection loads that category's subcategories through
     * subcatLoad and records its id in categoryiddata. Any exception, including a non-numeric
     * stored category, is ignored and leaves the category spinner without items.
     */
    private void catLoad() {
        try {
            List<KeyPairBoolData> listArray = new ArrayList<>();
            // Expects the cache to be filled; a null array throws inside the try and nothing is
            // shown.
            JSONArray catJsonArray = CommonUtils.catJsonArray;
            for (int k = 0; k < catJsonArray.length(); k++) {
                categoryObject = catJsonArray.getJSONObject(k);
                categry = categoryObject.getString("name");
                categoryid = categoryObject.getString("id");
                subCatfilterKey = categoryObject.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(categoryObject.getString("name"));
                h.setId(categoryObject.getInt("id"));
                h.setObject(categoryObject.getString("filter_key"));
                if (CommonUtils.partner_id != 0) {
                    // The stored category is a string, parsed to an int for comparison with the
                    // numeric id.
                    if (categoryObject.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getActivity()))) {
                        h.setSelected(true);
                        subcatLoad(subCatfilterKey);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("value", categry);
                        jsonObject.put("display", categoryid);
                        finalcatId = categoryid;
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jsonObject);
                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata = categoryid;
                    }
                } else if (k == 0) {
                    h.setSelected(true);
                    subcatLoad(subCatfilterKey);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", categry);
                    jsonObject.put("display", categoryid);
                    finalcatId = categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonObject);
                    itemselectedcategory.add(jsonArraycategory);
                    categoryiddata = categoryid;
                }
                listArray.add(h);
            }
            categoryidlist.toString().replace("[", "").replace("]", "");
            // The listener rebuilds the selection state on every change; with several selected
            // items the last one sets finalcatId, categoryiddata and the subcategory key.
            searchcategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // An empty selection reopens the spinner with a prompt, and the method goes
                    // on: the loop finds nothing, categoryiddata keeps its value, and subcatLoad
                    // reloads the previous key's subcategories.
                    if (searchcategory.getSelectedItems().size() == 0) {
                        searchcategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String category = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", category);
                                jsonObject.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonObject);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                categoryiddata = finalcatId;
                                // JSONArray's array constructor exists from API 19, hence the
                                // version check; below that categoryid_list keeps its previous
                                // value.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                    categoryidlist.toString().replace("[", "").replace("]", "");
                    subcatLoad(subCatfilterKey);
                }
            });
        } catch (Exception ignored) {
        }
    }


    /**
     * Fetches the category list for the group search dialog. doInBackground only builds and
     * enqueues a Volley request and returns at once; the reply comes back on the main thread,
     * stores CommonUtils.catJsonArray, and continues with catLoad, fetching subcategories first
     * through loadsubcategory() when CommonUtils.subcatJson is empty.
     */
    public class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            String categoryUrl = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            StringRequest stringRequest = new StringRequest(Request.Method.GET, categoryUrl, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            JSONObject catJson = new JSONObject(response);
                            CommonUtils.catJsonArray = catJson.getJSONArray("data");
                            if (CommonUtils.subcatJson != null) {
                                catLoad();
                            } else {
                                loadsubcategory();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }
            }) {
                // Returns no parameters; the header marks the request as form-encoded.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };
            // Not stored in Volley's cache. The retry policy allows 30 seconds and no retries, so
            // a slow or failed fetch only logs the error and the spinners stay empty.
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(categoryUrl);
            return null;
        }
    } private class LoadcategoryTaskkk extends AsyncTask<Void, Void, Void> {
        /**
         * LoadcategoryTaskkk does the same fetch for the coach search dialog but continues with
         * categoryLoad, going through loadsubcategory(String) first when CommonUtils.subcatJson is
         * empty; its listener catches only JSONException.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            String categoryUrl = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            StringRequest stringRequest = new StringRequest(Request.Method.GET, categoryUrl, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            JSONObject catJson = new JSONObject(response);
                            CommonUtils.catJsonArray = catJson.getJSONArray("data");
                            if (CommonUtils.subcatJson == null) {
                                loadsubcategory("");
                            } else {
                                categoryLoad();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }
            });
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(categoryUrl);
            return null;
        }
    }
    /**
     * Fetches the subcategories for the group search dialog, stores the reply's data object in
     * CommonUtils.subcatJson, looked up later by category filter key, then fills the spinners
     * through catLoad. No retry policy is set, so Volley's default applies.
     */
    public void loadsubcategory() {
        String subcategoryUrl = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, subcategoryUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject subcateelist = new JSONObject(response);
                        // Stored before catLoad runs, since subcatLoad reads it.
                        CommonUtils.subcatJson =  subcateelist.getJSONObject("data");
                        catLoad();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> signupparams = new HashMap<>();
                Log.e("params", String.valueOf(signupparams));
                return signupparams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headersSignUp = new HashMap<>();
                headersSignUp.put("Content-Type", "application/x-www-form-urlencoded");
                return headersSignUp;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(subcategoryUrl);
    }

    /**
     * Name of the subcategory last read by subcatLoad or subCatLoadData.
     */
    public String subcategry;
    JSONArray jsonArray_categories, jsonArray_subcategories;
    String[] yy;
    /**
     * jsoncategorydataid holds the id of the last selected category as a one-element array;
     * categoryid_list is the JSONArray made from it.
     */
    public String[] jsoncategorydataid;
    JSONArray categoryid_list;
    /**
     * Fills the group search subcategory spinner with the subcategories stored under categoryKey.
     * The first entry the iterator yields is preselected and becomes finalsubCatId; the listener
     * then records the user's choices. A key absent from the cache throws JSONException, which is
     * logged, and the spinner keeps its old items.
     */
    private void subcatLoad(String categoryKey) {
        try {
            int i = 0;
            JSONObject subCatJson = CommonUtils.subcatJson.getJSONObject(categoryKey);
            Iterator<?> keys = subCatJson.keys();
            List<KeyPairBoolData> listArray = new ArrayList<>();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONObject obj = subCatJson.getJSONObject(key);
                subcategry = obj.getString("name");
                subcategoryid = obj.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(obj.getInt("id"));
                h.setSelected(false);
                // i only marks the first entry: 0 for the first key, 1 afterwards.
                if (i == 0) {
                    h.setSelected(true);
                    finalsubCatId = subcategoryid;
                    // subcategoryidlist and itemselectedsubcategory are appended to here and not
                    // reset first; the listener replaces both when the user picks.
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", subcategoryid);
                    jsonObject.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObject);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }
                listArray.add(h);
                i = 1;
            }
            subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
            searchMultiSpinnerLimit.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String subcategory = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", items.get(i).getId());
                                jsonObject.put("display", subcategory);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                // The last selected id is what the group search button sends;
                                // CommonUtils.event_subcategory_id gets a reference to the whole
                                // id list.
                                subcategoryidd = String.valueOf(items.get(i).getId());
                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata", String.valueOf(CommonUtils.event_subcategory_id));

                            } catch (JSONException e) {
                            }
                        }
                    }
                    Log.e("itemselected---", String.valueOf(itemselectedsubcategory.toString()));
                    Log.e("subcategoryidlist---", subcategoryidlist.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the current list and reloads with the group search filters categoryiddata and
     * subcategoryidd, starting at skip totalItemCount, as an unfiltered-style page (categorysearch
     * 0).
     */
    public void onBackPressed() {
        modelListcoaches.clear();
        loadcoaches(totalItemCount, categoryiddata, subcategoryidd, 0);
    }

    /**
     * Fills the coach search category spinner from CommonUtils.catJsonArray. Preselection: for a
     * partner, the category matching the session's category; otherwise the first entry plus any
     * whose name is in CategoryViewName. Each preselected category loads its subcategories through
     * subCatLoadData, so with several the last one's subcategories remain. category_id becomes the
     * last id in categoryidlist.
     */
    private void categoryLoad() {
        try {
            List<KeyPairBoolData> listArray = new ArrayList<>();
            JSONArray catJsonArray = CommonUtils.catJsonArray;
            for (int k = 0; k < catJsonArray.length(); k++) {
                categoryObject = catJsonArray.getJSONObject(k);
                categryy = categoryObject.getString("name");
                categoryid = categoryObject.getString("id");
                subCatfilterKey = categoryObject.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(categoryObject.getString("name"));
                h.setId(categoryObject.getInt("id"));
                h.setObject(categoryObject.getString("filter_key"));
                if (CommonUtils.partner_id != 0) {
                    if (categoryObject.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(contexT))) {
                        h.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("value", categryy);
                        jsonObject.put("display", categoryid);
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jsonObject);
                        itemselectedcategory.add(jsonArraycategory);
                    }
                } else if (k == 0) {
                    // Default preselection for users who are not partners.
                    h.setSelected(true);
                    subCatLoadData(subCatfilterKey);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", categryy);
                    jsonObject.put("display", categoryid);
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonObject);
                    itemselectedcategory.add(jsonArraycategory);

                } else if (CategoryViewName.contains(categryy)) {
                    // Extra preselection by name; numberOfEqualElements takes this category's
                    // position k.
                    numberOfEqualElements = k;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", categryy);
                    jsonObject.put("display", categoryid);
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonObject);
                    itemselectedcategory.add(jsonArraycategory);
                    h.setSelected(true);
                    subCatLoadData(subCatfilterKey);
                }
                listArray.add(h);
            }
            // categoryidlist is not cleared here, so ids from catLoad or an earlier opening stay
            // in front and new ones are appended; the last element is the latest preselected id.
            // For example [3] plus a new preselected 7 gives [3, 7] and category_id 7. With
            // nothing in the list, get(0) throws and the outer catch leaves the spinner empty.
            String words = categoryidlist.toString();
            String firstCate = categoryidlist.get(0);
            String lastCate = categoryidlist.get(categoryidlist.size() - 1);

            words.replace("[", "").replace("]", "");
            category_id = lastCate;
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // Unlike catLoad, an empty selection stops here after reopening the spinner,
                    // so category_id and the subcategories stay as they were.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String category = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", category);
                                jsonObject.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                Log.e("selectedcatrgry", slectedcategorydata);
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonObject);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                    String words = categoryidlist.toString();
                    String firstCate = categoryidlist.get(0);
                    String lastCate = categoryidlist.get(categoryidlist.size() - 1);

                    words.replace("[", "").replace("]", "");
                    // With several categories chosen, the last selected one sets category_id and,
                    // through subCatfilterKey, the subcategories shown.
                    category_id = lastCate;
                    subCatLoadData(subCatfilterKey);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selected subcategories as one-element arrays of value and display.
     */
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    /**
     * Fills the coach search subcategory spinner for categoryKey after resetting subcategoryid and
     * its id list. A partner user gets the subcategory matching the session's sub category, plus
     * any id in SubCategoryViewId; others get the first entry plus any in SubCategoryViewId. A
     * non-numeric stored sub category throws NumberFormatException, which the JSONException catch
     * here does not handle, so it reaches categoryLoad's catch.
     */
    private void subCatLoadData(String categoryKey) {
        subcategoryid = "";
        subcategoryidlist = new ArrayList<>();

        try {
            int i = 0;
            // A category with no entry under its filter key throws here; the catch logs it, the
            // spinner keeps its previous items, and subcategoryid stays empty from the reset
            // above.
            JSONObject subCatJson = CommonUtils.subcatJson.getJSONObject(categoryKey);
            Iterator<?> keys = subCatJson.keys();
            List<KeyPairBoolData> listArray = new ArrayList<>();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONObject obj = subCatJson.getJSONObject(key);
                subcategry = obj.getString("name");
                subcategoryid = obj.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(obj.getInt("id"));
                h.setSelected(false);
                if (CommonUtils.partner_id != 0) {
                    if (obj.getInt("id") == Integer.parseInt(LoginSessionManagement.getSub_Category(contexT))) {
                        h.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("value", subcategoryid);
                        jsonObject.put("display", subcategry);
                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(jsonObject);
                        itemselectedsubcategory.add(jsonArraysubcategory);
                    } else if (SubCategoryViewId.contains(subcategoryid)) {
                        // In the partner branch a SubCategoryViewId match is preselected only when
                        // the session sub category does not match this entry.
                        numberOfEqualElements = i;
                        Log.e("numberofelements", String.valueOf(i));
                        h.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        Log.e("subcatlist", subcategoryid);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("value", subcategoryid);
                        jsonObject.put("display", subcategry);
                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(jsonObject);
                        itemselectedsubcategory.add(jsonArraysubcategory);
                    }
                } else if (i == 0) {
                    h.setSelected(true);
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", subcategoryid);
                    jsonObject.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObject);
                    itemselectedsubcategory.add(jsonArraysubcategory);

                } else if (SubCategoryViewId.contains(subcategoryid)) {
                    numberOfEqualElements = i;
                    Log.e("numberofelements", String.valueOf(i));
                    h.setSelected(true);
                    subcategoryidlist.add(subcategoryid);
                    Log.e("subcatlist", subcategoryid);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", subcategoryid);
                    jsonObject.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObject);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }

                listArray.add(h);
                i = 1;
            }
            // Joins the preselected ids for the search request: ids 12 and 40 give "[12, 40]",
            // then "12, 40"; an empty list gives an empty string.
            subcategoryid = subcategoryidlist.toString().replace("[", "").replace("]", "");

            searchMultiSpinnerLimit.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // Each change replaces the selection; subcategoryid then holds only the last
                    // selected id, not a joined list.
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String subcategory = items.get(i).getName();
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", items.get(i).getId());
                                jsonObject.put("display", subcategory);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryid = String.valueOf(items.get(i).getId());
                                Log.e("asubcategogort", subcategoryid);
                            } catch (JSONException e) {
                            }
                        }
                    }
                    Log.e("itemselected---", String.valueOf(itemselectedsubcategory.toString()));
                }
            });
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fetch as loadsubcategory() but continues with categoryLoad, for the coach search dialog
     * opened by coachsearchlayout.
     */
    public void loadsubcategory(String categoryId) {
        String subcategoryUrl = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, subcategoryUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        // The cache is written before categoryLoad runs, since subCatLoadData
                        // reads it.
                        CommonUtils.subcatJson = new JSONObject(response).getJSONObject("data");
                        categoryLoad();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> signupparams = new HashMap<>();
                Log.e("params", String.valueOf(signupparams));
                return signupparams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headersSignUp = new HashMap<>();
                headersSignUp.put("Content-Type", "application/x-www-form-urlencoded");
                return headersSignUp;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(subcategoryUrl);
    }

    @Override
    public void onResume() {
        // Runs on every return to the fragment and requests the first page again without filters.
        // On first display this comes in addition to the load started in onCreateView; the first
        // page replaces the rows.
        loadcoaches(0, null, null, 0);
        super.onResume();
    }
}
