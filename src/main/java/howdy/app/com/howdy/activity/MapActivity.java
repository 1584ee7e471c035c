/*
 * Lets the user place an event on a Google map, fill in its venue and address, and then submit the
 * whole event as one multipart upload. The position comes from cached coordinates, GPS, a tapped
 * or dragged marker, or a place suggestion fetched from the Places autocomplete web service and
 * geocoded. Every path writes the shared latitude and longitude fields and calls
 * getLocationAddress. That method reverse-geocodes the point into the city, state, postal code and
 * country fields and rewrites the address box. The Next button checks those fields, then
 * uploadImage sends them with the event details kept in CommonUtils. A successful reply leads on
 * to EventTypeActivity.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyFragmentActivity;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map-based location step of event creation; googleMap is only usable once onMapReady has run,
 * since getMapAsync delivers the map later.
 */
public class MapActivity extends HowdyFragmentActivity implements OnMapReadyCallback {
    private static final int INTENT_REQUEST_CODE = 100;
    private GoogleMap googleMap;
    /**
     * The pair 0.0, 0.0 means no location chosen yet, and the Next button refuses to submit while
     * both are still zero.
     */
    private double latitude = 0.0, longitude = 0.0;
    LatLng current;
    Marker currentMarker;
    SupportMapFragment mapFragment;
    /**
     * Gets the entry "1" on back press once the event has been created; nothing else in this
     * activity reads it.
     */
    ArrayList<String> array_room_id;
    GPSTracker gps;
    Geocoder geoCoder;
    /**
     * Both click listeners attached to these layouts have empty bodies; only their views are
     * looked up here.
     */
    RelativeLayout rlyout_bottom_location, rlyout_bottom_date_and_time, rlyout_bottom_event_type, headerlogo;
    /**
     * Suffix that asks the Places autocomplete endpoint for a JSON reply; autocomplete() joins it
     * after PLACES_API_BASE and TYPE_AUTOCOMPLETE.
     */
    private static final String OUT_JSON = "/json";
    View rlyout_top;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain, imageView_map_autotext_closed;
    Button img_btn_next;
    /**
     * The address components hold the last usable reverse-geocoding result and are sent as city,
     * state, zip code and country. create_event is a text flag, "false" or "true", that
     * onBackPressed checks.
     */
    String PACKAGE_NAME, add_event_address, subAdminArea = "", subLocality = "", postalCode = "", locality = "",
            countryName = "", str_location_addressatv, create_event = "false";
    AutoCompleteTextView location_addressatv;
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private String mImageUrl = "";
    EditText edt_add_event_address;
    private static final String URL = "";

    /**
     * Gets the decoded picture when an event image path is set; uploadImage overwrites it on each
     * submit.
     */
    Bitmap bitmap = null;
    int permsRequestCode = 200;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_map_layout);

        Window window = this.getWindow();
        // The stored theme colour is a decimal integer string. Integer.parseInt turns it into the
        // ARGB int used for the status bar here and for the toolbar, borders and tints below.
        window.setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // Start from the coordinates cached in CommonUtils; the GPS check below replaces them when
        // the GPS provider is enabled.
        latitude = CommonUtils.CURRENT_LAT;
        longitude = CommonUtils.CURRENT_LONG;
        PACKAGE_NAME = getPackageName();
        try {
            rlyout_top = findViewById(R.id.rlyout_top);
            headerlogo = findViewById(R.id.headerlogo);
            img_inside_title = findViewById(R.id.header_logo);
            img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
            img_back_arrow = findViewById(R.id.img_back_arrow);
            img_btn_next = findViewById(R.id.img_btn_next);
            rlyout_bottom_date_and_time = findViewById(R.id.rlyout_bottom_date_and_time);
            rlyout_bottom_location = findViewById(R.id.rlyout_bottom_location);
            rlyout_bottom_event_type = findViewById(R.id.rlyout_bottom_event_type);
            imageView_map_autotext_closed = findViewById(R.id.imageView_map_autotext_closed);
            edt_add_event_address = findViewById(R.id.edt_add_event_address);
            toolbar = findViewById(R.id.toolbar);

            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            img_inside_title_subdomain.setVisibility(View.VISIBLE);

            // Background mode "0" gives a white toolbar, "1" and "2" a theme-coloured one with
            // different back-arrow icons. Any other value leaves the layout's defaults unchanged.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
                img_btn_next.setTextColor(getResources().getColor(R.color.black));
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
                img_btn_next.setTextColor(getResources().getColor(R.color.black));
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
                img_btn_next.setTextColor(getResources().getColor(R.color.black));
            }

            // Rounded-rectangle border for the venue field: a 3 px stroke in the theme colour with
            // a corner radius of 15 px.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            gradientDrawable.setCornerRadius(15);
            edt_add_event_address.setBackgroundDrawable(gradientDrawable);

            Log.e("logo_url", "");

            // GPSTracker supplies the device coordinates read below when the GPS provider is on.
            gps = new GPSTracker(MapActivity.this);

            // Initialise the Maps SDK before asking the fragment for its map; getMapAsync later
            // calls onMapReady on this activity, which assigns googleMap.
            MapsInitializer.initialize(MapActivity.this);
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);

            LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // If reading the provider state or the GPS coordinates throws, the exception is
            // dropped and the cached coordinates stay in use.
            try {
                boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (enabled) {
                    latitude = gps.getLatitude();
                    longitude = gps.getLongitude();
                }
            } catch (Exception e) {

            }

            array_room_id = new ArrayList<>();
            geoCoder = new Geocoder(MapActivity.this);
            location_addressatv = findViewById(R.id.location_addressatv);
            // The listener runs both when the box gains and when it loses focus, and each time a
            // new adapter replaces the old one with an empty suggestion list.
            location_addressatv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(MapActivity.this, R.layout.auto_complete_text_layout));
                }
            });

            // The clear icon only empties the address text; the chosen coordinates and address
            // fields keep their values.
            imageView_map_autotext_closed.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    location_addressatv.setText("");
                }
            });

            img_btn_next.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));

            img_back_arrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapActivity.this.onBackPressed();
                }
            });

            // Checks run in a fixed order, and only the first failing one reports. An empty venue
            // puts an error on the venue field. An empty address shows a toast. Coordinates of
            // 0.0, 0.0 show "Please select the correct address". Example: venue "Hall" and address
            // "Pune" with no location yet hits the third check.
            img_btn_next.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("next", "next");
                    // Stored in fields because uploadImage reads str_location_addressatv and
                    // add_event_address rather than taking them as arguments.
                    str_location_addressatv = location_addressatv.getText().toString().trim();
                    add_event_address = edt_add_event_address.getText().toString().trim();
                    Log.e("next1", "next1");
                    if (edt_add_event_address.getText().toString().trim().equals("")) {
                        edt_add_event_address.requestFocus();
                        edt_add_event_address.setError(getString(R.string.EnterVenue));
                        Log.e("next2", "next3");
                    } else if (str_location_addressatv.equals("")) {
                        CommonUtils.toastShort(MapActivity.this, getString(R.string.Pleaseselectanaddress));
                        Log.e("next3", "next3");
                    } else if (latitude == 0.0 && longitude == 0.0) {
                        Log.e("next4", "next4");
                        CommonUtils.toastShort(MapActivity.this, "Please select the correct address");
                    } else {
                        AddeventRetro();
                    }
                }
            });

            // Picking a suggestion forward-geocodes its text to at most one address. An empty
            // result leaves map and coordinates unchanged, and a lookup IOException is only
            // printed.
            location_addressatv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        List<Address> addressList = geoCoder.getFromLocationName(location_addressatv.getText().toString(), 1);
                        if (!addressList.isEmpty()) {
                            // The clear removes every earlier marker, so only the marker added
                            // below stays visible.
                            googleMap.clear();
                            latitude = addressList.get(0).getLatitude();
                            longitude = addressList.get(0).getLongitude();

                            current = new LatLng(latitude, longitude);
                            // Jump to zoom 15 at the new point, then animate the zoom over 2000
                            // ms.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                    current, 15));
                            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);

                            // This rewrites the address box from the reverse-geocoded parts, so
                            // the marker title below reads the rewritten text, not the suggestion
                            // that was picked.
                            getLocationAddress(latitude, longitude);

                            currentMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(current).title(location_addressatv.getText().toString().trim()).draggable(true));

                            CommonUtils.hideKeyPad(MapActivity.this);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });

            // The result of this second GPSTracker is not kept; the coordinates used next are the
            // ones already read above.
            new GPSTracker(MapActivity.this);
            LocationManager service1 = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = service1.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Only when GPS is enabled does the map get centred on the current coordinates and a
            // drag listener here.
            if (enabled) {
                // This block uses googleMap, which is set only in onMapReady; any exception from
                // these camera and marker steps is dropped by the empty catch.
                try {
                    current = new LatLng(latitude, longitude);
                    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                    mapFragment.getMapAsync(MapActivity.this);
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            current, 8));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);

                    getLocationAddress(latitude, longitude);

                    currentMarker = googleMap.addMarker(new MarkerOptions()
                            .position(current)
                            .title(location_addressatv.getText().toString().trim()).draggable(true));
                } catch (Exception e) {

                }


                googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

                    @Override
                    public void onMarkerDragStart(Marker marker) {
                        CommonUtils.hideKeyPad(MapActivity.this);
                    }

                    // Dragging a marker makes its final position the selected location and
                    // reverse-geocodes it to refresh the address fields.
                    @Override
                    public void onMarkerDragEnd(Marker marker) {
                        current = marker.getPosition();
                        latitude = current.latitude;
                        longitude = current.longitude;
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                        getLocationAddress(latitude, longitude);
                    }

                    @Override
                    public void onMarkerDrag(Marker marker) {

                    }
                });
            }

            // Both bottom layouts get click listeners with empty bodies, so taps on them do
            // nothing.
            rlyout_bottom_date_and_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            rlyout_bottom_event_type.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Unlike the click listener set in onMapReady, this one does not copy the tapped point
            // into latitude and longitude. Whichever listener is set last on the map is the one
            // that runs.
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    CommonUtils.hideKeyPad(MapActivity.this);
                    // Clear first so a tap leaves one marker on the map.
                    googleMap.clear();
                    current = new LatLng(point.latitude, point.longitude);
                    Double lat = current.latitude;
                    Double lng = current.longitude;

                    getLocationAddress(lat, lng);


                    googleMap.addMarker(new MarkerOptions()
                            .position(point)
                            .title(location_addressatv.getText().toString().trim()).draggable(true));
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reverse-geocodes one address for the point, stores its parts in the address fields, writes
     * them joined by commas into the address box, and returns the locality. On an IOException, an
     * IllegalArgumentException or an empty result it returns a message string and changes nothing.
     * The callers in this activity ignore the returned value.
     */
    private String getLocationAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Asks the geocoder for at most one result; the call completes before the method goes
            // on, on whichever thread calls it.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
            return "IO Exception trying to get address:" + e;
        } catch (IllegalArgumentException e) {
            String errorString = "Illegal arguments " +
                    Double.toString(latitude) +
                    " , " +
                    Double.toString(longitude) +
                    " passed to address service";
            e.printStackTrace();
            return errorString;
        }
        // A null or empty list leaves every address field and the address box as they were.
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            String subLocality = address.getSubLocality();
            String locality = address.getLocality();
            String countryName = address.getCountryName();
            // The state value sent on upload comes from the admin area, though it is kept in the
            // field named subAdminArea.
            String subAdminArea = address.getAdminArea();
            String postalCode = address.getPostalCode();

            // Each part follows the same rule. A real value overwrites the field, and null also
            // overwrites it, with null. The text "null" or an empty string keeps the previous
            // value. Example: locality "Pune", then a lookup with locality "" keeps "Pune", while
            // a lookup with locality null clears it to null.
            if (postalCode != null) {
                if (!postalCode.equals("null") && !postalCode.equals("")) {
                    this.postalCode = postalCode;
                }
            } else {
                this.postalCode = postalCode;
            }

            if (subLocality != null) {
                if (!subLocality.equals("null") && !subLocality.equals("")) {
                    this.subLocality = subLocality;
                }
            } else {
                this.subLocality = subLocality;
            }

            if (locality != null) {
                if (!locality.equals("null") && !locality.equals("")) {
                    this.locality = locality;
                }
            } else {
                this.locality = locality;
            }

            if (countryName != null) {
                if (!countryName.equals("null") && !countryName.equals("")) {
                    this.countryName = countryName;
                }
            } else {
                this.countryName = countryName;
            }

            if (subAdminArea != null) {
                if (!subAdminArea.equals("null") && !subAdminArea.equals("")) {
                    this.subAdminArea = subAdminArea;
                }
            } else {
                this.subAdminArea = subAdminArea;
            }

            System.out.println("Address = " + this.subLocality + "," + this.postalCode + "," + this.locality + "," + this.subAdminArea + ","
                    + this.countryName);

            // Parts are joined in the order sub-locality, locality, postal code, admin area,
            // country. Each part but the country gets a trailing comma. Example: "Kothrud",
            // "Pune", null, "Maharashtra", "India" gives "Kothrud,Pune,Maharashtra,India". Without
            // the country it gives "Kothrud,Pune,Maharashtra,".
            String addressString = "";
            if (this.subLocality != null && !this.subLocality.equals("null") && !this.subLocality.equals("")) {
                addressString = addressString + this.subLocality + ",";
            }
            if (this.locality != null && !this.locality.equals("null") && !this.locality.equals("")) {
                addressString = addressString + this.locality + ",";
            }
            if (this.postalCode != null && !this.postalCode.equals("null") && !this.postalCode.equals("")) {
                addressString = addressString + this.postalCode + ",";
            }
            if (this.subAdminArea != null && !this.subAdminArea.equals("null") && !this.subAdminArea.equals("")) {
                addressString = addressString + this.subAdminArea + ",";
            }
            if (this.countryName != null && !this.countryName.equals("null") && !this.countryName.equals("")) {
                addressString = addressString + this.countryName;
            }
            // The address box is overwritten each time, and its text is what the Next button later
            // sends as the location address.
            location_addressatv.setText(addressString);

            System.out.println("Address = " + this.subLocality + "," + this.postalCode + "," + this.locality + "," + this.subAdminArea + ","
                    + this.countryName);
            return this.locality;
        } else
            return "No address found by the service: Note to the developers, If no address is found by google itself, there is nothing you can do about it.";
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            this.googleMap = googleMap;
            current = new LatLng(latitude, longitude);
            // Place the camera at zoom 8, then animate to zoom 13 over 2000 ms.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    current, 8));
            this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(13), 2000, null);

            // Here a tap copies the point into latitude and longitude, so the Next button's zero
            // check passes after a tap.
            this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

                @Override
                public void onMapClick(LatLng point) {
                    CommonUtils.hideKeyPad(MapActivity.this);
                    googleMap.clear();
                    current = new LatLng(point.latitude, point.longitude);
                    Double lat = current.latitude;
                    Double lng = current.longitude;

                    latitude = lat;
                    longitude = lng;
                    getLocationAddress(lat, lng);
                    googleMap.addMarker(new MarkerOptions()
                            .position(point)
                            .title(location_addressatv.getText().toString().trim()).draggable(true));
                }
            });

            // Fill the address box for the starting point before the marker is created, so the
            // marker title reads the geocoded address.
            getLocationAddress(latitude, longitude);

            currentMarker = googleMap.addMarker(new MarkerOptions()
                    .position(current).title(location_addressatv.getText().toString().trim()).draggable(true));

            // The drag handler is registered twice with the same body; the second registration
            // replaces the first on the map.
            this.googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

                @Override
                public void onMarkerDragStart(Marker marker) {
                    CommonUtils.hideKeyPad(MapActivity.this);
                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    current = marker.getPosition();
                    latitude = current.latitude;
                    longitude = current.longitude;
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    getLocationAddress(latitude, longitude);
                }

                @Override
                public void onMarkerDrag(Marker marker) {

                }
            });

            this.googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

                @Override
                public void onMarkerDragStart(Marker marker) {
                    CommonUtils.hideKeyPad(MapActivity.this);
                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    current = marker.getPosition();
                    latitude = current.latitude;
                    longitude = current.longitude;
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    getLocationAddress(latitude, longitude);
                }

                @Override
                public void onMarkerDrag(Marker marker) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Suggestion adapter for the address box. Its list comes only from the Places autocomplete
     * request made in getFilter, not from the ArrayAdapter's own storage.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        /**
         * Replaced as a whole in publishResults, never changed in place; getCount and getItem read
         * from it.
         */
        private ArrayList resultList = new ArrayList();

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public String getItem(int index) {
            // Casts the entry at the index to a String; the catch calls the same lookup again, so
            // a failing index still throws.
            String item = "";
            try {
                item = (String) resultList.get(index);
            } catch (Exception e) {
                e.printStackTrace();
                item = (String) resultList.get(index);
            }

            return item;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> newList = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        filterResults.values = newList;
                        filterResults.count = newList.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (constraint != null) {
                        resultList = (ArrayList) results.values;
                    }
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
    }

    /**
     * Fetches place descriptions for the typed text from the Places autocomplete web service. A
     * malformed URL or any I/O failure returns an empty list. A JSON error keeps whatever was
     * collected before it; a reply without "predictions" returns an empty list.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = new ArrayList<String>();

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            // The text is URL-encoded as UTF-8, so "New York" is sent as input=New+York.
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());

            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            // Read the reply in chunks of up to 1024 chars until the reader returns -1 at the end
            // of the stream.
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============================================================");
                // Only each prediction's "description" text is kept, in reply order.
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }

        return resultList;
    }

    /**
     * Starts the upload with the picture path held in CommonUtils; the Next button calls it only
     * after its checks pass.
     */
    public void AddeventRetro() {
            uploadImage(CommonUtils.picture_filePath);
    }


    /**
     * Builds every form part for the new event, sends it through the Retrofit Api, and shows a
     * non-cancelable progress dialog until a reply or failure arrives.
     * CommonUtils.picture_filePath must not be null, since both the File built below and the
     * equals checks use it.
     */
    private void uploadImage(String picture_filePath) {

        final ProgressDialog dialog1 = new ProgressDialog(MapActivity.this);

        dialog1.setMessage(getString(R.string.EventUploading));  //displays the progress
        dialog1.setCancelable(false);
        dialog1.show();

        File file = new File(picture_filePath);
        Api service = ServiceGenerator.createService(Api.class, MapActivity.this);

        // create RequestBody instance from file
        String event_type_image = "";
        MultipartBody.Part multipartBody = null;
        RequestBody requestFile = null;
        // The text "null" or an empty path means no image: the file part stays null and the image
        // type is sent as an empty string.
        if (CommonUtils.picture_filePath.equals("null") || CommonUtils.picture_filePath.equals("")) {
            multipartBody = null;
            requestFile = null;
            event_type_image = "";    //attachment_type
        } else {
            // The image path is decoded and compressed to PNG in memory, but the file part itself
            // is built from the file on disk.
            bitmap = BitmapFactory.decodeFile(CommonUtils.picture_filePath);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // The file goes under the form name "attachment[filename]" with its own file name and
            // type application/octet-stream, and the image type is "EventImages".
            multipartBody = MultipartBody.Part.createFormData("attachment[filename]", file.getName(), requestFile);
            event_type_image = "EventImages";    //attachment_type
        }


        String str_eventname = CommonUtils.add_event_name;
        String venueName = this.add_event_address;
        String event_start_date_time = CommonUtils.event_dateandtime;
        String event_end_date_time = CommonUtils.end_date_time;
        String location_address = str_location_addressatv;
        // Coordinates go as decimal text, e.g. 18.5204 becomes "18.5204"; city, country, state and
        // zip come from the last reverse-geocoding result.
        String latitude = String.valueOf(MapActivity.this.latitude);
        String longitude = String.valueOf(MapActivity.this.longitude);
        String city = locality;
        String country = countryName;
        String state = subAdminArea;
        String zipcode = postalCode;
        String website_url = CommonUtils.event_website_url;


        // createPartFromString turns null into an empty string, so each of these parts is always
        // sent, possibly empty.
        RequestBody json_event_name = createPartFromString(str_eventname);
        RequestBody json_venue_name = createPartFromString(venueName);
        RequestBody json_event_start_date_time = createPartFromString(event_start_date_time);
        RequestBody json_event_end_date_time = createPartFromString(event_end_date_time);
        RequestBody json_location_address = createPartFromString(location_address);
        RequestBody json_latitude = createPartFromString(latitude);
        RequestBody json_longitude = createPartFromString(longitude);
        RequestBody json_city = createPartFromString(city);
        RequestBody json_country = createPartFromString(country);
        RequestBody json_state = createPartFromString(state);
        RequestBody json_zipcode = createPartFromString(zipcode);
        RequestBody json_image_type = createPartFromString(event_type_image);
        RequestBody json_desc = createPartFromString(CommonUtils.event_description);
        RequestBody json_event_url = createPartFromString(website_url);
        RequestBody vide_url = createPartFromString(CommonUtils.videoUrl);
        RequestBody stopselling_ticket_hrs = createPartFromString(CommonUtils.stopselling_ticket_hrs);
        RequestBody event_type = createPartFromString(CommonUtils.event_type);
        RequestBody teama_id = createPartFromString(CommonUtils.teama_id);
        RequestBody teamb_id = createPartFromString(CommonUtils.teamb_id);
        RequestBody charitableeventonly = createPartFromString(CommonUtils.charitableeventonly);
        // Each part reaches the service by its position in the uploadImage call below, not by its
        // local name, so keep the argument order matched to the Api method when editing.
        RequestBody is_discusion = createPartFromString(String.valueOf(CommonUtils.is_discussion));
        RequestBody is_wish = createPartFromString(String.valueOf(CommonUtils.is_wish));
        RequestBody is_ask = createPartFromString(String.valueOf(CommonUtils.is_job));
        RequestBody is_suggest = createPartFromString(String.valueOf(CommonUtils.is_ask));
        RequestBody activity_suggest_topics = createPartFromString(CommonUtils.charitableeventonly);
        RequestBody activity_suggest_topics_ask = createPartFromString(CommonUtils.teama_id);
        RequestBody activity_suggest_topics_wish = createPartFromString(CommonUtils.teamb_id);
        RequestBody activity_suggest_suggest_topics = createPartFromString(CommonUtils.event_website_url);
        RequestBody activity_suggest_topics_discussion = createPartFromString(CommonUtils.charitable_event);
        // Event type and visibility are both sent as the fixed value "1".
        RequestBody type_of_event = createPartFromString("1");
        RequestBody event_visibility = createPartFromString("1");
        RequestBody online_event = createPartFromString(CommonUtils.online_event);
        RequestBody offline_event = createPartFromString(CommonUtils.type_of_event);
        RequestBody partner_id = null, company_id_global = null;
        // The company id part is sent only when the app's package name equals "com.app.credcv". A
        // null part is left out of the request by Retrofit, as is the null file part.
        if ("com.app.credcv".equals(PACKAGE_NAME)) {
            company_id_global = createPartFromString(LoginSessionManagement.getCompany_id(getApplicationContext()));
        } else {
            company_id_global = null;
        }

        // A partner id of 0 means no partner, so the part is left out.
        if (CommonUtils.partner_id != 0) {
            partner_id = createPartFromString(String.valueOf(CommonUtils.partner_id));
        } else {
            partner_id = null;
        }

        // The first argument is built by HowdyUtils.Event_Add from the stored access token; the
        // rest are the form parts in the order the Api method declares them.
        Call<ResponseBody> resultCall = service.uploadImage(
                HowdyUtils.Event_Add(LoginSessionManagement.getAccessToken(getApplicationContext())),
                multipartBody, json_image_type, json_event_name,
                json_venue_name, json_event_start_date_time,
                json_event_end_date_time, json_location_address, json_latitude, json_longitude, json_city, json_country,
                json_state, json_zipcode, json_desc, json_event_url, vide_url, stopselling_ticket_hrs, event_type, teama_id, teamb_id, charitableeventonly,
                is_discusion, is_wish, is_ask, is_suggest, activity_suggest_topics, activity_suggest_topics_ask, activity_suggest_topics_wish, activity_suggest_suggest_topics,
                activity_suggest_topics_discussion, type_of_event, event_visibility, online_event, offline_event, partner_id, company_id_global);

        // The request runs in the background, and Retrofit delivers both callbacks on the Android
        // main thread, so they may touch views directly.
        resultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // The progress dialog is dismissed first on both the reply and the failure path.
                if (dialog1 != null) {
                    dialog1.dismiss();
                }

                try {
                    // The body is null for a non-2xx reply; the resulting exception lands in the
                    // catch below, which shows a short error message.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("jsonObject", String.valueOf(jsonObject));

                    // The reply must contain "message"; if it is missing, getString throws and the
                    // catch shows the generic save-failed toast.
                    jsonObject.getString("message");
                    // The "Error" field is compared as the text "false". Any other value shows the
                    // server's message. Success without "data" shows "No data".
                    if (jsonObject.getString("Error").equals("false")) {
                        if (jsonObject.has("data")) {
                            Log.e("createEventWhenMapUrl", String.valueOf(jsonObject));

                            JSONObject data = jsonObject.getJSONObject("data");
                            String event_id = data.getString("event_id");

                            // The new event's id is saved in the login session for later steps of
                            // event creation.
                            LoginSessionManagement.create_event_id_Session(MapActivity.this, event_id);
                            LoginSessionManagement.printOtpSessionData(MapActivity.this);

                            final Dialog dialog = new Dialog(MapActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);

                            ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                            TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                            TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);

                            // The OK button takes the theme colour only when a partner id is set.
                            if (CommonUtils.partner_id != 0) {
                                rly_button_ok.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
                            }

                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            textView_display_msg.setText(getString(R.string.Drafthasbeensaved));
                            // OK marks the event as created, opens EventTypeActivity and closes
                            // this screen. The dialog cannot be dismissed by touching outside it.
                            rly_button_ok.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();

                                    create_event = "true";

                                    Intent intent = new Intent(MapActivity.this, EventTypeActivity.class);
                                    startActivity(intent);
                                    MapActivity.this.finish();

                                }

                            });
                            dialog.show();


                        } else {
                            CommonUtils.toastShort(MapActivity.this,"No data");

                        }
                    } else {
                        CommonUtils.toastShort(MapActivity.this,jsonObject.getString("message"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.toastShort(MapActivity.this, "Unable to save the event, please try again");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Upload error:", String.valueOf(t.getMessage()));
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
            }
        });
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName) {
        File file = new File(CommonUtils.picture_filePath);

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse(this.getBaseContext().getContentResolver().getType(Uri.fromFile(file))), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString == null ? "" : descriptionString);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (create_event.equals("false")) {
            finish();
        } else if (create_event.equals("true")) {
            array_room_id.add("1");
            finish();
        }
    }
}
