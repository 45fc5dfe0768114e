// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * What the ad kinds share: a load answers later on the main looper, and fails when the placement
 * id is empty; an ad shows as one plain view whose body takes the click and whose close control
 * carries a word.
 */
public abstract class StandInAd {
    protected final Context context;
    protected final String placementId;
    protected boolean ready;
    protected boolean loading;

    protected StandInAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void load() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                AdError error = loadError(placementId);
                if (error != null) {
                    failed(error);
                } else {
                    ready = true;
                    loaded();
                }
            }
        });
    }

    /** Why a placement cannot load, or null when it can. */
    public static AdError loadError(String placementId) {
        return TextUtils.isEmpty(placementId) ? new AdError("4001", "placement id is empty") : null;
    }

    protected abstract void loaded();

    protected abstract void failed(AdError error);

    public static FrameLayout adView(Context context, String text, String closeWord,
            View.OnClickListener onBody, View.OnClickListener onClose) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.DKGRAY);
        TextView body = new TextView(context);
        body.setText(text);
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(onBody);
        frame.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText(closeWord);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.BLACK);
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(onClose);
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    /**
     * Puts a full-screen ad over the activity's content; gives the error instead when the ad is
     * not ready or the activity is finishing, and null once it shows.
     */
    protected AdError showOver(Activity activity, final View view) {
        if (!ready || activity.isFinishing()) {
            return new AdError("4006", "activity is finishing or ad not ready");
        }
        ready = false;
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return null;
    }

    protected static void remove(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
