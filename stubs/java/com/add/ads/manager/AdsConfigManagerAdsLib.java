// Stand-in for the ad library's config manager: takes the ad settings and drops them, as no ads are loaded.
package com.add.ads.manager;

import android.content.Context;

public class AdsConfigManagerAdsLib {

    private static AdsConfigManagerAdsLib instance;

    private AdsConfigManagerAdsLib() {
    }

    public static synchronized AdsConfigManagerAdsLib getInstance() {
        if (instance == null) {
            instance = new AdsConfigManagerAdsLib();
        }
        return instance;
    }

    public void initObAdMobConfigManager(Context context) {
    }

    public AdsConfigManagerAdsLib setFbInterstitialAdId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setFbNativeAdId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setFbNativeBannerAdId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setFbNativeBanner250Id(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setAdmobBannerAdId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setAdmobNativeAdId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setAdmobInterstitialAdId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setAdmobRewordAdsId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setApplovinInterstitialAdID(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setApplovinMediumBannerAdId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setApplovinSmallNativeAdId(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setQurekaAdsLink(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib settingAdsCount(int value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsAdsShow(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsTestAds(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsFaceBook(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsAdmob(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsApplovin(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsQurekaAds(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAds250Gif(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAds250Image(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAdsBannerImage(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAdsSmallNativeGif(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAdsNativeImage(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAdsNativeGif(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAdsInterstitialGif(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAdsInterstitialImage(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAdsOpenAppGif(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setqurekaAdsOpenAppImage(String value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsFbBanner(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsFbNative(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsFbSmallNative(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsFbInterstitial(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsFb250rectangle(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsAdmobBanner(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsAdmobNative(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsAdmobSmallNative(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsAdmobInterstitial(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsAdmobRewordAds(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsApplovinBanner(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsApplovinNative(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsApplovinInterstitial(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsQurekaBanner(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsQurekaNative(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsQurekaSmallNative(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsQureka250rectangle(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsQurekaInterstitial(boolean value) {
        return this;
    }

    public AdsConfigManagerAdsLib setIsQurekaAppOpen(boolean value) {
        return this;
    }
}
