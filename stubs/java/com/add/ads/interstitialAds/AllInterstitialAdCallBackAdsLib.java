// Stand-in for the ad library's interstitial callback: called when the (never shown) ad is done.
package com.add.ads.interstitialAds;

public interface AllInterstitialAdCallBackAdsLib {

    void gotoNext();
}
