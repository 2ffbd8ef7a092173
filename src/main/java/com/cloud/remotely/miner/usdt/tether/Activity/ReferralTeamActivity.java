/*
 * Shows the user's referral code and a reward blurb, and lets the user copy the code, share the
 * app, or redeem a friend's code. Share and redeem both go through an interstitial ad first:
 * onClick records the choice in selectionType and shows the ad, and the ad library's gotoNext
 * callback runs the recorded action. Redeeming is a chain of three Retrofit calls: AddReferUser,
 * then ReferUser, then GetReferUser. Each starts from the previous one's success callback, and the
 * first two read the shared referral_code field. While the first two run, the reward button is
 * hidden and the loader is shown.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.add.ads.interstitialAds.AllInterstitialAdAdsLib;
import com.add.ads.interstitialAds.AllInterstitialAdCallBackAdsLib;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend.GetReferFriendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReferFriend.ReferFriendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReferFriendAdd.ReferFriendAddResponse;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityReferralTeamScreenBinding;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralTeamActivity extends AppCompatActivity implements View.OnClickListener, AllInterstitialAdCallBackAdsLib {

    /**
     * Values for selectionType; their only use is to tell gotoNextActivity which action to run
     * after the ad.
     */
    private static final int BTN_SHARE = 1;
    private static final int BTN_REWORD_POINT = 2;

    /**
     * Created on the first ShowDialog call and reused afterwards; HideDialog dismisses it if it is
     * showing.
     */
    private ProgressDialog MainProgress;
    private ActivityReferralTeamScreenBinding binding;
    /**
     * Set in onClick just before the ad is shown and read when gotoNext fires, so a later tap
     * replaces the pending action. Defaults to sharing.
     */
    private int selectionType = BTN_SHARE;

    /**
     * Set by CheckItValid and read inside AddReferUser and ReferUser, so both calls send the code
     * captured when the button was tapped, even if the input field is edited meanwhile.
     */
    private String referral_code = "";

    private final String TAG = ReferralTeamActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral_team_screen);
        SplashActivity.setStatusBarGradiant(this);

        // The loader animation loops continuously; the redeem flow shows or hides it only by
        // changing its visibility.
        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.loader);
        binding.loader.playAnimation();

        binding.btnCopy.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnRewardPoint.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.imageTags.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AppUtils.openChromeCustomTabUrl(ReferralTeamActivity.this);
            }
        });

        // Ads load only when the stored app setting allows them and the force-disable constant is
        // false; otherwise the native ad container is hidden. A failure while loading
        // interstitials is printed and ignored, so the screen still opens.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !Constants.CONST_FORCE_DISABLE_ADS) {
            FacebookAdsManagerAdsLib.loadNativeAds(this,
                    findViewById(R.id.layNative),
                    findViewById(R.id.layNativeloading));
            try {
                AllInterstitialAdAdsLib.loadAllInterstitialAds(this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.nativeAds.setVisibility(View.GONE);
        }


        // If anything in this block throws, the info text falls back to the XX placeholder and no
        // referral code is set.
        try {
            if (SharedPreferencesManager.getInstance().getReferUserApi() != null) {
                // The stored reward is cast to long, divided by 100000000 and printed with eight
                // decimals: a stored value of 150000000 gives 1.50000000.
                String point = String.format("%.8f", ((long) SharedPreferencesManager.getInstance().getAppSettingApi().getSenderRewardPoint() / 100000000F));
                binding.txtInfo.setText("You and your friend will get " + point + " free USDT Coin when\n" +
                        "your friends join USDT mining Community");
                binding.txtYourReferralCode.setText(SharedPreferencesManager.getInstance().getReferUserApi().getReferralCode());
            } else {
                binding.txtInfo.setText("You and your friend will get XX free USDT Coin when\n" +
                        "your friends join USDT mining Community");
            }
        }catch (Exception e){
            binding.txtInfo.setText("You and your friend will get XX free USDT Coin when\n" +
                    "your friends join USDT mining Community");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Copies whatever text the referral code view currently shows.
            case R.id.btnCopy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copy", binding.txtYourReferralCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                if (clip != null)
                    Toast.makeText(getApplicationContext(), " Referral Code Copy!!", Toast.LENGTH_SHORT).show();

                break;
            // Share and redeem do not run their action directly; they record it and show an
            // item-click ad first.
            case R.id.btnShare:
                selectionType = BTN_SHARE;
                showUserItemClickAd();
                break;
            case R.id.btnRewardPoint:
                selectionType = BTN_REWORD_POINT;
                showUserItemClickAd();
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Passes this activity as the ad callback, so the chosen action runs only when the ad library
     * calls gotoNext.
     */
    private void showUserItemClickAd() {
        AllInterstitialAdAdsLib.showItemClickAd(this, this);
    }

    /**
     * Runs the action recorded in selectionType; the redeem branch validates the entered code
     * before any network call.
     */
    private void gotoNextActivity() {
        switch (selectionType) {
            case BTN_SHARE:
                AppUtils.shareReferralText(this, "", "Share Application", "Share with..", "");
                break;
            case BTN_REWORD_POINT:
                CheckItValid();
                break;
        }
    }

    @Override
    public void gotoNext() {
        gotoNextActivity();
    }

    /**
     * The code is accepted on length alone (exactly 6 characters). The reward button stays hidden
     * and the loader shown until the ReferUser response, or a failed call, restores them.
     */
    private void CheckItValid() {
        referral_code = binding.txtAddReferralCode.getText().toString();
        if (referral_code.length() == 6) {
            binding.btnRewardPoint.setVisibility(View.GONE);
            binding.loader.setVisibility(View.VISIBLE);
            AddReferUser();
        } else {
            ErrorMessageInSnackBar("Enter Valid Code");
        }
    }

    /**
     * First step of a two-call chain. ReferUser runs only when this call returns a body. Otherwise
     * the chain stops with an error and the reward button back.
     */
    private void AddReferUser() {
        String user_key = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_key", user_key);
        map.put("code", referral_code);

        // This call goes through callReferralHistoryApi, while ReferUser and GetReferUser use
        // callMyApi. A response with any body counts as success, and its content is not inspected.
        Call<ReferFriendAddResponse> call = RetrofitBaseClass.callReferralHistoryApi().referUserAdd(map);
        call.enqueue(new Callback<ReferFriendAddResponse>() {
            @Override
            public void onResponse(@NonNull Call<ReferFriendAddResponse> call, @NonNull Response<ReferFriendAddResponse> response) {
                if (response.body() != null) {
                    ReferUser();
                } else {
                    ErrorMessageInSnackBar("Something Wrong Please Try Again");
                    binding.btnRewardPoint.setVisibility(View.VISIBLE);
                    binding.loader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReferFriendAddResponse> call, @NonNull Throwable t) {
                // Failure restores the button and loader so the user can retry.
                ErrorMessageInSnackBar(t.getMessage());
                binding.btnRewardPoint.setVisibility(View.VISIBLE);
                binding.loader.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Second step of the redeem chain, sending the app id, user key and captured code. When a body
     * comes back it shows the server message, restores the button and loader, and then refreshes
     * the stored refer-user data through GetReferUser.
     */
    private void ReferUser() {
        String user_key = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", String.valueOf(Constants.APP_ID));
        map.put("user_key", user_key);
        map.put("referral_code", referral_code);

        Call<ReferFriendResponse> call = RetrofitBaseClass.callMyApi().referUser(map);
        call.enqueue(new Callback<ReferFriendResponse>() {
            @Override
            public void onResponse(@NonNull Call<ReferFriendResponse> call, @NonNull Response<ReferFriendResponse> response) {
                // Retrofit gives a null body for non-2xx responses. In that case the error
                // snackbar shows, and the loader and button are restored as well.
                if (response.body() != null) {
                    SuccessMessageInSnackBar(response.body().getMessage());
                    binding.btnRewardPoint.setVisibility(View.VISIBLE);
                    binding.loader.setVisibility(View.GONE);
                    GetReferUser();
                } else {
                    ErrorMessageInSnackBar("Something Wrong Please Try Again");
                    binding.btnRewardPoint.setVisibility(View.VISIBLE);
                    binding.loader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReferFriendResponse> call, @NonNull Throwable t) {
                ErrorMessageInSnackBar(t.getMessage());
                binding.btnRewardPoint.setVisibility(View.VISIBLE);
                binding.loader.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fetches the user's refer data and saves it in SharedPreferencesManager, which onCreate reads
     * for the reward text and the code. Failures are ignored, because ReferUser has already
     * restored the UI.
     */
    private void GetReferUser() {
        String user_key = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", String.valueOf(Constants.APP_ID));
        map.put("user_key", user_key);

        Call<GetReferFriendResponse> call = RetrofitBaseClass.callMyApi().getReferUserRetrofit(map);
        call.enqueue(new Callback<GetReferFriendResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetReferFriendResponse> call, @NonNull Response<GetReferFriendResponse> response) {
                if (response.body() != null) {
                    SharedPreferencesManager.getInstance().SetReferUserApi(response.body());
                    // isRefered is compared as the string "true". Only then is the isRefered view
                    // hidden, and nothing here shows it again.
                    if (SharedPreferencesManager.getInstance().getReferUserApi().getIsRefered().equals("true")) {
                        binding.isRefered.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetReferFriendResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Hides the soft keyboard and then shows a long red snackbar on the root layout.
     */
    private void ErrorMessageInSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(binding.rootLay, message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }

    /**
     * Same as ErrorMessageInSnackBar, but green and short.
     */
    private void SuccessMessageInSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(binding.rootLay, message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.green));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }

    /**
     * text is a string resource id. The dialog is built and shown on first use; later calls only
     * swap the message, and they show the dialog again if it was dismissed. Nothing happens if
     * AppUtils.isValidContext rejects the activity, and any Throwable is printed.
     */
    public void ShowDialog(int text) {
        try {
            if (AppUtils.isValidContext(this)) {
                if (MainProgress == null) {
                    MainProgress = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    MainProgress.setMessage(getString(text));
                    MainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    MainProgress.setIndeterminate(true);
                    MainProgress.setCancelable(false);
                    MainProgress.show();
                } else if (MainProgress.isShowing()) {
                    MainProgress.setMessage(getString(text));
                } else if (!MainProgress.isShowing()) {
                    MainProgress.setMessage(getString(text));
                    MainProgress.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void HideDialog() {
        // new Handler() binds to the calling thread's Looper, so the dismissal runs in a later
        // message rather than inside onDestroy.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (MainProgress != null)
                        if (MainProgress.isShowing())
                            MainProgress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing progress dialog from outliving the activity window.
        HideDialog();
    }
}
