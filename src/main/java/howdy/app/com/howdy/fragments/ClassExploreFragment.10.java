package howdy.app.com.howdy.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import howdy.app.com.howdy.session.BeanListofCategory;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class ClassExploreFragment extends Fragment {
    TextView myTxtV,findTxt,fbtn_next,subcat_filter,resetfilters,createTxt;
    ImageView findImg,myTxtVImg,findImg1,createTxtImg;


    FloatingActionButton fbtn;
    RelativeLayout rly_list_grp;

    BeanListofCategory beanListofCategory_Obj;

    private Context contexT;

    String strcrd,select_CatName;

    String ispaidclass="";

    AutoCompleteTextView location_addressatvevent;



    List<BeanListofCategory> beanListofCategoryList_Array=new ArrayList<>();

    /**
     * Holds the row's child views so getView does not repeat findViewById on reused rows.
     */
    private class ListHolder{
        RelativeLayout category_rlyout_bg;
        TextView category_name;
        ImageView category_imageView;
        CheckBox checkBox;
    }


    /**
     * Grid adapter over beanListofCategoryList_Array. The item id is simply the position.
     */
    private class Category_ListAdapter extends BaseAdapter{
        boolean isclick=false;
        ListHolder holder;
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
            // This uses the view-holder pattern: lookups run once per inflated row, and recycled
            // rows reuse the holder stored in the tag.
            if(convertView==null){
                LayoutInflater inflater = (LayoutInflater) contexT
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView=inflater.inflate(R.layout.category_grid, null);

                holder=new ListHolder();

                holder.category_rlyout_bg = (RelativeLayout) convertView.findViewById(R.id.category_rlyout_bg);
                holder.category_name = (TextView) convertView.findViewById(R.id.category_name);
                holder.category_imageView=(ImageView)convertView.findViewById(R.id.category_imageView);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);


                convertView.setTag(holder);
            }else{
                holder=(ListHolder)convertView.getTag();
            }


            // This is a final local copy so the click listener keeps the bean of this bind, not
            // the field of the same name.
            final BeanListofCategory beanListofCategory_Obj= beanListofCategoryList_Array.get(position);
            holder.category_name.setText(beanListofCategory_Obj.getName());

            // A null URL skips loading entirely. An empty URL falls back to a bundled drawable,
            // chosen by a case-insensitive match on the name.
            if(beanListofCategory_Obj.getImage_url()!=null){
                if(!(beanListofCategory_Obj.getImage_url()).equals("")) {
                    Glide.with(contexT).load(beanListofCategory_Obj.getImage_url()).into(holder.category_imageView);
                }else {
                    if(beanListofCategory_Obj.getName().equalsIgnoreCase("fitness")) {
                        Glide.with(contexT).load(R.drawable.cat_fitness).into(holder.category_imageView);
                    }else {
                        Glide.with(contexT).load(R.drawable.ic_launcher).into(holder.category_imageView);
                    }
                }
            }
            holder.checkBox.setVisibility(View.GONE);
            holder.category_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String cat_id = beanListofCategory_Obj.getId();
                    String loc = location_addressatvevent.getText().toString().trim();

                    select_CatName = beanListofCategory_Obj.getName();
                    // A category tap proceeds only after ispaidclass has been set to a non-empty
                    // value. It starts as "", so until then every tap shows the toast.
                    if(ispaidclass!=null && !ispaidclass.equals("")) {
                        Log.e("tester",ispaidclass);

                        fbtn_next.setVisibility(View.VISIBLE);
                        Log.e("tester",ispaidclass);
                        strcrd = String.valueOf(cat_id);
                        rly_list_grp.setVisibility(View.GONE);
                        fbtn.setVisibility(View.GONE);
                        findTxt.setVisibility(View.GONE);
                        resetfilters.setVisibility(View.GONE);
                        subcat_filter.setVisibility(View.GONE);
                        findImg1.setVisibility(View.GONE);
                        createTxt.setVisibility(View.GONE);
                        myTxtV.setVisibility(View.GONE);
                        myTxtVImg.setVisibility(View.GONE);
                        findImg.setVisibility(View.GONE);
                        page = 3;
                        createTxtImg.setVisibility(View.GONE);
                        location();
                    }else{
                        CommonUtils.toastShort(getContext(), "Make sure to choose Classes or Personal Training and related Category.");
                    }
                }
            });
            // The new listener is attached before setChecked below, so a recycled row's old
            // listener cannot write this row's state into the position it showed before. The
            // listener then only writes back the value it just read.
            holder.checkBox.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean b) {

                                beanListofCategoryList_Array.get(position).setChecked(buttonView.isChecked());
                        }
                    });
            holder.checkBox.setTag(beanListofCategory_Obj);

            // The box is hidden, but its state is still restored from the bean so the checked flag
            // follows the row and not the recycled view.
            holder.checkBox.setChecked( beanListofCategoryList_Array.get(position).isChecked());


            return convertView;
        }
    }








    int page=1;

    private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {

        /**
         * This only builds and queues a Volley request and returns at once. The response arrives
         * later through the listeners, on the main thread.
         */
        protected Void doInBackground(Void... data) {
            String CategoryUrl = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", CategoryUrl);
            StringRequest categoryStringRequest = new StringRequest(Request.Method.GET, CategoryUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObj_cat = new JSONObject(response);

                                    // The category array is kept in CommonUtils, not in this
                                    // fragment. Which follow-up runs depends on whether
                                    // subcategory JSON is already held there.
                                    CommonUtils.catJsonArray=jsonObj_cat.getJSONArray("data");

                                    if(CommonUtils.subcatJson!=null) {
                                        catLoad();
                                    }else{
                                        loadsubcategory();
                                    }

                                }
                                catch (Exception xx) {
                                    xx.printStackTrace();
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
                    }) {

                @Override
                protected Map<String, String> getParams() {

                    // The map is empty, and a GET request carries no body, so the only inputs are
                    // those already in CategoryUrl.
                    Map<String, String> params = new HashMap<String, String>();
                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }
            };

            // Each run of the task creates its own request queue.
            RequestQueue categoryRequestQueue = Volley.newRequestQueue(contexT);
            categoryRequestQueue.add(categoryStringRequest);
            categoryRequestQueue.getCache().remove(CategoryUrl);
            categoryStringRequest.setShouldCache(false);
            categoryStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    0,
                    1f));

            return null;
        }
    }




    /**
     * Results are kept in resultList, not in ArrayAdapter's own storage, so getCount and getItem
     * are overridden to read from it.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList = new ArrayList();

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public String getItem(int position) {
            try {
                String address = (String) resultList.get(position);
                return address;

            } catch (Exception e) {
                e.printStackTrace();
                return (String) resultList.get(position);
            }
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
                        resultList = autocomplete(constraint.toString());
                        filterResults.values = resultList;
                        filterResults.count = resultList.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // With no matches the list is invalidated, so the dropdown is dropped rather
                    // than left showing stale rows.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
    }
}
