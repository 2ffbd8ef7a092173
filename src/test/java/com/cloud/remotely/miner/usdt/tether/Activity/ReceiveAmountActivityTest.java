/*
 * Tests the withdraw screen against a live balance. homeWithBalance signs in and earns USDT
 * through referrals, then waits until the Home tab and the static Constants.CURRENT_POINT both
 * show that balance. openWithdraw follows Home's withdraw button to the withdraw screen. The tests
 * cover a successful withdrawal that lowers the Home balance, the same flow under a locale with
 * Arabic digits, and each validation or connectivity error in turn.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cloud.remotely.miner.usdt.tether.Dialog.DebitSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

public class ReceiveAmountActivityTest extends JobTest {

    /**
     * Long enough to pass the address check, unlike the "TShortAddress" used below to trigger the
     * invalid-address error.
     */
    private static final String ADDRESS = "TWithdrawAddressOfTheTester123456";

    @Test
    public void withdrawPostsAmountShowsSuccessAndLowersBalance() throws Exception {
        View home = homeWithBalance(2);
        ReceiveAmountActivity withdraw = openWithdraw(home);
        // Two referrals give a balance of 2, shown with eight decimals.
        assertEquals("2.00000000", text(withdraw, R.id.txtCurrentPoint));

        // Eight decimals, as typed (a float would carry only about seven).
        fill(withdraw, "1.23456789", ADDRESS);
        withdraw.findViewById(R.id.btnWithdrawalCoin).performClick();
        waitUntil(() -> withdraw.getSupportFragmentManager()
                .findFragmentByTag(DebitSuccessFullDialogFragment.class.getName()) != null);
        // The Home tab updates live: 2 − 1.23456789 = 0.76543211, to all eight digits.
        waitUntil(() -> "0.76543211".equals(text(home, R.id.txtMiningPoint)));
    }

    @Test
    public void withdrawWorksOnPhoneWithArabicDigits() throws Exception {
        // This must run before the locale change, because the expected balance string is made with
        // String.format under the default locale.
        View home = homeWithBalance(2);
        Locale phone = Locale.getDefault();
        // ar-EG formats numbers with Arabic-Indic digits by default, so the withdraw path must
        // handle text that is not ASCII. The finally block restores the JVM-wide default so later
        // tests are unaffected.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            ReceiveAmountActivity withdraw = openWithdraw(home);
            fill(withdraw, "1", ADDRESS);
            withdraw.findViewById(R.id.btnWithdrawalCoin).performClick();
            waitUntil(() -> withdraw.getSupportFragmentManager()
                    .findFragmentByTag(DebitSuccessFullDialogFragment.class.getName()) != null);
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void withdrawChecksAmountAddressBalanceMinimumAndConnection() throws Exception {
        ReceiveAmountActivity withdraw = openWithdraw(homeWithBalance(2));
        EditText amount = withdraw.findViewById(R.id.txtWalletAmount);
        EditText address = withdraw.findViewById(R.id.txtReceiveAddress);
        View submit = withdraw.findViewById(R.id.btnWithdrawalCoin);

        // Each fill and click breaks one rule at a time against a balance of 2. The cases are an
        // empty amount, an empty address, a short address, 5 (more than the balance) and 0.5
        // (under the 1 USDT minimum).
        fill(withdraw, "", ADDRESS);
        submit.performClick();
        assertEquals("Enter USDT Mining Point.", String.valueOf(amount.getError()));
        fill(withdraw, "1", "");
        submit.performClick();
        assertEquals("Enter USDT wallet Address.", String.valueOf(address.getError()));
        fill(withdraw, "1", "TShortAddress");
        submit.performClick();
        assertEquals("Enter Valid USDT wallet Address.", String.valueOf(address.getError()));
        fill(withdraw, "5", ADDRESS);
        submit.performClick();
        assertEquals("Entered amount is more then Your current balance amount.", String.valueOf(amount.getError()));
        fill(withdraw, "0.5", ADDRESS);
        submit.performClick();
        assertEquals("Please enter withdrawal amount minimum 1 USDT.", String.valueOf(amount.getError()));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network plus the connectivity broadcast, a listening receiver sees that
        // the device is offline. The idle call delivers that broadcast before the valid submit.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        fill(withdraw, "1", ADDRESS);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSnackbar(withdraw, "Please Turn On Your Internet Connection");
        // The submit button stays visible after the offline rejection.
        assertEquals(View.VISIBLE, submit.getVisibility());
    }

    /**
     * Launch and sign-in; the given number of new users apply this user's referral code (each
     * gives the code's owner 1 USDT); then the home screen, once its live balance shows it.
     */
    private View homeWithBalance(int referrals) throws Exception {
        launchAndSignIn("Withdraw");
        // Each referral credits this user with 1 USDT, so the balance equals the number of
        // referrals.
        friendsUseMyCode(referrals);
        View home = home(openMain());
        // For 2 referrals this gives "2.00000000", the eight-decimal form the Home tab displays.
        String balance = String.format("%.8f", (double) referrals);
        // Both must match: the text shows the Home tab has rendered the balance, and the static is
        // the value the withdraw screen reads.
        waitUntil(() -> balance.equals(text(home, R.id.txtMiningPoint)) && Constants.CURRENT_POINT == referrals);
        return home;
    }

    /** Home's withdraw button (after its ad) opens the withdraw screen. */
    private static ReceiveAmountActivity openWithdraw(View home) {
        // click taps Home's button (including its ad step) and returns the intent that was
        // started.
        Intent next = click(home, R.id.btnWithdrawal);
        assertEquals(ReceiveAmountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReceiveAmountActivity.class, next).setup().get();
    }

    private static void fill(ReceiveAmountActivity withdraw, String amount, String address) {
        ((EditText) withdraw.findViewById(R.id.txtWalletAmount)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.txtReceiveAddress)).setText(address);
    }
}
