package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClassExploreFragment extends Fragment {

    String data;
    KeyPairBoolData hhh;
    /**
     * The search filters are static, so they outlive this fragment instance. Values from the last
     * search carry into the next dialog unless overwritten.
     */
    public static String keywordsearch;
    public static String keywordsearchdata;
    public static String strlocation;
    public static String categoryiddata;
    public static String subcategoryid1;
    public static String category;
    public static String subcategory;
    public static String passexpertise;
    /**
     * Empty until a location is geocoded. After that they keep the last coordinates found.
     */
    public static String latForVol = "";
    public static String longForVol = "";
    AutoCompleteTextView location_addressatvevent;

    private Context contexT;
    List<EventsObject> groupObjectArray = new ArrayList<EventsObject>();
    SwipeRefreshLayout mSwipeRefreshLayout;
    public int keyset, keygroup;

    LinearLayout linearlayoutsearch;
    public static String subcat;
    SingleSpinnerSearch searchMultiSpinnersubcat,searchMultiplecategory,searchMultiSpinnerexpertise;
    LoadcategoryTaskk loadcategoryTask;

    // Shows the group search dialog and starts the event lookup for the chosen filters.
    public void groupsearchlayout(){

        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        final View row = (LayoutInflater.from(contexT)).inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = (LinearLayout)row.findViewById(R.id.linearlayoutsearch);
        final Button searchcontentgroupdata=(Button)row.findViewById(R.id.searchcontentgroupdata);

        final EditText keywordsearchcontent=(EditText)row.findViewById(R.id.keywordsearchh);

        final EditText location_searchfirst = (EditText) row.findViewById(R.id.locationsearchh);
        final EditText organizationname = (EditText) row.findViewById(R.id.organization);

        keygroup =1;


        Button close = (Button) row.findViewById(R.id.close);

        searchMultiSpinnersubcat=(SingleSpinnerSearch)row.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory=(SingleSpinnerSearch)row.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise=(SingleSpinnerSearch)row.findViewById(R.id.searchMultiSpinnerexpertise);

        List<KeyPairBoolData> listArray3 = new ArrayList<>();
        ArrayList<String> list3 = new ArrayList<>();
        list3.add(0,"Any");
        list3.add(1, "Beginner");
        list3.add(2, "Intermediate");
        list3.add(3, "Expert");
        list3.add(4, "Enthusiast/Fan");
        list3.add(5, "Professional");
        list3.add(6, "Coach/Teacher");


        // Each item's id equals its list index, and only "Any" (id 0) starts selected. The
        // expertise filter therefore begins at the "no preference" value.
        for (int i = 0; i < list3.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            hhh = h;
            if (i == 0) {
                h.setSelected(true);
                h.setId(i);
                h.setName(list3.get(i));

            } else {
                h.setId(i );
                h.setName(list3.get(i));
                h.setSelected(false);
            }
            listArray3.add(h);
        }



            searchMultiSpinnerexpertise.setItems(listArray3, -1, new SpinnerListener() {

                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {


                    // With no category picked, the category spinner is opened and a hint shown.
                    // The expertise choice below is still recorded.
                    int selecteditems = searchMultiplecategory.getSelectedItems().size();
                    if (selecteditems == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(getActivity(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }



                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {

                            String selectuser = items.get(i).getName();
                            Log.e("selectuser", selectuser);

                            String indexuser = String.valueOf(items.get(i));

                            // Maps the chosen label to the code sent with the search. The code
                            // matches the item's index, e.g. "Expert" at index 3 gives "3". A
                            // label not in this list leaves passexpertise unchanged.
                            try {
                                if (selectuser.equalsIgnoreCase("Any")) {
                                    passexpertise = "0";
                                } else if ("Beginner".equalsIgnoreCase(selectuser)) {
                                    passexpertise = "1";
                                } else if (selectuser.equalsIgnoreCase("Intermediate")) {
                                    passexpertise = "2";
                                } else if (selectuser.equalsIgnoreCase("Expert")) {
                                    passexpertise = "3";
                                } else if (selectuser.equalsIgnoreCase("Enthusiast/Fan")) {
                                    passexpertise = "4";
                                } else if (selectuser.equalsIgnoreCase("Professional")) {
                                    passexpertise = "5";
                                } else if (selectuser.equalsIgnoreCase("Coach/Teacher")) {
                                    passexpertise = "6";
                                }

                                Log.e("expertise",passexpertise);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            });
       keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keywordsearchcontent.hasFocus()) {
                    // While the keyword box has focus, the parent is stopped from stealing touch
                    // moves so the box can scroll its own text. A scroll action hands control back
                    // to the parent.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK){
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                // Returning false lets the EditText still handle the touch normally for the cursor
                // and selection.
                return false;
            }
        });



        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismissing so it does not stay up over the
                // fragment.
                CommonUtils.hideKeyPad(contexT);


                dialogBuilder.dismiss();
            }
        });

        location_addressatvevent.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) row.findViewById(R.id.location_addressatv);
        // The dialog's location field gets its own place suggestion adapter. Its text is what gets
        // geocoded on search.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));


        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The button is disabled at once so repeated taps cannot start several searches.
                // It is re-enabled only when validation fails. On the search path the dialog is
                // dismissed instead.
                searchcontentgroupdata.setEnabled(false);

                keygroup = 1;

                passexpertise= passexpertise;
                Log.e("passexpertise", passexpertise);

                categoryiddata= categoryiddata;
                Log.e("categorydatainclusion", categoryiddata);


                // subcategoryid1 mirrors subcat. The keyset 5 branch tests subcategoryid1 while
                // the others test subcat.
                subcategoryid1 = subcat;

                strlocation = location_addressatv.getText().toString().trim();
                Log.e("strlocation",strlocation);

                // Rejects the search when the keyword is empty and the other filters are at their
                // unset values. In that case the dialog stays open for another try.
                if(keywordsearchcontent.getText().toString().equals("")&& categoryiddata==""&& subcat==""&& passexpertise.equalsIgnoreCase("0")){

                    Snackbar.make(linearlayoutsearch,(contexT).getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);

                } else {
                    keygroup = 1;

                    passexpertise= passexpertise;
                    Log.e("passexpertise", passexpertise);

                    categoryiddata= categoryiddata;
                    Log.e("categorydatainclusion", categoryiddata);

                    subcategoryid1 = subcat;
                    CommonUtils.hideKeyPad(contexT);

                    strlocation = location_addressatv.getText().toString().trim();

                    // The pull-to-refresh spinner is stopped and the search panel hidden before
                    // results come back.
                    mSwipeRefreshLayout.setRefreshing(false);
                    linearlayoutsearch.setVisibility(View.GONE);
                    // Old results are dropped before the new query so the list is rebuilt only
                    // from this search.
                    groupObjectArray.clear();
                    groupObjectArray = new ArrayList<EventsObject>();

                    keywordsearch = keywordsearchcontent.getText().toString().trim();
                    keywordsearchdata = keywordsearchcontent.getText().toString().trim();

                    Log.e("keywordsear", keywordsearchdata);

                    if (!strlocation.equals("")) {
                        if (!strlocation.equals("")&& !strlocation.equals("")) {
                            try {
                                Geocoder geocoder = new Geocoder(contexT);
                                // Asks for up to 2 matches but only the first is used. An empty
                                // list runs no search at all, yet the dialog is still dismissed
                                // below.
                                List<Address> addressList = geocoder.getFromLocationName(strlocation, 2);

                                if (!addressList.isEmpty()) {
                                    latForVol = String.valueOf(addressList.get(0).getLatitude());
                                    longForVol = String.valueOf(addressList.get(0).getLongitude());


                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);

                                    Log.e("Location", location_addressatv.getText().toString());

                                    // The coordinates are stored in the session before any search
                                    // branch runs. They persist even when no branch matches.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT,longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    // First matching branch wins, so the narrower filter
                                    // combinations must stay above the broader ones. For example,
                                    // keyword "yoga" with a category, a subcategory and expertise
                                    // "0" reaches keyset 14 here. Only if subcat is null does it
                                    // fall through to 13. Moving 13 up would swallow the 14 case.
                                    if (categoryiddata!= null && subcat != null&&!passexpertise.equalsIgnoreCase("0") && keywordsearch!=null&& latForVol!=null && longForVol!=null) {
                                        Log.e("enterlat", "entecatlat,cat");
                                        keyset = 16;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")&& latForVol!=null && longForVol!=null) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;
                                        loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("")&& latForVol!=null && longForVol!=null && subcat != null ) {
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");

                                        keyset = 14;
                                        loadevents("0", keywordsearch , categoryiddata, subcat,"0",latForVol,longForVol, 1, keyset);
                                    }  else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && latForVol!=null && longForVol!=null ) {

                                        keyset = 13;
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        loadevents("0", keywordsearch , categoryiddata, subcategory, "0",latForVol,longForVol, 1, keyset);
                                    }
                                    else if (passexpertise != "0"&& !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11"&& keywordsearch!=null&& latForVol!=null && longForVol!=null) {
                                        keyset = 17;
                                        Log.e("entering pass,keycat", "entering pass keycat");

                                        loadevents("0", keywordsearch,categoryiddata, subcategory,passexpertise,latForVol, longForVol, 1, keyset);
                                    }				 else if (categoryiddata != null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        if (categoryiddata.equalsIgnoreCase("11")) {
                                            keyset = 18;
                                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

                                        } else {
                                            keyset = 12;
                                            loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
                                            Log.e("enterlatsub,cat", "entersub,cat");
                                        }
                                    } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("")&& latForVol!=null && longForVol!=null) {
                                        keyset = 11;
                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1,passexpertise, latForVol, longForVol, 1, keyset);
                                        Log.e("enterexpertise", "enterexpertise");

                                    } else if (keywordsearch != null && passexpertise != "0" && latForVol!=null && longForVol!=null) {
                                        Log.e("entering pass,key", "entering pass expert");
                                        keyset = 10;
                                        // This branch passes the static category/subcategory
                                        // fields rather than categoryiddata/subcat. Those two
                                        // fields are not assigned anywhere in this method.
                                        loadevents("0", keywordsearch , category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

                                    }  else if (strlocation != null ) {
                                        keyset=9;
                                        Log.e("entering lat only", "entering pass expert");
                                        loadevents("0", keywordsearch , category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

                                    }
                                }
                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                        }
                    } else {

                        // Without a location, every branch passes "0","0" as coordinates, and
                        // latForVol/longForVol keep whatever an earlier search stored. Keysets 1–8
                        // belong to this path and 9–18 to the geocoded one. As above, the first
                        // match wins, so reordering changes which keyset is sent.
                        if (!passexpertise.equalsIgnoreCase("0") && categoryiddata == "11" && "".equalsIgnoreCase(keywordsearch) && subcat==null) {
                            keyset = 8;
                            loadevents("0", keywordsearch, categoryiddata, subcategory,passexpertise, "0", "0", 1, keyset);
                            Log.e("enterexpertise", "enterexpertise");

                        }  else if (!keywordsearch.equalsIgnoreCase("") && (categoryiddata != "11") && subcat != null && passexpertise.equalsIgnoreCase("0")) {
                            Log.e("entering catsubcat,key", "entering pass expert");
                            keyset = 7;
                            loadevents("0", keywordsearch , categoryiddata, subcat,passexpertise, "0","0", 1, keyset);

                        } else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat==null) {
                            Log.e("entering pass,keycat", "entering pass keycat");
                            keyset = 6;
                            loadevents("0", keywordsearch , categoryiddata, subcategory,passexpertise, "0","0", 1, keyset);
                        }

                        else if (categoryiddata != null && subcat != null && !categoryiddata.equalsIgnoreCase("11")  && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                            Log.e("entersub,cat", "entersub,cat");
                            keyset = 5;
                            loadevents("0", keywordsearch , categoryiddata, subcat,passexpertise, "0","0", 1, keyset);

                        }

                        else if (categoryiddata != null && subcat == null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                            if(categoryiddata.equalsIgnoreCase("11")) {
                                Log.e("entercat,cat", "entecat,cat");
                                keyset = 3;
                                // The keyword and category are forced to "" and "11". The
                                // subcategory is sent as the string "null", not a Java null.
                                loadevents("0", "", "11", "null", passexpertise, "0", "0", 1, keyset);
                            } else {
                                keyset=4;
                                Log.e("entercat,cat", "entecat,cat");
                                loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
                            }
                        } else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0")) {
                            Log.e("entering pass,key", "entering pass expert");
                            keyset=2;
                            loadevents("0", keywordsearch , category, subcategory, passexpertise, "0","0", 1, keyset);
                        }
                        else if (keywordsearch != null) {
                            keyset=1;
                            Log.e("keywordsearch", keywordsearch);
                            loadevents("0", keywordsearch , category, subcategory, "0", "0","0", 1, keyset);
                        }
                    }

                    // Runs for every non-rejected search, whether or not a branch matched or
                    // geocoding succeeded.
                    CommonUtils.hideKeyPad(contexT);
                    dialogBuilder.dismiss();
                }
            }
        });
        // The view is attached only after all listeners are wired, then shown.
        dialogBuilder.setView(row);
        dialogBuilder.show();
        // Categories are filled after the dialog is shown. A cached array from CommonUtils is
        // reused. Otherwise the list is fetched with LoadcategoryTaskk.
        if(CommonUtils.catJsonArray!=null){
            catLoad();
        } else {
            loadcategoryTask = new LoadcategoryTaskk();
            loadcategoryTask.execute();
        }

    }

}
