/*
 * Builds and fills the view for one native ad. createView makes a vertical layout holding two text
 * views; renderAdView, given that same view, writes the ad's title and call to action into them
 * and records both as the clickable views. getClickView hands out that live list, so it holds only
 * the views of the latest render.
 */
package com.beldaza.h5;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.api.NativeAdRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a native ad as its title above its call to action; both take the ad's clicks.
 */
public class NativeDemoRender implements NativeAdRenderer {
    private final Context context;
    private final List<View> clickView = new ArrayList<>();

    public NativeDemoRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new TextView(context));
        layout.addView(new TextView(context));
        return layout;
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        // The casts and child indexes depend on the view having come from createView; a layout of
        // any other shape throws ClassCastException here or finds null children.
        LinearLayout layout = (LinearLayout) view;
        TextView title = (TextView) layout.getChildAt(0);
        TextView callToAction = (TextView) layout.getChildAt(1);
        title.setText(ad.getTitle());
        title.setTextColor(Color.BLACK);
        callToAction.setText(ad.getCallToAction());
        callToAction.setTextColor(Color.BLUE);
        // The list is cleared first so that rendering again replaces the two views instead of
        // adding duplicates.
        clickView.clear();
        clickView.add(title);
        clickView.add(callToAction);
    }

    public List<View> getClickView() {
        return clickView;
    }
}
