/*
 * Dims the whole content and places the views below the target; unlike GuideView, no highlight is
 * cut around the target and anchor and fit position are ignored.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for GuideView (not served here): lays a dimmed full-screen layer over the activity with
 * each component's view placed below the target view.
 */
public class Guide {
    private final GuideBuilder builder;
    private FrameLayout layer;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(Math.max(builder.alpha, 0x66), 0, 0, 0));
        layer.setClickable(true);
        int[] where = new int[2];
        int[] base = new int[2];
        int top = 0;
        if (builder.target != null) {
            builder.target.getLocationInWindow(where);
            content.getLocationInWindow(base);
            top = where[1] - base[1] + builder.target.getHeight();
        }
        for (Component component : builder.components) {
            View view = component.getView(activity.getLayoutInflater(), 0, this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = top + component.getYOffset();
            lp.leftMargin = component.getXOffset();
            layer.addView(view, lp);
        }
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (layer == null || layer.getParent() == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }
}
