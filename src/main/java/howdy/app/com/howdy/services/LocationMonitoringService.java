/*
 * Registers itself as a LocationListener in onStartCommand and unregisters in onDestroy. Each
 * position the manager delivers goes through onLocationChanged into sendLocation, which builds a
 * Volley POST and hands it to CommonUtils.timeOutError. module and module_id are shared state, set
 * by each start command and read only when a request builds its body. A later start with new
 * extras therefore changes what the following posts carry.
 */
package howdy.app.com.howdy.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Geo-tracking for a module whose tracking the admin started (extras "module", e.g. "event",
 * and "module_id"). While it runs, each new position is kept in
 * CommonUtils.updated_latitude/updated_logitutde and posted to the users_location endpoint
 * together with the module and its id.
 */
public class LocationMonitoringService extends Service implements LocationListener {

    /**
     * These are the minimum time and distance between updates passed to requestLocationUpdates, so
     * a position is reported at most about once a minute and only after a move of at least 10
     * metres.
     */
    private static final long MIN_TIME_MS = 60000;
    private static final float MIN_DISTANCE_M = 10;

    private LocationManager locationManager;
    private String module;
    private String module_id;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent, as when the system restarts this sticky service, the fields keep
        // what they held, which is null in a fresh instance; getParams then sends empty strings.
        if (intent != null) {
            module = intent.getStringExtra("module");
            module_id = intent.getStringExtra("module_id");
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            try {
                // Removing first means a repeated start command registers again on the provider
                // chosen now, instead of keeping the earlier registration alongside it.
                locationManager.removeUpdates(this);
                // GPS is preferred; the network provider is taken whenever GPS is off, without
                // checking that it is enabled.
                String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // START_STICKY asks the system to recreate the service after killing it, with a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        CommonUtils.updated_latitude = location.getLatitude();
        CommonUtils.updated_logitutde = location.getLongitude();
        // Coordinates go out as their decimal string form, for example 12.5 becomes "12.5".
        sendLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    private void sendLocation(final String latitude, final String longitude) {
        String url = HowdyUtils.LocationUpdateApi(LoginSessionManagement.getAccessToken(this));
        StringRequest post = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("track_location", response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("track_location", error.toString());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("geo_latitude", latitude);
                params.put("geo_longitude", longitude);
                // A missing module or module_id is sent as an empty string rather than left out of
                // the form.
                params.put("module", module == null ? "" : module);
                params.put("module_id", module_id == null ? "" : module_id);
                return params;
            }
        };
        CommonUtils.timeOutError(this, url, post);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Without this, the manager would keep calling a destroyed service and posting
            // positions.
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is driven only by start commands.
        return null;
    }
}
