// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.nativead.api;

/**
 * Hears a shown native ad.
 */
public interface f {
    void onAdImpressed(ATNativeAdView view, com.anythink.core.b.b entity);

    void onAdClicked(ATNativeAdView view, com.anythink.core.b.b entity);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);
}
