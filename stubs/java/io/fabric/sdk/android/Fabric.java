/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served by Maven Central): starting kits is a
 * no-op, as the only kit (Crashlytics) reports nothing here.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
