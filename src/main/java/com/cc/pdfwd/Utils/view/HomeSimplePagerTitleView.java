/*
 * Title view for a MagicIndicator common navigator. The navigator calls onSelected and
 * onDeselected as the page changes, and the view switches its color, its size in sp and its bold
 * weight to match.
 */
package com.cc.pdfwd.Utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 首页标签标题：选中时用选中色、选中字号并加粗，未选中时用普通色与普通字号。
 */
public class HomeSimplePagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Both colors start at 0, which is fully transparent, until the setters run, so set them
     * before the navigator first selects a tab.
     */
    private int mSelectedColor;
    private int mNormalColor;
    /**
     * Sizes are in sp, the unit applied in onSelected and onDeselected.
     */
    private float mSelectedSize = 16;
    private float mNormalSize = 14;

    public HomeSimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        setPadding(24, 16, 24, 16);
    }

    /**
     * These setters only store values; the values show up on the next onSelected or onDeselected
     * call.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setmSelectedSize(float size) {
        mSelectedSize = size;
    }

    public void setmNormalSize(float size) {
        mNormalSize = size;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedSize);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalSize);
        setTypeface(Typeface.DEFAULT);
    }
}
