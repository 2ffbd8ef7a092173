/*
 * Checks the crypto payment history screen end to end. Payments are posted with the same backend
 * call CryptoPaymentActivity's submit uses and then reviewed on the test server. The history is
 * opened by the taps a user makes: buy from the plan list, the crypto option on the plan details,
 * then the history icon. Each row is read as the flattened texts of its RecyclerView child, so
 * checks do not depend on which view holds which label.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.CryptoSend.CryptoSendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class PaymentHistoryActivityTest extends JobTest {

    @Test
    public void historyListsPaymentsByStatus() throws Exception {
        PlanOptionData plan = signInForWorldwidePlan("History");
        // The nanoTime suffix keeps these transaction ids apart from those of other runs on the
        // same backend.
        String id = "TXN" + System.nanoTime();
        // The returned zone is used below to format the expected date and time.
        ZoneId zone = zoneOnAnotherDay();
        // Only the first payment's server time is kept; it is checked against the bottom row.
        String sentAt = sendPayment(plan, id + "-pending");
        sendPayment(plan, id + "-success");
        sendPayment(plan, id + "-rejected");
        // Per the checks below, review code 2 ends as success and 0 ends as rejected, with its
        // reason shown in the row.
        server.reviewPayment(id + "-success", 2, null);
        server.reviewPayment(id + "-rejected", 0, "Amount not received");

        PaymentHistoryActivity history = openHistory(plan);
        RecyclerView list = history.findViewById(R.id.rvPaymentHistory);
        // Waits for all three rows, which are loaded asynchronously.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, history.findViewById(R.id.llNoData).getVisibility());

        // Newest first: rejected (with its reason), success, pending; each at the plan's crypto price.
        List<String> rejected = texts(list.getChildAt(0));
        assertTrue(rejected.contains(history.getString(R.string.wallet_status_rejected)));
        assertTrue(rejected.contains("Amount not received"));
        // The amount is the plan's crypto price, prefixed with "$".
        assertTrue(rejected.contains("$" + plan.getCryptoPrice()));
        assertTrue(texts(list.getChildAt(1)).contains(history.getString(R.string.wallet_status_success)));
        assertTrue(texts(list.getChildAt(2)).contains(history.getString(R.string.wallet_status_pending)));
        // Day and time where the phone is.
        assertTrue(texts(list.getChildAt(2)).contains(DateTimeFormatter.ofPattern("dd/MM/yyyy | hh:mm a")
                .withZone(zone).format(Instant.parse(sentAt))));
    }

    @Test
    public void userWithoutPaymentsSeesEmptyView() throws Exception {
        PaymentHistoryActivity history = openHistory(signInForWorldwidePlan("History"));
        // With no payments, the empty view appears and the list is hidden.
        waitUntil(() -> history.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.rvPaymentHistory).getVisibility());
    }

    /** What CryptoPaymentActivity's submit sends; returns the payment's time. */
    private static String sendPayment(PlanOptionData plan, String transactionId) throws Exception {
        HashMap<String, String> data = new HashMap<>();
        data.put("app_id", "4");
        data.put("user_key", SharedPreferencesManager.getInstance().getUserInfoApi().getUserKey());
        // A fixed base64 screenshot; its content is not checked.
        data.put("screenshot", "iVBORw0KGgo=");
        data.put("transaction_id", transactionId);
        data.put("plan_id", String.valueOf(plan.getId()));
        CryptoSendResponse sent = RetrofitBaseClass.callMyApi().cryptoSend(data).execute().body();
        assertTrue(sent.isSuccess());
        // Returns the updatedAt string from the backend's answer, so the test compares against the
        // server's time and not the phone's.
        return sent.getData().getUpdatedAt();
    }

    /** The plan's detail screen as UpgradeSpeedInApp's Buy opens it, its crypto button, then the history icon. */
    private static PaymentHistoryActivity openHistory(PlanOptionData plan) {
        PlanDetailsInAppActivity details = buy(plan);
        details.findViewById(R.id.llCrypto).performClick();
        // Builds the crypto screen from the intent the details screen started.
        CryptoPaymentActivity crypto = Robolectric.buildActivity(CryptoPaymentActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        crypto.findViewById(R.id.ivHistory).performClick();
        Intent next = shadowOf(crypto).getNextStartedActivity();
        assertEquals(PaymentHistoryActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentHistoryActivity.class, next).setup().get();
    }

    /**
     * Walks the tree depth first. A view's own text comes before its children's, and TextView
     * subclasses such as Button count too.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
