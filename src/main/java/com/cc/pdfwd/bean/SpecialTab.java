/*
 * A bottom-navigation tab item whose icon and title color follow its checked state. Every setter
 * stores its value and then reapplies the current state through setChecked, so the setters may be
 * called in any order.
 */
package com.cc.pdfwd.bean;

import android.content.Context;
import android.view.LayoutInflater;

import com.cc.pdfwd.databinding.SpecialTabBinding;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的一个标签：图标与文字，选中时换成选中图标与选中文字颜色。
 */
public class SpecialTab extends BaseTabItem {
    private final SpecialTabBinding binding;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = 0xFF999999;
    /**
     * Both default text colors are fully opaque ARGB values, used until the setters replace them.
     */
    private int mCheckedTextColor = 0xFF39A66F;
    private boolean mChecked;

    public SpecialTab(Context context) {
        super(context);
        // Inflated with attachToParent set to true, so the layout becomes this item's child.
        binding = SpecialTabBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Call this before the tab is shown: until then both drawable fields are 0, and
     * setImageResource(0) shows no icon.
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        binding.title.setText(title);
        setChecked(mChecked);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        setChecked(mChecked);
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        setChecked(mChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        binding.icon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        binding.title.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public String getTitle() {
        // The title is read back from the TextView, so it is whatever initialize last set.
        return binding.title.getText().toString();
    }
}
