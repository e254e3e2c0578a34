/*
 * An ImageView that clips its drawing to its outline, so a rounded background gives the image
 * rounded corners.
 */
package com.cc.pdfwd.Utils.view.Rounded;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片视图（页面缩略图）。
 */
public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
