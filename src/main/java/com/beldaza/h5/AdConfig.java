package com.beldaza.h5;

import com.beldaza.MainApplication;

/**
 * Ad unit ids and the ad code, each read from MainApplication's properties under its own name.
 */
public class AdConfig {
    /**
     * Each field is read once, when AdConfig is first loaded, so MainApplication must already be
     * created; later changes to the properties are not seen.
     */
    public static String TopOnSplashAdUnitId = get("TopOnSplashAdUnitId");
    public static String TopOnNativeAdUnitId = get("TopOnNativeAdUnitId");
    public static String TopOnBannerAdUnitId = get("TopOnBannerAdUnitId");
    public static String TopOnInterstitialAdUnitId = get("TopOnInterstitialAdUnitId");
    public static String TopOnRewrdVideoAdUnitId = get("TopOnRewrdVideoAdUnitId");
    public static String AdCode = get("AdCode");

    private static String get(String key) {
        return MainApplication.getInstance().getPropertiesByKey(key);
    }
}
