// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.nativead.api;

import android.view.View;

/**
 * Builds the app's own view of a native ad and fills it with the ad's content.
 */
public interface NativeAdRenderer {
    View createView();

    void renderAdView(View view, NativeAd ad);
}
