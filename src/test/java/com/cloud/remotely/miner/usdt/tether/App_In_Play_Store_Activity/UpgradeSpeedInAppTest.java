package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.cloud.remotely.miner.usdt.tether.Activity.HomeFragment;
import com.cloud.remotely.miner.usdt.tether.Activity.MainActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.PlanDetailsInAppActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class UpgradeSpeedInAppTest extends JobTest {

    private static final String[][] STORE = {
            {"basic_plan", "Basic", "€4.49"},
            {"standard_plan", "Standard", "€8.99"},
            {"silver_plan", "Silver", "€17.99"},
            {"gold_plan", "Gold", "€44.99"},
            {"diamond_plan", "Diamond", "€89.99"}};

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
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return STORE[4][2].equals(rowPrice(list, 4));
        });

        assertEquals(STORE.length, list.getAdapter().getItemCount());
        for (int i = 0; i < STORE.length; i++) {
            View row = row(list, i);
            assertEquals(STORE[i][1], ((TextView) row.findViewById(R.id.txtPlanName)).getText().toString());
            assertEquals(STORE[i][2], ((TextView) row.findViewById(R.id.txtPlanPrice)).getText().toString());
            int position = i;
            waitUntil(() -> ((ImageView) row(list, position).findViewById(R.id.PlanImage)).getDrawable() != null);
        }

        row(list, 1).findViewById(R.id.btnBuyNow).performClick();
        Intent next = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(PlanDetailsInAppActivity.class.getName(), next.getComponent().getClassName());
        PlanOptionData chosen = new Gson().fromJson(next.getStringExtra("planItem"), PlanOptionData.class);
        assertEquals("Standard", chosen.getPlanName());
        assertEquals(STORE[1][2], chosen.getPriceInApp());
        assertEquals(2, chosen.getPurchaseId());
    }

    /**
     * Launches (the splash stores the served settings and plans), signs in, turns the stored
     * show_all_world on as a new app_setting answer would, taps upgrade on Home and opens the
     * screen it starts.
     */
    private static UpgradeSpeedInApp openWorldwideUpgrade() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null
                && !SharedPreferencesManager.getInstance().getAllPlan().isEmpty());
        signInNewUser("Ava");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHandleData setting = SharedPreferencesManager.getInstance().getAppSettingApi();
        setting.setShowAllWorld(true);
        SharedPreferencesManager.getInstance().SetAppSettingApi(new Gson().fromJson(
                "{\"data\":" + new Gson().toJson(setting) + "}", AppHandleResponse.class));

        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        home.requireView().findViewById(R.id.btnUpgradePlan).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpgradeSpeedInApp.class.getName(), next.getComponent().getClassName());
        // The store offers the plans from here on (MainActivity's own price check is left alone).
        for (String[] product : STORE) {
            BillingClient.addTestProduct("{\"productId\":\"" + product[0] + "\",\"type\":\"subs\",\"price\":\""
                    + product[2] + "\",\"price_amount_micros\":" + (long) (Double.parseDouble(product[2].substring(1)) * 1_000_000)
                    + ",\"price_currency_code\":\"EUR\"}");
        }
        return Robolectric.buildActivity(UpgradeSpeedInApp.class, next).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowPrice(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.txtPlanPrice)).getText().toString();
    }
}
