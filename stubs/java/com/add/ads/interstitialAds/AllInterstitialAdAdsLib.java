// Stand-in for the ad library's interstitials: nothing is loaded or shown, the callback goes on at once.
package com.add.ads.interstitialAds;

import android.app.Activity;

public class AllInterstitialAdAdsLib {

    private AllInterstitialAdAdsLib() {
    }

    /**
     * Preloading only; the callback is for a later showItemClickAd, so it is not called here.
     */
    public static void loadAllInterstitialAds(Activity activity, AllInterstitialAdCallBackAdsLib callBack) {
    }

    public static void showItemClickAd(Activity activity, AllInterstitialAdCallBackAdsLib callBack) {
        if (callBack != null) {
            callBack.gotoNext();
        }
    }
}
