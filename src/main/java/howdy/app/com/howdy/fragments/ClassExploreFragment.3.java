package howdy.app.com.howdy.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.FeedListModelSocial;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.adapters.SocialNetworkAdapter;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;
import java.util.List;

public class ClassExploreFragment extends Fragment {
    private Context contexT;
    private GoogleMap googleMap;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    public GroupListAdapter mAdapter;
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    LinearLayout group;

    SupportMapFragment mapFragment;
    ShimmerFrameLayout shimmerFrameLayout;
    public LinearLayout linearsub;
    /**
     * These static filter values are shared by every instance and are passed to each load call.
     */
    public static String keywordsearch, category, subcategory;
    String ispaidclass = "", book_coaches_list = "";
    TextView exploreall;
    RelativeLayout search_sub_rlt, rly_list_grp;
    public static String latForVol = "", longForVol = "";
    RequestManager p;
    public RecyclerView recyclerView, recyclerViewsub;

    TextView classes, personalcoaching, text_message;

    LatLng current;
    Marker currentMarker;
    GPSTracker gps;
    String expertise;

    int setclickgroup;

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SocialNetworkAdapter mAdaptersocial;
    private ArrayList<FeedListModelSocial> modelListsocial = new ArrayList<>();
    private double latitude = 0;
    private double longitude = 0;

    GradientDrawable shape = new GradientDrawable();

    public int keygroup;

    AutoCompleteTextView location_addressatvevent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        group = (LinearLayout) view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        shape.setShape(GradientDrawable.RECTANGLE);
        // The theme color is stored as a decimal integer string; a non-numeric value makes
        // parseInt throw NumberFormatException.
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        shape.setCornerRadius(15f);

        // The starting point is the coordinates kept in CommonUtils, not a fix read from the
        // tracker.
        latitude = CommonUtils.CURRENT_LAT;
        longitude = CommonUtils.CURRENT_LONG;
        gps = new GPSTracker(getContext());

        MapsInitializer.initialize(getContext());

        // Suggestions begin after the first typed character.
        location_addressatvevent.setThreshold(1);
        location_addressatvevent.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));

        text_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FragmentActivity.class);
                intent.putExtra("key", 13);
                startActivity(intent);
            }
        });

        exploreall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab sets its own paid-class code: "2" for explore-all, "0" for personal
                // coaching, "1" for classes.
                ispaidclass = String.valueOf(2);
                exploreall.setBackgroundDrawable(shape);
                text_message.setBackgroundDrawable(shape);

                // Background code "1" gets white text and "0" or "2" black; the fill is the theme
                // color in every case, and any other code leaves the button unchanged.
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

                text_message.setBackgroundResource(R.drawable.linear_border_grey_curved);

                text_message.setTextColor(getResources().getColor(R.color.black));
                rly_list_grp.setVisibility(View.GONE);
                linearsub.setVisibility(View.GONE);
                search_sub_rlt.setVisibility(View.GONE);

                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<>();

                recyclerView.setVisibility(View.VISIBLE);

                // Offset "0" requests the first page; later pages use the row count passed from
                // the scroll listener.
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol,0, 0);
                mSwipeRefreshLayout.setRefreshing(true);

                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
            }
        });

        personalcoaching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                personalcoaching.setBackgroundDrawable(shape);
                classes.setBackgroundDrawable(shape);

                ispaidclass = String.valueOf(0);

                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    personalcoaching.setTextColor(getResources().getColor(R.color.black));
                    personalcoaching.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    personalcoaching.setTextColor(getResources().getColor(R.color.white));
                    personalcoaching.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    personalcoaching.setTextColor(getResources().getColor(R.color.black));
                    personalcoaching.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }

                classes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                classes.setTextColor(contexT.getResources().getColor(R.color.black));
            }
        });

        classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                personalcoaching.setBackgroundDrawable(shape);
                classes.setBackgroundDrawable(shape);

                ispaidclass = String.valueOf(1);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    classes.setTextColor(getResources().getColor(R.color.black));
                    classes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    classes.setTextColor(getResources().getColor(R.color.white));
                    classes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    classes.setTextColor(getResources().getColor(R.color.black));
                    classes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                }

                personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);
                personalcoaching.setTextColor(getResources().getColor(R.color.black));

            }
        });

        new GPSTracker(getContext());
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The map is positioned only when the GPS provider is enabled; otherwise it is left
        // untouched.
        boolean GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (GpsStatus) {
            // Any exception in the map setup is swallowed, so a failure leaves the map without a
            // camera move or marker and the list setup below still runs.
            try {
                current = new LatLng(latitude, longitude);
                mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map);
                // The camera jumps to zoom 8 on the start point, then animates to zoom 13 over
                // 2000 ms.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 8));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);
                // The marker title comes from the address field's trimmed text, and the marker can
                // be dragged.
                currentMarker = googleMap.addMarker(new MarkerOptions()
                        .position(current)
                        .title(location_addressatvevent.getText().toString().trim())
                        .draggable(true));
            } catch (Exception e) {
            }
        }

        shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewsub.setLayoutManager(layoutManager);
        mAdaptersocial = new SocialNetworkAdapter(modelListsocial, p, contexT);

        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        mLayoutManager = new LinearLayoutManager(contexT);


        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // This cast throws ClassCastException unless the list keeps a LinearLayoutManager,
                // which is why it is set on the list further down.
                LinearLayoutManager gridLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = gridLayoutManager.getItemCount();
                int lastVisible = gridLayoutManager.findLastVisibleItemPosition();
                int adapterItemCount = recyclerView.getAdapter().getItemCount();
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so paging is checked only once a
                // fling or drag has fully stopped, not on every scroll frame.
                if (newState == 0) {
                    // Load the next page once the list has settled within three items of its end
                    if (lastVisible >= adapterItemCount - 3) {
                        // The running flag is set before the request starts, so a second idle
                        // event during a load does not start a duplicate page; the completed flag
                        // stops all further paging.
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;

                            // The offset sent is the number of rows already in the list; for
                            // example, 20 loaded rows request the page starting at "20".
                            String str1 = String.valueOf(totalItemCount);

                            // When keygroup is 1, the next page comes from loaditer; any other
                            // value pages through loadevents with the current static filters.
                            if (keygroup == 1) {
                                loaditer(str1);
                            } else {
                                setclickgroup = 0;
                                loadevents(str1, keywordsearch, category, subcategory, expertise, latForVol, longForVol,0, 0);
                            }
                        }
                    }
                }
            }

        });

        // The coaches list is always shown; otherwise a group filter of "1" hides the list, and
        // INVISIBLE still keeps its layout space.
        if (book_coaches_list.equals("coaches")) {
            recyclerView.setVisibility(View.VISIBLE);


        } else {
            if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }


        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

        // A pull-to-refresh replaces the list field and reloads from offset "0".
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            //Refresh your recycle view
            groupObjectArray = new ArrayList<>();

            mSwipeRefreshLayout.setRefreshing(true);

            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol,0, 0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark, android.R.color.black,
                android.R.color.holo_blue_dark);

        // The posted call runs on a later main-thread pass, after the setRefreshing(true) on the
        // next line, so that spinner is cleared once this method returns.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
        mSwipeRefreshLayout.setRefreshing(true);

        // Only the "0" value triggers the first load here; with the field's initial "" nothing is
        // loaded by this block.
        if (ispaidclass.equals("0")) {

            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol,0, 0);
        }

    }
}
