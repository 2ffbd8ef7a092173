package com.cloud.remotely.miner.usdt.tether;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloud.remotely.miner.usdt.tether.Activity.MainActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SignInActivity;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Base of the job tests: the stub backend runs on 127.0.0.1 (where the native stand-in points the
 * app), and the app runs under Robolectric from its Application class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Retrofit posts its callbacks to the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = StubServer.start(port("SERVER_CONFIG_HOST"), port("SERVER_CONFIG_SOCKET"));
        }
    }

    private final List<Activity> opened = new ArrayList<>();

    /**
     * Screens that a test leaves open are finished after it, so that their socket and network
     * callbacks (which stop at a finishing activity) do not act in the next test.
     */
    @Before
    public void trackScreens() throws Exception {
        // Material's snackbar queue is a process-wide singleton whose timeouts die with the last
        // test's looper: a fresh one lets each test's snackbars show.
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        queue.setAccessible(true);
        queue.set(null, null);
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
            activity.finish();
        }
    }

    /** The port of the address that surefire hands the native stand-in. */
    private static int port(String setting) {
        String address = System.getenv(setting);
        return Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    protected static void waitUntil(BooleanSupplier condition) {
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
        String email = firstName.toLowerCase() + System.nanoTime() + "@example.com";
        FirebaseAuth.getInstance().signOut();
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
        RetrofitBaseClass.callMyApi().AddNewRetrofitUser(map).execute();
        FirebaseAuth.getInstance().signOut();

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((android.widget.EditText) signIn.findViewById(R.id.emailInput)).setText(email);
        ((android.widget.EditText) signIn.findViewById(R.id.passwordInput)).setText("secret1");
        signIn.findViewById(R.id.btnEmailLogin).performClick();
        waitUntil(signIn::isFinishing);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("sign-in did not open MainActivity");
        }
        return email;
    }

    /** The text of the newest snackbar on the activity's screen (or null), 100 ms of clock on. */
    protected static String snackbar(Activity activity) {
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
            waitUntil(() -> message.equals(snackbar(activity)));
        } catch (AssertionError timedOut) {
            org.junit.Assert.assertEquals(message, snackbar(activity));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
