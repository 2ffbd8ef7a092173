// Stand-in for Firebase Realtime Database: a small in-memory tree for this process, no Google servers.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Unlike Firebase, the path's characters are not checked.
        return new DatabaseReference(DatabaseReference.split(path));
    }
}
