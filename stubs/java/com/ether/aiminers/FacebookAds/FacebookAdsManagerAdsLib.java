// Stand-in for the Facebook ads manager: no ad is loaded, so the ad areas are hidden as on a failed load.
package com.ether.aiminers.FacebookAds;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class FacebookAdsManagerAdsLib {

    private FacebookAdsManagerAdsLib() {
    }

    /**
     * The banner container stays empty and the ad area (hideView) is hidden.
     */
    public static void loadBannerAds(Activity activity, ViewGroup bannerContainer, View hideView) {
        if (hideView != null) {
            hideView.setVisibility(View.GONE);
        }
    }

    /**
     * The native ad and its loading placeholder are both hidden.
     */
    public static void loadNativeAds(Activity activity, ViewGroup nativeContainer, ViewGroup loadingContainer) {
        if (nativeContainer != null) {
            nativeContainer.setVisibility(View.GONE);
        }
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
    }
}
