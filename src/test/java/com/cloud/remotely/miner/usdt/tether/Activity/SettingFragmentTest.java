/*
 * Tests the Mine tab and its neighbours in MainActivity. openMine stores the activity in main, and
 * dialog() looks up shown dialogs on main by their class-name tag. The tests cover the user
 * details and row targets, the logout and delete-account confirmations, the help centre, and the
 * web banner's custom tab. Constants.CURRENT_POINT is static, so it is reset before each test.
 */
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

import androidx.fragment.app.Fragment;

import com.cloud.remotely.miner.usdt.tether.Dialog.DeleteAccountDialog;
import com.cloud.remotely.miner.usdt.tether.Dialog.LogoutDialog;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingFragmentTest extends JobTest {

    /**
     * Set by openMain or openMine; dialog() depends on it, so it must be set before any dialog
     * lookup.
     */
    private MainActivity main;

    /** The mining stream's balance is a static: each test starts from none. */
    @Before
    public void resetPoints() {
        Constants.CURRENT_POINT = 0.0;
    }

    private View openMine() {
        main = openMain();
        return mine(main);
    }

    private <T extends Fragment> T dialog(Class<T> type) {
        // Dialogs are added with their class name as the tag. A dismissed dialog gives null, and
        // type.cast passes null through.
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    @Test
    public void mineTabShowsUserAndItsRowsOpenTheirScreens() throws Exception {
        // The user holds 1 USDT: another user joined with this user's invite code.
        String email = launchAndSignIn("Mia");
        friendsUseMyCode(1);
        // Fixing ANDROID_ID makes the UID line predictable.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

        main = openMain();
        waitUntil(() -> Constants.CURRENT_POINT == 1.0);   // the Home tab's mining stream
        View mine = mine(main);

        assertEquals(email, text(mine, R.id.txtUserEmail));
        assertEquals("UID : a1b2c3d4", text(mine, R.id.txtUid));
        // One referral gives 1 USDT, shown with eight decimals.
        assertEquals("1.00000000", text(mine, R.id.txtCurrentPoint));

        assertEquals(ReferralTeamActivity.class.getName(), click(mine, R.id.btnReferral).getComponent().getClassName());
        assertEquals(ReachUsActivity.class.getName(), click(mine, R.id.btnContactUs).getComponent().getClassName());
        assertEquals(UserDetailsActivity.class.getName(), click(mine, R.id.btnProfile).getComponent().getClassName());
        assertEquals(ReceiveAmountActivity.class.getName(), click(mine, R.id.btnWithdrawal).getComponent().getClassName());
        Intent privacy = click(mine, R.id.btnPrivacyPolicy);
        assertEquals(PrivacyAndConditionActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row tells the shared web page screen which page to show through the "Flag"
        // extra.
        assertEquals("Privacy", privacy.getStringExtra("Flag"));

        Intent chooser = click(mine, R.id.btnShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with a store link built from the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    @Test
    public void logOutReturnsToSignInAndStaysSignedOut() throws Exception {
        launchAndSignIn("Lou");
        View mine = openMine();

        // Log out starts nothing; it only shows the confirmation dialog.
        assertNull(click(mine, R.id.btnLogOut));
        // Cancel dismisses the dialog and leaves the user signed in.
        dialog(LogoutDialog.class).requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(LogoutDialog.class));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        click(mine, R.id.btnLogOut);
        // OK signs out, clears the stored user key, finishes main and starts sign-in.
        dialog(LogoutDialog.class).requireView().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(SharedPreferencesManager.getInstance().getLoginApi().getUserKey());

        // A new launch goes to sign-in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen finishes after a timed delay, so the clock is advanced until it does.
        // With nobody signed in, it goes to sign-in.
        runClockUntil(splash::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountRemovesUserOnServerAndReturnsToSignIn() throws Exception {
        launchAndSignIn("Dan");
        String key = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        View mine = openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btnDeleteUser).getVisibility());

        click(mine, R.id.btnDeleteUser);
        // Cancel only dismisses; the account is deleted only after OK.
        dialog(DeleteAccountDialog.class).requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(DeleteAccountDialog.class));

        click(mine, R.id.btnDeleteUser);
        dialog(DeleteAccountDialog.class).requireView().findViewById(R.id.btnOk).performClick();
        // Deletion calls the server before finishing, so the test waits for main to finish.
        waitUntil(main::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Querying the saved key afterwards confirms that the server no longer has the user.
        assertEquals("User not found.", RetrofitBaseClass.callMyApi().getUserInfoRetrofit(userQuery(key)).execute().body().getMessage());
    }

    @Test
    public void helpCentreOpensFromHomeAndGoesBack() throws Exception {
        launchAndSignIn("Hal");
        View home = home(openMain());

        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class,
                click(home, R.id.btnHelpCenter)).setup().get();
        help.findViewById(R.id.btnBack).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void webBannerOpensCustomTabOnSettingsUrl() throws Exception {
        launchAndSignIn("Wes");
        View mine = openMine();
        String webUrl = System.getenv("SERVER_CONFIG_HOST") + "/public/web.html";

        Intent tab = click(mine, R.id.imageTags);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(webUrl, tab.getDataString());
        // The session extra marks this as a custom tab. With no browser package installed, the
        // intent names no package.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertNull(tab.getPackage());

        // With Chrome on the phone the tab opens in Chrome.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Installing a package with that name is enough for the custom tab intent to target it.
        shadowOf(main.getPackageManager()).installPackage(chrome);
        tab = click(mine, R.id.imageTags);
        assertEquals(webUrl, tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
    }
}
