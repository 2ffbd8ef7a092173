/*
 * Opens UserDetailsActivity the way a user does: launch, sign in, MainActivity's Mine tab, the
 * profile button. It then checks both the fields on screen and the server's user_info record.
 * openProfile saves the signed-in email in a field for the assertions. It returns only once the
 * first name has loaded, because the profile fills in asynchronously. serverUser asks the server
 * synchronously on every call, so each assertion sees the current stored values.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo.PersonalInfoData;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class UserDetailsActivityTest extends JobTest {

    /**
     * Set by openProfile and used by the email assertion that follows it.
     */
    private String email;

    /** Launch, sign in, Mine tab, "Your profile". */
    private UserDetailsActivity openProfile(String firstName) throws Exception {
        email = launchAndSignIn(firstName);
        // click returns the intent that the profile button starts, and that intent builds the
        // activity.
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class,
                click(mine(openMain()), R.id.btnProfile)).setup().get();
        // The fields are empty until the profile data arrives. Waiting for the known first name
        // avoids reading blank text.
        waitUntil(() -> firstName.equals(text(profile, R.id.txtUserFirstName)));
        return profile;
    }

    private static void submit(UserDetailsActivity profile, String first, String last) {
        ((TextView) profile.findViewById(R.id.txtUserFirstName)).setText(first);
        ((TextView) profile.findViewById(R.id.txtUserLastName)).setText(last);
        profile.findViewById(R.id.btnSubmit).performClick();
    }

    /** The server's user_info for the signed-in user. */
    private static PersonalInfoData serverUser() throws IOException {
        String key = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        // Runs on the test thread with execute, so no looper has to turn for the answer.
        return RetrofitBaseClass.callMyApi().getUserInfoRetrofit(userQuery(key)).execute().body().getData();
    }

    @Test
    public void profileShowsStoredNamesAndSavesAnEdit() throws Exception {
        UserDetailsActivity profile = openProfile("Paula");
        // "Tester" is the last name that signInNewUser registers for every user.
        assertEquals("Tester", text(profile, R.id.txtUserLastName));
        assertEquals(email, text(profile, R.id.txtUserEmail));

        submit(profile, "Pat", "Smith");

        assertSnackbar(profile, "Your Information is Updated");
        assertEquals("Pat", text(profile, R.id.txtUserFirstName));
        assertEquals("Smith", text(profile, R.id.txtUserLastName));
        // A fresh server read shows that the edit was saved, not just typed into the field.
        assertEquals("Pat", serverUser().getFirstName());
        assertEquals("Smith", serverUser().getLastName());
    }

    @Test
    public void emptyNameShowsMessageAndSavesNothing() throws Exception {
        UserDetailsActivity profile = openProfile("Nina");

        submit(profile, "", "Smith");
        assertSnackbar(profile, "Please Fill Details");

        // Both names are still the ones registered, so the rejected edit never reached the server.
        assertEquals("Nina", serverUser().getFirstName());
        assertEquals("Tester", serverUser().getLastName());
    }
}
