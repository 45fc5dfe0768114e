// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/**
 * Hears a shown native ad.
 */
public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo entity);

    void onAdClicked(ATNativeAdView view, ATAdInfo entity);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);
}
