// Stand-in for the ad library's config manager: keeps the ad settings it is given; no ads are loaded.
package com.add.ads.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdsConfigManagerAdsLib {

    private static AdsConfigManagerAdsLib instance;

    private Context context;
    private final Map<String, Object> config = new HashMap<>();

    private AdsConfigManagerAdsLib() {
    }

    public static synchronized AdsConfigManagerAdsLib getInstance() {
        if (instance == null) {
            instance = new AdsConfigManagerAdsLib();
        }
        return instance;
    }

    public void initObAdMobConfigManager(Context context) {
        this.context = context;
    }

    private AdsConfigManagerAdsLib put(String name, Object value) {
        config.put(name, value);
        return this;
    }

    public AdsConfigManagerAdsLib setFbInterstitialAdId(String value) {
        return put("FbInterstitialAdId", value);
    }

    public AdsConfigManagerAdsLib setFbNativeAdId(String value) {
        return put("FbNativeAdId", value);
    }

    public AdsConfigManagerAdsLib setFbNativeBannerAdId(String value) {
        return put("FbNativeBannerAdId", value);
    }

    public AdsConfigManagerAdsLib setFbNativeBanner250Id(String value) {
        return put("FbNativeBanner250Id", value);
    }

    public AdsConfigManagerAdsLib setAdmobBannerAdId(String value) {
        return put("AdmobBannerAdId", value);
    }

    public AdsConfigManagerAdsLib setAdmobNativeAdId(String value) {
        return put("AdmobNativeAdId", value);
    }

    public AdsConfigManagerAdsLib setAdmobInterstitialAdId(String value) {
        return put("AdmobInterstitialAdId", value);
    }

    public AdsConfigManagerAdsLib setAdmobRewordAdsId(String value) {
        return put("AdmobRewordAdsId", value);
    }

    public AdsConfigManagerAdsLib setApplovinInterstitialAdID(String value) {
        return put("ApplovinInterstitialAdID", value);
    }

    public AdsConfigManagerAdsLib setApplovinMediumBannerAdId(String value) {
        return put("ApplovinMediumBannerAdId", value);
    }

    public AdsConfigManagerAdsLib setApplovinSmallNativeAdId(String value) {
        return put("ApplovinSmallNativeAdId", value);
    }

    public AdsConfigManagerAdsLib setQurekaAdsLink(String value) {
        return put("QurekaAdsLink", value);
    }

    public AdsConfigManagerAdsLib settingAdsCount(int value) {
        return put("AdsCount", value);
    }

    public AdsConfigManagerAdsLib setIsAdsShow(boolean value) {
        return put("IsAdsShow", value);
    }

    public AdsConfigManagerAdsLib setIsTestAds(boolean value) {
        return put("IsTestAds", value);
    }

    public AdsConfigManagerAdsLib setIsFaceBook(boolean value) {
        return put("IsFaceBook", value);
    }

    public AdsConfigManagerAdsLib setIsAdmob(boolean value) {
        return put("IsAdmob", value);
    }

    public AdsConfigManagerAdsLib setIsApplovin(boolean value) {
        return put("IsApplovin", value);
    }

    public AdsConfigManagerAdsLib setIsQurekaAds(boolean value) {
        return put("IsQurekaAds", value);
    }

    public AdsConfigManagerAdsLib setqurekaAds250Gif(String value) {
        return put("qurekaAds250Gif", value);
    }

    public AdsConfigManagerAdsLib setqurekaAds250Image(String value) {
        return put("qurekaAds250Image", value);
    }

    public AdsConfigManagerAdsLib setqurekaAdsBannerImage(String value) {
        return put("qurekaAdsBannerImage", value);
    }

    public AdsConfigManagerAdsLib setqurekaAdsSmallNativeGif(String value) {
        return put("qurekaAdsSmallNativeGif", value);
    }

    public AdsConfigManagerAdsLib setqurekaAdsNativeImage(String value) {
        return put("qurekaAdsNativeImage", value);
    }

    public AdsConfigManagerAdsLib setqurekaAdsNativeGif(String value) {
        return put("qurekaAdsNativeGif", value);
    }

    public AdsConfigManagerAdsLib setqurekaAdsInterstitialGif(String value) {
        return put("qurekaAdsInterstitialGif", value);
    }

    public AdsConfigManagerAdsLib setqurekaAdsInterstitialImage(String value) {
        return put("qurekaAdsInterstitialImage", value);
    }

    public AdsConfigManagerAdsLib setqurekaAdsOpenAppGif(String value) {
        return put("qurekaAdsOpenAppGif", value);
    }

    public AdsConfigManagerAdsLib setqurekaAdsOpenAppImage(String value) {
        return put("qurekaAdsOpenAppImage", value);
    }

    public AdsConfigManagerAdsLib setIsFbBanner(boolean value) {
        return put("IsFbBanner", value);
    }

    public AdsConfigManagerAdsLib setIsFbNative(boolean value) {
        return put("IsFbNative", value);
    }

    public AdsConfigManagerAdsLib setIsFbSmallNative(boolean value) {
        return put("IsFbSmallNative", value);
    }

    public AdsConfigManagerAdsLib setIsFbInterstitial(boolean value) {
        return put("IsFbInterstitial", value);
    }

    public AdsConfigManagerAdsLib setIsFb250rectangle(boolean value) {
        return put("IsFb250rectangle", value);
    }

    public AdsConfigManagerAdsLib setIsAdmobBanner(boolean value) {
        return put("IsAdmobBanner", value);
    }

    public AdsConfigManagerAdsLib setIsAdmobNative(boolean value) {
        return put("IsAdmobNative", value);
    }

    public AdsConfigManagerAdsLib setIsAdmobSmallNative(boolean value) {
        return put("IsAdmobSmallNative", value);
    }

    public AdsConfigManagerAdsLib setIsAdmobInterstitial(boolean value) {
        return put("IsAdmobInterstitial", value);
    }

    public AdsConfigManagerAdsLib setIsAdmobRewordAds(boolean value) {
        return put("IsAdmobRewordAds", value);
    }

    public AdsConfigManagerAdsLib setIsApplovinBanner(boolean value) {
        return put("IsApplovinBanner", value);
    }

    public AdsConfigManagerAdsLib setIsApplovinNative(boolean value) {
        return put("IsApplovinNative", value);
    }

    public AdsConfigManagerAdsLib setIsApplovinInterstitial(boolean value) {
        return put("IsApplovinInterstitial", value);
    }

    public AdsConfigManagerAdsLib setIsQurekaBanner(boolean value) {
        return put("IsQurekaBanner", value);
    }

    public AdsConfigManagerAdsLib setIsQurekaNative(boolean value) {
        return put("IsQurekaNative", value);
    }

    public AdsConfigManagerAdsLib setIsQurekaSmallNative(boolean value) {
        return put("IsQurekaSmallNative", value);
    }

    public AdsConfigManagerAdsLib setIsQureka250rectangle(boolean value) {
        return put("IsQureka250rectangle", value);
    }

    public AdsConfigManagerAdsLib setIsQurekaInterstitial(boolean value) {
        return put("IsQurekaInterstitial", value);
    }

    public AdsConfigManagerAdsLib setIsQurekaAppOpen(boolean value) {
        return put("IsQurekaAppOpen", value);
    }
}
