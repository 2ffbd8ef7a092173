/*
 * Tests OldPayuPaymentActivity, which is reached from UpgradeSpeed's first plan through
 * PlanIntroductionActivity. The first test reads the HTML form that the activity loads into its
 * WebView, checks the posted fields, and recomputes the hash from them. It then calls the WebView
 * client's onPageFinished with the success URL and checks that the server's plan, the database
 * records and the success dialog all follow. The second test feeds the failure URL, then confirms
 * back, and checks the two failure records and the return to the plan screen. A new user is signed
 * in before each test.
 */
package com.cloud.remotely.miner.usdt.tether.App_Payment_OldPayu_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.cloud.remotely.miner.usdt.tether.Activity.PlanIntroductionActivity;
import com.cloud.remotely.miner.usdt.tether.Dialog.PlanAddSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OldPayuPaymentActivityTest extends JobTest {

    /**
     * The URLs that the WebView client reacts to in onPageFinished. The form sends the failure one
     * as furl.
     */
    private static final String SUCCESS_URL = "https://payuresponse.firebaseapp.com/success";
    private static final String FAILURE_URL = "https://payuresponse.firebaseapp.com/failure";

    private String email;

    @Before
    public void signIn() throws Exception {
        email = launchAndSignIn("Payu");
    }

    /** Job 17: the hashed form for the plan's amount is posted; the success URL sets the plan. */
    @Test
    public void postsHashedFormAndSuccessUrlSetsPlan() throws Exception {
        OldPayuPaymentActivity payu = openPayu();
        WebView web = payu.findViewById(R.id.payumoney_webview);
        // loadData receives the whole HTML form, so the last loaded data is the page to inspect.
        String form = shadowOf(web).getLastLoadData().data;
        assertTrue(form.contains("action='https://secure.payu.in/_payment' method='post'"));
        assertEquals("399.0", field(form, "amount"));
        assertEquals(FAILURE_URL, field(form, "furl"));
        // The fields in hash order, joined with '|': key, txnid, amount, product, first name,
        // email, ten empty fields, then the salt. txnid is read back from the form because it
        // changes on every run.
        String sequence = "stubpayukey|" + field(form, "txnid") + "|399.0|Bronze India|unknown person|"
                + email + "|||||||||||stubpayusalt";
        // BigInteger(1, …) reads the digest as positive, and %0128x pads to 128 hex digits (512
        // bits), so leading zero bytes still show.
        assertEquals(String.format("%0128x", new BigInteger(1,
                MessageDigest.getInstance("SHA-512").digest(sequence.getBytes()))), field(form, "hash"));

        Constants.CURRENT_PLAN_ID = 0; // a static: start from no plan so the wait below sees this reply
        // Calls the client directly, as if the page had just reached the success URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, SUCCESS_URL);
        waitUntil(() -> Constants.CURRENT_PLAN_ID == 24);
        // The static value alone could be set without the server changing, so the server is asked
        // too.
        assertEquals(24, currentPlanId());
        assertEquals(Set.of("Success"), paymentResults("paymentsData_success", email));
        assertNotNull(payu.getSupportFragmentManager()
                .findFragmentByTag(PlanAddSuccessFullDialogFragment.class.getName()));
    }

    /** The failure URL and a confirmed back are recorded as failures; back returns to the plan screen. */
    @Test
    public void failureUrlAndBackRecordFailures() {
        OldPayuPaymentActivity payu = openPayu();
        WebView web = payu.findViewById(R.id.payumoney_webview);
        // The failure URL should be recorded as "Fail".
        shadowOf(web).getWebViewClient().onPageFinished(web, FAILURE_URL);

        // Back opens a confirmation dialog, and its positive button confirms leaving, which is
        // recorded as "Cancel".
        payu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Set.of("Fail", "Cancel"), paymentResults("paymentsData_fail", email));
        // Neither failure changed the plan; the test expects id 36 to remain.
        assertEquals(36, currentPlanId());
        assertTrue(payu.isFinishing());
        Intent back = shadowOf(payu).getNextStartedActivity();
        assertEquals(PlanIntroductionActivity.class.getName(), back.getComponent().getClassName());
        // Coming back with no plan, the plan screen closes.
        assertTrue(Robolectric.buildActivity(PlanIntroductionActivity.class, back).setup().get().isFinishing());
    }

    /** UpgradeSpeed -> first plan (Bronze India, 399, id 24) -> plan introduction -> pay by PayU. */
    private static OldPayuPaymentActivity openPayu() {
        return Robolectric.buildActivity(OldPayuPaymentActivity.class, payForFirstPlan(R.id.btnPayPayu)).setup().get();
    }

    private static String field(String form, String name) {
        // Matches one hidden input with single-quoted attributes and captures its value.
        // assertTrue fails with the field's name when the input is missing.
        Matcher m = Pattern.compile("<input name='" + name + "' type='hidden' value='([^']*)'").matcher(form);
        assertTrue(name, m.find());
        return m.group(1);
    }
}
