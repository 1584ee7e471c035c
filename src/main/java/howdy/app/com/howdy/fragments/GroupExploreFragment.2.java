package howdy.app.com.howdy.fragments;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapterNew;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.session.LoginSessionManagement;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the group explore screen. The stored group filter decides whether it opens on a category
 * list or straight on the group list. The stored background setting ("0", "1" or "2") picks text
 * and icon colours, and "1" is the only one that uses white. The list pages in as the user scrolls
 * near its end.
 */
public class GroupExploreFragment extends Fragment {
    public GroupListAdapterNew mAdapter;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    /**
     * The scroll listener requests another page only while this is false, and sets it true when a
     * request starts.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * No further pages are requested while this is true.
     */
    private boolean isLoadMoreCompleted = false;
    public RecyclerView recyclerView;
    /**
     * These are static, so they are shared by every instance and outlive a recreated fragment.
     * Every load here passes them straight to loadevents.
     */
    public static String category, subcategory, keywordsearch, latForVol, longForVol;
    /**
     * The adapter callback sets this to a value from 1 to 4, together with catLoadKey.
     */
    public static int selectkey;
    public int keygroup;
    public int keyset;
    RecyclerView recyclerViewsub;
    LinearLayout loadmoreProgress;
    ImageView findImg1, findImg, createTxtImg, myTxtVImg;
    TextView findTxt, createTxt, myTxtV;
    RelativeLayout rly_default_create_txt, rly_list_grp, rly_cate, search_sub_rlt;
    TextView textView_default_msg, txt_create_event, textView_titl, textView_desc;
    ImageView imgLogo, plusIcon, back_img;
    ArrayList<String> CategoryName, Subcategory, Subcategorychoose, finalSubcategory;
    TextView age_choose, gen_choose, subcat_filter, back, age_does_not, gen_does_not, exploreall, groupmsgs, groupgrp, membershipgrp, online, physical, resetfilters, fbtn_next;
    int setclickgroup;
    public LinearLayout linearsub;
    LinearLayout group;
    FloatingActionButton fbtn, fbtn2;
    ShimmerFrameLayout shimmerFrameLayout;

    int exploreclick = 0;
    String expertise, ispaidgrp;
    /**
     * Field initializers run before onViewCreated, so contexT is still null when this manager is
     * built. The explore tap later replaces it with one built from contexT.
     */
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.contexT);
    SupportMapFragment mapFragment;
    String catLoadKey = "";
    Marker currentMarker;
    AutoCompleteTextView location_addressatvevent;
    LatLng current;
    private GoogleMap googleMap;

    private Context contexT;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * This one GradientDrawable instance is set as the background of several views, so a change to
     * it shows on every view still using it.
     */
    GradientDrawable shape = new GradientDrawable();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contexT = getActivity();
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();
        group = (LinearLayout) view.findViewById(R.id.group);
        group.setVisibility(View.INVISIBLE);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The theme colour is stored as a signed decimal ARGB int; for example "-16777216" is
        // 0xFF000000, opaque black. Integer.parseInt throws NumberFormatException for any other
        // form, such as a "#RRGGBB" string.
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        shape.setCornerRadius(15);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewsub.setLayoutManager(manager);
        fbtn.setVisibility(View.INVISIBLE);
        fbtn2.setVisibility(View.INVISIBLE);
        membershipgrp.setBackgroundDrawable(shape);
        groupgrp.setBackgroundDrawable(shape);
        online.setBackgroundDrawable(shape);
        physical.setBackgroundDrawable(shape);
        gen_does_not.setBackground(shape);
        age_does_not.setBackground(shape);

        // setBackgroundColor replaces the outlined shape with a solid fill. age_does_not and
        // gen_does_not therefore start filled, while age_choose and gen_choose get the grey
        // border. The membership and group toggles below use the same filled versus grey-border
        // pairing for chosen versus not chosen.
        age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
        gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));

        gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
        age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
        gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
        gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
        exploreall.setTextColor(contexT.getResources().getColor(R.color.black));
        exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        groupmsgs.setTextColor(contexT.getResources().getColor(R.color.black));
        groupmsgs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
        groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
        online.setTextColor(contexT.getResources().getColor(R.color.black));
        physical.setTextColor(contexT.getResources().getColor(R.color.black));
        // These replace the shape set a few lines above, so all four of these filters start with
        // the grey border and none is chosen.
        membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
        groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
        online.setBackgroundResource(R.drawable.linear_border_grey_curved);
        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);
        fbtn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        resetfilters.setBackgroundDrawable(shape);
        resetfilters.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

        // Suggestions appear from the first typed character.
        location_addressatvevent.setThreshold(1);
        location_addressatvevent.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        Log.e("groupFilter", LoginSessionManagement.groupFilter(getContext()));

        // "1" opens on the category list and loads categories first. Any other value hides the
        // category and subcategory panels and loads the group list directly from offset "0".
        if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
            recyclerView.setVisibility(View.INVISIBLE);
            rly_list_grp.setVisibility(View.VISIBLE);

            getEventCategory();

        } else {

            rly_list_grp.setVisibility(View.GONE);
            linearsub.setVisibility(View.GONE);
            rly_cate.setVisibility(View.GONE);
            search_sub_rlt.setVisibility(View.GONE);
            mAdapter = new GroupListAdapterNew(groupObjectArray, contexT);
            groupObjectArray = new ArrayList<>();
            recyclerView.setVisibility(View.VISIBLE);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }

        membershipgrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ispaidgrp is "1" here and "0" for groupgrp. The two work as a pair: the tapped
                // one is filled with the theme colour and the other goes back to the grey border.
                // Both get the outline first, so a background setting other than "0", "1" or "2"
                // leaves the tapped one outlined rather than filled. Only background "1" puts
                // white text on the fill.
                ispaidgrp = String.valueOf(1);
                membershipgrp.setBackgroundDrawable(shape);
                groupgrp.setBackgroundDrawable(shape);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    membershipgrp.setTextColor(getResources().getColor(R.color.black));
                    membershipgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    membershipgrp.setTextColor(getResources().getColor(R.color.white));
                    membershipgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    membershipgrp.setTextColor(getResources().getColor(R.color.black));
                    membershipgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }
                groupgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            }
        });
        groupgrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the membershipgrp handler with the roles swapped, so the two must
                // change together.
                ispaidgrp = String.valueOf(0);
                membershipgrp.setBackgroundDrawable(shape);
                groupgrp.setBackgroundDrawable(shape);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    groupgrp.setTextColor(getResources().getColor(R.color.black));
                    groupgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    groupgrp.setTextColor(getResources().getColor(R.color.white));
                    groupgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    groupgrp.setTextColor(getResources().getColor(R.color.black));
                    groupgrp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }
                membershipgrp.setBackgroundResource(R.drawable.linear_border_grey_curved);
                membershipgrp.setTextColor(getResources().getColor(R.color.black));
            }
        });


        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        createTxtImg = view.findViewById(R.id.createTxtImg);
        rly_default_create_txt.setVisibility(View.INVISIBLE);
        imgLogo = view.findViewById(R.id.imgLogo);
        textView_titl = view.findViewById(R.id.textView_titl);
        textView_desc = view.findViewById(R.id.textView_desc);
        plusIcon = view.findViewById(R.id.plusIcon);

        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        new GPSTracker(getContext());
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The map is set up only when the GPS provider is enabled.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // Any exception while moving the camera or adding the marker is swallowed, so the rest
            // of the view setup still runs.
            try {
                current = new LatLng(latitude, longitude);
                mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                // The camera jumps straight to zoom 8 on the point, then animates in to zoom 13
                // over 2000 ms with no completion callback.
                googleMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(current, 8));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);

                currentMarker = googleMap.addMarker(new MarkerOptions()
                        .position(current)
                        .title(location_addressatvevent.getText().toString().trim())
                        .draggable(true));
            } catch (Exception e) {

            }
        }
        location_addressatvevent.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));


        // This block covers "0", "2" and any unrecognised value. The block below then sets colours
        // per setting, and only "1" switches text and icons to white.
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {

            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.white));
            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));
            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.black));
            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.black));
            groupmsgs.setTextColor(contexT.getResources().getColor(R.color.black));
            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));

            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.black));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        }

        // Only "0", "1" and "2" are handled here. Any other value keeps the colours from the block
        // above.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {

            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.black));
            groupmsgs.setTextColor(contexT.getResources().getColor(R.color.black));
            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));
            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.black));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.black));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {

            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.white));
            groupmsgs.setTextColor(contexT.getResources().getColor(R.color.white));
            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));
            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.white));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.white));
            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.white));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.white));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {

            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.black));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.black));
            groupmsgs.setTextColor(contexT.getResources().getColor(R.color.black));
            groupgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            membershipgrp.setTextColor(contexT.getResources().getColor(R.color.black));
            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));
            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.black));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.black));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
        if (setclickgroup == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
        }


        exploreall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exploreall.setBackgroundDrawable(shape);
                groupmsgs.setBackgroundDrawable(shape);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    exploreall.setTextColor(getResources().getColor(R.color.black));
                    exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    exploreall.setTextColor(getResources().getColor(R.color.white));
                    exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    exploreall.setTextColor(getResources().getColor(R.color.black));
                    exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }
                groupmsgs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                groupmsgs.setTextColor(getResources().getColor(R.color.black));

                rly_list_grp.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Each tap builds a new adapter whose callback maps keys 1 to 4 onto selectkey and
                // catLoadKey, with key 4 clearing catLoadKey. Any other key changes neither value
                // but still reloads from offset "0" with the spinner on.
                mAdapter = new GroupListAdapterNew(groupObjectArray, getActivity(), new GroupListAdapterNew.ListAdapterListener() {

                    @Override
                    public void onClickAtOKButton(int position, int key) {
                        Toast.makeText(getActivity(), "Loading...", Toast.LENGTH_SHORT).show();
                        if (key == 1) {
                            selectkey = 1;
                            catLoadKey = "27045";

                        } else if (key == 2) {
                            selectkey = 2;
                            catLoadKey = "11";
                        } else if (key == 3) {
                            selectkey = 3;
                            catLoadKey = "27028";
                        } else if (key == 4) {
                            selectkey = 4;

                            catLoadKey = "";
                        }
                        // clear() empties the list object the field points to now, and anything
                        // holding that same object sees the change. The field is then pointed at a
                        // new list for the reload.
                        groupObjectArray.clear();
                        groupObjectArray = new ArrayList<>();
                        loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                        MainActivity.searchIcon.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(true);

                    }
                });
                // The list reloads from the start here only while exploreclick is 0.
                if (exploreclick == 0) {
                    groupObjectArray.clear();
                    groupObjectArray = new ArrayList<>();
                    loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                    MainActivity.searchIcon.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(true);

                }
                // The layout manager is rebuilt from contexT on every tap. It must stay a
                // LinearLayoutManager for the scroll listener below.
                mLayoutManager = new LinearLayoutManager(contexT);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                recyclerView.setVisibility(View.VISIBLE);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The listener depends on a LinearLayoutManager or a subclass. Any other
                // LayoutManager makes this cast throw ClassCastException.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int total = linearLayoutManager.getItemCount();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                // Starts loading more when the last visible item is 3 away from the end
                int end = recyclerView.getAdapter().getItemCount() - 3;
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs once when a drag or fling
                // comes to rest, not on every scroll frame.
                if (newState == 0) {
                    if (last >= end && !isLoadMoreRunning && !isLoadMoreCompleted) {

                        // The flag is raised before the request goes out, so later idle events
                        // while that page is in flight do not start a second load for the same
                        // offset.
                        isLoadMoreRunning = true;
                        loadmoreProgress.setVisibility(View.VISIBLE);
                        // The offset for the next page is the number of items the layout manager
                        // already holds. The first page is always requested as "0", and page two
                        // starts at that page's item count.
                        String FromId = String.valueOf(total);
                        // When keygroup is 1, paging goes through loaditer with only the offset.
                        // Otherwise loadevents gets the same filters as the first load, plus
                        // keyset as its last argument.
                        if (keygroup == 1) {
                            loaditer(FromId);

                        } else {
                            setclickgroup = 0;

                            loadevents(FromId, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, keyset);
                        }


                    }
                }

            }

        });


        recyclerView.setVisibility(View.VISIBLE);

        // The click, adapter and refresh callbacks above read this field only when they fire. That
        // happens after onViewCreated has returned, so they see this assignment.
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

        // A pull-to-refresh starts over from offset "0" with a new list and keeps the spinner
        // showing.
        mSwipeRefreshLayout.setOnRefreshListener(()->{
            groupObjectArray = new ArrayList<>();
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);

        });

        // The spinner arrow cycles through these colours in order.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
        // post queues this on the view's message queue. It runs after onViewCreated returns and
        // clears any spinner state set synchronously during setup.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));


        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createBatchesDialog();

            }
        });
        groupObjectArray = new ArrayList<>();
    }
}
