package howdy.app.com.howdy.fragments;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.adapters.SubCategoriesAdapter;
import howdy.app.com.howdy.adapters.SubCategoriesModel;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassExploreFragment extends Fragment{

   ShimmerFrameLayout shimmerFrameLayout;
    public static String  category,subcategory,keywordsearch;
    public static String  slectedcategorydata;
    JSONObject jsonObject ,jsonObject1;
    JSONArray categoryid_list,jsonArraycategory;
    private Context contexT;
    ProgressDialog dialog;
    public int keyset;
    TextView myTxtV,findTxt,createTxt,fbtn_next;
    String categry, categoryid,data,expertise,subcat_id,subloc,subcatid;
    ImageView createTxtImg,myTxtVImg,findImg,findImg1,back_img;
    RelativeLayout search_sub_rlt,nores;
    public LinearLayout linearsub;
    FloatingActionButton fbtn,fbtn2;
    TextView subcat_filter,resetfilters,choose,back;
    EditText agesub;
    public   static String passexpertise,subcategoryid1;
    String strcrd,select_CatName;
    AutoCompleteTextView location_addressatvevent ;
    /**
     * These fields are static, so the coordinates are shared by every instance of this fragment
     * and outlive any single one.
     */
    public static String latForVol = "", longForVol = "";
    Dialog dialog1;
    EditText editTextSearch;
    public String[] jsoncategorydataid;
    public String finalcatId;

    List<SubCategoriesModel.Datum> dob;
    SingleSpinnerSearch searchMultiplecategory,searchMultiSpinnersubcat;
    public static String categoryiddata, subcat;
    public SubCategoriesAdapter sadapter;
    public RecyclerView recyclerViewsub;
    SubCategoriesModel model;
    int str;

    String ispaidclass = "";
    /*************************************Grop List****/
    List<EventsObject> groupObjectArray = new ArrayList<>();
    public  GroupListAdapter mAdapter;
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    public  RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /*************************************Grop List****/
    int backpress=0;
    int page = 1;
    String subCatfilterKey = "";
    ArrayList<String> categoryidlist=new ArrayList<>();
    ArrayList<JSONArray> itemselectedcategory=new ArrayList<>();




    /**
     * Fetches the subcategories for strcrd and shows them as a selectable list. It also wires the
     * Back, search and Done controls for that list.
     */
    public void loadcategory() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.eventhub.example/api/v1/subcategories/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //show loading...
         dialog = new ProgressDialog(getContext());
        dialog.setMax(100);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(dialog.STYLE_SPINNER);
        dialog.show();
        // The progress dialog takes over as the loading indicator, so the shimmer is stopped here.
        shimmerFrameLayout.stopShimmer();


        Api api = retrofit.create(Api.class);
        Call<SubCategoriesModel> call = api.getJson(strcrd, LoginSessionManagement.getAccessToken(contexT));
        call.enqueue(new Callback<SubCategoriesModel>() {
            @Override
            public void onResponse(Call<SubCategoriesModel> call1, retrofit2.Response<SubCategoriesModel> response) {
                //dismiss loading...
                dialog.dismiss();

                model = response.body();
                Log.e("grp", String.valueOf(model));
                dob = model.getData();
                Log.e("grp", String.valueOf(dob));
                sadapter = new SubCategoriesAdapter(getContext(), dob, select_CatName);
                resetfilters.setVisibility(View.GONE);
                subcat_filter.setVisibility(View.GONE);
                findImg1.setVisibility(View.GONE);
                search_sub_rlt.setVisibility(View.VISIBLE);
                recyclerViewsub.setAdapter(sadapter);
                // Marks that the subcategory list is on screen.
                backpress=1;
                fbtn_next.setVisibility(View.VISIBLE);
                fbtn_next.setText("Done");
                nores.setVisibility(View.GONE);
                back_img.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                recyclerViewsub.setVisibility(View.VISIBLE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerViewsub.setVisibility(View.GONE);
                        linearsub.setVisibility(View.GONE);
                        fbtn2.setVisibility(View.GONE);
                        fbtn.setVisibility(View.GONE);
                        back.setVisibility(View.GONE);
                        back_img.setVisibility(View.GONE);
                        // Back shows the no-results view only when str is 0.
                        if(str==0){
                            nores.setVisibility(View.VISIBLE);

                        }
                        search_sub_rlt.setVisibility(View.GONE);
                        findTxt.setVisibility(View.GONE);
                        createTxt.setVisibility(View.GONE);
                        createTxtImg.setVisibility(View.GONE);
                        myTxtV.setVisibility(View.GONE);
                        myTxtVImg.setVisibility(View.GONE);
                        findImg.setVisibility(View.GONE);
                        resetfilters.setVisibility(View.VISIBLE);
                        subcat_filter.setVisibility(View.VISIBLE);
                        findImg1.setVisibility(View.GONE);
                        fbtn_next.setVisibility(View.GONE);
                    }
                });
                // Each successful load attaches one more watcher, and earlier ones remain
                // attached, so filter runs once per load so far.
                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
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

                // page is set to 2 only by the first Done tap below. So from the second load on,
                // Done is wired to run the same flow as fbtn.
                if(page==2){
                    CommonUtils.hideKeyPad(contexT);
                    fbtn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fbtn.performClick();
                        }
                    });
                }

                fbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        linearsub.setVisibility(View.GONE);
                        agesub.setVisibility(View.GONE);
                        CommonUtils.hideKeyPad(contexT);
                        // Any later load will route Done through this handler.
                        page=2;
                        // At least one subcategory must be selected; otherwise only a toast is
                        // shown.
                        if (sadapter.getArrayList().size() > 0) {
                            subcat_id = String.valueOf(sadapter.getArrayList());
                            // The list prints as "[3, 7]"; removing brackets and whitespace, then
                            // quoting, gives the string "\"3,7\"" with the quotes included.
                            subcatid = subcat_id.replaceAll("\\[", "").replaceAll("\\]", "");
                            subcatid = subcatid.replaceAll("\\s", "");
                            subcatid= "\""  + subcatid + "\"";
                            Log.e("polin",subcatid);
                            fbtn.setVisibility(View.GONE);
                            linearsub.setVisibility(View.VISIBLE);
                            choose.setVisibility(View.GONE);
                            location_addressatvevent.setVisibility(View.GONE);
                            // The text is read after the field is hidden, so whatever was typed is
                            // still used.
                            subloc = location_addressatvevent.getText().toString();
                            fbtn_next.setVisibility(View.GONE);
                            // With an empty location, the lat/long left over from an earlier
                            // search are sent unchanged.
                            if (!subloc.equals("")) {
                                Geocoder gc = new Geocoder(contexT);
                                try {
                                    // At most two matches are asked for, and only the first is
                                    // used. If nothing matches or the geocoder throws IOException,
                                    // latForVol and longForVol keep their previous values.
                                    List<Address> list = gc.getFromLocationName(subloc, 2);
                                    if (!list.isEmpty()) {
                                        latForVol = String.valueOf(list.get(0).getLatitude());
                                        longForVol = String.valueOf(list.get(0).getLongitude());
                                        Log.e("Lat", latForVol);
                                        Log.e("Long", longForVol);
                                        Log.e("Location", location_addressatvevent.getText().toString());
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            linearsub.setVisibility(View.GONE);
                            fbtn2.setVisibility(View.GONE);
                            fbtn.setVisibility(View.GONE);
                            search_sub_rlt.setVisibility(View.GONE);


                            // The adapter is given the list before it is cleared and replaced, so
                            // it holds the emptied old list, not the new field value.
                            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                            groupObjectArray.clear();
                            groupObjectArray = new ArrayList<>();
                            // Only the exact value "0" selects loadevents. The default "" always
                            // goes to loadsocial.
                            if (ispaidclass.equals("0"))
                                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                            else
                                loadsocial(0, 1, latForVol, longForVol);
                            recyclerView.setVisibility(View.VISIBLE);

                            // Shows the refresh indicator while the results request started above
                            // is still pending.
                            mSwipeRefreshLayout.setRefreshing(true);
                            recyclerView.setLayoutManager(mLayoutManager);
                            //to add an animator to the layout as items are removed or added
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);
                            findTxt.setVisibility(View.GONE);
                            createTxt.setVisibility(View.GONE);
                            createTxtImg.setVisibility(View.GONE);
                            myTxtV.setVisibility(View.GONE);
                            myTxtVImg.setVisibility(View.GONE);
                            findImg.setVisibility(View.GONE);
                            resetfilters.setVisibility(View.VISIBLE);
                            subcat_filter.setVisibility(View.VISIBLE);
                            findImg1.setVisibility(View.GONE);


                        } else {
                            CommonUtils. toastShort(getContext(), "Select Any Sub Catergory");
                        }


                    }
                });
                Log.e("testing", String.valueOf(sadapter.getArrayList()));

            }

            @Override
            public void onFailure(Call<SubCategoriesModel> call, Throwable t) {
                //dismiss loading...
                dialog.dismiss();
                Log.d("Error", t.getMessage());
            }
        });


    }
    private void helpClassApicall() {
        String _url = HowdyUtils.helpClassApi(LoginSessionManagement.getAccessToken(getContext()));
        Log.e("_url url", _url);
        Api apiService = ServiceGenerator.createService(Api.class,contexT);
        Call<ResponseBody> apiRequest = apiService.getApiRequest(_url);
        apiRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Closes the dialog opened before this request, before the reply is parsed, so it
                // closes even when parsing fails.
                dialog1.cancel();
                JSONObject jsonObject;
                try {
                    // body() is null for non-2xx responses. The resulting exception is caught, so
                    // no toast appears in that case.
                    jsonObject = new JSONObject(response.body().string());
                    Log.e("res", String.valueOf(jsonObject));
                    // A reply without an "error" object throws JSONException, which is caught, so
                    // nothing is shown.
                    JSONObject error = jsonObject.getJSONObject("error");
                    Log.e("error",String.valueOf(error));
                    String resi = error.getString("message");
                    Toast.makeText(contexT, resi, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }

        });
    }
    /**
     * keyset picks which stored filters are sent with the given total. Keysets 1 to 8 send "0","0"
     * as coordinates, and 9 to 18 send the stored lat/long. Any other value sends nothing.
     */
    public void loaditer(String total) {
        if (keyset == 1)
            loadevents(total, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        else if (keyset == 2)
            loadevents(total, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        else if (keyset == 3) {
            // "null" here is the four-letter string, sent as the subcategory, not a Java null.
            loadevents(total, "", "11", "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 4) {
            loadevents(total, "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 5) {
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 8) {
            loadevents(total, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 7) {
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 6) {
            loadevents(total, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 9) {
            loadevents(total, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 10) {
            loadevents(total, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 11) {
            loadevents(total, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 12) {
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 16) {
            loadevents(total, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 15) {
            loadevents(total, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 14) {
            // Keysets 13 and 14 send "0" in place of the chosen expertise.
            loadevents(total, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset == 13) {
            loadevents(total, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset == 17) {
            loadevents(total, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 18) {
            keyset = 18;
            loadevents(total, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        }

    }

    /**
     * Builds the category spinner from CommonUtils.catJsonArray, preselects one category, and
     * loads its subcategories. Any JSON error in any entry leaves the spinner unpopulated.
     */
    private void catLoad() {
        try {

            List<KeyPairBoolData> listArray = new ArrayList<>();

            JSONArray jsonArray = CommonUtils.catJsonArray;

            for (int i = 0; i < jsonArray.length(); i++) {

                jsonObject1 = jsonArray.getJSONObject(i);
                categry = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");
                subCatfilterKey = jsonObject1.getString("filter_key");

                KeyPairBoolData item = new KeyPairBoolData();
                item.setName(jsonObject1.getString("name"));
                item.setId(jsonObject1.getInt("id"));
                item.setObject(jsonObject1.getString("filter_key"));
                // With a partner id set, an item is preselected only when its id matches the
                // session category. If none matches, nothing is preselected and categoryiddata
                // keeps its old value. Without a partner id, the first item is preselected
                // instead.
                if (CommonUtils.partner_id != 0) {
                    // A session category that isn't a number throws NumberFormatException. The
                    // outer catch then abandons the whole loop, so the spinner gets no items.
                    if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getActivity()))) {

                        item.setSelected(true);
                        /*for subcategory*/
                        subcatLoad(subCatfilterKey);



                        // The "value" key holds the category name and the "display" key holds its
                        // id, in the same layout the spinner listener builds.
                        JSONObject cat1 = new JSONObject();

                        cat1.put("value", categry);
                        cat1.put("display", categoryid);
                        finalcatId = categoryid;
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(cat1);
                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata = categoryid;
                    }
                } else if (i == 0) {
                    item.setSelected(true);
                    subcatLoad(subCatfilterKey);

                    JSONObject cat1 = new JSONObject();

                    cat1.put("value", categry);
                    cat1.put("display", categoryid);
                    finalcatId = categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(cat1);
                    itemselectedcategory.add(jsonArraycategory);
                    categoryiddata = categoryid;

                }


                listArray.add(item);
            }
            // With categories 4 and 9 selected, this yields "4, 9".
            String key = categoryidlist.toString().replace("[", "").replace("]", "");

            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // An empty selection reopens the spinner and shows a toast, but the code below
                    // still runs and leaves both lists empty. subcatLoad then reuses the previous
                    // filter key.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }

                    // The lists are rebuilt on each change so they hold only the current
                    // selection, not the earlier ones as well.
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {

                            String name = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            // With several items selected, finalcatId, subCatfilterKey and
                            // categoryiddata end up holding the last selected item's values.
                            finalcatId = String.valueOf(items.get(i).getId());


                            try {
                                JSONObject cat1 = new JSONObject();

                                cat1.put("value", name);
                                cat1.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());

                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(cat1);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                // This holds only the current item, so after the loop
                                // categoryid_list reflects just the last selected id, while
                                // categoryidlist holds all of them.
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())
                                };
                                categoryiddata = finalcatId;



                                // The JSONArray constructor that takes an array exists from API 19
                                // on; below that, categoryid_list keeps whatever it held before.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    categoryid_list = new JSONArray(jsoncategorydataid);

                            } catch (JSONException e) {
                            }

                        }

                    }

                    // Unlike the subcategory ids, spaces are kept here, so ids 4 and 9 become "4,
                    // 9".
                    String key = categoryidlist.toString().replace("[", "").replace("]", "");

                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    subcatLoad(subCatfilterKey);

                }
            });
        } catch (Exception e) {

        }

    }
}
