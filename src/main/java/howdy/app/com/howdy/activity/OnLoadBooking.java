/*
 * Shows a list of bookings parsed from JSON passed in the launching intent, and lets the user send
 * a booking request tagged with the device's location. On creation it starts fetching a location:
 * with permissions granted and a provider enabled, it reads the last known fix, requests one fresh
 * fix if there is none, and stores the coordinates in latitude and longitude. The next button
 * posts those coordinates with CommonUtils.onLoad. A reply without data shows the server's error
 * message and closes the screen on OK. The coordinates arrive asynchronously, so they may still be
 * unset when the button is tapped.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.adapters.OnLoadAdapter;
import howdy.app.com.howdy.adapters.onLoadBook_Model;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnLoadBooking extends AppCompatActivity {
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Button img_btn_next;
    private RecyclerView list;
    private OnLoadAdapter onLoadAdapter;
    JSONObject obj;
    String on_load_book;
    /**
     * Backs the adapter and is filled once in onCreate from the intent's data array.
     */
    private List<onLoadBook_Model> loadBookModels=new ArrayList<>();

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Request code used to match the permission reply in onRequestPermissionsResult.
     */
    int PERMISSION_ID = 44;
    /**
     * Boxed, so they stay null until the first fix arrives from either the last-known location or
     * the one-shot update callback.
     */
    Double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_load_booking);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // May show the system permission prompt or open the location settings screen. Its outcome
        // comes back later through onRequestPermissionsResult or onResume.
        getLastLocation();

        // The theme colour is stored as text and parsed here as a decimal int for the status bar.
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        on_load_book=getIntent().getStringExtra("on_load_data");
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        list = findViewById(R.id.list);

        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        img_inside_title.setVisibility(View.GONE);

        // Background mode 0 gives a white toolbar, 1 gives the theme colour with back_arrow_icon,
        // and 2 gives the theme colour with back_arrow. Any other value leaves the layout's
        // defaults.
        if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }
        else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoad_book();
            }
        });

        // An empty extra skips the list setup, leaving the RecyclerView with no layout manager or
        // adapter.
        if(!on_load_book.equals("")){
            onLoadAdapter=new OnLoadAdapter(loadBookModels,this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            list.setLayoutManager(layoutManager);

            try{
                obj=new JSONObject(on_load_book);
                Log.e("onLoad", String.valueOf(obj));
                // Expects an object of the form {"data": [...]} in which each entry carries all
                // ten keys read below.
                JSONArray jsonArray=obj.getJSONArray("data");

                // getString throws if an entry lacks a key. That jumps to the catch before the
                // adapter is attached, so no rows show, not even those already parsed.
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject object=jsonArray.getJSONObject(i);
                    Log.e("onLoad", String.valueOf(object));
                    onLoadBook_Model bookModel=new onLoadBook_Model();
                    bookModel.setInvited_id(object.getString("invited_id"));
                    bookModel.setUser_id(object.getString("user_id"));
                    bookModel.setModule_id(object.getString("module_id"));
                    bookModel.setPartner_id(object.getString("partner_id"));
                    bookModel.setTo_buyer_id(object.getString("to_buyer_id"));
                    bookModel.setBatch_id(object.getString("batch_id"));
                    bookModel.setTitle(object.getString("title"));
                    bookModel.setProfile_url(object.getString("profile_url"));
                    bookModel.setModule_type(object.getString("module_type"));
                    bookModel.setFirst_name(object.getString("first_name"));
                    loadBookModels.add(bookModel);

                }

                list.setAdapter(onLoadAdapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {

                fusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                Location location = task.getResult();
                                if (location == null) {
                                    requestNewLocationData();
                                } else {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                }
                            }
                        }
                );
            } else {
                Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestPermissions();
        }
    }

    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
        );

    }

    /**
     * Receives the one-shot update requested above and overwrites both coordinates with its fix.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location mLastLocation = locationResult.getLastLocation();
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();

        }
    };

    private boolean checkPermissions() {
        // True only when both coarse and fine location are granted; holding just one still counts
        // as not granted.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    private void requestPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_ID
        );
    }


    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ID) {
            // Only the first result, coarse location, is checked. getLastLocation then re-checks
            // both, so if fine location was denied it asks for permissions again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
            }
        }
    }

    @Override
    protected void onResume() {
        // Retries only when permission is already granted and location is on, so coming back to
        // the screen never prompts. The first prompt comes from onCreate.
        if (checkPermissions() && isLocationEnabled()) {
            getLastLocation();
        }
        super.onResume();

    }

    /**
     * Sends the booking request behind a non-cancellable progress dialog, which is dismissed on
     * both a reply and a failure.
     */
    private void onLoad_book() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        final howdy.app.com.howdy.Retrofit.Api api = ServiceGenerator.createService(howdy.app.com.howdy.Retrofit.Api.class, this);
        String url = HowdyUtils.onloadBooking(LoginSessionManagement.getAccessToken(this));
        Log.e("onload_book", url);


        // Coordinates are sent as text. If no fix has arrived yet, String.valueOf turns the null
        // fields into the string null.
        final Call<ResponseBody> call = api.on_load_book(HowdyUtils.onloadBooking(LoginSessionManagement.getAccessToken(this)), String.valueOf(latitude), String.valueOf(longitude), CommonUtils.onLoad);
        Log.e("callqr", String.valueOf(call));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    Log.e("_url url", jsonObject.toString());
                    // A reply with a data key is treated as success, and nothing further is shown.
                    // Without it, error.message is required and shown in a dialog that closes only
                    // through OK, which also finishes this screen.
                    if (!jsonObject.has("data")) {
                        JSONObject errorDetails = jsonObject.getJSONObject("error");
                        String message = errorDetails.getString("message");
                        Log.e("message", message);
                        Toast.makeText(OnLoadBooking.this, "Loading...", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(OnLoadBooking.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(message);

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                finish();

                            }
                        });

                        builder.setCancelable(false);
                        builder.show();
                    }

                } catch (Exception e) {
                    // Reached when the body is null or not JSON, or when a reply lacks both data
                    // and error.message.
                    e.printStackTrace();
                    Toast.makeText(OnLoadBooking.this, "Unable to complete booking", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(OnLoadBooking.this, "Unable to complete booking", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
