// Stand-in for Firebase Auth's Google provider: wraps the Google ID token for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is dropped here, while Firebase keeps it in the credential alongside
        // the ID token.
        return new AuthCredential(idToken);
    }
}
