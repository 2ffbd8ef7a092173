/*
 * Checks the plan purchase path end to end with Robolectric. After the shared sign-in helper, it
 * builds the speed-upgrade screen, taps one plan row and captures the intent that screen starts.
 * It then builds the plan introduction screen from that intent and checks the plan's name and
 * price. Finally it taps each payment button and checks that the UPI and PayU intents carry the
 * same amount, email and plan data.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeed;
import com.cloud.remotely.miner.usdt.tether.App_Payment_OldPayu_Activity.OldPayuPaymentActivity;
import com.cloud.remotely.miner.usdt.tether.App_Payment_UPI_Activity.UPIActivity;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlanIntroductionActivityTest extends JobTest {

    /** Job 15: the tapped plan is shown and handed to the UPI and PayU screens with its price. */
    @Test
    public void showsTappedPlanAndOpensBothPaymentScreens() throws Exception {
        String email = launchAndSignIn("Intro");

        UpgradeSpeed speed = Robolectric.buildActivity(UpgradeSpeed.class).setup().get();
        RecyclerView list = speed.findViewById(R.id.newrecUpgradeSpeed);
        // Position 1 is the second row, which the assertions below expect to be "Silver India" at
        // 799. The view holder exists only because setup() has already laid the list out.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(speed).getNextStartedActivity();
        assertEquals(PlanIntroductionActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent hands over its "planItem" extra, which is where the
        // screen reads the plan it shows.
        PlanIntroductionActivity intro = Robolectric.buildActivity(PlanIntroductionActivity.class, next).setup().get();
        assertEquals("Silver India", text(intro, R.id.txtPlanName));
        assertEquals("\u20B9799", text(intro, R.id.txtPlanPrice));

        intro.findViewById(R.id.btnPayUpi).performClick();
        Intent upi = shadowOf(intro).getNextStartedActivity();
        assertEquals(UPIActivity.class.getName(), upi.getComponent().getClassName());
        assertEquals(799, upi.getIntExtra("amount", 0));
        assertEquals(email, upi.getStringExtra("email"));
        assertEquals("Silver India", upi.getStringExtra("main_title"));
        // The UPI screen receives the raw "planItem" extra unchanged, under the key "response".
        assertEquals(next.getStringExtra("planItem"), upi.getStringExtra("response"));

        intro.findViewById(R.id.btnPayPayu).performClick();
        Intent payu = shadowOf(intro).getNextStartedActivity();
        assertEquals(OldPayuPaymentActivity.class.getName(), payu.getComponent().getClassName());
        assertEquals(799, payu.getIntExtra("amount", 0));
        // Only the PayU intent is checked for a numeric plan id; the UPI intent is checked for the
        // title and raw plan data instead.
        assertEquals(25, payu.getIntExtra("planId", 0));
        assertEquals(email, payu.getStringExtra("email"));
    }
}
