/*
 * Shows a paged, searchable list of user profiles from the server, and lets the user open a search
 * dialog or start creating a group. onCreateView wires up the RecyclerView, swipe refresh, scroll
 * listener and buttons, and each of them ends in loadsocial. loadsocial builds a JSON filter
 * string, either the plain listing or one of several search variants taken from the dialog fields,
 * sends it as a GET through the app's shared Volley queue, and replaces or appends rows in
 * modelListsocial. The search dialog fills its category and subcategory spinners from
 * CommonUtils.catJsonArray and CommonUtils.subcatJson, fetching the category list when it is null
 * and then the subcategory map when that is null. The chosen subcategory id is kept in the static
 * subcategoryid, which the last search branch reads.
 */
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.FeedListModelSocial;
import howdy.app.com.howdy.adapters.SocialNetworkAdapter;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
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

public class SocialProfileFragment extends Fragment {
    /**
     * Name of the last subcategory entry read in subCatLoadData; it is overwritten for each entry
     * while the spinner items are built.
     */
    String subcategry;
    public static String subcategrya;
    String getsocial_url;

    ProgressDialog dialog;

    /**
     * Static, so shared by every instance of this fragment. categoryid holds the comma-joined ids
     * of the selected categories, subcategoryid the last preselected or chosen subcategory id, and
     * slectedcategorydata the id of the last selected category seen by the spinner listener.
     */
    public static String subcategoryid, slectedcategorydata, subcategoryiddata, categoryiddata, categoryid;
    public static String user_friend;

    /**
     * One-element array that the category listener overwrites for each selected item, so
     * categoryid_list ends up wrapping only the last selected id.
     */
    public String[] jsoncategorydataid;
    public String categryy;
    public String follow;
    public String user_loginid;
    public String other_user_friend_social;

    ImageView syncsocial, findImg;
    LinearLayout synlay;
    TextView findTxt;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Rebuilt in onCreateView from the activity context before it is attached to the RecyclerView.
     */
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.contexT);

    ShimmerFrameLayout shimmerFrameLayout;


    RequestManager requestManager;


    NetworkCheck cd;
    private Context contexT;

    private RecyclerView recyclerViewsocial;
    LinearLayout loadmoreProgress;
    LinearLayout linearlayoutsocial;

    private SocialNetworkAdapter mAdaptersocial;
    String sociallistid;
    /**
     * The server's _metadata.total from the latest successful response; paging stops once a
     * requested offset reaches it.
     */
    int maxCount;
    /**
     * Nothing in this class assigns the field totalItemCount, so it stays 0 and the calls that
     * pass it request the first page. listSize is the row count before a page is appended, and it
     * becomes the start index for notifyItemRangeInserted.
     */
    int totalItemCount, listSize;
    private boolean isLoadMoreRunningsocial = false;
    private boolean isLoadMoreCompletedsocial = false;
    JSONObject jsonObject, categoryObject, errorObject;

    private SingleSpinnerSearch searchMultiplecategory, searchMultiSpinnerLimit;
    JSONArray jsonArraycategory, jsonArraysubcategory;

    TextView txt_create_event;
    public RelativeLayout rly_default_create_txt;
    Handler ha = new Handler();
    TextView textView_default_msg;


    /**
     * 0 means the plain listing and 1 means a search built from search_key, location and postion.
     * The search button sets it to 1 and nothing in this class sets it back, so scroll paging and
     * tab visibility keep searching afterwards. Swipe refresh passes 0 explicitly instead of this
     * field.
     */
    int selection;
    /**
     * Raw text typed in the search dialog. loadsocial escapes it through filterText before it is
     * put into the filter.
     */
    String search_key = "";
    String location = "";
    String postion = "";
    String other_user_friend_social_jsonarray;
    JSONArray other_user_friend_social_jsonarrayy;
    ArrayList<String> GroupNamee;
    ArrayList<String> GroupNameList;
    ArrayList<String> CategoryName;
    ArrayList<String> Subcategory;
    String subCatfilterKey = "";
    /**
     * Ids and one-entry JSON arrays of the preselected or chosen categories and subcategories. The
     * spinner listeners rebuild them, while categoryLoad and subCatLoadData only append to them.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    JSONArray categoryid_list;
    ArrayList<String> batchlist = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    /**
     * Category names and subcategory ids that trigger preselection in the spinners beyond the
     * first entry. Nothing in this class adds to these lists.
     */
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    JSONArray data;
    String[] yy;
    JSONArray user_friend_jsonarrayy;
    int type = 0;

    private ArrayList<FeedListModelSocial> modelListsocial;

    /**
     * Index of the last preselected match. It is only logged.
     */
    int numberOfEqualElements;

    /**
     * Creates the list and resets the flags before any view exists, so setUserVisibleHint can
     * clear modelListsocial even if it runs before onCreateView.
     */
    public SocialProfileFragment() {
        this.modelListsocial = new ArrayList<FeedListModelSocial>();

        this.isLoadMoreRunningsocial = false;
        this.isLoadMoreCompletedsocial = false;
        ha = new Handler();
    }


    /**
     * Inflates the layout, themes the find button, builds the list and its listeners, and starts
     * loading. loadsocial is called twice here: once with the field offset and selection 0, and
     * once at the end with offset 0 and the current selection. Both requests ask for a first page,
     * and each response replaces the rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.social_layout, container, false);
        contexT = getActivity();
        requestManager = Glide.with(contexT);
                CategoryName = new ArrayList<>();
                Subcategory = new ArrayList<>();
                GroupNamee = new ArrayList<>();
                GroupNameList = new ArrayList<String>();

        linearlayoutsocial = v.findViewById(R.id.linearlayoutsocial);
        findTxt = v.findViewById(R.id.findTxt);
        linearlayoutsocial.setVisibility(View.VISIBLE);
        // The theme colour is stored as a decimal integer string and parsed into an ARGB int.
        // Integer.parseInt throws NumberFormatException if the stored text is not a number.
        findTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        findImg = v.findViewById(R.id.findImg);

        // For these two stored background values the find text and icon are drawn in black. Any
        // other value keeps the layout's colours.
        if (LoginSessionManagement.getBackground(contexT).equals("0") || LoginSessionManagement.getBackground(contexT).equals("2")) {
            findTxt.setTextColor(getResources().getColor(R.color.black));
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }


        // If reading the user id fails, the error is logged and user_loginid stays null.
        try {
            user_loginid = LoginSessionManagement.getUserId(contexT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        shimmerFrameLayout = v.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder keeps running until the first response reaches the listener in
        // loadsocial, which stops and hides it.
        shimmerFrameLayout.startShimmer();
        recyclerViewsocial = v.findViewById(R.id.recyclerviewstatussocial);
        loadmoreProgress = v.findViewById(R.id.loadmoreProgress);

        cd = new NetworkCheck(getActivity());

        // The adapter is given the same list object as modelListsocial. A refresh assigns a new
        // list, and the next first-page response then builds a new adapter around that list.
        mAdaptersocial = new SocialNetworkAdapter(modelListsocial, requestManager, contexT);
        mLayoutManager = new LinearLayoutManager(contexT);
        recyclerViewsocial.setLayoutManager(mLayoutManager);
        recyclerViewsocial.setItemAnimator(new DefaultItemAnimator());
        recyclerViewsocial.setDrawingCacheEnabled(true);
        recyclerViewsocial.setAdapter(mAdaptersocial);
        loadsocial(totalItemCount, 0);

        recyclerViewsocial.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Getting the layout manager from the RecyclerView gives the same instance that
                // was set above, so the counts match the adapter.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int itemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // Counts as the end when the last visible row is within three rows of the end.
                // With 15 rows, lastVisible 12 gives 15 >= 15, which is true; lastVisible 11 gives
                // 14, which is false.
                boolean endHasBeenReached = lastVisible + 3 >= recyclerView.getAdapter().getItemCount();
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the end check only runs when scrolling
                // stops, not on every frame.
                if (0 == newState) {
                    if (endHasBeenReached) {
                        // isLoadMoreRunningsocial keeps one page request in flight at a time. It
                        // is cleared at the end of a successful JSON response, or when the request
                        // fails or its JSON cannot be parsed.
                        // isLoadMoreCompletedsocial stops paging after a short page or once the
                        // offset reaches the server total.
                        if (!isLoadMoreRunningsocial && !isLoadMoreCompletedsocial) {
                            isLoadMoreRunningsocial = true;
                            loadmoreProgress.setVisibility(View.VISIBLE);
                            // The layout manager's item count is the number of rows shown, and it
                            // becomes the skip offset. After 15 rows, the next request asks for
                            // skip 15.
                            loadsocial(itemCount, selection);
                        }
                    }
                }
            }
        });

        mSwipeRefreshLayout = v.findViewById(R.id.swipe_container);
        // Refresh always reloads the plain listing from offset 0. It starts a new list, clears the
        // completed flag, hides the empty-state panel, and lets the next first-page response
        // create a fresh adapter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelListsocial = new ArrayList<FeedListModelSocial>();
            isLoadMoreCompletedsocial = false;
            mSwipeRefreshLayout.setRefreshing(true);
            // rly_default_create_txt is assigned further down in onCreateView, but this listener
            // only runs after a user swipe, when the field is already set.
            rly_default_create_txt.setVisibility(View.GONE);
            modelListsocial.clear();
            loadsocial(0, 0);
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black, android.R.color.holo_blue_dark);
        // Posting defers the call until after layout, so the refresh spinner starts hidden.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        findTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profilesearchlayout();
            }
        });


        // The response handler in loadsocial reads these three views to show the empty state.
        rly_default_create_txt = v.findViewById(R.id.rly_default_create_txt);
        txt_create_event = v.findViewById(R.id.txt_create_event);
        textView_default_msg = v.findViewById(R.id.textView_default_msg);


        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

        // Clears the completed flag, so a fragment that was recreated can page again.
        isLoadMoreCompletedsocial = false;
        loadsocial(0, selection);
        return v;

    }

    /**
     * Resets subcategoryid, shows the search dialog, fills its spinners and wires up its buttons.
     * A search sets selection to 1 and reloads the list from the typed keyword, position and
     * location.
     */
    private void profilesearchlayout() {
        subcategoryid="";
        final Dialog popupView = new Dialog(contexT);
        popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupView.setContentView(R.layout.layout_profile_search);
        popupView.show();

        Button button = popupView.findViewById(R.id.searchcontentgroupdata);
        EditText keywordsearchcontent = popupView.findViewById(R.id.keywordsearchh);
        EditText pos_searchh = popupView.findViewById(R.id.pos_searchh);
        Button button1 = popupView.findViewById(R.id.close);
        searchMultiplecategory = popupView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerLimit = popupView.findViewById(R.id.searchMultiSpinnerLimit);

        // When categories are not cached, the background task fetches them and fills the spinners
        // from its response. Otherwise they are filled at once from the cached arrays.
        if (CommonUtils.catJsonArray == null) {
            new LoadcategoryTaskkk().execute();
        } else {
            categoryLoad();
        }
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                CommonUtils.hideKeyPad(contexT);
                popupView.dismiss();
            }
        });


        AutoCompleteTextView location_addressatv = popupView.findViewById(R.id.location_addressatv);
        // Each change to the typed text runs the adapter's filter, which calls autocomplete off
        // the main thread.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                rly_default_create_txt.setVisibility(View.GONE);
                // Mode 1 makes loadsocial build its filter from the three fields read just below.
                selection = 1;
                popupView.dismiss();
                search_key = keywordsearchcontent.getText().toString();
                postion = pos_searchh.getText().toString();
                location = location_addressatv.getText().toString();

                // An empty keyword only marks the field. The request is still sent, and loadsocial
                // picks its branch from whichever fields are filled.
                if (search_key.equals("")) {
                    keywordsearchcontent.setError("Please fill the key");
                }
                // Rows are cleared before the response arrives. The field offset is 0, so the
                // response also replaces the list.
                modelListsocial.clear();
                dialog = new ProgressDialog(contexT);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                loadsocial(totalItemCount, selection);
            }
        });

    }

    /**
     * Builds the category spinner items from CommonUtils.catJsonArray. With a non-zero
     * CommonUtils.partner_id, only the category whose id equals the stored session category is
     * preselected. Otherwise the first category is preselected, plus any whose name is in
     * CategoryViewName. Each preselection records its id and a {value: name, display: id} entry
     * and calls subCatLoadData with that category's filter key, so the subcategory spinner ends up
     * showing the last preselected category. The lists are not reset here, so each call adds to
     * what earlier calls left. Any exception, including a bad stored id, is logged and the spinner
     * is left without items.
     */
    private void categoryLoad() {
        try {
            List<KeyPairBoolData> listArray = new ArrayList<>();
            JSONArray jArray = CommonUtils.catJsonArray;
            for (int i = 0; i < jArray.length(); i++) {
                categoryObject = jArray.getJSONObject(i);
                categryy = (categoryObject.getString("name"));
                categoryid = (categoryObject.getString("id"));
                subCatfilterKey = (categoryObject.getString("filter_key"));
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(categoryObject.getString("name"));
                h.setId(categoryObject.getInt("id"));
                h.setObject(categoryObject.getString("filter_key"));

                if (CommonUtils.partner_id != 0) {
                    // Integer.parseInt throws on a non-numeric stored category. The outer catch
                    // then ends the whole build before setItems runs.
                    if (categoryObject.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(contexT))) {
                        h.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                        JSONObject jsonObjectfilter = new JSONObject();
                        jsonObjectfilter.put("value", categryy);
                        jsonObjectfilter.put("display", categoryid);
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jsonObjectfilter);
                        itemselectedcategory.add(jsonArraycategory);
                    }
                } else {
                    // Without a partner, index 0 is always preselected, whatever CategoryViewName
                    // holds.
                    if (i == 0) {
                        h.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                        JSONObject jsonObjectfilter = new JSONObject();
                        jsonObjectfilter.put("value", categryy);
                        jsonObjectfilter.put("display", categoryid);
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jsonObjectfilter);
                        itemselectedcategory.add(jsonArraycategory);
                    } else if (CategoryViewName.contains(categryy)) {
                        numberOfEqualElements = i;
                        JSONObject jsonObjectfilter = new JSONObject();
                        jsonObjectfilter.put("value", categryy);
                        jsonObjectfilter.put("display", categoryid);
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jsonObjectfilter);
                        itemselectedcategory.add(jsonArraycategory);
                        h.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                    }
                }


                listArray.add(h);
            }

            // Turns the id list into a plain comma list. For example, [3, 7] prints as "[3, 7]"
            // and becomes "3, 7".
            categoryid = categoryidlist.toString().replace("[", "").replace("]", "");
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // An empty choice reopens the spinner and shows a toast. The lists below still
                    // become empty, and subCatFilterKey keeps its previous value for the
                    // subcategory reload.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    // Rebuilt from scratch on every callback, so only the items selected now are
                    // recorded.
                    itemselectedcategory = new ArrayList<JSONArray>();
                    categoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {

                        if (items.get(i).isSelected()) {
                            String categryy = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();

                            try {
                                JSONObject jsonObjectfilter = new JSONObject();
                                jsonObjectfilter.put("value", categryy);
                                jsonObjectfilter.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                Log.e("selectedcatrgry", slectedcategorydata);


                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonObjectfilter);
                                itemselectedcategory.add(jsonArraycategory);

                                categoryidlist.add((String.valueOf(items.get(i).getId())));
                                jsoncategorydataid = new String[1];
                                jsoncategorydataid[0] = String.valueOf(items.get(i).getId());

                                // The JSONArray constructor that takes an Object array exists from
                                // API 19. Below that, categoryid_list is not updated.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    categoryid_list = new JSONArray(jsoncategorydataid);

                            } catch (JSONException e) {

                            }
                        }
                    }
                    categoryid = categoryidlist.toString().replace("[", "").replace("]", "");
                    // The subcategory spinner follows the filter key of the last selected category
                    // in list order.
                    subCatLoadData(subCatfilterKey);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up CommonUtils.subcatJson[filter], an object whose keys each hold a subcategory with
     * name and id, and builds the subcategory spinner from it. Preselection mirrors categoryLoad:
     * with a partner, the stored session subcategory or any id in SubCategoryViewId; without one,
     * the first entry or any id in SubCategoryViewId. A filter key missing from the map throws
     * JSONException, which is logged, and the spinner is not updated.
     */
    private void subCatLoadData(String filter) {
        subcategoryid = "";
        // The id list restarts for each category, but itemselectedsubcategory is only appended to
        // here.
        subcategoryidlist = new ArrayList<>();
        try {

            JSONObject catgryObjj = CommonUtils.subcatJson.getJSONObject(filter);
            Iterator<String> iterator = catgryObjj.keys();

            List<KeyPairBoolData> listArray = new ArrayList<>();
            // i is 0 only for the first key, because it is set to 1 after every entry. For keys a,
            // b and c, i reads 0, 1 and 1, so i == 0 marks the first entry and
            // numberOfEqualElements can only record 1 for a later match.
            int i = 0;

            while (iterator.hasNext()) {
                String index = iterator.next();
                JSONObject jsonObject = catgryObjj.getJSONObject(index);
                subcategry = (jsonObject.getString("name"));
                subcategoryid = (jsonObject.getString("id"));
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(jsonObject.getInt("id"));
                h.setSelected(false);


                if (CommonUtils.partner_id != 0) {
                    // A non-numeric stored subcategory makes Integer.parseInt throw
                    // NumberFormatException. That is not a JSONException, so it passes out of this
                    // method to the caller.
                    if (jsonObject.getInt("id") == Integer.parseInt(LoginSessionManagement.getSub_Category(contexT))) {
                        h.setSelected(true);
                        subcategoryidlist.add((subcategoryid));
                        JSONObject subcategoryEntry = new JSONObject();
                        // Here value holds the id and display holds the name, the reverse of the
                        // category entries, where value holds the name.
                        subcategoryEntry.put("value", subcategoryid);
                        subcategoryEntry.put("display", subcategry);

                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(subcategoryEntry);
                        itemselectedsubcategory.add(jsonArraysubcategory);
                    }else if (SubCategoryViewId.contains(subcategoryid)) {
                        numberOfEqualElements=i;
                        Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                        h.setSelected(true);
                        subcategoryidlist.add((subcategoryid));
                        Log.e("subcatlist", subcategoryid);
                        JSONObject subcategoryEntry = new JSONObject();
                        subcategoryEntry.put("value", subcategoryid);
                        subcategoryEntry.put("display", subcategry);

                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(subcategoryEntry);
                        itemselectedsubcategory.add(jsonArraysubcategory);

                    }
                } else {
                    // Without a partner, the first subcategory is always preselected.
                    if (i == 0) {
                        h.setSelected(true);
                        subcategoryidlist.add((subcategoryid));
                        JSONObject subcategoryEntry = new JSONObject();
                        subcategoryEntry.put("value", subcategoryid);
                        subcategoryEntry.put("display", subcategry);

                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(subcategoryEntry);
                        itemselectedsubcategory.add(jsonArraysubcategory);
                    } else if (SubCategoryViewId.contains(subcategoryid)) {
                        numberOfEqualElements=i;
                        Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                        h.setSelected(true);
                        subcategoryidlist.add((subcategoryid));
                        Log.e("subcatlist", subcategoryid);
                        JSONObject subcategoryEntry = new JSONObject();
                        subcategoryEntry.put("value", subcategoryid);
                        subcategoryEntry.put("display", subcategry);

                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(subcategoryEntry);
                        itemselectedsubcategory.add(jsonArraysubcategory);

                    }
                }
                i = 1;

                listArray.add(h);

            }

            // Keeps the last preselected id, as the spinner listener does for a chosen item. This
            // string is spliced as is into the "category" field of the last search branch.
            subcategoryid = subcategoryidlist.isEmpty() ? "" : subcategoryidlist.get(subcategoryidlist.size() - 1);
            searchMultiSpinnerLimit.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // The listener rebuilds both lists from the current selection. subcategoryid
                    // is not reset here, so if nothing is selected it keeps its previous value.
                    itemselectedsubcategory = new ArrayList<JSONArray>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {

                        if (items.get(i).isSelected()) {
                            String subcategry = items.get(i).getName();
                            try {
                                subcategoryidlist.add((String.valueOf(items.get(i).getId())));
                                JSONObject jsonObjectfilter = new JSONObject();
                                // Here the value is the integer id. Preselected entries store it
                                // as a string.
                                jsonObjectfilter.put("value", items.get(i).getId());
                                jsonObjectfilter.put("display", subcategry);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObjectfilter);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryid = String.valueOf(items.get(i).getId());
                                Log.e("asubcategogort", subcategoryid);
                            } catch (JSONException e) {
                            }
                        }
                    }
                    Log.e("itemselected---", itemselectedsubcategory.toString());
                }
            });
            Log.e("listArray1", "" + String.valueOf(listArray.size()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds getsocial_url for the given skip offset and mode, then sends it as a GET. For
     * selection 0 it is the plain listing, 15 rows newest first. For selection 1 the branches are
     * tested in order and the first whose fields are non-empty wins. Any other selection value
     * reuses the URL from the previous call. Every variant filters on active users of type 2,
     * sends skip as a quoted string, and appends group_type=allgroups inside the filter text.
     */
    public void loadsocial(int totalItemCount, int selection) {
        if (selection == 0) {
            String categoryjsonsearch;

            categoryjsonsearch = "{" +
                    "\"where\":{\"user_type_id\":2,\"is_active\":1}," +
                    "\"order\":\"id desc\"," +
                    "\"limit\":15," +
                    "\"skip\":\"" + totalItemCount + "\"}&group_type=allgroups\n";

            // The filter text is appended after "&filter=" without encoding, behind the base URL
            // that HowdyUtils builds from the access token.
            getsocial_url = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + categoryjsonsearch.toString();

            Log.e("getfeeds_url_social", getsocial_url);
        } else if (selection == 1) {
            // These locals shadow the fields with escaped forms. For example, typed a"b c is
            // quoted as "a\"b c", stripped to a\"b c, and URL-encoded as a%5C%22b+c.
            String location = filterText(this.location);
            String search_key = filterText(this.search_key);
            String postion = filterText(this.postion);
            if (!location.equals("") && !search_key.equals("") && !postion.equals("")) {
                String categoryjsonsearch;

                categoryjsonsearch = "{" +
                        "\"where\":{\"user_type_id\":2,\"is_active\":1}," +
                        " \"order\":\"id desc\",\"limit\":\"15\"," +
                        "\"skip\":\"" + totalItemCount + "\"," +
                        "\"include\" :{\"8\":{\"users_profiles\":{\"whereHas\":{" +
                        "\"address\":{\"like\":\"%" + location + "%\"}" +
                        "}}},\"users_profiles\":{\"whereHas\":{\"OR\":[{" +
                        "\"first_name\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"organization\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"occupation\":{\"like\":\"%" + search_key + "%\"}" +
                        "}]}}}}&group_type=allgroups";

                getsocial_url = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + categoryjsonsearch.toString();
                Log.e("serach_pro", getsocial_url);
            } else if (!location.equals("") && !search_key.equals("")) {
                String categoryjsonsearch;

                categoryjsonsearch = "{" +
                        "\"where\":{\"user_type_id\":2,\"is_active\":1}," +
                        " \"order\":\"id desc\",\"limit\":\"15\"," +
                        "\"skip\":\"" + totalItemCount + "\"," +
                        "\"include\" :{\"8\":{\"users_profiles\":{\"whereHas\":{" +
                        "\"address\":{\"like\":\"%" + location + "%\"}" +
                        "}}},\"users_profiles\":{\"whereHas\":{\"OR\":[{" +
                        "\"first_name\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"organization\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"occupation\":{\"like\":\"%" + search_key + "%\"}" +
                        "}]}}}}&group_type=allgroups";

                getsocial_url = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + categoryjsonsearch.toString();
                Log.e("serach_pro", getsocial_url);
                // Every search branch except the first and the last clears subcategoryid once its
                // URL is built. The last branch keeps it, so its later pages filter by the same
                // value.
                subcategoryid="";
            } else if (!postion.equals("") && !search_key.equals("")) {
                String categoryjsonsearch;

                // Here the position must equal the occupation exactly, while the keyword is
                // matched with like patterns.
                categoryjsonsearch = "{" +
                        "\"where\":{\"user_type_id\":2,\"is_active\":1}," +
                        " \"order\":\"id desc\",\"limit\":\"15\"," +
                        "\"skip\":\"" + totalItemCount + "\"," +
                        "\"include\" :{\"3\":{\"users_profiles\":{\"whereHas\":{" +
                        "\"occupation\":\"" + postion + "\"" +
                        "}}},\"users_profiles\":{\"whereHas\":{\"OR\":[{" +
                        "\"first_name\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"organization\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"occupation\":{\"like\":\"%" + search_key + "%\"}" +
                        "}]}}}}&group_type=allgroups";

                getsocial_url = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + categoryjsonsearch.toString();
                subcategoryid="";
            } else if (!search_key.equals("")) {
                String categoryjsonsearch;

                categoryjsonsearch = "{" +
                        "\"where\":{\"user_type_id\":2,\"is_active\":1}," +
                        " \"order\":\"id desc\",\"limit\":\"15\"," +
                        "\"skip\":\"" + totalItemCount + "\"," +
                        "\"include\" :{\"users_profiles\":{\"whereHas\":{\"OR\":[{" +
                        "\"first_name\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"organization\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"occupation\":{\"like\":\"%" + search_key + "%\"}" +
                        "}]}}}}&group_type=allgroups";

                getsocial_url = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + categoryjsonsearch.toString();
                Log.e("serach_pro", getsocial_url);
                subcategoryid="";

            } else if (!postion.equals("")) {
                String categoryjsonsearch;

                categoryjsonsearch = "{" +
                        "\"where\":{\"user_type_id\":2,\"is_active\":1}," +
                        " \"order\":\"id desc\",\"limit\":\"15\"," +
                        "\"skip\":\"" + totalItemCount + "\"," +
                        "\"include\" :{\"3\":{\"users_profiles\":{\"whereHas\":{" +
                        "\"occupation\":\"" + postion + "\"" +
                        "}}}}}&group_type=allgroups";

                getsocial_url = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + categoryjsonsearch.toString();
                Log.e("serach_pro", getsocial_url);
                subcategoryid="";
            } else {
                String categoryjsonsearch;

                categoryjsonsearch = "{" +
                        "\"where\":{\"user_type_id\":2,\"is_active\":1}," +
                        " \"order\":\"id desc\",\"limit\":\"15\"," +
                        "\"skip\":\"" + totalItemCount + "\"," +
                        "\"include\" :{\"6\":{\"user_sports\":{\"whereHas\":{" +
                        "\"category\":" + subcategoryid +
                        "}}},\"8\":{\"users_profiles\":{\"whereHas\":{" +
                        "\"address\":{\"like\":\"%" + location + "%\"}" +
                        "}}},\"users_profiles\":{\"whereHas\":{\"OR\":[{" +
                        "\"first_name\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"organization\":{\"like\":\"%" + search_key + "%\"}," +
                        "\"occupation\":{\"like\":\"%" + search_key + "%\"}" +
                        "}]}}}}&group_type=allgroups";

                getsocial_url = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + categoryjsonsearch.toString();
                Log.e("serach_pro", getsocial_url);
            }


        }


        final StringRequest request = new StringRequest(Request.Method.GET, getsocial_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any response, even one that is not parsed, stops the shimmer and hides
                        // the refresh and load-more indicators.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                        // Text starting with "<HTML>" is not parsed.
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse--see", response);
                            try {
                                jsonObject = new JSONObject(response);
                                // A missing error or _metadata object throws JSONException, which
                                // goes to the catch at the end of this listener.
                                errorObject = jsonObject.getJSONObject("error");
                                JSONObject jsonObjectdata = jsonObject.getJSONObject("_metadata");
                                maxCount = jsonObjectdata.getInt("total");
                                Log.e("maxcount", String.valueOf(maxCount));
                                // Rows are only read when the error code is 0.
                                if (errorObject.getInt("code") == 0) {

                                    if (jsonObject.has("data")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        Log.e("jsonObject", String.valueOf(jsonArray));
                                        // A page shorter than the limit of 15 is the last one. For
                                        // example, 9 rows ends paging.
                                        if (jsonArray.length() < 15) {
                                            isLoadMoreCompletedsocial = true;
                                        }
                                        // A total of 0 shows the empty-state panel, tinted with
                                        // the theme colour.
                                        if (maxCount == 0) {
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
                                        }
                                        // An empty page hides the create link and shows the
                                        // no-result text, in the theme colour for partners and a
                                        // fixed colour otherwise.
                                        if (jsonArray.length() == 0) {
                                                txt_create_event.setVisibility(View.GONE);
                                                if (CommonUtils.partner_id != 0) {
                                                    textView_default_msg.setText(contexT.getString(R.string.no_result_found));
                                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));

                                                } else {
                                                    textView_default_msg.setText(contexT.getString(R.string.no_result_found));
                                                    textView_default_msg.setTextColor(Color.parseColor("#3e6402"));
                                                }
                                            }


                                        CommonUtils.pagefrom = 0;
                                        // A first page replaces the rows: onCreateView, the tab
                                        // becoming visible and a search each load one.
                                        if (totalItemCount == 0) {
                                            modelListsocial.clear();
                                        }
                                        // This is the start of the inserted range. With 15 rows
                                        // present and a page of 15, rows 15 to 29 are reported as
                                        // inserted.
                                        listSize = modelListsocial.size();
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONObject profileItem = jsonArray.getJSONObject(i);

                                            sociallistid = profileItem.getString("id");
                                            Log.e("sociallistid", sociallistid);
                                            String profilecoach = profileItem.getString("profile_url");
                                            Log.e("profilecoach", profilecoach);
                                            JSONObject jsonObjectprofile = profileItem.getJSONObject("user_profiles");
                                            String organizationsocial = jsonObjectprofile.getString("organization");
                                            Log.e("profilecoachorg", organizationsocial);
                                            String following = profileItem.getString("following");
                                            String following_count = profileItem.getString("following_count");
                                            String followers = profileItem.getString("followers");
                                            String followers_count = profileItem.getString("followers_count");
                                            other_user_friend_social = profileItem.getString("other_user_friend");
                                            Log.e("followers_count", followers_count);
                                            follow = profileItem.getString("follow");

                                            // The number of other_user_friend entries, kept as a
                                            // string.
                                            other_user_friend_social_jsonarray = String.valueOf(profileItem.getJSONArray("other_user_friend").length());
                                            other_user_friend_social_jsonarrayy = profileItem.getJSONArray("other_user_friend");

                                            List<JSONObject> data1 = new ArrayList<>();

                                            // Each getString here throws if id, other_user_id,
                                            // user_id or status is missing. That ends parsing of
                                            // the whole page at the outer catch, and the rows
                                            // added so far are not passed to the adapter.
                                            for (int v = 0; v < other_user_friend_social_jsonarrayy.length(); v++) {
                                                JSONObject question = other_user_friend_social_jsonarrayy.getJSONObject(v);

                                                String status_other_user_friend = question.getString("id");
                                                String other_user_id_other_user_friend = question.getString("other_user_id");
                                                String user_id_other_user_friend = question.getString("user_id");
                                                String status_other_user_friend1 = question.getString("status");

                                                data1.add(question);
                                                Log.e("data1", String.valueOf(data1));
                                            }


                                            try {

                                                // If user_friend is missing, the error is logged and
                                                // user_friend_jsonarrayy keeps the value it had from
                                                // an earlier row or response.
                                                user_friend_jsonarrayy = profileItem.getJSONArray("user_friend");

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            List<JSONObject> data = new ArrayList<>();

                                            // Walks the same other_user_friend array again, so
                                            // data holds the same entries as data1.
                                            for (int l = 0; l < other_user_friend_social_jsonarrayy.length(); l++) {
                                                JSONObject question = other_user_friend_social_jsonarrayy.getJSONObject(l);

                                                String status_other_user = question.getString("id");
                                                String other_user_id = question.getString("other_user_id");
                                                String user_id = question.getString("user_id");
                                                String status = question.getString("status");

                                                data.add(question);
                                                Log.e("data", String.valueOf(data));

                                            }
                                            ArrayList<JSONObject> usefrndsocial = new ArrayList<>();


                                            try {
                                                // This user_friend list comes from the profile
                                                // object, not from the item read a few lines above.
                                                // A missing list is logged and leaves usefrndsocial
                                                // empty.
                                                JSONArray array = jsonObjectprofile.getJSONArray("user_friend");
                                                for (int k = 0; k < array.length(); k++) {
                                                    usefrndsocial.add(array.getJSONObject(k));
                                                    Log.e("user_friendlist", String.valueOf(usefrndsocial));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }


                                            String first_name = jsonObjectprofile.getString("first_name");
                                            Log.e("first_name", first_name);


                                            // Passes the static user_friend, which this class
                                            // never assigns, along with the whole response object
                                            // for every row.
                                            modelListsocial.add(new FeedListModelSocial("", organizationsocial, first_name, following, following_count, followers, followers_count, usefrndsocial, profileItem, jsonObject, other_user_friend_social, other_user_friend_social_jsonarrayy, user_friend, user_friend_jsonarrayy, follow, sociallistid, data1, data));

                                        }

                                        // While paging, new rows are reported to the existing
                                        // adapter. Otherwise, a first page or search response
                                        // binds a new adapter to modelListsocial, which resets the
                                        // scroll position.
                                        if (jsonArray.length() > 0) {

                                            if (isLoadMoreRunningsocial) {
                                                mAdaptersocial.update(modelListsocial);
                                                mAdaptersocial.notifyDataSetChanged();
                                                mAdaptersocial.notifyItemRangeInserted(listSize, jsonArray.length());
                                            } else {
                                                mAdaptersocial = new SocialNetworkAdapter(modelListsocial, requestManager, contexT);
                                                recyclerViewsocial.setAdapter(mAdaptersocial);

                                            }
                                        }
                                        isLoadMoreRunningsocial = false;
                                        Log.e("totalitem", String.valueOf(totalItemCount));
                                        // The requested offset is compared with the server total.
                                        // For example, a request at skip 30 against a total of 30
                                        // stops paging even if the page is full.
                                        if (totalItemCount >= maxCount) {
                                            isLoadMoreCompletedsocial = true;
                                        }
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                isLoadMoreRunningsocial = false;
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Stops the refresh spinner whenever an error object is delivered.
                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        // A failed first page is retried once if the device is online. first is
                        // then set, and nothing in this class clears it, so later first-page
                        // failures are not retried.
                        if (totalItemCount == 0) {

                            if (!first && new NetworkCheck(getActivity()).isConnectingToInternet())
                                loadsocial(0, selection);
                        }
                        first = true;

                        isLoadMoreRunningsocial = false;
                        loadmoreProgress.setVisibility(View.GONE);

                    }
                });

        // The app's one shared queue sends every page request.
        final RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        // Removes any cached entry for this URL and disables caching, so each page is fetched
        // fresh. The request waits up to 30000 ms and is not retried.
        Cache c = queue.getCache();
        c.remove(getsocial_url);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }


    @Override
    public void onResume() {
        // Only calls the superclass. Loading is driven by onCreateView and setUserVisibleHint.
        super.onResume();
    }

    /**
     * Escapes a typed value for a JSON string in the filter and URL-encodes it for the query.
     */
    private static String filterText(String value) {
        // JSONObject.quote escapes quotes, backslashes and control characters and adds surrounding
        // quotes, which substring then removes before URL encoding.
        String quoted = JSONObject.quote(value);
        try {
            return URLEncoder.encode(quoted.substring(1, quoted.length() - 1), "utf8");
        } catch (IOException e) {
            return value;
        }
    }

    /**
     * Set after the first failed list request, and blocks further automatic retries of page 0.
     */
    boolean first = false;

    /**
     * Asks whether the new group is free or paid. Both choices open AddGroupEventActivity with the
     * same extras except the free_group text, and cancel closes the dialog.
     */
    public void dialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate)).setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1);
                        startActivity(intent);
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                intent.putExtra("free_group", "paid group");
                intent.putExtra("crated_msg", "group_list");
                intent.putExtra("group", 1);
                startActivity(intent);
                dialog.cancel();
            }
        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.addIcon.setVisibility(View.GONE);
            modelListsocial.clear();
            isLoadMoreCompletedsocial = false;
            if (getView() != null) {
                loadsocial(0, selection);
            }
        }
    }

    /**
     * Blocking HTTP call to the Places autocomplete service, returning the prediction
     * descriptions. It is called from Filter.performFiltering, which runs off the main thread. It
     * returns an empty list if the connection or read fails. If the JSON is bad it returns an
     * empty list or the descriptions read so far.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = new ArrayList<>();

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place");

            sb.append("/autocomplete");
            sb.append("/json");
            // The typed text is URL-encoded and sent with the API key from CommonUtils.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            // Reads the body in 1024-character chunks until the stream ends.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // Runs on the early returns too, so the connection is released whether the read
            // succeeds or fails.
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
     * Fetches all subcategories, caches the response's data as CommonUtils.subcatJson keyed by
     * category filter key, then builds the category spinner.
     */
    public void loadsubcategory(String type) {
        final String subcategory_url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", subcategory_url);
        StringRequest request = new StringRequest(Request.Method.GET, subcategory_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                // Replaces the shared subcategory map with the response's data
                                // object and then builds the category spinner, which needs that
                                // map for preselection. A parse failure is logged and the spinner
                                // stays empty.
                                CommonUtils.subcatJson = new JSONObject(response).getJSONObject("data");
                                categoryLoad();
                            } catch (Exception exc) {
                                exc.printStackTrace();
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
                Map<String, String> params = new HashMap<String, String>();
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Uses its own new Volley queue rather than the app's shared one, and clears any cached
        // entry for the URL after queuing.
        RequestQueue rQueue = Volley.newRequestQueue(contexT);
        rQueue.add(request);
        Cache c = rQueue.getCache();
        c.remove(subcategory_url);
    }


    /**
     * Supplies the place suggestions for the location field. The count and items come from
     * resultList, which each publishResults replaces with the list returned by autocomplete.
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
                    // A null constraint leaves the FilterResults empty, with count 0 and no
                    // values.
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
                        // With a null constraint, the previous suggestion list is kept.
                        resultList = (ArrayList) results.values;
                    }
                    // Non-empty results refresh the dropdown; otherwise the adapter reports its
                    // data as invalid.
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
     * The background thread only builds and queues the category request. Volley delivers the
     * response on the main thread, so the spinner code it calls can touch views. The response
     * caches the categories, then loads subcategories if that cache is empty, otherwise it builds
     * the category spinner directly.
     */
    private class LoadcategoryTaskkk extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            final String categoryurl = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", categoryurl);
            final StringRequest request = new StringRequest(Request.Method.GET, categoryurl,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            if (response != null) {

                                try {
                                    JSONObject jsonobject = new JSONObject(response);
                                    // Stored in the static CommonUtils field, so later dialogs
                                    // skip this request.
                                    CommonUtils.catJsonArray = jsonobject.getJSONArray("data");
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
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (error != null) {
                                Log.e("error", String.valueOf(error));
                            }
                        }
                    });

            // Each run creates a new Volley queue and clears any cached entry for the category
            // URL.
            final RequestQueue queue = Volley.newRequestQueue(contexT);
            queue.add(request);
            Cache c = queue.getCache();
            c.remove(categoryurl);
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            return null;
        }
    }


}
