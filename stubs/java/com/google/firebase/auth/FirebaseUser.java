// Stand-in for Firebase Auth's user: an account of the in-memory FirebaseAuth stand-in.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Accounts here are made with email/password or Google, which carry no phone number.
     */
    public String getPhoneNumber() {
        return null;
    }
}
