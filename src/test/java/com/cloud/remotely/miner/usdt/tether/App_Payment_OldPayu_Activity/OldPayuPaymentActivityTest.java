package com.cloud.remotely.miner.usdt.tether.App_Payment_OldPayu_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Activity.PlanIntroductionActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeed;
import com.cloud.remotely.miner.usdt.tether.Dialog.PlanAddSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OldPayuPaymentActivityTest extends JobTest {

    private static final String SUCCESS_URL = "https://payuresponse.firebaseapp.com/success";
    private static final String FAILURE_URL = "https://payuresponse.firebaseapp.com/failure";

    private String email;

    @Before
    public void signIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null
                && !SharedPreferencesManager.getInstance().getAllPlan().isEmpty());
        email = signInNewUser("Payu");
    }

    /** Job 17: the hashed form for the plan's amount is posted; the success URL sets the plan. */
    @Test
    public void postsHashedFormAndSuccessUrlSetsPlan() throws Exception {
        OldPayuPaymentActivity payu = openPayu();
        WebView web = payu.findViewById(R.id.payumoney_webview);
        String form = shadowOf(web).getLastLoadData().data;
        assertTrue(form.contains("action='https://secure.payu.in/_payment' method='post'"));
        assertEquals("399.0", field(form, "amount"));
        assertEquals(FAILURE_URL, field(form, "furl"));
        String sequence = "stubpayukey|" + field(form, "txnid") + "|399.0|Bronze India|unknown person|"
                + email + "|||||||||||stubpayusalt";
        assertEquals(String.format("%0128x", new BigInteger(1,
                MessageDigest.getInstance("SHA-512").digest(sequence.getBytes()))), field(form, "hash"));

        Constants.CURRENT_PLAN_ID = 0; // a static: start from no plan so the wait below sees this reply
        shadowOf(web).getWebViewClient().onPageFinished(web, SUCCESS_URL);
        waitUntil(() -> Constants.CURRENT_PLAN_ID == 24);
        assertEquals(24, currentPlanId());
        assertEquals(Set.of("Success"), results("paymentsData_success"));
        assertNotNull(payu.getSupportFragmentManager()
                .findFragmentByTag(PlanAddSuccessFullDialogFragment.class.getName()));
    }

    /** The failure URL and a confirmed back are recorded as failures; back returns to the plan screen. */
    @Test
    public void failureUrlAndBackRecordFailures() {
        OldPayuPaymentActivity payu = openPayu();
        WebView web = payu.findViewById(R.id.payumoney_webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, FAILURE_URL);

        payu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Set.of("Fail", "Cancel"), results("paymentsData_fail"));
        assertEquals(36, currentPlanId());
        assertTrue(payu.isFinishing());
        Intent back = shadowOf(payu).getNextStartedActivity();
        assertEquals(PlanIntroductionActivity.class.getName(), back.getComponent().getClassName());
        // Coming back with no plan, the plan screen closes.
        assertTrue(Robolectric.buildActivity(PlanIntroductionActivity.class, back).setup().get().isFinishing());
    }

    /** UpgradeSpeed -> first plan (Bronze India, 399, id 24) -> plan introduction -> pay by PayU. */
    private OldPayuPaymentActivity openPayu() {
        UpgradeSpeed speed = Robolectric.buildActivity(UpgradeSpeed.class).setup().get();
        RecyclerView list = speed.findViewById(R.id.newrecUpgradeSpeed);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlanIntroductionActivity intro = Robolectric.buildActivity(PlanIntroductionActivity.class,
                shadowOf(speed).getNextStartedActivity()).setup().get();
        intro.findViewById(R.id.btnPayPayu).performClick();
        return Robolectric.buildActivity(OldPayuPaymentActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
    }

    private static String field(String form, String name) {
        Matcher m = Pattern.compile("<input name='" + name + "' type='hidden' value='([^']*)'").matcher(form);
        assertTrue(name, m.find());
        return m.group(1);
    }

    /** The paymentResponse values of this user's records under the node of the database stand-in. */
    private Set<Object> results(String node) {
        Set<Object> found = new HashSet<>();
        FirebaseDatabase.getInstance().getReference(node).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    Map<?, ?> record = (Map<?, ?>) child.getValue();
                    if (email.equals(record.get("email"))) {
                        found.add(record.get("paymentResponse"));
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    private static int currentPlanId() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "4");
        map.put("userId", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        try {
            return RetrofitBaseClass.callPlanApi().getCurrentPlan(map).execute().body().getData().getPlanId();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
