/*
 * Stand-in for Firebase Authentication (firebase-auth, not served by Maven Central): a signed-in
 * user.
 */
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
