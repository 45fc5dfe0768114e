// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * A rewarded video: shows over the activity's content; closing it ends the play and gives the
 * reward.
 */
public class ATRewardVideoAd extends StandInAd {
    private ATRewardVideoListener listener;
    private Map<String, Object> extras;

    public ATRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** Local extras, user_id among them. */
    public void setLocalExtra(Map<String, Object> extras) {
        this.extras = extras;
    }

    @Override
    protected void loaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        final ATAdInfo info = new ATAdInfo(placementId,
                extras == null ? null : (String) extras.get("user_id"));
        final View[] ad = new View[1];
        ad[0] = adView(activity, "Rewarded video", "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRewardedVideoAdPlayClicked(info);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(ad[0]);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
        AdError error = showOver(activity, ad[0]);
        if (error == null) {
            listener.onRewardedVideoAdPlayStart(info);
        } else {
            listener.onRewardedVideoAdPlayFailed(error, info);
        }
    }
}
