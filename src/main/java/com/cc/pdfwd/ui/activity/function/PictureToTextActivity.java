/*
 * Screen with empty init, view and data hooks; it only supplies the layout's banner container to
 * the base activity through getBannerAdBox.
 */
package com.cc.pdfwd.ui.activity.function;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.cc.pdfwd.databinding.ActivityPictureToTextBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;

public class PictureToTextActivity extends BaseViewBindingActivity<ActivityPictureToTextBinding> {

    @Override
    public void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {

    }
}
