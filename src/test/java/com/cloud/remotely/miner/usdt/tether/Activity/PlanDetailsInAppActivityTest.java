/*
 * Exercises PlanDetailsInAppActivity as reached from Home's upgrade button through
 * UpgradeSpeedInApp: the plan texts, the video sheet, store purchase and restore, the terms and
 * privacy links, and the crypto option. openStandardPlan stores the settings, optionally adds a
 * store product, and opens the list. buyStandard then taps the second row of the list. The list
 * screen is kept in a field so that one test can buy a second time from it. Billing test data is
 * cleared before and after every test because it is held statically.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleData;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeedInApp;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing.USDTPurchaseBillingClient;
import com.cloud.remotely.miner.usdt.tether.Dialog.BottomSheetdialogForVideo;
import com.cloud.remotely.miner.usdt.tether.Dialog.PlanAddSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PlanDetailsInAppActivityTest extends JobTest {

    /**
     * Set by openStandardPlan and read by buyStandard, so openStandardPlan must run first in each
     * test.
     */
    private UpgradeSpeedInApp upgrade;

    /**
     * Both annotations are present, so neither the previous test nor the next one sees products or
     * purchases from this one.
     */
    @Before
    @After
    public void clearStore() {
        BillingClient.clearTestData();
    }

    @Test
    public void planShownAndStorePurchaseWithoutValidSignatureIsDropped() throws Exception {
        PlanDetailsInAppActivity detail = openStandardPlan(true, true);

        assertEquals(" Standard", text(detail, R.id.txtPlanName));
        assertEquals("Speed : 250 GH/S", text(detail, R.id.txtPlanSpeed));
        assertEquals("Validity :  30 Days", text(detail, R.id.txtPlanVaildity));
        assertEquals("Withdrawal : 1", text(detail, R.id.txtPlanWithdrawal));
        // The price comes from the store product added in openStandardPlan ("€8.99"), not from the
        // server.
        assertEquals("€8.99", text(detail, R.id.txtPlanPrice));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCryptoPay).getVisibility());
        // On the first visit the video sheet opens by itself.
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("StickyBottomSheet") instanceof BottomSheetdialogForVideo);

        detail.findViewById(R.id.llPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store's purchase screen is open: the flow waits for the store's answer.
        assertTrue(USDTPurchaseBillingClient.getInstance().isProcessRunning());
        assertNull(snackbar(detail));

        // The store finishes the purchase, but PaymentKey is empty, so its signature cannot be
        // verified and the app drops it: no success dialog, no plan, no payment record.
        BillingClient.addTestPurchase("subs", "{\"productId\":\"standard_plan\",\"purchaseToken\":\"token-1\","
                + "\"purchaseTime\":" + System.currentTimeMillis() + ",\"acknowledged\":false,\"autoRenewing\":true}", "c2lnbmF0dXJl");
        // The test purchase arrives, and the flow ends once it has been handled.
        waitUntil(() -> !USDTPurchaseBillingClient.getInstance().isProcessRunning());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(PlanAddSuccessFullDialogFragment.class.getName()));
        // The saved purchase stays empty and no record is written under
        // paymentsData_success_INAPP.
        assertEquals("", SharedPreferencesManager.getInstance().getKeyPurchasedDetail());
        assertEquals(0, inAppPaymentRecords());

        // Restore finds the same unverifiable purchase and restores nothing.
        TextView restore = detail.findViewById(R.id.tvRestor);
        ((Spanned) restore.getText()).getSpans(0, restore.getText().length(), ClickableSpan.class)[0].onClick(restore);
        assertSnackbar(detail, detail.getString(R.string.purchase_text_nothing_to_restore));
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(PlanAddSuccessFullDialogFragment.class.getName()));
    }

    @Test
    public void videoSheetShowsOnFirstVisitOnlyThenFromAbout() throws Exception {
        PlanDetailsInAppActivity first = openStandardPlan(true, false);
        assertTrue(first.getSupportFragmentManager().findFragmentByTag("StickyBottomSheet") instanceof BottomSheetdialogForVideo);
        first.findViewById(R.id.btnBack).performClick();

        // Buys again from the same list; this second visit does not open the sheet, but the about
        // icon does.
        PlanDetailsInAppActivity second = buyStandard();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("StickyBottomSheet"));
        second.findViewById(R.id.ivAbout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = second.getSupportFragmentManager().findFragmentByTag("StickyBottomSheet");
        assertTrue(sheet instanceof BottomSheetdialogForVideo);

        // Watch opens an ACTION_VIEW intent for the stored video URL and closes the sheet.
        sheet.requireView().findViewById(R.id.btnWatchVideo).performClick();
        Intent video = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getVideoUrl(), video.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("StickyBottomSheet"));
    }

    @Test
    public void payWithoutStoreProductAsksToTryAgain() throws Exception {
        PlanDetailsInAppActivity detail = openStandardPlan(true, false);

        // No store product was added, so Pay cannot start a purchase and asks the user to try
        // again.
        detail.findViewById(R.id.llPay).performClick();
        assertSnackbar(detail, detail.getString(R.string.purchase_restore_try_again));
        assertNull(detail.getSupportFragmentManager().findFragmentByTag(PlanAddSuccessFullDialogFragment.class.getName()));
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesAndCryptoNeedsTheSetting() throws Exception {
        PlanDetailsInAppActivity detail = openStandardPlan(false, false);
        // With the crypto switch off, the crypto option is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.llCryptoPay).getVisibility());

        detail.findViewById(R.id.tvTerm).performClick();
        Intent terms = shadowOf(detail).getNextStartedActivity();
        assertEquals(PrivacyAndConditionActivity.class.getName(), terms.getComponent().getClassName());
        // The "Flag" extra tells PrivacyAndConditionActivity which page to show: "Condition" or
        // "Privacy".
        assertEquals("Condition", terms.getStringExtra("Flag"));
        detail.findViewById(R.id.tvPrivacy).performClick();
        Intent privacy = shadowOf(detail).getNextStartedActivity();
        assertEquals(PrivacyAndConditionActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Privacy", privacy.getStringExtra("Flag"));
    }

    /**
     * Launches, signs in, stores show_all_world (and the crypto switch) as a new app_setting
     * answer would, taps upgrade on Home (the store offering the Standard plan from then on, if
     * asked) and buys the Standard plan.
     */
    private PlanDetailsInAppActivity openStandardPlan(boolean cryptoPayment, boolean storeOffersPlan) throws Exception {
        // Each call signs in again as "Noor", so each test starts from a fresh sign-in.
        launchAndSignIn("Noor");
        MainActivity main = openMain();
        AppHandleData setting = SharedPreferencesManager.getInstance().getAppSettingApi();
        setting.setShowAllWorld(true);
        setting.getJson().setIsCryptoPayment(cryptoPayment);
        // Stores the edited settings as a new app_setting answer would, before the upgrade tap
        // reads them.
        storeSetting(setting);

        Intent next = click(home(main), R.id.btnUpgradePlan);
        // The product is added after the tap but before UpgradeSpeedInApp is built, so the list's
        // store query finds it.
        if (storeOffersPlan) {
            BillingClient.addTestProduct("{\"productId\":\"standard_plan\",\"type\":\"subs\",\"price\":\"€8.99\","
                    + "\"price_amount_micros\":8990000,\"price_currency_code\":\"EUR\"}");
        }
        upgrade = Robolectric.buildActivity(UpgradeSpeedInApp.class, next).setup().get();
        // The store answers after the billing client's first reconnect delay.
        runClockUntil(() -> !USDTPurchaseBillingClient.getInstance().isProcessRunning());
        return buyStandard();
    }

    private PlanDetailsInAppActivity buyStandard() {
        // Index 1 is the second row, which the plan texts checked above show to be the Standard
        // plan.
        row(upgrade.findViewById(R.id.recUpgradeSpeed), 1).findViewById(R.id.btnBuyNow).performClick();
        Intent next = shadowOf(upgrade).getNextStartedActivity();
        PlanDetailsInAppActivity detail = Robolectric.buildActivity(PlanDetailsInAppActivity.class, next).setup().get();
        // The details screen runs its own store query; the wait lets it end before the test taps
        // anything.
        waitUntil(() -> !USDTPurchaseBillingClient.getInstance().isProcessRunning());
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static long inAppPaymentRecords() {
        // Starts at -1, so if the listener never fires the result is -1, which fails a check
        // against 0. The listener is never removed.
        long[] count = {-1};
        FirebaseDatabase.getInstance().getReference("paymentsData_success_INAPP").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                count[0] = snapshot.getChildrenCount();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling runs the database callback, which fills in the count before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return count[0];
    }
}
