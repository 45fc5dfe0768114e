// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/**
 * An interstitial: shows over the activity's content until its close control is clicked.
 */
public class ATInterstitial extends StandInAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Shows a plain view and never calls onInterstitialAdVideoStart or onInterstitialAdVideoEnd in
     * this stub, unlike the TopOn SDK, which shows a network's ad and reports those for video ads.
     */
    public void show(Activity activity) {
        final ATAdInfo info = new ATAdInfo(placementId, null);
        final View[] ad = new View[1];
        ad[0] = adView(activity, "Interstitial ad", "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInterstitialAdClicked(info);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(ad[0]);
                listener.onInterstitialAdClose(info);
            }
        });
        AdError error = showOver(activity, ad[0]);
        if (error == null) {
            listener.onInterstitialAdShow(info);
        } else {
            listener.onInterstitialAdVideoError(error);
        }
    }
}
