// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/**
 * A splash ad: shows in the container it is given and is dismissed by its skip control or at the
 * end of its countdown.
 */
public class ATSplashAd extends StandInAd {
    private static final long COUNTDOWN_MILLIS = 5000;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        super(context, placementId);
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        // Always false here, and onAdLoadTimeout is never called: this stub's load cannot time
        // out, unlike the SDK's.
        listener.onAdLoaded(false);
    }

    @Override
    protected void failed(AdError error) {
        listener.onNoAdError(error);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        load();
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, null);
        final View[] ad = new View[1];
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (ad[0].getParent() != null) {
                    remove(ad[0]);
                    listener.onAdDismiss(info, new ATSplashAdExtraInfo());
                }
            }
        };
        ad[0] = adView(activity, "Splash ad", "Skip", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(info);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss.run();
            }
        });
        container.addView(ad[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        new Handler(Looper.getMainLooper()).postDelayed(dismiss, COUNTDOWN_MILLIS);
    }
}
