// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.b.b;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.b.StandInAd;
import com.anythink.core.b.p;

/**
 * An interstitial: shows over the activity's content until its close control is clicked.
 */
public class a_2 extends StandInAd {
    private c listener;

    public a_2(Context context, String placementId) {
        super(context, placementId);
    }

    public void a(c listener) {
        this.listener = listener;
    }

    @Override
    protected void loaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void failed(p error) {
        listener.onInterstitialAdLoadFail(error);
    }

    /** Ready to show. */
    public boolean b() {
        return ready;
    }

    /** Show. */
    public void a(Activity activity) {
        final com.anythink.core.b.b info = new com.anythink.core.b.b(placementId, null);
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
        p error = showOver(activity, ad[0]);
        if (error == null) {
            listener.onInterstitialAdShow(info);
        } else {
            listener.onInterstitialAdVideoError(error);
        }
    }
}
