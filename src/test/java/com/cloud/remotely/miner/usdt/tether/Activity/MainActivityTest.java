/*
 * Tests MainActivity's shell: its tabs and back handling, the offline dialog, the store sync at
 * launch, and the choice between the two upgrade screens. Billing test data and the static
 * IS_IN_INDIA are reset both before and after each test. Both are process-wide: the store sync can
 * set the flag to false, and one test sets it directly. Upgrade flags are changed by editing the
 * AppHandleData fetched from the backend and storing it through SharedPreferencesManager. The next
 * button tap then reads the new value without the activity being reopened.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleResponse;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeed;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeedInApp;
import com.cloud.remotely.miner.usdt.tether.Dialog.ConnectionErrorDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class MainActivityTest extends JobTest {

    /** The user's way in: launch (settings and plans stored), then email sign-in. */
    @Before
    public void launchAndSignIn() throws Exception {
        // Removes products and purchases added by earlier tests through addTestProduct or
        // addTestPurchase.
        BillingClient.clearTestData();
        MainActivity.IS_IN_INDIA = true;
        launchAndSignIn("Ann");
    }

    @After
    public void clearStore() {
        BillingClient.clearTestData();
        MainActivity.IS_IN_INDIA = true;
    }

    @Test
    public void shellOpensOnHomeAndSwitchesTabs() {
        MainActivity activity = openMain();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Each tab's custom view is a TextView, and its text colour marks the selected tab.
        TextView home = (TextView) tabs.getTabAt(0).getCustomView();
        TextView mine = (TextView) tabs.getTabAt(1).getCustomView();

        assertEquals(0, pager.getCurrentItem());
        assertEquals("Home", home.getText().toString());
        assertEquals("Mine", mine.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.white), home.getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.hideView).getVisibility());
        // A view on HomeFragment shows that Home was created when the activity opened.
        assertNotNull(fragment(activity, HomeFragment.class).getView());

        tabs.getTabAt(1).select();
        // Idling lets the pager's listeners run before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // SELECT_TYPE is static and records the chosen tab.
        assertEquals(MainActivity.ACTION_MYDESIGN, MainActivity.SELECT_TYPE);
        assertEquals(ContextCompat.getColor(activity, R.color.white), mine.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.ic_home_label), home.getCurrentTextColor());

        // Back from Mine returns to Home; on Home the first back only warns, the second leaves.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The toast is read between the two presses on Home, so the test shows that the first
        // press warns and does not close the activity.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsConnectionDialogAndReconnectingRemovesIt() {
        MainActivity activity = openMain();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        String tag = ConnectionErrorDialogFragment.class.getName();

        shadowOf(cm).setActiveNetworkInfo(null);
        // A null active network plus a CONNECTIVITY_ACTION broadcast puts the app offline. The
        // activity's receiver then adds the dialog under its class name as tag.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(tag));

        // Restores the original network, or a connected Wi-Fi network if there was none, so the
        // receiver finds a connection and removes the dialog.
        shadowOf(cm).setActiveNetworkInfo(online != null ? online : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void storeSyncWithoutPurchaseStoresPricesAndKeepsServerPlan() throws Exception {
        // The store offers the Basic subscription in dollars; the user owns nothing there, while
        // the phone still holds a purchase flag from before.
        BillingClient.addTestProduct("{\"productId\":\"basic_plan\",\"type\":\"subs\",\"price\":\"$4.99\","
                + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}");
        SharedPreferencesManager.getInstance().setIsPurchaseAdFree(true);
        // A saved purchase with no matching store purchase; the sync must clear it.
        SharedPreferencesManager.getInstance().setKeyPurchasedDetail(new Gson().toJson(new Purchase(
                "{\"productIds\":[\"basic_plan\"],\"purchaseTime\":1,\"purchaseToken\":\"old\"}", "sig")));

        openMain();
        // Advances the clock until the sync has emptied the saved purchase detail.
        runClockUntil(() -> SharedPreferencesManager.getInstance().getKeyPurchasedDetail().isEmpty());

        assertFalse(SharedPreferencesManager.getInstance().isPurchasedAdFree());
        assertTrue(SharedPreferencesManager.getInstance().getBasicPriceDetails().contains("basic_plan"));
        // A store price outside rupees turns the region flag off.
        assertFalse(MainActivity.IS_IN_INDIA);
        // The server-side plan stays in place after the local purchase record is dropped.
        assertEquals(36, currentPlanId());
    }

    @Test
    public void upgradeOpensTheListTheFlagsChoose() throws Exception {
        MainActivity activity = openMain();
        View homeUpgrade = home(activity).findViewById(R.id.btnUpgradePlan);
        View mineUpgrade = fragment(activity, SettingFragment.class).requireView().findViewById(R.id.btnUpgradePlan);
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "4");
        // Fetches the settings with app_id "4". The flags are edited in place on this object and
        // stored again before each round.
        AppHandleResponse settings = RetrofitBaseClass.callMyApi().getAppSetting(params).execute().body();
        AppHandleData flags = settings.getData();

        // Server flags as sent: in India with UPI on, but no UPI app on the phone.
        assertUpgradeOpens(activity, homeUpgrade, UpgradeSpeedInApp.class);
        assertUpgradeOpens(activity, mineUpgrade, UpgradeSpeedInApp.class);

        // A UPI app is installed.
        installUpiApp("com.example.upi", null);
        assertUpgradeOpens(activity, homeUpgrade, UpgradeSpeed.class);
        assertUpgradeOpens(activity, mineUpgrade, UpgradeSpeed.class);

        // UPI switched off in India.
        flags.setUpi(false);
        SharedPreferencesManager.getInstance().SetAppSettingApi(settings);
        assertUpgradeOpens(activity, homeUpgrade, UpgradeSpeed.class);
        assertUpgradeOpens(activity, mineUpgrade, UpgradeSpeed.class);

        // Outside India (store prices not in rupees).
        MainActivity.IS_IN_INDIA = false;
        assertUpgradeOpens(activity, homeUpgrade, UpgradeSpeedInApp.class);
        assertUpgradeOpens(activity, mineUpgrade, UpgradeSpeedInApp.class);

        // show_all_world wins over the region; isAppRemove wins over both.
        MainActivity.IS_IN_INDIA = true;
        flags.setShowAllWorld(true);
        SharedPreferencesManager.getInstance().SetAppSettingApi(settings);
        assertUpgradeOpens(activity, homeUpgrade, UpgradeSpeedInApp.class);
        assertUpgradeOpens(activity, mineUpgrade, UpgradeSpeedInApp.class);
        flags.setIsAppRemove(true);
        SharedPreferencesManager.getInstance().SetAppSettingApi(settings);
        assertUpgradeOpens(activity, homeUpgrade, UpgradeSpeed.class);
        assertUpgradeOpens(activity, mineUpgrade, UpgradeSpeed.class);
    }

    /**
     * Clicks the button and reads the next started intent. Each call takes one intent from the
     * queue, so every check sees only its own click's screen, and assertNotNull fails if nothing
     * started.
     */
    private static void assertUpgradeOpens(MainActivity activity, View button, Class<?> screen) {
        button.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
