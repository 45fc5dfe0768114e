// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.c.b;

import com.anythink.core.b.p;

/**
 * Hears a rewarded video.
 */
public interface c {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(p adError);

    void onRewardedVideoAdPlayStart(com.anythink.core.b.b entity);

    void onRewardedVideoAdPlayEnd(com.anythink.core.b.b entity);

    void onRewardedVideoAdPlayFailed(p adError, com.anythink.core.b.b entity);

    void onRewardedVideoAdClosed(com.anythink.core.b.b entity);

    void onReward(com.anythink.core.b.b entity);

    void onRewardedVideoAdPlayClicked(com.anythink.core.b.b entity);
}
