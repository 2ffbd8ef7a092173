/*
 * Checks where SplashActivity goes on start-up. Signed out, it goes to sign-in after storing the
 * served settings and plan list. Signed in, it goes to MainActivity. It still goes to sign-in when
 * adsCount is not a number. Offline, it shows the connection dialog. When the server cannot be
 * reached, it shows an error and stays. Each test builds the splash, polls the stored data or
 * snackbar with waitUntil, and then runs 7 s of main-looper clock so that the splash's delayed
 * start of the next screen fires before the intent is read.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cloud.remotely.miner.usdt.tether.Dialog.ConnectionErrorDialogFragment;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SplashActivityTest extends JobTest {

    @Before
    public void signOut() {
        // Runs before each test. A user left signed in by an earlier test would send the splash to
        // MainActivity instead of the sign-in screen.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void launchFetchesSettingsAndPlansThenOpensSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for both halves of what the splash stores: the settings JSON and a non-empty plan
        // list.
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null
                && !SharedPreferencesManager.getInstance().getAllPlan().isEmpty());
        // Advances fake clock only. The real-time wait above has already let the network answers
        // arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adsCountThatIsNoNumberStillOpensSignIn() {
        // The server is shared by every test class in the process, so the finally block puts
        // adsCount back to "3" even if an assertion fails.
        server.setAppJsonSetting("adsCount", "three");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

            assertEquals(SignInActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.setAppJsonSetting("adsCount", "3");
        }
    }

    @Test
    public void offlineShowsConnectionDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the phone look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No network wait is needed here: the dialog is expected as soon as the posted tasks have
        // run.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(splash.getSupportFragmentManager()
                .findFragmentByTag(ConnectionErrorDialogFragment.class.getName()));
    }

    @Test
    public void signedInUserGoesToMain() throws Exception {
        signInNewUser("Lena");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsErrorAndStays() {
        // Nothing listens on port 1 of the loopback address, so every call from the app fails to
        // connect.
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // String.valueOf turns a missing snackbar into "null", so the check simply keeps polling.
        // startsWith allows for text after the message.
        waitUntil(() -> String.valueOf(snackbar(splash)).startsWith("Something went wrong please try again"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertFalse(splash.isFinishing());
    }
}
