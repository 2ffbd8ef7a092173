/*
 * Tests the referral screen, which is reached from the Mine tab after Home has stored the user's
 * referral data. The first test checks the shown code and reward text, copying to the clipboard,
 * sharing through a chooser, and applying another user's code. The second test checks that a code
 * one character short is rejected and the apply section stays visible.
 */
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

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReferralTeamActivityTest extends JobTest {

    @Test
    public void referralShowsCodeCopiesSharesAndAppliesFriendsCode() throws Exception {
        ReferralTeamActivity referral = openReferral();
        String myCode = SharedPreferencesManager.getInstance().getReferUserApi().getReferralCode();
        // Codes are six characters long; the rejection test removes the first character to get
        // five.
        assertEquals(6, myCode.length());
        assertEquals(myCode, text(referral, R.id.txtYourReferralCode));
        // The info text states the reward with eight decimals.
        assertTrue(text(referral, R.id.txtInfo).contains("1.00000000 free USDT"));

        referral.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(myCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The expected toast keeps its leading space, exactly as the screen shows it.
        assertEquals(" Referral Code Copy!!", ShadowToast.getTextOfLatestToast());

        referral.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text wraps the code in asterisks.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("*" + myCode + "*"));

        ((EditText) referral.findViewById(R.id.txtAddReferralCode)).setText(referrals(registerFriend()).getReferralCode());
        referral.findViewById(R.id.btnRewardPoint).performClick();
        // The apply section hides once the server accepts the code, and the stored referral data
        // then reports "true".
        waitUntil(() -> referral.findViewById(R.id.is_refered).getVisibility() == View.GONE);
        assertSnackbar(referral, "Referral code applied successfully.");
        assertEquals("true", SharedPreferencesManager.getInstance().getReferUserApi().getIsRefered());
    }

    @Test
    public void rewardButtonRejectsCodeOfWrongLength() throws Exception {
        ReferralTeamActivity referral = openReferral();
        ((EditText) referral.findViewById(R.id.txtAddReferralCode)).setText(referrals(registerFriend()).getReferralCode().substring(1));
        referral.findViewById(R.id.btnRewardPoint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSnackbar(referral, "Enter Valid Code");
        // After a rejection the apply section remains visible.
        assertEquals(View.VISIBLE, referral.findViewById(R.id.is_refered).getVisibility());
    }

    /** Launch, sign-in, home (which stores the referral data), then Mine's referral row after its ad. */
    private ReferralTeamActivity openReferral() throws Exception {
        launchAndSignIn("Referral");
        MainActivity main = openMain();
        // Waiting here matters: if the referral screen opens before Home has stored the referral
        // data, the code it reads is still null.
        waitUntil(() -> SharedPreferencesManager.getInstance().getReferUserApi().getReferralCode() != null);
        Intent next = click(mine(main), R.id.btnReferral);
        assertEquals(ReferralTeamActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReferralTeamActivity.class, next).setup().get();
    }
}
