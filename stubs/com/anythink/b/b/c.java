// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.b.b;

import com.anythink.core.b.p;

/**
 * Hears an interstitial.
 */
public interface c {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(p adError);

    void onInterstitialAdClicked(com.anythink.core.b.b entity);

    void onInterstitialAdShow(com.anythink.core.b.b entity);

    void onInterstitialAdClose(com.anythink.core.b.b entity);

    void onInterstitialAdVideoStart(com.anythink.core.b.b entity);

    void onInterstitialAdVideoEnd(com.anythink.core.b.b entity);

    void onInterstitialAdVideoError(p adError);
}
