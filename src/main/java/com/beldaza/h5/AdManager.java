/*
 * Wraps a mobile ad SDK behind one shared manager that builds splash, native, banner, interstitial
 * and rewarded-video ads in initAdSdk, then loads and shows them on request and passes load, show,
 * close and failure events to an AdListener. Ad views are placed in and removed from the
 * activity's content FrameLayout through addAdView and removeAdView, which post their work to the
 * UI thread. Flags are shared between the show methods and the SDK callbacks: a show sets a
 * pending or gate flag, a callback later shows, hides or reloads, and the hide methods clear the
 * pending flag and start the next load. initAdSdk must run before any load, show or hide call,
 * because those use the ad objects, activity, containers and listener it sets. Interstitial and
 * rewarded ads start a new load as soon as one is closed.
 */
package com.beldaza.h5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.reyun.tracking.sdk.Tracking;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * volatile, so the double-checked locking in getAdManager cannot hand another thread a
     * reference to a partly built instance.
     */
    private volatile static AdManager instance;
    /**
     * Activity used by every UI post and show call; initAdSdk, addAdView and removeAdView
     * overwrite it, so it always holds the activity passed most recently.
     */
    private Activity activity;

    private ATInterstitial interstitialAd;
    private ATBannerView bannerAd;
    private ATSplashAd splashAd;

    // 原生广告
    private ATNative nativeAd;
    private ATNativeAdView nativeAdView;
    private NativeAd nativeAdInstance;
    /**
     * Native ad size in pixels, computed by loadNativeAd and reused by showNativeAd to size
     * nativeAdView; both stay 0 until a loadNativeAd call gets past its loading check.
     */
    private int nativeWidth, nativeHeight;

    private ATRewardVideoAd rewardAd;
    /**
     * Remembered from the last loadRewardAd so the reloads after a close or a failed show request
     * with the same user id.
     */
    private String rewardUserId;

    private FrameLayout splashContainer; // 开屏广告容器
    private FrameLayout nativeContainer; // 原生广告容器
    private FrameLayout placeholderLayout; // 占位模拟view， 全view的广告

    private boolean pendingLoad = false;

    /**
     * Set by showSplashAd; while true, a finished splash load either shows the splash or closes
     * it, and hideSplashAd clears it before reloading.
     */
    private boolean splashPending = false;
    /**
     * Set by showNativeAd and cleared by hideNativeAd, which reloads the native ad only when this
     * was set.
     */
    private boolean nativePending = false;

    private boolean bannerShowing = false;

    private Handler mainHandler;

    /**
     * Gate read by showInterstitialAd: cleared when a rewarded video is shown and set again when
     * it closes or fails to play, so an interstitial is not shown while a reward video is playing.
     */
    public static boolean canShowInterstitial = true;
    /**
     * Click count for the current rewarded show: reset in showRewardAd, increased per click and
     * sent in the close JSON.
     */
    private int rewardClickNum=0;
    public static boolean isLoadInterstitial = false;// 插屏是否加载
    public static boolean isLoadBanner = false;// 横幅是否加载
    public static boolean isLoadNative = false;// 原生是否加载
    public static boolean isLoadVideoInterstitial = false;// 视频插屏是否加载
    /**
     * True from a successful rewarded load until a load failure or a close; showRewardAd checks it
     * before asking the SDK whether the ad is ready.
     */
    private static boolean rewardLoaded = false;
    private AdListener adListener;
    /**
     * 单例
     */
    private AdManager() {
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 单例
     */
    public static AdManager getAdManager() {
        // First check without the lock keeps later calls cheap; the second check inside the lock
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从父view中移除
     */
    public static void removeFromParent(View view) {
        // Does nothing for a null view or a view whose parent is not a ViewGroup.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * 添加
     */
    public void addAdView(final Activity activity,
            final View view,
            final FrameLayout.LayoutParams params) {
        // Returns quietly on any null argument, so nothing is added and the stored activity is not
        // changed.
        if (activity == null || view == null || params == null)
            return;
        this.activity = activity;
        // Views must be changed on the UI thread; when the caller is already on it, runOnUiThread
        // runs the block at once, otherwise the block is queued.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout rootLayout = getRootLayout(activity);
                if (rootLayout == null)
                    return;
                // Android throws IllegalStateException when the view already has a parent, so
                // callers detach it first (see showBannerAd and showNativeAd).
                rootLayout.addView(view, params);
            }
        });
    }

    /**
     * Returns the activity's content FrameLayout (android.R.id.content), or null for a null
     * activity.
     */
    public FrameLayout getRootLayout(Activity activity) {
        if (activity == null) {
            return null;
        }

        return activity.findViewById(android.R.id.content);
    }

    /**
     * Removes the banner from the content root and reports the close to the listener even if the
     * banner was never shown.
     */
    public void hideBannerAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    removeAdView(activity, bannerAd);
                }
                adListener.onBannerAdClosed();
            }
        });
    }

    public void hideIconGameAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void hideIconWithdrawalAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void hideNativeAd() {
        Log.i(TAG, "hideNativeAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the container first frees nativeAdView from it, so a later showNativeAd
                // can place the same view in a new container.
                nativeContainer.removeAllViews();
                removeAdView(activity, nativeContainer);
                adListener.onNativeAdClosed();
                // 原生展示完成后 重新加载原生
                if (nativePending) {
                    nativePending = false;
                    loadNativeAd();
                }
            }
        });

    }

    public void hideSplashAd() {
        Log.i(TAG, "hideSplashAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The splash container is detached from the content root before the listener hears
                // of the close.
                removeAdView(activity, splashContainer);
                adListener.onSplashAdClosed();
                // 开屏展示完成后 重新加载开屏
                if (splashPending) {
                    // Clearing the flag before loadSplashAd means the new load only caches the ad
                    // and does not show it until showSplashAd sets the flag again.
                    splashPending = false;
                    loadSplashAd();
                }
            }
        });
    }

    /**
     * Builds every ad object and its callbacks; calling it again replaces the ad objects,
     * containers and listener. Most callbacks report through the captured listener argument, while
     * onReward and the hide methods report through the adListener field.
     */
    public void initAdSdk(final Activity activity, final AdListener listener) {
        adListener = listener;
        this.activity = activity;

        nativeContainer = new FrameLayout(activity);
        placeholderLayout = new FrameLayout(activity);
        splashContainer = new FrameLayout(activity);
        // Transparent, so whatever is behind the full-screen container shows wherever the splash
        // does not draw.
        splashContainer.setBackgroundColor(Color.TRANSPARENT);
        String placementIdSplash = AdConfig.TopOnSplashAdUnitId;
        // Splash
        splashAd = new ATSplashAd(this.activity, placementIdSplash, new ATSplashAdListener() {
            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.i(TAG, "");
            }

            @Override
            public void onAdDismiss(ATAdInfo entity,
                    final ATSplashAdExtraInfo splashAdExtraInfo) {
                Log.i(TAG, "ATSplashAd onAdDismiss");
                hideSplashAd();
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.i(TAG, "ATSplashAd onAdLoaded");
                // Only a pending splash is shown or closed here; a load started with no request
                // waiting just leaves the ad cached for showSplashAd.
                if (splashPending) {
                    // A load reported as timed out closes the waiting splash instead of showing it
                    // late.
                    if (isTimeout) {
                        hideSplashAd();
                    } else {
                        if (splashAd.isAdReady()) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT);
                            // 显示开屏广告
                            AdManager.getAdManager()
                                    .addAdView(AdManager.this.activity, splashContainer, params);
                            splashAd.show(AdManager.this.activity, splashContainer);
                        }
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i(TAG, "ATSplashAd onAdLoadTimeout");
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "" + adError.getFullErrorInfo());
                // Closes the splash only when one is waiting. Trace: showSplashAd sets the flag,
                // loading fails, hideSplashAd clears the flag and reloads; if that reload also
                // fails the flag is false, so nothing is hidden again and no further load starts.
                if (splashPending) {
                    hideSplashAd();
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.i(TAG, "" + entity.toString());
            }
        });

        // 原生广告
        String placementIdNative = AdConfig.TopOnNativeAdUnitId;
        nativeAd = new ATNative(activity,
                placementIdNative, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i(TAG, "onNativeAdLoaded");
                // Marks a native ad as available; the impression callback in showNativeAd clears
                // it.
                isLoadNative = true;
                listener.onNativeAdLoaded();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                listener.onNativeAdFailed(adError.getCode());
            }
        });
        // Created only once, so the same view is reused across later initAdSdk calls and shows.
        if (nativeAdView == null)
            nativeAdView = new ATNativeAdView(activity);

        // banner
        String placementIdBanner = AdConfig.TopOnBannerAdUnitId;
        bannerAd = new ATBannerView(activity);
        bannerAd.setPlacementId(placementIdBanner);
        // The banner's layout width is the full screen width in pixels, with its height left to
        // its content.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(width,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerAd.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                listener.onBannerAdFailed(adError.getCode());
            }

            @Override
            public void onBannerLoaded() {
                isLoadBanner = true;
                listener.onBannerAdLoaded();
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
            }

            // User close: clears the loaded flag, detaches the banner from whatever parent holds
            // it and notifies the listener; no reload is started here.
            @Override
            public void onBannerClose(ATAdInfo entity) {
                isLoadBanner = false;
                if (bannerAd != null && bannerAd.getParent() != null) {
                    ((ViewGroup) (bannerAd.getParent())).removeView(bannerAd);
                }
                listener.onBannerAdClosed();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });

        // 插屏广告
        String placementIdInterstitial = AdConfig.TopOnInterstitialAdUnitId;
        interstitialAd = new ATInterstitial(activity, placementIdInterstitial);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // isLoadInterstitial is true only between a successful load and a load failure or
                // a close.
                isLoadInterstitial = true;
                listener.onInterstitialAdLoaded();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                isLoadInterstitial = false;
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // After a close the flag is cleared and a new load starts at once, so the next
                // showInterstitialAd can usually show without waiting.
                isLoadInterstitial = false;
                listener.onInterstitialAdClosed();
                // 关闭广告时，重新加载广告
                loadInterstitialAd();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity){

            }

            // A video error reports failure to the listener but leaves isLoadInterstitial and the
            // cached ad as they are.
            @Override
            public void onInterstitialAdVideoError(AdError adError){
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                listener.onInterstitialAdFailed(adError.getCode());
            }

        });

        // 视频激励广告
        String placementIdReward = AdConfig.TopOnRewrdVideoAdUnitId;
        rewardAd = new ATRewardVideoAd(activity, placementIdReward);
        rewardAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                rewardLoaded = true;
                Log.e(TAG, "onRewardedVideoAdLoaded");
                listener.onRewardedLoaded();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                rewardLoaded = false;
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                listener.onRewardAdFailedToLoad(adError.getCode());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                //reyun
                String class_name = "";
                // class_name is chosen by the network firm id and sent with the ad source id to
                // Tracking.setAdShow and to the listener.
                if (entity.getNetworkFirmId() == 15) {
                     class_name = "";
                } else if (entity.getNetworkFirmId() == 8) {
                     class_name = "";
                }
                Tracking.setAdShow(class_name, entity.getAdsourceId(),"");
                listener.onRewardShow(class_name);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError,
                    ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                // A failed play restores the interstitial gate; rewardLoaded is left unchanged and
                // no reload is started here.
                canShowInterstitial = true;
                listener.onRewardAdFailedToShow(adError.getCode());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdClosed");
                // Clears both flags before reporting, so a show call made from inside
                // onRewardAdClosed finds no loaded ad and triggers a load.
                rewardLoaded = false;
                canShowInterstitial =true;
                int network_firm_id = entity.getNetworkFirmId();//广告源id
                String network_placement_id = entity.getNetworkPlacementId();//广告源广告位id
                String adsource_id = entity.getAdsourceId();//触达id
                double ecpm = entity.getEcpm();//广告源ecpm值
                String ecpm_precision = entity.getEcpmPrecision();//ecpm准确程度标记
                String currency = entity.getCurrency();//广告源收益币种
                int is_header_bidding = entity.isHeaderBiddingAdsource();//是否是HB广告源
                double publisher_revenue = entity.getPublisherRevenue();//Publisher广告位预估收益
                String country = entity.getCountry();//国家信息
                String adgroup_id = entity.getTopOnPlacementId();//广告位id
                String show_id = entity.getShowId();

                // Collects the impression and revenue fields of the closed ad into one JSON string
                // for the listener.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("networkFirmId", network_firm_id);
                    obj.put("networkPlacementId", network_placement_id);
                    obj.put("adsourceId", adsource_id);
                    obj.put("", ecpm);
                    obj.put("ecpmPrecision",ecpm_precision);
                    obj.put("currency",currency);
                    obj.put("headerBiddingAdsource",is_header_bidding);
                    obj.put("publisherRevenue",publisher_revenue);
                    obj.put("country",country);
                    obj.put("topOnPlacementId",adgroup_id);
                    obj.put("showId",show_id);
                    // Number of clicks since the last showRewardAd, counted in
                    // onRewardedVideoAdPlayClicked.
                    obj.put("rewardClickNum",rewardClickNum);
                    obj.put("status",true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onRewardAdClosed(obj.toString());
                // 关闭广告时，重新加载广告
                loadRewardAd(rewardUserId);
            }

            @Override
            public void onReward(ATAdInfo entity) {
                // Reports the reward's name and amount as JSON, for example name "coin" and amount
                // 10 give {"name":"coin","amount":10}.
                Log.i(TAG, "mTpReward onAdReward: 奖励项目：" + entity.getScenarioRewardName() + entity.getScenarioRewardNumber());
                String name = entity.getScenarioRewardName(); // 激励名称
                int amount = entity.getScenarioRewardNumber();// 激励数量
                JSONObject obj = new JSONObject();
                try {
                    obj.put("name",name);
                    obj.put("amount",amount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adListener.onRewarded(obj.toString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

                // Chosen by network firm id as in onRewardedVideoAdPlayStart; each click is sent
                // to Tracking and counted for the close report.
                String class_name = "";
                if (entity.getNetworkFirmId() == 15) {
                    class_name = "";
                } else if (entity.getNetworkFirmId() == 8) {
                    class_name = "";
                }
                Tracking.setAdClick(class_name, entity.getAdsourceId());
                rewardClickNum++;
            }
        });
    }

    /**
     * Passes segment_id to the SDK as the only custom map entry and sets the channel from
     * AdConfig.AdCode.
     */
    public void initCustomMap(String segment_id) {
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("segment_id", segment_id);
        ATSDK.initCustomMap(customMap);
        ATSDK.setChannel(AdConfig.AdCode);
    }

    /**
     * Returns false before initAdSdk has created the interstitial, otherwise whatever the SDK
     * reports.
     */
    public boolean isInterstitialReady() {
        if (interstitialAd == null)
            return false;
        return interstitialAd.isAdReady();
    }

    /**
     * Returns false before initAdSdk has created the rewarded ad, otherwise whatever the SDK
     * reports.
     */
    public boolean isRewardReady() {
        if (rewardAd == null)
            return false;
        return rewardAd.isAdReady();
    }

    /**
     * Needs initAdSdk first, because it calls bannerAd with no null check.
     */
    public void loadBannerAd() {
            bannerAd.loadAd();
    }

    public void loadIconGameAd(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void loadIconWithdrawalAd(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void loadInterstitialAd() {
        Log.e(TAG, "loadInterstitialAd");
        interstitialAd.load();
    }

    /**
     * Skips the request while a load is still running, so repeated calls do not start overlapping
     * loads.
     */
    public void loadNativeAd() {
        Log.i(TAG, "loadNativeAd");
        if (nativeAd != null) {
            if(nativeAd.checkAdStatus().isLoading()){
                Log.i(TAG, "NativeAd is Loading");
            }else{
                int margin = dpToPx(activity, 10);
                int width = activity.getResources().getDisplayMetrics().widthPixels;
                // Example at density 3.0 and widthPixels 1080: margin = (int)(0.5 + 30) = 30,
                // nativeWidth = 1080 - 60 = 1020, nativeHeight = (int)(0.5 + 1020) - 60 = 960.
                nativeWidth = width - margin * 2;
                nativeHeight = dpToPx(activity, 340) - margin * 2;
                Map<String, Object> localMap = new HashMap<>();
                localMap.put("key_width", nativeWidth);
                localMap.put("key_height", nativeHeight);
                // The size goes to the SDK as local extras before the request, and the same
                // numbers later size nativeAdView in showNativeAd.
                nativeAd.setLocalExtra(localMap);
                nativeAd.makeAdRequest();
            }
        }
    }

    public void loadRewardAd(String userId) {
        Log.i(TAG, "loadRewardAd");
        this.rewardUserId = userId;
        // The same userId is sent both as user_id and as user_custom_data.
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("user_id", userId);
        extraMap.put("user_custom_data", userId);
        rewardAd.setLocalExtra(extraMap);
        rewardAd.load();
    }

    public void loadSplashAd() {
        Log.i(TAG, "loadSplashAd");
        splashAd.loadAd();
    }

    public void loadVideoInterstitialAd() {
        Log.e(TAG, "loadVideoInterstitialAd");
    }

    public void onDestroy(Context context) {
        Log.i(TAG, "onDestroy");
    }

    /**
     * 移除子view
     */
    public void removeAdView(final Activity activity, final View view) {
        // Removes the view only from the content root; a view held by another parent stays where
        // it is. Like addAdView, it also updates the stored activity.
        if (activity == null || view == null)
            return;
        this.activity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout rootLayout = getRootLayout(activity);
                if (rootLayout == null)
                    return;
                rootLayout.removeView(view);
            }
        });
    }

    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up, for example density 2.75
        // and 5 dp give 13.75 + 0.5 = 14.25, so 14 px.
        return (int) (0.5F + density * dp);
    }

    public void showBannerAd() {
        Log.i(TAG, "showBannerAd:");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerShowing = true;
                // 底部bottom
                removeAdView(activity, bannerAd);
                int screenWidth = activity.getWindowManager().getDefaultDisplay()
                        .getWidth();
                Log.i(TAG, "width:" + screenWidth);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Bottom centre of the content root, raised 5 dp from the bottom edge.
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params.bottomMargin = dpToPx(activity, 5);
                AdManager.getAdManager().addAdView(activity, bannerAd, params);
                bannerAd.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showIconGameAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public void showInterstitialAd(String placementId) {
        Log.e(TAG, "showInterstitialAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows only when an ad is ready and no rewarded video has closed the gate; with
                // no ready ad it starts a load, and with the gate closed it only logs.
                if (interstitialAd.isAdReady()) {
                    if(canShowInterstitial){
                        interstitialAd.show(activity);
                    }else {
                        Log.e(TAG, "");
                    }
                } else {
                    loadInterstitialAd();
                }
            }
        });
    }

    public void showNativeAd() {
        Log.i(TAG, "showNativeAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAd == null) {
                    Log.i(TAG, "atNatives is null");
                    return;
                }
                // Set before checking for an ad, so a later hideNativeAd reloads even when this
                // call found nothing to show.
                nativePending = true;
                // Returns the cached native ad, or null when none is loaded, which leads to the
                // loadNativeAd below.
                NativeAd natives = nativeAd.getNativeAd();
                if (natives != null) {
                    if (nativeAdView != null) {
                        nativeAdView.removeAllViews();

                        // nativeAdView is still in the old container, so clearing that container
                        // frees it to be added to the new one.
                        if (nativeAdView.getParent() != null) {
                            nativeContainer.removeAllViews();
                        }
                        removeAdView(activity, nativeContainer);
                        // A new container for each show; the old one has just been detached from
                        // the content root.
                        nativeContainer = new FrameLayout(activity);
                        FrameLayout.LayoutParams nativeLayoutAd = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        nativeLayoutAd.gravity = Gravity.CENTER_HORIZONTAL
                                | Gravity.BOTTOM;

                        nativeContainer.setBackgroundColor(
                                activity.getResources().getColor(com.zqh5.sdk.res.R
                                        .color.colorWhite));
                        // Sized with nativeWidth and nativeHeight from the last loadNativeAd, and
                        // placed bottom centre in the content root.
                        nativeContainer.addView(nativeAdView,
                                new FrameLayout.LayoutParams(nativeWidth,
                                        nativeHeight));

                        addAdView(activity, nativeContainer, nativeLayoutAd);
                    }
                    nativeAdInstance = natives;
                    nativeAdInstance.setNativeEventListener(new ATNativeEventListener() {
                        @Override
                        public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                            Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
                            // The ad counts as used once impressed, so isLoadNative goes back to
                            // false.
                            isLoadNative = false;
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                            Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView view) {
                            Log.i(TAG, "native ad onAdVideoStart");
                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView view) {
                            Log.i(TAG, "native ad onAdVideoEnd");
                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView view, int progress) {
                            Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                        }
                    });
                    nativeAdInstance.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                            Log.i(TAG, "native ad onAdCloseButtonClick");
                            // The close button detaches only the ad view from its container; the
                            // container stays on screen and no listener call is made, so
                            // hideNativeAd is still needed to remove it.
                            if (view.getParent() != null) {
                                ((ViewGroup)view.getParent()).removeView(view);
                            }
                        }
                    });

                    NativeDemoRender nativeDemoRender = new NativeDemoRender(activity);
                    // The ad content is rendered into nativeAdView first, then prepare hooks up
                    // the click view that the renderer supplies.
                    natives.renderAdView(nativeAdView, nativeDemoRender);

                    natives.prepare(nativeAdView, nativeDemoRender.getClickView(), null);
                } else {
                    loadNativeAd();
                }
            }
        });
    }

    public void showRewardAd(String placementId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Needs both the loaded flag and the SDK's ready check; if either fails, it
                // reloads with the stored user id and shows nothing this time.
                if (rewardLoaded) {
                    Log.i(TAG, "showRewardAd: 已加载");
                    if (rewardAd.isAdReady()) {
                        // Closes the interstitial gate and resets the click count just before the
                        // reward video starts.
                        canShowInterstitial = false;
                        rewardClickNum = 0;
                        rewardAd.show(activity);
                        Log.i(TAG, "showRewardAd: 展示");

                    } else {
                        loadRewardAd(rewardUserId);
                        return;
                    }
                } else {
                    loadRewardAd(rewardUserId);
                    Log.i(TAG, "");
                }

            }
        });
    }

    public void showSplashAd() {
        Log.i(TAG, "showSplashAd");
        // The flag is set first so that, if no ad is ready, the load result started below either
        // shows the splash or closes it.
        splashPending = true;
        if (splashAd.isAdReady()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // 显示开屏广告
            addAdView(activity, splashContainer, params);
            // Not posted to the UI thread here; addAdView queues the attach through runOnUiThread
            // when called off the UI thread.
            splashAd.show(activity, splashContainer);
        } else {
            loadSplashAd();
        }
    }

    public void showVideoInterstitialAd(String placementId) {
        Log.e(TAG, "showVideoInterstitialAd");

    }
}
