package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cloud.remotely.miner.usdt.tether.Dialog.DeleteAccountDialog;
import com.cloud.remotely.miner.usdt.tether.Dialog.LogoutDialog;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;

public class SettingFragmentTest extends JobTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Launch with no signed-in user: settings are stored, the sign-in screen opens. */
    @Before
    public void launch() {
        FirebaseAuth.getInstance().signOut();
        Constants.CURRENT_POINT = 0.0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> SharedPreferencesManager.getInstance().getAppSettingApi().getJson() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        shadowOf(splash).getNextStartedActivity();
    }

    /** A destroyed MainActivity stops taking the mining stream's points. */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Signed in, the sign-in screen opens MainActivity. */
    private void openMain() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a tab of MainActivity and returns its fragment's view. */
    private View tab(int position, Class<? extends Fragment> type) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.requireView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private View openMine() {
        openMain();
        return tab(1, SettingFragment.class);
    }

    private Intent click(View mine, int row) {
        mine.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Fragment> T dialog(Class<T> type) {
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static HashMap<String, String> userKey(String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", "4");
        map.put("user_key", key);
        return map;
    }

    @Test
    public void mineTabShowsUserAndItsRowsOpenTheirScreens() throws Exception {
        // The user holds 1 USDT: another user joined with this user's invite code.
        signInNewUser("Olga");
        HashMap<String, String> joiner = userKey(SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        String email = signInNewUser("Mia");
        joiner.put("referral_code", RetrofitBaseClass.callMyApi().getReferUserRetrofit(
                userKey(SharedPreferencesManager.getInstance().getLoginApi().getUserKey())).execute().body().getData().getReferralCode());
        RetrofitBaseClass.callMyApi().referUser(joiner).execute();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

        openMain();
        waitUntil(() -> Constants.CURRENT_POINT == 1.0);   // the Home tab's mining stream
        View mine = tab(1, SettingFragment.class);

        assertEquals(email, text(mine, R.id.txtUserEmail));
        assertEquals("UID : a1b2c3d4", text(mine, R.id.txtUid));
        assertEquals("1.00000000", text(mine, R.id.txtCurrentPoint));

        assertEquals(ReferralTeamActivity.class.getName(), click(mine, R.id.btnReferral).getComponent().getClassName());
        assertEquals(ReachUsActivity.class.getName(), click(mine, R.id.btnContactUs).getComponent().getClassName());
        assertEquals(UserDetailsActivity.class.getName(), click(mine, R.id.btnProfile).getComponent().getClassName());
        assertEquals(ReceiveAmountActivity.class.getName(), click(mine, R.id.btnWithdrawal).getComponent().getClassName());
        Intent privacy = click(mine, R.id.btnPrivacyPolicy);
        assertEquals(PrivacyAndConditionActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("Privacy", privacy.getStringExtra("Flag"));

        Intent chooser = click(mine, R.id.btnShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    @Test
    public void logOutReturnsToSignInAndStaysSignedOut() throws Exception {
        signInNewUser("Lou");
        View mine = openMine();

        assertNull(click(mine, R.id.btnLogOut));
        dialog(LogoutDialog.class).requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(LogoutDialog.class));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        click(mine, R.id.btnLogOut);
        dialog(LogoutDialog.class).requireView().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(SharedPreferencesManager.getInstance().getLoginApi().getUserKey());

        // A new launch goes to sign-in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return splash.isFinishing();
        });
        assertEquals(SignInActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountRemovesUserOnServerAndReturnsToSignIn() throws Exception {
        signInNewUser("Dan");
        String key = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        View mine = openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btnDeleteUser).getVisibility());

        click(mine, R.id.btnDeleteUser);
        dialog(DeleteAccountDialog.class).requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(DeleteAccountDialog.class));

        click(mine, R.id.btnDeleteUser);
        dialog(DeleteAccountDialog.class).requireView().findViewById(R.id.btnOk).performClick();
        waitUntil(main::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("User not found.", RetrofitBaseClass.callMyApi().getUserInfoRetrofit(userKey(key)).execute().body().getMessage());
    }

    @Test
    public void helpCentreOpensFromHomeAndGoesBack() throws Exception {
        signInNewUser("Hal");
        openMain();
        View home = tab(0, HomeFragment.class);

        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class,
                click(home, R.id.btnHelpCenter)).setup().get();
        help.findViewById(R.id.btnBack).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void webBannerOpensCustomTabOnSettingsUrl() throws Exception {
        signInNewUser("Wes");
        View mine = openMine();
        String webUrl = System.getenv("SERVER_CONFIG_HOST") + "/public/web.html";

        Intent tab = click(mine, R.id.imageTags);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(webUrl, tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertNull(tab.getPackage());

        // With Chrome on the phone the tab opens in Chrome.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(main.getPackageManager()).installPackage(chrome);
        tab = click(mine, R.id.imageTags);
        assertEquals(webUrl, tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
    }
}
