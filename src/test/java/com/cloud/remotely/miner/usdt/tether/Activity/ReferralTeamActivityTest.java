package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class ReferralTeamActivityTest extends JobTest {

    @Test
    public void referralShowsCodeCopiesSharesAndAppliesFriendsCode() throws Exception {
        ReferralTeamActivity referral = openReferral();
        String myCode = SharedPreferencesManager.getInstance().getReferUserApi().getReferralCode();
        assertEquals(6, myCode.length());
        assertEquals(myCode, text(referral.findViewById(R.id.txtYourReferralCode)));
        assertTrue(text(referral.findViewById(R.id.txtInfo)).contains("1.00000000 free USDT"));

        referral.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(myCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(" Referral Code Copy!!", ShadowToast.getTextOfLatestToast());

        referral.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("*" + myCode + "*"));

        ((EditText) referral.findViewById(R.id.txtAddReferralCode)).setText(newFriendsCode());
        referral.findViewById(R.id.btnRewardPoint).performClick();
        waitUntil(() -> referral.findViewById(R.id.is_refered).getVisibility() == View.GONE);
        assertSnackbar(referral, "Referral code applied successfully.");
        assertEquals("true", SharedPreferencesManager.getInstance().getReferUserApi().getIsRefered());
    }

    @Test
    public void rewardButtonRejectsCodeOfWrongLength() throws Exception {
        ReferralTeamActivity referral = openReferral();
        ((EditText) referral.findViewById(R.id.txtAddReferralCode)).setText(newFriendsCode().substring(1));
        referral.findViewById(R.id.btnRewardPoint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSnackbar(referral, "Enter Valid Code");
        assertEquals(View.VISIBLE, referral.findViewById(R.id.is_refered).getVisibility());
    }

    /** Launch, sign-in, home (which stores the referral data), then Mine's referral row after its ad. */
    private static ReferralTeamActivity openReferral() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null
                && !SharedPreferencesManager.getInstance().getAllPlan().isEmpty());
        signInNewUser("Referral");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        waitUntil(() -> SharedPreferencesManager.getInstance().getReferUserApi().getReferralCode() != null);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) fragment.getView().findViewById(R.id.btnReferral).performClick();
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReferralTeamActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReferralTeamActivity.class, next).setup().get();
    }

    /** Registers another user on the backend and returns that user's referral code. */
    private static String newFriendsCode() throws Exception {
        HashMap<String, String> friend = new HashMap<>();
        friend.put("first_name", "Friend");
        friend.put("last_name", "Tester");
        friend.put("email", "friend" + System.nanoTime() + "@example.com");
        friend.put("password", "secret1");
        friend.put("password_confirmation", "secret1");
        friend.put("app_id", "4");
        HashMap<String, String> query = new HashMap<>();
        query.put("app_id", "4");
        query.put("user_key", RetrofitBaseClass.callMyApi().AddNewRetrofitUser(friend).execute().body().getData().getUserKey());
        return RetrofitBaseClass.callMyApi().getReferUserRetrofit(query).execute().body().getData().getReferralCode();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
