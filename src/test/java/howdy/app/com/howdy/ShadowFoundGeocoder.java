package howdy.app.com.howdy;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A place lookup that finds every name, at one point (12.9716, 77.5946), as a device with a
 * network does; without it the JVM host's lookup waits its full timeout and fails. A point is
 * looked up as one the service has no address for. The thread that last asked for a name is kept
 * (askedOn), and the one that last asked for a point (pointAskedOn).
 */
@Implements(Geocoder.class)
public class ShadowFoundGeocoder {

    public static volatile Thread askedOn, pointAskedOn;

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        askedOn = Thread.currentThread();
        Address place = new Address(Locale.US);
        place.setLatitude(12.9716);
        place.setLongitude(77.5946);
        return Collections.singletonList(place);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        pointAskedOn = Thread.currentThread();
        return Collections.emptyList();
    }

    @Resetter
    public static void reset() {
        askedOn = null;
        pointAskedOn = null;
    }
}
