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
 * network does; without it the JVM host's lookup waits its full timeout and fails. The thread that
 * asked is kept (askedOn).
 */
@Implements(Geocoder.class)
public class ShadowFoundGeocoder {

    public static volatile Thread askedOn;

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        askedOn = Thread.currentThread();
        Address place = new Address(Locale.US);
        place.setLatitude(12.9716);
        place.setLongitude(77.5946);
        return Collections.singletonList(place);
    }

    @Resetter
    public static void reset() {
        askedOn = null;
    }
}
