/*
 * Caches one generated ApiRetrofitInterface proxy per base URL string. The four public accessors
 * differ only in which Constants field they read, and all of them go through one synchronized
 * lookup, which is the only reader and writer of the shared static map.
 */
package com.cloud.remotely.miner.usdt.tether.Utils;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_InterFace.ApiRetrofitInterface;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the ApiRetrofitInterface for each of the four server addresses in Constants. The
 * addresses are only known after Application.onCreate has set them, so every call reads the
 * current value, and one Retrofit instance is kept per address (a changed address gets a new one).
 * Each base URL must be absolute and end in "/" (Retrofit's rule), because the interface paths are
 * relative to it.
 */
public class RetrofitBaseClass {

    /**
     * Keyed by the exact URL string, so two spellings of one address get two proxies. Nothing here
     * removes an entry, so every address ever asked for stays cached.
     */
    private static final HashMap<String, ApiRetrofitInterface> apiByBaseUrl = new HashMap<>();

    /**
     * Constants.BASE_URL: sign-in, sign-up, plans, settings, user info, referral and crypto calls.
     */
    public static ApiRetrofitInterface callMyApi() {
        return getApi(Constants.BASE_URL);
    }

    /**
     * Constants.BASE_URL_PLAN: get-current-plan and add (set the plan).
     */
    public static ApiRetrofitInterface callPlanApi() {
        return getApi(Constants.BASE_URL_PLAN);
    }

    /**
     * Constants.BASE_URL_REFERRAL_HISTORY: withdrawals, withdrawal history and add-referral.
     */
    public static ApiRetrofitInterface callReferralHistoryApi() {
        return getApi(Constants.BASE_URL_REFERRAL_HISTORY);
    }

    /**
     * Constants.BASE_URL_USER_DELETE: delete/{id}.
     */
    public static ApiRetrofitInterface callDeleteUserApi() {
        return getApi(Constants.BASE_URL_USER_DELETE);
    }

    /**
     * Synchronized because screens and callbacks may ask from different threads. Retrofit throws
     * IllegalArgumentException for an address that is empty or not a valid http(s) URL.
     */
    private static synchronized ApiRetrofitInterface getApi(String baseUrl) {
        ApiRetrofitInterface api = apiByBaseUrl.get(baseUrl);
        // A miss builds a new client; a later call with the same string returns that same proxy.
        if (api == null) {
            // Gson converts the JSON bodies to and from the types that the interface methods
            // declare.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            api = retrofit.create(ApiRetrofitInterface.class);
            // Stored inside the lock, so two threads asking for a new address at the same moment
            // build it only once.
            apiByBaseUrl.put(baseUrl, api);
        }
        return api;
    }
}
