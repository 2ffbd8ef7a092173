/*
 * Shows an animated launch screen while it loads plan and app settings from the server, may run a
 * Play in-app update, sets up the ad library, and then opens MainActivity or SignInActivity
 * depending on whether a Firebase user is signed in. A connectivity monitor starts both requests
 * whenever the device is connected and shows a blocking dialog when it is not. The isSettingAPI
 * and APP_UPDATE_TYPE_SUPPORTED fields, set by the settings response, the update check, the
 * install listener and onActivityResult, decide when a 50-second countdown may hand over to
 * onFinish. onFinish shows an interstitial on every ADS_COUNT-th completed splash before
 * navigating. A dialog closes the screen if nothing has navigated by the 40-second mark, unless a
 * flexible update is running.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.add.ads.interstitialAds.AllInterstitialAdCallBackAdsLib;
import com.add.ads.manager.AdsConfigManagerAdsLib;
import com.add.ads.qurekaAds.QurekaAdsManagerAdsLib;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionResponse;
import com.cloud.remotely.miner.usdt.tether.Dialog.ConnectionErrorDialogFragment;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Monitor;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Tovuti;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivitySplashScreenBinding;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Request code passed to both the immediate and the flexible update flow, so onActivityResult
     * can tell update results apart by this one value.
     */
    public static final int MY_REQUEST_CODE = 22;
    AppUpdateManager appUpdateManager;
    private ActivitySplashScreenBinding binding;
    private CountDownTimer countDownTimerForSplash;
    private ConnectionErrorDialogFragment internetDialogFragment;
    /**
     * Gate for navigation. It is set true only once settings have loaded and no update is pending,
     * after a flexible download completes, or after a flexible update is cancelled. Until then the
     * timer ticks without navigating.
     */
    private boolean isSettingAPI = false;
    /**
     * Launch interval between interstitials. It defaults to 3 and is replaced by the server's
     * adsCount in GetAppSetting.
     */
    private int ADS_COUNT = 3;
    /**
     * Working copy of the launch counter kept in shared preferences. GetAppSetting loads it before
     * isSettingAPI can become true, so onFinish always increments the stored value.
     */
    private int COUNT = 0;
    /**
     * Holds AppUpdateType.IMMEDIATE or AppUpdateType.FLEXIBLE while that update flow is running,
     * and -1 when no update flow has been started.
     */
    private int APP_UPDATE_TYPE_SUPPORTED = -1;
    private final String TAG = "SplashActivity";

    /**
     * Makes the status and navigation bars transparent over a black window background. The system
     * only draws the bar colours set here when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
     * FLAG_TRANSLUCENT_STATUS is cleared, which is why both flag calls come first.
     */
    public static void setStatusBarGradiant(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = activity.getResources().getDrawable(R.color.black);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.transparent_color));
        window.setNavigationBarColor(activity.getResources().getColor(R.color.transparent_color));
        window.setBackgroundDrawable(background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(SplashActivity.this, R.layout.activity_splash_screen);
        setStatusBarGradiant(SplashActivity.this);

        // Registered before the timer starts. The settings requests only run from this
        // connectivity callback, so nothing can set isSettingAPI without it.
        userRegisterNetworkCallback();

        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.splash);
        binding.loader.playAnimation();

        // Runs for 50 s with 1 s ticks. Each tick checks whether navigation may begin, so
        // navigation happens on a tick boundary rather than the moment a response arrives.
        countDownTimerForSplash = new CountDownTimer(50000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick under 10 000 ms comes about 40 s after start. Reaching it means
                // onFinish has not navigated, because navigation cancels the timer.
                if (millisUntilFinished < 10000) {
                    // -1 means no update flow was started. So the dialog is skipped only while a
                    // flexible update is running, which may exit later through the install listener
                    // or a cancelled result.
                    if (APP_UPDATE_TYPE_SUPPORTED == -1 || APP_UPDATE_TYPE_SUPPORTED == AppUpdateType.IMMEDIATE)
                        if (AppUtils.isValidContext(SplashActivity.this)) {
                            // The dialog cannot be dismissed. Its only button finishes the
                            // activity without opening any other screen.
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                            builder.setMessage("Something went to wrong please try again letter.").setTitle("Attention").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            androidx.appcompat.app.AlertDialog dialog = builder.create();
                            dialog.show();
                            // Cancelling stops the remaining ticks, so the dialog is built only
                            // once.
                            if (countDownTimerForSplash != null) {
                                countDownTimerForSplash.cancel();
                            }
                        }
                }
                // Holds the splash for a minimum time. The first tick under 44 000 ms falls about
                // 6 to 7 s after start, so even an instant settings response waits until then.
                if (isSettingAPI && 44000 > millisUntilFinished) {
                    if (countDownTimerForSplash != null) {
                        // Calling onFinish directly navigates without waiting for the countdown to
                        // end. onFinish then cancels and nulls the timer, so no later tick repeats
                        // it.
                        countDownTimerForSplash.onFinish();
                    }
                }
            }

            @Override
            public void onFinish() {
                try {
                    // Nulling the timer marks the splash as finished. The install listener and
                    // onActivityResult check for a non-null timer before calling onFinish, so
                    // navigation cannot run twice from them. A timer that runs out while a
                    // flexible update is still downloading stays, so they can still move on.
                    if (countDownTimerForSplash != null && isSettingAPI) {
                        countDownTimerForSplash.cancel();
                        countDownTimerForSplash = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isSettingAPI) {
                    // An ad is shown when the stored launch count is 0 or has reached ADS_COUNT
                    if (SharedPreferencesManager.getInstance().getShowAdsCount() != 0 && SharedPreferencesManager.getInstance().getShowAdsCount() != ADS_COUNT) {
                        // Increments the counter loaded in GetAppSetting rather than re-reading
                        // preferences. If adsCount failed to parse, COUNT starts from 0 here.
                        COUNT++;
                        SharedPreferencesManager.getInstance().setShowAdsCount(COUNT);
                        // The target screen depends only on whether Firebase has a signed-in user
                        // at this moment.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        } else {
                            Intent intent = new Intent(SplashActivity.this, SignInActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // Restarting at 1 rather than 0 means the launch that shows the ad counts
                        // as the first of the next cycle of ADS_COUNT.
                        COUNT = 0;
                        COUNT++;
                        SharedPreferencesManager.getInstance().setShowAdsCount(COUNT);
                        // On this path, navigation and finish happen only when the ad library
                        // calls gotoNext. The activity stays on the splash until then.
                        QurekaAdsManagerAdsLib.QurekacAdsLoad(SplashActivity.this, new AllInterstitialAdCallBackAdsLib() {
                            @Override
                            public void gotoNext() {
                                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                } else {
                                    Intent intent = new Intent(SplashActivity.this, SignInActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                    }
                }
            }
        };
        countDownTimerForSplash.start();
    }

    private void userRegisterNetworkCallback() {

        // Each callback with isConnected true issues both server requests again. Each callback
        // with isConnected false creates and shows a fresh error dialog fragment.
        Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                Log.i(TAG, "onConnectivityChanged: connectionType : " + connectionType);
                Log.i(TAG, "onConnectivityChanged: isConnected : " + isConnected);
                Log.i(TAG, "onConnectivityChanged: isFast : " + isFast);
                if (!isConnected) {
                    noInterNetConnectionDialog();
                } else {
                    try {
                        // The try only covers building and enqueueing the calls. Their responses
                        // arrive later in the Retrofit callbacks, outside this catch.
                        GetPlanForCurrent();
                        GetAppSetting();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches plan options and stores them in shared preferences. Navigation does not wait for
     * this request, and a failure or an empty body leaves the stored plans unchanged.
     */
    private void GetPlanForCurrent() {
        HashMap<String, Integer> mm = new HashMap<>();
        // app_id is sent as an Integer in this map, whereas GetAppSetting sends the same constant
        // as a String.
        mm.put("app_id", Constants.APP_ID);
        RetrofitBaseClass.callMyApi().getAppPlan(mm).enqueue(new Callback<PlanOptionResponse>() {
            @Override
            public void onResponse(Call<PlanOptionResponse> call, Response<PlanOptionResponse> response) {
                if (response.body() != null && response.body().getData() != null) {
                    SharedPreferencesManager.getInstance().saveAllPlans(response.body().getData());
                    Log.i(TAG, "onResponse : GetPlanForCurrent : " + response.body().getData().toString());
                }
            }

            @Override
            public void onFailure(Call<PlanOptionResponse> call, Throwable t) {

            }
        });
    }

    private void noInterNetConnectionDialog() {
        try {
            // The dialog is only shown when AppUtils.isValidContext accepts the activity. Any
            // exception while showing it is caught and only printed.
            if (AppUtils.isValidContext(SplashActivity.this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    internetDialogFragment = new ConnectionErrorDialogFragment();
                    // Non-cancelable, so the user cannot dismiss it with back or by touching
                    // outside the dialog.
                    internetDialogFragment.setCancelable(false);
                    internetDialogFragment.setContext(SplashActivity.this);
                    internetDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    internetDialogFragment.show(fragmentManager, ConnectionErrorDialogFragment.class.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the server's app settings, which control the ad setup and whether an update check
     * runs. Only this response, directly or through checkInAppUpdate, can first set isSettingAPI
     * true.
     */
    private void GetAppSetting() {
        Log.i("TAG", "GetAppSetting: ");
        HashMap<String, String> map = new HashMap<>();
        map.put("app_id", String.valueOf(Constants.APP_ID));
        RetrofitBaseClass.callMyApi().getAppSetting(map).enqueue(new Callback<AppHandleResponse>() {
            @Override
            public void onResponse(Call<AppHandleResponse> call, Response<AppHandleResponse> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // Saved before intAllAds and checkInAppUpdate run, because both read these
                    // settings back from SharedPreferencesManager rather than from the response.
                    SharedPreferencesManager.getInstance().SetAppSettingApi(response.body());
                    try {
                        // The server sends adsCount as a string. A value such as "5" sets the
                        // interval to 5, while an unparsable one falls back to 3 with the counter
                        // reset to 0.
                        ADS_COUNT = Integer.parseInt(response.body().getData().getJson().getAdsCount());
                        COUNT = SharedPreferencesManager.getInstance().getShowAdsCount();
                    } catch (NumberFormatException e) {
                        ADS_COUNT = 3;
                        COUNT = 0;
                    }
                    // Must follow the parse above, since settingAdsCount receives the ADS_COUNT
                    // just set.
                    intAllAds();
                    // When the server asks for an update check, isSettingAPI stays false here and
                    // is left to the update callbacks.
                    if (response.body().getData().isAppUpdate()) {
                        checkInAppUpdate();
                    } else {
                        isSettingAPI = true;
                    }
                } else {
                    // A null body leaves isSettingAPI false. Unless a later connectivity callback
                    // succeeds, the splash ends with the 40-second dialog.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("GetAppSetting Response Getting null"));
                    errorUpdateSnackBar("Something went wrong please try again");
                    Log.i(TAG, "onResponse : null ");
                }
            }

            @Override
            public void onFailure(Call<AppHandleResponse> call, Throwable t) {
                // A network failure is handled like a null body: it is reported, shown in a red
                // snackbar, and isSettingAPI stays false.
                FirebaseCrashlytics.getInstance().recordException(new Exception("GetAppSetting Response Getting onFailure"));
                errorUpdateSnackBar("Something went wrong please try again" + t.getMessage());
                Log.i(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Asks Play for update info and starts one update flow, chosen by the branches below.
     * Navigation is allowed right away only when no update is available or the query fails.
     */
    private void checkInAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener((AppUpdateInfo result) -> {

            // Immediate is chosen only if an update is available, Play allows the immediate type,
            // and the saved server settings ask for it. With this type isSettingAPI never becomes
            // true, so the splash cannot navigate while it runs.
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && SharedPreferencesManager.getInstance().getAppSettingApi().isApp_update_type_immediate()) {
                APP_UPDATE_TYPE_SUPPORTED = AppUpdateType.IMMEDIATE;
                try {
                    appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, SplashActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                APP_UPDATE_TYPE_SUPPORTED = AppUpdateType.FLEXIBLE;
                try {
                    appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, SplashActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                // No usable update, so the splash may proceed on the next tick below 44 000 ms.
                APP_UPDATE_TYPE_SUPPORTED = -1;
                isSettingAPI = true;
            }
        });
        // A failed query is treated as no update, so the app continues rather than blocking.
        appUpdateInfoTask.addOnFailureListener(e -> {
            FirebaseCrashlytics.getInstance().recordException(new Exception("AppUpdateManager.addOnFailureListener"));
            APP_UPDATE_TYPE_SUPPORTED = -1;
            isSettingAPI = true;
        });
        // Registered on every call, including the retry from onActivityResult. onDestroy removes
        // it.
        appUpdateManager.registerListener(listener);
    }

    /**
     * Lets a flexible update hand over to navigation once the download finishes. It does nothing
     * for other install states, and nothing if the timer was already nulled by navigation or
     * onDestroy.
     */
    InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackBar("App Update All Most Done");
            if (countDownTimerForSplash != null && APP_UPDATE_TYPE_SUPPORTED == AppUpdateType.FLEXIBLE) {
                isSettingAPI = true;
                countDownTimerForSplash.onFinish();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CANCELED lets the app continue only for a flexible update. A cancelled immediate
        // update leaves isSettingAPI false until the 40-second dialog.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED) {
                errorUpdateSnackBar("Please update your application. Otherwise its didn't work.");
                if (countDownTimerForSplash != null && APP_UPDATE_TYPE_SUPPORTED == AppUpdateType.FLEXIBLE) {
                    isSettingAPI = true;
                    countDownTimerForSplash.onFinish();
                }
            } else if (resultCode == RESULT_OK) {
                showUpdateSnackBar("Downloading...");
            } else {
                errorUpdateSnackBar("Update Failed!");
                // Any other result starts the whole update check again, choosing a new flow type.
                checkInAppUpdate();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the timer also stops the install listener and onActivityResult from calling
        // onFinish after the activity is gone.
        if (countDownTimerForSplash != null) {
            countDownTimerForSplash.cancel();
            countDownTimerForSplash = null;
        }
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(listener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // appUpdateManager is only set once checkInAppUpdate has run, so before that this does
        // nothing.
        if (appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(
                            appUpdateInfo -> {
                                // Only shows a notice when a downloaded update is waiting. It does
                                // not install or complete the update.
                                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                    showUpdateSnackBar("App Update AllMost Done");
                                }
                            });
        }
    }

    /**
     * Green notice snackbar anchored to rootLay. It needs binding, so it must not run before
     * onCreate sets the content view.
     */
    private void showUpdateSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(binding.rootLay, message, BaseTransientBottomBar.LENGTH_SHORT);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.green));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        // Hides any soft keyboard first so it does not cover the snackbar.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }

    /**
     * Same as showUpdateSnackBar except for the red background, used for failures.
     */
    private void errorUpdateSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(binding.rootLay, message, BaseTransientBottomBar.LENGTH_SHORT);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }

    /**
     * Copies ad unit ids, network switches and per-format flags from the saved app settings into
     * the ad library. It must run after SetAppSettingApi, since every value is read back from
     * SharedPreferencesManager.
     */
    private void intAllAds() {
        // Initialises the config manager before any setter in the chain below is applied.
        AdsConfigManagerAdsLib.getInstance().initObAdMobConfigManager(getApplicationContext());
        AdsConfigManagerAdsLib.getInstance()
                .setFbInterstitialAdId(SharedPreferencesManager.getInstance().getAppSettingApi().getFbInterstitialAd())
                .setFbNativeAdId(SharedPreferencesManager.getInstance().getAppSettingApi().getFbNativeAd())
                .setFbNativeBannerAdId(SharedPreferencesManager.getInstance().getAppSettingApi().getFbNativeBannerAd())
                .setFbNativeBanner250Id(SharedPreferencesManager.getInstance().getAppSettingApi().getFbMediumRectangle250())

                .setAdmobBannerAdId(SharedPreferencesManager.getInstance().getAppSettingApi().getAdmobBannerAd())
                .setAdmobNativeAdId(SharedPreferencesManager.getInstance().getAppSettingApi().getAdmobNativeAd())
                .setAdmobInterstitialAdId(SharedPreferencesManager.getInstance().getAppSettingApi().getAdmobInterstitialAd())
                .setAdmobRewordAdsId(SharedPreferencesManager.getInstance().getAppSettingApi().getAdmobRewardedVideoAd())

                .setApplovinInterstitialAdID(SharedPreferencesManager.getInstance().getAppSettingApi().getApplovinInterstitialAd())
                .setApplovinMediumBannerAdId(SharedPreferencesManager.getInstance().getAppSettingApi().getApplovinMediumBannerAd())
                .setApplovinSmallNativeAdId(SharedPreferencesManager.getInstance().getAppSettingApi().getApplovinSmallNativeAd())

                .setQurekaAdsLink(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getWebUrl())

                .settingAdsCount(ADS_COUNT)
                .setIsAdsShow(SharedPreferencesManager.getInstance().getAppSettingApi().isShowAds())
                .setIsTestAds(SharedPreferencesManager.getInstance().getAppSettingApi().isTestAd())

                .setIsFaceBook(SharedPreferencesManager.getInstance().getAppSettingApi().isFacebookAds())
                .setIsAdmob(SharedPreferencesManager.getInstance().getAppSettingApi().isAdmobAdsId())
                .setIsApplovin(SharedPreferencesManager.getInstance().getAppSettingApi().isApplovinAds())
                .setIsQurekaAds(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isIsQureka())

                .setqurekaAds250Gif(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAds250Gif())
                .setqurekaAds250Image(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAds250Image())
                .setqurekaAdsBannerImage(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAdsBannerImage())
                .setqurekaAdsSmallNativeGif(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAdsSmallNativeGif())
                .setqurekaAdsNativeImage(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAdsNativeImage())
                .setqurekaAdsNativeGif(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAdsNativeGif())
                .setqurekaAdsInterstitialGif(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAdsInterstitialGif())
                .setqurekaAdsInterstitialImage(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAdsInterstitialImage())
                .setqurekaAdsOpenAppGif(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAdsOpenAppGif())
                .setqurekaAdsOpenAppImage(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getQurekaAdsOpenAppImage())

                .setIsFbBanner(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isFbBanner())
                .setIsFbNative(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isFbNative())
                .setIsFbSmallNative(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isFbSmallNative())
                .setIsFbInterstitial(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isFbInterstitial())
                .setIsFb250rectangle(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isFb250rectangle())

                .setIsAdmobBanner(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isAdmobBanner())
                .setIsAdmobNative(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isAdmobNative())
                .setIsAdmobSmallNative(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isAdmobSmallNative())
                .setIsAdmobInterstitial(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isAdmobInterstitial())
                .setIsAdmobRewordAds(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isAdmobRewordAds())

                .setIsApplovinBanner(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isApplovinBanner())
                .setIsApplovinNative(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isApplovinNative())
                .setIsApplovinInterstitial(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isApplovinInterstitial())

                .setIsQurekaBanner(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isQurekaBanner())
                .setIsQurekaNative(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isQurekaNative())
                .setIsQurekaSmallNative(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isQurekaSmallNative())
                .setIsQureka250rectangle(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isQureka250rectangle())
                .setIsQurekaInterstitial(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isQurekaInterstitial())
                .setIsQurekaAppOpen(SharedPreferencesManager.getInstance().getAppSettingApi().getJson().isQurekaAppOpen())
        ;

    }
}
