/*
 * Holds one app configuration record that Gson fills from a JSON response, with each field bound
 * to the JSON key named in its @SerializedName. The values fall into groups: contact and policy
 * strings, ad unit strings with per-network on/off switches, payment switches each paired with
 * merchant and salt strings, reward point counts, miner range strings, update flags and a nested
 * AppHandleJson object. Nothing is computed here, and every accessor returns or overwrites exactly
 * one field, so callers see whatever the server sent. Java serialization of a whole instance works
 * only if the nested json object is Serializable too.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson builds this through the implicit no-argument constructor, so field initializers run first.
 * Any key missing from the JSON then keeps its Java default: 0 for int, false for boolean, and
 * null for String and AppHandleJson.
 */
public class AppHandleData implements Serializable {

    /**
     * Gson reads int fields with nextInt, so a quoted number such as "7" also becomes 7. A
     * fractional value like 7.5, or one beyond int range, fails the whole parse with a
     * JsonSyntaxException instead of being truncated.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Stored exactly as received with no format check. An absent or null key leaves null, so any
     * code that displays or opens these strings has to handle null.
     */
    @SerializedName("support_email")
    @Expose
    private String supportEmail;

    @SerializedName("privacy_policy")
    @Expose
    private String privacyPolicy;

    @SerializedName("terms_and_condition")
    @Expose
    private String termsAndCondition;

    /**
     * This and the next four admob strings are plain ad unit text. A null means the key was absent
     * or null in the JSON, and nothing in the class rejects an empty string.
     */
    @SerializedName("admob_app_open")
    @Expose
    private String admobAppOpen;

    @SerializedName("admob_banner_ad")
    @Expose
    private String admobBannerAd;

    @SerializedName("admob_interstitial_ad")
    @Expose
    private String admobInterstitialAd;

    @SerializedName("admob_rewarded_video_ad")
    @Expose
    private String admobRewardedVideoAd;

    @SerializedName("admob_native_ad")
    @Expose
    private String admobNativeAd;

    /**
     * A per-network switch. The fb strings that follow are kept whatever this flag says, so
     * callers must check the switch themselves before using them.
     */
    @SerializedName("facebook_ads")
    @Expose
    private boolean facebookAds;

    @SerializedName("fb_native_banner_ad")
    @Expose
    private String fbNativeBannerAd;

    @SerializedName("fb_native_ad")
    @Expose
    private String fbNativeAd;

    @SerializedName("fb_rewarded_video_ad")
    @Expose
    private String fbRewardedVideoAd;

    @SerializedName("fb_banner_ad")
    @Expose
    private String fbBannerAd;

    @SerializedName("fb_medium_rectangle_250")
    @Expose
    private String fbMediumRectangle250;

    @SerializedName("fb_interstitial_ad")
    @Expose
    private String fbInterstitialAd;

    /**
     * The applovinAds switch and the five applovin strings below are set independently, like the
     * facebookAds group above.
     */
    @SerializedName("applovin_ads")
    @Expose
    private boolean applovinAds;

    /**
     * isShowAds() and isIsShowAds(), together with setShowAds and setIsShowAds, all read or write
     * this one field, so a change through either name shows up through the other.
     */
    @SerializedName("is_show_ads")
    @Expose
    private boolean isShowAds;

    @SerializedName("applovin_large_native_ad")
    @Expose
    private String applovinLargeNativeAd;

    @SerializedName("applovin_small_native_ad")
    @Expose
    private String applovinSmallNativeAd;

    @SerializedName("applovin_medium_banner_ad")
    @Expose
    private String applovinMediumBannerAd;

    @SerializedName("applovin_interstitial_ad")
    @Expose
    private String applovinInterstitialAd;

    @SerializedName("applovin_rewarded_video_ad")
    @Expose
    private String applovinRewardedVideoAd;

    /**
     * The upi switch and upiMerchant are separate fields. Setting upi to true does not require a
     * merchant value, and the merchant string can still be null.
     */
    @SerializedName("upi")
    @Expose
    private boolean upi;

    @SerializedName("upi_merchant")
    @Expose
    private String upiMerchant;

    /**
     * paymentGateway and outsideIndia are independent booleans. Nothing in this class ties them to
     * the per-provider switches below, so any precedence among them is decided by the callers.
     */
    @SerializedName("payment_gateway")
    @Expose
    private boolean paymentGateway;

    @SerializedName("outside_india")
    @Expose
    private boolean outsideIndia;

    /**
     * Each provider group below has the same shape: a boolean switch followed by a merchant-key
     * string and a solt-key string. None of the three depends on the others when parsed.
     */
    @SerializedName("paytm")
    @Expose
    private boolean paytm;

    @SerializedName("paytm_merchant_key")
    @Expose
    private String paytmMerchantKey;

    /**
     * The merchant and solt strings of a provider have no pairing check, so one can be null while
     * the other is set.
     */
    @SerializedName("paytm_solt_key")
    @Expose
    private String paytmSoltKey;

    @SerializedName("payu_old")
    @Expose
    private boolean payuOld;

    @SerializedName("payu_old_merchant_key")
    @Expose
    private String payuOldMerchantKey;

    @SerializedName("payu_old_solt_key")
    @Expose
    private String payuOldSoltKey;

    @SerializedName("payu_new")
    @Expose
    private boolean payuNew;

    @SerializedName("payu_new_merchant_key")
    @Expose
    private String payuNewMerchantKey;

    @SerializedName("payu_new_solt_key")
    @Expose
    private String payuNewSoltKey;

    @SerializedName("razor_pay")
    @Expose
    private boolean razorPay;

    @SerializedName("razor_merchant_key")
    @Expose
    private String razorMerchantKey;

    @SerializedName("razor_solt_key")
    @Expose
    private String razorSoltKey;

    @SerializedName("cash_free")
    @Expose
    private boolean cashFree;

    @SerializedName("cash_merchant_key")
    @Expose
    private String cashMerchantKey;

    @SerializedName("cash_solt_key")
    @Expose
    private String cashSoltKey;

    /**
     * Declared boolean, so the JSON value must be true or false. Gson also accepts a string and
     * runs Boolean.parseBoolean on it, which turns any text other than "true" (ignoring case), for
     * example "abc", into false.
     */
    @SerializedName("admob_ads_id")
    @Expose
    private boolean admobAdsId;

    @SerializedName("isTestAd")
    @Expose
    private boolean isTestAd;

    /**
     * showAllWorld, isAccountDelete and isAppRemove are plain flags. A missing key leaves each one
     * false.
     */
    @SerializedName("show_all_world")
    @Expose
    private boolean showAllWorld;

    @SerializedName("is_account_delete")
    @Expose
    private boolean isAccountDelete;

    @SerializedName("isAppRemove")
    @Expose
    private boolean isAppRemove;

    /**
     * Exposed through both isAdmobAndFBMeditation() and isIsAdmobAndFBMeditation(), which return
     * this same field.
     */
    @SerializedName("isAdmobAndFBMeditation")
    @Expose
    private boolean isAdmobAndFBMeditation;

    /**
     * Point counts are plain ints, and nothing here rejects zero or negative values. A JSON value
     * of 2.5 fails parsing rather than being rounded down to 2.
     */
    @SerializedName("sender_reward_point")
    @Expose
    private int senderRewardPoint;

    @SerializedName("receiver_reward_point")
    @Expose
    private int receiverRewardPoint;

    /**
     * Kept as a String even though it carries a numeric bound. Gson's string adapter accepts
     * number tokens, so a JSON 10 is stored as "10". Callers must parse it and handle null or
     * non-numeric text.
     */
    @SerializedName("active_miner_min")
    @Expose
    private String activeMinerMin;

    /**
     * Stored independently of activeMinerMin. No ordering is checked, so a min of "50" with a max
     * of "10" is accepted as is.
     */
    @SerializedName("active_miner_max")
    @Expose
    private String activeMinerMax;

    /**
     * The upiApi switch and the token, merchant key and callback URL below it are separate fields.
     * Any of the strings can be null while the switch is true.
     */
    @SerializedName("upi_api")
    @Expose
    private boolean upiApi;

    @SerializedName("upi_api_token")
    @Expose
    private String upiApiToken;

    @SerializedName("upi_api_merchant_key")
    @Expose
    private String upiApiMerchantKey;

    @SerializedName("upi_api_call_back_url")
    @Expose
    private String upiApiCallBackUrl;

    /**
     * Reachable through isShowFailPurchase() and isIsShowFailPurchase(), plus two matching
     * setters, all aliasing this field.
     */
    @SerializedName("isShowFailPurchase")
    @Expose
    private boolean isShowFailPurchase;

    @SerializedName("isShowPurchaseEntryInFirebase")
    @Expose
    private boolean isShowPurchaseEntryInFirebase;

    @SerializedName("in_app_purchase")
    @Expose
    private boolean inAppPurchase;

    /**
     * appUpdate and app_update_type_immediate are independent flags. The immediate flag can be
     * true while appUpdate is false, and callers decide how to combine them.
     */
    @SerializedName("app_update")
    @Expose
    private boolean appUpdate;

    /**
     * The explicit false equals the Java default. It stays in effect when the key is absent,
     * because Gson runs field initializers through the no-argument constructor.
     */
    @SerializedName("app_update_type_immediate")
    @Expose
    private boolean app_update_type_immediate = false;

    /**
     * Gson parses this nested object recursively into an AppHandleJson. If the key is missing or
     * null, the field stays null.
     */
    @SerializedName("json")
    @Expose
    private AppHandleJson json;

    /**
     * Returns the stored reference itself, so changes made through it change this record. It can
     * be null, as described at the field.
     */
    public AppHandleJson getJson() {
        return json;
    }

    public void setJson(AppHandleJson json) {
        this.json = json;
    }

    /**
     * Pairs with isIsShowFailPurchase(). Both return the same field, so either name can be used
     * interchangeably.
     */
    public boolean isShowFailPurchase() {
        return isShowFailPurchase;
    }

    public void setShowFailPurchase(boolean isShowFailPurchase) {
        this.isShowFailPurchase = isShowFailPurchase;
    }

    /**
     * Same field as isIsAdmobAndFBMeditation(). Writing through setAdmobAndFBMeditation or
     * setIsAdmobAndFBMeditation has the same effect.
     */
    public boolean isAdmobAndFBMeditation() {
        return isAdmobAndFBMeditation;
    }

    public void setAdmobAndFBMeditation(boolean isAdmobAndFBMeditation) {
        this.isAdmobAndFBMeditation = isAdmobAndFBMeditation;
    }

    /**
     * Aliases isIsAccountDelete(). Both getters return the one isAccountDelete field.
     */
    public boolean isAccountDelete() {
        return isAccountDelete;
    }

    public void setAccountDelete(boolean isAccountDelete) {
        this.isAccountDelete = isAccountDelete;
    }

    /**
     * Aliases isIsShowAds(). Both getters return the same boolean.
     */
    public boolean isShowAds() {
        return isShowAds;
    }

    public void setShowAds(boolean isShowAds) {
        this.isShowAds = isShowAds;
    }

    /**
     * Aliases isIsAppRemove(). Both getters return the same boolean.
     */
    public boolean isAppRemove() {
        return isAppRemove;
    }

    public void setAppRemove(boolean isAppRemove) {
        this.isAppRemove = isAppRemove;
    }

    /**
     * Aliases isIsShowPurchaseEntryInFirebase(). Both getters read the same field.
     */
    public boolean isShowPurchaseEntryInFirebase() {
        return isShowPurchaseEntryInFirebase;
    }

    public void setShowPurchaseEntryInFirebase(boolean isShowPurchaseEntryInFirebase) {
        this.isShowPurchaseEntryInFirebase = isShowPurchaseEntryInFirebase;
    }

    /**
     * Aliases isIsTestAd(). Both getters read the same field.
     */
    public boolean isTestAd() {
        return isTestAd;
    }

    public void setTestAd(boolean isTestAd) {
        this.isTestAd = isTestAd;
    }

    /**
     * Unlike the is-prefixed flags, this field has only one getter and one setter.
     */
    public boolean isInAppPurchase() {
        return inAppPurchase;
    }

    public void setInAppPurchase(boolean inAppPurchase) {
        this.inAppPurchase = inAppPurchase;
    }

    /**
     * Second getter name for isShowFailPurchase. It returns exactly what isShowFailPurchase()
     * returns.
     */
    public boolean isIsShowFailPurchase() {
        return isShowFailPurchase;
    }

    public void setIsShowFailPurchase(boolean isShowFailPurchase) {
        this.isShowFailPurchase = isShowFailPurchase;
    }

    /**
     * Setters throughout the class assign without validation. Passing null stores null, and the
     * matching getter later returns that null.
     */
    public String getFbNativeBannerAd() {
        return fbNativeBannerAd;
    }

    public void setFbNativeBannerAd(String fbNativeBannerAd) {
        this.fbNativeBannerAd = fbNativeBannerAd;
    }

    public String getFbRewardedVideoAd() {
        return fbRewardedVideoAd;
    }

    public void setFbRewardedVideoAd(String fbRewardedVideoAd) {
        this.fbRewardedVideoAd = fbRewardedVideoAd;
    }

    public String getAdmobAppOpen() {
        return admobAppOpen;
    }

    public void setAdmobAppOpen(String admobAppOpen) {
        this.admobAppOpen = admobAppOpen;
    }

    /**
     * Returned as stored. A negative or zero count from the JSON reaches callers unchanged.
     */
    public int getReceiverRewardPoint() {
        return receiverRewardPoint;
    }

    public void setReceiverRewardPoint(int receiverRewardPoint) {
        this.receiverRewardPoint = receiverRewardPoint;
    }

    public boolean isOutsideIndia() {
        return outsideIndia;
    }

    public void setOutsideIndia(boolean outsideIndia) {
        this.outsideIndia = outsideIndia;
    }

    /**
     * Returns 0 when the response had no id key, which cannot be told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Second getter name for isAdmobAndFBMeditation. It returns the same field.
     */
    public boolean isIsAdmobAndFBMeditation() {
        return isAdmobAndFBMeditation;
    }

    public void setIsAdmobAndFBMeditation(boolean isAdmobAndFBMeditation) {
        this.isAdmobAndFBMeditation = isAdmobAndFBMeditation;
    }

    public String getAdmobBannerAd() {
        return admobBannerAd;
    }

    public void setAdmobBannerAd(String admobBannerAd) {
        this.admobBannerAd = admobBannerAd;
    }

    public String getUpiMerchant() {
        return upiMerchant;
    }

    public void setUpiMerchant(String upiMerchant) {
        this.upiMerchant = upiMerchant;
    }

    public String getPayuOldMerchantKey() {
        return payuOldMerchantKey;
    }

    public void setPayuOldMerchantKey(String payuOldMerchantKey) {
        this.payuOldMerchantKey = payuOldMerchantKey;
    }

    public boolean isPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(boolean paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getPaytmSoltKey() {
        return paytmSoltKey;
    }

    public void setPaytmSoltKey(String paytmSoltKey) {
        this.paytmSoltKey = paytmSoltKey;
    }

    public String getAdmobRewardedVideoAd() {
        return admobRewardedVideoAd;
    }

    public void setAdmobRewardedVideoAd(String admobRewardedVideoAd) {
        this.admobRewardedVideoAd = admobRewardedVideoAd;
    }

    public String getPayuNewMerchantKey() {
        return payuNewMerchantKey;
    }

    public void setPayuNewMerchantKey(String payuNewMerchantKey) {
        this.payuNewMerchantKey = payuNewMerchantKey;
    }

    public boolean isUpi() {
        return upi;
    }

    public void setUpi(boolean upi) {
        this.upi = upi;
    }

    public boolean isApplovinAds() {
        return applovinAds;
    }

    public void setApplovinAds(boolean applovinAds) {
        this.applovinAds = applovinAds;
    }

    public String getCashMerchantKey() {
        return cashMerchantKey;
    }

    public void setCashMerchantKey(String cashMerchantKey) {
        this.cashMerchantKey = cashMerchantKey;
    }

    public String getFbMediumRectangle250() {
        return fbMediumRectangle250;
    }

    public void setFbMediumRectangle250(String fbMediumRectangle250) {
        this.fbMediumRectangle250 = fbMediumRectangle250;
    }

    /**
     * Second getter name for isAccountDelete. It returns the same field.
     */
    public boolean isIsAccountDelete() {
        return isAccountDelete;
    }

    public void setIsAccountDelete(boolean isAccountDelete) {
        this.isAccountDelete = isAccountDelete;
    }

    public String getApplovinSmallNativeAd() {
        return applovinSmallNativeAd;
    }

    public void setApplovinSmallNativeAd(String applovinSmallNativeAd) {
        this.applovinSmallNativeAd = applovinSmallNativeAd;
    }

    public String getApplovinMediumBannerAd() {
        return applovinMediumBannerAd;
    }

    public void setApplovinMediumBannerAd(String applovinMediumBannerAd) {
        this.applovinMediumBannerAd = applovinMediumBannerAd;
    }

    public String getAdmobNativeAd() {
        return admobNativeAd;
    }

    public void setAdmobNativeAd(String admobNativeAd) {
        this.admobNativeAd = admobNativeAd;
    }

    public String getPayuNewSoltKey() {
        return payuNewSoltKey;
    }

    public void setPayuNewSoltKey(String payuNewSoltKey) {
        this.payuNewSoltKey = payuNewSoltKey;
    }

    public String getApplovinRewardedVideoAd() {
        return applovinRewardedVideoAd;
    }

    public void setApplovinRewardedVideoAd(String applovinRewardedVideoAd) {
        this.applovinRewardedVideoAd = applovinRewardedVideoAd;
    }

    public boolean isUpiApi() {
        return upiApi;
    }

    public void setUpiApi(boolean upiApi) {
        this.upiApi = upiApi;
    }

    public String getAdmobInterstitialAd() {
        return admobInterstitialAd;
    }

    public void setAdmobInterstitialAd(String admobInterstitialAd) {
        this.admobInterstitialAd = admobInterstitialAd;
    }

    public int getSenderRewardPoint() {
        return senderRewardPoint;
    }

    public void setSenderRewardPoint(int senderRewardPoint) {
        this.senderRewardPoint = senderRewardPoint;
    }

    public String getFbBannerAd() {
        return fbBannerAd;
    }

    public void setFbBannerAd(String fbBannerAd) {
        this.fbBannerAd = fbBannerAd;
    }

    public String getFbInterstitialAd() {
        return fbInterstitialAd;
    }

    public void setFbInterstitialAd(String fbInterstitialAd) {
        this.fbInterstitialAd = fbInterstitialAd;
    }

    public boolean isRazorPay() {
        return razorPay;
    }

    public void setRazorPay(boolean razorPay) {
        this.razorPay = razorPay;
    }

    public String getCashSoltKey() {
        return cashSoltKey;
    }

    public void setCashSoltKey(String cashSoltKey) {
        this.cashSoltKey = cashSoltKey;
    }

    /**
     * Returns the raw string, for example "10", or null. Converting it to a number is left to the
     * caller.
     */
    public String getActiveMinerMax() {
        return activeMinerMax;
    }

    public void setActiveMinerMax(String activeMinerMax) {
        this.activeMinerMax = activeMinerMax;
    }

    public String getRazorMerchantKey() {
        return razorMerchantKey;
    }

    public void setRazorMerchantKey(String razorMerchantKey) {
        this.razorMerchantKey = razorMerchantKey;
    }

    public String getUpiApiCallBackUrl() {
        return upiApiCallBackUrl;
    }

    public void setUpiApiCallBackUrl(String upiApiCallBackUrl) {
        this.upiApiCallBackUrl = upiApiCallBackUrl;
    }

    public boolean isFacebookAds() {
        return facebookAds;
    }

    public void setFacebookAds(boolean facebookAds) {
        this.facebookAds = facebookAds;
    }

    /**
     * Second getter name for isShowAds. It returns the same field.
     */
    public boolean isIsShowAds() {
        return isShowAds;
    }

    public void setIsShowAds(boolean isShowAds) {
        this.isShowAds = isShowAds;
    }

    public boolean isCashFree() {
        return cashFree;
    }

    public void setCashFree(boolean cashFree) {
        this.cashFree = cashFree;
    }

    public String getUpiApiMerchantKey() {
        return upiApiMerchantKey;
    }

    public void setUpiApiMerchantKey(String upiApiMerchantKey) {
        this.upiApiMerchantKey = upiApiMerchantKey;
    }

    /**
     * Second getter name for isAppRemove. It returns the same field.
     */
    public boolean isIsAppRemove() {
        return isAppRemove;
    }

    public void setIsAppRemove(boolean isAppRemove) {
        this.isAppRemove = isAppRemove;
    }

    /**
     * Second getter name for isShowPurchaseEntryInFirebase. It returns the same field.
     */
    public boolean isIsShowPurchaseEntryInFirebase() {
        return isShowPurchaseEntryInFirebase;
    }

    public void setIsShowPurchaseEntryInFirebase(boolean isShowPurchaseEntryInFirebase) {
        this.isShowPurchaseEntryInFirebase = isShowPurchaseEntryInFirebase;
    }

    public String getPaytmMerchantKey() {
        return paytmMerchantKey;
    }

    public void setPaytmMerchantKey(String paytmMerchantKey) {
        this.paytmMerchantKey = paytmMerchantKey;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    /**
     * Returns the raw string or null, as with getActiveMinerMax. No parsing or range check happens
     * here.
     */
    public String getActiveMinerMin() {
        return activeMinerMin;
    }

    public void setActiveMinerMin(String activeMinerMin) {
        this.activeMinerMin = activeMinerMin;
    }

    public boolean isShowAllWorld() {
        return showAllWorld;
    }

    public void setShowAllWorld(boolean showAllWorld) {
        this.showAllWorld = showAllWorld;
    }

    public boolean isPayuOld() {
        return payuOld;
    }

    public void setPayuOld(boolean payuOld) {
        this.payuOld = payuOld;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getApplovinLargeNativeAd() {
        return applovinLargeNativeAd;
    }

    public void setApplovinLargeNativeAd(String applovinLargeNativeAd) {
        this.applovinLargeNativeAd = applovinLargeNativeAd;
    }

    public String getFbNativeAd() {
        return fbNativeAd;
    }

    public void setFbNativeAd(String fbNativeAd) {
        this.fbNativeAd = fbNativeAd;
    }

    public boolean isPayuNew() {
        return payuNew;
    }

    public void setPayuNew(boolean payuNew) {
        this.payuNew = payuNew;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getApplovinInterstitialAd() {
        return applovinInterstitialAd;
    }

    public void setApplovinInterstitialAd(String applovinInterstitialAd) {
        this.applovinInterstitialAd = applovinInterstitialAd;
    }

    public String getUpiApiToken() {
        return upiApiToken;
    }

    public void setUpiApiToken(String upiApiToken) {
        this.upiApiToken = upiApiToken;
    }

    public boolean isPaytm() {
        return paytm;
    }

    public void setPaytm(boolean paytm) {
        this.paytm = paytm;
    }

    /**
     * Returns a boolean, not an id string. See the field for how a non-boolean JSON value ends up
     * false.
     */
    public boolean isAdmobAdsId() {
        return admobAdsId;
    }

    public void setAdmobAdsId(boolean admobAdsId) {
        this.admobAdsId = admobAdsId;
    }

    /**
     * Second getter name for isTestAd. It returns the same field.
     */
    public boolean isIsTestAd() {
        return isTestAd;
    }

    public void setIsTestAd(boolean isTestAd) {
        this.isTestAd = isTestAd;
    }

    public String getPayuOldSoltKey() {
        return payuOldSoltKey;
    }

    public void setPayuOldSoltKey(String payuOldSoltKey) {
        this.payuOldSoltKey = payuOldSoltKey;
    }

    public String getRazorSoltKey() {
        return razorSoltKey;
    }

    public void setRazorSoltKey(String razorSoltKey) {
        this.razorSoltKey = razorSoltKey;
    }

    public boolean isAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(boolean appUpdate) {
        this.appUpdate = appUpdate;
    }

    /**
     * Returns false when the key is absent, per the field initializer.
     */
    public boolean isApp_update_type_immediate() {
        return app_update_type_immediate;
    }

    public void setApp_update_type_immediate(boolean app_update_type_immediate) {
        this.app_update_type_immediate = app_update_type_immediate;
    }

    /**
     * Builds a one-line dump of every field. String fields are wrapped in single quotes, so a null
     * string shows as 'null' with the quotes, while primitives appear bare, for example id=3 or
     * upi=true.
     */
    @Override
    public String toString() {
        // Fields are listed in an order unrelated to their declarations. The json entry uses
        // AppHandleJson's own toString through string concatenation, which prints a bare null when
        // that object is absent.
        return "AppHandleData{" +
                "inAppPurchase=" + inAppPurchase +
                ", isShowFailPurchase=" + isShowFailPurchase +
                ", fbNativeBannerAd='" + fbNativeBannerAd + '\'' +
                ", fbRewardedVideoAd='" + fbRewardedVideoAd + '\'' +
                ", admobAppOpen='" + admobAppOpen + '\'' +
                ", receiverRewardPoint=" + receiverRewardPoint +
                ", outsideIndia=" + outsideIndia +
                ", id=" + id +
                ", isAdmobAndFBMeditation=" + isAdmobAndFBMeditation +
                ", admobBannerAd='" + admobBannerAd + '\'' +
                ", upiMerchant='" + upiMerchant + '\'' +
                ", payuOldMerchantKey='" + payuOldMerchantKey + '\'' +
                ", paymentGateway=" + paymentGateway +
                ", paytmSoltKey='" + paytmSoltKey + '\'' +
                ", admobRewardedVideoAd='" + admobRewardedVideoAd + '\'' +
                ", payuNewMerchantKey='" + payuNewMerchantKey + '\'' +
                ", upi=" + upi +
                ", applovinAds=" + applovinAds +
                ", cashMerchantKey='" + cashMerchantKey + '\'' +
                ", fbMediumRectangle250='" + fbMediumRectangle250 + '\'' +
                ", isAccountDelete=" + isAccountDelete +
                ", applovinSmallNativeAd='" + applovinSmallNativeAd + '\'' +
                ", applovinMediumBannerAd='" + applovinMediumBannerAd + '\'' +
                ", admobNativeAd='" + admobNativeAd + '\'' +
                ", payuNewSoltKey='" + payuNewSoltKey + '\'' +
                ", applovinRewardedVideoAd='" + applovinRewardedVideoAd + '\'' +
                ", upiApi=" + upiApi +
                ", admobInterstitialAd='" + admobInterstitialAd + '\'' +
                ", senderRewardPoint=" + senderRewardPoint +
                ", fbBannerAd='" + fbBannerAd + '\'' +
                ", fbInterstitialAd='" + fbInterstitialAd + '\'' +
                ", razorPay=" + razorPay +
                ", cashSoltKey='" + cashSoltKey + '\'' +
                ", activeMinerMax='" + activeMinerMax + '\'' +
                ", razorMerchantKey='" + razorMerchantKey + '\'' +
                ", upiApiCallBackUrl='" + upiApiCallBackUrl + '\'' +
                ", facebookAds=" + facebookAds +
                ", isShowAds=" + isShowAds +
                ", cashFree=" + cashFree +
                ", upiApiMerchantKey='" + upiApiMerchantKey + '\'' +
                ", isAppRemove=" + isAppRemove +
                ", isShowPurchaseEntryInFirebase=" + isShowPurchaseEntryInFirebase +
                ", paytmMerchantKey='" + paytmMerchantKey + '\'' +
                ", termsAndCondition='" + termsAndCondition + '\'' +
                ", activeMinerMin='" + activeMinerMin + '\'' +
                ", showAllWorld=" + showAllWorld +
                ", payuOld=" + payuOld +
                ", supportEmail='" + supportEmail + '\'' +
                ", applovinLargeNativeAd='" + applovinLargeNativeAd + '\'' +
                ", fbNativeAd='" + fbNativeAd + '\'' +
                ", payuNew=" + payuNew +
                ", privacyPolicy='" + privacyPolicy + '\'' +
                ", applovinInterstitialAd='" + applovinInterstitialAd + '\'' +
                ", upiApiToken='" + upiApiToken + '\'' +
                ", paytm=" + paytm +
                ", admobAdsId=" + admobAdsId +
                ", isTestAd=" + isTestAd +
                ", payuOldSoltKey='" + payuOldSoltKey + '\'' +
                ", razorSoltKey='" + razorSoltKey + '\'' +
                ", appUpdate=" + appUpdate +
                ", app_update_type_immediate=" + app_update_type_immediate +
                ", json=" + json +
                '}';
    }
}
