/*
 * Lets a user pick event categories and then their subcategories, and saves the picks as the
 * profile's interest string. onCreate loads the categories into a checkbox grid and preselects
 * those found in the cat_sub extra; the display names of checked categories collect in Cate_Array.
 * The first press of img_btn_next fetches all subcategories, lists the ones under the checked
 * categories in a searchable RecyclerView, and sets page to 2. Tapping a row moves it into or out
 * of Sub_Cate_Array and jsonArray. The next press groups jsonArray by category into a
 * "cat,sub,sub|cat,sub" string, sends it in a PUT, and then offers a way back to MainActivity.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.SubCategoriesAdapter;
import howdy.app.com.howdy.adapters.SubCategoriesModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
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
 * Both inner adapters and the network callbacks read and write this activity's fields directly, so
 * selection state survives rebinding only through these lists.
 */
public class Registration_cate_subcat_edit extends HowdyAppCompatActivity {
    GridView grid_view;
    BeanListofCategory beanListofCategory_Obj, beanListofCategory_Obj1;
    /**
     * Rows of the category grid; getEventCategory replaces this list before each fetch.
     */
    List<BeanListofCategory> beanListofCategoryList_Array2 = new ArrayList<>();
    /**
     * Stays 1 while the category grid is shown. The subcategory response sets it to 2, and from
     * then on img_btn_next submits instead of loading.
     */
    int page = 1;
    /**
     * Display names (domainName) of the checked categories. loadsubcategory maps each name to a
     * key in the subcategory response, so a name it does not recognise adds no rows.
     */
    ArrayList<String> Cate_Array = new ArrayList<>();
    /**
     * Ids of the subcategories currently selected; checked before each write so the same pick is
     * not added to jsonArray twice.
     */
    ArrayList<String> Sub_Cate_Array = new ArrayList<>();
    ArrayList<String> Cate_Array1 = new ArrayList<>();
    /**
     * json is one scratch object reused for every pick. Its two keys are overwritten and the
     * object is serialized into jsonArray at once, so earlier entries keep their own values.
     */
    JSONObject ss1, sportsid, json = new JSONObject();
    /**
     * Selected picks, each stored as the JSON text of an object with cat_id and subcat_id rather
     * than as an object.
     */
    JSONArray jsonArray = new JSONArray();
    /**
     * cat_sub_id is the saved selection passed in the cat_sub extra; subcatid is the grouped
     * interest string that userProfileUpdate sends.
     */
    String ss, subcatid, subcatid1, string_cat_sub, ss2, returnString, strcrd, string_cat_sub1,cat_sub_id;
    ProgressDialog dialog;
    GradientDrawable shape = new GradientDrawable();
    Button img_btn_next, clearChecks, img_btn_next_buyevent;
    ImageView img_back_arrow;
    FloatingActionButton fbtn, fbtn2;
    List<SubCategoriesModel.Datum> dob;
    /**
     * Rows of the subcategory list; loadsubcategory only ever appends to it.
     */
    List<BeanListofCategory> beanListofCategoryList_Array1 = new ArrayList<>();
    public RecyclerView recyclerViewsub;
    SubCategoriesModel model;
    RelativeLayout search_sub_rlt;
    SubCategory_ListAdapter subcategory_ListAdapter;
    String subcat_id,page_from;
    EditText editTextSearch;
    ArrayList<String> Cate_Array_id;
    public SubCategoriesAdapter sadapter;
    ExpandableListView expandableListView;
    JSONArray mJSONArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regform_cate_subcate);
        grid_view = (GridView) findViewById(R.id.gridview);
        fbtn = findViewById(R.id.floatingActionButton);
        editTextSearch = (EditText) findViewById(R.id.subsearching);
        recyclerViewsub = (RecyclerView) findViewById(R.id.recyclerviewsubcat);
        search_sub_rlt = (RelativeLayout)findViewById(R.id.search_sub_rlt);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_next_buyevent = (Button) findViewById(R.id.img_btn_next_buyevent);
        img_back_arrow.setVisibility(View.GONE);
        CommonUtils.hideKeyPad(this);
        img_btn_next_buyevent.setTextColor(getResources().getColor(R.color.black));
        img_btn_next.setTextColor(getResources().getColor(R.color.black));

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // This button closes the screen without sending anything.
        img_btn_next_buyevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Callers are expected to pass the cat_sub extra; an empty string means nothing is
        // preselected in either list.
        try {
            cat_sub_id = getIntent().getStringExtra("cat_sub");
        }catch (Exception e){
            e.printStackTrace();
        }

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First press: swap the category grid for the subcategory search list and start
                // loading. page becomes 2 only when the response arrives, so a second press before
                // then loads again.
                if (page == 1) {
                    loadsubcategory();
                    grid_view.setVisibility(View.GONE);
                    fbtn.setVisibility(View.GONE);
                    search_sub_rlt.setVisibility(View.VISIBLE);
                    /**search edit text implementation**/
                    editTextSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String text = s.toString().toLowerCase();

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            String text = editable.toString();
                            filter(text);
                        }
                    });


                } else {

                    // Second press: turn jsonArray into the interest string and save it.
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each element is already JSON text, so the array's text escapes the inner
                    // quotes, e.g. ["{\"cat_id\":\"5\",\"subcat_id\":\"9\"}"]. Stripping every
                    // quote and then every backslash leaves [{cat_id:5,subcat_id:9}], which is
                    // parsed back into objects just below.
                    String jsonArrayText = String.valueOf(jsonArray);
                    subcatid1 = jsonArrayText.replaceAll("\"", "");
                    subcatid1 = subcatid1.replaceAll("\\\\", "");
                    try {
                        mJSONArray = new JSONArray(subcatid1);
                        returnString = "";
                        Cate_Array_id = new ArrayList();
                        ArrayList<StringBuilder> groups = new ArrayList<>();
                        // Groups subcategories under their category in the "cat,sub,sub|cat,sub"
                        // form. Example: picks (5,9), (5,10), (7,3) build "|5,9,10|7,3". A
                        // repeated cat_id is appended to the group of its own category.
                        for (int i = 0; i < mJSONArray.length(); i++) {

                            JSONObject jsonObject = mJSONArray.getJSONObject(i);
                            String cat_id = jsonObject.getString("cat_id");
                            ss2 =  jsonObject.getString("subcat_id");
                            // Cate_Array_id holds the category id of each group, at the same
                            // index as its text in groups.
                            if (!Cate_Array_id.contains(cat_id)) {
                                Cate_Array_id.add(cat_id);
                                groups.add(new StringBuilder(cat_id));
                            }
                            groups.get(Cate_Array_id.indexOf(cat_id)).append(",").append(ss2);
                        }
                        for (StringBuilder group : groups) {
                            stringBuilder.append("|").append(group);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If parsing fails, the groups are never appended, so the builder is empty and
                    // an empty interest string is sent.
                    subcatid = stringBuilder.toString();
                    subcatid = subcatid.replaceAll("\\[", "").replaceAll("\\]", "");
                    // Every group was written with a leading bar, so only the first one is dropped
                    // here: "|5,9,10|7,3" becomes "5,9,10|7,3".
                    subcatid = subcatid.replaceFirst("\\|", "");
                    /**
                     * user profile update
                     */
                    userProfileUpdate();

                }

            }
        });

        /**
         * get event category
         */
        getEventCategory();
        // The layout manager is set before the first subcategory adapter arrives from
        // loadsubcategory.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewsub.setLayoutManager(layoutManager);
    }

    /**
     * get event categorylist
     */
    private void getEventCategory() {
        // Fetches the category list with the stored access token and fills the grid. A modal,
        // non-cancelable progress dialog stays up until one of the listeners dismisses it.
        String event_category_url = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_category_url", event_category_url);
        beanListofCategoryList_Array2 = new ArrayList<>();

        final ProgressDialog pDialog = new ProgressDialog(Registration_cate_subcat_edit.this);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        grid_view.setVisibility(View.VISIBLE);

        StringRequest strRequoffer = new StringRequest(Request.Method.GET,
                event_category_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String Response) {

                        pDialog.dismiss();
                        // A null body or an HTML page is treated as a connection problem, and only
                        // a toast is shown.
                        if (Response != null && !Response.startsWith("<HTML>")) {
                            Log.e("Expolre_category _onResponse", Response);

                            try {
                                JSONObject jsonObject = new JSONObject(Response);
                                // Without a data key the grid stays as it was.
                                if (jsonObject.has("data")) {

                                    JSONArray jsonArray1 = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray1.length(); i++) {

                                        beanListofCategory_Obj = new BeanListofCategory();
                                        jsonObject = jsonArray1.getJSONObject(i);
                                        String id = jsonObject.getString("id");
                                        String name = jsonObject.getString("name");
                                        JSONArray jsonArray2 = jsonObject.getJSONArray("attachment");
                                        // isNull also returns true for an index past the end. An
                                        // empty attachment list therefore leaves image_url unset,
                                        // and getView then loads no image for that row.
                                        if (!jsonArray2.isNull(0)) {
                                            String image_url = jsonArray2.getJSONObject(0).getString("s3_url");
                                            beanListofCategory_Obj.setImage_url(image_url);
                                        }
                                        String domainName = jsonObject.getString("display_name");
                                        beanListofCategory_Obj.setId(id);
                                        beanListofCategory_Obj.setName(name);
                                        beanListofCategory_Obj.setDomainName(domainName);
                                        // A category counts as saved when "|" + id + "," appears
                                        // in cat_sub_id; e.g. "|5,9|7,3" marks 5 and 7. When
                                        // cat_sub_id is empty, nameEdit is not set here.
                                        if (!cat_sub_id.equals("")) {
                                            if (cat_sub_id.contains("|".concat(id).concat(","))) {
                                                beanListofCategory_Obj.setNameEdit(id);
                                            } else {
                                                beanListofCategory_Obj.setNameEdit("");
                                            }
                                        }

                                        // With a nonzero CommonUtils.partner_id, only the nine
                                        // category ids listed are kept; otherwise every category
                                        // is shown.
                                        if (CommonUtils.partner_id != 0) {
                                            if (id.equals("11") || id.equals("27045") || id.equals("27028") || id.equals("6")
                                                    || id.equals("12") || id.equals("1") || id.equals("14") || id.equals("18")
                                                    || id.equals("4")) {
                                                beanListofCategoryList_Array2.add(beanListofCategory_Obj);
                                            }
                                        } else {
                                            beanListofCategoryList_Array2.add(beanListofCategory_Obj);
                                        }
                                    }

                                    // An empty result sets no adapter, so the grid keeps whatever
                                    // adapter it had.
                                    if (beanListofCategoryList_Array2.size() > 0) {
                                        Category_ListAdapter adapter = new Category_ListAdapter();
                                        grid_view.setAdapter(adapter);

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } else {
                            CommonUtils.toastShort(getApplication(), CommonUtils.INTERNET_TOAST_MESSAGE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only close the progress dialog; no message is shown.
                pDialog.dismiss();

            }
        });
        // The request is handed to CommonUtils.timeOutError together with its URL; this method
        // does not add it to a queue itself.
        CommonUtils.timeOutError(getApplication(), event_category_url, strRequoffer);
        strRequoffer.setShouldCache(false);
    }

    /**
     * sub category
     */
    public void loadsubcategory() {


        //Preparing subcategory url
        String SubCategory_url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(getApplicationContext()));
        // Fetches every subcategory in one response and lists those under the checked categories
        // in Cate_Array. Cate_Array must already be filled from the grid when the response
        // arrives.
        Log.e("subcategoryurl", SubCategory_url);

        //Creating string Request to get subcategories

        dialog = new ProgressDialog(this);
        // Spinner style ignores the max value. Unlike the dialog in getEventCategory, this one
        // keeps the default and can be cancelled by the user.
        dialog.setMax(100);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, SubCategory_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                //Response
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    dialog.dismiss();
                    try {
                        JSONObject json = new JSONObject(response);
                        // The data object is kept in the static CommonUtils.subcatJson.
                        CommonUtils.subcatJson = json.getJSONObject("data");
                        // page becomes 2 as soon as the data object parses, before any rows are
                        // built. A later failure in the loop still makes the next press submit.
                        page = 2;
                        // Each checked display name is matched case-insensitively to a key in the
                        // data object, using the keys as written below (e.g. "Business" reads
                        // "bussiness", "Exhibitions" reads "festivals"). Unmatched names are
                        // skipped by continue. A key missing from the response throws and ends the
                        // whole loop through the catch below.
                        for (int i = 0; i < Cate_Array.size(); i++) {
                            String cate_name = Cate_Array.get(i).trim();
                                            Log.e("cate_name", cate_name);
                            if (cate_name.equalsIgnoreCase("sports")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("sports");
                            } else if (cate_name.equalsIgnoreCase("dance")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("dances");
                            } else if (cate_name.equalsIgnoreCase("music")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("musics");
                            } else if (cate_name.equalsIgnoreCase("Musical-Instruments")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("music_instruments");
                            } else if (cate_name.equalsIgnoreCase("Hobbies-Interests")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("interests");
                            } else if (cate_name.equalsIgnoreCase("wedding")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("wedding");
                            } else if (cate_name.equalsIgnoreCase("Business")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("bussiness");
                            } else if (cate_name.equalsIgnoreCase("Associations & Clubs")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("associations");
                            } else if (cate_name.equalsIgnoreCase("Exhibitions")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("festivals");
                            } else if (cate_name.equalsIgnoreCase("food")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("food");
                            } else if (cate_name.equalsIgnoreCase("kids-teens")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("kids-teens");
                            } else if (cate_name.equalsIgnoreCase("clubbing")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("clubbing");
                            } else if (cate_name.equalsIgnoreCase("acting-plays")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("acting-plays");
                            } else if (cate_name.equalsIgnoreCase("General Group")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("meetups");
                            } else if (cate_name.equalsIgnoreCase("education")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("education");
                            } else if (cate_name.equalsIgnoreCase("health")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("health");
                            } else if (cate_name.equalsIgnoreCase("religion-beliefs")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("religion-beliefs");
                            } else if (cate_name.equalsIgnoreCase("travel")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("travel");
                            } else if (cate_name.equalsIgnoreCase("politics-movements")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("politics-movements");
                            } else if (cate_name.equalsIgnoreCase("fashion-beauty")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("fashion-beauty");
                            } else if (cate_name.equalsIgnoreCase("tech-games")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("tech-games");
                            } else if (cate_name.equalsIgnoreCase("pets")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("pets");
                            } else if (cate_name.equalsIgnoreCase("lgbtq")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("lgbtq");
                            } else if (cate_name.equalsIgnoreCase("lang-culture")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("lang-culture");
                            } else if (cate_name.equalsIgnoreCase("arts")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("art");
                            } else if (cate_name.equalsIgnoreCase("entertainment")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("entertainment");
                            } else if (cate_name.equalsIgnoreCase("Diet & Nutrition")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("dietandnutrition");
                            } else if (cate_name.equalsIgnoreCase("fitness")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("fitness");
                            } else {
                                continue;
                            }

                            // Each key of the category object names one subcategory object holding
                            // name, id and parent_id. parent_id becomes the row's cat_id, which
                            // the submit step groups by.
                            Iterator subcat = sportsid.keys();
                            while (subcat.hasNext()) {
                                String subcategry = String.valueOf(subcat.next());
                                beanListofCategory_Obj1 = new BeanListofCategory();
                                // This json is the response parsed above, not the activity-level
                                // field, so the picks' object holds only cat_id and subcat_id.
                                json = sportsid.getJSONObject(subcategry);
                                String name = json.getString("name");
                                String id = json.getString("id");
                                String cate_id = json.getString("parent_id");
                                Log.e("subcategry", name);
                                Log.e("cate_id", cate_id);
                                beanListofCategory_Obj1.setId(id);
                                beanListofCategory_Obj1.setCatId(cate_id);
                                beanListofCategory_Obj1.setName(name);
                                beanListofCategory_Obj1.setCatName(cate_name);
                                // A subcategory is marked as preselected when its whole id follows
                                // a ',' anywhere in the saved selection string. The match
                                // ignores which category group it is in.
                                if (!cat_sub_id.equals("")) {
                                    if ((cat_sub_id.replace("|", ",|") + ",").contains(",".concat(id).concat(","))) {
                                        beanListofCategory_Obj1.setNameEdit(id);
                                    } else {
                                        beanListofCategory_Obj1.setNameEdit("");
                                    }
                                }
                                beanListofCategoryList_Array1.add(beanListofCategory_Obj1);

                                // A new adapter is built and set after each appended row. The last
                                // one covers the full list and starts unfiltered.
                                if (beanListofCategoryList_Array1.size() > 0) {
                                    subcategory_ListAdapter = new SubCategory_ListAdapter(beanListofCategoryList_Array1);
                                    recyclerViewsub.setAdapter(subcategory_ListAdapter);

                                }


                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                //Error Response
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                dialog.dismiss();
                CommonUtils.toastShort(getApplication(), CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {


            // The form content-type header goes out with this GET. The empty params map adds
            // nothing, because Volley reads params only when building a request body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //Getting Header
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {

                //Parameters
                HashMap<String, String> params = new HashMap<>();
                Log.e("params", String.valueOf(params));
                return params;


            }
        };


        //Creating RequestQueue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);

        // cache clear
        Cache cache = requestQueue.getCache();
        // Any cached entry stored under this URL key is dropped, so the next load fetches a fresh
        // list.
        cache.remove(SubCategory_url);

    }

    /**
     * Rebuilds jsonArray without any pick whose subcat_id equals subId, so every copy of that id
     * is removed. Each element is parsed from its stored text, and one that fails to parse is left
     * out of the new array as well. Example: picks for 9, 10 and 9 with subId "9" leave only 10.
     */
    private void removePick(String subId) {
        JSONArray kept = new JSONArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (!new JSONObject(jsonArray.getString(i)).getString("subcat_id").equals(subId)) {
                    kept.put(jsonArray.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        jsonArray = kept;
    }

    /**
     * search edittext
     */
    public void filter(String text) {
        // Before the first subcategory response there is no adapter and the text is ignored.
        // Otherwise the adapter's Filter runs the search off the main thread.
        if (subcategory_ListAdapter != null) {
            subcategory_ListAdapter.getFilter().filter(text);
        }


    }

    /**
     * User profile update
     */

    private void userProfileUpdate() {

        // Sends subcatid as the interest form field in a PUT to the profile edit URL for the
        // stored user, then shows a success dialog.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();

        String profile_photoupdate_url = HowdyUtils.HOWDY_Profile_Edit(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("editprofile", profile_photoupdate_url);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT, profile_photoupdate_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                //Response
                if (!isFinishing()) {
                    pDialog.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        // Any non-null body that parses as a JSON object counts as success; its
                        // content is not inspected.
                        JSONObject jsonObject = new JSONObject(response);

                        Log.e("register_before4", String.valueOf(jsonObject));
                        final Dialog dialog = new Dialog(Registration_cate_subcat_edit.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        dialog.setContentView(R.layout.custom_dialog_box);
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        // The custom dialog has no title and a transparent background, and a tap
                        // outside does not close it.
                        dialog.setCanceledOnTouchOutside(false);
                        ImageView ok_image = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView display_message = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        display_message.setText("Profile updated");
                        // OK closes the dialog and opens MainActivity; this activity is not
                        // finished here.
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                Intent intent_login = new Intent(Registration_cate_subcat_edit.this, MainActivity.class);
                                startActivity(intent_login);
                            }
                        });

                        dialog.show();
                    } catch (JSONException e) {
                        // A body that is not a JSON object shows no dialog, and the progress
                        // dialog is already gone.
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                //Error Response
                if (error != null) {
                    // Errors are only logged; the progress dialog closes without any message.
                    Log.e("error", String.valueOf(error));
                    pDialog.dismiss();

                }
            }
        }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //Getting Header
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {

                //Parameters
                HashMap<String, String> params = new HashMap<>();
                // subcatid is read when Volley builds the body, so it has to be set before the
                // request is queued, as the submit path does.
                params.put("interest", subcatid);
                Log.e("params", String.valueOf(params));
                return params;


            }
        };
        // The timeout is raised to 100000 ms per attempt, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        //Creating RequestQueue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);

        // cache clear
        Cache cache = requestQueue.getCache();
        cache.remove(profile_photoupdate_url);


    }


    /**
     * Skip confirmation. The positive button labelled no only closes the dialog, the negative
     * button has an empty label, and the neutral yes opens MainActivity.
     */
    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure,you want to skip this page?")
                .setCancelable(false)
                .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).setNeutralButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent_login = new Intent(Registration_cate_subcat_edit.this, MainActivity.class);
                startActivity(intent_login);
                dialogInterface.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Grid adapter over beanListofCategoryList_Array2. Each bind recomputes the check state from
     * nameEdit and Cate_Array, so reused cells show the right box.
     */
    private class Category_ListAdapter extends BaseAdapter {
        boolean isclick = false;
        /**
         * One holder field is shared by every getView call and reassigned at the start of each, so
         * listeners capture the final row object and position instead of it.
         */
        ListHolder holder;

        @Override
        public int getCount() {
            return beanListofCategoryList_Array2.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofCategoryList_Array2.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new cell is inflated and its views are cached in a ListHolder tag; a reused cell
            // reads that tag back.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.category_grid, null);

                holder = new ListHolder();
                holder.category_rlyout_bg = (RelativeLayout) convertView.findViewById(R.id.category_rlyout_bg);
                holder.category_name = (TextView) convertView.findViewById(R.id.category_name);
                holder.category_imageView = (ImageView) convertView.findViewById(R.id.category_imageView);

                holder.checkBox = convertView.findViewById(R.id.checkBox);
                convertView.setTag(holder);

            } else {
                holder = (ListHolder) convertView.getTag();
            }
            final BeanListofCategory beanListofCategory_Obj = beanListofCategoryList_Array2.get(position);
            holder.category_name.setText(beanListofCategory_Obj.getName());
            // A null URL skips image loading. An empty URL falls back to the fitness drawable for
            // the fitness category, and to the launcher icon for any other.
            if (beanListofCategory_Obj.getImage_url() != null) {
                if (!beanListofCategory_Obj.getImage_url().equals("")) {
                    Glide.with(getApplication())
                            .load(beanListofCategory_Obj.getImage_url())
                            .into(holder.category_imageView);
                } else if (beanListofCategory_Obj.getName().equalsIgnoreCase("fitness")) {
                    Glide.with(getApplication())
                            .load(R.drawable.cat_fitness)
                            .into(holder.category_imageView);
                } else {
                    Glide.with(getApplication())
                            .load(R.drawable.ic_launcher)
                            .into(holder.category_imageView);
                }
            }

            /***preselect categories already saved for the user*/


            if (beanListofCategory_Obj.getNameEdit() .contains(beanListofCategory_Obj.getId())) {
                Log.e("getnameedit", beanListofCategory_Obj.getNameEdit());
                Log.e("getnameedid", beanListofCategory_Obj.getId());
                // A saved category, whose nameEdit equals its id, is ticked, and its display name
                // is added once to Cate_Array.
                holder.checkBox.setChecked(true);
                if (!Cate_Array.contains(beanListofCategory_Obj.getDomainName())) {
                    Cate_Array.add(beanListofCategory_Obj.getDomainName());
                    Log.e("varo4", String.valueOf(Cate_Array));
                }
            } else {
                // Every other cell takes its state from Cate_Array, so a box the user ticked stays
                // ticked when the cell is rebound.
                holder.checkBox.setChecked(Cate_Array.contains(beanListofCategory_Obj.getDomainName()));
            }
            // A click listener drives selection rather than a check-change listener, so the
            // setChecked calls made while binding never alter Cate_Array.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the checked flag from the box before the branch reads it.
                    beanListofCategoryList_Array2.get(position).setChecked(((CheckBox) v).isChecked());
                    String event_id = beanListofCategory_Obj.getId();
                    String name = beanListofCategory_Obj.getDomainName();
                    fbtn.setVisibility(View.GONE);
                    if (beanListofCategory_Obj.getId() != null) {
                        {
                            if (beanListofCategoryList_Array2.get(position).isChecked()) {
                                if (!Cate_Array.contains(name)) {
                                    Cate_Array.add(beanListofCategory_Obj.getDomainName());
                                    Log.e("varo1", String.valueOf(Cate_Array));
                                }

                            } else {
                                // Unchecking clears nameEdit; otherwise the next bind would tick
                                // the saved category again.
                                beanListofCategory_Obj.setNameEdit("");
                                if (Cate_Array.contains(name)) {
                                    Cate_Array.remove(beanListofCategory_Obj.getDomainName());
                                    Log.e("varo2", String.valueOf(Cate_Array));
                                }

                            }

                        }

                    }
                }
            });
            // A no-op listener that replaces any earlier one on a reused box.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });
            return convertView;
        }
    }

    /**
     * RecyclerView adapter for the subcategory rows. A row is selected when its id is in
     * Sub_Cate_Array, and selecting a row writes a pick into jsonArray.
     */
    public class SubCategory_ListAdapter extends RecyclerView.Adapter<SubCategory_ListAdapter.ListViewHolder> {
        /**
         * Inside this adapter, beanListofCategoryList_Array1 is the list on screen (possibly
         * filtered) and arrayListFiltered is the full list that each filter pass searches. The
         * constructor sets both to the same list object.
         */
        List<BeanListofCategory> beanListofCategoryList_Array1, arrayListFiltered;
        private Context context;
        int myCount;

        public SubCategory_ListAdapter(List<BeanListofCategory> beanListofCategoryList_Array1) {
            this.beanListofCategoryList_Array1 = beanListofCategoryList_Array1;
            this.arrayListFiltered = beanListofCategoryList_Array1;
        }

        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_subcategory, viewGroup, false);
            return new ListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ListViewHolder viewHolder, final int position) {
            // Each bind first draws the unselected look; the branches below then repaint "Any"
            // rows and saved rows in the theme color.
            final BeanListofCategory beanListofTickets = beanListofCategoryList_Array1.get(position);
            viewHolder.tv_name.setText(beanListofTickets.getName());
            viewHolder.categorys.setText(beanListofTickets.getCatName());
            viewHolder.tv_name.setBackgroundResource(R.drawable.linear_border_grey_curved);
            viewHolder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
            viewHolder.tv_name.setTextColor(getResources().getColor(R.color.black));
            // Subcategories whose name contains "Any" are always highlighted, and are added to
            // jsonArray the first time they are bound. The match is case-sensitive.
            if (beanListofTickets.getName().contains("Any")) {
                viewHolder.tv_name.setClickable(true);
                // The theme color is stored as a decimal integer string and parsed on each use.
                viewHolder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                viewHolder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
                viewHolder.tv_name.setTextColor(getResources().getColor(R.color.white));
                if (!Sub_Cate_Array.contains(beanListofTickets.getId())) {
                    Sub_Cate_Array.add(beanListofTickets.getId());


                    /**
                     * json array obect
                     */
                    try {
                        json.put("cat_id", beanListofTickets.getCatId());
                        json.put("subcat_id", beanListofTickets.getId());
                        jsonArray.put(String.valueOf(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("varo1", String.valueOf(jsonArray));
                }

            }
            // A saved subcategory, whose nameEdit holds its id, is added to Sub_Cate_Array and
            // jsonArray on its first bind.
            if (beanListofTickets.getNameEdit().contains(beanListofTickets.getId())) {
                viewHolder.tv_name.setClickable(true);

                if (!Sub_Cate_Array.contains(beanListofTickets.getId())) {
                    Sub_Cate_Array.add(beanListofTickets.getId());

                    try {
                        json.put("cat_id", beanListofTickets.getCatId());
                        json.put("subcat_id", beanListofTickets.getId());
                        jsonArray.put(String.valueOf(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("varo1", String.valueOf(jsonArray));
                }
                viewHolder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                viewHolder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
                viewHolder.tv_name.setTextColor(getResources().getColor(R.color.white));
            }

            viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle: the row becomes checked exactly when its id is not yet in
                    // Sub_Cate_Array. Example: a saved row that has already been bound is in the
                    // list, so the first tap unselects it.
                    beanListofCategoryList_Array1.get(position).setChecked(!Sub_Cate_Array.contains(beanListofTickets.getId()));
                    String event_id = beanListofTickets.getId();
                    String name = beanListofTickets.getName();
                    String dd = beanListofTickets.getCatId();
                    fbtn.setVisibility(View.GONE);
                    if (beanListofTickets.getId() != null) {


                        // Selecting repaints the row in the theme color and, when the id is new,
                        // writes a pick snapshot into jsonArray.
                        if (beanListofCategoryList_Array1.get(position).isChecked()) {
                            viewHolder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            viewHolder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
                            viewHolder.tv_name.setTextColor(getResources().getColor(R.color.white));
                            if (!Sub_Cate_Array.contains(event_id)) {
                                Sub_Cate_Array.add(event_id);


                                /**
                                 * json array obect
                                 */
                                try {
                                    json.put("cat_id", beanListofTickets.getCatId());
                                    json.put("subcat_id", beanListofTickets.getId());
                                    jsonArray.put(String.valueOf(json));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.e("varo1", String.valueOf(jsonArray));
                            }


                        } else {
                            viewHolder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
                            viewHolder.tv_name.setTextColor(getResources().getColor(R.color.black));
                            viewHolder.tv_name.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            // Unselecting removes the id from Sub_Cate_Array and every pick with
                            // that subcat_id from jsonArray. It also clears nameEdit so that a
                            // rebind does not restore the row.
                            if (Sub_Cate_Array.contains(event_id)) {
                                Sub_Cate_Array.remove(beanListofTickets.getCatId());

                                Sub_Cate_Array.remove(beanListofTickets.getId());
                                beanListofTickets.setNameEdit("");
                                removePick(event_id);
                                Log.e("varo2", String.valueOf(Sub_Cate_Array));
                            }


                        }

                    }

                }
            });

        }




        /**
         * Counts the shown list, so the count follows the current search.
         */
        @Override
        public int getItemCount() {
            return beanListofCategoryList_Array1.size();
        }

        /**
         * filter subcategories by search text
         */
        public Filter getFilter() {
            // Names are compared lowercased, and an empty query returns the full list.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<BeanListofCategory> result;
                    if (charString.isEmpty()) {

                        result = arrayListFiltered;
                    } else {
                        List<BeanListofCategory> filteredList = new ArrayList<>();
                        for (BeanListofCategory row : arrayListFiltered) {

                            if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // publishResults swaps in the shown list on the main thread; positions
                    // captured by row listeners index into this list.
                    beanListofCategoryList_Array1 = (List<BeanListofCategory>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }



        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Using the position as the view type gives each row its own type, so a holder is reused
         * only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class ListViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_name, categorys;
            private CheckBox checkBox1;
            private RelativeLayout rlt;

            public int position;
            public View view;

            public ListViewHolder(@NonNull View itemView) {

                super(itemView);
                this.view = itemView;
                tv_name = (TextView) itemView.findViewById(R.id.sub1);
                categorys = itemView.findViewById(R.id.categorys);
                rlt = itemView.findViewById(R.id.rltsub);
                checkBox1 = itemView.findViewById(R.id.checkBox);
                // Each new holder restyles the activity-wide shape with a theme-colored stroke and
                // makes the category label visible.
                shape.setShape(GradientDrawable.RECTANGLE);
                categorys.setVisibility(View.VISIBLE);
                shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                shape.setCornerRadius(15F);


            }

        }
    }

    /**
     * Caches the views of one grid cell in that cell's tag.
     */
    private class ListHolder {
        RelativeLayout category_rlyout_bg;
        TextView category_name;
        ImageView category_imageView;
        CheckBox checkBox;

    }
}
