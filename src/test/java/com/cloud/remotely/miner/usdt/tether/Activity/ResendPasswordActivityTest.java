/*
 * Tests the password reset screen that is reached from sign-in's "forgot password" link. openReset
 * launches signed out and builds the screen from the captured intent, and send types an address
 * and taps the button. One test resets a newly created account and follows the dialog back to
 * sign-in. The other test checks the snackbar for an empty, malformed and unknown address.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ResendPasswordActivityTest extends JobTest {

    /** Launch with no signed-in user, then "forgot password" on the sign-in screen. */
    private static ResendPasswordActivity openReset() {
        SignInActivity signIn = launchToSignIn();
        signIn.findViewById(R.id.txtForgetPassword).performClick();
        return Robolectric.buildActivity(ResendPasswordActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
    }

    private static void send(ResendPasswordActivity reset, String email) {
        ((EditText) reset.findViewById(R.id.emailInput)).setText(email);
        reset.findViewById(R.id.sendPasswordResetLinkBtn).performClick();
    }

    @Test
    public void resetLinkShowsDialogAndReturnsToSignIn() {
        // nanoTime makes the address unique, so account creation does not clash with one from an
        // earlier run.
        String email = "rita" + System.nanoTime() + "@example.com";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        ResendPasswordActivity reset = openReset();

        send(reset, email);
        // The reset result is delivered through the main looper, so the dialog exists only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Check Email In Spam List.  \nPassword Reset Link sent.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's positive button closes the screen and starts sign-in, and those effects
        // show after the next idle.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(reset.isFinishing());
        assertEquals(SignInActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetChecksShowTheirMessages() {
        ResendPasswordActivity reset = openReset();

        send(reset, "");
        assertSnackbar(reset, "Enter email to reset password");
        send(reset, "not-an-email");
        assertSnackbar(reset, "Enter Valid Email");
        send(reset, "nobody" + System.nanoTime() + "@example.com");
        // For an unknown address the snackbar shows the auth service's own error text.
        assertSnackbar(reset, "There is no user record corresponding to this identifier. The user may have been deleted.");

        // None of the failed attempts showed a dialog or closed the screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(reset.isFinishing());
    }
}
