package howdy.app.com.howdy.fragments;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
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
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
import howdy.app.com.howdy.adapters.SubCategoriesAdapter;
import howdy.app.com.howdy.adapters.SubCategoriesModel;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Group explore screen with a filter flow: online or physical, age, gender, location and
 * subcategory. The filter handlers set the fields below and load the matching list with
 * loadevents.
 */
public class GroupExploreFragment extends Fragment {
    /**
     * Static, so these values are shared by every instance of this fragment. They are passed
     * unchanged into each loadevents call below.
     */
    public static String category, subcategory, keywordsearch;
    /**
     * Coordinates as decimal strings. The online search sets both to "". The physical search takes
     * them from the first geocoder match.
     */
    public static String latForVol, longForVol;
    String expertise;
    /**
     * Filter values that every reset handler sets back to "".
     */
    String ispaidgrp, strcrd, subcat_id, subloc, age;
    private Context contexT;
    TextView findTxt;
    TextView back;
    ImageView findImg, findImg1, back_img;
    EditText editTextSearch;
    TextView myTxtV, createTxt, exploreall, subcat_filter;
    ImageView myTxtVImg, createTxtImg;
    public RecyclerView recyclerView;
    TextView txt_create_event1, age_choose,age_does_not,choose,online,physical,gen_does_not,gen_choose,fbtn_next;
    TextView resetfilters;
    FloatingActionButton fbtn,fbtn2;
    EditText agesub;
    public SubCategoriesAdapter sadapter;
    String subcatid;
    public LinearLayout linearsub;
    /**
     * The full subcategory list. filter() always reads from it, so narrowing the shown list never
     * loses entries.
     */
    List<SubCategoriesModel.Datum> dob;
    TextView groupgrp,membershipgrp;
    AutoCompleteTextView location_addressatvevent;
    /**
     * Set to 0 by the online button and 1 by the physical button.
     */
    int is_online;
    RadioGroup ly_out_gen;
    RadioButton submale,subfemale,submixed;
    public GroupListAdapterNew mAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RelativeLayout nores, rly_list_grp, search_sub_rlt;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    /**
     * Gender codes set below: "2" by the male button and by gen_choose, "1" by the female button,
     * and "" by the mixed button and by every reset.
     */
    String gender = "0";
    /**
     * Screen step. It starts at 1 and returns to 1 on reset. It becomes 2 when the subcategory
     * filter opens. location() checks for 3 to wire fbtn_next.
     */
    int page = 1;
    /**
     * 0 means age does not matter. 1 means a non-empty age is required before either search runs.
     */
    int str_age = 0;
    /**
     * One drawable instance used as a background by four views in the reset handlers.
     */
    GradientDrawable shape=new GradientDrawable();


    // Narrows the subcategory list to the entries whose name contains the given text
    private void filter(String text) {
        // Case-insensitive substring match. An empty text matches every entry, so clearing the box
        // restores the full list.
        List<SubCategoriesModel.Datum> filteredStudentList = new ArrayList<>();
        for (SubCategoriesModel.Datum student : dob) {
            if (student.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredStudentList.add(student);
            }
        }
        // The adapter gets a new list on each call, and dob itself is never changed.
        sadapter.filterList(filteredStudentList);
    }



    /**
     * Sets up the filter screen and wires all its handlers. Calling it again replaces the click
     * listeners, but each call adds one more text watcher to agesub.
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
                // The theme color is stored as a decimal string. Integer.parseInt throws
                // NumberFormatException if the stored value is not a plain integer.
                submale.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                subfemale.setTextColor(contexT.getResources().getColor(R.color.black));
                submixed.setTextColor(contexT.getResources().getColor(R.color.black));

                // Male uses code "2", the same code gen_choose sets on its own.
                gender="2";
            }
        });

        subfemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submale.setTextColor(contexT.getResources().getColor(R.color.black));
                subfemale.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                submixed.setTextColor(contexT.getResources().getColor(R.color.black));
                // Female uses code "1".
                gender="1";
            }
        });

        submixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submale.setTextColor(contexT.getResources().getColor(R.color.black));
                subfemale.setTextColor(contexT.getResources().getColor(R.color.black));
                submixed.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                // Mixed sends "", the same value a reset leaves, so mixed and no gender filter
                // look the same to loadevents.
                gender="";
            }
        });


        age_does_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the check is turned off. Any text in agesub stays, and the online and
                // location searches still read it into age.
                str_age=0;
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                agesub.setVisibility(View.GONE);
            }
        });

        age_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_age=1;
                age_choose.setTextColor(contexT.getResources().getColor(R.color.white));
                age_choose.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
                age_does_not.setBackgroundResource(R.drawable.linear_border_grey_curved);
                agesub.setVisibility(View.VISIBLE);
            }
        });


        gen_does_not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
                // Hiding the radio group leaves gender as the last button set it.
                ly_out_gen.setVisibility(View.GONE);
            }
        });

        gen_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gen_choose.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_choose.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
                gen_does_not.setBackgroundResource(R.drawable.linear_border_grey_curved);
                ly_out_gen.setVisibility(View.VISIBLE);
                // Picking a specific gender starts with male's code "2" until a radio button
                // changes it.
                gender="2";
            }
        });

        // Read once, when location() runs. fbtn_next forwards to fbtn2 only if page was already 3
        // at that moment.
        if(page==3){
            CommonUtils.hideKeyPad(contexT);
            fbtn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fbtn2.performClick();
                }
            });
        }

        agesub.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString().toLowerCase();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps age in step with the field. The search buttons still re-read agesub
                // directly before checking it.
                age = s.toString();
            }
        });



        // Online search: is_online is 0 and the coordinates are blanked, so loadevents gets no
        // location.
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read straight from the field so the check below sees the current text even if no
                // watcher event has fired.
                age=agesub.getText().toString();
                linearsub.setVisibility(View.VISIBLE);
                fbtn.setVisibility(View.GONE);
                choose.setVisibility(View.GONE);
                location_addressatvevent.setVisibility(View.GONE);
                subcat_filter.setVisibility(View.GONE);
                findImg1.setVisibility(View.GONE);
                is_online = 0;

                // The age is required only when "choose age" is active. Otherwise the else branch
                // searches without checking.
                if(str_age==1){
                    if (age != null && !age.equals("")) {

                        choose.setVisibility(View.GONE);
                        location_addressatvevent.setVisibility(View.GONE);
                        linearsub.setVisibility(View.GONE);
                        fbtn2.setVisibility(View.GONE);
                        fbtn.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        search_sub_rlt.setVisibility(View.GONE);
                        mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);

                        groupObjectArray.clear();
                        groupObjectArray = new ArrayList<>();
                        // Cleared so that coordinates from an earlier physical search are not sent
                        // with an online search.
                        latForVol = "";
                        longForVol = "";

                        loadevents("0", keywordsearch, category, subcategory,expertise,latForVol, longForVol ,0,0);

                        // Shows the refresh spinner while the request made just above is pending.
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


                        findImg1.setVisibility(View.GONE);
                        subcat_filter.setVisibility(View.VISIBLE);
                        // Set again on each search, replacing the earlier listener. page moves to
                        // 2 before the subcategory list loads.
                        subcat_filter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fbtn.setVisibility(View.VISIBLE);
                                txt_create_event1.setVisibility(View.GONE);
                                page = 2;
                                loadcategory();
                            }
                        });


                        // In this branch the click comes after loadevents. In the else branch it
                        // comes before the list is cleared.
                        exploreall.performClick();

                        // Restores the start screen and clears the filter values. Unlike the
                        // location search's reset, it leaves editTextSearch and the location text
                        // as they are.
                        resetfilters.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                strcrd = "";
                                subcat_id = "";
                                ispaidgrp = "";
                                subloc = "";
                                age = "";
                                gender="";
                                subcatid=null;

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

                                // The shape backgrounds below are replaced a few lines later:
                                // online and physical get the grey border, and the two "does not"
                                // buttons get the theme color.
                                online.setBackgroundDrawable(shape);
                                physical.setBackgroundDrawable(shape);
                                gen_does_not.setBackground(shape);
                                age_does_not.setBackground(shape);

                                membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                online.setTextColor(contexT.getResources().getColor(R.color.black));
                                physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                // Reset marks "does not matter" as selected for both age and
                                // gender.
                                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                                age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                agesub.setText("");

                                // Back to step 1, so page==3 no longer holds the next time
                                // location() runs.
                                page=1;

                            }
                        });
                    } else{
                        // The screen stays as it is, so the user can type an age and press again.
                        CommonUtils.toastShort(getContext(),"Enter your age");
                    }
                }else{
                    choose.setVisibility(View.GONE);
                    location_addressatvevent.setVisibility(View.GONE);
                    linearsub.setVisibility(View.GONE);
                    fbtn2.setVisibility(View.GONE);
                    fbtn.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    search_sub_rlt.setVisibility(View.GONE);
                    mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
                    // exploreall is clicked before groupObjectArray is cleared and loadevents
                    // runs, the reverse of the age branch.
                    exploreall.performClick();


                    groupObjectArray.clear();
                    groupObjectArray = new ArrayList<>();
                    latForVol = "";
                    // Same coordinate clearing as the age branch, so an online search never
                    // carries a location.
                    longForVol = "";


                    loadevents("0", keywordsearch, category, subcategory,expertise,latForVol, longForVol ,0,0);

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


                    findImg1.setVisibility(View.GONE);
                    subcat_filter.setVisibility(View.VISIBLE);
                    subcat_filter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fbtn.setVisibility(View.VISIBLE);
                            txt_create_event1.setVisibility(View.GONE);
                            page = 2;
                            loadcategory();
                        }
                    });



                    // Same reset as the age branch: the search box and location text are left
                    // untouched.
                    resetfilters.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            strcrd = "";
                            subcat_id = "";
                            ispaidgrp = "";
                            subloc = "";
                            age = "";
                            gender="";
                            subcatid=null;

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

                            online.setBackgroundDrawable(shape);
                            physical.setBackgroundDrawable(shape);
                            gen_does_not.setBackground(shape);
                            age_does_not.setBackground(shape);

                            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                            membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                            groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            online.setTextColor(contexT.getResources().getColor(R.color.black));
                            physical.setTextColor(contexT.getResources().getColor(R.color.black));

                            online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                            physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                            gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                            age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                            agesub.setText("");


                            page=1;

                        }
                    });

                }




            }
        });


        // Physical search: sets is_online to 1 and shows the location input plus fbtn2, which runs
        // the geocoded search.
        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_online = 1;
                // Background "1" gets white text on the theme color, while "0" and "2" use black.
                // Any other value leaves the styling as it was but still shows the inputs.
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
                fbtn2.setVisibility(View.VISIBLE);
            }
        });


        // Geocodes the typed place and loads groups near it. A non-empty location is always
        // required, and a non-empty age is required only when str_age is 1.
        fbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the keypad is hidden and before any check, so the empty-location
                // test sees the current text.
                subloc = location_addressatvevent.getText().toString();
                CommonUtils.hideKeyPad(contexT);
                age=agesub.getText().toString();
                // Every exception, including an IOException from the Geocoder, ends here. It is
                // only logged and the user gets no message.
                try {

                    if(str_age==1){

                        if (age != null && !age.equals("")) {
                            if (subloc != null && !subloc.equals("")) {

                                List<Address> currentLocAddress = null;
                                Geocoder geocoder = new Geocoder(contexT);
                                // Asks for up to two matches. Only the first one is used.
                                currentLocAddress = geocoder.getFromLocationName(subloc, 2);

                                // With no match the coordinates keep their earlier values: ""
                                // after an online search, or the last place found.
                                if (!currentLocAddress.isEmpty()) {
                                    latForVol = String.valueOf(currentLocAddress.get(0).getLatitude());
                                    longForVol = String.valueOf(currentLocAddress.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatvevent.getText().toString());

                                }

                                linearsub.setVisibility(View.GONE);
                                fbtn2.setVisibility(View.GONE);

                                fbtn.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                search_sub_rlt.setVisibility(View.GONE);
                                mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);


                                groupObjectArray.clear();
                                groupObjectArray = new ArrayList<>();


                                // Uses whatever coordinates are current, including the kept ones
                                // when the lookup found nothing.
                                loadevents("0", keywordsearch, category, subcategory,expertise,latForVol, longForVol,0,0);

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
                                // Empties the age field and drops str_age to 0, so a repeat search
                                // from this state skips the age check.
                                agesub.setText("");

                                str_age=0;

                                findImg1.setVisibility(View.GONE);
                                subcat_filter.setVisibility(View.VISIBLE);
                                subcat_filter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        fbtn.setVisibility(View.VISIBLE);
                                        txt_create_event1.setVisibility(View.GONE);
                                        page = 2;
                                        loadcategory();
                                    }
                                });

                                // This reset also empties editTextSearch and the location field,
                                // so the next physical search starts blank.
                                resetfilters.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        strcrd = "";
                                        subcat_id = "";
                                        ispaidgrp = "";
                                        subloc = "";
                                        age = "";
                                        gender="";
                                        subcatid=null;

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

                                        online.setBackgroundDrawable(shape);
                                        physical.setBackgroundDrawable(shape);
                                        gen_does_not.setBackground(shape);
                                        age_does_not.setBackground(shape);

                                        membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                        membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                        groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        online.setTextColor(contexT.getResources().getColor(R.color.black));
                                        physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                        online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                        age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                        gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                        gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                                        age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                        age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        agesub.setText("");

                                        editTextSearch.setText("");
                                        location_addressatvevent.setText("");

                                        // Back to step 1 so the fbtn_next wiring in location()
                                        // depends on page reaching 3 again.
                                        page = 1;

                                    }
                                });

                            }else{
                                // Nothing else changes, so the filter panel stays open for input.
                                CommonUtils.toastShort(getContext(),"Enter your location");
                            }
                        }else{
                            // Checked before the location, so with both missing only the age
                            // message shows.
                            CommonUtils.toastShort(getContext(),"Enter your age");
                        }
                    }else{

                        // No age check in this branch. Only the location has to be non-empty.
                        if (subloc != null && !subloc.equals("")) {

                            List<Address> currentLocAddress = null;
                            Geocoder geocoder = new Geocoder(contexT);
                            currentLocAddress = geocoder.getFromLocationName(subloc, 2);

                            // As in the age branch, an empty result keeps the earlier coordinates.
                            if (!currentLocAddress.isEmpty()) {
                                latForVol = String.valueOf(currentLocAddress.get(0).getLatitude());
                                longForVol = String.valueOf(currentLocAddress.get(0).getLongitude());
                                Log.e("Lat", latForVol);
                                Log.e("Long", longForVol);
                                Log.e("Location", location_addressatvevent.getText().toString());

                            }

                            linearsub.setVisibility(View.GONE);
                            fbtn2.setVisibility(View.GONE);

                            fbtn.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            search_sub_rlt.setVisibility(View.GONE);
                            mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);


                            groupObjectArray.clear();
                            groupObjectArray = new ArrayList<>();


                            loadevents("0", keywordsearch, category, subcategory,expertise,latForVol, longForVol,0,0);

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
                            // The age field is emptied here too, though str_age is already 0 on
                            // this path.
                            agesub.setText("");

                            findImg1.setVisibility(View.GONE);
                            subcat_filter.setVisibility(View.VISIBLE);
                            subcat_filter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Set before loadcategory runs, matching the other subcategory
                                    // handlers.
                                    page = 2;
                                    fbtn.setVisibility(View.VISIBLE);
                                    txt_create_event1.setVisibility(View.GONE);


                                    loadcategory();
                                }
                            });

                            // Same reset as the age branch of this button. It also clears the
                            // search and location text.
                            resetfilters.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    strcrd = "";
                                    subcat_id = "";
                                    ispaidgrp = "";
                                    subloc = "";
                                    age = "";
                                    gender="";
                                    subcatid=null;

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

                                    online.setBackgroundDrawable(shape);
                                    physical.setBackgroundDrawable(shape);
                                    gen_does_not.setBackground(shape);
                                    age_does_not.setBackground(shape);

                                    membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                    membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
                                    groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    online.setTextColor(contexT.getResources().getColor(R.color.black));
                                    physical.setTextColor(contexT.getResources().getColor(R.color.black));

                                    online.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                    physical.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                                    age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                    gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                                    gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

                                    age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
                                    age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                    agesub.setText("");

                                    editTextSearch.setText("");
                                    location_addressatvevent.setText("");

                                    page = 1;

                                }
                            });

                        }else{
                            // Shown only when the location box is empty or blank-free empty. A
                            // place that the geocoder cannot match still runs the search.
                            CommonUtils.toastShort(getContext(),"Enter your location");
                        }
                    }



                }catch (Exception e){
                    // Logs the exception's string form under the "logger" tag. Views already
                    // changed before the throw stay changed.
                    Log.e("logger", String.valueOf(e));
                }

            }
        });
    }

    }
