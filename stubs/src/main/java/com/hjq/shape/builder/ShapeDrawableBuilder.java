package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Stand-in for ShapeView (not served here): a solid-colour rounded background for a view. */
public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        // The corner radius is fixed at 12dp in this stub, while ShapeView takes it from
        // attributes or setRadius.
        drawable.setCornerRadius(12 * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
