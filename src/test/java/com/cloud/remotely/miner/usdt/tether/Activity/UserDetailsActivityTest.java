package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo.PersonalInfoData;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;

public class UserDetailsActivityTest extends JobTest {

    private ActivityController<MainActivity> main;
    private String email;

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Launch, sign in, Mine tab, "Your profile". */
    private UserDetailsActivity openProfile(String firstName) throws Exception {
        FirebaseAuth.getInstance().signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        shadowOf(splash).getNextStartedActivity();
        email = signInNewUser(firstName);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) fragment.requireView().findViewById(R.id.btnProfile).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        waitUntil(() -> firstName.equals(text(profile, R.id.txtUserFirstName)));
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void submit(UserDetailsActivity profile, String first, String last) {
        ((TextView) profile.findViewById(R.id.txtUserFirstName)).setText(first);
        ((TextView) profile.findViewById(R.id.txtUserLastName)).setText(last);
        profile.findViewById(R.id.btnSubmit).performClick();
    }

    /** The server's user_info for the signed-in user. */
    private static PersonalInfoData serverUser() throws IOException {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", "4");
        map.put("user_key", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        return RetrofitBaseClass.callMyApi().getUserInfoRetrofit(map).execute().body().getData();
    }

    @Test
    public void profileShowsStoredNamesAndSavesAnEdit() throws Exception {
        UserDetailsActivity profile = openProfile("Paula");
        assertEquals("Tester", text(profile, R.id.txtUserLastName));
        assertEquals(email, text(profile, R.id.txtUserEmail));

        submit(profile, "Pat", "Smith");

        assertSnackbar(profile, "Your Information is Updated");
        assertEquals("Pat", text(profile, R.id.txtUserFirstName));
        assertEquals("Smith", text(profile, R.id.txtUserLastName));
        assertEquals("Pat", serverUser().getFirstName());
        assertEquals("Smith", serverUser().getLastName());
    }

    @Test
    public void emptyNameShowsMessageAndSavesNothing() throws Exception {
        UserDetailsActivity profile = openProfile("Nina");

        submit(profile, "", "Smith");
        assertSnackbar(profile, "Please Fill Details");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(snackbar(profile));
        submit(profile, "Pat", "");
        assertSnackbar(profile, "Please Fill Details");

        assertEquals("Nina", serverUser().getFirstName());
        assertEquals("Tester", serverUser().getLastName());
    }
}
