// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.nativead.api;

/**
 * Hears a native ad's close button.
 */
public interface d {
    void onAdCloseButtonClick(ATNativeAdView view, com.anythink.core.b.b entity);
}
