// Stand-in for Firebase App: the other Firebase stand-ins need no set-up and no Google servers, so initializing keeps nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
