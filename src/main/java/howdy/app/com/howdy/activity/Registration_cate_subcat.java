/*
 * Lets a user pick interest categories and then subcategories, and saves the picks to their
 * profile. getEventCategory fills a grid of top-level categories, and checking a box records that
 * category's display name in Cate_Array. The first tap on the next button hides the grid and calls
 * loadsubcategory, which lists the subcategories of every checked category in a searchable
 * RecyclerView and sets page to 2. Tapping a subcategory adds or removes a cat_id/subcat_id pair
 * in jsonArray, guarded by Sub_Cate_Array. On page 2 either button encodes jsonArray as
 * "cat,sub,sub|cat,sub" and userProfileUpdate sends it with a PUT.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its state in fields that the adapters and the network callbacks share. Because of that,
 * selection state lives here rather than inside the adapters.
 */
public class Registration_cate_subcat extends HowdyAppCompatActivity {

    String subcat_id;
    List<SubCategoriesModel.Datum> dob;
    public SubCategoriesAdapter sadapter;
    public RecyclerView recyclerViewsub;
    ProgressDialog dialog;
    GridView grid_view;
    List<BeanListofCategory> beanListofCategoryList_Array = new ArrayList<>();
    List<BeanListofCategory> beanListofCategoryList_Array1 = new ArrayList<>();
    SubCategoriesModel model;
    FloatingActionButton fbtn, fbtn2;
    RelativeLayout search_sub_rlt;
    /**
     * Screen stage: 1 while the category grid is shown, 2 once the subcategory response has been
     * read. Both buttons branch on it.
     */
    int page = 1;
    /**
     * Display names of the checked categories, in the order they were checked. loadsubcategory
     * matches these names, ignoring case, to choose which subcategory groups to list.
     */
    ArrayList<String> Cate_Array = new ArrayList<>();
    /**
     * Ids of the currently selected subcategories. It is checked before a pair is appended to
     * jsonArray and before one is removed, so each id appears at most once.
     */
    ArrayList<String> Sub_Cate_Array = new ArrayList<>();
    /**
     * One object reused for every selection. Only its string snapshot is stored in jsonArray, so
     * overwriting its keys later does not change entries already stored.
     */
    JSONObject json = new JSONObject();
    /**
     * Each entry is the JSON text of one {"cat_id","subcat_id"} pair, stored as a string rather
     * than as a nested object.
     */
    JSONArray jsonArray = new JSONArray();
    String strcrd;
    JSONObject sportsid;
    EditText editTextSearch;
    SubCategory_ListAdapter subcategory_ListAdapter;
    GradientDrawable shape = new GradientDrawable();
    /**
     * Id of the subcategory most recently checked by a tap. Its row is highlighted when bound, and
     * the value is cleared when that id is unchecked.
     */
    String search_subcat;
    Button img_btn_next, img_btn_next_buyevent, clearChecks;
    BeanListofCategory beanListofCategory_Obj;
    String page_from, returnString,ss2;
    ArrayList<String> Cate_Array_id;
    String subcatid,subcatid1;
    JSONArray mJSONArray;
    String ss;
    JSONObject ss1;
    ExpandableListView expandableListView;
    ImageView img_back_arrow;


    /**
     * Wires both buttons, hides the back arrow, and starts the category request. The subcategory
     * list's layout manager is set here so the list can draw as soon as loadsubcategory attaches
     * an adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regform_cate_subcate);
        grid_view = findViewById(R.id.gridview);
        fbtn = findViewById(R.id.floatingActionButton);
        editTextSearch = findViewById(R.id.subsearching);
        recyclerViewsub = findViewById(R.id.recyclerviewsubcat);
        search_sub_rlt = findViewById(R.id.search_sub_rlt);
        img_btn_next = findViewById(R.id.img_btn_next);
        img_btn_next_buyevent = findViewById(R.id.img_btn_next_buyevent);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        // Together with the empty onBackPressed, this leaves the two buttons as the only way off
        // this screen.
        img_back_arrow.setVisibility(View.GONE);
        CommonUtils.hideKeyPad(this);


        img_btn_next_buyevent.setTextColor(getResources().getColor(R.color.black));
        img_btn_next.setTextColor(getResources().getColor(R.color.black));

        img_btn_next_buyevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 1 this button opens MainActivity straight away, without loading
                // subcategories or saving anything.
                if (page == 1) {
                    Intent intent = new Intent(Registration_cate_subcat.this, MainActivity.class);
                    startActivity(intent);
                } else {

                    // Builds "catId,subId,subId|catId,subId..." from the selected pairs
                    StringBuilder stringBuilder = new StringBuilder();
                    LinkedHashMap<String, StringBuilder> groups = new LinkedHashMap<>();
                    // jsonArray holds strings, so its text has escaped quotes, e.g.
                    // ["{\"cat_id\":\"3\",\"subcat_id\":\"7\"}"]. Stripping every quote and
                    // backslash leaves [{cat_id:3,subcat_id:7}], which org.json's lenient
                    // tokenizer parses as an array of objects with unquoted names and values.
                    subcatid1  = String.valueOf(jsonArray) ;
                    subcatid1=subcatid1.replaceAll("\"","");
                    subcatid1=subcatid1.replaceAll("\\\\","");
                    try {
                        // If parsing or a getString fails, the catch below ends the loop. Only the
                        // groups built before the failure are then encoded and sent.
                        mJSONArray = new JSONArray(subcatid1);
                        returnString = "";
                        Cate_Array_id = new ArrayList<String>();
                        // Cate_Array_id collects the cat_id values. A "cat,sub" group is opened
                        // the first time a cat_id is met, and every later pair appends ",sub" to
                        // its own group. Each group is then written after a "|". Example:
                        // (3,7),(5,2),(3,9) gives "|3,7,9|5,2", which the replaceFirst below turns
                        // into "3,7,9|5,2".
                        for (int i = 0; i < mJSONArray.length(); i++) {
                            JSONObject object = mJSONArray.getJSONObject(i);
                            String id = object.getString("cat_id");
                            ss2 = object.getString("subcat_id");
                            if (!Cate_Array_id.contains(id)) {
                                Cate_Array_id.add(id);
                                // groups is a LinkedHashMap, so the encoded string lists
                                // categories in the order each one's first selected subcategory
                                // appears in jsonArray.
                                groups.put(id, new StringBuilder(id));
                            }
                            groups.get(id).append(",").append(ss2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (StringBuilder group : groups.values()) {
                        stringBuilder.append("|").append(group);
                    }
                    // With nothing selected, jsonArray prints as "[]", groups stays empty, and
                    // subcatid becomes an empty string, which is still sent as the interest value.
                    subcatid = stringBuilder.toString();
                    subcatid = subcatid.replaceAll("\\[", "").replaceAll("\\]", "");
                    subcatid  = subcatid .replaceFirst("\\|", "");
                    // Saves the encoded selection. The success dialog in userProfileUpdate is what
                    // moves the user on to MainActivity.
                    userProfileUpdate();

                }
            }
        });

        img_btn_next .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page stays 1 until the subcategory response is read. The button stays disabled
                // until then, so this branch runs once per request.
                if (page == 1) {
                    img_btn_next.setEnabled(false);
                    loadsubcategory();
                    // These view changes happen before the response arrives. If the request fails,
                    // the grid stays hidden while page is still 1, and the next tap requests the
                    // subcategories again.
                    grid_view.setVisibility(View.GONE);
                    fbtn.setVisibility(View.GONE);
                    search_sub_rlt.setVisibility(View.VISIBLE);
                    // Each text change filters the subcategory list by name. Before the response
                    // has created the adapter, filter does nothing.
                    editTextSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String text = s.toString().toLowerCase();

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            filter(s.toString());
                        }
                    });
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    LinkedHashMap<String, StringBuilder> groups = new LinkedHashMap<>();
                    subcatid1  = String.valueOf(jsonArray) ;
                    subcatid1=subcatid1.replaceAll("\"","");
                    subcatid1=subcatid1.replaceAll("\\\\","");
                    try {
                        mJSONArray = new JSONArray(subcatid1);
                        returnString = "";
                        Cate_Array_id = new ArrayList<String>();
                        for (int i = 0; i < mJSONArray.length(); i++) {
                            JSONObject object = mJSONArray.getJSONObject(i);
                            String id = object.getString("cat_id");
                            ss2 = object.getString("subcat_id");
                            if (!Cate_Array_id.contains(id)) {
                                Cate_Array_id.add(id);
                                groups.put(id, new StringBuilder(id));
                            }
                            groups.get(id).append(",").append(ss2);
                      }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (StringBuilder group : groups.values()) {
                    stringBuilder.append("|").append(group);
                }
                subcatid= stringBuilder.toString();
                subcatid = subcatid.replaceAll("\\[", "").replaceAll("\\]", "");
                subcatid  = subcatid .replaceFirst("\\|", "");
                userProfileUpdate();
                 }
            }
        });

        // Starts the category request once the views are bound. The grid adapter it builds depends
        // on grid_view already being found.
        getEventCategory();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewsub.setLayoutManager(layoutManager);


    }

    /**
     * Fetches every subcategory group in one GET. It then keeps only the groups for categories
     * named in Cate_Array, appending one row per subcategory to beanListofCategoryList_Array1.
     */
    public void loadsubcategory() {

        // The url is built by HowdyUtils from the stored access token.
        String url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("subcategoryurl", url);
        // Kept in a field so that both the response listener and the error listener can dismiss
        // it.
        dialog = new ProgressDialog(this);
        dialog.setMax(100);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Re-enabled on any response, so a failed parse still lets the user tap again.
                img_btn_next.setEnabled(true);
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    // The progress dialog is dismissed only inside the non-null branch.
                    dialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The whole "data" object is kept in the static CommonUtils.subcatJson
                        // before any group is read from it.
                        CommonUtils.subcatJson = jsonObject.getJSONObject("data");
                        // Set only after "data" has been read. If that key is missing, the
                        // exception skips this line, page stays 1, and the next tap retries the
                        // request.
                        page = 2;
                        for (int i = 0; i < Cate_Array.size(); i++) {
                            String cate_name = Cate_Array.get(i).trim();
                            Log.e("cate_name", cate_name);
                            // Maps each checked display name, ignoring case, to its key in "data".
                            // Several keys differ from the names: "dance" reads "dances",
                            // "Exhibitions" reads "festivals", "General Group" reads "meetups",
                            // "Business" reads "bussiness" and "arts" reads "art".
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

                            }else if (cate_name.equalsIgnoreCase("food")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("food");

                            }else if (cate_name.equalsIgnoreCase("kids-teens")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("kids-teens");

                            }else if (cate_name.equalsIgnoreCase("clubbing")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("clubbing");

                            }else if (cate_name.equalsIgnoreCase("acting-plays")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("acting-plays");

                            }else if (cate_name.equalsIgnoreCase("General Group")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("meetups");

                            }else if (cate_name.equalsIgnoreCase("education")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("education");

                            }else if (cate_name.equalsIgnoreCase("health")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("health");

                            }else if (cate_name.equalsIgnoreCase("religion-beliefs")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("religion-beliefs");

                            }else if (cate_name.equalsIgnoreCase("travel")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("travel");

                            }else if (cate_name.equalsIgnoreCase("politics-movements")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("politics-movements");

                            }else if (cate_name.equalsIgnoreCase("fashion-beauty")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("fashion-beauty");

                            }else if (cate_name.equalsIgnoreCase("tech-games")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("tech-games");

                            }else if (cate_name.equalsIgnoreCase("pets")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("pets");

                            }else if (cate_name.equalsIgnoreCase("lgbtq")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("lgbtq");

                            }else if (cate_name.equalsIgnoreCase("lang-culture")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("lang-culture");

                            }else if (cate_name.equalsIgnoreCase("arts")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("art");

                            }else if (cate_name.equalsIgnoreCase("entertainment")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("entertainment");

                            }

                            else if (cate_name.equalsIgnoreCase("Diet & Nutrition")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("dietandnutrition");

                            }


                            else if (cate_name.equalsIgnoreCase("fitness")) {
                                sportsid = CommonUtils.subcatJson.getJSONObject("fitness");

                            } else {
                                // A checked category whose name has no branch above adds no rows.
                                continue;
                            }



                            // Each key of the group object holds one subcategory object with
                            // "name", "id" and "parent_id". The parent_id becomes the cat_id
                            // paired with this subcategory when it is selected.
                            Iterator keys = sportsid.keys();
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                beanListofCategory_Obj = new BeanListofCategory();
                                JSONObject subcategory = sportsid.getJSONObject(key);
                                String subcategry = subcategory.getString("name");
                                String id = subcategory.getString("id");
                                String cate_id = subcategory.getString("parent_id");
                                Log.e("subcategry", subcategry);
                                Log.e("cate_id", cate_id);
                                beanListofCategory_Obj.setId(id);
                                beanListofCategory_Obj.setCatId(cate_id);
                                // The category display name is shown beside each subcategory row,
                                // which tells apart rows with the same name under different
                                // categories.
                                beanListofCategory_Obj.setCatName(cate_name);
                                beanListofCategory_Obj.setName(subcategry);
                                beanListofCategoryList_Array1.add(beanListofCategory_Obj);
                                if (beanListofCategoryList_Array1.size() > 0) {
                                    // A fresh adapter is attached after every added row, always
                                    // over the same list. The last adapter attached therefore
                                    // shows every row collected so far.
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
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                // Dismisses the spinner and re-enables the button so the user can retry. page is
                // not changed here.
                dialog.dismiss();
                img_btn_next.setEnabled(true);
            }
        }) {
            // Volley reads getParams only for requests that carry a body, so this empty map is
            // never sent with the GET.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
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
        // Uses the app-wide queue held by MyApplication.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        // Drops any cached response for this url from the queue's cache.
        requestQueue.getCache().remove(url);

    }



    /**
     * Filters the subcategory list by the search text. Before loadsubcategory has attached an
     * adapter, calls are ignored.
     */
    public void  filter(String S){

        if (subcategory_ListAdapter != null) {
            subcategory_ListAdapter .getFilter().filter(S);
        }

    }


    /**
     * Grid adapter over beanListofCategoryList_Array. Each row's checked state is stored on its
     * bean, so it survives when grid cells are recycled.
     */
    private class Category_ListAdapter extends BaseAdapter {
        boolean isclick = false;
        ListHolder holder;

        @Override
        public int getCount() {
            // Reads the activity field on every call. getEventCategory replaces that list before
            // filling it and only creates this adapter afterwards.
            return beanListofCategoryList_Array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofCategoryList_Array.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is supplied. The holder is kept as the view's
            // tag so later binds skip the findViewById calls.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.category_grid, null);
                holder = new ListHolder();
                holder.category_rlyout_bg = (RelativeLayout) convertView.findViewById(R.id.category_rlyout_bg);
                holder.category_name = (TextView) convertView.findViewById(R.id.category_name);
                holder.category_imageView = (ImageView) convertView.findViewById(R.id.category_imageView);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            final BeanListofCategory beanListofCategory_Obj = beanListofCategoryList_Array.get(position);
            holder.category_name.setText(beanListofCategory_Obj.getName());
            // The old listener is removed before setChecked. Otherwise, restoring this row's state
            // on a recycled checkbox would fire the listener left from the row that view showed
            // before.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(beanListofCategory_Obj.isChecked());
            // An empty or missing image url falls back to a bundled drawable: cat_fitness for
            // "fitness" and the launcher icon for every other name.
            if (beanListofCategory_Obj.getImage_url()!=null && !beanListofCategory_Obj.getImage_url().equals("")){
                    Glide.with(getApplication()).load(beanListofCategory_Obj.getImage_url()).into(holder.category_imageView);
                }else {
                if (beanListofCategory_Obj.getName().equalsIgnoreCase("fitness")){
                    Glide.with(getApplication()).load(R.drawable.cat_fitness).into(holder.category_imageView);
                }else {
                    Glide.with(getApplication()).load(R.drawable.ic_launcher).into(holder.category_imageView);
                  }
                 }
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // position is captured when the row is bound, so the update goes to the bean
                    // shown in this cell.
                    beanListofCategoryList_Array.get(position).setChecked(buttonView.isChecked());
                    String categroy_id = beanListofCategory_Obj.getId();
                    // Cate_Array stores display_name, not the category id or name, because
                    // loadsubcategory matches on display names.
                    String name =beanListofCategory_Obj.getDomainName();
                    fbtn.setVisibility(View.GONE);
                    // Rows whose bean has no id change only their checked flag and leave
                    // Cate_Array untouched.
                    if (beanListofCategory_Obj.getId() != null) {
                        if (beanListofCategoryList_Array.get(position).isChecked()) {
                            if (!Cate_Array.contains(name)) {
                                Cate_Array.add(beanListofCategory_Obj.getDomainName());
                                Log.e("roman1", String.valueOf(Cate_Array_id));
                            }
                        } else {
                            if (Cate_Array.contains(name)) {
                                Cate_Array.remove(beanListofCategory_Obj.getDomainName());
                                Log.e("roman2", String.valueOf(Cate_Array));
                            }
                        }

                    }
                       }
            });

            return convertView;
        }

    }
    /**
     * Caches one grid cell's child views so getView can rebind them without looking them up again.
     */
    private class ListHolder {
        ImageView category_imageView;
        TextView category_name;
        RelativeLayout category_rlyout_bg;
        CheckBox checkBox;
    }

    /**
     * Loads the top-level categories and shows them in the grid. The cancel-free progress dialog
     * blocks input until a response or error arrives.
     */
    private void getEventCategory() {
        // A new list is made on each call, so a rebuilt adapter never shows rows left from an
        // earlier load.
        beanListofCategoryList_Array = new ArrayList<>();
        String public_catid_url = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_category_url", public_catid_url);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        grid_view.setVisibility(View.VISIBLE);

        StringRequest req = new StringRequest(Request.Method.GET, public_catid_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // A null body, or one that starts with "<HTML>", is treated as a connectivity
                // problem and only shows a toast.
                if (response == null || response.startsWith("<HTML>")) {
                    CommonUtils.toastShort(getApplication(), CommonUtils.INTERNET_TOAST_MESSAGE);
                } else {
                    Log.e("Expolre_category _onResponse", response);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        if (jObj.has("data")) {
                            JSONArray jsonArray = jObj.getJSONArray("data");
                            // The raw category array is also kept in the static
                            // CommonUtils.catJsonArray.
                            CommonUtils.catJsonArray = jsonArray;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                beanListofCategory_Obj = new BeanListofCategory();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String name = jsonObject.getString("name");
                                // getJSONArray throws if a category has no "attachment" key. The
                                // catch then skips the rest of the list and the setAdapter call,
                                // so the grid stays empty.
                                JSONArray jsonArray1=jsonObject.getJSONArray("attachment");
                                // isNull(0) is true for an empty array, which leaves image_url
                                // unset so getView uses a bundled drawable. Only the first
                                // attachment's s3_url is used.
                                if (!jsonArray1.isNull(0)) {
                                    JSONObject jsonObjec =jsonArray1.getJSONObject(0);
                                    String image_url =  jsonObjec.getString("s3_url");
                                    beanListofCategory_Obj.setImage_url(image_url);
                                }
                                String domainName = jsonObject.getString("display_name");
                                beanListofCategory_Obj.setId(id);
                                beanListofCategory_Obj.setName(name);
                                beanListofCategory_Obj.setDomainName(domainName);
                                // When CommonUtils.partner_id is non-zero, only categories whose
                                // id is one of the nine listed values are kept. When it is zero,
                                // every category is kept.
                                if (CommonUtils.partner_id != 0) {
                                    if (id.equals("11")||id.equals("27045")||id.equals("27028")||id.equals("6")||id.equals("12")||id.equals("1")||id.equals("14")||id.equals("18")||id.equals("4")) {
                                        beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                    }
                                } else {
                                    beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                }
                            }
                            // An empty result sets no adapter, so the grid shows nothing.
                            if (beanListofCategoryList_Array.size() > 0) {
                                Category_ListAdapter adaps = new Category_ListAdapter();
                                grid_view.setAdapter(adaps);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
            }
        });
        // The request and its url are handed to CommonUtils.timeOutError. This method does not add
        // the request to a queue itself.
        CommonUtils.timeOutError(getApplication(), public_catid_url, req);
        req.setShouldCache(false);

    }

    /**
     * List of subcategory rows that can be searched by name. Tapping a row selects or clears its
     * subcategory in the activity's jsonArray and Sub_Cate_Array.
     */
    public class SubCategory_ListAdapter extends RecyclerView.Adapter<SubCategory_ListAdapter.ListViewHolder> {
        int myCount;
        List<BeanListofCategory> beanListofCategoryList_Array1;
         private Context context;

        List<BeanListofCategory> arrayListFiltered ;


        /**
         * Both fields start as the same list object. Filtering later swaps only
         * beanListofCategoryList_Array1, while arrayListFiltered keeps the full list that every
         * search scans.
         */
        public SubCategory_ListAdapter(List<BeanListofCategory> beanListofCategoryList_Array1) {
            this.beanListofCategoryList_Array1 = beanListofCategoryList_Array1;
            arrayListFiltered = beanListofCategoryList_Array1;

        }

        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_subcategory, parent, false);
            return new ListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ListViewHolder holder, final int position) {
            // Reads from the list currently shown, which is the filtered list after a search, so
            // position matches the visible row.
            final BeanListofCategory beanListofTickets = beanListofCategoryList_Array1.get(position);
            holder.tv_name.setText(beanListofTickets.getName());
            holder.categorys.setText(beanListofTickets.getCatName());
            // Each bind first restores the unselected look. Only the "Any" and search_subcat
            // checks below override it.
            holder.tv_name.setBackgroundResource(R.drawable.linear_border_grey_curved);
            holder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
            holder.tv_name.setTextColor(getResources().getColor(R.color.black));

            // A name containing "Any" is marked checked and highlighted whenever its row is bound,
            // and its pair is appended to jsonArray without a tap if it is not already there. The
            // match is case-sensitive, so
            // "Company" does not match.
            if (beanListofTickets.getName().contains("Any")) {
                beanListofCategoryList_Array1.get(position).setChecked(true);
                holder.tv_name.setClickable(true);
                // The theme colour is stored as a decimal integer string and parsed on each use. A
                // value that is not numeric throws NumberFormatException here.
                holder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                holder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
                holder.tv_name.setTextColor(getResources().getColor(R.color.white));
                // The Sub_Cate_Array check keeps repeated binds of the same row from appending its
                // pair more than once. If a tap unchecks an "Any" row, the next bind checks it and
                // appends its pair again.
                if(!Sub_Cate_Array.contains(beanListofTickets.getId())){
                    Sub_Cate_Array.add(beanListofTickets.getId());
                    try {
                        json.put("cat_id", beanListofTickets.getCatId());
                        json.put("subcat_id", beanListofTickets.getId());
                        // Stores the pair's text, e.g. {"cat_id":"3","subcat_id":"7"}. The removal
                        // below searches for exactly this form.
                        jsonArray.put(String.valueOf(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("roman1", String.valueOf(jsonArray));
                }

            }
            // Apart from "Any" rows, only the row whose id equals search_subcat is drawn
            // highlighted on bind. Other checked rows show the default look when rebound.
            if (beanListofTickets.getId().equals(search_subcat)) {
                holder.tv_name.setClickable(true);
                holder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                holder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
                holder.tv_name.setTextColor(getResources().getColor(R.color.white));
            }
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap toggles the checked state. Checking appends the pair once, and
                    // unchecking removes it.
                    beanListofCategoryList_Array1.get(position).setChecked(!beanListofCategoryList_Array1.get(position).isChecked());
                    // position is the index in the displayed list when this row was bound, which
                    // matches the lookup above.
                    holder.tv_name.setClickable(true);
                    String id= beanListofTickets.getId();
                    String name = beanListofTickets.getName();
                    String Cateid= beanListofTickets.getCatId();
                    fbtn.setVisibility(View.GONE);
                    if (beanListofTickets.getId() != null) {
                        if (beanListofCategoryList_Array1.get(position).isChecked()) {
                            holder.tv_name.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                            holder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
                            holder.tv_name.setTextColor(getResources().getColor(R.color.white));

                            if(!Sub_Cate_Array.contains(id)) {
                                Sub_Cate_Array.add(id);
                                try {
                                    json.put("cat_id", beanListofTickets.getCatId());
                                    json.put("subcat_id", beanListofTickets.getId());


                                    jsonArray.put(String.valueOf(json));
                                    // The row is remembered so it stays highlighted when it is
                                    // rebound.
                                    search_subcat = beanListofTickets.getId();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.e("roman1", String.valueOf(jsonArray));
                            }

                        }

                        else {
                            holder.rlt.setBackgroundColor(getResources().getColor(R.color.white));
                            holder.tv_name.setTextColor(getResources().getColor(R.color.black));
                            holder.tv_name.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            if (Sub_Cate_Array.contains(id)) {
                                // Walks backwards so that removing an entry does not shift the
                                // next index to check. Every entry whose text contains
                                // "subcat_id":"<id>" is removed.
                                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                                    if (jsonArray.optString(i).contains("\"subcat_id\":\"" + id + "\"")) {
                                        jsonArray.remove(i);
                                    }
                                }
                                // Clears the remembered row so the highlight is not redrawn on the
                                // next bind.
                                if (id.equals(search_subcat)) search_subcat = null;
                                Sub_Cate_Array.remove(beanListofTickets.getId());
                                Log.e("roman2", String.valueOf(Sub_Cate_Array));
                            }

                        }
                    }

                }


            });
        }

        @Override
        public int getItemCount() {
            // Counts the displayed list, so the count shrinks while a search filter is active.
            return beanListofCategoryList_Array1.size();
        }

        /**
         * Binds one row's name label, category label and container.
         */
        class ListViewHolder extends RecyclerView.ViewHolder {
            public View view = itemView;
            private TextView tv_name, categorys;
            public int position;
            private RelativeLayout rlt;

            public ListViewHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) view.findViewById(R.id.sub1);
                categorys = (TextView) view.findViewById(R.id.categorys);
                rlt = (RelativeLayout) view.findViewById(R.id.rltsub);
                // shape is one drawable owned by the activity. Every new holder sets the same
                // stroke of 3 px in the theme colour and a corner radius of 15 on it.
                shape.setShape(GradientDrawable.RECTANGLE);
                categorys.setVisibility(View.VISIBLE);
               shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                shape.setCornerRadius(15);
            }
        }

        /**
         * Giving each position its own view type means RecyclerView only reuses a holder for the
         * same position.
         */
        @Override
        public int getItemViewType(int position) { return position; }

        /**
         * Ids are positions, so after filtering, an id names a position in the current list rather
         * than a particular subcategory.
         */
        @Override
        public long getItemId(int position) { return position; }

        /**
         * Returns a new Filter on each call. Results replace the displayed list and never change
         * the full list kept in arrayListFiltered.
         */
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<BeanListofCategory> results;
                    // An empty query restores the full list. Otherwise names are matched by
                    // lower-case substring, so "Foot" matches "Football".
                    if (charString.isEmpty()) {
                        results = arrayListFiltered;
                    } else {
                        List<BeanListofCategory> arrayListFiltered1 = new ArrayList<>() ;
                        for (BeanListofCategory category : arrayListFiltered) {
                            if (category.getName().toLowerCase().contains(charString.toLowerCase())) {
                                arrayListFiltered1.add(category);
                            }
                        }
                        results = arrayListFiltered1;
                     }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = results;
                    return filterResults;
                }
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast is unchecked but holds, because performFiltering always stores a
                    // List of beans.
                    beanListofCategoryList_Array1 = (List<BeanListofCategory>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }






    /**
     * Sends the encoded selection in subcatid to the profile-edit endpoint as a form-encoded PUT.
     * A successful response opens a confirmation dialog that leads to MainActivity.
     */
    private void userProfileUpdate() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String profile_edit_url = HowdyUtils.HOWDY_Profile_Edit(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("editprofile", profile_edit_url);
        StringRequest resultResponse = new StringRequest(Request.Method.PUT, profile_edit_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is dismissed only while the activity is not finishing.
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                if (response != null) {

                    Log.e("response", String.valueOf(response));
                    try {
                        // Any body that parses as a JSON object counts as success. No field of the
                        // response is checked before "Profile updated" is shown.
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jsonObject));
                        final Dialog dialog = new Dialog(Registration_cate_subcat.this);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_dialog_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // An outside touch does not close the dialog, so the OK button is the
                        // intended way on.
                        dialog.setCanceledOnTouchOutside(false);
                        ImageView imageView_success = (ImageView)dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView)dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView)dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout)dialog.findViewById(R.id.rly_button_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        textView_display_msg.setText("Profile updated");

                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens MainActivity without finishing this activity, which stays
                                // on the back stack.
                                dialog.cancel();
                                Intent intent = new Intent(Registration_cate_subcat.this, MainActivity.class);
                                startActivity(intent);
                            }
                        });

                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtils.toastShort(getApplication(), CommonUtils.INTERNET_TOAST_MESSAGE);
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is dismissed only when Volley passes a non-null error.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // subcatid must be set before this request is queued. Both button handlers set it
                // right before calling userProfileUpdate.
                params.put("interest", subcatid);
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
        // The first attempt waits 100000 ms, and one retry is allowed. With the default backoff
        // multiplier of 1, the retry's timeout grows to 100000 + 100000 × 1 = 200000 ms.
        DefaultRetryPolicy dfm = new DefaultRetryPolicy(100000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        resultResponse.setRetryPolicy(dfm);
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(resultResponse);
        requestQueue.getCache().remove(profile_edit_url);


    }

    /**
     * The override is empty and does not call super, so the system back button does nothing on
     * this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
