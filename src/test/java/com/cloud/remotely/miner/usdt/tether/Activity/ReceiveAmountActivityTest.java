package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cloud.remotely.miner.usdt.tether.Dialog.DebitSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

public class ReceiveAmountActivityTest extends JobTest {

    private static final String ADDRESS = "TWithdrawAddressOfTheTester123456";

    @Test
    public void withdrawPostsAmountShowsSuccessAndLowersBalance() throws Exception {
        HomeFragment home = homeWithBalance(2);
        ReceiveAmountActivity withdraw = openWithdraw(home);
        assertEquals("2.00000000", text(withdraw.findViewById(R.id.txtCurrentPoint)));

        // Eight decimals, as typed (a float would carry only about seven).
        fill(withdraw, "1.23456789", ADDRESS);
        withdraw.findViewById(R.id.btnWithdrawalCoin).performClick();
        waitUntil(() -> withdraw.getSupportFragmentManager()
                .findFragmentByTag(DebitSuccessFullDialogFragment.class.getName()) != null);
        TextView mined = home.getView().findViewById(R.id.txtMiningPoint);
        waitUntil(() -> "0.76543211".equals(text(mined)));
    }

    @Test
    public void withdrawChecksAmountAddressBalanceMinimumAndConnection() throws Exception {
        ReceiveAmountActivity withdraw = openWithdraw(homeWithBalance(2));
        EditText amount = withdraw.findViewById(R.id.txtWalletAmount);
        EditText address = withdraw.findViewById(R.id.txtReceiveAddress);
        View submit = withdraw.findViewById(R.id.btnWithdrawalCoin);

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
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        fill(withdraw, "1", ADDRESS);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSnackbar(withdraw, "Please Turn On Your Internet Connection");
        assertEquals(View.VISIBLE, submit.getVisibility());
    }

    /**
     * Launch and sign-in; the given number of new users apply this user's referral code (each
     * gives the code's owner 1 USDT); then the home screen, once its live balance shows it.
     */
    private static HomeFragment homeWithBalance(int referrals) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null
                && !SharedPreferencesManager.getInstance().getAllPlan().isEmpty());
        signInNewUser("Withdraw");
        HashMap<String, String> me = new HashMap<>();
        me.put("app_id", "4");
        me.put("user_key", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        String code = RetrofitBaseClass.callMyApi().getReferUserRetrofit(me).execute().body().getData().getReferralCode();
        for (int i = 0; i < referrals; i++) {
            HashMap<String, String> friend = new HashMap<>();
            friend.put("first_name", "Friend");
            friend.put("last_name", "Tester");
            friend.put("email", "friend" + System.nanoTime() + "@example.com");
            friend.put("password", "secret1");
            friend.put("password_confirmation", "secret1");
            friend.put("app_id", "4");
            HashMap<String, String> referral = new HashMap<>();
            referral.put("user_key", RetrofitBaseClass.callMyApi().AddNewRetrofitUser(friend).execute().body().getData().getUserKey());
            referral.put("code", code);
            RetrofitBaseClass.callReferralHistoryApi().referUserAdd(referral).execute();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        }
        TextView mined = home.getView().findViewById(R.id.txtMiningPoint);
        String balance = String.format("%.8f", (double) referrals);
        waitUntil(() -> balance.equals(text(mined)) && Constants.CURRENT_POINT == referrals);
        return home;
    }

    /** Home's withdraw button (after its ad) opens the withdraw screen. */
    private static ReceiveAmountActivity openWithdraw(HomeFragment home) {
        home.getView().findViewById(R.id.btnWithdrawal).performClick();
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(ReceiveAmountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReceiveAmountActivity.class, next).setup().get();
    }

    private static void fill(ReceiveAmountActivity withdraw, String amount, String address) {
        ((EditText) withdraw.findViewById(R.id.txtWalletAmount)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.txtReceiveAddress)).setText(address);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
