/*
 * Central store of app-wide values: the app id, base URLs and relative endpoint paths for server
 * calls, share and store links, plan identifiers and list sizes. Besides final constants it holds
 * mutable public statics, such as SOCKET_URL, CURRENT_POINT, CURRENT_PLAN and PLAN_EXPIRE_TIME,
 * that any class can overwrite at run time. They act as shared global state with no
 * synchronization.
 */
package com.cloud.remotely.miner.usdt.tether.Utils;

public class Constants {

    public static final int APP_ID = 4;
    public static final String CONST_PRIVACY_POLICY = "";


    /**
     * Not final, so these base addresses can be assigned at run time; the endpoint names below are
     * relative paths.
     */
    public static String BASE_URL = "",
            BASE_URL_USER_DELETE = "",
            BASE_URL_PLAN = "",
            BASE_URL_REFERRAL_HISTORY = "";

    //endpoints
    public static final String USER_INFO = "user_info";
    public static final String USER_INFO_EDIT = "user_info_edit";
    public static final String PAYMENT_HISTORY = "crypto_payment_history";
    public static final String WITHDRAWAL_HISTORY = "get-withdraw-history";
    public static final String WITHDRAWAL = "withdraw-point";
    public static final String LOGIN = "login";
    public static final String SING = "signup";
    public static final String CRYPTO = "crypto/v0";
    public static final String CRYPTO_SEND = "crypto-send/v0";
    public static final String GET_PLAN = "plans";
    public static final String CREATE = "create";
    /**
     * The {id} segment is a placeholder to be filled with the user's id when the call is made.
     */
    public static final String DELETE_USER = "delete/{id}";
    public static final String GET_CURRENT_PLAN = "get-current-plan";
    public static final String SET_CURRENT_PLAN = "add";
    public static final String REFER_USER = "refer_user";
    public static final String GET_REFER_USER = "get_refer_user";
    public static final String ADD_REFER_USER = "add-referral";
    public static final String APP_SETTING = "app_setting";

    public static String SOCKET_URL = "";

    /**
     * Mutable session values that any code may read or overwrite.
     */
    public static Double CURRENT_POINT = 0.0;
    public static long HASH_RATE_SPEED = 1;
    public static int CURRENT_PLAN = 0;
    public static long PLAN_EXPIRE_TIME = 0;
    public static int CURRENT_PLAN_ID = 11;
    public static String CURRENT_PLAN_SHOW = "";
    public static String UPI_API = "";

    //browser url
    public static final String SHARE_LINK = "https://play.google.com/store/apps/details?id=";
    public static final String googlePlayStorePendingPurchaseLink = "https://play.google.com/store/account/orderhistory";
    public static final String GMAIL_MESSAGE_TYPE = "message/rfc822";
    public static final String GMAIL_GOOGLE_PACKAGE_NAME = "com.google.android.gm";
    public static final int TYPE_REFRESH = -11;

    public static final int INA_PURCHASE_CATEGORY_ID = 1,
            INDIA_PURCHASE_CATEGORY_ID = 2;

    /**
     * Run-time switches left non-final, so any code can flip them.
     */
    public static boolean CONST_FORCE_PURCHASE_CONSUME = false;
    public static boolean CONST_FORCE_DISABLE_ADS = false;

    /**
     * SET_FREE_PLAN sits outside the 1 to 5 range used by the five named plan ids.
     */
    public static final int SET_FREE_PLAN = 36;
    public static final int BRONZE_PLAN = 1;
    public static final int SILVER_PLAN = 2;
    public static final int GOLD_PLAN = 3;
    public static final int PLATINUM_PLAN = 4;
    public static final int DIAMOND_PLAN = 5;

    /**
     * The threshold of 40 is below the total count of 60.
     */
    public static final int TOTAL_ITEM_COUNT = 60;
    public static final int TOTAL_ITEM_THRESHOULD = 40;
}
