// Stand-in for the ad library's Qureka ads: no ad is shown, the callback goes on at once.
package com.add.ads.qurekaAds;

import android.app.Activity;

import com.add.ads.interstitialAds.AllInterstitialAdCallBackAdsLib;

public class QurekaAdsManagerAdsLib {

    private QurekaAdsManagerAdsLib() {
    }

    public static void QurekacAdsLoad(Activity activity, AllInterstitialAdCallBackAdsLib callBack) {
        if (callBack != null) {
            callBack.gotoNext();
        }
    }
}
