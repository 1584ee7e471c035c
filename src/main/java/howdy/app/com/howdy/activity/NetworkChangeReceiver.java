package howdy.app.com.howdy.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered by MobileNumberActivity for CONNECTIVITY_ACTION. On each change it shows that
 * screen's online/offline banner through MobileNumberActivity.dialogs.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        MobileNumberActivity.dialogs(networkInfo != null && networkInfo.isConnected());
    }
}
