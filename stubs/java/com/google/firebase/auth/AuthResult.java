// Stand-in for Firebase Auth's sign-in result; the app reads the signed-in user from FirebaseAuth itself.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
