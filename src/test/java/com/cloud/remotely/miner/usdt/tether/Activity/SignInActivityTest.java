/*
 * Drives SignInActivity under Robolectric against the backend that JobTest starts, covering email
 * sign-in, Google sign-in answered with a made-up result, and every error message the screen
 * shows. Each test reaches the screen through launchToSignIn, so the splash has already stored the
 * settings and plans. A successful sign-in is judged by assertOpensMain: it waits for the screen
 * to finish, then checks that the started MainActivity intent, the login stored in
 * SharedPreferencesManager and FirebaseAuth's current user all agree on one email.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

public class SignInActivityTest extends JobTest {

    private static void assertOpensMain(SignInActivity signIn, String email) {
        // The screen finishes only after the asynchronous auth and server calls answer. Reading
        // the next started activity before that would give null, so the test waits, within
        // JobTest's 15 s limit.
        waitUntil(signIn::isFinishing);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, SharedPreferencesManager.getInstance().getLoginApi().getEmail());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void emailSignInStoresLoginAndOpensMain() throws Exception {
        String email = signInNewUser("Emma");
        // Clears the login that signInNewUser stored. The email check in assertOpensMain can then
        // pass only if this sign-in stores the login again.
        SharedPreferencesManager.getInstance().SetLoginApi(null);

        SignInActivity signIn = launchToSignIn();
        signIn(signIn, email, "secret1");

        assertOpensMain(signIn, email);
    }

    @Test
    public void googleSignInWithReturnedAccountOpensMain() {
        SignInActivity signIn = launchToSignIn();
        signIn.findViewById(R.id.btnGoogleLogin).performClick();
        // The click starts the Google sign-in request rather than giving a result. The test reads
        // that request and answers it itself.
        Intent request = shadowOf(signIn).getNextStartedActivity();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.getAction());

        String email = "gina" + System.nanoTime() + "@example.com";
        // The reply carries the email and displayName extras. The nanoTime suffix makes an address
        // that no earlier run has registered.
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("email", email).putExtra("displayName", "Gina"));

        assertOpensMain(signIn, email);
    }

    @Test
    public void signInErrorsShowTheirMessages() {
        SignInActivity signIn = launchToSignIn();

        // One rule per call, in this order: both fields empty, email empty, malformed email,
        // password empty. assertSnackbar also runs 3 s of clock, so each message has gone before
        // the next one is checked.
        signIn(signIn, "", "");
        assertSnackbar(signIn, "Enter details to login");
        signIn(signIn, "", "secret1");
        assertSnackbar(signIn, "Enter email to login");
        signIn(signIn, "not-an-email", "secret1");
        assertSnackbar(signIn, "Enter Valid Email");
        signIn(signIn, "someone@example.com", "");
        assertSnackbar(signIn, "Enter your password");

        // Known to auth only: the wrong password is refused by auth, the right one by the server.
        String email = "auth" + System.nanoTime() + "@example.com";
        // Creating the user signs it in, and signOut undoes that, so both attempts below start
        // signed out. The wrong password fails at auth; the right one passes auth and then fails
        // at the server, which has no record of this email.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        FirebaseAuth.getInstance().signOut();
        signIn(signIn, email, "wrong-password");
        assertSnackbar(signIn, "The password is invalid or the user does not have a password.");
        signIn(signIn, email, "secret1");
        assertSnackbar(signIn, "Something went wrong please try again");
        // The server's refusal leaves no auth user signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // The Google sign-in screen comes back without an account (cancelled).
        signIn.findViewById(R.id.btnGoogleLogin).performClick();
        Intent request = shadowOf(signIn).getNextStartedActivity();
        // A cancelled reply with an empty intent carries no account.
        shadowOf(signIn).receiveResult(request, Activity.RESULT_CANCELED, new Intent());
        assertSnackbar(signIn, "Some error occurred");

        // None of these failures closed the screen.
        assertFalse(signIn.isFinishing());
    }
}
