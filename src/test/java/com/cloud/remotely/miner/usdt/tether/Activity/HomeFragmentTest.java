/*
 * Drives MainActivity's Home tab against the inherited test `server`, checking the mining stream,
 * the reminder alarm and its notification, the plan, earnings and UID header, and the two sign-out
 * paths. Each test starts from the @Before method, which resets the static Constants mining fields
 * and signs in as "Ann". Backend state such as plans, withdrawals, referrals and deleted users is
 * set through the app's own Retrofit interfaces before Home opens. Results arrive asynchronously,
 * so checks poll with waitUntil and read labels through the inherited home and text helpers.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Reminder.Receiver;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.DeviceUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragmentTest extends JobTest {

    /** The user's way in: launch (settings and plans stored), then email sign-in. */
    @Before
    public void launchAndSignIn() throws Exception {
        // Constants fields are static and outlive a test, so they are zeroed here; this keeps the
        // later check that the shown points equal CURRENT_POINT tied to this test's mining alone.
        Constants.CURRENT_POINT = 0.0;
        Constants.CURRENT_PLAN_SHOW = "";
        // Every test reads this user's key back from SharedPreferencesManager when it needs to
        // address the backend as "Ann".
        launchAndSignIn("Ann");
    }

    /** Adds the screens the activity started since the last look to the list; returns its size. */
    private static int started(MainActivity activity, List<String> screens) {
        // Each getNextStartedActivity call removes one intent from the shadow's queue, so a later
        // call adds only screens started since the previous one. The list's total size is returned
        // so waitUntil can compare it with a count.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            screens.add(next.getComponent().getClassName());
        }
        return screens.size();
    }

    /**
     * Parses the txtMiningPoint label as a double, so a label that is not a number throws and
     * fails the test.
     */
    private static double points(View home) {
        return Double.parseDouble(text(home, R.id.txtMiningPoint));
    }

    /** The backend's record of a plan the user paid for (what the payment screens post as `add`). */
    private static void serverGivesPlan(int planId) throws Exception {
        // Sends the same request the payment screens send, keyed by the stored login's user key,
        // so the plan goes to whoever is signed in at the time of the call. The assert checks only
        // that a body came back.
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", "4");
        params.put("planId", String.valueOf(planId));
        params.put("userId", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        assertNotNull(RetrofitBaseClass.callPlanApi().setCurrentPlan(params).execute().body());
    }

    @Test
    public void miningStreamShowsEachUsersPointsSpeedAndTimer() throws Exception {
        View ann = home(openMain());
        // Waits for the speed label before clicking, because the rate arrives from the backend
        // after Home opens. "+ 0.00000001" is one unit a second for a user given no plan here.
        waitUntil(() -> text(ann, R.id.txtBTCPerSce).equals("+ 0.00000001"));
        assertEquals("0.00000000", text(ann, R.id.txtMiningPoint));
        assertEquals("Start Mining", text(ann, R.id.txtStartNow));
        ann.findViewById(R.id.txtStartNow).performClick();
        // After the click the button turns into a countdown. "23:59:ss" means less than a minute
        // of the 24-hour session has passed, and points above zero show that ticks have arrived.
        waitUntil(() -> text(ann, R.id.txtStartNow).matches("23:59:\\d\\d") && points(ann) > 0);
        // A delta of 0 demands exact equality between the label and the static value.
        assertEquals(points(ann), Constants.CURRENT_POINT, 0);

        // A second user, on the Gold plan (700 units a second), mines at the same time.
        signInNewUser("Ben");
        serverGivesPlan(32);
        View ben = home(openMain());
        // 700 units a second is shown as "+ 0.00000700", with eight decimals like Ann's rate.
        waitUntil(() -> text(ben, R.id.txtBTCPerSce).equals("+ 0.00000700"));
        assertEquals("Start Mining", text(ben, R.id.txtStartNow));
        ben.findViewById(R.id.txtStartNow).performClick();
        // 0.00001400 is 2 × 0.00000700, so Ben's stream has delivered at least two seconds of
        // mining.
        waitUntil(() -> points(ben) >= 0.00001400);

        // Ann's view keeps her own rate while Ben mines. At one unit a second she would need 100
        // seconds to reach 0.00000100, so taking on Ben's rate would quickly break the bound
        // checked below.
        assertEquals("+ 0.00000001", text(ann, R.id.txtBTCPerSce));
        assertTrue(points(ann) < 0.00000100);
        assertTrue(text(ben, R.id.txtStartNow).matches("23:59:\\d\\d"));
    }

    @Test
    public void startMiningSetsReminderWhoseNotificationOpensMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        View home = home(openMain());
        waitUntil(() -> text(home, R.id.txtBTCPerSce).equals("+ 0.00000001"));
        // The time is taken before the click, so the expected trigger time (clicked + 24 h) never
        // falls after the real one. The one-minute tolerance covers the time the click and
        // scheduling take.
        long clicked = System.currentTimeMillis();
        home.findViewById(R.id.txtStartNow).performClick();
        // The click sets this text at once, before the server answers.
        assertEquals("Connecting...", text(home, R.id.txtStartNow));
        waitUntil(() -> text(home, R.id.txtStartNow).matches("23:59:\\d\\d"));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Returns the earliest pending alarm without removing it.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        long inADay = clicked + TimeUnit.HOURS.toMillis(24);
        assertTrue(Math.abs(alarm.getTriggerAtMs() - inADay) < TimeUnit.MINUTES.toMillis(1));
        // The alarm's PendingIntent must target the Receiver broadcast receiver.
        assertEquals(Receiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        alarms.fireAlarm(alarm);
        // fireAlarm sends the PendingIntent. Idling the main looper then lets Receiver run and
        // post its notification.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Start USDT Mining Now 🚀", shadowOf(posted.get(0)).getContentText().toString());

        // The content intent starts its activity from the application context, so the started
        // intent is read from the application's shadow, not the activity's.
        posted.get(0).contentIntent.send();
        Intent opens = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // Set again under the same request code, the alarm brings the new message.
        AppUtils.setReminder(app, inADay, 7, "Old message");
        // Both calls use request code 7, and the check reads the "msg" extra from the next
        // scheduled alarm's saved intent.
        AppUtils.setReminder(app, inADay, 7, "New message");
        ShadowAlarmManager.ScheduledAlarm again = alarms.peekNextScheduledAlarm();
        assertEquals("New message", shadowOf(again.operation).getSavedIntent().getStringExtra("msg"));
    }

    @Test
    public void leavingMainEndsItsMiningStream() {
        // The key is read first so that the server's streaming record for this user can be checked
        // before and after.
        String key = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        // Built by hand rather than with openMain so the ActivityController is kept; it is needed
        // to drive pause, stop and destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View home = home(main.get());
        waitUntil(() -> text(home, R.id.txtBTCPerSce).equals("+ 0.00000001"));
        // Confirms that Home has opened a stream for this user before the activity is torn down.
        assertTrue(server.isStreaming(key));

        main.pause().stop().destroy();
        // Polls because the server may see the stream close only after destroy has returned.
        waitUntil(() -> !server.isStreaming(key));
    }

    @Test
    public void homeShowsServersPlanEarningsAndUid() throws Exception {
        // The user earned 2 USDT from two referrals and withdrew 1.25 of it.
        friendsUseMyCode(2);
        // userQuery gives the user's base parameters; adding "amount" makes this a withdrawal
        // request.
        HashMap<String, String> withdrawal = userQuery(SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        withdrawal.put("amount", "1.25");
        assertNotNull(RetrofitBaseClass.callReferralHistoryApi().getWithdrawalData(withdrawal).execute().body());
        // Plan 31 appears below as "Silver".
        serverGivesPlan(31);

        // The first Home after sign-in, with no user info stored yet.
        MainActivity first = openMain();
        View home = home(first);
        // Waits on both labels because the plan and the withdrawal total may arrive in separate
        // answers. The backend's 1.25 and 2 are shown with eight decimals.
        waitUntil(() -> text(home, R.id.txtCurrentPlanShow).equals("Silver")
                && text(home, R.id.txtTotalWithdrawal).equals("1.25000000"));
        assertEquals("2.00000000", text(home, R.id.txtTotalEarning));
        // The UID label must match the id DeviceUtils computes for this activity.
        assertEquals("UID : " + new DeviceUtils(first).getDeviceUDID(), text(home, R.id.txtUid));
    }

    @Test
    public void userWithoutStoredKeyOnlySignsOut() throws Exception {
        // Signed in on the phone, but the backend's login answer was never stored (the app
        // closed first): Home signs out and goes no further. MainActivity's own plan check
        // ("User not found.") opens the second sign-in screen.
        SharedPreferencesManager.getInstance().SetLoginApi(null);
        MainActivity main = openMain();
        List<String> opened = new ArrayList<>();
        waitUntil(() -> started(main, opened) >= 2);
        // The sleep, idle and final drain give a late third screen time to start, so it would
        // appear in the list and fail the equality below.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        started(main, opened);
        assertEquals(Arrays.asList(SignInActivity.class.getName(), SignInActivity.class.getName()), opened);
        assertTrue(main.isFinishing());
    }

    @Test
    public void userGoneFromServerSignsOutToSignIn() throws Exception {
        // Deletes the user on the backend by the stored id before Home opens, so Home's lookup
        // fails.
        RetrofitBaseClass.callDeleteUserApi()
                .DeleteRetrofitUser(SharedPreferencesManager.getInstance().getLoginApi().getId()).execute();
        MainActivity main = openMain();
        waitUntil(main::isFinishing);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // After sign-out the stored login object is still returned, but its user key is null.
        assertNull(SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
    }
}
