/*
 * Stand-in for Firebase Authentication (firebase-auth, not served by Maven Central): a
 * verification id with the code the user typed. The stand-in sends no codes, so the code is
 * never compared and is not kept.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential {

    private final String verificationId;

    PhoneAuthCredential(String verificationId) {
        this.verificationId = verificationId;
    }

    @Override
    public String toString() {
        return "PhoneAuthCredential{" + verificationId + "}";
    }
}
