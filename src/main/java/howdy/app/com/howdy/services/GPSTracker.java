package howdy.app.com.howdy.services;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import howdy.app.com.howdy.utils.CommonUtils;

/**
 * Takes the last known position from the GPS provider, else the network provider, when it is
 * built, and keeps it as the app's current position in CommonUtils.CURRENT_LAT/CURRENT_LONG.
 * Without a fix, or without location permission, latitude and longitude stay 0.
 */
public class GPSTracker {

    private final Context mContext;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    private void getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location location = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            CommonUtils.CURRENT_LAT = latitude;
            CommonUtils.CURRENT_LONG = longitude;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
