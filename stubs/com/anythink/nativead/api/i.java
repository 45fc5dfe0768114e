// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A loaded native ad: its content, rendered by the app's renderer into an ATNativeAdView.
 */
public class i {
    private final com.anythink.core.b.b info;
    private f eventListener;
    private d closeListener;

    i(String placementId) {
        info = new com.anythink.core.b.b(placementId, null);
    }

    public String getTitle() {
        return "Ad " + info.i();
    }

    public String getCallToAction() {
        return "Open";
    }

    public void a(f listener) {
        eventListener = listener;
    }

    public void a(d listener) {
        closeListener = listener;
    }

    /** Renders the ad into view through renderer, which counts as its impression. */
    public void a(ATNativeAdView view, NativeAdRenderer renderer) {
        View content = renderer.createView();
        view.addView(content);
        renderer.renderAdView(content, this);
        eventListener.onAdImpressed(view, info);
    }

    /** Makes clickViews take the ad's clicks and adds the close button, placed by closeParams. */
    public void a(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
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
                : new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }
}
