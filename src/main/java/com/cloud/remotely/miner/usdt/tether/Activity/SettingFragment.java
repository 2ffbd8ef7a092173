/*
 * Hosts the account and settings screen: it fills in the device UID, the stored email and the
 * current point balance, and binds each menu button. Most buttons record the chosen action in
 * selectionType and ask the interstitial ad library to show a click ad, passing this fragment as
 * the callback. The gotoNext callback then reads selectionType to open the matching activity,
 * share sheet or dialog, so selectionType must be set before the ad call. The upgrade button skips
 * the ad and chooses between two purchase screens from remote settings, region and whether a UPI
 * payment app is installed.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.add.ads.interstitialAds.AllInterstitialAdAdsLib;
import com.add.ads.interstitialAds.AllInterstitialAdCallBackAdsLib;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeed;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeedInApp;
import com.cloud.remotely.miner.usdt.tether.Dialog.DeleteAccountDialog;
import com.cloud.remotely.miner.usdt.tether.Dialog.LogoutDialog;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.DeviceUtils;
import com.cloud.remotely.miner.usdt.tether.databinding.FragmentMineScreenBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SettingFragment extends Fragment implements View.OnClickListener, AllInterstitialAdCallBackAdsLib {

    private final String TAG = "SettingFragment";

    private FragmentMineScreenBinding binding;

    /**
     * Action codes stored in selectionType between the click and the ad callback; only their
     * distinctness matters, since gotoNextActivity compares them by value.
     */
    private static final int REFERRAL = 1;
    private static final int CONTACT_US = 2;
    private static final int YOUR_PROFILE = 3;
    private static final int PRIVACY_POLICY = 4;
    private static final int SHARE_APP = 5;
    private static final int LOGOUT = 6;
    private static final int DELETE_USER = 7;
    private static final int WITHDRAWAL = 9;

    /**
     * Starts as REFERRAL, so a callback arriving before any click would open the referral screen.
     */
    private int selectionType = REFERRAL;

    /**
     * One progress dialog, created lazily by ShowDialog and reused on later calls.
     */
    private ProgressDialog mainProgress;
    /**
     * Bound to the main looper so the delayed share-button re-enable runs on the UI thread;
     * onDestroy clears its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because onClick, the ad callback and onResume all reach
        // views through it after this method returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_screen, container, false);
        View v = binding.getRoot();
        SplashActivity.setStatusBarGradiant(requireActivity());
        binding.btnReferral.setOnClickListener(this);
        binding.btnContactUs.setOnClickListener(this);
        binding.btnProfile.setOnClickListener(this);
        binding.btnPrivacyPolicy.setOnClickListener(this);
        binding.btnShareApp.setOnClickListener(this);
        binding.btnLogOut.setOnClickListener(this);
        binding.btnDeleteUser.setOnClickListener(this);
        binding.btnUpgradePlan.setOnClickListener(this);
        binding.btnWithdrawal.setOnClickListener(this);

        DeviceUtils deviceUtils = new DeviceUtils(requireActivity());
        String udid = deviceUtils.getDeviceUDID();
        binding.imageTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openChromeCustomTabUrl(requireActivity());
            }
        });
        // Marks the UID text as selected, which a TextView needs before a marquee ellipsize, if
        // the layout sets one, will scroll.
        binding.txtUid.setSelected(true);
        binding.txtUid.setText("UID : " + udid);
        // String concatenation turns a null email into the text "null" rather than throwing.
        binding.txtUserEmail.setText("" + SharedPreferencesManager.getInstance().getLoginApi().getEmail());
        // The delete option is only made visible when the stored app settings allow account
        // deletion; otherwise both views keep the visibility the layout gives them.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsAccountDelete()) {
            binding.viewUserDelete.setVisibility(View.VISIBLE);
            binding.btnDeleteUser.setVisibility(View.VISIBLE);
        }

        // Interstitials are preloaded only when the remote settings enable ads and the
        // compile-time switch does not force them off; a load failure is printed and ignored so
        // the screen still opens.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds()) {
            if (!Constants.CONST_FORCE_DISABLE_ADS) {
                try {
                    AllInterstitialAdAdsLib.loadAllInterstitialAds(requireActivity(), this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return v;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReferral:
                selectionType = REFERRAL;
                showUserItemClickAd();
                break;
            case R.id.btnPrivacyPolicy:
                selectionType = PRIVACY_POLICY;
                showUserItemClickAd();
                break;
            case R.id.btnShareApp:
                // Disabling the button for 2000 ms stops a double tap from queueing two share
                // actions; the re-enable runs on the main-looper handler.
                binding.btnShareApp.setEnabled(false);
                selectionType = SHARE_APP;
                showUserItemClickAd();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.btnShareApp.setEnabled(true);
                    }
                }, 2000);
                break;
            case R.id.btnContactUs:
                selectionType = CONTACT_US;
                showUserItemClickAd();
                break;
            case R.id.btnProfile:
                selectionType = YOUR_PROFILE;
                showUserItemClickAd();
                break;
            case R.id.btnLogOut:
                selectionType = LOGOUT;
                showUserItemClickAd();
                break;
            // Like the other menu buttons, withdrawal only records the choice here; the screen
            // itself opens from gotoNextActivity once the ad library calls back.
            case R.id.btnWithdrawal:
                Log.i(TAG, "onClick : btnWithdrawal  ");
                selectionType = WITHDRAWAL;
                showUserItemClickAd();
                break;
            case R.id.btnDeleteUser:
                selectionType = DELETE_USER;
                showUserItemClickAd();
                break;
            case R.id.btnUpgradePlan:
                // Order of precedence: isAppRemove always opens UpgradeSpeed, then
                // isShowAllWorld opens UpgradeSpeedInApp, and only then does the India and UPI
                // check run.
                if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsAppRemove()) {
                    GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
                } else if (SharedPreferencesManager.getInstance().getAppSettingApi().isShowAllWorld()) {
                    GetPlan(Constants.INA_PURCHASE_CATEGORY_ID);
                } else {
                    // Reaches this region check only when neither remote flag forced a screen; the
                    // flag is a static read from MainActivity.
                    if (MainActivity.IS_IN_INDIA) {
                        try {
                            if (SharedPreferencesManager.getInstance().getAppSettingApi().isUpi()) {
                                // The transaction id is the prefix plus the current time in
                                // milliseconds, so each tap builds a different URI.
                                String txnId = "TID" + System.currentTimeMillis();
                                String merchantVPA = SharedPreferencesManager.getInstance().getAppSettingApi().getUpiMerchant();
                                String MERCHANT_NAME = SharedPreferencesManager.getInstance().getLoginApi().getEmail();
                                Uri uri = Uri.parse("upi://pay").buildUpon()
                                        .appendQueryParameter("pa", merchantVPA)
                                        .appendQueryParameter("pn", MERCHANT_NAME)
                                        .appendQueryParameter("tid", txnId)
                                        .appendQueryParameter("mc", "")
                                        .appendQueryParameter("tr", txnId)
                                        .appendQueryParameter("tn", "description")
                                        .appendQueryParameter("am", "1.0")
                                        .appendQueryParameter("cu", "INR")
                                        .build();

                                // This intent is never started; it only serves to ask the package
                                // manager whether any app handles the upi scheme.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                // Verify it has a handler.
                                if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                                    // With a UPI app present the India category opens
                                    // UpgradeSpeed; with none the in-app category opens
                                    // UpgradeSpeedInApp instead.
                                    GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
                                } else {
                                    GetPlan(Constants.INA_PURCHASE_CATEGORY_ID);
                                }
                            } else {
                                // When UPI is switched off in settings, Indian users still go to
                                // UpgradeSpeed.
                                GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
                            }
                        } catch (Exception e) {
                            // Any exception while building or resolving the probe falls back to
                            // the India screen and is reported to Crashlytics, so the button never
                            // does nothing.
                            GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else {
                        GetPlan(Constants.INA_PURCHASE_CATEGORY_ID);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The in-app category opens UpgradeSpeedInApp and the India category opens UpgradeSpeed;
     * any other value does nothing.
     */
    private void GetPlan(int category) {
        if (category == Constants.INA_PURCHASE_CATEGORY_ID) {
            Intent intentInApp = new Intent(requireActivity(), UpgradeSpeedInApp.class);
            startActivity(intentInApp);
        } else if (category == Constants.INDIA_PURCHASE_CATEGORY_ID) {
            Intent intentUpgrade = new Intent(requireActivity(), UpgradeSpeed.class);
            startActivity(intentUpgrade);
        }
    }

    /**
     * Passes this fragment as the callback, which is how control comes back to gotoNext and then
     * gotoNextActivity.
     */
    private void showUserItemClickAd() {
        AllInterstitialAdAdsLib.showItemClickAd(requireActivity(), this);
    }


    /**
     * Dispatches on the last recorded selectionType; a value with no case, which none of the shown
     * codes are, would do nothing because the switch has no default.
     */
    private void gotoNextActivity() {
        switch (selectionType) {
            case CONTACT_US: {
                Intent intent = new Intent(requireActivity(), ReachUsActivity.class);
                startActivity(intent);
            }
            break;
            case REFERRAL: {
                Intent intent = new Intent(requireActivity(), ReferralTeamActivity.class);
                startActivity(intent);
            }
            break;
            case WITHDRAWAL: {
                Intent intent = new Intent(requireActivity(), ReceiveAmountActivity.class);
                startActivity(intent);
            }
            break;
            case PRIVACY_POLICY: {
                Intent intent1 = new Intent(requireActivity(), PrivacyAndConditionActivity.class);
                intent1.putExtra("Flag", "Privacy");
                startActivity(intent1);
            }
            break;
            case YOUR_PROFILE: {
                Intent intent = new Intent(requireActivity(), UserDetailsActivity.class);
                startActivity(intent);
            }
            break;
            case SHARE_APP: {
                // Hands the share text and chooser title to the app's share helper; the empty
                // strings are passed through as given.
                AppUtils.shareText(requireActivity(), "", "Share Application", "Share with..", "");
            }
            break;
            case LOGOUT: {
                // requireActivity throws if the fragment is detached, so this check only runs
                // while it is attached; both dialogs use the activity's fragment manager and a
                // full-screen, title-less theme.
                if (AppUtils.isValidContext(requireActivity())) {
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    if (fm != null) {
                        LogoutDialog logoutDialog = new LogoutDialog();
                        logoutDialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        logoutDialog.show(fm, LogoutDialog.class.getName());
                    }
                }
            }
            break;
            case DELETE_USER: {
                if (AppUtils.isValidContext(requireActivity())) {
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    if (fm != null) {
                        DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog();
                        deleteAccountDialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        deleteAccountDialog.show(fm, DeleteAccountDialog.class.getName());
                    }
                }
            }
            break;
        }


    }

    /**
     * Handling loading progress of application
     *
     * @param msgID Resource Manager Id
     */
    public void ShowDialog(int msgID) {
        try {
            FragmentActivity activity = requireActivity();
            if (AppUtils.isValidContext(activity)) {
                // The first call builds and shows the dialog; later calls only swap the message
                // and show it again if it was hidden.
                if (mainProgress == null) {
                    mainProgress = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                    mainProgress.setMessage(getString(msgID));
                    mainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mainProgress.setIndeterminate(true);
                    // Not cancelable, so the user cannot dismiss it with Back; only HideDialog
                    // closes it.
                    mainProgress.setCancelable(false);
                    mainProgress.show();
                } else {
                    if (mainProgress.isShowing()) {
                        mainProgress.setMessage(getString(msgID));
                    } else if (!mainProgress.isShowing()) {
                        mainProgress.setMessage(getString(msgID));
                        mainProgress.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Handling progress bar dismiss from main thread of application.
     */
    private void HideDialog() {
        // new Handler() binds to the calling thread's looper; onDestroy calls this on the main
        // thread, so the dismissal is queued there.
        Handler mainHandler = new Handler();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checks both null and showing, so calling this before any ShowDialog or after
                    // a dismissal is harmless.
                    if (mainProgress != null && mainProgress.isShowing())
                        mainProgress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HideDialog();
        // Drops a pending share-button re-enable so it cannot touch the binding after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void ErrorMessageInSnackBar(String message) {
        // The snackbar is anchored to the root layout and tinted red with white text; the keyboard
        // is hidden first so the bar is not covered.
        Snackbar snackbar = Snackbar.make(binding.rootLay, message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(requireActivity().getResources().getColor(R.color.red));
        snackbar.setTextColor(requireActivity().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Formats the shared point value with eight decimals, e.g. 0.5 becomes 0.50000000;
            // without an explicit Locale the decimal separator follows the device default.
            String s = String.format("%.8f", Constants.CURRENT_POINT);
            binding.txtCurrentPoint.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from the ad library; it carries no data itself, so the destination comes entirely
     * from selectionType.
     */
    @Override
    public void gotoNext() {
        gotoNextActivity();
    }
}
