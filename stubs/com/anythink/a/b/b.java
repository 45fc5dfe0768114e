// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.a.b;

import com.anythink.core.b.p;

/**
 * Hears a banner.
 */
public interface b {
    void onBannerLoaded();

    void onBannerFailed(p adError);

    void onBannerClicked(com.anythink.core.b.b entity);

    void onBannerShow(com.anythink.core.b.b entity);

    void onBannerClose(com.anythink.core.b.b entity);

    void onBannerAutoRefreshed(com.anythink.core.b.b entity);

    void onBannerAutoRefreshFail(p adError);
}
