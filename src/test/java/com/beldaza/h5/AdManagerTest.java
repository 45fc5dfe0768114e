/*
 * Starts the game activity under Robolectric, drives the AdManager that getAdManager returns, and
 * checks both the ad views placed in the activity's content frame and the events the game
 * receives. events() reads those events back as messages logged under the AppActivity tag, in
 * order. setUp resets static state before each test: each public AdConfig field is reloaded from
 * the property of the same name, the private rewardLoaded flag is cleared through reflection, and
 * interstitials are allowed again. Ad views are located by their visible text.
 */
package com.beldaza.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.api.ATNativeAdView;
import com.beldaza.MainApplication;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AdManager as the game's activity sets it up, heard through the events that the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private AppActivity game;
    private AdManager ads;

    @Before
    public void setUp() throws Exception {
        // AdConfig and AdManager keep their state in statics, which outlive a test.
        for (Field id : AdConfig.class.getFields()) {
            // getFields returns only public fields, and a null target works because they are
            // static; a test that blanks an id therefore cannot leak into the next.
            id.set(null, MainApplication.getInstance().getPropertiesByKey(id.getName()));
        }
        Field rewardLoaded = AdManager.class.getDeclaredField("rewardLoaded");
        rewardLoaded.setAccessible(true);
        rewardLoaded.set(null, false);
        // Reset because, as the rewarded-video test shows, interstitials are held back while a
        // rewarded video is open.
        AdManager.canShowInterstitial = true;
    }

    private void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        ads = AdManager.getAdManager();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Events with a value are logged as name[value], which is the form the assertions below parse.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppActivity")) {
            events.add(item.msg);
        }
        return events;
    }

    /**
     * findViewsWithText matches text views whose text contains the given string, ignoring case;
     * the first match is returned, or null.
     */
    private View find(String text) {
        ArrayList<View> found = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private FrameLayout content() {
        return game.findViewById(android.R.id.content);
    }

    @Test
    public void splashLoadsWhenNotReadyShowsFullScreenAndReloadsAfterDismissal() {
        startGame();
        // Nothing is loaded at first, so this show only starts a load and puts up no Skip view.
        // After idle the ad sits as the last child of the content frame and fills it; Skip
        // detaches it and reports one onSplashAdClosed, and the next idle reloads it, so the
        // second show is immediate.
        ads.showSplashAd();
        assertNull(find("Skip"));
        idle();
        View container = content().getChildAt(content().getChildCount() - 1);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        find("Skip").performClick();
        assertNull(container.getParent());
        assertEquals(Collections.singletonList("onSplashAdClosed"), events());
        idle();
        ads.showSplashAd();
        assertNotNull(find("Skip"));
    }

    @Test
    public void bannerLoadsShowsAtBottomCentreAndHides() {
        startGame();
        ads.loadBannerAd();
        idle();
        ads.showBannerAd();
        View banner = find("Banner ad");
        assertNotNull(banner);
        // The label sits two levels inside the banner view, whose parent must be the content
        // frame.
        View bannerView = (View) banner.getParent().getParent();
        assertEquals(content(), bannerView.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) bannerView.getLayoutParams()).gravity);
        // Hiding reports onBannerAdClosed just as the Close button does, which is why the events
        // show two load/close pairs.
        ads.hideBannerAd();
        assertNull(find("Banner ad"));
        ads.loadBannerAd();
        idle();
        ads.showBannerAd();
        find("Close").performClick();
        assertNull(find("Banner ad"));
        assertEquals(List.of("onBannerAdLoaded", "onBannerAdClosed", "onBannerAdLoaded", "onBannerAdClosed"),
                events());
    }

    @Test
    public void nativeAdIsRenderedInWhiteContainerAtBottomAndReloadedAfterHide() {
        startGame();
        ads.loadNativeAd();
        idle();
        ads.showNativeAd();
        // The rendered title contains the native placement id; the call-to-action view reads
        // "Open".
        View title = find("Ad " + AdConfig.TopOnNativeAdUnitId);
        assertNotNull(find("Open"));
        ATNativeAdView adView = (ATNativeAdView) title.getParent().getParent();
        FrameLayout container = (FrameLayout) adView.getParent();
        assertEquals(content(), container.getParent());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) container.getBackground()).getColor());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        float density = game.getResources().getDisplayMetrics().density;
        // A 10 dp margin on each side, rounded to pixels: at density 1.5 the margin is (int) 15.5
        // = 15 px, so on a screen 480 px wide the ad view must be 450 px wide.
        int margin = (int) (0.5F + density * 10);
        assertEquals(game.getResources().getDisplayMetrics().widthPixels - 2 * margin,
                adView.getLayoutParams().width);
        // Hiding detaches the container at once; the following idle lets a new native ad load,
        // which is the third event.
        ads.hideNativeAd();
        assertNull(container.getParent());
        idle();
        assertEquals(List.of("onNativeAdLoaded", "onNativeAdClosed", "onNativeAdLoaded"), events());
    }

    @Test
    public void interstitialLoadsWhenNotReadyShowsAndReloadsAfterClose() {
        startGame();
        // A show with nothing ready only starts a load; readiness turns true after idle, false
        // again once the ad is shown, and true after the close triggers a reload and idle runs it.
        ads.showInterstitialAd("");
        assertFalse(ads.isInterstitialReady());
        idle();
        assertTrue(ads.isInterstitialReady());
        ads.showInterstitialAd("");
        assertFalse(ads.isInterstitialReady());
        find("Close").performClick();
        assertNull(find("Interstitial ad"));
        idle();
        assertTrue(ads.isInterstitialReady());
        assertEquals(List.of("onInterstitialAdLoaded", "onInterstitialAdClosed", "onInterstitialAdLoaded"),
                events());
    }

    @Test
    public void rewardedVideoRewardsReportsClicksAndHoldsInterstitialsBack() throws Exception {
        startGame();
        ads.showRewardAd("");
        idle();
        assertTrue(ads.isRewardReady());
        ads.loadInterstitialAd();
        idle();
        ads.showRewardAd("");
        // While the rewarded video is open this interstitial stays off screen, though it had
        // loaded earlier; after the video closes, the same call shows it.
        ads.showInterstitialAd("");
        assertNull(find("Interstitial ad"));
        // Two clicks on the video appear as rewardClickNum 2 in the close event; onRewardShow
        // carries an empty value, logged as [].
        find("Rewarded video").performClick();
        find("Rewarded video").performClick();
        find("Close").performClick();
        List<String> events = events();
        assertEquals(List.of("onRewardedLoaded", "onInterstitialAdLoaded", "onRewardShow[]"),
                events.subList(0, 3));
        JSONObject reward = new JSONObject(events.get(3).substring("onRewarded[".length()));
        assertEquals("coin", reward.getString("name"));
        assertEquals(10, reward.getInt("amount"));
        JSONObject closed = new JSONObject(events.get(4).substring("onRewardAdClosed[".length()));
        assertEquals(2, closed.getInt("rewardClickNum"));
        assertEquals(AdConfig.TopOnRewrdVideoAdUnitId, closed.getString("topOnPlacementId"));
        assertTrue(closed.getBoolean("status"));
        ads.showInterstitialAd("");
        assertNotNull(find("Interstitial ad"));
        idle();
        assertTrue(ads.isRewardReady());
        // A new game activity brings a new, unloaded ad while the loaded flag stays set.
        startGame();
        ads.showRewardAd("");
        idle();
        assertTrue(ads.isRewardReady());
    }

    @Test
    public void failuresReachTheGameWithTheErrorCode() {
        // With these ids empty, the banner, native and rewarded loads report 4001, and the splash
        // reports only onSplashAdClosed.
        AdConfig.TopOnBannerAdUnitId = "";
        AdConfig.TopOnNativeAdUnitId = "";
        AdConfig.TopOnRewrdVideoAdUnitId = "";
        AdConfig.TopOnSplashAdUnitId = "";
        startGame();
        ads.loadBannerAd();
        ads.loadNativeAd();
        ads.loadRewardAd("user-7");
        ads.showSplashAd();
        idle();
        // With a nonempty rewarded id the load succeeds; the activity is then finished, and the
        // show after that must report 4006.
        AdConfig.TopOnRewrdVideoAdUnitId = "b10000000000005";
        startGame();
        ads.loadRewardAd("user-7");
        idle();
        game.finish();
        ads.showRewardAd("");
        assertEquals(List.of("onBannerAdFailed[4001]", "onNativeAdFailed[4001]", "onRewardAdFailedToLoad[4001]",
                "onSplashAdClosed", "onRewardedLoaded", "onRewardAdFailedToShow[4006]"), events());
    }

    @Test
    public void customMapCarriesSegmentAndAdCode() {
        startGame();
        ads.initCustomMap("seg-1");
        // Checked through ATSDK's static fields: the segment under segment_id and AdCode as the
        // channel.
        assertEquals(Collections.singletonMap("segment_id", "seg-1"), ATSDK.customMap);
        assertEquals(AdConfig.AdCode, ATSDK.channel);
    }
}
