/*
 * Persists the app's session data in one SharedPreferences file named after the package. API
 * responses for sign-up, login, personal info, app settings and referrals, plus the plan lists,
 * are stored as Gson JSON strings; ad counters, purchase flags and per-tier price strings are
 * stored as plain values. Callers use the lazily created shared instance from getInstance and must
 * call initSharedPreferencesManager with a Context before any getter or setter, since pref and
 * prefEditor stay null until then. Setters write through one shared editor and commit
 * synchronously, except saveAllPlans, which applies asynchronously. When nothing is stored, the
 * object getters return empty objects or lists.
 */
package com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend.GetReferFriendData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend.GetReferFriendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo.PersonalInfoData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo.PersonalInfoResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignIn.LoginData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignIn.LoginResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignUp.SignupData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignUp.SignupModelClass;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SharedPreferencesManager {
    // 0 equals Context.MODE_PRIVATE, so the file is private to this app.
    private final int PRIVATE_MODE = 0;
    public static final String USER_LOGIN = "user_login";
    public static final String USER_SIGNUP = "user_signup";
    public static final String USER_APP_SETTING = "user_app_setting";
    public static final String USER_INFO = "user_info";
    public static final String SHOW_ADS = "show_ads";
    public static final String GET_PLAN_DETAILS = "get_Plan_Details";
    private final String TAG = SharedPreferencesManager.class.getSimpleName();
    // The instance returned by getInstance; it keeps whatever pref the last
    // initSharedPreferencesManager call bound.
    private static SharedPreferencesManager sessionManager;
    // Shared by all instances. serializeSpecialFloatingPointValues lets NaN and Infinity doubles
    // be written instead of making toJson throw.
    private static Gson gson;
    private Context _context;
    private SharedPreferences pref;
    // One editor reused by every setter except saveAllPlans; each put is followed directly by
    // commit.
    private SharedPreferences.Editor prefEditor;

    public static final String KEY_PURCHASED_DETAIL = "purchased_detail";
    public static final String KEY_IS_PURCHASED_AD_FREE = "is_purchased_ad_free";

    // The public constructor allows extra instances, and each has a null pref until its own init
    // call.
    public SharedPreferencesManager() {
    }

    public static SharedPreferencesManager getInstance() {
        if (sessionManager == null) {
            sessionManager = new SharedPreferencesManager();
        }
        return sessionManager;
    }

    private Gson getGsonInstance() {
        if (gson == null) {
            gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    // Returns 0 until setShowAdsCount has stored a value.
    public int getShowAdsCount() {
        return pref.getInt(SHOW_ADS, 0);
    }

    public void setShowAdsCount(int showAdsCount) {
        prefEditor.putInt(SHOW_ADS, showAdsCount);
        prefEditor.commit();
    }

    /**
     * @param _context provide context of current screen
     */

    public void initSharedPreferencesManager(Context _context) {
        // Because the file name is the package name, every instance, whatever Context it gets,
        // reads and writes the same file; calling this again just rebinds to that file.
        this._context = _context;
        pref = this._context.getSharedPreferences(this._context.getApplicationInfo().packageName, PRIVATE_MODE);
        prefEditor = pref.edit();
        // The freshly created editor has no changes, so this apply writes nothing.
        prefEditor.apply();
    }

    public void SetSignUP(SignupModelClass modelClass) {
        // The whole response wrapper is serialized, not only its data, and getSignUp unwraps it
        // later; commit writes synchronously and its boolean result is discarded.
        String json = getGsonInstance().toJson(modelClass);
        Log.i(TAG, "KeyAppUseDate changed to: " + json);
        prefEditor.putString(USER_SIGNUP, json);
        prefEditor.commit();
    }

    public SignupData getSignUp() {
        SignupModelClass modelClass = new SignupModelClass();
        String json = pref.getString(USER_SIGNUP, "");
        // TextUtils.isEmpty covers both null and ""; "null" is what Gson's toJson produces for a
        // null argument, so after SetSignUP(null) this getter returns an empty SignupData.
        if (TextUtils.isEmpty(json) || json.isEmpty() || json.equals("null")) {
            modelClass = new SignupModelClass();
        } else {
            // Stored text that is not valid JSON makes fromJson throw JsonSyntaxException, which
            // reaches the caller.
            modelClass = getGsonInstance().fromJson(json, SignupModelClass.class);
        }
        // When the stored wrapper has no data field, a new empty SignupData is returned, so
        // callers get an object even before any sign-up was saved.
        return modelClass.getData() != null ? modelClass.getData() : new SignupData();
    }

    public void SetLoginApi(LoginResponse modelClass) {
        String json = getGsonInstance().toJson(modelClass);
        Log.i(TAG, "KeyAppUseDate changed to: " + json);
        prefEditor.putString(USER_LOGIN, json);
        prefEditor.commit();
    }

    // Same missing-value handling as getSignUp, applied to the stored login response under
    // USER_LOGIN.
    public LoginData getLoginApi() {
        LoginResponse modelClass = new LoginResponse();
        String json = pref.getString(USER_LOGIN, "");
        if (TextUtils.isEmpty(json) || json.isEmpty() || json.equals("null")) {
            modelClass = new LoginResponse();
        } else {
            modelClass = getGsonInstance().fromJson(json, LoginResponse.class);
        }
        return modelClass.getData() != null ? modelClass.getData() : new LoginData();
    }

    public void SetUserInfoApi(PersonalInfoResponse modelClass) {
        String json = getGsonInstance().toJson(modelClass);
        Log.i(TAG, "KeyAppUseDate changed to: " + json);
        prefEditor.putString(USER_INFO, json);
        prefEditor.commit();
    }

    // Same unwrap-or-empty pattern, reading the personal info response stored under USER_INFO.
    public PersonalInfoData getUserInfoApi() {
        PersonalInfoResponse modelClass = new PersonalInfoResponse();
        String json = pref.getString(USER_INFO, "");
        if (TextUtils.isEmpty(json) || json.isEmpty() || json.equals("null")) {
            modelClass = new PersonalInfoResponse();
        } else {
            modelClass = getGsonInstance().fromJson(json, PersonalInfoResponse.class);
        }
        return modelClass.getData() != null ? modelClass.getData() : new PersonalInfoData();
    }

    public void SetAppSettingApi(AppHandleResponse modelClass) {
        String json = getGsonInstance().toJson(modelClass);
        Log.i(TAG, "KeyAppUseDate changed to: " + json);
        prefEditor.putString(USER_APP_SETTING, json);
        prefEditor.commit();
    }

    // Same unwrap-or-empty pattern, reading the app settings response stored under
    // USER_APP_SETTING.
    public AppHandleData getAppSettingApi() {
        AppHandleResponse modelClass = new AppHandleResponse();
        String json = pref.getString(USER_APP_SETTING, "");
        if (TextUtils.isEmpty(json) || json.isEmpty() || json.equals("null")) {
            modelClass = new AppHandleResponse();
        } else {
            modelClass = getGsonInstance().fromJson(json, AppHandleResponse.class);
        }
        return modelClass.getData() != null ? modelClass.getData() : new AppHandleData();
    }

    public void SetPlanDetails(ArrayList<PlanOptionData> planDetails) {
        // The list itself is serialized with no wrapper; a null list is stored as "null", and
        // getPlanDetails turns that back into an empty list.
        String json = getGsonInstance().toJson(planDetails);
        Log.i(TAG, "KeyAppUseDate changed to: " + json);
        prefEditor.putString(GET_PLAN_DETAILS, json);
        prefEditor.commit();
    }

    public ArrayList<PlanOptionData> getPlanDetails() {
        String json = pref.getString(GET_PLAN_DETAILS, "");
        ArrayList<PlanOptionData> planDetails = new ArrayList<>();
        if (!TextUtils.isEmpty(json) && !json.isEmpty() && !json.equals("null")) {
            // The anonymous TypeToken carries the element type PlanOptionData past erasure;
            // without it, Gson could not know to build PlanOptionData elements.
            planDetails = getGsonInstance().fromJson(json, new TypeToken<ArrayList<PlanOptionData>>() {
            }.getType());
        }
        return planDetails;
    }

    // A separate key from GET_PLAN_DETAILS, so saveAllPlans and SetPlanDetails keep two
    // independent lists.
    public static final String PLAN_LIST = "plan_list";

    public void saveAllPlans(ArrayList<PlanOptionData> planList) {
        // A new editor with apply: the value is visible to getAllPlan at once, while the disk
        // write happens in the background, unlike the commit used by the other setters.
        pref.edit()
                .putString(PLAN_LIST, getGsonInstance().toJson(planList))
                .apply();
    }

    public ArrayList<PlanOptionData> getAllPlan() {
        // The default here is null rather than "", and the isEmpty check treats both alike, giving
        // an empty list.
        String json = pref.getString(PLAN_LIST, null);
        ArrayList<PlanOptionData> planDetails = new ArrayList<>();
        if (!TextUtils.isEmpty(json) && !json.isEmpty() && !json.equals("null")) {
            planDetails = getGsonInstance().fromJson(
                    json,
                    new TypeToken<ArrayList<PlanOptionData>>() {
                    }.getType());
        }

        return planDetails;
    }

    public void SetReferUserApi(GetReferFriendResponse modelClass) {
        String json = getGsonInstance().toJson(modelClass);
        Log.i(TAG, "KeyAppUseDate changed to: " + json);
        // The key is a literal rather than a constant, and getReferUserApi must use the same
        // string.
        prefEditor.putString("get_refer_user", json);
        prefEditor.commit();
    }

    public GetReferFriendData getReferUserApi() {
        GetReferFriendResponse modelClass = new GetReferFriendResponse();
        String json = pref.getString("get_refer_user", "");
        if (TextUtils.isEmpty(json) || json.isEmpty() || json.equals("null")) {
            modelClass = new GetReferFriendResponse();
        } else {
            modelClass = getGsonInstance().fromJson(json, GetReferFriendResponse.class);
        }
        // Returns the stored referral data, or a new empty GetReferFriendData when the response
        // carries none.
        return modelClass.getData() != null ? modelClass.getData() : new GetReferFriendData();
    }

    public void setIsPurchaseAdFree(boolean isPurchase) {
        Log.i(TAG, "Purchase status changed to: " + isPurchase);
        prefEditor.putBoolean(KEY_IS_PURCHASED_AD_FREE, isPurchase);
        prefEditor.commit();
    }

    public boolean isPurchasedAdFree() {
        // True whenever Constants.CONST_FORCE_DISABLE_ADS is set, whatever was stored; otherwise
        // it returns the stored flag, which is false if never set.
        return Constants.CONST_FORCE_DISABLE_ADS || pref.getBoolean(KEY_IS_PURCHASED_AD_FREE, false);
    }

    public String getKeyPurchasedDetail() {
        // A raw string, not JSON, read back as "" when nothing was stored.
        return pref.getString(KEY_PURCHASED_DETAIL, "");
    }

    public void setKeyPurchasedDetail(String newPurchasedDetail) {
        Log.i(TAG, "newPurchasedDetail changed to: " + newPurchasedDetail);
        prefEditor.putString(KEY_PURCHASED_DETAIL, newPurchasedDetail);
        prefEditor.commit();
    }

    public static final String KEY_REMOVE_ADS_PURCHASE_DETAILS = "remove_ads_purchase_details";

    public String getRemoveAdsPurchaseDetails() {
        return pref.getString(KEY_REMOVE_ADS_PURCHASE_DETAILS, "");
    }

    public void setRemoveAdsPurchaseDetails(String newPurchasePriceDetails) {
        Log.i(TAG, "removeAdsPriceDetails changed to: " + newPurchasePriceDetails);
        prefEditor.putString(KEY_REMOVE_ADS_PURCHASE_DETAILS, newPurchasePriceDetails);
        prefEditor.commit();
    }

    public static final String KEY_BASIC_PRICE_DETAILS = "basic_price_details";

    // Each price tier keeps its detail string verbatim under its own key; the getters return ""
    // until the matching setter runs.
    public String getBasicPriceDetails() {
        return pref.getString(KEY_BASIC_PRICE_DETAILS, "");
    }


    public void setBasicPriceDetails(String newPurchasePriceDetails) {
        Log.i(TAG, "newMonthlyPriceDetails changed to: " + newPurchasePriceDetails);
        prefEditor.putString(KEY_BASIC_PRICE_DETAILS, newPurchasePriceDetails);
        prefEditor.commit();
    }

    public static final String KEY_STANDARD_PRICE_DETAILS = "standard_price_details";

    public String getStandardPriceDetails() {
        return pref.getString(KEY_STANDARD_PRICE_DETAILS, "");
    }


    public void setStandardPriceDetails(String newPurchasePriceDetails) {
        Log.i(TAG, "newSixMonthlyPriceDetails changed to: " + newPurchasePriceDetails);
        prefEditor.putString(KEY_STANDARD_PRICE_DETAILS, newPurchasePriceDetails);
        prefEditor.commit();
    }

    public static final String KEY_SILVER_PRICE_DETAILS = "silver_price_details";

    public String getSilverPriceDetails() {
        return pref.getString(KEY_SILVER_PRICE_DETAILS, "");
    }


    public void setSilverPriceDetails(String newPurchasePriceDetails) {
        Log.i(TAG, "newTwelveMonthlyPriceDetails changed to: " + newPurchasePriceDetails);
        prefEditor.putString(KEY_SILVER_PRICE_DETAILS, newPurchasePriceDetails);
        prefEditor.commit();
    }

    public static final String KEY_GOLD_PRICE_DETAILS = "gold_price_details";

    public String getGoldPriceDetails() {
        return pref.getString(KEY_GOLD_PRICE_DETAILS, "");
    }


    public void setGoldPriceDetails(String newPurchasePriceDetails) {
        Log.i(TAG, "newTwelveMonthlyPriceDetails changed to: " + newPurchasePriceDetails);
        prefEditor.putString(KEY_GOLD_PRICE_DETAILS, newPurchasePriceDetails);
        prefEditor.commit();
    }

    public static final String KEY_DIAMOND_PRICE_DETAILS = "diamond_price_details";

    public String getDiamondPriceDetails() {
        return pref.getString(KEY_DIAMOND_PRICE_DETAILS, "");
    }


    public void setDiamondPriceDetails(String newPurchasePriceDetails) {
        Log.i(TAG, "newTwelveMonthlyPriceDetails changed to: " + newPurchasePriceDetails);
        prefEditor.putString(KEY_DIAMOND_PRICE_DETAILS, newPurchasePriceDetails);
        prefEditor.commit();
    }

    public static final String SHOW_VIDEO = "show_video";

    public boolean getShowVideo() {
        // Returns true until a value has been stored with setShowVideo.
        return pref.getBoolean(SHOW_VIDEO, true);
    }

    public void setShowVideo(boolean value) {
        prefEditor.putBoolean(SHOW_VIDEO, value);
        prefEditor.commit();
    }
}
