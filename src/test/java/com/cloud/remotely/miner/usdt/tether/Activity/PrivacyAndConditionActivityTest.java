/*
 * Checks that the two legal links on the sign-up screen open the web page screen with the right
 * title and URL. The URL comes from the settings host that is named in the SERVER_CONFIG_HOST
 * environment variable.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PrivacyAndConditionActivityTest extends JobTest {

    /** Opens the page that a link on the sign-up screen leads to. */
    private static PrivacyAndConditionActivity open(SignUpActivity signUp, int link) {
        // getNextStartedActivity removes the intent it returns, so the second call to open gets
        // the terms intent rather than the privacy one again.
        signUp.findViewById(link).performClick();
        return Robolectric.buildActivity(PrivacyAndConditionActivity.class,
                shadowOf(signUp).getNextStartedActivity()).setup().get();
    }

    @Test
    public void privacyAndTermsLoadTheirUrlsFromSettings() {
        SignUpActivity signUp = launchToSignUp();
        String server = System.getenv("SERVER_CONFIG_HOST");

        PrivacyAndConditionActivity privacy = open(signUp, R.id.txtPrivacyPolicy);
        assertEquals("Privacy Policy", text(privacy, R.id.title));
        // Robolectric's WebView shadow records the last loaded URL, so no page is actually
        // fetched.
        assertEquals(server + "/public/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        PrivacyAndConditionActivity terms = open(signUp, R.id.txtTermOfCondition);
        assertEquals("Term & Conditions", text(terms, R.id.title));
        assertEquals(server + "/public/terms.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
