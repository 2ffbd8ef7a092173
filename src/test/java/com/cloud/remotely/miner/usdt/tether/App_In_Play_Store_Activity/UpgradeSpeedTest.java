package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.cloud.remotely.miner.usdt.tether.Activity.HomeFragment;
import com.cloud.remotely.miner.usdt.tether.Activity.MainActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

public class UpgradeSpeedTest extends JobTest {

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
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null
                && !SharedPreferencesManager.getInstance().getAllPlan().isEmpty());
        signInNewUser("India");
        installUpiApp();
        BillingClient.clearTestData();
        BillingClient.addTestProduct("{\"productId\":\"basic_plan\",\"type\":\"subs\",\"price\":\"\u20B9399.00\","
                + "\"price_amount_micros\":399000000,\"price_currency_code\":\"INR\"}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the billing client connects on a retry
        waitUntil(() -> MainActivity.IS_IN_INDIA);
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        home.requireView().findViewById(R.id.btnUpgradePlan).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UpgradeSpeed.class.getName(), next.getComponent().getClassName());
        UpgradeSpeed speed = Robolectric.buildActivity(UpgradeSpeed.class, next).setup().get();
        RecyclerView list = speed.findViewById(R.id.newrecUpgradeSpeed);
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bronze India", ((TextView) first.findViewById(R.id.txtPlanName)).getText().toString());
        assertEquals("\u20B9399", ((TextView) first.findViewById(R.id.txtPlanPrice)).getText().toString());
    }

    private static void installUpiApp() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName app = new ComponentName("com.stub.upi", "com.stub.upi.PayActivity");
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("upi");
        filter.addDataAuthority("pay", null);
        pm.addIntentFilterForActivity(app, filter);
    }
}
