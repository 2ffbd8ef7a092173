// Stand-in for the Google Sign-In client: hands out the sign-in screen's Intent; the screen itself is played by a test.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /**
     * No activity answers this action here; see {@link GoogleSignIn} for the result the sign-in
     * screen sends back.
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    /**
     * The stand-in keeps no signed-in Google account, so there is nothing to clear.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
