package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class PrivacyAndConditionActivityTest extends JobTest {

    /** Opens the page that a link on the sign-up screen leads to. */
    private static PrivacyAndConditionActivity open(SignUpActivity signUp, int link) {
        signUp.findViewById(link).performClick();
        return Robolectric.buildActivity(PrivacyAndConditionActivity.class,
                shadowOf(signUp).getNextStartedActivity()).setup().get();
    }

    @Test
    public void privacyAndTermsLoadTheirUrlsFromSettings() {
        FirebaseAuth.getInstance().signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        signIn.findViewById(R.id.textCreateAccount).performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        String server = System.getenv("SERVER_CONFIG_HOST");

        PrivacyAndConditionActivity privacy = open(signUp, R.id.txtPrivacyPolicy);
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        assertEquals(server + "/public/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        PrivacyAndConditionActivity terms = open(signUp, R.id.txtTermOfCondition);
        assertEquals("Term & Conditions", ((TextView) terms.findViewById(R.id.title)).getText().toString());
        assertEquals(server + "/public/terms.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
