/*
 * Stand-in for Crashlytics (com.crashlytics.android, not served by Maven Central): crash
 * reporting is a remote service, so this kit reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
