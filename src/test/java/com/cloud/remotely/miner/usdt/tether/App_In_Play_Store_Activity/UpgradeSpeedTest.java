/*
 * Checks that in India, with a UPI app installed, Home's upgrade button opens UpgradeSpeed listing
 * the category-2 plans in rupees. The billing client is given only an INR-priced basic_plan, and
 * the test waits for MainActivity.IS_IN_INDIA before clicking, so the click sees that result.
 */
package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.cloud.remotely.miner.usdt.tether.Activity.MainActivity;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class UpgradeSpeedTest extends JobTest {

    /**
     * Removes the INR product so later tests do not see an Indian store.
     */
    @After
    public void clearStore() {
        BillingClient.clearTestData();
    }

    /**
     * Job 14: in India (the store prices in INR) with a UPI app, Home's upgrade button lists the
     * category-2 plans in rupees.
     */
    @Test
    public void homeUpgradeListsIndiaPlansInRupees() throws Exception {
        launchAndSignIn("India");
        installUpiApp("com.stub.upi", null);
        // Drops any products left by launch or sign-in, so the store offers only the INR product
        // below.
        BillingClient.clearTestData();
        BillingClient.addTestProduct("{\"productId\":\"basic_plan\",\"type\":\"subs\",\"price\":\"\u20B9399.00\","
                + "\"price_amount_micros\":399000000,\"price_currency_code\":\"INR\"}");

        MainActivity main = openMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the billing client connects on a retry
        // A static flag set from MainActivity's check. Waiting on it ensures the click below sees
        // the India result.
        waitUntil(() -> MainActivity.IS_IN_INDIA);

        Intent next = click(home(main), R.id.btnUpgradePlan);
        assertNotNull(next);
        assertEquals(UpgradeSpeed.class.getName(), next.getComponent().getClassName());
        UpgradeSpeed speed = Robolectric.buildActivity(UpgradeSpeed.class, next).setup().get();
        RecyclerView list = speed.findViewById(R.id.newrecUpgradeSpeed);
        // All five India plans appear, although the store offered only basic_plan.
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bronze India", text(first, R.id.txtPlanName));
        // The row shows ₹399, while the store's price string was ₹399.00.
        assertEquals("\u20B9399", text(first, R.id.txtPlanPrice));
    }
}
