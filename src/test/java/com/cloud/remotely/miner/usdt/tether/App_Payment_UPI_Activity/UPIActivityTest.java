package com.cloud.remotely.miner.usdt.tether.App_Payment_UPI_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Activity.PlanIntroductionActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeed;
import com.cloud.remotely.miner.usdt.tether.Dialog.PlanAddSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UPIActivityTest extends JobTest {

    private String email;

    @Before
    public void signIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null
                && !SharedPreferencesManager.getInstance().getAllPlan().isEmpty());
        email = signInNewUser("Upi");
    }

    /** Job 16: the chosen UPI app is asked for the plan's amount; SUCCESS records, sets the plan, shows the dialog. */
    @Test
    public void chosenAppPaysAndSuccessSetsPlan() throws Exception {
        installUpiApp("com.alpha.upi", "Alpha UPI");
        installUpiApp("com.beta.upi", "Beta UPI");
        UPIActivity upi = openUpi();
        RecyclerView apps = upi.findViewById(R.id.recyclerViewForUpi);
        assertEquals(2, apps.getAdapter().getItemCount());
        for (int i = 0; i < apps.getChildCount(); i++) {
            View row = apps.getChildAt(i);
            if ("Beta UPI".equals(((TextView) row.findViewById(R.id.nameApp)).getText().toString())) {
                row.performClick();
            }
        }

        upi.findViewById(R.id.btnPayNow).performClick();
        ShadowActivity.IntentForResult request = shadowOf(upi).getNextStartedActivityForResult();
        Intent pay = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.beta.upi", pay.getPackage());
        Uri uri = pay.getData();
        assertEquals("399", uri.getQueryParameter("am"));
        assertEquals("stubminer@upi", uri.getQueryParameter("pa"));

        shadowOf(upi).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("response", "txnId=T1&responseCode=00&Status=SUCCESS&txnRef=R1&ApprovalRefNo=A1"));
        waitUntil(() -> currentPlanId() == 24);
        assertEquals(Set.of("Success"), results("paymentsData_success"));
        assertNotNull(upi.getSupportFragmentManager()
                .findFragmentByTag(PlanAddSuccessFullDialogFragment.class.getName()));
    }

    /** A FAILURE reply is recorded as a failure, no reply as a cancel; the plan stays. */
    @Test
    public void failureAndNoReplyAreRecordedAsFailures() throws Exception {
        installUpiApp("com.alpha.upi", "Alpha UPI");
        UPIActivity upi = openUpi();
        upi.findViewById(R.id.btnPayNow).performClick();
        Intent request = shadowOf(upi).getNextStartedActivityForResult().intent;
        shadowOf(upi).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("response", "txnId=T2&responseCode=ZD&Status=FAILURE&txnRef=R2"));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(upi).receiveResult(request, Activity.RESULT_CANCELED, null);

        assertEquals(Set.of("Fail", "Cancel"), results("paymentsData_fail"));
        assertEquals(Set.of(), results("paymentsData_success"));
        assertEquals(36, currentPlanId());
    }

    @Test
    public void noUpiAppShowsNoUpiFound() throws Exception {
        UPIActivity upi = openUpi();
        assertEquals(View.GONE, upi.findViewById(R.id.layUpiOption).getVisibility());
        upi.findViewById(R.id.btnPayNow).performClick();
        assertEquals("No UPI found", ShadowToast.getTextOfLatestToast());
    }

    /** UpgradeSpeed -> first plan (Bronze India, 399) -> plan introduction -> pay by UPI. */
    private UPIActivity openUpi() {
        UpgradeSpeed speed = Robolectric.buildActivity(UpgradeSpeed.class).setup().get();
        RecyclerView list = speed.findViewById(R.id.newrecUpgradeSpeed);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlanIntroductionActivity intro = Robolectric.buildActivity(PlanIntroductionActivity.class,
                shadowOf(speed).getNextStartedActivity()).setup().get();
        intro.findViewById(R.id.btnPayUpi).performClick();
        return Robolectric.buildActivity(UPIActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
    }

    private static void installUpiApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName app = new ComponentName(packageName, packageName + ".PayActivity");
        pm.addActivityIfNotPresent(app).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("upi");
        filter.addDataAuthority("pay", null);
        pm.addIntentFilterForActivity(app, filter);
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
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
