/*
 * Checks the worldwide upgrade list in UpgradeSpeedInApp against a billing client whose products
 * are set by the test. openWorldwideUpgrade signs in, turns on show_all_world in the stored
 * settings, and clicks Home's upgrade button to get the screen's intent. Only then does it add the
 * five subscription products, so MainActivity's own price check runs against an empty store. The
 * test waits for the store prices to reach the rows. It then checks each row's name, price and
 * image, and checks that Buy passes the chosen plan as JSON to PlanDetailsInAppActivity.
 */
package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.cloud.remotely.miner.usdt.tether.Activity.MainActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.PlanDetailsInAppActivity;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class UpgradeSpeedInAppTest extends JobTest {

    /**
     * Each row is a product id, the plan name shown, and the price string the store returns. Row
     * order is the order of the list on screen.
     */
    private static final String[][] STORE = {
            {"basic_plan", "Basic", "€4.49"},
            {"standard_plan", "Standard", "€8.99"},
            {"silver_plan", "Silver", "€17.99"},
            {"gold_plan", "Gold", "€44.99"},
            {"diamond_plan", "Diamond", "€89.99"}};

    /**
     * Clearing both before and after keeps products added by another test out of this one, and
     * this test's products out of later ones.
     */
    @Before
    @After
    public void clearStore() {
        BillingClient.clearTestData();
    }

    @Test
    public void worldwidePlansShowStorePricesAndBuyOpensPlanDetail() throws Exception {
        UpgradeSpeedInApp upgrade = openWorldwideUpgrade();
        RecyclerView list = upgrade.findViewById(R.id.recUpgradeSpeed);
        // The store answers after the billing client's first reconnect delay.
        runClockUntil(() -> STORE[4][2].equals(text(row(list, 4), R.id.txtPlanPrice)));

        assertEquals(STORE.length, list.getAdapter().getItemCount());
        for (int i = 0; i < STORE.length; i++) {
            View row = row(list, i);
            assertEquals(STORE[i][1], text(row, R.id.txtPlanName));
            assertEquals(STORE[i][2], text(row, R.id.txtPlanPrice));
            // The lambda needs an effectively final copy of the loop index.
            int position = i;
            // Plan images load separately from the text, so each row is polled until its image is
            // set.
            waitUntil(() -> ((ImageView) row(list, position).findViewById(R.id.PlanImage)).getDrawable() != null);
        }

        // Row 1 is Standard, so the intent should carry that plan with the store's price of €8.99.
        row(list, 1).findViewById(R.id.btnBuyNow).performClick();
        Intent next = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(PlanDetailsInAppActivity.class.getName(), next.getComponent().getClassName());
        PlanOptionData chosen = new Gson().fromJson(next.getStringExtra("planItem"), PlanOptionData.class);
        assertEquals("Standard", chosen.getPlanName());
        assertEquals(STORE[1][2], chosen.getPriceInApp());
        // The test expects purchase id 2 for the second row.
        assertEquals(2, chosen.getPurchaseId());
    }

    /**
     * Launches (the splash stores the served settings and plans), signs in, turns the stored
     * show_all_world on as a new app_setting answer would, taps upgrade on Home and opens the
     * screen it starts.
     */
    private UpgradeSpeedInApp openWorldwideUpgrade() throws Exception {
        launchAndSignIn("Ava");
        MainActivity main = openMain();
        // The stored settings are edited and then re-stored through storeSetting, so Home reads
        // show_all_world as on.
        AppHandleData setting = SharedPreferencesManager.getInstance().getAppSettingApi();
        setting.setShowAllWorld(true);
        storeSetting(setting);

        // click returns what the upgrade button started, which must be this screen's intent.
        Intent next = click(home(main), R.id.btnUpgradePlan);
        assertEquals(UpgradeSpeedInApp.class.getName(), next.getComponent().getClassName());
        // The store offers the plans from here on (MainActivity's own price check is left alone).
        for (String[] product : STORE) {
            // price_amount_micros is worked out from the price string. For example, "€4.49" loses
            // its first character to give 4.49, and 4.49 × 1,000,000 is cast to the long 4490000.
            BillingClient.addTestProduct("{\"productId\":\"" + product[0] + "\",\"type\":\"subs\",\"price\":\""
                    + product[2] + "\",\"price_amount_micros\":" + (long) (Double.parseDouble(product[2].substring(1)) * 1_000_000)
                    + ",\"price_currency_code\":\"EUR\"}");
        }
        return Robolectric.buildActivity(UpgradeSpeedInApp.class, next).setup().get();
    }
}
