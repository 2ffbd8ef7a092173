/*
 * Tests withdrawal history paging against the server. openHistory earns enough through referrals,
 * posts the given withdrawals straight to the API, then walks Home to the withdraw screen and its
 * records button. The main test fills more than one page and checks newest-first order and the
 * local date. It then forces the next page to fail by pointing the static base URL at a dead port,
 * and checks that the retry row reloads the missing entry. A second test checks the empty-state
 * text.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;

public class ReceiveAmountHistoryActivityTest extends JobTest {

    @Test
    public void historyShowsNewestFirstAndLoadsNextPageOnScroll() throws Exception {
        // 61 withdrawals: one more than a page. Oldest 1.5, newest 2, the rest 1.
        String[] amounts = new String[61];
        java.util.Arrays.fill(amounts, "1");
        amounts[0] = "1.5";
        amounts[60] = "2";
        // The expected date is formatted in the zone returned by zoneOnAnotherDay.
        ZoneId zone = zoneOnAnotherDay();
        ReceiveAmountHistoryActivity history = openHistory(amounts);
        RecyclerView list = history.findViewById(R.id.recyclerViewWithdrawHistory);
        // The first page holds 60 of the 61 records.
        waitUntil(() -> list.getAdapter().getItemCount() == 60);
        assertEquals(View.GONE, history.findViewById(R.id.txtMining1).getVisibility());
        // Newest first: the last record posted, "2", is row 0.
        assertEquals("2", amountAt(list, 0));
        // The newest withdrawal's day where the phone is.
        HashMap<String, String> page = userQuery(SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        page.put("pageNumber", "1");
        page.put("item_count", "1");
        String createdAt = RetrofitBaseClass.callReferralHistoryApi().getWithdrawalHistory(page).execute()
                .body().getData().getWithdrawHistory().get(0).getCreatedAt();
        // The row shows the instant as dd-MM-yyyy in that zone, not in UTC.
        assertEquals(DateTimeFormatter.ofPattern("dd-MM-yyyy").withZone(zone).format(Instant.parse(createdAt)),
                text(row(list, 0), R.id.txtWithdrawDate));

        // The next page fails once (no network): the rows stay, with the retry row under them.
        String historyUrl = Constants.BASE_URL_REFERRAL_HISTORY;
        Constants.BASE_URL_REFERRAL_HISTORY = "http://127.0.0.1:1/referral/";
        list.scrollToPosition(59);
        // Scrolling to the last row triggers the next page. When that page fails, one extra item
        // of view type 2 (the retry row) is added below the 60 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 61
                && list.getAdapter().getItemViewType(60) == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The URL must be restored before the retry tap, or the retry would fail again.
        Constants.BASE_URL_REFERRAL_HISTORY = historyUrl;
        row(list, 60).performClick();
        // After a successful retry the item at position 60 becomes a normal row (type 0) and the
        // count stays 61.
        waitUntil(() -> list.getAdapter().getItemCount() == 61
                && list.getAdapter().getItemViewType(60) == 0);
        list.scrollToPosition(60);
        waitUntil(() -> list.findViewHolderForAdapterPosition(60) != null);
        // The oldest withdrawal, "1.5", comes last.
        assertEquals("1.5", amountAt(list, 60));
    }

    @Test
    public void userWithoutWithdrawalsSeesEmptyText() throws Exception {
        ReceiveAmountHistoryActivity history = openHistory();
        // With no records the empty text becomes visible and the list is hidden.
        waitUntil(() -> history.findViewById(R.id.txtMining1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.recyclerViewWithdrawHistory).getVisibility());
    }

    /**
     * Launch and sign-in; new users apply this user's referral code (1 USDT each) and the user
     * withdraws the given amounts, oldest first; then Home's withdraw button and the withdraw
     * screen's records button.
     */
    private ReceiveAmountHistoryActivity openHistory(String... amounts) throws Exception {
        launchAndSignIn("Records");
        String key = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        double total = 0;
        // Sums the amounts, for example 1.5 + 59 × 1 + 2 = 62.5. Rounding up gives 63 referrals,
        // so the balance covers every withdrawal.
        for (String amount : amounts) total += Double.parseDouble(amount);
        friendsUseMyCode((int) Math.ceil(total));
        for (String amount : amounts) {
            HashMap<String, String> data = new HashMap<>();
            data.put("user_key", key);
            data.put("amount", amount);
            data.put("address", "TWithdrawAddressOfTheTester123456");
            data.put("status", "Success");
            data.put("coin_name", "USDT");
            data.put("app_id", "4");
            // Each withdrawal is posted directly to the server, oldest first, so the creation
            // order fixes the history order.
            assertEquals(200, RetrofitBaseClass.callReferralHistoryApi().getWithdrawalData(data).execute().body().getStatus());
        }

        ReceiveAmountActivity withdraw = Robolectric.buildActivity(ReceiveAmountActivity.class,
                click(home(openMain()), R.id.btnWithdrawal)).setup().get();
        withdraw.findViewById(R.id.btnWithdrawalRecords).performClick();
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(ReceiveAmountHistoryActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReceiveAmountHistoryActivity.class, next).setup().get();
    }

    private static String amountAt(RecyclerView list, int position) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.txtWithdrawPoint);
    }
}
