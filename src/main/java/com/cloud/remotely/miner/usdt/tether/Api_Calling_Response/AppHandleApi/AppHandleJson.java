/*
 * Holds one decoded settings response: Gson fills each private field from the JSON key named in
 * its @SerializedName annotation, and the rest of the program reads the values back through plain
 * getters and setters. The boolean fields are on/off switches; every one except is_crypto_payment
 * and isQureka starts as true, so a response that leaves a key out keeps that switch on. The
 * String fields carry links, media addresses and a count, and stay null when their key is absent.
 * No method does more than read or write one field, apart from toString, which joins most of them
 * into a single debug line.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument one. That
 * runs the field initializers before any JSON value is written, and this order is what lets the
 * true defaults survive for keys the response omits.
 */
public class AppHandleJson {
    /**
     * Unlike the other boolean readers this one uses a get prefix. Gson ignores accessor names
     * entirely, so only the annotation on the field decides which JSON key lands here.
     */
    public boolean getIsCryptoPayment() {
        return isCryptoPayment;
    }

    public void setIsCryptoPayment(boolean isCryptoPayment) {
        this.isCryptoPayment = isCryptoPayment;
    }

    /**
     * Starts false, so this flag stays off unless the response explicitly sends true for
     * is_crypto_payment.
     */
    @SerializedName("is_crypto_payment")
    private boolean isCryptoPayment = false;

    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl(){
        return videoUrl;
    }

    /**
     * Key matching in Gson is exact and case-sensitive, so mixed spellings such as videoUrl and
     * Admob_Banner must match the server byte for byte. Renaming the Java field is harmless as
     * long as the annotation string is kept.
     */
    @SerializedName("videoUrl")
    private String videoUrl;
    public void setQurekaAdsNativeImage(String qurekaAdsNativeImage){
        this.qurekaAdsNativeImage = qurekaAdsNativeImage;
    }

    public String getQurekaAdsNativeImage(){
        return qurekaAdsNativeImage;
    }
    /**
     * Example: a response containing only {"Fb_Banner": false} leaves this field true, because
     * Gson overwrites just the fields whose keys are present.
     */
    @SerializedName("Admob_Banner")
    private boolean admobBanner = true;
    @SerializedName("qurekaAdsNativeImage")
    private String qurekaAdsNativeImage;
    public void setAdmobBanner(boolean admobBanner){
        this.admobBanner = admobBanner;
    }

    public boolean isAdmobBanner(){
        return admobBanner;
    }
    @SerializedName("Qureka_AppOpen")
    private boolean qurekaAppOpen = true;
    public void setQurekaAppOpen(boolean qurekaAppOpen){
        this.qurekaAppOpen = qurekaAppOpen;
    }

    public boolean isQurekaAppOpen(){
        return qurekaAppOpen;
    }
    @SerializedName("Qureka_Banner")
    private boolean qurekaBanner = true;
    public void setQurekaBanner(boolean qurekaBanner){
        this.qurekaBanner = qurekaBanner;
    }

    public boolean isQurekaBanner(){
        return qurekaBanner;
    }
    @SerializedName("Qureka_Interstitial")
    private boolean qurekaInterstitial = true;
    public void setQurekaInterstitial(boolean qurekaInterstitial){
        this.qurekaInterstitial = qurekaInterstitial;
    }

    public boolean isQurekaInterstitial(){
        return qurekaInterstitial;
    }
    @SerializedName("qurekaAdsNativeGif")
    private String qurekaAdsNativeGif;
    public void setQurekaAdsNativeGif(String qurekaAdsNativeGif){
        this.qurekaAdsNativeGif = qurekaAdsNativeGif;
    }

    public String getQurekaAdsNativeGif(){
        return qurekaAdsNativeGif;
    }
    @SerializedName("Applovin_Banner")
    private boolean applovinBanner = true;
    public void setApplovinBanner(boolean applovinBanner){
        this.applovinBanner = applovinBanner;
    }

    public boolean isApplovinBanner(){
        return applovinBanner;
    }
    @SerializedName("Fb_Banner")
    private boolean fbBanner = true;
    public void setFbBanner(boolean fbBanner){
        this.fbBanner = fbBanner;
    }

    public boolean isFbBanner(){
        return fbBanner;
    }
    /**
     * Has no initializer, so unlike its true-by-default neighbours it reads false when the
     * isQureka key is missing.
     */
    @SerializedName("isQureka")
    private boolean isQureka;
    /**
     * The pair setIsQureka/isIsQureka and the later pair setQureka/isQureka all touch this one
     * field, so a value written through either pair is seen through both.
     */
    public void setIsQureka(boolean isQureka){
        this.isQureka = isQureka;
    }

    public boolean isIsQureka(){
        return isQureka;
    }
    @SerializedName("Fb_Interstitial")
    private boolean fbInterstitial = true;
    public void setFbInterstitial(boolean fbInterstitial){
        this.fbInterstitial = fbInterstitial;
    }

    public boolean isFbInterstitial(){
        return fbInterstitial;
    }
    @SerializedName("Qureka_Native")
    private boolean qurekaNative = true;
    public void setQurekaNative(boolean qurekaNative){
        this.qurekaNative = qurekaNative;
    }

    public boolean isQurekaNative(){
        return qurekaNative;
    }
    /**
     * Image and Gif variants arrive under separate keys and are filled independently, so any of
     * them may be null while its partner is set.
     */
    @SerializedName("qurekaAdsInterstitialImage")
    private String qurekaAdsInterstitialImage;
    public void setQurekaAdsInterstitialImage(String qurekaAdsInterstitialImage){
        this.qurekaAdsInterstitialImage = qurekaAdsInterstitialImage;
    }

    public String getQurekaAdsInterstitialImage(){
        return qurekaAdsInterstitialImage;
    }
    @SerializedName("qurekaAdsInterstitialGif")
    private String qurekaAdsInterstitialGif;
    public void setQurekaAdsInterstitialGif(String qurekaAdsInterstitialGif){
        this.qurekaAdsInterstitialGif = qurekaAdsInterstitialGif;
    }

    public String getQurekaAdsInterstitialGif(){
        return qurekaAdsInterstitialGif;
    }
    @SerializedName("Qureka_SmallNative")
    private boolean qurekaSmallNative = true;
    public void setQurekaSmallNative(boolean qurekaSmallNative){
        this.qurekaSmallNative = qurekaSmallNative;
    }

    public boolean isQurekaSmallNative(){
        return qurekaSmallNative;
    }
    @SerializedName("Admob_SmallNative")
    private boolean admobSmallNative = true;
    public void setAdmobSmallNative(boolean admobSmallNative){
        this.admobSmallNative = admobSmallNative;
    }

    public boolean isAdmobSmallNative(){
        return admobSmallNative;
    }
    /**
     * Kept as the raw text the server sends. A caller that needs a number has to parse it itself
     * and must handle null when the key is absent, or a string that is not numeric.
     */
    @SerializedName("adsCount")
    private String adsCount;
    public void setAdsCount(String adsCount){
        this.adsCount = adsCount;
    }

    public String getAdsCount(){
        return adsCount;
    }
    @SerializedName("qurekaAds250Gif")
    private String qurekaAds250Gif;
    public void setQurekaAds250Gif(String qurekaAds250Gif){
        this.qurekaAds250Gif = qurekaAds250Gif;
    }

    public String getQurekaAds250Gif(){
        return qurekaAds250Gif;
    }
    @SerializedName("Fb_SmallNative")
    private boolean fbSmallNative = true;
    public void setFbSmallNative(boolean fbSmallNative){
        this.fbSmallNative = fbSmallNative;
    }

    public boolean isFbSmallNative(){
        return fbSmallNative;
    }
    @SerializedName("qurekaAds250Image")
    private String qurekaAds250Image;
    public void setQurekaAds250Image(String qurekaAds250Image){
        this.qurekaAds250Image = qurekaAds250Image;
    }

    public String getQurekaAds250Image(){
        return qurekaAds250Image;
    }
    /**
     * Like the other media String fields, this has no default and is null when the key is missing;
     * nothing in this class substitutes a fallback value.
     */
    @SerializedName("qurekaAdsOpenAppImage")
    private String qurekaAdsOpenAppImage;
    public void setQurekaAdsOpenAppImage(String qurekaAdsOpenAppImage){
        this.qurekaAdsOpenAppImage = qurekaAdsOpenAppImage;
    }

    public String getQurekaAdsOpenAppImage(){
        return qurekaAdsOpenAppImage;
    }
    @SerializedName("Applovin_Interstitial")
    private boolean applovinInterstitial = true;
    public void setApplovinInterstitial(boolean applovinInterstitial){
        this.applovinInterstitial = applovinInterstitial;
    }

    public boolean isApplovinInterstitial(){
        return applovinInterstitial;
    }
    /**
     * Gson looks this key up verbatim as Admob_RewordAds, so the annotation must keep that exact
     * spelling for the value to arrive.
     */
    @SerializedName("Admob_RewordAds")
    private boolean admobRewordAds = true;
    public void setAdmobRewordAds(boolean admobRewordAds){
        this.admobRewordAds = admobRewordAds;
    }

    public boolean isAdmobRewordAds(){
        return admobRewordAds;
    }
    @SerializedName("Fb_250rectangle")
    private boolean fb250rectangle = true;
    public void setFb250rectangle(boolean fb250rectangle){
        this.fb250rectangle = fb250rectangle;
    }

    public boolean isFb250rectangle(){
        return fb250rectangle;
    }
    @SerializedName("qurekaAdsOpenAppGif")
    private String qurekaAdsOpenAppGif;
    public void setQurekaAdsOpenAppGif(String qurekaAdsOpenAppGif){
        this.qurekaAdsOpenAppGif = qurekaAdsOpenAppGif;
    }

    public String getQurekaAdsOpenAppGif(){
        return qurekaAdsOpenAppGif;
    }
    @SerializedName("Admob_Interstitial")
    private boolean admobInterstitial = true;
    public void setAdmobInterstitial(boolean admobInterstitial){
        this.admobInterstitial = admobInterstitial;
    }

    public boolean isAdmobInterstitial(){
        return admobInterstitial;
    }
    @SerializedName("Applovin_Native")
    private boolean applovinNative = true;
    public void setApplovinNative(boolean applovinNative){
        this.applovinNative = applovinNative;
    }

    public boolean isApplovinNative(){
        return applovinNative;
    }
    @SerializedName("qurekaAdsBannerImage")
    private String qurekaAdsBannerImage;
    public void setQurekaAdsBannerImage(String qurekaAdsBannerImage){
        this.qurekaAdsBannerImage = qurekaAdsBannerImage;
    }

    public String getQurekaAdsBannerImage(){
        return qurekaAdsBannerImage;
    }
    @SerializedName("Admob_Native")
    private boolean admobNative = true;
    public void setAdmobNative(boolean admobNative){
        this.admobNative = admobNative;
    }

    public boolean isAdmobNative(){
        return admobNative;
    }
    /**
     * Null when the webUrl key is absent; this class passes it on unchecked, so any caller that
     * opens it must test for null first.
     */
    @SerializedName("webUrl")
    private String webUrl;
    public void setWebUrl(String webUrl){
        this.webUrl = webUrl;
    }

    public String getWebUrl(){
        return webUrl;
    }
    @SerializedName("Fb_Native")
    private boolean fbNative = true;
    public void setFbNative(boolean fbNative){
        this.fbNative = fbNative;
    }

    public boolean isFbNative(){
        return fbNative;
    }
    @SerializedName("qurekaAdsSmallNativeGif")
    private String qurekaAdsSmallNativeGif;
    public void setQurekaAdsSmallNativeGif(String qurekaAdsSmallNativeGif){
        this.qurekaAdsSmallNativeGif = qurekaAdsSmallNativeGif;
    }

    public String getQurekaAdsSmallNativeGif(){
        return qurekaAdsSmallNativeGif;
    }
    @SerializedName("Qureka_250rectangle")
    private boolean qureka250rectangle = true;
    public void setQureka250rectangle(boolean qureka250rectangle){
        this.qureka250rectangle = qureka250rectangle;
    }

    public boolean isQureka250rectangle(){
        return qureka250rectangle;
    }

    /**
     * Declared after the other fields, yet toString prints it first; the output order follows the
     * concatenation below, not the declaration order.
     */
    @SerializedName("termsLink")
    private String termsLink;

    public String getTermsLink() {
        return termsLink;
    }

    public void setTermsLink(String termsLink) {
        this.termsLink = termsLink;
    }

    /**
     * A second reader of the same field that isIsQureka returns, so the two always give the same
     * value.
     */
    public boolean isQureka() {
        return isQureka;
    }

    /**
     * Writes the same field as setIsQureka, so whichever of the two setters runs last decides the
     * value.
     */
    public void setQureka(boolean qureka) {
        isQureka = qureka;
    }

    /**
     * Joins the fields into one line for logging or debugging. isCryptoPayment and videoUrl are
     * not part of the output, so their values never appear in text built from this method.
     */
    @Override
    public String toString() {
        // Plain concatenation turns a null String into the word null inside the quotes, so a
        // missing link prints as termsLink='null' rather than an empty value.
        return "AppHandleJson{" +
                "termsLink='" + termsLink + '\'' +
                ", qurekaAdsNativeImage='" + qurekaAdsNativeImage + '\'' +
                ", admobBanner=" + admobBanner +
                ", qurekaAppOpen=" + qurekaAppOpen +
                ", qurekaBanner=" + qurekaBanner +
                ", qurekaInterstitial=" + qurekaInterstitial +
                ", qurekaAdsNativeGif='" + qurekaAdsNativeGif + '\'' +
                ", applovinBanner=" + applovinBanner +
                ", fbBanner=" + fbBanner +
                ", isQureka=" + isQureka +
                ", fbInterstitial=" + fbInterstitial +
                ", qurekaNative=" + qurekaNative +
                ", qurekaAdsInterstitialImage='" + qurekaAdsInterstitialImage + '\'' +
                ", qurekaAdsInterstitialGif='" + qurekaAdsInterstitialGif + '\'' +
                ", qurekaSmallNative=" + qurekaSmallNative +
                ", admobSmallNative=" + admobSmallNative +
                ", adsCount='" + adsCount + '\'' +
                ", qurekaAds250Gif='" + qurekaAds250Gif + '\'' +
                ", fbSmallNative=" + fbSmallNative +
                ", qurekaAds250Image='" + qurekaAds250Image + '\'' +
                ", qurekaAdsOpenAppImage='" + qurekaAdsOpenAppImage + '\'' +
                ", applovinInterstitial=" + applovinInterstitial +
                ", admobRewordAds=" + admobRewordAds +
                ", fb250rectangle=" + fb250rectangle +
                ", qurekaAdsOpenAppGif='" + qurekaAdsOpenAppGif + '\'' +
                ", admobInterstitial=" + admobInterstitial +
                ", applovinNative=" + applovinNative +
                ", qurekaAdsBannerImage='" + qurekaAdsBannerImage + '\'' +
                ", admobNative=" + admobNative +
                ", webUrl='" + webUrl + '\'' +
                ", fbNative=" + fbNative +
                ", qurekaAdsSmallNativeGif='" + qurekaAdsSmallNativeGif + '\'' +
                ", qureka250rectangle=" + qureka250rectangle +
                '}';
    }
}
