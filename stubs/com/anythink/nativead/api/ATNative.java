// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * A native ad: a load makes one ad, which getNativeAd() hands out once.
 */
public class ATNative extends StandInAd {
    private final ATNativeNetworkListener listener;
    private Map<String, Object> extras;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(context, placementId);
        this.listener = listener;
    }

    /** Local extras: key_width and key_height. */
    public void setLocalExtra(Map<String, Object> extras) {
        // Kept but never read in this stub; the SDK sizes the native ad by these extras.
        this.extras = extras;
    }

    @Override
    protected void loaded() {
        listener.onNativeAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onNativeAdLoadFail(error);
    }

    /** The loaded ad, once; null when none is ready. */
    public NativeAd getNativeAd() {
        if (!ready) {
            return null;
        }
        ready = false;
        return new NativeAd(placementId);
    }

    public void makeAdRequest() {
        load();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading);
    }
}
