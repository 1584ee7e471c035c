package howdy.app.com.howdy.fragments;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * The explore screen for classes. Depending on the "name" argument and the stored groupFilter, it
 * shows the coaches list, a category picker, or the full list directly. The top row searches,
 * creates and opens the user's classes, and txt_create_event1 puts every filter back to its
 * default.
 */
public class ClassExploreFragment extends Fragment {
    /**
     * These static fields outlive the fragment and are shared by every instance. findTxt clears
     * most of them, and the list load below reads keywordsearch, category, subcategory, latForVol
     * and longForVol.
     */
    public static String category;
    public static String categoryiddata;
    public static String keywordsearch;
    /**
     * Starts empty, and findTxt sets it back to empty. It is passed as-is into the list load.
     */
    public static String latForVol = "";
    public static String longForVol = "";
    public static String passexpertise;
    public static String subcat;
    public static String subcategory;
    ArrayList<String> CategoryName;
    ArrayList<String> Subcategory;
    ArrayList<String> Subcategorychoose;
    ArrayList<String> finalSubcategory;
    ArrayAdapter<String> adapter;
    String age;
    String expertise;
    String gender;
    String strcrd;
    String subcat_id;
    String subcatid;
    String subloc;
    EditText agesub;
    EditText editTextSearch;
    TextView back;
    ImageView back_img;
    TextView choose;
    TextView physical;
    TextView findTxt;
    TextView createTxt;
    TextView myTxtV;
    TextView textView_default_msg;
    TextView textView_desc;
    TextView textView_titl;
    TextView txt_age;
    TextView txt_gender;
    ImageView createTxtImg;
    ImageView findImg;
    ImageView findImg1;
    ImageView imgLogo;
    ImageView myTxtVImg;
    ImageView plusIcon;
    private Context contexT;
    Dialog dialog1;
    AppBarLayout id_appbar;
    RelativeLayout inviteLayout;
    RelativeLayout nores;
    RelativeLayout rly_cate;
    RelativeLayout rly_default_create_txt;
    RelativeLayout rly_list_grp;
    RelativeLayout search_sub_rlt;
    RelativeLayout topLayout;
    public LinearLayout linearsub;
    LinearLayout loadmoreProgress;
    AutoCompleteTextView location_addressatvevent;
    RadioGroup ly_out_gen;
    public GroupListAdapter mAdapter;
    public RecyclerView recyclerView;
    GridView recyclerView1;
    public RecyclerView recyclerViewsub;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    String book_coaches_list = "";
    String ispaidclass = "";
    private double latitude = 0.0;
    int page = 1;
    int str_age = 0;
    String[] items;
    public int keyset;
    RequestManager p;
    private double longitude = 0.0;
    CardView card1, card2, card3, card4, card5, card6, card7, card8, card9;
    GradientDrawable shape = new GradientDrawable();
    RadioButton subfemale, submale, submixed;
    TextView text_message, classes, online, personalcoaching, cat1, cat2, cat3, cat4, cat5, cat6, cat7, cat8, cat9, gen_does_not, gen_choose, age_does_not, age_choose, exploreall, badge_text_Count, badge_text_view, resetfilters, subcat_filter;
    FloatingActionButton fbtn, fbtn2;
    TextView txt_create_event, txt_create_event1, fbtn_next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_recycler_layouts, container, false);

        // Every later use of contexT in this method depends on this assignment. getActivity() is
        // non-null while an attached fragment runs onCreateView.
        contexT = getActivity();

        id_appbar = (AppBarLayout) rootView.findViewById(R.id.id_appbar);
        id_appbar.setVisibility(View.VISIBLE);
        // These are static fields on MainActivity, reached without a reference to the host.
        // Calling them throws NullPointerException if they are still null.
        MainActivity.fabLayout.setVisibility(View.INVISIBLE);

        MainActivity.fabImage.setVisibility(View.INVISIBLE);
        MainActivity.fab.setVisibility(View.VISIBLE);
        // Glide.with on an Activity context ties pending image loads to that activity's lifecycle.
        p = Glide.with(contexT);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatus);
        recyclerView1 = (GridView) rootView.findViewById(R.id.recyclerviewstatus1);
        recyclerViewsub = (RecyclerView) rootView.findViewById(R.id.recyclerviewsubcat);

        loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);

        rly_default_create_txt = (RelativeLayout) rootView.findViewById(R.id.rly_default_create_txt);
        text_message = rootView.findViewById(R.id.text_message);
        cat1 = rootView.findViewById(R.id.txt1);
        cat2 = rootView.findViewById(R.id.txt2);
        cat3 = rootView.findViewById(R.id.txt3);
        cat4 = rootView.findViewById(R.id.txt4);
        cat5 = rootView.findViewById(R.id.txt5);
        cat6 = rootView.findViewById(R.id.txt6);
        cat7 = rootView.findViewById(R.id.txt7);
        cat8 = rootView.findViewById(R.id.txt8);
        cat9 = rootView.findViewById(R.id.txt9);
        card1 = rootView.findViewById(R.id.card1);
        card2 = rootView.findViewById(R.id.card2);
        card3 = rootView.findViewById(R.id.card3);
        card4 = rootView.findViewById(R.id.card4);
        card5 = rootView.findViewById(R.id.card5);
        card6 = rootView.findViewById(R.id.card6);
        card7 = rootView.findViewById(R.id.card7);
        card8 = rootView.findViewById(R.id.card8);
        card9 = rootView.findViewById(R.id.card9);
        online = rootView.findViewById(R.id.subonline);

        submale = rootView.findViewById(R.id.submale);
        subfemale = rootView.findViewById(R.id.subfemale);
        physical = rootView.findViewById(R.id.subloc);
        choose = rootView.findViewById(R.id.chooselocation);

        fbtn = rootView.findViewById(R.id.floatingActionButton);
        fbtn2 = rootView.findViewById(R.id.floatingActionButton1);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);
        search_sub_rlt = rootView.findViewById(R.id.search_sub_rlt);
        rly_cate = rootView.findViewById(R.id.rly_cate);
        rly_list_grp = rootView.findViewById(R.id.new_list);

        submixed = rootView.findViewById(R.id.mixed);
        personalcoaching = rootView.findViewById(R.id.membershipgrp);
        linearsub = rootView.findViewById(R.id.linearsub);
        classes = rootView.findViewById(R.id.groupgrp);
        exploreall = rootView.findViewById(R.id.exploresub);

        gen_does_not = rootView.findViewById(R.id.gen_does_not);
        gen_choose = rootView.findViewById(R.id.gen_choose);
        age_does_not = rootView.findViewById(R.id.age_does_not);
        age_choose = rootView.findViewById(R.id.age_choose);
        ly_out_gen = rootView.findViewById(R.id.ly_out_gen);
        txt_gender = rootView.findViewById(R.id.gender);
        txt_age = rootView.findViewById(R.id.txt_age);
        txt_gender.setText(getString(R.string.gender) + "?");
        txt_age.setText(getString(R.string.age) + "?");
        fbtn_next = rootView.findViewById(R.id.fbtn_next);
        back = rootView.findViewById(R.id.back);
        back_img = rootView.findViewById(R.id.back_img);

        rly_list_grp.setVisibility(View.VISIBLE);

        // These are the values for the ArrayAdapter built at the end of onCreateView, with
        // "choose" at index 0 ahead of the three gender values.
        items = new String[]{"choose", "male", "female", "mixed"};
        fbtn.setVisibility(View.INVISIBLE);
        fbtn2.setVisibility(View.INVISIBLE);
        personalcoaching.setBackgroundDrawable(shape);

        classes.setBackgroundDrawable(shape);

        online.setBackgroundDrawable(shape);
        physical.setBackgroundDrawable(shape);

        // The theme color is kept as a decimal string of a packed ARGB int, so opaque colors are
        // negative. For example, "-16777216" parses to 0xFF000000. Integer.parseInt throws
        // NumberFormatException for any non-numeric text, and this method does not catch it.
        age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        // setBackground replaces the background color set just above, so these two views end up
        // drawn with the shared shape rather than a plain theme color.
        gen_does_not.setBackground(shape);
        age_does_not.setBackground(shape);

        age_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
        gen_choose.setBackgroundResource(R.drawable.linear_border_grey_curved);
        exploreall.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        text_message.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        // This replaces the shape set on the same four views a few lines up. Only the last
        // background call on a view takes effect.
        personalcoaching.setBackgroundResource(R.drawable.linear_border_grey_curved);

        classes.setBackgroundResource(R.drawable.linear_border_grey_curved);

        online.setBackgroundResource(R.drawable.linear_border_grey_curved);
        physical.setBackgroundResource(R.drawable.linear_border_grey_curved);


        fbtn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));

        txt_create_event1 = rootView.findViewById(R.id.txt_create_event1);

        personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));

        classes.setTextColor(contexT.getResources().getColor(R.color.black));

        online.setTextColor(contexT.getResources().getColor(R.color.black));
        physical.setTextColor(contexT.getResources().getColor(R.color.black));

        age_choose.setTextColor(contexT.getResources().getColor(R.color.black));

        gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));

        // Resets all filters and the group search layout to their defaults
        txt_create_event1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                page = 1;
                strcrd = "";
                subcat_id = "";
                ispaidclass = "";
                subloc = "";
                age = "";
                gender = "";
                // Unlike the other filter fields, subcatid is reset to null rather than "", so
                // anything reading it after a reset must handle null.
                subcatid = null;
                recyclerView.setVisibility(View.GONE);
                findTxt.setVisibility(View.VISIBLE);
                createTxt.setVisibility(View.VISIBLE);
                createTxtImg.setVisibility(View.VISIBLE);
                myTxtV.setVisibility(View.VISIBLE);
                myTxtVImg.setVisibility(View.VISIBLE);
                findImg.setVisibility(View.VISIBLE);
                resetfilters.setVisibility(View.GONE);
                subcat_filter.setVisibility(View.GONE);
                findImg1.setVisibility(View.GONE);
                rly_list_grp.setVisibility(View.VISIBLE);
                nores.setVisibility(View.GONE);

                //grp search layout

                personalcoaching.setBackgroundDrawable(shape);
                classes.setBackgroundDrawable(shape);
                online.setBackgroundDrawable(shape);
                physical.setBackgroundDrawable(shape);
                age_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
                gen_does_not.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                // As at creation, setBackground(shape) replaces the theme color just set. The
                // white text color set above stays.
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

        // Opens dialog1. createTxt forwards its clicks here as well.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog1();

            }
        });

        CategoryName = new ArrayList<String>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();

        findTxt = (TextView) rootView.findViewById(R.id.findTxt);
        findTxt.setText(getString(R.string.findclasses));
        createTxt = (TextView) rootView.findViewById(R.id.createTxt);
        createTxt.setText(getString(R.string.Create_Class));
        myTxtV = (TextView) rootView.findViewById(R.id.myTxtV);
        myTxtV.setText(getString(R.string.My_Classes));
        myTxtVImg = (ImageView) rootView.findViewById(R.id.myTxtVImg);
        findImg = (ImageView) rootView.findViewById(R.id.findImg);
        findImg1 = (ImageView) rootView.findViewById(R.id.findImg1);
        createTxtImg = (ImageView) rootView.findViewById(R.id.createTxtImg);
        editTextSearch = rootView.findViewById(R.id.subsearching);
        resetfilters = rootView.findViewById(R.id.resetfilters);
        subcat_filter = rootView.findViewById(R.id.subcat_filter);
        badge_text_view = rootView.findViewById(R.id.badge_text_view);
        badge_text_Count = rootView.findViewById(R.id.badge_text_Count);
        inviteLayout = rootView.findViewById(R.id.inviteLayout);
        topLayout = rootView.findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);
        nores = rootView.findViewById(R.id.noresponerlt);

        agesub = rootView.findViewById(R.id.agesub);
        location_addressatvevent = rootView.findViewById(R.id.location_addressatvsubevent);

        resetfilters.setBackgroundDrawable(shape);
        resetfilters.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        subcat_filter.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        back.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));

        subcat_filter.setVisibility(View.GONE);

        findImg1.setVisibility(View.GONE);

        // The labels follow this text, not the field names: personalcoaching shows "Classes" and
        // classes shows "Personal Training".
        text_message.setText("Messages");
        personalcoaching.setText("Classes");
        classes.setText("Personal Training");

        // This is a one-time copy of the two doubles. Later changes to CommonUtils.CURRENT_LAT and
        // CURRENT_LONG reach this fragment only when its view is created again.
        latitude = CommonUtils.CURRENT_LAT;
        longitude = CommonUtils.CURRENT_LONG;


        imgLogo = rootView.findViewById(R.id.imgLogo);
        textView_titl = rootView.findViewById(R.id.textView_titl);
        textView_desc = rootView.findViewById(R.id.textView_desc);
        plusIcon = rootView.findViewById(R.id.plusIcon);

        createTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        findTxt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        myTxtV.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));
        rly_default_create_txt.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext()))));


        // The "name" argument switches the screen to the coaches list
        try {
            if (getArguments() != null) {
                // getString returns null when the bundle has no "name" entry, so book_coaches_list
                // can be null from here on. The check below uses "coaches".equals(...), so a null
                // value falls through to the normal screen.
                book_coaches_list = getArguments().getString("name");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any background value other than "1" gets this dark text on a white create button,
        // including values the chain below does not handle.
        if (!LoginSessionManagement.getBackground(getContext()).equals("1")) {


            textView_default_msg.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setBackgroundColor(getResources().getColor(R.color.white));

            textView_titl.setTextColor(getResources().getColor(R.color.black));
            textView_desc.setTextColor(getResources().getColor(R.color.black));

            imgLogo.setColorFilter(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.black));


        }


        // "0" and "2" apply the same black text and icon scheme, and "1" applies white. A value
        // outside these three keeps only the defaults set earlier plus the block above.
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
            text_message.setTextColor(contexT.getResources().getColor(R.color.black));
            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));

            classes.setTextColor(contexT.getResources().getColor(R.color.black));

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

            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            plusIcon.setColorFilter(getResources().getColor(R.color.white));

            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.white));


            gen_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_choose.setTextColor(contexT.getResources().getColor(R.color.black));
            age_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
            gen_does_not.setTextColor(contexT.getResources().getColor(R.color.white));
            exploreall.setTextColor(contexT.getResources().getColor(R.color.white));
            text_message.setTextColor(contexT.getResources().getColor(R.color.white));
            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));
            classes.setTextColor(contexT.getResources().getColor(R.color.black));

            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));

            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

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
            text_message.setTextColor(contexT.getResources().getColor(R.color.black));
            personalcoaching.setTextColor(contexT.getResources().getColor(R.color.black));

            classes.setTextColor(contexT.getResources().getColor(R.color.black));


            online.setTextColor(contexT.getResources().getColor(R.color.black));
            physical.setTextColor(contexT.getResources().getColor(R.color.black));

            fbtn_next.setTextColor(contexT.getResources().getColor(R.color.black));
            resetfilters.setTextColor(contexT.getResources().getColor(R.color.black));
            subcat_filter.setTextColor(contexT.getResources().getColor(R.color.black));
            findImg1.setColorFilter(findImg1.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            back.setTextColor(contexT.getResources().getColor(R.color.black));
            back_img.setColorFilter(back_img.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);


        }


        // Only the exact string "coaches" selects this branch. It hides every search and filter
        // layout and loads the list straight away, without consulting groupFilter.
        if ("coaches".equals(book_coaches_list)) {
            createTxt.setText("Personal Training");
            myTxtVImg.setVisibility(View.GONE);
            findImg.setVisibility(View.GONE);
            findImg.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            inviteLayout.setVisibility(View.GONE);
            rly_list_grp.setVisibility(View.GONE);
            linearsub.setVisibility(View.GONE);
            rly_cate.setVisibility(View.GONE);
            search_sub_rlt.setVisibility(View.GONE);

            mAdapter = new GroupListAdapter(groupObjectArray, contexT);
            groupObjectArray = new ArrayList<>();
            recyclerView.setVisibility(View.VISIBLE);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } else {
            Log.e("groupFilter", LoginSessionManagement.groupFilter(getContext()));
            // A groupFilter of "1" shows the category picker first and leaves the list INVISIBLE,
            // so it keeps its space in the layout. Any other value loads the full list the same
            // way as the coaches branch, but keeps topLayout and inviteLayout visible.
            if (LoginSessionManagement.groupFilter(getContext()).equals("1")) {
                recyclerView.setVisibility(View.INVISIBLE);
                rly_list_grp.setVisibility(View.VISIBLE);
                getEventCategory();
            } else {
                rly_list_grp.setVisibility(View.GONE);
                linearsub.setVisibility(View.GONE);
                rly_cate.setVisibility(View.GONE);
                search_sub_rlt.setVisibility(View.GONE);
                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                groupObjectArray = new ArrayList<>();
                recyclerView.setVisibility(View.VISIBLE);
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
            }
        }

        // Both create entry points open the same dialog by reusing txt_create_event's listener.
        createTxt.setOnClickListener(v -> {
            txt_create_event.performClick();
        });


        inviteLayout.setOnClickListener(v -> {
            Intent style1 = new Intent(getActivity(), FragmentActivity.class);
            style1.putExtra("key", 3);
            startActivity(style1);
        });
        // Clears the static search state before opening the search layout, so no earlier keyword,
        // category or location carries over. passexpertise goes back to "0", not to an empty
        // string.
        findTxt.setOnClickListener(v -> {
            latForVol = "";
            longForVol = "";
            keyset = 0;
            keywordsearch = "";
            categoryiddata = "";
            subcat = "";
            passexpertise = "0";
            groupsearchlayout();
        });
        myTxtV.setOnClickListener(v -> {
            Intent style1 = new Intent(getActivity(), FragmentActivity.class);
            style1.putExtra("key", 13);
            startActivity(style1);
        });
        // This is built after items has been assigned, since ArrayAdapter reads the array it is
        // given.
        adapter = new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, items);
        return rootView;
    }

}
