/*
 * Tests the contact form that is reached from the Mine tab. openContact signs in and opens the
 * form, and submit fills both fields, taps send and drains the main looper. One test registers a
 * mail app and checks the send intent it gets. The other test has no mail app and checks the field
 * errors and the toast.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReachUsActivityTest extends JobTest {

    /**
     * Set by openContact, because the mail body is expected to end with the signed-in address.
     */
    private String email;

    /** Launch, sign in, Mine tab, "Contact us". */
    private ReachUsActivity openContact(String firstName) throws Exception {
        email = launchAndSignIn(firstName);
        // click taps the Mine tab's row and returns the intent it started, which then builds the
        // contact screen.
        return Robolectric.buildActivity(ReachUsActivity.class, click(mine(openMain()), R.id.btnContactUs)).setup().get();
    }

    private static void submit(ReachUsActivity contact, String subject, String message) {
        ((EditText) contact.findViewById(R.id.txtUserSubject)).setText(subject);
        ((EditText) contact.findViewById(R.id.txtUserMessage)).setText(message);
        contact.findViewById(R.id.btnSubmit).performClick();
        // Draining the main looper runs any work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contactStartsMailToSupportAddress() throws Exception {
        ReachUsActivity contact = openContact("Rex");
        // The phone has Gmail.
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        // Robolectric's package manager resolves nothing by default. Registering a component with
        // a SEND filter for message/rfc822 lets the screen find a mail app and target its package.
        shadowOf(contact.getPackageManager()).addActivityIfNotPresent(gmail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "message/rfc822");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(contact.getPackageManager()).addIntentFilterForActivity(gmail, filter);

        submit(contact, "Payout", "When is my payout?");

        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("support@stub.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Payout", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the typed message followed by a line holding the user's email. With the
        // message "When is my payout?" and the user's address, the body ends with "\nEmail : "
        // plus that address.
        assertTrue(body.startsWith("When is my payout?"));
        assertTrue(body.endsWith("\nEmail : " + email));
    }

    @Test
    public void contactChecksFieldsAndMailApp() throws Exception {
        ReachUsActivity contact = openContact("Ray");

        // Each submit leaves exactly one field empty, so the error checked is that field's own
        // error: the subject first, then the message.
        submit(contact, "", "When is my payout?");
        assertEquals("Please Enter Subject", ((EditText) contact.findViewById(R.id.txtUserSubject)).getError().toString());
        submit(contact, "Payout", "");
        assertEquals("Please Enter Massage", ((EditText) contact.findViewById(R.id.txtUserMessage)).getError().toString());

        // No mail app on the phone.
        submit(contact, "Payout", "When is my payout?");
        assertEquals(contact.getString(R.string.err_no_app_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contact).getNextStartedActivity());
    }
}
