package howdy.app.com.howdy.ShortVideo;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Helpers for the short-video screens.
 */
public class Functions {

    /**
     * Whether a service of this class is running in this app.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
