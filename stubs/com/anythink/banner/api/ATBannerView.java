// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/**
 * A banner view: a load puts the ad inside it, and it is shown once it is on screen.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo info;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Loads on the next main-loop turn and inserts a local ad view, unlike TopOn, which fetches
     * the ad over the network.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = StandInAd.loadError(placementId);
                if (error != null) {
                    listener.onBannerFailed(error);
                    return;
                }
                info = new ATAdInfo(placementId, null);
                removeAllViews();
                addView(StandInAd.adView(getContext(), "Banner ad", "Close", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClicked(info);
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAllViews();
                        listener.onBannerClose(info);
                    }
                }), new LayoutParams(LayoutParams.MATCH_PARENT, 150));
                listener.onBannerLoaded();
                if (isAttachedToWindow()) {
                    listener.onBannerShow(info);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onBannerShow(info);
        }
    }
}
