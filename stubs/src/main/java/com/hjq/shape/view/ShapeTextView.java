package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/** Stand-in for ShapeView (not served here): a TextView whose background is built in code. */
public class ShapeTextView extends TextView {
    private final ShapeDrawableBuilder builder = new ShapeDrawableBuilder(this);

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        // Shape attributes in attrs are ignored here, while ShapeView applies them on
        // construction.
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return builder;
    }
}
