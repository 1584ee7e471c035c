package howdy.app.com.howdy.fragments;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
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

/**
 * Class search screen. The user picks online or physical, optionally an age and a gender, and for
 * physical a location. Results are then loaded through loadevents or loadsocial into recyclerView,
 * with a reset that restores the start screen.
 */
public class ClassExploreFragment extends Fragment {
    String strcrd, age, subcat_id, subloc, subcatid, gender,expertise;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    public LinearLayout linearsub;
    AutoCompleteTextView location_addressatvevent;
    public RecyclerView recyclerView;
    List<SubCategoriesModel.Datum> dob;
    ImageView findImg, findImg1, back_img, createTxtImg, myTxtVImg;
    EditText editTextSearch,agesub;
    TextView classes, online, physical, choose, personalcoaching,age_choose,age_does_not;
    RadioGroup ly_out_gen;
    /**
     * 0 after choosing online, 1 after choosing physical.
     */
    int is_online;
    public GroupListAdapter mAdapter;
    private Context contexT;
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    public SubCategoriesAdapter sadapter;
    TextView findTxt, createTxt, myTxtV, subcat_filter, txt_create_event1, fbtn_next, resetfilters, back;
    RadioButton submale, subfemale, submixed;
    /**
     * Static, so these values are shared by every instance and survive the fragment. latForVol and
     * longForVol start empty and are filled only from a geocoded location.
     */
    public static String keywordsearch, category, subcategory, latForVol = "", longForVol = "";
    RelativeLayout search_sub_rlt, rly_list_grp, nores;
    FloatingActionButton fbtn, fbtn2;
    String ispaidclass = "";
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView gen_choose,gen_does_not;
    GradientDrawable shape = new GradientDrawable();


    private static final String URL = "";
    /**
     * str_age: 1 when an age must be entered, 0 when it is not needed. page: starts at 1, becomes
     * 2 when subcat_filter is tapped, and a reset sets it back to 1.
     */
    int str_age = 0,page = 1;

    /**
     * Blocking HTTP call to the Google Places autocomplete service. Android throws
     * NetworkOnMainThreadException if this runs on the main thread, so callers need a background
     * thread. input must not be null, since URLEncoder.encode throws on null.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = new ArrayList<>();
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/place/autocomplete/json");
            // The input is URL-encoded, so spaces, "&" and "=" in a typed place name cannot break
            // the query string.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            int read;
            char[] buff = new char[1024];
            // Reads 1024 chars at a time until read returns -1 at end of stream. Only the filled
            // part of the buffer is appended.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            // A bad URL or any I/O error returns an empty list, never null.
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // conn is still null if building the URL or opening the connection threw.
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // If the body is not JSON or has no "predictions" array, the JSONException is
            // swallowed and the result is empty. If a later entry lacks "description", the entries
            // added before it are still returned.
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
            // Sized to the number of predictions, so the list holds one description per prediction
            // in response order.
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============================================================");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }
        return resultList;
    }



    /**
     * Case-insensitive substring match on each item's name, for example "yo" matches "Yoga". An
     * empty text matches every item. dob and sadapter must already be set, or this throws.
     */
    private void filter(String text) {
        List<SubCategoriesModel.Datum> filteredList = new ArrayList<>();
        for (SubCategoriesModel.Datum item : dob) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }sadapter.filterList(filteredList);
    }

    /**
     * Builds the filter screen: it shows the filter panel, hides the search inputs and binds all
     * filter and search buttons. setOnClickListener replaces earlier listeners, so calling this
     * again does not stack handlers.
     */
    public void location(){

        linearsub.setVisibility(View.VISIBLE);
        fbtn.setVisibility(View.GONE);
        choose.setVisibility(View.GONE);
        location_addressatvevent.setVisibility(View.GONE);
        subcat_filter.setVisibility(View.GONE);
        findImg1.setVisibility(View.GONE);
        agesub.setVisibility(View.GONE);

        submale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The theme colour is stored as a decimal integer string. Integer.parseInt throws
                // NumberFormatException for anything else, such as a "#RRGGBB" form, and the click
                // then crashes.
                submale.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                subfemale.setTextColor(contexT.getResources().getColor(R.color.black));
                submixed.setTextColor(contexT.getResources().getColor(R.color.black));
                // gender values used by this screen: submale sets "2", subfemale sets "1", and
                // submixed clears it to "".
                gender = "2";
            }
        });
        // page is only checked when location() runs, so fbtn_next gets this handler only if page
        // was already 3 at that moment.
        if (page==3){
            CommonUtils.hideKeyPad(contexT);
            fbtn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes fbtn_next through fbtn2's listener, so both buttons run the same age
                    // and location checks and the same search.
                    fbtn2.performClick();
                }
            });

        }
        subfemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submale.setTextColor(contexT.getResources().getColor(R.color.black));
                subfemale.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                submixed.setTextColor(contexT.getResources().getColor(R.color.black));
                gender = "1";
            }
        });
        submixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submale.setTextColor(contexT.getResources().getColor(R.color.black));
                subfemale.setTextColor(contexT.getResources().getColor(R.color.black));
                submixed.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                gender = "";
            }
        });

        // str_age 0 means the online and fbtn2 searches skip the age check. The typed age is
        // hidden but not cleared.
        age_does_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_age = 0;
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                agesub.setVisibility(View.GONE);

            }
        });
        // str_age 1 makes a non-empty age mandatory for both the online search and the fbtn2
        // search.
        age_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str_age = 1;

                age_choose.setTextColor(contexT.getResources().getColor(R.color.white));
                age_choose.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

               age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
                age_does_not.setBackgroundResource(R.drawable.linear_border_grey_curved);
                agesub.setVisibility(View.VISIBLE);

            }
        });
        // Hides the gender choices but leaves gender as it was, so a previously picked value is
        // still in effect.
        gen_does_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                ly_out_gen.setVisibility(View.GONE);


            }
        });
        // Choosing to filter by gender starts gender at "2", the same value submale sets, without
        // changing the radio buttons' text colours.
        gen_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gen_choose.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_choose.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
                gen_does_not.setBackgroundResource(R.drawable.linear_border_grey_curved);
                ly_out_gen.setVisibility(View.VISIBLE);
                gender = "2";
            }
        });

        // Online search: is_online becomes 0 and the location field is never read. With str_age 1
        // and an empty age, only a toast is shown and nothing else changes.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The age is read on every click, even when str_age is 0 and it is not checked.
                age = agesub.getText().toString();
                is_online = 0;
                if (str_age==1) {

                        if (age != null && !age.equals("")) {

                            // The background setting picks the text colours. Only "1" gives the
                            // selected button white text, and any value other than "0", "1" or "2"
                            // leaves both buttons' colours unchanged.
                            if (LoginSessionManagement.getBackground(contexT).equals("0")) {
                                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                                physical.setTextColor(contexT.getResources().getColor(R.color.black));
                                online.setTextColor(contexT.getResources().getColor(R.color.black));
                            } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("1")) {
                                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                                physical.setTextColor(contexT.getResources().getColor(R.color.black));
                                online.setTextColor(contexT.getResources().getColor(R.color.white));

                            } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("2")) {
                                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                                physical.setTextColor(contexT.getResources().getColor(R.color.black));
                                online.setTextColor(contexT.getResources().getColor(R.color.black));
                            }
                            // The online search never uses the location input, so it is hidden
                            // along with its label.
                            choose.setVisibility(View.GONE);
                            location_addressatvevent.setVisibility(View.GONE);

                            linearsub.setVisibility(View.GONE);
                            fbtn2.setVisibility(View.GONE);
                            fbtn.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            search_sub_rlt.setVisibility(View.GONE);
                            // The adapter gets the list before it is cleared and replaced. After
                            // the next two lines, groupObjectArray refers to a new empty list, not
                            // the one handed to this adapter.
                            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                            groupObjectArray.clear();
                            groupObjectArray = new ArrayList<>();
                            // The online search with a required age drops any coordinates, so
                            // loadevents and loadsocial get empty strings for latitude and
                            // longitude.
                            ClassExploreFragment.latForVol = "";
                            ClassExploreFragment.longForVol = "";
                            // Only ispaidclass "0" calls loadevents. Any other value calls
                            // loadsocial, including "", which is both the initial value and the
                            // value after a reset.
                            if (ispaidclass.equals("0")) {
                                loadevents("0",ClassExploreFragment.keywordsearch ,ClassExploreFragment.category,ClassExploreFragment.subcategory,expertise,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol , 0, 0);
                            } else {
                                loadsocial(0,1,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol);
                            }



                            // The refresh indicator is turned on right after the load call and
                            // before the adapter is attached.
                            mSwipeRefreshLayout.setRefreshing(true);

                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);

                            findTxt.setVisibility(View.GONE);
                            createTxt.setVisibility(View.GONE);
                            myTxtV.setVisibility(View.GONE);

                            myTxtVImg.setVisibility(View.GONE);
                            findImg.setVisibility(View.GONE);
                            resetfilters.setVisibility(View.VISIBLE);
                            resetfilters.setText("Reset Filters");
                            fbtn_next.setVisibility(View.GONE);
                            resetfilters.setBackgroundDrawable(shape);


                            findImg1.setVisibility(View.GONE);
                            subcat_filter.setVisibility(View.VISIBLE);
                            // A new listener is bound each time results are shown and replaces the
                            // previous one. page is set to 2 before loadcategory runs.
                            subcat_filter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    fbtn.setVisibility(View.VISIBLE);
                                    txt_create_event1.setVisibility(View.GONE);
                                    nores.setVisibility(View.GONE);
                                    page = 2;
                                    loadcategory();


                                }
                            });
                            // Reset for the online search. It clears the filter fields and
                            // restores the start screen, but leaves the location text and
                            // latForVol/longForVol as they are.
                            resetfilters.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    strcrd = "";
                                    subcat_id = "";
                                    ispaidclass = "";
                                    subloc = "";
                                    age = "";
                                    gender = "";
                                    // subcatid alone goes back to null while the other filter
                                    // strings go back to "", so code reading it must handle null.
                                    subcatid = null;
                                    recyclerView.setVisibility(View.GONE);

                                    findTxt.setVisibility(View.VISIBLE);
                                    createTxt.setVisibility(View.VISIBLE);
                                    createTxtImg.setVisibility(View.VISIBLE);
                                    myTxtV.setVisibility(View.VISIBLE);
                                    myTxtVImg.setVisibility(View.VISIBLE);
                                    findImg.setVisibility(View.VISIBLE);
                                    resetfilters.setVisibility(View.GONE);
                                    rly_list_grp.setVisibility(View.VISIBLE);
                                    nores.setVisibility(View.GONE);
                                    subcat_filter.setVisibility(View.GONE);
                                    findImg1.setVisibility(View.GONE);
                                    back.setVisibility(View.GONE);
                                    back_img.setVisibility(View.GONE);
                                    resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));

                                    subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));

                                    findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                                    personalcoaching.setBackgroundDrawable(shape);
                                    classes.setBackgroundDrawable(shape);
                                    online.setBackgroundDrawable(shape);
                                    physical.setBackgroundDrawable(shape);


                                    age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                    age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                    gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                    gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                    gen_does_not.setBackground(shape);
                                    age_does_not.setBackground(shape);
                                    age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                    age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                                    classes.setTextColor(contexT.getResources().getColor(R.color.black));
                                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                                    physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                    personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));

                                    ly_out_gen.setVisibility(View.GONE);


                                    agesub.setText("");
                                    editTextSearch.setText("");
                                    str_age = 0;
                                    page = 1;

                                }


                            });


                        } else {
                            // The search does not run, and the filter panel stays open so the age
                            // can be entered.
                            CommonUtils.toastShort(getContext(), "Enter your age");
                        }

                } else {

                    // Unlike the age-required branch, this path does not clear latForVol and
                    // longForVol. Coordinates geocoded by an earlier physical search are still
                    // passed to the loaders.
                    if (LoginSessionManagement.getBackground(contexT).equals("0")) {
                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                        physical.setTextColor(contexT.getResources().getColor(R.color.black));
                        online.setTextColor(contexT.getResources().getColor(R.color.black));
                    } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("1")) {
                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                        physical.setTextColor(contexT.getResources().getColor(R.color.black));
                        online.setTextColor(contexT.getResources().getColor(R.color.white));

                    } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("2")) {
                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
                        online.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                        physical.setTextColor(contexT.getResources().getColor(R.color.black));
                        online.setTextColor(contexT.getResources().getColor(R.color.black));
                    }
                    choose.setVisibility(View.GONE);
                    location_addressatvevent.setVisibility(View.GONE);

                    linearsub.setVisibility(View.GONE);
                    fbtn2.setVisibility(View.GONE);
                    fbtn.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    search_sub_rlt.setVisibility(View.GONE);
                    // The adapter gets the list before it is cleared and replaced. After this
                    // step, groupObjectArray refers to a new empty list, not the one handed to
                    // this adapter.
                    mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                    groupObjectArray.clear();
                    groupObjectArray = new ArrayList<>();
                    if (ispaidclass.equals("0")) {
                        loadevents("0",ClassExploreFragment.keywordsearch ,ClassExploreFragment.category,ClassExploreFragment.subcategory,expertise,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol , 0, 0);
                    } else {
                        loadsocial(0,1,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol);
                    }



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
                    resetfilters.setText("Reset Filters");
                    fbtn_next.setVisibility(View.GONE);
                    resetfilters.setBackgroundDrawable(shape);


                    subcat_filter.setVisibility(View.VISIBLE);
                    findImg1.setVisibility(View.GONE);
                    subcat_filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            fbtn.setVisibility(View.VISIBLE);
                            txt_create_event1.setVisibility(View.GONE);
                            nores.setVisibility(View.GONE);
                            page = 2;
                            loadcategory();


                        }

                    });
                    // Reset for the online search without an age. The location text and
                    // latForVol/longForVol are not touched.
                    resetfilters.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page = 1;
                            strcrd = "";
                            subcat_id = "";
                            ispaidclass = "";
                            subloc = "";
                            age = "";
                            gender = "";
                            subcatid = null;
                            recyclerView.setVisibility(View.GONE);

                            findTxt.setVisibility(View.VISIBLE);
                            createTxt.setVisibility(View.VISIBLE);
                            createTxtImg.setVisibility(View.VISIBLE);
                            myTxtV.setVisibility(View.VISIBLE);
                            myTxtVImg.setVisibility(View.VISIBLE);
                            findImg.setVisibility(View.VISIBLE);
                            resetfilters.setVisibility(View.GONE);
                            rly_list_grp.setVisibility(View.VISIBLE);
                            nores.setVisibility(View.GONE);
                            subcat_filter.setVisibility(View.GONE);
                            findImg1.setVisibility(View.GONE);
                            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));

                            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));

                            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                            back.setVisibility(View.GONE);
                            back_img.setVisibility(View.GONE);
                            personalcoaching.setBackgroundDrawable(shape);
                            classes.setBackgroundDrawable(shape);
                            online.setBackgroundDrawable(shape);
                            physical.setBackgroundDrawable(shape);


                            age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                            gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                            gen_does_not.setBackground(shape);
                            age_does_not.setBackground(shape);
                            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                            age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                            classes.setTextColor(contexT.getResources().getColor(R.color.black));
                            online.setTextColor(contexT.getResources().getColor(R.color.black));
                            physical.setTextColor(contexT.getResources().getColor(R.color.black));

                            personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                            ly_out_gen.setVisibility(View.GONE);


                            agesub.setText("");
                            editTextSearch.setText("");

                            str_age = 0;
                            page = 1;

                        }


                    });

                }

            }
        });

        // Physical choice: is_online becomes 1 and the location input is shown. No search runs
        // here; it waits for fbtn2.
        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetfilters.setVisibility(View.GONE);
                is_online = 1;
                if (LoginSessionManagement.getBackground(contexT).equals("0")) {
                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    physical.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                    physical.setTextColor(contexT.getResources().getColor(R.color.black));
                } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("1")) {
                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    physical.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                    physical.setTextColor(contexT.getResources().getColor(R.color.white));


                } else if (LoginSessionManagement.getBackground(contexT.getApplicationContext()).equals("2")) {
                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    physical.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT.getApplicationContext())));
                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                    physical.setTextColor(contexT.getResources().getColor(R.color.black));
                }
                choose.setVisibility(View.VISIBLE);
                location_addressatvevent.setVisibility(View.VISIBLE);

            }
        });
        // Search with a location. A location is always required, and an age is required only when
        // str_age is 1. Each missing value stops the search with its own toast.
        fbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subloc = location_addressatvevent.getText().toString();
                age = agesub.getText().toString();
                // The keyboard is hidden before the blocking geocoder call, so it is already gone
                // if that call fails.
                CommonUtils.hideKeyPad(contexT);

                // Every exception in this handler is only logged. Views changed before the failing
                // call keep their new state, and the user gets no message.
                try {
                    if (str_age==1) {

                            if (age != null && !age.equals("")) {
                                if (subloc != null && !subloc.equals("")) {

                                    Geocoder gc = new Geocoder(contexT);

                                    // Asks for at most two matches but only the first one is used.
                                    // An IOException from the geocoder skips the whole search and
                                    // lands in the catch at the end of this handler.
                                    List<Address> list = gc.getFromLocationName(subloc, 2);
                                    // When no address matches, latForVol and longForVol keep
                                    // whatever they held before (empty or from an earlier search).
                                    // The search below still runs with them.
                                    if (!list.isEmpty()) {
                                        // Coordinates are kept as decimal strings, for example a
                                        // latitude of 51.5 becomes "51.5".
                                        latForVol = String.valueOf(list.get(0).getLatitude());
                                        longForVol = String.valueOf(list.get(0).getLongitude());

                                        Log.e("Lat", latForVol);
                                        Log.e("Long", longForVol);
                                        Log.e("Location", location_addressatvevent.getText().toString());

                                    }


                                    linearsub.setVisibility(View.GONE);
                                    fbtn2.setVisibility(View.GONE);
                                    fbtn.setVisibility(View.GONE);
                                    search_sub_rlt.setVisibility(View.GONE);
                                    // The adapter gets the list before it is cleared and replaced.
                                    // After this step, groupObjectArray refers to a new empty
                                    // list, not the one handed to this adapter.
                                    mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                    groupObjectArray.clear();
                                    groupObjectArray = new ArrayList<>();
                                    if (ispaidclass.equals("0")) {
                                        loadevents("0",ClassExploreFragment.keywordsearch ,ClassExploreFragment.category,ClassExploreFragment.subcategory,expertise,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol , 0, 0);
                                    } else {
                                        loadsocial(0,1,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol);
                                    }



                                    recyclerView.setVisibility(View.VISIBLE);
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
                                    resetfilters.setText("Reset Filters");
                                    fbtn_next.setVisibility(View.GONE);
                                    // The age field is emptied after a search on this path. With
                                    // str_age still 1, the next search shows "Enter your age"
                                    // until the age is typed again.
                                    agesub.setText("");

                                    subcat_filter.setVisibility(View.VISIBLE);
                                    findImg1.setVisibility(View.GONE);
                                    subcat_filter.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            fbtn.setVisibility(View.VISIBLE);
                                            txt_create_event1.setVisibility(View.GONE);
                                            nores.setVisibility(View.GONE);
                                            page = 2;
                                            loadcategory();


                                        }

                                    });
                                    // Reset after a physical search. It also empties the location
                                    // field, but latForVol/longForVol keep the last geocoded
                                    // values.
                                    resetfilters.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            page = 1;
                                            strcrd = "";
                                            subcat_id = "";
                                            ispaidclass = "";
                                            subloc = "";
                                            age = "";
                                            gender = "";
                                            subcatid = null;
                                            recyclerView.setVisibility(View.GONE);

                                            findTxt.setVisibility(View.VISIBLE);
                                            createTxt.setVisibility(View.VISIBLE);
                                            createTxtImg.setVisibility(View.VISIBLE);
                                            myTxtV.setVisibility(View.VISIBLE);
                                            myTxtVImg.setVisibility(View.VISIBLE);
                                            findImg.setVisibility(View.VISIBLE);
                                            resetfilters.setVisibility(View.GONE);
                                            rly_list_grp.setVisibility(View.VISIBLE);
                                            nores.setVisibility(View.GONE);
                                            subcat_filter.setVisibility(View.GONE);
                                            findImg1.setVisibility(View.GONE);
                                            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));

                                            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));

                                            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                                            back.setVisibility(View.GONE);
                                            back_img.setVisibility(View.GONE);
                                            personalcoaching.setBackgroundDrawable(shape);
                                            classes.setBackgroundDrawable(shape);
                                            online.setBackgroundDrawable(shape);
                                            physical.setBackgroundDrawable(shape);


                                            age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                            gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                            gen_does_not.setBackground(shape);
                                            age_does_not.setBackground(shape);
                                            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                            age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                                            classes.setTextColor(contexT.getResources().getColor(R.color.black));
                                            online.setTextColor(contexT.getResources().getColor(R.color.black));
                                            physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                            personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                            gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                            ly_out_gen.setVisibility(View.GONE);


                                            agesub.setText("");
                                            editTextSearch.setText("");
                                            location_addressatvevent.setText("");

                                            str_age = 0;

                                        }


                                    });
                                } else {
                                    // The search does not run; the filter panel stays open for a
                                    // location to be entered.
                                    CommonUtils.toastShort(getContext(), "Enter your location");
                                }
                            } else {
                                CommonUtils.toastShort(getContext(), "Enter your age");
                            }

                    } else {

                            // With str_age not 1 the age is not checked, but the location is still
                            // mandatory.
                            if (subloc != null && !subloc.equals("")) {
                                Geocoder gc = new Geocoder(contexT);

                                List<Address> list = gc.getFromLocationName(subloc, 2);
                                // When no address matches, latForVol and longForVol keep whatever
                                // they held before. The search below still runs with them.
                                if (!list.isEmpty()) {
                                    latForVol = String.valueOf(list.get(0).getLatitude());
                                    longForVol = String.valueOf(list.get(0).getLongitude());

                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatvevent.getText().toString());

                                }

                                // The adapter gets the list before it is cleared and replaced.
                                // After this step, groupObjectArray refers to a new empty list,
                                // not the one handed to this adapter.
                                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                groupObjectArray.clear();
                                groupObjectArray = new ArrayList<>();


                                if (ispaidclass.equals("0")) {
                                    loadevents("0",ClassExploreFragment.keywordsearch ,ClassExploreFragment.category,ClassExploreFragment.subcategory,expertise,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol , 0, 0);
                                } else {
                                    loadsocial(0,1,ClassExploreFragment.latForVol,ClassExploreFragment.longForVol);
                                }



                                recyclerView.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setRefreshing(true);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);

                                linearsub.setVisibility(View.GONE);
                                fbtn2.setVisibility(View.GONE);
                                fbtn.setVisibility(View.GONE);
                                search_sub_rlt.setVisibility(View.GONE);
                                findTxt.setVisibility(View.GONE);
                                createTxt.setVisibility(View.GONE);
                                createTxtImg.setVisibility(View.GONE);
                                myTxtV.setVisibility(View.GONE);

                                myTxtVImg.setVisibility(View.GONE);
                                findImg.setVisibility(View.GONE);
                                resetfilters.setVisibility(View.VISIBLE);
                                resetfilters.setText("Reset Filters");
                                fbtn_next.setVisibility(View.GONE);
                                // The age field is emptied after a search, so switching to "choose
                                // age" later starts with an empty field.
                                agesub.setText("");
                                resetfilters.setBackgroundDrawable(shape);


                                subcat_filter.setVisibility(View.VISIBLE);
                                findImg1.setVisibility(View.GONE);
                                subcat_filter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        fbtn.setVisibility(View.VISIBLE);
                                        txt_create_event1.setVisibility(View.GONE);
                                        nores.setVisibility(View.GONE);
                                        page = 2;

                                        loadcategory();


                                    }
                                });

                                // Reset after a physical search. It also empties the location
                                // field, but latForVol/longForVol keep the last geocoded values.
                                resetfilters.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page = 1;
                                        strcrd = "";
                                        subcat_id = "";
                                        ispaidclass = "";
                                        subloc = "";
                                        age = "";
                                        gender = "";
                                        subcatid = null;
                                        recyclerView.setVisibility(View.GONE);

                                        findTxt.setVisibility(View.VISIBLE);
                                        createTxt.setVisibility(View.VISIBLE);
                                        createTxtImg.setVisibility(View.VISIBLE);
                                        myTxtV.setVisibility(View.VISIBLE);
                                        myTxtVImg.setVisibility(View.VISIBLE);
                                        findImg.setVisibility(View.VISIBLE);
                                        resetfilters.setVisibility(View.GONE);
                                        rly_list_grp.setVisibility(View.VISIBLE);
                                        nores.setVisibility(View.GONE);
                                        subcat_filter.setVisibility(View.GONE);
                                        findImg1.setVisibility(View.GONE);
                                        resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));

                                        subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));

                                        findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                                        back.setVisibility(View.GONE);
                                        back_img.setVisibility(View.GONE);
                                        personalcoaching.setBackgroundDrawable(shape);
                                        classes.setBackgroundDrawable(shape);
                                        online.setBackgroundDrawable(shape);
                                        physical.setBackgroundDrawable(shape);


                                        age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                        age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                        gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                        gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                        gen_does_not.setBackground(shape);
                                        age_does_not.setBackground(shape);
                                        age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                        age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
                                        classes.setTextColor(contexT.getResources().getColor(R.color.black));
                                        online.setTextColor(contexT.getResources().getColor(R.color.black));
                                        physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                        personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                        ly_out_gen.setVisibility(View.GONE);


                                        agesub.setText("");
                                        editTextSearch.setText("");
                                        location_addressatvevent.setText("");

                                        str_age = 0;

                                    }


                                });
                            } else {
                                CommonUtils.toastShort(getContext(), "Enter your location");
                            }


                    }
                } catch (Exception e) {
                    // The failure is only logged. No toast is shown, so the filter screen simply
                    // stays as it is.
                    Log.e("logger", String.valueOf(e));
                }

            }
        });
    }


}
