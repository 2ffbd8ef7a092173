/*
 * Base of every test class here. It starts the test backend once for the whole JVM and runs the
 * app under Robolectric. Before each test it resets Material's snackbar queue and starts recording
 * created activities; after each test it finishes them, destroys the MainActivity controllers it
 * built, and restores the time zone. The helpers chain into user journeys: launch stores settings
 * and plans through the splash, signInNewUser registers and signs in an account, and openMain,
 * home, mine and click move between screens. waitUntil, runClockUntil and assertSnackbar turn the
 * main looper while network threads answer. The server-query helpers call Retrofit synchronously
 * on the test thread.
 */
package com.cloud.remotely.miner.usdt.tether;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Activity.HomeFragment;
import com.cloud.remotely.miner.usdt.tether.Activity.MainActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.PlanDetailsInAppActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.PlanIntroductionActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SettingFragment;
import com.cloud.remotely.miner.usdt.tether.Activity.SignInActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SignUpActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend.GetReferFriendData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeed;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Base of the job tests: the stub backend runs on 127.0.0.1 (where the native stand-in points the
 * app), and the app runs under Robolectric from its Application class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Static, so one server serves every test class that runs in the same JVM.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Retrofit posts its callbacks to the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
        // Only the first test class to run starts the server; later classes reuse it.
        if (server == null) {
            server = StubServer.start(port("SERVER_CONFIG_HOST"), port("SERVER_CONFIG_SOCKET"));
        }
    }

    /**
     * Every activity created during the current test, in creation order.
     */
    private final List<Activity> opened = new ArrayList<>();
    /**
     * Controllers for the MainActivity screens built by openMain, kept so closeMains can run their
     * lifecycle down.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /**
     * Screens that a test leaves open are finished after it, so that their socket and network
     * callbacks (which stop at a finishing activity) do not act in the next test.
     */
    @Before
    public void trackScreens() throws Exception {
        // Material's snackbar queue is a process-wide singleton whose timeouts die with the last
        // test's looper: a fresh one lets each test's snackbars show.
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // The field is private and static, so access is forced and it is set on a null instance.
        queue.setAccessible(true);
        queue.set(null, null);
        // Records each created activity in this test instance's list, whichever code created it.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { opened.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    @After
    public void finishScreens() {
        for (Activity activity : opened) {
            // Only finishes the activity; the destroy steps are left to Robolectric.
            activity.finish();
        }
    }

    /** Destroyed MainActivity screens drop the socket updates (mining points) that still arrive. */
    @After
    public void closeMains() {
        for (ActivityController<MainActivity> main : mains) {
            // Screens that are already destroyed are skipped. The rest go through pause, stop and
            // destroy in the order the lifecycle requires.
            if (!main.get().isDestroyed()) main.pause().stop().destroy();
        }
    }

    /**
     * Read when the test instance is created, before any test changes the default zone.
     */
    private final TimeZone phoneZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(phoneZone);
    }

    /** Puts the phone twelve hours off UTC, where today is not UTC's today; returns that zone. */
    protected static ZoneId zoneOnAnotherDay() {
        // Before noon UTC, GMT-12 gives the previous local date; from noon on, GMT+12 gives the
        // next one. For example, 09:00 UTC is 21:00 the day before at GMT-12, and 15:00 UTC is
        // 03:00 the day after at GMT+12.
        boolean morning = ZonedDateTime.now(ZoneOffset.UTC).getHour() < 12;
        TimeZone far = TimeZone.getTimeZone(morning ? "GMT-12:00" : "GMT+12:00");
        TimeZone.setDefault(far);
        return far.toZoneId();
    }

    /** The port of the address that surefire hands the native stand-in. */
    private static int port(String setting) {
        String address = System.getenv(setting);
        // Keeps whatever follows the last colon. For example, "localhost:5000" gives 5000. The
        // environment variable has to be set.
        return Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is real time, not looper time. Each round runs the main-looper tasks that
        // are due now, then sleeps 10 ms so that network threads can post their answers.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Registers a new account (auth and backend, with the keys SignUpActivity sends) and signs it
     * in on the sign-in screen, which stores the login and starts MainActivity.
     */
    protected static String signInNewUser(String firstName) throws Exception {
        // Lower-casing the name and adding nanoTime gives an email that no earlier test or run has
        // used.
        String email = firstName.toLowerCase() + System.nanoTime() + "@example.com";
        FirebaseAuth.getInstance().signOut();
        // Creating the user signs it in to auth. The backend account is then registered
        // separately, with the same keys SignUpActivity sends.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        HashMap<String, String> map = new HashMap<>();
        map.put("first_name", firstName);
        map.put("last_name", "Tester");
        map.put("email", email);
        map.put("password", "secret1");
        map.put("password_confirmation", "secret1");
        map.put("country", "India");
        map.put("referral_code", "");
        map.put("app_id", "4");
        map.put("device_token", "token");
        // Called synchronously, and the answer is not checked; the sign-in below fails if
        // registration failed.
        RetrofitBaseClass.callMyApi().AddNewRetrofitUser(map).execute();
        // Signs out, so the sign-in screen itself performs the auth sign-in and stores the login.
        FirebaseAuth.getInstance().signOut();

        // Built directly, without the splash, so callers must have run launch first if the screen
        // needs the stored settings.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(signIn, email, "secret1");
        waitUntil(signIn::isFinishing);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("sign-in did not open MainActivity");
        }
        return email;
    }

    /** The text of the newest snackbar on the activity's screen (or null), 100 ms of clock on. */
    protected static String snackbar(Activity activity) {
        // 100 ms of clock lets a snackbar that was just shown appear. The search is breadth-first
        // over the whole window, and the last match wins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String text = null;
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.getId() == com.google.android.material.R.id.snackbar_text) {
                text = ((TextView) view).getText().toString();
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return text;
    }

    /** Runs the clock until the snackbar shows the message, then until that snackbar has gone. */
    protected static void assertSnackbar(Activity activity, String message) {
        try {
            // On timeout, the check is repeated as assertEquals so that the failure shows the
            // expected and actual text.
            waitUntil(() -> message.equals(snackbar(activity)));
        } catch (AssertionError timedOut) {
            org.junit.Assert.assertEquals(message, snackbar(activity));
        }
        // Three more seconds let this snackbar go, so the next one checked is not hidden behind
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Runs the main looper's clock on in 100 ms steps (delayed retries) until the condition holds. */
    protected static void runClockUntil(BooleanSupplier condition) {
        // Each poll also advances looper time by 100 ms, so delayed retries fire, not just tasks
        // that are due now.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Launch signed out: the splash stores settings and plans, then starts the sign-in screen. */
    private static Intent launch() {
        // Signed out, the splash goes to the sign-in screen.
        FirebaseAuth.getInstance().signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null
                && !SharedPreferencesManager.getInstance().getAllPlan().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The intent that the splash started; the sign-in helpers build their screen from it.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The sign-in screen as the launch opens it. */
    protected static SignInActivity launchToSignIn() {
        return Robolectric.buildActivity(SignInActivity.class, launch()).setup().get();
    }

    /** Launch, then "create account" on the sign-in screen. */
    protected static SignUpActivity launchToSignUp() {
        SignInActivity signIn = launchToSignIn();
        signIn.findViewById(R.id.textCreateAccount).performClick();
        // The create-account link starts SignUpActivity, and that intent builds the screen.
        return Robolectric.buildActivity(SignUpActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
    }

    /** Launch, then a new user signs in (signInNewUser); returns the email. */
    protected static String launchAndSignIn(String firstName) throws Exception {
        // The launch intent is not used; launch only stores the settings and plans that the later
        // screens read.
        launch();
        return signInNewUser(firstName);
    }

    /** Types the email and password on the sign-in screen and taps login. */
    protected static void signIn(SignInActivity signIn, String email, String password) {
        ((android.widget.EditText) signIn.findViewById(R.id.emailInput)).setText(email);
        ((android.widget.EditText) signIn.findViewById(R.id.passwordInput)).setText(password);
        signIn.findViewById(R.id.btnEmailLogin).performClick();
    }

    /** MainActivity as sign-in starts it; destroyed after the test. */
    protected MainActivity openMain() {
        // A plain intent, as sign-in starts it. The controller is kept so closeMains can destroy
        // the screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        mains.add(main);
        // Lets the work posted by MainActivity's start-up run before the caller looks at its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** MainActivity's fragment of the type (both tabs are made at start). */
    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of that type.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The view of MainActivity's Home tab (the tab it opens on). */
    protected static View home(MainActivity main) {
        return fragment(main, HomeFragment.class).requireView();
    }

    /** Selects MainActivity's Mine tab and returns its view. */
    protected static View mine(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Lets the tab switch finish before the fragment's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main, SettingFragment.class).requireView();
    }

    /** Clicks the view with the id under root, runs the looper; returns the screen it started (or null). */
    protected static Intent click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application's shadow, so an activity started by any screen or fragment is
        // seen. Returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the TextView with the id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id on the activity's screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The app_id and user_key that the app sends to ask about a user. */
    protected static HashMap<String, String> userQuery(String userKey) {
        HashMap<String, String> map = new HashMap<>();
        // The same app_id that the other requests in these tests send.
        map.put("app_id", "4");
        map.put("user_key", userKey);
        return map;
    }

    /** The server's referral record of a user (get_refer_user). */
    protected static GetReferFriendData referrals(String userKey) {
        try {
            // The IOException becomes an AssertionError, so callers inside lambdas need no throws
            // clause.
            return RetrofitBaseClass.callMyApi().getReferUserRetrofit(userQuery(userKey)).execute().body().getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers another user on the backend only; returns its user key. */
    protected static String registerFriend() throws IOException {
        HashMap<String, String> friend = new HashMap<>();
        friend.put("first_name", "Friend");
        friend.put("last_name", "Tester");
        // A fresh address on every call, so each friend is a new backend user with no auth
        // account.
        friend.put("email", "friend" + System.nanoTime() + "@example.com");
        friend.put("password", "secret1");
        friend.put("password_confirmation", "secret1");
        friend.put("app_id", "4");
        // Unlike signInNewUser, no country, referral code or device token is sent.
        return RetrofitBaseClass.callMyApi().AddNewRetrofitUser(friend).execute().body().getData().getUserKey();
    }

    /** New users apply the signed-in user's referral code: each gives the user 1 USDT. */
    protected static void friendsUseMyCode(int friends) throws IOException {
        // Every friend applies the same code, read once from the server.
        String code = referrals(SharedPreferencesManager.getInstance().getLoginApi().getUserKey()).getReferralCode();
        for (int i = 0; i < friends; i++) {
            HashMap<String, String> referral = new HashMap<>();
            referral.put("user_key", registerFriend());
            referral.put("code", code);
            // The friend's key and the code go to the referral-history API, one call per friend.
            RetrofitBaseClass.callReferralHistoryApi().referUserAdd(referral).execute();
        }
    }

    /** The server's current plan id of the signed-in user. */
    protected static int currentPlanId() {
        HashMap<String, String> map = new HashMap<>();
        // This API takes appId and userId, not the app_id and user_key used elsewhere.
        map.put("appId", "4");
        map.put("userId", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        try {
            return RetrofitBaseClass.callPlanApi().getCurrentPlan(map).execute().body().getData().getPlanId();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores changed settings as a new app_setting answer would. */
    protected static void storeSetting(AppHandleData setting) {
        // Wraps the setting as the data field, so it parses into an AppHandleResponse just as the
        // server's answer does.
        SharedPreferencesManager.getInstance().SetAppSettingApi(new Gson().fromJson(
                "{\"data\":" + new Gson().toJson(setting) + "}", AppHandleResponse.class));
    }

    /** Launch, sign-in and Home (which stores the user's info); returns the first worldwide plan. */
    protected PlanOptionData signInForWorldwidePlan(String firstName) throws Exception {
        launchAndSignIn(firstName);
        openMain();
        // Home stores the user's info asynchronously; waiting for its key ensures it has arrived.
        waitUntil(() -> SharedPreferencesManager.getInstance().getUserInfoApi().getUserKey() != null);
        for (PlanOptionData item : SharedPreferencesManager.getInstance().getAllPlan()) {
            // Returns the first plan in the stored list whose category is "1".
            if ("1".equals(item.getCategory())) return item;
        }
        throw new AssertionError("no worldwide plan");
    }

    /** The plan's detail screen as UpgradeSpeedInApp's Buy opens it. */
    protected static PlanDetailsInAppActivity buy(PlanOptionData plan) {
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), PlanDetailsInAppActivity.class)
                .putExtra("planItem", new Gson().toJson(plan, PlanOptionData.class));
        return Robolectric.buildActivity(PlanDetailsInAppActivity.class, buy).setup().get();
    }

    /** A row of a list, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        // A row has a view holder only once it is laid out, so the list is scrolled and given 100
        // ms of clock before the lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** UpgradeSpeed -> first plan (Bronze India, 399, id 24) -> plan introduction -> the pay button: what it starts. */
    protected static Intent payForFirstPlan(int payButton) {
        UpgradeSpeed speed = Robolectric.buildActivity(UpgradeSpeed.class).setup().get();
        RecyclerView list = speed.findViewById(R.id.newrecUpgradeSpeed);
        // Position 0 is expected to be the Bronze India plan.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlanIntroductionActivity intro = Robolectric.buildActivity(PlanIntroductionActivity.class,
                shadowOf(speed).getNextStartedActivity()).setup().get();
        intro.findViewById(payButton).performClick();
        // Returns the intent that the pay button started, for the caller to build its payment
        // screen from.
        return shadowOf(intro).getNextStartedActivity();
    }

    /** Puts an app that answers upi://pay links on the phone. */
    protected static void installUpiApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName app = new ComponentName(packageName, packageName + ".PayActivity");
        // The label may be null; it is only what the app list shows.
        pm.addActivityIfNotPresent(app).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("upi");
        filter.addDataAuthority("pay", null);
        pm.addIntentFilterForActivity(app, filter);
    }

    /** The paymentResponse values of the user's records under a node of the database stand-in. */
    protected static Set<Object> paymentResults(String node, String email) {
        Set<Object> found = new HashSet<>();
        // The database delivers its answer on the main looper, so the idle below is what fills the
        // set.
        FirebaseDatabase.getInstance().getReference(node).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each delivery replaces the earlier contents, so the set holds only the latest
                // snapshot.
                found.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    Map<?, ?> record = (Map<?, ?>) child.getValue();
                    // Records belonging to other users' emails are ignored.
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
        // Returns an empty set when nothing has arrived or no record matches.
        return found;
    }
}
