/*
 * Stand-in for Firebase Authentication (firebase-auth, not served by Maven Central): the sign-in
 * state. The stand-in PhoneAuthProvider sends no codes, so no credential can match one: a
 * sign-in fails with FirebaseAuthInvalidCredentialsException and nobody is ever signed in here.
 * Sign-in runs through the app's own backend OTP instead (see PhoneAuthProvider).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "No code was sent for " + credential));
    }

    /** Null: nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void signOut() {
    }
}
