package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for ShapeView (not served here): a plain RelativeLayout. */
public class ShapeRelativeLayout extends RelativeLayout {
    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        // Shape attributes are ignored, unlike in ShapeView.
        super(context, attrs);
    }
}
