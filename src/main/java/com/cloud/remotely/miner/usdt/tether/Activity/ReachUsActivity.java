/*
 * Contact screen that prefills the user's name and email from the cached login record and sends a
 * subject and message through an email composer. Tapping submit asks the interstitial ad helper to
 * show an item-click ad, passing this activity as its callback. The callback's gotoNext runs
 * gotoNextActivity, which validates the two fields and opens the mailer addressed to the support
 * email from app settings. When ads are off, neither the banner nor the interstitials are loaded.
 * The progress dialog helpers share one lazily created dialog, and onDestroy dismisses it if it is
 * showing.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.add.ads.interstitialAds.AllInterstitialAdAdsLib;
import com.add.ads.interstitialAds.AllInterstitialAdCallBackAdsLib;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityReachUsScreenBinding;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;

public class ReachUsActivity extends AppCompatActivity implements View.OnClickListener, AllInterstitialAdCallBackAdsLib {
    private final String TAG = "ReachUsActivity";
    private ActivityReachUsScreenBinding binding;
    /**
     * These default to empty so a missing part leaves a stray space rather than the text "null";
     * for example a null first name and last name "Lee" display as " Lee".
     */
    private String firstName = "", lastName = "";
    private ProgressDialog MainProgress;
    private LinearLayout hideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reach_us_screen);
        SplashActivity.setStatusBarGradiant(ReachUsActivity.this);
        hideView = findViewById(R.id.hideView);
        // Each name part and the email are read separately and only when present, so a partial
        // login record still fills whatever fields it has.
        if (SharedPreferencesManager.getInstance().getLoginApi() != null) {
            if (SharedPreferencesManager.getInstance().getLoginApi().getFirstName() != null) {
                firstName = SharedPreferencesManager.getInstance().getLoginApi().getFirstName();
            }
        }

        if (SharedPreferencesManager.getInstance().getLoginApi() != null) {
            if (SharedPreferencesManager.getInstance().getLoginApi().getLastName() != null) {
                lastName = SharedPreferencesManager.getInstance().getLoginApi().getLastName();
            }

        }

        if (SharedPreferencesManager.getInstance().getLoginApi() != null) {
            if (SharedPreferencesManager.getInstance().getLoginApi().getEmail() != null) {
                binding.txtUserEmail.setText("" + SharedPreferencesManager.getInstance().getLoginApi().getEmail());
            }

        }


        // The name is joined with one space; "Ana" and "Lee" become "Ana Lee", which is later read
        // back from this field for the mail.
        binding.txtUserName.setText(firstName + " " + lastName);


        binding.imageTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openChromeCustomTabUrl(ReachUsActivity.this);
            }
        });

        binding.btnSubmit.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);

        // Both the server flag and the local constant must allow ads; otherwise the ad area is
        // collapsed.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !Constants.CONST_FORCE_DISABLE_ADS) {
            FrameLayout bannerContainer = findViewById(R.id.bannerAdView);
            FacebookAdsManagerAdsLib.loadBannerAds(this, bannerContainer, hideView);
            // Interstitial loading errors are caught here so that they cannot stop the screen from
            // opening.
            try {
                AllInterstitialAdAdsLib.loadAllInterstitialAds(this,ReachUsActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnSubmit) {
            // Validation and the mailer do not run here; they wait for the ad helper to invoke
            // gotoNext on this activity.
            showUserItemClickAd();
        }
    }

    /**
     * Passes this activity as the callback so the helper can continue to gotoNext.
     */
    private void showUserItemClickAd() {
        AllInterstitialAdAdsLib.showItemClickAd(this,ReachUsActivity.this);
    }

    private void gotoNextActivity(){
        // Checks run in order and stop at the first empty field, so an empty subject is flagged
        // before the message is examined; text of only spaces counts as filled.
        if (binding.txtUserSubject.getText().toString().isEmpty()) {
            binding.txtUserSubject.setError("Please Enter Subject");
        } else if (binding.txtUserMessage.getText().toString().isEmpty()) {
            binding.txtUserMessage.setError("Please Enter Massage");
        } else {
            // The keyboard is hidden only when a view has focus, because hiding it needs that
            // view's window token.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Name and email are taken from the displayed fields, so they carry the prefilled
            // values, and the recipient comes from the cached app settings.
            AppUtils.openFeedMailer(ReachUsActivity.this, SharedPreferencesManager.getInstance().getAppSettingApi().getSupportEmail(), binding.txtUserSubject.getText().toString(), binding.txtUserMessage.getText().toString(), binding.txtUserName.getText().toString(), binding.txtUserEmail.getText().toString());
        }
    }


    /**
     * Reuses one dialog: it is created and shown the first time, only its text changes while
     * visible, and it is shown again when hidden; nothing happens if AppUtils reports the context
     * unusable.
     */
    public void ShowDialog(int messageId) {
        try {
            if (AppUtils.isValidContext(ReachUsActivity.this)) {
                if (MainProgress == null) {
                    MainProgress = new ProgressDialog(ReachUsActivity.this, R.style.RoundedProgressDialog);
                    MainProgress.setMessage(getString(messageId));
                    MainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    MainProgress.setIndeterminate(true);
                    MainProgress.setCancelable(false);
                    MainProgress.show();
                } else if (MainProgress.isShowing()) {
                    MainProgress.setMessage(getString(messageId));
                } else if (!MainProgress.isShowing()) {
                    MainProgress.setMessage(getString(messageId));
                    MainProgress.show();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private void HideDialog() {
        // Dismissal is posted rather than run inline, and the catch absorbs errors such as
        // dismissing after the window is gone.
        new Handler().post(new Runnable() {
            public void run() {
                try {
                    if (MainProgress != null) {
                        if (MainProgress.isShowing()) {
                            MainProgress.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called so a visible dialog does not outlive the activity; because HideDialog posts its
        // work, the dismissal runs after onDestroy returns.
        HideDialog();
    }


    @Override
    public void gotoNext() {
        gotoNextActivity();
    }
}
