// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.d.b;

import com.anythink.core.b.p;

/**
 * Hears a splash ad.
 */
public interface b {
    void onAdLoaded(boolean isTimeout);

    void onAdLoadTimeout();

    void onNoAdError(p adError);

    void onAdShow(com.anythink.core.b.b entity);

    void onAdClick(com.anythink.core.b.b entity);

    void onAdDismiss(com.anythink.core.b.b entity, g splashAdExtraInfo);
}
