package com.beldaza.h5;

/**
 * What the game hears of its ads from AdManager; error codes are the ad SDK's.
 */
public interface AdListener {
    void onSplashAdClosed();

    void onBannerAdLoaded();

    void onBannerAdFailed(String code);

    void onBannerAdClosed();

    void onNativeAdLoaded();

    void onNativeAdFailed(String code);

    void onNativeAdClosed();

    void onInterstitialAdLoaded();

    void onInterstitialAdFailed(String code);

    void onInterstitialAdClosed();

    void onRewardedLoaded();

    /**
     * Failing to load and failing to show a rewarded ad are reported apart, unlike the other ad
     * kinds.
     */
    void onRewardAdFailedToLoad(String code);

    void onRewardAdFailedToShow(String code);

    void onRewardShow(String className);

    void onRewarded(String reward);

    void onRewardAdClosed(String adInfo);
}
