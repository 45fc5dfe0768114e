// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

/**
 * A loaded native ad: its content, rendered by the app's renderer into an ATNativeAdView.
 */
public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener closeListener;

    NativeAd(String placementId) {
        info = new ATAdInfo(placementId, null);
    }

    public String getTitle() {
        return "Ad " + info.getTopOnPlacementId();
    }

    public String getCallToAction() {
        return "Open";
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        closeListener = listener;
    }

    /** Renders the ad into view through renderer, which counts as its impression. */
    public void renderAdView(ATNativeAdView view, NativeAdRenderer renderer) {
        View content = renderer.createView();
        view.addView(content);
        renderer.renderAdView(content, this);
        eventListener.onAdImpressed(view, info);
    }

    /** Makes clickViews take the ad's clicks and adds the close button, placed by closeParams. */
    public void prepare(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventListener.onAdClicked(view, info);
                }
            });
        }
        TextView close = new TextView(view.getContext());
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeListener.onAdCloseButtonClick(view, info);
            }
        });
        view.addView(close, closeParams != null ? closeParams
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
