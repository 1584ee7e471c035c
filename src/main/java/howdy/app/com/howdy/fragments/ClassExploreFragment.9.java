package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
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
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.FeedListModelSocial;
import howdy.app.com.howdy.adapters.SocialNetworkAdapter;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.BeanListofCategory;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists class-type groups for a chosen category and subcategory page by page, and also drives the
 * category grid and the subcategory spinner. Paging state is kept in isLoadMoreRunningsocial,
 * isLoadMoreCompletedsocial and modelListsocial.
 */
public class ClassExploreFragment extends Fragment {
    List<BeanListofCategory> beanListofCategoryList_Array = new ArrayList<>();
    BeanListofCategory beanListofCategory_Obj;
    GridView recyclerView1;
    public RecyclerView recyclerView;
    private Context contexT;
    LinearLayout loadmoreProgress;
    RelativeLayout nores;

    String sociallistid;
    int maxCount;
    int str;
    private boolean isLoadMoreRunningsocial = false;
    private boolean isLoadMoreCompletedsocial = false;
    private ArrayList<FeedListModelSocial> modelListsocial = new ArrayList<>();
    private SocialNetworkAdapter mAdaptersocial;
    ArrayAdapter<String> adapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    boolean first = false;
    ShimmerFrameLayout shimmerFrameLayout;
    String follow;
    SingleSpinnerSearch searchMultiSpinnersubcat;
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    JSONArray jsonArraysubcategory;
    public String finalsubCatId;
    String subcategoryidd;
    int is_online;
    TextView txt_create_event, txt_create_event1;
    RelativeLayout rly_cate, rly_default_create_txt;
    int listSize;
    TextView textView_default_msg, textView_titl, textView_desc;
    ImageView imgLogo, plusIcon;
    RequestManager p;

    /**
     * Fills the subcategory spinner from CommonUtils.subcatJson for the given key. It preselects
     * the first entry the key iterator returns and records it in finalsubCatId, subcategoryidlist
     * and itemselectedsubcategory. Those lists are only appended to here, so a second call keeps
     * the earlier preselection as well. An unknown subcatid throws JSONException, which is logged
     * and leaves the spinner as it was.
     */
    private void subcatLoad(String subcatid) {
        try {
            JSONObject subcatJSON = CommonUtils.subcatJson.getJSONObject(subcatid);
            Iterator<String> keys = subcatJSON.keys();
            List<KeyPairBoolData> listArray = new ArrayList<KeyPairBoolData>();
            boolean checked = false;
            while (keys.hasNext()) {
                String id = keys.next();
                JSONObject key = subcatJSON.getJSONObject(id);
                subcategry = key.getString("name");
                subcategoryid = key.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(key.getInt("id"));
                h.setSelected(checked);

                // the first subcategory starts out selected
                if (checked == false) {
                    checked = true;
                    h.setSelected(checked);
                    finalsubCatId = subcategoryid;
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonObjectcoa = new JSONObject();
                    jsonObjectcoa.put("value", subcategoryid);
                    jsonObjectcoa.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObjectcoa);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }
                listArray.add(h);
            }
            String filtered = subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
            searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // The selection is rebuilt from scratch on every change. With several items
                    // chosen, finalsubCatId, subcategoryidd and the static subcat end up holding
                    // the last selected id in list order. With none chosen, the lists become empty
                    // but finalsubCatId keeps its previous value.
                    itemselectedsubcategory = new ArrayList<JSONArray>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {

                            String name = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObjectcoa = new JSONObject();
                                jsonObjectcoa.put("value", items.get(i).getId());
                                jsonObjectcoa.put("display", name);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObjectcoa);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd = String.valueOf(items.get(i).getId());
                                subcat = subcategoryidd;
                                // This assigns the same list object, not a copy, so ids added
                                // later in this loop also appear in
                                // CommonUtils.event_subcategory_id.
                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata",String.valueOf(CommonUtils.event_subcategory_id));
                            } catch (JSONException e) {

                            }

                        }
                    }
                    Log.e("itemselected---", itemselectedsubcategory.toString());
                    Log.e("subcategoryidlist---", subcategoryidlist.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String subcategry;
    /**
     * Static, so the value is shared by every instance of this fragment.
     */
    public static String subcat;
    public String subcategoryid;

    /**
     * Fetches all subcategories and stores the "data" object in CommonUtils.subcatJson before
     * calling catLoad, so subcatJson is filled by the time catLoad runs. A failed request is only
     * logged.
     */
    public void loadsubcategory() {

        String subcategory_url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", subcategory_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, subcategory_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        CommonUtils.subcatJson = jsonObject.getJSONObject("data");
                        catLoad();
                    } catch (Exception e) {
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
                Map<String, String> params = new HashMap<String, String>();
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

        RequestQueue requestQueue = Volley.newRequestQueue(contexT);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(subcategory_url);

    }

    String strcrd;
    String data, group_list_data_url1, subcatid;
    JSONObject jsonObject, jsonObject1, jsonObject2;

    public void loadsocial(final int totalitem, final int page, String latitude, String longitude) {

        String filter;
        // Online mode asks for location-specific groups and appends the caller's coordinates.
        // Otherwise is_location_specific is 0 and no coordinates are sent. A null subcatid drops
        // the sub_category_id clause. All four filters ask for at most 10 items, ordered by id
        // descending.
        if (is_online == 1) {
            if (subcatid == null) {
                // strcrd and the user id are placed into the JSON without quotes, so they must be
                // numeric text. A null strcrd becomes the literal null.
                filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"minuser\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"group_type\":\"3\",\"category_id\":" + strcrd + ",\"is_active\":\"1\",\"is_deleted\":\"0\",\"is_class_type\":\"1\",\"is_location_specific\":\"1\"}}&user_data=1";
                group_list_data_url1 = HowdyUtils.personalcoachinglist(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), strcrd,subcatid) +"&latitude="+latitude+"&longitude="+longitude+ filter;
            } else {
                filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"minuser\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"group_type\":\"3\",\"category_id\":" + strcrd + ",\"sub_category_id\":" + subcatid + ",\"is_active\":\"1\",\"is_deleted\":\"0\",\"is_class_type\":\"1\",\"is_location_specific\":\"1\"}}&user_data=1";
                group_list_data_url1 = HowdyUtils.personalcoachinglist(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), strcrd, subcatid) +"&latitude="+latitude+"&longitude="+longitude+ filter;
            }

        } else {
            if (subcatid == null) {
                filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"minuser\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"group_type\":\"3\",\"category_id\":" + strcrd + ",\"is_active\":\"1\",\"is_deleted\":\"0\",\"is_class_type\":\"1\",\"is_location_specific\":\"0\"}}&user_data=1";
                group_list_data_url1 = HowdyUtils.personalcoachinglist(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), strcrd,
                        subcatid) + filter;
            } else {
                filter = "&filter={\"limit\":\"10\",\"include\":{\"0\":\"minuser\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"skip\":\"0\",\"where\":{\"is_group\":\"1\",\"privacy_id\":{\"neq\":\"3\"},\"group_type\":\"3\",\"category_id\":" + strcrd + ",\"sub_category_id\":" + subcatid + ",\"is_active\":\"1\",\"is_deleted\":\"0\",\"is_class_type\":\"1\",\"is_location_specific\":\"0\"}}&user_data=1";
                group_list_data_url1 = HowdyUtils.personalcoachinglist(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), strcrd, subcatid) + filter;
            }
        }
        Log.e("group_list_data_url1", group_list_data_url1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, group_list_data_url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The indicators are hidden before any parsing, so they clear even when
                        // the body is HTML or not valid JSON.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        loadmoreProgress.setVisibility(View.GONE);
                        if (response != null) {
                            // A body starting with "<HTML>" is ignored. The match is
                            // case-sensitive.
                            if (!response.startsWith("<HTML>")) {
                                Log.e("onResponse--see", response);
                                try {
                                    jsonObject = new JSONObject(response);
                                    // Both "error" and "_metadata" must be present. If either is
                                    // missing, JSONException is thrown and the page is dropped
                                    // without touching the list.
                                    jsonObject2 = jsonObject.getJSONObject("error");
                                    CommonUtils.pagefrom = 1;
                                    JSONObject jsmetadata = jsonObject.getJSONObject("_metadata");
                                    // The server total, used below for the empty state and to stop
                                    // paging.
                                    maxCount = jsmetadata.getInt("total");
                                    Log.e("maxcount", String.valueOf(maxCount));
                                    if (jsonObject2.getInt("code") == 0) {
                                        if (jsonObject.has("data")) {
                                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            Log.e("jsonObject", String.valueOf(jsonArray));
                                            str = jsonArray.length();
                                            // A page shorter than the filter's limit of 10 means
                                            // there is nothing more to fetch. This check and the
                                            // total check below are the two ways paging stops.
                                            if (jsonArray.length() < 10) {
                                                isLoadMoreCompletedsocial = true;
                                            }
                                            // A server total of 0 shows the no-result layout. The
                                            // create button inside it is shown only when
                                            // groupFilter is "1".
                                            if (maxCount == 0) {
                                                rly_default_create_txt.setVisibility(View.INVISIBLE);
                                                nores.setVisibility(View.VISIBLE);
                                                if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                                                    txt_create_event1.setVisibility(View.VISIBLE);
                                                } else {
                                                    txt_create_event1.setVisibility(View.GONE);
                                                }
                                            }
                                            // An empty page replaces the default message with the
                                            // no-result text and hides the logo, title,
                                            // description and plus icon, whatever the total says.
                                            if (jsonArray.length() == 0) {
                                                txt_create_event.setVisibility(View.GONE);
                                                textView_default_msg.setText(contexT.getString(R.string.no_result_found));
                                                textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.white));
                                                imgLogo.setVisibility(View.GONE);
                                                textView_titl.setVisibility(View.GONE);
                                                textView_desc.setVisibility(View.GONE);
                                                plusIcon.setVisibility(View.GONE);
                                            }
                                            CommonUtils.pagefrom = 1;
                                            // Size before this page is appended. It is the start
                                            // index given to notifyItemRangeInserted. For example,
                                            // with 10 rows shown and a page of 10 arriving, rows
                                            // 10 to 19 are reported as inserted.
                                            listSize = modelListsocial.size();
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                sociallistid = jsonObject.getString("id");
                                                Log.e("sociallistid", sociallistid);
                                                Log.e("profilecoach", jsonObject.getString("profile_url"));
                                                JSONObject userprofile = jsonObject.getJSONObject("user_profiles");
                                                String organization = userprofile.getString("organization");
                                                Log.e("profilecoachorg", organization);
                                                String following_count = jsonObject.getString("following_count");
                                                Log.e("following_count", following_count);
                                                String followers_count = jsonObject.getString("followers_count");
                                                follow = jsonObject.getString("follow");
                                                Log.e("follow", follow);
                                                ArrayList<JSONObject> hashtagArray = new ArrayList<>();
                                                ArrayList<JSONObject> categorybyuser = new ArrayList<>();
                                                ArrayList<JSONObject> subcategory = new ArrayList<>();

                                                String name_first = userprofile.getString("first_name");

                                                // ClassExploreFragment.this.jsonObject is the whole
                                                // response. The loop's local jsonObject shadows it
                                                // and holds a single item.
                                                modelListsocial.add(new FeedListModelSocial("", organization, name_first, "", following_count, "", followers_count, subcategory, jsonObject, ClassExploreFragment.this.jsonObject, other_user_friend_social, other_user_friend_social_jsonarrayy, user_friend, user_friend_jsonarrayy, follow, sociallistid, hashtagArray, categorybyuser));
                                            }
                                            if (jsonArray.length() > 0) {
                                                // A load-more refreshes the existing adapter in
                                                // place. Any other load wraps the same
                                                // modelListsocial in a new adapter. This method only
                                                // appends to modelListsocial and never clears it.
                                                if (isLoadMoreRunningsocial) {
                                                    mAdaptersocial.update(modelListsocial);
                                                    mAdaptersocial.notifyDataSetChanged();
                                                    mAdaptersocial.notifyItemRangeInserted(listSize, jsonArray.length());
                                                } else {
                                                    mAdaptersocial = new SocialNetworkAdapter(modelListsocial, p, contexT);
                                                }
                                                recyclerView.setAdapter(mAdaptersocial);
                                            }
                                            isLoadMoreRunningsocial = false;
                                            Log.e("totalitem", String.valueOf(totalitem));
                                            // totalitem comes from the caller. Once it is at least
                                            // the server total from _metadata, loading is marked
                                            // complete. For example, a total of 25 with totalitem
                                            // 30 stops further pages.
                                            if (totalitem >= maxCount) {
                                                isLoadMoreCompletedsocial = true;
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (mSwipeRefreshLayout != null)
                        mSwipeRefreshLayout.setRefreshing(false);
                }
                // retry the first page once when the device is online
                if (totalitem == 0 && !first) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadsocial(0, page, "0", "0");
                    }
                }
                // Set after every error and never cleared in this class, so the first-page retry
                // above runs at most once per fragment instance. The retry sends "0" for both
                // coordinates instead of the caller's values.
                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        requestQueue.add(stringRequest);
        // The cache entry for this URL is dropped and caching is switched off, so each load goes
        // to the server.
        requestQueue.getCache().remove(group_list_data_url1);
        stringRequest.setShouldCache(false);
        int socketTimeout = 30000;// 30 seconds
        // 30-second timeout with zero retries, so Volley makes no retry of its own. The error
        // listener does the single retry.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
    }

    /**
     * Loads event categories into the grid. The list is replaced at the start so repeated calls
     * don't stack entries. The dialog cannot be cancelled and stays up until one of the two
     * listeners dismisses it.
     */
    private void getEventCategory() {
        String url = HowdyUtils.Event_Category(LoginSessionManagement.getAccessToken(contexT));
        Log.e("event_category_url", url);

        beanListofCategoryList_Array = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(contexT);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        recyclerView1.setVisibility(View.VISIBLE);
        rly_cate.setVisibility(View.GONE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("Expolre_category _onResponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String success = jsonObject.getString("Error");
                        String success_code = jsonObject.getString("message");
                        // Success is signalled by "Error" being the string "false". Any other
                        // value leaves the grid unchanged.
                        if (success.equals("false")) {
                            if (jsonObject.has("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    beanListofCategory_Obj = new BeanListofCategory();
                                    JSONObject jobject = jsonArray.getJSONObject(i);
                                    String id = jobject.getString("id");
                                    String name = jobject.getString("name");
                                    String imgUrl = jobject.getString("image_url");
                                    beanListofCategory_Obj.setId(id);
                                    beanListofCategory_Obj.setName(name);
                                    beanListofCategory_Obj.setImage_url(imgUrl);
                                    // partners only see a fixed set of categories
                                    if(CommonUtils.partner_id != 0){
                                        if(id.equals("11") || id.equals("27045") || id.equals("27028")|| id.equals("6")|| id.equals("12")|| id.equals("1")||
                                                id.equals("14") || id.equals("18") || id.equals("4")) {
                                            beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                        }
                                    }else{
                                        beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                    }
                                }
                                // The adapter is set only when at least one category remains after
                                // the partner filter.
                                if (beanListofCategoryList_Array.size() > 0) {
                                    Category_ListAdapter category_listAdapter = new Category_ListAdapter();
                                    recyclerView1.setAdapter(category_listAdapter);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body or one starting with "<HTML>" is reported with the internet
                    // toast.
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });

        CommonUtils.timeOutError(contexT, url, stringRequest);
        stringRequest.setShouldCache(false);
    }

    JSONArray user_friend_jsonarrayy, other_user_friend_social_jsonarrayy;
    public String user_friend, other_user_friend_social;

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus to receive key events. This is redone on
        // every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed. The key-down is passed on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // consume the back key
                    return true;
                }
                return false;
            }
        });
    }

}
