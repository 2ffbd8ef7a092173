/*
 * Shows the user's balance and their plan's withdrawal minimum, takes a withdrawal amount and
 * wallet address, and submits them to the server as a withdrawal request. onCreate fills the
 * balance and plan texts, starts a network monitor that keeps isConnect current, and loads banner
 * and interstitial ads when settings allow. The withdraw and records buttons do not act directly:
 * onClick stores the choice in selectType and shows an interstitial ad, and gotoNext, the ad
 * callback this activity passes to the ad library, runs gotoNextActivity, which reads selectType.
 * A withdrawal passes text checks and a comparison against the plan minimum in units of 1e-8
 * before GetWithdrawalApi posts it. The response handling shows a success dialog or an error
 * snackbar, signs the user out when the server reports the user missing, and resets the form.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static com.cloud.remotely.miner.usdt.tether.Activity.HomeFragment.USER_KEY;
import static com.cloud.remotely.miner.usdt.tether.Utils.Constants.APP_ID;
import static com.cloud.remotely.miner.usdt.tether.Utils.Constants.CONST_FORCE_DISABLE_ADS;
import static com.cloud.remotely.miner.usdt.tether.Utils.Constants.CURRENT_PLAN;
import static com.cloud.remotely.miner.usdt.tether.Utils.Constants.CURRENT_POINT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.add.ads.interstitialAds.AllInterstitialAdAdsLib;
import com.add.ads.interstitialAds.AllInterstitialAdCallBackAdsLib;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmount.ReceiveAmountResponse;
import com.cloud.remotely.miner.usdt.tether.Dialog.DebitSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Tovuti;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityReceiveAmountScreenBinding;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiveAmountActivity extends AppCompatActivity implements View.OnClickListener, AllInterstitialAdCallBackAdsLib {
    /**
     * Codes for selectType: WITHDRAWAL submits the form and WITHDRAWAL_HISTORY opens the records
     * screen. gotoNextActivity switches on these values, so they must stay distinct.
     */
    private final int WITHDRAWAL = 1;
    private final int WITHDRAWAL_HISTORY = 2;
    private final String TAG = "ReceiveAmountActivity";

    ArrayList<String> spinnerArray = new ArrayList<>();

    private ProgressDialog MainProgress;
    private ActivityReceiveAmountScreenBinding binding;

    /**
     * Set by onClick just before the interstitial ad is shown and read later in gotoNextActivity
     * once the ad callback fires, so it carries the user's choice across the ad. Starts as
     * WITHDRAWAL.
     */
    private int selectType = WITHDRAWAL;

    /**
     * Written by the monitor registered in userRegisterNetworkCallback. It starts false, so a
     * withdrawal attempted before the monitor first reports a connection gets the internet
     * snackbar instead of the request.
     */
    private Boolean isConnect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receive_amount_screen);
        SplashActivity.setStatusBarGradiant(this);
        hideView = findViewById(R.id.hideView);
        // Needs binding from the line above, since setPlan writes the minimum, receive-amount and
        // remaining-to-withdraw texts into its views.
        setPlan();
        // Registered before any click can happen, because gotoNextActivity reads isConnect.
        userRegisterNetworkCallback();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.btnWithdrawalRecords.setTextSize(14);
        }
        // The loader animation loops from the start. Its visibility is swapped with the withdraw
        // button while a request is in flight and swapped back in both Retrofit callbacks.
        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.loader);
        binding.loader.playAnimation();
        binding.btnWithdrawalRecords.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.btnWithdrawalCoin.setOnClickListener(this);
        binding.imageTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openChromeCustomTabUrl(ReceiveAmountActivity.this);
            }
        });

        // Formats with eight decimals in Locale.US (ASCII digits, a dot). gotoNextActivity parses
        // this text back as the balance, so the format and that parsing must stay in step.
        String pointStr = String.format(Locale.US, "%.8f", CURRENT_POINT);
        binding.txtCurrentPoint.setText(pointStr);

        // The spinner shows these networks in this order through the adapter below.
        spinnerArray.add("BEP20");
        spinnerArray.add("EOS");
        spinnerArray.add("NEAR Protocol");
        spinnerArray.add("AVAX C-Chain");
        spinnerArray.add("ERC20");
        spinnerArray.add("Polygon");
        spinnerArray.add("Solana");
        spinnerArray.add("Tezos");
        spinnerArray.add("TRC20");

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        binding.sppinerForNetwork.setGravity(Gravity.CENTER_HORIZONTAL);
        binding.sppinerForNetwork.setAdapter(aa);
        // Ads load only when the server app settings allow them and CONST_FORCE_DISABLE_ADS is
        // false; otherwise the banner container is hidden. Interstitial loading is wrapped so an
        // exception there does not stop onCreate.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !CONST_FORCE_DISABLE_ADS) {
            FacebookAdsManagerAdsLib.loadBannerAds(this,
                    findViewById(R.id.bannerAdView), hideView);
            try {
                AllInterstitialAdAdsLib.loadAllInterstitialAds(this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the plan whose id equals CURRENT_PLAN and fills three texts from its minimum
     * withdrawal; the loop stops at the first match. If no plan matches, the texts keep whatever
     * the layout gives them.
     */
    private void setPlan() {
        for (int i = 0; i < SharedPreferencesManager.getInstance().getAllPlan().size(); i++) {
            if (SharedPreferencesManager.getInstance().getAllPlan().get(i).getId() == CURRENT_PLAN) {
                Log.i(TAG, "showCurrentPlan : planId  " + CURRENT_PLAN);
                try {
                    if (binding.txtMinimumWithdrawal != null) {
                        String minimumWithdrawal = SharedPreferencesManager.getInstance().getAllPlan().get(i).getMinimumWithdraw() + " USDT";
                        binding.txtMinimumWithdrawal.setText(minimumWithdrawal);

                        // The minimum is cut to a whole number here, so "2500" shows 2499. A
                        // missing minimum throws and lands in the outer catch, which sets the
                        // fallback texts of minimumWithdrawal()'s 20000.
                        long requiredAmount = (long) Double.parseDouble(SharedPreferencesManager.getInstance().getAllPlan().get(i).getMinimumWithdraw()) - 1;
                        binding.txtReceiveAmount.setText(requiredAmount + " USDT");

                        try {
                            double minimumWithdrawal2 = Double.parseDouble(SharedPreferencesManager.getInstance().getAllPlan().get(i).getMinimumWithdraw());
                            // Rounded up, e.g. minimum 2500 with balance 2499.3 gives 1.
                            long amount = (long) Math.ceil(minimumWithdrawal2 - CURRENT_POINT);

                            // Once the balance reaches the minimum the text shows 0. Without this
                            // branch, a balance of 3000 against a minimum of 2500 would show
                            // ceil(-500) = -500.
                            if (CURRENT_POINT >= minimumWithdrawal2) {
                                binding.txtFreezeBalance.setText(HtmlCompat.fromHtml("only <font color ='#38ADFF'>0</font> USDT left to withdrawal.", HtmlCompat.FROM_HTML_MODE_LEGACY));
                            } else {
                                String value = "only <font color ='#38ADFF'>" + amount + "</font> USDT left to withdrawal.";
                                binding.txtFreezeBalance.setText(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY));
                            }
                        } catch (Exception e) {
                            // Reached when the minimum cannot be parsed here. It shows the same
                            // 20000 that minimumWithdrawal() falls back to.
                            String alertMessageUsdt = "only <font color ='#38ADFF'>20000</font> USDT left to withdrawal.";
                            binding.txtFreezeBalance.setText(HtmlCompat.fromHtml(alertMessageUsdt, HtmlCompat.FROM_HTML_MODE_LEGACY));
                        }
                    }
                } catch (Exception e) {
                    // 19999 follows the same minus-one rule as the parsed case, applied to the
                    // 20000 fallback.
                    binding.txtMinimumWithdrawal.setText("20000 USDT");
                    binding.txtReceiveAmount.setText("19999 USDT");
                    String alertMessageUsdt = "only <font color ='#38ADFF'>20000</font> USDT left to withdrawal.";
                    binding.txtFreezeBalance.setText(HtmlCompat.fromHtml(alertMessageUsdt, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Passes this activity as the callback. gotoNext continues the flow from there, so selectType
     * must already be set when this runs.
     */
    private void showUserItemClickAd() {
        AllInterstitialAdAdsLib.showItemClickAd(this, this);
    }

    /**
     * Acts on the choice in selectType. For WITHDRAWAL it checks, in order, the amount, the
     * address, the address length, then the balance and the minimum, and sets an error on the
     * first check that fails. Only when all of them pass and isConnect is true does it hide the
     * button, show the loader and call GetWithdrawalApi.
     */
    private void gotoNextActivity() {
        switch (selectType) {
            case WITHDRAWAL:
                String address = binding.txtReceiveAddress.getText().toString();
                String amount = binding.txtWalletAmount.getText().toString();

                boolean checkForValidWalletAddress = addressForValidator(address);

                if (amount.isEmpty() || amount == null) {
                    binding.txtWalletAmount.setError("Enter USDT Mining Point.");
                } else if (address.isEmpty() || address == null) {
                    binding.txtReceiveAddress.setError("Enter USDT wallet Address.");
                } else if (!checkForValidWalletAddress) {
                    binding.txtReceiveAddress.setError("Enter Valid USDT wallet Address.");
                } else {
                    try {
                        // Throws NumberFormatException for text that is not a number, such as
                        // "1,5" or ".". That lands in the catch below, which shows a toast and
                        // records the exception in Crashlytics.
                        double pointCheck = Double.parseDouble(binding.txtWalletAmount.getText().toString());
                        // The balance text was written with String.format in Locale.US, with a
                        // dot. Double.parseDouble only accepts a dot, so any comma is swapped
                        // before parsing.
                        double currentPointCheck = Double.parseDouble(binding.txtCurrentPoint.getText().toString().replace(",", "."));
                        Log.i(TAG, "gotoNextActivity:pointCheck " + pointCheck);
                        Log.i(TAG, "gotoNextActivity:pointCheck " + currentPointCheck);

                        // Amounts are compared as whole units of 1e-8
                        long miningPoint = (long) (pointCheck * 1E08);
                        long currentMiningPointFloat = (long) (currentPointCheck * 1E08);

                        Log.i(TAG, "minimumWithdrawal: miningPoint : " + miningPoint);
                        Log.i(TAG, "minimumWithdrawal: currentMiningPointFloat : " + currentMiningPointFloat);

                        // Compared as doubles first, so an amount above the shown balance is
                        // refused before the minimum is checked.
                        if (pointCheck > currentPointCheck) {
                            binding.txtWalletAmount.setError("Entered amount is more then Your current balance amount.");
                        } else if ((currentMiningPointFloat >= minimumWithdrawal()) && (miningPoint >= minimumWithdrawal())) {
                            if (isConnect) {
                                binding.btnWithdrawalCoin.setVisibility(View.GONE);
                                binding.loader.setVisibility(View.VISIBLE);
                                GetWithdrawalApi();
                            } else {
                                ErrorMessageInSnackBar("Please Turn On Your Internet Connection");
                            }
                        } else {
                            binding.txtWalletAmount.setError(errorMsgBTC());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Something Went To wrong..!!", Toast.LENGTH_SHORT).show();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                break;
            // Opens the records screen with no checks.
            case WITHDRAWAL_HISTORY:
                startActivity(new Intent(this, ReceiveAmountHistoryActivity.class));
                break;
        }
    }

    /**
     * The monitor lambda receives the connection state. A lost connection clears isConnect and
     * shows the snackbar at once; a connected report sets it.
     */
    private void userRegisterNetworkCallback() {
        Tovuti.from(this).monitor((connectionType, isConnected, isFast) -> {
            if (!isConnected) {
                isConnect = false;
                ErrorMessageInSnackBar("Please Turn On Your Internet Connection");
            } else {
                try {
                    isConnect = true;
                } catch (Exception e) {
                    isConnect = true;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the keyboard, then sends the withdrawal form. The amount is sent as the text typed,
     * not the formatted balance, and status and coin_name are fixed strings.
     */
    private void GetWithdrawalApi() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        String amountStr = binding.txtWalletAmount.getText().toString();

        HashMap<String, String> data = new HashMap<>();
        // USER_KEY is read from HomeFragment's static field at the moment of the call.
        data.put("user_key", USER_KEY);
        data.put("amount", amountStr);
        data.put("address", binding.txtReceiveAddress.getText().toString());
        data.put("status", "Success");
        data.put("coin_name", "USDT");
        data.put("app_id", String.valueOf(APP_ID));

        // enqueue runs the request asynchronously. Retrofit on Android delivers onResponse or
        // onFailure on the main thread, which is why the callbacks can update the views directly.
        RetrofitBaseClass.callReferralHistoryApi().getWithdrawalData(data).enqueue(new Callback<ReceiveAmountResponse>() {
            @Override
            public void onResponse(Call<ReceiveAmountResponse> call, Response<ReceiveAmountResponse> response) {
                try {
                    if (response.body() != null && response.body().getMessage() != null) {
                        // This message signs the user out of Firebase, clears the stored login and
                        // referral data, and starts SignInActivity in a fresh task. finishAffinity
                        // then closes this activity and those below it with the same affinity.
                        if (response.body().getMessage().equals("User not found.")) {
                            FirebaseAuth.getInstance().signOut();
                            SharedPreferencesManager.getInstance().SetLoginApi(null);
                            SharedPreferencesManager.getInstance().SetReferUserApi(null);
                            Intent intent = new Intent(ReceiveAmountActivity.this, SignInActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even after the sign-out branch. Status 200 in the body shows the success
                // dialog; any other status, or an empty body, shows the error snackbar.
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        ShowSuccessDialog();
                    } else {
                        ErrorMessageInSnackBar("Something went wrong please try again");
                    }
                } else {
                    ErrorMessageInSnackBar("Something went wrong please try again");
                }
                // Whatever the status, the form is cleared and the button restored once the
                // response is handled, so a repeated attempt needs the fields filled again.
                binding.txtWalletAmount.setText("");
                binding.txtReceiveAddress.setText("");
                binding.btnWithdrawalCoin.setVisibility(View.VISIBLE);
                binding.loader.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ReceiveAmountResponse> call, Throwable t) {
                ErrorMessageInSnackBar("Something went wrong please try again");
                binding.txtWalletAmount.setText("");
                binding.txtReceiveAddress.setText("");
                binding.btnWithdrawalCoin.setVisibility(View.VISIBLE);
                binding.loader.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the success dialog full screen with a light no-title theme, and only when
     * AppUtils.isValidContext accepts this activity.
     */
    private void ShowSuccessDialog() {
        if (AppUtils.isValidContext(ReceiveAmountActivity.this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                DebitSuccessFullDialogFragment editDSF = new DebitSuccessFullDialogFragment();
                editDSF.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                editDSF.show(fm, DebitSuccessFullDialogFragment.class.getName());
            }
        }
    }

    /**
     * Shows a short red snackbar on rootLay after hiding the soft keyboard, using rootLay's window
     * token.
     */
    private void ErrorMessageInSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(binding.rootLay, message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }

    /**
     * Builds the error text for an amount under the plan minimum, using the same plan lookup as
     * minimumWithdrawal(). With no matching plan it returns the 20000 text, which lacks the USDT
     * suffix used when a plan is found.
     */
    private String errorMsgBTC() {
        for (int i = 0; i < SharedPreferencesManager.getInstance().getAllPlan().size(); i++) {
            if (SharedPreferencesManager.getInstance().getAllPlan().get(i).getId() == CURRENT_PLAN) {
                String alertMessageUsdt = "Please enter withdrawal amount minimum 20000 USDT.";
                try {
                    alertMessageUsdt = "Please enter withdrawal amount minimum " + SharedPreferencesManager.getInstance().getAllPlan().get(i).getMinimumWithdraw() + " USDT.";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return alertMessageUsdt;
            }
        }
        return "Please enter withdrawal amount minimum 20000.";
    }

    /**
     * Returns the current plan's minimum in 1e-8 units to match the converted amounts in
     * gotoNextActivity; "2500" gives 250000000000. A parse failure or no matching plan gives
     * 2000000000000, which is 20000 in the same units.
     */
    private long minimumWithdrawal() {
        for (int i = 0; i < SharedPreferencesManager.getInstance().getAllPlan().size(); i++) {
            if (SharedPreferencesManager.getInstance().getAllPlan().get(i).getId() == CURRENT_PLAN) {
                try {
                    return (long) (Double.parseDouble(SharedPreferencesManager.getInstance().getAllPlan().get(i).getMinimumWithdraw()) * 1E08);
                } catch (Exception e) {
                    e.printStackTrace();
                    return 2000000000000L;
                }
            }
        }
        return 2000000000000L;
    }

    /**
     * Only the length is checked: a 26-character string passes and a 25-character one fails. The
     * null test comes first so that length() is never called on null.
     */
    private boolean addressForValidator(String address) {
        return address != null && !address.isEmpty() && address.length() > 25;
    }

    /**
     * Banner ad container, found in onCreate, passed to the banner loader, and hidden when ads are
     * off.
     */
    private LinearLayout hideView;

    /**
     * The withdraw and records buttons set selectType and then go through the interstitial ad;
     * only the back button acts at once.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnWithdrawalRecords) {
            selectType = WITHDRAWAL_HISTORY;
            showUserItemClickAd();
        } else if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnWithdrawalCoin) {
            selectType = WITHDRAWAL;
            showUserItemClickAd();
        }
    }

    /**
     * Shows a spinner dialog with the given string resource as its message. The dialog is created
     * once, cannot be cancelled, and is reused; later calls change its message and show it again
     * if it is hidden.
     */
    public void ShowDialog(int message) {
        try {
            if (AppUtils.isValidContext(ReceiveAmountActivity.this)) {
                if (MainProgress == null) {
                    MainProgress = new ProgressDialog(ReceiveAmountActivity.this, R.style.RoundedProgressDialog);
                    MainProgress.setMessage(getString(message));
                    MainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    MainProgress.setIndeterminate(true);
                    MainProgress.setCancelable(false);
                    MainProgress.show();
                } else if (MainProgress.isShowing()) {
                    MainProgress.setMessage(getString(message));
                } else if (!MainProgress.isShowing()) {
                    MainProgress.setMessage(getString(message));
                    MainProgress.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog from a Runnable posted to a Handler on the calling thread's
     * looper, so the dismissal runs after the current work finishes. Errors are only printed.
     */
    private void HideDialog() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        HideDialog();
    }

    /**
     * Ad callback override. It resumes the flow that onClick started by running gotoNextActivity
     * with the stored selectType.
     */
    @Override
    public void gotoNext() {
        gotoNextActivity();
    }
}
