// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.b.AdStatus;
import com.anythink.core.b.StandInAd;
import com.anythink.core.b.p;

import java.util.Map;

/**
 * A native ad: a load makes one ad, which b() hands out once.
 */
public class a_2 extends StandInAd {
    private final g listener;
    private Map<String, Object> extras;

    public a_2(Context context, String placementId, g listener) {
        super(context, placementId);
        this.listener = listener;
    }

    /** Local extras: key_width and key_height. */
    public void a(Map<String, Object> extras) {
        this.extras = extras;
    }

    @Override
    protected void loaded() {
        listener.onNativeAdLoaded();
    }

    @Override
    protected void failed(p error) {
        listener.onNativeAdLoadFail(error);
    }

    /** The loaded ad, once; null when none is ready. */
    public i b() {
        if (!ready) {
            return null;
        }
        ready = false;
        return new i(placementId);
    }

    public AdStatus c() {
        return new AdStatus(loading);
    }
}
