/*
 * Drives SignUpActivity, reached through the sign-in screen's create-account link, against the
 * test backend. One test registers a user with another user's invite code. It checks that the
 * screen returns to sign-in with nobody signed in, that the server records the referral, and that
 * the new account can sign in. The other test walks through each form check and the auth refusal
 * of an email that is already used. submit sets every field on every call, so a value left from
 * the previous case never carries into the next one.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

public class SignUpActivityTest extends JobTest {

    private static void submit(SignUpActivity signUp, String first, String last, String email,
                               String password, String confirm, boolean agree) {
        ((EditText) signUp.findViewById(R.id.firstNameInput)).setText(first);
        ((EditText) signUp.findViewById(R.id.lastNameInput)).setText(last);
        ((EditText) signUp.findViewById(R.id.emailInput)).setText(email);
        ((EditText) signUp.findViewById(R.id.passwordInput)).setText(password);
        ((EditText) signUp.findViewById(R.id.ConfirmPasswordInput)).setText(confirm);
        ((CheckBox) signUp.findViewById(R.id.btnCheck)).setChecked(agree);
        // The checkbox is set before the click, because the agree state is read when the button is
        // pressed.
        signUp.findViewById(R.id.btnSignUp).performClick();
    }

    @Test
    public void signUpWithInviteCodeCreatesAccountAndReferralThenReturnsToSignIn() throws Exception {
        // Olga signs in first so that her referral code exists on the server. That code is what
        // the new user types as the invite code.
        signInNewUser("Olga");
        String inviteCode = referrals(SharedPreferencesManager.getInstance().getLoginApi().getUserKey()).getReferralCode();
        SignUpActivity signUp = launchToSignUp();
        String email = "sam" + System.nanoTime() + "@example.com";

        ((EditText) signUp.findViewById(R.id.inviteCodeInput)).setText(inviteCode);
        submit(signUp, "Sam", "Tester", email, "secret1", "secret1", true);

        // A successful sign-up finishes the screen and starts SignInActivity rather than
        // MainActivity.
        waitUntil(signUp::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        // Sign-up leaves nobody signed in to auth.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // SignUpActivity stores its server answer under getSignUp, so the new user's key comes
        // from there and not from getLoginApi.
        String userKey = SharedPreferencesManager.getInstance().getSignUp().getUserKey();
        // The referral is stored after the screen has finished, so the test polls until the
        // server's is-referred flag reads the string "true".
        waitUntil(() -> "true".equals(referrals(userKey).getIsRefered()));
        // Shows that the auth account was created with the typed password.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").isSuccessful());
    }

    @Test
    public void signUpChecksShowTheirMessages() {
        SignUpActivity signUp = launchToSignUp();
        String email = "used" + System.nanoTime() + "@example.com";

        // With every field empty the screen shows the general message rather than the first-name
        // one.
        submit(signUp, "", "", "", "", "", true);
        assertSnackbar(signUp, "Please Enter details to create account");
        // A first name of a single space gets the first-name message, so a blank name counts as
        // empty.
        submit(signUp, " ", "Tester", email, "secret1", "secret1", true);
        assertSnackbar(signUp, "Please Enter First Name");
        submit(signUp, "Sam", " ", email, "secret1", "secret1", true);
        assertSnackbar(signUp, "Please Enter Last Name");
        submit(signUp, "Sam", "Tester", "", "secret1", "secret1", true);
        assertSnackbar(signUp, "Please Enter email to create account");
        submit(signUp, "Sam", "Tester", "not-an-email", "secret1", "secret1", true);
        assertSnackbar(signUp, "Enter Valid Email");
        submit(signUp, "Sam", "Tester", email, "", "secret1", true);
        assertSnackbar(signUp, "Please Create your password");
        submit(signUp, "Sam", "Tester", email, "secret1", "", true);
        assertSnackbar(signUp, "Please Create your confirm password");
        // Both passwords are present but differ.
        submit(signUp, "Sam", "Tester", email, "secret1", "secret2", true);
        assertSnackbar(signUp, "Please Both Password are not equal.");
        // Every field is valid, so the only rule left to fail is the unticked terms checkbox.
        submit(signUp, "Sam", "Tester", email, "secret1", "secret1", false);
        assertSnackbar(signUp, "Please Agree To The Terms And Conditions");

        // Auth refuses an email that already has an account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        // This email now has an auth account, and nobody is signed in when the form is submitted.
        FirebaseAuth.getInstance().signOut();
        submit(signUp, "Sam", "Tester", email, "secret1", "secret1", true);
        assertSnackbar(signUp, "The email address is already in use by another account.");
        // No check or refusal closed the screen.
        assertFalse(signUp.isFinishing());
    }
}
