/* Stand-in for Firebase Instance ID (a Google push service): the result of getInstanceId(). */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
