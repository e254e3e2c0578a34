package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for ShapeView (not served here): a plain LinearLayout. */
public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        // Shape attributes are ignored, unlike in ShapeView.
        super(context, attrs);
    }
}
