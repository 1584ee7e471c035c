/*
 * Stand-in for Firebase Authentication (firebase-auth, not served by Maven Central): the outcome
 * of a sign-in.
 */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
