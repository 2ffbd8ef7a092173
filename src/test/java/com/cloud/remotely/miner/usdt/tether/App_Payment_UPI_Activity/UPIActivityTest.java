/*
 * Tests UPIActivity, which is reached from UpgradeSpeed's first plan through
 * PlanIntroductionActivity. It lists the installed UPI apps, and Pay now asks the chosen one for
 * the plan's amount. The reply's response extra decides the outcome. SUCCESS records the payment,
 * sets plan 24 on the server and shows the success dialog. FAILURE, or a cancelled reply with no
 * data, is recorded as a failure and leaves the plan alone. With no UPI app installed, the option
 * list is hidden and Pay now shows a toast.
 */
package com.cloud.remotely.miner.usdt.tether.App_Payment_UPI_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Dialog.PlanAddSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

public class UPIActivityTest extends JobTest {

    private String email;

    @Before
    public void signIn() throws Exception {
        email = launchAndSignIn("Upi");
    }

    /** Job 16: the chosen UPI app is asked for the plan's amount; SUCCESS records, sets the plan, shows the dialog. */
    @Test
    public void chosenAppPaysAndSuccessSetsPlan() throws Exception {
        installUpiApp("com.alpha.upi", "Alpha UPI");
        // Two apps are installed, so the chosen app has to be the one the user tapped, not simply
        // the only one.
        installUpiApp("com.beta.upi", "Beta UPI");
        UPIActivity upi = openUpi();
        RecyclerView apps = upi.findViewById(R.id.recyclerViewForUpi);
        assertEquals(2, apps.getAdapter().getItemCount());
        // Goes over the laid-out rows and taps the one labelled Beta UPI.
        for (int i = 0; i < apps.getChildCount(); i++) {
            View row = apps.getChildAt(i);
            if ("Beta UPI".equals(text(row, R.id.nameApp))) {
                row.performClick();
            }
        }

        upi.findViewById(R.id.btnPayNow).performClick();
        ShadowActivity.IntentForResult request = shadowOf(upi).getNextStartedActivityForResult();
        // The started intent wraps the payment intent in EXTRA_INTENT; that inner intent is the
        // one addressed to the app.
        Intent pay = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.beta.upi", pay.getPackage());
        Uri uri = pay.getData();
        // The upi link carries the amount as "am" and the payee as "pa".
        assertEquals("399", uri.getQueryParameter("am"));
        assertEquals("stubminer@upi", uri.getQueryParameter("pa"));

        // The response is &-separated key=value pairs, and Status=SUCCESS marks the payment as
        // paid.
        shadowOf(upi).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("response", "txnId=T1&responseCode=00&Status=SUCCESS&txnRef=R1&ApprovalRefNo=A1"));
        waitUntil(() -> currentPlanId() == 24);
        assertEquals(Set.of("Success"), paymentResults("paymentsData_success", email));
        assertNotNull(upi.getSupportFragmentManager()
                .findFragmentByTag(PlanAddSuccessFullDialogFragment.class.getName()));
    }

    /** A FAILURE reply is recorded as a failure, no reply as a cancel; the plan stays. */
    @Test
    public void failureAndNoReplyAreRecordedAsFailures() throws Exception {
        installUpiApp("com.alpha.upi", "Alpha UPI");
        UPIActivity upi = openUpi();
        upi.findViewById(R.id.btnPayNow).performClick();
        Intent request = shadowOf(upi).getNextStartedActivityForResult().intent;
        shadowOf(upi).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("response", "txnId=T2&responseCode=ZD&Status=FAILURE&txnRef=R2"));
        // Runs the work for the FAILURE reply before the second reply arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled result with null data is recorded as "Cancel".
        shadowOf(upi).receiveResult(request, Activity.RESULT_CANCELED, null);

        assertEquals(Set.of("Fail", "Cancel"), paymentResults("paymentsData_fail", email));
        assertEquals(Set.of(), paymentResults("paymentsData_success", email));
        assertEquals(36, currentPlanId());
    }

    @Test
    public void noUpiAppShowsNoUpiFound() throws Exception {
        UPIActivity upi = openUpi();
        // With no UPI app, the option list is hidden rather than shown empty.
        assertEquals(View.GONE, upi.findViewById(R.id.layUpiOption).getVisibility());
        upi.findViewById(R.id.btnPayNow).performClick();
        assertEquals("No UPI found", ShadowToast.getTextOfLatestToast());
    }

    /** UpgradeSpeed -> first plan (Bronze India, 399) -> plan introduction -> pay by UPI. */
    private static UPIActivity openUpi() {
        return Robolectric.buildActivity(UPIActivity.class, payForFirstPlan(R.id.btnPayUpi)).setup().get();
    }
}
