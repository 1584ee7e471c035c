package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
import howdy.app.com.howdy.adapters.SubCategoriesAdapter;
import howdy.app.com.howdy.adapters.SubCategoriesModel;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GroupExploreFragment extends Fragment {

    EditText editTextSearch;
    ImageView findImg, findImg1;

    TextView myTxtV, createTxt, findTxt;
    ImageView myTxtVImg, createTxtImg, back_img;
    String strcrd, expertise;
    private static final String URL ="";

    public SubCategoriesAdapter sadapter;
    RelativeLayout nores;
    RecyclerView recyclerViewsub;
    SubCategoriesModel model;
    ProgressDialog dialog;
    List<SubCategoriesModel.Datum> dob;

    AutoCompleteTextView location_addressatvevent;
    String select_CatName;
    FloatingActionButton fbtn, fbtn2;
    TextView subcat_filter, fbtn_next;

    public LinearLayout linearsub;
    EditText agesub;
    String subcat_id, subcatid;
    String subloc;

    public RecyclerView recyclerView;
    public GroupListAdapterNew mAdapter;

    SwipeRefreshLayout mSwipeRefreshLayout;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    private Context contexT;
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    public static String keywordsearch, category, subcategory, longForVol, latForVol, subcat, categoryiddata, passexpertise,subcategoryid1;
    RelativeLayout search_sub_rlt;
    public int keyset;
    int backpress = 0;
    TextView resetfilters,choose,back;
    int str = 0, page = 1;

    public void loadcategory() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.events.example/api/v1/subcategories/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        dialog = new ProgressDialog(getContext());
        dialog.setMax(100);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // Set before the request is sent, so it stays 1 even if the call fails.
        backpress = 1;
        Api api = retrofit.create(Api.class);
        Call<SubCategoriesModel> call = api.getJson(strcrd, LoginSessionManagement.getAccessToken(contexT));
        // Retrofit delivers these callbacks on the Android main thread, so the views below are
        // updated directly.
        call.enqueue(new Callback<SubCategoriesModel>() {
            @Override
            public void onResponse(Call<SubCategoriesModel> call, retrofit2.Response<SubCategoriesModel> response) {
                // The dialog is closed in both callbacks so the spinner ends with the request
                // either way.
                dialog.dismiss();
                model = response.body();
                dob = model.getData();
                Log.e("grp", String.valueOf(dob));
                sadapter = new SubCategoriesAdapter(getContext(), dob, select_CatName);
                search_sub_rlt.setVisibility(View.VISIBLE);
                recyclerViewsub.setAdapter(sadapter);
                resetfilters.setVisibility(View.GONE);
                subcat_filter.setVisibility(View.GONE);
                findImg1.setVisibility(View.GONE);
                fbtn_next.setVisibility(View.VISIBLE);
                nores.setVisibility(View.GONE);
                fbtn_next.setText("Done");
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
                    // The no-results panel comes back on Back only while str is 0.
                    if(str == 0){
                        nores.setVisibility(View.VISIBLE);
                    }
                    }
                });
                // setOnClickListener replaces earlier listeners, but addTextChangedListener adds
                // to them, so every completed load adds one more filter call per edit.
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

                // Only true on a reload after fbtn has been tapped once, because fbtn's listener
                // sets page to 2. On the first load Done gets no listener here; afterwards it just
                // forwards to fbtn.
                if (page == 2) {
                    CommonUtils.hideKeyPad(contexT);
                    fbtn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fbtn.performClick();
                        }
                    });
                }

                // Each completed load replaces this listener, so it always sees the latest
                // sadapter.
                fbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        linearsub.setVisibility(View.GONE);
                        agesub.setVisibility(View.GONE);
                        CommonUtils.hideKeyPad(contexT);
                        fbtn_next.setVisibility(View.GONE);
                        // Set before the selection is checked, so even a tap with nothing selected
                        // makes later loads wire Done to fbtn.
                        page = 2;
                        // The selection list is turned into the subcategory id string. If it
                        // prints as "[3, 7]", stripping brackets and whitespace gives "3,7", and
                        // it is then sent quoted as "\"3,7\"".
                        if (sadapter.getArrayList().size() > 0) {
                            subcat_id = String.valueOf(sadapter.getArrayList());
                            subcatid = subcat_id.replaceAll("\\[", "").replaceAll("\\]", "");
                            subcatid = subcatid.replaceAll("\\s", "");
                            subcatid = "\"" + subcatid + "\"";
                            Log.e("polin",subcatid);
                            fbtn.setVisibility(View.GONE);
                            linearsub.setVisibility(View.VISIBLE);
                            choose.setVisibility(View.GONE);
                            location_addressatvevent.setVisibility(View.GONE);
                            subloc = location_addressatvevent.getText().toString();
                            // An empty location skips geocoding. latForVol and longForVol are
                            // static, so they keep whatever an earlier search left in them, or
                            // null if none ever did.
                            if (!subloc.equals("")) {
                                Geocoder coder = new Geocoder(contexT);
                                List<Address> address;
                                try {
                                    // Asks for at most two matches but only the first is used. An
                                    // empty result or an IOException leaves the previous
                                    // coordinates in place.
                                    address = coder.getFromLocationName(subloc, 2);
                                    if (!address.isEmpty()) {

                                        latForVol = String.valueOf(address.get(0).getLatitude());
                                        longForVol = String.valueOf(address.get(0).getLongitude());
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
                            recyclerView.setVisibility(View.VISIBLE);
                            search_sub_rlt.setVisibility(View.GONE);
                            mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
                            groupObjectArray.clear();
                            groupObjectArray = new ArrayList<>();
                            // This first request passes expertise rather than passexpertise and
                            // uses 0, 0 for the last two arguments, while loaditer uses 1 and
                            // keyset.
                            loadevents("0",keywordsearch,category,subcategory,expertise,latForVol,longForVol,0,0);
                            mSwipeRefreshLayout.setRefreshing(true);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);
                            findTxt.setVisibility(View.GONE);
                            createTxt.setVisibility(View.GONE);
                            createTxtImg.setVisibility(View.GONE);
                            myTxtV.setVisibility(View.GONE);
                            myTxtVImg.setVisibility(View.GONE);
                            findImg.setVisibility(View.GONE);
                            resetfilters.setVisibility(View.VISIBLE);
                            fbtn_next.setVisibility(View.GONE);
                            subcat_filter.setVisibility(View.VISIBLE);
                            findImg1.setVisibility(View.GONE);

                        } else {
                            CommonUtils.toastShort(getContext(), "Select Any Sub Catergory");
                        }

                        Log.e("testing", String.valueOf(sadapter.getArrayList()));

                    }

                });

            }

            @Override
            public void onFailure(Call<SubCategoriesModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("Error", t.getMessage());
            }

        });

    }

    // Queries the Places autocomplete service; returns null on connection errors.
    public static ArrayList<String> autocomplete(String input) {
        // Stays null on connection or URL errors, which is what callers receive in that case.
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place");
            sb.append("/autocomplete");
            sb.append("/json");
            // UTF-8 encoding keeps spaces and symbols in the typed text from breaking the query
            // string. A null input throws NullPointerException.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            int read;
            // The body is read in 1024-char chunks until read returns -1 at end of stream.
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // Runs on both the success and error paths, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }

        // If parsing fails before the list is created, null is returned; if it fails partway, the
        // descriptions read so far are returned.
        try {
            JSONObject
                    jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
            // Sized to the number of predictions, so an empty "predictions" array yields an empty
            // list, not null.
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


        /**
         * keyset chooses which static filter fields are sent. A keyset not listed here, including
         * 0, sends no request.
         */
        public void loaditer(String count){
        // Keysets 1 to 8 send "0" for both coordinates; keysets 9 and up send the geocoded
        // latForVol and longForVol.
        if(keyset == 1){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 2){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 3){
            // The subcategory here is the four-character string "null", not a Java null.
            loadevents(count,"","11","null",passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 4){
            loadevents(count,"",categoryiddata,"null",passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 5){
            loadevents(count,keywordsearch,categoryiddata,subcat,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 8){
            loadevents(count,keywordsearch,categoryiddata,subcategory,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 7){
            loadevents(count,keywordsearch,categoryiddata,subcat,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 6){
            loadevents(count,keywordsearch,categoryiddata,subcategory,passexpertise,"0","0",1,keyset);
        }
        else if(keyset == 9){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 10){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 11){
            loadevents(count,keywordsearch,categoryiddata,subcategoryid1,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 12){
            loadevents(count,keywordsearch,categoryiddata,subcat,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 16){
            loadevents(count,keywordsearch,category,subcategory,passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 15){
            loadevents(count,keywordsearch,categoryiddata,"null",passexpertise,latForVol,longForVol,1,keyset);
        }
        else if(keyset == 14){
            // Keysets 14 and 13 send "0" for expertise instead of passexpertise.
            loadevents(count,keywordsearch,categoryiddata,subcat,"0",latForVol,longForVol,1,keyset);
        }
        else if(keyset == 13){
            loadevents(count,keywordsearch,categoryiddata,subcategory,"0",latForVol,longForVol,1,keyset);
        }
        else if(keyset == 17){
            loadevents(count,keywordsearch,categoryiddata,subcategory,passexpertise,latForVol,longForVol,1,keyset);
        }
    }
}
