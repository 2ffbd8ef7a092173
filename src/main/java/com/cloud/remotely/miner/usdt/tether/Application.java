/*
 * Sets up process-wide state when the Android application starts: a native library supplies six
 * endpoint strings, which onCreate copies into static Constants fields, then Firebase, shared
 * preferences, billing and ads managers are initialized with the application context.
 */
package com.cloud.remotely.miner.usdt.tether;

import androidx.appcompat.app.AppCompatDelegate;

import com.add.ads.manager.AdsConfigManagerAdsLib;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing.USDTPurchaseBillingClient;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.google.firebase.FirebaseApp;

public class Application extends android.app.Application {
    static {
        // Runs once when the class loads, before onCreate, so the native getters below can be
        // resolved; if the library is absent the class fails to load.
        System.loadLibrary("server_config");
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String baseUrl = getBaseUrl();
        String upiapi = getUPIAPI();
        String baseUrlPlan = getBaseUrlPlan();
        String baseUrlUserDelete = getBaseUrlUserDelete();
        String baseUrlReferralHistory = getBaseUrlReferralHistory();
        String socketUrl = getSocketUrl();

        // Assigned in onCreate so the values are in place before any activity or service of this
        // process starts.
        Constants.BASE_URL = baseUrl;
        Constants.UPI_API = upiapi;
        Constants.BASE_URL_PLAN = baseUrlPlan;
        Constants.BASE_URL_USER_DELETE = baseUrlUserDelete;
        Constants.BASE_URL_REFERRAL_HISTORY = baseUrlReferralHistory;
        Constants.SOCKET_URL = socketUrl;
        FirebaseApp.initializeApp(getApplicationContext());
        SharedPreferencesManager.getInstance().initSharedPreferencesManager(getApplicationContext());
        USDTPurchaseBillingClient.getInstance().initBillingManager(getApplicationContext());
        AdsConfigManagerAdsLib.getInstance().initObAdMobConfigManager( getApplicationContext());
    }

    /**
     * Backed by the server_config library loaded above.
     */
    public native String getBaseUrl();

    public native String getUPIAPI();

    public native String getBaseUrlPlan();

    public native String getBaseUrlUserDelete();

    public native String getBaseUrlReferralHistory();
    public native String getSocketUrl();

}
