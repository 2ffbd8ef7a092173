/*
 * Shows the user's first name, last name and email, and lets them edit the two names. Whenever the
 * connectivity monitor reports a connected state, the profile is fetched through Retrofit under a
 * blocking progress dialog and copied into the fields; a disconnected report shows a red snackbar
 * instead. Submit first goes through the interstitial ad helper, whose gotoNext callback sends the
 * edit request, and the submit button is swapped for the loader until the reply arrives. Both
 * replies sign the user out and restart at SignInActivity when the server message is "User not
 * found.". ShowDialog, HideDialog and onDestroy share the single MainProgress dialog.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.add.ads.interstitialAds.AllInterstitialAdAdsLib;
import com.add.ads.interstitialAds.AllInterstitialAdCallBackAdsLib;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo.PersonalInfoResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfoEdit.PersonalInfoEditResponse;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Monitor;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Tovuti;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityUserdetailsScreenBinding;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the back and submit buttons, and as the ad callback whose
 * gotoNext carries a submit through to the edit request.
 */
public class UserDetailsActivity extends AppCompatActivity implements View.OnClickListener, AllInterstitialAdCallBackAdsLib {

    /**
     * Set in onCreate before anything else, and every UI access below goes through it, so no
     * helper may run before onCreate.
     */
    private ActivityUserdetailsScreenBinding binding;
    private final String TAG = "UserDetailsActivity";
    /**
     * Created lazily by the first ShowDialog and reused after that; it stays null until a profile
     * load starts.
     */
    private ProgressDialog MainProgress;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the listeners and ad views set up below are all reached through
        // binding.
        binding = DataBindingUtil.setContentView(UserDetailsActivity.this, R.layout.activity_userdetails_screen);
        SplashActivity.setStatusBarGradiant(UserDetailsActivity.this);

        // The loader animation starts playing here, but it only becomes visible when userInfoEdit
        // switches it on in place of the submit button.
        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.loader);
        binding.loader.playAnimation();
        // Loading is driven by the monitor rather than called directly, so the first fetch waits
        // until a connected state is reported.
        userRegisterNetworkCallback();

        binding.imageTags.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                AppUtils.openChromeCustomTabUrl(UserDetailsActivity.this);

            }
        });
        binding.btnBack.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);


        // Assumes the stored app settings exist, since the result is dereferenced without a check;
        // when ads are off, the native ad container is hidden instead.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !Constants.CONST_FORCE_DISABLE_ADS) {
            FacebookAdsManagerAdsLib.loadNativeAds(
                    UserDetailsActivity.this,
                    findViewById(R.id.layNative),
                    findViewById(R.id.layNativeloading)
            );

            // A failed interstitial load is only logged, so the screen still opens without ads.
            try {
                AllInterstitialAdAdsLib.loadAllInterstitialAds(this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            binding.nativeAds.setVisibility(View.GONE);
        }

    }

    private void userRegisterNetworkCallback() {
        // The listener can fire several times, and each connected report starts a new GetUserInfo;
        // they all share the one dialog through ShowDialog.
        Tovuti.from(UserDetailsActivity.this).monitor(new Monitor.ConnectivityListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    try {
                        GetUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ErrorMessageInSnackBar("Please Turn On Your Internet Connection");
                }
            }
        });
    }


    /**
     * Posts app_id and the user key held in HomeFragment.USER_KEY. On Android, Retrofit delivers
     * the callbacks on the main thread, so they can touch views directly. The dialog shown first
     * is hidden on every reply and on failure.
     */
    private void GetUserInfo() {
        ShowDialog(R.string.loading);

        Log.i(TAG, "GetUserInfo: ");
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("app_id", String.valueOf(Constants.APP_ID));
        requestData.put("user_key", HomeFragment.USER_KEY);

        RetrofitBaseClass.callMyApi().getUserInfoRetrofit(requestData).enqueue(new Callback<PersonalInfoResponse>() {
            @Override
            public void onResponse(Call<PersonalInfoResponse> call, Response<PersonalInfoResponse> response) {

                try {
                    // An exact match on this server message means the account is gone. The code
                    // signs out of Firebase, clears the stored login and referral data, and opens
                    // sign-in. Any exception here is logged so the field update below still runs.
                    if (response.body() != null && response.body().getMessage() != null && response.body().getMessage().equals("User not found.")) {
                        FirebaseAuth.getInstance().signOut();
                        SharedPreferencesManager.getInstance().SetLoginApi(null);
                        SharedPreferencesManager.getInstance().SetReferUserApi(null);
                        Intent intent = new Intent(UserDetailsActivity.this, SignInActivity.class);
                        // These flags clear the whole task and finishAffinity closes this stack,
                        // so Back cannot return to a signed-out screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even after a sign-out redirect, and fills the fields only when the reply
                // carries data; an empty or error body counts as a failure.
                if (response.body() != null && response.body().getData() != null) {
                    binding.txtUserFirstName.setText(response.body().getData().getFirstName());
                    binding.txtUserLastName.setText(response.body().getData().getLastName());
                    binding.txtUserEmail.setText(response.body().getData().getEmail());
                } else {
                    ErrorMessageInSnackBar("Something Wrong");
                }
                // Placed after both branches so the dialog is dismissed whether or not data came
                // back.
                HideDialog();
            }

            @Override
            public void onFailure(Call<PersonalInfoResponse> call, Throwable t) {
                ErrorMessageInSnackBar("Something Wrong");
                HideDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back and submit buttons are registered with this listener, so any other id is
        // ignored.
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnSubmit) {
            // Nothing is sent here. The edit is started from gotoNext, which the ad library calls
            // back on this activity.
            showUserItemClickAd();
        }
    }


    private void showUserItemClickAd() {
        AllInterstitialAdAdsLib.showItemClickAd(UserDetailsActivity.this, this);
    }


    private void gotoNextActivity() {
        userInfoEdit();
    }


    /**
     * Both names must be non-empty after toString, or only a snackbar is shown. The email field is
     * shown but is not sent.
     */
    private void userInfoEdit() {
        if (binding.txtUserFirstName.getText().toString() != null && binding.txtUserLastName.getText().toString() != null && !binding.txtUserFirstName.getText().toString().isEmpty() && !binding.txtUserLastName.getText().toString().isEmpty()) {
            // Hiding the button while the loader shows keeps the user from sending a second
            // request before the first one returns.
            binding.btnSubmit.setVisibility(View.GONE);
            binding.loader.setVisibility(View.VISIBLE);

            HashMap<String, String> requestData = new HashMap<>();
            requestData.put("app_id", String.valueOf(Constants.APP_ID));
            requestData.put("user_key", HomeFragment.USER_KEY);
            requestData.put("first_name", binding.txtUserFirstName.getText().toString());
            requestData.put("last_name", binding.txtUserLastName.getText().toString());
            // The country is sent as this fixed value, whatever the user entered.
            requestData.put("country", "India");

            RetrofitBaseClass.callMyApi().getUserInfoEditRetrofit(requestData).enqueue(new Callback<PersonalInfoEditResponse>() {
                @Override
                public void onResponse(Call<PersonalInfoEditResponse> call, Response<PersonalInfoEditResponse> response) {
                    try {
                        if (response.body() != null && response.body().getMessage() != null && response.body().getMessage().equals("User not found.")) {
                            FirebaseAuth.getInstance().signOut();
                            SharedPreferencesManager.getInstance().SetLoginApi(null);
                            SharedPreferencesManager.getInstance().SetReferUserApi(null);
                            Intent intent = new Intent(UserDetailsActivity.this, SignInActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The fields are refreshed from the server's reply, so they show what was
                    // stored rather than what was typed.
                    if (response.body() != null && response.body().getData() != null) {
                        binding.txtUserFirstName.setText(response.body().getData().getFirstName());
                        binding.txtUserLastName.setText(response.body().getData().getLastName());
                        binding.txtUserEmail.setText(response.body().getData().getEmail());
                        SuccessMessageInSnackBar("Your Information is Updated");
                    } else {
                        ErrorMessageInSnackBar("Something went wrong please try again");

                    }
                    // The button comes back on both branches, and onFailure does the same, so
                    // every path restores it.
                    binding.btnSubmit.setVisibility(View.VISIBLE);
                    binding.loader.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<PersonalInfoEditResponse> call, Throwable t) {
                    binding.btnSubmit.setVisibility(View.VISIBLE);
                    binding.loader.setVisibility(View.GONE);
                    ErrorMessageInSnackBar("Something went wrong please try again");
                }
            });
        } else {
            ErrorMessageInSnackBar("Please Fill Details");
        }
    }

    /**
     * Green confirmation snackbar on rootLay. The keyboard is hidden first so it does not cover
     * the message.
     */
    private void SuccessMessageInSnackBar(String message) {
        Snackbar snackbar = Snackbar.make((binding.rootLay), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.green));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }

    /**
     * Red twin of SuccessMessageInSnackBar, used for offline, validation and request errors.
     */
    private void ErrorMessageInSnackBar(String message) {
        Snackbar snackbar = Snackbar.make((binding.rootLay), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }

    /**
     * Handles three cases: it creates and shows the dialog on first use, updates the message while
     * it is showing, and reshows it with the new message after a dismiss. It does nothing when
     * AppUtils rejects the context, and any Throwable is only logged.
     */
    public void ShowDialog(int resMsgId) {
        try {
            if (AppUtils.isValidContext(UserDetailsActivity.this)) {
                if (MainProgress == null) {
                    MainProgress = new ProgressDialog(UserDetailsActivity.this, R.style.RoundedProgressDialog);
                    MainProgress.setMessage(getString(resMsgId));
                    MainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    MainProgress.setIndeterminate(true);
                    // Not cancelable, so the user cannot close it and touch the fields while a
                    // profile load is in flight.
                    MainProgress.setCancelable(false);
                    MainProgress.show();
                } else if (MainProgress.isShowing()) {
                    MainProgress.setMessage(getString(resMsgId));
                } else {
                    if (!MainProgress.isShowing()) {
                        MainProgress.setMessage(getString(resMsgId));
                        MainProgress.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void HideDialog() {
        // The no-argument Handler is bound to the calling thread's looper, so the dismiss runs
        // after the current callback returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (MainProgress != null && MainProgress.isShowing()) {
                        MainProgress.dismiss();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Dismisses a dialog left up by a request that had not finished, at once, so its window goes
     * with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (MainProgress != null && MainProgress.isShowing()) {
            MainProgress.dismiss();
        }

    }

    /**
     * The ad library's continuation for a submit tap; it forwards to the edit request.
     */
    @Override
    public void gotoNext() {
        gotoNextActivity();
    }
}
