package howdy.app.com.howdy.fragments;

import android.annotation.SuppressLint;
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

/**
 * Holds the group search dialog and the filter values it collects. The filters are static, so they
 * are shared by every instance and persist in the process between searches.
 */
public class GroupExploreFragment extends Fragment {
    String data;
    public String skipdata;
    public static String categoryiddata;
    public static String category;
    public static String subcategory;
    public static String subcategoryid1;
    public static String latForVol;
    public static String longForVol;
    public static String strlocation;
    public static String keywordsearch;
    public static String passexpertise;
    public static String subcat;
    public int keygroup;
    private Context contexT;
    public int keyset;
    LoadcategoryTaskk loadcategoryTask;
    SingleSpinnerSearch searchMultiplecategory;
    SingleSpinnerSearch searchMultiSpinnersubcat;
    SingleSpinnerSearch searchMultiSpinnerexpertise;
    List<EventsObject> groupObjectArray = new ArrayList<>();
    KeyPairBoolData hhh;
    LinearLayout linearlayoutsearch;
    SwipeRefreshLayout mSwipeRefreshLayout;

    //start searching functionality
    public void groupsearchlayout()
    {
        // The dialog and its view are built from contexT, which must be non-null when this method
        // runs.
        final android.app.AlertDialog dialogBuilder = new android.app.AlertDialog.Builder(contexT).create();
        // The view is inflated without a parent because it is attached to the dialog later through
        // setView.
        @SuppressLint("InflateParams") final View dialogView = LayoutInflater.from(contexT).inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = (Button) dialogView.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchcontent = (EditText) dialogView.findViewById(R.id.keywordsearchh);
        final EditText memessearch = (EditText) dialogView.findViewById(R.id.locationsearchh);
        EditText organisation = (EditText) dialogView.findViewById(R.id.organization);
        searchMultiSpinnersubcat = dialogView.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = dialogView.findViewById(R.id.searchMultiSpinnerexpertise);
        List<KeyPairBoolData> users = new ArrayList<>();
        final List<String> cars = new ArrayList<>();
        cars.add(0, "Any");
        cars.add(1, "Beginner");
        cars.add(2, "Intermediate");
        cars.add(3, "Expert");
        cars.add(4, "Enthusiast/Fan");
        cars.add(5, "Professional");
        cars.add(6, "Coach/Teacher");

        // The ids match each option's index, so "Any" is 0 and "Coach/Teacher" is 6. Only "Any"
        // starts out selected.
        for (int i = 0; i < cars.size(); i++) {
            KeyPairBoolData h = new KeyPairBoolData();
            hhh = h;
            if (i == 0) {
                (hhh).setSelected(true);
                (hhh).setId(i);
                (hhh).setName(cars.get(i));
            } else {
                (hhh).setId(i);
                (hhh).setName(cars.get(i));
                (hhh).setSelected(false);
            }

            users.add(hhh);
        }


        // Each selected item is mapped to its expertise code, matching the ids set above. For
        // example "Expert" gives "3" and "Any" gives "0". If several items are selected, the last
        // one in the list wins. A name outside the list leaves passexpertise unchanged.
        searchMultiSpinnerexpertise.setItems(users, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        String str_selecteduser = items.get(i).getName();
                        Log.e("selectuser", str_selecteduser);
                        String.valueOf(items.get(i));
                        try {
                            if ("Any".equalsIgnoreCase(str_selecteduser)) {
                                passexpertise = "0";
                            } else if ("Beginner".equalsIgnoreCase(str_selecteduser)) {
                                passexpertise = "1";
                            } else if (str_selecteduser.equalsIgnoreCase("Intermediate")) {
                                passexpertise = "2";
                            } else if (str_selecteduser.equalsIgnoreCase("Expert")) {
                                passexpertise = "3";
                            } else if (str_selecteduser.equalsIgnoreCase("Enthusiast/Fan")) {
                                passexpertise = "4";
                            } else if (str_selecteduser.equalsIgnoreCase("Professional")) {
                                passexpertise = "5";
                            } else if (str_selecteduser.equalsIgnoreCase("Coach/Teacher")) {
                                passexpertise = "6";
                            }

                            Log.e("expertise", passexpertise);

                        } catch (Exception ignored) {

                        }

                    }
                }
            }
        });
        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the keyword field has focus, the parent is asked not to intercept touches, so
        // dragging scrolls the field's own text rather than the surrounding container. Returning
        // false still lets the EditText handle the touch as usual.
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keywordsearchcontent.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        // A scroll event hands interception back to the parent and is consumed
                        // here.
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });
        Button close =(Button) dialogView.findViewById(R.id.close);
        // The keypad is hidden before the dismiss so it does not stay open after the dialog
        // closes.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.hideKeyPad(contexT);
                dialogBuilder.dismiss();
            }
        });
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
        // The location field suggests places as the user types, using the
        // auto_complete_text_layout row layout.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));

        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled at once so repeated taps cannot start several searches.
                // It is re-enabled only when validation fails. On success the dialog is dismissed
                // instead.
                searchcontentgroupdata.setEnabled(false);
                keygroup = 1;
                passexpertise = passexpertise;
                categoryiddata = categoryiddata;
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();
                Log.e("strlocation", strlocation);
                keywordsearch = keywordsearchcontent.getText().toString().trim();
                // A search needs a non-empty keyword after trimming. A blank or whitespace-only
                // entry shows a Snackbar and leaves the dialog open.
                if (keywordsearch.equals("")) {
                    Snackbar.make(linearlayoutsearch, "Enter search keyword", Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);
                } else if (keywordsearch.equals("") && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
                    Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);
                } else {
                    CommonUtils.hideKeyPad(contexT);
                    mSwipeRefreshLayout.setRefreshing(false);
                    keygroup = 1;
                    passexpertise = passexpertise;
                    categoryiddata = categoryiddata;
                    subcategoryid1 = subcat;
                    strlocation = location_addressatv.getText().toString().trim();
                    Log.e("strlocation", strlocation);
                    linearlayoutsearch.setVisibility(View.GONE);
                    // A fresh list replaces the previous results before the new search fills it.
                    groupObjectArray = new ArrayList<>();
                    groupObjectArray.clear();
                    keywordsearch = keywordsearchcontent.getText().toString().trim();
                    Log.e("keywordsear", keywordsearch);


                    // A non-empty location means the text is geocoded into coordinates. Otherwise
                    // the search runs without a location.
                    if (!strlocation.equals("")) {
                        strlocation = location_addressatv.getText().toString().trim();
                        Log.e("strlocation", strlocation);
                        if (strlocation.equals("") || strlocation.equals("")) {

                        } else {

                            Geocoder coder = new Geocoder(contexT);
                            List<Address> address;

                            try {
                                // The lookup is synchronous and runs on the click's thread. At
                                // most two matches are requested and only the first is used. If it
                                // returns no match, no search is started, but the dialog is still
                                // dismissed below.
                                address = coder.getFromLocationName(strlocation, 2);
                                if (address.isEmpty()) {

                                } else {
                                    latForVol = String.valueOf(address.get(0).getLatitude());
                                    longForVol = String.valueOf(address.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatv.getText().toString());
                                    // The first match's coordinates are written to the login
                                    // session, along with the static fields, before any search is
                                    // started.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    // The branches below are tested in order and only the first
                                    // match runs. Reordering them changes which keyset and
                                    // arguments are sent for the same input. Keysets 9 to 17 are
                                    // the ones that carry geocoded coordinates.
                                    if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e(",cat", "entecatlat,cat");
                                        keyset = 16;
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1,keyset);
                                    }
                                    //Category and lat long only
                                    else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && "0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;
                                        loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1,keyset);
                                    }
                                    else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        keyset = 13;
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1,keyset);
                                    }
                                    //key category sub latitude long
                                    else if (!keywordsearch.equalsIgnoreCase("") && passexpertise.equalsIgnoreCase("0") && latForVol != null && longForVol != null && subcat != null && categoryiddata != null) {
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        keyset = 14;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1,keyset);
                                    }
                                    //cat subcat only
                                    else if ("0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) && categoryiddata != "" && !categoryiddata.equalsIgnoreCase("11") && subcat != "") {
                                        keyset = 12;
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1,keyset);
                                    }
                                    //pass cat and lattiude long
                                    else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        keyset = 11;
                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1,keyset);
                                        Log.e("enterexpertise", "enterexpertise");

                                    }
                                    //pass key lattude long
                                    else if (!"".equalsIgnoreCase(keywordsearch) && passexpertise != "0" && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,key", "entering pass expert");
                                        keyset = 10;
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1,keyset);

                                    } //latude long only
                                    else if (latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && "0".equalsIgnoreCase(passexpertise) && categoryiddata != null) {
                                        Log.e("entering lat only", "entering pass expert");
                                        keyset = 9;
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1,keyset);

                                    }
                                    //cat passexpertise and latitude and longitude
                                    else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        keyset = 17;
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1,keyset);


                                    }
                                }

                            } catch (IOException ex) {

                                ex.printStackTrace();

                            }


                        }

                    } else {
                        // location not given
                        if (!passexpertise.equalsIgnoreCase("0") && categoryiddata == "11" && "".equalsIgnoreCase(keywordsearch) && subcat == null) {
                            keyset = 8;
                            loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0",1, keyset);
                            Log.e("enterexpertise", "enterexpertise");

                        }
                        else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata != "11" && subcat != null && passexpertise.equalsIgnoreCase("0")) {
                            Log.e("entering catsubcat,key", "entering pass expert");
                            keyset = 7;
                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1,keyset);


                        } else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat == null) {
                            Log.e("entering pass,keycat", "entering pass keycat");
                            keyset = 6;

                            loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1,keyset);


                        } else if (categoryiddata != null && subcat != null && passexpertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                            Log.e("entersub,cat", "entersub,cat");
                            keyset = 5;

                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1,keyset);

                        }//cat
                        else if (categoryiddata != null && subcat == null && passexpertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {

                            // Category "11" is sent as a literal with an empty keyword and keyset
                            // 3. Every other category gets keyset 4.
                            if (categoryiddata.equalsIgnoreCase("11")) {
                                Log.e("entercat,cat", "entecat,cat");
                                keyset = 3;

                                loadevents("0", "", "11", "null", passexpertise, "0", "0", 1,keyset);

                            } else {
                                keyset = 4;

                                Log.e("entercat,cat", "entecat,cat");
                                loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0",1, keyset);

                            }


                        } else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0")) {

                            keyset = 2;

                            Log.e("entering pass,key", "entering pass expert");
                            loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1,keyset);

                        } else if (keywordsearch != null) {
                            Log.e("keywordsearch", keywordsearch);
                            skipdata = "0";
                            keyset = 1;

                            loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0",1, keyset);

                        }
                    }
                    // The keypad is hidden and the dialog closed after every path that passed
                    // validation, whether or not a search was started.
                    CommonUtils.hideKeyPad(contexT);
                    dialogBuilder.dismiss();
                }
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
        // Categories come from the cached CommonUtils.catJsonArray when it exists. Otherwise they
        // are fetched with LoadcategoryTaskk. This runs after show(), so the dialog is already
        // visible while categories load.
        if ((CommonUtils.catJsonArray) != null) {
           catLoad();
        } else {
        loadcategoryTask = new LoadcategoryTaskk();
        loadcategoryTask.execute();
        }
    }
}
