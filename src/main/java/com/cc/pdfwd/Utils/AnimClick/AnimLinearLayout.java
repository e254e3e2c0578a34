/*
 * Gives a LinearLayout press feedback: a touch down shrinks it to 95% over 100 ms and a release
 * scales it back, while the normal touch handling still runs so clicks fire.
 */
package com.cc.pdfwd.Utils.AnimClick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 按下时缩小、抬起时还原的 LinearLayout。
 */
public class AnimLinearLayout extends LinearLayout {
    public AnimLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        }
        return super.onTouchEvent(event);
    }
}
