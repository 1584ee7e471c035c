package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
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

public class GroupExploreFragment extends Fragment {
    GridView recyclerView1;
    List<BeanListofCategory> beanListofCategoryList_Array = new ArrayList<>();
    TextView fbtn_next;
    JSONArray categoryid_list;
    AutoCompleteTextView location_addressatvevent;
    String select_CatName;
    FloatingActionButton fbtn;
    String strcrd;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    public String finalcatId, finalsubCatId, subcategoryid;
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    public String subcategry;
    public String[] jsoncategorydataid;
    /**
     * These static fields are shared by every instance and outlive the fragment.
     */
    public static String slectedcategorydata, categoryiddata;
    SingleSpinnerSearch searchMultiplecategory, searchMultiSpinnersubcat;
    JSONArray jsonArraycategory;
    String categry;
    String categoryid;
    BeanListofCategory beanListofCategory_Obj;
    JSONObject jsonObject1;
    private Context contexT;
    RelativeLayout rly_cate, rly_list_grp;
    JSONArray jsonArraysubcategory;
    String data, subcategoryidd, ispaidgrp;
    /**
     * Static, so the last chosen subcategory id stays readable after this fragment is gone.
     */
    public static String subcat;
    TextView subcat_filter;
    TextView createTxt, findTxt, myTxtV, resetfilters;
    ImageView createTxtImg, findImg, findImg1, myTxtVImg;
    String subCatfilterKey = "";
    int page = 1;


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
                    // A null constraint returns empty results with a count of 0, which invalidates
                    // the list.
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        resultList = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        filterResults.values = resultList;
                        filterResults.count = resultList.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // A count above zero refreshes the dropdown. Otherwise the data set is
                    // invalidated.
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


    private void catLoad() {
        try {
            // Each KeyPairBoolData carries the category's filter_key as its object. The selection
            // listener reads it back to find the subcategories.
            List<KeyPairBoolData> listArray = new ArrayList<>();
            JSONArray catarray = CommonUtils.catJsonArray;
            for (int i = 0; i < catarray.length(); i++) {
                jsonObject1 = catarray.getJSONObject(i);
                categry = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");
                subCatfilterKey = jsonObject1.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(jsonObject1.getString("name"));
                h.setId(jsonObject1.getInt("id"));
                h.setObject(jsonObject1.getString("filter_key"));
                if (CommonUtils.partner_id != 0) {
                    // partners get their own category preselected
                    if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getActivity()))) {
                        h.setSelected(true);
                        // This runs inside the loop, before the category spinner gets its items,
                        // so the subcategory spinner is filled first.
                        subcatLoad(subCatfilterKey);
                        JSONObject jobj = new JSONObject();
                        // Category entries hold the name under "value" and the id under "display".
                        // Subcategory entries pair them the other way round.
                        jobj.put("value", categry);
                        jobj.put("display", categoryid);
                        finalcatId = categoryid;
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jobj);

                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata = categoryid;
                    }
                } else {
                    // otherwise the first category is preselected
                    if (i == 0) {
                        h.setSelected(true);
                        subcatLoad(subCatfilterKey);
                        JSONObject jobj = new JSONObject();
                        jobj.put("value", categry);
                        jobj.put("display", categoryid);
                        finalcatId = categoryid;
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(jobj);

                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata = categoryid;
                    }
                }

                listArray.add(h);
            }

            categoryidlist.toString().replace("[", "").replace("]", "");
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // An empty selection reopens the spinner and asks for a choice. The loop below
                    // then leaves both lists empty, and subCatfilterKey keeps the key of the
                    // earlier choice.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    // Both lists are rebuilt from scratch on each selection, so they hold only the
                    // current picks.
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    // With several items selected, finalcatId, subCatfilterKey and categoryid_list
                    // end up holding the last selected item.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String editdesc = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());
                            try {
                                JSONObject jobj = new JSONObject();
                                jobj.put("value", editdesc);
                                jobj.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jobj);

                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                categoryiddata = finalcatId;
                                // JSONArray only takes a Java array from KitKat on. On older
                                // devices categoryid_list keeps its previous value.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                    categoryidlist.toString().replace("[", "").replace("]", "");
                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    // The subcategory spinner is rebuilt from the filter key of the last selected
                    // category.
                    subcatLoad(subCatfilterKey);
                }
            });
        } catch (Exception e) {
        }
    }

    private void subcatLoad(String filterKey) {
        try {
            // subcatJson is keyed by the category's filter_key. A missing key throws
            // JSONException, which is caught below, so the subcategory spinner keeps its earlier
            // items.
            JSONObject subcatObj = CommonUtils.subcatJson.getJSONObject(filterKey);
            Iterator<String> keys = subcatObj.keys();
            List<KeyPairBoolData> listArray = new ArrayList<>();
            int i = 0;
            while (keys.hasNext()) {
                JSONObject jsonObject1 = subcatObj.getJSONObject(keys.next());
                subcategry = jsonObject1.getString("name");
                subcategoryid = jsonObject1.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(jsonObject1.getInt("id"));
                // Every entry starts unselected except the first one.
                h.setSelected(false);
                // the first subcategory is preselected
                if (i == 0) {
                    h.setSelected(true);
                    finalsubCatId = subcategoryid;
                    // This list is not cleared here. Only the selection listener replaces it, so
                    // each preselection from catLoad adds another id.
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jobj = new JSONObject();
                    jobj.put("value", subcategoryid);
                    jobj.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jobj);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }
                listArray.add(h);
                // i acts as a first-pass flag, so only the first key the iterator yields is
                // preselected.
                i = 1;
            }

            subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
            searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // Replaced rather than cleared, so they reflect only the current selection.
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String editdesc = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jobj = new JSONObject();
                                jobj.put("value", items.get(i).getId());
                                jobj.put("display", editdesc);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jobj);

                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd = String.valueOf(items.get(i).getId());
                                subcat = subcategoryidd;
                                // The shared field now points at the same list the loop is still
                                // filling, so later additions show up there too. When nothing is
                                // selected, the field keeps whatever list it held before.
                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata", String.valueOf(CommonUtils.event_subcategory_id));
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

    public void loadsubcategory() {
        // The access token is passed inside the URL, not as a header.
        String URL = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                // subcatJson must be set before catLoad, because catLoad calls
                                // subcatLoad for the preselected category.
                                CommonUtils.subcatJson = jsonObj.getJSONObject("data");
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(contexT);
        requestQueue.add(stringRequest);
        // Drops any cached entry stored under this URL.
        requestQueue.getCache().remove(URL);
    }

    /**
     * This only builds and enqueues the request. Volley delivers the response on the main thread,
     * so catLoad and the spinner updates run there.
     */
    private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            String URL = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));

            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObj = new JSONObject(response);
                                    CommonUtils.catJsonArray = jsonObj.getJSONArray("data");
                                    // Subcategories are fetched only if not already held in
                                    // CommonUtils. Either way, catLoad runs only once both the
                                    // category array and the subcategory object exist, because it
                                    // calls subcatLoad.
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
                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };

            RequestQueue requestQueue = Volley.newRequestQueue(contexT);
            requestQueue.add(stringRequest);
            requestQueue.getCache().remove(URL);
            stringRequest.setShouldCache(false);

            // 30 s socket timeout, no retries, default backoff multiplier.
            int MY_SOCKET_TIMEOUT_MS = 30000;
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,

                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            return null;
        }
    }

    private class Category_ListAdapter extends BaseAdapter {
        ListHolder holder;
        boolean isclick = false;

        @Override
        public int getCount() {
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
            final View view;
            // View-holder pattern. holder is one shared adapter field, reassigned on each call, so
            // the click listener captures the final bean rather than holder.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) contexT
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                view = inflater.inflate(R.layout.category_grid, null);
                holder = new ListHolder();
                holder.category_rlyout_bg = (RelativeLayout) view.findViewById(R.id.category_rlyout_bg);
                holder.category_name = (TextView) view.findViewById(R.id.category_name);
                holder.category_imageView = (ImageView) view.findViewById(R.id.category_imageView);
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ListHolder) view.getTag();
            }
            // A final local, so the click listener refers to this row's bean even after the holder
            // is reused for another position.
            final BeanListofCategory beanListofCategory_Obj = beanListofCategoryList_Array.get(position);

            holder.category_name.setText(beanListofCategory_Obj.getName());

            if (beanListofCategory_Obj.getImage_url() != null) {
                if (!beanListofCategory_Obj.getImage_url().equals("")) {
                    Glide.with(contexT).load(beanListofCategory_Obj.getImage_url()).into(holder.category_imageView);
                } else {
                    // An empty URL falls back to a bundled drawable. The name is matched ignoring
                    // case.
                    if (beanListofCategory_Obj.getName().equalsIgnoreCase("fitness")) {
                        Glide.with(contexT).load(R.drawable.cat_fitness).into(holder.category_imageView);
                    } else {
                        Glide.with(contexT).load(R.drawable.ic_launcher).into(holder.category_imageView);
                    }
                }
            }

            // The checkbox is hidden, but its checked state is still bound to the bean below.
            holder.checkBox.setVisibility(View.GONE);
            holder.category_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String catId = beanListofCategory_Obj.getId();
                    String place_autotext = location_addressatvevent.getText().toString().trim();
                    select_CatName = beanListofCategory_Obj.getName();

                    // A category tap does nothing but show the toast until ispaidgrp holds a
                    // non-empty value.
                    if (ispaidgrp == null || ispaidgrp.equals("")) {
                        CommonUtils.toastShort(getContext(), "Make sure to choose Membership or Group and the related Category.");

                    } else {
                        fbtn_next.setVisibility(View.VISIBLE);
                        // The chosen category id is kept in strcrd before the list views are
                        // hidden and location() is called.
                        strcrd = String.valueOf(catId);
                        rly_list_grp.setVisibility(View.GONE);
                        fbtn.setVisibility(View.GONE);
                        findTxt.setVisibility(View.GONE);
                        resetfilters.setVisibility(View.GONE);
                        createTxt.setVisibility(View.GONE);
                        myTxtV.setVisibility(View.GONE);
                        myTxtVImg.setVisibility(View.GONE);
                        findImg.setVisibility(View.GONE);
                        subcat_filter.setVisibility(View.GONE);
                        findImg1.setVisibility(View.GONE);
                        page = 3;

                        createTxtImg.setVisibility(View.GONE);
                        location();
                    }
                }
            });

            holder.checkBox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(
                                CompoundButton buttonView,
                                boolean isChecked) {
                            // The bean at this position stores the checkbox state, so it survives
                            // view recycling.
                            beanListofCategoryList_Array.get(position)
                                    .setChecked(buttonView.isChecked());

                        }
                    });
            holder.checkBox.setTag(beanListofCategory_Obj);
            // The listener is attached before this call, so setChecked on a recycled view fires
            // the new listener for this position. It writes the bean's own value back, which
            // leaves the bean unchanged.
            holder.checkBox.setChecked(beanListofCategoryList_Array.get(position)
                    .isChecked());
            return view;
        }
    }


    private class ListHolder {
        TextView category_name;
        ImageView category_imageView;
        RelativeLayout category_rlyout_bg;
        CheckBox checkBox;
    }

    private void getEventCategory() {
        String ADDTOWATCH = HowdyUtils.Event_Category(LoginSessionManagement.getAccessToken(contexT));
        // The adapter reads this field directly, so the list is replaced before the request goes
        // out.
        beanListofCategoryList_Array = new ArrayList<>();
        final ProgressDialog dialog = new ProgressDialog(contexT);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        recyclerView1.setVisibility(View.VISIBLE);
        rly_cate.setVisibility(View.GONE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ADDTOWATCH,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed first on every path. The error listener below
                        // dismisses it as well.
                        dialog.dismiss();
                        // A body starting with "<HTML>" is treated as a failed connection rather
                        // than JSON. The match is case-sensitive.
                        if (response != null
                                && !response.startsWith("<HTML>")) {
                            Log.e("Expolre_category _onResponse", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Both "Error" and "message" are required. A missing key ends up
                                // in the catch with the dialog already dismissed.
                                String Status = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                // "Error" is compared as text, and a JSON boolean false reads back
                                // as "false" through getString.
                                if (Status.equals("false")) {
                                    if (jsonObject.has("data")) {
                                        JSONArray jsn = jsonObject.getJSONArray("data");
                                        for (int i = 0; i < jsn.length(); i++) {
                                            beanListofCategory_Obj = new BeanListofCategory();
                                            JSONObject jsonObject1 = jsn.getJSONObject(i);
                                            String cateid = jsonObject1.getString("id");
                                            String cate_Name = jsonObject1.getString("name");
                                            // image_url must be present on every item. A missing
                                            // key throws, skips the remaining items, and never
                                            // sets the adapter.
                                            String image_url = jsonObject1.getString("image_url");

                                            beanListofCategory_Obj.setId(cateid);
                                            beanListofCategory_Obj.setName(cate_Name);
                                            beanListofCategory_Obj.setImage_url(image_url);
                                            // partners only see a fixed set of categories
                                            if (CommonUtils.partner_id != 0) {
                                                // Partner accounts see only these category ids.
                                                // Every other id is dropped from the grid.
                                                if (cateid.equals("11") || cateid.equals("27045") || cateid.equals("27028") || cateid.equals("6") || cateid.equals("12")
                                                        || cateid.equals("1") || cateid.equals("14") || cateid.equals("18") || cateid.equals("4")) {
                                                    beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                                }
                                            } else {
                                                beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                            }
                                        }
                                        // With no items, the grid keeps whatever adapter it
                                        // already had.
                                        if (beanListofCategoryList_Array.size() > 0) {
                                            Category_ListAdapter categoryadapter_cls = new Category_ListAdapter();
                                            recyclerView1.setAdapter(categoryadapter_cls);
                                        }
                                    }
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
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
            }
        });
        CommonUtils.timeOutError(contexT, ADDTOWATCH, stringRequest);
        stringRequest.setShouldCache(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A key listener on the root view only receives keys while that view has focus, so focus
        // is taken here on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // consume the back key
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of BACK is consumed. The key-down returns false and goes on to
                // other handlers.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable, checked ones
        // included, leaves here unchanged. The RuntimeException return type lets a caller write
        // "throw rethrow$(e)" so the compiler sees that path end.
        throw (T) thrown;
    }

}
