// Stand-in for Firebase Realtime Database's error; the in-memory stand-in never cancels a listener, so none is made.
package com.google.firebase.database;

/**
 * Lacks Firebase's getCode, getMessage and toException.
 */
public class DatabaseError {

    private DatabaseError() {
    }
}
