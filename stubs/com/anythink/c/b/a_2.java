// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.c.b;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.b.StandInAd;
import com.anythink.core.b.p;

import java.util.Map;

/**
 * A rewarded video: shows over the activity's content; closing it ends the play and gives the
 * reward.
 */
public class a_2 extends StandInAd {
    private c listener;
    private Map<String, Object> extras;

    public a_2(Context context, String placementId) {
        super(context, placementId);
    }

    public void a(c listener) {
        this.listener = listener;
    }

    /** Local extras, user_id among them. */
    public void a(Map<String, Object> extras) {
        this.extras = extras;
    }

    @Override
    protected void loaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void failed(p error) {
        listener.onRewardedVideoAdFailed(error);
    }

    /** Ready to show. */
    public boolean b() {
        return ready;
    }

    /** Show. */
    public void a(Activity activity) {
        final com.anythink.core.b.b info = new com.anythink.core.b.b(placementId,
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
        p error = showOver(activity, ad[0]);
        if (error == null) {
            listener.onRewardedVideoAdPlayStart(info);
        } else {
            listener.onRewardedVideoAdPlayFailed(error, info);
        }
    }
}
