/*
 * Stand-in for Firebase Authentication (firebase-auth, not served by Maven Central): a credential
 * that does not match.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
